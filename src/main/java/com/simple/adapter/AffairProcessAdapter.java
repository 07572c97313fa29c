/*
 * Renders a caller-supplied list of AffairProcess steps as a progress timeline. onCreateViewHolder
 * inflates list_affair_process_item, onBindViewHolder styles each row by whether it is the first
 * one and fills in the step's time and message, and getItemCount reports the list size. The list
 * is stored as given rather than copied, so the caller's later changes show up here once the
 * adapter is notified.
 */
package com.simple.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.simple.base.BaseActivity;
import com.simple.entity.AffairProcess;
import com.simple.syfw.R;

import java.util.List;

public class AffairProcessAdapter extends RecyclerView.Adapter<AffairProcessAdapter.ViewHolder> {

    BaseActivity activity;
    List<AffairProcess> list;

    public AffairProcessAdapter(BaseActivity activity, List<AffairProcess> list) {
        this.list = list;
        this.activity = activity;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public AffairProcessAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_affair_process_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        //判断是当前进度
        viewHolder.setPosition(position);
        // Only position 0 gets the highlighted sxxq_2 frame with white date, state and line; every
        // other row gets sxxq_1 with gray_3. Both branches set all four properties so a recycled
        // holder never keeps the other row's style.
        if (position != 0) {
            viewHolder.llKuang.setBackgroundResource(R.drawable.sxxq_1);
            // The gray colour comes from the library's R class, while the white in the other
            // branch comes from the app's own R.
            viewHolder.tvDate.setTextColor(activity.getResources().getColor(com.simple.lib.R.color.gray_3));
            viewHolder.tvState.setTextColor(activity.getResources().getColor(com.simple.lib.R.color.gray_3));
            viewHolder.tvLine.setBackgroundColor(activity.getResources().getColor(com.simple.lib.R.color.gray_3));
        } else {
            viewHolder.llKuang.setBackgroundResource(R.drawable.sxxq_2);
            viewHolder.tvDate.setTextColor(activity.getResources().getColor(R.color.white));
            viewHolder.tvState.setTextColor(activity.getResources().getColor(R.color.white));
            viewHolder.tvLine.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }

        // Keeps the first 19 characters of lcsj, so a non-empty value must be at least that long,
        // since substring throws on a shorter one; when lcsj is null or empty the date text is not
        // written at all.
        if (!TextUtils.isEmpty(list.get(position).getLcsj()))
            viewHolder.tvDate.setText(list.get(position).getLcsj().substring(0, 19));
        viewHolder.tvState.setText(list.get(position).getMsg());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llKuang;
        TextView tvLine;
        TextView tvDate;
        TextView tvState;

        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        ViewHolder(View itemView) {
            super(itemView);

            tvLine = (TextView) itemView.findViewById(R.id.tv_line);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            llKuang = (LinearLayout) itemView.findViewById(R.id.ll_kuang);
        }
    }
}
