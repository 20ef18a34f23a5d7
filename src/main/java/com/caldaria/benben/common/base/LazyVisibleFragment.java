package com.caldaria.benben.common.base;

/** Fragment told through {@link #onFirstVisible()} when it is first shown. */
public abstract class LazyVisibleFragment extends BaseFragment {

    protected abstract void onFirstVisible();

    @Override
    void firstVisible() {
        onFirstVisible();
    }
}
