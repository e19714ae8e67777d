/*
 * Shows one profile on its own screen, using a ProfileViewModel that is looked up through the
 * hosting activity. It also shows a horizontal, snapping strip of photos and a row of action
 * buttons. onActivityCreated sets up the recycler, page indicator and snap helper, then subscribes
 * updateProfile to the inner view model's profile LiveData. It then lets restoreState fill that
 * view model from the fragment arguments, and watches the loading flag that requests an
 * interstitial ad. Header buttons go to onHeaderClick and body buttons to onActionClick, while
 * photo taps reach onPhotoClick only between onResume and onPause. When the view model or
 * controller cannot be reached, the error is logged and that action is dropped.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SnapHelper;

import com.android.goldarch.BaseFragment;
import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.ad.helpers.OnAdCallbackIMPL;
import com.jalrenix.manhuntgaychat.databinding.ProfileFragmentBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ProfileHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.mappers.ConversationMapper;
import com.jalrenix.manhuntgaychat.mvvm.model.types.GalleryModel;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.ProfileActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo.HOLDER_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo.PhotoAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo.PhotoItemDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.ProfileViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.viewmodelprovider.IProfileViewModelProvider;
import com.jalrenix.manhuntgaychat.repository.database.entity.ConversationEntity;

import cz.intik.overflowindicator.SimpleSnapHelper;

import java.util.LinkedList;
import java.util.List;

public class ProfileFragment extends BaseAppFragment<ProfileFragmentBinding> implements IProfileViewModelProvider {
    /**
     * Created with the fragment object and reused if the view is rebuilt; its interaction listener
     * is null whenever the fragment is not resumed.
     */
    private PhotoAdapter photoAdapter = new PhotoAdapter();

    private void onHeaderClick(View view) {
        switch (view.getId()) {
            case R.id.btnOptions:
                try {
                    IProfile profile = getProfileViewModel().getInnerViewModel().getProfile();
                    // A null profile means nothing has been loaded yet, so the options menu is not
                    // shown.
                    if (profile == null) {
                        return;
                    }
                    try {
                        ProfileHelper.showProfileOptions(view, profile, getProfileViewModel(), getController());
                    } catch (ControllerNotAvailableException e) {
                        Logger.logError(e);
                    }
                } catch (ViewModelNotAvailableException e) {
                    Logger.logError(e);
                }
                break;
            // Back does not simply close the screen; goBack hands the current profile to the
            // controller first.
            case R.id.btnBack:
                goBack();
                break;
        }
    }

    /**
     * The method reference is kept in a field so the same listener object is attached in onResume
     * and detached in onPause.
     */
    private IOnInteraction<PhotoItemDataHolder> interaction = this::onPhotoClick;

    private void onPhotoClick(PhotoItemDataHolder holder) {
        if (holder != null &&
                holder.getModel() != null) {
            // Photos of the CLOSED_PHOTO view type ignore taps; only other holder types can open
            // the gallery.
            if (holder.getViewType() == HOLDER_TYPE.CLOSED_PHOTO.getCode()) {
                return;
            }

            try {
                IImageDetails model = holder.getModel();
                GalleryModel galleryModel = ProfileHelper.getGalleryModel(
                        getProfileViewModel().getInnerViewModel(), model);
                // ProfileHelper may find no gallery for the tapped image; in that case the tap
                // does nothing.
                if (galleryModel == null) {
                    return;
                }
                getController().showGallery(galleryModel, true);

            } catch (Exception e) {
                Logger.logError(e);
            }
        }
    }

    private void updateProfile(IProfile profile) {
        try {
            // The photo list and the photo count are read separately on each profile emission. A
            // missing view model skips only this refresh; the title step below still runs.
            List<PhotoItemDataHolder> photoItems = getProfileViewModel().getInnerViewModel().getPhotoItems();
            int photoCount = getProfileViewModel().getInnerViewModel().getPhotoCount();
            photoAdapter.setItemsWithPlaceholder(photoItems, photoCount);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }

        String displayName = profile.getDisplayName();
        // The title keeps the default text set in createActionBar when the name is empty or there
        // is no action bar.
        if (!TextUtils.isEmpty(displayName) && getActionBar() != null) {
            getActionBar().setTitle(displayName);
        }
        try {
            getBinding().setViewModel(getProfileViewModel().getInnerViewModel());
            // Applies the new bindings at once, so the fields match the profile that was just
            // delivered.
            getBinding().executePendingBindings();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * The model is the one captured in onActivityCreated. A ControllerNotAvailableException from
     * any branch is caught by the outer handler and only logged.
     */
    private void onActionClick(ProfileViewModel model, View view) {

        try {
            switch (view.getId()) {
                case R.id.btnAddRemoveBuddy:
                    // This branch only ever calls the remove confirmation; it passes the inner
                    // view model that holds the profile.
                    model.confirmRemoveBuddy(view.getContext(), model.getInnerViewModel());
                    break;
                case R.id.btnMessage:
                    IProfile profile = model.getInnerViewModel().getProfile();
                    if (profile == null) {
                        return;
                    }
                    try {
                        // A new ConversationEntity is filled from the profile fields rather than
                        // looked up, then handed to the controller to open the chat.
                        ConversationEntity fakeConversation = new ConversationEntity();
                        ConversationMapper.fillFromProfile(profile, fakeConversation);
                        getController().openConversation(fakeConversation);

                    } catch (AuthorizationException e) {
                        try {
                            getProfileViewModel().postNotAuthError();
                        } catch (ViewModelNotAvailableException e1) {
                            Logger.logError(e1);
                        }
                    }
                    break;
                case R.id.btnWink:
                    profile = model.getInnerViewModel().getProfile();
                    if (profile == null) {
                        return;
                    }
                    try {
                        ConversationEntity fakeConversation = new ConversationEntity();
                        ConversationMapper.fillFromProfile(profile, fakeConversation);
                        // Same entity as the message button, but the controller is told the
                        // conversation was updated instead of being asked to open it.
                        getController().onConversationUpdated(fakeConversation);

                    } catch (AuthorizationException e) {
                        try {
                            getProfileViewModel().postNotAuthError();
                        } catch (ViewModelNotAvailableException e1) {
                            Logger.logError(e1);
                        }
                    }
                    break;
                case R.id.btnReport:
                    // Unlike message and wink, this branch does not return early on a null
                    // profile; the profile is passed as is.
                    model.confirmReportUser(getController(),
                            model.getInnerViewModel().getProfile());
                    break;
            }
        } catch (ControllerNotAvailableException e) {
            Logger.logError(e);
        }
    }


    public static BaseFragment newInstance(@Nullable Bundle extras) {
        // A null extras bundle is replaced with an empty one, so getArguments is non-null for
        // restoreState and for saveViewState in onPause.
        if (extras == null) {
            extras = new Bundle();
        }
        ProfileFragment fragment = new ProfileFragment();
        fragment.setArguments(extras);
        return fragment;
    }


    @Override
    public ProfileViewModel getProfileViewModel() throws ViewModelNotAvailableException {
        // ProfileInnerFragment reaches this same view model through the IProfileViewModelProvider
        // interface when this fragment is its parent.
        return getViewModelFromActivity(ProfileViewModel.class, getActivity());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The snap helper is bound to the page indicator and snaps the horizontal strip one photo
        // at a time.
        final SnapHelper snapHelper = new SimpleSnapHelper(getBinding().profileTop.pageIndicator);
        snapHelper.attachToRecyclerView(getBinding().profileTop.photosRecycler);
        getBinding().profileTop.photosRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        getBinding().profileTop.photosRecycler.setAdapter(photoAdapter);

        getBinding().profileTop.photosRecycler.setOnFlingListener(snapHelper);
        getBinding().profileTop.pageIndicator.attachToRecyclerView(getBinding().profileTop.photosRecycler);

        try {
            final ProfileViewModel model = getProfileViewModel();

            model.getInnerViewModel().getProfileLiveData().observe(getViewLifecycleOwner(), this::updateProfile);
            // restoreState loads the profile saved in the arguments into the view model, and the
            // observer above then renders it.
            model.restoreState(getArguments());

            // The lambda captures the model found here, so later clicks use it without looking it
            // up again.
            getBinding().setClickListener(view -> onActionClick(model, view));

            model.getLoading().observe(getViewLifecycleOwner(), this::onAdsFlagChanged);

        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    // Once the flag is raised it is cleared and an ad is requested from the controller.
    private void onAdsFlagChanged(Boolean isLoading) {
        // A null or false value is ignored.
        if (isLoading != null && isLoading) {
            try {
                // Clearing the flag first keeps the last value held by the LiveData from
                // requesting another ad when the observer is attached again.
                getProfileViewModel().clearLoading();
                getController().getAdsManager().showInterstitial(new OnAdCallbackIMPL());
            } catch (ViewModelNotAvailableException | ControllerNotAvailableException e) {
                Logger.logError(e);
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Detaching while paused keeps photo taps from reaching the controller when the screen is
        // not in front.
        photoAdapter.setInteractionListener(null);
        // State is written back into the arguments bundle, so restoreState in onActivityCreated
        // sees the latest state when the view is rebuilt from the back stack.
        saveViewState(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        photoAdapter.setInteractionListener(interaction);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveViewState(outState);
    }

    private void saveViewState(Bundle bundle) {
        try {
            getProfileViewModel().saveState(bundle);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public List<ParentViewModel> getViewModels() {
        // If the view model cannot be found, an empty list is returned.
        List<ParentViewModel> models = new LinkedList<>();
        try {
            models.add(getProfileViewModel());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        return models;
    }

    // Passes the current profile to the controller; falls back to the default handling on failure.
    @Override
    public void goBack() {
        try {
            Bundle bundle = new Bundle();
            ProfileHelper.putProfileInBundle(bundle,
                    getProfileViewModel().getInnerViewModel().getProfile());
            try {
                // If only the controller is missing, the error is logged and no navigation
                // happens.
                getController().navigateBack(bundle);
            } catch (ControllerNotAvailableException e) {
                Logger.logError(e);
            }

        } catch (Exception e) {
            // Any other failure, such as a missing view model, falls back to the base class back
            // handling.
            Logger.logError(e);
            super.goBack();
        }
    }


    @Override
    protected @Nullable
    BaseActionBar createActionBar(Context context) {
        // Header button clicks on the action bar are routed to onHeaderClick.
        ProfileActionBar bar = new ProfileActionBar(context, this::onHeaderClick);
        bar.setTitle(App.getResString(R.string.Profile));
        return bar;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_fragment;
    }

}
