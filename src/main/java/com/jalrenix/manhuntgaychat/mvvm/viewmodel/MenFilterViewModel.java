/*
 * Holds the editable list of search filters for the men filter screen and turns it into rows for
 * the UI. The list comes from a saved Bundle when one is given; otherwise it is read from
 * FilterManager's stream and validated against the session's unit type, and on a load failure
 * default filters are created instead. Picker dialogs get callbacks from this class that write the
 * picked value onto the dialog's model, copy it to the entry of the same type in filterItems, and
 * rebuild the rows posted to dataHoldersLiveData. applyFilters saves the list off the main thread
 * and sends the validated result to filterItemsLiveData. saveState and restoreFilters carry both
 * the FilterManager state and the list across recreation.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.BundleHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.FilterManager;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.BuildModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.EthnicityModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.PositionModel;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.common.MinMaxHolder;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.IFilterItem;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.base.AbstractBaseFilter;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.base.FilterBoolean;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.impl.FilterAgeRangeModel;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.impl.FilterBuildModelList;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.impl.FilterDistanceModelList;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.impl.FilterEthnicityModelList;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.impl.FilterPlatformModelList;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.impl.FilterPositionModelList;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.impl.FilterSortingModelList;
import com.jalrenix.manhuntgaychat.mvvm.model.types.PlatformModel;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidatorHelper;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.FILTER_VIEW_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder.AgeRangeDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder.BaseFilterDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder.MultiCheckableStringDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder.PlatformCheckableStringDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder.SingleCheckableStringDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.multipickers.MultiPickerDialog;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.multipickers.adapter.MultiPickerItemViewModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.numpickers.NumRangePickerDialog;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.singlepickers.SinglePickerDialog;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.SingleActionLiveData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MenFilterViewModel extends ParentViewModel {
	/**
	 * Its own state is saved and restored together with the list in saveState and restoreFilters.
	 */
	private final FilterManager filterManager = new FilterManager();
	@NonNull
	private List<IFilterItem> filterItems = new ArrayList<>();

	private final MutableLiveData<List<BaseFilterDataHolder>> dataHoldersLiveData = new MutableLiveData<>();
	/**
	 * A SingleActionLiveData that receives the list only after applyFilters has saved and
	 * revalidated it.
	 */
	private final MutableLiveData<List<IFilterItem>> filterItemsLiveData = new SingleActionLiveData<>();
	/**
	 * Prefixed with the class name; saveState writes the list under this key and restoreFilters
	 * reads it back, then removes it.
	 */
	private final static String FILTERS_KEY = MenFilterViewModel.class.getName().concat("ARG_FILTERS");

	public MenFilterViewModel(Application app) {
		super(app);
	}

	/**
	 * Each picked entry must be a MultiPickerItemViewModel wrapping a PlatformModel, or the casts
	 * throw ClassCastException. The value is set on the dialog's model first, then copied into
	 * filterItems, and then the rows are rebuilt. An empty pick stores an empty list.
	 */
	private void applyPlatformPicks(FilterPlatformModelList model, List result) {
		ArrayList<PlatformModel> platforms = new ArrayList<>();
		for (Object entry : result) {
			final MultiPickerItemViewModel model1 = (MultiPickerItemViewModel) entry;
			platforms.add((PlatformModel) model1.getModel());
		}
		model.setValue(platforms);
		propagateFilterValue(model);
		postDataHolders();
	}

	/**
	 * Loaded filters are validated against the current profile before display. A missing profile
	 * makes getUnitType throw into the subscriber.
	 */
	private void onFilterItemsLoaded(List<IFilterItem> filterItems) throws Exception {
		this.filterItems = filterManager.validateFilters(filterItems, App.getSession().getUnitType());
		postDataHolders();
	}

	/**
	 * The error itself is not inspected. Any load failure falls back to default filters for the
	 * session's unit type. If that lookup raises AuthorizationException, a not-authorized error is
	 * posted instead and filterItems keeps its current contents.
	 */
	private void onFilterItemsLoadError(Throwable error) throws Exception {
		try {
			this.filterItems = filterManager.createDefaultFilters(App.getSession().getUnitType());
			postDataHolders();
		} catch (AuthorizationException e) {
			postNotAuthError();
		}
	}

	/**
	 * Runs after a save. The validated list replaces the working copy and goes to
	 * filterItemsLiveData; no rows are rebuilt here.
	 */
	private void onFilterItemsRefreshed(List<IFilterItem> filterItems) throws Exception {
		this.filterItems = filterManager.validateFilters(filterItems, App.getSession().getUnitType());
		setValueOnMain(filterItemsLiveData, this.filterItems);
	}

	/**
	 * Matching is by filter type, not by identity, so a copied model, as in setCheckboxValue,
	 * still reaches the list. The first item of that type takes the value, and a type missing from
	 * the list is ignored.
	 */
	private void propagateFilterValue(AbstractBaseFilter abstractBaseFilter) {
		for (IFilterItem filterItem : filterItems) {
			if (abstractBaseFilter.getType() == filterItem.getType()) {
				filterItem.setValue(abstractBaseFilter.getValue());
				break;
			}
		}
	}

	/**
	 * Rows follow the order of filterItems. Each type maps to a holder class and view type:
	 * ONLINE, NEW_PROFILES and REQUIRE_PUBLIC_PHOTO become checkboxes, and the other listed types
	 * become labels. Any other type produces no row.
	 */
	private List<BaseFilterDataHolder> buildDataHolders() {
		List<BaseFilterDataHolder> dataHolders = new ArrayList<>();
		for (IFilterItem filterItem : filterItems) {
			switch (filterItem.getType()) {

				case AGE:
					dataHolders.add(new AgeRangeDataHolder(filterItem, FILTER_VIEW_TYPE.LABEL, App.getResString(R.string.Age)));
					break;

				case BUILD:
					dataHolders.add(new MultiCheckableStringDataHolder(filterItem, FILTER_VIEW_TYPE.LABEL, App.getResString(R.string.Build)));
					break;

				case ETHNICITY:
					dataHolders.add(new MultiCheckableStringDataHolder(filterItem, FILTER_VIEW_TYPE.LABEL, App.getResString(R.string.Ethnicity)));
					break;

				case POSITION:
					dataHolders.add(new MultiCheckableStringDataHolder(filterItem, FILTER_VIEW_TYPE.LABEL, App.getResString(R.string.Position)));
					break;

				case ONLINE:
					dataHolders.add(new BaseFilterDataHolder(filterItem, FILTER_VIEW_TYPE.CHECKBOX, App.getResString(R.string.Online)));
					break;

				case NEW_PROFILES:
					dataHolders.add(new BaseFilterDataHolder(filterItem, FILTER_VIEW_TYPE.CHECKBOX, App.getResString(R.string.NewProfiles)));
					break;

				case REQUIRE_PUBLIC_PHOTO:
					dataHolders.add(new BaseFilterDataHolder(filterItem, FILTER_VIEW_TYPE.CHECKBOX, App.getResString(R.string.Require_public_photo)));
					break;

				case DISTANCE:
					dataHolders.add(new SingleCheckableStringDataHolder(filterItem, FILTER_VIEW_TYPE.LABEL, App.getResString(R.string.Distance)));
					break;

				case PLATFORM:
					dataHolders.add(new PlatformCheckableStringDataHolder(filterItem, FILTER_VIEW_TYPE.LABEL, App.getResString(R.string.MobileVsDesktop)));
					break;

				case SORTING:
					dataHolders.add(new SingleCheckableStringDataHolder(filterItem, FILTER_VIEW_TYPE.LABEL, App.getResString(R.string.Sort)));
					break;

				default:
					break;
			}
		}
		return dataHolders;
	}

	/**
	 * Same flow as applyPlatformPicks, with PositionModel entries.
	 */
	private void applyPositionPicks(FilterPositionModelList model, List result) {
		ArrayList<PositionModel> positions = new ArrayList<>();
		for (Object entry : result) {
			final MultiPickerItemViewModel model1 = (MultiPickerItemViewModel) entry;
			positions.add((PositionModel) model1.getModel());
		}
		model.setValue(positions);
		propagateFilterValue(model);
		postDataHolders();
	}

	/**
	 * Nothing changes unless ok is true and ValidatorHelper accepts the range; a rejected range
	 * leaves the model, the list and the rows as they were.
	 */
	private void applyAgeRange(FilterAgeRangeModel model, int min, int max, boolean ok) {
		if (ok && ValidatorHelper.isValidAgeRange(min, max)) {
			model.setValue(new MinMaxHolder<Integer>(min, max));
			propagateFilterValue(model);
			postDataHolders();
		}
	}

	/**
	 * Same flow as applyPlatformPicks, with BuildModel entries.
	 */
	private void applyBuildPicks(FilterBuildModelList model, List result) {
		ArrayList<BuildModel> builds = new ArrayList<>();
		for (Object entry : result) {
			final MultiPickerItemViewModel model1 = (MultiPickerItemViewModel) entry;
			builds.add((BuildModel) model1.getModel());
		}
		model.setValue(builds);
		propagateFilterValue(model);
		postDataHolders();
	}

	/**
	 * Same flow as applyPlatformPicks, with EthnicityModel entries.
	 */
	private void applyEthnicityPicks(FilterEthnicityModelList model, List result) {
		ArrayList<EthnicityModel> ethnicities = new ArrayList<>();
		for (Object entry : result) {
			final MultiPickerItemViewModel model1 = (MultiPickerItemViewModel) entry;
			ethnicities.add((EthnicityModel) model1.getModel());
		}
		model.setValue(ethnicities);
		propagateFilterValue(model);
		postDataHolders();
	}

	/**
	 * The single-choice result is stored as it is after a cast to ArrayList; any other List type
	 * throws ClassCastException.
	 */
	private void applyDistancePick(FilterDistanceModelList model, List result) {
		model.setValue((ArrayList) result);
		propagateFilterValue(model);
		postDataHolders();
	}

	private void applySortingPick(FilterSortingModelList model, List result) {
		model.setValue((ArrayList) result);
		propagateFilterValue(model);
		postDataHolders();
	}

	/**
	 * Edits a copy() of the holder's model and pushes it into filterItems by type. Models that are
	 * not FilterBoolean and unchanged values are ignored. Unlike the picker paths, no rows are
	 * rebuilt here.
	 */
	public void setCheckboxValue(BaseFilterDataHolder holder, boolean isChecked) {
		if (holder.getModel() instanceof FilterBoolean) {
			final FilterBoolean filterBoolean = ((FilterBoolean) holder.getModel()).copy();
			if (filterBoolean.getValue() != isChecked) {
				filterBoolean.setValue(isChecked);
				propagateFilterValue(filterBoolean);
			}
		}
	}

	public void restoreFilters(@Nullable Bundle savedState) {
		// The list is emptied first, so the size checks below choose between the Bundle contents
		// and a fresh load.
		filterItems.clear();
		if (savedState != null) {
			// fill freshly created manager
			filterManager.restoreState(savedState);
			// fill item list
			if (filterItems.size() == 0) {
				final String key = FILTERS_KEY;
				filterItems = BundleHelper.getList(savedState, key);
				// it is one-time data usage: clear it
				savedState.remove(key);
			}
		}
		// Nothing was restored, so the stored filters are read on the io scheduler. Results arrive
		// on the main thread through onFilterItemsLoaded or onFilterItemsLoadError.
		if (filterItems.size() == 0) {
			getDisposables().add(
					filterManager.observeFilters()
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(this::onFilterItemsLoaded, this::onFilterItemsLoadError)
			);
		} else {
			// A restored list is shown as it is, without being validated again.
			postDataHolders();
		}
	}

	/**
	 * Saves the current list off the main thread. On success onFilterItemsRefreshed publishes it,
	 * and any error becomes an unknown AppError. The subscription goes into the disposables with
	 * the other pending work.
	 */
	public void applyFilters() {
		getDisposables().add(
				filterManager.saveFiltersAsync(filterItems)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(this::onFilterItemsRefreshed, this::onApplyError)
		);
	}

	/**
	 * Replaces the working list with defaults for the session's unit type and redraws the rows at
	 * once. A missing session posts a not-authorized error.
	 */
	public void reloadFilters() {
		try {
			this.filterItems = filterManager.createDefaultFilters(App.getSession().getUnitType());
			postDataHolders();
		} catch (AuthorizationException e) {
			postNotAuthError();
		}
	}

	/**
	 * Writes both things restoreFilters reads back: the FilterManager state, and the current list
	 * under FILTERS_KEY. A null Bundle saves nothing.
	 */
	@Override
	public void saveState(@Nullable Bundle arguments) {
		if (arguments != null) {
			// save state of filter
			filterManager.saveState(arguments);
			// save state of current ui list
			BundleHelper.putList(arguments, FILTERS_KEY, filterItems);
		}
	}

	private void onApplyError(Throwable throwable) throws Exception {
		postAppError(AppError.createUnknownErrorWithCause(throwable), this);
	}

	/**
	 * Every change rebuilds all rows from filterItems rather than updating a single row.
	 */
	private void postDataHolders() {
		setValueOnMain(dataHoldersLiveData, buildDataHolders());
	}

	public MutableLiveData<List<IFilterItem>> getFilterItemsLiveData() {
		return filterItemsLiveData;
	}

	/**
	 * Each callback factory captures the given model in a lambda, so the dialog's later result is
	 * applied to that model and then to the matching entry in filterItems.
	 */
	public MultiPickerDialog.IOnPicked buildPickerCallback(final FilterBuildModelList model) {
		return (result) -> MenFilterViewModel.this.applyBuildPicks(model, result);
	}

	public MultiPickerDialog.IOnPicked ethnicityPickerCallback(final FilterEthnicityModelList model) {
		return (result) -> MenFilterViewModel.this.applyEthnicityPicks(model, result);
	}

	public MultiPickerDialog.IOnPicked platformPickerCallback(final FilterPlatformModelList model) {
		return (result) -> MenFilterViewModel.this.applyPlatformPicks(model, result);
	}

	public MultiPickerDialog.IOnPicked positionPickerCallback(final FilterPositionModelList model) {
		return (result) -> MenFilterViewModel.this.applyPositionPicks(model, result);
	}

	public NumRangePickerDialog.IOnPicked agePickerCallback(final FilterAgeRangeModel model) {
		return (min, max, ok) -> MenFilterViewModel.this.applyAgeRange(model, min, max, ok);
	}

	public SinglePickerDialog.IOnPicked distancePickerCallback(final FilterDistanceModelList model) {
		return (result) -> MenFilterViewModel.this.applyDistancePick(model, result);
	}

	public SinglePickerDialog.IOnPicked sortingPickerCallback(final FilterSortingModelList model) {
		return (result) -> MenFilterViewModel.this.applySortingPick(model, result);
	}

	public MutableLiveData<List<BaseFilterDataHolder>> getDataHoldersLiveData() {
		return dataHoldersLiveData;
	}
}
