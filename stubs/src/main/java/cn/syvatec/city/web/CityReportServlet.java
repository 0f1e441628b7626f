// Stand-in for the city platform that postcity.url names: the program posts a supply project's report
// as JSON to <postcity.url>/GYXDJK, /JYXDJK, /HBYDDJK or /JTTDDJK (UploadCityAction). The stand-in reads
// the body, logs it, and answers "1" when it is a JSON object whose "type" is the report type of the
// address, otherwise "0". Any other address is not found.
package cn.syvatec.city.web;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class CityReportServlet extends HttpServlet {

    private static final Log log = LogFactory.getLog(CityReportServlet.class);

    private static final List<String> TYPES = Arrays.asList("GYXDJK", "JYXDJK", "HBYDDJK", "JTTDDJK");

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String type = StringUtils.substringAfterLast(request.getRequestURI(), "/");
        if (!TYPES.contains(type)) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        String body = IOUtils.toString(request.getInputStream(), "UTF-8");
        String answer;
        try {
            JSONObject report = JSON.parseObject(body);
            answer = report != null && type.equals(report.getString("type")) ? "1" : "0";
        } catch (RuntimeException e) {
            answer = "0";
        }
        log.info("city: " + type + " report answered " + answer + ": " + body);
        response.setContentType("text/plain;charset=UTF-8");
        response.getWriter().print(answer);
    }
}
