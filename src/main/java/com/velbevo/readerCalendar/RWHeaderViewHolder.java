/*
 * Looks up the header row's title TextView once by id, so RWSection can set the section title each
 * time the header is bound.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RWHeaderViewHolder extends RecyclerView.ViewHolder {

    final TextView tvTitle;

    RWHeaderViewHolder(View view) {
        super(view);

        tvTitle = view.findViewById(R.id.tvTitle);
    }

}
