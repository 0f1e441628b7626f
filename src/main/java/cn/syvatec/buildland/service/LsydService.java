/*
 * Each method takes a year string and returns an Integer.
 */
package cn.syvatec.buildland.service;

/**
 * 临时用地审批表编号
 */
public interface LsydService {

    public Integer getMaxCensorNo(String year) throws Exception;

    public Integer getMaxAuthorizeNo(String year) throws Exception;
}
