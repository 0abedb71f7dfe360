/*
 * Bottom dialog for choosing one or more reminder times, from '不提醒' through three days ahead. The
 * label view starts with '正点提醒' selected, and a selection listener keeps '不提醒' exclusive of the
 * rest. On confirm the dialog closes and, if a listener is set, turns the selected positions into
 * a comma-joined label and a list of millisecond offsets and passes both to onSure.
 */
package com.velbevo.readerCalendar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.velbevo.WheelPick.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class RemindBeforeDialog extends Dialog {

    public RemindBeforeDialog(Context context) {
        super(context, R.style.dialog_style);
    }

    ImageView close_bt;
    ImageView check_bt;
    LabelsView labelsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remind_select_layout);
        // initView must follow setContentView because it looks views up by id.
        initView();
        initParas();
    }

    private void initView(){
        close_bt = findViewById(R.id.close_bt);
        check_bt = findViewById(R.id.check_bt);
        labelsView = findViewById(R.id.labels);
        // The confirm switch goes by list position 0 to 8, not by these ids 1 to 9, so adding or
        // reordering labels means changing both places.
        List<LabelItem> list = new ArrayList<>();
        list.add(new LabelItem("不提醒",1));
        list.add(new LabelItem("正点提醒",2));
        list.add(new LabelItem("提前5分钟",3));
        list.add(new LabelItem("提前15分钟",4));
        list.add(new LabelItem("提前30分钟",5));
        list.add(new LabelItem("提前1小时",6));
        list.add(new LabelItem("提前1天",7));
        list.add(new LabelItem("提前2天",8));
        list.add(new LabelItem("提前3天",9));
        labelsView.setLabels(list, new LabelsView.LabelTextProvider<LabelItem>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, LabelItem data) {
                return data.getName();
            }
        });
        labelsView.clearAllSelect();
        // Position 1, '正点提醒', is the default selection.
        labelsView.setSelects(1);
        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect,int position) {
               // Keeps position 0 exclusive: selecting it while others are selected leaves only
               // it, and deselecting it falls back to position 1.
               if(position==0){
                   if(isSelect){
                       if(labelsView.getSelectLabels().size()>1){
                           labelsView.clearAllSelect();
                           labelsView.setSelects(0);
                       }
                   }else {
                       labelsView.clearAllSelect();
                       labelsView.setSelects(1);
                   }
               }else {
                   // Selecting any other label while position 0 is selected drops 0 and keeps only
                   // the new one; with {0} selected, tapping position 3 leaves {3}.
                   if(isSelect){
                       if(labelsView.getSelectLabels().size()>1&&labelsView.getSelectLabels().contains(0)){
                           labelsView.clearAllSelect();
                           labelsView.setSelects(position);
                       }
                   }

               }
            }
        });

        close_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        check_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes even with no listener set; confirming then only dismisses it.
                dismiss();
                if(lisener!=null){
                    List<Integer> list = labelsView.getSelectLabels();
                    // reminder offsets in milliseconds relative to the event time
                    ArrayList<Long> offsets = new ArrayList<>();
                    String str = "";
                    // Positions [1, 2] give offsets [0, -300000] and the text '正点提醒,提前5分钟,', whose
                    // trailing comma is cut below; position 0 adds text but no offset, so choosing
                    // '不提醒' yields an empty list.
                    for (int i:list){
                        switch (i){
                            case 0:
                                str =str + "不提醒,";
                                break;
                            case 1:
                                offsets.add(0L);
                                str = str+"正点提醒,";
                                break;
                            case 2:
                                // Each offset is the lead time in milliseconds, negated: 5 × 60
                                // 000 = 300 000, and one day is 24 × 3 600 000 = 86 400 000.
                                offsets.add(-300000L);
                                str = str+"提前5分钟,";
                                break;
                            case 3:
                                offsets.add(-900000L);
                                str = str+"提前15分钟,";
                                break;
                            case 4:
                                offsets.add(-1800000L);
                                str = str+"提前30分钟,";
                                break;
                            case 5:
                                offsets.add(-3600000L);
                                str = str+"提前1小时,";
                                break;
                            case 6:
                                offsets.add(-86400000L);
                                str = str+"提前1天,";
                                break;
                            case 7:
                                offsets.add(-172800000L);
                                str = str+"提前2天,";
                                break;
                            case 8:
                                offsets.add(-259200000L);
                                str = str+"提前3天,";
                                break;
                        }
                    }
                    // With nothing selected the string stays empty and goes out as it is with an
                    // empty offset list; the length check keeps substring from getting -1.
                    if(str.length()>0){
                        str = str.substring(0,str.length()-1);
                        lisener.onSure(str,offsets);
                    }else {
                        lisener.onSure(str,offsets);
                    }

                }
            }
        });
    }

    private void initParas(){
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchors the dialog to the bottom at full screen width; the height stays as the window
        // attributes give it.
        lp.gravity = Gravity.BOTTOM;
        lp.width = DateUtils.getScreenWidth(getContext()); // 宽度为屏幕宽度
        window.setAttributes(lp);
    }

    /**
     * The label text provider reads only name.
     */
    public class LabelItem{
        private String name;

        private int id;

        public LabelItem(String name,int id){
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * onSure gets the joined label text and the offsets in the order getSelectLabels returns the
     * positions.
     */
    public interface OnCkeckLisener{
        public void onSure(String s, ArrayList<Long> offsets);
    }
    OnCkeckLisener lisener;
    public void setOnCkeckLisener(OnCkeckLisener lisener){
        this.lisener = lisener;
    }
}
