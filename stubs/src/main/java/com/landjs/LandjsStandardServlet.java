// Stand-in for the province land supply service's host: publishes LandjsStandardService as a SOAP
// endpoint at this servlet's own address (web.xml maps it to /beian/*, the address the setting
// buildland.beian.url names), on the records in the program's database.
package com.landjs;

import com.gtis.spring.Container;

import javax.servlet.ServletConfig;
import javax.sql.DataSource;

import org.apache.cxf.jaxws.EndpointImpl;
import org.apache.cxf.transport.servlet.CXFNonSpringServlet;

public class LandjsStandardServlet extends CXFNonSpringServlet {

    @Override
    protected void loadBus(ServletConfig servletConfig) {
        super.loadBus(servletConfig);
        DataSource dataSource = (DataSource) Container.getBean("dataSource");
        new EndpointImpl(getBus(), new LandjsStandardService(dataSource)).publish("/");
    }
}
