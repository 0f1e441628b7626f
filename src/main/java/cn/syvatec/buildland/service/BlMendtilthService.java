package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlMendtilth;
import cn.syvatec.buildland.entity.BlMendtilthPlot;

import java.util.List;

/**
 * 新增耕地情况
 */
public interface BlMendtilthService {

    /**
     * @param proId 项目Id
     * @return 使用proId，获取一条复垦后新增耕地情况信息
     * @throws Exception
     */
    BlMendtilth findByProId(String proId) throws Exception;

    /**
     * @param blMendtilth 一条新增耕地情况信息
     * @return 新增一条新增耕地情况信息
     * @throws Exception
     */
    void insert(BlMendtilth blMendtilth) throws Exception;

    /**
     * @param blMendtilth 一条新增耕地情况信息
     * @throws Exception
     * @return 更新一条新增耕地情况信息
     */
    void update(BlMendtilth blMendtilth) throws Exception;

    /**
     * @param proId 项目Id
     * @return 删除一条新增耕地情况信息
     * @throws Exception
     */
    void deleteByProId(String proId) throws Exception;

    /**
     * 获取复垦后新增耕地  文档地类
     * @param keyId
     * @return
     * @throws Exception
     */
    BlMendtilth findByKeyId(String keyId) throws Exception;

    /**
     * 删除复垦后新增耕地  文档地类
     * @param keyId
     * @throws Exception
     */
    void deleteByKeyId(String keyId) throws Exception;

    /**
     * 根据项目id，查询复垦方案的相关信息
     * @param proId
     * @return
     */
    List<BlMendtilthPlot> findBlMendtilthPlotListByProId(String proId, String pbId) throws Exception;

    /**
     * 插入复垦图斑表
     * @param blMendtilthPlot
     */
    void insertBlMendtilthPlot(BlMendtilthPlot blMendtilthPlot) throws Exception;

    /**
     * 更新复垦图斑表
     * @param blMendtilthPlot
     */
    void updateBlMendtilthPlot(BlMendtilthPlot blMendtilthPlot) throws Exception;

    /**
     * 根据项目id，删除复垦图斑关联的复垦图斑表
     * @param proId
     */
    void deleteBlMendtilthPlotByProId(String proId) throws Exception;

    /**
     * 根据复垦后新增耕地信息ID，获取复垦后新增耕地拟复垦图斑关联信息
     * @param  mtId Blmendid
     */
    List<BlMendtilthPlot> findBlMendtilthPlotByMtId(String mtId, String proId)throws Exception;

    /**
     * 根据复垦后新增耕地信息ID，删除复垦后新增耕地拟复垦图斑关联信息
     *@param  mtId Blmendid
     *@throws Exception 删除异常
     *
     */
    void deleteBlMendtilthPlotByMtId(String mtId)throws Exception;

    /**
     * @param keyId
     * @return
     * @throws Exception
     */
    BlMendtilthPlot findBlMendtilthPlotByKeyId(String keyId) throws Exception;

    /**
     * 删除复垦后新增耕地拟复垦关联图斑
     * @param keyId
     * @throws Exception
     */
    void deleteBlMendtilthPlotByKeyId(String keyId) throws Exception;
}
