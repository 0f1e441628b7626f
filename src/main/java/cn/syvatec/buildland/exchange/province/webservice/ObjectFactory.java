/*
 * Acts as the JAXB registry for this namespace. It creates the request and response wrapper beans
 * and wraps a bare string as a namespaced element.
 */
package cn.syvatec.buildland.exchange.province.webservice;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _String_QNAME = new QName("http://www.landjs.com/", "string");

    public ObjectFactory() {
    }

    public LandjsRequestResponse createLandjsRequestResponse() {
        return new LandjsRequestResponse();
    }

    public LandjsRequest createLandjsRequest() {
        return new LandjsRequest();
    }

    @XmlElementDecl(namespace = "http://www.landjs.com/", name = "string")
    public JAXBElement<String> createString(String value) {
        // A null scope marks this as a global element declaration rather than one local to a type.
        return new JAXBElement<String>(_String_QNAME, String.class, null, value);
    }

}
