/*
 * Shows an upgrade prompt with a dismiss button and an upgrade button. Both buttons act through
 * the main controller, which is taken from the parent fragment. Clicks do nothing when there is no
 * parent, when the parent is not a BaseControllerFragment, or when that parent has no controller
 * to give.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.goldarch.BaseFragment;
import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentUpgradeProfileBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.IMainController;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseBindingFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseControllerFragment;

public class UpgradeProfileFragment extends BaseBindingFragment<FragmentUpgradeProfileBinding> {

    /**
     * Returns null in each of three cases: no parent, a parent of another type, or a
     * ControllerNotAvailableException, which is logged.
     */
    @Nullable
    private IMainController getController() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null)
            return null;

        if (!(parentFragment instanceof BaseControllerFragment)) {
            return null;
        }

        try {
            return ((BaseControllerFragment) parentFragment).getController();
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
        return null;
    }

    /**
     * Dismiss navigates back and upgrade opens the VIP screen, both with a null argument.
     */
    private void onButtonClick(View v) {
        IMainController controller = getController();
        if (controller == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.dismissBtn:
                controller.navigateBack(null);
                break;

            case R.id.upgradeBtn:
                controller.showVipScreen(null);
                break;
        }
    }

    /**
     * A null args value is replaced with an empty Bundle, so getArguments never returns null for
     * fragments built here.
     */
    public static BaseFragment newInstance(@Nullable Bundle args) {
        if (args == null) {
            args = new Bundle();
        }

        UpgradeProfileFragment fragment = new UpgradeProfileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentUpgradeProfileBinding binding = getBinding();
        // Set after super.onActivityCreated, once the binding is available.
        binding.setClickListener(v -> onButtonClick(v));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_upgrade_profile;
    }
}
