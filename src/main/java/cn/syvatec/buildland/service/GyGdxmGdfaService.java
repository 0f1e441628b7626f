package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.GyGdxmGdfa;

/**
 * Supply schemes (GyGdxmGdfa) of a supply project.
 */
public interface GyGdxmGdfaService {
    /**
     * Keyed by gyId, unlike the many finders in this package that take proid.
     */
    GyGdxmGdfa findGyGdxmGdfaByGyId(String gyId) throws Exception;
}
