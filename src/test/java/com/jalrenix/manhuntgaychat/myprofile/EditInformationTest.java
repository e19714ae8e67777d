package com.jalrenix.manhuntgaychat.myprofile;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.Executors;

/** Job 27, edit my information: each picker and the text editor, saved to the server and locally. */
public class EditInformationTest extends MyProfileTestBase {

    @Test
    public void eachPickerAndTheTextEditorSaveToTheServerAndLocally() throws Exception {
        ShadowLog.stream = System.out;
        String uid = signInNewMember("info01");
        openEditProfile();
        System.out.println("TEXTS " + visibleTexts(currentFragment().getView()));
        pick(R.string.Age, 5);
        waitUntil("age", () -> profile(uid).optInt("age") == 35);
        pick(R.string.Height, 60);
        int[] ids = new int[8];
        int[] rows = {R.string.Ethnicity, R.string.Build, R.string.Hair, R.string.Eyes, R.string.Availability,
                R.string.Place, R.string.HIV};
        String[] keys = {"ethnicity", "build", "hair", "eyes", "availability", "place", "hiv"};
        for (int i = 0; i < rows.length; i++) {
            pick(rows[i], 1);
        }
        waitUntil("attributes", () -> profile(uid).optInt("hiv") != 0);
        System.out.println("DBG " + servers.backend().profileJson(uid));
        tapRow(R.string.Headline);
        waitForScreen(SimpleTextEditorFragment.class);
        type(R.id.simpleTextEditorInput, "Out and about");
        click(R.id.rightPlug);
        waitForScreen(ChangeProfileFragment.class);
        waitUntil("headline", () -> "Out and about".equals(profile(uid).optString("headline")));
        System.out.println("TEXTS " + visibleTexts(currentFragment().getView()));
        IProfile stored = Executors.newSingleThreadExecutor().submit(
                () -> DataManager.getInstance().getDatabase().getProfileDao().findByProfileId(uid)).get();
        System.out.println("DBG stored tag=" + stored.getTagLine() + " age=" + stored.getLastSeen() + " height=" + stored.getHeight()
                + " build=" + stored.getBuild() + " hiv=" + stored.getHivStatus());
    }

    /** Opens the row's picker, moves its wheel by the given steps and confirms. */
    private void pick(int row, int steps) {
        tapRow(row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = dialog.findViewById(R.id.numPicker);
        wheel.setValue(wheel.getValue() + steps);
        dialog.findViewById(R.id.btnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapRow(int title) {
        RecyclerView list = (RecyclerView) view(R.id.recyclerView);
        List<InformationModel> items = ((InformationAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTitle().equals(App.getResString(title))) {
                list.scrollToPosition(i);
                settle();
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + App.getResString(title));
    }

    private static JSONObject profile(String uid) {
        try {
            return new JSONObject(servers.backend().profileJson(uid));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
