package com.android.goldarch;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

/**
 * A set of tabs that share one container view. Each tab keeps its own stack of fragments; the
 * container shows the top of the current tab's stack.
 */
public class TabGroup {
	private final ArrayList<Integer> tabs = new ArrayList<>();
	private final HashMap<Integer, Stack<Fragment>> stacks = new HashMap<>();
	private Integer containerId;
	/**
	 * The first tab added is current until another tab is shown.
	 */
	private Integer currentTab;
	private Fragment currentFragment;

	public TabGroup addTab(@IdRes int tabId) {
		// A tab added twice is listed twice and its stack starts empty again.
		tabs.add(tabId);
		stacks.put(tabId, new Stack<>());
		if (currentTab == null) {
			currentTab = tabId;
		}
		return this;
	}

	public TabGroup setContainer(@IdRes int containerId) {
		this.containerId = containerId;
		return this;
	}

	/**
	 * Null until setContainer is called.
	 */
	public Integer getContainerId() {
		return containerId;
	}

	public boolean hasTab(Integer tabId) {
		return tabs.contains(tabId);
	}

	public Integer getCurrentTab() {
		return currentTab;
	}

	public void setCurrentTab(Integer currentTab) {
		this.currentTab = currentTab;
	}

	/**
	 * The history of one tab, oldest first; null for a tab this group does not hold.
	 */
	public Stack<Fragment> getStack(Integer tabId) {
		return stacks.get(tabId);
	}

	/**
	 * The fragment last shown in this group's container, whichever tab it belongs to.
	 */
	public Fragment getCurrentFragment() {
		return currentFragment;
	}

	public void setCurrentFragment(Fragment currentFragment) {
		this.currentFragment = currentFragment;
	}

	/**
	 * Saves the tabs, the container and each tab's stack as fragment envelopes.
	 */
	public Bundle toBundle() {
		Bundle bundle = new Bundle();
		// Tab order is saved so fromBundle adds the tabs back in the same order, keeping the first
		// as the default current tab.
		bundle.putIntegerArrayList(TABS_KEY, tabs);
		if (containerId != null) {
			bundle.putInt(CONTAINER_KEY, containerId);
		}
		if (currentTab != null) {
			bundle.putInt(CURRENT_TAB_KEY, currentTab);
		}
		for (Integer tab : tabs) {
			ArrayList<Bundle> envelopes = new ArrayList<>();
			// Iterates oldest first, the order in which fromBundle pushes them back.
			for (Fragment fragment : stacks.get(tab)) {
				envelopes.add(FragmentEnvelop.of(fragment).toBundle());
			}
			// One key per tab: tab 7 is saved under "TAB_GROUP_STACK_7".
			bundle.putParcelableArrayList(STACK_KEY + tab, envelopes);
		}
		return bundle;
	}

	/**
	 * Rebuilds a group saved by toBundle, with new fragment instances in each stack.
	 */
	public static TabGroup fromBundle(Bundle bundle) {
		TabGroup group = new TabGroup();
		ArrayList<Integer> savedTabs = bundle.getIntegerArrayList(TABS_KEY);
		if (savedTabs != null) {
			for (Integer tab : savedTabs) {
				// addTab makes the first saved tab current; a saved current tab replaces it below.
				group.addTab(tab);
				ArrayList<Bundle> envelopes = bundle.getParcelableArrayList(STACK_KEY + tab);
				if (envelopes != null) {
					for (Bundle envelope : envelopes) {
						group.stacks.get(tab).push(FragmentEnvelop.fromBundle(envelope).instantiate());
					}
				}
			}
		}
		// Without the key the container stays null rather than becoming 0.
		if (bundle.containsKey(CONTAINER_KEY)) {
			group.setContainer(bundle.getInt(CONTAINER_KEY));
		}
		if (bundle.containsKey(CURRENT_TAB_KEY)) {
			group.setCurrentTab(bundle.getInt(CURRENT_TAB_KEY));
		}
		// The current fragment is not saved; the caller sets it from the fragment manager.
		return group;
	}

	private static final String TABS_KEY = "TAB_GROUP_TABS";
	private static final String CONTAINER_KEY = "TAB_GROUP_CONTAINER";
	private static final String CURRENT_TAB_KEY = "TAB_GROUP_CURRENT_TAB";
	private static final String STACK_KEY = "TAB_GROUP_STACK_";
}
