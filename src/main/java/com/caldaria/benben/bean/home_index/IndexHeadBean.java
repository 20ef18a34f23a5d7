/*
 * Wraps the banner list that forms the head row of the index list. The list is held by reference
 * and stays null until set.
 */
package com.caldaria.benben.bean.home_index;

import com.caldaria.benben.common.base.BaseModel;

import java.util.List;

/**
 * Head row of the index list: the banners.
 */
public class IndexHeadBean extends BaseModel {
    private List<BannerBean> bannerBeans;

    public List<BannerBean> getBannerBeans() {
        return bannerBeans;
    }

    public void setBannerBeans(List<BannerBean> bannerBeans) {
        this.bannerBeans = bannerBeans;
    }
}
