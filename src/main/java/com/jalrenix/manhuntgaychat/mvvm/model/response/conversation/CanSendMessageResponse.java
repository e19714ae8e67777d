/*
 * Adds one status check to the inherited response: isStatusOk is true only when getStatus returns
 * exactly 200, and false for any other value.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response.conversation;

import com.jalrenix.manhuntgaychat.mvvm.model.response.common.StatusResponse;

public class CanSendMessageResponse extends StatusResponse {

    public boolean isStatusOk() {
        return this.getStatus() == 200;
    }

}
