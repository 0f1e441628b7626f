/*
 * Builds a project's compensation settlement record and its per-land-type child rows
 * (BlSupplyFeeTilthStd) from surveyed plot areas and land-item totals. A settlement is found by
 * proId or created with a fresh csId, and the child rows point back to it through that csId, so
 * the parent is always resolved before any child is written. Both buildFromPlot variants clear the
 * settlement's existing child rows before writing new ones, so rerunning either replaces rows
 * instead of adding to them. The project-level variant merges survey areas from several land
 * items, while the single-item variant uses a caller-supplied PlotAreaModel and a fixed list of
 * land codes.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlCompensationSettlement;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlSupplyFeeTilthStd;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.entity.TDicDlbmCategory;
import cn.syvatec.buildland.entity.TlandDknbscCsb;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlCompensationSettlementService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.utils.PublicUtil;
import cn.syvatec.buildland.utils.StaticHelper;

import com.gtis.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BlCompensationSettlementImpl implements BlCompensationSettlementService {

    @Autowired
    BaseDao baseDao;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    BlBuildlanditemService blBuildlanditemService;

    /**
     * Injected by bean name; keys are land category codes (dlbm). Where a code is present, its
     * value is used as the child row's land type instead of the dictionary's dlmc. A null map is
     * tolerated.
     */
    @Resource
    @Qualifier("dlbmZhMap")
    public LinkedHashMap<String, String> dlbmZhMap;

    @Override
    public BlCompensationSettlement findBlCompensationSettlementByProId(String proId) {
        // The code that calls this treats a null result as "no settlement yet" and creates one.
        BlCompensationSettlement blCompensationSettlement = (BlCompensationSettlement) baseDao.getUniqueResultByJpql("select t from BlCompensationSettlement t where t.proId=?0", proId);
        return blCompensationSettlement;
    }

    @Override
    public BlSupplyFeeTilthStd findBlSupplyFeeTilthStdByCsIdAndLandType(String csId, String landType) {
        String jpql = "select t from BlSupplyFeeTilthStd t where t.csId = ?0 and t.landType=?1 order by t.landType";
        // Expects at most one row per csId and land type pair.
        BlSupplyFeeTilthStd blsupplyfeetilthstd = (BlSupplyFeeTilthStd) baseDao.getUniqueResultByJpql(jpql, csId, landType);
        return blsupplyfeetilthstd;
    }

    @Override
    public List<BlSupplyFeeTilthStd> findBlSupplyFeeTilthStdListByCsId(String csId) {
        String jpql = "select t from BlSupplyFeeTilthStd t where t.csId = ?0 order by t.landType";
        return baseDao.getByJpql(jpql, csId);
    }

    @Override
    @Transactional
    public void update(BlCompensationSettlement blCompensationSettlement) {
        baseDao.update(blCompensationSettlement);
    }


    @Override
    @Transactional
    public void buildFromPlot(BlProjBuild blProjBuild, String[] proIds) throws Exception {
        // Decides below whether the settlement is persisted with update or save.
        boolean isupdate = true;
        BlCompensationSettlement blCompensationSettlement = this.findBlCompensationSettlementByProId(blProjBuild.getPbId());
        if (blCompensationSettlement == null) {
            blCompensationSettlement = new BlCompensationSettlement();
            blCompensationSettlement.setCsId(UUIDGenerator.generate());
            isupdate = false;
        }
        // The settlement's proId is the project build id (pbId), not one of the item ids in
        // proIds.
        blCompensationSettlement.setProId(blProjBuild.getPbId());
        TlandDknbscCsb tlandDknbscCsb = blBuildlanditemService.getTlandDknbscCsbHjByPbId(blProjBuild.getPbId());
        // A project with no totals row still goes through with an empty object.
        if (tlandDknbscCsb == null) {
            tlandDknbscCsb = new TlandDknbscCsb();
        }
        // The object returned here replaces the original, and its getters supply the money sums
        // below.
        tlandDknbscCsb = (TlandDknbscCsb) PublicUtil.initObj(tlandDknbscCsb, true, true, true);
        List<String> villageList = new ArrayList<String>();//所在乡镇
        List<String> groupList = new ArrayList<String>();//所在村组
        PlotAreaModel plotAreaModel = new PlotAreaModel();
        List<BlSurveyArea> blSurveyAreaList = new ArrayList<BlSurveyArea>();
        // Only items that pass StaticHelper.isZheng add survey areas and place names. Other ids in
        // proIds are loaded but otherwise ignored.
        for (String proId : proIds) {
            BlBuildlanditem blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proId);
            if (StaticHelper.isZheng(blBuildlanditem.getLandType())) {
                List<BlSurveyArea> areaList = blSurveyBoundService.getSurveyAreaListByProId(proId);
                blSurveyAreaList.addAll(areaList);
                String[] qlr = blSurveyBoundService.getVillagesAndGroupsByProId(proId);
                // Values are used only when exactly two are returned. Blank entries are skipped,
                // and duplicates keep their first-seen order, so three items in villages A, B, A
                // give the list [A, B].
                if (qlr != null && qlr.length == 2) {
                    if (StringUtils.isNotBlank(qlr[0]) && !villageList.contains(qlr[0])) {
                        villageList.add(qlr[0]);//所在乡镇
                    }
                    if (StringUtils.isNotBlank(qlr[1]) && !groupList.contains(qlr[1])) {
                        groupList.add(qlr[1]);//所在村组
                    }
                }
            }
        }
        blCompensationSettlement.setCountyside(PublicUtil.ListToString(villageList, 6, "..."));//所在乡镇
        blCompensationSettlement.setVillage(PublicUtil.ListToString(groupList, 6, "..."));//所在村组
        blCompensationSettlement.setOwener("权属清楚、四至明确，无争议。");
        blCompensationSettlement.setFoodFee(tlandDknbscCsb.getZdbcazQmbcf());
        blCompensationSettlement.setOther3Money(tlandDknbscCsb.getZdbcazSsbcf());
        // The fee total is the sum of five totals from the land-item summary.
        blCompensationSettlement.setFeeSum(tlandDknbscCsb.getZdbcazTdbcHj() + tlandDknbscCsb.getZdbcazAzbzHj() + tlandDknbscCsb.getZdbcazQmbcf() + tlandDknbscCsb.getZdbcazSsbcf() + tlandDknbscCsb.getZdbcazZdxtf());
        // The standard is total fee per total area, for example 120000 / 4 = 30000. When the area
        // is null or zero the field is left unchanged, which avoids dividing by zero.
        if (tlandDknbscCsb.getZstdZmj() != null && tlandDknbscCsb.getZstdZmj() > 0)
            blCompensationSettlement.setFeeStd(blCompensationSettlement.getFeeSum() / tlandDknbscCsb.getZstdZmj());
        blCompensationSettlement.setSettlementFarmer(tlandDknbscCsb.getZdbcazAzbzRk());
        double dlarea;
        // Replaces the empty model from above with one holding every collected survey area. The
        // area unit is set before any area is read.
        plotAreaModel = new PlotAreaModel(blSurveyAreaList);
        plotAreaModel.setAreaUnit(10000);
        dlarea = plotAreaModel.getAreaBydlmAndqsxz("011", false, true);
        // Each of the three codes below fills its own set of fields only when its area is
        // positive. When updating, a code with zero area leaves the stored values from an earlier
        // run in place.
        if (dlarea > 0) {
            blCompensationSettlement.setPaddyfieldArea(dlarea);
            blCompensationSettlement.setPaddyfieldValue("4.5");
            blCompensationSettlement.setPaddyfieldPay("1.0");
            blCompensationSettlement.setPaddyfieldReset("3.0");
        }
        dlarea = plotAreaModel.getAreaBydlmAndqsxz("013", false, true);
        if (dlarea > 0) {
            blCompensationSettlement.setDrylandArea(dlarea);
            blCompensationSettlement.setDrylandValue("4.5");
            blCompensationSettlement.setDrylandPay("1.0");
            blCompensationSettlement.setDrylandReset("3.0");
        }
        dlarea = plotAreaModel.getAreaBydlmAndqsxz("012", false, true);
        if (dlarea > 0) {
            blCompensationSettlement.setTilth4Name("水浇地");
            blCompensationSettlement.setTilth4Area(dlarea);
            blCompensationSettlement.setTilth4Value("4.5");
            blCompensationSettlement.setTilth4Pay("1.0");
            blCompensationSettlement.setTilth4Reset("3.0");
        }
        // The parent is written before the children so that its csId exists for them.
        if (isupdate) {
            baseDao.update(blCompensationSettlement);
        } else {
            baseDao.save(blCompensationSettlement);
        }
        // Removes the children of any settlement whose proId is this pbId, which clears rows left
        // by an earlier run.
        this.deleteBlSupplyFeeTilthStdByKeyId(blProjBuild.getPbId());
        // Codes 011, 012 and 013 are stored on the parent above, so they are excluded here to
        // avoid counting them twice.
        List<TDicDlbmCategory> dicDlbmList = baseDao.getByJpql(" from TDicDlbmCategory t where t.dlbm not in ('011','012','013')");
        if (dicDlbmList != null && dicDlbmList.size() > 0) {
            for (int i = 0; i < dicDlbmList.size(); i++) {
                TDicDlbmCategory dlbmCategory = dicDlbmList.get(i);
                double area = plotAreaModel.getAreaBydlmAndqsxz(dlbmCategory.getDlbm(), false, true);
                // Only categories with a positive area get a child row. No fee standard is set on
                // these rows.
                if (area > 0) {
                    BlSupplyFeeTilthStd blsupplyfeetilthstd = new BlSupplyFeeTilthStd();
                    blsupplyfeetilthstd.setSftsId(UUIDGenerator.generate());
                    blsupplyfeetilthstd.setCsId(blCompensationSettlement.getCsId());
                    if (dlbmZhMap != null && dlbmZhMap.containsKey(dlbmCategory.getDlbm())) {
                        blsupplyfeetilthstd.setLandType(dlbmZhMap.get(dlbmCategory.getDlbm()));
                    } else {
                        blsupplyfeetilthstd.setLandType(dlbmCategory.getDlmc());
                    }
                    blsupplyfeetilthstd.setArea(area);
                    baseDao.save(blsupplyfeetilthstd);
                }
            }
        }
    }

    @Override
    @Transactional
    public void buildFromPlot(String proId, PlotAreaModel plotAreaModel) throws Exception {
        // Loaded first because its land type decides, further down, whether any child rows are
        // rebuilt.
        BlBuildlanditem blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proId);
        BlCompensationSettlement blCompensationSettlement = this.findBlCompensationSettlementByProId(proId);
        if (blCompensationSettlement == null) {
            blCompensationSettlement = new BlCompensationSettlement();
            blCompensationSettlement.setCsId(UUIDGenerator.generate());
            blCompensationSettlement.setProId(proId);
            // A new settlement is saved at once, so the csId used by the child rows below refers
            // to a stored parent.
            baseDao.save(blCompensationSettlement);
        }

        // The old child rows are deleted one by one through the entity, unlike the bulk JPQL
        // delete used by the other variant.
        List<BlSupplyFeeTilthStd> blSupplyFeeTilthStdList = this.findBlSupplyFeeTilthStdListByCsId(blCompensationSettlement.getCsId());
        if (blSupplyFeeTilthStdList != null) {
            for (int i = 0; i < blSupplyFeeTilthStdList.size(); i++) {
                baseDao.delete(blSupplyFeeTilthStdList.get(i));
            }
        }

        // The clearing above has already run, so an item that fails this check keeps its
        // settlement but ends up with no child rows.
        if (!StaticHelper.isZheng(blBuildlanditem.getLandType())) {
            return;
        }
        // Unlike the project variant, the two values are stored as they are, with no merging or
        // removal of duplicates.
        String[] qlr = blSurveyBoundService.getVillagesAndGroupsByProId(proId);
        if (qlr != null && qlr.length == 2) {
            blCompensationSettlement.setCountyside(qlr[0]);
            blCompensationSettlement.setVillage(qlr[1]);
            baseDao.update(blCompensationSettlement);
        }
        // This changes the caller's model, so later area reads on it also use this unit.
        plotAreaModel.setAreaUnit(10000);
        // landTypes, landTypesEJ and feeStds are parallel arrays read at the same index. The loop
        // runs over landTypes.length, so the other two must be at least as long; all three hold 12
        // entries.
        String[] landTypes = new String[]{"011", "012", "013",
                DlbmModel.DLDM_NYD_LD, DlbmModel.DLDM_NYD_YD, DlbmModel.DLDM_NYD_CD, DlbmModel.DLDM_NYD_QTNYD,
                DlbmModel.DLDM_JSYD_CZCJGKYD, DlbmModel.DLDM_JSYD_JTYSYD, DlbmModel.DLDM_JSYD_SYJSLSSYD,
                DlbmModel.DLDM_WLYD_WLYD, DlbmModel.DLDM_WLYD_QTYD
        };
        String[] landTypesEJ = new String[]{"011", "012", "013", "13", "12", "14", "15",
                "21", "22", "23", "31", "33"
        };

        String[] feeStds = new String[]{"1700", "1700", "1700", "1700", "1700", "1700", "1700",
                "1700", "1700", "1700", "1700", "1700"
        };
        // A row is saved for every code even when its area is zero. For example, at i = 3 the area
        // is read for DLDM_NYD_LD and stored with land type "13" and standard "1700".
        for (int i = 0; i < landTypes.length; i++) {
            BlSupplyFeeTilthStd blsupplyfeetilthstd = new BlSupplyFeeTilthStd();
            blsupplyfeetilthstd.setSftsId(UUIDGenerator.generate());
            blsupplyfeetilthstd.setCsId(blCompensationSettlement.getCsId());
            blsupplyfeetilthstd.setLandType(landTypesEJ[i]);
            blsupplyfeetilthstd.setArea(plotAreaModel.getAreaBydlmAndqsxz(landTypes[i], false, true));
            blsupplyfeetilthstd.setSettleAssStd(feeStds[i]);
            baseDao.save(blsupplyfeetilthstd);
        }

    }

    @Transactional
    public void deleteBlSupplyFeeTilthStdByKeyId(String pbId) throws Exception {
        // A blank pbId deletes nothing.
        if (StringUtils.isNotBlank(pbId)) {
            // A bulk delete matched through the parent's proId, so it needs only the project id
            // and never loads a settlement.
            String jpql = "delete from BlSupplyFeeTilthStd sts where sts.csId in (select cs.csId from BlCompensationSettlement cs where cs.proId=?0)";
            baseDao.executeJpql(jpql, pbId);
        }
    }
}
