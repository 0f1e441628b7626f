package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.GyGdxmJgys;

/**
 * Completion acceptance records (GyGdxmJgys) of a project.
 */
public interface GyGdxmJgysService {
    GyGdxmJgys findByProid(String proid);

    /**
     * Takes both proid and gyId and declares no checked exception.
     */
    GyGdxmJgys buildGyGdxmJgys(String proid, String gyId);

    void deleteJgysByProid(String proid);
}
