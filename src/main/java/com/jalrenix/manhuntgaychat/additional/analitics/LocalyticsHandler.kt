/*
 * Sends the signed-in user's profile and account events to Localytics. The user is either passed
 * in or read from the session through currentUser. When the user or profile is null, profile data
 * is left out: buildCustomer returns null and customerProperties returns an empty map.
 * updateProfile writes identity fields and organization-scoped attributes, plus location
 * attributes when a location is present. The tracking methods tag login, registration and purchase
 * events, and the purchase events carry the customer id of the current session.
 */
package com.jalrenix.manhuntgaychat.additional.analitics

import com.localytics.androidx.Customer
import com.localytics.androidx.Localytics
import com.jalrenix.manhuntgaychat.App
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException
import com.jalrenix.manhuntgaychat.mvvm.helpers.ProfileHelper
import com.jalrenix.manhuntgaychat.mvvm.model.main.AppUser
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile

object LocalyticsHandler {
    /**
     * Returns null unless both the user and its profile exist. Otherwise the Customer carries the
     * profile id, display name and email.
     */
    private fun buildCustomer(currentUser: AppUser?): Customer? {
        val profile: IProfile? = currentUser?.profile
        if (currentUser == null || profile == null) return null
        return Customer.Builder()
            .setCustomerId(profile.profileId)
            .setFullName(profile.displayName)
            .setEmailAddress(profile.email)
            .build()
    }

    /**
     * A getter, so each read checks the session again and returns a new mutable map that callers
     * may add to. A session whose profile id is "p1" gives {"customerId": "p1"}, and no session
     * gives {}.
     */
    private val customerProperties: MutableMap<String, String>
        get() {
            val currentUser = currentUser()
            val profile: IProfile? = currentUser?.profile
            if (currentUser == null || profile == null) return mutableMapOf()
            return mutableMapOf("customerId" to profile.profileId)
        }

    @JvmStatic
    fun updateProfile(
        currentUser: AppUser?
    ) {
        val profile: IProfile? = currentUser?.profile
        // Identity fields and profile attributes are written only when both the user and its
        // profile are non-null.
        currentUser?.run { profile?.let { profile ->
            Localytics.setCustomerEmail(profile.email)
            Localytics.setCustomerFullName(profile.displayName)
            Localytics.setCustomerId(profile.profileId)
            Localytics.setProfileAttribute(
                "customerId",
                profile.profileId,
                Localytics.ProfileScope.ORGANIZATION
            )
            Localytics.setProfileAttribute(
                "Age",
                profile.lastSeen.toString(),
                Localytics.ProfileScope.ORGANIZATION
            )
            Localytics.setProfileAttribute(
                "HIV",
                ProfileHelper.getSixthAttribute(profile.cityId),
                Localytics.ProfileScope.ORGANIZATION
            )
            Localytics.setProfileAttribute(
                "Ethnicity",
                profile.lookingFor,
                Localytics.ProfileScope.ORGANIZATION
            )
            // Taken from isComplete: true sends "Paid Subscription", and false sends the other
            // label.
            Localytics.setProfileAttribute(
                "Paid Subscriber",
                if (profile.isComplete) "Paid Subscription" else "Doesn't Paid Subscription",
                Localytics.ProfileScope.ORGANIZATION
            )
        }
        }
        // Set apart from the profile block, so a user with a location but no profile still sends
        // them. They are sent without the organization scope used above.
        currentUser?.run {
            location?.let { location ->
                Localytics.setProfileAttribute("Last Region", location.name)
                Localytics.setProfileAttribute("Zip code", location.id)
            }
        }
    }

    @JvmStatic
    fun trackPurchaseCompleted(purchaseData: HashMap<String, String>) {
        // Starts from a fresh customer map and overlays purchaseData, so a "customerId" key in
        // purchaseData replaces the session's value.
        val map = customerProperties
        map.putAll(purchaseData)
        Localytics.tagEvent("Purchased Completed", map)
    }

    @JvmStatic
    @JvmOverloads
    fun updateCustomerAge(currentUser: AppUser?) {
        val customer = buildCustomer(currentUser)
        val profile: IProfile? = currentUser?.profile
        var properties: Map<String, String>? = null

        // properties stays null when there is no profile or lastSeen is 0. The registration is
        // then tagged with no attributes, and customer may also be null.
        if (profile != null && profile.lastSeen != 0L) {
            properties = mapOf("Age" to profile.lastSeen.toString())
        }

        Localytics.tagCustomerRegistered(customer, null, properties)
    }

    @JvmStatic
    @JvmOverloads
    fun trackLogin(currentUser: AppUser?) {
        // The login method is always reported as "Email".
        Localytics.tagCustomerLoggedIn(buildCustomer(currentUser), null, mapOf("LogIn Method" to "Email"))
    }

    @JvmStatic
    fun trackPurchaseStarted() {
        Localytics.tagEvent("Purchased Started", customerProperties)
    }

    /**
     * An AuthorizationException from App.getSession becomes null, which callers treat as no
     * signed-in user. Other exceptions pass through.
     */
    private fun currentUser(): AppUser? {
        return try {
            App.getSession()
        } catch (e: AuthorizationException) {
            null
        }
    }
}
