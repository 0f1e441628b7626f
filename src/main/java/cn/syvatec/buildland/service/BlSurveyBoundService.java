/*
 * Declares the service for survey bounds. It looks them up by bound id, project id, several
 * project ids, pbId or bound number, deletes them, and builds a bound from a survey file or from
 * XML text. Every method declares throws Exception, so callers must catch or pass on checked
 * failures.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.PlotRegionAreaModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Survey bounds of a project: the bound, its area rows and boundary points, and the names read from them.
 */
public interface BlSurveyBoundService {
    BlSurveyBound findBySbId(String sbId) throws Exception;

    List<BlSurveyBound> findListByProId(String proId) throws Exception;

    BlSurveyBound findByProId(String proId) throws Exception;

    BlSurveyBound findByProId(String proId, String busiType) throws Exception;

    void insert(BlSurveyBound blSurveyBound) throws Exception;

    void update(BlSurveyBound blSurveyBound) throws Exception;

    void delete(BlSurveyBound blSurveyBound) throws Exception;

    /**
     * Unlike delete(BlSurveyBound), which returns nothing, this method and delete(String) report
     * their outcome as a boolean.
     */
    boolean deleteBlSurveyBound(String proId) throws Exception;

    boolean delete(String proId) throws Exception;

    boolean deletePntCoord(String proId) throws Exception;

    boolean deletePntCoord(String proId, String busiType) throws Exception;

    List<BlPntCoord> getPntCoordListByProId(String proId) throws Exception;

    List<BlPntCoord> getPntCoordListByProId(String proId, String busiType) throws Exception;

    List<BlPntCoord> getPntCoordListBySbId(String sbId) throws Exception;

    List<BlSurveyArea> getSurveyAreaListByProId(String proId) throws Exception;

    List<BlSurveyArea> getSurveyAreaListByProIds(String[] proIds) throws Exception;

    /**
     * Returns raw HashMap rows rather than BlSurveyArea entities.
     */
    List<HashMap> getSurveyAreaListByPbid(String pbId) throws Exception;

    PlotAreaModel getPlotAreaModelByProId(String proId) throws Exception;

    List<BlSurveyArea> getSurveyAreaListByProIdAndQlr(String proId, String qlr) throws Exception;

    void deleteSurveyAreaListByProIdAndQlr(String proId, String qlr) throws Exception;

    void deleteSurveyAreaListByProIdAndQlrAndDldm(String proId, String qlr, String landType) throws Exception;

    /**
     * Returns a single area even though its name says List, and it takes the loaded bound rather
     * than a project id.
     */
    BlSurveyArea getSurveyAreaListByProIdAndQlrAndDlbm(BlSurveyBound blSurveyBound, String qlr, String dlbm) throws Exception;

    PlotAreaModel getPlotAreaModelByProIds(String[] proIds) throws Exception;

    /**
     * areaUnit is a boxed Integer, so null can be passed.
     */
    List<PlotRegionAreaModel> getPlotRegionAreaModelListByProId(String proId, Integer areaUnit, String type) throws Exception;

    /**
     * The two File builders return the built bound, while the overload that takes XML text reports
     * its result as a boolean.
     */
    BlSurveyBound buildSurveyBound(String proid, File xmlFile, String busiType) throws Exception;

    BlSurveyBound buildSurveyBoundByBp(String proid, File xmlFile, String busiType) throws Exception;

    String getLandUseByProId(String proId) throws Exception;

    List<String> getVillagesByProId(String proId) throws Exception;

    List<String> getVillagesByPbId(String pbId) throws Exception;

    String getVillageByQlr(String proId, String qlr) throws Exception;

    List<String> getZhenCunsByProId(String proId) throws Exception;

    List<String> getZhenCunsByPbId(String pbId) throws Exception;

    List<String> getZhenCunszuByProId(String proId) throws Exception;

    String[] getVillagesAndGroupsByProId(String proId) throws Exception;

    /**
     * Works from an area list the caller already holds, so no project id is involved.
     */
    String[] getVillagesAndGroupsByAreaList(List<BlSurveyArea> blSurveyAreaList) throws Exception;

    List<String> getLandOwnerByProId(String proId) throws Exception;

    boolean buildSurveyBound(String proid, String xml, String busiType) throws Exception;

    BlSurveyBound findBySbNo(String sbNo) throws Exception;

    /**
     * Looks up by bound number together with djh, whereas findBySbNo uses the number alone.
     */
    BlSurveyBound findByNoAndDjh(String sbNo, String djh) throws Exception;
}
