package cn.syvatec.buildland.exchange.province.webservice;

/**
 * A request is built with getLandResponseXml and its reply turned into paged records with
 * buildResponseXmlObject; a blank rootNode falls back to a default name in the implementation.
 */
public interface LandjsService {
    /**
     * 获取土地接口接口返回XML
     * 
     * @param resquestXmlVo
     * @param rootNode
     * @return
     */
    public String getLandResponseXml(LandjsRequestXmlVo resquestXmlVo, String rootNode);

    /**
     * 得到土地接口返回对象
     * 
     * @param xml
     * @param rootNode
     * @return
     */
    public LandjsResponseXmlVo buildResponseXmlObject(String xml, String rootNode);

    /**
     * 获取测试数据
     * 
     * @return
     */
    public String getTestData();
}
