/*
 * Shows a user's images in a swipeable pager, starting at a chosen position. newInstanceFromModel
 * turns a GalleryModel into the argument bundle, and onViewCreated rebuilds the model from those
 * arguments and feeds its image list to a GalleryAdapter. onActivityCreated, which the fragment
 * library calls after onViewCreated, then titles the action bar with the model's username.
 * View-model state is saved to the arguments on pause and to the outgoing bundle on save.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentGalleryViewBinding;
import com.jalrenix.manhuntgaychat.mvvm.model.types.GalleryModel;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.SimpleActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.gallery.GalleryAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import java.util.LinkedList;
import java.util.List;

public class GalleryFragment extends BaseAppFragment<FragmentGalleryViewBinding> {

    /**
     * Set in onViewCreated and read in onActivityCreated, so it relies on that call order.
     */
    private GalleryModel galleryModel;

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context context) {
        SimpleActionBar simpleActionBar = new SimpleActionBar(context, this::onActionBarBack);
        // This generic title holds only until onActivityCreated replaces it with the username.
        simpleActionBar.setTitle(App.getResString(R.string.Images));
        return simpleActionBar;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        BaseActionBar bar = getActionBar();
        if (bar != null) {
            bar.setTitle(StringUtil.nullToEmpty(galleryModel.getUsername()));
        }
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    @Override
    public void onPause() {
        super.onPause();
        saveState(getArguments());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        galleryModel = new GalleryModel(getArguments());
        GalleryAdapter galleryAdapter = new GalleryAdapter(galleryModel.getImages());

        // Keeps three pages on each side of the current one alive, so nearby images stay loaded
        // while swiping; with a start position of 5, pages 2 through 8 are retained.
        getBinding().viewPager.setOffscreenPageLimit(3);
        getBinding().viewPager.setAdapter(galleryAdapter);
        // The adapter is set before the start page is selected, because a pager without an adapter
        // has no page to move to.
        getBinding().viewPager.setCurrentItem(galleryModel.getStartPosition());
    }

    @Override
    public List<ParentViewModel> getViewModels() {
        return new LinkedList<>();
    }

    private void onActionBarBack(View view) {
        goBack();
    }

    /**
     * Private, so callers go through newInstanceFromModel; a null bundle becomes an empty one.
     */
    private static GalleryFragment newInstance(@Nullable Bundle args) {
        if (args == null) {
            args = new Bundle();
        }
        GalleryFragment f = new GalleryFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    protected String getAdsPosition() {
        return "YOUR_AD_UNIT_ID";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gallery_view;
    }

    /**
     * The model writes itself into the arguments, which is what lets onViewCreated rebuild it,
     * including after the fragment is recreated from those arguments.
     */
    public static GalleryFragment newInstanceFromModel(GalleryModel galleryModel) {
        Bundle args = galleryModel.toBundle();
        return newInstance(args);
    }

    private void saveState(Bundle savedInstanceState) {
        saveViewModels(savedInstanceState);
    }
}
