/*
 * Saves, updates, finds and deletes GyGdxmBmbjxx records through the shared BaseDao. Records are
 * found either by xxid or by dkid, optionally narrowed by dwmc. The JPQL queries use positional
 * parameters numbered from ?0. Both delete paths load the matching entities first and then pass
 * each one to BaseDao.delete.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxmBmbjxx;
import cn.syvatec.buildland.service.GyGdxmBmbjxxService;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GyGdxmBmbjxxServiceImpl implements GyGdxmBmbjxxService {

    @Autowired
    BaseDao baseDao;

    @Override
    public void insert(GyGdxmBmbjxx gyGdxmBmbjxx) throws Exception{
        baseDao.save(gyGdxmBmbjxx);
    }

    @Override
    public void update(GyGdxmBmbjxx gyGdxmBmbjxx) throws Exception{
        baseDao.update(gyGdxmBmbjxx);
    }

    @Override
    public void delete(String xxid) throws Exception{
        // A blank xxid, or one with no matching row, is ignored without error.
        if(StringUtils.isNotBlank(xxid)){
            GyGdxmBmbjxx gyGdxmBmbjxx = findGyGdxmBmbjxxByXxid(xxid);
            if(gyGdxmBmbjxx != null){
                baseDao.delete(gyGdxmBmbjxx);
            }
        }
    }

    @Override
    public GyGdxmBmbjxx findGyGdxmBmbjxxByXxid(String xxid) throws Exception {
        if(StringUtils.isNotBlank(xxid)){
            String jpql = "select t from GyGdxmBmbjxx t where t.xxid=?0";
            // A unique-result query is used, so each xxid is expected to match at most one row.
            return (GyGdxmBmbjxx) baseDao.getUniqueResultByJpql(jpql, xxid);
        }
        return null;
    }

    @Override
    public List<GyGdxmBmbjxx> findGyGdxmBmbjxxListByDkid(String dkid) throws Exception{
        // Unlike the xxid lookup, dkid is not checked for blank and goes into the query as given.
        String jpql = "select t from GyGdxmBmbjxx t where t.dkid=?0";
        return baseDao.getByJpql(jpql, dkid);
    }

    @Override
    public List<GyGdxmBmbjxx> findGyGdxmBmbjxxListByDwmcAndDkid(String dwmc, String dkid) throws Exception{
        // Both conditions must hold, so a row with the right dkid but another dwmc is left out.
        String jpql = "select t from GyGdxmBmbjxx t where t.dwmc=?0 and t.dkid=?1";
        return baseDao.getByJpql(jpql, dwmc, dkid);
    }

    @Override
    public void delteByDkid(String dkid) throws Exception {
        String jpql = "select t from GyGdxmBmbjxx t where t.dkid=?0";
        // All rows for the dkid are loaded and deleted one at a time; a null or empty list means
        // nothing is deleted.
        List<GyGdxmBmbjxx> gdxmBmbjxxList = baseDao.getByJpql(jpql, dkid);
        if(gdxmBmbjxxList != null && gdxmBmbjxxList.size()> 0){
            for(int i = 0; i<gdxmBmbjxxList.size(); i++){
                baseDao.delete(gdxmBmbjxxList.get(i));
            }
        }
    }


}
