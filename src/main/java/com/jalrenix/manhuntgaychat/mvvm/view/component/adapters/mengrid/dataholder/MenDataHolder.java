/*
 * Data holder for ordinary grid cells. It always starts as ITEM, and its title depends on the
 * current item type, which setItemType can change to UPGRADE.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder;

import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.ITEM_TYPE;
import com.jalrenix.manhuntgaychat.utils.StringUtil;

public class MenDataHolder extends AbstractManDataHolder {
    public MenDataHolder(IProfile model) {
        super(model, ITEM_TYPE.ITEM);
    }

    public String getTitle() {
        // ITEM shows the profile's display name, or the Profile string when no profile is set.
        // UPGRADE shows the Upgrade string. Any other type, such as ITEM_SEARCH, falls through to
        // an empty title.
        switch (getItemType()) {
            case ITEM:
                if (getModel() != null) {
                    return getModel().getDisplayName();
                } else {
                    return App.getResString(R.string.Profile);
                }
            case UPGRADE:
                return App.getResString(R.string.Upgrade);
        }

        return StringUtil.EMPTY;
    }
}
