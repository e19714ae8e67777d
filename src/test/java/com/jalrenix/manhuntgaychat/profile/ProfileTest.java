package com.jalrenix.manhuntgaychat.profile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.location.Location;
import android.location.LocationManager;
import android.util.Base64;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentAnotherManBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.anotherman.AnotherManFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ProfileTest extends AppTestBase {

    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4YWMDAAMQAUEiFmcFAAAAAElFTkSuQmCC", 0);

    @Test
    public void explore() throws Exception {
        String him = servers.backend().addMember("profhim01", "secret123", "profhim01@mail.example", 33);
        servers.backend().setLocation(him, 40.7, -74.0);
        servers.backend().setProfileField(him, "headline", "Hello there");
        servers.backend().addPhoto(him, PNG, "image/png", "P", true);
        placeDevice(40.7, -74.0);
        signInNewMember("profme01");
        FragmentAnotherManBinding b = openFromGrid("profhim01");
        System.out.println("SCREEN " + visibleTexts(controller.get().getWindow().getDecorView()));
        b.imageAvatar.performClick();
        waitUntil("buddy dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        System.out.println("DIALOG " + visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        System.out.println("AS ME " + asMember("profme01", "api/buddylist"));
        ShadowDialog.getLatestDialog().dismiss();
        b.imageAvatar.performClick();
        waitUntil("removed dialog", () -> visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("emoved"));
        System.out.println("DIALOG " + visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        System.out.println("AS ME " + asMember("profme01", "api/buddylist"));
        ShadowDialog.getLatestDialog().dismiss();
        // report
        click(R.id.ivBadge);
        chooseMenuItem(R.id.report);
        waitUntil("report dialog", () -> visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("Why"));
        System.out.println("DIALOG " + visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        ShadowDialog.getLatestDialog().findViewById(R.id.btnReport).performClick();
        try { waitUntil("report", () -> !servers.backend().reports().isEmpty()); } finally { System.out.println("REPORTS " + servers.backend().reports());
        System.out.println("DIALOG " + visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())); }
        waitUntil("reported dialog", () -> ShadowDialog.getLatestDialog().isShowing());
        System.out.println("DIALOG " + visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        ShadowDialog.getLatestDialog().dismiss();
        // block
        click(R.id.ivBadge);
        chooseMenuItem(R.id.block);
        waitUntil("block dialog", () -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.okButton) != null);
        System.out.println("DIALOG " + visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        ShadowDialog.getLatestDialog().findViewById(R.id.okButton).performClick();
        try { waitUntil("blocked", () -> { try { return asMember("profme01", "api/blocklist").contains("profhim01"); } catch (IOException e) { throw new RuntimeException(e); } }); } finally {
        System.out.println("NOW " + currentFragment() + " " + visibleTexts(controller.get().getWindow().getDecorView()));
        Dialog d = ShadowDialog.getLatestDialog(); if (d != null && d.isShowing()) System.out.println("DIALOG2 " + visibleTexts(d.getWindow().getDecorView())); }
    }

    private FragmentAnotherManBinding openFromGrid(String name) {
        RecyclerView grid = (RecyclerView) view(R.id.menList);
        waitUntil(name + " in the grid", () -> itemWithText(grid, name) != null);
        assertTrue(itemWithText(grid, name).performClick());
        waitForScreen(AnotherManFragment.class);
        FragmentAnotherManBinding binding = DataBindingUtil.getBinding(currentFragment().getView());
        waitUntil("his profile", () -> binding.textTitle1.getText().length() > 0);
        return binding;
    }

    /** Taps the item of the popup menu that shows. */
    private static void chooseMenuItem(int itemId) {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        System.out.println("POPUP " + popup + " " + (popup == null ? null : popup.getContentView()));
        android.widget.ListView list = findList(popup.getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((android.view.MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu item");
    }

    private static android.widget.ListView findList(View view) {
        if (view instanceof android.widget.ListView) return (android.widget.ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View itemWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleTexts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Grants the location permissions and puts the device at the given place. */
    private static void placeDevice(double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Calls the back end as the given member, signed in on another device. */
    private static String asMember(String username, String path) throws IOException {
        OkHttpClient http = new OkHttpClient();
        String base = servers.apiUrl() + "/";
        try (Response login = http.newCall(new Request.Builder()
                .url(base + "api/login?username=" + username + "&password=secret123&deviceID=test").build()).execute()) {
            String cookie = login.header("Set-Cookie").split(";")[0];
            try (Response response = http.newCall(new Request.Builder().url(base + path)
                    .header("Cookie", cookie).build()).execute()) {
                return response.body().string();
            }
        }
    }
}
