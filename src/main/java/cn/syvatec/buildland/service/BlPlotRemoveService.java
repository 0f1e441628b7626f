package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlPlotRemove;

import java.util.List;

/**
 * Scattered village construction land clearance records and the plots tied to them.
 */
public interface BlPlotRemoveService {

    /**
     * @param proId 项目Id
     * @return 使用proId 获取多条村庄内零散建设用地腾退信息
     */
    List<BlPlotRemove> findBlPlotRemoveListByProId(String proId);
    /**
     * @param prId 村庄内零散建设用地腾退Id
     * @return 使用prId腾退关联拟复垦建设用地图斑信息
     */
    BlBuildlanditem findBlBuildlanditemByPrId(String prId);

    /**
     * 根据项目Id删除腾退，一般删除项目的时候调用
     * @param proId 项目Id
     * @throws Exception 操作异常
     */
    void deleteByProId(String proId) throws Exception;

    /**
     *根据腾退信息，同时删除腾退关联的拟复垦建设用地图斑
     * @param prId 村庄内部腾退信息
     * @throws Exception 删除操作异常信息
     */
    void delete(String prId) throws Exception;
}
