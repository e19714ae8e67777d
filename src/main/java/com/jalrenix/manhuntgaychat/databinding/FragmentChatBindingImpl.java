/*
 * Binds the chat screen layout to a ChatViewModel and one click handler, keeping the message box,
 * the photo icon and the enabled state of five buttons in step with the model's observable fields.
 * Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates just the views whose inputs
 * changed. Text typed into messageInput flows back into viewModel.inputText through an inverse
 * binding listener, while clicks on six views pass through numbered OnClickListener callbacks into
 * _internalCallbackOnClick, which forwards them to the current click handler.
 */
package com.jalrenix.manhuntgaychat.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.R;

/**
 * Implements the Listener interface so that each numbered OnClickListener created in the
 * constructor calls back into _internalCallbackOnClick with its source id.
 */
public class FragmentChatBindingImpl extends FragmentChatBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions take fixed slots 8 to 11 of the bindings
        // array, after the root at 0 and the bound views at 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list, 8);
        sViewsWithIds.put(R.id.bottomControlsBox, 9);
        sViewsWithIds.put(R.id.btnAddIcon, 10);
        sViewsWithIds.put(R.id.addBlock, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener sendButtonClickCallback;
    @Nullable
    private final android.view.View.OnClickListener emojiButtonClickCallback;
    @Nullable
    private final android.view.View.OnClickListener videoButtonClickCallback;
    @Nullable
    private final android.view.View.OnClickListener frameContainerClickCallback;
    @Nullable
    private final android.view.View.OnClickListener photoButtonClickCallback;
    @Nullable
    private final android.view.View.OnClickListener stickerButtonClickCallback;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener messageInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when messageInput's text changes and copies the current text into
        // viewModel.inputText, doing nothing if the view model or its field is null. Setting the
        // field fires onChangeViewModelInputText, which marks bit 0x4, so the next pass writes the
        // text back to the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.inputText.get()
            //         is viewModel.inputText.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageInput);
            // localize variables for thread safety
            // viewModel
            com.jalrenix.manhuntgaychat.mvvm.viewmodel.chat.ChatViewModel viewModel = mViewModel;
            // viewModel.inputText != null
            boolean viewModelInputTextJavaLangObjectNull = false;
            // viewModel.inputText
            androidx.databinding.ObservableField<java.lang.String> viewModelInputText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelInputText = viewModel.getInputText();

                viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                if (viewModelInputTextJavaLangObjectNull) {




                    viewModelInputText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit layout: 0x1 enabledState, 0x2 sendingState, 0x4 inputText, 0x8 click handler, 0x10 view
     * model, 0x20 full refresh including listener setup; 0x40 and 0x80 appear only in the local
     * copy inside executeBindings. Starting at -1 keeps hasPendingBindings true until the first
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Twelve slots: index 0 is the root layout, 1 to 7 are the tagged views passed to the
        // superclass, and 8 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The 3 is the number of observable fields this binding watches, matching registration
        // slots 0 to 2 used in executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.frameContainer.setTag(null);
        this.sendButton.setTag(null);
        this.stickerButton.setTag(null);
        this.photoButton.setTag(null);
        this.videoButton.setTag(null);
        this.emojiButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageInput.setTag(null);
        setRootTag(root);
        // listeners
        sendButtonClickCallback = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 6);
        emojiButtonClickCallback = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 4);
        videoButtonClickCallback = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 2);
        frameContainerClickCallback = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
        photoButtonClickCallback = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 5);
        stickerButtonClickCallback = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 3);
        // Forces the first pass to bind everything, because 0x20 is part of every mask tested in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x20 alone already selects every branch of
                // executeBindings, so earlier bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the starting -1 before the constructor's invalidateAll, means
            // a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 16 and 26 are the generated variable ids of the click handler and the view model
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.jalrenix.manhuntgaychat.mvvm.viewmodel.chat.ChatViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x8 is in none of executeBindings' masks. The click callbacks read mClickHandler
            // when a click happens, so a new handler takes effect without touching any view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.viewmodel.chat.ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 lies in masks 0x31, 0x32 and 0x34, so a new view model rereads all three
            // observable fields and moves their registrations to the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is enabledState, 1 is
        // sendingState and 2 is inputText.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabledState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSendingState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelInputText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabledState(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnabledState, int fieldId) {
        // Only fieldId 0 marks the photo state dirty; any other id returns false and schedules
        // nothing. The two handlers below follow the same rule for bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendingState(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSendingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputText(androidx.databinding.ObservableField<java.lang.String> ViewModelInputText, int fieldId) {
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
        // Taking and clearing the flags under the lock means that a change arriving during the
        // pass sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInputTextGet = null;
        boolean viewModelEnabledStateGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnabledState = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSendingState = null;
        com.jalrenix.manhuntgaychat.mvvm.viewmodel.chat.ChatViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelInputText = null;
        boolean viewModelSendingStateJavaLangBooleanFalse = false;
        android.graphics.drawable.Drawable photoButtonDrawable = null;

        // 0x37 covers the three observable fields, the view model and full refresh; only the click
        // handler bit 0x8 cannot trigger a read here.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {


                    // read viewModel != null ? viewModel.getEnabledState() : null
                    viewModelEnabledState = ((viewModel) != null) ? viewModel.getEnabledState() : null;

                    // Registering the current field, or null, makes later changes to it arrive
                    // through onFieldChange with local id 0.
                    updateRegistration(0, viewModelEnabledState);


                    // read viewModel.getEnabledState().get(), null counts as false
                    viewModelEnabledStateGet = safeUnbox((viewModelEnabledState != null) ? viewModelEnabledState.get() : null);
                    if((dirtyFlags & 0x31L) != 0) {
                        // Example: enabledState holding true picks ic_photo_locked. False, a null
                        // field value or a null view model all give false and pick
                        // ic_photo_unlocked.
                        if(viewModelEnabledStateGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    // read viewModel.enabledState.get() ? @drawable/ic_photo_locked : @drawable/ic_photo_unlocked
                    photoButtonDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(photoButton.getContext(), viewModelEnabledStateGet ? R.drawable.ic_photo_locked : R.drawable.ic_photo_unlocked);
            }
            // Example: sendingState true yields false here, so the five buttons are disabled.
            // False, a null value or a missing view model leaves them enabled.
            if ((dirtyFlags & 0x32L) != 0) {


                    // read viewModel != null ? viewModel.getSendingState() : null
                    viewModelSendingState = ((viewModel) != null) ? viewModel.getSendingState() : null;

                    // Slot 1 routes later sendingState changes to onChangeViewModelSendingState.
                    updateRegistration(1, viewModelSendingState);


                    // read viewModel.sendingState.get() ? false : true, null counts as false
                    viewModelSendingStateJavaLangBooleanFalse = !safeUnbox((viewModelSendingState != null) ? viewModelSendingState.get() : null);
            }
            // A null view model or null field leaves viewModelInputTextGet null, and that null is
            // what is passed to setText below.
            if ((dirtyFlags & 0x34L) != 0) {


                    // read viewModel != null ? viewModel.inputText : null
                    viewModelInputText = ((viewModel) != null) ? viewModel.getInputText() : null;

                    updateRegistration(2, viewModelInputText);


                    // read viewModel.inputText.get()
                    if (viewModelInputText != null) {
                        viewModelInputTextGet = viewModelInputText.get();
                    }
            }
        }
        // Listeners and the text watcher are attached only on a full refresh. They read
        // mClickHandler and mViewModel when an event happens, so later setter calls need not
        // reattach them.
        if ((dirtyFlags & 0x20L) != 0) {

                this.frameContainer.setOnClickListener(frameContainerClickCallback);
                this.sendButton.setOnClickListener(sendButtonClickCallback);
                this.stickerButton.setOnClickListener(stickerButtonClickCallback);
                this.photoButton.setOnClickListener(photoButtonClickCallback);
                this.videoButton.setOnClickListener(videoButtonClickCallback);
                this.emojiButton.setOnClickListener(emojiButtonClickCallback);
                // Only the inverse listener is supplied; the three null slots add no before, on or
                // after text callbacks.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // Only these five buttons follow the sending state; messageInput and
                // frameContainer stay as they are.
                this.sendButton.setEnabled(viewModelSendingStateJavaLangBooleanFalse);
                this.stickerButton.setEnabled(viewModelSendingStateJavaLangBooleanFalse);
                this.photoButton.setEnabled(viewModelSendingStateJavaLangBooleanFalse);
                this.videoButton.setEnabled(viewModelSendingStateJavaLangBooleanFalse);
                this.emojiButton.setEnabled(viewModelSendingStateJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.photoButton, photoButtonDrawable);
        }
        if ((dirtyFlags & 0x34L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageInput, viewModelInputTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case forwards the bound view for its source id (1 frameContainer, 2 videoButton, 3
        // stickerButton, 4 emojiButton, 5 photoButton, 6 sendButton) rather than callbackArg_0.
        // With no click handler set, the click is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener clickHandler = mClickHandler;
                if ((clickHandler) != (null)) {
                    clickHandler.onClick(frameContainer);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener clickHandler = mClickHandler;
                if ((clickHandler) != (null)) {
                    clickHandler.onClick(videoButton);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener clickHandler = mClickHandler;
                if ((clickHandler) != (null)) {
                    clickHandler.onClick(stickerButton);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener clickHandler = mClickHandler;
                if ((clickHandler) != (null)) {
                    clickHandler.onClick(emojiButton);
                }
                break;
            }
            case 5: {
                android.view.View.OnClickListener clickHandler = mClickHandler;
                if ((clickHandler) != (null)) {
                    clickHandler.onClick(photoButton);
                }
                break;
            }
            case 6: {
                android.view.View.OnClickListener clickHandler = mClickHandler;
                if ((clickHandler) != (null)) {
                    clickHandler.onClick(sendButton);
                }
                break;
            }
            // Source ids outside 1 to 6 are ignored.
            default:
                break;
        }
    }

}
