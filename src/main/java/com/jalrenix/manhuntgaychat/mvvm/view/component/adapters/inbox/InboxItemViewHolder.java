/*
 * Binds one conversation holder to an inbox row that has a swipe-revealed delete button, and acts
 * as that row's swipe denier. bind takes a snapshot of the holder's swipe-disabled flag, sets up
 * data binding, loads the partner avatar and configures the SwipeLayout; a row whose holder has no
 * model is hidden instead. A click on the delete button opens a confirmation dialog. Only a
 * confirmation with a listener present closes the row and reports the delete with the current
 * adapter position.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.inbox;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.daimajia.swipe.SwipeLayout;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhInboxItemBinding;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ImageHelper;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractViewHolder;
import com.jalrenix.manhuntgaychat.repository.database.entity.ConversationEntity;

public class InboxItemViewHolder extends AbstractViewHolder<VhInboxItemBinding, InboxItemDataHolder, IOnInboxInteraction> implements SwipeLayout.SwipeDenier {

    private InboxItemDataHolder item;

    /**
     * Copied from the holder in bind and returned for every touch event by shouldDenySwipe, so it
     * changes only when the row is rebound.
     */
    private boolean swipeDenied;

    public InboxItemViewHolder(VhInboxItemBinding binding) {
        super(binding);
    }

    public static InboxItemViewHolder create(LayoutInflater inflater) {
        //creates item binding
        VhInboxItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.vh_inbox_item, null, false);
        return new InboxItemViewHolder(binding);
    }

    @Override
    public void bind(InboxItemDataHolder item, @Nullable IOnInboxInteraction interaction) {
        swipeDenied = item.isSwipeDisabled();
        this.item = item;
        getBinding().setInboxItem(this.item);
        getBinding().setInteraction(interaction);
        getBinding().setClickListener(view -> onDeleteClicked(interaction, view));
        // Applies the new variables immediately rather than on the next frame, so a recycled row
        // does not briefly show the previous holder's data.
        getBinding().executePendingBindings();

        ConversationEntity model = item.getModel();
        if(model != null) {
            String url = model.getPartnerAvatar();
            ImageHelper.loadImageWithPlaceholder(getBinding().thumbnailImage, url, 200, 0);

            // The row denies its own swipes through shouldDenySwipe; rootLayout is the view
            // revealed by dragging from the right edge.
            getSwipeLayout().addSwipeDenier(this);
            getSwipeLayout().setShowMode(SwipeLayout.ShowMode.LayDown);
            getSwipeLayout().addDrag(SwipeLayout.DragEdge.Right, getBinding().rootLayout);
        } else setItemVisible(false);
    }

    private void onDeleteClicked(IOnInboxInteraction interaction, View view) {
        // The binding shares one click listener, so only the btnDelete id opens the dialog and any
        // other click through it is ignored.
        if(view.getId() == R.id.btnDelete) {
            showDeleteConfirmation(interaction);
        }
    }

    private void onDeleteConfirmed(IOnInboxInteraction interaction, DialogInterface dialog, int which) {
        if(interaction != null) {
            // The row is closed without animation before the delete is reported;
            // getAdapterPosition can be -1 if the row is no longer in the adapter.
            getSwipeLayout().close(false);
            interaction.onItemDelete(item, getAdapterPosition());
        }
        // The dialog is dismissed whether or not a listener was supplied.
        dialog.dismiss();
    }

    private static void onCancelClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showDeleteConfirmation(@Nullable IOnInboxInteraction interaction) {
        DialogHelper.showTwoButtonAlert(
                getBinding().getRoot().getContext(),
                App.getResString(R.string.Confirmation),
                App.getResString(R.string.AreYouSure),
                App.getResString(R.string.Yes),
                App.getResString(R.string.Cancel),
                (dialog, which) -> onDeleteConfirmed(interaction, dialog, which),
                (dialog, which) -> onCancelClicked(dialog, which));
    }

    //region Getters & Setters

    private SwipeLayout getSwipeLayout() {
        return getBinding().swipeLayout;
    }

    @Override
    public boolean shouldDenySwipe(MotionEvent event) {
        return swipeDenied;
    }

    //endregion
}
