/*
 * Deletes the plan-indicator and plan-use rows tied to one or more plan ids with bulk JPQL
 * deletes; each id goes through deleteRecord inside a transaction.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.service.PlanZbService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class PlanZbServiceImpl implements PlanZbService {

    @Autowired
    BaseDao baseDao;

    @Override
    @Transactional
    public void deleteRecord(String proid) {
        String jpql = "delete from PlanZb where planId=?0";
        baseDao.executeJpql(jpql,proid);
        jpql = "delete from PlanUse where planId=?0";
        baseDao.executeJpql(jpql,proid);
    }
    
    @Override
    @Transactional
    public void deleteRecords(String[] proids) {
    	// Ids are handled in array order, and a null array fails on its length.
    	for(int i=0;i<proids.length;i++){
    		deleteRecord(proids[i]);
    	}
    }
}
