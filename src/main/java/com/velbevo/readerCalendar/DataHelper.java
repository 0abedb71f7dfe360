/*
 * Fetches calendar data from a remote service and turns its JSON replies into the app's data
 * beans. Each request builds an upper-case MD5 token from the client id, the secret and request
 * values, then posts form parameters over OkHttp. On a reply with status 0 it parses the reply's
 * data string, stores the result in a static field and publishes it on the default EventBus. Year
 * and star results are sticky events, so later subscribers still get them, while festival results
 * reach only subscribers registered at that moment. The other static helpers convert between JSON,
 * maps and beans, and reshape holiday and day-detail data.
 */
package com.velbevo.readerCalendar;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bd.okhttp.OkHttpUtils;
import com.bd.okhttp.callback.JsonResponseCallback;
import com.bd.okhttp.callback.ResponseCallBack;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velbevo.readerCalendar.bean.BaseBean;
import com.velbevo.readerCalendar.bean.BranchHourBean;
import com.velbevo.readerCalendar.bean.DayDetails;
import com.velbevo.readerCalendar.bean.FestivalData;
import com.velbevo.readerCalendar.bean.FestivalInfo;
import com.velbevo.readerCalendar.bean.StarInfo;
import com.velbevo.readerCalendar.bean.YearDetails;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;

public class DataHelper {
    /**
     * A single Gson instance used by every parsing helper below.
     */
    public static final Gson GSON = new Gson();

    public final static String Secret = "YOUR_CALENDAR_SECRET";
    public final static String client = "YOUR_CLIENT_ID";
    public final static String type = "0";
    /**
     * Last successful results of the network calls below; each stays null until a reply with
     * status 0 is parsed, and a later reply replaces it.
     */
    public static YearDetails yearDetails = null;
    public static StarInfo starInfo = null;
    public static FestivalInfo festivalInfo = null;
    /**
     * Becomes true only after the year data has been parsed and stored; nothing here resets it.
     */
    public static boolean bInit = false;


    /**
     * Builds a token from the map's values alone. Entries are sorted by value in ascending String
     * order, keys are ignored, and the values are joined with no separator before the MD5 hex
     * digest is upper-cased. For example, the values "b", "a", "c" join as "abc" whatever their
     * keys. A null value makes compareTo throw NullPointerException.
     */
    public static String getCalendarToken(Map<String, String> map){
        String token = "";

        List<Map.Entry<String, String>> list = new ArrayList<Map.Entry<String, String>>(map.entrySet());
        //升序排序
        Collections.sort(list, new Comparator<Map.Entry<String, String>>() {
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getValue().compareTo(o2.getValue());
            }
        });
        for(Map.Entry<String, String> mapping:list){
            token = token + mapping.getValue();
        }

        String md5 = DataHelper.getMd5Value(token).toUpperCase();
        return md5;
    }

    /**
     * Joins the arguments in the given order, with no separator and no sorting, then returns the
     * upper-case MD5 hex digest; the order each caller passes therefore changes the token.
     */
    public static String getCalendarToken(String ... strings){
        String token = "";
        for(int i = 0; i < strings.length; i++){
            token += strings[i];
        }

        String md5 = DataHelper.getMd5Value(token).toUpperCase();
        return md5;
    }

    /**
     * Returns the 32-character lower-case hex MD5 of the string's bytes in the platform default
     * charset, or an empty string if MD5 is unavailable.
     */
    public static String getMd5Value(String sSecret) {
        try {
            MessageDigest bmd5 = MessageDigest.getInstance("MD5");
            bmd5.update(sSecret.getBytes());
            int i;
            StringBuffer buf = new StringBuffer();
            byte[] b = bmd5.digest();
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so negative values are shifted into 0..255, and values
                // below 16 get a leading zero. Byte -1 becomes 255, written "ff", and byte 10
                // becomes "0a", which keeps exactly two characters per byte.
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Converts any object by serializing it to JSON and parsing it back with Gson's untyped map
     * handling, so nested objects become maps and numbers come back as Double; null gives an
     * immutable empty map.
     */
    public static Map<String, Object> Object2Map(Object object){
        if (object == null)
            return Collections.emptyMap();
        return GSON.fromJson(GSON.toJson(object), Map.class);
    }

    /**
     * Same JSON round trip and null handling as Object2Map.
     */
    public static Map<String, String> Object2MapString(Object object){
        if (object == null)
            return Collections.emptyMap();
        return GSON.fromJson(GSON.toJson(object), Map.class);
    }

    public static Map<String, String> getVacations(String data){
        return GSON.fromJson(data, Map.class);
    }

    /**
     * Unlike the other parsers, this one uses fastjson instead of the shared Gson.
     */
    public static FestivalData getFestivalData(String data){
        return JSON.parseObject(data, FestivalData.class);
    }

    public static DayDetails getDayDetails(String data){
        return GSON.fromJson(data, DayDetails.class);
    }

    /**
     * Expects a JSON array of day records and wraps the parsed list in a new YearDetails; the
     * TypeToken keeps the element type, so each element becomes a DayDetails rather than a map.
     */
    public static YearDetails getYearDetails(String dataList){
        List<DayDetails> dayDetailsList = new ArrayList<DayDetails>();
        Type listType = new TypeToken<ArrayList<DayDetails>>(){}.getType();
        dayDetailsList = GSON.fromJson(dataList, listType);

        YearDetails yearDetails = new YearDetails();
        yearDetails.setData(dayDetailsList);
        return yearDetails;
    }

    public static FestivalInfo getFestivalInfo(String data){
        return GSON.fromJson(data, FestivalInfo.class);
    }

    public static StarInfo getStarInfo(String data){
        return GSON.fromJson(data, StarInfo.class);
    }


    /**
     * Splits a holiday map into two lists of dashed day strings, stored under "work" and
     * "holiday"; both keys are always present, even when a list is empty. Dashes go in at offset 4
     * and then 7, and the first insert shifts the rest right, so an eight-digit key of the form
     * YYYYMMDD becomes YYYY-MM-DD. Keys shorter than six characters make insert throw. A value of
     * "1" marks a holiday, any other number marks a workday, and a non-numeric value throws
     * NumberFormatException. Each list keeps the HashMap's iteration order.
     */
    public static Map<String, List<String>> fixHoliday(Map<String, String> holiday){
        Map<String, List<String>> map = new HashMap<>();
        List<String> work = new ArrayList<>();
        List<String> holi = new ArrayList<>();
        Iterator<Map.Entry<String, String>> iterator = holiday.entrySet().iterator();
        while (iterator.hasNext()){
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            StringBuffer instr = new StringBuffer(key);
            instr.insert(4, "-");
            instr.insert(7, "-");

            int type = Integer.parseInt(entry.getValue());
            if(type == 1){    //holiday
                holi.add(instr.toString());
            }else {     //上班
                work.add(instr.toString());
            }
        }

        map.put("work", work);
        map.put("holiday", holi);

        return map;
    }

    /**
     * Instance methods that read the static state, so every DataHelper instance reports the same
     * values.
     */
    public boolean isInit(){
        return bInit;
    }

    public YearDetails getYearDetails(){
        return yearDetails;
    }
    /**
     * Requests details for the current year. The token joins type, Secret and client in that
     * order; the year and timestamp are sent but are not part of the token. The call returns at
     * once, and its result appears only through the static fields and the EventBus.
     */
    public static void initYearDetails(){
        String timestamp = "" + System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        String year = "" + calendar.get(Calendar.YEAR);
        Map<String, String> params = new HashMap<>();
        String token = DataHelper.getCalendarToken(type, Secret, client);
        params.put("token", token);
        params.put("type",type);
        params.put("year", year);
        params.put("timestamp", timestamp);
        params.put("client", client);

        OkHttpUtils.post().url("http://co-api.51wnl.com/calendar/detailsyear").params(params).build().execute(new ResponseCallBack<BaseBean>(new JsonResponseCallback()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures are only logged: bInit stays false, no event is posted, and this method
                // makes no retry.
                Log.e("initYearDetails", e.toString());
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                if(response.getStatus() == 0) {
                    //解析json
                    yearDetails = DataHelper.getYearDetails(response.getData());
                    // bInit is set before the event goes out, so a subscriber handling it already
                    // sees isInit() return true; the sticky post keeps the last YearDetails for
                    // subscribers that register later.
                    bInit = true;
                    EventBus.getDefault()
                            .postSticky(DataHelper.yearDetails);
                }
            }
        });

    }

    /**
     * Fetches a star record by name. The token uses the map form, so the name, client and secret
     * values are sorted by value before hashing, and the name is sent under the key starName.
     */
    public static void getStarInfoByName(String name){
        Map<String, String> params = new HashMap<>();
        Map<String, String> tokenParms = new HashMap<>();
        tokenParms.put("name", name);
        tokenParms.put("client", client);
        tokenParms.put("secret", Secret);

        String token = getCalendarToken(tokenParms);

        params.put("starName", name);
        params.put("client", "YOUR_CLIENT_ID");
        params.put("token", token);
        OkHttpUtils
                .post()
                .url("http://co-api.51wnl.com/calendar/GetStar")
                .params(params)
                .build()
                .execute(new ResponseCallBack<BaseBean>(new JsonResponseCallback()) {
                    // Errors are ignored: starInfo keeps its previous value and no event is
                    // posted.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getStatus() == 0) {
                            starInfo = getStarInfo(response.getData());
                            EventBus.getDefault()
                                    .postSticky(starInfo);
                        }
                    }

                });
    }

    /**
     * Fetches festival info; the token joins the fixed "0", Secret, client and name in that order.
     */
    public static void getFestivalInfoByName(String name){
        Map<String, String> params = new HashMap<>();
        String token = getCalendarToken("0", Secret, client, name);

        params.put("name", name);
        params.put("simplified", "0");
        params.put("client", "YOUR_CLIENT_ID");
        params.put("token", token);

        OkHttpUtils
                .post()
                .url("http://co-api.51wnl.com/calendar/FestivalInfo")
                .params(params)
                .build()
                .execute(new ResponseCallBack<BaseBean>(new JsonResponseCallback()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getStatus() == 0) {
                            festivalInfo = getFestivalInfo(response.getData());
                            // A plain, non-sticky post, so only subscribers registered at this
                            // moment receive the FestivalInfo.
                            EventBus.getDefault()
                                    .post(festivalInfo);
                        }
                    }
                });
    }

    /**
     * Converts the Joda date to a Date at the start of that day in the default time zone and
     * returns the 1-based day of the year; the first day of the second month gives 31 + 1 = 32.
     */
    public static int getDayofYear(LocalDate localDate){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(localDate.toDate());
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Returns null, not an empty map, when the day has no shichengjixiong text; otherwise parses
     * that JSON object into a map.
     */
    public static Map<String, String> getSCJX(DayDetails dayDetails){
        String chineseCal = dayDetails.getShichengjixiong();
        if(chineseCal == null || chineseCal.isEmpty())
            return null;
        return GSON.fromJson(chineseCal , Map.class);
    }

    /**
     * Same null rule as getSCJX; the TypeToken makes each value a BranchHourBean instead of a
     * nested map.
     */
    public static Map<String, BranchHourBean> getListBranch(DayDetails dayDetails){
        String chineseCal = dayDetails.getBranchHourInfo();
        if(chineseCal == null || chineseCal.isEmpty())
            return null;
        Type type = new TypeToken<Map<String, BranchHourBean>>() {
        }.getType();
        return GSON.fromJson(chineseCal , type);
    }
}
