/*
 * Base fragment that links to its host through FragmentInterface when the host implements it and
 * clears that link on detach. On pause it drops all pending main-thread handler work. Its toString
 * lists the class name, Fragment's own description and each argument entry, for readable logs.
 */
package com.android.goldarch;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment implements FragmentInterface {
    protected FragmentInterface host;
    /**
     * Bound to the main looper when the fragment is constructed; onPause removes every callback
     * and message queued on it, so work posted before a pause is discarded.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // An activity cannot implement FragmentInterface (its onBackPressed returns void), so a
        // host that does not implement it leaves host null.
        if (context instanceof FragmentInterface) {
            host = (FragmentInterface) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to a detached host; getHostInterface returns
        // null from then on.
        host = null;
    }

    @Override
    public void onPause() {
        handler.removeCallbacksAndMessages(null);
        super.onPause();
    }

    @NonNull
    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        String simpleName = getClass().getSimpleName();
        String classWithHashCode = super.toString();
        // Joins the subclass's simple name with the text from Fragment's own toString.
        result.append(String.format("%s: Fragment '%s'", simpleName, classWithHashCode));
        result.append("\n");

        Bundle arguments = getArguments();
        if (arguments != null) {
            for (String key: arguments.keySet()) {
                Object value = arguments.get(key);
                // Null values print as the word null rather than throwing.
                String valueString = value == null ? "null" :value.toString();
                result.append(String.format("Bundle '%s' Value '%s'\n",key, valueString));
            }
        } else {
            result.append("Bundle is null");
        }
        result.append("\n");
        return result.toString();
    }

    public FragmentInterface getHostInterface() {
        return host;
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
