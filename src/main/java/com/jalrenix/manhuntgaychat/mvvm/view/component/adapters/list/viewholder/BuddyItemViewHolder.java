/*
 * Renders a buddy row with a swipe layout and a delete button. Binding passes the data holder, the
 * interaction and a click listener into the data-binding layout, then loads the avatar. Tapping
 * delete opens a Yes/Cancel confirmation. Yes closes the swiped row and reports the holder and its
 * adapter position through the interaction's onItemDelete. Cancel only dismisses the dialog.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.viewholder;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.daimajia.swipe.SwipeLayout;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhListBuddyItemBinding;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IListItem;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IOnListInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder;

public class BuddyItemViewHolder extends BaseListItemViewHolder<VhListBuddyItemBinding> {

    private BuddyItemViewHolder(VhListBuddyItemBinding binding) {
        super(binding);
    }

    public static BuddyItemViewHolder create(LayoutInflater layoutInflater) {
        VhListBuddyItemBinding binding = DataBindingUtil
                .inflate(layoutInflater, R.layout.vh_list_buddy_item, null, false);
        return new BuddyItemViewHolder(binding);
    }

    @Override
    public void bind(BaseListItemDataHolder holder, @Nullable IOnListInteraction interaction) {
        setHolder(holder);
        getBinding().setItem(getHolder());
        getBinding().setInteraction(interaction);
        // The lambda captures this bind's interaction, so a rebind replaces both the listener and
        // the interaction that the dialog later reports to.
        getBinding().setClickListener(v -> onDeleteClick(interaction, v));
        getBinding().executePendingBindings();
        IListItem item = holder.getModel();
        if (item != null) {
            String path = item.getAvatar();
            loadAvatar(getBinding().mainImage, path);
            getSwipeLayout().setShowMode(SwipeLayout.ShowMode.LayDown);
        } else {
            // A null model hides the row instead of showing an empty one.
            setItemVisible(false);
        }
    }

    private SwipeLayout getSwipeLayout() {
        return getBinding().swipeLayout;
    }

    private void onDeleteClick(IOnListInteraction interaction, View view) {
        // Only clicks from btnDelete open the dialog; other views sharing this listener are
        // ignored.
        if (view.getId() == R.id.btnDelete) {
            showDeleteDialog(interaction);
        }
    }

    private void showDeleteDialog(@Nullable IOnListInteraction interaction) {
        DialogHelper.showTwoButtonAlert(getBinding().getRoot().getContext(),
                App.getResString(R.string.Confirmation),
                App.getResString(R.string.AreYouSure),
                App.getResString(R.string.Yes),
                App.getResString(R.string.Cancel),
                (dialog, button) -> onDeleteConfirmed(interaction, dialog, button),
                BuddyItemViewHolder::dismissDialog );
    }

    private static void dismissDialog(DialogInterface dialog, int button) {
        dialog.dismiss();
    }

    private void onDeleteConfirmed(IOnListInteraction interaction, DialogInterface dialog, int button) {
        // Without an interaction the dialog is still dismissed, but the row stays open and no
        // deletion is reported.
        if (interaction != null) {
            // Closes the swiped row without a smooth animation before the deletion is reported.
            getSwipeLayout().close(false);
            interaction.onItemDelete(getHolder(), getAdapterPosition());
        }
        dialog.dismiss();
    }
}
