/*
 * Binds the another-man profile fragment layout to four variables: a view model, a profile, a
 * buddy interaction listener and a visibility flag. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits, then
 * updates only the views whose inputs changed. The view model's blocked observable picks the
 * avatar drawable, and the visibility flag shows or hides contentContainer. Five click callbacks
 * route back through _internalCallbackOnClick by numeric id. Every method here that touches
 * mDirtyFlags does so inside synchronized(this), so bits set by setters and field changes are not
 * lost during a binding pass.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;
import com.jalrenix.manhuntgaychat.mvvm.listeners.BuddyInteractionListener;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.AnotherManViewModel;

public class FragmentAnotherManBindingImpl extends FragmentAnotherManBinding implements OnClickListener.Listener {

    /**
     * Stays null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 7 to 18 of the bindings array; slots 0 to 6 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerMainImage, 7);
        sViewsWithIds.put(R.id.ivLockPhoto, 8);
        sViewsWithIds.put(R.id.materialTextView, 9);
        sViewsWithIds.put(R.id.linearLayout2, 10);
        sViewsWithIds.put(R.id.ivLocale, 11);
        sViewsWithIds.put(R.id.tvLocation, 12);
        sViewsWithIds.put(R.id.recyclerPhotos, 13);
        sViewsWithIds.put(R.id.tvVideos, 14);
        sViewsWithIds.put(R.id.recycleVideos, 15);
        sViewsWithIds.put(R.id.tvDescription, 16);
        sViewsWithIds.put(R.id.line1, 17);
        sViewsWithIds.put(R.id.recycleInformation, 18);
    }
    /**
     * Root view at slot 0, held so its tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Button whose clicks go to callback 2; it is read from slot 3 of the bindings array.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView6;
    /**
     * Each callback wraps this binding with a fixed id from 1 to 5 that _internalCallbackOnClick
     * switches on; they are built once in the constructor and attached only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentAnotherManBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and fills 19 slots, indexes 0 to 18, one
        // more than the highest index in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentAnotherManBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds viewModel.blocked, registered in
        // executeBindings and handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            );
        // Clearing the tags drops the markers left from inflation on the views this class binds;
        // setRootTag then ties the root to this binding.
        this.imageAvatar.setTag(null);
        this.imageCover.setTag(null);
        this.imagePhoto3.setTag(null);
        this.imagePhoto4.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView6.setTag(null);
        this.contentContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        // Leaves only the full-rebind bit set, so the first pass attaches listeners and computes
        // the drawable and visibility from whatever variables are set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone makes executeBindings take every branch,
                // because both masks 0x29 and 0x30 contain it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 or 0x4 from setters whose values no
            // view reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on generated variable ids: 15 profile, 11 interactionListener, 26 viewModel,
        // 8 visibleFlag. An unknown id changes nothing and returns false; a non-null value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (15 == variableId) {
            setProfile((IProfile) variable);
        }
        else if (11 == variableId) {
            setInteractionListener((BuddyInteractionListener) variable);
        }
        else if (26 == variableId) {
            setViewModel((AnotherManViewModel) variable);
        }
        else if (8 == variableId) {
            setVisibleFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable IProfile Profile) {
        // Bit 0x2 is tested by no mask in executeBindings; the profile matters only when callback
        // 1 or 5 reads mProfile at click time.
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setInteractionListener(@Nullable BuddyInteractionListener InteractionListener) {
        // Like the profile, bit 0x4 changes no view; callbacks 3, 4 and 5 read
        // mInteractionListener when the click happens.
        this.mInteractionListener = InteractionListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AnotherManViewModel ViewModel) {
        // Bit 0x8 makes the blocked branch rerun, which moves the slot 0 registration onto the new
        // view model's blocked field.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setVisibleFlag(@Nullable Boolean VisibleFlag) {
        // A null flag unboxes to false in executeBindings, which hides contentContainer.
        this.mVisibleFlag = VisibleFlag;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only registered observable, viewModel.blocked; returning true
        // tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBlocked((ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBlocked(ObservableField<java.lang.Boolean> ViewModelBlocked, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports; any other id
        // returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets bits
        // for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so a setter running mid-pass cannot mix old and
        // new values.
        com.jalrenix.manhuntgaychat.mvvm.viewmodel.AnotherManViewModel viewModel = mViewModel;
        java.lang.Boolean visibleFlag = mVisibleFlag;
        int ivContainerVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelBlocked = null;
        android.graphics.drawable.Drawable ivAvatarDrawableIvCoverDrawableAndroidDrawableIcManAddFriend = null;
        java.lang.Boolean viewModelBlockedGet = null;
        boolean viewModelBlockedBoolean0 = false;
        boolean visibleFlagBoolean0 = false;

        // 0x29 covers a blocked change (0x1), a view model change (0x8) or a full rebind (0x20).
        // For example, blocked.set(true) sets 0x1, 0x29 & 0x1 is nonzero, and the avatar gets
        // ic_man_remove_friend; a null view model or value gives ic_man_add_friend.
        if ((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.blocked
                    viewModelBlocked = viewModel.blocked;
                }
                // Runs even when the field is null, so the listener on a previous view model's
                // blocked field is dropped rather than left in place.
                updateRegistration(0, viewModelBlocked);

                if (viewModelBlocked != null) {
                    // read viewModel.blocked.get()
                    viewModelBlockedGet = viewModelBlocked.get();
                }

                // read viewModel.blocked.get()
                viewModelBlockedBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBlockedGet);
            // Bits 0x40 and 0x80 record which branch of the blocked condition was taken; nothing
            // later in this method reads them.
            if((dirtyFlags & 0x29L) != 0) {
                if(viewModelBlockedBoolean0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read viewModel.blocked.get() ? R.drawable.ic_man_remove_friend : R.drawable.ic_man_add_friend
                ivAvatarDrawableIvCoverDrawableAndroidDrawableIcManAddFriend = ((viewModelBlockedBoolean0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageAvatar.getContext(), R.drawable.ic_man_remove_friend)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageAvatar.getContext(), R.drawable.ic_man_add_friend)));
        }
        // 0x30 covers a visibleFlag change (0x10) or a full rebind. safeUnbox turns null into
        // false, so an unset flag yields View.GONE.
        if ((dirtyFlags & 0x30L) != 0) {

            // read visibleFlag
            visibleFlagBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(visibleFlag);
        if((dirtyFlags & 0x30L) != 0) {
            if(visibleFlagBoolean0) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

                // read visibleFlag ? View.VISIBLE : View.GONE
                ivContainerVisibleViewVISIBLEViewGONE = ((visibleFlagBoolean0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Listeners are attached only on a full rebind; since callbacks read the current variables
        // at click time, later setter calls need no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.imageAvatar.setOnClickListener(mCallback5);
            this.imageCover.setOnClickListener(mCallback4);
            this.imagePhoto3.setOnClickListener(mCallback1);
            this.imagePhoto4.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback2);
        }
        // Each write uses the same mask as its computation above, so a view is touched only in
        // passes where its value was recomputed.
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageAvatar, ivAvatarDrawableIvCoverDrawableAndroidDrawableIcManAddFriend);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.contentContainer.setVisibility(ivContainerVisibleViewVISIBLEViewGONE);
        }
    }

    /**
     * Receives every click; sourceId is the id given to the OnClickListener wrapper. From
     * executeBindings: 1 is imagePhoto3 (openGallery with the profile), 2 mboundView6
     * (triggerRefresh), 3 imagePhoto4 (onBuddyRemoved), 4 imageCover (onBuddyAdded) and 5
     * imageAvatar (onProfileSelected).
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // profile
        com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile profile = mProfile;
        // interactionListener != null
        boolean interactionListenerJavaLangObjectNull = false;
        // interactionListener
        com.jalrenix.manhuntgaychat.mvvm.listeners.BuddyInteractionListener interactionListener = mInteractionListener;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.jalrenix.manhuntgaychat.mvvm.viewmodel.AnotherManViewModel viewModel = mViewModel;

        // The locals above make the null check and the call use the same reference. A null target
        // makes the click do nothing, and the profile is passed as is, even when null.
        switch(sourceId) {
            case 1: {
                // viewModel::openGallery
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openGallery(profile);
                }
                break;
            }
            case 2: {
                // viewModel::triggerRefresh
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.triggerRefresh();
                }
                break;
            }
            case 3: {
                // interactionListener::onBuddyRemoved
                interactionListenerJavaLangObjectNull = (interactionListener) != (null);
                if (interactionListenerJavaLangObjectNull) {

                    interactionListener.onBuddyRemoved();
                }
                break;
            }
            case 4: {
                // interactionListener::onBuddyAdded
                interactionListenerJavaLangObjectNull = (interactionListener) != (null);
                if (interactionListenerJavaLangObjectNull) {

                    interactionListener.onBuddyAdded();
                }
                break;
            }
            case 5: {
                // interactionListener::onProfileSelected
                interactionListenerJavaLangObjectNull = (interactionListener) != (null);
                if (interactionListenerJavaLangObjectNull) {

                    interactionListener.onProfileSelected(profile);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 viewModel.blocked, 0x2 profile, 0x4 interactionListener, 0x8 viewModel,
    // 0x10 visibleFlag, 0x20 full rebind, 0x40/0x80 blocked false/true, 0x100/0x200 visibleFlag false/true
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
