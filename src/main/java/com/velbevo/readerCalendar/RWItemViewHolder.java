/*
 * Caches the views of one task row, each found once by id in the constructor, so RWSection's
 * binding can reuse them when the holder is recycled.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RWItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * The whole row is kept so a click listener can be attached to it, not only to the button.
     */
    final View rootView;

    final ImageView imgItem;
    final TextView tvItem;
    final TextView tvItemDis;
    final Button button;

    public RWItemViewHolder(View rootView) {
        super(rootView);

        this.rootView = rootView;
        imgItem = rootView.findViewById(R.id.imgItem);
        tvItem = rootView.findViewById(R.id.tvItem);
        tvItemDis = rootView.findViewById(R.id.tvItemDis);
        button = rootView.findViewById(R.id.button);

    }

}
