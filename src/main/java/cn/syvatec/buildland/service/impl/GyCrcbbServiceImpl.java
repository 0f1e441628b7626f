/*
 * Removes everything attached to one project id across several tables: the GyCrcbb contract row,
 * its CwProj cost rows, the GyGdxm supply project with its control record, and records owned by
 * other services. delete covers the transfer case and removes GyCrgyKz, the GyCrjZfyd payment
 * agreements and GyGdxmGg, then calls CwProjService. deleteHuabo covers the allocation case and
 * removes GyHbgyKz instead. Both finish with gyGdxmTdlyRelService.deleteByDkid and
 * blSurveyBoundService.delete keyed by the same proid.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.CwProj;
import cn.syvatec.buildland.entity.GyCrcbb;
import cn.syvatec.buildland.entity.GyCrgyKz;
import cn.syvatec.buildland.entity.GyCrjZfyd;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmGg;
import cn.syvatec.buildland.entity.GyHbgyKz;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.CwProjService;
import cn.syvatec.buildland.service.GyCrcbbService;
import cn.syvatec.buildland.service.GyCrjZfydService;
import cn.syvatec.buildland.service.GyGdxmTdlyRelService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GyCrcbbServiceImpl implements GyCrcbbService {
    @Autowired
    BaseDao baseDao;
    @Autowired
    GyGdxmTdlyRelService gyGdxmTdlyRelService;
    @Autowired
    GyCrjZfydService gyCrjZfydService;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    CwProjService cwProjService;

    @Override
    public GyCrcbb findGyCrcbbByProid(String proid) throws Exception {
        String jpql = "select t from GyCrcbb t where t.proid=?0";
        return (GyCrcbb) baseDao.getUniqueResultByJpql(jpql, proid);
    }

    @Override
    public void delete(String proid) throws Exception {
        //删除承包信息
        GyCrcbb gyCrcbb = baseDao.getById(GyCrcbb.class,proid);
        if(gyCrcbb != null){
            baseDao.delete(gyCrcbb);
        }
        //删除成本信息
        String jpqlCw = "select t from CwProj t where t.proid=?0";
        // A null or empty list skips the loop; otherwise each row is deleted individually.
        List<CwProj> cwProjList = baseDao.getByJpql(jpqlCw,proid);
        if(cwProjList != null && cwProjList.size() >0){
            for(int i =0 ;i< cwProjList.size();i++){
                baseDao.delete(cwProjList.get(i));
            }
        }

        //删除供地项目及关联的出让控制、支付约定
        String jpql = "select t from GyGdxm t where t.proid=?0";
        GyGdxm gyGdxm = (GyGdxm) baseDao.getUniqueResultByJpql(jpql, proid);
        if (gyGdxm != null) {
            String crgyKzJpql = "select t from GyCrgyKz t where t.gyId=?0";
            // The control record and payment agreements are keyed by the project's gyId, not by
            // proid, so the GyGdxm row must be loaded first to reach them.
            GyCrgyKz crgyKz = (GyCrgyKz) baseDao.getUniqueResultByJpql(crgyKzJpql, gyGdxm.getGyId());
            if (crgyKz != null) {
                baseDao.delete(crgyKz);
            }
            // findGyCrjZfydListByProid compares its argument with gyId, so passing gyId here is
            // what matches. It returns null for a blank gyId, and the guard below covers that
            // case.
            List<GyCrjZfyd> gyCrjZfydList = gyCrjZfydService.findGyCrjZfydListByProid(gyGdxm.getGyId());
            if (gyCrjZfydList != null && gyCrjZfydList.size() != 0) {
                for (int i = 0; i < gyCrjZfydList.size(); i++) {
                    baseDao.delete(gyCrjZfydList.get(i));
                }
            }
            baseDao.delete(gyGdxm);
        }
        // These calls run even when no GyGdxm row was found. GyGdxmGg is deleted using proid as
        // its id, and cwProjService.deleteCwProjAllByProid is called after the direct CwProj loop
        // above.
        baseDao.delete(GyGdxmGg.class,proid);
        gyGdxmTdlyRelService.deleteByDkid(proid);
        blSurveyBoundService.delete(proid);
        cwProjService.deleteCwProjAllByProid(proid);
    }

    @Override
    public void deleteHuabo(String proid) throws Exception{
        //删除承包信息
        GyCrcbb gyCrcbb = baseDao.getById(GyCrcbb.class,proid);
        if(gyCrcbb != null){
            baseDao.delete(gyCrcbb);
        }
        //删除成本信息
        String jpqlCw = "select t from CwProj t where t.proid=?0";
        List<CwProj> cwProjList = baseDao.getByJpql(jpqlCw,proid);
        if(cwProjList != null && cwProjList.size() >0){
            for(int i =0 ;i< cwProjList.size();i++){
                baseDao.delete(cwProjList.get(i));
            }
        }

        //删除供地项目及关联的划拨控制
        String jpql = "select t from GyGdxm t where t.proid=?0";
        GyGdxm gyGdxm = (GyGdxm) baseDao.getUniqueResultByJpql(jpql, proid);
        if (gyGdxm != null) {
            // The allocation path deletes only the GyHbgyKz control found by gyId; payment
            // agreements, GyGdxmGg and the CwProjService call are not part of it.
            String hbgyKzJpql = "select t from GyHbgyKz t where t.gyId=?0";
            GyHbgyKz hbgyKz = (GyHbgyKz) baseDao.getUniqueResultByJpql(hbgyKzJpql, gyGdxm.getGyId());
            if (hbgyKz != null) {
                baseDao.delete(hbgyKz);
            }
            baseDao.delete(gyGdxm);
        }
        gyGdxmTdlyRelService.deleteByDkid(proid);
        blSurveyBoundService.delete(proid);
    }
}
