/*
 * Picks each video slot's image from its pos and done flag: pos 3 uses its own pair of images and
 * every other pos uses the regular pair, each with a done and a not-done variant.
 */
package com.velbevo.readerCalendar.adapter;

import android.content.Context;

import com.qoqogames.calendar.bean.VideoBean;
import com.velbevo.readerCalendar.R;

import java.util.List;

public class VideoAdapter extends BaseAdapter<VideoBean> {
    public VideoAdapter(Context context, List<VideoBean> data, int itemResLayoutId) {
        super(context, data, itemResLayoutId);
    }

    public VideoAdapter(Context context, List<VideoBean> data, int itemResLayoutId, Integer imgRes, Integer curImgRes) {
        super(context, data, itemResLayoutId);
    }
    int index;

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    public int getIndex() {
        return index;
    }


    @Override
    protected void convert(Context context, BaseViewHolder holder, VideoBean item) {
        // pos 3 is matched by the value each VideoBean carries, not by adapter position.
        if (item.getPos() != 3) {
            // This is the only branch that changes clickability: done slots other than pos 3 stop
            // taking row clicks.
            if (item.isDone()) {
                holder.setImageDrawable(R.id.img, context.getResources().getDrawable(R.mipmap.video_unsel));
                holder.mItemView.setClickable(false);
            } else {
                holder.setImageDrawable(R.id.img, context.getResources().getDrawable(R.mipmap.video_sel));
            }
        } else {
            if (item.isDone()) {
                holder.setImageDrawable(R.id.img, context.getResources().getDrawable(R.mipmap.video_hb_unsel));
            } else {
                holder.setImageDrawable(R.id.img, context.getResources().getDrawable(R.mipmap.video_hb));
            }
        }
    }
}
