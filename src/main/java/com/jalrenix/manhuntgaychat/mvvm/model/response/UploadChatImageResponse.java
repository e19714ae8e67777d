/*
 * Result of a chat image upload: a file name, a result flag and a numeric id, plus the inherited
 * error fields. Only the file name has a getter. toString prints all three fields and appends the
 * base class's string.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.BaseErrorResponse;

public class UploadChatImageResponse extends BaseErrorResponse {

    @Expose
    @SerializedName("fileName")
    private String fileName;

    @Expose
    @SerializedName("result")
    private boolean mResult;

    @Expose
    @SerializedName("id")
    private int mId;

    @Override
    public String toString() {
        return "UploadChatImageResponse{" +
                "mFileName='" + fileName + '\'' +
                ", mResult=" + mResult +
                ", mId=" + mId +
                "} " + super.toString();
    }

    public String getFileName() {
        return fileName;
    }
}
