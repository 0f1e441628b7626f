/*
 * Contract for saving XML content under a jyxxid value.
 */
package cn.syvatec.buildland.exchange.province.webservice;

public interface XmlService {
    void save(String jyxxid, String filename, String content, String glywh);

    void saveSt(String jyxxid, String xmlContent);
}
