/*
 * Keeps a two-way lookup between grid views and photo manager items in two hash maps that put,
 * removeView and removeItem update together, so either side can be found from the other.
 */
package com.jalrenix.manhuntgaychat.photomanager;

import android.view.View;

import com.jalrenix.manhuntgaychat.photomanager.model.IPhotoManagerItem;

import java.util.HashMap;

public class GridHashMap{
	private HashMap<View, IPhotoManagerItem> viewToItem = new HashMap<View, IPhotoManagerItem>();
	private HashMap<IPhotoManagerItem, View> itemToView = new HashMap<IPhotoManagerItem, View>();
	
	public void clear(){
		if (viewToItem != null)
			viewToItem.clear();
		if (itemToView != null)
			itemToView.clear();
	}
	
	public void put(View v, IPhotoManagerItem item){	
		itemToView.put(item, v);
		viewToItem.put(v, item);
	}
	
	public View getViewForItem(IPhotoManagerItem item){
		return itemToView.get(item);
	}
	
	public IPhotoManagerItem getItemForView(View v){
		return viewToItem.get(v);
	}
	
	/**
	 * The live internal map is returned, so changes made through it do not reach itemToView.
	 */
	public HashMap<View, IPhotoManagerItem> getViewToItemMap(){
		return viewToItem;
	}
	
	public void removeView(View v){
		// The removed view's item is used to drop the matching reverse entry.
		IPhotoManagerItem item = viewToItem.remove(v);
		itemToView.remove(item);
	}
	
	public void removeItem(IPhotoManagerItem item){
		View v = itemToView.remove(item);
		viewToItem.remove(v);
	}
}
