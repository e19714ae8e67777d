/*
 * Signs in a member created with a known age and location, then reads what Localytics recorded.
 * The last tagged event must be the login. The customer id, the organization profile attributes
 * and the application region must all match the member's data on the back end.
 */
package com.jalrenix.manhuntgaychat.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenGridFragment;
import com.localytics.androidx.Localytics;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Analytics: the login and the member's profile attributes reach Localytics. */
public class AnalyticsTest extends AppTestBase {

    @Test
    public void theLoginAndTheProfileReachLocalytics() {
        // The age 41 given here is expected back as the string attribute "41".
        String uid = servers.backend().addMember("stats01", "secret123", "stats01@mail.example", 41);
        servers.backend().setLocation(uid, 52.52, 13.40);
        signIn("stats01", "secret123");
        waitForScreen(MenGridFragment.class);

        List<Localytics.TaggedEvent> events = Localytics.getTaggedEvents();
        // The login is expected to be the most recent event, so any event tagged after it would
        // break the test.
        Localytics.TaggedEvent login = events.get(events.size() - 1);
        assertEquals("Customer Logged In", login.name);
        assertEquals(uid, Localytics.getCustomerId());
        assertEquals("Email", login.attributes.get("LogIn Method"));
        Map<String, String> member = Localytics.getProfileAttributes(Localytics.ProfileScope.ORGANIZATION);
        assertEquals("stats01@mail.example", member.get("$email"));
        assertEquals("stats01", member.get("$full_name"));
        assertEquals(uid, member.get("customerId"));
        assertEquals("41", member.get("Age"));
        assertEquals("Doesn't Paid Subscription", member.get("Paid Subscriber"));
        String region = Localytics.getProfileAttributes(Localytics.ProfileScope.APPLICATION).get("Last Region");
        // The region is not fixed by the test; it must equal the locationName the back end stored
        // for the coordinates set above.
        assertTrue(region, servers.backend().settingsJson(uid).contains("\"locationName\":\"" + region + "\""));
    }
}
