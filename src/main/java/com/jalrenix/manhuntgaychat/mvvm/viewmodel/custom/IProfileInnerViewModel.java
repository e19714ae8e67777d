/*
 * Read-only contract for one profile as shown in a card or detail view: observable flags and a
 * LiveData that bound views watch, plus getters for display strings and photo counts. setProfile
 * feeds the profile in and refresh re-emits it. ProfileInnerViewModel implements this contract,
 * and MatchInnerViewModel refines its formatting.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo.PhotoItemDataHolder;

import java.util.List;

public interface IProfileInnerViewModel extends IViewModel {
    ObservableField<Boolean> getPhotoVisibleFlag();

    @Nullable
    IProfile getProfile();

    boolean hasPhotos();

    ObservableField<Boolean> getSelectedFlag();

    MutableLiveData<IProfile> getProfileLiveData();

    /**
     * Must run on the main thread because the implementation publishes through LiveData.setValue,
     * which throws on other threads.
     */
    @MainThread
    void setProfile(IProfile profile);

    int getPhotoCount();

    List<PhotoItemDataHolder> getPhotoItems();

    String getAddress();

    String getHeight();

    String getPosition();

    @Nullable
    String getPhotoCountText();

    boolean isCurrentUser();

    ObservableField<Boolean> getPublicFlag();

    boolean isMuted();

    /**
     * Counts photo items held for display, which is separate from the capped locked-photo count of
     * getPhotoCount.
     */
    int getLoadedPhotoCount();

    boolean isOnline();

    String getName();

    String getCity();

    String getCountry();

    String getAbout();

    String getDescription();

    String getBuild();

    String getEthnicity();

    String getHairColor();

    String getLookingFor();

    String getDrinking();

    String getAge();

    void refresh();

    boolean isFavorite();

    boolean isPremiumUser();

    /**
     * True while the profile is being loaded; the layout blocks touches meanwhile.
     */
    ObservableField<Boolean> isLoading();
}
