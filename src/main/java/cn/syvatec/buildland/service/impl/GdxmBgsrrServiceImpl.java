/*
 * Looks up and removes the GyGdxmBgsrrRel and GyGdxmBgsrrBwd records tied to a project by proid.
 * Each delete method first runs the matching find, then deletes only when a record was found.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyGdxmBgsrrBwd;
import cn.syvatec.buildland.entity.GyGdxmBgsrrRel;
import cn.syvatec.buildland.service.GdxmBgsrrService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class GdxmBgsrrServiceImpl implements GdxmBgsrrService {
    @Autowired
    BaseDao baseDao;

    @Override
    public GyGdxmBgsrrRel findGyGdxmBgsrrRelByProid(String proid) {
        String jpql = "select t from GyGdxmBgsrrRel t where t.proid=?0";
        // The DAO result is cast directly, so a null from the lookup passes through to the caller
        // as null.
        return (GyGdxmBgsrrRel) baseDao.getUniqueResultByJpql(jpql,proid);
    }

    @Override
    public GyGdxmBgsrrBwd findGyGdxmBgsrrBwdByProid(String proid) {
        String jpql = "select t from GyGdxmBgsrrBwd t where t.proid=?0";
        return (GyGdxmBgsrrBwd) baseDao.getUniqueResultByJpql(jpql,proid);
    }

    @Override
    public void deleteGyGdxmBgsrrRelByProid(String proid) {
        GyGdxmBgsrrRel gyGdxmBgsrrRel = findGyGdxmBgsrrRelByProid(proid);
        // A missing record makes the delete a no-op rather than an error, so calling it twice for
        // the same proid is harmless.
        if(null != gyGdxmBgsrrRel){
            baseDao.delete(gyGdxmBgsrrRel);
        }
    }

    @Override
    public void deleteGyGdxmBgsrrBwdByProid(String proid) {
        GyGdxmBgsrrBwd gyGdxmBgsrrBwd = findGyGdxmBgsrrBwdByProid(proid);
        if(null != gyGdxmBgsrrBwd){
            baseDao.delete(gyGdxmBgsrrBwd);
        }
    }

}
