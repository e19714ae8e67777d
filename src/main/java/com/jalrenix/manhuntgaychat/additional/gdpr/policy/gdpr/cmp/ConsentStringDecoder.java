/*
 * Empty public class; the annotation only silences the weaker-access inspection.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.cmp;

@SuppressWarnings("WeakerAccess")
public class ConsentStringDecoder {
}
