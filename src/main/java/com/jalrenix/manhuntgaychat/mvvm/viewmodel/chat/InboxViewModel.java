/*
 * Loads the signed-in profile's conversations page by page from the API, upserts each one into the
 * local conversation table, and publishes wrapped items through inboxItems. The conversations list
 * is the state all pipelines share: loading appends to it, deletion removes from it, and the
 * favorite flows change flags on its entries. These changes happen on io threads, and the
 * main-thread callbacks then rebuild the item list. clear() (called from restoreState and refresh)
 * must run before loadData, because loadData returns silently while inboxRequest is null. A
 * separate stream keeps pingTime updated with the conversations-left count for members who are not
 * VIP.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel.chat;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.MutableLiveData;

import com.common.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.IllegalResponseException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ServerResponseException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.TimeHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.UserAttributesHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.appEvent.AppEvent;
import com.jalrenix.manhuntgaychat.mvvm.helpers.appEvent.AppEventUpdater;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.common.IDataProvider;
import com.jalrenix.manhuntgaychat.mvvm.model.main.ISimpleFilterModel;
import com.jalrenix.manhuntgaychat.mvvm.model.mappers.ConversationMapper;
import com.jalrenix.manhuntgaychat.mvvm.model.request.ConversationFavoriteRequest;
import com.jalrenix.manhuntgaychat.mvvm.model.request.GetInboxRequest;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.SuccessResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.conversation.Conversation;
import com.jalrenix.manhuntgaychat.mvvm.model.response.conversation.ConversationListResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.conversation.ProfileInfo;
import com.jalrenix.manhuntgaychat.mvvm.model.response.conversation.Result;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.inbox.InboxItemDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.BaseSimpleFilterViewModel;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.repository.database.entity.ConversationEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.PingDataEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Response;

public class InboxViewModel extends BaseSimpleFilterViewModel implements IDataProvider<ArrayList<InboxItemDataHolder>> {

    /**
     * Holds a count rather than a time: loadPingTime writes the stored conversations-left value
     * into it, and updateUnreadCount writes each conversation-left event's count.
     */
    private ObservableLong pingTime = new ObservableLong();
    /**
     * Set in restoreState from the VIP flag; it is left unchanged if that check throws.
     */
    private ObservableField<Boolean> loggedIn = new ObservableField<>();
    private ObservableField<Boolean> filterEnabled = new ObservableField<>();
    /**
     * Receives the conversation whose single favorite request got a 402 reply, in place of an
     * error.
     */
    private MutableLiveData<ConversationEntity> missedConversation = new MutableLiveData<>();
    private MutableLiveData<ArrayList<InboxItemDataHolder>> inboxItems = new MutableLiveData<>();
    /**
     * Receives the exact list passed to deleteConversations once the server confirms the deletion.
     */
    private MutableLiveData<List<InboxItemDataHolder>> selectedItems = new MutableLiveData<>();
    /**
     * Null until clear() builds it. Its page counter advances on every successful page and is
     * reset only by building a new request.
     */
    private GetInboxRequest inboxRequest;
    /**
     * Copy-on-write because io-thread pipelines add, remove and mutate entries while main-thread
     * code iterates it. Pages accumulate here until clear() empties it.
     */
    private CopyOnWriteArrayList<ConversationEntity> conversations = new CopyOnWriteArrayList<>();
    /**
     * Set once a page comes back empty or the server reports no more results; after that loadData
     * does nothing until clear().
     */
    private boolean allLoaded = false;

    @Override
    public String getFilterKey() {
        return App.getResString(R.string.ConversationFilters);
    }

    @Override
    public MutableLiveData<ArrayList<InboxItemDataHolder>> getLiveData() {
        return inboxItems;
    }

    public InboxViewModel(Application application) {
        super(application);
    }

    /**
     * Fetches the next page. It needs a checked filter model and a request built by clear(). Each
     * call resets since, before, query and sort but keeps the page number, so repeated calls walk
     * forward through the pages.
     */
    public void loadData() {
        Logger.logDebug(this, "loadData");
        if (getCheckedModel() == null) {
            postAppError(AppError.createUnknownError(), this);
            return;
        }

        if (allLoaded) {
            Logger.logDebug(this, "All loaded");
            return;
        }

        if (inboxRequest == null) {
            return;
        }

        inboxRequest.setSince(0);
        // The upper bound is one millisecond before now, and since is fixed at 0.
        inboxRequest.setBefore(TimeHelper.currentTimeMillis() - 1);
        // The selected filter's id becomes the query, so changing the filter changes which
        // conversations the server returns.
        inboxRequest.setQuery(getCheckedModel().getId());
        inboxRequest.setSort(GetInboxRequest.SORT_VALUE.NEWEST);

        String since = String.valueOf(inboxRequest.getSince());
        String before = String.valueOf(inboxRequest.getBefore());
        String query = inboxRequest.getQuery();
        String sort = inboxRequest.getSort().getApiValue();
        String page = String.valueOf(inboxRequest.getPage());
        String requestId = inboxRequest.getUserId();

        // Progress is posted on subscribe. Unauthorized and error responses are dropped by the
        // base predicates. Parsing and database writes run on the io scheduler, and the result
        // reaches onLoadDone on the main thread. doFinally hides progress whether the stream
        // succeeds, fails, or is disposed.
        Disposable disposable = DataManager.getInstance().getApiManager()
                .getConversationsFiltered(since, before, query, sort, page, requestId)
                .doOnSubscribe(this::showLoadProgress)
                .subscribeOn(Schedulers.io())
                .filter(getUnauthorizedPredicate())
                .map(InboxViewModel::parseConversationList)
                .filter(getErrorResponsePredicate())
                .map(this::processConversationList)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideLoadProgress)
                .subscribe(this::onLoadDone, this::handleLoadError);

        getDisposables().add(disposable);
    }

    /**
     * A server-reported error becomes a validation error titled Filters that carries the server's
     * localized message. Every other failure, including IllegalResponseException, becomes a
     * network error.
     */
    private void handleLoadError(Throwable throwable) throws Exception {
        if (throwable instanceof ServerResponseException) {
            postAppError(new AppError(AppError.TYPE.VALIDATION, App.getResString(R.string.Filters), throwable.getMessage()), this);
            return;
        }
        postAppError(AppError.createNetworkError(throwable), this);
    }

    /**
     * Ignores the emitted list and rebuilds from the field, which is the same list instance that
     * processConversationList returns.
     */
    private void onLoadDone(CopyOnWriteArrayList conversationEntities) throws Exception {
        updateInboxItems();
    }

    private void showLoadProgress(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    private void hideLoadProgress() throws Exception {
        postIdleProgress(this);
    }

    /**
     * A successful body is returned as is. Otherwise the error body is parsed as the same type, so
     * the server's error fields can reach the hasError check downstream. A missing or unparseable
     * body throws IllegalResponseException.
     */
    private static ConversationListResponse parseConversationList(Response<ConversationListResponse> response) throws Exception {
        if (response != null && response.isSuccessful() && response.body() != null) {
            return response.body();
        } else if (response != null && response.errorBody() != null) {
            try {
                return new Gson().fromJson(response.errorBody().string(), ConversationListResponse.class);
            } catch (JsonSyntaxException | IOException e) {
                Logger.logError(e);
            }
        }
        throw new IllegalResponseException();
    }

    /**
     * Runs on an io thread and writes to the database. Results lacking a conversation or profile
     * are skipped. A null partner uid aborts the rest of the page, but rows already upserted stay
     * in the table and in the list.
     */
    private CopyOnWriteArrayList processConversationList(ConversationListResponse conversationListResponse) throws Exception {
        if (conversationListResponse.hasError()) {
            throw new ServerResponseException(conversationListResponse.getErrorLocalized());
        }

        // For example, a page of 20 results with hasMoreResults false sets allLoaded, and an empty
        // page sets it regardless of that flag.
        allLoaded = conversationListResponse.getResults().size() == 0 || !conversationListResponse.hasMoreResults();
        // The page advances before any row is processed, so a later exception on this page still
        // leaves the counter pointing at the next one.
        inboxRequest.nextPage();
        for (Result result : conversationListResponse.getResults()) {
            if (result != null && result.getConversation() != null && result.getProfile() != null) {
                ProfileInfo profileInfo = result.getProfile();
                Conversation conversation = result.getConversation();
                String partnerProfileId = profileInfo.getUid();

                if (partnerProfileId == null) {
                    throw new IllegalResponseException();
                }

                // check if we already have this conversation
                ConversationEntity conversationEntity = DataManager.getInstance().getDatabase().getConversationDao().findByPartnerProfileId(partnerProfileId);

                if (conversationEntity != null) {
                    ConversationMapper.fillFromProfileInfo(profileInfo, conversation, conversationEntity);
                    DataManager.getInstance().getDatabase().getConversationDao().update(conversationEntity);
                    conversations.add(conversationEntity);
                } else {
                    ConversationEntity newEntity = new ConversationEntity();
                    ConversationMapper.fillFromProfileInfo(profileInfo, conversation, newEntity);
                    // The insert's returned row id is stored as the conversation id, which
                    // removeDeletedConversations later matches against.
                    newEntity.setConversationId(DataManager.getInstance().getDatabase().getConversationDao().insert(newEntity));
                    conversations.add(newEntity);
                }
            }
        }
        return conversations;
    }

    /**
     * Builds a fresh ArrayList on every call, so observers receive a new instance. It calls
     * setValue, so it must run on the main thread; its callers are main-thread subscribe
     * callbacks.
     */
    private void updateInboxItems() {
        ArrayList<InboxItemDataHolder> items = new ArrayList<>();
        for (int i = 0; i < conversations.size(); i++) {
            items.add(new InboxItemDataHolder(conversations.get(i)));
        }
        inboxItems.setValue(items);
    }

    @MainThread
    public void deleteConversations(List<InboxItemDataHolder> selectedItems) {
        if (selectedItems == null || selectedItems.size() == 0) {
            return;
        }

        List<Long> conversationsIds = new ArrayList<>();
        StringBuilder builder = new StringBuilder("[");
        for (int i = 0; i < selectedItems.size(); i++) {
            ConversationEntity model = selectedItems.get(i).getModel();
            if (model != null) {
                // The builder starts with "[", so a comma is added only once an id has been
                // appended. For example, partner ids 7 and 9 give "[7,9]".
                if (builder.length() - 1 > 0) {
                    builder.append(",");
                }
                String partnerProfileId = model.getPartnerProfileId();
                conversationsIds.add(model.getConversationId());
                builder.append(String.valueOf(partnerProfileId));
            }
        }
        builder.append("]");
        String partnerIdsString = builder.toString();

        if (TextUtils.isEmpty(partnerIdsString)) {
            return;
        }

        try {
            String profileId = App.getInstance().getProfileId();

            // A reply whose success flag is false makes checkSuccess throw. Local rows are removed
            // on the io thread, and only then does onDeleteDone post the selected items.
            Disposable disposable = DataManager.getInstance().getApiManager().deleteConversationsBulk(profileId, partnerIdsString)
                    .doOnSubscribe(this::showDeleteProgress)
                    .subscribeOn(Schedulers.io())
                    .filter(getUnauthorizedPredicate())
                    .filter(getSuccessPredicate())
                    .map(Response::body)
                    .filter(getErrorResponsePredicate())
                    .map(InboxViewModel::checkSuccess)
                    .map(success -> removeDeletedConversations(conversationsIds, success))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::hideDeleteProgress)
                    .subscribe(success -> onDeleteDone(selectedItems, success), this::onDeleteError);

            getDisposables().add(disposable);
        } catch (AuthorizationException e) {
            postNotAuthError();
        }
    }

    /**
     * Runs on a background thread. It indexes backwards, so a removal does not skip the element
     * that follows it.
     */
    private Boolean removeDeletedConversations(List<Long> conversationsIds, Boolean success) throws Exception {
        for (int i = conversations.size() - 1; i >= 0; i--) {
            ConversationEntity localEntity = conversations.get(i);
            for (int j = 0; j < conversationsIds.size(); j++) {
                if (localEntity.getConversationId() == conversationsIds.get(j)) {
                    // The row is deleted first and then dropped from the shared list. This path
                    // never rebuilds inboxItems; it only posts selectedItems.
                    DataManager.getInstance().getDatabase().getConversationDao().delete(localEntity);
                    conversations.remove(localEntity);
                }
            }
        }
        return success;
    }

    /**
     * Throws with the server's localized message, which reaches onDeleteError and is posted as a
     * network error.
     */
    private static Boolean checkSuccess(SuccessResponse successResponse) throws Exception {
        if (!successResponse.isSuccess()) {
            throw new IllegalResponseException(successResponse.getErrorLocalized());
        }
        return true;
    }

    private void onDeleteDone(List<InboxItemDataHolder> selectedItems, Boolean success) throws Exception {
        this.selectedItems.setValue(selectedItems);
    }

    private void showDeleteProgress(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    private void hideDeleteProgress() throws Exception {
        postIdleProgress(this);
    }

    private void onDeleteError(Throwable throwable) throws Exception {
        postAppError(AppError.createNetworkError(throwable), this);
    }

    @MainThread
    public void toggleFavorite(InboxItemDataHolder holder) {
        if (holder == null || holder.getModel() == null) {
            return;
        }
        ConversationEntity conversation = holder.getModel();
        ConversationFavoriteRequest favoriteRequest = new ConversationFavoriteRequest();
        favoriteRequest.setFavorite(!conversation.isLastMessageFavorite());

        try {
            String profileId = App.getInstance().getProfileId();

            Disposable disposable = DataManager.getInstance().getApiManager().setConversationFavorite(conversation.getPartnerProfileId(), profileId, favoriteRequest)
                    .doOnSubscribe(this::showToggleProgress)
                    .subscribeOn(Schedulers.io())
                    .filter(getUnauthorizedPredicate())
                    .filter(response -> checkToggleResponse(conversation, response))
                    .filter(getSuccessPredicate())
                    .map(Response::body)
                    .filter(getErrorResponsePredicate())
                    .map(response -> applyFavoriteToggle(conversation, response))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::hideToggleProgress)
                    .subscribe(this::onToggleDone, this::onToggleError);

            getDisposables().add(disposable);
        } catch (AuthorizationException e) {
            postNotAuthError();
        }
    }

    /**
     * Flips the flag of the first cached entity with the same partner id relative to its current
     * value. For example, false becomes true after a request for true. If nothing matches, nothing
     * changes locally and the method still reports success.
     */
    private Boolean applyFavoriteToggle(ConversationEntity conversation, SuccessResponse successResponse) throws Exception {
        if (!successResponse.isSuccess()) {
            throw new IllegalResponseException();
        }
        for (int i = 0; i < conversations.size(); i++) {
            ConversationEntity result = conversations.get(i);
            String uid = result.getPartnerProfileId();

            if (conversation.getPartnerProfileId().equals(uid)) {
                result.setLastMessageFavorite(!result.isLastMessageFavorite());
                DataManager.getInstance().getDatabase().getConversationDao().update(result);
                break;
            }
        }
        return true;
    }

    private boolean checkToggleResponse(ConversationEntity conversation, Response<SuccessResponse> response) throws Exception {
        if (response.code() == 402) {
            // Uses setValueOnMain because this filter runs on an io thread.
            setValueOnMain(missedConversation, conversation);
            return false;
        }
        return true;
    }

    private void showToggleProgress(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    private void hideToggleProgress() throws Exception {
        postIdleProgress(this);
    }

    private void onToggleDone(Boolean success) throws Exception {
        updateInboxItems();
    }

    private void onToggleError(Throwable throwable) throws Exception {
        postAppError(AppError.createNetworkError(throwable), this);
    }

    /**
     * The conversations-left pipeline starts only for a member who is not VIP, or when the check
     * throws.
     */
    public boolean checkLoginAndRefresh() {
        boolean result = false;
        try {
            if (App.getInstance().isVip()) {
                result = true;
            }
        } catch (AuthorizationException e) {
            Logger.logError(e);
            postNotAuthError();
        }

        if (!result) {
            // First copies the latest stored conversations-left value into pingTime. It then
            // switches to the shared app-event subject and writes the count of each
            // conversation-left event into pingTime on the main thread. The subscription stays
            // open until it is disposed.
            Disposable disposable = Observable.just(true)
                    .subscribeOn(Schedulers.io())
                    .map(this::loadPingTime)
                    .flatMap(InboxViewModel::fetchAppEvents)
                    .filter(AppEvent::isConversationLeft)
                    .map(InboxViewModel::passThroughEvent)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::updateUnreadCount, Logger::logError);
            getDisposables().add(disposable);
        }
        return result;
    }

    private static AppEvent passThroughEvent(AppEvent appEvent) throws Exception {
        return appEvent;
    }

    private void updateUnreadCount(AppEvent appEvent) throws Exception {
        getPingTime().set(appEvent.getCount());
    }

    /**
     * Ignores its argument and returns the same shared subject, so later events keep arriving on
     * this stream.
     */
    private static ObservableSource<AppEvent> fetchAppEvents(Boolean loaded) throws Exception {
        return AppEventUpdater.getInstance().getSubject();
    }

    /**
     * With no stored ping record, pingTime is left as it is. The input is returned so the chain
     * continues.
     */
    private Boolean loadPingTime(Boolean loaded) throws Exception {
        PingDataEntity pingDataEntity = DataManager.getInstance().getDatabase().getPingDataDao().getLatest();
        if (pingDataEntity != null) {
            long conversationsLeft = pingDataEntity.getConversationsLeft();
            getPingTime().set(conversationsLeft);
        }
        return loaded;
    }

    @MainThread
    public void favoriteConversation(ConversationEntity conversation) {
        if (conversation == null || conversations == null || conversations.size() == 0) {
            // ignore
            return;
        }

        try {
            String profileId = App.getInstance().getProfileId();

            List<Observable<Boolean>> batch = new ArrayList<>();
            // The target itself is included if it is already a favorite, so it is unfavorited and
            // then favorited again.
            for (ConversationEntity item : conversations) {
                if (item.isLastMessageFavorite()) {
                    batch.add(requestUnfavorite(profileId, item));
                }
            }

            if (batch.size() > 0) {
                // merge runs the unfavorite requests concurrently, and flatMap issues one favorite
                // request for each unfavorite that emits. For example, three prior favorites lead
                // to three favorite requests and three callbacks to onBatchFavoriteDone. One
                // failing unfavorite ends the whole batch in onBatchFavoriteError.
                Disposable batchDisposable = Observable.merge(batch)
                        .doOnSubscribe(this::showBatchProgress)
                        .subscribeOn(Schedulers.io())
                        .flatMap(success -> requestFavorite(conversation, profileId, success))
                        .filter(getUnauthorizedPredicate())
                        .filter(InboxViewModel::checkPaymentRequired)
                        .filter(getSuccessPredicate())
                        .map(Response::body)
                        .filter(getErrorResponsePredicate())
                        .map(success -> applyFavoriteBatch(conversation, success))
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(this::hideBatchProgress)
                        .subscribe(this::onBatchFavoriteDone, this::onBatchFavoriteError);

                getDisposables().add(batchDisposable);
                return;
            }

            ConversationFavoriteRequest favoriteRequest = new ConversationFavoriteRequest();
            favoriteRequest.setFavorite(true);

            // The single-request path is used when no cached conversation is a favorite. Here a
            // 402 reply goes to missedConversation.
            Disposable disposable = DataManager.getInstance().getApiManager().setConversationFavorite(conversation.getPartnerProfileId(), profileId, favoriteRequest)
                    .doOnSubscribe(this::showFavoriteProgress)
                    .subscribeOn(Schedulers.io())
                    .filter(getUnauthorizedPredicate())
                    .filter(response -> checkFavoriteResponse(conversation, response))
                    .filter(getSuccessPredicate())
                    .map(Response::body)
                    .filter(getErrorResponsePredicate())
                    .map(response -> applyFavoriteSuccess(conversation, response))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::hideFavoriteProgress)
                    .subscribe(this::onFavoriteDone, this::onFavoriteError);

            getDisposables().add(disposable);
        } catch (AuthorizationException e) {
            postNotAuthError();
        }
    }

    private static ObservableSource<Response<SuccessResponse>> requestFavorite(ConversationEntity conversation, String profileId, Boolean success) throws Exception {
        ConversationFavoriteRequest favoriteRequest = new ConversationFavoriteRequest();
        favoriteRequest.setFavorite(true);
        return DataManager.getInstance().getApiManager().setConversationFavorite(conversation.getPartnerProfileId(), profileId, favoriteRequest);
    }

    private void onBatchFavoriteDone(Boolean success) throws Exception {
        updateInboxItems();
    }

    /**
     * Each unfavorite request runs on io, and a successful one clears the local flag. observeOn io
     * keeps the downstream favorite request off the main thread.
     */
    private Observable<Boolean> requestUnfavorite(String profileId, ConversationEntity item) {
        ConversationFavoriteRequest unfavoriteRequest = new ConversationFavoriteRequest();
        unfavoriteRequest.setFavorite(false);
        return DataManager.getInstance().getApiManager().setConversationFavorite(item.getPartnerProfileId(), profileId, unfavoriteRequest)
                .subscribeOn(Schedulers.io())
                .filter(getUnauthorizedPredicate())
                .filter(InboxViewModel::checkNotPaymentRequired)
                .filter(getSuccessPredicate())
                .map(Response::body)
                .filter(getErrorResponsePredicate())
                .map(response -> applyUnfavoriteSuccess(item, response))
                .observeOn(Schedulers.io());
    }

    /**
     * Unlike applyFavoriteToggle, this sets the flag to true instead of flipping it, so repeated
     * batch emissions leave the same result.
     */
    private Boolean applyFavoriteBatch(ConversationEntity conversation, SuccessResponse successResponse) throws Exception {
        if (!successResponse.isSuccess()) {
            throw new IllegalResponseException();
        }
        for (int i = 0; i < conversations.size(); i++) {
            ConversationEntity result = conversations.get(i);
            String uid = result.getPartnerProfileId();

            if (conversation.getPartnerProfileId().equals(uid)) {
                result.setLastMessageFavorite(true);
                DataManager.getInstance().getDatabase().getConversationDao().update(result);
                break;
            }
        }
        return true;
    }

    /**
     * Identical to checkNotPaymentRequired: both throw on 402 and let every other code through.
     */
    private static boolean checkPaymentRequired(Response response) throws Exception {
        if (response.code() == 402) {
            throw new IllegalResponseException();
        }
        return true;
    }

    private static boolean checkNotPaymentRequired(Response response) throws Exception {
        if (response.code() == 402) {
            throw new IllegalResponseException();
        }
        return true;
    }

    /**
     * Clears the flag on the first cached entity with the item's partner id and persists it. If
     * nothing matches, the method still returns true.
     */
    private Boolean applyUnfavoriteSuccess(ConversationEntity conversation, SuccessResponse successResponse) throws Exception {
        if (!successResponse.isSuccess()) {
            throw new IllegalResponseException();
        }
        for (int i = 0; i < conversations.size(); i++) {
            ConversationEntity result = conversations.get(i);
            String uid = result.getPartnerProfileId();

            if (conversation.getPartnerProfileId().equals(uid)) {
                result.setLastMessageFavorite(false);
                DataManager.getInstance().getDatabase().getConversationDao().update(result);
                break;
            }
        }
        return true;
    }

    /**
     * Same routing as checkToggleResponse: a 402 reply posts the conversation on the main thread
     * and ends the stream quietly.
     */
    private boolean checkFavoriteResponse(ConversationEntity conversation, Response<SuccessResponse> response) throws Exception {
        if (response.code() == 402) {
            setValueOnMain(missedConversation, conversation);
            return false;
        }
        return true;
    }

    /**
     * Sets the flag to true on the first entity with the target's partner id and persists it,
     * leaving all other entries untouched.
     */
    private Boolean applyFavoriteSuccess(ConversationEntity conversation, SuccessResponse successResponse) throws Exception {
        if (!successResponse.isSuccess()) {
            throw new IllegalResponseException();
        }
        for (int i = 0; i < conversations.size(); i++) {
            ConversationEntity result = conversations.get(i);
            String uid = result.getPartnerProfileId();

            if (conversation.getPartnerProfileId().equals(uid)) {
                result.setLastMessageFavorite(true);
                DataManager.getInstance().getDatabase().getConversationDao().update(result);
                break;
            }
        }
        return true;
    }

    private void showFavoriteProgress(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    private void hideFavoriteProgress() throws Exception {
        postIdleProgress(this);
    }

    private void onFavoriteDone(Boolean success) throws Exception {
        updateInboxItems();
    }

    private void onFavoriteError(Throwable throwable) throws Exception {
        postAppError(AppError.createNetworkError(throwable), this);
    }

    private void showBatchProgress(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }

    private void hideBatchProgress() throws Exception {
        postIdleProgress(this);
    }

    private void onBatchFavoriteError(Throwable throwable) throws Exception {
        postAppError(AppError.createNetworkError(throwable), this);
    }

    @Override
    protected ArrayList<ISimpleFilterModel> loadFilterModels() {
        ArrayList<ISimpleFilterModel> list = new ArrayList<>();
        try {
            list = UserAttributesHelper.getInstance().getInboxFilters(App.getInstance().isVip());
        } catch (AuthorizationException e) {
            postNotAuthError();
        }
        return list;
    }

    @Override
    public void load() {
        if (conversations.size() == 0) {
            loadData();
        }
    }

    @Override
    public void loadFilters() {
        super.loadFilters();
    }

    /**
     * Resets the list, the published items and the end flag, and builds a new request whose page
     * counter starts fresh. If the profile id throws, the previous request, with its advanced
     * page, is kept.
     */
    public void clear() {
        conversations.clear();
        inboxItems.setValue(new ArrayList<>());
        allLoaded = false;

        try {
            inboxRequest = new GetInboxRequest(App.getInstance().getProfileId());
        } catch (AuthorizationException e) {
            postNotAuthError();
        }
    }

    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        clear();

        try {
            loggedIn.set(App.getInstance().isVip());
        } catch (AuthorizationException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void saveState(@Nullable Bundle outState) {
        super.saveState(outState);
    }

    @Override
    public void refresh() {
        clear();
        clearDisposables();
        loadData();
    }

    public ObservableLong getPingTime() {
        return pingTime;
    }

    public MutableLiveData<List<InboxItemDataHolder>> getSelectedItems() {
        return selectedItems;
    }

    public ObservableField<Boolean> getFilterEnabled() {
        return filterEnabled;
    }

    public MutableLiveData<ConversationEntity> getMissedConversation() {
        return missedConversation;
    }

    public ObservableField<Boolean> getLoggedIn() {
        return loggedIn;
    }
}
