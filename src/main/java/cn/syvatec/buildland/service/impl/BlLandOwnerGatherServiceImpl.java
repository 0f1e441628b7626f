/*
 * Builds and maintains a per-project owner summary: one header record keyed by project id, plus
 * detail rows, one per collective-ownership region of each qualifying plot. buildFromPlot reuses
 * or creates the header, wipes all detail rows of the project and regenerates them from the survey
 * area model, so running it again replaces the details rather than adding to them. The delete and
 * lookup methods go from project id to header and from the header's logId to its details, and they
 * remove details before the header.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlLandOwnerGather;
import cn.syvatec.buildland.entity.BlLandOwnerGatherDtl;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.PlotRegionAreaModel;
import cn.syvatec.buildland.service.BlLandOwnerGatherService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.StaticHelper;

import com.gtis.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class BlLandOwnerGatherServiceImpl implements BlLandOwnerGatherService {
    @Autowired
    BaseDao baseDao;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Transactional
    @Override
    public void buildFromPlot(BlProjBuild blProjBuild,String[] proIds) throws Exception {
        BlLandOwnerGather blLandOwnerGather;
        boolean isupdate=true;
        // An existing header keeps its logId, so the details rebuilt below attach to the same id;
        // a new header gets a fresh UUID and is saved rather than updated.
        blLandOwnerGather=findByProId(blProjBuild.getPbId());
        if(blLandOwnerGather==null){
            blLandOwnerGather=new BlLandOwnerGather();
            blLandOwnerGather.setLogId(UUIDGenerator.generate());
            isupdate=false;
        }
        blLandOwnerGather.setProId(blProjBuild.getPbId());
        blLandOwnerGather.setInputDate(Calendar.getInstance().getTime());
        blLandOwnerGather.setInputer("");
        // The header is written before the details are deleted and rebuilt; the bulk delete below
        // finds details through the header's proId, so for a brand-new header it simply matches
        // nothing.
        if(isupdate) baseDao.update(blLandOwnerGather);
        else baseDao.save(blLandOwnerGather);

        //反建收集宗地汇总 家庭承包
        deleteBlLandOwnerGatherDtlByPbId(blProjBuild.getPbId());
        // A plot id listed twice yields its detail rows twice, since nothing here removes
        // duplicates.
        for(String plotId:proIds){
            BlBuildlanditem blBuildlanditem= baseDao.getById(BlBuildlanditem.class,plotId);
            // Ids with no stored item, or whose land type StaticHelper.isZheng rejects, contribute
            // no rows.
            if(blBuildlanditem == null || !StaticHelper.isZheng(blBuildlanditem.getLandType())) continue;
            PlotAreaModel plotAreaModel = blSurveyBoundService.getPlotAreaModelByProId(plotId);
            // The unit is set on the model before any area is read, so every area below comes out
            // in that unit.
            plotAreaModel.setAreaUnit(10000);
            List<PlotRegionAreaModel> plotRegionAreaModelList = plotAreaModel.getJTPlotRegionAreaModelList();
            for(PlotRegionAreaModel plotRegionAreaModel:plotRegionAreaModelList){
                BlLandOwnerGatherDtl blLandOwnerGatherDtl = new BlLandOwnerGatherDtl();
                blLandOwnerGatherDtl.setLogdId(UUIDGenerator.generate());
                blLandOwnerGatherDtl.setLogId(blLandOwnerGather.getLogId());
                blLandOwnerGatherDtl.setLandOwner(plotRegionAreaModel.getQlrName());
                blLandOwnerGatherDtl.setCertifyNo(plotRegionAreaModel.getCertNo());
                // Total and gathered area get the same all-category value, and tilth and gathered
                // tilth get the same DLDM_NYD_GD value; all four use the flag pair (false, true).
                blLandOwnerGatherDtl.setTotalArea(plotRegionAreaModel.getAreaBydlmAndqsxz(null,false,true));/*发包面积默认为土地总面积*/
                blLandOwnerGatherDtl.setTilthArea(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_GD,false,true));
                blLandOwnerGatherDtl.setGatherArea(plotRegionAreaModel.getAreaBydlmAndqsxz(null,false,true));
                blLandOwnerGatherDtl.setGatherTilthArea(plotRegionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_GD,false,true));
                blLandOwnerGatherDtl.setOwnerKind(BuildlandConstants.Qsxz.JT.toString());
                baseDao.save(blLandOwnerGatherDtl);
            }
        }
    }

    @Override
    public BlLandOwnerGather findByProId(String proId) {
        // A blank id returns null without querying.
        if(StringUtils.isNotBlank(proId)){
            String jpql = "select t from BlLandOwnerGather t where t.proId = ?0";
            return (BlLandOwnerGather)baseDao.getUniqueResultByJpql(jpql,proId);
        }
        return null;
    }

    @Override
    @Transactional
    public void delete(String proId) {
        BlLandOwnerGather blLandOwnerGather = findByProId(proId);
        if(blLandOwnerGather!=null){
            // Details go first so that no detail row is left with a logId whose header is gone.
            deleteBlLandOwnerGatherDtlByLogId(blLandOwnerGather.getLogId());
            baseDao.delete(blLandOwnerGather);
        }
    }

    @Override
    public List<BlLandOwnerGatherDtl> findBlLandOwnerGatherDtlByProId(String proId){
        // Starts as an empty list, so a project with no header yields an empty list instead of
        // null.
        List<BlLandOwnerGatherDtl> blLandOwnerGatherDtlList = new ArrayList<>();
        BlLandOwnerGather blLandOwnerGather = findByProId(proId);
        if(blLandOwnerGather!=null){
            blLandOwnerGatherDtlList=findBlLandOwnerGatherDtlByLogId(blLandOwnerGather.getLogId());
        }
        return blLandOwnerGatherDtlList;
    }


    @Override
    public List<BlLandOwnerGatherDtl> findBlLandOwnerGatherDtlByLogId(String logId){
        // A blank logId or a null query result both end as an empty list, so callers never get
        // null.
        List<BlLandOwnerGatherDtl> blLandOwnerGatherDtlList = null;
        if(StringUtils.isNotBlank(logId)){
            String jpql = "select t from BlLandOwnerGatherDtl t where t.logId = ?0";
            blLandOwnerGatherDtlList = baseDao.getByJpql(jpql,logId);
        }
        if(blLandOwnerGatherDtlList==null){
            blLandOwnerGatherDtlList = new ArrayList<>();
        }
        return blLandOwnerGatherDtlList;
    }
    private void deleteBlLandOwnerGatherDtlByLogId(String logId){
        // Deletes row by row through the entity, unlike the single JPQL statement used by
        // deleteBlLandOwnerGatherDtlByPbId.
        List<BlLandOwnerGatherDtl> blLandOwnerGatherDtlList =findBlLandOwnerGatherDtlByLogId(logId);
        if (blLandOwnerGatherDtlList!=null){
            for (int i = 0; i < blLandOwnerGatherDtlList.size(); i++) {
                baseDao.delete(blLandOwnerGatherDtlList.get(i));
            }
        }
    }
    @Transactional
    public void deleteBlLandOwnerGatherDtlByPbId (String pbId) throws Exception{
        if(StringUtils.isNotBlank(pbId)){
            // One bulk statement removes every detail whose logId belongs to a header of this
            // project; a blank id deletes nothing.
            String jpql="delete from BlLandOwnerGatherDtl sts where sts.logId in (select cs.logId from BlLandOwnerGather cs where cs.proId=?0)";
            baseDao.executeJpql(jpql,pbId);
        }
    }
}
