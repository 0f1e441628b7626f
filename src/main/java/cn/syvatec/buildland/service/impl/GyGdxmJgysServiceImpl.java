/*
 * Finds, creates and deletes the GyGdxmJgys record tied to a proid through BaseDao. A new record
 * reuses the proid as its own jgysId, so each proid maps to a single key.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxmJgys;
import cn.syvatec.buildland.service.GyGdxmJgysService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class GyGdxmJgysServiceImpl implements GyGdxmJgysService {
    @Autowired
    BaseDao baseDao;

    @Override
    public GyGdxmJgys findByProid(String proid) {
        String jpql = "select t from GyGdxmJgys t where t.proid=?0";
        return (GyGdxmJgys) baseDao.getUniqueResultByJpql(jpql, proid);
    }

    @Override
    @Transactional
    public GyGdxmJgys buildGyGdxmJgys(String proid, String gyId) {
        GyGdxmJgys gyGdxmJgys = new GyGdxmJgys();
        gyGdxmJgys.setProid(proid);
        // Because the proid doubles as the identifier, building twice for the same proid targets
        // the same key.
        gyGdxmJgys.setJgysId(proid);
        gyGdxmJgys.setGyId(gyId);
        baseDao.save(gyGdxmJgys);
        return gyGdxmJgys;
    }

    @Override
    public void deleteJgysByProid(String proid) {
        String jpql = "select t from GyGdxmJgys t where t.proid=?0";
        // Repeats the findByProid query. A missing record leaves nothing to delete, so the call is
        // a no-op.
        GyGdxmJgys jgys = (GyGdxmJgys) baseDao.getUniqueResultByJpql(jpql, proid);
        if (jgys != null) {
            baseDao.delete(jgys);
        }
    }
}
