/*
 * Binds each PolicyItem to a list_policy_item row and hides the heading or body view when that
 * text is null or empty. The list is kept by reference and must not be null, since getItemCount
 * reads its size directly.
 */
package com.simple.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.simple.base.BaseActivity;
import com.simple.entity.PolicyItem;
import com.simple.syfw.R;

import java.util.List;

/**
 * Shows guide and policy rows: a heading (hidden when empty) over a body whose "&&" markers start
 * new paragraphs (hidden when empty).
 */
public class AffairDetailAdapter extends RecyclerView.Adapter<AffairDetailAdapter.ViewHolder> {

    BaseActivity activity;
    List<PolicyItem> list;

    public AffairDetailAdapter(BaseActivity activity, List<PolicyItem> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public AffairDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_policy_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Both texts are read on every bind; TextUtils.isEmpty below treats null and "" alike.
        String heading = list.get(position).getHeading();
        String body = list.get(position).getBody();

        // Both views are set on every bind so a recycled holder never keeps another row's state.
        if (TextUtils.isEmpty(heading)) {
            viewHolder.tvTitle.setVisibility(View.GONE);
        } else {
            viewHolder.tvTitle.setVisibility(View.VISIBLE);
            viewHolder.tvTitle.setText(heading);
        }
        if (TextUtils.isEmpty(body)) {
            viewHolder.tvContent.setVisibility(View.GONE);
        } else {
            viewHolder.tvContent.setVisibility(View.VISIBLE);
            //"&&" 分段
            viewHolder.tvContent.setText(TextUtils.join("\n", body.split("&&")));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);

            // Looked up once per holder; onBindViewHolder resets their visibility each time.
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
