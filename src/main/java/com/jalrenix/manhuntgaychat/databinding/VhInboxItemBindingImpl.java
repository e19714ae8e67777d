/*
 * Keeps the views of one swipeable inbox row in step with an inbox item, a click listener and an
 * interaction handler. The three setters store a value, raise a dirty bit and request a rebind.
 * executeBindings later takes and clears the bits under the lock, then updates only the groups of
 * view state whose bits are set. The item's checked observable is registered as local field 0, so
 * its own changes mark bit 0x1 through onFieldChange and refresh the badge without touching the
 * rest of the row. Clicks go from five listener objects into _internalCallbackOnClick, which reads
 * the current listener, interaction and item at click time.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;

/**
 * Binds an inbox row: text, colours, background and icon visibility come from the inbox item, and
 * five click sources are routed through _internalCallbackOnClick by id.
 */
public class VhInboxItemBindingImpl extends VhInboxItemBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bottomWrapperRight, 11);
        sViewsWithIds.put(R.id.mainImg, 12);
        sViewsWithIds.put(R.id.favoriteIndicator, 13);
        sViewsWithIds.put(R.id.lineDecor, 14);
    }

   @NonNull
    private final android.widget.RelativeLayout wrapperLayout;

    /**
     * Each listener forwards to _internalCallbackOnClick with its own id. They are created once in
     * the constructor and attached only when bit 0x10 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener2;

    @Nullable
    private final android.view.View.OnClickListener clickListener3;

    @Nullable
    private final android.view.View.OnClickListener clickListener4;

    @Nullable
    private final android.view.View.OnClickListener clickListener5;

    @Nullable
    private final android.view.View.OnClickListener clickListener1;

    /**
     * Dirty bits are 0x1 for the checked observable, 0x2 for clickListener, 0x4 for interaction,
     * 0x8 for inboxItem and 0x10 for a full rebind. The field starts at -1, but the constructor's
     * invalidateAll replaces that with 0x10.
     */
    private long mDirtyFlags = -1;
    public VhInboxItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array from the root view, and the private constructor then
        // casts each slot to the view type the base class expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private VhInboxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable slot, which updateRegistration(0, ...)
        // uses for the checked observable.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[3]
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareFrameLayoutForH) bindings[2]
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareFrameLayoutForH) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[14]
            , (com.jalrenix.manhuntgaychat.mvvm.view.component.views.SquareImageViewForH) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.daimajia.swipe.SwipeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Clearing each view's tag removes the binding marker that mapBindings read from it.
        this.contentFrame.setTag(null);
        this.leftSquare.setTag(null);
        this.rightSquare.setTag(null);
        this.badgeFrame.setTag(null);
        this.nameText.setTag(null);
        this.timeText.setTag(null);
        this.wrapperLayout = (android.widget.RelativeLayout) bindings[6];
        this.wrapperLayout.setTag(null);
        this.countText.setTag(null);
        this.swipeLayout.setTag(null);
        this.deleteIcon.setTag(null);
        this.moreIcon.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        clickListener2 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 2);
        clickListener3 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 3);
        clickListener4 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 4);
        clickListener5 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 5);
        // The number passed to each listener is the sourceId that _internalCallbackOnClick switches on; it
        // must match the case there.
        clickListener1 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings attaches the listeners and binds
        // whatever item is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 passes every mask that executeBindings tests
                // (0x18, 0x19 and 0x10), so it stands in for all the other bits.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending until the next executeBindings clears the field. This
            // includes setter bits 0x2 and 0x4, which no mask in executeBindings tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ids each setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, and a value of the wrong type makes the cast throw
        // ClassCastException.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (6 == variableId) {
            setInteraction((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.inbox.IOnInboxInteraction) variable);
        }
        else if (26 == variableId) {
            setInboxItem((com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.inbox.InboxItemDataHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the checked observable, is ever registered, so any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onCheckedFieldChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onCheckedFieldChange(androidx.databinding.ObservableField<java.lang.Boolean> Checked, int fieldId) {
        // fieldId 0 is the whole-object notification an ObservableField sends when set. It marks
        // bit 0x1 and returns true to schedule a rebind; other field ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a setter that runs during
            // binding raises fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inboxItemDisplayName = null;
        boolean inboxItemIsSwipeDisabled = false;
        java.lang.String inboxItemTimeText = null;
        int inboxItemIsCheckedTransportMoreIconAndroidViewViewVISIBLEDeleteIconAndroidViewViewGONE = 0;
        boolean inboxItemIsPinned = false;
        com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.inbox.InboxItemDataHolder inboxItem = mInboxItem;
        int inboxItemIsCheckedTransportDeleteIconAndroidViewViewVISIBLEMoreIconAndroidViewViewGONE = 0;
        android.graphics.drawable.Drawable inboxItemIsPinnedTransportWrapperLayoutAndroidContentContextGetDrawableR_drawable_state_inbox_item_bgWrapperLayoutAndroidContentContextGetDrawableR_drawable_state_inbox_item_unread_bg = null;
        java.lang.String inboxItemMessageText = null;
        boolean inboxItemIsChecked = false;
        int inboxItemSwipeDisabledContentFrameAndroidViewViewVISIBLEContentFrameAndroidViewViewGONE = 0;
        int inboxItemIsPinnedTransportNameTextAndroidColorInboxTextBaseNameTextAndroidColorInboxTextUnread = 0;
        int inboxItemIsPinnedTransportCountTextAndroidColorInboxTextBaseCountTextAndroidColorInboxTextUnread = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> inboxItemCheckedObject = null;
        java.lang.Boolean inboxItemCheckedObjectGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxInboxItemCheckedObjectGet = false;
        int inboxItemCheckedObjectInt0BadgeFrameAndroidViewViewVISIBLEBadgeFrameAndroidViewViewGONE = 0;

        // 0x19 covers the checked observable (0x1), the item (0x8) and a full rebind (0x10). For
        // example, when only the observable changes, dirtyFlags is 0x1: the item block below is
        // skipped and only the badge is rebound.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {


                    // A null item keeps the defaults of null texts and false flags. The row then
                    // binds as unpinned with the unread colours and background, and shows
                    // contentFrame GONE, deleteIcon GONE and moreIcon VISIBLE.
                    if (inboxItem != null) {
                        // read inboxItem.isChecked()
                        inboxItemIsChecked = inboxItem.isChecked();
                        // read inboxItem.getDisplayName()
                        inboxItemDisplayName = inboxItem.getDisplayName();
                        // read inboxItem.isPinned()
                        inboxItemIsPinned = inboxItem.isPinned();
                        // read inboxItem.getTimeText()
                        inboxItemTimeText = inboxItem.getTimeText();
                        // read inboxItem.getMessageText()
                        inboxItemMessageText = inboxItem.getMessageText();
                        // read inboxItem.isSwipeDisabled()
                        inboxItemIsSwipeDisabled = inboxItem.isSwipeDisabled();
                    }
                if((dirtyFlags & 0x18L) != 0) {
                    if(inboxItemIsChecked) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(inboxItemIsPinned) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(inboxItemIsSwipeDisabled) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read inboxItem.isChecked() ? View.GONE : View.VISIBLE
                    inboxItemIsCheckedTransportMoreIconAndroidViewViewVISIBLEDeleteIconAndroidViewViewGONE = ((inboxItemIsChecked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read inboxItem.isChecked() ? View.VISIBLE : View.GONE
                    inboxItemIsCheckedTransportDeleteIconAndroidViewViewVISIBLEMoreIconAndroidViewViewGONE = ((inboxItemIsChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read inboxItem.isPinned() ? @color/inbox_text_base : @color/inbox_text_unread
                    inboxItemIsPinnedTransportNameTextAndroidColorInboxTextBaseNameTextAndroidColorInboxTextUnread = ((inboxItemIsPinned) ? (ViewDataBinding.getColorFromResource(nameText, R.color.inbox_text_base)) : (ViewDataBinding.getColorFromResource(nameText, R.color.inbox_text_unread)));
                    // read inboxItem.isPinned() ? @color/inbox_text_base : @color/inbox_text_unread
                    inboxItemIsPinnedTransportCountTextAndroidColorInboxTextBaseCountTextAndroidColorInboxTextUnread = ((inboxItemIsPinned) ? (ViewDataBinding.getColorFromResource(countText, R.color.inbox_text_base)) : (ViewDataBinding.getColorFromResource(countText, R.color.inbox_text_unread)));
                    // read inboxItem.isPinned() ? @drawable/state_inbox_item_bg : @drawable/state_inbox_item_unread_bg
                    inboxItemIsPinnedTransportWrapperLayoutAndroidContentContextGetDrawableR_drawable_state_inbox_item_bgWrapperLayoutAndroidContentContextGetDrawableR_drawable_state_inbox_item_unread_bg = ((inboxItemIsPinned) ? (AppCompatResources.getDrawable(this.wrapperLayout.getContext(), R.drawable.state_inbox_item_bg)) : (AppCompatResources.getDrawable(this.wrapperLayout.getContext(), R.drawable.state_inbox_item_unread_bg)));
                    // read inboxItem.isSwipeDisabled() ? View.VISIBLE : View.GONE
                    inboxItemSwipeDisabledContentFrameAndroidViewViewVISIBLEContentFrameAndroidViewViewGONE = ((inboxItemIsSwipeDisabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // This is read on every 0x19 pass, not only when the item changed, so a change
                // reported through bit 0x1 picks up the current observable.
                if (inboxItem != null) {
                    // read inboxItem.getCheckedObservable()
                    inboxItemCheckedObject = inboxItem.getCheckedObservable();
                }
            // Moves local field 0 onto the current observable. With a null item or observable this
            // passes null, which drops the old listener, so the old observable no longer marks
            // this row dirty.
            updateRegistration(0, inboxItemCheckedObject);


            // get() may return null. safeUnbox below turns a null Boolean into false, so a missing
            // item, observable or value hides badgeFrame.
            if (inboxItemCheckedObject != null) {
                // read inboxItem.getCheckedObservable().get()
                inboxItemCheckedObjectGet = inboxItemCheckedObject.get();
            }


            // read inboxItem.getCheckedObservable().get()
            androidxDatabindingViewDataBindingSafeUnboxInboxItemCheckedObjectGet = androidx.databinding.ViewDataBinding.safeUnbox(inboxItemCheckedObjectGet);
            if((dirtyFlags & 0x19L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxInboxItemCheckedObjectGet) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


            // read inboxItem.getCheckedObservable().get() ? View.VISIBLE : View.GONE
            inboxItemCheckedObjectInt0BadgeFrameAndroidViewViewVISIBLEBadgeFrameAndroidViewViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxInboxItemCheckedObjectGet) ? (android.view.View.VISIBLE) : android.view.View.GONE);
        }

        // Applies the item-driven view state when the item changed or on a full rebind. nameText
        // shows the message text and countText the display name; both use inbox_text_base when
        // pinned and inbox_text_unread otherwise.
        if ((dirtyFlags & 0x18L) != 0) {

            this.contentFrame.setVisibility(inboxItemSwipeDisabledContentFrameAndroidViewViewVISIBLEContentFrameAndroidViewViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, inboxItemMessageText);
            this.nameText.setTextColor(inboxItemIsPinnedTransportNameTextAndroidColorInboxTextBaseNameTextAndroidColorInboxTextUnread);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, inboxItemTimeText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.wrapperLayout, inboxItemIsPinnedTransportWrapperLayoutAndroidContentContextGetDrawableR_drawable_state_inbox_item_bgWrapperLayoutAndroidContentContextGetDrawableR_drawable_state_inbox_item_unread_bg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, inboxItemDisplayName);
            this.countText.setTextColor(inboxItemIsPinnedTransportCountTextAndroidColorInboxTextBaseCountTextAndroidColorInboxTextUnread);
            this.deleteIcon.setVisibility(inboxItemIsCheckedTransportDeleteIconAndroidViewViewVISIBLEMoreIconAndroidViewViewGONE);
            this.moreIcon.setVisibility(inboxItemIsCheckedTransportMoreIconAndroidViewViewVISIBLEDeleteIconAndroidViewViewGONE);
        }
        // The listeners are fixed objects, so they are attached only on a full rebind. Setting a
        // new click listener or interaction never reattaches them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.leftSquare.setOnClickListener(clickListener2);
            this.rightSquare.setOnClickListener(clickListener1);
            this.wrapperLayout.setOnClickListener(clickListener5);
            this.deleteIcon.setOnClickListener(clickListener4);
            this.moreIcon.setOnClickListener(clickListener3);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The badge follows only the checked observable's value, never inboxItem.isChecked(),
            // which drives the two icons.
            this.badgeFrame.setVisibility(inboxItemCheckedObjectInt0BadgeFrameAndroidViewViewVISIBLEBadgeFrameAndroidViewViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is the number given to each listener in the constructor: 1 is rightSquare, 2
        // leftSquare, 3 moreIcon, 4 deleteIcon and 5 wrapperLayout. Each case reads the current
        // fields at click time and does nothing when the object it calls is null.
        switch(sourceId) {
            case 1:
            {
                // interaction
                com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.inbox.IOnInboxInteraction interaction = mInteraction;
                // interaction != null
                boolean interactionJavaLangObjectNull = false;
                // inboxItem
                com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.inbox.InboxItemDataHolder inboxItem = mInboxItem;



                interactionJavaLangObjectNull = (interaction) != (null);
                if (interactionJavaLangObjectNull) {




                    // inboxItem is passed as is, so a click on a row with no item set reports
                    // null.
                    interaction.onItemClick(inboxItem);
                }
                break;
            }
            case 2:
            {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                android.view.View.OnClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    // The listener receives leftSquare rather than the view passed in. These are
                    // the same view, because only leftSquare carries listener 2.
                    clickListener.onClick(leftSquare);
                }
                break;
            }
            case 3:
            {
                // inboxItem != null
                boolean inboxItemJavaLangObjectNull = false;
                // inboxItem
                com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.inbox.InboxItemDataHolder inboxItem = mInboxItem;



                inboxItemJavaLangObjectNull = (inboxItem) != (null);
                if (inboxItemJavaLangObjectNull) {


                    // Cases 3 and 4 run the same toggle with the same argument order, whichever
                    // icon was clicked.
                    inboxItem.toggleViews(deleteIcon, moreIcon);
                }
                break;
            }
            case 4:
            {
                // inboxItem != null
                boolean inboxItemJavaLangObjectNull = false;
                // inboxItem
                com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.inbox.InboxItemDataHolder inboxItem = mInboxItem;



                inboxItemJavaLangObjectNull = (inboxItem) != (null);
                if (inboxItemJavaLangObjectNull) {

                    inboxItem.toggleViews(deleteIcon, moreIcon);
                }
                break;
            }
            case 5:
            {
                // interaction != null
                boolean interactionJavaLangObjectNull = false;
                // inboxItem
                com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.inbox.InboxItemDataHolder inboxItem = mInboxItem;
                // interaction
                IOnInteraction interaction = mInteraction;



                interactionJavaLangObjectNull = (interaction) != (null);
                if (interactionJavaLangObjectNull) {


                    // A click on the row body reports onInteract, while a click on the right
                    // square (case 1) reports onItemClick, both with the same item.
                    interaction.onInteract(inboxItem);
                }
                break;
            }
        }
    }
    /**
     * Raising 0x2 triggers a rebind pass, but no view depends on that bit. The new listener takes
     * effect because case 2 reads mClickListener at click time.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * As with the click listener, no view depends on bit 0x4. Cases 1 and 5 read mInteraction when
     * a click happens.
     */
    @Override
    public void setInteraction(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.inbox.IOnInboxInteraction interaction) {
        this.mInteraction = interaction;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x8 falls in masks 0x18 and 0x19, so a new item rebinds every item-driven view and
     * re-registers the checked observable on the next pass.
     */
    @Override
    public void setInboxItem(@Nullable com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.inbox.InboxItemDataHolder inboxItem) {
        this.mInboxItem = inboxItem;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
}
