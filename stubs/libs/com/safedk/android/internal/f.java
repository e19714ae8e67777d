/*
 * Stand-in for com.safedk.android.internal.f of the SafeDK runtime (the runtime's own class name),
 * which an ad build plugin normally injects and no registry serves: a response stream that knows
 * the connection it was read from until that connection is disconnected.
 */
package com.safedk.android.internal;

import java.io.FilterInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class f extends FilterInputStream {
    private HttpURLConnection connection;

    public f(InputStream in) {
        super(in);
    }

    /** The connection this stream is read from. */
    public void a(HttpURLConnection connection) {
        this.connection = connection;
    }

    /** The connection was disconnected. */
    public void a() {
        connection = null;
    }
}
