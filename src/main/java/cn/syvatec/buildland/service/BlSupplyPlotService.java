/*
 * Contract for supplementary plot data, which is built from a scheme's plot ids, then found by
 * land code and region, listed or deleted per scheme, or deleted by dkid.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlSupplyPlot;

import java.util.List;

public interface BlSupplyPlotService {

    /**
     * 通过多个图斑构建耕地占补平衡图斑补数据
     */
    void buildBlSupplyPlot(String pbId, String[] dks) throws Exception;

    /**
     * 根据地块编码从图斑补数据中找
     */
    BlSupplyPlot findByLandCode(String dkid, String xzqdm);

    List<BlSupplyPlot> findBlSupplyPlotListByPbId(String pbId);

    void deleteByPbId(String pbId);

    void deleteByDkid(String dkid);
}
