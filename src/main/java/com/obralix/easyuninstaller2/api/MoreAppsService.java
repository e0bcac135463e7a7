/*
 * Sends a GET to moreapp.php, relative to the Retrofit base URL, with app_id as a query parameter.
 */
package com.obralix.easyuninstaller2.api;

import com.obralix.easyuninstaller2.model.MoreAppConfig;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MoreAppsService {
    @GET("moreapp.php")
    Call<MoreAppConfig> getMoreApps(@Query("app_id") String appId);

}
