/*
 * Carries a message payload as public String fields with no accessors, even for aid and the price.
 */
package com.caldaria.benben.bean.chat;

public class CustomCommonMessage {

    public String aid;
    public String name;// 课程名字
    public String course_price;// 价格
    public String avatar_text;// 头像
    public String image_text;// 课程图片
    public String im_type;

    public String title;
    public String newsImageLink;
    public String newsDesc;

}
