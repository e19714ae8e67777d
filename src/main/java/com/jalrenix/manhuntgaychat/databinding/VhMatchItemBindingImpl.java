/*
 * Binds one match card layout to two sources: a MatchInnerViewModel whose getters fill the profile
 * texts and photo views, and a MatchItemDataHolder whose two ObservableFloat progress values set
 * the alpha of the like and unlike icons. Setters and observable callbacks only record bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes just the views whose inputs changed. Bit 0x10 from invalidateAll belongs to every
 * mask, so a full invalidation redraws everything.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;

public class VhMatchItemBindingImpl extends VhMatchItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression. Mapping them to slots 14 to 17 lets
     * mapBindings put them into the bindings array, so the parent constructor can receive them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photoRecycle, 14);
        sViewsWithIds.put(R.id.photoPagerIndicator, 15);
        sViewsWithIds.put(R.id.iconLock, 16);
        sViewsWithIds.put(R.id.userInfoBlock, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * FrameLayout from slot 2. Its visibility follows viewModel.hasPhotos() in executeBindings.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    /**
     * mapBindings walks the inflated root and fills an 18-slot array (indexes 0 to 17), which the
     * private constructor then unpacks.
     */
    public VhMatchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private VhMatchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable field slots. Slot 0 is the like progress and slot 1
        // the unlike progress, matching updateRegistration and onFieldChange. Each cast takes a
        // view out of its slot in the order the parent constructor expects.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (cz.intik.overflowindicator.OverflowPagerIndicator) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            );
        this.addressText.setTag(null);
        this.ageText.setTag(null);
        this.buildText.setTag(null);
        this.buildDisplayText.setTag(null);
        this.eyesColorDisplayText.setTag(null);
        this.heightText.setTag(null);
        this.likeIcon.setTag(null);
        this.unlikeIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        this.positionText.setTag(null);
        this.photosCountBlock.setTag(null);
        this.heightCmDisplayText.setTag(null);
        setRootTag(root);
        // Nothing is drawn yet. invalidateAll marks everything dirty and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setViewModel((com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.MatchInnerViewModel) variable);
        }
        else if (26 == variableId) {
            setDataHolder((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.match.MatchItemDataHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.MatchInnerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setDataHolder(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.match.MatchItemDataHolder DataHolder) {
        this.mDataHolder = DataHolder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataHolderLikeProgress((androidx.databinding.ObservableFloat) object, fieldId);
            case 1 :
                return onChangeDataHolderUnlikeProgress((androidx.databinding.ObservableFloat) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataHolderLikeProgress(androidx.databinding.ObservableFloat DataHolderLikeProgress, int fieldId) {
        // ObservableFloat reports a new value with field id 0, so only that id marks bit 0x1.
        // Other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataHolderUnlikeProgress(androidx.databinding.ObservableFloat DataHolderUnlikeProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float dataHolderLikeProgressGet = 0f;
        int viewModelPhotosPresentViewVisibleViewGone = 0;
        com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.MatchInnerViewModel viewModel = mViewModel;
        int photosCountInt0ViewVisibleViewGone = 0;
        androidx.databinding.ObservableFloat dataHolderUnlikeProgress = null;
        java.lang.String viewModelHeight = null;
        java.lang.String viewModelAddress = null;
        java.lang.String viewModelBuild = null;
        int viewModelPhotosCount = 0;
        java.lang.String viewModelAge = null;
        java.lang.String viewModelTitle = null;
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.match.MatchItemDataHolder dataHolder = mDataHolder;
        java.lang.String viewModelPosition = null;
        java.lang.String viewModelHeightCmDisplay = null;
        float dataHolderUnlikeProgressGet = 0f;
        java.lang.String viewModelEyesColorDisplay = null;
        boolean viewModelPhotosPresent = false;
        androidx.databinding.ObservableFloat dataHolderLikeProgress = null;
        java.lang.String viewModelBuildDisplay = null;
        boolean photosCountInt0 = false;

        if ((dirtyFlags & 0x14L) != 0) {


                // The 0x14 mask means the viewModel changed (0x4) or everything was invalidated
                // (0x10). With a null viewModel every text stays null and both photo flags stay
                // false, so all texts are cleared and both photo views are hidden. titleText is
                // filled from getSummary().
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getSummary();
                    // read viewModel.age
                    viewModelAge = viewModel.getAge();
                    // read viewModel.build
                    viewModelBuild = viewModel.getBuild();
                    // read viewModel.photosCount
                    viewModelPhotosCount = viewModel.getPhotoCount();
                    // read viewModel.buildDisplay
                    viewModelBuildDisplay = viewModel.getBuildDisplay();
                    // read viewModel.height
                    viewModelHeight = viewModel.getHeight();
                    // read viewModel.heightCmDisplay
                    viewModelHeightCmDisplay = viewModel.getHeightCmDisplay();
                    // read viewModel.eyesColorDisplay
                    viewModelEyesColorDisplay = viewModel.getEyesColorDisplay();
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                    // read viewModel.photosPresent
                    viewModelPhotosPresent = viewModel.hasPhotos();
                    // read viewModel.position
                    viewModelPosition = viewModel.getPosition();
                }


                if((dirtyFlags & 0x14L) != 0) {
                    if(viewModelPhotosPresent) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            // read viewModel.photosCount > 0
                photosCountInt0 = (viewModelPhotosCount) > (0);
            // read viewModel.photosPresent ? View.VISIBLE : View.GONE
                viewModelPhotosPresentViewVisibleViewGone = ((viewModelPhotosPresent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // The two photo views get their visibility separately. photosCountBlock is VISIBLE
                // only when getPhotoCount() > 0 (0 gives GONE, 3 gives VISIBLE), while mboundView2
                // follows hasPhotos().
                if((dirtyFlags & 0x14L) != 0) {
                    if(photosCountInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            // read viewModel.photosCount > 0 ? View.VISIBLE : View.GONE
                photosCountInt0ViewVisibleViewGone = ((photosCountInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        // Mask 0x1b covers like progress (0x1), unlike progress (0x2), dataHolder (0x8) and full
        // invalidation (0x10). The inner masks 0x19 and 0x1a split it, so a change to one progress
        // value leaves the other icon alone.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    dataHolderLikeProgress = null;



                if (dataHolder != null) {
                    // read dataHolder.likeProgress
                    dataHolderLikeProgress = dataHolder.getLikeProgress();
                }
                // Moves observer slot 0 onto the holder's current like progress and drops any
                // earlier one. With a null holder or field the slot is cleared, and no further
                // changes arrive for it.
                updateRegistration(0, dataHolderLikeProgress);

                // With no observable the progress stays 0f, which later makes the like icon fully
                // transparent.
                if (dataHolderLikeProgress != null) {
                    // read dataHolder.likeProgress.get()
                    dataHolderLikeProgressGet = dataHolderLikeProgress.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    dataHolderUnlikeProgress = null;


                if (dataHolder != null) {
                    // read dataHolder.unlikeProgress
                    dataHolderUnlikeProgress = dataHolder.getUnlikeProgress();
                }
                updateRegistration(1, dataHolderUnlikeProgress);

                if (dataHolderUnlikeProgress != null) {
                    // read dataHolder.unlikeProgress.get()
                    dataHolderUnlikeProgressGet = dataHolderUnlikeProgress.get();
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, viewModelAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ageText, viewModelAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildText, viewModelBuild);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buildDisplayText, viewModelBuildDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eyesColorDisplayText, viewModelEyesColorDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heightText, viewModelHeight);
            this.mboundView2.setVisibility(viewModelPhotosPresentViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positionText, viewModelPosition);
            this.photosCountBlock.setVisibility(photosCountInt0ViewVisibleViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heightCmDisplayText, viewModelHeightCmDisplay);
        }
        // The progress value becomes the icon's alpha directly: 0f hides it, 0.5f makes it half
        // transparent and 1f makes it opaque.
        if ((dirtyFlags & 0x19L) != 0) {

            // setAlpha is called only on API 11 and above; below that the icon keeps its current
            // alpha.
            if (getBuildSdkInt() >= 11) { this.likeIcon.setAlpha(dataHolderLikeProgressGet);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            if (getBuildSdkInt() >= 11) { this.unlikeIcon.setAlpha(dataHolderUnlikeProgressGet);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataHolder.likeProgress
        flag 1 (0x2L): dataHolder.unlikeProgress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): dataHolder
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.photosCount > 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.photosCount > 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.photosPresent ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.photosPresent ? View.VISIBLE : View.GONE
    flag mapping end*/
}
