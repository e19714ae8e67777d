/*
 * Manages the app's AppLovin banner, two interstitials, full-size profile interstitial and
 * rewarded video, plus an OpenX controller, for one main controller and banner container.
 * setAdsDisabled drives the state: enabling starts SDK setup that ends in createHelpers, and
 * disabling releases every helper. Each show method checks adsDisabled first, then adsInitialized
 * and the helper, and reports onAdSkipped or onAdUnavailable to the callback instead of showing.
 * onDestroy releases the helpers and drops the controller, which also stops a pending SDK callback
 * from building new ones. OpenX loads at most once per session through a static flag that
 * resetSession clears.
 */
package com.jalrenix.manhuntgaychat.additional.ad;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.sdk.AppLovinSdk;
import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.additional.ad.applovin.AppLovinProvider;
import com.jalrenix.manhuntgaychat.additional.ad.applovin.banner.AppLovinAdView;
import com.jalrenix.manhuntgaychat.additional.ad.applovin.interstitial.AppLovinInterstitialHelper;
import com.jalrenix.manhuntgaychat.additional.ad.applovin.interstitial.fullsize.AppLovinInterstitialFullSizeHelper;
import com.jalrenix.manhuntgaychat.additional.ad.applovin.rewarded.AppLovinRewardedVideoTrackCacheHelper;
import com.jalrenix.manhuntgaychat.additional.ad.helpers.IOnAdCallback;
import com.jalrenix.manhuntgaychat.additional.ad.helpers.IOnAdVideoCallback;
import com.jalrenix.manhuntgaychat.additional.ad.helpers.STRATEGY;
import com.jalrenix.manhuntgaychat.additional.ad.openx.OpenXController;
import com.jalrenix.manhuntgaychat.additional.viprequired.VipRequiredHelper;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ProfileHelper;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.IMainController;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class AdsManager implements DefaultLifecycleObserver {

    /**
     * Static, so one OpenX showing is counted across every AdsManager instance; only resetSession
     * sets it back to false.
     */
    private static boolean shownThisSession;

    /**
     * Each showBanner attempt sets this GONE first, and it stays GONE when the id is null, ads are
     * disabled or the attempt fails.
     */
    private final ViewGroup bannerContainer;

    /**
     * Cleared in onDestroy; the SDK init callback and updateTargeting test it so nothing runs
     * against a destroyed controller.
     */
    @Nullable
    private IMainController mainController;
    private AppLovinAdView banner;

    @Nullable
    private AppLovinInterstitialHelper interstitial;
    @Nullable
    private AppLovinInterstitialHelper interstitialAlt;
    @Nullable
    private AppLovinInterstitialFullSizeHelper fullSizeInterstitial;
    @Nullable
    private AppLovinRewardedVideoTrackCacheHelper rewardedVideo;

    private OpenXController openXController;

    private boolean adsDisabled;
    /**
     * True only between createHelpers and releaseAds; the show methods and showBanner read it to
     * decide whether the helpers can be used.
     */
    private boolean adsInitialized;

    public AdsManager(@NonNull IMainController mController,
                      @NonNull final ViewGroup bannerContainer) {
        mainController = mController;
        this.bannerContainer = bannerContainer;
    }

    /**
     * Nulls each helper after releasing it and clears adsInitialized, so the show methods report
     * unavailable and a later setAdsDisabled(false) builds the helpers again.
     */
    private void releaseAds() {
        if (banner != null) banner.destroyAd();
        if (interstitial != null) {
            interstitial.release();
            interstitial = null;
        }
        if (interstitialAlt != null) {
            interstitialAlt.release();
            interstitialAlt = null;
        }
        if (fullSizeInterstitial != null) {
            fullSizeInterstitial.release();
            fullSizeInterstitial = null;
        }
        if (rewardedVideo != null) {
            rewardedVideo.release();
            rewardedVideo = null;
        }
        adsInitialized = false;
    }

    /**
     * When the provider is already initialized, the helpers are created at once in this call
     * rather than in a callback.
     */
    private void initAds() {
        if (!AppLovinProvider.Provider.isInitialized()) {
            // The callback runs createHelpers after init unless destroyed first, so adsInitialized
            // stays false until then.
            AppLovinProvider.initialize(mainController.getActivity(), () -> {
                if (mainController != null) createHelpers();
            });
        } else {
            createHelpers();
        }
    }

    /**
     * Releases any earlier instance before replacing it, so calling this twice does not leave an
     * old helper unreleased; interstitial and interstitialAlt are two separate instances of the
     * same class.
     */
    private void createHelpers() {
        Logger.logDebug("AdsManager", "Ads initialized");
        if (interstitial != null) interstitial.release();
        interstitial = new AppLovinInterstitialHelper(mainController.getActivity());
        if (interstitialAlt != null) interstitialAlt.release();
        interstitialAlt = new AppLovinInterstitialHelper(mainController.getActivity());
        if (fullSizeInterstitial != null) fullSizeInterstitial.release();
        fullSizeInterstitial = new AppLovinInterstitialFullSizeHelper(mainController.getActivity(),
                                                                      mainController);
        if (rewardedVideo != null) rewardedVideo.release();
        rewardedVideo = new AppLovinRewardedVideoTrackCacheHelper(mainController.getActivity());
        adsInitialized = true;
    }

    /**
     * Created once on the first setAdsDisabled call, whether ads are being enabled or disabled;
     * showOpenXAd checks the disabled flag itself.
     */
    private void initOpenX() {
        if (openXController == null) openXController = new OpenXController(mainController.getActivity());
    }

    /**
     * Example: with ads enabled but the SDK callback not yet run, adsInitialized is false, so the
     * callback gets onAdUnavailable and no ad is shown.
     */
    public void showInterstitial(final IOnAdCallback callback) {
        if (adsDisabled) {
            if (callback != null) callback.onAdSkipped();
        } else if (adsInitialized && interstitial != null) {
            interstitial.show(callback);
        } else {
            if (callback != null) callback.onAdUnavailable();
        }
    }

    /**
     * The readiness test uses interstitialAlt, which createHelpers sets together with
     * fullSizeInterstitial and releaseAds clears together with it. So fullSizeInterstitial is
     * non-null when resolveStrategy runs. The user's own profile is skipped before any strategy is
     * resolved.
     */
    public void showAdForProfile(final String profileId, final IOnAdCallback callback) {
        if (adsDisabled) {
            if (callback != null) callback.onAdSkipped();
        } else if (!adsInitialized || interstitialAlt == null) {
            if (callback != null) callback.onAdUnavailable();
        } else if (ProfileHelper.isCurrentUserProfile(profileId)) {
            if (callback != null) callback.onAdSkipped();
        } else {
            STRATEGY strategy = fullSizeInterstitial.resolveStrategy(profileId);
            switch (strategy) {
                case AD:
                    fullSizeInterstitial.showForProfile(profileId, callback);
                    break;
                case UPGRADE_DIALOG:
                    if (callback != null) callback.onUpgradeRequired(VipRequiredHelper.TYPE_RESTRICTION.FULL_IMAGE_VIEW);
                    break;
                case NOT_REQUIRED:
                    if (callback != null) callback.onAdSkipped();
                    break;
            }
        }
    }

    /**
     * Unlike the other show methods, this one never calls the callback when ads are disabled or
     * not ready.
     */
    public void showSecondaryInterstitial(final IOnAdCallback callback) {
        if (!adsDisabled && adsInitialized && interstitialAlt != null) {
            interstitialAlt.show(callback);
        }
    }

    public void showRewardedVideo(final IOnAdVideoCallback callback) {
        if (adsDisabled) {
            if (callback != null) callback.onAdSkipped();
        } else if (adsInitialized && rewardedVideo != null) {
            rewardedVideo.showRewardedAd(callback);
        } else {
            if (callback != null) callback.onAdUnavailable();
        }
    }

    /**
     * Returns before touching the container when ads are not initialized, leaving its current
     * visibility as it is.
     */
    public void showBanner(final String id) {
        Logger.logDebug("MoPub Banner", "showBanner show = " + id);
        if (bannerContainer == null) {
            return;
        }
        if (!adsInitialized) {
            return;
        }
        bannerContainer.setVisibility(View.GONE);
        if (id != null) {
            try {
                if (adsDisabled) {
                    bannerContainer.removeAllViews();
                    bannerContainer.setVisibility(View.GONE);
                    if (banner != null) {
                        banner.destroyAd();
                        banner = null;
                    }
                } else {
                    // With no signed-in profile, this throws into the catch below, which discards
                    // any banner and keeps the container hidden.
                    if (App.getInstance().getCurrentProfile() == null) throw new AuthorizationException();
                    // The previous banner is destroyed before a new one is placed, so only one
                    // banner view is built per call.
                    if (banner != null) banner.destroyAd();
                    banner = new AppLovinAdView(mainController.getContext());
                    banner.showIn(bannerContainer);
                    Logger.logDebug("MoPub Banner", "onBannerCreated");
                }
            } catch (Exception e) {
                // Any failure is logged and the banner reference is dropped, so the next call
                // starts from a fresh view.
                Logger.logError(e);
                if (banner != null) {
                    banner.destroyAd();
                    banner = null;
                }
                bannerContainer.setVisibility(View.GONE);
            }
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only when the flag disagrees with adsInitialized. For example, false with nothing
     * initialized calls initAds, and true after createHelpers calls releaseAds. Repeating the same
     * value does nothing more.
     */
    public void setAdsDisabled(final boolean adsDisabled) {
        this.adsDisabled = adsDisabled;
        initOpenX();
        if (!this.adsDisabled && !adsInitialized) {
            initAds();
        } else if (this.adsDisabled && adsInitialized) {
            releaseAds();
        }
    }

    /**
     * Hands the user's targeting keywords to the ad SDK; does nothing until the provider is
     * initialized.
     */
    public void updateTargeting(List<String> keywords) {
        if (mainController == null || !AppLovinProvider.Provider.isInitialized()) return;
        AppLovinSdk.getInstance(mainController.getContext()).getTargetingData().setKeywords(keywords);
    }

    public boolean isAdsDisabled() {
        return adsDisabled;
    }

    public void showOpenXAd() {
        // Returns without effect until setAdsDisabled has created the controller.
        if (openXController == null) return;
                if (canShowOpenXAd()) {
            openXController.loadAd();
            // Set after loadAd is requested, so later calls in this session are ignored until
            // resetSession.
            shownThisSession = true;
        }
    }

    /**
     * Called when the lifecycle owner is no longer being used. Calling class
     * should use this to clean any references to prevent potential memory leaks.
     *
     * @param owner Owner instance
     */
    @Override
    public void onDestroy(@NonNull final LifecycleOwner owner) {
        releaseAds();
        // With this null, a still-pending SDK init callback skips createHelpers and
        // updateTargeting returns early.
        mainController = null;
    }

    public static void resetSession() {
        shownThisSession = false;
    }

    private boolean canShowOpenXAd() {
        // Does not check adsInitialized, because OpenX does not depend on the AppLovin helpers.
        return !adsDisabled && !shownThisSession;
    }
}
