/*
 * Filter row for an age range whose shown value is rebuilt on every read from the model's current
 * minimum and maximum.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.mvvm.model.filter.IFilterItem;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.impl.FilterAgeRangeModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.FILTER_VIEW_TYPE;

import java.util.Locale;

public class AgeRangeDataHolder extends BaseFilterDataHolder {
    public AgeRangeDataHolder(@NonNull IFilterItem model, FILTER_VIEW_TYPE type, String name) {
        super(model, type, name);
    }

    @Nullable
    @Override
    public String getDisplayText(){
        IFilterItem filterItem = getModel();
        // For any other model type, the last cached text is returned; it starts as null from the
        // three-argument base constructor.
        if(filterItem != null && filterItem instanceof FilterAgeRangeModel){
            FilterAgeRangeModel filterAgeRangeModel = (FilterAgeRangeModel) filterItem;
            // Locale.US keeps plain ASCII digits, so min 18 and max 35 give "18 - 35".
            this.displayText = String.format(Locale.US, "%d - %d", filterAgeRangeModel.getValue().getMin(), filterAgeRangeModel.getValue().getMax());
        }
        return this.displayText;
    }
}
