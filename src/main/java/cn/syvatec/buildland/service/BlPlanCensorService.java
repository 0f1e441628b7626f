package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlPlanCensor;
import cn.syvatec.buildland.entity.BlProjBuild;

/**
 * 惠农资金项目实施方案认定表
 */
public interface BlPlanCensorService {

    /**
     * @param proId 项目Id
     * @return 使用proId,获取一条惠农资金项目实施方案认定表
     */
    BlPlanCensor findByProId(String proId);

    /**
     * @param plotIds   复垦（退耕还林）方案Id
     * @param blProjBuild
     * @return 直接通过 调查地块，生成一条惠农资金项目实施方案认定表
     */
    BlPlanCensor buildFromPlot(BlProjBuild blProjBuild, String[] plotIds) throws Exception;

    /**
     * @param blPlanCensorIds   复垦（退耕还林）方案Id
     */
    void delete(String blPlanCensorIds);

    /**
     * 保存数据到巡检表
     */
    void updateplancensor(BlPlanCensor blPlanCensor);


}
