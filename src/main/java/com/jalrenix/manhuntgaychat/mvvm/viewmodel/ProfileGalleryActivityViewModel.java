/*
 * Loads the signed-in user's profile images for a gallery screen and tracks the selection and
 * pending edits. fetchProfileImages fetches the profile on an io thread and replaces its image
 * rows in the local database. It stores the saved images in the session and then rebuilds the
 * images list from the session. On any failure the list is still rebuilt from whatever the session
 * holds. The pending upload, delete and add lists are only held and cleared here and are filled
 * through their getters. Only the selected item is saved across recreation, and it comes back as
 * restoredItem, separate from selectedItem.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.IllegalResponseException;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.ImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.Profile;
import com.jalrenix.manhuntgaychat.mvvm.model.response.profile.ProfileResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.types.ImageSelectable;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.repository.database.AppDatabase;
import com.jalrenix.manhuntgaychat.repository.database.entity.ImageDetailsEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.ProfileEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ProfileGalleryActivityViewModel extends ParentViewModel {
    /**
     * Bundle key under which saveState stores the selected item and restoreState reads it back.
     */
    private String selectionKey = "select_item";

    /**
     * Becomes true only once loadLocalImages finishes without an AuthorizationException, and is
     * never reset.
     */
    private boolean initialized;

    private ImageSelectable selectedItem = null;
    private ImageSelectable restoredItem = null;

    private List<ImageSelectable> images = new ArrayList<>();
    private List<ImageSelectable> pendingUploads = new ArrayList<>();
    private List<ImageSelectable> pendingDeletes = new ArrayList<>();
    private List<ImageSelectable> pendingAdds = new ArrayList<>();
    private ObservableBoolean noSelection = new ObservableBoolean();
    private ObservableBoolean busy = new ObservableBoolean();

    /**
     * Set to false after the list is built and to true when reading the session throws
     * AuthorizationException.
     */
    private MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public ProfileGalleryActivityViewModel(Application application) {
        super(application);
    }

    /**
     * Every step after subscribeOn, including the database writes in saveProfileImages, runs on
     * the io thread; onImagesSaved and onSaveError run on the main thread. Both end in
     * loadLocalImages, so the screen gets a list even when the request fails.
     */
    public void fetchProfileImages() {
        getDisposables().add(DataManager.getInstance().getApiManager()
                .getProfile()
                .doOnSubscribe(this::onFetchStarted)
                .subscribeOn(Schedulers.io())
                .filter(ProfileGalleryActivityViewModel::validateResponse)
                .map(Response::body)
                .filter(ProfileGalleryActivityViewModel::validateProfile)
                .map(this::saveProfileImages)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onFetchFinished)
                .subscribe(this::onImagesSaved, this::onSaveError))
        ;
    }

    private void onFetchStarted(Disposable d) throws Exception {
        postProcessingProgress(this);
    }

    private void onFetchFinished() throws Exception {
        postIdleProgress(this);
    }

    /**
     * Throws instead of returning false, so a failed or empty response ends the chain in
     * onSaveError rather than completing with no value.
     */
    private static boolean validateResponse(Response response) throws Exception {
        if (response == null || !response.isSuccessful() || response.body() == null) {
            throw new IllegalResponseException();
        }

        return true;
    }

    /**
     * An error flag in the parsed body is turned into IllegalResponseException the same way.
     */
    private static boolean validateProfile(ProfileResponse profileResponse) throws Exception {
        if (profileResponse.hasError()) {
            throw new IllegalResponseException();
        }

        return true;
    }

    // Replaces the stored images of the profile with the ones from the server
    private List<IImageDetails> saveProfileImages(ProfileResponse profileResponse) throws IllegalResponseException {
        Profile profile = profileResponse.getProfile();

        if (profile == null) {
            throw new IllegalResponseException();
        }

        AppDatabase db = DataManager.getInstance().getDatabase();

        String userId = profile.getUid();
        // A local profile row must already exist for the server uid; without it nothing is deleted
        // or inserted and the chain fails.
        ProfileEntity entity = db.getProfileDao().findByProfileId(userId);

        if (entity == null) {
            throw new IllegalResponseException();
        }

        List<ImageDetails> images = profile.getImageDetails();
        if (images == null) {
            images = new ArrayList<>();
        }

        // All image rows of the profile are deleted before inserting, so a null or empty server
        // list leaves the profile with no stored images and returns an empty list.
        db.getImageDetailsDao().deleteByProfileEntityId(entity.getId2());

        List<IImageDetails> resultImages = new ArrayList<>();
        if (images.size() > 0) {
            for (ImageDetails details : images) {
                ImageDetailsEntity detailsEntity = new ImageDetailsEntity();
                detailsEntity.copyDetailsForProfile(details, entity.getId2());

                // Each insert returns the new row id, which is copied back into the entity so the
                // objects handed to the session carry their database ids; three server images give
                // three inserts and three returned entities.
                long id = db.getImageDetailsDao().insert(detailsEntity);
                detailsEntity.setImageDetailsId(id);
                resultImages.add(detailsEntity);
            }
        }

        return resultImages;
    }

    private void onImagesSaved(List<IImageDetails> images) throws Exception {
        App.getSession().setImages(images);
        loadLocalImages();
    }

    private void onSaveError(Throwable error) throws Exception {
        Logger.logError(error);
        loadLocalImages();
    }

    /**
     * Rebuilds images in place instead of replacing the list, so anyone holding the list from
     * getImages sees the new contents. Each session image is wrapped in a new ImageSelectable. An
     * AuthorizationException from the session sets loading to true and leaves initialized
     * unchanged.
     */
    private void loadLocalImages() {
        try {
            if (images != null) {
                images.clear();
            }

            List<IImageDetails> imagesList = App.getSession().getImages();
            if (imagesList != null && imagesList.size() > 0) {
                for (int i = 0; i < imagesList.size(); i++) {
                    IImageDetails details = imagesList.get(i);
                    images.add(new ImageSelectable(details));
                }
            }

            setValueOnMain(loading, Boolean.FALSE);
            initialized = true;
        } catch (AuthorizationException e) {
            setValueOnMain(loading, Boolean.TRUE);
        }
    }

    /**
     * noSelection follows selectedItem, but a non-null restoredItem overrides it to false, so a
     * restored screen with a saved selection reports a selection even while selectedItem is still
     * null.
     */
    public void updateSelectionState() {
        getNoSelection().set(selectedItem == null);

        if (restoredItem != null) {
            getNoSelection().set(restoredItem == null);
        }
    }

    /**
     * Empties the three pending lists in place; images and the selection are left as they are.
     */
    public void clearPending() {
        pendingUploads.clear();
        pendingDeletes.clear();
        pendingAdds.clear();
    }

    @Override
    public void saveState(@Nullable Bundle outState) {
        // Nothing is written when no item is selected, so restoreState then sets restoredItem to
        // null.
        if (outState != null) {
            if (selectedItem != null) {
                outState.putSerializable(selectionKey, selectedItem);
            }
        }
    }

    public void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restoredItem = (ImageSelectable) savedInstanceState.getSerializable(selectionKey);
        }
    }

    public List<ImageSelectable> getImages() {
        return images;
    }

    public List<ImageSelectable> getPendingUploads() {
        return pendingUploads;
    }

    public List<ImageSelectable> getPendingDeletes() {
        return pendingDeletes;
    }

    public List<ImageSelectable> getPendingAdds() {
        return pendingAdds;
    }

    public void setSelectedItem(ImageSelectable selectedItem) {
        this.selectedItem = selectedItem;
    }

    public ImageSelectable getSelectedItem() {
        return selectedItem;
    }

    public ImageSelectable getRestoredItem() {
        return restoredItem;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public ObservableBoolean getNoSelection() {
        return noSelection;
    }

    public ObservableBoolean getBusy() {
        return busy;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * Cancels a running fetch through clearDisposables; after that neither onImagesSaved nor
     * onSaveError runs for it.
     */
    public void dispose() {
        clearDisposables();
    }
}
