/*
 * Declares the main menu screen's view fields and three bindable variables, leaving their setters
 * abstract for the generated subclass. The subclass hands the mapped views to the constructor
 * once, and afterwards the view fields never change. The variables can be replaced through the
 * setters.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.viewmodel.MainMenuViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for the main menu drawer: the avatar (in the container with id btnAvatar), the menu rows and
 * the status (version) text. Row taps go to the view model, avatar taps to {@code itemClickListener}.
 */
public abstract class FragmentMainMenuBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView imgAvatar;

    @NonNull
    public final FrameLayout avatarContainer;

    @NonNull
    public final LinearLayout menuAbout;

    @NonNull
    public final LinearLayout menuChat;

    @NonNull
    public final LinearLayout menuLists;

    @NonNull
    public final LinearLayout menuMoreVip;

    @NonNull
    public final LinearLayout menuMyGrid;

    @NonNull
    public final LinearLayout menuNotifications;

    @NonNull
    public final LinearLayout menuProfile;

    @NonNull
    public final LinearLayout menuSettings;

    @NonNull
    public final LinearLayout menuSupport;

    @NonNull
    public final LinearLayout menuVip;

    @Bindable
    protected View.OnClickListener mItemClickListener;

    @Bindable
    protected String mStatusText;

    @Bindable
    protected MainMenuViewModel mViewModel;

    /**
     * Twelve views arrive in this fixed order. Ten of them are LinearLayout, so a subclass that
     * swaps two menu rows still compiles and puts them in the wrong fields.
     */
    protected FragmentMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView imgAvatar, FrameLayout avatarContainer, LinearLayout menuAbout, LinearLayout menuChat, LinearLayout menuLists, LinearLayout menuMoreVip, LinearLayout menuMyGrid, LinearLayout menuNotifications, LinearLayout menuProfile, LinearLayout menuSettings, LinearLayout menuSupport, LinearLayout menuVip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvatar = imgAvatar;
        this.avatarContainer = avatarContainer;
        this.menuAbout = menuAbout;
        this.menuChat = menuChat;
        this.menuLists = menuLists;
        this.menuMoreVip = menuMoreVip;
        this.menuMyGrid = menuMyGrid;
        this.menuNotifications = menuNotifications;
        this.menuProfile = menuProfile;
        this.menuSettings = menuSettings;
        this.menuSupport = menuSupport;
        this.menuVip = menuVip;
    }

    public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);

    public abstract void setStatusText(@Nullable String statusText);

    public abstract void setViewModel(@Nullable MainMenuViewModel viewModel);
}
