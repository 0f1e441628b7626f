/*
 * Declares TdlyjhJsydHj lookup by jhhjId, lists by jsydxmId or by jhId with jsydxmId, and insert,
 * modify and delete by jhhjId; none declares a checked exception.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.TdlyjhJsydHj;

import java.util.List;

/**
 * 建设用地项目核减的土地利用计划指标
 */
public interface TdlyjhHjService {

    public TdlyjhJsydHj findTdlyjhJsydHj(String jhhjId);

    /**
     * 建设用地项目的核减记录
     */
    public List<TdlyjhJsydHj> findTdlyjhJsydHjByJsyd(String jsydxmId);

    /**
     * 某计划在建设用地项目中的核减记录
     */
    public List<TdlyjhJsydHj> findTdlyjhJsydHjByJhid(String jhId, String jsydxmId);

    public void insertTdlyjhHj(TdlyjhJsydHj tdlyjhJsydHj);

    public void modifyTdlyjhHj(TdlyjhJsydHj tdlyjhJsydHj);

    public void deleteTdlyjhHj(String jhhjId);
}
