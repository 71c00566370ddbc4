/*
 * Stand-in for the card-linking web API, a server that can't be had here: a small HTTPS server on
 * this machine, with the test keystore stub.p12 beside it (password "changeit", host localhost).
 * POST /programs/{programId}/cards, with the API key in the X-Api-Key header and a JSON body of
 * number, expMonth, expYear and countryCode, stores the card and answers 201 with it as JSON, or
 * an error status with a JSON message.
 * From the project's folder: java stubs/CardApiStub.java [port] [apiKey] [programId]
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.time.YearMonth;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class CardApiStub {

    private static final char[] PASSWORD = "changeit".toCharArray();

    private final HttpsServer server;
    private final String apiKey;
    private final String programId;
    /** The linked cards, as answered, by id. */
    public final Map<String, String> cards = new ConcurrentHashMap<>();

    public CardApiStub(int port, String apiKey, String programId) throws Exception {
        this.apiKey = apiKey;
        this.programId = programId;
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/stub.p12")) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, PASSWORD);
        // No provider is named: under Robolectric, Conscrypt serves TLS and the JDK's own cannot.
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/programs/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
        String[] path = exchange.getRequestURI().getPath().split("/");
        int status = 422;
        String answer;
        if (!"POST".equals(exchange.getRequestMethod()) || path.length != 4 || !"cards".equals(path[3])) {
            status = 404;
            answer = "Not found";
        } else if (!apiKey.equals(exchange.getRequestHeaders().getFirst("X-Api-Key"))) {
            status = 401;
            answer = "Unknown API key";
        } else if (!programId.equals(path[2])) {
            status = 404;
            answer = "Unknown program";
        } else {
            answer = link(body);
            if (answer.startsWith("{")) {
                status = 201;
            }
        }
        if (status != 201) {
            answer = "{\"message\":\"" + answer + "\"}";
        }
        byte[] bytes = answer.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Stores the card and returns it as JSON, or returns why it was refused. */
    private String link(String body) {
        String number = field(body, "number");
        if (number == null || !number.matches("\\d{13,19}")) {
            return "Invalid card number";
        }
        int month;
        int year;
        try {
            month = Integer.parseInt(field(body, "expMonth"));
            year = Integer.parseInt(field(body, "expYear"));
            if (YearMonth.of(year, month).isBefore(YearMonth.now())) {
                return "Card expired";
            }
        } catch (RuntimeException e) {
            return "Invalid expiry date";
        }
        String scheme = number.startsWith("4") ? "visa" : number.startsWith("5") ? "mastercard"
                : number.matches("3[47].*") ? "amex" : "other";
        String id = UUID.randomUUID().toString();
        String card = String.format("{\"id\":\"%s\",\"scheme\":\"%s\",\"lastNumbers\":\"%s\",\"expMonth\":%d,"
                        + "\"expYear\":%d,\"countryCode\":\"%s\"}",
                id, scheme, number.substring(number.length() - 4), month, year, field(body, "countryCode"));
        cards.put(id, card);
        return card;
    }

    /** A string or number field of a flat JSON object, or null. */
    private static String field(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?([^\",}]*)").matcher(json);
        return matcher.find() ? matcher.group(1).trim() : null;
    }

    public static void main(String[] args) throws Exception {
        CardApiStub stub = new CardApiStub(args.length > 0 ? Integer.parseInt(args[0]) : 8443,
                args.length > 1 ? args[1] : "test-key", args.length > 2 ? args[2] : "test-program");
        System.out.println("Card-linking API stub on https://localhost:" + stub.port());
    }
}
