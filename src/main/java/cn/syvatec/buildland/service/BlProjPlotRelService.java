package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlProjPlotRel;

import java.util.List;

/**
 * Relation table between plans and candidate reclamation plots.
 */
public interface BlProjPlotRelService {

    /**
     * @param proId 项目Id
     * @return 使用项目Id获取一张拟复垦图斑与复垦方案关系表的关联表，可以得到方案Id
     */
    BlProjPlotRel findBlProjPlotRelByProId(String proId);

    /**
     * @param pbId 方案Id
     * @return 使用方案Id获取多有候选复垦图斑集合
     */
    List<BlProjPlotRel> findBlProjPlotRelListByPbId(String pbId);

    /**
     * @param pbId 方案Id
     * @return 使用方案Id获取多有拟复垦图斑集合
     */
    List<BlBuildlanditem> findBlBuildlanditemListByPbId(String pbId);

    /**
     * @param pbId 方案Id
     * @return 使用方案Id获取项目
     */
    BlProjBuild findBlProjBuildByProId(String pbId);

    /**
     * 通过项目ID，删除方案与拟复垦图斑关联的中间表
     *
     * @param proId 项目ID
     * @throws Exception 数据库删除异常
     */
    void deleteByProId(String proId) throws Exception;

    /**
     * 删除所有方案关联的候选图斑
     *
     * @param pbId 方案ID
     * @throws Exception 数据库删除异常
     */
    void deleteByPbId(String pbId) throws Exception;

    /**
     * 利用候选图斑集合，刷入新的土地形状面积，获取正确的调查图斑的土地类型
     *
     * @param plots 拟复垦图斑 预测图斑集合
     * @param infoArea 经调整后的图斑面积
     * @return 调查图斑土地类型
     */
    String getTdzhByArea(List<BlBuildlanditem> plots, String infoArea) throws Exception;
}
