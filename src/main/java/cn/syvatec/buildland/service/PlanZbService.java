/*
 * Declares deletion keyed by one proid or by an array of proids.
 */
package cn.syvatec.buildland.service;

/**
 * 计划指标及其使用记录
 */
public interface PlanZbService {

    public void deleteRecord(String proid);

    public void deleteRecords(String[] proids);
}
