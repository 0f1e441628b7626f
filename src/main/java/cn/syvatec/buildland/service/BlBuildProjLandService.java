package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlBuildProjLand;

import java.util.Collection;

/**
 * 复垦项目概况
 */
public interface BlBuildProjLandService {

    /**
     * @param id 复垦项目概况Id
     * @return 使用Id获取一条复垦项目概况信息
     */
    BlBuildProjLand get(String id);

    /**
     * @param pbId 复垦方案Id
     * @return 使用pbId获取一条复垦项目概况信息
     */
    BlBuildProjLand getByPbId(String pbId);

    /**
     * @param blBuildProjLand 一条复垦项目概况信息
     * @return 编辑一条复垦项目概况信息
     */
    void updateBlBuildProjLand(BlBuildProjLand blBuildProjLand);

    /**
     * 删除复方案项目概况与子表关联的调查图斑,先删除扩展表，再删除主表
     *
     * @param pbIds
     */
    void deleteBlBuildProjLand(Collection<String> pbIds);

}
