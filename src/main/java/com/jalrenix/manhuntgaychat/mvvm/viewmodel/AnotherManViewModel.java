/*
 * Backs another member's profile screen. It holds the photo strip as LiveData, tracks which photo
 * is selected, and turns user actions into API calls whose results come back as one-shot events,
 * progress changes and app errors posted through the parent. Add-buddy and block each have two
 * paths: a VIP user calls the endpoint directly, while any other user first fetches and stores
 * entitlements, passes a quota check that may post a VIP-required prompt, then calls the endpoint
 * and raises the stored counter. openGallery reads the selection that onItemClick writes into the
 * photos value, so a photo must be selected first.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.reflect.TypeToken;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.viprequired.VipRequiredHelper;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.IllegalResponseException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ProfileBlockedException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.UserProfileException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.JSONHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ProfileCounterHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ProfileHelper;
import com.jalrenix.manhuntgaychat.mvvm.listeners.BuddyInteractionListener;
import com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.model.AnotherManPhotoItemModel;
import com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.model.GeneralPhotoItem;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.mappers.EntitlementMapper;
import com.jalrenix.manhuntgaychat.mvvm.model.mappers.ProfileMapper;
import com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter.OnClickListener;
import com.jalrenix.manhuntgaychat.mvvm.model.request.ReportUserRequest;
import com.jalrenix.manhuntgaychat.mvvm.model.request.chat.MessageSendRequest;
import com.jalrenix.manhuntgaychat.mvvm.model.response.EntitlementsResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.ImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.Profile;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.SuccessResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.login.Entitlements;
import com.jalrenix.manhuntgaychat.mvvm.model.response.profile.ProfileResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.types.GalleryModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.ReasonModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.SingleActionLiveData;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.repository.database.entity.EntitlementEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.ImageDetailsEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.ProfileEntity;
import com.jalrenix.manhuntgaychat.utils.DigitUtil;
import com.jalrenix.manhuntgaychat.utils.Prefs;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class AnotherManViewModel extends ParentViewModel implements OnClickListener<AnotherManPhotoItemModel>, BuddyInteractionListener {

    /**
     * Current photo strip; onItemClick replaces the whole list rather than editing items, and
     * openGallery reads its value, so it must be set (via setPhotos) before either runs.
     */
    private final MutableLiveData<List<GeneralPhotoItem>> photos;
    /**
     * Posted true after a successful add (either path) and false after a successful removal in
     * toggleBlock, so observers see the new buddy state.
     */
    private final SingleActionLiveData<Boolean> addBuddyResult;
    /**
     * Bound directly by the view; set TRUE after a successful add and FALSE after a successful
     * removal through onProfileSelected, so it follows the buddy flag rather than the block call.
     */
    public ObservableField<Boolean> blocked;
    private final SingleActionLiveData<Boolean> blockEvent;
    private final SingleActionLiveData<Boolean> reportEvent;
    private final SingleActionLiveData<Boolean> unlockRequestEvent;
    private final SingleActionLiveData<Boolean> reportResultEvent;
    private final SingleActionLiveData<Boolean> blockResultEvent;
    private final SingleActionLiveData<Boolean> photoMatureEvent;
    private final SingleActionLiveData<GalleryModel> galleryEvent;
    /**
     * Declared as MutableLiveData but built as a SingleActionLiveData in the constructor.
     */
    private final MutableLiveData<Boolean> refreshEvent;

    public AnotherManViewModel(Application application) {
        super(application);
        photos = new MutableLiveData<>();
        addBuddyResult = new SingleActionLiveData<>();
        blocked = new ObservableField<>();
        blockEvent = new SingleActionLiveData<>();
        reportEvent = new SingleActionLiveData<>();
        unlockRequestEvent = new SingleActionLiveData<>();
        reportResultEvent = new SingleActionLiveData<>();
        blockResultEvent = new SingleActionLiveData<>();
        photoMatureEvent = new SingleActionLiveData<>();
        galleryEvent= new SingleActionLiveData<>();
        refreshEvent = new SingleActionLiveData<>();

    }

    /**
     * postValue lets this be called from any thread; the value reaches observers later on the main
     * thread.
     */
    public void triggerRefresh(){
        refreshEvent.postValue(true);
    }

    public SingleActionLiveData<Boolean> getAddBuddyResult() {
        return addBuddyResult;
    }

    public void setPhotos(List<GeneralPhotoItem> list){
        photos.postValue(list);
    }
    public SingleActionLiveData<Boolean> getReportEvent(){
        return reportEvent;
    }

    public SingleActionLiveData<Boolean> getPhotoMatureEvent() {
        return photoMatureEvent;
    }

    public SingleActionLiveData<Boolean> getBlockEvent() {
        return blockEvent;
    }

    public SingleActionLiveData<Boolean> getReportResultEvent() {
        return reportResultEvent;
    }

    public SingleActionLiveData<GalleryModel> getGalleryEvent() {
        return galleryEvent;
    }

    public MutableLiveData<Boolean> getRefreshEvent() {
        return refreshEvent;
    }

    /**
     * Rebuilds every item so that only those whose id equals the clicked id are marked selected.
     * Example: [Image a, Image b, Hidden c] and a click on b gives [a false, b true, c false].
     * Items of any other subtype are not copied into the new list.
     */
    @Override
    public void onItemClick(AnotherManPhotoItemModel anotherManPhotoItemModel) {

        List<GeneralPhotoItem> newList = new ArrayList<>();
        for(GeneralPhotoItem item:photos.getValue()){
            if(item instanceof GeneralPhotoItem.ImagePhoto){
                GeneralPhotoItem.ImagePhoto photoItem = (GeneralPhotoItem.ImagePhoto) item;
                if(photoItem.getCameraModel().getId().equals(anotherManPhotoItemModel.getId())){
                    //selected
                    newList.add(new GeneralPhotoItem.ImagePhoto(new AnotherManPhotoItemModel(photoItem.getCameraModel().getId(),true,photoItem.getCameraModel().getImage(),photoItem.getCameraModel().getRating())));
                }else{
                    //not selected
                    newList.add(new GeneralPhotoItem.ImagePhoto(new AnotherManPhotoItemModel(photoItem.getCameraModel().getId(),false,photoItem.getCameraModel().getImage(),photoItem.getCameraModel().getRating())));
                }
            }else if(item instanceof GeneralPhotoItem.HiddenPhoto){
                // Hidden items are rebuilt with an empty image string, so only ImagePhoto items
                // carry a URL that findImageDetails can match.
                GeneralPhotoItem.HiddenPhoto photoItem = (GeneralPhotoItem.HiddenPhoto) item;
                if(photoItem.getGalleryModel().getId().equals(anotherManPhotoItemModel.getId())){
                    //selected
                    newList.add(new GeneralPhotoItem.HiddenPhoto(new AnotherManPhotoItemModel(photoItem.getGalleryModel().getId(),true,"",photoItem.getGalleryModel().getRating())));
                }else{
                    //not selected
                    newList.add(new GeneralPhotoItem.HiddenPhoto(new AnotherManPhotoItemModel(photoItem.getGalleryModel().getId(),false,"",photoItem.getGalleryModel().getRating())));
                }
            }
        }
        // postValue delivers on the main thread later, so getPhotos().getValue() read straight
        // after this call can still return the old list.
        photos.postValue(newList);
    }

    /**
     * Files a report on selectedProfile from the current user; a null profile or reason posts an
     * UNKNOWN error and sends nothing, while null comments are passed through as they are.
     */
    public void reportUser( IProfile selectedProfile,String reasonID,String comments){
        if(selectedProfile == null || reasonID == null){
            postAppError(new AppError(AppError.TYPE.UNKNOWN),this);
            return;
        }
        try {
            ReportUserRequest request = new ReportUserRequest(App.getInstance().getProfileId());
            request.setOffenderId(selectedProfile.getProfileId());
            request.setReason(reasonID);
            request.setComments(comments);

            Map<String,String> map = request.toParams();
            // The request runs on io and the result is handled on the main thread, which lets the
            // success handler use setValue. If a filter rejects the response, neither consumer
            // runs, but doFinally still resets the progress state.
            getDisposables().add(DataManager.getInstance().getApiManager().reportUser(map)
                    .doOnSubscribe(disposable -> {postProcessingProgress(this);})
                    .subscribeOn(Schedulers.io())
                    .filter(getUnauthorizedPredicate())
                    .filter(getOkCodePredicate())
                    .map(Response::body)
                    .filter(getErrorResponsePredicate())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(()->{postIdleProgress(this);})
                    .subscribe(
                            response->{reportResultEvent.setValue(response.isSuccess());},
                            throwable -> {
                                // Every error reaching this consumer, whatever its cause, is
                                // reported as a NETWORK error.
                                postAppError(new AppError(AppError.TYPE.NETWORK,throwable),this);
                            }));

        } catch (AuthorizationException e) {
            // Reached when a call in the try block throws AuthorizationException before any
            // request is made.
            postNotAuthError();
        }

    }
    /**
     * Opens the gallery on the selected image photo. With nothing selected it does nothing. A
     * mature rating under the hide setting posts photoMatureEvent instead. Otherwise it posts a
     * GalleryModel built from the profile and the matching image details, which may be null when
     * no URL matches.
     */
    public void openGallery(IProfile profile){
        GeneralPhotoItem.ImagePhoto firstUnmaskedPhoto = findFirstUnmaskedPhoto();
        if (firstUnmaskedPhoto == null)
            return;

        if (shouldHideMature(firstUnmaskedPhoto.getCameraModel().getRating())) {
            photoMatureEvent.setValue(true);
            return;
        }

        IImageDetails imageDetails = findImageDetails(firstUnmaskedPhoto, profile);

        try {
            GalleryModel model = ProfileHelper.buildGalleryModel(profile, imageDetails);
            galleryEvent.postValue(model);
        } catch (UserProfileException e) {
            // A failure to build the model is only printed; no event or error reaches the view.
            e.printStackTrace();
        }
    }

    /**
     * The preference defaults to true, so mature ratings are hidden unless the user has turned the
     * setting off.
     */
    private boolean shouldHideMature(int matureContent) {
        return Prefs.getBoolean("is_hide_mature_content", true) && DigitUtil.isMatureRating(matureContent);
    }
    /**
     * Returns the first ImagePhoto whose camera model is selected, or null; HiddenPhoto items are
     * never returned.
     */
    private GeneralPhotoItem.ImagePhoto findFirstUnmaskedPhoto() {
        List<GeneralPhotoItem.ImagePhoto> notMaskedPhotos = new ArrayList<>();

        for (GeneralPhotoItem photo : photos.getValue()) {
            if (!(photo instanceof GeneralPhotoItem.ImagePhoto))
                continue;

            GeneralPhotoItem.ImagePhoto imagePhoto = (GeneralPhotoItem.ImagePhoto) photo;
            if (!imagePhoto.getCameraModel().isItemSelected())
                continue;

            notMaskedPhotos.add(imagePhoto);
            // Stops at the first match, so the list holds at most one element.
            break;
        }

        return notMaskedPhotos.isEmpty() ? null : notMaskedPhotos.get(0);
    }
    /**
     * Finds the profile image whose URL equals the photo's image string exactly; returns null for
     * a null photo, a profile without images, or no match.
     */
    private IImageDetails findImageDetails(GeneralPhotoItem.ImagePhoto firstUnmaskedPhoto, IProfile profile) {
        if (firstUnmaskedPhoto == null)
            return null;

        if (profile.getImages() == null)
            return null;

        for (IImageDetails image : profile.getImages())
            if (image.getUrl().equals(firstUnmaskedPhoto.getCameraModel().getImage()))
                return image;

        return null;
    }

    /**
     * Parses the report reasons from a string resource holding JSON, trimmed first so surrounding
     * whitespace in the resource does not reach the parser.
     */
    public ArrayList<ReasonModel> getReasons(){

        String json = App.getResString(R.string.ReasonsJSON).trim();
        // The anonymous subclass keeps the generic ArrayList<ReasonModel> type at runtime so
        // JSONHelper can build typed elements.
        TypeToken<ArrayList<ReasonModel>> typeToken = new TypeToken<ArrayList<ReasonModel>>() {
        };
        ArrayList<ReasonModel> reasonModels = JSONHelper.fromJsonType(json, typeToken.getType());
        return reasonModels;
    }

    public MutableLiveData<List<GeneralPhotoItem>> getPhotos() {
        return photos;
    }

    public SingleActionLiveData<Boolean> getBlockResultEvent() {
        return blockResultEvent;
    }

    /**
     * Sends a chat message of the fixed type and text below to the selected profile using the
     * session token. Success posts unlockRequestEvent and failure posts a NETWORK error. This
     * subscription is not added to getDisposables().
     */
    @WorkerThread
    public void requestUnlock(IProfile selectedProfile) {
        MessageSendRequest subScribeItem = new MessageSendRequest();
        // The numeric type and the text together form the unlock request the server expects;
        // changing either changes the message sent.
        subScribeItem.setMessageType(14);
        subScribeItem.setMessage("unlockrequest");
        try {
            DataManager.getInstance().getApiManager().sendMessage(selectedProfile.getProfileId(), App.getSession().getSessionToken(), subScribeItem)
                    .subscribeOn(Schedulers.io())
                    .filter(getUnauthorizedPredicate())
                    .filter(getOkCodePredicate())
                    .map(Response::body)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::hideUnlockLoading)
                    .subscribe(this::onUnlockSuccess, this::onUnlockError);
        } catch (Exception e) {
            // Exceptions raised while building the call are only printed, so the view gets neither
            // an event nor an error.
            e.printStackTrace();
        }
    }

    private void hideUnlockLoading() throws Exception {
        postIdleProgress(this);
    }

    /**
     * The response body is not read; any item that gets through the filters counts as success.
     */
    private void onUnlockSuccess(ResponseBody body) throws Exception {
        unlockRequestEvent.postValue(true);
    }

    private void onUnlockError(Throwable throwable) throws Exception {
        postAppError(new AppError(AppError.TYPE.NETWORK, throwable), this);
    }

    public SingleActionLiveData<Boolean> getUnlockRequestEvent() {
        return unlockRequestEvent;
    }


    /**
     * Toggles buddy status: a non-buddy is added, a buddy is removed through toggleBlock. The
     * callbacks update the profile and `blocked` only when the call reports true. A null profile
     * is ignored.
     */
    @Override
    public void onProfileSelected(IProfile selectedProfile){
        if(selectedProfile!=null){
            if(!selectedProfile.isBuddy())
                addBuddy(selectedProfile, (b)->applyBlockedState(selectedProfile, b));
            else
                toggleBlock(selectedProfile, (b)->applyUnblockedState(selectedProfile,b));
        }
    }

    /**
     * Applies the result of a successful add: marks the profile as a buddy and sets `blocked` to
     * TRUE.
     */
    private void applyBlockedState(IProfile profile, Boolean b) throws Exception {
        if (b) {
            profile.setBuddy(true);
            blocked.set(Boolean.TRUE);
        }
    }

    /**
     * Applies the result of a successful removal: clears the buddy flag and sets `blocked` to
     * FALSE.
     */
    private void applyUnblockedState(IProfile profile, Boolean b) throws Exception {
        if (b) {
            profile.setBuddy(false);
            blocked.set(Boolean.FALSE);
        }
    }

    /**
     * Adds target as a buddy of the current user; successConsumer receives true on the main thread
     * after success. Any failure goes to the error handler instead of the consumer.
     */
    @MainThread
    public void addBuddy(@NonNull IProfile target, @NonNull Consumer<Boolean> successConsumer) {
        try {
            final String userId = App.getInstance().getProfileId();
            final String memberId = target.getProfileId();

            // VIP users skip the entitlement check and stored counter; onAddBuddySuccess turns a
            // false isSuccess into an error and posts addBuddyResult.
            if (App.getInstance().isVip()) {
                getDisposables().add(DataManager.getInstance().getApiManager().addBuddy(userId, "Add", memberId)
                        .doOnSubscribe(this::showAddBuddyLoading)
                        .subscribeOn(Schedulers.io())
                        .filter(getUnauthorizedPredicate())
                        .filter(getOkCodePredicate())
                        .map(Response::body)
                        .filter(getErrorResponsePredicate())
                        .map(this::onAddBuddySuccess)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::hideAddBuddyLoading)
                        .subscribe(successConsumer, this::onAddBuddyError));
            } else {
                // Non-VIP chain: fetch and store entitlements on io, check the quota on the main
                // thread, switch back to io for the add request, then raise the stored buddy
                // count. If the check fails the chain ends with no add request and no consumer
                // call.
                getDisposables().add(DataManager.getInstance().getApiManager().getEntitlements()
                        .doOnSubscribe(this::showAddBuddyVipLoading)
                        .subscribeOn(Schedulers.io())
                        .filter(getUnauthorizedPredicate())
                        .filter(getOkCodePredicate())
                        .map(Response::body)
                        .filter(getErrorResponsePredicate())
                        .map(this::saveEntitlements)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(this::checkAddBuddyAllowed)
                        .observeOn(Schedulers.io())
                        .flatMap(entitlements -> DataManager.getInstance().getApiManager().addBuddy(
                                userId, "Add", memberId))
                        .filter(getUnauthorizedPredicate())
                        .filter(getOkCodePredicate())
                        .map(Response::body)
                        .filter(getErrorResponsePredicate())
                        .map(this::incrementBuddyCount)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::hideAddBuddyVipLoading)
                        .subscribe(successConsumer, this::onAddBuddyVipError));
            }
        } catch (AuthorizationException e) {
            // Reached when the current profile id cannot be read; no request is started.
            postNotAuthError();
        }
    }


    /**
     * Posts addBuddyResult before returning, so observers of that event hear about success before
     * successConsumer runs.
     */
    private Boolean onAddBuddySuccess(SuccessResponse response) throws Exception {
        if (!response.isSuccess())
            throw new IllegalResponseException();

        addBuddyResult.postValue(true);
        return true;
    }

    private void onAddBuddyError(Throwable throwable) throws Exception {
        postAppError(AppError.createNetworkError(throwable), this);
    }

    private void showAddBuddyLoading(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    private void hideAddBuddyLoading() throws Exception {
        postIdleProgress(this);
    }

    private void showAddBuddyVipLoading(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    /**
     * Keeps a single stored entitlement row: a new one is inserted when none exists, otherwise the
     * existing row is overwritten and updated. Runs on io in both chains. A response without
     * entitlements becomes an IllegalResponseException.
     */
    private EntitlementEntity saveEntitlements(EntitlementsResponse response) throws Exception {
        Entitlements entitlements = response.getEntitlements();
        if (entitlements == null)
            throw new IllegalResponseException();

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
     * The chain continues only when VipRequiredHelper.isEntitlementExceeded returns true;
     * otherwise the ADD_BUDDY restriction is posted and the item is dropped.
     */
    private boolean checkAddBuddyAllowed(EntitlementEntity entity) throws Exception {
        if (!VipRequiredHelper.isEntitlementExceeded(entity)) {
            postVipRequired(VipRequiredHelper.TYPE_RESTRICTION.ADD_BUDDY, this);
            return false;
        }

        return true;
    }

    /**
     * Runs on io after a confirmed add. addBuddyResult is posted before the row lookup, so a
     * missing entitlement row turns into an error after observers were already told of success.
     */
    private Boolean incrementBuddyCount(SuccessResponse response) throws Exception {
        if (!response.isSuccess())
            throw new IllegalResponseException();

        addBuddyResult.postValue(true);

        EntitlementEntity entity = DataManager.getInstance().getDatabase().getEntitlementDao().getEntitlement();
        if (entity == null)
            throw new IllegalResponseException();

        // Example: a stored count of 2 becomes 3.
        entity.setBuddyCount(entity.getBuddyCount() + 1);
        DataManager.getInstance().getDatabase().getEntitlementDao().update(entity);
        return true;
    }

    private void hideAddBuddyVipLoading() throws Exception {
        postIdleProgress(this);
    }

    private void onAddBuddyVipError(Throwable throwable) throws Exception {
        postAppError(AppError.createNetworkError(throwable), this);
    }

    /**
     * Blocks the selected member; on the VIP path success marks the profile blocked and posts
     * blockResultEvent.
     */
    @MainThread
    public void blockMember(IProfile selectedProfile) {
        // A null profile or an empty id returns silently with no error.
        if(selectedProfile==null || TextUtils.isEmpty(selectedProfile.getProfileId())) return;

        try {
            // The VIP path uses requireSuccessResponse, so a failed response's message or error
            // text reaches the error handler.
            if(App.getInstance().isVip()) {
                getDisposables().add(DataManager.getInstance().getApiManager().blockIndividual(App.getInstance().getProfileId(),selectedProfile.getProfileId())
                        .doOnSubscribe(this::showBlockMemberLoading)
                        .subscribeOn(Schedulers.io())
                        .filter(getUnauthorizedPredicate())
                        .filter(getOkCodePredicate())
                        .map(Response::body)
                        .filter(getErrorResponsePredicate())
                        .map(AnotherManViewModel::requireSuccessResponse)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::hideBlockMemberLoading)
                        .subscribe(b->onBlockMemberSuccess(selectedProfile,b), this::onBlockMemberError));
            }
            else{
                // Same shape as the non-VIP add-buddy chain, but gated by checkBlockAllowed and
                // ending with incrementBlockCount; a failed isSuccess becomes an
                // IllegalResponseException with no message.
                getDisposables().add(DataManager.getInstance().getApiManager().getEntitlements()
                        .doOnSubscribe(this::showBlockMemberVipLoading)
                        .subscribeOn(Schedulers.io())
                        .filter(getUnauthorizedPredicate())
                        .filter(getOkCodePredicate())
                        .map(Response::body)
                        .filter(getErrorResponsePredicate())
                        .map(this::saveEntitlements)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(this::checkBlockAllowed)
                        .observeOn(Schedulers.io())
                        .flatMap(entitlements -> requestBlockMember(selectedProfile,entitlements))
                        .filter(getUnauthorizedPredicate())
                        .filter(getOkCodePredicate())
                        .map(Response::body)
                        .filter(getErrorResponsePredicate())
                        .map(AnotherManViewModel::incrementBlockCount)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::hideBlockMemberVipLoading)
                        .subscribe(b->{onBlockMemberVipSuccess(selectedProfile,b);}, this::onBlockMemberVipError));
            }

        } catch (AuthorizationException e) {
            postNotAuthError();
        }

    }

    /**
     * The entitlements argument is ignored; it exists only to fit flatMap's item type.
     */
    private static ObservableSource<Response<SuccessResponse>> requestBlockMember(IProfile selectedProfile, EntitlementEntity entitlements) throws Exception {
        return DataManager.getInstance().getApiManager().blockIndividual(App.getInstance().getProfileId(),selectedProfile.getProfileId());
    }


    /**
     * The chain continues only when VipRequiredHelper.isEntitlementUsedUp returns true; otherwise
     * the BLOCK_MEMBER restriction is posted and the item is dropped.
     */
    private boolean checkBlockAllowed(EntitlementEntity entity) throws Exception {
        if (!VipRequiredHelper.isEntitlementUsedUp(entity)) {
            postVipRequired(VipRequiredHelper.TYPE_RESTRICTION.BLOCK_MEMBER, this);
            return false;
        }

        return true;
    }

    /**
     * Static and run on io: it increments the stored block count after a confirmed
     * block. A missing entitlement row becomes an error even though the block already succeeded.
     */
    private static Boolean incrementBlockCount(SuccessResponse response) throws Exception {
        if (!response.isSuccess())
            throw new IllegalResponseException();

        EntitlementEntity entity = DataManager.getInstance().getDatabase().getEntitlementDao().getEntitlement();
        if (entity == null)
            throw new IllegalResponseException();

        entity.setBlockCount(entity.getBlockCount() + 1);
        DataManager.getInstance().getDatabase().getEntitlementDao().update(entity);
        return true;
    }

    /**
     * Maps success to true and otherwise throws with the first non-empty of message, then error,
     * then StringUtil.DEFAULT_MESSAGE. Example: message "" and error "x" throw with "x".
     */
    private static Boolean requireSuccessResponse(SuccessResponse response) throws Exception {
        if (response.isSuccess())
            return true;

        String message = StringUtil.DEFAULT_MESSAGE;
        if (!TextUtils.isEmpty(response.getMessage()))
            message = response.getMessage();
        else if (!TextUtils.isEmpty(response.getError()))
            message = response.getError();

        throw new IllegalResponseException(message);
    }
    /**
     * Runs on the main thread after a VIP block; changes the profile object in place.
     */
    private void onBlockMemberSuccess(IProfile selectedProfile,Boolean b) throws Exception {
        selectedProfile.setBlocked(true);
        blockResultEvent.postValue(true);
    }
    private void hideBlockMemberLoading() throws Exception {
        postIdleProgress(this);
    }
    private void onBlockMemberError(Throwable throwable) throws Exception {
        postAppError(AppError.createNetworkError(throwable), this);
    }

    private void showBlockMemberVipLoading(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }


    /**
     * Only marks the profile blocked; blockResultEvent is not posted on this path.
     */
    private static void onBlockMemberVipSuccess(IProfile selectedProfile, Boolean b) throws Exception {
        selectedProfile.setBlocked(true);
    }

    private void hideBlockMemberVipLoading() throws Exception {
        postIdleProgress(this);
    }
    private void onBlockMemberVipError(Throwable e) throws Exception {
        postAppError(AppError.createNetworkError(e), this);
    }

    private void showBlockMemberLoading(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    /**
     * Listener callback that only posts reportEvent.
     */
    @Override
    public void onBuddyAdded() {
        reportEvent.postValue(true);
    }

    /**
     * Listener callback that only posts blockEvent.
     */
    @Override
    public void onBuddyRemoved() {
        blockEvent.postValue(true);
    }

    /**
     * Calls the remove-buddy endpoint for target. On success it posts addBuddyResult false, then
     * passes true to successConsumer on the main thread; a false isSuccess becomes an error.
     */
    @MainThread
    public void toggleBlock(@NonNull IProfile target, @NonNull Consumer<Boolean> successConsumer) {
        try {
            getDisposables().add(DataManager.getInstance().getApiManager().removeBuddy(App.getInstance().getProfileId(),target.getProfileId())
                    .doOnSubscribe(this::showToggleBlockLoading)
                    .subscribeOn(Schedulers.io())
                    .filter(getUnauthorizedPredicate())
                    .filter(getOkCodePredicate())
                    .map(Response::body)
                    .filter(getErrorResponsePredicate())
                    .map(this::validateBlockResponse)
                    .map(AnotherManViewModel::returnTrue)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::hideToggleBlockLoading)
                    .subscribe(successConsumer, this::onToggleBlockError));
        } catch (AuthorizationException e) {
            postNotAuthError();
        }
    }


    /**
     * Maps whatever validateBlockResponse returns to true.
     */
    private static Boolean returnTrue(Boolean aBoolean) throws Exception {
        return true;
    }

    private void showToggleBlockLoading(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    /**
     * Runs on io; posts addBuddyResult false before the consumer sees the result.
     */
    private Boolean validateBlockResponse(SuccessResponse response) throws Exception {
        if (!response.isSuccess())
            throw new IllegalResponseException();

        addBuddyResult.postValue(false);
        return true;
    }

    private void hideToggleBlockLoading() throws Exception {
        postIdleProgress(this);
    }

    private void onToggleBlockError(Throwable throwable) throws Exception {
        postAppError(AppError.createNetworkError(throwable), this);
    }

    /**
     * Loads a profile by id for the current user and passes it to the caller's consumers. Errors
     * after subscription go to errorConsumer, not to postAppError; only failures during setup are
     * posted here.
     */
    @MainThread
    public void loadProfile(String id, Consumer<IProfile> successConsumer, Consumer<Throwable> errorConsumer) {
        try {
            IProfile current = App.getSession().getProfile();
            // Without a session profile there is no requesting id, so this is treated as not
            // authorized.
            if (current == null)
                throw new AuthorizationException();
            getDisposables().add(DataManager.getInstance().getApiManager().getProfileWithUid(current.getProfileId(),id)                    .subscribeOn(Schedulers.io())
                    .filter(getUnauthorizedPredicate())
                    .filter(getOkCodePredicate())
                    .map(Response::body)
                    .filter(getErrorResponsePredicate())
                    .map(this::extractProfile)
                    .map(this::toProfileEntity)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(successConsumer, errorConsumer));
        } catch (AuthorizationException e) {
            postNotAuthError();
        } catch (Exception e) {
            // Any other setup failure is posted as an unknown error that keeps the cause.
            postAppError(AppError.createUnknownErrorWithCause(e), this);
        }
    }

    /**
     * Builds a fresh ProfileEntity from the response. Images are copied only when present and
     * non-empty, otherwise left unset. The entity is always marked new, and it is marked hidden
     * when ProfileCounterHelper says the profile cannot be viewed.
     */
    @WorkerThread
    private ProfileEntity toProfileEntity(Profile profile) throws AuthorizationException {
        ProfileEntity entity = new ProfileEntity();
        ProfileMapper.fillFromProfile(profile, entity);

        if (profile.getImageDetails() != null && profile.getImageDetails().size() > 0) {
            List<IImageDetails> images = new ArrayList<>();

            for (ImageDetails image : profile.getImageDetails()) {
                ImageDetailsEntity imageEntity = new ImageDetailsEntity();
                imageEntity.copyDetailFields(image);
                images.add(imageEntity);
            }

            entity.setImages(images);
        }

        entity.setNew(true);
        // Example: canViewProfile returning false gives hidden true.
        entity.setHidden(!ProfileCounterHelper.canViewProfile(entity.getProfileId()));
        return entity;
    }

    /**
     * Tells a blocked profile apart from a malformed response when no profile is returned, so
     * errorConsumer can react differently.
     */
    @WorkerThread
    private Profile extractProfile(ProfileResponse response) throws IllegalResponseException, ProfileBlockedException {
        if (response.getProfile() == null) {
            if (response.isProfileBlocked())
                throw new ProfileBlockedException();
            else
                throw new IllegalResponseException();
        }

        return response.getProfile();
    }

    /**
     * Nothing is saved; all state here is rebuilt from calls and events.
     */
    @Override
    public void saveState(@Nullable Bundle args) {

    }
}
