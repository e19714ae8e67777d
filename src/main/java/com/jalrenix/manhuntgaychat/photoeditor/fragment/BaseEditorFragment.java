package com.jalrenix.manhuntgaychat.photoeditor.fragment;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalrenix.manhuntgaychat.photoeditor.EditorManager;
import com.jalrenix.manhuntgaychat.photoeditor.ImageItem;
import com.jalrenix.manhuntgaychat.photoeditor.R;
import com.jalrenix.manhuntgaychat.photoeditor.activity.EditorActivity;
import com.jalrenix.manhuntgaychat.photoeditor.utils.ImageUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * One page of the editor, shown in EditorActivity's edit_container. A tool page shows its result
 * in e_image while the user changes its settings; Apply (e_btn_apply) writes the result over the
 * image being edited (the item's scaled copy) and Cancel (e_btn_cancel) drops it; both return to
 * the preview.
 */
public abstract class BaseEditorFragment extends Fragment {

    private static final String TAG = "ImageEditor";

    private ImageView imageView;
    /**
     * Decoded copy of the item's scaled file, reused by every render on this page. render must
     * return a new bitmap or this one unchanged, never edit it in place, or the next preview
     * starts from an already edited image.
     */
    private Bitmap source;

    protected abstract int getLayoutId();

    /**
     * Wires the page's own controls once its view exists.
     */
    protected abstract void onSetUp(View root);

    /**
     * The tool's result for its current settings, made from the image being edited.
     */
    protected Bitmap render(Bitmap source) {
        return source;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        imageView = root.findViewById(R.id.e_image);
        View apply = root.findViewById(R.id.e_btn_apply);
        // A layout may leave out Apply or Cancel; that button then gets no listener.
        if (apply != null) {
            apply.setOnClickListener(v -> applyEdit());
        }
        View cancel = root.findViewById(R.id.e_btn_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(v -> getEditorActivity().openPreview());
        }
        // Runs after imageView is found, because pages call updatePreview from onSetUp and that
        // draws into it.
        onSetUp(root);
        return root;
    }

    protected EditorActivity getEditorActivity() {
        // getActivity is null before attach and after detach, and any host other than
        // EditorActivity fails the cast.
        return (EditorActivity) getActivity();
    }

    protected EditorManager getEditorManager() {
        return getEditorActivity().getEditorManager();
    }

    protected ImageItem getImageItem() {
        return getEditorManager().getImageItem();
    }

    protected ImageView getImageView() {
        return imageView;
    }

    /**
     * The image being edited, decoded once per page; null when it cannot be read.
     */
    protected Bitmap getSource() {
        // A failed open or decode leaves source null, so the next call reads the file again.
        if (source == null) {
            try (InputStream in = new FileInputStream(getImageItem().getScaledPath())) {
                source = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Log.e(TAG, "Could not read the image", e);
            }
        }
        return source;
    }

    /**
     * Shows the result for the current settings.
     */
    protected void updatePreview() {
        Bitmap bitmap = getSource();
        // A null source clears the image instead of reaching render, which expects a bitmap.
        imageView.setImageBitmap(bitmap == null ? null : render(bitmap));
    }

    /**
     * Renders once more from the cached source and overwrites the scaled file, which later pages
     * and Done read.
     */
    private void applyEdit() {
        Bitmap bitmap = getSource();
        if (bitmap != null) {
            try {
                ImageUtils.saveBitmap(getImageItem().getScaledPath(), render(bitmap));
                // The file changed under the same name, so cached decodes are stale.
                getEditorManager().getImageDownloader().clearCache();
            } catch (IOException e) {
                Log.e(TAG, "Could not save the edited image", e);
            }
        }
        // Leaves the page whether or not the save worked; failures are only logged.
        getEditorActivity().openPreview();
    }
}
