/*
 * Logo variant of the simple action bar, inflated from ab_simple_logo. Its left menu button uses
 * the primary listener, and its right plug area uses an optional secondary listener. The
 * two-argument constructor passes null as the secondary listener, which hides the right text
 * button. clearListener drops the secondary listener too, so the next onAttach leaves the right
 * area without a handler.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.actionbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.AbSimpleLogoBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseAnimateActionBar;

public class SimpleLogoActionBar extends BaseAnimateActionBar
{
    private @Nullable
    View.OnClickListener secondaryListener;

    /**
     * Accessed only through the binding fields; the root is handed to setView in the constructor.
     */
    private AbSimpleLogoBinding binding;

    public SimpleLogoActionBar(Context context, @Nullable View.OnClickListener listener)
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

    public SimpleLogoActionBar(Context context, View.OnClickListener listener, @Nullable View.OnClickListener secondaryListener)
    {
        super(context, listener);
        this.secondaryListener = secondaryListener;

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ab_simple_logo, null, false);
        setView(binding.getRoot());
        // Decided once here: passing a secondary listener is what makes the right text button
        // appear.
        binding.rightTextButton.setVisibility(secondaryListener == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(String title)
    {
        // Title is not shown in this bar.
    }

}
