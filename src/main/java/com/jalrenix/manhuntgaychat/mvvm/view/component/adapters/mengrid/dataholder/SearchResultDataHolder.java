/*
 * Data holder for search result cells. Fixing its type to ITEM_SEARCH makes the factory build a
 * SearchResultViewHolder for it.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.dataholder;

import com.jalrenix.manhuntgaychat.mvvm.model.main.IProfile;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid.ITEM_TYPE;

public class SearchResultDataHolder extends AbstractManDataHolder {
    public SearchResultDataHolder(IProfile model) {
        super(model, ITEM_TYPE.ITEM_SEARCH);
    }
}
