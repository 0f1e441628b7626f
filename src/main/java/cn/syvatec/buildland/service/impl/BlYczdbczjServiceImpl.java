/*
 * Reads and creates BlYczdbczj records for a project id (proid) and a party stored in bcdw.
 * buildBlYczdbczj inserts a new row on every call without looking for an existing one. It fills
 * zhen with the village the survey-bound service returns for that party, and sets six BigDecimal
 * standard amounts to fixed values.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlYczdbczj;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.BlYczdbczjService;

import com.gtis.common.util.UUIDGenerator;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class BlYczdbczjServiceImpl implements BlYczdbczjService {
    @Autowired
    BaseDao baseDao;

    @Autowired
    BlSurveyBoundService blSurveyBoundService;

    @Override
    public BlYczdbczj findByProidAndQlr(String proid, String qlr) throws Exception {
        // The qlr argument is matched against the bcdw column.
        String jpql="select t from BlYczdbczj t where t.proid=?0 and t.bcdw=?1";
        return (BlYczdbczj) baseDao.getUniqueResultByJpql(jpql,proid,qlr);
    }

    @Override
    public List<BlYczdbczj> findListByProidAndQlr(String proid) throws Exception {
        // This filters only by proid.
        String jpql="select t from BlYczdbczj t where t.proid=?0";
        return baseDao.getByJpql(jpql,proid);
    }

    @Transactional
    @Override
    public BlYczdbczj buildBlYczdbczj(String proid, String qlr) throws Exception {
        BlYczdbczj blYczdbczj=new BlYczdbczj();
        blYczdbczj.setProid(proid);
        blYczdbczj.setYckId(UUIDGenerator.generate());
        blYczdbczj.setBcdw(qlr);
        if(StringUtils.isNotBlank(qlr)){
            String village=blSurveyBoundService.getVillageByQlr(proid, qlr);
            blYczdbczj.setZhen(village);
        }
        // Every new record gets the same six hard-coded amounts, regardless of project or party.
        blYczdbczj.setBcbzNyd(new BigDecimal(21000));
        blYczdbczj.setBcbzJsyd(new BigDecimal(21000));
        blYczdbczj.setBcbzWlyd(new BigDecimal(10500));
        blYczdbczj.setBcbzQmbcf(new BigDecimal(1050));
        blYczdbczj.setBcbzAzbzf(new BigDecimal(23000));
        blYczdbczj.setBcbzTdycsy(new BigDecimal(10000));
        baseDao.save(blYczdbczj);
        return blYczdbczj;
    }
}
