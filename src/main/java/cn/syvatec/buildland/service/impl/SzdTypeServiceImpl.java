/*
 * Reads and deletes SzdType dictionary entries grouped by type, each with a code dm, a name mc and
 * a sort key xh. The three list queries share one ordering, xh then dm, so the full entries, the
 * codes and the names of a type line up by position. The delete removes a whole type in one
 * statement.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.SzdType;
import cn.syvatec.buildland.service.SzdTypeService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class SzdTypeServiceImpl implements SzdTypeService {
    @Autowired
    BaseDao baseDao;

    @Override
    public List<SzdType> findByType(String type) {
        // Using dm as the second sort key breaks ties between equal xh values, so the order is the
        // same each time and matches the code and name lists.
        String jpql = "select t from SzdType t where t.type=?0 order by t.xh, t.dm";
        return baseDao.getByJpql(jpql, type);
    }

    @Override
    public SzdType findByTypeAndDm(String type, String dm) {
        String jpql = "select t from SzdType t where t.type=?0 and t.dm=?1";
        // Type and code are bound as ?0 and ?1 and must both match.
        return baseDao.getUniqueResultByJpql(jpql, type, dm);
    }

    /**
     * Same order as findMcByType, so item i of both lists is one entry.
     */
    @Override
    public List<String> findDmByType(String type) {
        String jpql = "select t.dm from SzdType t where t.type=?0 order by t.xh, t.dm";
        return baseDao.getByJpql(jpql, type);
    }

    @Override
    public List<String> findMcByType(String type) {
        String jpql = "select t.mc from SzdType t where t.type=?0 order by t.xh, t.dm";
        return baseDao.getByJpql(jpql, type);
    }

    @Override
    @Transactional
    public void deleteSzdTypeByType(String type) {
        // A bulk JPQL delete acts on the database directly, so SzdType entities already loaded in
        // the persistence context are not updated by it.
        baseDao.executeJpql("delete from SzdType where type=?0", type);
    }
}
