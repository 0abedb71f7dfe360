/*
 * Helps a RecyclerView list show rows of type T, all built from one layout. The adapter inflates a
 * row, wraps it in a BaseViewHolder, attaches the shared click listener and then lets the subclass
 * fill the row through convert. The list is held by reference and is not copied, so a caller that
 * changes it must notify the adapter, which updateData does.
 */
package com.velbevo.readerCalendar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter of one row layout; subclasses fill a row in convert. A tap on a row goes
 * to the item click listener.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutId;
    private OnItemClickListener onItemClickListener;

    public BaseAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving RecyclerView to attach the view itself.
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        // The listener is set again on every bind. It reads getAdapterPosition when the tap
        // happens rather than using the bound position, so the position stays correct after items
        // move; it can be RecyclerView.NO_POSITION if the row is being removed.
        holder.mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        convert(mContext, holder, mData.get(position));
    }

    protected abstract void convert(Context context, BaseViewHolder holder, T item);

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any data exists.
        return mData == null ? 0 : mData.size();
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * This only swaps the reference and sends no notify, so the caller must refresh the view
     * itself; updateData does both.
     */
    public void setData(List<T> data) {
        mData = data;
    }

    public void updateData(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
