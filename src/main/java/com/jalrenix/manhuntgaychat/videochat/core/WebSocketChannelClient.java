package com.jalrenix.manhuntgaychat.videochat.core;

import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * WebSocket connection to the signalling server (OkHttp's WebSocket client).
 *
 * <p>Socket events are handed to the events on the given handler's thread. Messages sent before
 * the socket is open are queued and go out once it opens. The first message sent on the open
 * socket registers this peer with the server (REGISTERED); messages that arrive before that are
 * still passed on, and the events decide what to do with them.
 */
public class WebSocketChannelClient {
    private static final String TAG = "WSChannelClient";
    /**
     * This bounds the wait in disconnect(true). It equals NORMAL_CLOSURE only by coincidence.
     */
    private static final int CLOSE_TIMEOUT_MS = 1000;
    /**
     * The standard WebSocket close code for a normal closure.
     */
    private static final int NORMAL_CLOSURE = 1000;

    /**
     * Possible WebSocket connection states.
     */
    public enum WebSocketConnectionState {NEW, CONNECTED, REGISTERED, CLOSED, ERROR}

    /**
     * Callbacks for the socket; they run on the handler's thread.
     */
    public interface WebSocketChannelEvents {
        void onWebSocketMessage(final String message);

        void onWebSocketClose();

        void onWebSocketError(final String description);
    }

    private final Handler handler;
    private final WebSocketChannelEvents events;
    /**
     * Holds messages sent while the state is NEW. onOpen sends them oldest first, and disconnect
     * clears them.
     */
    private final List<String> sendQueue = new ArrayList<>();
    private final Object closeLock = new Object();
    private OkHttpClient client;
    private WebSocket webSocket;
    /**
     * Written only under this object's lock, but read without it by getState() and the message
     * callback.
     */
    private volatile WebSocketConnectionState state;
    /**
     * Guarded by closeLock. onClosed or onFailure sets it, and nothing resets it.
     */
    private boolean socketClosed;

    public WebSocketChannelClient(Handler handler, WebSocketChannelEvents events) {
        this.handler = handler;
        this.events = events;
        state = WebSocketConnectionState.NEW;
    }

    public WebSocketConnectionState getState() {
        return state;
    }

    public synchronized void connect(final String wsUrl) {
        // A client connects once: the state never goes back to NEW, so it cannot be reconnected
        // after a close.
        if (state != WebSocketConnectionState.NEW) {
            Log.e(TAG, "WebSocket is already connected.");
            return;
        }
        Log.d(TAG, "Connecting WebSocket to: " + wsUrl);
        // A read timeout of 0 disables it, so a quiet signalling socket is not dropped while
        // waiting for messages.
        client = new OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .build();
        webSocket = client.newWebSocket(new Request.Builder().url(wsUrl).build(), new SocketListener());
    }

    /**
     * Sends a message, or queues it until the socket opens; dropped once the socket is closed.
     */
    public synchronized void send(String message) {
        switch (state) {
            case NEW:
                Log.d(TAG, "WS queue: " + message);
                sendQueue.add(message);
                break;
            case CONNECTED:
            case REGISTERED:
                Log.d(TAG, "C->WS: " + message);
                webSocket.send(message);
                // Any send on the open socket counts as registration, so the first queued message
                // flushed by onOpen already moves the state to REGISTERED.
                state = WebSocketConnectionState.REGISTERED;
                break;
            default:
                Log.e(TAG, "WebSocket send() in closed or error state: " + message);
                break;
        }
    }

    /**
     * Closes the socket; with waitForComplete, waits up to a second for the server to confirm, and
     * drops the connection if it does not.
     */
    public void disconnect(boolean waitForComplete) {
        synchronized (this) {
            Log.d(TAG, "Disconnect WebSocket. State: " + state);
            // The queue is dropped even when the state is already CLOSED.
            sendQueue.clear();
            if (state == WebSocketConnectionState.CLOSED) {
                return;
            }
            // Set before close(), so the close that OkHttp reports back is not passed to the
            // events as if the server had started it.
            state = WebSocketConnectionState.CLOSED;
            // Without connect() there is no socket and no client to shut down.
            if (webSocket == null) {
                return;
            }
            webSocket.close(NORMAL_CLOSURE, null);
        }
        // The wait happens outside this object's lock, so send() and the posted callbacks are not
        // blocked meanwhile.
        if (waitForComplete) {
            synchronized (closeLock) {
                long end = System.currentTimeMillis() + CLOSE_TIMEOUT_MS;
                long left;
                // The loop copes with spurious wakeups and recomputes the time left, so the total
                // wait stays about CLOSE_TIMEOUT_MS.
                while (!socketClosed && (left = end - System.currentTimeMillis()) > 0) {
                    try {
                        closeLock.wait(left);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
                if (!socketClosed) {
                    // The server did not confirm in time: drop the connection.
                    webSocket.cancel();
                }
            }
        }
        // Lets OkHttp's dispatcher threads end once pending work is done. The client is not used
        // again.
        client.dispatcher().executorService().shutdown();
    }

    /**
     * Runs on the handler's thread. It is ignored unless the state is still NEW, so an open that
     * lands after disconnect() sends nothing.
     */
    private synchronized void onOpen() {
        if (state != WebSocketConnectionState.NEW) {
            return;
        }
        state = WebSocketConnectionState.CONNECTED;
        // Each message goes through send(), which now sees CONNECTED and sends at once.
        for (String message : sendQueue) {
            send(message);
        }
        // Cleared after the loop. send() no longer adds to the queue now that the state is not
        // NEW, so the list does not change during iteration.
        sendQueue.clear();
    }

    /**
     * Called on OkHttp's thread. It wakes a disconnect(true) that is waiting for the close.
     */
    private void markSocketClosed() {
        synchronized (closeLock) {
            socketClosed = true;
            closeLock.notifyAll();
        }
    }

    /**
     * Reports a close or failure that this client did not start.
     */
    private void reportClosed(WebSocketConnectionState newState, String error) {
        synchronized (this) {
            // Only the first close or failure reaches the events, and none does after
            // disconnect().
            if (state == WebSocketConnectionState.CLOSED || state == WebSocketConnectionState.ERROR) {
                return;
            }
            state = newState;
        }
        // The events are called outside the lock, so they may call back into this client.
        if (error == null) {
            events.onWebSocketClose();
        } else {
            events.onWebSocketError(error);
        }
    }

    private class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Log.d(TAG, "WebSocket connection opened.");
            // Posted, so the state change and queue flush run on the handler's thread in order
            // with the other posted events.
            handler.post(WebSocketChannelClient.this::onOpen);
        }

        @Override
        public void onMessage(WebSocket webSocket, final String message) {
            Log.d(TAG, "WS->C: " + message);
            handler.post(() -> {
                // Drops messages handled after disconnect() or a failure.
                WebSocketConnectionState current = state;
                if (current == WebSocketConnectionState.CONNECTED
                        || current == WebSocketConnectionState.REGISTERED) {
                    events.onWebSocketMessage(message);
                }
            });
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the server's close handshake; OkHttp then calls onClosed.
            webSocket.close(NORMAL_CLOSURE, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            Log.d(TAG, "WebSocket connection closed. Code: " + code + ". Reason: " + reason);
            markSocketClosed();
            handler.post(() -> reportClosed(WebSocketConnectionState.CLOSED, null));
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Log.e(TAG, "WebSocket failure", t);
            markSocketClosed();
            // String.valueOf turns a null message into the text "null". The error is therefore
            // never null, and reportClosed takes the error branch rather than the close branch.
            handler.post(() -> reportClosed(WebSocketConnectionState.ERROR, String.valueOf(t.getMessage())));
        }
    }
}
