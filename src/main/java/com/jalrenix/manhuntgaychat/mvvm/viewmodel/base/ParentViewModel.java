/*
 * Adds the shared Rx and UI-event plumbing used by feature view models. Predicates and functions
 * check Retrofit responses. The unauthorized checks post a not-authorized error and drop the item,
 * and the other checks throw typed exceptions that send the stream to its error handler. Errors,
 * progress and VIP-required events each have a LiveData, and each event wraps the view model it
 * came from. Subscriptions go into a CompositeDisposable that clearDisposables cancels.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel.base;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.jalrenix.manhuntgaychat.additional.ad.AdsManager;
import com.jalrenix.manhuntgaychat.additional.viprequired.VipRequiredHelper;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.DataNotFoundException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.IllegalResponseException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ServerResponseException;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.common.DataWrapper;
import com.jalrenix.manhuntgaychat.mvvm.model.common.ViewModelAppErrorInitiator;
import com.jalrenix.manhuntgaychat.mvvm.model.common.ViewModelProgressInitiator;
import com.jalrenix.manhuntgaychat.mvvm.model.common.ViewModelVipRequiredInitiator;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.BaseErrorResponse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.net.HttpURLConnection;

import retrofit2.Response;

public abstract class ParentViewModel extends BaseViewModel {

    /**
     * Each instance builds its lambdas once, so the getters below always return the same objects.
     */
    private Predicate<Response<?>> unauthorizedPredicate = response -> checkUnauthorized(response);
    private Predicate<Response<?>> notFoundPredicate = response -> checkNotFound(response);
    private Predicate<BaseErrorResponse> errorResponsePredicate = response -> checkErrorResponseUnauthorized(response);
    private Predicate<Response<?>> successPredicate = response -> checkSuccess(response);
    private Function<Response<?>, Response<?>> okResponseFunction = response -> requireOkResponse(response);
    private Predicate<Response<?>> okCodePredicate = response -> checkCodeOk(response);
    private Predicate<BaseErrorResponse> serverResponsePredicate = response -> checkServerResponse(response);
    private MutableLiveData<ViewModelAppErrorInitiator> errorLiveData = new MutableLiveData<>();
    private MutableLiveData<ViewModelProgressInitiator> progressLiveData = new MutableLiveData<>();
    private MutableLiveData<ViewModelVipRequiredInitiator> vipRequiredLiveData = new MutableLiveData<>();
    private CompositeDisposable disposables = new CompositeDisposable();

    public ParentViewModel(Application application) {
        super(application);
    }

    /**
     * On 401, returning false drops the item: the success handler doesn't run, but doFinally does.
     * Put this before checkSuccess, because checkSuccess would otherwise throw on the 401 first.
     */
    private boolean checkUnauthorized(Response<?> response) throws Exception {
        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            postNotAuthError();
            return false;
        }
        return true;
    }

    /**
     * A 404 becomes DataNotFoundException in the error path; any other code passes, successful or
     * not.
     */
    private static boolean checkNotFound(Response<?> response) throws Exception {
        if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
            throw new DataNotFoundException();
        }
        return true;
    }


    /**
     * The body-level counterpart of checkUnauthorized, for servers that report lost authorization
     * inside a parsed response.
     */
    private boolean checkErrorResponseUnauthorized(BaseErrorResponse response) throws Exception {
        if (response.isUnauthorized()) {
            postNotAuthError();
            return false;
        }
        return true;
    }

    /**
     * A null response, a non-2xx code or a null body all throw IllegalResponseException.
     */
    private static boolean checkSuccess(Response<?> response) throws Exception {
        if (response == null || !response.isSuccessful() || response.body() == null) {
            throw new IllegalResponseException();
        }
        return true;
    }

    /**
     * Only exactly 200 passes; other 2xx codes, such as 204, throw IllegalResponseException.
     */
    private static Response<?> requireOkResponse(Response<?> response) throws Exception {
        if (response == null || response.code() != 200) {
            throw new IllegalResponseException();
        }
        return response;
    }

    private static boolean checkCodeOk(Response<?> response) throws Exception {
        if (response == null || response.code() != 200) {
            throw new IllegalResponseException();
        }
        return true;
    }

    /**
     * The server's message travels in the exception, and error handlers can show it to the user as
     * it is.
     */
    private static boolean checkServerResponse(BaseErrorResponse response) throws Exception {
        if (!response.isSuccess()) {
            throw new ServerResponseException(response.getMessage());
        }
        return true;
    }

    /**
     * The progress events carry the view model that raised them, so an observer shared by several
     * view models can tell whose work has finished.
     */
    public void postIdleProgress(ParentViewModel parentViewModel) {
        DataWrapper<String> dataWrapper = new DataWrapper<>(DataWrapper.STATUS.IDLE);
        ViewModelProgressInitiator viewModelProgressInitiator = new ViewModelProgressInitiator(dataWrapper, parentViewModel);
        setValueOnMain(getProgressLiveData(), viewModelProgressInitiator);
    }

    protected void postAppError(AppError error, ParentViewModel parentViewModel) {
        ViewModelAppErrorInitiator initiator = new ViewModelAppErrorInitiator(error, parentViewModel);
        setValueOnMain(getErrorLiveData(), initiator);
    }

    /**
     * The source is null, since this event isn't tied to one view model. It also resets the
     * AdsManager session.
     */
    public void postNotAuthError() {
        AppError error = new AppError(AppError.TYPE.NOT_AUTH);
        ViewModelAppErrorInitiator initiator = new ViewModelAppErrorInitiator(error, null);
        setValueOnMain(getErrorLiveData(), initiator);
        AdsManager.resetSession();
    }

    public void postVipRequired(VipRequiredHelper.TYPE_RESTRICTION typeRestriction, ParentViewModel parentViewModel) {
        ViewModelVipRequiredInitiator initiator = new ViewModelVipRequiredInitiator(typeRestriction, parentViewModel);
        setValueOnMain(getVipRequiredLiveData(), initiator);
    }

    public void postProcessingProgress(ParentViewModel parentViewModel) {
        DataWrapper<String> dataWrapper = new DataWrapper<>(DataWrapper.STATUS.PROCESS);
        ViewModelProgressInitiator viewModelProgressInitiator = new ViewModelProgressInitiator(dataWrapper, parentViewModel);
        setValueOnMain(getProgressLiveData(), viewModelProgressInitiator);
    }

    /**
     * Same as postProcessingProgress, but carries text for the progress indicator.
     */
    public void postProgressWithMessage(String message, ParentViewModel parentViewModel) {
        DataWrapper<String> dataWrapper = new DataWrapper<>(message, DataWrapper.STATUS.PROCESS);
        ViewModelProgressInitiator viewModelProgressInitiator = new ViewModelProgressInitiator(dataWrapper, parentViewModel);
        setValueOnMain(getProgressLiveData(), viewModelProgressInitiator);
    }

    /**
     * clear() disposes every tracked subscription and keeps the composite usable, so later
     * requests can still be added.
     */
    public void clearDisposables() {
        disposables.clear();
    }


    public MutableLiveData<ViewModelAppErrorInitiator> getErrorLiveData() {
        return errorLiveData;
    }

    public MutableLiveData<ViewModelProgressInitiator> getProgressLiveData() {
        return progressLiveData;
    }

    public CompositeDisposable getDisposables() {
        return disposables;
    }

    public MutableLiveData<ViewModelVipRequiredInitiator> getVipRequiredLiveData() {
        return vipRequiredLiveData;
    }

    protected Predicate<Response<?>> getNotFoundPredicate() {
        return notFoundPredicate;
    }

    public void clearErrorEvent() {
        // This posts even on the main thread, so the reset lands later; clearVipRequiredEvent
        // clears at once when on the main thread.
        errorLiveData.postValue(null);
    }

    public void clearProgressEvent() {
        progressLiveData.postValue(null);
    }

    public void clearVipRequiredEvent() {
        setValueOnMain(vipRequiredLiveData, null);
    }

    protected Predicate<Response<?>> getOkCodePredicate() {
        return okCodePredicate;
    }

    protected Predicate<Response<?>> getSuccessPredicate() {
        return successPredicate;
    }

    protected Predicate<BaseErrorResponse> getErrorResponsePredicate() {
        return errorResponsePredicate;
    }

    protected Predicate<Response<?>> getUnauthorizedPredicate() {
        return unauthorizedPredicate;
    }

    protected Predicate<BaseErrorResponse> getServerResponsePredicate() {
        return serverResponsePredicate;
    }
}
