/*
 * Base for a single-choice filter list. Subclasses supply the models through loadFilterModels.
 * checkFilter marks the chosen one, and each change republishes a new list of
 * SimpleFilterDataHolder. The models are saved to a Bundle and restored from it under a key built
 * from the runtime class name. restoreState has to run before loadFilters: loadFilters only loads
 * when the list is empty, so restored models, along with their checked state, are kept.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel.base;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.jalrenix.manhuntgaychat.mvvm.helpers.BundleHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.main.ISimpleFilterModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.simplefilter.SimpleFilterDataHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSimpleFilterViewModel extends ParentViewModel {

    private MutableLiveData<ArrayList<SimpleFilterDataHolder>> filtersLiveData = new MutableLiveData<>();
    /**
     * Starts empty; an empty list is what tells loadFilters and restoreState that nothing has been
     * loaded yet.
     */
    private List<ISimpleFilterModel> filterModels = new ArrayList<>();

    public BaseSimpleFilterViewModel(Application application) {
        super(application);
    }

    /**
     * A new list on every call, so each publish hands observers a new instance rather than the
     * previous one after a change.
     */
    private ArrayList<SimpleFilterDataHolder> buildDataHolders() {
        ArrayList<SimpleFilterDataHolder> dataHolders = new ArrayList<>();
        for (ISimpleFilterModel simpleFilterModel : filterModels) {
            dataHolders.add(new SimpleFilterDataHolder(simpleFilterModel));
        }
        return dataHolders;
    }

    /**
     * The first checked model, or null when none is checked or the list is empty.
     */
    @Nullable
    protected ISimpleFilterModel getCheckedModel() {
        for (ISimpleFilterModel filterModel : filterModels) {
            if (filterModel.isChecked()) {
                return filterModel;
            }
        }
        return null;
    }

    public MutableLiveData<ArrayList<SimpleFilterDataHolder>> getFiltersLiveData() {
        return filtersLiveData;
    }

    /**
     * A holder without a model is ignored. setValue here and in loadFilters means these calls must
     * be made on the main thread.
     */
    public void onFilterSelected(SimpleFilterDataHolder item) {
        ISimpleFilterModel model = item.getModel();
        if (model != null) {
            checkFilter(model.getId());
            filtersLiveData.setValue(buildDataHolders());
        }
    }

    public abstract String getFilterKey();

    @Nullable
    protected abstract ArrayList<ISimpleFilterModel> loadFilterModels();

    /**
     * Loads and checks the first model only when the list is empty; a list that was restored or
     * loaded earlier keeps its selection. The list is published either way. A null from
     * loadFilterModels leaves the list empty.
     */
    public void loadFilters() {
        if (filterModels.size() == 0) {
            ArrayList<ISimpleFilterModel> loadedModels = loadFilterModels();
            if (loadedModels != null) {
                filterModels.addAll(loadedModels);
            }
            checkFilter(null);
        }
        filtersLiveData.setValue(buildDataHolders());
    }

    public void restoreState(@Nullable Bundle args) {
        // Replaces the list with whatever BundleHelper returns for this class's key, but only when
        // nothing has been loaded yet.
        if (args != null && filterModels.size() == 0) {
            filterModels = BundleHelper.getList(args, getFiltersKey(this));
        }
    }

    public void checkFilter(@Nullable String filterId) {
        for (int i = 0; i < filterModels.size(); i++) {
            ISimpleFilterModel filterModel = filterModels.get(i);
            // Example with ids a, b, c: "b" checks only b; null or "" checks only a; an id that
            // matches none leaves nothing checked.
            filterModel.setChecked(TextUtils.isEmpty(filterId) ? i == 0 : filterModel.getId().equals(filterId));
        }
    }

    @Override
    public void saveState(@Nullable Bundle outState) {
        // An empty list is not saved, so restoring after that finds no key and loadFilters loads
        // fresh.
        if (outState != null && filterModels.size() > 0) {
            BundleHelper.putList(outState, getFiltersKey(this), filterModels);
        }
    }

    private String getFiltersKey(@NonNull BaseSimpleFilterViewModel viewModel) {
        // The key comes from the runtime subclass, so different filter screens don't read each
        // other's saved models in a shared Bundle.
        return viewModel.getClass().getName().concat("ARG_FILTERS");
    }
}
