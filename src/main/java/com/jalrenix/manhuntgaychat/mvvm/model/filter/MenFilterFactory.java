/*
 * Builds the default filter item for a given FILTER_TYPE. The age filter uses a fixed 18 to 99
 * range. Build, ethnicity, position, distance, platform and sorting filters take their option
 * lists from the UserAttributesHelper singleton, and the last three get a preselection applied
 * first. The online, new-profiles and public-photo flags start false. The unit type matters only
 * when choosing the distance list.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.filter;

import com.jalrenix.manhuntgaychat.mvvm.helpers.UserAttributesHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.BuildModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.DistanceModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.EthnicityModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.PositionModel;
import com.jalrenix.manhuntgaychat.mvvm.model.common.MinMaxHolder;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.base.FilterBoolean;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.impl.FilterAgeRangeModel;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.impl.FilterBuildModelList;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.impl.FilterDistanceModelList;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.impl.FilterEthnicityModelList;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.impl.FilterPlatformModelList;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.impl.FilterPositionModelList;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.impl.FilterSortingModelList;
import com.jalrenix.manhuntgaychat.mvvm.model.types.PlatformModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.SortingModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.UnitType;

import java.util.ArrayList;

public class MenFilterFactory {
    /**
     * One range holder is shared by every age filter this class creates, across all factory
     * instances, since it is static.
     */
    private static final MinMaxHolder<Integer> ageRange = new MinMaxHolder<>(18, 99);

    /**
     * Switching on a null type throws NullPointerException before any case runs.
     */
    public IFilterItem createFilter(FILTER_TYPE type, UnitType.UNIT_TYPE unitType) {
        switch (type) {
            case AGE:
                return new FilterAgeRangeModel(type, ageRange);
            case BUILD:
                ArrayList<BuildModel> buildList = UserAttributesHelper.getInstance().getBuildList();
                return new FilterBuildModelList(type, buildList);
            case ETHNICITY:
                ArrayList<EthnicityModel> ethnicityList = UserAttributesHelper.getInstance().getEthnicityList();
                return new FilterEthnicityModelList(type, ethnicityList);
            case POSITION:
                ArrayList<PositionModel> positionList = UserAttributesHelper.getInstance().getPositionList();
                return new FilterPositionModelList(type, positionList);
            case ONLINE:
                // All three boolean filters begin switched off.
                return new FilterBoolean(type, false);
            case NEW_PROFILES:
                return new FilterBoolean(type, false);
            case REQUIRE_PUBLIC_PHOTO:
                return new FilterBoolean(type, false);
            case DISTANCE:
                ArrayList<DistanceModel> distanceList;
                // Any value other than METRIC, null included, selects the imperial list.
                if (unitType == UnitType.UNIT_TYPE.METRIC) {
                    distanceList = UserAttributesHelper.getInstance().getDistanceMetricList();
                } else {
                    distanceList = UserAttributesHelper.getInstance().getDistanceImperialList();
                }
                // Select the last option
                if (distanceList != null && distanceList.size() > 0) {
                    // Checks only the final entry, for example index 4 of a five-item list; other
                    // entries keep whatever checked state they already had.
                    distanceList.get(distanceList.size() - 1).setChecked(true);
                }
                return new FilterDistanceModelList(type, distanceList);
            case PLATFORM:
                ArrayList<PlatformModel> platformList = UserAttributesHelper.getInstance().getPlatformList();
                // Check all platforms
                if (platformList != null && platformList.size() > 0) {
                    // Marks every platform checked, so every option starts selected.
                    for (int i = 0; i < platformList.size(); i++) {
                        platformList.get(i).setChecked(true);
                    }
                }
                return new FilterPlatformModelList(type, platformList);
            case SORTING:
                ArrayList<SortingModel> sortingList = UserAttributesHelper.getInstance().getSortingList();
                // Set to first option
                if (sortingList != null && sortingList.size() > 0) {
                    // Index 0 is the default sort; later entries are left as they are.
                    sortingList.get(0).setChecked(true);
                }
                return new FilterSortingModelList(type, sortingList);
        }
        // Reached only for a constant with no case above; each of the ten current constants has
        // one.
        throw new RuntimeException("Missed filter type...");
    }
}
