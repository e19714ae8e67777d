/*
 * Runs one WebRTC call. init reads the call settings from the intent, connects the signalling
 * client and sends the first message. Once the room registration arrives, requestPeerConnection
 * posts videoCapture once, for the caller or an accepted callee. The activity answers through
 * createPeerConnection, which builds the connection on the single executor thread that owns every
 * peer-connection field. Offers and candidates that arrive too early are parked in
 * pendingRemoteDescription and queuedRemoteCandidates and applied in order, and results reach the
 * UI through posted LiveData and hudState. disconnect closes the signalling, queues teardown and
 * shuts the executor, so later work is dropped.
 */
package com.jalrenix.manhuntgaychat.videochat.mvvm.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.videochat.core.WebSocketRTCClient;
import com.jalrenix.manhuntgaychat.videochat.core.apprtc.AppRTCClient;
import com.jalrenix.manhuntgaychat.videochat.core.apprtc.CloseReason;
import com.jalrenix.manhuntgaychat.videochat.mvvm.model.CallModel;
import com.jalrenix.manhuntgaychat.videochat.mvvm.model.CallStatus;
import com.jalrenix.manhuntgaychat.videochat.mvvm.model.VCConstants;
import com.jalrenix.manhuntgaychat.videochat.mvvm.model.WebRtcConfiguration;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * One video call: the signalling (WebSocketRTCClient) and the peer connection. VCActivity observes
 * its LiveData streams; the call layouts bind hudState and the button handlers.
 *
 * <p>The caller sends "call" and, once the server registers it in a room, creates the peer
 * connection and sends its offer. The callee sends "incoming", rings, and on accept creates the
 * peer connection from the offer it got at registration and sends its answer. All peer connection
 * work runs on one executor thread; signalling events arrive on the client's thread.
 */
public class VCViewModel implements AppRTCClient.SignalingEvents, PeerConnection.Observer, SdpObserver {
    private static final String LOG_TAG = "MANHUNT_RTC";

    /**
     * init reads the call and its direction under these keys, so the starting intent must use the
     * same names.
     */
    private static final String EXTRA_CALL_INFO = "org.appspot.apprtc.CALL_INFO";
    private static final String EXTRA_IS_INCOMING_CALL = "org.appspot.apprtc.IS_INCOMING_CALL";

    /**
     * Fallbacks that orDefault applies when the intent gives zero or a negative value.
     */
    private static final int DEFAULT_VIDEO_WIDTH = 640;
    private static final int DEFAULT_VIDEO_HEIGHT = 480;
    private static final int DEFAULT_VIDEO_FPS = 30;

    /**
     * Ids given to the local media stream and its audio and video tracks.
     */
    private static final String STREAM_ID = "ARDAMS";
    private static final String AUDIO_TRACK_ID = "ARDAMSa0";
    private static final String VIDEO_TRACK_ID = "ARDAMSv0";

    /**
     * Set only on the main thread; onIceConnectionChange reaches it through mainHandler.
     */
    private final ObservableField<HUD_STATE> hudState = new ObservableField<>();
    /**
     * Updated with setValue from the main thread (init, buttons) and with postValue from the
     * signalling and peer-connection threads.
     */
    private final MutableLiveData<CallStatus> callStatus = new MutableLiveData<>();
    private final MutableLiveData<AUDIO_STATE> audioState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> videoReady = new MutableLiveData<>();
    /**
     * Posted once by requestPeerConnection; its value is videoCallEnabled, false meaning an
     * audio-only call.
     */
    private final MutableLiveData<Boolean> videoCapture = new MutableLiveData<>();
    private final MutableLiveData<CloseReason> closeReason = new MutableLiveData<>();

    /**
     * One thread, so peer-connection tasks run in the order submitted; after disconnect shuts it
     * down, execute drops new tasks.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Context appContext;
    private CallModel callModel;
    private boolean incomingCall;
    private boolean videoCallEnabled;
    private boolean camera2;
    private int videoWidth;
    private int videoHeight;
    private int videoFps;

    /**
     * Volatile because the main, signalling and executor threads read and write these flags.
     */
    private volatile boolean started;
    private volatile boolean connected;
    private volatile boolean error;
    private volatile boolean closed;
    private volatile boolean accepted;
    private volatile boolean micMuted;
    private volatile boolean cameraDisabled;
    /**
     * Guarded by the synchronized requestPeerConnection, which both onAcceptClick (main thread)
     * and onConnectedToRoom (signalling thread) call.
     */
    private boolean peerConnectionRequested;

    /**
     * disconnect nulls this; callers copy it into a local first, so it cannot become null between
     * their check and their call.
     */
    private volatile AppRTCClient rtcClient;
    private AppRTCClient.RoomConnectionParameters roomConnectionParameters;
    /**
     * Null until onConnectedToRoom; onAcceptClick and createPeerConnectionInternal test it before
     * use.
     */
    private volatile AppRTCClient.SignalingParameters signalingParameters;

    // Used on the executor thread only.
    private PeerConnectionFactory factory;
    private PeerConnection peerConnection;
    private VideoCapturer videoCapturer;
    private boolean videoCapturerStopped;
    private AudioSource audioSource;
    private VideoSource videoSource;
    private AudioTrack localAudioTrack;
    private VideoTrack localVideoTrack;
    /**
     * Replaced by the copied list that createPeerConnection passes in.
     */
    private List<VideoRenderer.Callbacks> remoteRenders = new ArrayList<>();
    /**
     * An offer that arrived as its own message before the peer connection existed.
     */
    private SessionDescription pendingRemoteDescription;
    /**
     * Remote candidates wait here until a remote description is set, because WebRTC rejects
     * candidates added before one.
     */
    private final List<IceCandidate> queuedRemoteCandidates = new ArrayList<>();

    /**
     * Starts the call described by the intent (VCActivity.startCallActivity): connects to the
     * signalling server and sends the call (outgoing) or ringing (incoming) message.
     */
    public void init(Context context, Intent intent) {
        appContext = context.getApplicationContext();
        // The extra is required: callModel is dereferenced below to build the room parameters.
        callModel = (CallModel) intent.getSerializableExtra(EXTRA_CALL_INFO);
        incomingCall = intent.getBooleanExtra(EXTRA_IS_INCOMING_CALL, false);
        // Without these extras the call defaults to video with Camera2.
        videoCallEnabled = intent.getBooleanExtra(WebRtcConfiguration.EXTRA_VIDEO_CALL, true);
        camera2 = intent.getBooleanExtra(WebRtcConfiguration.EXTRA_CAMERA2, true);
        // An absent extra reads as 0 and becomes 640; a value of 1280 is kept.
        videoWidth = orDefault(intent.getIntExtra(WebRtcConfiguration.EXTRA_VIDEO_WIDTH, 0), DEFAULT_VIDEO_WIDTH);
        videoHeight = orDefault(intent.getIntExtra(WebRtcConfiguration.EXTRA_VIDEO_HEIGHT, 0), DEFAULT_VIDEO_HEIGHT);
        videoFps = orDefault(intent.getIntExtra(WebRtcConfiguration.EXTRA_VIDEO_FPS, 0), DEFAULT_VIDEO_FPS);
        started = true;

        // setValue here means init must run on the main thread.
        hudState.set(incomingCall ? HUD_STATE.INCOMING : HUD_STATE.OUTGOING);
        callStatus.setValue(new CallStatus(CallStatus.STATE.CALLING));
        audioState.setValue(AUDIO_STATE.CREATE);

        // The boolean is true when this side places the call.
        roomConnectionParameters = new AppRTCClient.RoomConnectionParameters(
                VCConstants.WS_URL,
                !incomingCall,
                callModel.getClientId(),
                callModel.getPeerId(),
                callModel.getCallId()
        );
        AppRTCClient client = new WebSocketRTCClient(this);
        // Stored before connecting, so handlers reached from the client's events find the client.
        rtcClient = client;
        client.connectToRoom(roomConnectionParameters);
        client.sendCallMessage();
    }

    /**
     * Builds the peer connection with the local tracks (video only with a capturer) and starts the
     * offer/answer exchange. Called by the activity once videoCapture asked for it.
     */
    public void createPeerConnection(EglBase eglBase,
                                     VideoRenderer.Callbacks localRender,
                                     List<VideoRenderer.Callbacks> remoteRenders,
                                     VideoCapturer videoCapturer) {
        // A copy, so later changes to the caller's list do not reach the executor thread.
        final List<VideoRenderer.Callbacks> renders = new ArrayList<>(remoteRenders);
        // Queued after any earlier signalling work, such as an offer parked by
        // onRemoteDescription.
        execute(() -> createPeerConnectionInternal(localRender, renders, videoCapturer));
    }

    /**
     * Ends the call: closes the signalling connection and the peer connection. With postStatus
     * the activity is told (DISCONNECT) so that it finishes.
     */
    public void disconnect(boolean postStatus) {
        // Makes repeat calls, from the end button and a channel close, do nothing.
        if (closed) {
            return;
        }
        closed = true;
        AppRTCClient client = rtcClient;
        // Cleared first, so handlers running on other threads see no client and skip sending.
        rtcClient = null;
        if (client != null) {
            client.disconnectFromRoom();
        }
        // Teardown is queued before the shutdown, so it still runs after the tasks already
        // waiting.
        execute(this::closeInternal);
        executor.shutdown();
        // postValue, because disconnect also runs on the signalling thread from onChannelClose.
        audioState.postValue(AUDIO_STATE.DESTROY);
        if (postStatus) {
            callStatus.postValue(new CallStatus(CallStatus.STATE.DISCONNECT));
        }
    }

    /**
     * Stops the camera while the call screen is hidden.
     */
    public void pause() {
        execute(() -> {
            // The stopped flag pairs each stop with one restart; a second pause does nothing.
            if (videoCapturer != null && !videoCapturerStopped) {
                try {
                    videoCapturer.stopCapture();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that stopCapture's InterruptedException cleared.
                    Thread.currentThread().interrupt();
                }
                videoCapturerStopped = true;
            }
        });
    }

    public void resume() {
        execute(() -> {
            // Only a capturer stopped by pause is restarted; before the connection exists the
            // capturer is null and nothing happens.
            if (videoCapturer != null && videoCapturerStopped) {
                videoCapturer.startCapture(videoWidth, videoHeight, videoFps);
                videoCapturerStopped = false;
            }
        });
    }

    // Button handlers, bound by the call layouts.

    public void onAcceptClick() {
        AppRTCClient client = rtcClient;
        // Ignores a second tap and taps after disconnect has cleared the client.
        if (accepted || client == null) {
            return;
        }
        accepted = true;
        hudState.set(HUD_STATE.CHAT);
        callStatus.setValue(new CallStatus(CallStatus.STATE.CONNECTED));
        client.acceptCall();
        // If registration has not arrived yet, onConnectedToRoom requests the connection instead,
        // because accepted is now true.
        if (signalingParameters != null) {
            requestPeerConnection();
        }
    }

    public void onDeclineClick() {
        AppRTCClient client = rtcClient;
        if (client != null) {
            client.declineCall();
        }
        // Only reports the decline; the connections stay open until disconnect runs.
        callStatus.setValue(new CallStatus(CallStatus.STATE.DECLINE));
    }

    public void onEndCallClick() {
        disconnect(true);
    }

    public void onMicClick(View view) {
        // The flag changes at once on the main thread; a track that does not exist yet picks it up
        // in createPeerConnectionInternal.
        micMuted = !micMuted;
        view.setSelected(micMuted);
        execute(() -> {
            if (localAudioTrack != null) {
                localAudioTrack.setEnabled(!micMuted);
            }
        });
    }

    public void onVideoToggleClick(View view) {
        // Works like the mic toggle: the flag is applied to the track now if it exists, or when
        // the track is created.
        cameraDisabled = !cameraDisabled;
        view.setSelected(cameraDisabled);
        execute(() -> {
            if (localVideoTrack != null) {
                localVideoTrack.setEnabled(!cameraDisabled);
            }
        });
    }

    public void onSwitchCameraClick() {
        execute(() -> {
            // A capturer that is not a camera, or no capturer, is left alone; null means no switch
            // result is reported.
            if (videoCapturer instanceof CameraVideoCapturer) {
                ((CameraVideoCapturer) videoCapturer).switchCamera(null);
            }
        });
    }

    // AppRTCClient.SignalingEvents, on the signalling client's thread.

    @Override
    public void onConnectedToRoom(AppRTCClient.SignalingParameters params) {
        Logger.logDebug(LOG_TAG, "Registered in room " + params.roomId);
        // The caller learns its room here; its offer and candidates name it.
        roomConnectionParameters.roomId = params.roomId;
        // Set before requestPeerConnection, so createPeerConnectionInternal finds the parameters.
        signalingParameters = params;
        // The caller builds the connection straight away; a callee waits until accepted, and
        // onAcceptClick covers an accept that came first.
        if (params.initiator || accepted) {
            requestPeerConnection();
        }
    }

    @Override
    public void onRemoteDescription(SessionDescription sdp) {
        execute(() -> {
            // Parked offers are used by createPeerConnectionInternal when the registration carried
            // none; a set description leads to onSetSuccess.
            if (peerConnection == null) {
                pendingRemoteDescription = sdp;
            } else {
                peerConnection.setRemoteDescription(this, sdp);
            }
        });
    }

    @Override
    public void onRemoteIceCandidate(IceCandidate candidate) {
        execute(() -> {
            // Held until a remote description exists; onSetSuccess applies them.
            if (peerConnection == null || peerConnection.getRemoteDescription() == null) {
                queuedRemoteCandidates.add(candidate);
            } else {
                peerConnection.addIceCandidate(candidate);
            }
        });
    }

    @Override
    public void onRemoteIceCandidatesRemoved(IceCandidate[] candidates) {
        execute(() -> {
            for (IceCandidate removed : candidates) {
                // Queued candidates are matched by their SDP text, so removed ones are never
                // applied later.
                queuedRemoteCandidates.removeIf(candidate -> candidate.sdp.equals(removed.sdp));
            }
            if (peerConnection != null) {
                peerConnection.removeIceCandidates(candidates);
            }
        });
    }

    @Override
    public void onChannelClose(CloseReason reason) {
        Logger.logDebug(LOG_TAG, "onChannelClose " + reason);
        closeReason.postValue(reason);
        // Closes without posting DISCONNECT, because the status below is chosen from the reason:
        // SOCKET_CLOSED gives DISCONNECT and any other reason gives DECLINE.
        disconnect(false);
        callStatus.postValue(new CallStatus(reason == CloseReason.SOCKET_CLOSED
                ? CallStatus.STATE.DISCONNECT
                : CallStatus.STATE.DECLINE));
    }

    @Override
    public void onChannelError(String description) {
        // Only reports the error; the call is not ended here.
        reportError(description);
    }

    // PeerConnection.Observer, on the peer connection's thread.

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        AppRTCClient client = rtcClient;
        if (client != null) {
            // Candidates gathered after disconnect are dropped, because the client is then null.
            client.sendLocalIceCandidate(candidate);
        }
    }

    @Override
    public void onIceCandidatesRemoved(IceCandidate[] candidates) {
        AppRTCClient client = rtcClient;
        if (client != null) {
            client.sendLocalIceCandidateRemovals(candidates);
        }
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
        Logger.logDebug(LOG_TAG, "ICE connection state: " + newState);
        // CONNECTED also switches the caller's HUD to CHAT, since the caller never taps accept;
        // states other than CONNECTED and FAILED are only logged.
        if (newState == PeerConnection.IceConnectionState.CONNECTED) {
            connected = true;
            mainHandler.post(() -> hudState.set(HUD_STATE.CHAT));
            callStatus.postValue(new CallStatus(CallStatus.STATE.CONNECTED));
            videoReady.postValue(true);
        } else if (newState == PeerConnection.IceConnectionState.FAILED) {
            reportError("ICE connection failed.");
        }
    }

    @Override
    public void onAddStream(MediaStream stream) {
        execute(() -> {
            // A stream without exactly one video track gets no renderers here.
            if (peerConnection == null || stream.videoTracks.size() != 1) {
                return;
            }
            VideoTrack remoteVideoTrack = stream.videoTracks.get(0);
            remoteVideoTrack.setEnabled(true);
            for (VideoRenderer.Callbacks remoteRender : remoteRenders) {
                remoteVideoTrack.addRenderer(new VideoRenderer(remoteRender));
            }
        });
    }

    // SdpObserver, for the local and remote descriptions.

    @Override
    public void onCreateSuccess(SessionDescription sdp) {
        execute(() -> {
            AppRTCClient client = rtcClient;
            if (peerConnection == null || client == null) {
                return;
            }
            // Sent before it is set, so the description goes out ahead of the candidates that
            // setting it gathers.
            if (signalingParameters.initiator) {
                client.sendOfferSdp(sdp);
            } else {
                client.sendAnswerSdp(sdp);
            }
            peerConnection.setLocalDescription(this, sdp);
        });
    }

    @Override
    public void onSetSuccess() {
        execute(() -> {
            // Runs after both the local and the remote description are set; until a remote one
            // exists there is nothing to flush.
            if (peerConnection == null || peerConnection.getRemoteDescription() == null) {
                return;
            }
            for (IceCandidate candidate : queuedRemoteCandidates) {
                peerConnection.addIceCandidate(candidate);
            }
            // Flushed once, so a later onSetSuccess adds nothing twice.
            queuedRemoteCandidates.clear();
            // The callee answers once the caller's offer is set.
            if (!signalingParameters.initiator && peerConnection.getLocalDescription() == null) {
                peerConnection.createAnswer(this, sdpConstraints());
            }
        });
    }

    @Override
    public void onCreateFailure(String description) {
        reportError("Failed to create SDP: " + description);
    }

    @Override
    public void onSetFailure(String description) {
        reportError("Failed to set SDP: " + description);
    }

    // State for the activity and the layouts.

    public ObservableField<HUD_STATE> getHudState() {
        return hudState;
    }

    public LiveData<CallStatus> getCallStatus() {
        return callStatus;
    }

    public LiveData<AUDIO_STATE> getAudioState() {
        return audioState;
    }

    public LiveData<Boolean> getVideoReady() {
        return videoReady;
    }

    public LiveData<Boolean> getVideoCapture() {
        return videoCapture;
    }

    public LiveData<CloseReason> getCloseReason() {
        return closeReason;
    }

    public CallModel getCallModel() {
        return callModel;
    }

    /**
     * The call that rings here; null for an outgoing call.
     */
    public CallModel getIncomingCall() {
        return incomingCall ? callModel : null;
    }

    public boolean isIncomingCall() {
        return incomingCall;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean hasError() {
        return error;
    }

    public boolean isMicrophoneMuted() {
        return micMuted;
    }

    public boolean isCameraDisabled() {
        return cameraDisabled;
    }

    public boolean useCamera2() {
        return camera2;
    }

    public boolean isCamera2Supported() {
        return Camera2Enumerator.isSupported(appContext);
    }

    public RendererCommon.ScalingType getScalingType() {
        return RendererCommon.ScalingType.SCALE_ASPECT_FILL;
    }

    // Helpers.

    /**
     * Asks the activity, once, for the capturer and renderers to build the peer connection with.
     */
    private synchronized void requestPeerConnection() {
        if (peerConnectionRequested || closed) {
            return;
        }
        peerConnectionRequested = true;
        // Posted, because the signalling thread can call this.
        videoCapture.postValue(videoCallEnabled);
    }

    private void createPeerConnectionInternal(VideoRenderer.Callbacks localRender,
                                              List<VideoRenderer.Callbacks> renders,
                                              VideoCapturer capturer) {
        AppRTCClient.SignalingParameters params = signalingParameters;
        // Does nothing after close, on a second call, or before registration.
        if (closed || peerConnection != null || params == null) {
            return;
        }
        remoteRenders = renders;
        factory = new PeerConnectionFactory();
        peerConnection = factory.createPeerConnection(params.iceServers, new MediaConstraints(), this);

        MediaStream stream = factory.createLocalMediaStream(STREAM_ID);
        audioSource = factory.createAudioSource(new MediaConstraints());
        localAudioTrack = factory.createAudioTrack(AUDIO_TRACK_ID, audioSource);
        // Applies a mute tapped before the track existed.
        localAudioTrack.setEnabled(!micMuted);
        stream.addTrack(localAudioTrack);
        if (capturer != null) {
            videoCapturer = capturer;
            videoSource = factory.createVideoSource(capturer);
            // Capture starts here with the sizes from init; videoCapturerStopped stays false so
            // resume does nothing until pause.
            capturer.startCapture(videoWidth, videoHeight, videoFps);
            localVideoTrack = factory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
            localVideoTrack.setEnabled(!cameraDisabled);
            localVideoTrack.addRenderer(new VideoRenderer(localRender));
            stream.addTrack(localVideoTrack);
        }
        peerConnection.addStream(stream);

        if (params.initiator) {
            peerConnection.createOffer(this, sdpConstraints());
        } else {
            // The offer came with the registration, or later as its own message.
            if (params.iceCandidates != null) {
                // Index 0 puts candidates from the registration ahead of any that arrived on their
                // own earlier; for example, registration [r1] and queued [q1] become [r1, q1].
                queuedRemoteCandidates.addAll(0, params.iceCandidates);
            }
            // An offer carried by the registration wins over a parked one.
            SessionDescription offer = params.offerSdp != null ? params.offerSdp : pendingRemoteDescription;
            if (offer != null) {
                peerConnection.setRemoteDescription(this, offer);
            }
        }
        // Cleared in both branches, so on the caller's side a parked description is dropped.
        pendingRemoteDescription = null;
    }

    private void closeInternal() {
        // The connection goes first, then the sources and the capturer, and the factory that
        // created them last.
        if (peerConnection != null) {
            peerConnection.dispose();
            peerConnection = null;
        }
        if (audioSource != null) {
            audioSource.dispose();
            audioSource = null;
        }
        if (videoCapturer != null) {
            try {
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            videoCapturer.dispose();
            videoCapturer = null;
        }
        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }
        if (factory != null) {
            factory.dispose();
            factory = null;
        }
        // The tracks are not disposed here; only the references are dropped.
        localAudioTrack = null;
        localVideoTrack = null;
    }

    private MediaConstraints sdpConstraints() {
        MediaConstraints constraints = new MediaConstraints();
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        // For an audio-only call this adds "OfferToReceiveVideo" set to "false".
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo",
                String.valueOf(videoCallEnabled)));
        return constraints;
    }

    private void reportError(String message) {
        Logger.logDebug(LOG_TAG, "Call error: " + message);
        // Every error is logged, but only the first is posted; the call is not ended here.
        if (error) {
            return;
        }
        error = true;
        callStatus.postValue(new CallStatus(CallStatus.STATE.ERROR, message));
    }

    /**
     * Runs work on the peer connection thread; work that comes after the call ended is dropped.
     */
    private void execute(Runnable work) {
        try {
            // Throws RejectedExecutionException once disconnect has shut the executor; that work
            // is ignored.
            executor.execute(work);
        } catch (RejectedExecutionException ignored) {
        }
    }

    private static int orDefault(int value, int defaultValue) {
        // Example: 0 or -1 gives the default; 1280 stays 1280.
        return value > 0 ? value : defaultValue;
    }
}
