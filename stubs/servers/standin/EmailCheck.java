/*
 * Stand-in for the Bouncify email validation service (GET v1/verify?email=&apikey=, the
 * "app.host.bouncify" host), which can't be had here. It sends no mail and asks no mail server: the
 * address's syntax and the shape of its domain decide, and the answer says which rule failed.
 */
package standin;

import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

final class EmailCheck {
    private static final Pattern LOCAL_PART = Pattern.compile("[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+(\\.[A-Za-z0-9!#$%&'*+/=?^_`{|}~-]+)*");
    private static final Pattern DOMAIN_LABEL = Pattern.compile("[A-Za-z0-9]([A-Za-z0-9-]{0,61}[A-Za-z0-9])?");
    private static final Pattern TOP_LEVEL_DOMAIN = Pattern.compile("[A-Za-z]{2,24}|xn--[A-Za-z0-9-]{2,59}");

    private EmailCheck() {
    }

    /** Why an address can't take mail, or null when its syntax and domain are fine. */
    static String problem(String email) {
        if (email == null || email.isEmpty()) {
            return "No email address given";
        }
        int at = email.lastIndexOf('@');
        if (at <= 0 || at == email.length() - 1 || !LOCAL_PART.matcher(email.substring(0, at)).matches()) {
            return "The address is not valid email syntax";
        }
        String domain = email.substring(at + 1);
        if (!domain.contains(".")) {
            return "The domain " + domain + " has no dot";
        }
        String[] labels = domain.split("\\.", -1);
        for (String label : labels) {
            if (!DOMAIN_LABEL.matcher(label).matches()) {
                return "The domain " + domain + " is not a valid host name";
            }
        }
        if (!TOP_LEVEL_DOMAIN.matcher(labels[labels.length - 1]).matches()) {
            return "The domain " + domain + " does not end in a known kind of top-level domain";
        }
        return null;
    }

    static MockResponse verify(Exchange exchange) {
        String email = exchange.query("email");
        String apiKey = exchange.query("apikey");
        if (apiKey == null || apiKey.isEmpty()) {
            return Exchange.json(401, Exchange.map("success", false, "message", "An API key is required"));
        }
        String problem = problem(email);
        int at = email == null ? -1 : email.lastIndexOf('@');
        return Exchange.ok(Exchange.map(
                "email", email,
                "user", at > 0 ? email.substring(0, at) : null,
                "domain", at > 0 ? email.substring(at + 1) : null,
                "success", true,
                "result", problem == null ? "deliverable" : "undeliverable",
                "message", problem == null ? "The address has valid syntax and a valid domain" : problem));
    }
}
