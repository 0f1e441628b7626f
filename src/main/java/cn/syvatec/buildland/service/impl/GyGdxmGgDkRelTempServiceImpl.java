/*
 * Looks up and deletes GyGdxmGgDkRelTemp rows, which tie a GyGdxmGg (ggid) to GyGdxmDk records
 * (dkid), with the same query shapes as the permanent link service. Lookups by dkid return a
 * single link or null, and lookups by ggid return lists. The GyGdxmDk list is built by collecting
 * the dkids and handing them to GyGdxmDkService. Here the single-link deletion matches on both
 * dkid and ggid.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.GyGdxmGg;
import cn.syvatec.buildland.entity.GyGdxmGgDkRelTemp;
import cn.syvatec.buildland.service.GyGdxmDkService;
import cn.syvatec.buildland.service.GyGdxmGgDkRelTempService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class GyGdxmGgDkRelTempServiceImpl implements GyGdxmGgDkRelTempService {
    @Autowired
    BaseDao baseDao;
    @Autowired
    GyGdxmDkService gyGdxmDkService;

    @Override
    public GyGdxmGgDkRelTemp findGyGdxmGgDkRelTempByDkid(String dkid) throws Exception {
        String jpql = "select t from GyGdxmGgDkRelTemp t where t.dkid=?0";
        return (GyGdxmGgDkRelTemp) baseDao.getUniqueResultByJpql(jpql, dkid);
    }

    /**
     * Narrows the unique-result match to one dkid and ggid pair; the dkid-only overload above has
     * no ggid filter.
     */
    @Override
    public GyGdxmGgDkRelTemp findGyGdxmGgDkRelTempByDkid(String dkid, String ggid) throws Exception {
        String jpql = "select t from GyGdxmGgDkRelTemp t where t.dkid=?0 and t.ggid=?1";
        return (GyGdxmGgDkRelTemp) baseDao.getUniqueResultByJpql(jpql, dkid, ggid);
    }

    @Override
    public List<GyGdxmGgDkRelTemp> findGyGdxmGgDkRelTempListByGgid(String ggid) throws Exception {
        String jpql = "select t from GyGdxmGgDkRelTemp t where t.ggid=?0";
        return baseDao.getByJpql(jpql, ggid);
    }

    @Override
    public List<GyGdxmDk> findGyGdxmDkListByGgid(String ggid) throws Exception {
        List<GyGdxmGgDkRelTemp> relList = findGyGdxmGgDkRelTempListByGgid(ggid);
        // Stays null when the query returns null, so the DK service then receives null rather than
        // an empty array.
        String[] dkids = null;
        if (relList != null) {
            dkids = new String[relList.size()];
            for (int i = 0; i < relList.size(); i++) {
                dkids[i] = relList.get(i).getDkid();
            }
        }
        return gyGdxmDkService.findGyGdxmDkListByDkids(dkids);
    }

    @Override
    public GyGdxmGg findGyGdxmGgByDkid(String dkid) throws Exception {
        // Uses the dkid-only lookup, so the GyGdxmGg returned is the one named by whichever link
        // that query yields.
        GyGdxmGgDkRelTemp gyGdxmGgDkRelTemp = findGyGdxmGgDkRelTempByDkid(dkid);
        if (gyGdxmGgDkRelTemp != null) {
            return baseDao.getById(GyGdxmGg.class, gyGdxmGgDkRelTemp.getGgid());
        }
        return null;
    }

    @Override
    @Transactional
    public void deleteByDkid(String dkid, String ggid) throws Exception {
        // Matching on both keys leaves a link under a different ggid untouched. A missing pair
        // makes the call a no-op.
        GyGdxmGgDkRelTemp gyGdxmGgDkRelTemp = findGyGdxmGgDkRelTempByDkid(dkid, ggid);
        if (gyGdxmGgDkRelTemp != null) {
            baseDao.delete(gyGdxmGgDkRelTemp);
        }
    }

    @Override
    @Transactional
    public void deleteByGgid(String ggid) throws Exception {
        // Each entity is loaded and then deleted one by one inside this transaction, rather than
        // through a bulk JPQL delete.
        List<GyGdxmGgDkRelTemp> relList = findGyGdxmGgDkRelTempListByGgid(ggid);
        if (relList != null) {
            for (int i = 0; i < relList.size(); i++) {
                baseDao.delete(relList.get(i));
            }
        }
    }
}
