/*
 * Callbacks that a gallery image load uses to report success or failure.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.profileImages;

public interface IOnLoadProfileGalleryImage {
    void onSuccess();
    void onError();
}
