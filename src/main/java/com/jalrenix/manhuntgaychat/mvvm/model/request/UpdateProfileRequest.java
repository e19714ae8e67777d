/*
 * Holds profile attribute values and turns one of them into a single-entry parameter map for an
 * update call. toAttrParams uses the ATTR_TYPE's key as the map key and getAttrValue to pick and
 * encode the matching field. Callers therefore set the field first and then ask for that one
 * attribute. The static buildSignUpParams separately builds sign-up parameters straight from a
 * SignUpModel. It does not use any of the instance fields.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.request;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.BuildModel;
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.ATTR_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.model.types.SignUpModel;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class UpdateProfileRequest {
    /**
     * Numeric attributes are held as ids or measures. Any that were never set are sent as 0.
     */
    private int age;
    private long height;
    private String tagLine;
    private String about;
    private long position;
    private long build;
    private long hair;
    private long eyes;
    private long hivStatus;
    private long place;
    private long availability;
    private long ethnicity;

    /**
     * A null model gives an empty map, not null.
     */
    public static Map<String, String> buildSignUpParams(SignUpModel signUpModel) {
        Map<String, String> params = new HashMap<>();
        if (signUpModel == null)
            return params;

        // Headline and body text are only added when non-empty. The values go in as given, without
        // StringUtil.encode.
        String headline = signUpModel.getTagLine();
        if (!TextUtils.isEmpty(headline))
            params.put("headline", headline);

        String bodyText = signUpModel.getAbout();
        if (!TextUtils.isEmpty(bodyText))
            params.put("bodyText", bodyText);

        // height and build are always added. Height is turned into text with String.valueOf, and
        // build is the id of the selected BuildModel.
        params.put("height", String.valueOf(signUpModel.getHeight().get()));
        // The build value is cast to BuildModel. A different type there throws ClassCastException,
        // which this method does not catch.
        params.put("build", ((BuildModel) signUpModel.getBuildModel().get()).getId());

        return params;
    }

    // - Return actual attribute value
    private String getAttrValue(ATTR_TYPE type) {
        // Each numeric field is turned into text and then encoded. For example, a height of 180
        // becomes the encoded form of "180". Text fields are encoded directly.
        switch (type) {
            case PHOTO_MANAGER:     // - Not implemented
                return StringUtil.EMPTY;
            case TAG_LINE:
                return StringUtil.encode(tagLine);
            case ABOUT:
                return StringUtil.encode(about);
            case AGE:
                return StringUtil.encode(String.valueOf(age));
            case HEIGHT:
                return StringUtil.encode(String.valueOf(height));
            case BUILD:
                return StringUtil.encode(String.valueOf(build));
            case HAIR:
                return StringUtil.encode(String.valueOf(hair));
            case EYES:
                return StringUtil.encode(String.valueOf(eyes));
            case ETHNICITY:
                return StringUtil.encode(String.valueOf(ethnicity));
            case POSITION:
                return StringUtil.encode(String.valueOf(position));
            case HIV_STATUS:
                return StringUtil.encode(String.valueOf(hivStatus));
            case PLACE:
                return StringUtil.encode(String.valueOf(place));
            case AVAILABILITY:
                return StringUtil.encode(String.valueOf(availability));
        }
        // Used for any ATTR_TYPE that has no case in the switch above, so those attributes are
        // sent with an empty value.
        return StringUtil.EMPTY;
    }

    @Nullable
    public Map<String,String> toAttrParams(ATTR_TYPE type) {
        try {
            Map<String,String> map = new HashMap<>();
            map.put(type.getKey(), getAttrValue(type));
            return map;
        } catch (Exception e) {
            Logger.logError(e);
        }
        return null;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvailability(long availability) {
        this.availability = availability;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public void setBuild(long build) {
        this.build = build;
    }

    public void setEthnicity(long ethnicity) {
        this.ethnicity = ethnicity;
    }

    public void setEyes(long eyes) {
        this.eyes = eyes;
    }

    public void setHair(long hair) {
        this.hair = hair;
    }

    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    public void setHeight(long height) {
        this.height = height;
    }

    public void setHivStatus(long hivStatus) {
        this.hivStatus = hivStatus;
    }

    public void setPlace(long place) {
        this.place = place;
    }

    public void setPosition(long position) {
        this.position = position;
    }
}
