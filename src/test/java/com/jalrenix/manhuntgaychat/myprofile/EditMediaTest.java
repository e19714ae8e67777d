/*
 * Drives the media tab of my profile editor against the test backend and checks every change in
 * two places. The server side is read through visibilityOnServer. The app side is read from the
 * PhotosAdapter items, which the items, item and tile helpers read afresh each time. Both are
 * awaited because the server call and the adapter update finish at different times.
 */
package com.jalrenix.manhuntgaychat.myprofile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.model.profile.Access;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.adapter.PhotosAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.ItemPhotoModel;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenGridFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Edit my media: lock, inactivate, unlock, delete and reorder my photos. */
public class EditMediaTest extends MyProfileTestBase {

    @Test
    public void iLockInactivateUnlockDeleteAndReorderMyPhotos() {
        String uid = servers.backend().addMember("media01", "secret123", "media01@mail.example", 30);
        String photo = servers.backend().addPhoto(uid, new byte[]{1}, "image/jpeg", "P", true);
        // Seeded with approved false, so this is the one photo the tab counts as pending.
        String pending = servers.backend().addPhoto(uid, new byte[]{2}, "image/jpeg", "P", false);
        String locked = servers.backend().addPhoto(uid, new byte[]{3}, "image/jpeg", "X", true);
        signIn("media01", "secret123");
        waitForScreen(MenGridFragment.class);
        openEditProfile();
        ((TabLayout) view(R.id.tabLayout)).getTabAt(1).view.performClick();
        // The second tab, opened just above, holds the photo grid; settling lets it load before
        // the items are counted.
        settle();
        // Three photos and the add tile; one photo waits for approval.
        assertEquals(4, items().size());
        List<String> texts = visibleTexts(currentFragment().getView());
        // The number shown just before the pending label must be 1, the one unapproved photo. If
        // the label is missing, indexOf gives -1 and get(-2) throws.
        assertEquals(texts.toString(), "1", texts.get(texts.indexOf(App.getResString(R.string.layout_photos_pending)) - 1));

        // Lock, inactivate and unlock run in this order on the same photo. Each step waits for
        // both checks before the next dialog opens, so each dialog sees the state the last one
        // left: private, then inactive, then public.
        changeAccess(photo, R.id.btnLock);
        waitUntil("locked", () -> "private".equals(visibilityOnServer(uid, photo)));
        waitUntil("locked in the app", () -> item(photo).getAccessStatus() == Access.HIDE);
        changeAccess(photo, R.id.tvInactivate);
        waitUntil("inactive", () -> "inactive".equals(visibilityOnServer(uid, photo)));
        waitUntil("inactive in the app", () -> item(photo).getAccessStatus() == Access.INACTIVE);
        changeAccess(photo, R.id.btnUnlockPhoto);
        waitUntil("unlocked", () -> "public".equals(visibilityOnServer(uid, photo)));
        waitUntil("unlocked in the app", () -> item(photo).getAccessStatus() == Access.AVAILABLE);

        // A long press shows the delete marks.
        tile(locked).performLongClick();
        settle();
        // The delete mark is tapped only after the long press has shown it; idling then lets the
        // confirmation dialog appear before its button is looked up.
        tile(locked).findViewById(R.id.ivDelete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog(), R.id.btnDelete);
        // visibilityOnServer gives null once the server lists no photo with this id.
        waitUntil("deleted", () -> visibilityOnServer(uid, locked) == null);
        // Four items before the delete, three after: two photos and the add tile.
        waitUntil("deleted in the app", () -> items().size() == 3);

        // Dragging the first tile onto the second, as the grid's drag helper reports it, reorders
        // my photos.
        assertEquals(Arrays.asList(photo, pending), Arrays.asList(items().get(0).getImageId(), items().get(1).getImageId()));
        ((PhotosAdapter) ((RecyclerView) view(R.id.photoRecycler)).getAdapter()).onItemMove(0, 1);
        // Before the move, photo and pending sit at positions 0 and 1. After onItemMove(0, 1), the
        // profile's image list, read by thumbnail URL, must hold them swapped.
        List<String> order = new ArrayList<>();
        for (IImageDetails image : currentProfile().getImages()) {
            order.add(image.getThumbnailUrl());
        }
        assertEquals(Arrays.asList(pending, photo), order);
    }

    /** Taps the photo and, in the lock or unlock dialog that opens, the given button. */
    private void changeAccess(String imageId, int button) {
        // Idling lets the access dialog show, so getLatestDialog returns it and not an older one.
        tile(imageId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog(), button);
    }

    private List<ItemPhotoModel> items() {
        return ((PhotosAdapter) ((RecyclerView) view(R.id.photoRecycler)).getAdapter()).getItems();
    }

    /**
     * Throws an AssertionError listing the items when no tile has the id, rather than returning
     * null.
     */
    private ItemPhotoModel item(String imageId) {
        for (ItemPhotoModel item : items()) {
            if (item.getImageId().equals(imageId)) {
                return item;
            }
        }
        throw new AssertionError("no tile " + imageId + " in " + items());
    }

    private View tile(String imageId) {
        RecyclerView grid = (RecyclerView) view(R.id.photoRecycler);
        // The tile must be laid out, since findViewHolderForAdapterPosition gives null for a
        // position the grid has not bound.
        return grid.findViewHolderForAdapterPosition(items().indexOf(item(imageId))).itemView;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The photo's visibility on the server, or null when the server has no such photo of mine. */
    private static String visibilityOnServer(String uid, String imageId) {
        try {
            JSONArray images = new JSONObject(servers.backend().profileJson(uid)).getJSONArray("imageDetails");
            for (int i = 0; i < images.length(); i++) {
                if (images.getJSONObject(i).getString("imageId").equals(imageId)) {
                    return images.getJSONObject(i).getString("visibility");
                }
            }
            return null;
        } catch (Exception e) {
            // Checked JSON errors become an AssertionError, so the method declares nothing and can
            // sit inside waitUntil conditions.
            throw new AssertionError(e);
        }
    }
}
