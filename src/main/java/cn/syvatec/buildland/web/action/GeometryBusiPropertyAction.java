/*
 * Serves three read-only lookups that each take the bound proid, run one named iBatis query
 * through publicDao with it as the key, and copy chosen non-null columns of the single returned
 * row into a new map, often under different keys. Each map is serialized to JSON, URL-encoded and
 * written straight to the response, so the Struts result "none" renders nothing more. Date columns
 * pass through the shared sdf and come out as year-month-day text. An exception in the query or
 * mapping is logged and swallowed, so the client still gets whatever keys were filled before it,
 * or an empty object.
 */
package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.utils.PlatformHelper;

import java.io.PrintWriter;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;

public class GeometryBusiPropertyAction implements ServletRequestAware,ServletResponseAware {
	private String proid;
    private HttpServletRequest request;
    private HttpServletResponse response;
    /**
     * Shared by all three lookups to turn date columns into four-digit year, two-digit month and
     * two-digit day text.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    public Log log = LogFactory.getLog(this.getClass());
    @Autowired
    private PublicDao publicDao;
	/**
	 * Writes nothing and returns the same "none" result the lookups use.
	 */
	public String execute(){
		return "none";
	}
	
	/**
	 * Queries "getLsydpfb" keyed by PROJECTID and renames columns on output, for example YDDW to
	 * DW, XMJSMC to XMMC and TDZL to ZL, while LSPF_ID becomes PROID.
	 */
	@SuppressWarnings("unchecked")
	public String getBusiJSONPropertyLsydsbb() throws Exception {
		System.out.println("进入getBusiJSONPropertyLsydsbb方法");
		HashMap<String,Object> param = new HashMap<String,Object>();
		HashMap<String,Object> jsonParam = new HashMap<String,Object>();
		try {
			// The outer declarations keep jsonParam in scope for the write after the catch; these
			// fresh maps replace them.
			param = new HashMap<String,Object>();  
	        jsonParam = new HashMap<String,Object>();  
	        param.put("PROJECTID", proid);
	        Map resultMap = (Map) publicDao.getObjectByIbatisStr(param, "getLsydpfb");
	        // A null or empty row leaves jsonParam empty, so the body becomes the encoding of
	        // "{}".
	        if(resultMap != null && !resultMap.isEmpty()){
	            jsonParam.put("PROID", resultMap.get("LSPF_ID"));
	            // REGIONCODE comes from platform configuration, not from the row.
	            jsonParam.put("REGIONCODE", PlatformHelper.getConfigXzqdm()); 
	            if(resultMap.get("YDDW") != null ){
	                jsonParam.put("DW", resultMap.get("YDDW"));
	            }
	            if(resultMap.get("BH") != null ){
	                jsonParam.put("BH", resultMap.get("BH"));
	            }
	            if(resultMap.get("XMJSMC") != null ){
	                jsonParam.put("XMMC", resultMap.get("XMJSMC"));
	            }
	            if(resultMap.get("TDZL") != null ){
	                jsonParam.put("ZL", resultMap.get("TDZL"));
	            }
	            if(resultMap.get("ZDMJ") != null ){
	                jsonParam.put("ZDMJ", resultMap.get("ZDMJ"));
	            }
	            if(null != resultMap.get("SYNXQ")){
	                // SimpleDateFormat.format accepts a Date or a Number; any other value throws,
	                // and the catch then leaves this and every later key unset.
	                jsonParam.put("SYNXKS", sdf.format(resultMap.get("SYNXQ")).toString());
	            }
	            if(null != resultMap.get("SYNXM")){
	            	jsonParam.put("SYNXJS", sdf.format(resultMap.get("SYNXM")).toString());
	            }
	            if(null != resultMap.get("PFSJ")){
	                jsonParam.put("RQ", sdf.format(resultMap.get("PFSJ")).toString());
	            }
	            
	        }
		} catch (Exception e) {
			e.printStackTrace();
			log.error("临时用地"+e);
			log.info(e);
		}	
        response.setContentType("text/html;charset=utf-8");
        System.out.println("打印数据："+JSONUtil.serialize(jsonParam));
 
        PrintWriter out = response.getWriter();  
		// Form encoding escapes the JSON, so the client must URL-decode before parsing; for
		// example {"BH":"1"} is sent as %7B%22BH%22%3A%221%22%7D and spaces become "+".
		out.print(URLEncoder.encode(JSONUtil.serialize(jsonParam), "UTF-8"));		
		out.flush();
		// Closing the writer ends the body; the "none" result tells Struts not to render a view on
		// top of it.
		out.close();
		return "none";
	}
	
	/**
	 * Queries "getYsXmnydysshb" keyed by PROID rather than PROJECTID, adds no PROID or REGIONCODE,
	 * and renames ZDMC to PRONAME and TDWZ to TDZL.
	 */
	@SuppressWarnings({ "unchecked" })
	public String getBusiJSONPropertyNydys() throws Exception {
		System.out.println("进入getBusiJSONPropertyNydys方法");
		HashMap<String,Object> param = new HashMap<String,Object>();
		HashMap<String,Object> jsonParam = new HashMap<String,Object>();
		try {
			param = new HashMap<String,Object>();  
	        jsonParam = new HashMap<String,Object>();  
	        param.put("PROID", proid);
	        Map resultMap = (Map) publicDao.getObjectByIbatisStr(param, "getYsXmnydysshb");
	        if(resultMap != null && !resultMap.isEmpty()){
	           
	            if(resultMap.get("ZDMC") != null ){
	                jsonParam.put("PRONAME", resultMap.get("ZDMC"));
	            }
	            if(resultMap.get("TDWZ") != null ){
	                jsonParam.put("TDZL", resultMap.get("TDWZ"));
	            }
	            if(resultMap.get("YDZGM") != null ){
	            	jsonParam.put("YDZGM", resultMap.get("YDZGM"));
	            }
	            if(resultMap.get("NYDMJ") != null ){
	            	jsonParam.put("NYDMJ", resultMap.get("NYDMJ"));
	            }
	            if(resultMap.get("GDMJ") != null ){
	            	jsonParam.put("GDMJ", resultMap.get("GDMJ"));
	            }
	            if(resultMap.get("JSYD") != null ){
	            	jsonParam.put("JSYD", resultMap.get("JSYD"));
	            }
	            if(resultMap.get("WLYD") != null ){
	            	jsonParam.put("WLYD", resultMap.get("WLYD"));
	            }
	            if(resultMap.get("GHYT") != null ){
	            	jsonParam.put("GHYT", resultMap.get("GHYT"));
	            }
	            if(resultMap.get("BZ") != null ){
	            	jsonParam.put("BZ", resultMap.get("BZ"));
	            }
	        }
		} catch (Exception e) {
			e.printStackTrace();
			log.error("拟用地预审"+e);
			log.info(e);
		}	
		 response.setContentType("text/html;charset=utf-8");
	     System.out.println("打印数据："+JSONUtil.serialize(jsonParam));
	     PrintWriter out = response.getWriter();  
	     out.print(URLEncoder.encode(JSONUtil.serialize(jsonParam), "UTF-8"));	
	     out.flush();
	     out.close();
	    return "none";
	}
	
	/**
	 * Queries "getZybatzs" keyed by PROJECTID; text columns are kept only when
	 * StringUtils.isNotBlank passes, so empty or whitespace-only values are dropped as well as
	 * nulls.
	 */
	@SuppressWarnings("unchecked")
	public String getBusiJSONPropertyZybatzs() throws Exception {
    	HashMap<String,Object> param = new HashMap<String,Object>();
		HashMap<String,Object> jsonParam = new HashMap<String,Object>();
		try {
			param.put("PROJECTID", proid);
			Map<String, String> resultMap = (Map) publicDao.getObjectByIbatisStr(param, "getZybatzs");
        	if(resultMap != null && !resultMap.isEmpty()){
        	    jsonParam.put("PROID", resultMap.get("PROJECTID"));
        		jsonParam.put("REGIONCODE", PlatformHelper.getConfigXzqdm());
        		if(StringUtils.isNotBlank(resultMap.get("YDDW"))){
					jsonParam.put("YDDW", resultMap.get("YDDW"));
				}
				if(StringUtils.isNotBlank(resultMap.get("XMZGM"))){
					jsonParam.put("XMZGM", resultMap.get("XMZGM"));
				}
				if (StringUtils.isNotBlank(resultMap.get("SCSSYD"))) {
					jsonParam.put("SCSSYD", resultMap.get("SCSSYD"));
				}
				if (StringUtils.isNotBlank(resultMap.get("FSSSYD"))) {
					jsonParam.put("FSSSYD", resultMap.get("FSSSYD"));
				}
				if(StringUtils.isNotBlank(resultMap.get("TDZL"))){
					jsonParam.put("TDZL", resultMap.get("TDZL"));
				}
				if (null != resultMap.get("TBRQ")) {
					// TBRQ is only null-checked and formatted as a date, unlike the text columns
					// around it.
					jsonParam.put("TBRQ", sdf.format(resultMap.get("TBRQ")));
				}
				if(StringUtils.isNotBlank(resultMap.get("BH"))){
					jsonParam.put("BH", resultMap.get("BH"));
					// the year is the first four-digit run in the number
					String regEx = "\\d{4}";
					Pattern p = Pattern.compile(regEx);
					Matcher  m = p.matcher(resultMap.get("BH"));
					// The pattern takes the first four consecutive digits even inside a longer
					// run, so a BH of "A12345" gives ND "1234"; a BH with no such run gives an
					// empty ND.
					if(m.find()){
						jsonParam.put("ND", m.group());
					}else{
						jsonParam.put("ND", "");
					}
				}
        	}
		} catch (Exception e) {
			e.printStackTrace();
			log.error("设施农用地"+e);
		}
		System.out.println(JSONUtil.serialize(jsonParam));
		response.setContentType("text/html;charset=utf-8");
		PrintWriter out = response.getWriter();
		out.print(URLEncoder.encode(JSONUtil.serialize(jsonParam), "UTF-8"));		
		out.flush();
		out.close();
		return "none";
	}
			
	/**
	 * Struts calls this before the action method; every lookup writes its output through this
	 * response.
	 */
	public void setServletResponse(HttpServletResponse response) {
		this.response=response;
	}
	
	public void setServletRequest(HttpServletRequest request) {
		this.request=request;
	}

	public String getProid() {
		return proid;
	}

	/**
	 * Struts parameter binding fills this from the request parameter proid; each lookup uses it as
	 * its only query key.
	 */
	public void setProid(String proid) {
		this.proid = proid;
	}
}
