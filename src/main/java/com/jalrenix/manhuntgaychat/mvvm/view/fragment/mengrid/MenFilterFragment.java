/*
 * Screen that lists search filters and lets the user edit them. MenFilterAdapter shows data
 * holders emitted by MenFilterViewModel. Tapping a LABEL row opens a picker dialog chosen by the
 * filter's type, and toggling a CHECKBOX row is written straight to the view model. Both view
 * models are looked up through getViewModelFromActivity with the host activity. Emissions of the
 * filter items LiveData go to MenGridViewModel and then close the screen. The action bar's Clear
 * and Done buttons ask the filter view model to reload or apply. Filter state is restored from the
 * arguments on creation and saved back on pause and into outState.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.goldarch.BaseFragment;
import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentMenGridFilterBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.common.markers.IErrorIgnored;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.IFilterItem;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.impl.FilterAgeRangeModel;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.impl.FilterBuildModelList;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.impl.FilterDistanceModelList;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.impl.FilterEthnicityModelList;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.impl.FilterPlatformModelList;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.impl.FilterPositionModelList;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.impl.FilterSortingModelList;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.TextButtonsActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.FILTER_VIEW_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.IOnFilterInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.MenFilterAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder.BaseFilterDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.MenFilterViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.MenGridViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;

import java.util.LinkedList;
import java.util.List;

public class MenFilterFragment extends BaseAppFragment<FragmentMenGridFilterBinding> implements IErrorIgnored {

  //===========================================================
  // Fields
  //===========================================================

  private MenFilterAdapter adapter;
  /**
   * Kept in a field so the same instance can be attached at creation and on each resume, and
   * detached on pause.
   */
  private final IOnFilterInteraction interaction = new IOnFilterInteraction() {
    @Override
    public void onInteract(final BaseFilterDataHolder dataHolder) {
      // Only label rows open a dialog; taps on any other row type are ignored here.
      if (dataHolder.getType() == FILTER_VIEW_TYPE.LABEL) {
        // The row's model is cast to IFilterItem; a null model makes showFilterDialog return
        // without a dialog.
        showFilterDialog((IFilterItem) dataHolder.getModel());
      }
    }

    @Override
    public void onFilterChanged(final BaseFilterDataHolder dataHolder, final boolean isChecked) {
      // Only checkbox rows write their state to the view model; change events from other row types
      // are dropped.
      if (dataHolder.getType() == FILTER_VIEW_TYPE.CHECKBOX) {
        try {
          getFilterViewModel().setCheckboxValue(dataHolder, isChecked);
        } catch (final ViewModelNotAvailableException e) {
          Logger.logError(e);
        }
      }
    }
  };

  //===========================================================
  // Methods
  //===========================================================

  private void applyFilterChanges(final List<IFilterItem> filters) {
    // Called as the observer of the filter items LiveData. If the grid view model is missing, the
    // list is discarded without logging.
    try {
      getGridViewModel().applyFilterItems(filters);
    } catch (final ViewModelNotAvailableException e) {
      // ignored
    }
    // The screen closes even when the grid view model is unavailable.
    goBack();
  }

  /**
   * A null args is replaced with an empty Bundle, so the restore in onActivityCreated and the save
   * in onPause always have a bundle to work with.
   */
  public static BaseFragment newInstance(@Nullable final Bundle args) {
    final Bundle arguments = args == null ? new Bundle() : args;
    final MenFilterFragment fragment = new MenFilterFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  private void showFilterDialog(final @Nullable IFilterItem item) {
    if (item == null) {
      return;
    }
    try {
      // Each case casts the item to the model class matching its type and passes the current
      // value, plus a callback built by the filter view model for that model, to a DialogHelper
      // picker. DISTANCE and SORTING use a single picker and AGE uses the untitled range picker;
      // the other four use a multi picker. A type with no case shows nothing.
      switch (item.getType()) {
        case ETHNICITY:
          final FilterEthnicityModelList ethnicity = (FilterEthnicityModelList) item;
          DialogHelper.showMultiPicker(getBinding().getRoot().getContext(),
              App.getResString(R.string.Ethnicity),
              ethnicity.getValue(),
              getFilterViewModel().ethnicityPickerCallback(ethnicity));
          break;
        case DISTANCE:
          final FilterDistanceModelList distance = (FilterDistanceModelList) item;
          DialogHelper.showSinglePicker(getBinding().getRoot().getContext(),
              App.getResString(R.string.Distance),
              distance.getValue(),
              getFilterViewModel().distancePickerCallback(distance));
          break;
        case AGE:
          final FilterAgeRangeModel ageRange = (FilterAgeRangeModel) item;
          DialogHelper.showAgeRangePicker(getBinding().getRoot().getContext(),
              ageRange.getValue(),
              getFilterViewModel().agePickerCallback(ageRange));
          break;
        case BUILD:
          final FilterBuildModelList build = (FilterBuildModelList) item;
          DialogHelper.showMultiPicker(getBinding().getRoot().getContext(),
              App.getResString(R.string.Build),
              build.getValue(),
              getFilterViewModel().buildPickerCallback(build));
          break;
        case POSITION:
          final FilterPositionModelList position = (FilterPositionModelList) item;
          DialogHelper.showMultiPicker(getBinding().getRoot().getContext(),
              App.getResString(R.string.Position),
              position.getValue(),
              getFilterViewModel().positionPickerCallback(position));
          break;
        case SORTING:
          final FilterSortingModelList sortBy = (FilterSortingModelList) item;
          DialogHelper.showSinglePicker(getBinding().getRoot().getContext(),
              App.getResString(R.string.Sort),
              sortBy.getValue(),
              getFilterViewModel().sortingPickerCallback(sortBy));
          break;
        case PLATFORM:
          final FilterPlatformModelList searchType = (FilterPlatformModelList) item;
          DialogHelper.showMultiPicker(getBinding().getRoot().getContext(),
              App.getResString(R.string.MobileVsDesktop),
              searchType.getValue(),
              getFilterViewModel().platformPickerCallback(searchType));
          break;
      }
    } catch (final ViewModelNotAvailableException | ClassCastException e) {
      // A type/class mismatch or a missing view model is logged and no dialog is shown.
      Logger.logError(e);
    }
  }

  private void saveFilterState(final Bundle args) {
    try {
      getFilterViewModel().saveState(args);
    } catch (final ViewModelNotAvailableException e) {
      Logger.logError(e);
    }
  }

  //===========================================================
  // Methods for/from SuperClass/Interfaces
  //===========================================================

  @Override
  public List<ParentViewModel> getViewModels() {
    // If the view model is unavailable, the list comes back empty rather than null.
    final List<ParentViewModel> viewModels = new LinkedList<>();
    try {
      viewModels.add(getFilterViewModel());
    } catch (final ViewModelNotAvailableException e) {
      Logger.logError(e);
    }
    return viewModels;
  }

  @Nullable
  @Override
  protected BaseActionBar createActionBar(final Context context) {
    // The two method references are the button handlers; the texts set below label them Clear
    // filters and Done.
    final TextButtonsActionBar actionBar = new TextButtonsActionBar(context,
                                                                    this::onClearClicked,
                                                                    this::onDoneClicked);
    actionBar.setTitle(App.getResString(R.string.Filters));
    actionBar.setLeftButtonText(R.string.Clear_filters);
    actionBar.setRightButtonText(R.string.Done);
    return actionBar;
  }

  @Override
  public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The adapter exists before the observers are attached, so showFilterItems always has an
    // adapter to fill.
    adapter = new MenFilterAdapter();
    adapter.setInteractionListener(interaction);
    getBinding().filterList.setLayoutManager(new LinearLayoutManager(getActivity()));
    getBinding().filterList.setAdapter(adapter);
    try {
      // Saved filters are restored before observing starts. The observers are tied to the view
      // lifecycle owner, so they are removed when the view is destroyed.
      getFilterViewModel().restoreFilters(getArguments());
      getFilterViewModel().getDataHoldersLiveData().observe(getViewLifecycleOwner(), this::showFilterItems);
      getFilterViewModel().getFilterItemsLiveData().observe(getViewLifecycleOwner(), this::applyFilterChanges);
    } catch (final ViewModelNotAvailableException e) {
      Logger.logError(e);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Saving into the arguments bundle from newInstance lets the next onActivityCreated restore
    // these filters through restoreFilters.
    saveFilterState(getArguments());
    adapter.setInteractionListener(null);
  }

  @Override
  public void onResume() {
    super.onResume();
    adapter.setInteractionListener(interaction);
  }

  @Override
  public void onSaveInstanceState(@NonNull final Bundle outState) {
    super.onSaveInstanceState(outState);
    saveFilterState(outState);
  }

  //===========================================================
  // Methods
  //===========================================================

  private MenFilterViewModel getFilterViewModel() throws ViewModelNotAvailableException {
    // Both lookups throw ViewModelNotAvailableException instead of returning null, and every
    // caller in this class catches it.
    return getViewModelFromActivity(MenFilterViewModel.class, getActivity());
  }

  private MenGridViewModel getGridViewModel() throws ViewModelNotAvailableException {
    return getViewModelFromActivity(MenGridViewModel.class, getActivity());
  }

  /**
   * Unlike most handlers here, a missing view model is swallowed without logging, so the button
   * just does nothing.
   */
  private void onClearClicked(final View view) {
    try {
      getFilterViewModel().reloadFilters();
    } catch (final ViewModelNotAvailableException e) {
      // ignored
    }
  }

  private void onDoneClicked(final View view) {
    try {
      getFilterViewModel().applyFilters();
    } catch (final ViewModelNotAvailableException e) {
      // ignored
    }
  }

  private void showFilterItems(final List<BaseFilterDataHolder> filters) {
    // The adapter's whole list is replaced with each emission rather than updated item by item.
    adapter.replaceItems(filters);
  }

  //===========================================================
  // Methods for/from SuperClass/Interfaces
  //===========================================================

  @Override
  public int getLayoutId() {
    return R.layout.fragment_men_grid_filter;
  }

  @Override
  public DRAWER_BEHAVIOR getDrawerBehavior() {
    // This screen shows no navigation drawer.
    return DRAWER_BEHAVIOR.NONE;
  }

  @Override
  public boolean onBackPressed() {
    return super.onBackPressed();
  }
}
