/*
 * Declares a lookup of one GyGdxmCrjjn by project id, a builder returning one for a project id,
 * and two separate update methods; only findByProid declares no checked exception.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.GyGdxmCrjjn;

/**
 * Grant fee payment records (GyGdxmCrjjn) of a project.
 */
public interface GyGdxmCrjjnService {
    GyGdxmCrjjn findByProid(String proid);

    GyGdxmCrjjn buildGyGdxmCrjjn(String proid) throws Exception;

    void updateGyGdxmCrjjnSpb(GyGdxmCrjjn gyGdxmCrjjn) throws Exception;

    void updateGyGdxmCrjjnZm(GyGdxmCrjjn gyGdxmCrjjn) throws Exception;
}
