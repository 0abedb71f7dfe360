/*
 * Part of the LOCAL REPLACEMENT SERVER (see LocalServer): a stand-in, run on this machine, for the
 * calendar-data API (calendar/detailsyear, calendar/GetStar, calendar/FestivalInfo) and the weather
 * city look-up (location/getCityId). It is not the real service: every day is computed here with
 * cn.6tail:lunar, and the city ids come from the small table below.
 *
 * DayDetails formats (the keys of bean/DayDetails):
 *   datekey "2026/12/18 00:00:00", weekDay "Friday", weeks "星期五 第51周", lunar "冬月十九",
 *   isrun "1" in a leap month else "0", tgdz "丙午年 庚子月 丁卯日", yi/ji/jsyq/xsyj space separated,
 *   wx the day's nayin, cs "冲(辛酉)鸡 煞西", zs "青龙(黄道)", shenershen the day officer ("建"),
 *   erba the mansion "角木蛟(吉)", taishen, pzbj, cxfgod "财神正北 喜神东南 福神西北",
 *   constellation "射手座", terms the solar term starting that day or "", termBeginTime its moment,
 *   festivals comma separated, vacationStatus "0" plain day, "1" statutory holiday, "2" make-up work day,
 *   shichengjixiong a JSON object of the twelve two-hour periods in slot order 丑..亥,子 ({"丑":"吉",...}),
 *   branchHourInfo a JSON object, same keys, of {bh, cs, cxfgod, y, j}.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;
import com.nlf.calendar.Holiday;
import com.nlf.calendar.util.HolidayUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class CalendarData {
    static final String SECRET = "YOUR_CALENDAR_SECRET";
    static final String CLIENT = "YOUR_CLIENT_ID";
    private static final String[] WEEK_EN = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    private static final String[] SIGNS = {"白羊", "金牛", "双子", "巨蟹", "狮子", "处女", "天秤", "天蝎", "射手", "摩羯", "水瓶", "双鱼"};
    /** Province, city, weather city id: the table that ships with this server. */
    private static final String[][] CITIES = {
            {"北京", "北京", "101010100"}, {"上海", "上海", "101020100"}, {"天津", "天津", "101030100"},
            {"重庆", "重庆", "101040100"}, {"黑龙江", "哈尔滨", "101050101"}, {"辽宁", "沈阳", "101070101"},
            {"山东", "济南", "101120101"}, {"山东", "青岛", "101120201"}, {"江苏", "南京", "101190101"},
            {"江苏", "苏州", "101190401"}, {"浙江", "杭州", "101210101"}, {"湖北", "武汉", "101200101"},
            {"湖南", "长沙", "101250101"}, {"河南", "郑州", "101180101"}, {"陕西", "西安", "101110101"},
            {"四川", "成都", "101270101"}, {"云南", "昆明", "101290101"}, {"福建", "福州", "101230101"},
            {"福建", "厦门", "101230201"}, {"广东", "广州", "101280101"}, {"广东", "深圳", "101280601"}};

    private final Map<Integer, String> years = new HashMap<>();

    static String md5Upper(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d)).toUpperCase();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Token of GetStar: the values name, client and secret sorted ascending and joined. */
    static String sortedToken(String... values) {
        List<String> list = new ArrayList<>(Arrays.asList(values));
        Collections.sort(list);
        return md5Upper(String.join("", list));
    }

    /** calendar/*: replies {status, data} with data a JSON string, as BaseBean carries it. */
    Object handle(String route, Map<String, String> p) {
        String token = p.get("token");
        switch (route) {
            case "calendar/detailsyear":
                if (!md5Upper(p.get("type") + SECRET + CLIENT).equals(token)) return LocalServer.error(1, "token error");
                int year;
                try {
                    year = Integer.parseInt(p.get("year"));
                } catch (RuntimeException e) {
                    return LocalServer.error(1, "year error");
                }
                return data(years.computeIfAbsent(year, this::year));
            case "calendar/GetStar": {
                String name = p.get("starName");
                if (name == null || !sortedToken(name, CLIENT, SECRET).equals(token)) return LocalServer.error(1, "token error");
                int i = Arrays.asList(SIGNS).indexOf(name.replace("座", ""));
                if (i < 0) return LocalServer.error(1, "unknown star sign");
                JsonObject o = new JsonObject();
                o.addProperty("ID", String.valueOf(i + 1));
                o.addProperty("DateKey", LocalDate.now().toString());
                o.addProperty("StartName", SIGNS[i] + "座");
                return data(o.toString());
            }
            case "calendar/FestivalInfo": {
                String name = p.get("name");
                if (name == null || !md5Upper("0" + SECRET + CLIENT + name).equals(token)) return LocalServer.error(1, "token error");
                LocalDate today = LocalDate.now();
                for (int k = 0; k <= 400; k++) {
                    LocalDate d = today.plusDays(k);
                    Solar s = new Solar(d.getYear(), d.getMonthValue(), d.getDayOfMonth());
                    Lunar l = s.getLunar();
                    if (s.getFestivals().contains(name) || l.getFestivals().contains(name) || name.equals(l.getJieQi())) {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", s.toYmd().replace("-", ""));
                        o.addProperty("Name", name);
                        o.addProperty("Descption", String.format("%d年%d月%d日 星期%s 农历%s月%s", d.getYear(), d.getMonthValue(),
                                d.getDayOfMonth(), s.getWeekInChinese(), l.getMonthInChinese(), l.getDayInChinese()));
                        o.addProperty("Detail", k == 0 ? "就是今天" : "距今" + k + "天");
                        return data(o.toString());
                    }
                }
                return LocalServer.error(1, "unknown festival");
            }
            default:
                return null;
        }
    }

    /** location/getCityId: {"status":0,"cityId":...} for the city (or else the province) sent. */
    static Object cityId(JsonObject req) {
        String province = LocalServer.str(req, "province"), city = LocalServer.str(req, "city");
        for (int pass = 0; pass < 2; pass++) {
            for (String[] c : CITIES) {
                String want = pass == 0 ? city : province;
                if (want != null && !want.isEmpty() && want.startsWith(c[pass == 0 ? 1 : 0])
                        && (pass == 1 || province == null || province.startsWith(c[0]))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("status", 0);
                    o.addProperty("cityId", c[2]);
                    return o;
                }
            }
        }
        return LocalServer.error(1, "unknown city");
    }

    private static JsonObject data(String data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("data", data);
        return o;
    }

    private String year(int year) {
        JsonArray days = new JsonArray();
        for (LocalDate d = LocalDate.of(year, 1, 1); d.getYear() == year; d = d.plusDays(1)) {
            days.add(day(d));
        }
        return days.toString();
    }

    private JsonObject day(LocalDate date) {
        Solar s = new Solar(date.getYear(), date.getMonthValue(), date.getDayOfMonth());
        Lunar l = s.getLunar();
        JsonObject d = new JsonObject();
        d.addProperty("datekey", String.format("%04d/%02d/%02d 00:00:00", s.getYear(), s.getMonth(), s.getDay()));
        d.addProperty("weekDay", WEEK_EN[s.getWeek()]);
        d.addProperty("weeks", "星期" + s.getWeekInChinese() + " 第" + date.get(WeekFields.ISO.weekOfWeekBasedYear()) + "周");
        d.addProperty("lunar", l.getMonthInChinese() + "月" + l.getDayInChinese());
        d.addProperty("isrun", l.getMonth() < 0 ? "1" : "0");
        d.addProperty("tgdz", l.getYearInGanZhi() + "年 " + l.getMonthInGanZhi() + "月 " + l.getDayInGanZhi() + "日");
        d.addProperty("yi", String.join(" ", l.getDayYi()));
        d.addProperty("ji", String.join(" ", l.getDayJi()));
        d.addProperty("wx", l.getDayNaYin());
        d.addProperty("cs", "冲" + l.getDayChongDesc() + " 煞" + l.getDaySha());
        d.addProperty("jsyq", String.join(" ", l.getDayJiShen()));
        d.addProperty("xsyj", String.join(" ", l.getDayXiongSha()));
        d.addProperty("zs", l.getDayTianShen() + "(" + l.getDayTianShenType() + ")");
        d.addProperty("shenershen", l.getZhiXing());
        d.addProperty("erba", l.getXiu() + l.getZheng() + l.getAnimal() + "(" + l.getXiuLuck() + ")");
        d.addProperty("taishen", l.getDayPositionTai());
        d.addProperty("pzbj", l.getPengZuGan() + " " + l.getPengZuZhi());
        d.addProperty("cxfgod", "财神" + l.getDayPositionCaiDesc() + " 喜神" + l.getDayPositionXiDesc() + " 福神" + l.getDayPositionFuDesc());
        d.addProperty("constellation", s.getXingZuo() + "座");
        String term = l.getJieQi();
        d.addProperty("terms", term);
        d.addProperty("termBeginTime", term.isEmpty() ? "" : l.getJieQiTable().get(term).toYmdHms());
        List<String> festivals = new ArrayList<>(s.getFestivals());
        festivals.addAll(l.getFestivals());
        d.addProperty("festivals", String.join(",", festivals));
        Holiday h = HolidayUtil.getHoliday(s.getYear(), s.getMonth(), s.getDay());
        d.addProperty("vacationStatus", h == null ? "0" : h.isWork() ? "2" : "1");
        d.addProperty("url", "");
        JsonObject scjx = new JsonObject(), branch = new JsonObject();
        List<LunarTime> times = l.getTimes();
        for (int i = 1; i <= 12; i++) {
            LunarTime t = times.get(i % 12);
            scjx.addProperty(t.getZhi(), t.getTianShenLuck());
            JsonObject b = new JsonObject();
            b.addProperty("bh", t.getGanZhi() + "时");
            b.addProperty("cs", "冲" + t.getChongDesc() + " 煞" + t.getSha());
            b.addProperty("cxfgod", "财神" + t.getPositionCaiDesc() + " 喜神" + t.getPositionXiDesc() + " 福神" + t.getPositionFuDesc());
            b.addProperty("y", String.join(" ", t.getYi()));
            b.addProperty("j", String.join(" ", t.getJi()));
            branch.add(t.getZhi(), b);
        }
        d.addProperty("shichengjixiong", scjx.toString());
        d.addProperty("branchHourInfo", branch.toString());
        return d;
    }
}
