/*
 * Same six operations as GyHbgyKzService on GyHbgyKzSt; records are found by hbkzId or gyId and
 * every method declares a checked Exception.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.GyHbgyKzSt;

/**
 * Allocation terms, St copy (GyHbgyKzSt).
 */
public interface GyHbgyKzStService {
    void insert(GyHbgyKzSt hbgyKz) throws Exception;

    void update(GyHbgyKzSt hbgyKz) throws Exception;

    void delete(String hbkzId) throws Exception;

    GyHbgyKzSt findByGyId(String gyId) throws Exception;

    GyHbgyKzSt findById(String hbkzId) throws Exception;

    GyHbgyKzSt createNew() throws Exception;
}
