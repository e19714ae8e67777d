/*
 * Names each search filter kind; MenFilterFactory builds a matching filter item for every
 * constant.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.filter;

public enum FILTER_TYPE {
    AGE(),
    BUILD(),
    ETHNICITY(),
    POSITION(),
    ONLINE(),
    NEW_PROFILES(),
    REQUIRE_PUBLIC_PHOTO(),
    DISTANCE(),
    PLATFORM(),
    SORTING()
}
