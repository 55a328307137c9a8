package garbedor.applock.security.app.locker.modelphotovideo;

import java.io.Serializable;

/** Date section marker ("Today", "Yesterday", ...) in a list mixed with ImagesData. */
public class PhotosHeader implements Serializable {
    private String header;

    public PhotosHeader(String header) {
        this.header = header;
    }

    public String getHeader() {
        return header;
    }
}
