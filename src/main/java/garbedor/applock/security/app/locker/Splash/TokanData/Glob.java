package garbedor.applock.security.app.locker.Splash.TokanData;

import android.net.Uri;

public class Glob {

    // Developer-account link, filled from the more-apps answer ("ac_link").
    public static String acc_link;

    // Shown by WebActivity; the bundled page is used until the more-apps answer gives another one.
    public static String privacy_link = "file:///android_asset/privacy_policy.html";

    // Id asked for in the more-apps request ("splash_27/" + appID).
    public static String appID = "garbedor.applock.security.app.locker";

    // Content uri of the video the player opens.
    public static Uri apkURI;

    // Theme position kept while the pattern for a pattern theme is being set.
    public static int themepos;
}
