/*
 * Callback that receives the data holder of a row the user interacted with.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base;

public interface IOnInteraction<VM extends AbstractDataHolder> {
    void onInteract(VM itemModel);
}
