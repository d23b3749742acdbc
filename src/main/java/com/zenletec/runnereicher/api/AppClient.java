/*
 * Builds a Retrofit client with Gson conversion and 50-second connect and read timeouts, and
 * returns an ApplicationConfig implementation for the catalogue endpoints. Each getApiService call
 * builds a new OkHttpClient and Retrofit instance, and nothing is cached between calls.
 */
package com.zenletec.runnereicher.api;

import com.zenletec.runnereicher.utility.IParamConstants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppClient implements IParamConstants{

    private static Retrofit getRetrofitInstance() {

        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(50, TimeUnit.SECONDS)
                .connectTimeout(50, TimeUnit.SECONDS)
                .build();

        // The system property catalog.url points the app at another catalogue server.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("catalog.url", "https://www.catalog-host.example/app/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

    }

    public static ApplicationConfig getApiService() {
        // Retrofit generates a proxy whose methods turn into the annotated HTTP requests.
        return AppClient.getRetrofitInstance().create(ApplicationConfig.class);
    }
}
