/*
 * Declares persistence for GyGdxm: insert, update, delete by gyId, a separate deleteWork keyed by
 * proId, and single lookups by proid, gyId, gdGuid or bh. Four factory methods return a new GyGdxm
 * without a checked exception, and only createChuRangNew takes an argument. Three more methods
 * read or delete GyGdxmStRel by gyid or gyIdSt.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmStRel;

/**
 * Supply projects (GyGdxm): new projects with their default codes, lookups and deletion.
 */
public interface GyGdxmService {
    void insert(GyGdxm gyGdxm) throws Exception;

    void update(GyGdxm gyGdxm) throws Exception;

    void delete(String gyId) throws Exception;

    void deleteWork(String proId) throws Exception;

    GyGdxm findByProid(String proid) throws Exception;

    GyGdxm findByGyId(String gyId) throws Exception;

    GyGdxm findByGdGuid(String gdGuid) throws Exception;

    GyGdxm createChuRangNew(String remiseType);

    GyGdxm createHuaBoNew();

    GyGdxm createJiti();

    GyGdxm createQitaGuoyou();

    void updateGdZmj(GyGdxm gyGdxm) throws Exception;

    GyGdxm findByBh(String bh) throws Exception;

    GyGdxmStRel findGyGdxmStRelByGyId(String gyid) throws Exception;

    GyGdxmStRel findGyGdxmStRelByGyIdSt(String gyid) throws Exception;

    void deleteGyGdxmStRelByGyIdSt(String gyIdSt) throws Exception;
}
