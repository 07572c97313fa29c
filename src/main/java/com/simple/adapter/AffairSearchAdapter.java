/*
 * Lists a caller-supplied set of AffairItem records, showing each one's slbh, title, a readable
 * status and the first ten characters of bzsj. onBindViewHolder fills the row and attaches a click
 * listener. When the host is an AffairSearchActivity, that listener checks the network and opens
 * AffairSearchNoStateActivity for state "-1" or AffairSearchDetailActivity for any other state,
 * forwarding the item's fields as extras. Each state code is turned into display text by an
 * if-else chain that appears twice, once for the click and once for the row.
 */
package com.simple.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.simple.app.main.AffairSearchActivity;
import com.simple.app.main.AffairSearchDetailActivity;
import com.simple.app.main.AffairSearchNoStateActivity;
import com.simple.base.BaseActivity;
import com.simple.entity.AffairItem;
import com.simple.syfw.R;
import com.simple.utils.MyNetworkUtil;

import java.util.List;

public class AffairSearchAdapter extends RecyclerView.Adapter<AffairSearchAdapter.ViewHolder> {

    BaseActivity activity;
    List<AffairItem> list;

    public AffairSearchAdapter(BaseActivity activity, List<AffairItem> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public AffairSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_affair_search, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Stores the position for the click handler, which looks the item up in list at tap time,
        // so the list must still hold that index then.
        viewHolder.setPosition(position);

        // The listener goes on the inner llAffairItem layout rather than itemView and is replaced
        // on every bind.
        viewHolder.llAffairItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For hosts other than AffairSearchActivity the listener does nothing.
                if (activity instanceof AffairSearchActivity) {
                    //办件点击跳入查询详情
                    list.get(viewHolder.position).getS1();
                    // state is compared with equals, so it must be non-null or the tap throws.
                    String state = list.get(viewHolder.position).getState();
                    // unknown states are passed on unchanged
                    String sxzt = state;
                    // Maps codes to text: "4" and "6" share the label used for "1", and any other
                    // code, including "-1" here, stays as the raw string.
                    if (state.equals("0"))
                        sxzt = "待办理";
                    else if (state.equals("1"))
                        sxzt = "办理中";
                    else if (state.equals("2"))
                        sxzt = "补证退回";
                    else if (state.equals("3"))
                        sxzt = "不予受理";
                    else if (state.equals("5"))
                        sxzt = "已办结";
                    else if (state.equals("4") || state.equals("6"))
                        sxzt = "办理中";
                    // The chain above has no case for "-1", so in this branch the state extra
                    // carries "-1" itself.
                    if (state.equals("-1")) {
                        //确定是否有网络
                        if (!MyNetworkUtil.isNetAvailable(activity))
                            activity.showShortToast("未检测到网络，请检查您的网络设置");
                        else {
                            // Sends the same extras as the detail branch except bjpicurl, and
                            // passes 1000 to toActivity alongside the intent.
                            Intent intent = new Intent(activity, AffairSearchNoStateActivity.class);
                            intent.putExtra("s1", list.get(viewHolder.position).getS1()).putExtra("bzsj", list.get(viewHolder.position).getBzsj())
                                    .putExtra("state", sxzt).putExtra("hjxz", list.get(viewHolder.position).getHjxz()).putExtra("title", list.get(viewHolder.position).getTitle())
                                    .putExtra("hjfl", list.get(viewHolder.position).getHjfl())
                                    .putExtra("flag", list.get(viewHolder.position).getFlag());
                            activity.toActivity(intent,1000);
                        }
                    } else {
                        // Without a network only a toast is shown and no screen opens.
                        if (!MyNetworkUtil.isNetAvailable(activity))
                            activity.showShortToast("未检测到网络，请检查您的网络设置");
                        else {
                            Intent intent = new Intent(activity, AffairSearchDetailActivity.class);
                            intent.putExtra("s1", list.get(viewHolder.position).getS1()).putExtra("bzsj", list.get(viewHolder.position).getBzsj())
                                    .putExtra("state", sxzt).putExtra("hjxz", list.get(viewHolder.position).getHjxz()).putExtra("title", list.get(viewHolder.position).getTitle())
                                    .putExtra("hjfl", list.get(viewHolder.position).getHjfl())
                                    .putExtra("flag", list.get(viewHolder.position).getFlag()).putExtra("bjpicurl", list.get(viewHolder.position).getBjpicurl());
                            activity.toActivity(intent,1000);
                        }
                    }
                }
            }
        });

        viewHolder.tvSlbh.setText(list.get(position).getSlbh());
        viewHolder.tvSxmc.setText(list.get(position).getTitle());
        // Unlike the click chain, this one gives "-1" its own label, so a row can show a label for
        // "-1" while a tap passes the raw code.
        String state = list.get(position).getState();
        String sxzt = state;
        if (state.equals("-1"))
            sxzt = "未提交";
        else if (state.equals("0"))
            sxzt = "待办理";
        else if (state.equals("1"))
            sxzt = "办理中";
        else if (state.equals("2"))
            sxzt = "补证退回";
        else if (state.equals("3"))
            sxzt = "不予受理";
        else if (state.equals("5"))
            sxzt = "已办结";
        else if (state.equals("4") || state.equals("6"))
            sxzt = "办理中";
        viewHolder.tvSxzt.setText(sxzt);
        String date = list.get(position).getBzsj();
        // Shows the first ten characters of bzsj, which must be at least that long when non-empty;
        // when it is null or empty tvSqsj is left unchanged.
        if (!TextUtils.isEmpty(date))
            viewHolder.tvSqsj.setText(list.get(position).getBzsj().substring(0, 10));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llAffairItem;
        TextView tvSlbh;
        TextView tvSxmc;
        TextView tvSxzt;
        TextView tvSqsj;


        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        ViewHolder(View itemView) {
            super(itemView);

            llAffairItem = (LinearLayout) itemView.findViewById(R.id.ll_affair_item);
            tvSlbh = (TextView) itemView.findViewById(R.id.tv_slbh);
            tvSxmc = (TextView) itemView.findViewById(R.id.tv_sxmc);
            tvSxzt = (TextView) itemView.findViewById(R.id.tv_sxzt);
            tvSqsj = (TextView) itemView.findViewById(R.id.tv_sqsj);
        }
    }
}
