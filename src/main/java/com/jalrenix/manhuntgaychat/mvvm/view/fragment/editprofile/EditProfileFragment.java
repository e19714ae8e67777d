/*
 * Shows the editable profile as a list and sends each row tap to the matching editor. Rows come
 * from the items LiveData of the edit-profile view model and are pushed into the adapter. A tap
 * reaches onInteract only while the fragment is resumed, because the listener is attached in
 * onResume and removed in onPause. Photo and VIP rows navigate through the controller. Attribute
 * rows open a picker dialog whose callback writes the choice back with updateAttribute through one
 * of the static apply methods. Text rows open a separate editor, and the fragment's arguments are
 * handed to handleEditorResult when its activity is created.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editprofile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.databinding.FragmentEditProfileBinding;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper;
import com.jalrenix.manhuntgaychat.mvvm.helpers.HeightHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.AvailabilityModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.BuildModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.EthnicityModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.EyesModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.HairModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.HivModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.PlaceModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.PositionModel;
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.ATTR_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.EPAttrModel;
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.EPHeightModel;
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.EPLongModel;
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.EPTextModel;
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.IEditProfileModel;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.types.ImageDetail;
import com.jalrenix.manhuntgaychat.mvvm.model.types.SimpleTextEditorModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.UnitType;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.EditProfileActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar;
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base.IOnInteraction;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.EditProfileAdapter;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.base.AbstractEditProfileViewModel;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.editprofile.EditProfilePhotoManagerViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.editprofile.EditProfileViewModel;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class EditProfileFragment extends BaseAppFragment<FragmentEditProfileBinding>
        implements IOnInteraction<AbstractEditProfileViewModel> {

    /**
     * The initial instance is replaced in onActivityCreated, so the adapter bound to the
     * RecyclerView and given the listener in onResume is the later one.
     */
    private EditProfileAdapter adapter = new EditProfileAdapter();

    /**
     * Called for every emission of the view model's items, replacing the whole row list rather
     * than merging.
     */
    private void onPhotosChanged(ArrayList list) {
        adapter.replaceItems(list);
    }

    /**
     * Age is written only when the picker marks the value as definitive; intermediate values
     * reported while scrolling are dropped.
     */
    private static void applyAgeChange(EditProfileViewModel model, ATTR_TYPE type, int value, boolean definitive) {
        if (definitive) {
            model.updateAttribute(type, value);
        }
    }

    /**
     * Unlike age, the definitive flag is ignored: every reported value that differs from the
     * height at the time the dialog opened is written. Opened at 180, reports of 181 and 182 each
     * trigger an update, while a report of 180 does not.
     */
    private static void applyHeightChange(int prevValue, EditProfileViewModel model, ATTR_TYPE type, int value, boolean definitive) {
        if (prevValue != value) {
            model.updateAttribute(type, value);
        }
    }

    /**
     * Writes when no height was set before (prevValue 0) or the pick is definitive. With prevValue
     * 0, every intermediate report is written. The int cast truncates the converted centimetres,
     * so 182.9 is stored as 182.
     */
    private static void applyImperialHeightChange(int prevValue, EditProfileViewModel model, ATTR_TYPE type, int feet, int inches, boolean definitive) {
        if (prevValue == 0 || definitive) {
            model.updateAttribute(type, (int) HeightHelper.feetInchesToCm(feet, inches));
        }
    }

    /**
     * Compares by id, so re-picking the option that was already set causes no update. prevValue is
     * the model built from the row's stored pair when the dialog opened, not the latest pick. The
     * following apply methods for hair, eyes, ethnicity, HIV status, place, availability and
     * position follow the same rule for their types.
     */
    private static void applyBuildChange(BuildModel prevValue, EditProfileViewModel model, ATTR_TYPE type, BuildModel value) {
        if (!prevValue.getId().equals(value.getId())) {
            model.updateAttribute(type, value);
        }
    }

    private static void applyHairChange(HairModel prevValue, EditProfileViewModel model, ATTR_TYPE type, HairModel value) {
        if (!prevValue.getId().equals(value.getId())) {
            model.updateAttribute(type, value);
        }
    }

    private static void applyEyesChange(EyesModel prevValue, EditProfileViewModel model, ATTR_TYPE type, EyesModel value) {
        if (!prevValue.getId().equals(value.getId())) {
            model.updateAttribute(type, value);
        }
    }

    private static void applyEthnicityChange(EthnicityModel prevValue, EditProfileViewModel model, ATTR_TYPE type, EthnicityModel value) {
        if (!prevValue.getId().equals(value.getId())) {
            model.updateAttribute(type, value);
        }
    }

    private static void applyHivChange(HivModel prevValue, EditProfileViewModel model, ATTR_TYPE type, HivModel value) {
        if (!prevValue.getId().equals(value.getId())) {
            model.updateAttribute(type, value);
        }
    }

    private static void applyPlaceChange(PlaceModel prevValue, EditProfileViewModel model, ATTR_TYPE type, PlaceModel value) {
        if (!prevValue.getId().equals(value.getId())) {
            model.updateAttribute(type, value);
        }
    }

    private static void applyAvailabilityChange(AvailabilityModel prevValue, EditProfileViewModel model, ATTR_TYPE type, AvailabilityModel value) {
        if (!prevValue.getId().equals(value.getId())) {
            model.updateAttribute(type, value);
        }
    }

    private static void applyPositionChange(PositionModel prevValue, EditProfileViewModel model, ATTR_TYPE type, PositionModel value) {
        if (!prevValue.getId().equals(value.getId())) {
            model.updateAttribute(type, value);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_profile;
    }

    @Override
    public void onInteract(AbstractEditProfileViewModel viewModel) {
        try {
            EditProfileViewModel editProfileViewModel = getEditProfileViewModel();
            switch (viewModel.getEditProfileViewType()) {
                case PHOTO_MANAGER:
                    try {
                        // The photo list is rebuilt from the current profile before navigating, so
                        // the photo manager opens on the profile's latest images.
                        updatePhotoList();
                        getController().showPhotoManager(null);
                    } catch (ControllerNotAvailableException e) {
                        Logger.logError(e);
                    }
                    break;
                case VIP:
                    try {
                        getController().showVipScreen(null);
                    } catch (ControllerNotAvailableException e) {
                        Logger.logError(e);
                    }
                    break;
                case SIMPLE:
                    openAttributeEditor(viewModel, editProfileViewModel);
                    break;
            }
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Opens the editor for one attribute row. Rows without a model are skipped. Any exception,
     * including a failed cast or a missing controller, is logged and swallowed, so a bad row never
     * crashes the screen.
     */
    private void openAttributeEditor(AbstractEditProfileViewModel viewModel, EditProfileViewModel editProfileViewModel) {
        Object val = viewModel.getModel();
        if (val == null) {
            return;
        }
        try {
            IEditProfileModel editProfileModel = (IEditProfileModel) val;
            // The attribute type is captured by every callback below and passed unchanged to
            // updateAttribute.
            ATTR_TYPE editProfileAttrType = editProfileModel.getType();
            switch (editProfileAttrType) {
                case AGE:
                    EPLongModel ageProfileModel = (EPLongModel) editProfileModel;
                    // The stored value is narrowed to int before the picker sees it.
                    int age = ageProfileModel.getValue().intValue();
                    DialogHelper.showAgePicker(getController().getContext(), age,
                            (value, definitive)
                                    -> applyAgeChange(
                                    editProfileViewModel,
                                    editProfileAttrType,
                                    value,
                                    definitive
                            )
                    );
                    break;
                case BUILD:
                    EPAttrModel buildProfileModel = (EPAttrModel) editProfileModel;
                    // The current choice is rebuilt from the row's pair, first and second passed
                    // in that order to the constructor. This object serves both as the picker's
                    // preselection and as the baseline the callback compares against.
                    BuildModel buildModel = new BuildModel((String) buildProfileModel.getValue().first, (String) buildProfileModel.getValue().second);
                    ArrayList<BuildModel> builds = editProfileViewModel.getBuildModels();
                    // Without a loaded option list no dialog is shown and the tap does nothing.
                    // The same holds for every attribute case below.
                    if (builds != null) {
                        DialogHelper.showAttrPicker(getController().getContext(), buildProfileModel.getName(),
                                builds,
                                buildModel,
                                (value)
                                        -> applyBuildChange(
                                        buildModel,
                                        editProfileViewModel,
                                        editProfileAttrType,
                                        value
                                )
                        );
                    }
                    break;
                case HEIGHT:
                    EPHeightModel heightProfileModel = (EPHeightModel) editProfileModel;
                    // A height of 0 means none is set yet.
                    int cm = heightProfileModel.getValue().getHeight();
                    UnitType.UNIT_TYPE unitType = heightProfileModel.getValue().getUnitType();
                    // height in cm shown when none is set yet
                    int cmDef = 170;
                    switch (unitType) {
                        case IMPERIAL:
                            // The picker starts at cmDef when no height is set, but the callback
                            // still receives the original cm. Because that value is 0, every
                            // report counts as a change.
                            DialogHelper.showHeightImperialPicker(getController().getContext(),
                                    cm != 0 ? cm : cmDef,
                                    (feet, inches, definitive)
                                            -> applyImperialHeightChange(
                                            cm,
                                            editProfileViewModel,
                                            editProfileAttrType,
                                            feet,
                                            inches,
                                            definitive
                                    )
                            );
                            break;
                        case METRIC:
                            // Same start rule as the imperial branch. A unit type other than the
                            // two handled opens nothing.
                            DialogHelper.showHeightCmPicker(getController().getContext(),
                                    cm != 0 ? cm : cmDef,
                                    (value, definitive)
                                            -> applyHeightChange(
                                            cm,
                                            editProfileViewModel,
                                            editProfileAttrType,
                                            value,
                                            definitive
                                    )
                            );
                            break;
                    }
                    break;
                case EYES:
                    EPAttrModel eyesProfileModel = (EPAttrModel) editProfileModel;
                    // Same pattern as build: baseline from the row's pair, dialog only when the
                    // option list is loaded.
                    EyesModel eyesModel = new EyesModel((String) eyesProfileModel.getValue().first, (String) eyesProfileModel.getValue().second);
                    ArrayList<EyesModel> eyes = editProfileViewModel.getEyesModels();
                    if (eyes != null) {
                        DialogHelper.showAttrPicker(getController().getContext(), eyesProfileModel.getName(),
                                eyes,
                                eyesModel,
                                (value)
                                        -> applyEyesChange(
                                        eyesModel,
                                        editProfileViewModel,
                                        editProfileAttrType,
                                        value
                                )
                        );
                    }
                    break;
                case HAIR:
                    EPAttrModel hairProfileModel = (EPAttrModel) editProfileModel;
                    // Same pattern for hair.
                    HairModel hairModel = new HairModel((String) hairProfileModel.getValue().first, (String) hairProfileModel.getValue().second);
                    ArrayList<HairModel> hair = editProfileViewModel.getHairModels();
                    if (hair != null) {
                        DialogHelper.showAttrPicker(getController().getContext(), hairProfileModel.getName(),
                                hair,
                                hairModel,
                                (value)
                                        -> applyHairChange(
                                        hairModel,
                                        editProfileViewModel,
                                        editProfileAttrType,
                                        value
                                )
                        );
                    }
                    break;
                case ETHNICITY:
                    EPAttrModel ethnicityProfileModel = (EPAttrModel) editProfileModel;
                    // Same pattern for ethnicity, with the constructor arguments split across
                    // lines.
                    EthnicityModel ethnicityModel = new EthnicityModel(
                            (String) ethnicityProfileModel.getValue().first,
                            (String) ethnicityProfileModel.getValue().second
                    );
                    ArrayList<EthnicityModel> ethnicity = editProfileViewModel.getEthnicityModels();
                    if (ethnicity != null) {
                        DialogHelper.showAttrPicker(getController().getContext(), ethnicityProfileModel.getName(),
                                ethnicity,
                                ethnicityModel,
                                (value)
                                        -> applyEthnicityChange(
                                        ethnicityModel,
                                        editProfileViewModel,
                                        editProfileAttrType,
                                        value
                                )
                        );
                    }
                    break;
                case POSITION:
                    EPAttrModel positionProfileModel = (EPAttrModel) editProfileModel;
                    // Same pattern for position.
                    PositionModel positionModel = new PositionModel(
                            (String) positionProfileModel.getValue().first,
                            (String) positionProfileModel.getValue().second
                    );
                    ArrayList<PositionModel> positions = editProfileViewModel.getPositionModels();
                    if (positions != null) {
                        DialogHelper.showAttrPicker(getController().getContext(), positionProfileModel.getName(),
                                positions,
                                positionModel,
                                (value)
                                        -> applyPositionChange(
                                        positionModel,
                                        editProfileViewModel,
                                        editProfileAttrType,
                                        value
                                )
                        );
                    }
                    break;
                case HIV_STATUS:
                    EPAttrModel hivProfileModel = (EPAttrModel) editProfileModel;
                    // Same pattern for HIV status.
                    HivModel hivModel = new HivModel((String) hivProfileModel.getValue().first, (String) hivProfileModel.getValue().second);
                    ArrayList<HivModel> hivStatuses = editProfileViewModel.getHivModels();
                    if (hivStatuses != null) {
                        DialogHelper.showAttrPicker(getController().getContext(), hivProfileModel.getName(),
                                hivStatuses,
                                hivModel,
                                (value)
                                        -> applyHivChange(
                                        hivModel,
                                        editProfileViewModel,
                                        editProfileAttrType,
                                        value
                                )
                        );
                    }
                    break;
                case PLACE:
                    EPAttrModel placeProfileModel = (EPAttrModel) editProfileModel;
                    // Same pattern for place.
                    PlaceModel placeModel = new PlaceModel((String) placeProfileModel.getValue().first, (String) placeProfileModel.getValue().second);
                    ArrayList<PlaceModel> places = editProfileViewModel.getPlaceModels();
                    if (places != null) {
                        DialogHelper.showAttrPicker(getController().getContext(), placeProfileModel.getName(),
                                places,
                                placeModel,
                                (value)
                                        -> applyPlaceChange(
                                        placeModel,
                                        editProfileViewModel,
                                        editProfileAttrType,
                                        value
                                )
                        );
                    }
                    break;
                case AVAILABILITY:
                    EPAttrModel availabilityProfileModel = (EPAttrModel) editProfileModel;
                    // Same pattern for availability.
                    AvailabilityModel availabilityModel = new AvailabilityModel(
                            (String) availabilityProfileModel.getValue().first,
                            (String) availabilityProfileModel.getValue().second
                    );
                    ArrayList<AvailabilityModel> availabilities = editProfileViewModel.getAvailabilityModels();
                    if (availabilities != null) {
                        DialogHelper.showAttrPicker(getController().getContext(), availabilityProfileModel.getName(),
                                availabilities,
                                availabilityModel,
                                (value)
                                        -> applyAvailabilityChange(
                                        availabilityModel,
                                        editProfileViewModel,
                                        editProfileAttrType,
                                        value
                                )
                        );
                    }
                    break;
                case TAG_LINE:
                    EPTextModel tagLineProfileModel = (EPTextModel) editProfileModel;
                    // A null tag line becomes an empty string, so the editor always receives text.
                    String tagLineStr = StringUtil.nullToEmpty(tagLineProfileModel.getValue());
                    // The only difference between the tag-line and about cases is the number
                    // passed here, 100 versus 1500. No result is applied in this method; the
                    // fragment only forwards its arguments to handleEditorResult in
                    // onActivityCreated.
                    SimpleTextEditorModel tagLineTextEditorModel = new SimpleTextEditorModel(tagLineProfileModel.getName(), 100, tagLineStr);
                    Bundle argsTagLine = new Bundle();
                    SimpleTextEditorModel.putInBundle(argsTagLine, tagLineTextEditorModel);
                    // Navigation goes through the controller with the model packed into a Bundle,
                    // not by direct fragment calls.
                    getController().showSimpleTextEditor(argsTagLine);
                    break;
                case ABOUT:
                    EPTextModel aboutProfileModel = (EPTextModel) editProfileModel;
                    String aboutStr = StringUtil.nullToEmpty(aboutProfileModel.getValue());
                    SimpleTextEditorModel aboutTextEditorModel = new SimpleTextEditorModel(aboutProfileModel.getName(), 1500, aboutStr);
                    Bundle argsAbout = new Bundle();
                    SimpleTextEditorModel.putInBundle(argsAbout, aboutTextEditorModel);
                    getController().showSimpleTextEditor(argsAbout);
                    break;
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Rebuilds the photo manager's image list from the app's current profile. A missing view model
     * propagates to onInteract, which then skips opening the manager.
     */
    private void updatePhotoList() throws ViewModelNotAvailableException {
        EditProfilePhotoManagerViewModel editProfilePhotoManagerViewModel = getPhotoManagerViewModel();
        try {
            IProfile profile = App.getInstance().getCurrentProfile();
            if (profile == null) {
                // A missing profile is reported through postNotAuthError. The existing image list
                // is left uncleared, because the clear step comes after this check.
                throw new AuthorizationException();
            }
            List<IImageDetails> images = profile.getImages();
            // Cleared before refilling so images never accumulate across taps. A profile with null
            // or no images ends with an empty list.
            editProfilePhotoManagerViewModel.getImageDetails().clear();
            if (images != null && !images.isEmpty()) {
                for (IImageDetails image : images) {
                    // Each profile image is wrapped in a new ImageDetail, one entry per image, in
                    // profile order.
                    editProfilePhotoManagerViewModel.getImageDetails().add(new ImageDetail(image));
                }
            }
        } catch (AuthorizationException e) {
            editProfilePhotoManagerViewModel.postNotAuthError();
        }
    }

    @Nullable
    @Override
    protected BaseActionBar createActionBar(Context context) {
        // All action-bar clicks go through one handler that tells buttons apart by view id.
        EditProfileActionBar actionBar = new EditProfileActionBar(context,
                view -> {
                    onActionBarClick(view);
                }
        );
        actionBar.setTitle(App.getResString(R.string.Profile));
        return actionBar;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lifecycle order places this before onResume, so the listener attached there lands on
        // this new adapter.
        adapter = new EditProfileAdapter();
        getBinding().recyclerView.setAdapter(adapter);
        try {
            EditProfileViewModel editProfileViewModel = getEditProfileViewModel();
            // Arguments may be null when the fragment is opened without any; handling is left to
            // the view model.
            editProfileViewModel.handleEditorResult(getArguments());
            // Observed with the view lifecycle owner, so the subscription ends when the view is
            // destroyed and a recreated view does not receive duplicate emissions.
            editProfileViewModel.getItems().observe(getViewLifecycleOwner(),
                    observeBlurImages -> onPhotosChanged(observeBlurImages)
            );
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
    }

    /**
     * Left menu opens the start drawer and the settings icon opens settings. Other ids are
     * ignored, and a missing controller is logged only at debug level.
     */
    private void onActionBarClick(View view) {
        try {
            int id = view.getId();
            if (id == R.id.buttonLeftMenu) {
                getController().getDrawerManager().openStartDrawer();
            } else if (id == R.id.settingsIconRight) {
                getController().showSettings(null);
            }
        } catch (ControllerNotAvailableException e) {
            Logger.logDebug(this, e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching the listener stops row taps from opening dialogs or navigating while the
        // fragment is not in the foreground.
        adapter.setInteractionListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.setInteractionListener(this);
    }

    @Override
    public List<ParentViewModel> getViewModels() {
        // The edit-profile view model is added first. If its lookup throws, the photo manager is
        // never added, so the list can be empty or hold just the first entry.
        List<ParentViewModel> items = new LinkedList<>();
        try {
            items.add(getEditProfileViewModel());
            items.add(getPhotoManagerViewModel());
        } catch (ViewModelNotAvailableException e) {
            Logger.logError(e);
        }
        return items;
    }

    @Override
    public DRAWER_BEHAVIOR getDrawerBehavior() {
        // Unlike the photo manager base, which returns NONE, this screen allows the left drawer,
        // matching the left-menu button in its action bar.
        return DRAWER_BEHAVIOR.LEFT;
    }

    /**
     * Uses the same lookup as the photo manager base, so this screen and the photo manager share
     * one instance through the activity.
     */
    public EditProfilePhotoManagerViewModel getPhotoManagerViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(EditProfilePhotoManagerViewModel.class, getActivity());
    }

    public EditProfileViewModel getEditProfileViewModel() throws ViewModelNotAvailableException {
        return getViewModelFromActivity(EditProfileViewModel.class, getActivity());
    }

}
