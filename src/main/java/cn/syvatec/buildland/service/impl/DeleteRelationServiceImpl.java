/*
 * Flags XzjggCjxmdk rows as linked or unlinked by writing sfgl with JPQL bulk updates. It also
 * saves lists of XzjggCjxm and XzjggCjxmdk entities one by one through the shared BaseDao. Each
 * public method runs in its own Spring transaction.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.XzjggCjxm;
import cn.syvatec.buildland.entity.XzjggCjxmdk;
import cn.syvatec.buildland.service.DeleteRelationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class DeleteRelationServiceImpl implements DeleteRelationService {
    @Autowired
    BaseDao baseDao;

    @Override
    @Transactional
    public void getCjxmdkByProid(String proid) throws Exception {
        // The argument is matched against cjxmdkId, not a proid column, and sfgl becomes 0, the
        // value saveCjxmdkByProid sets back to 1.
        String cjxmdk = "update XzjggCjxmdk t set t.sfgl=0 where t.cjxmdkId=?0";
        baseDao.executeJpql(cjxmdk,proid);
    }

    @Override
    @Transactional
    public void saveCjxmdkByProid(String proid) throws Exception {
        String cjxmdk = "update XzjggCjxmdk t set t.sfgl=1 where t.cjxmdkId=?0";
        baseDao.executeJpql(cjxmdk,proid);
    }

    @Override
    @Transactional
    public void saveCjxm(List<XzjggCjxm> cjxmList) {
        // Items are saved in list order inside one transaction, so an unchecked exception from any
        // save rolls back the earlier ones; an empty list saves nothing.
        for(XzjggCjxm cjxm:cjxmList){
            baseDao.save(cjxm);
        }
    }

    @Override
    @Transactional
    public void saveXmdk(List<XzjggCjxmdk> xmdkList) {
        for(XzjggCjxmdk xmdk:xmdkList){
            baseDao.save(xmdk);
        }
    }


}
