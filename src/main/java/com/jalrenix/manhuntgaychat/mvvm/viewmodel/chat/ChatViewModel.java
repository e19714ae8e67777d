/*
 * Runs one open conversation at a time. initFromBundle selects it and shows its stored messages,
 * and startRefresh polls the server on an io interval. Each send, unsend, lock or profile action
 * is an Rx chain that calls the API, writes the result to the local database and replaces the
 * in-memory message list. Each chain captures the conversation it began for, and most main-thread
 * callbacks return early when conversation has changed meanwhile, so a late reply leaves another
 * chat alone. The screen observes chatEvent, errors, roadBlockEvent and additionFeature and reads
 * messages through buildMessageHolders.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel.chat;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.utils.Logger;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.additional.viprequired.VipRequiredHelper;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.IllegalResponseException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ProfileBlockedException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.RoadBlockException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ServerResponseException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ImageHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.JSONHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.mappers.MessageMapper;
import com.jalrenix.manhuntgaychat.mvvm.model.mappers.ProfileMapper;
import com.jalrenix.manhuntgaychat.mvvm.model.request.chat.MessageSendProfileImageRequest;
import com.jalrenix.manhuntgaychat.mvvm.model.request.chat.MessageSendRequest;
import com.jalrenix.manhuntgaychat.mvvm.model.response.UploadChatImageResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.BaseErrorResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.Profile;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.SuccessResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.conversation.CanSendMessageResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.conversation.PagingMessagesResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.conversation.SendProfileImageResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.message.MessageResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.profile.ProfileResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.types.LatLngModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.ChatDataHolderFactory;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.SingleActionLiveData;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.repository.database.dao.MessageDao;
import com.jalrenix.manhuntgaychat.repository.database.entity.ConversationEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.EntitlementEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.ProfileEntity;
import com.jalrenix.manhuntgaychat.utils.StringUtil;
import com.jalrenix.manhuntgaychat.videochat.mvvm.model.CallModel;
import com.jalrenix.manhuntgaychat.videochat.mvvm.view.VCActivity;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Backs one chat at a time: keeps the messages of the open conversation in the local message
 * table, polls the server for new ones while the screen is resumed, and sends text, winks,
 * photos, profile photos and locations. Message numbers in the paging and unsend paths are the
 * message timestamps, which is the only number a message carries (the conversation list stores its
 * messageNo as the last message timestamp too). A page request names an inclusive range of message
 * numbers, 0 meaning open, and gets the newest messages of that range.
 */
public class ChatViewModel extends ParentViewModel {

    /**
     * Bundle flag: send a wink as soon as the chat opens. It is removed from the bundle once read,
     * so a recreated screen does not wink again.
     */
    public static final String WINK_ARG_KEY = "ARG_WINK";

    /**
     * Period between polls; the first poll of a refresh run starts at once.
     */
    private static final long REFRESH_INTERVAL_SECONDS = 10;
    /**
     * Type codes set on MessageSendRequest; each send path picks one, and sendProfileImage uses
     * none of them.
     */
    private static final int MESSAGE_TYPE_TEXT = 1;
    private static final int MESSAGE_TYPE_WINK = 3;
    private static final int MESSAGE_TYPE_IMAGE = 4;
    private static final int MESSAGE_TYPE_LOCATION = 5;

    /**
     * One-off results the screen shows as dialogs; the screen resets the value after handling it.
     */
    public enum ADDITION_UI_FEATURE {
        WINK_SUCCESS,
        WINK_FREQUENTLY
    }

    /**
     * Two-way bound to the input box; sendText reads it and onMessageSent clears it when
     * unchanged.
     */
    private final ObservableField<String> inputText = new ObservableField<>(StringUtil.EMPTY);
    /**
     * True from the moment a send chain subscribes until doFinally runs on success, error, empty
     * end or disposal.
     */
    private final ObservableField<Boolean> sendingState = new ObservableField<>(false);
    /**
     * Whether my private photos are unlocked for the partner; the lock button shows it.
     */
    private final ObservableField<Boolean> enabledState = new ObservableField<>(false);
    /**
     * Keeps its last value, so an observer that attaches again sees the latest event at once.
     */
    private final MutableLiveData<CHAT_VIEW_EVENT> chatEvent = new MutableLiveData<>();
    private final SingleActionLiveData<AppError> errors = new SingleActionLiveData<>();
    private final SingleActionLiveData<RoadBlockException> roadBlockEvent = new SingleActionLiveData<>();
    private final MutableLiveData<ADDITION_UI_FEATURE> additionFeature = new MutableLiveData<>();
    /**
     * Starts false; only toggleExpanded changes it.
     */
    private final MutableLiveData<Boolean> expandedLiveData = new MutableLiveData<>(false);

    /**
     * The open chat. Callbacks compare the entity they captured against this by identity, and it
     * is null when the arguments held no valid conversation.
     */
    @Nullable
    private ConversationEntity conversation;
    /**
     * Built from the conversation's fields when a chat opens; onProfileLoaded replaces it with the
     * server profile.
     */
    @Nullable
    private IProfile profile;
    /**
     * Newest first, as the message table returns them. Replaced as a whole on the main thread, so
     * the request threads read one consistent list.
     */
    private volatile List<MessageEntity> messages = new ArrayList<>();
    /**
     * Set once the newest server page of the open conversation is stored; until then a request
     * asks for the newest page and replaces the local copy, afterwards only newer messages.
     */
    private volatile boolean loaded;
    /**
     * Reset by each startRefresh, so every refresh run can report its first failure once.
     */
    private boolean refreshErrorShown;
    /**
     * The polling loop, also held in getDisposables so clearDisposables ends it with the other
     * requests.
     */
    @Nullable
    private Disposable refreshDisposable;
    /**
     * Kept so refreshProfile can tell whether an earlier load is still running.
     */
    @Nullable
    private Disposable profileDisposable;

    public ChatViewModel(Application application) {
        super(application);
    }

    /**
     * Opens the conversation held in the arguments. The same partner again keeps the messages
     * already held; another partner starts a new chat from the local copy.
     */
    @MainThread
    public void initFromBundle(@Nullable Bundle arguments) {
        // A missing conversation or partner id clears the open chat and reports
        // ERROR_MISSED_CONVERSATION, leaving messages and any refresh run as they were.
        ConversationEntity fromBundle = ConversationEntity.fromBundle(arguments);
        if (fromBundle == null || TextUtils.isEmpty(fromBundle.getPartnerProfileId())) {
            conversation = null;
            chatEvent.setValue(CHAT_VIEW_EVENT.ERROR_MISSED_CONVERSATION);
            return;
        }
        // Read before the partner check, so the wink is sent both for a reopened and for a newly
        // opened chat.
        boolean wink = arguments.getBoolean(WINK_ARG_KEY, false);
        arguments.remove(WINK_ARG_KEY);

        // Compared by partner id; the same partner keeps the held entity, its messages and its
        // loaded state, and the screen only gets UPDATED.
        if (conversation != null && fromBundle.getPartnerProfileId().equals(conversation.getPartnerProfileId())) {
            chatEvent.setValue(CHAT_VIEW_EVENT.UPDATED);
        } else {
            // Ending the poll and clearing pending requests first means no chain started for the
            // previous partner delivers its result to this one.
            stopRefresh();
            clearDisposables();
            conversation = fromBundle;
            // Until refreshProfile returns, the partner profile comes from the conversation's own
            // fields.
            ProfileEntity partner = new ProfileEntity();
            ProfileMapper.copyFromConversation(partner, fromBundle);
            profile = partner;
            // An empty list with loaded false makes the next poll fetch the newest page and
            // replace the stored copy.
            messages = new ArrayList<>();
            loaded = false;
            inputText.set(StringUtil.EMPTY);
            enabledState.set(fromBundle.isUnlocked());
            // START_CHAT is published before the local read runs, so the screen first sees an
            // empty list, then UPDATED once the stored messages arrive.
            chatEvent.setValue(CHAT_VIEW_EVENT.START_CHAT);
            loadLocalMessages(fromBundle);
        }
        if (wink) {
            sendHelloMessage();
        }
    }

    private void loadLocalMessages(ConversationEntity current) {
        // Finds or creates the conversation row and reads its messages on io; the list is applied
        // on the main thread.
        getDisposables().add(Observable.fromCallable(() -> readMessages(current, ensureStored(current)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onLocalMessagesRead(current, list), Logger::logError));
    }

    /**
     * current is the entity captured when the read began; an identity mismatch means another chat
     * opened meanwhile.
     */
    private void onLocalMessagesRead(ConversationEntity current, List<MessageEntity> list) {
        // The server page replaces the local copy, so a late local read is dropped.
        if (current != conversation || loaded) {
            return;
        }
        messages = list;
        chatEvent.setValue(CHAT_VIEW_EVENT.UPDATED);
    }

    /**
     * Polls for new messages now and then every REFRESH_INTERVAL_SECONDS, until stopRefresh. The
     * first poll of a conversation loads its newest page.
     */
    @MainThread
    public void startRefresh() {
        // Restarting drops an earlier loop, so calling this twice never runs two polls.
        stopRefresh();
        // Captured so every tick of this run polls the same conversation, even after conversation
        // changes.
        ConversationEntity current = conversation;
        if (current == null) {
            return;
        }
        refreshErrorShown = false;
        // concatMapMaybe waits for one poll to end before starting the next tick's, so polls never
        // overlap and a slow poll delays the later ones. Results are applied inside
        // refreshMessages, so the subscriber ignores them.
        refreshDisposable = Observable.interval(0, REFRESH_INTERVAL_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .concatMapMaybe(tick -> refreshMessages(current))
                .subscribe(list -> { }, Logger::logError);
        getDisposables().add(refreshDisposable);
    }

    public void stopRefresh() {
        if (refreshDisposable != null) {
            getDisposables().remove(refreshDisposable);
            refreshDisposable = null;
        }
    }

    /**
     * A failed poll is reported once per refresh run and only before the first page arrived; the
     * polling goes on either way.
     */
    private Maybe<List<MessageEntity>> refreshMessages(ConversationEntity current) {
        // Decided per tick from the volatile flag: until a first page succeeds, every tick asks
        // for the newest page and replaces the store.
        boolean firstPage = !loaded;
        Observable<PagingMessagesResponse> request;
        try {
            // requestPage reads the session token while building the request, so a missing session
            // surfaces here instead of inside the stream.
            request = requestPage(current, firstPage);
        } catch (AuthorizationException e) {
            postNotAuthError();
            return Maybe.empty();
        }
        // After the first page, an empty page means nothing new, so it is dropped with no event
        // and no read receipt. The first page is kept even when empty, so an empty chat still
        // counts as loaded. storeMessages runs before the hop to the main thread. onErrorComplete
        // keeps one failed poll from ending the interval.
        return request
                .filter(page -> firstPage || !page.getMessages().isEmpty())
                .map(page -> storeMessages(current, page, firstPage))
                .firstElement()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(list -> onMessagesRefreshed(current, list, firstPage))
                .doOnError(this::onRefreshError)
                .onErrorComplete();
    }

    private void onMessagesRefreshed(ConversationEntity current, List<MessageEntity> list, boolean firstPage) {
        // Drops a page that arrived after another chat opened.
        if (current != conversation) {
            return;
        }
        messages = list;
        // From here on, polls ask only for messages newer than the held ones.
        loaded = true;
        // UPDATED for the first page and UPDATED_WITH_NEW_MESSAGES after it; both come after a
        // full re-read of the table.
        chatEvent.setValue(firstPage ? CHAT_VIEW_EVENT.UPDATED : CHAT_VIEW_EVENT.UPDATED_WITH_NEW_MESSAGES);
        // Every poll that stored something also reports the chat as read to the server.
        markRead(current);
    }

    private void onRefreshError(Throwable throwable) {
        // An auth failure goes to postNotAuthError and is never shown as a network error.
        if (throwable instanceof AuthorizationException) {
            postNotAuthError();
            return;
        }
        Logger.logError(throwable);
        // Example: three failed polls before any page show one error; a failure after the first
        // page only logs.
        if (!loaded && !refreshErrorShown) {
            refreshErrorShown = true;
            errors.setValue(AppError.createNetworkError(throwable));
            chatEvent.setValue(CHAT_VIEW_EVENT.ERROR);
        }
    }

    /**
     * The newest page overall, or the messages newer than the newest one held.
     */
    private Observable<PagingMessagesResponse> requestPage(ConversationEntity current, boolean firstPage) throws AuthorizationException {
        // Read once, so the list cannot be swapped between the empty check and get(0).
        List<MessageEntity> held = messages;
        long oldest = 0;
        // held is newest first, so index 0 is the newest. With a newest timestamp of 1700 the
        // range becomes 1701 to 0 (open), which asks only for later messages. A first page or an
        // empty list asks for 0 to 0, the newest page overall.
        if (!firstPage && !held.isEmpty()) {
            oldest = held.get(0).getTimestamp() + 1;
        }
        // The session token is fetched while the request is built, which is where the declared
        // AuthorizationException comes from.
        return DataManager.getInstance().getApiManager()
                .getMessagePage(current.getPartnerProfileId(), oldest, 0, App.getSession().getSessionToken())
                .filter(getUnauthorizedPredicate())
                .filter(getSuccessPredicate())
                .map(ChatViewModel::parsePage);
    }

    private static PagingMessagesResponse parsePage(Response<ResponseBody> response) throws Exception {
        // The body is read into one string, because it is parsed twice: once for error fields,
        // then as a page.
        String json = response.body().string();
        checkRawResponse(json);
        PagingMessagesResponse page = JSONHelper.fromJson(json, PagingMessagesResponse.class);
        // A page without a message list is rejected instead of being treated as an empty page.
        if (page == null || page.getMessages() == null) {
            throw new IllegalResponseException();
        }
        return page;
    }

    /**
     * Raw bodies carry the same error fields as the typed responses. An empty body passes.
     */
    private static void checkRawResponse(String json) throws Exception {
        BaseErrorResponse errorResponse = JSONHelper.fromJson(json, BaseErrorResponse.class);
        if (errorResponse == null) {
            return;
        }
        // Checked before hasError, so an unauthorized body becomes AuthorizationException and its
        // callers route it to postNotAuthError.
        if (errorResponse.isUnauthorized()) {
            throw new AuthorizationException();
        }
        if (errorResponse.hasError()) {
            throw new ServerResponseException(errorText(errorResponse));
        }
    }

    private static String errorText(BaseErrorResponse response) {
        // Example: an empty localized text with error "X" gives "X"; when both are set, the
        // localized one wins.
        return TextUtils.isEmpty(response.getErrorLocalized()) ? response.getError() : response.getErrorLocalized();
    }

    /**
     * Finds or creates the stored row of the conversation, so its messages can refer to it.
     */
    @WorkerThread
    private static synchronized long ensureStored(ConversationEntity current) {
        // Locked on the class together with storeMessages, so two threads cannot both miss the row
        // and insert it twice.
        ConversationEntity stored = DataManager.getInstance().getDatabase().getConversationDao()
                .findByPartnerProfileId(current.getPartnerProfileId());
        if (stored != null) {
            // Takes the stored id, so an entity built from a bundle refers to the existing row.
            current.setConversationId(stored.getConversationId());
        } else {
            // Any id the entity carried is reset before the insert, and the row id the insert
            // returns becomes its id.
            current.setConversationId(0);
            current.setConversationId(DataManager.getInstance().getDatabase().getConversationDao().insert(current));
        }
        return current.getConversationId();
    }

    @WorkerThread
    private static List<MessageEntity> readMessages(ConversationEntity current, long conversationId) {
        // Each message gets the in-memory conversation, so rows point at the open entity and not
        // at a copy.
        List<MessageEntity> list = DataManager.getInstance().getDatabase().getMessageDao().getByConversationId(conversationId);
        for (MessageEntity message : list) {
            message.setConversation(current);
        }
        return list;
    }

    /**
     * The newest page replaces the stored messages of the conversation; later pages are merged in
     * by timestamp.
     */
    @WorkerThread
    private static synchronized List<MessageEntity> storeMessages(ConversationEntity current, PagingMessagesResponse page, boolean replace) {
        // Called inside the same reentrant class lock, so the row lookup and all message writes
        // happen as one step against other threads.
        long conversationId = ensureStored(current);
        MessageDao messageDao = DataManager.getInstance().getDatabase().getMessageDao();
        // Replacing deletes every stored message first, so only the newest page remains
        // afterwards.
        if (replace) {
            for (MessageEntity old : messageDao.getByConversationId(conversationId)) {
                messageDao.delete(old);
            }
        }
        for (MessageResponse response : page.getMessages()) {
            if (response == null) {
                continue;
            }
            // The timestamp identifies a message within its conversation; a row with the same one
            // is updated instead of duplicated, and null entries are skipped.
            MessageEntity entity = messageDao.getByConversationIdAndTimestamp(conversationId, response.getTimestamp());
            if (entity == null) {
                entity = new MessageEntity();
                MessageMapper.copyMessageResponse(response, entity, current);
                messageDao.insert(entity);
            } else {
                MessageMapper.copyMessageResponse(response, entity, current);
                messageDao.update(entity);
            }
        }
        // Re-read from the table, so the result is the full stored list, not just this page.
        return readMessages(current, conversationId);
    }

    private void markRead(ConversationEntity current) {
        try {
            // Failures only log; the local unread state changes only after the server accepts the
            // request.
            getDisposables().add(DataManager.getInstance().getApiManager()
                    .markConversationRead(current.getPartnerProfileId(), App.getSession().getSessionToken())
                    .subscribeOn(Schedulers.io())
                    .filter(getUnauthorizedPredicate())
                    .filter(getSuccessPredicate())
                    .map(Response::body)
                    .filter(getErrorResponsePredicate())
                    .map(response -> storeRead(current))
                    .subscribe(read -> { }, Logger::logError));
        } catch (AuthorizationException e) {
            postNotAuthError();
        }
    }

    @WorkerThread
    private static Boolean storeRead(ConversationEntity current) {
        // Makes sure current holds the stored row id before update writes it; for example, an
        // unread count of 5 becomes 0.
        ensureStored(current);
        current.setCountUnreadMessages(0);
        current.setLastMessageRead(true);
        DataManager.getInstance().getDatabase().getConversationDao().update(current);
        return true;
    }

    @MainThread
    public void sendText() {
        // Example: "  hi  " is sent as "hi"; a box with only spaces sends nothing.
        String text = StringUtil.nullToEmpty(inputText.get()).trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        MessageSendRequest request = new MessageSendRequest();
        request.setMessage(text);
        request.setMessageType(MESSAGE_TYPE_TEXT);
        // The untrimmed text is passed so onMessageSent can tell whether the user has typed since.
        sendMessage(request, inputText.get());
    }

    /**
     * Sends a wink. A server refusal is shown as winking too often.
     */
    @MainThread
    public void sendHelloMessage() {
        // Empty text with the wink type and flag; send learns about the wink through
        // request.isSendWink(), which picks the wink result dialogs.
        MessageSendRequest request = new MessageSendRequest();
        request.setMessage(StringUtil.EMPTY);
        request.setMessageType(MESSAGE_TYPE_WINK);
        request.setSendWink(true);
        sendMessage(request, null);
    }

    /**
     * The location travels as the JSON the location rows read ({"lon":..,"lat":..}).
     */
    @MainThread
    public void sendLocation(LatLng latLng) {
        if (latLng == null) {
            return;
        }
        MessageSendRequest request = new MessageSendRequest();
        // The LatLngModel wrapper is serialized with Gson into the message text.
        request.setMessage(new Gson().toJson(new LatLngModel(latLng)));
        request.setMessageType(MESSAGE_TYPE_LOCATION);
        sendMessage(request, null);
    }

    private void sendMessage(MessageSendRequest request, @Nullable String sentText) {
        // Captured once, so the whole send and its follow-up load run for this conversation.
        ConversationEntity current = conversation;
        if (current == null) {
            return;
        }
        String partnerId = current.getPartnerProfileId();
        try {
            // The token is read here, so a signed-out session is reported before any request
            // starts.
            String csrfToken = App.getSession().getSessionToken();
            send(current, allowed -> requestSendMessage(partnerId, csrfToken, request), sentText, request.isSendWink());
        } catch (AuthorizationException e) {
            postNotAuthError();
        }
    }

    /**
     * Uploads the photo, then sends it as an image message naming the uploaded file. The JPEG the
     * picker hands over as it is (ready) stays; the resized copy made by the screen is removed
     * once uploaded.
     */
    @MainThread
    public void sendImage(Context context, String path, boolean ready) {
        ConversationEntity current = conversation;
        if (current == null || TextUtils.isEmpty(path)) {
            return;
        }
        String partnerId = current.getPartnerProfileId();
        File file = new File(path);
        try {
            String csrfToken = App.getSession().getSessionToken();
            // Order: can-send check, upload, upload check, an image message naming the returned
            // file, then the new-messages load. A null sentText leaves the input box alone, and
            // wink false sends a server refusal to errors.
            send(current, allowed -> DataManager.getInstance().getApiManager()
                    .uploadChatImage(csrfToken, buildImagePart(file))
                    .filter(getUnauthorizedPredicate())
                    .filter(getSuccessPredicate())
                    .map(Response::body)
                    .filter(getErrorResponsePredicate())
                    .map(response -> checkUpload(response, file, ready))
                    .flatMap(fileName -> requestSendMessage(partnerId, csrfToken, imageRequest(fileName))),
                    null, false);
        } catch (AuthorizationException e) {
            postNotAuthError();
        }
    }

    private static MultipartBody.Part buildImagePart(File file) {
        // Sent as the multipart field image, with the file's own name and an image/jpeg type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        return MultipartBody.Part.createFormData("image", file.getName(), requestFile);
    }

    private static String checkUpload(UploadChatImageResponse response, File file, boolean ready) throws Exception {
        // Both checks run before the delete, so a failed upload keeps the resized copy.
        if (response.hasError()) {
            throw new ServerResponseException(errorText(response));
        }
        if (TextUtils.isEmpty(response.getFileName())) {
            throw new IllegalResponseException();
        }
        // A failed delete is only logged; the upload still counts as done.
        if (!ready && !file.delete()) {
            Logger.logDebug(ChatViewModel.class, "resized copy not removed: " + file.getAbsolutePath());
        }
        return response.getFileName();
    }

    private static MessageSendRequest imageRequest(String fileName) {
        MessageSendRequest request = new MessageSendRequest();
        request.setMessage(fileName);
        request.setMessageType(MESSAGE_TYPE_IMAGE);
        return request;
    }

    /**
     * Sends photos of my profile, by the image ids the profile gallery returned.
     */
    @MainThread
    public void sendProfileImage(String ids) {
        ConversationEntity current = conversation;
        if (current == null || TextUtils.isEmpty(ids)) {
            return;
        }
        MessageSendProfileImageRequest request = new MessageSendProfileImageRequest();
        request.setPartnerUid(current.getPartnerProfileId());
        // ids is passed through as given; parsing it is left to the server.
        request.setProfileImageId(ids);
        try {
            String csrfToken = App.getSession().getSessionToken();
            // No success filter here: checkProfileImageResponse judges the status code itself, so
            // a 402 is handled as a roadblock.
            send(current, allowed -> DataManager.getInstance().getApiManager()
                    .sendProfileImage(csrfToken, request.toMap())
                    .filter(getUnauthorizedPredicate())
                    .map(ChatViewModel::checkProfileImageResponse),
                    null, false);
        } catch (AuthorizationException e) {
            postNotAuthError();
        }
    }

    private static Boolean checkProfileImageResponse(Response<ResponseBody> response) throws Exception {
        // Code first: 402 throws RoadBlockException, any other failure or a missing body
        // IllegalResponseException; only then is the body parsed.
        checkSendCode(response);
        SendProfileImageResponse body = JSONHelper.fromJson(response.body().string(), SendProfileImageResponse.class);
        if (body == null) {
            throw new IllegalResponseException();
        }
        if (body.isUnauthorized()) {
            throw new AuthorizationException();
        }
        if (!body.isSuccess()) {
            throw new ServerResponseException(errorText(body));
        }
        return true;
    }

    /**
     * Asks whether the partner can be messaged, runs the given send, then loads the new messages.
     * A refusal shows the conversation-start upsell; a 402 on sending is a roadblock.
     */
    private void send(ConversationEntity current, Function<Boolean, ObservableSource<Boolean>> sendRequest,
                      @Nullable String sentText, boolean wink) {
        // A refused check ends the chain empty: nothing is sent, no error shows besides the
        // upsell, and doFinally still resets sendingState. The new-messages load runs only after
        // the send succeeded, and its list is applied on the main thread.
        getDisposables().add(DataManager.getInstance().getApiManager()
                .canSendMessage(current.getPartnerProfileId())
                .doOnSubscribe(this::onSendStarted)
                .subscribeOn(Schedulers.io())
                .filter(getUnauthorizedPredicate())
                .filter(getSuccessPredicate())
                .map(Response::body)
                .filter(getErrorResponsePredicate())
                .filter(this::checkCanMessage)
                .map(response -> true)
                .flatMap(sendRequest)
                .flatMap(sent -> loadNewMessages(current))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onSendFinished)
                .subscribe(list -> onMessageSent(current, list, sentText, wink), error -> onSendError(error, wink)));
    }

    private boolean checkCanMessage(CanSendMessageResponse response) {
        // Example: a status that is not ok posts the conversation-start upsell and returns false,
        // which ends the chain without an error.
        if (response.isStatusOk()) {
            return true;
        }
        postVipRequired(VipRequiredHelper.TYPE_RESTRICTION.CONVERSATION_START, this);
        return false;
    }

    private Observable<Boolean> requestSendMessage(String partnerId, String csrfToken, MessageSendRequest request) {
        // Only the unauthorized filter here; the status code is left to checkSendResponse so a 402
        // can be told apart.
        return DataManager.getInstance().getApiManager()
                .sendMessage(partnerId, csrfToken, request)
                .filter(getUnauthorizedPredicate())
                .map(ChatViewModel::checkSendResponse);
    }

    private static Boolean checkSendResponse(Response<ResponseBody> response) throws Exception {
        checkSendCode(response);
        // A 2xx reply can still carry error fields, which become ServerResponseException.
        checkRawResponse(response.body().string());
        return true;
    }

    private static void checkSendCode(Response<ResponseBody> response) throws Exception {
        // Checked before isSuccessful, which is also false for 402.
        if (response.code() == 402) {
            throw new RoadBlockException();
        }
        if (!response.isSuccessful() || response.body() == null) {
            throw new IllegalResponseException();
        }
    }

    private Observable<List<MessageEntity>> loadNewMessages(ConversationEntity current) throws AuthorizationException {
        // Read after the send succeeded, so a send before the first poll loads the newest page and
        // replaces the store.
        boolean firstPage = !loaded;
        return requestPage(current, firstPage).map(page -> storeMessages(current, page, firstPage));
    }

    private void onSendStarted(Disposable disposable) {
        sendingState.set(true);
        // Runs on the io thread that subscribes to the request.
        setValueOnMain(chatEvent, CHAT_VIEW_EVENT.SENDING);
    }

    private void onSendFinished() {
        sendingState.set(false);
    }

    private void onMessageSent(ConversationEntity current, List<MessageEntity> list, @Nullable String sentText, boolean wink) {
        // A reply for a chat that is no longer open changes nothing, not even the input box.
        if (current != conversation) {
            return;
        }
        // Example: sent "hi" and the box still reads "hi", so it is cleared; if it now reads "hi
        // there", it is kept.
        if (sentText != null && TextUtils.equals(sentText, inputText.get())) {
            inputText.set(StringUtil.EMPTY);
        }
        messages = list;
        // The re-read list is complete, so later polls ask only for newer messages.
        loaded = true;
        chatEvent.setValue(CHAT_VIEW_EVENT.UPDATED_ON_SEND);
        if (wink) {
            additionFeature.setValue(ADDITION_UI_FEATURE.WINK_SUCCESS);
        }
    }

    private void onSendError(Throwable throwable, boolean wink) {
        Logger.logError(throwable);
        // Checked first, so an auth failure sets no ERROR_ON_SEND.
        if (throwable instanceof AuthorizationException) {
            postNotAuthError();
            return;
        }
        // Set for every other failure before the specific message is chosen.
        chatEvent.setValue(CHAT_VIEW_EVENT.ERROR_ON_SEND);
        if (throwable instanceof RoadBlockException) {
            roadBlockEvent.setValue((RoadBlockException) throwable);
        } else if (throwable instanceof ServerResponseException) {
            if (wink) {
                additionFeature.setValue(ADDITION_UI_FEATURE.WINK_FREQUENTLY);
            } else {
                errors.setValue(new AppError(AppError.TYPE.VALIDATION, App.getDefaultErrorTitle(), throwable.getMessage()));
            }
        } else {
            // Anything else, including IllegalResponseException, is shown as a network error.
            errors.setValue(AppError.createNetworkError(throwable));
        }
    }

    /**
     * Unsends a message; unsending is for VIP members only.
     */
    @MainThread
    public void deleteMessage(BaseMessageDataHolder holder) {
        ConversationEntity current = conversation;
        // A null holder or one without a model is ignored.
        MessageEntity message = holder == null ? null : holder.getModel();
        if (current == null || message == null) {
            return;
        }
        try {
            // VIP status is checked locally before any request; a non-VIP user gets the upsell and
            // nothing is sent.
            if (!App.getInstance().isVip()) {
                postVipRequired(VipRequiredHelper.TYPE_RESTRICTION.UNSEND_MESSAGES, this);
                return;
            }
            // The message is named by its timestamp; the local row is deleted only after the
            // server reports success.
            getDisposables().add(DataManager.getInstance().getApiManager()
                    .deleteMessage(current.getPartnerProfileId(), message.getTimestamp(), App.getSession().getSessionToken())
                    .doOnSubscribe(this::showProgress)
                    .subscribeOn(Schedulers.io())
                    .filter(getUnauthorizedPredicate())
                    .filter(getSuccessPredicate())
                    .map(Response::body)
                    .filter(getErrorResponsePredicate())
                    .map(response -> removeMessage(current, message, response))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::hideProgress)
                    .subscribe(list -> onMessageRemoved(current, list), this::onActionError));
        } catch (AuthorizationException e) {
            postNotAuthError();
        }
    }

    @WorkerThread
    private static List<MessageEntity> removeMessage(ConversationEntity current, MessageEntity message, SuccessResponse response) throws Exception {
        // A false success flag throws, so onActionError shows the server text and the row stays.
        if (!response.isSuccess()) {
            throw new ServerResponseException(errorText(response));
        }
        DataManager.getInstance().getDatabase().getMessageDao().delete(message);
        // Re-read after the delete, so the returned list matches the table.
        return readMessages(current, ensureStored(current));
    }

    private void onMessageRemoved(ConversationEntity current, List<MessageEntity> list) {
        if (current != conversation) {
            return;
        }
        messages = list;
        // UPDATED rather than a send event, since nothing new arrived.
        chatEvent.setValue(CHAT_VIEW_EVENT.UPDATED);
    }

    /**
     * Locks my private photos for the partner again when they are unlocked for him, and unlocks
     * them otherwise.
     */
    @MainThread
    public void toggleBlock() {
        ConversationEntity current = conversation;
        if (current == null) {
            return;
        }
        try {
            String myId = App.getInstance().getProfileId();
            // The direction comes from the conversation's stored flag, not from enabledState; both
            // change only after the server accepts.
            boolean unlock = !current.isUnlocked();
            // Example: currently locked, so unlock is true, addUnlock runs and true is stored.
            Observable<Response<SuccessResponse>> request = unlock
                    ? DataManager.getInstance().getApiManager().addUnlock(myId, current.getPartnerProfileId())
                    : DataManager.getInstance().getApiManager().addLock(myId, current.getPartnerProfileId());
            getDisposables().add(request
                    .doOnSubscribe(this::showProgress)
                    .subscribeOn(Schedulers.io())
                    .filter(getUnauthorizedPredicate())
                    .filter(getSuccessPredicate())
                    .map(Response::body)
                    .filter(getErrorResponsePredicate())
                    .map(response -> storeUnlocked(current, response, unlock))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::hideProgress)
                    .subscribe(unlocked -> onUnlockedChanged(current, unlocked), this::onActionError));
        } catch (AuthorizationException e) {
            postNotAuthError();
        }
    }

    @WorkerThread
    private static Boolean storeUnlocked(ConversationEntity current, SuccessResponse response, boolean unlocked) throws Exception {
        // A refusal throws before anything is stored, so the flag stays as it was.
        if (!response.isSuccess()) {
            throw new ServerResponseException(errorText(response));
        }
        // Ensures the entity holds the stored row id before update writes the new flag.
        ensureStored(current);
        current.setUnlocked(unlocked);
        DataManager.getInstance().getDatabase().getConversationDao().update(current);
        return unlocked;
    }

    private void onUnlockedChanged(ConversationEntity current, Boolean unlocked) {
        if (current != conversation) {
            return;
        }
        enabledState.set(unlocked);
        if (profile != null) {
            // setOnline is the profile's unlock flag (see ProfileMapper.copyFromConversation)
            profile.setOnline(unlocked);
        }
        // Sent after enabledState and the profile flag are both updated.
        chatEvent.setValue(CHAT_VIEW_EVENT.SUCCESS_UNLOCK);
    }

    private void showProgress(Disposable disposable) {
        // The Disposable is unused; the parameter only matches doOnSubscribe.
        postProcessingProgress(this);
    }

    private void hideProgress() {
        // Runs through doFinally, so progress ends on success, error, empty end or disposal.
        postIdleProgress(this);
    }

    private void onActionError(Throwable throwable) {
        Logger.logError(throwable);
        // Server refusals show their text as a validation error; everything else is treated as a
        // network error.
        if (throwable instanceof ServerResponseException) {
            errors.setValue(new AppError(AppError.TYPE.VALIDATION, App.getDefaultErrorTitle(), throwable.getMessage()));
        } else {
            errors.setValue(AppError.createNetworkError(throwable));
        }
    }

    /**
     * Opens the call screen for the partner when the account's entitlements allow starting calls;
     * otherwise the upgrade alert shows.
     */
    @MainThread
    public void startVideoCall(Context context) {
        ConversationEntity current = conversation;
        if (context == null || current == null) {
            return;
        }
        // Only the application context is passed on, so the async check holds no reference to the
        // screen.
        Context appContext = context.getApplicationContext();
        getDisposables().add(Observable.fromCallable(ChatViewModel::canInitiateCall)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(allowed -> onCallChecked(appContext, current, allowed), Logger::logError));
    }

    @WorkerThread
    private static Boolean canInitiateCall() {
        // No stored entitlement row counts as not allowed.
        EntitlementEntity entitlement = DataManager.getInstance().getDatabase().getEntitlementDao().getEntitlement();
        return entitlement != null && entitlement.isCanInitiateCall();
    }

    private void onCallChecked(Context context, ConversationEntity current, Boolean allowed) {
        // A refusal reuses roadBlockEvent with a new RoadBlockException, the same path a 402 on
        // sending takes.
        if (!allowed) {
            roadBlockEvent.setValue(new RoadBlockException());
            return;
        }
        try {
            CallModel callModel = new CallModel();
            // The caller's own id is the client and the partner's id the peer.
            callModel.setClientId(App.getInstance().getProfileId());
            callModel.setPeerId(current.getPartnerProfileId());
            callModel.setAvatarUrl(current.getPartnerAvatar());
            VCActivity.startCallActivity(context, callModel, null, false);
        } catch (AuthorizationException e) {
            postNotAuthError();
        }
    }

    /**
     * Loads the partner's profile for the options menu; a name or photo the conversation lacked
     * (a chat opened from a push) is taken from it and the list is rebuilt.
     */
    @MainThread
    public void refreshProfile() {
        ConversationEntity current = conversation;
        // An earlier load still running makes this return, so at most one request runs; once it
        // has ended, its disposable reports disposed and a later call loads again.
        if (current == null || (profileDisposable != null && !profileDisposable.isDisposed())) {
            return;
        }
        try {
            profileDisposable = DataManager.getInstance().getApiManager()
                    .getProfileWithUid(App.getInstance().getProfileId(), current.getPartnerProfileId())
                    .subscribeOn(Schedulers.io())
                    .filter(getUnauthorizedPredicate())
                    .filter(getSuccessPredicate())
                    .map(Response::body)
                    .filter(getErrorResponsePredicate())
                    .map(ChatViewModel::mapProfile)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(loaded -> onProfileLoaded(current, loaded), error -> onProfileError(current, error));
            getDisposables().add(profileDisposable);
        } catch (AuthorizationException e) {
            postNotAuthError();
        }
    }

    private static IProfile mapProfile(ProfileResponse response) throws Exception {
        Profile source = response.getProfile();
        if (source == null) {
            // A missing profile with the blocked flag becomes ProfileBlockedException, which
            // onProfileError turns into the blocked flag on the held profile; any other missing
            // profile is an illegal response.
            if (response.isProfileBlocked()) {
                throw new ProfileBlockedException();
            }
            throw new IllegalResponseException();
        }
        ProfileEntity entity = new ProfileEntity();
        ProfileMapper.fillFromProfile(source, entity);
        return entity;
    }

    private void onProfileLoaded(ConversationEntity current, IProfile loaded) {
        if (current != conversation) {
            return;
        }
        // The loaded profile replaces the one built from the conversation even when nothing below
        // changes.
        profile = loaded;
        boolean changed = false;
        // Example: the conversation shows "Sam" and the profile says "Sammy", so the title becomes
        // "Sammy" and UPDATED makes the screen rebuild; an empty display name never overwrites.
        if (!TextUtils.isEmpty(loaded.getDisplayName()) && !loaded.getDisplayName().equals(current.getPartnerUsername())) {
            current.setPartnerUsername(loaded.getDisplayName());
            changed = true;
        }
        // The avatar is only filled in when missing; an existing one stays even if the profile has
        // another.
        if (TextUtils.isEmpty(current.getPartnerAvatar()) && !TextUtils.isEmpty(loaded.getAvatar())) {
            current.setPartnerAvatar(ImageHelper.resolveUrl(loaded.getAvatar()));
            changed = true;
        }
        if (changed) {
            chatEvent.setValue(CHAT_VIEW_EVENT.UPDATED);
        }
    }

    private void onProfileError(ConversationEntity current, Throwable throwable) {
        Logger.logError(throwable);
        // Other errors only log, and the held profile stays as it was.
        if (throwable instanceof ProfileBlockedException && current == conversation && profile != null) {
            // setFavorite is the profile's blocked flag (see ProfileMapper.fillFromProfile)
            profile.setFavorite(true);
        }
    }

    public List<BaseMessageDataHolder> buildMessageHolders() {
        // Built afresh on each call from the current list, in its newest-first order.
        List<BaseMessageDataHolder> holders = new ArrayList<>();
        // The volatile field is read once, so a list replaced during the loop does not mix two
        // lists.
        for (MessageEntity message : messages) {
            try {
                holders.add(ChatDataHolderFactory.create(message));
            } catch (RuntimeException e) {
                // a message type this version has no row for
                Logger.logError(e);
            }
        }
        return holders;
    }

    public String getTitle() {
        // Gives an empty string both without a conversation and without a partner name.
        return conversation == null ? StringUtil.EMPTY : StringUtil.nullToEmpty(conversation.getPartnerUsername());
    }

    @MainThread
    public void toggleExpanded() {
        // A null value counts as collapsed, so the first toggle expands.
        expandedLiveData.setValue(!isExpanded());
    }

    public boolean isExpanded() {
        return Boolean.TRUE.equals(expandedLiveData.getValue());
    }

    @Override
    public void saveState(@Nullable Bundle outState) {
        // Written with ConversationEntity's helper, whose fromBundle is what initFromBundle reads.
        ConversationEntity.putInBundle(outState, conversation);
    }

    @Override
    protected void onCleared() {
        // Takes the poll out of the disposables before the rest are cleared.
        stopRefresh();
        clearDisposables();
        super.onCleared();
    }

    @Nullable
    public ConversationEntity getConversation() {
        return conversation;
    }

    @Nullable
    public IProfile getProfile() {
        return profile;
    }

    public ObservableField<String> getInputText() {
        return inputText;
    }

    public ObservableField<Boolean> getSendingState() {
        return sendingState;
    }

    public ObservableField<Boolean> getEnabledState() {
        return enabledState;
    }

    public MutableLiveData<CHAT_VIEW_EVENT> getChatEvent() {
        return chatEvent;
    }

    public SingleActionLiveData<AppError> getErrors() {
        return errors;
    }

    public SingleActionLiveData<RoadBlockException> getRoadBlockEvent() {
        return roadBlockEvent;
    }

    public MutableLiveData<ADDITION_UI_FEATURE> getAdditionFeature() {
        return additionFeature;
    }

    public MutableLiveData<Boolean> getExpandedLiveData() {
        return expandedLiveData;
    }
}
