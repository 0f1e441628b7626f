/*
 * Keeps one land offer scheme (BlLandOffer) per project, with its subarea and extension records.
 * buildFromPlot finds the offer by the project's pbId, or creates one with a new lucId, and saves
 * or updates it. It then deletes every BlAppsubarea linked to that project's offers, so the
 * subareas can be filled again.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlAppsubarea;
import cn.syvatec.buildland.entity.BlLandOffer;
import cn.syvatec.buildland.entity.BlLandOfferExt;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.service.ReportLandOfferSchemeService;

import com.gtis.common.util.UUIDGenerator;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class ReportLandOfferSchemeServiceImpl implements ReportLandOfferSchemeService {
    @Autowired
    BaseDao baseDao;

    @Override
    public BlLandOffer findBlLandOfferByProId(String proId) {
        if(StringUtils.isNotBlank(proId)){
            String jpql = "select t from BlLandOffer t where t.proId = ?0";
            return (BlLandOffer) baseDao.getUniqueResultByJpql(jpql,proId);
        }
        return null;
    }

    @Override
    public List<BlAppsubarea> findBlAppsubareaByPbId(String pbId, String type) {
        String jpql = "select t from BlAppsubarea t where t.lucId=?0 and t.providerType=?1";
        return baseDao.getByJpql(jpql,pbId,type);
    }
    @Override
    public List<BlLandOfferExt> findBlLandOfferExtByPbId(String pbId) {
        String jpql = "select t from BlLandOfferExt t where t.proId=?0";
        return baseDao.getByJpql(jpql,pbId);
    }

    @Override
    @Transactional
    public void update(BlLandOffer blLandOffer) {
        baseDao.update(blLandOffer);
    }

    @Override
    @Transactional
    public void insertBlLandOfferExt(BlLandOfferExt blLandOfferExt) {
        baseDao.save(blLandOfferExt);
    }

    @Override
    public BlLandOffer buildFromPlot(BlProjBuild blProjBuild, String[] proIds) throws Exception {
        // isUpate is cleared only when a new offer is created, and it picks update for an existing
        // row and save for a new one.
        boolean isUpate= true;
        BlLandOffer blLandOffer = findBlLandOfferByProId(blProjBuild.getPbId());
        if(blLandOffer==null){
            blLandOffer = new BlLandOffer();
            blLandOffer.setLucId(UUIDGenerator.generate());
            isUpate=false;
        }
        blLandOffer.setProId(blProjBuild.getPbId());
        if(isUpate){
            baseDao.update(blLandOffer);
        }
        else {
            baseDao.save(blLandOffer);
        }
        //先删除该项目已有的分区记录
        deleteBlAppsubareaByPbId(blProjBuild.getPbId());
        return blLandOffer;
    }

    /***
     * 根据项目Id删除该项目供地方案下的分区记录
     */
    public void deleteBlAppsubareaByPbId(String pbId){
        if(StringUtils.isNotBlank(pbId)){
            // The subquery matches subareas through the lucId of every BlLandOffer whose proId is
            // the project id, not through the project id directly.
            String jpql = "delete from BlAppsubarea sfpb where sfpb.lucId in (select stc.lucId from BlLandOffer stc where stc.proId=?0)";
            baseDao.executeJpql(jpql,pbId);
        }
    }

}
