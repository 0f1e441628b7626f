/*
 * Queries Tdlyjh plans in three ways: by the non-null fields of an example plan, by id, or by nd
 * and jhlxId together with a region condition built by the caller. It also saves and updates
 * plans, and lists the distinct nd values as id and name maps for a selection list.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.Tdlyjh;
import cn.syvatec.buildland.service.TdlyjhService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * The entity Tdlyjh is named TdjhTdlyjh in JPQL.
 */
@Component
public class TdlyjhServiceImpl implements TdlyjhService {
    @Autowired
    BaseDao baseDao;

    @Override
    public List<Tdlyjh> findTdlyjh(Tdlyjh tdlyjh) {
        // Starting with "1=1" lets every filter begin with " and", whether or not an earlier
        // filter was added.
        StringBuilder jpql = new StringBuilder("select t from TdjhTdlyjh t where 1=1");
        List<Object> params = new ArrayList<Object>();
        if (tdlyjh.getNd() != null) {
            // Each placeholder is numbered with the current parameter count, so numbers run from 0
            // in the order values are added; with nd null and both other fields set, the query
            // gets "t.xzqdm=?0" and "t.jhlxId=?1".
            jpql.append(" and t.nd=?").append(params.size());
            params.add(tdlyjh.getNd());
        }
        if (tdlyjh.getXzqdm() != null) {
            jpql.append(" and t.xzqdm=?").append(params.size());
            params.add(tdlyjh.getXzqdm());
        }
        if (tdlyjh.getJhlxId() != null) {
            jpql.append(" and t.jhlxId=?").append(params.size());
            params.add(tdlyjh.getJhlxId());
        }
        // If every field is null, the query has no filter and returns every plan; a null tdlyjh
        // throws NullPointerException at the first getter.
        return baseDao.getByJpql(jpql.toString(), params.toArray());
    }

    @Override
    public Tdlyjh findTdlyjh(String jhId) {
        return jhId == null ? null : baseDao.getById(Tdlyjh.class, jhId);
    }

    @Override
    public List<Tdlyjh> findTdlyjh(String nd, String jhlxId, String xzqClause) {
        // xzqClause goes into the query text as it is, so it must be a valid JPQL condition on
        // alias t. The parentheses keep an "or" inside it grouped under the nd and jhlxId tests.
        String jpql = "select t from TdjhTdlyjh t where t.nd=?0 and t.jhlxId=?1 and (" + xzqClause + ")";
        return baseDao.getByJpql(jpql, nd, jhlxId);
    }

    @Override
    @Transactional
    public void insertTdlyjh(Tdlyjh tdlyjh) {
        baseDao.save(tdlyjh);
    }

    @Override
    @Transactional
    public void modifyTdlyjh(Tdlyjh tdlyjh) {
        baseDao.update(tdlyjh);
    }

    @Override
    public List<Map> getTdlyjhNd() {
        // Null years are left out and the rest are sorted descending, so the highest nd comes
        // first.
        List<String> ndList = baseDao.getByJpql("select distinct t.nd from TdjhTdlyjh t where t.nd is not null order by t.nd desc");
        List<Map> result = new ArrayList<Map>();
        for (String nd : ndList) {
            Map<String, String> ndMap = new HashMap<String, String>();
            // One value serves as both id and label, so "2015" gives {ndId=2015, ndMc=2015}.
            ndMap.put("ndId", nd);
            ndMap.put("ndMc", nd);
            result.add(ndMap);
        }
        return result;
    }
}
