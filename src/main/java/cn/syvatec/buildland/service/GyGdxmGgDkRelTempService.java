/*
 * Parallels GyGdxmGgDkRelService on GyGdxmGgDkRelTemp, with one difference in keys: a single link
 * can be found by dkid alone or by dkid with ggid, and deleting by plot needs both dkid and ggid.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.GyGdxmGg;
import cn.syvatec.buildland.entity.GyGdxmGgDkRelTemp;

import java.util.List;

/**
 * Draft links between announcements and supply plots (GyGdxmGgDkRelTemp).
 */
public interface GyGdxmGgDkRelTempService {
    GyGdxmGgDkRelTemp findGyGdxmGgDkRelTempByDkid(String dkid) throws Exception;

    /**
     * Overload of the dkid lookup that also takes a ggid.
     */
    GyGdxmGgDkRelTemp findGyGdxmGgDkRelTempByDkid(String dkid, String ggid) throws Exception;

    List<GyGdxmGgDkRelTemp> findGyGdxmGgDkRelTempListByGgid(String ggid) throws Exception;

    List<GyGdxmDk> findGyGdxmDkListByGgid(String ggid) throws Exception;

    GyGdxmGg findGyGdxmGgByDkid(String dkid) throws Exception;

    void deleteByDkid(String dkid, String ggid) throws Exception;

    void deleteByGgid(String ggid) throws Exception;
}
