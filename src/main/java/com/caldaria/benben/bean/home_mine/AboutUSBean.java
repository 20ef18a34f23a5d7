package com.caldaria.benben.bean.home_mine;

import com.caldaria.benben.common.base.BaseModel;

/**
 * All three fields are Strings and stay null until their setters run; nothing here supplies a
 * default.
 */
public class AboutUSBean extends BaseModel {


    private String copyright;
    private String logo;
    private String version_name;

    public String getCopyright() {
        return copyright;
    }

    public String getLogo() {
        return logo;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }
}
