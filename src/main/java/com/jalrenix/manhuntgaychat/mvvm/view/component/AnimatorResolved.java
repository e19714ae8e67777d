/*
 * Empty class with no fields or methods.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component;

public class AnimatorResolved {
}
