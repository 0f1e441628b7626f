/*
 * Deletes single forms by project id, one method per form type. No method declares a transaction
 * of its own, so a caller that removes several forms calls each method in turn, inside whatever
 * transaction the caller holds.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GySyqCbb;
import cn.syvatec.buildland.entity.GySyqLsytbgSpb;
import cn.syvatec.buildland.entity.GySyqZlspb;
import cn.syvatec.buildland.service.TdsyqService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Each form is keyed by the id of the project it was opened for.
 */
@Component
public class TdsyqServiceImpl implements TdsyqService {
    @Autowired
    BaseDao baseDao;

    @Override
    public void deleteSyqZlspb(String proid) {
        baseDao.delete(GySyqZlspb.class, proid);
    }

    @Override
    public void deleteSyqCbb(String proid) {
        baseDao.delete(GySyqCbb.class, proid);
    }

    @Override
    public void deleteSyqLsytbgSpb(String proid) {
        baseDao.delete(GySyqLsytbgSpb.class, proid);
    }
}
