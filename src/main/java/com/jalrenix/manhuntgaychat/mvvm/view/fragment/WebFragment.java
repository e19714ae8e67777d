/*
 * Shows one page in a WebView, using a title and url taken from the fragment-scoped WebViewModel.
 * onActivityCreated fills the view model from the arguments and observes its page pair.
 * handlePageInfo then sets the action bar title and installs a client that sends mailto links to a
 * mail app and retitles the bar for four known local pages. After that it loads the url. Back
 * presses step through the WebView history before leaving, and destroying the fragment wipes the
 * history and cache.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.Constants;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentWebBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.SimpleActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.WebViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.photoeditor.utils.IoUtils;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import java.util.LinkedList;
import java.util.List;

public class WebFragment extends BaseAppFragment<FragmentWebBinding> {

    public static WebFragment newInstance(Bundle arguments){
        // Null becomes an empty Bundle, so initFromBundle and onPause always get a non-null
        // argument Bundle.
        arguments = arguments == null ? new Bundle() : arguments;
        WebFragment fragment = new WebFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public List<ParentViewModel> getViewModels() {
        List<ParentViewModel> models = new LinkedList<>();
        try {
            // This view model is scoped to the fragment itself, so each web screen keeps its own
            // page state.
            models.add(getWebViewModel());
        }catch (ViewModelNotAvailableException e){
            Logger.logError(e);
        }
        return models;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_web;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    @Override
    @Nullable
    protected BaseActionBar createActionBar(Context context) {
        SimpleActionBar actionBar = new SimpleActionBar(context, view -> onActionButtonClick(view));
        // Placeholder title; handlePageInfo replaces it with the page's title.
        actionBar.setTitle(App.getResString(R.string.Web));
        return actionBar;
    }

    @Override
    public boolean onBackPressed() {
        // Back first walks the page history, and the base class handles it only when no earlier
        // page remains. After stepping back within the WebView the method returns false.
        if(getBinding().webView.canGoBack()){
            getBinding().webView.goBack();
        }else{
            return super.onBackPressed();
        }
        return false;
    }

    private void onActionButtonClick(View view){
        goBack();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            WebViewModel webViewModel = getWebViewModel();
            // initFromBundle receives the arguments Bundle built by the caller, for example the
            // title and url packed by putPageArgs.
            webViewModel.initFromBundle(getArguments());

            webViewModel.getPageLiveData().observe(getViewLifecycleOwner(), this::handlePageInfo);
        }catch (ViewModelNotAvailableException e){
            Logger.logError(e);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the history and the cache (true also removes disk cache files) and loads
        // about:blank before the base class tears down.
        getBinding().webView.clearHistory();
        getBinding().webView.clearCache(true);
        getBinding().webView.loadUrl("about:blank");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        saveArguments(getArguments());
        // WebView.onPause and onResume pause and resume the page's processing in step with the
        // fragment lifecycle.
        getBinding().webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getBinding().webView.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveArguments(outState);
    }

    private void saveArguments(Bundle outState){
        saveViewModels(outState);
    }

    // pageInfo holds the page title (first) and its url (second)
    private void handlePageInfo(Pair<String, String> pageInfo){
        // A missing title or url shows the default error and returns before the client is
        // installed or anything is loaded.
        if(pageInfo == null) return;
        if(TextUtils.isEmpty(pageInfo.first) || TextUtils.isEmpty(pageInfo.second)) {
            try {
                getWebViewModel().showDefaultError();
            }catch (ViewModelNotAvailableException e){
                Logger.logError(e);
            }
            return;
        }

        BaseActionBar actionBar = getActionBar();
        if(actionBar != null){
            actionBar.setTitle(pageInfo.first);
        }

        getBinding().webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A mailto link has its prefix removed, leaving the recipient part, and goes to a
                // mail app. Returning true keeps the WebView from loading it.
                if(url.startsWith("mailto:")){
                    url = url.replaceFirst("mailto:", StringUtil.EMPTY);
                    IoUtils.openMailApp(view.getContext(), url);
                    return true;
                }

                // The four local pages are checked in turn, case-insensitively, and a match puts
                // that page's title in the bar. Every branch returns false, so the WebView loads
                // the url itself, and unknown urls keep the current title.
                BaseActionBar actionBar = getActionBar();
                if(actionBar != null){
                    Constants.HTML_LOCAL_FILES page = Constants.HTML_LOCAL_FILES.ABOUT_URL_END_USER_AGREE;
                    if(url.equalsIgnoreCase(page.getUrl())){
                        actionBar.setTitle(page.getTitle());
                        return false;
                    }

                    page = Constants.HTML_LOCAL_FILES.ABOUT_URL_TERMS;
                    if(url.equalsIgnoreCase(page.getUrl())){
                        actionBar.setTitle(page.getTitle());
                        return false;
                    }

                    page = Constants.HTML_LOCAL_FILES.ABOUT_URL_PRIVACY_POLICY;
                    if(url.equalsIgnoreCase(page.getUrl())){
                        actionBar.setTitle(page.getTitle());
                        return false;
                    }

                    page = Constants.HTML_LOCAL_FILES.ABOUT_URL_PHOTO_POLICY;
                    if(url.equalsIgnoreCase(page.getUrl())){
                        actionBar.setTitle(page.getTitle());
                        return false;
                    }
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

        });
        // The load starts only after the title and client are in place.
        getBinding().webView.loadUrl(pageInfo.second);
    }

    public WebViewModel getWebViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromFragment(WebViewModel.class, this);
    }
}
