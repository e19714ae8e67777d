/*
 * Declares what the change-profile layout binding exposes: a ViewPager2, its TabLayout, the
 * binding of an included toolbar and a view model variable that the subclass implements
 * setViewModel for.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.changeprofile.ChangeProfileViewModel;

public abstract class FragmentChangeProfileBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ToolbarChangeProfileBinding toolbar;

  /**
   * Written by the subclass's setViewModel and read during each binding pass.
   */
  @Bindable
  protected ChangeProfileViewModel viewModel;

  /**
   * Views arrive already resolved from the subclass's bindings array; _localFieldCount sets how
   * many observable slots the base class allocates.
   */
  protected FragmentChangeProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager, TabLayout tabLayout, ToolbarChangeProfileBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ChangeProfileViewModel viewModel);
}
