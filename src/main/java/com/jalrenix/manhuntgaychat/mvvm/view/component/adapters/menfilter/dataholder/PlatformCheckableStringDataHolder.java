/*
 * Same multi-choice row as its parent, but it shows the Both string instead of All when nothing is
 * checked or the option list is empty.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.IFilterItem;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.FILTER_VIEW_TYPE;

public class PlatformCheckableStringDataHolder extends MultiCheckableStringDataHolder {
    public PlatformCheckableStringDataHolder(@NonNull IFilterItem model, FILTER_VIEW_TYPE type, String name) {
        super(model, type, name);
    }

    @Override
    protected String getDefaultText() {
        return App.getResString(R.string.Both);
    }
}
