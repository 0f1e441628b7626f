package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlYczdbczj;

import java.util.List;

/**
 * Compensation standards of a land owner (BlYczdbczj) within a project.
 */
public interface BlYczdbczjService {
    /**
     * Returns a single record for the pair of project and owner, not a list.
     */
    BlYczdbczj findByProidAndQlr(String proid, String qlr) throws Exception;

    /**
     * Only the project id is passed; no owner argument is taken.
     */
    List<BlYczdbczj> findListByProidAndQlr(String proid) throws Exception;

    /**
     * Builds a record from the same pair of keys that findByProidAndQlr looks up by.
     */
    BlYczdbczj buildBlYczdbczj(String proid, String qlr) throws Exception;
}
