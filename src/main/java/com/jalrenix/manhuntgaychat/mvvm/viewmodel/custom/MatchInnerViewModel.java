/*
 * Variant of the profile view model for match screens. It reads the same profile fields as its
 * parent, but returns StringUtil.DEFAULT_TEXT instead of an empty string when a field is missing.
 * Several values are wrapped in string-resource format patterns. Formatting uses Locale.US, so the
 * output does not change with the device locale. It also adds getters for build, height in
 * centimetres and eye colour that return the raw profile values.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom;

import android.text.TextUtils;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import java.util.Locale;

public class MatchInnerViewModel extends ProfileInnerViewModel {
    @Override
    public String getDescription() {
        return getProfile() != null && !TextUtils.isEmpty(getProfile().getGender())
                ? getProfile().getGender()
                : StringUtil.DEFAULT_TEXT;
    }

    @Override
    public String getBuild() {
        // Fills the match_build pattern with the profile's religion value; a null profile or an
        // empty value gives the default text.
        return getProfile() != null && !TextUtils.isEmpty(getProfile().getReligion())
                ? String.format(Locale.US, App.getResString(R.string.match_build), getProfile().getReligion())
                : StringUtil.DEFAULT_TEXT;
    }

    public String getBuildDisplay() {
        return getProfile() != null && !TextUtils.isEmpty(getProfile().getBuildValue())
                ? getProfile().getBuildValue()
                : StringUtil.DEFAULT_TEXT;
    }

    /**
     * Height is stored in centimetres, so it is shown as stored.
     */
    public String getHeightCmDisplay() {
        return getProfile() != null && getProfile().getHeight() > 0
                ? String.valueOf(getProfile().getHeight())
                : StringUtil.DEFAULT_TEXT;
    }

    public String getEyesColorDisplay() {
        return getProfile() != null && !TextUtils.isEmpty(getProfile().getEyesValue())
                ? getProfile().getEyesValue()
                : StringUtil.DEFAULT_TEXT;
    }

    @Override
    public String getEthnicity() {
        return getProfile() != null && !TextUtils.isEmpty(getProfile().getLookingFor())
                ? String.format(Locale.US, App.getResString(R.string.match_ethnicity), getProfile().getLookingFor())
                : StringUtil.DEFAULT_TEXT;
    }

    @Override
    public String getAddress() {
        return getProfile() != null && !TextUtils.isEmpty(getProfile().getAddress())
                ? getProfile().getAddress()
                : StringUtil.DEFAULT_TEXT;
    }

    @Override
    public String getHeight() {
        // Unlike the parent, which formats by the logged-in user's unit setting, this puts the
        // stored height straight into the match_height pattern. A zero or negative height counts
        // as missing.
        return getProfile() != null && getProfile().getHeight() > 0
                ? String.format(Locale.US, App.getResString(R.string.match_height), getProfile().getHeight())
                : StringUtil.DEFAULT_TEXT;
    }

    @Override
    public String getPosition() {
        return getProfile() != null && !TextUtils.isEmpty(getProfile().getBodyType())
                ? String.format(Locale.US, App.getResString(R.string.match_position), getProfile().getBodyType())
                : StringUtil.DEFAULT_TEXT;
    }

    @Override
    public String getAge() {
        // Puts the profile's last-seen value into the match_age pattern.
        return getProfile() != null && !TextUtils.isEmpty(String.valueOf(getProfile().getLastSeen()))
                ? String.format(Locale.US, App.getResString(R.string.match_age), getProfile().getLastSeen())
                : StringUtil.DEFAULT_TEXT;
    }
}
