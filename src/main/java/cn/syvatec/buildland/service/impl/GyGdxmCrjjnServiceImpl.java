/*
 * Keeps GyGdxmCrjjn records tied to a proid: it finds one by proid, creates an empty one with a
 * generated crjjnId, and runs two partial updates. Each update writes a fixed set of columns with
 * a JPQL update keyed by crjjnId. The record must therefore already exist and carry its crjjnId,
 * for example one returned by buildGyGdxmCrjjn or findByProid. Columns outside each set are left
 * as they are.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxmCrjjn;
import cn.syvatec.buildland.service.GyGdxmCrjjnService;

import com.gtis.common.util.UUIDGenerator;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class GyGdxmCrjjnServiceImpl implements GyGdxmCrjjnService {
    @Autowired
    BaseDao baseDao;

    @Override
    public GyGdxmCrjjn findByProid(String proid){
        String jpql = "select t from GyGdxmCrjjn t where t.proid=?0";
        // A unique-result query is used, so one record per proid is expected; buildGyGdxmCrjjn
        // does not look for an existing one, so callers choose whether to build or find.
        return (GyGdxmCrjjn) baseDao.getUniqueResultByJpql(jpql, proid);
    }

    @Override
    @Transactional
    public GyGdxmCrjjn buildGyGdxmCrjjn(String proid) throws Exception{
        GyGdxmCrjjn gyGdxmCrjjn =  new GyGdxmCrjjn();
        gyGdxmCrjjn.setProid(proid);
        // The generated crjjnId is the key that both update methods later match on.
        gyGdxmCrjjn.setCrjjnId(UUIDGenerator.generate());
        baseDao.save(gyGdxmCrjjn);
        return gyGdxmCrjjn;
    }

    @Override
    @Transactional
    public void updateGyGdxmCrjjnSpb(GyGdxmCrjjn gyGdxmCrjjn) throws Exception{
        // The order of values must follow the ?0 to ?9 placeholders below, with crjjnId last as
        // the where key; null getters write nulls into those columns.
        Object[] objArr = {gyGdxmCrjjn.getBh(),gyGdxmCrjjn.getBhFirst(),gyGdxmCrjjn.getBhTwo(),
                gyGdxmCrjjn.getBhThree(),gyGdxmCrjjn.getSqDw(),gyGdxmCrjjn.getCrdkWz(),gyGdxmCrjjn.getCrdkArea(),
                gyGdxmCrjjn.getCrdkCrhth(),gyGdxmCrjjn.getBz(),gyGdxmCrjjn.getCrjjnId()
        };
        String jpql = "update GyGdxmCrjjn t set t.bh=?0,t.bhFirst=?1,t.bhTwo=?2,t.bhThree=?3,t.sqDw=?4,t.crdkWz=?5,"
                +"t.crdkArea=?6,t.crdkCrhth=?7,t.bz=?8 where t.crjjnId=?9";
        baseDao.executeJpql(jpql, objArr);
    }

    @Override
    @Transactional
    public void updateGyGdxmCrjjnZm(GyGdxmCrjjn gyGdxmCrjjn) throws Exception{
        // The six values map to ?0 to ?5, and crjjnId must again come last to fill the where
        // clause.
        Object[] objArr = {gyGdxmCrjjn.getJnDate(),gyGdxmCrjjn.getHtjk(),gyGdxmCrjjn.getYscrj(),
                gyGdxmCrjjn.getBlDate(), gyGdxmCrjjn.getBlDw(),gyGdxmCrjjn.getCrjjnId()
        };
        String jpql = "update GyGdxmCrjjn t set t.jnDate=?0,t.htjk=?1,t.yscrj=?2,t.blDate=?3,t.blDw=?4 where t.crjjnId=?5";
        baseDao.executeJpql(jpql, objArr);
    }




}
