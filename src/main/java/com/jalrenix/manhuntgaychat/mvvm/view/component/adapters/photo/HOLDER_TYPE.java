/*
 * Numeric codes double as RecyclerView view types. fromCode scans all constants and returns null
 * for a code with no match, such as 2.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo;

/**
 * Gallery Item View Holder types
 */
public enum HOLDER_TYPE {
    OPENED_PHOTO(0),
    CLOSED_PHOTO(1);

    private final int code;

    HOLDER_TYPE(int code) {
        this.code = code;
    }

    public static HOLDER_TYPE fromCode(int numberCode) {
        for(HOLDER_TYPE it : values()) {
            if (it.getCode() == numberCode) {
                return it;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
