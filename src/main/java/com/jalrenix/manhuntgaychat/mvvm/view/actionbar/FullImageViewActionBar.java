/*
 * Action bar for the full-image screen, inflated from ab_full_image_view and handed to setView in
 * the constructor. The constructor is protected, so only this package or a subclass can create
 * instances. Listeners are attached after super.onAttach and removed before super.onDetach, so the
 * buttons have no handler outside the attached span. The title text goes to the layout's own title
 * view.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.actionbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.AbFullImageViewBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseAnimateActionBar;

/**
 * Full-image bar with back and options buttons sharing the one listener.
 */
public class FullImageViewActionBar extends BaseAnimateActionBar
{
    private AbFullImageViewBinding binding;

    protected FullImageViewActionBar(Context context, View.OnClickListener listener)
    {
        super(context, listener);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ab_full_image_view, null, false);
        setView(binding.getRoot());
    }

    @Override
    public void onDetach()
    {
        binding.btnBack.setOnClickListener(null);
        binding.btnOptions.setOnClickListener(null);
        super.onDetach();

    }

    @Override
    public void onAttach()
    {
        super.onAttach();
        binding.btnBack.setOnClickListener(getListener());
        binding.btnOptions.setOnClickListener(getListener());

    }

    @Override
    public void clearListener()
    {
        // Only delegates, because this bar keeps no listener of its own that would need resetting.
        super.clearListener();

    }

    @Override
    public void setTitle(String title)
    {
        binding.title.setText(title);
    }
}
