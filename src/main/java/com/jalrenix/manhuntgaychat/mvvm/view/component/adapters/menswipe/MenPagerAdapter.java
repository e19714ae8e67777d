/*
 * Supplies ViewPager pages for a list of MenDataHolder entries: profile entries become profile
 * fragments and upgrade entries become an upgrade fragment. setHolders replaces the list and
 * notifies the pager. Because getItemPosition always answers POSITION_NONE, that notification
 * drops every current page and asks getItem again. updateProfile edits a matching holder's profile
 * in place and sends no notification.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menswipe;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.model.mappers.ProfileMapper;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder.MenDataHolder;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.mengrid.UpgradeProfileFragment;
import com.jalrenix.manhuntgaychat.mvvm.view.fragment.profile.ProfileInnerFragment;

import java.util.ArrayList;
import java.util.List;

public class MenPagerAdapter extends FragmentPagerAdapter {

    /**
     * Starts empty, so getCount is 0 until setHolders is called. The list object itself is only
     * ever replaced, by setHolders.
     */
    private List<MenDataHolder> holders = new ArrayList<>();

    public MenPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Nullable
    public MenDataHolder getHolder(int pos) {
        // Out-of-range positions, such as -1 or getCount(), yield null instead of throwing.
        if (pos >= 0 && pos < holders.size()) {
            return holders.get(pos);
        } else {
            return null;
        }
    }

    public void setHolders(List<MenDataHolder> holders) {
        // Copies the caller's list, so later changes to that list do not reach the pager unless
        // setHolders is called again.
        this.holders = new ArrayList<>(holders);
        notifyDataSetChanged();
    }

    public void updateProfile(IProfile profile) {
        if (profile == null) {
            return;
        }
        // Only the first holder whose profile id matches is updated; its profile is overwritten in
        // place and no change is notified.
        for (MenDataHolder it : holders) {
            IProfile listProfile = it.getModel();
            if (listProfile != null) {
                // A holder whose profile has a null id throws here; a null id on the
                // incoming profile just never matches.
                if (listProfile.getProfileId().equals(profile.getProfileId())) {
                    ProfileMapper.copyProfile(profile, listProfile);
                    break;
                }
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        MenDataHolder item = holders.get(position);
        Fragment frag;
        // ITEM and ITEM_SEARCH build the same profile fragment from the holder's model. Any type
        // not listed here throws.
        switch (item.getItemType()) {
            case ITEM:
                frag = ProfileInnerFragment.newInstanceForProfile(item.getModel());
                break;
            case ITEM_SEARCH:
                frag = ProfileInnerFragment.newInstanceForProfile(item.getModel());
                break;
            case UPGRADE:
                frag = UpgradeProfileFragment.newInstance(null);
                break;
            default:
                throw new RuntimeException("Unknown type...");
        }
        return frag;
    }

    @Override
    public int getCount() {
        return holders.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages through
        // getItem, so new holders show even at positions that already existed.
        return POSITION_NONE;
    }
}
