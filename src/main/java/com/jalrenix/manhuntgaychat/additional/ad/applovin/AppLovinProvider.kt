/*
 * Registers the AppLovin network as a GDPR consent provider and starts the AppLovin SDK. The
 * companion's initialize must run first, because the shared initialized flag turns true only when
 * the SDK's configuration callback fires. Until then, setConsentGiven records consent through the
 * base class but does not forward it to AppLovin's privacy settings. applyConsent stores a
 * per-provider boolean in CMPStorage under the provider key, and forwarding errors are logged
 * rather than thrown.
 */
package com.jalrenix.manhuntgaychat.additional.ad.applovin

import android.content.Context
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.common.utils.Logger
import com.jalrenix.manhuntgaychat.App
import com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.BaseGDPRProvider
import com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.GDPRStatus
import com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.cmp.CMPStorage
import kotlin.jvm.JvmStatic

class AppLovinProvider : BaseGDPRProvider() {

    init {
        setName("AppLovin advertising network")
    }

    override fun setConsentGiven(isConsentGiven: Boolean) {
        super.setConsentGiven(isConsentGiven)
        // Consent set before the SDK is configured stays only in the superclass; this method does
        // not replay it later, so only calls made after initialization reach AppLovin.
        if (!initialized) return
        try {
            AppLovinPrivacySettings.setHasUserConsent(isConsentGiven, App.getInstance())
        } catch (throwable: Throwable) {
            Logger.logError(this, throwable)
        }
    }

    override fun getProviderKey(): String {
        // Also used by applyConsent as the CMPStorage key.
        return "APP_LOVIN"
    }

    override fun isSubjectToGdpr(): Boolean {
        return true
    }

    override fun applyConsent(context: Context?, consentGiven: Boolean, consentStatus: GDPRStatus?, consentString: String?) {
        // Only ACCEPTED stores true; any other status, or null, stores false, and consentGiven and
        // consentString are not read here.
        CMPStorage.saveBoolean(context, getProviderKey(), consentStatus == GDPRStatus.ACCEPTED)
    }

    companion object Provider {

        /**
         * Shared across every instance through the companion; it is set once the SDK callback
         * arrives and is never reset here.
         */
        private var initialized = false

        @JvmStatic
        fun initialize(context: Context, callback: IInitCallback?) {
            // Populate if user  is age restricted
            AppLovinPrivacySettings.setIsAgeRestrictedUser(false, context)
            AppLovinSdk.getInstance(context).apply {
                mediationProvider = AppLovinMediationProvider.MAX
                settings.setVerboseLogging(true)
            }
            AppLovinSdk.initializeSdk(context) { handleSdkConfigured(callback, it) }
        }

        private fun onSdkInitialized() {
            initialized = true
            Logger.logDebug("AdsManager", "Ads applovin initialized")
        }

        fun isInitialized() = initialized

        /**
         * The configuration argument is not read, and the flag is set before the callback so
         * isInitialized already returns true inside onInitialized.
         */
        private fun handleSdkConfigured(callback: IInitCallback?, configuration: AppLovinSdkConfiguration?) {
            onSdkInitialized()
            callback?.onInitialized()
        }
    }

    interface IInitCallback {
        fun onInitialized()
    }
}
