/*
 * Stacks three PhotoProfileGrid views from its layout and fans calls out to them. setImages gives
 * each grid its own list with one shared click listener, and updateSelectable sends the same
 * selection to all three. Each grid rebuilds itself independently, so a null or empty list empties
 * only its own grid.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.profileImages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.ViewProfileGridListBinding;
import com.jalrenix.manhuntgaychat.mvvm.model.types.ImageSelectable;

import java.util.List;

public class PhotoProfileGridList extends LinearLayout {
    private ViewProfileGridListBinding binding;

    public PhotoProfileGridList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public void updateSelectable(ImageSelectable selectableImage) {
        binding.rightGrid.updateAllImages(selectableImage);
        binding.centerGrid.updateAllImages(selectableImage);
        binding.leftGrid.updateAllImages(selectableImage);
    }

    /**
     * Each list goes to the grid of the same name, and all three grids get the same listener.
     */
    public void setImages(List<ImageSelectable> rightImages, List<ImageSelectable> centerImages, List<ImageSelectable> leftImages, PhotoProfileGridRow.RowItemClickListener listener) {
        binding.rightGrid.setImages(rightImages, listener);
        binding.centerGrid.setImages(centerImages, listener);
        binding.leftGrid.setImages(leftImages, listener);
    }

    public PhotoProfileGridList(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_profile_grid_list,
                this,
                true
        );
    }
}
