/*
 * Declares three lookups between region name and code: one returns a TdicXzqVo and the other two
 * return a single String.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.TdicXzqVo;

/**
 * 行政区字典（T_DIC_XZQ）
 */
public interface TDicXzqService {

    /**
     * 根据行政区名称获取行政区，没有时返回null
     */
    public TdicXzqVo findByXzqmc(String xzqmc);

    /**
     * 根据行政区代码中包含的代码和图斑编号查询图斑所在行政区代码
     */
    public String findXzqdmByXdmAndTbbh(String xdm, String tbbh);

    public String findXzqmcByXzqdm(String xzqdm);
}
