/*
 * Runs a profile-username search for the signed-in user and exposes the outcome as two LiveData
 * streams: a loading flag and a list of grid data holders. submitQuery stores the text and calls
 * search, which disposes any earlier request and runs the call on an io thread. The raw body is
 * parsed into ProfileUsernameResponse items, turned into SearchResultDataHolder objects and
 * published on the main thread. Server error objects become IllegalSearchException, so handleError
 * can show their own message; every other failure is shown as a network error. The query is the
 * only state kept across saveState and restoreState.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.IllegalResponseException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.IllegalSearchException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.JSONHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.BaseErrorResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.Profile;
import com.jalrenix.manhuntgaychat.mvvm.model.response.search.ProfileUsernameResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.types.ListItemModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder.SearchResultDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class MenSearchViewModel extends ParentViewModel {

    /**
     * Bundle key built from the fully qualified class name with "ARG_QUERY_STRING" appended and no
     * separator, so it ends in "MenSearchViewModelARG_QUERY_STRING" and does not clash with keys
     * of other classes sharing the bundle.
     */
    public final static String argQueryString = MenSearchViewModel.class.getName().concat("ARG_QUERY_STRING");

    private MutableLiveData<Boolean> loading = new MutableLiveData<>();
    private MutableLiveData<List<SearchResultDataHolder>> results = new MutableLiveData<>();
    /**
     * Last submitted search text; search sends it as is, so it is null if search runs before
     * submitQuery or restoreState has set it.
     */
    private String query;

    public MenSearchViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<List<SearchResultDataHolder>> getResults() {
        return results;
    }

    /**
     * Clearing the disposables first cancels an in-flight search, so it cannot publish a list
     * after the results were reset to null.
     */
    public void clearResults() {
        getDisposables().clear();
        results.setValue(null);
    }

    public void search() {
        try {
            // Disposing the previous request keeps an older, slower answer from overwriting a
            // newer one; loading stays false until the new chain is subscribed and
            // onLoadingStarted sets it true.
            getDisposables().clear();
            setLoading(false);

            // Runs the username query for the current user; getProfileId may throw
            // AuthorizationException before anything is subscribed, which is reported as a
            // not-authorized error instead.
            getDisposables().add(DataManager.getInstance().getApiManager()
                    .getProfileUsername(App.getInstance().getProfileId(), query)
                    .doOnSubscribe(this::onLoadingStarted)
                    .subscribeOn(Schedulers.io())
                    .filter(getSuccessPredicate())
                    .map(Response::body)
                    .map(this::parseResponse)
                    .map(MenSearchViewModel::toDataHolders)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::onLoadingFinished)
                    .subscribe(this::publishResults, this::handleError))
            ;
        } catch (AuthorizationException e) {
            postNotAuthError();
        }
    }

    /**
     * Reads the whole body once as text and tries two shapes in turn: a JSON array of
     * ProfileUsernameResponse, then a single BaseErrorResponse. An empty body, or text for which
     * neither parse yields an object, throws IllegalResponseException, which handleError reports
     * as a network error. For an error object the text shown is the first non-empty of message,
     * error and the app default; for example {"error":"x"} with no message throws
     * IllegalSearchException("x").
     */
    private List parseResponse(ResponseBody body) throws Exception {
        String response = body.string();
        if (TextUtils.isEmpty(response)) {
            throw new IllegalResponseException();
        } else {
            Type type = new TypeToken<ArrayList<ProfileUsernameResponse>>() {}.getType();
            List data = (List) JSONHelper.fromJsonType(response, type);
            if (data != null) {
                return data;
            } else {
                // Not a result list: the server answered with an error object instead
                Type type2 = new TypeToken<BaseErrorResponse>() {}.getType();
                BaseErrorResponse error = (BaseErrorResponse) JSONHelper.fromJsonType(response, type2);
                if (error == null) {
                    throw new IllegalResponseException();
                } else {
                    String message = error.getMessage();
                    if (TextUtils.isEmpty(message)) {
                        message = error.getError();
                    }

                    if (TextUtils.isEmpty(message)) {
                        message = App.getDefaultErrorMessage();
                    }

                    throw new IllegalSearchException(message);
                }
            }
        }
    }

    /**
     * Casts each raw element to ProfileUsernameResponse and skips null entries and entries without
     * a profile, so three items with one missing profile give two holders; an empty input gives an
     * empty list, not null.
     */
    private static ArrayList<SearchResultDataHolder> toDataHolders(List profiles) throws Exception {
        ArrayList<SearchResultDataHolder> result = new ArrayList<>();

        for (int i = 0; i < profiles.size(); i++) {
            ProfileUsernameResponse response = (ProfileUsernameResponse) profiles.get(i);
            if (response != null && response.getProfile() != null) {
                Profile profile = response.getProfile();
                ListItemModel listItemModel = new ListItemModel(profile);
                result.add(new SearchResultDataHolder(listItemModel));
            }
        }

        return result;
    }

    /**
     * getString with a default yields an empty query when the key is missing or holds null;
     * loading is reset to false either way.
     */
    public void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            query = savedInstanceState.getString(argQueryString, StringUtil.EMPTY);
        }

        setLoading(false);
    }

    @Override
    public void saveState(@Nullable Bundle outState) {
        if (outState != null) {
            outState.putString(argQueryString, query);
        }
    }

    /**
     * The query is stored before searching, so saveState always keeps the text of the latest
     * search.
     */
    public void submitQuery(String query) {
        this.query = query;
        search();
    }

    private void onLoadingStarted(Disposable d) throws Exception {
        setLoading(true);
    }

    private void onLoadingFinished() throws Exception {
        setLoading(false);
    }

    /**
     * setValue needs the main thread, which the observeOn(mainThread) step in search provides.
     */
    private void publishResults(ArrayList list) throws Exception {
        results.setValue(list);
    }

    /**
     * Only IllegalSearchException carries a server-written message; IllegalResponseException and
     * transport failures all go through createNetworkError.
     */
    private void handleError(Throwable error) throws Exception {
        if (error instanceof IllegalSearchException) {
            postAppError(new AppError(error.getMessage()), this);
        } else {
            postAppError(AppError.createNetworkError(error), this);
        }

    }

    private void setLoading(Boolean value) {
        setValueOnMain(loading,value);
    }
}
