package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlLandarea;
import cn.syvatec.buildland.model.PlotAreaModel;

/**
 * 项目复垦拟复垦图斑面积表
 */
public interface BlLandareaService {

    /**
     * @param proId 项目Id
     * @return 使用proId，获取一条复垦方案中图斑的地类汇总和用途汇总之和
     */
    BlLandarea findByProId(String proId);

    /**
     * 复垦拟复垦图斑面积表 ，从图斑中生成
     * @param projId
     * @param plotsId
     * @return
     */
    BlLandarea buildFromPlot(String projId, String[] plotsId, PlotAreaModel model);
}
