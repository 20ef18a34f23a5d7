/*
 * Holds a user's profile, session and membership fields as plain values, with a getter and setter
 * for each and no logic between them. The numeric fields are boxed Integers, so any of them may be
 * null when unset, and reading one into an int then throws NullPointerException. Two fields,
 * autoLogin and iD_str, have two accessor spellings each, and both spellings read and write the
 * same field.
 */
package com.caldaria.benben.bean;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class UserInfoBean extends BaseModel {

    private String birthday;
    /**
     * As with the other Integer fields, null means the value was never set, which is different
     * from zero.
     */
    private Integer county_id;
    private String customer_user_id;
    private String head_img;
    /**
     * id and iD_str are separate fields: setId does not change iD_str, and setID_str does not
     * change id.
     */
    private String id;
    private String iD_str;
    private String invicode;
    private String mobile;
    private Integer score;//积分
    private Integer sex;
    private Integer status;
    private String t_user_id;
    private String user_email;
    private Integer user_level;
    private String user_nickname;
    private Integer user_type;
    /**
     * The is_ fields are stored as Integer rather than boolean, so callers must compare the values
     * themselves and handle null.
     */
    private Integer is_adviser;
    private Integer is_overseas;//海外人员
    private Integer is_perfect;//信息是否完善
    private Integer is_read;//是否已读
    private Integer vip;
    /**
     * Start and end times are kept as strings, with no parsing or checking here.
     */
    private String vip_last_time;//到期时间
    private String vip_start_time;//开始时间
    private String xueli;
    /**
     * The setter stores the exact list reference it is given, so later changes to that list show
     * through getHobby.
     */
    private List<String> hobby;
    private String user_token;//token
    private String usersig;
    /**
     * A primitive, so it defaults to false and is never null, unlike the boxed fields above.
     */
    private boolean autoLogin;

    /**
     * Returns the same value as isAutoLogin, so either name may be used.
     */
    public boolean getAutoLogin() {
        return this.autoLogin;
    }

    public String getBirthday() {
        return birthday;
    }

    public Integer getCounty_id() {
        return county_id;
    }

    public String getCustomer_user_id() {
        return customer_user_id;
    }

    public String getHead_img() {
        return head_img;
    }

    public List<String> getHobby() {
        return hobby;
    }

    /**
     * Reads the same field as getiD_str.
     */
    public String getID_str() {
        return iD_str;
    }

    public String getId() {
        return id;
    }

    public String getInvicode() {
        return invicode;
    }

    public Integer getIs_adviser() {
        return is_adviser;
    }

    public Integer getIs_overseas() {
        return is_overseas;
    }

    public Integer getIs_perfect() {
        return is_perfect;
    }

    public Integer getIs_read() {
        return is_read;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getScore() {
        return score;
    }

    public Integer getSex() {
        return sex;
    }

    public Integer getStatus() {
        return status;
    }

    public String getT_user_id() {
        return t_user_id;
    }

    public String getUser_email() {
        return user_email;
    }

    public Integer getUser_level() {
        return user_level;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_token() {
        return user_token;
    }

    public Integer getUser_type() {
        return user_type;
    }

    public String getUsersig() {
        return usersig;
    }

    public Integer getVip() {
        return vip;
    }

    public String getVip_last_time() {
        return vip_last_time;
    }

    public String getVip_start_time() {
        return vip_start_time;
    }

    public String getXueli() {
        return xueli;
    }

    /**
     * Reads the same field as getID_str.
     */
    public String getiD_str() {
        return iD_str;
    }

    /**
     * Returns the same value as getAutoLogin.
     */
    public boolean isAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCounty_id(Integer county_id) {
        this.county_id = county_id;
    }

    public void setCustomer_user_id(String customer_user_id) {
        this.customer_user_id = customer_user_id;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    /**
     * Stores the reference with no copy and no null check, so a null list is kept as null.
     */
    public void setHobby(List<String> hobby) {
        this.hobby = hobby;
    }

    /**
     * Writes the same field as setiD_str, so whichever of the two is called last wins.
     */
    public void setID_str(String iD_str) {
        this.iD_str = iD_str;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvicode(String invicode) {
        this.invicode = invicode;
    }

    public void setIs_adviser(Integer is_adviser) {
        this.is_adviser = is_adviser;
    }

    public void setIs_overseas(Integer is_overseas) {
        this.is_overseas = is_overseas;
    }

    public void setIs_perfect(Integer is_perfect) {
        this.is_perfect = is_perfect;
    }

    public void setIs_read(Integer is_read) {
        this.is_read = is_read;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Accepts null, which clears the value.
     */
    public void setScore(Integer score) {
        this.score = score;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    /**
     * Any Integer is accepted, including null, and no range is checked.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setT_user_id(String t_user_id) {
        this.t_user_id = t_user_id;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public void setUser_level(Integer user_level) {
        this.user_level = user_level;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setUser_token(String user_token) {
        this.user_token = user_token;
    }

    public void setUser_type(Integer user_type) {
        this.user_type = user_type;
    }

    public void setUsersig(String usersig) {
        this.usersig = usersig;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }

    public void setVip_last_time(String vip_last_time) {
        this.vip_last_time = vip_last_time;
    }

    public void setVip_start_time(String vip_start_time) {
        this.vip_start_time = vip_start_time;
    }

    public void setXueli(String xueli) {
        this.xueli = xueli;
    }

    /**
     * Writes the same field as setID_str.
     */
    public void setiD_str(String iD_str) {
        this.iD_str = iD_str;
    }
}
