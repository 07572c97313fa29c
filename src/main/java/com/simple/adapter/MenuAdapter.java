/*
 * Binds MessageItem text to list_menu_item rows. On each bind it stores the row position in the
 * holder and attaches a fresh click handler. That handler passes the stored position to the
 * listener set through setOnItemClickListener.
 */
package com.simple.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.simple.entity.MessageItem;
import com.simple.interfaces.OnItemClickListener;
import com.simple.syfw.R;

import java.util.List;

/**
 * Message rows of the notification list; a tap reports the row's position to the click listener.
 * A null list shows no rows.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    List<MessageItem> list;
    /**
     * Called without a null check, so it has to be set before any row is tapped.
     */
    private OnItemClickListener mOnItemClickListener;

    public MenuAdapter(List<MessageItem> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_menu_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Stored so the click handler reads the position from the most recent bind of this holder.
        viewHolder.setPosition(position);

        // A new handler replaces the old one on every bind; it captures the final holder, not the
        // position argument.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(viewHolder.position);
            }
        });
        viewHolder.tvMessage.setText(list.get(position).getMsg());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with a null list.
        return list == null ? 0 : list.size();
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
