/*
 * Same three operations as GyCrjZfydService but on GyCrjZfydSt; one record is looked up by the
 * Integer zfQh together with proid, and only the delete declares no checked exception.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.GyCrjZfydSt;

import java.util.List;

/**
 * Grant fee payment instalments, St copy (GyCrjZfydSt).
 */
public interface GyCrjZfydStService {
    List<GyCrjZfydSt> findGyCrjZfydStListByProid(String proid) throws Exception;

    GyCrjZfydSt findGyCrjZfydStByQhAndProid(Integer zfQh, String proid) throws Exception;

    void deleteGyCrjZfydStByProid(String proid);
}
