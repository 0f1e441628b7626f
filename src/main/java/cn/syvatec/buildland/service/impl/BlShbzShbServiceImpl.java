/*
 * Looks up and creates the BlShbzShb record of a project by proid through BaseDao. Creation
 * assigns a generated UUID and saves it inside a transaction.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlShbzShb;
import cn.syvatec.buildland.service.BlShbzShbService;

import com.gtis.common.util.UUIDGenerator;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class BlShbzShbServiceImpl implements BlShbzShbService {

    @Autowired
    BaseDao baseDao;


    @Override
    public BlShbzShb findByProid(String proid) {
        String jpql ="select t from BlShbzShb t where t.proid=?0";
        // A unique-result lookup, so at most one record is expected per proid.
        return (BlShbzShb) baseDao.getUniqueResultByJpql(jpql,proid);
    }

    @Transactional
    @Override
    public BlShbzShb buildBlShbzShb(String proid) {
        BlShbzShb blShbzShb = new BlShbzShb();
        blShbzShb.setProid(proid);
        blShbzShb.setShbzShbId(UUIDGenerator.generate());
        // Saves without checking for an existing record of the same proid.
        baseDao.save(blShbzShb);

        return blShbzShb;
    }
}
