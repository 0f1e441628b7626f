/*
 * Writes the decoded objects of an approval file into the database inside one transaction.
 * insertReportXmlToDatabalse removes the project record and any existing plot items named in the
 * map, then saves every non-null object in the map's key order. After that it calls
 * refreshBuildland, which can regenerate plot geometry and refreshes the land owner census.
 * refreshBuildland also assigns the project a new txm code and creates the project's file-center
 * node. refreshBuildland and createGeometry are private and run only after the saves.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlLandOwnerCensorService;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.GeometryOperationUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 批准文件解码及入库
 */
@Service("ProvinceReportResolveServiceImpl")
public class ReportFileResolveServiceImpl {

    @Autowired
    BaseDao baseDao;
    @Autowired
    BlProjBuildService blProjBuildService;
    @Autowired
    BlBuildlanditemService blBuildlanditemService;
    @Autowired
    BlProjPlotRelService blProjPlotRelService;
    @Autowired
    BlLandOwnerCensorService blLandOwnerCensorService;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;

    /**
     * 插入配置项及关联图斑到数据库
     * @param createGeo     是否通过审批文件更新空间库
     */
    @Transactional
    public boolean insertReportXmlToDatabalse(String proid,LinkedHashMap<String,Object> allObjMap,String createGeo,String check) throws Exception {
        // An empty or null map returns false before anything is deleted.
        boolean isok = false;
        if(allObjMap!=null && allObjMap.keySet().size()>0){
            System.out.println(JSONUtil.serialize(allObjMap));
            blProjBuildService.deleteBlProjBuild(proid,1);
            //图斑先删除
            Set<String> keySet = allObjMap.keySet();
            Iterator<String> iterator = keySet.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (allObjMap.get(key)==null)
                    continue;
                if (StringUtils.contains(key, "BlBuildlanditem")) {
                    try {
                        BlBuildlanditem obj = (BlBuildlanditem) allObjMap.get(key);
                        blBuildlanditemService.delete(obj.getProId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The second pass saves the objects in the LinkedHashMap's insertion order, so the
            // caller's key order sets the order of the inserts.
            keySet = allObjMap.keySet();
            iterator = keySet.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (allObjMap.get(key)==null)
                    continue;
                // Save failures are printed and rethrown, so the transaction rolls back
                // and the deleted records are kept.
                try {
                    baseDao.save(allObjMap.get(key));
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
            }
            // The refresh must come after the saves because it reads the newly saved plots through
            // the project-plot relation.
            refreshBuildland(proid,createGeo,check);
            isok=true;
        }
        return isok;
    }


    //存入数据库后，更新地籍图斑的字段
    private void refreshBuildland(String proid,String createGeo,String check) throws Exception {
        List<BlBuildlanditem> itemList = blProjPlotRelService.findBlBuildlanditemListByPbId(proid);
        if(itemList!=null){
            String[] plotIds = new String[itemList.size()];
            for(int i=0;i<itemList.size();i++){
                plotIds[i] = itemList.get(i).getProId();
                // Geometry is rebuilt only when createGeo equals "true", ignoring case. Plot ids
                // are collected either way for the owner census refresh.
                if(StringUtils.isNotBlank(createGeo) && StringUtils.equalsIgnoreCase(createGeo,"true")){
                    createGeometry(itemList.get(i).getProId(),proid,check);
                }
            }
            blLandOwnerCensorService.refreshFromPlot(plotIds,proid);
        }
        // The txm is built from the configured region code, the last two digits of the current
        // year, the bpj number padded to two digits, and a random number from 100 to 998. With a
        // 6-character region code and bpj number 7 this gives, for example, xxxxxx + yy + 07 +
        // 523, which is 13 characters.
        BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class,proid);
        if(blProjBuild!=null){
            Integer newBpjNo = blProjBuildService.queryBpjNo();
            blProjBuild.setTxm(PlatformHelper.getConfigXzqdm()+CalendarUtil.getCurrYear().substring(2,4)
                        + String.format("%02d", newBpjNo) + String.valueOf((int) (Math.random() * (999 - 100)) + 100));
            // A bpj number of 100 or more gives 3 digits and a 14-character code. Cutting to 13
            // then drops the last random digit.
            if (blProjBuild.getTxm().length() > 13) {
                blProjBuild.setTxm(StringUtils.substring(blProjBuild.getTxm(),0,13));
            }
            baseDao.update(blProjBuild);
        }
        //给子项目生成档案包
        blProjBuildService.createProjFileCenterNode(proid,null);
    }
    /**
     * Runs only when a business type is configured for the parent project. It deletes the plot's
     * old geometry, then inserts a feature collection built from the plot's point coordinates.
     * Exceptions are printed and swallowed, so one plot's failure neither stops the other plots
     * nor rolls back the transaction.
     */
    private void createGeometry(String proid,String parentProid,String check){
        try {
            String busiType = PublicUtil.getBusiTypeByConfig(parentProid);
            if (StringUtils.isNotBlank(busiType)) {
                GeometryOperationUtil.delGeometry(proid, busiType);
                List<BlPntCoord> pntList = blSurveyBoundService.getPntCoordListByProId(proid, busiType);
                HashMap<String, String> busiMap = GeometryOperationUtil.getBusiMap(busiType, proid);
                String geometry = PublicUtil.getFeatureCollectionGeometry(pntList, busiMap);
                String message = GeometryOperationUtil.insertGeometry(proid, busiType, check, geometry);
                if (StringUtils.isNotBlank(message) && StringUtils.equalsIgnoreCase(message, "true")) {
                    message = "操作成功！";
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
