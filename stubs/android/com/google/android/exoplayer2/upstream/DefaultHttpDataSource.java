// Stand-in for ExoPlayer 2.10's DefaultHttpDataSource (library not available here): reads a whole HTTP body.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class DefaultHttpDataSource implements DataSource {
    public static final int DEFAULT_CONNECT_TIMEOUT_MILLIS = 8000;
    public static final int DEFAULT_READ_TIMEOUT_MILLIS = 8000;
    private static final int MAX_REDIRECTS = 20;
    private static final String URL_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~:/?#[]@!$&'()*+,;=%";

    private final String userAgent;
    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;
    private final boolean allowCrossProtocolRedirects;

    DefaultHttpDataSource(String userAgent, int connectTimeoutMillis, int readTimeoutMillis,
            boolean allowCrossProtocolRedirects) {
        this.userAgent = userAgent;
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
    }

    /** Percent-encodes (as UTF-8) every character that may not appear in a URL. */
    static String encodeIllegal(String s) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (URL_CHARS.indexOf(c) >= 0) {
                out.append(c);
                continue;
            }
            int end = Character.isHighSurrogate(c) && i + 1 < s.length() ? i + 2 : i + 1;
            for (byte b : s.substring(i, end).getBytes(StandardCharsets.UTF_8)) out.append(String.format("%%%02X", b & 0xFF));
            i = end - 1;
        }
        return out.toString();
    }

    /**
     * ExoPlayer's DataSource has no readAll; it opens a DataSpec, fills buffers the caller passes
     * to read, and is then closed.
     */
    @Override public void readAll(Uri uri) throws IOException {
        URL url = new URL(encodeIllegal(uri.toString()));
        for (int redirects = 0; ; redirects++) {
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(connectTimeoutMillis);
            conn.setReadTimeout(readTimeoutMillis);
            conn.setRequestProperty("User-Agent", userAgent);
            conn.setInstanceFollowRedirects(!allowCrossProtocolRedirects);
            try {
                int code = conn.getResponseCode();
                String location = conn.getHeaderField("Location");
                if (allowCrossProtocolRedirects && location != null
                        && (code == 300 || code == 301 || code == 302 || code == 303 || code == 307 || code == 308)) {
                    if (redirects >= MAX_REDIRECTS) throw new IOException("Too many redirects: " + url);
                    url = new URL(url, location);
                    continue;
                }
                if (code < 200 || code > 299) throw new IOException("Response code " + code + " for " + url);
                try (InputStream in = conn.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    // The body is read to its end and discarded, so no bytes reach an extractor as
                    // they would in ExoPlayer.
                    while (in.read(buffer) != -1) { }
                }
                return;
            } finally {
                conn.disconnect();
            }
        }
    }
}
