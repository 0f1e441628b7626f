/*
 * JAXB binding for the LandjsRequestResponse reply element. Field access maps its single
 * LandjsRequestResult child to a string, which the getter returns unchanged, or null when the
 * element was absent.
 */
package cn.syvatec.buildland.exchange.province.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "landjsRequestResult"
})
@XmlRootElement(name = "LandjsRequestResponse")
public class LandjsRequestResponse {

    // The element name is capitalised while the field is not, so this explicit name is what lets
    // unmarshalling fill the field.
    @XmlElement(name = "LandjsRequestResult")
    protected String landjsRequestResult;

    /**
     * 获取landjsRequestResult属性的值。
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getLandjsRequestResult() {
        return landjsRequestResult;
    }

    /**
     * 设置landjsRequestResult属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLandjsRequestResult(String value) {
        this.landjsRequestResult = value;
    }

}
