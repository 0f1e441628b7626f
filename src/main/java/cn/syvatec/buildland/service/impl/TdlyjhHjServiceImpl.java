/*
 * Stores and reads TdlyjhJsydHj records, each tied to a plan by jhId and to a construction project
 * by jsydxmId. Reads by project are sorted by hjsj, while reads by plan and project come back
 * unsorted. Each write is a single save, update or delete call in its own transaction.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.TdlyjhJsydHj;
import cn.syvatec.buildland.service.TdlyjhHjService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * The records only; the remaining quota of a plan is its amount less the sum of its records.
 */
@Component
public class TdlyjhHjServiceImpl implements TdlyjhHjService {
    @Autowired
    BaseDao baseDao;

    @Override
    public TdlyjhJsydHj findTdlyjhJsydHj(String jhhjId) {
        // A null id gives null without running a query.
        return jhhjId == null ? null : baseDao.getById(TdlyjhJsydHj.class, jhhjId);
    }

    @Override
    public List<TdlyjhJsydHj> findTdlyjhJsydHjByJsyd(String jsydxmId) {
        // Sorted by ascending hjsj, so a project's records come back in that order.
        String jpql = "select t from TdlyjhJsydHj t where t.jsydxmId=?0 order by t.hjsj";
        return baseDao.getByJpql(jpql, jsydxmId);
    }

    @Override
    public List<TdlyjhJsydHj> findTdlyjhJsydHjByJhid(String jhId, String jsydxmId) {
        String jpql = "select t from TdlyjhJsydHj t where t.jhId=?0 and t.jsydxmId=?1";
        // Both ids must match; in JPQL, a null argument compared with "=" matches no row.
        return baseDao.getByJpql(jpql, jhId, jsydxmId);
    }

    @Override
    @Transactional
    public void insertTdlyjhHj(TdlyjhJsydHj tdlyjhJsydHj) {
        // save is for a new record and update for one already stored, so callers choose insert or
        // modify to match.
        baseDao.save(tdlyjhJsydHj);
    }

    @Override
    @Transactional
    public void modifyTdlyjhHj(TdlyjhJsydHj tdlyjhJsydHj) {
        baseDao.update(tdlyjhJsydHj);
    }

    @Override
    @Transactional
    public void deleteTdlyjhHj(String jhhjId) {
        // Removes by id alone, without checking which plan or project the record belongs to.
        baseDao.delete(TdlyjhJsydHj.class, jhhjId);
    }
}
