/*
 * Turns the current profile into eleven labelled rows for the information LiveData, and sends
 * single-attribute edits of that profile through the API manager. On creation it builds the rows
 * and keeps the profile as the one being edited. Each updateAttribute call writes one value into
 * both the edited profile and a shared UpdateProfileRequest, then passes that attribute's
 * parameters to actionUpdateProfile. The update subscribes on Schedulers.io() and shows progress
 * while it runs. It hands the edited profile to ProfileEntity.saveProfile when the response passes
 * both filters, and restores the pre-edit copy on error. Failures are reported through
 * postAppError rather than thrown.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel.editinformation

import android.app.Application
import android.os.Bundle

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.common.utils.Logger
import com.jalrenix.manhuntgaychat.App
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException
import com.jalrenix.manhuntgaychat.mvvm.helpers.UserAttributesHelper
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.AvailabilityModel
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.BuildModel
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.EthnicityModel
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.EyesModel
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.HairModel
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.HivModel
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.PlaceModel
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.PositionModel
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.ATTR_TYPE
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile
import com.jalrenix.manhuntgaychat.mvvm.model.request.UpdateProfileRequest
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editinformation.model.InformationModel
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel
import com.jalrenix.manhuntgaychat.repository.DataManager
import com.jalrenix.manhuntgaychat.repository.database.entity.ProfileEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class EditInformationViewModel(application: Application) : ParentViewModel(application) {
    /**
     * Written only by buildInformationModels; callers observe the read-only information view
     * below.
     */
    private val informationData = MutableLiveData<List<InformationModel>>()
    val information: LiveData<List<InformationModel>> = informationData
    /**
     * One request object serves every updateAttribute call, so values set earlier stay in it;
     * which of them go out is decided by toAttrParams(type).
     */
    private var updateRequest = UpdateProfileRequest()
    /**
     * Each option list is read from the UserAttributesHelper singleton once, when the view model
     * is built, and may be null.
     */
    val buildModels: ArrayList<BuildModel>? = UserAttributesHelper.getInstance().buildList
    val ethnicityModels: ArrayList<EthnicityModel>? = UserAttributesHelper.getInstance().ethnicityList
    val hairModels: ArrayList<HairModel>? = UserAttributesHelper.getInstance().hairList
    val eyesModels: ArrayList<EyesModel>? = UserAttributesHelper.getInstance().eyesList
    val availabilityModels: ArrayList<AvailabilityModel>? = UserAttributesHelper.getInstance().availabilityList
    val placeModels: ArrayList<PlaceModel>? = UserAttributesHelper.getInstance().placeList
    val hivModels: ArrayList<HivModel>? = UserAttributesHelper.getInstance().hivList

    /**
     * Null until loadEditedProfile finds a profile; updateAttribute does nothing while it is null.
     */
    private var editedProfile: IProfile? = null
    /**
     * Runs inside map, before observeOn switches to the main thread, so the save happens on the
     * thread the response arrives on; the response is returned as it is so the chain passes it on.
     */
    private fun persistProfile(response: Response<*>): Response<*> = response.apply {
        ProfileEntity.saveProfile(editedProfile!!)
    }

    /**
     * Puts back the copy taken before the edit, so the failed change leaves the in-memory profile;
     * every error from the update stream is reported as a network error.
     */
    private fun restoreOnError(old: IProfile, e: Throwable) {
        editedProfile = old
        postAppError(AppError.createNetworkError(e), this)
    }

    /**
     * The early return keeps a profile that is already loaded, along with any edits made to it.
     */
    private fun loadEditedProfile() {
        if (editedProfile != null) return
        try {
            val profile = App.getInstance().currentProfile
            if (profile == null) {
                postAppError(AppError(AppError.TYPE.NOT_AUTH), this)
                return
            }
            editedProfile = profile
        }catch (e: AuthorizationException){
            postAppError(AppError(AppError.TYPE.NOT_AUTH, e), this)
        }
    }
    /**
     * Kotlin runs this block after the property initializers above it, so informationData,
     * updateRequest and editedProfile already exist when these calls use them.
     */
    init {
        buildInformationModels()
        loadEditedProfile()
    }
    private fun buildInformationModels() {
        // A thrown AuthorizationException posts NOT_AUTH and returns from the whole function, not
        // only from the try expression.
        val profile = try { App.getInstance().currentProfile } catch (e: AuthorizationException) { postAppError(AppError(AppError.TYPE.NOT_AUTH, e), this); return }

        if (profile==null){
            postAppError(AppError(AppError.TYPE.NOT_AUTH), this)
            return
        }

        // Rows come out in this fixed order; the first four pass true as the third argument and
        // the rest keep InformationModel's default.
        val list = listOf(
            InformationModel(App.getResString(R.string.Headline), localizeValue(profile.tagLine.toString()),true),
            InformationModel(App.getResString(R.string.about), localizeValue(profile.about.toString()), true),
            InformationModel(App.getResString(R.string.Age), localizeValue(profile.lastSeen.toString()), true),
            InformationModel(App.getResString(R.string.Ethnicity), localizeValue(profile.ethnicityValue), true),
            InformationModel(App.getResString(R.string.Height), localizeValue(profile.height.toString())),
            InformationModel(App.getResString(R.string.Build), localizeValue(profile.buildValue)),
            InformationModel(App.getResString(R.string.Hair), localizeValue(profile.hairValue)),
            InformationModel(App.getResString(R.string.Eyes), localizeValue(profile.eyesValue)),
            InformationModel(App.getResString(R.string.Availability), localizeValue(profile.availabilityValue)),
            InformationModel(App.getResString(R.string.Place), localizeValue(profile.placeValue)),
           InformationModel(App.getResString(R.string.HIV), localizeValue(profile.hivValue)))

        // postValue hands the list to the main thread later, so observers get it after
        // construction returns, even when init runs on the main thread.
        informationData.postValue(list)
    }
    @MainThread
    fun actionUpdateProfile(map: Map<String, String>?, old: IProfile) {
        // A null map, such as a null result of toAttrParams, posts an UNKNOWN error and nothing is
        // sent.
        if (map == null) {
            postAppError(AppError(AppError.TYPE.UNKNOWN), this)
            return
        }
        // doOnSubscribe sits above subscribeOn, so showLoading runs on the subscribing main
        // thread; a response that either filter drops skips persistProfile and onUpdateSuccess,
        // while doFinally still clears the progress.
        disposables.add(
            DataManager.getInstance().apiManager.updateProfile(map)
                .doOnSubscribe { disposable -> showLoading(disposable) }
                .subscribeOn(Schedulers.io())
                .filter(unauthorizedPredicate)
                .filter(okCodePredicate)
                .map { response -> persistProfile(response) }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { hideLoading() }
                .subscribe({ response-> onUpdateSuccess(response) }
                ) { e -> restoreOnError(old, e) })
    }

    /**
     * Writes one attribute into the edited profile and into updateRequest, then sends it; a wrong
     * runtime type for o fails its cast, and the catch below turns that into an UNKNOWN error.
     */
    fun <T> updateAttribute(type: ATTR_TYPE?, o: T) {
        if (editedProfile == null) return
        // This copy, taken before any change, is what restoreOnError puts back if the request
        // fails.
        val old = editedProfile!!.copy()
        try {
            when (type) {
                ATTR_TYPE.TAG_LINE -> {
                    val headline = o as String
                    editedProfile!!.setTagLine(headline)
                    updateRequest.setTagLine(headline)
                }
                ATTR_TYPE.ABOUT -> {
                    val about = o as String
                    editedProfile!!.setAbout(about)
                    updateRequest.setAbout(about)
                }
                ATTR_TYPE.AGE -> {
                    val age = o as Int
                    // IProfile keeps the age under setHairColor/getLastSeen; its setAge writes the hair.
                    editedProfile!!.setHairColor(age.toLong())
                    updateRequest.setAge(age)
                }

                ATTR_TYPE.HEIGHT -> {
                    // Height accepts any o whose text parses as a Long: 180 or "180" both give
                    // 180L, while "5'11" throws NumberFormatException into the catch below.
                    editedProfile!!.setHeight(o.toString().toLong())
                    updateRequest.setHeight(o.toString().toLong())
                }

                ATTR_TYPE.BUILD -> {
                    // Model ids are widened to Long for both the profile and the request; the same
                    // pattern repeats for each model type below.
                    val build = (o as BuildModel).id
                    editedProfile!!.setBuild(build.toLong())
                    updateRequest.setBuild(build.toLong())
                }

                ATTR_TYPE.HAIR -> {
                    val hair = (o as HairModel).id
                    editedProfile!!.setHair(hair.toLong())
                    updateRequest.setHair(hair.toLong())
                }

                ATTR_TYPE.EYES -> {
                    val eyes = (o as EyesModel).id
                    editedProfile!!.setEyes(eyes.toLong())
                    updateRequest.setEyes(eyes.toLong())
                }

                ATTR_TYPE.ETHNICITY -> {
                    val ethnicityModelId = (o as EthnicityModel).id
                    editedProfile!!.setEthnicity(ethnicityModelId.toLong())
                    updateRequest.setEthnicity(ethnicityModelId.toLong())
                }

                ATTR_TYPE.POSITION -> {
                    val positionModelId = (o as PositionModel).id
                    editedProfile!!.setPosition(positionModelId.toLong())
                    updateRequest.setPosition(positionModelId.toLong())
                }

                ATTR_TYPE.HIV_STATUS -> {
                    val hivStatus = (o as HivModel).id
                    editedProfile!!.setHivStatus(hivStatus.toLong())
                    updateRequest.setHivStatus(hivStatus.toLong())
                }

                ATTR_TYPE.PLACE -> {
                    val place = (o as PlaceModel).id
                    editedProfile!!.setPlace(place.toLong())
                    updateRequest.setPlace(place.toLong())
                }

                ATTR_TYPE.AVAILABILITY -> {
                    val availability = (o as AvailabilityModel).id
                    editedProfile!!.setAvailability(availability.toLong())
                    updateRequest.setAvailability(availability.toLong())
                }

                else -> {}
            }
            // Runs for every type, including null or an unlisted one that falls to the empty else,
            // so actionUpdateProfile still gets whatever toAttrParams returns for it.
            actionUpdateProfile(updateRequest.toAttrParams(type), old)
        } catch (e: Exception) {
            // Logged, then posted as an UNKNOWN error carrying the exception.
            Logger.logError(e)
            postAppError(AppError(AppError.TYPE.UNKNOWN, e), this)
        }
    }

    private fun showLoading(disposable: Disposable?) {
        postProcessingProgress(this)
    }

    /**
     * Called from doFinally, so progress goes back to idle after success, error or disposal of the
     * stream.
     */
    private fun hideLoading() {
        postIdleProgress(this)
    }

    // Nothing to do on success; the profile is already persisted in the stream
    private fun onUpdateSuccess(response: Response<*>) {
    }

    // Replaces the "ask me" placeholder with the "add info" hint
    private fun localizeValue(value: String): String {
        var result = value
        // Exact string match against the current locale's AskMe text; any other value is returned
        // as it is.
        if (result == App.getResString(R.string.AskMe)) {
            result = App.getResString(R.string.add_info)
        }

        return result
    }
    override fun saveState(bundle: Bundle?) {

    }


}
