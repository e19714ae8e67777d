/*
 * Stand-in for the video-chat server (the "app.host.videochat" host), which can't be had here: the
 * push registry (GET pushRegister / pushUnregister ?clientid&token&os) and the WebSocket signalling
 * relay at /ws that WebSocketRTCClient speaks to. A call goes only to a registered client. It sends
 * no push: the call waiting for a client is readable through incomingCall(clientId), and the callee
 * joins it with "incoming". Offers, answers and candidates are passed between the two clients of a
 * room, and those sent before the callee joins are handed to him in his "register" reply. No ICE
 * servers are offered.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

public final class VideoChat {
    /**
     * With an empty iceServers list a WebRTC peer gathers only host candidates, so two clients
     * connect only where each can reach the other's local addresses directly.
     */
    private static final String PEER_CONNECTION_CONFIG = "{\"iceServers\":[]}";

    /** Push tokens and device systems of the registered clients, by client id. */
    private final Map<String, String[]> registered = new LinkedHashMap<>();
    private final Map<String, Peer> peers = new HashMap<>();
    private final Map<String, Room> rooms = new HashMap<>();
    private long nextRoomId = 1;

    private static final class Room {
        final String id;
        final String callerId;
        final String calleeId;
        final List<String> queuedForCallee = new ArrayList<>();
        boolean calleeJoined;
        boolean accepted;

        Room(String id, String callerId, String calleeId) {
            this.id = id;
            this.callerId = callerId;
            this.calleeId = calleeId;
        }

        String otherThan(String clientId) {
            return clientId.equals(callerId) ? calleeId : callerId;
        }
    }

    /** One client's WebSocket connection. */
    private final class Peer extends WebSocketListener {
        WebSocket socket;
        String clientId;

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            socket = webSocket;
            received(this, text);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            gone(this);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            gone(this);
        }
    }

    // Java API for tests

    public synchronized boolean isRegistered(String clientId) {
        return registered.containsKey(clientId);
    }

    /** The room id of the call waiting for this client (what a push would tell him), or null. */
    public synchronized String incomingCall(String clientId) {
        for (Room room : rooms.values()) {
            if (room.calleeId.equals(clientId) && !room.calleeJoined) {
                return room.id;
            }
        }
        return null;
    }

    // HTTP

    synchronized MockResponse pushRegister(Exchange exchange) {
        String clientId = exchange.query("clientid");
        String token = exchange.query("token");
        if (clientId == null || clientId.isEmpty() || token == null || token.isEmpty()) {
            return Exchange.json(400, Exchange.map("success", false, "error", "clientid and token are required"));
        }
        registered.put(clientId, new String[]{token, exchange.query("os")});
        return Exchange.ok(Exchange.map("success", true, "clientid", clientId));
    }

    synchronized MockResponse pushUnregister(Exchange exchange) {
        String clientId = exchange.query("clientid");
        String[] registration = clientId == null ? null : registered.get(clientId);
        if (registration == null || !registration[0].equals(exchange.query("token"))) {
            return Exchange.ok(Exchange.map("success", false, "error", "not registered with this token"));
        }
        registered.remove(clientId);
        return Exchange.ok(Exchange.map("success", true, "clientid", clientId));
    }

    MockResponse upgrade() {
        return new MockResponse().withWebSocketUpgrade(new Peer());
    }

    // Signalling

    private synchronized void received(Peer peer, String text) {
        JsonObject message;
        try {
            JsonElement element = JsonParser.parseString(text);
            if (!element.isJsonObject()) {
                return;
            }
            message = element.getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String clientId = string(message, "clientid");
        if (clientId == null) {
            return;
        }
        peer.clientId = clientId;
        peers.put(clientId, peer);
        String type = string(message, "type");
        if ("call".equals(type)) {
            call(peer, clientId, string(message, "clientidTo"));
            return;
        }
        Room room = roomOf(string(message, "roomId"), clientId);
        if (room == null) {
            return;
        }
        switch (type == null ? "" : type) {
            case "incoming":
                if (clientId.equals(room.calleeId)) {
                    room.calleeJoined = true;
                    send(peer, registerReply(room, room.queuedForCallee));
                    room.queuedForCallee.clear();
                }
                break;
            case "acceptCall":
                room.accepted = true;
                break;
            case "offer":
            case "answer":
            case "candidate":
            case "remove-candidates":
                relay(room, clientId, text);
                break;
            case "declineCall":
                close(room, clientId, "declined");
                break;
            case "closeCall":
                close(room, clientId, "");
                break;
            default:
                break;
        }
    }

    private void call(Peer caller, String callerId, String calleeId) {
        if (calleeId == null || (!registered.containsKey(calleeId) && !peers.containsKey(calleeId))) {
            send(caller, Exchange.map("type", "closeCall", "extra", "userOffline"));
            return;
        }
        for (Room room : rooms.values()) {
            if (room.callerId.equals(calleeId) || room.calleeId.equals(calleeId)) {
                send(caller, Exchange.map("type", "closeCall", "extra", "userBusy"));
                return;
            }
        }
        Room room = new Room(String.valueOf(nextRoomId++), callerId, calleeId);
        rooms.put(room.id, room);
        send(caller, registerReply(room, new ArrayList<>()));
    }

    private void relay(Room room, String fromId, String text) {
        String toId = room.otherThan(fromId);
        Peer to = peers.get(toId);
        if (toId.equals(room.calleeId) && !room.calleeJoined) {
            room.queuedForCallee.add(text);
        } else if (to != null) {
            to.socket.send(text);
        }
    }

    private void close(Room room, String fromId, String reason) {
        rooms.remove(room.id);
        String toId = room.otherThan(fromId);
        Peer to = peers.get(toId);
        if (to != null && (toId.equals(room.callerId) || room.calleeJoined)) {
            send(to, Exchange.map("type", "closeCall", "roomId", room.id, "extra", reason));
        }
    }

    private synchronized void gone(Peer peer) {
        if (peer.clientId == null || peers.get(peer.clientId) != peer) {
            return;
        }
        peers.remove(peer.clientId);
        for (Room room : new ArrayList<>(rooms.values())) {
            if (room.callerId.equals(peer.clientId) || (room.calleeId.equals(peer.clientId) && room.calleeJoined)) {
                close(room, peer.clientId, "");
            }
        }
    }

    private Room roomOf(String roomId, String clientId) {
        Room room = roomId == null ? null : rooms.get(roomId);
        if (room != null && (room.callerId.equals(clientId) || room.calleeId.equals(clientId))) {
            return room;
        }
        for (Room each : rooms.values()) {
            if (each.callerId.equals(clientId) || each.calleeId.equals(clientId)) {
                return each;
            }
        }
        return null;
    }

    /** The reply that admits a client to its room; the callee's carries what the caller sent so far. */
    private static Map<String, Object> registerReply(Room room, List<String> queued) {
        return Exchange.map("type", "register", "roomId", room.id, "pc_config", PEER_CONNECTION_CONFIG,
                "messages", Exchange.GSON.toJson(queued));
    }

    private static void send(Peer peer, Map<String, Object> message) {
        if (peer.socket != null) {
            peer.socket.send(Exchange.GSON.toJson(message));
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
