/*
 * Puts a received wink into a chat row and sends avatar clicks to the chat interaction. Each
 * setter sets a bit and requests a rebind. executeBindings takes and clears the bits under the
 * lock, and its masks decide which views it touches. Unlike the sent row, there is no long-click
 * listener. No field is observed, so onFieldChange always returns false.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;

public class VhMessageWinksReceivedBindingImpl extends VhMessageWinksReceivedBinding implements OnClickListener.Listener {

    /**
     * This row has no nested layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Content, wrap, icon and divider have ids but no expressions and go into slots 4 to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.wrap, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }

    public VhMessageWinksReceivedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root, avatar, title and time in 0 to 3, the id-only views in 4 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private VhMessageWinksReceivedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.view.View) bindings[7]
                , (AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[5]
        );
        this.avatarView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit 0x4, which also falls in the 0x6 text mask, so the
            // next pass does everything.
            mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 7 goes to the interaction and 26 to the holder; any other id returns false.
        if (7 == variableId) {
            setInteraction((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction) variable);
        } else if (26 == variableId) {
            setDataHolder((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.WinksMessageDataHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInteraction(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction Interaction) {
        this.interaction = Interaction;
        synchronized (this) {
            // Bit 0x1 lies in neither mask below, so this only matters when the avatar is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setDataHolder(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.WinksMessageDataHolder DataHolder) {
        this.dataHolder = DataHolder;
        synchronized (this) {
            // Example: flags 0x2 give 0x2 & 0x6 nonzero, so the texts refresh, and 0x2 & 0x4 zero,
            // so the listener is not attached again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a setter running during the pass keeps its bit for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataHolderWinkText = null;
        java.lang.String dataHolderTimeAgo = null;
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.WinksMessageDataHolder dataHolder = this.dataHolder;

        if ((dirtyFlags & 0x6L) != 0) {
            // read dataHolder != null
            boolean dataHolderJavaLangObjectNull = (dataHolder) != (null);


            // With a null holder both strings stay null and the texts are cleared.
            if (dataHolderJavaLangObjectNull) {


                dataHolderWinkText = dataHolder.getWinkText();
                dataHolderTimeAgo = dataHolder.getTimeAgo();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind, since the listener object never changes.
            this.avatarView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataHolderWinkText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, dataHolderTimeAgo);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // dataHolder
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.viewholder.dataholders.WinksMessageDataHolder dataHolder = this.dataHolder;
        // interaction
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.chat.IOnChatInteraction interaction = this.interaction;
        // interaction != null
        boolean interactionJavaLangObjectNull = false;
        // dataHolder != null
        boolean dataHolderJavaLangObjectNull = false;



        // The click is dropped unless both references are set. This row passes the partner's id,
        // while the posted row passes mine.
        interactionJavaLangObjectNull = (interaction) != (null);
        dataHolderJavaLangObjectNull = (dataHolder) != (null);
        if (interactionJavaLangObjectNull) {
            if (dataHolderJavaLangObjectNull) {


                interaction.onProfileClick(dataHolder.getPartnerProfileId());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): interaction
        flag 1 (0x2L): dataHolder
        flag 2 (0x4L): null
    flag mapping end*/
}
