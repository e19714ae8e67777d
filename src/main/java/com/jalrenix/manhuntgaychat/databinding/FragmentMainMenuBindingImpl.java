/*
 * Keeps a scrolling main menu layout in step with a view model, a status string and a click
 * listener, covering the titles, icons, label colors, badges and visibility of ten menu rows. Each
 * row's MenuItem is fetched from the view model's map by the row view's id. Its observable
 * selected, visible and badge fields are registered in twenty numbered slots, so that a change
 * sets the matching bit in a shared dirty mask. Setters and field listeners only set bits and
 * request a rebind. executeBindings later snapshots and clears the mask under the instance lock,
 * recomputes just the values whose bits are set, and writes them to the views. Avatar clicks go to
 * the click listener; row clicks go to the view model with the row view as argument.
 */
package com.jalrenix.manhuntgaychat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrenix.manhuntgaychat.BR;
import com.jalrenix.manhuntgaychat.R;

/**
 * Implements the callback listener interface so that all eleven click listeners built in the
 * constructor feed one method, _internalCallbackOnClick. Each listener passes the numeric source
 * id it was built with, and that id picks the branch.
 */
public class FragmentMainMenuBindingImpl extends FragmentMainMenuBinding implements com.jalrenix.manhuntgaychat.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included layouts, so mapBindings has nothing extra to
     * expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but need a fixed slot in the bindings array, so mapBindings
     * stores them even without a binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once per class in the static block and shared by every instance, since the
        // id-to-slot table never changes.
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the avatar view in slot 33, the last of the 34 slots the public constructor asks
        // for; the private constructor reads slot 33 back as the circle image view.
        sViewsWithIds.put(R.id.avatar, 33);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The number in each mboundView name is the bindings-array slot it was cast from.
     * executeBindings gives each one its role: for example slot 22 holds the settings icon, 23 the
     * settings label, 10 the chat badge, 20 the notifications badge and 32 the status text.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView12;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView13;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView15;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView16;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView18;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView19;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView20;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView22;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView23;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView25;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView26;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView28;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView29;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView31;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView32;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each callback field is built with the source id that matches the digits in its name. They
     * are final and made once, so the same listener object stays on a row for the life of the
     * binding and reads the current view model only when clicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * mapBindings walks the root's view tree and fills a 34-slot array from the layout's tags and
     * sViewsWithIds; the private constructor then casts the slots. A layout whose views differ in
     * type from these casts fails with ClassCastException while the binding is being built.
     */
    public FragmentMainMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentMainMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 is the number of observable-field slots. It matches localFieldId 0 to 19 in
        // onFieldChange, the updateRegistration slots in executeBindings and the low 20 bits of
        // the dirty mask.
        super(bindingComponent, root, 20
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[33]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[2]
            );
        // setTag(null) clears the tag each bound view carried in the layout, so the tag no longer
        // sits on the view once mapping is done. setRootTag then ties the root view to this
        // binding.
        this.avatarContainer.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (androidx.appcompat.widget.AppCompatImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.AppCompatImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.appcompat.widget.AppCompatTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (androidx.appcompat.widget.AppCompatTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (androidx.appcompat.widget.AppCompatImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (androidx.appcompat.widget.AppCompatTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (androidx.appcompat.widget.AppCompatImageView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (androidx.appcompat.widget.AppCompatTextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (androidx.appcompat.widget.AppCompatImageView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (androidx.appcompat.widget.AppCompatTextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (androidx.appcompat.widget.AppCompatTextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (androidx.appcompat.widget.AppCompatTextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.menuAbout.setTag(null);
        this.menuChat.setTag(null);
        this.menuLists.setTag(null);
        this.menuMoreVip.setTag(null);
        this.menuMyGrid.setTag(null);
        this.menuNotifications.setTag(null);
        this.menuProfile.setTag(null);
        this.menuSettings.setTag(null);
        this.menuSupport.setTag(null);
        this.menuVip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 6);
        // Source ids 1 to 11 each pick one branch of _internalCallbackOnClick. Building the
        // listeners here does not attach them; executeBindings attaches them on the first pass.
        mCallback7 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 7);
        mCallback1 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 5);
        mCallback11 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 11);
        mCallback2 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 8);
        mCallback10 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 10);
        mCallback9 = new com.jalrenix.manhuntgaychat.generated.callback.OnClickListener(this, 9);
        // Runs after the field initializers have set both masks to all ones. It swaps them for bit
        // 23 alone, so the first pass computes every value and attaches the listeners.
        invalidateAll();
    }

    /**
     * Discards any pending bits and keeps only bit 23. Every mask tested in executeBindings
     * contains bit 23, whether as part of 0xc00000, 0xa00000 or 0x800000, so this single bit
     * forces a full refresh and a reattach of all listeners. mDirtyFlags_1 is zeroed here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Reads both masks under the same lock the setters and field handlers use, so a bit set on
     * another thread is seen. It returns true as long as anything is still waiting for
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps numeric variable ids to setters: 6 for the click listener, 24 for the status text and
     * 26 for the view model. Any other id returns false, which tells the caller this layout has no
     * such variable. A value of the wrong type fails the cast with ClassCastException before
     * anything is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (24 == variableId) {
            setStatusText((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setViewModel((com.jalrenix.manhuntgaychat.mvvm.viewmodel.MainMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener and sets bit 20. No write in executeBindings depends on this listener,
     * because the avatar branch of _internalCallbackOnClick reads mItemClickListener when a click
     * arrives. A new listener therefore takes effect on the next avatar click, and null makes that
     * click do nothing.
     */
    @Override
    public void setItemClickListener(@Nullable android.view.View.OnClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Sets bit 21. Only the status view's write tests this bit, through mask 0xa00000, which is
     * bits 21 and 23. The outer view-model mask 0xcfffff leaves bit 21 out, so a status change
     * alone skips every menu lookup and resource load.
     */
    @Override
    public void setStatusText(@Nullable java.lang.String StatusText) {
        this.mStatusText = StatusText;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * Sets bit 22. Every row block in executeBindings tests 0xc00000, so a new view model re-reads
     * the map and every item and re-registers all twenty slots against the new item fields. Titles
     * are plain strings with no listener, so they are only re-read on this bit or on bit 23.
     */
    @Override
    public void setViewModel(@Nullable com.jalrenix.manhuntgaychat.mvvm.viewmodel.MainMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Called when an observable registered in slot localFieldId changes. The slot numbers follow
     * the updateRegistration calls in executeBindings; for example, slot 4 is the settings item's
     * selected field and slot 19 is the chat item's visible field. Returning true asks for a
     * rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNotificationsBadgeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onNotificationsSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChatBadgeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onListsVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onSettingsSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onVipSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onNotificationsVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onMyGridVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onMyGridSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onMoreVipSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onMoreVipVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChatSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onInfoSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onProfileVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onListsSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onProfileSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onVipVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onSupportSelectedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onSettingsVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChatVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler reacts only to BR._all, the id an ObservableField or ObservableBoolean reports
     * when its whole value is replaced; any other id returns false and no bit is set. The bit set
     * is 1 shifted left by the slot number, so slot 0 gives 0x1, which the notifications badge
     * test 0xc00001 then matches.
     */
    private boolean onNotificationsBadgeChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is 1 << 1 = 0x2. The notifications selected test 0xc00002 matches it, and that test
     * swaps the notifications icon and label color.
     */
    private boolean onNotificationsSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChatBadgeChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 gives 0x8. It reaches the lists visibility test 0xc00008 and nothing else, so a lists
     * visibility change leaves the titles and icons alone.
     */
    private boolean onListsVisibleChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSettingsSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onVipSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onNotificationsVisibleChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onMyGridVisibleChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onMyGridSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onMoreVipSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onMoreVipVisibleChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChatSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 gives 0x1000. In executeBindings it drives the About row's icon and label color,
     * through test 0xc01000.
     */
    private boolean onInfoSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onProfileVisibleChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onListsSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onProfileSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onVipVisibleChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onSupportSelectedChanged(androidx.databinding.ObservableField<java.lang.Boolean> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onSettingsVisibleChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 gives 1 << 19 = 0x80000, the highest observable bit. Bits 20 to 23 belong to the
     * three setters and invalidateAll.
     */
    private boolean onChatVisibleChanged(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the mask and clears it inside one synchronized block. A field that changes while
     * views are being updated then sets a fresh bit and asks for another pass instead of being
     * lost. The pass itself runs without the lock, on the local copy.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Reads the shared variables once, so a setter called on another thread can't swap the
        // view model partway through a pass.
        java.lang.String statusText = mStatusText;
        com.jalrenix.manhuntgaychat.mvvm.viewmodel.MainMenuViewModel viewModel = mViewModel;
        // These defaults stand in when a block is skipped or an item is missing: null text, color
        // 0, null drawable, and visibility 0, which is View.VISIBLE. Each value is written to its
        // view only under the same mask that computed it, so a skipped default never overwrites a
        // view.
        java.util.HashMap<java.lang.Integer,com.jalrenix.manhuntgaychat.mvvm.model.types.MenuItem> viewModelMenuItems = null;
        java.lang.String moreVipTitle = null;
        java.lang.String settingsTitle = null;
        java.lang.String notificationsBadge = null;
        java.lang.String profileTitle = null;
        java.lang.String chatBadge = null;
        java.lang.String supportTitle = null;
        java.lang.String listsTitle = null;
        java.lang.String aboutTitle = null;
        java.lang.String notificationsTitle = null;
        java.lang.String vipTitle = null;
        java.lang.String chatTitle = null;
        java.lang.String myGridTitle = null;
        int moreVipVisibility = 0;
        int profileVisibility = 0;
        int notificationsVisibility = 0;
        int settingsVisibility = 0;
        int chatVisibility = 0;
        int vipVisibility = 0;
        int listsVisibility = 0;
        int myGridVisibility = 0;
        int supportLabelColor = 0;
        int settingsLabelColor = 0;
        int listsLabelColor = 0;
        int moreVipLabelColor = 0;
        int aboutLabelColor = 0;
        int notificationsLabelColor = 0;
        int profileLabelColor = 0;
        int vipLabelColor = 0;
        int myGridLabelColor = 0;
        int chatLabelColor = 0;
        android.graphics.drawable.Drawable settingsIcon = null;
        android.graphics.drawable.Drawable myGridIcon = null;
        android.graphics.drawable.Drawable notificationsIcon = null;
        android.graphics.drawable.Drawable profileIcon = null;
        android.graphics.drawable.Drawable supportIcon = null;
        android.graphics.drawable.Drawable chatIcon = null;
        android.graphics.drawable.Drawable listsIcon = null;
        android.graphics.drawable.Drawable aboutIcon = null;

        // 0xcfffff covers bits 0 to 19 plus bits 22 and 23, so only a pass set off by bit 20 or 21
        // alone skips this block. With a null view model the map stays null and every lookup
        // yields null. Each of the ten rows then ends up GONE, inactive and untitled.
        if ((dirtyFlags & 0xcfffffL) != 0) {

            // When the view model is null the map stays null, which the item lookups below allow
            // for.
            if (viewModel != null) {
                // read viewModel.menuItems
                viewModelMenuItems = viewModel.getMenuItems();
            }

            // each menu entry is looked up by the id of its row view
            if ((dirtyFlags & 0xc40010L) != 0) {
                // The settings block mask 0xc40010 is bit 4 (selected slot) plus bit 18 (visible
                // slot) plus bits 22 and 23. The lookup key is menuSettings.getId(), autoboxed to
                // an Integer, so the map has to be keyed by row view ids; any other key gives a
                // null item.
                com.jalrenix.manhuntgaychat.mvvm.model.types.MenuItem settingsItem = null;
                if (viewModelMenuItems != null) {
                    settingsItem = viewModelMenuItems.get(this.menuSettings.getId());
                }

                // updateRegistration(4, field) listens to the current item's selected field. Given
                // null, it drops the listener left from an earlier item, so an old item can't
                // trigger rebinds. safeUnbox turns a null Boolean into false, so a field holding
                // null shows as inactive.
                if ((dirtyFlags & 0xc00010L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> settingsSelectedField = null;
                    java.lang.Boolean settingsSelectedBoxed = null;
                    if (settingsItem != null) {
                        settingsSelectedField = settingsItem.getSelected();
                    }
                    updateRegistration(4, settingsSelectedField);
                    if (settingsSelectedField != null) {
                        settingsSelectedBoxed = settingsSelectedField.get();
                    }
                    boolean settingsSelected = safeUnbox(settingsSelectedBoxed);
                    if ((dirtyFlags & 0xc00010L) != 0) {
                        if (settingsSelected) {
                            // These bits above 23 are set only in the local copy to record which
                            // branch was taken. mDirtyFlags itself is untouched, so they last only
                            // for this pass.
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x200000000L;
                        }
                        else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x100000000L;
                        }
                    }
                    // Example: when settingsSelected is true the row gets ic_settings_active and
                    // the main_menu_active color; when false it gets the inactive pair. The
                    // drawable is resolved against the icon view's own context, and the color
                    // against the label view.
                    settingsIcon = ((settingsSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView22.getContext(), R.drawable.ic_settings_active)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView22.getContext(), R.drawable.ic_settings_inactive)));
                    settingsLabelColor = ((settingsSelected) ? (getColorFromResource(mboundView23, R.color.main_menu_active)) : (getColorFromResource(mboundView23, R.color.main_menu_inactive)));
                }
                // Reads the title only on bit 22 or 23, since getTitle returns a plain String with
                // no listener. A title changed inside an item later won't appear until the view
                // model is set again or invalidateAll runs.
                if ((dirtyFlags & 0xc00000L) != 0 && settingsItem != null) {
                    settingsTitle = settingsItem.getTitle();
                }
                // Slot 18 watches the visible flag. Example: an item missing from the map gives a
                // null field, so settingsVisible stays false and the row becomes View.GONE and
                // takes no space. A true flag gives 0, which is View.VISIBLE.
                if ((dirtyFlags & 0xc40000L) != 0) {
                    androidx.databinding.ObservableBoolean settingsVisibleField = null;
                    boolean settingsVisible = false;
                    if (settingsItem != null) {
                        settingsVisibleField = settingsItem.getVisible();
                    }
                    updateRegistration(18, settingsVisibleField);
                    if (settingsVisibleField != null) {
                        settingsVisible = settingsVisibleField.get();
                    }
                    if ((dirtyFlags & 0xc40000L) != 0) {
                        if (settingsVisible) {
                            dirtyFlags |= 0x8000000000000000L;
                        }
                        else {
                            dirtyFlags |= 0x4000000000000000L;
                        }
                    }
                    settingsVisibility = safeUnbox((settingsVisible) ? (0) : (android.view.View.GONE));
                }
            }

            // The profile block mask 0xc0a000 covers bit 13, the visible slot, and bit 15, the
            // selected slot. No branch bits are recorded for profile visibility.
            if ((dirtyFlags & 0xc0a000L) != 0) {
                com.jalrenix.manhuntgaychat.mvvm.model.types.MenuItem profileItem = null;
                if (viewModelMenuItems != null) {
                    profileItem = viewModelMenuItems.get(this.menuProfile.getId());
                }

                if ((dirtyFlags & 0xc00000L) != 0 && profileItem != null) {
                    profileTitle = profileItem.getTitle();
                }
                if ((dirtyFlags & 0xc02000L) != 0) {
                    androidx.databinding.ObservableBoolean profileVisibleField = null;
                    boolean profileVisible = false;
                    if (profileItem != null) {
                        profileVisibleField = profileItem.getVisible();
                    }
                    updateRegistration(13, profileVisibleField);
                    if (profileVisibleField != null) {
                        profileVisible = profileVisibleField.get();
                    }
                    profileVisibility = safeUnbox((profileVisible) ? (0) : (android.view.View.GONE));
                }
                // Profile selection swaps between ic_profile_selected and ic_profile and between
                // the active and inactive label colors, in the same way as settings.
                if ((dirtyFlags & 0xc08000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> profileSelectedField = null;
                    java.lang.Boolean profileSelectedBoxed = null;
                    if (profileItem != null) {
                        profileSelectedField = profileItem.getSelected();
                    }
                    updateRegistration(15, profileSelectedField);
                    if (profileSelectedField != null) {
                        profileSelectedBoxed = profileSelectedField.get();
                    }
                    boolean profileSelected = safeUnbox(profileSelectedBoxed);
                    if ((dirtyFlags & 0xc08000L) != 0) {
                        if (profileSelected) {
                            dirtyFlags |= 0x20000000000L;
                        }
                        else {
                            dirtyFlags |= 0x10000000000L;
                        }
                    }
                    profileIcon = ((profileSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView15.getContext(), R.drawable.ic_profile_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView15.getContext(), R.drawable.ic_profile)));
                    profileLabelColor = ((profileSelected) ? (getColorFromResource(mboundView16, R.color.main_menu_active)) : (getColorFromResource(mboundView16, R.color.main_menu_inactive)));
                }
            }

            // The notifications block mask 0xc00043 covers bit 0 (badge), bit 1 (selected) and bit
            // 6 (visible). Example: a badge-only change sets 0x1, so only the badge sub-block
            // below runs, and only the slot 20 text view is rewritten.
            if ((dirtyFlags & 0xc00043L) != 0) {
                com.jalrenix.manhuntgaychat.mvvm.model.types.MenuItem notificationsItem = null;
                if (viewModelMenuItems != null) {
                    notificationsItem = viewModelMenuItems.get(this.menuNotifications.getId());
                }

                // A missing item or badge field leaves notificationsBadge null, so the badge view
                // is given null text rather than keeping an old count.
                if ((dirtyFlags & 0xc00001L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> notificationsBadgeField = null;
                    if (notificationsItem != null) {
                        notificationsBadgeField = notificationsItem.getBadge();
                    }
                    updateRegistration(0, notificationsBadgeField);
                    if (notificationsBadgeField != null) {
                        notificationsBadge = notificationsBadgeField.get();
                    }
                }
                if ((dirtyFlags & 0xc00002L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> notificationsSelectedField = null;
                    java.lang.Boolean notificationsSelectedBoxed = null;
                    if (notificationsItem != null) {
                        notificationsSelectedField = notificationsItem.getSelected();
                    }
                    updateRegistration(1, notificationsSelectedField);
                    if (notificationsSelectedField != null) {
                        notificationsSelectedBoxed = notificationsSelectedField.get();
                    }
                    boolean notificationsSelected = safeUnbox(notificationsSelectedBoxed);
                    if ((dirtyFlags & 0xc00002L) != 0) {
                        if (notificationsSelected) {
                            dirtyFlags |= 0x200000000000000L;
                        }
                        else {
                            dirtyFlags |= 0x100000000000000L;
                        }
                    }
                    notificationsIcon = ((notificationsSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView18.getContext(), R.drawable.ic_notifications_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView18.getContext(), R.drawable.ic_notifications)));
                    notificationsLabelColor = ((notificationsSelected) ? (getColorFromResource(mboundView19, R.color.main_menu_active)) : (getColorFromResource(mboundView19, R.color.main_menu_inactive)));
                }
                if ((dirtyFlags & 0xc00000L) != 0 && notificationsItem != null) {
                    notificationsTitle = notificationsItem.getTitle();
                }
                if ((dirtyFlags & 0xc00040L) != 0) {
                    androidx.databinding.ObservableBoolean notificationsVisibleField = null;
                    boolean notificationsVisible = false;
                    if (notificationsItem != null) {
                        notificationsVisibleField = notificationsItem.getVisible();
                    }
                    updateRegistration(6, notificationsVisibleField);
                    if (notificationsVisibleField != null) {
                        notificationsVisible = notificationsVisibleField.get();
                    }
                    if ((dirtyFlags & 0xc00040L) != 0) {
                        if (notificationsVisible) {
                            dirtyFlags |= 0x800000000000L;
                        }
                        else {
                            dirtyFlags |= 0x400000000000L;
                        }
                    }
                    notificationsVisibility = safeUnbox((notificationsVisible) ? (0) : (android.view.View.GONE));
                }
            }

            // The chat block mask 0xc80804 covers bit 2 (badge), bit 11 (selected) and bit 19
            // (visible). The chat badge goes to slot 10 and the title to slot 9.
            if ((dirtyFlags & 0xc80804L) != 0) {
                com.jalrenix.manhuntgaychat.mvvm.model.types.MenuItem chatItem = null;
                if (viewModelMenuItems != null) {
                    chatItem = viewModelMenuItems.get(this.menuChat.getId());
                }

                if ((dirtyFlags & 0xc00004L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> chatBadgeField = null;
                    if (chatItem != null) {
                        chatBadgeField = chatItem.getBadge();
                    }
                    updateRegistration(2, chatBadgeField);
                    if (chatBadgeField != null) {
                        chatBadge = chatBadgeField.get();
                    }
                }
                // Chat selection swaps between ic_conversations_selected and ic_conversations for
                // the slot 8 icon and sets the slot 9 label color.
                if ((dirtyFlags & 0xc00800L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> chatSelectedField = null;
                    java.lang.Boolean chatSelectedBoxed = null;
                    if (chatItem != null) {
                        chatSelectedField = chatItem.getSelected();
                    }
                    updateRegistration(11, chatSelectedField);
                    if (chatSelectedField != null) {
                        chatSelectedBoxed = chatSelectedField.get();
                    }
                    boolean chatSelected = safeUnbox(chatSelectedBoxed);
                    if ((dirtyFlags & 0xc00800L) != 0) {
                        if (chatSelected) {
                            dirtyFlags |= 0x2000000000000L;
                            dirtyFlags |= 0x2000000000000000L;
                        }
                        else {
                            dirtyFlags |= 0x1000000000000L;
                            dirtyFlags |= 0x1000000000000000L;
                        }
                    }
                    chatLabelColor = ((chatSelected) ? (getColorFromResource(mboundView9, R.color.main_menu_active)) : (getColorFromResource(mboundView9, R.color.main_menu_inactive)));
                    chatIcon = ((chatSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.ic_conversations_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.ic_conversations)));
                }
                if ((dirtyFlags & 0xc00000L) != 0 && chatItem != null) {
                    chatTitle = chatItem.getTitle();
                }
                if ((dirtyFlags & 0xc80000L) != 0) {
                    androidx.databinding.ObservableBoolean chatVisibleField = null;
                    boolean chatVisible = false;
                    if (chatItem != null) {
                        chatVisibleField = chatItem.getVisible();
                    }
                    updateRegistration(19, chatVisibleField);
                    if (chatVisibleField != null) {
                        chatVisible = chatVisibleField.get();
                    }
                    if ((dirtyFlags & 0xc80000L) != 0) {
                        if (chatVisible) {
                            dirtyFlags |= 0x20000000000000L;
                        }
                        else {
                            dirtyFlags |= 0x10000000000000L;
                        }
                    }
                    chatVisibility = safeUnbox((chatVisible) ? (0) : (android.view.View.GONE));
                }
            }

            // The support block mask 0xc20000 adds only bit 17, the selected slot. So the selected
            // field is re-read every time this block runs, and the support item's visible field is
            // never registered here.
            if ((dirtyFlags & 0xc20000L) != 0) {
                com.jalrenix.manhuntgaychat.mvvm.model.types.MenuItem supportItem = null;
                if (viewModelMenuItems != null) {
                    supportItem = viewModelMenuItems.get(this.menuSupport.getId());
                }

                if ((dirtyFlags & 0xc00000L) != 0 && supportItem != null) {
                    supportTitle = supportItem.getTitle();
                }
                androidx.databinding.ObservableField<java.lang.Boolean> supportSelectedField = null;
                java.lang.Boolean supportSelectedBoxed = null;
                if (supportItem != null) {
                    supportSelectedField = supportItem.getSelected();
                }
                updateRegistration(17, supportSelectedField);
                if (supportSelectedField != null) {
                    supportSelectedBoxed = supportSelectedField.get();
                }
                boolean supportSelected = safeUnbox(supportSelectedBoxed);
                if ((dirtyFlags & 0xc20000L) != 0) {
                    if (supportSelected) {
                        dirtyFlags |= 0x2000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                supportIcon = ((supportSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView28.getContext(), R.drawable.ic_support_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView28.getContext(), R.drawable.ic_support)));
                supportLabelColor = ((supportSelected) ? (getColorFromResource(mboundView29, R.color.main_menu_active)) : (getColorFromResource(mboundView29, R.color.main_menu_inactive)));
            }

            // The VIP block mask 0xc10020 covers bit 5 (selected) and bit 16 (visible). Selection
            // only changes the slot 3 label color, using the main_menu_active_vip and
            // main_menu_inactive_vip pair; no icon is set for this row.
            if ((dirtyFlags & 0xc10020L) != 0) {
                com.jalrenix.manhuntgaychat.mvvm.model.types.MenuItem vipItem = null;
                if (viewModelMenuItems != null) {
                    vipItem = viewModelMenuItems.get(this.menuVip.getId());
                }

                if ((dirtyFlags & 0xc00000L) != 0 && vipItem != null) {
                    vipTitle = vipItem.getTitle();
                }
                if ((dirtyFlags & 0xc00020L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> vipSelectedField = null;
                    java.lang.Boolean vipSelectedBoxed = null;
                    if (vipItem != null) {
                        vipSelectedField = vipItem.getSelected();
                    }
                    updateRegistration(5, vipSelectedField);
                    if (vipSelectedField != null) {
                        vipSelectedBoxed = vipSelectedField.get();
                    }
                    boolean vipSelected = safeUnbox(vipSelectedBoxed);
                    if ((dirtyFlags & 0xc00020L) != 0) {
                        if (vipSelected) {
                            dirtyFlags |= 0x200000000000L;
                        }
                        else {
                            dirtyFlags |= 0x100000000000L;
                        }
                    }
                    vipLabelColor = ((vipSelected) ? (getColorFromResource(mboundView3, R.color.main_menu_active_vip)) : (getColorFromResource(mboundView3, R.color.main_menu_inactive_vip)));
                }
                if ((dirtyFlags & 0xc10000L) != 0) {
                    androidx.databinding.ObservableBoolean vipVisibleField = null;
                    boolean vipVisible = false;
                    if (vipItem != null) {
                        vipVisibleField = vipItem.getVisible();
                    }
                    updateRegistration(16, vipVisibleField);
                    if (vipVisibleField != null) {
                        vipVisible = vipVisibleField.get();
                    }
                    if ((dirtyFlags & 0xc10000L) != 0) {
                        if (vipVisible) {
                            dirtyFlags |= 0x80000000L;
                        }
                        else {
                            dirtyFlags |= 0x40000000L;
                        }
                    }
                    vipVisibility = safeUnbox((vipVisible) ? (0) : (android.view.View.GONE));
                }
            }

            // The lists block mask 0xc04008 covers bit 3 (visible) and bit 14 (selected). The
            // selected sub-block records no branch bits and picks the lists icon and color
            // directly.
            if ((dirtyFlags & 0xc04008L) != 0) {
                com.jalrenix.manhuntgaychat.mvvm.model.types.MenuItem listsItem = null;
                if (viewModelMenuItems != null) {
                    listsItem = viewModelMenuItems.get(this.menuLists.getId());
                }

                if ((dirtyFlags & 0xc00008L) != 0) {
                    androidx.databinding.ObservableBoolean listsVisibleField = null;
                    boolean listsVisible = false;
                    if (listsItem != null) {
                        listsVisibleField = listsItem.getVisible();
                    }
                    updateRegistration(3, listsVisibleField);
                    if (listsVisibleField != null) {
                        listsVisible = listsVisibleField.get();
                    }
                    if ((dirtyFlags & 0xc00008L) != 0) {
                        if (listsVisible) {
                            dirtyFlags |= 0x8000000000L;
                        }
                        else {
                            dirtyFlags |= 0x4000000000L;
                        }
                    }
                    listsVisibility = safeUnbox((listsVisible) ? (0) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xc00000L) != 0 && listsItem != null) {
                    listsTitle = listsItem.getTitle();
                }
                if ((dirtyFlags & 0xc04000L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> listsSelectedField = null;
                    java.lang.Boolean listsSelectedBoxed = null;
                    if (listsItem != null) {
                        listsSelectedField = listsItem.getSelected();
                    }
                    updateRegistration(14, listsSelectedField);
                    if (listsSelectedField != null) {
                        listsSelectedBoxed = listsSelectedField.get();
                    }
                    boolean listsSelected = safeUnbox(listsSelectedBoxed);
                    listsLabelColor = ((listsSelected) ? (getColorFromResource(mboundView13, R.color.main_menu_active)) : (getColorFromResource(mboundView13, R.color.main_menu_inactive)));
                    listsIcon = ((listsSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.ic_lists_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView12.getContext(), R.drawable.ic_lists)));
                }
            }

            // The About block mask 0xc01000 adds only bit 12, so selection is re-read on every
            // run. Slot 12's handler is onInfoSelectedChanged, and the icons used are the ic_info
            // pair.
            if ((dirtyFlags & 0xc01000L) != 0) {
                com.jalrenix.manhuntgaychat.mvvm.model.types.MenuItem aboutItem = null;
                if (viewModelMenuItems != null) {
                    aboutItem = viewModelMenuItems.get(this.menuAbout.getId());
                }

                androidx.databinding.ObservableField<java.lang.Boolean> aboutSelectedField = null;
                java.lang.Boolean aboutSelectedBoxed = null;
                if (aboutItem != null) {
                    aboutSelectedField = aboutItem.getSelected();
                }
                updateRegistration(12, aboutSelectedField);
                if (aboutSelectedField != null) {
                    aboutSelectedBoxed = aboutSelectedField.get();
                }
                boolean aboutSelected = safeUnbox(aboutSelectedBoxed);
                if ((dirtyFlags & 0xc01000L) != 0) {
                    if (aboutSelected) {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                aboutLabelColor = ((aboutSelected) ? (getColorFromResource(mboundView26, R.color.main_menu_active)) : (getColorFromResource(mboundView26, R.color.main_menu_inactive)));
                aboutIcon = ((aboutSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView25.getContext(), R.drawable.ic_info_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView25.getContext(), R.drawable.ic_info)));
                if ((dirtyFlags & 0xc00000L) != 0 && aboutItem != null) {
                    aboutTitle = aboutItem.getTitle();
                }
            }

            // The grid block mask 0xc00180 covers bit 7 (visible) and bit 8 (selected). The grid
            // visibility computed here is later applied to three rows, not one.
            if ((dirtyFlags & 0xc00180L) != 0) {
                com.jalrenix.manhuntgaychat.mvvm.model.types.MenuItem myGridItem = null;
                if (viewModelMenuItems != null) {
                    myGridItem = viewModelMenuItems.get(this.menuMyGrid.getId());
                }

                if ((dirtyFlags & 0xc00000L) != 0 && myGridItem != null) {
                    myGridTitle = myGridItem.getTitle();
                }
                if ((dirtyFlags & 0xc00080L) != 0) {
                    androidx.databinding.ObservableBoolean myGridVisibleField = null;
                    boolean myGridVisible = false;
                    if (myGridItem != null) {
                        myGridVisibleField = myGridItem.getVisible();
                    }
                    updateRegistration(7, myGridVisibleField);
                    if (myGridVisibleField != null) {
                        myGridVisible = myGridVisibleField.get();
                    }
                    if ((dirtyFlags & 0xc00080L) != 0) {
                        if (myGridVisible) {
                            dirtyFlags |= 0x80000000000000L;
                        }
                        else {
                            dirtyFlags |= 0x40000000000000L;
                        }
                    }
                    myGridVisibility = safeUnbox((myGridVisible) ? (0) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xc00100L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> myGridSelectedField = null;
                    java.lang.Boolean myGridSelectedBoxed = null;
                    if (myGridItem != null) {
                        myGridSelectedField = myGridItem.getSelected();
                    }
                    updateRegistration(8, myGridSelectedField);
                    if (myGridSelectedField != null) {
                        myGridSelectedBoxed = myGridSelectedField.get();
                    }
                    boolean myGridSelected = safeUnbox(myGridSelectedBoxed);
                    if ((dirtyFlags & 0xc00100L) != 0) {
                        if (myGridSelected) {
                            dirtyFlags |= 0x80000000000L;
                            dirtyFlags |= 0x800000000000000L;
                        }
                        else {
                            dirtyFlags |= 0x40000000000L;
                            dirtyFlags |= 0x400000000000000L;
                        }
                    }
                    myGridLabelColor = ((myGridSelected) ? (getColorFromResource(mboundView6, R.color.main_menu_active)) : (getColorFromResource(mboundView6, R.color.main_menu_inactive)));
                    myGridIcon = ((myGridSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.ic_men_grid_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.ic_men_grid)));
                }
            }

            // The more-VIP block mask 0xc00600 covers bit 9 (selected) and bit 10 (visible). Like
            // the VIP row, selection changes only the slot 31 label color, using the VIP color
            // pair.
            if ((dirtyFlags & 0xc00600L) != 0) {
                com.jalrenix.manhuntgaychat.mvvm.model.types.MenuItem moreVipItem = null;
                if (viewModelMenuItems != null) {
                    moreVipItem = viewModelMenuItems.get(this.menuMoreVip.getId());
                }

                if ((dirtyFlags & 0xc00200L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> moreVipSelectedField = null;
                    java.lang.Boolean moreVipSelectedBoxed = null;
                    if (moreVipItem != null) {
                        moreVipSelectedField = moreVipItem.getSelected();
                    }
                    updateRegistration(9, moreVipSelectedField);
                    if (moreVipSelectedField != null) {
                        moreVipSelectedBoxed = moreVipSelectedField.get();
                    }
                    boolean moreVipSelected = safeUnbox(moreVipSelectedBoxed);
                    if ((dirtyFlags & 0xc00200L) != 0) {
                        if (moreVipSelected) {
                            dirtyFlags |= 0x8000000L;
                        }
                        else {
                            dirtyFlags |= 0x4000000L;
                        }
                    }
                    moreVipLabelColor = ((moreVipSelected) ? (getColorFromResource(mboundView31, R.color.main_menu_active_vip)) : (getColorFromResource(mboundView31, R.color.main_menu_inactive_vip)));
                }
                if ((dirtyFlags & 0xc00400L) != 0) {
                    androidx.databinding.ObservableBoolean moreVipVisibleField = null;
                    boolean moreVipVisible = false;
                    if (moreVipItem != null) {
                        moreVipVisibleField = moreVipItem.getVisible();
                    }
                    updateRegistration(10, moreVipVisibleField);
                    if (moreVipVisibleField != null) {
                        moreVipVisible = moreVipVisibleField.get();
                    }
                    if ((dirtyFlags & 0xc00400L) != 0) {
                        if (moreVipVisible) {
                            dirtyFlags |= 0x800000000L;
                        }
                        else {
                            dirtyFlags |= 0x400000000L;
                        }
                    }
                    moreVipVisibility = safeUnbox((moreVipVisible) ? (0) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xc00000L) != 0 && moreVipItem != null) {
                    moreVipTitle = moreVipItem.getTitle();
                }
            }
        }
        // Listeners are attached only when bit 23 is set, which happens on the first pass and
        // after invalidateAll. Setting a new view model needs no reattach, because each callback
        // reads mViewModel at click time.
        if ((dirtyFlags & 0x800000L) != 0) {
            this.avatarContainer.setOnClickListener(mCallback1);
            this.menuAbout.setOnClickListener(mCallback9);
            this.menuChat.setOnClickListener(mCallback4);
            this.menuLists.setOnClickListener(mCallback5);
            this.menuMoreVip.setOnClickListener(mCallback11);
            this.menuMyGrid.setOnClickListener(mCallback3);
            this.menuNotifications.setOnClickListener(mCallback7);
            this.menuProfile.setOnClickListener(mCallback6);
            this.menuSettings.setOnClickListener(mCallback8);
            this.menuSupport.setOnClickListener(mCallback10);
            this.menuVip.setOnClickListener(mCallback2);
        }
        // The chat badge text goes to the slot 10 view under the chat badge bit, so a
        // notifications change never touches it.
        if ((dirtyFlags & 0xc00004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, chatBadge);
        }
        if ((dirtyFlags & 0xc04000L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView12, listsIcon);
            this.mboundView13.setTextColor(listsLabelColor);
        }
        // All ten titles share the 0xc00000 condition because each is read only when the view
        // model or a full refresh is pending.
        if ((dirtyFlags & 0xc00000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, listsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, profileTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView19, notificationsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, settingsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, aboutTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, supportTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vipTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView31, moreVipTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, myGridTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, chatTitle);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView15, profileIcon);
            this.mboundView16.setTextColor(profileLabelColor);
        }
        if ((dirtyFlags & 0xc00002L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView18, notificationsIcon);
            this.mboundView19.setTextColor(notificationsLabelColor);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, notificationsBadge);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView22, settingsIcon);
            this.mboundView23.setTextColor(settingsLabelColor);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView25, aboutIcon);
            this.mboundView26.setTextColor(aboutLabelColor);
        }
        if ((dirtyFlags & 0xc20000L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView28, supportIcon);
            this.mboundView29.setTextColor(supportLabelColor);
        }
        if ((dirtyFlags & 0xc00020L) != 0) {
            this.mboundView3.setTextColor(vipLabelColor);
        }
        if ((dirtyFlags & 0xc00200L) != 0) {
            this.mboundView31.setTextColor(moreVipLabelColor);
        }
        // 0xa00000 is bits 21 and 23, so the status view updates on setStatusText or a full
        // refresh and ignores view-model changes. The text comes from the local copy read at the
        // start of the pass.
        if ((dirtyFlags & 0xa00000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, statusText);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, myGridIcon);
            this.mboundView6.setTextColor(myGridLabelColor);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, chatIcon);
            this.mboundView9.setTextColor(chatLabelColor);
        }
        // The About, grid and Support rows all take myGridVisibility, so they show or hide
        // together on the grid item's visible field (slot 7). The About and Support items' own
        // visible fields play no part.
        if ((dirtyFlags & 0xc00080L) != 0) {
            this.menuAbout.setVisibility(myGridVisibility);
            this.menuMyGrid.setVisibility(myGridVisibility);
            this.menuSupport.setVisibility(myGridVisibility);
        }
        // Chat visibility follows slot 19 only; View.GONE removes the row from layout, so the rows
        // below it move up.
        if ((dirtyFlags & 0xc80000L) != 0) {
            this.menuChat.setVisibility(chatVisibility);
        }
        if ((dirtyFlags & 0xc00008L) != 0) {
            this.menuLists.setVisibility(listsVisibility);
        }
        if ((dirtyFlags & 0xc00400L) != 0) {
            this.menuMoreVip.setVisibility(moreVipVisibility);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {
            this.menuNotifications.setVisibility(notificationsVisibility);
        }
        if ((dirtyFlags & 0xc02000L) != 0) {
            this.menuProfile.setVisibility(profileVisibility);
        }
        if ((dirtyFlags & 0xc40000L) != 0) {
            this.menuSettings.setVisibility(settingsVisibility);
        }
        if ((dirtyFlags & 0xc10000L) != 0) {
            this.menuVip.setVisibility(vipVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id comes from the listener that fired. Ids 2 to 11 forward their row view to
        // the view model, and id 1 forwards the avatar container to the click listener. The case
        // order has no effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // itemClickListener
                android.view.View.OnClickListener itemClickListener = mItemClickListener;


                // The field was copied to a local before the null test, so a setter on another
                // thread can't clear it between the check and the call.
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {




                    // Passes avatarContainer itself rather than callbackArg_0; since the listener
                    // is attached to that view, both are the same view.
                    itemClickListener.onClick(avatarContainer);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.jalrenix.manhuntgaychat.mvvm.viewmodel.MainMenuViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A null view model makes the click a no-op. The same holds in every row branch
                // below.
                if (viewModelJavaLangObjectNull) {




                    // Passes the profile row view, the same view whose id keys the profile entry
                    // in the menu map.
                    viewModel.onMenuItemClicked(menuProfile);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.jalrenix.manhuntgaychat.mvvm.viewmodel.MainMenuViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMenuItemClicked(menuMyGrid);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrenix.manhuntgaychat.mvvm.viewmodel.MainMenuViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMenuItemClicked(menuChat);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.jalrenix.manhuntgaychat.mvvm.viewmodel.MainMenuViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMenuItemClicked(menuLists);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrenix.manhuntgaychat.mvvm.viewmodel.MainMenuViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Slot 11's listener belongs to the more-VIP row, so its click reaches the
                    // view model with menuMoreVip.
                    viewModel.onMenuItemClicked(menuMoreVip);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.jalrenix.manhuntgaychat.mvvm.viewmodel.MainMenuViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMenuItemClicked(menuSettings);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrenix.manhuntgaychat.mvvm.viewmodel.MainMenuViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMenuItemClicked(menuAbout);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrenix.manhuntgaychat.mvvm.viewmodel.MainMenuViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMenuItemClicked(menuSupport);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrenix.manhuntgaychat.mvvm.viewmodel.MainMenuViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMenuItemClicked(menuNotifications);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.jalrenix.manhuntgaychat.mvvm.viewmodel.MainMenuViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source id 2 is the VIP row, whose listener was attached as mCallback2 in
                    // executeBindings.
                    viewModel.onMenuItemClicked(menuVip);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both masks start as all ones because field initializers run after the super constructor; the
     * constructor's invalidateAll then replaces them. mDirtyFlags_1 is only cleared and tested in
     * hasPendingBindings; no bit in it is set anywhere here.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
