package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.XzjggCjxm;
import cn.syvatec.buildland.entity.XzjggCjxmdk;

import java.util.List;

/**
 * Links between collection projects and their plots (XzjggCjxm, XzjggCjxmdk).
 */
public interface DeleteRelationService {
    /**
     * Returns nothing to the caller.
     */
    void getCjxmdkByProid(String proid) throws Exception;

    void saveCjxmdkByProid(String proid) throws Exception;

    /**
     * Both save methods take whole lists and declare no checked exception.
     */
    void saveCjxm(List<XzjggCjxm> cjxmList);

    void saveXmdk(List<XzjggCjxmdk> xmdkList);
}
