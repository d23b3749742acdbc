/*
 * Holds a category name behind a getter and setter, plus a static model_name shared by every
 * instance.
 */
package com.zenletec.runnereicher;

public class ItemDataCat {
    private String modelcat_name;

    public String getModelcat_name() {
        return modelcat_name;
    }

    public void setModelcat_name(String modelcat_name) {
        this.modelcat_name = modelcat_name;
    }

    static String model_name;


}
