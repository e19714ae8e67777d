/*
 * Filter row over a list of checkable options. Its shown text joins each checked option's display
 * string with commas. It falls back to a default word when nothing is checked or the list is
 * empty. The default comes from an overridable method, so subclasses can change only that word.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.dataholder;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.utils.Logger;
import com.jalrenix.manhuntgaychat.App;
import com.jalrenix.manhuntgaychat.R;
import com.jalrenix.manhuntgaychat.mvvm.model.common.ICheckableStringRepresentation;
import com.jalrenix.manhuntgaychat.mvvm.model.filter.IFilterItem;
import com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.menfilter.FILTER_VIEW_TYPE;

import java.util.List;

public class MultiCheckableStringDataHolder extends BaseFilterDataHolder {
    public MultiCheckableStringDataHolder(@NonNull IFilterItem model, FILTER_VIEW_TYPE type, String name) {
        super(model, type, name);
    }

    @Nullable
    @Override
    public String getDisplayText(){
        IFilterItem filterItem = getModel();
        if(filterItem != null){
            try {
                // Unchecked cast: a value that is not a list throws ClassCastException, and a null
                // value throws at size(); both are logged below.
                List<ICheckableStringRepresentation> checkableStringList = (List<ICheckableStringRepresentation>) filterItem.getValue();
                if(checkableStringList.size() > 0){
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < checkableStringList.size(); i++) {
                        if(checkableStringList.get(i).isChecked()) {
                            // The separator goes only between entries, so with A and C checked out
                            // of A, B and C, the text is "A, C".
                            if (sb.length() > 0) {
                                sb.append(", ");
                            }
                            sb.append(checkableStringList.get(i).toDisplayString());
                        }
                    }

                    String text = sb.toString();

                    // Also covers checked items whose display strings are all empty, since the
                    // joined text is then empty too.
                    this.displayText = TextUtils.isEmpty(text) ? getDefaultText() : text;
                }
                else {
                    this.displayText = getDefaultText();
                }
            }
            catch (Exception e){
                Logger.logError(e);
            }
        }
        return this.displayText;
    }

    /**
     * Fallback shown when the joined text is empty or the option list has no entries.
     */
    protected String getDefaultText(){
        return App.getResString(R.string.All);
    }
}
