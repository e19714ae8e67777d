/*
 * Enumerates the chat row layouts, each with the fixed integer used as a RecyclerView view type.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat;

public enum HOLDER_TYPE {

    TEXT_POSTED(0),
    TEXT_RECEIVED(1),
    WINKS_POSTED(2),
    WINKS_RECEIVED(3),
    LOCATION_POSTED(4),
    LOCATION_RECEIVED(5),
    IMAGE_POSTED(6),
    IMAGE_RECEIVED(7),
    ROADBLOCK(8),
    URL_PREVIEW_POSTED(9),
    URL_PREVIEW_RECEIVED(10);

    private final int value;

    HOLDER_TYPE(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Linear scan over the constants; for example 8 gives ROADBLOCK, while 11 or -1 match nothing
     * and give null.
     */
    public static HOLDER_TYPE fromValue(int value) {
        for (HOLDER_TYPE type : HOLDER_TYPE.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }
}
