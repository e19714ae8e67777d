/*
 * Chat-screen action bar that inflates the ab_chat layout, hands its root to setView, and routes
 * its back, video and options buttons to the one listener from getListener(). onAttach wires the
 * three handlers after the superclass has run. onDetach clears them before delegating, so none of
 * these buttons holds the listener while the bar is detached. setTitle writes straight into the
 * layout's title view.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.actionbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.AbChatBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseAnimateActionBar;

public class ChatActionBar extends BaseAnimateActionBar
{
    private AbChatBinding binding;

    public ChatActionBar(Context context, @Nullable View.OnClickListener listener)
    {
        super(context, listener);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ab_chat, null, false);
        setView(binding.getRoot());
    }

    @Override
    public void onDetach()
    {
        binding.btnBack.setOnClickListener(null);
        binding.btnVideo.setOnClickListener(null);
        binding.btnOptions.setOnClickListener(null);

        super.onDetach();
    }

    @Override
    public void onAttach()
    {
        super.onAttach();

        binding.btnBack.setOnClickListener(getListener());
        binding.btnVideo.setOnClickListener(getListener());
        binding.btnOptions.setOnClickListener(getListener());
    }

    @Override
    public void setTitle(String title)
    {
        binding.title.setText(title);
    }
}
