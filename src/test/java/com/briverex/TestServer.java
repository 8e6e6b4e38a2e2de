package com.briverex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Starts the backend's stand-in (stubs/server/Server.java) for the tests, once, unless something
 * already listens on its port; and posts the stand-in-only actions.
 */
public final class TestServer {

    static final String HOST = "127.0.0.1";
    static final int PORT = 18086;

    private static boolean started;

    private TestServer() {
    }

    /** Starts the stand-in as a child process if its port is free, and waits until it answers. */
    public static synchronized void start() {
        if (started || listening()) {
            started = true;
            return;
        }
        try {
            File log = new File("target/standin-server.log");
            log.getParentFile().mkdirs();
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            final Process p = new ProcessBuilder(java, "stubs/server/Server.java")
                    .redirectErrorStream(true)
                    .redirectOutput(log)
                    .start();
            Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
            long end = System.currentTimeMillis() + 60_000;
            while (!listening()) {
                if (!p.isAlive() || System.currentTimeMillis() > end) {
                    p.destroy();
                    throw new IllegalStateException("stand-in server did not start; see " + log);
                }
                Thread.sleep(200);
            }
            started = true;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("cannot start the stand-in server", e);
        }
    }

    private static boolean listening() {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(HOST, PORT), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Posts a stand-in-only action, e.g. {@code standin("apply", "jobListDsn", d, "name", "张三")},
     * and returns the obj text. Throws IllegalStateException with the message when flag is false.
     */
    public static String standin(String action, String... fields) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                form.append(i == 0 ? "" : "&")
                        .append(URLEncoder.encode(fields[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://" + HOST + ":" + PORT + "/standin/" + action)
                    .openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] b = new byte[4096];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
            }
            String body = new String(buf.toByteArray(), StandardCharsets.UTF_8);
            String obj = unquote(body, body.indexOf("\"obj\":\"") + 6);
            if (!body.startsWith("{\"flag\":true")) {
                throw new IllegalStateException(action + " refused: " + obj);
            }
            return obj;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in action " + action + " failed", e);
        }
    }

    // Reads the JSON string that starts with the quote at index q.
    private static String unquote(String s, int q) {
        StringBuilder b = new StringBuilder();
        for (int i = q + 1; s.charAt(i) != '"'; i++) {
            char c = s.charAt(i);
            if (c == '\\') {
                c = s.charAt(++i);
                switch (c) {
                    case 'n': c = '\n'; break;
                    case 'r': c = '\r'; break;
                    case 't': c = '\t'; break;
                    case 'b': c = '\b'; break;
                    case 'f': c = '\f'; break;
                    case 'u': c = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16); i += 4; break;
                    default: break;
                }
            }
            b.append(c);
        }
        return b.toString();
    }
}
