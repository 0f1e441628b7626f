/*
 * Keeps a per-project census record of farmland areas in step with a spatial overlay analysis.
 * initJbnthx builds a DKID filter from the project's land items and queries the project geometry.
 * It then overlays that geometry on the jbnttb layer through analyJbnthxData and writes the summed
 * areas per land-class code into the BlBackframlandCensor record through saveJbnthx. Next it runs
 * analyJbnthxDetailData for each item, which clears and re-saves AnaBackframland detail rows.
 * buildFromPlot separately fills census fields that are blank or not positive from the project's
 * BlLandarea figures and the stored class areas. New census records use the project id as both
 * bcId and proId.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.AnaBackframland;
import cn.syvatec.buildland.entity.BlBackframlandCensor;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlLandarea;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.service.BlBackFarmLandCensorService;
import cn.syvatec.buildland.service.BlLandareaService;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.GeometryOperationUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.alibaba.fastjson.JSON;
import com.gtis.common.util.UUIDGenerator;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring service whose four collaborators are field-injected, so it only works when the container
 * creates it.
 */
@Service
public class BlBackFarmLandCensorServiceImpl implements BlBackFarmLandCensorService {

    @Autowired
    BaseDao baseDao;
    @Autowired
    BlProjPlotRelService blProjPlotRelService;
    @Autowired
    BlLandareaService blLandareaService;
    /**
     * In the shown methods publicDao serves only the iBatis village lookup in buildFromPlot.
     */
    @Autowired
    PublicDao publicDao;

    @Override
    public BlBackframlandCensor findBlBackframlandCensorByProId(String proId) {
        // Matches on proId, not on the bcId key; saveJbnthx and buildFromPlot treat a null result
        // as no record and start a new one.
        String jpql = "select t from BlBackframlandCensor t where t.proId=?0";
        return (BlBackframlandCensor)baseDao.getUniqueResultByJpql(jpql, proId);
    }

    @Transactional
    public void deleteAnaBackframlandByProId(String proId) {
        // A blank id skips the bulk JPQL delete entirely, so no detail rows are touched.
        if (StringUtils.isNotBlank(proId)) {
            String jpql = "delete from AnaBackframland where proId=?0";
            baseDao.executeJpql(jpql, proId);
        }
    }

    @Override
    public String initJbnthx(String proid, String busiType, String parentProid) {
        String message = "操作失败！";
        try {
            if (StringUtils.isNotBlank(proid)) {
                // 获取 busiType
                if (StringUtils.isBlank(busiType)) {
                    busiType = PublicUtil.getBusiTypeByConfig(proid);
                }
                // busiType is resolved in this order: the argument, the configuration for proid,
                // the configuration for parentProid, then the fixed value bpdk.
                if (StringUtils.isBlank(busiType) && StringUtils.isNotBlank(parentProid)) {
                    busiType = PublicUtil.getBusiTypeByConfig(parentProid);
                }
                if(StringUtils.isBlank(busiType)){
                    busiType = "bpdk";
                }
                if (StringUtils.isNotBlank(busiType)) {
                    // Builds an IN list of quoted item ids: items A and B give DKID in ('A','B'),
                    // and no items give DKID in ().
                    String dkids = "DKID in (";
                    List<BlBuildlanditem> itemList = blProjPlotRelService.findBlBuildlanditemListByPbId(proid);
                    if (itemList != null) {
                        for (int i = 0; i < itemList.size(); i++) {
                            dkids += ("'" + itemList.get(i).getProId() + "',");
                        }
                    }
                    // Only the single trailing comma left by the loop is stripped before the list
                    // is closed.
                    if (StringUtils.endsWith(dkids, ",")) {
                        dkids = StringUtils.removeEnd(dkids, ",");
                    }
                    dkids += ")";
                    // 查询
                    String geoJson = GeometryOperationUtil.queryGeometry(proid, busiType, dkids, "SHAPE.AREA");
                    // A blank query result returns the not-created message and skips both the
                    // summary and the per-item analysis.
                    if (StringUtils.isNotBlank(geoJson)) {
                        String[] propertys = new String[]{};
                        // The AREA of the first returned feature, rounded to four places, gates
                        // the summary step; a missing AREA counts as 0.
                        List<HashMap<String, Object>> objList = GeometryOperationUtil.getGeometryProperty(geoJson, propertys, true);
                        if (objList != null && objList.size() > 0) {
                            HashMap<String, Object> objMap = objList.get(0);
                            Double objArea = objMap.get("AREA") != null ? CommonUtil.doubleToDouble((Double) objMap.get("AREA"), 4, false) : 0;
                            // Only a positive area runs the overlay and overwrites the census
                            // totals. The overlay always uses the jbnttb layer, not busiType.
                            // Otherwise the stored record is left unchanged.
                            if (objArea > 0) {
                                // 分析
                                HashMap<String, BigDecimal> plotMap = analyJbnthxData(geoJson, "jbnttb");
                                // 数据处理
                                saveJbnthx(proid, plotMap);
                                // Success is signalled by clearing the message.
                                message = "";
                            } else {
                                message = "当前项目查询图形面积为空！";
                            }
                        }
                        //分析宗地
                        if (itemList != null) {
                            // Per-item detail analysis runs whenever geometry was returned, even
                            // when the area was zero. Its returned message is discarded, so only
                            // the summary step decides what initJbnthx returns.
                            for (int i = 0; i < itemList.size(); i++) {
                                analyJbnthxDetailData(itemList.get(i).getProId(), busiType);
                            }
                        }
                    } else {
                        message = "当前项目尚未创建图形！";
                    }
                } else {
                    message = "构建平台没有配置当前工作流对应的busiType！";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in the query, analysis or saves collapses into this one message.
            message = "操作失败！";
        }
        return message;
    }

    /**
     * 从宗地创建占补平衡
     */
    @Override
    public void buildFromPlot(BlProjBuild blProjBuild, String proid) throws Exception {
        // Loads the existing census record; if there is none, a new one keyed by proid is built
        // here and saved at the end.
        BlBackframlandCensor blBackframlandCensor = findBlBackframlandCensorByProId(proid);
        // 判断是否存在项目数据
        if (blProjBuild == null) {
            // A missing project is replaced by a placeholder carrying only pbId, so the later read
            // of its name does not throw.
            blProjBuild = new BlProjBuild();
            blProjBuild.setPbId(proid);
        }
        if (blBackframlandCensor == null) {
            blBackframlandCensor = new BlBackframlandCensor();
            blBackframlandCensor.setBcId(proid);
            blBackframlandCensor.setProId(proid);
        }
        // 新增占地面积 = LandArea1 + Area3
        Double newarea = 0d;
        // newarea adds only the positive values among LandArea1 and Area3: 2.5 and null give 2.5.
        // A missing BlLandarea becomes an empty object so the getters below can still be called.
        BlLandarea blLandarea = blLandareaService.findByProId(proid);
        if (blLandarea == null) {
            blLandarea = new BlLandarea();
        } else {
            if (blLandarea.getLandArea1() != null && blLandarea.getLandArea1() > 0) {
                newarea += blLandarea.getLandArea1();
            }
            if (blLandarea.getArea3() != null && blLandarea.getArea3() > 0) {
                newarea += blLandarea.getArea3();
            }
        }
        // Each derived field is filled only when it is null or not positive. Values already
        // entered, or written by saveJbnthx, are kept, and a stored zero counts as unset.
        if (blBackframlandCensor.getProjArea() == null || blBackframlandCensor.getProjArea() <= 0) {
            blBackframlandCensor.setProjArea(blLandarea.getTotalarea());
        }
        if (blBackframlandCensor.getXzjsydArea() == null || blBackframlandCensor.getXzjsydArea() <= 0) {
            blBackframlandCensor.setXzjsydArea(newarea);
        }
        // FarmArea and TilthArea take LandArea1 and LandArea11 rounded to four places with the
        // three-argument doubleToDouble.
        Double area1 = CommonUtil.doubleToDouble(blLandarea.getLandArea1(), 4, false);
        Double area11 = CommonUtil.doubleToDouble(blLandarea.getLandArea11(), 4, false);
        if (blBackframlandCensor.getFarmArea() == null || blBackframlandCensor.getFarmArea() <= 0) {
            blBackframlandCensor.setFarmArea(area1);
        }
        if (blBackframlandCensor.getTilthArea() == null || blBackframlandCensor.getTilthArea() <= 0) {
            blBackframlandCensor.setTilthArea(area11);
        }
        if (StringUtils.isBlank(blBackframlandCensor.getProjName())) {
            blBackframlandCensor.setProjName(blProjBuild.getProjName());
        }
        if (StringUtils.isBlank(blBackframlandCensor.getOwnerTown())) {
            // The owner town comes from the iBatis statement getVillageStrsByPbId with PB_ID set
            // to proid, and is fetched only when the field is blank.
            HashMap param = new HashMap();
            param.put("PB_ID", proid);
            String villages = (String) publicDao.getObjectByIbatisStr(param, "getVillageStrsByPbId");
            blBackframlandCensor.setOwnerTown(villages);
        }
        // The tilth total is rebuilt from the positive paddy, dry and irrigated areas only when it
        // is unset; otherwise the stored value is kept and used in the grand total. For example,
        // paddy 1.2, dry null and irrigated 0.3 give 1.5.
        Double tilthtolarea = blBackframlandCensor.getTilthtolarea();
        if (blBackframlandCensor.getTilthtolarea() == null || blBackframlandCensor.getTilthtolarea() <= 0) {
            tilthtolarea = 0d;
            if (blBackframlandCensor.getPaddyfield() != null && blBackframlandCensor.getPaddyfield() > 0) {
                tilthtolarea += blBackframlandCensor.getPaddyfield();
            }
            if (blBackframlandCensor.getDryland() != null && blBackframlandCensor.getDryland() > 0) {
                tilthtolarea += blBackframlandCensor.getDryland();
            }
            if (blBackframlandCensor.getIrrigatedland() != null && blBackframlandCensor.getIrrigatedland() > 0) {
                tilthtolarea += blBackframlandCensor.getIrrigatedland();
            }
            blBackframlandCensor.setTilthtolarea(tilthtolarea);
        }
        // Likewise, the adjust total sums the seven positive adjustable-class areas only when it
        // is unset.
        Double adjusttolarea = blBackframlandCensor.getAdjusttolarea();
        if (blBackframlandCensor.getAdjusttolarea() == null || blBackframlandCensor.getAdjusttolarea() <= 0) {
            adjusttolarea = 0d;
            if (blBackframlandCensor.getAdjustteagarden() != null && blBackframlandCensor.getAdjustteagarden() > 0) {
                adjusttolarea += blBackframlandCensor.getAdjustteagarden();
            }
            if (blBackframlandCensor.getAdjustorchard() != null && blBackframlandCensor.getAdjustorchard() > 0) {
                adjusttolarea += blBackframlandCensor.getAdjustorchard();
            }
            if (blBackframlandCensor.getAdjustothergarden() != null && blBackframlandCensor.getAdjustothergarden() > 0) {
                adjusttolarea += blBackframlandCensor.getAdjustothergarden();
            }
            if (blBackframlandCensor.getAdjustforestland() != null && blBackframlandCensor.getAdjustforestland() > 0) {
                adjusttolarea += blBackframlandCensor.getAdjustforestland();
            }
            if (blBackframlandCensor.getAdjustothergrassland() != null && blBackframlandCensor.getAdjustothergrassland() > 0) {
                adjusttolarea += blBackframlandCensor.getAdjustothergrassland();
            }
            if (blBackframlandCensor.getAdjustartificialgrassland() != null && blBackframlandCensor.getAdjustartificialgrassland() > 0) {
                adjusttolarea += blBackframlandCensor.getAdjustartificialgrassland();
            }
            if (blBackframlandCensor.getAdjustpond() != null && blBackframlandCensor.getAdjustpond() > 0) {
                adjusttolarea += blBackframlandCensor.getAdjustpond();
            }
            blBackframlandCensor.setAdjusttolarea(adjusttolarea);
        }
        // The grand total is set only when unset, to the sum of the two totals above: a stored
        // tilth total of 3 plus a computed adjust total of 1.5 gives 4.5.
        if (blBackframlandCensor.getTolarea() == null || blBackframlandCensor.getTolarea() <= 0) {
            blBackframlandCensor.setTolarea(tilthtolarea + adjusttolarea);
        }
        // The record is persisted with save whether it was loaded or newly created.
        baseDao.save(blBackframlandCensor);
    }

    /**
     * 基本农田预分析
     */
    private HashMap<String, BigDecimal> analyJbnthxData(String geoJson, String busiType) throws Exception {
        // All ten codes start at zero, so saveJbnthx can read and add every one of them without
        // null checks. Other combinations get composite keys later.
        HashMap<String, BigDecimal> plotMap = new HashMap<String, BigDecimal>();
        String[] dldms = new String[]{"011", "012", "013", "021", "022", "023", "031", "033", "042", "114"};
        for (int i = 0; i < dldms.length; i++) {
            plotMap.put(dldms[i], new BigDecimal(0));
        }
        // Overlays the geometry on the layer named by the second argument and reads the listed
        // attributes of each resulting piece.
        String analyJson = GeometryOperationUtil.analysisGeometry(geoJson, busiType);
        if (StringUtils.isNotBlank(analyJson)) {
            String[] analyPros = new String[]{"DLBM", "DLMC", "QSXZ", "QSDWDM", "QSDWMC", "ZLDWDM", "ZLDWMC", "GDLX", "DLBZ", "JBNTMJ", "TBMJ"};
            List<HashMap<String, Object>> analyList = GeometryOperationUtil.getGeometryProperty(analyJson, analyPros, null);
            if (analyList != null && analyList.size() > 0) {
                // The raw overlay result is printed to standard output.
                System.out.println(JSON.toJSONString(analyList));
                for (int i = 0; i < analyList.size(); i++) {
                    HashMap<String, Object> analyMap = analyList.get(i);
                    BigDecimal SHAPE_AREA = new BigDecimal(MapUtils.getDouble(analyMap, "SHAPE_AREA"));
                    BigDecimal JBNTMJ = new BigDecimal(MapUtils.getDouble(analyMap, "JBNTMJ"));
                    String OBJECTID = MapUtils.getString(analyMap, "OBJECTID");
                    if (SHAPE_AREA != null) {
                        // DLBM and DLBZ are read with toString, so every overlay piece must carry
                        // both attributes.
                        String DLBM = analyMap.get("DLBM").toString();
                        String DLBZ = analyMap.get("DLBZ").toString();
                        String key = DLBM + "_" + DLBZ;
                        // Codes 011, 012 and 013 accumulate under the bare code unless DLBZ is K
                        // (case-insensitive). The listed codes 021 to 114 accumulate under the
                        // bare code only when DLBZ is K. Any other piece, such as 011 with K or
                        // 021 without K, goes under a DLBM_DLBZ key like 011_K, which saveJbnthx
                        // never reads.
                        if (StringUtils.contains("011,012,013,", DLBM + ",") && !StringUtils.equalsIgnoreCase(DLBZ, "K")) {
                            if (plotMap.containsKey(DLBM)) {
                                // Adds the piece to the running total: two 011 pieces of 100 and
                                // 50 leave 150 under 011.
                                SHAPE_AREA = SHAPE_AREA.add(plotMap.get(DLBM));
                            }
                            plotMap.put(DLBM, SHAPE_AREA);
                        } else if (StringUtils.contains("021,022,023,031,033,042,114,", DLBM + ",") && StringUtils.equalsIgnoreCase(DLBZ, "K")) {
                            if (plotMap.containsKey(DLBM)) {
                                SHAPE_AREA = SHAPE_AREA.add(plotMap.get(DLBM));
                            }
                            plotMap.put(DLBM, SHAPE_AREA);
                        } else {
                            if (plotMap.containsKey(key)) {
                                SHAPE_AREA = SHAPE_AREA.add(plotMap.get(key));
                            }
                            plotMap.put(key, SHAPE_AREA);
                        }
                    }
                }
            } else {
                // An empty attribute list leaves every code at zero, so saveJbnthx writes zero
                // areas.
                System.out.println("当前项目无叠加图形！");
            }
        } else {
            System.out.println("当前项目无叠加图形！");
        }
        return plotMap;
    }

    /**
     * 基本农田数据处理
     */
    private void saveJbnthx(String proid, HashMap<String, BigDecimal> areaMap) {
        // Overwrites every class area and total with the overlay result. Each value is rounded to
        // four places with the two-argument doubleToDouble.
        BlBackframlandCensor blBackframlandCensor = findBlBackframlandCensorByProId(proid);
        // isinsert picks save for a new record and update for a loaded one.
        boolean isinsert = false;
        if (blBackframlandCensor == null) {
            blBackframlandCensor = new BlBackframlandCensor();
            blBackframlandCensor.setBcId(proid);
            blBackframlandCensor.setProId(proid);
            isinsert = true;
        }
        //11水田
        blBackframlandCensor.setPaddyfield(CommonUtil.doubleToDouble(areaMap.get("011").doubleValue(), 4));
        //12水浇地
        blBackframlandCensor.setIrrigatedland(CommonUtil.doubleToDouble(areaMap.get("012").doubleValue(), 4));
        //13旱地
        blBackframlandCensor.setDryland(CommonUtil.doubleToDouble(areaMap.get("013").doubleValue(), 4));
        //耕地合计
        BigDecimal tilthtolarea = areaMap.get("011").add(areaMap.get("012").add(areaMap.get("013")));
        // The totals are summed as BigDecimal before rounding, so they can differ slightly from
        // the sum of the rounded parts.
        blBackframlandCensor.setTilthtolarea(CommonUtil.doubleToDouble(tilthtolarea.doubleValue(), 4));
        //21果园
        blBackframlandCensor.setAdjustorchard(CommonUtil.doubleToDouble(areaMap.get("021").doubleValue(), 4));
        //22 茶园
        blBackframlandCensor.setAdjustteagarden(CommonUtil.doubleToDouble(areaMap.get("022").doubleValue(), 4));
        //23其他园地
        blBackframlandCensor.setAdjustothergarden(CommonUtil.doubleToDouble(areaMap.get("023").doubleValue(), 4));
        //31林地
        blBackframlandCensor.setAdjustforestland(CommonUtil.doubleToDouble(areaMap.get("031").doubleValue(), 4));
        //33其他草地
        blBackframlandCensor.setAdjustothergrassland(CommonUtil.doubleToDouble(areaMap.get("033").doubleValue(), 4));
        //42人工草地
        blBackframlandCensor.setAdjustartificialgrassland(CommonUtil.doubleToDouble(areaMap.get("042").doubleValue(), 4));
        //114坑塘水面
        blBackframlandCensor.setAdjustpond(CommonUtil.doubleToDouble(areaMap.get("114").doubleValue(), 4));
        //其他品类
        BigDecimal adjusttolarea = areaMap.get("021").add(areaMap.get("022").add(areaMap.get("023").add(areaMap.get("031").add(areaMap.get("033").add(areaMap.get("042").add(areaMap.get("114")))))));
        blBackframlandCensor.setAdjusttolarea(CommonUtil.doubleToDouble(adjusttolarea.doubleValue(), 4));
        //总计
        blBackframlandCensor.setTolarea(CommonUtil.doubleToDouble(tilthtolarea.add(adjusttolarea).doubleValue(), 4));
        // Only records created in this call are inserted; existing ones are updated in place.
        if (isinsert) {
            baseDao.save(blBackframlandCensor);
        } else {
            baseDao.update(blBackframlandCensor);
        }
    }

    /**
     * 基本农田预分析详细数据
     */
    @Transactional
    public String analyJbnthxDetailData(String proid, String busiType) throws Exception {
        // 先删除原数据
        deleteAnaBackframlandByProId(proid);
        HashMap<String, BigDecimal> areaMap = new HashMap<String, BigDecimal>();
        String message = "";
        // Loads the land items under proid and analyses each item's own geometry separately.
        List<BlBuildlanditem> itemList = blProjPlotRelService.findBlBuildlanditemListByPbId(proid);
        if (itemList != null) {
            for (int m = 0; m < itemList.size(); m++) {
                String dkid = itemList.get(m).getProId();
                // The filter matches one item, for example DKID='X' for item X.
                String whereClause = "DKID='" + dkid + "'";
                // 查询
                String geoJson = GeometryOperationUtil.queryGeometry(dkid, busiType, whereClause, "SHAPE.AREA");
                if (StringUtils.isNotBlank(geoJson)) {
                    String[] propertys = new String[]{};
                    List<HashMap<String, Object>> objList = GeometryOperationUtil.getGeometryProperty(geoJson, propertys, true);
                    if (objList != null && objList.size() > 0) {
                        HashMap<String, Object> objMap = objList.get(0);
                        // As in the summary step, the first feature's rounded AREA must be
                        // positive before the overlay runs; a missing AREA counts as 0.
                        Double objArea = objMap.get("AREA") != null ? CommonUtil.doubleToDouble((Double) objMap.get("AREA"), 4, false) : 0;
                        if (objArea > 0) {
                            // 分析
                            String analyJson = GeometryOperationUtil.analysisGeometry(geoJson, "jbnttb");
                            // A blank overlay result or an empty attribute list only prints a
                            // notice and leaves message unchanged for this item.
                            if (StringUtils.isNotBlank(analyJson)) {
                                String[] analyPros = new String[]{"TBBH", "DLBM", "DLMC", "QSXZ", "QSDWDM", "QSDWMC", "ZLDWDM", "ZLDWMC", "GDLX", "DLBZ", "JBNTMJ", "TBMJ"};
                                List<HashMap<String, Object>> analyList = GeometryOperationUtil.getGeometryProperty(analyJson, analyPros, null);
                                if (analyList != null && analyList.size() > 0) {
                                    System.out.println(JSON.toJSONString(analyList));
                                    for (int i = 0; i < analyList.size(); i++) {
                                        HashMap<String, Object> analyMap = analyList.get(i);
                                        BigDecimal SHAPE_AREA = new BigDecimal(MapUtils.getDouble(analyMap, "SHAPE_AREA"));
                                        String OBJECTID = MapUtils.getString(analyMap, "OBJECTID");
                                        if (SHAPE_AREA != null) {
                                            // These attributes are read with toString, so each
                                            // overlay piece must carry QSDWDM, QSDWMC, DLBM and
                                            // DLBZ.
                                            String QSDWDM = analyMap.get("QSDWDM").toString();
                                            String QSDWMC = analyMap.get("QSDWMC").toString();
                                            String DLBM = analyMap.get("DLBM").toString();
                                            String DLBZ = analyMap.get("DLBZ").toString();
                                            // One AnaBackframland row is saved per overlay piece.
                                            // Each row gets a fresh UUID and is tied to the item
                                            // id dkid, and its area is the piece's SHAPE_AREA.
                                            AnaBackframland anaDetail = new AnaBackframland();
                                            anaDetail.setDlmc(MapUtils.getString(analyMap, "DLMC"));
                                            anaDetail.setQsxz(MapUtils.getString(analyMap, "QSXZ"));
                                            anaDetail.setQsdwdm(MapUtils.getString(analyMap, "QSDWDM"));
                                            anaDetail.setQsdwmc(MapUtils.getString(analyMap, "QSDWMC"));
                                            anaDetail.setZldwdm(MapUtils.getString(analyMap, "ZLDWDM"));
                                            anaDetail.setZldwmc(MapUtils.getString(analyMap, "ZLDWMC"));
                                            anaDetail.setGdlx(MapUtils.getString(analyMap, "GDLX"));
                                            anaDetail.setDlbz(DLBZ);
                                            anaDetail.setJbntmj(new BigDecimal(MapUtils.getDouble(analyMap, "JBNTMJ")));
                                            anaDetail.setTbmj(new BigDecimal(MapUtils.getDouble(analyMap, "TBMJ")));
                                            anaDetail.setDlbm(DLBM);
                                            anaDetail.setTbbh(MapUtils.getString(analyMap, "TBBH"));
                                            anaDetail.setAnaArea(SHAPE_AREA);
                                            anaDetail.setBbAnaId(UUIDGenerator.generate());
                                            anaDetail.setProId(dkid);
                                            anaDetail.setObjectid(OBJECTID);
                                            baseDao.save(anaDetail);
                                        }
                                    }
                                    message = "";
                                } else {
                                    System.out.println("当前项目无叠加图形！");
                                }
                            } else {
                                System.out.println("当前项目无叠加图形！");
                            }
                        } else {
                            message = "当前项目查询图形面积为空！";
                        }
                    }
                } else {
                    message = "当前项目尚未创建图形！";
                }
            }
        }
        // message is reassigned per item, so the returned text comes from the last item that set
        // it; no items give an empty string.
        return message;
    }
}
