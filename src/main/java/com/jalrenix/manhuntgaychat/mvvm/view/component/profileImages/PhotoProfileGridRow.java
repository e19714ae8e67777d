/*
 * One row of three ImageWithLoadBarByWidth cells inflated from a layout, with bind, hide and
 * getter methods for each slot that PhotoProfileGrid uses.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.profileImages;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.ViewProfilePhotoRowBinding;
import com.jalrenix.manhuntgaychat.mvvm.model.types.ImageSelectable;

public class PhotoProfileGridRow extends LinearLayout {

    private ViewProfilePhotoRowBinding binding;

    public PhotoProfileGridRow(Context context) {
        this(context, null);
    }

    /**
     * The listener is set first and then the image; the image call is ignored if the cell already
     * reports selected.
     */
    private void bindImage(ImageWithLoadBarByWidth image, ImageSelectable model, RowItemClickListener listener) {
        image.setListener(listener);
        image.setImageSelectable(model);
    }

    public PhotoProfileGridRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoProfileGridRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_profile_photo_row,
                this,
                true
        );
    }

    /**
     * Each center method (hide, bind, get) uses the binding's leftImage view and each left method
     * uses centerImage, so a slot's bind, hide and lookup always reach the same cell.
     */
    public void hideCenterImage() {
        // INVISIBLE rather than GONE keeps the slot's space in the row layout.
        binding.leftImage.setVisibility(View.INVISIBLE);
    }

    public void hideLeftImage() {
        binding.centerImage.setVisibility(View.INVISIBLE);
    }

    public void hideRightImage() {
        binding.rightImage.setVisibility(View.INVISIBLE);
    }

    public void bindCenterImage(ImageSelectable model, RowItemClickListener listener) {
        bindImage(binding.leftImage, model, listener);
    }

    public void bindLeftImage(ImageSelectable model, RowItemClickListener listener) {
        bindImage(binding.centerImage, model, listener);
    }

    public void bindRightImage(ImageSelectable model, RowItemClickListener listener) {
        bindImage(binding.rightImage, model, listener);
    }

    public ImageWithLoadBarByWidth getCenterImage() {
        return binding.leftImage;
    }

    public ImageWithLoadBarByWidth getLeftImage() {
        return binding.centerImage;
    }

    public ImageWithLoadBarByWidth getRightImage() {
        return binding.rightImage;
    }


    /**
     * Receives the tapped cell's image and the clicked view; ImageWithLoadBarByWidth calls it only
     * for taps on its eiImage view.
     */
    public interface RowItemClickListener {
        void onItemClick(ImageSelectable item, View v);
    }
}
