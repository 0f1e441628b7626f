/*
 * Struts2 action that serves the pages and Ajax calls for a project record (ZzProj) and the
 * ZzProjLx record attached to it, the project's plots (ZzPlot), a ZzProjSclxd record and its print
 * XML, and the linking of plots to supplementary cultivated-land records. Request parameters are
 * bound through the setters into fields such as proid, plSec, ids and the entity objects, and each
 * action method then reads those fields. Methods that render a page build the query or load the
 * entity and return a view name. Methods that answer Ajax calls write JSON, text or XML straight
 * to the response and return "none". The open methods create and save any missing record, so the
 * matching save methods only need to update.
 */
package cn.syvatec.buildland.web.action.tdzz;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.SzdType;
import cn.syvatec.buildland.entity.TdicXzqVo;
import cn.syvatec.buildland.entity.ZzPlot;
import cn.syvatec.buildland.entity.ZzProj;
import cn.syvatec.buildland.entity.ZzProjLx;
import cn.syvatec.buildland.entity.ZzProjSclxd;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlSupplyTilthCensorService;
import cn.syvatec.buildland.service.SzdTypeService;
import cn.syvatec.buildland.service.ZzProjService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Maps the view names returned by the action methods to JSP pages; "none" is not mapped, because
 * those methods have already written the response themselves.
 */
@Results(value = {
        @Result(name = "success", location = "/WEB-INF/views/tdzz/zz-proj-lx-list.jsp"),
        @Result(name = "recordInput", location = "/WEB-INF/views/tdzz/zz-proj-lx-input.jsp"),
        @Result(name = "plotRecordInput", location = "/WEB-INF/views/tdzz/zz-plot-input.jsp"),
        @Result(name = "plotRecordList", location = "/WEB-INF/views/tdzz/zz-plot-list.jsp"),
        @Result(name = "projPlotSelect", location = "/WEB-INF/views/tdzz/zz-proj-plot-select.jsp"),
        @Result(name = "sclxd", location = "/WEB-INF/views/tdzz/zz-proj-sclxd.jsp")
})
public class ZzProjLxAction implements ServletRequestAware, ServletResponseAware {


    private Logger logger = Logger.getLogger(getClass().getName());

    @Autowired
    BaseDao baseDao;
    @Autowired
    ZzProjService zzProjService;
    @Autowired
    NodeService nodeService;
    @Autowired
    BlSupplyTilthCensorService blSupplyTilthCensorService;
    @Autowired
    SzdTypeService szdTypeService;

    // Struts injects the request and response through the ServletRequestAware and
    // ServletResponseAware setters before an action method runs; several methods write output
    // directly to this response.
    private HttpServletRequest request;
    private HttpServletResponse response;

    // Holds a named query and its parameter map, built by the list-opening methods and read by the
    // list page through getSplitParam.
    private SplitParam splitParam;
    private String paramString;
    // result is the string "true" or "false", and the save methods test it with
    // result.equals("true"), so it must be set before their try block.
    private String result;
    private String message;
    // proid is reused for several keys: a project id, a comma-separated list in deleteRecord, a
    // semicolon-separated list of plot ids in deletePlotRecord, a plot id in getBusiJSONProperty,
    // a ZzProjSclxd id, and an item id in getTzPlotUsedArea.
    private String proid;
    private String plSec;
    private ZzProjLx zzProjLx;
    private ZzProj zzProj;
    private ZzPlot zzPlot;
    private String stcId;//补充耕地地块Id
    // Comma-separated keys of the project plot table, used together with stcId by
    // saveSelectedZzProjPlot.
    private String ids;

    private String sclxdId;
    private ZzProjSclxd zzProjSclxd;

    //文件中心相关信息
    private Integer fileCenterNodeId;
    private String fileTokenId;
    private String busiType;

    // Filled from the Spring bean named "yearList" rather than from request parameters.
    @Resource
    @Qualifier("yearList")
    private List<PublicVo> yearList;
    private List<TdicXzqVo> xzqList;
    private List<PublicVo> xzqList1;
    private List<PublicVo> xmlxList;
    private String DM;


    public String getDM() {
        return DM;
    }

    public void setDM(String DM) {
        this.DM = DM;
    }

    // Opens the project list page with an empty parameter map and the query name "getZzProjLx".
    public String execute() throws Exception {
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("getZzProjLx");
        return "success";
    }

    // Ensures that both the project and its ZzProjLx record exist in storage before the input page
    // renders, so that saveRecord only has to update them. A blank proid is replaced by a new
    // UUID. If no ZzProj is found for the id, one is saved with jbxxSec set to the id and a name
    // taken from PlatformHelper. The ZzProjLx is then looked up by the project's jbxxSec and
    // inserted with a new lxSec if it is absent.
    public String openRecord() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        if (StringUtils.isNotBlank(proid)) {
            zzProj = baseDao.getById(ZzProj.class, proid);
        }
        if (zzProj == null) {
            zzProj = new ZzProj();
            zzProj.setJbxxSec(proid);
            zzProj.setJbxxXmmc(PlatformHelper.getProNameByProId(proid));
            baseDao.save(zzProj);
        }
        zzProjLx = zzProjService.findZzProjLxByProid(zzProj.getJbxxSec());
        if (zzProjLx == null) {
            zzProjLx = new ZzProjLx();
            zzProjLx.setLxSec(UUIDGenerator.generate());
            zzProjLx.setJbxxSec(zzProj.getJbxxSec());
            zzProjService.insertZzProjLx(zzProjLx);
        }
        return "recordInput";
    }

    // Updates the form-bound project first and then its ZzProjLx, but only when both were bound
    // and lxSec is not blank. Otherwise, or on an exception, the preset failure message and
    // "false" are sent back as JSON.
    public String saveRecord() throws Exception {
        message = "操作失败";
        result = "false";
        try {
            if (zzProj != null && zzProjLx != null && StringUtils.isNotBlank(zzProjLx.getLxSec())) {

                baseDao.update(zzProj);
                zzProjService.updateZzProjLx(zzProjLx);
                message = "保存成功";
                result = "true";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), null, message));
        return "none";
    }

    // Deletes ZzProjLx records for each comma-separated id in proid, in order; for example, "a,b"
    // calls deleteZzProjLx("a") and then deleteZzProjLx("b"). A blank proid still reports success.
    // An exception stops the loop and reports failure, leaving the ids that came before it already
    // processed.
    public String deleteRecord() throws Exception {
        try {
            if (StringUtils.isNotBlank(proid)) {
                String[] idArray = proid.split(",");
                if (idArray != null) {
                    for (int i = 0; i < idArray.length; i++) {
                        zzProjService.deleteZzProjLx(idArray[i]);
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

    // Prepares the plot selection page. It loads the district list for the configured
    // buildland.xzqdm, then rebuilds xmlxList from the SzdType entries of type "zzxmlx", with mc
    // as the name and dm as the value. The list is cleared first so that a reused list gains no
    // duplicates. The page query is "get_ZZ_XM_DK".
    public String openZzProjPlotSelect() throws Exception {
        XzqModel xzqModel = new XzqModel(AppConfig.getProperty("buildland.xzqdm"));
        xzqList = xzqModel.getXzqList();
        if (xmlxList == null)
            xmlxList = new ArrayList();

        xmlxList.clear();
        List<SzdType> szdTypeList = szdTypeService.findByType("zzxmlx");
        if (CollectionUtils.isNotEmpty(szdTypeList)) {
            for (SzdType szdType : szdTypeList) {
                PublicVo vo = new PublicVo();
                vo.setName(szdType.getMc());
                vo.setValue(szdType.getDm());
                xmlxList.add(vo);
            }
        }
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_ZZ_XM_DK");
        return "projPlotSelect";
    }

    // For each plot key in ids, calls createNewBlAccsupplyByTdzz(stcId, id). If stcId or ids is
    // blank, nothing is created but success is still reported. An exception keeps the preset
    // "操作失败！" and "false".
    public String saveSelectedZzProjPlot() throws Exception {
        message = "操作失败！";
        result = "false";
        try {
            if (StringUtils.isNotBlank(stcId) && StringUtils.isNotBlank(ids)) {
                String[] idArray = ids.split(",");
                if (idArray != null) {
                    for (int i = 0; i < idArray.length; i++) {
                        String id = idArray[i];//id为土地整治项目地块表主键
                        blSupplyTilthCensorService.createNewBlAccsupplyByTdzz(stcId, id);
                    }
                }
            }
            message = "保存成功！";
            result = "true";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    // Lists the plots of one project by passing proid as the JBXX_SEC query parameter to
    // "get_ZZ_PLOT", and derives busiType for the page from configuration by proid.
    public String openPlotList() throws Exception {
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        param.put("JBXX_SEC", proid);
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_ZZ_PLOT");

        busiType = PublicUtil.getBusiTypeByConfig(proid);

        return "plotRecordList";
    }

    // Loads the plot for plSec. If plSec is blank or no plot is found, it builds a new plot with
    // an id from UUIDGenerator.generate18 and jbxxSec set to proid. Unlike openRecord, this new
    // plot is not saved here.
    public String openPlotRecord() {
        if (StringUtils.isNotBlank(plSec)) {
            zzPlot = baseDao.getById(ZzPlot.class, plSec);
        }
        if (zzPlot == null) {
            zzPlot = new ZzPlot();
            zzPlot.setPlSec(UUIDGenerator.generate18());
            zzPlot.setJbxxSec(proid);
        }
        return "plotRecordInput";
    }

    // Chooses insert or update by looking up the bound plot's plSec: an existing row is updated,
    // and otherwise the plot is saved. If no plot was bound, the NullPointerException is caught
    // and failure is reported.
    public String savePlotRecord() throws Exception {
        message = "操作失败";
        result = "false";
        try {
            if (StringUtils.isNotBlank(zzPlot.getPlSec())) {
                ZzPlot vo = baseDao.getById(ZzPlot.class, zzPlot.getPlSec());
                if (vo != null) {
                    baseDao.update(zzPlot);
                } else {
                    baseDao.save(zzPlot);
                }
                message = "保存成功";
                result = "true";

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), null, message));
        return "none";
    }

    // Here the ids are split on ";" instead of the "," used by deleteRecord; for example, "p1;p2"
    // deletes plot p1 and then plot p2 through zzProjService.deletePlot.
    public String deletePlotRecord() throws Exception {

        try {
            if (StringUtils.isNotBlank(proid)) {//proid保存的为plId
                String[] idArray = proid.split(";");
                if (idArray != null) {
                    for (int i = 0; i < idArray.length; i++) {
                        zzProjService.deletePlot(idArray[i]);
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

    // Returns plot data for the plot id in proid: DKMC and XZQDM, plus XM_ID and XM_MC only when
    // the plot's project is found. The JSON is URL-encoded as UTF-8 and written as text/html; a
    // missing plot yields "{}", which encodes to "%7B%7D". The local zzPlot and zzProj shadow the
    // fields, so the action's own fields stay unchanged.
    public String getBusiJSONProperty() throws Exception {
        HashMap<String, String> param= new HashMap();
        plSec = proid;
        ZzPlot zzPlot = baseDao.getById(ZzPlot.class, plSec);
        if(zzPlot!=null){
            param.put("DKMC", zzPlot.getPlName());
            String xzqdm = PlatformHelper.getConfigXzqdm();
            param.put("XZQDM", xzqdm);
            if(zzPlot.getJbxxSec()!=null){
                ZzProj zzProj = baseDao.getById(ZzProj.class,zzPlot.getJbxxSec());
                if(zzProj!=null){
                    param.put("XM_ID",zzPlot.getJbxxSec());
                    param.put("XM_MC",zzProj.getJbxxXmmc());
                }
            }
        }
        response.setContentType("text/html;charset=utf-8");
        PrintWriter out = response.getWriter();
        System.out.println(JSONUtil.serialize(param));
        out.print(URLEncoder.encode(JSONUtil.serialize(param), "UTF-8"));

        out.flush();
        out.close();

        return "none";
    }


    //////////////////////////////////////////土整规划方案实施路线图相关操作//////////////////////////////////////////

    public String openSclxdInput() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        // The ZzProjSclxd key is the same value as proid, so one id can serve both this record and
        // the signature lookup when printing.
        sclxdId = proid;
        // Same create-if-missing pattern as openRecord, so that saveSclxdInput only needs to
        // update.
        zzProjSclxd = baseDao.getById(ZzProjSclxd.class, sclxdId);
        if (zzProjSclxd == null) {
            zzProjSclxd = new ZzProjSclxd();
            zzProjSclxd.setSclxdId(sclxdId);
            baseDao.save(zzProjSclxd);
        }
        return "sclxd";
    }

    // Only updates the bound record, relying on openSclxdInput having saved it first. A blank id
    // or an exception reports failure as JSON.
    public String saveSclxdInput() throws Exception {
        message = "操作失败";
        result = "false";
        try {
            if (StringUtils.isNotBlank(zzProjSclxd.getSclxdId())) {
                baseDao.update(zzProjSclxd);
                message = "保存成功";
                result = "true";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), null, message));
        return "none";
    }
    
	// Builds the print XML for the ZzProjSclxd record keyed by proid, which is used as given with
	// no blank check. It saves an empty record first if none exists. The output is the entity's
	// XML followed by the signature XML for proid, wrapped by getPrintXml and written as GBK
	// text/xml.
	public String goPagePrintSclxd() throws Exception {
		XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
		StringBuilder xml = new StringBuilder();

		sclxdId = proid;
		zzProjSclxd = baseDao.getById(ZzProjSclxd.class, sclxdId);
		if (zzProjSclxd == null) {
			zzProjSclxd = new ZzProjSclxd();
			zzProjSclxd.setSclxdId(sclxdId);
			baseDao.save(zzProjSclxd);
		}
		xml.append(xmlBuildHelper.voToXml(zzProjSclxd));
		
		// The five signature keys passed to getSignToXml, each with the flag false; XMLBuildHelper
		// decides how the flag is used.
		HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();
		keyMap.put("gtsjbr", false);
		keyMap.put("gtsshr", false);
		keyMap.put("djkyj", false);
		keyMap.put("gbkyj", false);
		keyMap.put("zlzxyj", false);
		
		xml.append(xmlBuildHelper.getSignToXml(proid, request,keyMap));

		String dataXml = xml.toString();
		String res = xmlBuildHelper.getPrintXml(dataXml);

		response.setContentType("text/xml; charset=GBK");
		PrintWriter out = response.getWriter();
		out.write(res);
		out.flush();
		out.close();
		return "none";
	}
    
    // Writes the used area for proid as plain text. A blank proid or a null result from the
    // service gives "0.0", and otherwise Double.toString is used, so 12.5 is written as "12.5".
    // The local result shadows the String field of the same name.
    public String getTzPlotUsedArea() throws Exception{
        Double result = 0D;
        if(StringUtils.isNotBlank(proid)){
            result = blSupplyTilthCensorService.getUsedAreaByItem(proid);
        }

        Struts2Utils.renderText(result!=null?result.toString():"0.0");
        return "none";
    }

    @Override
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    @Override
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    // The accessors below let Struts bind request parameters into the fields by name and let the
    // JSP pages read them back.
    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
    }

    public String getParamString() {
        return paramString;
    }

    public void setParamString(String paramString) {
        this.paramString = paramString;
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

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public ZzPlot getZzPlot() {
        return zzPlot;
    }

    public void setZzPlot(ZzPlot zzPlot) {
        this.zzPlot = zzPlot;
    }

    public Integer getFileCenterNodeId() {
        return fileCenterNodeId;
    }

    public void setFileCenterNodeId(Integer fileCenterNodeId) {
        this.fileCenterNodeId = fileCenterNodeId;
    }

    public String getFileTokenId() {
        return fileTokenId;
    }

    public void setFileTokenId(String fileTokenId) {
        this.fileTokenId = fileTokenId;
    }

    public String getStcId() {
        return stcId;
    }

    public void setStcId(String stcId) {
        this.stcId = stcId;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getPlSec() {
        return plSec;
    }

    public void setPlSec(String plSec) {
        this.plSec = plSec;
    }

    public ZzProjLx getZzProjLx() {
        return zzProjLx;
    }

    public void setZzProjLx(ZzProjLx zzProjLx) {
        this.zzProjLx = zzProjLx;
    }

    public ZzProj getZzProj() {
        return zzProj;
    }

    public void setZzProj(ZzProj zzProj) {
        this.zzProj = zzProj;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getSclxdId() {
        return sclxdId;
    }

    public void setSclxdId(String sclxdId) {
        this.sclxdId = sclxdId;
    }

    public ZzProjSclxd getZzProjSclxd() {
        return zzProjSclxd;
    }

    public void setZzProjSclxd(ZzProjSclxd zzProjSclxd) {
        this.zzProjSclxd = zzProjSclxd;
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

    public List<PublicVo> getXmlxList() {
        return xmlxList;
    }

    public void setXmlxList(List<PublicVo> xmlxList) {
        this.xmlxList = xmlxList;
    }
}
