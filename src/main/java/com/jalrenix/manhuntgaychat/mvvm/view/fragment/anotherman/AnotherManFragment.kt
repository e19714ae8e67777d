/*
 * Shows another member's profile. The user id comes from the fragment arguments, the shared view
 * model loads the profile, and the load callback fills the header, location, info rows and photo
 * list. Photos go through the view model: bindPhotos hands mapped items to setPhotos, and the
 * photos LiveData brings them back to updatePhotos, which fills the strip and the large image. The
 * remaining view-model events and the SingletonModel actions drive dialogs, reporting, blocking
 * and conversations. Most handlers need iProfile, which only the load callback sets, so they do
 * nothing until then.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.anotherman

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.common.utils.Logger
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.databinding.FragmentAnotherManBinding
import com.jalrenix.manhuntgaychat.mvvm.exceptions.AuthorizationException
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper
import com.jalrenix.manhuntgaychat.mvvm.helpers.ProfileHelper
import com.jalrenix.manhuntgaychat.mvvm.model.UserOptions
import com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.PhotoAccess
import com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.adapter.AnotherManPhotoItemAdapter
import com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.dialog.BlockUserDialog
import com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.dialog.BuddyHasAddedDialog
import com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.dialog.BuddyHasRemovedDialog
import com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.dialog.ReportUserDialog
import com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.dialog.UnlockRequestSent
import com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.model.AnotherManPhotoItemModel
import com.jalrenix.manhuntgaychat.mvvm.model.anothermanprofile.model.GeneralPhotoItem
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile
import com.jalrenix.manhuntgaychat.mvvm.model.mappers.ConversationMapper
import com.jalrenix.manhuntgaychat.mvvm.model.profile.InfoItemModel
import com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter.ProfileInfoAdapter
import com.jalrenix.manhuntgaychat.mvvm.model.types.GalleryModel
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.AnotherManActionBar
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR
import com.jalrenix.manhuntgaychat.mvvm.view.component.PicassoBlurTransformation
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.anotherman.dialog.HiddenMatureDialog
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.SingletonModel
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.AnotherManViewModel
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel
import com.jalrenix.manhuntgaychat.repository.database.entity.ConversationEntity
import com.jalrenix.manhuntgaychat.utils.DigitUtil
import com.jalrenix.manhuntgaychat.utils.Prefs
import com.squareup.picasso.Picasso

import java.util.LinkedList

class AnotherManFragment : BaseAppFragment<FragmentAnotherManBinding>() {

    /**
     * The view model is fetched from the activity scope, so it is shared with other fragments of
     * the same activity. It is created lazily on first access, which needs the fragment to be
     * attached, because requireActivity throws otherwise.
     */
    private val viewModelLazy = lazy {
        getViewModelFromActivity(AnotherManViewModel::class.java, requireActivity())
    }
    private val anotherManViewModel: AnotherManViewModel
        get() = viewModelLazy.value

    /**
     * The adapter receives the view model, so item interactions can reach it; it is built on first
     * use.
     */
    private val photoAdapterLazy = lazy { AnotherManPhotoItemAdapter(anotherManViewModel) }
    private val photoAdapter: AnotherManPhotoItemAdapter
        get() = photoAdapterLazy.value

    private val informationAdapterLazy = lazy { ProfileInfoAdapter() }
    private val informationAdapter: ProfileInfoAdapter
        get() = informationAdapterLazy.value

    /**
     * This is assigned only in the loadProfile success callback, so every reader must check
     * isInitialized first.
     */
    private lateinit var iProfile: IProfile

    /**
     * The title comes from the "UserName" argument and is empty when it is absent. A click on the
     * view with id ivBackBtn goes back; a click on any other view opens the options menu.
     */
    override fun createActionBar(context: Context?): BaseActionBar {
        val name = arguments?.getString("UserName") ?: ""
        return AnotherManActionBar(context) { view ->
            if (view.id == R.id.ivBackBtn) {
                goBack()
            } else {
                ProfileHelper.showOptionsMenu(view)
            }
        }.apply { setTitle(name) }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_another_man
    }

    override fun getDrawerBehavior(): DRAWER_BEHAVIOR {
        return DRAWER_BEHAVIOR.NONE
    }

    /**
     * If fetching the view model throws ViewModelNotAvailableException, the error is logged and an
     * empty list is returned.
     */
    override fun getViewModels(): MutableList<ParentViewModel> {
        val viewModels = LinkedList<ParentViewModel>()
        try {
            viewModels.add(anotherManViewModel)
        } catch (e: ViewModelNotAvailableException) {
            Logger.logError(e)
        }
        return viewModels
    }

    /**
     * Observers are registered before loadProfile starts, so the events that the load and
     * setPhotos post have an observer waiting.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(anotherManViewModel)

        observeViewModel()
        setupRecyclers()
        loadProfile()
    }

    private fun loadProfile() {
        binding.setInteractionListener(anotherManViewModel)
        // Without arguments or without a "UserIdKey" string, nothing is loaded; the interaction
        // listener above is still set.
        val args = arguments ?: return
        val userId = args.getString("UserIdKey") ?: return
        // The second lambda is the failure callback and is deliberately left empty, so a failed
        // load leaves the screen unfilled.
        anotherManViewModel.loadProfile(userId, {
            // The screen is bound only for a non-null profile whose isOnline() is false; any other
            // result leaves the screen untouched.
            if (it != null && !it.isOnline()) {
                binding.setProfile(it)
                bindPhotos(it)
                // The nickname and the country name are shown on two lines.
                binding.textTitle1.text = it.getNickname() + "\n" + it.getCountryName()
                setLocation(it)
                bindInfo(it)
                iProfile = it
                // The profile is published on the shared SingletonModel through postValue, so
                // observers receive it later on the main thread.
                SingletonModel.profileData.postValue(it)
                // The view model's blocked flag takes the value of isActive() from the loaded
                // profile.
                anotherManViewModel.blocked.set(it.isActive())
            }
        }, {
            //do nothing
        })
    }

    /**
     * Nine rows are shown in a fixed order. The Age row shows getLastSeen().toString(), and the
     * Height row is built directly, so it never goes through the AskMe check.
     */
    private fun bindInfo(profile: IProfile) {
        informationAdapter.updateItemsWithDiff(listOf(
                createInfoItem(getString(R.string.Age), profile.getLastSeen().toString()),
                createInfoItem(getString(R.string.Ethnicity), profile.getEthnicityValue()),
                InfoItemModel(getString(R.string.Height), "${profile.getHeight()}"),
                createInfoItem(getString(R.string.Build), profile.getBuildValue()),
                createInfoItem(getString(R.string.Hair), profile.getHairValue()),
                createInfoItem(getString(R.string.Eyes), profile.getEyesValue()),
                createInfoItem(getString(R.string.Availability), profile.getAvailabilityValue()),
                createInfoItem(getString(R.string.Place), profile.getPlaceValue()),
                createInfoItem(getString(R.string.HIV), profile.getHivValue())
        ))
    }

    /**
     * A value equal to the localized AskMe text becomes the Empty text with the third argument
     * false. For example, a Build value equal to AskMe gives InfoItemModel(Build, Empty, false),
     * and any other value uses the two-argument constructor.
     */
    private fun createInfoItem(title: String, value: String): InfoItemModel {
        return if (value == getString(R.string.AskMe)) {
            InfoItemModel(title, getString(R.string.Empty), false)
        } else {
            InfoItemModel(title, value)
        }
    }

    private fun setLocation(profile: IProfile) {
        // The location resource is formatted with the distance first and the address second.
        val string = getString(R.string.another_user_location, profile.getDistance(), profile.getAddress())
        binding.textTitle2.text = string
    }

    private fun bindPhotos(profile: IProfile) {
        // A null image list becomes empty. The view model then still receives an empty list, and
        // loadFirstPhoto shows the default image.
        val photos = profile.getImages() ?: emptyList()
        anotherManViewModel.setPhotos(photos.mapIndexed { index, iImageDetails ->
            val visibility = iImageDetails.getVisibility()
            // Only PhotoAccess.AVAILABLE gives an item carrying the full url. Any other access
            // gives a HiddenPhoto with just the thumbnail and the size as rating. The second
            // argument is true only for the image at index 0.
            val access = CheckPublicPhoto().resolvePhotoAccess(visibility)
            if (access == PhotoAccess.AVAILABLE) {
                GeneralPhotoItem.ImagePhoto(AnotherManPhotoItemModel(iImageDetails.getThumbnailUrl(), index == 0,
                        iImageDetails.getUrl(), iImageDetails.getSize()))
            } else {
                // hidden photos keep the model's default image
                GeneralPhotoItem.HiddenPhoto(AnotherManPhotoItemModel(iImageDetails.getThumbnailUrl(), index == 0,
                        rating = iImageDetails.getSize()))
            }
        })
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed.
     * The SingletonModel actions are shared objects that live outside this view model.
     */
    private fun observeViewModel() {
        anotherManViewModel.apply {
            photos.observe(viewLifecycleOwner, Observer { updatePhotos(it) })
            galleryEvent.observe(viewLifecycleOwner, Observer { showGallery(it) })
            addBuddyResult.observe(viewLifecycleOwner, Observer { showBuddyDialog(it) })
            unlockRequestEvent.observe(viewLifecycleOwner, Observer { showUnlockRequestSent(it) })

            blockEvent.observe(viewLifecycleOwner, Observer { openChat(it) } )
            reportEvent.observe(viewLifecycleOwner, Observer { openConversation(it) } )
            SingletonModel.userIdsAction.observe(viewLifecycleOwner, Observer { reportUser(it) })
            reportResultEvent.observe(viewLifecycleOwner, Observer { showProgressDialog(it)})
            SingletonModel.userOptionsAction.observe(viewLifecycleOwner, Observer { showUserOptionsDialog(it) })
            // A null lock result is treated as false.
            SingletonModel.lockResultAction.observe(viewLifecycleOwner, Observer { requestPhotoAccess(it == true) })
            blockResultEvent.observe(viewLifecycleOwner, Observer { closeFragment(it) })
            refreshEvent.observe(viewLifecycleOwner, Observer { refreshProfile(it) })
            photoMatureEvent.observe(viewLifecycleOwner, Observer { showHiddenMatureDialog(it) })
        }
    }

    /**
     * The result value is ignored. The dialog's click listener opens settings, and any exception
     * from building or showing the dialog is only printed.
     */
    private fun showHiddenMatureDialog(result: Boolean) {
        try {
            HiddenMatureDialog(requireActivity(), View.OnClickListener {
                controller.showSettings(null)
            }).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A refresh event calls requestUnlock for the loaded profile and is ignored before a profile
     * exists.
     */
    private fun refreshProfile(result: Boolean) {
        if (::iProfile.isInitialized) {
            anotherManViewModel.requestUnlock(iProfile)
        }
    }

    private fun closeFragment(result: Boolean) {
        goBack()
    }

    /**
     * The boolean passed in is not used. When a profile is loaded, this calls blockMember on it.
     */
    private fun requestPhotoAccess(result: Boolean) {
        if (::iProfile.isInitialized) {
            anotherManViewModel.blockMember(iProfile)
        }
    }

    /**
     * recyclerTags holds the photo strip as a one-row horizontal grid, and recyclerPhotos holds
     * the info rows in a vertical list.
     */
    private fun setupRecyclers() {
        binding.recyclerTags.apply {
            adapter = photoAdapter
            layoutManager = GridLayoutManager(requireContext(), 1, RecyclerView.HORIZONTAL, false)
        }

        binding.recyclerPhotos.apply {
            adapter = informationAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    /**
     * If the display name is null, no dialog appears. True shows the added dialog with the name,
     * and false shows the removed dialog.
     */
    private fun showBuddyDialog(result: Boolean) {
        val name = iProfile.getDisplayName() ?: return
        if (result) {
            BuddyHasAddedDialog(requireActivity(), name).show()
        } else {
            BuddyHasRemovedDialog(requireActivity()).show()
        }
    }

    private fun reportUser(reportInfo: List<String>) {
        // The first entry is a reason title matched against the report reasons, and an unknown title
        // drops the report. When there is more than one entry, the last one is the free text. For
        // example, ["Spam"] sends "" and ["Spam", "note"] sends "note".
        val reasonId = anotherManViewModel.reasons
                .firstOrNull { it.getTitle() == reportInfo.first() }?.getId() ?: return
        val text = if (reportInfo.size > 1) reportInfo.last() else ""
        anotherManViewModel.reportUser(iProfile, reasonId, text)
    }

    /**
     * Only a true result shows the dialog; a missing controller is logged instead.
     */
    private fun showProgressDialog(result: Boolean) {
        if (result) {
            try {
                DialogHelper.showMemberReportedDialog(controller)
            } catch (e: ControllerNotAvailableException) {
                Logger.logError(e)
            }
        }
    }

    /**
     * The gallery is opened through the controller with the second argument set to true.
     */
    private fun showGallery(model: GalleryModel) {
        controller.showGallery(model, true)
    }

    /**
     * REPORT opens the report dialog with the display name, and BLOCK opens the block dialog. Any
     * other option does nothing, as does a null display name.
     */
    private fun showUserOptionsDialog(options: UserOptions) {
        if (!::iProfile.isInitialized) {
            return
        }
        val name = iProfile.getDisplayName() ?: return
        if (options == UserOptions.REPORT) {
            ReportUserDialog(requireActivity(), name).show()
        } else if (options == UserOptions.BLOCK) {
            BlockUserDialog(requireActivity()).show()
        }
    }

    /**
     * A report event maps the loaded profile into a new ConversationEntity and opens it. An
     * AuthorizationException from the mapping is turned into the view model's not-authorized
     * error.
     */
    private fun openConversation(result: Boolean) {
        if (!::iProfile.isInitialized) {
            return
        }
        val profile: IProfile = iProfile
        try {
            val entity = ConversationEntity()
            ConversationMapper.fillFromProfile(profile, entity)
            controller?.openConversation(entity)
        } catch (e: AuthorizationException) {
            anotherManViewModel.postNotAuthError()
        }
    }

    /**
     * A block event uses the same mapping as openConversation but passes the entity to
     * onConversationUpdated instead of opening it; the boolean is not read.
     */
    private fun openChat(blocked: Boolean) {
        if (!::iProfile.isInitialized) {
            return
        }
        val profile = iProfile
        try {
            val entity = ConversationEntity()
            ConversationMapper.fillFromProfile(profile, entity)
            controller?.onConversationUpdated(entity)
        } catch (e: AuthorizationException) {
            anotherManViewModel.postNotAuthError()
        }
    }

    private fun showUnlockRequestSent(result: Boolean) {
        UnlockRequestSent(requireActivity()).show()
    }

    /**
     * Photo lists that arrive before a profile is loaded are dropped, and the adapter keeps its
     * previous items.
     */
    private fun updatePhotos(photos: List<GeneralPhotoItem>) {
        if (!::iProfile.isInitialized) {
            return
        }
        photoAdapter.replaceItems(photos)
        loadFirstPhoto(photos)
    }

    /**
     * An empty list shows the default image. Otherwise every selected item is applied in order, so
     * with several selected items the last one decides the flag and the image.
     */
    private fun loadFirstPhoto(photos: List<GeneralPhotoItem>) {
        if (photos.isEmpty()) {
            Picasso.get()
                    .load(R.drawable.default_user_image)
                    .into(binding.imagePhoto3)
            return
        }
        for (photoItem in photos) {
            if (photoItem is GeneralPhotoItem.ImagePhoto && photoItem.cameraModel.isItemSelected) {
                binding.setVisibleFlag(false)
                loadPhoto(photoItem.cameraModel.image, photoItem.cameraModel.rating)
            } else if (photoItem is GeneralPhotoItem.HiddenPhoto && photoItem.galleryModel.isItemSelected) {
                binding.apply {
                    setVisibleFlag(true)
                    rootLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.description_lines))
                }
            }
        }
    }

    private fun loadPhoto(image: String?, rating: Int) {
        val requestCreator = Picasso.get()
                .load(image)
        // The blur transformation is added only when shouldBlurPhoto accepts the rating; otherwise
        // the image loads unchanged.
        if (shouldBlurPhoto(rating)) {
            requestCreator.transform(
                    PicassoBlurTransformation(requireContext(), 50, 1))
        }
        requestCreator.into(binding.imagePhoto3)
    }

    /**
     * The preference defaults to true when it was never saved, so mature-rated photos are blurred
     * unless the user turns the setting off.
     */
    private fun shouldBlurPhoto(rating: Int): Boolean {
        return Prefs.getBoolean("is_hide_mature_content", true) && DigitUtil.isMatureRating(rating)
    }

    companion object {
        /**
         * Null extras are replaced with an empty Bundle, so arguments is never null; loadProfile
         * then stops at the missing user id.
         */
        fun newInstance(extras: Bundle?): AnotherManFragment =
                AnotherManFragment().apply {
                    arguments = extras ?: Bundle()
                }
    }
}
