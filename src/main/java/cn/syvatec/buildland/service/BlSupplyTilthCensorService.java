/*
 * Contract for a scheme's post-reclamation care record and its three child lists:
 * BlSupplyImplementBal, BlSupplyFarmPlotBal and BlAccsupply. The record is generated from a
 * project, its plot ids and an area summary. Each child list can be read either by scheme id or by
 * the record's stcId, rows can be inserted one at a time, and the record itself can be updated or
 * deleted.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlAccsupply;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlSupplyFarmPlotBal;
import cn.syvatec.buildland.entity.BlSupplyImplementBal;
import cn.syvatec.buildland.entity.BlSupplyTilthCensor;
import cn.syvatec.buildland.model.PlotAreaModel;

import java.util.List;

/**
 * 复垦项目后期管护认定表表数据
 */
public interface BlSupplyTilthCensorService {

    /**
     * Generates the care record from blProjBuild, the plot ids and a precomputed PlotAreaModel,
     * and is declared to throw any Exception.
     */
    void buildFromPlot(BlProjBuild blProjBuild, String[] plotIds, PlotAreaModel plotAreaModel) throws Exception;

    BlSupplyTilthCensor findByPbId(String pbId);

    List<BlSupplyImplementBal> findBlSupplyImplementBalListByPbId(String pbId);

    List<BlSupplyImplementBal> findBlSupplyImplementBalListByStcId(String stcId);

    List<BlSupplyFarmPlotBal> findBlSupplyFarmPlotBalListByPbId(String pbId);

    List<BlSupplyFarmPlotBal> findBlSupplyFarmPlotBalListByStcId(String stcId);

    List<BlAccsupply> findBlAccsupplyListByPbId(String pbId);

    List<BlAccsupply> findBlAccsupplyListByStcId(String stcId);

    /**
     * 根据土地整治项目新建耕地占补平衡补充耕地信息
     * @param stcId 后期管护认定ID
     * @param pbId 项目ID
     */
    void createNewBlAccsupplyByTdzz(String stcId, String pbId) throws Exception;

    /**
     * 根据后期管护认定Id和项目Id，查询耕地占补平衡补充耕地信息
     * @param stcId 后期管护认定Id
     * @param pbId 项目Id
     * @return 耕地占补平衡补充耕地信息
     * @throws Exception
     */
    List<BlAccsupply> findBlAccsupplyListByStcIdAndItemId(String stcId, String pbId)throws Exception;

    /**
     * 根据项目Id和后期管护认定Id，删除耕地占补平衡补充耕地信息
     * @param stcId
     * @param pbId
     * @param zzxmId
     * @throws Exception
     */
    void deleteBlAccsupplyListByStcIdAndZzxmid(String stcId, String pbId, String zzxmId)throws Exception;

    /**
     * Deletes the care record with the given id.
     */
    void delete(String id);

    void update(BlSupplyTilthCensor blSupplyTilthCensor);

    void insertBlSupplyImplementBl(BlSupplyImplementBal blSupplyImplementBal);

    void insertBlSupplyFarmPlotBal(BlSupplyFarmPlotBal blSupplyFarmPlotBal);

    void insertBlAccsupply(BlAccsupply blAccsupply);

    /**
     * Returns, as a Double, the used area for the record with this stcId.
     */
    Double getUsedAreaByItem(String stcId);

    void deleteBlsupplyView(String stcId) throws Exception;
}
