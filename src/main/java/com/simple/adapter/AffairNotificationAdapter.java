package com.simple.adapter;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.simple.app.main.AffairSearchDetailActivity;
import com.simple.entity.MessageItem;
import com.simple.syfw.R;
import com.simple.utils.PrefUtils;

import java.util.List;

/**
 * Shows message rows with an unread marker; tapping records the row as read under its s1 key and
 * opens the detail screen for its dataid.
 */
public class AffairNotificationAdapter extends RecyclerView.Adapter<AffairNotificationAdapter.ViewHolder> {

    FragmentActivity activity;
    List<MessageItem> list;

    public AffairNotificationAdapter(FragmentActivity activity, List<MessageItem> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public AffairNotificationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_message_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        viewHolder.setPosition(position);

        viewHolder.itemView.setSelected(false);

        // Captured at bind time, so the listener uses the values of the row this holder was bound
        // to.
        final String code = list.get(viewHolder.position).getDataid();
        final String s1 = list.get(viewHolder.position).getS1();

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the row as read even when code is empty and no screen opens; the marker
                // then hides on the next bind.
                PrefUtils.putString(s1, "1", activity);
                if (!TextUtils.isEmpty(code)) {
                    if (!TextUtils.isEmpty(code)) {
                        v.setSelected(true);
                        Intent intent = new Intent(activity, AffairSearchDetailActivity.class);
                        // Passes dataid, not s1, under the "s1" extra.
                        intent.putExtra("s1", list.get(viewHolder.position).getDataid());
                        activity.startActivity(intent);
                    }
                }
            }
        });
        //获取状态
        if (PrefUtils.getString(s1, "0", activity).equals("1"))
            viewHolder.ivIcon.setVisibility(View.INVISIBLE);

        // The icon is only ever hidden here, never made visible again, so a recycled holder that
        // hid it for a read row keeps it hidden for an unread one.
        viewHolder.tvMessage.setText(list.get(position).getMsg());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvMessage;
        ImageView ivIcon;

        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        ViewHolder(View itemView) {
            super(itemView);

            tvMessage = (TextView) itemView.findViewById(R.id.tv_message);
            ivIcon = (ImageView) itemView.findViewById(R.id.id_treenode_icon);
        }
    }
}
