/*
 * Edit-profile entry holding a plain string value together with a display name and the caller's
 * attribute type.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.editprofile;

import androidx.annotation.NonNull;

public class EPTextModel implements IEditProfileModel<String> {
    private String name;
    private ATTR_TYPE type;
    private String value;

    public EPTextModel(String name, ATTR_TYPE type, String value) {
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
     * May return null, because the constructor stores whatever it is given.
     */
    public String getValue() {
        return value;
    }

}
