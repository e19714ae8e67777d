/*
 * Holds one profile and turns it into values for data binding. Each getter reads a field of the
 * held IProfile and returns an empty string, false or a fallback text when no profile is set.
 * setProfile is the main entry: it stores the profile, splits its images through ProfileHelper,
 * rebuilds the photo items, updates the flags and only then publishes to LiveData. updateProfile
 * and refresh only re-publish through that same LiveData. restoreState rebuilds everything through
 * setProfile.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ProfileHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.ImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.model.types.HeightModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.PhotosProcessed;
import com.jalrenix.manhuntgaychat.mvvm.model.types.UnitType;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo.PhotoItemDataHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProfileInnerViewModel implements IViewModel, IProfileInnerViewModel {
    /**
     * Null until setProfile, updateProfile or restoreState supplies a profile, which is why every
     * getter checks it before reading.
     */
    private IProfile profile;

    /**
     * Locked-photo total from the last setProfile call, stored without a cap; getPhotoCount
     * applies the cap.
     */
    private int photoCount;

    private ObservableField<Boolean> selectedFlag;
    private MutableLiveData<IProfile> profileLiveData = new MutableLiveData<>();
    /**
     * Stays the same instance for the object's lifetime, so a list taken from getPhotoItems
     * reflects later rebuilds; copy-on-write lets readers iterate while setProfile replaces the
     * contents.
     */
    private List<PhotoItemDataHolder> photoItems = new CopyOnWriteArrayList<>();
    private ObservableField<Boolean> publicFlag;
    private ObservableField<Boolean> photoVisibleFlag;
    private final ObservableField<Boolean> loading = new ObservableField<>(false);

    @Override
    public String getName() {
        // Reads getEthnicity from the profile; several getters below read accessors under other
        // names, so check which accessor each one calls before changing a binding.
        return profile != null && !TextUtils.isEmpty(profile.getEthnicity()) ? profile.getEthnicity() : "";
    }

    @Override
    public String getCity() {
        return profile != null && !TextUtils.isEmpty(profile.getStatus()) ? profile.getStatus() : "";
    }

    @Override
    public String getCountry() {
        return profile != null && !TextUtils.isEmpty(profile.getCountryName()) ? profile.getCountryName() : "";
    }

    @Override
    public String getAbout() {
        return profile != null && !TextUtils.isEmpty(profile.getHairColor()) ? profile.getHairColor() : "";
    }

    @Override
    public String getDescription() {
        return profile != null && !TextUtils.isEmpty(profile.getGender()) ? profile.getGender() : "";
    }

    @Override
    public String getBuild() {
        return profile != null && !TextUtils.isEmpty(profile.getReligion()) ? profile.getReligion() : "";
    }

    @Override
    public String getEthnicity() {
        return profile != null && !TextUtils.isEmpty(profile.getLookingFor()) ? profile.getLookingFor() : "";
    }

    @Override
    public String getHairColor() {
        return profile != null && !TextUtils.isEmpty(profile.getLanguage()) ? profile.getLanguage() : "";
    }

    @Override
    public String getLookingFor() {
        return profile != null && !TextUtils.isEmpty(profile.getNickname()) ? profile.getNickname() : "";
    }

    @Override
    public boolean isFavorite() {
        return profile != null && profile.isComplete();
    }

    @Override
    public boolean isPremiumUser() {
        return profile != null && profile.isPremium();
    }

    public ProfileInnerViewModel() {
        selectedFlag = new ObservableField<Boolean>(false);
        publicFlag = new ObservableField<Boolean>(false);
        photoVisibleFlag = new ObservableField<Boolean>(false);
    }

    @Override
    public String getAddress() {
        return profile != null && !TextUtils.isEmpty(profile.getAddress()) ? profile.getAddress() : "";
    }

    @Override
    public String getHeight() {
        // A zero or negative height skips the unit lookup and falls through to the AskMe text.
        if (profile != null && profile.getHeight() > 0) {
            try {
                // This local shadows the field: it is the logged-in user's profile and supplies
                // only the unit preference, while this.profile supplies the height.
                IProfile profile = App.getSession().getProfile();

                if (profile == null) {
                    // A missing session profile is treated as an authorization failure: it is
                    // logged and the AskMe text is shown instead of a height.
                    throw new AuthorizationException();
                }

                // units come from the logged-in user's settings
                UnitType.UNIT_TYPE unitType = UnitType.fromKey(profile.getUnitType());
                // The height is narrowed to int before HeightModel formats it in the chosen unit.
                return HeightModel.formatHeight(unitType, (int) this.profile.getHeight());
            } catch (AuthorizationException ex) {
                Logger.logError(ex);
                return App.getResString(R.string.AskMe);
            }
        }

        return App.getResString(R.string.AskMe);
    }

    @Override
    public String getPosition() {
        return profile != null && !TextUtils.isEmpty(profile.getBodyType()) ? profile.getBodyType() : "";
    }

    @Override
    public boolean isCurrentUser() {
        if (profile != null) {
            try {
                IProfile loggedUser = App.getSession().getProfile();
                // Compares by profile ids; a null id on the logged user throws and is
                // logged, yielding false.
                return loggedUser != null && loggedUser.getProfileId().equals(profile.getProfileId());
            } catch (Exception ex) {
                Logger.logError(ex);
            }
        }

        return false;
    }

    @Override
    @MainThread
    public void setProfile(IProfile profile) {
        // A null profile is ignored, so the previous profile, photos and flags stay in place.
        if (profile == null) {
            return;
        }

        this.profile = profile;

        // The flag is true for the logged-in user's own profile and for any premium profile. It is
        // passed to processPhotos, whose result supplies the open photos and the locked count.
        boolean isCurrentUser = ProfileHelper.isCurrentUserProfile(this.profile.getProfileId()) || this.profile.isPremium();
        PhotosProcessed photos = ProfileHelper.processPhotos(this.profile.getImages(), isCurrentUser);
        photos.toString();

        photoCount = photos.getLockedPhotos();
        List<PhotoItemDataHolder> photoItems = new ArrayList<>();

        // When there are no open photos, the list still gets one item built from an empty
        // ImageDetails, so getLoadedPhotoCount is at least 1 after any non-null setProfile.
        if (photos.getOpenPhotos().size() > 0) {
            for (IImageDetails photo : photos.getOpenPhotos()) {
                photoItems.add(new PhotoItemDataHolder(photo));
            }
        } else {
            // placeholder item when there is nothing to show
            photoItems.add(new PhotoItemDataHolder(new ImageDetails()));
        }

        // Clearing and refilling keeps the list instance that callers already hold instead of
        // swapping in a new one.
        this.photoItems.clear();
        this.photoItems.addAll(photoItems);
        photoVisibleFlag.set(this.profile.isOnline());
        publicFlag.set(this.profile.isNew());
        // Published last, after the photos and flags are updated, so observers reacting to the
        // change read the new state.
        profileLiveData.setValue(this.profile);
    }

    @Override
    public boolean isMuted() {
        return profile != null ? profile.isVerified() : false;
    }

    public String getSummary() {
        return profile != null && !TextUtils.isEmpty(profile.getDisplayName()) ? profile.getDisplayName() : "";
    }

    public void updateProfile(IProfile profile) {
        // Unlike setProfile, this rebuilds neither the photo items, the locked count nor the
        // flags. It also accepts null, which clears the profile and emits null.
        this.profile = profile;
        profileLiveData.setValue(profile);
    }

    @Override
    public String getDrinking() {
        return profile != null && !TextUtils.isEmpty(profile.getRegion()) ? profile.getRegion() : "";
    }

    @Override
    public String getAge() {
        return profile != null && !TextUtils.isEmpty(String.valueOf(profile.getLastSeen())) ? String.valueOf(profile.getLastSeen()) : "";
    }

    @Override
    public boolean isOnline() {
        return profile != null && profile.isActive();
    }

    @Override
    public void refresh() {
        // Re-emits the current profile, null included, so observers redraw without any new data.
        profileLiveData.setValue(profile);
    }

    @Override
    public ObservableField<Boolean> getPhotoVisibleFlag() {
        return photoVisibleFlag;
    }

    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Goes through setProfile, so the photo list and flags are rebuilt on restore.
            setProfile(ProfileHelper.getProfileFromBundle(savedInstanceState));
        }
    }

    @Override
    public void saveState(@Nullable Bundle outState) {
        if (outState != null) {
            ProfileHelper.putProfileInBundle(outState, profile);
        }
    }

    @Override
    @Nullable
    public IProfile getProfile() {
        return profile;
    }

    @Override
    public boolean hasPhotos() {
        return getPhotoCount() > 0;
    }

    @Override
    public ObservableField<Boolean> getSelectedFlag() {
        return selectedFlag;
    }

    @Override
    public MutableLiveData<IProfile> getProfileLiveData() {
        return profileLiveData;
    }

    @Override
    public int getPhotoCount() {
        // Capped for display: 150 locked photos show as 99. hasPhotos and getPhotoCountText both
        // go through this cap.
        return Math.min(photoCount, 99);
    }

    @Override
    public List<PhotoItemDataHolder> getPhotoItems() {
        return photoItems;
    }

    @Override
    public String getPhotoCountText() {
        return String.valueOf(getPhotoCount());
    }

    @Override
    public ObservableField<Boolean> getPublicFlag() {
        return publicFlag;
    }

    @Override
    public int getLoadedPhotoCount() {
        // Includes the single placeholder item, so it is 1 when there are no open photos; it stays
        // 0 until setProfile first runs with a non-null profile.
        return photoItems.size();
    }

    @Override
    public ObservableField<Boolean> isLoading() {
        return loading;
    }
}
