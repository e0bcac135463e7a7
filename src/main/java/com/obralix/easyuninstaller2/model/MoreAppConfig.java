/*
 * Gson model that maps the JSON field "moreapp" onto one string.
 */
package com.obralix.easyuninstaller2.model;

import com.google.gson.annotations.SerializedName;

public class MoreAppConfig {
    @SerializedName("moreapp")
    public String moreApp;
}
