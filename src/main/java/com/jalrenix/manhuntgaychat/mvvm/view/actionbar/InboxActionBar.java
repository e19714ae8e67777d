/*
 * Inbox action bar that inflates ab_inbox and wires four controls to one shared listener: the
 * menu-icon button, the edit button, the right menu button and the delete button. Listeners are
 * set in onAttach after the superclass runs and cleared in onDetach before it. getContentView
 * hands the base class the menu-icon layout's root.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.actionbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.AbInboxBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.MainMenuActionBar;

public class InboxActionBar extends MainMenuActionBar
{
    private AbInboxBinding binding;

    public InboxActionBar(Context context, @Nullable View.OnClickListener listener)
    {
        super(context, listener);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ab_inbox, null, false);
        setView(binding.getRoot());
        // Calling setBadgeVisible(false) right after inflation makes the bar start with the right
        // menu button shown and the delete button gone.
        setBadgeVisible(false);
    }

    @Override
    public void onDetach()
    {
        binding.menuIconLayout.button.setOnClickListener(null);
        binding.btnEdit.setOnClickListener(null);
        binding.btnRightMenu.setOnClickListener(null);
        binding.btnComplexDelete.setOnClickListener(null);
        super.onDetach();
    }

    @Override
    public void onAttach()
    {
        super.onAttach();

        binding.menuIconLayout.button.setOnClickListener(getListener());
        binding.btnEdit.setOnClickListener(getListener());
        binding.btnRightMenu.setOnClickListener(getListener());
        binding.btnComplexDelete.setOnClickListener(getListener());
    }

    // Shows either the right menu button or the delete button
    public void setBadgeVisible(boolean visible)
    {
        // A true flag hides the menu button and shows delete; false does the opposite. Both
        // buttons keep their click listener while attached, whichever one is hidden.
        binding.btnRightMenu.setVisibility(visible ? View.GONE : View.VISIBLE);
        binding.btnComplexDelete.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(String title)
    {
        binding.title.setText(title);
    }

    @Override
    protected View getContentView()
    {
        return binding.menuIconLayout.root;
    }
}
