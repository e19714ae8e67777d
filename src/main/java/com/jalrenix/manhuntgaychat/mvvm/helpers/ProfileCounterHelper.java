package com.jalrenix.manhuntgaychat.mvvm.helpers;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.repository.database.AppDatabase;
import com.jalrenix.manhuntgaychat.repository.database.entity.EntitlementEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.RBProfilesViewedEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.RBlockProfileViewedCounterEntity;

/**
 * Daily limit on how many distinct profiles a non-VIP user may open. State lives in two tables:
 * one counter row per viewer and one row per profile viewed in the current window.
 */
public class ProfileCounterHelper {

    /**
     * <p>Checks whether the logged user may view the given profile. VIP users and
     * the user's own profile are always allowed; otherwise the number of distinct
     * profiles viewed since the last 24 hours reset must stay below the limit of
     * the stored entitlement.</p>
     *
     * @param profileId id of the profile to view.
     * @throws AuthorizationException if no user is logged in.
     * @throws IllegalArgumentException if either profile id is empty or no
     *                                  entitlement is stored.
     */
    @WorkerThread
    public static boolean canViewProfile(String profileId)
            throws AuthorizationException, IllegalArgumentException {
        boolean canViewProfileInfo = true;
        IProfile currentProfile = App.getInstance().getCurrentProfile();

        if (currentProfile == null)
            throw new AuthorizationException();

        // getProfileId() is used as the profile id here and throughout these helpers; the same
        // getter is compared against profileId below.
        String currentProfileId = currentProfile.getProfileId();

        if (TextUtils.isEmpty(currentProfileId) || TextUtils.isEmpty(profileId))
            throw new IllegalArgumentException();

        /**
         * If is VIP or current profile self - no check required
         */
        if (App.getInstance().isVip() || profileId.equals(currentProfile.getProfileId())) {
            Logger.logDebug("ProfileCounterHelper", ">> user vip || self profile");
            return canViewProfileInfo;
        }

        AppDatabase db = DataManager.getInstance().getDatabase();

        /**
         * Counter entry of the current user may already be present in db
         */
        RBlockProfileViewedCounterEntity currentUserProfileViewed =
                db.getRBProfileViewedCounterEntityDao().findByOwnerProfileId(currentProfileId);

        /**
         * If current user is not registered in db yet, create the entry
         */
        if (currentUserProfileViewed == null) {
            // The fresh row is read back after insert so it carries the id the database assigned;
            // the viewed-profile rows below link to it through that id.
            currentUserProfileViewed = new RBlockProfileViewedCounterEntity();
            currentUserProfileViewed.setOwnerProfileId(currentProfileId);
            db.getRBProfileViewedCounterEntityDao().insert(currentUserProfileViewed);
            currentUserProfileViewed = db.getRBProfileViewedCounterEntityDao().findByOwnerProfileId(currentProfileId);
        }

        long lastTimeTimestamp = currentUserProfileViewed.getCountResetTimestamp();
        long currentTimestamp = TimeHelper.currentTimeMillis();

        /**
         * Reset the counter if it was never reset or 24 hours have passed
         * 86400000 milliseconds in 24 hours
         */
        if (lastTimeTimestamp == 0 || currentTimestamp > lastTimeTimestamp + 86400000) {
            currentUserProfileViewed.setViewedCount(0);
            currentUserProfileViewed.setCountResetTimestamp(currentTimestamp);
            // Clearing the viewed rows together with the count lets profiles seen in the last
            // window count again. The reset is written to the database only through the update
            // below, which runs only when a new profile is recorded.
            db.getRBProfilesViewedEntityDao().deleteByOwnerEntityId(currentUserProfileViewed.getId());
        }

        /**
         * If user has not seen profile yet (by profileId)
         */
        if (db.getRBProfilesViewedEntityDao().countByViewedProfileId(profileId) == 0) {
            RBProfilesViewedEntity profileViewedEntity = new RBProfilesViewedEntity();
            profileViewedEntity.setOwnerProfileEntityId(currentUserProfileViewed.getId());
            profileViewedEntity.setViewedProfileId(profileId);
            db.getRBProfilesViewedEntityDao().insert(profileViewedEntity);

            /**
             * Increment the counter of viewed profiles
             */
            currentUserProfileViewed.setViewedCount(currentUserProfileViewed.getViewedCount() + 1);
            db.getRBProfileViewedCounterEntityDao().update(currentUserProfileViewed);
        }

        EntitlementEntity userEntitlement = db.getEntitlementDao().getEntitlement();
        if (userEntitlement != null) {
            /**
             * true if max allowed count to view profiles not reached yet
             */
            canViewProfileInfo = userEntitlement.getProfileViewsRemaining() > currentUserProfileViewed.getViewedCount();
        } else throw new IllegalArgumentException();

        Logger.logDebug("ProfileCounterHelper", ">> canViewProfileInfo = " + canViewProfileInfo);
        Logger.logDebug("ProfileCounterHelper", ">> getViewCount = " + currentUserProfileViewed.getViewedCount());
        Logger.logDebug("ProfileCounterHelper", ">> lastResetTimestamp = " + currentUserProfileViewed.getCountResetTimestamp());
        Logger.logDebug("ProfileCounterHelper", ">> currentTimestamp = " + currentTimestamp);
        Logger.logDebug("ProfileCounterHelper", ">> lastTimeReset = " +
                (currentTimestamp - currentUserProfileViewed.getCountResetTimestamp()) / 1000 / 60 / 60 + "h ago");
        Logger.logDebug("ProfileCounterHelper", ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>\n");

        return canViewProfileInfo;
    }

}
