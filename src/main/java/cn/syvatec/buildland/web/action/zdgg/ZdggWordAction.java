/*
 * A Struts 2 action with two entry points that share the injected proid, rid and taskid. execute
 * loads a project and its related records by proid, falls back to new blank objects wherever a
 * lookup finds nothing, fills blank fields with defaults from the message bundle or
 * PlatformHelper, and exposes the results through getters for the view it returns. openWordSsfaQs
 * collects a land item, survey areas, the linked project and a fee record, and gives that record a
 * yearly serial number if it has none. It then builds a data map and has WordExportUtil create a
 * document from the zdgg3_zdpztzs template, returning "content". Both methods read the request, so
 * Struts must call setServletRequest before either runs.
 */
package cn.syvatec.buildland.web.action.zdgg;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlAppsubarea;
import cn.syvatec.buildland.entity.BlBuildProjLand;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlCompensationSettlementExt;
import cn.syvatec.buildland.entity.BlLandarea;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlProjPlotRel;
import cn.syvatec.buildland.entity.BlSupplyPlot;
import cn.syvatec.buildland.entity.BlSupplyTilthCensor;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.entity.ZdggFybfqk;
import cn.syvatec.buildland.entity.ZdggRel;
import cn.syvatec.buildland.entity.ZdggZdbcAzrk;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.PlotRegionAreaModel;
import cn.syvatec.buildland.model.WordExportModel;
import cn.syvatec.buildland.service.BlAppsubareaService;
import cn.syvatec.buildland.service.BlCompensationSettlementExtService;
import cn.syvatec.buildland.service.BlLandareaService;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlProjTdycsyfGztzsService;
import cn.syvatec.buildland.service.BlReportSubmitService;
import cn.syvatec.buildland.service.BlSupplyPlotService;
import cn.syvatec.buildland.service.BlSupplyTilthCensorService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.ReportLandOfferSchemeService;
import cn.syvatec.buildland.service.ZdggService;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.WordExportUtil;

import com.gtis.common.util.UUIDGenerator;
import cn.syvatec.buildland.web.util.SessionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.support.ReloadableResourceBundleMessageSource;

/**
 * Only "content" is mapped here, to the JSP that shows the generated document.
 */
@Results({
        @Result(name = "content", location = "/common/jsp/word-edit.jsp")
})

public class ZdggWordAction implements ServletRequestAware, ServletResponseAware {
    // Set by setServletRequest; used for the "size" attribute and for the login user name.
    private HttpServletRequest request;
    private HttpServletResponse response;
    @Autowired
    BaseDao baseDao;
    @Autowired
    ZdggService zdggService;
    @Autowired
    BlLandareaService blLandareaService;
    @Autowired
    BlReportSubmitService blReportSubmitService;
    @Autowired
    BlSupplyPlotService blSupplyPlotService;
    @Autowired
    BlProjPlotRelService blProjPlotRelService;
    @Autowired
    BlProjBuildService blProjBuildService;

    // Supplies default texts by key, always looked up with Locale.getDefault().
    @Autowired
    ReloadableResourceBundleMessageSource reloadableResourceBundleMessageSource;
    @Autowired
    private BlAppsubareaService blAppsubareaService;
    @Autowired
    private ReportLandOfferSchemeService reportLandOfferSchemeService;
    @Autowired
    BlCompensationSettlementExtService blCompensationSettlementExtService;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    BlProjTdycsyfGztzsService blProjTdycsyfGztzsService;

    private BlCompensationSettlementExt blCompensationSettlementExt;
    private BlBuildProjLand blBuildProjLand;  // 申报信息
    private BlProjBuild blProjBuild; // 建设项目信息
    private BlSupplyTilthCensor blSupplyTilthCensor;  //土地熟化方案
    @Autowired
    BlSupplyTilthCensorService blSupplyTilthCensorService;

    // Project id bound from the request; execute replaces a blank value with a fresh UUID.
    private String proid;
    private String bplId;
    private BlLandarea blLandarea;  // 具体项目信息
    private BlSupplyPlot blSupplyPlot;  //供地计划
    // Sum of the positive landArea1 and area3 values of the project's land area record, computed
    // by execute.
    private Double newarea;
    // Number of supply plots found plus one, taken before a DDXZ project's list is emptied.
    private int count;
    private List<BlSupplyPlot> nkfdklist; // 以供地块
    private String ids;
    private List<BlAppsubarea> subareaList;
    private WordExportModel wordExportModel;
    private String rid;
    private String taskid;

    private HashMap publicMap=new HashMap();

    private List<BlProjPlotRel> relList;
    private PlotRegionAreaModel plotRegionAreaModel;
    private PlotAreaModel plotAreaModel;

    // Builds every field the edit view reads and always returns "success"; nothing here is saved.
    public String execute() throws Exception {
        // A blank id becomes a new UUID, so every lookup below misses and each record starts
        // blank, with the new project carrying that id as pbId.
        if(StringUtils.isBlank(proid)){
            proid= UUIDGenerator.generate();
        }
        /*获取项目申报信息*/
        blProjBuild = baseDao.getById(BlProjBuild.class, proid);

        if (blProjBuild != null) {
            nkfdklist = blSupplyPlotService.findBlSupplyPlotListByPbId(blProjBuild.getPbId());
            count = nkfdklist.size() + 1;
            // The list is emptied only after count was taken, so a DDXZ project with 3 plots still
            // gets count 4 but shows no plots.
            if(StringUtils.isNotBlank(blProjBuild.getProjType())&&blProjBuild.getProjType().equals(BuildlandConstants.Bplx.DDXZ.getBm())){
                nkfdklist=new ArrayList<BlSupplyPlot>();
            }
        } else {
            blProjBuild = new BlProjBuild();
            blProjBuild.setPbId(proid);
        }

        // Covers the branch where no project was found and the list was never loaded.
        if (nkfdklist == null) {
            nkfdklist = new ArrayList<BlSupplyPlot>();
        }
        for (int i = 0; i < nkfdklist.size(); i++) {
            BlSupplyPlot bsp = nkfdklist.get(i);
            if(bsp!=null){
                // Only positive areas are converted; each is divided by 10000 before rounding to 4
                // places, so 25000 becomes 2.5, while null, zero and negative values stay as they
                // are.
                if(bsp.getLandArea()!=null&&bsp.getLandArea()>0){
                    bsp.setLandArea(CommonUtil.doubleToDouble(bsp.getLandArea()/10000,4));
                }
            }
            nkfdklist.set(i,bsp);
        }

        /*获取项目安置补偿信息*/
        blCompensationSettlementExt = blCompensationSettlementExtService.findBlCompensationSettlementByProId(proid);
        if (blCompensationSettlementExt == null) {
            blCompensationSettlementExt = new BlCompensationSettlementExt();
            blCompensationSettlementExt.setProId(proid);
            blCompensationSettlementExt.setCseId(UUIDGenerator.generate());
        }
        blCompensationSettlementExt.setPension16Pay(reloadableResourceBundleMessageSource.getMessage("buildland.report.requisitionScheme.pension16Pay", null, Locale.getDefault()));

        // Reset on every call; if landArea1 is 2.0 and area3 is 0.5, newarea becomes 2.5, and a
        // null or non-positive value adds nothing.
        newarea = 0.0d;
        blLandarea = blLandareaService.findByProId(proid);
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
        /*获取建设项目征地申报信息*/
        blBuildProjLand = blReportSubmitService.findByproId(blProjBuild.getPbId());
        if (blBuildProjLand == null) {
            blBuildProjLand = new BlBuildProjLand();
        }
        // Only a null number is defaulted; an empty string is kept.
        if (blBuildProjLand.getCitybjBh() == null) {
            blBuildProjLand.setCitybjBh(reloadableResourceBundleMessageSource.getMessage("buildland.report.buildProjLand.bh.cityBjBh", null, Locale.getDefault()));
        }
        subareaList = reportLandOfferSchemeService.findBlAppsubareaByPbId(proid, "1");
        if (subareaList == null) {
            subareaList = new ArrayList<BlAppsubarea>();
        }
        // A placeholder row with asId "demo" is always appended, so the list is never empty and
        // size counts it: 2 real subareas give 13.
        BlAppsubarea vo = new BlAppsubarea();
        vo.setAsId("demo");
        subareaList.add(vo);
        Integer size = 10 + subareaList.size();
        request.setAttribute("size", size);
        /*项目供地范围*/
        relList=blProjPlotRelService.findBlProjPlotRelListByPbId(proid);
        if(relList==null){
            relList=new ArrayList<BlProjPlotRel>();
        }

        //土地熟化方案
        blSupplyTilthCensor=blSupplyTilthCensorService.findByPbId(proid);
        // A new tilth record is tied to proid with a fresh stcId; the three checks below then fill
        // only blank fields, leaving any stored values alone.
        if(blSupplyTilthCensor==null){
            blSupplyTilthCensor =new BlSupplyTilthCensor();
            blSupplyTilthCensor.setProId(proid);
            blSupplyTilthCensor.setStcId(UUIDGenerator.generate());
        }
        if(StringUtils.isBlank(blSupplyTilthCensor.getDutyUnit())){
            blSupplyTilthCensor.setDutyUnit(PlatformHelper.getRMZF());  //人民政府
        }
        if(StringUtils.isBlank(blSupplyTilthCensor.getTakeUnit())){
            blSupplyTilthCensor.setTakeUnit(PlatformHelper.getGTZYJ()); // 国土资源局
        }
        if(StringUtils.isBlank(blSupplyTilthCensor.getStandard())){
            blSupplyTilthCensor.setStandard(reloadableResourceBundleMessageSource.getMessage("buildland.report.supplyTilthScheme.sfbz", null, Locale.getDefault()));
        }
        plotAreaModel = blProjBuildService.getPlotAreaModelByPbId(proid);
        if(plotAreaModel==null){
            plotAreaModel=new PlotAreaModel();
        }
        // Always set to 10000, whatever the service returned.
        plotAreaModel.setAreaUnit(10000);
        return "success";
    }

    /**
     * 生成征地批准通知书（zdgg3_zdpztzs）
     * @return
     * @throws Exception
     */
    public String openWordSsfaQs() throws Exception {

        // Survey areas of every plot named in the resettlement rows, used for the collective and
        // state totals.
        List<BlSurveyArea> areaList=new ArrayList<BlSurveyArea>();
        List<ZdggZdbcAzrk> azrkList=zdggService.findZdggZdbcAzrkByProid(proid);
        BlBuildlanditem item=new BlBuildlanditem();
        // item ends up as the land item of the last row with a dkid; the survey areas of each plot
        // are gathered once, however many rows the plot has.
        Set<String> gathered=new HashSet<String>();
        if(azrkList!=null&&azrkList.size()>0){
            if(StringUtils.isNotBlank(azrkList.get(0).getDkid())){
                item=baseDao.getById(BlBuildlanditem.class,azrkList.get(0).getDkid());
            }
            for (int i = 0; i < azrkList.size(); i++) {
                if(StringUtils.isNotBlank(azrkList.get(i).getDkid())) {
                    item = baseDao.getById(BlBuildlanditem.class, azrkList.get(i).getDkid());
                    List<BlSurveyArea> tmpList=blSurveyBoundService.getSurveyAreaListByProId(azrkList.get(i).getDkid());
                    // The set only records a plot whose list was non-empty, so rows with plots A,
                    // A, B add A's areas once and B's once.
                    if(tmpList!=null&&tmpList.size()>0&&gathered.add(azrkList.get(i).getDkid())){
                        areaList.addAll(tmpList);
                    }
                }
            }
        }
        PlotAreaModel areaModel=new PlotAreaModel(areaList);
        if(areaModel==null){
            areaModel=new PlotAreaModel();
        }
        // Same unit as execute uses for its area model.
        areaModel.setAreaUnit(10000);
        // getById found nothing for the last plot id; a blank item keeps the serialization below
        // working.
        if(item==null){
            item=new BlBuildlanditem();
        }
        // The project comes from the first ZdggRel only; any others are ignored.
        List<ZdggRel> relList=zdggService.findZdggRelListByProId(proid);
        BlProjBuild blProjBuild=new BlProjBuild();
        if(relList!=null&&relList.size()>0&&StringUtils.isNotBlank(relList.get(0).getPbId())){
            blProjBuild=baseDao.getById(BlProjBuild.class,relList.get(0).getPbId());
        }
        if(blProjBuild==null){
            blProjBuild=new BlProjBuild();
        }
        ZdggFybfqk fybfqk=zdggService.findZdggFybfqkByProid(proid);
        // The first call for a proid creates and saves the fee record with today's date as spDate
        // and a new ggId.
        if(fybfqk==null){
            fybfqk=new ZdggFybfqk();
            fybfqk.setGgId(UUIDGenerator.generate());
            fybfqk.setProid(proid);
            fybfqk.setSpDate(CalendarUtil.getCurDate());
            baseDao.save(fybfqk);
        }
        // maxxh is looked up by the current year and becomes the 3-digit suffix of a new number,
        // so 7 gives the year followed by 007.
        Integer maxxh=zdggService.findZdggFybfqkMaxbhByProid(CalendarUtil.getCurrYear());
        // A number is generated and stored only once; later calls reuse the saved one.
        if(StringUtils.isBlank(fybfqk.getBh())){
            String bh= CalendarUtil.getCurrYear()+String.format("%03d",maxxh);
            if(StringUtils.length(bh)<4){
                bh = CalendarUtil.getCurrYear()+bh;
            }
            if(StringUtils.isBlank(fybfqk.getBh())){
                fybfqk.setBh(bh);
                baseDao.update(fybfqk);
            }
        }
        // A stored number shorter than 4 characters gets the year prefixed for this document only;
        // no update follows.
        if(StringUtils.length(fybfqk.getBh())<4){
            fybfqk.setBh(CalendarUtil.getCurrYear()+fybfqk.getBh());
        }
        wordExportModel = new WordExportModel();
        wordExportModel.setProid(proid);
        wordExportModel.setTaskid(taskid);
        wordExportModel.setRid(rid);
        wordExportModel.setFileName("征地批准通知书");
        // Template directory and template name select zdgg3_zdpztzs under zdgg.
        wordExportModel.setFtlDic("zdgg");
        wordExportModel.setFtlName("zdgg3_zdpztzs");
        wordExportModel.setLoginuser(SessionUtil.getUserName(request));
        HashMap data = new HashMap();
        // A JSON round trip turns the item's properties into top-level template keys; any of the
        // keys put after this, such as bh, replaces an item property of the same name.
        data.putAll((HashMap)JSONUtil.deserialize(JSONUtil.serialize(item)));
        // The approval date is printed in Chinese year-month-day form.
        data.put("docdate",CalendarUtil.formateToStrChinaYMDDate(fybfqk.getSpDate()));
        data.put("bh",fybfqk.getBh());
        data.put("replyIssue",blProjBuild.getReplyIssue());
        data.put("jtArea",areaModel.getAreaBydlmAndqsxz(null,false,true));//集体
        data.put("gyArea",areaModel.getAreaBydlmAndqsxz(null,true,false));//国有
        System.out.println(JSONUtil.serialize(data));
        // The document is created before the "content" view shows it.
        WordExportUtil.createWordFile(wordExportModel, data);
        return "content";
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    // Called by the Struts interceptor before any action method runs.
    public void setServletRequest(HttpServletRequest arg0) {
        this.request = arg0;
    }

    public void setServletResponse(HttpServletResponse arg0) {
        this.response = arg0;
    }

    public WordExportModel getWordExportModel() {
        return wordExportModel;
    }

    public void setWordExportModel(WordExportModel wordExportModel) {
        this.wordExportModel = wordExportModel;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public BlBuildProjLand getBlBuildProjLand() {
        return blBuildProjLand;
    }

    public void setBlBuildProjLand(BlBuildProjLand blBuildProjLand) {
        this.blBuildProjLand = blBuildProjLand;
    }

    public BlProjBuild getBlProjBuild() {
        return blProjBuild;
    }

    public void setBlProjBuild(BlProjBuild blProjBuild) {
        this.blProjBuild = blProjBuild;
    }

    public String getBplId() {
        return bplId;
    }

    public void setBplId(String bplId) {
        this.bplId = bplId;
    }

    public BlLandarea getBlLandarea() {
        return blLandarea;
    }

    public void setBlLandarea(BlLandarea blLandarea) {
        this.blLandarea = blLandarea;
    }

    public BlSupplyPlot getBlSupplyPlot() {
        return blSupplyPlot;
    }

    public void setBlSupplyPlot(BlSupplyPlot blSupplyPlot) {
        this.blSupplyPlot = blSupplyPlot;
    }

    public Double getNewarea() {
        return newarea;
    }

    public void setNewarea(Double newarea) {
        this.newarea = newarea;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<BlSupplyPlot> getNkfdklist() {
        return nkfdklist;
    }

    public void setNkfdklist(List<BlSupplyPlot> nkfdklist) {
        this.nkfdklist = nkfdklist;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public List<BlAppsubarea> getSubareaList() {
        return subareaList;
    }

    public void setSubareaList(List<BlAppsubarea> subareaList) {
        this.subareaList = subareaList;
    }

    public HashMap getPublicMap() {
        return publicMap;
    }

    public void setPublicMap(HashMap publicMap) {
        this.publicMap = publicMap;
    }
}
