/*
 * Backs a screen that shows one of three lists: buddies, tracks or blocked profiles. The checked
 * filter model chooses which list, because its id maps to a LIST value. Each loader runs a network
 * call on the io scheduler and drops responses that the base-class predicates reject. It then
 * turns the response map into sorted item holders and publishes them to itemsLiveData on the main
 * thread, raising and lowering the progress state around the call. Selecting a filter sets the
 * empty-view text, publishes the filter, clears the items and reloads. Removing and unblocking
 * report the affected row through updatedItemLiveData.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.ad.helpers.TrackListAdHelper;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.UserAttributesHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.common.IDataProvider;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.main.ISimpleFilterModel;
import com.jalrenix.manhuntgaychat.mvvm.model.response.lists.Blocklist;
import com.jalrenix.manhuntgaychat.mvvm.model.response.lists.Buddy;
import com.jalrenix.manhuntgaychat.mvvm.model.response.lists.BuddyListResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.lists.Track;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.ListActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.IListItem;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.SimpleListItem;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.TrackItem;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.BaseListItemDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.dataholder.ListItemDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.list.viewholder.LIST_ITEM_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.simplefilter.SimpleFilterDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.BaseSimpleFilterViewModel;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.repository.database.entity.RBTrackUnblockEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The view model is its own data provider: getLiveData hands out itemsLiveData, which every
 * loader, clear and setSortMode write to.
 */
public class ListViewModel extends BaseSimpleFilterViewModel implements IDataProvider<List<BaseListItemDataHolder>>{
	/**
	 * Receives the profile given to loadProfile once its background step succeeds; clearProfile
	 * sets it back to null.
	 */
	private MutableLiveData<IProfile> profileLiveData = new MutableLiveData<>();

	/**
	 * Set to false when each list request starts and set again only on the main thread once items
	 * arrive, true for a null or empty result.
	 */
	private ObservableBoolean empty = new ObservableBoolean(false);
	private MutableLiveData<List<BaseListItemDataHolder>> itemsLiveData = new MutableLiveData<>();
	private MutableLiveData<ISimpleFilterModel> filterLiveData = new MutableLiveData<>();
	/**
	 * Carries the adapter position and holder that removeItem or updateItem was called with,
	 * emitted after the server call passes all predicates.
	 */
	private MutableLiveData<Pair<Integer,BaseListItemDataHolder>> updatedItemLiveData = new MutableLiveData<>();

	/**
	 * Emits the chosen list type when a non-VIP user picks a default filter option, and is reset
	 * to null straight after, so observers also see a null.
	 */
	private MutableLiveData<LIST> listTypeLiveData = new MutableLiveData<>();

	/**
	 * Read once when the view model is built and handed back unchanged by loadFilterModels.
	 */
	private ArrayList<ISimpleFilterModel> filterModels2 = UserAttributesHelper.getInstance().getSimpleFilterList();
	private ObservableField<String> emptyText = new ObservableField<>();

	/**
	 * The ids must match the ids of the filter models, since reloadList and selectFilter resolve
	 * the checked model through fromId.
	 */
	public enum LIST{
		BUDDY("0")
		,TRACK("1")
		,BLOCK("2");

		private final String id;

		LIST(String id) {
			this.id = id;
		}

		/**
		 * Scans the values in order. For example "1" gives TRACK, while null or an unknown id such
		 * as "3" gives null, and every caller then stops without loading.
		 */
		public static LIST fromId(String id){
			if(id == null){
				return null;
			}
			for(LIST list : LIST.values()){
				if(list.getId().equals(id)){
					return list;
				}
			}
			return null;
		}

		public String getId() {
			return id;
		}
	}

	public ListViewModel(Application application) {
		super(application);
	}

	/**
	 * Used by sortItems for the buddy and block lists; toTrackItems ignores it and always sorts by
	 * time.
	 */
	private ListActionBar.SORT_MODE sortMode = ListActionBar.SORT_MODE.USERNAME;

	private static Comparator<BaseListItemDataHolder> usernameComparator = (a,b) -> compareByUsername(a,b);
	/**
	 * Orders by subtitle, ignoring case by upper-casing both sides. For example "bob" against
	 * "Alice" compares "BOB" with "ALICE", which is positive, so Alice sorts first. Null holders
	 * compare as equal, and a missing model or subtitle on either side returns -1.
	 */
	private static int compareByUsername(BaseListItemDataHolder a, BaseListItemDataHolder b){
		if(a == null || b == null){
			return 0;
		}
		if(a.getModel() == null){
			return -1;
		}
		if(b.getModel() == null){
			return -1;
		}
		if(a.getModel().getSubtitle() == null){
			return -1;
		}
		if(b.getModel().getSubtitle() == null){
			return -1;
		}
		return a.getModel().getSubtitle().toUpperCase().compareTo(b.getModel().getSubtitle().toUpperCase());
	}

	private static Comparator<BaseListItemDataHolder> timeComparator = (a,b) -> compareByTime(a,b);
	/**
	 * Newest first, because b is compared against a. For example times 100 and 200 put the 200
	 * item ahead. Long.compare is used instead of subtracting, which could overflow an int result.
	 */
	private static int compareByTime(BaseListItemDataHolder a, BaseListItemDataHolder b){
		if(a == null || b == null){
			return 0;
		}
		if(a.getModel() == null){
			return -1;
		}
		if(b.getModel() == null){
			return -1;
		}
		return Long.compare(b.getModel().getTime(), a.getModel().getTime());
	}

	/**
	 * Runs on the io thread inside loadProfile. It clears old unblock records before recording one
	 * for parent, and returns parent unchanged; the second argument is not read.
	 */
	private static IProfile prepareTrackAds(IProfile parent, IProfile profile) throws Exception{
		TrackListAdHelper.cleanUnblockRecords();
		TrackListAdHelper.recordUnblock(parent);
		return parent;
	}

	/**
	 * Clears the shown items first, so a missing checked filter or an unknown id leaves an empty
	 * list rather than the previous one.
	 */
	private void reloadList() {
		clear();
		ISimpleFilterModel model = getCheckedModel();
		if(model == null){
			return;
		}
		LIST list = LIST.fromId(model.getId());
		if(list == null){
			return;
		}
		switch (list){
			case BUDDY:{
				loadBuddyList();
				break;
			}
			case TRACK:{
				loadTrackList();
				break;
			}
			case BLOCK:{
				loadBlockList();
				break;
			}
		}
	}

	/**
	 * Resolves the list type, then picks the matching empty-view text, publishes the model and
	 * reloads. A null model or an unknown id returns before any of that, so emptyText and the
	 * filter stay unchanged.
	 */
	private void selectFilter(ISimpleFilterModel model) {
		if(model == null){
			return;
		}
		LIST list = LIST.fromId(model.getId());
		if(list == null){
			return;
		}
		switch (list){
			case BUDDY:{
				emptyText.set(App.getResString(R.string.empty_list_buddy));
				break;
			}
			case TRACK:{
				emptyText.set(App.getResString(R.string.empty_list_track));
				break;
			}
			case BLOCK:{
				emptyText.set(App.getResString(R.string.empty_list_block));
				break;
			}
			default:{
				emptyText.set(App.getResString(R.string.empty_list));
			}
		}
		filterLiveData.setValue(model);
		clear();
		reloadList();
	}
	@Override
	public void onFilterSelected(SimpleFilterDataHolder holder) {
		ISimpleFilterModel model = holder.getModel();
		if(model == null){
			return;
		}
		if(model.isDefaultOption()){
			try {
				if (!App.getInstance().isVip()) {
					// emit the list type once, then reset it
					listTypeLiveData.setValue(LIST.fromId(model.getId()));
					listTypeLiveData.setValue(null);
					return;
				}
			}catch (AuthorizationException e){
				Logger.logError(e);
				return;
			}
		}
		super.onFilterSelected(holder);
	}

	@Override
	public void loadFilters() {
		// After the base class loads the filters, the checked one is applied, which triggers the
		// first list load.
		super.loadFilters();
		selectFilter(getCheckedModel());
	}

	@Override
	protected ArrayList<ISimpleFilterModel> loadFilterModels() {
		return filterModels2;
	}

	@Override
	public void checkFilter(String id) {
		// Applying the checked model after the base call keeps emptyText, filterLiveData and the
		// shown list in step with the new check.
		super.checkFilter(id);
		selectFilter(getCheckedModel());
	}

	@Override
	public void load() {
		// Loading and refreshing both go through reloadList, which already clears the items, so
		// refresh clears twice before the request.
		reloadList();
	}

	@Override
	public void refresh() {
		clear();
		reloadList();
	}

	public void clear(){
		// Publishes a new empty list rather than null, so observers and setSortMode see an empty
		// list instead of a null.
		itemsLiveData.setValue(new ArrayList<>());
	}

	public void loadProfile(IProfile profile){
		// A null profile is ignored. The work is added to the shared disposables so it ends with
		// the view model. On success the original profile, not the mapped value, is posted, and
		// prepareTrackAds returns that same object anyway.
		if(profile == null){
			return;
		}
		getDisposables().add(Observable.just(profile)
				.doOnSubscribe(disposable -> onProfileStart(disposable))
				.subscribeOn(Schedulers.io())
				.map(p -> prepareTrackAds(profile, p))
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> onProfileFinally())
				.subscribe(p -> onProfileSuccess(profile,p),e -> onProfileError(e))
		);
	}

	private void onProfileStart(Disposable disposable) throws Exception {
		postProcessingProgress(this);
	}

	private void onProfileFinally() throws Exception {
		postIdleProgress(this);
	}

	private void onProfileSuccess(IProfile parent,IProfile response) throws Exception {
		setValueOnMain(profileLiveData,parent);
	}

	private void onProfileError(Throwable e) throws Exception {
		postAppError(AppError.createUnknownErrorWithCause(e),this);
	}

	public void setSortMode(ListActionBar.SORT_MODE sortMode){
		// Does nothing when the mode is unchanged or no list is held. Otherwise it re-sorts the
		// current list in place and sets the same list object again, so observers are notified.
		// This applies sortItems to whatever list is shown, including a track list.
		if(this.sortMode == sortMode){
			return;
		}
		this.sortMode = sortMode;

		List<BaseListItemDataHolder> items = getLiveData().getValue();
		if(items == null){
			return;
		}
		sortItems(items);
		getLiveData().setValue(items);
	}
	private void sortTrackItems(ArrayList<BaseListItemDataHolder> list) {
		Collections.sort(list,timeComparator);
	}

	private void sortItems(List<? extends BaseListItemDataHolder> items){
		// A sort mode with no case here leaves the order as it is.
		switch (sortMode){
			case USERNAME:{
				Collections.sort(items,usernameComparator);
				break;
			}
			case TIME_LOGIN:{
				Collections.sort(items,timeComparator);
				break;
			}
		}
	}

/*
* BLOCK LIST */

	@MainThread
	private void loadBlockList(){
		// getCurrentProfile sits inside the try, so an AuthorizationException from it turns into
		// postNotAuthError and no request is made. When a predicate filters the response out, no
		// items reach onBlockSuccess, so the list cleared by reloadList stays empty.
		try {
			getDisposables().add(DataManager.getInstance().getApiManager()
					.getBlockList(App.getInstance().getCurrentProfile().getProfileId())
					.doOnSubscribe(disposable -> onBlockLoadStart(disposable))
					.subscribeOn(Schedulers.io())
					.filter(getUnauthorizedPredicate())
					.filter(getSuccessPredicate())
					.map(r -> r.body())
					.filter(getErrorResponsePredicate())
					.map(r -> toBlockItems(r))
					.observeOn(AndroidSchedulers.mainThread())
					.map(items -> finishBlockItems(items))
					.doFinally(() -> onBlockFinally())
					.subscribe(items -> onBlockSuccess(items),e -> onBlockError(e))
			);
		} catch (AuthorizationException e) {
			postNotAuthError();
		}
	}

	private void onBlockLoadStart(Disposable disposable) throws Exception {
		// The empty flag is cleared when the request starts and set again only once the result
		// arrives.
		getEmpty().set(false);
		postProcessingProgress(this);
	}

	private ArrayList<BaseListItemDataHolder> toBlockItems(BuddyListResponse response) throws Exception {
		// Runs on the io thread. getSuccess is cast to a map, each key becomes the item title and
		// each entry becomes one BLOCK_ITEM. Entries with a null value or an empty key are
		// skipped, and the result is sorted by the current sortMode before it leaves the
		// background thread.
		Map<String, Blocklist> success = (Map<String, Blocklist>) response.getSuccess();

		ArrayList<BaseListItemDataHolder> items = new ArrayList<>();
		if(success != null && success.size() > 0){
			Iterator<Map.Entry<String, Blocklist>> it = success.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry<String, Blocklist> entry = it.next();
				String key = entry.getKey();
				Blocklist blocklist = entry.getValue();
				if(blocklist != null && !TextUtils.isEmpty(key)){
					SimpleListItem listItem = new SimpleListItem();
					// The title is the value that removeItem and updateItem later send to the
					// server to identify the entry.
					listItem.setTitle(key);
					listItem.setAvatar(blocklist.getAppSafeImageUrl());
					listItem.setTime(blocklist.getLastLoginTimeTS());
					listItem.setSubtitle(blocklist.getName());
					items.add(new ListItemDataHolder(listItem, LIST_ITEM_TYPE.BLOCK_ITEM));
				}
			}
		}
		sortItems(items);
		return items;
	}

	private ArrayList<BaseListItemDataHolder> finishBlockItems(ArrayList<BaseListItemDataHolder> items) throws Exception {
		// Runs on the main thread just before the items are published, so the empty flag and the
		// list change together.
		getEmpty().set(items == null || items.size() == 0);
		return items;
	}

	private void onBlockFinally() throws Exception {
		postIdleProgress(this);
	}

	private void onBlockSuccess(ArrayList<BaseListItemDataHolder> items) throws Exception {
		// Already on the main thread after observeOn, so setValue can be called directly.
		itemsLiveData.setValue(items);
	}

	private void onBlockError(Throwable e) throws Exception {
		postAppError(AppError.createNetworkError(e),this);
	}
/*
* BUDDY LIST */

	@MainThread
	private void loadBuddyList(){
		try {
			// Follows the same pipeline and error handling as loadBlockList; only the request, the
			// item conversion and the callbacks differ.
			getDisposables().add(DataManager.getInstance().getApiManager()
					.getBuddyList(App.getInstance().getCurrentProfile().getProfileId())
					.doOnSubscribe(disposable -> onBuddyLoadStart(disposable))
					.subscribeOn(Schedulers.io())
					.filter(getUnauthorizedPredicate())
					.filter(getSuccessPredicate())
					.map(r -> r.body())
					.filter(getErrorResponsePredicate())
					.map(r -> toBuddyItems(r))
					.observeOn(AndroidSchedulers.mainThread())
					.map(items -> finishBuddyItems(items))
					.doFinally(() -> onBuddyFinally())
					.subscribe(items -> onBuddySuccess(items),e -> onBuddyError(e))
			);
		} catch (AuthorizationException e) {
			postNotAuthError();
		}
	}

	private void onBuddyLoadStart(Disposable disposable) throws Exception {
		getEmpty().set(false);
		postProcessingProgress(this);
	}

	private ArrayList<BaseListItemDataHolder> toBuddyItems(BuddyListResponse response) throws Exception {
		// Same conversion as toBlockItems, except that the subtitle comes from the buddy's
		// username and the items are typed BUDDY_ITEM.
		Map<String, Buddy> success = (Map<String, Buddy>) response.getSuccess();

		ArrayList<BaseListItemDataHolder> items = new ArrayList<>();
		if(success != null && success.size() > 0){
			Iterator<Map.Entry<String, Buddy>> it = success.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry<String, Buddy> entry = it.next();
				String key = entry.getKey();
				Buddy buddy = entry.getValue();
				if(buddy != null && !TextUtils.isEmpty(key)){
					SimpleListItem listItem = new SimpleListItem();
					listItem.setTitle(key);
					listItem.setAvatar(buddy.getAppSafeImageUrl());
					listItem.setTime(buddy.getLastLoginTimeTS());
					listItem.setSubtitle(buddy.getUsername());
					items.add(new ListItemDataHolder(listItem, LIST_ITEM_TYPE.BUDDY_ITEM));
				}
			}
		}
		sortItems(items);
		return items;
	}

	private ArrayList<BaseListItemDataHolder> finishBuddyItems(ArrayList<BaseListItemDataHolder> items) throws Exception {
		getEmpty().set(items == null || items.size() == 0);
		return items;
	}

	private void onBuddyFinally() throws Exception {
		postIdleProgress(this);
	}

	private void onBuddySuccess(ArrayList<BaseListItemDataHolder> items) throws Exception {
		setValueOnMain(itemsLiveData,items);
	}

	private void onBuddyError(Throwable e) throws Exception {
		postAppError(AppError.createNetworkError(e),this);
	}
/*
* TRACK LIST */

	@MainThread
	private void loadTrackList(){
		try {
			// A null current profile is raised as AuthorizationException on purpose, so it reaches
			// the same postNotAuthError path as a failed login check. The profile is kept for
			// toTrackItems, which needs its id for the database lookup.
			IProfile profile = App.getInstance().getCurrentProfile();
			if(profile == null){
				throw new AuthorizationException();
			}
			getDisposables().add(DataManager.getInstance().getApiManager()
					.getTrackList(profile.getProfileId())
					.doOnSubscribe(disposable -> onTrackLoadStart(disposable))
					.subscribeOn(Schedulers.io())
					.filter(getUnauthorizedPredicate())
					.filter(getSuccessPredicate())
					.map(r -> r.body())
					.filter(getErrorResponsePredicate())
					.map(r -> toTrackItems(profile, r))
					.observeOn(AndroidSchedulers.mainThread())
					.map(items -> finishTrackItems(items))
					.doFinally(() -> onTrackFinally())
					.subscribe(items -> onTrackSuccess(items),e -> onTrackError(e))
			);
		} catch (AuthorizationException e) {
			postNotAuthError();
		}
	}

	private void onTrackLoadStart(Disposable disposable) throws Exception {
		getEmpty().set(false);
		postProcessingProgress(this);
	}

	private ArrayList<BaseListItemDataHolder> toTrackItems(IProfile profile, BuddyListResponse response) throws Exception {
		// Runs on the io thread, so the database query stays off the main thread. Any exception
		// here, including one from the VIP check, goes to onTrackError and is reported as a
		// network error.
		Map<String, Track> success = (Map<String, Track>) response.getSuccess();

		ArrayList<BaseListItemDataHolder> items = new ArrayList<>();
		List<String> newUnblockRecords = new ArrayList<>();
		// For non-VIP users, old unblock records are cleaned first and then the unblocked ids for
		// this profile are collected without duplicates or empty ids. For example the records A,
		// A, B and an empty id give the list A, B.
		if(!App.getInstance().isVip()){
			TrackListAdHelper.cleanUnblockRecords();

			List<RBTrackUnblockEntity> unblockRecords = DataManager.getInstance()
					.getDatabase().getRBTrackUnblockEntityDao().findByAppProfileId(profile.getProfileId());
			if(unblockRecords != null && unblockRecords.size() > 0 ){
				for(RBTrackUnblockEntity ub : unblockRecords){
					String id = ub.getUnblockedProfileId();
					if(TextUtils.isEmpty(id) || newUnblockRecords.contains(id))
						continue;
					newUnblockRecords.add(id);
				}
			}
		}

		if(success != null && success.size() > 0){
			Iterator<Map.Entry<String, Track>> it = success.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry<String, Track> entry = it.next();
				String key = entry.getKey();
				Track track = entry.getValue();
				if(track != null && !TextUtils.isEmpty(key)){
					TrackItem listItem = new TrackItem();
					listItem.setTitle(key);
					listItem.setAvatar(track.getAppSafeImageUrl());
					listItem.setTime(track.getTrackDateTS());
					listItem.setSubtitle(track.getUsername());
					// The tracked flag is set only for non-VIP users. With unblocked ids A and B,
					// a track keyed A gets tracked=false and one keyed C gets tracked=true. For
					// VIP users the flag is never set and keeps whatever value TrackItem starts
					// with.
					if(!App.getInstance().isVip()){
						listItem.setTracked(!newUnblockRecords.contains(key));
					}
					items.add(new ListItemDataHolder(listItem, LIST_ITEM_TYPE.TRACK_ITEM));
				}
			}
		}
		// Track lists always sort newest first, whatever sortMode holds.
		sortTrackItems(items);
		return items;
	}

	private ArrayList<BaseListItemDataHolder> finishTrackItems(ArrayList<BaseListItemDataHolder> items) throws Exception {
		getEmpty().set(items == null || items.size() == 0);
		return items;
	}

	private void onTrackFinally() throws Exception {
		postIdleProgress(this);
	}

	private void onTrackSuccess(ArrayList<BaseListItemDataHolder> items) throws Exception {
		itemsLiveData.setValue(items);
	}

	private void onTrackError(Throwable e) throws Exception {
		postAppError(AppError.createNetworkError(e),this);
	}

/*
* REMOVE FROM LIST */
	@MainThread
	public void removeItem(int position, BaseListItemDataHolder itemHolder){
		// A null holder, a null model or an empty title posts an UNKNOWN AppError before any
		// request. The title is the map key set by the list loaders and names the entry to remove
		// on the server. On success the caller's position and holder are emitted so the view can
		// find the row.
		if(itemHolder == null){
			postAppError(new AppError(AppError.TYPE.UNKNOWN),this);
			return;
		}
		IListItem listItem = itemHolder.getModel();
		if (listItem == null || TextUtils.isEmpty(listItem.getTitle())) {
			postAppError(new AppError(AppError.TYPE.UNKNOWN),this);
			return;
		}
		try {
			getDisposables().add(DataManager.getInstance().getApiManager()
					.removeBuddy(App.getInstance().getCurrentProfile().getProfileId(), listItem.getTitle())
					.doOnSubscribe(disposable -> onRemoveStart(disposable))
					.subscribeOn(Schedulers.io())
					.filter(getUnauthorizedPredicate())
					.filter(getSuccessPredicate())
					.map(r -> r.body())
					.filter(getErrorResponsePredicate())
					.map(r -> r.isSuccess())
					.observeOn(AndroidSchedulers.mainThread())
					.doFinally(() -> onRemoveFinally())
					.subscribe(b -> onRemoveSuccess(position,itemHolder,b),e -> onRemoveError(e))
			);
		} catch (AuthorizationException e) {
			postNotAuthError();
		}
	}

	private void onRemoveStart(Disposable disposable) throws Exception {
		postProcessingProgress(this);
	}

	private void onRemoveFinally() throws Exception {
		postIdleProgress(this);
	}

	private void onRemoveSuccess(int position,BaseListItemDataHolder holder,Boolean response) throws Exception {
		setValueOnMain(updatedItemLiveData,new Pair<>(position,holder));
	}

	private void onRemoveError(Throwable e) throws Exception {
		postAppError(AppError.createNetworkError(e),this);
	}
/*
*  UPDATE ITEM */

	@MainThread
	public void updateItem(int position,BaseListItemDataHolder itemHolder) {
		// Uses the same checks and flow as removeItem, but calls unblockIndividual with the title
		// and reports through onUpdateSuccess.
		if(itemHolder == null){
			postAppError(new AppError(AppError.TYPE.UNKNOWN),this);
			return;
		}
		IListItem listItem = itemHolder.getModel();
		if (listItem == null || TextUtils.isEmpty(listItem.getTitle())) {
			postAppError(new AppError(AppError.TYPE.UNKNOWN),this);
			return;
		}
		try {
			getDisposables().add(DataManager.getInstance().getApiManager()
					.unblockIndividual(App.getInstance().getCurrentProfile().getProfileId(), listItem.getTitle())
					.doOnSubscribe(disposable -> onUpdateStart(disposable))
					.subscribeOn(Schedulers.io())
					.filter(getUnauthorizedPredicate())
					.filter(getSuccessPredicate())
					.map(r -> r.body())
					.filter(getErrorResponsePredicate())
					.map(r -> r.isSuccess())
					.observeOn(AndroidSchedulers.mainThread())
					.doFinally(() -> onUpdateFinally())
					.subscribe(b -> onUpdateSuccess(position,itemHolder,b),e -> onUpdateError(e))
			);
		} catch (AuthorizationException e) {
			postNotAuthError();
		}
	}

	private void onUpdateStart(Disposable disposable) throws Exception {
		postProcessingProgress(this);
	}

	private void onUpdateFinally() throws Exception {
		postIdleProgress(this);
	}

	private void onUpdateSuccess(int position, BaseListItemDataHolder holder,Boolean response) throws Exception {
		setValueOnMain(updatedItemLiveData,new Pair<>(position,holder));
	}

	private void onUpdateError(Throwable e) throws Exception {
		postAppError(AppError.createNetworkError(e),this);
	}

	public void clearProfile(){
		// Observers of profileLiveData must handle the null this posts.
		setValueOnMain(profileLiveData,null);
	}
/*
* SIMPLE CONTROLS */

	public MutableLiveData<ISimpleFilterModel> getFilterLiveData() {
		return filterLiveData;
	}

	public MutableLiveData<Pair<Integer, BaseListItemDataHolder>> getUpdatedItemLiveData() {
		return updatedItemLiveData;
	}

	public ObservableField<String> getEmptyText() {
		return emptyText;
	}

	public ObservableBoolean getEmpty() {
		return empty;
	}

	public MutableLiveData<IProfile> getProfileLiveData() {
		return profileLiveData;
	}

	public MutableLiveData<LIST> getListTypeLiveData() {
		// Observers receive a LIST value followed at once by null, so a null must be treated as
		// "no request".
		return listTypeLiveData;
	}

	@Override
	public String getFilterKey() {
		return App.getResString(R.string.MyLists);
	}

	@Override
	public MutableLiveData<List<BaseListItemDataHolder>> getLiveData() {
		return itemsLiveData;
	}

	@Override
	public void restoreState(@Nullable Bundle bundle) {
		super.restoreState(bundle);
	}

	@Override
	public void saveState(@Nullable Bundle bundle) {
		super.saveState(bundle);
	}


}
