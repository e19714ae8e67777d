package com.jalrenix.manhuntgaychat.men;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenFilterFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenGridFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.MenGridViewModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

public class MenFilterTest extends MenTestBase {

    /** The filter screen's row at the given position (age, build, ethnicity, position, online, ...). */
    private View filterRow(int position) {
        RecyclerView rows = (RecyclerView) view(R.id.filterList);
        waitUntil("filter rows", () -> rows.getAdapter().getItemCount() > position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void filtersApplyToTheNextLoadAndStayForTheProfile() {
        String elder = member("elder", 39.7392, -104.9903);
        member("elderaway", 39.7492, -104.9903);
        String junior = member("junior", 39.7592, -104.9903);
        servers.backend().setProfileField(elder, "age", "45");
        servers.backend().setProfileField(servers.backend().uidOf("elderaway"), "age", "45");
        servers.backend().setOnline(elder, true);
        servers.backend().setOnline(junior, true);
        placeDevice(39.7392, -104.9903);
        signInNewMember("filterer");
        waitUntil("all men", () -> gridNames().size() == 4);

        click(R.id.btnRightMenu);
        waitForScreen(MenFilterFragment.class);
        ((ViewGroup) filterRow(0)).getChildAt(0).performClick();
        Dialog ages = ShadowDialog.getLatestDialog();
        ((NumberPicker) ages.findViewById(R.id.numPickerFirst)).setValue(40 - 18);
        ((NumberPicker) ages.findViewById(R.id.numPickerSecond)).setValue(50 - 18);
        ages.findViewById(R.id.btnOk).performClick();
        ((ViewGroup) filterRow(4)).getChildAt(0).performClick();
        click(R.id.secondTextButton);
        MenGridViewModel grid = new ViewModelProvider(controller.get()).get(MenGridViewModel.class);
        waitUntil("the grid reloaded", () -> grid.getLiveData().getValue().size() == 2);
        controller.get().onBackPressed();

        waitForScreen(MenGridFragment.class);
        assertEquals(List.of("filterer", "elder"), gridNames());

        click(R.id.btnRightMenu);
        waitForScreen(MenFilterFragment.class);
        assertTrue(visibleTexts(filterRow(0)).contains("40 - 50"));
        assertTrue(((CheckBox) filterRow(4).findViewById(R.id.menFilterCheckBox)).isChecked());
    }
}
