/*
 * Stand-in: a small replacement for part of the SwipeRecyclerView library
 * (com.yanzhenjie.recyclerview.swipe), written from this app's calls.
 * Wraps any RecyclerView.Adapter for SwipeMenuRecyclerView: each row view of the adapter is put into
 * a SwipeMenuLayout together with the menu built by the SwipeMenuCreator. Data, view types and ids
 * are those of the wrapped adapter; of its change notices only notifyDataSetChanged is passed on.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
class SwipeAdapterWrapper extends RecyclerView.Adapter<SwipeAdapterWrapper.SwipeHolder> {

	static class SwipeHolder extends RecyclerView.ViewHolder {
		final SwipeMenuLayout layout;
		final RecyclerView.ViewHolder content;

		SwipeHolder(SwipeMenuLayout layout, RecyclerView.ViewHolder content) {
			super(layout);
			this.layout = layout;
			this.content = content;
		}
	}

	private final SwipeMenuRecyclerView recyclerView;
	private final RecyclerView.Adapter adapter;

	/** passes the wrapped adapter's notifyDataSetChanged on */
	private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
		@Override
		public void onChanged() {
			notifyDataSetChanged();
		}
	};

	SwipeAdapterWrapper(SwipeMenuRecyclerView recyclerView, RecyclerView.Adapter adapter) {
		this.recyclerView = recyclerView;
		this.adapter = adapter;
		setHasStableIds(adapter.hasStableIds());
	}

	@Override
	public int getItemCount() {
		return adapter.getItemCount();
	}

	@Override
	public int getItemViewType(int position) {
		return adapter.getItemViewType(position);
	}

	@Override
	public long getItemId(int position) {
		return adapter.getItemId(position);
	}

	@Override
	public SwipeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder content = adapter.createViewHolder(parent, viewType);
		final SwipeMenuLayout layout = new SwipeMenuLayout(parent.getContext(), content.itemView);
		final SwipeHolder holder = new SwipeHolder(layout, content);
		SwipeMenuCreator creator = recyclerView.getSwipeMenuCreator();
		if (creator != null) {
			SwipeMenu leftMenu = new SwipeMenu();
			SwipeMenu rightMenu = new SwipeMenu();
			creator.onCreateMenu(leftMenu, rightMenu, viewType);
			// only the right menu (revealed by a swipe to the left) is shown by this stand-in
			List<SwipeMenuItem> items = rightMenu.getMenuItems();
			for (int i = 0; i < items.size(); i++) {
				final int menuPosition = i;
				SwipeMenuItem item = items.get(i);
				View itemView = item.createView();
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						recyclerView.onMenuItemClick(layout, holder.getAdapterPosition(), menuPosition);
					}
				});
				layout.addMenuItemView(itemView, item.getWidth(), item.getHeight());
			}
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(SwipeHolder holder, int position) {
		holder.layout.closeMenuNow();
		adapter.bindViewHolder(holder.content, position);
	}

	@Override
	public void onViewRecycled(SwipeHolder holder) {
		adapter.onViewRecycled(holder.content);
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView rv) {
		adapter.registerAdapterDataObserver(observer);
		adapter.onAttachedToRecyclerView(rv);
	}

	@Override
	public void onDetachedFromRecyclerView(RecyclerView rv) {
		adapter.unregisterAdapterDataObserver(observer);
		adapter.onDetachedFromRecyclerView(rv);
	}
}
