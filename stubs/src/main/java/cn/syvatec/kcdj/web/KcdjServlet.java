// Stand-in for the survey registration (勘测定界) system that surveybound.url names. It holds survey
// projects as XML files in the folder that the setting surveybound.path names (file name: the
// project's id plus ".xml") and answers the program's calls:
// - kcdj!openKcdjXmxxList.action (surveyBound.action for buildland.surveybound.type 2): the projects,
//   each with a link that imports it into the program's project proid;
// - kcdj!getKcdjXml.action (surveyBound!getKcdjXml.action), posted xmid (sbId): the project's XML;
// - kcdj!deleteChooseKcdj.action (surveyBound!deleteChooseKcdj.action), posted proid: keeps no
//   choices, so it logs the call and answers "true".
package cn.syvatec.kcdj.web;

import com.gtis.config.AppConfig;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLEncoder;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class KcdjServlet extends HttpServlet {

    private static final Log log = LogFactory.getLog(KcdjServlet.class);

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        doPost(request, response);
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        request.setCharacterEncoding("UTF-8");
        String uri = request.getRequestURI();
        File folder = new File(AppConfig.getProperty("surveybound.path"));
        if (uri.endsWith("getKcdjXml.action")) {
            String id = StringUtils.defaultIfEmpty(request.getParameter("xmid"), request.getParameter("sbId"));
            File xml = new File(folder, StringUtils.defaultString(id) + ".xml");
            if (StringUtils.isBlank(id) || id.contains("/") || id.contains("\\") || !xml.isFile()) {
                response.sendError(HttpServletResponse.SC_NOT_FOUND);
                return;
            }
            response.setContentType("text/xml;charset=UTF-8");
            response.getWriter().print(FileUtils.readFileToString(xml, "UTF-8"));
        } else if (uri.endsWith("deleteChooseKcdj.action")) {
            log.info("survey system: project " + request.getParameter("proid") + " drops its survey");
            response.setContentType("text/plain;charset=UTF-8");
            response.getWriter().print("true");
        } else if (uri.endsWith("openKcdjXmxxList.action") || uri.endsWith("surveyBound.action")) {
            String key = uri.endsWith("surveyBound.action") ? "SB_ID" : "xmid";
            String proid = StringUtils.defaultString(request.getParameter("proid"));
            response.setContentType("text/html;charset=UTF-8");
            PrintWriter out = response.getWriter();
            out.println("<html><body><h3>勘测定界项目</h3><ul>");
            File[] files = folder.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                String id = StringUtils.removeEnd(files[i].getName(), ".xml");
                if (files[i].getName().endsWith(".xml")) {
                    String importUrl = AppConfig.getProperty("buildland.url") + "/surveybound/kcdj-import!doKcdjImport.action?proid="
                            + URLEncoder.encode(proid, "UTF-8") + "&paramString="
                            + URLEncoder.encode("{\"" + key + "\":\"" + id + "\"}", "UTF-8");
                    out.println("<li><a href=\"" + StringEscapeUtils.escapeHtml(importUrl) + "\">"
                            + StringEscapeUtils.escapeHtml(id) + "</a></li>");
                }
            }
            out.println("</ul></body></html>");
        } else {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
        }
    }
}
