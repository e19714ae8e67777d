/*
 * Binds a filter picker row. The data holder's title and display text go into two text views, and
 * a tap on the inner row layout hands the holder to the listener. Each setter ORs a bit into a
 * shared dirty mask and requests a rebind. executeBindings later takes and clears that mask under
 * the object's lock, and updates only the views that the set bits call for. The tap handler reads
 * the listener and holder fields when the tap happens, so it needs no rebind to see new values.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.IOnFilterInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder.BaseFilterDataHolder;

public class VhMenFilterPickerBindingImpl extends VhMenFilterPickerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks the listener, 0x2 the data holder and 0x4 a full refresh. The starting value
     * of -1 is replaced by 0x4 when the constructor calls invalidateAll, so the first pass fills
     * the texts and attaches the click listener.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final View.OnClickListener mCallback2;

    static {
        sViewsWithIds.put(R.id.arrow, 4);
    }

    public VhMenFilterPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private VhMenFilterPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);
        this.subtitleView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is routed to setListener and id 26 to setDataHolder. Any other id returns false, so
        // the caller knows this layout has no such variable. A value of the wrong type fails the
        // cast with ClassCastException.
        if (6 == variableId) {
            setListener((IOnFilterInteraction) variable);
        } else if (26 == variableId) {
            setDataHolder((BaseFilterDataHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable IOnFilterInteraction Listener) {
        this.listener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setDataHolder(@Nullable BaseFilterDataHolder DataHolder) {
        this.dataHolder = DataHolder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the mask inside the lock means a setter that runs during binding
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataHolderDisplayText = null;
        java.lang.String dataHolderTitle = null;
        BaseFilterDataHolder dataHolder = this.dataHolder;

        // Example: after the first pass, setDataHolder leaves the mask at 0x2. Since 0x2 & 0x6 is
        // nonzero, both texts are read and set. Since 0x2 & 0x4 is zero, the click listener is
        // left alone.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null holder leaves both strings null, and they are still passed to the text
                // views below.
                if (dataHolder != null) {
                    // read dataHolder.displayText
                    dataHolderDisplayText = dataHolder.getDisplayText();
                    // read dataHolder.title
                    dataHolderTitle = dataHolder.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleView, dataHolderDisplayText);
            TextViewBindingAdapter.setText(this.titleView, dataHolderTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction listener = VhMenFilterPickerBindingImpl.this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // dataHolder
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder.BaseFilterDataHolder dataHolder = VhMenFilterPickerBindingImpl.this.dataHolder;



        // A null listener drops the tap. Otherwise the listener gets the holder as read at tap
        // time, which may be null. sourceId is not checked because this binding creates only
        // callback 1.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onInteract(dataHolder);
        }
    }

}
