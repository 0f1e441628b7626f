/*
 * Stores and looks up BlProjTdycsyfGztzs notice records by id or by proid and district code, and
 * removes a project's records in bulk. It also supplies the next bhThree sequence number within a
 * bhTwo group. Saves insert or update depending on whether the id already exists.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlProjTdycsyfGztzs;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.BlProjTdycsyfGztzsService;
import cn.syvatec.buildland.utils.CalendarUtil;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BlProjTdycsyfGztzsServiceImpl implements BlProjTdycsyfGztzsService{
    @Autowired
    BaseDao baseDao;
    @Autowired
    BlProjBuildService blProjBuildService;
    @Override
    public BlProjTdycsyfGztzs findById(String id) {
        return baseDao.getById(BlProjTdycsyfGztzs.class,id);
    }

    @Override
    public BlProjTdycsyfGztzs findByProidAndXzqdm(String proid, String xzqdm) {
        String jpql = "select t from BlProjTdycsyfGztzs t where t.proid=?0 and t.xzqdm=?1";
        return  (BlProjTdycsyfGztzs)baseDao.getUniqueResultByJpql(jpql,proid,xzqdm);
    }

    @Override
    public Integer findMaxbhByProid(Integer bhTwo) {
        // The next number is the current maximum bhThree plus one for the group, or 1 for an empty
        // group; for example, a maximum of 7 yields 8.
        String jpql = "select max(t.bhThree) from BlProjTdycsyfGztzs t where t.bhTwo=?0";
        Integer xh =  (Integer) baseDao.getUniqueResultByJpql(jpql,bhTwo);
        if(xh==null){
            xh=1;
        }else{
            xh=xh+1;
        }
        return xh;
    }

    @Override
    @Transactional
    public void saveRecord(BlProjTdycsyfGztzs gztzs) {
        // Nothing is stored unless the record, its id and its proid are all present. A new record
        // gets tzsDate set to the current time, while an update keeps whatever date the caller
        // supplied.
        if (gztzs != null && StringUtils.isNotBlank(gztzs.getGztzsId()) && StringUtils.isNotBlank(gztzs.getProid())) {
            BlProjTdycsyfGztzs tmp= findById(gztzs.getGztzsId());
            if(tmp==null){
                gztzs.setTzsDate(CalendarUtil.getCurHMSDate());
                baseDao.save(gztzs);
            }else{
                baseDao.update(gztzs);
            }
        }
    }

    @Override
    @Transactional
    public void deleteByProid(String proid) throws Exception {
        // The records are matched on their proid field, one per district of the project.
        String jpql = "delete from BlProjTdycsyfGztzs t where t.proid=?0";
        // One bulk JPQL delete removes every matching row inside the transaction, without loading
        // the entities first.
        baseDao.executeJpql(jpql,proid);
    }

}
