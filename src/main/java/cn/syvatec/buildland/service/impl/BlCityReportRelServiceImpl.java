/*
 * Combines two or more existing land submission reports into one new city-level combined report,
 * and manages the link rows (BlCityReportRel) that tie each sub report to it. In a link, pbId
 * holds the sub report's id and proid holds the combined report's id. createCombinedCityReport
 * checks the inputs, has BlProjBuildService build the combined report from every plot of the sub
 * reports, and saves one link per sub report. It then runs the private refresh helpers, which read
 * each sub report's related records and write merged values into the combined report's matching
 * records: text fields joined with commas, numeric fields summed, and some child rows copied. The
 * lookup methods follow links in either direction, and the delete methods remove the combined
 * report or individual links.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildProjLand;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlCityReportRel;
import cn.syvatec.buildland.entity.BlCompensationSettlementExt;
import cn.syvatec.buildland.entity.BlFarmChangeScheme;
import cn.syvatec.buildland.entity.BlLandOffer;
import cn.syvatec.buildland.entity.BlLandOfferExt;
import cn.syvatec.buildland.entity.BlPlanCensor;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlRetractstatelandReset;
import cn.syvatec.buildland.entity.BlSupplyFarmPlotBal;
import cn.syvatec.buildland.entity.BlSupplyImplementBal;
import cn.syvatec.buildland.entity.BlSupplyTilthCensor;
import cn.syvatec.buildland.exception.BuildLandException;
import cn.syvatec.buildland.service.BlAppsubareaService;
import cn.syvatec.buildland.service.BlBuildProjLandService;
import cn.syvatec.buildland.service.BlCityReportRelService;
import cn.syvatec.buildland.service.BlCompensationSettlementExtService;
import cn.syvatec.buildland.service.BlPlanCensorService;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlRetractStateLandService;
import cn.syvatec.buildland.service.BlSupplyTilthCensorService;
import cn.syvatec.buildland.service.ReportFarmChangeSchemeService;
import cn.syvatec.buildland.service.ReportLandOfferSchemeService;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.common.util.UUIDGenerator;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 市局组合报件实现
 */
@Service
public class BlCityReportRelServiceImpl implements BlCityReportRelService{

    /**
     * Runs the JPQL lookups for link rows and loads, saves and deletes link rows and BlProjBuild
     * entities directly.
     */
    @Autowired
    BaseDao baseDao;

    /**
     * Supplies sub report lookups, batch-number counters, creation of the combined report and its
     * deletion.
     */
    @Autowired
    BlProjBuildService blProjBuildService;

    /**
     * Lists the plot items of each sub report; their proIds become the plot set of the combined
     * report.
     */
    @Autowired
    BlProjPlotRelService blProjPlotRelService;

    @Autowired
    BlPlanCensorService blPlanCensorService;

    @Autowired
    BlBuildProjLandService blBuildProjLandService;

    @Autowired
    ReportFarmChangeSchemeService reportFarmChangeSchemeService;

    @Autowired
    BlRetractStateLandService blRetractStateLandService;

    @Autowired
    BlSupplyTilthCensorService blSupplyTilthCensorService;

    @Autowired
    BlCompensationSettlementExtService blCompensationSettlementExtService;

    @Autowired
    ReportLandOfferSchemeService reportLandOfferSchemeService;

    /**
     * Used only by deleteByProId, to remove subareas stored under the combined report's id.
     */
    @Autowired
    BlAppsubareaService blAppsubareaService;

    /**
     * Looks up the link for one sub report, binding pbId to the positional parameter ?0. The
     * result is read as a single row because createCombinedCityReport saves one link for each sub
     * report id it receives.
     */
    @Override
    public BlCityReportRel findBlCityReportRelByPbId(String pbId) {
        String jpql = "select t from BlCityReportRel t where t.pbId=?0";

        return (BlCityReportRel) baseDao.getUniqueResultByJpql(jpql, pbId);
    }

    /**
     * Given a combined report id, returns every link that points to it, that is, one row per
     * merged sub report.
     */
    @Override
    public List<BlCityReportRel> findBlCityReportRelListByProid(String proid) {
        String jpql = "select t from BlCityReportRel t where t.proid=?0";
        return baseDao.getByJpql(jpql, proid);
    }

    /**
     * Returns null, not an empty list, when no links exist. A link whose pbId has no BlProjBuild
     * adds a null element to the list.
     */
    @Override
    public List<BlProjBuild> findBlProjBuildListByProid(String proid) {
        List<BlProjBuild> blProjBuildList = new ArrayList<>();
        List<BlCityReportRel> relList = findBlCityReportRelListByProid(proid);
        String[] proIds = null;

        if (relList != null && relList.size()>0) {
            proIds = new String[relList.size()];
            for (int i=0;i<relList.size();i++) {
                // Loads the sub report named by each link, keeping the order in which the links
                // were returned.
                BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class,relList.get(i).getPbId());
                blProjBuildList.add(blProjBuild);
            }

            return blProjBuildList;
        }
        return null;
    }

    /**
     * Given a sub report's pbId, follows its link to the combined report id stored in proid and
     * loads that combined BlProjBuild. Returns null when the sub report has not been merged into
     * any combined report.
     */
    @Override
    public BlProjBuild findBlProjBuildByPbId(String pbId) {
        BlCityReportRel blCityReportRel = findBlCityReportRelByPbId(pbId);

        if (blCityReportRel!=null) {
            return baseDao.getById(BlProjBuild.class, blCityReportRel.getProid());
        }
        return null;
    }

    /**
     * Removes a combined report. Its subareas go first, then the combined BlProjBuild, and then
     * every link that points to it. The sub reports named in those links are not deleted; they
     * only lose their link.
     */
    @Override
    @Transactional
    public void deleteByProId(String proid) throws Exception {
        // A blank id makes the whole method do nothing, so no delete runs with an empty key.
        if (StringUtils.isNotBlank(proid)) {
            blAppsubareaService.deleteBlAppsubareaListByPbId(proid);
            blProjBuildService.deleteBlProjBuild(proid);
            List<BlCityReportRel> relList = findBlCityReportRelListByProid(proid);
            if (relList != null) {
                for (int i=0;i<relList.size();i++) {
                    baseDao.delete(relList.get(i));
                }
            }
        }
    }

    /**
     * Each id is handed to deleteByProId, so blank ids in the collection are skipped and all
     * deletes run inside this method's transaction.
     */
    @Override
    @Transactional
    public void deleteByProIds(Collection<String> proids) throws Exception {
        Iterator<String> iterator = proids.iterator();
        while (iterator.hasNext()) {
            deleteByProId(iterator.next());
        }
    }

    /**
     * Detaches one sub report by deleting only its link row. The combined report and the links of
     * the other sub reports stay in place.
     */
    @Override
    @Transactional
    public void deleteByPbId(String pbId) throws Exception {
        BlCityReportRel blCityReportRel = findBlCityReportRelByPbId(pbId);
        if(blCityReportRel!=null){
            baseDao.delete(blCityReportRel);
        }
    }

    /**
     * Builds a new combined report from the given sub report ids. A failure at any check throws
     * BuildLandException with the message shown in the code. The checks are: fewer than two ids,
     * mixed report types, and no plots across all sub reports.
     */
    @Override
    @Transactional
    public void createCombinedCityReport(String[] pbIds) throws Exception {
        List<String> proidList = new ArrayList<String>();

        // A combined report must merge at least two sub reports. For example, a one-element array
        // is rejected here before anything is loaded.
        if (pbIds.length < 2) {
            throw new BuildLandException("需要两个以上的报件才能合并！");
        }

        // The first sub report decides the combined report's type and submission level (bsjb).
        // Every other sub report is compared against that type.
        BlProjBuild firstSubBlProjBuild = blProjBuildService.get(pbIds[0]);
        String bpType = firstSubBlProjBuild.getProjType();
        String bsjb = firstSubBlProjBuild.getSubmission();
        // The loop starts at index 0, so the first sub report is also checked against itself. The
        // same loop gathers plot ids, so a type mismatch can stop it after some ids were already
        // collected. That is harmless because nothing has been saved yet.
        for(int i=0;i<pbIds.length;i++) {
            if (!bpType.equals(blProjBuildService.get(pbIds[i]).getProjType())) {
                throw new BuildLandException("合并报件的类型必须相同！");
            }

            // Each sub report's plot items contribute their proId to the combined plot list. Ids
            // are appended in sub report order and are not deduplicated.
            List<BlBuildlanditem> itemList = blProjPlotRelService.findBlBuildlanditemListByPbId(pbIds[i]);
            if (itemList!=null) {
                for(int j=0;j<itemList.size();j++) {
                    proidList.add(itemList.get(j).getProId());
                }
            }
        }

        BlProjBuild temp = new BlProjBuild();

        // This single generated id becomes the pbId of the new combined report and the proid
        // written into every link. Every refresh helper below also receives it as cityReportPbId.
        String proid = UUIDGenerator.generate18();
        temp.setPbId(proid);
        StringBuilder reportName = new StringBuilder();
        // For the PCXM type the name is built from the configured region name, the current year
        // and the result of queryMaxPcNo for the year with "1". For example, maxPcno 5 gives the
        // region name, then the year, then "年度第5批次城镇建设用地", followed by the suffix added below.
        if (bpType.equals(BuildlandConstants.Bplx.PCXM.getBm())) {
            Integer maxPcno = blProjBuildService.queryMaxPcNo(String.valueOf(CalendarUtil.getYear()), "1");
            reportName.append(PlatformHelper.getConfigXzqname() + CalendarUtil.getCurrYear()).append("年度第")
                .append((maxPcno)).append("批次城镇建设用地");
        }
        else {
            // Any other type reuses the first sub report's project name.
            reportName.append(firstSubBlProjBuild.getProjName());
        }

        // The suffix is added for every type, so a combined report's name always ends with it.
        reportName.append("(市局组合报件)");
        temp.setProjName(reportName.toString());
        temp.setRemark("市局组合报件");
        temp.setProjType(bpType);

        Integer pcNumBh = null;
        String pcNum = null;
        // Batch numbers come from separate counters: type "3" for PCXM and type "0" for DDXZ. The
        // counter value is padded to three digits and prefixed with the current year. For example,
        // pcNumBh 7 gives the year followed by "007", and DDXZ adds "独" in front. Other types get
        // no batch number.
        if (bpType.equals(BuildlandConstants.Bplx.PCXM.getBm())) {
            pcNumBh = blProjBuildService.queryMaxPcNumBh(CalendarUtil.getCurrYear(), "3");
            DecimalFormat decimalFormat = new DecimalFormat("000");
            String pcNumBhStr = decimalFormat.format(pcNumBh);
            pcNum = CalendarUtil.getCurrYear()+pcNumBhStr;
            temp.setPcNum(pcNum);
            temp.setPcNumBh(pcNumBh == null ? 0 : pcNumBh);
            temp.setPcNumType("3");
        } else if (bpType.equals(BuildlandConstants.Bplx.DDXZ.getBm())) {
            pcNumBh = blProjBuildService.queryMaxPcNumBh(CalendarUtil.getCurrYear(), "0");
            DecimalFormat decimalFormat = new DecimalFormat("000");
            String pcNumBhStr = decimalFormat.format(pcNumBh);
            pcNum = "独"+CalendarUtil.getCurrYear()+pcNumBhStr;
            temp.setPcNum(pcNum);
            temp.setPcNumBh(pcNumBh == null ? 0 : pcNumBh);
            temp.setPcNumType("0");
        }
        temp.setProvinceImport(2);

        // proidList is never null here, so the real test is that the sub reports together have at
        // least one plot. When they have none, the exception is thrown before the combined report
        // or any link is saved.
        if (proidList != null && proidList.size()>=1) {
            String[] proidArr = proidList.toArray(new String[proidList.size()]);
            // Creates the combined report under the new id from all collected plots, using temp as
            // its template and the first sub report's submission level. Each refresh helper below
            // loads the combined report's records by this id and uses them without a null check,
            // so those records must exist after this call.
            blProjBuildService.buildBlProjBuild(proidArr, temp, bsjb, null);

            // One link is saved for each sub report id, all pointing to the same combined id. This
            // is what findBlProjBuildListByProid and findBlProjBuildByPbId later follow.
            for (int i=0;i<pbIds.length;i++) {
                BlCityReportRel rel = new BlCityReportRel();
                rel.setCrRelId(UUIDGenerator.generate18());
                rel.setPbId(pbIds[i]);
                rel.setProid(proid);
                baseDao.save(rel);
            }

            // Each helper reads the sub reports' records and overwrites fields of the combined
            // report's matching record. They do not depend on one another, but all of them need
            // the combined report created above.
            refreshBlBuildProjLand(proid, pbIds);
            refreshRequisitionScheme(proid, pbIds);
            refreshBlPlanCensor(proid, pbIds);
            refreshBlFarmChangeScheme(proid, pbIds);
            refreshRetractStateLand(proid, pbIds);
            refreshBlSupplyTilthCensor(proid, pbIds);
            refreshLandOffer(proid, pbIds);
        } else {
            throw new BuildLandException("所选报件至少需要一个地块！");
        }
    }

    /**
     * Merges nine text fields of BlBuildProjLand. For each field, non-blank values from all sub
     * reports are collected, duplicates are removed through a HashSet, and the rest are joined
     * with commas. The joined order is not fixed because HashSet has no order. For example, values
     * "A", "A" and "B" become "A,B" or "B,A".
     */
    private void refreshBlBuildProjLand(String cityReportPbId, String[] pbIds) {
        List<String> yswjYsjgList = new ArrayList<>();
        List<String> yswjPfwhList = new ArrayList<>();
        List<String> yswjYsyjList = new ArrayList<>();
        List<String> xmpzwjPzjgList = new ArrayList<>();
        List<String> xmpzwjPzwhList = new ArrayList<>();
        List<String> xmpzwjJsgmList = new ArrayList<>();
        List<String> gcsjpzwjPzjgList = new ArrayList<>();
        List<String> gcsjpzwjPzwhList = new ArrayList<>();
        List<String> gcsjpzwjGcgsList = new ArrayList<>();

        for (String pbId : pbIds) {
            // Every sub report must have a BlBuildProjLand record; a missing one fails on the
            // first getter, since there is no null check.
            BlBuildProjLand blBuildProjLand = blBuildProjLandService.getByPbId(pbId);
            if (StringUtils.isNotBlank(blBuildProjLand.getYswjYsjg())) {
                yswjYsjgList.add(blBuildProjLand.getYswjYsjg());
            }
            if (StringUtils.isNotBlank(blBuildProjLand.getYswjPfwh())) {
                yswjPfwhList.add(blBuildProjLand.getYswjPfwh());
            }
            if (StringUtils.isNotBlank(blBuildProjLand.getYswjYsyj())) {
                yswjYsyjList.add(blBuildProjLand.getYswjYsyj());
            }
            if (StringUtils.isNotBlank(blBuildProjLand.getXmpzwjPzjg())) {
                xmpzwjPzjgList.add(blBuildProjLand.getXmpzwjPzjg());
            }
            if (StringUtils.isNotBlank(blBuildProjLand.getXmpzwjPzwh())) {
                xmpzwjPzwhList.add(blBuildProjLand.getXmpzwjPzwh());
            }
            if (StringUtils.isNotBlank(blBuildProjLand.getXmpzwjJsgm())) {
                xmpzwjJsgmList.add(blBuildProjLand.getXmpzwjJsgm());
            }
            if (StringUtils.isNotBlank(blBuildProjLand.getGcsjpzwjPzjg())) {
                gcsjpzwjPzjgList.add(blBuildProjLand.getGcsjpzwjPzjg());
            }
            if (StringUtils.isNotBlank(blBuildProjLand.getGcsjpzwjPzwh())) {
                gcsjpzwjPzwhList.add(blBuildProjLand.getGcsjpzwjPzwh());
            }
            if (StringUtils.isNotBlank(blBuildProjLand.getGcsjpzwjGcgs())) {
                gcsjpzwjGcgsList.add(blBuildProjLand.getGcsjpzwjGcgs());
            }
        }

        // The sets drop repeated values, so a document number shared by several sub reports
        // appears only once in the combined field.
        HashSet<String> yswjYsjgSet = new HashSet<>(yswjYsjgList);
        HashSet<String> yswjPfwhSet = new HashSet<>(yswjPfwhList);
        HashSet<String> yswjYsyjSet = new HashSet<>(yswjYsyjList);
        HashSet<String> xmpzwjPzjgSet = new HashSet<>(xmpzwjPzjgList);
        HashSet<String> xmpzwjPzwhSet = new HashSet<>(xmpzwjPzwhList);
        HashSet<String> xmpzwjJsgmSet = new HashSet<>(xmpzwjJsgmList);
        HashSet<String> gcsjpzwjPzjgSet = new HashSet<>(gcsjpzwjPzjgList);
        HashSet<String> gcsjpzwjPzwhSet = new HashSet<>(gcsjpzwjPzwhList);
        HashSet<String> gcsjpzwjGcgsSet = new HashSet<>(gcsjpzwjGcgsList);

        // The combined record is loaded only after the loop, and all nine fields are overwritten
        // even when no sub report had a value for a field.
        BlBuildProjLand blBuildProjLand = blBuildProjLandService.getByPbId(cityReportPbId);
        blBuildProjLand.setYswjYsjg(StringUtils.join(yswjYsjgSet, ","));
        blBuildProjLand.setYswjPfwh(StringUtils.join(yswjPfwhSet, ","));
        blBuildProjLand.setYswjYsyj(StringUtils.join(yswjYsyjSet, ","));
        blBuildProjLand.setXmpzwjPzjg(StringUtils.join(xmpzwjPzjgSet, ","));
        blBuildProjLand.setXmpzwjPzwh(StringUtils.join(xmpzwjPzwhSet, ","));
        blBuildProjLand.setXmpzwjJsgm(StringUtils.join(xmpzwjJsgmSet, ","));
        blBuildProjLand.setGcsjpzwjPzjg(StringUtils.join(gcsjpzwjPzjgSet, ","));
        blBuildProjLand.setGcsjpzwjPzwh(StringUtils.join(gcsjpzwjPzwhSet, ","));
        blBuildProjLand.setGcsjpzwjGcgs(StringUtils.join(gcsjpzwjGcgsSet, ","));
        blBuildProjLandService.updateBlBuildProjLand(blBuildProjLand);
    }

    /**
     * Merges compensation and settlement data. Text fields are deduplicated and comma-joined,
     * numeric fields are summed, and head counts kept as strings are parsed, summed and formatted
     * back.
     */
    private void refreshRequisitionScheme(String cityReportPbId, String[] pbIds){
        List<String> ownerTownList = new ArrayList<>();
        List<String> ownerVillageList = new ArrayList<>();
        List<String> farmerPayList = new ArrayList<>();
        List<String> buildPayList = new ArrayList<>();
        List<String> unusedPayList = new ArrayList<>();
        List<String> insurancePayList = new ArrayList<>();
        List<String> farmersetPayList = new ArrayList<>();
        List<String> pension60PayList = new ArrayList<>();
        List<String> pension16PayList = new ArrayList<>();
        List<String> remarkList = new ArrayList<>();

        // The combined record is loaded first and its totals are reset to zero. Each sum then
        // starts from zero instead of adding to whatever the new record already held. The
        // head-count fields are reset to the string "0.0" so that Double.parseDouble can read them
        // during summing.
        BlCompensationSettlementExt cityReportBlCompensationSettlementExt = blCompensationSettlementExtService.findBlCompensationSettlementByProId(cityReportPbId);
        cityReportBlCompensationSettlementExt.setTotalArea(0.0);
        cityReportBlCompensationSettlementExt.setTotalTilthArea(0.0);
        cityReportBlCompensationSettlementExt.setFarmerArea(0.0);
        cityReportBlCompensationSettlementExt.setFarmerValue(0.0);
        cityReportBlCompensationSettlementExt.setBuildArea(0.0);
        cityReportBlCompensationSettlementExt.setBuildValue(0.0);
        cityReportBlCompensationSettlementExt.setUnusedArea(0.0);
        cityReportBlCompensationSettlementExt.setUnusedValue(0.0);
        cityReportBlCompensationSettlementExt.setSeedlingMoney(0.0);
        cityReportBlCompensationSettlementExt.setAppendMoney(0.0);
        cityReportBlCompensationSettlementExt.setInsuranceValue(0.0);
        cityReportBlCompensationSettlementExt.setFarmersetValue(0.0);
        cityReportBlCompensationSettlementExt.setPension60Value(0.0);
        cityReportBlCompensationSettlementExt.setPension16Value(0.0);
        cityReportBlCompensationSettlementExt.setInsurancePeople("0.0");
        cityReportBlCompensationSettlementExt.setFarmersetPeople("0.0");
        cityReportBlCompensationSettlementExt.setPension60People("0.0");
        cityReportBlCompensationSettlementExt.setPension16People("0.0");

        for (String pbId : pbIds) {
            // Every sub report must have this record; there is no null check before its getters
            // are used.
            BlCompensationSettlementExt blCompensationSettlementExt = blCompensationSettlementExtService.findBlCompensationSettlementByProId(pbId);

            if (StringUtils.isNotBlank(blCompensationSettlementExt.getOwnerTown())) {
                ownerTownList.add(blCompensationSettlementExt.getOwnerTown());
            }
            if (StringUtils.isNotBlank(blCompensationSettlementExt.getOwnerVillage())) {
                ownerVillageList.add(blCompensationSettlementExt.getOwnerVillage());
            }
            if (StringUtils.isNotBlank(blCompensationSettlementExt.getFarmerPay())) {
                farmerPayList.add(blCompensationSettlementExt.getFarmerPay());
            }
            if (StringUtils.isNotBlank(blCompensationSettlementExt.getBuildPay())) {
                buildPayList.add(blCompensationSettlementExt.getBuildPay());
            }
            if (StringUtils.isNotBlank(blCompensationSettlementExt.getUnusedPay())) {
                unusedPayList.add(blCompensationSettlementExt.getUnusedPay());
            }
            if (StringUtils.isNotBlank(blCompensationSettlementExt.getInsurancePay())) {
                insurancePayList.add(blCompensationSettlementExt.getInsurancePay());
            }
            if (StringUtils.isNotBlank(blCompensationSettlementExt.getFarmersetPay())) {
                farmersetPayList.add(blCompensationSettlementExt.getFarmersetPay());
            }
            if (StringUtils.isNotBlank(blCompensationSettlementExt.getPension60Pay())) {
                pension60PayList.add(blCompensationSettlementExt.getPension60Pay());
            }
            if (StringUtils.isNotBlank(blCompensationSettlementExt.getPension16Pay())) {
                pension16PayList.add(blCompensationSettlementExt.getPension16Pay());
            }
            if (StringUtils.isNotBlank(blCompensationSettlementExt.getRemark())) {
                remarkList.add(blCompensationSettlementExt.getRemark());
            }

            // A null numeric value in a sub report is skipped rather than counted as zero. For
            // example, TotalArea values 1.5, null and 2.0 add up to 3.5.
            if (blCompensationSettlementExt.getTotalArea() != null) {
                cityReportBlCompensationSettlementExt.setTotalArea(blCompensationSettlementExt.getTotalArea() + cityReportBlCompensationSettlementExt.getTotalArea());
            }
            if (blCompensationSettlementExt.getTotalTilthArea() != null) {
                cityReportBlCompensationSettlementExt.setTotalTilthArea(blCompensationSettlementExt.getTotalTilthArea() + cityReportBlCompensationSettlementExt.getTotalTilthArea());
            }
            if (blCompensationSettlementExt.getFarmerArea() != null) {
                cityReportBlCompensationSettlementExt.setFarmerArea(blCompensationSettlementExt.getFarmerArea() + cityReportBlCompensationSettlementExt.getFarmerArea());
            }
            if (blCompensationSettlementExt.getFarmerValue() != null) {
                cityReportBlCompensationSettlementExt.setFarmerValue(blCompensationSettlementExt.getFarmerValue() + cityReportBlCompensationSettlementExt.getFarmerValue());
            }
            if (blCompensationSettlementExt.getBuildArea() != null) {
                cityReportBlCompensationSettlementExt.setBuildArea(blCompensationSettlementExt.getBuildArea() + cityReportBlCompensationSettlementExt.getBuildArea());
            }
            if (blCompensationSettlementExt.getBuildValue() != null) {
                cityReportBlCompensationSettlementExt.setBuildValue(blCompensationSettlementExt.getBuildValue() + cityReportBlCompensationSettlementExt.getBuildValue());
            }
            if (blCompensationSettlementExt.getUnusedArea() != null) {
                cityReportBlCompensationSettlementExt.setUnusedArea(blCompensationSettlementExt.getUnusedArea() + cityReportBlCompensationSettlementExt.getUnusedArea());
            }
            if (blCompensationSettlementExt.getUnusedValue() != null) {
                cityReportBlCompensationSettlementExt.setUnusedValue(blCompensationSettlementExt.getUnusedValue() + cityReportBlCompensationSettlementExt.getUnusedValue());
            }
            if (blCompensationSettlementExt.getSeedlingMoney() != null) {
                cityReportBlCompensationSettlementExt.setSeedlingMoney(blCompensationSettlementExt.getSeedlingMoney() + cityReportBlCompensationSettlementExt.getSeedlingMoney());
            }
            if (blCompensationSettlementExt.getAppendMoney() != null) {
                cityReportBlCompensationSettlementExt.setAppendMoney(blCompensationSettlementExt.getAppendMoney() + cityReportBlCompensationSettlementExt.getAppendMoney());
            }
            if (blCompensationSettlementExt.getInsuranceValue() != null) {
                cityReportBlCompensationSettlementExt.setInsuranceValue(blCompensationSettlementExt.getInsuranceValue() + cityReportBlCompensationSettlementExt.getInsuranceValue());
            }
            if (blCompensationSettlementExt.getFarmersetValue() != null) {
                cityReportBlCompensationSettlementExt.setFarmersetValue(blCompensationSettlementExt.getFarmersetValue() + cityReportBlCompensationSettlementExt.getFarmersetValue());
            }
            if (blCompensationSettlementExt.getPension60Value() != null) {
                cityReportBlCompensationSettlementExt.setPension60Value(blCompensationSettlementExt.getPension60Value() + cityReportBlCompensationSettlementExt.getPension60Value());
            }
            if (blCompensationSettlementExt.getPension16Value() != null) {
                cityReportBlCompensationSettlementExt.setPension16Value(blCompensationSettlementExt.getPension16Value() + cityReportBlCompensationSettlementExt.getPension16Value());
            }
            // Head counts are stored as text. Each non-blank value is parsed with
            // Double.parseDouble, added to the running total, and formatted through
            // CommonUtil.DoubleToString with 0. Text that is not a number throws
            // NumberFormatException and ends the whole merge.
            if (StringUtils.isNotBlank(blCompensationSettlementExt.getInsurancePeople())) {
                cityReportBlCompensationSettlementExt.setInsurancePeople(CommonUtil.DoubleToString((Double.parseDouble(blCompensationSettlementExt.getInsurancePeople()) + Double.parseDouble(cityReportBlCompensationSettlementExt.getInsurancePeople())), 0));
            }
            if (StringUtils.isNotBlank(blCompensationSettlementExt.getFarmersetPeople())) {
                cityReportBlCompensationSettlementExt.setFarmersetPeople(CommonUtil.DoubleToString((Double.parseDouble(blCompensationSettlementExt.getFarmersetPeople()) + Double.parseDouble(cityReportBlCompensationSettlementExt.getFarmersetPeople())), 0));
            }
            if (StringUtils.isNotBlank(blCompensationSettlementExt.getPension60People())) {
                cityReportBlCompensationSettlementExt.setPension60People(CommonUtil.DoubleToString((Double.parseDouble(blCompensationSettlementExt.getPension60People()) + Double.parseDouble(cityReportBlCompensationSettlementExt.getPension60People())), 0));
            }
            if (StringUtils.isNotBlank(blCompensationSettlementExt.getPension16People())) {
                cityReportBlCompensationSettlementExt.setPension16People(CommonUtil.DoubleToString((Double.parseDouble(blCompensationSettlementExt.getPension16People()) + Double.parseDouble(cityReportBlCompensationSettlementExt.getPension16People())), 0));
            }
        }
        // TotalValue is derived from the three summed component values, not from the sub reports'
        // own TotalValue. For example, FarmerValue 100, BuildValue 20 and UnusedValue 5 give 125.
        // SeedlingMoney and AppendMoney are not part of this total.
        cityReportBlCompensationSettlementExt.setTotalValue(cityReportBlCompensationSettlementExt.getFarmerValue() + cityReportBlCompensationSettlementExt.getBuildValue() + cityReportBlCompensationSettlementExt.getUnusedValue());

        // As with the project-land fields, repeated text such as a shared town name is kept once,
        // in no fixed order.
        HashSet<String> ownerTownSet = new HashSet<>(ownerTownList);
        HashSet<String> ownerVillageSet = new HashSet<>(ownerVillageList);
        HashSet<String> farmerPaySet = new HashSet<>(farmerPayList);
        HashSet<String> buildPaySet = new HashSet<>(buildPayList);
        HashSet<String> unusedPaySet = new HashSet<>(unusedPayList);
        HashSet<String> insurancePaySet = new HashSet<>(insurancePayList);
        HashSet<String> farmersetPaySet = new HashSet<>(farmersetPayList);
        HashSet<String> pension60PaySet = new HashSet<>(pension60PayList);
        HashSet<String> pension16PaySet = new HashSet<>(pension16PayList);
        HashSet<String> remarkSet = new HashSet<>(remarkList);

        cityReportBlCompensationSettlementExt.setOwnerTown(StringUtils.join(ownerTownSet, ","));
        cityReportBlCompensationSettlementExt.setOwnerVillage(StringUtils.join(ownerVillageSet, ","));
        cityReportBlCompensationSettlementExt.setFarmerPay(StringUtils.join(farmerPaySet, ","));
        cityReportBlCompensationSettlementExt.setBuildPay(StringUtils.join(buildPaySet, ","));
        cityReportBlCompensationSettlementExt.setUnusedPay(StringUtils.join(unusedPaySet, ","));
        cityReportBlCompensationSettlementExt.setInsurancePay(StringUtils.join(insurancePaySet, ","));
        cityReportBlCompensationSettlementExt.setFarmersetPay(StringUtils.join(farmersetPaySet, ","));
        cityReportBlCompensationSettlementExt.setPension60Pay(StringUtils.join(pension60PaySet, ","));
        cityReportBlCompensationSettlementExt.setPension16Pay(StringUtils.join(pension16PaySet, ","));
        cityReportBlCompensationSettlementExt.setRemark(StringUtils.join(remarkSet, ","));

        blCompensationSettlementExtService.update(cityReportBlCompensationSettlementExt);
    }

    /**
     * Merges the tilth supply review. Ten numeric fields are summed and nine text fields are
     * comma-joined. Unlike the two helpers above, the text is not deduplicated, so repeats stay
     * and values follow the order of pbIds. For example, "A", "A" gives "A,A". Each sub report's
     * two kinds of balance rows are also copied under the combined record.
     */
    private void refreshBlSupplyTilthCensor(String cityReportPbId, String[] pbIds){
        List<String> dutyUnitList = new ArrayList<>();
        List<String> takeUnitList = new ArrayList<>();
        List<String> devprjNameList = new ArrayList<>();
        List<String> supEntrustList = new ArrayList<>();
        List<String> standardList = new ArrayList<>();
        List<String> auditUnitList = new ArrayList<>();
        List<String> auditNoList = new ArrayList<>();
        List<String> gdzbphGgxxQrdhList = new ArrayList<>();
        List<String> remarkList = new ArrayList<>();

        // The combined record is loaded before the loop for two reasons: its sums must be reset to
        // zero, and its stcId is needed as the parent of the copied balance rows.
        BlSupplyTilthCensor cityReportBlSupplyTilthCensor = blSupplyTilthCensorService.findByPbId(cityReportPbId);
        cityReportBlSupplyTilthCensor.setDevprjArea(0.0);
        cityReportBlSupplyTilthCensor.setPaySum(0.0);
        cityReportBlSupplyTilthCensor.setSupplyTot(0.0);
        cityReportBlSupplyTilthCensor.setSupDev(0.0);
        cityReportBlSupplyTilthCensor.setSupRebld(0.0);
        cityReportBlSupplyTilthCensor.setSupReclaim(0.0);
        cityReportBlSupplyTilthCensor.setPlanTot(0.0);
        cityReportBlSupplyTilthCensor.setPlanDev(0.0);
        cityReportBlSupplyTilthCensor.setPlanRebld(0.0);
        cityReportBlSupplyTilthCensor.setPlanReclaim(0.0);

        for (String pbId : pbIds) {
            // Every sub report must have this record; there is no null check.
            BlSupplyTilthCensor blSupplyTilthCensor = blSupplyTilthCensorService.findByPbId(pbId);

            if (StringUtils.isNotBlank(blSupplyTilthCensor.getDutyUnit())) {
                dutyUnitList.add(blSupplyTilthCensor.getDutyUnit());
            }
            if (StringUtils.isNotBlank(blSupplyTilthCensor.getTakeUnit())) {
                takeUnitList.add(blSupplyTilthCensor.getTakeUnit());
            }
            if (StringUtils.isNotBlank(blSupplyTilthCensor.getDevprjName())) {
                devprjNameList.add(blSupplyTilthCensor.getDevprjName());
            }
            if (StringUtils.isNotBlank(blSupplyTilthCensor.getSupEntrust())) {
                supEntrustList.add(blSupplyTilthCensor.getSupEntrust());
            }
            if (StringUtils.isNotBlank(blSupplyTilthCensor.getStandard())) {
                standardList.add(blSupplyTilthCensor.getStandard());
            }
            if (StringUtils.isNotBlank(blSupplyTilthCensor.getAuditUnit())) {
                auditUnitList.add(blSupplyTilthCensor.getAuditUnit());
            }
            if (StringUtils.isNotBlank(blSupplyTilthCensor.getAuditNo())) {
                auditNoList.add(blSupplyTilthCensor.getAuditNo());
            }
            if (StringUtils.isNotBlank(blSupplyTilthCensor.getGdzbphGgxxQrdh())) {
                gdzbphGgxxQrdhList.add(blSupplyTilthCensor.getGdzbphGgxxQrdh());
            }
            if (StringUtils.isNotBlank(blSupplyTilthCensor.getRemark())) {
                remarkList.add(blSupplyTilthCensor.getRemark());
            }

            if (blSupplyTilthCensor.getDevprjArea() != null) {
                cityReportBlSupplyTilthCensor.setDevprjArea(blSupplyTilthCensor.getDevprjArea() + cityReportBlSupplyTilthCensor.getDevprjArea());
            }
            if (blSupplyTilthCensor.getPaySum() != null) {
                cityReportBlSupplyTilthCensor.setPaySum(blSupplyTilthCensor.getPaySum() + cityReportBlSupplyTilthCensor.getPaySum());
            }
            if (blSupplyTilthCensor.getSupplyTot() != null) {
                cityReportBlSupplyTilthCensor.setSupplyTot(blSupplyTilthCensor.getSupplyTot() + cityReportBlSupplyTilthCensor.getSupplyTot());
            }
            if (blSupplyTilthCensor.getSupDev() != null) {
                cityReportBlSupplyTilthCensor.setSupDev(blSupplyTilthCensor.getSupDev() + cityReportBlSupplyTilthCensor.getSupDev());
            }
            if (blSupplyTilthCensor.getSupRebld() != null) {
                cityReportBlSupplyTilthCensor.setSupRebld(blSupplyTilthCensor.getSupRebld() + cityReportBlSupplyTilthCensor.getSupRebld());
            }
            if (blSupplyTilthCensor.getSupReclaim() != null) {
                cityReportBlSupplyTilthCensor.setSupReclaim(blSupplyTilthCensor.getSupReclaim() + cityReportBlSupplyTilthCensor.getSupReclaim());
            }
            if (blSupplyTilthCensor.getPlanTot() != null) {
                cityReportBlSupplyTilthCensor.setPlanTot(blSupplyTilthCensor.getPlanTot() + cityReportBlSupplyTilthCensor.getPlanTot());
            }
            if (blSupplyTilthCensor.getPlanDev() != null) {
                cityReportBlSupplyTilthCensor.setPlanDev(blSupplyTilthCensor.getPlanDev() + cityReportBlSupplyTilthCensor.getPlanDev());
            }
            if (blSupplyTilthCensor.getPlanRebld() != null) {
                cityReportBlSupplyTilthCensor.setPlanRebld(blSupplyTilthCensor.getPlanRebld() + cityReportBlSupplyTilthCensor.getPlanRebld());
            }
            if (blSupplyTilthCensor.getPlanReclaim() != null) {
                cityReportBlSupplyTilthCensor.setPlanReclaim(blSupplyTilthCensor.getPlanReclaim() + cityReportBlSupplyTilthCensor.getPlanReclaim());
            }

            // Each implementation balance row of a sub report is copied as a new row with a fresh
            // id under the combined record's stcId. Only finance, finishArea and years are carried
            // over, and the sub report's own rows are left unchanged.
            List<BlSupplyImplementBal> blSupplyImplementBals = blSupplyTilthCensorService.findBlSupplyImplementBalListByPbId(pbId);
            // The returned list is iterated directly, so the service must return an empty list,
            // not null, for a sub report without rows.
            for (BlSupplyImplementBal tmpBlSupplyImplementBal : blSupplyImplementBals) {
                BlSupplyImplementBal newBlSupplyImplementBal = new BlSupplyImplementBal();
                newBlSupplyImplementBal.setSibId(UUIDGenerator.generate18());
                newBlSupplyImplementBal.setFinance(tmpBlSupplyImplementBal.getFinance());
                newBlSupplyImplementBal.setStcId(cityReportBlSupplyTilthCensor.getStcId());
                newBlSupplyImplementBal.setFinishArea(tmpBlSupplyImplementBal.getFinishArea());
                newBlSupplyImplementBal.setYears(tmpBlSupplyImplementBal.getYears());

                blSupplyTilthCensorService.insertBlSupplyImplementBl(newBlSupplyImplementBal);
            }

            // Farm plot balance rows are copied the same way, keeping area, plot number, map
            // number, turn and xmkNo under the combined stcId.
            List<BlSupplyFarmPlotBal> blSupplyFarmPlotBals = blSupplyTilthCensorService.findBlSupplyFarmPlotBalListByPbId(pbId);
            for (BlSupplyFarmPlotBal tmpBlSupplyFarmPlotBal : blSupplyFarmPlotBals) {
                BlSupplyFarmPlotBal newBlSupplyFarmPlotBal = new BlSupplyFarmPlotBal();
                newBlSupplyFarmPlotBal.setSfpbId(UUIDGenerator.generate18());
                newBlSupplyFarmPlotBal.setStcId(cityReportBlSupplyTilthCensor.getStcId());
                newBlSupplyFarmPlotBal.setArea(tmpBlSupplyFarmPlotBal.getArea());
                newBlSupplyFarmPlotBal.setLandPlotNo(tmpBlSupplyFarmPlotBal.getLandPlotNo());
                newBlSupplyFarmPlotBal.setMapNo(tmpBlSupplyFarmPlotBal.getMapNo());
                newBlSupplyFarmPlotBal.setTurn(tmpBlSupplyFarmPlotBal.getTurn());
                newBlSupplyFarmPlotBal.setXmkNo(tmpBlSupplyFarmPlotBal.getXmkNo());

                blSupplyTilthCensorService.insertBlSupplyFarmPlotBal(newBlSupplyFarmPlotBal);
            }
        }

        // The lists are joined as collected, without a set, so a value shared by two sub reports
        // appears twice.
        cityReportBlSupplyTilthCensor.setDutyUnit(StringUtils.join(dutyUnitList, ","));
        cityReportBlSupplyTilthCensor.setTakeUnit(StringUtils.join(takeUnitList, ","));
        cityReportBlSupplyTilthCensor.setDevprjName(StringUtils.join(devprjNameList, ","));
        cityReportBlSupplyTilthCensor.setSupEntrust(StringUtils.join(supEntrustList, ","));
        cityReportBlSupplyTilthCensor.setStandard(StringUtils.join(standardList, ","));
        cityReportBlSupplyTilthCensor.setAuditUnit(StringUtils.join(auditUnitList, ","));
        cityReportBlSupplyTilthCensor.setAuditNo(StringUtils.join(auditNoList, ","));
        cityReportBlSupplyTilthCensor.setGdzbphGgxxQrdh(StringUtils.join(gdzbphGgxxQrdhList, ","));
        cityReportBlSupplyTilthCensor.setRemark(StringUtils.join(remarkList, ","));

        blSupplyTilthCensorService.update(cityReportBlSupplyTilthCensor);
    }

    /**
     * Merges the land offer scheme. Seven area fields are summed and the explain text is joined
     * without deduplication. Every sub report's extension rows are copied under the combined
     * offer.
     */
    private void refreshLandOffer(String cityReportPbId, String[] pbIds){
        List<String> explainList = new ArrayList<>();

        // The combined offer is loaded and zeroed before the loop, because its lucId and proId are
        // needed for the copied extension rows.
        BlLandOffer cityReportBlLandOffer = reportLandOfferSchemeService.findBlLandOfferByProId(cityReportPbId);
        cityReportBlLandOffer.setPeriod1Area(0.0);
        cityReportBlLandOffer.setPeriod2Area(0.0);
        cityReportBlLandOffer.setPeriod3Area(0.0);
        cityReportBlLandOffer.setPeriod4Area(0.0);
        cityReportBlLandOffer.setPeriod5Area(0.0);
        cityReportBlLandOffer.setPeriod6Area(0.0);
        cityReportBlLandOffer.setBqngydMjhj(0.0);

        for (String pbId : pbIds) {
            BlLandOffer blLandOffer = reportLandOfferSchemeService.findBlLandOfferByProId(pbId);

            // A sub report without a land offer adds nothing to the sums or the explain text. Its
            // extension rows are still copied below.
            if(null!=blLandOffer) {
                if (StringUtils.isNotBlank(blLandOffer.getExplain())) {
                    explainList.add(blLandOffer.getExplain());
                }

                if (blLandOffer.getPeriod1Area() != null) {
                    cityReportBlLandOffer.setPeriod1Area(blLandOffer.getPeriod1Area() + cityReportBlLandOffer.getPeriod1Area());
                }
                if (blLandOffer.getPeriod2Area() != null) {
                    cityReportBlLandOffer.setPeriod2Area(blLandOffer.getPeriod2Area() + cityReportBlLandOffer.getPeriod2Area());
                }
                if (blLandOffer.getPeriod3Area() != null) {
                    cityReportBlLandOffer.setPeriod3Area(blLandOffer.getPeriod3Area() + cityReportBlLandOffer.getPeriod3Area());
                }
                if (blLandOffer.getPeriod4Area() != null) {
                    cityReportBlLandOffer.setPeriod4Area(blLandOffer.getPeriod4Area() + cityReportBlLandOffer.getPeriod4Area());
                }
                if (blLandOffer.getPeriod5Area() != null) {
                    cityReportBlLandOffer.setPeriod5Area(blLandOffer.getPeriod5Area() + cityReportBlLandOffer.getPeriod5Area());
                }
                if (blLandOffer.getPeriod6Area() != null) {
                    cityReportBlLandOffer.setPeriod6Area(blLandOffer.getPeriod6Area() + cityReportBlLandOffer.getPeriod6Area());
                }
                if (blLandOffer.getBqngydMjhj() != null) {
                    cityReportBlLandOffer.setBqngydMjhj(blLandOffer.getBqngydMjhj() + cityReportBlLandOffer.getBqngydMjhj());
                }
            }

            // Extension rows are fetched for every sub report, whether or not it has a land offer,
            // and the list is iterated without a null check.
            List<BlLandOfferExt> blLandOfferExtList = reportLandOfferSchemeService.findBlLandOfferExtByPbId(pbId);
            for (BlLandOfferExt blLandOfferExt : blLandOfferExtList) {
                BlLandOfferExt newBlLandOfferExt = new BlLandOfferExt();
                // Each copy gets a fresh id and points to the combined offer's lucId and proId.
                // The provider, condition, area, use mode, prices and use years are carried over.
                newBlLandOfferExt.setLucExtId(UUIDGenerator.generate18());
                newBlLandOfferExt.setLucId(cityReportBlLandOffer.getLucId());
                newBlLandOfferExt.setProId(cityReportBlLandOffer.getProId());
                newBlLandOfferExt.setProviderType(blLandOfferExt.getProviderType());
                newBlLandOfferExt.setSupplylandCondition(blLandOfferExt.getSupplylandCondition());
                newBlLandOfferExt.setSubArea(blLandOfferExt.getSubArea());
                newBlLandOfferExt.setUseMode(blLandOfferExt.getUseMode());
                newBlLandOfferExt.setEvalPrice(blLandOfferExt.getEvalPrice());
                newBlLandOfferExt.setDeclarePrice(blLandOfferExt.getDeclarePrice());
                newBlLandOfferExt.setUseYear(blLandOfferExt.getUseYear());

                reportLandOfferSchemeService.insertBlLandOfferExt(newBlLandOfferExt);
            }
        }

        // The explain values keep their pbIds order and duplicates, for example "x,x" when two sub
        // reports share the same text.
        cityReportBlLandOffer.setExplain(StringUtils.join(explainList, ","));

        reportLandOfferSchemeService.update(cityReportBlLandOffer);
    }

    /**
     * Merges six text fields of the reclaimed state land and resettlement record. Non-blank values
     * are comma-joined in pbIds order without deduplication. Sub reports without this record are
     * skipped.
     */
    private void refreshRetractStateLand(String cityReportPbId, String[] pbIds){
        List<String> retractstatelandPositionList = new ArrayList<>();//收回土地位置
        List<String> retractstatelandAttiList = new ArrayList<>();//收回土地权属
        List<String> retractstatelandFeestandardList = new ArrayList<>();//应交收回土地出让金或有偿使用费和欠缴新增建设用地土地有偿使用费的标准
        List<String> resetPeopleList = new ArrayList<>();//安置人数
        List<String> resetWayList = new ArrayList<>();//安置途径
        List<String> remarkList = new ArrayList<>();//备注

        for (String pbId : pbIds) {
            BlRetractstatelandReset blRetractstatelandReset = blRetractStateLandService.findByProId(pbId);

            if(null!=blRetractstatelandReset) {
                if (StringUtils.isNotBlank(blRetractstatelandReset.getRetractstatelandPosition())) {
                    retractstatelandPositionList.add(blRetractstatelandReset.getRetractstatelandPosition());
                }
                if (StringUtils.isNotBlank(blRetractstatelandReset.getRetractstatelandAtti())) {
                    retractstatelandAttiList.add(blRetractstatelandReset.getRetractstatelandAtti());
                }
                if (StringUtils.isNotBlank(blRetractstatelandReset.getRetractstatelandFeestandard())) {
                    retractstatelandFeestandardList.add(blRetractstatelandReset.getRetractstatelandFeestandard());
                }
                if (StringUtils.isNotBlank(blRetractstatelandReset.getResetPeople())) {
                    resetPeopleList.add(blRetractstatelandReset.getResetPeople());
                }
                if (StringUtils.isNotBlank(blRetractstatelandReset.getResetWay())) {
                    resetWayList.add(blRetractstatelandReset.getResetWay());
                }
                if (StringUtils.isNotBlank(blRetractstatelandReset.getRemark())) {
                    remarkList.add(blRetractstatelandReset.getRemark());
                }
            }
        }

        // The combined record is loaded after the loop and used without a null check. Every field
        // is overwritten, including fields no sub report supplied.
        BlRetractstatelandReset cityBlRetractstatelandReset = blRetractStateLandService.findByProId(cityReportPbId);
        cityBlRetractstatelandReset.setRetractstatelandPosition(StringUtils.join(retractstatelandPositionList, ","));
        cityBlRetractstatelandReset.setRetractstatelandAtti(StringUtils.join(retractstatelandAttiList, ","));
        cityBlRetractstatelandReset.setRetractstatelandFeestandard(StringUtils.join(retractstatelandFeestandardList, ","));
        cityBlRetractstatelandReset.setResetPeople(StringUtils.join(resetPeopleList, ","));
        cityBlRetractstatelandReset.setResetWay(StringUtils.join(resetWayList, ","));
        cityBlRetractstatelandReset.setRemark(StringUtils.join(remarkList, ","));

        blRetractStateLandService.updateBlRetractStateLandReset(cityBlRetractstatelandReset);
    }

    /**
     * Merges only forwardExp, joined without deduplication. Both every sub report and the combined
     * report must have this record, because neither lookup is null-checked.
     */
    private void refreshBlFarmChangeScheme(String cityReportPbId, String[] pbIds){
        List<String> forwardExpList = new ArrayList<>();
        for (String pbId : pbIds) {
            BlFarmChangeScheme blFarmChangeScheme = reportFarmChangeSchemeService.findBlFarmChangeSchemeByProId(pbId);
            if(StringUtils.isNotBlank(blFarmChangeScheme.getForwardExp())){
                forwardExpList.add(blFarmChangeScheme.getForwardExp());
            }
        }
        BlFarmChangeScheme blFarmChangeScheme = reportFarmChangeSchemeService.findBlFarmChangeSchemeByProId(cityReportPbId);
        blFarmChangeScheme.setForwardExp(StringUtils.join(forwardExpList, ","));
        reportFarmChangeSchemeService.updateBlFarmChangeScheme(blFarmChangeScheme);
    }

    /**
     * Merges the approving department and issue fields without deduplication. Sub reports without
     * a plan review are skipped.
     */
    private  void refreshBlPlanCensor(String cityReportPbId, String[] pbIds){
        List<String> apprDepnameList = new ArrayList<>();//批准部门
        List<String> apprIssueList = new ArrayList<>();
        for (String pbId : pbIds) {
            BlPlanCensor blPlanCensor = blPlanCensorService.findByProId(pbId);
            if(blPlanCensor!=null) {
                if (StringUtils.isNotBlank(blPlanCensor.getApprDepname())) {
                    apprDepnameList.add(blPlanCensor.getApprDepname());
                }
                if (StringUtils.isNotBlank(blPlanCensor.getApprIssue())) {
                    apprIssueList.add(blPlanCensor.getApprIssue());
                }
            }
        }
        // Unlike the other helpers, a field on the combined record is overwritten only when at
        // least one sub report supplied a value for it. If none did, the field keeps whatever the
        // combined record already held.
        BlPlanCensor cityReportBlPlanCensor = blPlanCensorService.findByProId(cityReportPbId);
        if(apprDepnameList.size()>0){
            cityReportBlPlanCensor.setApprDepname(StringUtils.join(apprDepnameList, ","));
        }
        if(apprIssueList.size()>0){
            cityReportBlPlanCensor.setApprIssue(StringUtils.join(apprIssueList,","));
        }
        blPlanCensorService.updateplancensor(cityReportBlPlanCensor);
    }


}
