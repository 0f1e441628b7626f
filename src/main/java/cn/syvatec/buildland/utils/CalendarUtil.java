package cn.syvatec.buildland.utils;

import org.apache.commons.lang.StringUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers: the current date and time in the forms the pages and documents use, and the
 * conversions between dates and their text forms. "China" forms are written with 年月日.
 */
public class CalendarUtil {
    /**
     * Shared formats for callers that format or parse with them directly. SimpleDateFormat is not
     * thread-safe, so the methods of this class make their own instances.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat sdf_Other = new SimpleDateFormat("yyyy/MM/dd");
    public static SimpleDateFormat sdf_China = new SimpleDateFormat("yyyy年MM月dd日");
    public static SimpleDateFormat sdf_point_YMD = new SimpleDateFormat("yyyy.MM.dd");

    private static final String YMD = "yyyy-MM-dd";
    private static final String CHINA_YMD = "yyyy年M月d日";

    /**
     * Text forms read by formatDate and formateDateToStr, longest first so that a time of day is
     * kept when the text has one.
     */
    private static final String[] PARSE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm",
            "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd", "yyyy.MM.dd",
            CHINA_YMD, "yyyyMMdd"};

    /**
     * Indexed by digit value, so the entry at 0 is 〇.
     */
    private static final char[] CHINA_DIGITS = {'〇', '一', '二', '三', '四', '五', '六', '七', '八', '九'};

    /**
     * 当前年份，如 "2015"
     */
    public static String getCurrYear() {
        // Four-digit year text taken from the current date.
        return format(new Date(), "yyyy");
    }

    /**
     * 当前年份
     */
    public static Integer getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份，1 到 12
     */
    public static Integer getMonth() {
        // Calendar.MONTH counts from 0, so March is 2 before the +1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * 当前日期，时分秒为零
     */
    public static Date getCurDate() {
        // The Date overload zeroes the time of day.
        return formatDate(new Date());
    }

    /**
     * 当前时间，精确到分
     */
    public static Date getCurHMDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * 当前时间，精确到秒
     */
    public static Date getCurHMSDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * 当前日期，如 "2015-03-12"
     */
    public static String getCurStrDate() {
        return format(new Date(), YMD);
    }

    /**
     * 当前时间，如 "20150312102030"，可用于文件名
     */
    public static String getCurHMSStr() {
        return format(new Date(), "yyyyMMddHHmmss");
    }

    /**
     * 当前日期，如 "2015年3月12日"
     */
    public static String getCurChinaYMDStrDate() {
        return format(new Date(), CHINA_YMD);
    }

    /**
     * 本年第一天，如 "2015-01-01"
     */
    public static String getCurrentYearFirst() {
        return getCurrYear() + "-01-01";
    }

    /**
     * 前一天
     */
    public static Date getPreviousDay(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adding -1 day rolls back across months and years, so 2015-03-01 gives 2015-02-28.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return calendar.getTime();
    }

    /**
     * 日期转为 "2015-03-12"，空日期为空串
     */
    public static String formateDatetoStr(Date date) {
        return format(date, YMD);
    }

    /**
     * 日期转为 "2015年3月12日"，空日期为空串
     */
    public static String formateToStrChinaYMDDate(Date date) {
        return format(date, CHINA_YMD);
    }

    /**
     * 文本转为日期，不能识别时为 null
     */
    public static Date formateDateToStr(String text) {
        // Same as formatDate(String), whatever the name suggests.
        return formatDate(text);
    }

    /**
     * 文本转为日期，可带时分秒；空文本或不能识别时为 null
     */
    public static Date formatDate(String text) {
        // Blank text, including text of only spaces, gives null before any trim or parse.
        if (StringUtils.isBlank(text)) {
            return null;
        }
        String value = text.trim();
        // The first pattern that parses wins. "2015-03-12 10:20" fails the seconds pattern and
        // then matches "yyyy-MM-dd HH:mm".
        for (String pattern : PARSE_PATTERNS) {
            Date date = parse(value, pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    /**
     * 去掉时分秒
     */
    public static Date formatDate(Date date) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * "2015年3月12日" 或 "2015年03月12日" 转为日期，不能识别时为 null
     */
    public static Date formatChinaDate(String text) {
        if (StringUtils.isBlank(text)) {
            return null;
        }
        // On parse, M and d take one or two digits, so both written forms are read.
        return parse(text.trim(), CHINA_YMD);
    }

    /**
     * 日期文本（可带时分秒）转为 "2015-03-12"；空文本为空串，不能识别的文本原样返回
     */
    public static String formateStrDatefromStrDate(String text) {
        if (StringUtils.isBlank(text)) {
            return "";
        }
        Date date = formatDate(text);
        // For example "2015/3/12 8:05" gives "2015-03-12", while "abc" comes back as "abc".
        return date == null ? text : formateDatetoStr(date);
    }

    /**
     * 两个日期文本相差的天数，第一个减第二个；有一个不能识别时为 null
     */
    public static Long getDays(String first, String second) {
        // The inner call reads the text and the outer one drops the time. So "2015-03-12 23:00"
        // minus "2015-03-11 01:00" is 1, not 0.
        Date firstDate = formatDate(formatDate(first));
        Date secondDate = formatDate(formatDate(second));
        if (firstDate == null || secondDate == null) {
            return null;
        }
        // Rounded, so a day that is 23 or 25 hours long across a clock change still counts as one.
        return Math.round((firstDate.getTime() - secondDate.getTime()) / (24d * 60 * 60 * 1000));
    }

    /**
     * 日期转为中文大写，如 "二〇一五年三月十二日"，空日期为空串
     */
    public static String date2China(Date date) {
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        StringBuilder result = new StringBuilder();
        // The year is written digit by digit, so 2015 gives 二〇一五.
        for (char c : String.valueOf(calendar.get(Calendar.YEAR)).toCharArray()) {
            result.append(CHINA_DIGITS[c - '0']);
        }
        // Month and day are spelled as numbers, so 12 gives 十二 and 10 gives 十.
        result.append("年").append(chinaNumber(calendar.get(Calendar.MONTH) + 1)).append("月");
        result.append(chinaNumber(calendar.get(Calendar.DAY_OF_MONTH))).append("日");
        return result.toString();
    }

    /**
     * 1 到 39 的中文数字，如 10 为 "十"，21 为 "二十一"
     */
    private static String chinaNumber(int number) {
        int tens = number / 10;
        int ones = number % 10;
        StringBuilder result = new StringBuilder();
        // The 一 before 十 is left off, so 15 is 十五 rather than 一十五.
        if (tens > 1) {
            result.append(CHINA_DIGITS[tens]);
        }
        if (tens > 0) {
            result.append("十");
        }
        // A zero ones digit adds nothing, so 30 is 三十. An input of 0 gives an empty string.
        if (ones > 0) {
            result.append(CHINA_DIGITS[ones]);
        }
        return result.toString();
    }

    private static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Strict parse of the start of the text; anything left after the matched part (such as the
     * ".0" that a database timestamp carries) is ignored.
     */
    private static Date parse(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Strict parsing, so "2015-02-30" or month 13 is rejected rather than rolled into the next
        // month.
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(text, position);
        // A failed match sets the error index. A match that stops early leaves it unset, which is
        // why trailing text is accepted.
        return position.getErrorIndex() >= 0 ? null : date;
    }
}
