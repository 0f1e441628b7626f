/*
 * Creates or updates a project's farmland conversion scheme (BlFarmChangeScheme) from its plots.
 * buildFromPlot keeps only plots whose land type passes StaticHelper.isZhuan and gets an area
 * model for them from the survey bound service. It then writes six areas rounded to 4 decimals,
 * plus the quota fields, into the scheme found by the project's pbId, inserting a new scheme when
 * none exists.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlFarmChangeScheme;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.ReportFarmChangeSchemeService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.StaticHelper;

import com.gtis.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class ReportFarmChangeSchemeServiceImpl implements ReportFarmChangeSchemeService {
    @Autowired
    BaseDao baseDao;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;

    /**
     * A blank proId returns null without querying, which buildFromPlot treats as "no scheme yet".
     */
    @Override
    public BlFarmChangeScheme findBlFarmChangeSchemeByProId(String proId) {
        if(StringUtils.isNotBlank(proId)){
            String jpql = "select t from BlFarmChangeScheme t where t.proId = ?0";
            return (BlFarmChangeScheme) baseDao.getUniqueResultByJpql(jpql,proId);
        }
        return null;
    }

    @Override
    @Transactional
    public void updateBlFarmChangeScheme(BlFarmChangeScheme blFarmChangeScheme) {
        baseDao.update(blFarmChangeScheme);
    }

    @Override
    public void buildFromPlot(BlProjBuild blProjBuild, String[] proIds) throws Exception {
        //筛选项目建设中转用地块并生成面积信息
        List<String> changedProIds = new ArrayList<String>();            //转用地块proids
        // Each plot is loaded by id, and only plots whose land type passes StaticHelper.isZhuan
        // are used for the area model.
        for (String proId : proIds) {
            BlBuildlanditem blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proId);
            if (StaticHelper.isZhuan(blBuildlanditem.getLandType())) {
                changedProIds.add(proId);
            }
        }
        PlotAreaModel plotAreaModel = blSurveyBoundService.getPlotAreaModelByProIds(
                changedProIds.toArray(new String[changedProIds.size()]));
        // The area unit is set before any area is read from the model, so all six figures below
        // are taken after this setting.
        plotAreaModel.setAreaUnit(10000);
        //生成或更新农用地转用方案
        boolean isupdate = true;
        // The scheme is keyed by the project's pbId stored as proId. A new fcsId is generated only
        // when no scheme exists, and isupdate then selects save instead of update.
        BlFarmChangeScheme blFarmChangeScheme = findBlFarmChangeSchemeByProId(blProjBuild.getPbId());
        if(blFarmChangeScheme==null){
            blFarmChangeScheme = new BlFarmChangeScheme();
            blFarmChangeScheme.setFcsId(UUIDGenerator.generate());
            isupdate=false;
        }
        blFarmChangeScheme.setProId(blProjBuild.getPbId());
        blFarmChangeScheme.setAccordCity("符合");
        // The two flags pick which areas are summed for each land code: (true, true) feeds the
        // total, (true, false) the state setter and (false, true) the collective setter. This
        // holds for both the farmland code and the tilth code.
        Double area1 = CommonUtil.doubleToDouble(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD, true, true),4);
        Double areaGy1= CommonUtil.doubleToDouble(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD, true, false),4);
        Double areaJt1= CommonUtil.doubleToDouble(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD, false,  true),4);
        Double area11 = CommonUtil.doubleToDouble(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.GD_DLDM_11, true, true),4);
        Double areaGy11= CommonUtil.doubleToDouble(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.GD_DLDM_11, true, false),4);
        Double areaJt11= CommonUtil.doubleToDouble(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.GD_DLDM_11, false,  true),4);
        blFarmChangeScheme.setFarmArea(area1);
        blFarmChangeScheme.setStateFarmArea(areaGy1);
        blFarmChangeScheme.setCollectFarmArea(areaJt1);
        blFarmChangeScheme.setTilthArea(area11);
        blFarmChangeScheme.setStateTilthArea(areaGy11);
        blFarmChangeScheme.setCollectTilthArea(areaJt11);
        // The forward quota is fixed at 0.0, while the farm and tilth quotas repeat the rounded
        // total areas.
        blFarmChangeScheme.setForwardQuota(0.0);
        blFarmChangeScheme.setFarmQuota(area1);
        blFarmChangeScheme.setTilthQuota(area11);
        if(isupdate){
            baseDao.update(blFarmChangeScheme);
        }else {
            baseDao.save(blFarmChangeScheme);
        }
    }
}
