/*
 * Shows the photo-manager layout and feeds one variable, the selected index, into the grid
 * layout's horizontal margin through EditProfilePhotoManagerFragment.setHorizontalMargin. The
 * static table maps view ids to slots in the array that mapBindings fills, and the private
 * constructor hands those slots to the superclass by position. setSelectedIndex and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits
 * under the object's lock, and applies the margin if either bit was set.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editprofile.EditProfilePhotoManagerFragment;

public class FragmentEditProfilePhotoManagerBindingImpl extends FragmentEditProfilePhotoManagerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // Slots 0 and 1 are left out of this table; they are the scroll view and grid layout, the
        // two views whose tags the constructor clears after mapping.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.headerContainerFragmentEditProfilePhotoManager, 2);
        viewIds.put(R.id.labelGreenFragmentEditProfilePhotoManager, 3);
        viewIds.put(R.id.labelGreenDescriptionFragmentEditProfilePhotoManager, 4);
        viewIds.put(R.id.labelYellowFragmentEditProfilePhotoManager, 5);
        viewIds.put(R.id.labelYellowDescriptionFragmentEditProfilePhotoManager, 6);
        viewIds.put(R.id.labelRedFragmentEditProfilePhotoManager, 7);
        viewIds.put(R.id.labelRedDescriptionFragmentEditProfilePhotoManager, 8);
        viewIds.put(R.id.labelBlueFragmentEditProfilePhotoManager, 9);
        viewIds.put(R.id.labelBlueDescriptionFragmentEditProfilePhotoManager, 10);
        viewIds.put(R.id.dividerOneFragmentEditProfilePhotoManager, 11);
        viewIds.put(R.id.helpFragmentEditProfilePhotoManager, 12);
        viewIds.put(R.id.dividerTwoFragmentEditProfilePhotoManager, 13);
        viewIds.put(R.id.publicTitleFragmentEditProfilePhotoManager, 14);
        viewIds.put(R.id.publicLayoutFragmentEditProfilePhotoManager, 15);
        viewIds.put(R.id.privateTitleFragmentEditProfilePhotoManager, 16);
        viewIds.put(R.id.privateLayoutFragmentEditProfilePhotoManager, 17);
        viewIds.put(R.id.inactiveTitleFragmentEditProfilePhotoManager, 18);
        viewIds.put(R.id.inactiveLayoutFragmentEditProfilePhotoManager, 19);
    }

    public FragmentEditProfilePhotoManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array: one more than the highest slot, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, 
                FragmentEditProfilePhotoManagerBindingImpl.includedLayouts, FragmentEditProfilePhotoManagerBindingImpl.viewIds));
    }
    private FragmentEditProfilePhotoManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched, which is why onFieldChange has nothing
        // to handle. The casts follow the superclass constructor's parameter order, not slot
        // order, so slot 11 comes first; reordering them would hand views to the wrong fields or
        // fail a cast.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.widget.GridLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.jalrenix.manhuntgaychat.photomanager.GridManagerScrollView) bindings[0]
            );
        // Clears the tags on the two views that were mapped by slot rather than by id.
        this.gridLayoutFragmentEditProfilePhotoManager.setTag(null);
        this.scrollViewFragmentEditProfilePhotoManager.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first bind applies a margin even if no index has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; it replaces any pending bits rather than
                // adding to them, and the 0x3 mask in executeBindings still matches it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-invalidation bit from construction, means a bind is
            // still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 is the binding id of selectedIndex, the same id sent to notifyPropertyChanged. Any
        // other id returns false, so the caller can tell the variable was not taken. A value that
        // is not an Integer fails the cast.
        if (13 == variableId) {
            setSelectedIndex((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedIndex(@Nullable java.lang.Integer SelectedIndex) {
        // The field is written outside the lock; only the dirty bit is set under it.
        this.mSelectedIndex = SelectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock means a setSelectedIndex arriving during
        // this pass sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer selectedIndex = mSelectedIndex;
        int selectedIndexMargin = 0;

        // 0x3 matches both the selectedIndex bit and the full-invalidation bit. For example, right
        // after construction the bits are 0x2, so the margin is applied with 0; after
        // setSelectedIndex(4) they are 0x1, so it is applied with 4.
        if ((dirtyFlags & 0x3L) != 0) {
                // a null index unboxes to 0
                if (selectedIndex != null) {
                    selectedIndexMargin = selectedIndex;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the index itself; how it becomes a margin is decided inside
            // setHorizontalMargin.
            EditProfilePhotoManagerFragment.setHorizontalMargin(this.gridLayoutFragmentEditProfilePhotoManager, selectedIndexMargin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedIndex
        flag 1 (0x2L): null
    flag mapping end*/
}
