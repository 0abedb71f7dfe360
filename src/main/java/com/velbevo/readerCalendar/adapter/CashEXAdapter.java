/*
 * Binds task rows by putting the name into tvItemDis and setting up a button that is disabled with
 * a done background once the task's count reaches zero. An icon is chosen by whether the name
 * contains the short-video label. Taps on an enabled button go to the adapter's item click
 * listener along with the item's list position.
 */
package com.velbevo.readerCalendar.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.qoqogames.calendar.bean.TaskBean;
import com.velbevo.readerCalendar.R;

import java.util.List;

public class CashEXAdapter extends BaseAdapter<TaskBean> {
    public CashEXAdapter(Context context, List<TaskBean> data, int itemResLayoutId) {
        super(context, data, itemResLayoutId);
    }

    @Override
    protected void convert(Context context, BaseViewHolder holder, TaskBean item) {
        holder.setText(R.id.tvItemDis, item.getName());
        if (item.getCount() == 0){
            holder.mItemView.setClickable(false);
            Button view = holder.getView(R.id.button);
            view.setEnabled(false);
            view.setBackgroundResource(R.mipmap.task_done);
        }else{
            Button view = holder.getView(R.id.button);
            view.setEnabled(true);
            view.setBackgroundResource(R.mipmap.do_task_bt);
            // indexOf returns the first equal item, so duplicate entries report the first one's
            // position; the value is fixed at bind time and captured by the listener.
            int position = getData().indexOf(item);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener().onItemClick(holder.mItemView, position);
                    }
                }
            });

        }
        if (item.getName().contains("小视频")){
            holder.setImageDrawable(R.id.imgItem, context.getDrawable(R.mipmap.xsp));
        }else{
            holder.setImageDrawable(R.id.imgItem, context.getDrawable(R.mipmap.dsp));
        }
    }
}
