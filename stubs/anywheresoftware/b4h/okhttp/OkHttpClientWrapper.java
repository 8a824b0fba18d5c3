// Stand-in for B4A's OkHttp library (anywheresoftware.b4h.okhttp): HTTP requests, sent here through HttpURLConnection.
package anywheresoftware.b4h.okhttp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

public class OkHttpClientWrapper {
    public static class OkHttpRequest {
        String url, method = "GET", contentType;
        byte[] body;
        int timeout = 30_000;
        final LinkedHashMap<String, String> headers = new LinkedHashMap<>();

        public void InitializeGet(String url) {
            this.url = url;
            method = "GET";
            body = null;
        }

        public void InitializePost2(String url, byte[] data) {
            this.url = url;
            method = "POST";
            body = data;
        }

        public void SetContentType(String contentType) {
            this.contentType = contentType;
        }

        public void SetHeader(String name, String value) {
            headers.put(name, value);
        }

        public void setTimeout(int ms) {
            timeout = ms;
        }
    }

    public static class OkHttpResponse {
        public int StatusCode;
        public byte[] body;
    }

    /** Sends the request and reads the whole answer. */
    public OkHttpResponse Execute(OkHttpRequest r) throws IOException {
        // HttpURLConnection follows redirects only within one protocol, so an http-to-https
        // redirect comes back here as a 3xx status with that page's body, while OkHttp follows
        // such redirects by default.
        HttpURLConnection c = (HttpURLConnection) new URL(r.url).openConnection();
        c.setConnectTimeout(r.timeout);
        c.setReadTimeout(r.timeout);
        c.setRequestMethod(r.method);
        for (Map.Entry<String, String> h : r.headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
        if (r.body != null) {
            c.setDoOutput(true);
            if (r.contentType != null) c.setRequestProperty("Content-Type", r.contentType);
            try (OutputStream out = c.getOutputStream()) {
                out.write(r.body);
            }
        }
        OkHttpResponse res = new OkHttpResponse();
        res.StatusCode = c.getResponseCode();
        InputStream in = res.StatusCode >= 400 ? c.getErrorStream() : c.getInputStream();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        if (in != null) try (in) {
            in.transferTo(b);
        }
        res.body = b.toByteArray();
        c.disconnect();
        return res;
    }
}
