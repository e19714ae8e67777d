package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.mengrid;

public enum ITEM_TYPE {

  /**
   * A normal item in the list.
   */
  ITEM(0),

  /**
   * A search result item.
   */
  ITEM_SEARCH(1),

  /**
   * An upgrade notice item.
   */
  UPGRADE(2);

  private final int value;

  ITEM_TYPE(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  /**
   * Returns null for an unknown value; callers passing it to a switch then fail with a
   * NullPointerException.
   */
  public static ITEM_TYPE fromValue(int value) {
    for (ITEM_TYPE v : values()) {
      if (v.getValue() == value) {
        return v;
      }
    }
    return null;
  }
}
