/*
 * Part of the stand-in for the app's REST back end (see Backend): the messages between two members,
 * with what each side has read, cleared and marked as favourite. A message's number is its timestamp
 * in milliseconds, unique and increasing within the conversation, as the app reads the numbers in the
 * history paging and unsend paths. A stand-in, not a real server.
 */
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Conversation {
    static final int TYPE_TEXT = 1;
    static final int TYPE_WINK = 3;
    static final int TYPE_IMAGE = 4;
    static final int TYPE_HISTORY_HIDDEN = 11;
    static final int TYPE_URL_PREVIEW = 13;
    static final int TYPE_UNLOCK_REQUEST = 14;

    final String firstUid;
    final String secondUid;
    final List<Message> messages = new ArrayList<>();
    final Map<String, Long> readUpTo = new HashMap<>();
    final Map<String, Long> clearedUpTo = new HashMap<>();
    final Set<String> favoriteOf = new HashSet<>();
    private long lastNo;

    static final class Message {
        final long no;
        final String senderUid;
        final int type;
        final String text;
        final long timestamp;
        final String platformId;
        boolean removed;

        Message(long no, String senderUid, int type, String text, long timestamp, String platformId) {
            this.no = no;
            this.senderUid = senderUid;
            this.type = type;
            this.text = text;
            this.timestamp = timestamp;
            this.platformId = platformId;
        }
    }

    Conversation(String firstUid, String secondUid) {
        this.firstUid = firstUid;
        this.secondUid = secondUid;
    }

    static String key(String uid, String otherUid) {
        return uid.compareTo(otherUid) < 0 ? uid + ":" + otherUid : otherUid + ":" + uid;
    }

    String partnerOf(String uid) {
        return uid.equals(firstUid) ? secondUid : firstUid;
    }

    Message add(String senderUid, int type, String text, String platformId) {
        lastNo = Math.max(lastNo + 1, System.currentTimeMillis());
        Message message = new Message(lastNo, senderUid, type, text, lastNo, platformId);
        messages.add(message);
        // Whoever writes has read everything before.
        readUpTo.put(senderUid, message.no);
        return message;
    }

    /** The messages a member still sees: not unsent and not cleared by his bulk delete. */
    List<Message> visibleTo(String uid) {
        long cleared = clearedUpTo.getOrDefault(uid, 0L);
        List<Message> visible = new ArrayList<>();
        for (Message message : messages) {
            if (!message.removed && message.no > cleared) {
                visible.add(message);
            }
        }
        return visible;
    }

    Message lastVisibleTo(String uid) {
        List<Message> visible = visibleTo(uid);
        return visible.isEmpty() ? null : visible.get(visible.size() - 1);
    }

    boolean isUnreadBy(Message message, String uid) {
        return !message.senderUid.equals(uid) && message.no > readUpTo.getOrDefault(uid, 0L);
    }

    long unreadCount(String uid) {
        long count = 0;
        for (Message message : visibleTo(uid)) {
            if (isUnreadBy(message, uid)) {
                count++;
            }
        }
        return count;
    }

    void markRead(String uid) {
        readUpTo.put(uid, lastNo);
    }

    void clearFor(String uid) {
        clearedUpTo.put(uid, lastNo);
        favoriteOf.remove(uid);
    }
}
