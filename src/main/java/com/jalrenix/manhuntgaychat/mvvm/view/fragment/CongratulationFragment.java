/*
 * Shows a congratulation screen with no action bar, no drawer and no view models, offering two
 * buttons: one opens the upgrade screen and the other opens the main screen. Both buttons share
 * one click listener set in onActivityCreated, which chooses the action by view id and hides the
 * keyboard first. If the controller is unavailable, a click does nothing.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.goldarch.BaseFragment;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentCongratulationBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.utils.UiUtil;

import java.util.LinkedList;
import java.util.List;

public class CongratulationFragment extends BaseAppFragment<FragmentCongratulationBinding> {

    /**
     * A null bundle becomes an empty one so the fragment always has arguments.
     */
    public static BaseFragment newInstance(@Nullable Bundle argumentBundle) {
        if (argumentBundle == null) {
            argumentBundle = new Bundle();
        }

        BaseFragment fragment = new CongratulationFragment();
        fragment.setArguments(argumentBundle);
        return fragment;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_congratulation;
    }

    @Override
    public List<ParentViewModel> getViewModels() {
        // An empty list, so the base class has no view model state to save or restore for this
        // screen.
        return new LinkedList<>();
    }

    @Override
    @Nullable
    protected BaseActionBar createActionBar(Context context) {
        // createActionBar is declared nullable, and this screen returns null for no action bar.
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);

        getBinding().setClickListener(v -> onButtonClicked(v));
    }

    private void onButtonClicked(View v)
    {
        // Ids other than the two buttons are ignored.
        switch (v.getId())
        {
            case R.id.upgradeBtn:
                UiUtil.hideKeyboard(v);
                try {
                    // openUpgrade is called with null arguments.
                    getController().openUpgrade(null);
                } catch (ControllerNotAvailableException e) {
                    // controller gone; nothing to do
                }
                break;
            case R.id.limitedBtn:
                // app limited version
                UiUtil.hideKeyboard(v);
                try {
                    // The limited-version choice opens the main screen directly, with no
                    // arguments.
                    getController().openMainScreen();
                } catch (ControllerNotAvailableException e) {
                    // controller gone; nothing to do
                }
                break;
        }
    }
}
