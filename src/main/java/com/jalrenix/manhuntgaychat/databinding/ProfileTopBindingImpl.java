/*
 * Binds a profile header layout to an IProfileInnerViewModel and one shared click listener. Each
 * setter stores its variable, sets a dirty bit (1 for the listener, 2 for the view model) under
 * the object lock and requests a rebind. executeBindings later takes a snapshot of the bits,
 * clears them, reads the view model and writes drawables, visibility and text to the views. Three
 * OnClickListener wrappers, built once in the constructor, send clicks on the left, center and
 * right images through _internalCallbackOnClick to whatever listener is stored at click time.
 * Because of that, replacing the listener never needs the views to be rebound.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.custom.IProfileInnerViewModel;

import cz.intik.overflowindicator.OverflowPagerIndicator;

public class ProfileTopBindingImpl extends ProfileTopBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views in slots 9 to 12 are found by id and get no binding. Slots 0 to 8 are the views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.photoRecycle, 9);
        sViewsWithIds.put(R.id.photoPagerIndicator, 10);
        sViewsWithIds.put(R.id.iconLock, 11);
        sViewsWithIds.put(R.id.optionsBlock, 12);
    }

    @NonNull
    private final FrameLayout frameLayout;
    /**
     * Each callback carries a source id (1 = center, 2 = right, 3 = left) that _internalCallbackOnClick
     * uses to pick which image to pass on.
     */
    @Nullable
    private final View.OnClickListener mCallback13;
    /**
     * Source id 3; _internalCallbackOnClick forwards its clicks with leftImage.
     */
    @Nullable
    private final View.OnClickListener mCallback15;
    /**
     * Source id 2; _internalCallbackOnClick forwards its clicks with rightImage.
     */
    @Nullable
    private final View.OnClickListener mCallback14;
    /**
     * Bit 1 means the listener changed, bit 2 means the view model changed, and bit 4 means a full
     * invalidation. Higher bits from 8 upward are set only on the local copy inside
     * executeBindings, to record which branch a condition took.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout root;

    public ProfileTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root2) {
        // 13 is the slot count: the root in slot 0 plus slots 1 to 12 used in the constructor and
        // sViewsWithIds.
        this(bindingComponent, root2, mapBindings(bindingComponent, root2, 13, sIncludes, sViewsWithIds));
    }

    private ProfileTopBindingImpl(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
        super(bindingComponent, root2, 0, (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[6], (RelativeLayout) bindings[12], (LinearLayout) bindings[5], (OverflowPagerIndicator) bindings[10], (RecyclerView) bindings[9], (LinearLayout) bindings[1], (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[4]);
        // -1 marks every bit dirty until invalidateAll narrows the value to 4 a few steps later.
        this.mDirtyFlags = -1;
        this.leftImage.setTag(null);
        this.centerImage.setTag(null);
        this.rightImage.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.frameLayout = (FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.actionsLayout.setTag(null);
        this.nameText.setTag(null);
        this.statusImage.setTag(null);
        setRootTag(root2);
        this.mCallback14 = new OnClickListener(this, 2);
        this.mCallback15 = new OnClickListener(this, 3);
        this.mCallback13 = new OnClickListener(this, 1);
        // Schedules the first pass. Bit 4 is the only path that attaches the click wrappers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits 1 and 2 are dropped. That is harmless,
            // because bit 4 makes executeBindings redo all view-model work and reattach the
            // wrappers.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 6 goes to setClickListener and id 26 to setViewModel, matching the ids those setters
        // pass to notifyPropertyChanged. Any other id returns false. A value of the wrong type
        // throws ClassCastException at the cast.
        if (6 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (26 != variableId) {
            return false;
        } else {
            setViewModel((IProfileInnerViewModel) variable);
        }
        return true;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Written outside the lock. The wrappers read this field at click time, so the new
        // listener takes effect even before the rebind runs.
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable IProfileInnerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String countText;
        int loadedPhotoCount;
        int hasSeveralPhotos;
        long updatedFlags;
        boolean isOnline;
        boolean isMe;
        int visibility;
        int viewState;
        boolean isFavorite;
        boolean hasPhotos;
        Drawable leftDrawable;
        int photoCount;
        int frameVisibility;
        synchronized (this) {
            // Copying and clearing the bits under the lock means a setter called during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        IProfileInnerViewModel viewModel = this.mViewModel;
        // Runs for a view-model change (bit 2) or a full invalidation (bit 4). A null view model
        // falls back to false, 0 and null. That leaves bottomLayout visible, statusImage
        // INVISIBLE, frameLayout GONE and nameText empty.
        if ((dirtyFlags & 6) != 0) {
            if (viewModel != null) {
                isOnline = viewModel.isOnline();
            } else {
                isOnline = false;
            }
            if (viewModel != null) {
                isMe = viewModel.isCurrentUser();
            } else {
                isMe = false;
            }
            if (viewModel != null) {
                loadedPhotoCount = viewModel.getLoadedPhotoCount();
            } else {
                loadedPhotoCount = 0;
            }
            if (viewModel != null) {
                isFavorite = viewModel.isFavorite();
            } else {
                isFavorite = false;
            }
            if (viewModel != null) {
                countText = viewModel.getPhotoCountText();
            } else {
                countText = null;
            }
            if (viewModel != null) {
                hasPhotos = viewModel.hasPhotos();
            } else {
                hasPhotos = false;
            }
            if ((dirtyFlags & 6) != 0) {
                if (isOnline) {
                    updatedFlags = dirtyFlags | 4096;
                } else {
                    updatedFlags = dirtyFlags | 2048;
                }
                dirtyFlags = updatedFlags;
            }
            if ((dirtyFlags & 6) != 0) {
                if (isMe) {
                    updatedFlags = dirtyFlags | 64;
                } else {
                    updatedFlags = dirtyFlags | 32;
                }
                dirtyFlags = updatedFlags;
            }
            if ((dirtyFlags & 6) != 0) {
                if (isFavorite) {
                    updatedFlags = dirtyFlags | 256;
                } else {
                    updatedFlags = dirtyFlags | 128;
                }
                dirtyFlags = updatedFlags;
            }
            if ((dirtyFlags & 6) != 0) {
                if (hasPhotos) {
                    updatedFlags = dirtyFlags | 1024;
                } else {
                    updatedFlags = dirtyFlags | 512;
                }
                dirtyFlags = updatedFlags;
            }
            int leftDrawableRes = R.drawable.state_profile_options_add;
            if (isOnline) {
                leftDrawableRes = R.drawable.state_profile_options_remove;
            }
            // The left image shows the remove-state drawable while isOnline is true, and the
            // add-state drawable otherwise.
            leftDrawable = AppCompatResources.getDrawable(this.leftImage.getContext(), leftDrawableRes);
            // Uses the View constants 0 = VISIBLE, 4 = INVISIBLE and 8 = GONE. Here bottomLayout
            // is removed for the current user.
            visibility = isMe ? 8 : 0;
            // For example, 2 loaded photos give 1, while 0 or 1 gives 0.
            hasSeveralPhotos = loadedPhotoCount > 1 ? 1 : 0;
            // INVISIBLE keeps statusImage's space in the layout when the profile is not a
            // favorite.
            viewState = isFavorite ? 0 : 4;
            frameVisibility = hasPhotos ? 0 : 8;
            // Bit 8, meaning fewer than two photos are loaded, makes the next block fall back to
            // the total photo count.
            if ((dirtyFlags & 6) != 0) {
                if (hasSeveralPhotos != 0) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        } else {
            // Reached only when bits 2 and 4 are both clear. The view writes below use the same
            // guard, so these values never reach a view.
            leftDrawable = null;
            visibility = 0;
            viewState = 0;
            frameVisibility = 0;
            hasSeveralPhotos = 0;
            loadedPhotoCount = 0;
            countText = null;
        }
        int showActions = 0;
        // getPhotoCount is consulted only when fewer than two photos are loaded. For example,
        // loaded 1 and total 3 gives showActions 1, and loaded 0 and total 0 leaves it 0.
        if ((8 & dirtyFlags) != 0) {
            if (viewModel != null) {
                photoCount = viewModel.getPhotoCount();
            } else {
                photoCount = 0;
            }
            if (photoCount > 0) {
                showActions = 1;
            }
        }
        int actionsVisibility = 0;
        if ((6 & dirtyFlags) != 0) {
            // With two or more loaded photos, the actions are shown without asking for the total
            // count.
            if (hasSeveralPhotos != 0) {
                showActions = 1;
            }
            if ((6 & dirtyFlags) != 0) {
                if (showActions != 0) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            // actionsLayout is VISIBLE (0) when there are any photos by either count, and GONE (8)
            // otherwise.
            if (showActions != 0) {
                actionsVisibility = 0;
            } else {
                actionsVisibility = 8;
            }
        }
        // Bit 4 comes only from invalidateAll or the initial -1. A listener change does not reach
        // this point, because the wrappers never change.
        if ((dirtyFlags & 4) != 0) {
            this.leftImage.setOnClickListener(this.mCallback15);
            this.centerImage.setOnClickListener(this.mCallback13);
            this.rightImage.setOnClickListener(this.mCallback14);
        }
        // All six view writes happen together on any view-model change. nameText receives
        // getPhotoCountText().
        if ((6 & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.leftImage, leftDrawable);
            this.frameLayout.setVisibility(frameVisibility);
            this.bottomLayout.setVisibility(visibility);
            this.actionsLayout.setVisibility(actionsVisibility);
            TextViewBindingAdapter.setText(this.nameText, countText);
            this.statusImage.setVisibility(viewState);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean hasListener = false;
        if (sourceId == 1) {
            View.OnClickListener clickListener = this.mClickListener;
            if (clickListener != null) {
                hasListener = true;
            }
            if (hasListener) {
                clickListener.onClick(this.centerImage);
            }
        } else if (sourceId == 2) {
            View.OnClickListener clickListener2 = this.mClickListener;
            if (clickListener2 != null) {
                hasListener = true;
            }
            if (hasListener) {
                clickListener2.onClick(this.rightImage);
            }
        } else if (sourceId == 3) {
            View.OnClickListener clickListener3 = this.mClickListener;
            if (clickListener3 != null) {
                hasListener = true;
            }
            if (hasListener) {
                clickListener3.onClick(this.leftImage);
            }
        }
    }
}
