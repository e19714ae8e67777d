/*
 * Stores and prunes local database records of which profiles the signed-in user has unblocked.
 * Each record is keyed by the user's own profile id and the unblocked profile id. recordUnblock
 * replaces any earlier record for that pair with one stamped with the current time.
 * cleanUnblockRecords removes all of the user's records for VIP users, and otherwise asks the DAO
 * to expire them against a one-day window. Both read the current profile and use the database, so
 * they are marked to run on a worker thread.
 */
package com.jalrenix.manhuntgaychat.additional.ad.helpers;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.TimeHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.repository.database.dao.RBTrackUnblockEntityDao;
import com.jalrenix.manhuntgaychat.repository.database.entity.RBTrackUnblockEntity;

public class TrackListAdHelper {

    /**
     * Throws AuthorizationException when no profile is signed in and IllegalArgumentException when
     * either id is empty. Deleting before inserting means that unblocking the same profile again
     * replaces its record instead of adding a second one.
     */
    @WorkerThread
    public static void recordUnblock(final IProfile profile) throws Exception {
        final String unblockedProfileId = profile.getProfileId();
        final IProfile myProfile = App.getInstance().getCurrentProfile();
        if (myProfile == null) throw new AuthorizationException();
        final String appProfileId = myProfile.getProfileId();
        if (TextUtils.isEmpty(unblockedProfileId) || TextUtils.isEmpty(appProfileId))  {
            throw new IllegalArgumentException();
        }
        final RBTrackUnblockEntityDao dao = DataManager.getInstance().getDatabase().getRBTrackUnblockEntityDao();
        dao.deleteByAppProfileAndProfileId(appProfileId, unblockedProfileId);
        final RBTrackUnblockEntity entity = new RBTrackUnblockEntity();
        entity.setAppProfileId(appProfileId);
        entity.setUnblockedProfileId(unblockedProfileId);
        entity.setUnblockedTimestamp(TimeHelper.currentTimeMillis());
        dao.insert(entity);
    }

    /**
     * Reports nothing to the caller. A missing or empty profile id returns early, and an
     * AuthorizationException or any database error is only logged.
     */
    @WorkerThread
    public static void cleanUnblockRecords() {
        final String profileId;
        try {
            final IProfile profile = App.getInstance().getCurrentProfile();
            if (profile != null) profileId = profile.getProfileId();
            else profileId = null;
        } catch (AuthorizationException e) {
            Logger.logError(e);
            return;
        }
        if (TextUtils.isEmpty(profileId)) {
            return;
        }
        try {
            // VIP users keep no unblock records, so all of theirs are deleted. 86400000 ms below
            // is 24 × 60 × 60 × 1000, one day.
            if (App.getInstance().isVip()) {
                DataManager.getInstance().getDatabase().getRBTrackUnblockEntityDao().deleteByAppProfileId(profileId);
            } else {
                // keep only records from the last day
                DataManager.getInstance().getDatabase().getRBTrackUnblockEntityDao().deleteExpiredByAppProfileId(profileId,
                        TimeHelper.currentTimeMillis(), 86400000L);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }
}
