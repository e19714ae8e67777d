/*
 * Root of the view model hierarchy. Each subclass must write its own state into a Bundle, and
 * setValueOnMain lets code on any thread update a MutableLiveData.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel.base;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public abstract class BaseViewModel extends AndroidViewModel {
    public BaseViewModel(Application application) {
        super(application);
    }

    public abstract void saveState(@Nullable Bundle outState);

    /**
     * A null LiveData is ignored. On the main thread the value is set at once; on other threads it
     * is posted, and LiveData delivers only the last of several quick posts.
     */
    protected <T, LD extends MutableLiveData<T>> void setValueOnMain(LD mutableLiveData, T value) {
        if (mutableLiveData == null) {
            return;
        }
        boolean isMain = Looper.myLooper() == Looper.getMainLooper();
        if (isMain) {
            mutableLiveData.setValue(value);
        } else {
            mutableLiveData.postValue(value);
        }
    }
}
