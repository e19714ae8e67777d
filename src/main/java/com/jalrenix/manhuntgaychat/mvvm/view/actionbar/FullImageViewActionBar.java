package com.jalrenix.manhuntgaychat.mvvm.view.actionbar;

import com.jalrenix.manhuntgaychat.databinding.AbFullImageViewBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseAnimateActionBar;

/**
 * The only constructor passes no context or listener and never inflates a binding, so binding
 * stays null here.
 */
public class FullImageViewActionBar extends BaseAnimateActionBar
{
    private AbFullImageViewBinding binding;

    protected FullImageViewActionBar()
    {
        super(null, null);
    }

    /**
     * Dereferences binding, which this class itself never assigns.
     */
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
        super.clearListener();

    }

    @Override
    public void setTitle(String title)
    {
        binding.title.setText(title);
    }
}
