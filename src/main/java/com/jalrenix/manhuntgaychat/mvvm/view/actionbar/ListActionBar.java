/*
 * List-screen action bar that adds a two-way sort toggle to the main-menu bar. Sort taps go
 * through setSortMode, which updates the selected state of both sort buttons and then reports the
 * new mode to the IOnStateChanged callback. The menu and right-menu buttons use the shared
 * listener instead, attached in onAttach and cleared in onDetach. The sort click handlers are set
 * once in the constructor and stay set across attach and detach.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.actionbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.AbListBinding;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.MainMenuActionBar;

public class ListActionBar extends MainMenuActionBar {

    /**
     * Receives sort changes. It may be null, in which case a change is applied to the buttons
     * without any notification.
     */
    private IOnStateChanged listener2;

    private AbListBinding binding;

    public enum SORT_MODE
    {
        USERNAME,
        TIME_LOGIN
    }
    private SORT_MODE sortMode = SORT_MODE.USERNAME;

    private boolean sortEnabled = true;

    public interface IOnStateChanged
    {
        void onSortModeChanged(SORT_MODE sortMode);
    }

    public ListActionBar(Context context, @Nullable View.OnClickListener listener, IOnStateChanged listener2)
    {
        super(context, listener);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ab_list, null, false);
        setView(binding.getRoot());
        this.listener2 = listener2;

        binding.sortTypeUsername.setOnClickListener(this::onUsernameSortClicked);
        binding.sortTypeTime.setOnClickListener(this::onTimeSortClicked);

        // Syncs the buttons with the default USERNAME mode here, because setSortMode skips the
        // update when the mode is unchanged.
        updateSortButtons(sortMode);
    }

    private void setSortMode(SORT_MODE newSortMode)
    {
        // Repeated taps on the current mode do nothing: tapping username while in USERNAME neither
        // reselects buttons nor calls the callback. No change happens at all while sortEnabled is
        // false.
        if (sortEnabled && sortMode != newSortMode)
        {
            sortMode = newSortMode;
            updateSortButtons(newSortMode);
            if (listener2 != null)
            {
                listener2.onSortModeChanged(sortMode);
            }
        }
    }

    /**
     * Selects exactly one of the two buttons, so the selected state always mirrors the mode.
     */
    private void updateSortButtons(SORT_MODE newSortMode)
    {
        switch (newSortMode)
        {
            case USERNAME:
                binding.sortTypeUsername.setSelected(true);
                binding.sortTypeTime.setSelected(false);
                break;
            case TIME_LOGIN:
                binding.sortTypeUsername.setSelected(false);
                binding.sortTypeTime.setSelected(true);
                break;
        }
    }

    @Override
    public void onDetach()
    {
        binding.menuIconLayout.button.setOnClickListener(null);
        binding.btnRightMenu.setOnClickListener(null);

        super.onDetach();
    }

    @Override
    public void onAttach()
    {
        super.onAttach();

        binding.menuIconLayout.button.setOnClickListener(getListener());
        binding.btnRightMenu.setOnClickListener(getListener());
    }

    private void onUsernameSortClicked(View v)
    {
        setSortMode(SORT_MODE.USERNAME);
    }

    private void onTimeSortClicked(View v)
    {
        setSortMode(SORT_MODE.TIME_LOGIN);
    }

    @Override
    public void setTitle(String title)
    {
        binding.title.setText(title);
    }

    @Override
    protected View getContentView()
    {
        return binding.menuIconLayout.root;
    }

    public void setFilterVisible(boolean visible)
    {
        // Toggles stateCheckerBlock only; the stored sort mode and the button selection are left
        // untouched.
        binding.stateCheckerBlock.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
