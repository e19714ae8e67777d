/*
 * Static helpers for profile screens, plus a lazily created singleton that throttles the
 * email-verification prompt. Profiles travel between screens as Serializable bundle extras under
 * one key. Gallery models are built either from a view model's photo items or from a profile's
 * images after visibility and mature-content filtering, and photo lists are split into kept photos
 * and a hidden count. Popup menus send clicks either to a ProfileViewModel's confirm methods or to
 * the shared user-options LiveData in SingletonModel. The singleton loads its opt-out flag and
 * last-prompt time from Prefs once in its constructor and writes each change straight back.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.MutableLiveData;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.UserProfileException;
import com.jalrenix.manhuntgaychat.mvvm.model.UserOptions;
import com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.PhotoAccess;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.types.FullImageModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.GalleryModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.PhotosProcessed;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.IMainController;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo.PhotoItemDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.EmailVerifiedDialog;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.anotherman.CheckPublicPhoto;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.SingletonModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.ProfileViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.EmailVerificationViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.IProfileInnerViewModel;
import com.jalrenix.manhuntgaychat.utils.DigitUtil;
import com.jalrenix.manhuntgaychat.utils.Prefs;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ProfileHelper {

    /**
     * Bundle and Prefs keys are the fully qualified class name with a suffix appended directly, so
     * every key carries this class name as its prefix.
     */
    private final static String profileArgKey = ProfileHelper.class.getName().concat("ARG_PROFILE");
    private static String emailVerifiedOffArgKey = ProfileHelper.class.getName().concat("ARG_IS_EMAIL_VERIFIED_OFF");
    private static String lastEmailVerifiedShownArgKey = ProfileHelper.class.getName().concat("ARG_LAST_TIME_EMAIL_VERIFIED_SHOWN");
    private static String alreadyCheckedArgKey = ProfileHelper.class.getName().concat("ARG_IS_ALREADY_CHECKED");
    /**
     * One day in milliseconds, 24 × 60 × 60 × 1000 = 86,400,000; it is the minimum gap between
     * email-verification prompts.
     */
    private static long ONE_DAY_MILLIS = 86_400_000;

    /**
     * Created on the first getInstance() call and then reused for as long as the class stays
     * loaded.
     */
    private static ProfileHelper sInstance;

    /**
     * Mirrors the Prefs value; while true, maybeShowEmailVerifiedDialog returns before any other
     * check.
     */
    private boolean emailVerifiedOff;
    /**
     * Epoch millis of the last prompt recorded by markEmailVerifiedShown; it is 0 until then,
     * which lets the first time check pass.
     */
    private long lastEmailVerifiedShown;
    /**
     * Kept so that a call made while the dialog is showing does nothing; both dialog callbacks set
     * it back to null.
     */
    @Nullable
    private EmailVerifiedDialog emailVerifiedDialog;

    /**
     * Private and reached only through getInstance(); it reads the persisted state once, so later
     * Prefs writes made outside the two setters are not seen by an existing instance.
     */
    private ProfileHelper() {
        this.emailVerifiedOff = Prefs.getBoolean(emailVerifiedOffArgKey, false);
        this.lastEmailVerifiedShown = Prefs.getLong(lastEmailVerifiedShownArgKey, 0L);
    }

    /**
     * Stored with putSerializable under profileArgKey, so a second put replaces the first; a null
     * bundle or null data leaves the bundle untouched.
     */
    public static <T extends IProfile> void putProfileInBundle(Bundle bundle, T data) {
        if (bundle == null || data == null) return;

        bundle.putSerializable(profileArgKey, data);
    }

    public static void removeProfileFromBundle(Bundle bundle) {
        if (bundle == null) return;

        bundle.remove(profileArgKey);
    }

    /**
     * Returns null for a null bundle, for a missing key, or after logging any exception. The cast
     * only checks against IProfile, the erasure of T, so a non-profile value is caught here, while
     * a profile of a different implementing type fails with ClassCastException at the caller's
     * assignment.
     */
    @Nullable
    public static <T extends IProfile> T getProfileFromBundle(Bundle bundle) {
        if (bundle == null) return null;

        try {
            //noinspection unchecked
            return (T) bundle.getSerializable(profileArgKey);
        } catch (Exception ex) {
            Logger.logError(ex);

            return null;
        }
    }

    public static boolean hasDisplayName(IProfile profile) {
        return profile != null && !TextUtils.isEmpty(profile.getDisplayName());
    }

    /**
     * Any Throwable yields false, including the NullPointerException from a null profileId; having
     * no logged-in profile also gives false.
     */
    public static boolean isCurrentUserProfile(String profileId) {
        try {
            IProfile profile = App.getInstance().getCurrentProfile();

            if (profile == null) return false;

            return profileId.equals(profile.getProfileId());
        } catch (Throwable ex) {
            return false;
        }
    }

    /**
     * A new CheckPublicPhoto resolves the image's visibility string on each call, and only
     * PhotoAccess.AVAILABLE counts as public.
     */
    private static boolean isPubliclyAvailable(IImageDetails image) {
        return new CheckPublicPhoto().resolvePhotoAccess(image.getVisibility()) == PhotoAccess.AVAILABLE;
    }

    /**
     * Builds the gallery from the view model's photo holders in their order and skips holders
     * without a model. Unlike buildGalleryModel, it applies no visibility or mature-content
     * filter. Returns null when the view model or its profile is null.
     */
    @Nullable
    public static GalleryModel getGalleryModel(@Nullable IProfileInnerViewModel vm, @Nullable IImageDetails startImage) {
        if (vm == null || vm.getProfile() == null) return null;

        String profileId = vm.getProfile().getProfileId();
        String displayName = vm.getProfile().getDisplayName();
        List<FullImageModel> images = new ArrayList<>();

        List<PhotoItemDataHolder> profileImages = vm.getPhotoItems();
        if (profileImages != null && profileImages.size() > 0) {
            IImageDetails imageDetails;
            for (int i = 0; i < profileImages.size(); i++) {
                imageDetails = profileImages.get(i).getModel();
                if (imageDetails == null) continue;

                images.add(new FullImageModel(imageDetails.getThumbnailUrl(),
                        imageDetails.getFullUrl(), profileId, displayName));
            }
        }

        int startFrom = 0;
        // The start index is the first model whose getId() equals the start image's thumbnail URL;
        // with no match, no start image or an empty list, it stays 0.
        if (startImage != null && images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
                if (images.get(i).getId().equals(startImage.getThumbnailUrl())) {
                    startFrom = i;
                    break;
                }
            }
        }

        return new GalleryModel(images, displayName, startFrom, profileId);
    }

    /**
     * Throws UserProfileException with the generic error text for a null profile. Otherwise it
     * keeps only non-null, publicly available images and drops mature-rated ones unless hiding has
     * been switched off.
     */
    public static GalleryModel buildGalleryModel(@Nullable IProfile profile, @Nullable IImageDetails startImage) throws UserProfileException {
        if (profile == null)
            throw new UserProfileException(App.getResString(R.string.default_error));

        List<FullImageModel> images = new ArrayList<>();
        List<IImageDetails> profileImages = profile.getImages();
        String profileId = profile.getProfileId();
        String displayName = profile.getDisplayName();
        if (profileImages != null && !profileImages.isEmpty()) {
            for (IImageDetails item : profileImages) {
                if (item == null || !isPubliclyAvailable(item)) continue;

                // The preference defaults to true, so mature images stay hidden until it is stored
                // as false; DigitUtil.isMatureRating is given the image's getSize() value.
                if (!Prefs.getBoolean("is_hide_mature_content", true))
                    images.add(toFullImageModel(item, profileId, displayName));
                else if (!DigitUtil.isMatureRating(item.getSize()))
                    images.add(toFullImageModel(item, profileId, displayName));
            }
        }

        return new GalleryModel(images, displayName, indexOfImage(images, startImage), profileId);
    }

    private static FullImageModel toFullImageModel(IImageDetails item, String profileId, String displayName) {
        return new FullImageModel(item.getThumbnailUrl(), item.getFullUrl(), profileId, displayName);
    }

    /**
     * Uses the same matching as getGalleryModel and returns 0 when nothing matches, so the gallery
     * opens on the first image when the start image was filtered out.
     */
    private static int indexOfImage(List<FullImageModel> images, IImageDetails startImage) {
        if (startImage == null || images.isEmpty()) return 0;

        for (int i = 0; i < images.size(); i++)
            if (images.get(i).getId().equals(startImage.getThumbnailUrl())) return i;

        return 0;
    }

    /**
     * Each numbered getter resolves an id against one fixed UserAttributesHelper list: first
     * availability, second build, third ethnicity, fourth eyes, fifth hair, sixth hiv, seventh
     * place, eighth position.
     */
    public static String getFirstAttribute(long firstAttributeId) {
        return UserAttributesHelper.getInstance().findModelNameById(firstAttributeId, UserAttributesHelper.getInstance().getAvailabilityList());
    }

    public static String getSecondAttribute(long secondAttributeId) {
        return UserAttributesHelper.getInstance().findModelNameById(secondAttributeId, UserAttributesHelper.getInstance().getBuildList());
    }

    public static String getThirdAttribute(long thirdAttributeId) {
        return UserAttributesHelper.getInstance().findModelNameById(thirdAttributeId, UserAttributesHelper.getInstance().getEthnicityList());
    }

    public static String getFourthAttribute(long fourthAttributeId) {
        return UserAttributesHelper.getInstance().findModelNameById(fourthAttributeId, UserAttributesHelper.getInstance().getEyesList());
    }

    public static String getFifthAttribute(long fifthAttributeId) {
        return UserAttributesHelper.getInstance().findModelNameById(fifthAttributeId, UserAttributesHelper.getInstance().getHairList());
    }

    public static String getSixthAttribute(long sixthAttributeId) {
        return UserAttributesHelper.getInstance().findModelNameById(sixthAttributeId, UserAttributesHelper.getInstance().getHivList());
    }

    public static String getSeventhAttribute(long seventhAttributeId) {
        return UserAttributesHelper.getInstance().findModelNameById(seventhAttributeId, UserAttributesHelper.getInstance().getPlaceList());
    }

    public static String getEighthAttribute(long eighthAttributeId) {
        return UserAttributesHelper.getInstance().findModelNameById(eighthAttributeId, UserAttributesHelper.getInstance().getPositionList());
    }

    /**
     * Clears the once-only flag so that the next updateNoPhotosState call checks the session
     * photos again.
     */
    public static void resetAlreadyChecked() {
        Prefs.putBoolean(alreadyCheckedArgKey, false);
    }

    /**
     * Sets true when the session has no image with getSize() 1 and visibility public or private,
     * and false otherwise. Finding no such photo also stores the already-checked flag, and later
     * calls then return without touching the LiveData until resetAlreadyChecked(). A false result
     * leaves the flag unset, so later calls check again. setValue must run on the main thread. On
     * AuthorizationException the error is logged and the LiveData is left unchanged.
     */
    public static void updateNoPhotosState(MutableLiveData<Boolean> liveData) {
        if (liveData == null || Prefs.getBoolean(alreadyCheckedArgKey, false)) return;

        try {
            List<IImageDetails> images = App.getSession().getImages();
            boolean hasPhoto = false;
            if (images != null && images.size() > 0)
                for (IImageDetails image : images)
                    if (image.getSize() == 1 && (image.getVisibility().equals("public")
                            || image.getVisibility().equals("private"))) {
                        hasPhoto = true;
                        break;
                    }

            if (!hasPhoto)
                Prefs.putBoolean(alreadyCheckedArgKey, true);

            liveData.setValue(!hasPhoto);
        } catch (AuthorizationException e) {
            Logger.logError(e);
        }
    }

    /**
     * Inactive photos and photos with getSize() 0 are dropped and not counted. With showAll, every
     * remaining photo is kept; otherwise only size-1 public photos are kept and the rest are
     * counted as hidden. Example: public size 1, private size 1, inactive, public size 2 with
     * showAll false gives one photo and hiddenCount 2. Null or empty input returns the no-argument
     * PhotosProcessed.
     */
    public static PhotosProcessed processPhotos(List<IImageDetails> photos, boolean showAll) {
        if (photos == null || photos.size() == 0)
            return new PhotosProcessed();

        int hiddenCount = 0;
        ArrayList<IImageDetails> resultList = new ArrayList<>();
        for (IImageDetails photo : photos) {
            if (photo.getVisibility().equals("inactive")) continue;

            if (photo.getSize() == 0) continue;

            if (showAll)
                resultList.add(photo);
            else
                if (photo.getSize() == 1 && photo.getVisibility().equals("public"))
                    resultList.add(photo);
                 else
                    hiddenCount += 1;
        }

        return new PhotosProcessed(hiddenCount, resultList);
    }

    /**
     * Double-checked lazy creation: the outer check skips locking once the instance exists, and
     * the inner check stops two threads that both saw null from each building an instance.
     */
    public static ProfileHelper getInstance() {
        if (sInstance == null) {
            synchronized (ProfileHelper.class) {
                if (sInstance == null)
                    sInstance = new ProfileHelper();
            }
        }

        return sInstance;
    }

    /**
     * Shows the themed options menu anchored on the view and sends clicks to
     * onProfileMenuItemClicked; a null view does nothing.
     */
    public static void showOptionsMenu(View view) {
        if (view == null) return;

        final ContextThemeWrapper wrapper = new ContextThemeWrapper(view.getContext(), R.style.MyPopupMenuStyle);
        final PopupMenu popupMenu = new PopupMenu(wrapper, view);

        // Force the popup to show the item icons via reflection
        try {
            // Scans PopupMenu's declared fields for mPopup and calls setForceShowIcon(true) on
            // that helper so item icons are drawn. If the field or method is absent or
            // inaccessible, the exception is printed and the menu still shows, without forced
            // icons.
            Field[] fields = PopupMenu.class.getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        popupMenu.getMenuInflater().inflate(R.menu.options_profile_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(ProfileHelper::onProfileMenuItemClicked);
        popupMenu.show();
    }

    /**
     * Returns without showing anything when the anchor, profile or view model is null; a null
     * controller only makes the report item do nothing.
     */
    public static void showProfileOptions(View popupView, IProfile profile, ProfileViewModel vm, @Nullable IMainController controller) {
        if (popupView == null || profile == null || vm == null) return;

        PopupMenu popupMenu = new PopupMenu(popupView.getContext(), popupView);
        popupMenu.getMenuInflater().inflate(R.menu.options_profile, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(clickedItem -> handleMenuItemAction(vm, popupView, profile, controller, clickedItem));

        // Exactly one of unlock and lock is visible, chosen by whether the profile's photos are
        // unlocked.
        if (profile.isPhotosUnlocked()) {
            popupMenu.getMenu().findItem(R.id.unlock_pic).setVisible(false);
            popupMenu.getMenu().findItem(R.id.lock_pics).setVisible(true);
        } else {
            // Photos are still locked, so only the unlock request is offered.
            popupMenu.getMenu().findItem(R.id.unlock_pic).setVisible(true);
            popupMenu.getMenu().findItem(R.id.lock_pics).setVisible(false);
        }

        // A blocked profile keeps only unblock, and any other profile keeps only block.
        if (profile.isBlocked())
            popupMenu.getMenu().findItem(R.id.block).setVisible(false);
        else
            popupMenu.getMenu().findItem(R.id.unblock).setVisible(false);

        popupMenu.show();
    }

    /**
     * Calls the view model's confirm method for the clicked item and returns its result as the
     * click-handled flag. Report returns false without calling the view model when controller is
     * null, and unknown items return false.
     */
    private static boolean handleMenuItemAction(ProfileViewModel vm, View popupView, IProfile profile, IMainController controller, MenuItem clickedItem) {
        switch (clickedItem.getItemId()) {
            case R.id.block:{
                return vm.confirmBlockUser(popupView.getContext(), profile);
            }
            case R.id.unblock:{
                return vm.confirmUnblockUser(popupView.getContext(), profile);
            }
            case R.id.lock_pics:{
                return vm.confirmLockProfile(popupView.getContext(), profile);
            }
            case R.id.unlock_pic:{
                return vm.confirmRequestUnlock(popupView.getContext(), profile);
            }
            case R.id.report:{
                return controller != null && vm.confirmReportUser(controller, profile);
            }
            default:
                return false;
        }
    }

    /**
     * Only block and report publish a UserOptions value, and postValue hands it to observers on
     * the main thread. Every item, handled or not, reports the click as consumed.
     */
    private static boolean onProfileMenuItemClicked(MenuItem clickedItem) {
        if (clickedItem.getItemId() == R.id.block)
            SingletonModel.INSTANCE.getUserOptionsAction().postValue(UserOptions.BLOCK);
        else if (clickedItem.getItemId() == R.id.report)
            SingletonModel.INSTANCE.getUserOptionsAction().postValue(UserOptions.REPORT);

        return true;
    }

    /**
     * Updates the field and Prefs together, so the opt-out survives a new instance.
     */
    public void setEmailVerifiedOff(boolean emailVerifiedOff) {
        this.emailVerifiedOff = emailVerifiedOff;
        Prefs.putBoolean(ProfileHelper.emailVerifiedOffArgKey, emailVerifiedOff);
    }

    /**
     * Records now as the last prompt time; this is the only place the throttle timestamp moves
     * forward, because maybeShowEmailVerifiedDialog does not set it.
     */
    public void markEmailVerifiedShown() {
        lastEmailVerifiedShown = TimeHelper.currentTimeMillis();
        Prefs.putLong(ProfileHelper.lastEmailVerifiedShownArgKey, lastEmailVerifiedShown);
    }

    /**
     * Shows the prompt only when all of these hold: not opted out, controller and profile present,
     * email unverified, no dialog currently showing, and more than ONE_DAY_MILLIS since the last
     * recorded prompt. Example: recorded at 1,000 ms, a call at 86,401,000 ms is exactly one day
     * later and is skipped, while a call at 86,401,001 ms shows the dialog.
     */
    public void maybeShowEmailVerifiedDialog(IMainController controller, IProfile profile) {
        if (emailVerifiedOff || controller == null || profile == null || profile.isEmailVerified()) return;

        if (emailVerifiedDialog != null && emailVerifiedDialog.isShowing()) return;

        if (TimeHelper.currentTimeMillis() - lastEmailVerifiedShown <= ONE_DAY_MILLIS) return;

        // Both actions open email verification with a resend bundle, false for entering a code and
        // true for resending, then drop the dialog reference so a later call can build a new
        // dialog.
        emailVerifiedDialog = new EmailVerifiedDialog(controller.getContext(), new EmailVerifiedDialog.IOnVerifiedAction() {
            @Override
            public void onEnterCode() {
                if (controller != null)
                    controller.openEmailVerification(EmailVerificationViewModel.createResendBundle(false));

                emailVerifiedDialog = null;
            }

            @Override
            public void onResendCode() {
                if (controller != null)
                    controller.openEmailVerification(EmailVerificationViewModel.createResendBundle(true));

                emailVerifiedDialog = null;
            }
        });

        emailVerifiedDialog.show();
    }
}
