/*
 * Builds the form parameters for reporting a user: the reporter's uid, the offender id, a reason
 * and optional comments. Each value goes through StringUtil.encode. Comments are only added when
 * they are non-empty. If any step throws, the error is logged and null is returned.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.request;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class ReportUserRequest {

    private String uid;
    private String offenderId;
    private String reason;
    private String comments;

    /**
     * The reporting user's uid is fixed at construction. The offender id, reason and comments are
     * filled in through the setters before toParams is called.
     */
    public ReportUserRequest(String uid) {
        this.uid = uid;
    }

    @Nullable
    public Map<String, String> toParams() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("uid", StringUtil.encode(uid));
            params.put("offenderId", StringUtil.encode(String.valueOf(offenderId)));
            params.put("reason", StringUtil.encode(reason));

            // A null or empty comment leaves out the "comments" key entirely instead of sending an
            // empty value.
            if (!TextUtils.isEmpty(comments)) {
                params.put("comments", StringUtil.encode(comments));
            }
            return params;
        } catch (Exception e) {
            Logger.logError(e);
        }
        return null;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setOffenderId(String offenderId) {
        this.offenderId = offenderId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
