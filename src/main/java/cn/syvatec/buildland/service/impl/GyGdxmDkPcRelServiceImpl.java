/*
 * Finds and deletes GyGdxmDkPcRel rows, each of which links a dkid, a pbId and a proId. Lists can
 * be fetched by any one of the three keys, and a single row by all three together. Each delete
 * method reuses the matching list query and removes the rows one at a time within a Spring
 * transaction, so all deletes of one call share that transaction.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxmDkPcRel;
import cn.syvatec.buildland.service.GyGdxmDkPcRelService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class GyGdxmDkPcRelServiceImpl implements GyGdxmDkPcRelService {

    @Autowired
    BaseDao baseDao;

    @Override
    public List<GyGdxmDkPcRel> findGyGdxmDkPcRelListByDkid(String dkid) throws Exception{
        // The key goes into the query as given, with no blank check, unlike the xxid lookups
        // elsewhere.
        String jpql = "select t from GyGdxmDkPcRel t where t.dkid=?0";
        return baseDao.getByJpql(jpql, dkid);
    }

    @Override
    public List<GyGdxmDkPcRel> findGyGdxmDkPcRelListByPbId(String pbId) throws Exception{
        String jpql = "select t from GyGdxmDkPcRel t where t.pbId=?0";
        return baseDao.getByJpql(jpql, pbId);
    }

    @Override
    public List<GyGdxmDkPcRel> findGyGdxmDkPcRelListByProId(String proId) throws Exception{
        String jpql = "select t from GyGdxmDkPcRel t where t.proId=?0";
        return baseDao.getByJpql(jpql, proId);
    }

    @Override
    public GyGdxmDkPcRel findGyGdxmDkPcRelByRelid(String dkid, String pbId, String proId) throws Exception{
        String jpql = "select t from GyGdxmDkPcRel t where t.dkid=?0 and t.pbId=?1 and t.proId=?2";
        return (GyGdxmDkPcRel) baseDao.getUniqueResultByJpql(jpql, dkid, pbId, proId);
    }

    @Override
    @Transactional
    public void deleteByDkid(String dkid) throws Exception{
        // The rows are loaded first so that each one reaches BaseDao.delete as an entity; a null
        // or empty list deletes nothing.
        List<GyGdxmDkPcRel> relList = findGyGdxmDkPcRelListByDkid(dkid);
        if(relList != null){
            for(int i=0; i<relList.size(); i++){
                baseDao.delete(relList.get(i));
            }
        }
    }

    @Override
    @Transactional
    public void deleteByPbId(String pbId) throws Exception{
        // This works like deleteByDkid but selects the rows by pbId, so it removes every link of
        // that pbId across all dkid and proId values.
        List<GyGdxmDkPcRel> relList = findGyGdxmDkPcRelListByPbId(pbId);
        if(relList != null){
            for(int i=0; i<relList.size(); i++){
                baseDao.delete(relList.get(i));
            }
        }
    }

    @Override
    @Transactional
    public void deleteByProId(String proId) throws Exception{
        // This selects the rows by proId and deletes them one by one; rows that share the proId
        // but belong to other dkid or pbId values are removed too.
        List<GyGdxmDkPcRel> relList = findGyGdxmDkPcRelListByProId(proId);
        if(relList != null){
            for(int i=0; i<relList.size(); i++){
                baseDao.delete(relList.get(i));
            }
        }
    }
}
