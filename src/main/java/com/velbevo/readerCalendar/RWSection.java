/*
 * Presents one titled list of TaskBean objects as a section of a sectioned RecyclerView adapter,
 * with one header row and one row per task. The header shows the title. Each item shows a reward
 * (the amount plus a unit chosen by ptype), the task name, a button whose label and colours depend
 * on the task's done state, and an icon chosen by keywords in the name. Clicks on the row or on
 * its button go to the ClickListener given at construction, with this section and the item's
 * position. setTaskDid replaces a task in the list by tid, so the next bind of that row shows its
 * new state.
 */
package com.velbevo.readerCalendar;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qoqogames.calendar.bean.TaskBean;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

public class RWSection extends Section {

    /**
     * Both the row and its button report through this single method. The position is the item's
     * index within this section's list, not its position in the whole adapter.
     */
    interface ClickListener {
        void onItemRootViewClicked(RWSection section, int itemAdapterPosition);

    }

    /**
     * The list is kept by reference: getTaskList returns that same object, and setTaskDid changes
     * it in place.
     */
    private final List<TaskBean> list;

    private final String title;

    private final ClickListener clickListener;

    /**
     * The adapter inflates these two layouts and passes the resulting views to getItemViewHolder
     * and getHeaderViewHolder.
     */
    RWSection(String title, List<TaskBean> list, ClickListener clickListener) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.section_rw_item)
                .headerResourceId(R.layout.section_rw_header)
                .build());

        this.title = title;
        this.list = list;

        this.clickListener = clickListener;
    }

    public List<TaskBean> getTaskList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only the first entry with an equal tid is replaced, and with no match the list is unchanged.
     * The adapter is not notified here, so the row changes only when it is bound again.
     */
    public void setTaskDid(TaskBean taskBean) {
        for (int j = 0; j < list.size(); j++) {
            TaskBean bean = list.get(j);
            if (taskBean.getTid() == bean.getTid()) {
                list.set(j, taskBean);
                break;
            }
        }
    }

    @Override
    public int getContentItemsTotal() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new RWItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new RWHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        RWHeaderViewHolder headerViewHolder = (RWHeaderViewHolder) holder;

        headerViewHolder.tvTitle.setText(title);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        RWItemViewHolder itemHolder = (RWItemViewHolder) holder;

        final TaskBean bean = list.get(position);
        // Example: amount 50 with ptype 1 gives "50金币"; any other ptype uses "零钱".
        String reward = bean.getAmount() + "";
        String unit = bean.getPtype() == 1 ? "金币" : "零钱";
        reward = reward + unit;
        itemHolder.tvItem.setText(TextViewUtils.setNumColor(reward));
        itemHolder.tvItemDis.setText(bean.getName());
        itemHolder.button.setText(bean.getLinkName());
        // A done task keeps its link name unless its status is 0 (to be claimed); either way it
        // takes the done styling, so a recycled holder shows no stale colours.
        if (bean.isDone()) {
            if (bean.getStatus() == 0) {
                itemHolder.button.setText("待领取");
            }
            itemHolder.button.setTextColor(Color.parseColor("#DAA520"));
            itemHolder.button.setBackgroundResource(R.drawable.rect_rounded_left_right_arc_gray);
        } else {
            itemHolder.button.setTextColor(Color.RED);
            itemHolder.button.setBackgroundResource(R.drawable.rect_rounded_left_right_arc);
        }

        itemHolder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the value captured at bind time, so a click reports the index as
                // of the row's last bind.
                clickListener.onItemRootViewClicked(RWSection.this, position);
            }
        });

        itemHolder.rootView.setOnClickListener(
                view -> clickListener.onItemRootViewClicked(RWSection.this, position)
        );

        // Keywords are tested in order and the first one found decides the icon. If none matches,
        // no image is set here, so the view keeps whatever it showed before.
        String tittle = bean.getName();

        if (tittle.contains("手机")) {
            itemHolder.imgItem.setImageResource(R.drawable.ic_bind_phone);
        } else if (tittle.contains("分享")) {
            itemHolder.imgItem.setImageResource(R.drawable.ic_share);
        } else if (tittle.contains("定位")) {
            itemHolder.imgItem.setImageResource(R.drawable.ic_position);
        } else if (tittle.contains("天气")) {
            itemHolder.imgItem.setImageResource(R.drawable.ic_look_wearth);
        } else if (tittle.contains("星座")) {
            itemHolder.imgItem.setImageResource(R.drawable.ic_look_stat);
        } else if (tittle.contains("黄历")) {
            itemHolder.imgItem.setImageResource(R.drawable.ic_look_lunar);
        } else if (tittle.contains("通知")) {
            itemHolder.imgItem.setImageResource(R.drawable.ic_notice_);
        } else if (tittle.contains("阅读")) {
            itemHolder.imgItem.setImageResource(R.drawable.ic_read);
        } else if (tittle.contains("视频")) {
            itemHolder.imgItem.setImageResource(R.drawable.ic_video);
        }

    }

}
