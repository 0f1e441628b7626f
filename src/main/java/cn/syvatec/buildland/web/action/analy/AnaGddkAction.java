/*
 * Struts2 action that builds the land-supply list page for one project and an XML print document
 * for it. openAnaGdList asks AnalysisService for a summary map and the supply-range records of the
 * given proid, pads an empty result with a placeholder row and, if needed, takes the total area
 * from the first record; the page "gdlist" then reads projMap and projGdList through the getters.
 * goPagePrint loads the BlPlotSchqb row with the same proid and writes its XML straight to the
 * response. Struts fills proid from the request and injects the servlet objects through the Aware
 * setters before either method runs.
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
 * 土地供应Action
 */
@Results(value = {@Result(name = "gdlist", location = "/WEB-INF/views/analy/ana-gd-list.jsp")})
public class AnaGddkAction implements ServletRequestAware, ServletResponseAware {
    private HttpServletRequest request;
    private HttpServletResponse response;
    private String proid; //项目ID
    private String message;
    private String result;
    @Autowired
    BaseDao baseDao;
    @Autowired
    private PublicDao publicDao;
    @Autowired
	AnalysisService analysisService;

	private String busiType;
    private List<AnaProj> projBpList; //报批图层
    private List<AnaProj> projGdList; //供地范围
    private List<AnaProj> projFzList;
    private List<AnaProjCoord> projCoordList;
    // Summary values for the page; this action reads and may write the "AREA" key.
    private HashMap<String, String> projMap;
    
	public String execute() {
        return "success";
    }

	// Fills projMap and projGdList for the "gdlist" page; the list always holds at least one row
	// unless the fetch throws.
	public String openAnaGdList() throws Exception {
		message = "";
		projGdList = new ArrayList<AnaProj>();
		// Called outside the try, so a failure here leaves the method with an exception instead of
		// being printed and ignored.
		projMap = analysisService.initGddkMap(proid);
		Double syArea = 0.0;
		try {
			projGdList = analysisService.getAnaProjList(proid, BuildlandConstants.AnaGddkType.GDFX.getBm());//供地范围	
			
			// One placeholder row with every text field "无" and area 0.0, so the page always has a
			// row to show.
			if(projGdList.size() == 0){
				AnaProj proj = new AnaProj(); 
				proj.setGoalXmmc("无");
				proj.setXmzt("无");
				proj.setGoalBh("无");
				proj.setDah("无");
				proj.setAnaArea(0.0);
				projGdList.add(proj);
			}else{
			  // The service's own AREA wins; only when it is absent is the first record's area
			  // used, converted to text by CommonUtil.DoubleToString with 4 and false.
			  if(null == projMap.get("AREA")){
				  projMap.put("AREA", CommonUtil.DoubleToString(projGdList.get(0).getArea(), 4, false));
			  }
			}

			if(null != projMap.get("AREA")){
    	       System.out.println("总面积：" + projMap.get("AREA"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (null != message && !"".equals(message)) {
            message = URLDecoder.decode(message, "UTF-8");
        }
        return "gdlist";
    }
	
    // Turns null into an empty list, passes each non-null anaArea through
    // CommonUtil.doubleToDouble with 2 and false, and tags every record with anaType; records are
    // changed in place and the same list is returned.
    private List<AnaProj> initAnaProjList(List<AnaProj> anaList, String anaType) {
        if (anaList == null) {
            anaList = new ArrayList<AnaProj>();
        }
        for (int i = 0; i < anaList.size(); i++) {
        	AnaProj proj = anaList.get(i);
        	if(proj.getAnaArea() != null){
        		proj.setAnaArea(CommonUtil.doubleToDouble(proj.getAnaArea(), 2, false));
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
    	// The content type must be set before getWriter, or the writer will not use GBK.
    	response.setContentType("text/xml; charset=GBK");

    	PrintWriter out = response.getWriter();
    	out.write(res);
    	out.flush();
    	out.close();
    	return "none";
    }
		
	// Called by Struts before the action method; the same holds for setServletResponse, whose
	// value goPagePrint needs.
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
	public String getBusiType() {
		return busiType;
	}
	public void setBusiType(String busiType) {
		this.busiType = busiType;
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
	public List<AnaProj> getProjBpList() {
		return projBpList;
	}
	public void setProjBpList(List<AnaProj> projBpList) {
		this.projBpList = projBpList;
	}
	public List<AnaProj> getProjGdList() {
		return projGdList;
	}
	public void setProjGdList(List<AnaProj> projGdList) {
		this.projGdList = projGdList;
	}
	public List<AnaProj> getProjFzList() {
		return projFzList;
	}
	public void setProjFzList(List<AnaProj> projFzList) {
		this.projFzList = projFzList;
	}
}
