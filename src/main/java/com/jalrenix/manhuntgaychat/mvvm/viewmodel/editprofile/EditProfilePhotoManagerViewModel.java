/*
 * Drives the photo manager screen of profile editing: uploading a chosen photo into a public,
 * private or inactive bucket, deleting photos, and moving photos to another bucket and position.
 * Three ObservableBooleans act as a radio group that decides the upload bucket. Each network
 * action is an RxJava chain. It shows processing progress on subscribe, works on the io scheduler,
 * drops responses rejected by the parent's predicates, switches to the main thread, resets
 * progress in doFinally, and reports through LiveData or posted AppErrors. Every subscription is
 * added to the parent's disposables.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel.editprofile;

import android.app.Application;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ServerResponseException;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IAppPhotoManagerItem;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.model.profile.Access;
import com.jalrenix.manhuntgaychat.mvvm.model.response.UploadPhotoResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.ImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.SuccessResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.profile.ProfileResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.types.ImageDetail;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.ItemPhotoModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.photomanager.model.IPhotoManagerItem;
import com.jalrenix.manhuntgaychat.repository.DataManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class EditProfilePhotoManagerViewModel extends ParentViewModel {
    /**
     * Local file path of the photo to upload; it must be set before uploadSelectedPhoto is called.
     */
    private ObservableField<String> photoPath = new ObservableField<>();

    /**
     * Public starts selected, so exactly one of the three flags is true as long as changes go
     * through selectVisibility.
     */
    private ObservableBoolean publicSelected = new ObservableBoolean(true);
    private ObservableBoolean privateSelected = new ObservableBoolean(false);
    private ObservableBoolean inactiveSelected = new ObservableBoolean(false);

    /**
     * Cached bucket contents: appended after an upload, and fully replaced from the refreshed
     * profile after a move.
     */
    private ArrayList<ImageDetail> imageDetails = new ArrayList<>();
    private MutableLiveData<IAppPhotoManagerItem> photoItemLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> successLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private MutableLiveData<IAppPhotoManagerItem> deletedItemLiveData = new MutableLiveData<>();
    private MutableLiveData<ItemPhotoModel> photoModelLiveData = new MutableLiveData<>();

    public EditProfilePhotoManagerViewModel(Application application) {
        super(application);
        successLiveData.postValue(null);
        deletedItemLiveData.postValue(null);
        loadingLiveData.postValue(null);
    }

    @Override
    public void saveState(@Nullable Bundle outState) {

    }

    public ObservableField<String> getPhotoPath() {
        return photoPath;
    }

    public ArrayList<ImageDetail> getImageDetails() {
        return imageDetails;
    }

    public MutableLiveData<IAppPhotoManagerItem> getDeletedItemLiveData() {
        return deletedItemLiveData;
    }

    public MutableLiveData<Boolean> getLoadingLiveData() {
        return loadingLiveData;
    }

    public MutableLiveData<IAppPhotoManagerItem> getPhotoItemLiveData() {
        return photoItemLiveData;
    }

    public MutableLiveData<Boolean> getSuccessLiveData() {
        return successLiveData;
    }

    public ObservableBoolean getInactiveSelected() {
        return inactiveSelected;
    }

    public ObservableBoolean getPrivateSelected() {
        return privateSelected;
    }

    public ObservableBoolean getPublicSelected() {
        return publicSelected;
    }

    @BindingAdapter("setSelected")
    public static void bindSelectedState(TextView textView, boolean selected) {
        textView.setSelected(selected);
    }

    public void selectPublic() {
        selectVisibility(getPublicSelected());
    }

    public void selectVisibility(ObservableBoolean newSelection) {
        // Re-selecting the current choice does nothing. Otherwise all three flags are cleared and
        // the given one is set; for example, with private selected, selectPublic leaves only
        // public true. The argument should be one of the three fields, or none of them ends up
        // set.
        if (newSelection.get()) {
            return;
        }

        getPublicSelected().set(false);
        getPrivateSelected().set(false);
        getInactiveSelected().set(false);
        newSelection.set(true);
    }



    public void deletePhoto(IAppPhotoManagerItem photoItem) {
        // A response rejected by any filter ends the stream without reaching the success lambda,
        // so only a passing response emits the deleted item. doFinally returns progress to idle
        // whether the delete passes, is filtered out or fails.
        getDisposables().add(DataManager.getInstance().getApiManager().deletePhoto(photoItem.getId())
                .doOnSubscribe(this::showDeleteLoading)
                .subscribeOn(Schedulers.io())
                .filter(getUnauthorizedPredicate())
                .filter(getSuccessPredicate())
                .map(Response::body)
                .filter(getServerResponsePredicate())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onDeleteFinished)
                .subscribe(
                        s -> onDeleteSuccess(photoItem, s),
                        this::handleDeleteError));
    }

    private void onDeleteFinished() throws Exception {
        postIdleProgress(this);
    }

    private void handleDeleteError(Throwable error) throws Exception {
        Logger.logError(error);

        // Server-reported problems become a validation error carrying the server message under the
        // Photo manager title; any other throwable is shown as a network error.
        if (error instanceof ServerResponseException) {
            postAppError(new AppError(AppError.TYPE.VALIDATION, App.getResString(R.string.Photo_manager), error.getMessage()), this);
        } else {
            postAppError(new AppError(AppError.TYPE.NETWORK), this);
        }
    }

    private void onDeleteSuccess(IAppPhotoManagerItem photoItem, SuccessResponse s) throws Exception {
        // setValue can be used here because the subscriber runs on the main thread after
        // observeOn.
        getDeletedItemLiveData().setValue(photoItem);
    }

    private void showDeleteLoading(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    public void uploadSelectedPhoto() {
        String visibility;
        String status;

        // Checked in the order public, private, inactive, so inactive is the fallback when neither
        // of the first two is set. The one-letter code is sent to the server, and the word is kept
        // for the success handler.
        if (publicSelected.get()) {
            visibility = "P";
            status = "public";
        } else if (privateSelected.get()) {
            visibility = "X";
            status = "private";
        } else {
            visibility = "I";
            status = "inactive";
        }
        final HashMap<String, RequestBody> map = new HashMap<>();
        // Visibility travels as its own multipart field next to the image part.
        map.put("visibility", RequestBody.create(MediaType.parse("application/json"), visibility));
        String finalStatus = status;
        // Observable.just in RxJava 2 rejects null, so a missing photoPath throws here in the
        // caller rather than inside the stream. Building the file part and the upload itself both
        // run on the io scheduler.
        getDisposables().add(Observable.just(photoPath.get())
                .doOnSubscribe(this::showVisibilityLoading)
                .subscribeOn(Schedulers.io())
                .map(EditProfilePhotoManagerViewModel::buildPhotoPart)
                .flatMap(part -> uploadPhoto(map, part))
                .filter(getUnauthorizedPredicate())
                .filter(getSuccessPredicate())
                .map(Response::body)
                .filter(getServerResponsePredicate())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onVisibilityFinished)
                .subscribe(r -> onUploadSuccess(finalStatus, r),
                        this::handleUploadError));
    }

    private void showVisibilityLoading(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    /**
     * Attaches the current session token to the multipart upload request.
     */
    private static ObservableSource<Response<UploadPhotoResponse>> uploadPhoto(HashMap<String, RequestBody> map, MultipartBody.Part part) throws Exception {
        return DataManager.getInstance().getApiManager().uploadPhoto(
                App.getSession().getSessionToken(),
                part, map);
    }

    private void onVisibilityFinished() throws Exception {
        postIdleProgress(this);
    }

    private void handleUploadError(Throwable error) throws Exception {
        Logger.logError(error);
        // An AuthorizationException starts the not-authorized flow instead of showing an error
        // message.
        if (error instanceof ServerResponseException) {
            postAppError(new AppError(AppError.TYPE.VALIDATION, App.getResString(R.string.Photo_manager), error.getMessage()), this);
        } else if (error instanceof AuthorizationException) {
            postNotAuthError();
        } else {
            postAppError(new AppError(AppError.TYPE.NETWORK), this);
        }
    }

    private void onUploadSuccess(String status, UploadPhotoResponse response) throws Exception {
        // Runs first and throws NullPointerException if the session profile or its image list is
        // null. The subscriber then routes that exception to handleUploadError, and none of the
        // LiveData below is posted.
        addUploadedPhoto(response, status);
        Access access;

        // Maps the status word back to an Access value: public to AVAILABLE, private to HIDE,
        // anything else to INACTIVE.
        if (status.equals("public")) {
            access = Access.AVAILABLE;
        } else if (status.equals("private")) {
            access = Access.HIDE;
        } else {
            access = Access.INACTIVE;
        }

        photoModelLiveData.postValue(new ItemPhotoModel(response.getImageId(), response.getUrl(), access, true, false, false, false));
        getImageDetails().add(new ImageDetail(new ImageDetails(response, status)));
        getSuccessLiveData().postValue(true);
    }

    private void addUploadedPhoto(UploadPhotoResponse response, String status) throws AuthorizationException {
        // The new image goes into the session profile's image list marked unapproved, so the
        // session reflects it before any profile refresh.
        ImageDetails details = new ImageDetails();
        details.setImageId(response.getImageId());
        details.setUrl(response.getUrl());
        details.setVisibility(status);
        details.setApproved(false);
        ((List) Objects.requireNonNull(Objects.requireNonNull(App.getSession().getProfile()).getImages())).add(details);
    }

    private static MultipartBody.Part buildPhotoPart(String photoPath) throws Exception {
        File file = new File(photoPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

        return MultipartBody.Part.createFormData("image", file.getName(), requestFile);
    }

    public void movePhoto(IPhotoManagerItem item, int bucketIndex, int position) {
        // A null item is ignored and no request is sent.
        if (item == null) {
            return;
        }

        // bucket codes: P = public, X = private, I = inactive
        String bucket;

        // The default case shares the public branch, so any index other than 1 or 2, for example 5
        // or -1, targets bucket P.
        switch (bucketIndex) {
            case 0:
            default:
                bucket = "P";
                break;

            case 1:
                bucket = "X";
                break;

            case 2:
                bucket = "I";
                break;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("imageId", item.getId());
        map.put("targetBucket", bucket);
        // The position is sent one-based: position 0 becomes 1.
        map.put("targetPosition", String.valueOf(position + 1));

        // Two requests run in sequence: the move, then a fresh profile fetch whose image list
        // replaces imageDetails. The second response is checked with the error-response predicate
        // instead of the server-response one. storeProfilePhotos runs on the io thread because it
        // sits before observeOn.
        getDisposables().add(DataManager.getInstance().getApiManager().movePhoto(map)
                .doOnSubscribe(this::showMoveLoading)
                .subscribeOn(Schedulers.io())
                .filter(getUnauthorizedPredicate())
                .filter(getSuccessPredicate())
                .map(Response::body)
                .filter(getServerResponsePredicate())
                .flatMap(EditProfilePhotoManagerViewModel::refreshProfile)
                .filter(getUnauthorizedPredicate())
                .filter(getSuccessPredicate())
                .map(Response::body)
                .filter(getErrorResponsePredicate())
                .map(this::storeProfilePhotos)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onMoveFinished)
                .subscribe(
                        EditProfilePhotoManagerViewModel::onMoveSuccess,
                        this::handleMoveError));
    }

    private static void onMoveSuccess(ProfileResponse profileResponse) throws Exception {
    }

    private ProfileResponse storeProfilePhotos(ProfileResponse r) throws Exception {
        // Expects the response to carry a profile; a null or empty image list leaves imageDetails
        // empty after the clear.
        List<ImageDetails> imgList = r.getProfile().getImageDetails();
        getImageDetails().clear();

        if (imgList != null && !imgList.isEmpty()) {
            for (IImageDetails img : imgList) {
                getImageDetails().add(new ImageDetail(img));
            }
        }
        return r;
    }

    private static ObservableSource<Response<ProfileResponse>> refreshProfile(SuccessResponse successResponse) throws Exception {
        return DataManager.getInstance().getApiManager().getProfile();
    }

    private void onMoveFinished() throws Exception {
        // Posts true and idle progress whenever the chain terminates or is disposed, whether the
        // move succeeded or not.
        getLoadingLiveData().postValue(true);
        postIdleProgress(this);
    }

    private void handleMoveError(Throwable error) throws Exception {
        Logger.logError(error);

        if (error instanceof ServerResponseException) {
            postAppError(new AppError(AppError.TYPE.VALIDATION, App.getResString(R.string.Photo_manager), error.getMessage()), this);
        } else {
            postAppError(new AppError(AppError.TYPE.NETWORK), this);
        }
    }

    private void showMoveLoading(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }
}
