/*
 * Wraps a stored chat message for the chat list and pairs it with a holder type. That type's
 * numeric value becomes the row's view type, which selects its layout. Accessors give the current
 * user's profile id, the partner's id and a relative time. Each falls back to an empty string when
 * the model or profile is absent.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base;

import androidx.annotation.NonNull;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.TimeAgoHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.HOLDER_TYPE;
import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

public class BaseMessageDataHolder extends AbstractDataHolder<MessageEntity> {

    /**
     * Fixed at construction; subclasses choose it, usually from whether the current user owns the
     * message.
     */
    @NonNull
    private HOLDER_TYPE mHolderType;

    public BaseMessageDataHolder(@NonNull MessageEntity model, @NonNull HOLDER_TYPE type) {
        super(model);
        mHolderType = type;
    }

    /**
     * Reads the signed-in profile from the application instance. A null profile gives an empty
     * string. An AuthorizationException is logged and also gives an empty string.
     */
    public String getMyProfileId() {
        try {
            IProfile profile = App.getInstance().getCurrentProfile();
            return profile == null ? StringUtil.EMPTY : profile.getProfileId();
        } catch (AuthorizationException e) {
            Logger.logError(e);
        }
        return StringUtil.EMPTY;
    }

    public String getPartnerProfileId() {
        return getModel() == null ? StringUtil.EMPTY : getModel().getMessagePartnerUid();
    }

    public String getTimeAgo() {
        // The stored timestamp is turned into relative text by TimeAgoHelper; no model means an
        // empty string.
        return getModel() == null ? StringUtil.EMPTY : TimeAgoHelper.getTimeAgo(getModel().getTimestamp());
    }

    @Override
    public String toString() {
        return "BaseMessageDataHolder{" + "mHolderType=" + mHolderType + "} " + super.toString();
    }

    @Override
    public int getViewType() {
        return mHolderType.getValue();
    }
}
