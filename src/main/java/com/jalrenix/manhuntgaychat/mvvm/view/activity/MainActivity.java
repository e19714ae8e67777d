/*
 * Hosts every screen of the app as a fragment inside tab groups and routes all navigation requests
 * from the screens through this one activity. Each navigation method first picks a tab on the view
 * model, then runs FragmentOperations on that tab: "set" followed by "show" installs a tab's root
 * screen, while "push" stacks a screen on top of the current one. Back presses go through popBack,
 * which asks the top fragment first and then either pops, falls back to the men grid, or offers to
 * close the app. onCreate builds the three tab groups and the helpers. onResume and onPause start
 * and stop polling, location tracking and the GPS receiver as a pair. Logout clears the database
 * on a background thread, then resets the session, preferences, view models and navigation on the
 * main thread, ending on the splash screen.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.android.goldarch.BaseFragment;
import com.android.goldarch.FragmentInterface;
import com.android.goldarch.FragmentOperation;
import com.android.goldarch.TabGroup;
import com.common.utils.Logger;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.localytics.androidx.Localytics;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.Constants;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.ad.AdsManager;
import com.jalrenix.manhuntgaychat.additional.ad.helpers.OnAdCallbackIMPL;
import com.jalrenix.manhuntgaychat.additional.gdpr.GDPRManager;
import com.jalrenix.manhuntgaychat.additional.gdpr.policy.AdsPolicyManager;
import com.jalrenix.manhuntgaychat.additional.viprequired.VipRequiredHelper;
import com.jalrenix.manhuntgaychat.databinding.ActivityMainBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.BundleHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.FileManagerHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ImagePickerHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.LocationManager;
import com.jalrenix.manhuntgaychat.mvvm.helpers.PermissionHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ProfileHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.UsernameHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.pinlock.PinHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.common.DataWrapper;
import com.jalrenix.manhuntgaychat.mvvm.model.common.ViewModelAppErrorInitiator;
import com.jalrenix.manhuntgaychat.mvvm.model.deeplink.BaseDeepLinkAction;
import com.jalrenix.manhuntgaychat.mvvm.model.fcm.FcmType;
import com.jalrenix.manhuntgaychat.mvvm.model.main.AppUser;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.types.FullImageModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.GalleryModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.LatLngModel;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.ActionBarManager;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.abstracts.BaseBindingActivity;
import com.jalrenix.manhuntgaychat.mvvm.view.component.DrawerManager;
import com.jalrenix.manhuntgaychat.mvvm.view.component.ProgressManager;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.PinLockDialog;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.AboutFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.ChooseLocationFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.CongratulationFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.FullImageViewFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.GalleryFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.MainMenuFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.NotificationsFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.ShowLocationFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.SimpleTextEditorFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.UpgradeFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.WebFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.anotherman.AnotherManFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.changeprofile.ChangeProfileFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.credentials.EmailVerificationFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.credentials.LoginFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.credentials.SignUpDetailFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.credentials.SignUpRegistrationFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editprofile.EditProfilePhotoManagerFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editprofile.EditProfilePreviewFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editprofile.EditProfileShowPhotoFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.forgotpassword.ForgotPasswordCodeFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.forgotpassword.ForgotPasswordFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.inbox.ChatFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.inbox.InboxFilterFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.inbox.InboxFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.lists.ListFilterFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.lists.ListFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenFilterFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenGridFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenSearchFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.profile.MyProfileFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.profile.ProfileFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.profile.ReportUserFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsChangeEmailFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsChangePasswordFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsChangeUsernameFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsNotificationFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings.SystemSettingsPinLockFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.start.SplashFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.start.StartFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.MainActivityViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.ShowLocationViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.WebViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.chat.ChatViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.SignUpViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.editprofile.EditProfilePhotoManagerViewModel;
import com.jalrenix.manhuntgaychat.photoeditor.EditorManager;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.repository.database.entity.ConversationEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.ProfileEntity;
import com.jalrenix.manhuntgaychat.repository.fcm.NotificationUtils;
import com.jalrenix.manhuntgaychat.utils.LanguageHelper;
import com.jalrenix.manhuntgaychat.utils.Prefs;
import com.jalrenix.manhuntgaychat.utils.RxImagePicker;
import com.jalrenix.manhuntgaychat.utils.Sources;
import com.jalrenix.manhuntgaychat.utils.UiUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;

@SuppressWarnings("Duplicates")
public class MainActivity extends BaseBindingActivity<ActivityMainBinding, MainActivityViewModel> implements IMainController, LocationManager.IOnCountryCodeUpdated {

    /**
     * Created with the activity so that onCreate can give it its container at once; it is added as
     * a lifecycle observer there and removed in onDestroy.
     */
    private final ActionBarManager actionBarManager = new ActionBarManager();
    /**
     * Started in onResume with this activity as the country-code listener and stopped in onPause;
     * getLocationManager hands the same instance to the screens.
     */
    private final LocationManager locationManager = new LocationManager();
    private DrawerManager drawerManager;
    private ProgressManager progressManager;
    private PermissionHelper permissionHelper;
    /**
     * Holds the subscription of the image pick in progress, so that pickImage can dispose of it
     * before starting another one.
     */
    private Disposable disposable;
    /**
     * Kept between resumes so that showPinLockIfNeeded can see whether a PIN dialog is already on
     * screen and avoid opening a second one.
     */
    private PinLockDialog pinLockDialog;
    private VipRequiredHelper vipRequiredHelper;
    private AdsManager adsManager;
    private GDPRManager gdprManager;

    /**
     * Reset the navigation tabs to main tab after leaving account
     */
    private void resetNavigation() {
        // The tab state goes back to the men grid in the main container first, so that showSplash
        // at the end targets the main tab and not whichever tab was active at logout.
        getViewModel().setTabState(R.id.tabMenGrid, R.id.fragmentContainer);

        ArrayList<TabGroup> groups = getTabManager().getTabGroups();
        // With no tab groups there is nothing to rebuild from, so the whole app is restarted
        // instead and the rest of the reset is skipped.
        if (groups == null || groups.size() == 0) {
            App.restartApp();
            return;
        }

        // Only the current tab of each group is cleared, meaning its current fragment reference is
        // dropped and its stack emptied. For the main group that is the tab the user was on, and
        // for the two drawer groups it is their single menu tab.
        for (TabGroup group : groups) {
            Integer tabId = group.getCurrentTab();
            if (getTabManager().getTabGroup(tabId).getCurrentFragment() != null)
                getTabManager().getTabGroup(tabId).setCurrentFragment(null);
            getTabManager().getTabGroup(tabId).getStack(tabId).clear();
        }
        FragmentManager mgr = getSupportFragmentManager();
        // popBackStack only queues a pop, so the entry count stays fixed while the loop runs and
        // one pop is queued per entry; with 3 entries, 3 pops are queued.
        for (int i = 0; i < mgr.getBackStackEntryCount(); i++)
            mgr.popBackStack();

        // Any progress indicator left over from the logout is closed before the splash becomes the
        // new root of the men grid tab.
        progressManager.dismissProgress();
        showSplash(null);
    }

    /**
     * Runs on every resume. The dialog appears only when PinHelper reports the PIN time as
     * expired, when the splash screen or the PIN settings screen is not in front, and when no PIN
     * dialog is already showing.
     */
    private void showPinLockIfNeeded() {
        if (!PinHelper.checkPinExpired())
            return;

        // getSelectedTab() returns the current tab of the main group and is used here as a tab id.
        Fragment current = getTabManager().getTabGroup(getSelectedTab()).getCurrentFragment();
        if (current instanceof SplashFragment || current instanceof SystemSettingsPinLockFragment)
            return;

        if (pinLockDialog != null && pinLockDialog.isShowing())
            return;

        // logout is passed in as the dialog's exit action, which logs the user out.
        pinLockDialog = new PinLockDialog(this, this::logout);
        pinLockDialog.show();
    }

    /**
     * Success callback of the dynamic link lookup; a null result or a link-less result means the
     * intent carried no dynamic link, and nothing happens.
     */
    private void handleDynamicLink(@Nullable PendingDynamicLinkData data) {
        if (data != null) {
            Uri uri = data.getLink();
            if (uri != null) {
                Logger.logDebug(this, "DEEP LINK->" + uri.toString() + "  hash = " + hashCode());
                getViewModel().handleDeepLink(uri);
            }
        }
    }

    /**
     * Installed in onCreate as RxJava's global error handler, which receives errors that no
     * subscriber can take anymore, such as a network failure arriving after its stream was
     * disposed. The exception is taken from the cause when it is wrapped.
     */
    private static void onUndeliverableError(Throwable throwable) throws Exception {
        // unwrap the error that could not be delivered
        if (throwable instanceof UndeliverableException) {
            throwable = throwable.getCause();
        }
        if (throwable instanceof IOException) {
            // I/O errors are ignored
            return;
        }
        if (throwable instanceof InterruptedException) {
            // interrupted blocking calls are ignored
            return;
        }
        // everything else goes to the thread's uncaught exception handler
        Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
    }

    /**
     * Success step of logout, running on the main thread after the database tables are cleared;
     * its Boolean argument is not used. Each step is wrapped so that a failure is logged and the
     * next step still runs.
     */
    private void cleanupSession(Boolean aBoolean) throws Exception {
        try {
            try {
                // A failure to delete the cached images is only logged, so logout still goes on to
                // clear the helpers and preferences.
                FileManagerHelper.clearImageDirectory(App.getInstance());
            } catch (Throwable throwable) {
                Logger.logError(throwable);
            }
            DataManager.getInstance().initHelpers();
            Prefs.clear();
            // Rebuilds the activity's view models, so screens created after the logout start with
            // empty state.
            onBackPressed2();
            try {
                // The display name is read and saved through UsernameHelper before
                // App.setUser(null), because the session holding the profile is gone after that
                // call.
                IProfile profile = App.getSession().getProfile();
                if (profile != null)
                    UsernameHelper.saveUsername(profile.getDisplayName());
            } catch (Exception e) {
                Logger.logError(e);
            } finally {
                resetGdpr();
                App.setUser(null);
            }
        } catch (Exception e) {
            Logger.logError(e);
        } finally {
            // resetNavigation sits in the outer finally block, so the app always ends on the
            // splash screen, even when any step above fails.
            resetNavigation();
        }
    }

    /**
     * Error step of logout: if clearing the database fails, the helpers are rebuilt and the
     * process exits with status 0, without running cleanupSession.
     */
    private static void exitAfterError(Throwable throwable) throws Exception {
        DataManager.getInstance().initHelpers();
        Runtime.getRuntime().exit(0);
    }

    /**
     * Runs on the io scheduler because logout places it after subscribeOn(Schedulers.io()), so the
     * table clearing stays off the main thread; its input is ignored, and the TRUE it returns is
     * what cleanupSession receives.
     */
    private static Boolean clearCachedData(Boolean b) throws Exception {
        DataManager.getInstance().getDatabase().clearAllTables();
        return Boolean.TRUE;
    }

    /**
     * Positive button of the exit dialog; it closes the dialog and then finishes the activity.
     */
    private void closeActivity(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    /**
     * Carries out one back step for the main tab group. An open drawer takes the press first.
     * Otherwise the top fragment of the current tab decides, and the tab's stack size chooses
     * between popping a screen and leaving the tab's root. Any exception, including a fragment
     * that does not implement FragmentInterface, is logged, and the press then does nothing.
     */
    private void popBack(@Nullable Bundle bundle) {
        UiUtil.hideKeyboard(binding.fragmentContainer);
        if (drawerManager.closeAnyOpenDrawer())
            return;

        try {
            MainActivityViewModel viewModel = getViewModel();
            // The group is found from the view model's current tab and container, and then its own
            // current tab picks the stack, so the stack and the top fragment come from the same
            // tab.
            TabGroup tabGroup = getTabManager().findTabGroup(viewModel.getCurrentTab(), viewModel.getContainerId());
            Stack<Fragment> fragmentStack = tabGroup.getStack(tabGroup.getCurrentTab());
            Fragment topFragment = tabGroup.getCurrentFragment();
            FragmentInterface fragmentInterface;
            try {
                fragmentInterface = (FragmentInterface) topFragment;
            } catch (ClassCastException e) {
                // The ClassCastException is rethrown with the fragment's name, then caught by the
                // outer catch and logged.
                throw new ClassCastException(topFragment.toString() + " must implement FragmentInterface");
            }

            // Casting null yields null, so a tab with no current fragment finishes the activity.
            if (fragmentInterface == null) {
                finish();
                return;
            }

            // A false result means the fragment handled the press itself, for example by closing
            // its own panel, and nothing more is done here.
            if (fragmentInterface.onBackPressed()) {
                // Fewer than two entries means only the tab's root is showing. On the men grid or
                // the start screen this asks to close the app; on the root of any other tab a
                // signed-in user is sent to the men grid, and in every other case, including a
                // session lookup that throws, the exit dialog appears.
                if (fragmentStack.size() < 2) {
                    if (isBackEnabled()) {
                        if (topFragment instanceof MenGridFragment || topFragment instanceof StartFragment) {
                            showExitDialog();
                            return;
                        }

                        try {
                            if (App.getSession().isSignedIn())
                                showMenGrid(null);
                            else
                                showExitDialog();
                        } catch (Throwable throwable) {
                            showExitDialog();
                        }
                    }
                } else {
                    FragmentOperation fragmentOperation = new FragmentOperation();
                    // Arguments given to navigateBack travel with the pop operation, so the screen
                    // that comes back into view can receive a result.
                    if (bundle != null) {
                        fragmentOperation.withArguments(bundle);
                    }
                    // The pop targets the view model's current tab, which is the same tab whose
                    // stack size was checked above.
                    fragmentOperation.withContainerId(viewModel.getCurrentTab()).pop().withAnimation(IMainController.fadeAnimation);
                    executeOperation(fragmentOperation);
                }
            }
        } catch (Exception e) {
            Logger.logError(this, e);
        }
    }

    /**
     * Yes closes the activity through closeActivity, and Cancel only dismisses the dialog.
     */
    private void showExitDialog() {
        DialogHelper.showTwoButtonAlert(this, App.getResString(R.string.Warning), App.getResString(R.string.CloseApplication), App.getResString(R.string.Yes), App.getResString(R.string.Cancel),
                (dialog, which) -> closeActivity(dialog, which), MainActivity::dismissDialog);
    }

    /**
     * Pushes the editor on the current tab without changing tabs, so back returns to the screen
     * that opened it; the bundle is both given to the factory and set as the operation's
     * arguments.
     */
    @Override
    public void showSimpleTextEditor(Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        SimpleTextEditorFragment fragment = SimpleTextEditorFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .withArguments(bundle)
                .withAnimation(IMainController.fadeAnimation);

        executeOperation(operation.push());
    }

    /**
     * Installs the main menu as the root of the drawer's menu tab, with set followed by show.
     * openMainScreen and openUpgrade call this after resetting the view models, so the menu is
     * rebuilt for the new session.
     */
    @Override
    public void onViewCreated(@Nullable Bundle bundle) {
        BaseFragment menuFragment = MainMenuFragment.newInstance(bundle);
        FragmentOperation setMenuFragment = new FragmentOperation()
                .withContainerId(R.id.tabMainMenu)
                .withFragment(menuFragment)
                .set();
        executeOperation(setMenuFragment);
        FragmentOperation showOperation = new FragmentOperation()
                .withContainerId(R.id.tabMainMenu)
                .show();

        executeOperation(showOperation);
    }

    /**
     * Pushes a web page on the current tab; openTerms uses it with the arguments for a local HTML
     * file.
     */
    @Override
    public void openWebPage(Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        WebFragment webFragment = WebFragment.newInstance(bundle);
        FragmentOperation fragmentOperation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(webFragment)
                .withAnimation(IMainController.fadeAnimation);
        executeOperation(fragmentOperation.push());
    }

    /**
     * Switches to the profile tab and makes the user's own profile its root. Tab roots are
     * installed with a set and then a show on the same tab id, unlike the screens stacked above
     * them with push.
     */
    @Override
    public void showMyProfile(@Nullable Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabProfile);
        BaseFragment fragment = MyProfileFragment.Companion.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .set();
        executeOperation(operation);

        FragmentOperation showOperation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withAnimation(IMainController.fadeAnimation)
                .show();

        executeOperation(showOperation);
    }

    @Override
    public void selectTab(@Nullable Bundle bundle, Integer integer) {
        // The inbox filter is created before the switch, so any tab id other than the two listed
        // also gets the inbox filter in the end drawer.
        BaseFragment fragment = InboxFilterFragment.newInstance(bundle);
        switch (integer) {
            case R.id.tabConversation:
                fragment = InboxFilterFragment.newInstance(bundle);
                break;

            case R.id.tabLists:
                fragment = ListFilterFragment.newInstance(bundle);
                break;
        }

        if (fragment != null) {
            // The filter goes into the additional menu tab, the group that onCreate placed in the
            // end drawer's view.
            FragmentOperation operation = new FragmentOperation()
                    .withContainerId(R.id.tabAdditionalMenu)
                    .withFragment(fragment)
                    .set();
            executeOperation(operation);
            FragmentOperation showOperation = new FragmentOperation()
                    .withContainerId(R.id.tabAdditionalMenu)
                    .show();
            executeOperation(showOperation);
        }
    }

    /**
     * Not a back press: this clears every view model of the activity and starts a fresh
     * MainActivityViewModel. The pending deep link action is read before the clear and written
     * into the new view model afterwards, so a link received before a logout or an upgrade is
     * still handled. The error observer is attached again because the new view model's live data
     * has no observer yet.
     */
    @Override
    public void onBackPressed2() {
        BaseDeepLinkAction action = getViewModel().getDeepLinkAction().getValue();
        // After this clear, the next getViewModel call creates a new instance, so any view model
        // reference held from before is stale.
        getViewModelStore().clear();
        getViewModel().setTabState(R.id.tabMenGrid, R.id.fragmentContainer);
        getViewModel().setDeepLinkAction(action);
        getViewModel().getErrorLiveData().observe(this, this::onViewModelError);
    }

    /**
     * Called on each resume. A dialog appears only when Play services are missing or broken in a
     * way the user can fix, with request code 2222; errors the user cannot resolve show nothing.
     */
    public void checkPlayServices() {
        GoogleApiAvailability apiavail = GoogleApiAvailability.getInstance();
        int code = apiavail.isGooglePlayServicesAvailable(this);
        if (ConnectionResult.SUCCESS != code && apiavail.isUserResolvableError(code)) {
            Dialog dialog = apiavail.getErrorDialog(this, code, 2222);
            dialog.setOnDismissListener(dialog1 -> onPlayServicesDismissed(code, dialog1));
            dialog.show();
        }
    }

    /**
     * Only SERVICE_INVALID ends the activity when the dialog closes; for other codes the app keeps
     * running without a working Play services install.
     */
    private void onPlayServicesDismissed(int code, DialogInterface dialog) {
        if (ConnectionResult.SERVICE_INVALID == code)
            finish();
    }

    /**
     * Only one pick runs at a time: the previous subscription is disposed of first. The chosen
     * image's uri and the caller's requestCode are handed to the photo editor, and errors from the
     * picker are only logged.
     */
    @Override
    public void pickImage(Sources sources, int requestCode) {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        disposable = RxImagePicker.companion.with(getSupportFragmentManager())
                .requestImage(sources)
                .subscribe(uri -> openEditor(requestCode, uri), Logger::logError);
    }

    private void openEditor(int requestCode, Uri uri) throws Exception {
        EditorManager.startEditor(this, uri, requestCode);
    }

    /**
     * The profile is written into a fresh bundle and shown through showProfileFragment, which
     * pushes it on the current tab.
     */
    @Override
    public void openUserProfile(@NonNull IProfile profile) {
        Bundle args = new Bundle();
        ProfileHelper.putProfileInBundle(args, profile);
        showProfileFragment(args);
    }

    /**
     * Opens the system settings page with this app's details, with request code 9999. Nothing
     * happens when no activity can handle the intent, and any failure to start it is only logged.
     */
    @Override
    public void openSetLocation() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 9999);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Pushes the men filter screen onto the men grid tab as a normal stacked screen and switches
     * to that tab first.
     */
    @Override
    public void openRightMenu(@Nullable Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabMenGrid);
        BaseFragment fragment = MenFilterFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment).withAnimation(IMainController.fadeAnimation);

        executeOperation(operation.push());
    }

    /**
     * The sign-in screens (start, login, sign-up, forgot password and its code) all live on the
     * men grid tab's stack, so each of them switches to that tab before pushing or setting its
     * screen.
     */
    @Override
    public void openForgotPassword(@Nullable Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabMenGrid);
        BaseFragment fragment = ForgotPasswordFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .withAnimation(IMainController.fadeAnimation);
        executeOperation(operation.push());
    }

    /**
     * Stays on the current tab, so the upgrade screen stacks over whatever screen requested it,
     * and back returns there.
     */
    @Override
    public void showVipScreen(Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        UpgradeFragment upgradeFragment = UpgradeFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(upgradeFragment)
                .withArguments(bundle)
                .withAnimation(IMainController.fadeAnimation);

        executeOperation(operation.push());
    }

    /**
     * The coordinates are wrapped in a LatLngModel and written to the bundle through
     * ShowLocationViewModel, where the location screen reads them.
     */
    @Override
    public void showLocation(LatLng latLng) {
        Bundle bundle = new Bundle();
        ShowLocationViewModel.writeLatLngModel(bundle, new LatLngModel(latLng));
        MainActivityViewModel viewModel = getViewModel();
        BaseFragment fragment = ShowLocationFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .withAnimation(IMainController.fadeAnimation);
        executeOperation(operation.push());
    }

    /**
     * The sign-up detail screen becomes the root of the men grid tab instead of being pushed, so
     * it replaces the registration screen. A back press on it then takes the stack-size-1 path in
     * popBack rather than returning to registration.
     */
    @Override
    public void onPageChange(@Nullable Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabMenGrid);
        SignUpDetailFragment fragment = SignUpDetailFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .set();
        executeOperation(operation);
        operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withAnimation(IMainController.fadeAnimation)
                .show();
        executeOperation(operation);
    }

    /**
     * The incoming bundle is not used; the screen is created with null arguments and pushed on the
     * profile tab.
     */
    @Override
    public void openChangeEmail(@Nullable Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabProfile);
        SystemSettingsChangeEmailFragment fragment = SystemSettingsChangeEmailFragment.newInstance(null);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .withAnimation(IMainController.fadeAnimation);

        executeOperation(operation.push());
    }

    /**
     * Pushed on the current tab with the bundle as its arguments, without switching tabs.
     */
    @Override
    public void openEmailVerification(@Nullable Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        BaseFragment fragment = EmailVerificationFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .withArguments(bundle)
                .withAnimation(IMainController.fadeAnimation);

        executeOperation(operation.push());
    }

    /**
     * A null bar removes the current one, so a screen can clear the action bar by passing null.
     */
    @Override
    public void setActionBar(BaseActionBar actionBar) {
        if (actionBar != null)
            actionBarManager.showActionBar(actionBar);
        else
            actionBarManager.removeCurrentActionBar();
    }

    /**
     * Pushes the search screen on the men grid tab after switching to it.
     */
    @Override
    public void openMenSearch(@Nullable Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabMenGrid);
        BaseFragment fragment = MenSearchFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .withAnimation(IMainController.fadeAnimation);

        executeOperation(operation.push());
    }

    /**
     * The image model is serialized into the bundle under FullImageModel.BUNDLE_KEY, where the
     * viewer fragment reads it.
     */
    @Override
    public void showFullImage(FullImageModel fullImageModel) {
        Bundle bundle = new Bundle();
        BundleHelper.putSerializable(bundle, FullImageModel.BUNDLE_KEY, fullImageModel);
        MainActivityViewModel viewModel = getViewModel();
        FullImageViewFragment fragment = FullImageViewFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .withAnimation(IMainController.fadeAnimation);

        executeOperation(operation.push());
    }

    /**
     * The bundle is ignored; the photo manager is pushed on the profile tab with no arguments.
     */
    @Override
    public void showPhotoManager(@Nullable Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabProfile);
        EditProfilePhotoManagerFragment fragment = EditProfilePhotoManagerFragment.newInstance(null);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .withAnimation(IMainController.fadeAnimation);

        executeOperation(operation.push());
    }

    /**
     * Makes the notifications list the root of the notifications tab, with set and then show.
     */
    @Override
    public void showNotifications(@Nullable Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabNotifications);
        NotificationsFragment fragment = NotificationsFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .set();
        executeOperation(operation);
        operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withAnimation(IMainController.fadeAnimation)
                .show();
        executeOperation(operation);
    }

    /**
     * Packs the conversation into a bundle through ConversationEntity.putInBundle and opens it as
     * a chat on the current tab.
     */
    @Override
    public void openConversation(ConversationEntity conversationEntity) {
        Bundle args = new Bundle();
        ConversationEntity.putInBundle(args, conversationEntity);
        showChat(args);
    }

    /**
     * The bundle is ignored; the change-password screen is pushed on the profile tab with no
     * arguments.
     */
    @Override
    public void openChangePassword(@Nullable Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabProfile);
        SystemSettingsChangePasswordFragment fragment = SystemSettingsChangePasswordFragment.newInstance(null);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .withAnimation(IMainController.fadeAnimation);

        executeOperation(operation.push());
    }

    /**
     * Switches to the lists tab but pushes the list screen rather than setting it as the root, so
     * it stacks over what that tab already holds.
     */
    @Override
    public void showLists(@Nullable Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabLists);
        BaseFragment fragment = ListFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .withAnimation(IMainController.fadeAnimation);

        executeOperation(operation.push());
    }

    /**
     * Pushes the chat on whichever tab is current, so a chat opened from a profile on the men grid
     * stays on the men grid tab.
     */
    public void showChat(@Nullable Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        BaseFragment fragment = ChatFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .withArguments(bundle)
                .withAnimation(IMainController.fadeAnimation);

        executeOperation(operation.push());
    }

    /**
     * Notifications are cancelled right away. Then the tables are cleared on the io scheduler and
     * cleanupSession runs on the main thread; if the clearing fails, exitAfterError ends the
     * process instead. The subscription is not kept, so nothing here disposes of it. The flow
     * passes TRUE from Observable.just, through clearCachedData, which returns TRUE, to
     * cleanupSession.
     */
    @Override
    @SuppressLint("CheckResult")
    public synchronized void logout() {
        NotificationUtils.cancelAllNotifications(this);
        Observable.just(Boolean.TRUE)
                .subscribeOn(Schedulers.io())
                .map(MainActivity::clearCachedData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::cleanupSession, MainActivity::exitAfterError);
    }

    /**
     * Opened after the photo editor returns with request code 23411. The bundle is ignored and the
     * preview is pushed on the profile tab.
     */
    public void showProfilePreview(@Nullable Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabProfile);
        EditProfilePreviewFragment fragment = EditProfilePreviewFragment.newInstance(null);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .withAnimation(IMainController.fadeAnimation);

        executeOperation(operation.push());
    }

    /**
     * A null bundle goes through onBackPressed, so the sign-up registration screen can still
     * intercept the press; a non-null bundle goes straight to popBack and is handed to the pop as
     * arguments.
     */
    @Override
    public void navigateBack(@Nullable Bundle bundle) {
        UiUtil.hideKeyboard(binding.fragmentContainer);
        if (drawerManager.closeAnyOpenDrawer())
            return;

        if (bundle == null)
            onBackPressed();
        else
            popBack(bundle);
    }

    /**
     * Resets the view models and the drawer menu, as openMainScreen does, then pushes the men grid
     * on the current tab. The same UpgradeFragment instance is first set and then pushed with the
     * bundle as its arguments.
     */
    @Override
    public void openUpgrade(Bundle bundle) {
        onBackPressed2();
        onViewCreated(null);
        MainActivityViewModel viewModel = getViewModel();
        BaseFragment fragment = MenGridFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .push();
        executeOperation(operation);
        fragment = UpgradeFragment.newInstance(bundle);
        FragmentOperation fragmentOperation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .set();
        executeOperation(fragmentOperation);
        fragmentOperation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .withArguments(bundle)
                .withAnimation(IMainController.fadeAnimation)
                .push();
        executeOperation(fragmentOperation);
    }

    /**
     * Despite the name, this pushes the report screen as a normal stacked screen on the current
     * tab.
     */
    @Override
    public void onShowDialog(Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        ReportUserFragment reportUserFragment = ReportUserFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(reportUserFragment)
                .withArguments(bundle)
                .withAnimation(IMainController.fadeAnimation);

        executeOperation(operation.push());
    }

    /**
     * Pushes the location chooser on the men grid tab after switching to it.
     */
    @Override
    public void openGeoSearch(@Nullable Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabMenGrid);
        BaseFragment fragment = ChooseLocationFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .withAnimation(IMainController.fadeAnimation);

        executeOperation(operation.push());
    }

    /**
     * Pushes another user's profile on the current tab, with the bundle both passed to the factory
     * and set as the arguments.
     */
    public void showProfileFragment(Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        BaseFragment fragment = ProfileFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .withArguments(bundle)
                .withAnimation(IMainController.fadeAnimation);

        executeOperation(operation.push());
    }

    @Override
    public void openForgotPasswordCode(@Nullable Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabMenGrid);
        BaseFragment fragment = ForgotPasswordCodeFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .withAnimation(IMainController.fadeAnimation);
        // If the code screen is already in front on the men grid tab, it is replaced instead of
        // pushed. Asking for a code twice then leaves one code screen on the stack, not two. A
        // failed lookup is logged and leads to a normal push.
        boolean replace = false;
        try {
            Fragment current = getTabManager().getTabGroup(R.id.tabMenGrid).getCurrentFragment();
            replace = current instanceof ForgotPasswordCodeFragment;
        } catch (Exception e) {
            Logger.logError(e);
        }
        executeOperation(replace ? operation.replace() : operation.push());
    }

    /**
     * Makes the inbox the root of the conversation tab, with set and then show.
     */
    @Override
    public void showConversations(@Nullable Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabConversation);
        BaseFragment fragment = InboxFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .set();
        executeOperation(operation);

        operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withAnimation(IMainController.fadeAnimation)
                .show();
        executeOperation(operation);
    }

    /**
     * Installs the splash as the men grid tab's root, with no animation; onCreate calls it on the
     * first start and resetNavigation calls it after logout.
     */
    public void showSplash(@Nullable Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabMenGrid);
        BaseFragment fragment = SplashFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation().withContainerId(viewModel.getCurrentTab()).withFragment(fragment).set();
        executeOperation(operation);
        operation = new FragmentOperation().withContainerId(viewModel.getCurrentTab()).show();
        executeOperation(operation);
    }

    /**
     * Pushes the registration screen on the men grid tab without an animation.
     */
    @Override
    public void openSignUp(@Nullable Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabMenGrid);
        SignUpRegistrationFragment fragment = SignUpRegistrationFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment);
        executeOperation(operation.push());
    }

    /**
     * Resets the view models and the drawer menu, then picks the first screen. A launch intent
     * carrying the "notification_intent" extra goes straight to the sender. Any other intent, or
     * no intent, shows the men grid as the root.
     */
    @Override
    public void openMainScreen() {
        onBackPressed2();
        onViewCreated(null);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null && bundle.containsKey("notification_intent")) {
                String type, senderUid;

                AppUser appUser;
                try {
                    appUser = App.getSession();
                    // A notification opened without a signed-in profile posts NOT_AUTH, which
                    // onViewModelError turns into a logout, and no screen is opened here.
                    if (appUser.getProfile() == null) {
                        getViewModel().postNotAuthError();
                        return;
                    }
                } catch (AuthorizationException e) {
                    getViewModel().postNotAuthError();
                    return;
                }

                // "type" must be the name of an FcmType constant, since valueOf below requires it;
                // "senderUid" identifies the other user.
                type = bundle.getString("type");
                senderUid = bundle.getString("senderUid");
                MainActivityViewModel viewModel = getViewModel();
                viewModel.setCurrentTab(R.id.tabMenGrid);
                // The men grid is set as the tab's root before the target screen is pushed on top,
                // so back from the profile or chat lands on the men grid.
                BaseFragment fragment = MenGridFragment.newInstance(null);
                FragmentOperation operation = new FragmentOperation()
                        .withContainerId(viewModel.getCurrentTab())
                        .withFragment(fragment).set();
                executeOperation(operation);
                // UNLOCK opens the sender's profile. Any other type opens a chat whose owner id
                // and avatar come from the signed-in profile and whose partner is the sender.
                if (FcmType.UNLOCK.equals(FcmType.valueOf(type))) {
                    IProfile profile = new ProfileEntity();
                    profile.setPartner(senderUid);
                    openUserProfile(profile);
                } else {
                    ConversationEntity conversationEntity = new ConversationEntity();
                    conversationEntity.setPartnerProfileId(senderUid);
                    conversationEntity.setOwnerProfileId(appUser.getProfile().getProfileId());
                    conversationEntity.setOwnerAvatar(appUser.getProfile().getAvatar());
                    openConversation(conversationEntity);
                }

                return;
            }
        }

        showMenGrid(null);
    }

    /**
     * Pushes the single-photo screen on the profile tab, with the bundle as its arguments.
     */
    @Override
    public void showPhoto(@Nullable Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabProfile);
        EditProfileShowPhotoFragment editProfileShowPhotoFragment = EditProfileShowPhotoFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(editProfileShowPhotoFragment)
                .withAnimation(IMainController.fadeAnimation);
        executeOperation(operation.push());
    }

    /**
     * A filtered gallery first goes through the ads manager for that profile. If no ad is
     * available or it is skipped, the method calls itself with false and the gallery opens with a
     * fade. If an upgrade is required, the full-image-view restriction is shown and no gallery
     * opens. After the ad closes, the gallery is pushed with no animation.
     */
    @Override
    public void showGallery(GalleryModel galleryModel, boolean isFiltered) {
        if (isFiltered) {
            adsManager.showAdForProfile(galleryModel.getProfileId(), new OnAdCallbackIMPL() {
                @Override
                public void onAdUnavailable() {
                    super.onAdUnavailable();
                    showGallery(galleryModel, false);
                }

                @Override
                public void onAdSkipped() {
                    super.onAdSkipped();
                    showGallery(galleryModel, false);
                }

                @Override
                public void onUpgradeRequired(VipRequiredHelper.TYPE_RESTRICTION type_restriction) {
                    super.onUpgradeRequired(type_restriction);
                    try {
                        // The restriction shown is always FULL_IMAGE_VIEW, whatever type the
                        // callback passes in.
                        getVipRequiredHelper().showRestriction(VipRequiredHelper.TYPE_RESTRICTION.FULL_IMAGE_VIEW);
                    } catch (AuthorizationException e) {
                        Logger.logError(e);
                    }
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    MainActivityViewModel viewModel = getViewModel();
                    GalleryFragment fragment = GalleryFragment.newInstanceFromModel(galleryModel);
                    FragmentOperation operation = new FragmentOperation()
                            .withContainerId(viewModel.getCurrentTab())
                            .withFragment(fragment)
                            .withAnimation(IMainController.noAnimation);
                    executeOperation(operation.push());
                }
            });
        } else {
            MainActivityViewModel viewModel = getViewModel();
            GalleryFragment fragment = GalleryFragment.newInstanceFromModel(galleryModel);
            FragmentOperation operation = new FragmentOperation()
                    .withContainerId(viewModel.getCurrentTab())
                    .withFragment(fragment)
                    .withAnimation(IMainController.fadeAnimation);
            executeOperation(operation.push());
        }
    }

    /**
     * Pushes the profile editor on the current tab, with the bundle as its arguments.
     */
    @Override
    public void openEditProfile(Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        ChangeProfileFragment changeProfileFragment = ChangeProfileFragment.Companion.newInstance(bundle);

        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(changeProfileFragment)
                .withArguments(bundle)
                .withAnimation(IMainController.fadeAnimation);
        executeOperation(operation.push());
    }

    /**
     * A null url is ignored, and a url that no installed app can open does nothing.
     */
    @Override
    public void openLink(String url) {
        if (url == null)
            return;

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        if (i.resolveActivity(getPackageManager()) != null) {
            startActivity(i);
        }
    }

    /**
     * Removes every forgot-password screen from the selected tab's stack before stepping back. A
     * stack of login, forgot password and code screen becomes login and code screen, so the back
     * step leaves the code screen without landing on the forgot-password form. A failure while
     * pruning is logged, and the back step still happens.
     */
    @Override
    public void onRefreshAll() {
        try {
            Integer tabId = getSelectedTab();
            Iterator<Fragment> iterator = getTabManager().getTabGroup(tabId).getStack(tabId).iterator();
            while (iterator.hasNext()) {
                if (iterator.next() instanceof ForgotPasswordFragment)
                    iterator.remove();
            }
        } catch (Exception e) {
            Logger.logError(e);
        }

        navigateBack(null);
    }

    @Override
    public void showAbout(Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        AboutFragment fragment = AboutFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .withAnimation(IMainController.fadeAnimation);

        executeOperation(operation.push());
    }

    /**
     * Builds the web page arguments from the title and url of the local terms HTML file and opens
     * them through openWebPage.
     */
    @Override
    public void openTerms() {
        Bundle bundle = new Bundle();
        Constants.HTML_LOCAL_FILES files = Constants.HTML_LOCAL_FILES.ABOUT_URL_TERMS;
        WebViewModel.putPageArgs(bundle, files.getTitle(), files.getUrl());
        openWebPage(bundle);
    }

    @Override
    public void openChangeUsername(@Nullable Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabProfile);
        SystemSettingsChangeUsernameFragment fragment = SystemSettingsChangeUsernameFragment.newInstance(null);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .withAnimation(IMainController.fadeAnimation);

        executeOperation(operation.push());
    }

    /**
     * Pushes the other-user screen on the current tab, with the bundle as its arguments.
     */
    @Override
    public void openProfile(Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        AnotherManFragment fragment = AnotherManFragment.Companion.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .withArguments(bundle)
                .withAnimation(IMainController.fadeAnimation);
        executeOperation(operation.push());
    }

    /**
     * Pushes the congratulation screen on the men grid tab after switching to it.
     */
    @Override
    public void showNextScreen(Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabMenGrid);
        BaseFragment fragment = CongratulationFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .withAnimation(IMainController.fadeAnimation);

        executeOperation(operation.push());
    }

    /**
     * The bundle is ignored; the notification settings screen is pushed on the profile tab with no
     * arguments.
     */
    @Override
    public void openNotificationSettings(@Nullable Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabProfile);
        SystemSettingsNotificationFragment fragment = SystemSettingsNotificationFragment.newInstance(null);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .withAnimation(IMainController.fadeAnimation);

        executeOperation(operation.push());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            MainActivityViewModel viewModel = getViewModel();
            // The result is first passed to the current tab's front fragment, since results of
            // activities started through this activity arrive here; a failed lookup is only
            // logged.
            Fragment fragment = getTabManager().findTabGroup(viewModel.getCurrentTab(), viewModel.getContainerId()).getCurrentFragment();
            if (fragment != null)
                fragment.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            Logger.logError(e);
        }

        // Only successful results with these two request codes are handled, and only when the
        // "ARG_FILENAME" extra is not empty.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 23411: {
                    String filename = data.getStringExtra("ARG_FILENAME");

                    if (!TextUtils.isEmpty(filename)) {
                        // ViewModelProviders.of(this) returns the activity-scoped view model, the
                        // same instance the photo manager screen gets when it asks this activity,
                        // so the path set here is visible to that screen.
                        ViewModelProviders.of(this)
                                .get(EditProfilePhotoManagerViewModel.class).getPhotoPath().set(filename);
                        showProfilePreview(null);
                    }
                }
                break;

                case 23423: {
                    String filename = data.getStringExtra("ARG_FILENAME");

                    if (!TextUtils.isEmpty(filename)) {
                        // The photo goes into the sign-up model held by the activity-scoped
                        // SignUpViewModel; no screen is opened for this request code.
                        ViewModelProviders.of(this)
                                .get(SignUpViewModel.class).getSignUpModel().setPhotoUri(filename);
                    }
                }
                break;

            }
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The registration screen is looked up directly in the main fragment container, not
        // through the tab manager.
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.fragmentContainer);

        // While the registration screen is showing, back goes through its goBack, which asks
        // before cancelling sign-up.
        if (currentFragment instanceof SignUpRegistrationFragment) {
            ((SignUpRegistrationFragment) currentFragment).goBack();
        } else {
            popBack(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The global Rx error handler is set before any Rx work in this activity starts, so errors
        // that arrive after a dispose are never left unhandled.
        RxJavaPlugins.setErrorHandler(MainActivity::onUndeliverableError);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Autofill is turned off for the whole window on API 26 and later, the level where the
            // autofill framework appeared.
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }

        AdsPolicyManager.initSdks(this);
        actionBarManager.setContainer(getBinding().actionBarContainer);
        // The helpers that follow the activity lifecycle are registered here; onDestroy removes
        // each of them except the VIP helper.
        getLifecycle().addObserver(actionBarManager);

        drawerManager = new DrawerManager(getBinding());
        getLifecycle().addObserver(drawerManager);

        progressManager = new ProgressManager(this);
        permissionHelper = new PermissionHelper(this);
        vipRequiredHelper = new VipRequiredHelper(this);
        getLifecycle().addObserver(vipRequiredHelper);
        gdprManager = new GDPRManager(this);
        getLifecycle().addObserver(gdprManager);
        adsManager = new AdsManager(this, getBinding().mopubBanner);
        getLifecycle().addObserver(adsManager);

        locationManager.setCachedLocationEnabled(true);

        // The PIN time is reset on each creation; the same reset is made again in onDestroy.
        PinHelper.resetPinTime();

        MainActivityViewModel viewModel = getViewModel();
        // The default tab state is set before restoreState, so saved state from
        // onSaveInstanceState can replace it after a recreation.
        viewModel.setTabState(R.id.tabMenGrid, R.id.fragmentContainer);
        viewModel.restoreState(savedInstanceState);
        viewModel.getErrorLiveData().observe(this, this::onViewModelError);

        // The groups are built only while the tab manager is empty. The main group holds the six
        // content tabs in the main container, and the other two hold the start and end drawer
        // menus; the splash is shown only on this first build.
        if (getTabManager().isEmpty()) {
            TabGroup group = new TabGroup()
                    .addTab(R.id.tabMenGrid)
                    .addTab(R.id.tabConversation)
                    .addTab(R.id.tabMatch)
                    .addTab(R.id.tabLists)
                    .addTab(R.id.tabProfile)
                    .addTab(R.id.tabNotifications)
                    .setContainer(viewModel.getContainerId());
            getTabManager().addTabGroup(group);

            group = new TabGroup()
                    .addTab(R.id.tabMainMenu)
                    .setContainer(drawerManager.getStartNavView().getId());
            getTabManager().addTabGroup(group);

            group = new TabGroup()
                    .addTab(R.id.tabAdditionalMenu)
                    .setContainer(drawerManager.getEndNavView().getId());
            getTabManager().addTabGroup(group);
            showSplash(null);
        }

        Intent intent = getIntent();

        if (intent != null) {
            // A dynamic link in the launch intent is looked up on every creation; links in later
            // intents come through onNewIntent.
            handleDynamicLinkIntent(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // The PIN time is reset before the base teardown, and location tracking is released after
        // it.
        PinHelper.resetPinTime();
        super.onDestroy();
        locationManager.release();
        getLifecycle().removeObserver(gdprManager);
        getLifecycle().removeObserver(drawerManager);
        getLifecycle().removeObserver(adsManager);
        getLifecycle().removeObserver(actionBarManager);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A running activity receives new links here; the intent is also handed to Localytics.
        if (intent != null) {
            handleDynamicLinkIntent(intent);
            Localytics.onNewIntent(this, intent);
        }
    }

    @Override
    protected void onPause() {
        // Each step reverses one started in onResume: polling, location tracking and the GPS
        // receiver. Progress is hidden, and the PIN time is updated last before the base call.
        getViewModel().stopPolling();
        progressManager.hideProgress();
        locationManager.stopTracking();
        permissionHelper.unregisterGpsReceiver();
        PinHelper.updatePinTime();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getViewModel().startPolling();
        checkPlayServices();
        // This activity is passed as the listener, so a country code found by location tracking
        // reaches onCountryCodeUpdated and starts the GDPR flow.
        locationManager.start(this, null, this);
        permissionHelper.registerGpsReceiver();
        // The PIN check comes after the trackers start; showPinLockIfNeeded decides on its own
        // whether a dialog is needed.
        showPinLockIfNeeded();
        LanguageHelper.getInstance().applyLanguage();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The view model's state is written here and read back in onCreate through restoreState.
        getViewModel().saveState(outState);
    }

    /**
     * Pushes the login screen on the men grid tab without an animation.
     */
    @Override
    public void openLogin(Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabMenGrid);
        BaseFragment fragment = LoginFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment);

        executeOperation(operation.push());
    }

    /**
     * Makes the men grid the root of its tab with set and then show; popBack uses it as the
     * fallback when a signed-in user leaves another tab's root.
     */
    @Override
    public void showMenGrid(Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabMenGrid);
        BaseFragment fragment = MenGridFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .set();
        executeOperation(operation);

        operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withAnimation(IMainController.fadeAnimation)
                .show();
        executeOperation(operation);
    }

    /**
     * Pushes the PIN settings screen in the given mode on the profile tab; while that screen is in
     * front, showPinLockIfNeeded shows no PIN dialog.
     */
    @Override
    public void openPinLock(SystemSettingsPinLockFragment.Mode mode) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabProfile);
        SystemSettingsPinLockFragment fragment = SystemSettingsPinLockFragment.newInstance(mode);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .withAnimation(IMainController.fadeAnimation);

        executeOperation(operation.push());
    }

    @Override
    public void onPermissionsDenied() {
        try {
            // A denial leads to a new request for the location permission; the result callback
            // does nothing, and a failure to ask is only logged.
            permissionHelper.requestPermission(PermissionHelper.PERMISSION.LOCATION, this::onLocationPermissionResult);
        } catch (Throwable throwable) {
            Logger.logError(throwable);
        }
    }

    private void onLocationPermissionResult(boolean granted) {
    }

    @Override
    public void showProgress(@NonNull DataWrapper<String> stringDataWrapper) {
        // Only the PROCESS status shows progress, with the wrapper's text or the Loading string
        // when the text is empty; every other status closes it. For example, PROCESS with "" shows
        // Loading, and any other status with "Saving" still closes the indicator.
        if (stringDataWrapper.getStatus() == DataWrapper.STATUS.PROCESS) {
            String message = TextUtils.isEmpty(stringDataWrapper.getData()) ? App.getResString(R.string.Loading) : stringDataWrapper.getData();
            progressManager.showProgress(message);
        } else {
            progressManager.dismissProgress();
        }
    }

    @Override
    public VipRequiredHelper getVipRequiredHelper() {
        return vipRequiredHelper;
    }

    /**
     * Same as openConversation, with the wink flag set to true in the chat arguments.
     */
    @Override
    public void onConversationUpdated(ConversationEntity conversationEntity) {
        Bundle args = new Bundle();
        ConversationEntity.putInBundle(args, conversationEntity);
        args.putBoolean(ChatViewModel.WINK_ARG_KEY, true);
        showChat(args);
    }

    /**
     * The bundle is ignored; the settings screen is pushed on the profile tab with no arguments.
     */
    @Override
    public void showSettings(@Nullable Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabProfile);
        SystemSettingsFragment systemSettingsFragment = SystemSettingsFragment.newInstance(null);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(systemSettingsFragment)
                .withAnimation(IMainController.fadeAnimation);

        executeOperation(operation.push());
    }

    @Override
    public void onCountryCodeUpdated(String countryCode) {
        // Each country code reported by the location manager starts the GDPR flow for that
        // country.
        gdprManager.startOperation(countryCode);
    }

    @Override
    public LocationManager getLocationManager() {
        return locationManager;
    }

    /**
     * Always looks the view model up again instead of caching it, because onBackPressed2 clears
     * the store and a fresh instance then replaces the old one.
     */
    public MainActivityViewModel getViewModel() {
        return ViewModelProviders
                .of(this)
                .get(MainActivityViewModel.class);
    }

    @Override
    public GDPRManager getGdprManager() {
        return gdprManager;
    }

    /**
     * Called during logout cleanup, so the GDPR flow starts over for the next user.
     */
    public void resetGdpr() {
        gdprManager.reset();
    }

    /**
     * Makes the start screen the root of the men grid tab with set and then show, without an
     * animation.
     */
    @Override
    public void openStartScreen(@Nullable Bundle bundle) {
        MainActivityViewModel viewModel = getViewModel();
        viewModel.setCurrentTab(R.id.tabMenGrid);
        BaseFragment fragment = StartFragment.newInstance(bundle);
        FragmentOperation operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .withFragment(fragment)
                .set();
        executeOperation(operation);
        operation = new FragmentOperation()
                .withContainerId(viewModel.getCurrentTab())
                .show();
        executeOperation(operation);
    }

    @Override
    public void onHome() {
        // Starts the GDPR flow with the country code the location manager already holds, instead
        // of waiting for an update.
        gdprManager.startOperation(locationManager.getCountryCode2());
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public AdsManager getAdsManager() {
        return adsManager;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public DrawerManager getDrawerManager() {
        return drawerManager;
    }

    @Override
    public PermissionHelper getPermissionHelper() {
        return permissionHelper;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * The dialog's first two choices open the camera or the device gallery, and each does so only
     * after its permission is granted. The third opens the profile gallery without asking for a
     * permission.
     */
    @Override
    public void openPhotoPicker() {
        DialogHelper.showPhotoChooserDialog(this, getPermissionHelper(),
                this::onFirstPickerPermission,
                this::onSecondPickerPermission,
                this::onThirdPickerPermission);
    }

    private void onFirstPickerPermission(boolean granted) {
        if (granted) {
            ImagePickerHelper.openCamera(this);
        }
    }

    private void onSecondPickerPermission(boolean granted) {
        if (granted) {
            ImagePickerHelper.openGallery(this);
        }
    }

    private void onThirdPickerPermission(View view) {
        ImagePickerHelper.openProfileGallery(this);
    }

    @Override
    public Integer getSelectedTab() {
        // The main group is found through the men grid tab and the main container, and its current
        // tab is returned, whichever of its six tabs that is.
        return getTabManager().findTabGroup(R.id.tabMenGrid, getViewModel().getContainerId()).getCurrentTab();
    }

    /**
     * The activity's own view model reports a lost session (a failed ping, a notification without
     * a profile) this way; like the screens, the activity then logs out.
     */
    private void onViewModelError(ViewModelAppErrorInitiator error) {
        // The event is cleared before logging out, since LiveData hands its latest value to each
        // new observer; otherwise observing this live data again could replay NOT_AUTH and log out
        // a second time.
        if (error != null && error.getAppError() != null && error.getAppError().getType() == AppError.TYPE.NOT_AUTH) {
            getViewModel().clearErrorEvent();
            logout();
        }
    }

    /**
     * Cancel button of the exit dialog; it only closes the dialog.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void handleDynamicLinkIntent(Intent intent) {
        // On success, handleDynamicLink receives the resolved data, which is null when the intent
        // carries no dynamic link.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(this::handleDynamicLink)
                // Without Play services nothing resolves the link; the intent's own link is used.
                .addOnFailureListener(e -> getViewModel().handleDeepLink(intent.getData()));
    }
}
