/*
 * Declares lookups and deletions of two entity types, GyGdxmBgsrrRel and GyGdxmBgsrrBwd, each
 * keyed only by a project id string; none of the four methods declares a checked exception.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.GyGdxmBgsrrBwd;
import cn.syvatec.buildland.entity.GyGdxmBgsrrRel;

/**
 * Transfer-of-grantee records of a supply project (GyGdxmBgsrrRel, GyGdxmBgsrrBwd).
 */
public interface GdxmBgsrrService {
    GyGdxmBgsrrRel findGyGdxmBgsrrRelByProid(String proid);

    GyGdxmBgsrrBwd findGyGdxmBgsrrBwdByProid(String proid);

    void deleteGyGdxmBgsrrRelByProid(String proid);

    void deleteGyGdxmBgsrrBwdByProid(String proid);
}
