/*
 * Backs an edit-profile screen by loading the signed-in user's profile and settings from the API
 * in parallel, merging them into the stored profile row and its image rows, and turning the result
 * into an ordered list of row view models published through LiveData. Edits go through
 * updateAttribute, which changes the in-memory profile and a shared UpdateProfileRequest,
 * republishes the rows, then sends only the changed attribute to the server through saveProfile.
 * The profile field and the request object are shared across the load, edit and save paths. A
 * failed save puts back a copy of the profile taken before the edit.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel.editprofile;

import android.app.Application;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException;
import com.jalrenix.manhuntgaychat.mvvm.exceptions.IllegalResponseException;
import com.jalrenix.manhuntgaychat.mvvm.helpers.UserAttributesHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.AvailabilityModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.BuildModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.EthnicityModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.EyesModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.HairModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.HivModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.PlaceModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.PositionModel;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AbstractCheckableModel;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError;
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.ATTR_TYPE;
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.EPAttrModel;
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.EPHeightModel;
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.EPLongModel;
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.EPPhotoModel;
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.EPTextModel;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IImageDetails;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.mappers.ProfileMapper;
import com.jalrenix.manhuntgaychat.mvvm.model.request.UpdateProfileRequest;
import com.jalrenix.manhuntgaychat.mvvm.model.response.SuccessSettingsResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.Profile;
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.Settings;
import com.jalrenix.manhuntgaychat.mvvm.model.response.profile.ProfileResponse;
import com.jalrenix.manhuntgaychat.mvvm.model.types.HeightModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.SimpleTextEditorModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.UnitType;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.EPPhotoViewModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.EPVipViewModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.base.AbstractEditProfileViewModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.simple.EPAgeViewModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.simple.EPAttrViewModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.simple.EPHeightViewModel;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.profile.viewmodels.simple.EPTextViewModel;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.repository.database.entity.ImageDetailsEntity;
import com.jalrenix.manhuntgaychat.repository.database.entity.ProfileEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class EditProfileViewModel extends ParentViewModel {
    /**
     * These hint strings are also used as ids: handleEditorResult compares the id of a returned
     * SimpleTextEditorModel against them to decide which text attribute was edited.
     */
    public static final String tagLineHint = App.getResString(R.string.registration_hint_tag_line);
    public static final String aboutHint = App.getResString(R.string.registration_hint_about);

    /**
     * Stays null until loadProfile finishes or handleEditorResult takes the profile from App;
     * rebuildItems, cacheProfile and updateAttribute each check for null before using it.
     */
    @Nullable
    private IProfile profile;
    /**
     * Sets the order of the attribute rows, which come after the photo row and the optional VIP
     * row; a type missing from this array gets no row.
     */
    private final ATTR_TYPE[] attributeTypes ={
            ATTR_TYPE.TAG_LINE,
            ATTR_TYPE.ABOUT,
            ATTR_TYPE.AGE,
            ATTR_TYPE.HEIGHT,
            ATTR_TYPE.BUILD,
            ATTR_TYPE.HAIR,
            ATTR_TYPE.EYES,
            ATTR_TYPE.ETHNICITY,
            ATTR_TYPE.POSITION,
            ATTR_TYPE.HIV_STATUS,
            ATTR_TYPE.PLACE,
            ATTR_TYPE.AVAILABILITY
    };
    /**
     * Replaced as a whole on every rebuild rather than changed in place, so observers always
     * receive a complete new list.
     */
    private MutableLiveData<ArrayList<AbstractEditProfileViewModel>> items = new MutableLiveData<>();
    /**
     * Lives as long as the view model and collects attribute values across calls; rebuildItems
     * seeds it from the profile, and updateAttribute writes the edited value before toAttrParams
     * turns a single attribute into the map that is sent.
     */
    private UpdateProfileRequest updateRequest = new UpdateProfileRequest();

    /**
     * Option lists are read once when the view model is built and may be null; they are used for
     * the attribute rows and exposed as they are through the getters at the end of the class.
     */
    @Nullable private ArrayList<BuildModel> buildModels = UserAttributesHelper.getInstance().getBuildList();
    @Nullable private ArrayList<HairModel> hairModels = UserAttributesHelper.getInstance().getHairList();
    @Nullable private ArrayList<EyesModel> eyesModels = UserAttributesHelper.getInstance().getEyesList();
    @Nullable private ArrayList<EthnicityModel> ethnicityModels = UserAttributesHelper.getInstance().getEthnicityList();
    @Nullable private ArrayList<PositionModel> positionModels = UserAttributesHelper.getInstance().getPositionList();
    @Nullable private ArrayList<HivModel> hivModels = UserAttributesHelper.getInstance().getHivList();
    @Nullable private ArrayList<PlaceModel> placeModels = UserAttributesHelper.getInstance().getPlaceList();
    @Nullable private ArrayList<AvailabilityModel> availabilityModels = UserAttributesHelper.getInstance().getAvailabilityList();

    public EditProfileViewModel(Application application) {
        super(application);
    }

    /**
     * Stops the progress indicator first, then reports an IOException as a network error and
     * anything else, such as an IllegalResponseException from the chain, as an unknown error that
     * keeps the cause.
     */
    private void handleLoadError(Throwable e) throws Exception {
        postIdleProgress(this);
        postAppError(
                e instanceof IOException
                        ? AppError.createNetworkError(e)
                        : AppError.createUnknownErrorWithCause(e),
                this
        );
    }

    /**
     * fullProfile is the copy taken before the edit, so setting it back and rebuilding makes the
     * rows show the pre-edit values again. Every failure here is reported as a network error,
     * whatever its cause.
     */
    private void handleSaveError(IProfile fullProfile, Throwable e) throws
            Exception {
        if (fullProfile != null) {
            this.profile = fullProfile;
            rebuildItems();
        }
        postAppError(AppError.createNetworkError(e), this);
    }

    /**
     * Runs on the io thread after the server has accepted the change, and writes the already
     * edited in-memory profile to the database. Throwing sends the chain to handleSaveError. The
     * response is passed through unchanged so that onSaveSucceeded receives it.
     */
    private Response cacheProfile(Response response) throws Exception{
        if (profile == null) {
            // nothing to cache without a loaded profile
            throw new IllegalResponseException();
        }
        ProfileEntity.saveProfile(profile);
        return response;
    }

    /**
     * Builds rows in a fixed order: the photo row first, then a VIP row only for non-VIP profiles,
     * then one row per entry of attributeTypes. It calls setValue, so it has to run on the main
     * thread. With no profile it publishes an empty list so the screen clears.
     */
    private void rebuildItems() {
        if (profile == null) {
            items.setValue(new ArrayList<>());
            return;
        }
        ArrayList<AbstractEditProfileViewModel> list = new ArrayList<>();
        //photo
        list.add(new EPPhotoViewModel(new EPPhotoModel(profile.getAvatar())));

        //vip
        if (!profile.isVip()) {
            list.add(new EPVipViewModel());
        }

        // Besides adding a row, each case copies the profile's current value into updateRequest,
        // so the request matches what the rows show.
        for (ATTR_TYPE type : attributeTypes) {
            switch (type) {
                case TAG_LINE: {
                    EPTextModel model =
                            new EPTextModel(tagLineHint, type, profile.getTagLine());

                    list.add(new EPTextViewModel(model));
                    updateRequest.setTagLine(model.getValue());
                    break;
                }
                case ABOUT: {
                    EPTextModel model =
                            new EPTextModel(aboutHint, type, profile.getAbout());
                    list.add(new EPTextViewModel(model));
                    updateRequest.setAbout(model.getValue());
                    break;
                }
                case AGE: {
                    // Only the AGE and HEIGHT hints are looked up here; the text hints are the
                    // static fields, because handleEditorResult needs those exact strings.
                    String hintAge = App.getResString(R.string.registration_hint_age);
                    EPLongModel model =
                            new EPLongModel(hintAge, type, profile.getAge());
                    list.add(new EPAgeViewModel(model));
                    // A NumberFormatException while copying the value is only logged, and the row
                    // that was already added stays in the list.
                    try {
                        updateRequest.setAge(model.getValue().intValue());
                    } catch (NumberFormatException e) {
                        Logger.logError(e);
                    }
                    break;
                }
                case HEIGHT:
                    // The unit type of the signed-in profile picks the hint (centimetres for
                    // METRIC, inches otherwise) and goes into the HeightModel with the height cast
                    // to int. If getCurrentProfile throws AuthorizationException, a not-authorised
                    // error is posted, no height row is added, and the loop moves on to the next
                    // type.
                    try {
                        UnitType.UNIT_TYPE unitType =
                                UnitType.fromKey(
                                        App.getInstance().getCurrentProfile().getUnitType()
                                );

                        String hintHeightMetricUnit = UnitType.UNIT_TYPE.METRIC == unitType
                                ? App.getResString(R.string.registration_hint_height_cm)
                                : App.getResString(R.string.registration_hint_height_inches);
                        EPHeightModel model = new EPHeightModel(
                                hintHeightMetricUnit,
                                type,
                                new HeightModel(
                                        (int) profile.getHeight(),
                                        unitType
                                )
                        );

                        list.add(new EPHeightViewModel(model));
                        try {
                            updateRequest.setHeight(model.getValue().getHeight());
                        } catch (NumberFormatException e) {
                            Logger.logError(e);
                        }
                    } catch (AuthorizationException e) {
                        postNotAuthError();
                    }
                    break;
                // The list attributes all follow the same pattern: take a local copy of the option
                // list, read the stored id, and make sure the list is not empty, because
                // createAttributeModel falls back to the list's first element.
                case BUILD: {
                    List<BuildModel> buildModels = this.buildModels;
                    long id = profile.getBuild();
                    if (buildModels == null || buildModels.size() == 0) {
                        return;
                    }
                    EPAttrModel model = createAttributeModel(
                            type,
                            App.getResString(R.string.registration_hint_build),
                            id,
                            buildModels
                    );

                    list.add(new EPAttrViewModel(model));
                    try {
                        // The raw stored id is copied into the request, even when
                        // createAttributeModel showed its fallback option because no option
                        // matched.
                        updateRequest.setBuild(id);
                    } catch (NumberFormatException
                            e) {
                        Logger.logError(e);
                    }
                    break;
                }
                case HAIR: {
                    List<HairModel> hairModels = this.hairModels;
                    long id = profile.getHair();
                    if (hairModels == null || hairModels.size() == 0) {
                        return;
                    }
                    EPAttrModel model = createAttributeModel(
                            type,
                            App.getResString(R.string.Hair),
                            id,
                            hairModels
                    );
                    list.add(new EPAttrViewModel(model));
                    try {
                        updateRequest.setHair(id);
                    } catch (NumberFormatException
                            e) {
                        Logger.logError(e);
                    }
                    break;
                }
                case EYES: {
                    List<EyesModel> eyesModels =
                            this.eyesModels;
                    long id = profile.getEyes();

                    if (eyesModels == null
                            || eyesModels.size() == 0) {
                        return;
                    }
                    EPAttrModel model = createAttributeModel(
                            type, App.getResString(R.string.Eyes),
                            id,
                            eyesModels
                    );
                    list.add(new EPAttrViewModel
                            (model));
                    try {
                        updateRequest.setEyes(id);
                    }
                    catch (NumberFormatException e) {
                        Logger.logError(e);
                    }
                    break;
                }
                case ETHNICITY: {
                    List<EthnicityModel> ethnicityModels =
                            this.ethnicityModels;
                    long id =
                            profile.getWeight();
                    if
                    (ethnicityModels == null
                            || ethnicityModels.size() == 0) {
                        return;
                    }
                    EPAttrModel model = createAttributeModel(type,
                            App.getResString(R.string.Ethnicity),
                            id,
                            ethnicityModels
                    );
                    list.add(new EPAttrViewModel(model));
                    try {
                        updateRequest.setEthnicity
                                (id);
                    }
                    catch (NumberFormatException e)
                    {
                        Logger.logError(e);
                    }
                    break;
                }
                case POSITION: {
                    List<PositionModel> positionModels = this.positionModels;
                    long id =  profile.getPosition();
                    if (positionModels == null
                            || positionModels.size() == 0) {
                        return;
                    }
                    EPAttrModel model = createAttributeModel(type,
                            App.getResString(R.string.Position),
                            id,
                            positionModels
                    );

                    list.add(new EPAttrViewModel(model));
                    try {
                        updateRequest.setPosition(id);
                    } catch (NumberFormatException e) {
                        Logger.logError(e);
                    }
                    break;
                }
                case HIV_STATUS: {
                    List<HivModel> hivModels = this.hivModels;
                    long id =
                            profile.getHivStatus();
                    if (hivModels == null || hivModels.size() == 0)
                    {
                        return;
                    }
                    EPAttrModel model =
                            createAttributeModel(type, App.getResString(R.string.HivStatus), id, hivModels);
                    list.add(new
                            EPAttrViewModel(model));
                    try
                    {
                        updateRequest.setHivStatus(id);
                    }
                    catch (NumberFormatException e)
                    {
                        Logger.logError(e);
                    }
                    break;
                }
                case PLACE: {
                    List<PlaceModel> placeModels = this.placeModels;
                    long id =
                            profile.getPlace();
                    if (placeModels == null || placeModels.size() == 0)
                    {
                    return;
                    }
                    EPAttrModel model = createAttributeModel(type, App.getResString(R.string.Place), id, placeModels);
                    list.add(new EPAttrViewModel(model));
                    try
                    {
                        updateRequest.setPlace(id);
                    }
                    catch (NumberFormatException e)
                    {
                        Logger.logError(e);
                    }
                    break;
                }
                case AVAILABILITY: {
                    List<AvailabilityModel> availabilityModels =
                            this.availabilityModels;
                    long id = profile.getAvailability();
                    if
                    (availabilityModels == null || availabilityModels.size() == 0) {
                        return;
                    }
                    EPAttrModel model = createAttributeModel(type,
                            App.getResString(R.string.Availability),
                            id, availabilityModels);

                    list.add(new EPAttrViewModel(model));
                    try
                    {
                        updateRequest.setAvailability(id);
                    }
                    catch (NumberFormatException e)
                    {
                        Logger.logError(e);
                    }
                    break;
                }
            }
        }
        items.setValue(list);
    }

    /**
     * Finds the option whose id matches the stored one and returns its id and title as the row's
     * selection. If none matches, it uses the first option: for example, stored id 0 with options
     * whose ids are "1" and "2" gives the first option's id and title. An empty list would throw
     * IndexOutOfBoundsException from get(0), which is why callers check for emptiness first.
     */
    private <T extends AbstractCheckableModel> EPAttrModel createAttributeModel(ATTR_TYPE type, String title, long id, List<T> modelsList)
    {
        // Only the null check below is used to choose between the match and the fallback; its id
        // and title are both read from whichever model is chosen.
        AbstractCheckableModel selectedModel = UserAttributesHelper.getInstance().findModelById(id, modelsList);

        String selectedModelId =selectedModel != null
                ? selectedModel.getId()
                : modelsList.get(0).getId();

        String selectedModelTitle = (selectedModel != null
                ? selectedModel
                : modelsList.get(0)).getTitle();

        return new EPAttrModel(
                title,
                type,
                new Pair<>(selectedModelId, selectedModelTitle)
        );
    }
    /**
     * Starts the progress indicator and runs the profile and settings requests together. Each one
     * passes through the unauthorised, OK-code and error-response checks before its body is
     * unwrapped. Observable.zip waits for one value from each and combines them on the io thread
     * through saveProfileAndSettings. The stored result reaches onProfileLoaded on the main
     * thread, and any exception in either chain goes to handleLoadError.
     */
    @MainThread
    public void loadProfile() {
        postProcessingProgress(this);
        Observable<IProfile> observable = Observable.zip(
                DataManager.getInstance().getApiManager().getProfile()
                        .subscribeOn(Schedulers.io())
                        .filter(getUnauthorizedPredicate()).filter(getOkCodePredicate())
                        .map(Response::body)
                        .filter(getErrorResponsePredicate())
                        .map(response -> extractProfile(response))
                        .filter(profile -> validateProfile(profile))
                        .observeOn(Schedulers.io()),
                DataManager.getInstance().getApiManager().getSettings()
                        .subscribeOn(Schedulers.io())
                        .filter(getUnauthorizedPredicate())
                        .filter(getOkCodePredicate())
                        .map(Response::body)
                        .filter(getErrorResponsePredicate())
                        .map(response -> extractSettings(response))
                        .observeOn(Schedulers.io()),
                (profile, settings) -> saveProfileAndSettings(profile, settings)
        );

        // The subscription is kept in getDisposables() so it belongs to this view model rather
        // than running on its own.
        getDisposables().add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers
                        .mainThread())
                .subscribe(
                        profile -> onProfileLoaded(profile),
                        e -> handleLoadError(e)
                )
        );
    }

    /**
     * A response without a profile becomes an IllegalResponseException, which ends the zip with an
     * error instead of sending null onward.
     */
    private static Profile extractProfile(ProfileResponse response) throws Exception{
        if (response.getProfile() == null) {// response carries no profile
            throw new IllegalResponseException();
        }
        return response.getProfile();
    }

    /**
     * Works as a guard through exceptions instead of a false result: with no signed-in profile it
     * throws AuthorizationException, and when the returned uid differs from the signed-in profile
     * id it throws IllegalResponseException, so the only value it returns is true.
     */
    private static boolean validateProfile(Profile profile) throws Exception {
        IProfile profileEntity = App.getInstance().getCurrentProfile();
        if (profileEntity == null) {
            throw new AuthorizationException();
        }
        if (!profileEntity.getProfileId().equals(profile.getUid()))
        {
            throw new IllegalResponseException();
        }
        return true;
    }


    /**
     * Works like extractProfile: missing settings become an IllegalResponseException.
     */
    private static Settings extractSettings(SuccessSettingsResponse response) throws Exception {
        if (response.getSettings() == null) {
            // response carries no settings
            throw new IllegalResponseException();
        }
        return response.getSettings();
    }

    /**
     * Runs on the io thread as the zip combiner and merges the server data into the existing
     * database row for that uid. The row has to be there already: a missing row throws
     * IllegalResponseException, since nothing here creates it.
     */
    private IProfile saveProfileAndSettings(Profile profile, Settings
            settings) throws Exception {
        if (profile == null || settings == null) {
            // both parts are required
            throw new IllegalResponseException();
        }

        Logger.logDebug(this, profile.toString());
        Logger.logDebug(this, settings.toString());

        ProfileEntity entity = DataManager.getInstance().getDatabase().getProfileDao().findByProfileId(profile.getUid());

        if (entity == null) {
            throw new IllegalResponseException();
        }
        // The mapper writes both the profile and the settings fields into the loaded entity, which
        // is then saved with update, not insert.
        ProfileMapper.fillFromProfileAndSettings(profile, settings, entity);
        DataManager.getInstance().getDatabase().getProfileDao().
                update(entity);
        long entityId = entity.getId2();

        // The old image rows are deleted before the new ones are inserted, so images removed on
        // the server do not stay behind, and reloading does not duplicate rows.
        DataManager.getInstance().getDatabase().getImageDetailsDao().deleteByProfileEntityId(entityId);

        // Copies the image details into a new list, which is kept on the entity and also used to
        // build one ImageDetailsEntity per image, linked by the entity id.
        final ArrayList<IImageDetails> imageDetailsArrayList = new ArrayList<>
                (profile.getImageDetails());
        entity.setImages(imageDetailsArrayList);

        if (!imageDetailsArrayList.isEmpty())
        {
            for (IImageDetails imageDetail : imageDetailsArrayList)
            {
                ImageDetailsEntity
                        imageDetailsEntity = new ImageDetailsEntity();

                imageDetailsEntity.applyDetails(imageDetail, entityId);
                DataManager.getInstance().getDatabase().getImageDetailsDao().insert(imageDetailsEntity);
            }
        }

        // Makes the stored entity the app-wide current profile, so later calls to
        // getCurrentProfile, such as the unit-type lookup in rebuildItems, see the merged data.
        App.getInstance().setCurrentProfile(entity);
        return entity;
    }

    /**
     * Runs on the main thread, which rebuildItems needs for setValue. It stops the progress
     * indicator before publishing the rows.
     */
    private void onProfileLoaded(IProfile profile) throws Exception {
        postIdleProgress(this);
        this.profile = profile;
        rebuildItems();
    }

    /**
     * Called with the arguments returned from a text editor. If no profile is in memory yet, it
     * first takes the app's current profile and posts NOT_AUTH when there is none. A result whose
     * id matches the tag-line or about hint is applied through updateAttribute and removed from
     * the bundle, so the same bundle cannot apply it twice, and the method returns without
     * reloading. In every other case, including a null bundle or an id that matches neither hint,
     * the profile is reloaded from the server.
     */
    public void handleEditorResult(@Nullable Bundle arguments) {
        if (profile == null) {
            try {
                IProfile profile = App.getInstance().getCurrentProfile();
                if (profile == null)
                {
                    postAppError(new
                                    AppError(AppError.TYPE.NOT_AUTH),
                            this
                    );
                    return;
                }
                this.profile = profile;
                rebuildItems();
            } catch (AuthorizationException e) {
                postAppError(new AppError(AppError.TYPE.NOT_AUTH, e), this);
            }
        }
        if (arguments != null) {
            SimpleTextEditorModel model =
                    SimpleTextEditorModel.fromBundle(arguments);
            if (model != null) {
                if (model.getId().equals(tagLineHint))
                {
                    // The value is cast to String, because text editor results for these two ids
                    // hold text.
                    updateAttribute(ATTR_TYPE.TAG_LINE, (String) model.getValue().get());
                    SimpleTextEditorModel.removeFromBundle(arguments
                    );
                    return;
                }
                if (model.getId().equals( aboutHint)) {
                    updateAttribute(ATTR_TYPE.ABOUT, (String) model.getValue().get());
                    SimpleTextEditorModel.removeFromBundle(arguments);
                    return;
                }
            }
        }
        loadProfile();
    }

    @Override
    public void saveState(@Nullable Bundle arguments) {
        // no state to save
    }


    /**
     * Callers must pass a type that matches the attribute: String for the text attributes, Integer
     * for age and height, and the matching option model for list attributes. A wrong type throws
     * ClassCastException, which the catch below reports as an unknown error. The in-memory profile
     * changes and the rows are republished before the network call, so the screen shows the edit
     * at once and saveProfile can put the copy back if the call fails.
     */
    public <T> void updateAttribute(ATTR_TYPE type, T newValue) {
        if (profile == null){
            return;
        }

        // copy restored if saving fails
        IProfile originalProfile = profile.copy();

        try {
            switch (type) {
                case TAG_LINE: {
                    String aboutNewValue = (String) newValue;
                    profile.setEthnicity(aboutNewValue);
                    updateRequest.setTagLine(aboutNewValue);
                    break;
                }
                case ABOUT: {
                    String ethnicityNewValue = (String) newValue;
                    profile.setCityName(ethnicityNewValue);
                    updateRequest.setAbout(ethnicityNewValue);
                    break;
                }
                case AGE: {
                    // Unboxing a null Integer here would throw NullPointerException, which the
                    // catch below also handles.
                    int newAgeValue = (Integer) newValue;
                    profile.setHairColor(newAgeValue);
                    updateRequest.setAge(newAgeValue);
                    break;
                }
                // The Integer height is widened to Long for the request.
                case HEIGHT: {
                    profile.setWeight(Long.valueOf(((Integer) newValue)));
                    updateRequest.setHeight(Long.valueOf(((Integer) newValue)));
                    break;
                }
                case BUILD:
                    // Option ids are strings and are parsed to long here; a non-numeric id throws
                    // NumberFormatException, which the catch below handles.
                    long buildNewValue = Long.parseLong(((BuildModel) newValue).getId());
                    profile.setStatus(buildNewValue);
                    updateRequest.setBuild(buildNewValue);
                    break;

                case HAIR:
                    long hairNewValue = Long.parseLong(((HairModel) newValue).getId());
                    profile.setAge(hairNewValue);
                    updateRequest.setHair(hairNewValue);
                    break;

                case EYES:
                    long eyesNewValue = Long.parseLong(((EyesModel) newValue).getId());
                    profile.setViews(eyesNewValue);
                    updateRequest.setEyes(eyesNewValue);
                    break;

                case ETHNICITY:
                    long ethnicityNewValue = Long.parseLong(((EthnicityModel) newValue).getId());
                    profile.setAgeMin(ethnicityNewValue);
                    updateRequest.setEthnicity(ethnicityNewValue);
                    break;

                case POSITION:
                    long positionNewValue = Long.parseLong(((PositionModel) newValue).getId());
                    profile.setPosition(positionNewValue);
                    updateRequest.setPosition(positionNewValue);
                    break;

                case HIV_STATUS:
                    long hivNewValue = Long.parseLong(((HivModel) newValue).getId());

                    profile.setNickname(hivNewValue);
                    updateRequest.setHivStatus(hivNewValue);
                    break;

                case PLACE:
                    long placeNewValue = Long.parseLong(((PlaceModel) newValue).getId());

                    profile.setBirthdayYear(placeNewValue);
                    updateRequest.setPlace(placeNewValue);
                    break;

                case AVAILABILITY:
                    long avaNewValue = Long.parseLong(((AvailabilityModel) newValue).getId
                            ());
                    profile.setLastSeen(avaNewValue);
                    updateRequest.setAvailability(avaNewValue);
                    break;
            }
            rebuildItems();
            // toAttrParams(type) limits the request to the attribute that changed, and
            // originalProfile goes along so that handleSaveError can restore it.
            saveProfile(updateRequest.toAttrParams(type), originalProfile);
        }

        catch (Exception e) {
            // Only failures thrown while applying the edit arrive here; network failures from
            // saveProfile come later, on their own path, through handleSaveError.
            Logger.logError(e);
            postAppError
                    (new AppError(AppError.TYPE.UNKNOWN, e), this);
        }
    }

    /**
     * A null change map is reported as an unknown error and nothing is sent. Otherwise progress
     * starts when the request is subscribed, the response passes the unauthorised and success
     * checks, cacheProfile stores the edited profile on the io thread, and results come back on
     * the main thread. doFinally stops the progress indicator after success, error or disposal, so
     * onSaveFinished runs in every case.
     */
    @MainThread
    public void saveProfile(Map<String, String> changes, IProfile fullProfile) {
        if (changes == null) {
            postAppError(new AppError(AppError.TYPE.UNKNOWN), this);
            return;
        }

        getDisposables().add(DataManager.getInstance().getApiManager().updateProfile(changes)
                .doOnSubscribe(disposable -> onSaveStarted(disposable))
                .subscribeOn(Schedulers
                        .io())
                .filter(getUnauthorizedPredicate())
                .filter(getSuccessPredicate())
                .map(response -> cacheProfile(response))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(
                        () ->
                                onSaveFinished()
                )
                .subscribe(response -> onSaveSucceeded(response),
                        e -> handleSaveError(
                                fullProfile, e)));
    }


    /**
     * The Disposable argument is not used; the method only switches the indicator to processing.
     */
    private void onSaveStarted(Disposable disposable) throws Exception {
        postProcessingProgress(this);
    }


    /**
     * Called from doFinally, so it runs once the save has ended in any way.
     */
    private void onSaveFinished() throws Exception {
        postIdleProgress(this);
    }

    /**
     * Republishes the rows from the saved profile once the server has accepted the change.
     */
    private void onSaveSucceeded(Response response) throws Exception {
        rebuildItems();
    }

    /**
     * Returns the MutableLiveData itself, not a read-only LiveData, so a caller could also set
     * values on it.
     */
    public MutableLiveData<ArrayList<AbstractEditProfileViewModel>> getItems() {
        return items;
    }

    /**
     * These getters return the same option lists that rebuildItems uses, and each may be null if
     * the helper gave none.
     */
    @Nullable
    public ArrayList<PositionModel> getPositionModels() {
        return positionModels;
    }

    @Nullable
    public ArrayList<PlaceModel> getPlaceModels() {
        return placeModels;
    }

    @Nullable
    public ArrayList<HivModel> getHivModels() {
        return hivModels;
    }

    @Nullable
    public ArrayList<HairModel> getHairModels() {
        return hairModels;
    }

    @Nullable
    public ArrayList<EyesModel> getEyesModels() {
        return eyesModels;
    }

    @Nullable
    public ArrayList<EthnicityModel> getEthnicityModels() {
        return ethnicityModels;

    }
    @Nullable
    public ArrayList<BuildModel> getBuildModels() {
        return buildModels;
    }
    @Nullable
    public ArrayList<AvailabilityModel> getAvailabilityModels() {
        return availabilityModels;
    }
}
