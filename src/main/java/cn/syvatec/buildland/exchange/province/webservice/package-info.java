/**
 * Binds this package's JAXB types to the landjs namespace with qualified elements.
 */
@XmlSchema(namespace = "http://www.landjs.com/", elementFormDefault = XmlNsForm.QUALIFIED)
package cn.syvatec.buildland.exchange.province.webservice;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
