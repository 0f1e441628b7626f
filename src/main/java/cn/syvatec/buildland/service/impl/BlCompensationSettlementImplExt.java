/*
 * Builds and maintains one compensation settlement record per project, looked up by putting the
 * project's pbId into its proId field. buildFromPlot collects survey areas from the given plots
 * and totals them by land class with PlotAreaModel. It multiplies those totals by per-unit pay
 * rates read as text from the message source, and adds seedling compensation and resettled-people
 * counts. It then saves a new record or updates the one it found. updateZstdfaPeople recomputes
 * only the people counts on an existing record, updateZstdfaPeopleByPlotId first maps a plot id to
 * its project, and updateZstdfaBz fills the remark only while it is blank.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlCompensationSettlementExt;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlResetfarmer;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.entity.TlandDknbscCsb;
import cn.syvatec.buildland.entity.ZdggZdbcAzrk;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlCompensationSettlementExtService;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlResetfarmerSetService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.ZdggService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;
import cn.syvatec.buildland.utils.StaticHelper;

import com.gtis.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @description /一书四方案基本信息生成
 */
@Service
public class BlCompensationSettlementImplExt implements BlCompensationSettlementExtService {


    /**
     * Persistence helper shared by every method here for the JPQL lookup, getById, save and
     * update.
     */
    @Autowired
    BaseDao baseDao;


    @Autowired
    BlSurveyBoundService blSurveyBoundService;

    @Autowired
    BlBuildlanditemService blBuildlanditemService;

    /**
     * Supplies the pay rates under the buildland.report.requisitionScheme keys in the default
     * locale; buildFromPlot stores them as text and parses three of them with Double.parseDouble,
     * so those must hold numeric text.
     */
    @Autowired
    ReloadableResourceBundleMessageSource reloadableResourceBundleMessageSource;

    @Autowired
    BlResetfarmerSetService blResetfarmerSetService;

    @Autowired
    BlProjPlotRelService blProjPlotRelService;

    @Autowired
    ZdggService zdggService;

    /**
     * 根据单个宗地阶段id获取征收土地方案记录
     *
     * @param proId
     * @return
     */
    @Override
    public BlCompensationSettlementExt findBlCompensationSettlementByProId(String proId) {
        // Binds proId to positional parameter ?0 and asks for a single result; every caller in
        // this class passes a project pbId here, not a plot id.
        return (BlCompensationSettlementExt) baseDao.getUniqueResultByJpql("select t from BlCompensationSettlementExt t where t.proId=?0", proId);
    }

    @Override
    @Transactional
    public void update(BlCompensationSettlementExt blCompensationSettlementExt) {
        // Writes the given record back through the DAO inside a transaction, with no field changes
        // of its own.
        baseDao.update(blCompensationSettlementExt);
    }

    /**
     * 根据项目生成征收方案基本信息
     *
     * @param blProjBuild
     * @param proIds
     * @throws Exception
     */
    @Override
    @Transactional
    public void buildFromPlot(BlProjBuild blProjBuild, String[] proIds) throws Exception {
        // Records whether an existing record was found, so the end of the method can choose update
        // or save.
        boolean isupdate = true;
        BlCompensationSettlementExt blCompensationSettlementExt = this.findBlCompensationSettlementByProId(blProjBuild.getPbId());

        if (blCompensationSettlementExt == null) {
            blCompensationSettlementExt = new BlCompensationSettlementExt();
            // Only a new record gets a freshly generated id; an existing record keeps its id and
            // is overwritten field by field.
            blCompensationSettlementExt.setCseId(UUIDGenerator.generate());
            isupdate = false;
        }

        blCompensationSettlementExt.setProId(blProjBuild.getPbId()); //项目id

        TlandDknbscCsb tlandDknbscCsb = blBuildlanditemService.getTlandDknbscCsbHjByPbId(blProjBuild.getPbId());
        if (tlandDknbscCsb == null)
            tlandDknbscCsb = new TlandDknbscCsb();
        tlandDknbscCsb = (TlandDknbscCsb) PublicUtil.initObj(tlandDknbscCsb, true, true, true);

        List<BlSurveyArea> blSurveyAreaList = new ArrayList<BlSurveyArea>();
        // Each id in proIds is loaded as a plot item, and only plots whose land type passes
        // StaticHelper.isZheng add their survey areas; the others add no area to any total below.
        for (String proId : proIds) {
            BlBuildlanditem blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proId);
            if (StaticHelper.isZheng(blBuildlanditem.getLandType())) {
                List<BlSurveyArea> areaList = blSurveyBoundService.getSurveyAreaListByProId(proId);
                blSurveyAreaList.addAll(areaList);
            }
        }


        //所属镇、行政村
        String[] qlr = blSurveyBoundService.getVillagesAndGroupsByAreaList(blSurveyAreaList);
        // Town and village are set only when exactly two values come back; otherwise a record
        // being updated keeps its earlier town and village.
        if (qlr != null && qlr.length == 2) {
            blCompensationSettlementExt.setOwnerTown(qlr[0]);
            blCompensationSettlementExt.setOwnerVillage(qlr[1]);
        }

        PlotAreaModel areaModel = new PlotAreaModel(blSurveyAreaList);
        areaModel.setAreaUnit(10000);
        blCompensationSettlementExt.setOwnerStatus("权属清楚、四至明确，无争议。");
        // Each category is read with the same two flags; tilthArea feeds only the tilth total and
        // is not part of totalArea, which is the sum of the farm, build and unused categories.
        Double tilthArea = areaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_GD, false, true);//耕地面积
        Double farmerArea = areaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD, false, true);//农用地面积
        Double buildArea = areaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD, false, true);//建设用地面积
        Double unusedArea = areaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD, false, true);//未利用地面积
        Double totalArea = farmerArea + buildArea + unusedArea; //土地总面积
        // Accumulates only the values of categories with positive area, each added as the same
        // doubleToDouble result that is stored, so the total matches the stored parts.
        Double totalValue = Double.valueOf(0.0);//总金额

        //农用地费用
        blCompensationSettlementExt.setFarmerPay(reloadableResourceBundleMessageSource.getMessage("buildland.report.requisitionScheme.farmerPay", null, Locale.getDefault()));
        // The area and value fields are set only for a positive area. Otherwise they are cleared,
        // so on an update a category that has fallen to zero keeps no earlier area or value.
        if (farmerArea > 0) {
            blCompensationSettlementExt.setFarmerArea(CommonUtil.doubleToDouble(farmerArea, 4));
            // A missing rate counts as "0"; for example, a rate of "30" and a farm area of 2.5
            // give 75.0 before doubleToDouble is applied.
            Double farmerValue = Double.parseDouble(blCompensationSettlementExt.getFarmerPay() == null ? "0" : blCompensationSettlementExt.getFarmerPay()) * farmerArea;
            blCompensationSettlementExt.setFarmerValue(CommonUtil.doubleToDouble(farmerValue, 4));
            totalValue = totalValue + CommonUtil.doubleToDouble(farmerValue, 4);
        } else {
            blCompensationSettlementExt.setFarmerArea(null);
            blCompensationSettlementExt.setFarmerValue(null);
        }

        //建设用地费用
        blCompensationSettlementExt.setBuildPay(reloadableResourceBundleMessageSource.getMessage("buildland.report.requisitionScheme.buildPay", null, Locale.getDefault()));
        // Same pattern as the farm land block, using the build land rate and area.
        if (buildArea > 0) {
            blCompensationSettlementExt.setBuildArea(CommonUtil.doubleToDouble(buildArea, 4));
            Double buildValue = Double.parseDouble(blCompensationSettlementExt.getBuildPay() == null ? "0" : blCompensationSettlementExt.getBuildPay()) * buildArea;
            blCompensationSettlementExt.setBuildValue(CommonUtil.doubleToDouble(buildValue, 4));
            totalValue = totalValue + CommonUtil.doubleToDouble(buildValue, 4);
        } else {
            blCompensationSettlementExt.setBuildArea(null);
            blCompensationSettlementExt.setBuildValue(null);
        }

        //宜农未利用地费用
        blCompensationSettlementExt.setUnusedPay(reloadableResourceBundleMessageSource.getMessage("buildland.report.requisitionScheme.unusedPay", null, Locale.getDefault()));
        // Same pattern again for unused land; this is the last category added into totalValue.
        if (unusedArea > 0) {
            blCompensationSettlementExt.setUnusedArea(CommonUtil.doubleToDouble(unusedArea, 4));
            Double unusedValue = Double.parseDouble(blCompensationSettlementExt.getUnusedPay() == null ? "0" : blCompensationSettlementExt.getUnusedPay()) * unusedArea;
            blCompensationSettlementExt.setUnusedValue(CommonUtil.doubleToDouble(unusedValue, 4));
            totalValue = totalValue + CommonUtil.doubleToDouble(unusedValue, 4);
        } else {
            blCompensationSettlementExt.setUnusedArea(null);
            blCompensationSettlementExt.setUnusedValue(null);
        }
        //被征地农民社会保障费


        blCompensationSettlementExt.setInsurancePay(reloadableResourceBundleMessageSource.getMessage("buildland.report.requisitionScheme.insurancePay", null, Locale.getDefault()));
        // These rates are stored as text only; no amount is computed from them in this method.
        blCompensationSettlementExt.setFarmersetPay(reloadableResourceBundleMessageSource.getMessage("buildland.report.requisitionScheme.farmersetPay", null, Locale.getDefault()));
        blCompensationSettlementExt.setPension60Pay(reloadableResourceBundleMessageSource.getMessage("buildland.report.requisitionScheme.pension60Pay", null, Locale.getDefault()));
        blCompensationSettlementExt.setPension16Pay(reloadableResourceBundleMessageSource.getMessage("buildland.report.requisitionScheme.pension16Pay", null, Locale.getDefault()));

        //青苗补偿费总额，不含国有及人民政府名下的权利人
        Double qmbcf = Double.valueOf(0);
        // Sums each resettlement entry's seedling compensation for this project, skipping entries
        // with no amount or whose joined town, village and group text contains "国有" or "人民政府". For
        // example, entries of 100 and 50, where the second owner contains "人民政府", give 100.
        List<ZdggZdbcAzrk> zdggList = zdggService.findZdggZdbcAzrkByProid(blProjBuild.getPbId());
        if (CollectionUtils.isNotEmpty(zdggList)) {
            for (int i = 0; i < zdggList.size(); i++) {
                ZdggZdbcAzrk azrk = zdggList.get(i);
                // The three parts are joined with plain string concatenation, so a null part
                // becomes the text "null" and does not stop the check.
                String landowner=azrk.getZhen()+azrk.getCun()+azrk.getZu();
                if (azrk.getQmbcfZe() != null && !StringUtils.contains(landowner, "国有") && !StringUtils.contains(landowner, "人民政府")) {
                    qmbcf += CommonUtil.doubleToDouble(Double.valueOf(azrk.getQmbcfZe().doubleValue()), 4);
                }
            }

        }

        // Unlike the area and total fields, seedlingMoney is only ever set, never cleared, so on
        // an update whose new sum is 0 the earlier amount stays.
        if (qmbcf != null && qmbcf > 0.0) {
            blCompensationSettlementExt.setSeedlingMoney(CommonUtil.doubleToDouble(qmbcf, 4));
        }
        Double insurancePeople = Double.valueOf(0.0);
        Double farmersetPeople = Double.valueOf(0.0);
        Double pension60People = Double.valueOf(0.0);
        Double pension16People = Double.valueOf(0.0);
        // Counts are summed over every resettled farmer record of the project, and null or
        // non-positive values add nothing; updateZstdfaPeople repeats this loop, so the two must
        // stay alike for both paths to store the same counts.
        List<BlResetfarmer> farmerList = blResetfarmerSetService.getBlResetfarmerListByPbId(blProjBuild.getPbId());
        if (farmerList != null && farmerList.size() > 0) {
            for (int i = 0; i < farmerList.size(); i++) {
                BlResetfarmer tmpFarmer = farmerList.get(i);
                if (tmpFarmer.getPeopleResetQyzg() != null) {
                    if (tmpFarmer.getPeopleResetQyzg() > 0.0) {
                        insurancePeople += tmpFarmer.getPeopleResetQyzg();
                    }
                }
                if (tmpFarmer.getPeopleReset60() != null) {
                    if (tmpFarmer.getPeopleReset60() > 0.0) {
                        pension60People += tmpFarmer.getPeopleReset60();
                    }
                }
                if (tmpFarmer.getPeopleReset16() != null) {
                    if (tmpFarmer.getPeopleReset16() > 0.0) {
                        pension16People += tmpFarmer.getPeopleReset16();
                    }
                }

                if (tmpFarmer.getPeopleCxjm() != null) {
                    if (tmpFarmer.getPeopleCxjm() > 0.0) {
                        farmersetPeople += tmpFarmer.getPeopleCxjm();
                    }
                }
            }

        }


        // Counts are stored as strings: the first two with 2 as the second argument to
        // DoubleToString, the pension counts with 4.
        blCompensationSettlementExt.setInsurancePeople(CommonUtil.DoubleToString(insurancePeople, 2, false));//参加基本养老保险人数
        blCompensationSettlementExt.setFarmersetPeople(CommonUtil.DoubleToString(farmersetPeople, 2, false));//转为城镇居民人数 退休农民转为城镇居民，转为非农业户口人数
        blCompensationSettlementExt.setPension60People(CommonUtil.DoubleToString(pension60People, 4, false));//60周岁以上人员基本养老保险
        blCompensationSettlementExt.setPension16People(CommonUtil.DoubleToString(pension16People, 4, false));//年满16周岁未**业人员生活补助

        // The totals are written only when positive; otherwise they are cleared, so no stale total
        // stays in place on an update whose new total is 0.
        if (totalArea > 0.0) {
            blCompensationSettlementExt.setTotalArea(CommonUtil.doubleToDouble(totalArea, 4));
        } else {
            blCompensationSettlementExt.setTotalArea(null);
        }

        // Tilth area follows the same positive-or-cleared rule as the total area.
        if (tilthArea > 0.0) {
            blCompensationSettlementExt.setTotalTilthArea(CommonUtil.doubleToDouble(tilthArea, 4));
        } else {
            blCompensationSettlementExt.setTotalTilthArea(null);
        }

        if (totalValue > 0.0) {
            blCompensationSettlementExt.setTotalValue(CommonUtil.doubleToDouble(totalValue, 4));
        } else {
            blCompensationSettlementExt.setTotalValue(null);
        }

        // The choice made at the start decides the write; a new record is saved once and every
        // later rebuild updates it.
        if (isupdate)
            baseDao.update(blCompensationSettlementExt);
        else
            baseDao.save(blCompensationSettlementExt);

    }

    /**
     * 证书托底方案 修改 ：   选中安置人人进行保存
     *
     * @param proId
     */
    @Override
    public void updateZstdfaPeopleByPlotId(String proId) {
        // Blank ids and plots with no linked project are ignored silently; otherwise the work is
        // delegated with the project's pbId.
        if (StringUtils.isNotBlank(proId)) {
            BlProjBuild projBuild = blProjPlotRelService.findBlProjBuildByProId(proId);
            if (projBuild != null) {
                updateZstdfaPeople(projBuild.getPbId());
            }
        }
    }

    @Override
    @Transactional
    public void updateZstdfaPeople(String pbId) {
        if (StringUtils.isNotBlank(pbId)) {
            // Any exception from the lookup, the summing or the update is caught and discarded
            // below, so this method returns normally either way.
            try {
                BlCompensationSettlementExt blCompensationSettlementExt = this.findBlCompensationSettlementByProId(pbId);
                // Nothing is created here: if buildFromPlot has not yet produced a record for this
                // project, the call does nothing.
                if (blCompensationSettlementExt != null) {
                    Double insurancePeople = Double.valueOf(0.0);
                    Double farmersetPeople = Double.valueOf(0.0);
                    Double pension60People = Double.valueOf(0.0);
                    Double pension16People = Double.valueOf(0.0);
                    List<BlResetfarmer> farmerList = blResetfarmerSetService.getBlResetfarmerListByPbId(pbId);
                    if (farmerList != null && farmerList.size() > 0) {
                        for (int i = 0; i < farmerList.size(); i++) {
                            BlResetfarmer tmpFarmer = farmerList.get(i);
                            if (tmpFarmer.getPeopleResetQyzg() != null) {
                                if (tmpFarmer.getPeopleResetQyzg() > 0.0) {
                                    insurancePeople += tmpFarmer.getPeopleResetQyzg();
                                }
                            }
                            if (tmpFarmer.getPeopleReset60() != null) {
                                if (tmpFarmer.getPeopleReset60() > 0.0) {
                                    pension60People += tmpFarmer.getPeopleReset60();
                                }
                            }
                            if (tmpFarmer.getPeopleReset16() != null) {
                                if (tmpFarmer.getPeopleReset16() > 0.0) {
                                    pension16People += tmpFarmer.getPeopleReset16();
                                }
                            }

                            if (tmpFarmer.getPeopleCxjm() != null) {
                                if (tmpFarmer.getPeopleCxjm() > 0.0) {
                                    farmersetPeople += tmpFarmer.getPeopleCxjm();
                                }
                            }
                        }

                    }

                    // Same formatting as buildFromPlot; only the four people fields change, and
                    // all other fields keep what the last build stored.
                    blCompensationSettlementExt.setInsurancePeople(CommonUtil.DoubleToString(insurancePeople, 2, false));//参加基本养老保险人数
                    blCompensationSettlementExt.setFarmersetPeople(CommonUtil.DoubleToString(farmersetPeople, 2, false));//退休农民转为城镇居民，转为非农业户口人数
                    blCompensationSettlementExt.setPension60People(CommonUtil.DoubleToString(pension60People, 4, false));//60周岁以上人员基本养老保险
                    blCompensationSettlementExt.setPension16People(CommonUtil.DoubleToString(pension16People, 4, false));//年满16周岁未**业人员生活补助

                    baseDao.update(blCompensationSettlementExt);

                }
            } catch (Exception e) {
                //ignore
            }
        }
    }

    /**
     * 更新证书托底方案中 备注信息字段
     *
     * @param bz
     * @param proid
     */
    @Override
    public void updateZstdfaBz(String bz, String proid) {
        // Looks the record up by project id, so proid must be a pbId; with no record found,
        // nothing happens.
        BlCompensationSettlementExt blCompensationSettlementExt = this.findBlCompensationSettlementByProId(proid);
        if (blCompensationSettlementExt != null) {
            // A remark is written only while the stored one is blank, so a later call never
            // overwrites an existing remark.
            if (StringUtils.isBlank(blCompensationSettlementExt.getBz())) {
                blCompensationSettlementExt.setBz(bz);
                baseDao.update(blCompensationSettlementExt);
            }
        }
    }
}
