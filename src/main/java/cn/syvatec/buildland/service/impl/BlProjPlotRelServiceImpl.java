/*
 * Manages the BlProjPlotRel records that link a land item (proId) to a build project (pbId). The
 * lookups go in both directions: from a plot to its single relation and project, and from a
 * project to all of its relations and land items. The relations drive deletes by either key and
 * the joining of land certificate numbers for one land owner across a project's plots.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlProjPlotRel;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BlProjPlotRelServiceImpl implements BlProjPlotRelService {
    @Autowired
    BaseDao baseDao;
    @Autowired
    BlBuildlanditemService blBuildlanditemService;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    /**
     * 根据用地地块ID查询地块建设项目关联信息
     * @param proId
     * @return
     */
    @Override
    public BlProjPlotRel findBlProjPlotRelByProId(String proId) {
        // getUniqueResultByJpql expects at most one relation per proId, which is how a plot maps
        // to a single project.
        String jpql = "select t from BlProjPlotRel t where t.proId=?0";
        return (BlProjPlotRel) baseDao.getUniqueResultByJpql(jpql, proId);
    }
    /**
     * 根据建设项目ID查询地块建设项目关联信息
     * @param pbId
     * @return
     */
    @Override
    public List<BlProjPlotRel> findBlProjPlotRelListByPbId(String pbId) {
        String jpql = "select t from BlProjPlotRel t where t.pbId=?0";
        return baseDao.getByJpql(jpql,pbId);
    }
    /**
     * 根据建设项目ID查询地块表信息
     * @param pbId
     * @return
     */
    @Override
    public List<BlBuildlanditem> findBlBuildlanditemListByPbId(String pbId) {
        // Returns null instead of an empty list when the project has no relations, so callers must
        // null-check.
        List<BlProjPlotRel> relList = findBlProjPlotRelListByPbId(pbId);
        String[] proIds =null;
        if(relList!=null && relList.size()>0){
            proIds = new String[relList.size()];
            for(int i=0;i<relList.size();i++){
                proIds[i]=relList.get(i).getProId();
            }
            return blBuildlanditemService.findBlBuildlanditemListByProIds(proIds);
        }
        return null;
    }
    /**
     * 根据proId 查询建设项目信息
     * @param proId
     * @return
     */
    @Override
    public BlProjBuild findBlProjBuildByProId(String proId) {
        // Resolves the project in two steps: relation by proId, then BlProjBuild by the relation's
        // pbId. It returns null when no relation exists.
        BlProjPlotRel blProjPlotRel = findBlProjPlotRelByProId(proId);
        if(blProjPlotRel!=null){
            return baseDao.getById(BlProjBuild.class,blProjPlotRel.getPbId());
        }
        return null;
    }
    @Override
    public void deleteByProId(String proId) throws Exception{
        BlProjPlotRel blProjPlotRel=findBlProjPlotRelByProId(proId);
        if(blProjPlotRel!=null){
            baseDao.delete(blProjPlotRel);
        }
    }
    @Override
    public void deleteByPbId(String pbId) throws Exception{
        List<BlProjPlotRel> relList = findBlProjPlotRelListByPbId(pbId);
        // Relations are deleted one entity at a time through the DAO; an empty result deletes
        // nothing.
        if(relList!=null){
            for(int i=0;i<relList.size();i++){
                baseDao.delete(relList.get(i));
            }
        }
    }

    @Override
    public String getTdzhByArea(List<BlBuildlanditem> blBuildlanditemList,String landOwner) throws Exception {
        String returnTdzh ="";
        String[] stringArray = null;
        ArrayList<String> arrayList = new ArrayList<String>();
        for(int i=0;i<blBuildlanditemList.size();i++){
            arrayList.add(blBuildlanditemList.get(i).getProId());
        }
        String[] proIdArr = new String[arrayList.size()];
        arrayList.toArray(proIdArr);
        List<BlSurveyArea> blSurveyAreaList =  blSurveyBoundService.getSurveyAreaListByProIds(proIdArr);
        for(BlSurveyArea blSurveyArea : blSurveyAreaList){
            if(blSurveyArea.getLandOwner().equals(landOwner) && StringUtils.isNotBlank(blSurveyArea.getCertNo())){
                returnTdzh = returnTdzh+blSurveyArea.getCertNo()+",";
            }
        }
        // The trailing comma left by the loop is cut off before removeSameString runs, and an
        // empty string skips that call entirely.
        if (returnTdzh.length() > 0 && returnTdzh.endsWith(",")) {
            returnTdzh = CommonUtil.removeSameString(returnTdzh.substring(0, returnTdzh.length() - 1));
        }
        return returnTdzh;
    }
}
