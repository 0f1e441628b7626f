/*
 * Links a plot (dkid) to a project and batch record and spreads the plot's area over land
 * categories in proportion to the project's surveyed areas. initGdxmPcDkRelInfo finds the pbId and
 * proId pair from a batch document number and project name, then hands off to initGdxmPcDkRel.
 * That method reads the category areas from the survey model, scales each one by the plot's share
 * of the total, and adds the results to an existing GyGdxmDkPcRel row or creates a new one.
 * intGdxmCltdRel separately saves a land-source row of type CL for a plot.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.CsDjkDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.GyGdxmDkPcRel;
import cn.syvatec.buildland.entity.GyGdxmTdlyRel;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.GyGdxmDkPcRelService;
import cn.syvatec.buildland.service.GyTdlyService;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 土地来源相关实现类
 *
 */
@Service
public class GyTdlyServiceImpl implements GyTdlyService {

    @Autowired
    BaseDao baseDao;
    @Autowired
    BlBuildlanditemService blBuildlanditemService;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    GyGdxmDkPcRelService gyGdxmDkPcRelService;

    @Autowired
    CsDjkDao csDjkDao;

    @Override
    public void initGdxmPcDkRelInfo(String dkid, String pcwh, String dkmc, Double area) throws Exception{
        // Does nothing unless both text keys are non-blank and area is a positive number.
        if (StringUtils.isNotBlank(pcwh)&& StringUtils.isNotBlank(dkmc)&&area!=null&&area>0){
            try{
                // Joins project, project-batch link and batch on proId and pbId, matching the
                // batch's replyIssue to pcwh and the project's proName to dkmc.
                String jpql="select t1.proId as PRO_ID,t1.pbId as PB_ID from BlBuildlanditem t,BlProjPlotRel t1," +
                        "BlProjBuild t2 where t.proId=t1.proId and t1.pbId=t2.pbId and t2.replyIssue=?0 and t.proName=?1";
                List<HashMap> queryResults= baseDao.getMapByJpql(jpql,pcwh,dkmc);

                // Proceeds only on exactly one match; no match or several matches leave nothing
                // written.
                if (queryResults!=null&&queryResults.size()==1){
                    HashMap map=queryResults.get(0);
                    String pbId=MapUtils.getString(map,"PB_ID");
                    String proId=MapUtils.getString(map,"PRO_ID");
                    // The empty xmid means an existing relation keeps its xmid and a new one gets
                    // none.
                    initGdxmPcDkRel(dkid, area, pbId, proId,"");
                }
            }catch (Exception e){

            }
        }
    }

    @Override
    public void initGdxmPcDkRel(String dkid,Double area,String pbId,String proId,String xmid)throws Exception{

        BlProjBuild blProjBuild=baseDao.getById(BlProjBuild.class,pbId);
        BlBuildlanditem blBuildlanditem= baseDao.getById(BlBuildlanditem.class,proId);

        // Without an area model for the project, the method returns before writing anything.
        PlotAreaModel plotAreaModel=blSurveyBoundService.getPlotAreaModelByProId(proId);
        if (plotAreaModel==null){
            return;
        }
        plotAreaModel.setAreaUnit(1);
        // A null land code asks for the total over all categories; this total is the denominator
        // for every share below.
        Double totalArea=plotAreaModel.getAreaBydlmAndqsxz(null,true,true);
        // A total of zero or less skips all writes and also keeps the division below from dividing
        // by zero.
        if (totalArea>0){
            // Example: a plot area of 250 over a project total of 1000 gives 0.25, so a category
            // area of 400 becomes 100 for this plot.
            Double areaBl=area/totalArea;
            Double landarea1= plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD,true,true);
            Double landarea3=plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.GD_DLDM_11,true,true);
            Double landarea2=plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD,true,true);
            Double landarea4=plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD,true,true);

            DecimalFormat formater=new DecimalFormat();
            formater.setMaximumFractionDigits(0);
            formater.setGroupingSize(0);
            formater.setRoundingMode(RoundingMode.FLOOR);

            // Each scaled area goes through CommonUtil.doubleToDouble with 0 as the second
            // argument. The flag pair (true,true) gives the plain fields, (false,true) the Jt
            // fields and (true,false) the Gy fields.
            Double nydArea=CommonUtil.doubleToDouble(landarea1*areaBl,0);
            Double jsydArea=CommonUtil.doubleToDouble(landarea2*areaBl,0);
            Double wlydArea=CommonUtil.doubleToDouble(landarea4*areaBl,0);
            Double nydAreaJt=CommonUtil.doubleToDouble(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD,false,true)*areaBl,0);
            Double jsydAreaJt=CommonUtil.doubleToDouble(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD,false,true)*areaBl,0);
            Double wlydAreaJt=CommonUtil.doubleToDouble(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD,false,true)*areaBl,0);
            Double nydAreaGy=CommonUtil.doubleToDouble(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD,true,false)*areaBl,0);
            Double jsydAreaGy=CommonUtil.doubleToDouble(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD,true,false)*areaBl,0);
            Double wlydAreaGy=CommonUtil.doubleToDouble(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD,true,false)*areaBl,0);
            // The lookup key is the dkid, pbId and proId triple, so repeated calls for the same
            // triple add to one row rather than creating duplicates.
            GyGdxmDkPcRel rel= gyGdxmDkPcRelService.findGyGdxmDkPcRelByRelid(dkid,pbId,proId);
            if (rel!=null){
                rel= (GyGdxmDkPcRel) PublicUtil.initObj(rel,false,false,true);
                // The new values are added to the stored ones. Example: a stored area of 100 and a
                // call with 50 leave 150, and each category field grows the same way.
                rel.setArea(rel.getArea()+area);
                rel.setNydArea(rel.getNydArea()+nydArea);
                rel.setNydAreaGy(rel.getNydAreaGy()+nydAreaGy);
                rel.setNydAreaJt(rel.getNydAreaJt()+nydAreaJt);
                rel.setJsydArea(rel.getJsydArea()+jsydArea);
                rel.setJsydAreaGy(rel.getJsydAreaGy()+jsydAreaGy);
                rel.setJsydAreaJt(rel.getJsydAreaJt()+jsydAreaJt);
                rel.setWlydArea(rel.getWlydArea()+wlydArea);
                rel.setWlydAreaGy(rel.getWlydAreaGy()+wlydAreaGy);
                rel.setWlydAreaJt(rel.getWlydAreaJt()+wlydAreaJt);
                // xmid is replaced only when a non-blank value is passed, so callers can add area
                // without disturbing the link.
                if (StringUtils.isNotBlank(xmid)){
                    rel.setXmid(xmid);
                }
                baseDao.update(rel);
            }else{
                rel=new GyGdxmDkPcRel();
                // A new row gets a generated UUID as its key, and every area field starts from
                // this call's values alone.
                rel.setGpRelId(UUIDGenerator.generate());
                rel.setPbId(pbId);
                rel.setProId(proId);
                rel.setDkid(dkid);
                if (StringUtils.isNotBlank(xmid)) {
                    rel.setXmid(xmid);
                }
                rel.setArea(area);
                rel.setNydArea(nydArea);
                rel.setNydAreaGy(nydAreaGy);
                rel.setNydAreaJt(nydAreaJt);
                rel.setJsydArea(jsydArea);
                rel.setJsydAreaGy(jsydAreaGy);
                rel.setJsydAreaJt(jsydAreaJt);
                rel.setWlydArea(wlydArea);
                rel.setWlydAreaGy(wlydAreaGy);
                rel.setWlydAreaJt(wlydAreaJt);
                baseDao.save(rel);
            }
        }
    }

    @Override
    public void intGdxmCltdRel(String dkid,Double area){
       try{
           GyGdxmTdlyRel rel=new GyGdxmTdlyRel();
           // The key comes from generate18, unlike the generate call used for GyGdxmDkPcRel keys
           // above.
           rel.setGtRelId(UUIDGenerator.generate18());
           rel.setDkid(dkid);
           rel.setCcSymj(area);
           // Original user and document number are set to null on purpose; only the plot,
           // remaining area and the CL source type are recorded.
           rel.setOriUser(null);
           rel.setZdPzwh(null);
           rel.setZdType(BuildlandConstants.TdlyType.CL.getBm());
           baseDao.save(rel);
       }catch(Exception e){

       }
    }
}
