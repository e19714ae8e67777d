/*
 * Chat-specific listener that adds long-press, link and profile callbacks to the basic row
 * interaction; ChatAdapter hands it to every message view holder's bind.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageDataHolder;

public interface IOnChatInteraction<VM extends BaseMessageDataHolder> extends IOnInteraction<VM> {
    boolean onMessageLongClick(VM itemModel);

    void onLinkClick(String link);

    void onProfileClick(String userId);
}
