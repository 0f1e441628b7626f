/*
 * Declares insert, update, delete by crkzId, a parameterless createNew, and single lookups of
 * GyCrgyKz by crkzId, gyId or proid; every method declares a checked Exception.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.GyCrgyKz;

/**
 * Grant contract terms (GyCrgyKz) of a supply project.
 */
public interface GyCrgyKzService {
    void insert(GyCrgyKz gyCrgyKz) throws Exception;

    void update(GyCrgyKz gyCrgyKz) throws Exception;

    void delete(String crkzId) throws Exception;

    GyCrgyKz findByGyId(String gyId) throws Exception;

    GyCrgyKz findById(String crkzId) throws Exception;

    GyCrgyKz createNew() throws Exception;

    GyCrgyKz findByProid(String proid) throws Exception;
}
