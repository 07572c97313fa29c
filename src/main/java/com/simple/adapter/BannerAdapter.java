/*
 * Supplies the rows of a VerticalBannerView, inflating item_banner for each view and filling its
 * two text fields from a BannerItem.
 */
package com.simple.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.simple.entity.BannerItem;
import com.simple.syfw.R;
import com.simple.view.bannerview.BaseBannerAdapter;
import com.simple.view.bannerview.VerticalBannerView;

import java.util.List;

public class BannerAdapter extends BaseBannerAdapter<BannerItem> {

    private List<BannerItem> mDatas;

    public BannerAdapter(List<BannerItem> datas) {
        super(datas);
    }

    @Override
    public View getView(VerticalBannerView parent) {
        // Inflated with a null parent, so the layout's root layout_ attributes have no parent to
        // resolve against.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, null);
    }

    @Override
    public void setItem(View view, BannerItem data) {
        TextView tv = (TextView) view.findViewById(R.id.title1);
        tv.setText(data.title);
        TextView tv2 = (TextView) view.findViewById(R.id.title2);
        // The second line shows the item's url field as plain text.
        tv2.setText(data.url);
    }
}
