/*
 * Part of the stand-in for the app's REST back end (see Backend): one member account as the
 * stand-in keeps it in memory, with its profile, photos, lists, consent and notices. A stand-in,
 * not a real server.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Member {
    /** The profile fields that updateprofile sets, by their request keys. */
    static final String[] PROFILE_KEYS = {"headline", "bodyText", "age", "height", "build", "hair", "eyes",
            "ethnicity", "position", "hiv", "place", "availability"};

    final String uid;
    final long createdAt;
    String username;
    String password;
    String email;
    boolean emailVerified;
    String emailCode;
    String resetCode;
    String platformId = "4";
    String deviceToken;
    long lastLoginAt;
    String lang = "en";
    String units = "english";
    long enableTrackList = 1;
    final Map<String, String> profile = new LinkedHashMap<>();
    Double lat;
    Double lon;
    String city;
    String state;
    String country;
    final Map<String, JsonObject> pushPreferences = new LinkedHashMap<>();
    final List<Photo> photos = new ArrayList<>();
    final Map<String, String> buddies = new LinkedHashMap<>();
    final Map<String, Long> blocked = new LinkedHashMap<>();
    final Set<String> unlockedFor = new LinkedHashSet<>();
    final Map<String, Long> viewedBy = new LinkedHashMap<>();
    final List<Long> conversationStarts = new ArrayList<>();
    final Set<String> sessions = new HashSet<>();
    String gdprCountry;
    int gdprConsentState;
    final Map<String, Integer> gdprSdks = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();

    /** A stored picture: a profile photo in bucket P (public), X (private) or I (inactive), or a chat image. */
    static final class Photo {
        final String id;
        final String ownerUid;
        final byte[] data;
        final String contentType;
        String bucket;
        boolean approved;

        Photo(String id, String ownerUid, byte[] data, String contentType, String bucket) {
            this.id = id;
            this.ownerUid = ownerUid;
            this.data = data;
            this.contentType = contentType;
            this.bucket = bucket;
        }

        String url() {
            return "images/" + id;
        }

        String visibility() {
            switch (bucket) {
                case "P":
                    return "public";
                case "X":
                    return "private";
                default:
                    return "inactive";
            }
        }
    }

    /** A marketing message shown in the member's notifications. */
    static final class Notice {
        final long id;
        final String subject;
        final String imageUrl;
        final String clickUrl;
        boolean viewed;

        Notice(long id, String subject, String imageUrl, String clickUrl) {
            this.id = id;
            this.subject = subject;
            this.imageUrl = imageUrl;
            this.clickUrl = clickUrl;
        }
    }

    Member(String uid, long createdAt) {
        this.uid = uid;
        this.createdAt = createdAt;
    }

    boolean isOnline() {
        return !sessions.isEmpty();
    }

    long number(String key) {
        try {
            return Long.parseLong(profile.getOrDefault(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    String text(String key) {
        return profile.getOrDefault(key, "");
    }

    /** The photo others see first: the first approved public one. */
    Photo primaryPhoto() {
        for (Photo photo : photos) {
            if (photo.bucket.equals("P") && photo.approved) {
                return photo;
            }
        }
        return null;
    }

    String appSafeImageUrl() {
        Photo primary = primaryPhoto();
        return primary == null ? "" : primary.url();
    }

    /** The 1-based place of a photo among the photos of its bucket. */
    int positionOf(Photo photo) {
        int position = 0;
        for (Photo each : photos) {
            if (each.bucket.equals(photo.bucket)) {
                position++;
            }
            if (each == photo) {
                return position;
            }
        }
        return 0;
    }

    /** Moves a photo into a bucket at a 1-based position among that bucket's photos. */
    void movePhoto(Photo photo, String bucket, int position) {
        photos.remove(photo);
        photo.bucket = bucket;
        int seen = 0;
        for (int i = 0; i < photos.size(); i++) {
            if (photos.get(i).bucket.equals(bucket) && ++seen == position) {
                photos.add(i, photo);
                return;
            }
        }
        photos.add(photo);
    }
}
