// Stand-in for the host platform's Struts 2 helpers: writes a JSON or text answer straight to the
// current response (UTF-8 unless a header "encoding:<charset>" names another; other "name:value"
// headers are set on the response).
package com.gtis.generic.util;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.json.JSONException;
import org.apache.struts2.json.JSONUtil;

public final class Struts2Utils {

    private Struts2Utils() {
    }

    /**
     * Writes a String as it is, any other object serialised to JSON.
     */
    public static void renderJson(Object data, String... headers) {
        String json;
        if (data instanceof String) {
            json = (String) data;
        } else {
            try {
                json = JSONUtil.serialize(data);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        render("application/json", json, headers);
    }

    public static void renderText(String text, String... headers) {
        render("text/plain", text, headers);
    }

    private static void render(String contentType, String content, String... headers) {
        HttpServletResponse response = ServletActionContext.getResponse();
        String encoding = "UTF-8";
        for (String header : headers) {
            String name = StringUtils.substringBefore(header, ":").trim();
            String value = StringUtils.substringAfter(header, ":").trim();
            if ("encoding".equalsIgnoreCase(name)) {
                encoding = value;
            } else {
                response.setHeader(name, value);
            }
        }
        response.setContentType(contentType + ";charset=" + encoding);
        try {
            response.getWriter().write(content);
            response.getWriter().flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
