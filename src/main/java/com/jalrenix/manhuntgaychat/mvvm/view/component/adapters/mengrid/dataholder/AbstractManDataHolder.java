/*
 * Base data holder for grid items. It wraps a profile, which may be null, with the ITEM_TYPE that
 * decides both the item's view type and which holder the factory builds. It also registers the
 * imageUrl data binding attribute that layouts use to load images.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.jalrenix.manhuntgaychat.mvvm.helpers.ImageHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.ITEM_TYPE;

import java.io.Serializable;

public abstract class AbstractManDataHolder extends AbstractDataHolder<IProfile> implements Serializable {

    private ITEM_TYPE itemType;

    public AbstractManDataHolder(@Nullable IProfile model, ITEM_TYPE itemType) {
        super(model);
        this.itemType = itemType;
    }

    @Override
    public int getViewType() {
        // Returns the enum's number, which the adapter turns back into the type when it creates a
        // holder. A null itemType would throw here.
        return getItemType().getValue();
    }

    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView imageView, String url) {
        ImageHelper.loadImageWithPlaceholder(imageView, url, 300, 0);
    }

    public ITEM_TYPE getItemType() {
        return itemType;
    }

    /**
     * Changing the type of an item already in the adapter changes its view type. The adapter must
     * be notified before the item gets a matching holder.
     */
    public void setItemType(ITEM_TYPE itemType) {
        this.itemType = itemType;
    }
}
