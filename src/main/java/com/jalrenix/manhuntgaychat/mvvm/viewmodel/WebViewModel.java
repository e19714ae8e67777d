/*
 * Holds the title and URL for a web page screen. putPageArgs writes them into a Bundle under keys
 * prefixed with the class name. initFromBundle reads them back, stores them, and publishes them as
 * one (title, url) Pair. saveState writes the same keys, so a saved-state bundle can be given
 * straight back to initFromBundle.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

public class WebViewModel extends ParentViewModel {

    /**
     * Prefixing with the class name keeps these keys from colliding with other extras in the same
     * Bundle.
     */
    private static final String titleArgKey = WebViewModel.class.getName().concat("ARG_TITLE");
    private static final String urlArgKey = WebViewModel.class.getName().concat("ARG_URL");
    private MutableLiveData<Pair<String, String>> pageLiveData = new MutableLiveData<>();
    @Nullable
    private String title;
    @Nullable
    private String url;

    public WebViewModel(Application application) {
        super(application);
    }

    public static void putPageArgs(Bundle intent, String title, String url) {
        // Null title or url is stored as an empty string, so a bundle written here never holds
        // null for these keys.
        intent.putString(titleArgKey, StringUtil.nullToEmpty(title));
        intent.putString(urlArgKey, StringUtil.nullToEmpty(url));
    }

    public void initFromBundle(@Nullable Bundle args) {
        if (args != null) {
            // The empty default applies only when a key is absent.
            title = args.getString(titleArgKey, StringUtil.EMPTY);
            url = args.getString(urlArgKey, StringUtil.EMPTY);
            setValueOnMain(pageLiveData, new Pair<>(title, url));
        } else {
            // With no bundle the title and url fields stay null; saveState then writes them as
            // empty strings through putPageArgs.
            String emptyStr = StringUtil.EMPTY;
            setValueOnMain(pageLiveData, new Pair<>(emptyStr, emptyStr));
        }
    }

    public MutableLiveData<Pair<String, String>> getPageLiveData() {
        return pageLiveData;
    }

    public void showDefaultError() {
        postAppError(AppError.createUnknownError(), this);
    }

    @Override
    public void saveState(@Nullable Bundle outState) {
        if (outState != null) {
            putPageArgs(outState, title, url);
        }
    }
}
