/*
 * Stand-in for com.localytics.androidx.Customer of the Localytics SDK, which no registry serves:
 * the customer's id, full name and email address, built with Customer.Builder.
 */
package com.localytics.androidx;

public class Customer {
    private final String customerId;
    private final String fullName;
    private final String emailAddress;

    private Customer(Builder builder) {
        customerId = builder.customerId;
        fullName = builder.fullName;
        emailAddress = builder.emailAddress;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    /**
     * Unlike the SDK's builder, this one has no first or last name setters.
     */
    public static class Builder {
        private String customerId;
        private String fullName;
        private String emailAddress;

        public Builder setCustomerId(String customerId) {
            this.customerId = customerId;
            return this;
        }

        public Builder setFullName(String fullName) {
            this.fullName = fullName;
            return this;
        }

        public Builder setEmailAddress(String emailAddress) {
            this.emailAddress = emailAddress;
            return this;
        }

        public Customer build() {
            return new Customer(this);
        }
    }
}
