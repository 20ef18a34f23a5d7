/*
 * Mirrors a whole area-code response: a code string and a list of DataBean entries. Each entry
 * holds an id and a dialing number, both kept as strings.
 */
package com.caldaria.benben.bean.login;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

/**
 * Phone area codes (raw response body).
 */
public class AreaCodeBean extends BaseModel {
    private String code;
    /**
     * Stays null until set, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean extends BaseModel {
        private String id;
        /**
         * The dialing number is text, so any leading zeros or symbols are kept as received.
         */
        private String number;

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
