/*
 * Hosts a two-tab pager for editing the profile, with tab 0 for information and tab 1 for media,
 * and closes itself once the view model reports a save result. onViewCreated builds the pager and
 * binds the view model, then subscribes to the save result, and only then links the tabs to the
 * pager through TabLayoutMediator. The view model is created on first access and reused by every
 * later call.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.changeprofile

import android.content.Context
import android.os.Bundle
import android.view.View
import com.common.utils.Logger
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalrenix.manhuntgaychat.R
import com.jalrenix.manhuntgaychat.databinding.FragmentChangeProfileBinding
import com.jalrenix.manhuntgaychat.mvvm.exceptions.ViewModelNotAvailableException
import com.jalrenix.manhuntgaychat.mvvm.view.activity.DRAWER_BEHAVIOR
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.base.BaseAppFragment
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editinformation.adapter.PagerAdapter
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.base.ParentViewModel
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.changeprofile.ChangeProfileViewModel
import java.util.LinkedList

class ChangeProfileFragment: BaseAppFragment<FragmentChangeProfileBinding>() {

    /**
     * Created on first access and cached, so every later call returns the same instance.
     */
    private val changeProfileViewModelLazy = lazy {
        getViewModelFromFragment(ChangeProfileViewModel::class.java, this) as ChangeProfileViewModel
    }

    companion object {
        fun newInstance(args: Bundle?) = ChangeProfileFragment().apply {
            // A null bundle is replaced with an empty one, so the new fragment always has a Bundle
            // as arguments.
            val arguments = args ?: Bundle()
            this.arguments = arguments
        }
    }

    override fun getViewModels(): List<ParentViewModel> {
        val viewModels = LinkedList<ParentViewModel>()
        // If the view model cannot be obtained, the error is logged and an empty list is returned
        // instead of throwing.
        try {
            viewModels.add(getChangeProfileViewModel())
        } catch (e: ViewModelNotAvailableException) {
            Logger.logError(e)
        }
        return viewModels
    }

    override fun onResume() {
        super.onResume()
        arguments?.apply {
            // When the isShowMedia flag is set, the media tab at index 1 is selected on every
            // resume. The tab layout is looked up through the activity, and a missing tab is
            // skipped by the safe call.
            if (this.getBoolean("isShowMedia")){
                val tabLayout = requireActivity().findViewById<TabLayout>(R.id.tabLayout)
                val media = tabLayout.getTabAt(1)
                media?.select()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPager()
        observeViewModelUpdates()
        setupTabs()
    }

    private fun observeViewModelUpdates() {
        getChangeProfileViewModel().profileSaved.observe(viewLifecycleOwner, { isSuccess ->
            onSaveStateChanged(isSuccess)
        })
    }

    private fun onSaveStateChanged(isSuccess: Boolean?) {
        // Every save result, whether success, failure or null, closes the screen.
        goBack()
    }

    private fun setupTabs() {
        TabLayoutMediator(getBinding().tabLayout, getBinding().pager) { tab, position ->
            configureTabTitle(tab, position)
        }.attach()
    }


    private fun configureTabTitle(
        tab: TabLayout.Tab,
        position: Int
    ) {
        // Position 0 gets the information title, and any other position gets the media title.
        tab.text = if (position == 0)
            getString(
                R.string.your_information
            ) else getString(R.string.your_media)
    }

    private fun setupPager() {
        getBinding().apply {
            pager.apply {
                adapter = PagerAdapter(this@ChangeProfileFragment)
                isSaveEnabled = false
            }
            setViewModel(getChangeProfileViewModel())
        }
    }

    @Throws(ViewModelNotAvailableException::class)
    fun getChangeProfileViewModel() = changeProfileViewModelLazy.value

    override fun getDrawerBehavior(): DRAWER_BEHAVIOR = DRAWER_BEHAVIOR.NONE

    override fun createActionBar(context: Context): Nothing? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_change_profile
    }
}
