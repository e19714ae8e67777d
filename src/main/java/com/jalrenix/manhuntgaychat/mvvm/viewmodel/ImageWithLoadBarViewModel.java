/*
 * Holds the state of one image item: the image, an observable loading flag switched by showLoading
 * and hideLoading, an observable checked flag set by matchSelection, and a plain selected flag.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel;

import androidx.databinding.ObservableBoolean;

import com.jalrenix.manhuntgaychat.mvvm.model.types.ImageSelectable;

public class ImageWithLoadBarViewModel {

	private ImageSelectable image;
	private ObservableBoolean loading = new ObservableBoolean();
	private ObservableBoolean checked = new ObservableBoolean();
	/**
	 * Kept apart from checked: matchSelection never changes it, and only setSelected does.
	 */
	private boolean selected;

	/**
	 * Matches on thumbnail URL only. setImage must run first, and both thumbnail URLs must be
	 * non-null, or this throws a NullPointerException.
	 */
	public void matchSelection(ImageSelectable selected) {

		if (getImage().getThumbnailUrl().equals(selected.getThumbnailUrl())) {
			getChecked().set(true);
		} else {
			getChecked().set(false);
		}
	}

	public ImageSelectable getImage() {
		return image;
	}

	public ObservableBoolean getLoading() {
		return loading;
	}

	public ObservableBoolean getChecked() {
		return checked;
	}

	public void showLoading() {
		loading.set(true);
	}

	public boolean isSelected() {
		return selected;
	}

	public void setImage(ImageSelectable image) {
		this.image = image;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void hideLoading() {
		loading.set(false);
	}
}
