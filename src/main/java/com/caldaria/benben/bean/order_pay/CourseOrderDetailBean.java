/*
 * Holds the detail fields of one course order as flat values with plain getters and setters,
 * covering course details, payment details and the order's price breakdown. Every amount is kept
 * as a String and every code-like value (aid, pay_type, type) as a boxed Integer. Nothing here
 * converts these values, validates them or relates one to another.
 */
package com.caldaria.benben.bean.order_pay;

import com.caldaria.benben.common.base.BaseModel;

public class CourseOrderDetailBean extends BaseModel{

    private Integer aid;
    private String name ;  //	课程名称
    private String image ; 	//课程封面
    private String start_time  ; 	//开课时间
    private String teacher_name ;   //主讲老师
    private String pay_time ;   //支付时间
    /**
     * pay_type has no values defined here; as a boxed Integer it is null until set, and unboxing
     * it then throws NullPointerException.
     */
    private Integer pay_type  ; 	//支付方式
    /**
     * price, score_price, pay_price and tot_price are all Strings, so any sum or comparison needs
     * parsing first, e.g. with new BigDecimal("99.00"), because "99.00" and "99" differ when
     * compared as text.
     */
    private String price  ;     //课程金额
    /**
     * avatar is a separate String from image, and the class never fills one from the other.
     */
    private String avatar  ;   //课程头像

    private String score_price ;  // 使用乐币抵消
    private String pay_price ;        //实付金额
    private String tot_price ;     //订单金额
    private Integer type ;     //课程类型
    /**
     * order_sn is a String, so leading zeros or letters in it are kept exactly as given.
     */
    private String order_sn ;    //订单号
    private String coupon_desc  ;  // 使用优惠券


    public Integer getAid() {
        return aid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCoupon_desc() {
        return coupon_desc;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getPay_time() {
        return pay_time;
    }

    public Integer getPay_type() {
        return pay_type;
    }

    public String getPrice() {
        return price;
    }

    public String getScore_price() {
        return score_price;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getTot_price() {
        return tot_price;
    }

    public Integer getType() {
        return type;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCoupon_desc(String coupon_desc) {
        this.coupon_desc = coupon_desc;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setPay_type(Integer pay_type) {
        this.pay_type = pay_type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setScore_price(String score_price) {
        this.score_price = score_price;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public void setTot_price(String tot_price) {
        this.tot_price = tot_price;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
