/*
 * Runs one chat conversation screen. It binds the ChatViewModel to the layout and shows its
 * messages in a ChatAdapter on a reversed RecyclerView. It reacts to the view model's LiveData
 * streams for errors, roadblocks, extra UI features, chat events and the expanded input state by
 * refreshing the list, the title and dialogs. User actions go the other way: the click handler,
 * the toolbar buttons and the adapter callbacks call into ChatViewModel, ProfileViewModel or the
 * controller. Picked images are resized off the main thread with RxJava before sending, and a
 * location send goes through a permission request and then a location request. onResume attaches
 * listeners and starts refreshing; onPause detaches them, stops refreshing, saves the scroll state
 * and cancels pending work.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.inbox;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.goldarch.BaseFragment;
import com.common.utils.Logger;
import com.google.android.gms.maps.model.LatLng;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.viprequired.VipRequiredHelper;
import com.jalrenix.manhuntgaychat.databinding.FragmentChatBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.RoadBlockException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ImagePickerHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.LocationManager;
import com.jalrenix.manhuntgaychat.mvvm.helpers.PermissionHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ProfileHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.dialog.WinkedDialog;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.common.ILocationRequired;
import com.jalrenix.manhuntgaychat.mvvm.model.common.ViewModelAppErrorInitiator;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.types.FullImageModel;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.ChatActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.component.RoadblockManager;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.ChatAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base.BaseMessageDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.LocationMessageDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.PopUpDialog;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.ProfileViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.chat.CHAT_VIEW_EVENT;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.chat.ChatViewModel;
import com.jalrenix.manhuntgaychat.repository.database.entity.ConversationEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.ProfileEntity;
import com.jalrenix.manhuntgaychat.utils.ImageUtils;
import com.jalrenix.manhuntgaychat.utils.StringUtil;
import com.jalrenix.manhuntgaychat.utils.UiUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class ChatFragment extends BaseAppFragment<FragmentChatBinding> implements ILocationRequired {
    /**
     * Holds the current image-compression subscription. processImagePath replaces it for each new
     * image, and onPause disposes it so a late result is not sent while the fragment is paused.
     */
    @Nullable
    private Disposable disposable;
    /**
     * Scroll state read from the arguments under "ARG_RV_STATE" in onActivityCreated. It is
     * applied once, on the next UPDATED chat event, and then cleared.
     */
    @Nullable
    private Parcelable recyclerViewState;
    /**
     * Created in onActivityCreated. onResume and onPause use it without a null check, so they rely
     * on that having run first.
     */
    private ChatAdapter adapter;
    /**
     * The rotation animation that is running or last started on the add button image.
     * cancelAnimation strips its listeners before any new one is built.
     */
    private ObjectAnimator rotationAnimator;

    /**
     * Only the error dialog built by showError is kept here, so a new error replaces the old one
     * and onPause can hide it.
     */
    @Nullable
    private PopUpDialog popUpDialog;

    /**
     * Runs inside Single.create, so the result reaches the subscriber through the emitter. The
     * resized copy is written to a cache path derived from the source path. A missing source file
     * and a failed resize both end in FileNotFoundException, and processImagePath's error handler
     * turns either into the same generic image error.
     */
    private void compressImage(File file, int maxSizePixel, SingleEmitter<File> emitter) throws Exception {
        if (!file.exists()) {
            emitter.onError(new FileNotFoundException());
            return;
        }
        String cachePath = ImageUtils.createCachePath(requireContext(), file.getAbsolutePath());
        if (ImageUtils.resizeImage(file.getAbsolutePath(), cachePath, maxSizePixel)) {
            emitter.onSuccess(new File(cachePath));
        } else {
            emitter.onError(new FileNotFoundException());
        }
    }

    /**
     * Listeners are removed before cancel() because cancelling an Android animator still fires
     * onAnimationEnd, which would otherwise apply the superseded input visibility. The field is
     * reset to null only when the animator was running. A finished animator stays referenced but
     * has no listeners left.
     */
    private void cancelAnimation() {
        if (rotationAnimator != null) {
            rotationAnimator.removeAllListeners();
            if (rotationAnimator.isRunning()) {
                rotationAnimator.cancel();
                rotationAnimator = null;
            }
        }
    }

    /**
     * Lazy: no file work happens until subscription, and the subscriber picks the thread
     * (processImagePath uses the io scheduler). The size is passed to ImageUtils.resizeImage as
     * the maximum pixel size.
     */
    public Single<File> createCompressedImage(@NonNull File file, int size) {
        return Single.create(emitter -> compressImage(file, size, emitter));
    }

    /**
     * Resolved through the hosting activity on each call. It throws ViewModelNotAvailableException
     * when it can't be provided, and every caller in this class catches and logs that exception.
     */
    public ChatViewModel getChatViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(ChatViewModel.class, this.getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat;
    }

    /**
     * A null Bundle is replaced with an empty one so getArguments() is non-null later. That lets
     * onPause store the scroll state in the arguments and onActivityCreated read it back.
     */
    public static BaseFragment newInstance(@Nullable Bundle args) {
        if (args == null) {
            args = new Bundle();
        }
        BaseFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A single instance, so onResume can attach this exact handler to the binding and onPause can
     * detach it.
     */
    private final View.OnClickListener clickListener = v -> onViewClick(v);

    /**
     * Handler for the only button of the "already blocked" notice, which just closes it.
     */
    private static void onAlreadyBlockedDismissed(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Returns true for the block and view_profile ids even when the controller or view model is
     * missing (the error is only logged). Any other id returns false so the popup menu treats it
     * as unhandled. Blocking a profile that is already blocked shows a one-button notice.
     * Otherwise ProfileViewModel handles the confirmation.
     */
    private boolean onProfileMenuItem(IProfile profile, MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.block) {
            try {
                if (profile.isBlocked()) {
                    DialogHelper.showTwoButtonAlert(getController().getContext(), null, App.getResString(R.string.UserAlreadyBlocked), App.getResString(R.string.Ok), null, ChatFragment::onAlreadyBlockedDismissed, null);
                } else {
                    getProfileViewModel().confirmBlockUser(getController().getContext(), profile);
                }
            } catch (ControllerNotAvailableException | ViewModelNotAvailableException exception) {
                Logger.logError(exception);
            }
        } else if (id == R.id.view_profile) {
            try {
                getController().openUserProfile(profile);
            } catch (ControllerNotAvailableException e) {
                Logger.logError(e);
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Looked up the same way as the chat view model; callers catch its failure.
     */
    public ProfileViewModel getProfileViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(ProfileViewModel.class, getActivity());
    }

    /**
     * The keyboard is hidden before any toolbar action. The options menu opens only when the chat
     * view model already has a profile loaded. Its block item is hidden for a profile that is
     * already blocked.
     */
    private void onToolbarClick(View v) {
        UiUtil.hideKeyboard(v);
        int id = v.getId();
        if (id == R.id.btnOptions) {
            try {
                IProfile profile = getChatViewModel().getProfile();
                if (profile != null) {
                    final PopupMenu popup = new PopupMenu(v.getContext(), v);
                    popup.getMenuInflater().inflate(R.menu.options_chat, popup.getMenu());
                    popup.setOnMenuItemClickListener(item -> onProfileMenuItem(profile, item));
                    if (profile.isBlocked()) {
                        popup.getMenu().findItem(R.id.block).setVisible(false);
                    } else {
                        popup.getMenu().findItem(R.id.block).setVisible(true);
                    }
                    popup.show();
                }
            } catch (ViewModelNotAvailableException e) {
                Logger.logError(e);
            }
        } else if (id == R.id.btnVideo) {
            try {
                getChatViewModel().startVideoCall(getController().getContext());
            } catch (ViewModelNotAvailableException | ControllerNotAvailableException e) {
                Logger.logError(e);
            }
        } else if (id == R.id.btnBack) {
            goBack();
        }
    }

    /**
     * Adapter callbacks. They are attached only between onResume and onPause, so taps on messages
     * while paused reach nothing.
     */
    private final IOnChatInteraction<BaseMessageDataHolder> chatInteraction = new IOnChatInteraction<BaseMessageDataHolder>() {
        @Override
        public boolean onMessageLongClick(BaseMessageDataHolder holder) {
            try {
                new PopUpDialog.Builder(getController().getContext())
                        .setType(PopUpDialog.PopUpDialogType.ALERT)
                        .setMessageResId(R.string.remove_message_in_chat_message)
                        .addButtonResId(R.string.remove_message_in_chat_button_ok, PopUpDialog.PopUpDialogLayoutColor.YELLOW, v -> confirmDelete(holder, v))
                        .addButtonResId(R.string.remove_message_in_chat_button_cancel, PopUpDialog.PopUpDialogLayoutColor.BLUE, null)
                        .create()
                        .show();
            } catch (ControllerNotAvailableException e) {
                Logger.logError(e);
            }
            return true;
        }

        // The clicked view is ignored. Deletion is delegated to the view model, whose later chat
        // events refresh the list.
        private void confirmDelete(BaseMessageDataHolder holder, View v) {
            try {
                getChatViewModel().deleteMessage(holder);
            } catch (ViewModelNotAvailableException e) {
                Logger.logError(e);
            }
        }

        @Override
        public void onLinkClick(String url) {
            try {
                getController().openLink(url);
            } catch (ControllerNotAvailableException e) {
                Logger.logError(e);
            }
        }

        // Message types not listed in the switch are ignored. The outer catch logs anything thrown
        // inside, including a failed view model or controller lookup.
        @Override
        public void onInteract(BaseMessageDataHolder holder) {
            try {
                UiUtil.hideKeyboard(getBinding().getRoot());
                MessageEntity model = holder.getModel();
                if (model == null) {
                    return;
                }
                switch (model.getMessageType()) {
                    // history hidden until the user upgrades to VIP
                    case 11:
                        getChatViewModel().postVipRequired(VipRequiredHelper.TYPE_RESTRICTION.CONVERSATION_HISTORY, getChatViewModel());
                        break;
                    // image message
                    case 4:
                        // For image messages the message text is used as the image link. The
                        // full-image model gets the partner's id and username from the
                        // conversation, and a message without a conversation is ignored.
                        final String link = model.getMessage();
                        ConversationEntity conversation = model.getConversation();
                        if (conversation == null) {
                            return;
                        }
                        final String id = conversation.getPartnerProfileId();
                        String name = conversation.getPartnerUsername();
                        FullImageModel fullImageModel = new FullImageModel("", link, id, name);
                        getController().showFullImage(fullImageModel);
                        break;
                    // location message
                    case 5:
                        try {
                            // The cast expects a LocationMessageDataHolder for this message type.
                            // A failed cast or a failing lookup is caught here and logged.
                            LatLng latLng = ((LocationMessageDataHolder) holder).getLatLng();
                            getController().showLocation(latLng);
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                        break;
                }
            } catch (Exception e) {
                Logger.logError(e);
            }

        }

        @Override
        public void onProfileClick(String partnerId) {
            if (TextUtils.isEmpty(partnerId)) {
                return;
            }
            try {
                IProfile profile = new ProfileEntity();
                profile.setPartner(partnerId);
                getController().openUserProfile(profile);
            } catch (ControllerNotAvailableException e) {
                Logger.logError(e);
            }
        }
    };
    /**
     * Callbacks from ImagePickerHelper. Camera captures and compressed picks are resized locally
     * through processImagePath. Selected profile image ids and ready JPEG paths go straight to the
     * view model.
     */
    private final ImagePickerHelper.IOnImagePick imagePickListener = new ImagePickerHelper.IOnImagePick() {
        @Override
        public void onCameraImageCaptured(String path) {
            processImagePath(path);
        }

        @Override
        public void onImageCompressed(String path) {
            processImagePath(path);
        }

        @Override
        public void onImageIdSelected(String ids) {
            try {
                getChatViewModel().sendProfileImage(ids);
            } catch (ViewModelNotAvailableException e) {
                Logger.logError(e);
            }
        }

        @Override
        public void onJpegImageReady(String path) {
            try {
                // Sent without the local resize, with true as the last argument, unlike the false
                // used by sendImageFile.
                getChatViewModel().sendImage(requireContext(), path, true);
            } catch (ViewModelNotAvailableException e) {
                Logger.logError(e);
            }
        }

        @Override
        public void onPickFailed() {
            // Any pick failure shows the generic image error dialog.
            showError(AppError.createImageError());
        }
    };

    /**
     * Shared by both prompts in onLockUnlockClick (relock and request unlock). The view model's
     * toggleBlock is called, and the dialog closes even when the view model is missing.
     */
    private void onRelockConfirmed(DialogInterface dialog, int which) {
        try {
            getChatViewModel().toggleBlock();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        dialog.dismiss();
    }

    /**
     * Cancel leaves the lock state unchanged and only closes the dialog.
     */
    private static void onUnlockCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * One handler for every clickable view in the binding. The view model is resolved first, so if
     * it is missing, no branch runs, not even the ones that only need the controller. Controller
     * failures inside a branch are logged there.
     */
    private void onViewClick(View view) {
        try {
            ChatViewModel viewModel = getChatViewModel();
            int viewId = view.getId();
            if (viewId == R.id.btnSend) {
                getChatViewModel().sendText();
            } else if (viewId == R.id.btnAdd) {
                // Only flips the state in the view model. The expanded LiveData then reaches
                // onSendStateChanged, which runs the animation.
                viewModel.toggleExpanded();
            } else if (viewId == R.id.btnSendLockUnlock) {
                try {
                    onLockUnlockClick();
                } catch (ControllerNotAvailableException | ViewModelNotAvailableException e) {
                    Logger.logError(e);
                }
            } else if (viewId == R.id.btnSendPhoto) {
                try {
                    getController().openPhotoPicker();
                } catch (ControllerNotAvailableException e) {
                    Logger.logError(e);
                }
            } else if (viewId == R.id.btnSendLocation) {
                try {
                    // Nothing is sent here: Yes leads to requestLocationPermission, and No cancels
                    // the dialog.
                    DialogHelper.showTwoButtonAlert(getController().getContext(), StringUtil.EMPTY, App.getResString(R.string.sendLocationConfirmation),
                            App.getResString(R.string.Yes), App.getResString(R.string.No), this::onSendLocationConfirmed, ChatFragment::onSendLocationCancelled);
                } catch (ControllerNotAvailableException e) {
                    Logger.logError(e);
                }
            } else if (viewId == R.id.btnSendWinks) {
                getChatViewModel().sendHelloMessage();
            }

        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Confirmation only starts the permission flow; the location is sent later from
     * requestLocation's callback.
     */
    private void onSendLocationConfirmed(DialogInterface dialog, int i) {
        requestLocationPermission();
    }

    private static void onSendLocationCancelled(DialogInterface dialog, int i) {
        dialog.cancel();
    }

    /**
     * A null value is ignored. The exception's contents are not used: any non-null value shows the
     * upgrade alert through the controller.
     */
    private void showRoadblock(RoadBlockException e) {
        if (e == null) {
            return;
        }
        try {
            RoadblockManager.showUpgradeAlert(getController());
        } catch (ControllerNotAvailableException e1) {
            Logger.logError(e1);
        }
    }

    /**
     * The title comes from the view model at creation; updateMessages refreshes it as chat events
     * arrive. Toolbar clicks go to onToolbarClick.
     */
    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context context) {
        ChatActionBar actionBar = new ChatActionBar(context, this::onToolbarClick);
        try {
            actionBar.setTitle(getChatViewModel().getTitle());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        return actionBar;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    /**
     * The vertical layout is reversed, so adapter position 0 sits at the bottom of the list. That
     * is why handleViewEvent scrolls to position 0 after sends and new messages.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new ChatAdapter();
        RecyclerView recyclerView = getBinding().messageList;
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, true));
        recyclerView.setAdapter(adapter);
        try {
            ChatViewModel viewModel = getChatViewModel();
            Bundle arguments = getArguments();
            // The view model is set up from the arguments before it is bound and observed, so the
            // first values the observers get reflect this conversation.
            viewModel.initFromBundle(arguments);
            if (arguments != null) {
                recyclerViewState = arguments.getParcelable("ARG_RV_STATE");
            }
            getBinding().setViewModel(viewModel);
            updateMessages();
            // Observers are tied to the view lifecycle owner, so they stop when the view is
            // destroyed and not only when the fragment is.
            viewModel.getErrors().observe(getViewLifecycleOwner(), this::onErrorChanged);
            viewModel.getRoadBlockEvent().observe(getViewLifecycleOwner(), this::showRoadblock);
            viewModel.getAdditionFeature().observe(getViewLifecycleOwner(), feature -> handleAdditionFeature(viewModel, feature));
            viewModel.getChatEvent().observe(getViewLifecycleOwner(), chatEvent -> handleViewEvent(viewModel, chatEvent));
            viewModel.getExpandedLiveData().observe(getViewLifecycleOwner(), this::onSendStateChanged);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Null values, such as a reset error stream, are ignored; anything else opens the error
     * dialog.
     */
    private void onErrorChanged(AppError appError) {
        if (appError == null) {
            return;
        }
        showError(appError);
    }

    /**
     * OK on the missed-conversation alert leaves the screen.
     */
    private void onMissedConversationOk(View view) {
        goBack();
    }

    /**
     * After handling, the value is reset to null so the feature is not shown again to a later
     * observer. That reset emits null back to this method, and the early return absorbs it. Values
     * not handled by the switch are also reset.
     */
    private void handleAdditionFeature(ChatViewModel viewModel, ChatViewModel.ADDITION_UI_FEATURE feature) {
        if (feature == null) {
            return;
        }
        switch (feature) {
            case WINK_SUCCESS:
                try {
                    // requireNonNull throws when the fragment is detached; the generic catch logs
                    // it instead of showing the dialog.
                    Activity activity = (Activity) Objects.requireNonNull(getActivity());
                    String username = viewModel.getConversation().getPartnerUsername();
                    new WinkedDialog(activity, username).show();
                } catch (Exception e) {
                    Logger.logError(e);
                }
                break;
            case WINK_FREQUENTLY:
                try {
                    DialogHelper.showFrequentErrorDialog(getController());
                } catch (ControllerNotAvailableException e) {
                    Logger.logError(e);
                }
                break;
        }
        viewModel.getAdditionFeature().setValue(null);
    }

    /**
     * Maps each chat event to a UI update. Every listed event refreshes the title, and only
     * START_CHAT and the UPDATED variants touch the list contents.
     */
    private void handleViewEvent(ChatViewModel viewModel, CHAT_VIEW_EVENT chatEvent) {
        if (chatEvent == null) {
            return;
        }
        switch (chatEvent) {
            case START_CHAT:
                // A new chat starts with an empty list until messages are built.
                adapter.replaceItems(new ArrayList<>());
                break;
            case UPDATED_ON_SEND:
            case UPDATED_WITH_NEW_MESSAGES:
                // After a send or new messages, the list is rebuilt and scrolled to position 0,
                // which the reversed layout shows at the bottom. The profile is then refreshed.
                updateMessages();
                adapter.replaceItems(viewModel.buildMessageHolders());
                getBinding().messageList.smoothScrollToPosition(0);
                viewModel.refreshProfile();
                break;
            case UPDATED:
                updateMessages();
                adapter.replaceItems(viewModel.buildMessageHolders());
                // The saved scroll position is restored once, after the first full rebuild. The
                // finally block clears it even when the restore fails, so later updates keep the
                // user's current position.
                if (recyclerViewState != null) {
                    try {
                        getBinding().messageList.getLayoutManager().onRestoreInstanceState(recyclerViewState);
                    } catch (Exception e) {
                        Logger.logError(e);
                    } finally {
                        recyclerViewState = null;
                    }
                }
                viewModel.refreshProfile();
                break;
            case UPDATING:
            case SENDING:
            case ERROR:
            case ERROR_ON_SEND:
                // Progress and error states only refresh the title and leave the list as it is.
                updateMessages();
                break;
            case ERROR_MISSED_CONVERSATION:
                try {
                    // The alert's OK also calls goBack, but goBack runs here right away without
                    // waiting for the alert.
                    DialogHelper.showAlertDialog(getController().getContext(), App.getDefaultErrorTitle(), App.getDefaultErrorMessage(), false, this::onMissedConversationOk);
                } catch (ControllerNotAvailableException e) {
                    Logger.logError(e);
                }
                goBack();
                break;
        }
    }

    /**
     * ImagePickerHelper handles the result of the picker or camera and reports back through
     * imagePickListener. If the controller is missing, the result is dropped and the error logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            ImagePickerHelper.handleActivityResult(getController().getActivity(), requestCode, resultCode, data, imagePickListener);
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the reference so a destroyed fragment holds no dialog.
        popUpDialog = null;
    }

    /**
     * Order: pending compression is disposed so sendImageFile can't run while paused, refresh is
     * stopped, and the scroll state is saved into the arguments, which onActivityCreated reads if
     * the view is rebuilt. Then listeners are detached, the animation is cancelled and the error
     * dialog is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = null;
        }
        try {
            getChatViewModel().stopRefresh();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        saveRecyclerState(getArguments());
        // With the adapter and binding listeners detached, clicks on a paused screen don't reach
        // the view model.
        adapter.setInteractionListener(null);
        getBinding().setClickHandler(null);
        // Cancelling may leave the input half switched; onResume fixes this with updateInputState.
        cancelAnimation();
        if (popUpDialog != null && popUpDialog.isShowing()) {
            popUpDialog.hide();
        }
    }

    /**
     * An empty title or body falls back to the app's default error text. Any earlier error dialog
     * is hidden and replaced, so at most one is tracked. If the controller is missing, nothing is
     * shown and the field stays null.
     */
    private void showError(AppError error) {
        String title = error.getTitle();
        String body = error.getMessage();
        if (TextUtils.isEmpty(title)) {
            title = App.getDefaultErrorTitle();
        }
        if (TextUtils.isEmpty(body)) {
            body = App.getDefaultErrorMessage();
        }
        if (popUpDialog != null) {
            if (popUpDialog.isShowing()) {
                popUpDialog.hide();
            }
            popUpDialog = null;
        }
        try {
            popUpDialog = new PopUpDialog.Builder(getController().getContext())
                    .setType(PopUpDialog.PopUpDialogType.ALERT)
                    .setTitle(title)
                    .setMessage(body)
                    .setCancelable(true)
                    .addButtonResId(R.string.ok, PopUpDialog.PopUpDialogLayoutColor.BLUE, null)
                    .create();
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
            return;
        }
        popUpDialog.show();
    }

    /**
     * The reverse of onPause: refresh starts and listeners are attached. cancelAnimation then
     * updateInputState snaps the rotation and visibility straight to the view model's expanded
     * state without animating.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            getChatViewModel().startRefresh();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        adapter.setInteractionListener(chatInteraction);
        getBinding().setClickHandler(clickListener);
        cancelAnimation();
        updateInputState();
    }

    /**
     * Also saves the view models, through saveRecyclerState.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveRecyclerState(outState);
    }

    /**
     * An empty path or a missing file shows the image error without starting any work. An earlier
     * compression still in flight is disposed, so only the latest pick is sent. Compression runs
     * on the io scheduler with a maximum size of 1600, and the result arrives on the main thread,
     * where sendImageFile or onImageCompressError runs.
     */
    private void processImagePath(String path) {
        if (TextUtils.isEmpty(path)) {
            showError(AppError.createImageError());
            return;
        }
        File file = new File(path);
        if (!file.exists()) {
            showError(AppError.createImageError());
            return;
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = createCompressedImage(file, 1600)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::sendImageFile, this::onImageCompressError);
    }

    /**
     * The throwable is not inspected: a missing file and a failed resize show the same image
     * error.
     */
    private void onImageCompressError(Throwable throwable) throws Exception {
        showError(AppError.createImageError());
    }

    /**
     * Sends the resized cache copy, not the original file. The last argument is false here, unlike
     * the true used for ready JPEG paths.
     */
    private void sendImageFile(File file) throws Exception {
        try {
            String path = file.getAbsolutePath();
            getChatViewModel().sendImage(requireContext(), path, false);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Null values are ignored so that only a real state change animates.
     */
    private void onSendStateChanged(Boolean expanded) {
        if (expanded != null) {
            animateInputSwitch(expanded);
        }
    }

    /**
     * Expanded: rotate to 45 degrees over 300 ms, then hide the keyboard and the text input and
     * show linearContainer. Collapsed: rotate back to 0, then show the input, focus it and show
     * the keyboard. Visibility changes wait for onAnimationEnd. With a single target value the
     * animation starts from the current angle, so collapsing at 20 degrees animates from 20 to 0.
     * cancelAnimation runs first, so a superseded animation never applies its end state.
     */
    private void animateInputSwitch(Boolean expanded) {
        cancelAnimation();
        if (expanded) {
            rotationAnimator = ObjectAnimator
                    .ofFloat(getBinding().imageView, "rotation", 45f)
                    .setDuration(300);
            rotationAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    UiUtil.hideKeyboard(getBinding().messageInput);
                    getBinding().messageInput.setVisibility(View.GONE);
                    getBinding().linearContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        } else {
            rotationAnimator = ObjectAnimator
                    .ofFloat(getBinding().imageView, "rotation", 0f)
                    .setDuration(300);
            rotationAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    getBinding().messageInput.setVisibility(View.VISIBLE);
                    getBinding().linearContainer.setVisibility(View.GONE);
                    getBinding().messageInput.requestFocus();
                    // Places the cursor after any draft text already in the input.
                    getBinding().messageInput.setSelection(getBinding().messageInput.getText().length());
                    UiUtil.showKeyboard(getBinding().messageInput);
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
        }
        rotationAnimator.start();
    }

    /**
     * Applies the same end states as animateInputSwitch, but at once and without touching focus or
     * the keyboard.
     */
    private void updateInputState() {
        try {
            ChatViewModel viewModel = getChatViewModel();
            boolean expanded = viewModel.isExpanded();
            getBinding().imageView.setRotation(expanded ? 45f : 0);
            getBinding().messageInput.setVisibility(expanded ? View.GONE : View.VISIBLE);
            getBinding().linearContainer.setVisibility(expanded ? View.VISIBLE : View.GONE);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * A null bundle skips the scroll state, but saveViewModels is still called with it. A missing
     * layout manager or binding is logged rather than thrown.
     */
    private void saveRecyclerState(Bundle bundle) {
        if (bundle != null) {
            try {
                bundle.putParcelable("ARG_RV_STATE", getBinding().messageList.getLayoutManager().onSaveInstanceState());
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
        saveViewModels(bundle);
    }

    /**
     * Counts the locked photos among the session's images. If there is at least one, the prompt's
     * text depends on whether this conversation is already unlocked, and Yes calls
     * onRelockConfirmed. With no locked photos, the dialog for uploading private photos is shown
     * instead. An AuthorizationException posts a not-authorized error and stops.
     */
    private void onLockUnlockClick()
            throws ControllerNotAvailableException, ViewModelNotAvailableException {
        boolean hasPhoto;
        try {
            hasPhoto = ProfileHelper.processPhotos(App.getSession().getImages(), false).getLockedPhotos() > 0;
        } catch (AuthorizationException e) {
            getChatViewModel().postNotAuthError();
            return;
        }
        if (hasPhoto) {
            String title = App.getResString(R.string.Warning);
            String message = getChatViewModel().getConversation().isUnlocked()
                    ? App.getResString(R.string.LockRelockPrivateD)
                    : App.getResString(R.string.RequestUnlockQ);
            String ok = App.getResString(R.string.Yes);
            String cancel = App.getResString(R.string.Cancel);
            DialogHelper.showTwoButtonAlert(getController().getContext(), title, message, ok, cancel, this::onRelockConfirmed, ChatFragment::onUnlockCancelled);
        } else {
            DialogHelper.showUploadPrivatePhotosDialog(getController().getContext());
        }
    }

    /**
     * Only refreshes the action bar title from the view model, and does nothing when there is no
     * action bar. The message list itself is replaced in handleViewEvent.
     */
    private void updateMessages() {
        if (getActionBar() != null) {
            try {
                getActionBar().setTitle(getChatViewModel().getTitle());
            } catch (ViewModelNotAvailableException e) {
                Logger.logError(e);
            }
        }
    }

    /**
     * The permission result arrives in onLocationPermissionResult; a missing controller is logged
     * and nothing happens.
     */
    public void requestLocationPermission() {
        try {
            getController().getPermissionHelper().requestPermission(PermissionHelper.PERMISSION.LOCATION, this::onLocationPermissionResult);
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * A denial does nothing, so no location is requested.
     */
    public void onLocationPermissionResult(boolean granted) {
        if (granted) {
            requestLocation();
        }
    }

    /**
     * The location callbacks bracket the request with progress: the start posts a processing state
     * and each outcome posts idle. A null LatLng counts as a failure and shows the location error.
     * Unavailable location opens the location settings dialog. If the controller is missing before
     * the request, the same idle-plus-error steps run as in onError.
     */
    private void requestLocation() {
        try {
            getController().getLocationManager().requestLocation(getController().getContext(), new LocationManager.IOnProvideLocation() {
                @Override
                public void onLocationRequestStarted() {
                    try {
                        getChatViewModel().postProcessingProgress(getChatViewModel());
                    } catch (ViewModelNotAvailableException e) {
                        Logger.logError(e);
                    }
                }

                @Override
                public void onLocationUpdated(@Nullable LatLng latLng) {
                    try {
                        getChatViewModel().postIdleProgress(getChatViewModel());
                        if (latLng != null) {
                            getChatViewModel().sendLocation(latLng);
                        } else {
                            showAppError(new ViewModelAppErrorInitiator(AppError.createLocationError(), getChatViewModel()));
                        }
                    } catch (ViewModelNotAvailableException e) {
                        Logger.logError(e);
                    }
                }

                @Override
                public void onLocationUnavailable() {
                    try {
                        getChatViewModel().postIdleProgress(getChatViewModel());
                    } catch (ViewModelNotAvailableException e) {
                        Logger.logError(e);
                    }
                    try {
                        DialogHelper.showLocationSettingsDialog(getController());
                    } catch (ControllerNotAvailableException e) {
                        Logger.logError(e);
                    }
                }

                @Override
                public void onError(Exception e) {
                    try {
                        getChatViewModel().postIdleProgress(getChatViewModel());
                        showAppError(new ViewModelAppErrorInitiator(new AppError(AppError.TYPE.LOCATION), getChatViewModel()));
                    } catch (ViewModelNotAvailableException ex) {
                        Logger.logError(ex);
                    }
                }
            });
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
            try {
                getChatViewModel().postIdleProgress(getChatViewModel());
                showAppError(new ViewModelAppErrorInitiator(new AppError(AppError.TYPE.LOCATION), getChatViewModel()));
            } catch (ViewModelNotAvailableException ex) {
                Logger.logError(ex);
            }

        }
    }

    /**
     * Returns the chat view model, then the profile view model. Both are added in one try, so if
     * the chat lookup fails the profile one is not added either, and the list can be empty.
     */
    @Override
    public List<ParentViewModel> getViewModels() {
        List<ParentViewModel> models = new LinkedList<>();
        try {
            models.add(getChatViewModel());
            models.add(getProfileViewModel());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        return models;
    }
}
