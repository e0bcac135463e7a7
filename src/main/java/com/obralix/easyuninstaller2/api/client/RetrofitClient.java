/*
 * Builds one Retrofit instance with Gson conversion on first use and returns that same instance
 * afterward.
 */
package com.obralix.easyuninstaller2.api.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obralix.easyuninstaller2.AppConstants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Retrofit client;

    public static Retrofit getClient() {
        if (client == null) {
            // Lenient Gson accepts JSON that strict parsing would reject, such as unquoted names.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            // Retrofit rejects a BASE_URL that does not end in a slash, and relative paths such as
            // moreapp.php resolve against it.
            client = new Retrofit.Builder()
                    .baseUrl(AppConstants.BASE_URL)
                    .addConverterFactory(
                            GsonConverterFactory.create(gson))
                    .build();
        }
        return client;
    }
}
