// Stand-in for the host platform's JSON helper: serialises an object (bean, map, list) to JSON
// with the Struts JSON plugin.
package com.gtis.common.util;

import org.apache.struts2.json.JSONException;
import org.apache.struts2.json.JSONUtil;

public final class ObjectJSONUtil {

    private ObjectJSONUtil() {
    }

    public static String ObjectToJson(Object object) {
        try {
            return JSONUtil.serialize(object);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
