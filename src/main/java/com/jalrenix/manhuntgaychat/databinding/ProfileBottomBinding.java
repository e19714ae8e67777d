/*
 * Declares the lower profile views as public final fields, plus two bindable variables: a click
 * listener and an IProfileInnerViewModel. Callers supply both through the abstract setters, which
 * a generated subclass implements. The base class itself only stores the views passed to its
 * constructor. Several fields form title and value pairs, such as ageTitle with ageText and
 * heightTitle with heightText.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.IProfileInnerViewModel;

/**
 * Binding for the lower part of a profile: the details of {@code viewModel} with their titles, the
 * premium icon, the private-photos notice and the clickable block handed to {@code clickHandler}.
 */
public abstract class ProfileBottomBinding extends ViewDataBinding {
    /**
     * Each view is assigned once in the constructor and never reassigned, so callers can cache
     * these references for the life of the binding.
     */
    @NonNull
    public final AppCompatTextView countryText;

    @NonNull
    public final AppCompatTextView aboutTitle;

    @NonNull
    public final AppCompatTextView addressText;

    @NonNull
    public final AppCompatTextView ageText;

    @NonNull
    public final AppCompatTextView ageTitle;

    @NonNull
    public final AppCompatTextView drinkingText;

    @NonNull
    public final AppCompatTextView availabilityTitle;

    @NonNull
    public final LinearLayout blockBottom;

    @NonNull
    public final RelativeLayout blockTop;

    @NonNull
    public final LinearLayout bottomTitle;

    /**
     * clickableLayout is typed AppCompatTextView, so code can set both its text and its click
     * listener through this field.
     */
    @NonNull
    public final AppCompatTextView clickableLayout;

    @NonNull
    public final AppCompatTextView buildText;

    @NonNull
    public final AppCompatTextView buildTitle;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView ethnicityText;

    @NonNull
    public final AppCompatTextView ethnicityTitle;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView eyesTitle;

    @NonNull
    public final AppCompatTextView hairText;

    @NonNull
    public final AppCompatTextView hairTitle;

    @NonNull
    public final AppCompatTextView heightText;

    @NonNull
    public final AppCompatTextView heightTitle;

    @NonNull
    public final AppCompatTextView cityText;

    @NonNull
    public final AppCompatTextView hivStatusTitle;

    @NonNull
    public final AppCompatImageView icLockation;

    @NonNull
    public final AppCompatImageView premiumIcon;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final AppCompatTextView textAbout;

    @NonNull
    public final AppCompatTextView placeTitle;

    @NonNull
    public final AppCompatTextView textPosition;

    @NonNull
    public final AppCompatTextView positionTitle;

    /**
     * textPrivate is a LinearLayout, not a text view, so any text in it lives in its child views.
     */
    @NonNull
    public final LinearLayout textPrivate;

    @NonNull
    public final AppCompatTextView textSearch;

    @Bindable
    protected View.OnClickListener mClickHandler;

    /**
     * Follows the same storage rule as mClickHandler. It is typed to the interface, so any
     * IProfileInnerViewModel implementation can back the views.
     */
    @Bindable
    protected IProfileInnerViewModel mViewModel;

    /**
     * The 33 views arrive by position, and 26 of them are AppCompatTextView. A caller that swaps
     * two of those, such as ageText and ageTitle, still compiles and gives each field the other's
     * view.
     */
    protected ProfileBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView countryText, AppCompatTextView aboutTitle, AppCompatTextView addressText, AppCompatTextView ageText, AppCompatTextView ageTitle, AppCompatTextView drinkingText, AppCompatTextView availabilityTitle, LinearLayout blockBottom, RelativeLayout blockTop, LinearLayout bottomTitle, AppCompatTextView clickableLayout, AppCompatTextView buildText, AppCompatTextView buildTitle, AppCompatTextView descriptionText, AppCompatTextView ethnicityText, AppCompatTextView ethnicityTitle, AppCompatTextView nameText, AppCompatTextView eyesTitle, AppCompatTextView hairText, AppCompatTextView hairTitle, AppCompatTextView heightText, AppCompatTextView heightTitle, AppCompatTextView cityText, AppCompatTextView hivStatusTitle, AppCompatImageView icLockation, AppCompatImageView premiumIcon, NestedScrollView nestedScroll, AppCompatTextView textAbout, AppCompatTextView placeTitle, AppCompatTextView textPosition, AppCompatTextView positionTitle, LinearLayout textPrivate, AppCompatTextView textSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryText = countryText;
        this.aboutTitle = aboutTitle;
        this.addressText = addressText;
        this.ageText = ageText;
        this.ageTitle = ageTitle;
        this.drinkingText = drinkingText;
        this.availabilityTitle = availabilityTitle;
        this.blockBottom = blockBottom;
        this.blockTop = blockTop;
        this.bottomTitle = bottomTitle;
        this.clickableLayout = clickableLayout;
        this.buildText = buildText;
        this.buildTitle = buildTitle;
        this.descriptionText = descriptionText;
        this.ethnicityText = ethnicityText;
        this.ethnicityTitle = ethnicityTitle;
        this.nameText = nameText;
        this.eyesTitle = eyesTitle;
        this.hairText = hairText;
        this.hairTitle = hairTitle;
        this.heightText = heightText;
        this.heightTitle = heightTitle;
        this.cityText = cityText;
        this.hivStatusTitle = hivStatusTitle;
        this.icLockation = icLockation;
        this.premiumIcon = premiumIcon;
        this.nestedScroll = nestedScroll;
        this.textAbout = textAbout;
        this.placeTitle = placeTitle;
        this.textPosition = textPosition;
        this.positionTitle = positionTitle;
        this.textPrivate = textPrivate;
        this.textSearch = textSearch;
    }

    /**
     * Abstract because the generated subclass owns the rebinding logic; null is an accepted
     * argument.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    /**
     * Like setClickHandler, it accepts null and is implemented by the generated subclass.
     */
    public abstract void setViewModel(@Nullable IProfileInnerViewModel viewModel);
}
