/*
 * Shared base for chat row holders. It turns a message body into clickable text with an optional
 * preview image, and loads images through Picasso, Fresco or an image helper. bindLinkedText must
 * run before loadPreviewImage, because it stores the preview address found in the text in
 * previewUrl, which loadPreviewImage reads. Links in the text are written as an address, two bars
 * and a visible label. Each link becomes a clickable span that opens its address with a view
 * intent. previewUrl and linkUrl are mutable fields that are overwritten on every bind.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.base;

import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ImageHelper;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.AbstractViewHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class BaseMessageViewHolder<B extends ViewDataBinding, DH extends BaseMessageDataHolder>
        extends AbstractViewHolder<B, DH, IOnChatInteraction<DH>> {

    protected String previewUrl = "";
    protected String linkUrl = "";

    public BaseMessageViewHolder(B binding) {
        super(binding);
    }

    private String extractPreviewUrl(String text) {
        Matcher m = Pattern.compile("@@(https?://[^\\s]+\\.[^\\s]+)").matcher(text);
        if (m.find()) {
            return m.group(1);
        }
        return "";
    }

    @NonNull
    private SpannableString createLinkSpan(Matcher matcher) {
        // Group 1 ends with the two-bar delimiter, which is stripped here; group 2 is the label
        // shown. linkUrl is overwritten for every match, so after binding it holds the last link's
        // address.
        linkUrl = matcher.group(1).replace("||", "");
        final String spanUrl = linkUrl;
        String linkText = matcher.group(2);
        SpannableString spannableString = new SpannableString(linkText);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Restores this span's own address before opening, because linkUrl may since have
                // been replaced by a later link or a later bind.
                linkUrl = spanUrl;
                openLink(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
            }
        }, 0, linkText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    protected void loadPreviewImage(FrameLayout container, ProgressBar progressBar, ImageView imageView) {

        // With no preview address from the last bindLinkedText, the whole preview container is
        // hidden and nothing is loaded.
        if (previewUrl == null || previewUrl.isEmpty()) {
            container.setVisibility(View.GONE);
            return;
        }

        container.setVisibility(View.VISIBLE);

        Picasso.get()
                .load(previewUrl)
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        // The spinner is hidden only on success; a failed load hides the entire
                        // container instead.
                        progressBar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {
                        container.setVisibility(View.GONE);
                    }
                });
    }

    protected void bindLinkedText(String content, TextView messageText) {
        String original = content;
        previewUrl = extractPreviewUrl(content);
        // Only the address is removed, so the double at sign marker stays in content; an empty
        // previewUrl leaves content unchanged.
        content = content.replace(previewUrl, "");
        if (previewUrl != null && !previewUrl.isEmpty()) {
            // Cut the original text at the last space left before the preview link, or at the
            // link itself when no space precedes it
            int cut = content.lastIndexOf(" ");
            if (cut < 0) {
                cut = original.indexOf("@@" + previewUrl);
            }
            content = original.substring(0, cut);
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder();
        Pattern linkPattern = Pattern.compile("(https?://[^\\s\\|]+\\|\\|)(\\S+)");

        Matcher matcher = linkPattern.matcher(content);
        int lastIndex = 0;

        // Plain text between matches is copied unchanged, and each match is replaced by its
        // clickable label; lastIndex tracks the end of the previous match.
        while (matcher.find()) {
            spannable.append(content.substring(lastIndex, matcher.start()));
            spannable.append(createLinkSpan(matcher));
            lastIndex = matcher.end();
        }

        spannable.append(content.substring(lastIndex));
        messageText.setText(spannable);
        // LinkMovementMethod is what routes taps on ClickableSpan text to onClick.
        messageText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    protected void openLink(View widget) {
        // Opens whatever linkUrl holds at this moment, using the tapped view's context to start
        // the activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
        widget.getContext().startActivity(intent);
    }

    protected void loadFrescoImage(String url, SimpleDraweeView imageView) {
        // Asks Fresco to resize the decoded image toward 400 by 400 pixels before it is shown.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(400, 400)).build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setAutoPlayAnimations(true) // Auto-play animations
                .build();

        // Setting a new controller replaces any request the view held from a previous bind.
        imageView.setController(controller);
    }

    public void loadImage(String url, ImageView imageView) {
        ImageHelper.loadImageWithPlaceholder(imageView, url, 200, 0);
    }

    protected void loadImageWithProgress(String url, ImageView imageView, ProgressBar progressBar) {
        // Delegates to ImageHelper and passes the progress bar along for it to manage during the
        // load.
        ImageHelper.loadImageWithProgress(imageView, url, null, null, 400, 0, progressBar);
    }
}
