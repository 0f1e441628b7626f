/*
 * Serializes a list of maps or beans to JSON array text with json-lib. A value processor is
 * registered for java.util.Date, so each date, whether an array element or an object property, is
 * written as a "yyyy-MM-dd HH:mm:ss" string rather than as json-lib's default date object.
 */
package cn.syvatec.buildland.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;

/**
 * ExtJS 表格的数据
 */
public class ExtHelper {

    /**
     * 列表（Map 或对象）的 JSON 数组文本，日期写为 yyyy-MM-dd HH:mm:ss
     */
    public static String getJsonFromList(List list) {
        JsonConfig config = new JsonConfig();
        config.registerJsonValueProcessor(Date.class, new JsonValueProcessor() {
            public Object processArrayValue(Object value, JsonConfig jsonConfig) {
                return format(value);
            }

            public Object processObjectValue(String key, Object value, JsonConfig jsonConfig) {
                return format(value);
            }
        });
        return JSONArray.fromObject(list, config).toString();
    }

    private static Object format(Object value) {
        // A SimpleDateFormat is created on every call because the class is not thread-safe and
        // this method is static. Non-Date values pass through unchanged.
        return value instanceof Date ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) value) : value;
    }
}
