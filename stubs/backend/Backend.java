/*
 * Stand-in for the P2P investment server that the app talks to (not rebuilt here): a small HTTP server on
 * loopback that answers POST /p2p/app/<path> with the app's envelope both ways, keeps its state in memory
 * (Service) and serves the custody pages, the help and agreement pages, placeholder pictures and a placeholder
 * update package. Run alone: see README.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class Backend {
    /** The server's private key: unwraps the 3DES key of a request. */
    static final String SERVER_PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBAKMgEfqvQkTHSCn13/Qa5iSpEZTmQ5J2XB+fNjlyX39moabX+pDNsThKJ0JLEJnqzC+kTjb1OsOkVPcvCNICD1q14rbfnoE8Nw1NgizFgQ9vro0gVlyPS6pk8eeWNMRi+gtvfhbEZvYLUrSCwfzCS5XybVlqkCZyi4KBmQHn0qXtAgMBAAECgYAEuTCsFe0Q+XBBKXRy/gsR9ASlT3GUyRvrx9FrImuvewpNPs3A6aPVtxf3QciDnG/jJUUlLulPsZogOjAYMfpoddbWfT8DJ4myFj+BR/9NAIBwquMducfDsGmX0MmC1jb+8Wr1UnRMhbWyWash95QA5ir6DBWikzyM8PLkByIfRQJBAMvxhmRnwavFyHSPA6tRrAdjAgi2YpLlBlKMEsYfXd7AfOd1mfaFeEke4SBdxP2q6dywTa7OjjSZ+AOF1AQBM/cCQQDMw1K8NtRD1oqZgsKkvczthOYm/O58/KJW2GCzTie730kivBPt52KY2Qc6QqGdmYxFD59Dd08v5Y4/Uq0wjrQ7AkEAqXkfMLh33AITPajKZ8cKqWjA+/RznZXr1xTHVRQjsUNLiBvVwWHQPxMGCRti41jv1ZA8PZMv4M5BpsvDD0DgqQJAQciyyPMYiN7hUmZXIFQ2BU0AICB8gj0r7pi/oHuIemxG89jW0kTXQWHgV5BWmepdzUYylZs8HpgydheaupHuRwJAW5EBlqK8vj3ve3h/n8E3vxG1qG6o27m2v1iEWJqI5vHY1+iLoo00KQmZ5nuKOTZg8ALOpHo8DAmWwg2K3X3i3A==";
    /** The app's public key: wraps the 3DES key of an answer. */
    static final String APP_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDDjPCCvieJkC/X0wu15j9bSVWtetK7bw+W2YxvkMWdNGEdlJfaMiLOZPurXZ/F2M8X+h/opUqupMcaONkO2a+bAAZAEEOqOgsQBngBkZ/qHEUUlC8b0sUEbx+MeO3z/l2pvDtkzKU7qjYKvRrWynyWU/DawQXCVpAz9q+1IpPZXwIDAQAB";

    private final Service service = new Service();
    private HttpServer server;

    /** Starts on 127.0.0.1 at the given port (0 = any free one) and returns the port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/p2p/app/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getRawPath().substring("/p2p/app/".length());
                path = URLDecoder.decode(path, "UTF-8").replaceAll("/+", "/").trim();
                if (path.startsWith("/")) {
                    path = path.substring(1);
                }
                String answer;
                try {
                    JsonObject params = open(readAll(exchange.getRequestBody()));
                    String host = exchange.getRequestHeaders().getFirst("Host");
                    JsonObject inner = service.handle(path, params, "http://" + host);
                    answer = seal(inner.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    answer = "{}";
                }
                send(exchange, 200, "application/json;charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/p2p/custody/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String query = exchange.getRequestURI().getRawQuery();
                String body = readAll(exchange.getRequestBody());
                String page = "<html><head><title>托管支付</title></head><body>第三方托管页面（替身）：订单 "
                        + (query != null ? query : body) + " 未支付。</body></html>";
                send(exchange, 200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/p2p/protocol/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String page = service.protocolPage(exchange.getRequestURI().getPath().substring("/p2p/protocol/".length()));
                send(exchange, page == null ? 404 : 200, "text/html;charset=utf-8",
                        (page == null ? "页面不存在" : page).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/pic/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                send(exchange, 200, "image/png", Service.placeholderPng());
            }
        });
        server.createContext("/download/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                send(exchange, 200, "application/vnd.android.package-archive",
                        "安装包（替身）".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** The SMS code last sent to a phone (a test reads it here; the app cannot). */
    public String smsCode(String phone) {
        return service.smsCode(phone);
    }

    /** Marks a custody order (recharge, withdraw or invest) paid and applies it; only a test calls this. */
    public boolean pay(String orderId) {
        return service.pay(orderId);
    }

    /** A day passes for the user: today's sign-in is forgotten, so the user may sign in again; only a test calls this. */
    public void newDay(long userId) {
        service.newDay(userId);
    }

    /** The next lottery draw gives the seeded lottery prize of this id; only a test calls this. */
    public void nextPrize(String prizeId) {
        service.nextPrize(prizeId);
    }

    /** The version answer offers an upgrade or not; only a test calls this. */
    public void needUpgrade(boolean needUpgrade) {
        service.needUpgrade(needUpgrade);
    }

    /** The newest custody order of a user, or null. */
    public String lastOrder(long userId) {
        return service.lastOrder(userId);
    }

    static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Unwraps a request envelope into its parameter map. */
    static JsonObject open(String body) throws Exception {
        JsonObject envelope = new JsonParser().parse(body).getAsJsonObject();
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.getDecoder().decode(SERVER_PRIVATE_KEY))));
        String key = new String(rsa.doFinal(Base64.getDecoder().decode(
                envelope.get("treasureDESKey").getAsString())), StandardCharsets.UTF_8);
        byte[] data = des(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(
                envelope.get("treasureData").getAsString()));
        return new JsonParser().parse(new String(data, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Wraps an answer in the envelope, with a new 3DES key. */
    static String seal(String json) throws Exception {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 24; i++) {
            key.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.getDecoder().decode(APP_PUBLIC_KEY))));
        JsonObject envelope = new JsonObject();
        envelope.addProperty("treasureID", "402216352");
        envelope.addProperty("treasureDESKey", Base64.getEncoder().encodeToString(
                rsa.doFinal(key.toString().getBytes(StandardCharsets.UTF_8))));
        envelope.addProperty("treasureData", Base64.getEncoder().encodeToString(
                des(Cipher.ENCRYPT_MODE, key.toString()).doFinal(json.getBytes(StandardCharsets.UTF_8))));
        return envelope.toString();
    }

    private static Cipher des(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(
                new DESedeKeySpec(key.getBytes(StandardCharsets.UTF_8))));
        return cipher;
    }

    public static void main(String[] args) throws Exception {
        int port = new Backend().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in on http://127.0.0.1:" + port + "/p2p/app/");
    }
}
