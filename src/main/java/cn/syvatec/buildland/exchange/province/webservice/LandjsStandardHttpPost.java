package cn.syvatec.buildland.exchange.province.webservice;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * The HTTP POST port of the province land service: the same LandjsRequest operation as
 * LandjsStandardSoap, its parts sent as form fields and the reply a bare string element.
 */
@WebService(targetNamespace = "http://www.landjs.com/", name = "LandjsStandardHttpPost")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface LandjsStandardHttpPost {

    /**
     * BARE style sends each part as its own element with no wrapper, and the reply comes back as
     * one unparsed string that the caller must read as XML. userName and passWord go with every
     * call; there is no separate login.
     */
    @WebResult(name = "string", targetNamespace = "http://www.landjs.com/", partName = "Body")
    @WebMethod(operationName = "LandjsRequest")
    public java.lang.String landjsRequest(

            @WebParam(partName = "userName", name = "userName", targetNamespace = "http://www.landjs.com/")
            java.lang.String userName,
            @WebParam(partName = "passWord", name = "passWord", targetNamespace = "http://www.landjs.com/")
            java.lang.String passWord,
            @WebParam(partName = "requestXML", name = "requestXML", targetNamespace = "http://www.landjs.com/")
            java.lang.String requestXML
    );
}
