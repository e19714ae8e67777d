package com.jalrenix.manhuntgaychat.videochat.core.apprtc;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

import java.util.List;

/**
 * The signalling side of a call: joins the call's room on the signalling server, and passes the
 * session descriptions and ICE candidates between this peer and the other one.
 */
public interface AppRTCClient {

    /**
     * Where and as whom to connect. The caller (initiator) names the callee in clientIdTo and
     * learns the room id from the server; the callee joins the room it was called into.
     */
    class RoomConnectionParameters {
        /**
         * The signalling server's WebSocket URL.
         */
        public final String url;
        public final boolean initiator;
        public final String clientId;
        public final String clientIdTo;
        /**
         * Not final: the caller starts without a room, and VCViewModel fills this in once the
         * server registers it.
         */
        public String roomId;

        public RoomConnectionParameters(String url, boolean initiator, String clientId,
                                        String clientIdTo, String roomId) {
            this.url = url;
            this.initiator = initiator;
            this.clientId = clientId;
            this.clientIdTo = clientIdTo;
            this.roomId = roomId;
        }
    }

    /**
     * Asynchronously connects to the signalling server.
     */
    void connectToRoom(RoomConnectionParameters connectionParameters);

    /**
     * Sends the message that registers this peer with the server: the call request from the
     * caller, the ringing notice from the callee.
     */
    void sendCallMessage();

    /**
     * The callee side of the accept button. The answer SDP is sent separately, once the peer
     * connection exists.
     */
    void acceptCall();

    /**
     * VCViewModel does not disconnect after this; it reports DECLINE to the activity.
     */
    void declineCall();

    /**
     * The caller's description; VCViewModel sends it before setting it locally.
     */
    void sendOfferSdp(final SessionDescription sdp);

    /**
     * The callee's description, sent after the caller's offer is set, and before it is set
     * locally.
     */
    void sendAnswerSdp(final SessionDescription sdp);

    void sendLocalIceCandidate(final IceCandidate candidate);

    /**
     * Passes on the peer connection's removal of local candidates that were already sent.
     */
    void sendLocalIceCandidateRemovals(final IceCandidate[] candidates);

    /**
     * Closes the call and the connection; the client is not used afterwards.
     */
    void disconnectFromRoom();

    /**
     * The room as the server gave it at registration: ICE servers, the room id and, for the callee,
     * the caller's offer and candidates sent before it joined.
     */
    class SignalingParameters {
        /**
         * offerSdp and iceCandidates may be null, and VCViewModel checks both.
         */
        public final List<PeerConnection.IceServer> iceServers;
        public final boolean initiator;
        public final String clientId;
        public final String wssUrl;
        public final String wssPostUrl;
        public final SessionDescription offerSdp;
        public final List<IceCandidate> iceCandidates;
        public final String roomId;

        public SignalingParameters(List<PeerConnection.IceServer> iceServers, boolean initiator,
                                   String clientId, String wssUrl, String wssPostUrl,
                                   SessionDescription offerSdp, List<IceCandidate> iceCandidates,
                                   String roomId) {
            this.iceServers = iceServers;
            this.initiator = initiator;
            this.clientId = clientId;
            this.wssUrl = wssUrl;
            this.wssPostUrl = wssPostUrl;
            this.offerSdp = offerSdp;
            this.iceCandidates = iceCandidates;
            this.roomId = roomId;
        }
    }

    /**
     * Signalling callbacks; they arrive on the client's own thread.
     */
    interface SignalingEvents {
        void onConnectedToRoom(final SignalingParameters params);

        void onRemoteDescription(final SessionDescription sdp);

        void onRemoteIceCandidate(final IceCandidate candidate);

        void onRemoteIceCandidatesRemoved(final IceCandidate[] candidates);

        /**
         * SOCKET_CLOSED ends the call as a disconnect; any other reason is shown as a decline.
         */
        void onChannelClose(CloseReason reason);

        void onChannelError(final String description);
    }
}
