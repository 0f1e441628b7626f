// Stand-in for the host platform's common helpers: only the date parsing that the province
// exchange calls (dates such as "2010-1-27 9:37:12" or "2010-1-27").
package com.gtis.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class CommonUtil {

    private CommonUtil() {
    }

    public static Date formateDateToStr(String text) {
        String value = text.trim();
        String pattern = value.indexOf(':') > 0 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        try {
            return new SimpleDateFormat(pattern).parse(value);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a date: " + text, e);
        }
    }
}
