/*
 * Shows a row of reward slots whose state depends on index: slots with pos below 5 - index get the
 * selected image and a clickable row, and the rest get the unselected image. The slot at exactly 5
 * - index also gets a shared, endlessly swinging RotateAnimation. setIndex cancels that animation
 * and rebinds every row.
 */
package com.velbevo.readerCalendar.adapter;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qoqogames.calendar.bean.VideoBean;
import com.velbevo.readerCalendar.R;

import java.util.List;

public class CashTaskAdapter extends BaseAdapter<VideoBean> {
    public CashTaskAdapter(Context context, List<VideoBean> data, int itemResLayoutId) {
        super(context, data, itemResLayoutId);
        // The pivot is the horizontal centre and bottom edge, so the image rocks between -8 and 8
        // degrees about its base, swinging each way in 400 ms because of REVERSE with INFINITE
        // repeats.
        animation = new RotateAnimation(-8, 8, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                .RELATIVE_TO_SELF,1);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(400);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
    }

    public CashTaskAdapter(Context context, List<VideoBean> data, int itemResLayoutId, Integer imgRes, Integer curImgRes) {
        super(context, data, itemResLayoutId);
    }
    RotateAnimation animation;

    int index;

    public void setIndex(int index) {
        this.index = index;
        animation.cancel();
        notifyDataSetChanged();
    }

    public int getIndex() {
        return index;
    }


    @Override
    protected void convert(Context context, BaseViewHolder holder, VideoBean item) {
        // Example: index 2 gives a threshold of 3, so pos 0 to 2 are selected and pos 3 and above
        // are not; pos 3 also gets the animation below.
        if (item.getPos() >= (5 - getIndex())){
            holder.setImageDrawable(R.id.img ,context.getResources().getDrawable(R.mipmap.cash_tk_unsel));
            holder.mItemView.setClickable(false);
        }else{
            holder.setImageDrawable(R.id.img ,context.getResources().getDrawable(R.mipmap.cash_tk_sel));
            holder.mItemView.setClickable(true);
        }
        if (item.getPos() == (5 - getIndex())){
            holder.mItemView.findViewById(R.id.img).startAnimation(animation);
            holder.mItemView.setClickable(true);
        }

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        animation.cancel();
    }
}
