/*
 * Basic action bar with a left menu button on the primary listener and an optional secondary
 * listener for the right plug area. The two-argument constructor chains to the three-argument one
 * with a null secondary listener, which hides the right text button. clearListener resets the
 * secondary listener as well as the base one, so a later onAttach binds the right area to null.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.actionbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.AbSimpleBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseAnimateActionBar;

public class SimpleActionBar extends BaseAnimateActionBar
{
    /**
     * Kept separately from the base listener so that onAttach can rebind the right plug layout
     * each time.
     */
    private @Nullable
    View.OnClickListener secondaryListener;

    private AbSimpleBinding binding;

    public SimpleActionBar(Context context, @Nullable View.OnClickListener listener)
    {
        this(context, listener, null);
    }

    @Override
    public void clearListener()
    {
        super.clearListener();
        secondaryListener = null;
    }

    @Override
    public void onDetach()
    {
        binding.leftMenuButton.setOnClickListener(null);
        binding.rightPlugLayout.setOnClickListener(null);
        super.onDetach();
    }

    @Override
    public void onAttach()
    {
        super.onAttach();

        binding.leftMenuButton.setOnClickListener(getListener());
        binding.rightPlugLayout.setOnClickListener(secondaryListener);
    }

    public SimpleActionBar(Context context, View.OnClickListener listener, @Nullable View.OnClickListener secondaryListener)
    {
        super(context, listener);
        this.secondaryListener = secondaryListener;

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ab_simple, null, false);

        setView(binding.getRoot());
        // Visibility is decided once, from whether a secondary listener was passed in.
        binding.rightTextButton.setVisibility(secondaryListener == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(String title)
    {
        binding.titleText.setText(title);
    }

    public void setSubtitleRes(@StringRes int resId)
    {
        // Writes into rightTextButton, the same view that setSubtitle uses.
        binding.rightTextButton.setText(resId);
    }

    public void setSubtitle(String text)
    {
        binding.rightTextButton.setText(text);
    }
}
