/*
 * Removes analysis results tied to a project id by running JPQL bulk deletes through the shared
 * DAO, inside a transaction. The planning delete clears three entity types by proId. The status
 * delete first clears rows for each relation record returned for the id, then the id's own rows. A
 * blank id deletes nothing.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlProjPlotRel;
import cn.syvatec.buildland.service.AnaResultService;
import cn.syvatec.buildland.service.BlProjPlotRelService;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AnaResultServiceImpl implements AnaResultService {

    @Autowired
    BaseDao baseDao;

    @Autowired
    BlProjPlotRelService blProjPlotRelService;

    @Override
    @Transactional
    public void deleteAnaGh(String proid) throws Exception {
        // Entity names are pasted into the JPQL text, so each must be a mapped entity with a proId
        // field; only the id is bound as ?0.
        String[] relatedEntities = new String[]{"AnaGhJsydgzq", "AnaGhTdytfq", "AnaGhZdjsxm"};
        String jpql = "";
        if (StringUtils.isNotBlank(proid)) {
            for (String relatedEntity : relatedEntities) {
                jpql = "delete from " + relatedEntity + " where proId=?0";
                baseDao.executeJpql(jpql, proid);
            }
        }
    }

    @Override
    @Transactional
    public void deleteAnaXz(String proid) throws Exception {
        String[] relatedEntities = new String[]{"AnaTdlyxz"};
        String jpql = "";
        String jpqlElse = "";
        if (StringUtils.isNotBlank(proid)) {
            for (String relatedEntity : relatedEntities) {
                jpql = "delete from " + relatedEntity + " where proId=?0";
                //小组合并图斑 先删除图斑
                List<BlProjPlotRel> listRel = blProjPlotRelService.findBlProjPlotRelListByPbId(proid);
                // Each relation record's proId is bound here, so its rows are deleted before the
                // caller's own rows.
                for(BlProjPlotRel tempRel: listRel ) {
                    jpqlElse = "delete from " + relatedEntity + " where proId=?0";
                    baseDao.executeJpql(jpqlElse, tempRel.getProId());
                }
                //再删除自己图斑
                baseDao.executeJpql(jpql, proid);
            }
        }
    }
}
