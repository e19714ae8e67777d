/*
 * Two filter row kinds, each carrying the integer used as its adapter view type.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter;

public enum FILTER_VIEW_TYPE {
    LABEL(0),                           // label: only text label
    CHECKBOX(1);                        // label: label + checkbox

    private final int value;
    private FILTER_VIEW_TYPE(int value) {
        this.value = value;
    }

    /**
     * Maps a view type back to its constant by linear search; any unknown integer returns null.
     */
    public static FILTER_VIEW_TYPE fromValue(int value) {
        for(FILTER_VIEW_TYPE type : FILTER_VIEW_TYPE.values()) {
            if(type.getValue() == value) {
                return type;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }
}
