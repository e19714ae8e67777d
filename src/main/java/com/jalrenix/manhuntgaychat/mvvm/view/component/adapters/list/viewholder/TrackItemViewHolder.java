/*
 * Renders a tracking-list row. Unlike the other holders, it binds through different layout
 * variables and sets no click listener. When the model is a TrackItem that is tracked, the avatar
 * is loaded through Picasso, resized and blurred, with the default image as both placeholder and
 * error image. Any other model uses the shared avatar loader.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.common.utils.Logger;
import com.daimajia.swipe.SwipeLayout;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.VhListTrackItemBinding;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ImageHelper;
import com.jalrenix.manhuntgaychat.mvvm.view.component.BlurTransformation;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IListItem;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IOnListInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.TrackItem;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Objects;

public class TrackItemViewHolder extends BaseListItemViewHolder<VhListTrackItemBinding> {

    private TrackItemViewHolder(VhListTrackItemBinding binding) {
        super(binding);
    }

    public static TrackItemViewHolder create(LayoutInflater layoutInflater) {
        VhListTrackItemBinding binding = DataBindingUtil
                .inflate(layoutInflater, R.layout.vh_list_track_item, null, false);
        return new TrackItemViewHolder(binding);
    }

    @Override
    public void bind(BaseListItemDataHolder holder, @Nullable IOnListInteraction interaction) {
        setHolder(holder);
        getBinding().setDataHolder(getHolder());
        getBinding().setInteractionListener(interaction);
        getBinding().executePendingBindings();

        IListItem item = holder.getModel();
        if (item != null) {
            String path = item.getAvatar();
            // Only TrackItem models carry the tracked flag; other item types fall back to the
            // plain avatar.
            if (item instanceof TrackItem) {
                loadImage(getBinding().mainImage, path, ((TrackItem) item).isTracked());
            } else
                loadAvatar(getBinding().mainImage, path);
            getSwipeLayout().setShowMode(SwipeLayout.ShowMode.LayDown);
        } else {
            // A null model hides the row.
            setItemVisible(false);
        }
    }

    protected void loadImage(ImageView img, String url, boolean isTracking) {
        if (isTracking) {
            try {
                // If the default drawable cannot be resolved, requireNonNull throws, the catch
                // logs it, and no request is made for this view.
                Drawable mErrorDrawable = ContextCompat.getDrawable(img.getContext(), ImageHelper.defaultImageRes);
                Objects.requireNonNull(mErrorDrawable);

                Picasso picsso = Picasso.get();
                // Cancels any request still aimed at this reused ImageView, so a previous row's
                // image cannot land after the new one.
                picsso.cancelRequest(img);

                RequestCreator requestCreator;
                // A null or empty url loads the bundled default image, which is then blurred like
                // any other.
                if (TextUtils.isEmpty(url))
                    requestCreator = picsso.load(ImageHelper.defaultImageRes);
                else
                    requestCreator = picsso.load(url);

                // A width of 200 with a height of 0 lets Picasso pick the height that keeps the
                // aspect ratio.
                requestCreator
                        .resize(200, 0)
                        .placeholder(mErrorDrawable)
                        .transform(new BlurTransformation())
                        .error(mErrorDrawable)
                        .into(img);
            } catch (Throwable e) {
                // Errors raised while building the request are logged and swallowed, so binding
                // the row still completes.
                Logger.logError(e);
            }
        } else
            loadAvatar(img, url);
    }

    private SwipeLayout getSwipeLayout() {
        return getBinding().swipeLayout;
    }
}
