/*
 * Backs a two-page ViewPager2: position 0 creates the information editor, and any other position
 * creates the media editor.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.fragment.editinformation.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editinformation.EditInformationFragment
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.editmedia.EditMediaFragment

class PagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * The count is fixed, so createFragment is only asked for positions 0 and 1.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            EditInformationFragment()
        } else {
            EditMediaFragment()
        }
    }

    companion object
}
