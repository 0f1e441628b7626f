/*
 * Reads and deletes plot removal records, each keyed by its own id prId and tied to a project by
 * proId. Records of a project come back ordered by removal date. A removal id can be resolved to
 * its plot by using the record's proId as the plot's primary key. Blank ids make every method
 * return null or do nothing.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlPlotRemove;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlPlotRemoveService;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BlPlotRemoveServiceImpl implements BlPlotRemoveService {
    @Autowired
    BaseDao baseDao;

    @Autowired
    BlBuildlanditemService blBuildlanditemService;

    /**
     * 根据项目ID获取移除记录列表，按移除日期排序
     */
    @Override
    public List<BlPlotRemove> findBlPlotRemoveListByProId(String proId) {
        if (StringUtils.isNotBlank(proId)) {
            String jpql = "select t from BlPlotRemove t where t.proId=?0 order by t.removeDate";
            return baseDao.getByJpql(jpql, proId);
        }
        // A blank proId gives null rather than an empty list, so callers must check for null, as
        // deleteByProId does.
        return null;
    }

    /**
     * 根据移除记录ID获取宗地
     */
    @Override
    public BlBuildlanditem findBlBuildlanditemByPrId(String prId) {
        if (StringUtils.isNotBlank(prId)) {
            BlPlotRemove blPlotRemove = baseDao.getById(BlPlotRemove.class, prId);
            if (blPlotRemove != null) {
                // The removal's proId is used directly as the id of the BlBuildlanditem.
                return baseDao.getById(BlBuildlanditem.class, blPlotRemove.getProId());
            }
        }
        return null;
    }

    /**
     * 根据项目ID删除
     */
    @Override
    @Transactional
    public void deleteByProId(String proId) throws Exception {
        if (StringUtils.isNotBlank(proId)) {
            List<BlPlotRemove> blPlotRemoveList = findBlPlotRemoveListByProId(proId);
            // Both null and empty lists skip the loop. Every record of the project is deleted
            // inside the one transaction.
            if (blPlotRemoveList != null && blPlotRemoveList.size() > 0) {
                for (int i = 0; i < blPlotRemoveList.size(); i++) {
                    baseDao.delete(blPlotRemoveList.get(i));
                }
            }
        }
    }

    /**
     * 根据ID删除
     */
    @Override
    @Transactional
    public void delete(String prId) throws Exception {
        if (StringUtils.isNotBlank(prId)) {
            // Deletion is done by class and id without loading the record here first.
            baseDao.delete(BlPlotRemove.class, prId);
        }
    }
}
