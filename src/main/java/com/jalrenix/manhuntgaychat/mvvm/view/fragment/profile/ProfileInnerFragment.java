/*
 * Shows one profile page nested inside a parent fragment. Unlike ProfileFragment, it creates its
 * own ProfileInnerViewModel and reaches the shared ProfileViewModel and the controller only
 * through its parent, via IProfileViewModelProvider and BaseControllerFragment. The view setup
 * matches ProfileFragment. Each onResume fetches the profile again through the parent's view
 * model, and the result, or a block error, is written into the inner view model and passed on to a
 * MenSwipeFragment parent when there is one. When a parent, view model or controller lookup
 * returns null, the action that needed it is skipped without a message.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SnapHelper;

import com.android.goldarch.BaseFragment;
import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.ProfileFragmentBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ProfileBlockedException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ProfileHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.mappers.ConversationMapper;
import com.jalrenix.manhuntgaychat.mvvm.model.types.GalleryModel;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.IMainController;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo.HOLDER_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo.PhotoAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.photo.PhotoItemDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseBindingFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseControllerFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.MenSwipeFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.ProfileViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.ProfileInnerViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.viewmodelprovider.IProfileViewModelProvider;
import com.jalrenix.manhuntgaychat.repository.database.entity.ConversationEntity;

import cz.intik.overflowindicator.SimpleSnapHelper;

import io.reactivex.disposables.Disposable;

public class ProfileInnerFragment extends BaseBindingFragment<ProfileFragmentBinding> {
    private PhotoAdapter photoAdapter = new PhotoAdapter();
    private Disposable disposable;
    /**
     * Created with the fragment object, not looked up through the activity, so each page keeps its
     * own profile state apart from the parent's view model.
     */
    private ProfileInnerViewModel innerViewModel = new ProfileInnerViewModel();

    /**
     * Returns null when the parent is not a BaseControllerFragment or its controller is
     * unavailable; callers treat null as "skip the action".
     */
    @Nullable
    private IMainController getMainController() {
        final IMainController iMainController;
        final Fragment firstParent = getParentFragment();

        if (firstParent != null &&
                firstParent instanceof BaseControllerFragment) {
            try {
                iMainController = ((BaseControllerFragment) firstParent).getController();
            } catch (ControllerNotAvailableException e) {
                Logger.logError(e);
                return null;
            }
        } else {
            return null;
        }
        return iMainController;
    }


    private IOnInteraction<PhotoItemDataHolder> interaction = this::onPhotoClick;

    private void onPhotoClick(PhotoItemDataHolder holder) {
        if (holder != null &&
                holder.getModel() != null) {
            // Taps on CLOSED_PHOTO holders are ignored, as in ProfileFragment.
            if (holder.getViewType() == HOLDER_TYPE.CLOSED_PHOTO.getCode()) {
                return;
            }
            try {
                IImageDetails model = holder.getModel();
                ProfileInnerViewModel profileViewModel = getInnerViewModel();
                if (profileViewModel == null) {
                    return;
                }
                GalleryModel galleryModel = ProfileHelper.getGalleryModel(
                        profileViewModel, model);
                if (galleryModel == null) {
                    return;
                }
                IMainController controller =
                        getMainController();
                // Without a controller from the parent the gallery is not opened.
                if (controller != null) {
                    controller.showGallery(galleryModel, true);
                }
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
    }

    private void onProfileChanged(IProfile profile) {
        photoAdapter.setItemsWithPlaceholder(getInnerViewModel().getPhotoItems(),
                getInnerViewModel().getPhotoCount());

        // The selected flag is cleared on every profile emission; onProfileError sets it to true
        // after a block error.
        getInnerViewModel().getSelectedFlag().set(false);

        getBinding().setViewModel(getInnerViewModel());
        getBinding().executePendingBindings();
    }

    private void onActionClick(View view) {

        // Every branch needs the parent's ProfileViewModel, but the profile it acts on comes from
        // this page's own inner view model.
        switch (view.getId()) {
            case R.id.btnAddRemoveBuddy:
                ProfileViewModel viewModel = getViewModel();
                if (viewModel != null) {
                    // Passing the inner view model makes the removal apply to the profile shown on
                    // this page.
                    viewModel.confirmRemoveBuddy(view.getContext(), getInnerViewModel());
                }
                break;
            case R.id.btnMessage:
                if (getViewModel() != null) {
                    IProfile profile = getInnerViewModel().getProfile();
                    if (profile == null) {
                        return;
                    }
                    try {
                        ConversationEntity fakeConversation = new ConversationEntity();
                        ConversationMapper.fillFromProfile(profile, fakeConversation);
                        IMainController controller =
                                getMainController();
                        if (controller == null) {
                            return;
                        }
                        controller.openConversation(fakeConversation);

                    } catch (AuthorizationException e) {
                        getViewModel().postNotAuthError();
                    }
                }
                break;
            case R.id.btnWink:
                if (getViewModel() != null) {
                    IProfile profile = getInnerViewModel().getProfile();
                    if (profile == null) {
                        return;
                    }
                    try {
                        ConversationEntity fakeConversation = new ConversationEntity();
                        ConversationMapper.fillFromProfile(profile, fakeConversation);
                        IMainController controller =
                                getMainController();
                        if (controller == null) {
                            return;
                        }
                        controller.onConversationUpdated(fakeConversation);

                    } catch (AuthorizationException e) {
                        getViewModel().postNotAuthError();
                    }
                }
                break;
            case R.id.btnReport:
                viewModel = getViewModel();
                if (viewModel != null) {
                    // The controller may be null here and is passed on unchecked, and the profile
                    // may also be null.
                    viewModel.confirmReportUser(getMainController(),
                            getInnerViewModel().getProfile());
                }
                break;
        }
    }


    public static BaseFragment newInstance(@Nullable Bundle extras) {
        // A null bundle becomes an empty one, so restoreState in onActivityCreated always receives
        // arguments.
        if (extras == null) {
            extras = new Bundle();
        }
        ProfileInnerFragment fragment = new ProfileInnerFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    public static BaseFragment newInstanceForProfile(IProfile profile) {
        Bundle bundle = null;
        // A null profile gives a fragment with empty arguments, because newInstance replaces the
        // null bundle.
        if (profile != null) {
            bundle = new Bundle();
            ProfileHelper.putProfileInBundle(bundle, profile);
        }
        return ProfileInnerFragment.newInstance(bundle);
    }

    @Nullable
    public MenSwipeFragment getParentSwipeFragment() {
        final Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment instanceof MenSwipeFragment) {
            final MenSwipeFragment parent = (MenSwipeFragment) parentFragment;
            return parent;
        }
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final SnapHelper snapHelper = new SimpleSnapHelper(getBinding().profileTop.pageIndicator);
        snapHelper.attachToRecyclerView(getBinding().profileTop.photosRecycler);
        getBinding().profileTop.photosRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        getBinding().profileTop.photosRecycler.setAdapter(photoAdapter);

        getBinding().profileTop.photosRecycler.setOnFlingListener(snapHelper);
        getBinding().profileTop.pageIndicator.attachToRecyclerView(getBinding().profileTop.photosRecycler);


        // Every profile the inner view model emits refreshes the photos and bindings through
        // onProfileChanged.
        getInnerViewModel().getProfileLiveData().observe(getViewLifecycleOwner(), this::onProfileChanged);

        // Loads the profile placed in the arguments by newInstanceForProfile into the inner view
        // model.
        getInnerViewModel().restoreState(getArguments());
        getBinding().setClickListener(this::onActionClick);
        // The binding gets the view model at once, so the layout is populated before the first
        // emission arrives.
        getBinding().setViewModel(getInnerViewModel());
    }


    @Override
    public void onPause() {
        super.onPause();
        // Taps are detached while paused, and any held subscription is disposed and dropped so a
        // later pause does not dispose it again.
        photoAdapter.setInteractionListener(null);
        if (disposable != null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
            disposable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        photoAdapter.setInteractionListener(interaction);
        // Each resume fetches the profile again. It is skipped when there is no profile, when the
        // profile id used as the key is empty, or when there is no parent view model.
        IProfile profile = getInnerViewModel().getProfile();
        if (profile != null) {
            String uuid = profile.getProfileId();
            if (!TextUtils.isEmpty(uuid) && getViewModel() != null) {
                // The error lambda captures the profile read at resume time, so a block error
                // marks that same object.
                getViewModel().fetchProfile(uuid, this::onProfileLoaded,
                        (throwable) -> onProfileError(profile, throwable));


            }
        }
    }

    private void onProfileLoaded(IProfile profile) throws Exception {
        // Setting the profile on the inner view model drives onProfileChanged; the parent swipe
        // fragment then gets the same profile so its own copy matches.
        getInnerViewModel().setProfile(profile);
        MenSwipeFragment parent = getParentSwipeFragment();
        if (parent != null) {
            parent.updateProfile(profile);
        }
    }

    // A blocked profile is marked and passed to the parent; any other error clears the flag.
    private void onProfileError(IProfile profile, Throwable e) throws Exception {
        if (e instanceof ProfileBlockedException) {
            // A blocked profile is marked through setFavorite(true) on the captured object before
            // it is stored and sent to the parent.
            profile.setFavorite(true);
            getInnerViewModel().setProfile(profile);
            MenSwipeFragment parent = getParentSwipeFragment();
            if (parent != null) {
                parent.updateProfile(profile);
            }
            getInnerViewModel().getSelectedFlag().set(true);

        } else {
            getInnerViewModel().getSelectedFlag().set(false);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is saved only here, not on pause as in ProfileFragment, so the arguments keep the
        // profile given when the page was created.
        saveViewState(outState);
    }

    @Nullable
    public ProfileViewModel getViewModel() {
        // Mirrors getMainController: returns null when the parent does not provide a
        // ProfileViewModel or cannot supply one.
        ProfileViewModel profileViewModel = null;
        Fragment firstParent = getParentFragment();
        if (firstParent != null &&
                firstParent instanceof IProfileViewModelProvider) {
            try {
                profileViewModel = ((IProfileViewModelProvider) firstParent).getProfileViewModel();
            } catch (ViewModelNotAvailableException e) {
                Logger.logError(e);
                return null;
            }
        } else {
            return null;
        }
        return profileViewModel;
    }

    private void saveViewState(Bundle bundle) {
        getInnerViewModel().saveState(bundle);
    }

    @Override
    public int getLayoutId() {
        // Uses the same layout as ProfileFragment, which is why both share ProfileFragmentBinding.
        return R.layout.profile_fragment;
    }

    /**
     * Never null, since the field is set when the fragment is constructed.
     */
    public ProfileInnerViewModel getInnerViewModel() {
        return innerViewModel;
    }
}
