/*
 * AsyncTask that sends one token to the server set in CallAPI. The package name is read once in
 * the constructor, so the task keeps no reference to the context.
 */
package garbedor.applock.security.app.locker.Splash.TokanData;

import android.content.Context;
import android.os.AsyncTask;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class SendAppToken extends AsyncTask<String, Void, Void> {

    private static final int TIMEOUT_MS = 15000;
    private final String packageName;

    public SendAppToken(Context context) {
        this.packageName = context.getPackageName();
    }

    // Posts the token and the package name as form fields to BASE_URL + "token". Failures are ignored.
    @Override
    protected Void doInBackground(String... params) {
        // Only the first argument is used; a missing array, a missing argument or a null argument
        // becomes an empty token, which is still sent.
        String token = (params != null && params.length > 0 && params[0] != null) ? params[0] : "";
        HttpURLConnection connection = null;
        try {
            String form = "token=" + URLEncoder.encode(token, "UTF-8")
                    + "&package=" + URLEncoder.encode(packageName, "UTF-8");
            byte[] data = form.getBytes("UTF-8");

            URL url = new URL(CallAPI.BASE_URL + "token");
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            // Fixed-length streaming sets Content-Length from the encoded byte count, so exactly
            // data.length bytes must be written before the response is read.
            connection.setFixedLengthStreamingMode(data.length);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            try {
                out.write(data);
            } finally {
                out.close();
            }
            // Reading the response code completes the request; the response body is never read.
            connection.getResponseCode();
        } catch (Exception e) {
            // ignored: the token is only informative
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return null;
    }
}
