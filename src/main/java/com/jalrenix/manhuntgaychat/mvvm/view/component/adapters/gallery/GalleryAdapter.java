/*
 * Supplies a ViewPager with one zoomable image page per entry of the given list. instantiateItem
 * inflates a page straight into the container, sets its zoom and tap handling and starts a Fresco
 * load of that entry's URL. The root view it returns is the page's key object. isViewFromObject
 * compares pages with that key by identity, and destroyItem uses the same view to detach the image
 * controller and remove the page.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.gallery;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.ItemGalleryViewBinding;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ImageHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.types.FullImageModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.zoomable.DoubleTapGestureListener;
import com.jalrenix.manhuntgaychat.mvvm.view.component.zoomable.ZoomableDraweeViewSupport;

import java.util.List;

public class GalleryAdapter extends PagerAdapter {
    private List<FullImageModel> images;

    public GalleryAdapter(List<FullImageModel> images) {
        // The list is stored by reference, not copied, so its size and order decide the page count
        // and which image each position shows.
        this.images = images;
    }

    @Override
    public int getCount() { return images.size(); }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) { return view == object; }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        ZoomableDraweeViewSupport imageView = view.findViewById(R.id.imageView);
        // Clearing the controller detaches the image request from the view before the page leaves
        // the container.
        imageView.setController(null);
        container.removeView(view);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is true, so inflating already adds the page to the container and no
        // separate addView call is needed.
        ItemGalleryViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.item_gallery_view, container, true);

        binding.imageView.setAllowTouchInterceptionWhileZoomed(true);
        binding.imageView.setIsLongpressEnabled(false);
        binding.imageView.setTapListener(new DoubleTapGestureListener(binding.imageView));
        binding.imageView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        String url = images.get(position).getUrl();
        // A null or empty URL falls back to the default image resource rather than parsing an
        // empty string into a URI.
        Uri uri = TextUtils.isEmpty(url) ? ImageHelper.toResourceUri(ImageHelper.defaultImageRes) : Uri.parse(url);
        // ResizeOptions of 1000 by 1000 lets Fresco decode large photos at a reduced size, and
        // animated images start playing as soon as they load.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(1000, 1000)).build())
                .build();
        binding.imageView.setController(controller);
        binding.getRoot().requestLayout();
        return binding.getRoot();
    }
}
