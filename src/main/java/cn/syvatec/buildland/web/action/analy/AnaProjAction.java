/*
 * Struts2 action for two land-analysis list pages of one project and an XML print document.
 * openAnaPcList takes the BP analysis records, scales their areas, sorts them by layer name into
 * three lists, sums their area and stores the area left over from the project total in projMap as
 * "SYAREA". openAnaKcList merges the CKQ and TKQ records into one list. Both list methods share
 * initAnaProjList, and every list shown on a page gets a placeholder row when empty. goPagePrint
 * loads the BlPlotSchqb row for proid and writes its XML to the response.
 */
package cn.syvatec.buildland.web.action.analy;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.AnaProj;
import cn.syvatec.buildland.entity.AnaProjCoord;
import cn.syvatec.buildland.entity.BlPlotSchqb;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.AnalysisService;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.CommonUtil;

import java.io.PrintWriter;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 土地上项目查询Action
 */
@Results(value = {@Result(name = "pclist", location = "/WEB-INF/views/analy/ana-pc-list.jsp"), 
				  @Result(name = "kclist", location = "/WEB-INF/views/analy/ana-kc-list.jsp")})
public class AnaProjAction implements ServletRequestAware, ServletResponseAware {
    private HttpServletRequest request;
    private HttpServletResponse response;
    private String proid; //项目ID
    private String schcId;
    private String message;
    private String result;
    private BlPlotSchqb plotSchqb;
    @Autowired
    BaseDao baseDao;
    @Autowired
    private PublicDao publicDao;
    @Autowired
    AnalysisService analysisService;
    private String busiType;
    private String pageName;

    private List<AnaProj> projList;
    private List<AnaProjCoord> projCoordList;
    // Summary values for the pages; "AREA" is read as the project total and "SYAREA" is written by
    // openAnaPcList.
    private HashMap<String, String> projMap;
    private List<AnaProj> projYsList; //预审图层
    private List<AnaProj> projZjList; //设施农用地
    private List<AnaProj> projHpList; //报批图层
    
    public String execute() {
        return "success";
    }

    // Builds projList, the three layer lists and "SYAREA" for the "pclist" page.
    public String openAnaPcList() throws Exception {
		message = "";
		projYsList = new ArrayList<AnaProj>();
		projZjList = new ArrayList<AnaProj>();
		projHpList = new ArrayList<AnaProj>();
		// Outside the try, so a failure here is not caught below.
		projMap = analysisService.initProjMap(proid);
		Double syArea = 0.0;
		try {
			projList = analysisService.getAnaProjList(proid, BuildlandConstants.AnaType.BP.getBm());
			// After this call projList is never null, and each anaArea has already been divided by
			// 10000, so syArea sums the scaled values.
			projList = initAnaProjList(projList, BuildlandConstants.AnaType.BP.getMc());
			for(int i=0;i<projList.size();i++){
				if(projList.get(i).getAnaArea() != null){
	        		syArea = syArea + projList.get(i).getAnaArea();
	        	}
				// Records whose lc matches none of the three names still count in syArea but go
				// into no list; a null lc makes equals throw, which jumps to the catch, so
				// "SYAREA" is then not stored.
				if(projList.get(i).getLc().equals("预审图层")){
					projYsList.add(projList.get(i));
				}else if(projList.get(i).getLc().equals("设施农用地")){
					projZjList.add(projList.get(i));
				}else if(projList.get(i).getLc().equals("报批图层")){
					projHpList.add(projList.get(i));
				}
			}
		
			// Each layer list gets its own placeholder, filling only the fields that list's table
			// uses.
			if(projYsList.size() == 0){
				AnaProj proj = new AnaProj();
				proj.setPch("无");
				proj.setYssj("无");
				proj.setZtdw("无");
				proj.setGoalXmmc("无");
				proj.setAnaArea(0.0);
				projYsList.add(proj);
			}
			if(projZjList.size() == 0){
				AnaProj proj = new AnaProj();
				proj.setPch("无");
				proj.setZtdw("无");
				proj.setGoalXmmc("无");
				proj.setAnaArea(0.0);
				projZjList.add(proj);
			}
			if(projHpList.size() == 0){
				AnaProj proj = new AnaProj();
				proj.setPch("无");
				proj.setGoalBh("无");
				proj.setPzsj("无");
				proj.setGoalXmmc("无");
				proj.setAnaArea(0.0);
				projHpList.add(proj);
			}
			
			// Remaining = total − occupied, with both values multiplied by 10000 before
			// subtracting. Example: AREA "3.5" and syArea 1.25 give (35000 − 12500) / 10000 =
			// 2.25. Without AREA, syArea stays the occupied sum and that is what "SYAREA" shows. A
			// non-numeric AREA throws and is caught below.
			if(null != projMap.get("AREA")){
				syArea = (Double.valueOf(projMap.get("AREA"))*10000-syArea*10000)/10000;//剩余面积=总面积-所占面积
			}
			// This placeholder is added after the split, so it appears in none of the three layer
			// lists.
			if(projList == null || projList.size() == 0){
				projList = new ArrayList<AnaProj>();
				AnaProj proj = new AnaProj();
				proj.setPzsj("无");
				proj.setPwsj("无");
				proj.setPwbh("无");
				proj.setGoalBh("无");
				proj.setYddw("无");
				proj.setGoalXmmc("无");
				proj.setPzdjt("0");
				proj.setBtbbl("无");
				projList.add(proj);
			}
			
			// Stored as text via CommonUtil.DoubleToString with 2 and false.
			projMap.put("SYAREA", CommonUtil.DoubleToString(syArea, 2, false)); 
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (null != message && !"".equals(message)) {
            message = URLDecoder.decode(message, "UTF-8");
        }
        return "pclist";
    }
    
    //查询矿业权项目
    public String openAnaKcList() throws Exception {
		projMap = analysisService.initProjMap(proid);
		projList = new ArrayList<AnaProj>();
		//查询采矿权
		List<AnaProj> anaList = analysisService.getAnaProjListByProid(proid, BuildlandConstants.AnaType.CKQ.getBm());
		// Each record is tagged with the CKQ name before the merge, so the two kinds stay
		// distinguishable in one list; CKQ records come first, then TKQ.
		anaList = initAnaProjList(anaList, BuildlandConstants.AnaType.CKQ.getMc());
		if (anaList != null) {
			projList.addAll(anaList);
		}
		//查询探矿权
		anaList = analysisService.getAnaProjListByProid(proid, BuildlandConstants.AnaType.TKQ.getBm());
		anaList = initAnaProjList(anaList, BuildlandConstants.AnaType.TKQ.getMc());
		if (anaList != null) {
			projList.addAll(anaList);
		}
		// Placeholder for an empty merge; pzdjt is "无" here, where the pc list uses "0".
		if(projList == null || projList.size() == 0){
			projList = new ArrayList<AnaProj>();
			AnaProj proj = new AnaProj();
			proj.setPwsj("无");
			proj.setPwbh("无");
			proj.setGoalBh("无");
			proj.setYddw("无");
			proj.setGoalXmmc("无");
			proj.setPzdjt("无");
			proj.setBtbbl("无");
			projList.add(proj);
		}
        return "kclist";
    }
    
    // Divides each non-null anaArea by 10000 and passes it to CommonUtil.doubleToDouble with 4 and
    // false; for example 12345.6 goes in as 1.23456. Each record is tagged with anaType, records
    // are changed in place, and a null list comes back empty.
    private List<AnaProj> initAnaProjList(List<AnaProj> anaList, String anaType) {
        if (anaList == null) {
            anaList = new ArrayList<AnaProj>();
        }
        for (int i = 0; i < anaList.size(); i++) {
        	AnaProj proj = anaList.get(i);
        	if(proj.getAnaArea() != null){
        		proj.setAnaArea(CommonUtil.doubleToDouble(proj.getAnaArea()/10000, 4, false));
        	}
            proj.setAnaType(anaType);
        }
        return anaList;
    }

    //打印
	public String goPagePrint() throws Exception {
		StringBuilder xml = new StringBuilder();
		StringBuilder detailXml = new StringBuilder();
		XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();

    	BlPlotSchqb vo = new BlPlotSchqb();
    	if (StringUtils.isNotBlank(proid)) {
    		vo = baseDao.getById(BlPlotSchqb.class, proid);
    		if (vo == null) {
    			vo = new BlPlotSchqb();
            }
    	}
    	xml.append(xmlBuildHelper.voToXml(vo));
	  
    	String res = xmlBuildHelper.getPrintXml(xml.toString(), detailXml.toString());
    	// Set before getWriter so the writer encodes in GBK.
    	response.setContentType("text/xml; charset=GBK");

    	PrintWriter out = response.getWriter();
    	out.write(res);
    	out.flush();
    	out.close();
    	return "none";
    }
		
	// Struts calls this and setServletResponse before the action method; goPagePrint depends on
	// the response set here.
	public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    public void setServletResponse(HttpServletResponse response) {
    	this.response = response;
    }


	public String getProid() {
		return proid;
	}
	public void setProid(String proid) {
		this.proid = proid;
	}
	public String getSchcId() {
		return schcId;
	}
	public void setSchcId(String schcId) {
		this.schcId = schcId;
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
	public BlPlotSchqb getPlotSchqb() {
		return plotSchqb;
	}
	public void setPlotSchqb(BlPlotSchqb plotSchqb) {
		this.plotSchqb = plotSchqb;
	}
	public String getBusiType() {
		return busiType;
	}
	public void setBusiType(String busiType) {
		this.busiType = busiType;
	}
	public String getPageName() {
		return pageName;
	}
	public void setPageName(String pageName) {
		this.pageName = pageName;
	}
	public List<AnaProj> getProjList() {
		return projList;
	}
	public void setProjList(List<AnaProj> projList) {
		this.projList = projList;
	}
	public List<AnaProjCoord> getProjCoordList() {
		return projCoordList;
	}
	public void setProjCoordList(List<AnaProjCoord> projCoordList) {
		this.projCoordList = projCoordList;
	}
	public HashMap<String, String> getProjMap() {
		return projMap;
	}
	public void setProjMap(HashMap<String, String> projMap) {
		this.projMap = projMap;
	}
	public List<AnaProj> getProjYsList() {
		return projYsList;
	}
	public void setProjYsList(List<AnaProj> projYsList) {
		this.projYsList = projYsList;
	}
	public List<AnaProj> getProjZjList() {
		return projZjList;
	}
	public void setProjZjList(List<AnaProj> projZjList) {
		this.projZjList = projZjList;
	}
	public List<AnaProj> getProjHpList() {
		return projHpList;
	}
	public void setProjHpList(List<AnaProj> projHpList) {
		this.projHpList = projHpList;
	}
}
