/*
 * Reads Tdlyjhlx records, either one by id or all those of one nd, optionally narrowed to a single
 * jhlxJb.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.Tdlyjhlx;
import cn.syvatec.buildland.service.TdlyjhLxService;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TdlyjhLxServiceImpl implements TdlyjhLxService {
    @Autowired
    BaseDao baseDao;

    @Override
    public Tdlyjhlx findTdjhlx(String jhlxId) {
        return jhlxId == null ? null : baseDao.getById(Tdlyjhlx.class, jhlxId);
    }

    @Override
    public List<Tdlyjhlx> findTdlyjhlxByNd(String nd, String jhlxJb) {
        // A null, empty or whitespace-only jhlxJb drops that filter, so ("2015", " ") and ("2015",
        // null) give the same list.
        if (StringUtils.isBlank(jhlxJb)) {
            // Both branches sort by jhlxDm, so the filter changes only which rows come back, not
            // their order.
            return baseDao.getByJpql("select t from Tdlyjhlx t where t.nd=?0 order by t.jhlxDm", nd);
        }
        return baseDao.getByJpql("select t from Tdlyjhlx t where t.nd=?0 and t.jhlxJb=?1 order by t.jhlxDm", nd, jhlxJb);
    }
}
