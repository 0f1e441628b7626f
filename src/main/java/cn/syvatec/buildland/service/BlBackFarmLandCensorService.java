package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlBackframlandCensor;
import cn.syvatec.buildland.entity.BlProjBuild;

/**
 * Holds the farmland reclamation approval record for a project.
 */
public interface BlBackFarmLandCensorService {

    /**
     * @param proId 项目Id
     * @return 使用proId,获取一条土地复垦（退耕还林）认定审批
     */
    BlBackframlandCensor findBlBackframlandCensorByProId(String proId);

    /**
     * @param proId     项目Id
     * @param pbId      复垦（退耕还林）方案Id
     * @param xzqdm     行政区代码
     * @return 直接通过 调查地块，生成一条土地复垦（退耕还林）认定审批与之对应，并转向编辑该条数据
     */
    String initJbnthx(String proId, String pbId, String xzqdm);

    /**
     * Builds the approval record from the given plots; plot ids come as one string here, unlike
     * the array taken by the other buildFromPlot methods.
     */
    void buildFromPlot(BlProjBuild blProjBuild, String plotIds) throws Exception;
}
