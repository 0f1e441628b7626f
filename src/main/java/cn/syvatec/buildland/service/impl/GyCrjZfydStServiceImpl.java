/*
 * Runs the same queries as the GyCrjZfyd service against GyCrjZfydSt rows: list by project, fetch
 * one by zfQh, and delete all for a project. Each proid argument is compared with the gyId column.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyCrjZfydSt;
import cn.syvatec.buildland.service.GyCrjZfydStService;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GyCrjZfydStServiceImpl implements GyCrjZfydStService {
    @Autowired
    private BaseDao baseDao;

    @Override
    public List<GyCrjZfydSt> findGyCrjZfydStListByProid(String proid) throws  Exception{
        // Null or blank input returns null at once; otherwise rows come back ordered by zfQh
        // ascending.
        if (StringUtils.isNotBlank(proid)) {
            String jpql = "select t from GyCrjZfydSt t where t.gyId = ?0 order by t.zfQh";
            return baseDao.getByJpql(jpql,proid);
        }else{
            return  null;
        }
    }

    @Override
    public GyCrjZfydSt findGyCrjZfydStByQhAndProid(Integer zfQh, String proid) throws Exception{
        if(zfQh != null && StringUtils.isNotBlank(proid)){
            // Positional parameters bind in order: zfQh to ?0, proid to ?1.
            String jpql = "select t from GyCrjZfydSt t where t.zfQh =?0 and t.gyId = ?1";
            return (GyCrjZfydSt)baseDao.getUniqueResultByJpql(jpql,zfQh,proid);
        }else{
            return null;
        }
    }

    @Override
    public void deleteGyCrjZfydStByProid(String proid) {
        String jpql = "select t from GyCrjZfydSt t where t.gyId = ?0 order by t.zfQh";
        // There is no input check here, and an empty result leaves nothing to delete; rows are
        // removed one at a time.
        List<GyCrjZfydSt> list = baseDao.getByJpql(jpql,proid);
        if(list != null && list.size() > 0){
            for(int i=0;i<list.size();i++){
                baseDao.delete(list.get(i));
            }
        }
    }


}
