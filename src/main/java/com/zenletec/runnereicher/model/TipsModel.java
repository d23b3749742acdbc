/*
 * Gson target for one tip from all_api/api_tips/, with an id, name, picture value, URL and
 * publication status. Each is a String bound by @SerializedName, and each has a getter and setter.
 */
package com.zenletec.runnereicher.model;

import com.google.gson.annotations.SerializedName;

public class TipsModel {

    /**
     * The blank line after the annotation does not matter, because it still applies to the next
     * declaration. Keys missing from the response leave fields null.
     */
    @SerializedName("tips_id")

    private String tipsId;
    @SerializedName("tips_name")

    private String tipsName;
    /**
     * Holds the picture value exactly as sent, with no host prefix added.
     */
    @SerializedName("tips_pic")

    private String tipsPic;

    @SerializedName("tips_url")

    private String tipsUrl;

    /**
     * Kept as the raw string from the server, with no filtering done here.
     */
    @SerializedName("publication_status")

    private String publicationStatus;



    public String getTipsId() {
        return tipsId;
    }

    public void setTipsId(String tipsId) {
        this.tipsId = tipsId;
    }

/**
 * 
 * @return
 *     The tipsName
 */
public String getTipsName() {
return tipsName;
}

/**
 * 
 * @param tipsName
 *     The tips_name
 */
public void setTipsName(String tipsName) {
this.tipsName = tipsName;
}

/**
 * 
 * @return
 *     The tipsUrl
 */
public String getTipsUrl() {
return tipsUrl;
}

/**
 * 
 * @param tipsUrl
 *     The tips_url
 */
public void setTipsUrl(String tipsUrl) {
this.tipsUrl = tipsUrl;
}

    public String getTipsPic() {
        return tipsPic;
    }

    public void setTipsPic(String tipsPic) {
        this.tipsPic = tipsPic;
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
