/*
 * Plain holder for one station's fields, each kept as text, with only getters and setters.
 */
package com.zenletec.runnereicher.model;

/**
 * One station of the locator list, as LocatorAddress fills it from the "Result" JSON.
 */
public class Name {

    private String name;
    private String address;
    private String phone;
    private String latitude;
    private String longitude;
    /**
     * Held as text rather than a number; LocatorTest expects a value of "3.14159" to be shown as
     * "3.14", so the rounding is done where the row is displayed.
     */
    private String distance;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
