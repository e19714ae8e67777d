/*
 * Shows the user's photos and videos in two three-column grids and lets them add, reorder, delete,
 * lock and unlock photos. Photo lists from EditMediaViewModel's photos LiveData are pushed into
 * PhotosAdapter, and each update also refreshes two count banners. Taps, delete clicks and drag
 * starts come back through the listener interfaces this fragment implements. Drag reordering uses
 * an ItemTouchHelper, but a drag only starts while some item is in delete mode. Values posted to
 * SingletonModel trigger loading user photos, sending user requests, and reloading unlock and
 * conversation data, all tied to the view lifecycle.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.common.utils.Logger
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.databinding.EditMediaFragmentBinding
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ControllerNotAvailableException
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException
import com.jalrenix.manhuntgaychat.mvvm.helpers.DialogHelper
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.dialog.AddNewVideoDialog
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.dialog.DeleteContentDialog
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.dialog.LockPhotoConfirmationDialog
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.dialog.UnlockMediaDialog
import com.jalrenix.manhuntgaychat.mvvm.model.editprofile.dialog.UnlockPhotoConfirmationDialog
import com.jalrenix.manhuntgaychat.mvvm.model.profile.Access
import com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter.OnClickListener
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.adapter.PhotosAdapter
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.adapter.VideosAdapter
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.listeners.OnDeleteClick
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.ItemPhotoModel
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.model.SingletonModel
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.reorder.OnStartDragListener
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.reorder.ReorderHelperCallback
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.EditMediaViewModel
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel
import com.jalrenix.manhuntgaychat.utils.Sources
import java.util.LinkedList

/**
 * Serves as its own photo click, delete and drag-start listener, so the photo adapter receives
 * this fragment three times.
 */
class EditMediaFragment : BaseAppFragment<EditMediaFragmentBinding>(), OnClickListener<ItemPhotoModel>, OnDeleteClick,
    OnStartDragListener {
    override fun getLayoutId(): Int = R.layout.edit_media_fragment
    override fun getDrawerBehavior(): DRAWER_BEHAVIOR = DRAWER_BEHAVIOR.NONE

    private var itemTouchHelper: ItemTouchHelper? = null
    /**
     * Lazy, so the adapter is first built in setupRecyclerViews, once the view exists and the view
     * model can be resolved.
     */
    private val photoAdapter by lazy {
        PhotosAdapter(this, viewModel, this, this)
    }
    private val videoAdapter by lazy {
        VideosAdapter(viewModel)
    }
    /**
     * Resolved through getViewModelFromActivity with the host activity rather than with this
     * fragment.
     */
    private val viewModel by lazy {
        getViewModelFromActivity(EditMediaViewModel::class.java, activity)
    }

    /**
     * If reading viewModel throws ViewModelNotAvailableException, the error is logged and an empty
     * list is returned instead of failing.
     */
    override fun getViewModels(): List<ParentViewModel> {
            val list: MutableList<ParentViewModel> = LinkedList()
            try {
                list.add(viewModel)
            } catch (e: ViewModelNotAvailableException) {
                Logger.logError(e)
            }
            return list
        }

    /**
     * Returning null means this screen builds no action bar of its own.
     */
    override fun createActionBar(context: Context?): Nothing? {
        return null
    }

    override fun onPause() {
        super.onPause()
        // Leaves delete mode when the screen pauses; the last photo's isShowDelete flag marks
        // whether that mode is on, and a null list counts as off.
        if (viewModel.photos.value?.last()?.isShowDelete == true) viewModel.clearSelection()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so photo changes made while the screen was away appear.
        viewModel.loadPhotos()
        getBinding().lockedMediaInfoLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder?) {
        // Dragging is allowed only while at least one item shows its delete control; otherwise the
        // request is ignored.
        val showDelete = photoAdapter.items.any { it.isShowDelete }
        if (showDelete) {
            viewHolder?.let { itemTouchHelper?.startDrag(it) }
        }
    }

    override fun onItemClick(item: ItemPhotoModel) {
        // The item flagged isLastItem is the add-photo tile; every other item opens the lock or
        // unlock dialog.
        if (item.isLastItem) openPhotoChooser() else showAccessDialogForItem(item)
    }

    override fun onDelete(item: ItemPhotoModel) {
        showDeleteDialog(item)
    }

    private fun initViews() {
        setupRecyclerViews()
        observeViewModel()
        setupLockedNotice()
    }

    private fun setupRecyclerViews() {
        getBinding().photoRecycler.apply {
            adapter = photoAdapter
            layoutManager = GridLayoutManager(requireContext(), 3)
        }
        photoAdapter.let {
            // The callback wraps the same adapter instance the recycler displays, and the helper
            // is kept so onStartDrag can start drags on it.
            val dragCallback = ReorderHelperCallback(it)
            itemTouchHelper = ItemTouchHelper(dragCallback)
            itemTouchHelper?.attachToRecyclerView(getBinding().photoRecycler)
        }

        getBinding().videoRecycler.apply {
            adapter = videoAdapter
            layoutManager = GridLayoutManager(requireContext(), 3)
        }
    }

    private fun openPhotoChooser() {
        // 23411 is the request code for the picked photo result
        try {
            // Both callbacks request an image with the same request code, the first from the
            // camera and the second from the gallery; each has its own try because it runs later,
            // outside the outer one.
            DialogHelper.showPhotoChooserDialogNoProfile(
                getController().context,
                getController().getPermissionHelper(),
                { source ->
                    if (source) {
                        try {
                            getController().pickImage(Sources.CAMERA, 23411)
                        } catch (e: ControllerNotAvailableException) {
                            Logger.logError(e)
                        }
                    }
                },
                { isAccepted ->
                    if (isAccepted) {
                        try {
                            getController().pickImage(Sources.GALLERY, 23411)
                        } catch (e: ControllerNotAvailableException) {
                            Logger.logError(e)
                        }
                    }
                },
            )
        } catch (e: ControllerNotAvailableException) {
            Logger.logError(e)
        }
    }

    private fun observeViewModel() {
        viewModel.busy.observe(viewLifecycleOwner) {
            // Each emission of busy, whatever its value, opens a new AddNewVideoDialog.
            AddNewVideoDialog(requireActivity()).show()
        }

        viewModel.photos.observe(viewLifecycleOwner) { list ->
            photoAdapter.replaceItems(list)
            // The banners read their counts from the view model, not from the emitted list, so
            // both are recomputed after every replacement.
            updatePhotoBanner()
            updateVideoBanner()
        }

        // These observers only read SingletonModel's shared LiveData; they stop when the view
        // lifecycle ends.
        SingletonModel.userIdsLiveData.observe(viewLifecycleOwner) { userIds ->
            fetchMediaForUsers(userIds)
        }

        SingletonModel.userPairsLiveData.observe(viewLifecycleOwner) { userPairs ->
            sendLockRequests(userPairs)
        }

        // The emitted state is not used; every emission triggers sendUnlockRequests.
        SingletonModel.lockStateLiveData.observe(viewLifecycleOwner) { state ->
            sendUnlockRequests()
        }

        SingletonModel.unlockStateLiveData.observe(viewLifecycleOwner) {
            viewModel.apply {
                // Refreshes the data that sendUnlockRequests and the Manage link read.
                loadUnlockMine()
                loadConversations()
            }
        }
    }

    private fun fetchMediaForUsers(userIds: List<String>) {
        // One loadUserPhotos call per id; an empty list loads nothing.
        userIds.forEach { uid ->
            viewModel.loadUserPhotos(uid)
        }
    }

    private fun sendLockRequests(userPairs: List<Pair<String, String>>) {
        // Each pair is read as uid first, then username.
        userPairs.forEach { (uid, username) ->
            viewModel.sendUserRequest(uid, username)
        }
    }

    private fun sendUnlockRequests() {
        try {
            val userIds = arrayListOf<String>()
            // Only the current value is read, so nothing is sent if the unlock list has not
            // loaded; entries with a null or empty username are skipped, e.g. three entries with
            // one empty name send two requests.
            viewModel.getUnlockMineList().value?.result?.forEach { item ->
                val username = item.username
                if (!username.isNullOrEmpty()) {
                    viewModel.sendUserRequest(item.uid.toString(), username.toString())
                    userIds.add(item.uid.toString())
                }
            }
        } catch (e: Exception) {
            // Any exception while sending is logged, and requests already sent stay sent.
            Logger.logError(e)
        }
    }

    private fun updatePhotoBanner() {
        // For example, a count of 2 shows the banner with the text "2"; a count of 0 hides it and
        // leaves the previous text unchanged.
        val pendingCount = viewModel.countFlagged()
        with(getBinding().photosPendingApprovalLayoutTop) {
            rootLayout.isVisible = pendingCount > 0
            if (pendingCount > 0) {
                tvTitle.text = pendingCount.toString()
            }
        }
    }

    private fun updateVideoBanner() {
        // Same rule as the photo banner, driven by countChecked.
        val videoCount = viewModel.countChecked()
        with(getBinding().videosCannotBePublicLayoutTop) {
            rootLayout.isVisible = videoCount > 0
            if (videoCount > 0) {
                countText.text = videoCount.toString()
            }
        }
    }

    private fun showAccessDialogForItem(item: ItemPhotoModel) {
        // HIDE and INACTIVE both count as locked and get the unlock dialog; any other status gets
        // the lock dialog.
        val isLocked = item.accessStatus == Access.HIDE || item.accessStatus == Access.INACTIVE
        if (!isLocked) {
            LockPhotoConfirmationDialog(requireActivity(), item.image) { v ->
                val idx = photoAdapter.items.indexOf(item)
                when (v.id) {
                    R.id.btnLock -> viewModel.changeAccess(item, Access.HIDE, idx)
                    R.id.tvInactivate -> viewModel.changeAccess(item, Access.INACTIVE, idx)
                }
            }.show()
        } else {
            UnlockPhotoConfirmationDialog(requireActivity(), item.image) { v ->
                val idx = photoAdapter.items.indexOf(item)
                when (v.id) {
                    R.id.btnUnlockPhoto -> viewModel.changeAccess(item, Access.AVAILABLE, idx)
                    // In both dialogs tvInactivate sets INACTIVE, whether the item was locked or
                    // not.
                    R.id.tvInactivate -> viewModel.changeAccess(item, Access.INACTIVE, idx)
                }
            }.show()
        }
    }

    private fun showDeleteDialog(item: ItemPhotoModel) {
        DeleteContentDialog(requireActivity()) {
            try {
                // Only btnDelete deletes; any other click leaves delete mode by copying every item
                // with isShowDelete cleared.
                if (it.id == R.id.btnDelete) {
                    viewModel.deletePhoto(item)
                } else {
                    photoAdapter.replaceItems(photoAdapter.items.map { it.copy(isShowDelete = false) })
                }
            } catch (e: ViewModelNotAvailableException) {
                Logger.logError(e)
            }
        }.show()
    }

    private fun setupLockedNotice() {
        val span = SpannableStringBuilder(getString(R.string.this_photo_is_locked))
        val customSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Passes the current conversations and unlock values as they are at click time,
                // which may still be null.
                UnlockMediaDialog(requireActivity(), viewModel.conversations.value, viewModel.getUnlockMineList().value).show()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Only the underline is turned off; the rest of ClickableSpan's default styling
                // from super stays.
                ds.isUnderlineText = false
            }
        }
        // Clickable and yellow run from the first occurrence of the Manage string to the end; that
        // string must occur in the notice, since a not-found index of -1 makes setSpan throw.
        span.setSpan(customSpan, span.indexOf(getString(R.string.Manage)), span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(
            ForegroundColorSpan(Color.YELLOW),
            span.indexOf(getString(R.string.Manage)),
            span.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        getBinding().lockedMediaInfoLayout.mediaText.apply {
            text = span
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object
}
