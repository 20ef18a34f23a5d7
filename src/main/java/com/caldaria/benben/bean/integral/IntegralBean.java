/*
 * Holds one page of point records with paging figures and a data list of IntegralItemBean, plus
 * integralNum, a figure set separately through its setter. Accessors only read and write fields.
 */
package com.caldaria.benben.bean.integral;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

public class IntegralBean extends BaseModel{

    /**
     * Same mixed paging types as the other page beans: strings for page and size, Integer for last
     * page and total.
     */
    private String current_page;
    private Integer last_page;
    private String per_page;
    private Integer total;
    //自定义对象 保存当前积分数
    private int integralNum;
    //积分的列表信息数据
    private List<IntegralItemBean> data;

    public String getCurrent_page() {
        return current_page;
    }

    public Integer getLast_page() {
        return last_page;
    }

    public String getPer_page() {
        return per_page;
    }

    public Integer getTotal() {
        return total;
    }

    public List<IntegralItemBean> getData() {
        return data;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public void setLast_page(Integer last_page) {
        this.last_page = last_page;
    }

    public void setPer_page(String per_page) {
        this.per_page = per_page;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setData(List<IntegralItemBean> data) {
        this.data = data;
    }

    public void setIntegralNum(int integralNum) {
        this.integralNum = integralNum;
    }

    public int getIntegralNum() {
        return integralNum;
    }


    public static class DataBean {
    }
}
