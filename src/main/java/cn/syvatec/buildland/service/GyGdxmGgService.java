/*
 * Declares insert, update and delete by ggid for GyGdxmGg, plus updateLxd and updateBwd, each
 * taking a whole GyGdxmGg; all declare a checked Exception.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.GyGdxmGg;

/**
 * Supply announcements (GyGdxmGg).
 */
public interface GyGdxmGgService {
    void insert(GyGdxmGg gyGdxmGg) throws Exception;

    void update(GyGdxmGg gyGdxmGg) throws Exception;

    void delete(String ggid) throws Exception;

    void updateLxd(GyGdxmGg gyGdxmGg) throws Exception;

    void updateBwd(GyGdxmGg gyGdxmGg) throws Exception;
}
