/*
 * Reads and writes ZzProjLx, ZzProjYs and ZzPlot entities through the injected BaseDao. Lookups
 * take a jbxxSec key, and inserts and updates silently do nothing unless the entity is non-null
 * with a non-blank jbxxSec. Deleting a ZzProjLx first removes every ZzPlot whose jbxxSec equals
 * the given key, then removes the ZzProjLx with that id.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.ZzPlot;
import cn.syvatec.buildland.entity.ZzProjLx;
import cn.syvatec.buildland.entity.ZzProjYs;
import cn.syvatec.buildland.service.ZzProjService;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ZzProjServiceImpl implements ZzProjService {
    @Autowired
    BaseDao baseDao;

    @Override
    public ZzProjLx findZzProjLxByProid(String jbxxSec) throws Exception {
        String jpql = "select t from ZzProjLx t where t.jbxxSec=?0";
        // The result is cast to ZzProjLx. Despite the method name, the filter is jbxxSec.
        return  (ZzProjLx) baseDao.getUniqueResultByJpql(jpql, jbxxSec);
    }

    @Override
    @Transactional
    public void insertZzProjLx(ZzProjLx zzProjLx) throws Exception {
        // An entity without jbxxSec is skipped with no error, so callers cannot tell a skipped
        // save from a successful one.
        if (zzProjLx != null && StringUtils.isNotBlank(zzProjLx.getJbxxSec())){
            baseDao.save(zzProjLx);
        }
    }

    @Override
    @Transactional
    public void updateZzProjLx(ZzProjLx zzProjLx) throws Exception {
        if (zzProjLx != null && StringUtils.isNotBlank(zzProjLx.getJbxxSec())){
            baseDao.update(zzProjLx);
        }
    }

    @Override
    @Transactional
    public void deleteZzProjLx(String lxSec) throws Exception {
        if (org.apache.commons.lang.StringUtils.isNotBlank(lxSec)) {
            // The same string serves as the jbxxSec for finding the plots and as the primary key
            // of the ZzProjLx deleted afterward. The plots are removed first, inside the same
            // transaction as the parent.
            List<ZzPlot> plotList=findZzPlotListByJbxxSec(lxSec);
            if(plotList!=null) {
                for (int i = 0; i < plotList.size(); i++) {
                    baseDao.delete(plotList.get(i));
                }
            }
            baseDao.delete(ZzProjLx.class, lxSec);
        }
    }

    @Override
    public ZzProjYs findZzProjYsByProid(String jbxxSec) throws Exception {
        String jpql = "select t from ZzProjYs t where t.jbxxSec=?0";
        return  (ZzProjYs) baseDao.getUniqueResultByJpql(jpql, jbxxSec);
    }

    @Override
    @Transactional
    public void insertZzProjYs(ZzProjYs zzProjYs) throws Exception {
        if (zzProjYs != null && StringUtils.isNotBlank(zzProjYs.getJbxxSec())){
            baseDao.save(zzProjYs);
        }
    }

    @Override
    @Transactional
    public void updateZzProjYs(ZzProjYs zzProjYs) throws Exception {
        if (zzProjYs != null && StringUtils.isNotBlank(zzProjYs.getJbxxSec())){
            baseDao.update(zzProjYs);
        }
    }

    @Override
    @Transactional
    public void deleteZzProjYs(String ysSec) throws Exception {
        if (org.apache.commons.lang.StringUtils.isNotBlank(ysSec)) {
            // Removes only the ZzProjYs row. Unlike deleteZzProjLx, it does not touch any plots.
            baseDao.delete(ZzProjYs.class, ysSec);
        }
    }

    @Override
    public List<ZzPlot> findZzPlotListByJbxxSec(String jbxxSec) throws Exception {
        String jpql = "select t from ZzPlot t where t.jbxxSec=?0";
        // Returns every plot linked to jbxxSec, which deleteZzProjLx uses for its cascade.
        return  baseDao.getByJpql(jpql,jbxxSec);
    }

    @Override
    @Transactional
    public void insertPlot(ZzPlot zzPlot) throws Exception {
        // Same non-null and non-blank jbxxSec guard as the other inserts.
        if (zzPlot != null && StringUtils.isNotBlank(zzPlot.getJbxxSec())){
            baseDao.save(zzPlot);
        }
    }

    @Override
    @Transactional
    public void updatePlot(ZzPlot zzPlot) throws Exception {
        if (zzPlot != null && StringUtils.isNotBlank(zzPlot.getJbxxSec())){
            baseDao.update(zzPlot);
        }
    }

    @Override
    @Transactional
    public void deletePlot(String plSec) throws Exception {
        if (org.apache.commons.lang.StringUtils.isNotBlank(plSec)) {
            // Deletes by primary key. A blank key is ignored.
            baseDao.delete(ZzPlot.class, plSec);
        }
    }
}
