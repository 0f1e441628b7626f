/*
 * Reads and deletes measurement projects (CwProj) and their detail rows (CwProjDetail), which are
 * linked by cwId. Every delete loads the entities first and removes them one at a time, and a null
 * or empty query result deletes nothing.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.CwProj;
import cn.syvatec.buildland.entity.CwProjDetail;
import cn.syvatec.buildland.service.CwProjService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 测量项目扩展
 */
@Service
public class CwProjServiceImpl implements CwProjService {
    @Autowired
    BaseDao baseDao;


    /**
     * 查询测量项目扩展列表
     * @param cwId
     * @return
     */
    @Override
    public List<CwProjDetail> findCwProjDetailListByCwId(String cwId) {
        String jpql="select t from CwProjDetail t where t.cwId=?0";
        return baseDao.getByJpql(jpql,cwId);
    }

    /**
     * 删除测量项目扩展
     * @param cwId
     */
    @Override
    public void deleteCwProjDetailByCwId(String cwId) {
        String jpql="select t from CwProjDetail t where t.cwId=?0";
        // Rows are loaded and deleted one by one through baseDao.delete, not by a bulk JPQL
        // delete.
        List<CwProjDetail> detailList = baseDao.getByJpql(jpql,cwId);
        if(detailList!=null&&detailList.size()>0){
            for(int i = 0;i<detailList.size();i++){
                baseDao.delete(detailList.get(i));
            }
        }
    }

    /**
     * 删除测量项目对应的所有信息
     * @param proid
     */
    @Override
    public void deleteCwProjAllByProid(String proid) {
        String jpql = "select t from CwProj t where t.proid=?0";
        List<CwProj> projList = baseDao.getByJpql(jpql,proid);
        if(projList!=null&&projList.size()>0){
            for(int i=0;i<projList.size();i++){
                // Each project is deleted, and its cwId is then used to find and delete its detail
                // rows. Several projects may share one proid, and all of them are handled.
                baseDao.delete(projList.get(i));
                String jpqlDetail="select t from CwProjDetail t where t.cwId=?0";
                List<CwProjDetail> detailList = baseDao.getByJpql(jpqlDetail,projList.get(i).getCwId());
                if(detailList!=null&&detailList.size()>0){
                    for(int j=0;j<detailList.size();j++){
                        baseDao.delete(detailList.get(j));
                    }
                }
            }
        }
    }
}
