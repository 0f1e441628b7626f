/*
 * Declares the single remote operation as a Java interface. It sends a user name, a password and
 * an XML request as strings, and gets back one result string.
 */
package cn.syvatec.buildland.exchange.province.webservice;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://www.landjs.com/", name = "LandjsStandardSoap")
public interface LandjsStandardSoap {

    /**
     * The wrapper classes carry the three parameters in a LandjsRequest element and unwrap the
     * LandjsRequestResult string from the response. The action value is sent as the SOAP action of
     * the call.
     */
    @WebResult(name = "LandjsRequestResult", targetNamespace = "http://www.landjs.com/")
    @RequestWrapper(localName = "LandjsRequest", targetNamespace = "http://www.landjs.com/", className = "cn.syvatec.buildland.exchange.province.webservice.LandjsRequest")
    @WebMethod(operationName = "LandjsRequest", action = "http://www.landjs.com/LandjsRequest")
    @ResponseWrapper(localName = "LandjsRequestResponse", targetNamespace = "http://www.landjs.com/", className = "cn.syvatec.buildland.exchange.province.webservice.LandjsRequestResponse")
    public java.lang.String landjsRequest(

            @WebParam(name = "userName", targetNamespace = "http://www.landjs.com/")
            java.lang.String userName,
            @WebParam(name = "passWord", targetNamespace = "http://www.landjs.com/")
            java.lang.String passWord,
            @WebParam(name = "requestXML", targetNamespace = "http://www.landjs.com/")
            java.lang.String requestXML
    );
}
