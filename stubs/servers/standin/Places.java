/*
 * Stand-in for Google's geocoding service (GET geocode/json?address=&key=, the "app.host.geocoding"
 * host), which can't be had here. It knows only the small place table shipped beside it
 * (places.tsv) and matches the address's words against each place's name, region and country. The
 * back-end stand-in uses the same table to name a member's city from his coordinates.
 */
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

final class Places {
    private static final int MAX_RESULTS = 5;
    /** Half the side of the viewport box given around a place, in kilometres. */
    private static final double VIEWPORT_KM = 15;

    static final class Place {
        final int row;
        final String name;
        final String region;
        final String country;
        final String countryCode;
        final double lat;
        final double lon;
        final long population;
        final List<String> words;

        Place(int row, String[] columns) {
            this.row = row;
            name = columns[0];
            region = columns[1];
            country = columns[2];
            countryCode = columns[3];
            lat = Double.parseDouble(columns[4]);
            lon = Double.parseDouble(columns[5]);
            population = Long.parseLong(columns[6]);
            words = words(name + " " + region + " " + country + " " + countryCode);
        }
    }

    private final List<Place> places = new ArrayList<>();

    Places() {
        try (InputStream in = Places.class.getResourceAsStream("places.tsv")) {
            if (in == null) {
                throw new IllegalStateException("standin/places.tsv is not on the class path");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            String line;
            int row = 0;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty() && !line.startsWith("#")) {
                    places.add(new Place(++row, line.split("\t")));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Lower case, accents dropped, split at anything that is not a letter or digit. */
    static List<String> words(String text) {
        String plain = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
        List<String> words = new ArrayList<>(Arrays.asList(plain.split("[^a-z0-9]+")));
        words.removeIf(String::isEmpty);
        return words;
    }

    /**
     * Places where every word of the address starts one of the place's words; a place whose name is
     * the whole address comes first, then the larger ones.
     */
    List<Place> search(String address) {
        List<String> wanted = words(address == null ? "" : address);
        List<Place> found = new ArrayList<>();
        if (wanted.isEmpty()) {
            return found;
        }
        for (Place place : places) {
            boolean all = true;
            for (String word : wanted) {
                boolean any = false;
                for (String placeWord : place.words) {
                    any |= placeWord.startsWith(word);
                }
                all &= any;
            }
            if (all) {
                found.add(place);
            }
        }
        found.sort(Comparator.comparing((Place place) -> !words(place.name).equals(wanted))
                .thenComparing(place -> -place.population));
        return found.size() > MAX_RESULTS ? found.subList(0, MAX_RESULTS) : found;
    }

    /** The nearest place no farther than maxKm, or null. */
    Place nearest(double lat, double lon, double maxKm) {
        Place nearest = null;
        double best = maxKm;
        for (Place place : places) {
            double km = distanceKm(lat, lon, place.lat, place.lon);
            if (km <= best) {
                best = km;
                nearest = place;
            }
        }
        return nearest;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    MockResponse geocode(Exchange exchange) {
        String key = exchange.query("key");
        // Any non-empty key passes here, unlike Google's service, which also answers
        // REQUEST_DENIED for a key it does not accept.
        if (key == null || key.isEmpty()) {
            return Exchange.ok(Exchange.map("results", Collections.emptyList(), "status", "REQUEST_DENIED",
                    "error_message", "The request is missing an API key"));
        }
        List<Map<String, Object>> results = new ArrayList<>();
        // Results come only from the local table, at most five of them, unlike Google, which
        // geocodes addresses worldwide.
        for (Place place : search(exchange.query("address"))) {
            double dLat = Math.toDegrees(VIEWPORT_KM / 6371.0);
            double dLon = dLat / Math.cos(Math.toRadians(place.lat));
            // Every result here is a locality with location_type APPROXIMATE, a fixed box 15 km
            // each way as its viewport and place-<row> as its place_id, whereas Google gives each
            // result its own types, precision, bounds and an opaque place id.
            results.add(Exchange.map(
                    "address_components", Arrays.asList(
                            component(place.name, place.name, "locality"),
                            component(place.region, place.region, "administrative_area_level_1"),
                            component(place.country, place.countryCode, "country")),
                    "formatted_address", place.name + ", " + place.region + ", " + place.country,
                    "geometry", Exchange.map(
                            "location", Exchange.map("lat", place.lat, "lng", place.lon),
                            "location_type", "APPROXIMATE",
                            "viewport", Exchange.map(
                                    "northeast", Exchange.map("lat", place.lat + dLat, "lng", place.lon + dLon),
                                    "southwest", Exchange.map("lat", place.lat - dLat, "lng", place.lon - dLon))),
                    "place_id", "place-" + place.row,
                    "types", Arrays.asList("locality", "political")));
        }
        return Exchange.ok(Exchange.map("results", results, "status", results.isEmpty() ? "ZERO_RESULTS" : "OK"));
    }

    private static Map<String, Object> component(String longName, String shortName, String type) {
        return Exchange.map("long_name", longName, "short_name", shortName, "types", Arrays.asList(type, "political"));
    }
}
