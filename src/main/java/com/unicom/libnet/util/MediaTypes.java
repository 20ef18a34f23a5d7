package com.unicom.libnet.util;

import i.x;

/**
 * Shared constants parsed once when the class loads. Only JSON_TYPE, TEXT_TYPE and MULTIPART_TYPE
 * carry a charset parameter in their strings.
 */
public class MediaTypes {

    public static final x JSON_TYPE = x.h("application/json; charset=utf-8");
    public static final x TEXT_TYPE = x.h("application/text; charset=utf-8");
    public static final x FORM_TYPE = x.h("application/x-www-form-urlencoded");
    public static final x OCTET_STREAM_TYPE = x.h("application/octet-stream");
    public static final x MARKDOWN_TYPE = x.h("text/x-markdown");
    public static final x XML_TYPE = x.h("text/xml");
    public static final x PLAIN_TEXT_TYPE = x.h("text/plain");
    public static final x HTML_TYPE = x.h("text/html");
    public static final x MULTIPART_TYPE = x.h("multipart/form-data; charset=utf-8");
    public static final x SOAP_XML_TYPE = x.h("application/soap+xml");
    public static final x PNG_TYPE = x.h("image/png");
    public static final x JPG_TYPE = x.h("image/jpg");
    public static final x GIF_TYPE = x.h("image/gif");






}
