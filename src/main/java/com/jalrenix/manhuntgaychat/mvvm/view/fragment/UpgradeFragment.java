/*
 * Shows the purchasable plans and starts a purchase when a plan row is tapped. After a valid
 * result it logs the user back in and shows a thank-you dialog. The billing connection opens in
 * onAttach. onActivityCreated then observes the plan list and asks for the plans, and onChanged
 * turns that list into one inflated row per item. A valid result from the upgrade view model's
 * validation LiveData triggers autoLogin. A SUCCESS login result then unchecks a menu item and
 * shows a dialog whose OK button leaves the screen. All three view models come from the host
 * activity, and each one-shot LiveData value is reset to null once handled.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.Observer;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.Constants;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.additional.analitics.LocalyticsHandler;
import com.jalrenix.manhuntgaychat.databinding.FragmentUpgradeBinding;
import com.jalrenix.manhuntgaychat.databinding.ItemPurchaseBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.listeners.IPurchaseClickListener;
import com.jalrenix.manhuntgaychat.mvvm.model.PurchaseItem;
import com.jalrenix.manhuntgaychat.mvvm.model.common.LoginResult;
import com.jalrenix.manhuntgaychat.mvvm.model.main.LoginModel;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidationResult;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.UpgradeActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.PopUpDialog;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.MainMenuViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.UpgradeViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.WebViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.credential.LoginViewModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class UpgradeFragment extends BaseAppFragment<FragmentUpgradeBinding> implements Observer<ArrayList<PurchaseItem>>,
        IPurchaseClickListener {

    public static UpgradeFragment newInstance(Bundle arguments){
        // Swapping a null Bundle for an empty one keeps getArguments() non-null, which onPause
        // relies on when it saves view model state into it.
        arguments = arguments == null ? new Bundle() : arguments;
        UpgradeFragment fragment = new UpgradeFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The left action bar button leaves the screen, and the right one opens the options menu
     * anchored to the tapped view. Any other id is ignored.
     */
    private void onActionButtonClick(View view){
        int id = view.getId();
        if(id == R.id.btnLeftMenu){
            goBack();
        }else if(id == R.id.rightPlug){
            PopupMenu popUp = new PopupMenu(view.getContext(), view);
            MenuInflater inflater = popUp.getMenuInflater();
            inflater.inflate(R.menu.options_vip, popUp.getMenu());
            popUp.setOnMenuItemClickListener(item -> {
                return  onOptionsMenuItemClick(item);
            });
            popUp.show();
        }
    }

    /**
     * Maps the two policy items to local HTML pages. restore_purchases only asks the upgrade view
     * model to query purchases and opens no page. The method always returns false, so the click is
     * reported as not consumed.
     */
    private boolean onOptionsMenuItemClick(MenuItem menuItem){
        int id = menuItem.getItemId();
        Constants.HTML_LOCAL_FILES page = null;
        if(id == R.id.privacy_police){
            page = Constants.HTML_LOCAL_FILES.ABOUT_URL_PRIVACY_POLICY;
        }else if(id == R.id.terms_of_service){
            page = Constants.HTML_LOCAL_FILES.ABOUT_URL_TERMS;
        }else if(id == R.id.restore_purchases){
            try{
                getUpgradeViewModel().queryPurchases();
            }catch (ViewModelNotAvailableException e){
                com.common.utils.Logger.logError(e);
            }
        }

        // page is still null for restore_purchases and for unknown ids, so only the two policy
        // items reach the controller, with the title and url packed into a fresh Bundle.
        if(page != null){
            try{
                Bundle arguments = new Bundle();
                WebViewModel.putPageArgs(arguments, page.getTitle(), page.getUrl());
                getController().openWebPage(arguments);
            }catch (ControllerNotAvailableException e){
                com.common.utils.Logger.logError(e);
            }
        }

        return false;
    }

    private void saveArguments(Bundle outState){
        saveViewModels(outState);
    }

    @Override
    public List<ParentViewModel> getViewModels() {
        // The getters run in order, so if one throws, it and every later one are skipped and the
        // returned list holds fewer than three models.
        List<ParentViewModel> models = new LinkedList<>();
        try {
            models.add(getUpgradeViewModel());
            models.add(getLoginViewModel());
            models.add(getMainMenuViewModel());
        }catch (ViewModelNotAvailableException e){
            com.common.utils.Logger.logError(e);
        }
        return models;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_upgrade;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    @Override
    @Nullable
    protected BaseActionBar createActionBar(Context context) {
        return new UpgradeActionBar(context, view -> onActionButtonClick(view));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LocalyticsHandler.trackPurchaseStarted();
        try {
            LoginViewModel loginViewModel = getLoginViewModel();
            UpgradeViewModel upgradeViewModel = getUpgradeViewModel();
            MainMenuViewModel mainMenuViewModel = getMainMenuViewModel();

            // Plan lists arrive in onChanged, which builds the rows.
            upgradeViewModel.getPurchaseItemsLiveData().observe(getViewLifecycleOwner(), this);
            upgradeViewModel.fetchBillingPlans();

            // Validation and login form a chain: a valid result calls autoLogin, and the login
            // result observed below then drives the success dialog.
            upgradeViewModel.getValidationLiveData().observe(getViewLifecycleOwner(), (ValidationResult validationResult) -> {
                handleValidationResult(upgradeViewModel, loginViewModel, validationResult);
            });

            loginViewModel.getLoginResult().observe(getViewLifecycleOwner(), loginResult -> {
                handleLoginResult(loginViewModel, mainMenuViewModel, loginResult);
            });
        }catch (ViewModelNotAvailableException e){
            Logger.logError(e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try{
            getUpgradeViewModel().startBillingConnection();
        }catch (ViewModelNotAvailableException e){
            Logger.logError(e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try{
            getUpgradeViewModel().restorePurchases();
        }catch (ViewModelNotAvailableException e){
            Logger.logError(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Writes view model state into the arguments Bundle that newInstance made sure exists.
        saveArguments(getArguments());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveArguments(outState);
    }

    /**
     * Null, including the reset posted here, is ignored. Otherwise the value is cleared first so
     * it is not handled again when a new view observes it. A valid result then starts autoLogin,
     * and an invalid one shows its error message in an OK alert.
     */
    private void  handleValidationResult(UpgradeViewModel upgradeViewModel, LoginViewModel loginViewModel, ValidationResult validationResult){
        if(validationResult == null) return;
        upgradeViewModel.getValidationLiveData().postValue(null);
        if(validationResult.isValid()){
            loginViewModel.autoLogin();
        }else{
            try {
                DialogHelper.showOkAlert(getController().getContext(), App.getResString(R.string.Error),
                        validationResult.getErrorMessage(), null);
            }catch (ControllerNotAvailableException e){
                Logger.logError(e);
            }
        }
    }

    /**
     * Acts only on a SUCCESS result; any other result is left in the LiveData untouched. The
     * result is cleared, the menuJoinVip item is unchecked, and a non-cancelable thank-you dialog
     * is shown whose OK button calls goBack.
     */
    private void handleLoginResult(LoginViewModel loginViewModel, MainMenuViewModel mainMenuViewModel, LoginResult loginResult){
        if(loginResult != null && loginResult.getResult() == LoginModel.LOGIN_RESULT.SUCCESS){
            loginViewModel.getLoginResult().postValue(null);
            try {
                // A null menu list or a missing item throws NullPointerException here. That case
                // is logged and reported through postNotAuthError, and the dialog below is still
                // shown.
                mainMenuViewModel.getMenuItems().get(R.id.menuJoinVip).setChecked(false);
            }catch (NullPointerException e){
                Logger.logError(e);
                loginViewModel.postNotAuthError();
            }

            try {
                new PopUpDialog.Builder(getController().getContext())
                        .setType(PopUpDialog.PopUpDialogType.DONE)
                        .setTitleResId(R.string.ThankYou)
                        .setMessageResId(R.string.YourPurchaseWasSuccessful)
                        .setCancelable(false)
                        .addButtonResId(R.string.ok,PopUpDialog.PopUpDialogLayoutColor.BLUE, view -> {
                            onSuccessDialogOkClick(view);
                        })
                        .create()
                        .show();
            }catch (ControllerNotAvailableException e){
                Logger.logError(e);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupSubscriptionLink();
    }

    // Turns the last word of the title into a link to the store's subscription page
    private void setupSubscriptionLink(){
        String linkUrl = "https://play.google.com/store/account/subscriptions";
        // Example: for the title "Manage your subscriptions" the last space is at index 11, so the
        // span covers 12 to 25, the word "subscriptions". With no space, lastIndexOf returns -1
        // and the span starts at 0, covering the whole text.
        String text = getBinding().titleText.getText().toString();
        int index = text.lastIndexOf(" ");
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ClickableSpan(){
            @Override
            public void onClick(View widget) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
                startActivity(i);
            }
        }, index + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getBinding().titleText.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        getBinding().titleText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Taken from the host activity rather than this fragment.
     */
    public LoginViewModel getLoginViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(LoginViewModel.class, getActivity());
    }

    public MainMenuViewModel getMainMenuViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(MainMenuViewModel.class, getActivity());
    }

    public UpgradeViewModel getUpgradeViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(UpgradeViewModel.class, getActivity());
    }

    @Override
    public void onChanged(@Nullable ArrayList<PurchaseItem> purchaseItems) {
        if (purchaseItems == null || purchaseItems.isEmpty()) return;
        try {
            getUpgradeViewModel().getPurchaseItemsLiveData().postValue(null);
            getBinding().container.removeAllViews();
            for (PurchaseItem purchaseItem : purchaseItems) {
                ItemPurchaseBinding binding = ItemPurchaseBinding.bind(View.inflate(getController().getContext(),
                        R.layout.item_purchase, null));
                binding.setClickListener(this);
                binding.setPurchaseItem(purchaseItem);
                getBinding().container.addView(binding.getRoot());
            }
        }catch (ViewModelNotAvailableException | ControllerNotAvailableException e){
            Logger.logError(e);
        }
    }

    @Override
    public void onPurchaseClick(PurchaseItem purchaseItem) {
        if(purchaseItem == null) return;
        startPurchase(purchaseItem.getProductId());
    }

    private void onSuccessDialogOkClick(View view){
        goBack();
    }

    private void startPurchase(String productId){
        try{
            // The current activity is passed through to the view model along with the product id.
            getUpgradeViewModel().launchBillingFlow(productId, getActivity());
        }catch (ViewModelNotAvailableException e){
            Logger.logError(e);
        }
    }

}
