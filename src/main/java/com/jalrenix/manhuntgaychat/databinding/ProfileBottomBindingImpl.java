/*
 * Fills a profile detail section from an IProfileInnerViewModel. It sets the profile texts, the
 * premium icon and the visibility of the photo, the "private" text and an overlay frame, and sends
 * clicks on one layout to a settable click handler. The setters and observable-field callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the lock, and updates only the views whose bits are set. Two ObservableField<Boolean> values
 * from the view model are registered as local fields 0 and 1, so their changes come back through
 * onFieldChange.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;

public class ProfileBottomBindingImpl extends ProfileBottomBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no bound expressions take indices 20 to 34, after the expression
        // views at 0 to 19. That is why mapBindings is asked for 35 slots.
        sViewsWithIds.put(R.id.nestedScroll, 20);
        sViewsWithIds.put(R.id.blockTop, 21);
        sViewsWithIds.put(R.id.icLockation, 22);
        sViewsWithIds.put(R.id.blockBottom, 23);
        sViewsWithIds.put(R.id.aboutTitle, 24);
        sViewsWithIds.put(R.id.ageTitle, 25);
        sViewsWithIds.put(R.id.eyesTitle, 26);
        sViewsWithIds.put(R.id.heightTitle, 27);
        sViewsWithIds.put(R.id.ethnicityTitle, 28);
        sViewsWithIds.put(R.id.buildTitle, 29);
        sViewsWithIds.put(R.id.hairTitle, 30);
        sViewsWithIds.put(R.id.positionTitle, 31);
        sViewsWithIds.put(R.id.hivStatusTitle, 32);
        sViewsWithIds.put(R.id.placeTitle, 33);
        sViewsWithIds.put(R.id.availabilityTitle, 34);
    }
    // views
    @NonNull
    private final android.widget.ImageView photoImage;
    @NonNull
    private final android.widget.FrameLayout overlayFrame;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;

    public ProfileBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 must cover the highest index used by any view in the layout (34 here), or the casts
        // below would read past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ProfileBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, ids 0 and 1, that updateRegistration
        // uses in executeBindings. The array indices below must line up with the layout's tag
        // order and with the base class's parameter order.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Each setTag(null) removes the binding tag that mapBindings used to find that view,
        // freeing the tag after the views are collected.
        this.countryText.setTag(null);
        this.addressText.setTag(null);
        this.ageText.setTag(null);
        this.drinkingText.setTag(null);
        this.bottomTitle.setTag(null);
        this.clickableLayout.setTag(null);
        this.buildText.setTag(null);
        this.descriptionText.setTag(null);
        this.ethnicityText.setTag(null);
        this.nameText.setTag(null);
        this.hairText.setTag(null);
        this.heightText.setTag(null);
        this.cityText.setTag(null);
        this.premiumIcon.setTag(null);
        // The photo image and the overlay frame are bound here but not exposed by the base class,
        // so this class keeps its own references.
        this.photoImage = (android.widget.ImageView) bindings[18];
        this.photoImage.setTag(null);
        this.overlayFrame = (android.widget.FrameLayout) bindings[4];
        this.overlayFrame.setTag(null);
        this.textAbout.setTag(null);
        this.textPosition.setTag(null);
        this.textPrivate.setTag(null);
        this.textSearch.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
        // invalidateAll replaces the all-ones initial value with 0x10, which every block mask
        // below includes, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the "rebind all" bit. It is part of the masks 0x18, 0x19, 0x1a and 0x1b,
                // and alone it also triggers attaching the click callback.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, because it contains no included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids not listed here make the method return false, so the caller knows the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // binding variable ids: 6 = click handler, 26 = view model
        if (6 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.IProfileInnerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x4 is tested by no block in executeBindings. The click callback reads mClickHandler
            // when a click happens, so swapping the handler needs no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.IProfileInnerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks a new view model. It is part of masks 0x18, 0x19 and 0x1a, so every
            // view-model-derived value is recomputed and the observable registrations are renewed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration. Id 0 is the observable from
        // getPhotoVisibleFlag and id 1 is the observable from getSelectedFlag. Returning true asks
        // the framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPhotoVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPremiumUser((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPhotoVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPhotoVisible, int fieldId) {
        // fieldId 0 is a change to the whole ObservableField value. Other field ids are ignored
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 reruns only the 0x19 block, which covers photo and private-text
                    // visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPremiumUser(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPremiumUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 belongs to local field 1, the getSelectedFlag observable. It reruns only
                    // the 0x1a block, which covers overlay visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock, so changes that arrive during this
        // pass set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCountry = null;
        java.lang.String viewModelDrink = null;
        java.lang.String viewModelLookingFor = null;
        java.lang.String viewModelAddress = null;
        // Reading mViewModel once keeps a single instance for the whole pass, even if setViewModel
        // runs concurrently.
        com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.IProfileInnerViewModel viewModel = mViewModel;
        java.lang.String viewModelBuild = null;
        boolean viewModelIsPremiumUser = false;
        boolean viewModelIsOwnProfile = false;
        boolean viewModelIsOverlayVisible = false;
        boolean photoShown = false;
        java.lang.String viewModelName = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelHair = null;
        java.lang.String viewModelEthnicity = null;
        java.lang.String viewModelHeight = null;
        java.lang.String viewModelCity = null;
        java.lang.String viewModelAbout = null;
        java.lang.String viewModelPosition = null;
        java.lang.String viewModelAge = null;
        int premiumIconVisibility = 0;
        int clickableLayoutVisibility = 0;
        int photoImageVisibility = 0;
        int privateVisibility = 0;
        int overlayVisibility = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPhotoVisible = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOverlayVisibleField = null;

        // 0x1b is every bit any block below needs. With only 0x4 set (click handler changed),
        // nothing here is recomputed.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                // With a null view model, every text stays null and every flag stays false. In
                // that case the premium icon is hidden, the clickable layout is shown, the photo
                // is hidden and the private text is shown.
                if (viewModel != null) {
                    viewModelIsPremiumUser = viewModel.isPremiumUser();
                    viewModelLookingFor = viewModel.getLookingFor();
                    viewModelHair = viewModel.getHairColor();
                    viewModelDescription = viewModel.getDescription();
                    viewModelDrink = viewModel.getDrinking();
                    viewModelEthnicity = viewModel.getEthnicity();
                    viewModelCity = viewModel.getCity();
                    viewModelAbout = viewModel.getAbout();
                    viewModelAddress = viewModel.getAddress();
                    viewModelCountry = viewModel.getCountry();
                    viewModelAge = viewModel.getAge();
                    viewModelPosition = viewModel.getPosition();
                    viewModelHeight = viewModel.getHeight();
                    viewModelName = viewModel.getName();
                    viewModelBuild = viewModel.getBuild();
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelIsPremiumUser) {
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read viewModel.isPremiumUser() ? View.VISIBLE : View.GONE
                premiumIconVisibility = ((viewModelIsPremiumUser) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // This block runs on a photo-flag change (0x1) as well as on a new view model. So
            // isCurrentUser() is read again even when only the observable fired. Example: with
            // only 0x1 set, the text block is skipped and just the photo and private-text
            // visibility are updated.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelIsOwnProfile = viewModel.isCurrentUser();
                    viewModelIsPhotoVisible = viewModel.getPhotoVisibleFlag();
                }
                // Registers the current observable under id 0, replacing any earlier one. A later
                // set() on it then calls onFieldChange(0, ...).
                updateRegistration(0, viewModelIsPhotoVisible);
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelIsOwnProfile) {
                            dirtyFlags |= 0x400L;
                    } else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read !viewModel.isOwnProfile() & viewModel.isPhotoVisible().get()
                photoShown = !viewModelIsOwnProfile & ViewDataBinding.safeUnbox((viewModelIsPhotoVisible != null) ? viewModelIsPhotoVisible.get() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(photoShown) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    } else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }

                photoImageVisibility = ((photoShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The photo and the private text always get opposite visibilities, so exactly one
                // of them shows.
                privateVisibility = ((photoShown) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // The clickable layout depends only on isCurrentUser(). It is updated only when
                // the view model changes or on a full rebind, not when the photo flag alone
                // changes.
                if ((dirtyFlags & 0x18L) != 0) {
                    // read viewModel.isOwnProfile() ? View.GONE : View.VISIBLE
                    clickableLayoutVisibility = ((viewModelIsOwnProfile) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // Runs on a selected-flag change (0x2), a new view model or a full rebind.
            // getSelectedFlag() is read again and re-registered each time.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelIsOverlayVisibleField = viewModel.getSelectedFlag();
                }
                // Registers the selected-flag observable as local field 1, whose changes go to
                // onChangeViewModelIsPremiumUser and set 0x2.
                updateRegistration(1, viewModelIsOverlayVisibleField);

                // read viewModel.isOverlayVisible().get()
                viewModelIsOverlayVisible = ViewDataBinding.safeUnbox((viewModelIsOverlayVisibleField != null) ? viewModelIsOverlayVisibleField.get() : null);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelIsOverlayVisible) {
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // A null observable or a null value means false, so the overlay frame is GONE.
                overlayVisibility = ((viewModelIsOverlayVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // The view writes below use the same masks as the compute blocks above. So a view is
        // written only when its value was just computed, and never with a default that was left
        // unset.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryText, viewModelCountry);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, viewModelAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, viewModelAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.drinkingText, viewModelDrink);
            this.clickableLayout.setVisibility(clickableLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildText, viewModelBuild);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ethnicityText, viewModelEthnicity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hairText, viewModelHair);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heightText, viewModelHeight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityText, viewModelCity);
            this.premiumIcon.setVisibility(premiumIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAbout, viewModelAbout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPosition, viewModelPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSearch, viewModelLookingFor);
        }
        // The callback is attached only on a full rebind (0x10). It does not depend on the handler
        // or the view model, so reattaching it after other changes is not needed.
        if ((dirtyFlags & 0x10L) != 0) {
            this.clickableLayout.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.photoImage.setVisibility(photoImageVisibility);
            this.textPrivate.setVisibility(privateVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.overlayFrame.setVisibility(overlayVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        android.view.View.OnClickListener clickHandler = mClickHandler;



        // sourceId is not examined, because id 1 is the only callback this binding creates. With
        // no handler set, clicks are dropped.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {



            // The handler receives clickableLayout, not callbackArg_0.
            clickHandler.onClick(clickableLayout);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
