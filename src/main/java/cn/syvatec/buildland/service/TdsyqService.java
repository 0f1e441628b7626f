/*
 * Declares three deletions, each keyed by a single proid, with no checked exception.
 */
package cn.syvatec.buildland.service;

/**
 * 土地使用权（租赁、呈报表、临时用途变更）
 */
public interface TdsyqService {

    public void deleteSyqZlspb(String proid);

    public void deleteSyqCbb(String proid);

    public void deleteSyqLsytbgSpb(String proid);
}
