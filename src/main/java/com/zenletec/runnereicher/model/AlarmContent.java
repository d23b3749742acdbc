/*
 * Holds one reminder as four strings: id, product title, start date and frequency. There are no
 * setters, so values are fixed at construction. The four-argument constructor is used when rows
 * are read back with their _id, and the three-argument one leaves id null for a reminder that has
 * not been inserted yet.
 */
package com.zenletec.runnereicher.model;

public class AlarmContent {

    private String id;
    private String productTitle;
    private String startDate;
    private String timeFrequency;


    public AlarmContent(String id, String productTitle, String startDate, String timeFrequency) {
        this.id = id;
        this.productTitle = productTitle;
        this.startDate = startDate;
        this.timeFrequency = timeFrequency;
    }

    public AlarmContent(String productTitle, String startDate, String timeFrequency) {
        this.productTitle = productTitle;
        this.startDate = startDate;
        this.timeFrequency = timeFrequency;
    }


    public String getId() {
        return id;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTimeFrequency() {
        return timeFrequency;
    }
}
