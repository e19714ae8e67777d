/*
 * Simple action bar with a progress indicator, inflated from ab_simple_loading. It binds the left
 * menu button to the listener from getListener() while attached and clears it before
 * super.onDetach. setProgressVisible switches the progress bar between VISIBLE and GONE, so a
 * hidden bar takes up no layout space.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.actionbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.AbSimpleLoadingBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseAnimateActionBar;

public class SimpleLoadingActionBar extends BaseAnimateActionBar
{
    private AbSimpleLoadingBinding binding;

    public SimpleLoadingActionBar(Context context, View.OnClickListener listener)
    {
        super(context, listener);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ab_simple_loading, null, false);
        setView(binding.getRoot());
    }

    @Override
    public void onDetach()
    {
        binding.leftMenuButton.setOnClickListener(null);
        super.onDetach();
    }

    @Override
    public void onAttach()
    {
        super.onAttach();

        binding.leftMenuButton.setOnClickListener(getListener());
    }

    @Override
    public void clearListener()
    {
        // Only delegates, because there is no extra listener to reset here.
        super.clearListener();
    }

    @Override
    public void setTitle(String title) {
        binding.titleText.setText(title);
    }

    public void setProgressVisible(boolean show)
    {
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
