/*
 * Keeps one supply-plot record per build-land item under a project. The project id (pbId) is
 * stored in proId, and the item's own proId is stored in landCode. buildBlSupplyPlot fetches the
 * items for the given ids and, for each, reuses the plot that findByLandCode returns or inserts a
 * new one. It then copies the item's name, code and use mode, reads an area from the survey-bound
 * service, and writes the plot back. The remaining methods query plots by project, or delete them
 * by project or by land code, with bulk JPQL.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlSupplyPlot;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlSupplyPlotService;
import cn.syvatec.buildland.service.BlSurveyBoundService;

import com.gtis.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class BlSupplyPlotServiceImpl implements BlSupplyPlotService {
    @Autowired
    BaseDao baseDao;

    @Autowired
    BlBuildlanditemService blBuildlanditemService;

    @Autowired
    BlSurveyBoundService blSurveyBoundService;

    @Override
    public void buildBlSupplyPlot(String pbId, String[] proIds) throws Exception {
        // A blank pbId, a null proIds or an empty proIds array makes the call do nothing; no
        // exception is thrown.
        if(StringUtils.isNotBlank(pbId)&&proIds!=null&&proIds.length>0){
            List<BlBuildlanditem> blBuildlanditemList= blBuildlanditemService.findBlBuildlanditemListByProIds(proIds);
            if(blBuildlanditemList!=null&&blBuildlanditemList.size()>0){
                for (int j = 0; j < blBuildlanditemList.size(); j++) {
                    BlBuildlanditem blBuildlanditem=blBuildlanditemList.get(j);
                    // The item's proId is the land code, and pbId is non-blank here, so the lookup
                    // always takes the single-result branch of findByLandCode that matches both
                    // columns.
                    BlSupplyPlot blSupplyPlot=findByLandCode(blBuildlanditem.getProId(),pbId);
                    if(blSupplyPlot==null){
                        // A new plot is saved with only its ids and then filled and written by the
                        // update at the end of the loop, so new and existing plots go through the
                        // same field-setting steps.
                        blSupplyPlot=new BlSupplyPlot();
                        blSupplyPlot.setLandId(UUIDGenerator.generate());
                        blSupplyPlot.setProId(pbId);
                        blSupplyPlot.setLandCode(blBuildlanditem.getProId());
                        baseDao.save(blSupplyPlot);
                    }
                    blSupplyPlot.setLandName(blBuildlanditem.getProName());
                    blSupplyPlot.setProCode(blBuildlanditem.getProCode());
                    //现在用户土地利用现状
                    blSurveyBoundService.getLandUseByProId(blBuildlanditem.getProId());
                    blSupplyPlot.setUseMode(blBuildlanditem.getTdyt());
                    PlotAreaModel areaModel=blSurveyBoundService.getPlotAreaModelByProId(blBuildlanditem.getProId());
                    // The unit is set on the model before the area is read, so landArea is
                    // expressed in that unit.
                    areaModel.setAreaUnit(1);
                    Double landArea=areaModel.getAreaBydlmAndqsxz(null,true,true);
                    blSupplyPlot.setLandArea(landArea);
                    baseDao.update(blSupplyPlot);
                }
            }
        }
    }

    @Override
    public BlSupplyPlot findByLandCode(String landCode, String pbId) {
        if(StringUtils.isNotBlank(landCode)){
            if(StringUtils.isNotBlank(pbId)){
                String jpql="select t from BlSupplyPlot t where t.landCode=?0 and t.proId=?1";
                return (BlSupplyPlot) baseDao.getUniqueResultByJpql(jpql,landCode,pbId);
            }
            else{
                String jpql="select t from BlSupplyPlot t where t.landCode=?0";
                List<BlSupplyPlot> blSupplyPlotList=baseDao.getByJpql(jpql,landCode);
                if(blSupplyPlotList!=null&&blSupplyPlotList.size()>0){
                    return blSupplyPlotList.get(0);
                }
            }
        }
        return null;
    }

    @Override
    public List<BlSupplyPlot> findBlSupplyPlotListByPbId(String pbId) {
        if(StringUtils.isNotBlank(pbId)){
            String jpql="select t from BlSupplyPlot t where t.proId=?0 order by t.landName,t.useMode";
            List<BlSupplyPlot> blSupplyPlotList=baseDao.getByJpql(jpql,pbId);
            if(blSupplyPlotList==null){
                blSupplyPlotList=new ArrayList<>();
            }
            return blSupplyPlotList;
        }
        return null;
    }

    @Override
    @Transactional
    public void deleteByPbId(String pbId) {
        if(StringUtils.isNotBlank(pbId)){
            String jpql="delete from BlSupplyPlot where proId=?0";
            baseDao.executeJpql(jpql,pbId);
        }
    }

    @Override
    @Transactional
    public void deleteByDkid(String dkid) {
        if(StringUtils.isNotBlank(dkid)){
            String jpql="delete from BlSupplyPlot where landCode=?0";
            baseDao.executeJpql(jpql,dkid);
        }
    }


}
