/*
 * Saves household records and their relation rows in one transaction, and looks up a household by
 * its nhBh number.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlNhxxqk;
import cn.syvatec.buildland.entity.BlNhxxqkRel;
import cn.syvatec.buildland.service.BlNhxxqkService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BlNhxxqkServiceImpl implements BlNhxxqkService {
    @Autowired
    BaseDao baseDao;

    @Override
    @Transactional(propagation = Propagation.REQUIRED,rollbackFor = Exception.class)
    public void saveBlNhxxqkList(List<BlNhxxqk> blNhxxqkList,List<BlNhxxqkRel> blNhxxqkRelList) {
        if(blNhxxqkList!=null && blNhxxqkList.size()>0){
            for(BlNhxxqk blNhxxqk:blNhxxqkList){
                baseDao.save(blNhxxqk);
            }
        }
        if(blNhxxqkRelList!=null && blNhxxqkRelList.size()>0){
            for(BlNhxxqkRel blNhxxqkRel:blNhxxqkRelList){
                baseDao.save(blNhxxqkRel);
            }
        }
    }

    @Override
    public BlNhxxqk findByHbh(String hbh) throws Exception{
        String jql="select t from BlNhxxqk t where t.nhBh=?0";
        // Several rows may share the number; the first in query order is returned, or null when
        // none match.
        List<BlNhxxqk> blNhxxqkList= baseDao.getByJpql(jql,hbh);
        BlNhxxqk blNhxxqk=null;
        if(blNhxxqkList!=null && blNhxxqkList.size()>0){
            blNhxxqk=blNhxxqkList.get(0);
        }
        return blNhxxqk;
    }
}
