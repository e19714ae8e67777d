/*
 * Edit-profile entry holding a numeric value as a primitive long, with its name and attribute
 * type.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.editprofile;

import androidx.annotation.NonNull;

public class EPLongModel implements IEditProfileModel<Long> {
    private String name;
    private ATTR_TYPE type;
    private long value;

    public EPLongModel(String name, ATTR_TYPE type, long value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }

    @NonNull
    @Override
    public ATTR_TYPE getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * Autoboxes the stored long, so the result is never null.
     */
    public Long getValue() {
        return value;
    }

}
