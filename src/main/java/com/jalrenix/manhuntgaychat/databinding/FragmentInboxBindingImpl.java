/*
 * Keeps the inbox views in step with an InboxViewModel and a click listener. Setters and
 * observable callbacks only OR a bit into mDirtyFlags and request a rebind. executeBindings later
 * takes the flags and zeroes them under the lock, then recomputes only the view properties whose
 * bits were set. Three observables from the view model, two Boolean fields and a long, are
 * registered in slots 0 to 2, and their changes come back through onFieldChange. Clicks on
 * freeConversationsText go through an OnClickListener callback to _internalCallbackOnClick, which
 * reads the current listener at click time.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.chat.InboxViewModel;

public class FragmentInboxBindingImpl extends FragmentInboxBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // There are five views in total. Only swipeRefresh is found by id, at index 4, while the
        // root container and the other three are found by binding tag at indices 0 to 3.
        sViewsWithIds.put(R.id.swipeRefresh, 4);
    }
    // views
    @NonNull
    private final AppCompatTextView badgeText;
    @NonNull
    private final LinearLayout container;
    // listeners
    @Nullable
    private final View.OnClickListener itemClickListener;

    public FragmentInboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentInboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 matches the three observable slots handled in onFieldChange.
        super(bindingComponent, root, 3
            , (AppCompatTextView) bindings[1]
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[4]
            );
        this.freeConversationsText.setTag(null);
        this.conversationList.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.badgeText = (AppCompatTextView) bindings[3];
        this.badgeText.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20 alone falls inside every mask in
                // executeBindings and so covers any bits already pending.
                mDirtyFlags = 0x20L;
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
        // Ids 6 and 26 are the same ids the setters pass to notifyPropertyChanged, and any other
        // id is reported as not set.
        if (6 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (26 == variableId) {
            setViewModel((InboxViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x8 is in none of executeBindings' masks. The listener is read when a click
            // arrives rather than copied into a view, so changing it needs no view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable InboxViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask, so a new view model re-reads and re-registers all three
            // observables and refreshes every view except the click listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Slot 0 is the
        // getFilterEnabled field, 1 is the getLoggedIn field and 2 is the getPingTime long.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlagOne((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFlagTwo((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeFreeConversationsCount((ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFlagOne(ObservableField<Boolean> ViewModelFlagOne, int fieldId) {
        // fieldId 0 is the notification sent when the observable's value is replaced, and any
        // other notification is ignored and reported as unhandled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlagTwo(ObservableField<Boolean> ViewModelFlagTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFreeConversationsCount(ObservableLong FreeConversationsCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during the rest of this
            // method sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelFlagOneGet = null;
        long freeConversationsCountGet = 0;
        String freeConversationsLeftString = null;
        Boolean viewModelFlagTwoGet = null;
        ObservableField<Boolean> viewModelFlagTwo = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFlagTwoGet = false;
        int freeConversationsTextVisibility = 0;
        InboxViewModel viewModel = mViewModel;
        int badgeTextVisibility = 0;
        ObservableField<Boolean> viewModelFlagOne = null;
        ObservableLong freeConversationsCount = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFlagOneGet = false;
        int conversationListVisibility = 0;

        // 0x37 holds every bit except 0x8, so a change to the listener alone skips all reads.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 covers a flagOne change (0x1), a new view model (0x10) or a full rebind (0x20).
            // For example, setViewModel alone leaves 0x10, and 0x10 & 0x31 is nonzero, so this
            // block runs.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flagOne
                        viewModelFlagOne = viewModel.getFilterEnabled();
                    }
                    // Ties slot 0 to this observable so its later changes come back through
                    // onFieldChange as bit 0x1. A new view model moves the slot to its own field.
                    updateRegistration(0, viewModelFlagOne);


                    if (viewModelFlagOne != null) {
                        // read viewModel.flagOne.get()
                        viewModelFlagOneGet = viewModelFlagOne.get();
                    }
                    // safeUnbox turns a null Boolean into false, so with no view model or no value
                    // the list is hidden and the badge is shown.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFlagOneGet = ViewDataBinding.safeUnbox(viewModelFlagOneGet);
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelFlagOneGet) {
                            dirtyFlags |= 0x80L;

                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;

                            dirtyFlags |= 0x400L;
                    }
                }
                    // The list and the badge are exclusive: true makes the list VISIBLE and the
                    // badge GONE, and false does the reverse.
                    conversationListVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelFlagOneGet) ? (View.VISIBLE) : (View.GONE));
                    badgeTextVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelFlagOneGet) ? (View.GONE) : (View.VISIBLE));
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flagTwo
                        viewModelFlagTwo = viewModel.getLoggedIn();
                    }
                    updateRegistration(1, viewModelFlagTwo);


                    if (viewModelFlagTwo != null) {
                        // read viewModel.flagTwo.get()
                        viewModelFlagTwoGet = viewModelFlagTwo.get();
                    }
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFlagTwoGet = ViewDataBinding.safeUnbox(viewModelFlagTwoGet);
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelFlagTwoGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // freeConversationsText is hidden when the getLoggedIn value is true, and
                    // shown when it is false or null.
                    freeConversationsTextVisibility = ((androidxDatabindingViewDataBindingSafeUnboxViewModelFlagTwoGet) ? (View.GONE) : (View.VISIBLE));
            }

            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.freeConversationsCount
                        freeConversationsCount = viewModel.getPingTime();
                    }
                    updateRegistration(2, freeConversationsCount);


                    if (freeConversationsCount != null) {
                        // read viewModel.freeConversationsCount.get()
                        freeConversationsCountGet = freeConversationsCount.get();
                    }


                    // The count is formatted into the FreeConversationsLeft string resource. With
                    // no view model or observable the count stays 0, so 0 is what gets formatted.
                    freeConversationsLeftString = freeConversationsText.getResources().getString(R.string.FreeConversationsLeft, freeConversationsCountGet);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.freeConversationsText, freeConversationsLeftString);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.freeConversationsText.setVisibility(freeConversationsTextVisibility);
        }
        // Only the full-rebind bit attaches the click listener, since itemClickListener is final
        // and set once in the constructor.
        if ((dirtyFlags & 0x20L) != 0) {

            this.freeConversationsText.setOnClickListener(itemClickListener);
        }
        // List and badge visibility are applied together under the mask they were computed with,
        // so the two stay consistent.
        if ((dirtyFlags & 0x31L) != 0) {

            this.conversationList.setVisibility(conversationListVisibility);
            this.badgeText.setVisibility(badgeTextVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg) {
        // localize variables for thread safety
        boolean clickListenerJavaLangObjectNull = false;
        // Reading mClickListener into a local means one value is both null-checked and called,
        // even if setClickListener runs meanwhile. With no listener the click is dropped.
        View.OnClickListener clickListener = mClickListener;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClick(freeConversationsText);
        }
    }
    // dirty flag; bits 0x1-0x4: observed fields, 0x8: click listener, 0x10: view model, 0x20: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
