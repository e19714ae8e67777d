/*
 * Stand-in for com.localytics.androidx.Localytics of the Localytics SDK, which no registry serves.
 * Written from the app's callers: nothing is sent anywhere; tagged events, the customer and the
 * profile attributes are kept in memory, where getTaggedEvents, getCustomerId and
 * getProfileAttributes (stand-in readers) show them.
 */
package com.localytics.androidx;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Localytics {

    public enum ProfileScope {
        APPLICATION,
        ORGANIZATION
    }

    /** One tagged event with its attributes. */
    public static final class TaggedEvent {
        public final String name;
        public final Map<String, String> attributes;

        TaggedEvent(String name, Map<String, String> attributes) {
            this.name = name;
            this.attributes = attributes == null
                    ? Collections.<String, String>emptyMap()
                    : Collections.unmodifiableMap(new HashMap<>(attributes));
        }
    }

    private static final List<TaggedEvent> events = new ArrayList<>();
    private static final Map<ProfileScope, Map<String, String>> profileAttributes = new EnumMap<>(ProfileScope.class);
    private static String customerId;
    private static Application application;

    private Localytics() {
    }

    /** Nothing is uploaded, so integrating only keeps the application. */
    public static synchronized void autoIntegrate(Application app) {
        application = app;
    }

    /** Intents carry no Localytics data here, so there is nothing to take from them. */
    public static void onNewIntent(Activity activity, Intent intent) {
    }

    public static void tagEvent(String eventName) {
        tagEvent(eventName, null);
    }

    /**
     * The SDK also has an overload taking a customer value increase; this stub has none.
     */
    public static synchronized void tagEvent(String eventName, Map<String, String> attributes) {
        events.add(new TaggedEvent(eventName, attributes));
    }

    public static synchronized void setCustomerId(String id) {
        customerId = id;
    }

    public static void setCustomerEmail(String email) {
        setProfileAttribute("$email", email, ProfileScope.ORGANIZATION);
    }

    public static void setCustomerFullName(String fullName) {
        setProfileAttribute("$full_name", fullName, ProfileScope.ORGANIZATION);
    }

    public static void setProfileAttribute(String attributeName, String attributeValue) {
        setProfileAttribute(attributeName, attributeValue, ProfileScope.APPLICATION);
    }

    /**
     * Only string values are taken here; the SDK also has overloads for numbers, dates and arrays.
     */
    public static synchronized void setProfileAttribute(String attributeName, String attributeValue, ProfileScope scope) {
        Map<String, String> attributes = profileAttributes.get(scope);
        if (attributes == null) {
            attributes = new HashMap<>();
            profileAttributes.put(scope, attributes);
        }
        attributes.put(attributeName, attributeValue);
    }

    public static void tagCustomerLoggedIn(Customer customer, String methodName, Map<String, String> attributes) {
        tagCustomerEvent("Customer Logged In", customer, methodName, attributes);
    }

    public static void tagCustomerRegistered(Customer customer, String methodName, Map<String, String> attributes) {
        tagCustomerEvent("Customer Registered", customer, methodName, attributes);
    }

    /** The customer's fields become the current customer; the method name joins the attributes. */
    private static void tagCustomerEvent(String eventName, Customer customer, String methodName, Map<String, String> attributes) {
        if (customer != null) {
            if (customer.getCustomerId() != null) setCustomerId(customer.getCustomerId());
            if (customer.getEmailAddress() != null) setCustomerEmail(customer.getEmailAddress());
            if (customer.getFullName() != null) setCustomerFullName(customer.getFullName());
        }
        Map<String, String> eventAttributes = new HashMap<>();
        if (attributes != null) eventAttributes.putAll(attributes);
        if (methodName != null) eventAttributes.put("Method", methodName);
        tagEvent(eventName, eventAttributes);
    }

    public static synchronized String getCustomerId() {
        return customerId;
    }

    /** Stand-in reader: the events tagged so far, oldest first. */
    public static synchronized List<TaggedEvent> getTaggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    /** Stand-in reader: the profile attributes set so far in the given scope. */
    public static synchronized Map<String, String> getProfileAttributes(ProfileScope scope) {
        Map<String, String> attributes = profileAttributes.get(scope);
        return attributes == null ? Collections.<String, String>emptyMap() : Collections.unmodifiableMap(new HashMap<>(attributes));
    }
}
