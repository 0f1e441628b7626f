package cn.syvatec.buildland.entity;

import java.io.Serializable;

/**
 * One entry of a code dictionary (drop-down options): the stored code is value, the label shown is
 * name. The dictionaries themselves are Spring beans in conf/dictionary.xml.
 */
public class PublicVo implements Serializable {
    /**
     * This is fixed at 1, so adding a field keeps old serialized entries readable, with the new
     * field left null.
     */
    private static final long serialVersionUID = 1L;

    private String value;
    private String name;

    /**
     * Kept for bean creation that builds an empty instance and then calls the setters.
     */
    public PublicVo() {
    }

    public PublicVo(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
