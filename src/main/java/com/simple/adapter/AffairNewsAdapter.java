/*
 * Shows a fixed, built-in list of six news titles in a RecyclerView and opens
 * AffairNewsDetailActivity for a tapped row. The constructor builds its own MessageItem list, so
 * no data comes from the caller. onCreateViewHolder inflates list_news_item, onBindViewHolder
 * writes the title and wires a click listener that reads the row's s1 id, and getItemCount reports
 * the list size. The holder keeps its last bound position so the click handler can find its item.
 */
package com.simple.adapter;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.simple.app.main.AffairNewsDetailActivity;
import com.simple.entity.MessageItem;
import com.simple.syfw.R;

import java.util.ArrayList;
import java.util.List;

public class AffairNewsAdapter extends RecyclerView.Adapter<AffairNewsAdapter.ViewHolder> {

    FragmentActivity activity;
    List<MessageItem> list;

    public AffairNewsAdapter(FragmentActivity activity) {
        // Each item pairs an id string in s1, "1" through "6" in order, with the title shown in
        // the row; only s1 is later handed to the detail screen.
        List<MessageItem> messageItems = new ArrayList<>();
        MessageItem messageItem1 = new MessageItem();
        messageItem1.setS1("1");
        messageItem1.setMsg("江苏省实施全面两孩政策问答");
        messageItems.add(messageItem1);
        MessageItem messageItem2 = new MessageItem();
        messageItem2.setS1("2");
        messageItem2.setMsg("江苏省人口与计划生育条例");
        messageItems.add(messageItem2);
        MessageItem messageItem3 = new MessageItem();
        messageItem3.setS1("3");
        messageItem3.setMsg("江苏省儿童免疫规划疫苗免疫程序");
        messageItems.add(messageItem3);
        MessageItem messageItem4 = new MessageItem();
        messageItem4.setS1("4");
        messageItem4.setMsg("妇幼动画");
        messageItems.add(messageItem4);
        MessageItem messageItem5 = new MessageItem();
        messageItem5.setS1("5");
        messageItem5.setMsg("2017年1月1日起，常州市疾控中心不再承担狂犬病疫苗及其他二类疫苗的接种工作");
        messageItems.add(messageItem5);
        MessageItem messageItem6 = new MessageItem();
        messageItem6.setS1("6");
        messageItem6.setMsg("避孕知识知多少");
        messageItems.add(messageItem6);
        this.list = messageItems;
        this.activity = activity;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public AffairNewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_news_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {

        // The position is stored on the holder so the click listener below can read it back from
        // the holder when the row is tapped.
        viewHolder.setPosition(position);

        // Resets any selected state a recycled row view may still carry from an earlier item.
        viewHolder.itemView.setSelected(false);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AffairNewsDetailActivity.class);
                // Only the s1 id travels, under the "s1" extra; the detail screen receives no
                // title.
                intent.putExtra("s1", list.get(viewHolder.position).getS1());
                activity.startActivity(intent);
            }
        });

        viewHolder.tvMessage.setText(list.get(position).getMsg());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvMessage;

        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        ViewHolder(View itemView) {
            super(itemView);

            tvMessage = (TextView) itemView.findViewById(R.id.tv_message);
        }
    }
}
