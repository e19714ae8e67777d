/*
 * Copies login entitlements into an EntitlementEntity, converting the block and buddy limits from
 * strings to longs and the call permission from a string to a boolean; a null argument makes the
 * call a no-op.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.mappers;

import android.text.TextUtils;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.mvvm.model.response.login.Entitlements;
import com.jalrenix.manhuntgaychat.repository.database.entity.EntitlementEntity;

public class EntitlementMapper {

    public static void copyEntitlements(Entitlements source, EntitlementEntity destination) {
        if (source == null || destination == null)
            return;

        destination.setFullView(source.getFullView());
        destination.setBlocked(source.getBlock());

        String blockLimit = source.getBlockLimit();
        // The limit defaults to 0 when the string is null, empty or not a number, and the parse
        // error is only logged. So "25" stores 25, while "abc" stores 0.
        long blockLimitDestination = 0;

        if (!TextUtils.isEmpty(blockLimit)) {
            try {
                blockLimitDestination = Long.parseLong(blockLimit);
            } catch (NumberFormatException e) {
                Logger.logError(e);
            }
        }

        destination.setBlockLimit(blockLimitDestination);
        destination.setBlockCount(source.getBlockCount());
        destination.setUnlocked(source.getUnlock());
        destination.setProfileViewsRemaining(source.getProfileViewsRemaining());

        String buddyLimit = source.getBuddyLimit();
        // Same fallback as the block limit: a missing or unparseable buddy limit is stored as 0
        // and the copy carries on.
        long buddyLimitDestination = 0;

        if (!TextUtils.isEmpty(buddyLimit)) {
            try {
                buddyLimitDestination = Long.parseLong(buddyLimit);
            } catch (NumberFormatException e) {
                Logger.logError(e);
            }
        }

        destination.setBuddyLimit(buddyLimitDestination);
        destination.setBuddyCount(source.getBuddyCount());
        destination.setPaidMember(source.getPaidMember());
        destination.setCanSetNoPrimary(source.getCanSetNoPrimary());

        destination.setPicLimit(source.getPicLimit());
        destination.setLocations2Ui(source.getLocations2ui());

        destination.setConversationLimitCount(source.getConversationLimitCount());
        // True when the string contains the character 1 anywhere, so "1" and "10" give true while
        // null, "" and "0" give false.
        destination.setCanInitiateCall(!TextUtils.isEmpty(source.getCanInitiateCall()) &&
                source.getCanInitiateCall().contains("1"));
    }
}
