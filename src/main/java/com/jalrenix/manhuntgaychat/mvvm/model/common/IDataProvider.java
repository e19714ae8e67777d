/*
 * Contract for a source that exposes its value as MutableLiveData and can load or refresh it.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.common;

import androidx.lifecycle.MutableLiveData;

public interface IDataProvider<T> {

    MutableLiveData<T> getLiveData();

    void load();

    void refresh();

}
