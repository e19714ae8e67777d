/*
 * Checks two limits that a signed-in free member meets on other men's profiles. The first test
 * drives ProfileCounterHelper.canViewProfile against a lowered daily cap, moves the stored reset
 * timestamp back a day to start a new count, and then flags the current profile so that the cap
 * stops refusing. The second test sends seven gallery requests through the screen's ads manager,
 * records which callback each one reaches, and then checks that the upsell dialog appears.
 */
package com.jalrenix.manhuntgaychat.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.AppTestBase;
import com.jalrenix.manhuntgaychat.additional.ad.applovin.AppLovinProvider;
import com.jalrenix.manhuntgaychat.additional.ad.helpers.OnAdCallbackIMPL;
import com.jalrenix.manhuntgaychat.additional.viprequired.VipRequiredHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ProfileCounterHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.types.GalleryModel;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.repository.database.AppDatabase;
import com.jalrenix.manhuntgaychat.repository.database.entity.EntitlementEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.RBlockProfileViewedCounterEntity;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The free account's rules behind another man's profile: the daily profile-view cap and the gallery's ad strategy. */
public class ProfileRulesTest extends AppTestBase {

    @Test
    public void theDailyViewCapCountsDistinctProfilesForADayExceptOwnAndVip() throws Exception {
        // The member's own id passes both before the cap is reached and after it, so viewing it
        // never blocks the check.
        String me = signInNewMember("prcap01");
        // With a cap of 3, the trace is as follows: 900001 viewed twice and 900002 both pass, and
        // 900003 is refused. After that, 900001 is refused too, even though it was seen before.
        setViewCap(3);
        assertTrue(canView(me));
        assertTrue(canView("900001"));
        assertTrue(canView("900001"));
        assertTrue(canView("900002"));
        assertFalse(canView("900003"));
        assertFalse(canView("900001"));
        assertTrue(canView(me));

        // Ages the day's counter so the next check treats the day as over. 24 * 3600 * 1000L is
        // 86,400,000 ms, and the extra 1 ms puts the timestamp just past a full day. The L suffix
        // keeps the arithmetic in long, like the timestamp.
        offMainThread(() -> {
            AppDatabase db = DataManager.getInstance().getDatabase();
            RBlockProfileViewedCounterEntity counter = db.getRBProfileViewedCounterEntityDao().findByOwnerProfileId(me);
            counter.setCountResetTimestamp(counter.getCountResetTimestamp() - 24 * 3600 * 1000L - 1);
            db.getRBProfileViewedCounterEntityDao().update(counter);
            return null;
        });
        // After the reset the same pattern repeats: two new distinct men pass and the third,
        // 900005, is refused.
        assertTrue(canView("900003"));
        assertTrue(canView("900004"));
        assertFalse(canView("900005"));

        // Changes only the in-memory current profile, and 900005, refused a line earlier, now
        // passes.
        App.getInstance().getCurrentProfile().setSmoker(true);
        assertTrue(canView("900005"));
    }

    @Test
    public void aFreeAccountsGalleriesGoThroughAnAdForFiveMenThenTheUpsell() {
        signInNewMember("prads01");
        // The ad SDK reports its start-up late in a new process; the screen takes the ads on at its next resume.
        waitUntil("the ad SDK", AppLovinProvider.Provider::isInitialized);
        controller.pause().resume();
        List<String> outcomes = new ArrayList<>();
        // Five distinct men, a repeat of 900001, then a sixth man; each call adds to outcomes the
        // label of the callback it reached, in call order.
        for (String man : new String[]{"900001", "900002", "900003", "900004", "900005", "900001", "900006"}) {
            controller.get().getAdsManager().showAdForProfile(man, new OnAdCallbackIMPL() {
                @Override
                public void onAdUnavailable() {
                    outcomes.add("ad");
                }

                @Override
                public void onAdSkipped() {
                    outcomes.add("none");
                }

                @Override
                public void onUpgradeRequired(VipRequiredHelper.TYPE_RESTRICTION restriction) {
                    outcomes.add(restriction.name());
                }
            });
        }
        // Each man's first request gives "ad", the repeat gives "none", and the sixth distinct man
        // gets the FULL_IMAGE_VIEW restriction instead of another ad.
        assertEquals(Arrays.asList("ad", "ad", "ad", "ad", "ad", "none", "FULL_IMAGE_VIEW"), outcomes);
        // Opening a seventh man's gallery from the screen must now show the full-size-photos
        // upsell dialog.
        controller.get().showGallery(new GalleryModel(Collections.emptyList(), "him", 0, "900007"), true);
        waitForDialog("Full size photos");
    }

    @After
    public void closeTheApp() {
        AnotherManTest.closeApp(controller);
    }

    /**
     * Runs the check through offMainThread, like the direct DAO work in this class, and returns
     * the boolean it yields.
     */
    private static boolean canView(String profileId) throws Exception {
        return offMainThread(() -> ProfileCounterHelper.canViewProfile(profileId));
    }

    /** Lowers the daily cap that the login stored from the account's entitlements. */
    static void setViewCap(long views) throws Exception {
        // Reads the single entitlement row, overwrites its remaining views and writes it back; the
        // lambda returns null only because it must yield a value.
        offMainThread(() -> {
            AppDatabase db = DataManager.getInstance().getDatabase();
            EntitlementEntity entitlement = db.getEntitlementDao().getEntitlement();
            entitlement.setProfileViewsRemaining(views);
            db.getEntitlementDao().update(entitlement);
            return null;
        });
    }
}
