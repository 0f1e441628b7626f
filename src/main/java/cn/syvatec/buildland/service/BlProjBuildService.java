package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlProjPlotRel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.PlotRegionAreaModel;

import java.util.Collection;
import java.util.List;

/**
 * Builds, refreshes and deletes reclamation plans and their child tables, area summaries and
 * numbering.
 */
public interface BlProjBuildService {

    /**
     * 根据用户选择的多个图斑信息，生成一条复垦方案信息，是关联关系
     *
     * @param plotIds  图斑Ids
     * @param bpjNo    复垦项目编号
     * @param proId    项目Id
     * @param xzqdm 当前是什么行政区
     * @return 返回一条复垦方案信息
     */
    Boolean buildBlProjBuild(String[] plotIds, BlProjBuild bpjNo, String proId, String xzqdm) throws Exception;


    /**
     * @param pbId 方案Id
     *             删除一条方案关联的图斑与方案关联子表，方案与复垦项目关联概况，方案
     */
    void deleteBlProjBuild(String pbId) throws Exception;

    /**
     * @param pbIds 方案Id
     *              批量删除方案关联的图斑与方案关联子表，方案与复垦项目关联概况，方案
     */
    void deleteBlProjBuild(Collection<String> pbIds) throws Exception;

    /**
     * @param pbId 方案Id
     *             删除方案封面认定、拟复垦地块图斑数据、简表、指标建新地块对应表、新增耕地情况表、复垦后新增地表地块对应表、使用权和管理权归属认定
     */
    void deleteBlProjBuildChildTable(String pbId) throws Exception;

    /**
     * @param pbId 方案Id
     *             更新方案复垦方案数据
     */
    void refreshBlProjBuild(String pbId) throws Exception;

    /**
     * Deletes a plan's child data and then rebuilds it; the order matters, so the refresh never
     * mixes with stale rows.
     */
    void deleteAndRefreshBlProjBuild(String pbId) throws Exception;

    /**
     * 根据方案id获取 地类面积统计表和 用途面积统计表之和
     *
     * @param proId
     * @return
     */
    PlotAreaModel getPlotAreaModelByPbId(String proId) throws Exception;

    /***
     *	@param proId  项目id
     *           @param xZQDM 县级地区代码
     * 查询并生成拟复垦方案的 批次号
     */

    Integer queryMaxPcNo(String proId, String xZQDM);

    /**
     * 从方案中移除一系列拟复垦图斑
     *
     * @param blBuildlanditemList 复垦预测图斑
     * @throws Exception
     */
    void removePlotFromReport(List<BlBuildlanditem> blBuildlanditemList) throws Exception;

    /**
     * 从方案中添加一系列拟复垦图斑
     *
     * @param blProjPlotRelList 复垦方案与预测图斑关联表
     */
    void addPlotToReport(List<BlProjPlotRel> blProjPlotRelList);

    /**
     * 图斑地类汇总
     * 获取  地类面积统计表和 用途面积统计表  面积之和，不计算 已复垦图斑
     *
     * @param proId
     * @param dataType 0:项目级地类面积汇总，1:方案级地类面积汇总 地类面积汇总
     * @param xzqdm 行政区
     * @return PlotRegionAreaModel
     */
    List<PlotRegionAreaModel> getPlotRegionAreaModelListByPbId(String proId,Integer dataType, String xzqdm) throws Exception;

    /**
     * 删除一条方案信息,并且解锁图斑，利用方案删除项目
     *
     * @param pbId   方案Id
     * @param xZQDM
     */
    void deleteBlProjBuild(String pbId, Integer xZQDM) throws Exception;

    /**
     * 删除 方案封面认定、拟复垦地块图斑数据、简表、指标建新地块对应表、新增耕地情况表、复垦后新增地表地块对应表、使用权和管理权归属认定
     * 区别 不删方案关联图斑 ,因为如果还有子项目的话，在子项目ProjId中保留了图斑数据的记录
     *
     * @param pbId 方案ID
     * @throws Exception 数据库异常
     */
    void deleteBlProjBuildChildTableNoPlot(String pbId) throws Exception;

    /**
     *   查询拟复垦项目当前编号
     * @param proId 项目id
     * @param xZQDM 县级地区代码
     * @return  Integer
     */
    Integer queryMaxPcNumBh(String proId, String xZQDM);

    /**
     * 同步项目草图、调查图斑的几何空间信息，必须是主数据同步的时候，需要更新主数据看版，请使用该方法，效率要高些
     *
     * @param blProjBuild 项目信息
     * @param pbId        方案Id
     * @param mainTable   需要同步数据的主表，3个选择，草图、调查图斑、拟复垦图斑
     */
    void updatePlotGeometry(BlProjBuild blProjBuild, String pbId, String mainTable);

    /**
     * Returns the next project number; it takes no argument, so the number is not scoped to any
     * division.
     */
    int queryBpjNo();

    /**
     * 根据Id获取一条复垦方案
     * @param projBuildId 复垦方案Id
     * @return 获取复垦方案信息
     */
    BlProjBuild get(String projBuildId);

    /**
     * 在ftp目录上创建一个文件目录，并更新项目的fileNode
     * -----门户本地自定义使用的，需要调用在ArcgisWebIntegrate查看包中实现的一个接口
     * @param blProject
     * @throws Exception
     */
    void createProjFileCenterNode(String blProject,String xzqdm) throws Exception;

}
