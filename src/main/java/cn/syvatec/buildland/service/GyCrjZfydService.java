package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.GyCrjZfyd;

import java.util.List;

/**
 * Grant fee payment instalments (GyCrjZfyd) of a supply project.
 */
public interface GyCrjZfydService {
    List<GyCrjZfyd> findGyCrjZfydListByProid(String proid) throws Exception;

    /**
     * zfQh is a boxed Integer, so the signature accepts null.
     */
    GyCrjZfyd findGyCrjZfydByQhAndProid(Integer zfQh, String proid) throws Exception;

    /**
     * Unlike the two finders, this delete declares no checked exception.
     */
    void deleteGyCrjZfydByProid(String proid);
}
