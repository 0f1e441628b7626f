package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.AnaProj;
import cn.syvatec.buildland.entity.AnaProjCoord;
import cn.syvatec.buildland.entity.AnaTdlygh;
import cn.syvatec.buildland.entity.AnaTdlyxz;

import java.util.HashMap;
import java.util.List;

/**
 * 分析信息操作类
 */
public interface AnalysisService {

    /**
     * 根据项目ID获取项目分析信息
     * @param projectId 项目ID
     * @param biztype 业务类型
     * @return List 项目分析列表。
     * @throws Exception
     */
    public List<AnaProj> getAnaProjListByProid(String projectId, String biztype)
            throws Exception;

    /**
     * 从分析项目表中找同项目下不同分析类型的分析项目，用于提取分析数据。
     * @param projectId 项目ID
     * @param biztype 业务类型
     * @return List 项目分析列表。
     * @throws Exception
     */
    public List<AnaProj> getAnaProjList(String projectId, String biztype)
            throws Exception;

    /**
     * 根据项目分析信息ID获取项目分析坐标
     * @param projectAnalysisId 项目分析信息ID
     * @return List 项目分析坐标列表。
     * @throws Exception
     */
    public List<AnaProjCoord> getAnaProjCoordListByAnaProjId(String projectAnalysisId)
            throws Exception;
    /**
     * 保护获取项目分析用地信息
     * @param proid  项目ID
     * @return 项目分析用地信息列表
     * @throws Exception Exception
     */
    public List<AnaTdlyxz> getAnaTdlyxzListByProid(String proid)
            throws Exception;

    /**
     * 土地利用规划
     * @param proid 项目ID
     * @return 项目分析规划合理性信息列表
     * @throws Exception Exception
     */
    public List<AnaTdlygh> getAnaTdlyghListByProid(String proid, String biztype)
            throws Exception;

    /**
     * 删除项目分析信息
     * @param projectId 项目ID
     * @throws Exception Exception
     */
    public void delete(String projectId)
            throws Exception;

    /**
     * 删除项目信息表信息
     * @param projectId 项目ID
     * @param biztype 业务类型
     * @throws Exception
     */
    public void deleteAnaProj(String projectId, String biztype)
            throws Exception;

    /**
     * 删除项目用地信息表信息
     * @param projectId
     * @throws Exception Exception
     */
    public void deleteAnaTdlyxz(String projectId)
            throws Exception;

    /**
     * 删除土地利用规划信息表信息
     * @param projectId 项目ID
     * @throws Exception Exception
     */
    public void deleteAnaTdlygh(String projectId)
            throws Exception;

    /**
     * Returns key/value text for the project identified by proid.
     */
    public HashMap<String,String> initProjMap(String proid);   //初始化项目信息
    /**
     * Same as initProjMap, but returns supply data for proid.
     */
    public HashMap<String,String> initGddkMap(String proid);  //初始化供地信息

}
