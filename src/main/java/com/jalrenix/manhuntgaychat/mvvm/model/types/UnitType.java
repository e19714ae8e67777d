/*
 * Models the two measurement systems as enum constants that carry their stored key ("english" or
 * "metric") and a checked flag for selection lists. fromKey turns a stored key back into a
 * constant, and selectUnitType marks one constant checked and returns both. Since the flag lives
 * on the constants, every caller sees the same checked state.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.types;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.mvvm.model.common.ICheckableStringRepresentation;

import java.util.ArrayList;
import java.util.Arrays;

public class UnitType {

    /**
     * A null argument throws, as any switch on a null enum does. The returned list is new on each
     * call but holds the shared constants in declaration order, IMPERIAL then METRIC.
     */
    public static ArrayList<UnitType.UNIT_TYPE> selectUnitType(UNIT_TYPE selectedUnitType) {
        switch (selectedUnitType) {
            case METRIC:
                UnitType.UNIT_TYPE.IMPERIAL.setChecked(false);
                UnitType.UNIT_TYPE.METRIC.setChecked(true);
                break;
            case IMPERIAL:
                UnitType.UNIT_TYPE.IMPERIAL.setChecked(true);
                UnitType.UNIT_TYPE.METRIC.setChecked(false);
                break;
        }
        ArrayList<UNIT_TYPE> unitTypes = new ArrayList<>(Arrays.asList(UNIT_TYPE.values()));
        return unitTypes;
    }

    /**
     * Null, empty and unrecognised keys all give IMPERIAL. Matching is case-sensitive, so "Metric"
     * also gives IMPERIAL.
     */
    public static UNIT_TYPE fromKey(@Nullable String type) {
        if (TextUtils.isEmpty(type)) {
            return UnitType.UNIT_TYPE.IMPERIAL;
        }

        switch (type) {
            case "metric":
                return UnitType.UNIT_TYPE.METRIC;
            case "english":
            default:
                return UnitType.UNIT_TYPE.IMPERIAL;
        }
    }

    public enum UNIT_TYPE implements ICheckableStringRepresentation {
        IMPERIAL("english"),
        METRIC("metric");

        private String title;
        private boolean checked;

        UNIT_TYPE(String title) {
            this.title = title;
        }

        @Override
        public String toDisplayString() {
            // "english" displays as "Imperial"; any other title is capitalised, so "metric"
            // becomes "Metric".
            return title.equals("english") ? "Imperial" : title.substring(0, 1).toUpperCase() + title.substring(1);
        }

        @Override
        public String toString() {
            return "UNIT_TYPE{" +
                    "title='" + title + '\'' +
                    ", checked=" + checked +
                    "} " + super.toString();
        }

        /**
         * This is the value SignUpModel.saveState stores and fromKey reads back.
         */
        public String getKey() {
            return title;
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void setChecked(boolean isChecked) {
            this.checked = isChecked;
        }

        @Override
        public void toggle() {
            this.checked = !this.checked;
        }
    }
}
