/*
 * Same lookups as TDicXzqService but on WpjdxxXzq, plus findByXzqmcXdm, which takes xdm alongside
 * the name.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.WpjdxxXzq;

/**
 * 卫片行政区
 */
public interface WpjdxxXzqService {

    public WpjdxxXzq findByXzqmc(String xzqmc);

    public WpjdxxXzq findByXzqmcXdm(String xzqmc, String xdm);

    public String findXzqdmByXdmAndTbbh(String xdm, String tbbh);

    public String findXzqmcByXzqdm(String xzqdm);
}
