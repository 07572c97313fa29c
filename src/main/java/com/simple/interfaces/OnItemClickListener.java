/*
 * Callback reporting a clicked item by its position index.
 */
package com.simple.interfaces;

public interface OnItemClickListener {
    public void onItemClick(int position);
}
