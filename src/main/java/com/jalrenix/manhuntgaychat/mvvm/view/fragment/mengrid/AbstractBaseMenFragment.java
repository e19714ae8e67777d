/*
 * Base for fragments that show men in a three-column grid. onActivityCreated builds the
 * GridLayoutManager, the MenGridAdapter and the endless scroll listener, then attaches them to the
 * RecyclerView that the subclass supplies. When scrolling nears the end, the inner listener passes
 * the page and item count on to the subclass's onPageRequested. The adapter's interaction listener
 * is attached in onResume and removed in onPause, and view model state is saved on pause and on
 * save. onActivityCreated has to run before onPause and onResume, because both use the adapter and
 * listener it creates.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.MenGridAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.MenItemDecoration;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder.AbstractManDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.views.EndlessRecyclerViewScrollListener;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;

public abstract class AbstractBaseMenFragment<B extends ViewDataBinding, VM extends ParentViewModel>
    extends BaseAppFragment<B> {

  //===========================================================
  // Fields
  //===========================================================

  private MenGridAdapter adapter;
  /**
   * Created in onActivityCreated around the same layout manager the RecyclerView uses. Reset on
   * every pause.
   */
  private MenRecyclerViewScrollListener scrollListener;
  //===========================================================
  // Inner and Anonymous Classes
  //===========================================================

  protected class MenRecyclerViewScrollListener extends EndlessRecyclerViewScrollListener {

    //===========================================================
    // Constructors
    //===========================================================

    MenRecyclerViewScrollListener(final GridLayoutManager layoutManager) {
      // The base listener gets the grid's layout manager, the same instance that onActivityCreated
      // sets on the RecyclerView.
      super(layoutManager);
    }

    //===========================================================
    // Public Methods
    //===========================================================

    @Override
    public void onLoadMore(final int page, final int totalItemsCount, final RecyclerView view) {
      Logger.logDebug(this, "page = " + page + "; totalItemsCount = " + totalItemsCount);
      // Paging is delegated, so each subclass decides how the requested page is fetched.
      onPageRequested(page, totalItemsCount);
    }
  }

  //===========================================================
  // Abstract Methods
  //===========================================================

  public abstract VM getViewModel() throws ViewModelNotAvailableException;
  protected abstract RecyclerView getRecyclerView();
  protected abstract IOnInteraction<AbstractManDataHolder> getInteractionListener();
  /**
   * Receives the page index and the item count reported by the scroll listener's onLoadMore.
   */
  protected abstract void onPageRequested(int page, int totalItemsCount);

  //===========================================================
  // Methods
  //===========================================================

  protected void saveViewModelState(final Bundle bundle) {
    try {
      // If the view model is unavailable, the error is logged and nothing is saved, so the
      // lifecycle callback that called this still completes.
      getViewModel().saveState(bundle);
    } catch (final ViewModelNotAvailableException e) {
      Logger.logError(e);
    }
  }

  //===========================================================
  // Methods for/from SuperClass/Interfaces
  //===========================================================

  @Override
  public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The same column count feeds both the layout manager and the item decoration, so the spacing
    // lines up with the grid.
    final int basicItemColumns = 3;
    final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), basicItemColumns);
    scrollListener = new MenRecyclerViewScrollListener(gridLayoutManager);
    adapter = new MenGridAdapter();

    final RecyclerView recyclerView = getRecyclerView();
    recyclerView.setLayoutManager(gridLayoutManager);
    final SimpleItemAnimator animator = new DefaultItemAnimator();
    // Without this, DefaultItemAnimator crossfades every changed item, so updates to a cell would
    // flicker instead of redrawing in place.
    animator.setSupportsChangeAnimations(false);

    recyclerView.setItemAnimator(animator);
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(scrollListener);
    recyclerView.addItemDecoration(new MenItemDecoration((int) App.getDimen(R.dimen.man_grid_item_margin),
        basicItemColumns,
        false));
  }

  @Override
  public void onPause() {
    super.onPause();
    // On pause, state goes into the fragment's own arguments bundle, the paging listener is reset,
    // and the interaction listener is removed so taps are not delivered while paused.
    saveViewModelState(getArguments());
    scrollListener.resetState();
    adapter.setInteractionListener(null);
  }

  @Override
  public void onResume() {
    super.onResume();
    // The subclass is asked for its listener again on each resume, which reverses the null set in
    // onPause.
    adapter.setInteractionListener(getInteractionListener());
  }

  @Override
  public void onSaveInstanceState(@NonNull final Bundle outState) {
    super.onSaveInstanceState(outState);
    saveViewModelState(outState);
  }

  //===========================================================
  // Getters & Setters
  //===========================================================

  public MenGridAdapter getAdapter() {
    return adapter;
  }

  public MenRecyclerViewScrollListener getScrollListener() {
    return scrollListener;
  }
}
