/*
 * Looks up region records (WpjdxxXzq) and Wpjbxx rows by name, by code, or by a code substring,
 * each through one JPQL query on the injected BaseDao. Every method catches any exception, prints
 * its stack trace and returns null, so a null result means either that nothing matched or that the
 * query failed.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.Wpjbxx;
import cn.syvatec.buildland.entity.WpjdxxXzq;
import cn.syvatec.buildland.service.WpjdxxXzqService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WpjdxxXzqServiceImpl implements WpjdxxXzqService {
    @Autowired
    BaseDao baseDao;


    /**
     * 根据行政区名称查询级别为2的行政区
     * @param xzqmc 行政区名称
     * @return
     */
    @Override
    public WpjdxxXzq findByXzqmc(String xzqmc) {
        try{
            // Only rows with xzjb equal to 2 qualify, even when other rows share the same name.
            String jpql = "from WpjdxxXzq where xzqmc=?0 and xzjb=2";
            return (WpjdxxXzq) baseDao.getUniqueResultByJpql(jpql, xzqmc);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据行政区名称和行政区代码包含的代码查询行政区
     * @param xzqmc 行政区名称
     * @param xdm   行政区代码中包含的代码
     * @return
     */
    @Override
    public WpjdxxXzq findByXzqmcXdm(String xzqmc, String xdm) {
        try{
            String jpql = "from WpjdxxXzq where xzqmc=?0 and xzqdm like ?1";
            // The name must match exactly, while xdm only has to appear somewhere inside xzqdm.
            return (WpjdxxXzq) baseDao.getUniqueResultByJpql(jpql, xzqmc, "%"+xdm+"%");
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据行政区代码包含的代码和图斑编号查询行政区代码
     * @param xdm 行政区代码中包含的代码
     * @param tbbh 图斑编号
     * @return
     */
    @Override
    public String findXzqdmByXdmAndTbbh(String xdm, String tbbh) {
        try{
            String jpql = "from Wpjbxx where xzqdm like ?0 and tbbh=?1";
            List<Wpjbxx> wpjbxx = baseDao.getByJpql(jpql, "%"+xdm+"%", tbbh);
            // When several rows match, the xzqdm of the first one returned is used.
            if(wpjbxx != null && wpjbxx.size() > 0){
                return wpjbxx.get(0).getXzqdm();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据行政区代码查询行政区名称
     * @param xzqdm 行政区代码
     * @return
     */
    @Override
    public String findXzqmcByXzqdm(String xzqdm) {
        try{
            String jpql = "select xzqmc from WpjdxxXzq where xzqdm=?0";
            // Selects only the name column, so the unique result is a String rather than an
            // entity.
            return (String) baseDao.getUniqueResultByJpql(jpql,xzqdm);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }
}
