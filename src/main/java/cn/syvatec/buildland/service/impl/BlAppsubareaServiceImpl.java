/*
 * Looks up BlAppsubarea records by proId and removes those whose lucId matches, through the shared
 * DAO.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlAppsubarea;
import cn.syvatec.buildland.service.BlAppsubareaService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BlAppsubareaServiceImpl implements BlAppsubareaService {

    @Autowired
    BaseDao baseDao;

    @Override
    public List<BlAppsubarea> findBlAppsubareaByProId(String proId) {
        String jpql = "select t from BlAppsubarea t where t.proId=?0";
        return baseDao.getByJpql(jpql, proId);
    }

    @Override
    public void deleteBlAppsubareaListByPbId(String pbId) {
        // Matching entities are loaded and deleted one at a time rather than with a bulk JPQL
        // delete; an empty result deletes nothing.
        String jpql = "select t from BlAppsubarea t where t.lucId=?0";
        List<BlAppsubarea> tempList = baseDao.getByJpql(jpql, pbId);
        if (CollectionUtils.isNotEmpty(tempList)) {
            for (BlAppsubarea blAppsubarea : tempList){
                baseDao.delete(blAppsubarea);
            }
        }
    }
}
