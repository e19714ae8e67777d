/*
 * Holds an account's settings as Gson decodes them from a JSON response, with each field bound to
 * its JSON key by @SerializedName. Getters exist only for a subset: several numeric profile
 * attributes, headline, body text, emailVerified, location and push preferences. The remaining
 * fields, such as the notification and visibility values, are reachable only through toString.
 * Headline and body text pass through StringUtil.prepareText when read, while toString prints
 * their raw values.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * With no declared constructor, Gson uses the implicit one, so the list initializers run; keys
 * absent from the JSON leave primitives at 0 and object fields at null.
 */
public class Settings {

    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("emailAddress")
    @Expose
    private String emailAddress;
    /**
     * Kept as an int and returned raw by getEmailVerified, so callers get the number rather than a
     * boolean.
     */
    @SerializedName("emailVerified")
    @Expose
    private int emailVerified;
    @SerializedName("language")
    @Expose
    private String language;
    /**
     * winksAllow through enableTrackList have no getters and are only printed by toString.
     */
    @SerializedName("winksAllow")
    @Expose
    private long winksAllow;
    @SerializedName("publicProfileEnable")
    @Expose
    private long publicProfileEnable;
    @SerializedName("featuredProfileOptin")
    @Expose
    private long featuredProfileOptin;
    @SerializedName("showNoPicsProfiles")
    @Expose
    private long showNoPicsProfiles;
    @SerializedName("enableTrackList")
    @Expose
    private long enableTrackList;
    @SerializedName("headline")
    @Expose
    private String headline;
    @SerializedName("bodyText")
    @Expose
    private String bodyText;
    @SerializedName("units")
    @Expose
    private String units;
    @SerializedName("availability")
    @Expose
    private long availability;
    @SerializedName("hair")
    @Expose
    private long hair;
    @SerializedName("eyes")
    @Expose
    private long eyes;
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
    @SerializedName("circumcised")
    @Expose
    private long circumcised;
    @SerializedName("age")
    @Expose
    private long age;
    @SerializedName("height")
    @Expose
    private long height;
    /**
     * girth and length are Object, so Gson stores whatever JSON type arrives. Like circumcised and
     * intos, nothing here reads them except toString.
     */
    @SerializedName("girth")
    @Expose
    private Object girth;
    @SerializedName("length")
    @Expose
    private Object length;
    /**
     * Stays an empty list when the key is absent; its elements are untyped, so each holds Gson's
     * generic form of its JSON value.
     */
    @SerializedName("intos")
    @Expose
    private List<Object> intos = new ArrayList<Object>();
    @SerializedName("notifEmailContactFreq")
    @Expose
    private long notifEmailContactFreq;
    @SerializedName("notifSmsContactFreq")
    @Expose
    private long notifSmsContactFreq;
    /**
     * The four notifSms fields are untyped Objects and, along with the two contact frequencies,
     * appear only in toString.
     */
    @SerializedName("notifSmsPhoneNumber")
    @Expose
    private Object notifSmsPhoneNumber;
    @SerializedName("notifSmsProviderName")
    @Expose
    private Object notifSmsProviderName;
    @SerializedName("notifSmsProviderId")
    @Expose
    private Object notifSmsProviderId;
    @SerializedName("notifSmsIsVerified")
    @Expose
    private Object notifSmsIsVerified;
    @SerializedName("enableEmailAlert")
    @Expose
    private long enableEmailAlert;
    /**
     * Decoded into a nested NotifStatuses; with no getter it shows up only in toString, which
     * prints it through that type's own toString.
     */
    @SerializedName("notifStatuses")
    @Expose
    private NotifStatuses notifStatuses;
    @SerializedName("sound")
    @Expose
    private long sound;
    /**
     * A nested Location that stays null when the key is absent; getLocation returns it without a
     * null check.
     */
    @SerializedName("location")
    @Expose
    private Location location;
    /**
     * Starts empty, so a missing key yields an empty list; getMobilePushPreferences returns this
     * same list, not a copy.
     */
    @SerializedName("mobilePushPreferences")
    @Expose
    private List<MobilePushPreference> mobilePushPreferences = new ArrayList<MobilePushPreference>();


    public long getAge() {
        return age;
    }

    public long getAvailability() {
        return availability;
    }

    public String getBodyText() {
        // Runs StringUtil.prepareText on every call; toString shows the untouched field instead.
        return StringUtil.prepareText(bodyText);
    }

    public long getBuild() {
        return build;
    }

    public int getEmailVerified() {
        return emailVerified;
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
        // Prepared the same way as getBodyText, on every call.
        return StringUtil.prepareText(headline);
    }

    public long getHeight() {
        return height;
    }

    public long getHiv() {
        return hiv;
    }

    public Location getLocation() {
        return location;
    }

    public List<MobilePushPreference> getMobilePushPreferences() {
        return mobilePushPreferences;
    }

    public long getPlace() {
        return place;
    }

    public long getPosition() {
        return position;
    }

    @Override
    public String toString() {
        // Prints every field, with nulls as "null" and nested objects through their own toString;
        // headline and bodyText appear unprepared.
        return "Settings{" +
            "username='" + username + '\'' +
            ", emailAddress='" + emailAddress + '\'' +
            ", language='" + language + '\'' +
            ", winksAllow=" + winksAllow +
            ", publicProfileEnable=" + publicProfileEnable +
            ", featuredProfileOptin=" + featuredProfileOptin +
            ", showNoPicsProfiles=" + showNoPicsProfiles +
            ", enableTrackList=" + enableTrackList +
            ", headline='" + headline + '\'' +
            ", bodyText='" + bodyText + '\'' +
            ", units='" + units + '\'' +
            ", availability=" + availability +
            ", hair=" + hair +
            ", eyes=" + eyes +
            ", build=" + build +
            ", position=" + position +
            ", ethnicity=" + ethnicity +
            ", hiv=" + hiv +
            ", place=" + place +
            ", circumcised=" + circumcised +
            ", age=" + age +
            ", height=" + height +
            ", girth=" + girth +
            ", length=" + length +
            ", intos=" + intos +
            ", notifEmailContactFreq=" + notifEmailContactFreq +
            ", notifSmsContactFreq=" + notifSmsContactFreq +
            ", notifSmsPhoneNumber=" + notifSmsPhoneNumber +
            ", notifSmsProviderName=" + notifSmsProviderName +
            ", notifSmsProviderId=" + notifSmsProviderId +
            ", notifSmsIsVerified=" + notifSmsIsVerified +
            ", enableEmailAlert=" + enableEmailAlert +
            ", notifStatuses=" + notifStatuses +
            ", sound=" + sound +
            ", location=" + location +
            ", mobilePushPreferences=" + mobilePushPreferences +
            '}';
    }
}
