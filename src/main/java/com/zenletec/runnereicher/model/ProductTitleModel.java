/*
 * Gson target for one entry of all_api/api_items/, holding a product's name, picture, category
 * name, URL, publication status and a set of specification strings. Each field is bound to a JSON
 * key by @SerializedName, and every one is a String, so values that look numeric arrive as text
 * exactly as sent. A key missing from the response leaves its field null. Each field has a plain
 * getter and setter, and none of them convert or validate.
 */
package com.zenletec.runnereicher.model;

import com.google.gson.annotations.SerializedName;

public class ProductTitleModel {

    @SerializedName("item_id")
    private String itemId;

    @SerializedName("item_name")
    private String itemName;

    /**
     * Stores whatever picture value the server sends; no host or path is added here.
     */
    @SerializedName("item_pic")
    private String itemPic;

    /**
     * The specification fields are opaque text, and the annotation strings must match the server's
     * keys exactly.
     */
    @SerializedName("item_gvw")
    private String itemGvw;

    @SerializedName("item_engine")
    private String itemEngine;

    @SerializedName("item_gear")
    private String itemGear;

    @SerializedName("item_wheelbase")
    private String itemWheelbase;

    @SerializedName("item_maxpower")
    private String itemMaxpower;

    @SerializedName("item_maxtorque")
    private String itemMaxtorque;

    @SerializedName("item_steering")
    private String itemSteering;

    /**
     * The field is bound by the key string item_breaks; changing that spelling would leave the
     * field null.
     */
    @SerializedName("item_breaks")
    private String itemBreaks;

    @SerializedName("item_tyres")
    private String itemTyres;

    @SerializedName("item_tank")
    private String itemTank;

    @SerializedName("item_usp")
    private String itemUsp;

    @SerializedName("item_application")
    private String itemApplication;

    /**
     * Carries the category name as text rather than an id, so linking to a ProductCatModel would
     * have to match by name.
     */
    @SerializedName("item_category_name")
    private String itemCategoryName;

    /**
     * The field name is snake case while the accessors are getItemUrl and setItemUrl; Gson binds
     * by the annotation, so the field name does not affect parsing.
     */
    @SerializedName("item_url")
    private String item_url;

    /**
     * Kept as the raw string from the server; nothing here filters by it.
     */
    @SerializedName("publication_status")
    private String publicationStatus;

    /**
     * Accessors follow a different order from the fields, so look them up by name.
     */
    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemGvw() {
        return itemGvw;
    }

    public void setItemGvw(String itemGvw) {
        this.itemGvw = itemGvw;
    }

    public String getItemGear() {
        return itemGear;
    }

    public void setItemGear(String itemGear) {
        this.itemGear = itemGear;
    }

    public String getItemEngine() {
        return itemEngine;
    }

    public void setItemEngine(String itemEngine) {
        this.itemEngine = itemEngine;
    }

    public String getItemWheelbase() {
        return itemWheelbase;
    }

    public void setItemWheelbase(String itemWheelbase) {
        this.itemWheelbase = itemWheelbase;
    }

    public String getItemMaxpower() {
        return itemMaxpower;
    }

    public void setItemMaxpower(String itemMaxpower) {
        this.itemMaxpower = itemMaxpower;
    }

    public String getItemMaxtorque() {
        return itemMaxtorque;
    }

    public void setItemMaxtorque(String itemMaxtorque) {
        this.itemMaxtorque = itemMaxtorque;
    }

    public String getItemSteering() {
        return itemSteering;
    }

    public void setItemSteering(String itemSteering) {
        this.itemSteering = itemSteering;
    }

    public String getItemBreaks() {
        return itemBreaks;
    }

    public void setItemBreaks(String itemBreaks) {
        this.itemBreaks = itemBreaks;
    }

    public String getItemTyres() {
        return itemTyres;
    }

    public void setItemTyres(String itemTyres) {
        this.itemTyres = itemTyres;
    }

    public String getItemTank() {
        return itemTank;
    }

    public void setItemTank(String itemTank) {
        this.itemTank = itemTank;
    }

    public String getItemUsp() {
        return itemUsp;
    }

    public void setItemUsp(String itemUsp) {
        this.itemUsp = itemUsp;
    }

    public String getItemApplication() {
        return itemApplication;
    }

    public void setItemApplication(String itemApplication) {
        this.itemApplication = itemApplication;
    }

    public String getItemCategoryName() {
        return itemCategoryName;
    }

    public void setItemCategoryName(String itemCategoryName) {
        this.itemCategoryName = itemCategoryName;
    }

    /**
     * Returns the item_url field under a camel-case accessor name.
     */
    public String getItemUrl() {
        return item_url;
    }

    public void setItemUrl(String itemUrl) {
        this.item_url = itemUrl;
    }

    public String getItemPic() {
        return itemPic;
    }

    public void setItemPic(String itemPic) {
        this.itemPic = itemPic;
    }

    public String getPublicationStatus() {
        return publicationStatus;
    }

    public void setPublicationStatus(String publicationStatus) {
        this.publicationStatus = publicationStatus;
    }

}
