/*
 * Loads fixed lists of distance, filter, platform, reason, sorting and profile-attribute models by
 * parsing JSON text kept in app string resources, and finds entries in such lists by numeric id.
 * One lazily created instance holds a Gson configured to read only @Expose fields that are not
 * final, transient or static. Each list getter trims its resource string and passes it, with a
 * TypeToken list type, to parseJson. parseJson returns null instead of throwing when the JSON
 * cannot be read. The id lookups parse each model's string id as a long and compare it with the
 * requested id.
 */
package com.jalrenix.manhuntgaychat.mvvm.helpers;

import androidx.annotation.Nullable;

import com.common.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.AvailabilityModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.BuildModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.DistanceModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.EthnicityModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.EyesModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.HairModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.HivModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.PlaceModel;
import com.jalrenix.manhuntgaychat.mvvm.model.attrs.PositionModel;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AbstractCheckableModel;
import com.jalrenix.manhuntgaychat.mvvm.model.main.ISimpleFilterModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.PlatformModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.ReasonModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.SimpleFilterModel;
import com.jalrenix.manhuntgaychat.mvvm.model.types.SortingModel;
import com.jalrenix.manhuntgaychat.repository.DataManager;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserAttributesHelper {
	private Gson gson;

	private static UserAttributesHelper instance;

	private UserAttributesHelper() {
		GsonBuilder gsonBuilder = new GsonBuilder();
		// Replaces Gson's default modifier exclusion (transient and static), so final fields are
		// skipped as well.
		gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
		// Model fields lacking @Expose keep their Java defaults after parsing.
		gsonBuilder.excludeFieldsWithoutExposeAnnotation(); //exclude fields without @Expose annotation
		gson = gsonBuilder.create();
	}

	@Nullable
	private <T> T parseJson(@Nullable String json, Type type) {
		if (json == null) return null;
		try {
			return gson.fromJson(json, type);
		} catch (Exception e) {
			Logger.logError(e);
		}
		return null;
	}

	public static UserAttributesHelper getInstance() {
		// The lock is taken only while no instance exists, and the inner check stops two threads
		// that both saw null from each building one.
		if (instance == null) {
			synchronized (DataManager.class) {
				if (instance == null) {
					instance = new UserAttributesHelper();
				}
			}
		}
		return instance;
	}

	//region ==================== SIMPLE MODELS ===================

	@Nullable
    public <T extends AbstractCheckableModel> T findModelById(long id, List<T> models) {
        // Linear scan that returns the first model whose id parses to the given value, e.g. id
        // "12" matches 12L. A null or empty list returns null. If any id checked before a match is
        // not a valid long, the parse exception ends the scan, is logged, and null is returned.
        if (models != null && models.size() > 0) {
            try {
                for (T model : models) {
                    long modelId = Long.parseLong(model.getId());
                    if (modelId == id) {
                        return model;
                    }
                }
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
        return null;
    }

    public <T extends AbstractCheckableModel> String findModelNameById(long id, List<T> models) {
        // Same scan as findModelById, but returns the match's display string, or StringUtil.EMPTY
        // when there is no match, the list is empty, or an id fails to parse.
        if (models != null && models.size() > 0) {
            try {
                for (T model : models) {
                    long modelId = Long.parseLong(model.getId());
                    if (modelId == id) {
                        return model.toDisplayString();
                    }
                }
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
        return StringUtil.EMPTY;
    }

    public ArrayList<DistanceModel> getDistanceImperialList() {
        Type typeOfList = new TypeToken<ArrayList<DistanceModel>>() {
        }.getType();
        // Whitespace around the resource text is trimmed before parsing. The result is null if the
        // text cannot be parsed into DistanceModel objects.
        return parseJson(App.getResString(R.string.DistanceImperialJSON).trim(), typeOfList);
    }

    public ArrayList<DistanceModel> getDistanceMetricList() {
        Type typeOfList = new TypeToken<ArrayList<DistanceModel>>() {
        }.getType();
        // Reads the metric resource the same way as the imperial list, with the same null result
        // on a parse failure.
        return parseJson(App.getResString(R.string.DistanceMetricJSON).trim(), typeOfList);
    }

    //endregion

    //region =============== TYPE MODELS =======================

    public ArrayList<ISimpleFilterModel> getSimpleFilterList() {
        // The JSON is built into SimpleFilterModel objects and handed back through the generic
        // parseJson as a list of the ISimpleFilterModel interface.
        Type typeOfList = new TypeToken<ArrayList<SimpleFilterModel>>() {
        }.getType();
        return parseJson(App.getResString(R.string.ListsJSON).trim(), typeOfList);
    }

    public ArrayList<PlatformModel> getPlatformList() {
        Type typeOfList = new TypeToken<ArrayList<PlatformModel>>() {
        }.getType();
        // The resource is re-read and re-parsed on every call, so each caller gets fresh
        // PlatformModel objects.
        return parseJson(App.getResString(R.string.PlatformsJSON).trim(), typeOfList);
    }

    public ArrayList<ReasonModel> getReasonList() {
        Type typeOfList = new TypeToken<ArrayList<ReasonModel>>() {
        }.getType();
        // Returns null if the reasons JSON cannot be parsed.
        return parseJson(App.getResString(R.string.ReasonsJSON).trim(), typeOfList);
    }

    public ArrayList<SortingModel> getSortingList() {
        Type typeOfList = new TypeToken<ArrayList<SortingModel>>() {
        }.getType();
        // Returns null if the sorting JSON cannot be parsed.
        return parseJson(App.getResString(R.string.SortingJSON).trim(), typeOfList);
    }

    /**
     * Returns an empty list rather than null when parsing fails or yields no items. Otherwise
     * every item is kept, and for VIP users each item's VIP-access flag is cleared first.
     */
    @Nullable
    public ArrayList<ISimpleFilterModel> getInboxFilters(boolean isVip) {
        Type type = new TypeToken<ArrayList<SimpleFilterModel>>() {
        }.getType();
        ArrayList<SimpleFilterModel> tempArray = parseJson(App.getResString(R.string.InboxFilterJSON).trim(), type);

        if (tempArray != null && tempArray.size() != 0) {
            if (isVip) {
                //remove 'VIP Access' command
                for (SimpleFilterModel item : tempArray) {
                    // Items are parsed fresh on each call, so clearing the flag here does not
                    // change lists other callers already hold.
                    item.setVipAccess(false);
                }
            }
        } else {
            return new ArrayList<>();
        }

        // Copying into a new list gives the caller a list typed as ISimpleFilterModel.
        return new ArrayList<>(tempArray);
    }

    //endregion

    //region ==================== ATTR MODELS ===================

    @Nullable
    public ArrayList<AvailabilityModel> getAvailabilityList() {
        // Like each attribute getter below, this re-parses its resource on every call and returns
        // null when the JSON cannot be read, so callers must null-check.
        Type type = new TypeToken<ArrayList<AvailabilityModel>>() {
        }.getType();
        return parseJson(App.getResString(R.string.AvailabilityJSON).trim(), type);
    }

    @Nullable
    public ArrayList<BuildModel> getBuildList() {
        Type type = new TypeToken<ArrayList<BuildModel>>() {
        }.getType();
        // Returns null on a parse failure, as the other attribute getters do.
        return parseJson(App.getResString(R.string.BuildJSON).trim(), type);
    }

    @Nullable
    public ArrayList<EthnicityModel> getEthnicityList() {
        Type type = new TypeToken<ArrayList<EthnicityModel>>() {
        }.getType();
        return parseJson(App.getResString(R.string.EthnicityJSON).trim(), type);
    }

    @Nullable
    public ArrayList<EyesModel> getEyesList() {
        Type type = new TypeToken<ArrayList<EyesModel>>() {
        }.getType();
        return parseJson(App.getResString(R.string.EyesJSON).trim(), type);
    }

    @Nullable
    public ArrayList<HairModel> getHairList() {
        Type type = new TypeToken<ArrayList<HairModel>>() {
        }.getType();
        return parseJson(App.getResString(R.string.HairJSON).trim(), type);
    }

    @Nullable
    public ArrayList<HivModel> getHivList() {
        Type type = new TypeToken<ArrayList<HivModel>>() {
        }.getType();
        return parseJson(App.getResString(R.string.HivJSON).trim(), type);
    }

    @Nullable
    public ArrayList<PlaceModel> getPlaceList() {
        Type type = new TypeToken<ArrayList<PlaceModel>>() {
        }.getType();
        return parseJson(App.getResString(R.string.PlaceJSON).trim(), type);
    }

    @Nullable
    public ArrayList<PositionModel> getPositionList() {
        Type type = new TypeToken<ArrayList<PositionModel>>() {
        }.getType();
        // Returns null on a parse failure, as the other attribute getters do.
        return parseJson(App.getResString(R.string.PositionJSON).trim(), type);
    }

    //endregion

}
