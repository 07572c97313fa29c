package com.simple.view.bannerview;

import android.view.View;

import java.util.List;

/**
 * Supplies the rows of a VerticalBannerView: getView builds an empty row, setItem fills it with one
 * entry of the list.
 */
public abstract class BaseBannerAdapter<T> {

    private List<T> mDatas;

    public BaseBannerAdapter(List<T> datas) {
        mDatas = datas;
    }

    public int getCount() {
        // A null list counts as empty. getItem still needs a list, and only positions below
        // getCount().
        return mDatas == null ? 0 : mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * VerticalBannerView calls this at most twice per adapter. The two rows are reused for every
     * item.
     */
    public abstract View getView(VerticalBannerView parent);

    public abstract void setItem(View view, T data);
}
