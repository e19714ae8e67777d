/*
 * Declares a mapper class that has no members.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.mappers;

public class ImageDetailsMapper {
}
