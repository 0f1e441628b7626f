/*
 * Declares list lookups and deletions of GyGdxmDkPcRel by any one of three keys, dkid, pbId or
 * proId, and a single lookup that needs all three together; every method declares a checked
 * Exception.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.GyGdxmDkPcRel;

import java.util.List;

/**
 * Links between supply plots, approval batches and projects (GyGdxmDkPcRel).
 */
public interface GyGdxmDkPcRelService {
    List<GyGdxmDkPcRel> findGyGdxmDkPcRelListByDkid(String dkid) throws Exception;

    List<GyGdxmDkPcRel> findGyGdxmDkPcRelListByPbId(String pbId) throws Exception;

    List<GyGdxmDkPcRel> findGyGdxmDkPcRelListByProId(String proId) throws Exception;

    GyGdxmDkPcRel findGyGdxmDkPcRelByRelid(String dkid, String pbId, String proId) throws Exception;

    void deleteByDkid(String dkid) throws Exception;

    void deleteByPbId(String pbId) throws Exception;

    void deleteByProId(String proId) throws Exception;
}
