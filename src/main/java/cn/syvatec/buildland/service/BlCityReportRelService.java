package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlCityReportRel;
import cn.syvatec.buildland.entity.BlProjBuild;

import java.util.Collection;
import java.util.List;

/**
 * Links plans to a city-level report collection; a report id is passed in the proId position of
 * the lookup methods.
 */
public interface BlCityReportRelService {
    /**
     * @param pbId 复垦方案Id
     * @return 使用pbId，获取“选择合并的复垦方案”
     */
    BlCityReportRel findBlCityReportRelByPbId(String pbId);

    /**
     * @param reportId 上报合集Id
     * @return 使用reportId，获取 市级报批项目 所属的所有“选择合并的复垦方案”
     */
    List<BlCityReportRel> findBlCityReportRelListByProid(String reportId);

    /**
     * @param reportId 上报合集Id
     * @return 使用Id获取上报合集下所有复垦方案
     */
    List<BlProjBuild> findBlProjBuildListByProid(String reportId);

    /**
     * @param pbId 复垦方案Id
     * @return 使用pbId获取一条复垦方案
     */
    BlProjBuild findBlProjBuildByPbId(String pbId);

    /**
     * 删除上报合并集下的所有每方案与上报合并集的关联关系
     */
    void deleteByProId(String reportId) throws Exception;

    /**
     * 删除上报合并集下每方案与上报合并集的关联关系
     */
    void deleteByProIds(Collection<String> blReportIds) throws Exception;

    /**
     * 删除复垦方案与上报合并集的关联关系
     */
    void deleteByPbId(String plotId) throws Exception;


    /**
     * Builds one combined city report from the given plot ids.
     */
    void createCombinedCityReport(String[] plotIds) throws Exception;

}
