package com.jalrenix.manhuntgaychat.background;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.ad.applovin.AppLovinProvider;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenGridFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.profile.MyProfileFragment;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.repository.database.dao.ProfileDao;
import com.jalrenix.manhuntgaychat.repository.database.entity.ProfileEntity;

import org.junit.Test;

/** Ads through AdsManager: a banner for a free account, none for VIP. */
public class AdsTest extends AppTestBase {

    @Test
    public void aFreeAccountGetsTheBannerAndVipLosesIt() throws Exception {
        signInNewMember("ads01");
        // The banner shows on a screen's next resume once the ad SDK is ready: the app goes to the background and back
        waitUntil("the ad SDK", AppLovinProvider.Provider::isInitialized);
        controller.pause().stop().restart().resume();
        // The same ViewGroup is read again after the switch to VIP.
        ViewGroup banner = controller.get().findViewById(R.id.mopubBanner);
        // The banner counts only once it is visible and holds an AppLovin MaxAdView.
        waitUntil("the banner", () -> banner.getVisibility() == View.VISIBLE && banner.getChildAt(0) instanceof MaxAdView);

        // VIP comes from the stored profile, which opening the own profile reloads
        offMainThread(() -> {
            ProfileDao profiles = DataManager.getInstance().getDatabase().getProfileDao();
            ProfileEntity profile = profiles.getProfile();
            // The smoker flag is the stored change this test expects isVip to follow once the
            // profile reloads.
            profile.setSmoker(true);
            profiles.update(profile);
            return null;
        });
        openFromDrawer(R.string.MyProfile);
        waitForScreen(MyProfileFragment.class);
        // isVip may throw while the profile reloads; that counts as not yet VIP, so the wait keeps
        // polling.
        waitUntil("VIP", () -> {
            try {
                return App.getInstance().isVip();
            } catch (Exception e) {
                return false;
            }
        });
        // Going back resumes the grid, where the ad state is checked again.
        controller.get().onBackPressed();
        waitForScreen(MenGridFragment.class);
        assertTrue(controller.get().getAdsManager().isAdsDisabled());
        // Either the ad view is gone or it is no longer visible.
        assertTrue(banner.getChildCount() == 0 || banner.getChildAt(0).getVisibility() != View.VISIBLE);
    }
}
