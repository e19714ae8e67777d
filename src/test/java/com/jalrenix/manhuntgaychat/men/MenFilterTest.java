/*
 * Drives the men grid's filter screen and checks which names the grid keeps after Done. Members
 * are seeded so that each one differs from the rest in one attribute. Filters are then set through
 * the row pickers and checkbox rows. A second test checks three things: the filters apply to the
 * next load, they show again when the screen reopens, and they belong to the profile that set
 * them. The helpers find a row by adapter position, open its picker dialog, tap options by their
 * text and confirm with OK.
 */
package com.jalrenix.manhuntgaychat.men;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.helpers.FilterManager;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.IFilterItem;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenFilterFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenGridFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.MenGridViewModel;

import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

public class MenFilterTest extends MenTestBase {

    /** The filter screen's row at the given position (age, build, ethnicity, position, online, ...). */
    private View filterRow(int position) {
        // Waits until the adapter has the row, then scrolls to it and idles the looper so a view
        // holder is bound. Without the scroll, a row off screen would have no holder and the
        // lookup would fail.
        RecyclerView rows = (RecyclerView) view(R.id.filterList);
        waitUntil("filter rows", () -> rows.getAdapter().getItemCount() > position);
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the picker of the given filter row, taps the given options and confirms. */
    private void choose(int row, String... options) {
        ((ViewGroup) filterRow(row)).getChildAt(0).performClick();
        // The dialog is taken right after the tap, so it is the one this row opened.
        Dialog picker = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        for (String option : options) {
            // A label is either the checkable button itself or a text whose parent takes the
            // click, and the tap goes to whichever of the two it is.
            View label = findText(picker.getWindow().getDecorView(), option);
            (label instanceof CompoundButton ? label : (View) label.getParent()).performClick();
        }
        picker.findViewById(R.id.btnOk).performClick();
    }

    /**
     * Depth-first search from the given view for the first TextView whose text equals the string
     * exactly. It returns null when no view matches.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps Done, lets the grid below reload with the saved filters (it does so at once), and goes back to it. */
    private void applyAndGoBack(int cells) {
        click(R.id.secondTextButton);
        // The view model is fetched with the activity as owner, so this is the instance the grid
        // uses. The cell count includes the signed-in member's own cell.
        MenGridViewModel grid = new ViewModelProvider(controller.get()).get(MenGridViewModel.class);
        waitUntil("the grid reloaded", () -> grid.getLiveData().getValue().size() == cells);
        controller.get().onBackPressed();
        waitForScreen(MenGridFragment.class);
    }

    /**
     * Adds a member placed latOffset degrees north of the test point, with build, ethnicity and
     * position set to the given codes, and optionally one photo.
     */
    private String attributedMember(String name, double latOffset, String build, String ethnicity, String position,
                                    boolean photo) {
        String uid = member(name, 45.5152 + latOffset, -122.6784);
        servers.backend().setProfileField(uid, "build", build);
        servers.backend().setProfileField(uid, "ethnicity", ethnicity);
        servers.backend().setProfileField(uid, "position", position);
        if (photo) {
            servers.backend().addPhoto(uid, new byte[]{1, 2, 3}, "image/jpeg", "P", true);
        }
        return uid;
    }

    @Test
    public void buildEthnicityPositionDistancePhotoAndSortShapeTheList() {
        // Every member except pdxnear and pdxrecent fails one chosen filter. pdxbuild has build 4,
        // pdxethnic has ethnicity 1 and pdxposition has position 5. pdxnopic has no photo. pdxfar
        // is 0.3 degrees north, about 20 miles, beyond the 10-mile choice.
        attributedMember("pdxnear", 0.02, "2", "3", "1", true);
        servers.backend().setOnline(attributedMember("pdxrecent", 0.05, "2", "3", "1", true), true);
        attributedMember("pdxbuild", 0.01, "4", "3", "1", true);
        attributedMember("pdxethnic", 0.01, "2", "1", "1", true);
        attributedMember("pdxposition", 0.01, "2", "3", "5", true);
        attributedMember("pdxnopic", 0.01, "2", "3", "1", false);
        attributedMember("pdxfar", 0.3, "2", "3", "1", true);
        placeDevice(45.5152, -122.6784);
        signInNewMember("picky");
        waitUntil("the men", () -> gridNames().contains("pdxfar"));

        click(R.id.btnRightMenu);
        waitForScreen(MenFilterFragment.class);
        choose(1, "Slim", "Average");
        choose(2, "Latino");
        choose(3, "Top");
        ((ViewGroup) filterRow(6)).getChildAt(0).performClick();
        choose(7, "10 miles");
        choose(9, "Last online");
        applyAndGoBack(3);
        // Only two men pass every filter. Sorting by last online puts pdxrecent, the one set
        // online, before pdxnear, even though pdxnear is closer.
        assertEquals(List.of("picky", "pdxrecent", "pdxnear"), gridNames());
    }

    @Test
    public void filtersApplyToTheNextLoadAndStayForTheProfile() throws Exception {
        // elder and elderaway are 45, and junior keeps the default 30. Only elder and junior are
        // online. An age range of 40 to 50 together with the online row leaves only elder:
        // elderaway is offline and junior is too young.
        String elder = member("elder", 39.7392, -104.9903);
        String elderAway = member("elderaway", 39.7492, -104.9903);
        String junior = member("junior", 39.7592, -104.9903);
        servers.backend().setProfileField(elder, "age", "45");
        servers.backend().setProfileField(elderAway, "age", "45");
        servers.backend().setOnline(elder, true);
        servers.backend().setOnline(junior, true);
        placeDevice(39.7392, -104.9903);
        signInNewMember("filterer");
        waitUntil("the men", () -> gridNames().contains("junior"));

        click(R.id.btnRightMenu);
        waitForScreen(MenFilterFragment.class);
        ((ViewGroup) filterRow(0)).getChildAt(0).performClick();
        // Each picker's value counts from age 18, so setting 40 − 18 and 50 − 18 selects ages 40
        // and 50.
        Dialog ages = ShadowDialog.getLatestDialog();
        ((NumberPicker) ages.findViewById(R.id.numPickerFirst)).setValue(40 - 18);
        ((NumberPicker) ages.findViewById(R.id.numPickerSecond)).setValue(50 - 18);
        ages.findViewById(R.id.btnOk).performClick();
        ((ViewGroup) filterRow(4)).getChildAt(0).performClick();
        applyAndGoBack(2);
        assertEquals(List.of("filterer", "elder"), gridNames());

        click(R.id.btnRightMenu);
        waitForScreen(MenFilterFragment.class);
        // After reopening, the screen shows the saved range as "40 - 50" and the online checkbox
        // still ticked.
        assertTrue(visibleTexts(filterRow(0)).contains("40 - 50"));
        assertTrue(((CheckBox) filterRow(4).findViewById(R.id.menFilterCheckBox)).isChecked());

        // Makes the current profile a copy whose partner is junior's uid, then reads the filters
        // from a new FilterManager on an io thread. The online row, at index 4, reads false, so
        // the filters saved above do not carry over to this profile.
        IProfile other = App.getInstance().getCurrentProfile().copy();
        other.setPartner(junior);
        App.getInstance().setCurrentProfile(other);
        List<IFilterItem> othersFilters = new FilterManager().observeFilters().subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals("another profile's online filter", false, othersFilters.get(4).getValue());
    }
}
