/*
 * A checkable filter option whose two flags Gson fills from the "is_has_sorting" and "vip_access"
 * fields. isSelected reports the sorting flag and isDefaultOption reports the VIP flag.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.types;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrenix.manhuntgaychat.mvvm.model.common.AbstractCheckableModel;
import com.jalrenix.manhuntgaychat.mvvm.model.main.ISimpleFilterModel;

public class SimpleFilterModel extends AbstractCheckableModel implements ISimpleFilterModel {

    @SerializedName("is_has_sorting")
    @Expose
    private boolean hasSorting;
    @SerializedName("vip_access")
    @Expose
    private boolean vipAccess;

    /**
     * Both superclass arguments are null; the no-argument constructor lets Gson create instances.
     */
    protected SimpleFilterModel() {
        super(null, null);
    }

    @Override
    public boolean isSelected() {
        return hasSorting;
    }

    public void setVipAccess(boolean vipAccess) {
        this.vipAccess = vipAccess;
    }

    @Override
    public boolean isDefaultOption() {
        return vipAccess;
    }
}
