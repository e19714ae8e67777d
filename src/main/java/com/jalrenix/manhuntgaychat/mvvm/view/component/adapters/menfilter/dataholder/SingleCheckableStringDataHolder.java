/*
 * Filter row over a list of checkable options that shows only the first checked option's display
 * string. It shows an empty string when nothing is checked, the list is empty, or that display
 * string is empty.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.mvvm.model.common.ICheckableStringRepresentation;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.IFilterItem;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.FILTER_VIEW_TYPE;

import java.util.List;

public class SingleCheckableStringDataHolder extends BaseFilterDataHolder {
    public SingleCheckableStringDataHolder(@NonNull IFilterItem model, FILTER_VIEW_TYPE type, String name) {
        super(model, type, name);
    }

    @Nullable
    @Override
    public String getDisplayText(){
        IFilterItem filterItem = getModel();
        if(filterItem != null){
            try {
                List<ICheckableStringRepresentation> checkableStringList = (List<ICheckableStringRepresentation>) filterItem.getValue();
                if(checkableStringList.size() > 0){
                    String checkedText = null;
                    // Stops at the first checked entry, so with B and C both checked, only B is
                    // shown.
                    for (int i = 0; i < checkableStringList.size(); i++) {
                        if(checkableStringList.get(i).isChecked()) {
                            checkedText = checkableStringList.get(i).toDisplayString();
                            break;
                        }
                    }

                    // A null display string from the checked item also becomes empty text rather
                    // than null.
                    this.displayText = TextUtils.isEmpty(checkedText) ? "" : checkedText;
                }
                else {
                    this.displayText = "";
                }
            }
            catch (Exception e){
                Logger.logError(e);
            }
        }
        return this.displayText;
    }
}
