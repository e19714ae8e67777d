/*
 * Places a video call from the chat and plays the partner's device inside the same test.
 * Robolectric gets a front camera, media info for any sound and a push registration for ann; the
 * chat's video button starts the call activity, which the test builds from the recorded intent.
 * Ann's side is a second VCViewModel fed the call id that the video chat server holds for her, so
 * the two connect through the real servers. The caller then hangs up, and ann's last call state
 * must be DISCONNECT.
 */
package com.jalrenix.manhuntgaychat.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.videochat.databinding.VcActivityBinding;
import com.jalrenix.manhuntgaychat.videochat.mvvm.model.CallModel;
import com.jalrenix.manhuntgaychat.videochat.mvvm.model.CallStatus;
import com.jalrenix.manhuntgaychat.videochat.mvvm.view.VCActivity;
import com.jalrenix.manhuntgaychat.videochat.mvvm.viewmodel.VCViewModel;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.webrtc.EglBase;
import org.webrtc.SurfaceViewRenderer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A video call from the chat, answered by the partner's device and hung up. */
public class VideoCallTest extends ChatTestBase {

    @Test
    public void aCallFromTheChatIsAnsweredAndHungUp() throws Exception {
        String me = servers.backend().addMember("call01", "secret123", "call01@mail.example", 30);
        String ann = servers.backend().addMember("ann21", "secret123", "ann21@mail.example", 31);
        servers.backend().sendMessage(ann, me, "call me");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Every source the media player prepares lasts 1000 ms and prepares without delay, so any
        // sound the call screen plays can start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        // A single front-facing camera with id "0" gives the call a camera to open.
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", front);
        // Ann's device registered for calls when she signed in.
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(servers.apiUrl() + "/pushRegister?clientid=" + ann + "&token=ann-device&os=android").build()).execute()) {
            // A failed registration ends the test here rather than as a later timeout.
            assertEquals(200, response.code());
        }
        signInMember("call01");
        openChat("ann21");

        click(R.id.btnVideo);
        Intent started = waitForStartedActivity(app);
        // The call activity is built from the recorded intent, because Robolectric does not launch
        // it.
        ActivityController<VCActivity> call = Robolectric.buildActivity(VCActivity.class, started).setup();
        // The layout's binding sits on the first child of the content frame.
        VcActivityBinding screen = DataBindingUtil.getBinding(((ViewGroup) call.get().findViewById(android.R.id.content)).getChildAt(0));
        // The server's pending call for ann exists once the caller's request has arrived; its id
        // is the room ann joins.
        waitUntil("the call waiting for ann", () -> servers.videoChat().incomingCall(ann) != null);

        // Ann's device rings with the call's room and she answers.
        CallModel ringing = new Gson().fromJson("{\"clientId\":\"" + ann + "\",\"peerId\":\"" + me + "\",\"os\":\"android\",\"callId\":\""
                + servers.videoChat().incomingCall(ann) + "\"}", CallModel.class);
        VCViewModel annDevice = new VCViewModel();
        List<CallStatus.STATE> annStates = new ArrayList<>();
        // Every state ann's side reaches is kept so the last one can be checked after the hang-up.
        annDevice.getCallStatus().observeForever(status -> annStates.add(status.getState()));
        // When the view model publishes a video capturer the peer connection is created, as the
        // call activity would do, with new renderers for the local and remote views.
        annDevice.getVideoCapture().observeForever(capture -> annDevice.createPeerConnection(EglBase.create(),
                new SurfaceViewRenderer(app), Collections.singletonList(new SurfaceViewRenderer(app)), null));
        annDevice.init(app, new Intent().putExtra("org.appspot.apprtc.CALL_INFO", ringing)
                .putExtra("org.appspot.apprtc.IS_INCOMING_CALL", true));
        annDevice.onAcceptClick();
        // Both ends must agree: ann's model reports connected and the caller's overlay is showing.
        waitUntil("both connected", () -> annDevice.isConnected() && screen.frameOverlay.getVisibility() == View.VISIBLE);

        screen.controlPanel.frameEndCall.performClick();
        waitUntil("the call screen closed", () -> call.get().isFinishing());
        waitUntil("ann hung up too", () -> annStates.get(annStates.size() - 1) == CallStatus.STATE.DISCONNECT);
        // Releases ann's connection and the call activity so neither stays open after the test.
        annDevice.disconnect(false);
        call.destroy();
    }

    /**
     * Polls because the start can come after background work; getNextStartedActivity removes each
     * recorded intent it returns, so starts of other activities are skipped and dropped while
     * looping.
     */
    private static Intent waitForStartedActivity(Application app) {
        Intent[] started = new Intent[1];
        waitUntil("the call screen", () -> {
            started[0] = shadowOf(app).getNextStartedActivity();
            return started[0] != null && started[0].getComponent() != null
                    && started[0].getComponent().getClassName().equals(VCActivity.class.getName());
        });
        return started[0];
    }
}
