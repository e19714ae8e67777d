/*
 * Lays out a list of selectable images as rows of three PhotoProfileGridRow cells under an
 * optional title read from XML attributes. setImages rebuilds all rows from scratch, and
 * updateAllImages later pushes a selection to every cell of the rows already built.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.profileImages;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.ViewProfilePhotoGridBinding;
import com.jalrenix.manhuntgaychat.mvvm.model.types.ImageSelectable;

import java.util.List;

public class PhotoProfileGrid extends LinearLayout {
    private ViewProfilePhotoGridBinding binding;
    private String headerText;

    public PhotoProfileGrid(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Takes the first ProfileGrid styleable attribute as the header text; when it is not set the
     * value is null and the constructor leaves the title untouched.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray attributeSet = getContext().obtainStyledAttributes(attrs, R.styleable.ProfileGrid);

        this.headerText = attributeSet.getString(0);

        attributeSet.recycle();
    }

    public void updateAllImages(ImageSelectable selectableImage) {
        // Each child is assumed to be a row; any other child makes the cast throw, and the catch
        // skips it.
        for (int i = 0; i < binding.profilePhotoGrid.getChildCount(); i++) {
            try {
                PhotoProfileGridRow row = ((PhotoProfileGridRow) binding.profilePhotoGrid.getChildAt(i));
                if (row != null) {
                    row.getLeftImage().setSelectedImage(selectableImage);
                    row.getCenterImage().setSelectedImage(selectableImage);
                    row.getRightImage().setSelectedImage(selectableImage);
                }
            } catch (Exception ss) {
                // just safety try/catch for bad row types in list
            }
        }
    }

    public void setImages(List<ImageSelectable> items, PhotoProfileGridRow.RowItemClickListener listener) {
        // Old rows are removed first, so a null or empty list leaves an empty grid.
        binding.profilePhotoGrid.removeAllViews();

        if (items == null || items.size() == 0) return;

        // The row count rounds up: 7 items give 7/3 = 2, the remainder 7 - 6 = 1 is positive, so
        // there are 3 rows.
        int rows = items.size() / 3;
        if (items.size() - rows * 3 > 0) {
            rows += 1;
        }

        for (int i = 0; i < rows; i++) {
            PhotoProfileGridRow row = new PhotoProfileGridRow(getContext());

            // slice is the index of the row's first item. In the 7-item example the third row has
            // slice 6, so it binds item 6 to the left slot and hides the center and right slots.
            int slice = i * 3;
            if (items.size() > slice) {
                // bind left image
                ImageSelectable leftImage = items.get(slice);
                // A null entry leaves its slot neither bound nor hidden, so the slot keeps the
                // row's inflated state.
                if (leftImage != null) {
                    row.bindLeftImage(leftImage, listener);
                }
            } else {
                row.hideLeftImage();
            }
            if (items.size() > slice + 1) {
                // bind center image
                ImageSelectable centerImage = items.get(slice + 1);
                if (centerImage != null) {
                    row.bindCenterImage(centerImage, listener);
                }
            } else {
                row.hideCenterImage();
            }
            if (items.size() > slice + 2) {
                // bind right image
                ImageSelectable rightImage = items.get(slice + 2);
                if (rightImage != null) {
                    row.bindRightImage(rightImage, listener);
                }
            } else {
                row.hideRightImage();
            }
            // render into grid
            binding.profilePhotoGrid.addView(row);
        }
    }


    public PhotoProfileGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read before inflating so headerText is ready for the title check below.
        readAttributes(attrs);
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_profile_photo_grid,
            this,
            true
        );

        if (headerText != null) {
            binding.profilePhotoGridTitle.setText(headerText);
        }
    }
}
