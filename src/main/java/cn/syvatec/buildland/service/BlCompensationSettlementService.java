package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlCompensationSettlement;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlSupplyFeeTilthStd;
import cn.syvatec.buildland.model.PlotAreaModel;

import java.util.List;

/**
 * 复垦项目费用补偿及结算表
 */
public interface BlCompensationSettlementService {
    /**
     * 从复垦图斑中构建费用补偿及结算
     *
     * @param blProjBuild 复垦项目信息
     * @param plotIds     复垦图斑数据
     * @throws Exception 数据库异常
     */
    void buildFromPlot(BlProjBuild blProjBuild, String[] plotIds) throws Exception;

    /**
     * 从复垦图斑中构建费用补偿及结算
     *
     * @param pbId
     * @param model
     */
    void buildFromPlot(String pbId, PlotAreaModel model) throws Exception;

    /**
     * 获取费用补偿及结算
     *
     * @param pbId 复垦方案Id
     * @return
     */
    BlCompensationSettlement findBlCompensationSettlementByProId(String pbId);

    /**
     * 使用费用补偿及结算Id与地类编码，获取耕地占补平衡补充耕地指标费用标准
     *
     * @param blCompensationSettlementId 费用补偿及结算Id
     * @param dlbm                       地类代码
     * @return
     */
    BlSupplyFeeTilthStd findBlSupplyFeeTilthStdByCsIdAndLandType(String blCompensationSettlementId, String dlbm);

    /**
     * 使用费用补偿及结算Id，获取多个耕地占补平衡补充耕地指标费用标准
     *
     * @param blCompensationSettlementId 费用补偿及结算Id
     * @return
     */
    List<BlSupplyFeeTilthStd> findBlSupplyFeeTilthStdListByCsId(String blCompensationSettlementId);

    /**
     * 更新费用补偿及结算信息
     *
     * @param blCompensationSettlement
     */
    void update(BlCompensationSettlement blCompensationSettlement);


}
