/*
 * Keeps a sign-up detail screen in step with the SignUpModel of a SignUpViewModel and sends every
 * click to one click listener supplied from outside. The setters and the observable-field
 * callbacks set bits in mDirtyFlags and ask for a rebind. executeBindings then copies and clears
 * that mask, and it refreshes only the views whose bits are set. Two inverse listeners copy edited
 * about and tag-line text back into the model. The unit type, height, photo URI and build fields
 * are registered under local ids 0–3 so that their changes reach onFieldChange. The constructor
 * wires the views, creates eight numbered click callbacks and invalidates everything, so the first
 * rebind does the full setup.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ImageHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.BuildModel;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AbstractCheckableModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.HeightModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.SignUpModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.UnitType;
import com.jalrenix.manhuntgaychat.mvvm.view.component.RegistrationEditText;
import com.jalrenix.manhuntgaychat.mvvm.view.component.views.ClickableFrameLayout;
import com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareSimpleDraweeViewForW;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.SignUpViewModel;

public class FragmentSignUpDetailBindingImpl extends FragmentSignUpDetailBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry no binding expression but still need a field; each id maps to its slot in
     * the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 14–17 are passed to the base constructor as the layout container, the add-photo
        // image and the two description texts.
        sViewsWithIds.put(R.id.layoutSignUpFragment, 14);
        sViewsWithIds.put(R.id.addPhotoSignUpDetailFragmentImage, 15);
        sViewsWithIds.put(R.id.descriptionOneSignUpDetailFragment, 16);
        sViewsWithIds.put(R.id.descriptionTwoSignUpDetailFragment, 17);
    }
    // listeners
    private InverseBindingListener aboutChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSignUpModel().about
            String about = RegistrationEditText.getTextData(aboutEditText);
            // mViewModel is read once, so the null check and the use see the same object. If the
            // view model or its model is null, the edit is dropped.
            SignUpViewModel viewModel = mViewModel;
            if (viewModel != null) {
                SignUpModel model = viewModel.getSignUpModel();
                if (model != null) {
                    model.setAbout(about);
                }
            }
        }
    };
    /**
     * Same as the about listener, but it writes through setTagLine. It is attached to
     * tagLineEditText only on a full (0x40) binding pass.
     */
    private InverseBindingListener tagLineChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSignUpModel().tagLine
            String tagLine = RegistrationEditText.getTextData(tagLineEditText);
            SignUpViewModel viewModel = mViewModel;
            if (viewModel != null) {
                SignUpModel model = viewModel.getSignUpModel();
                if (model != null) {
                    model.setTagLine(tagLine);
                }
            }
        }
    };
    /* dirty flag bits:
        0x1: unit type field, 0x2: height field, 0x4: photo url field, 0x8: build field,
        0x10: clickListener, 0x20: viewModel, 0x40: all */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ScrollView scrollView;
    /**
     * The five row frames. Each gets its own numbered click callback in the full pass, while the
     * click reports the edit text inside the frame.
     */
    @NonNull
    private final ClickableFrameLayout buildFrame;
    @NonNull
    private final ClickableFrameLayout tagLineFrame;
    @NonNull
    private final ClickableFrameLayout aboutFrame;
    @NonNull
    private final ClickableFrameLayout unitTypeFrame;
    @NonNull
    private final ClickableFrameLayout heightFrame;
    // callbacks
    @Nullable
    private final View.OnClickListener mCallback5;
    /**
     * Each callback wraps a source id from 1 to 8, and _internalCallbackOnClick switches on that
     * id.
     */
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback4;

    /**
     * mapBindings collects 18 views (slots 0–17) from the inflated tree, including those listed in
     * sViewsWithIds, then hands the array to the private constructor.
     */
    public FragmentSignUpDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * A fieldId of 0 means the whole observed value changed. That sets build bit 0x8 and returns
     * true so a rebind is scheduled. Any other id is ignored.
     */
    private boolean onChangeViewModelBuildField(ObservableField<BuildModel> ViewModelBuildField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Height change: sets bit 0x2, which is part of the 0x63 mask that recomputes the height text.
     */
    private boolean onChangeViewModelHeightField(ObservableInt ViewModelHeightField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Photo change: sets bit 0x4, which is covered by the 0x64 mask that switches photo visibility
     * and loads the image.
     */
    private boolean onChangeViewModelPhotoUrlField(ObservableField<String> ViewModelPhotoUrlField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Unit type change: sets bit 0x1. Both the 0x61 mask (unit text and height hint) and the 0x63
     * mask (height text) contain it, because the height format depends on the unit.
     */
    private boolean onChangeViewModelUnitTypeField(ObservableField<UnitType.UNIT_TYPE> ViewModelUnitTypeField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The listener is read at click time, so a listener changed after binding takes effect at
        // once, and a null listener makes the click a no-op. Ids 1, 2 and 8 (add-photo layout,
        // photo, sign-up button) pass the clicked view. Ids 3–7 pass the edit text inside the
        // clicked frame, so the listener sees the same view for a row whichever part of it was
        // tapped.
        switch (sourceId) {
            case 1: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(tagLineEditText);
                }
                break;
            }
            case 4: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(aboutEditText);
                }
                break;
            }
            case 5: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(unitTypeEditText);
                }
                break;
            }
            case 6: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(heightEditText);
                }
                break;
            }
            case 7: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(buildEditText);
                }
                break;
            }
            case 8: {
                View.OnClickListener clickListener = mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // The 0x10 bit is in none of the masks that executeBindings tests, so this causes no view
        // updates. The callbacks simply read mClickListener when clicked. Property id 16 matches
        // the one checked in setVariable.
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SignUpViewModel ViewModel) {
        // Bit 0x20 is in every model-derived mask, so a new view model refreshes all model-bound
        // views and re-registers the four observable fields on its model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared under the lock. Changes that arrive while binding
            // runs set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SignUpViewModel viewModel = mViewModel;
        SignUpModel model;
        UnitType.UNIT_TYPE unitType;
        String heightHint;
        String tagLine;
        int height;
        boolean hasHeight;
        String photoUrl;
        int addPhotoVisibility;
        int photoVisibility;
        String buildName;
        String unitTypeText;
        String about;
        ObservableField<UnitType.UNIT_TYPE> unitTypeField;
        // 0x6f is the bits 0x1, 0x2, 0x4, 0x8, 0x20 and 0x40: any field change, a new view model,
        // or full invalidation.
        if ((dirtyFlags & 0x6fL) != 0L) {
            if (viewModel != null) {
                model = viewModel.getSignUpModel();
            } else {
                model = null;
            }
            // 0x61 is unit type, view model or full invalidation.
            if ((dirtyFlags & 0x61L) != 0L) {
                if (model != null) {
                    unitTypeField = model.getUnitType();
                } else {
                    unitTypeField = null;
                }
                // Registering slot 0 with the current field replaces any earlier registration, so
                // a model swap stops listening to the old field. Passing null just unregisters it.
                updateRegistration(0, unitTypeField);
                if (unitTypeField != null) {
                    unitType = unitTypeField.get();
                } else {
                    unitType = null;
                }
                if (unitType != null) {
                    unitTypeText = unitType.toDisplayString();
                } else {
                    unitTypeText = null;
                }
                // Only METRIC picks the centimetre hint. Any other value, including null, picks
                // the inches hint.
                boolean unitTypeMetric = UnitType.UNIT_TYPE.METRIC == unitType;
                dirtyFlags |= unitTypeMetric ? 0x1000L : 0x800L;
                heightHint = heightEditText.getResources()
                        .getString(unitTypeMetric ? R.string.registration_hint_height_cm
                        : R.string.registration_hint_height_inches);
            } else {
                heightHint = null;
                unitTypeField = null;
                unitType = null;
                unitTypeText = null;
            }
            // Tag line and about are plain getters, not registered observables. A model change to
            // them alone does not refresh the edit texts; only a view-model set or a full pass
            // does.
            if ((dirtyFlags & 0x60L) != 0L && model != null) {
                tagLine = model.getTagLine();
                about = model.getAbout();
            } else {
                tagLine = null;
                about = null;
            }
            // 0x63 is height, unit type, view model or full invalidation.
            if ((dirtyFlags & 0x63L) != 0L) {
                ObservableInt heightField;
                if (model != null) {
                    heightField = model.getHeight();
                } else {
                    heightField = null;
                }
                updateRegistration(1, heightField);
                if (heightField != null) {
                    height = heightField.get();
                } else {
                    height = 0;
                }
                // Zero height counts as unset. Bit 0x400 is set only for a non-zero height, and it
                // gates the formatting below.
                hasHeight = height != 0;
                if (hasHeight) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            } else {
                height = 0;
                hasHeight = false;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                ObservableField<String> photoUrlField;
                if (model != null) {
                    photoUrlField = model.getPhotoUri();
                } else {
                    photoUrlField = null;
                }
                updateRegistration(2, photoUrlField);
                if (photoUrlField != null) {
                    photoUrl = photoUrlField.get();
                } else {
                    photoUrl = null;
                }
                // With a photo URL, the photo view is shown and the add-photo layout hidden. With
                // null, it is the reverse. For example, a new model with no photo gives
                // addPhotoLayout VISIBLE and photoView GONE.
                dirtyFlags |= photoUrl != null ? 0x4000L : 0x2000L;
                dirtyFlags |= photoUrl == null ? 0x100L : 0x80L;
                photoVisibility = photoUrl != null ? View.VISIBLE : View.GONE;
                addPhotoVisibility = photoUrl == null ? View.VISIBLE : View.GONE;
            } else {
                photoUrl = null;
                // These zero defaults never reach a view, because setVisibility runs only under
                // the same 0x64 mask.
                photoVisibility = 0;
                addPhotoVisibility = 0;
            }
            // 0x68 is build, view model or full invalidation. The edit text shows the title of the
            // selected BuildModel, or null if nothing is selected.
            if ((dirtyFlags & 0x68L) != 0L) {
                ObservableField<BuildModel> buildField;
                if (model != null) {
                    buildField = model.getBuildModel();
                } else {
                    buildField = null;
                }
                updateRegistration(3, buildField);
                AbstractCheckableModel build;
                if (buildField != null) {
                    build = (BuildModel) buildField.get();
                } else {
                    build = null;
                }
                if (build != null) {
                    buildName = build.getTitle();
                } else {
                    buildName = null;
                }
            } else {
                buildName = null;
            }
        } else {
            model = null;
            buildName = null;
            unitTypeText = null;
            heightHint = null;
            tagLine = null;
            photoUrl = null;
            height = 0;
            hasHeight = false;
            about = null;
            unitType = null;
            photoVisibility = 0;
            addPhotoVisibility = 0;
            unitTypeField = null;
        }
        String heightText;
        // Formats only when a non-zero height was read in this pass. It uses the current unit type
        // field, falling back to the unit type read above, and re-registers slot 0 since the
        // result depends on it.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (model != null) {
                unitTypeField = model.getUnitType();
            }
            updateRegistration(0, unitTypeField);
            heightText = HeightModel.formatHeight(unitTypeField != null ? unitTypeField.get() : unitType, height);
        } else {
            heightText = null;
        }
        // Example: height 180 with METRIC gives formatHeight(METRIC, 180). A height of 0 gives "",
        // so the field clears instead of showing a formatted zero.
        long heightDirtyFlags = dirtyFlags & 0x63L;
        if (heightDirtyFlags != 0L) {
            if (!hasHeight) {
                heightText = "";
            }
        } else {
            // Without any height-related bit, heightText stays null. The bindData call for height
            // is skipped in that case anyway.
            heightText = null;
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            RegistrationEditText.bindData(this.aboutEditText, about);
            RegistrationEditText.bindData(this.tagLineEditText, tagLine);
        }
        // 0x40 comes only from invalidateAll or the initial -1 mask. So hints, icons, text-change
        // listeners and click callbacks are attached on full passes only, not on ordinary field
        // updates.
        if ((dirtyFlags & 0x40L) != 0L) {
            RegistrationEditText.bindTextChangeListener(this.aboutEditText, aboutChangedListener);
            RegistrationEditText.bindHint(this.aboutEditText, this.aboutEditText.getResources().getString(R.string.registration_hint_about));
            RegistrationEditText.bindIcon(this.aboutEditText, R.drawable.ic_add_text_color);
            // Callback ids: addPhotoLayout 1, photoView 2, tagLineFrame 3, aboutFrame 4,
            // unitTypeFrame 5, heightFrame 6, buildFrame 7, signUpButton 8.
            this.addPhotoLayout.setOnClickListener(mCallback1);
            RegistrationEditText.bindHint(this.buildEditText, this.buildEditText.getResources().getString(R.string.registration_hint_build));
            RegistrationEditText.bindIcon(this.buildEditText, R.drawable.ic_add_text_color);
            this.signUpButton.setOnClickListener(mCallback8);
            RegistrationEditText.bindIcon(this.heightEditText, R.drawable.ic_add_text_color);
            this.buildFrame.setOnClickListener(mCallback7);
            this.tagLineFrame.setOnClickListener(mCallback3);
            this.aboutFrame.setOnClickListener(mCallback4);
            this.unitTypeFrame.setOnClickListener(mCallback5);
            this.heightFrame.setOnClickListener(mCallback6);
            this.photoView.setOnClickListener(mCallback2);
            RegistrationEditText.bindTextChangeListener(this.tagLineEditText, tagLineChangedListener);
            RegistrationEditText.bindHint(this.tagLineEditText, this.tagLineEditText.getResources().getString(R.string.registration_hint_tag_line));
            RegistrationEditText.bindIcon(this.tagLineEditText, R.drawable.ic_add_text_color);
            RegistrationEditText.bindHint(this.unitTypeEditText, this.unitTypeEditText.getResources().getString(R.string.registration_hint_unit_type));
            RegistrationEditText.bindIcon(this.unitTypeEditText, R.drawable.ic_add_text_color);
        }
        // The visibilities and image path are updated together, so the add-photo prompt and the
        // photo never show at the same time.
        if ((dirtyFlags & 0x64L) != 0L) {
            this.addPhotoLayout.setVisibility(addPhotoVisibility);
            this.photoView.setVisibility(photoVisibility);
            ImageHelper.setImagePath(this.photoView, photoUrl);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            RegistrationEditText.bindData(this.buildEditText, buildName);
        }
        if (heightDirtyFlags != 0L) {
            RegistrationEditText.bindData(this.heightEditText, heightText);
        }
        // A unit change swaps the height hint between centimetres and inches and updates the
        // displayed unit text in the same pass.
        if ((dirtyFlags & 0x61L) != 0L) {
            RegistrationEditText.bindHint(this.heightEditText, heightHint);
            RegistrationEditText.bindData(this.unitTypeEditText, unitTypeText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including 0x10 alone, counts as pending even though that bit updates no
        // view.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask is overwritten with 0x40 rather than OR-ed. This is enough, since 0x40
            // appears in every mask that executeBindings tests.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 unit type, 1 height, 2 photo URI, 3
     * build. Any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUnitTypeField((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelHeightField((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelPhotoUrlField((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelBuildField((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (26 == variableId) {
            setViewModel((SignUpViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private FragmentSignUpDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observable slots (0–3) used by updateRegistration. The array
        // indexes feed the base-class view fields in its constructor order.
        super(bindingComponent, root, 4
            , (RegistrationEditText) bindings[6]
            , (AppCompatImageView) bindings[15]
            , (ConstraintLayout) bindings[1]
            , (RegistrationEditText) bindings[12]
            , (AppCompatButton) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (RegistrationEditText) bindings[10]
            , (LinearLayout) bindings[14]
            , (SquareSimpleDraweeViewForW) bindings[2]
            , (RegistrationEditText) bindings[4]
            , (RegistrationEditText) bindings[8]
            );
        // Clearing the tags removes the markers that mapBindings used to find bound views.
        this.aboutEditText.setTag(null);
        this.addPhotoLayout.setTag(null);
        this.buildEditText.setTag(null);
        this.signUpButton.setTag(null);
        this.heightEditText.setTag(null);
        // The root scroll view and the five frames exist only in this class, so they are assigned
        // here rather than in the base constructor.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.buildFrame = (ClickableFrameLayout) bindings[11];
        this.buildFrame.setTag(null);
        this.tagLineFrame = (ClickableFrameLayout) bindings[3];
        this.tagLineFrame.setTag(null);
        this.aboutFrame = (ClickableFrameLayout) bindings[5];
        this.aboutFrame.setTag(null);
        this.unitTypeFrame = (ClickableFrameLayout) bindings[7];
        this.unitTypeFrame.setTag(null);
        this.heightFrame = (ClickableFrameLayout) bindings[9];
        this.heightFrame.setTag(null);
        this.photoView.setTag(null);
        this.tagLineEditText.setTag(null);
        this.unitTypeEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 7);
        mCallback3 = new OnClickListener(this, 3);
        mCallback8 = new OnClickListener(this, 8);
        mCallback4 = new OnClickListener(this, 4);
        // This runs after all callbacks are created, because the full pass it requests installs
        // them on the views.
        invalidateAll();
    }
}
