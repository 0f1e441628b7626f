package cn.syvatec.buildland.service;

import java.util.HashMap;
import java.util.List;

/**
 * Approval (ShenPi) and contract (ChengBao) forms and the supply projects listed on them.
 */
public interface FormService {
    void insertShenPi(String id);

    void insertChengBao(String id);

    /**
     * Returns a raw List; only getGdxmList below is typed as HashMap rows.
     */
    List getGdxm(String id);

    List getGdxmByRelId(String relId);

    /**
     * Takes a single String rather than an id.
     */
    List<HashMap> getGdxmList(String str);
}
