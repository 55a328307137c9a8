/*
 * Sends an HTTP GET to BASE_URL plus a path and reports the result to a callback. A 2xx status
 * sends the response body to onSuccess, and any other status sends the error body to onFailure. An
 * I/O error reaches onFailure with code -1 and the exception message. readBody reads a stream
 * fully into a UTF-8 string and closes it.
 */
package garbedor.applock.security.app.locker.Splash.TokanData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CallAPI {

    // Base of the more-apps server, e.g. "http://127.0.0.1:8080/". A setting, empty when not configured.
    public static String BASE_URL = System.getProperty("moreapps.base_url", "");

    private static final int TIMEOUT_MS = 15000;

    // Runs on the caller's thread. The first and the last argument have no known meaning
    // (the only caller passes "" and false) and are not used.
    public static void callGet(String extra, String path, boolean option, ResultCallBack callBack) {
        HttpURLConnection connection = null;
        try {
            // A URL without a protocol throws MalformedURLException, which is a subclass of
            // IOException, so it ends up in onFailure(-1, ...).
            URL url = new URL(BASE_URL + path);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int code = connection.getResponseCode();
            if (code >= 200 && code < 300) {
                String body = readBody(connection.getInputStream());
                if (callBack != null) {
                    callBack.onSuccess(code, body);
                }
            } else {
                // getErrorStream can return null, for example when the server sent no body;
                // readBody then returns an empty string instead of failing.
                String body = readBody(connection.getErrorStream());
                if (callBack != null) {
                    callBack.onFailure(code, body);
                }
            }
        } catch (IOException e) {
            if (callBack != null) {
                callBack.onFailure(-1, e.getMessage());
            }
        } finally {
            if (connection != null) {
                // Disconnect runs on every path, including after a failure, once openConnection
                // has returned.
                connection.disconnect();
            }
        }
    }

    static String readBody(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            inputStream.close();
        }
    }

    public interface ResultCallBack {
        void onSuccess(int code, String body);

        void onFailure(int code, String body);

        /**
         * callGet never invokes this method.
         */
        void onCancelled();
    }
}
