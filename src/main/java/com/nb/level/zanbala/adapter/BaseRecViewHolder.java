/*
 * Adds nothing to RecyclerView.ViewHolder beyond passing the item view up.
 */
package com.nb.level.zanbala.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseRecViewHolder extends RecyclerView.ViewHolder {
    public BaseRecViewHolder(View itemView) {
        super(itemView);
    }
}
