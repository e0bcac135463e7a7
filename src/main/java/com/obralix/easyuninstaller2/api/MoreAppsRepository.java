/*
 * Fetches the more-apps configuration for an app id through the shared Retrofit service and hands
 * the result to an ApiCallback.
 */
package com.obralix.easyuninstaller2.api;

import com.obralix.easyuninstaller2.api.client.ApiCallback;
import com.obralix.easyuninstaller2.api.client.ApiClient;
import com.obralix.easyuninstaller2.model.MoreAppConfig;

import retrofit2.Call;

public class MoreAppsRepository extends ApiClient {

    public static MoreAppsRepository instance;

    /**
     * Created lazily on first call; constructing it also sets ApiClient's static service.
     */
    public static MoreAppsRepository getInstance() {
        if (instance == null) {
            instance = new MoreAppsRepository();
        }
        return instance;
    }

    public MoreAppsRepository() {

    }

    public Call loadMoreApps(String app_id, final ApiCallback<MoreAppConfig> callback) {
        Call<MoreAppConfig> call = moreAppsService.getMoreApps(app_id);
        // Returns the call after it has been enqueued, so the caller can cancel it.
        enqueue(call, callback);
        return call;
    }

}
