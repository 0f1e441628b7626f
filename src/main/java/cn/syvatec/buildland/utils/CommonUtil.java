/*
 * Numbers are formatted through DecimalFormat patterns built by initDecimalFormat, or rounded
 * half-up through BigDecimal. The DoubleToString, doubleToDouble and StringToDouble overloads call
 * one another, so a change to the pattern builder reaches all of them. Null or blank input mostly
 * gives "" where the result is text and null where it is a number, while the BigDecimal rounding
 * helpers use zero instead. The ajax and XML helpers pass their work to PublicUtil, the current
 * Struts response, dom4j elements and CalendarUtil.
 */
package cn.syvatec.buildland.utils;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.dom4j.Element;

import javax.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Shared formatting, conversion, XML attribute and ajax reply helpers; every method is static and
 * keeps no state.
 */
public class CommonUtil {
    /**
     * In getSubString, a char whose code is above this limit counts as two width units and any
     * other char as one, so most CJK text counts double.
     */
    public static final int MAX_ENGLISH_CHAR_ASCII = 300;

    /**
     * @param doubleStr
     * @return String
     * @Title: doubleFormat
     * @Discription:保留两位小数
     */
    public static String doubleFormat(double doubleStr) {
        String result = "";
        DecimalFormat df = new DecimalFormat("#.##");
        // "#.##" keeps at most two decimals and drops trailing zeros, e.g. 3.456 gives "3.46" and
        // 2.0 gives "2"; DecimalFormat rounds HALF_EVEN by default.
        result = df.format(doubleStr);
        return result;
    }

    public static String doubleFormat1(double doubleStr) {
        String result = "";
        DecimalFormat df = new DecimalFormat("#.#");
        // Same as doubleFormat with one decimal, e.g. 3.46 gives "3.5".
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
        if (str == null) {
            return "";
        }
        StringBuffer buffer = new StringBuffer();
        int locationAscii = 0;
        int i = 0;
        int length = str.length();
        boolean flag = false;
        // The limit is checked before each char is added, so the last char kept can take the width
        // past maxLength; with maxLength 3, "abcdef" gives "abcd..." while "abcd" comes back
        // whole.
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

        // "..." is added only when chars were left over, not merely because the limit was reached.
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
        GregorianCalendar today = new GregorianCalendar();
        String curYear = today.get(Calendar.YEAR) + "";
        // The three numbers are joined with no separator and Calendar.MONTH counts from 0, so year
        // 2015 with month field 2 and week 3 gives "201523".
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
        if (doubleData == null) {
            return "";
        }
        // This path always pads with zeros, and a null count means 8 places.
        DecimalFormat myformat = initDecimalFormat(count);
        return myformat.format(doubleData);
    }

    /**
     * 通用设置格式化的类 保留位数 可为空
     *
     * @return
     */
    public static DecimalFormat initDecimalFormat(Integer count) {
        return initDecimalFormat(count, true);
    }

    /**
     * 通用设置格式化的类 保留位数 可为空并且是否补位
     *
     * @return
     */
    public static DecimalFormat initDecimalFormat(Integer count, boolean buling) {
        String formatStr = "#0.";
        if (count == null) {
            // A null count means 8 decimal places.
            count = 8;
        }
        if (count <= 0) {
            // Zero or a negative count gives a whole-number pattern, e.g. 2.5 formats as "2" under
            // the default HALF_EVEN rounding.
            formatStr = "#0";
        } else {
            for (int i = 0; i < count; i++) {
                if (buling) {
                    // With buling, each place is "0" and is always printed; otherwise it is "#"
                    // and trailing zeros are dropped, so count 3 formats 1.5 as "1.500" or "1.5".
                    formatStr = formatStr + "0";
                } else {
                    formatStr = formatStr + "#";
                }
            }
        }
        DecimalFormat myformat = new DecimalFormat(formatStr);
        return myformat;
    }

    /**
     * 无论什么数字都能返回有效的数字，最多 8 位小数，不补位
     */
    public static String DoubleToString(Double doubleData) {
        // A null count with no padding gives the pattern "#0.########".
        return DoubleToString(doubleData, null, false);
    }

    /**
     * 保留位数 可为空并且是否补位；空值为空串
     */
    public static String DoubleToString(Double doubleData, Integer count, boolean buling) {
        if (doubleData == null) {
            return "";
        }
        return initDecimalFormat(count, buling).format(doubleData);
    }

    /**
     * 按位数取舍后的数值；空值为 null
     */
    public static Double doubleToDouble(Double doubleData, Integer count) {
        return doubleToDouble(doubleData, count, true);
    }

    /**
     * 按位数取舍后的数值，补位与否不改变数值；空值为 null
     */
    public static Double doubleToDouble(Double doubleData, Integer count, boolean buling) {
        // NaN and infinities are returned as they are, because their formatted text would not
        // parse back through Double.valueOf.
        if (doubleData == null || doubleData.isNaN() || doubleData.isInfinite()) {
            return doubleData;
        }
        // Rounds by formatting to text and parsing it back, e.g. 1.23456 with count 2 gives 1.23.
        return Double.valueOf(DoubleToString(doubleData, count, buling));
    }

    /**
     * 文本转为按位数取舍后的数值；空文本为 null
     */
    public static Double StringToDouble(String str, Integer count) {
        return StringToDouble(str, count, true);
    }

    public static Double StringToDouble(String str, Integer count, boolean buling) {
        if (StringUtils.isBlank(str)) {
            return null;
        }
        // Text that is not a number throws NumberFormatException from Double.valueOf.
        return doubleToDouble(Double.valueOf(str.trim()), count, buling);
    }

    /**
     * 文本转为整数，"3.0" 也可；空文本为 null
     */
    public static Integer StringToInteger(String str) {
        if (StringUtils.isBlank(str)) {
            return null;
        }
        // intValue cuts off the fraction toward zero, so "3.7" gives 3 and "-3.7" gives -3; text
        // that is not a number throws NumberFormatException.
        return new BigDecimal(str.trim()).intValue();
    }

    /**
     * 空值为空串
     */
    public static String IntegerToString(Integer integer) {
        return integer == null ? "" : integer.toString();
    }

    /**
     * 四舍五入为整数；空值为 null
     */
    public static Integer DoubleToInteger(Double doubleData) {
        if (doubleData == null) {
            return null;
        }
        // Math.round rounds halves upward, so 2.5 gives 3 and -2.5 gives -2; the long result is
        // then narrowed to int.
        return (int) Math.round(doubleData);
    }

    /**
     * 文本转为按位数四舍五入的 BigDecimal；空文本为 0，如 Map 中没有的金额
     */
    public static BigDecimal stringtoBigDecimal(String str, Integer count) {
        BigDecimal value = StringUtils.isBlank(str) ? BigDecimal.ZERO : new BigDecimal(str.trim());
        return bigDecimalToBigDecimal(value, count);
    }

    /**
     * 按位数四舍五入；空值为 0
     */
    public static BigDecimal bigDecimalToBigDecimal(BigDecimal bigDecimal, Integer count) {
        BigDecimal value = bigDecimal == null ? BigDecimal.ZERO : bigDecimal;
        // A null count means 8 places; BigDecimal works in exact decimals, so "1.005" with count 2
        // gives 1.01.
        return value.setScale(count == null ? 8 : count, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 按位数四舍五入并补位，如 0.5 保留 4 位为 "0.5000"；空值为空串
     */
    public static String bigDecimalToString(BigDecimal bigDecimal, Integer count) {
        if (bigDecimal == null) {
            return "";
        }
        // toPlainString avoids exponent form, so 1E+3 with count 0 gives "1000".
        return bigDecimalToBigDecimal(bigDecimal, count).toPlainString();
    }

    /**
     * 数字文本按位数取舍，不补位；不是数字的文本原样返回
     */
    public static String doubleStringToString(String str, Integer count) {
        if (!isDecimal(str)) {
            return str;
        }
        // Handing DecimalFormat the BigDecimal keeps the exact decimal, so "1.230" with count 2
        // gives "1.23" and "2.0" gives "2".
        return initDecimalFormat(count, false).format(new BigDecimal(str.trim()));
    }

    /**
     * 只由数字组成（如手机号）
     */
    public static boolean isNumeric(String str) {
        if (StringUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.isDigit accepts any Unicode digit, including full-width digits, not only 0
            // to 9.
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 去掉逗号分隔文本中的重复项，保留首次出现的顺序，如 "a,b,a" 为 "a,b"
     */
    public static String removeSameString(String str) {
        if (StringUtils.isEmpty(str)) {
            return str;
        }
        Set<String> items = new LinkedHashSet<String>();
        // split drops trailing empty items but keeps inner ones, so "a,,b,," gives "a,,b".
        for (String item : str.split(",")) {
            items.add(item);
        }
        return StringUtils.join(items, ",");
    }

    /**
     * 连续的空白（空格、制表符）换成一个空格
     */
    public static String CovertMultiSpaceToSingleSpace(String str) {
        if (str == null) {
            return null;
        }
        // \s also matches line breaks, so text over several lines comes back as one line.
        return str.replaceAll("\\s+", " ");
    }

    /**
     * 第一个值等于 value 的键；没有时为 null
     */
    public static Object getMapKeyByValue(Map map, Object value) {
        if (map == null) {
            return null;
        }
        for (Object entry : map.entrySet()) {
            Map.Entry mapEntry = (Map.Entry) entry;
            // A null value matches entries whose value is null; "first" follows the map's own
            // iteration order.
            if (value == null ? mapEntry.getValue() == null : value.equals(mapEntry.getValue())) {
                return mapEntry.getKey();
            }
        }
        return null;
    }

    /**
     * 交给 Struts2Utils.renderJson 的结果：{success, data, msg}
     */
    public static Map<String, Object> generateJsonResult(boolean success, Object data, String msg) {
        // LinkedHashMap keeps the keys in the order success, data, msg when the map is iterated.
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        result.put("success", success);
        result.put("data", data);
        result.put("msg", msg);
        return result;
    }

    /**
     * 写回 ajax 的 {result, msg}，见 PublicUtil.returnAjaxResponse
     */
    public static String returnAjaxResponse(HttpServletResponse response, String message, String result)
            throws IOException {
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 把文本原样写回当前请求的响应
     */
    public static void AjaxPrintMsg(String msg, String contentType) throws IOException {
        HttpServletResponse response = ServletActionContext.getResponse();
        response.setContentType(contentType);
        // Flushing commits the response, so headers set after this call have no effect.
        PrintWriter out = response.getWriter();
        out.print(msg);
        out.flush();
    }

    /**
     * XML 元素的属性值；没有该属性时为 null
     */
    public static String getAttributeValueStr(Element element, String name) {
        return element.attributeValue(name);
    }

    /**
     * 空属性为 null
     */
    public static Double getAttributeValuDouble(Element element, String name) {
        String value = element.attributeValue(name);
        // A non-blank value that is not a number throws NumberFormatException.
        return StringUtils.isBlank(value) ? null : Double.valueOf(value.trim());
    }

    /**
     * 空属性为 null；"3.0" 也可
     */
    public static Integer getAttributeValueInteger(Element element, String name) {
        return StringToInteger(element.attributeValue(name));
    }

    /**
     * 空属性为 null
     */
    public static BigDecimal getAttributeValuBigDecimal(Element element, String name) {
        String value = element.attributeValue(name);
        return StringUtils.isBlank(value) ? null : new BigDecimal(value.trim());
    }

    /**
     * 日期属性，格式见 CalendarUtil.formatDate；空属性或不能识别时为 null
     */
    public static Date getAttributeValueDate(Element element, String name) {
        // It uses the same patterns as CalendarUtil.formatDate, so a time of day in the attribute
        // is kept.
        return CalendarUtil.formatDate(element.attributeValue(name));
    }

    /**
     * Decides by trying to build a BigDecimal from the trimmed text, so "1e3" and " 2.5 " count as
     * numbers while "1,000" does not.
     */
    private static boolean isDecimal(String str) {
        if (StringUtils.isBlank(str)) {
            return false;
        }
        try {
            new BigDecimal(str.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
