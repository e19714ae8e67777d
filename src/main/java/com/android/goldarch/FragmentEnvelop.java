/*
 * Captures a fragment's class name and arguments, stores them in a Bundle under two fixed keys and
 * rebuilds them from such a Bundle. instantiate creates a fresh fragment of that class by
 * reflection and gives it the saved arguments.
 */
package com.android.goldarch;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class FragmentEnvelop {
	private String className;
	private Bundle arguments;

	private String classKey = "FRAGMENT_ENVELOP_CLASS";
	private String bundleKey = "FRAGMENT_ENVELOP_BUNDLE";

	/**
	 * A null source leaves both fields null, so toBundle stores nulls and instantiate falls back
	 * to a plain Fragment.
	 */
	public FragmentEnvelop(Fragment sourceFragment) {
		if (sourceFragment != null) {
			className = sourceFragment.getClass().getName();
			arguments = sourceFragment.getArguments();
		}
	}

	public Bundle toBundle() {
		Bundle wrapperBundle = new Bundle();
		wrapperBundle.putBundle(bundleKey, this.arguments);
		wrapperBundle.putString(classKey, className);
		return wrapperBundle;
	}

	public Fragment instantiate() {
		Fragment instance;
		try {
			Class<Fragment> fragmentClass = (Class<Fragment>) Class.forName(className);
			// Needs a public no-argument constructor. Any failure, including a null or unknown
			// class name, is caught, and a plain Fragment is used instead; that Fragment still
			// gets the arguments.
			instance = fragmentClass.newInstance();
		} catch (Exception ex) {
			instance = new Fragment();
			ex.printStackTrace();
		}

		instance.setArguments(arguments);
		return instance;
	}

	/**
	 * Reads the same two keys that toBundle writes, so a bundle from toBundle round-trips; a null
	 * wrapperBundle throws.
	 */
	public FragmentEnvelop(Bundle wrapperBundle) {
		this.className = wrapperBundle.getString(classKey);
		this.arguments = wrapperBundle.getBundle(bundleKey);
	}

	public static FragmentEnvelop fromBundle(Bundle wrapperBundle) {
		return new FragmentEnvelop(wrapperBundle);
	}
	public static FragmentEnvelop of(Fragment sourceFragment) {
		return new FragmentEnvelop(sourceFragment);
	}
}
