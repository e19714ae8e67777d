/*
 * Builds the drawer items once, maps layout row ids to them, and shows or hides the Join VIP row
 * by the account's VIP status. It keeps at most one distinct item checked, mirroring the current
 * tab or the last tap. Taps and avatar clicks check an item and publish it through selectedItem.
 * loadAppEvents fills the conversation and notification badges first from the stored ping row,
 * then from each AppEventUpdater event fed by MainActivityViewModel's ping loop;
 * disposeSubscription or onCleared ends both.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.appEvent.AppEvent;
import com.jalrenix.manhuntgaychat.mvvm.helpers.appEvent.AppEventUpdater;
import com.jalrenix.manhuntgaychat.mvvm.model.types.MenuItem;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.SingleActionLiveData;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.repository.database.entity.PingDataEntity;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

/**
 * The drawer menu. Items are keyed by the id of their row in the menu layout; the VIP item is also
 * found under its own id. A tapped row is handed out once through getSelectedItem().
 */
public class MainMenuViewModel extends ParentViewModel {

    /**
     * Keyed by layout row id; one MenuItem may sit under more than one key, as vipItem does.
     */
    private final HashMap<Integer, MenuItem> menuItems = new HashMap<>();
    private final SingleActionLiveData<MenuItem> selectedItem = new SingleActionLiveData<>();
    /**
     * Cleared on every loadAppEvents and disposeSubscription, and disposed only in onCleared.
     */
    private final CompositeDisposable appEventDisposables = new CompositeDisposable();

    /**
     * Field initializers run in this order before the constructor body, so these six items are
     * already in the map when the constructor adds the rest; the fields keep handles for
     * highlighting and badges.
     */
    private final MenuItem menGridItem = addItem(R.id.menuMyGrid, R.id.menuItemMenGrid, R.string.Nearby);
    private final MenuItem conversationItem = addItem(R.id.menuChat, R.id.menuItemConversation, R.string.Conversations);
    private final MenuItem listsItem = addItem(R.id.menuLists, R.id.menuItemLists, R.string.MyLists);
    private final MenuItem profileItem = addItem(R.id.menuProfile, R.id.menuItemProfile, R.string.MyProfile);
    private final MenuItem notificationsItem = addItem(R.id.menuNotifications, R.id.menuItemNotifications, R.string.Notifications);
    private final MenuItem vipItem = addItem(R.id.menuVip, R.id.menuJoinVip, R.string.UpgradeToVip);

    public MainMenuViewModel(Application application) {
        super(application);
        // These rows need no handle, so only the map holds them.
        addItem(R.id.menuSettings, R.id.menuItemSettings, R.string.Settings);
        addItem(R.id.menuAbout, R.id.menuItemAbout, R.string.about);
        addItem(R.id.menuSupport, R.id.menuItemSupport, R.string.SupportRequest);
        // The last row of the menu logs out.
        addItem(R.id.menuMoreVip, R.id.menuItemLogout, R.string.LogOut);
        // A second key, the item's own id, points to the same vipItem object, so a lookup by
        // either the row id or the item id finds it.
        menuItems.put(vipItem.getId(), vipItem);
    }

    private MenuItem addItem(@IdRes int rowId, @IdRes int itemId, @StringRes int titleRes) {
        // The item carries the item id and the resolved title, not the row id it is stored under.
        MenuItem item = new MenuItem(itemId, App.getResString(titleRes), null, false);
        menuItems.put(rowId, item);
        return item;
    }

    public HashMap<Integer, MenuItem> getMenuItems() {
        return menuItems;
    }

    public SingleActionLiveData<MenuItem> getSelectedItem() {
        return selectedItem;
    }

    /**
     * Shows every row; the Join VIP row only for users who are not VIP.
     */
    public void readArguments(@Nullable Bundle arguments) {
        // Starts as non-VIP, so a failed lookup below leaves the Join VIP row shown.
        boolean vip = false;
        try {
            // An AuthorizationException is only logged and the user is then counted as non-VIP.
            vip = App.getInstance().isVip();
        } catch (AuthorizationException e) {
            Logger.logError(e);
        }
        // Every item is made visible first and vipItem is set after, so the VIP rule wins; vipItem
        // is visited twice here and gets true both times.
        for (MenuItem item : menuItems.values()) {
            item.getVisible().set(true);
        }
        vipItem.getVisible().set(!vip);
    }

    /**
     * Marks the row of the tab as selected; a tab without a row clears the selection.
     */
    public void highlightTab(@Nullable Integer tabId) {
        // Stays null for a null id or for any tab other than the five below; select(null) then
        // unchecks every item.
        MenuItem tabItem = null;
        if (tabId != null) {
            if (tabId == R.id.tabMenGrid) {
                tabItem = menGridItem;
            } else if (tabId == R.id.tabConversation) {
                tabItem = conversationItem;
            } else if (tabId == R.id.tabLists) {
                tabItem = listsItem;
            } else if (tabId == R.id.tabProfile) {
                tabItem = profileItem;
            } else if (tabId == R.id.tabNotifications) {
                tabItem = notificationsItem;
            }
        }
        select(tabItem);
    }

    /**
     * Compares by identity, so both keys of vipItem get the same flag and only the chosen object
     * ends up checked.
     */
    private void select(@Nullable MenuItem selected) {
        for (MenuItem item : menuItems.values()) {
            item.setChecked(item == selected);
        }
    }

    /**
     * Called with the tapped row; rows without an item are ignored.
     */
    public void onMenuItemClicked(View row) {
        // The tapped view's id is the map key; a view with no entry returns without changing the
        // selection or publishing anything.
        MenuItem item = menuItems.get(row.getId());
        if (item == null) {
            return;
        }
        select(item);
        setValueOnMain(selectedItem, item);
    }

    /**
     * The avatar opens the user's own profile.
     */
    public void onAvatarClick(View avatar) {
        // The avatar view is not read; profileItem is checked and published just as a tap on the
        // profile row would do.
        select(profileItem);
        setValueOnMain(selectedItem, profileItem);
    }

    /**
     * Shows the stored counters at once, then follows the counters that each ping reports.
     */
    public void loadAppEvents() {
        // Clearing first means a repeated call does not leave two stored reads or two event
        // subscriptions running.
        disposeSubscription();
        // Maybe.fromCallable completes empty when getLatest returns null, so no badge changes
        // before a ping has been stored; the database read runs on io and the badge update on the
        // main thread.
        appEventDisposables.add(Maybe.fromCallable(MainMenuViewModel::readStoredCounters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showStoredCounters, Logger::logError));
        // Events are handled on the main thread whatever thread emits them; MainActivityViewModel
        // calls the updater from its io interval.
        appEventDisposables.add(AppEventUpdater.getInstance().getSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAppEvent, Logger::logError));
    }

    public void disposeSubscription() {
        appEventDisposables.clear();
    }

    private static PingDataEntity readStoredCounters() {
        return DataManager.getInstance().getDatabase().getPingDataDao().getLatest();
    }

    private void showStoredCounters(PingDataEntity entity) {
        conversationItem.setBadgeCount(entity.getUnreadMessageCount());
        notificationsItem.setBadgeCount(entity.getNotificationsCount());
    }

    private void onAppEvent(AppEvent event) {
        // Message events set the conversation badge and notification events the notification
        // badge; any other event type changes nothing here.
        if (event.isNewMessage()) {
            conversationItem.setBadgeCount(event.getCount());
        } else if (event.getType() == AppEvent.APP_EVENT.NEW_NOTIFICATION) {
            notificationsItem.setBadgeCount(event.getCount());
        }
    }

    /**
     * Nothing is written; items are rebuilt by the constructor and readArguments, badges by
     * loadAppEvents.
     */
    @Override
    public void saveState(@Nullable Bundle outState) {
    }

    @Override
    protected void onCleared() {
        // dispose rather than clear, so the composite also refuses any subscription added after
        // this point.
        appEventDisposables.dispose();
        super.onCleared();
    }
}
