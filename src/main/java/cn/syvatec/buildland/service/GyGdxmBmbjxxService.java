/*
 * Declares insert, update and delete of GyGdxmBmbjxx keyed by xxid, list queries keyed by dkid,
 * and a bulk delete by dkid; every method declares a checked Exception.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.GyGdxmBmbjxx;

import java.util.List;

/**
 * Department notices (GyGdxmBmbjxx) of a supply plot.
 */
public interface GyGdxmBmbjxxService {
    void insert(GyGdxmBmbjxx gyGdxmBmbjxx) throws Exception;

    void update(GyGdxmBmbjxx gyGdxmBmbjxx) throws Exception;

    void delete(String xxid) throws Exception;

    GyGdxmBmbjxx findGyGdxmBmbjxxByXxid(String xxid) throws Exception;

    List<GyGdxmBmbjxx> findGyGdxmBmbjxxListByDkid(String dkid) throws Exception;

    /**
     * Same list query as the dkid form, with dwmc as a second key.
     */
    List<GyGdxmBmbjxx> findGyGdxmBmbjxxListByDwmcAndDkid(String dwmc, String dkid) throws Exception;

    void delteByDkid(String dkid) throws Exception;
}
