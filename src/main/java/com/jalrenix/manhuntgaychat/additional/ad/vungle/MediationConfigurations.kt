/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.jalrenix.manhuntgaychat.additional.ad.vungle

class MediationConfigurations {
    companion object
}
