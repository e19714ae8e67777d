/*
 * Shows the start screen: sign-up, login and terms buttons over two stacked images that crossfade
 * in turn. StartViewModel supplies a ticker whose ticks toggle the crossfade, and two
 * image-resource streams for the two views. When a fade-in ends, its listener asks the view model
 * for the next image of the view that has just become hidden. Animators are built in onViewCreated
 * with one tick period as duration, starting with logoImage hidden and heroImage shown. onPause
 * stops the ticker, detaches the fade-in listeners and pauses running animators, and onResume
 * undoes each step.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.start;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.goldarch.BaseFragment;
import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentStartBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.StartViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.utils.UiUtil;

import java.util.LinkedList;
import java.util.List;

public class StartFragment extends BaseAppFragment<FragmentStartBinding> {

    /**
     * The a-prefixed animators drive logoImage's alpha and the c-prefixed ones heroImage's; all
     * four stay null until setupAnimations succeeds.
     */
    private ObjectAnimator aFadeOut;
    private ObjectAnimator cFadeOut;
    private ObjectAnimator aFadeIn;
    private ObjectAnimator cFadeIn;

    /**
     * When heroImage has faded in, logoImage has faded out alongside it, so asking for the next
     * secondary image (bound to logoImage) swaps the picture only on the hidden view.
     */
    private Animator.AnimatorListener cFadeInListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            try {
                getStartViewModel().nextSecondaryImage();
            } catch (Throwable e) {
                Logger.logError(e);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * Mirror of cFadeInListener: when logoImage has faded in, heroImage is hidden, and the next
     * primary image goes to heroImage.
     */
    private Animator.AnimatorListener aFadeInListener = new Animator.AnimatorListener() {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            try {
                getStartViewModel().nextPrimaryImage();
            } catch (Throwable e) {
                Logger.logError(e);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            final StartViewModel model = getStartViewModel();
            getBinding().setViewModel(model);
            // Each tick toggles the crossfade; primary images go to heroImage and secondary ones
            // to logoImage.
            model.getTickLive().observe(getViewLifecycleOwner(), this::onCrossfadeTrigger);
            model.getPrimaryImage().observe(getViewLifecycleOwner(), resId -> setBottomImage(resId));
            model.getSecondaryImage().observe(getViewLifecycleOwner(), resId -> setTopImage(resId));
            getBinding().setClickHandler(this::onButtonClick);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onPause() {
        // Ticker and animations are stopped before super.onPause, just as onResume restarts them
        // before super.onResume.
        try {
            getStartViewModel().stopTicker();
            pauseAnimations();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        try {
            getStartViewModel().startTicker();
            resumeAnimations();
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_start;
    }

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context ctx) {
        return null;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    private void toggleCrossfade() {
        // Does nothing until all four animators exist, for example when setupAnimations could not
        // get the view model.
        if (null == aFadeOut || null == cFadeOut || null == aFadeIn || null == cFadeIn) {
            return;
        }

        // The more opaque view fades out while the other fades in. With the starting alphas (logo
        // 0, hero 1), 0 > 1 is false, so the first tick fades hero out and logo in; equal alphas
        // also take that branch.
        final boolean fadeOutA = getBinding().logoImage.getAlpha() > getBinding().heroImage.getAlpha();
        if (fadeOutA) {
            aFadeOut.start();
            cFadeIn.start();
        } else {
            cFadeOut.start();
            aFadeIn.start();
        }
    }

    private void onButtonClick(View v) {
        try {
            // The keyboard is hidden before each navigation; other ids do nothing.
            switch (v.getId()) {
                case R.id.signUpBtn:
                    UiUtil.hideKeyboard(v);
                    getController().openSignUp(null);
                    break;
                case R.id.loginBtn:
                    UiUtil.hideKeyboard(v);
                    getController().openLogin(null);
                    break;
                case R.id.termsBtn:
                    UiUtil.hideKeyboard(v);
                    getController().openTerms();
                    break;
            }
        } catch (ControllerNotAvailableException e) {
        }
    }

    @Override
    public List<ParentViewModel> getViewModels() {
        final List<ParentViewModel> viewModels = new LinkedList<>();
        try {
            viewModels.add(getStartViewModel());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        return viewModels;
    }

    public StartViewModel getStartViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(StartViewModel.class, getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAnimations();
    }

    private void setupAnimations() {
        try {
            // Each fade lasts exactly one tick period, so a crossfade spans the gap between two
            // ticks.
            long duration = getStartViewModel().getTickPeriod();
            aFadeOut = ObjectAnimator.ofFloat(getBinding().logoImage, "alpha", 1f, 0f).setDuration(duration);
            aFadeIn = ObjectAnimator.ofFloat(getBinding().logoImage, "alpha", 0f, 1f).setDuration(duration);

            cFadeOut = ObjectAnimator.ofFloat(getBinding().heroImage, "alpha", 1f, 0f).setDuration(duration);
            cFadeIn = ObjectAnimator.ofFloat(getBinding().heroImage, "alpha", 0f, 1f).setDuration(duration);

            // Starting alphas that toggleCrossfade compares to choose the first direction.
            getBinding().logoImage.setAlpha(0f);
            getBinding().heroImage.setAlpha(1f);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @SuppressWarnings("unused")
    public static BaseFragment newInstance(@Nullable Bundle bundle) {
        if (null == bundle) {
            bundle = new Bundle();
        }
        final StartFragment fragment = new StartFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void pauseAnimations() {
        // Fade-in listeners come off while paused so no image change is requested. Since every
        // pause removes them all and each resume adds one, each fade-in animator holds at most one
        // listener.
        aFadeIn.removeAllListeners();
        cFadeIn.removeAllListeners();

        // Only running animators are paused, and resumeAnimations resumes only those that report
        // being paused.
        if (aFadeOut.isRunning()) {
            aFadeOut.pause();
        }

        if (aFadeIn.isRunning()) {
            aFadeIn.pause();
        }

        if (cFadeOut.isRunning()) {
            cFadeOut.pause();
        }

        if (cFadeIn.isRunning()) {
            cFadeIn.pause();
        }
    }

    private void resumeAnimations() {
        // Listeners are re-attached before any paused fade-in resumes, so its end still advances
        // the image.
        aFadeIn.addListener(aFadeInListener);
        cFadeIn.addListener(cFadeInListener);

        if (aFadeOut.isPaused()) {
            aFadeOut.resume();
        }

        if (aFadeIn.isPaused()) {
            aFadeIn.resume();
        }

        if (cFadeOut.isPaused()) {
            cFadeOut.resume();
        }

        if (cFadeIn.isPaused()) {
            cFadeIn.resume();
        }
    }

    private void saveViewModelState(Bundle outState) {
        try {
            getStartViewModel().saveState(outState);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveViewModelState(outState);
    }

    private void onCrossfadeTrigger(Boolean trigger) {
        // Any non-null tick, true or false, toggles the crossfade.
        if (null != trigger) {
            toggleCrossfade();
        }
    }

    private void setBottomImage(Integer resId) {
        // Primary images go to heroImage, the bottom view; null values are skipped.
        if (null != resId) {
            getBinding().heroImage.setImageResource(resId);
        }
    }

    private void setTopImage(Integer resId) {
        // Secondary images go to logoImage, the top view; null values are skipped.
        if (null != resId) {
            getBinding().logoImage.setImageResource(resId);
        }
    }
}
