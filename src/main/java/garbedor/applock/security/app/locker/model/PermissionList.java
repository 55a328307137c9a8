/*
 * Describes one permission shown to the user: its name, an int image value, a message, and whether
 * it has been granted. Only the granted flag can change after construction, through setGrant.
 */
package garbedor.applock.security.app.locker.model;

import java.io.Serializable;

public class PermissionList implements Serializable {
    private String PermissionName;
    private int PermissionImage;
    private String PermissionMessage;
    /**
     * The constructor always overwrites this initial false with the value it is given.
     */
    private boolean isGrant = false;

    public PermissionList(String permissionName, int permissionImage, String permissionMessage, boolean isPermsissionGiven) {
        PermissionName = permissionName;
        PermissionImage = permissionImage;
        PermissionMessage = permissionMessage;
        isGrant = isPermsissionGiven;
    }

    public String getPermissionName() {
        return PermissionName;
    }

    public int getPermissionImage() {
        return PermissionImage;
    }

    public String getPermissionMessage() {
        return PermissionMessage;
    }

    public boolean isGrant() {
        return isGrant;
    }

    public void setGrant(boolean grant) {
        isGrant = grant;
    }
}
