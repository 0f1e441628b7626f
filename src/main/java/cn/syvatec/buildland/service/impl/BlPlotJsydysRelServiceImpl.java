/*
 * Keeps relation rows that link a project id to a TLandJsydysSpb approval form through ysId. One
 * project is read as a unique result, while one ysId can have many rows. Lookups go from a project
 * to its relation and then to its form, or from a ysId to its relations and then to their plots. A
 * build project id is resolved through its plots to the first plot that has a linked form.
 * Deletion removes the single relation of a project or every relation of a ysId.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlPlotJsydysRel;
import cn.syvatec.buildland.entity.TLandJsydysSpb;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlPlotJsydysRelService;
import cn.syvatec.buildland.service.BlProjPlotRelService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BlPlotJsydysRelServiceImpl implements BlPlotJsydysRelService {

    @Autowired
    BaseDao baseDao;

    @Autowired
    BlBuildlanditemService blBuildlanditemService;

    @Autowired
    BlProjPlotRelService blProjPlotRelService;

    /**
     * 根据项目ID获取关联关系
     */
    @Override
    public BlPlotJsydysRel findBlPlotJsydysRelByProId(String proId) {
        String jpql = "select t from BlPlotJsydysRel t where t.proId=?0";
        return (BlPlotJsydysRel) baseDao.getUniqueResultByJpql(jpql, proId);
    }

    /**
     * 根据ysId获取关联关系列表
     */
    @Override
    public List<BlPlotJsydysRel> findBlPlotJsydysRelListByYsId(String ysId) {
        String jpql = "select t from BlPlotJsydysRel t where t.ysId=?0";
        return baseDao.getByJpql(jpql, ysId);
    }

    /**
     * 根据ysId获取关联的宗地列表
     */
    @Override
    public List<BlBuildlanditem> findBlBuildlanditemListByYsId(String ysId) {
        List<BlPlotJsydysRel> relList = findBlPlotJsydysRelListByYsId(ysId);
        // If the relation query returns null, proIds stays null and is passed on as null. An empty
        // list gives a zero-length array instead.
        String[] proIds = null;
        if (relList != null) {
            proIds = new String[relList.size()];
            for (int i = 0; i < relList.size(); i++) {
                proIds[i] = relList.get(i).getProId();
            }
        }
        return blBuildlanditemService.findBlBuildlanditemListByProIds(proIds);
    }

    /**
     * 根据项目ID获取关联的审批表
     */
    @Override
    public TLandJsydysSpb findTLandJsydysSpbByProId(String proId) {
        BlPlotJsydysRel blPlotJsydysRel = findBlPlotJsydysRelByProId(proId);
        if (blPlotJsydysRel != null) {
            // The relation's ysId is used directly as the primary key of the approval form.
            return baseDao.getById(TLandJsydysSpb.class, blPlotJsydysRel.getYsId());
        }
        return null;
    }

    /**
     * 根据pbId获取其宗地中第一个有关联的审批表
     */
    @Override
    public TLandJsydysSpb findTLandJsydysSpbByPbId(String pbId) {
        TLandJsydysSpb tLandJsydysSpb = null;
        List<BlBuildlanditem> blBuildlanditemList = blProjPlotRelService.findBlBuildlanditemListByPbId(pbId);
        if (blBuildlanditemList != null) {
            // Plots are checked in list order and the first linked form wins. For example, with
            // plots A (no relation) and B (linked), B's form is returned.
            for (int i = 0; i < blBuildlanditemList.size(); i++) {
                tLandJsydysSpb = findTLandJsydysSpbByProId(blBuildlanditemList.get(i).getProId());
                if (tLandJsydysSpb != null) {
                    return tLandJsydysSpb;
                }
            }
        }
        // This line is reached only when no plot has a form or the plot list is null, so it
        // returns null.
        return tLandJsydysSpb;
    }

    /**
     * 根据项目ID删除
     */
    @Override
    public void deleteByProId(String proId) throws Exception {
        BlPlotJsydysRel blPlotJsydysRel = findBlPlotJsydysRelByProId(proId);
        if (blPlotJsydysRel != null)
            baseDao.delete(blPlotJsydysRel);
    }

    /**
     * 根据ysId删除
     */
    @Override
    public void deleteByYsId(String ysId) throws Exception {
        List<BlPlotJsydysRel> relList = findBlPlotJsydysRelListByYsId(ysId);
        if (relList != null) {
            // Each relation row of the ysId is deleted one by one through the DAO.
            for (int i = 0; i < relList.size(); i++) {
                baseDao.delete(relList.get(i));
            }
        }
    }
}
