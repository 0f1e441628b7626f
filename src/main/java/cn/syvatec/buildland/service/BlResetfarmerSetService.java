package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlResetfarmer;
import cn.syvatec.buildland.model.PlotAreaModel;

import java.util.List;

/**
 * Farmer resettlement records built from the plot area summary of a plan.
 */
public interface BlResetfarmerSetService {


    /**
     * 从拟复垦图斑，构建已安排农户
     * @param pbId   方案Id
     * @param model  图斑面积汇总
     */
    void buildFromPlot(String pbId, PlotAreaModel model) throws Exception;

    /**
     * @param proId 动态项目表信息
     * @return 动态项目表已安排农户信息
     */
    List<BlResetfarmer> getBlResetfarmerListByProId(String proId);

    /**
     * @param pbId 动态项目表信息
     * @return 方案安排农户信息
     */
    List<BlResetfarmer> getBlResetfarmerListByPbId(String pbId);

    /**
     * @param blResetfarmerId   农户安置方案Id
     */
    void delete(String blResetfarmerId);
}
