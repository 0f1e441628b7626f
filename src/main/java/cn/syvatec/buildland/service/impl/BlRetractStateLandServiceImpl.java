/*
 * Keeps one record per build of retracted state land, keyed by the build's pbId (stored in the
 * record's proId field), with area figures taken from plot statistics. buildFromPlot creates that
 * record only when none exists yet and never overwrites an existing one, so fresh figures need
 * delete first. Reads return null for a blank id.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlRetractstatelandReset;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.service.BlRetractStateLandService;
import cn.syvatec.buildland.service.BlSurveyBoundService;

import com.gtis.common.util.UUIDGenerator;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class BlRetractStateLandServiceImpl implements BlRetractStateLandService {
    @Autowired
    BaseDao baseDao;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;

    @Override
    public BlRetractstatelandReset findByProId(String proId) {
        // A blank id returns null without a query; otherwise at most one row is expected for the
        // key.
        if (StringUtils.isNotBlank(proId)) {
            String jpql = "select t from BlRetractstatelandReset t where t.proId = ?0";
            return (BlRetractstatelandReset) baseDao.getUniqueResultByJpql(jpql, proId);
        }
        return null;
    }

    /**
     * 删除作为收回国有农用地清单*
     *
     * @param proId
     */
    @Override
    @Transactional
    public void delete(String proId) {
        // When no record exists for the id, nothing is deleted.
        BlRetractstatelandReset blRetractstatelandReset = findByProId(proId);
        if (blRetractstatelandReset != null) {
            baseDao.delete(blRetractstatelandReset);
        }
    }

    /**
     * 修改作为收回国有农用地清单
     *
     * @param blRetractstatelandReset
     */
    @Override
    @Transactional
    public void updateBlRetractStateLandReset(BlRetractstatelandReset blRetractstatelandReset) {
        // The given entity is passed to the DAO update unchanged.
        baseDao.update(blRetractstatelandReset);
    }

    /**
     * 根据房屋规划图统计，获取作为收回国有农用地清单
     *
     * @param blProjBuild
     * @param proIds
     * @param plotAreaModel
     */
    @Override
    @Transactional
    public void buildFromPlot(BlProjBuild blProjBuild, String[] proIds, PlotAreaModel plotAreaModel) {
        // The unit is set before the areas are read, which also changes the caller's model.
        plotAreaModel.setAreaUnit(10000);
        // The lookup key is the build's pbId, and the proIds array plays no part in this method.
        BlRetractstatelandReset blRetractstatelandReset = findByProId(blProjBuild.getPbId());
        if (blRetractstatelandReset == null) {
            blRetractstatelandReset = new BlRetractstatelandReset();
            blRetractstatelandReset.setRslId(UUIDGenerator.generate());
            blRetractstatelandReset.setProId(blProjBuild.getPbId());


            // These reads pass the flags as (true, false), the reverse of the per-owner records,
            // which use (false, true).
            blRetractstatelandReset.setRetractStateArea(plotAreaModel.getAreaBydlmAndqsxz(null, true, false));

            blRetractstatelandReset.setRetractStateFarmArea(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD, true, false));
            blRetractstatelandReset.setRetractStateTitlhArea(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_GD, true, false));

            blRetractstatelandReset.setRetractStateBuildArea(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD, true, false));
            blRetractstatelandReset.setRetractStateUnusedArea(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD, true, false));
            // The record is saved only in the create branch; an existing record is neither updated
            // nor saved again.
            baseDao.save(blRetractstatelandReset);
        }
    }
}
