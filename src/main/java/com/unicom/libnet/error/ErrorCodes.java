/*
 * Integer error codes for the network layer; ResponseHandler sends CODE_DATA_FORMAT_ERROR for
 * bodies that are not a JSON object.
 */
package com.unicom.libnet.error;

public class ErrorCodes {
    /**
     * Also the starting code in mapExceptionMessage, kept when no pattern matches.
     */
    public static final int CODE_DEFAULT_ERROR = 1000;
    //数据格式有误
    public static final int CODE_DATA_FORMAT_ERROR = 1001;
    public static final int CODE_REQUEST_TIMEOUT = 1002;
    public static final int CODE_NETWORK_ERROR = 1003;
    public static final int CODE_NOT_FOUND = 1005;
    public static final int CODE_FORBIDDEN = 1006;
    public static final int CODE_CLIENT_ERROR = 1007;

    public static final int CODE_BUSINESS_ERROR = 2001;
    public static final int CODE_LOCAL_NETWORK_ERROR = -1000;
    public static final int CODE_LOCAL_TIMEOUT = -2000;
}
