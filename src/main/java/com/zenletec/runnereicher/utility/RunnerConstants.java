/*
 * Holds two mutable static strings, both empty at start. BootReceiverForAlarm reads title for its
 * notification.
 */
package com.zenletec.runnereicher.utility;

public class RunnerConstants {
    public static String PRODUCT_CAT_NAME = "";
    public static String title = "";
}
