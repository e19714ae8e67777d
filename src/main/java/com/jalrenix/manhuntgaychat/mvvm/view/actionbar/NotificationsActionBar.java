/*
 * Notifications action bar on the main-menu base with a single control, the menu-icon button. That
 * button is bound to the listener from getListener() in onAttach after the superclass runs, and
 * unbound in onDetach before it. The layout comes from ab_notifications and its root goes to
 * setView. getContentView returns the menu-icon layout root, and setTitle writes to titleText.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.actionbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.AbNotificationsBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.MainMenuActionBar;

public class NotificationsActionBar extends MainMenuActionBar
{
    private AbNotificationsBinding binding;

    public NotificationsActionBar(Context context, @Nullable View.OnClickListener listener)
    {
        super(context, listener);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ab_notifications, null, false);
        setView(binding.getRoot());
    }

    @Override
    public void onDetach()
    {
        binding.menuIconLayout.button.setOnClickListener(null);
        super.onDetach();
    }

    @Override
    public void onAttach()
    {
        super.onAttach();

        binding.menuIconLayout.button.setOnClickListener(getListener());
    }

    @Override
    public void setTitle(String title)
    {
        binding.titleText.setText(title);
    }

    @Override
    protected View getContentView()
    {
        return binding.menuIconLayout.root;
    }
}
