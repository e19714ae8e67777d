/*
 * Declares the list screen binding. It holds four views that the subclass locates and passes in,
 * plus two @Bindable variables, a ListViewModel and an IOnListInteraction, that the abstract
 * setters are there to assign. The subclass turns the view model's state into visibility and text
 * and hands action-button clicks to the interaction.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IOnListInteraction;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.ListViewModel;

public abstract class FragmentListBinding extends ViewDataBinding {
  @Bindable
  protected ListViewModel mViewModel;

  @Bindable
  protected IOnListInteraction mListInteraction;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The views arrive already located, and _localFieldCount is the number of observable slots the
   * subclass registers.
   */
  protected FragmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, RelativeLayout emptyContainer, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.emptyContainer = emptyContainer;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable ListViewModel viewModel);

  public abstract void setListInteraction(@Nullable IOnListInteraction listInteraction);
}
