/*
 * Static helpers that fill a ConversationEntity from another entity, from a profile, or from a
 * server ProfileInfo plus Conversation pair. Each method first reads the signed-in profile from
 * the App singleton and throws AuthorizationException when none is set. It then writes that
 * profile's id and avatar as the owner side and takes the partner side and last-message state from
 * the inputs. The destination is changed in place, and any field a method does not set keeps the
 * value it already held.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.mappers;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ImageHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.response.conversation.Conversation;
import com.jalrenix.manhuntgaychat.mvvm.model.response.conversation.ProfileInfo;
import com.jalrenix.manhuntgaychat.repository.database.entity.ConversationEntity;

public class ConversationMapper {

    /**
     * Copies partner, last-message, unread and unlock state from source, but takes the owner id
     * and avatar from the current profile instead of from source. Because no null check runs
     * before the first setter, both entities must be non-null.
     */
    public static void copyConversation(ConversationEntity source,
                                        ConversationEntity destination) throws AuthorizationException {
        IProfile me = App.getInstance().getCurrentProfile();

        if (me == null)
            throw new AuthorizationException();

        destination.setOwnerProfileId(me.getProfileId());
        destination.setPartnerProfileId(source.getPartnerProfileId());

        destination.setOwnerAvatar(me.getAvatar());
        // The partner avatar is copied from source as stored, so a null avatar stays null.
        destination.setPartnerAvatar(source.getPartnerAvatar());
        destination.setPartnerUsername(source.getPartnerUsername());

        destination.setLastMessageFavorite(source.isLastMessageFavorite());
        destination.setLastMessage(source.getLastMessage());
        destination.setLastMessageTimestamp(source.getLastMessageTimestamp());
        destination.setLastMessageType(source.getLastMessageType());
        destination.setLastMessageMine(source.isLastMessageMine());
        destination.setCountUnreadMessages(source.getCountUnreadMessages());
        destination.setLastMessageRead(source.isLastMessageRead());

        destination.setBuddy(source.isBuddy());
        destination.setUnlocked(source.isUnlocked());
        destination.setUnlockedFor(source.isUnlockedFor());
    }

    /**
     * The login check runs before the null check, so with no signed-in profile even a null source
     * throws. Only identity, buddy and unlocked fields are written; the last-message fields and
     * unlockedFor keep their previous values.
     */
    public static void fillFromProfile(IProfile source,
                                       ConversationEntity destination) throws AuthorizationException {
        IProfile me = App.getInstance().getCurrentProfile();

        if (me == null)
            throw new AuthorizationException();

        if (source == null || destination == null) {
            return;
        }

        destination.setOwnerProfileId(me.getProfileId());
        destination.setPartnerProfileId(source.getProfileId());

        destination.setOwnerAvatar(me.getAvatar());
        destination.setPartnerAvatar(source.getAvatar());
        destination.setPartnerUsername(source.getDisplayName());

        destination.setBuddy(source.isActive());
        destination.setUnlocked(source.isPremium());
    }

    /**
     * Partner identity comes from source and last-message state from conversation; all three
     * arguments must be non-null.
     */
    public static void fillFromProfileInfo(ProfileInfo source,
                                           Conversation conversation,
                                           ConversationEntity destination) throws AuthorizationException {

        IProfile me = App.getInstance().getCurrentProfile();

        if (me == null)
            throw new AuthorizationException();

        destination.setOwnerProfileId(me.getProfileId());
        destination.setPartnerProfileId(source.getUid());

        destination.setOwnerAvatar(me.getAvatar());
        // String.valueOf turns a null picture URL into the text "null" before it reaches
        // ImageHelper.resolveUrl, so resolveUrl never receives null here.
        destination.setPartnerAvatar(ImageHelper.resolveUrl(String.valueOf(source.getPrimaryPicUrl())));
        destination.setPartnerUsername(source.getUsername());

        destination.setLastMessageFavorite(conversation.isFavorite());
        destination.setLastMessage(conversation.getMessage());
        // The conversation's message number, not a clock time, is what lands in the timestamp
        // field.
        destination.setLastMessageTimestamp(conversation.getMessageNo());
        destination.setLastMessageType(conversation.getLastMessageType());
        destination.setLastMessageMine(conversation.isLastMessageMine());
        destination.setCountUnreadMessages(conversation.getUnreadCount());
        destination.setLastMessageRead(conversation.isRead());

        // Buddy info is either a Boolean or any other non-null value meaning "buddy"
        Object info = source.getBuddyInfo();
        // For example, Boolean.FALSE gives false and a null value leaves the default false, while
        // any non-Boolean object, such as a string, gives true.
        boolean isBuddy = false;

        if (info != null) {
            if (info instanceof Boolean) {
                isBuddy = (boolean) info;
            } else {
                isBuddy = true;
            }
        }

        destination.setBuddy(isBuddy);
        destination.setUnlocked(source.isUnlocked());
        destination.setUnlockedFor(source.isUnlockedFor());
    }
}
