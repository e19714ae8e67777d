/*
 * Routes a call's audio between speaker and wired headset. start() saves the current mode, speaker
 * and mute settings, takes transient voice-call focus, switches to communication mode, and
 * registers a headset-plug receiver. Each broadcast, plus one direct check at start, goes through
 * updateAudioDeviceState, which rebuilds the device set, picks the route, and reports a change to
 * the listener. stop() unregisters the receiver, puts the saved settings back and gives up focus.
 * The running flag guards all three, so start and stop must alternate, and updates outside that
 * window do nothing.
 */
package com.jalrenix.manhuntgaychat.videochat.core.apprtc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Audio routing for a call: puts the device in communication mode with audio focus while the call
 * runs, plays through a plugged-in wired headset or else the speaker phone, and restores the
 * previous audio settings on stop.
 */
public class AppRTCAudioManager {
    private static final String TAG = "AppRTCAudioManager";

    /**
     * The audio devices a call can use.
     */
    public enum AudioDevice {SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, NONE}

    /**
     * Told the selected device and the available ones whenever they change.
     */
    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
    }

    private final Context context;
    private final AudioManager audioManager;
    /**
     * Set by start and cleared by stop; while it is null, routes are still applied but not
     * reported.
     */
    private AudioManagerEvents events;
    private boolean running;

    /**
     * Captured in start before anything is changed, so stop can return the device to exactly these
     * values.
     */
    private int savedAudioMode;
    private boolean savedSpeakerphoneOn;
    private boolean savedMicrophoneMute;

    /**
     * Last reported route and device set, compared on each update so the listener hears only real
     * changes.
     */
    private AudioDevice selectedAudioDevice = AudioDevice.NONE;
    private Set<AudioDevice> audioDevices = new HashSet<>();

    /**
     * A missing state extra falls back to 0, which counts as unplugged.
     */
    private final BroadcastReceiver wiredHeadsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // state 1 means plugged in.
            updateAudioDeviceState(intent.getIntExtra("state", 0) == 1);
        }
    };

    /**
     * Focus changes are only logged; losing focus leaves routing and mode as they are.
     */
    private final AudioManager.OnAudioFocusChangeListener focusListener =
            focusChange -> Log.d(TAG, "onAudioFocusChange: " + focusChange);

    public static AppRTCAudioManager create(Context context) {
        return new AppRTCAudioManager(context);
    }

    private AppRTCAudioManager(Context context) {
        // The receiver is registered and unregistered on this same application context, as
        // unregisterReceiver requires.
        this.context = context.getApplicationContext();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @SuppressWarnings("deprecation")
    public void start(AudioManagerEvents audioManagerEvents) {
        // A second start is refused, so the saved settings are not overwritten by the call's own
        // settings.
        if (running) {
            Log.e(TAG, "AudioManager is already active");
            return;
        }
        running = true;
        events = audioManagerEvents;

        savedAudioMode = audioManager.getMode();
        savedSpeakerphoneOn = audioManager.isSpeakerphoneOn();
        savedMicrophoneMute = audioManager.isMicrophoneMute();

        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_VOICE_CALL,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setMicrophoneMute(false);

        IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        // RECEIVER_NOT_EXPORTED still lets system broadcasts such as ACTION_HEADSET_PLUG through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(wiredHeadsetReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(wiredHeadsetReceiver, filter);
        }
        // Sets the first route at once rather than waiting for a broadcast; a later broadcast with
        // the same state reports nothing, because the comparison finds no change.
        updateAudioDeviceState(audioManager.isWiredHeadsetOn());
    }

    @SuppressWarnings("deprecation")
    public void stop() {
        // Stop without start, or a second stop, returns here, so unregisterReceiver is never
        // called on a receiver that is not registered.
        if (!running) {
            return;
        }
        running = false;
        context.unregisterReceiver(wiredHeadsetReceiver);

        audioManager.setSpeakerphoneOn(savedSpeakerphoneOn);
        audioManager.setMicrophoneMute(savedMicrophoneMute);
        audioManager.setMode(savedAudioMode);
        audioManager.abandonAudioFocus(focusListener);

        // Resetting to NONE means the first update after the next start always differs, and so is
        // always reported.
        events = null;
        selectedAudioDevice = AudioDevice.NONE;
        // This is the same set an earlier callback wrapped, so a listener's kept view becomes
        // empty here.
        audioDevices.clear();
    }

    /**
     * Example: with a headset plugged in on a phone with telephony, the set is {SPEAKER_PHONE,
     * EARPIECE, WIRED_HEADSET}, WIRED_HEADSET is selected and the speakerphone is off. Unplugged,
     * the set is {SPEAKER_PHONE, EARPIECE}, SPEAKER_PHONE is selected and the speakerphone is on.
     * EARPIECE is listed but never chosen.
     */
    private void updateAudioDeviceState(boolean hasWiredHeadset) {
        if (!running) {
            return;
        }
        Set<AudioDevice> devices = new HashSet<>();
        devices.add(AudioDevice.SPEAKER_PHONE);
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            devices.add(AudioDevice.EARPIECE);
        }
        if (hasWiredHeadset) {
            devices.add(AudioDevice.WIRED_HEADSET);
        }
        // A video call plays through the speaker unless a headset is plugged in.
        AudioDevice selected = hasWiredHeadset ? AudioDevice.WIRED_HEADSET : AudioDevice.SPEAKER_PHONE;
        // Applied on every update, even when the route has not changed.
        audioManager.setSpeakerphoneOn(selected == AudioDevice.SPEAKER_PHONE);

        if (selected != selectedAudioDevice || !devices.equals(audioDevices)) {
            selectedAudioDevice = selected;
            // A new set is stored each time, so the unmodifiable view passed out is not altered by
            // later updates.
            audioDevices = devices;
            if (events != null) {
                events.onAudioDeviceChanged(selectedAudioDevice, Collections.unmodifiableSet(audioDevices));
            }
        }
    }
}
