package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlLandOwnerCensor;
import cn.syvatec.buildland.entity.BlLandOwnerCensorDtl;
import cn.syvatec.buildland.model.PlotAreaModel;

import java.util.List;

/**
 * 复垦垦前地类地类统计子表
 */
public interface BlLandOwnerCensorService {

    /**
     * @param proId 项目Id
     * @return 使用proId，获取一条农村集体经济组织公开报批情况认定
     */
    BlLandOwnerCensor findByProId(String proId);


    /**
     * 直接通过 调查地块，生成一条自动生成农村集体经济组织公开报批情况认定表与之对应 表的建立
     * 字表数据的建立
     */
    void buildFromPlot(String[] plotIds, String proId, PlotAreaModel plotAreaModel) throws Exception;

    /**
     * 生成农村集体经济组织公开报批情况认定
     *
     * @throws Exception
     */
    void refreshFromPlot(String[] plotIds, String blLandOwnerCensorId) throws Exception;

    /**
     * @param blLandOwnerCensorId 农村集体经济组织公开报批情况认定Id
     */
    void delete(String blLandOwnerCensorId);


    /**
     * 根据项目id，查询农村集体经济组织及其成员认定子表
     */

    List<BlLandOwnerCensorDtl> findBlLandOwnerCensorDtlByProId(String blLandOwnerCensorId);

    /**
     * 根据复垦子项目id查询土地所有权人认定子表数据
     *
     * @param pbId
     * @return
     */
    List<BlLandOwnerCensorDtl> findBlLandOwnerCensorDtlByPbid(String pbId);


}
