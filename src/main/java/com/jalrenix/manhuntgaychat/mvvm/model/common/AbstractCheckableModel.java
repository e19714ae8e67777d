/*
 * Base for selectable attribute options. It holds an id and a title that Gson reads from or writes
 * to JSON, plus a checked flag that setChecked and toggle change. Its display text is the title.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class AbstractCheckableModel implements ICheckableStringRepresentation, Serializable {

    @SerializedName("id")
    @Expose
    private String mId;

    @SerializedName("title")
    @Expose
    private String mTitle;

    private boolean mIsChecked;

    public AbstractCheckableModel(String id, String title) {
        mId = id;
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public String toDisplayString() {
        return mTitle;
    }

    public String getId() {
        return mId;
    }

    @Override
    public boolean isChecked() {
        return mIsChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        mIsChecked = checked;
    }

    @Override
    public String toString() {
        return "AbstractCheckableModel{" +
                "mId='" + mId + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mIsChecked=" + mIsChecked +
                '}';
    }

    @Override
    public void toggle() {
        mIsChecked = !mIsChecked;
    }

}
