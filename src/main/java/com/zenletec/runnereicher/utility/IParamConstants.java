/*
 * Declares one shared constant, the base URL ending in a slash.
 */
package com.zenletec.runnereicher.utility;

public interface IParamConstants {

    String API_ROOT = "https://www.backend.example/service/";
}
