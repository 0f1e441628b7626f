/*
 * Contract for land-owner gather records, which are built from a project and its plot ids and can
 * be fetched or deleted, with detail rows readable by gather id or by log id.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlLandOwnerGather;
import cn.syvatec.buildland.entity.BlLandOwnerGatherDtl;
import cn.syvatec.buildland.entity.BlProjBuild;

import java.util.List;

/**
 * 复垦垦前地类地类统计与国土ESB同步表
 */
public interface BlLandOwnerGatherService {

    /**
     * Creates the gather record for blProjBuild from the given plot ids and is declared to throw
     * any Exception.
     */
    void buildFromPlot(BlProjBuild blProjBuild,String[] plotIds) throws Exception;
    /**
     * @param blProjId   项目Id
     * @return 使用proId，获取一条农村集体经济组织及其成员汇集表
     */
    BlLandOwnerGather findByProId(String blProjId);

    void delete(String blLandOwnerGatherId);

    /**
     * 根据土地所有权人汇集基本表Id，查询土地所有权人汇集子表
     * @param blLandOwnerGatherId
     * @return
     */
    List<BlLandOwnerGatherDtl> findBlLandOwnerGatherDtlByProId(String blLandOwnerGatherId);
    /**
     * 根据逻辑总集Id，查询土地所有权人汇集子表
     *
     * @param logId
     * @return
     */
    List<BlLandOwnerGatherDtl> findBlLandOwnerGatherDtlByLogId(String logId);
}
