/*
 * Contract for fetching, listing and building the design-stage summary record, keyed by project id
 * and qlr.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlSdhz;

import java.util.List;

/**
 * 初步设计项目设计阶段汇总表(省级)
 */
public interface BlSdhzService {

    /**
     * @param proId 项目Id
     * @return 使用proId，获取一条初步设计项目设计阶段汇总表(省级)
     */
    BlSdhz findByProidAndQlr(String proId, String qlr);

    List<BlSdhz> findListByProidAndQlr(String proId);

    BlSdhz buildBlSdhz(String proId, String qlr);
}
