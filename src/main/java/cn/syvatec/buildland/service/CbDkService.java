/*
 * Declares lookups and deletes for a land reserve plot's records by project id, plus deletes by a
 * single record id. Only some methods declare throws Exception; the rest can throw only unchecked
 * exceptions.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.CbDkCbqk;
import cn.syvatec.buildland.entity.CbDkCwRz;
import cn.syvatec.buildland.entity.CbDkGhcb;
import cn.syvatec.buildland.entity.CbDkGhxk;
import cn.syvatec.buildland.entity.CbDkJd;
import cn.syvatec.buildland.entity.CbDkSjyd;
import cn.syvatec.buildland.entity.CbDkXz;
import cn.syvatec.buildland.entity.CbNzjDkHt;
import cn.syvatec.buildland.entity.CbNzjDkHtSjjk;
import cn.syvatec.buildland.entity.CbNzjDkHtYdjk;

import java.util.List;

/**
 * Land reserve plots: their sub-records, contracts and map data.
 */
public interface CbDkService {
    void deleteRecordByProid(String proid) throws Exception;

    void deleteRecordByCwRzId(String cwRzId);

    void deleteRecordByGzjlId(String tgzjlID);

    void deleteRecordByJbgzId(String jbgzID);

    void deleteNzjRecordByProid(String proid);

    void deleteNzjRecordByHtId(String htid) throws Exception;

    void deleteClRecordByProid(String proid);

    List<CbNzjDkHtYdjk> findYdjkByProid(String proid);

    /**
     * Returns a single CbNzjDkHtSjjk, whereas findYdjkByProid returns a list.
     */
    CbNzjDkHtSjjk getMaxQsSjjkByProid(String proid);

    CbDkXz findCbDkXzByProid(String proid);

    /**
     * Takes its ids as an array, while selectZldkJzd takes its ids as one string.
     */
    void selectGyGdxm(String proid, String[] idArray);

    CbDkCbqk findCbDkCbqkByProid(String proid);

    CbDkJd findCbDkJdByProid(String proid);

    CbDkCwRz findCbDkCwRzByProid(String proid);

    CbDkGhcb findCbDkGhcbByProid(String proid);

    CbDkGhxk findCbDkGhxkByProid(String proid);

    List<CbDkSjyd> findCbDkSjydByProid(String proid);

    void selectZldkJzd(String proid, String ids, String busiType) throws Exception;

    List<CbNzjDkHt> findCbNzjDkHtByProid(String proid) throws Exception;

    /**
     * Takes the project id together with one record id.
     */
    void deleteRecordByCr(String proid, String id);
}
