/*
 * Handles the web requests behind the report-package screens. It lists packages for the user's
 * region, opens and saves a package record, builds a province exchange zip and streams it for
 * download, and refreshes or deletes packages. It also plots missing plot geometry, writes the
 * workflow stage back as a status code, and returns area summaries as JSON. Request parameters
 * bound through the setters (proid, dkid, blProjBuild, dataFile, activityid, check) drive each
 * method. Results return either as a named JSP result, or as JSON or text written straight to the
 * response, followed by "none". The export needs two calls in order: generateReportZip writes a
 * zip under the webapp tmp folder and returns its path, then downloadFile accepts only a path
 * inside that folder, streams it and deletes it.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlAccsupply;
import cn.syvatec.buildland.entity.BlAccsupplyView;
import cn.syvatec.buildland.entity.BlBuildProjLand;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlLandarea;
import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlProjPlotRel;
import cn.syvatec.buildland.entity.BlSupplyTilthCensor;
import cn.syvatec.buildland.entity.BlSurveyArea;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.TdicXzqVo;
import cn.syvatec.buildland.exception.BuildLandException;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlLandareaService;
import cn.syvatec.buildland.service.BlProjBuildExchangeService;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlReportSubmitService;
import cn.syvatec.buildland.service.BlSupplyTilthCensorService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.FileUtil;
import cn.syvatec.buildland.utils.GeometryOperationUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.plat.service.SysTaskService;
import com.gtis.plat.vo.PfActivityVo;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;
import com.opensymphony.xwork2.ActionContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.ServletContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.geotools.feature.FeatureCollection;
import org.geotools.feature.FeatureIterator;
import org.geotools.geojson.feature.FeatureJSON;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 报件管理Action
 */
@Results(value = {
        @Result(name = "success", location = "/WEB-INF/views/report/report-list.jsp"),
        @Result(name = "input", location = "/WEB-INF/views/report/report-proj-build-info.jsp"),
        @Result(name = "jsydxminput", location = "/WEB-INF/views/report/report-jsydxm-info.jsp"),
        @Result(name = "manage", location = "/WEB-INF/views/report/report-manage.jsp"),
})
public class ReportProjBuildInfoAction implements ServletRequestAware, ServletResponseAware {

    // Generic persistence used for the direct getById, update and save calls that bypass the
    // services.
    @Autowired
    BaseDao baseDao;

    @Autowired
    BlProjPlotRelService blProjPlotRelService;

    @Autowired
    BlProjBuildService blProjBuildService;

    @Autowired
    BlProjBuildExchangeService blProjBuildExchangeService;

    @Autowired
    BlLandareaService blLandareaService;

    @Autowired
    BlSurveyBoundService blSurveyBoundService;

    @Autowired
    BlBuildlanditemService blBuildlanditemService;

    @Autowired
    BlReportSubmitService blReportSubmitService;

    @Autowired
    BlSupplyTilthCensorService blSupplyTilthCensorService;

    // Injected lookup list; it and the other injected lists are only handed to the JSP pages
    // through their getters.
    @Resource
    @Qualifier("projTypeList")
    List<PublicVo> projTypeList;

    // Used only by changePcZmzt, to turn activityid into an activity whose name selects the status
    // code.
    @Resource
    @Qualifier("TaskService")
    SysTaskService taskService;

    private HttpServletRequest request;

    // Set by setServletResponse; only changePcZmzt writes through this field, the other methods
    // fetch the response from ServletActionContext.
    private HttpServletResponse response;

    // Filled from the form when saving and loaded from the database when opening, then read back
    // by the input pages through getBlProjBuild.
    private BlProjBuild blProjBuild;

    // A single package id for most methods; deleteRecord and createMoreGeo split it on commas and
    // handle each entry.
    private String proid;

    // Read by the two JSON methods; getReportJson first treats it as a plot id, while
    // getNewReportJson first treats it as a package id.
    private String dkid;

    // Outcome flag as the text "true" or "false", sent with message through
    // PublicUtil.returnAjaxResponse.
    private String result;

    private String message;

    // Folder ids set by createFileCenterNode; they stay 0 if the file-center calls fail before
    // reaching them.
    private int nodeId_city;
    private int nodeId_province;
    private int nodeId_country;
    // Project folder id set only by openProjManage, and left null when no folder is found there.
    private Integer nodeId;

    // File-center token for the project folder, set by createFileCenterNode or openProjManage for
    // the page to use.
    private String token;

    // Workflow activity id supplied by the request; changePcZmzt resolves it to decide which
    // status to write.
    private String activityid;

    private String taskid;

    private String userid;

    @Resource
    @Qualifier("NodeService")
    private NodeService nodeService;

    // Absolute path of the file to download; it is normally the zip path returned by
    // generateReportZip and must resolve inside the webapp tmp folder.
    private String dataFile;

    // Paging query built by execute from a named query and an optional region parameter.
    private SplitParam splitParam;//查询对象

    @Resource
    @Qualifier("spztList")
    List<PublicVo> spztList;

    @Resource
    @Qualifier("sxqzList")
    List<PublicVo> sxqzList;

    @Resource
    @Qualifier("yearList")
    List<PublicVo> yearList;

    // Region drop-down list built by execute; it stays null when the user has no region code.
    private List<TdicXzqVo> xzqList;

    @Resource
    @Qualifier("pcNumTypeList")
    List<PublicVo> pcNumTypeList;

    // Taken from the request, then overwritten by execute so it is "true" only for an admin who
    // also asked for it.
    private String delable;

    private String createGeo;

    // Passed unchanged to GeometryOperationUtil.insertGeometry by createMoreGeo.
    private String check;

    private String showCreateGeoBtn;

    @Resource
    @Qualifier("projBsjbList")
    private List<PublicVo> projBsjbList;

    @Resource
    @Qualifier("projBljgList")
    private List<PublicVo> projBljgList;

    // Area divisor: getReportJson sets it as the plot area unit and divides the summed ownership
    // areas by it, so 25000 becomes 2.5.
    private static final int AREA_UNIT_PFM = 10000;//面积系数


    // ================================= Action方法 ====================================================================

    public String execute() throws Exception {
        // A new query object is built on every call, so no filter carries over from a previous
        // request.
        splitParam = new SplitParamImpl();
        String xzqdm = PlatformHelper.getUserRegionCode(ServletActionContext.getRequest());
        if (StringUtils.isNotBlank(xzqdm)) {
            XzqModel xzqModel = new XzqModel(xzqdm);
            List<TdicXzqVo> tmpXzqList = xzqModel.getXzqList();
            xzqList = new ArrayList<TdicXzqVo>();
            // The first option has an empty code so the drop-down can start with no region chosen.
            TdicXzqVo tempVo = new TdicXzqVo();
            tempVo.setXzqdm("");
            tempVo.setXzqmc("---请选择---");
            xzqList.add(tempVo);
            if (tmpXzqList != null) {
                for (int i = 0; i < tmpXzqList.size(); i++) {
                    TdicXzqVo xzqVo = tmpXzqList.get(i);
                    // Only child regions whose Xzjc equals "1" are offered; a null list from
                    // XzqModel leaves just the placeholder.
                    if (StringUtils.equals("1", xzqVo.getXzjc())) {
                        xzqList.add(xzqVo);
                    }
                }
            }
            // A six-character code ending in "00" is cut to its first four characters before it
            // becomes REGION_CODE, so "123400" is passed as "1234".
            if (StringUtils.length(xzqdm) == 6 && StringUtils.endsWith(xzqdm, "00")) {
                xzqdm = StringUtils.substring(xzqdm, 0, 4);
            }
            HashMap param = new HashMap();
            param.put("REGION_CODE", xzqdm);
            splitParam.setQueryParam(param);
        }
        splitParam.setQueryString("getProjBuildList");
        //根据权限设置是否能进行删除
        if (PlatformHelper.getUserInfo().isAdmin() && StringUtils.equals(delable, "true")) {
            delable = "true";
        } else {
            delable = "false";
        }
        return "success";
    }

    public String openRecord() throws Exception {
        // A missing record is replaced by an unsaved object carrying the requested id, so the form
        // still opens for a new package.
        blProjBuild = baseDao.getById(BlProjBuild.class, proid);
        if (blProjBuild == null) {
            blProjBuild = new BlProjBuild();
            blProjBuild.setPbId(proid);
        }

        // The linked land record supplies the accept date when it has a city date; otherwise the
        // stored accept date is kept.
        BlBuildProjLand blBuildProjLand = blReportSubmitService.findByproId((blProjBuild.getPbId()));
        if(blBuildProjLand == null){
            blBuildProjLand = new BlBuildProjLand();
        }
        if(blBuildProjLand.getCityGovDate() != null){
            blProjBuild.setAcceptDate(blBuildProjLand.getCityGovDate());
        }

        // Creates the project's file-center folders; any failure there is only printed, so the
        // page still opens with zero folder ids.
        createFileCenterNode(proid);
        return "input";
    }

    public String saveRecord() throws Exception {
        // Saving needs a bound record with a non-blank pbId; otherwise a failure JSON is written.
        if (blProjBuild != null && StringUtils.isNotBlank(blProjBuild.getPbId())) {
            // The province date and issue number are copied from the reply date and issue on every
            // save, overwriting what the form sent for them.
            blProjBuild.setProvinceDate(blProjBuild.getReplyDate());
            blProjBuild.setProvinceIssue(blProjBuild.getReplyIssue());
            //新立报件生成条形码
            if(StringUtils.isBlank(blProjBuild.getTxm())){
                Integer newBpjNo = blProjBuildService.queryBpjNo();
                //条形码组成 配置的行政区划代码+年度+顺序号+随机产生的3位数字
                blProjBuild.setTxm(PlatformHelper.getConfigXzqdm() +
                        CalendarUtil.getCurrYear().substring(2, 4) +
                        String.format("%02d", newBpjNo) +
                        String.valueOf((int) (Math.random() * 899) + 100));
            }
            //条形码长度不能超过13位
            if(blProjBuild.getTxm().length() > 13){
                blProjBuild.setTxm(StringUtils.substring(blProjBuild.getTxm(), 0, 13));
            }
            baseDao.update(blProjBuild);
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } else {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }


        // "none" tells the framework that the response body has already been written.
        return "none";
    }

    // Same loading as openRecord but without the accept-date lookup, and it shows the project
    // input page instead.
    public String openJsydxmRecord() throws Exception {
        blProjBuild = baseDao.getById(BlProjBuild.class, proid);
        if (blProjBuild == null) {
            blProjBuild = new BlProjBuild();
            blProjBuild.setPbId(proid);
        }

        createFileCenterNode(proid);
        return "jsydxminput";
    }

    public String saveJsydxmRecord() throws Exception {
        if (blProjBuild != null && StringUtils.isNotBlank(blProjBuild.getPbId())) {
            // The stored record is reloaded and only eight fields from the form are copied onto
            // it, so every other column keeps its stored value.
            BlProjBuild temProjBuild = baseDao.getById(BlProjBuild.class, blProjBuild.getPbId());
            if(temProjBuild !=null){
                temProjBuild.setToDate(blProjBuild.getToDate());
                temProjBuild.setAcceptor(blProjBuild.getAcceptor());
                temProjBuild.setTel(blProjBuild.getTel());
                temProjBuild.setYwlb(blProjBuild.getYwlb());
                temProjBuild.setResult(blProjBuild.getResult());
                temProjBuild.setXxpfwh(blProjBuild.getXxpfwh());
                temProjBuild.setQrxx(blProjBuild.getQrxx());
                temProjBuild.setRemark(blProjBuild.getRemark());
                baseDao.update(temProjBuild);
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
            }
        } else {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }

        return "none";
    }

    private int queryBpjNo(){
        String sql = "select max(nvl2(t.fromBpjNo,substr(t.fromBpjNo,11),0)) from BlProjBuild t where t.projYear=?0";
        Object bpjNoObj = baseDao.getUniqueResultByJpql(sql, CalendarUtil.getCurrYear());
        int oldNo = bpjNoObj!=null?Integer.parseInt(String.valueOf(bpjNoObj)):0;
        oldNo ++;
        return oldNo;
    }


    // Looks up or creates the project folder named after proID in the workflow workspace, keeps
    // its token, then ensures three fixed child folders and records their ids.
    private void createFileCenterNode(String proID) throws Exception {
        //获取文件中心对应项目主节点
        Space space = null;
        try {
            space = nodeService.getWorkSpace("WORK_FLOW_STUFF", true);
            Node prjNode = nodeService.getNode(space.getId(), proID, true);
            Integer nodeId = prjNode.getId();
            token = nodeService.getToken(prjNode);
            // 对应各部分节点
            Node cityNode = getOrCreateNode(nodeId, "市批文");
            nodeId_city = cityNode.getId();
            Node provinceNode = getOrCreateNode(nodeId, "省批文");
            nodeId_province = provinceNode.getId();
            Node countryNode = getOrCreateNode(nodeId, "部批文");
            nodeId_country = countryNode.getId();
        } catch (Exception e) {
            // Any exception is printed and swallowed; ids not yet reached keep their current
            // values, which are 0 on a fresh action.
            System.out.println("文件中心异常：" + e.getMessage());
        }
    }

    /**
     * 文件中心获取或创建当前节点
     *
     * @param nid   当前节点id
     * @param fName 创建节点的名称
     */
    public Node getOrCreateNode(Integer nid, String fName) {
        // Returns the child folder fName under nid. A lookup that throws leads to creating and
        // saving the folder, and a lookup that returns null is retried and the result renamed and
        // saved, so both outcomes end with the name, view name and description equal to fName.
        Node nodeChild = null;
        try {
            nodeChild = nodeService.getNode(nid, fName, true);
        } catch (Exception e) {
            nodeChild = nodeService.createNode(nid, fName);
            nodeChild.setViewName(fName);
            nodeChild.setName(fName);
            nodeChild.setDescription(fName);
            nodeService.save(nodeChild);
        }
        if (nodeChild == null) {
            nodeChild = nodeService.getNode(nid, fName, true);
            nodeChild.setViewName(fName);
            nodeChild.setName(fName);
            nodeChild.setDescription(fName);
            nodeService.save(nodeChild);
        }
        return nodeChild;
    }

    /*
    *@Description:生成省级报件压缩包
     */
    public String generateReportZip() throws Exception {
        // A blank proid skips straight to the failure JSON.
        if (StringUtils.isNotBlank(proid)) {
            BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class, proid);
            //插入报件相关的给建土批文信息
            insertViewBlAccsupply(blProjBuild.getPbId());
            ActionContext ac = ActionContext.getContext();
            // The servlet context is read from the action context to turn the web root into a
            // file-system path for the templates and the tmp folder.
            ServletContext sc = (ServletContext) ac.get("com.opensymphony.xwork2.dispatcher.ServletContext");
            String rootPath = sc.getRealPath("/");
            String templateDir = rootPath + "/common/template/report/provinceZip";
            String templateFilePath = templateDir + "/template.xml";
            String tmpDir = rootPath + "/tmp";
            // Only one level is created here; the export folder below uses mkdirs for its nested
            // path.
            if (!new File(tmpDir).exists()) {
                new File(tmpDir).mkdir();
            }
            // A fresh UUID folder per call keeps concurrent exports apart, and the inner folder is
            // named after the package's fromBpjNo.
            String exportFileDir = tmpDir + "/" + UUIDGenerator.generate() + "/" + blProjBuild.getFromBpjNo();
            if (!new File(exportFileDir).exists()) {
                new File(exportFileDir).mkdirs();
            }
            //生成数据文件
            FileUtils.copyFile(new File(templateDir + "/emptyTable.txt"), new File(exportFileDir + "/emptyTable.txt"));
            // The exchange service fills exportFileDir from the XML template, and a null return
            // counts as failure.
            File exportFile = blProjBuildExchangeService.toProvinceExchangeFile(proid, new File(templateFilePath), exportFileDir);
            String zipFilePath = tmpDir + "/" + blProjBuild.getFromBpjNo() + ".zip";
            // On success the zip path goes back as the JSON data, for a later downloadFile call;
            // in both outcomes the working folder is deleted first.
            if (exportFile != null && FileUtil.zip(zipFilePath, new File(exportFileDir))) {
                FileUtil.deleteDirectory(exportFileDir);//删除临时目录
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, zipFilePath, "导出报件成功！"));
                return "none";
            } else {
                FileUtil.deleteDirectory(exportFileDir);//删除临时目录
            }
        }
        Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "导出报件失败！"));
        return "none";
    }

    /*
    *@Description:插入报件对应的给建土批文信息
     */
    public Boolean insertViewBlAccsupply(String pbId) throws Exception {
        // Existing view rows for pbId are deleted first, so repeated exports do not pile up
        // duplicates.
        blSupplyTilthCensorService.deleteBlsupplyView(pbId);
        boolean isInsert=false;
        BlSupplyTilthCensor blSupplyTilthCensor = blSupplyTilthCensorService.findByPbId(pbId);
        // The supply records are grouped into runs of consecutive entries with the same xmbh, and
        // each run becomes one view row with the areas summed and the plot numbers joined.
        // Grouping is by adjacency only, so equal xmbh values that are not next to each other
        // produce separate rows.
        List<BlAccsupply> blAccsupplyList = blSupplyTilthCensorService.findBlAccsupplyListByStcId(blSupplyTilthCensor.getStcId());
        String xmbh = "";
        Double area = 0.00;
        String dkbh = "";
        // Holds the xmbh of the run open before record i, so the last-record check below can tell
        // whether the final record started a new run.
        String lastXmbh="";//记录上一个项目编号
        for (int i = 0; i < blAccsupplyList.size(); i++) {
            BlAccsupply tempVo = blAccsupplyList.get(i);
            // The first record only opens a run; rows are written when a later record closes one.
            if (i == 0) {
                xmbh = tempVo.getXmbh();
            } else {
                lastXmbh=xmbh;
                // A run closes when xmbh changes, or at the last record when it still belongs to
                // the open run.
                if (!xmbh.equals(tempVo.getXmbh()) ||
                        (xmbh.equals(tempVo.getXmbh()) && i == (blAccsupplyList.size() - 1))) {
                    BlAccsupplyView tempViewVo = new BlAccsupplyView();
                    tempViewVo.setId(UUIDGenerator.generate());
                    // When the last record shares the open xmbh, its area and plot number are
                    // folded in. For areas 1 and 2 under xmbh A, the row gets 3 and the plot
                    // string "d1,d2".
                    if (i == (blAccsupplyList.size() - 1) && xmbh.equals(tempVo.getXmbh())) {
                        tempViewVo.setPlotArea(area + tempVo.getSupplyArea());
                        dkbh = dkbh + tempVo.getDkbh();
                    } else {
                        tempViewVo.setPlotArea(area);
                    }
                    String tempDkbh = dkbh;
                    area = 0.00;//清空面积
                    dkbh = "";//清空地块编号
                    // Row metadata comes from record i-1, the last member of the run being closed,
                    // not from the record that closed it.
                    tempViewVo.setStpId(blAccsupplyList.get(i - 1).getAccId());
                    tempViewVo.setRegisterNo(blAccsupplyList.get(i - 1).getBah());
                    tempViewVo.setMapNo(blAccsupplyList.get(i - 1).getTfh());
                    tempViewVo.setClassName(PublicUtil.getDlmcByDlbm(blAccsupplyList.get(i - 1).getTdxz()));
                    //需要规范地块编号的显示
                    String newPlotNo = tempDkbh.replaceAll(blAccsupplyList.get(i - 1).getXmbh(),"").replaceAll("-","");
                    if(newPlotNo.endsWith(",")){
                        tempViewVo.setPlotNo(newPlotNo.substring(0,newPlotNo.length()-1));
                    }else{
                        tempViewVo.setPlotNo(newPlotNo);
                    }
                    tempViewVo.setStsStsId(blAccsupplyList.get(i - 1).getStcId());
                    // The literal text "null" is removed, so a missing part leaves that side
                    // empty, e.g. xmbh "P1" with no bah gives "P1@".
                    tempViewVo.setXmkNo((blAccsupplyList.get(i - 1).getXmbh() + "@" + blAccsupplyList.get(i - 1).getBah()).replaceAll("null", ""));
                    tempViewVo.setProid(pbId);
                    baseDao.save(tempViewVo);
                    xmbh = tempVo.getXmbh();
                }
                // A last record whose xmbh differs from the previous run gets its own row. For
                // xmbh A, A, B with areas 1, 2, 4, the rows are A with area 3 and B with area 4.
                if (i == (blAccsupplyList.size() - 1) && !lastXmbh.equals(tempVo.getXmbh())) {
                    //最后一条如果xmbh变了；那么最后一条需要单独建一个批文
                    BlAccsupplyView tempViewVo = new BlAccsupplyView();
                    tempViewVo.setId(UUIDGenerator.generate());
                    tempViewVo.setPlotArea(tempVo.getSupplyArea());
                    tempViewVo.setStpId(tempVo.getAccId());
                    tempViewVo.setRegisterNo(tempVo.getBah());
                    tempViewVo.setMapNo(tempVo.getTfh());
                    tempViewVo.setClassName(PublicUtil.getDlmcByDlbm(tempVo.getTdxz()));
                    tempViewVo.setPlotNo(tempVo.getDkbh());
                    tempViewVo.setStsStsId(tempVo.getStcId());
                    tempViewVo.setXmkNo((tempVo.getXmbh() + "@" + tempVo.getBah()).replaceAll("null", ""));
                    tempViewVo.setProid(pbId);
                    baseDao.save(tempViewVo);
                }

            }
            // The current record is added to the open run after any row is written, so a closing
            // record starts the next run with its own area.
            area = area + tempVo.getSupplyArea();
            dkbh = dkbh + tempVo.getDkbh() + ",";
            // With exactly one record no later record ever closes the run, so its row is written
            // straight from that record; an empty list writes nothing.
            if(blAccsupplyList.size()==1){
                BlAccsupplyView tempViewVo = new BlAccsupplyView();
                tempViewVo.setId(UUIDGenerator.generate());
                tempViewVo.setPlotArea(tempVo.getSupplyArea());
                tempViewVo.setStpId(tempVo.getAccId());
                tempViewVo.setRegisterNo(tempVo.getBah());
                tempViewVo.setMapNo(tempVo.getTfh());
                tempViewVo.setClassName(PublicUtil.getDlmcByDlbm(tempVo.getTdxz()));
                tempViewVo.setPlotNo(tempVo.getDkbh());
                tempViewVo.setStsStsId(tempVo.getStcId());
                tempViewVo.setXmkNo((tempVo.getXmbh() + "@" + tempVo.getBah()).replaceAll("null", ""));
                tempViewVo.setProid(pbId);
                baseDao.save(tempViewVo);
            }
        }
        return isInsert;
    }


    public String downloadFile() throws Exception {
        // A blank path is an error rather than a silent no-op, and the BuildLandException goes
        // back to the framework.
        if (!StringUtils.isBlank(dataFile)) {
            //生成下载文件名
            HttpServletResponse response = ServletActionContext.getResponse();
            File tmpFile = new File(dataFile);
            // Files that are missing or lie outside the webapp tmp folder are ignored, and nothing
            // is written to the response.
            if (tmpFile.exists() && isInTmpDir(tmpFile)) {
                // 设置强制下载不打开
                response.setContentType("application/form-data");//二进制支持的下载
                //浏览器响应下载头
                response.setHeader("Content-Disposition", "attachment; filename=" + tmpFile.getName());
                FileInputStream in = null;
                ServletOutputStream out = null;
                try {
                    in = new FileInputStream(dataFile);
                    out = response.getOutputStream();
                    // Copies in 1 KB blocks until read returns -1.
                    byte[] data = new byte[1024];
                    int temp = -1;
                    while ((temp = in.read(data)) != -1) {
                        out.write(data, 0, temp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    out.flush();
                    out.close();
                    in.close();
                    // The file is deleted after streaming, so each exported zip can be downloaded
                    // once.
                    FileUtil.deleteFile(dataFile);
                }
            }
        } else {
            throw new BuildLandException("导出的数据文件路径为空！");
        }
        return "none";
    }

    private boolean isInTmpDir(File file) throws IOException {
        // Canonical paths resolve ".." and links, so the prefix test compares real locations
        // rather than the text the client sent.
        ServletContext sc = (ServletContext) ActionContext.getContext().get("com.opensymphony.xwork2.dispatcher.ServletContext");
        String tmpPath = new File(sc.getRealPath("/") + "/tmp").getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // A separator is appended so that a sibling such as "tmp2" does not pass as inside "tmp";
        // a backslash separator is also accepted.
        return filePath.startsWith(tmpPath + File.separator) || filePath.startsWith(tmpPath + "\\");
    }

    public String refreshBlProjBuild() throws Exception {
        // Defaults to failure, so a blank proid or an exception both reply "false" with the
        // generic message.
        message="操作异常";
        result="false";
        try {
            if(StringUtils.isNotBlank(proid)){
                List<BlProjPlotRel> relList=blProjPlotRelService.findBlProjPlotRelListByPbId(proid);
                // A package with no plot relations is refused before any refresh runs.
                if(relList==null || relList.size()<1){
                    message="报件至少需要一个地块！";
                    result="false";
                }else{
                    //刷新报件基本信息
                    blProjBuildService.deleteAndRefreshBlProjBuild(proid);
                    message="操作成功";
                    result="true";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

    public String openProjManage() throws Exception {
        // Unlike openRecord, no placeholder is made, so an unknown proid leaves blProjBuild null
        // for the page.
        blProjBuild = baseDao.getById(BlProjBuild.class, proid);

        //获取项目文件夹节点信息
        Node prjNode = PublicUtil.getNode(proid, "WORK_FLOW_STUFF");
        if(prjNode!=null){
            nodeId = prjNode.getId();
            token = nodeService.getToken(prjNode);
        }

        return "manage";
    }

    public String deleteRecord() throws Exception {

        try {
            if (StringUtils.isNotBlank(proid)) {
                // Entries that are empty after splitting are skipped; each id has its workflow
                // instance removed, when it has one, before the package itself.
                String[] idArray = proid.split(",");
                if (idArray != null) {
                    for (int i = 0; i < idArray.length; i++) {
                        if (StringUtils.isNotBlank(idArray[i])) {
                            //删除报件关联流程
                            PfWorkFlowInstanceVo workFlowInstanceVo = PlatformHelper.getSysWorkFlowInstanceService().getWorkflowInstance(idArray[i]);
                            if (workFlowInstanceVo != null) {
                                PlatformHelper.getWorkFlowCoreService().deleteWorkFlowInstance(PlatformHelper.getUserId(), idArray[i]);
                            }
                            //删除报件
                            blProjBuildService.deleteBlProjBuild(idArray[i]);
                        }
                    }
                }
            }
            message="删除数据成功！";
            result="true";
        } catch (Exception e) {
            e.printStackTrace();
            message="删除数据失败！";
            result="false";
        }

        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

    public String getReportJson() throws Exception {
        HashMap jsonMap = new HashMap();
        Double gyArea = 0.00;
        Double jtArea = 0.00;
        try {
            // A blank dkid returns "none" without writing a body.
            if (StringUtils.isNotBlank(dkid)) {
                BlLandarea blLandarea = new BlLandarea();
                //查找报件信息
                blProjBuild = blProjPlotRelService.findBlProjBuildByProId(dkid);
                if (blProjBuild == null) {
                    blProjBuild = new BlProjBuild();
                }else{
                    //查找面积信息
                    blLandarea = blLandareaService.findByProId(blProjBuild.getPbId());
                }
                // A missing area record becomes an empty one, so the package-level totals below
                // may be null.
                if(blLandarea==null){
                    blLandarea = new BlLandarea();
                }
                jsonMap.put("pcid", blProjBuild.getPbId());
                // Package-level totals come from the stored area record, while the per-plot
                // figures below are computed from survey data.
                jsonMap.put("area", blLandarea.getTotalarea());
                jsonMap.put("nydArea", blLandarea.getLandArea1());
                jsonMap.put("gdArea", blLandarea.getLandArea11());
                jsonMap.put("jsydArea", blLandarea.getArea2());
                jsonMap.put("wlydArea", blLandarea.getArea3());

                List<HashMap> dkList = new ArrayList<HashMap>();
                //查找报件地块关系
                List<BlBuildlanditem> itemList = blProjPlotRelService.findBlBuildlanditemListByPbId(blProjBuild.getPbId());
                //无报件地块关系时按地块id直接查找
                if(itemList==null || itemList.size()==0){
                    BlBuildlanditem item = baseDao.getById(BlBuildlanditem.class, dkid);
                    if(item!=null){
                        itemList = new ArrayList<BlBuildlanditem>();
                        itemList.add(item);
                    }
                }
                if (itemList != null && itemList.size() > 0) {
                    for (int i = 0; i < itemList.size(); i++) {
                        BlBuildlanditem item = itemList.get(i);
                        PlotAreaModel plotAreaModel = blSurveyBoundService.getPlotAreaModelByProId(item.getProId());
                        if (plotAreaModel != null) {
                            // Per-plot areas are reported in the 10000 unit set here.
                            plotAreaModel.setAreaUnit(AREA_UNIT_PFM);
                            //获取地块各地类面积
                            Double area = plotAreaModel.getAreaBydlmAndqsxz(null, true, true);
                            Double nydArea = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD, true, true);
                            Double gdArea = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_GD, true, true);
                            Double jsydArea = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD, true, true);
                            Double wlydArea = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD, true, true);
                            //获取地块国有面积、集体面积
                            Double gyAreaDk = plotAreaModel.getAreaBydlmAndqsxz(null, true, false);
                            Double jtAreaDk = plotAreaModel.getAreaBydlmAndqsxz(null, false, true);
                            HashMap itemMap = new HashMap();
                            itemMap.put("dkid", item.getProId());
                            itemMap.put("area", area);
                            itemMap.put("nydArea", nydArea);
                            itemMap.put("gdArea", gdArea);
                            itemMap.put("jsydArea", jsydArea);
                            itemMap.put("wlydArea", wlydArea);
                            itemMap.put("gyArea", gyAreaDk);
                            itemMap.put("jtArea", jtAreaDk);

                            // The ownership totals are summed from the raw survey rows of every
                            // plot and scaled only at the end.
                            List<BlSurveyArea> tempAreaList = plotAreaModel.getBlSurveyAreaList();
                            for (BlSurveyArea tempVo : tempAreaList) {
                                if (tempVo.getGyArea() != null) {
                                    gyArea = gyArea + tempVo.getGyArea();
                                }
                                if (tempVo.getJtArea() != null) {
                                    jtArea = jtArea + tempVo.getJtArea();
                                }
                            }

                            dkList.add(itemMap);
                        }
                    }
                }
                // Zero sums report 0.00; other sums are divided by 10000 and rounded to four
                // decimals, so 12345 becomes 1.2345.
                jsonMap.put("gyArea", gyArea==0?0.00:CommonUtil.doubleToDouble(gyArea/AREA_UNIT_PFM, 4));
                jsonMap.put("jtArea", jtArea==0?0.00:CommonUtil.doubleToDouble(jtArea/AREA_UNIT_PFM, 4));
                jsonMap.put("dkList", dkList);
                System.out.println(JSONUtil.serialize(jsonMap));
                // The JSON is sent as text/html in UTF-8 for the page's AJAX handler.
                ServletActionContext.getResponse().setContentType("text/html;charset=UTF-8");
                PrintWriter out = ServletActionContext.getResponse().getWriter();
                out.println(JSONUtil.serialize(jsonMap));
                out.flush();
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "none";
    }

    public String updateGeometry() throws Exception {
        message="操作失败！";
        result="false";
        try {
            if(StringUtils.isNotBlank(proid)){
                // A missing package still gets a placeholder carrying the id, so the geometry
                // update receives a package object.
                blProjBuild = baseDao.getById(BlProjBuild.class, proid);
                if (blProjBuild == null) {
                    blProjBuild = new BlProjBuild();
                    blProjBuild.setPbId(proid);
                }
                List<BlBuildlanditem> itemList=blProjPlotRelService.findBlBuildlanditemListByPbId(proid);
                if(itemList!=null && itemList.size()>0){
                    for(int i=0;i<itemList.size();i++){
                        // Each related plot's geometry is updated with the package and the fixed
                        // status label.
                        blProjBuildService.updatePlotGeometry(blProjBuild, itemList.get(i).getProId(), "已批未供");
                    }
                }
            }
            // Success is reported even when proid is blank or no plots are related; only an
            // exception leaves the failure defaults.
            message="操作成功！";
            result="true";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

    public String createMoreGeo() throws Exception{
        // Collects one line per plot that failed to plot; it stays empty when every plot succeeds.
        message="";
        try {
            if (StringUtils.isNotBlank(proid)) {
                String[] idArray = proid.split(",");
                if (idArray != null) {
                    for (int i = 0; i < idArray.length; i++) {
                        if (StringUtils.isNotBlank(idArray[i])) {
                            String busiType="";
                            // The business type comes from configuration per package and defaults
                            // to "bpdk".
                            busiType= PublicUtil.getBusiTypeByConfig(idArray[i]);
                            if (StringUtils.isBlank(busiType)) {
                                busiType = "bpdk";//报批地块
                            }

                            //获取报件信息
                            BlProjBuild bpb=baseDao.getById(BlProjBuild.class, idArray[i]);
                            if(bpb!=null){
                                List<BlProjPlotRel> relList=blProjPlotRelService.findBlProjPlotRelListByPbId(idArray[i]);
                                if(relList!=null && relList.size()>0){
                                    for(int j=0;j<relList.size();j++){
                                        // Only plots with no existing feature are plotted, so
                                        // plots already on the map are left as they are.
                                        String geoJson=GeometryOperationUtil.queryGeometry(relList.get(j).getProId(), null);
                                        boolean hasGeo=false;
                                        if(StringUtils.isNotBlank(geoJson)){
                                            FeatureJSON queryJson = new FeatureJSON();
                                            FeatureCollection queryCollection = queryJson.readFeatureCollection(geoJson);
                                            if(queryCollection!=null && queryCollection.size()>0){
                                                FeatureIterator queryIterator = queryCollection.features();
                                                if(queryIterator.hasNext()){
                                                    hasGeo=true;
                                                }
                                            }
                                        }
                                        if(!hasGeo){
                                            // Geometry is built from the plot's stored boundary
                                            // points; a plot with no points is skipped without any
                                            // message.
                                            List<BlPntCoord> pntList=blSurveyBoundService.getPntCoordListByProId(relList.get(j).getProId());
                                            if(pntList!=null && pntList.size()>0){
                                                HashMap<String, String> busiMap= GeometryOperationUtil.getBusiMap(busiType, relList.get(j).getProId());
                                                String geometry=PublicUtil.getFeatureCollectionGeometry(pntList, busiMap);
                                                String isok=GeometryOperationUtil.insertGeometry(relList.get(j).getProId(), busiType, check, geometry);
                                                // Any reply other than "true", ignoring case,
                                                // including a blank one, counts as a failure for
                                                // that plot.
                                                if(!StringUtils.isNotBlank(isok) || (StringUtils.isNotBlank(isok) &&
                                                        !StringUtils.equalsIgnoreCase(isok, "true"))){
                                                    message += "报件【"+bpb.getProjName()+"】地块【"+busiMap.get("DKMC")+"】上图失败；\r\n<br>";
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // result is "true" even when some plots failed, and the collected messages then
            // replace the success text.
            if(StringUtils.isBlank(message)){
                message="操作成功！";
            }
            result="true";
        } catch (Exception e) {
            e.printStackTrace();
            message="删操作失败！";
            result="false";
        }
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

    public String changePcZmzt() throws Exception {
        message="";
        String flag="";
        // A missing package skips the update, and the empty message is still written.
        blProjBuild=blProjBuildService.get(proid);
        if(null!=blProjBuild) {
            //根据当前环节回写报件项目状态
            PfActivityVo activityVo = taskService.getActivity(activityid);
            if(null!=activityVo){
                String atName=activityVo.getActivityName();
                // Each of three activity names maps to status "1", "2" or "3"; any other activity
                // sets flag, so nothing is saved.
                if("报件组卷合成".equals(atName)){
                    blProjBuild.setXmzt("1");
                }else if("报件上报".equals(atName)){
                    blProjBuild.setXmzt("2");
                }else if("登记批文办结".equals(atName)){
                    blProjBuild.setXmzt("3");
                }else{
                    flag="true";
                }
                if(StringUtils.isBlank(flag)){
                    baseDao.update(blProjBuild);
                }
            }
        }
        // Writes message as plain text through the injected response; it is always empty here.
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        out.println(message);
        out.flush();
        out.close();
        return "none";
    }
    public String getNewReportJson() throws Exception {
        HashMap jsonMap = new HashMap();
        Double gyArea = 0.00;
        Double jtArea = 0.00;
        try {
            if (StringUtils.isNotBlank(dkid)) {
                BlLandarea blLandarea = new BlLandarea();
                //查找报件信息
                blProjBuild = blProjBuildService.get(dkid);
                if (blProjBuild != null){
                    //查找面积信息
                    blLandarea = blLandareaService.findByProId(blProjBuild.getPbId());
                    if(blLandarea==null){
                        blLandarea = new BlLandarea();
                    }
                    jsonMap.put("pcid", blProjBuild.getPbId());
                    // Stored package totals are multiplied by 10000 before being returned.
                    jsonMap.put("area", blLandarea.getTotalarea()*10000);
                    jsonMap.put("nydArea", blLandarea.getLandArea1()*10000);
                    jsonMap.put("gdArea", blLandarea.getLandArea11()*10000);
                    jsonMap.put("jsydArea", blLandarea.getArea2()*10000);
                    jsonMap.put("wlydArea", blLandarea.getArea3()*10000);
                }else{
                    // When dkid is not a package, the totals come from dkid's own survey area
                    // model without setting an area unit.
                    blProjBuild = new BlProjBuild();
                    PlotAreaModel pm=blSurveyBoundService.getPlotAreaModelByProId(dkid);
                    if(pm!=null){
                        jsonMap.put("area", pm.getAreaBydlmAndqsxz(null, true, true));//总面积
                        jsonMap.put("nydArea", pm.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD, true, true));//农用地面积
                        jsonMap.put("gdArea", pm.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_GD, true, true));//耕地面积
                        jsonMap.put("jsydArea", pm.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD, true, true));//建设用地面积
                        jsonMap.put("wlydArea", pm.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD, true, true));//未利用地面积
                        jsonMap.put("gyArea", pm.getAreaBydlmAndqsxz(null, true, false));//权属性质 国有
                        jsonMap.put("jtArea", pm.getAreaBydlmAndqsxz(null, false, true));//权属性质 集体
                    }
                }
                // For a placeholder package the pbId is null, so the lookup relies on the fallback
                // below that treats dkid as a land item id.
                List<BlBuildlanditem> itemList = blProjPlotRelService.findBlBuildlanditemListByPbId(blProjBuild.getPbId());
                //无报件地块关系时按地块id直接查找
                if(itemList==null || itemList.size()==0){
                    BlBuildlanditem item = baseDao.getById(BlBuildlanditem.class, dkid);
                    if(item!=null){
                        itemList = new ArrayList<BlBuildlanditem>();
                        itemList.add(item);
                    }
                }
                if (itemList != null && itemList.size() > 0) {
                    for (int i = 0; i < itemList.size(); i++) {
                        BlBuildlanditem item = itemList.get(i);
                        PlotAreaModel plotAreaModel = blSurveyBoundService.getPlotAreaModelByProId(item.getProId());
                        if (plotAreaModel != null) {
                            //获取地块各地类面积
                            Double area = plotAreaModel.getAreaBydlmAndqsxz(null, true, true);
                            Double nydArea = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD, true, true);
                            Double gdArea = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_NYD_GD, true, true);
                            Double jsydArea = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD, true, true);
                            Double wlydArea = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_WLYD, true, true);
                            //获取地块国有面积、集体面积
                            Double gyAreaDk = plotAreaModel.getAreaBydlmAndqsxz(null, true, false);
                            Double jtAreaDk = plotAreaModel.getAreaBydlmAndqsxz(null, false, true);
                            HashMap itemMap = new HashMap();
                            itemMap.put("dkid", item.getProId());
                            itemMap.put("area", area);
                            itemMap.put("nydArea", nydArea);
                            itemMap.put("gdArea", gdArea);
                            itemMap.put("jsydArea", jsydArea);
                            itemMap.put("wlydArea", wlydArea);
                            itemMap.put("gyArea", gyAreaDk);
                            itemMap.put("jtArea", jtAreaDk);

                            List<BlSurveyArea> tempAreaList = plotAreaModel.getBlSurveyAreaList();
                            // Raw gyArea and jtArea values of every plot's survey rows are summed.
                            for (BlSurveyArea tempVo : tempAreaList) {
                                if (tempVo.getGyArea() != null) {
                                    gyArea = gyArea + tempVo.getGyArea();
                                }
                                if (tempVo.getJtArea() != null) {
                                    jtArea = jtArea + tempVo.getJtArea();
                                }
                            }
                        }
                    }
                }
                // These unscaled sums replace any gyArea and jtArea put earlier from the
                // single-plot branch.
                jsonMap.put("gyArea", gyArea);//国有权属 面积
                jsonMap.put("jtArea", jtArea);//集体权属 面积
                System.out.println(JSONUtil.serialize(jsonMap));
                ServletActionContext.getResponse().setContentType("text/html;charset=UTF-8");
                PrintWriter out = ServletActionContext.getResponse().getWriter();
                out.println(JSONUtil.serialize(jsonMap));
                out.flush();
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "none";
    }

    public BlProjBuild getBlProjBuild() {
        return blProjBuild;
    }

    public void setBlProjBuild(BlProjBuild blProjBuild) {
        this.blProjBuild = blProjBuild;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public List<PublicVo> getProjTypeList() {
        return projTypeList;
    }

    public void setProjTypeList(List<PublicVo> projTypeList) {
        this.projTypeList = projTypeList;
    }

    public int getNodeId_city() {
        return nodeId_city;
    }

    public void setNodeId_city(int nodeId_city) {
        this.nodeId_city = nodeId_city;
    }

    public int getNodeId_province() {
        return nodeId_province;
    }

    public void setNodeId_province(int nodeId_province) {
        this.nodeId_province = nodeId_province;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDataFile() {
        return dataFile;
    }

    public void setDataFile(String dataFile) {
        this.dataFile = dataFile;
    }

    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
    }

    public int getNodeId_country() {
        return nodeId_country;
    }

    public void setNodeId_country(int nodeId_country) {
        this.nodeId_country = nodeId_country;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<PublicVo> getSpztList() {
        return spztList;
    }

    public void setSpztList(List<PublicVo> spztList) {
        this.spztList = spztList;
    }

    public Integer getNodeId() {
        return nodeId;
    }

    public void setNodeId(Integer nodeId) {
        this.nodeId = nodeId;
    }

    public String getDelable() {
        return delable;
    }

    public void setDelable(String delable) {
        this.delable = delable;
    }

    public List<PublicVo> getYearList() {
        return yearList;
    }

    public void setYearList(List<PublicVo> yearList) {
        this.yearList = yearList;
    }

    public List<TdicXzqVo> getXzqList() {
        return xzqList;
    }

    public void setXzqList(List<TdicXzqVo> xzqList) {
        this.xzqList = xzqList;
    }

    public List<PublicVo> getPcNumTypeList() {
        return pcNumTypeList;
    }

    public void setPcNumTypeList(List<PublicVo> pcNumTypeList) {
        this.pcNumTypeList = pcNumTypeList;
    }


    public String getDkid() {
        return dkid;
    }

    public void setDkid(String dkid) {
        this.dkid = dkid;
    }

    public String getCreateGeo() {
        return createGeo;
    }

    public void setCreateGeo(String createGeo) {
        this.createGeo = createGeo;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public List<PublicVo> getProjBsjbList() {
        return projBsjbList;
    }

    public void setProjBsjbList(List<PublicVo> projBsjbList) {
        this.projBsjbList = projBsjbList;
    }

    public List<PublicVo> getProjBljgList() {
        return projBljgList;
    }

    public void setProjBljgList(List<PublicVo> projBljgList) {
        this.projBljgList = projBljgList;
    }

    public String getShowCreateGeoBtn() {
        return showCreateGeoBtn;
    }

    public void setShowCreateGeoBtn(String showCreateGeoBtn) {
        this.showCreateGeoBtn = showCreateGeoBtn;
    }

    public List<PublicVo> getSxqzList() {
        return sxqzList;
    }

    public void setSxqzList(List<PublicVo> sxqzList) {
        this.sxqzList = sxqzList;
    }

    @Override
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    @Override
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    public String getActivityid() {
        return activityid;
    }

    // Bound from the request; changePcZmzt needs it set to resolve the current workflow activity.
    public void setActivityid(String activityid) {
        this.activityid = activityid;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
