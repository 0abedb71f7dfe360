/*
 * Shows a bottom-anchored dialog where the user picks how a reminder repeats and, for the
 * weekly-on-days choice, which weekdays. onCreate inflates the layout, initView builds two label
 * rows and wires their listeners, and initParas then sizes the window. As the user taps, the label
 * listeners update type, repeatText and values. The confirm button hands those three to the
 * registered OnCkeckLisener and closes; the close button closes without reporting. The listener
 * can be set before or after show, since it is read only when confirm is tapped.
 */
package com.velbevo.readerCalendar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.velbevo.WheelPick.DateUtils;

import java.util.ArrayList;

public class RemindRepeatDialog extends Dialog {
    /**
     * Receives the choice on confirm; when it is null, confirm just dismisses.
     */
    OnCkeckLisener lisener;

    public void setOnCkeckLisener(OnCkeckLisener lisener) {
        this.lisener = lisener;
    }

    /**
     * Id of the last selected repeat label, 0 through 6; this is the value passed to onSure as the
     * repeat type.
     */
    int type;//重复类型

    ImageView close_bt;//关闭
    ImageView check_bt;//确认

    LabelsView labelsView;

    public RemindRepeatDialog(Context context) {
        super(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_repeat_select_layout);
        initView();
        initParas();
    }

    String  repeatText = "不重复";
    LabelsView weeklabels;

    /**
     * One flag per weekday label, index 0 for 周一 through 6 for 周日. The same array object is passed
     * to onSure, and flags set earlier stay set even when a label other than 每周某天 is confirmed.
     */
    final boolean values[] = new boolean[7];
    private void initView() {
        close_bt=findViewById(R.id.close_bt);
        check_bt=findViewById(R.id.check_bt);
        labelsView=findViewById(R.id.labels);
        weeklabels=findViewById(R.id.weeklabels);

        ArrayList lebelList=new ArrayList();
        lebelList.add(new LabelItem("不重复",0));
        lebelList.add(new LabelItem("每隔1小时",1));
        lebelList.add(new LabelItem("每天",2));
        lebelList.add(new LabelItem("每周",3));
        lebelList.add(new LabelItem("每月",4));
        lebelList.add(new LabelItem("每年",5));
        lebelList.add(new LabelItem("每周某天",6));

        labelsView.setLabels(lebelList, new LabelsView.LabelTextProvider<LabelItem>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, LabelItem data) {
                return data.getName();
            }
        });
        // Preselects "不重复". The select-change listener is attached only after this, so type stays
        // 0 and repeatText stays "不重复" until the user taps a label.
        labelsView.clearAllSelect();
        labelsView.setSelects(0);
        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Deselect events leave type and repeatText at the last selected label.
                if (isSelect){
                    LabelItem item=(LabelItem) data;
                    type=item.getId();
                    repeatText=item.getName();
                }
                // Position 6 is 每周某天, and the weekday row is visible only while it is selected.
                if (position==6){
                    if (isSelect){
                        weeklabels.setVisibility(View.VISIBLE);
                    }else{
                        weeklabels.setVisibility(View.GONE);
                    }

                }
            }
        });

        //设置每周某天
        ArrayList week=new ArrayList();
        week.add("周一");
        week.add("周二");
        week.add("周三");
        week.add("周四");
        week.add("周五");
        week.add("周六");
        week.add("周日");
        weeklabels.setLabels(week );
        weeklabels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // position is the weekday label index, so tapping 周三 sets values[2].
                values[position] = isSelect;
            }
        });

        //关闭
        close_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //确定
        check_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lisener!=null){
                    // Reports the last selection, and the dialog closes in either case.
                    lisener.onSure(type,repeatText,values);
                }
                dismiss();
            }
        });

    }

    private void initParas() {
        WindowManager.LayoutParams params = getWindow().getAttributes();

        params.gravity = Gravity.BOTTOM;
        // The window is anchored to the bottom and as wide as the width DateUtils.getScreenWidth
        // gives for this context.
        params.width = DateUtils.getScreenWidth(getContext());
        getWindow().setAttributes(params);
    }

    /**
     * 确定
     */
    public interface OnCkeckLisener {
        /**
         * type is the LabelItem id, text its name and daysOfWeek the values array.
         */
        void onSure(int type, String text,  boolean daysOfWeek[]);
    }

    /**
     * Pairs a label's shown text with the id that becomes type when it is selected.
     */
    public class LabelItem {
        public LabelItem(String name, int id) {
            this.name = name;
            this.id = id;
        }

        private String name;
        private int id;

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
}
