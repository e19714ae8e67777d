/*
 * Copies a ping response into a PingDataEntity, turning each nested counter object into a plain
 * count.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.mappers;

import com.jalrenix.manhuntgaychat.mvvm.model.response.pingdata.PingDataResponse;
import com.jalrenix.manhuntgaychat.repository.database.entity.PingDataEntity;

public class PingDataMapper {

    public static void copyPingData(PingDataEntity destination, PingDataResponse source) {
        if (destination == null || source == null)
            return;

        destination.setTimestamp(source.getUnixTimestamp());
        destination.setConversationsLeft(source.getConversationsLeft());

        // Each nested counter object may be absent. A null one is stored as a count of 0 instead
        // of throwing, and the same rule holds for notifications and unread messages below.
        destination.setBuddies((source.getBuddies() == null ? 0 : source.getBuddies().getCount()));

        destination.setNotificationsCount((source.getNotificationsCount() == null ? 0 :
                source.getNotificationsCount().getCount()));

        destination.setUnreadMessageCount((source.getUnreadMessageCount() == null ? 0 :
                source.getUnreadMessageCount().getCount()));
    }
}
