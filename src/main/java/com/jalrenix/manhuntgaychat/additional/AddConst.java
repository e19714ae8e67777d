/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalrenix.manhuntgaychat.additional;

public class AddConst {
}
