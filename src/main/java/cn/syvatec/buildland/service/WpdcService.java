/*
 * Declares saving, updating and deletion of imported records and Wpjdxx entries. Saves take paired
 * lists, WpjbxxDc with WptbZgfaZgjzDc and their Ecfk forms, or a Wpjdxx list; deletions are keyed
 * by proid, by xzqdm, or by nd, jd and xzq together. Only the two GdjdZjtjb list queries declare a
 * checked Exception.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.GdjdZjtjb;
import cn.syvatec.buildland.entity.WpjbxxDc;
import cn.syvatec.buildland.entity.WpjbxxDcEcfk;
import cn.syvatec.buildland.entity.Wpjdxx;
import cn.syvatec.buildland.entity.WptbZgfaZgjzDc;
import cn.syvatec.buildland.entity.WptbZgfaZgjzDcEcfk;

import java.util.List;

/**
 * 卫片执法图斑导入、季度事项信息及其上报
 */
public interface WpdcService {

    public void deleteByProid(String proid);

    public void deleteByXzqdm(String xzqdm);

    public void save(List<WpjbxxDc> wpjbxxDcList, List<WptbZgfaZgjzDc> wptbZgfaZgjzDcList);

    public void saveEcfk(List<WpjbxxDcEcfk> wpjbxxDcEcfkList, List<WptbZgfaZgjzDcEcfk> wptbZgfaZgjzDcEcfkList);

    public void saveWpjdxxList(List<Wpjdxx> wpjdxxList);

    public void deleteWpjdxxByProid(String proid);

    public void deleteWpjdxxWfyddwByProid(String proid);

    public void deleteWpjdxxZgcsByProid(String proid);

    /**
     * Takes nd, jd and xzq as strings, while getByNdJdXzqdmTbbh takes nd and jd as Integers.
     */
    public void deleteWpjdxxByNdJdXzq(String nd, String jd, String xzq);

    public List<GdjdZjtjb> getZjList(String dq, String zy) throws Exception;

    /**
     * Same as getZjList with an extra dkxxid.
     */
    public List<GdjdZjtjb> getZjSelectList(String dq, String zy, String dkxxid) throws Exception;

    public Wpjdxx getByNdJdXzqdmTbbh(Integer nd, Integer jd, String xzqdm, String tbbh);

    public void updateWpjdxxList(List<Wpjdxx> wpjdxxList);

    public void tagWpjdxxWttb(String proid);

    /**
     * Keyed like deleteWpjdxxByNdJdXzq; returnWpjdxxByNdJdXzqdm takes the same three strings plus
     * tjzt.
     */
    public void pltjWpjdxx(String nd, String jd, String xzq);

    public void deleteWpjdxxZgcs(String proid);

    public void deleteWpjdxxWfyddw(String proid);

    public void deleteWpjdxxSdwbhyddw(String proid);

    public void deleteWpjdxxSdwbhyddwByProid(String proid);

    public void returnWpjdxxByNdJdXzqdm(String nd, String jd, String xzq, String tjzt);
}
