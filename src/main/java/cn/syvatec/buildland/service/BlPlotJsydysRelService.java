/*
 * Contract linking planned reclamation plots (BlBuildlanditem) to BlPlotJsydysRel relations and
 * TLandJsydysSpb records, with lookups by project or ysId and deletion by project or ysId.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlPlotJsydysRel;
import cn.syvatec.buildland.entity.TLandJsydysSpb;

import java.util.List;

public interface BlPlotJsydysRelService {

    BlPlotJsydysRel findBlPlotJsydysRelByProId(String proId);

    List<BlPlotJsydysRel> findBlPlotJsydysRelListByYsId(String ysId);

    /**
     * Returns the planned reclamation plots that are related to the given ysId.
     */
    List<BlBuildlanditem> findBlBuildlanditemListByYsId(String ysId);

    TLandJsydysSpb findTLandJsydysSpbByProId(String proId);

    TLandJsydysSpb findTLandJsydysSpbByPbId(String ysId);

    /**
     * 根据规划项目id，删除所有拟复垦图斑与选址结果图斑关联表  留局部拟复垦图斑，防止建设用地单例需要修改该项
     *
     * @param proId
     */
    void deleteByProId(String proId) throws Exception;

    /**
     * 根据项目id，删除所有拟复垦图斑与选址结果图斑关联表  留局部拟复垦图斑，防止建设用地单例需要修改该项
     *
     * @param ysId
     */
    void deleteByYsId(String ysId) throws Exception;
}
