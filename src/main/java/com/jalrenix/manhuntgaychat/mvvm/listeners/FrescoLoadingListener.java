/*
 * Implements every Fresco ControllerListener callback with an empty body.
 */
package com.jalrenix.manhuntgaychat.mvvm.listeners;

import android.graphics.drawable.Animatable;

import androidx.annotation.Nullable;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * The class is not final and every callback is stubbed, so a subclass, including an anonymous one,
 * can override only the image events it handles.
 */
public class FrescoLoadingListener implements ControllerListener<ImageInfo> {
  @Override public void onSubmit(String id, Object callerContext) {

  }

  @Override public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo,
                                        @Nullable Animatable animatable) {

  }

  @Override public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

  }

  @Override public void onFailure(String id, Throwable throwable) {

  }

  @Override public void onRelease(String id) {

  }

  @Override public void onIntermediateImageFailed(String id, Throwable throwable) {

  }
}
