/*
 * Empty serializable type; it declares no fields or methods.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.policy.gdpr.cmp;

import java.io.Serializable;

public class CMPSettings implements Serializable {

}
