/*
 * Keeps an age range consistent across two number pickers. After either wheel moves, it reads the
 * actual ages at both wheels' positions. If the minimum exceeds the maximum, it moves the other
 * wheel to the same index as the wheel just changed, kept within the other array's bounds.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.numpickers;

import android.widget.NumberPicker;

import com.common.utils.Logger;

public class AgeNumRangePickerViewModel extends NumRangePickerViewModel {
    public AgeNumRangePickerViewModel(String firstLabel, String secondLabel, String thirdLabel, int[] firstValues, int firstIndex, int[] secondValues, int secondIndex) {
        super(firstLabel, secondLabel, thirdLabel, firstValues, firstIndex, secondValues, secondIndex);
    }

    @Override
    public void onFirstValueChanged(int newVal, NumberPicker firstPicker, NumberPicker secondPicker) {
        super.onFirstValueChanged(newVal, firstPicker, secondPicker);
        int minAge = getFirstValues()[firstPicker.getValue()];
        int maxAge = getSecondValues()[secondPicker.getValue()];
        Logger.logDebug(this, "minAge = " + minAge + "; maxAge = " + maxAge + "; newVal = " + newVal);
        if (minAge > maxAge) {
            // newVal is an index into the first array, reused here as an index into the second and
            // clamped to its last slot. E.g. first ages 18..99, second 18..60: picking index 50
            // (age 68) sets the second wheel to index 42 (age 60).
            secondPicker.setValue(newVal >= getSecondValues().length ? getSecondValues().length - 1 : newVal);
        }
    }

    @Override
    public void onSecondValueChanged(int newVal, NumberPicker firstPicker, NumberPicker secondPicker) {
        super.onSecondValueChanged(newVal, firstPicker, secondPicker);
        int minAge = getFirstValues()[firstPicker.getValue()];
        int maxAge = getSecondValues()[secondPicker.getValue()];
        Logger.logDebug(this, "minAge = " + minAge + "; maxAge = " + maxAge + "; newVal = " + newVal);
        if (maxAge < minAge) {
            // Pulls the first wheel to the same index as the second. An index past the first
            // array's end falls back to 0, the first entry, rather than the last.
            firstPicker.setValue(newVal >= getFirstValues().length ? 0 : newVal);
        }
    }
}
