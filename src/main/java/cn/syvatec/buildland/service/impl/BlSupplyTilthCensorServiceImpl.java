/*
 * Manages a tilth-censor record per project, found by proId, and three child tables linked to it
 * through stcId: implement balances, farm-plot balances and accsupply rows. The ByPbId finders
 * first resolve the censor and then query the children by its stcId. They return null when the
 * project has no censor, while the ByStcId finders return an empty list and never null.
 * buildFromPlot creates or updates the censor from the project type and plot areas, fills blank
 * defaults, computes the pay sum, and then bulk-deletes all three child tables for that project.
 * createNewBlAccsupplyByTdzz keeps exactly one accsupply row per stcId and item, seeding a new one
 * from ZzXmDk, ZzXm and an iBatis query. delete removes the children one by one and then the
 * censor.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlAccsupply;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlResetfarmer;
import cn.syvatec.buildland.entity.BlSupplyFarmPlotBal;
import cn.syvatec.buildland.entity.BlSupplyImplementBal;
import cn.syvatec.buildland.entity.BlSupplyTilthCensor;
import cn.syvatec.buildland.entity.ZzXm;
import cn.syvatec.buildland.entity.ZzXmDk;
import cn.syvatec.buildland.entity.ZzXmRel;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.PlotRegionAreaModel;
import cn.syvatec.buildland.service.BlLandareaService;
import cn.syvatec.buildland.service.BlSupplyTilthCensorService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class BlSupplyTilthCensorServiceImpl implements BlSupplyTilthCensorService {

    @Autowired
    BaseDao baseDao;

    @Autowired
    PublicDao publicDao;

    @Autowired
    BlSurveyBoundService blSurveyBoundService;

    @Autowired
    BlLandareaService blLandareaService;

    @Autowired
    ReloadableResourceBundleMessageSource reloadableResourceBundleMessageSource;

    /**
     * Reads the censor for a project as a single result. buildFromPlot keeps to one per project by
     * reusing the row this returns instead of always inserting.
     */
    @Override
    public BlSupplyTilthCensor findByPbId(String pbId) {
        String jpql="select t from BlSupplyTilthCensor t where t.proId=?0";
        return (BlSupplyTilthCensor) baseDao.getUniqueResultByJpql(jpql,pbId);
    }

    @Override
    public List<BlSupplyImplementBal> findBlSupplyImplementBalListByPbId(String pbId) {
        BlSupplyTilthCensor blSupplyTilthCensor=findByPbId(pbId);
        if(blSupplyTilthCensor!=null){
            return findBlSupplyImplementBalListByStcId(blSupplyTilthCensor.getStcId());
        }
        return null;
    }

    /**
     * Rows are ordered by years and then finishArea. A blank stcId skips the query, and a null
     * query result becomes an empty list.
     */
    @Override
    public List<BlSupplyImplementBal> findBlSupplyImplementBalListByStcId(String stcId) {
        List<BlSupplyImplementBal> blSupplyImplementBalList=new ArrayList<>();
        if(StringUtils.isNotBlank(stcId)){
            String jpql="select t from BlSupplyImplementBal t where t.stcId=?0 order by t.years,t.finishArea";
            blSupplyImplementBalList=baseDao.getByJpql(jpql,stcId);
        }
        if(blSupplyImplementBalList==null){
            blSupplyImplementBalList=new ArrayList<>();
        }
        return blSupplyImplementBalList;
    }

    @Override
    public List<BlSupplyFarmPlotBal> findBlSupplyFarmPlotBalListByPbId(String pbId) {
        BlSupplyTilthCensor blSupplyTilthCensor=findByPbId(pbId);
        if(blSupplyTilthCensor!=null){
            return findBlSupplyFarmPlotBalListByStcId(blSupplyTilthCensor.getStcId());
        }
        return null;
    }

    /**
     * Rows are ordered by landPlotNo and then mapNo, with the same empty-list guarantee as the
     * other ByStcId finders.
     */
    @Override
    public List<BlSupplyFarmPlotBal> findBlSupplyFarmPlotBalListByStcId(String stcId) {
        List<BlSupplyFarmPlotBal> blSupplyFarmPlotBalList=new ArrayList<>();
        if(StringUtils.isNotBlank(stcId)){
            String jpql="select t from BlSupplyFarmPlotBal t where t.stcId=?0 order by t.landPlotNo,t.mapNo";
            blSupplyFarmPlotBalList=baseDao.getByJpql(jpql,stcId);
        }
        if(blSupplyFarmPlotBalList==null){
            blSupplyFarmPlotBalList=new ArrayList<>();
        }
        return blSupplyFarmPlotBalList;
    }

    @Override
    public List<BlAccsupply> findBlAccsupplyListByPbId(String pbId){
        BlSupplyTilthCensor blSupplyTilthCensor=findByPbId(pbId);
        if(blSupplyTilthCensor!=null){
            return findBlAccsupplyListByStcId(blSupplyTilthCensor.getStcId());
        }
        return null;
    }

    @Override
    public List<BlAccsupply> findBlAccsupplyListByStcId(String stcId) {
        List<BlAccsupply> blAccsupplyList=new ArrayList<>();
        if(StringUtils.isNotBlank(stcId)){
            String jpql="select t from BlAccsupply t where t.stcId=?0 order by t.xmbh,t.dkbh,t.bah,t.tfh";
            blAccsupplyList=baseDao.getByJpql(jpql,stcId);
        }
        if(blAccsupplyList==null){
            blAccsupplyList=new ArrayList<>();
        }
        return blAccsupplyList;
    }

    @Override
    @Transactional
    public void createNewBlAccsupplyByTdzz(String stcId, String itemId) throws Exception {
        // If rows already exist for this pair, only the first in xmbh/dkbh/bah/tfh order is kept,
        // and nothing new is created. For example, three matches leave one row and delete two.
        List<BlAccsupply> accList=findBlAccsupplyListByStcIdAndItemId(stcId,itemId);
        if(accList!=null&&accList.size()>0){
            //keep only the first record
            if(accList.size()>1){
                for(int j=1;j<accList.size();j++){
                    baseDao.delete(accList.get(j));
                }
            }
            return;
        }
        //default value
        ZzXmDk dk=baseDao.getById(ZzXmDk.class,itemId);
        if(dk!=null){
            ZzXm xm=baseDao.getById(ZzXm.class,dk.getZzXmId());
            if(xm!=null){
                BlAccsupply acc=new BlAccsupply();
                acc.setAccId(UUIDGenerator.generate());
                acc.setStcId(stcId);
                acc.setItemId(dk.getZzXmDkId());
                acc.setDkbh(dk.getDkBh());
                // xmbh is built as the project number, "@", then the project batch number, and a
                // blank part is left empty. For example, XmBh "A1" with a blank XmBbh gives "A1@".
                String xmbh="";
                if(StringUtils.isNotBlank(xm.getXmBh())){
                    xmbh+=xm.getXmBh();
                }
                xmbh+="@";
                if(StringUtils.isNotBlank(xm.getXmBbh())){
                    xmbh+=xm.getXmBbh();
                }
                acc.setXmbh(xmbh);
                HashMap<String,String> idMap=new HashMap<>();
                idMap.put("ZZ_XM_DK_ID",dk.getZzXmDkId());
                // The iBatis statement is keyed by ZZ_XM_DK_ID. MapUtils.getString yields null
                // when the map or the key is missing, so tfh and tdxz may be saved as null.
                HashMap map= publicDao.getHashMapByIbatisStr(idMap,"get_ZZ_XM_DK_TFH_TDXZ");
                acc.setTfh(MapUtils.getString(map,"TFH"));
                acc.setTdxz(MapUtils.getString(map,"LAND_TYPE"));
                baseDao.save(acc);
            }
        }
    }

    @Override
    public List<BlAccsupply> findBlAccsupplyListByStcIdAndItemId(String stcId, String itemId) throws Exception{
        List<BlAccsupply> blAccsupplyList=new ArrayList<>();
        if(StringUtils.isNotBlank(stcId)&&StringUtils.isNotBlank(itemId)){
            String jpql="select t from BlAccsupply t where t.stcId=?0 and t.itemId=?1 order by t.xmbh,t.dkbh,t.bah,t.tfh";
            blAccsupplyList=baseDao.getByJpql(jpql,stcId,itemId);
        }
        if(blAccsupplyList==null){
            blAccsupplyList=new ArrayList<>();
        }
        return blAccsupplyList;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteBlAccsupplyListByStcIdAndZzxmid(String stcId, String zzxmid,String relId) throws Exception{
        String jpql="delete from BlAccsupply t where t.stcId=?0 and t.zzxmId=?1";
        try {
            baseDao.executeJpql(jpql,stcId,zzxmid);
            baseDao.delete(ZzXmRel.class,relId);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    @Override
    @Transactional
    public void delete(String pbId) {
        if(StringUtils.isNotBlank(pbId)){
            BlSupplyTilthCensor blSupplyTilthCensor=findByPbId(pbId);
            if(blSupplyTilthCensor!=null){
                String stcId=blSupplyTilthCensor.getStcId();
                List<BlSupplyImplementBal>  blSupplyImplementBalList= findBlSupplyImplementBalListByStcId(stcId);
                for(int i=0; i<blSupplyImplementBalList.size();i++){
                    BlSupplyImplementBal vo=blSupplyImplementBalList.get(i);
                    baseDao.delete(vo);
                }
                List<BlSupplyFarmPlotBal>  blSupplyFarmPlotBalList= findBlSupplyFarmPlotBalListByStcId(stcId);
                for(int i=0; i<blSupplyFarmPlotBalList.size();i++){
                    BlSupplyFarmPlotBal vo=blSupplyFarmPlotBalList.get(i);
                    baseDao.delete(vo);
                }
                List<BlAccsupply> blAccsupplyList=findBlAccsupplyListByStcId(stcId);
                for(int i=0; i<blAccsupplyList.size();i++){
                    BlAccsupply vo=blAccsupplyList.get(i);
                    baseDao.delete(vo);
                }
                baseDao.delete(blSupplyTilthCensor);
            }
        }
    }

    @Override
    @Transactional
    public void update(BlSupplyTilthCensor blSupplyTilthCensor) {
        baseDao.update(blSupplyTilthCensor);
    }

    @Override
    @Transactional
    public void insertBlSupplyImplementBl(BlSupplyImplementBal blSupplyImplementBal) {
        baseDao.save(blSupplyImplementBal);
    }

    @Override
    @Transactional
    public void insertBlSupplyFarmPlotBal(BlSupplyFarmPlotBal blSupplyFarmPlotBal) {
        baseDao.save(blSupplyFarmPlotBal);
    }

    @Override
    @Transactional
    public void insertBlAccsupply(BlAccsupply blAccsupply){
        baseDao.save(blAccsupply);
    }

    @Override
    public Double getUsedAreaByItem(String itemId) {
        // SUM over no matching rows gives null in JPQL, so callers get null, not 0, for an item
        // with no accsupply rows.
        String jpql="select sum(supplyArea) from BlAccsupply where itemId=?0";
        return (Double) baseDao.getUniqueResultByJpql(jpql,itemId);
    }

    @Override
    @Transactional
    public void deleteBlsupplyView(String pbId) throws Exception {
        // Bulk-deletes the BlAccsupplyView rows whose proid matches. Nothing guards against a
        // blank pbId here.
        String jpql="delete from BlAccsupplyView where proid=?0";
        baseDao.executeJpql(jpql,pbId);
    }

    @Override
    @Transactional
    public void buildFromPlot(BlProjBuild blProjBuild, String[] proIds, PlotAreaModel plotAreaModel) throws Exception{
        //面积单位-公顷
        plotAreaModel.setAreaUnit(10000);

        //修改
        boolean isupdate=true;
        // isupdate records whether the censor already existed, which decides between update and
        // save at the end.
        BlSupplyTilthCensor blSupplyTilthCensor=findByPbId(blProjBuild.getPbId());
        if(blSupplyTilthCensor==null){
            blSupplyTilthCensor=new BlSupplyTilthCensor();
            blSupplyTilthCensor.setStcId(UUIDGenerator.generate());
            isupdate=false;
        }
        blSupplyTilthCensor.setProId(blProjBuild.getPbId());
        // Duty and take units are filled from PlatformHelper only when blank, so values already
        // stored on an existing censor are kept.
        if(StringUtils.isBlank(blSupplyTilthCensor.getDutyUnit())){
            blSupplyTilthCensor.setDutyUnit(PlatformHelper.getRMZF());
        }
        if(StringUtils.isBlank(blSupplyTilthCensor.getTakeUnit())){
            blSupplyTilthCensor.setTakeUnit(PlatformHelper.getGTZYJ());
        }
        Double standard=0d;
        // A blank standard is filled from the message key, then parsed by CommonUtil with argument
        // 4. A null parse result falls back to 0, so the multiplication below never meets a null
        // factor.
        if(StringUtils.isBlank(blSupplyTilthCensor.getStandard())){
            blSupplyTilthCensor.setStandard(reloadableResourceBundleMessageSource.getMessage("buildland.report.supplyTilthScheme.sfbz",null, Locale.getDefault()));
        }
        if(StringUtils.isNotBlank(blSupplyTilthCensor.getStandard())){
            standard= CommonUtil.StringToDouble(blSupplyTilthCensor.getStandard(),4);
        }
        if(standard==null){
            standard=0d;
        }
        if(blProjBuild!=null) {
            //耕地
            Double gdarea = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_GD,true,true);
            if(gdarea!=null&&gdarea>0){
                // A PCXM project fills supSelf and a DDXZ project fills supEntrust. Any other type
                // sets neither but still gets paySum. For example, an area of 2.5 with a standard
                // of 3 gives paySum 7.5.
                if(StringUtils.equals(blProjBuild.getProjType(), BuildlandConstants.Bplx.PCXM.getBm())){
                    blSupplyTilthCensor.setSupSelf(CommonUtil.DoubleToString(gdarea,4));
                }
                else if(StringUtils.equals(blProjBuild.getProjType(), BuildlandConstants.Bplx.DDXZ.getBm())){
                    blSupplyTilthCensor.setSupEntrust(CommonUtil.DoubleToString(gdarea,4));
                }
                Double paySum = gdarea*standard;
                blSupplyTilthCensor.setPaySum(paySum);
            }
        }

        //按土地现状
        if(proIds!=null&&proIds.length>0){

        }
        if(isupdate)
            baseDao.update(blSupplyTilthCensor);
        else{
            baseDao.save(blSupplyTilthCensor);
        }
        // After the censor is written, every farm-plot balance, implement balance and accsupply
        // row under this project is removed, so no child rows from earlier runs survive a rebuild.
        deleteBlSupplyTilthCensorChildTableByPbId(blProjBuild.getPbId());
    }

    /**
     * Creates one BlResetfarmer per region entry that has a non-blank qlrName, recording the total
     * area and each land class's area with the flags false and true. Entries without a qlrName are
     * skipped.
     */
    private void addByPlotRegionAreaModel(BlBuildlanditem blBuildlanditem, List<PlotRegionAreaModel> regionAreaModelList) {
        for(PlotRegionAreaModel regionAreaModel:regionAreaModelList){
            if(StringUtils.isBlank(regionAreaModel.getQlrName())){
                continue;
            }
            BlResetfarmer blResetfarmer=new BlResetfarmer();
            blResetfarmer.setRfsId(UUIDGenerator.generate());
            blResetfarmer.setProId(blBuildlanditem.getProId());
            blResetfarmer.setCountyside(regionAreaModel.getCountysideName());
            blResetfarmer.setVillage(regionAreaModel.getVillgeName());
            blResetfarmer.setGroupName(regionAreaModel.getGroupName());
            blResetfarmer.setRequTotalArea(regionAreaModel.getAreaBydlmAndqsxz(null,false,true));
            blResetfarmer.setRequTilthArea(regionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_GD,false,true));
            blResetfarmer.setRequForestArea(regionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_LD,false,true));
            blResetfarmer.setRequGardenArea(regionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_YD,false,true));
            blResetfarmer.setRequGrassArea(regionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_CD,false,true));
            blResetfarmer.setRequOtherfarmArea(regionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_QTNYD,false,true));
            blResetfarmer.setRequBuildArea(regionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD,false,true));
            blResetfarmer.setRequUnusedArea(regionAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD,false,true));
            baseDao.save(blResetfarmer);
        }
    }

    /**
     * Three bulk deletes select the project's censor ids through a subquery, and the censor itself
     * stays. A blank pbId deletes nothing.
     */
    public void deleteBlSupplyTilthCensorChildTableByPbId(String pbId) {
        if(StringUtils.isNotBlank(pbId)){
            String jpql="delete from BlSupplyFarmPlotBal sfpb where sfpb.stcId in (select stc.stcId from BlSupplyTilthCensor stc where stc.proId=?0)";
            baseDao.executeJpql(jpql, pbId);
            jpql="delete from BlSupplyImplementBal sib where sib.stcId in (select stc.stcId from BlSupplyTilthCensor stc where stc.proId=?0)";
            baseDao.executeJpql(jpql, pbId);
            jpql="delete from BlAccsupply sib where sib.stcId in (select stc.stcId from BlSupplyTilthCensor stc where stc.proId=?0)";
            baseDao.executeJpql(jpql, pbId);
        }
    }

}
