/*
 * Wraps whatever adapter is set in an inner adapter that puts the inflated header views at the
 * first positions and shifts every other position down by the header count before asking the given
 * adapter. A header's view type is Integer.MIN_VALUE plus its index, so the type leads back to its
 * view. Adding a header, or a whole-set change in the given adapter, makes the wrapper refresh all
 * rows. Inner view types that fall in the header range would be taken for headers.
 */
package com.velbevo.readerCalendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that shows its header views above the rows of its adapter.
 */
public class WrapRecyclerView extends RecyclerView {
    /**
     * Base of the header view types: with two headers they are MIN_VALUE and MIN_VALUE + 1, which
     * lets onCreateViewHolder tell them from inner types outside that range.
     */
    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    /**
     * Kept in insertion order, where the index is both the adapter position and the offset from
     * HEADER_TYPE. getHeaderViews returns this list itself, so changes made through it skip the
     * refresh in addHeaderView.
     */
    private final List<View> headerViews = new ArrayList<>();
    private WrapAdapter wrapAdapter;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Each call wraps the new adapter afresh; headers already added stay, since they live in
        // the outer list.
        wrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    public List<View> getHeaderViews() {
        return headerViews;
    }

    /** Inflates the layout as a new header at the end of the headers and returns it. */
    public View addHeaderView(int layoutId) {
        // The parent is passed only for layout params, with attachToRoot false; the RecyclerView
        // attaches the view when the header's holder is laid out.
        View header = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        headerViews.add(header);
        // Before setAdapter there is no wrapper to notify; the header shows once an adapter is
        // set.
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
        return header;
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            // Only whole-set changes are forwarded, so the shifted positions are all rebuilt
            // together.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // Example: with one header, position 0 gives MIN_VALUE and position 3 asks the inner
            // adapter for its position 2.
            if (position < headerViews.size()) {
                return HEADER_TYPE + position;
            }
            return inner.getItemViewType(position - headerViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A type in the header range names its header by its offset from HEADER_TYPE; the
            // empty anonymous subclass exists because ViewHolder is abstract.
            if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headerViews.size()) {
                return new ViewHolder(headerViews.get(viewType - HEADER_TYPE)) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Headers are already filled views, so only inner rows are bound, with the header
            // count taken off the position.
            if (position >= headerViews.size()) {
                inner.onBindViewHolder(holder, position - headerViews.size());
            }
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount();
        }
    }
}
