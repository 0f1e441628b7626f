/*
 * Reads and creates BlSdhz records through BaseDao, filtered by proid and, for the single lookup,
 * also by qlr. buildBlSdhz saves a new record with a generated id inside a transaction.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlSdhz;
import cn.syvatec.buildland.service.BlSdhzService;

import com.gtis.common.util.UUIDGenerator;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class BlSdhzServiceImpl implements BlSdhzService {

    @Autowired
    BaseDao baseDao;

    @Override
    public BlSdhz findByProidAndQlr(String proid,String qlr) {
        String jpql ="select t from BlSdhz t where t.proid=?0 and t.qlr=?1";
        // A unique-result lookup, so at most one record is expected per proid and qlr pair.
        return (BlSdhz) baseDao.getUniqueResultByJpql(jpql,proid,qlr);
    }

    @Override
    public List<BlSdhz> findListByProidAndQlr(String proid) {
        String jpql ="select t from BlSdhz t where t.proid=?0";
        // Filters by proid only, so every record of the project is returned whatever its qlr.
        return baseDao.getByJpql(jpql,proid);
    }

    @Transactional
    @Override
    public BlSdhz buildBlSdhz(String proid, String qlr) {

        BlSdhz blSdhz = new BlSdhz();
        blSdhz.setProid(proid);
        // The primary key is assigned here by UUIDGenerator before saving.
        blSdhz.setSdhzId(UUIDGenerator.generate());
        blSdhz.setQlr(qlr);
        baseDao.save(blSdhz);

        return blSdhz;
    }
}
