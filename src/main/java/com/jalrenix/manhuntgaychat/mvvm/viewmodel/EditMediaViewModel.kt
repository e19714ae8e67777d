/*
 * Holds the state of a photo-management screen: a list of photo items built from the cached
 * current profile's images, the user's conversations and an unlock list, all exposed as LiveData.
 * Construction reads photos from the cached profile at once and starts RxJava network loads for
 * the other two, keeping most subscriptions in the parent's `disposables`. Access changes and
 * deletions call the API and then update both the posted photo list and the cached profile's
 * `images`, so the screen and the profile stay in step. Long-clicks switch every item in or out of
 * delete mode and copy that mode into `SingletonModel.isReorderEnabled`. Failures are reported
 * through `postAppError`, with this view model as the source.
 */
package com.jalrenix.manhuntgaychat.mvvm.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.common.utils.Logger
import com.google.gson.Gson
import com.jalrenix.manhuntgaychat.App
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ServerResponseException
import com.jalrenix.manhuntgaychat.mvvm.model.common.AppError
import com.jalrenix.manhuntgaychat.mvvm.model.main.IImageDetails
import com.jalrenix.manhuntgaychat.mvvm.model.profile.Access
import com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter.OnClickListener
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.ImageDetails
import com.jalrenix.manhuntgaychat.mvvm.model.response.common.SuccessResponse
import com.jalrenix.manhuntgaychat.mvvm.model.response.conversation.ConversationListResponse
import com.jalrenix.manhuntgaychat.mvvm.model.response.lists.UnlockMineListModel
import com.jalrenix.manhuntgaychat.mvvm.model.response.profile.ProfileResponse
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.listeners.OnLongClickListener
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.ItemPhotoModel
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.ItemVideoModel
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.SingletonModel
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel
import com.jalrenix.manhuntgaychat.repository.DataManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Serves as the click listener for video items and the long-click listener for the photo grid, so
 * adapters call straight into its state.
 */
class EditMediaViewModel(application: Application) : ParentViewModel(application), OnClickListener<ItemVideoModel>,
    OnLongClickListener {

    private val mutableBusy = MutableLiveData<Boolean>()
    val busy: LiveData<Boolean> = mutableBusy

    private val mutablePhotos = MutableLiveData<List<ItemPhotoModel>>()
    val photos: LiveData<List<ItemPhotoModel>> = mutablePhotos

    private val mutableConversations = MutableLiveData<ConversationListResponse>()
    val conversations: LiveData<ConversationListResponse> = mutableConversations

    /**
     * Exposed only through getUnlockMineList. Its value is set directly, not posted, because its
     * load chain delivers on the main thread.
     */
    private val mutableUnlockMine = MutableLiveData<UnlockMineListModel?>()

    /**
     * loadPhotos fills the list synchronously from cached data; the two calls after it only start
     * asynchronous requests.
     */
    init {
        loadPhotos()
        loadUnlockMine()
        loadConversations()
    }

    /**
     * Counts items whose image is not approved, since loadPhotos sets isPendingApproval from
     * `!isApproved`. Returns 0 before any list has been posted.
     */
    public fun countFlagged(): Int {
        return mutablePhotos.value
                ?.filter {
                    it.isPendingApproval
                }?.count()
                ?: 0
    }

    /**
     * isCannotBePublic comes from `!isDefault`, so with three images of which one is default, the
     * images alone contribute 2 to this count.
     */
    public fun countChecked(): Int {
        return mutablePhotos.value?.
                filter {
                    it.isCannotBePublic
                }
                ?.count() ?: 0
    }

    public fun clearSelection() {

        // Mutates the item and returns the same instance, so the posted list holds the same
        // objects as before, with their flags cleared.
        fun ItemPhotoModel.reset(): ItemPhotoModel {
            this.isShowDelete = false
            return this
        }

        fun List<ItemPhotoModel>.reset(): List<ItemPhotoModel> {
            return this.asSequence()
                    .map { it.reset() }
                    .toList()
        }

        // When no list has been posted yet, an empty list is posted.
        val current = mutablePhotos.value ?: emptyList()
        mutablePhotos.postValue(current.reset())
    }

    public fun loadPhotos() {

        // Any visibility other than "public" or "private", unknown strings included, becomes
        // INACTIVE.
        fun parseAccess(status: String): Access {
            return when (status) {
                "public" -> Access.AVAILABLE
                "private" -> Access.HIDE
                else -> Access.INACTIVE
            }
        }

        // imageId is filled from thumbnailUrl. That is why changeAccess later matches profile
        // images by comparing thumbnailUrl with imageId.
        fun IImageDetails.toItemModel(): ItemPhotoModel {
            return ItemPhotoModel(
                    imageId = this.thumbnailUrl,
                    image = this.url,
                    accessStatus = parseAccess(status = this.visibility),
                    isPendingApproval = !this.isApproved,
                    isCannotBePublic = !this.isDefault,
                    isLastItem = false
            )
        }

        // With no current profile or no images, the posted list holds only the trailing
        // placeholder.
        val profile = App.getInstance().currentProfile
        val photos = profile?.images
                       ?.map { it.toItemModel() }.orEmpty()
                       .toMutableList()
                       .apply {
                           // The trailing placeholder, marked with isLastItem, is the item whose
                           // click sets busy in onItemClick.
                           add(ItemPhotoModel(isLastItem = true))
                       }

        mutablePhotos.postValue(photos)
    }

    public fun loadConversations() {

        // A null or differently typed body makes this cast throw, and the error reaches
        // handleLoadError.
        fun toConversationList(obj: Response<*>): ConversationListResponse {
            return obj.body() as ConversationListResponse
        }

        fun onConversationsLoaded(response: ConversationListResponse) {
            mutableConversations.postValue(response)
        }

        // There is no observeOn, so the result arrives on an io thread, which is why postValue is
        // used. Responses rejected by the unauthorized predicate reach neither callback.
        disposables.add(DataManager.getInstance().apiManager.conversations
                      .subscribeOn(Schedulers.io())
                      .filter(getUnauthorizedPredicate())
                      .map { toConversationList(it) }
                      .subscribe(
                              { onConversationsLoaded(it) },
                              { handleLoadError(it) }
                      ))
    }

    /**
     * Requests deleteUnlock for the given user. Only a failure has a visible effect, through
     * handleLoadError.
     */
    public fun sendUserRequest(uId: String, name: String) {

        fun onUserRequestResponse(response: Response<*>) {
            response.isSuccessful
        }

        DataManager.getInstance().apiManager.deleteUnlock(uId, name)
                .subscribeOn(Schedulers.io())
                .filter(getUnauthorizedPredicate())
                .subscribe(
                        { onUserRequestResponse(it) },
                        { handleLoadError(it) }
                )
    }

    /**
     * Calls unlockProfile with the session token. Errors go to handleLoadError.
     */
    public fun loadUserPhotos(uId: String) {

        fun onLoadProfileResponse(response: Response<*>) {
            if (!response.isSuccessful) {

            }
        }

        fun onLoadProfileError(e: Throwable) {
            handleLoadError(e)
        }

        DataManager.getInstance().apiManager.unlockProfile(uId, App.getSession().sessionToken)
                .subscribeOn(Schedulers.io())
                .filter(getUnauthorizedPredicate())
                .subscribe(
                        { onLoadProfileResponse(it) },
                        { onLoadProfileError(it) }
                )
    }

    public fun loadUnlockMine() {

        // Gson reads the raw JSON straight from the body's character stream into an
        // UnlockMineListModel.
        fun parseUnlockMine(response: Response<ResponseBody>): UnlockMineListModel {
            return Gson().fromJson(response.body()?.charStream(), UnlockMineListModel::class.java)
        }

        fun onUnlockMineLoaded(model: UnlockMineListModel?) {
            mutableUnlockMine.value = model
        }

        fun onUnlockListError(e: Throwable) {
            handleLoadError(e)
        }

        // The suppression covers the cast from `Response<*>` to `Response<ResponseBody>` inside
        // the map.
        @Suppress("UNCHECKED_CAST")
        DataManager.getInstance().apiManager.unlockMine(App.getSession().sessionToken)
                .subscribeOn(Schedulers.io())
                .filter(getUnauthorizedPredicate())
                .filter(getSuccessPredicate())
                .map { parseUnlockMine(it as Response<ResponseBody>) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onUnlockMineLoaded(it) },
                        { onUnlockListError(it) }
                )
    }

    /**
     * position is a zero-based list index, and the server receives it one-based: for position 0,
     * targetPosition is "1". A successful move is followed by a fresh profile fetch before the
     * local state is patched.
     */
    public fun changeAccess(item: ItemPhotoModel, access: Access, position: Int) {
        // bucket code the server expects for each access level
        fun parseAccess(access: Access): String {
            return when (access) {
                Access.AVAILABLE -> "P"
                Access.HIDE -> "X"
                Access.INACTIVE -> "I"
            }
        }

        // The map runs first and sets accessStatus in place on matching items. When `item` is one
        // of those instances, it already holds the new access by the time newDetails reads its
        // label.
        fun onAccessUpdated(item: ItemPhotoModel, access: Access, response: ProfileResponse) {
            val photos = mutablePhotos.value
            val update = photos?.map {
                if(item.imageId == it.imageId) {
                    it.accessStatus = access
                }
                it
            } ?: emptyList()

            // The cached image list is rebuilt without the entry whose thumbnailUrl equals
            // item.imageId, and the updated details are appended at the end. The changed image
            // therefore moves last in the profile's list.
            val images: MutableList<IImageDetails> = mutableListOf()
            val newDetails = ImageDetails().apply {
                setImageId(item.imageId)
                this.url = item.image
                this.visibility = item.accessStatus.label
                this.isApproved = true
            }
            images.addAll(
                    App.getInstance().currentProfile?.images
                            ?.filter { item.imageId != it.thumbnailUrl } ?: emptyList())

            images.add(newDetails)
            App.getInstance().currentProfile?.images = images

            mutablePhotos.postValue(update)
        }

        fun onAccessError(throwable: Throwable) {
            Logger.logError(throwable)

            // A ServerResponseException becomes a validation error titled with the Photo_manager
            // string and carrying the server message. Any other failure is reported as a network
            // error.
            when(throwable) {
                is ServerResponseException -> {
                    postAppError(AppError(AppError.TYPE.VALIDATION, App.getResString(R.string.Photo_manager), throwable.message), this)
                }
                else -> postAppError(AppError(AppError.TYPE.NETWORK), this)
            }
        }

        fun onChangeStarted(disposable: Disposable) {
            postProcessingProgress(this)
        }

        fun toSuccessResponse(obj: Response<*>): SuccessResponse {
            return obj.body() as SuccessResponse
        }

        // doOnSubscribe sits above subscribeOn, so onChangeStarted runs on the io scheduler when
        // the subscription travels upstream.
        disposables.add(DataManager.getInstance().apiManager.movePhoto(
                HashMap<String, String>().apply {
                    this["imageId"] = item.imageId
                    this["targetBucket"] = parseAccess(access)
                    this["targetPosition"] = (position + 1).toString()
                }
        ).doOnSubscribe { onChangeStarted(it) }
                .subscribeOn(Schedulers.io())
                .filter(getUnauthorizedPredicate())
                .filter(getSuccessPredicate())
                .map { toSuccessResponse(it) }
                .filter(getServerResponsePredicate())
                .flatMap {
                    DataManager.getInstance().apiManager.profile
                }
                .filter(getUnauthorizedPredicate())
                .filter(getSuccessPredicate())
                .map {
                    it.body() as ProfileResponse
                }
                .filter(getErrorResponsePredicate())
                .map { it }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { onChangeFinished() }
                .subscribe(
                        { onAccessUpdated(item, access, it) },
                        { onAccessError(it) }
                )
        )
    }

    public fun deletePhoto(item: ItemPhotoModel) {
        fun toSuccessBody(response: Response<*>): SuccessResponse {
            return response.body() as SuccessResponse
        }

        fun onDeleteStarted(disposable: Disposable) {
            postProcessingProgress(this)
        }

        fun onDeleteFinished() {
            postIdleProgress(this)
        }

        // Deleted images are matched by url in the cached profile, but by imageId in the displayed
        // list.
        fun matchesUrl(item: ItemPhotoModel, image: IImageDetails): Boolean {
            return image.url == item.image
        }

        // Every remaining item is copied with isShowDelete false, so a successful delete also
        // leaves delete mode.
        fun onDeleteSuccess(item: ItemPhotoModel, response: SuccessResponse) {
            val value = mutablePhotos.value
            val updatedList = value
                    ?.map { it.copy(isShowDelete = false) }
                    ?.filter {
                item.imageId != it.imageId
            } ?: emptyList()

            mutablePhotos.postValue(updatedList)

            val currentUser = App.getInstance().currentProfile
            // removeIf changes the cached profile's image list in place, so that list has to be
            // mutable.
            currentUser?.images?.removeIf { matchesUrl(item, it) }
        }

        fun onDeleteError(e: Throwable) {
            Logger.logError(e)
            when(e) {
                is ServerResponseException -> {
                    postAppError(
                            AppError(
                                    AppError.TYPE.VALIDATION,
                                    App.getResString(R.string.Photo_manager),
                                    e.message
                            ),
                            this
                    )
                }
                else -> {
                    postAppError(
                            AppError(AppError.TYPE.NETWORK),
                            this
                    )
                }
            }
        }

        disposables.add(DataManager.getInstance().apiManager.deletePhoto(item.imageId)
                .subscribeOn(Schedulers.io())
                .filter(getUnauthorizedPredicate())
                .filter(getSuccessPredicate())
                .map { toSuccessBody(it) }
                .filter(getServerResponsePredicate())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {onDeleteStarted(it)}
                .doFinally { onDeleteFinished() }
                .subscribe(
                        { onDeleteSuccess(item, it) },
                        { onDeleteError(it) }
                ))
    }

    /**
     * Nothing is written to the bundle, so this view model keeps no state across recreation.
     */
    override fun saveState(bundle: Bundle?) {

    }

    /**
     * Only the trailing placeholder item sets busy. Nothing in this class sets it back to false.
     */
    override fun onItemClick(item: ItemVideoModel) {
        if (item.isLastItem) {
            mutableBusy.postValue(true)
        }
    }

    /**
     * An IOException becomes a network error. Any other throwable becomes an unknown error that
     * keeps the cause.
     */
    private fun handleLoadError(e: Throwable) {
        postAppError(
            when(e) {
                is IOException -> AppError.createNetworkError(e)
                else -> AppError.createUnknownErrorWithCause(e)
            },
            this
        )
    }

    private fun onChangeFinished() {
        postIdleProgress(this)
    }

    public fun getUnlockMineList(): LiveData<UnlockMineListModel?> {
        return mutableUnlockMine
    }

    /**
     * Toggles delete mode for the whole list. If any item shows delete, every item gets false;
     * otherwise every item gets true. For example, with none active, all items become true and
     * reordering is enabled.
     */
    public override fun onLongClick() {
        val value = mutablePhotos.value

        val list = value?.map {
            // The list is not changed during the map, so this check gives the same answer for
            // every item.
            it.copy(isShowDelete = !isShowDeleteActivated(mutablePhotos.value!!))
        } ?: emptyList()

        mutablePhotos.postValue(list)

        // All items share one value, so the last item's flag equals the new mode.
        SingletonModel.isReorderEnabled = list.last().isShowDelete
    }

    /**
     * Returns false for null, and true as soon as one item has isShowDelete set.
     */
    private fun isShowDeleteActivated(items: List<ItemPhotoModel>?): Boolean {
        if(items == null) return false

        return items.firstOrNull {
            it.isShowDelete
        } != null
    }
}
