/*
 * Runs the notification settings screen, binding the shared settings model to three
 * push-notification options and a VIP entry row. Each option calls the matching select method on
 * the activity-scoped SystemSettingsViewModel and then forces pending bindings to run, so the
 * selection redraws at once. Each resume calls requestSave on that view model.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentSystemSettingsNotificationBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.SimpleActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.SystemSettingsViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;

import java.util.LinkedList;
import java.util.List;

public class SystemSettingsNotificationFragment extends BaseAppFragment<FragmentSystemSettingsNotificationBinding> implements View.OnClickListener {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_system_settings_notification;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    /**
     * If the view model cannot be obtained, the list comes back empty.
     */
    @Override
    public List<ParentViewModel> getViewModels() {
        List<ParentViewModel> viewModels = new LinkedList<>();
        try {
            viewModels.add(getSystemSettingsViewModel());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        return viewModels;
    }

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context context) {
        SimpleActionBar actionBar = new SimpleActionBar(context, this::onActionBarBack);
        actionBar.setTitle(App.getResString(R.string.Notifications));
        return actionBar;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            getBinding().setClickListener(this);
            getBinding().setModel(getSystemSettingsViewModel().getSettingsModel());
            // Pending bindings are run now, so the model's values show right away instead of on
            // the next frame.
            getBinding().executePendingBindings();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The VIP branch catches its own controller exception, so only view-model failures
            // reach the outer catch.
            switch (v.getId()) {
                case R.id.joinManhuntVipLayout:
                    try {
                        getController().showVipScreen(null);
                    } catch (ControllerNotAvailableException e) {
                        Logger.logError(e);
                    }
                    break;
                // Id-to-call mapping as the code has it: notificationToggleBasic calls
                // selectPushOff, notificationToggleDefault calls selectPushLimited, and
                // notificationToggleShowMessagePreview calls selectPushAll.
                case R.id.notificationToggleBasic:
                    getSystemSettingsViewModel().selectPushOff();
                    getBinding().executePendingBindings();
                    break;
                case R.id.notificationToggleDefault:
                    getSystemSettingsViewModel().selectPushLimited();
                    getBinding().executePendingBindings();
                    break;
                case R.id.notificationToggleShowMessagePreview:
                    getSystemSettingsViewModel().selectPushAll();
                    getBinding().executePendingBindings();
                    break;
            }
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // requestSave runs on every resume, including when the screen is first shown.
            getSystemSettingsViewModel().requestSave();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    private void onActionBarBack(View v) {
        goBack();
    }

    public SystemSettingsViewModel getSystemSettingsViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(SystemSettingsViewModel.class, getActivity());
    }

    /**
     * A null argument bundle is replaced with an empty one before it is attached.
     */
    public static SystemSettingsNotificationFragment newInstance(Bundle args) {
        args = args == null ? new Bundle() : args;
        SystemSettingsNotificationFragment fragment = new SystemSettingsNotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
