/*
 * Pairs a height with its unit system and formats a height as text for a given unit.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.types;

import com.jalrenix.manhuntgaychat.mvvm.helpers.HeightHelper;

public class HeightModel {
    private int height;
    private UnitType.UNIT_TYPE unitType;

    public HeightModel(int height, UnitType.UNIT_TYPE unitType) {
        this.height = height;
        this.unitType = unitType;
    }

    /**
     * Only IMPERIAL is formatted by HeightHelper; any other unit prints the raw number, so 180
     * becomes "180". A null unitType throws NullPointerException at the switch.
     */
    public static String formatHeight(UnitType.UNIT_TYPE unitType, int height) {
        String output;
        switch (unitType) {
            default:
                output = String.valueOf(height);
                break;
            case IMPERIAL:
                output = HeightHelper.formatHeight(height);
                break;
        }
        return output;
    }

    public UnitType.UNIT_TYPE getUnitType() {
        return unitType;
    }

    public int getHeight() {
        return height;
    }
}
