/*
 * Adapter callbacks for moving an item between positions or dismissing one.
 */
package com.simple.view.xrecyclerview;

public interface ItemTouchHelperAdapter {

    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
