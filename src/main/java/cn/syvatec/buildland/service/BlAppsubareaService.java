package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlAppsubarea;

import java.util.List;

/**
 * Reads and deletes application subarea records, keyed by project id or plan id.
 */
public interface BlAppsubareaService {

    /**
     * @param id 备案分区Id
     * @return 使用Id，获取一条备案分区信息
     */
    List<BlAppsubarea> findBlAppsubareaByProId(String id);


    /**
     * @param pbId 根据pbid删除 备案分区
     */
    public void deleteBlAppsubareaListByPbId(String pbId);

}
