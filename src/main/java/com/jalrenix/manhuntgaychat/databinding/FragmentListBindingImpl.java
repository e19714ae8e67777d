/*
 * Keeps a list screen in step with a ListViewModel. It drives an empty-state text and an empty
 * flag that swaps an empty container against a loading container. An action button's click calls
 * onClearSelection on the current IOnListInteraction. Setters and observable callbacks OR bits
 * into mDirtyFlags and request a rebind, and executeBindings takes and clears the flags under the
 * lock, then updates only the views whose bits are set. The view model's text field and boolean
 * sit in observable slots 0 and 1 and report changes through onFieldChange.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.generated.callback.OnClickListener;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IOnListInteraction;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.ListViewModel;

public class FragmentListBindingImpl extends FragmentListBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefresh, 5);
        // There are seven views. swipeRefresh (index 5) and the list (index 6) are found by id,
        // and the other five, including the root at 0, are found by binding tag.
        sViewsWithIds.put(R.id.list, 6);
    }
    // views
    @NonNull
    private final AppCompatTextView emptyText;
    @NonNull
    private final FrameLayout loadingContainer;
    @NonNull
    private final FrameLayout listFrame;
    // listeners
    @Nullable
    private final View.OnClickListener itemClickListener;

    public FragmentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (AppCompatButton) bindings[3]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[6]
            , (SwipeRefreshLayout) bindings[5]
            );
        this.actionButton.setTag(null);
        this.emptyContainer.setTag(null);
        this.listFrame = (FrameLayout) bindings[0];
        this.listFrame.setTag(null);
        this.emptyText = (AppCompatTextView) bindings[2];
        this.emptyText.setTag(null);
        this.loadingContainer = (FrameLayout) bindings[4];
        this.loadingContainer.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is inside every mask in executeBindings, so assigning it alone forces every
                // view and the button listener to be set.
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
        // Id 6 selects the list interaction here, the same id setListInteraction passes to
        // notifyPropertyChanged, and 26 selects the view model.
        if (6 == variableId) {
            setListInteraction((IOnListInteraction) variable);
        }
        else if (26 == variableId) {
            setViewModel((ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListInteraction(@Nullable IOnListInteraction ListInteraction) {
        this.mListInteraction = ListInteraction;
        synchronized(this) {
            // 0x4 appears in no mask of executeBindings, because the interaction is looked up only
            // when the button is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the getEmptyText field and slot 1 is the getEmpty boolean, matching the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(ObservableField<String> ViewModelText, int fieldId) {
        // Only fieldId 0, a replaced value, marks the text dirty, and other notifications return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(ObservableBoolean ViewModelFlag, int fieldId) {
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
        ObservableField<String> viewModelText = null;
        int emptyContainerVisibility = 0;
        boolean viewModelFlagGet = false;
        int loadingContainerVisibility = 0;
        ObservableBoolean viewModelFlag = null;
        String viewModelTextGet = null;
        ListViewModel viewModel = mViewModel;

        // 0x1b covers everything except 0x4, so a change to the interaction alone reads nothing.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 covers a text change, a new view model or a full rebind. For example, calling
            // set() on the text field gives bit 0x1, so only this block and the setText below run,
            // and the empty flag is not re-read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.text
                        viewModelText = viewModel.getEmptyText();
                    }
                    updateRegistration(0, viewModelText);


                    if (viewModelText != null) {
                        // read viewModel.text.get()
                        viewModelTextGet = viewModelText.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flag
                        viewModelFlag = viewModel.getEmpty();
                    }
                    // Ties slot 1 to this observable so that its later changes arrive as bit 0x2.
                    updateRegistration(1, viewModelFlag);


                    if (viewModelFlag != null) {
                        // read viewModel.flag.get()
                        viewModelFlagGet = viewModelFlag.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelFlagGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                    // True shows the empty container and hides the loading one. False, which
                    // includes a missing view model or observable, shows loading instead.
                    emptyContainerVisibility = ((viewModelFlagGet) ? (View.VISIBLE) : (View.GONE));
                    loadingContainerVisibility = ((viewModelFlagGet) ? (View.GONE) : (View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.actionButton.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.emptyContainer.setVisibility(emptyContainerVisibility);
            this.loadingContainer.setVisibility(loadingContainerVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // When the view model or its text field is null, null is passed as the text.
            TextViewBindingAdapter.setText(this.emptyText, viewModelTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg) {
        // localize variables for thread safety
        boolean listInteractionJavaLangObjectNull = false;
        // The interaction is read once into a local so the null check and the call see the same
        // value, and a null interaction drops the click.
        IOnListInteraction listInteraction = mListInteraction;



        listInteractionJavaLangObjectNull = (listInteraction) != (null);
        if (listInteractionJavaLangObjectNull) {


            listInteraction.onClearSelection();
        }
    }
    // dirty flag; bits 0x1-0x2: observed fields, 0x4: list interaction, 0x8: view model, 0x10: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
