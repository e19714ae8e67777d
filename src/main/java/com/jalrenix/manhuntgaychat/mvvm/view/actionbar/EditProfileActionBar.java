/*
 * Edit-profile action bar on the main-menu base. It inflates ab_edit_profile, passes the root to
 * setView, and connects the included menu-icon button and the right settings icon to the listener
 * from getListener() on attach. On detach it clears both before the superclass runs its own
 * detach. getContentView gives the base class the menu-icon layout's root, and setTitle writes
 * straight into the title view.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.actionbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.AbEditProfileBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.MainMenuActionBar;

public class EditProfileActionBar extends MainMenuActionBar
{
    private AbEditProfileBinding binding;

    public EditProfileActionBar(Context context, @Nullable View.OnClickListener listener)
    {
        super(context, listener);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ab_edit_profile, null, false);
        setView(binding.getRoot());
    }

    @Override
    public void onDetach()
    {
        binding.menuIconLayout.button.setOnClickListener(null);
        binding.settingsIconRight.setOnClickListener(null);
        super.onDetach();
    }

    @Override
    public void onAttach()
    {
        super.onAttach();
        binding.menuIconLayout.button.setOnClickListener(getListener());
        binding.settingsIconRight.setOnClickListener(getListener());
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
