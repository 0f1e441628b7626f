/*
 * Serves the land-use application form of a project as a Struts action. execute loads the project,
 * its application record, its land-area record and its type-1 sub-function areas for the ddxz
 * input page. saveRecord updates the bound application record, and deleteGnfqRecord removes
 * sub-areas named in a comma-separated id list. goPagePrint calls execute first so the loaded
 * objects exist, then adjusts two areas and writes GBK print XML with the sub-areas as detail
 * rows.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlAppsubarea;
import cn.syvatec.buildland.entity.BlBuildProjLand;
import cn.syvatec.buildland.entity.BlLandarea;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.TLandJsydysSpb;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlAppsubareaService;
import cn.syvatec.buildland.service.BlLandareaService;
import cn.syvatec.buildland.service.BlPlotJsydysRelService;
import cn.syvatec.buildland.service.BlReportSubmitService;
import cn.syvatec.buildland.service.ReportLandOfferSchemeService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.io.PrintWriter;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Maps the ddxzSqbInput result returned by execute to the input JSP.
 */
@Results(
        {
                @Result(
                        name = "ddxzSqbInput",
                        location = "/WEB-INF/views/report/report-basic-sqb-ddxz.jsp"
                )
        })
public class ReportBasicSqbAction implements
        ServletRequestAware, ServletResponseAware {
    private HttpServletRequest request;
    // Set through setServletResponse; goPagePrint writes its XML to it.
    private HttpServletResponse response;

    @Autowired
    private BaseDao baseDao;
    @Autowired
    private BlPlotJsydysRelService blPlotJsydysRelService;
    @Autowired
    private BlAppsubareaService blAppsubareaService;
    @Autowired
    private BlReportSubmitService blReportSubmitService;
    @Autowired
    private ReportLandOfferSchemeService reportLandOfferSchemeService;
    @Autowired
    BlLandareaService blLandareaService;

    //传入参数
    private String proid;

    private BlProjBuild blProjBuild;//项目表
    private BlBuildProjLand blBuildProjLand;//项目基本信息表
    private BlLandarea blLandarea;//地块信息表

    private TLandJsydysSpb ysspbVo;

    // Comma-separated, URL-encoded list of BlAppsubarea ids, read by deleteGnfqRecord.
    private String ids;

    // Sub-areas shown in the view; after execute, the list ends with a placeholder entry.
    private List<BlAppsubarea> subareaList;

    private String[] asIdArr;
    private String[] subNameArr;
    private Double[] subAreaArr;
    private Double[] ratioArr;
    public ReportBasicSqbAction() {
        super();
    }

    // A blank proid is replaced with a fresh UUID, so the lookups below run against a new id, and
    // each null result is replaced by an empty object.
    public String execute() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        blProjBuild = baseDao.getById(BlProjBuild.class, proid);
        if(blProjBuild == null){
            blProjBuild = new BlProjBuild();
        }

        blBuildProjLand = blReportSubmitService.findByproId(proid);
        if(blBuildProjLand == null)
            blBuildProjLand = new BlBuildProjLand();

        blLandarea = blLandareaService.findByProId(proid);
        if(blLandarea == null)
            blLandarea = new BlLandarea();

        //找到子功能区，type=1
        subareaList = reportLandOfferSchemeService.findBlAppsubareaByPbId(proid,"1");
        if(subareaList == null)
        	subareaList = new ArrayList<BlAppsubarea>();
        // A placeholder entry with asId demo is appended after the stored ones, so the view always
        // receives at least one entry.
        BlAppsubarea vo = new BlAppsubarea();
        vo.setAsId("demo");
        subareaList.add(vo);
        return "ddxzSqbInput";
    }

    /*表单保存按钮*/
    public String saveRecord() throws Exception{
        try {
            // Only updateRecord is called. When the request carried no record, no JSON is rendered
            // at all.
            if (blBuildProjLand != null) {
                blReportSubmitService.updateRecord(blBuildProjLand);
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
            }
        } catch (Exception e) {
            // Any exception from the update is turned into a JSON failure message.
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }
    
    /* 删除功能区 */
    public String deleteGnfqRecord() throws Exception {
        // These defaults report failure. They change to success only after every id in the list
        // has been processed without an exception.
        String message = "操作异常";
        String result = "false";
        try{
            if (StringUtils.isNotBlank(ids)) {
                // The ids arrive URL-encoded and are decoded as UTF-8 before splitting; for
                // example "a%2Cb" becomes "a,b" and then the ids a and b.
                String idParam = URLDecoder.decode(ids, "utf-8");
                String[] idArr = idParam.split(",");
                for (int i = 0; i < idArr.length; i++) {
                    BlAppsubarea tempvo = baseDao.getById(BlAppsubarea.class, idArr[i]);
                    // An id with no stored sub-area is skipped rather than treated as an error.
                    if (tempvo != null) {
                        baseDao.delete(BlAppsubarea.class, idArr[i]);
                    }
                }
                message = "操作成功";
                result = "true";
            }
        }catch (Exception e){
            // An exception stops the loop and leaves the failure message in place.
            e.printStackTrace();
        }

        // The outcome is returned through PublicUtil.returnAjaxResponse on the current response,
        // and its return value becomes the result name.
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }
    /*打印*/
    public String goPagePrint() throws Exception{
    	// Loads the project, the application record and the land-area record, and replaces a blank
    	// proid with a new UUID.
    	this.execute();
    	// sqydmj and qzgdmj are overwritten in memory for this printout with the land-area
    	// record's total area and landArea11, whatever the application record stored.
    	blBuildProjLand.setSqydmj(blLandarea.getTotalarea());
    	blBuildProjLand.setQzgdmj(blLandarea.getLandArea11());
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        StringBuilder xml = new StringBuilder();
        xml.append(xmlBuildHelper.voToXml(blBuildProjLand));
        xml.append("<data name=\"jsydsqdw\" type=\"String\">");
        // A null unit name or project name prints as an empty string.
        xml.append(blProjBuild.getUnitName()==null?"":blProjBuild.getUnitName());
        xml.append("</data>");
        xml.append("<data name=\"jsxmmc\" type=\"String\">");
        xml.append(blProjBuild.getProjName()==null?"":blProjBuild.getProjName());
        xml.append("</data>");
        
        StringBuilder detailXml = new StringBuilder();
        // The sub-area list is fetched again, so the demo placeholder that execute appended does
        // not reach the printout.
        subareaList = reportLandOfferSchemeService.findBlAppsubareaByPbId(proid,"1");
        if(subareaList == null || subareaList.size() == 0){
        	subareaList = new ArrayList<BlAppsubarea>();
        }
    	// The sub-areas become the rows of the GNFQINFO detail block passed to getPrintXml.
    	detailXml.append("<detail ID=\"GNFQINFO\">");
		detailXml.append(xmlBuildHelper.voListToXml(subareaList));
        String res= xmlBuildHelper.getPrintXml(xml.toString(), detailXml.toString());
        // The XML is written directly to the response in GBK, and "none" keeps Struts from
        // rendering a view.
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }

    @Override
    public void setServletRequest(HttpServletRequest arg0) {
        request = arg0;
    }

    @Override
    public void setServletResponse(HttpServletResponse arg0) {
        response = arg0;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public BlProjBuild getBlProjBuild() {
        return blProjBuild;
    }

    public void setBlProjBuild(BlProjBuild blProjBuild) {
        this.blProjBuild = blProjBuild;
    }

    public BlBuildProjLand getBlBuildProjLand() {
        return blBuildProjLand;
    }

    public void setBlBuildProjLand(BlBuildProjLand blBuildProjLand) {
        this.blBuildProjLand = blBuildProjLand;
    }

    public TLandJsydysSpb getYsspbVo() {
        return ysspbVo;
    }

    public void setYsspbVo(TLandJsydysSpb ysspbVo) {
        this.ysspbVo = ysspbVo;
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

	public String[] getAsIdArr() {
        return asIdArr;
    }

    public void setAsIdArr(String[] asIdArr) {
        this.asIdArr = asIdArr;
    }

    public String[] getSubNameArr() {
        return subNameArr;
    }

    public void setSubNameArr(String[] subNameArr) {
        this.subNameArr = subNameArr;
    }

    public Double[] getSubAreaArr() {
        return subAreaArr;
    }

    public void setSubAreaArr(Double[] subAreaArr) {
        this.subAreaArr = subAreaArr;
    }

    public Double[] getRatioArr() {
        return ratioArr;
    }

    public void setRatioArr(Double[] ratioArr) {
        this.ratioArr = ratioArr;
    }

	public BlLandarea getBlLandarea() {
		return blLandarea;
	}

	public void setBlLandarea(BlLandarea blLandarea) {
		this.blLandarea = blLandarea;
	}


}
