package cn.syvatec.buildland.exchange.province.webservice;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly, so these getters and setters are not used during marshalling;
 * propOrder fixes the element order userName, passWord, requestXML, and renaming a field without
 * updating it breaks binding.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "userName",
    "passWord",
    "requestXML"
})
@XmlRootElement(name = "LandjsRequest")
public class LandjsRequest {

    protected String userName;
    protected String passWord;
    // Holds the inner request document as a string, so it is sent escaped as text inside this
    // element, not as nested XML.
    protected String requestXML;

    /**
     * 获取userName属性的值。
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getUserName() {
        return userName;
    }

    /**
     * 设置userName属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setUserName(String value) {
        this.userName = value;
    }

    /**
     * 获取passWord属性的值。
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getPassWord() {
        return passWord;
    }

    /**
     * 设置passWord属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPassWord(String value) {
        this.passWord = value;
    }

    /**
     * 获取requestXML属性的值。
     *
     * @return possible object is
     *         {@link String }
     *
     */
    public String getRequestXML() {
        return requestXML;
    }

    /**
     * 设置requestXML属性的值。
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRequestXML(String value) {
        this.requestXML = value;
    }

}
