/*
 * Plain RecyclerView view holder that wraps an item view and keeps a private enabled flag,
 * initially true.
 */
package com.melneren.oneapp.ui.olddashboard.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    private boolean enabled = true;

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
