/*
 * Holds the id and the IDLE or PROCESSING state of a GDPR status check; GDPRManager reads the
 * state to allow only one check at a time and sends the id with it.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.utils.StringUtil;

public class GDPROperation {

    public enum STATE {
        IDLE, PROCESSING
    }

    private String operationId;

    /**
     * Starts IDLE, so a new operation can be checked right away.
     */
    private STATE state = STATE.IDLE;


    @NonNull
    public String getOperationId() {
        return operationId;
    }

    public STATE getState() {
        return state;
    }

    public void setOperationId(@NonNull String operationId) {
        // Null or empty input is stored as StringUtil.EMPTY instead.
        this.operationId = TextUtils.isEmpty(operationId) ? StringUtil.EMPTY : operationId;
    }

    public void setState(STATE state) {
        this.state = state;
    }
}
