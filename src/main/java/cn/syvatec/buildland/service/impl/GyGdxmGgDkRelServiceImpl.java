/*
 * Looks up and deletes the link rows that tie a GyGdxmGg record (by ggid) to GyGdxmDk records (by
 * dkid), using BaseDao JPQL queries. The dkid-side lookup treats the link as single-valued through
 * a unique-result query, while the ggid-side methods return or delete a list. Linked GyGdxmDk rows
 * are resolved by collecting the dkids and handing them to GyGdxmDkService. The linked GyGdxmGg is
 * loaded by primary key from the link's ggid.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.GyGdxmGg;
import cn.syvatec.buildland.entity.GyGdxmGgDkRel;
import cn.syvatec.buildland.service.GyGdxmDkService;
import cn.syvatec.buildland.service.GyGdxmGgDkRelService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class GyGdxmGgDkRelServiceImpl implements GyGdxmGgDkRelService {
    @Autowired
    BaseDao baseDao;
    @Autowired
    GyGdxmDkService gyGdxmDkService;

    @Override
    public GyGdxmGgDkRel findGyGdxmGgDkRelByDkid(String dkid) throws Exception {
        String jpql = "select t from GyGdxmGgDkRel t where t.dkid=?0";
        // Callers in this class treat a null result as meaning no link exists for the dkid.
        return (GyGdxmGgDkRel) baseDao.getUniqueResultByJpql(jpql, dkid);
    }

    @Override
    public List<GyGdxmGgDkRel> findGyGdxmGgDkRelListByGgid(String ggid) throws Exception {
        String jpql = "select t from GyGdxmGgDkRel t where t.ggid=?0";
        return baseDao.getByJpql(jpql, ggid);
    }

    @Override
    public List<GyGdxmDk> findGyGdxmDkListByGgid(String ggid) throws Exception {
        List<GyGdxmGgDkRel> relList = findGyGdxmGgDkRelListByGgid(ggid);
        // Stays null when the query returns null, so the DK service then receives null rather than
        // an empty array. With three links, dkids holds their three dkids in list order.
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
        GyGdxmGgDkRel gyGdxmGgDkRel = findGyGdxmGgDkRelByDkid(dkid);
        if (gyGdxmGgDkRel != null) {
            return baseDao.getById(GyGdxmGg.class, gyGdxmGgDkRel.getGgid());
        }
        return null;
    }

    @Override
    @Transactional
    public void deleteByDkid(String dkid) throws Exception {
        GyGdxmGgDkRel gyGdxmGgDkRel = findGyGdxmGgDkRelByDkid(dkid);
        // Deleting only when a link is found makes an unknown dkid a no-op.
        if (gyGdxmGgDkRel != null) {
            baseDao.delete(gyGdxmGgDkRel);
        }
    }

    @Override
    @Transactional
    public void deleteByGgid(String ggid) throws Exception {
        List<GyGdxmGgDkRel> relList = findGyGdxmGgDkRelListByGgid(ggid);
        if (relList != null) {
            for (int i = 0; i < relList.size(); i++) {
                baseDao.delete(relList.get(i));
            }
        }
    }
}
