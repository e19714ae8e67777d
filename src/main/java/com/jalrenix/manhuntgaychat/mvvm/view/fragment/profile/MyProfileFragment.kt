/*
 * Builds the screen for the session's own profile: main photo, nickname and country, an info list,
 * horizontal photo and video strips, and a locked-photo notice whose "Manage" part opens an unlock
 * dialog. Data comes from a ProfileViewModel looked up through the host activity. onViewCreated
 * attaches the adapters first, then the observers, then loads the avatar, profile and location
 * from App.getSession(). SingletonModel LiveData triggers requests, setting updates and reloads of
 * the unlock and conversation lists. onResume pushes session images into the view model, and its
 * photos LiveData then refreshes the main image and the photo strip.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.profile

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.goldarch.BaseFragment
import com.common.utils.Logger
import com.jalrenix.manhuntgaychat.App
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.databinding.MyFragmentProfileBinding
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException
import com.jalrenix.manhuntgaychat.mvvm.helpers.ProfileHelper
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.dialog.UnlockMediaDialog
import com.jalrenix.manhuntgaychat.mvvm.model.main.IImageDetails
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile
import com.jalrenix.manhuntgaychat.mvvm.model.profile.Access
import com.jalrenix.manhuntgaychat.mvvm.model.profile.InfoItemModel
import com.jalrenix.manhuntgaychat.mvvm.model.profile.PhotoItemModel
import com.jalrenix.manhuntgaychat.mvvm.model.profile.VideoItemModel
import com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter.ProfileInfoAdapter
import com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter.ProfilePhotosAdapter
import com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter.ProfileVideoAdapter
import com.jalrenix.manhuntgaychat.mvvm.model.profile.dialog.VideoDialog
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.MyProfileActionBar
import com.jalrenix.manhuntgaychat.mvvm.view.actionbar.base.BaseActionBar
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.SingletonModel
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.ProfileViewModel
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.viewmodelprovider.IProfileViewModelProvider
import com.squareup.picasso.Picasso
import java.util.LinkedList

class MyProfileFragment : BaseAppFragment<MyFragmentProfileBinding>(),
    IProfileViewModelProvider {

    /**
     * The adapters are created on first access, which happens in setupRecyclerViews. The photo and
     * video adapters read profileViewModel at that point, so the activity must already be
     * attached.
     */
    private val photoAdapter by lazy {
        ProfilePhotosAdapter(profileViewModel)
    }

    private val videoAdapter by lazy {
        ProfileVideoAdapter(profileViewModel)
    }

    private val informationAdapter by lazy {
        ProfileInfoAdapter()
    }

    companion object {
        /**
         * A null args value is replaced with an empty Bundle, so the fragment's arguments are
         * never null.
         */
        fun newInstance(args: Bundle?): BaseFragment {
            val pArgs = args ?: Bundle()
            val fragment = MyProfileFragment()
            fragment.arguments = pArgs
            return fragment
        }
    }

    private fun showFirstPhoto(list: List<PhotoItemModel>) {
        // first throws if the list is empty or has no selected item. The selected photo becomes
        // the main image, and the lock overlay is shown when its access is HIDE.
        val photoItemModel = list.first { it.isItemSelected }
        Picasso.get().load(photoItemModel.image).into(binding.ivProfile)
        binding.locked = photoItemModel.accessStatus == Access.HIDE
        photoAdapter.replaceItems(list)
    }

    /**
     * The Boolean value is not read. Any emission reloads both the unlock list and the
     * conversations, whose current values are later passed to UnlockMediaDialog.
     */
    private fun reloadUnlockState(data: Boolean?) {
        profileViewModel.loadUnlockMineList()
        profileViewModel.loadConversations()
    }

    private fun processStringList(data: List<String>) {
        // Makes one submitRequest call per user id, in list order. An empty list does nothing.
        data.forEach { userId ->
            profileViewModel.submitRequest(userId)
        }
    }

    private fun onActionBarClick(view: View) {
        // The back icon leaves through goBack, which navigates back with the profile. Any
        // other action bar view opens profile editing.
        if (view.id == R.id.ivBack)
            goBack()
        else controller.openEditProfile(null)
    }

    /**
     * A value equal to the localized AskMe text is shown as the Empty string, with false as the
     * third argument. Any other value uses the two-argument constructor.
     */
    private fun createInfoItem(label: String, value: String): InfoItemModel = if (value == getString(R.string.AskMe))
        InfoItemModel(label, getString(R.string.Empty), false)
    else InfoItemModel(label, value)

    private fun setupLockedPhotoText() {
        val myProfileStr = getString(R.string.this_photo_is_locked)
        val spannableString = SpannableStringBuilder(myProfileStr)
        // Tapping the span opens UnlockMediaDialog with the current LiveData values of
        // conversations and unlockMine. These can still be null if neither list has loaded. Any
        // exception is logged instead of being thrown.
        val manage: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                try {
                    val dialog = UnlockMediaDialog(
                        requireActivity(),
                        profileViewModel.conversations.value,
                        profileViewModel.unlockMine.value
                    )
                    dialog.show()
                } catch (e: Exception) {
                    Logger.logError(e)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link drawing from the superclass but turns off the underline.
                ds.isUnderlineText = false
            }
        }
        // Relies on the Manage text appearing inside the locked-photo text. The clickable range
        // runs from its first occurrence to the end of the string.
        spannableString.setSpan(
            manage,
            spannableString.indexOf(getString(R.string.Manage)),
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The yellow color covers the same range. With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at
        // the end would also take the color.
        spannableString.setSpan(
            ForegroundColorSpan(Color.YELLOW),
            spannableString.indexOf(getString(R.string.Manage)),
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
        )
        binding.photoLockedLayout.textView.text = spannableString
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it onClick never
        // fires.
        binding.photoLockedLayout.textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun bindProfile(profile: IProfile) {
        binding.tvDescription.text = "${profile.nickname}\n${profile.countryName}"
        // The Height row is built directly rather than through createInfoItem, so an AskMe value
        // there is shown as is.
        informationAdapter.updateItemsWithDiff(
            listOf(
                createInfoItem(getString(R.string.Age), profile.lastSeen.toString()),
                createInfoItem(getString(R.string.Ethnicity), profile.ethnicityValue),
                InfoItemModel(getString(R.string.Height), profile.getHeight().toString()),
                createInfoItem(getString(R.string.Build), profile.buildValue),
                createInfoItem(getString(R.string.Hair), profile.hairValue),
                createInfoItem(getString(R.string.Eyes), profile.eyesValue),
                createInfoItem(getString(R.string.Availability), profile.availabilityValue),
                createInfoItem(getString(R.string.Place), profile.placeValue),
                createInfoItem(getString(R.string.HIV), profile.hivValue)
            )
        )
    }

    private fun setupRecyclerViews() {
        binding.recyclerPhotos.adapter = photoAdapter
        // A span count of 1 with horizontal orientation gives a single row that scrolls sideways.
        // The video list is set up the same way.
        binding.recyclerPhotos.layoutManager = GridLayoutManager(requireContext(), 1, GridLayoutManager.HORIZONTAL, false)
        binding.recycleVideos.adapter = videoAdapter
        binding.recycleVideos.layoutManager = GridLayoutManager(requireContext(), 1, GridLayoutManager.HORIZONTAL, false)
        binding.recycleInformation.adapter = informationAdapter
        binding.recycleInformation.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun applyPairs(data: List<Pair<String, String>>) {
        // Each pair is split into a user id and a string, giving one updateSetting call per pair.
        data.forEach { (userId,hiddenString) ->
            profileViewModel.updateSetting(userId,hiddenString)
        }
    }

    /**
     * Nothing loads when the session has no profile or no avatar. A later photos emission replaces
     * this image with the selected photo.
     */
    private fun loadAvatar() = App.getSession().profile?.avatar?.let { url ->
        Picasso.get()
            .load(url)
            .into(binding.ivProfile)
    }


    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed. If
        // the SingletonModel LiveData already holds a value, that value is delivered again as soon
        // as observation starts. If any step throws, the remaining observers are not registered.
        try {
            profileViewModel.photos.observe(viewLifecycleOwner, ::showFirstPhoto)
            profileViewModel.video.observe(viewLifecycleOwner, ::showVideoDialog)
            SingletonModel.userIdsLiveData.observe(viewLifecycleOwner, ::processStringList)
            SingletonModel.userPairsLiveData.observe(viewLifecycleOwner, ::applyPairs)
            SingletonModel.unlockStateLiveData.observe(viewLifecycleOwner, ::reloadUnlockState)
        } catch (e: Exception) {
            Logger.logError(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()
        observeViewModel()
        loadAvatar()
        loadProfile()
        setLocationText()
        // The video strip is filled with five fixed items, alternating between available and
        // hidden access. These items do not come from the view model.
        videoAdapter.replaceItems(
            listOf(
                VideoItemModel(Access.AVAILABLE),
                VideoItemModel(Access.HIDE),
                VideoItemModel(Access.AVAILABLE),
                VideoItemModel(Access.HIDE),
                VideoItemModel(Access.HIDE),
            )
        )
        setupLockedPhotoText()
    }

    private fun showVideoDialog(it: VideoItemModel) {
        // Each emission of the video LiveData opens a new VideoDialog.
        VideoDialog(requireActivity()).show()
    }

    private fun setLocationText() {
        // When the session has no location, the string interpolation prints "null" as the place
        // name.
        binding.tvLocation.text = "0.0 miles away - ${App.getSession().location?.name}"
    }

    private fun loadProfile() {
        // Throws a NullPointerException if the session has no profile. On success, bindProfile
        // fills the description and the info list.
        profileViewModel.fetchProfile(App.getSession().profile!!.profileId, ::bindProfile, ::onLoadError)
    }

    // Load errors are ignored.
    private fun onLoadError(error: Throwable) {

    }

    override fun getViewModels(): List<ParentViewModel> {
        // If the view model lookup throws ViewModelNotAvailableException, the method returns an
        // empty list instead of failing.
        val viewModels = LinkedList<ParentViewModel>()
        try {
            viewModels += profileViewModel
        } catch (e: ViewModelNotAvailableException) {
            Logger.logError(e)
        }
        return viewModels
    }


    override fun getLayoutId(): Int = R.layout.my_fragment_profile

    override fun getDrawerBehavior(): DRAWER_BEHAVIOR = DRAWER_BEHAVIOR.BOTH


    /**
     * On success this never calls super, so the base back navigation runs only when building the
     * bundle or navigating throws something other than ControllerNotAvailableException.
     */
    override fun goBack() {
        try {
            val args = Bundle().also {
                // The bundle carries the profile held by innerViewModel back to the previous
                // screen.
                ProfileHelper.putProfileInBundle(it, profileViewModel.innerViewModel.profile)
            }
            try {
                controller.navigateBack(args)
            } catch (e: ControllerNotAvailableException) {
                Logger.logError(e)
            }
        } catch (e: Exception) {
            Logger.logError(e)
            super.goBack()
        }
    }

    override fun createActionBar(context: Context?): BaseActionBar =
        MyProfileActionBar(context) { onActionBarClick(it) }
            .also {
                // The title is applied after the action bar is built. Its click callback routes to
                // onActionBarClick.
                it.setTitle(App.getResString(R.string.MyProfile))
            }

    override fun getProfileViewModel(): ProfileViewModel {
        // The lookup is done through the host activity. The cast throws ClassCastException if the
        // result is not a ProfileViewModel.
        val model = getViewModelFromActivity(ProfileViewModel::class.java,activity)
        return model as ProfileViewModel
    }

    override fun onResume() {
        super.onResume()
        // Falls back to the session's image list when the profile's list is null or empty. For
        // example, a profile with 0 images and a session with 3 images gives updatePhotos those 3.
        val images: List<IImageDetails>? = if (App.getSession().profile?.images== null  || App.getSession().profile?.images?.isEmpty() == true ) {
             App.getSession().images
        } else{
            App.getSession().profile?.images
        }
        // When both lists are missing or empty, nothing is pushed and the previous photos stay on
        // screen.
        if (images != null && images.isNotEmpty()) {
            profileViewModel.updatePhotos(images)
        }
    }
}
