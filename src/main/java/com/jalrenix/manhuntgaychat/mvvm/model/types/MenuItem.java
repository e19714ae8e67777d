/*
 * Navigation menu entry whose visibility, badge text and checked state are observable for data
 * binding, while its id, title and icon stay fixed.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.types;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jalrenix.manhuntgaychat.utils.StringUtil;

public class MenuItem {
    private int id;
    private String title;
    private Integer iconRes;

    private ObservableBoolean visible = new ObservableBoolean(false);
    private ObservableField<String> badgeText = new ObservableField<>("");

    private ObservableField<Boolean> checked;

    public MenuItem(int id, String title, Integer iconRes, boolean checked) {
        this.id = id;
        this.title = title;
        this.iconRes = iconRes;
        this.checked = new ObservableField<>(checked);
    }

    /**
     * Zero clears the badge, 999 or more shows "999+", and any other value shows the number, so 42
     * shows "42"; a negative count is shown as is, such as "-3".
     */
    public void setBadgeCount(long count) {
        if (count == 0) {
            badgeText.set(StringUtil.EMPTY);
        } else if (count >= 999) {
            badgeText.set("999+");
        } else {
            badgeText.set(String.valueOf(count));
        }
    }

    public ObservableField<String> getBadge() {
        return badgeText;
    }

    public int getId() {
        return id;
    }

    public ObservableBoolean getVisible() {
        return visible;
    }

    public Integer getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Exposes the checked state, which setChecked updates in place.
     */
    public ObservableField<Boolean> getSelected() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked.set(checked);
    }
}
