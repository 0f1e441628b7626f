/*
 * Declares lookups and deletions of GyGdxmGgDkRel keyed by dkid or ggid; a dkid yields one link
 * and one GyGdxmGg, while a ggid yields lists of links or of GyGdxmDk plots.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.GyGdxmGg;
import cn.syvatec.buildland.entity.GyGdxmGgDkRel;

import java.util.List;

/**
 * Links between announcements and supply plots (GyGdxmGgDkRel).
 */
public interface GyGdxmGgDkRelService {
    GyGdxmGgDkRel findGyGdxmGgDkRelByDkid(String dkid) throws Exception;

    List<GyGdxmGgDkRel> findGyGdxmGgDkRelListByGgid(String ggid) throws Exception;

    List<GyGdxmDk> findGyGdxmDkListByGgid(String ggid) throws Exception;

    GyGdxmGg findGyGdxmGgByDkid(String dkid) throws Exception;

    void deleteByDkid(String dkid) throws Exception;

    void deleteByGgid(String ggid) throws Exception;
}
