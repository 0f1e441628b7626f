/*
 * Looks up the single GyGdxmGdfa row whose gyId matches the given id, returning null for a blank
 * id or when no row matches.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxmGdfa;
import cn.syvatec.buildland.service.GyGdxmGdfaService;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GyGdxmGdfaServiceImpl implements GyGdxmGdfaService {

    @Autowired
    private BaseDao baseDao;

    @Override
    public GyGdxmGdfa findGyGdxmGdfaByGyId(String gyId) throws Exception {
        // A blank id never reaches the query.
        if (StringUtils.isNotBlank(gyId)) {
            String jpql = "select t from GyGdxmGdfa t where t.gyId=?0";
            // Uses a unique-result query, so at most one row is expected for each gyId.
            return (GyGdxmGdfa) baseDao.getUniqueResultByJpql(jpql, gyId);
        }
        return null;
    }
}
