/*
 * Checks that the signed-in device's GPS fixes reach the server at most once a minute. A first fix
 * goes up. A second fix five seconds later is held back. A third fix goes up once the app's last
 * send time has been pushed a minute into the past. Progress is read from the member's settings on
 * the backend, which hold the latitude last sent.
 */
package com.jalrenix.manhuntgaychat.men;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

public class LocationUploadTest extends MenTestBase {

    /**
     * Feeds one GPS fix through Robolectric's shadow LocationManager, stamped with the current
     * wall clock and elapsed-realtime clock. It then runs the main looper so the app's listeners
     * handle the fix before the caller checks anything.
     */
    private void moveDevice(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSignedInDevicesPositionGoesUpAtMostOnceAMinute() throws Exception {
        placeDevice(47.6062, -122.3321);
        String uid = signInNewMember("mover");
        moveDevice(47.6062, -122.3321);
        waitUntil("the first fix uploaded", () -> servers.backend().settingsJson(uid).contains("\"47.6062\""));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        moveDevice(45.5152, -122.6784);
        // The test waits one real second, because an upload could finish outside the looper. The
        // settings must still hold the first latitude after that second.
        long settled = System.currentTimeMillis() + 1000;
        waitUntil("a second for any upload", () -> System.currentTimeMillis() > settled);
        assertTrue("no second upload within the minute", servers.backend().settingsJson(uid).contains("\"47.6062\""));

        // A minute passes: the app reads the wall clock, which the test can't move, so its last
        // send time is moved back instead.
        Field lastSend = com.jalrenix.manhuntgaychat.mvvm.helpers.LocationManager.class.getDeclaredField("lastSendTime");
        lastSend.setAccessible(true);
        Object locations = controller.get().getLocationManager();
        // Moving lastSendTime back by 61000 ms makes the next fix look more than a minute after
        // the last send, which the later idleFor alone cannot do.
        lastSend.setLong(locations, lastSend.getLong(locations) - 61_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        moveDevice(37.7749, -122.4194);
        waitUntil("the fix a minute later uploaded", () -> servers.backend().settingsJson(uid).contains("\"37.7749\""));
    }
}
