/*
 * Builds a land-use report project (报件) from chosen plots and starts its workflow. It also keeps
 * the project's plot links and removal records, and produces per-plot and total area and fee
 * tables for the list page and for printing. Request values reach the action through its setters.
 * openWorkFlow prepares the chooser page: batch number defaults, a new proid, the selectable plots
 * and a JSON paramString. createWorkFlow later decodes that paramString, builds the project
 * through BlProjBuildService and creates a workflow instance whose id equals proid. openPlotList
 * and goPagePrintPlotList both build detail rows with getPlotListByPbId and two summary rows with
 * getPlotListHjByList.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlPlotRemove;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlProjPlotRel;
import cn.syvatec.buildland.entity.BlSupplyPlot;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.TdicXzqVo;
import cn.syvatec.buildland.entity.TlandDknbscCsb;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlPlotRemoveService;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlSupplyPlotService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.CsDjkService;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.BuildlandItemComparator;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.plat.service.SysWorkFlowDefineService;
import com.gtis.plat.service.SysWorkFlowInstanceService;
import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfTaskVo;
import com.gtis.plat.vo.PfWorkFlowDefineVo;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.plat.wf.WorkFlowInfo;

import java.io.PrintWriter;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.json.JSONException;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Maps the returned result names to JSP views; methods that return "none" write the HTTP response
 * themselves.
 */
@Results({
        @Result(name = "workflow", location = "/WEB-INF/views/report/report-plot-choose.jsp"),
        @Result(name = "workflowDdxz", location = "/WEB-INF/views/report/report-plot-choose-ddxz.jsp"),
        @Result(name = "addPlot", location = "/WEB-INF/views/report/report-plot-add.jsp"),
        @Result(name = "removeList", location = "/WEB-INF/views/report/report-plot-remove-list.jsp"),
        @Result(name = "removeInput", location = "/WEB-INF/views/report/report-plot-remove-edit.jsp"),
        @Result(name="plotList",location = "/WEB-INF/views/report/report-plot-list.jsp")
})
public class ReportPlotChooseAction {
    @Autowired
    BaseDao baseDao;
    @Autowired
    BlProjBuildService blProjBuildService;
    @Resource
    @Qualifier("WorkFlowCoreService")
    private WorkFlowCoreService workFlowService;
    @Resource
    @Qualifier("SysWorkFlowDefineService")
    private SysWorkFlowDefineService sysWorkFlowDefineService;
    @Resource
    @Qualifier("SysWorkFlowInstanceService")
    private SysWorkFlowInstanceService sysWorkFlowInstanceService;
    @Autowired
    BlProjPlotRelService blProjPlotRelService;
    @Autowired
    PublicDao publicDao;
    @Autowired
    BlPlotRemoveService blPlotRemoveService;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    BlSupplyPlotService blSupplyPlotService;
    @Autowired
    BlBuildlanditemService blBuildlanditemService;
    // Id of the report project. openWorkFlow generates it, and createWorkFlow uses the same value
    // as the project's pbId and as the workflow instance and pro id.
    private String proid;
    private BlProjBuild blProjBuild;
    private BlBuildlanditem blBuildlanditem;
    private List<BlBuildlanditem> blBuildlanditemList;
    // URL-encoded JSON map that passes query filters and form values between the chooser page and
    // this action; openWorkFlow writes it back as JSON after merging.
    private String paramString;
    private String reportName;
    private String pcNumType;
    // Full batch number, made from an optional one-character prefix, the current year and pcNumBh
    // padded to three digits.
    private String pcNum;
    // Numeric part of pcNum. In the PCXM branch of openWorkFlow it is only looked up when the
    // request did not supply it.
    private Integer pcNumBh;
    @Resource
    @Qualifier("pcNumTypeList")
    List<PublicVo> pcNumTypeList;
    private String taskid;
    private String wdid;
    private String userid;
    private String message;
    // "true" or "false" as a string, sent back beside message in the JSON answers.
    private String result;
    private String proType;
    // Comma-separated plot pro ids. openRemoveRecode only acts when it holds exactly one id.
    private String ids;
    BlPlotRemove blPlotRemove;
    List<BlPlotRemove> blPlotRemoveList;
    // Rows for the plot list or print page, one HashMap of display strings per plot, plus the
    // summary rows.
    List<HashMap<String, String>> plotMapList;
    private List<TdicXzqVo> xzqList;
    @Resource
    @Qualifier("projBsjbList")
    private List<PublicVo> projBsjbList;
    @Autowired
    CsDjkService csDjkService;

    // Default entry point; it only returns "success" and does no work.
    public String execute() throws Exception {
        return "success";
    }

    //打开工作流程选择界面
    public String openWorkFlow() throws Exception {
        // Collects the filters for the plot query; at the end it is serialized back into
        // paramString for the page.
        HashMap param = new HashMap();
        if (StringUtils.isNotBlank(proType)) {
            String bpType = "";
            // DDXZ: no report name, and the sequence comes from queryMaxPcNumBh with type "0". For
            // example, a sequence of 7 becomes "007", so pcNum is "独" followed by the current year
            // and "007".
            if (proType.equals(BuildlandConstants.Bplx.DDXZ.toString())) {//定点选址
                reportName = "";
                bpType = BuildlandConstants.Bplx.DDXZ.getBm();
                pcNumBh = blProjBuildService.queryMaxPcNumBh(CalendarUtil.getCurrYear(), "0");
                DecimalFormat decimalFormat = new DecimalFormat("000");
                String pcNumBhStr = decimalFormat.format(pcNumBh);
                pcNum = "独" + CalendarUtil.getCurrYear() + pcNumBhStr;
            } else if (proType.equals(BuildlandConstants.Bplx.GGXM.toString())) {//公告项目
                reportName = "";
                bpType = BuildlandConstants.Bplx.GGXM.getBm();
            } else {
                // Any other non-blank proType takes the PCXM path. reportName is built from the
                // configured region name, the current year and the next batch number from
                // queryMaxPcNo with type "1".
                Integer maxPcno = blProjBuildService.queryMaxPcNo(String.valueOf(CalendarUtil.getYear()), "1");
                reportName = PlatformHelper.getConfigXzqname() + CalendarUtil.getCurrYear() + "年度第" + maxPcno + "批次城镇建设用地";
                bpType = BuildlandConstants.Bplx.PCXM.getBm();
                // A pcNumBh posted by the request is kept as is, and pcNum is then left untouched.
                // Otherwise the type "3" sequence gives a pcNum with no prefix.
                if (null == pcNumBh) {
                    pcNumBh = blProjBuildService.queryMaxPcNumBh(CalendarUtil.getCurrYear(), "3");
                    DecimalFormat decimalFormat = new DecimalFormat("000");
                    String pcNumBhStr = decimalFormat.format(pcNumBh);
                    pcNum = CalendarUtil.getCurrYear() + pcNumBhStr;
                }
            }
            // A fresh id is made each time the chooser opens. It goes to the page and returns in
            // the createWorkFlow request.
            proid = UUIDGenerator.generate();
            userid = PlatformHelper.getUserId();
            String xzqdm = PlatformHelper.getNotNullXzqdm(ServletActionContext.getRequest());
            XzqModel xzqModel = new XzqModel(xzqdm);
            List<TdicXzqVo> tmpXzqList = xzqModel.getXzqList();
            xzqList = new ArrayList<TdicXzqVo>();
            if (tmpXzqList != null) {
                for (int i = 0; i < tmpXzqList.size(); i++) {
                    TdicXzqVo xzqVo = tmpXzqList.get(i);
                    // Only region entries whose getXzjc() equals "1" are offered in the page's
                    // region list.
                    if (StringUtils.equals("1", xzqVo.getXzjc())) {
                        xzqList.add(xzqVo);
                    }
                }
            }
            // Filters posted from the page are merged over the empty map. A REGION_CODE among them
            // replaces the user's own region code below.
            if (StringUtils.isNotBlank(paramString)) {
                String jsonParam = URLDecoder.decode(paramString, "utf-8");
                HashMap<String, String> paramObj = (HashMap<String, String>) JSONUtil.deserialize(jsonParam);
                param.putAll(paramObj);
            }
            if (param.get("REGION_CODE") != null && StringUtils.isNotBlank(param.get("REGION_CODE").toString())) {
                xzqdm = param.get("REGION_CODE").toString();
            }
            //六位且以00结尾的行政区代码截取为前四位
            if (StringUtils.isNotBlank(xzqdm) && StringUtils.length(xzqdm) == 6 && StringUtils.endsWith(xzqdm, "00")) {
                // For example, "320500" becomes "3205". A code that does not have six characters
                // or does not end in "00" passes through unchanged.
                xzqdm = StringUtils.substring(xzqdm, 0, 4);
            }
            param.put("REGION_CODE", xzqdm);
            // The same ibatis statement is used by openBuildlandItems, but there REGION_CODE is
            // always the user's region, with no override and no truncation.
            blBuildlanditemList = publicDao.getObjectListByIbatisStr(param, "get_BL_BUILDLANDITEM_NoSelect");
            if (blBuildlanditemList == null) {
                blBuildlanditemList = new ArrayList<BlBuildlanditem>();
            }
            //验证地块生命周期是否结束
            Iterator<BlBuildlanditem> iterator = blBuildlanditemList.iterator();
            while (iterator.hasNext()) {
                BlBuildlanditem tmpBuildlanditem = iterator.next();
                // Drops every plot for which checkWorkflowIsFinish returns false. Only plots whose
                // workflow has finished stay selectable.
                if (PublicUtil.checkWorkflowIsFinish(tmpBuildlanditem.getProId()) == false) {
                    iterator.remove();
                }
            }
        }
        // Runs even when proType is blank. bsjb becomes "1" only when a workflow definition is
        // given and its name contains "报部".
        param.put("bsjb", "0");
        if (StringUtils.isNotBlank(wdid)) {
            PfWorkFlowDefineVo workFlowDefineVo = sysWorkFlowDefineService.getWorkFlowDefine(wdid);
            if (workFlowDefineVo != null && StringUtils.contains(workFlowDefineVo.getWorkflowName(), "报部")) {
                param.put("bsjb", "1");
            }
        }
        paramString = JSONUtil.serialize(param);
        // Every single quote in the serialized JSON is turned into a double quote before the
        // string is handed to the page.
        paramString = paramString.replaceAll("'", "\"");
        // Defined-site projects use their own view; every other case, blank proType included, uses
        // the common one.
        if (BuildlandConstants.Bplx.DDXZ.toString().equals(proType)) {//定点选址
            return "workflowDdxz";
        }
        return "workflow";
    }

    // Decodes the chooser's paramString, builds the project from the chosen plot ids, creates a
    // workflow instance with proid as its id, and picks the task to open. It always answers with
    // JSON holding result, msg and taskid, and returns "none".
    public String createWorkFlow() throws Exception {
        // Failure is the default answer; only the success path and the specific error branches
        // change it.
        message = "操作失败！";
        result = "false";
        userid = PlatformHelper.getUserId();
        // If proid, paramString or wdid is blank, nothing is created and the default failure JSON
        // is sent.
        if (StringUtils.isNotBlank(proid) &&
                StringUtils.isNotBlank(paramString) &&
                StringUtils.isNotBlank(wdid)) {
            PfWorkFlowDefineVo workFlowDefineVo = sysWorkFlowDefineService.getWorkFlowDefine(wdid);
            String jsonParam = URLDecoder.decode(paramString, "utf-8");
            HashMap<String, String> paramObj = (HashMap<String, String>) JSONUtil.deserialize(jsonParam);
            String proname = null;
            if (StringUtils.isNotBlank(paramObj.get("proname"))) {
                proname = paramObj.get("proname");
            }
            String bsjb = null;
            if (StringUtils.isNotBlank(paramObj.get("bsjb"))) {
                bsjb = paramObj.get("bsjb");
            }
            // When the page sent no bsjb, it is taken from the workflow definition name: "1" if
            // the name contains "报部", otherwise "0".
            if (StringUtils.isBlank(bsjb)) {
                if (StringUtils.contains(workFlowDefineVo.getWorkflowName(), "报部")) {
                    bsjb = "1";
                } else {
                    bsjb = "0";
                }
            }
            // These locals hide the fields with the same names, so the action's pcNumBh,
            // pcNumType, pcNum and ids fields are not changed here.
            String pcNumBh = null;
            if (StringUtils.isNotBlank(paramObj.get("pcNumBh"))) {
                pcNumBh = paramObj.get("pcNumBh");
            }
            String pcNumType = null;
            if (StringUtils.isNotBlank(paramObj.get("pcNumType"))) {
                pcNumType = paramObj.get("pcNumType");
            }
            String pcNum = null;
            if (StringUtils.isNotBlank(paramObj.get("pcNum"))) {
                pcNum = paramObj.get("pcNum");
            }
            String ids = null;
            if (StringUtils.isNotBlank(paramObj.get("proIds"))) {
                ids = paramObj.get("proIds");
            }
            if (StringUtils.isNotBlank(ids)) {
                String[] proIds = StringUtils.split(ids, ",");
                // A blank proType falls back to the PCXM code.
                if (StringUtils.isBlank(proType)) {
                    proType = BuildlandConstants.Bplx.PCXM.getBm();
                }
                BlProjBuild temp = new BlProjBuild();
                temp.setPbId(proid);
                temp.setProjName(proname);
                temp.setProjType(proType);
                temp.setPcNum(pcNum);
                // A blank sequence is stored as 0. A value that is not numeric throws
                // NumberFormatException, which leaves the method before any JSON is written.
                temp.setPcNumBh(StringUtils.isBlank(pcNumBh) ? 0 : Integer.parseInt(pcNumBh));
                temp.setPcNumType(pcNumType);
                // Everything after this depends on buildBlProjBuild returning true. On false,
                // result stays "false" with a creation-failed message.
                if (blProjBuildService.buildBlProjBuild(proIds, temp, bsjb, wdid)) {
                    csDjkService.updateKcdjXmxx(proid);
                    PfWorkFlowInstanceVo intanceVo = new PfWorkFlowInstanceVo();
                    intanceVo.setWorkflowDefinitionId(wdid);
                    // The instance id, the pro id and the project id are all proid, so the
                    // workflow and the project can be looked up by the same key.
                    intanceVo.setWorkflowIntanceId(proid);
                    intanceVo.setProId(proid);
                    intanceVo.setCreateUser(userid);
                    intanceVo.setWorkflowIntanceName(paramObj.get("proname"));
                    intanceVo.setCreateTime(CalendarUtil.getCurHMSDate());
                    intanceVo.setTimeLimit(workFlowDefineVo.getTimeLimit());
                    WorkFlowInfo infoObj = workFlowService.createWorkFlowInstance(intanceVo, userid);
                    //查找当前用户的任务，没有则取第一个任务
                    for (PfTaskVo taskVo : infoObj.getTargetTasks()) {
                        if (taskVo.getUserVo().getUserId().equals(userid)) {
                            taskid = taskVo.getTaskId();
                            break;
                        }
                    }
                    // If no task belongs to the current user, the first target task is used.
                    if (taskid == null || taskid.equals("")) {
                        for (Iterator iterator = infoObj.getTargetTasks().iterator(); iterator.hasNext(); ) {
                            PfTaskVo taskVo = (PfTaskVo) iterator.next();
                            taskid = taskVo.getTaskId();
                            break;
                        }
                    }
                    // With no task at all, the project record just built is deleted again through
                    // deleteBlProjBuild and the call reports failure.
                    if (StringUtils.isBlank(taskid)) {
                        blProjBuildService.deleteBlProjBuild(proid);
                        message = "创建失败！";
                        result = "false";
                    } else {
                        message = "";
                        result = "true";
                    }
                } else {
                    message = "报件项目创建失败！";
                }
            } else {
                message = "该报件未选择任何地块！";
            }
        }
        HashMap<String, String> resultObj = new HashMap<String, String>();
        // The JSON is written directly as text/html in UTF-8, which is why the method returns
        // "none" and no view is rendered.
        ServletActionContext.getResponse().setContentType("text/html;charset=utf-8");
        PrintWriter out = ServletActionContext.getResponse().getWriter();
        resultObj.put("result", result);
        resultObj.put("msg", message);
        resultObj.put("taskid", taskid);
        out.println(JSONUtil.serialize(resultObj));
        out.flush();
        out.close();
        return "none";
    }

    //打开移除记录列表
    public String openRemoveRecodeList() throws Exception {
        // Without a proid the list stays whatever the request set, and it becomes an empty list
        // when null, so the view always gets a list.
        if (StringUtils.isNotBlank(proid)) {
            blPlotRemoveList = blPlotRemoveService.findBlPlotRemoveListByProId(proid);
        }
        if (blPlotRemoveList == null) {
            blPlotRemoveList = new ArrayList<BlPlotRemove>();
        }
        return "removeList";
    }

    //获得移除记录信息
    public String getRemoveRecodeInfo() throws Exception {
        // Same lookup as openRemoveRecodeList, but the list is returned as a JSON string through
        // returnAjaxResponse instead of a view.
        if (StringUtils.isNotBlank(proid)) {
            blPlotRemoveList = blPlotRemoveService.findBlPlotRemoveListByProId(proid);
        }
        if (blPlotRemoveList == null) {
            blPlotRemoveList = new ArrayList<BlPlotRemove>();
        }
        message = JSONUtil.serialize(blPlotRemoveList);
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, "true");
    }

    //打开编辑对象
    public String openRemoveRecode() throws Exception {
        // A new, unsaved removal record is only prepared when ids is a single non-blank id with no
        // comma. Otherwise blPlotRemove keeps whatever the request bound.
        if (StringUtils.isNotBlank(ids) && ids.indexOf(",") < 0) {
            blPlotRemove = new BlPlotRemove();
            blPlotRemove.setPrId(UUIDGenerator.generate());
            blPlotRemove.setProId(ids);
            blPlotRemove.setRemoveDate(CalendarUtil.getCurDate());
            blPlotRemove.setRemoveUser(PlatformHelper.getUsername());
        }
        return "removeInput";
    }

    //保存移除记录
    public String saveRemoveRecode() throws Exception {
        try {
            // Saves only a record that carries a prId, such as one prepared by openRemoveRecode
            // and posted back. The success JSON is sent whether or not a save happened.
            if (blPlotRemove != null && StringUtils.isNotBlank(blPlotRemove.getPrId())) {
                baseDao.save(blPlotRemove);
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(Boolean.TRUE, null, "保存成功！"));
        } catch (Exception e) {
            // Any exception from the save is turned into a failure JSON; it is not rethrown.
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(Boolean.FALSE, null, "保存失败！"));
        }
        return "none";
    }

    //移除地块
    public String removePlotFromReport() throws Exception {
        message = "操作异常";
        result = "false";
        try {
            if (StringUtils.isNotBlank(ids)) {
                // ids is URL-decoded and split on commas. Blank entries such as the empty piece in
                // "a,,b" are skipped, and each remaining id goes to deleteByProId.
                String idParam = URLDecoder.decode(ids, "utf-8");
                String[] idArr = idParam.split(",");
                for (int i = 0; i < idArr.length; i++) {
                    if (StringUtils.isNotBlank(idArr[i])) {
                        blProjPlotRelService.deleteByProId(idArr[i]);
                    }
                }
                // Success is set only after the whole loop. An exception leaves "操作异常"/"false",
                // which is still returned as an AJAX response.
                message = "操作成功";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }


    //获取地块信息
    public String openBuildlandItems() throws Exception {
        // The selectable plots are loaded only when proid names an existing project; otherwise the
        // view gets a null list.
        if (StringUtils.isNotBlank(proid)) {
            //获取报件项目
            blProjBuild = baseDao.getById(BlProjBuild.class, proid);
            if (blProjBuild != null) {
                String xzqdm = PlatformHelper.getNotNullXzqdm(ServletActionContext.getRequest());
                HashMap param = new HashMap();
                param.put("REGION_CODE", xzqdm);
                blBuildlanditemList = publicDao.getObjectListByIbatisStr(param, "get_BL_BUILDLANDITEM_NoSelect");

                if (blBuildlanditemList == null) {
                    blBuildlanditemList = new ArrayList<BlBuildlanditem>();
                }
                //验证地块生命周期是否结束
                Iterator<BlBuildlanditem> iterator = blBuildlanditemList.iterator();
                while (iterator.hasNext()) {
                    BlBuildlanditem tmpBuildlanditem = iterator.next();
                    // Keeps only plots whose workflow has finished, the same filter as in
                    // openWorkFlow.
                    if (PublicUtil.checkWorkflowIsFinish(tmpBuildlanditem.getProId()) == false) {
                        iterator.remove();
                    }
                }
            }
        }
        return "addPlot";
    }

    //添加地块至项目中
    public String addPlotToReport() throws JSONException {
        // Creates one project-plot link per posted item, each with a new link id and pbId set to
        // proid. With no proid or an empty list nothing is saved and no JSON body is written.
        if (StringUtils.isNotBlank(proid) && blBuildlanditemList != null && blBuildlanditemList.size() > 0) {
            List<BlProjPlotRel> blProjPlotRels = new ArrayList<BlProjPlotRel>();
            for (BlBuildlanditem newBlBuildlanditem : blBuildlanditemList) {
                BlProjPlotRel blProjPlotRel = new BlProjPlotRel();
                blProjPlotRel.setPpRelId(UUIDGenerator.generate());
                blProjPlotRel.setPbId(proid);
                blProjPlotRel.setProId(newBlBuildlanditem.getProId());
                blProjPlotRels.add(blProjPlotRel);
            }
            blProjBuildService.addPlotToReport(blProjPlotRels);
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(Boolean.TRUE, null, "添加地块成功！"));
        }
        return "none";
    }

    //显示地块列表
    public String openPlotList()throws Exception{
        // Builds one detail row per plot that has a survey bound, then appends the "合计" and "折亩"
        // summary rows and sorts all rows with BuildlandItemComparator.
        blProjBuild=baseDao.getById(BlProjBuild.class,proid);
        List<BlSupplyPlot> plotList=blSupplyPlotService.findBlSupplyPlotListByPbId(proid);
        if(plotList==null){
            plotList=new ArrayList<BlSupplyPlot>();
        }
        plotMapList=getPlotListByPbId(plotList);
        plotMapList.addAll(getPlotListHjByList(plotList));
        BuildlandItemComparator buildlandItemComparator = new BuildlandItemComparator();
        Collections.sort(plotMapList, buildlandItemComparator);
        return "plotList";
    }

     //转到报件地块打印界面
    public String goPagePrintPlotList()throws Exception{
        // Writes the print XML itself as GBK text/xml. The header holds the barcode and the
        // project name; the detail sections are "Plot" for the per-plot rows and "PlotHj" for the
        // summary rows.
        blProjBuild=baseDao.getById(BlProjBuild.class,proid);
        List<BlSupplyPlot> plotList=blSupplyPlotService.findBlSupplyPlotListByPbId(proid);
        if(plotList==null){
            plotList=new ArrayList<BlSupplyPlot>();
        }
        plotMapList=getPlotListByPbId(plotList);
        List<HashMap<String,String>> plotHjMapList=getPlotListHjByList(plotList);
        XMLBuildHelper xmlBuildHelper=new XMLBuildHelper();
        StringBuilder xml=new StringBuilder();
        xml.append("<data name=\"txm\" type=\"String\">");
        // A project with no barcode prints as thirteen zeros.
        xml.append(blProjBuild.getTxm()==null?"0000000000000":blProjBuild.getTxm());
        xml.append("</data>");
        xml.append("<data name=\"projName\" type=\"String\">");
        if(StringUtils.isNotBlank(blProjBuild.getProjName())){
            // The "项目" suffix is added only when the project name is not blank; otherwise the
            // projName element is empty.
            xml.append(blProjBuild.getProjName() + "项目");
        }
        xml.append("</data>");
        StringBuilder detailXml=new StringBuilder();
        if(plotMapList==null||plotMapList.size()==0){
            plotMapList=new ArrayList<HashMap<String,String>>();
        }
        detailXml.append("<detail ID=\"Plot\">");
        detailXml.append(xmlBuildHelper.hashMapListToXml(plotMapList));
        if(plotHjMapList==null||plotHjMapList.size()==0){
            plotHjMapList=new ArrayList<HashMap<String,String>>();
        }
        detailXml.append("<detail ID=\"PlotHj\">");
        detailXml.append(xmlBuildHelper.hashMapListToXml(plotHjMapList));
        String res=xmlBuildHelper.getPrintXml(xml.toString(),detailXml.toString());
        ServletActionContext.getResponse().setContentType("text/xml; charset=GBK");
        PrintWriter out = ServletActionContext.getResponse().getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }

    /* 描述：获取一个项目下面的地块明细数据 */
    private List<HashMap<String,String>> getPlotListByPbId(List<BlSupplyPlot> plotList)throws Exception{
        List<HashMap<String,String>> tempMapList=new ArrayList<HashMap<String,String>>();
        if(plotList!=null) {
            for(int i=0;i<plotList.size();i++) {
                BlSupplyPlot plot = plotList.get(i);
                if (plot != null) {
                    BlSurveyBound sb = blSurveyBoundService.findByProId(plot.getLandCode());
                    if (sb != null) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        // Areas are read from the survey bound's area list through a PlotAreaModel
                        // with its area unit set to 10000. Each value is formatted to four
                        // decimals.
                        sb = (BlSurveyBound) PublicUtil.initObj(sb, true, true, true);
                        PlotAreaModel plotAreaModel = new PlotAreaModel(new ArrayList(sb.getBlSurveyAreas()));
                        plotAreaModel.setAreaUnit(10000);
                        map.put("proId", plot.getLandCode());
                        // The sequence number is the plot's position in the input list plus one,
                        // not a count of rows. If the second of three plots has no survey bound,
                        // the rows are numbered 1 and 3.
                        map.put("bh", (i + 1) + "");//序号
                        map.put("landLocation", sb.getLandLocation());//地点
                        map.put("unitName",sb.getUnitName());//权属单位
                        // A null land-class code gives the total area; the following calls give
                        // the areas for the DlbmModel classes NYD, NYD_GD, JSYD and WLYD.
                        Double area = plotAreaModel.getAreaBydlmAndqsxz(null, true, true);
                        map.put("totalArea", CommonUtil.DoubleToString(area, 4, false));
                        area = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD, true, true);
                        map.put("nydArea", CommonUtil.DoubleToString(area, 4, false));
                        area = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_GD, true, true);
                        map.put("nydGdArea", CommonUtil.DoubleToString(area, 4, false));
                        area = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD, true, true);
                        map.put("jsydArea", CommonUtil.DoubleToString(area, 4, false));
                        area = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD, true, true);
                        map.put("wlydArea", CommonUtil.DoubleToString(area, 4, false));
                        try {
                            // A blank land name or land use falls back to the survey bound's
                            // project name and land use. The fallback is written onto the plot
                            // object itself, not only into the row.
                            if (StringUtils.isBlank(plot.getLandName())) {
                                plot.setLandName(sb.getProjName());
                            }
                            if (StringUtils.isBlank(plot.getUseMode())) {
                                plot.setUseMode(sb.getLandUse());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        map.put("projName", plot.getLandName());
                        map.put("landUse", plot.getUseMode());
                        map.put("remark", sb.getRemark());
                        // A plot with no compensation record gets an empty TlandDknbscCsb, so its
                        // fee columns still go through initObj and the formatting below.
                        TlandDknbscCsb vo=blBuildlanditemService.getTlandDknbscCsbHjByProId(plot.getLandCode());
                        if (vo == null) {
                            vo = new TlandDknbscCsb();
                        }
                        vo = (TlandDknbscCsb) PublicUtil.initObj(vo, true, true, true);
                        Double fee=vo.getZdbcazTdbcHj();
                        map.put("tdbcf", CommonUtil.DoubleToString(fee, 4, false));//土地补偿费合计
                        fee=vo.getZdbcazQmbcf();
                        map.put("qmf", CommonUtil.DoubleToString(fee, 4, false));//青苗补偿费
                        fee=vo.getZdbcazAzbzHj();
                        map.put("azbzf", CommonUtil.DoubleToString(fee, 4, false));//安置补助费
                        fee=vo.getShtcj();
                        map.put("shbzzj", CommonUtil.DoubleToString(fee, 4, false));//被征收土地农民社会保障资金
                        // The total acquisition cost is the sum of five components. Adding the
                        // Double getters unboxes each one, so none of them may be null at this
                        // point.
                        fee=vo.getZdbcazTdbcHj()+vo.getZdbcazAzbzHj()+vo.getZdbcazQmbcf()+vo.getZdbcazSsbcf()+vo.getZdbcazZdxtf();
                        map.put("zdzfy", CommonUtil.DoubleToString(fee, 4, false));//征地总费用
                        fee=vo.getBpgfSnyzdkfzj();
                        map.put("nyzdkfzj", CommonUtil.DoubleToString(fee, 4, false));//农用占地开发资金
                        fee=vo.getBpgfGdkkf();
                        map.put("kkf", CommonUtil.DoubleToString(fee, 4, false));//耕地开垦费
                        fee=vo.getBpgfXztdycsyf();
                        map.put("xzjsydycsyf", CommonUtil.DoubleToString(fee, 4, false));//新增建设用地有偿使用费
                        tempMapList.add(map);
                    }
                }
            }
        }
        return tempMapList;
    }

    //获取合计模版数据
    private List<HashMap<String, String>> getPlotListHjByList(List<BlSupplyPlot> plotList) throws Exception {
        List<HashMap<String, String>> hjMapList = new ArrayList<HashMap<String, String>>();
        if (plotList != null) {
            Double totalArea = 0.0;
            Double nydArea = 0.0;
            Double nydGdArea = 0.0;
            Double jsydArea = 0.0;
            Double wlydArea = 0.0;
            Double tdbcf = 0.0;
            Double qmf = 0.0;
            Double azbzf = 0.0;
            Double shbzzj = 0.0;
            Double zdzfy = 0.0;
            Double nyzdkfzj = 0.0;
            Double kkf = 0.0;
            Double xzjsydycsyf = 0.0;
            for (int i = 0; i < plotList.size(); i++) {
                BlSupplyPlot plot = plotList.get(i);
                if (plot != null) {
                    BlSurveyBound sb = blSurveyBoundService.findByProId(plot.getLandCode());
                    if (sb != null) {
                        HashMap<String, String> map = new HashMap<String, String>();
                        sb = (BlSurveyBound) PublicUtil.initObj(sb, true, true, true);
                        PlotAreaModel plotAreaModel = new PlotAreaModel(new ArrayList(sb.getBlSurveyAreas()));
                        plotAreaModel.setAreaUnit(10000);
                        Double area = plotAreaModel.getAreaBydlmAndqsxz(null, true, true);
                        // Only positive, non-null values are summed, so zero and negative figures
                        // are left out of the totals, although the detail rows show them.
                        if (area != null && area > 0) {
                            totalArea = totalArea + area;
                        }
                        area = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD, true, true);
                        if (area != null && area > 0) {
                            nydArea = nydArea + area;
                        }
                        area = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_GD, true, true);
                        if (area != null && area > 0) {
                            nydGdArea = nydGdArea + area;
                        }
                        area = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD, true, true);
                        if (area != null && area > 0) {
                            jsydArea = jsydArea + area;
                        }
                        area = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD, true, true);
                        if (area != null && area > 0) {
                            wlydArea = wlydArea + area;
                        }
                        TlandDknbscCsb vo = blBuildlanditemService.getTlandDknbscCsbHjByProId(plot.getLandCode());
                        if (vo == null) {
                            vo = new TlandDknbscCsb();
                        }
                        vo = (TlandDknbscCsb) PublicUtil.initObj(vo, true, true, true);
                        Double fee = vo.getZdbcazTdbcHj();
                        if (fee != null && fee > 0) {
                            tdbcf = tdbcf + fee;
                        }
                        fee = vo.getZdbcazQmbcf();
                        if (fee != null && fee > 0) {
                            qmf = qmf + fee;
                        }
                        fee = vo.getZdbcazAzbzHj();
                        if (fee != null && fee > 0) {
                            azbzf = azbzf + fee;
                        }
                        fee = vo.getShtcj();
                        if (fee != null && fee > 0) {
                            shbzzj = shbzzj + fee;
                        }
                        // This sum unboxes all five components before the null check on the line
                        // after it, so that check cannot catch a null component.
                        fee = vo.getZdbcazTdbcHj() + vo.getZdbcazAzbzHj() + vo.getZdbcazQmbcf() + vo.getZdbcazSsbcf() + vo.getZdbcazZdxtf();
                        if (fee != null && fee > 0) {
                            zdzfy = zdzfy + fee;
                        }
                        fee = vo.getBpgfSnyzdkfzj();
                        if (fee != null && fee > 0) {
                            nyzdkfzj = nyzdkfzj + fee;
                        }
                        fee = vo.getBpgfGdkkf();
                        if (fee != null && fee > 0) {
                            kkf = kkf + fee;
                        }
                        fee = vo.getBpgfXztdycsyf();
                        if (fee != null && fee > 0) {
                            xzjsydycsyf = xzjsydycsyf + fee;
                        }
                    }
                }
            }
            HashMap<String, String> hjMap = new HashMap<String, String>();
            hjMap.put("proId", "");
            hjMap.put("bh", "");//序号
            hjMap.put("landLocation", "");//地址
            hjMap.put("unitName", "");//权属单位
            // Summary rows leave the text columns empty and put their label in projName, so they
            // appear under the project name column.
            hjMap.put("projName", "合计");
            hjMap.put("landUse", "");
            hjMap.put("remark", "");
            hjMap.put("totalArea", CommonUtil.DoubleToString(totalArea, 4, false));
            hjMap.put("nydArea", CommonUtil.DoubleToString(nydArea, 4, false));
            hjMap.put("nydGdArea", CommonUtil.DoubleToString(nydGdArea, 4, false));
            hjMap.put("jsydArea", CommonUtil.DoubleToString(jsydArea, 4, false));
            hjMap.put("wlydArea", CommonUtil.DoubleToString(wlydArea, 4, false));
            hjMap.put("tdbcf", CommonUtil.DoubleToString(tdbcf, 4, false));//土地补偿费合计
            hjMap.put("qmf", CommonUtil.DoubleToString(qmf, 4, false));//青苗补偿费
            hjMap.put("azbzf", CommonUtil.DoubleToString(azbzf, 4, false));//安置补助费
            hjMap.put("shbzzj", CommonUtil.DoubleToString(shbzzj, 4, false));//被征收土地农民社会保障资金
            hjMap.put("zdzfy", CommonUtil.DoubleToString(zdzfy, 4, false));//征地总费用
            hjMap.put("nyzdkfzj", CommonUtil.DoubleToString(nyzdkfzj, 4, false));//农用占地开发资金
            hjMap.put("kkf", CommonUtil.DoubleToString(kkf, 4, false));//耕地开垦费
            hjMap.put("xzjsydycsyf", CommonUtil.DoubleToString(xzjsydycsyf, 4, false));//新增建设用地有偿使用费
            hjMapList.add(hjMap);
            HashMap<String, String> hjMuMap = new HashMap<String, String>();
            hjMuMap.put("proId", "");
            hjMuMap.put("bh", "");//序号
            hjMuMap.put("landLocation", "");//地址
            hjMuMap.put("unitName", "");//权属单位
            hjMuMap.put("projName", "折亩");
            hjMuMap.put("landUse", "");
            hjMuMap.put("remark", "");
            // For example, area sums of 1.2 and 0.8 give a "合计" of 2.0000 and a "折亩" of 30.00,
            // shown to two decimals.
            hjMuMap.put("totalArea", CommonUtil.DoubleToString(totalArea * 15, 2, false));
            hjMuMap.put("nydArea", CommonUtil.DoubleToString(nydArea * 15, 2, false));
            hjMuMap.put("nydGdArea", CommonUtil.DoubleToString(nydGdArea * 15, 2, false));
            hjMuMap.put("jsydArea", CommonUtil.DoubleToString(jsydArea * 15, 2, false));
            hjMuMap.put("wlydArea", CommonUtil.DoubleToString(wlydArea * 15, 2, false));
            // The mu row carries empty strings for the fee columns; it has a "slssBcf" key and no
            // "qmf" key.
            hjMuMap.put("tdbcf", "");
            hjMuMap.put("nyzdkfzj", "");
            hjMuMap.put("azbzf", "");
            hjMuMap.put("shbzzj", "");
            hjMuMap.put("zdzfy", "");
            hjMuMap.put("slssBcf", "");
            hjMuMap.put("kkf", "");
            hjMuMap.put("xzjsydycsyf", "");
            hjMapList.add(hjMuMap);
        }
        return hjMapList;
    }

    // Returns, as JSON, the next batch number for the chosen type. The type picks the
    // one-character prefix, and queryMaxPcNumBh gives the sequence for the current year.
    public String changePcNumType() throws Exception {
        String pcNumFirst = "";
        if (StringUtils.isNotBlank(pcNumType)) {
            // Types "2" and "7" share the "挂" prefix. Any type not listed, and a blank type, gets
            // no prefix.
            if ("2".equals(pcNumType) || "7".equals(pcNumType)) {
                pcNumFirst = "挂";
            } else if ("4".equals(pcNumType)) {
                pcNumFirst = "未";
            } else if ("0".equals(pcNumType)) {
                pcNumFirst = "独";
            } else if ("6".equals(pcNumType)) {
                pcNumFirst = "调";
            } else if ("10".equals(pcNumType)) {
                pcNumFirst = "Z";
            } else if ("5".equals(pcNumType)) {
                pcNumFirst = "补";
            }
        }
        // The lookup runs even for a blank type. DecimalFormat throws IllegalArgumentException if
        // it returns null.
        pcNumBh = blProjBuildService.queryMaxPcNumBh(CalendarUtil.getCurrYear(), pcNumType);
        DecimalFormat decimalFormat = new DecimalFormat("000");
        // Three-digit zero padding: type "6" with sequence 12 gives "调", the current year and
        // "012". A sequence of 1234 keeps all four digits.
        String pcNumBhStr = decimalFormat.format(pcNumBh);
        pcNum = pcNumFirst + CalendarUtil.getCurrYear() + pcNumBhStr;
        Struts2Utils.renderJson(CommonUtil.generateJsonResult(Boolean.TRUE, null, pcNum));
        return "none";
    }

    // These accessors let Struts bind request parameters to the fields and let the JSP views read
    // them back.
    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public BlBuildlanditem getBlBuildlanditem() {
        return blBuildlanditem;
    }

    public void setBlBuildlanditem(BlBuildlanditem blBuildlanditem) {
        this.blBuildlanditem = blBuildlanditem;
    }

    public List<BlBuildlanditem> getBlBuildlanditemList() {
        return blBuildlanditemList;
    }

    public void setBlBuildlanditemList(List<BlBuildlanditem> blBuildlanditemList) {
        this.blBuildlanditemList = blBuildlanditemList;
    }

    public BlProjBuild getBlProjBuild() {
        return blProjBuild;
    }

    public void setBlProjBuild(BlProjBuild blProjBuild) {
        this.blProjBuild = blProjBuild;
    }

    public String getParamString() {
        return paramString;
    }

    public void setParamString(String paramString) {
        this.paramString = paramString;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getWdid() {
        return wdid;
    }

    public void setWdid(String wdid) {
        this.wdid = wdid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getProType() {
        return proType;
    }

    public void setProType(String proType) {
        this.proType = proType;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public BlPlotRemove getBlPlotRemove() {
        return blPlotRemove;
    }

    public void setBlPlotRemove(BlPlotRemove blPlotRemove) {
        this.blPlotRemove = blPlotRemove;
    }

    public List<BlPlotRemove> getBlPlotRemoveList() {
        return blPlotRemoveList;
    }

    public void setBlPlotRemoveList(List<BlPlotRemove> blPlotRemoveList) {
        this.blPlotRemoveList = blPlotRemoveList;
    }

    public List<HashMap<String, String>> getPlotMapList() {
        return plotMapList;
    }

    public void setPlotMapList(List<HashMap<String, String>> plotMapList) {
        this.plotMapList = plotMapList;
    }

    public List<TdicXzqVo> getXzqList() {
        return xzqList;
    }

    public void setXzqList(List<TdicXzqVo> xzqList) {
        this.xzqList = xzqList;
    }

    public String getPcNum() {
        return pcNum;
    }

    public void setPcNum(String pcNum) {
        this.pcNum = pcNum;
    }

    public String getPcNumType() {
        return pcNumType;
    }

    public void setPcNumType(String pcNumType) {
        this.pcNumType = pcNumType;
    }

    public Integer getPcNumBh() {
        return pcNumBh;
    }

    public void setPcNumBh(Integer pcNumBh) {
        this.pcNumBh = pcNumBh;
    }

    public List<PublicVo> getPcNumTypeList() {
        return pcNumTypeList;
    }

    public void setPcNumTypeList(List<PublicVo> pcNumTypeList) {
        this.pcNumTypeList = pcNumTypeList;
    }

    public List<PublicVo> getProjBsjbList() {
        return projBsjbList;
    }

    public void setProjBsjbList(List<PublicVo> projBsjbList) {
        this.projBsjbList = projBsjbList;
    }
}
