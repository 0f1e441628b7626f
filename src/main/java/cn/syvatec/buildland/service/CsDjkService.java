package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlProjBuild;

/**
 * Writes a project's batch and plot data to the registration tables (S_SJ_KCDJ_*, S_SJ_GDKJ_*).
 */
public interface CsDjkService {
    void updateKcdjXmxx(String proid);

    /**
     * The only method here that takes the whole BlProjBuild rather than a project id.
     */
    void insertKcdjPcxx(BlProjBuild blProjBuild);

    void updateKcdjPcxx(String proid);

    void updateGdkjXmxx(String proid);
}
