/*
 * Converts between region names and codes through TdicXzqVo, whose id is the region code. The
 * lookup by xdm and tbbh is passed straight to WpjdxxXzqService, so callers reach both through
 * this one service.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.TdicXzqVo;
import cn.syvatec.buildland.service.TDicXzqService;
import cn.syvatec.buildland.service.WpjdxxXzqService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TDicXzqServiceImpl implements TDicXzqService {
    @Autowired
    BaseDao baseDao;
    @Autowired
    WpjdxxXzqService wpjdxxXzqService;

    @Override
    public TdicXzqVo findByXzqmc(String xzqmc) {
        // A name shared by several regions gives the one with the lowest code.
        List<TdicXzqVo> list = baseDao.getByJpql("select t from TdicXzqVo t where t.xzqmc=?0 order by t.xzqdm", xzqmc);
        // An unknown name gives null rather than an exception.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public String findXzqdmByXdmAndTbbh(String xdm, String tbbh) {
        // Delegated unchanged; this class adds no checks of its own.
        return wpjdxxXzqService.findXzqdmByXdmAndTbbh(xdm, tbbh);
    }

    @Override
    public String findXzqmcByXzqdm(String xzqdm) {
        // The null test keeps a null id away from getById, so both a null code and an unknown code
        // give null.
        TdicXzqVo xzq = xzqdm == null ? null : baseDao.getById(TdicXzqVo.class, xzqdm);
        return xzq == null ? null : xzq.getXzqmc();
    }
}
