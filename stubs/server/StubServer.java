/*
 * Stand-in for the app's backend (its hosts can't be reached here): a small HTTP server on 127.0.0.1 built on
 * the JDK's com.sun.net.httpserver. Each area registers its endpoints (see the *Endpoints classes); every reply
 * is computed from the request and the state the server keeps. Point the app at it with
 * ApiConfig.apiHost = ApiConfig.webHost = server.url().
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class StubServer {

    /** One endpoint: computes the reply (serialised as JSON, or sent as is when it is a String) from the request. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A request's form and query fields, its body, and the account its TOKEN header names. */
    public static class Request {
        public final HttpExchange exchange;
        public final Map<String, String> params = new LinkedHashMap<String, String>();
        public final byte[] body;
        public final String account;

        Request(HttpExchange exchange, byte[] body, String account) {
            this.exchange = exchange;
            this.body = body;
            this.account = account;
        }

        public String param(String name) {
            return params.get(name);
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    /** Signed-in tokens and the account each belongs to. */
    public final Map<String, String> tokens = new HashMap<String, String>();
    /** Every endpoint's own state, by name, so that tests can read what the server holds. */
    public final Map<String, Object> state = new HashMap<String, Object>();

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    }

    /** Starts a server with every area's endpoints on a free port of 127.0.0.1. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer();
        // Each area's endpoints register here.
        AccountEndpoints.register(server);
        SigninEndpoints.register(server);
        ApplyEndpoints.register(server);
        ShareEndpoints.register(server);
        PlugEndpoints.register(server);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Issues a new token for an account, as a sign-in does. */
    public String signIn(String account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account);
        return token;
    }

    public void on(String path, final Handler handler) {
        http.createContext(path, new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] reply;
                String type = "application/json; charset=utf-8";
                try {
                    Request request = read(exchange);
                    Object result = handler.handle(request);
                    if (result instanceof String) {
                        reply = ((String) result).getBytes(StandardCharsets.UTF_8);
                        type = "text/html; charset=utf-8";
                    } else {
                        reply = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
                    }
                } catch (Exception e) {
                    reply = GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
                }
                exchange.getResponseHeaders().set("Content-Type", type);
                exchange.sendResponseHeaders(200, reply.length);
                OutputStream out = exchange.getResponseBody();
                out.write(reply);
                out.close();
            }
        });
    }

    private Request read(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        Request request = new Request(exchange, bytes.toByteArray(), tokens.get(exchange.getRequestHeaders().getFirst("TOKEN")));
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(request.body, StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** The envelope of a successful reply: code 0, with the given fields beside it. */
    public static Map<String, Object> ok() {
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("code", 0);
        reply.put("message", "");
        return reply;
    }

    public static Map<String, Object> ok(String key, Object value) {
        Map<String, Object> reply = ok();
        reply.put(key, value);
        return reply;
    }

    /** The envelope of a refused request, with the server's message. */
    public static Map<String, Object> fail(int code, String message) {
        Map<String, Object> reply = new LinkedHashMap<String, Object>();
        reply.put("code", code);
        reply.put("message", message);
        return reply;
    }

    /** Reads a data file of stubs/server (the server's stored data) into the given type. */
    public static <T> T load(String name, Type type) throws IOException {
        Reader reader = new InputStreamReader(Files.newInputStream(new File("stubs/server", name).toPath()), StandardCharsets.UTF_8);
        try {
            return GSON.fromJson(reader, type);
        } finally {
            reader.close();
        }
    }
}
