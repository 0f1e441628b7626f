/*
 * Returns the BlZjggJxqSsfaFkqk rows whose ssfaId equals the given id, through a single JPQL query
 * on the shared BaseDao.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlZjggJxqSsfaFkqk;
import cn.syvatec.buildland.service.ReportZjggService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ReportZjggServiceImpl implements ReportZjggService {
    @Autowired
    BaseDao baseDao;

    @Override
    public List<BlZjggJxqSsfaFkqk> findBlZjggJxqSsfaFkqkListBySsfaId(String ssfaId) {
        String jpql = "select t from BlZjggJxqSsfaFkqk t where t.ssfaId=?0";
        // The id is bound as positional parameter ?0 rather than joined into the query text.
        return baseDao.getByJpql(jpql, ssfaId);
    }
}
