/*
 * Gson target for one entry of all_api/api_tvc/, read by TvcAdapter. tvcName becomes the row title
 * and the TVC_NAME extra, tvcPic is appended to the catalogue host to build the image URL, and
 * tvcUrl is passed as TVC_URL to WebviewTvcActivity.
 */
package com.zenletec.runnereicher.model;

import com.google.gson.annotations.SerializedName;

public class TvcModel {
    @SerializedName("tvc_id")

    private String tvcId;
    @SerializedName("tvc_name")

    private String tvcName;
    /**
     * Stored without the host prefix, so "x.jpg" becomes ".../app/x.jpg" in TvcAdapter.
     */
    @SerializedName("tvc_pic")

    private String tvcPic;

    @SerializedName("tvc_url")

    private String tvcUrl;

    /**
     * Kept as the raw server string; TvcAdapter does not read it or tvcId.
     */
    @SerializedName("publication_status")

    private String publicationStatus;



    public String getTvcId() {
        return tvcId;
    }

    public void setTvcId(String tvcId) {
        this.tvcId = tvcId;
    }

/**
 * 
 * @return
 *     The tvcName
 */
public String getTvcName() {
// A null here reaches setText and the Log.d call in TvcAdapter.
return tvcName;
}

/**
 * 
 * @param tvcName
 *     The tvc_name
 */
public void setTvcName(String tvcName) {
this.tvcName = tvcName;
}

/**
 * 
 * @return
 *     The tvcUrl
 */
public String getTvcUrl() {
return tvcUrl;
}

/**
 * 
 * @param tvcUrl
 *     The tvc_url
 */
public void setTvcUrl(String tvcUrl) {
this.tvcUrl = tvcUrl;
}

    public String getTvcPic() {
        return tvcPic;
    }

    public void setTvcPic(String tvcPic) {
        this.tvcPic = tvcPic;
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
