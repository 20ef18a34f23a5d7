/*
 * Shared okhttp3 MediaType constants, each parsed once when the class loads; MediaType.get throws
 * IllegalArgumentException on a malformed string, so one bad literal here would fail
 * initialization of the whole class.
 */
package com.unicom.libnet.util;

import okhttp3.MediaType;

public class MediaTypes {

    /**
     * Only JSON_TYPE, TEXT_TYPE and MULTIPART_TYPE carry a utf-8 charset parameter; for the others
     * charset() returns null.
     */
    public static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");
    public static final MediaType TEXT_TYPE = MediaType.get("application/text; charset=utf-8");
    public static final MediaType FORM_TYPE = MediaType.get("application/x-www-form-urlencoded");
    public static final MediaType OCTET_STREAM_TYPE = MediaType.get("application/octet-stream");
    public static final MediaType MARKDOWN_TYPE = MediaType.get("text/x-markdown");
    public static final MediaType XML_TYPE = MediaType.get("text/xml");
    public static final MediaType PLAIN_TEXT_TYPE = MediaType.get("text/plain");
    public static final MediaType HTML_TYPE = MediaType.get("text/html");
    public static final MediaType MULTIPART_TYPE = MediaType.get("multipart/form-data; charset=utf-8");
    public static final MediaType SOAP_XML_TYPE = MediaType.get("application/soap+xml");
    public static final MediaType PNG_TYPE = MediaType.get("image/png");
    public static final MediaType JPG_TYPE = MediaType.get("image/jpg");
    public static final MediaType GIF_TYPE = MediaType.get("image/gif");






}
