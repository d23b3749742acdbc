/*
 * Declares the catalogue endpoints as Retrofit calls, each a GET resolved against the base URL
 * that AppClient sets. Five of them return lists that Gson maps into the model classes, and the
 * location call returns a raw JsonArray. Callers receive a Call and choose whether to execute or
 * enqueue it.
 */
package com.zenletec.runnereicher.api;

import com.google.gson.JsonArray;
import com.zenletec.runnereicher.model.LocationCatModel;
import com.zenletec.runnereicher.model.ProductCatModel;
import com.zenletec.runnereicher.model.ProductTitleModel;
import com.zenletec.runnereicher.model.TipsModel;
import com.zenletec.runnereicher.model.TvcModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApplicationConfig {

    @GET("all_api/api_tvc/")
    Call<List<TvcModel>> getAllTvc();

    @GET("all_api/api_tips/")
    Call<List<TipsModel>> getAllTips();

    @GET("all_api/api_map_category/")
    Call<List<LocationCatModel>> getAllLocationCategories();

    /**
     * Coordinates go out as query strings, e.g. latitude=1.5&longitude=2.5 appended to
     * all_api/api_map/.
     */
    @GET("all_api/api_map/")
    Call<JsonArray> getAllLocations(@Query("latitude") String latitude, @Query("longitude") String longitude);

    @GET("all_api/api_items_category/")
    Call<List<ProductCatModel>> getAllItemCategories();

    @GET("all_api/api_items/")
    Call<List<ProductTitleModel>> getAllItemTitles();
}
