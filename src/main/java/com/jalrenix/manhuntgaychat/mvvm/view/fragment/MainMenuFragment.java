/*
 * Drives the navigation drawer's menu. It binds MainMenuViewModel to the layout, watches the
 * model's selected item, and maps each menu id to a navigation action on the controller. Every
 * action goes through runAfterDrawerClosed, which waits for the drawer's close callback and then
 * posts the action on a handler, so screens open only after the drawer is out of the way. The view
 * model loads app events on resume and drops its subscription on pause, when pending drawer
 * actions are also cleared.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.goldarch.BaseFragment;
import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentMainMenuBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ImageHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.PermissionHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.types.MenuItem;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.MainMenuViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.LoginViewModel;

import java.util.LinkedList;
import java.util.List;

import zendesk.support.request.RequestActivity;

public class MainMenuFragment extends BaseAppFragment<FragmentMainMenuBinding> {

    /**
     * Listener for the one pending action; it is replaced each time a new action is requested, so
     * earlier requests do not run.
     */
    private DrawerLayout.DrawerListener drawerListener;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment; actions queued here can be cancelled together.
     */
    private Handler handler2 = new Handler();

    @Override
    public List<ParentViewModel> getViewModels() {
        // If the first lookup throws, the second is skipped and the list is empty; if only the
        // second throws, the list holds just the menu view model.
        List<ParentViewModel> list = new LinkedList<>();
        try {
            list.add(getMainMenuViewModel());
            list.add(getLoginViewModel());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }

        return list;
    }

    // Closes the drawer and posts the action once it has finished closing.
    public void runAfterDrawerClosed(Runnable action) {
        try {
            // Drops a listener left by an earlier call whose drawer had not finished closing, so
            // two quick taps run only the latest action.
            getController().getDrawerManager().getDrawerLayout().removeDrawerListener(drawerListener);
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }

        // Clears any action already posted but not yet run, for the same reason.
        handler2.removeCallbacksAndMessages(null);

        drawerListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {
            }

            @Override
            public void onDrawerOpened(@NonNull View view) {
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
                // The listener removes itself, so the action runs once even if the drawer is
                // opened and closed again later.
                try {
                    getController().getDrawerManager().getDrawerLayout().removeDrawerListener(drawerListener);
                    // Posting instead of running inline lets the drawer finish its close callback
                    // before the action opens a screen or dialog.
                    handler2.post(action);
                } catch (ControllerNotAvailableException e) {
                    Logger.logError(e);
                }
            }

            @Override
            public void onDrawerStateChanged(int i) {
            }
        };

        try {
            // The listener is registered before the close starts, so the close event cannot be
            // missed.
            getController().getDrawerManager().getDrawerLayout().addDrawerListener(drawerListener);
            getController().getDrawerManager().closeStartDrawer();
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * The dialog is dismissed even when the login view model cannot be found.
     */
    private void onLogoutConfirmed(DialogInterface d, int w) {
        try {
            getLoginViewModel().requestVcRegistration();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        d.dismiss();
    }

    private void showLogoutDialog() {
        // No title is passed, and the second button only dismisses the dialog.
        DialogHelper.showTwoButtonAlert(
            getBinding().getRoot().getContext(),
            null,
            App.getResString(R.string.DoYouWantToLogOut),
            App.getResString(R.string.LogOut),
            App.getResString(R.string.Cancel),
            this::onLogoutConfirmed,
            MainMenuFragment::dismissDialog
        );
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // Looked up through the hosting activity rather than through this fragment.
            MainMenuViewModel vm = getMainMenuViewModel();

            vm.readArguments(getArguments());
            getBinding().setViewModel(vm);
            getBinding().setStatusText("Version 2.9.5");
            getBinding().setItemClickListener(this::onAvatarClicked);

            // Observation is tied to the view lifecycle, so it stops when the view is destroyed
            // and starts again for a recreated view.
            vm.getSelectedItem().observe(
                getViewLifecycleOwner(),
                (item) -> onMenuItemSelected(vm, item)
            );
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    private void onMenuItemSelected(MainMenuViewModel vm, MenuItem item) {
        // A null item is ignored.
        if (item != null) {
            switch (item.getId()) {
            case R.id.menuItemAbout:
                runAfterDrawerClosed(this::openAbout);
                break;
            case R.id.menuItemConversation:
                runAfterDrawerClosed(this::openConversations);
                break;
            case R.id.menuItemLists:
                runAfterDrawerClosed(this::openLists);
                break;
            case R.id.menuItemLogout:
                runAfterDrawerClosed(this::showLogoutDialog);
                break;
            case R.id.menuItemMenGrid:
                runAfterDrawerClosed(this::openMenGrid);
                break;
            case R.id.menuItemNotifications:
                runAfterDrawerClosed(this::openNotifications);
                break;
            case R.id.menuItemProfile:
                runAfterDrawerClosed(this::openProfile);
                break;
            case R.id.menuItemSettings:
                runAfterDrawerClosed(this::openSettings);
                break;
            case R.id.menuItemSupport:
                runAfterDrawerClosed(this::checkPermissionThenSupport);
                break;
            case R.id.menuJoinVip:
                runAfterDrawerClosed(this::joinVip);
                break;
            default:
                // Any other id does no navigation; the highlight is reset to the tab the
                // controller reports as selected.
                try {
                    vm.highlightTab(getController().getSelectedTab());
                } catch (ControllerNotAvailableException e) {
                    Logger.logError(e);
                }
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // An action posted but not yet run is dropped when the fragment pauses.
        handler2.removeCallbacksAndMessages(null);
        try {
            // Pairs with loadAppEvents in onResume.
            getMainMenuViewModel().disposeSubscription();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            getMainMenuViewModel().loadAppEvents();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Syncs the menu highlight with the controller's current tab as soon as the view
            // exists.
            getMainMenuViewModel().highlightTab(getController().getSelectedTab());
        } catch (ControllerNotAvailableException | ViewModelNotAvailableException e) {
            Logger.logError(e);
        }

        try {
            IProfile profile = App.getSession().getProfile();
            // The thumbnail loads only when a profile exists and its avatar is non-empty.
            if (profile != null && !TextUtils.isEmpty(profile.getAvatar())) {
                ImageHelper.loadThumbnail(getBinding().imgAvatar, profile.getAvatar());
            }
        } catch (AuthorizationException e) {
            // Reading the profile can throw AuthorizationException; it is passed to the view model
            // as a not-authorized error instead of being logged.
            try {
                getMainMenuViewModel().postNotAuthError();
            } catch (ViewModelNotAvailableException e1) {
                Logger.logError(e1);
            }
        }
    }

    /**
     * Returns the base fragment type; a null bundle becomes an empty one.
     */
    public static BaseFragment newInstance(@Nullable Bundle args) {
        if (args == null) {
            args = new Bundle();
        }
        MainMenuFragment f = new MainMenuFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_menu;
    }

    public LoginViewModel getLoginViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(LoginViewModel.class, getActivity());
    }

    public MainMenuViewModel getMainMenuViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(MainMenuViewModel.class, getActivity());
    }

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context context) {
        return null;
    }

    private void openMenGrid() {
        try {
            // The tab is selected first so the tab bar matches the screen being shown.
            getController().selectTab(null, R.id.tabMenGrid);
            getController().showMenGrid(null);
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    private void openConversations() {
        try {
            getController().selectTab(null, R.id.tabConversation);
            // Conversations get an empty bundle, unlike the other screens here, which get null.
            getController().showConversations(new Bundle());
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    private void openLists() {
        try {
            getController().selectTab(null, R.id.tabLists);
            getController().showLists(null);
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Profile, about, settings and VIP open without changing the selected tab.
     */
    private void openProfile() {
        try {
            getController().showMyProfile(null);
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    private void openNotifications() {
        try {
            getController().selectTab(null, R.id.tabNotifications);
            getController().showNotifications(null);
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    private void openAbout() {
        try {
            getController().showAbout(null);
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    private void openSettings() {
        try {
            getController().showSettings(null);
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    private void showSupportRequest(boolean allow) {
        try {
            // Opens the support request screen with a preset subject, using the controller's
            // context.
            RequestActivity.builder()
                           .withRequestSubject(App.getResString(R.string.SupportRequest))
                           .show(getController().getContext());
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    private void checkPermissionThenSupport() {
        try {
            // The permission helper calls showSupportRequest with the outcome of the
            // PHOTO_WITH_CAMERA request.
            getController().getPermissionHelper()
                           .requestPermission(
                               PermissionHelper.PERMISSION.PHOTO_WITH_CAMERA,
                               this::showSupportRequest
                           );
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    private void onAvatarClicked(View v) {
        // The shared click listener reacts only to the avatar button, and it passes the avatar
        // container to the view model.
        if (v.getId() == R.id.btnAvatar) {
            try {
                getMainMenuViewModel().onAvatarClick(getBinding().avatarContainer);
            } catch (ViewModelNotAvailableException e) {
                Logger.logError(e);
            }
        }
    }

    private void joinVip() {
        try {
            getController().showVipScreen(null);
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Static because it needs no fragment state, only the dialog to close.
     */
    private static void dismissDialog(DialogInterface d, int w) {
        d.dismiss();
    }
}
