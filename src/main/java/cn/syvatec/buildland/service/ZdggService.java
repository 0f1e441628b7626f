/*
 * Declares reads, deletions, initialisation and numbering checks for the ZdggBwd, ZdggCbfa,
 * ZdggZctdfa, ZdggBcazfa, ZdggCbb and ZdggFybfqk records and their related lists. Most keys are a
 * proid; some operations also take a dkid, a bwdType or wfType string, or an rfsId. Each
 * get...MaxBhThree method returns an int, and each check...BhThree method takes a proid with two
 * int parts, bhTwo and bhThree, and returns a boolean.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.GyGdxmSfbj;
import cn.syvatec.buildland.entity.ZdggBcazfa;
import cn.syvatec.buildland.entity.ZdggBwd;
import cn.syvatec.buildland.entity.ZdggCbb;
import cn.syvatec.buildland.entity.ZdggCbfa;
import cn.syvatec.buildland.entity.ZdggFybfqk;
import cn.syvatec.buildland.entity.ZdggRel;
import cn.syvatec.buildland.entity.ZdggZctdWzmj;
import cn.syvatec.buildland.entity.ZdggZctdfa;
import cn.syvatec.buildland.entity.ZdggZdbcAzrk;
import cn.syvatec.buildland.entity.ZdggZdbcazfy;

import java.util.List;

/**
 * 征地公告、补偿安置及其编号
 */
public interface ZdggService {

    /**
     * A ZdggBwd is picked by proid together with bwdType; the matching delete takes the same pair.
     */
    public ZdggBwd findZdggBwdByProidandBwdType(String proid, String bwdType);

    public ZdggCbfa findZdggCbfaByProid(String proid);

    public ZdggZctdfa findZdggZctdfaByProid(String proid);

    public ZdggBcazfa findZdggBcazfaByProid(String proid);

    public ZdggCbb findZdggCbbByProid(String proid);

    public ZdggFybfqk findZdggFybfqkByProid(String proid);

    /**
     * Takes a year string rather than a proid and returns an Integer.
     */
    public Integer findZdggFybfqkMaxbhByProid(String year);

    public void deleteZdggCbfaByProid(String proid);

    public void deleteZdggZctdfaByProid(String proid);

    public void deleteZdggBcazfaByProid(String proid);

    public void deleteZdggCbbByProid(String proid);

    public void deleteZdggFybfqkByProid(String proid);

    public void deleteZdggBwdByProidandBwdType(String proid, String bwdType);

    public List<GyGdxmSfbj> findGyGdxmSfbjListByProId(String proid) throws Exception;

    public void deleteGyGdxmSfbjByProid(String proid) throws Exception;

    public List<ZdggRel> findZdggRelListByProId(String proid) throws Exception;

    public void deleteZdggRelByProid(String proid) throws Exception;

    public List<ZdggZctdWzmj> findZdggZctdWzmjListByProId(String proid) throws Exception;

    /**
     * Narrower form keyed by proid and dkid together; the ...ByDkid deletions further down take a
     * dkid alone.
     */
    public List<ZdggZctdWzmj> findZdggZctdWzmjListByProIdAndDkid(String proid, String dkid) throws Exception;

    public void deleteZdggZctdWzmjByProid(String proid) throws Exception;

    public void deleteZdggZctdWzmjByProidAndDkid(String proid, String dkid) throws Exception;

    public List<ZdggZdbcazfy> findZdggZdbcazfyListByProId(String proid) throws Exception;

    public void deleteZdggZdbcazfyByProid(String proid) throws Exception;

    /**
     * Returns one ZdggRel for a dkid and wfType pair and declares a checked Exception.
     */
    public ZdggRel findZdggRelByDkidAndWftype(String dkid, String wfType) throws Exception;

    public void deleteZdggZctdWzmjByDkid(String dkid) throws Exception;

    public void deleteZdggZdbcazfyByDkid(String dkid) throws Exception;

    /**
     * Keyed by proid alone, while initZdggAcBz below takes a dkid as well.
     */
    public void initZdggZdbcAzrk(String proid) throws Exception;

    public void initZdggAcBz(String proid, String dkid) throws Exception;

    public void deleteZdggZdbcAzrkByProid(String proid) throws Exception;

    public List<ZdggZdbcAzrk> findZdggZdbcAzrkByProid(String proid);

    public ZdggZdbcAzrk findZdggZdbcAzrkByRfsIdAndProid(String rfsId, String proid);

    /**
     * Takes one proid and an array of dkids, returns nothing and declares no checked exception.
     */
    public void initZdgg(String proid, String[] dkids);

    public void deleteZdggJsbByProid(String proid) throws Exception;

    /**
     * Takes a previous and a current project id and returns an int; checkBcazfaZh takes the same
     * two ids plus bhTwo, bhThree and zh.
     */
    public int getMaxZh(String prevProid, String currProid);

    /**
     * Pairs with checkZdggCbfaBhThree: one returns an int, the other tests a proid against a bhTwo
     * and bhThree pair.
     */
    public int getZdggCbfaMaxBhThree();

    public boolean checkZdggCbfaBhThree(String proid, int bhTwo, int bhThree);

    /**
     * Same pairing for SpBwd numbers, with both methods also taking a type string.
     */
    public int getSpBwdMaxBhThree(String type);

    public boolean checkSpBwdBhThree(String proid, int bhTwo, int bhThree, String type);

    public int getZdggZctdfaMaxBhThree();

    public boolean checkZdggZctdfaBhThree(String proid, int bhTwo, int bhThree);

    public void deleteZdggZdbcAzrkByProidAndDkid(String proid, String dkid) throws Exception;

    /**
     * Two Bcazfa checks, one without and one with an extra int zh.
     */
    public boolean checkBcazfaNoZhBhThree(String proid, int bhTwo, int bhThree);

    public boolean checkBcazfaHaveZhBhThree(String proid, int bhTwo, int bhThree, int zh);

    public boolean checkBcazfaZh(String prevProid, String currProid, int bhTwo, int bhThree, int zh);

    /**
     * Same int and boolean pairing for BcazfaCbb numbers, and again below for Fybfqk.
     */
    public int getBcazfaCbbMaxBhThree();

    public boolean checkBcazfaCbbBhThree(String proid, int bhTwo, int bhThree);

    public int getFybfqkMaxBhThree();

    public boolean checkFybfqkBhThree(String proid, int bhTwo, int bhThree);
}
