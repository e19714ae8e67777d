/*
 * Holds a chat partner uid and a profile image id, both set through setters, and turns them into a
 * parameter map keyed by the same names as the JSON fields.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.request.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class MessageSendProfileImageRequest {

    @Expose
    @SerializedName("partner_uid")
    private String partnerUid;

    @Expose
    @SerializedName("profile_imageid")
    private String profileImageId;

    public void setPartnerUid(String partnerUid) {
        this.partnerUid = partnerUid;
    }

    public void setProfileImageId(String profileImageId) {
        this.profileImageId = profileImageId;
    }

    /**
     * Both keys are always put, so the map always has exactly two entries, even when a setter was
     * never called.
     */
    public Map<String, String> toMap() {
        Map<String, String> params = new HashMap<>();
        params.put("partner_uid", StringUtil.nullToEmpty(partnerUid));
        params.put("profile_imageid", StringUtil.nullToEmpty(profileImageId));
        return params;
    }
}
