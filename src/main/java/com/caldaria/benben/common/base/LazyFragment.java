package com.caldaria.benben.common.base;

/** Fragment that loads its first data ({@link #lazyInit()}) when it is first shown. */
public abstract class LazyFragment extends BaseFragment {

    protected abstract void lazyInit();

    protected void initData() {
    }

    @Override
    protected void setupViews() {
        initData();
    }

    @Override
    void firstVisible() {
        lazyInit();
    }
}
