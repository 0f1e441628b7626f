/*
 * Reads and deletes GyCrjZfyd payment agreement rows for one project. Each proid parameter is
 * matched against the gyId column, and lists come back sorted by zfQh.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyCrjZfyd;
import cn.syvatec.buildland.service.GyCrjZfydService;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GyCrjZfydServiceImpl implements GyCrjZfydService {
    @Autowired
    private BaseDao baseDao;

    @Override
    public List<GyCrjZfyd> findGyCrjZfydListByProid(String proid) throws  Exception{
        // A blank id gives null, not an empty list, so callers need a null check.
        if (StringUtils.isNotBlank(proid)) {
            String jpql = "select t from GyCrjZfyd t where t.gyId = ?0 order by t.zfQh";
            return baseDao.getByJpql(jpql,proid);
        }else{
            return  null;
        }
    }

    @Override
    public GyCrjZfyd findGyCrjZfydByQhAndProid(Integer zfQh, String proid) throws Exception{
        if(zfQh != null && StringUtils.isNotBlank(proid)){
            // zfQh fills ?0 and proid fills ?1, in the order passed to getUniqueResultByJpql; if
            // either input is missing, the method returns null.
            String jpql = "select t from GyCrjZfyd t where t.zfQh =?0 and t.gyId = ?1";
            return (GyCrjZfyd)baseDao.getUniqueResultByJpql(jpql,zfQh,proid);
        }else{
            return null;
        }
    }

    @Override
    public void deleteGyCrjZfydByProid(String proid) {
        String jpql = "select t from GyCrjZfyd t where t.gyId = ?0 order by t.zfQh";
        // Unlike the finder, this method has no blank check; the rows are loaded and each is
        // deleted individually.
        List<GyCrjZfyd> list = baseDao.getByJpql(jpql,proid);
        if(list != null && list.size() > 0){
            for(int i=0;i<list.size();i++){
                baseDao.delete(list.get(i));
            }
        }
    }


}
