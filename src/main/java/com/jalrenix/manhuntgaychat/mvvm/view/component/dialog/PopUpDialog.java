/*
 * Builds and shows a styled alert popup with an icon, two text lines and a stack of colored
 * buttons. Callers fill in a Builder, which keeps every choice in a private controller object.
 * create() passes that controller to the dialog, whose constructor inflates the layout and runs
 * setupViews to read the controller once and fill the views. The two enums map a dialog type to
 * its icon drawable and a button color to the layout the button is inflated from. A button click
 * may dismiss the dialog and then calls that button's own listener.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatButton;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.DialogPopUpLayoutBinding;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ImageHelper;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.base.AbstractBaseNoTitleDialog;

import java.util.ArrayList;

public class PopUpDialog extends AbstractBaseNoTitleDialog {

    /**
     * Chooses the icon shown when no explicit image is set; each constant carries one drawable id.
     */
    public enum PopUpDialogType {
        ALERT(R.drawable.ic_pop_up_alert),
        DONE(R.drawable.ic_pop_up_done),
        BLOCK(R.drawable.ic_pop_up_block),
        CROWN(R.drawable.ic_pop_up_crown),
        LOCK(R.drawable.ic_pop_up_lock),
        UNLOCK(R.drawable.ic_pop_up_unlock),
        NETWORK(R.drawable.ic_pop_up_network),
        SMILE(R.drawable.ic_pop_up_smile),
        ADD(R.drawable.ic_pop_up_abb_buddy),
        CONVERSATION(R.drawable.ic_pop_up_chat_alert);

        @DrawableRes
        private int iconResId;

        PopUpDialogType(int iconResId) {
            this.iconResId = iconResId;
        }

        public int getIconResId() {
            return iconResId;
        }
    }

    /**
     * Each color names a layout whose root must be an AppCompatButton, because setupButtons casts
     * the inflated view to that type.
     */
    public enum PopUpDialogLayoutColor {
        BLUE(R.layout.dlg_pop_up_btn_blue),
        YELLOW(R.layout.dlg_pop_up_btn_yellow),
        WHITE(R.layout.dlg_pop_up_btn_white);

        @LayoutRes
        private int layoutResId;

        PopUpDialogLayoutColor(int layoutResId) {
            this.layoutResId = layoutResId;
        }

        public int getLayoutResId() {
            return layoutResId;
        }
    }

    /**
     * Holds one button's text, color and click handler. Each constructor sets exactly one of title
     * and titleResId and leaves the other null or 0.
     */
    private static class PopUpDialogButton {
        private final String title;
        @StringRes
        private final int titleResId;
        private final PopUpDialogLayoutColor color;
        private final View.OnClickListener listener;

        /**
         * titleResId is 0 here, so this button relies on a non-empty title for its text.
         */
        public PopUpDialogButton(String title, PopUpDialogLayoutColor color, View.OnClickListener listener) {
            this.title = title;
            this.titleResId = 0;
            this.color = color;
            this.listener = listener;
        }

        /**
         * title is null here, so setupButtons falls back to this resource id for the text.
         */
        public PopUpDialogButton(int titleResId, PopUpDialogLayoutColor color, View.OnClickListener listener) {
            this.title = null;
            this.titleResId = titleResId;
            this.color = color;
            this.listener = listener;
        }

        public String getTitle() {
            return title;
        }

        public int getTitleResId() {
            return titleResId;
        }

        public PopUpDialogLayoutColor getColor() {
            return color;
        }

        public View.OnClickListener getListener() {
            return listener;
        }

        @Override
        public String toString() {
            return "PopUpDialogButton{" +
                    "buttonTitle='" + title + '\'' +
                    ", buttonTitleResId=" + titleResId +
                    ", color=" + color +
                    ", listener=" + listener +
                    '}';
        }
    }

    /**
     * Keeps every builder choice until the dialog reads it. The flags default to cancelable,
     * dismissing on button click, non-optional texts and no close button.
     */
    private static class PopUpDialogController {

        private String title, message;
        private Drawable image;
        @StringRes
        private int titleResId, messageResId;
        @DrawableRes
        private int imageResId;
        private PopUpDialogType type;
        private final Context context;
        /**
         * Created on the first addButton call, so it stays null for a dialog without buttons.
         * hasNoButtons treats both null and empty as no buttons.
         */
        private ArrayList<PopUpDialogButton> buttons;
        private boolean cancelable = true;
        private boolean dismissOnButtonClick = true;
        private boolean messageOptional = false;
        private boolean titleOptional = false;
        private boolean showCloseButton = false;

        private PopUpDialogController(Context context) {
            this.context = context;
        }

        public void addButton(PopUpDialogButton buttonData) {
            if (buttons == null) {
                buttons = new ArrayList<>();
            }
            buttons.add(buttonData);
        }

        public ArrayList<PopUpDialogButton> getButtons() {
            return buttons;
        }

        public Context getContext() {
            return context;
        }

        public Drawable getImage() {
            return image;
        }

        public int getImageResId() {
            return imageResId;
        }

        public String getMessage() {
            return message;
        }

        public int getMessageResId() {
            return messageResId;
        }

        public String getTitle() {
            return title;
        }

        public int getTitleResId() {
            return titleResId;
        }

        public PopUpDialogType getType() {
            return type;
        }

        public boolean hasNoButtons() {
            return buttons == null || buttons.isEmpty();
        }

        public boolean isCancelable() {
            return cancelable;
        }

        public boolean isDismissOnButtonClick() {
            return dismissOnButtonClick;
        }

        public boolean isMessageOptional() {
            return messageOptional;
        }

        public boolean isTitleOptional() {
            return titleOptional;
        }

        public void setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
        }

        public void setShowCloseButton(boolean showCloseButton) {
            this.showCloseButton = showCloseButton;
        }

        public void setImageResId(int imageResId) {
            this.imageResId = imageResId;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMessageResId(int messageResId) {
            this.messageResId = messageResId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleResId(int titleResId) {
            this.titleResId = titleResId;
        }

        public void setType(PopUpDialogType type) {
            this.type = type;
        }
    }

    /**
     * The setters return the builder so calls can chain. setShowCloseButton returns void, so it
     * has to be called as a separate statement.
     */
    public static class Builder {
        private final PopUpDialogController controller;

        public Builder(Context context) {
            controller = new PopUpDialogController(context);
        }

        /**
         * Buttons are added to the container in the order of these calls.
         */
        public Builder addButtonResId(@StringRes int titleResId, @NonNull PopUpDialogLayoutColor color, View.OnClickListener listener) {
            controller.addButton(new PopUpDialogButton(titleResId, color, listener));
            return this;
        }

        public Builder addButtonTitle(String title, @NonNull PopUpDialogLayoutColor color, View.OnClickListener listener) {
            controller.addButton(new PopUpDialogButton(title, color, listener));
            return this;
        }

        public void setShowCloseButton() {
            controller.setShowCloseButton(true);
        }

        /**
         * Each call makes a new dialog from the same controller object, so dialogs created from
         * one builder share its button list and settings.
         */
        public PopUpDialog create() {
            return new PopUpDialog(controller);
        }

        public Builder setCancelable(boolean cancelable) {
            controller.setCancelable(cancelable);
            return this;
        }

        /**
         * A non-zero image id takes precedence over the type's icon; see setupImage.
         */
        public Builder setImageResId(@DrawableRes int imageResId) {
            controller.setImageResId(imageResId);
            return this;
        }

        public Builder setType(@NonNull PopUpDialogType type) {
            controller.setType(type);
            return this;
        }

        public Builder setMessageResId(@StringRes int messageResId) {
            controller.setMessageResId(messageResId);
            return this;
        }

        public Builder setMessage(String message) {
            controller.setMessage(message);
            return this;
        }

        public Builder setTitleResId(@StringRes int titleResId) {
            controller.setTitleResId(titleResId);
            return this;
        }

        public Builder setTitle(String title) {
            controller.setTitle(title);
            return this;
        }
    }

    private final DialogPopUpLayoutBinding binding;
    private PopUpDialogController controller;

    public PopUpDialog(PopUpDialogController controller) {
        super(controller.getContext());

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The layout is inflated before the controller is stored. setupViews needs both, so it can
        // only run after the assignment below.
        this.binding = DialogPopUpLayoutBinding.inflate(LayoutInflater.from(controller.getContext()));
        setContentView(binding.getRoot());

        this.controller = controller;
        // Applies the builder's cancelable flag, which is true unless the builder changed it.
        setCancelable(controller.isCancelable());
        setupViews();

        // The icon image acts as the close control. Its visibility is only decided in
        // setupButtons, from showCloseButton.
        binding.iconImage.setOnClickListener(this::onCloseClicked);
    }

    private void setupButtons() {
        // With no buttons, the container is hidden and the method returns before the close icon's
        // visibility is set, so the icon keeps whatever visibility the layout declares.
        if (controller.hasNoButtons()) {
            binding.container.setVisibility(View.GONE);
            return;
        }

        // One params object with a top margin is shared by all buttons. For example, three buttons
        // get three equal gaps, including one above the first button.
        int top = (int) App.getDimen(R.dimen.dialog_pop_up_margin_vertical);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, top, 0, 0);

        if (controller.showCloseButton) {
            binding.iconImage.setVisibility(View.VISIBLE);
        } else {
            binding.iconImage.setVisibility(View.GONE);
        }

        for (PopUpDialogButton buttonData : controller.getButtons()) {
            PopUpDialogLayoutColor color = buttonData.getColor();
            if (color == null) {
                // A null color stops dialog construction with a RuntimeException before any
                // inflation is attempted for that button.
                throw new RuntimeException("Dialog layout color cannot be null");
            }

            // Inflated with no parent, so the shared params set on the next line decide its size:
            // full width and wrapped height.
            final Button buttonView = (AppCompatButton) View.inflate(controller.getContext(), buttonData.getColor().getLayoutResId(), null);
            buttonView.setLayoutParams(params);

            String buttonTitle = buttonData.getTitle();
            // A non-empty string title wins; otherwise the resource id is resolved. For example, a
            // button added through addButtonResId has a null title and so shows its resource text.
            if (TextUtils.isEmpty(buttonTitle)) {
                buttonTitle = App.getResString(buttonData.getTitleResId());
            }

            buttonView.setText(buttonTitle);
            // The lambda captures this button's data, so each click calls its own button's
            // listener.
            buttonView.setOnClickListener(view -> onButtonClicked(buttonData, view));
            binding.container.addView(buttonView);
        }
    }

    private void setupImage() {
        // The image source is chosen in order: a Drawable first, then a non-zero resource id, then
        // the type's icon. The method throws only when all three are missing.
        if (controller.getImage() != null) {
            // Puts the drawable straight into the Fresco hierarchy with zero progress and the
            // immediate flag set, bypassing URI loading.
            binding.avatarImage.getHierarchy().setImage(controller.getImage(), 0f, true);
            return;
        }

        if (controller.getImageResId() != 0) {
            Uri resourceUri = ImageHelper.toResourceUri(controller.getImageResId());
            binding.avatarImage.setImageURI(resourceUri);
            return;
        }

        PopUpDialogType poUpDialogType = controller.getType();
        if (poUpDialogType == null) {
            // Reached only when no image was set, so a builder that has neither called setType nor
            // set an image fails here.
            throw new RuntimeException("Dialog type cannot be null");
        }

        Uri resourceUri = ImageHelper.toResourceUri(poUpDialogType.getIconResId());
        binding.avatarImage.setImageURI(resourceUri);
    }

    private void setupTitle() {
        // titleText is filled from the controller's message, falling back to messageResId when
        // that string is empty.
        String title = controller.getMessage();
        if (TextUtils.isEmpty(title)) {
            if (controller.getMessageResId() != 0) {
                title = App.getResString(controller.getMessageResId());
            }
        }

        // Empty text hides the view unless the optional flag is set. In that case the view keeps
        // its layout visibility and no text is set on it.
        if (TextUtils.isEmpty(title)) {
            if (controller.isTitleOptional()) {
                return;
            }
            binding.titleText.setVisibility(View.GONE);
        } else {
            binding.titleText.setText(title);
        }
    }

    private void setupMessage() {

        // messageText is filled from the controller's title, falling back to titleResId when that
        // string is empty.
        String message = controller.getTitle();
        if (TextUtils.isEmpty(message)) {
            if (controller.getTitleResId() != 0) {
                message = App.getResString(controller.getTitleResId());
            }
        }

        if (TextUtils.isEmpty(message)) {
            if (controller.isMessageOptional()) {
                return;
            }
            binding.messageText.setVisibility(View.GONE);
        } else {
            binding.messageText.setText(message);
        }
    }

    private void setupViews() {
        // Image, message, title and buttons are set up in this order, so a missing image source
        // throws before any text is applied.
        setupImage();
        setupMessage();
        setupTitle();
        setupButtons();
    }

    private void onButtonClicked(PopUpDialogButton buttonData, View v) {
        // Dismissal starts before the listener runs, and the listener is called even when
        // dismissal is turned off.
        if (controller.isDismissOnButtonClick()) {
            dismiss();
        }

        if (buttonData.getListener() != null) {
            buttonData.getListener().onClick(v);
        }
    }

    private void onCloseClicked(View v) {
        // Closes the dialog without calling any button listener.
        dismiss();
    }
}
