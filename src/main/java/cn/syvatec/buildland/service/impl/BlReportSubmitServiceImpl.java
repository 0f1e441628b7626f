/*
 * Reads and updates the approval-document fields of a BlBuildProjLand record. Updates copy a fixed
 * set of fields onto the stored record, so only those columns change.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildProjLand;
import cn.syvatec.buildland.service.BlReportSubmitService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BlReportSubmitServiceImpl implements BlReportSubmitService {
    @Autowired
    BaseDao baseDao;

    @Override
    public BlBuildProjLand findByproId(String pbId) {
        String jpql = "select t from BlBuildProjLand t where t.proId=?0";
        return (BlBuildProjLand) baseDao.getUniqueResultByJpql(jpql, pbId);
    }

    @Override
    public void updateRecord(BlBuildProjLand blBuildProjLand) {
        // The stored record is loaded by bplId, and only the fields listed below are copied from
        // the argument. A null in the argument overwrites the stored value, and an unknown bplId
        // makes the call do nothing.
        BlBuildProjLand tempVo = baseDao.getById(BlBuildProjLand.class, blBuildProjLand.getBplId());
        if(tempVo!=null){
            tempVo.setYswjYsjg(blBuildProjLand.getYswjYsjg());
            tempVo.setYswjPfwh(blBuildProjLand.getYswjPfwh());
            tempVo.setPgbgPgjg(blBuildProjLand.getPgbgPgjg());
            tempVo.setPgbgBgwh(blBuildProjLand.getPgbgBgwh());
            tempVo.setXmpzwjPzjg(blBuildProjLand.getXmpzwjPzjg());
            tempVo.setXmpzwjPzsj(blBuildProjLand.getXmpzwjPzsj());
            tempVo.setXmpzwjPzwh(blBuildProjLand.getXmpzwjPzwh());
            tempVo.setXmpzwjJsgm(blBuildProjLand.getXmpzwjJsgm());
            tempVo.setGcsjpzwjPzjg(blBuildProjLand.getGcsjpzwjPzjg());
            tempVo.setGcsjpzwjPzsj(blBuildProjLand.getGcsjpzwjPzsj());
            tempVo.setGcsjpzwjPzwh(blBuildProjLand.getGcsjpzwjPzwh());
            tempVo.setGcsjpzwjGcgs(blBuildProjLand.getGcsjpzwjGcgs());
            tempVo.setJszjzc(blBuildProjLand.getJszjzc());
            tempVo.setGcjsgq(blBuildProjLand.getGcjsgq());
            tempVo.setAddTilth(blBuildProjLand.getAddTilth());
            tempVo.setAppRemark(blBuildProjLand.getAppRemark());
            baseDao.update(tempVo);
        }

    }
}
