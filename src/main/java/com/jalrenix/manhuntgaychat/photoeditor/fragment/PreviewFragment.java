package com.jalrenix.manhuntgaychat.photoeditor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalrenix.manhuntgaychat.photoeditor.EditorManager;
import com.jalrenix.manhuntgaychat.photoeditor.R;

/**
 * The editor's start page: shows the image with its edits so far, opens the tools, and on Done
 * returns the edited file to the caller (RESULT_OK, its path as the "ARG_FILENAME" string extra).
 */
public class PreviewFragment extends BaseEditorFragment {

    /**
     * The caller has to read the path under this same key.
     */
    public static final String ARG_FILENAME = "ARG_FILENAME";

    @Override
    protected int getLayoutId() {
        return R.layout.e_frg_preview;
    }

    @Override
    protected void onSetUp(View root) {
        final EditorManager manager = getEditorManager();
        // Loaded through the image downloader, whose cache Apply clears before returning here, so
        // the saved edit shows rather than an older decode.
        manager.getImageDownloader().download(getImageItem().getScaledPath(), getImageView());
        root.findViewById(R.id.e_btn_crop).setOnClickListener(v -> manager.showCropFragment());
        root.findViewById(R.id.e_btn_rotate).setOnClickListener(v -> manager.showRotateFragment());
        root.findViewById(R.id.e_btn_scale).setOnClickListener(v -> manager.showScaleFragment());
        root.findViewById(R.id.e_btn_filter).setOnClickListener(v -> manager.showFilterFragment());
        root.findViewById(R.id.e_btn_done).setOnClickListener(v -> finishWithResult());
    }

    private void finishWithResult() {
        Activity activity = getActivity();
        Intent data = new Intent();
        // Every applied edit is in the scaled file, so its path is the result; the item's other
        // files are not returned.
        data.putExtra(ARG_FILENAME, getImageItem().getScaledPath());
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
