/*
 * Gson target for one item category from all_api/api_items_category/, with each field bound to its
 * JSON key by @SerializedName. The setters also let callers build or change instances by hand, and
 * none of them validate input.
 */
package com.zenletec.runnereicher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductCatModel {

    @SerializedName("item_category_id")
    @Expose
    private String itemCategoryId;
    @SerializedName("item_category_name")
    @Expose
    private String itemCategoryName;
    @SerializedName("item_category_details")
    @Expose
    private String itemCategoryDetails;
    /**
     * Kept as the raw string the server sends; nothing here interprets it.
     */
    @SerializedName("publication_status")
    @Expose
    private String publicationStatus;

    /**
     * 
     * @return
     *     The itemCategoryId
     */
    public String getItemCategoryId() {
        return itemCategoryId;
    }

    /**
     * 
     * @param itemCategoryId
     *     The item_category_id
     */
    public void setItemCategoryId(String itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }

    /**
     * 
     * @return
     *     The itemCategoryName
     */
    public String getItemCategoryName() {
        return itemCategoryName;
    }

    /**
     * 
     * @param itemCategoryName
     *     The item_category_name
     */
    public void setItemCategoryName(String itemCategoryName) {
        this.itemCategoryName = itemCategoryName;
    }

    /**
     * 
     * @return
     *     The itemCategoryDetails
     */
    public String getItemCategoryDetails() {
        return itemCategoryDetails;
    }

    /**
     * 
     * @param itemCategoryDetails
     *     The item_category_details
     */
    public void setItemCategoryDetails(String itemCategoryDetails) {
        this.itemCategoryDetails = itemCategoryDetails;
    }

    /**
     * 
     * @return
     *     The publicationStatus
     */
    public String getPublicationStatus() {
        return publicationStatus;
    }

    /**
     * 
     * @param publicationStatus
     *     The publication_status
     */
    public void setPublicationStatus(String publicationStatus) {
        this.publicationStatus = publicationStatus;
    }

}
