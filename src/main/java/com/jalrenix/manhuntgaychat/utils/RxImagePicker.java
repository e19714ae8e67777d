/*
 * Opens the camera or the gallery for a single image and turns the outcome into an
 * Observable<Uri>. requestImage adds a PickerFragment that has no view, passes the source in its
 * arguments, and returns that fragment's PublishSubject. The fragment starts the pick activity in
 * onCreate. In onActivityResult it removes itself, emits the Uri if there is one, and completes.
 * The camera path emits the FileProvider Uri it chose before starting the camera, while the
 * gallery path emits the Uri carried by the result Intent.
 */
package com.jalrenix.manhuntgaychat.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalrenix.manhuntgaychat.mvvm.helpers.FileManagerHelper;

import java.io.File;
import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Takes one image from the camera or the gallery through a headless fragment and emits its Uri:
 * RxImagePicker.companion.with(fragmentManager).requestImage(source). A cancelled pick completes
 * without a value.
 */
public class RxImagePicker {

    /**
     * Shared factory: each with() call builds a new picker bound to the FragmentManager it is
     * given.
     */
    public static final Companion companion = new Companion();

    private static final String FRAGMENT_TAG = RxImagePicker.class.getName();

    private final FragmentManager fragmentManager;

    private RxImagePicker(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static class Companion {
        public RxImagePicker with(FragmentManager fragmentManager) {
            return new RxImagePicker(fragmentManager);
        }
    }

    public Observable<Uri> requestImage(Sources source) {
        PickerFragment fragment = new PickerFragment();
        Bundle args = new Bundle();
        args.putSerializable(PickerFragment.SOURCE_ARG, source);
        fragment.setArguments(args);
        // commitNow runs the add at once instead of on a later pass, so the fragment is added
        // before its subject is handed back; every request uses the same tag.
        fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        return fragment.result;
    }

    /**
     * Starts the pick when it is first added and removes itself once the result is in.
     */
    public static class PickerFragment extends Fragment {

        private static final String SOURCE_ARG = "source";
        private static final int REQUEST_CODE = 3451;

        private final PublishSubject<Uri> result = PublishSubject.create();
        @Nullable
        private Uri cameraUri;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment restored with a rebuilt activity has its pick open already.
            if (savedInstanceState != null) {
                return;
            }
            try {
                Sources source = (Sources) requireArguments().getSerializable(SOURCE_ARG);
                // Only the CAMERA source builds the camera intent; any other value, null included,
                // opens the gallery.
                startActivityForResult(source == Sources.CAMERA ? createCameraIntent() : createGalleryIntent(), REQUEST_CODE);
            } catch (Exception e) {
                // Any failure in building or starting the intent removes the fragment and ends the
                // stream with that error. One example is IOException from the images directory,
                // another is FileProvider refusing the file.
                finish();
                result.onError(e);
            }
        }

        private Intent createCameraIntent() throws IOException {
            // The file name is fixed, so each camera pick writes over the file from the previous
            // one.
            File file = new File(FileManagerHelper.getImagesDirectory(requireContext()), "camera.jpeg");
            cameraUri = FileProvider.getUriForFile(requireContext(), FileManagerHelper.FILE_PROVIDER_AUTHORITY, file);
            return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        private Intent createGalleryIntent() {
            return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Results that carry other request codes are left alone.
            if (requestCode != REQUEST_CODE) {
                return;
            }
            finish();
            if (resultCode == Activity.RESULT_OK) {
                // A set cameraUri means the camera was asked, so the file's Uri is used and data
                // is ignored. For the gallery the Uri comes from data, and if there is none
                // nothing is emitted before onComplete.
                Uri uri = cameraUri != null ? cameraUri : (data == null ? null : data.getData());
                if (uri != null) {
                    result.onNext(uri);
                }
            }
            result.onComplete();
        }

        private void finish() {
            // commitAllowingStateLoss lets the removal go through even after the host has saved
            // its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
