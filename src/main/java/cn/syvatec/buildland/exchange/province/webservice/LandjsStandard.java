/*
 * Builds a JAX-WS client for the remote land data exchange service and hands out typed proxies for
 * its endpoints. The static initializer resolves the WSDL location once, when the class loads. The
 * no-arg constructor pairs that location with the fixed service name, and the two-argument
 * constructor lets callers supply both. Each getter asks the base Service for a port by endpoint
 * name, so the WSDL must declare that port.
 */
package cn.syvatec.buildland.exchange.province.webservice;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * 可以整合的数据共享交换平台服务
 *
 */
@WebServiceClient(name = "LandjsStandard", targetNamespace = "http://www.landjs.com/", wsdlLocation = "http://10.0.0.7/LandjsInterface/LandjsStandard.asmx?WSDL")
public class LandjsStandard extends Service {

    private final static URL LANDJSSTANDARD_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(LandjsStandard.class.getName());

    static {
        // Stays null if parsing fails, and the null is then stored as the shared location.
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = LandjsStandard.class.getResource(".");
            // The spec is absolute, so it overrides the class-relative base URL, which only acts
            // as context.
            url = new URL(baseUrl, "http://10.0.0.7/LandjsInterface/LandjsStandard.asmx?WSDL");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'http://10.0.0.7/LandjsInterface/LandjsStandard.asmx?WSDL', retrying as a local file");
            logger.warning(e.getMessage());
        }
        LANDJSSTANDARD_WSDL_LOCATION = url;
    }

    public LandjsStandard(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public LandjsStandard() {
        // The namespace and local name must match the service element in the WSDL, or the base
        // Service cannot find it.
        super(LANDJSSTANDARD_WSDL_LOCATION, new QName("http://www.landjs.com/", "LandjsStandard"));
    }

    /**
     * 
     * @return
     *     returns LandjsStandardSoap
     */
    @WebEndpoint(name = "LandjsStandardSoap")
    public LandjsStandardSoap getLandjsStandardSoap() {
        return super.getPort(new QName("http://www.landjs.com/", "LandjsStandardSoap"), LandjsStandardSoap.class);
    }

    /**
     * 
     * @return
     *     returns LandjsStandardSoap
     */
    @WebEndpoint(name = "LandjsStandardSoap12")
    public LandjsStandardSoap getLandjsStandardSoap12() {
        // Returns the same interface as the SOAP 1.1 getter; only the port name differs, which
        // selects the SOAP 1.2 binding.
        return super.getPort(new QName("http://www.landjs.com/", "LandjsStandardSoap12"), LandjsStandardSoap.class);
    }

    /**
     * 
     * @return
     *     returns LandjsStandardHttpGet
     */
    @WebEndpoint(name = "LandjsStandardHttpGet")
    public LandjsStandardHttpGet getLandjsStandardHttpGet() {
        return super.getPort(new QName("http://www.landjs.com/", "LandjsStandardHttpGet"), LandjsStandardHttpGet.class);
    }

    /**
     * 
     * @return
     *     returns LandjsStandardHttpPost
     */
    @WebEndpoint(name = "LandjsStandardHttpPost")
    public LandjsStandardHttpPost getLandjsStandardHttpPost() {
        return super.getPort(new QName("http://www.landjs.com/", "LandjsStandardHttpPost"), LandjsStandardHttpPost.class);
    }

}
