/*
 * A LiveData that hands each non-null value to an observer and then resets itself to null, so a
 * one-off event such as a navigation or a message isn't replayed when the observer attaches again.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel.base;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class SingleActionLiveData<T> extends MutableLiveData<T> {


    private void dispatchValue(Observer<? super T> observer, T t) {
        // Nulls, including the reset below, are never passed to observers.
        if (t == null) {
            return;
        }
        observer.onChanged(t);
        // Runs on the main thread, since observe is main-thread only and LiveData dispatches
        // there, so setValue is allowed here.
        setValue(null);

    }

    @Override
    @MainThread
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {

        super.observe(owner, t -> dispatchValue(observer, t));

    }
}
