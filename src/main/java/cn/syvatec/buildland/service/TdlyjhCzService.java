/*
 * Declares CRUD for TdlyjhCz records that come in pairs: insert and modify each take one tc and
 * one tr record together, while delete accepts one jhczId or a collection of them. The queries
 * return raw List and take a year or a list of years, a plan-type id or clause, an Integer jhczlx,
 * and a region clause or region list.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.TdlyjhCz;
import cn.syvatec.buildland.exception.BuildLandException;

import java.util.Collection;
import java.util.List;

/**
 * 土地利用计划调出、调入记录
 */
public interface TdlyjhCzService {

    /**
     * Only insert declares plain Exception; delete, modify and the list queries declare
     * BuildLandException, and findTdlyjhCz declares none.
     */
    public void insertTdlyjhCz(TdlyjhCz tcTdjhTdlyjhCz, TdlyjhCz trTdjhTdlyjhCz) throws Exception;

    public void deleteTdlyjhCz(String jhczId) throws BuildLandException;

    public void deleteTdlyjhCz(Collection<String> jhczIds) throws BuildLandException;

    public void modifyTdlyjhCz(TdlyjhCz tcTdjhTdlyjhCz, TdlyjhCz trTdjhTdlyjhCz) throws BuildLandException;

    public TdlyjhCz findTdlyjhCz(String jhczId);

    public List findTdjhCz(String nd, String jhlxId, Integer jhczlx, String xzqdmClause) throws BuildLandException;

    public List findTdjhCzByClause(String nd, String jhlxClause, Integer jhczlx, String xzqdmClause) throws BuildLandException;

    public List findTdjhCzByClause(List<String> ndList, String jhlxClause, Integer jhczlx, String xzqdmClause) throws BuildLandException;

    public List findTdjhCzByJhlx(String nd, Integer jhczlx, String xzqdmClause) throws BuildLandException;

    public List findTdjhCzByJhlx(List<String> ndList, Integer jhczlx, String xzqdmClause) throws BuildLandException;

    public List findTdjhCzByJhlx(List<String> ndList, Integer jhczlx, List<String> xzqList) throws BuildLandException;
}
