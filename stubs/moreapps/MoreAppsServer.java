// Plain stand-in for the app maker's more-apps server (the one CallAPI and SendAppToken talk to).
// A small loopback HTTP server: it serves only the apps it was given and keeps the last token posted to it.
//   GET  /splash_27/<appID>  -> 200 {"ac_link": ..., "privacy_link": ..., "data": [{"application_name", "application_link", "icon"}, ...]}
//   GET  /images/<icon>      -> 200 with the bytes given for that icon by setIcon
//   POST /token              -> 200, form fields "token" and "package" are kept
//   anything else            -> 404
package moreapps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreAppsServer {

    private final String appID;
    private String acLink = "";
    private String privacyLink = "";
    private final List<String[]> apps = new ArrayList<>();
    private final Map<String, byte[]> icons = new HashMap<>();
    private String lastToken;
    private String lastTokenPackage;
    private HttpServer server;
    private String baseUrl;

    // appID: the id the app asks for in "splash_27/<appID>".
    public MoreAppsServer(String appID) {
        this.appID = appID;
    }

    public synchronized MoreAppsServer setLinks(String acLink, String privacyLink) {
        this.acLink = acLink == null ? "" : acLink;
        this.privacyLink = privacyLink == null ? "" : privacyLink;
        return this;
    }

    // icon: the file name the app appends to its image base.
    public synchronized MoreAppsServer add(String name, String link, String icon) {
        apps.add(new String[]{name, link, icon});
        return this;
    }

    // The bytes served at images/<icon>.
    public synchronized MoreAppsServer setIcon(String icon, byte[] bytes) {
        icons.put(icon, bytes);
        return this;
    }

    // Binds 127.0.0.1 on a free port and returns the base url, e.g. "http://127.0.0.1:40123/".
    public synchronized String start() throws IOException {
        if (server != null) {
            return baseUrl;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        return baseUrl;
    }

    public synchronized String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = server;
            server = null;
            baseUrl = null;
        }
        // Stopped outside the lock: a request being answered may need it.
        if (running != null) {
            running.stop(0);
        }
    }

    public synchronized String getLastToken() {
        return lastToken;
    }

    public synchronized String getLastTokenPackage() {
        return lastTokenPackage;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        byte[] icon = path.startsWith("/images/") ? icon(path.substring("/images/".length())) : null;
        if ("GET".equals(method) && path.equals("/splash_27/" + appID)) {
            send(exchange, 200, "application/json", appsJson());
        } else if ("GET".equals(method) && icon != null) {
            send(exchange, 200, "application/octet-stream", icon);
        } else if ("POST".equals(method) && path.equals("/token")) {
            String form = readBody(exchange.getRequestBody());
            String token = formField(form, "token");
            String pkg = formField(form, "package");
            synchronized (this) {
                lastToken = token;
                lastTokenPackage = pkg;
            }
            send(exchange, 200, "text/plain", "ok");
        } else {
            send(exchange, 404, "text/plain", "not found");
        }
    }

    private synchronized byte[] icon(String name) {
        return icons.get(name);
    }

    private synchronized String appsJson() {
        try {
            JSONArray data = new JSONArray();
            for (String[] app : apps) {
                data.put(new JSONObject().put("application_name", app[0])
                        .put("application_link", app[1]).put("icon", app[2]));
            }
            return new JSONObject().put("ac_link", acLink == null ? "" : acLink)
                    .put("privacy_link", privacyLink == null ? "" : privacyLink).put("data", data).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String formField(String form, String name) throws UnsupportedEncodingException {
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (URLDecoder.decode(key, "UTF-8").equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type + "; charset=utf-8", body.getBytes("UTF-8"));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
