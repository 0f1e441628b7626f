// Stand-in for the host platform's print module: GET /print/<bean name>?proid=...&... looks the
// print bean up by name in the container, calls it through MyProxyFactory's proxy with the request
// parameters (the first value of each), and answers the print XML it gives, framed as a print
// document, as text/xml in GBK for the client-side print control. An unknown name is not found.
package com.gtis.plat.web;

import cn.syvatec.buildland.print.IPrint;
import cn.syvatec.buildland.print.MyProxyFactory;
import cn.syvatec.buildland.print.XMLBuildHelper;

import com.gtis.spring.Container;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.NoSuchBeanDefinitionException;

public class PrintServlet extends HttpServlet {

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        String name = StringUtils.removeStart(request.getPathInfo(), "/");
        Object bean;
        try {
            bean = Container.getBean(name);
        } catch (NoSuchBeanDefinitionException e) {
            bean = null;
        }
        if (!(bean instanceof IPrint)) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "no print bean named " + name);
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        for (Map.Entry<String, String[]> entry : request.getParameterMap().entrySet()) {
            params.put(entry.getKey(), entry.getValue()[0]);
        }
        IPrint print = (IPrint) MyProxyFactory.getProxy(bean);
        String xml = new XMLBuildHelper().getPrintXml(print.getPrintXml(params, request));
        response.setContentType("text/xml; charset=GBK");
        response.getWriter().write(xml);
    }
}
