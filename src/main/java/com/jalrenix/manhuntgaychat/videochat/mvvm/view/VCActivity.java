/*
 * Runs one video call screen and drives its media from a VCViewModel. onCreate sets the window to
 * show over the lock screen and binds the layout. The first onResume checks camera and microphone
 * permissions and then calls startCallSession. That method initialises the view model from the
 * launch intent, subscribes to its LiveData streams and prepares the two video renderers on one
 * shared EGL context. The handle* observers turn call status into ringtone, beep, finish or error
 * dialog; they also create or stop the audio manager, build the peer connection with a camera
 * capturer, and show close-reason toasts. Pausing posts a call notification through
 * VCNotificationCallService and resuming hides it. finishOnUiThread ends everything in
 * releaseResources, which also sets the activity result.
 */
package com.jalrenix.manhuntgaychat.videochat.mvvm.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.videochat.R;
import com.jalrenix.manhuntgaychat.videochat.core.apprtc.AppRTCAudioManager;
import com.jalrenix.manhuntgaychat.videochat.core.apprtc.CloseReason;
import com.jalrenix.manhuntgaychat.videochat.databinding.VcActivityBinding;
import com.jalrenix.manhuntgaychat.videochat.databinding.VcIncludeVideoContainerBinding;
import com.jalrenix.manhuntgaychat.videochat.mvvm.model.CallModel;
import com.jalrenix.manhuntgaychat.videochat.mvvm.model.CallStatus;
import com.jalrenix.manhuntgaychat.videochat.mvvm.model.VCPermissionHelper;
import com.jalrenix.manhuntgaychat.videochat.mvvm.model.WebRtcConfiguration;
import com.jalrenix.manhuntgaychat.videochat.mvvm.service.VCNotificationCallService;
import com.jalrenix.manhuntgaychat.videochat.mvvm.viewmodel.AUDIO_STATE;
import com.jalrenix.manhuntgaychat.videochat.mvvm.viewmodel.VCViewModel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoRenderer;

public class VCActivity extends AppCompatActivity {
    public static final int LAYOUT_ID = R.layout.vc_activity;

    private static final String LOG_TAG = "MANHUNT_RTC";
    private static final int CAMERA_MIC_PERMISSION_REQUEST_CODE = 112;

    private VCViewModel viewModel;
    private VcActivityBinding binding;

    // Android Native Contexts
    @Nullable private AppRTCAudioManager audioManager;
    @Nullable private MediaPlayer ringtonePlayer;
    @Nullable private MediaPlayer beepPlayer;

    // WebRTC contexts
    private EglBase eglBase;
    private SurfaceViewRenderer localRenderer;
    private SurfaceViewRenderer remoteRenderer;
    /**
     * Remote video sinks handed to createPeerConnection; startCallSession adds the remote
     * renderer, and releaseResources clears the list.
     */
    private final List<VideoRenderer.Callbacks> renderers = new ArrayList<>();
    private PercentFrameLayout videoContainer;
    private VideoFileRenderer fileRenderer;

    /**
     * The direction decides the CALLING sound: the ringtone for incoming calls, a looping beep for
     * outgoing ones. Every later state stops both players first. DISCONNECT and DECLINE close the
     * screen at once, while ERROR waits for the user to confirm the dialog, whose OK button
     * finishes the activity.
     */
    private void handleCallStatus(CallStatus status) {
        if (status == null) {
            return;
        }
        switch (status.getState()) {
            case CALLING:
                if (viewModel.isIncomingCall()) {
                    startRingtone();
                } else {
                    startOutgoingBeep();
                }
                break;
            case CONNECTED:
                stopMediaPlayers();
                break;
            case DISCONNECT:
                stopMediaPlayers();
                finishOnUiThread();
                break;
            case DECLINE:
                stopMediaPlayers();
                finishOnUiThread();
                break;
            case ERROR:
                stopMediaPlayers();
                showErrorDialog(status.getMessage() != null ? status.getMessage() : "Error...");
                break;
            default:
                break;
        }
    }

    private void handleAudioState(AUDIO_STATE state) {
        if (state == null) {
            return;
        }
        switch (state) {
            // Any running manager is stopped before a new one is created, so a repeated CREATE
            // leaves only one manager started.
            case CREATE:
                if (audioManager != null) {
                    audioManager.stop();
                }
                audioManager = AppRTCAudioManager.create(this);
                audioManager.start(this::onAudioDevicesChanged);
                break;
            case DESTROY:
                if (audioManager != null) {
                    audioManager.stop();
                }
                break;
        }
    }

    private void handleVideoReady(Boolean ready) {
        if (ready == null) {
            return;
        }
        if (ready) {
            updateVideoViews();
        }
    }

    /**
     * true tries to build a camera capturer, which may come back null after an error dialog has
     * been shown; false passes no capturer. In both cases the peer connection is still created
     * with the shared EGL context, the local renderer and the remote renderer list.
     */
    private void handleVideoCapture(Boolean capture) {
        if (capture == null) {
            return;
        }
        VideoCapturer videoCapturer = capture ? createVideoCapturer() : null;

        viewModel.createPeerConnection(
                eglBase,
                localRenderer,
                renderers,
                videoCapturer
        );
    }

    private void handleCloseReason(CloseReason reason) {
        if (reason == null) {
            return;
        }
        // Only DECLINE, BUSY and USER_OFFLINE show a toast; any other reason is ignored here.
        switch (reason) {
            case DECLINE:
                Logger.logDebug(LOG_TAG, "onChannelClose DECLINE");
                Toast.makeText(VCActivity.this, R.string.vc_cancel_declined, Toast.LENGTH_LONG).show();
                break;
            case BUSY:
                Logger.logDebug(LOG_TAG, "onChannelClose BUSY");
                Toast.makeText(VCActivity.this, R.string.vc_cancel_user_busy, Toast.LENGTH_LONG).show();
                break;
            case USER_OFFLINE:
                Logger.logDebug(LOG_TAG, "onChannelClose USER_OFFLINE");
                Toast.makeText(VCActivity.this, R.string.vc_cancel_user_offline, Toast.LENGTH_LONG).show();
                break;
        }
    }

    private void onErrorDialogOk(DialogInterface dialog, int which) {
        dialog.cancel();
        finishOnUiThread();
    }

    /**
     * A null WebRtcConfiguration is replaced by a default one before it is written into the
     * intent. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the screen, and
     * FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps the call out of the recent-apps list. The extra
     * keys must match what the view model reads in init.
     */
    @SuppressWarnings("SameParameterValue")
    public static void startCallActivity(
            Context context,
            CallModel callModel,
            @Nullable WebRtcConfiguration web,
            boolean callTypeIncoming
    ) {
        if (web == null) {
            web = new WebRtcConfiguration();
        }
        final Intent intent = new Intent(context, VCActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

        //From caller (as param to Activity)
        intent.putExtra("org.appspot.apprtc.CALL_INFO", callModel);
        intent.putExtra("org.appspot.apprtc.IS_INCOMING_CALL", callTypeIncoming);

        WebRtcConfiguration.writeToIntent(intent, web);
        startContextActivity(context, intent);
    }

    private void updateButtonStates() {
        // The selected state of each control mirrors the view model, so a muted microphone or
        // disabled camera shows its selected icon after resume.
        binding.controlPanel.ivMic.setSelected(
                viewModel.isMicrophoneMuted()
        );
        binding.controlPanel.ivVideo.setSelected(
                viewModel.isCameraDisabled()
        );
    }

    private void updateVideoViews() {
        Logger.logDebug(LOG_TAG, "updateVideoView");
        // The remote video always fills the whole container.
        this.videoContainer.setPercentages(0, 0, 100, 100);
        this.remoteRenderer.setScalingType(viewModel.getScalingType());
        this.remoteRenderer.setMirror(false);
        this.remoteRenderer.requestLayout();

        // Once connected, the local preview uses aspect fit so the whole camera frame stays
        // visible; before that it follows the view model's scaling type. The local view is
        // mirrored like a selfie preview, while the remote one is not.
        RendererCommon.ScalingType localScalingType = viewModel.isConnected()
                ? RendererCommon.ScalingType.SCALE_ASPECT_FIT
                : viewModel.getScalingType();

        this.localRenderer.setScalingType(localScalingType);
        this.localRenderer.setMirror(true);
        this.localRenderer.requestLayout();
    }

    private static void startContextActivity(Context context, @Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    private void checkPermissionsAndStart() {
        // Permissions are requested only where the helper reports runtime permissions as
        // supported. When that happens, the session starts later from onRequestPermissionsResult,
        // not here.
        if (VCPermissionHelper.isSupported()
                && !VCPermissionHelper.hasPermissions(this)
        ) {
            VCPermissionHelper.requestPermissions(this);
            return;
        }
        startCallSession();
    }

    @Nullable
    private VideoCapturer findCameraCapturer(CameraEnumerator enumerator) {
        // The first pass tries each front-facing camera in order, and the second tries the rest.
        // The first capturer that is not null wins, and null comes back if there are no devices or
        // every one fails.
        String[] deviceNames = enumerator.getDeviceNames();
        Logger.logDebug(LOG_TAG, "Looking for front facing cameras.");
        for (String value : deviceNames) {
            if (enumerator.isFrontFacing(value)) {
                Logger.logDebug(LOG_TAG, "Creating front facing camera capturer.");
                CameraVideoCapturer capturer = enumerator.createCapturer(value, null);
                if (capturer != null) {
                    return capturer;
                }
            }
        }
        Logger.logDebug(LOG_TAG, "Looking for other cameras.");
        for (String captureName : deviceNames) {
            if (!enumerator.isFrontFacing(captureName)) {
                Logger.logDebug(LOG_TAG, "Creating other camera capturer.");
                CameraVideoCapturer capturer = enumerator.createCapturer(captureName, null);
                if (capturer != null) {
                    return capturer;
                }
            }
        }
        return null;
    }

    @Nullable
    private VideoCapturer createVideoCapturer() {
        VideoCapturer videoCapturer;
        // When the view model asks for Camera2 but the device lacks it, the code shows an error
        // and returns null instead of falling back to Camera1.
        if (this.viewModel.useCamera2()) {
            if (!this.viewModel.isCamera2Supported()) {
                showErrorDialog(getString(R.string.vc_error_video_chat_camera));
                return null;
            }
            Logger.logDebug(LOG_TAG, "Creating capturer using camera2 API.");
            videoCapturer = findCameraCapturer(new Camera2Enumerator(this));
        } else {
            Logger.logDebug(LOG_TAG, "Creating capturer using camera1 API.");
            videoCapturer = findCameraCapturer(new Camera1Enumerator(true));
        }

        if (videoCapturer == null) {
            showErrorDialog(getString(R.string.vc_error_video_chat_camera));
            return null;
        }
        return videoCapturer;
    }

    /**
     * Each resource is released once and its field nulled, so a second call skips those steps. The
     * result is RESULT_OK only for a connected call without error; every other ending, including a
     * call that never connected, reports RESULT_CANCELED.
     */
    private void releaseResources() {
        stopMediaPlayers();

        if (this.eglBase != null) {
            this.eglBase.release();
            this.eglBase = null;
        }
        if (this.localRenderer != null) {
            this.localRenderer.release();
            this.localRenderer = null;
        }
        if (this.fileRenderer != null) {
            this.fileRenderer.release();
            this.fileRenderer = null;
        }
        if (this.remoteRenderer != null) {
            this.remoteRenderer.release();
            this.remoteRenderer = null;
        }
        if (this.audioManager != null) {
            this.audioManager.stop();
            this.audioManager = null;
        }

        this.renderers.clear();
        if (viewModel.isConnected() && !viewModel.hasError()) {
            this.setResult(RESULT_OK);
        } else {
            this.setResult(RESULT_CANCELED);
        }
        this.finish();
    }

    /**
     * Empty or null URLs, Picasso load failures and exceptions thrown while starting the request
     * all end with the default avatar drawable shown.
     */
    public void loadAvatar(final ImageView imageView, String avatar, int width, int height) {
        final Drawable placeholder = getResources().getDrawable(R.drawable.vc_default_avatar);
        if (!TextUtils.isEmpty(avatar)) {
            try {
                Picasso.get()
                        .load(avatar)
                        .resize(width, height)
                        .placeholder(R.drawable.vc_default_avatar)
                        .into(imageView, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError(Exception exception) {
                                imageView.setImageDrawable(placeholder);
                            }
                        });
            } catch (Exception e) {
                imageView.setImageDrawable(placeholder);
                Logger.logError(e);
            }
        } else {
            imageView.setImageDrawable(placeholder);
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so its OK button, which finishes
     * the activity, is the only way out.
     */
    public void showErrorDialog(String errorMessage) {
        new AlertDialog.Builder(this)
                .setTitle(getText(R.string.vc_channel_error_title))
                .setMessage(errorMessage)
                .setCancelable(false)
                .setNeutralButton(android.R.string.ok, (dialog, which) -> onErrorDialogOk(dialog, which))
                .create()
                .show();
    }

    public void startRingtone() {
        // An existing ringtone is stopped first, which also stops and releases any beep, so only
        // one sound plays.
        if (ringtonePlayer != null) {
            this.stopMediaPlayers();
        }
        Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        // MediaPlayer.create returns null when the ringtone cannot be opened, so start is called
        // only when a player was created.
        ringtonePlayer = MediaPlayer.create(getApplicationContext(), alert);
        if (ringtonePlayer != null) {
            ringtonePlayer.start();
        }
    }

    public void startOutgoingBeep() {
        if (beepPlayer != null) {
            this.stopMediaPlayers();
        }
        // The beep loops until stopMediaPlayers is called, which happens on CONNECTED, DISCONNECT,
        // DECLINE, ERROR and teardown.
        beepPlayer = MediaPlayer.create(this, R.raw.vc_outcoming_beep);
        beepPlayer.setLooping(true);
        beepPlayer.start();
    }

    /**
     * Each player is stopped, released and nulled, so calling this again once both are null does
     * nothing.
     */
    public void stopMediaPlayers() {
        if (ringtonePlayer != null) {
            ringtonePlayer.stop();
            ringtonePlayer.release();
            ringtonePlayer = null;
        }
        if (beepPlayer != null) {
            beepPlayer.stop();
            beepPlayer.release();
            beepPlayer = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These flags let an incoming call wake the screen and appear over the lock screen, and
        // they keep the screen on during the call.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN |
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        );

        // Immersive sticky mode hides the navigation and status bars; they reappear only briefly
        // after a swipe from the edge.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );

        viewModel = new VCViewModel();
        binding = DataBindingUtil.setContentView(this, LAYOUT_ID);
        binding.setViewModel(viewModel);
        binding.executePendingBindings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Sounds are stopped and the call is disconnected before teardown, and any call
        // notification is removed because the screen is gone.
        stopMediaPlayers();

        viewModel.disconnect(false);

        VCNotificationCallService.sendHideNotification(getApplicationContext());

        finishOnUiThread();
    }

    @Override
    protected void onPause() {
        super.onPause();

        viewModel.pause();

        // While the screen is hidden, a notification with the caller and direction stands in for
        // it; tapping the notification reopens this activity.
        VCNotificationCallService.sendShowNotification(
                getApplicationContext(),
                viewModel.getCallModel(),
                viewModel.isIncomingCall()
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // All permissions in a request must be granted. One denial, or an empty result array from
        // an interrupted request, closes the screen; full success re-runs the check, which then
        // starts the session.
        if (requestCode != CAMERA_MIC_PERMISSION_REQUEST_CODE) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    this.finish();
                    return;
                }
            }
            this.checkPermissionsAndStart();
        } else {
            this.finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The session is set up only once; later resumes just resume the view model.
        if (viewModel.isStarted()) {
            viewModel.resume();
        } else {
            checkPermissionsAndStart();
        }
        updateButtonStates();

        // Hide the call notification while the activity is visible
        VCNotificationCallService.sendHideNotification(getApplicationContext());
    }

    public void startCallSession() {
        viewModel.init(
                this,
                getIntent()
        );

        // Each observer is bound to this activity's lifecycle, so updates arrive only while it is
        // started and stop when it is destroyed.
        viewModel.getCallStatus().observe(
                this,
                this::handleCallStatus
        );

        viewModel.getAudioState().observe(
                this,
                this::handleAudioState
        );

        viewModel.getVideoReady().observe(
                this,
                this::handleVideoReady
        );

        viewModel.getVideoCapture().observe(
                this,
                this::handleVideoCapture
        );

        viewModel.getCloseReason().observe(
                this,
                this::handleCloseReason
        );

        // Load the caller's avatar.

        loadAvatar(
                binding.incomingCall.avatar,
                viewModel.getCallModel().getAvatarUrl(),
                300,
                300
        );

        loadAvatar(
                binding.outgoingCall.avatar,
                viewModel.getCallModel().getAvatarUrl(),
                300,
                300
        );

        // Create video renderers.
        final VcIncludeVideoContainerBinding videoContainerBinding = binding.videoContainer;
        // The local and remote views come from the included video container layout; only the
        // remote view goes into the renderer list, and the local one is passed separately to
        // createPeerConnection.
        this.localRenderer = videoContainerBinding.localVideoView;
        this.remoteRenderer = videoContainerBinding.remoteVideoView;
        this.videoContainer = videoContainerBinding.remoteVideoLayout;
        this.renderers.add(this.remoteRenderer);

        // Both renderers are initialised on this one EGL context, which releaseResources releases.
        eglBase = EglBase.create();

        this.localRenderer.init(
                eglBase.getEglBaseContext(),
                null
        );
        this.remoteRenderer.init(
                eglBase.getEglBaseContext(),
                null
        );
        // Media overlay ordering draws the local preview surface above the remote video surface.
        this.localRenderer.setZOrderMediaOverlay(true);
        this.localRenderer.setEnableHardwareScaler(true);
        this.remoteRenderer.setEnableHardwareScaler(true);
        this.updateVideoViews();
    }

    private void onAudioDevicesChanged(AppRTCAudioManager.AudioDevice device, Set<AppRTCAudioManager.AudioDevice> set) {
        Logger.logDebug(LOG_TAG, "onAudioManagerDevicesChanged: " + set + ", " + "selected: " + device);
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled during a call.
    }

    public void finishOnUiThread() {
        // Observers and dialog callbacks can call this, and runOnUiThread makes releaseResources
        // run on the main thread, at once if it is already on it.
        runOnUiThread(this::releaseResources);
    }
}
