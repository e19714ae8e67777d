/*
 * Mutable, chainable description of one fragment change: the fragment, its arguments, the
 * operation kind, the back-stack flag, the animation and the container id. Each with method and
 * each shortcut such as push or pop changes this instance and returns it. Consumers read the
 * result through the getters, and nothing in this class carries the operation out.
 */
package com.android.goldarch;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class FragmentOperation {
	/**
	 * Kind of operation to perform with the fragment.
	 */
	public enum OPERATION {
		/**
		 * Only SET, PUSH, POP, REPLACE and SHOW have shortcut methods; the rest need
		 * withOperation.
		 */
		SET, PUSH, ADD, REPLACE, REMOVE,  SHOW, POP, MODIFY, RESET
	}

	private Fragment fragment;
	private Bundle arguments;
	/**
	 * Defaults to false. withBackStack only ever sets true, so clearing the flag needs
	 * setAddToBackStack(false).
	 */
	private boolean addToBackStack;
	private FragmentAnimation animation;
	private OPERATION operation;
	/**
	 * Boxed so that null can mean no container was chosen; unboxing a null getContainerId result
	 * into an int throws.
	 */
	private Integer containerId;

	/**
	 * Setting the same field twice keeps the last value; for example, push().pop() leaves POP.
	 */
	public FragmentOperation withOperation(OPERATION operation) {
		this.setOperation(operation);
		return this;
	}

	public FragmentOperation withAnimation(FragmentAnimation animation) {
		this.setAnimation(animation);
		return this;
	}

	public FragmentOperation withArguments(Bundle arguments) {
		this.setArguments(arguments);
		return this;
	}

	public FragmentOperation withBackStack() {
		this.setAddToBackStack(true);
		return this;
	}

	public FragmentOperation withFragment(Fragment fragment) {
		this.setFragment(fragment);
		return this;
	}

	public OPERATION getOperation() {
		return operation;
	}

	public FragmentAnimation getAnimation() {
		return animation;
	}

	public Bundle getArguments() {
		return arguments;
	}

	public Fragment getFragment() {
		return fragment;
	}

	public Integer getContainerId() {
		return containerId;
	}

	public boolean isAddToBackStack() {
		return addToBackStack;
	}

	public FragmentOperation pop() {
		return withOperation(OPERATION.POP);
	}

	public FragmentOperation push() {
		return withOperation(OPERATION.PUSH);
	}

	public FragmentOperation replace() {
		return withOperation(OPERATION.REPLACE);
	}

	public FragmentOperation set() {
		return withOperation(OPERATION.SET);
	}

	public void setOperation(OPERATION operation) {
		this.operation = operation;
	}

	public void setAnimation(FragmentAnimation animation) {
		this.animation = animation;
	}

	public void setArguments(Bundle arguments) {
		this.arguments = arguments;
	}

	public void setAddToBackStack(boolean addToBackStack) {
		this.addToBackStack = addToBackStack;
	}

	public void setFragment(Fragment fragment) {
		this.fragment = fragment;
	}

	public void setContainerId(Integer containerId) {
		this.containerId = containerId;
	}

	public FragmentOperation show() {
		return withOperation(OPERATION.SHOW);
	}

	public FragmentOperation withContainerId(Integer containerId) {
		this.setContainerId(containerId);
		return this;
	}
}
