/*
 * Backs a report-user screen by holding the reported profile, a list of reasons with checked flags
 * and an optional comment, and sending them as a report request. loadReasons fills the reasons and
 * selects one, selectReason moves the check mark, and updateSelectedReason copies the checked
 * reason into selectedReason and its display text. validate checks the input, and submitReport
 * sends the request with a progress indicator. reportSuccess then carries the server's success
 * flag. Profile, comment and reasons survive recreation through saveState and restoreState, and
 * three static helpers pass a report-success flag between screens in a Bundle.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.BundleHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.ProfileHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.UserAttributesHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.request.ReportUserRequest;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.SuccessResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.types.ReasonModel;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidationResult;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class ReportUserViewModel extends ParentViewModel {

    /**
     * Keys are the class name followed by a suffix with no separator, for example ending in
     * "ReportUserViewModelARG_REASONS".
     */
    private final static String argReasons = ReportUserViewModel.class.getName().concat("ARG_REASONS");
    private final static String argReportSuccess = ReportUserViewModel.class.getName().concat("ARG_REPORT_SUCCESS");

    private final static String argComment = ReportUserViewModel.class.getName().concat("ARG_COMMENT");

    private List<ReasonModel> reasons;
    private ObservableField<String> comment = new ObservableField<>();
    private ObservableField<String> selectedReasonText = new ObservableField<>();

    /**
     * Set only by restoreState from the bundle, so it stays null until then; every reader here
     * checks for null first.
     */
    @Nullable
    private IProfile profile;
    private ReasonModel selectedReason;

    private MutableLiveData<Boolean> reportSuccess = new MutableLiveData<>();

    public ReportUserViewModel(Application application) {
        super(application);
    }

    public List<ReasonModel> getReasons() {
        return reasons;
    }

    public ObservableField<String> getComment() {
        return comment;
    }

    @Nullable
    public IProfile getProfile() {
        return profile;
    }

    public ObservableField<String> getSelectedReasonText() {
        return selectedReasonText;
    }

    public LiveData<Boolean> getReportSuccess() {
        return reportSuccess;
    }

    /**
     * On first use the reasons come from UserAttributesHelper and the first one is checked. If
     * reasons are already present, for example restored from the bundle, their saved checked flags
     * decide the selection instead.
     */
    public void loadReasons() {
        if (reasons == null || reasons.size() == 0) {
            reasons = UserAttributesHelper.getInstance().getReasonList();

            if (reasons != null && reasons.size() > 0) {
                selectReason(reasons.get(0));
            }
        } else {
            updateSelectedReason();
        }
    }

    /**
     * The first checked reason wins; if none is checked, selectedReason and its text keep their
     * previous values.
     */
    private void updateSelectedReason() {
        if (reasons == null || reasons.size() == 0) {
            return;
        }

        for (int i = 0; i < reasons.size(); i++) {
            ReasonModel reason = reasons.get(i);
            if (reason.isChecked()) {
                selectedReason = reason;
                selectedReasonText.set(reason.toDisplayString());
                break;
            }
        }
    }

    /**
     * Checks every reason whose id equals the given one and unchecks the rest. Ids are compared
     * rather than objects, so a reason from another list instance still matches. reason and its id
     * must not be null, and nothing happens while the list is empty.
     */
    public void selectReason(ReasonModel reason) {
        if (reasons == null || reasons.size() == 0) {
            return;
        }

        for (int i = 0; i < reasons.size(); i++) {
            reasons.get(i).setChecked(reason.getId().equals(reasons.get(i).getId()));
        }

        updateSelectedReason();
    }

    /**
     * This guard posts an UNKNOWN error and does not run validate, so the 250-character comment
     * limit is applied only when validate is called.
     */
    public void submitReport() {
        if (profile == null || selectedReason == null) {
            postAppError(new AppError(AppError.TYPE.UNKNOWN), this);
            return;
        }

        try {
            // getProfileId may throw AuthorizationException before the request is built.
            ReportUserRequest request = new ReportUserRequest(App.getInstance().getProfileId());
            // The offender id is taken from getProfileId, the same field validate requires to be
            // non-empty.
            request.setOffenderId(profile.getProfileId());
            request.setReason(selectedReason.getId());
            request.setComments(comment.get());
            Map<String, String> params = request.toParams();

            getDisposables().add(DataManager.getInstance().getApiManager()
                    .reportUser(params)
                    .doOnSubscribe(this::onSubmitStarted)
                    .subscribeOn(Schedulers.io())
                    .filter(getUnauthorizedPredicate())
                    .filter(getSuccessPredicate())
                    .map(Response::body)
                    .filter(getErrorResponsePredicate())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(this::onSubmitFinished)
                    .subscribe(this::onReportSuccess, this::onReportError)
            );
        } catch (AuthorizationException e) {
            postNotAuthError();
        }
    }

    private void onSubmitStarted(Disposable d) throws Exception {
        postProcessingProgress(this);
    }

    private void onSubmitFinished() throws Exception {
        postIdleProgress(this);
    }

    /**
     * reportSuccess receives the server's flag, which can be false even after a successful HTTP
     * call.
     */
    private void onReportSuccess(SuccessResponse response) throws Exception {
        reportSuccess.setValue(response.isSuccess());
    }

    /**
     * Every failure, including those raised by the filters, is reported as a network error
     * carrying the cause.
     */
    private void onReportError(Throwable error) throws Exception {
        postAppError(new AppError(AppError.TYPE.NETWORK, error), this);
    }

    @Override
    public void saveState(@Nullable Bundle outState) {
        if (outState != null) {
            ProfileHelper.putProfileInBundle(outState, profile);
            outState.putString(argComment, comment.get());

            // Reasons are saved only once loaded, together with their checked flags, which
            // loadReasons uses to rebuild the selection after a restore.
            if (reasons != null && reasons.size() > 0) {
                BundleHelper.putList(outState, argReasons, reasons);
            }
        }
    }

    public void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            profile = ProfileHelper.getProfileFromBundle(savedInstanceState);
            // The profile entry is removed after reading, so later readers of the same bundle no
            // longer find it.
            ProfileHelper.removeProfileFromBundle(savedInstanceState);
            comment.set(savedInstanceState.getString(argComment, StringUtil.EMPTY));

            // Reasons already in memory take precedence over the saved copy.
            if (reasons == null) {
                reasons = BundleHelper.getList(savedInstanceState, argReasons);
            }
        }
    }

    public ValidationResult validate() {
        if (profile == null || TextUtils.isEmpty(profile.getProfileId()) || selectedReason == null) {
            return new ValidationResult(false, App.getResString(R.string.ValidationError), App.getResString(R.string.UserNotFound));
        }

        // Comments up to 250 characters pass and a 251-character comment fails with the too-long
        // message; an empty or null comment is accepted.
        if (!TextUtils.isEmpty(comment.get()) && comment.get().length() > 250) {
            return new ValidationResult(false, App.getResString(R.string.ValidationError), App.getResString(R.string.ToLongComment));
        }

        return ValidationResult.valid();
    }

    /**
     * Removes the flag so a later isReportSuccess on the same bundle returns false; a null bundle
     * is ignored.
     */
    public static void clearReportSuccess(Bundle args) {
        if (args == null) {
            return;
        }

        args.remove(argReportSuccess);
    }

    /**
     * Returns empty text instead of null when there is no profile or it has no display name.
     */
    public String getProfileDisplayName() {
        if (profile == null) {
            return StringUtil.EMPTY;
        }

        return StringUtil.nullToEmpty(profile.getDisplayName());
    }

    public static Bundle createReportSuccessBundle() {
        Bundle args = new Bundle();
        args.putBoolean(argReportSuccess, true);
        return args;
    }

    /**
     * A null bundle or a missing key counts as no success.
     */
    public static boolean isReportSuccess(Bundle args) {
        if (args == null) {
            return false;
        }

        return args.getBoolean(argReportSuccess, false);
    }
}
