package cn.syvatec.buildland.service;

/**
 * Removes stored analysis results by plan or by administrative division code.
 */
public interface AnaResultService {
    /**
     * @param ghId 一条复垦项目的所有备案项目
     * @throws Exception
     */
    void deleteAnaGh(String ghId) throws Exception;

    /**
     * @param xzqdm 删除该省、市、县
     * @throws Exception
     */
    void deleteAnaXz(String xzqdm) throws Exception;

}
