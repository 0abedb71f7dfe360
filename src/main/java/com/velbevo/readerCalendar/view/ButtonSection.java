/*
 * Section for the sectioned RecyclerView adapter: one header bound with an icon resource and a
 * title, followed by one row per string in items. The adapter asks getContentItemsTotal for the
 * row count and then binds the header and the rows through plain anonymous view holders, which
 * look up their views by id at bind time. A tap on a row reports this section and the row's text
 * to the ClickListener.
 */
package com.velbevo.readerCalendar.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.readerCalendar.R;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

/**
 * A section of activity names under a header with an icon and a title; a tapped name goes to
 * the click listener.
 */
public class ButtonSection extends Section {

    public interface ClickListener {
        void onItemRootViewClicked(ButtonSection section, String itemTxt);
    }

    /**
     * Drawable resource id; it is unboxed in onBindHeaderViewHolder, so it must not be null.
     */
    private final Integer icon;
    private final String title;
    private final String[] items;
    private final ClickListener clickListener;

    public ButtonSection(Integer icon, String title, String[] items, ClickListener clickListener) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.section_query_item)
                .headerResourceId(R.layout.section_query_header)
                .build());
        this.icon = icon;
        this.title = title;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public int getContentItemsTotal() {
        // The row count comes straight from items, so an empty array gives no rows.
        return items.length;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // position counts only this section's rows, so it indexes items directly.
        final String item = items[position];
        ((TextView) holder.itemView.findViewById(R.id.item_name)).setText(item);
        // The click listener is set again on every bind because a recycled view still carries the
        // previous row's listener; item is captured so the click reports the text this holder now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onItemRootViewClicked(ButtonSection.this, item);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((ImageView) holder.itemView.findViewById(R.id.header_icon)).setImageResource(icon);
        ((TextView) holder.itemView.findViewById(R.id.header_title)).setText(title);
    }
}
