/*
 * Compound form field that inflates a layout with a TextInputLayout and a TextInputEditText and
 * hands itself to the inflated binding, whose layout can then read its observable text, hint,
 * input type, max lines and success flag. Static binding adapters let other layouts set these
 * through custom attributes, and the data attribute supports two-way binding: each text change in
 * the inner input notifies the inverse-binding listener, which then reads the data field back.
 * Description and error messages are stored first and shown later by showDescriptionError or
 * showError, both of which restyle the input box.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.ViewRegistrationEditTextBinding;

public class RegistrationEditText extends RelativeLayout {

    /**
     * Assigned once by initView during construction; every getter for the inner views goes through
     * it.
     */
    private ViewRegistrationEditTextBinding binding;

    /**
     * Stored by setDescription and setError, and displayed only when showDescriptionError or
     * showError runs.
     */
    private String descriptionText;
    private String errorText;

    /**
     * Observable values notify any binding that observes them when set; inputType starts as plain
     * text and maxLines as one.
     */
    private ObservableField<String> data = new ObservableField<>();
    private ObservableField<String> hint = new ObservableField<>();
    private ObservableInt inputType = new ObservableInt(InputType.TYPE_CLASS_TEXT);
    private ObservableInt maxLines = new ObservableInt(1);
    private ObservableBoolean showSuccess = new ObservableBoolean();

    public RegistrationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RegistrationEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates with this view as parent and attaches the result, so the layout becomes this
        // view's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_registration_edit_text, this, true);
        binding.setEditText(this);
    }

    public ViewRegistrationEditTextBinding getBinding() {
        return binding;
    }

    @BindingAdapter("data")
    public static void bindData(RegistrationEditText view, String data) {
        view.setData(data);
    }

    @BindingAdapter("hint")
    public static void bindHint(RegistrationEditText view, String hint) {
        view.setHint(hint);
    }

    @BindingAdapter("type")
    public static void bindInputType(RegistrationEditText view, int type) {
        view.setInputType(type);
    }

    @BindingAdapter("description")
    public static void bindDescription(RegistrationEditText view, String description) {
        view.setDescription(description);
    }

    @BindingAdapter("dataAttrChanged")
    public static void bindTextChangeListener(RegistrationEditText view, InverseBindingListener listener) {
        // A null listener means no two-way binding is in use, so no subscription is made.
        if(listener == null) return;
        // Every after-text-change event of the inner input calls listener.onChange, which makes
        // data binding read the value back through getTextData.
        RxTextView.afterTextChangeEvents(view.getBinding().input)
                .subscribe(event -> notifyListener(listener, event));
    }

    @BindingAdapter("showPasswordToggle")
    public static void bindShowPasswordToggle(RegistrationEditText view, boolean showToggle) {
        view.setPasswordToggleEnabled(showToggle);
    }

    @BindingAdapter("setIcon")
    public static void bindIcon(RegistrationEditText view, @DrawableRes int icon) {
        // Zero on the other sides means no drawable there, so only the end icon is set.
        view.getEditText().setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0);
    }

    @InverseBindingAdapter(attribute = "data")
    public static String getTextData(RegistrationEditText view) {
        // Returns the stored data field rather than the inner input's text.
        return view.getData().get();
    }

    private void setPasswordToggleEnabled(boolean showToggle) {
        getBinding().inputLayout.setPasswordVisibilityToggleEnabled(showToggle);
    }

    /**
     * The event is ignored; the throws clause fits the subscriber lambda that calls this method.
     */
    private static void notifyListener(InverseBindingListener listener, TextViewAfterTextChangeEvent event) throws Exception {
        listener.onChange();
    }

    public void clearError() {
        // Disabling the error removes the message, and the description appearance is restored for
        // the next message shown.
        getInputLayout().setErrorEnabled(false);
        getInputLayout().setErrorTextAppearance(R.style.RegistrationEditTextDescriptionStyle);
    }

    /**
     * Shows the stored description in the layout's error slot, but with the primary color for the
     * stroke and no error icon.
     */
    public void showDescriptionError() {
        getInputLayout().setError(descriptionText);
        getInputLayout().setBoxStrokeErrorColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
        getInputLayout().setErrorIconDrawable(null);
        getInputLayout().setErrorTextAppearance(R.style.RegistrationEditTextDescriptionStyle);
    }

    public void showError(String errorText) {
        // Success is cleared first; the message passed in then replaces any stored error text
        // before it is shown with the error icon, error style and red stroke.
        getShowSuccess().set(false);

        setError(errorText);

        getInputLayout().setError(this.errorText);
        getInputLayout().setErrorIconDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ic_error));
        getInputLayout().setErrorTextAppearance(R.style.RegistrationEditTextErrorStyle);
        getInputLayout().setBoxStrokeErrorColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.error_red)));
    }

    public void showSuccessState() {
        // The error is cleared before the success flag is set, so its message is gone when success
        // is shown.
        clearError();
        getShowSuccess().set(true);
    }

    public TextInputLayout getInputLayout() {
        return getBinding().inputLayout;
    }

    public TextInputEditText getEditText() {
        return getBinding().input;
    }

    public ObservableField<String> getData() {
        return data;
    }

    public void setData(String data) {
        this.data.set(data);
    }

    public ObservableField<String> getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint.set(hint);
    }

    public ObservableInt getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType.set(inputType);
    }

    public ObservableInt getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines.set(maxLines);
    }

    public ObservableBoolean getShowSuccess() {
        return showSuccess;
    }

    /**
     * Resource overloads resolve the string through App.getResString and pass it to the String
     * overloads.
     */
    public void setDescription(@StringRes int titleId) {
        this.setDescription(App.getResString(titleId));
    }

    public void setDescription(String title) {
        this.descriptionText = title;
    }

    public void setError(@StringRes int errorId) {
        this.setError(App.getResString(errorId));
    }

    public void setError(String error) {
        this.errorText = error;
    }

    public void setTitle(@StringRes int hintId) {
        this.setTitle(App.getResString(hintId));
    }

    public void setTitle(String title) {
        // Unlike setHint, which updates the hint observable, this sets the hint on the
        // TextInputLayout directly.
        getInputLayout().setHint(title);
    }
}
