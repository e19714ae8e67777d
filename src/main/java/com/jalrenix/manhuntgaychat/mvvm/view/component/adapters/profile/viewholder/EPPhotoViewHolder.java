/*
 * Holder for the photo-manager row. It inflates its layout without attaching it to the parent,
 * pushes the view model and interaction callback into the data binding, then loads the model's
 * photo into the avatar view.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhEditProfileItemPhotoManagerBinding;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ImageHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.EPPhotoModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.EPPhotoViewModel;

public class EPPhotoViewHolder extends AbstractEditProfileIViewHolder<VhEditProfileItemPhotoManagerBinding,
        EPPhotoViewModel> {

    public static EPPhotoViewHolder create(LayoutInflater inflater,
                                           ViewGroup parent) {
        // Passing false leaves the view detached, because the RecyclerView adds holder views
        // itself.
        VhEditProfileItemPhotoManagerBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.vh_edit_profile_item_photo_manager, parent, false);
        return new EPPhotoViewHolder(binding);
    }


    public EPPhotoViewHolder(VhEditProfileItemPhotoManagerBinding binding) {
        super(binding);
    }

    @Override
    public void bind(EPPhotoViewModel item, @Nullable IOnInteraction<EPPhotoViewModel> interaction) {
        getBinding().setViewModel(item);
        getBinding().setInteraction(interaction);
        // Applies the new variables now instead of on the next frame, so the row shows this item's
        // data as soon as bind returns.
        getBinding().executePendingBindings();

        final EPPhotoModel model = item.getModel();
        // With no model, no image load is started, though the binding values above are still set.
        if(model != null) {
            ImageHelper.loadImageWithPlaceholder(getBinding().avatarView,
                    model.getPhoto(), 200, 0);
        }
    }
}
