/*
 * Fills each video slot's caption with the item's award, formatted into a short label and passed
 * through TextViewUtils.setNumColor before it reaches the TextView.
 */
package com.velbevo.readerCalendar.adapter;

import android.content.Context;

import com.qoqogames.calendar.bean.VideoBean;
import com.velbevo.readerCalendar.R;
import com.velbevo.readerCalendar.TextViewUtils;

import java.util.List;

public class VideoTextAdapter extends BaseAdapter<VideoBean> {
    public VideoTextAdapter(Context context, List<VideoBean> data, int itemResLayoutId) {
        super(context, data, itemResLayoutId);
    }

    public VideoTextAdapter(Context context, List<VideoBean> data, int itemResLayoutId, Integer imgRes, Integer curImgRes) {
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
        // %d needs an integral award, e.g. 50 gives "最高 +50 " with the trailing space kept;
        // String.format uses the default locale, so the digit characters follow it.
        holder.setText(R.id.video_text,TextViewUtils.setNumColor(String.format("最高 +%d ", item.getAward())));
    }
}
