/*
 * Serves the city construction report pages as a Struts2 action, with Struts filling the fields
 * through the setters before an action method runs and the JSP reading them back through the
 * getters. execute and openCityReprotSelect only prepare a SplitParam naming a paged query, which
 * the page then runs, plus the edit flag or region dropdown. removeCityReport and createCityReprot
 * hand the submitted ids to BlCityReportRelService and write a JSON reply straight to the response
 * instead of rendering a page. The four PublicVo lists are Spring beans picked by qualifier name
 * and are only passed through to the page.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.TdicXzqVo;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.service.BlCityReportRelService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.generic.util.Struts2Utils;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * @ClassName : ReportCityAction
 * @Description :建设情况报表
 */
@Results({@Result(name = "success", location = "/WEB-INF/views/report/report-city-list.jsp"),
          @Result(name ="select",location = "/WEB-INF/views/report/report-city-pc-select.jsp")
          })
public class ReportCityAction {

    // Injected but not read by any method in this class.
    @Autowired
    BaseDao baseDao;

    @Autowired
    BlCityReportRelService blCityReportRelService;

    @Resource
    @Qualifier("projTypeList")
    List<PublicVo> projTypeList;

    // Bound from the request and exposed to the page; no action method here reads or writes it.
    private BlProjBuild blProjBuild;
    // Semicolon-separated project ids read by removeCityReport, e.g. "p1;p2".
    private String proid;
    // "true" or "false" outcome sent back by createCityReprot.
    private String result;
    private String message;
    // Comma-separated ids read by createCityReprot.
    private String ids;
    private String dataFile;
    // Rebuilt on each page request by execute or openCityReprotSelect, so a value from an earlier
    // request is never reused.
    private SplitParam splitParam;

    @Resource
    @Qualifier("spztList")
    List<PublicVo> spztList;


    @Resource
    @Qualifier("yearList")
    List<PublicVo> yearList;

    // Region dropdown for the select page; stays null when the user has no region code.
    private List<TdicXzqVo> xzqList;

    @Resource
    @Qualifier("pcNumTypeList")
    List<PublicVo> pcNumTypeList;

    // Decides whether the list page allows editing; execute always leaves it as "true" or "false".
    private String enabled;
    // Sets up the city report list: the "getProjBuildCityList" query with no filters, and editing
    // turned on for admins or when enabled already holds "true", otherwise forced to "false".
    public String execute() throws Exception {
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("getProjBuildCityList");
        if (PlatformHelper.getUserInfo().isAdmin()||StringUtils.equals(enabled,"true")) {
            enabled="true";
        }else {
            enabled="false";
        }
        return "success";
    }

    // Prepares the project picker: a dropdown of the user's regions and the
    // "getProjBuildNoSelectList" query limited to the user's region code.
    public String openCityReprotSelect() throws Exception{
        splitParam = new SplitParamImpl();
        splitParam.setQueryString("getProjBuildNoSelectList");
        String xzqdm = PlatformHelper.getUserRegionCode(ServletActionContext.getRequest());
        // With a blank region code neither the dropdown nor the query filter is set, so the query
        // runs without REGION_CODE.
        if (StringUtils.isNotBlank(xzqdm)) {
            XzqModel xzqModel = new XzqModel(xzqdm);
            List<TdicXzqVo> tmpXzqList = xzqModel.getXzqList();
            xzqList = new ArrayList<TdicXzqVo>();
            // Placeholder with an empty code is kept first so the dropdown starts with no region
            // chosen.
            TdicXzqVo tempVo = new TdicXzqVo();
            tempVo.setXzqdm("");
            tempVo.setXzqmc("---请选择---");
            xzqList.add(tempVo);
            if (tmpXzqList != null) {
                for (int i = 0; i < tmpXzqList.size(); i++) {
                    TdicXzqVo xzqVo = tmpXzqList.get(i);
                    // Only entries whose getXzjc() is exactly "1" are offered; all others from
                    // XzqModel are dropped.
                    if (StringUtils.equals("1", xzqVo.getXzjc())) {
                        xzqList.add(xzqVo);
                    }
                }
            }
            // A six-digit code ending in "00" is cut to its first four digits, e.g. "320100"
            // becomes "3201"; "320000" becomes "3200", and a code like "320106" is passed
            // unchanged.
            if (StringUtils.length(xzqdm) == 6 && StringUtils.endsWith(xzqdm, "00")) {
                xzqdm = StringUtils.substring(xzqdm, 0, 4);
            }
            HashMap param = new HashMap();
            param.put("REGION_CODE",xzqdm);
            splitParam.setQueryParam(param);
        }
        return "select";
    }

	/**
	 * 用于将城建项目报表记录从报表表中移除
	 * @return
	 * @throws Exception
	 */
    public String removeCityReport() throws Exception{
        // Nothing is written to the response when proid is blank; the method still returns "none".
        if(StringUtils.isNotBlank(proid)){
            // split(";") keeps empty pieces between separators, so "a;;b" yields "a", "", "b".
            String[] cityReportProids = proid.split(";");
            blCityReportRelService.deleteByProIds(Arrays.asList(cityReportProids));
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, null));
        }
        // "none" tells Struts not to render a result, since any reply was already written as JSON.
        return "none";
    }

    /**
     * 新建选择本批次完成的项目汇总表
     * @return
     * @throws Exception
     */
    public String createCityReprot() throws Exception{
        // Failure values are set first so a blank ids or a thrown exception both reply with result
        // "false".
        message="操作异常";
        result="false";
        try{
        if(StringUtils.isNotBlank(ids)){
                // StringUtils.split drops empty tokens, so "a,,b" passes just "a" and "b".
                blCityReportRelService.createCombinedCityReport(StringUtils.split(ids, ","));
                message = "操作成功";
                result="true";
        }
        }catch (Exception e){
            // The exception's own message replaces the generic one; result is still "false"
            // because it is set only after the service call returns.
            return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), e.getMessage(), result);
        }
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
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

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
