/*
 * Stand-in for org.webrtc.PeerConnection of the WebRTC Android library, which is served only as a
 * native Android build that cannot load on the JVM. It negotiates for real at the signalling level:
 * createOffer/createAnswer write SDP text for the local tracks (an answer mirrors the remote
 * offer's media sections), set descriptions are recorded, a remote description that sends media
 * yields a remote stream, setting the local description gathers one host candidate per media
 * section, and ICE reports CONNECTED once both descriptions are set and a remote candidate came
 * in. No media flows. Callbacks run on the factory's signalling thread.
 */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executor;

/**
 * Negotiates at the signalling level only. Offers and answers are built from the local tracks and
 * the remote offer's sections, each holding just a mid, a direction, an optional msid and one
 * codec (Opus or VP8). In WebRTC, descriptions also carry ICE credentials and DTLS fingerprints,
 * and the connection moves real media. Every callback is queued on the given executor, and each
 * public method holds the instance lock.
 */
public class PeerConnection {

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }
    }

    public enum IceConnectionState {NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED}

    public interface Observer {
        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onIceConnectionChange(IceConnectionState newState);

        void onAddStream(MediaStream stream);
    }

    private static final String[] KINDS = {"audio", "video"};

    private final Executor signalingThread;
    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private final Random random = new Random();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private IceConnectionState iceConnectionState = IceConnectionState.NEW;

    PeerConnection(Executor signalingThread, Observer observer) {
        this.signalingThread = signalingThread;
        this.observer = observer;
    }

    public synchronized boolean addStream(MediaStream stream) {
        return localStreams.add(stream);
    }

    public synchronized void createOffer(final SdpObserver sdpObserver, MediaConstraints constraints) {
        StringBuilder sdp = sessionHeader();
        for (String kind : KINDS) {
            boolean send = hasLocalTrack(kind);
            boolean receive = constraints.isTrue("audio".equals(kind) ? "OfferToReceiveAudio" : "OfferToReceiveVideo");
            if (send || receive) {
                appendSection(sdp, kind, direction(send, receive));
            }
        }
        final SessionDescription offer = new SessionDescription(SessionDescription.Type.OFFER, sdp.toString());
        signalingThread.execute(() -> sdpObserver.onCreateSuccess(offer));
    }

    public synchronized void createAnswer(final SdpObserver sdpObserver, MediaConstraints constraints) {
        if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
            signalingThread.execute(() -> sdpObserver.onCreateFailure("No remote offer to answer."));
            return;
        }
        StringBuilder sdp = sessionHeader();
        for (String[] section : sections(remoteDescription.description)) {
            String kind = section[0];
            String remoteDirection = section[2];
            boolean send = hasLocalTrack(kind) && receives(remoteDirection);
            appendSection(sdp, kind, direction(send, sends(remoteDirection)));
        }
        final SessionDescription answer = new SessionDescription(SessionDescription.Type.ANSWER, sdp.toString());
        signalingThread.execute(() -> sdpObserver.onCreateSuccess(answer));
    }

    public synchronized void setLocalDescription(final SdpObserver sdpObserver, SessionDescription sdp) {
        localDescription = sdp;
        signalingThread.execute(sdpObserver::onSetSuccess);
        // Gathers one host candidate per media section.
        List<String[]> sections = sections(sdp.description);
        for (int i = 0; i < sections.size(); i++) {
            final IceCandidate candidate = new IceCandidate(sections.get(i)[1], i,
                    "candidate:" + (i + 1) + " 1 udp 2122260223 127.0.0.1 " + (49152 + random.nextInt(16384)) + " typ host");
            signalingThread.execute(() -> observer.onIceCandidate(candidate));
        }
        checkConnected();
    }

    public synchronized void setRemoteDescription(final SdpObserver sdpObserver, SessionDescription sdp) {
        remoteDescription = sdp;
        signalingThread.execute(sdpObserver::onSetSuccess);
        final MediaStream remoteStream = new MediaStream("remote");
        for (String[] section : sections(sdp.description)) {
            if (sends(section[2])) {
                String trackId = section[3] != null ? section[3] : section[0];
                if ("audio".equals(section[0])) {
                    remoteStream.addTrack(new AudioTrack(trackId));
                } else {
                    remoteStream.addTrack(new VideoTrack(trackId));
                }
            }
        }
        if (!remoteStream.audioTracks.isEmpty() || !remoteStream.videoTracks.isEmpty()) {
            signalingThread.execute(() -> observer.onAddStream(remoteStream));
        }
        checkConnected();
    }

    /**
     * Adds a remote candidate; refused (false) before the remote description is set.
     */
    public synchronized boolean addIceCandidate(IceCandidate candidate) {
        if (remoteDescription == null) {
            return false;
        }
        remoteCandidates.add(candidate);
        checkConnected();
        return true;
    }

    public synchronized boolean removeIceCandidates(IceCandidate[] candidates) {
        for (IceCandidate removed : candidates) {
            remoteCandidates.removeIf(candidate -> candidate.sdp.equals(removed.sdp));
        }
        return true;
    }

    public synchronized SessionDescription getLocalDescription() {
        return localDescription;
    }

    public synchronized SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public synchronized void dispose() {
        iceConnectionState = IceConnectionState.CLOSED;
        localStreams.clear();
    }

    /**
     * CONNECTED is declared with no connectivity check, once both descriptions and one remote
     * candidate exist, and only from NEW, so it fires once. WebRTC reaches that state only after a
     * candidate pair answers its checks.
     */
    private void checkConnected() {
        if (iceConnectionState == IceConnectionState.NEW && localDescription != null
                && remoteDescription != null && !remoteCandidates.isEmpty()) {
            iceConnectionState = IceConnectionState.CONNECTED;
            signalingThread.execute(() -> observer.onIceConnectionChange(IceConnectionState.CHECKING));
            signalingThread.execute(() -> observer.onIceConnectionChange(IceConnectionState.CONNECTED));
        }
    }

    private boolean hasLocalTrack(String kind) {
        for (MediaStream stream : localStreams) {
            if ("audio".equals(kind) ? !stream.audioTracks.isEmpty() : !stream.videoTracks.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private String localTrackId(String kind) {
        for (MediaStream stream : localStreams) {
            List<? extends MediaStreamTrack> tracks = "audio".equals(kind) ? stream.audioTracks : stream.videoTracks;
            if (!tracks.isEmpty()) {
                return stream.label() + " " + tracks.get(0).id();
            }
        }
        return null;
    }

    private StringBuilder sessionHeader() {
        return new StringBuilder("v=0\r\no=- ").append(Math.abs(random.nextLong()))
                .append(" 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
    }

    private void appendSection(StringBuilder sdp, String kind, String direction) {
        sdp.append("m=").append(kind).append(" 9 UDP/TLS/RTP/SAVPF ")
                .append("audio".equals(kind) ? "111" : "96").append("\r\n")
                .append("c=IN IP4 0.0.0.0\r\n")
                .append("a=mid:").append(kind).append("\r\n")
                .append("a=").append(direction).append("\r\n");
        String msid = localTrackId(kind);
        if (msid != null && sends(direction)) {
            sdp.append("a=msid:").append(msid).append("\r\n");
        }
        sdp.append("audio".equals(kind) ? "a=rtpmap:111 opus/48000/2\r\n" : "a=rtpmap:96 VP8/90000\r\n");
    }

    private static String direction(boolean send, boolean receive) {
        return send ? (receive ? "sendrecv" : "sendonly") : (receive ? "recvonly" : "inactive");
    }

    private static boolean sends(String direction) {
        return "sendrecv".equals(direction) || "sendonly".equals(direction);
    }

    private static boolean receives(String direction) {
        return "sendrecv".equals(direction) || "recvonly".equals(direction);
    }

    /**
     * The media sections of an SDP text: kind, mid, direction and the sent track id (or null).
     */
    private static List<String[]> sections(String sdp) {
        List<String[]> sections = new ArrayList<>();
        String[] section = null;
        for (String line : sdp.split("\r?\n")) {
            if (line.startsWith("m=")) {
                section = new String[]{line.substring(2).split(" ")[0], null, "sendrecv", null};
                sections.add(section);
            } else if (section != null && line.startsWith("a=mid:")) {
                section[1] = line.substring(6);
            } else if (section != null && line.startsWith("a=msid:")) {
                String[] ids = line.substring(7).split(" ");
                section[3] = ids[ids.length - 1];
            } else if (section != null && line.matches("a=(sendrecv|sendonly|recvonly|inactive)")) {
                section[2] = line.substring(2);
            }
        }
        return sections;
    }
}
