/*
 * Two-wheel range picker model for imperial height that adds no rules of its own. Both change
 * callbacks defer to the base class, whose handlers do nothing, so the two wheels move
 * independently.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.numpickers;

import android.widget.NumberPicker;

public class HeightImperialPickerViewModel extends NumRangePickerViewModel {

    public HeightImperialPickerViewModel(String firstLabel, String secondLabel, String thirdLabel, int[] firstValues, int firstIndex, int[] secondValues, int secondIndex) {
        super(firstLabel, secondLabel, thirdLabel, firstValues, firstIndex, secondValues, secondIndex);
    }

    @Override
    public void onFirstValueChanged(int newVal, NumberPicker firstPicker, NumberPicker secondPicker) {
        super.onFirstValueChanged(newVal, firstPicker, secondPicker);
    }

    @Override
    public void onSecondValueChanged(int newVal, NumberPicker firstPicker, NumberPicker secondPicker) {
        super.onSecondValueChanged(newVal, firstPicker, secondPicker);
    }
}
