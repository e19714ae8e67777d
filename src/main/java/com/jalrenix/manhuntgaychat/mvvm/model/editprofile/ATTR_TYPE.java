/*
 * Lists the editable profile attributes, each with an id and the key string used to name it;
 * PHOTO_MANAGER uses StringUtil.EMPTY as its key instead of a name.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.editprofile;

import com.jalrenix.manhuntgaychat.utils.StringUtil;

public enum ATTR_TYPE {
    PHOTO_MANAGER(0, StringUtil.EMPTY),
    TAG_LINE(1, "headline"),
    ABOUT(2, "bodyText"),
    AGE(3, "age"),
    HEIGHT(4, "height"),
    BUILD(5, "build"),
    HAIR(6, "hair"),
    EYES(7, "eyes"),
    ETHNICITY(8, "ethnicity"),
    POSITION(9, "position"),
    HIV_STATUS(10, "hiv"),
    PLACE(11, "place"),
    AVAILABILITY(12, "availability");

    private final int id;
    private final String key;

    ATTR_TYPE(int id, String key) {
        this.id = id;
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
