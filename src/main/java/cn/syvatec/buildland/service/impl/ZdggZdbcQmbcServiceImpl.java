/*
 * Deletes every ZdggZdbcQmbc row with a given proid through the injected BaseDao. Because
 * rollbackFor covers Exception, checked exceptions also roll the transaction back, not just
 * unchecked ones.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.service.ZdggZdbcQmbcService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ZdggZdbcQmbcServiceImpl implements ZdggZdbcQmbcService {
    @Autowired
    BaseDao baseDao;

    /**
     * 根据proid删除ZdggZdbcQmbc记录
     * @param proid
     * @throws Exception
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteZdggZdbcQmbcByProid(String proid) throws Exception {
        // Failures are printed and rethrown, so callers see the exception declared by
        // throws.
        try {
            String jpql = "delete from ZdggZdbcQmbc where proid=?0";
            baseDao.executeJpql(jpql, proid);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

}
