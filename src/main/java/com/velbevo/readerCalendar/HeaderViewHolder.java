/*
 * Holds a header row's image and title views, looked up once by id when the holder is created so
 * binding does not search for them again.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    public ImageView img;
    public TextView tvTitle;
    public HeaderViewHolder(View itemView) {
        super(itemView);
        img=itemView.findViewById(R.id.header_img);
        tvTitle=itemView.findViewById(R.id.header_tx);
    }
}
