/*
 * Declares BlLandOffer lookup by proId and update, lists of BlAppsubarea and BlLandOfferExt by
 * pbId, insertion of one BlLandOfferExt, and buildFromPlot; only buildFromPlot declares a checked
 * Exception.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlAppsubarea;
import cn.syvatec.buildland.entity.BlLandOffer;
import cn.syvatec.buildland.entity.BlLandOfferExt;
import cn.syvatec.buildland.entity.BlProjBuild;

import java.util.List;

/**
 * 供地方案及其分区
 */
public interface ReportLandOfferSchemeService {

    public BlLandOffer findBlLandOfferByProId(String proId);

    public List<BlAppsubarea> findBlAppsubareaByPbId(String pbId, String type);

    public List<BlLandOfferExt> findBlLandOfferExtByPbId(String pbId);

    public void update(BlLandOffer blLandOffer);

    public void insertBlLandOfferExt(BlLandOfferExt blLandOfferExt);

    /**
     * Unlike ReportFarmChangeSchemeService.buildFromPlot, this one returns the BlLandOffer it
     * builds.
     */
    public BlLandOffer buildFromPlot(BlProjBuild blProjBuild, String[] proIds) throws Exception;
}
