package com.velbevo.readerCalendar.utils;

import android.util.Log;

import com.bd.okhttp.OkHttpUtils;
import com.bd.okhttp.callback.JsonResponseCallback;
import com.bd.okhttp.callback.ResponseCallBack;
import com.google.gson.reflect.TypeToken;
import com.velbevo.readerCalendar.DataHelper;
import com.velbevo.readerCalendar.bean.BaseBean;
import com.velbevo.readerCalendar.bean.DayDetails;
import com.velbevo.readerCalendar.bean.EventMsg;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

/**
 * The almanac details of each day, loaded a year at a time from the calendar-data API
 * (calendar/detailsyear). When a year arrives, its statutory holiday and work days go out as
 * EventMsg 0 (a map from yyyyMMdd to the vacation status) and EventMsg 100 tells that new days
 * are there.
 */
public class CalendarUtil {
    private static final Map<LocalDate, DayDetails> DAYS = new HashMap<>();
    /** Years loaded or on their way; a failed load is dropped so a later call asks again. */
    private static final Set<String> YEARS = new HashSet<>();

    /** The details of the day, or null while its year is not loaded. */
    public static DayDetails getDayDetails(LocalDate localDate) {
        return DAYS.get(localDate);
    }

    public static void initYearDetails(final String year) {
        if (!YEARS.add(year)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", DataHelper.getCalendarToken(DataHelper.type, DataHelper.Secret, DataHelper.client));
        params.put("type", DataHelper.type);
        params.put("year", year);
        params.put("timestamp", "" + System.currentTimeMillis());
        params.put("client", DataHelper.client);

        OkHttpUtils.post().url("http://co-api.51wnl.com/calendar/detailsyear").params(params).build().execute(new ResponseCallBack<BaseBean>(new JsonResponseCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("initYearDetails", e.toString());
                YEARS.remove(year);
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                if (response.getStatus() != 0) {
                    YEARS.remove(year);
                    return;
                }
                List<DayDetails> days = DataHelper.GSON.fromJson(response.getData(), new TypeToken<List<DayDetails>>() {
                }.getType());
                Map<String, String> holiday = new HashMap<>();
                for (DayDetails day : days) {
                    // datekey starts with the day as yyyy/MM/dd
                    LocalDate date = LocalDate.parse(day.getDatekey().split("\\s+")[0], DateTimeFormat.forPattern("yyyy/MM/dd"));
                    DAYS.put(date, day);
                    String status = day.getVacationStatus();
                    if (status != null && !status.isEmpty() && !"0".equals(status)) {
                        holiday.put(date.toString("yyyyMMdd"), status);
                    }
                }
                EventBus.getDefault().post(new EventMsg(0, holiday));
                EventBus.getDefault().post(new EventMsg(100, year));
            }
        });
    }
}
