/*
 * Contract for the land-quota result record, which is generated from a project's plots and area
 * summary and then fetched by project, updated, or deleted by id.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlRetractstatelandReset;
import cn.syvatec.buildland.model.PlotAreaModel;

/**
 * 合城乡建设用地增减挂钩城市周边土地指标结果
 */
public interface BlRetractStateLandService {

    /**
     * Builds the result for blProjBuild from the plot ids and a precomputed PlotAreaModel, and
     * declares no checked exception.
     */
    void buildFromPlot(BlProjBuild blProjBuild, String[] plotIds, PlotAreaModel plotAreaModel);

    /**
     * @param proId 项目Id
     * @return 使用proId，获取一条合城乡建设用地增减挂钩城市周边土地指标结果
     */
    BlRetractstatelandReset findByProId(String proId);

    /**
     * @param blretractstatelandresetId 合城乡建设用地增减挂钩城市周边土地指标结果
     */
    void delete(String blretractstatelandresetId);

    /**
     * 更新合城乡建设用地增减挂钩城市周边土地指标结果
     * @param blRetractstatelandReset
     */
    void updateBlRetractStateLandReset(BlRetractstatelandReset blRetractstatelandReset);
}
