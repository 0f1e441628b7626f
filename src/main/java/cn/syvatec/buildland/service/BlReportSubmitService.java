package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlBuildProjLand;

/**
 * Report submission view over the project overview table.
 */
public interface BlReportSubmitService {

    /**
     * @param proId 流程Id
     * @return 从复垦项目概况表格中，任意取一条获取Id
     */
    public  BlBuildProjLand findByproId(String proId);

    /**
     * @param blBuildProjLand 一条要更新的复垦项目概况信息
     * @return 更新一条复垦项目概况信息
     */
    public void updateRecord(BlBuildProjLand blBuildProjLand);
}
