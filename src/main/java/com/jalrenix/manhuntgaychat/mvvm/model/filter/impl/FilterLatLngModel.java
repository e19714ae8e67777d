/*
 * Concrete FilterLatLng with a public implicit constructor, adding no state or behaviour.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.filter.impl;

import com.jalrenix.manhuntgaychat.mvvm.model.filter.base.FilterLatLng;

public class FilterLatLngModel extends FilterLatLng {
}
