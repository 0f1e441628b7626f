package cn.syvatec.buildland.service;

/**
 * Land sources of a supply plot: its share of an approved batch project.
 */
public interface GyTdlyService {
    /**
     * area is a boxed Double, so the signature accepts null.
     */
    void initGdxmPcDkRelInfo(String dkid, String pcwh, String dkmc, Double area) throws Exception;

    void initGdxmPcDkRel(String dkid, Double area, String pbId, String proId, String xmid) throws Exception;

    /**
     * Declares no checked exception, unlike the two init methods above.
     */
    void intGdxmCltdRel(String dkid, Double area);
}
