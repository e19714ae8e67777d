/*
 * Shows one match card. Its binding gets the data holder and the inner view model, and a nested
 * vertical list pages through the profile's photos with a snap helper tied to a page indicator.
 * The constructor wires that photo list once per holder. Each bind rebuilds the photo items from
 * the current profile and hands them to the same photo adapter.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.match;

import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SnapHelper;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhMatchItemBinding;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.ImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo.PhotoAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo.PhotoItemDataHolder;

import cz.intik.overflowindicator.SimpleSnapHelper;

import java.util.ArrayList;
import java.util.List;

public class MatchViewHolder extends AbstractViewHolder<VhMatchItemBinding, MatchItemDataHolder, IOnInteraction<MatchItemDataHolder>> {

    /**
     * One photo adapter per holder, reused across binds; bind replaces its items rather than
     * creating a new adapter.
     */
    private PhotoAdapter photoAdapter = new PhotoAdapter();

    public MatchViewHolder(VhMatchItemBinding binding) {
        super(binding);

        // The snap helper receives the page indicator, and the same helper is both attached to the
        // photo list and set as its fling listener below.
        SnapHelper helper = new SimpleSnapHelper(binding.pagerIndicator);

        helper.attachToRecyclerView(binding.photoRecyclerView);
        binding.photoRecyclerView.setLayoutManager(new LinearLayoutManager(getBinding().getRoot().getContext(), LinearLayoutManager.VERTICAL, false));
        binding.photoRecyclerView.setAdapter(photoAdapter);
        // Set after attaching, because SnapHelper.attachToRecyclerView throws if the list already
        // has a fling listener; re-setting the same helper here leaves it in place.
        binding.photoRecyclerView.setOnFlingListener(helper);

        getBinding().pagerIndicator.attachToRecyclerView(getBinding().photoRecyclerView);
    }

    public static MatchViewHolder create(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the RecyclerView adds the view itself when
        // it places the holder.
        VhMatchItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.vh_match_item, null, false);
        return new MatchViewHolder(binding);
    }

    @Nullable
    private MatchItemDataHolder dataHolder;

    @Override
    public void bind(MatchItemDataHolder dataHolder, @Nullable IOnInteraction<MatchItemDataHolder> interactionCallback) {
        this.dataHolder = dataHolder;

        // With a null model nothing on the card is rebound, yet the field above already points at
        // the new holder, which getDataHolder hands to swipe handling.
        if(this.dataHolder.getModel() != null) {
            getBinding().setDataHolder(this.dataHolder);
            getBinding().setViewModel(this.dataHolder.getModel());
            // Applies the bindings immediately rather than on the next frame, so the card shows
            // the new values before the photo list is refilled.
            getBinding().executePendingBindings();

            IProfile profile = this.dataHolder.getModel().getProfile();

            // Without a profile the photo adapter keeps the items from the previous bind.
            if (profile != null) {
                List<IImageDetails> photoList = profile.getImages();
                List<PhotoItemDataHolder> datas = new ArrayList<>();
                if (photoList != null) {
                    for (IImageDetails ii : photoList) {
                        datas.add(new PhotoItemDataHolder(ii));
                    }
                }

                // to support default image
                if (datas.size() == 0) {
                    // A null image list reaches this point as well as an empty one, leaving
                    // exactly one page in the pager.
                    datas.add(new PhotoItemDataHolder(new ImageDetails()));
                }

                photoAdapter.replaceItems(datas);
            }
        }
    }

    @Nullable
    public MatchItemDataHolder getDataHolder() {
        // Null until the first bind; the touch callback reads it to report swipe progress and
        // finished swipes.
        return dataHolder;
    }
}
