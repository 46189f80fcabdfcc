package org.bravotia.vehiclerouting;

import io.quarkus.runner.ApplicationImpl;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Starts the program once in the test JVM, through ApplicationImpl, on a free port of its own.
 */
public final class TestApplication {
    public static final HttpClient CLIENT = HttpClient.newHttpClient();
    private static int port;

    private TestApplication() {
    }

    public static synchronized void start() throws IOException {
        // A port of 0 means not yet started; synchronized so concurrent callers boot it once.
        if (port == 0) {
            // Binding port 0 lets the OS pick a free port, released again for Quarkus to take.
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            // Set before start, so Quarkus reads this port from its configuration.
            System.setProperty("quarkus.http.port", String.valueOf(port));
            new ApplicationImpl().start(new String[0]);
        }
    }

    public static HttpRequest.Builder request(String path) {
        return HttpRequest.newBuilder(URI.create("http://localhost:" + port + path));
    }

    /** Sends a request with a JSON body, or none when the body is null. */
    public static HttpResponse<String> send(String method, String path, String json) throws Exception {
        HttpRequest request = request(path).header("Content-Type", "application/json")
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json))
                .build();
        return CLIENT.send(request, HttpResponse.BodyHandlers.ofString());
    }
}
