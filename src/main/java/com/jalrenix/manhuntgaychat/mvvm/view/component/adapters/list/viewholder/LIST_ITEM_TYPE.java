/*
 * Maps each kind of list row to a stable integer used as the view type, with a lookup from the
 * integer back to the constant.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.viewholder;

public enum LIST_ITEM_TYPE {
    BUDDY_ITEM(0),
    TRACK_ITEM(1),
    BLOCK_ITEM(2);

    private final int value;

    LIST_ITEM_TYPE(int val) {
        this.value = val;
    }

    public int getValue() {
        return value;
    }

    public static LIST_ITEM_TYPE fromValue(int val) {
        LIST_ITEM_TYPE[] types = values();
        for (LIST_ITEM_TYPE type : types) {
            if (type.getValue() == val) {
                return type;
            }
        }

        // Unknown values, such as 3, give null.
        return null;
    }
}
