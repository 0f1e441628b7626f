package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.CwProjDetail;

import java.util.List;

/**
 * Finance projects (CwProj) and their detail rows.
 */
public interface CwProjService {
    List<CwProjDetail> findCwProjDetailListByCwId(String cwId);

    void deleteCwProjDetailByCwId(String cwId);

    /**
     * Takes a project id, whereas the two methods above take a CwProj id.
     */
    void deleteCwProjAllByProid(String proid);
}
