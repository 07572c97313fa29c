/*
 * Binds each AnswerItem of the given list to an inflated list_answer_item row, and the ViewHolder
 * caches the row's three TextViews. The list is kept by reference, so the row count follows its
 * current size and the owner must notify the adapter after changing it.
 */
package com.simple.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.simple.base.BaseActivity;
import com.simple.entity.AnswerItem;
import com.simple.syfw.R;

import java.util.List;

/**
 * Lists the user's feedback: what was asked, when, and the reply, or a waiting note while there is
 * none.
 */
public class AffairAnswerAdapter extends RecyclerView.Adapter<AffairAnswerAdapter.ViewHolder> {

    BaseActivity activity;
    /**
     * Must not be null, because getItemCount calls size on it without a check.
     */
    List<AnswerItem> list;

    public AffairAnswerAdapter(BaseActivity activity, List<AnswerItem> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public AffairAnswerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_answer_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        AnswerItem item = list.get(position);
        // "问：" labels the question; "答：" labels the reply below it.
        viewHolder.tvContent.setText("问：" + item.getContent());
        // The time is shown as stored, with no formatting.
        viewHolder.tvDate.setText(item.getTime());
        //未回复时显示等待
        if (TextUtils.isEmpty(item.getReply()))
            viewHolder.tvReply.setText("答：暂无回复");
        else
            viewHolder.tvReply.setText("答：" + item.getReply());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvContent;
        TextView tvDate;
        TextView tvReply;

        /**
         * Views are looked up once per holder and reused on every rebind.
         */
        ViewHolder(View itemView) {
            super(itemView);

            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvReply = (TextView) itemView.findViewById(R.id.tv_reply);
        }
    }
}
