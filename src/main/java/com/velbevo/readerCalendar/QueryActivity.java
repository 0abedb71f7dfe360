/*
 * Lists the days in a chosen date range whose almanac entry has a search term inside its
 * favourable (yi) or unfavourable (ji) text, with the term and the choice of text taken from the
 * launching intent. initData sets the range from today to 180 days ahead, and initView wires the
 * two date pickers, the weekend switch and the list. Each accepted date change, and each event
 * with id 100, calls setData. setData rebuilds the day list, filters it through getDesDaydetails
 * into all matches and weekend matches, then refreshes the header and the adapter. The adapter and
 * the header count both read whichever list the bWeekEnd flag selects.
 */
package com.velbevo.readerCalendar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.velbevo.WheelPick.DatePickDialog;
import com.velbevo.WheelPick.DateUtils;
import com.velbevo.WheelPick.OnSureLisener;
import com.velbevo.readerCalendar.bean.DayDetails;
import com.velbevo.readerCalendar.bean.EventMsg;
import com.velbevo.readerCalendar.entity.Lunar;
import com.velbevo.readerCalendar.utils.CalendarUtil;
import com.velbevo.readerCalendar.utils.LunarUtil;
import com.velbevo.readerCalendar.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;

public class QueryActivity extends SwipeActivity {
    String TAG = QueryActivity.class.getSimpleName();

    @BindView(R.id.back_bt)
    ImageView back_bt;
    @BindView(R.id.share_bt)
    ImageView share_bt;

    @BindView(R.id.tittle_content)
    TextView tittle_content;
    @BindView(R.id.recyclerview)
    WrapRecyclerView recyclerview;

    /**
     * Shows dayDetailsList or weekEndDetails depending on bWeekEnd, so it must be notified after
     * either list or the flag changes.
     */
    MyAdapter myAdapter;
    @BindView(R.id.start_view)
    LinearLayout start_view;
    @BindView(R.id.end_view)
    LinearLayout end_view;
    @BindView(R.id.start_date)
    TextView start_date;
    @BindView(R.id.start_date_week)
    TextView start_date_week;
    @BindView(R.id.start_date_lunar)
    TextView start_date_lunar;
    @BindView(R.id.end_date)
    TextView end_date;
    @BindView(R.id.end_date_week)
    TextView end_date_week;
    @BindView(R.id.end_date_lunar)
    TextView end_date_lunar;

    @BindView(R.id.sw_bt)
    SwitchButton switchButton;
    /**
     * Read as weeks[week-1], so the value from DateUtils.getWeek must lie in 1..7, with 1 giving
     * the first entry, Sunday.
     */
    private String[] weeks = new String[]{"星期日","星期一","星期二","星期三","星期四","星期五","星期六",};

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBarMarginTop(R.id.tittle)
                .statusBarColor(R.color.home_tittle)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_query_activity;
    }

    /**
     * Fixed when initData runs; it is the reference for the year check in the start picker and for
     * the "days later" label in each row.
     */
    LocalDate today;
    LocalDate start;
    LocalDate end;

    /**
     * True filters on the yi text and false on the ji text; set from the "yi" intent extra, which
     * defaults to true.
     */
    boolean bYi = true;

    //两个日期之间的每一天
    List<LocalDate> dateList = new ArrayList<LocalDate>();
    /**
     * Every day in the range whose chosen text contains des, in date order.
     */
    List<DayDetails> dayDetailsList = new ArrayList<DayDetails>();
    /**
     * Search term from the "des" extra; matched as a substring and appended to the title prefix.
     */
    String des;
    /**
     * Those entries of dayDetailsList whose weekday contains Sun or Sat, kept in the same order.
     */
    List<DayDetails> weekEndDetails = new ArrayList<DayDetails>();
    @Override
    protected void initData(){
        start = new LocalDate();
        today = start;

        end = DateTime.now().plusDays(180).toLocalDate();
        if (end.getYear() != start.getYear()){
            CalendarUtil.initYearDetails(""+end.getYear());
        }

        setStartDateString();
        setEndDateString();
    };

    /**
     * Mirrors the switch: false lists every match, true lists only weekend matches.
     */
    boolean bWeekEnd = false;
    @Override
    protected void initView() {
        back_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Pairs with the unregister in onDestroy, so reviceMsg receives events between the two.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        bYi = intent.getBooleanExtra("yi",true);
        des = intent.getStringExtra("des");
        // The title is the yi or ji character followed by des, and the full title text is reused
        // in the header and passed to the detail screen.
        if (bYi){
            tittle_content.setText("宜"+des);
        }else{
            tittle_content.setText("忌"+des);
        }

        start_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG,"onClick");
                DatePickDialog dialog = new DatePickDialog(QueryActivity.this);
                // The picker opens on the current start date.
                dialog.setStartDate(start.toDate());

                dialog.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(LocalDate localDate, LocalTime localTime) {

                        start = localDate;
                        setStartDateString();

                        if (start.getYear() != today.getYear()){
                            //这里获取每一年的老黄历详情的内容
                            CalendarUtil.initYearDetails(""+start.getYear());
                        }

                        // If the new start passes the end, the end resets to 180 days from now
                        // rather than to the start, and the end's year is loaded when it differs
                        // from the start's.
                        if (start.isAfter(end)){
                            end = DateTime.now().plusDays(180).toLocalDate();//本身设置为180天后
                            if (end.getYear() != start.getYear()){
                                CalendarUtil.initYearDetails(""+end.getYear());
                            }
                            setEndDateString();
                        }

                        // Rebuilds both match lists for the new range.
                        setData();
                    }
                });

                dialog.show();

            }
        });

        end_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG,"onClick");
                DatePickDialog dialog = new DatePickDialog(QueryActivity.this);
                dialog.setStartDate(end.toDate());

                dialog.setOnSureLisener(new OnSureLisener() {
                    @Override
                    public void onSure(LocalDate localDate, LocalTime localTime) {

                        // An end before the start is rejected with a toast and nothing changes; an
                        // end equal to the start is accepted and gives a one-day range.
                        if (start.isAfter(localDate)){
                            ToastUtils.show("结束日期不能早于开始日期，请重新选择");
                            return;
                        }

                        end = localDate;
                        setEndDateString();
                        setData();
                    }
                });

                dialog.show();

            }
        });

        recyclerview.setLayoutManager(new LinearLayoutManager(QueryActivity.this));
        // Leaves 20 pixels on the left, right and bottom of each item, plus the top of the first
        // one.
        recyclerview.addItemDecoration(new SpacesItemDecoration(20));

        myAdapter = new MyAdapter(this);
        recyclerview.setAdapter(myAdapter);

        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the flag flips here; the lists are not rebuilt, because the last setData
                // already filled weekEndDetails.
                bWeekEnd = isChecked;

                View mHeadView = null;

                // Reuses the first header view or adds one, so repeated toggles never stack
                // headers; unlike setData, this path creates a header even when nothing matched.
                if (recyclerview.getHeaderViews().size() > 0) {
                    mHeadView = recyclerview.getHeaderViews().get(0);
                }

                if (mHeadView == null) {
                    mHeadView = recyclerview.addHeaderView(R.layout.query_activity_header);
                }

                if (mHeadView != null) {
                    TextView header_tx = mHeadView.findViewById(R.id.header_tx);
                    // The count follows the flag: with 5 matches, 2 of them on weekends, turning
                    // the switch on makes the header show 2.
                    String headerStr = String.format("近期%s的日子有%d天", tittle_content.getText().toString(), bWeekEnd ? weekEndDetails.size() : dayDetailsList.size());
                    header_tx.setText(TextViewUtils.setNumColor(headerStr));
                }
                myAdapter.notifyDataSetChanged();
            }
        });

        setData();
    }



    /**
     * All three lists are cleared before refilling, so repeated calls never duplicate entries.
     */
    public void setData(){
        dateList.clear();
        dayDetailsList.clear();
        weekEndDetails.clear();

        // Days.daysBetween excludes the end date, so the loop runs one day further: for start
        // 2024-01-01 and end 2024-01-03 days is 2 and the 1st to the 3rd are listed. When start
        // equals end, that one day is listed.
        int days = daysBetween(start,end);
        for (int i = 1;i <= days + 1;i ++){
            dateList.add(start.plusDays(i-1));
        }

        //这里获取每一年的老黄历详情的内容
        CalendarUtil.initYearDetails(""+start.getYear());

        if (start.getYear() != end.getYear()){
            //这里获取每一年的老黄历详情的内容
            CalendarUtil.initYearDetails(""+end.getYear());
        }
        getDesDaydetails();

        // The header is only created when at least one day matches. An existing header is updated
        // on an empty result too, so it shows 0 rather than its earlier count.
        if (dayDetailsList.size() > 0 || recyclerview.getHeaderViews().size() > 0) {
            //拿到控件
            View mHeadView = null;

            if (recyclerview.getHeaderViews().size() > 0) {
                mHeadView = recyclerview.getHeaderViews().get(0);
            }

            if (mHeadView == null) {
                mHeadView = recyclerview.addHeaderView(R.layout.query_activity_header);
            }

            if (mHeadView != null) {
                TextView header_tx = mHeadView.findViewById(R.id.header_tx);
                String headerStr = String.format("近期%s的日子有%d天", tittle_content.getText().toString(), bWeekEnd ? weekEndDetails.size() : dayDetailsList.size());
                header_tx.setText(TextViewUtils.setNumColor(headerStr));
            }
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Looks up each date in dateList and skips days with no details. A match is a substring test
     * of des against getYi or getJi, chosen by bYi. A match whose weekday contains Sun or Sat is
     * also added to weekEndDetails. Entries are appended without clearing, so the lists must be
     * cleared first, as setData does.
     */
    public void getDesDaydetails(){
        for (int i = 0;i < dateList.size();i ++){
            DayDetails details = CalendarUtil.getDayDetails(dateList.get(i));
            if (details != null){
                if (bYi){
                    String yi = details.getYi();
                    if (yi.contains(des)){
                        dayDetailsList.add(details);
                        if (details.getWeekDay().contains("Sun")||details.getWeekDay().contains("Sat")){
                            weekEndDetails.add(details);
                        }
                    }
                }else{
                    String ji = details.getJi();
                    if (ji.contains(des)){
                        dayDetailsList.add(details);
                        if (details.getWeekDay().contains("Sun")||details.getWeekDay().contains("Sat")){
                            weekEndDetails.add(details);
                        }
                    }
                }


            }
        }

    }

    /**
     * Writes start as yyyy-MM-dd through LocalDate.toString, then its weekday name from weeks,
     * then the lunar month and day strings from LunarUtil joined together.
     */
    public void setStartDateString(){
        String date = start.toString();
        start_date.setText(date);

        //这里在根据阳历获取阴历时间
        Lunar lunar = LunarUtil.getLunar(start.getYear(), start.getMonthOfYear(), start.getDayOfMonth());
        int week = DateUtils.getWeek(start.toDate());

        String startdateWeek = weeks[week-1];
        start_date_week.setText(startdateWeek);

        String startLunarData = lunar.lunarMonthStr + lunar.lunarDayStr;
        start_date_lunar.setText(startLunarData);
    }

    /**
     * Same as setStartDateString, applied to end.
     */
    public void setEndDateString(){
        String date = end.toString();
        end_date.setText(date);

        //这里在根据阳历获取阴历时间
        Lunar lunar = LunarUtil.getLunar(end.getYear(), end.getMonthOfYear(), end.getDayOfMonth());
        int week = DateUtils.getWeek(end.toDate());

        String enddateWeek = weeks[week-1];
        end_date_week.setText(enddateWeek);

        String endLunarData = lunar.lunarMonthStr + lunar.lunarDayStr;
        end_date_lunar.setText(endLunarData);
    }

    /**
     * Whole days from early to late, negative when late is earlier; for example, 2024-03-01 to
     * 2024-03-05 gives 4.
     */
    public int daysBetween(LocalDate early, LocalDate late) {

        return Days.daysBetween(early, late).getDays();
    }


    /**
     * Runs on the main thread; id 100 rebuilds the list and any other id is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reviceMsg(EventMsg msg){
        int what = msg.getId();
        msg.getObject();
        switch (what){
            case 100:
                setData();
                break;
        }
    }

    //解绑
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Adds even spacing around list items, with the top gap applied only to the first position so
     * that stacked items are separated by a single gap.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            // Add top margin only for the first item to avoid double space between items
            if (parent.getChildPosition(view) == 0) {
                outRect.top = space;
            }
        }
    }


    /**
     * Builds one row per match from the list that bWeekEnd currently selects; a row click opens
     * the detail screen for that day.
     */
    public class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context)
                    .inflate(R.layout.activity_query_item, parent, false);

            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {

            // The flag is read again at bind time, so it must agree with the list size that
            // getItemCount last reported.
            DayDetails details = null;
            if (!bWeekEnd){
                details = dayDetailsList.get(i);
            }else{
                details = weekEndDetails.get(i);
            }

            if (details != null){
                // The first whitespace-separated token of datekey is parsed as yyyy/MM/dd; for
                // example, "2024/03/05" becomes 2024-03-05 and is shown as year 2024 with date
                // "3.5".
                final LocalDate localDate = LocalDate.parse(details.getDatekey().split("\\s+")[0], DateTimeFormat.forPattern("yyyy/MM/dd"));
                ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.date_year.setText(""+localDate.getYear());
                viewHolder.date.setText(String.format("%d.%d",localDate.getMonthOfYear(),localDate.getDayOfMonth()));
                // Only the first whitespace-separated token of getWeeks is shown.
                viewHolder.date_week.setText(details.getWeeks().split("\\s+")[0]);
                viewHolder.lunar_date.setText(details.getLunar());

                viewHolder.tgdz.setText(details.getTgdz());

                viewHolder.zs.setText("值神： "+details.getZs());

                viewHolder.shenershen.setText("十二神： "+details.getShenershen());
                viewHolder.erba.setText("星宿： "+details.getErba());

                // Only future days get a label: today 2024-03-01 and day 2024-03-05 give "4天后".
                // The else branch clears text left over from a recycled holder.
                if (localDate.isAfter(today)){
                    viewHolder.up_date.setText(String.format("%d天后",daysBetween(today,localDate)));

                }else{
                    viewHolder.up_date.setText("");
                }

                // Sends the day as yyyy-MM-dd under "riqi" and the full title, prefix included,
                // under "des".
                viewHolder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(QueryActivity.this,QueryDetailActivity.class);
                        intent.putExtra("riqi",localDate.toString());
                        intent.putExtra("des",tittle_content.getText());
                        startActivity(intent);
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return !bWeekEnd?dayDetailsList.size():weekEndDetails.size();
        }

        /**
         * Holds the row's views, looked up once per inflated row, so that binding only sets text
         * and the click listener.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public View rootView;
            public ImageView bt_right;
            public TextView date_year;
            public TextView date;
            public TextView date_week;
            public TextView lunar_date;
            public TextView tgdz;
            public TextView zs;
            public TextView shenershen;
            public TextView erba;
            public TextView up_date;



            public ViewHolder(View itemView) {
                super(itemView);

                rootView = itemView;

                bt_right = itemView.findViewById(R.id.right_bt);
                date_year = itemView.findViewById(R.id.date_year);
                date = itemView.findViewById(R.id.date);
                date_week = itemView.findViewById(R.id.date_week);
                lunar_date = itemView.findViewById(R.id.lunar_date);
                tgdz = itemView.findViewById(R.id.tgdz);
                zs = itemView.findViewById(R.id.zs);
                shenershen = itemView.findViewById(R.id.shenershen);
                erba = itemView.findViewById(R.id.erba);
                up_date = itemView.findViewById(R.id.up_date);



            }


            /**
             * The listener goes on the whole row, and each bind replaces the one from the holder's
             * previous item.
             */
            public void setOnClickListener(View.OnClickListener listener) {
                rootView.setOnClickListener(listener);
            }

        }
    }
}
