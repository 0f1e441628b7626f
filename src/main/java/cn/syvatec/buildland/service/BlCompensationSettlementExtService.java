package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlCompensationSettlementExt;
import cn.syvatec.buildland.entity.BlProjBuild;

/**
 * Extension record for compensation and settlement; its farmer count is refreshed either by plot
 * id or by sub-project id.
 */
public interface BlCompensationSettlementExtService {
    /**
     * 从图斑到处数据
     *
     * @param blProjBuild 复垦项目基本信息
     * @param plotIds     储备库图斑id
     * @throws Exception 数据库异常
     */
    void buildFromPlot(BlProjBuild blProjBuild, String[] plotIds) throws Exception;

    /**
     * 根据复垦项目id查询整治项目复垦费用补偿及结算
     *
     * @param proId
     * @return
     */
    BlCompensationSettlementExt findBlCompensationSettlementByProId(String proId);

    /**
     * 整治项目复垦费用补偿及结算扩展表跟新数据
     *
     * @param blCompensationSettlementExt 扩展表实体类
     */
    void update(BlCompensationSettlementExt blCompensationSettlementExt);

    /**
     * 根据图斑id更新整治项目复垦费用补偿及结算  农户个数
     *
     * @param plotId 图斑id
     */
    void updateZstdfaPeopleByPlotId(String plotId);

    /**
     * 根据项目id更新zs数据
     *
     * @param zdId 子项目id
     */
    void updateZstdfaPeople(String zdId);

    /**
     * 更新扩展表的交付情况说明
     *
     * @param proId
     * @param bz
     */
    void updateZstdfaBz(String proId, String bz);
}
