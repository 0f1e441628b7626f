/*
 * Creates, refreshes, deletes and totals land-use approval items, each keyed by a project id
 * (proId). buildBuildlanditem fills a new BlBuildlanditem from a string map, giving it a yearly
 * sequence number from queryProjNo when no codes are passed, saves it, and then adds its
 * plan-censor and land-owner-censor rows in the same transaction. refreshBuildlanditem copies
 * areas and codes from the survey-bound data onto a stored item, and delete clears dependent
 * records through the other services before removing the item. The TlandDknbscCsb methods gather
 * rows per project or per pbId and fold them into one "合计" total row through getTlandDknbscCsbHj.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlLandOwnerCensor;
import cn.syvatec.buildland.entity.BlPlanCensor;
import cn.syvatec.buildland.entity.BlPlanNote;
import cn.syvatec.buildland.entity.BlPlotJfqr;
import cn.syvatec.buildland.entity.BlPlotfee;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.TlandDknbscCsb;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlLandOwnerCensorService;
import cn.syvatec.buildland.service.BlPlanCensorService;
import cn.syvatec.buildland.service.BlPlotJsydysRelService;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlResetfarmerSetService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.ZdggService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;
import cn.syvatec.buildland.utils.QueryCondition;

import com.gtis.common.util.UUIDGenerator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class BlBuildlanditemServiceImpl implements BlBuildlanditemService{
    
    /**
     * Generic DAO behind every save, update, delete and JPQL query in this class.
     */
    @Autowired
    BaseDao baseDao;

    /**
     * Used only by queryProjNo, to run the iBATIS statement "getMaxPlotBh".
     */
    @Autowired
    PublicDao publicDao;

    /**
     * Supplies the plot area model and survey-bound record for refreshBuildlanditem, and clears
     * survey-bound data in delete.
     */
    @Autowired
    BlSurveyBoundService blSurveyBoundService;

    @Autowired
    BlResetfarmerSetService blResetfarmerSetService;

    @Autowired
    BlPlanCensorService blPlanCensorService;

    @Autowired
    BlLandOwnerCensorService blLandOwnerCensorService;

    @Autowired
    BlProjPlotRelService blProjPlotRelService;

    @Autowired
    BlPlotJsydysRelService plotJsydysRelService;

    @Autowired
    ZdggService zdggService;

    @Autowired
    BlProjBuildService blProjBuildService;

    @Override
    @Transactional
    public void insert(BlBuildlanditem blBuildlanditem) {
        // A creation time already set by the caller is kept; only a null one is replaced with the
        // current time.
        if(blBuildlanditem.getCreateTime()==null){
            blBuildlanditem.setCreateTime(Calendar.getInstance().getTime());
        }
        baseDao.save(blBuildlanditem);
    }

    @Override
    @Transactional
    public void update(BlBuildlanditem blBuildlanditem) {
        baseDao.update(blBuildlanditem);
    }

    @Override
    public List<BlBuildlanditem> findBlBuildlanditemListByProIds(String[] proIds) {
        List<QueryCondition> queryConditionList = new ArrayList<QueryCondition>();
        String jpql = "proId in (";
        if(proIds!=null && proIds.length>0){
            for(int i = 0;i<proIds.length;i++){
                jpql += "'" + StringUtils.replace(proIds[i], "'", "''") + "',";
            }
        }
        // Strips the comma left after the last quoted id before the closing parenthesis is added.
        jpql = StringUtils.removeEnd(jpql,",");
        jpql += ")";
        queryConditionList.add(new QueryCondition(jpql));
        return baseDao.get(BlBuildlanditem.class,queryConditionList);
    }

    @Override
    @Transactional
    public void delete(String proId) throws Exception {
        // A blank proId makes the call a no-op. Dependent records (fee confirmations, censors,
        // resettlement, survey bound, project and plot links) are removed before the item row
        // itself.
        if(StringUtils.isNotBlank(proId)){
            baseDao.delete(BlPlotJfqr.class, proId);
            blPlanCensorService.delete(proId);
            blLandOwnerCensorService.delete(proId);
            blResetfarmerSetService.delete(proId);
            blSurveyBoundService.delete(proId);
            blProjPlotRelService.deleteByProId(proId);
            plotJsydysRelService.deleteByProId(proId);
            baseDao.delete(BlBuildlanditem.class,proId);
            // Any failure of this final BlTdflmjGd delete is printed and swallowed, so it does not
            // abort the method or skip the deletes above.
            try{
                String jpql = "delete from BlTdflmjGd where sbSbId=?0";
                baseDao.executeJpql(jpql,proId);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    @Transactional
    public void buildBuildlanditem(String proId, HashMap<String, String> paramObj) throws Exception {
        // Nothing is created for a blank proId; paramObj must be non-null, since it is read before
        // any check.
        if(StringUtils.isNotBlank(proId)){
            BlBuildlanditem blBuildlanditem = new BlBuildlanditem();
            // Only when both proCode and landNum are blank are they generated, both set to the
            // current year followed by the next sequence number padded to four digits (number 7
            // becomes the year then 0007). If either one is given, both are copied from the map as
            // they are, blank or not.
            if(StringUtils.isBlank(paramObj.get("proCode")) && StringUtils.isBlank(paramObj.get("landNum"))){
                Integer newProjNo = queryProjNo(String.valueOf(CalendarUtil.getYear()));
                String landnum = CalendarUtil.getYear()+String.format("%04d", newProjNo);
                blBuildlanditem.setProCode(landnum);
                blBuildlanditem.setLandNum(landnum);
            }else{
                blBuildlanditem.setProCode(paramObj.get("proCode"));
                blBuildlanditem.setLandNum(paramObj.get("landNum"));
            }
            blBuildlanditem.setProId(proId);
            if(StringUtils.isNotBlank(paramObj.get("proName"))){
                blBuildlanditem.setProName(paramObj.get("proName"));
            }
            if(StringUtils.isNotBlank(paramObj.get("landType"))){
                blBuildlanditem.setLandType(paramObj.get("landType"));
            }
            if(StringUtils.isNotBlank(paramObj.get("bpType"))){
                blBuildlanditem.setBpType(paramObj.get("bpType"));
            }
            // Without a proLanduseunit in the map, the land-use unit defaults to the value from
            // PlatformHelper.getRMZF().
            if(StringUtils.isNotBlank(paramObj.get("proLanduseunit"))){
                blBuildlanditem.setProLanduseunit(paramObj.get("proLanduseunit"));
            }else{
                blBuildlanditem.setProLanduseunit(PlatformHelper.getRMZF());
            }
            if(StringUtils.isNotBlank(paramObj.get("planProj"))){
                blBuildlanditem.setPlanProj(paramObj.get("planProj"));
            }
            if(StringUtils.isNotBlank(paramObj.get("proSpace"))){
                blBuildlanditem.setProSpace(paramObj.get("proSpace"));
            }
            if(StringUtils.isNotBlank(paramObj.get("plotUpRepType"))){
                blBuildlanditem.setPlotupreptype(paramObj.get("plotUpRepType"));
            }
            if(StringUtils.isNotBlank(paramObj.get("djh"))){
                blBuildlanditem.setDjh(paramObj.get("djh"));
            }
            if(StringUtils.isNotBlank(paramObj.get("tdyt"))){
                blBuildlanditem.setTdyt(paramObj.get("tdyt"));
            }
            if(StringUtils.isNotBlank(paramObj.get("regionCode"))){
                blBuildlanditem.setRegionCode(paramObj.get("regionCode"));
            }
            // The region code falls back to the configured code when the map leaves it blank.
            if(StringUtils.isBlank(blBuildlanditem.getRegionCode())){
                blBuildlanditem.setRegionCode(PlatformHelper.getConfigXzqdm());
            }
            blBuildlanditem.setSubCode(PlatformHelper.getConfigSubcode());
            blBuildlanditem.setCreateTime(CalendarUtil.getCurDate());

            String txmxh = "";
            // Two characters of the barcode come from landNum when it is longer than 7 characters,
            // taken at indexes 6 and 7; for a generated landNum ending 0007 that gives 07.
            // Otherwise queryProjNo is called again and indexes 2 and 3 of the padded number are
            // used: 12 gives 0012 and then 12, and 12345 gives 34.
            if(StringUtils.isNotBlank(blBuildlanditem.getLandNum()) && StringUtils.length(blBuildlanditem.getLandNum())>7){
                txmxh = StringUtils.substring(blBuildlanditem.getLandNum(),6,8);
            }else{
                Integer newProjNo = queryProjNo(String.valueOf(CalendarUtil.getYear()));
                txmxh = String.format("%04d", newProjNo).substring(2, 4);
            }
            // The barcode joins the configured region code (not the item's regionCode), the last
            // two digits of the current year, the two characters above, and a random three-digit
            // number; (int)(Math.random()*899) is 0 to 898, so the suffix runs from 100 to 998.
            blBuildlanditem.setTxm(PlatformHelper.getConfigXzqdm() + CalendarUtil.getCurrYear().substring(2,4) + txmxh + String.valueOf((int)(Math.random()*899)+100));

            // The item is saved before its censor rows are built, and those rows carry its proId.
            baseDao.save(blBuildlanditem);

            //创建bl_buildlanditem相关记录
            buildBuildlanditemCensorRel(blBuildlanditem);
        }
    }

    /**
     * Adds one plan-censor row (input date now, approving department from getRMZF) and one
     * land-owner-censor row, each with a fresh UUID and linked by proId. Its only caller is
     * buildBuildlanditem, so it runs inside that caller's transaction.
     */
    private void buildBuildlanditemCensorRel(BlBuildlanditem blBuildlanditem) {
        //批前公示
        BlPlanCensor blPlanCensor = new BlPlanCensor();
        blPlanCensor.setPcId(UUIDGenerator.generate());
        blPlanCensor.setProId(blBuildlanditem.getProId());
        blPlanCensor.setInputDate(CalendarUtil.getCurDate());
        blPlanCensor.setApprDepname(PlatformHelper.getRMZF());
        baseDao.save(blPlanCensor);
        //权属性质
        BlLandOwnerCensor blLandOwnerCensor = new BlLandOwnerCensor();
        blLandOwnerCensor.setLocId(UUIDGenerator.generate());
        blLandOwnerCensor.setProId(blBuildlanditem.getProId());
        baseDao.save(blLandOwnerCensor);
    }

    /**
     * Adds a plan-note row for the current year, whose plan number is the item's proCode, and an
     * otherwise empty plot-fee row, each with a fresh UUID and linked by proId; preaccId is not
     * read.
     */
    private void buildBuildlanditemRel(String preaccId, BlBuildlanditem blBuildlanditem) {
        BlPlanNote blPlanNote = new BlPlanNote();
        blPlanNote.setPnId(UUIDGenerator.generate());
        blPlanNote.setProId(blBuildlanditem.getProId());
        blPlanNote.setYear(Double.valueOf(CalendarUtil.getYear()));
        blPlanNote.setPlanNo(blBuildlanditem.getProCode());
        baseDao.save(blPlanNote);
        BlPlotfee blPlotfee = new BlPlotfee();
        blPlotfee.setPfId(UUIDGenerator.generate());
        blPlotfee.setProId(blBuildlanditem.getProId());
        baseDao.save(blPlotfee);
    }

    @Override
    @Transactional
    public boolean refreshBuildlanditem(String proId) throws Exception {
        // Returns false, changing nothing, when no item exists for proId; it returns true whenever
        // the item is found.
        boolean isok = false;
        BlBuildlanditem blBuildlanditem = baseDao.getById(BlBuildlanditem.class,proId);
        if(blBuildlanditem!=null){
            PlotAreaModel plotAreaModel = blSurveyBoundService.getPlotAreaModelByProId(proId);
            if(plotAreaModel!=null){
                // The area unit is set to 1 before any total is read, so all three figures are in
                // the same unit.
                plotAreaModel.setAreaUnit(1);
                // A null land-class code asks for the total over all classes; the next two calls
                // narrow it to DLDM_NYD and GD_DLDM_11. A null result leaves the stored value
                // unchanged.
                Double totalArea = plotAreaModel.getAreaBydlmAndqsxz(null,true,true);
                Double landarea1 = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD,true,true);
                Double landarea11 = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.GD_DLDM_11,true,true);
                if(totalArea!=null){
                    blBuildlanditem.setTotalarea(totalArea);
                }
                if(landarea1!=null){
                    blBuildlanditem.setLandarea1(landarea1);
                }
                if(landarea11!=null){
                    blBuildlanditem.setLandarea11(landarea11);
                }
                BlSurveyBound sb = blSurveyBoundService.findByProId(proId);
                if(sb!=null){
                    // The survey-bound number replaces proCode only when it is non-blank, while
                    // projName is copied even when it is null.
                    if(StringUtils.isNotBlank(sb.getSbNo())){
                        blBuildlanditem.setProCode(sb.getSbNo());
                    }
                    blBuildlanditem.setProName(sb.getProjName());
                }
                baseDao.update(blBuildlanditem);
            }
            // Resettlement rebuilding and the zdgg initialisation run even when plotAreaModel is
            // null, in which case null is passed to buildFromPlot.
            blResetfarmerSetService.buildFromPlot(proId,plotAreaModel);
            zdggService.initZdggAcBz(proId,proId);
            isok = true;
        }
        return isok;
    }

    @Override
    public List<TlandDknbscCsb> findTlandDknbscCsbListByProid(String proid) {

        // Uses a JPQL positional parameter (?0) bound to proid.
        return baseDao.getByJpql("select t from TlandDknbscCsb t where t.proid = ?0",proid);
    }

    @Override
    public List<TlandDknbscCsb> findTlandDknbscCsbListByPbId(String pbId) throws Exception {
        // The result is never null: a blank pbId, or no items linked to it, gives an empty list.
        List<TlandDknbscCsb> csbList = new ArrayList<TlandDknbscCsb>();
        if(StringUtils.isNotBlank(pbId)){
            List<BlBuildlanditem> itemList = blProjPlotRelService.findBlBuildlanditemListByPbId(pbId);
            if(itemList!=null && itemList.size()>0){
                for(int i = 0;i< itemList.size();i++){
                    // Rows are appended item by item in the order blProjPlotRelService returns the
                    // items.
                    List<TlandDknbscCsb> tempList = findTlandDknbscCsbListByProid(itemList.get(i).getProId());
                    if(tempList!=null){
                        csbList.addAll(tempList);
                    }
                }
            }
        }
        return csbList;
    }

    @Override
    public TlandDknbscCsb getTlandDknbscCsbHjByPbId(String pbId) throws Exception {
        List<TlandDknbscCsb>  csbList = this.findTlandDknbscCsbListByPbId(pbId);
        // Returns null when there are no rows, instead of a total row of zeros.
        if(csbList!=null && csbList.size()>0){
            return getTlandDknbscCsbHj(csbList);
        }
        return null;
    }

    @Override
    public TlandDknbscCsb getTlandDknbscCsbHjByProId(String proId) throws Exception {
        List<TlandDknbscCsb>  csbList = this.findTlandDknbscCsbListByProid(proId);
        if(csbList!=null && csbList.size()>0){
            return getTlandDknbscCsbHj(csbList);
        }
        return null;
    }

    @Override
    public TlandDknbscCsb getTlandDknbscCsbHj(List<TlandDknbscCsb> csbList) throws Exception {
        TlandDknbscCsb vo = new TlandDknbscCsb();
        Double ZDQZMJ = 0.0D;
        Double ZDQNYD = 0.0D;
        Double ZDQZRK = 0.0D;
        Double ZDQRJ = 0.0D;
        Double ZSTDZMJ = 0.0D;
        Double ZSTDNYD = 0.0D;
        Double ZSTDNYDGD = 0.0D;
        Double ZSTDNYDGY = 0.0D;
        Double ZSTDNYDJJLD = 0.0D;
        Double ZSTDNYDJYYC = 0.0D;
        Double ZSTDNYDQT = 0.0D;
        Double ZSTDJSYD = 0.0D;
        Double ZSTDWLYD = 0.0D;
        Double ZDBCAZTDBCHJ = 0.0D;
        Double ZDBCAZTDBCGD = 0.0D;
        Double ZDBCAZTDBCGY = 0.0D;
        Double ZDBCAZTDBCJJLD = 0.0D;
        Double ZDBCAZTDBCJYYC = 0.0D;
        Double ZDBCAZTDBCQTNYD = 0.0D;
        Double ZDBCAZTDBCJSYD = 0.0D;
        Double ZDBCAZTDBCWLYD = 0.0D;
        Double ZDBCAZAZBZHJ = 0.0D;
        Double ZDBCAZAZBZRK = 0.0D;
        Double ZDBCAZAZBZNYD1 = 0.0D;
        Double ZDBCAZAZBZNYD2 = 0.0D;
        Double ZDBCAZQMBCF = 0.0D;
        Double ZDBCAZSSBCF = 0.0D;
        Double ZDBCAZZDXTF = 0.0D;
        Double TDSYJ = 0.0D;
        Double SHTCJ = 0.0D;
        Double BPGFHJ = 0.0D;
        Double BPGFCRYWF = 0.0D;
        Double BPGFYTBGF = 0.0D;
        Double BPGFSNYZDKFZJ = 0.0D;
        Double BPGFXZTDYCSYF = 0.0D;
        Double BPGFGDKKF = 0.0D;
        Double BPGFCRJYYNYBF = 0.0D;
        Double BPGFGDZYS = 0.0D;
        Double BPGFTYZDBGFWF = 0.0D;
        Double ZSTDCB = 0.0D;
        Double BZ = 0.0D;
        for(int i=0;i<csbList.size();i++){
            TlandDknbscCsb tempVo = csbList.get(i);
            // Each getter below is unboxed by +=, so a null field would throw; the row first goes
            // through PublicUtil.initObj, and the object it returns is the one summed.
            tempVo = (TlandDknbscCsb) PublicUtil.initObj(tempVo,true,true,true);
            ZDQZMJ += tempVo.getZdqZmj();
            ZDQNYD += tempVo.getZdqNyd();
            ZDQZRK += tempVo.getZdqZrk();
            ZDQRJ += tempVo.getZdqRj();
            ZSTDZMJ += tempVo.getZstdZmj();
            ZSTDNYD += tempVo.getZstdNyd();
            ZSTDNYDGD += tempVo.getZstdNydGd();
            ZSTDNYDGY += tempVo.getZstdNydGy();
            ZSTDNYDJJLD += tempVo.getZstdNydJjld();
            ZSTDNYDJYYC += tempVo.getZstdNydJyyc();
            ZSTDNYDQT += tempVo.getZstdNydQt();
            ZSTDJSYD += tempVo.getZstdJsyd();
            ZSTDWLYD += tempVo.getZstdWlyd();
            ZDBCAZTDBCHJ += tempVo.getZdbcazTdbcHj();
            ZDBCAZTDBCGD += tempVo.getZdbcazTdbcGd();
            ZDBCAZTDBCGY += tempVo.getZdbcazTdbcGy();
            ZDBCAZTDBCJJLD += tempVo.getZdbcazTdbcJjld();
            ZDBCAZTDBCJYYC += tempVo.getZdbcazTdbcJyyc();
            ZDBCAZTDBCQTNYD += tempVo.getZdbcazTdbcQtnyd();
            ZDBCAZTDBCJSYD += tempVo.getZdbcazTdbcJsyd();
            ZDBCAZTDBCWLYD += tempVo.getZdbcazTdbcWlyd();
            ZDBCAZAZBZHJ += tempVo.getZdbcazAzbzHj();
            ZDBCAZAZBZRK += tempVo.getZdbcazAzbzRk();
            ZDBCAZAZBZNYD1 += tempVo.getZdbcazAzbzNyd1();
            ZDBCAZAZBZNYD2 += tempVo.getZdbcazAzbzNyd2();
            ZDBCAZQMBCF += tempVo.getZdbcazQmbcf();
            ZDBCAZSSBCF += tempVo.getZdbcazSsbcf();
            ZDBCAZZDXTF += tempVo.getZdbcazZdxtf();
            TDSYJ += tempVo.getTdsyj();
            SHTCJ += tempVo.getShtcj();
            BPGFHJ += tempVo.getBpgfHj();
            BPGFCRYWF += tempVo.getBpgfCrywf();
            BPGFYTBGF += tempVo.getBpgfYtbgf();
            BPGFSNYZDKFZJ += tempVo.getBpgfSnyzdkfzj();
            BPGFXZTDYCSYF += tempVo.getBpgfXztdycsyf();
            BPGFGDKKF += tempVo.getBpgfGdkkf();
            BPGFCRJYYNYBF += tempVo.getBpgfCrjyynybf();
            BPGFGDZYS += tempVo.getBpgfGdzys();
            BPGFTYZDBGFWF += tempVo.getBpgfTyzdbgfwf();
            ZSTDCB += tempVo.getZstdcb();
            BZ += tempVo.getBz();
        }
        // Labels the result as the total row, with the village and group fields left empty.
        vo.setBzdZhen("合计");
        vo.setBzdCun("");
        vo.setBzdZu("");
        vo.setZdqZmj(CommonUtil.doubleToDouble(ZDQZMJ,4));
        vo.setZdqNyd(CommonUtil.doubleToDouble(ZDQNYD,4));
        // The two population counts (ZdqZrk and ZdbcazAzbzRk) are stored unrounded; every other
        // sum is rounded to 4 decimal places by CommonUtil.doubleToDouble.
        vo.setZdqZrk(ZDQZRK);
        vo.setZdqRj(CommonUtil.doubleToDouble(ZDQRJ,4));
        vo.setZstdZmj(CommonUtil.doubleToDouble(ZSTDZMJ,4));
        vo.setZstdNyd(CommonUtil.doubleToDouble(ZSTDNYD,4));
        vo.setZstdNydGd(CommonUtil.doubleToDouble(ZSTDNYDGD,4));
        vo.setZstdNydGy(CommonUtil.doubleToDouble(ZSTDNYDGY,4));
        vo.setZstdNydJjld(CommonUtil.doubleToDouble(ZSTDNYDJJLD,4));
        vo.setZstdNydJyyc(CommonUtil.doubleToDouble(ZSTDNYDJYYC,4));
        vo.setZstdNydQt(CommonUtil.doubleToDouble(ZSTDNYDQT,4));
        vo.setZstdJsyd(CommonUtil.doubleToDouble(ZSTDJSYD,4));
        vo.setZstdWlyd(CommonUtil.doubleToDouble(ZSTDWLYD,4));
        vo.setZdbcazTdbcHj(CommonUtil.doubleToDouble(ZDBCAZTDBCHJ,4));
        vo.setZdbcazTdbcGd(CommonUtil.doubleToDouble(ZDBCAZTDBCGD,4));
        vo.setZdbcazTdbcGy(CommonUtil.doubleToDouble(ZDBCAZTDBCGY,4));
        vo.setZdbcazTdbcJjld(CommonUtil.doubleToDouble(ZDBCAZTDBCJJLD,4));
        vo.setZdbcazTdbcJyyc(CommonUtil.doubleToDouble(ZDBCAZTDBCJYYC,4));
        vo.setZdbcazTdbcQtnyd(CommonUtil.doubleToDouble(ZDBCAZTDBCQTNYD,4));
        vo.setZdbcazTdbcJsyd(CommonUtil.doubleToDouble(ZDBCAZTDBCJSYD,4));
        vo.setZdbcazTdbcWlyd(CommonUtil.doubleToDouble(ZDBCAZTDBCWLYD,4));
        vo.setZdbcazAzbzHj(CommonUtil.doubleToDouble(ZDBCAZAZBZHJ,4));
        vo.setZdbcazAzbzRk(ZDBCAZAZBZRK);
        vo.setZdbcazAzbzNyd1(CommonUtil.doubleToDouble(ZDBCAZAZBZNYD1,4));
        vo.setZdbcazAzbzNyd2(CommonUtil.doubleToDouble(ZDBCAZAZBZNYD2,4));
        vo.setZdbcazQmbcf(CommonUtil.doubleToDouble(ZDBCAZQMBCF,4));
        vo.setZdbcazSsbcf(CommonUtil.doubleToDouble(ZDBCAZSSBCF,4));
        vo.setZdbcazZdxtf(CommonUtil.doubleToDouble(ZDBCAZZDXTF,4));
        vo.setTdsyj(CommonUtil.doubleToDouble(TDSYJ,4));
        vo.setShtcj(CommonUtil.doubleToDouble(SHTCJ,4));
        vo.setBpgfHj(CommonUtil.doubleToDouble(BPGFHJ,4));
        vo.setBpgfCrywf(CommonUtil.doubleToDouble(BPGFCRYWF,4));
        vo.setBpgfYtbgf(CommonUtil.doubleToDouble(BPGFYTBGF,4));
        vo.setBpgfSnyzdkfzj(CommonUtil.doubleToDouble(BPGFSNYZDKFZJ,4));
        vo.setBpgfXztdycsyf(CommonUtil.doubleToDouble(BPGFXZTDYCSYF,4));
        vo.setBpgfGdkkf(CommonUtil.doubleToDouble(BPGFGDKKF,4));
        vo.setBpgfCrjyynybf(CommonUtil.doubleToDouble(BPGFCRJYYNYBF,4));
        vo.setBpgfGdzys(CommonUtil.doubleToDouble(BPGFGDZYS,4));
        vo.setBpgfTyzdbgfwf(CommonUtil.doubleToDouble(BPGFTYZDBGFWF,4));
        vo.setZstdcb(CommonUtil.doubleToDouble(ZSTDCB,4));
        // Bz is not the sum of the rows' Bz values but is worked out from the rounded totals as
        // cost / total area / 15, rounded to 4 places; cost 300 over area 2 gives 300/2/15 = 10.0.
        // A null or zero area leaves it at 0.
        Double bzvalue = 0.0D;
        if(vo.getZstdcb()!=null && vo.getZstdZmj()!=null && vo.getZstdZmj()!=0.0D){
            bzvalue = CommonUtil.doubleToDouble((vo.getZstdcb()/vo.getZstdZmj()/15),4);
        }
        vo.setBz(bzvalue);
        return vo;
    }

    @Override
    @Transactional
    public void insertTlandDknbscCsb(TlandDknbscCsb tlandDknbscCsb) {
        baseDao.save(tlandDknbscCsb);
    }

    @Override
    @Transactional
    public void updateTlandDknbscCsb(TlandDknbscCsb tlandDknbscCsb) {
        baseDao.update(tlandDknbscCsb);
    }

    @Override
    @Transactional
    public void deleteTlandDknbscCsb(TlandDknbscCsb tlandDknbscCsb) {
        // The delete is called with both the entity class and the row object.
        baseDao.delete(TlandDknbscCsb.class,tlandDknbscCsb);
    }

    @Override
    @Transactional
    public void deleteTlandDknbscCsbByProid(String proid) {
        // A blank proid is a no-op; otherwise each matching row is loaded and then deleted one at
        // a time through the DAO.
        if(StringUtils.isNotBlank(proid)){
            List<TlandDknbscCsb> tempList = this.findTlandDknbscCsbListByProid(proid);
            if(tempList!=null  && tempList.size()>0){
                for(int i=0;i<tempList.size();i++){
                    baseDao.delete(tempList.get(i));
                }
            }
        }
    }

    @Override
    public Integer queryProjNo(
            String year) {
        // The iBATIS statement reads its year from the "YEAR" key of this raw map.
        HashMap param = new HashMap();
        param.put("YEAR", year);
        Integer oldNo = (Integer) publicDao.getObjectByIbatisStr(param,
                "getMaxPlotBh");
        // A year with no numbers yet gives a null maximum, treated as 0, so the first number of a
        // year is 1.
        if (oldNo == null) {
            oldNo = 0;
        }
        // Returns the stored maximum plus one; nothing is saved here, so two calls before a save
        // return the same number.
        oldNo=oldNo+1;
        return oldNo;
    }
}
