package com.android.goldarch;

import java.util.ArrayList;

/**
 * Holds the tab groups of an activity and finds the group that owns a tab.
 */
public class TabManager {
	private final ArrayList<TabGroup> tabGroups = new ArrayList<>();

	/**
	 * The list itself, so changes made through it reach this manager.
	 */
	public ArrayList<TabGroup> getTabGroups() {
		return tabGroups;
	}

	public void addTabGroup(TabGroup tabGroup) {
		tabGroups.add(tabGroup);
	}

	public boolean isEmpty() {
		return tabGroups.isEmpty();
	}

	/**
	 * The group holding the tab, or null when no group holds it.
	 */
	public TabGroup getTabGroup(Integer tabId) {
		// When several groups hold the tab, the first one added wins.
		for (TabGroup group : tabGroups) {
			if (group.hasTab(tabId)) {
				return group;
			}
		}
		return null;
	}

	/**
	 * The group that holds the tab and shows it in the given container, or null.
	 */
	public TabGroup findTabGroup(Integer tabId, Integer containerId) {
		for (TabGroup group : tabGroups) {
			// A group without a container never matches, even for a null containerId.
			if (group.hasTab(tabId) && group.getContainerId() != null && group.getContainerId().equals(containerId)) {
				return group;
			}
		}
		return null;
	}
}
