/*
 * Loads images into views: Picasso fills plain ImageViews from URLs with placeholder and error
 * drawables, and data-binding adapters set images, borders and highlight colors on Fresco
 * SimpleDraweeViews. resolveUrl turns relative image paths into full URLs on a configured host.
 * The three convenience loaders pass defaultImageRes as the error image and delegate to
 * loadImageInto.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.common.utils.Logger;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.Constants;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IAppPhotoManagerItem;
import com.jalrenix.manhuntgaychat.mvvm.view.component.profileImages.IOnLoadProfileGalleryImage;
import com.jalrenix.manhuntgaychat.utils.StringUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ImageHelper {
    /**
     * Shared fallback image; being public and non-final, a change here affects every later load.
     */
    public static int defaultImageRes = R.drawable.default_user_image_vh;
    
    /**
     * Width and height go to Picasso's resize, where 0 in one dimension keeps the aspect ratio, as
     * loadThumbnail's 200 by 0 does. With no URL the error drawable is shown at once and no
     * request is made.
     */
    public static void loadImageInto(ImageView target, @Nullable String url, Drawable errorDrawable,
                                     Drawable placeholder, int width, int height) {
        if (target == null) {
            return;
        }
        
        // Cancelling first stops an earlier request for this view, as in a reused list row, from
        // finishing later and showing the wrong image.
        Picasso.get().cancelRequest(target);
        if (!TextUtils.isEmpty(url)) {
            try {
                Picasso.get().load(url).resize(width, height).placeholder(placeholder).error(errorDrawable)
                        .into(target, new Callback() {
                            @Override
                            public void onSuccess() {
                            
                            }
                            
                            @Override
                            public void onError(Exception e) {
                                // Sets the error drawable again on failure, even though error() was
                                // already given.
                                target.setImageDrawable(errorDrawable);
                            }
                        });
            } catch (Exception e1) {
                target.setImageDrawable(errorDrawable);
                Logger.logError(e1);
            }
        } else {
            target.setImageDrawable(errorDrawable);
        }
    }
    
    /**
     * Both views must be non-null. The progress bar shows while loading and is hidden on every
     * outcome. No error drawable is given to Picasso, so the callback's onError sets it.
     */
    public static void loadImageWithProgress(ImageView target, @Nullable String url, Drawable errorDrawable,
                                             Drawable placeholder, int width, int height, ProgressBar progressBar) {
        if (target == null || progressBar == null) {
            return;
        }
    
        if (!TextUtils.isEmpty(url)) {
            try {
                progressBar.setVisibility(View.VISIBLE);
                Picasso.get().load(url).resize(width, height).placeholder(placeholder)
                        .into(target, new Callback() {
                            @Override
                            public void onSuccess() {
                                progressBar.setVisibility(View.GONE);
                            }
                        
                            @Override
                            public void onError(Exception e) {
                                progressBar.setVisibility(View.GONE);
                                target.setImageDrawable(errorDrawable);
                            }
                        });
            } catch (Exception e1) {
                progressBar.setVisibility(View.GONE);
                target.setImageDrawable(errorDrawable);
                Logger.logError(e1);
            }
        } else {
            progressBar.setVisibility(View.GONE);
            target.setImageDrawable(errorDrawable);
        }
    }
    
    /**
     * The error image is defaultImageRes resolved through the view's context; the placeholder is
     * the same image loaded through App.
     */
    public static void loadImageWithPlaceholder(ImageView target, @Nullable String url, int width, int height) {
        loadImageInto(target, url,
                ContextCompat.getDrawable(target.getContext(), defaultImageRes),
                getDefaultDrawable(), width, height);
    }
    
    /**
     * Same as loadImageWithPlaceholder, except that no placeholder drawable is passed.
     */
    public static void loadImageNoFallback(ImageView target, @Nullable String url, int width, int height) {
        loadImageInto(target, url,
                ContextCompat.getDrawable(target.getContext(), defaultImageRes),
                null, width, height);
    }
    
    public static void loadThumbnail(ImageView target, @Nullable String photoUrlThumb) {
        loadImageInto(target, photoUrlThumb,
                ContextCompat.getDrawable(target.getContext(), defaultImageRes),
                getDefaultDrawable(), 200, 0);
    }
    
    /**
     * Reports the outcome through the optional listener; an empty URL calls onError without
     * touching the view. The image is resized to 360 pixels wide with height 0, keeping its aspect
     * ratio, and Picasso shows defaultImageRes on failure.
     */
    public static void loadGalleryImage(ImageView target, @Nullable String url, IOnLoadProfileGalleryImage listener) {
        if (TextUtils.isEmpty(url)) {
            if (listener != null) {
                listener.onError();
            }
            return;
        }
        
        try {
            Picasso.get().load(url).resize(360, 0).error(defaultImageRes)
                    .into(target, new Callback() {
                        @Override
                        public void onSuccess() {
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }
                    
                        @Override
                        public void onError(Exception e) {
                            if (listener != null) {
                                listener.onError();
                            }
                        }
                    });
        } catch (Exception e) {
            if (listener != null) {
                listener.onError();
            }
        }
    }
    
    public static Drawable getDefaultDrawable() {
        return App.loadDrawable(defaultImageRes);
    }
    
    /**
     * Builds a URI with scheme res and the numeric resource id as its path.
     */
    public static Uri toResourceUri(@DrawableRes int imageId) {
        return new Uri.Builder().scheme("res")
                .path(String.valueOf(imageId)).build();
    }
    
    /**
     * Null gives an empty string. Anything starting with http, including https, is kept as is.
     * Anything else is treated as relative and appended to the images host after a slash, so
     * photos/a.jpg becomes the host followed by /photos/a.jpg.
     */
    public static String resolveUrl(String url) {
        if (url != null) {
            if (!url.startsWith("http")) {
                return ((Constants.getHost("app.host.images", "https://api.chatapp.example")).concat("/").concat(url));
            } else {
                return url;
            }
        } else {
            return StringUtil.EMPTY;
        }
    }
    
    /**
     * Bound as backgroundColor but takes a boolean: true gives the bright yellow color, false a
     * transparent background.
     */
    @BindingAdapter("backgroundColor")
    public static void setHighlightBackground(ImageView imageView, boolean highlight) {
        int color = Color.TRANSPARENT;
        if (highlight) {
            color = ContextCompat.getColor(imageView.getContext(), R.color.yellow_bright);
        }
        imageView.setBackgroundColor(color);
    }
    
    @BindingAdapter("url")
    public static void setImageUrl(SimpleDraweeView selectedImageView, String item) {
        if (selectedImageView == null || item == null) {
            return;
        }
        selectedImageView.setImageURI(Uri.parse(item));
    }
    
    @BindingAdapter("path")
    public static void setImagePath(SimpleDraweeView selectedImageView, String item) {
        if (selectedImageView == null || item == null) {
            return;
        }
        final Uri imageUri = Uri.fromFile(new File(item));
        // Evicting the file URI first makes Fresco read the file again, so an image rewritten at
        // the same path isn't shown stale from the cache.
        Fresco.getImagePipeline().evictFromCache(imageUri);
        selectedImageView.setImageURI(imageUri);
    }
    
    @BindingAdapter("borderColor")
    public static void setBorderColor(SimpleDraweeView selectedImageView, IAppPhotoManagerItem item) {
        if (selectedImageView == null || item == null) {
            return;
        }
        GenericDraweeHierarchy hierarchy = selectedImageView.getHierarchy();
        RoundingParams roundingParams = hierarchy.getRoundingParams();
        // Reuses the view's rounding settings when present, so existing rounding is kept and only
        // the border is replaced.
        if (roundingParams == null) {
            roundingParams = new RoundingParams();
        }
        roundingParams.setBorder(item.getBorderColor(),
                App.getDimen(R.dimen.profile_photo_manager_item_border_size));
        hierarchy.setRoundingParams(roundingParams);
        selectedImageView.setHierarchy(hierarchy);
    }
}
