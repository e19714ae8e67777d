/*
 * Loads pages of profiles for the men grid and publishes them as MenDataHolder rows, with the
 * signed-in user's own profile first. loadMen needs a current location and the loading flag, sends
 * the ids of profiles already held, and if no filters are cached reads and validates them from
 * FilterManager before calling requestMen. requestMen checks the location, builds the query and
 * runs the list call on the io scheduler; each page is appended to profiles and republished on the
 * main thread. The loading flag also marks the end of the list. setSearchMode, refresh and
 * applyFilterItems drop results and cancel pending work before the next load.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.common.utils.Logger;
import com.google.android.gms.maps.model.LatLng;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.DataNotFoundException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.IllegalResponseException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.FilterManager;
import com.jalrenix.manhuntgaychat.mvvm.helpers.LocationManager;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ProfileHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.common.IDataProvider;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.IFilterItem;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.request.MenListRequest;
import com.jalrenix.manhuntgaychat.mvvm.model.response.listofmen.Guy;
import com.jalrenix.manhuntgaychat.mvvm.model.response.listofmen.ListOfMenResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.types.LatLngResult;
import com.jalrenix.manhuntgaychat.mvvm.model.types.ListItemModel;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidationResult;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder.MenDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.repository.DataManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Response;

public class MenGridViewModel extends ParentViewModel implements IDataProvider<ArrayList<MenDataHolder>> {
	/**
	 * Compared with LatLngResult.getMessage() in restoreArguments; only a location result carrying
	 * this tag switches the grid to a custom location.
	 */
	public final static String TAG_LOCATION_SEARCH_KEY = MenGridViewModel.class.getName().concat("TAG_LOCATION_SEARCH");
	public enum SEARCH_MODES {
		CURRENT_LOCATION,
		CUSTOM_LOCATION
	}
	private final static String CURRENT_POSITION_KEY = MenGridViewModel.class.getName().concat("ARG_CURRENT_POSITION");
	private FilterManager filterManager = new FilterManager();
	@Nullable
	private List<IFilterItem> filterItems;
	@NonNull
	private CopyOnWriteArrayList<IProfile> profiles = new CopyOnWriteArrayList<>();
	private MutableLiveData<ArrayList<MenDataHolder>> dataHoldersLiveData = new MutableLiveData();
	private MutableLiveData<SEARCH_MODES> searchModeLiveData = new MutableLiveData<>();
	private MenGridViewModel.SEARCH_MODES searchMode = MenGridViewModel.SEARCH_MODES.CURRENT_LOCATION;
	private int currentPosition;
	/**
	 * loadMen's compareAndSet sets it true. It is cleared on errors, on dispose, by clear(), or by
	 * a page that reports more results; after the last page it stays true, so loadMen returns
	 * early until clear() runs.
	 */
	private AtomicBoolean loading = new AtomicBoolean();
	private MenListRequest request = new MenListRequest();
	private boolean locationLocked;
	private ObservableBoolean locationButtonVisible = new ObservableBoolean(false);
	private MutableLiveData<Boolean> reportedLiveData = new MutableLiveData<>();
	private MutableLiveData<Boolean> profileLoadedLiveData = new MutableLiveData<>();

	public MenGridViewModel(Application application) {
		super(application);
		setValueOnMain(searchModeLiveData, searchMode);
	}

	/**
	 * observeOn comes before map, so applyFilters validates on the main thread. Disposing resets
	 * loading, so a cancelled fetch does not block later loads.
	 */
	private void fetchMenWithFilters() {
		postProcessingProgress(this);
		getDisposables().add(
				filterManager.observeFilters()
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.map(this::applyFilters)
						.doOnDispose(() -> loading.set(false))
						.subscribe(this::onFilteredMenLoaded, this::onFetchMenError)
		);
	}

	/**
	 * Caches the filters so that later pages skip this step, copies them into the request, and
	 * goes straight on to the page request while loading stays true.
	 */
	private void onFilteredMenLoaded(List<IFilterItem> filterItems) throws Exception {
		postIdleProgress(this);
		this.filterItems = filterItems;
		request.applyFilters(filterItems);
		requestMen();
	}

	private void onFetchMenError(Throwable error) throws Exception {
		loading.set(false);
		postIdleProgress(this);
		postAppError(AppError.createUnknownErrorWithCause(error), this);
	}

	/**
	 * Throws instead of returning false, so a body with no success or guys part reaches
	 * onPageError as a network error.
	 */
	private static boolean validateResponse(ListOfMenResponse response) throws Exception {
		if (response.getSuccess() == null || response.getSuccess().getGuys() == null) {
			throw new IllegalResponseException();
		}
		return true;
	}

	/**
	 * Sets loading to the inverse of hasMoreGuys. With more pages it becomes false and the next
	 * loadMen can run; on the last page it stays true and blocks further loads. Each Guy becomes
	 * one ListItemModel, in server order.
	 */
	private List toListItems(ListOfMenResponse response) throws Exception {
		loading.set(!response.getSuccess().hasMoreGuys());
		List<ListItemModel> items = new ArrayList<>();
		List<Guy> men = response.getSuccess().getGuys();
		if (men.size() > 0) {
			for (Guy m : men) {
				items.add(new ListItemModel(m));
			}
		}
		return items;
	}

	private void onPageAppended(List profiles) throws Exception {
		this.profiles.addAll(profiles);
		publishProfiles();
		postIdleProgress(this);
	}

	/**
	 * DataNotFoundException is treated as no further results: the profiles held so far are
	 * republished and no error is shown. loading is cleared either way, so a later loadMen can try
	 * again.
	 */
	private void onPageError(Throwable error) throws Exception {
		loading.set(false);
		postIdleProgress(this);
		if (error instanceof DataNotFoundException) {
			publishProfiles();
		} else {
			postAppError(AppError.createNetworkError(error), this);
		}
	}

	/**
	 * Both checks post an error and release the loading flag before returning, so the next loadMen
	 * is not blocked. Full-screen progress is shown only for the first page. The first three
	 * predicates see the raw Response; the ones after Response::body see the body.
	 */
	@MainThread
    private void requestMen() {
        ValidationResult validationResult = request.validateLocation();
        if (validationResult.isInvalid()) {
            postAppError(new AppError(
                    AppError.TYPE.UNKNOWN, validationResult.getErrorTitle(), validationResult.getErrorMessage()), this
            );
            loading.set(false);
            return;
        }
        Map<String, String> requestQuery = request.toQueryMap();
        if (requestQuery == null) {
			postAppError(new AppError(AppError.TYPE.UNKNOWN), this);
			loading.set(false);
			return;
        }
        if (profiles.size() == 0) {
            postProcessingProgress(this);
        }
        getDisposables().add(
                DataManager.getInstance().getApiManager()
                        .getListOfMen(requestQuery)
                        .subscribeOn(Schedulers.io())
                        .filter(getUnauthorizedPredicate())
                        .filter(getNotFoundPredicate())
                        .filter(getSuccessPredicate())
                        .map(Response::body)
                        .filter(getErrorResponsePredicate())
                        .filter(MenGridViewModel::validateResponse)
                        .filter(getErrorResponsePredicate())
                        .map(this::toListItems)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnDispose(() -> loading.set(false))
                        .subscribe(this::onPageAppended, this::onPageError)
        );
    }

	/**
	 * Moves the user's own profile to index 0: a second copy of it is dropped, and if the loaded
	 * pages do not contain it, it is built from the current profile. Example: profiles [A, me, B]
	 * give rows [me, A, B]. A null current profile posts a not-authorized error and leaves the
	 * rows as they were. setValue requires the main thread.
	 */
	private void publishProfiles() {
		try {
			ArrayList<MenDataHolder> dataHolders = new ArrayList<>();
			final IProfile masterProfile = App.getInstance().getCurrentProfile();
			if (masterProfile == null) {
				throw new AuthorizationException();
			}
			final String profileId = masterProfile.getProfileId();
			MenDataHolder dataHolder = null;
			for (IProfile profile : profiles) {
				if (profile.getProfileId().equals(profileId)) {
					if (dataHolder == null) {
						dataHolder = new MenDataHolder(profile);
					}
				} else {
					dataHolders.add(new MenDataHolder(profile));
				}
			}
			if (dataHolder == null) {
				// Danger!: master profile not in position of distance order!
				dataHolder = new MenDataHolder(App.getInstance().getCurrentProfile());
			}
			// put master profile to the beginning of list
			dataHolders.add(0, dataHolder);
			dataHoldersLiveData.setValue(dataHolders);
		} catch (AuthorizationException e) {
			postNotAuthError();
		}
	}

	/**
	 * A null LatLng is ignored, and a failure while setting is only logged.
	 */
	public void updateCoordinates(LatLng latLng) {
		if (request == null) {
		    return;
        }
		if (latLng == null) {
		    return;
        }
		try {
			request.setCurrentLat(latLng.latitude);
			request.setCurrentLon(latLng.longitude);
		} catch (Throwable t) {
		    Logger.logError(t);
        }
	}

    /**
     * Drops the cached filters and the results, so the next loadMen reads the filters from
     * FilterManager again; pending requests are disposed.
     */
    public void applyFilterItems(List<IFilterItem> items) {
	    this.filterItems = null;
	    clear();
	    clearDisposables();
    }

	/**
	 * The location button shows only in CURRENT_LOCATION mode while the location is not locked;
	 * setSearchMode applies the same rule.
	 */
	public void setLocationLocked(boolean locationLocked) {
		this.locationLocked = locationLocked;
		locationButtonVisible.set(
				searchMode == SEARCH_MODES.CURRENT_LOCATION && !locationLocked
		);
	}

    /**
     * Clears loaded profiles and pending requests before switching, so pages from different
     * locations are not mixed in profiles.
     */
    public void setSearchMode(MenGridViewModel.SEARCH_MODES mode) {
	    clear();
	    clearDisposables();
	    searchMode = mode;
		setValueOnMain(searchModeLiveData, searchMode);
		locationButtonVisible.set(searchMode == SEARCH_MODES.CURRENT_LOCATION && !locationLocked);
    }

    /**
     * Republishes the pages already held when there are any; otherwise starts loading from the
     * first page.
     */
    @Override
    public void load() {
	    if (profiles.size() == 0) {
			loadMen();
        } else {
	        // publish profiles that are already loaded
			publishProfiles();
        }
    }

    /**
     * Resets paging: releases the loading flag, empties profiles and the posted rows, and clears
     * the uids sent with the next request. setValue means this must run on the main thread.
     */
    public void clear() {
        loading.set(false);
		profiles.clear();
		dataHoldersLiveData.setValue(new ArrayList<MenDataHolder>());
		request.clearUids();
    }

	/**
	 * Returns the coordinates that the current mode searches around; the default branch is not
	 * reached with the two modes.
	 */
	@Nullable
	public LatLng getLatLng() {
    	LatLng latLng;
    	switch (searchMode) {
			case CURRENT_LOCATION:
				latLng = new LatLng(request.getCurrentLat(), request.getCurrentLon());
				break;
			case CUSTOM_LOCATION:
				latLng = new LatLng(request.getCustomLat(), request.getCustomLon());
				break;
			default:
				latLng = null;
		}
		return latLng;
	}

	@Override
	public void refresh() {
		clear();
		clearDisposables();
		loadMen();
	}

    /**
     * A current position of exactly 0,0 counts as no location and is reported as a LOCATION error,
     * even in CUSTOM_LOCATION mode. The compareAndSet lets one load run at a time and stops
     * loading after the last page. Example: with 40 profiles held, their 40 ids go into setUids
     * before the next page is requested.
     */
    @MainThread
    public void loadMen() {
    	if (request.getCurrentLat() == 0 && request.getCurrentLon() == 0) {
	    	postAppError(new AppError(AppError.TYPE.LOCATION), this);
    		return;
	    }
        if (!loading.compareAndSet(false, true)) {
            return;
        }
        request.setSearchMode(searchMode);
        if (profiles.size() > 0) {
            List<String> profileIds = new LinkedList<>();
            for (IProfile profile : profiles) {
                profileIds.add(profile.getProfileId());
            }
            request.setUids(profileIds);
        }
        if (filterItems == null || filterItems.size() == 0) {
			fetchMenWithFilters();
        } else {
        	requestMen();
        }
    }

	public void onLocationUnavailable() {
		postIdleProgress(this);
		postAppError(new AppError(AppError.TYPE.LOCATION), this);
	}

	/**
	 * Hides progress, then either stores the fix and loads, or reports the location as
	 * unavailable.
	 */
	public void onLocationReceived(final LatLng latLng) {
		postIdleProgress(this);
		if (latLng != null) {
			postIdleProgress(this);
			updateCoordinates(latLng);
			load();
		} else {
			onLocationUnavailable();
		}
	}

	/**
	 * An AuthorizationException is logged and posted, but the rest of the restore still runs.
	 * currentPosition is read from the Bundle only while it is still 0, so a position already in
	 * memory is kept. The location result and the report flag are removed after reading, so each
	 * is applied once.
	 */
	public void restoreArguments(@Nullable Bundle arguments) {
		// restore request state
		try {
			IProfile profile = App.getInstance().getCurrentProfile();
			if (profile != null) {
				String profileId = profile.getProfileId();
				String userName = profile.getDisplayName();
				request.setUserCredentials(profileId, userName);
			} else {
				throw new AuthorizationException();
			}
		} catch (AuthorizationException e) {
			Logger.logWarning(e);
			postNotAuthError();
		}
		if (arguments != null) {
			if (currentPosition == 0) {
				currentPosition = arguments.getInt(CURRENT_POSITION_KEY, 0);
			}
			// single point to set custom location
			LatLngResult latLngResult = LocationManager.getLatLngResult(arguments);
			if (latLngResult != null) {
				// A matching result sets the custom coordinates before setSearchMode, which clears
				// old results and posts the new mode.
				if (latLngResult.getMessage() != null && latLngResult.getMessage().equals(TAG_LOCATION_SEARCH_KEY)) {
					request.setCustomLat(latLngResult.getLatitude());
					request.setCustomLon(latLngResult.getLongitude());
					setSearchMode(SEARCH_MODES.CUSTOM_LOCATION);
				}
				LocationManager.clearLatLngResult(arguments);
			}
			// single point to set reported state of profile
			boolean isReported = ReportUserViewModel.isReportSuccess(arguments);
			ReportUserViewModel.clearReportSuccess(arguments);
			reportedLiveData.setValue(isReported);
		}
		// Syncs the distance selection of the cached filters with the session's unit type. A
		// not-authorized session stops the restore here and skips the photo state update.
		if (filterItems != null) {
			try {
				filterManager.syncDistanceSelection(filterItems, App.getSession().getUnitType());
			} catch (AuthorizationException e) {
				postNotAuthError();
				return;
			}
		}
		ProfileHelper.updateNoPhotosState(profileLoadedLiveData);
	}

	/**
	 * Runs validateFilters for the session's unit type and passes the original list downstream.
	 */
	private List applyFilters(List<IFilterItem> filterItems) throws Exception {
		filterManager.validateFilters(filterItems, App.getSession().getUnitType());
		return filterItems;
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

	@Override
	public MutableLiveData<ArrayList<MenDataHolder>> getLiveData() {
		return dataHoldersLiveData;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public MutableLiveData<Boolean> getProfileLoadedLiveData() {
		return profileLoadedLiveData;
	}

	public MutableLiveData<SEARCH_MODES> getSearchModeLiveData() {
		return searchModeLiveData;
	}

	public MutableLiveData<Boolean> getReportedLiveData() {
		return reportedLiveData;
	}

	public boolean isLoading() {
		return loading.get();
	}

	public ObservableBoolean getLocationButtonVisible() {
		return locationButtonVisible;
	}

	/**
	 * Only currentPosition is written; profiles and filters are not saved here.
	 */
	@Override
	public void saveState(@Nullable Bundle arguments) {
		if (arguments != null) {
			arguments.putInt(CURRENT_POSITION_KEY, currentPosition);
		}
	}
}
