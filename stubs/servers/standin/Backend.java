/*
 * Stand-in for the app's REST back end (the server behind ApiManager, the "app.host.api" host),
 * which can't be had here. It keeps members, sessions, photos, lists, conversations, consent and
 * notices in memory and answers every endpoint the app calls, in the request forms ApiManager sends
 * and with the JSON field names the app's response classes read. Every account is a free account:
 * no purchase can be verified here, so nothing makes an account paid. Codes a real server would
 * email (password reset, email verification) are readable only through this class's Java API.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import okhttp3.mockwebserver.MockResponse;

public final class Backend {
    // A free account's limits, as the app reads them from the entitlements.
    static final int FREE_BUDDY_LIMIT = 10;
    static final int FREE_BLOCK_LIMIT = 10;
    static final int FREE_DAILY_PROFILE_VIEWS = 25;
    static final int FREE_PIC_LIMIT = 5;
    static final int FREE_DAILY_CONVERSATIONS = 10;
    static final int FREE_FAVORITE_CONVERSATIONS = 1;
    static final int FREE_HISTORY_MESSAGES = 50;

    private static final int MEN_PAGE_SIZE = 20;
    private static final int CONVERSATION_PAGE_SIZE = 20;
    private static final int SEARCH_LIMIT = 50;
    /** Radius id the app sends for "any distance", in miles like the other radius ids. */
    private static final long ANY_DISTANCE = 1069;
    private static final long NEW_MEMBER_SECONDS = 7 * 24 * 3600;
    private static final long DAY_MILLIS = 24 * 3600 * 1000L;
    private static final double KM_PER_MILE = 1.609344;
    private static final double PLACE_NAME_KM = 100;
    private static final Set<String> GDPR_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT",
            "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB"));

    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, Member.Photo> images = new HashMap<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final Places places;
    private final String plans;
    private final SecureRandom random = new SecureRandom();
    /** Where this server is reached, for the absolute photo URLs the app loads as they come. */
    String imagesBase = "";
    private long nextUid = 100001;
    private long nextImageId = 5001;
    private long nextNoticeId = 1;

    Backend(Places places) {
        this.places = places;
        try (InputStream in = Backend.class.getResourceAsStream("plans.json")) {
            if (in == null) {
                throw new IllegalStateException("standin/plans.json is not on the class path");
            }
            this.plans = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // Java API for tests and the start command: seeding and reading what the requests created

    /** Creates a member as registration does; throws IllegalArgumentException with the reason otherwise. */
    public synchronized String addMember(String username, String password, String email, int age) {
        String problem = registrationProblem(username, password, email, age);
        if (problem != null) {
            throw new IllegalArgumentException(problem);
        }
        return createMember(username, password, email, age).uid;
    }

    public synchronized void setLocation(String uid, double lat, double lon) {
        locate(existing(uid), lat, lon);
    }

    /** Sets one profile field by its updateprofile key (headline, bodyText, age, height, build, ...). */
    public synchronized void setProfileField(String uid, String key, String value) {
        existing(uid).profile.put(key, value);
    }

    /** Adds a photo in bucket P (public), X (private) or I (inactive); returns its image id. */
    public synchronized String addPhoto(String uid, byte[] data, String contentType, String bucket, boolean approved) {
        Member.Photo photo = storePhoto(existing(uid), data, contentType, bucket);
        photo.approved = approved;
        return photo.id;
    }

    /** What a moderator does with an uploaded photo. */
    public synchronized void approvePhoto(String imageId, boolean approved) {
        Member.Photo photo = images.get(imageId);
        if (photo == null) {
            throw new IllegalArgumentException("No image " + imageId);
        }
        photo.approved = approved;
    }

    /** Online means signed in: this opens or closes a session for the member. */
    public synchronized void setOnline(String uid, boolean online) {
        Member member = existing(uid);
        if (online && !member.isOnline()) {
            member.lastLoginAt = now();
            openSession(member);
        } else if (!online) {
            for (String session : member.sessions) {
                sessions.remove(session);
            }
            member.sessions.clear();
        }
    }

    /** Sends a text message as the member would; returns its message number. */
    public synchronized long sendMessage(String fromUid, String toUid, String text) {
        Object result = post(existing(fromUid), existing(toUid), Conversation.TYPE_TEXT, text);
        if (!(result instanceof Conversation.Message)) {
            throw new IllegalStateException(String.valueOf(result));
        }
        return ((Conversation.Message) result).no;
    }

    /** Adds a marketing message to the member's notifications; returns its id. */
    public synchronized long addNotice(String uid, String subject, String imageUrl, String clickUrl) {
        Member.Notice notice = new Member.Notice(nextNoticeId++, subject, imageUrl, clickUrl);
        existing(uid).notices.add(notice);
        return notice.id;
    }

    public synchronized String uidOf(String username) {
        Member member = byName(username);
        return member == null ? null : member.uid;
    }

    /** The password reset code last made for the account with this email address, or null. */
    public synchronized String lastResetCode(String email) {
        Member member = byEmail(email);
        return member == null ? null : member.resetCode;
    }

    /** The email verification code last made for the account with this email address, or null. */
    public synchronized String lastEmailCode(String email) {
        Member member = byEmail(email);
        return member == null ? null : member.emailCode;
    }

    /** The member's own profile, as /api/profile answers him. */
    public synchronized String profileJson(String uid) {
        Member member = existing(uid);
        return Exchange.GSON.toJson(profile(member, member));
    }

    /** The member's settings, as /api/mysettings answers him. */
    public synchronized String settingsJson(String uid) {
        return Exchange.GSON.toJson(settings(existing(uid)));
    }

    /** The country that the member's last consent status request named, and his providers' saved consent. */
    public synchronized String gdprJson(String uid) {
        Member member = existing(uid);
        return Exchange.GSON.toJson(Exchange.map("country", member.gdprCountry, "sdks", member.gdprSdks));
    }

    public synchronized List<Map<String, String>> reports() {
        return new ArrayList<>(reports);
    }

    // HTTP

    synchronized MockResponse handle(Exchange ex) {
        List<String> p;
        if ((p = ex.match("GET", "images/*")) != null) {
            Member.Photo photo = images.get(p.get(0));
            return photo == null ? Exchange.notFound() : Exchange.bytes(photo.contentType, photo.data);
        }
        if ((p = ex.match("GET", "privacy/*")) != null) {
            // The providers' privacy policy pages that the consent status links to.
            String provider = p.get(0).replaceAll("[^A-Za-z0-9_]", "");
            return Exchange.bytes("text/html; charset=utf-8", ("<html><body><h1>Privacy policy of " + provider
                    + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        }
        if (ex.match("POST", "api/login") != null) {
            return login(ex);
        }
        if (ex.match("POST", "api/registration") != null) {
            return registration(ex);
        }
        if (ex.match("GET", "api/usernameAvailable") != null) {
            return usernameAvailable(ex.param("username"));
        }
        if ((p = ex.match("GET", "api/*/avail/email/*")) != null) {
            String email = p.get(1).replace("__DOT__", ".");
            boolean available = EmailCheck.problem(email) == null && byEmail(email) == null;
            return Exchange.ok(Exchange.map("isAvailable", available, "result", true));
        }
        if ((p = ex.match("GET", "api/*/user/pwd/request/android/*")) != null) {
            return passwordResetRequest(p.get(1).replace("__DOT__", "."));
        }
        if ((p = ex.match("POST", "api/*/user/pwd/update/*/*")) != null) {
            return passwordReset(p.get(1), p.get(2), ex.param("pwd"));
        }
        if (ex.match("GET", "api/*/plans/android") != null) {
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(plans);
        }
        if (ex.match("GET", "api/logout") != null) {
            String session = sessionOf(ex);
            if (session != null) {
                members.get(sessions.remove(session)).sessions.remove(session);
            }
            return Exchange.ok(Exchange.map("success", "logged out"));
        }
        String session = sessionOf(ex);
        if (session == null) {
            return Exchange.json(401, Exchange.map("error", "authentication required", "statusCode", 401,
                    "statusMessage", "Unauthorized"));
        }
        return handleMember(ex, members.get(sessions.get(session)));
    }

    private MockResponse handleMember(Exchange ex, Member me) {
        List<String> p;
        // Account and settings
        if (ex.match("GET", "api/entitlements") != null) {
            return Exchange.ok(Exchange.map("success", entitlements(me)));
        }
        if (ex.match("GET", "api/mysettings") != null) {
            return Exchange.ok(Exchange.map("success", settings(me)));
        }
        if (ex.match("GET", "api/updatesettings") != null) {
            return updateSettings(ex, me);
        }
        if (ex.match("GET", "api/updateprofile") != null) {
            return updateProfile(ex, me);
        }
        if (ex.match("PUT", "api/usernameChange") != null) {
            String problem = usernameProblem(ex.param("newUsername"));
            if (problem != null) {
                return Exchange.ok(error("username_not_available", problem));
            }
            me.username = ex.param("newUsername");
            return Exchange.ok(Exchange.map("success", "username changed"));
        }
        if (ex.match("POST", "api/*/account/passwordUpdate") != null) {
            if (!me.password.equals(ex.param("o"))) {
                return Exchange.ok(error("wrong_password", "The current password is not correct"));
            }
            if (passwordProblem(ex.param("n")) != null) {
                return Exchange.ok(error("invalid_password", passwordProblem(ex.param("n"))));
            }
            me.password = ex.param("n");
            return Exchange.ok(Exchange.map("update_user_password", Exchange.map("new_password_stored", true)));
        }
        if (ex.match("POST", "api/*/account/emailAddressUpdate") != null) {
            String email = ex.param("e");
            if (!me.password.equals(ex.param("p"))) {
                return Exchange.ok(error("wrong_password", "The current password is not correct"));
            }
            if (EmailCheck.problem(email) != null || byEmail(email) != null) {
                return Exchange.ok(error("email_not_available", "email address can not be used"));
            }
            me.email = email;
            me.emailVerified = false;
            me.emailCode = newCode();
            return Exchange.ok(Exchange.map("update_email_address", Exchange.map("new_email_stored", email)));
        }
        if (ex.match("GET", "api/*/emailValidate/request") != null) {
            // No email goes out here, even though the answer says one was sent. The new code
            // replaces any earlier one, and tests read it back with lastEmailCode.
            me.emailCode = newCode();
            return Exchange.ok(Exchange.map("success", true, "message", "A verification code was sent to " + me.email));
        }
        if ((p = ex.match("GET", "api/*/emailValidate/do/*/*")) != null) {
            if (!me.uid.equals(p.get(1)) || me.emailCode == null || !me.emailCode.equals(p.get(2))) {
                // The app reads a rejected code from status 486 (EmailVerificationViewModel).
                return Exchange.json(486, Exchange.map("success", false, "message", "The verification code is not valid",
                        "error", "invalid_code", "errorL7D", "The verification code is not valid"));
            }
            me.emailVerified = true;
            me.emailCode = null;
            return Exchange.ok(Exchange.map("success", true, "message", "Your email address is verified"));
        }
        if ((p = ex.match("GET", "api/ping/allData/*")) != null) {
            return ping(me);
        }
        if (ex.match("POST", "api/gdpr/status/*") != null) {
            me.gdprCountry = String.valueOf(ex.encodedParam("countryCode")).toUpperCase(Locale.ROOT);
            List<String> keys = new ArrayList<>();
            JsonElement sdks = parse(ex.encodedParam("sdks"));
            if (sdks != null && sdks.isJsonArray()) {
                sdks.getAsJsonArray().forEach(key -> keys.add(key.getAsString()));
            }
            return Exchange.ok(Exchange.map("success", gdprStatus(ex, me, keys)));
        }
        if (ex.match("POST", "api/gdpr/update/*") != null) {
            me.gdprConsentState = (int) number(ex.param("consentState"), 0);
            JsonElement sdks = parse(ex.param("sdks"));
            if (sdks != null && sdks.isJsonObject()) {
                for (Map.Entry<String, JsonElement> sdk : sdks.getAsJsonObject().entrySet()) {
                    me.gdprSdks.put(sdk.getKey(), sdk.getValue().getAsInt());
                }
            }
            return Exchange.ok(Exchange.map("success", gdprStatus(ex, me, new ArrayList<>(me.gdprSdks.keySet()))));
        }
        if ((p = ex.match("POST", "api/*/verify/android/*")) != null) {
            // No purchase can be confirmed here.
            String message = "This purchase could not be verified";
            return Exchange.ok(Exchange.map("success", false, "message", message,
                    "error", "purchase_not_verified", "errorL7D", message));
        }
        // Photos
        if (ex.match("POST", "api/uploadimage/*") != null) {
            return uploadPhoto(ex, me);
        }
        if (ex.match("GET", "api/photomove") != null) {
            Member.Photo photo = ownPhoto(me, ex.param("imageId"));
            String bucket = ex.param("targetBucket");
            if (photo == null || !Arrays.asList("P", "X", "I").contains(bucket)) {
                return Exchange.ok(error("invalid_photo_move", "That photo can't be moved there"));
            }
            me.movePhoto(photo, bucket, (int) number(ex.param("targetPosition"), Integer.MAX_VALUE));
            return Exchange.ok(Exchange.map("success", "moved"));
        }
        if (ex.match("GET", "api/photodelete") != null) {
            Member.Photo photo = ownPhoto(me, ex.param("imageId"));
            if (photo == null) {
                return Exchange.ok(error("invalid_photo", "That photo does not exist"));
            }
            me.photos.remove(photo);
            images.remove(photo.id);
            return Exchange.ok(Exchange.map("success", "deleted"));
        }
        // Profiles and search
        if (ex.match("GET", "api/profile") != null) {
            return profile(ex, me);
        }
        if (ex.match("GET", "api/profileUsername") != null) {
            String wanted = String.valueOf(ex.param("s_username")).toLowerCase(Locale.ROOT);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Member member : members.values()) {
                if (member != me && !blockedEitherWay(me, member) && found.size() < SEARCH_LIMIT
                        && member.username.toLowerCase(Locale.ROOT).contains(wanted)) {
                    found.add(Exchange.map("success", profile(member, me)));
                }
            }
            return Exchange.ok(found);
        }
        if (ex.match("POST", "api/listofmen") != null) {
            return listOfMen(ex, me);
        }
        if (ex.match("GET", "api/report") != null) {
            Member offender = members.get(ex.encodedParam("offenderId"));
            if (offender == null) {
                return Exchange.ok(error("member_not_found", "This member does not exist"));
            }
            if (!me.uid.equals(ex.encodedParam("uid"))) {
                return Exchange.ok(error("invalid_reporter", "The report must name the signed-in member"));
            }
            Map<String, String> report = new LinkedHashMap<>();
            report.put("reporterUid", me.uid);
            report.put("offenderUid", offender.uid);
            report.put("reason", ex.encodedParam("reason"));
            report.put("comments", ex.encodedParam("comments"));
            report.put("time", String.valueOf(now()));
            reports.add(report);
            return Exchange.ok(Exchange.map("success", "reported"));
        }
        // Buddies, blocks, private photo access, lists
        if (ex.match("GET", "api/addbuddy") != null) {
            Member other = members.get(ex.param("newUid"));
            if (other == null || other == me) {
                return Exchange.ok(error("member_not_found", "This member does not exist"));
            }
            if (blockedEitherWay(me, other)) {
                return Exchange.ok(error("blocked", "A blocked member can't be a buddy"));
            }
            if (!me.buddies.containsKey(other.uid) && me.buddies.size() >= FREE_BUDDY_LIMIT) {
                return Exchange.ok(error("buddy_limit", "You have reached the buddy limit of a free account"));
            }
            me.buddies.put(other.uid, ex.param("newNote") == null ? "" : ex.param("newNote"));
            return Exchange.ok(Exchange.map("success", "buddy added"));
        }
        if (ex.match("GET", "api/removebuddy") != null) {
            me.buddies.remove(ex.param("newUid"));
            return Exchange.ok(Exchange.map("success", "buddy removed"));
        }
        if (ex.match("GET", "api/blockindividual") != null) {
            Member other = members.get(ex.param("newUid"));
            if (other == null || other == me) {
                return Exchange.ok(error("member_not_found", "This member does not exist"));
            }
            if (!me.blocked.containsKey(other.uid) && me.blocked.size() >= FREE_BLOCK_LIMIT) {
                return Exchange.ok(error("block_limit", "You have reached the block limit of a free account"));
            }
            me.blocked.put(other.uid, now());
            me.buddies.remove(other.uid);
            me.unlockedFor.remove(other.uid);
            return Exchange.ok(Exchange.map("success", "blocked"));
        }
        if (ex.match("GET", "api/unblockindividual") != null) {
            me.blocked.remove(ex.param("newUid"));
            return Exchange.ok(Exchange.map("success", "unblocked"));
        }
        if ((p = ex.match("PUT", "api/en/profiles/*/unlock/*")) != null) {
            Member other = members.get(p.get(0));
            if (other == null || other == me) {
                return Exchange.ok(error("member_not_found", "This member does not exist"));
            }
            me.unlockedFor.add(other.uid);
            return Exchange.ok(Exchange.map("success", "unlocked"));
        }
        if (ex.match("GET", "api/addlock") != null) {
            me.unlockedFor.remove(ex.param("newUid"));
            return Exchange.ok(Exchange.map("success", "locked"));
        }
        if (ex.match("GET", "list/ajaxDeleteUnlock") != null) {
            boolean removed = me.unlockedFor.remove(ex.param("uid"));
            return Exchange.ok(Exchange.map("success", removed));
        }
        if (ex.match("GET", "api/addunlock") != null) {
            // Asks the other member to unlock his private photos, as the chat's unlock request does.
            Member other = members.get(ex.param("newUid"));
            if (other == null || other == me) {
                return Exchange.ok(error("member_not_found", "This member does not exist"));
            }
            Object result = post(me, other, Conversation.TYPE_UNLOCK_REQUEST, "unlockrequest");
            return result instanceof Conversation.Message
                    ? Exchange.ok(Exchange.map("success", "unlock requested"))
                    : Exchange.ok(result);
        }
        if (ex.match("POST", "api/en/men/unlockmine") != null) {
            List<Map<String, Object>> result = new ArrayList<>();
            for (String uid : me.unlockedFor) {
                Member other = members.get(uid);
                result.add(Exchange.map("uid", Long.parseLong(uid), "username", other.username,
                        "age", other.number("age"), "position", other.number("position"), "isPaid", false,
                        "isOnline", other.isOnline(), "isBuddy", me.buddies.containsKey(uid),
                        "buddyNotes", me.buddies.get(uid), "blockNote", "", "trackTs", me.viewedBy.getOrDefault(uid, 0L),
                        "cityAndState", cityAndState(other), "thumbUrl", other.appSafeImageUrl()));
            }
            return Exchange.ok(Exchange.map("code", 200, "success", true, "status", "ok", "message", "",
                    "result", result, "hasMore", false));
        }
        if (ex.match("GET", "api/buddylist") != null) {
            return buddyList(me);
        }
        if (ex.match("GET", "api/blocklist") != null) {
            return blockList(me);
        }
        if (ex.match("GET", "api/tracklist") != null) {
            return trackList(me);
        }
        // Conversations and messages
        if ((p = ex.match("GET", "api/channels/conversations/customized/*/*/*/*/*")) != null) {
            return conversationList(me, number(p.get(0), 0), number(p.get(1), 0), p.get(2), p.get(3), (int) number(p.get(4), 0));
        }
        if ((p = ex.match("GET", "api/channels/messages/*/page/*/*/*")) != null) {
            return messagePage(me, p.get(0), number(p.get(1), 0), number(p.get(2), 0));
        }
        if ((p = ex.match("POST", "api/channels/messages/*/*")) != null) {
            return sendMessage(ex, me, members.get(p.get(0)));
        }
        if (ex.match("POST", "api/channels/send/msg/profile/img/*") != null) {
            Member.Photo photo = ownPhoto(me, ex.param("profile_imageid"));
            Member other = members.get(ex.param("partner_uid"));
            if (photo == null || other == null || photo.bucket.equals("I")) {
                return Exchange.ok(Exchange.map("success", false, "error", "invalid_photo", "errorL7D", "That photo can't be sent"));
            }
            Object result = post(me, other, Conversation.TYPE_IMAGE, photo.url());
            return result instanceof Conversation.Message
                    ? Exchange.ok(Exchange.map("success", true, "conversationsLeft", conversationsLeft(me)))
                    : Exchange.json(result instanceof Map && ((Map<?, ?>) result).containsKey("roadblock") ? 402 : 200, result);
        }
        if (ex.match("POST", "api/channels/imageFileUpload/*") != null) {
            Exchange.Part image = null;
            for (Exchange.Part part : ex.parts()) {
                if (image == null && part.fileName != null) {
                    image = part;
                }
            }
            if (image == null || image.data.length == 0) {
                return Exchange.ok(Exchange.map("result", false, "error", "no_image", "errorL7D", "No image was sent"));
            }
            Member.Photo photo = new Member.Photo(String.valueOf(nextImageId++), me.uid, image.data,
                    contentType(image), "C");
            images.put(photo.id, photo);
            return Exchange.ok(Exchange.map("fileName", photo.url(), "result", true, "id", Long.parseLong(photo.id)));
        }
        if ((p = ex.match("DELETE", "api/channels/message/*/*/*")) != null) {
            Conversation conversation = conversations.get(Conversation.key(me.uid, p.get(0)));
            long no = number(p.get(1), -1);
            if (conversation != null) {
                for (Conversation.Message message : conversation.messages) {
                    if (message.no == no && message.senderUid.equals(me.uid) && !message.removed) {
                        message.removed = true;
                        return Exchange.ok(Exchange.map("success", "unsent"));
                    }
                }
            }
            return Exchange.ok(error("message_not_found", "That message can't be unsent"));
        }
        if ((p = ex.match("PUT", "api/channels/conversation/*/setread/*")) != null) {
            Conversation conversation = conversations.get(Conversation.key(me.uid, p.get(0)));
            if (conversation != null) {
                conversation.markRead(me.uid);
            }
            return Exchange.ok(Exchange.map());
        }
        if ((p = ex.match("PUT", "api/channels/conversation/*/favorite/*")) != null) {
            return favorite(ex, me, conversations.get(Conversation.key(me.uid, p.get(0))));
        }
        if ((p = ex.match("GET", "api/channels/canmessage/*")) != null) {
            Member other = members.get(p.get(0));
            int status = other == null || other == me ? 404
                    : blockedEitherWay(me, other) ? 403
                    : startsConversation(me, other) && conversationsLeft(me) <= 0 ? 402 : 200;
            return Exchange.ok(Exchange.map("status", status));
        }
        if (ex.match("DELETE", "api/channels/conversations/bulkdelete/*") != null) {
            for (String uid : list(ex.param("partnerUids"))) {
                Conversation conversation = conversations.get(Conversation.key(me.uid, uid));
                if (conversation != null) {
                    conversation.clearFor(me.uid);
                }
            }
            return Exchange.ok(Exchange.map("success", "deleted"));
        }
        // Notifications
        if (ex.match("GET", "api/marketingmessages") != null) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Member.Notice notice : me.notices) {
                items.add(Exchange.map("messageId", notice.id, "messageType", 1, "subject", notice.subject,
                        "thumbUrl", notice.imageUrl, "sponsored", false, "viewed", notice.viewed,
                        "message", Exchange.map("image", Exchange.map("src", notice.imageUrl, "clickUrl", notice.clickUrl))));
            }
            return Exchange.ok(Exchange.map("success", items));
        }
        if (ex.match("PUT", "api/marketing/messages/viewed/*") != null) {
            long id = number(string(ex.json(), "messageId"), -1);
            for (Member.Notice notice : me.notices) {
                if (notice.id == id) {
                    notice.viewed = true;
                    return Exchange.ok(Exchange.map("success", true));
                }
            }
            return Exchange.ok(Exchange.map("success", false, "error", "notice_not_found"));
        }
        return Exchange.notFound();
    }

    // Accounts

    private MockResponse login(Exchange ex) {
        Member member = byName(ex.encodedParam("username"));
        if (member == null) {
            member = byEmail(ex.encodedParam("username"));
        }
        if (member == null || !member.password.equals(ex.encodedParam("password"))) {
            return Exchange.ok(Exchange.map("error", "invalid_credentials"));
        }
        String platformId = ex.encodedParam("platformID");
        if (platformId != null && !platformId.isEmpty()) {
            member.platformId = platformId;
        }
        member.deviceToken = ex.encodedParam("deviceToken");
        member.lastLoginAt = now();
        String session = openSession(member);
        Map<String, Object> details = Exchange.map("username", member.username, "email", member.email,
                "uid", member.uid, "lang", member.lang, "unitType", member.units,
                "trackable", String.valueOf(member.enableTrackList), "appSafeImageUrl", ownAvatar(member),
                "appSafeImageLargeUrl", ownAvatar(member), "imageDetails", imageDetails(member, true));
        Map<String, Object> success = Exchange.map("uid", member.uid, "email", member.email,
                "emailVerified", member.emailVerified ? 1 : 0, "username", member.username, "lang", member.lang,
                "unitType", member.units, "trackable", String.valueOf(member.enableTrackList), "sessionID", session,
                "appSafeImageUrl", ownAvatar(member), "unlimited", 0,
                "profileDetails", Exchange.map("success", details),
                "entitlements", entitlements(member), "settings", settings(member));
        return Exchange.ok(Exchange.map("success", success))
                .addHeader("Set-Cookie", "MHSession=" + session + "; Path=/; HttpOnly");
    }

    private MockResponse registration(Exchange ex) {
        String username = ex.param("username");
        String password = ex.param("password");
        String email = ex.param("email");
        int age = (int) number(ex.param("age"), 0);
        String problem = registrationProblem(username, password, email, age);
        if (problem != null) {
            return Exchange.ok(error("registration_failed", problem));
        }
        Member member = createMember(username, password, email, age);
        String platformId = ex.param("platformID");
        if (platformId != null && !platformId.isEmpty()) {
            member.platformId = platformId;
        }
        return Exchange.ok(Exchange.map("success", "registered", "uid", member.uid));
    }

    private MockResponse usernameAvailable(String username) {
        String problem = usernameProblem(username);
        return Exchange.ok(problem == null ? Exchange.map("success", "available") : error("username_not_available", problem));
    }

    private MockResponse passwordResetRequest(String email) {
        Member member = byEmail(email);
        if (member == null) {
            return Exchange.ok(Exchange.map("success", false, "message", "No account uses this email address"));
        }
        // The reset code is only stored, not mailed. lastResetCode returns it, and a later request
        // replaces it, so only the newest code passes passwordReset.
        member.resetCode = newCode();
        return Exchange.ok(Exchange.map("success", true, "message", "A reset code was sent to " + member.email));
    }

    private MockResponse passwordReset(String name, String code, String password) {
        Member member = byName(name);
        if (member == null) {
            member = byEmail(name);
        }
        if (member == null || member.resetCode == null || !member.resetCode.equals(code)) {
            return Exchange.ok(Exchange.map("success", false, "message", "The reset code is not valid"));
        }
        String problem = passwordProblem(password);
        if (problem != null) {
            return Exchange.ok(Exchange.map("success", false, "message", problem));
        }
        member.password = password;
        member.resetCode = null;
        return Exchange.ok(Exchange.map("success", true, "message", "Your password was changed"));
    }

    private String registrationProblem(String username, String password, String email, int age) {
        String problem = usernameProblem(username);
        if (problem == null) {
            problem = passwordProblem(password);
        }
        if (problem == null && (EmailCheck.problem(email) != null || byEmail(email) != null)) {
            problem = "email address can not be used";
        }
        if (problem == null && (age < 18 || age > 99)) {
            problem = "Members must be between 18 and 99 years old";
        }
        return problem;
    }

    private String usernameProblem(String username) {
        if (username == null || !username.matches("[A-Za-z0-9_]{4,20}")) {
            return "A username has 4 to 20 letters, digits or underscores";
        }
        return byName(username) == null ? null : "That username is already taken";
    }

    private static String passwordProblem(String password) {
        return password == null || password.length() < 6 ? "A password has at least 6 characters" : null;
    }

    private Member createMember(String username, String password, String email, int age) {
        Member member = new Member(String.valueOf(nextUid++), now());
        member.username = username;
        member.password = password;
        member.email = email;
        // A verification code exists from registration on, though no message carries it.
        // lastEmailCode reads it, and the emailValidate/do endpoint accepts it.
        member.emailCode = newCode();
        member.profile.put("age", String.valueOf(age));
        members.put(member.uid, member);
        return member;
    }

    private String openSession(Member member) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder session = new StringBuilder();
        for (byte b : bytes) {
            session.append(String.format("%02x", b));
        }
        sessions.put(session.toString(), member.uid);
        member.sessions.add(session.toString());
        return session.toString();
    }

    /**
     * The session of a request: its MHSession cookie, else a session id the app put in the path or
     * in a _csrf_token field. Null when none is known.
     */
    private String sessionOf(Exchange ex) {
        String cookie = ex.sessionCookie();
        if (cookie != null && sessions.containsKey(cookie)) {
            return cookie;
        }
        for (String segment : ex.segments) {
            if (sessions.containsKey(segment)) {
                return segment;
            }
        }
        String token = ex.param("_csrf_token");
        return token != null && sessions.containsKey(token) ? token : null;
    }

    private String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    private Map<String, Object> entitlements(Member member) {
        // This always answers as for a free account: paidMember, fullView and unlock are false and
        // the limits are the FREE_ constants, since nothing here can make an account paid.
        return Exchange.map("fullView", false, "block", true,
                "blockLimit", String.valueOf(FREE_BLOCK_LIMIT), "blockCount", member.blocked.size(),
                "unlock", false, "profileViewsRemaining", FREE_DAILY_PROFILE_VIEWS,
                "buddyLimit", String.valueOf(FREE_BUDDY_LIMIT), "buddyCount", member.buddies.size(),
                "paidMember", false, "canSetNoPrimary", false, "picLimit", FREE_PIC_LIMIT, "locations2ui", false,
                "conversationLimitCount", conversationsLeft(member), "can_initiate_call", "1");
    }

    private Map<String, Object> settings(Member member) {
        Map<String, Object> settings = Exchange.map("username", member.username, "emailAddress", member.email,
                "emailVerified", member.emailVerified ? 1 : 0, "language", member.lang,
                "enableTrackList", member.enableTrackList, "units", member.units,
                "headline", member.text("headline"), "bodyText", member.text("bodyText"));
        for (String key : Member.PROFILE_KEYS) {
            if (!key.equals("headline") && !key.equals("bodyText")) {
                settings.put(key, member.number(key));
            }
        }
        if (member.lat != null) {
            settings.put("location", Exchange.map("locationName", cityAndState(member),
                    "lat", String.valueOf(member.lat), "lon", String.valueOf(member.lon)));
        }
        settings.put("mobilePushPreferences", new ArrayList<>(member.pushPreferences.values()));
        return settings;
    }

    private MockResponse updateSettings(Exchange ex, Member me) {
        Map<String, String> params = ex.params();
        if (params.containsKey("units")) {
            if (!Arrays.asList("english", "metric").contains(params.get("units"))) {
                return Exchange.ok(error("invalid_units", "Units are english or metric"));
            }
            me.units = params.get("units");
        }
        if (params.containsKey("enableTrackList")) {
            me.enableTrackList = "1".equals(params.get("enableTrackList")) ? 1 : 0;
        }
        if (params.containsKey("mobilePushPreferences")) {
            JsonElement element = parse(params.get("mobilePushPreferences"));
            if (element == null || !element.isJsonObject()) {
                return Exchange.ok(error("invalid_push_preferences", "The push preferences are not valid"));
            }
            JsonObject given = element.getAsJsonObject();
            JsonObject kept = new JsonObject();
            for (String key : Arrays.asList("platformID", "deviceID", "deviceToken", "pushNotifDetailLevel",
                    "textPushNotification", "unlockPushNotification", "winkPushNotification",
                    "photoPushNotification", "locationPushNotification")) {
                if (given.has(key) && given.get(key).isJsonPrimitive()) {
                    kept.addProperty(key, given.get(key).getAsString());
                }
            }
            String device = string(kept, "deviceID") != null ? string(kept, "deviceID") : String.valueOf(string(kept, "deviceToken"));
            me.pushPreferences.put(device, kept);
        }
        if (params.containsKey("location")) {
            JsonElement element = parse(params.get("location"));
            Double lat = element != null && element.isJsonObject() ? decimal(string(element.getAsJsonObject(), "lat")) : null;
            Double lon = element != null && element.isJsonObject() ? decimal(string(element.getAsJsonObject(), "lon")) : null;
            if (lat == null || lon == null || Math.abs(lat) > 90 || Math.abs(lon) > 180) {
                return Exchange.ok(error("invalid_location", "The location is not valid"));
            }
            locate(me, lat, lon);
        }
        return Exchange.ok(Exchange.map("success", "updated"));
    }

    private MockResponse updateProfile(Exchange ex, Member me) {
        Map<String, String> changes = new LinkedHashMap<>();
        for (String key : Member.PROFILE_KEYS) {
            String value = ex.encodedParam(key);
            if (value == null) {
                continue;
            }
            boolean text = key.equals("headline") || key.equals("bodyText");
            if (!text && !value.matches("\\d{1,4}")) {
                return Exchange.ok(error("invalid_" + key, "The value of " + key + " is not valid"));
            }
            if (key.equals("age") && (number(value, 0) < 18 || number(value, 0) > 99)) {
                return Exchange.ok(error("invalid_age", "Members must be between 18 and 99 years old"));
            }
            changes.put(key, value);
        }
        me.profile.putAll(changes);
        return Exchange.ok(Exchange.map("success", "updated"));
    }

    private MockResponse ping(Member me) {
        long buddiesOnline = 0;
        for (String uid : me.buddies.keySet()) {
            if (members.get(uid).isOnline()) {
                buddiesOnline++;
            }
        }
        long unread = 0;
        for (Conversation conversation : conversationsOf(me)) {
            unread += conversation.unreadCount(me.uid);
        }
        long unviewed = me.notices.stream().filter(notice -> !notice.viewed).count();
        return Exchange.ok(Exchange.map("buddies", Exchange.map("success", buddiesOnline),
                "unreadMessageCount", Exchange.map("success", unread),
                "notificationsCount", Exchange.map("success", unviewed),
                "trackListCount", trackedBy(me).size(), "unixtimestamp", now(),
                "conversationsLeft", conversationsLeft(me)));
    }

    private Map<String, Object> gdprStatus(Exchange ex, Member me, List<String> keys) {
        List<Map<String, Object>> sdks = new ArrayList<>();
        for (String key : keys) {
            sdks.add(Exchange.map("key", key, "consentState", me.gdprSdks.getOrDefault(key, 0),
                    "privacyPolicyUrl", ex.url.resolve("/privacy/" + key).toString()));
        }
        return Exchange.map("gdprConsentRequired", GDPR_COUNTRIES.contains(me.gdprCountry) ? 1 : 0,
                "gdprConsentState", me.gdprConsentState, "iabConsentString", "", "sdks", sdks);
    }

    // Photos

    private MockResponse uploadPhoto(Exchange ex, Member me) {
        Exchange.Part image = ex.part("image");
        if (image == null || image.data.length == 0) {
            return Exchange.ok(error("no_image", "No image was sent"));
        }
        if (me.photos.size() >= FREE_PIC_LIMIT) {
            return Exchange.ok(error("photo_limit", "You have reached the photo limit of a free account"));
        }
        Exchange.Part visibility = ex.part("visibility");
        String bucket = visibility == null ? "P" : visibility.text().trim();
        if (!Arrays.asList("P", "X", "I").contains(bucket)) {
            return Exchange.ok(error("invalid_visibility", "The visibility is P, X or I"));
        }
        // New photos wait for a moderator (approvePhoto) before others see them.
        Member.Photo photo = storePhoto(me, image.data, contentType(image), bucket);
        return Exchange.ok(Exchange.map("success", "uploaded", "imageId", photo.id, "url", photo.url()));
    }

    private Member.Photo storePhoto(Member member, byte[] data, String contentType, String bucket) {
        Member.Photo photo = new Member.Photo(String.valueOf(nextImageId++), member.uid, data, contentType, bucket);
        member.photos.add(photo);
        images.put(photo.id, photo);
        return photo;
    }

    private static String contentType(Exchange.Part part) {
        return part.contentType == null || part.contentType.contains("*") ? "image/jpeg" : part.contentType;
    }

    private static Member.Photo ownPhoto(Member member, String imageId) {
        for (Member.Photo photo : member.photos) {
            if (photo.id.equals(imageId)) {
                return photo;
            }
        }
        return null;
    }

    /** The member's own avatar, left out (null) while he has no photo: the app loads it only when present. */
    private static String ownAvatar(Member member) {
        return member.primaryPhoto() == null ? null : member.appSafeImageUrl();
    }

    /** The member's own photos, all of them; or what others see: approved and not inactive. */
    private List<Map<String, Object>> imageDetails(Member member, boolean own) {
        List<Map<String, Object>> details = new ArrayList<>();
        for (Member.Photo photo : member.photos) {
            if (own || (photo.approved && !photo.bucket.equals("I"))) {
                details.add(Exchange.map("imageId", photo.id, "url", imagesBase + photo.url(), "largeUrl", imagesBase + photo.url(),
                        "visibility", photo.visibility(), "approved", photo.approved,
                        "rating", photo.approved ? 1 : 0, "orderId", member.positionOf(photo)));
            }
        }
        return details;
    }

    // Profiles and the men list

    private MockResponse profile(Exchange ex, Member me) {
        Member member = ex.param("newUid") == null || ex.param("newUid").isEmpty() ? me : members.get(ex.param("newUid"));
        if (member == null) {
            return Exchange.ok(error("member_not_found", "This member does not exist"));
        }
        if (member != me) {
            if (member.blocked.containsKey(me.uid)) {
                return Exchange.ok(error("Profile is blocked", "This profile is not available"));
            }
            if (member.enableTrackList == 1 && !me.blocked.containsKey(member.uid)) {
                member.viewedBy.put(me.uid, now());
            }
        }
        return Exchange.ok(Exchange.map("success", profile(member, me)));
    }

    private Map<String, Object> profile(Member member, Member viewer) {
        boolean own = member == viewer;
        Map<String, Object> profile = Exchange.map("uid", member.uid, "username", member.username,
                "lang", member.lang, "unitType", member.units,
                "headline", member.text("headline"), "bodyText", member.text("bodyText"));
        for (String key : Member.PROFILE_KEYS) {
            if (!key.equals("headline") && !key.equals("bodyText")) {
                profile.put(key, member.number(key));
            }
        }
        profile.putAll(Exchange.map("city", member.city, "state", member.state, "country", member.country,
                "distance", own ? null : distance(viewer, viewer.lat, viewer.lon, member),
                "isBuddy", viewer.buddies.containsKey(member.uid), "isBlocked", viewer.blocked.containsKey(member.uid),
                "isUnlocked", member.unlockedFor.contains(viewer.uid), "emailVerified", member.emailVerified,
                "onlineStatus", member.isOnline() ? 1 : 0, "lastLoginTime", date(member.lastLoginAt),
                "lastLoginTimeTS", member.lastLoginAt, "appSafeImageUrl", own ? ownAvatar(member) : member.appSafeImageUrl(),
                "imageDetails", imageDetails(member, own), "trackable", String.valueOf(member.enableTrackList),
                "displayCrown", 0, "memberPlatformId", member.platformId, "creationTime", date(member.createdAt),
                "emailAddress", own ? member.email : null));
        return profile;
    }

    private MockResponse listOfMen(Exchange ex, Member me) {
        Set<String> loaded = new HashSet<>(list(ex.encodedParam("uids")));
        long ageMin = number(ex.encodedParam("ageMin"), 18);
        long ageMax = number(ex.encodedParam("ageMax"), 99);
        List<String> builds = list(ex.encodedParam("buildList"));
        List<String> ethnicities = list(ex.encodedParam("ethnicityList"));
        List<String> positions = list(ex.encodedParam("positionList"));
        boolean hasPics = "1".equals(ex.param("hasPics"));
        String filterBy = ex.encodedParam("filterBy");
        String sortBy = ex.encodedParam("sortBy");
        String searchType = ex.encodedParam("searchType");
        long radius = number(ex.encodedParam("radius"), 0);
        Double lat = decimal(ex.encodedParam("lat"));
        Double lon = decimal(ex.encodedParam("lon"));
        if (lat == null || lon == null || (lat == 0 && lon == 0)) {
            lat = me.lat;
            lon = me.lon;
        }
        long now = now();
        Map<Member, Double> miles = new HashMap<>();
        List<Member> found = new ArrayList<>();
        for (Member member : members.values()) {
            if (member == me || loaded.contains(member.uid) || blockedEitherWay(me, member)) {
                continue;
            }
            long age = member.number("age");
            Double away = milesBetween(lat, lon, member);
            boolean matches = age >= ageMin && age <= ageMax
                    && (builds.isEmpty() || builds.contains(member.text("build")))
                    && (ethnicities.isEmpty() || ethnicities.contains(member.text("ethnicity")))
                    && (positions.isEmpty() || positions.contains(member.text("position")))
                    && (!hasPics || member.primaryPhoto() != null)
                    && (!"online".equals(filterBy) || member.isOnline())
                    && (!"new".equals(filterBy) || member.createdAt >= now - NEW_MEMBER_SECONDS)
                    && (!("4".equals(searchType) || "6".equals(searchType)) || searchType.equals(member.platformId))
                    && (radius <= 0 || radius >= ANY_DISTANCE || (away != null && away <= radius));
            if (matches) {
                found.add(member);
                miles.put(member, away);
            }
        }
        Comparator<Member> order;
        if ("lastLogin".equals(sortBy)) {
            order = Comparator.comparingLong((Member member) -> -member.lastLoginAt);
        } else if ("newest".equals(sortBy)) {
            order = Comparator.comparingLong((Member member) -> -member.createdAt);
        } else {
            order = Comparator.comparing((Member member) -> miles.get(member),
                    Comparator.nullsLast(Comparator.<Double>naturalOrder()));
        }
        found.sort(order.thenComparing(member -> member.uid));
        List<Map<String, Object>> guys = new ArrayList<>();
        for (Member member : found.subList(0, Math.min(MEN_PAGE_SIZE, found.size()))) {
            Member.Photo primary = member.primaryPhoto();
            Map<String, Object> guy = Exchange.map("uid", member.uid, "username", member.username,
                    "online", member.isOnline(), "lastLoginTime", member.lastLoginAt,
                    "platform", number(member.platformId, 0), "profilePicUrl", member.appSafeImageUrl(),
                    "primaryImageId", primary == null ? 0 : Long.parseLong(primary.id),
                    "numPics", imageDetails(member, false).size(), "age", member.number("age"));
            for (String key : Arrays.asList("height", "build", "eyes", "hair", "position", "ethnicity", "hiv",
                    "place", "availability", "headline", "bodyText")) {
                guy.put(key, member.text(key));
            }
            guy.putAll(Exchange.map("location", cityAndState(member),
                    "distance", distance(me, lat, lon, member), "appSafeImageUrl", member.appSafeImageUrl(),
                    "unlockedBy", member.unlockedFor.contains(me.uid), "unlocked", me.unlockedFor.contains(member.uid),
                    "isBuddy", me.buddies.containsKey(member.uid)));
            guys.add(guy);
        }
        return Exchange.ok(Exchange.map("success", Exchange.map("hasMore", found.size() > MEN_PAGE_SIZE, "guys", guys)));
    }

    private void locate(Member member, double lat, double lon) {
        member.lat = lat;
        member.lon = lon;
        Places.Place place = places.nearest(lat, lon, PLACE_NAME_KM);
        member.city = place == null ? null : place.name;
        member.state = place == null ? null : place.region;
        member.country = place == null ? null : place.countryCode;
    }

    private static String cityAndState(Member member) {
        if (member.city == null) {
            return "";
        }
        return member.city + ", " + member.state;
    }

    private static Double milesBetween(Double lat, Double lon, Member member) {
        if (lat == null || lon == null || member.lat == null) {
            return null;
        }
        return Places.distanceKm(lat, lon, member.lat, member.lon) / KM_PER_MILE;
    }

    /** The distance from a point to a member, in the viewer's units; empty when either place is unknown. */
    private static String distance(Member viewer, Double lat, Double lon, Member member) {
        Double miles = milesBetween(lat, lon, member);
        if (miles == null) {
            return "";
        }
        return "metric".equals(viewer.units)
                ? String.format(Locale.US, "%.1f km", miles * KM_PER_MILE)
                : String.format(Locale.US, "%.1f mi", miles);
    }

    // Lists

    private MockResponse buddyList(Member me) {
        Map<String, Object> buddies = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : me.buddies.entrySet()) {
            Member buddy = members.get(entry.getKey());
            Member.Photo primary = buddy.primaryPhoto();
            buddies.put(buddy.uid, Exchange.map("username", buddy.username, "height", buddy.number("height"),
                    "isOnline", buddy.isOnline() ? 1 : 0, "canChat", blockedEitherWay(me, buddy) ? 0 : 1,
                    "chatEnabled", 1, "note", entry.getValue(), "mobile", "4".equals(buddy.platformId) ? 1 : 0,
                    "age", buddy.text("age"), "imgID", primary == null ? null : primary.id,
                    "lastLoginTime", date(buddy.lastLoginAt), "lastLoginTimeTS", buddy.lastLoginAt,
                    "appSafeImageUrl", buddy.appSafeImageUrl()));
        }
        return Exchange.ok(Exchange.map("success", buddies));
    }

    private MockResponse blockList(Member me) {
        Map<String, Object> blocked = new LinkedHashMap<>();
        for (Map.Entry<String, Long> entry : me.blocked.entrySet()) {
            Member member = members.get(entry.getKey());
            Member.Photo primary = member.primaryPhoto();
            blocked.put(member.uid, Exchange.map("isOnline", member.isOnline() ? 1 : 0, "canChat", 0,
                    "chatEnabled", 1, "note", "", "mobile", "4".equals(member.platformId) ? 1 : 0,
                    "dateBlocked", date(entry.getValue()), "uid", member.uid,
                    "appSafeImageId", primary == null ? null : primary.id, "name", member.username,
                    "appSafeImageUrl", member.appSafeImageUrl(), "dateBlockedTS", entry.getValue(),
                    "lastLoginTime", date(member.lastLoginAt), "lastLoginTimeTS", member.lastLoginAt));
        }
        return Exchange.ok(Exchange.map("success", blocked));
    }

    private List<String> trackedBy(Member me) {
        List<String> viewers = new ArrayList<>();
        for (String uid : me.viewedBy.keySet()) {
            if (!blockedEitherWay(me, members.get(uid))) {
                viewers.add(uid);
            }
        }
        return viewers;
    }

    private MockResponse trackList(Member me) {
        Map<String, Object> tracks = new LinkedHashMap<>();
        for (String uid : trackedBy(me)) {
            Member viewer = members.get(uid);
            long when = me.viewedBy.get(uid);
            tracks.put(uid, Exchange.map("username", viewer.username, "distance", distance(me, me.lat, me.lon, viewer),
                    "height", viewer.text("height"), "age", viewer.text("age"),
                    "trackDate", date(when), "trackDateTS", when, "appSafeImageUrl", viewer.appSafeImageUrl(),
                    "isOnline", viewer.isOnline() ? 1 : 0, "country", viewer.country, "state", viewer.state,
                    "city", viewer.city, "headline", viewer.text("headline"), "bodyText", viewer.text("bodyText"),
                    "unlocked", viewer.unlockedFor.contains(me.uid)));
        }
        return Exchange.ok(Exchange.map("success", tracks));
    }

    // Conversations

    private List<Conversation> conversationsOf(Member me) {
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : conversations.values()) {
            if ((conversation.firstUid.equals(me.uid) || conversation.secondUid.equals(me.uid))
                    && conversation.lastVisibleTo(me.uid) != null
                    && !blockedEitherWay(me, members.get(conversation.partnerOf(me.uid)))) {
                list.add(conversation);
            }
        }
        return list;
    }

    private boolean startsConversation(Member me, Member other) {
        Conversation conversation = conversations.get(Conversation.key(me.uid, other.uid));
        return conversation == null || conversation.messages.isEmpty();
    }

    private long conversationsLeft(Member member) {
        long since = System.currentTimeMillis() - DAY_MILLIS;
        member.conversationStarts.removeIf(start -> start < since);
        return Math.max(0, FREE_DAILY_CONVERSATIONS - member.conversationStarts.size());
    }

    /**
     * Adds a message from one member to another. Returns the message, or the error answer: a
     * block either way, or a free account that has started all its conversations for the day.
     */
    private Object post(Member from, Member to, int type, String text) {
        if (blockedEitherWay(from, to)) {
            return error("blocked", "You can't send messages to this member");
        }
        if (startsConversation(from, to)) {
            if (conversationsLeft(from) <= 0) {
                Map<String, Object> roadblock = error("roadblock", "You have started all the conversations a free account can start today");
                roadblock.put("roadblock", true);
                roadblock.put("conversationsLeft", 0);
                return roadblock;
            }
            from.conversationStarts.add(System.currentTimeMillis());
        }
        Conversation conversation = conversations.computeIfAbsent(Conversation.key(from.uid, to.uid),
                key -> new Conversation(from.uid, to.uid));
        return conversation.add(from.uid, type, text, from.platformId);
    }

    private MockResponse sendMessage(Exchange ex, Member me, Member partner) {
        if (partner == null || partner == me) {
            return Exchange.ok(error("member_not_found", "This member does not exist"));
        }
        JsonObject body = ex.json();
        String text = string(body, "message");
        int type = (int) number(string(body, "messageType"), 0);
        JsonElement preview = body.get("urlPreviewData");
        if (preview != null && preview.isJsonObject()) {
            type = Conversation.TYPE_URL_PREVIEW;
            text = preview.toString();
        } else if ("true".equals(string(body, "sendWink"))) {
            type = Conversation.TYPE_WINK;
        } else if (type == 0) {
            type = Conversation.TYPE_TEXT;
        }
        if (text == null) {
            text = "";
        }
        if (text.isEmpty() && type != Conversation.TYPE_WINK) {
            return Exchange.ok(error("empty_message", "The message is empty"));
        }
        Object result = post(me, partner, type, text);
        if (!(result instanceof Conversation.Message)) {
            return Exchange.json(((Map<?, ?>) result).containsKey("roadblock") ? 402 : 200, result);
        }
        Conversation conversation = conversations.get(Conversation.key(me.uid, partner.uid));
        Conversation.Message message = (Conversation.Message) result;
        return Exchange.ok(Exchange.map("success", true, "messageNo", message.no,
                "conversationsLeft", conversationsLeft(me), "message", message(conversation, message, me)));
    }

    private Map<String, Object> message(Conversation conversation, Conversation.Message message, Member me) {
        boolean mine = message.senderUid.equals(me.uid);
        String partnerUid = conversation.partnerOf(me.uid);
        return Exchange.map("messageNo", message.no, "messageType", message.type, "uid", me.uid,
                "partnerUid", partnerUid, "message", message.text, "timestamp", message.timestamp,
                "messageMine", mine, "platformID", number(message.platformId, 0),
                "messageUnread", conversation.isUnreadBy(message, mine ? partnerUid : me.uid));
    }

    /**
     * Messages numbered oldest..newest (newest 0: up to the last one); hasMore when older ones exist.
     * A free account sees the newest FREE_HISTORY_MESSAGES; the older ones come as one message of
     * the hidden-history type, numbered as the newest of them.
     */
    private MockResponse messagePage(Member me, String partnerUid, long oldest, long newest) {
        Conversation conversation = conversations.get(Conversation.key(me.uid, partnerUid));
        List<Map<String, Object>> messages = new ArrayList<>();
        boolean hasMore = false;
        if (conversation != null) {
            List<Conversation.Message> visible = conversation.visibleTo(me.uid);
            int hidden = Math.max(0, visible.size() - FREE_HISTORY_MESSAGES);
            for (int i = 0; i < visible.size(); i++) {
                Conversation.Message message = visible.get(i);
                if (message.no < oldest) {
                    hasMore = true;
                } else if ((newest <= 0 || message.no <= newest) && i >= hidden - 1) {
                    messages.add(i >= hidden ? message(conversation, message, me)
                            : Exchange.map("messageNo", message.no, "messageType", Conversation.TYPE_HISTORY_HIDDEN,
                                    "uid", me.uid, "partnerUid", partnerUid, "message", "", "timestamp", message.no,
                                    "messageMine", false, "platformID", 0, "messageUnread", false));
                }
            }
        }
        return Exchange.ok(Exchange.map("hasMore", hasMore, "messages", messages));
    }

    private MockResponse conversationList(Member me, long timeFrom, long timeTo, String filter, String sort, int page) {
        List<Conversation> list = new ArrayList<>();
        for (Conversation conversation : conversationsOf(me)) {
            Conversation.Message last = conversation.lastVisibleTo(me.uid);
            Member partner = members.get(conversation.partnerOf(me.uid));
            boolean inTime = (timeFrom <= 0 && timeTo <= 0)
                    || (last.timestamp >= timeFrom && (timeTo <= 0 || last.timestamp <= timeTo));
            boolean kept = "unread".equals(filter) ? conversation.unreadCount(me.uid) > 0
                    : "favorites".equals(filter) ? conversation.favoriteOf.contains(me.uid)
                    : !"online".equals(filter) || partner.isOnline();
            if (inTime && kept) {
                list.add(conversation);
            }
        }
        Comparator<Conversation> byTime = Comparator.comparingLong(conversation -> conversation.lastVisibleTo(me.uid).timestamp);
        Comparator<Conversation> byName = Comparator.comparing(
                conversation -> members.get(conversation.partnerOf(me.uid)).username.toLowerCase(Locale.ROOT));
        list.sort("oldest".equals(sort) ? byTime : "name".equals(sort) ? byName
                : "namerv".equals(sort) ? byName.reversed() : byTime.reversed());
        int from = Math.max(0, page) * CONVERSATION_PAGE_SIZE;
        List<Map<String, Object>> results = new ArrayList<>();
        for (Conversation conversation : list.subList(Math.min(from, list.size()), Math.min(from + CONVERSATION_PAGE_SIZE, list.size()))) {
            results.add(conversationResult(me, conversation));
        }
        return Exchange.ok(Exchange.map("page_used", page, "filter_used", filter, "sort_used", sort,
                "hasMore", list.size() > from + CONVERSATION_PAGE_SIZE, "results", results));
    }

    private Map<String, Object> conversationResult(Member me, Conversation conversation) {
        Member partner = members.get(conversation.partnerOf(me.uid));
        Conversation.Message last = conversation.lastVisibleTo(me.uid);
        long unread = conversation.unreadCount(me.uid);
        Member.Photo myPrimary = me.primaryPhoto();
        Member.Photo partnerPrimary = partner.primaryPhoto();
        Double miles = milesBetween(me.lat, me.lon, partner);
        return Exchange.map(
                "conversation", Exchange.map("uid", Long.parseLong(me.uid), "uidPartner", Long.parseLong(partner.uid),
                        "username", me.username, "primaryPic", myPrimary == null ? 0 : Long.parseLong(myPrimary.id),
                        "usernamePartner", partner.username,
                        "primaryPicPartner", partnerPrimary == null ? 0 : Long.parseLong(partnerPrimary.id),
                        "lastPlatformId", number(last.platformId, 0), "lastPlatformID", last.platformId,
                        "lastMessageMine", last.senderUid.equals(me.uid), "message", last.text,
                        "lastMessageType", last.type, "messageNo", last.no, "hasPhotos", partnerPrimary != null,
                        "numUnreadMsgs", unread, "isRead", unread == 0,
                        "isFavorite", conversation.favoriteOf.contains(me.uid)),
                "profile", Exchange.map("uid", partner.uid, "username", partner.username,
                        "isOnline", partner.isOnline(), "isMobile", "4".equals(partner.platformId), "lang", partner.lang,
                        "lastLogin", partner.lastLoginAt,
                        "profileLatLon", partner.lat == null ? null
                                : Exchange.map("lat", String.valueOf(partner.lat), "lon", String.valueOf(partner.lon)),
                        "distance", miles == null ? null : "metric".equals(me.units) ? miles * KM_PER_MILE : miles,
                        "bodyText", partner.text("bodyText"), "primaryPicUrl", partner.appSafeImageUrl(),
                        "isBuddy", me.buddies.containsKey(partner.uid), "buddyInfo", me.buddies.get(partner.uid),
                        "isMe", false, "isUnlocked", partner.unlockedFor.contains(me.uid),
                        "isUnlockedFor", me.unlockedFor.contains(partner.uid),
                        "appSafeImageUrl", partner.appSafeImageUrl()));
    }

    private MockResponse favorite(Exchange ex, Member me, Conversation conversation) {
        if (conversation == null || conversation.lastVisibleTo(me.uid) == null) {
            return Exchange.ok(error("conversation_not_found", "There is no conversation with this member"));
        }
        if (!"true".equals(string(ex.json(), "isFavorite"))) {
            conversation.favoriteOf.remove(me.uid);
            return Exchange.ok(Exchange.map("success", "unfavorited"));
        }
        long favorites = conversationsOf(me).stream().filter(each -> each.favoriteOf.contains(me.uid)).count();
        if (!conversation.favoriteOf.contains(me.uid) && favorites >= FREE_FAVORITE_CONVERSATIONS) {
            return Exchange.json(402, error("payment_required", "A free account can keep one favourite conversation"));
        }
        conversation.favoriteOf.add(me.uid);
        return Exchange.ok(Exchange.map("success", "favorited"));
    }

    // Helpers

    private static boolean blockedEitherWay(Member member, Member other) {
        return member.blocked.containsKey(other.uid) || other.blocked.containsKey(member.uid);
    }

    private Member existing(String uid) {
        Member member = members.get(uid);
        if (member == null) {
            throw new IllegalArgumentException("No member " + uid);
        }
        return member;
    }

    private Member byName(String username) {
        for (Member member : members.values()) {
            if (member.username.equalsIgnoreCase(String.valueOf(username))) {
                return member;
            }
        }
        return null;
    }

    private Member byEmail(String email) {
        for (Member member : members.values()) {
            if (member.email.equalsIgnoreCase(String.valueOf(email))) {
                return member;
            }
        }
        return null;
    }

    private static Map<String, Object> error(String error, String message) {
        return Exchange.map("error", error, "errorL7D", message);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String date(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(seconds * 1000));
    }

    private static long number(String value, long fallback) {
        try {
            return value == null ? fallback : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Double decimal(String value) {
        try {
            return value == null ? null : Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The items of a comma list, "[5,9]" or "5,9". */
    private static List<String> list(String value) {
        if (value == null) {
            return Collections.emptyList();
        }
        List<String> items = new ArrayList<>();
        for (String item : value.replace("[", "").replace("]", "").split(",")) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items;
    }

    private static JsonElement parse(String json) {
        try {
            return json == null ? null : JsonParser.parseString(json);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() || !element.isJsonPrimitive() ? null : element.getAsString();
    }
}
