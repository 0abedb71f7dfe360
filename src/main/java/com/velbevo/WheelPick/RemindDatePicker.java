/*
 * Wheel-based date and time picker that shows year, month and day either as solar values or as
 * lunar values, plus hour and minute wheels. A DatePickerHelper seeded with startDate supplies
 * value arrays, initial positions and display text, and LunarUtil converts between calendars and
 * gives lunar month lengths. In lunar mode a leap month is encoded as its number plus 12, and this
 * encoding runs through the month array, the change handlers and getSelectDate. Each wheel event
 * goes to onChanged, which rebuilds dependent lists, updates the week label and forwards the raw
 * wheel values to the listener. init must be called once after construction, before any other
 * method that touches the wheels.
 */
package com.velbevo.WheelPick;

import android.content.Context;
import android.widget.TextView;

import com.cytx.calendar.R;
import com.velbevo.WheelPick.bean.DateType;
import com.velbevo.WheelPick.genview.WheelGeneralAdapter;
import com.velbevo.WheelPick.view.WheelView;
import com.velbevo.readerCalendar.entity.Lunar;
import com.velbevo.readerCalendar.utils.LunarUtil;

import java.util.ArrayList;
import java.util.Date;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

class RemindDatePicker extends BaseWheelPick {

    private static final String TAG = "WheelPicker";
    private OnChangeLisener onChangeLisener;
    public DateType type = DateType.TYPE_ALL;

    private DatePickerHelper helper;

    /**
     * Parallel value arrays, one per wheel; each wheel's current item is an index into its array.
     * In lunar mode mothArr may hold 13 entries, one of them above 12.
     */
    private Integer[] yearArr, mothArr, dayArr, hourArr, minutArr;
    private WheelView yearView, monthView, dayView, hourView, minuteView;
    private TextView weekView;
    /**
     * Day value last picked on the day wheel, used to keep the same day when the day list is
     * rebuilt; it stays 0 until the day wheel is scrolled, so a rebuild before then falls back to
     * the first day.
     */
    private int selectDay;
    private Date startDate = new Date();


    public RemindDatePicker(Context context, DateType type) {
        super(context);

        if (this.type != null) {
            this.type = type;
        }
    }

    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        this.onChangeLisener = onChangeLisener;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * Looks up the wheels, seeds the helper with startDate, fills hour and minute arrays, shows or
     * hides wheels by type, then fills year, month and day for the current mode. The week label is
     * set from the helper's start date, and hour and minute are placed on the helper's current
     * values.
     */
    public void init() {

        monthView = findViewById(R.id.month);
        yearView = findViewById(R.id.year);
        dayView = findViewById(R.id.day);
        minuteView = findViewById(R.id.minute);
        hourView = findViewById(R.id.hour);
        weekView = findViewById(R.id.week);

        helper = new DatePickerHelper();
        helper.setStartDate(startDate, 0);

        hourArr = helper.genHour();
        minutArr = helper.genMinut();

        switch (type) {
            case TYPE_ALL:
                weekView.setVisibility(VISIBLE);
                minuteView.setVisibility(VISIBLE);
                hourView.setVisibility(VISIBLE);
                dayView.setVisibility(VISIBLE);
                monthView.setVisibility(VISIBLE);
                yearView.setVisibility(VISIBLE);
                break;
            case TYPE_YMDHM:
                weekView.setVisibility(GONE);
                minuteView.setVisibility(VISIBLE);
                hourView.setVisibility(VISIBLE);
                dayView.setVisibility(VISIBLE);
                monthView.setVisibility(VISIBLE);
                yearView.setVisibility(VISIBLE);
                break;
            case TYPE_YMDH:
                weekView.setVisibility(GONE);
                minuteView.setVisibility(GONE);
                hourView.setVisibility(VISIBLE);
                dayView.setVisibility(VISIBLE);
                monthView.setVisibility(VISIBLE);
                yearView.setVisibility(VISIBLE);
                break;
            case TYPE_YMDW:
                minuteView.setVisibility(GONE);
                hourView.setVisibility(GONE);
                weekView.setVisibility(VISIBLE);
                dayView.setVisibility(VISIBLE);
                monthView.setVisibility(VISIBLE);
                yearView.setVisibility(VISIBLE);
                break;
            case TYPE_YMD:
                weekView.setVisibility(GONE);
                minuteView.setVisibility(GONE);
                hourView.setVisibility(GONE);
                dayView.setVisibility(VISIBLE);
                monthView.setVisibility(VISIBLE);
                yearView.setVisibility(VISIBLE);
                break;
            case TYPE_HM:
                weekView.setVisibility(GONE);
                minuteView.setVisibility(VISIBLE);
                hourView.setVisibility(VISIBLE);
                dayView.setVisibility(GONE);
                monthView.setVisibility(GONE);
                yearView.setVisibility(GONE);
                break;
            default:
                break;
        }

        // bLunar is still false on the first call from the dialog, so the picker always starts in
        // solar mode.
        if (!bLunar) {
            initSolarMode();
        } else {
            initLunarMode();
        }

        weekView.setText(helper.getDisplayStartWeek());

        setWheelListener(hourView, hourArr, true);
        setWheelListener(minuteView, minutArr, true);

        hourView.setCurrentItem(helper.findIndextByValue(helper.getToady(DatePickerHelper.Type.HOUR), hourArr));
        minuteView.setCurrentItem(helper.findIndextByValue(helper.getToady(DatePickerHelper.Type.MINUTE), minutArr));
    }

    boolean bLunar = false;

    /**
     * Re-seeds the helper with the given solar date and rebuilds the year, month and day wheels in
     * the requested mode; hour and minute wheels are left as they are.
     */
    public void initMode(boolean bLunar, LocalDate startDate) {
        this.bLunar = bLunar;
        this.startDate = startDate.toDate();
        this.helper.setStartDate(this.startDate, 0);
        if (!bLunar) {
            initSolarMode();
        } else {
            initLunarMode();
        }
    }

    public void hideYears(boolean bHide) {
        if (bHide) {
            yearView.setVisibility(GONE);
        } else {
            yearView.setVisibility(VISIBLE);
        }
    }

    /**
     * Solar arrays come straight from the helper, and each wheel is placed on the index of the
     * helper's matching value for the seeded date.
     */
    public void initSolarMode() {
        dayArr = helper.genDay();
        yearArr = helper.genYear();
        mothArr = helper.genMonth();

        setWheelListener(yearView, yearArr, true);
        setWheelListener(monthView, mothArr, true);
        setWheelListener(dayView, dayArr, true);

        yearView.setCurrentItem(helper.findIndextByValue(helper.getToady(DatePickerHelper.Type.YEAR), yearArr));
        monthView.setCurrentItem(helper.findIndextByValue(helper.getToady(DatePickerHelper.Type.MOTH), mothArr));
        dayView.setCurrentItem(helper.findIndextByValue(helper.getToady(DatePickerHelper.Type.DAY), dayArr));
    }

    /**
     * Converts startDate to a lunar date and builds the month list for that lunar year, so a year
     * with a leap month gets 13 entries. The day list is sized from LunarUtil for that exact
     * month, leap flag included.
     */
    public void initLunarMode() {
        Lunar lunar = LunarUtil.getLunar(DateUtils.getYear(startDate), DateUtils.getMoth(startDate), DateUtils.getDay(startDate));

        yearArr = helper.genYear();
        mothArr = genLunarMonth(lunar.lunarYear);
        dayArr = genLunarDay(LunarUtil.daysInMonth(lunar.lunarYear, lunar.lunarMonth, lunar.isLeap));

        setWheelListener(yearView, yearArr, true);
        setWheelListener(monthView, mothArr, true);
        setWheelListener(dayView, dayArr, true);

        yearView.setCurrentItem(helper.findIndextByValue(lunar.lunarYear, yearArr));
        // Selects the encoded month value; for example, with leap month 4 the list is
        // 1,2,3,4,16,5,…,12, and a date in leap month 4 looks up 16, found at index 4.
        monthView.setCurrentItem(helper.findIndextByValue(lunar.isLeap ? lunar.leapMonth + 12 : lunar.lunarMonth, mothArr));
        dayView.setCurrentItem(helper.findIndextByValue(lunar.lunarDay, dayArr));
    }

    /**
     * Returns 1 through iMonthDays; for 29 that is 1 to 29, and 0 or less gives an empty array.
     */
    public Integer[] genLunarDay(int iMonthDays) {
        ArrayList arrayList = new ArrayList();
        for (int i = 1; i <= iMonthDays; i++) {
            arrayList.add(i);
        }
        return (Integer[]) arrayList.toArray(new Integer[0]);
    }

    // A leap month is stored as its month number plus 12, right after the regular month
    public Integer[] genLunarMonth(int iYear) {

        // A result of 0 means no leap month and yields the plain twelve; otherwise, for leap month
        // 6 the list is 1 to 6, then 18, then 7 to 12, giving 13 entries.
        int iMonth = LunarUtil.leapMonth(iYear);

        if (iMonth == 0) {
            return new Integer[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
        } else {
            ArrayList arrayList = new ArrayList();
            for (int i = 1; i <= iMonth; i++) {
                arrayList.add(i);
            }

            arrayList.add(iMonth + 12);

            for (int i = iMonth + 1; i <= 12; i++) {
                arrayList.add(i);
            }

            return (Integer[]) arrayList.toArray(new Integer[0]);
        }
    }

    /**
     * Turns a wheel's values into display strings. Year, hour and minute always use a numeric
     * suffix; month and day get the suffix only in solar mode and lunar names in lunar mode, so
     * the same array displays differently after a mode switch. Any other wheel gets an empty
     * array.
     */
    @Override
    protected String[] convertData(WheelView wheelView, Integer[] data) {
        if (!bLunar) {
            if (wheelView == yearView) {
                return helper.getDisplayValue(data, "年");
            } else if (wheelView == monthView) {
                return helper.getDisplayValue(data, "月");
            } else if (wheelView == dayView) {
                return helper.getDisplayValue(data, "日");
            }
        } else {
            if (wheelView == yearView) {
                return helper.getDisplayValue(data, "年");
            } else if (wheelView == monthView) {
                return helper.getLunarMonthDisplayValue(data);
            } else if (wheelView == dayView) {
                return helper.getLunarDayDisplayValue(data);
            }
        }

        if (wheelView == hourView) {
            return helper.getDisplayValue(data, "时");
        } else if (wheelView == minuteView) {
            return helper.getDisplayValue(data, "分");
        }

        return new String[]{};
    }

    @Override
    protected void setData(Object[] data) {

    }

    @Override
    protected int getLayout() {
        return R.layout.cbk_wheel_picker;
    }


    @Override
    public void onScrollingStarted(WheelView wheel) {

    }

    @Override
    public void onScrollingFinished(WheelView wheel) {

    }


    /**
     * Depends on dayView, so it is only valid after init.
     */
    @Override
    protected int getItemHeight() {
        return dayView.getItemHeight();
    }

    /**
     * Regenerates the solar day list for the given year and month, then restores the previous day
     * when it still exists. For example, selectDay 31 with February gives -1 from the lookup, so
     * the wheel falls back to index 0, day 1.
     */
    private void setChangeDaySelect(int year, int monthOfYear) {
        dayArr = helper.genDay(year, monthOfYear);
        WheelGeneralAdapter dayAdapter = dayView.getViewAdapter();
        dayAdapter.setData(convertData(dayView, dayArr));

        int position = helper.findIndextByValue(selectDay, dayArr);

        if (position == -1) {
            dayView.setCurrentItem(0);

        } else {
            dayView.setCurrentItem(position);
        }
    }

    /**
     * Rebuilds the month list because the leap month and its position differ between lunar years,
     * then keeps the encoded month value; a leap month the new year lacks becomes its regular
     * month. For leap month 4 (16) moved to a year whose leap month is 2, the wheel goes to the
     * index of 4 in 1,2,14,3,4,…,12, which is 4. The day list is then rebuilt and the previous day
     * restored when it fits.
     */
    private void setChangeLunarYearSelect(int iYear, int month) {
        boolean isLeap = true;
        mothArr = genLunarMonth(iYear);

        int lunarMonth = helper.findIndextByValue(month, mothArr) == -1 ? month - 12 : month;
        int monthDay = 0;
        if (lunarMonth > 12) {
            isLeap = true;
            monthDay = LunarUtil.daysInMonth(iYear, lunarMonth - 12, isLeap);
        } else {
            isLeap = false;
            monthDay = LunarUtil.daysInMonth(iYear, lunarMonth);
        }
        dayArr = genLunarDay(monthDay);

        WheelGeneralAdapter monthAdapter = monthView.getViewAdapter();
        monthAdapter.setData(convertData(monthView, mothArr));
        monthView.setCurrentItem(helper.findIndextByValue(lunarMonth, mothArr));
        WheelGeneralAdapter dayAdapter = dayView.getViewAdapter();
        dayAdapter.setData(convertData(dayView, dayArr));
        int position = helper.findIndextByValue(selectDay, dayArr);
        if (position == -1) {
            dayView.setCurrentItem(0);
        } else {
            dayView.setCurrentItem(position);
        }
    }

    /**
     * Takes the encoded month value; above 12 it is a leap month, so 16 asks LunarUtil for the
     * length of leap month 4.
     */
    private void setChangeLunarMonthSelect(int year, int monthOfYear) {
        int day = 0;
        if (monthOfYear > 12) {
            day = LunarUtil.daysInMonth(year, monthOfYear - 12, true);
        } else {
            day = LunarUtil.daysInMonth(year, monthOfYear);
        }


        dayArr = genLunarDay(day);
        WheelGeneralAdapter dayAdapter = dayView.getViewAdapter();
        dayAdapter.setData(convertData(dayView, dayArr));

        int position = helper.findIndextByValue(selectDay, dayArr);

        if (position == -1) {
            dayView.setCurrentItem(0);

        } else {
            dayView.setCurrentItem(position);
        }
    }

    /**
     * Reads the year, month and day values before any list is rebuilt, so the listener gets the
     * day from the previous day list. In solar mode, a change to year or month reshapes the day
     * list; in lunar mode a year change also reshapes the month list.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        int monthPosition = monthView.getCurrentItem();
        int year, month, day;

        // Solar mode has only twelve months, so a position of 12 or more, left from a longer list,
        // is stepped back one before indexing.
        if (monthPosition >= 12 && !bLunar) {
            monthPosition--;

            month = mothArr[monthPosition];
        } else {
            month = mothArr[monthPosition];
        }

        year = yearArr[yearView.getCurrentItem()];
        day = dayArr[dayView.getCurrentItem()];

        if (!bLunar) {
            if (wheel == yearView || wheel == monthView) {
                setChangeDaySelect(year, month);
            } else {
                selectDay = dayArr[dayView.getCurrentItem()];
            }
        } else {
            if (wheel == yearView) {
                setChangeLunarYearSelect(year, month);
            }
            if (wheel == monthView) {
                setChangeLunarMonthSelect(year, month);
            }
            if (wheel == dayView) {
                selectDay = dayArr[dayView.getCurrentItem()];
            }
        }

        if (wheel == yearView || wheel == monthView || wheel == dayView) {
            // getSelectDate returns a solar date in both modes, so the weekday is always computed
            // from the solar calendar.
            LocalDate date = getSelectDate();

            weekView.setText(helper.getDisplayWeek(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()));
        }

        if (onChangeLisener != null) {
            // In lunar mode these are lunar values, and a leap month arrives still encoded as its
            // number plus 12.
            onChangeLisener.onChanged(year, month, day);
        }
    }

    /**
     * Solar mode builds the date straight from the wheels, and Joda's LocalDate rejects an
     * impossible day. Lunar mode decodes the plus-12 month into a leap flag, so 16 becomes month 4
     * with isLeap true, and LunarUtil converts the result to a solar date.
     */
    public LocalDate getSelectDate() {

        if (!bLunar) {
            int year = yearArr[yearView.getCurrentItem()];
            int month = mothArr[monthView.getCurrentItem()];
            int day = dayArr[dayView.getCurrentItem()];

            return new LocalDate(year, month, day);
        } else {
            Lunar lunar = new Lunar();
            lunar.lunarYear = yearArr[yearView.getCurrentItem()];

            int lunarMonth = mothArr[monthView.getCurrentItem()];
            if (lunarMonth > 12) {
                lunarMonth -= 12;
                lunar.leapMonth = lunarMonth;
                lunar.isLeap = true;
            }
            lunar.lunarMonth = lunarMonth;

            lunar.lunarDay = dayArr[dayView.getCurrentItem()];

            return LunarUtil.LunarToSolar(lunar);
        }
    }

    /**
     * Reads hour and minute from their wheels even when type hides them, so hidden wheels still
     * supply the positions set in init.
     */
    public LocalTime getSelectTime() {
        int hour = hourArr[hourView.getCurrentItem()];
        int minute = minutArr[minuteView.getCurrentItem()];

        return new LocalTime(hour, minute);
    }
}
