/*
 * Static helpers that build and immediately show the app's dialogs; the class keeps no state
 * between calls. Message and confirmation dialogs go through PopUpDialog.Builder: the code picks a
 * type, title, message, cancelability and buttons, then calls create() and show(). The two-button
 * alerts instead use an AppCompat AlertDialog wrapped in the AlertDialogBase theme. Pickers first
 * turn the caller's current value into a value array and a selected index, wrap them in a view
 * model, and pass that and the caller's callback to the matching dialog. Several entry points take
 * an IMainController and return without showing anything when it is null.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.listeners.IBuildDialogChooseListener;
import com.jalrenix.manhuntgaychat.mvvm.listeners.IPermissionListener;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.BuildModel;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AbstractCheckableModel;
import com.jalrenix.manhuntgaychat.mvvm.model.common.ICheckableStringRepresentation;
import com.jalrenix.manhuntgaychat.mvvm.model.common.MinMaxHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.IMainController;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.PopUpDialog;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.attrpicker.AttrPickerDialog;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.attrpicker.AttrPickerViewModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.attrpicker.IAttrDialogChooseListener;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.buildpickers.BuildPickerDialog;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.buildpickers.BuildPickerViewModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.multipickers.MultiPickerDialog;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.multipickers.MultiPickerViewModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.multipickers.adapter.MultiPickerItemViewModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.numpickers.AgeNumRangePickerViewModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.numpickers.HeightImperialPickerViewModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.numpickers.NumPickerDialog;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.numpickers.NumPickerViewModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.numpickers.NumRangePickerDialog;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.singlepickers.SinglePickerDialog;
import com.jalrenix.manhuntgaychat.mvvm.view.component.dialog.singlepickers.SinglePickerViewModel;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class DialogHelper {

    /**
     * Generic one-button alert. The single OK button runs onClickListener, which may be null, and
     * cancelable decides whether the dialog is built as cancelable. The ok-alert and login-error
     * helpers lead into this method.
     */
    public static void showAlertDialog(@NonNull Context context,
                                       String title,
                                       String message,
                                       boolean cancelable,
                                       View.OnClickListener onClickListener) {
        PopUpDialog.Builder builder = new PopUpDialog.Builder(context);
        builder
                .setType(PopUpDialog.PopUpDialogType.ALERT)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .addButtonResId(R.string.ok, PopUpDialog.PopUpDialogLayoutColor.BLUE, onClickListener)
                .create()
                .show();
    }

    /**
     * Fixed login failure text with no button action. It goes through showOkAlert, so the dialog
     * is built as cancelable.
     */
    public static void showLoginErrorDialog(@NonNull Context context) {
        showOkAlert(
                context,
                App.getResString(R.string.Login),
                App.getResString(R.string.LoginError),
                null
        );
    }

    /**
     * Shortcut for showAlertDialog with cancelable forced to true.
     */
    public static void showOkAlert(@NonNull Context context,
                                   String title,
                                   String message,
                                   View.OnClickListener onClickListener) {
        showAlertDialog(
                context,
                title,
                message,
                true,
                onClickListener
        );
    }

    /**
     * Routes to the network-styled dialog with no OK action, so an empty title or message falls
     * back to that dialog's network error defaults.
     */
    public static void showErrorDialog(@NonNull Context context, String title, String message) {
        showNetworkErrorDialog(
                context,
                title,
                message,
                null
        );
    }

    /**
     * Network-styled alert built with setCancelable(false), so the OK button is the intended way
     * out. A null or empty title or message is replaced by the NetworkError and
     * PleaseTryAgainLater texts. For example, showErrorDialog(ctx, null, "Timeout") shows the
     * NetworkError title above "Timeout".
     */
    public static void showNetworkErrorDialog(@NonNull Context context,
                                       String title,
                                       String message,
                                       View.OnClickListener onClickListener) {
        PopUpDialog.Builder builder = new PopUpDialog.Builder(context);
        builder
                .setType(PopUpDialog.PopUpDialogType.NETWORK)
                .setTitle(TextUtils.isEmpty(title) ? App.getResString(R.string.NetworkError) : title)
                .setMessage(TextUtils.isEmpty(message) ? App.getResString(R.string.PleaseTryAgainLater) : message)
                .addButtonResId(R.string.ok, PopUpDialog.PopUpDialogLayoutColor.BLUE, onClickListener)
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Message-only alert with no title. Its OK button has no listener, and cancelability is left
     * to the builder's default.
     */
    public static void showUploadPrivatePhotosDialog(Context context) {
        // A null context shows nothing and reports no error.
        if (context == null) {
            return;
        }
        PopUpDialog.Builder builder = new PopUpDialog.Builder(context);
        builder
                .setType(PopUpDialog.PopUpDialogType.ALERT)
                .setMessage(App.getResString(R.string.UploadPrivatePhotos))
                .addButtonResId(R.string.ok, PopUpDialog.PopUpDialogLayoutColor.BLUE, null)
                .create().show();
    }

    /**
     * Block-styled alert with the caller's text and an OK button without a listener. A null
     * context shows nothing.
     */
    public static void showBlockDialog(Context context, String title, String message) {
        if (context == null) {
            return;
        }
        PopUpDialog.Builder builder = new PopUpDialog.Builder(context);
        builder
                .setType(PopUpDialog.PopUpDialogType.BLOCK)
                .setTitle(title)
                .setMessage(message)
                .addButtonResId(R.string.ok, PopUpDialog.PopUpDialogLayoutColor.BLUE, null)
                .create()
                .show();
    }

    /**
     * Only the context is taken from the controller. Title and message are the fixed Error and
     * frequentlyErrorSendWinks texts.
     */
    public static void showFrequentErrorDialog(IMainController controller) {
        if (controller == null) {
            return;
        }
        PopUpDialog.Builder builder = new PopUpDialog.Builder(controller.getContext());
        builder
                .setType(PopUpDialog.PopUpDialogType.ALERT)
                .setTitle(App.getResString(R.string.Error))
                .setMessage(App.getResString(R.string.frequentlyErrorSendWinks))
                .setCancelable(true)
                .addButtonResId(R.string.ok, PopUpDialog.PopUpDialogLayoutColor.BLUE, null)
                .create()
                .show();
    }

    /**
     * Shows the same Warning/TurnOnLocation alert as showTurnOnLocationPrompt, with Settings as
     * the positive button and Cancel as the negative one. Settings leads to
     * onTurnOnLocationAccept, which calls controller.onPermissionsDenied() before dismissing;
     * Cancel only dismisses.
     */
    public static void showLocationSettingsDialog(IMainController controller) {
        if (controller == null) {
            return;
        }
        showTwoButtonAlert(
                controller.getContext(),
                App.getResString(R.string.Warning),
                App.getResString(R.string.TurnOnLocation),
                App.getResString(R.string.Settings),
                App.getResString(R.string.Cancel),
                (dialog, which) -> DialogHelper.onTurnOnLocationAccept(controller, dialog, which),
                (dialog, which) -> DialogHelper.onSettingsDialogcancel(dialog, which)
        );
    }

    /**
     * Lists ages 18 to 99 (82 entries) and preselects the position of age in that list. For
     * example, age 25 gives index 25 - 18 = 7.
     */
    public static void showAgePicker(@NonNull Context context, int age, NumPickerDialog.IOnPicked onPicked) {
        int MIN_AGE = 18;
        int MAX_AGE = 99;
        int[] ages = new int[MAX_AGE - MIN_AGE + 1];
        int selectedAgeIndex = MIN_AGE;
        for (int i = MIN_AGE; i <= MAX_AGE; i++) {
            ages[i - MIN_AGE] = i;
            if (age == i) {
                selectedAgeIndex = i - MIN_AGE;
            }
        }
        NumPickerViewModel viewModel = new NumPickerViewModel(
                App.getResString(R.string.Age),
                ages,
                selectedAgeIndex
        );
        // The dialog receives the caller's onPicked, and this helper does nothing with the picked
        // value itself.
        new NumPickerDialog(context, viewModel, onPicked).show();
    }

    /**
     * Builds a two-column range picker whose columns share the same 18 to 99 array. The holder's
     * two bounds become indices into that array.
     */
    public static void showAgeRangePicker(@NonNull Context context,
                                          @NonNull MinMaxHolder<Integer> number,
                                          NumRangePickerDialog.IOnPicked onPicked) {
        String hintMin = App.getResString(R.string.AgeRange);
        String labelMin = App.getResString(R.string.Min);
        String labelMax = App.getResString(R.string.Max);
        int MIN_AGE = 18;
        int MAX_AGE = 99;
        int[] ages = new int[MAX_AGE - MIN_AGE + 1];
        // Min and max are sorted first, so a holder with min 30 and max 25 still preselects 25 on
        // the left and 30 on the right. Both getters are unboxed to int here, so a null inside the
        // holder throws a NullPointerException.
        int minVal = Math.min(number.getMax(), number.getMin());
        int maxVal = Math.max(number.getMax(), number.getMin());
        // Values outside 18 to 99 keep these defaults: the lower column stays on 18 (index 0) and
        // the upper on 99 (index 81).
        int minAgeIndex = 0;
        int maxAgeIndex = ages.length - 1;
        for (int i = 0; i < ages.length; i++) {
            int age = MIN_AGE + i;
            ages[i] = age;
            // Each age can match only one branch per pass, and the min branch is checked first. So
            // when minVal equals maxVal, the shared age sets only minAgeIndex and maxAgeIndex
            // keeps its default.
            if (minAgeIndex == 0 && minVal == age) {
                minAgeIndex = i;
            } else if (maxAgeIndex == ages.length - 1
                    && maxVal == age) {
                maxAgeIndex = i;
            }
        }
        // Copies the lower index in that equal case. For example, 40..40 leaves maxAgeIndex at 81
        // after the loop, and this line sets it to 22.
        if (minVal == maxVal) {
            maxAgeIndex = minAgeIndex;
        }
        AgeNumRangePickerViewModel viewModel = new AgeNumRangePickerViewModel(
                hintMin,
                labelMin,
                labelMax,
                ages,
                minAgeIndex,
                ages,
                maxAgeIndex
        );
        new NumRangePickerDialog(context, viewModel, onPicked).show();
    }

    /**
     * The unchecked suppression covers the raw AttrPickerViewModel built below, which is handed to
     * the generic AttrPickerDialog.
     */
    @SuppressWarnings("unchecked")
    public static <T extends AbstractCheckableModel>
    void showAttrPicker(@NonNull Context context,
                        String title,
                        @NonNull ArrayList<T> list,
                        @Nullable T selected,
                        IAttrDialogChooseListener<T> onPicked) {
        // Index 0 is preselected when nothing is selected or no list item has the same id. An
        // empty list still gets index 0.
        int selectedIndex = 0;

        if (selected != null) {
            for (int i = 0; i < list.size(); i++) {
                // Items are matched by getId() equality, not identity, so a different instance
                // with the same id is still found; the first match wins.
                if (selected.getId().equals(list.get(i).getId())) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        AttrPickerViewModel viewModel = new AttrPickerViewModel<>(title, list, selectedIndex);
        new AttrPickerDialog<>(context, viewModel, onPicked).show();
    }

    /**
     * Unlike the generic attribute picker, this one takes its choices from the
     * UserAttributesHelper singleton and uses the Build title.
     */
    public static void showBuildPicker(@NonNull Context context, @Nullable BuildModel selected, IBuildDialogChooseListener onPicked) {
        ArrayList<BuildModel> list = UserAttributesHelper.getInstance().getBuildList();
        // Without a build list no dialog opens, and onPicked is never called.
        if (list == null) {
            return;
        }

        int selectedIndex = 0;

        // Same id-based preselection as showAttrPicker: the first item with a matching id,
        // otherwise index 0.
        if (selected != null) {
            for (int i = 0; i < list.size(); i++) {
                if (selected.getId().equals(list.get(i).getId())) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        BuildPickerViewModel viewModel = new BuildPickerViewModel(App.getResString(R.string.Build), list, selectedIndex);
        new BuildPickerDialog(context, viewModel, onPicked).show();
    }

    /**
     * No index is computed here; the title and list go to the view model as they are.
     */
    public static <T extends ICheckableStringRepresentation>
    void showSinglePicker(@NonNull Context context,
                          String title,
                          @NonNull List<T> list,
                          SinglePickerDialog.IOnPicked<T> onPicked) {
        SinglePickerViewModel<T> viewModel = new SinglePickerViewModel<>(title, list);
        new SinglePickerDialog<>(context, viewModel, onPicked).show();
    }

    /**
     * Each item is wrapped in its own MultiPickerItemViewModel in list order, and the dialog works
     * on those wrappers. An empty list still opens the dialog, with an empty wrapper list.
     */
    public static <T extends ICheckableStringRepresentation>
    void showMultiPicker(@NonNull Context context,
                          String title,
                          @NonNull List<T> list,
                          MultiPickerDialog.IOnPicked onPicked) {

        List<MultiPickerItemViewModel> viewModels = new ArrayList<>();
        for (T item : list) {
            viewModels.add(new MultiPickerItemViewModel(item));
        }
        MultiPickerViewModel viewModel = new MultiPickerViewModel(title, viewModels);
        new MultiPickerDialog(context, viewModel, onPicked).show();
    }

    /**
     * Offers 151 heights from 121 to 271 cm and preselects the one equal to heightInCm. For
     * example, 180 cm gives index 180 - 121 = 59; with no match, index 0 (121 cm) stays selected.
     */
    public static void showHeightCmPicker(@NonNull Context context,
                                          int heightInCm,
                                          NumPickerDialog.IOnPicked onPicked) {
        int startHeight = 121;
        int[] heights = new int[151];
        int selectedHeightIndex = 0;
        for (int i = 0; i < heights.length; i++) {
            int currentHeight = i + startHeight;
            heights[i] = currentHeight;
            if (heightInCm == currentHeight) {
                selectedHeightIndex = i;
            }
        }
        NumPickerViewModel viewModel = new NumPickerViewModel(
                App.getResString(R.string.Height),
                heights,
                selectedHeightIndex
        );
        new NumPickerDialog(context, viewModel, onPicked).show();
    }

    /**
     * Crown-styled prompt built with setCancelable(false). OK runs onClickListener and cancel has
     * no listener.
     */
    public static void showVipUsernameDialog(@NonNull Context context, View.OnClickListener onClickListener) {
        PopUpDialog.Builder builder = new PopUpDialog.Builder(context);
        builder
                .setType(PopUpDialog.PopUpDialogType.CROWN)
                .setTitleResId(R.string.VipDialogChangeUsernameTitle)
                .setMessageResId(R.string.VipDialogChangeUsernameMessage)
                .addButtonResId(R.string.ok, PopUpDialog.PopUpDialogLayoutColor.BLUE, onClickListener)
                .addButtonResId(R.string.cancel, PopUpDialog.PopUpDialogLayoutColor.WHITE, null)
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Shows imperial height in the two-column range dialog as a feet/inches pair. HeightHelper
     * converts the centimetre value into one index per column, and the columns show its
     * feetIndices and inchesIndices arrays.
     */
    public static void showHeightImperialPicker(@NonNull Context context,
                                                int heightInCm,
                                                NumRangePickerDialog.IOnPicked onPicked) {
        String hint = App.getResString(R.string.Height);
        String labelFeets = App.getResString(R.string.Feet);
        String labelInches = App.getResString(R.string.Inches);
        int selectedFeetIndex = HeightHelper.cmToFeetIndex(heightInCm);
        int selectedInchesIndex = HeightHelper.cmToInchesIndex(heightInCm);
        HeightImperialPickerViewModel viewModel = new HeightImperialPickerViewModel(
                hint,
                labelFeets,
                labelInches,
                HeightHelper.feetIndices,
                selectedFeetIndex,
                HeightHelper.inchesIndices,
                selectedInchesIndex
        );
        new NumRangePickerDialog(context, viewModel, onPicked).show();
    }

    /**
     * Four-button add menu. Camera and gallery first request their permission through
     * permissionHelper and pass the caller's listener along. Profile gallery runs
     * profileGalleryCallback directly, and cancel has no listener.
     */
    public static void showPhotoChooserDialog(@NonNull Context context,
                                               PermissionHelper permissionHelper,
                                               IPermissionListener cameraCallback,
                                               IPermissionListener galleryCallback,
                                               View.OnClickListener profileGalleryCallback) {
        PopUpDialog.Builder builder = new PopUpDialog.Builder(context);
        builder.setType(PopUpDialog.PopUpDialogType.ADD)
                .addButtonResId(R.string.camera, PopUpDialog.PopUpDialogLayoutColor.BLUE, v -> requestCameraPermissionFromMenu(permissionHelper, cameraCallback, v))
                .addButtonResId(R.string.gallery, PopUpDialog.PopUpDialogLayoutColor.BLUE, v -> requestGalleryPermissionFromMenu(permissionHelper, galleryCallback, v))
                .addButtonResId(R.string.profile_gallery, PopUpDialog.PopUpDialogLayoutColor.BLUE, profileGalleryCallback)
                .addButtonResId(R.string.cancel, PopUpDialog.PopUpDialogLayoutColor.BLUE, null)
                .create()
                .show();
    }

    /**
     * Turns the camera button's click into a PHOTO_WITH_CAMERA request, whose result handling is
     * left to permissionHelper and cameraCallback.
     */
    private static void requestCameraPermissionFromMenu(PermissionHelper permissionHelper,
                                                        IPermissionListener cameraCallback,
                                                        View v) {
        permissionHelper.requestPermission(PermissionHelper.PERMISSION.PHOTO_WITH_CAMERA, cameraCallback);
    }

    /**
     * Gallery counterpart of the camera request, asking for PHOTO with galleryCallback.
     */
    private static void requestGalleryPermissionFromMenu(PermissionHelper permissionHelper,
                                                         IPermissionListener galleryCallback,
                                                         View v) {
        permissionHelper.requestPermission(PermissionHelper.PERMISSION.PHOTO, galleryCallback);
    }

    /**
     * Same chooser without the profile-gallery button. Its own pair of request helpers issues the
     * same PHOTO_WITH_CAMERA and PHOTO requests.
     */
    public static void showPhotoChooserDialogNoProfile(@NonNull Context context,
                                                       PermissionHelper permissionHelper,
                                                       IPermissionListener cameraCallback,
                                                       IPermissionListener galleryCallback) {
        PopUpDialog.Builder builder = new PopUpDialog.Builder(context);
        builder.setType(PopUpDialog.PopUpDialogType.ADD)
                .addButtonResId(R.string.camera, PopUpDialog.PopUpDialogLayoutColor.BLUE, v -> requestCameraPermission(permissionHelper, cameraCallback, v))
                .addButtonResId(R.string.gallery, PopUpDialog.PopUpDialogLayoutColor.BLUE, v -> requestGalleryPermission(permissionHelper, galleryCallback, v))
                .addButtonResId(R.string.cancel, PopUpDialog.PopUpDialogLayoutColor.BLUE, null)
                .create()
                .show();
    }

    private static void requestCameraPermission(PermissionHelper permissionHelper,
                                                IPermissionListener cameraCallback,
                                                View v) {
        permissionHelper.requestPermission(PermissionHelper.PERMISSION.PHOTO_WITH_CAMERA, cameraCallback);
    }

    private static void requestGalleryPermission(PermissionHelper permissionHelper,
                                                 IPermissionListener galleryCallback,
                                                 View v) {
        permissionHelper.requestPermission(PermissionHelper.PERMISSION.PHOTO, galleryCallback);
    }

    /**
     * Success dialog built with setCancelable(false). Its OK button calls onPageChange(null) on
     * the controller passed here, which the anonymous listener captures.
     */
    public static void showRegistrationSuccessDialog(IMainController controller) {
        if (controller == null) {
            return;
        }
        PopUpDialog.Builder builder = new PopUpDialog.Builder(controller.getContext());
        builder
                .setType(PopUpDialog.PopUpDialogType.DONE)
                .setTitle(App.getResString(R.string.RegistrationSuccessful))
                .setMessage(App.getResString(R.string.WelcomeToManhunt))
                .setCancelable(false)
                .addButtonResId(R.string.ok, PopUpDialog.PopUpDialogLayoutColor.BLUE, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        controller.onPageChange(null);
                    }
                })
                .create()
                .show();
    }

    /**
     * Same content as showLocationSettingsDialog, routed through onTurnOnLocationConfirm and
     * onLocationDialogcancel, which take the same steps as that dialog's handlers.
     */
    public static void showTurnOnLocationPrompt(IMainController controller) {
        if (controller == null) {
            return;
        }
        showTwoButtonAlert(
                controller.getContext(),
                App.getResString(R.string.Warning),
                App.getResString(R.string.TurnOnLocation),
                App.getResString(R.string.Settings),
                App.getResString(R.string.Cancel),
                (dialog, which) -> DialogHelper.onTurnOnLocationConfirm(controller, dialog, which),
                (dialog, which) -> DialogHelper.onLocationDialogcancel(dialog, which)
        );
    }

    /**
     * Report confirmation alert with an Ok button that has no listener. Title and message are
     * given as resource ids rather than strings.
     */
    public static void showMemberReportedDialog(IMainController controller) {
        if (controller == null) {
            return;
        }

        PopUpDialog.Builder builder = new PopUpDialog.Builder(controller.getContext());
        builder.setType(PopUpDialog.PopUpDialogType.ALERT)
                .addButtonResId(R.string.Ok, PopUpDialog.PopUpDialogLayoutColor.BLUE, null)
                .setTitleResId(R.string.MemberReported)
                .setMessageResId(R.string.ThisMemberHasBeenReported)
                .create()
                .show();
    }

    /**
     * The text parameters are plain strings used as given. The title and each button are added
     * only when their text is non-empty, so a null button text leaves out that button and its
     * listener. With both button texts null, the dialog has no buttons.
     */
    public static void showTwoButtonAlert(@Nullable Context context,
                                          @Nullable String titleId,
                                          @Nullable String msgId,
                                          @Nullable String firstButtonTextId,
                                          @Nullable String secondButtonTextId,
                                          @Nullable DialogInterface.OnClickListener firstButtonListener,
                                          @Nullable DialogInterface.OnClickListener secondButtonListener) {
        if (context == null) {
            return;
        }

        // ContextThemeWrapper applies the AlertDialogBase style to this dialog without changing
        // the caller's context.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogBase));
        if (!TextUtils.isEmpty(titleId)) {
            builder.setTitle(titleId);
        }
        // The message is set on every call, even when empty, and passes through
        // StringUtil.fromHtml, so msgId may carry HTML markup.
        builder.setMessage(StringUtil.fromHtml(msgId));
        if (!TextUtils.isEmpty(firstButtonTextId)) {
            builder.setPositiveButton(firstButtonTextId, firstButtonListener);
        }
        if (!TextUtils.isEmpty(secondButtonTextId)) {
            builder.setNegativeButton(secondButtonTextId, secondButtonListener);
        }
        // AlertDialog.Builder.show() both creates and displays the dialog. No reference is
        // returned, so only the button listeners can close it from code.
        builder.show();
    }

    /**
     * Same steps as showTwoButtonAlert plus isCancelable, which controls whether the dialog can be
     * cancelled with back.
     */
    public static void showCancelableTwoButtonAlert(@Nullable Context context,
                                                    @Nullable String titleId,
                                                    @Nullable String msgId,
                                                    @Nullable String firstButtonTextId,
                                                    @Nullable String secondButtonTextId,
                                                    @Nullable DialogInterface.OnClickListener firstButtonListener,
                                                    @Nullable DialogInterface.OnClickListener secondButtonListener,
                                                    boolean isCancelable) {
        if (context == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogBase));
        if (!TextUtils.isEmpty(titleId)) {
            builder.setTitle(titleId);
        }
        builder.setMessage(StringUtil.fromHtml(msgId));
        if (!TextUtils.isEmpty(firstButtonTextId)) {
            builder.setPositiveButton(firstButtonTextId, firstButtonListener);
        }
        builder.setCancelable(isCancelable);
        if (!TextUtils.isEmpty(secondButtonTextId)) {
            builder.setNegativeButton(secondButtonTextId, secondButtonListener);
        }
        builder.show();
    }

    /**
     * Upsell dialog that sets a binocular image instead of a PopUpDialogType. The yellow upgrade
     * button runs onClickListener, and the white cancel button has no listener.
     */
    public static void showEmptyTrackDialog(@NonNull Context context,
                                            View.OnClickListener onClickListener) {
        PopUpDialog.Builder builder = new PopUpDialog.Builder(context);
        builder
                .setImageResId(R.drawable.ic_pop_up_binocular)
                .setTitle(App.getResString(R.string.empty_track_dialog_title))
                .setMessage(App.getResString(R.string.empty_track_dialog_message))
                .addButtonResId(R.string.upgrade, PopUpDialog.PopUpDialogLayoutColor.YELLOW, onClickListener)
                .addButtonResId(R.string.cancel, PopUpDialog.PopUpDialogLayoutColor.WHITE, null)
                .create()
                .show();
    }

    /**
     * Positive-button handler of showTurnOnLocationPrompt. It calls
     * controller.onPermissionsDenied() when a controller is present, then dismisses the dialog in
     * every case.
     */
    private static void onTurnOnLocationConfirm(IMainController controller, DialogInterface dialog1, int which) {
        if (controller != null) {
            controller.onPermissionsDenied();
        }
        dialog1.dismiss();
    }

    /**
     * Negative-button handler of showTurnOnLocationPrompt; it only dismisses.
     */
    private static void onLocationDialogcancel(DialogInterface dialog1, int which) {
        dialog1.dismiss();
    }

    /**
     * Settings handler of showLocationSettingsDialog, with the same steps as
     * onTurnOnLocationConfirm.
     */
    private static void onTurnOnLocationAccept(IMainController controller, DialogInterface dialog1, int which) {
        if (controller != null) {
            controller.onPermissionsDenied();
        }
        dialog1.dismiss();
    }

    /**
     * Cancel handler of showLocationSettingsDialog; it only dismisses.
     */
    private static void onSettingsDialogcancel(DialogInterface dialog1, int which) {
        dialog1.dismiss();
    }
}
