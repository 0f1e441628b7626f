/*
 * Declares one deletion keyed by proid that may throw a checked Exception.
 */
package cn.syvatec.buildland.service;

/**
 * 征地补偿青苗补偿（草表）
 */
public interface ZdggZdbcQmbcService {

    public void deleteZdggZdbcQmbcByProid(String proid) throws Exception;
}
