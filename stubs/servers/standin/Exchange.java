/*
 * Part of the stand-in servers (see StandIns): one HTTP request as the stand-ins read it (path
 * segments, query, form and multipart fields, JSON body, session cookie) and the replies they
 * build. A stand-in, not a real server.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Wraps one request recorded by the mock web server and reads its body once, in the constructor.
 * Form and multipart fields are parsed only on first use and then cached. Handlers pick a route
 * with match, by method and path segments. They then read fields through query, param, form, json
 * or parts. The static helpers build the JSON or byte replies with a Gson that does not
 * HTML-escape.
 */
final class Exchange {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final String method;
    final HttpUrl url;
    final List<String> segments;
    private final RecordedRequest request;
    private final byte[] body;
    private Map<String, String> form;
    private List<Part> parts;

    /** One field of a multipart body. */
    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    Exchange(RecordedRequest request) {
        this.request = request;
        this.method = request.getMethod();
        this.url = request.getRequestUrl();
        this.body = request.getBody().readByteArray();
        List<String> path = new ArrayList<>(url.pathSegments());
        path.removeIf(String::isEmpty);
        this.segments = path;
    }

    /**
     * Matches the method and a path pattern whose "*" segments match any one segment; returns the
     * matched "*" segments, or null when the request is another one.
     */
    List<String> match(String wantedMethod, String pattern) {
        if (!method.equals(wantedMethod)) {
            return null;
        }
        String[] wanted = pattern.split("/");
        if (wanted.length != segments.size()) {
            return null;
        }
        List<String> captured = new ArrayList<>();
        for (int i = 0; i < wanted.length; i++) {
            if (wanted[i].equals("*")) {
                captured.add(segments.get(i));
            } else if (!wanted[i].equals(segments.get(i))) {
                return null;
            }
        }
        return captured;
    }

    String header(String name) {
        return request.getHeader(name);
    }

    String query(String name) {
        return url.queryParameter(name);
    }

    /** A query or form field, whichever the request carries. */
    String param(String name) {
        String value = query(name);
        return value != null ? value : form().get(name);
    }

    /**
     * A field whose value the app URL-encodes itself before its HTTP client encodes it again: it is
     * decoded a second time. A value that is not valid percent-encoding is kept as it came.
     */
    String encodedParam(String name) {
        return decode(param(name));
    }

    static String decode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return value;
        }
    }

    /** The query and form fields together, in that order, with the form winning on a clash. */
    Map<String, String> params() {
        Map<String, String> all = new LinkedHashMap<>();
        for (String name : url.queryParameterNames()) {
            all.put(name, url.queryParameter(name));
        }
        all.putAll(form());
        return all;
    }

    Map<String, String> form() {
        if (form == null) {
            form = new LinkedHashMap<>();
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded") && body.length > 0) {
                for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                    int eq = pair.indexOf('=');
                    String name = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    form.put(decode(name), decode(value));
                }
            }
        }
        return form;
    }

    JsonObject json() {
        try {
            JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            // A body that is missing, not valid JSON, or not a JSON object gives an empty object
            // rather than an error, so a handler cannot tell it apart from a sent empty object.
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** The fields of a multipart/form-data body, split at its boundary. */
    List<Part> parts() {
        if (parts != null) {
            return parts;
        }
        parts = new ArrayList<>();
        String type = header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = type.substring(at + "boundary=".length()).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length;
            if (headersStart + 1 < body.length && body[headersStart] == '-' && body[headersStart + 1] == '-') {
                break;
            }
            headersStart += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersStart);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int dataStart = headersEnd + 4;
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            parts.add(new Part(headerParam(headers, "name"), headerParam(headers, "filename"),
                    headerValue(headers, "Content-Type"), data));
            start = next;
        }
        return parts;
    }

    Part part(String name) {
        for (Part part : parts()) {
            if (name.equals(part.name)) {
                return part;
            }
        }
        return null;
    }

    /** The value of the session cookie (a cookie whose name contains MHSession), if any. */
    String sessionCookie() {
        String cookies = header("Cookie");
        if (cookies == null) {
            return null;
        }
        for (String cookie : cookies.split(";")) {
            int eq = cookie.indexOf('=');
            if (eq > 0 && cookie.substring(0, eq).trim().contains("MHSession")) {
                return cookie.substring(eq + 1).trim();
            }
        }
        return null;
    }

    private static String headerParam(String headers, String name) {
        String marker = name + "=\"";
        for (String line : headers.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-disposition:")) {
                // Only a quoted parameter that directly follows "; " is found. Multipart headers
                // may also carry an unquoted value or other spacing, and this code reads those as
                // null.
                int at = line.indexOf("; " + marker);
                if (at >= 0) {
                    int from = at + 2 + marker.length();
                    return line.substring(from, line.indexOf('"', from));
                }
            }
        }
        return null;
    }

    private static String headerValue(String headers, String name) {
        for (String line : headers.split("\r\n")) {
            if (line.toLowerCase().startsWith(name.toLowerCase() + ":")) {
                return line.substring(name.length() + 1).trim();
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] wanted, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - wanted.length; i++) {
            for (int j = 0; j < wanted.length; j++) {
                if (data[i + j] != wanted[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // Replies

    static MockResponse json(int code, Object body) {
        // This Gson is built without serializeNulls, so any map entry whose value is null is
        // dropped from the written JSON.
        return new MockResponse()
                .setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    static MockResponse ok(Object body) {
        return json(200, body);
    }

    static MockResponse bytes(String contentType, byte[] data) {
        return new MockResponse()
                .setHeader("Content-Type", contentType)
                .setBody(new okio.Buffer().write(data));
    }

    static MockResponse notFound() {
        return json(404, map("error", "not found", "statusCode", 404, "statusMessage", "Not Found"));
    }

    /** A JSON object from name/value pairs, in order; null values are left out when written. */
    static Map<String, Object> map(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            map.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return map;
    }
}
