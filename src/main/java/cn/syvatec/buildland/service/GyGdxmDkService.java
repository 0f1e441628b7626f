/*
 * Declares persistence of GyGdxmDk plots: insert, update and delete by dkid, several partial
 * update methods that each take a whole plot, and lookups by a dkid array, by findByGyId (whose
 * parameter is named dkid) or by proid. It also declares a family of deletions keyed by dkid or
 * proid and a lookup returning GyGdxmJgqrb; every method but getGyGdxmJgqrbByDkid declares a
 * checked Exception.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.GyGdxmJgqrb;

import java.util.List;

/**
 * Supply plots (GyGdxmDk) and the deletion of the records of their workflows.
 */
public interface GyGdxmDkService {
    void insert(GyGdxmDk gyGdxmDk) throws Exception;

    void update(GyGdxmDk gyGdxmDk) throws Exception;

    void delete(String dkid) throws Exception;

    void updateYsqs(GyGdxmDk gyGdxmDk) throws Exception;

    void updateCns(GyGdxmDk gyGdxmDk) throws Exception;

    void updateShd(GyGdxmDk gyGdxmDk) throws Exception;

    void updateTdlyGyGdxmDk(GyGdxmDk gyGdxmDk) throws Exception;

    /**
     * Unlike the neighbouring updates, this one takes a GyGdxm rather than a GyGdxmDk.
     */
    void updateTdlyGyGdxm(GyGdxm gyGdxm) throws Exception;

    List<GyGdxmDk> findGyGdxmDkListByDkids(String[] dkids) throws Exception;

    void updateGgDkqd(GyGdxmDk gyGdxmDk) throws Exception;

    void updateGgJjqk(GyGdxmDk gyGdxmDk) throws Exception;

    void updateGgJyfa(GyGdxmDk gyGdxmDk) throws Exception;

    void updateNewDkxmwj(GyGdxmDk gyGdxmDk) throws Exception;

    GyGdxmJgqrb getGyGdxmJgqrbByDkid(String dkid);

    void deleteJgtlbRecordByDkid(String dkid) throws Exception;

    void deleteJgqrbRecordByDkid(String dkid) throws Exception;

    /**
     * From here the deletions take a proid instead of a dkid.
     */
    void deleteBzcrfaByProid(String proid) throws Exception;

    void deleteDkjgtlqrByProid(String proid) throws Exception;

    void deleteDccrfaByProid(String proid) throws Exception;

    void deleteZpgByProid(String proid) throws Exception;

    void deleteHtscByProid(String proid) throws Exception;

    void deleteYdpzsByProid(String proid) throws Exception;

    void deleteBgsrrByProid(String proid) throws Exception;

    GyGdxmDk findByGyId(String dkid) throws Exception;

    GyGdxmDk findByProid(String proid) throws Exception;
}
