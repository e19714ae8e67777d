/*
 * Edit-profile entry whose value is a pair of strings, reported under the attribute type passed
 * in.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.editprofile;

import android.util.Pair;

import androidx.annotation.NonNull;

public class EPAttrModel implements IEditProfileModel<Pair<String, String>> {
    private String name;
    private ATTR_TYPE type;
    private Pair<String, String> value;

    public EPAttrModel(String name, ATTR_TYPE type, Pair<String, String> value) {
        this.name = name;
        this.type = type;
        // Reads value.first and value.second into a fresh Pair, so a null value throws
        // NullPointerException at construction.
        this.value = new Pair<>(value.first, value.second);
    }

    @NonNull
    @Override
    public ATTR_TYPE getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Pair<String, String> getValue() {
        return value;
    }

}
