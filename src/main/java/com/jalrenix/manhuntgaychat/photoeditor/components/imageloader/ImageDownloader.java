package com.jalrenix.manhuntgaychat.photoeditor.components.imageloader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads image files into ImageViews for the editor, keeping the decoded bitmaps in a small memory
 * cache. In MODE_ASYNC files are decoded on a worker thread and shown with the image animation; in
 * MODE_SYNC they are decoded and shown at once.
 */
public class ImageDownloader {

    public static final int MODE_SYNC = 0;
    public static final int MODE_ASYNC = 1;

    private static final int CACHE_SIZE = 4;
    private static final int FADE_IN_MS = 400;

    private final Activity activity;
    /**
     * LruCache counts entries here, since sizeOf is not overridden, so at most four bitmaps are
     * kept whatever their size.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<>(CACHE_SIZE);
    /**
     * A single worker runs loads one at a time in the order they were queued. It is a daemon so it
     * never keeps the process alive.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ImageDownloader");
        thread.setDaemon(true);
        return thread;
    });
    /** The pending load per view; a newer load for the same view replaces the older one. */
    private final Map<ImageView, LoadTask> tasks = new WeakHashMap<>();

    private int mode = MODE_SYNC;
    private Animation imageAnimation;

    /**
     * New images fade in over 400 ms until another animation is set.
     */
    public ImageDownloader(Activity activity) {
        this.activity = activity;
        imageAnimation = new AlphaAnimation(0.0f, 1.0f);
        imageAnimation.setDuration(FADE_IN_MS);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setImageAnimation(Animation imageAnimation) {
        this.imageAnimation = imageAnimation;
    }

    /**
     * Shows the image file at path in imageView; a file that cannot be decoded leaves the view
     * empty.
     */
    public void download(String path, ImageView imageView) {
        LoadTask task = new LoadTask(path, imageView);
        // The task must be registered before show runs, or show's current-task check would drop
        // it. Marking the previous task cancelled discards its late result.
        synchronized (tasks) {
            LoadTask previous = tasks.put(imageView, task);
            if (previous != null) {
                previous.cancelled = true;
            }
        }
        Bitmap cached = cache.get(path);
        // Without an activity there is no UI thread to post to, so the file is decoded on the
        // caller's thread.
        if (cached != null || mode == MODE_SYNC || activity == null) {
            show(task, cached != null ? cached : decode(path), false);
            return;
        }
        // Clears the old image so it is not shown while the new file loads.
        imageView.setImageDrawable(null);
        executor.execute(task);
    }

    /**
     * Stops every load not yet shown.
     */
    public void cancelTasks() {
        synchronized (tasks) {
            for (LoadTask task : tasks.values()) {
                task.cancelled = true;
            }
            tasks.clear();
        }
    }

    /**
     * Forgets the decoded images, so the next load reads the files again (after a file changed).
     */
    public void clearCache() {
        cache.evictAll();
    }

    /**
     * Shows the bitmap only if its load is still the view's current one (not cancelled or
     * replaced).
     */
    private void show(LoadTask task, Bitmap bitmap, boolean animate) {
        synchronized (tasks) {
            if (task.cancelled || tasks.get(task.imageView) != task) {
                return;
            }
            // Only pending loads stay in the map.
            tasks.remove(task.imageView);
        }
        task.imageView.setImageBitmap(bitmap);
        if (animate && bitmap != null && imageAnimation != null) {
            task.imageView.startAnimation(imageAnimation);
        }
    }

    private Bitmap decode(String path) {
        Bitmap bitmap;
        try (InputStream in = new FileInputStream(path)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
        if (bitmap != null) {
            cache.put(path, bitmap);
        }
        return bitmap;
    }

    private class LoadTask implements Runnable {
        final String path;
        final ImageView imageView;
        /**
         * Set on the UI thread and read on the worker.
         */
        volatile boolean cancelled;

        LoadTask(String path, ImageView imageView) {
            this.path = path;
            this.imageView = imageView;
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            final Bitmap bitmap = decode(path);
            // Cancellation can happen during decoding, so show checks again on the UI thread.
            activity.runOnUiThread(() -> show(this, bitmap, true));
        }
    }
}
