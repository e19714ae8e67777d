package com.android.goldarch;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity that shows fragments by tab. A {@link FragmentOperation} names a tab through its
 * container id; the operation changes that tab's stack, and the tab group's container view shows
 * the top of the stack.
 */
public abstract class BaseActivity extends AbstractActivity {
	/**
	 * Saving and restoring both use this key, so the two must stay in step.
	 */
	private static final String TAB_GROUPS_KEY = "BASE_ACTIVITY_TAB_GROUPS";

	private final TabManager tabManager = new TabManager();

	/**
	 * A recreated activity gets its tab groups back. The fragment manager has already restored
	 * the fragment shown in each container, and that instance stands for the top of its stack.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			return;
		}
		ArrayList<Bundle> groups = savedInstanceState.getParcelableArrayList(TAB_GROUPS_KEY);
		if (groups == null) {
			return;
		}
		for (Bundle groupBundle : groups) {
			TabGroup group = TabGroup.fromBundle(groupBundle);
			// Only the current tab's stack is matched against the container, since only that tab
			// was shown there.
			Stack<Fragment> stack = group.getStack(group.getCurrentTab());
			Fragment shown = group.getContainerId() == null ? null
					: getSupportFragmentManager().findFragmentById(group.getContainerId());
			// Restored stacks hold new instances; putting the manager's instance on top keeps
			// show() from replacing it with a second instance of the same class.
			if (stack != null && !stack.isEmpty() && shown != null && shown.getClass() == stack.peek().getClass()) {
				stack.pop();
				stack.push(shown);
			}
			// Set even when the classes differ, and null when the container holds no fragment.
			group.setCurrentFragment(shown);
			tabManager.addTabGroup(group);
		}
	}

	@Override
	protected void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		ArrayList<Bundle> groups = new ArrayList<>();
		for (TabGroup group : tabManager.getTabGroups()) {
			groups.add(group.toBundle());
		}
		outState.putParcelableArrayList(TAB_GROUPS_KEY, groups);
	}

	public TabManager getTabManager() {
		return tabManager;
	}

	/**
	 * Back navigation past the root screen is only acted on while the activity is resumed.
	 */
	public boolean isBackEnabled() {
		return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
	}

	/**
	 * SET makes the fragment the only entry of the tab without showing it; PUSH adds it on top,
	 * REPLACE swaps the top for it and POP drops the top, each then showing the new top; SHOW
	 * shows the top as it is. Operations on a tab that no group holds are ignored.
	 */
	public void executeOperation(FragmentOperation operation) {
		Integer tabId = operation.getContainerId();
		TabGroup group = tabManager.getTabGroup(tabId);
		if (group == null || operation.getOperation() == null) {
			return;
		}
		// Never null here, since the group was found by this tab.
		Stack<Fragment> stack = group.getStack(tabId);
		Fragment fragment = operation.getFragment();

		switch (operation.getOperation()) {
			case SET:
				// SET neither shows the fragment nor changes the current tab; a later SHOW or PUSH
				// displays it.
				stack.clear();
				stack.push(fragment);
				break;
			case PUSH:
				// The same instance already on top is not pushed again, so the operation only
				// shows it anew.
				if (stack.isEmpty() || stack.peek() != fragment) {
					stack.push(fragment);
				}
				show(group, tabId, operation);
				break;
			case REPLACE:
				// On an empty stack REPLACE acts as PUSH.
				if (!stack.isEmpty()) {
					stack.pop();
				}
				stack.push(fragment);
				show(group, tabId, operation);
				break;
			case POP:
				// The root entry is never popped: POP on a single entry shows it again.
				if (stack.size() > 1) {
					stack.pop();
				}
				show(group, tabId, operation);
				break;
			case SHOW:
				show(group, tabId, operation);
				break;
			default:
				break;
		}
	}

	private void show(TabGroup group, Integer tabId, FragmentOperation operation) {
		Stack<Fragment> stack = group.getStack(tabId);
		// An empty stack leaves the container, current tab and current fragment as they were.
		if (stack.isEmpty()) {
			return;
		}
		Fragment top = stack.peek();
		applyArguments(top, operation.getArguments());

		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (operation.getAnimation() != null) {
			operation.getAnimation().apply(transaction);
		}
		// The group must have a container set; a null id fails on unboxing to int.
		transaction.replace(group.getContainerId(), top);
		if (operation.isAddToBackStack()) {
			transaction.addToBackStack(null);
		}
		// Operations also run from callbacks after onSaveInstanceState, so state loss is allowed.
		transaction.commitAllowingStateLoss();

		// The current tab changes only when something is shown.
		group.setCurrentTab(tabId);
		group.setCurrentFragment(top);
	}

	/**
	 * Arguments given with the operation are added to the fragment's own, so a screen returned to
	 * by POP receives them.
	 */
	private static void applyArguments(Fragment fragment, Bundle arguments) {
		if (arguments == null) {
			return;
		}
		Bundle current = fragment.getArguments();
		if (current == null) {
			// The given Bundle itself becomes the arguments, so later changes to it reach the
			// fragment.
			fragment.setArguments(arguments);
		} else if (current != arguments) {
			current.putAll(arguments);
		}
	}
}
