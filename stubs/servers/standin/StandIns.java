/*
 * Entry point of the stand-in servers, small working replacements for the servers the app talks to
 * and that can't be had here: the app's REST back end (Backend), Google geocoding (Places),
 * Bouncify email validation (EmailCheck), the video-chat push registry and signalling relay
 * (VideoChat) and the OpenX ad server (AdServer, which serves no ad). They are stand-ins, not the
 * real services. All of them run in one MockWebServer on a loopback port and are told apart by
 * path; the app's host settings (system properties app.host.*) are pointed at it.
 *
 * Start command: java -cp <test class path> standin.StandIns [port]
 */
package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StandIns {
    private static final Logger SERVER_LOGGER = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer server = new MockWebServer();
    private Places places;
    private Backend backend;
    private VideoChat videoChat;

    private StandIns() {
    }

    /** Starts all the stand-ins on a free loopback port. */
    public static StandIns start() throws IOException {
        return start(0);
    }

    /** Starts all the stand-ins on the given loopback port (0: any free port). */
    public static StandIns start(int port) throws IOException {
        SERVER_LOGGER.setLevel(Level.WARNING);
        StandIns standIns = new StandIns();
        standIns.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return standIns.route(request);
            }
        });
        standIns.server.start(InetAddress.getByName("127.0.0.1"), port);
        standIns.reset();
        return standIns;
    }

    /** Forgets all that the stand-ins were told: fresh ones answer on the same port. */
    public void reset() {
        places = new Places();
        backend = new Backend(places);
        backend.imagesBase = imagesUrl() + "/";
        videoChat = new VideoChat();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    public Backend backend() {
        return backend;
    }

    public VideoChat videoChat() {
        return videoChat;
    }

    public int port() {
        return server.getPort();
    }

    /** The back end's base URL (app.host.api); the app's paths start at its root. */
    public String apiUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The base that relative image URLs are resolved against (app.host.images), without a final slash. */
    public String imagesUrl() {
        return apiUrl();
    }

    /** The geocoding base URL (app.host.geocoding). */
    public String geocodingUrl() {
        return apiUrl() + "/maps/api/";
    }

    /** The Bouncify base URL (app.host.bouncify). */
    public String bouncifyUrl() {
        return apiUrl() + "/v1/";
    }

    /** The video-chat host and port (app.host.videochat): the push registry at its root, the relay at /ws. */
    public String videochatHost() {
        return "127.0.0.1:" + port();
    }

    /** Where the OpenX paths (api/request_sdk.php, www/admin/plugins/mobileAdsDelivery/floatal.php) are served. */
    public String adsUrl() {
        return apiUrl();
    }

    /** The app's host settings, by system property name, pointing at these stand-ins. */
    public Map<String, String> hostSettings() {
        Map<String, String> settings = new LinkedHashMap<>();
        settings.put("app.host.api", apiUrl());
        settings.put("app.host.images", imagesUrl());
        settings.put("app.host.geocoding", geocodingUrl());
        settings.put("app.host.bouncify", bouncifyUrl());
        settings.put("app.host.videochat", videochatHost());
        return settings;
    }

    /** Sets the host settings as system properties of this process. */
    public void applyHostSettings() {
        hostSettings().forEach(System::setProperty);
    }

    private MockResponse route(RecordedRequest request) {
        try {
            Exchange exchange = new Exchange(request);
            switch (String.join("/", exchange.segments)) {
                case "maps/api/geocode/json":
                    return places.geocode(exchange);
                case "v1/verify":
                    return EmailCheck.verify(exchange);
                case "pushRegister":
                    return videoChat.pushRegister(exchange);
                case "pushUnregister":
                    return videoChat.pushUnregister(exchange);
                case "ws":
                    return videoChat.upgrade();
                case "api/request_sdk.php":
                    return AdServer.requestAd();
                case "www/admin/plugins/mobileAdsDelivery/floatal.php":
                    return AdServer.adScript();
                default:
                    return backend.handle(exchange);
            }
        } catch (RuntimeException e) {
            SERVER_LOGGER.log(Level.WARNING, "Stand-in failed on " + request.getPath(), e);
            return Exchange.json(500, Exchange.map("error", "server_error", "errorL7D", String.valueOf(e)));
        }
    }

    /** Runs the stand-ins until the process is stopped, printing the host settings as -D options. */
    public static void main(String[] args) throws Exception {
        StandIns standIns = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        standIns.hostSettings().forEach((name, value) -> System.out.println("-D" + name + "=" + value));
        System.out.flush();
        Thread.currentThread().join();
    }
}
