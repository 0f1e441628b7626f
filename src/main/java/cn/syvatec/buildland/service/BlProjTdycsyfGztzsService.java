package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlProjTdycsyfGztzs;

/**
 * Land use control document numbers for a project; the numbers are counted per project.
 */
public interface BlProjTdycsyfGztzsService {

    /**
     * @param id 整治项目土地用途管制文号
     * @return 使用id获取一条整治项目土地用途管制文号
     */
    public BlProjTdycsyfGztzs findById(String id);

    /**
     * @param proId 整治项目流程Id
     * @param xzqdm 市级区域代码
     * @return 流程信息只能是市级项目，使用proId和xzqdm获取一条整治项目土地用途管制文号
     */
    public BlProjTdycsyfGztzs findByProidAndXzqdm(String proId, String xzqdm);

    /**
     * @param projId 项目Id
     * @return 使用projId获取该项目下的最大编号
     */
    public Integer findMaxbhByProid(Integer projId);

    /**
     * @param blProjTdycsyfGztzs 一条整治项目土地用途管制文号
     * @return 保存信息
     */
    public void saveRecord(BlProjTdycsyfGztzs blProjTdycsyfGztzs);

    /**
     * @param proId 审批整治项目Id
     * @throws Exception
     * @return 删除对应的整治项目土地用途管制文号信息
     */
    public void deleteByProid(String proId) throws Exception;

}
