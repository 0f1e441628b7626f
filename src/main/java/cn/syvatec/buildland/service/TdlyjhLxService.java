/*
 * Declares a single Tdlyjhlx lookup by jhlxId and a per-year listing; neither declares a checked
 * exception.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.Tdlyjhlx;

import java.util.List;

/**
 * 土地利用计划类型
 */
public interface TdlyjhLxService {

    public Tdlyjhlx findTdjhlx(String jhlxId);

    /**
     * 某年度的计划类型，按代码排列（上级在其下级之前）；jhlxJb 为空时不限级别
     */
    public List<Tdlyjhlx> findTdlyjhlxByNd(String nd, String jhlxJb);
}
