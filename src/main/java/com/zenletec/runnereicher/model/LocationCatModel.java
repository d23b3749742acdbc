/*
 * Gson target for one map category from all_api/api_map_category/, mapping the map_category_* JSON
 * keys onto fields named itemCategory*. With only getters, values come solely from
 * deserialization, and absent keys stay null.
 */
package com.zenletec.runnereicher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationCatModel {

    @SerializedName("map_category_id")
    @Expose
    private String itemCategoryId;
    @SerializedName("map_category_name")
    @Expose
    private String itemCategoryName;
    @SerializedName("map_category_details")
    @Expose
    private String itemCategoryDetails;
    @SerializedName("publication_status")
    @Expose
    private String publicationStatus;


    public String getItemCategoryId() {
        return itemCategoryId;
    }


    public String getItemCategoryName() {
        return itemCategoryName;
    }

    public String getItemCategoryDetails() {
        return itemCategoryDetails;
    }

    public String getPublicationStatus() {
        return publicationStatus;
    }

}
