/*
 * Data holder for wink messages. It picks the posted or received wink row by ownership and builds
 * the line shown there from a string resource filled with the partner's username.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.HOLDER_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageDataHolder;
import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

public class WinksMessageDataHolder extends BaseMessageDataHolder {

    public WinksMessageDataHolder(@NonNull MessageEntity model) {
        super(model, model.isOwner() ? HOLDER_TYPE.WINKS_POSTED : HOLDER_TYPE.WINKS_RECEIVED);
    }

    public String getWinkText() {
        // Without a partner username there is nothing to fill into the template, so an empty
        // string is returned.
        if (getModel() == null || getModel().getConversation() == null ||
                TextUtils.isEmpty(getModel().getConversation().getPartnerUsername())) {
            return StringUtil.EMPTY;
        }
        // Owned messages use R.string.successSendWinks and others use R.string.gotWinks. Each is
        // formatted with the partner's username as its argument.
        return getModel().isOwner()
                ? String.format(App.getResString(R.string.successSendWinks), getModel().getConversation().getPartnerUsername())
                : String.format(App.getResString(R.string.gotWinks), getModel().getConversation().getPartnerUsername());
    }
}
