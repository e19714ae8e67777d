/*
 * Holds the state for a two-wheel range picker: three labels, two independent value arrays with
 * their string forms, and each wheel's starting index and value. The constructor corrects missing
 * arrays and bad indices, so each wheel has at least one entry and a valid start. The dialog reads
 * the arrays and indices to set up its wheels, calls the change hooks as the wheels move, and uses
 * hasChanged on OK. Subclasses override the hooks to link the wheels.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.numpickers;

import android.widget.NumberPicker;

public class NumRangePickerViewModel {
    private String firstLabel;
    private String secondLabel;
    private String thirdLabel;
    private int[] firstValues;
    private int firstIndex;
    /**
     * Value at the starting index, kept as the baseline for hasChanged.
     */
    private int firstValue;
    /**
     * Labels for the first wheel, one per entry of firstValues, in the same order.
     */
    private String[] firstDisplayValues;
    private int[] secondValues;
    private int secondIndex;
    private int secondValue;
    private String[] secondDisplayValues;

    public NumRangePickerViewModel(String firstLabel, String secondLabel, String thirdLabel, int[] firstValues, int firstIndex, int[] secondValues, int secondIndex) {
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        // Null or empty arrays become {0}. This has to happen before the index checks below, which
        // read each array's length.
        if (firstValues == null || firstValues.length <= 0) {
            firstValues = new int[]{0};
        }
        this.firstValues = firstValues;
        if (secondValues == null || secondValues.length <= 0) {
            secondValues = new int[]{0};
        }
        this.secondValues = secondValues;
        // Each index is checked against its own array and reset to 0 when outside it. E.g.
        // firstIndex 5 with three values becomes 0.
        if (firstIndex < 0 || firstIndex >= this.firstValues.length) {
            firstIndex = 0;
        }
        this.firstIndex = firstIndex;
        // The baseline value is read only after the index has been corrected, so this lookup stays
        // within bounds.
        this.firstValue = this.firstValues[this.firstIndex];
        this.firstDisplayValues = new String[this.firstValues.length];
        for (int i = 0; i < this.firstValues.length; i++) {
            this.firstDisplayValues[i] = Integer.toString(this.firstValues[i]);
        }
        if (secondIndex < 0 || secondIndex >= this.secondValues.length) {
            secondIndex = 0;
        }
        this.secondIndex = secondIndex;
        this.secondValue = this.secondValues[this.secondIndex];
        this.secondDisplayValues = new String[this.secondValues.length];
        for (int i = 0; i < this.secondValues.length; i++) {
            this.secondDisplayValues[i] = Integer.toString(this.secondValues[i]);
        }
    }

    public int firstValueAt(int index) {
        return this.firstValues[index];
    }

    public int secondValueAt(int index) {
        return this.secondValues[index];
    }

    public int[] getFirstValues() {
        return firstValues;
    }

    public int[] getSecondValues() {
        return secondValues;
    }

    public String[] getFirstDisplayValues() {
        return firstDisplayValues;
    }

    public String[] getSecondDisplayValues() {
        return secondDisplayValues;
    }

    public String getSecondLabel() {
        return secondLabel;
    }

    public int getFirstIndex() {
        return firstIndex;
    }

    public int getSecondIndex() {
        return secondIndex;
    }

    /**
     * Takes numbers, not indices, and reports a change if either wheel ends on a different number
     * than it started with.
     */
    public boolean hasChanged(int firstValue, int secondValue) {
        return firstValue != this.firstValue || secondValue != this.secondValue;
    }

    /**
     * Empty hook that the dialog calls after the first wheel moves; newVal is that wheel's new
     * index. Subclasses may move either wheel here.
     */
    public void onFirstValueChanged(int newVal, NumberPicker firstPicker, NumberPicker secondPicker) {

    }

    /**
     * Empty hook for the second wheel, called the same way with its new index.
     */
    public void onSecondValueChanged(int newVal, NumberPicker firstPicker, NumberPicker secondPicker) {

    }

    public String getThirdLabel() {
        return thirdLabel;
    }

    public String getFirstLabel() {
        return firstLabel;
    }

    /**
     * Plain setter that sends no change notification.
     */
    public void setSecondLabel(String secondLabel) {
        this.secondLabel = secondLabel;
    }

    public void setThirdLabel(String thirdLabel) {
        this.thirdLabel = thirdLabel;
    }

    public void setFirstLabel(String firstLabel) {
        this.firstLabel = firstLabel;
    }
}
