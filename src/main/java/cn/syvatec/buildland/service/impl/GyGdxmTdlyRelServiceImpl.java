/*
 * Reads and deletes GyGdxmTdlyRel rows keyed by dkid through BaseDao JPQL queries, optionally
 * narrowed by zdType or by selDkId. deleteByDkid reuses the dkid list query and removes each
 * returned row within one transaction.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxmTdlyRel;
import cn.syvatec.buildland.service.GyGdxmTdlyRelService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class GyGdxmTdlyRelServiceImpl implements GyGdxmTdlyRelService {
    @Autowired
    BaseDao baseDao;

    @Override
    @Transactional
    public void deleteByDkid(String dkid) throws Exception {
        // A null or empty result deletes nothing. Otherwise every row with this dkid is removed,
        // whatever its zdType.
        List<GyGdxmTdlyRel> relList = findGyGdxmTdlyRelListByDkid(dkid);
        if (relList != null) {
            for (int i = 0; i < relList.size(); i++) {
                baseDao.delete(relList.get(i));
            }
        }
    }

    @Override
    public List<GyGdxmTdlyRel> findGyGdxmTdlyRelListByDkid(String dkid) throws Exception {
        String jpql = "select t from GyGdxmTdlyRel t where t.dkid=?0";
        return baseDao.getByJpql(jpql, dkid);
    }

    @Override
    public List<GyGdxmTdlyRel> findGyGdxmTdlyRelListByDkid(String dkid, String zdType) throws Exception {
        String jpql = "select t from GyGdxmTdlyRel t where t.dkid=?0 and t.zdType=?1";
        return baseDao.getByJpql(jpql, dkid, zdType);
    }

    /**
     * Matches the dkid and selDkId pair and returns a single row through the unique-result query,
     * unlike the list finders above.
     */
    @Override
    public GyGdxmTdlyRel findGyGdxmTdlyRelByRelid(String dkid, String selDkId) throws Exception {
        String jpql = "select t from GyGdxmTdlyRel t where t.dkid=?0 and t.selDkId=?1";
        return (GyGdxmTdlyRel) baseDao.getUniqueResultByJpql(jpql, dkid, selDkId);
    }
}
