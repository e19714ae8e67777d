/*
 * Data for the build picker wheel: the build list, one label per build computed once from
 * toDisplayString, and the index to preselect.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.buildpickers;

import com.jalrenix.manhuntgaychat.mvvm.model.attrs.BuildModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.base.AbstractNumPickerViewModel;

import java.util.ArrayList;
import java.util.Arrays;

public class BuildPickerViewModel extends AbstractNumPickerViewModel {
	private final ArrayList<BuildModel> buildModels;
	private final String[] displayedValues;
	private final int defaultPosition;

	public BuildPickerViewModel(final String title, final ArrayList<BuildModel> buildModels, final int defaultPosition) {
		super(title);
		this.buildModels = buildModels;
		this.defaultPosition = defaultPosition;
		int count = this.buildModels.size();
		displayedValues = new String[count];
		// Label i matches build i, which the dialog relies on when it turns the wheel value back
		// into a model.
		for (int i = 0; i < count; i++) {
			displayedValues[i] = this.buildModels.get(i).toDisplayString();
		}
	}

	@Override
	public String toString() {
		return "BuildPickerViewModel{" +
				"mBuildModels=" + buildModels +
				", mDefaultPosition=" + defaultPosition +
				", mDisplayed=" + Arrays.toString(displayedValues) +
				"} " + super.toString();
	}


	public ArrayList<BuildModel> getBuildModels() {
		return buildModels;
	}

	public int getDefaultPosition() {
		return defaultPosition;
	}

	public String[] getDisplayedValues() {
		return displayedValues;
	}
}
