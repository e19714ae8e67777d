/*
 * Holds one member profile as Gson decodes it from a JSON response, with each field bound to its
 * JSON key by @SerializedName. Getters hand out the stored values, and several reshape them on the
 * way: location strings are trimmed, headline and body text pass through StringUtil.prepareText,
 * and the integer displayCrown becomes a boolean. getAddress2 joins city, state and country into
 * one string, and toString prints every field followed by that joined address.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.common;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * No constructor is declared, so Gson uses the implicit no-argument one and the two list
 * initializers run before any field is filled from JSON.
 */
public class Profile {

    @SerializedName("stdRegretMsg")
    @Expose
    private String stdRegretMsg;
    @SerializedName("lang")
    @Expose
    private String lang;
    /**
     * Declared as Object, so Gson stores whatever generic form the JSON value has (string, Double,
     * map or list); nothing in this class reads it except toString.
     */
    @SerializedName("skinID")
    @Expose
    private Object skinID;
    @SerializedName("browserType")
    @Expose
    private String browserType;
    @SerializedName("lastLoginDirtyBit")
    @Expose
    private boolean lastLoginDirtyBit;
    @SerializedName("loginDirtyBit")
    @Expose
    private boolean loginDirtyBit;
    @SerializedName("userPreferences")
    @Expose
    private Object userPreferences;
    @SerializedName("memberPlatformId")
    @Expose
    private String memberPlatformId;
    @SerializedName("httpReferer")
    @Expose
    private Object httpReferer;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * Like every primitive field here, it stays 0 when the key is missing; getLastLoginTimeTS
     * returns it unchanged, independent of the string lastLoginTime.
     */
    @SerializedName("lastLoginTimeTS")
    @Expose
    private long lastLoginTimeTS;
    @SerializedName("appSafeImageUrl")
    @Expose
    private String appSafeImageUrl;
    @SerializedName("isBuddy")
    @Expose
    private boolean isBuddy;
    @SerializedName("isBlocked")
    @Expose
    private boolean isBlocked;
    @SerializedName("isUnlocked")
    @Expose
    private boolean isUnlocked;
    /**
     * The long attributes from availability through place are returned unchanged by their getters;
     * this class does not translate the numbers into anything else.
     */
    @SerializedName("availability")
    @Expose
    private long availability;
    @SerializedName("hair")
    @Expose
    private long hair;
    @SerializedName("eyes")
    @Expose
    private long eyes;
    @SerializedName("age")
    @Expose
    private long age;
    @SerializedName("height")
    @Expose
    private long height;
    @SerializedName("build")
    @Expose
    private long build;
    @SerializedName("position")
    @Expose
    private long position;
    @SerializedName("ethnicity")
    @Expose
    private long ethnicity;
    @SerializedName("hiv")
    @Expose
    private long hiv;
    @SerializedName("place")
    @Expose
    private long place;
    /**
     * country, state and city feed getAddress2. Their getters call trim, so a null value makes
     * getCountry, getState or getCity throw, and getAddress2 avoids this by testing the raw field
     * first.
     */
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("winks")
    @Expose
    private String winks;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("trackable")
    @Expose
    private String trackable;
    @SerializedName("headline")
    @Expose
    private String headline;
    @SerializedName("screenName")
    @Expose
    private String screenName;
    @SerializedName("bodyText")
    @Expose
    private String bodyText;
    @SerializedName("dirtyBit")
    @Expose
    private boolean dirtyBit;
    /**
     * The JSON key is capitalised while the field name is not; only the annotation decides the
     * match, so changing it would leave this field null.
     */
    @SerializedName("Neighborhood")
    @Expose
    private Object neighborhood;
    @SerializedName("newBit")
    @Expose
    private boolean newBit;
    @SerializedName("distance")
    @Expose
    private String distance;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("chatenabled")
    @Expose
    private String chatenabled;
    @SerializedName("unitType")
    @Expose
    private String unitType;
    @SerializedName("canChat")
    @Expose
    private String canChat;
    @SerializedName("emailAddress")
    @Expose
    private String emailAddress;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("profileId")
    @Expose
    private String profileId;
    @SerializedName("displayCrown")
    @Expose
    private int displayCrown;
    @SerializedName("creationTime")
    @Expose
    private String creationTime;
    @SerializedName("onlineStatus")
    @Expose
    private long onlineStatus;
    @SerializedName("lastLoginTime")
    @Expose
    private String lastLoginTime;
    @SerializedName("referralSource")
    @Expose
    private String referralSource;
    @SerializedName("emailVerified")
    @Expose
    private boolean emailVerified;
    @SerializedName("uniqID")
    @Expose
    private Object uniqID;
    @SerializedName("abuseFlags")
    @Expose
    private String abuseFlags;
    @SerializedName("regIPAddress")
    @Expose
    private String regIPAddress;
    @SerializedName("sourceID")
    @Expose
    private Object sourceID;
    @SerializedName("regLocation")
    @Expose
    private Object regLocation;
    @SerializedName("passwordType")
    @Expose
    private String passwordType;
    @SerializedName("smsContact")
    @Expose
    private Object smsContact;
    @SerializedName("userNotifications")
    @Expose
    private Object userNotifications;
    @SerializedName("loginIP")
    @Expose
    private String loginIP;
    @SerializedName("sessionID")
    @Expose
    private Object sessionID;
    /**
     * These two keys are snake_case, unlike the rest of the class, which again shows that Gson
     * matches on the annotation and not on the field name.
     */
    @SerializedName("email_contact_freq")
    @Expose
    private String emailContactFreq;
    @SerializedName("sms_contact_freq")
    @Expose
    private Object smsContactFreq;
    /**
     * Starts as an empty list, so a response without this key leaves it empty rather than null; no
     * getter exposes it, and it appears only in toString.
     */
    @SerializedName("locations")
    @Expose
    private List<Long> locations = new ArrayList<Long>();
    /**
     * Same empty-list default; getImageDetails returns this same list object, so a caller that
     * changes the list changes the profile.
     */
    @SerializedName("imageDetails")
    @Expose
    private List<ImageDetails> imageDetails = new ArrayList<ImageDetails>();

    /**
     * Address format : city state country, separated by spaces; empty parts stay empty
     */
    public String getAddress2() {
        // Each part is tested on the raw field before its trimming getter is called, so null parts
        // become "" instead of throwing. Both separators are always present: city "Austin", state
        // null and country " USA" give "Austin  USA", and three empty parts give two spaces. A
        // whitespace-only part passes isEmpty and then trims to "", which also leaves extra
        // spaces.
        return String.format("%s %s %s",
            TextUtils.isEmpty(city) ? "" : getCity(),
            TextUtils.isEmpty(state) ? "" : getState(),
            TextUtils.isEmpty(country) ? "" : getCountry());
    }

    @Override
    public String toString() {
        // Fields are concatenated directly, so nulls print as "null". The getAddress2 result is
        // appended under the label "getAddress()". That call only reaches the trimming getters for
        // non-empty parts, so null location fields do not make toString throw.
        return "Profile{" +
            "uid='" + uid + '\'' +
            ", winks='" + winks + '\'' +
            ", trackable='" + trackable + '\'' +
            ", screenName='" + screenName + '\'' +
            ", dirtyBit=" + dirtyBit +
            ", newBit=" + newBit +
            ", password='" + password + '\'' +
            ", unitType='" + unitType + '\'' +
            ", emailAddress='" + emailAddress + '\'' +
            ", profileId='" + profileId + '\'' +
            ", creationTime='" + creationTime + '\'' +
            ", lastLoginTime='" + lastLoginTime + '\'' +
            ", referralSource='" + referralSource + '\'' +
            ", uniqID=" + uniqID +
            ", abuseFlags='" + abuseFlags + '\'' +
            ", regIPAddress='" + regIPAddress + '\'' +
            ", sourceID=" + sourceID +
            ", regLocation=" + regLocation +
            ", locations=" + locations +
            ", passwordType='" + passwordType + '\'' +
            ", smsContact=" + smsContact +
            ", userNotifications=" + userNotifications +
            ", loginIP='" + loginIP + '\'' +
            ", sessionID=" + sessionID +
            ", emailContactFreq='" + emailContactFreq + '\'' +
            ", smsContactFreq=" + smsContactFreq +
            ", stdRegretMsg='" + stdRegretMsg + '\'' +
            ", lang='" + lang + '\'' +
            ", skinID=" + skinID +
            ", browserType='" + browserType + '\'' +
            ", lastLoginDirtyBit=" + lastLoginDirtyBit +
            ", loginDirtyBit=" + loginDirtyBit +
            ", userPreferences=" + userPreferences +
            ", memberPlatformId='" + memberPlatformId + '\'' +
            ", httpReferer=" + httpReferer +
            ", username='" + username + '\'' +
            ", lastLoginTimeTS=" + lastLoginTimeTS +
            ", appSafeImageUrl='" + appSafeImageUrl + '\'' +
            ", isBuddy=" + isBuddy +
            ", isBlocked=" + isBlocked +
            ", isUnlocked=" + isUnlocked +
            ", availability=" + availability +
            ", hair=" + hair +
            ", eyes=" + eyes +
            ", age=" + age +
            ", height=" + height +
            ", build=" + build +
            ", position=" + position +
            ", ethnicity=" + ethnicity +
            ", hiv=" + hiv +
            ", place=" + place +
            ", country='" + country + '\'' +
            ", state='" + state + '\'' +
            ", city='" + city + '\'' +
            ", headline='" + headline + '\'' +
            ", bodyText='" + bodyText + '\'' +
            ", neighborhood=" + neighborhood +
            ", distance='" + distance + '\'' +
            ", chatenabled='" + chatenabled + '\'' +
            ", canChat='" + canChat + '\'' +
            ", mobile='" + mobile + '\'' +
            ", displayCrown=" + displayCrown +
            ", onlineStatus=" + onlineStatus +
            ", imageDetails=" + imageDetails +
            ", getAddress()=" + getAddress2() +
            '}';
    }

    public String getUsername() {
        return username;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public boolean isBuddy() {
        return isBuddy;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public boolean isUnlocked() {
        return isUnlocked;
    }

    /**
     * Only exactly 1 gives true; 0, 2, or a missing key (default 0) all give false.
     */
    public boolean isDisplayCrown() {
        return displayCrown == 1 ? true : false;
    }

    public long getAge() {
        return age;
    }

    public String getAppSafeImageUrl() {
        return appSafeImageUrl;
    }

    public long getAvailability() {
        return availability;
    }

    public String getBodyText() {
        // Not a plain read: the raw field passes through StringUtil.prepareText on every call, so
        // toString shows the raw text while this getter returns the prepared text.
        return StringUtil.prepareText(bodyText);
    }

    public long getBuild() {
        return build;
    }

    public String getCity() {
        // Requires a non-null city; trim strips leading and trailing whitespace, so " Paris "
        // comes back as "Paris".
        return city.trim();
    }

    public String getCountry() {
        return country.trim();
    }

    public String getDistance() {
        return distance;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public long getEthnicity() {
        return ethnicity;
    }

    public long getEyes() {
        return eyes;
    }

    public long getHair() {
        return hair;
    }

    public String getHeadline() {
        // Prepared on each call like getBodyText, while toString prints the raw headline.
        return StringUtil.prepareText(headline);
    }

    public long getHeight() {
        return height;
    }

    public long getHiv() {
        return hiv;
    }

    public List<ImageDetails> getImageDetails() {
        return imageDetails;
    }

    public long getLastLoginTimeTS() {
        return lastLoginTimeTS;
    }

    public long getOnlineStatus() {
        return onlineStatus;
    }

    public long getPlace() {
        return place;
    }

    public long getPosition() {
        return position;
    }

    public String getProfileId() {
        return profileId;
    }

    public String getState() {
        // Like getCity, it needs a non-null state; getAddress2 guards against null here, and
        // direct callers must do the same.
        return state.trim();
    }

    public String getTrackable() {
        return trackable;
    }

    public String getUid() {
        return uid;
    }

    public String getUnitType() {
        return unitType;
    }

}
