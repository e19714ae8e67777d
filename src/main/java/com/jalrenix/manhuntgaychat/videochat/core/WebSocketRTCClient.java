/*
 * Signaling client that exchanges call-setup JSON messages over a WebSocket. Public methods record
 * their arguments and post work to a private handler thread, where messages are built with putJson
 * and sent through channelClient; incoming socket text arrives in onWebSocketMessage, which
 * dispatches on its "type" to SignalingEvents callbacks. connectToRoom must run first, since it
 * stores roomConnectionParameters and its posted task creates channelClient; a "register" reply
 * then sets initiator and moves connectionState to CONNECTED, which sendOffer requires. Errors go
 * through reportError into handleError, which tells events once until the state is reset.
 * disconnectFromRoom sends closeCall and quits the handler's looper, after which posted work no
 * longer runs.
 */
package com.jalrenix.manhuntgaychat.videochat.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.jalrenix.manhuntgaychat.videochat.core.apprtc.AppRTCClient;
import com.jalrenix.manhuntgaychat.videochat.core.apprtc.CloseReason;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

/**
 * WebSocket client implementation.
 *
 * <p>Outgoing work is posted to a handler thread created in the constructor.
 */

public class WebSocketRTCClient implements AppRTCClient,
        WebSocketChannelClient.WebSocketChannelEvents {
  /**
   * Used both as the log tag and as the handler thread's name.
   */
  private static final String TAG = "WSRTCClient";

  /**
   * NEW on construction and on each connect, CONNECTED after register, CLOSED after close or
   * decline, ERROR after the first reported error.
   */
  private enum ConnectionState {NEW, CONNECTED, CLOSED, ERROR}

  /**
   * Bound to the looper of the thread started in the constructor; outgoing sends and state changes
   * run on it one at a time, in post order.
   */
  private final Handler handler;
  private WebSocketChannelClient channelClient;
  private AppRTCClient.SignalingEvents events;
  private ConnectionState connectionState;
  /**
   * Taken from the parsed register parameters, and decides whether an "answer" or an "offer" is
   * accepted.
   */
  private boolean initiator;
  private RoomConnectionParameters roomConnectionParameters;
  /**
   * Copied from roomConnectionParameters.url at connect, then passed into SignalingParameters for
   * both URL arguments.
   */
  private String roomUrl;

  public WebSocketRTCClient(AppRTCClient.SignalingEvents events) {
    this.events = events;
    connectionState = ConnectionState.NEW;

    // The thread runs until disconnectAndQuit quits its looper.
    final HandlerThread handlerThread = new HandlerThread(TAG);
    handlerThread.start();
    handler = new Handler(handlerThread.getLooper());
  }

  // --------------------------------------------------------------------
  // AppRTCClient interface implementation.
  // Asynchronously connect to the WebSocket server using supplied connection
  // parameters.
  @Override
  public void connectToRoom(RoomConnectionParameters roomConnectionParameters) {

    // Stored before posting so the posted connect and every later task see the parameters.
    this.roomConnectionParameters = roomConnectionParameters;
    handler.post(this::connectToRoomInternal);
  }

  @Override
  public void sendCallMessage() {
    // Posted after the connect, so channelClient exists when it runs.
    handler.post(() -> {
      // Reads the initiator flag from the connection parameters, not the field set by register:
      // the caller sends "call", the receiver sends "incoming".
      if (roomConnectionParameters.initiator) {
        sendCallRequest();
      } else {
        sendIncomingMessage();
      }
    });
  }

  @Override
  public void declineCall() {
    handler.post(this::declineIncoming);
  }

  @Override
  public void onWebSocketClose() {
    // Runs on whichever thread delivers the socket event, not on the handler thread.
    events.onChannelClose(CloseReason.SOCKET_CLOSED);
  }

  @Override
  public void onWebSocketError(String errorMessage) {
    reportError("WebSocket error: " + errorMessage);
  }

  @Override
  public void onWebSocketMessage(final String msg) {
    // REGISTERED is the channel client's own state, separate from connectionState; any message
    // before it is logged and dropped.
    if (channelClient.getState() != WebSocketChannelClient.WebSocketConnectionState.REGISTERED) {
      Log.e(TAG, "Got WebSocket message in non registered state.");
      return;
    }
    try {
      JSONObject json = new JSONObject(msg);
      Log.e("WS->C", msg);
      // optString returns an empty string when "type" is missing, which leads to the error branch
      // below.
      String type = json.optString("type");
      if (type.length() > 0) {
        switch (type) {
          case "register":
            handleRegister(json);
            break;
          case "candidate":
            // Add remote ice candidate.
            events.onRemoteIceCandidate(parseCandidate(json));
            break;
          case "remove-candidates":
            // Remove remote ice candidates.
            JSONArray candidateArray = json.getJSONArray("candidates");
            IceCandidate[] candidates = new IceCandidate[candidateArray.length()];
            for (int i = 0; i < candidateArray.length(); ++i) {
              candidates[i] = parseCandidate(candidateArray.getJSONObject(i));
            }
            events.onRemoteIceCandidatesRemoved(candidates);
            break;
          case "answer":
            // Only the caller side accepts an answer and only the receiving side accepts an offer;
            // the wrong one is reported as an error.
            if (initiator) {
              // Set remote answer description.
              SessionDescription sdp = new SessionDescription(
                      SessionDescription.Type.fromCanonicalForm(type), json.getString("sdp"));
              events.onRemoteDescription(sdp);
            } else {
              reportError("Received answer for call initiator: " + msg);
            }
            break;
          case "offer":
            if (!initiator) {
              // Set remote offer description.
              SessionDescription sdp = new SessionDescription(
                      SessionDescription.Type.fromCanonicalForm(type), json.getString("sdp"));
              events.onRemoteDescription(sdp);
            } else {
              reportError("Received offer for call receiver: " + msg);
            }
            break;
          case "closeCall":
            // A missing "extra" field passes an empty string to fromWireName.
            events.onChannelClose(CloseReason.fromWireName(json.optString("extra", "")));
            break;
          default:
            reportError("Unexpected WebSocket message: " + msg);
        }
      } else {
        reportError("Unexpected WebSocket message: " + msg);
      }
    } catch (JSONException e) {
      reportError("WebSocket message JSON parsing error: " + e.toString());
    }
  }

  @Override
  public void acceptCall() {
    handler.post(this::sendAcceptCall);
  }

  @Override
  public void disconnectFromRoom() {
    handler.post(this::disconnectAndQuit);
  }

  @Override
  public void sendOfferSdp(final SessionDescription sdp) {
   handler.post(() -> sendOffer(sdp));
  }

  @Override
  public void sendAnswerSdp(final SessionDescription sdp) {
    handler.post(() -> sendAnswer(sdp));
  }

  @Override
  public void sendLocalIceCandidateRemovals(final IceCandidate[] candidates) {
    handler.post(new Runnable() {
      @Override
      public void run() {

      }
    });
  }

  @Override
  public void sendLocalIceCandidate(final IceCandidate candidate) {
   handler.post(() -> sendIceCandidate(candidate));
  }

  // --------------------------------------------------------------------
  // Helper functions.
  private void reportError(final String errorMessage) {
    // Logged at once on the calling thread; the state change and callback are posted to the
    // handler thread.
    Log.e(TAG, errorMessage);
    handler.post(() -> handleError(errorMessage));
  }

  /**
   * Wraps the checked JSONException so the message builders need no throws clause.
   */
  private static void putJson(JSONObject json, String key, Object value) {
    try {
      json.put(key, value);
    } catch (JSONException e) {
      throw new RuntimeException(e);
    }
  }

  // Connect to the room: get room url parameters
  // and connect to the WebSocket server.
  private void connectToRoomInternal() {
    connectWebSocket();
  }

  private void sendCloseCall() {
    JSONObject json = new JSONObject();
    putJson(json, "type", "closeCall");
    putJson(json, "roomId",roomConnectionParameters.roomId);
    putJson(json, "clientid", roomConnectionParameters.clientId);
    // Marked CLOSED even when no channel exists, in which case nothing is sent.
    connectionState = ConnectionState.CLOSED;
    if (channelClient != null) {
      channelClient.send(json.toString());
      channelClient.disconnect(true);
    }
  }
  private void disconnectAndQuit() {
    sendCloseCall();
    // Quitting the looper ends the handler thread, so later posts do not run and this client
    // cannot be reused.
    handler.getLooper().quit();
  }
  // Send SDP offer to other participant.
  private void sendOffer(final SessionDescription sdp) {
    // An offer can only go out after register has set CONNECTED; before that it is reported as an
    // error.
    if (connectionState != ConnectionState.CONNECTED) {
      reportError("Sending offer SDP in non connected state.");
      return;
    }
    JSONObject json = new JSONObject();
    putJson(json, "sdp", sdp.description);
    putJson(json, "type", "offer");
    putJson(json, "roomId", roomConnectionParameters.roomId);
    putJson(json, "clientid", roomConnectionParameters.clientId);
    channelClient.send(json.toString());
  }

  // Parse WebSocket register message
  private void handleRegister(JSONObject json) {
    final AppRTCClient.SignalingParameters params;
    try {
      params = parseSignalingParameters(json);
      // Null means parseSignalingParameters hit a JSONException.
      if (params == null) {
        reportError("Register message JSON parsing error.");
        return;
      }
      // Parsed on the socket callback thread but applied on the handler thread, alongside the
      // other state changes.
      handler.post(() -> applySignalingParameters(params));

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void applySignalingParameters(SignalingParameters params) {
    markConnected(params);
  }

  private void markConnected(SignalingParameters params) {
    // The server's register reply fixes the role from here on.
    initiator = params.initiator;
    connectionState = ConnectionState.CONNECTED;
    events.onConnectedToRoom(params);
  }

  // Send SDP answer to other participant.
  private void sendAnswer(final SessionDescription sdp) {

    JSONObject json = new JSONObject();
    putJson(json, "sdp", sdp.description);
    putJson(json, "type", "answer");
    putJson(json, "roomId", roomConnectionParameters.roomId);
    putJson(json, "clientid", roomConnectionParameters.clientId);
    channelClient.send(json.toString());
  }

  // Get the room parameters from the parsed WebSocket register message.
  private SignalingParameters parseSignalingParameters(JSONObject json) {
    // Parse WebSocket message.
    LinkedList<PeerConnection.IceServer> pcConfig;
    SessionDescription offerSdp = null;
    LinkedList<IceCandidate> iceCandidates = null;

    try {
      // "pc_config" holds JSON encoded inside a string, so it is parsed a second time.
      pcConfig = parsePcConfig(json.getString("pc_config"));

      // Only the receiving side reads a pending offer and candidates; for the caller both stay
      // null.
      if (!roomConnectionParameters.initiator) {
        offerSdp = parseOffer(json);
        iceCandidates = parseCandidates(json);
      }
      return new SignalingParameters(
              pcConfig, roomConnectionParameters.initiator,
              roomConnectionParameters.clientId, roomUrl,
              roomUrl, offerSdp, iceCandidates,
              json.getString("roomId"));
    } catch (JSONException e) {
      // Any missing required field fails the whole register, reported as a parsing error by
      // handleRegister.
      return null;
    }

  }

  // Send Ice candidate to the other participant.
  private void sendIceCandidate(final IceCandidate candidate) {
    JSONObject json = new JSONObject();
    putJson(json, "roomId", roomConnectionParameters.roomId);
    putJson(json, "clientid", roomConnectionParameters.clientId);
    putJson(json, "type", "candidate");
    // "label" carries sdpMLineIndex and "id" carries sdpMid, the same keys parseCandidate reads
    // back.
    putJson(json, "label", candidate.sdpMLineIndex);
    putJson(json, "id", candidate.sdpMid);
    putJson(json, "candidate", candidate.sdp);
    channelClient.send(json.toString());
  }
  // --------------------------------------------------------------------
  // Utility functions.
  // Return the list of ICE servers described by a WebRTCPeerConnection
  // configuration string.
  private LinkedList<PeerConnection.IceServer> parsePcConfig(String pcConfig)
          throws JSONException {
    JSONObject json = new JSONObject(pcConfig);
    LinkedList<PeerConnection.IceServer> servers = new LinkedList<>();
    JSONArray iceServers = json.getJSONArray("iceServers");
    for (int i = 0; i < iceServers.length(); ++i) {
      JSONObject server = iceServers.getJSONObject(i);
      // Missing username or credential default to empty strings; entries with an empty url are
      // skipped.
      String username = server.optString("username", "");
      String credential = server.optString("credential", "");
      String url = server.optString("url", "");
      if (!TextUtils.isEmpty(url)) {
        servers.add(new PeerConnection.IceServer(url, username, credential));
        servers.add(new PeerConnection.IceServer(url, username, credential));
      }
    }
    return servers;
  }

  // Return the last offer SDP description received in the register message.
  private SessionDescription parseOffer(JSONObject json) {
    // "messages" is a string-encoded array of string-encoded messages; each later offer overwrites
    // the earlier one, so the last wins, and a parse failure returns whatever was found so far,
    // null if none.
    SessionDescription offerSdp = null;
    try {
      String msg = json.getString("messages");
      JSONArray array = new JSONArray(msg);
      for (int i = 0; i < array.length(); ++i) {
        String msgJsonString = array.getString(i);
        JSONObject msgJson = new JSONObject(msgJsonString);
        String type = msgJson.getString("type");
        if (type.equals("offer")) {
          offerSdp = new SessionDescription(
                  SessionDescription.Type.fromCanonicalForm(type),
                  msgJson.getString("sdp"));
        }
      }
    } catch (Exception e) {

    }
    return offerSdp;
  }

  // Return the list of ICE candidates received in the register message.
  private LinkedList<IceCandidate> parseCandidates(JSONObject json) {
    // Candidates keep their message order; a bad entry stops the loop but keeps those already
    // added.
    LinkedList<IceCandidate> iceCandidates = new LinkedList<>();
    try {
      String msg = json.getString("messages");
      JSONArray array = new JSONArray(msg);
      for (int i = 0; i < array.length(); ++i) {
        String msgJsonString = array.getString(i);
        JSONObject msgJson = new JSONObject(msgJsonString);
        if (msgJson.getString("type").equals("candidate")) {
          IceCandidate candidate = new IceCandidate(
                  msgJson.getString("id"), msgJson.getInt("label"),
                  msgJson.getString("candidate"));
          iceCandidates.add(candidate);
        }
      }
    } catch (Exception e) {

    }
    return iceCandidates;
  }

  // --------------------------------------------------------------------
  // WebSocket client connection management methods.
  private void connectWebSocket() {
    roomUrl = roomConnectionParameters.url;
    // Resetting to NEW lets handleError report again after a fresh connect.
    connectionState = ConnectionState.NEW;
    // The channel client is given this handler and this object as its event listener.
    channelClient = new WebSocketChannelClient(handler, this);
    channelClient.connect(roomUrl);
  }


  /**
   * The call request is addressed by clientIdTo and carries no roomId.
   */
  private void sendCallRequest() {
    JSONObject json = new JSONObject();
    putJson(json, "clientid", roomConnectionParameters.clientId);
    putJson(json, "clientidTo", roomConnectionParameters.clientIdTo);
    putJson(json, "type", "call");
    channelClient.send(json.toString());
  }

  private void sendIncomingMessage() {
    JSONObject json = new JSONObject();
    putJson(json, "roomId", roomConnectionParameters.roomId);
    putJson(json, "clientid", roomConnectionParameters.clientId);
    putJson(json, "type", "incoming");
    channelClient.send(json.toString());
  }

  private void sendAcceptCall() {

    JSONObject json = new JSONObject();
    putJson(json, "roomId", roomConnectionParameters.roomId);
    putJson(json, "clientid", roomConnectionParameters.clientId);
    putJson(json, "type", "acceptCall");
    channelClient.send(json.toString());
  }

  private void declineIncoming() {
    JSONObject json = new JSONObject();
    putJson(json, "type", "declineCall");
    putJson(json, "roomId",roomConnectionParameters.roomId);
    putJson(json, "clientid", roomConnectionParameters.clientId);
    // Same shape as sendCloseCall with type "declineCall", but the looper keeps running.
    connectionState = ConnectionState.CLOSED;
    if (channelClient != null) {
      channelClient.send(json.toString());
      channelClient.disconnect(true);
    }
  }

  // Convert a JSON candidate to a Java object.
  private IceCandidate parseCandidate(JSONObject json) throws JSONException {
    // getInt on "label" throws JSONException if the field is missing or not a number.
    return new IceCandidate(
            json.getString("id"),
            json.getInt("label"),
            json.getString("candidate"));
  }

  private void handleError(final String errorMessage) {
    // Only the first error since the last NEW reaches events; repeats are dropped.
    if (connectionState != ConnectionState.ERROR) {
      connectionState = ConnectionState.ERROR;
      events.onChannelError(errorMessage);
    }
  }
}
