/*
 * Declares deletion and listing of GyGdxmTdlyRel by dkid, a listing overload that also takes
 * zdType, and a single lookup by dkid together with selDkId.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.GyGdxmTdlyRel;

import java.util.List;

/**
 * Land sources of a supply plot (GyGdxmTdlyRel).
 */
public interface GyGdxmTdlyRelService {
    void deleteByDkid(String dkid) throws Exception;

    List<GyGdxmTdlyRel> findGyGdxmTdlyRelListByDkid(String dkid) throws Exception;

    List<GyGdxmTdlyRel> findGyGdxmTdlyRelListByDkid(String dkid, String zdType) throws Exception;

    GyGdxmTdlyRel findGyGdxmTdlyRelByRelid(String dkid, String selDkId) throws Exception;
}
