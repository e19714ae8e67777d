/*
 * Loads and stores the current profile's search filter list in the app database, keyed by profile
 * id, as a Java-serialized ArrayList of IFilterItem. observeFilters and saveFiltersAsync wrap
 * loadFilters and persistFilters in Observables. The database work therefore runs at subscription,
 * on whatever scheduler the caller picks, and failures reach onError instead of being thrown. When
 * nothing is stored, or the stored bytes can't be read, a default list is built from filterTypes
 * through the factory. validateFilters and syncDistanceSelection adjust a loaded list to the
 * profile's current unit type.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.DistanceModel;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.FILTER_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.IFilterItem;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.MenFilterFactory;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.impl.FilterDistanceModelList;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.types.UnitType;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.repository.database.AppDatabase;
import com.jalrenix.manhuntgaychat.repository.database.entity.FilterStoreEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class FilterManager {

    private static final String filterTempStorageKey = FilterManager.class.getName()
            .concat("ARG_FILTER_TEMP_STORAGE");
    private static final String storageStateKey = FilterManager.class.getName()
            .concat("ARG_STORAGE_STATE");
    /**
     * One factory instance builds both the default list and the replacement distance filter in
     * syncDistanceSelection.
     */
    private MenFilterFactory filterFactory = new MenFilterFactory();
    
    /**
     * Emits one list and completes, or emits only an error. A missing profile raises
     * AuthorizationException, which the catch turns into onError, as it does any database failure.
     * The unit type comes from the profile, so any defaults use its units.
     */
    private void loadFilters(ObservableEmitter emitter) throws Exception {
        try {
            IProfile profile = App.getInstance().getCurrentProfile();
            // The profile key here is getProfileId(); an empty value is treated the same as having
            // no profile.
            if (profile == null || TextUtils.isEmpty(profile.getProfileId())) {
                throw new AuthorizationException();
            }
            String currentProfileId = profile.getProfileId();
            UnitType.UNIT_TYPE unitType = UnitType.fromKey(profile.getUnitType());
            AppDatabase db = DataManager.getInstance().getDatabase();
            final FilterStoreEntity appProfileId =
                    db.getFilterStoreDao().findByAppProfileId(currentProfileId);
            // No row for this profile means filters were never saved, so defaults are emitted;
            // nothing is written to the database here.
            if (appProfileId == null) {
                emitter.onNext(createDefaultFilters(unitType));
            } else {
                emitter.onNext(deserializeFilters(appProfileId, unitType));
            }
            emitter.onComplete();
        } catch (Throwable e) {
            emitter.onError(e);
        }
    }
    
    /**
     * Each subscription reads the database again; nothing runs before a subscriber arrives.
     */
    public Observable<List<IFilterItem>> observeFilters() {
        return Observable.create(this::loadFilters);
    }
    
    /**
     * Emits the given list once it is stored. A null or empty list ends with
     * IllegalArgumentException on onError and leaves the stored row unchanged.
     */
    public Observable<List<IFilterItem>> saveFiltersAsync(List<IFilterItem> filters) {
        return Observable.create(emitter -> persistFilters(filters, emitter));
    }
    
    
    public void saveState(Bundle bundle) {
    }
    
    public void restoreState(Bundle bundle) {
    }
    
    /**
     * Returns an empty list, not the defaults, when the row has no bytes, and returns the defaults
     * when reading fails for any reason, such as a truncated or empty array. validateFilters turns
     * the empty case into defaults. The cast relies on serializeFilters always writing an
     * ArrayList.
     */
    private List<IFilterItem> deserializeFilters(FilterStoreEntity storeEntity, UnitType.UNIT_TYPE unitType) {
        try {
            List<IFilterItem> filters = new ArrayList<>();
            byte[] bytes = storeEntity.getFilterSerialized();
            if (bytes != null) {
                ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
                ArrayList<IFilterItem> deserializedFilters = (ArrayList<IFilterItem>) ois.readObject();
                if (deserializedFilters != null) {
                    filters.addAll(deserializedFilters);
                }
            }
            return filters;
        } catch (Throwable e) {
            return createDefaultFilters(unitType);
        }
    }
    
    private void persistFilters(List filters, ObservableEmitter emitter) throws Exception {
        try {
            if (filters == null || filters.size() == 0) {
                throw new IllegalArgumentException();
            }
            
            IProfile profile = App.getInstance().getCurrentProfile();
            if (profile == null || TextUtils.isEmpty(profile.getProfileId())) {
                throw new AuthorizationException();
            }
            String currentProfileId = profile.getProfileId();
            AppDatabase db = DataManager.getInstance().getDatabase();
            final FilterStoreEntity appProfileId =
                    db.getFilterStoreDao().findByAppProfileId(currentProfileId);
            // isNew chooses insert for a first save and update otherwise, so each profile keeps
            // one row that is overwritten.
            boolean isNew = false;
            FilterStoreEntity entity;
            if (appProfileId == null) {
                isNew = true;
                entity = new FilterStoreEntity();
                entity.setAppProfileId(currentProfileId);
            } else {
                entity = appProfileId;
            }
            
            // If serialization fails, an empty array is still stored and success is emitted; a
            // later load can't read it and falls back to defaults.
            byte[] filterArray = serializeFilters(filters);
            entity.setFilterSerialized(filterArray);
            if (isNew) {
                db.getFilterStoreDao().insert(entity);
            } else {
                db.getFilterStoreDao().update(entity);
            }
            emitter.onNext(filters);
            emitter.onComplete();
            
        } catch (Throwable e) {
            emitter.onError(e);
        }
    }
    
    /**
     * Builds one fresh item per entry of filterTypes, in that order, so the default list has ten
     * items with DISTANCE eighth.
     */
    public List<IFilterItem> createDefaultFilters(UnitType.UNIT_TYPE unitType) {
        List<IFilterItem> filters = new ArrayList<>();
        for (FILTER_TYPE filterType : filterTypes) {
            filters.add(filterFactory.createFilter(filterType, unitType));
        }
        return filters;
    }
    
    private static final FILTER_TYPE[] filterTypes = {
            FILTER_TYPE.AGE,
            FILTER_TYPE.BUILD,
            FILTER_TYPE.ETHNICITY,
            FILTER_TYPE.POSITION,
            FILTER_TYPE.ONLINE,
            FILTER_TYPE.NEW_PROFILES,
            FILTER_TYPE.REQUIRE_PUBLIC_PHOTO,
            FILTER_TYPE.DISTANCE,
            FILTER_TYPE.PLATFORM,
            FILTER_TYPE.SORTING,
    };
    
    /**
     * Copies the list into an ArrayList because deserializeFilters casts what it reads to
     * ArrayList; every item must be Serializable or the write fails. Failures are logged and an
     * empty array is returned. The reset in finally runs after toByteArray has copied the bytes,
     * so the result is kept.
     */
    @VisibleForTesting
    public byte[] serializeFilters(List<IFilterItem> filters) {
        byte[] array = new byte[0];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(out);
            ArrayList<IFilterItem> filtersArray = new ArrayList<>(filters);
            oos.writeObject(filtersArray);
            oos.close();
            array = out.toByteArray();
        } catch (Throwable e) {
            Logger.logError(e);
        } finally {
            out.reset();
        }
        return array;
    }
    
    // Replaces the distance options with those for the given unit type, keeping the checked position.
    public void syncDistanceSelection(List<IFilterItem> filters, UnitType.UNIT_TYPE unitType) {
        try {
            for (int i = 0; i < filters.size(); i++) {
                IFilterItem filterItem = filters.get(i);
                if (filterItem.getType() == FILTER_TYPE.DISTANCE) {
                    if (filterItem instanceof FilterDistanceModelList) {
                        FilterDistanceModelList distanceFilterModel = (FilterDistanceModelList) filterItem;
                        
                        // Only the first checked option counts; with none checked, selectedIndex
                        // stays -1 and the factory's default selection is kept.
                        ArrayList<DistanceModel> list = distanceFilterModel.getValue();
                        int selectedIndex = -1;
                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j).isChecked()) {
                                selectedIndex = j;
                                break;
                            }
                        }
                        
                        // A freshly built distance filter supplies options in the target units;
                        // its option list is then moved into the existing item.
                        IFilterItem distance = filterFactory.createFilter(FILTER_TYPE.DISTANCE, unitType);
                        if (distance instanceof FilterDistanceModelList) {
                            FilterDistanceModelList distanceModelList = (FilterDistanceModelList) distance;
                            ArrayList<DistanceModel> value = distanceModelList.getValue();
                            
                            // The position carries over only if it exists in the new list.
                            // Example: old index 2 checked and five new options gives options 0 to
                            // 4 with only 2 checked; old index 6 against five new options keeps
                            // the factory's selection.
                            if (selectedIndex != -1 && selectedIndex < value.size()) {
                                for (int j = 0; j < value.size(); j++) {
                                    value.get(j).setChecked(j == selectedIndex);
                                }
                            }
                            
                            distanceFilterModel.setValue(value);
                        }
                        // Both breaks end the scan at the first DISTANCE item, whether or not it
                        // is a FilterDistanceModelList, so later DISTANCE items are untouched.
                        break;
                    }
                    break;
                }
            }
        } catch (Throwable e) {
            // Failures are logged and swallowed, so the caller gets no signal and the item keeps
            // whatever options it had.
            Logger.logError(e);
        }
    }

    /**
     * Expects a non-null list. An empty list, as deserializeFilters returns for a row without
     * bytes, is replaced by a new default list; otherwise the same list is adjusted in place and
     * returned.
     */
    public List<IFilterItem> validateFilters(List<IFilterItem> filters, UnitType.UNIT_TYPE unitType) {
        if (filters.size() == 0) {
            return createDefaultFilters(unitType);
        } else  {
            syncDistanceSelection(filters, unitType);
            return filters;
        }
    }
}
