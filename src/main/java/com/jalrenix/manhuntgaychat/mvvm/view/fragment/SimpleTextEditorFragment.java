/*
 * Edits one text value held by a SimpleTextEditorViewModel and sends it back to the previous
 * screen on save. onActivityCreated restores the view model from the arguments, binds it and
 * titles the action bar from the model, and onResume sets the character count from the current
 * value and subscribes to edit-text changes so the count follows typing. Save validates through
 * the view model: a valid model is put in a bundle, stored in the static sharedModel and passed to
 * navigateBack, and an invalid one shows an alert with the validation title and message. State is
 * saved into the arguments on pause and into the instance state when that is saved.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.utils.Logger;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentSimpleTextEditorBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.types.SimpleTextEditorModel;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidationResult;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.SimpleActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.SimpleTextEditorViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.utils.UiUtil;

import java.util.LinkedList;
import java.util.List;

public class SimpleTextEditorFragment extends BaseAppFragment<FragmentSimpleTextEditorBinding> {

    /**
     * Static, so it outlives the fragment and holds the last saved model until the next save
     * replaces it; null before any save.
     */
    @Nullable
    public static SimpleTextEditorModel sharedModel;

    /**
     * A null text counts as length 0; a null view model leaves the count unchanged.
     */
    private void updateTextLength(@Nullable SimpleTextEditorViewModel viewModel, @Nullable CharSequence s) {
        if (viewModel == null) {
            return;
        }
        if (s == null) {
            viewModel.getTextLength().set(0);
        } else {
            viewModel.getTextLength().set(s.length());
        }
    }

    /**
     * A null bundle becomes an empty one, so restoreState and saveState get a non-null arguments
     * bundle.
     */
    public static SimpleTextEditorFragment newInstance(@Nullable Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        final SimpleTextEditorFragment fragment = new SimpleTextEditorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hides the keyboard first, whether or not validation passes.
     */
    private void onSaveClicked(View view) {
        UiUtil.hideKeyboard(view);
        try {
            final ValidationResult validationResult = getViewModel().validate();
            if (validationResult.isValid()) {
                final Bundle bundle = new Bundle();
                final SimpleTextEditorModel model = getViewModel().getModel();
                // The saved model travels back both in this bundle and through sharedModel.
                SimpleTextEditorModel.putInBundle(bundle, model);
                // Set before navigateBack, so code reacting to the result already sees the new
                // model.
                sharedModel = model;
                try {
                    getController().navigateBack(bundle);
                } catch (ControllerNotAvailableException e) {
                    Logger.logError(e);
                }
            } else {
                // An invalid model keeps the user on this screen with an alert.
                try {
                    DialogHelper.showOkAlert(
                            getController().getContext(),
                            validationResult.getErrorTitle(),
                            validationResult.getErrorMessage(),
                            null);
                } catch (ControllerNotAvailableException e) {
                    Logger.logError(e);
                }
            }
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    private void saveState(Bundle outState) {
        try {
            getViewModel().saveState(outState);
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * The subscription is held in the view model's disposables, and RxTextView.textChanges emits
     * the current text as soon as it is subscribed, so the count is correct at once.
     */
    private void observeTextChanges() {
        try {
            final SimpleTextEditorViewModel viewModel = getViewModel();
            viewModel.getDisposables().add(RxTextView.textChanges(getBinding().editText)
                    .subscribe((text) -> this.onTextChanged(viewModel, text)));
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public List<ParentViewModel> getViewModels() {
        final List<ParentViewModel> list = new LinkedList<>();
        try {
            list.add(getViewModel());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        return list;
    }

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context context) {
        // Cancel and save get separate handlers; the subtitle shows the save label.
        SimpleActionBar actionBar = new SimpleActionBar(
                context,
                this::onCancelClicked,
                this::onSaveClicked);
        actionBar.setTitle(App.getResString(R.string.Edit));
        actionBar.setSubtitleRes(R.string.save);
        return actionBar;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            final SimpleTextEditorViewModel viewModel = getViewModel();
            viewModel.restoreState(getArguments());
            getBinding().setViewModel(viewModel);
            if (getActionBar() != null) {
                // Replaces the generic Edit title with the restored model's own title, once the
                // state is available.
                getActionBar().setTitle(viewModel.getModel().getTitle());
            }
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        saveState(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Seeds the count from the model's current value before the text subscription starts.
            updateTextLength(getViewModel(), getViewModel().getModel().getValue().get());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        observeTextChanges();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveState(outState);
    }

    private void onCancelClicked(View view) {
        goBack();
    }

    /**
     * Declared to throw Exception so the lambda matches the RxJava consumer it is passed to.
     */
    private void onTextChanged(SimpleTextEditorViewModel viewModel, CharSequence s) throws Exception {
        updateTextLength(viewModel, s);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_simple_text_editor;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    /**
     * Looked up with the hosting activity as owner, not this fragment.
     */
    public SimpleTextEditorViewModel getViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(SimpleTextEditorViewModel.class, getActivity());
    }
}
