/*
 * A compound banner view that inflates a layout holding an image and two text views into itself,
 * with setters for the image URL and both texts.
 */
package com.jalrenix.manhuntgaychat.additional.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrenix.manhuntgaychat.R;
import com.squareup.picasso.Picasso;

public class AppNextBannerView extends RelativeLayout {

    private ImageView imageView;
    private TextView titleView;
    private TextView bannerTextView;
    private View inflatedView;
    private Context context;

    /**
     * Both constructors end in initViews, so the child views exist before any setter runs.
     */
    public AppNextBannerView(Context context, AttributeSet attrs ) {
        this(context, attrs, 0);
    }

    private void initViews(Context context) {
        this.context = context;
        // Get view
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so layout_ attributes on the layout's root are ignored;
        // addView then attaches it with default parameters.
        inflatedView = inflater.inflate(R.layout.item_appnext_banner,null);
        // Find views
        imageView = inflatedView.findViewById(R.id.image);
        titleView = inflatedView.findViewById(R.id.text);
        bannerTextView = inflatedView.findViewById(R.id.text_2);
        addView(inflatedView);
    }

    public void setImage(String url)
    {
        // Picasso loads and sets the image asynchronously, so this returns before the image
        // appears.
        Picasso.get().load(url).into(imageView);
    }

    public AppNextBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setText(String text)
    {
        titleView.setText(text);
    }

    public void setTextBanner(String text) {
        bannerTextView.setText(text);
    }
}
