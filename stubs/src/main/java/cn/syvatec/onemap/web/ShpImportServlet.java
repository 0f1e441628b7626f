// Stand-in for the map server's shp import service that tdzz.shp.import.gpurl names (web.xml maps it to
// /omp/gp): it takes the SOAP call DoAnalyseJson, whose paramContract is a JSON list of
// {"sShpPath": ..., "IsSkip": ...}, logs the shp files it was handed and answers "true". It imports
// nothing into the layers.
package cn.syvatec.onemap.web;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.IOException;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class ShpImportServlet extends HttpServlet {

    private static final Log log = LogFactory.getLog(ShpImportServlet.class);

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        JSONArray shps;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document soap = factory.newDocumentBuilder().parse(request.getInputStream());
            NodeList param = soap.getElementsByTagNameNS("*", "paramContract");
            shps = JSON.parseArray(param.item(0).getTextContent());
        } catch (Exception e) {
            response.sendError(HttpServletResponse.SC_BAD_REQUEST, "not a DoAnalyseJson call: " + e.getMessage());
            return;
        }
        for (int i = 0; i < shps.size(); i++) {
            log.info("shp import: " + shps.getJSONObject(i).getString("sShpPath"));
        }
        response.setContentType("text/xml;charset=UTF-8");
        response.getWriter().print("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<DoAnalyseJsonResponse xmlns=\"http://tempuri.org/\"><DoAnalyseJsonResult>true</DoAnalyseJsonResult>"
                + "</DoAnalyseJsonResponse></soap:Body></soap:Envelope>");
    }
}
