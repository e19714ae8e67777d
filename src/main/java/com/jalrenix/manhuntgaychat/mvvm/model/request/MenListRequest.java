/*
 * Collects the search criteria for a men-list query and turns them into query parameters.
 * applyFilters reads a list of filter items and fills in age, build, ethnicity, position, photo,
 * distance, platform and sort settings, then works out filterBy from the platform and the online
 * or new flags. Callers also supply credentials, location and search mode through setters.
 * validateLocation can check the coordinates for the chosen mode before toQueryMap builds the
 * final map. toQueryMap returns null if building fails.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.request;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.common.utils.Logger;
import com.google.android.gms.maps.model.LatLng;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.helpers.LocationManager;
import com.jalrenix.manhuntgaychat.mvvm.helpers.UserAttributesHelper;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.DistanceModel;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AbstractCheckableModel;
import com.jalrenix.manhuntgaychat.mvvm.model.common.MinMaxHolder;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.IFilterItem;
import com.jalrenix.manhuntgaychat.mvvm.model.types.PlatformModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.SortingModel;
import com.jalrenix.manhuntgaychat.mvvm.model.validator.ValidationResult;
import com.jalrenix.manhuntgaychat.mvvm.viewmodel.MenGridViewModel;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MenListRequest {

    /**
     * These static defaults are not final. Instance fields copy them when a request is created, so
     * changing one affects only requests made afterwards.
     */
    public static String DEFAULT_EMPTY            = "";
    public static int    DEFAULT_DISTANCE         = 1069;
    public static String DEFAULT_SORT_BY          = "distance";
    public static int    DEFAULT_MIN_RADIUS       = 1000;
    public static int    DEFAULT_MAX_RADIUS       = 1000;
    public static int    DEFAULT_RADIUS           = 1000;

    private String uid;
    private List<String> uids = new LinkedList<>();
    private String csrfToken;
    /**
     * Decides which pair of coordinates validateLocation checks and toQueryMap sends. It starts as
     * CUSTOM_LOCATION until setSearchMode changes it.
     */
    private MenGridViewModel.SEARCH_MODES searchMode     = MenGridViewModel.SEARCH_MODES.CUSTOM_LOCATION;
    private double                        currentLat; // - Only for SEARCH_MODES.CURRENT_LOCATION
    private double                        currentLon; // - Only for SEARCH_MODES.CURRENT_LOCATION

    private String  gender       = "men";
    private double defaultDistance        = DEFAULT_DISTANCE;
    private int    minRadius              = DEFAULT_MIN_RADIUS;
    private int    maxRadius              = DEFAULT_MAX_RADIUS;
    private int    defaultRadius          = DEFAULT_RADIUS;
    private double  customLat;
    private double  customLon;
    private int     ageMin                = 18;
    private int     ageMax                = 99;
    private String  buildList             = DEFAULT_EMPTY;
    private String  ethnicityList         = DEFAULT_EMPTY;
    private String  positionList          = DEFAULT_EMPTY;
    private boolean hasPics;
    /**
     * Starts empty and is only replaced by applyFilters when it receives a non-empty filter list.
     */
    private String  filterBy              = StringUtil.EMPTY;
    /**
     * sortBy and searchType stay null, and radius stays 0, until applyFilters or the setters give
     * them values.
     */
    private String  sortBy;
    private String  searchType;
    private long    radius;

    /**
     * A filter type that is missing from the list keeps whatever value it had before. Nothing is
     * reset. A null or empty list changes nothing, not even filterBy.
     */
    public void applyFilters(List<IFilterItem> filters) {
        if (filters != null && filters.size() != 0) {
            // Collects the "online" and "new" tokens. They are only used at the end, to choose
            // filterBy.
            List<String> filterContent = new ArrayList<>();

            // Each case has its own try/catch. A filter value of the wrong type is logged and
            // skipped, and the remaining items are still applied.
            for (IFilterItem item : filters) {
                switch (item.getType()) {
                    case AGE:
                        try {
                            // The value must be a MinMaxHolder of integers. The minimum and
                            // maximum are applied as given, without checking that min is not
                            // greater than max.
                            MinMaxHolder<Integer> minMax = (MinMaxHolder<Integer>) item.getValue();
                            setAgeMin(minMax.getMin());
                            setAgeMax(minMax.getMax());
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                        break;

                    case BUILD:
                        try {
                            List<? extends AbstractCheckableModel> build = (List<AbstractCheckableModel>) item.getValue();
                            // Only checked items count. For example, build items with ids "1", "2"
                            // and "3", where "1" and "3" are checked, give the list "1,3".
                            setBuildList(joinCheckedIds(build));
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                        break;

                    case ETHNICITY:
                        try {
                            List<? extends AbstractCheckableModel> ethnicity = (List<AbstractCheckableModel>) item.getValue();
                            setEthnicityList(joinCheckedIds(ethnicity));
                        } catch (Exception e) {
                            try {
                                Logger.logError(e);
                            }catch (Exception e1){
                                Logger.logError(e1);
                            }
                        }
                        break;

                    case POSITION:
                        try {
                            List<? extends AbstractCheckableModel> position = (List<AbstractCheckableModel>) item.getValue();
                            setPositionList(joinCheckedIds(position));
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                        break;

                    case ONLINE:
                        try {
                            // The value is unboxed as a Boolean. A non-Boolean value throws, the
                            // error is logged, and no token is added.
                            boolean isOnline = (boolean) item.getValue();
                            if (isOnline) {
                                filterContent.add("online");
                            }
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                        break;

                    case NEW_PROFILES:
                        try {
                            boolean isNew = (boolean) item.getValue();
                            if (isNew) {
                                filterContent.add("new");
                            }
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                        break;

                    case REQUIRE_PUBLIC_PHOTO:
                        try {
                            boolean hasPics = (boolean) item.getValue();
                            setHasPics(hasPics);
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                        break;

                    case DISTANCE:
                        try {
                            List<DistanceModel> distance = (List<DistanceModel>) item.getValue();
                            // The first checked distance model wins, and its id is parsed as a
                            // number, so id "25" gives a radius of 25. If none is checked,
                            // DEFAULT_DISTANCE is used. A non-numeric id throws, and the radius is
                            // left unchanged.
                            long distanceValue = DEFAULT_DISTANCE;
                            for (DistanceModel distanceModel : distance) {
                                if (distanceModel.isChecked()) {
                                    distanceValue = Long.parseLong(distanceModel.getId());
                                    break;
                                }
                            }
                            setRadius(distanceValue);
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                        break;

                    case PLATFORM:
                        try {
                            List<PlatformModel> platform = (List<PlatformModel>) item.getValue();
                            // Only the entries with ids "4" and "6" matter. Any other platform id
                            // is ignored.
                            if(platform.size() > 0) {
                                UserAttributesHelper.getInstance().getPlatformList();
                                boolean checked4 = false;
                                boolean checked6 = false;
                                for (PlatformModel platformModel : platform) {
                                    if (platformModel.getId().equals("4")) {
                                        checked4 = platformModel.isChecked();
                                    } else if (platformModel.getId().equals("6")) {
                                        checked6 = platformModel.isChecked();
                                    }
                                }
                                // The result is "5" when both are checked or neither is, "4" when
                                // only id 4 is checked, and "6" when only id 6 is checked. An
                                // empty list also gives "5".
                                if (checked4 && checked6) {
                                    searchType = "5";
                                } else if (checked4) {
                                    searchType = "4";
                                } else if (checked6) {
                                    searchType = "6";
                                } else {
                                    searchType = "5";
                                }
                            } else {
                                searchType = "5";
                            }
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                        break;

                    case SORTING:
                        try {
                            List<SortingModel> sorting = (List<SortingModel>) item.getValue();
                            // Uses the id of the first checked sorting model. If nothing is
                            // checked, it falls back to DEFAULT_SORT_BY ("distance").
                            String sort = DEFAULT_SORT_BY;
                            for (SortingModel model : sorting) {
                                if (model.isChecked()) {
                                    sort = model.getId();
                                    break;
                                }
                            }
                            setSortBy(sort);
                        } catch (Exception e) {
                            Logger.logError(e);
                        }
                        break;
                }
            }

            // When all filters ready then first must be determined search type
            // Then filter by
            try {
                // When searchType is "4", filterBy becomes "online" whatever tokens were
                // collected.
                if(searchType.equals("4")) {
                    this.filterBy = "online";
                } else if (filterContent.size() == 0) {
                    this.filterBy = "all";
                } else if (filterContent.size() == 1) {
                    this.filterBy = filterContent.get(0);
                } else {
                    this.filterBy = "all";
                }
            } catch (Throwable e) {
                // This catch also covers searchType still being null, which happens when no
                // PLATFORM filter set it. The equals call then throws, and filterBy becomes "all".
                this.filterBy = "all";
            }
        }
    }

    // - Params(Map<K,V>) for current request
    @Nullable public Map<String,String> toQueryMap() {
        // The credentials, search mode and location should be set, and applyFilters run, before
        // this is called, because it only reads the current field values. Any exception is logged
        // and null is returned.
        try {
            Logger.logDebug(this, "Current search mode: " + searchMode.toString());
            Map<String,String> queryMap = new HashMap<>();
            // The CSRF token and uid are added as they are. All other values except hasPics go
            // through StringUtil.encode.
            queryMap.put("_csrf_token", csrfToken);
            queryMap.put("uid", uid);

            // The "uids" key is only present when at least one uid was set.
            if (uids.size() > 0) {
                queryMap.put("uids", joinUids());
            }

            // Age bounds are always sent. They default to 18 and 99 when no AGE filter was
            // applied.
            queryMap.put("ageMin", StringUtil.encode(String.valueOf(ageMin)));
            queryMap.put("ageMax", StringUtil.encode(String.valueOf(ageMax)));

            // Build
            if (!TextUtils.isEmpty(buildList))
                queryMap.put("buildList", StringUtil.encode(buildList));

            // Ethnicity
            if (!TextUtils.isEmpty(ethnicityList))
                queryMap.put("ethnicityList", StringUtil.encode(ethnicityList));

            // Position
            if (!TextUtils.isEmpty(positionList))
                queryMap.put("positionList", StringUtil.encode(positionList));

            // Only with public pics or not
            queryMap.put("hasPics", hasPics ? "1" : "0");

            // Sort
            queryMap.put("filterBy", StringUtil.encode(filterBy));
            queryMap.put("sortBy", StringUtil.encode(sortBy));

            // Radius
            queryMap.put("radius", StringUtil.encode(String.valueOf(radius)));

            // String.valueOf turns searchType into text before it is encoded.
            queryMap.put("searchType", StringUtil.encode(String.valueOf(searchType)));

            // Add lat,lon of the selected search mode; other modes get no params
            switch (searchMode) {
                // Only the coordinates of the active mode are sent. With CURRENT_LOCATION, the
                // custom coordinates are ignored.
                case CURRENT_LOCATION:
                    queryMap.put("lat",StringUtil.encode(String.valueOf(currentLat)));
                    queryMap.put("lon", StringUtil.encode(String.valueOf(currentLon)));
                    return queryMap;
                // With CUSTOM_LOCATION the custom coordinates are sent, even if current
                // coordinates were also set.
                case CUSTOM_LOCATION:
                    queryMap.put("lat", StringUtil.encode(String.valueOf(customLat)));
                    queryMap.put("lon", StringUtil.encode(String.valueOf(customLon)));
                    return queryMap;
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        return null;
    }

    /**
     * Both values go into toQueryMap unencoded as "uid" and "_csrf_token". They must be set before
     * that call, or their map entries are null.
     */
    public void setUserCredentials(String uid, String csrfToken) {
        this.uid = uid;
        this.csrfToken = csrfToken;
    }

    // - Before perform request validate current location
    public ValidationResult validateLocation() {
        // - If current location mode with invalid coordinates
        switch (searchMode) {
            // The coordinates are wrapped in a LatLng and checked with
            // LocationManager.isInvalidLatLng. Both modes use the same error message.
            case CURRENT_LOCATION:
                // - Check current lat,lon
                if (LocationManager.isInvalidLatLng(new LatLng(currentLat, currentLon)))
                    return new ValidationResult(false, App.getResString(R.string.current_location_missing));
                break;
            case CUSTOM_LOCATION:
                if (LocationManager.isInvalidLatLng(new LatLng(customLat, customLon)))
                    return new ValidationResult(false, App.getResString(R.string.current_location_missing));
                break;
        }
        // Any search mode other than the two cases above passes without a coordinate check.
        return ValidationResult.valid();
    }

    /**
     * Joins the uids in list order with commas and encodes the result once. For example, ["7",
     * "9"] gives the encoded form of "7,9".
     */
    private String joinUids() {
        if (uids.size() == 0)
            return StringUtil.EMPTY;

        StringBuilder uidsBuilder = new StringBuilder();
        for (int i = 0; i < uids.size(); i++) {
            if (uidsBuilder.length() > 0) {
                uidsBuilder.append(",");
            }
            uidsBuilder.append(uids.get(i));
        }
        return StringUtil.encode(uidsBuilder.toString());
    }

    /**
     * Joins the ids of checked items only, separated by commas; with nothing checked it gives an
     * empty string, which toQueryMap then leaves out. toQueryMap encodes the result.
     */
    private <T extends AbstractCheckableModel> String joinCheckedIds(List<T> modelList) throws Exception {
        StringBuilder stringBuilder = new StringBuilder();
        for(int i = 0; i < modelList.size(); i++) {
            if(modelList.get(i).isChecked()) {
                if(stringBuilder.length() > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(modelList.get(i).getId());
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Clears the list in place. After setUids, this is the caller's own list.
     */
    public void clearUids() {
        uids.clear();
    }

    public double getCurrentLat() {
        return currentLat;
    }

    public double getCurrentLon() {
        return currentLon;
    }

    public double getCustomLat() {
        return customLat;
    }

    public double getCustomLon() {
        return customLon;
    }

    public void setAgeMax(int ageMax) {
        this.ageMax = ageMax;
    }

    public void setAgeMin(int ageMin) {
        this.ageMin = ageMin;
    }

    public void setBuildList(String buildList) {
        this.buildList = buildList;
    }

    public void setCurrentLat(double currentLat) {
        this.currentLat = currentLat;
    }

    public void setCurrentLon(double currentLon) {
        this.currentLon = currentLon;
    }

    public void setSearchMode(MenGridViewModel.SEARCH_MODES searchMode) {
        this.searchMode = searchMode;
    }

    public void setCustomLat(double customLat) {
        this.customLat = customLat;
    }

    public void setCustomLon(double customLon) {
        this.customLon = customLon;
    }

    public void setRadius(long radius) {
        this.radius = radius;
    }

    public void setEthnicityList(String ethnicityList) {
        this.ethnicityList = ethnicityList;
    }

    public void setHasPics(boolean hasPics) {
        this.hasPics = hasPics;
    }

    public void setPositionList(String positionList) {
        this.positionList = positionList;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }


    /**
     * Keeps a reference to the list passed in rather than a copy. Later changes to that list, or a
     * clearUids call, affect both sides.
     */
    public void setUids(List<String> uids) {
        this.uids = uids;
    }
}
