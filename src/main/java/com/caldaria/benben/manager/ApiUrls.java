/*
 * Builds every server address once, when the class is first loaded, from a base URL read from the
 * system property. Each endpoint field is the base plus a path, most of them "api/" followed by
 * the field's own name, so field and route stay in step. Because baseUrl comes from a method call,
 * none of these fields are compile-time constants: they are computed at class initialization and
 * read by other classes at run time, not inlined. Setting the property after ApiUrls has first
 * been touched changes nothing.
 */
package com.caldaria.benben.manager;

/**
 * Server addresses. baseUrl is the setting "benben.baseUrl" (Java system property), by default the stand-in
 * server of stubs/server on this machine; every endpoint is baseUrl + "api/" + its name.
 */
public class ApiUrls {
    public static final String baseUrl = withSlash(System.getProperty("benben.baseUrl", "http://127.0.0.1:8080/"));
    /** WeChat sign-in code -> openid exchange (sns/oauth2/access_token), served by the stand-in server. */
    public static final String wxAccessTokenUrl = baseUrl + "sns/oauth2/access_token";
    /**
     * The upper-case group: each constant's path segment is spelled exactly like the constant, so
     * renaming a field without changing its string leaves the route unchanged.
     */
    public static final String ACTION_DETAIL = baseUrl + "api/ACTION_DETAIL";
    public static final String ACTION_MSG = baseUrl + "api/ACTION_MSG";
    public static final String BIND_COURSE_CONSULTANT = baseUrl + "api/BIND_COURSE_CONSULTANT";
    public static final String BIND_RELATION = baseUrl + "api/BIND_RELATION";
    public static final String CLASSROOM_LIST = baseUrl + "api/CLASSROOM_LIST";
    public static final String CLASSROOM_SCREEN_TYPES = baseUrl + "api/CLASSROOM_SCREEN_TYPES";
    public static final String COURSE_DETAIL = baseUrl + "api/COURSE_DETAIL";
    public static final String COURSE_LIST = baseUrl + "api/COURSE_LIST";
    public static final String COURSE_ORDER_DETAIL = baseUrl + "api/COURSE_ORDER_DETAIL";
    public static final String CREATE_PAY_ORDER = baseUrl + "api/CREATE_PAY_ORDER";
    public static final String DAY_COURSE_LIST = baseUrl + "api/DAY_COURSE_LIST";
    public static final String GENERATE_POSTER = baseUrl + "api/GENERATE_POSTER";
    public static final String HELP_CENTER_LIST = baseUrl + "api/HELP_CENTER_LIST";
    public static final String HOME_BANNER = baseUrl + "api/HOME_BANNER";
    public static final String HOME_COURSE_LIST = baseUrl + "api/HOME_COURSE_LIST";
    public static final String HOME_SUBJECT = baseUrl + "api/HOME_SUBJECT";
    public static final String LIVE_CLASS_LIST = baseUrl + "api/LIVE_CLASS_LIST";
    public static final String MESSAGE_COMMENT_LIST = baseUrl + "api/MESSAGE_COMMENT_LIST";
    public static final String MESSAGE_COUNT = baseUrl + "api/MESSAGE_COUNT";
    public static final String MESSAGE_SYSTEM_LIST = baseUrl + "api/MESSAGE_SYSTEM_LIST";
    public static final String MONTH_COURSE_DAYS = baseUrl + "api/MONTH_COURSE_DAYS";
    public static final String NEWS_COMMENT = baseUrl + "api/NEWS_COMMENT";
    public static final String NEWS_DETAIL = baseUrl + "api/NEWS_DETAIL";
    public static final String NEWS_LIST = baseUrl + "api/NEWS_LIST";
    public static final String NEWS_PRAISE = baseUrl + "api/NEWS_PRAISE";
    public static final String PAY_ORDER_DETAIL = baseUrl + "api/PAY_ORDER_DETAIL";
    public static final String SAVE_BASE_INFO = baseUrl + "api/SAVE_BASE_INFO";
    public static final String SYSTEM_MESSAGE_DETAIL = baseUrl + "api/SYSTEM_MESSAGE_DETAIL";
    public static final String SYSTEM_MSG_DETAIL = baseUrl + "api/SYSTEM_MSG_DETAIL";
    public static final String UPLOAD_FILE = baseUrl + "api/UPLOAD_FILE";
    public static final String USER_INFO = baseUrl + "api/USER_INFO";
    /**
     * The camel-case group follows the same rule. Fields such as newsList, newsListUrl and
     * NEWS_LIST are separate paths, so using one in place of another sends the request to a
     * different route.
     */
    public static final String acceptGoldenTask = baseUrl + "api/acceptGoldenTask";
    public static final String adviserChangeApplyUrl = baseUrl + "api/adviserChangeApplyUrl";
    public static final String alipayUserIdUrl = baseUrl + "api/alipayUserIdUrl";
    public static final String areaCodeListUrl = baseUrl + "api/areaCodeListUrl";
    public static final String areaCodeUrl = baseUrl + "api/areaCodeUrl";
    public static final String checkSmsCode = baseUrl + "api/checkSmsCode";
    public static final String consultantBind = baseUrl + "api/consultantBind";
    public static final String contactServiceUrl = baseUrl + "api/contactServiceUrl";
    public static final String courseOrderList = baseUrl + "api/courseOrderList";
    public static final String endpointChatUserInfo = baseUrl + "api/endpointChatUserInfo";
    public static final String endpointFeedbackCases = baseUrl + "api/endpointFeedbackCases";
    public static final String endpointCouponList = baseUrl + "api/endpointCouponList";
    public static final String endpointN = baseUrl + "api/endpointN";
    public static final String endpointCouponExplain = baseUrl + "api/endpointCouponExplain";
    public static final String endpointShareApp = baseUrl + "api/endpointShareApp";
    public static final String endpointSubmitFeedback = baseUrl + "api/endpointSubmitFeedback";
    public static final String endpointUploadImages = baseUrl + "api/endpointUploadImages";
    public static final String goldenTaskList = baseUrl + "api/goldenTaskList";
    public static final String groupingList = baseUrl + "api/groupingList";
    public static final String integralList = baseUrl + "api/integralList";
    public static final String interestSubjectsUrl = baseUrl + "api/interestSubjectsUrl";
    public static final String liveClassDetail = baseUrl + "api/liveClassDetail";
    public static final String liveClassListUrl = baseUrl + "api/liveClassListUrl";
    /**
     * loginUrl, phoneLoginUrl and thirdPartyLoginUrl are three separate routes. Callers pick one
     * by field, not by any shared prefix.
     */
    public static final String loginUrl = baseUrl + "api/loginUrl";
    public static final String memberPriceList = baseUrl + "api/memberPriceList";
    public static final String myStudentList = baseUrl + "api/myStudentList";
    public static final String myTaskList = baseUrl + "api/myTaskList";
    public static final String newsList = baseUrl + "api/newsList";
    public static final String newsListUrl = baseUrl + "api/newsListUrl";
    public static final String newsPraise = baseUrl + "api/newsPraise";
    public static final String newsTypeUrl = baseUrl + "api/newsTypeUrl";
    public static final String phoneLoginUrl = baseUrl + "api/phoneLoginUrl";
    public static final String policyAgreementUrl = baseUrl + "api/policyAgreementUrl";
    public static final String praiseUrl = baseUrl + "api/praiseUrl";
    public static final String saveInfoUrl = baseUrl + "api/saveInfoUrl";
    /**
     * sendCodeUrl, sendSmsCode and smsCodeUrl each resolve to their own path, and checkSmsCode is
     * yet another.
     */
    public static final String sendCodeUrl = baseUrl + "api/sendCodeUrl";
    public static final String sendSmsCode = baseUrl + "api/sendSmsCode";
    public static final String sendStudentMessage = baseUrl + "api/sendStudentMessage";
    public static final String smsCodeUrl = baseUrl + "api/smsCodeUrl";
    public static final String startTask = baseUrl + "api/startTask";
    public static final String studyAbroadContent = baseUrl + "api/studyAbroadContent";
    public static final String submitVoucherUrl = baseUrl + "api/submitVoucherUrl";
    public static final String teacherApplyUrl = baseUrl + "api/teacherApplyUrl";
    public static final String teacherCourseDetailUrl = baseUrl + "api/teacherCourseDetailUrl";
    public static final String teacherCourseListUrl = baseUrl + "api/teacherCourseListUrl";
    public static final String teacherProfileUrl = baseUrl + "api/teacherProfileUrl";
    public static final String teacherStatusUrl = baseUrl + "api/teacherStatusUrl";
    public static final String thirdPartyLoginUrl = baseUrl + "api/thirdPartyLoginUrl";
    public static final String updateUserInfo = baseUrl + "api/updateUserInfo";
    /**
     * The four upload fields (uploadFileUrl, uploadImage, uploadImageUrl, uploadImagesUrl), along
     * with UPLOAD_FILE and endpointUploadImages, all point at distinct paths.
     */
    public static final String uploadFileUrl = baseUrl + "api/uploadFileUrl";
    public static final String uploadImage = baseUrl + "api/uploadImage";
    public static final String uploadImageUrl = baseUrl + "api/uploadImageUrl";
    public static final String uploadImagesUrl = baseUrl + "api/uploadImagesUrl";
    public static final String userInfoUrl = baseUrl + "api/userInfoUrl";
    public static final String versionInfoUrl = baseUrl + "api/versionInfoUrl";

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
