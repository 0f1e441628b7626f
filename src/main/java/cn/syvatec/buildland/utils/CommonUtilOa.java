package cn.syvatec.buildland.utils;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Shared formatting and truncation helpers; every method is static and keeps no state.
 */
public class CommonUtilOa {
    public static final int MAX_ENGLISH_CHAR_ASCII = 300;

    /**
     * @param doubleStr
     * @return String
     * @Title: doubleFormat
     * @Discription:保留两位小数
     */
    public static String doubleFormat(double doubleStr) {
        // Uses "#.##", so at most two decimals and no trailing zeros: 3.10 gives "3.1" and 0.5
        // gives "0.5". Rounding is DecimalFormat's default HALF_EVEN.
        String result = "";
        DecimalFormat df = new DecimalFormat("#.##");
        result = df.format(doubleStr);
        return result;
    }

    /**
     * Same as doubleFormat but keeps at most one decimal: 2.25 gives "2.2" under HALF_EVEN, and
     * 7.0 gives "7".
     */
    public static String doubleFormat1(double doubleStr) {
        String result = "";
        DecimalFormat df = new DecimalFormat("#.#");
        result = df.format(doubleStr);
        return result;
    }

    /**
     * @param str
     * @return String
     * @Title: getSubString
     * @Discription:处理长度超出的字符串
     */
    public static String getSubString(String str, int maxLength) {
        // A null input gives an empty string, never null.
        if (str == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        int locationAscii = 0;
        int i = 0;
        int length = str.length();
        boolean flag = false;
        // Budget is counted in width units: a char above MAX_ENGLISH_CHAR_ASCII counts 2 and any
        // other char counts 1. The check runs before each append, so output can go past maxLength.
        // With maxLength 3 and "abcde", "abcd" is kept and then "..." is added.
        while (i < length) {
            if (locationAscii > maxLength) {
                flag = true;
                break;
            }

            char ch = str.charAt(i);
            if (ch > MAX_ENGLISH_CHAR_ASCII) {
                locationAscii += 2;
            } else {
                locationAscii += 1;
            }
            i++;
            buffer.append(ch);
        }

        // The suffix is added only when characters were left out. A string that fits exactly comes
        // back unchanged.
        if (flag) {
            buffer.append("...");
        }
        return buffer.toString();
    }

    /**
     * @return String
     * @Title: getCurrYearMonthWeek
     * @Discription:返回当前年月周的字符串
     */
    public static String getCurrYearMonthWeek() {
        // Month is Calendar.MONTH, which starts at 0. Parts are joined with no padding, so March
        // of year Y in week 2 gives Y + "2" + "2", and the length varies between months.
        GregorianCalendar today = new GregorianCalendar();
        String curYear = today.get(Calendar.YEAR) + "";
        String curMonth = today.get(Calendar.MONTH) + "";
        String curWeek = today.get(Calendar.WEEK_OF_MONTH) + "";
        String CurrYearMonthWeek = curYear + curMonth + curWeek;
        return CurrYearMonthWeek;
    }

    /**
     * 无论什么数字都能返回有效的数字 保留位数 可为空
     *
     * @param doubleData
     * @return
     */
    public static String DoubleToString(Double doubleData, Integer count) {
        // A null value gives an empty string. A null count falls back to 8 places in
        // initDecimalFormat.
        if (doubleData == null) {
            return "";
        }
        DecimalFormat myformat = initDecimalFormat(count);
        return myformat.format(doubleData);
    }

    /**
     * 通用设置格式化的类 保留位数 可为空
     *
     * @return
     */
    public static DecimalFormat initDecimalFormat(Integer count) {
        // Pads with zeros by default, so count 2 turns 1.5 into "1.50".
        return initDecimalFormat(count, true);
    }

    /**
     * 通用设置格式化的类 保留位数 可为空并且是否补位
     *
     * @return
     */
    public static DecimalFormat initDecimalFormat(Integer count, boolean buling) {
        // Pattern is "#0." followed by count '0' (padded) or '#' (optional) characters. For
        // example, count 3 gives "#0.000" or "#0.###". A count of zero or less gives "#0", an
        // integer with no decimal point.
        String formatStr = "#0.";
        if (count == null) {
            count = 8;
        }
        if (count <= 0) {
            formatStr = "#0";
        } else {
            for (int i = 0; i < count; i++) {
                if (buling) {
                    formatStr = formatStr + "0";
                } else {
                    formatStr = formatStr + "#";
                }
            }
        }
        DecimalFormat myformat = new DecimalFormat(formatStr);
        return myformat;
    }

}
