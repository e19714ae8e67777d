package com.jalrenix.manhuntgaychat.mvvm.view.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.goldarch.FragmentAnimation;
import com.google.android.gms.maps.model.LatLng;
import com.jalrenix.manhuntgaychat.additional.ad.AdsManager;
import com.jalrenix.manhuntgaychat.additional.gdpr.GDPRManager;
import com.jalrenix.manhuntgaychat.additional.viprequired.VipRequiredHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.LocationManager;
import com.jalrenix.manhuntgaychat.mvvm.helpers.PermissionHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.common.DataWrapper;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.types.FullImageModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.GalleryModel;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.component.DrawerManager;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsPinLockFragment;
import com.jalrenix.manhuntgaychat.repository.database.entity.ConversationEntity;
import com.jalrenix.manhuntgaychat.utils.Sources;

/**
 * What the screens ask of the activity that hosts them: its helpers, and one method per screen
 * or purpose. Methods taking a Bundle pass it to the screen they open.
 */
public interface IMainController {

    /**
     * Interface fields are implicitly public, static and final, so every controller shares this
     * one animation built from the platform fade-in and fade-out.
     */
    FragmentAnimation fadeAnimation = FragmentAnimation.of(android.R.anim.fade_in, android.R.anim.fade_out,
            android.R.anim.fade_in, android.R.anim.fade_out);

    /**
     * Sets no animation, so the fragment change shows at once.
     */
    FragmentAnimation noAnimation = new FragmentAnimation();

    // Host and helpers

    Context getContext();

    Activity getActivity();

    DrawerManager getDrawerManager();

    PermissionHelper getPermissionHelper();

    AdsManager getAdsManager();

    LocationManager getLocationManager();

    GDPRManager getGdprManager();

    VipRequiredHelper getVipRequiredHelper();

    /**
     * The current tab of the main container.
     */
    Integer getSelectedTab();

    void setActionBar(@Nullable BaseActionBar actionBar);

    void showProgress(@NonNull DataWrapper<String> stringDataWrapper);

    // Start, sign up and log in

    void openStartScreen(@Nullable Bundle bundle);

    void openLogin(@Nullable Bundle bundle);

    void openSignUp(@Nullable Bundle bundle);

    /**
     * Sign-up details, as the root of the screen stack.
     */
    void onPageChange(@Nullable Bundle bundle);

    /**
     * The screen after sign-up: the congratulation page with upgrade or the limited version.
     */
    void showNextScreen(@Nullable Bundle bundle);

    void openForgotPassword(@Nullable Bundle bundle);

    void openForgotPasswordCode(@Nullable Bundle bundle);

    void openTerms();

    /**
     * Restarts the GDPR check with the last known country code.
     */
    void onHome();

    /**
     * Clears the view models of the activity, keeping a pending deep link.
     */
    void onBackPressed2();

    /**
     * Puts a new drawer menu in the start drawer.
     */
    void onViewCreated(@Nullable Bundle bundle);

    /**
     * The main screen after login: the men grid, or the screen a tapped notification asks for.
     */
    void openMainScreen();

    /**
     * The men grid with the upgrade page on top of it.
     */
    void openUpgrade(@Nullable Bundle bundle);

    /**
     * Signs out: clears the stored data and the user, then returns to the splash screen.
     */
    void logout();

    // Back

    /**
     * Goes back one screen; a bundle is handed to the screen returned to.
     */
    void navigateBack(@Nullable Bundle bundle);

    /**
     * Drops forgot-password screens from the current tab, then goes back.
     */
    void onRefreshAll();

    // Men

    void showMenGrid(@Nullable Bundle bundle);

    /**
     * The men grid filter.
     */
    void openRightMenu(@Nullable Bundle bundle);

    void openMenSearch(@Nullable Bundle bundle);

    /**
     * The map to choose a search location on.
     */
    void openGeoSearch(@Nullable Bundle bundle);

    /**
     * The app's system settings page, where location access is granted.
     */
    void openSetLocation();

    /**
     * Asks for location access, or for location to be turned on.
     */
    void onPermissionsDenied();

    /**
     * Puts the filter that belongs to the tab in the end drawer.
     */
    void selectTab(@Nullable Bundle bundle, Integer tabId);

    // Profiles

    /**
     * Another man's profile from the user id and name in the bundle.
     */
    void openProfile(Bundle bundle);

    /**
     * Unlike openProfile, this takes the profile object itself, and it must not be null.
     */
    void openUserProfile(@NonNull IProfile profile);

    void showGallery(GalleryModel galleryModel, boolean isFiltered);

    void showFullImage(FullImageModel fullImageModel);

    void showLocation(LatLng latLng);

    /**
     * Reporting the user in the bundle.
     */
    void onShowDialog(Bundle bundle);

    // Conversations and lists

    void showConversations(@Nullable Bundle bundle);

    /**
     * This opens the conversation as it is, while onConversationUpdated also sends a wink.
     */
    void openConversation(ConversationEntity conversationEntity);

    /**
     * The conversation, sending a wink when it opens.
     */
    void onConversationUpdated(ConversationEntity conversationEntity);

    void showLists(@Nullable Bundle bundle);

    void showNotifications(@Nullable Bundle bundle);

    // My profile

    void showMyProfile(@Nullable Bundle bundle);

    void openEditProfile(@Nullable Bundle bundle);

    void showPhotoManager(@Nullable Bundle bundle);

    void showPhoto(@Nullable Bundle bundle);

    /**
     * Unlike most openers here, the bundle is not marked nullable.
     */
    void showSimpleTextEditor(Bundle bundle);

    /**
     * Picks an image from the source; the photo editor then returns it with the request code.
     */
    void pickImage(Sources sources, int requestCode);

    /**
     * Lets the user choose camera, gallery or a profile photo.
     */
    void openPhotoPicker();

    // Settings, upgrade and pages

    void showSettings(@Nullable Bundle bundle);

    void openChangeEmail(@Nullable Bundle bundle);

    void openEmailVerification(@Nullable Bundle bundle);

    void openChangePassword(@Nullable Bundle bundle);

    void openChangeUsername(@Nullable Bundle bundle);

    void openNotificationSettings(@Nullable Bundle bundle);

    /**
     * This takes the mode directly instead of a bundle.
     */
    void openPinLock(SystemSettingsPinLockFragment.Mode mode);

    void showVipScreen(@Nullable Bundle bundle);

    void showAbout(@Nullable Bundle bundle);

    /**
     * Unlike most openers here, the bundle is not marked nullable.
     */
    void openWebPage(Bundle bundle);

    /**
     * Opens the url outside the app.
     */
    void openLink(String url);
}
