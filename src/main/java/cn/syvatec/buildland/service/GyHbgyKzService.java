/*
 * Declares the same operations as GyCrgyKzService but for GyHbgyKz and without a lookup by project
 * id, so terms are reached by hbkzId or gyId.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.GyHbgyKz;

/**
 * Allocation terms (GyHbgyKz) of a supply project.
 */
public interface GyHbgyKzService {
    void insert(GyHbgyKz hbgyKz) throws Exception;

    void update(GyHbgyKz hbgyKz) throws Exception;

    void delete(String hbkzId) throws Exception;

    GyHbgyKz findByGyId(String gyId) throws Exception;

    GyHbgyKz findById(String hbkzId) throws Exception;

    GyHbgyKz createNew() throws Exception;
}
