/*
 * Declares the same seven operations as GyCrgyKzService, with GyCrgyKzSt in place of GyCrgyKz and
 * the same keys, so the two contracts line up method for method; every method declares a checked
 * Exception.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.GyCrgyKzSt;

/**
 * Grant contract terms of a supply project, St copy (GyCrgyKzSt).
 */
public interface GyCrgyKzStService {
    void insert(GyCrgyKzSt gyCrgyKz) throws Exception;

    void update(GyCrgyKzSt gyCrgyKz) throws Exception;

    void delete(String crkzId) throws Exception;

    GyCrgyKzSt findByGyId(String gyId) throws Exception;

    GyCrgyKzSt findById(String crkzId) throws Exception;

    GyCrgyKzSt createNew() throws Exception;

    GyCrgyKzSt findByProid(String proid) throws Exception;
}
