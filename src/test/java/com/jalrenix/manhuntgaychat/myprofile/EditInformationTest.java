/*
 * Tests editing my information: each picker row and the headline editor must save to the server
 * and to the local profile. Rows are found by their displayed title and clicked through the
 * recycler view; pickers move their number wheel and confirm, and results are read back from the
 * test backend's profile JSON. The 100-character headline limit is tested on both sides, with
 * surrounding spaces ignored.
 */
package com.jalrenix.manhuntgaychat.myprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.SimpleTextEditorFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.changeprofile.ChangeProfileFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editinformation.adapter.InformationAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editinformation.model.InformationModel;
import com.jalrenix.manhuntgaychat.repository.DataManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Edit my information: each picker and the text editor, saved to the server and locally. */
public class EditInformationTest extends MyProfileTestBase {

    @Test
    public void eachPickerAndTheTextEditorSaveToTheServerAndLocally() throws Exception {
        String uid = signInNewMember("info01");
        openEditProfile();
        // Age and height pickers: 30 + 5 years; no height yet, so the wheel starts at 170 cm.
        pick(R.string.Age, 5);
        // 30 + 5 = 35.
        waitUntil("age", () -> profile(uid).optInt("age") == 35);
        pick(R.string.Height, 10);
        // 170 + 10 = 180.
        waitUntil("height", () -> profile(uid).optInt("height") == 180);
        // The attribute pickers: each sends its own key, here the second entry's id, "2".
        int[] rows = {R.string.Build, R.string.Hair, R.string.Eyes, R.string.Availability, R.string.Place, R.string.HIV};
        String[] keys = {"build", "hair", "eyes", "availability", "place", "hiv"};
        for (int i = 0; i < rows.length; i++) {
            pick(rows[i], 1);
            String key = keys[i];
            waitUntil(key, () -> profile(uid).optInt(key) == 2);
        }
        // Ethnicity's wheel starts at its last entry.
        pick(R.string.Ethnicity, -1);
        // Only a nonzero value is checked, since optInt gives 0 when the key is absent.
        waitUntil("ethnicity", () -> profile(uid).optInt("ethnicity") != 0);

        tapRow(R.string.Headline);
        waitForScreen(SimpleTextEditorFragment.class);
        type(R.id.simpleTextEditorInput, "Out and about");
        click(R.id.rightPlug);
        waitForScreen(ChangeProfileFragment.class);
        waitUntil("headline", () -> "Out and about".equals(profile(uid).optString("headline")));
        // The row's description shows the new headline once the editor returns.
        assertEquals("Out and about", rowValue(R.string.Headline));

        IProfile stored = offMainThread(
                () -> DataManager.getInstance().getDatabase().getProfileDao().findByProfileId(uid));
        assertEquals("Out and about", stored.getTagLine());
        assertEquals(35, stored.getLastSeen());
        assertEquals(180, stored.getHeight());
        // The hiv picker was moved to the entry with id 2 in the loop above.
        assertEquals(2, stored.getHivStatus());
    }

    @Test
    public void aHeadlineOverAHundredCharactersIsRefused() {
        String uid = signInNewMember("info02");
        openEditProfile();
        tapRow(R.string.Headline);
        waitForScreen(SimpleTextEditorFragment.class);
        // 101 characters once trimmed, one over the limit.
        type(R.id.simpleTextEditorInput, "  " + "a".repeat(101) + "  ");
        click(R.id.rightPlug);
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(alert.getWindow().getDecorView()).contains(App.getResString(R.string.toLongText)));
        // The refusal keeps the editor open.
        assertTrue(currentFragment() instanceof SimpleTextEditorFragment);
        // Spaces around the text do not count.
        alert.dismiss();
        // Exactly 100 characters once trimmed is accepted, so the limit is inclusive.
        type(R.id.simpleTextEditorInput, "  " + "a".repeat(100) + "  ");
        click(R.id.rightPlug);
        waitUntil("headline", () -> profile(uid).optString("headline").contains("a".repeat(100)));
    }

    /** Opens the row's picker, moves its wheel by the given steps and confirms. */
    private void pick(int row, int steps) {
        tapRow(row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = dialog.findViewById(R.id.numPicker);
        // Steps can be negative; the caller picks them so the value stays within the wheel's
        // range.
        wheel.setValue(wheel.getValue() + steps);
        dialog.findViewById(R.id.btnOk).performClick();
        // Runs queued main-thread work so the confirmed choice is handled before the caller's
        // wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapRow(int title) {
        RecyclerView list = (RecyclerView) view(R.id.recyclerView);
        int position = rowOf(title);
        list.scrollToPosition(position);
        settle();
        // Scrolling and settling first lay out the row, because findViewHolderForAdapterPosition
        // returns null for rows not laid out.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String rowValue(int title) {
        return rows().get(rowOf(title)).getDescription();
    }

    private int rowOf(int title) {
        List<InformationModel> rows = rows();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getTitle().equals(App.getResString(title))) {
                return i;
            }
        }
        // A missing row fails with its title instead of a later null pointer.
        throw new AssertionError("no row " + App.getResString(title));
    }

    private List<InformationModel> rows() {
        return ((InformationAdapter) ((RecyclerView) view(R.id.recyclerView)).getAdapter()).getItems();
    }

    private static JSONObject profile(String uid) {
        try {
            // The server's stored profile; its optInt and optString give 0 or an empty string for
            // absent keys, which the waits keep polling past.
            return new JSONObject(servers.backend().profileJson(uid));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
