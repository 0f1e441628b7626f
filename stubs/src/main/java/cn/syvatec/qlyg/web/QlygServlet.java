// Stand-in for the qlyg (权力阳光) web application that qlyg.url names: the program tells it to drop
// a deleted project's records with GET <qlyg.url>/buildlandQlyg!deleteAllQlyg.action?proid=...;
// the stand-in logs the request and answers "true". Any other request is not found.
package cn.syvatec.qlyg.web;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class QlygServlet extends HttpServlet {

    private static final Log log = LogFactory.getLog(QlygServlet.class);

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String proid = request.getParameter("proid");
        if (!StringUtils.endsWith(request.getRequestURI(), "/buildlandQlyg!deleteAllQlyg.action")
                || StringUtils.isBlank(proid)) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        log.info("qlyg: delete all records of project " + proid);
        response.setContentType("text/plain;charset=UTF-8");
        response.getWriter().print("true");
    }
}
