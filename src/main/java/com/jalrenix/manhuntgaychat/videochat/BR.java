/*
 * Fixed integer ids for bindable properties, mapped back to names in DataBinderMapperImpl.
 */
package com.jalrenix.manhuntgaychat.videochat;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
