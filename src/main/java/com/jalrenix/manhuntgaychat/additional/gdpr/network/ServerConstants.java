/*
 * Declares an empty class with no fields, constants or methods.
 */
package com.jalrenix.manhuntgaychat.additional.gdpr.network;

public class ServerConstants {
}
