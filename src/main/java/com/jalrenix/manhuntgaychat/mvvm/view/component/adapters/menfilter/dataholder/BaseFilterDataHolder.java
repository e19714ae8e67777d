/*
 * Data holder for one filter row: it wraps a filter model with its row kind, a title and a cached
 * display value. Subclasses override getDisplayText to recompute that value from the model and
 * store it back in the field. The row kind's integer is what getViewType reports.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.mvvm.model.filter.IFilterItem;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.FILTER_VIEW_TYPE;

public class BaseFilterDataHolder extends AbstractDataHolder<IFilterItem> {

    /**
     * Starts with no display text, leaving subclasses to fill it in from getDisplayText.
     */
    public BaseFilterDataHolder(@NonNull IFilterItem model, FILTER_VIEW_TYPE type, String name) {
        this(model, type, name, null);
    }
    public BaseFilterDataHolder(@NonNull IFilterItem model, FILTER_VIEW_TYPE type, @Nullable String name, @Nullable String displayText) {
        super(model);
        this.type = type;
        this.title = name;
        this.displayText = displayText;
    }

    private FILTER_VIEW_TYPE type;
    @Nullable
    protected String title;                 // display name
    @Nullable
    protected String displayText;           // display value

    @Override
    public int getViewType() {
        // Requires a non-null type; a holder built with a null type throws NullPointerException
        // here.
        return type.getValue();
    }

    public FILTER_VIEW_TYPE getType() {
        return type;
    }

    @Nullable
    public String getDisplayText(){
        return this.displayText;
    }

    @Nullable
    public String getTitle() {
        return title;
    }
}
