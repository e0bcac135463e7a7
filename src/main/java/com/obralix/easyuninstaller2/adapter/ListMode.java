/*
 * Flat set of constants; getSortedApps matches the names NAME, SIZE and DATE against the stored
 * sort type.
 */
package com.obralix.easyuninstaller2.adapter;

public enum  ListMode {

    NORMAL,
    ADS,

    /**
     * For SortType
     */

    NAME,
    SIZE,
    DATE,

    /**
     * For SortOrder
     */

    ASC,
    DES,

    FRAGMENT_THEME,
    FRAGMENT_SETTING,

    RANDOM;
}
