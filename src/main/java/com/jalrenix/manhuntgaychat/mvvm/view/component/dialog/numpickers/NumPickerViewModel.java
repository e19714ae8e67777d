/*
 * Holds the numbers for a single-wheel picker, their string labels and the initially selected
 * index. It corrects bad input so the dialog always has at least one entry and a valid selection.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.numpickers;

import android.widget.NumberPicker;

import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.base.AbstractNumPickerViewModel;

public class NumPickerViewModel extends AbstractNumPickerViewModel {
    private int[] values;
    private int selectedIndex;
    private String[] displayValues;
    private int selectedValue;

    public NumPickerViewModel(String title, int[] values, int selectedIndex) {
        super(title);
        // A null or empty array becomes {0}, giving the wheel one entry.
        if (values == null || values.length <= 0) {
            values = new int[]{0};
        }
        this.values = values;
        // An out-of-range index falls back to 0.
        if (selectedIndex < 0 || selectedIndex >= this.values.length) {
            selectedIndex = 0;
        }
        this.selectedIndex = selectedIndex;
        // The starting value is kept so isChanged can compare against it later.
        this.selectedValue = this.values[this.selectedIndex];
        this.displayValues = new String[this.values.length];
        for (int i = 0; i < this.values.length; i++) {
            this.displayValues[i] = Integer.toString(this.values[i]);
        }
    }

    public int valueAt(int index) {
        return this.values[index];
    }

    public int[] getValues() {
        return values;
    }

    public String[] getDisplayValues() {
        return displayValues;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Compares values, not indices, so landing on another index that holds the same number counts
     * as unchanged.
     */
    public boolean isChanged(int index) {
        return this.values[index] != selectedValue;
    }

    /**
     * Hook for wheel moves; it is empty here.
     */
    public void onValueChanged(int newVal, NumberPicker numberPicker) {
    }
}
