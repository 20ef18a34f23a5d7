/*
 * Holds one order entry's fields as flat values with plain getters and setters, mixing String and
 * boxed Integer types without converting between them.
 */
package com.caldaria.benben.bean.order_pay;

import com.caldaria.benben.common.base.BaseModel;

public class OrderItemBean extends BaseModel {

    private Integer aid;    //课程订单ID
    private String name; 	//课程名称
    private String image;   //课程封面
    /**
     * start_time is a String while end_time is an Integer, so comparing the two needs one of them
     * converted first; nothing in this class does it.
     */
    private String start_time;  //开课时间
    private String order_sn;    //订单编号
    /**
     * file and url are stored as the Strings given, and nothing here checks their form.
     */
    private String file;    //文件
    /**
     * tot_price is a String, as in CourseOrderDetailBean, so arithmetic on it needs parsing first.
     */
    private String tot_price;   //订单金额
    private Integer type;   //课程类型
    private Integer end_time;		//订单结束时间
    /**
     * is_end is a boxed Integer that stays null until set; testing it with == against an int
     * unboxes it and throws NullPointerException when it is null.
     */
    private Integer is_end;		//结束状态
    private String url;		//课程详情链接

    public Integer getAid() {
        return aid;
    }

    public Integer getEnd_time() {
        return end_time;
    }

    public String getFile() {
        return file;
    }

    public String getImage() {
        return image;
    }

    public Integer getIs_end() {
        return is_end;
    }

    public String getName() {
        return name;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getTot_price() {
        return tot_price;
    }

    public Integer getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAid(Integer aid) {
        this.aid = aid;
    }

    public void setEnd_time(Integer end_time) {
        this.end_time = end_time;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_end(Integer is_end) {
        this.is_end = is_end;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setTot_price(String tot_price) {
        this.tot_price = tot_price;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
