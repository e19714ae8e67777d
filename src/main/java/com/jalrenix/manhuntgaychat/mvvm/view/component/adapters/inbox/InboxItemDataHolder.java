/*
 * Wraps a conversation entity for an inbox row, turning its fields into display text and flags. It
 * also keeps two pieces of row-only state: a checked flag for selection and a swipe-disabled flag
 * that the adapter sets. Each model-based getter returns empty text or false when the model is
 * null. toggleViews flips the checked flag and swaps the visibility of two views to match it.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.inbox;

import android.view.View;
import android.widget.Checkable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.helpers.TimeHelper;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractDataHolder;
import com.jalrenix.manhuntgaychat.repository.database.entity.ConversationEntity;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

public class InboxItemDataHolder extends AbstractDataHolder<ConversationEntity> implements Checkable {

    private boolean checked;

    private boolean swipeDisabled;

    /**
     * Refilled from the model on every getCheckedObservable call, so it carries the last message's
     * favorite flag, not the checked field.
     */
    private ObservableField<Boolean> checkedObservable = new ObservableField<>();

    public InboxItemDataHolder(@NonNull ConversationEntity model) {
        super(model);
    }

    @Override
    public int getViewType() { return 0; }

    /**
     * Formats the last message timestamp through TimeHelper; with no model the text is empty.
     */
    public String getTimeText() { return getModel() != null ? TimeHelper.formatDate(getModel().getLastMessageTimestamp()) : StringUtil.EMPTY; }

    public ObservableField<Boolean> getCheckedObservable() {
        checkedObservable.set(getModel() != null && getModel().isLastMessageFavorite());
        return checkedObservable;
    }

    public String getDisplayName() {
        return getModel() != null ? getModel().getPartnerUsername() : StringUtil.EMPTY;
    }

    /**
     * Returns the model's last-message-read flag, or false with no model.
     */
    public boolean isPinned() { return getModel() != null && getModel().isLastMessageRead(); }

    public String getMessageText() {
        if(getModel() == null) return StringUtil.EMPTY;

        // message kind of the last message in the conversation
        switch (getModel().getLastMessageType()) {
            // Codes 4, 5, 13 and 16 give fixed labels, and code 1 gives the message text itself,
            // with null turned into empty. Codes 2, 3, 14 and 15 pick a sent or received wording
            // by isLastMessageMine, some of them inserting the partner's name. For example, type 3
            // sent by the user gives wink_out formatted with the partner name. Any other code
            // gives empty text.
            case 1:
                return StringUtil.nullToEmpty(getModel().getLastMessage());
            case 2:
                return getModel().isLastMessageMine() ? App.getFormattedString(R.string.YouUnlockedYourProfilePhotosFor, getModel().getPartnerUsername()) : App.getFormattedString(R.string.HasUnlockedHisProfilePhotosForYou, getModel().getPartnerUsername());
            case 4:
                return App.getResString(R.string.message_image);
            case 3:
                return getModel().isLastMessageMine() ? App.getFormattedString(R.string.wink_out, getModel().getPartnerUsername()) : App.getFormattedString(R.string.wink_in, getModel().getPartnerUsername());
            case 5:
                return App.getResString(R.string.message_location);
            case 13:
                return App.getResString(R.string.message_link);
            case 14:
                return getModel().isLastMessageMine() ? App.getResString(R.string.message_unlock_me) : App.getFormattedString(R.string.message_unlock_user, getModel().getPartnerUsername());
            case 15:
                return getModel().isLastMessageMine() ? App.getResString(R.string.message_unlock_match_me) : App.getResString(R.string.message_unlock_match_user);
            case 16:
                return App.getResString(R.string.message_match);
            default: return StringUtil.EMPTY;
        }
    }

    public void toggleViews(View showView, View hideView) {
        // Flips checked first, so a call that leaves the item checked makes showView VISIBLE and
        // hideView GONE, and the next call reverses both.
        toggle();
        showView.setVisibility(checked ? View.VISIBLE : View.GONE);
        hideView.setVisibility(checked ? View.GONE : View.VISIBLE);
    }


    //region Getters & Setters

    public boolean isSwipeDisabled() {
        return swipeDisabled;
    }

    /**
     * InboxAdapter sets this on every bind from its selection mode, just before
     * InboxItemViewHolder reads it in bind.
     */
    public void setSwipeDisabled(boolean swipeDisabled) {
        this.swipeDisabled = swipeDisabled;
    }


    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void toggle() {
        // Changes only the field; checkedObservable is not updated here.
        checked = !checked;
    }

    //endregion
}
