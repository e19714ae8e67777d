package com.jalrenix.manhuntgaychat;

/**
 * Ids for bindable properties; id 0 stands for all properties. The binding classes inline the
 * ids of their own variables.
 */
public class BR {
  /**
   * Bindings compare a changed field id to 0 to rebind on any property change.
   */
  public static final int _all = 0;
}
