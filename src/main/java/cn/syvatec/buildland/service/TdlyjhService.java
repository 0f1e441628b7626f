/*
 * Declares Tdlyjh queries by example object, by jhId, or by year, plan type and region clause,
 * plus insert, modify and a year list of raw Map entries; none declares a checked exception.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.Tdlyjh;

import java.util.List;
import java.util.Map;

/**
 * 土地利用计划（各行政区、年度、计划类型的指标量）
 */
public interface TdlyjhService {

    /**
     * 按年度、行政区代码、计划类型查询计划，只用查询对象中不为空的条件
     */
    public List<Tdlyjh> findTdlyjh(Tdlyjh tdlyjh);

    public Tdlyjh findTdlyjh(String jhId);

    /**
     * 某年度、计划类型下符合行政区条件（JPQL片段，如 xzqdm = '320500'）的计划
     */
    public List<Tdlyjh> findTdlyjh(String nd, String jhlxId, String xzqClause);

    public void insertTdlyjh(Tdlyjh tdlyjh);

    public void modifyTdlyjh(Tdlyjh tdlyjh);

    /**
     * 已有计划的年度，新的在前；每项的 ndId 与 ndMc 都是年度
     */
    public List<Map> getTdlyjhNd();
}
