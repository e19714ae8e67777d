/*
 * Checks how the grid switches place. Nearby mode lists men around the device under the title
 * "Nearby". A place searched and confirmed on the choose-location screen reorders the grid around
 * that place and titles it "Global". The location button then brings back the nearby order.
 */
package com.jalrenix.manhuntgaychat.men;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentChooseLocationBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.ChooseLocationFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenGridFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.ChooseLocationViewModel;

import org.junit.Test;

import java.util.List;

public class MenLocationTest extends MenTestBase {

    private String title() {
        return ((TextView) view(R.id.title)).getText().toString();
    }

    @Test
    public void aChosenPlaceShowsThatPlacesMenUntilNearbyIsChosenAgain() {
        member("bostonian", 42.3601, -71.0589);
        member("chicagoan", 41.8781, -87.6298);
        placeDevice(42.3601, -71.0589);
        signInNewMember("traveller");
        waitUntil("nearby men", () -> gridNames().size() > 2);
        assertEquals("Nearby", title());
        // Both men are listed in either mode, and only their order changes. The man nearest the
        // current point comes right after the signed-in member.
        assertEquals(List.of("traveller", "bostonian", "chicagoan"), gridNames());

        click(R.id.btnGeoSearch);
        waitForScreen(ChooseLocationFragment.class);
        FragmentChooseLocationBinding binding = DataBindingUtil.getBinding(currentFragment().getView());
        binding.searchInput.setText("Chicago");
        // Enter in the search field starts the place lookup. The view model, fetched with the
        // activity as owner, is then polled until its result is within 0.01 degrees of Chicago's
        // latitude.
        binding.searchInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ChooseLocationViewModel chooser = new ViewModelProvider(controller.get()).get(ChooseLocationViewModel.class);
        waitUntil("the place found", () -> Math.abs(chooser.getResult().getLatitude() - 41.8781) < 0.01);
        click(R.id.rightPlug);

        waitForScreen(MenGridFragment.class);
        waitUntil("that place's men", () -> gridNames().size() > 2 && gridNames().get(1).equals("chicagoan"));
        assertEquals("Global", title());

        click(R.id.btnLocationSearch);
        waitUntil("nearby men again", () -> gridNames().size() > 2 && gridNames().get(1).equals("bostonian"));
        assertEquals("Nearby", title());
    }
}
