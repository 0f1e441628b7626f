/*
 * Reads and removes land-analysis results keyed by a project id, and builds small string maps that
 * describe a project for callers. Most queries run JPQL through baseDao, while getAnaProjList goes
 * through publicDao. Deletion is layered: delete calls deleteAnaProj, deleteAnaTdlyxz and
 * deleteAnaTdlygh, and deleteAnaProj removes each analysis's coordinate rows before the analysis
 * row itself. Every delete method does nothing when proid is blank.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.AnaProj;
import cn.syvatec.buildland.entity.AnaProjCoord;
import cn.syvatec.buildland.entity.AnaTdlygh;
import cn.syvatec.buildland.entity.AnaTdlyxz;
import cn.syvatec.buildland.entity.BlPlotSchqb;
import cn.syvatec.buildland.entity.GyGdxmScb;
import cn.syvatec.buildland.entity.TGddkScb;
import cn.syvatec.buildland.service.AnalysisService;
import cn.syvatec.buildland.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AnalysisServiceImpl implements AnalysisService {
    @Autowired
    BaseDao baseDao;
    @Autowired
    PublicDao publicDao;

    /**
     * The anaType filter is added only when anaType is non-blank; otherwise every AnaProj row of
     * the project is returned. The arguments are passed in the order of the ?0 and ?1
     * placeholders.
     */
    public List<AnaProj> getAnaProjListByProid(String proid, String anaType) throws Exception {
        List<AnaProj> anaList = new ArrayList<AnaProj>();
        String jpql = "select t from AnaProj t where t.proid=?0";
        if (StringUtils.isNotBlank(anaType)) {
            jpql += " and t.anaType=?1";
            anaList = baseDao.getByJpql(jpql, proid, anaType);
        }
        else anaList = baseDao.getByJpql(jpql, proid);
        return anaList;
    }

    public List<AnaProj> getAnaProjList(String proid, String anaType) throws Exception{
        List<AnaProj> anaList = new ArrayList<AnaProj>();
        // A blank anaType, such as "" or "  ", is turned into null before it reaches publicDao, so
        // the DAO sees a single value meaning no type filter.
        if (!StringUtils.isNotBlank(anaType)){
            anaType =null;
        }
        // If the DAO call throws, the stack trace is printed and the empty list created above is
        // returned instead of propagating the exception.
        try {
            anaList = publicDao.getAnaProjListByProid(proid,anaType);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return anaList;
    }


    public List<AnaProjCoord> getAnaProjCoordListByAnaProjId(String anaProjId) throws Exception{
        List<AnaProjCoord> coordList = new ArrayList<AnaProjCoord>();
        String jpql = "select t from AnaProjCoord t where t.anaProjId=?0";
        coordList = baseDao.getByJpql(jpql, anaProjId);
        return coordList;
    }

    public List<AnaTdlyxz> getAnaTdlyxzListByProid(String proid) throws Exception {
        List<AnaTdlyxz> anaList = new ArrayList<AnaTdlyxz>();
        // The join to TDicDlbmCategory on dldm = dlbm orders results by category id, and it leaves
        // out rows whose dldm has no matching category.
        String jpql="select t from AnaTdlyxz t,TDicDlbmCategory t1 where t.dldm=t1.dlbm and t.proid=?0 order by t1.id";
        anaList = baseDao.getByJpql(jpql, proid);
        return anaList;
    }

    public List<AnaTdlygh> getAnaTdlyghListByProid(String proid, String ghType) throws Exception {
        List<AnaTdlygh> anaList = new ArrayList<AnaTdlygh>();
        String jpql = "select t from AnaTdlygh t where t.proid=?0";
        // The ghType filter is optional, but both branches sort by ghType, so the ordering is the
        // same either way.
        if (StringUtils.isNotBlank(ghType)) {
            jpql += " and t.ghType=?1 order by t.ghType";
            anaList = baseDao.getByJpql(jpql, proid, ghType);
        } else {
            jpql += " order by t.ghType";
            anaList = baseDao.getByJpql(jpql, proid);
        }
        return anaList;
    }

    /**
     * The three deletes run inside the transaction opened here, so a failure in one rolls back the
     * others. The calls go through this instance rather than the Spring proxy, so they do not
     * start transactions of their own.
     */
    @Transactional
    public void delete(String proid) throws Exception {
        if (StringUtils.isNotBlank(proid)) {
            // Passing null for anaType removes the project's analyses of every type.
            deleteAnaProj(proid, null);
            deleteAnaTdlyxz(proid);
            deleteAnaTdlygh(proid);
        }
    }


    @Transactional
    public void deleteAnaProj(String proid, String anaType) throws Exception {
        if (StringUtils.isNotBlank(proid)) {
            //删除对应项目分析信息
            List<AnaProj> projList = new ArrayList<AnaProj>();
            String jpql = "select t from AnaProj t where t.proid=?0";
            if (StringUtils.isNotBlank(anaType)) {
                jpql += " and t.anaType=?1";
                projList = baseDao.getByJpql(jpql, proid, anaType);
            } else projList = baseDao.getByJpql(jpql, proid);
            if (projList != null && projList.size() > 0) {
                // For each analysis, coordinates are deleted by anaProjId before the AnaProj row,
                // so no coordinate row is left pointing at a deleted analysis.
                for (int i = 0; i < projList.size(); i++) {
                    //删除项目分析定界点信息
                    String jpql_jzd = "delete from AnaProjCoord t where t.anaProjId=?0";
                    baseDao.executeJpql(jpql_jzd, projList.get(i).getAnaProjId());
                    baseDao.delete(projList.get(i));
                }
            }
        }
    }

    @Transactional
    public void deleteAnaTdlyxz(String proid) throws Exception {
        if (StringUtils.isNotBlank(proid)) {
            String jpql = "delete from AnaTdlyxz t where t.proid=?0";
            baseDao.executeJpql(jpql, proid);
        }
    }

    @Transactional
    public void deleteAnaTdlygh(String proid) throws Exception {
        if (StringUtils.isNotBlank(proid)) {
            String jpql = "delete from AnaTdlygh t where t.proid=?0";
            baseDao.executeJpql(jpql, proid);
        }
    }

    /**
     * When both lookups find a record, the BlPlotSchqb record wins, and GyGdxmScb is used only
     * when the first is missing. AREA is geoArea divided by 10000, so 25000 becomes 2.5, which is
     * handed to CommonUtil.DoubleToString with 4 and false. PROID is put even when neither record
     * exists.
     */
    public HashMap<String, String> initProjMap(String proid) {
        HashMap<String, String> map = new HashMap<String, String>();
        BlPlotSchqb plotSchqb = baseDao.getById(BlPlotSchqb.class, proid);
        GyGdxmScb gdxmScb = baseDao.getById(GyGdxmScb.class, proid);
        if (plotSchqb != null) {
            map.put("XMMC", plotSchqb.getXmMc());
            if (plotSchqb.getGeoArea() != null) {
                map.put("AREA", CommonUtil.DoubleToString(plotSchqb.getGeoArea().doubleValue() / 10000.0, 4, false));
            }
        } else if (gdxmScb != null) {
            map.put("XMMC", gdxmScb.getXmMc());
            if (gdxmScb.getGeoArea() != null) {
                map.put("AREA", CommonUtil.DoubleToString(gdxmScb.getGeoArea().doubleValue() / 10000.0, 4, false));
            }
        }
        map.put("PROID", proid);
        return map;
    }

    public HashMap<String, String> initGddkMap(String proid) {
        HashMap<String, String> map = new HashMap<String, String>();
        try {
            // PROID is put inside the try after the lookup, so if getById throws, the returned map
            // is empty. XMMC is added only when the record exists.
            TGddkScb gddkScb = baseDao.getById(TGddkScb.class, proid);
            if (gddkScb != null) map.put("XMMC", gddkScb.getXmmc());
            map.put("PROID", proid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
