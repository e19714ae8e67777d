/*
 * Action bar made of text buttons. The first button uses the primary listener from getListener(),
 * the second uses an optional secondary listener, and the third shows the title. Whether each
 * listener is present at construction decides whether its button is shown. Both listeners are
 * bound in onAttach after the superclass and cleared in onDetach before it, and clearListener
 * resets the secondary listener along with the base one.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.actionbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.AbTextButtonsBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseAnimateActionBar;

public class TextButtonsActionBar extends BaseAnimateActionBar
{
    private @Nullable
    View.OnClickListener secondaryListener;

    private AbTextButtonsBinding binding;

    public TextButtonsActionBar(Context context, View.OnClickListener listener, @Nullable View.OnClickListener secondaryListener)
    {
        super(context, listener);
        this.secondaryListener = secondaryListener;

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ab_text_buttons, null, false);
        setView(binding.getRoot());
        // A null result from getListener() here hides the first button, just as a null secondary
        // listener hides the second.
        binding.firstTextButton.setVisibility(getListener() != null ? View.VISIBLE : View.GONE);
        binding.secondTextButton.setVisibility(secondaryListener == null ? View.GONE : View.VISIBLE);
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
        binding.firstTextButton.setOnClickListener(null);
        binding.secondTextButton.setOnClickListener(null);

        super.onDetach();
    }

    @Override
    public void onAttach()
    {
        super.onAttach();

        binding.firstTextButton.setOnClickListener(getListener());
        binding.secondTextButton.setOnClickListener(secondaryListener);
    }

    @Override
    public void setTitle(String title)
    {
        // The title goes into the third text button rather than into a dedicated title view.
        binding.thirdTextButton.setText(title);
    }

    public void setLeftButtonText(@StringRes int text)
    {
        // Both button-text setters take string resource ids, not literal text.
        binding.firstTextButton.setText(text);
    }

    public void setRightButtonText(@StringRes int text)
    {
        binding.secondTextButton.setText(text);
    }
}
