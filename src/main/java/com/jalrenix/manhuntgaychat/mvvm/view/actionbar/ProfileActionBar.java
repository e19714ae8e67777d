/*
 * Profile action bar that inflates ab_profile and binds its back and options buttons to the
 * listener from getListener() while attached. Both handlers are cleared before super.onDetach
 * runs. setTitle fills titleText, and hideActionButton and showActionButton toggle only the
 * options button.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.actionbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.AbProfileBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseAnimateActionBar;

public class ProfileActionBar extends BaseAnimateActionBar
{
    private AbProfileBinding binding;

    public ProfileActionBar(Context context, View.OnClickListener listener)
    {
        super(context, listener);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ab_profile, null, false);
        setView(binding.getRoot());
    }

    @Override
    public void onDetach()
    {
        binding.backButton.setOnClickListener(null);
        binding.optionsButton.setOnClickListener(null);
        super.onDetach();
    }

    @Override
    public void onAttach()
    {
        super.onAttach();
        binding.backButton.setOnClickListener(getListener());
        binding.optionsButton.setOnClickListener(getListener());
    }

    @Override
    public void clearListener()
    {
        // Only delegates, because this bar holds no extra listener that would need resetting.
        super.clearListener();
    }

    @Override
    public void setTitle(String title)
    {
        binding.titleText.setText(title);
    }

    public void hideActionButton()
    {
        // INVISIBLE keeps the button's layout space, unlike GONE, so the rest of the bar keeps its
        // positions.
        binding.optionsButton.setVisibility(View.INVISIBLE);
    }

    public void showActionButton()
    {
        binding.optionsButton.setVisibility(View.VISIBLE);
    }
}
