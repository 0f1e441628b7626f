/*
 * Thin Spring service for BlBuildProjLand records: it reads by primary key or by proId, and
 * updates or deletes through BaseDao, with the writes marked transactional.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildProjLand;
import cn.syvatec.buildland.service.BlBuildProjLandService;
import cn.syvatec.buildland.utils.QueryCondition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BlBuildProjLandServiceImpl implements BlBuildProjLandService {
    @Autowired
    BaseDao baseDao;

    @Override
    public BlBuildProjLand get(String bplId){
        BlBuildProjLand blBuildProjLand = baseDao.getById(BlBuildProjLand.class,bplId);
        return blBuildProjLand;
    }

    @Override
    public BlBuildProjLand getByPbId(String pbId){
        // Filters on proId using the pbId value. It returns null both when no row matches and when
        // the lookup throws (after printing the trace), so callers cannot tell the two apart.
        try {
            QueryCondition queryCondition = new QueryCondition("proId", "=", pbId);
            List<QueryCondition> queryConditionList = new ArrayList<QueryCondition>();
            queryConditionList.add(queryCondition);
            Object obj = baseDao.getSingleResult(BlBuildProjLand.class, queryConditionList);
            if (obj == null)
                return null;
            else
                return (BlBuildProjLand) obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Transactional
    @Override
    public void updateBlBuildProjLand(BlBuildProjLand blBuildProjLand){
        baseDao.update(blBuildProjLand);
    }

    @Transactional
    @Override
    public void deleteBlBuildProjLand(Collection<String> bplIds){
        // Deletes ids one at a time inside a single transactional call; a null collection throws
        // before any delete.
        Iterator it = bplIds.iterator();
        while(it.hasNext()){
            baseDao.delete(BlBuildProjLand.class,(String)it.next());
        }
    }
}
