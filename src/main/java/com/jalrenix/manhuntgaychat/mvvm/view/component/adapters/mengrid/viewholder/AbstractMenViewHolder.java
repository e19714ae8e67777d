/*
 * Base for the grid's view holders. It fixes the binding, data holder and listener types and gives
 * subclasses a way to reset an image view to the default placeholder image.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.viewholder;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.helpers.ImageHelper;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder.AbstractManDataHolder;

public abstract class AbstractMenViewHolder extends AbstractViewHolder<ViewDataBinding, AbstractManDataHolder, IOnInteraction<AbstractManDataHolder>> {
    public AbstractMenViewHolder(ViewDataBinding binding) {
        super(binding);
    }

    /**
     * Sets the default placeholder image.
     *
     * @param imageView the {@link ImageView} to set it on.
     */
    protected void setPlaceholderImage(ImageView imageView) {
        // Both subclasses call this before binding new data. A recycled cell then shows the
        // placeholder instead of the previous profile's image until the binding sets the new one.
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.getContext(), ImageHelper.defaultImageRes));
    }
}
