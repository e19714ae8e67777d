/*
 * Main-menu action bar for the men screen. It inflates ab_men and connects five controls to the
 * single listener from getListener(): the menu-icon button, location search, geo search, name
 * search and the right menu button. Because they share one listener, that listener must tell them
 * apart by the clicked view. Wiring happens after super.onAttach and is undone before
 * super.onDetach. getContentView points the base class at the menu-icon layout root, and titles go
 * to titleText.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.actionbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.AbMenBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.MainMenuActionBar;

public class MenActionBar extends MainMenuActionBar
{
    private AbMenBinding binding;

    public MenActionBar(Context context, @Nullable View.OnClickListener listener)
    {
        super(context, listener);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ab_men, null, false);
        setView(binding.getRoot());
    }

    @Override
    public void onDetach()
    {
        binding.menuIconLayout.button.setOnClickListener(null);
        binding.locationSearchButton.setOnClickListener(null);
        binding.geoSearchButton.setOnClickListener(null);
        binding.rightMenuButton.setOnClickListener(null);
        binding.nameSearchButton.setOnClickListener(null);
        super.onDetach();
    }

    @Override
    public void onAttach()
    {
        super.onAttach();
        binding.menuIconLayout.button.setOnClickListener(getListener());
        binding.locationSearchButton.setOnClickListener(getListener());
        binding.geoSearchButton.setOnClickListener(getListener());
        binding.rightMenuButton.setOnClickListener(getListener());
        binding.nameSearchButton.setOnClickListener(getListener());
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
