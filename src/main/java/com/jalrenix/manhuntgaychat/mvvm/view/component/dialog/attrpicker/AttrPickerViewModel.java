/*
 * Holds the data for a single-choice wheel: the model list, one display label per model built once
 * in the constructor by toDisplayString, and the index to show first.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.attrpicker;

import com.jalrenix.manhuntgaychat.mvvm.model.common.AbstractCheckableModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.base.AbstractNumPickerViewModel;

import java.util.ArrayList;

public class AttrPickerViewModel<T extends AbstractCheckableModel> extends AbstractNumPickerViewModel {
    private final ArrayList<T> models;
    private final String[] displayedValues;
    private final int defaultPosition;

    public AttrPickerViewModel(final String title, final ArrayList<T> models, final int defaultPosition) {
        super(title);
        this.models = models;
        this.defaultPosition = defaultPosition;
        // Labels are computed once here, so later changes to the list do not update them; label i
        // always belongs to model i.
        int count = this.models.size();
        displayedValues = new String[count];
        for (int i = 0; i < count; i++) {
            displayedValues[i] = this.models.get(i).toDisplayString();
        }
    }

    public int getDefaultPosition() {
        return defaultPosition;
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public ArrayList<T> getModels() {
        return models;
    }
}
