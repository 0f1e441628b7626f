/*
 * Deletes everything stored for one project's construction-land approval: its plot links, then the
 * three forms keyed by the project id, all in one transaction.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.TLandJsydysSpb;
import cn.syvatec.buildland.entity.TlandJsydysBwd;
import cn.syvatec.buildland.entity.TlandJsydysSqb;
import cn.syvatec.buildland.service.TLandJsydysService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class TLandJsydysServiceImpl implements TLandJsydysService {
    @Autowired
    BaseDao baseDao;

    @Override
    @Transactional
    public void delete(String proid) {
        // The forms are keyed by the project id; plots point at the approval form through ysId.
        baseDao.executeJpql("delete from BlPlotJsydysRel where ysId=?0", proid);
        // Plot links go first so none is left pointing at a removed form; a runtime exception in
        // any of the four deletes rolls back all of them.
        baseDao.delete(TLandJsydysSpb.class, proid);
        baseDao.delete(TlandJsydysSqb.class, proid);
        baseDao.delete(TlandJsydysBwd.class, proid);
    }
}
