package com.jalrenix.manhuntgaychat.mvvm.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.utils.Logger;
import com.google.gson.Gson;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.viprequired.VipRequiredHelper;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.IllegalResponseException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ProfileBlockedException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ProfileCounterHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ProfileHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.mappers.EntitlementMapper;
import com.jalrenix.manhuntgaychat.mvvm.model.mappers.ProfileMapper;
import com.jalrenix.manhuntgaychat.mvvm.model.profile.Access;
import com.jalrenix.manhuntgaychat.mvvm.model.profile.PhotoItemModel;
import com.jalrenix.manhuntgaychat.mvvm.model.profile.VideoItemModel;
import com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter.OnClickListener;
import com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter.OnVideoClickListener;
import com.jalrenix.manhuntgaychat.mvvm.model.response.EntitlementsResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.SuccessSettingsResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.ImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.Profile;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.Settings;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.SuccessResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.conversation.ConversationListResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.lists.UnlockMineListModel;
import com.jalrenix.manhuntgaychat.mvvm.model.response.login.Entitlements;
import com.jalrenix.manhuntgaychat.mvvm.model.response.profile.ProfileResponse;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.IMainController;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.IProfileInnerViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.ProfileInnerViewModel;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.repository.database.entity.EntitlementEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.ImageDetailsEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.ProfileEntity;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Also serves as the click listener for photo and video items: a photo click rebuilds the photos
 * list with a new selection, and a video click republishes the item through the video LiveData.
 */
public class ProfileViewModel extends ParentViewModel implements OnClickListener<PhotoItemModel>, OnVideoClickListener {

    /**
     * Holds the profile being viewed together with its loading and selected flags. loadProfile
     * fills it, and saveState and restoreState carry it across a Bundle.
     */
    private final IProfileInnerViewModel innerModel = new ProfileInnerViewModel();

    /**
     * Only two writers exist: onBlockVipFinished sets it to true and clearLoading sets it back to
     * null, so observers see true once each non-VIP block stream ends, whatever its outcome.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Always replaced with a whole new list, never changed in place. updatePhotos selects the
     * first item, and onItemClick selects every item whose id equals the clicked one.
     */
    private final MutableLiveData<List<PhotoItemModel>> photos = new MutableLiveData<>();
    private final MutableLiveData<VideoItemModel> video = new MutableLiveData<>();
    /**
     * Receives the raw body of the conversations call, posted from the IO thread by
     * onConversationsLoaded.
     */
    private final MutableLiveData<ConversationListResponse> conversations = new MutableLiveData<>();
    /**
     * Filled by Gson parsing of the raw unlock-list body in onUnlockMineLoaded.
     */
    private final MutableLiveData<UnlockMineListModel> unlockMine = new MutableLiveData<>();

    public ProfileViewModel(Application application) {
        super(application);


        // These three loads start at once and run concurrently, so their results may arrive in any
        // order; none of them waits for another.
        loadProfileAndSettings();
        loadUnlockMineList();
        loadConversations();
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<ConversationListResponse> getConversations() {
        return conversations;
    }

    public IProfileInnerViewModel getInnerViewModel() {
        return innerModel;
    }

    public MutableLiveData<List<PhotoItemModel>> getPhotos() {
        return photos;
    }

    public LiveData<UnlockMineListModel> getUnlockMine() {
        return unlockMine;
    }

    public MutableLiveData<VideoItemModel> getVideo() {
        return video;
    }

    /**
     * The zip combiner has already stored the profile and made it App's current profile, so the
     * only work left here is ending the progress state that loadProfileAndSettings started.
     */
    private void onProfileAndSettingsLoaded(IProfile profile) throws Exception {
        postIdleProgress(this);
    }

    /**
     * A settings response with no settings object fails the zip stream, which sends it to
     * onProfileLoadError as an unknown error instead of letting saveProfile receive null.
     */
    private static Settings extractSettings(SuccessSettingsResponse response) throws Exception {
        if (response.getSettings() == null) {
            throw new IllegalResponseException();
        }
        return response.getSettings();
    }

    /**
     * Runs as the zip combiner on an IO thread once both the profile and the settings have
     * arrived. It merges them into the already stored ProfileEntity, rewrites that profile's image
     * rows and installs the entity as App's current profile.
     */
    private IProfile saveProfile(Profile profile, Settings settings) throws Exception {
        if (profile == null || settings == null) {
            throw new IllegalResponseException();
        }
        Logger.logDebug(this, profile.toString());
        Logger.logDebug(this, settings.toString());
        // The profile must already exist locally under its uid; this method only updates a stored
        // row and never inserts one, so a missing row fails the load.
        ProfileEntity entity = DataManager.getInstance().getDatabase().getProfileDao().findByProfileId(profile.getUid());
        if (entity == null) {
            throw new IllegalResponseException();
        }
        // The mapper writes into the loaded entity itself, so the update below persists the merged
        // fields under the same row id.
        ProfileMapper.fillFromProfileAndSettings(profile, settings, entity);
        DataManager.getInstance().getDatabase().getProfileDao().update(entity);
        // save images
        long profileId = entity.getId2();
        // remove all images of current profile
        DataManager.getInstance().getDatabase().getImageDetailsDao().deleteByProfileEntityId(profileId);
        // Existing image rows were deleted just above and are rebuilt from the response. A null
        // image list makes this constructor throw NullPointerException, which ends the stream in
        // onProfileLoadError.
        ArrayList<IImageDetails> imagesArray = new ArrayList<>(profile.getImageDetails());
        entity.setImages(imagesArray);
        // With an empty list the old rows stay deleted and nothing is inserted, so a profile that
        // has no photos clears any stored ones.
        if (!imagesArray.isEmpty()) {
            for (IImageDetails subItem : imagesArray) {
                ImageDetailsEntity imageEntity = new ImageDetailsEntity();
                // Each new image row is linked to the profile through getId2(), the same id used
                // for the delete, so a later load removes exactly these rows again.
                imageEntity.applyDetails(subItem, profileId);
                DataManager.getInstance().getDatabase().getImageDetailsDao().insert(imageEntity);
            }
        }
        // Done last, so App only sees the entity after its fields and images have been written.
        App.getInstance().setCurrentProfile(entity);
        return entity;
    }

    /**
     * Upserts the single stored entitlement row: it inserts a new row on first use and otherwise
     * copies the response into the existing row and updates it. The returned entity feeds the
     * VIP-limit check.
     */
    @WorkerThread
    private EntitlementEntity saveEntitlements(EntitlementsResponse response) throws IllegalResponseException {
        Entitlements entitlements = response.getEntitlements();
        if (entitlements == null) {
            throw new IllegalResponseException();
        }
        EntitlementEntity entity = DataManager.getInstance().getDatabase().getEntitlementDao().getEntitlement();
        if (entity == null) {
            entity = new EntitlementEntity();
            EntitlementMapper.copyEntitlements(entitlements, entity);
            DataManager.getInstance().getDatabase().getEntitlementDao().insert(entity);
        } else {
            EntitlementMapper.copyEntitlements(entitlements, entity);
            DataManager.getInstance().getDatabase().getEntitlementDao().update(entity);
        }
        return entity;
    }

    /**
     * A network failure is reported as a network error and anything else as unknown. Progress is
     * set idle first, so the spinner stops even when the error shows.
     */
    private void onProfileLoadError(Throwable t) throws Exception {
        postIdleProgress(this);
        postAppError(t instanceof IOException
                ? AppError.createNetworkError(t)
                : AppError.createUnknownErrorWithCause(t), this);
    }

    /**
     * A missing profile object becomes IllegalResponseException, which fails the zip and skips
     * saveProfile.
     */
    private static Profile extractProfile(ProfileResponse response) throws Exception {
        if (response.getProfile() == null) {
            throw new IllegalResponseException();
        }
        return response.getProfile();
    }

    /**
     * With no current profile it posts the not-authorized error and still returns true, so the
     * stream goes on. A uid that differs from the current profile id throws instead, and the load
     * ends in onProfileLoadError.
     */
    private boolean isCurrentUserProfile(Profile profile) throws Exception {
        IProfile current = App.getInstance().getCurrentProfile();
        if (current == null) {
            postNotAuthError();
        } else if (!current.getProfileId().equals(profile.getUid())) {
            throw new IllegalResponseException();
        }
        return true;
    }

    /**
     * The selected flag is cleared on success; onProfileFetchError sets it to true only when the
     * profile is blocked.
     */
    private void onProfileLoaded(ProfileEntity entity) throws Exception {
        innerModel.setProfile(entity);
        innerModel.getSelectedFlag().set(false);
    }

    /**
     * A blocked profile is shown only through the selected flag and posts no error. Every other
     * failure clears the flag and posts a network or unknown AppError.
     */
    private void onProfileFetchError(Throwable t) throws Exception {
        if (t instanceof ProfileBlockedException) {
            innerModel.getSelectedFlag().set(true);
        } else {
            innerModel.getSelectedFlag().set(false);
            postAppError(t instanceof IOException
                    ? AppError.createNetworkError(t)
                    : AppError.createUnknownErrorWithCause(t), this);
        }
    }

    /**
     * An unsuccessful body becomes an exception, so the removal callback only ever receives true.
     */
    private static Boolean checkBuddyResponse(SuccessResponse response) throws Exception {
        if (!response.isSuccess()) {
            throw new IllegalResponseException();
        } else {
            return true;
        }
    }

    /**
     * Branches on the profile's isActive flag rather than on the verified flag that the buddy
     * callbacks change; a null profile does nothing.
     */
    @MainThread
    public void toggleBuddy(@NonNull IProfileInnerViewModel innerViewModel) {
        IProfile profile = innerViewModel.getProfile();
        if (profile == null) {
            return;
        }
        // An active profile is taken as already a buddy, so the removal call runs; otherwise the
        // add flow runs, which for non-VIP members includes the limit check.
        if (profile.isActive()) {
            updateBuddyStatus(profile, result -> onBuddyRemoved(innerViewModel, profile, result));
        } else {
            addBuddy(profile, result -> onBuddyAdded(innerViewModel, profile, result));
        }
    }

    /**
     * Turns a failed unblock into an exception, so markUnblocked runs only after a successful
     * response.
     */
    private static Boolean checkUnblockResponse(SuccessResponse response) throws Exception {
        if (!response.isSuccess()) {
            throw new IllegalResponseException();
        } else {
            return true;
        }
    }

    /**
     * Same check as for removal, used on the VIP add-buddy path; the non-VIP path uses
     * incrementAddBuddyCount instead.
     */
    private static Boolean checkAddBuddyResponse(SuccessResponse response) throws Exception {
        if (!response.isSuccess()) {
            throw new IllegalResponseException();
        } else {
            return true;
        }
    }

    /**
     * The cast is guarded by the instanceof test, so only real IOExceptions reach
     * createNetworkError.
     */
    private void onConversationsError(Throwable t) throws Exception {
        postAppError(t instanceof IOException
                ? AppError.createNetworkError((IOException) t)
                : AppError.createUnknownErrorWithCause(t), this);
    }

    /**
     * Parses the raw body with a fresh Gson instance. A parse exception thrown in this consumer
     * makes RxJava dispose the stream and call onUnlockMineError, which reports it as an unknown
     * error.
     */
    private void onUnlockMineLoaded(ResponseBody body) throws Exception {
        Gson gson = new Gson();
        UnlockMineListModel model = gson.fromJson(body.charStream(), UnlockMineListModel.class);
        unlockMine.postValue(model);
    }

    /**
     * Runs on the main thread between the entitlement refresh and the add-buddy request. When
     * VipRequiredHelper.isEntitlementExceeded returns false, it posts the ADD_BUDDY VIP prompt and
     * drops the item, so no request is sent.
     */
    private boolean checkAddBuddyVip(EntitlementEntity entitlements) throws Exception {

        if (!VipRequiredHelper.isEntitlementExceeded(entitlements)) {
            postVipRequired(VipRequiredHelper.TYPE_RESTRICTION.ADD_BUDDY, this);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reports unlock-list failures the same way as conversation failures: network error for
     * IOException, unknown error with the cause otherwise.
     */
    private void onUnlockMineError(Throwable t) throws Exception {
        postAppError(t instanceof IOException
                ? AppError.createNetworkError((IOException) t)
                : AppError.createUnknownErrorWithCause(t), this);
    }

    /**
     * Runs on the IO side after a non-VIP add succeeds. It re-reads the stored entitlement row,
     * which saveEntitlements has just written, and raises its buddy counter by one.
     */
    private static Boolean incrementAddBuddyCount(SuccessResponse response) throws Exception {
        if (!response.isSuccess()) {
            throw new IllegalResponseException();
        } else {
            // update add buddy counter
            EntitlementEntity entitlementEntity = DataManager.getInstance().getDatabase().getEntitlementDao().getEntitlement();
            if (entitlementEntity == null) {
                throw new IllegalResponseException();
            }
            // A stored count of 4 becomes 5. A missing row throws before the update, so the
            // caller's callback is not invoked even though the server already added the buddy.
            entitlementEntity.setBuddyCount(entitlementEntity.getBuddyCount() + 1L);
            DataManager.getInstance().getDatabase().getEntitlementDao().update(entitlementEntity);
            return true;
        }
    }

    /**
     * Only stream errors from updateSetting reach the user; the response itself is not checked.
     */
    private void onUpdateSettingError(Throwable t) throws Exception {
        postAppError(t instanceof IOException
                ? AppError.createNetworkError((IOException) t)
                : AppError.createUnknownErrorWithCause(t), this);
    }

    /**
     * Reached from the Yes button of the removal warning. toggleBuddy re-reads isActive, which is
     * still true, so the removal call runs.
     */
    private void onRemoveBuddyConfirmed(IProfileInnerViewModel viewModel, DialogInterface dialog, int which) {
        toggleBuddy(viewModel);
        dialog.dismiss();
    }

    /**
     * Reached from the OK button of the already-added alert. toggleBuddy then sees an inactive
     * profile and starts the add flow, so the alert appears before the add request is sent.
     */
    private void onBuddyAlreadyAdded(IProfileInnerViewModel viewModel, DialogInterface dialog, int which) {
        toggleBuddy(viewModel);
        dialog.dismiss();
    }

    /**
     * Passes the server's error text into the exception, although onLockError then reports every
     * failure as a network error.
     */
    private static Boolean checkLockResponse(SuccessResponse response) throws Exception {
        if (!response.isSuccess()) {
            throw new IllegalResponseException(response.getError());
        } else {
            return true;
        }
    }

    /**
     * Starts the block flow, which picks the VIP or the limited path, then closes the dialog.
     */
    private void onBlockConfirmed(IProfile profile, DialogInterface dialog, int which) {
        blockUser(profile);
        dialog.dismiss();
    }

    /**
     * Starts the lock request, then closes the dialog.
     */
    private void onLockConfirmed(IProfile profile, DialogInterface dialog, int which) {
        lockProfile(profile);
        dialog.dismiss();
    }

    /**
     * Only a true result with a live view model clears the verified flag and refreshes the view; a
     * null view model leaves the profile untouched.
     */
    private static void onBuddyRemoved(IProfileInnerViewModel viewModel, IProfile profile, Boolean result) throws Exception {
        if (result && viewModel != null) {
            profile.setVerified(false);
            viewModel.refresh();
        }
    }

    /**
     * Packs the profile into a Bundle and asks the controller to show the next dialog. The warning
     * closes even when the controller is null, in which case nothing further happens.
     */
    private static void onReportConfirmed(IProfile profile, IMainController controller, DialogInterface dialog, int which) {
        Bundle args = new Bundle();
        ProfileHelper.putProfileInBundle(args, profile);
        if (controller != null) {
            controller.onShowDialog(args);
        }
        dialog.dismiss();
    }

    /**
     * Mirror of onBuddyRemoved: it sets the verified flag and refreshes the view only for a true
     * result with a live view model.
     */
    private static void onBuddyAdded(IProfileInnerViewModel viewModel, IProfile profile, Boolean result) throws Exception {
        if (result && viewModel != null) {
            profile.setVerified(true);
            viewModel.refresh();
        }
    }

    /**
     * Starts the unblock request, then closes the dialog.
     */
    private void onUnblockConfirmed(IProfile profile, DialogInterface dialog, int which) {
        unblockUser(profile);
        dialog.dismiss();
    }

    /**
     * Turns a failed unlock request into an exception that carries the server's error text.
     */
    private static Boolean checkRequestUnlockResponse(SuccessResponse response) throws Exception {
        if (!response.isSuccess()) {
            throw new IllegalResponseException(response.getError());
        } else {
            return true;
        }
    }

    /**
     * Starts the unlock request, then closes the dialog.
     */
    private void onRequestUnlockConfirmed(IProfile profile, DialogInterface dialog, int which) {
        requestUnlock(profile);
        dialog.dismiss();
    }

    /**
     * Errors of submitRequest are the only outcome reported; onSubmitResponse ignores the response
     * itself.
     */
    private void onSubmitRequestError(Throwable t) throws Exception {
        postAppError(t instanceof IOException
                ? AppError.createNetworkError((IOException) t)
                : AppError.createUnknownErrorWithCause(t), this);
    }

    /**
     * Picks the text for a failed block: the message if it is non-empty, else the error if
     * non-empty, else StringUtil.EMPTY. For example, an empty message with the error "limit"
     * throws with "limit".
     */
    private static Boolean checkBlockResponseMessage(SuccessResponse response) throws Exception {
        if (response.isSuccess()) {
            return true;
        } else {
            String message = StringUtil.EMPTY;
            if (TextUtils.isEmpty(response.getMessage())) {
                if (!TextUtils.isEmpty(response.getError())) {
                    message = response.getError();
                }
            } else {
                message = response.getMessage();
            }
            throw new IllegalResponseException(message);
        }
    }

    /**
     * Maps "public" to AVAILABLE and "private" to HIDE; any other value becomes INACTIVE. A null
     * string makes the switch throw NullPointerException, which ends updatePhotos in its catch
     * block.
     */
    private Access parseAccess(String visibility) {
        switch (visibility) {
            case "public":
                return Access.AVAILABLE;
            case "private":
                return Access.HIDE;
            default:
                return Access.INACTIVE;
        }
    }

    /**
     * Builds a new, unsaved ProfileEntity for a viewed profile; nothing is written to the
     * database. Image details are copied into ImageDetailsEntity objects, and a null or empty
     * image list leaves the entity's images unset.
     */
    @WorkerThread
    private ProfileEntity mapToEntity(Profile profile) throws AuthorizationException {
        ProfileEntity newentity = new ProfileEntity();

        ProfileMapper.fillFromProfile(profile, newentity);

        if (profile.getImageDetails() != null && profile.getImageDetails().size() > 0) {
            List<IImageDetails> list = new ArrayList<>();
            for (ImageDetails myimageDetails : profile.getImageDetails()) {
                ImageDetailsEntity imageDetailsEntity = new ImageDetailsEntity();
                imageDetailsEntity.copyDetailFields(myimageDetails);
                list.add(imageDetailsEntity);
            }
            newentity.setImages(list);
        }

        newentity.setNew(true);
        // Reads getProfileId() after fillFromProfile, so the mapper must fill the id first. The
        // hidden flag is the negation of ProfileCounterHelper.canViewProfile for that id.
        newentity.setHidden(!ProfileCounterHelper.canViewProfile(newentity.getProfileId()));

        return newentity;
    }

    /**
     * Tells two null-profile cases apart: a blocked profile throws ProfileBlockedException, which
     * onProfileFetchError handles quietly, while any other case throws IllegalResponseException
     * and is reported.
     */
    @WorkerThread
    private Profile checkProfileResponse(ProfileResponse response) throws IllegalResponseException, ProfileBlockedException {
        if (response.getProfile() == null) {
            if (response.isProfileBlocked()) {
                throw new ProfileBlockedException();
            } else {
                throw new IllegalResponseException();
            }
        } else {
            return response.getProfile();
        }
    }

    /**
     * Adds the given profile as a buddy. VIP members send the request directly; others go through
     * the entitlement refresh, limit check and counter update. The callback receives true only on
     * full success, and failures post a network AppError.
     */
    @MainThread
    public void addBuddy(@NonNull IProfile profile, @NonNull Consumer<Boolean> callback) {
        try {
            // Both ids are read once on the main thread before either stream is built, so the
            // lambdas below reuse these values.
            String myuid = App.getInstance().getCurrentProfile().getProfileId();
            String uid = profile.getProfileId();
            // The VIP path skips the entitlement refresh and the local counter entirely.
            if (App.getInstance().isVip()) {
                getDisposables().add(
                        DataManager.getInstance().getApiManager()
                                .addBuddy(myuid, "Add", uid)
                                .doOnSubscribe(this::onAddBuddyStarted)
                                .subscribeOn(Schedulers.io())
                                .filter(getUnauthorizedPredicate())
                                .filter(getSuccessPredicate())
                                .map(Response::body)
                                .filter(getErrorResponsePredicate())
                                .map(ProfileViewModel::checkAddBuddyResponse)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally(this::onAddBuddyFinished)
                                .subscribe(
                                        callback,
                                        error -> onAddBuddyError(error)
                                ));
            } else {
                // entitlements are refreshed first to check the add buddy limit
                getDisposables().add(
                        DataManager.getInstance().getApiManager()
                                .getEntitlements()
                                .doOnSubscribe(__ -> onAddBuddyVipStarted())
                                .subscribeOn(Schedulers.io())
                                .filter(getUnauthorizedPredicate())
                                .filter(getSuccessPredicate())
                                .map(Response::body)
                                .filter(getErrorResponsePredicate())
                                .map(this::saveEntitlements)
                                .observeOn(AndroidSchedulers.mainThread())
                                .filter(this::checkAddBuddyVip)
                                .observeOn(Schedulers.io())
                                .flatMap(entity -> requestAddBuddy(myuid, "Add", uid, entity))
                                .filter(getUnauthorizedPredicate())
                                .filter(getSuccessPredicate())
                                .map(Response::body)
                                .filter(getErrorResponsePredicate())
                                .map(ProfileViewModel::incrementAddBuddyCount)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally(this::onAddBuddyVipFinished)
                                .subscribe(
                                        callback,
                                        error -> onAddBuddyVipError(error)
                                ));
            }
        } catch (AuthorizationException e) {
            // Raised while building either request; the stream is then never created, so no
            // progress is posted.
            postNotAuthError();
        }
    }

    /**
     * Removes the buddy link between the current profile and the given one. A failed body throws
     * in checkBuddyResponse, so the callback only ever sees true and failures become network
     * AppErrors.
     */
    @MainThread
    public void updateBuddyStatus(@NonNull IProfile profile, @NonNull Consumer<Boolean> callback) {
        try {
            getDisposables().add(
                    DataManager.getInstance().getApiManager()
                            .removeBuddy(App.getInstance().getCurrentProfile().getProfileId(), profile.getProfileId())
                            .doOnSubscribe(__ -> onBuddyUpdateStarted())
                            .subscribeOn(Schedulers.io())
                            .filter(getUnauthorizedPredicate())
                            .filter(getSuccessPredicate())
                            .map(Response::body)
                            .filter(getErrorResponsePredicate())
                            .map(ProfileViewModel::checkBuddyResponse)
                            .map(ProfileViewModel::markBuddyUpdated)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(this::onBuddyUpdateFinished)
                            .subscribe(
                                    callback,
                                    this::onBuddyUpdateError
                            ));
        } catch (AuthorizationException e) {
            // No stream has been subscribed at this point, so progress never leaves idle.
            postNotAuthError();
        }
    }

    /**
     * Returns quietly for a null profile or an empty id. On success markUnblocked clears the
     * profile's favorite flag, which is the flag the block flows set.
     */
    @MainThread
    public void unblockUser(IProfile profile) {
        if (profile == null || TextUtils.isEmpty(profile.getProfileId())) {
            return;
        }
        try {
            getDisposables().add(
                    DataManager.getInstance().getApiManager()
                            .unblockIndividual(App.getInstance().getCurrentProfile().getProfileId(), profile.getProfileId())
                            .doOnSubscribe(__ -> onUnblockStarted())
                            .subscribeOn(Schedulers.io())
                            .filter(getUnauthorizedPredicate())
                            .filter(getSuccessPredicate())
                            .map(Response::body)
                            .filter(getErrorResponsePredicate())
                            .map(ProfileViewModel::checkUnblockResponse)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(this::onUnblockFinished)
                            .subscribe(
                                    result -> markUnblocked(profile, result),
                                    this::onUnblockError
                            ));
        } catch (AuthorizationException e) {
            postNotAuthError();
        }
    }

    /**
     * Runs without progress updates. Only the unauthorized filter is applied before the body is
     * posted to the conversations LiveData.
     */
    public void loadConversations() {
        DataManager.getInstance().getApiManager()
                .getConversations()
                .subscribeOn(Schedulers.io())
                .filter(this.getUnauthorizedPredicate())
                .map(Response::body)
                .subscribe(
                        this::onConversationsLoaded,
                        this::onConversationsError
                );
    }

    /**
     * Sends the session token to the unlock-list endpoint. The body is parsed in
     * onUnlockMineLoaded, and nothing is posted unless a response passes both filters.
     */
    public void loadUnlockMineList() {
        try {
            DataManager.getInstance().getApiManager()
                    .unlockMine(App.getSession().getSessionToken())
                    .subscribeOn(Schedulers.io())
                    .filter(getUnauthorizedPredicate())
                    .filter(getSuccessPredicate())
                    .map(Response::body)
                    .subscribe(
                            this::onUnlockMineLoaded,
                            this::onUnlockMineError
                    );
        } catch (AuthorizationException e) {
            postNotAuthError();
        }
    }

    /**
     * Rebuilds the photos list from image details, marking only the first image as selected. For
     * three images the flags are true, false, false, and null images post an empty list.
     */
    @MainThread
    public void updatePhotos(List<IImageDetails> images) {
        try {
            List<PhotoItemModel> list = new ArrayList<>();
            if (images != null) {
                int index = 0;
                for (IImageDetails item : images) {
                    boolean selected = (index == 0);
                    list.add(new PhotoItemModel(
                            item.getThumbnailUrl(),
                            selected,
                            parseAccess(item.getVisibility()),
                            item.getUrl()
                    ));
                    index++;
                }
            }

            // postValue makes the new list visible to getValue only after the main thread
            // dispatches it, which onItemClick relies on.
            photos.postValue(list);
        } catch (Exception e) {
            // Any exception, including a null visibility in parseAccess, is only printed, and
            // photos keeps its previous value.
            e.printStackTrace();
        }
    }

    /**
     * Relocks my private photos for one man (his uid and username), as the EditMedia screen's
     * sendUserRequest does. The result is not checked: onSettingUpdated reads isSuccessful and
     * discards it. Only stream errors reach the user.
     */
    public void updateSetting(String propertyName, String value) {
        DataManager.getInstance().getApiManager()
                .deleteUnlock(propertyName, value)
                .subscribeOn(Schedulers.io())
                .filter(getUnauthorizedPredicate())
                .subscribe(
                        response -> onSettingUpdated(response),
                        this::onUpdateSettingError
                );
    }


    /**
     * Called through doFinally, so it runs after success, error and disposal alike.
     */
    private void onBlockFinished() {
        postIdleProgress(this);
    }

    /**
     * Marks both the inner model and the shared progress as loading; onLoadProfileFinished
     * reverses both.
     */
    private void onLoadProfileStarted(Disposable disposable) throws Exception {
        innerModel.isLoading().set(true);
        postProcessingProgress(this);
    }

    /**
     * Runs after success or failure, so neither loading flag stays set when a load ends.
     */
    private void onLoadProfileFinished() throws Exception {
        innerModel.isLoading().set(false);
        postIdleProgress(this);
    }

    private void onBuddyUpdateStarted() {
        postProcessingProgress(this);
    }

    /**
     * Ignores its input and always returns true; the check before it has already thrown on
     * failure.
     */
    private static Boolean markBuddyUpdated(Boolean status) throws Exception {
        return true;
    }

    private void onBuddyUpdateFinished() {
        postIdleProgress(this);
    }

    /**
     * Every removal failure, including IllegalResponseException from the body check, is reported
     * as a network error.
     */
    private void onBuddyUpdateError(Throwable t) {
        postAppError(AppError.createNetworkError(t), this);
    }

    private void onUnblockStarted() {
        postProcessingProgress(this);
    }

    private void onUnblockFinished() {
        postIdleProgress(this);
    }

    /**
     * Clears the favorite flag, which markBlocked and markBlockedVip set, so the profile object
     * reflects the unblock.
     */
    private static void markUnblocked(IProfile profile, Boolean result) throws Exception {
        profile.setFavorite(false);
    }

    /**
     * As with the other action streams, a non-network failure is still wrapped as a network
     * AppError.
     */
    private void onUnblockError(Throwable t) {
        postAppError(AppError.createNetworkError(t), this);
    }

    private void onAddBuddyStarted(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    private void onAddBuddyFinished() {
        postIdleProgress(this);

    }

    /**
     * Called on an IO thread, hence postValue rather than a direct set.
     */
    private void onConversationsLoaded(ConversationListResponse response) throws Exception {
        conversations.postValue(response);
    }

    /**
     * Covers the VIP add path only; the non-VIP path reports through onAddBuddyVipError.
     */
    private void onAddBuddyError(Throwable t) {
        postAppError(AppError.createNetworkError(t), this);
    }

    private void onAddBuddyVipStarted() {
        postProcessingProgress(this);
    }

    /**
     * The entity parameter only ties the call to a passed limit check.
     */
    private static ObservableSource<Response<SuccessResponse>> requestAddBuddy(String myuid, String op, String uid, EntitlementEntity entity) throws Exception {
        // Opens the add-buddy request for the non-VIP path; it is only reached when
        // checkAddBuddyVip has passed.
        return DataManager.getInstance().getApiManager().addBuddy(myuid, op, uid);
    }

    private static void onSettingUpdated(final Response<?> response) throws Exception {
        response.isSuccessful();
    }

    private void onAddBuddyVipFinished() {
        postIdleProgress(this);

    }

    /**
     * Receives entitlement, limit-check and add-request failures alike; a VIP prompt posted by
     * checkAddBuddyVip drops the item instead of failing.
     */
    private void onAddBuddyVipError(Throwable t) {
        postAppError(AppError.createNetworkError(t), this);
    }

    /**
     * Does nothing for a null context, view model or profile. The dialog depends on isActive: an
     * active profile gets a removal warning, and any other profile gets a one-button notice whose
     * OK starts the add.
     */
    public void confirmRemoveBuddy(Context context, IProfileInnerViewModel viewModel) {
        if (context == null || viewModel == null || viewModel.getProfile() == null) {
            return;
        }
        if (viewModel.getProfile().isActive()) {
            DialogHelper.showTwoButtonAlert(context,
                    App.getResString(R.string.Warning),
                    App.getResString(R.string.RemoveBuddyQ),
                    App.getResString(R.string.Yes),
                    App.getResString(R.string.Cancel),
                    (dialog, which) -> onRemoveBuddyConfirmed(viewModel, dialog, which),
                    ProfileViewModel::dismissRemoveBuddy);
        } else {
            // The second-button text and the negative listener are null, so this alert offers only
            // OK.
            DialogHelper.showTwoButtonAlert(context,
                    App.getResString(R.string.BuddyHasBeenAdded),
                    null,
                    App.getResString(R.string.ok),
                    null,
                    (dialog, which) -> onBuddyAlreadyAdded(viewModel, dialog, which), null);
        }

    }

    /**
     * The Cancel handler only closes the dialog and changes no state.
     */
    private static void dismissRemoveBuddy(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onLockStarted(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    private void onLockFinished() throws Exception {
        postIdleProgress(this);
    }

    /**
     * Returns false without showing anything when context or profile is null, and true once the
     * dialog is shown; the return value says nothing about whether the block happens.
     */
    public boolean confirmBlockUser(Context context, IProfile profile) {
        if (context == null || profile == null) {
            return false;
        }
        DialogHelper.showTwoButtonAlert(context,
                App.getResString(R.string.Warning),
                App.getResString(R.string.BlockUserQ),
                App.getResString(R.string.Yes),
                App.getResString(R.string.Cancel),
                (dialog, which) -> onBlockConfirmed(profile, dialog, which),
                ProfileViewModel::dismissBlockUser
        );
        return true;
    }

    private static void dismissBlockUser(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Called after a successful lock response; it sets the profile's online flag to false.
     */
    private static void markRelocked(IProfile profile, Boolean result) throws Exception {
        profile.setOnline(false);
    }

    private void onLockError(Throwable t) throws Exception {
        postAppError(AppError.createNetworkError(t), this);
    }

    /**
     * Same contract as confirmBlockUser: false for missing input, true once the dialog is shown.
     */
    public boolean confirmLockProfile(Context context, IProfile profile) {
        if (context == null || profile == null) {
            return false;
        }
        DialogHelper.showTwoButtonAlert(context,
                App.getResString(R.string.Warning),
                App.getResString(R.string.LockRelockPrivateD),
                App.getResString(R.string.Yes),
                App.getResString(R.string.Cancel),
                (dialog, which) -> onLockConfirmed(profile, dialog, which),
                ProfileViewModel::dismissLockProfile
        );
        return true;
    }

    private static void dismissLockProfile(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Uses the controller's context for the dialog and needs the controller again for the
     * follow-up dialog, which is why a null controller returns false up front.
     */
    public boolean confirmReportUser(@Nullable IMainController controller, @Nullable IProfile profile) {
        if (controller == null || profile == null) {
            return false;
        }
        DialogHelper.showTwoButtonAlert(controller.getContext(),
                App.getResString(R.string.Warning),
                App.getResString(R.string.ReportUserQ),
                App.getResString(R.string.Yes),
                App.getResString(R.string.Cancel),
                (dialog, which) -> onReportConfirmed(profile, controller, dialog, which),
                ProfileViewModel::dismissReportUser
        );
        return true;
    }

    private static void dismissReportUser(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Sends a lock for the given profile on behalf of the current one. It returns quietly for a
     * null profile or an empty id, and every failure is reported as a network error.
     */
    @MainThread
    public void lockProfile(IProfile profile) {
        if (profile == null || TextUtils.isEmpty(profile.getProfileId())) {
            return;
        }
        try {
            getDisposables().add(
                    DataManager.getInstance().getApiManager()
                            .addLock(App.getInstance().getCurrentProfile().getProfileId(), profile.getProfileId())
                            .doOnSubscribe(this::onLockStarted)
                            .subscribeOn(Schedulers.io())
                            .filter(getUnauthorizedPredicate())
                            .filter(getSuccessPredicate())
                            .map(Response::body)
                            .filter(getErrorResponsePredicate())
                            .map(ProfileViewModel::checkLockResponse)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(this::onLockFinished)
                            .subscribe(
                                    result -> markRelocked(profile, result),
                                    error -> this.onLockError(error)
                            ));
        } catch (AuthorizationException e) {
            postNotAuthError();
        }
    }

    public boolean confirmUnblockUser(Context context, IProfile profile) {
        if (context == null || profile == null) {
            return false;
        }
        DialogHelper.showTwoButtonAlert(context,
                App.getResString(R.string.Warning),
                App.getResString(R.string.UnblockUserQ),
                App.getResString(R.string.Yes),
                App.getResString(R.string.Cancel),
                (dialog, which) -> onUnblockConfirmed(profile, dialog, which),
                ProfileViewModel::dismissUnblockUser
        );
        return true;
    }

    private static void dismissUnblockUser(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Same request and mapping as loadProfile but with caller-supplied consumers and no progress
     * or inner-model updates. A missing current profile is turned into AuthorizationException so
     * it posts the not-authorized error instead of failing later.
     */
    @MainThread
    public void fetchProfile(String uid, Consumer<IProfile> onSuccess, Consumer<Throwable> onError) {
        try {
            IProfile current = App.getInstance().getCurrentProfile();
            if (current == null) {
                throw new AuthorizationException();
            }
            getDisposables().add(
                    DataManager.getInstance().getApiManager()
                            .getProfileWithUid(current.getProfileId(), uid)
                            .subscribeOn(Schedulers.io())
                            .filter(getUnauthorizedPredicate())
                            .filter(getSuccessPredicate())
                            .map(Response::body)
                            .filter(getErrorResponsePredicate())
                            .map(this::checkProfileResponse)
                            .map(this::mapToEntity)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    onSuccess,
                                    onError
                            ));
        } catch (AuthorizationException e) {
            postNotAuthError();
        }
    }

    /**
     * VIP members block directly. Others refresh entitlements, must pass checkBlockMemberVip, then
     * block and raise the stored block counter. Both paths set the profile's favorite flag on
     * success.
     */
    @MainThread
    public void blockUser(IProfile profile) {
        if (profile == null || TextUtils.isEmpty(profile.getProfileId())) {
            return;
        }
        try {
            if (App.getInstance().isVip()) {
                getDisposables().add(
                        DataManager.getInstance().getApiManager()
                                .blockIndividual(App.getInstance().getCurrentProfile().getProfileId(), profile.getProfileId())
                                .doOnSubscribe(this::onBlockStarted)
                                .subscribeOn(Schedulers.io())
                                .filter(getUnauthorizedPredicate())
                                .filter(getSuccessPredicate())
                                .map(Response::body)
                                .filter(getErrorResponsePredicate())
                                .map(ProfileViewModel::checkBlockResponseMessage)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally(this::onBlockFinished)
                                .subscribe(
                                        result -> markBlocked(profile, result),
                                        error -> onBlockError(error)
                                ));
            } else {
                // entitlements are refreshed first to check the block member limit
                getDisposables().add(
                        DataManager.getInstance().getApiManager()
                                .getEntitlements()
                                .doOnSubscribe(__ -> onBlockVipStarted())
                                .subscribeOn(Schedulers.io())
                                .filter(getUnauthorizedPredicate())
                                .filter(getSuccessPredicate())
                                .map(Response::body)
                                .filter(getErrorResponsePredicate())
                                .map(this::saveEntitlements)
                                .observeOn(AndroidSchedulers.mainThread())
                                .filter(this::checkBlockMemberVip)
                                .observeOn(Schedulers.io())
                                .flatMap(entity -> requestBlock(profile, entity))
                                .filter(getUnauthorizedPredicate())
                                .filter(getSuccessPredicate())
                                .map(Response::body)
                                .filter(getErrorResponsePredicate())
                                .map(ProfileViewModel::incrementBlockCount)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doFinally(this::onBlockVipFinished)
                                .subscribe(
                                        result -> markBlockedVip(profile, result),
                                        t -> onBlockVipError(t)
                                ));
            }
        } catch (AuthorizationException e) {
            postNotAuthError();
        }
    }

    /**
     * Reads the current profile id on the worker thread at request time, unlike addBuddy, which
     * captures ids on the main thread.
     */
    private static ObservableSource<Response<SuccessResponse>> requestBlock(IProfile profile, EntitlementEntity entity) throws Exception {
        return DataManager.getInstance()
                .getApiManager()
                .blockIndividual(App.getInstance().getCurrentProfile().getProfileId(), profile.getProfileId());
    }

    /**
     * Same pattern as incrementAddBuddyCount: a stored block count of 2 becomes 3, and a missing
     * entitlement row fails the stream after the server has already blocked.
     */
    private static Boolean incrementBlockCount(SuccessResponse response) throws Exception {
        if (!response.isSuccess()) {
            throw new IllegalResponseException();
        } else {
            // update block counter
            EntitlementEntity entitlementEntity = DataManager.getInstance().getDatabase().getEntitlementDao().getEntitlement();
            if (entitlementEntity == null) {
                throw new IllegalResponseException();
            }
            // The 1L literal keeps the addition in long arithmetic.
            entitlementEntity.setBlockCount(entitlementEntity.getBlockCount() + 1L);
            DataManager.getInstance().getDatabase().getEntitlementDao().update(entitlementEntity);
            return true;
        }
    }

    /**
     * Blocks the request unless VipRequiredHelper.isEntitlementUsedUp returns true, in which case
     * the BLOCK_MEMBER VIP prompt is not posted and the item passes on.
     */
    private boolean checkBlockMemberVip(EntitlementEntity entitlements) throws Exception {
        if (!VipRequiredHelper.isEntitlementUsedUp(entitlements)) {
            postVipRequired(VipRequiredHelper.TYPE_RESTRICTION.BLOCK_MEMBER, this);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Besides ending progress, this is the only place that sets loading to true, and it runs
     * whether the block succeeded, failed or was stopped by the limit check.
     */
    private void onBlockVipFinished() throws Exception {
        postIdleProgress(this);
        setValueOnMain(loading, true);
    }

    private void onBlockStarted(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    private void onBlockError(Throwable t) throws Exception {
        postAppError(AppError.createNetworkError(t), this);
    }

    private void onBlockVipStarted() throws Exception {
        postProcessingProgress(this);
    }

    private void onBlockVipError(Throwable t) throws Exception {
        postAppError(AppError.createNetworkError(t), this);
    }

    /**
     * Sets the favorite flag; the VIP and non-VIP block paths end in identical updates.
     */
    private static void markBlocked(IProfile profile, Boolean result) throws Exception {
        profile.setFavorite(true);
    }

    private static void markBlockedVip(IProfile profile, Boolean result) throws Exception {
        profile.setFavorite(true);
    }

    /**
     * Called after a successful unlock request; it sets the profile's online flag to true.
     */
    private static void markRequestUnlocked(IProfile profile, Boolean result) throws Exception {
        profile.setOnline(true);
    }

    /**
     * Resets loading to null rather than false, so observers can tell "never set" apart from a
     * finished block.
     */
    public void clearLoading() {
        setValueOnMain(loading, null);
    }

    /**
     * Skipped for a null Bundle; only the inner model's state is saved.
     */
    @Override
    public void saveState(@Nullable Bundle args) {
        if (args != null) {
            innerModel.saveState(args);
        }
    }

    /**
     * After restoring, a held profile is reloaded from the server by id. This also happens with a
     * null Bundle if the inner model already holds a profile.
     */
    public void restoreState(@Nullable Bundle args) {
        if (args != null) {
            innerModel.restoreState(args);
        }
        if (innerModel.getProfile() != null) {
            loadProfile(innerModel.getProfile().getProfileId());
        }
    }

    /**
     * Progress is posted before the streams are built. Idle is posted only by the success or error
     * handlers, so each load must reach one of them to stop the spinner.
     */
    @MainThread
    public void loadProfileAndSettings() {
        postProcessingProgress(this);
        // zip waits for one item from each source and then calls saveProfile. If either source
        // fails, the whole load fails; if either filter drops its item, no pair forms and
        // saveProfile never runs.
        Observable<IProfile> observable = Observable.zip(
                DataManager.getInstance().getApiManager()
                        .getProfile() /* load profile */
                        .subscribeOn(Schedulers.io())
                        .filter(getUnauthorizedPredicate())
                        .filter(getSuccessPredicate())
                        .map(Response::body)
                        .filter(getErrorResponsePredicate())
                        .map(ProfileViewModel::extractProfile)
                        .filter(this::isCurrentUserProfile)
                        .observeOn(Schedulers.io()),
                DataManager.getInstance().getApiManager()
                        .getSettings() /* load settings */
                        .subscribeOn(Schedulers.io())
                        .filter(getUnauthorizedPredicate())
                        .filter(getSuccessPredicate())
                        .map(Response::body)
                        .filter(getErrorResponsePredicate())
                        .map(ProfileViewModel::extractSettings)
                        .observeOn(Schedulers.io()),
                /* zip two parts */
                this::saveProfile
        );
        // saveProfile does database work on the IO side, and only the final IProfile is moved to
        // the main thread.
        getDisposables().add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onProfileAndSettingsLoaded,
                        this::onProfileLoadError
                ));
    }

    /**
     * Fetches another member's profile, builds an unsaved entity with mapToEntity and installs it
     * in the inner model. Blocked profiles only set the selected flag.
     */
    @MainThread
    public void loadProfile(String uid) {
        try {
            getDisposables().add(
                    DataManager.getInstance().getApiManager()
                            .getProfileWithUid(App.getInstance().getCurrentProfile().getProfileId(), uid)
                            .doOnSubscribe(this::onLoadProfileStarted)
                            .subscribeOn(Schedulers.io())
                            .filter(getUnauthorizedPredicate())
                            .filter(getSuccessPredicate())
                            .map(Response::body)
                            .filter(getErrorResponsePredicate())
                            .map(this::checkProfileResponse)
                            .map(this::mapToEntity)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(this::onLoadProfileFinished)
                            .subscribe(
                                    this::onProfileLoaded,
                                    this::onProfileFetchError
                            ));
        } catch (AuthorizationException e) {
            postNotAuthError();
        }
    }

    /**
     * Asks for access to the given profile's locked content. On success the profile's online flag
     * is set, and errors carry the server text but are posted as network errors.
     */
    @MainThread
    public void requestUnlock(IProfile profile) {
        if (profile == null || TextUtils.isEmpty(profile.getProfileId())) {
            return;
        }
        try {
            getDisposables().add(
                    DataManager.getInstance().getApiManager()
                            .addUnlock(App.getInstance().getCurrentProfile().getProfileId(), profile.getProfileId())
                            .doOnSubscribe(__ -> onRequestUnlockStarted())
                            .subscribeOn(Schedulers.io())
                            .filter(getSuccessPredicate())
                            .map(Response::body)
                            .filter(getErrorResponsePredicate())
                            .map(ProfileViewModel::checkRequestUnlockResponse)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(this::onRequestUnlockFinished)
                            .subscribe(
                                    result -> markRequestUnlocked(profile, result),
                                    error -> this.onRequestUnlockError(error)
                            ));
        } catch (AuthorizationException e) {
            postNotAuthError();
        }
    }

    /**
     * Same contract as the other confirm methods: false for a null context or profile, true once
     * the dialog is shown.
     */
    public boolean confirmRequestUnlock(Context context, IProfile profile) {
        if (context == null || profile == null) {
            return false;
        }
        DialogHelper.showTwoButtonAlert(context,
                App.getResString(R.string.Warning),
                App.getResString(R.string.RequestUnlockQ),
                App.getResString(R.string.Yes),
                App.getResString(R.string.Cancel),
                (dialog, which) -> onRequestUnlockConfirmed(profile, dialog, which),
                ProfileViewModel::dismissRequestUnlock
        );
        return true;
    }

    private static void dismissRequestUnlock(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


    /**
     * Sends free text with the session token and waits for no result: onSubmitResponse reads
     * isSuccessful and discards it, so only stream errors are shown.
     */
    public void submitRequest(String text) {

        try {
            DataManager.getInstance().getApiManager().unlockProfile(text, App.getSession().getSessionToken())
                    .subscribeOn(Schedulers.io())
                    .filter(getUnauthorizedPredicate())

                    .subscribe(
                            ProfileViewModel::onSubmitResponse,
                            this::onSubmitRequestError
                    );
        } catch (AuthorizationException e) {
            postNotAuthError();
        }

    }

    private void onRequestUnlockStarted() {
        postProcessingProgress(this);
    }

    private void onRequestUnlockFinished() {
        postIdleProgress(this);
    }

    /**
     * The isSuccessful result is discarded, so both successful and failed responses end here
     * without any effect.
     */
    private static void onSubmitResponse(final Response<?> response) throws Exception {
        response.isSuccessful();
    }

    private void onRequestUnlockError(Throwable t) throws Exception {
        postAppError(AppError.createNetworkError(t), this);
    }

    /**
     * Rebuilds every item as a copy with only the selection changed: the item whose id matches
     * gets true and all others false. photos must already hold a list, or requireNonNull throws.
     */
    @Override
    public void onItemClick(@NonNull PhotoItemModel item) {
        List<PhotoItemModel> list = new ArrayList<>();
        for (PhotoItemModel i : Objects.requireNonNull(photos.getValue())) {
            if (!i.getId().equals(item.getId())) {
                list.add(i.copy(i.getId(), false, i.getAccessStatus(), i.getImage()));
            } else {
                list.add(i.copy(i.getId(), true, i.getAccessStatus(), i.getImage()));
            }
        }
        photos.postValue(list);
    }

    /**
     * Republishes the clicked item so observers of video can react to it.
     */
    @Override
    public void onVideoClick(@NonNull VideoItemModel item) {
        video.postValue(item);
    }
}
