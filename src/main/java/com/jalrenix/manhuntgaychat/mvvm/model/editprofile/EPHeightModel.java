/*
 * Edit-profile entry holding a HeightModel value, a display name and the attribute type given by
 * the caller.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.editprofile;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.mvvm.model.types.HeightModel;

public class EPHeightModel implements IEditProfileModel<HeightModel> {
    private String name;
    private ATTR_TYPE type;
    private HeightModel value;

    public EPHeightModel(String name, ATTR_TYPE type, HeightModel value) {
        this.name = name;
        this.type = type;
        // Keeps the caller's HeightModel reference as is, unlike EPAttrModel, which builds a new
        // Pair.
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

    public HeightModel getValue() {
        return value;
    }

}
