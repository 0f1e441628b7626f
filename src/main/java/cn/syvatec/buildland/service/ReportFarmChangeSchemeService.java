/*
 * Declares lookup and update of BlFarmChangeScheme by proId, and buildFromPlot, which takes a
 * BlProjBuild with an array of proIds and returns nothing.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlFarmChangeScheme;
import cn.syvatec.buildland.entity.BlProjBuild;

/**
 * 农用地转用方案
 */
public interface ReportFarmChangeSchemeService {

    public BlFarmChangeScheme findBlFarmChangeSchemeByProId(String proId);

    public void updateBlFarmChangeScheme(BlFarmChangeScheme blFarmChangeScheme);

    public void buildFromPlot(BlProjBuild blProjBuild, String[] proIds) throws Exception;
}
