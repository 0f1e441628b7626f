/*
 * Rebuilds and reads the per-owner resettlement records (BlResetfarmer) of a project from its plot
 * area statistics. buildFromPlot loads the BlBuildlanditem and acts only when StaticHelper.isZheng
 * accepts its land type. It then takes the given PlotAreaModel or loads one, deletes the project's
 * existing records and its zdgg rows, and saves one new record per owner region. Both read methods
 * always return a non-null list, and getBlResetfarmerListByPbId joins the lists of every item
 * linked to a build id. Deletion runs before insertion inside one transaction, so a rebuild
 * replaces the old rows instead of adding to them.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlResetfarmer;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.PlotRegionAreaModel;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlResetfarmerSetService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.ZdggService;
import cn.syvatec.buildland.utils.StaticHelper;

import com.gtis.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class BlResetfarmerSetServiceImpl implements BlResetfarmerSetService {
    @Autowired
    BaseDao baseDao;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    BlProjPlotRelService blProjPlotRelService;
    @Autowired
    ZdggService zdggService;

    /**
     * 获取要分到农户的信息
     *
     * @param proId
     * @return
     */
    @Override
    public List<BlResetfarmer> getBlResetfarmerListByProId(String proId) {
        // Starts as an empty list, so a blank proId returns an empty list without querying.
        List<BlResetfarmer> blResetfarmerList = new ArrayList<BlResetfarmer>();
        if (StringUtils.isNotBlank(proId)) {
            blResetfarmerList = baseDao.getByJpql("select t from BlResetfarmer t where t.proId=?0", proId);
        }
        // Replaces a null DAO result with an empty list, so callers and addAll below can use the
        // result without a null check.
        if (blResetfarmerList == null) {
            blResetfarmerList = new ArrayList<BlResetfarmer>();
        }
        return blResetfarmerList;
    }


    @Override
    public List<BlResetfarmer> getBlResetfarmerListByPbId(String pbId) {
        List<BlResetfarmer> blResetfarmerList = new ArrayList<BlResetfarmer>();
        if (StringUtils.isNotBlank(pbId)) {

            // A blank pbId or a null item list gives an empty result; records are not
            // de-duplicated, so two items with the same proId add that project's records twice.
            List<BlBuildlanditem> blBuildlanditemList = blProjPlotRelService.findBlBuildlanditemListByPbId(pbId);
            if (blBuildlanditemList != null) {
                for (int i = 0; i < blBuildlanditemList.size(); i++) {
                    // getBlResetfarmerListByProId never returns null, so addAll always receives a
                    // list.
                    blResetfarmerList.addAll(getBlResetfarmerListByProId(blBuildlanditemList.get(i).getProId()));
                }
            }
        }
        return blResetfarmerList;
    }


    @Override
    @Transactional
    public void delete(String proId) {

        if (StringUtils.isNotBlank(proId)) {
            // Each record of the project is deleted one at a time in the surrounding transaction;
            // a blank id or a project with no records deletes nothing.
            List<BlResetfarmer> blResetfarmerList = getBlResetfarmerListByProId(proId);
            if (blResetfarmerList != null && blResetfarmerList.size() > 0) {
                for (int i = 0; i < blResetfarmerList.size(); i++) {
                    BlResetfarmer blResetfarmer = blResetfarmerList.get(i);
                    baseDao.delete(blResetfarmer);
                }
            }
        }
    }


    /**
     * 安置对象规划图（农户）信息抽取
     *
     * @param proId
     */
    @Override
    @Transactional
    public void buildFromPlot(String proId, PlotAreaModel plotAreaModel) throws Exception {

        BlBuildlanditem blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proId);
        // When the land type is rejected, nothing is deleted or rebuilt and the existing records
        // stay as they are.
        if (StaticHelper.isZheng(blBuildlanditem.getLandType())) {
            // A caller-supplied model is used as given; only a null one is loaded from the survey
            // boundary service.
            if (plotAreaModel == null)
                plotAreaModel = blSurveyBoundService.getPlotAreaModelByProId(proId);

            // Old records and zdgg rows are removed before the new ones are added, so calling this
            // twice leaves one set of records rather than two.
            delete(proId);

            zdggService.deleteZdggZdbcAzrkByProid(proId);
            // The unit is set before any area is read, so every value computed in
            // addByPlotRegionAreaModel uses it; this also changes the model the caller passed in.
            plotAreaModel.setAreaUnit(10000);
            List<PlotRegionAreaModel> plotRegionAreaModelList = plotAreaModel.getPlotRegionAreaModelList();
            addByPlotRegionAreaModel(blBuildlanditem, plotRegionAreaModelList);
        }

    }


    /**
     * Saves one new record per region, each with a fresh UUID and the item's proId.
     */
    private void addByPlotRegionAreaModel(BlBuildlanditem blBuildlanditem, List<PlotRegionAreaModel> regionAreaModelList) {
        for (PlotRegionAreaModel regionAreaModel : regionAreaModelList) {
            // A region with a blank owner name produces no record.
            if (StringUtils.isBlank(regionAreaModel.getQlrName())) continue;
            BlResetfarmer blResetfarmer = new BlResetfarmer();
            blResetfarmer.setRfsId(UUIDGenerator.generate());
            blResetfarmer.setProId(blBuildlanditem.getProId());
            blResetfarmer.setCountyside(regionAreaModel.getCountysideName());
            blResetfarmer.setVillage(regionAreaModel.getVillgeName());
            blResetfarmer.setGroupName(regionAreaModel.getGroupName());

            // Every area field comes from the same call with the same two flags, and only the land
            // code differs; null gives the total across all codes.
            blResetfarmer.setRequTotalArea(regionAreaModel.getAreaBydlmAndqsxz(null, false, true));
            blResetfarmer.setFarmArea(regionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD, false, true));
            blResetfarmer.setRequTilthArea(regionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_GD, false, true));
            blResetfarmer.setRequForestArea(regionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_LD, false, true));
            blResetfarmer.setRequGardenArea(regionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_YD, false, true));
            blResetfarmer.setRequGrassArea(regionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_CD, false, true));
            blResetfarmer.setRequOtherfarmArea(regionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_QTNYD, false, true));

            blResetfarmer.setRequBuildArea(regionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD, false, true));
            blResetfarmer.setRequUnusedArea(regionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD, false, true));
            // Every new record gets the same fee multiple, 2.4.
            blResetfarmer.setFeeMultiple(2.4);
            baseDao.save(blResetfarmer);
        }
    }


}
