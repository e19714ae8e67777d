/*
 * Gives each edit-profile row kind a fixed int and maps ints back to kinds.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile;

public enum EDIT_PROFILE_VIEW_TYPE {
    PHOTO_MANAGER(0),
    VIP(1),
    SIMPLE(2);

    private int value;

    EDIT_PROFILE_VIEW_TYPE(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static EDIT_PROFILE_VIEW_TYPE fromValue(int value) {
        for (EDIT_PROFILE_VIEW_TYPE type : EDIT_PROFILE_VIEW_TYPE.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }

        // An int that no constant carries, such as 3, yields null rather than an exception.
        return null;
    }
}
