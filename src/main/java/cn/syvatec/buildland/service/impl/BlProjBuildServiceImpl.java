/*
 * Creates, rebuilds and deletes land-use reports (BlProjBuild) and the many child tables derived
 * from the plots assigned to them. buildBlProjBuild upserts the report, draws yearly sequence
 * numbers and codes, and links the plots through BlProjPlotRel. buildBlProjBuildChildTable then
 * asks each collaborating service in turn to generate its table from the plot ids and one shared
 * PlotAreaModel, ending with file-center nodes. Child rows carry the report's pbId in proId, which
 * is how the two child-table delete methods find them. Yearly counters are the stored maximum plus
 * one, so numbering depends on reports already saved.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PlatformDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlAppsubarea;
import cn.syvatec.buildland.entity.BlBuildProjLand;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlLandOffer;
import cn.syvatec.buildland.entity.BlLandarea;
import cn.syvatec.buildland.entity.BlLandgroup;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlProjPlotRel;
import cn.syvatec.buildland.entity.StuffConfigVo;
import cn.syvatec.buildland.exception.BuildLandException;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.PlotRegionAreaModel;
import cn.syvatec.buildland.service.BlBackFarmLandCensorService;
import cn.syvatec.buildland.service.BlBuildProjLandService;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlCompensationSettlementExtService;
import cn.syvatec.buildland.service.BlCompensationSettlementService;
import cn.syvatec.buildland.service.BlLandOwnerCensorService;
import cn.syvatec.buildland.service.BlLandOwnerGatherService;
import cn.syvatec.buildland.service.BlLandareaService;
import cn.syvatec.buildland.service.BlPlanCensorService;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlReportSubmitService;
import cn.syvatec.buildland.service.BlRetractStateLandService;
import cn.syvatec.buildland.service.BlSupplyPlotService;
import cn.syvatec.buildland.service.BlSupplyTilthCensorService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.ReportFarmChangeSchemeService;
import cn.syvatec.buildland.service.ReportLandOfferSchemeService;
import cn.syvatec.buildland.service.ZdggService;
import cn.syvatec.buildland.service.ZdggZdbcQmbcService;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.FileUtil;
import cn.syvatec.buildland.utils.GeometryOperationUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;
import cn.syvatec.buildland.utils.QueryCondition;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.service.FileService;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.plat.service.SysStuffService;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * @description 报件信息电子监管服务接口实现类
 */
@Component
public class BlProjBuildServiceImpl implements BlProjBuildService {
    /**
     * Generic DAO used here for entity load, save, update and delete, record counts with
     * QueryCondition lists, and JPQL with ?0 placeholders.
     */
    @Autowired
    BaseDao baseDao;
    /**
     * Reads the stuff configuration of a workflow definition when createProjFileCenterNode finds
     * no configuration for the project itself.
     */
    @Autowired
    private PlatformDao platformDao;
    /**
     * Runs the named statements getMaxPCNo and getMaxPCNumBh whose results queryMaxPcNo and
     * queryMaxPcNumBh turn into next numbers.
     */
    @Autowired
    PublicDao publicDao;
    /**
     * Supplies the aggregated area model, per-plot region areas and village names for the report's
     * plots.
     */
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    BlProjPlotRelService blProjPlotRelService;
    @Autowired
    BlReportSubmitService blReportSubmitService;
    @Autowired
    BlBuildlanditemService blBuildlanditemService;
    @Autowired
    BlLandOwnerGatherService blLandOwnerGatherService;
    @Autowired
    BlCompensationSettlementService blCompensationSettlementService;
    @Autowired
    BlLandOwnerCensorService blLandOwnerCensorService;
    @Autowired
    BlLandareaService blLandareaService;
    @Autowired
    BlRetractStateLandService blRetractStateLandService;
    @Autowired
    BlSupplyTilthCensorService blSupplyTilthCensorService;
    @Autowired
    ReportFarmChangeSchemeService reportFarmChangeSchemeService;
    /**
     * Resolves exception texts and default opinion texts by message key in Locale.getDefault().
     */
    @Autowired
    ReloadableResourceBundleMessageSource reloadableResourceBundleMessageSource;
    @Autowired
    BlCompensationSettlementExtService blCompensationSettlementExtService;
    @Autowired
    BlSupplyPlotService blSupplyPlotService;
    @Autowired
    BlBuildProjLandService blBuildProjLandService;
    @Autowired
    ReportLandOfferSchemeService reportLandOfferSchemeService;
    @Autowired
    BlPlanCensorService blPlanCensorService;
    @Autowired
    BlBackFarmLandCensorService blBackFarmLandCensorService;
    @Autowired
    ZdggService zdggService;
    @Autowired
    ZdggZdbcQmbcService zdggZdbcQmbcService;
    /**
     * File-center node service; createProjFileCenterNode gets the workspace, the per-project node
     * and its child nodes through it.
     */
    @Resource
    @Qualifier("NodeService")
    private NodeService nodeService;
    @Resource
    @Qualifier("FileService")
    private FileService fileService;
    /**
     * Supplies the per-project stuff configuration that decides which child nodes
     * createProjFileCenterNode creates.
     */
    @Resource
    @Qualifier("SysStuffService")
    private SysStuffService sysStuffService;

    /**
     * Same primary-key lookup as get(String), declared with a checked exception.
     */
    public BlProjBuild findBlProjBuildByPbId(String pbId) throws Exception {
        return baseDao.getById(BlProjBuild.class, pbId);
    }

    /**
     * Creates or updates the report with temp's pbId from temp's fields, links proIds to it and
     * regenerates the child tables, all in one transaction. Plot ids with no BlBuildlanditem are
     * skipped when linking but are still passed to the child-table builders. It returns true
     * whenever it finishes; failures surface as exceptions, such as the name-format and
     * batch-number checks below.
     */
    @Override
    @Transactional
    public Boolean buildBlProjBuild(String[] proIds, BlProjBuild temp, String bsjb, String wdid) throws Exception {
        // pbId is the key: when no row exists a new report is created under this id, so the caller
        // must supply it.
        String pbId = temp.getPbId();
        String proName = temp.getProjName();
        String proType = temp.getProjType();
        // isupdate records whether the row already existed; it decides between update and save and
        // lets an existing report keep its own batch number in the check below.
        boolean isupdate=true;
        BlProjBuild blProjBuild =baseDao.getById(BlProjBuild.class, pbId);
        if(blProjBuild==null){
            blProjBuild = new BlProjBuild();
            blProjBuild.setPbId(pbId);
            isupdate=false;
        }
        blProjBuild.setPcNum(temp.getPcNum());
        blProjBuild.setPcNumBh(temp.getPcNumBh());
        blProjBuild.setPcNumType(temp.getPcNumType());
        // A null provinceImport in temp keeps the stored value; the one-argument deleteBlProjBuild
        // deletes the plot items themselves only when this flag is 1.
        if(temp.getProvinceImport()!=null){
            blProjBuild.setProvinceImport(temp.getProvinceImport());
        }
        // Year, region code, sub code and accept date are reset on every call, including updates,
        // so re-saving an older report moves it into the current year.
        blProjBuild.setProjYear(CalendarUtil.getCurrYear());
        blProjBuild.setPbId(pbId);
        blProjBuild.setProjName(proName);
        blProjBuild.setRegionCode(PlatformHelper.getConfigXzqdm());
        blProjBuild.setSubCode(PlatformHelper.getConfigSubcode());
        blProjBuild.setProjType(proType);
        blProjBuild.setAcceptDate(CalendarUtil.getCurDate());
        // pcNumType "2" draws from the separate counter kept in ggNumBh (queryGGBpjNo); every
        // other type draws from the two digits inside fromBpjNo (queryBpjNo). Both give the
        // current year's maximum plus one, capped at 99, and a new number is drawn even when an
        // existing report is updated.
        Integer newBpjNo = 0;
        //生成项目编号
        if (StringUtils.isNotBlank(blProjBuild.getPcNumType()) && "2".equals(blProjBuild.getPcNumType())) {
            newBpjNo = queryGGBpjNo();
            blProjBuild.setGgNumBh(newBpjNo);
        } else {
            newBpjNo =queryBpjNo();
        }
        // The number is region code, last two digits of the current year and the sequence padded
        // to two digits: with region code 320100, year 2024 and sequence 7 it is 3201002407.
        // fromBpjNo appends seven zeros, and queryBpjNo reads the sequence back from its
        // characters 9 and 10.
        String projNo = PlatformHelper.getConfigXzqdm()+ CalendarUtil.getCurrYear().substring(2,4) + String.format("%02d",newBpjNo);
        blProjBuild.setFromBpjNo(projNo+"0000000"); //信息采集生成的贯标项目编号，存放于此字段
        // txm adds a random three-digit number: (int)(Math.random()*899+100) lies between 100 and
        // 998. With the ten-character number above that gives 13 characters; a longer region code
        // gives more, so the next check cuts txm to its first 13 characters.
        blProjBuild.setTxm(projNo+String.valueOf((int)(Math.random()*899+100)));  //第9，10位编号 这里的编号后续看是否需要维护
        if(blProjBuild.getTxm().length()>13){
            blProjBuild.setTxm(StringUtils.substring(blProjBuild.getTxm(),0,13));
        }
        blProjBuild.setSendUntName(PlatformHelper.getGTZYJ());
        // The display number holds the configured sub code, CalendarUtil.getYear() and the
        // unpadded sequence, so sequence 7 ends in 第7号; the 地挂呈字 form goes with pcNumType "2",
        // matching the counter chosen above.
        if (StringUtils.isNotBlank(blProjBuild.getPcNumType()) && "2".equals(blProjBuild.getPcNumType())) {
            blProjBuild.setProjectNo("("+PlatformHelper.getConfigSubcode() + ")地挂呈字["+ CalendarUtil.getYear()+ "]第" +newBpjNo+"号");
        } else {
            blProjBuild.setProjectNo("("+PlatformHelper.getConfigSubcode() + ")地呈字["+ CalendarUtil.getYear()+ "]第" +newBpjNo+"号");
        }
        // Types other than "0" get the unit name from PlatformHelper.getRMZF(); type "0" leaves
        // the stored unit name as it was.
        if(!blProjBuild.getProjType().equals("0")){
            blProjBuild.setUnitName(PlatformHelper.getRMZF());
        }
        // bsjb is stored as submission, but batch-type (PCXM) reports overwrite it with "0" just
        // below.
        blProjBuild.setSubmission(bsjb);

        //批次项目信息化补充字段
        if(proType.equals(BuildlandConstants.Bplx.PCXM.getBm())){
            blProjBuild.setSubmission("0");
            // Batch-type names must carry year and batch number: every non-digit is removed, the
            // first four digits become the year and the rest the batch number. For "2023年第12批" the
            // digits are 202312, giving year 2023 and pcNo "12"; fewer than five digits raises the
            // name-format exception.
            String numberRegEx = "[^0-9]";
            Pattern pattern = Pattern.compile(numberRegEx);
            Matcher matcher = pattern.matcher(proName);
            String result = matcher.replaceAll("");
            if(result.length()<5){
                throw new BuildLandException(reloadableResourceBundleMessageSource.getMessage("buildland.report.exception.reportNameFormatException", null, Locale.getDefault()));
            }
            String year = result.substring(0,4);
            String pcNo = result.substring(4);
            // The limit is the getMaxPCNo result plus one, and a pcNo below it is rejected: if the
            // query yields 12 the limit is 13, so pcNo 12 fails unless this is an update keeping
            // the report's own pcNo. Any pcNo at or above the limit passes, so numbers may be
            // skipped.
            int currentMaxPcNo = queryMaxPcNo(year,"1");
            if(Integer.valueOf(pcNo)<currentMaxPcNo && !(isupdate && StringUtils.equals(pcNo, blProjBuild.getPcNo()))){
                throw new BuildLandException(reloadableResourceBundleMessageSource.getMessage("buildland.report.exception.pcNoException", null, Locale.getDefault()));
            }
            blProjBuild.setPcNo(pcNo);
        }else if(proType.equals(BuildlandConstants.Bplx.DDXZ.getBm())){
            blProjBuild.setPcNumType("0");
        }

        // The report row is written before the plot relations and child rows are created for it;
        // it is written a second time below once the location is known.
        if(isupdate){
            baseDao.update(blProjBuild);
        }else {
            baseDao.save(blProjBuild);
        }

        //处理blBuildProjItem
        updateBlBuildlanditem(blProjBuild, proIds);
        //插入ProjBuild子表
        buildBlProjBuildChildTable(blProjBuild, proIds, pbId, wdid);
        //填充报件项目位置字段
        blProjBuild.setProjectLocation(PlatformHelper.getConfigXzqname());
        // Location starts as the configured region name and is replaced by the villages joined
        // with a full-width comma whenever the list is not null. An empty list therefore leaves an
        // empty location here, while refreshBlProjBuild keeps the old value in that case.
        List<String> villageList = blSurveyBoundService.getVillagesByPbId(pbId);
        if(villageList!=null){
            blProjBuild.setProjectLocation(StringUtils.join(villageList,"，"));
        }
        baseDao.update(blProjBuild);

        return true;
    }

    /**
     * Regenerates the report's child tables in a fixed order, since later steps use what earlier
     * ones return: the land-area row feeds the land group, the BlBuildProjLand row owns the
     * providerType 2 area copies, and the land offer owns the providerType 1 copies. The one
     * PlotAreaModel is shared and mutable: it starts with area unit 1, but createBlBuildProjLand
     * sets it to 10000. The supply-tilth, retract-land and owner-censor builders therefore receive
     * it with unit 10000.
     */
    private void buildBlProjBuildChildTable(BlProjBuild blProjBuild, String[] proIds, String pbId, String wdid) throws Exception {
        //汇总当前报件的精度model
        PlotAreaModel plotAreaModel = blSurveyBoundService.getPlotAreaModelByProIds(proIds);
        // Unit 1 applies to the land-area build that follows; createBlBuildProjLand later changes
        // this same object.
        plotAreaModel.setAreaUnit(1);
        //生成批次面积栏
        BlLandarea blLandarea = blLandareaService.buildFromPlot(pbId, proIds, plotAreaModel);
        //生成bl_Landgroup：批次信息栏
        createBlLandGroup(blProjBuild, blLandarea);
        //生成bl_BuildProjLand：建设用地报件会议讨论栏
        BlBuildProjLand blBuildProjLand = createBlBuildProjLand(proIds, blProjBuild, plotAreaModel);
        //生成blAppsubarea_cbsms：资料准备 承包方调整耕地情况核查表 拟用地前耕地面积数据控制栏
        updateBlAppsubareaCbsms(blBuildProjLand,proIds);

        //先删除预测算的指导价 然后保存新指导价
        zdggService.deleteZdggZdbcAzrkByProid(pbId);
        zdggZdbcQmbcService.deleteZdggZdbcQmbcByProid(pbId);

        // After the report's earlier guide-price rows are cleared above, one set is initialised
        // per plot id; a null or empty proIds leaves none.
        if(proIds!=null && proIds.length>0){
            for(String dkid : proIds){
                zdggService.initZdggAcBz(pbId,dkid);
            }
        }

        //生成 bl_SupplyPlot：补充耕地方案地块栏
        blSupplyPlotService.buildBlSupplyPlot(pbId,proIds);
        //生成 BL_FARM_CHANGE_SCHEME：补充耕地方案农转用方案表
        reportFarmChangeSchemeService.buildFromPlot(blProjBuild,proIds);
        //生成 bl_SUPPLY_TILTH_CENSOR：补充耕地方案审核内容栏
        blSupplyTilthCensorService.buildFromPlot(blProjBuild, proIds, plotAreaModel);
        //生成 bl_COMPENSATION_SETTLEMENT：农转用土地补偿费用测算表 和 bl_SUPPLY_FEE_TILTH_STD：农转用土地补偿费用测算标准表
        blCompensationSettlementService.buildFromPlot(blProjBuild, proIds);
        //生成 bl_COMPENSATION_SETTLEMENT_EXT：农转用土地补偿费用测算汇总表
        blCompensationSettlementExtService.buildFromPlot(blProjBuild, proIds);
        //bl_LAND_OWNER_GATHER：根据地块明细生成承包方调整耕地情况核查
        blLandOwnerGatherService.buildFromPlot(blProjBuild, proIds);
        //bl_RETRACTSTATELAND_RESET：根据地块明细生成规划目标调整地块明细
        blRetractStateLandService.buildFromPlot(blProjBuild, proIds, plotAreaModel);
        //bl_LAND_OFFER：根据地块明细生成耕地占一补一方案 并 更新 blAppsubarea 拟用地建设用地面积数据栏
        BlLandOffer blLandOffer = reportLandOfferSchemeService.buildFromPlot(blProjBuild,proIds);
        // Copies the plots' providerType 1 area rows onto the report, using the land offer's proId
        // as owner id.
        updateBlAppsubarea(blLandOffer,proIds);
        //生成 bl_PLAN_CENSOR：规划调整审核栏
        blPlanCensorService.buildFromPlot(blProjBuild, proIds);
        //生成 bl_LAND_OWNER_CENSOR：该库 土地承包权补偿标准审查表
        blLandOwnerCensorService.buildFromPlot(proIds, pbId, plotAreaModel);
        //bl_BACKFARMLAND_CENSOR：该库 待移交耕地审查情况核查表
        if(StringUtils.isNotBlank(blProjBuild.getProjType()) && !blProjBuild.getProjType().equals("0")){
            // The back-farmland censor table is built only for non-blank types other than "0".
            blBackFarmLandCensorService.buildFromPlot(blProjBuild,pbId);
        }
        //生成建设用地电子监管文件中心节点
        createProjFileCenterNode(pbId,wdid);
    }

    /**
     * Deletes a report in a fixed order: for province-imported reports (provinceImport 1) the
     * linked plot items themselves, then the child tables, then the plot relations, then the
     * report row. The plots are found through the relations, so they must go before the relation
     * delete removes the links. Child tables and relations are deleted even when the report row is
     * missing.
     */
    @Override
    @Transactional
    public void deleteBlProjBuild(String pbId) throws Exception {
        BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class, pbId);
        if(blProjBuild!=null){
            if(blProjBuild.getProvinceImport()!=null && blProjBuild.getProvinceImport()==1){
                List<BlBuildlanditem> itemList=blProjPlotRelService.findBlBuildlanditemListByPbId(pbId);
                if(itemList!=null && itemList.size()>0){
                    for(int i=0;i<itemList.size();i++){
                        blBuildlanditemService.delete(itemList.get(i).getProId());
                    }
                }
            }
        }
        deleteBlProjBuildChildTable(pbId);
        String jpql = "delete from BlProjPlotRel where pbId=?0";
        baseDao.executeJpql(jpql, pbId);

        baseDao.delete(BlProjBuild.class, pbId);
    }

    /**
     * Deletes each id in iteration order through the single-id overload; an empty collection does
     * nothing.
     */
    @Override
    @Transactional
    public void deleteBlProjBuild(Collection<String> pbIds) throws Exception {
        Iterator<String>  iterator = pbIds.iterator();
        while (iterator.hasNext()){
            deleteBlProjBuild(iterator.next());
        }
    }

    /**
     * 删除ProjBuild
     *
     * @param pbId
     */
    @Override
    @Transactional
    public void deleteBlProjBuild(String pbId, Integer provinceImport) throws Exception {
        // A non-null provinceImport argument overrides the stored flag; null falls back to the
        // report's own value. Unlike the one-argument overload, this uses
        // deleteBlProjBuildChildTableNoPlot, so the report's BlAppsubarea, BlLandOfferExt and
        // BlSupplyPlot rows are not deleted here.
        BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class, pbId);
        if(provinceImport==null && blProjBuild!=null){
            provinceImport=blProjBuild.getProvinceImport();
        }
        if(provinceImport!=null && provinceImport==1){
            List<BlBuildlanditem> itemList=blProjPlotRelService.findBlBuildlanditemListByPbId(pbId);
            if(itemList!=null && itemList.size()>0){
                for(int i=0;i<itemList.size();i++){
                    blBuildlanditemService.delete(itemList.get(i).getProId());
                }
            }
        }
        deleteBlProjBuildChildTableNoPlot(pbId);
        String jpql = "delete from BlProjPlotRel where pbId=?0";
        baseDao.executeJpql(jpql, pbId);

        baseDao.delete(BlProjBuild.class, pbId);
    }


    /**
     * Deletes the report's child rows in list order, each by proId = pbId. Where a parent has
     * detail tables, the details are deleted first through a subquery on the parent, because that
     * subquery finds them only while the parent rows still exist. Compared with
     * deleteBlProjBuildChildTable, this list leaves out BlAppsubarea, BlLandOfferExt and
     * BlSupplyPlot.
     */
    @Override
    public void deleteBlProjBuildChildTableNoPlot(String pbId) throws Exception {
        String[] relatedEntities = new String[]{"BlBuildProjLand", "BlCompensationSettlement", "BlCompensationSettlementExt",
                "BlFarmChangeScheme", "BlGbcollectCensor", "BlLandarea", "BlLandgroup", "BlBackframlandCensor",
                "BlLandOffer",  "BlLandOwnerCensor", "BlLandOwnerGather",
                "BlPlanCensor", "BlPlanChangeScheme", "BlPlanNote", "BlResetfarmer",
                "BlRetractstatelandReset", "BlSupplyTilthCensor", "BlBuildProjLand","BlMendtilth"};
        String jpql = "";
        for (String relatedEntity : relatedEntities) {
            // For example, fee-standard rows whose csId belongs to a settlement of this report go
            // first, then the settlements themselves through the generic delete at the end of the
            // loop body.
            if (relatedEntity.equals("BlCompensationSettlement")) {
                jpql = "delete from BlSupplyFeeTilthStd sts where sts.csId in (select cs.csId from BlCompensationSettlement cs where cs.proId=?0)";
                baseDao.executeJpql(jpql, pbId);
            }else if(relatedEntity.equals("BlLandOwnerCensor")){
                jpql = "delete from BlLandOwnerCensorDtl locd where locd.locId in (select loc.locId from BlLandOwnerCensor loc where loc.proId=?0)";
                baseDao.executeJpql(jpql, pbId);
            }else if(relatedEntity.equals("BlLandOwnerGather")){
                jpql = "delete from BlLandOwnerGatherDtl logd where logd.logId in (select log.logId from BlLandOwnerGather log where log.proId=?0)";
                baseDao.executeJpql(jpql, pbId);
            }else if(relatedEntity.equals("BlSupplyTilthCensor")){
                jpql = "delete from BlSupplyFarmPlotBal sfpb where sfpb.stcId in (select stc.stcId from BlSupplyTilthCensor stc where stc.proId=?0)";
                baseDao.executeJpql(jpql, pbId);
                jpql = "delete from BlSupplyImplementBal sib where sib.stcId in (select stc.stcId from BlSupplyTilthCensor stc where stc.proId=?0)";
                baseDao.executeJpql(jpql, pbId);
                jpql = "delete from BlAccsupply sib where sib.stcId in (select stc.stcId from BlSupplyTilthCensor stc where stc.proId=?0)";
                baseDao.executeJpql(jpql, pbId);
            }else if(relatedEntity.equals("BlAppsubarea")){
                jpql = "delete from BlAppsubarea asa where asa.lucId =?0";
                baseDao.executeJpql(jpql, pbId);
            }else if(relatedEntity.equals("BlMendtilth")){
                jpql = "delete from BlMendtilthPlot mp where mp.mtId in (select mt.mtId from BlMendtilth mt where mt.proId=?0)";
                baseDao.executeJpql(jpql, pbId);
            }
            // Every listed entity ends with this generic delete, including those whose details
            // were handled above; the entity names come only from the fixed array.
            jpql = "delete from " + relatedEntity + " where proId=?0";
            baseDao.executeJpql(jpql, pbId);
        }
    }

    /**
     * Same cascade as deleteBlProjBuildChildTableNoPlot, extended with BlAppsubarea,
     * BlLandOfferExt and BlSupplyPlot. This is the variant used before a rebuild, so the area
     * copies made by updateBlAppsubarea and updateBlAppsubareaCbsms are removed too.
     */
    @Override
    public void deleteBlProjBuildChildTable(String pbId) throws Exception {
        String[] relatedEntities = new String[]{"BlAppsubarea", "BlBuildProjLand", "BlCompensationSettlement","BlCompensationSettlementExt",
                "BlFarmChangeScheme", "BlGbcollectCensor", "BlLandarea", "BlLandgroup", "BlBackframlandCensor",
                "BlLandOffer", "BlLandOfferExt", "BlLandOwnerCensor", "BlLandOwnerGather", "BlPlanCensor", "BlPlanChangeScheme", "BlPlanNote", "BlResetfarmer",
                "BlRetractstatelandReset", "BlSupplyPlot", "BlSupplyTilthCensor", "BlBuildProjLand","BlMendtilth"};
        String jpql = "";
        for (String relatedEntity : relatedEntities) {
            if (relatedEntity.equals("BlCompensationSettlement")) {
                jpql = "delete from BlSupplyFeeTilthStd sts where sts.csId in (select cs.csId from BlCompensationSettlement cs where cs.proId=?0)";
                baseDao.executeJpql(jpql, pbId);
            }else if(relatedEntity.equals("BlLandOwnerCensor")){
                jpql = "delete from BlLandOwnerCensorDtl locd where locd.locId in (select loc.locId from BlLandOwnerCensor loc where loc.proId=?0)";
                baseDao.executeJpql(jpql, pbId);
            }else if(relatedEntity.equals("BlLandOwnerGather")){
                jpql = "delete from BlLandOwnerGatherDtl logd where logd.logId in (select log.logId from BlLandOwnerGather log where log.proId=?0)";
                baseDao.executeJpql(jpql, pbId);
            }else if(relatedEntity.equals("BlSupplyTilthCensor")){
                jpql = "delete from BlSupplyFarmPlotBal sfpb where sfpb.stcId in (select stc.stcId from BlSupplyTilthCensor stc where stc.proId=?0)";
                baseDao.executeJpql(jpql, pbId);
                jpql = "delete from BlSupplyImplementBal sib where sib.stcId in (select stc.stcId from BlSupplyTilthCensor stc where stc.proId=?0)";
                baseDao.executeJpql(jpql, pbId);
                jpql = "delete from BlAccsupply sib where sib.stcId in (select stc.stcId from BlSupplyTilthCensor stc where stc.proId=?0)";
                baseDao.executeJpql(jpql, pbId);
            }else if(relatedEntity.equals("BlAppsubarea")){
                jpql = "delete from BlAppsubarea asa where asa.lucId =?0";
                baseDao.executeJpql(jpql, pbId);
            }else if(relatedEntity.equals("BlMendtilth")){
                jpql = "delete from BlMendtilthPlot mp where mp.mtId in (select mt.mtId from BlMendtilth mt where mt.proId=?0)";
                baseDao.executeJpql(jpql, pbId);
            }
            jpql = "delete from " + relatedEntity + " where proId=?0";
            baseDao.executeJpql(jpql, pbId);
        }
    }

    /**
     * 慎重！
     * 删除并刷新报件里面的的子表数据：按照报件下所有地块中重新生成
     *
     * @param pbId
     */
    @Override
    @Transactional
    public void refreshBlProjBuild(String pbId) throws Exception {
        // Rebuilds the child tables from the report's stored plots without deleting first.
        // Builders that upsert, such as the land group and BlBuildProjLand, update in place, but
        // the area copies are always saved as new rows. deleteAndRefreshBlProjBuild therefore
        // clears the tables first. wdid is passed as null, so the file-center step looks it up
        // from the workflow instance when needed.
        BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class, pbId);
        String[] proIds = null;
        // Plot ids come from the existing relations only; no relation rows are added here.
        List<BlProjPlotRel> relList = blProjPlotRelService.findBlProjPlotRelListByPbId(pbId);
        if (relList != null) {
            proIds = new String[relList.size()];
            for (int i = 0; i < relList.size(); i++) {
                proIds[i] = relList.get(i).getProId();
            }
        }
        //填充报件项目位置字段
        List<String>  villageList = blSurveyBoundService.getVillagesByPbId(pbId);
        if(villageList!=null && villageList.size()>0){
            blProjBuild.setProjectLocation(StringUtils.join(villageList,"，"));
        }
        baseDao.save(blProjBuild);
        //操作子表
        buildBlProjBuildChildTable(blProjBuild, proIds, pbId, null);
    }

    @Override
    @Transactional
    public void deleteAndRefreshBlProjBuild(String pbId) throws Exception {
        // Clearing first removes every child row, lucId area copies included, so the rebuild
        // starts from empty tables; both steps run in this method's transaction.
        deleteBlProjBuildChildTable(pbId);
        refreshBlProjBuild(pbId);
    }

    /**
     * Returns null for a blank id without querying; otherwise the single land group whose proId is
     * the report id.
     */
    public BlLandgroup findBlLandGroupByProId(String proId) {
        if (StringUtils.isNotBlank(proId)) {
            String jpql = "select t from BlLandgroup t where t.proId = ?0";
            return (BlLandgroup) baseDao.getUniqueResultByJpql(jpql, proId);
        }
        return null;
    }

    /**
     * Upserts the report's land-group row: an existing row keeps its bcId, a new one gets a UUID.
     * It copies the id and total area of the land-area row just built, and a blank name, region
     * code or report number is stored as "A".
     */
    private void createBlLandGroup(BlProjBuild blProjBuild, BlLandarea blLandarea) {
        boolean isupdate = true;
        BlLandgroup blLandgroup = findBlLandGroupByProId(blProjBuild.getPbId());
        if (blLandgroup == null) {
            blLandgroup = new BlLandgroup();
            blLandgroup.setBcId(UUIDGenerator.generate());
            isupdate = false;
        }
        blLandgroup.setProId(blProjBuild.getPbId());
        blLandgroup.setBcAreaid(blLandarea.getArId());
        blLandgroup.setBatchArea(blLandarea.getTotalarea());
        blLandgroup.setBatchName(StringUtils.isBlank(blProjBuild.getProjName()) ? "A" : blProjBuild.getProjName());
        blLandgroup.setProvNo(StringUtils.isBlank(blProjBuild.getRegionCode()) ? "A" : blProjBuild.getRegionCode());
        blLandgroup.setBatchApprNo(StringUtils.isBlank(blProjBuild.getProjectNo()) ? "A" : blProjBuild.getProjectNo());
        if(isupdate){
            baseDao.update(blLandgroup);
        }else {
            baseDao.save(blLandgroup);
        }
    }

    /**
     * 将报件添加到图斑
     *
     * @param blProjBuild
     * @param proIds
     */
    private String updateBlBuildlanditem(BlProjBuild blProjBuild, String[] proIds) {
        // Collects the land-use units of the plots found into a comma list: units X and Y give
        // "X,Y," and then "X,Y" once the trailing comma is removed. Null or empty input returns an
        // empty string.
        StringBuffer projUnitName = new StringBuffer();
        if (proIds != null && proIds.length > 0) {
            for (int i = 0; i < proIds.length; i++) {
                String proid = proIds[i];
                BlBuildlanditem blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);
                if (blBuildlanditem != null) {
                    if(StringUtils.isNotBlank(blBuildlanditem.getProLanduseunit())){
                        projUnitName.append(blBuildlanditem.getProLanduseunit()+",");
                    }
                    // A relation is added only when none exists for this report and plot, so
                    // building again with the same plots adds no duplicate links.
                    List<QueryCondition> relConditions = new ArrayList<QueryCondition>();
                    relConditions.add(new QueryCondition("pbId", "=", blProjBuild.getPbId()));
                    relConditions.add(new QueryCondition("proId", "=", proid));
                    if (baseDao.getRecordCount(BlProjPlotRel.class, relConditions) == 0) {
                        BlProjPlotRel blProjPlotRel = new BlProjPlotRel();
                        blProjPlotRel.setPpRelId(UUIDGenerator.generate());
                        blProjPlotRel.setProId(proid);
                        blProjPlotRel.setPbId(blProjBuild.getPbId());
                        baseDao.save(blProjPlotRel);
                    }
                    // Geometry attributes are updated for every plot found, whether its link is
                    // new or already existed.
                    updatePlotGeometry(blProjBuild,proid);
                }
            }
        }
        String unitName = projUnitName.toString();
        if(StringUtils.isNotBlank(unitName)){
            unitName=StringUtils.removeEnd(unitName,",");
        }
        return unitName;
    }

    /**更新图斑信息
     * @param blProjBuild
     * @param proid
     */
    private void updatePlotGeometry(BlProjBuild blProjBuild,String proid){
        // Writes report id, name and, when present, approval number and date onto the plot's
        // geometry, with the business type looked up by the plot id. Any exception is printed and
        // not rethrown, so a geometry failure does not stop the report build.
        try{
            HashMap<String,Object> geoMap=new HashMap<String,Object>();
            geoMap.put("XMID",blProjBuild.getPbId());
            if(StringUtils.isNotBlank(blProjBuild.getProjName())){
                geoMap.put("XMMC",blProjBuild.getProjName());
            }
            if(StringUtils.isNotBlank(blProjBuild.getReplyIssue())){
                geoMap.put("PZWH",blProjBuild.getReplyIssue());
            }
            if(blProjBuild.getReplyDate()!=null){
                geoMap.put("PZRQ", CalendarUtil.formateDatetoStr(blProjBuild.getReplyDate()));
            }
            GeometryOperationUtil.updateGeometry(proid, PublicUtil.getBusiTypeByConfig(proid),geoMap);
        }catch (Exception e){
            System.out.println(e.getMessage());
        }
    }

    /**
     * Upserts the report's BlBuildProjLand row, found by the report id, with current date, make
     * unit, name, default opinions and two area totals.
     */
    private BlBuildProjLand createBlBuildProjLand(String[] proIds, BlProjBuild blProjBuild, PlotAreaModel plotAreaModel) {
        boolean isupdate = true;
        BlBuildProjLand blBuildProjLand = blReportSubmitService.findByproId(blProjBuild.getPbId());
        if (blBuildProjLand == null) {
            blBuildProjLand = new BlBuildProjLand();
            blBuildProjLand.setBplId(UUIDGenerator.generate());
            isupdate = false;
        }
        blBuildProjLand.setProId(blProjBuild.getPbId());
        blBuildProjLand.setMakeDate(CalendarUtil.getCurDate());
        blBuildProjLand.setMakeUnit(PlatformHelper.getGTZYJ());
        blBuildProjLand.setProjName(blProjBuild.getProjName());
        if(!blProjBuild.getProjType().equals("0")){
            blBuildProjLand.setUnitName(PlatformHelper.getRMZF());
        }
        blBuildProjLand.setCityGovOpinion(reloadableResourceBundleMessageSource.getMessage("buildland.report.buildProjLand.cityGovOpinion", null, Locale.getDefault()));
        String sql = "select * from BlBuildlanditem t where t.bpType=?0 and t.proId in ()";
        // The city opinion follows plot land type: all plots ZZBZ_ZHENG, else all ZZBZ_ZHUAN, else
        // the default text. "All" means the count equals proIds.length; countPlotsByLandType skips
        // repeated ids, so {a, a} counts 1 against length 2 and the default text is chosen.
        if(countPlotsByLandType(BuildlandConstants.Dklx.ZZBZ_ZHENG.toString(), proIds)==proIds.length){
            blBuildProjLand.setCityOpinion(reloadableResourceBundleMessageSource.getMessage("buildland.report.buildProjLand.zzbz_zheng.cityOpinion", null, Locale.getDefault()));
        }else if(countPlotsByLandType(BuildlandConstants.Dklx.ZZBZ_ZHUAN.toString(), proIds)==proIds.length) {
            blBuildProjLand.setCityOpinion(reloadableResourceBundleMessageSource.getMessage("buildland.report.buildProjLand.zzbz_zhuan.cityOpinion", null, Locale.getDefault()));
        }else {
            blBuildProjLand.setCityOpinion(reloadableResourceBundleMessageSource.getMessage("buildland.report.buildProjLand.jzyz.cityOpinion", null, Locale.getDefault()));
        }
        //土地基础数据
        plotAreaModel.setAreaUnit(10000);
        // With unit 10000 both totals come out in that unit, and the change stays on the shared
        // model for every later step. The first total passes no land code; the second passes
        // DlbmModel.DLDM_GD.
        blBuildProjLand.setSqydmj(plotAreaModel.getAreaBydlmAndqsxz(null, true, true));
        blBuildProjLand.setQzgdmj(plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_GD, true, true));
        if(isupdate){
            baseDao.update(blBuildProjLand);
        }else {
            baseDao.save(blBuildProjLand);
        }
        return blBuildProjLand;
    }

    /**
     * Sums, over the distinct plot ids in first-seen order, the BlBuildlanditem rows with that id
     * and land type.
     */
    private long countPlotsByLandType(String landType, String[] proIds) {
        long count = 0;
        for (String proId : new LinkedHashSet<String>(Arrays.asList(proIds))) {
            List<QueryCondition> queryConditionList = new ArrayList<QueryCondition>();
            queryConditionList.add(new QueryCondition("landType", "=", landType));
            queryConditionList.add(new QueryCondition("proId", "=", proId));
            count += baseDao.getRecordCount(BlBuildlanditem.class, queryConditionList);
        }
        return count;
    }

    /**
     * For each distinct plot id, gathers the BlAppsubarea rows whose proId is that plot and which
     * satisfy the raw condition text, e.g. "providerType = 1"; a null list from the DAO adds
     * nothing.
     */
    private List<BlAppsubarea> findBlAppsubareaList(String[] proIds, String providerTypeCondition) {
        List<BlAppsubarea> result = new ArrayList<BlAppsubarea>();
        for (String proId : new LinkedHashSet<String>(Arrays.asList(proIds))) {
            List<QueryCondition> queryConditionList = new ArrayList<QueryCondition>();
            queryConditionList.add(new QueryCondition("proId", "=", proId));
            queryConditionList.add(new QueryCondition(providerTypeCondition));
            List<BlAppsubarea> list = baseDao.get(BlAppsubarea.class, queryConditionList);
            if (list != null) {
                result.addAll(list);
            }
        }
        return result;
    }

    //生成回填提取栏信息
    private void updateBlAppsubarea(BlLandOffer blLandOffer, String[] proIds) {
        // Each plot row is cloned with a new asId and with lucId set to the report id (the land
        // offer's proId); the plot's own row stays unchanged. Existing copies are never looked up,
        // so each call saves a full new set.
        if(proIds!=null && proIds.length>0){
            List<BlAppsubarea> blAppsubareaList=findBlAppsubareaList(proIds, "providerType = 1");
            if(blAppsubareaList!=null && blAppsubareaList.size()>0){
                for(int i=0;i<blAppsubareaList.size();i++){
                    BlAppsubarea blAppsubarea=blAppsubareaList.get(i).clone();
                    blAppsubarea.setAsId(UUIDGenerator.generate());
                    blAppsubarea.setLucId(blLandOffer.getProId());
                    blAppsubarea.setProviderType("1");
                    baseDao.save(blAppsubarea);
                }
            }
        }
    }

    /**
     * Same copying as updateBlAppsubarea for providerType 2 rows, owned through the
     * BlBuildProjLand's proId.
     */
    private void updateBlAppsubareaCbsms(BlBuildProjLand blBuildProjLand, String[] proIds) {
        if(proIds!=null && proIds.length>0){
            List<BlAppsubarea> blAppsubareaList=findBlAppsubareaList(proIds, "providerType = 2");
            if(blAppsubareaList!=null && blAppsubareaList.size()>0){
                for(int i=0;i<blAppsubareaList.size();i++){
                    BlAppsubarea blAppsubarea=blAppsubareaList.get(i).clone();
                    blAppsubarea.setAsId(UUIDGenerator.generate());
                    blAppsubarea.setLucId(blBuildProjLand.getProId());
                    blAppsubarea.setProviderType("2");
                    baseDao.save(blAppsubarea);
                }
            }
        }
    }

    @Override
    public PlotAreaModel getPlotAreaModelByPbId(String pbId) throws Exception {
        // Gathers the linked plot ids and aggregates their areas; returns null when the report has
        // no linked plots, so callers must handle null.
        String[] proIds = null;
        List<BlProjPlotRel> relList = blProjPlotRelService.findBlProjPlotRelListByPbId(pbId);
        if (relList != null) {
            proIds = new String[relList.size()];
            for (int i = 0; i < relList.size(); i++) {
                proIds[i] = relList.get(i).getProId();
            }
        }
        if(proIds!=null && proIds.length>0){
            return blSurveyBoundService.getPlotAreaModelByProIds(proIds);
        }else{
            return null;
        }
    }

    @Override
    public List<PlotRegionAreaModel> getPlotRegionAreaModelListByPbId(String pbId,Integer areaUnit,String type) throws Exception {
        // Concatenates the per-plot region areas in relation order; a report without relations
        // yields an empty list, never null.
        List<PlotRegionAreaModel> plotRegionAreaModelList = new ArrayList<PlotRegionAreaModel>();
        List<BlProjPlotRel> relList = blProjPlotRelService.findBlProjPlotRelListByPbId(pbId);
        if (relList != null) {
            for (int i = 0; i < relList.size(); i++) {
                List<PlotRegionAreaModel> regionList = blSurveyBoundService.getPlotRegionAreaModelListByProId(relList.get(i).getProId(),areaUnit,type);
                if(regionList!=null && regionList.size()>0){
                    plotRegionAreaModelList.addAll(regionList);
                }
            }
        }
        return plotRegionAreaModelList;
    }

    /**
     * 将地块从报件移除
     *
     * @param blBuildlanditems
     */
    @Override
    @Transactional
    public void removePlotFromReport(List<BlBuildlanditem> blBuildlanditems) throws Exception {
        // Only the relation rows are removed; child tables built from these plots stay until the
        // report is rebuilt, for example through deleteAndRefreshBlProjBuild.
        for (BlBuildlanditem blBuildlanditem : blBuildlanditems) {
            blProjPlotRelService.deleteByProId(blBuildlanditem.getProId());
        }
    }

    /**
     * 将地块批次添加给报件
     *
     * @param blProjPlotRelList
     */
    @Override
    @Transactional
    public void addPlotToReport(List<BlProjPlotRel> blProjPlotRelList) {
        // Saves each relation as given, without the duplicate check that updateBlBuildlanditem
        // makes and without touching child tables or geometry.
        for (BlProjPlotRel blProjPlotRel : blProjPlotRelList) {
            baseDao.save(blProjPlotRel);
        }
    }

    @Override
    public int queryBpjNo() {
        // nvl2 takes characters 9–10 of fromBpjNo, or 0 when it is null, over the current year's
        // reports. The maximum plus one is returned, capped at 99: maximum 41 gives 42, 99 gives
        // 99, and no rows gives 1.
        String sql = "select max(nvl2(t.fromBpjNo,substr(t.fromBpjNo,9,2),0)) from BlProjBuild t where t.projYear=?0";
        Object bpjNoObj = baseDao.getUniqueResultByJpql(sql, CalendarUtil.getCurrYear());
        int oldNo = bpjNoObj != null ? Integer.parseInt(String.valueOf(bpjNoObj)) : 0;
        if (++oldNo >= 100) oldNo = 99;
        return oldNo;
    }

    public int queryGGBpjNo() {
        // Same rule over ggNumBh, with a null ggNumBh counted as 0.
        String sql = "select max(nvl(t.ggNumBh,0)) from BlProjBuild t where t.projYear=?0";
        Object bpjNoObj = baseDao.getUniqueResultByJpql(sql, CalendarUtil.getCurrYear());
        int oldNo = bpjNoObj != null ? Integer.parseInt(String.valueOf(bpjNoObj)) : 0;
        if (++oldNo >= 100) oldNo = 99;
        return oldNo;
    }

    @Override
    public BlProjBuild get(String pbId) {
        return baseDao.getById(BlProjBuild.class,pbId);
    }

    @Override
    public Integer queryMaxPcNo(String year, String projType) {
        // A blank year means the current year and a blank type means "1"; the getMaxPCNo result
        // plus one is returned, or 1 when it yields null.
        if(StringUtils.isBlank(year)){
            year=CalendarUtil.getCurrYear();
        }
        if(StringUtils.isBlank(projType)){
            projType="1";
        }
        HashMap param = new HashMap();
        param.put("PROJ_YEAR", year);
        param.put("PROJ_TYPE", projType);
        Integer oldNo = (Integer) publicDao.getObjectByIbatisStr(param, "getMaxPCNo");
        if (oldNo == null) {
            oldNo=0;
        }
        oldNo=oldNo + 1;
        return oldNo;
    }

    @Override
    public Integer queryMaxPcNumBh(String year, String pcNumType) {
        // Types 2 and 7 share one sequence, as do 8 and 9, by passing an IN clause as PC_NUM_TYPE;
        // any other type becomes "=" plus the type, so "3" gives "=3". The getMaxPCNumBh result
        // plus one is returned, or 1 when it yields null.
        HashMap param = new HashMap();
        param.put("PROJ_YEAR", year);
        String pcNumTypeSql = "";
        if ("2".equals(pcNumType) || "7".equals(pcNumType)) {
           pcNumTypeSql = "in('2','7')";
        } else if ("8".equals(pcNumType) || "9".equals(pcNumType)) {
            pcNumTypeSql = "in('8','9')";
        } else {
            pcNumTypeSql = "=" + pcNumType;
        }
        param.put("PC_NUM_TYPE", pcNumTypeSql);

        Integer oldNo = (Integer) publicDao.getObjectByIbatisStr(param, "getMaxPCNumBh");
        if (oldNo == null) {
            oldNo=0;
        }
        oldNo=oldNo + 1;
        return oldNo;
    }


    @Override
    public void createProjFileCenterNode(String proID, String wdid) throws Exception {
        // Ensures a node for the project in the WORK_FLOW_STUFF workspace and one child node per
        // material. Materials come from the project's own stuff configuration when it has entries;
        // otherwise from the configuration of workflow definition wdid, looked up from the
        // project's workflow instance when wdid is blank. Nothing is added when neither source
        // yields entries, and every exception inside is printed rather than thrown.
        Space space = null;
        try {
            space = nodeService.getWorkSpace("WORK_FLOW_STUFF", true);
            // 在获取工作空间的工作流节点
            Node prjNode = nodeService.getNode(space.getId(), proID, true);
            Integer nodeId = prjNode.getId();
            nodeService.getToken(prjNode);
            List<HashMap<String, String>> stuffConfigList = sysStuffService.getStuffConfigByProId(proID);
            if(stuffConfigList==null || stuffConfigList.size()==0){
                //获得当前电子监管流程实例
                if(StringUtils.isBlank(wdid)){
                    PfWorkFlowInstanceVo instanceVo= PlatformHelper.getSysWorkFlowInstanceService().getWorkflowInstanceByProId(proID);
                    if(instanceVo!=null){
                        wdid=instanceVo.getWorkflowDefinitionId();
                    }
                }
                if(StringUtils.isNotBlank(wdid)){
                    HashMap param = new HashMap();
                    param.put("WORKFLOW_DEFINITION_ID", wdid);
                    List<StuffConfigVo> zdbList = platformDao.getObjectListByIbatisStr(param, "get_PF_STUFF_CONFIG");
                    if(zdbList!=null && zdbList.size()>0){
                        System.out.println("初始化收件单材料字典数据......");
                        for(int i=0;i<zdbList.size();i++){
                            StuffConfigVo configVo = zdbList.get(i);
                            Node childNode = FileUtil.getOrCreateNode(nodeId, configVo.getStuffName(), nodeService);
                            childNode.setDescription(configVo.getMeterial());
                            nodeService.save(childNode);
                        }
                    }
                }

            }else{
                for(int i = 0; i < stuffConfigList.size(); i++){
                    HashMap<String,String> stuffConfigMap = stuffConfigList.get(i);
                    // Entries without a stuffConfigName are skipped; the node description comes
                    // from stuffConfigMeterial.
                    if(stuffConfigMap==null || StringUtils.isBlank(stuffConfigMap.get("stuffConfigName"))){
                        continue;
                    }
                    Node childNode = FileUtil.getOrCreateNode(nodeId, stuffConfigMap.get("stuffConfigName"),nodeService);
                    childNode.setDescription(stuffConfigMap.get("stuffConfigMeterial"));
                    nodeService.save(childNode);

                }

            }
        } catch (Exception e) {
            System.out.println("文件中心异常："+e.getMessage());
        }
    }

    /**
     * Wider variant of the private overload. Besides id, name and approval data it adds status
     * xmzt when given, location, batch number, a type label and BlBuildProjLand fields. Type "0"
     * and "1" map to their labels and any other non-blank type to an empty label, written to both
     * XMLX and APP_TYPE. The business type is looked up by the report id, and exceptions are
     * printed, not rethrown.
     */
    @Override
    public void updatePlotGeometry(BlProjBuild blProjBuild, String proid, String xmzt) {
        try{
            HashMap<String,Object> geoMap=new HashMap<String,Object>();
            geoMap.put("XMID",blProjBuild.getPbId());
            if(StringUtils.isNotBlank(blProjBuild.getProjName())){
                geoMap.put("XMMC",blProjBuild.getProjName());
            }
            if(StringUtils.isNotBlank(blProjBuild.getReplyIssue())){
                geoMap.put("PZWH",blProjBuild.getReplyIssue());
            }
            if(blProjBuild.getReplyDate()!=null){
                geoMap.put("PZRQ", CalendarUtil.formateDatetoStr(blProjBuild.getReplyDate()));
            }
            if(StringUtils.isNotBlank(xmzt)){
                geoMap.put("XMZT",xmzt);
            }
            if (StringUtils.isNotBlank(blProjBuild.getPbId())) {
                geoMap.put("PB_PB_ID", blProjBuild.getPbId());
            }
            if(StringUtils.isNotBlank(blProjBuild.getProjectLocation())) {
                geoMap.put("XMDD",blProjBuild.getProjectLocation());
            }
            if(StringUtils.isNotBlank(blProjBuild.getPcNum())){
                geoMap.put("PCBH",blProjBuild.getPcNum());
            }
            if(StringUtils.isNotBlank(blProjBuild.getProjName())){
                geoMap.put("PCMC",blProjBuild.getProjName());
            }
            if(StringUtils.isNotBlank(blProjBuild.getProjType())){
                String xmlx = "";
                if(StringUtils.equals("0",blProjBuild.getProjType())){
                    xmlx = "单独选址";
                }else if(StringUtils.equals("1",blProjBuild.getProjType())){
                    xmlx = "分批次报件";
                }
                geoMap.put("XMLX",xmlx);
                geoMap.put("APP_TYPE",xmlx);
            }
            // When the report has no BlBuildProjLand row, its three attributes are simply left out
            // of the map.
            BlBuildProjLand blBuildProjLand = blBuildProjLandService.getByPbId(blProjBuild.getPbId());
            if(blBuildProjLand != null){
                if(StringUtils.isNotBlank(blBuildProjLand.getBplId())){
                    geoMap.put("PL_PL_ID",blBuildProjLand.getBplId());
                }
                if(StringUtils.isNotBlank(blBuildProjLand.getUnitName())){
                    geoMap.put("UNIT_NAME",blBuildProjLand.getUnitName());
                }
                if(StringUtils.isNotBlank(blBuildProjLand.getXmpzwjPzjg())){
                    geoMap.put("PZJG",blBuildProjLand.getXmpzwjPzjg());
                }
            }

            GeometryOperationUtil.updateGeometry(proid, PublicUtil.getBusiTypeByConfig(blProjBuild.getPbId()),geoMap);
        }catch (Exception e){
            System.out.println(e.getMessage());
        }
    }

}
