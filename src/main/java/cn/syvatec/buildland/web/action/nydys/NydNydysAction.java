/*
 * Lists records and exports them to Excel. showNydys reads the layer alias, template and URL
 * settings from AppConfig and prepares a SplitParam carrying the "getYsXmnydysshb" query with a
 * "pfuser" parameter for nyd-nydys.jsp. goExcel runs the same query: through getResult, once per
 * semicolon-separated id when id is non-empty; otherwise once, filtered by zdmc, tdwz and ghyt. It
 * turns each record into an 11-element string row and hands the rows to ExcelBean under "group1",
 * then forwards to DownExcel.jsp. The nydNydysList field holds the most recent query result and is
 * overwritten by each query.
 */
package cn.syvatec.buildland.web.action.nydys;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.printexcel.access.ExcelBean;

import com.gtis.config.AppConfig;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 农用地预审
 */
@Results({
		@Result(name = "excel", location = "/common/jsp/DownExcel.jsp"),	
		@Result(name = "nydys", location = "/WEB-INF/views/nyd/nyd-nydys.jsp"),
		@Result(name = "success", location = "/WEB-INF/views/nyd/nyd-nydys-list.jsp")
		})

public class NydNydysAction implements ServletRequestAware, ServletResponseAware
{
	private HttpServletRequest request;
	private HttpServletResponse response;
	private String proid;
	private String id;
	private SplitParam splitParam;
	private String message;

	@Autowired
	BaseDao baseDao;
	@Autowired
	private PublicDao publicDao;

	// Overwritten by every query in getResult and goExcel. After goExcel it holds the last list
	// fetched: in the id branch, that is the result for the final id only.
	private List<HashMap> nydNydysList;
	
	// Optional export filters that start as null; goExcel sends only the non-empty ones.
	private String zdmc = null;
	private String tdwz = null;
	private String ghyt = null;
	
	private String layerAlias;
	private String ompTemplate;
	private String ompUrl;

	public String execute() throws Exception 
	{
		
		return "success";
	}

	// Builds the query descriptor but does not run it; the nydys view receives it through
	// getSplitParam.
	public String showNydys() throws Exception 
	{
		
		layerAlias = AppConfig.getProperty("xmnydys.layer.alias");		
		ompTemplate = AppConfig.getProperty("xmnydys.omp.template");
		ompUrl = AppConfig.getProperty("omp.url");
                    
		splitParam = new SplitParamImpl();
		 
		HashMap param = new HashMap();
		
		// The configured egov.db.username value goes to the query as "pfuser".
		String pfuser = AppConfig.getProperty("egov.db.username");
		
		param.put("pfuser", pfuser) ;
		splitParam.setQueryParam(param);
		splitParam.setQueryString("getYsXmnydysshb");
		
		return "nydys";

	}

	// Works on the result of splitting the id field on ";", made at the start, and runs one query
	// per element. A row is added only when that query returns exactly one record. strs[0] is the
	// element's position plus one, so skipped ids leave gaps in the numbering. Example: "A;;B"
	// splits into ["A","","B"]. The empty middle element is queried with no PROID key and is kept
	// only if that returns one record. "A;B;" splits into just ["A","B"] because split drops
	// trailing empty strings.
	public List<String[]> getResult(String[] idList) {

		List<String[]> retList = new ArrayList<String[]>();

		idList = id.split(";");
		for (int j = 0; j < idList.length; j++) {
			HashMap param = new HashMap();
			if (idList[j] != null && !"".equals(idList[j])){
				param.put("PROID", idList[j]);
			}
			nydNydysList = publicDao.getObjectListByIbatisStr(param, "getYsXmnydysshb");
			System.out.println(nydNydysList.size());
			
			if (nydNydysList.size()==1) {
				// Row layout: 0 is the sequence number; 1 to 9 are ZDMC, TDWZ, GHYT, YDZGM, NYDMJ,
				// GDMJ, JSYD, WLYD and BZ, with missing values as ""; 10 is always "".
				String[] strs = new String[11];
				strs[0] = j + 1 + "";
				if (nydNydysList.get(0).get("ZDMC") == null) {
					strs[1] = "";
				} else {
					strs[1] = nydNydysList.get(0).get("ZDMC")
							.toString();
				}
				if (nydNydysList.get(0).get("TDWZ") == null) {
					strs[2] = "";
				} else {
					strs[2] = nydNydysList.get(0).get("TDWZ")
							.toString();
				}
				if (nydNydysList.get(0).get("GHYT") == null) {
					strs[3] = "";
				} else {
					strs[3] = nydNydysList.get(0).get("GHYT")
							.toString();
				}
				if (nydNydysList.get(0).get("YDZGM") == null) {
					strs[4] = "";
				} else {
					strs[4] = nydNydysList.get(0).get("YDZGM")
							.toString();
				}
				if (nydNydysList.get(0).get("NYDMJ") == null) {
					strs[5] = "";
				} else {
					strs[5] = nydNydysList.get(0).get("NYDMJ")
							.toString();
				}
				if (nydNydysList.get(0).get("GDMJ") == null) {
					strs[6] = "";
				} else {
					strs[6] = nydNydysList.get(0).get("GDMJ")
							.toString();
				}
				if (nydNydysList.get(0).get("JSYD") == null) {
					strs[7] = "";
				} else {
					strs[7] = nydNydysList.get(0).get("JSYD")
							.toString();
				}
				if (nydNydysList.get(0).get("WLYD") == null) {
					strs[8] = "";
				} else {
					strs[8] = nydNydysList.get(0).get("WLYD")
							.toString();
				}
				if (nydNydysList.get(0).get("BZ") == null) {
					strs[9] = "";
				} else {
					strs[9] = nydNydysList.get(0).get("BZ").toString();
				}
				
				strs[10] = "";
	
				retList.add(strs);
			}
		}
			return retList;
	}


	// A non-empty id takes the per-id path in getResult; a null or empty id exports every record
	// matching the filters. Either way the rows go through the same ExcelBean steps below.
	public String goExcel() throws Exception 
	{	
		List<String[]> retList = new ArrayList<String[]>();
		
		if ( ( id != null && !"".equals(id))){
			String[] idList = id.split(";");
			retList = getResult(idList);
		}else{	
			
	        HashMap param = new HashMap();
	        
	        // Filters that are null or "" are left out of the map rather than sent as empty
	        // strings.
	        if (zdmc != null && !"".equals(zdmc)){
	        	param.put("ZDMC", zdmc);
	        }
	        if (tdwz != null && !"".equals(tdwz)){
	        	param.put("TDWZ", tdwz);
	        }
	        if (ghyt != null && !"".equals(ghyt)){
	        	param.put("GHYT", ghyt);
	        }
	        
	        
	        nydNydysList = publicDao.getObjectListByIbatisStr(param, "getYsXmnydysshb");    
			
			System.out.println(nydNydysList.size());
			
			// Same row layout as getResult, but numbered 1, 2, 3 in query order with no gaps,
			// since every record is kept.
			for (int j=0;j<nydNydysList.size();j++ ) {	
				
				String[] strs = new String[11];		
						
				strs[0] = j+1 + "";				
						
				if (nydNydysList.get(j).get("ZDMC")==null) {
					strs[1] = "";
				}else {
					strs[1] =nydNydysList.get(j).get("ZDMC").toString();
				}
				
				if (nydNydysList.get(j).get("TDWZ")==null) {
					strs[2] = "";
				}else {
					strs[2] =nydNydysList.get(j).get("TDWZ").toString();
				}
				
				if (nydNydysList.get(j).get("GHYT")==null) {
					strs[3] = "";
				}else {
					strs[3] =nydNydysList.get(j).get("GHYT").toString();
				}	
				
				if (nydNydysList.get(j).get("YDZGM")==null) {
					strs[4] = "";
				}else {
					strs[4] =nydNydysList.get(j).get("YDZGM").toString();
				}	
				
				if (nydNydysList.get(j).get("NYDMJ")==null) {
					strs[5] = "";
				}else {
					strs[5] =nydNydysList.get(j).get("NYDMJ").toString();
				}	
				
				if (nydNydysList.get(j).get("GDMJ")==null) {
					strs[6] = "";
				}else {
					strs[6] =nydNydysList.get(j).get("GDMJ").toString();
				}	
				
				if (nydNydysList.get(j).get("JSYD")==null) {
					strs[7] = "";
				}else {
					strs[7] =nydNydysList.get(j).get("JSYD").toString();
				}	
				
				if (nydNydysList.get(j).get("WLYD")==null) {
					strs[8] = "";
				}else {
					strs[8] =nydNydysList.get(j).get("WLYD").toString();
				}	
				
				if (nydNydysList.get(j).get("BZ")==null) {
					strs[9] = "";
				}else {
					strs[9] =nydNydysList.get(j).get("BZ").toString();
				}	
				
				strs[10] = "";
					
				retList.add(strs);
				}
			}
				

		
		String title = null;
		// All rows are passed as the single group "group1" together with the named .xls template
		// and .xml field file.
		HashMap<String,List<String[]>> map=new HashMap<String,List<String[]>>();
        ExcelBean eb = new ExcelBean();	
        
        map.put("group1", retList);
        eb.setGroupMap(map);
        HttpServletRequest request = ServletActionContext.getRequest();
        eb.setExcelTemplate("拟用地审批台账.xls");
		//增加模板导入字段
		eb.setExcelXml("拟用地审批台账.xml");
        eb.printExcel(request);
      
		// "excel" maps to DownExcel.jsp in the @Results above.
		return "excel";
	}
	
	public void setServletResponse(HttpServletResponse response) {
		this.response = response;
	}

	public void setServletRequest(HttpServletRequest request) {
		this.request = request;
	}

	public HttpServletRequest getRequest() {
		return request;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	public HttpServletResponse getResponse() {
		return response;
	}

	public void setResponse(HttpServletResponse response) {
		this.response = response;
	}

	public String getProid() {
		return proid;
	}

	public void setProid(String proid) {
		this.proid = proid;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public SplitParam getSplitParam() {
		return splitParam;
	}

	public void setSplitParam(SplitParam splitParam) {
		this.splitParam = splitParam;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public BaseDao getBaseDao() {
		return baseDao;
	}

	public void setBaseDao(BaseDao baseDao) {
		this.baseDao = baseDao;
	}

	public PublicDao getPublicDao() {
		return publicDao;
	}

	public void setPublicDao(PublicDao publicDao) {
		this.publicDao = publicDao;
	}

	public String getZdmc() {
		return zdmc;
	}

	public void settZdmc(String zdmc) {
		this.zdmc = zdmc;
	}

	public List<HashMap> getNydNydysList() {
		return nydNydysList;
	}

	public void setNydNydysList(List<HashMap> nydNydysList) {
		this.nydNydysList = nydNydysList;
	}

	public String getTdwz() {
		return tdwz;
	}

	public void setTdwz(String tdwz) {
		this.tdwz = tdwz;
	}

	public String getGhyt() {
		return ghyt;
	}

	public void setGhyt(String ghyt) {
		this.ghyt = ghyt;
	}

	public String getLayerAlias() {
		return layerAlias;
	}

	public void setLayerAlias(String layerAlias) {
		this.layerAlias = layerAlias;
	}

	public String getOmpTemplate() {
		return ompTemplate;
	}

	public void setOmpTemplate(String ompTemplate) {
		this.ompTemplate = ompTemplate;
	}

	public String getOmpUrl() {
		return ompUrl;
	}

	public void setOmpUrl(String ompUrl) {
		this.ompUrl = ompUrl;
	}

}
