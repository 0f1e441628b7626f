/*
 * Struts2 action for a project's survey-boundary record. It opens the edit page, saves and deletes
 * records, imports boundary data from an uploaded XML or zip file, and writes a print XML. Request
 * values such as proid, wiid, busiType, sbId and the uploaded files arrive through the setters.
 * Every method reads and fills the same instance fields, which the view can read back through the
 * getters. execute finds or creates the record for a project and fills in defaults, and
 * openKcdjMain reuses it, while the delete, import and print methods write their answer straight
 * to the response.
 */
package cn.syvatec.buildland.web.action.surveybound;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlSupplyPlot;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlSupplyPlotService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.GeometryOperationUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.io.File;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Implementing ServletRequestAware and ServletResponseAware makes Struts hand over the current
 * request and response before an action method runs. deleteRecord writes through the stored
 * response, while the import and print methods fetch the response from ServletActionContext.
 */
public class KcdjMainAction implements ServletRequestAware, ServletResponseAware {

    private HttpServletRequest request;

    private HttpServletResponse response;

    /**
     * Used for direct loads by id and for the update that saves the defaults filled in by execute.
     */
    @Autowired
    BaseDao baseDao;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;

    @Autowired
    BlSupplyPlotService blSupplyPlotService;

    @Autowired
    BlBuildlanditemService blBuildlanditemService;

    @Autowired
    BlProjPlotRelService blProjPlotRelService;

    /**
     * Uploaded XML file, read only by importXmlFile; when it is null the import is skipped and
     * empty message and result are returned.
     */
    private File xmlFile;

    /**
     * Uploaded zip file, read only by bpImportXmlFile, with the same null handling as xmlFile.
     */
    private File zipFile;

    private String filePath;
    /**
     * Record being worked on. execute and goPagePrint load it, while saveRecord expects it bound
     * from the submitted form and skips the update when it is null.
     */
    private BlSurveyBound blSurveyBound;
    private String proid;
    private String wiid;
    /**
     * Holds one record id for goPagePrint, but deleteRecord splits it as a comma-separated list;
     * execute overwrites it with the id of the found or created record.
     */
    private String sbId;
    private BlSupplyPlot blSupplyPlot;
    private BlBuildlanditem blBuildlanditem;
    private String message;
    private String result;
    private String readOnly;
    private String busiType;
    private String parentProid;
    /**
     * Kept as the text "false" or "true" rather than a boolean; execute sets "false" and
     * openKcdjMain switches it to "true".
     */
    private String showImportBtn;
    /**
     * These injected option lists are looked up by bean name and exposed only through getters and
     * setters; no action method in this class reads them.
     */
    @Resource
    @Qualifier("kcdjTdytList")
    List<PublicVo> kcdjTdytList;

    @Resource
    @Qualifier("kcdjScffList")
    List<PublicVo> kcdjScffList;
    @Resource
    @Qualifier("kcdjJdfdList")
    List<PublicVo> kcdjJdfdList;
    @Resource
    @Qualifier("kcdjZbxList")
    List<PublicVo> kcdjZbxList;
    @Resource
    @Qualifier("kcdjTylxList")
    List<PublicVo> kcdjTylxList;
    @Resource
    @Qualifier("kcdjJdList")
    List<PublicVo> kcdjJdList;
    @Resource
    @Qualifier("kcdjDwList")
    List<PublicVo> kcdjDwList;


    /**
     * Resolves the project id and business type, loads the matching record or inserts a new one,
     * fills blank fields with defaults and saves the record before the page renders.
     */
    public String execute() throws Exception {
        showImportBtn = "false";
        // A non-blank wiid always replaces any proid that was passed in.
        if (StringUtils.isNotBlank(wiid)) {
            proid = wiid;
        }
        // busiType is looked up from config by wiid first; if that gives nothing, it is looked up
        // again by proid once proid is settled.
        if (StringUtils.isBlank(busiType)) {
            busiType = PublicUtil.getBusiTypeByConfig(wiid);
        }

        // With no id at all a fresh UUID is used, so the lookup below finds nothing and a new
        // record is created for it.
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }

        if (StringUtils.isBlank(busiType)) {
            busiType = PublicUtil.getBusiTypeByConfig(proid);
        }
        // Only the first entry of a comma-separated type is kept, e.g. "a,b" becomes "a".
        if (busiType.indexOf(",") > -1) {
            busiType = busiType.substring(0, busiType.indexOf(","));
        }

        // The parent project is consulted only if the type is still blank after the truncation
        // above.
        if (StringUtils.isBlank(busiType) && StringUtils.isNotBlank(parentProid)) {
            busiType = PublicUtil.getBusiTypeByConfig(parentProid);
        }
        blSurveyBound = blSurveyBoundService.findByProId(proid, busiType);
        // The new record is inserted at once so the update at the end of the method works on a
        // stored row.
        if (blSurveyBound == null) {
            blSurveyBound = new BlSurveyBound();
            blSurveyBound.setSbId(UUIDGenerator.generate());
            blSurveyBound.setProId(proid);
            blSurveyBound.setBusiType(busiType);
            blSurveyBoundService.insert(blSurveyBound);
        }
        // The survey sign text is filled only when the field is null, so an empty string entered
        // by a user is kept, and only for region codes starting with "32".
        if (blSurveyBound.getSurveySign() == null && PlatformHelper.getConfigXzqdm().startsWith("32")) {
            blSurveyBound.setSurveySign("测量符合《江苏省城镇地籍调查细则》要求");
        }
        sbId = blSurveyBound.getSbId();
        // Failures while loading the land item or supply plot are printed and ignored, so the page
        // still opens; blSupplyPlot then keeps whatever value it had before.
        try {
            blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);
            // The land-use unit is copied only when the record has no unit name yet, so an edited
            // name is never overwritten.
            if (blBuildlanditem != null && blSurveyBound.getUnitName() == null) {
                blSurveyBound.setUnitName(blBuildlanditem.getProLanduseunit());
            }
            blSupplyPlot = PublicUtil.initSupplyPlot(blProjPlotRelService, blSupplyPlotService, blSurveyBound, proid);
            // The plot's name is taken from the record here, the reverse of saveRecord, which
            // copies the plot's name onto the record.
            blSupplyPlot.setLandName(blSurveyBound.getProjName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //land_location 去掉国有、
        String landLocation = blSurveyBound.getLandLocation();
        // The prefix is removed together with its separator first, because removing the bare word
        // first would leave the separator behind, e.g. "国有、X" becomes "X" rather than "、X"; spaces
        // are then stripped.
        if (StringUtils.isNotBlank(landLocation)) {
            landLocation = StringUtils.replace(landLocation, "国有、", "");
            landLocation = StringUtils.replace(landLocation, "国有，", "");
            landLocation = StringUtils.replace(landLocation, "国有,", "");
            landLocation = StringUtils.replace(landLocation, "国有", "");
            landLocation = StringUtils.replace(landLocation, " ", "");
        }
        blSurveyBound.setLandLocation(landLocation);
        // Text defaults apply when a field is blank, while terrainNo and precision are defaulted
        // only when null, so a stored zero is kept.
        if (StringUtils.isBlank(blSurveyBound.getHowManyAngle())) {
            blSurveyBound.setHowManyAngle("1.5");
        }
        if (StringUtils.isBlank(blSurveyBound.getSurveyMethod())) {
            blSurveyBound.setSurveyMethod("解析界址点");
        }
        if (StringUtils.isBlank(blSurveyBound.getCoordSys())) {
            blSurveyBound.setCoordSys("54北京坐标系");
        }
        if (StringUtils.isBlank(blSurveyBound.getProjectionType())) {
            blSurveyBound.setProjectionType("高斯克吕格");
        }
        if (blSurveyBound.getTerrainNo() == null) {
            blSurveyBound.setTerrainNo(120);
        }
        if (blSurveyBound.getPrecision() == null) {
            blSurveyBound.setPrecision(new BigDecimal("0.00001"));
        }
        if (StringUtils.isBlank(blSurveyBound.getComputationUnit())) {
            blSurveyBound.setComputationUnit("米");
        }
        // Saves the defaults and the cleaned location on every open, so the stored record matches
        // what the page shows.
        baseDao.update(blSurveyBound);
        return "success";
    }

    /**
     * Same loading as execute, but afterwards the import button flag is set to "true".
     */
    public String openKcdjMain() throws Exception {
        execute();
        showImportBtn = "true";
        return "success";
    }

    /**
     * Copies the plot's name and use mode onto the bound record when they are non-blank, then
     * updates it; the result goes out as JSON and "none" stops Struts from rendering a view.
     */
    public String saveRecord() throws Exception {
        try {
            if (blSupplyPlot != null) {
                if (StringUtils.isNotBlank(blSupplyPlot.getLandName())) {
                    blSurveyBound.setProjName(blSupplyPlot.getLandName());
                }
                if (StringUtils.isNotBlank(blSupplyPlot.getUseMode())) {
                    blSurveyBound.setLandUse(blSupplyPlot.getUseMode());
                }
            }

            if (blSurveyBound != null) {
                blSurveyBoundService.update(blSurveyBound);
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } catch (Exception e) {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }

    /**
     * 删除勘测定界
     *
     * @return
     * @throws Exception
     */
    public String deleteRecord() throws Exception {
        try {
            // Each comma-separated entry is passed to the one-argument findByProId, and the
            // geometry is removed using the found record's own sbId and busiType; entries that
            // match nothing are skipped.
            if (StringUtils.isNotBlank(sbId)) {
                String[] idArray = sbId.split(",");
                if (idArray != null) {
                    for (int i = 0; i < idArray.length; i++) {
                        BlSurveyBound sb = blSurveyBoundService.findByProId(idArray[i]);
                        if (sb != null) {
                            blSurveyBoundService.delete(sb);
                            GeometryOperationUtil.delGeometry(sb.getSbId(), sb.getBusiType());
                        }
                    }
                }
            }
            message = "删除数据成功！";
            result = "true";
        } catch (Exception e) {
            e.printStackTrace();
            message = "删除数据失败！";
            result = "false";
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * Builds a record from the uploaded XML through the service; the outcome goes back as an Ajax
     * message and result pair.
     */
    public String importXmlFile() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        // The message and result are reset so that a missing file, or a null result with no
        // message, answers with empty values.
        result = "";
        message = "";
        try {
            if (xmlFile != null) {
                if (StringUtils.isBlank(busiType)) {
                    busiType = PublicUtil.getBusiTypeByConfig(proid);
                }
                // Same business-type resolution as execute, but without the wiid step.
                if (busiType.indexOf(",") > -1) {
                    busiType = busiType.substring(0, busiType.indexOf(","));
                }
                if (StringUtils.isBlank(busiType) && StringUtils.isNotBlank(parentProid)) {
                    busiType = PublicUtil.getBusiTypeByConfig(parentProid);
                }
                BlSurveyBound sb = blSurveyBoundService.buildSurveyBound(proid, xmlFile, busiType);
                if (sb != null) {
                    message = "操作成功！";
                    result = "true";
                } else if (StringUtils.isNotBlank(PublicUtil.msg.get())) {
                    message = PublicUtil.msg.get();
                    result = "false";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            message = "操作失败！";
            result = "false";
        }
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }


    /**
     * Same flow as importXmlFile, but it reads the uploaded zip file and calls
     * buildSurveyBoundByBp.
     */
    public String bpImportXmlFile() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        result = "";
        message = "";
        try {
            if (zipFile != null) {
                if (StringUtils.isBlank(busiType)) {
                    busiType = PublicUtil.getBusiTypeByConfig(proid);
                }
                if (busiType.indexOf(",") > -1) {
                    busiType = busiType.substring(0, busiType.indexOf(","));
                }
                if (StringUtils.isBlank(busiType) && StringUtils.isNotBlank(parentProid)) {
                    busiType = PublicUtil.getBusiTypeByConfig(parentProid);
                }
                BlSurveyBound sb = blSurveyBoundService.buildSurveyBoundByBp(proid, zipFile, busiType);
                if (sb != null) {
                    message = "操作成功！";
                    result = "true";
                } else if (StringUtils.isNotBlank(PublicUtil.msg.get())) {
                    message = PublicUtil.msg.get();
                    result = "false";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            message = "操作失败！";
            result = "false";
        }
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

    /**
     * Writes the record as print XML. Totals, the barcode value, all record fields, the value
     * named "mu" and the signatures are appended as data elements and wrapped by getPrintXml.
     */
    public String goPagePrint() throws Exception {
        StringBuilder xml = new StringBuilder();

        // Never appended to, so getPrintXml always receives an empty detail part.
        StringBuilder detailXml = new StringBuilder();

        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        try {
            blSurveyBound = baseDao.getById(BlSurveyBound.class, sbId);
            // An unknown id still prints: a transient record with the request's ids is used, so
            // all areas count as zero.
            if (blSurveyBound == null) {
                blSurveyBound = new BlSurveyBound();
                blSurveyBound.setSbId(sbId);
                blSurveyBound.setProId(proid);
                blSurveyBound.setBusiType(busiType);
            }
            // Null areas count as 0. For example, a requisition area of 100, a huayong area of 50
            // and two null areas give a total of 150; a total of 0 is printed as empty text.
            double hj = (blSurveyBound.getRequisitionArea() == null ? 0 : blSurveyBound.getRequisitionArea().doubleValue())
                    + (blSurveyBound.getHuayongArea() == null ? 0 : blSurveyBound.getHuayongArea().doubleValue())
                    + (blSurveyBound.getShiyongArea() == null ? 0 : blSurveyBound.getShiyongArea().doubleValue())
                    + (blSurveyBound.getTempUseArea() == null ? 0 : blSurveyBound.getTempUseArea().doubleValue());
            double crhj = blSurveyBound.getQizhongChurangArea() == null ? 0 : blSurveyBound.getQizhongChurangArea().doubleValue();
            double zlhj = (blSurveyBound.getQizhongUseLeaseArea() == null ? 0 : blSurveyBound.getQizhongUseLeaseArea().doubleValue())
                    + (blSurveyBound.getQizhongTempLeaseArea() == null ? 0 : blSurveyBound.getQizhongTempLeaseArea().doubleValue());
            xml.append("<data name=\"hj\" type=\"String\">");
            xml.append(hj == 0 ? "" : CommonUtil.DoubleToString(hj, 0));
            xml.append("</data>");

            xml.append("<data name=\"crhj\" type=\"String\">");
            // Unlike the other two totals, a negative value here is also printed empty because the
            // test is <= 0.
            xml.append(crhj <= 0 ? "" : CommonUtil.DoubleToString(crhj, 0));
            xml.append("</data>");
            xml.append("<data name=\"zlhj\" type=\"String\">");
            xml.append(zlhj == 0 ? "" : CommonUtil.DoubleToString(zlhj, 0));
            xml.append("</data>");
            try {
                // The plot's name and use mode override the record's values for printing only;
                // this method never saves the record.
                blSupplyPlot = PublicUtil.initSupplyPlot(blProjPlotRelService, blSupplyPlotService, blSurveyBound, proid);
                if (blSupplyPlot != null) {
                    if (StringUtils.isNotBlank(blSupplyPlot.getLandName())) {
                        blSurveyBound.setProjName(blSupplyPlot.getLandName());
                    }
                    if (StringUtils.isNotBlank(blSupplyPlot.getUseMode())) {
                        blSurveyBound.setLandUse(blSupplyPlot.getUseMode());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String txm = "";
            // The barcode value falls back in order: the project build's txm, then the land item's
            // project code, then the record's sbNo, and a fixed string of zeros if that is null.
            BlProjBuild blProjBuild = blProjPlotRelService.findBlProjBuildByProId(proid);
            if (blProjBuild != null) {
                txm = blProjBuild.getTxm();
            }
            if (StringUtils.isBlank(txm)) {
                BlBuildlanditem blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);
                if (blBuildlanditem != null && StringUtils.isNotBlank(blBuildlanditem.getProCode())) {
                    txm = blBuildlanditem.getProCode();
                } else {
                    blBuildlanditem = new BlBuildlanditem();
                }
                if (StringUtils.isBlank(txm)) {
                    txm = blSurveyBound.getSbNo();
                }
            }
            xml.append("<data name=\"txm\" type=\"String\">");
            xml.append(txm == null ? "0000000000000" : txm);
            xml.append("</data>");
            xml.append(xmlBuildHelper.voToXml(blSurveyBound));
            xml.append("<data name=\"mu\" type=\"String\">");
            // The value is the actual survey area times 0.0015, e.g. 1000 gives 1.5, passed to
            // DoubleToString with 4.
            xml.append(blSurveyBound.getActualSurveyArea() == null ? "" : CommonUtil.DoubleToString(blSurveyBound.getActualSurveyArea().doubleValue() * 0.0015, 4));
            xml.append("</data>");
            // Each of the three signature keys is passed to getSignToXml with false.
            HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();
            keyMap.put("surveySign", false);
            keyMap.put("cadastralfhSign", false);
            keyMap.put("checkunitSign", false);
            // Any exception in the block above is swallowed, so the print XML holds whatever was
            // appended before the failure.
            xml.append(xmlBuildHelper.getSignToXml(blSurveyBound.getSbId(), ServletActionContext.getRequest(), keyMap));
        } catch (Exception e) {

        }
        String res = xmlBuildHelper.getPrintXml(xml.toString(), detailXml.toString());
        HttpServletResponse response = ServletActionContext.getResponse();
        // The XML is declared as GBK and written directly, and "none" tells Struts not to render a
        // view.
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }


    public File getXmlFile() {
        return xmlFile;
    }

    public void setXmlFile(File xmlFile) {
        this.xmlFile = xmlFile;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public BlSurveyBound getBlSurveyBound() {
        return blSurveyBound;
    }

    public void setBlSurveyBound(BlSurveyBound blSurveyBound) {
        this.blSurveyBound = blSurveyBound;
    }

    public String getSbId() {
        return sbId;
    }

    public void setSbId(String sbId) {
        this.sbId = sbId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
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

    public BlSupplyPlot getBlSupplyPlot() {
        return blSupplyPlot;
    }

    public void setBlSupplyPlot(BlSupplyPlot blSupplyPlot) {
        this.blSupplyPlot = blSupplyPlot;
    }

    public BlBuildlanditem getBlBuildlanditem() {
        return blBuildlanditem;
    }

    public void setBlBuildlanditem(BlBuildlanditem blBuildlanditem) {
        this.blBuildlanditem = blBuildlanditem;
    }

    public String getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getParentProid() {
        return parentProid;
    }

    public void setParentProid(String parentProid) {
        this.parentProid = parentProid;
    }

    public String getShowImportBtn() {
        return showImportBtn;
    }

    public void setShowImportBtn(String showImportBtn) {
        this.showImportBtn = showImportBtn;
    }

    public List<PublicVo> getKcdjTdytList() {
        return kcdjTdytList;
    }

    public void setKcdjTdytList(List<PublicVo> kcdjTdytList) {
        this.kcdjTdytList = kcdjTdytList;
    }

    public File getZipFile() {
        return zipFile;
    }

    public void setZipFile(File zipFile) {
        this.zipFile = zipFile;
    }

    public List<PublicVo> getKcdjScffList() {
        return kcdjScffList;
    }

    public void setKcdjScffList(List<PublicVo> kcdjScffList) {
        this.kcdjScffList = kcdjScffList;
    }

    public List<PublicVo> getKcdjJdfdList() {
        return kcdjJdfdList;
    }

    public void setKcdjJdfdList(List<PublicVo> kcdjJdfdList) {
        this.kcdjJdfdList = kcdjJdfdList;
    }

    public List<PublicVo> getKcdjZbxList() {
        return kcdjZbxList;
    }

    public void setKcdjZbxList(List<PublicVo> kcdjZbxList) {
        this.kcdjZbxList = kcdjZbxList;
    }

    public List<PublicVo> getKcdjTylxList() {
        return kcdjTylxList;
    }

    public void setKcdjTylxList(List<PublicVo> kcdjTylxList) {
        this.kcdjTylxList = kcdjTylxList;
    }

    public List<PublicVo> getKcdjJdList() {
        return kcdjJdList;
    }

    public void setKcdjJdList(List<PublicVo> kcdjJdList) {
        this.kcdjJdList = kcdjJdList;
    }

    public List<PublicVo> getKcdjDwList() {
        return kcdjDwList;
    }

    public void setKcdjDwList(List<PublicVo> kcdjDwList) {
        this.kcdjDwList = kcdjDwList;
    }

    /**
     * Struts calls this before the action method; deleteRecord later writes through the response
     * stored by the next setter.
     */
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }


    public String getWiid() {
        return wiid;
    }

    public void setWiid(String wiid) {
        this.wiid = wiid;
    }
}
