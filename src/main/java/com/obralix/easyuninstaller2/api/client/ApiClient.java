/*
 * Holds the Retrofit service shared by the repositories and turns Retrofit callbacks into
 * ApiCallback calls.
 */
package com.obralix.easyuninstaller2.api.client;

import android.util.Log;

import com.obralix.easyuninstaller2.api.MoreAppsService;

import retrofit2.Call;
import retrofit2.Response;

public class ApiClient {
    private static final String TAG = ApiClient.class.getSimpleName();

    /**
     * Static, so every constructor call recreates it from the single Retrofit client and all
     * instances share the newest one.
     */
    public static MoreAppsService moreAppsService;

    public ApiClient() {
        moreAppsService = RetrofitClient.getClient().create(MoreAppsService.class);
    }

    public <T> void enqueue(Call<T> call, final ApiCallback callback) {
        call.enqueue(new retrofit2.Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // isSuccessful means an HTTP 2xx code; any other code goes to onFailure with the
                // status message, not the body.
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                    Log.d(TAG, "success");
                } else {
                    callback.onFailure(response.message());
                    Log.d(TAG, "failure : " + response.message());
                }

            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Network and parsing errors arrive here, and the message may be null.
                callback.onFailure(t.getMessage());
                Log.d(TAG, "failure : " + t.getMessage());
            }
        });

    }
}
