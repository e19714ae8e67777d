/*
 * Filter row for a location choice whose shown text is either the GPS string or the Location
 * string. The choice is made from the model's LatLngResult on every read.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder;

import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.IFilterItem;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.base.FilterLatLng;
import com.jalrenix.manhuntgaychat.mvvm.model.types.LatLngResult;

public class LatLngDataHolder extends BaseFilterDataHolder {
    protected LatLngDataHolder() {
        super(null, null, null);
    }

    @Nullable
    @Override
    public String getDisplayText(){
        IFilterItem filterItem = getModel();
        // No model, or a model with no result, falls back to the GPS text.
        if(filterItem == null){
            this.displayText = App.getResString(R.string.GPS);
        }
        else if(filterItem instanceof FilterLatLng){
            FilterLatLng filterLatLng = (FilterLatLng) filterItem;
            LatLngResult latLngResult = filterLatLng.getValue();
            if(latLngResult == null){
                this.displayText = App.getResString(R.string.GPS);
            }
            else{
                // A found result shows GPS and an unfound one shows Location; a model of another
                // type keeps the cached text.
                this.displayText = latLngResult.isFound() ? App.getResString(R.string.GPS) : App.getResString(R.string.Location);
            }
        }
        return this.displayText;
    }
}
