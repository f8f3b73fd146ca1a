/*
 * Stand-in for the bank's backend (the client REST API behind network.ApiClient and
 * network.ApiCaller), which can't be had. It is the transport half: an HTTPS server on a free local
 * port that reads requests the way the app sends them (body AES-encrypted under a per-client key,
 * that key RSA-encrypted with this server's public key in the REK header, "Authorization: JWT key"
 * after login) and answers plain JSON in the shapes the app's models parse, errors as
 * ExceptionModel {code, messages}. The work itself is done by Bank, from its own small state.
 * Tests point the app here with the settings sekeh.baseUrl = baseUrl() and
 * sekeh.publicKey = publicKeyBase64().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BankServer {

    /** Password of stubs/server/server.p12 and of the app's res/raw/certificate.bks. */
    public static final String STORE_PASSWORD = "123456";

    /** What a path does with one decrypted request. */
    public interface Route {
        JsonObject answer(Request request) throws Refusal;
    }

    /** One decrypted request: its path, whole JSON body, commandParams and the caller's phone. */
    public static final class Request {
        public final String path;
        public final JsonObject body;
        public final JsonObject params;
        /** The logged-in phone the JWT belongs to, null before login. */
        public final String phone;

        Request(String path, JsonObject body, String phone) {
            this.path = path;
            this.body = body;
            JsonElement p = body.get("commandParams");
            this.params = p != null && p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();
            this.phone = phone;
        }

        public String text(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public long number(String name) {
            String s = text(name);
            try {
                return s == null ? 0 : new java.math.BigDecimal(s).longValue();
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public JsonObject object(String name) {
            JsonElement e = params.get(name);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
    }

    /** A refusal the app reads as ExceptionModel {code, messages}, sent with an HTTP error status. */
    public static final class Refusal extends Exception {
        final int status;
        final int code;

        public Refusal(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** One request as it arrived, after decryption. */
    public static final class Recorded {
        public final String path;
        public final String phone;
        public final JsonObject body;

        Recorded(String path, String phone, JsonObject body) {
            this.path = path;
            this.phone = phone;
            this.body = body;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final List<Recorded> recorded = Collections.synchronizedList(new ArrayList<>());
    private final Gson gson = new Gson();
    private final KeyPair rsa;
    private final Bank bank;
    private HttpsServer http;
    private ExecutorService executor;

    public BankServer() {
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(2048);
            rsa = gen.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        bank = new Bank(this);
    }

    /** Answers the next request to path with a server error, as when the service is briefly down. */
    public synchronized void failNext(String path) {
        Route real = routes.get(path);
        routes.put(path, r -> {
            routes.put(path, real);
            throw new Refusal(503, 503, "Service is unavailable, please try again");
        });
    }

    /** Serves path (as ServiceEndpoint spells it, e.g. "v2/card/add"); open paths need no JWT. */
    public BankServer route(String path, boolean openPath, Route route) {
        routes.put(path, route);
        if (openPath) open.add(path);
        return this;
    }

    public synchronized BankServer start() throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        String file = System.getProperty("stubserver.keystore", "stubs/server/server.p12");
        try (InputStream in = new FileInputStream(file)) {
            store.load(in, STORE_PASSWORD.toCharArray());
        }
        // the app offers RSA cipher suites only; a TLS engine that picks the EC key would fail them
        store.deleteEntry("ec");
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, STORE_PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        http = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(tls));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "bank-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (executor != null) executor.shutdownNow();
        http = null;
    }

    /** Ends with "/", as Retrofit wants its base URL. */
    public String baseUrl() {
        return "https://127.0.0.1:" + http.getAddress().getPort() + "/rest-api/";
    }

    /** Base64 X.509 form of the key the app encrypts its body keys with (setting sekeh.publicKey). */
    public String publicKeyBase64() {
        return Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
    }

    /** The private half of the key the app also uses for its inner (cheque, TSM) payloads. */
    java.security.PrivateKey privateKey() {
        return rsa.getPrivate();
    }

    public Bank bank() {
        return bank;
    }

    /** The activation code last texted to phone (what the host's SMS would deliver), or null. */
    public String lastSmsCode(String phone) {
        return bank.lastSmsCode(phone);
    }

    /** Balance of an issued card, in rials. */
    public long balance(String pan) {
        return bank.balance(pan);
    }

    /** The bank issues a card the user may then add and pay with. */
    public void issueCard(String pan, String pin2, String cvv2, String expDate, long balance, String owner) {
        bank.issueCard(pan, pin2, cvv2, expDate, balance, owner);
    }

    public List<Recorded> requests() {
        synchronized (recorded) {
            return new ArrayList<>(recorded);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "")
                .replaceFirst("^(client-)?rest-api/", "");
        if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("v2/download/")) {
            download(exchange, path);
            return;
        }
        JsonObject answer;
        int status = 200;
        try {
            String raw = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = decrypt(exchange.getRequestHeaders().getFirst("REK"), raw);
            Route route = routes.get(path);
            if (route == null) throw new Refusal(404, 404, "Service not found: " + path);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String phone = auth != null && auth.startsWith("JWT ") ? bank.phoneOf(auth.substring(4).trim()) : null;
            if (phone == null && !open.contains(path))
                throw new Refusal(401, 501, "Your session has ended, please log in again");
            recorded.add(new Recorded(path, phone, body));
            answer = route.answer(new Request(path, body, phone));
            if (!answer.has("dateTime")) answer.addProperty("dateTime", Bank.now());
            // every success carries the user's loyalty score, which the app stores from each answer
            if (!answer.has("totalScore")) answer.addProperty("totalScore", bank.totalScore(phone));
        } catch (Refusal r) {
            status = r.status;
            answer = error(r.code, r.getMessage());
        } catch (RuntimeException | GeneralSecurityException e) {
            status = 500;
            answer = error(500, "Server error: " + e);
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Documents the app opens by address (tickets, reports, bills): v2/download/kind/clientKey/key.../ as PDF. */
    private void download(HttpExchange exchange, String path) throws IOException {
        String[] parts = path.substring("v2/download/".length()).split("/");
        byte[] out;
        int status = 200;
        String type = "application/pdf";
        try {
            String phone = parts.length > 2 ? bank.phoneOf(parts[parts.length > 5 ? 2 : 1]) : null;
            if (phone == null) throw new Refusal(401, 501, "Your session has ended, please log in again");
            out = Services.pdf(bank.services().document(phone, parts));
        } catch (Refusal r) {
            status = r.status;
            type = "application/json; charset=utf-8";
            out = gson.toJson(error(r.code, r.getMessage())).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("type", code == 501 ? "AUTHENTICATION" : "BUSINESS");
        e.addProperty("dateTime", Bank.now());
        com.google.gson.JsonArray messages = new com.google.gson.JsonArray();
        messages.add(message);
        e.add("messages", messages);
        return e;
    }

    /**
     * REK is the client's key string, RSA/ECB/PKCS1 under our public key, Base64; the body is
     * Base64 of AES/CBC/PKCS5 with a zero IV under that string's first 16 UTF-8 bytes (zero-padded),
     * as CryptoUtils.buildAesKey makes it.
     */
    private JsonObject decrypt(String rek, String raw) throws Refusal, GeneralSecurityException {
        if (rek == null || rek.isEmpty()) throw new Refusal(400, 400, "Missing REK header");
        String text = raw.trim();
        if (text.startsWith("\"")) text = gson.fromJson(text, String.class);
        if (text.isEmpty()) return new JsonObject();
        Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsaCipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
        byte[] keyText;
        try {
            keyText = rsaCipher.doFinal(Base64.getMimeDecoder().decode(rek));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Refusal(400, 400, "REK is not readable with this server's key");
        }
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf(keyText, 16), "AES"),
                new IvParameterSpec(new byte[16]));
        try {
            String json = new String(aes.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
            return JsonParser.parseString(json).getAsJsonObject();
        } catch (GeneralSecurityException | RuntimeException e) {
            throw new Refusal(400, 400, "Body is not readable with the REK key");
        }
    }

    /** Start command: runs the stand-in until killed, with one issued card to try. */
    public static void main(String[] args) throws Exception {
        BankServer server = new BankServer().start();
        server.issueCard("6037991234567893", "12345", "123", "0512", 5_000_000L, "Test Owner");
        System.out.println("sekeh.baseUrl=" + server.baseUrl());
        System.out.println("sekeh.publicKey=" + server.publicKeyBase64());
        System.out.println("issued card 6037991234567893 pin2 12345 cvv2 123 exp 0512, balance 5000000");
        Thread.currentThread().join();
    }
}
