/*
 * Declares the inbox screen's binding surface. Three views are located by the subclass and passed
 * into the constructor. A view model and a click listener are held in @Bindable fields that the
 * abstract setters are there to write. Callers set both variables, and the subclass turns them
 * into view state.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrenix.manhuntgaychat.mvvm.viewmodel.chat.InboxViewModel;

public abstract class FragmentInboxBinding extends ViewDataBinding {
  @Bindable
  protected InboxViewModel mViewModel;

  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final AppCompatTextView freeConversationsText;

  @NonNull
  public final RecyclerView conversationList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register,
   * and the views must already be found when this runs.
   */
  protected FragmentInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView freeConversationsText, RecyclerView conversationList,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeConversationsText = freeConversationsText;
    this.conversationList = conversationList;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setViewModel(@Nullable InboxViewModel viewModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
