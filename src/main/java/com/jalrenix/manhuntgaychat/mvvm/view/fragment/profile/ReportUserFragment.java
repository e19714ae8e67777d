/*
 * Runs the screen for reporting a user, backed by a ReportUserViewModel looked up through the
 * hosting activity. onActivityCreated restores that view model from the fragment arguments, binds
 * it to the layout and observes its success flag; once the flag is true, the fragment navigates
 * back with a success bundle. Tapping the reason block opens a popup of the loaded reasons, and
 * each menu item id is the reason's list index, which selectReasonFromMenu maps back to the
 * reason. The view model state is written into the arguments on pause and into the outgoing state
 * bundle on save.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentReportUserBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.types.ReasonModel;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidationResult;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.SimpleActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.ReportUserViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;

import java.util.LinkedList;
import java.util.List;

public class ReportUserFragment extends BaseAppFragment<FragmentReportUserBinding> {
    /**
     * Only a true value navigates; null or false leave the screen open, so clearing or resetting
     * the flag never closes it.
     */
    private void onReportSubmittedChanged(Boolean value) {
        if (value == null || !value) {
            return;
        }

        try {
            getController().navigateBack(ReportUserViewModel.createReportSuccessBundle());
        } catch (ControllerNotAvailableException ex) {
            Logger.logError(ex);
        }
    }

    /**
     * A null bundle is swapped for an empty one, so getArguments() later gives restoreState and
     * the pause-time saveState a bundle to read from and write into.
     */
    public static ReportUserFragment newInstance(Bundle arguments) {
        if (arguments == null) {
            arguments = new Bundle();
        }

        ReportUserFragment reportUserFragment = new ReportUserFragment();
        reportUserFragment.setArguments(arguments);

        return reportUserFragment;
    }

    /**
     * If the view model can't be reached, the failure is only logged and nothing is saved.
     */
    private void saveViewModelState(Bundle arguments) {
        try {
            getReportUserViewModel().saveState(arguments);
        } catch (ViewModelNotAvailableException ex) {
            Logger.logError(ex);
        }
    }

    /**
     * Returns an empty list instead of throwing when the view model can't be fetched.
     */
    @Override
    public List<ParentViewModel> getViewModels() {
        List<ParentViewModel> viewModels = new LinkedList<>();
        try {
            viewModels.add(getReportUserViewModel());
        } catch (ViewModelNotAvailableException ex) {
            Logger.logError(ex);
        }
        return viewModels;
    }

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context context) {
        SimpleActionBar actionBar = new SimpleActionBar(context, view -> onBackClicked(view));

        actionBar.setTitle(App.getResString(R.string.Report));

        return actionBar;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {
            ReportUserViewModel viewModel = getReportUserViewModel();
            // Restoring before setViewModel means the layout's first bind already shows the
            // restored state.
            viewModel.restoreState(getArguments());
            getBinding().setViewModel(viewModel);
            // Observing with the view lifecycle owner removes this observer when the view is
            // destroyed, so a later success value can't navigate from a dead view.
            viewModel.getReportSuccess().observe(getViewLifecycleOwner(), value -> onReportSubmittedChanged(value));
            getBinding().setClickListener(view -> onReportViewClick(viewModel, view));
        } catch (ViewModelNotAvailableException ex) {
            Logger.logError(ex);
        }
    }

    private void onReportViewClick(ReportUserViewModel viewModel, View view) {
        int id = view.getId();

        if (id == R.id.reasonBlock) {
            List<ReasonModel> reasons = viewModel.getReasons();
            // A null or empty list makes the tap do nothing, for example before loadReasons has
            // filled it.
            if (reasons != null && reasons.size() > 0) {
                final PopupMenu dropDownMenu = new PopupMenu(view.getContext(), getBinding().contentLayout);
                for (int i = 0; i < reasons.size(); i++) {
                    // Both item id and order are the index i, so the third reason gets id 2, and
                    // that is the number selectReasonFromMenu matches.
                    dropDownMenu.getMenu().add(Menu.NONE, i, i, reasons.get(i).toDisplayString());
                }

                dropDownMenu.setOnMenuItemClickListener(item -> selectReasonFromMenu(reasons, viewModel, item));
                dropDownMenu.show();
            }
        }

        if (id == R.id.submitBtn) {
            ValidationResult result = viewModel.validate();

            // A failed validation shows its own title and message, and submitReport is not called.
            if (!result.isValid()) {
                    DialogHelper.showOkAlert(view.getContext(),
                            result.getErrorTitle(),
                            result.getErrorMessage(),
                            null
                    );
                return;
            }

            viewModel.submitReport();
        }
    }

    /**
     * Selects the reason whose index equals the item id, so id 2 picks reasons.get(2); an id
     * outside the list selects nothing. Returning true marks the click as handled either way.
     */
    private static boolean selectReasonFromMenu(List<ReasonModel> reasons, ReportUserViewModel viewModel, MenuItem item) {
        final int id = item.getItemId();

        for (int i = 0; i < reasons.size(); i++) {
            if (id == i) {
                viewModel.selectReason(reasons.get(i));
                break;
            }
        }

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving into the arguments lets restoreState in onActivityCreated pick the state up again
        // when the fragment is recreated with the same arguments.
        saveViewModelState(getArguments());
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // The screen closes when no profile is held yet; reasons are reloaded on every resume
            // either way.
            if (getReportUserViewModel().getProfile() == null) {
                goBack();
            }
            getReportUserViewModel().loadReasons();
        } catch (ViewModelNotAvailableException ex) {
            Logger.logError(ex);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        saveViewModelState(outState);
    }

    private void onBackClicked(View view) {
        goBack();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_report_user;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        return DRAWER_BEHAVIOR.NONE;
    }

    /**
     * Throws ViewModelNotAvailableException when the view model can't be obtained; each caller in
     * this class catches and logs it.
     */
    public ReportUserViewModel getReportUserViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(ReportUserViewModel.class, getActivity());
    }
}
