package com.jalrenix.manhuntgaychat.men;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

public class LocationUploadTest extends MenTestBase {

    private static void moveDevice(double lat, double lon) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
        try { Field f = com.jalrenix.manhuntgaychat.mvvm.helpers.LocationManager.class.getDeclaredField("lastLatLng"); f.setAccessible(true);
        Field g = com.jalrenix.manhuntgaychat.mvvm.helpers.LocationManager.class.getDeclaredField("sendInProgress"); g.setAccessible(true);
        Field h = com.jalrenix.manhuntgaychat.mvvm.helpers.LocationManager.class.getDeclaredField("lastSendTime"); h.setAccessible(true);
        Object lm = ((com.jalrenix.manhuntgaychat.mvvm.view.activity.MainActivity) com.jalrenix.manhuntgaychat.App.getInstance().getCurrentActivity()).getLocationManager();
        System.out.println("DBG last=" + f.get(lm) + " inProgress=" + g.get(lm) + " lastSend=" + h.get(lm) + " now=" + System.currentTimeMillis()); } catch (Exception e) { e.printStackTrace(System.out); }
    }

    @Test
    public void theSignedInDevicesPositionGoesUpAtMostOnceAMinute() throws Exception {
        placeDevice(47.6062, -122.3321);
        String uid = signInNewMember("mover");
        moveDevice(47.6062, -122.3321);
        waitUntil("the first fix uploaded", () -> servers.backend().settingsJson(uid).contains("\"47.6062\""));

        moveDevice(45.5152, -122.6784);
        waitUntil("idle", () -> true);
        assertTrue(servers.backend().settingsJson(uid).contains("\"47.6062\""));

        // A minute passes: the app reads the wall clock, which the test can't move, so its last
        // send time is moved back instead.
        Field lastSend = com.jalrenix.manhuntgaychat.mvvm.helpers.LocationManager.class.getDeclaredField("lastSendTime");
        lastSend.setAccessible(true);
        Object locations = controller.get().getLocationManager();
        lastSend.setLong(locations, lastSend.getLong(locations) - 61_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        moveDevice(45.5152, -122.6784);
        waitUntil("the fix a minute later uploaded", () -> servers.backend().settingsJson(uid).contains("\"45.5152\""));
    }
}
