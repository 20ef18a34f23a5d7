/*
 * Holds one shared integer request code constant, set to zero.
 */
package com.caldaria.benben.manager.constants;

public class RequestCodes {

    public static final int REQUEST_CODE = 0;
}
