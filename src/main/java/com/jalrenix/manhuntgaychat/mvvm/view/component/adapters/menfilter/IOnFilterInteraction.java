/*
 * Interaction callback for filter rows that adds a notification carrying a row's data holder and a
 * checked state, on top of the generic item interaction.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder.BaseFilterDataHolder;

public interface IOnFilterInteraction extends IOnInteraction<BaseFilterDataHolder> {
    void onFilterChanged(BaseFilterDataHolder dataHolder, boolean isChecked);
}
