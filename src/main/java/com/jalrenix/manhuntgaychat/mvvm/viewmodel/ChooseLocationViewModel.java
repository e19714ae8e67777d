/*
 * Turns typed search text into map coordinates through a geocoding request, and holds a separately
 * saved location result. search() runs the request on an io thread and handles it on the main
 * thread, with a progress state shown while subscribed and cleared at the end. The first result's
 * coordinates go to the latLng LiveData for observers. A missing body or empty result list shows
 * an invalid-request toast, and request errors are posted as an AppError. The LatLngResult field
 * is written into a Bundle by saveState, read back by restoreState, and checked by
 * isLocationValid.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.utils.Logger;
import com.google.android.gms.maps.model.LatLng;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.helpers.LocationManager;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.response.geocoding.GeoCodeResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.geocoding.Location;
import com.jalrenix.manhuntgaychat.mvvm.model.response.geocoding.Result;
import com.jalrenix.manhuntgaychat.mvvm.model.types.LatLngResult;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.utils.UiUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ChooseLocationViewModel extends ParentViewModel {

	private static final LatLng DEFAULT_LATLNG = new LatLng(0, 0);

	private int searchRadius = 1000;
	private ObservableField<String> searchText = new ObservableField<>();
	private MutableLiveData<LatLng> latLng = new MutableLiveData<>();
	/**
	 * Starts at (0, 0) and is replaced only by restoreState, when the bundle yields a non-null
	 * result.
	 */
	private LatLngResult result = new LatLngResult(DEFAULT_LATLNG, true, null);

	public ChooseLocationViewModel(Application app) {
		super(app);
	}

	// Posts the coordinates of the first geocoding result
	private void handleGeoCodeResponse(Response response) throws Exception {
		// With no response or body, a toast is shown and no coordinates are posted.
		if (response == null || response.body() == null) {
			showInvalidRequest();
		} else {
			GeoCodeResponse geoCodeResponse = (GeoCodeResponse) response.body();
			if (geoCodeResponse.getResults() == null
					|| geoCodeResponse.getResults().size() == 0) {
				showInvalidRequest();
			} else {
				try {
					// Only index 0 is read. A missing geometry or location throws here and is only
					// logged, so the user sees no message in that case.
					Location location = ((Result) geoCodeResponse.getResults().get(0))
							.getGeometry().getLocation();

					LatLng latLng = new LatLng(location.getLat(),
							location.getLng());
					// postValue hands the value over for main-thread delivery, so this line works
					// whichever thread runs the handler.
					this.latLng.postValue(latLng);
				} catch (Exception e) {
					Logger.logError(this, "GeoCoding Error", e);
				}
			}
		}
	}

	public void search() {

		String text = searchText.get();
		// A null text returns silently. Whitespace-only text such as "  " trims to empty and shows
		// the empty-search toast instead.
		if (text == null) {
			return;
		}

		text = text.trim();
		if (TextUtils.isEmpty(text)) {
			UiUtil.showToast(App.getResString(R.string.EmptySearchRequest));
			return;
		}

		// doOnSubscribe shows loading before the io request starts. doFinally hides it after
		// success, error or disposal. Adding the Disposable to getDisposables lets the parent
		// dispose the pending request.
		getDisposables().add(DataManager.getInstance().getGeoCodingManager().getGeoCode(text, App.getResString(R.string.google_api_key))
				.doOnSubscribe(this::showLoading).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.doFinally(this::hideLoading)
				.subscribe(
						response -> handleGeoCodeResponse(response),
						throwable -> handleError(throwable))
		);
	}

	public void restoreState(@Nullable Bundle bundle) {
		if (bundle != null) {
			// A null from the helper leaves the current result unchanged.
			LatLngResult latLng = LocationManager.getLatLngResult(bundle);
			if (latLng != null) {
				result = latLng;
			}
		}
	}

	@Override
	public void saveState(@Nullable Bundle bundle) {
		if (bundle != null) {
			LocationManager.putLatLngResult(bundle, result);
		}
	}

	private void showLoading(Disposable disposable) throws Exception {
		postProcessingProgress(this);
	}

	private void hideLoading() throws Exception {
		postIdleProgress(this);
	}

	private void handleError(Throwable throwable) throws Exception {
		postAppError(new AppError(throwable), this);
	}

	private void showInvalidRequest() {
		UiUtil.showToast(App.getResString(R.string.InvalidSearchRequest));
	}

	public int getMarkerIcon() {
		return R.drawable.marker_search;
	}

	public int getSearchRadius() {
		return searchRadius;
	}

	public LatLngResult getResult() {
		return result;
	}

	public ObservableField<String> getSearchText() {
		return searchText;
	}

	public MutableLiveData<LatLng> getLatLng() {
		return latLng;
	}

	/**
	 * Delegates the validity rule to LocationManager, so the default (0, 0) counts as valid only
	 * if that helper accepts it.
	 */
	public boolean isLocationValid() {
		return !LocationManager.isInvalidLatLng(result.toLatLng());
	}
}
