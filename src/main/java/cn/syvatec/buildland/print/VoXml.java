/*
 * Builds the data elements from the bean passed to the constructor or from the map passed to
 * setMap; getXMLData reads only the bean and getXMLDataByHashMap only the map. Both send every
 * name and value through appendData, which escapes them. Elements are joined with no enclosing
 * element and no separators.
 */
package cn.syvatec.buildland.print;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns one VO, or one map, into the print control's data elements:
 * {@code <data name="property" type="String">value</data>}. Only plain values are written (text,
 * numbers, booleans, dates, enums); collections and related entities are left out. A date at
 * midnight prints as yyyy-MM-dd, any other with its time.
 */
public class VoXml {
    private Object vo;
    private HashMap<String, String> map;

    public VoXml(Object vo) {
        this.vo = vo;
    }

    public VoXml() {
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }

    public String getXMLData() {
        StringBuilder sb = new StringBuilder();
        if (vo == null) {
            return "";
        }
        try {
            // Giving Object.class as the stop class leaves out getClass, so no "class" property is
            // written.
            BeanInfo beanInfo = Introspector.getBeanInfo(vo.getClass(), Object.class);
            for (PropertyDescriptor pd : beanInfo.getPropertyDescriptors()) {
                Class<?> type = pd.getPropertyType();
                // Write-only properties and types such as lists or other beans are skipped instead
                // of being written as their toString.
                if (pd.getReadMethod() == null || type == null || !isPlain(type)) {
                    continue;
                }
                appendData(sb, pd.getName(), format(pd.getReadMethod().invoke(vo)));
            }
        } catch (Exception e) {
            // A failure while reading any property ends the loop; the elements appended before it
            // are still returned.
            e.printStackTrace();
        }
        return sb.toString();
    }

    public String getXMLDataByHashMap() {
        StringBuilder sb = new StringBuilder();
        if (map != null) {
            // Entries come out in the HashMap's iteration order, not the order they were put in.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                appendData(sb, entry.getKey(), entry.getValue());
            }
        }
        return sb.toString();
    }

    private static boolean isPlain(Class<?> type) {
        return type.isPrimitive() || CharSequence.class.isAssignableFrom(type) || Number.class.isAssignableFrom(type)
                || Boolean.class == type || Character.class == type || Date.class.isAssignableFrom(type) || type.isEnum();
    }

    private static String format(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Date) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime((Date) value);
            // Uses the JVM's default time zone; a Date at 00:00:00 prints only the day, one at
            // 00:00:05 also prints the time, and milliseconds are not checked.
            boolean midnight = calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0
                    && calendar.get(Calendar.SECOND) == 0;
            return new SimpleDateFormat(midnight ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss").format((Date) value);
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            // NaN and infinities print as empty; any other value goes through BigDecimal of its
            // toString, so 1.0E7 prints as 10000000 instead of in scientific notation.
            return Double.isNaN(d) || Double.isInfinite(d) ? "" : new BigDecimal(value.toString()).toPlainString();
        }
        return value.toString();
    }

    static void appendData(StringBuilder sb, String name, String value) {
        sb.append("<data name=\"").append(escape(name)).append("\" type=\"String\">");
        sb.append(escape(value)).append("</data>");
    }

    /** Escapes the characters XML reserves; null gives "". */
    static String escape(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                // Double quotes must be escaped because the name is written inside a double-quoted
                // attribute.
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
