package cn.syvatec.buildland.service;

/**
 * Display names of the supply dictionaries' codes.
 */
public interface GyDicSerivce {
    /**
     * Every method here takes one code and gives back one name, and none declares a checked
     * exception.
     */
    String queryTdytmc(String tdyt);

    String queryHyflmc(String hyfl);

    String queryGyfsmc(String dm);

    String queryCrTypemc(String dm);

    String queryTzztxzmc(String tzztxz);
}
