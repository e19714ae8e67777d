package com.jalrenix.manhuntgaychat.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.adapter.PhotosAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.ItemPhotoModel;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenGridFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Job 28, edit my media: lock, inactivate, unlock, delete and reorder my photos. */
public class EditMediaTest extends MyProfileTestBase {

    @Test
    public void myPhotosAreLockedInactivatedUnlockedAndDeleted() throws Exception {
        ShadowLog.stream = System.out;
        String uid = servers.backend().addMember("media01", "secret123", "media01@mail.example", 30);
        String first = servers.backend().addPhoto(uid, new byte[]{1}, "image/jpeg", "P", true);
        String pending = servers.backend().addPhoto(uid, new byte[]{2}, "image/jpeg", "P", false);
        String locked = servers.backend().addPhoto(uid, new byte[]{3}, "image/jpeg", "X", true);
        signIn("media01", "secret123");
        waitForScreen(MenGridFragment.class);
        openEditProfile();
        TabLayout tabs = controller.get().findViewById(R.id.tabLayout);
        tabs.getTabAt(1).view.performClick();
        settle();
        System.out.println("TEXTS " + visibleTexts(currentFragment().getView()));

        tapPhoto(first);
        click(ShadowDialog.getLatestDialog(), R.id.btnLock);
        waitUntil("locked", () -> "private".equals(visibility(uid, first)));
        settle();
        tapPhoto(first);
        click(ShadowDialog.getLatestDialog(), R.id.tvInactivate);
        waitUntil("inactive", () -> "inactive".equals(visibility(uid, first)));
        settle();
        tapPhoto(first);
        click(ShadowDialog.getLatestDialog(), R.id.btnUnlockPhoto);
        waitUntil("unlocked", () -> "public".equals(visibility(uid, first)));
        settle();

        tile(locked).performLongClick();
        settle();
        tile(locked).findViewById(R.id.ivDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog(), R.id.btnDelete);
        waitUntil("deleted", () -> visibility(uid, locked) == null);
        settle();
        System.out.println("TEXTS " + visibleTexts(currentFragment().getView()));
        System.out.println("DBG " + items());
    }

    private List<ItemPhotoModel> items() {
        return ((PhotosAdapter) ((RecyclerView) view(R.id.photoRecycler)).getAdapter()).getItems();
    }

    private View tile(String imageId) {
        RecyclerView grid = (RecyclerView) view(R.id.photoRecycler);
        List<ItemPhotoModel> items = items();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getImageId().equals(imageId)) {
                return grid.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no tile " + imageId + " in " + items);
    }

    private void tapPhoto(String imageId) {
        tile(imageId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The photo's visibility on the server, or null when the server has no such photo of mine. */
    private static String visibility(String uid, String imageId) {
        try {
            JSONArray images = new JSONObject(servers.backend().profileJson(uid)).getJSONArray("imageDetails");
            for (int i = 0; i < images.length(); i++) {
                if (images.getJSONObject(i).getString("imageId").equals(imageId)) {
                    return images.getJSONObject(i).getString("visibility");
                }
            }
            return null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
