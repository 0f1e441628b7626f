package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.GyCrcbb;

/**
 * Grant cost sheets (GyCrcbb) and the deletion of a grant or allocation project with its records.
 */
public interface GyCrcbbService {
    GyCrcbb findGyCrcbbByProid(String proid) throws Exception;

    /**
     * delete and deleteHuabo both take only a project id, so the caller chooses between them.
     */
    void delete(String proid) throws Exception;

    void deleteHuabo(String proid) throws Exception;
}
