/*
 * Keeps one land-owner census header per project together with its per-owner detail rows.
 * buildFromPlot creates or updates the header, fills its two opinion texts in
 * initLandOwnerCensorOpinion, then replaces all detail rows with one row per positive-area survey
 * area of each plot. refreshFromPlot does the same for a header that already exists. Headers and
 * details are linked through the shared locId, and each lookup starts from findByProId. Deletes go
 * through the header: details are removed first, then the header.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlLandOwnerCensor;
import cn.syvatec.buildland.entity.BlLandOwnerCensorDtl;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.service.BlLandOwnerCensorService;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlSurveyBoundService;

import com.gtis.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring bean whose write methods run in transactions, so a header change and the rebuild of its
 * detail rows commit or roll back together.
 */
@Component
public class BlLandOwnerCensorImpl implements BlLandOwnerCensorService {

    /**
     * Generic data access used for every lookup, save, update, delete and bulk JPQL statement
     * here.
     */
    @Autowired
    BaseDao baseDao;

    /**
     * Supplies survey areas, area summaries, and town and village lists for plots and projects.
     */
    @Autowired
    BlSurveyBoundService blSurveyBoundService;

    @Autowired
    BlProjPlotRelService blProjPlotRelService;

    /**
     * Source of the county and city opinion templates, which are read with the JVM default locale.
     */
    @Autowired
    ReloadableResourceBundleMessageSource reloadableResourceBundleMessageSource;

    /**
     * Returns the single header for a project id, or null when the id is blank or nothing matches.
     */
    @Override
    public BlLandOwnerCensor findByProId(String proId) {
        if (StringUtils.isNotBlank(proId)) {
            // The rownum=1 condition limits the query to the first matching row, so the
            // unique-result call sees at most one row.
            String jpql="select t from BlLandOwnerCensor t where t.proId = ?0 and rownum=1";
            return (BlLandOwnerCensor) baseDao.getUniqueResultByJpql(jpql,proId);
        }
        return null;
    }

    /**
     * Removes the project's detail rows entity by entity, then the header; it does nothing when
     * the project has no header.
     */
    @Override
    @Transactional
    public void delete(String proId){
        BlLandOwnerCensor blLandOwnerCensor=findByProId(proId);
        if(blLandOwnerCensor!=null){
            deleteBlLandOwnerCensorDtlByLocId(blLandOwnerCensor.getLocId());
            baseDao.delete(blLandOwnerCensor);
        }
    }

    /**
     * Upserts the header for pbId, then rebuilds its detail rows from the given plots; the
     * isupdate flag picks update for an existing header and save for a new one.
     */
    @Override
    @Transactional
    public void buildFromPlot(String[] plotIds, String pbId, PlotAreaModel plotAreaModel) throws Exception {
        boolean isupdate=true;
        BlLandOwnerCensor blLandOwnerCensor=findByProId(pbId);
        if(blLandOwnerCensor==null){
            blLandOwnerCensor=new BlLandOwnerCensor();
            // A locId is generated only for a new header; an existing header keeps its id, so its
            // detail rows stay linked to it.
            blLandOwnerCensor.setLocId(UUIDGenerator.generate());
            isupdate=false;
        }
        blLandOwnerCensor.setProId(pbId);
        // When plotAreaModel is null, the opinion texts are built from an area model computed from
        // plotIds.
        initLandOwnerCensorOpinion(plotIds, pbId, plotAreaModel, blLandOwnerCensor);
        if(isupdate){
            baseDao.update(blLandOwnerCensor);
        }else{
            baseDao.save(blLandOwnerCensor);
        }

        // The bulk delete finds details through a subquery on the header's proId, so all old rows
        // for this project are cleared before the new ones are written.
        deleteBlLandOwnerCensorDtlByProId(pbId);

        if(plotIds!=null&&plotIds.length>0){
            for (int i = 0; i < plotIds.length; i++) {
                // Plot ids with no matching build-land item are skipped, and so are their survey
                // areas.
                BlBuildlanditem item = baseDao.getById(BlBuildlanditem.class, plotIds[i]);
                if(item!=null){
                    List<BlSurveyArea> result=blSurveyBoundService.getSurveyAreaListByProId(plotIds[i]);
                    for (BlSurveyArea blSurveyArea : result) {
                        BlLandOwnerCensorDtl blLandOwnerCensorDtl=new BlLandOwnerCensorDtl();
                        blLandOwnerCensorDtl.setLocdId(UUIDGenerator.generate());
                        blLandOwnerCensorDtl.setLocId(blLandOwnerCensor.getLocId());
                        // Each detail row takes its plot label from the item's project name and
                        // its owner, certificate, land type and map numbers from the survey area.
                        blLandOwnerCensorDtl.setDkbh(item.getProName());
                        blLandOwnerCensorDtl.setObligee(blSurveyArea.getLandOwner());
                        blLandOwnerCensorDtl.setCertNo(blSurveyArea.getCertNo());
                        blLandOwnerCensorDtl.setLandType(blSurveyArea.getLandType());
                        blLandOwnerCensorDtl.setMapBlockNo(blSurveyArea.getTbh());
                        blLandOwnerCensorDtl.setMapNo(blSurveyArea.getTfh());
                        // Survey areas with a null, zero or negative area produce no detail row;
                        // any other area is stored divided by 10000, so 30000 becomes 3.
                        if(blSurveyArea.getArea()!=null&&blSurveyArea.getArea()>0) {
                            blLandOwnerCensorDtl.setArea(blSurveyArea.getArea() / 10000);
                            baseDao.save(blLandOwnerCensorDtl);
                        }
                    }
                }
            }
        }
    }

    /**
     * Same rebuild as buildFromPlot, but only for a header that already exists; when findByProId
     * returns null, nothing is written. The area model is always computed from plotIds.
     */
    @Override
    @Transactional
    public void refreshFromPlot(String[] plotIds, String pbId) throws Exception {
        BlLandOwnerCensor blLandOwnerCensor=findByProId(pbId);
        if(blLandOwnerCensor!=null){
            initLandOwnerCensorOpinion(plotIds, pbId, null, blLandOwnerCensor);
            baseDao.save(blLandOwnerCensor);

            deleteBlLandOwnerCensorDtlByProId(pbId);

            if (plotIds != null && plotIds.length > 0) {
                for (int i = 0; i < plotIds.length; i++) {
                    BlBuildlanditem item = baseDao.getById(BlBuildlanditem.class, plotIds[i]);
                    if (item != null) {
                        List<BlSurveyArea> result = blSurveyBoundService.getSurveyAreaListByProId(plotIds[i]);
                        for (BlSurveyArea blSurveyArea : result) {
                            BlLandOwnerCensorDtl blLandOwnerCensorDtl = new BlLandOwnerCensorDtl();
                            blLandOwnerCensorDtl.setLocdId(UUIDGenerator.generate());
                            blLandOwnerCensorDtl.setLocId(blLandOwnerCensor.getLocId());
                            blLandOwnerCensorDtl.setDkbh(item.getProName());
                            blLandOwnerCensorDtl.setObligee(blSurveyArea.getLandOwner());
                            blLandOwnerCensorDtl.setCertNo(blSurveyArea.getCertNo());
                            blLandOwnerCensorDtl.setLandType(blSurveyArea.getLandType());
                            blLandOwnerCensorDtl.setMapBlockNo(blSurveyArea.getTbh());
                            blLandOwnerCensorDtl.setMapNo(blSurveyArea.getTfh());
                            if(blSurveyArea.getArea()!=null&&blSurveyArea.getArea()>0) {
                                blLandOwnerCensorDtl.setArea(blSurveyArea.getArea() / 10000);
                                baseDao.save(blLandOwnerCensorDtl);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the project's detail rows in the query's sort order, or an empty list when there is
     * no header; the result is never null.
     */
    @Override
    public List<BlLandOwnerCensorDtl> findBlLandOwnerCensorDtlByProId(String proId) {
        List<BlLandOwnerCensorDtl> blLandOwnerCensorDtlList=new ArrayList<BlLandOwnerCensorDtl>();
        BlLandOwnerCensor blLandOwnerCensor=findByProId(proId);
        if(blLandOwnerCensor!=null){
            blLandOwnerCensorDtlList=findBlLandOwnerCensorDtlByLocId(blLandOwnerCensor.getLocId());
        }
        return blLandOwnerCensorDtlList;
    }

    /**
     * Same result as findBlLandOwnerCensorDtlByProId, but the rows are copied into a new list, so
     * callers can change it without touching the list from the query.
     */
    @Override
    public List<BlLandOwnerCensorDtl> findBlLandOwnerCensorDtlByPbid(String pbid) {
        List<BlLandOwnerCensorDtl> blLandOwnerCensorDtlList=new ArrayList<BlLandOwnerCensorDtl>();
        List<BlLandOwnerCensorDtl> templList=new ArrayList<BlLandOwnerCensorDtl>();
        BlLandOwnerCensor blLandOwnerCensor=findByProId(pbid);
        if(blLandOwnerCensor!=null){
            templList=findBlLandOwnerCensorDtlByLocId(blLandOwnerCensor.getLocId());
            if(CollectionUtils.isNotEmpty(templList)){
                blLandOwnerCensorDtlList.addAll(templList);
            }
        }
        return blLandOwnerCensorDtlList;
    }

    /**
     * Loads detail rows by header id, sorted by plot label, obligee, certificate number, then map
     * number; a blank id or a null query result gives an empty list.
     */
    private List<BlLandOwnerCensorDtl> findBlLandOwnerCensorDtlByLocId(String locId) {
        List<BlLandOwnerCensorDtl> blLandOwnerCensorDtlList=null;
        if (StringUtils.isNotBlank(locId)) {
            String jpql = "select t from BlLandOwnerCensorDtl t where t.locId = ?0 order by t.dkbh,t.obligee,t.certNo,mapNo";
            blLandOwnerCensorDtlList = baseDao.getByJpql(jpql, locId);
        }
        if(blLandOwnerCensorDtlList==null) {
            blLandOwnerCensorDtlList = new ArrayList<BlLandOwnerCensorDtl>();
        }
        return blLandOwnerCensorDtlList;
    }

    /**
     * Bulk JPQL delete of every detail row whose header belongs to the project; a blank id deletes
     * nothing. Entities already loaded in the session are not changed by it.
     */
    @Transactional
    public void deleteBlLandOwnerCensorDtlByProId(String pbId) throws Exception {
        if (StringUtils.isNotBlank(pbId)) {
            String jpql = "delete from BlLandOwnerCensorDtl sts where sts.locId in (select cs.locId from BlLandOwnerCensor cs where cs.proId=?0)";
            baseDao.executeJpql(jpql, pbId);
        }
    }

    /**
     * Deletes the rows one at a time through the DAO, unlike the bulk delete by project id.
     */
    private void deleteBlLandOwnerCensorDtlByLocId(String locId) {
        List<BlLandOwnerCensorDtl> dtlList=findBlLandOwnerCensorDtlByLocId(locId);
        if(dtlList!=null){
            for(int i=0;i<dtlList.size();i++){
                baseDao.delete(dtlList.get(i));
            }
        }
    }

    /**
     * Fills the county and city opinion texts on the given header by putting area figures and a
     * text describing the project's land owners into message templates; the header is changed but
     * not saved here.
     */
    private void initLandOwnerCensorOpinion(String[] plotIds, String pbId, PlotAreaModel plotAreaModel, BlLandOwnerCensor blLandOwnerCensor) {
        // Any exception below ends the method early; the header keeps whatever opinion fields it
        // already had, and the callers still persist it.
        try{
            if(plotAreaModel==null){
                plotAreaModel=blSurveyBoundService.getPlotAreaModelByProIds(plotIds);
                // The area unit is set only on a model built here; a model passed in by the caller
                // keeps its own unit.
                plotAreaModel.setAreaUnit(10000);
            }
            String countyDjOption = reloadableResourceBundleMessageSource.getMessage("buildland.report.landOwnerCensor.countyDjOpinion", null, Locale.getDefault());
            String cityDjOpinion = reloadableResourceBundleMessageSource.getMessage("buildland.report.landOwnerCensor.cityDjOpinion", null, Locale.getDefault());
            // The first argument is null for the total or a land-class code from DlbmModel; the
            // second is true for the ALL_ figures and false for the JT_ figures, and the last two
            // arguments are the same for every call.
            String allZmj=plotAreaModel.getAreaBydlmAndqsxz(null,true,true,4);
            String allNyd=plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD,true,true,4);
            String allGd=plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_GD,true,true,4);
            String allJsyd=plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD,true,true,4);
            String allWlyd=plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD,true,true,4);

            String jtZmj=plotAreaModel.getAreaBydlmAndqsxz(null,false,true,4);
            String jtNyd=plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD,false,true,4);
            String jtQtnyd=plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_QTNYD,false,true,4);
            String jtGd=plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_GD,false,true,4);
            String jtJsyd=plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD,false,true,4);
            String jtJsydJmgkyd=plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD_CZCJGKYD,false,true,4);
            String jtWlyd=plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD,false,true,4);
            String jtWlydHlsm=plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD_SLSS,false,true,4);

            // StringUtils.replace swaps every occurrence of each placeholder, and a blank figure
            // is written as 0.
            countyDjOption = StringUtils.replace(countyDjOption, "ALL_ZMJ", StringUtils.isBlank(allZmj)?"0":allZmj);
            countyDjOption = StringUtils.replace(countyDjOption, "ALL_NYD", StringUtils.isBlank(allNyd)?"0":allNyd);
            countyDjOption = StringUtils.replace(countyDjOption, "ALL_N_GD", StringUtils.isBlank(allGd)?"0":allGd);
            countyDjOption = StringUtils.replace(countyDjOption, "ALL_JSYD", StringUtils.isBlank(allJsyd)?"0":allJsyd);
            countyDjOption = StringUtils.replace(countyDjOption, "ALL_WLYD", StringUtils.isBlank(allWlyd)?"0":allWlyd);

            countyDjOption = StringUtils.replace(countyDjOption, "JT_ZMJ", StringUtils.isBlank(jtZmj)?"0":jtZmj);
            countyDjOption = StringUtils.replace(countyDjOption, "JT_NYD", StringUtils.isBlank(jtNyd)?"0":jtNyd);
            countyDjOption = StringUtils.replace(countyDjOption, "JT_N_GD", StringUtils.isBlank(jtGd)?"0":jtGd);
            countyDjOption = StringUtils.replace(countyDjOption, "JT_JSYD", StringUtils.isBlank(jtJsyd)?"0":jtJsyd);
            countyDjOption = StringUtils.replace(countyDjOption, "JT_WLYD", StringUtils.isBlank(jtWlyd)?"0":jtWlyd);

            // The city template shares only JT_N_GD with the county template, and both receive the
            // same figure for it.
            cityDjOpinion = StringUtils.replace(cityDjOpinion, "JT_N_QTNYD", StringUtils.isBlank(jtQtnyd)?"0":jtQtnyd);
            cityDjOpinion = StringUtils.replace(cityDjOpinion, "JT_N_GD", StringUtils.isBlank(jtGd)?"0":jtGd);
            cityDjOpinion = StringUtils.replace(cityDjOpinion, "JT_J_JMDGK", StringUtils.isBlank(jtJsydJmgkyd)?"0":jtJsydJmgkyd);
            cityDjOpinion = StringUtils.replace(cityDjOpinion, "JT_W_HLSM", StringUtils.isBlank(jtWlydHlsm)?"0":jtWlydHlsm);

            // Accumulates the description that replaces XMSJMS: the region name, then the counts
            // of distinct towns, villages and land owners, then the parcel count.
            String xmsjms = "";
            //查询建设地点
            BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class, pbId);
            if (blProjBuild != null && StringUtils.isNotBlank(blProjBuild.getRegionCode())) {
                // The region code is turned into a name through the static XzqModel map; an
                // unknown code adds nothing.
                String xzqmc = XzqModel.xzqMap.get(blProjBuild.getRegionCode());
                if (StringUtils.isNotBlank(xzqmc)) {
                    xmsjms += xzqmc;
                }
            }
            List<String> zhenList = blSurveyBoundService.getVillagesByPbId(pbId);
            if (CollectionUtils.isNotEmpty(zhenList)) {
                // Duplicates are removed before counting, so the town list [A, A, B] adds
                // "2个镇集体、".
                Set<String> zhenSet = new HashSet<String>();
                for (String zhen : zhenList) {
                    zhenSet.add(zhen);
                }
                if (zhenSet.size()==0){
                    xmsjms += "0个镇集体、";
                }else {
                    xmsjms += zhenSet.size() + "个镇集体、";
                }
            }
            List<String> cunList = blSurveyBoundService.getZhenCunsByPbId(pbId);
            if (CollectionUtils.isNotEmpty(cunList)) {
                Set<String> cunSet = new HashSet<String>();
                for (String cun : cunList) {
                    cunSet.add(cun);
                }
                if (cunSet.size()==0){
                    xmsjms += "0个村集体、";
                }else {
                    xmsjms += cunSet.size() + "个村集体、";
                }
            }

            // Group-level count: the number of distinct land-owner names held in the area model.
            List<String> qlrList = plotAreaModel.getLandOwnerList();
            if (CollectionUtils.isNotEmpty(qlrList)) {
                Set<String> qlrSet = new HashSet<String>();
                for (String qlr : qlrList) {
                    qlrSet.add(qlr);
                }
                xmsjms += qlrSet.size() + "个组集体、";
            }

            // The trailing "、" after the last count is dropped before the comma is appended, so
            // "X2个镇集体、" becomes "X2个镇集体,".
            if (StringUtils.endsWith(xmsjms,"、")) {
                xmsjms = StringUtils.removeEnd(xmsjms, "、");
            }
            xmsjms += ",";

            // Survey areas whose owner contains "国有" count one each. For all other areas, only
            // distinct non-blank certificate numbers count. For example, one such area plus two
            // others sharing certificate C1 gives zs = 1 + 1 = 2.
            List<BlSurveyArea> blSurveyAreaList = blSurveyBoundService.getSurveyAreaListByProIds(plotIds);
            int zs = 0;
            if (CollectionUtils.isNotEmpty(blSurveyAreaList)) {
                Set<String> certNoSet = new HashSet<String>();
                for (BlSurveyArea blSurveyArea : blSurveyAreaList) {
                    if (StringUtils.contains(blSurveyArea.getLandOwner(), "国有")) {
                        zs++;
                    } else if (StringUtils.isNotBlank(blSurveyArea.getCertNo())) {
                        certNoSet.add(blSurveyArea.getCertNo());
                    }
                }
                zs += certNoSet.size();
            }
            // The parcel sentence is added only when at least one parcel was counted, and it uses
            // the same number twice.
            if (zs > 0) {
                xmsjms +=  "共" + zs + "个宗地，" + zs + "个宗地已登记发证";
            }
            countyDjOption = StringUtils.replace(countyDjOption, "XMSJMS", xmsjms);
            blLandOwnerCensor.setCountyDjOption(countyDjOption);
            blLandOwnerCensor.setCityDjOpinion(cityDjOpinion);
        }catch (Exception e){

        }
    }
}
