/*
 * Struts2 action that maintains KcTkq records and the files attached to them. It shows the list
 * page, opens or creates one record, saves edits as JSON, deletes records together with their
 * file-center nodes, imports rows from an uploaded Excel sheet while skipping duplicates, and
 * exports one record's fields as URL-encoded JSON. Struts fills the private fields from request
 * parameters through the setters, and Spring injects the DAOs and lookup lists. openRecord has to
 * run before saveRecord, because openRecord inserts the row and saveRecord only updates an
 * existing one.
 */
package cn.syvatec.buildland.web.action.kcgl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.KcTkq;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.NumberFormate;
import cn.syvatec.buildland.utils.PublicUtil;
import cn.syvatec.buildland.utils.XlsFileUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.jsoup.helper.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Each action method returns one of these names, or "none" when it has already written the
 * response itself.
 */
@Results({
	@Result(name = "success", location = "/WEB-INF/views/kcgl/tkq/kc-tkq-list.jsp"),
	@Result(name = "openRecord", location = "/WEB-INF/views/kcgl/tkq/kc-tkq-input.jsp"),
	@Result(name = "excel", location = "/common/jsp/DownExcel.jsp"),
	@Result(name = "kcjzd", location = "/WEB-INF/views/kcgl/tkq/kc-tkq-jzd.jsp") 
	})
public class KcTkqAction implements ServletRequestAware,ServletResponseAware {
	private Logger logger = Logger.getLogger(this.getClass().getName());
	@Autowired
	private BaseDao baseDao;
	@Autowired
	private PublicDao publicDao;
	// Struts sets request and response through the two Aware setters before an action method runs;
	// deleteRecord and getBusiJSONProperty write straight to response.
	private HttpServletRequest request;
	private HttpServletResponse response;
	// execute builds this, and the list JSP reads it through getSplitParam to run the paged query.
	private SplitParam splitParam;
	private String paramString;
	// deleteRecord sets result ("true"/"false") and message, then passes both to
	// PublicUtil.returnAjaxResponse.
	private String result;
	private String message;
	// Primary key of the record that getBusiJSONProperty loads; it is also echoed back as PROID.
	private String proid;
	
	private KcTkq kcTkq; 
	// importExcel overwrites this list with the duplicate-check result for each imported row, so
	// afterwards it holds only the result for the last row.
	private List<KcTkq> kcTkqPcDetailList;
	private List<KcTkq> kcTkqPcDetailList1; 
	private List<KcTkq> kcTkqPcDetailList2;
	
	// openRecord uses this as a single id, while deleteRecord accepts several ids separated by
	// commas.
	private String tkqId;
	private String ckXkzh; // 许可证号
	private String ckXmlx; // 项目类型
	private String ckKsmc;
	private String ckSqr; // 申请人
	private String ckJjlx; // 经济类型
	private float ckKqmj; // 勘区面积
	private String ckKczkz; // 勘察资格证
	private Date ckYxqq; // 有效期起
	private Date ckYxqz; // 有效期止
	private String ckSzxzq; // 所在行政区
	private String ckFzjg; // 发证机构
	
    String layerAlias;//本地图层名称
    String ompTemplate;//外网图层路径
    String ompUrl;//外网图层路径
  //定界点列表
    private List<BlPntCoord> jzdlist;
    //勘察队定界表
    private BlSurveyBound blSurveyBound;
    
    //页面项目类型 （勘察队测绘队）
    private String busiType;
    private String parentProid;
    
    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    
	@Autowired
	private NodeService nodeService;
	// fillkcTkqByExcelData parses Excel date cells with this instance, so those cells must be text
	// in year-dash-month-dash-day form, or parsing throws.
	SimpleDateFormat sdf  = new SimpleDateFormat("yyyy-MM-dd"); //设置时间格式
	// Uploaded spreadsheet, read by importExcel; fileType must be exactly "xls" or "xlsx" for it
	// to be parsed.
	private File xlsFile;
	private String fileType;
	//界址点txt文件
	private File txtFile;
	private List<HashMap> kqjzdList;
	// Named lookup lists from the Spring context, exposed through getters for the JSP dropdowns.
	@Resource
	@Qualifier("jjTypeList")
	private List<PublicVo > jjTypeList;
	@Resource
	@Qualifier("tkqXmTypeList")
	private List<PublicVo > tkqXmTypeList;
	@Resource
	@Qualifier("xyFormatList")
	List<PublicVo> xyFormatList;
	@Resource
	@Qualifier("tkqJzdTypeList")
	List<PublicVo> tkqJzdTypeList;
	
	// The query map is empty, so the named statement get_KC_TKQ runs without filters and the page
	// lists every record it returns.
	public String execute() throws Exception {
		splitParam = new SplitParamImpl();
		HashMap param = new HashMap();
		
		splitParam.setQueryParam(param);
		splitParam.setQueryString("get_KC_TKQ");
		return "success";    
		}
	
	
	/**
	 * 如果tkqId对应的记录存在则打开，否则创建
	 */
	public String openRecord() throws Exception {
        // When no id is given, a fresh UUID is generated; the lookup below then finds nothing and
        // a new empty record is stored under that id.
        if(StringUtils.isBlank(tkqId)){
        	tkqId = UUIDGenerator.generate();
        }
        kcTkq=baseDao.getById(KcTkq.class, tkqId);
		// The empty record is saved at once, so the input page can work with an id that already
		// exists and saveRecord's update has a row to hit.
		if(kcTkq==null){
			kcTkq=new KcTkq();
			kcTkq.setTkqId(tkqId);
			baseDao.save(kcTkq);
		}
		
		return "openRecord";
	}
	/**
	 * 保存记录
	 */
	public String saveRecord() throws Exception {
		// Only update is attempted here; if kcTkq is null or has a blank id, no JSON is rendered
		// at all and the client gets an empty body.
		if (kcTkq!=null && StringUtils.isNotBlank(kcTkq.getTkqId())){
			try{
				baseDao.update(kcTkq);
				Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
			} catch(Exception e){
				e.printStackTrace();
				Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
			}
		}
		
		return "none";
		
	}
	/**
	 * 删除记录
	 */
	public String deleteRecord() throws Exception {
		try{
			if(StringUtils.isNotBlank(tkqId)){
				// The id string is split on commas; for "a,,b" this gives three elements, and the
				// blank middle one is skipped below.
				String idArray[]=tkqId.split(",");
				if(idArray!=null && idArray.length>0)
				for(int i=0;i<idArray.length;i++){
					if(StringUtils.isNotBlank(idArray[i])){
					        // For each id the database row is deleted first, then the node with
					        // the same name in the WORK_FLOW_STUFF space, together with its
					        // children. The first exception stops the loop and reports failure for
					        // the whole request, even if earlier ids were already processed.
					        baseDao.delete(KcTkq.class, idArray[i]);
						    Space space=nodeService.getWorkSpace("WORK_FLOW_STUFF", true);//查询目录
							Node prjNode=nodeService.getNode(space.getId(), idArray[i], true);//查询父子节点
							Integer rootId=prjNode.getId();
							nodeService.remove(rootId); //删除公共材料
				}
			}
		}
			message = "删除数据成功！";
			result = "true";
		} catch(Exception e){
			e.printStackTrace();
			message = "删除数据失败！";
			result = "false";
		}
		// Ajax reply built from message and result; the return value of PublicUtil becomes the
		// Struts result name.
		return PublicUtil.returnAjaxResponse(response, message, result);
	}	
		
	
	@SuppressWarnings("unchecked")
	public String importExcel() throws Exception{
		String[][] xlsContent = null;
		InputStream is = null;
		String errorInfo = null;
		// With no upload, nothing is written to the response.
		if(null == this.xlsFile){
			return "none";
		}
		
		try{
			is = new FileInputStream(this.xlsFile);
				
			// The comparison is case-sensitive, so "XLS" or any other type leaves xlsContent null
			// and the import returns early below. The boolean passed to XlsFileUtil.read is true
			// for the xls format and false for xlsx.
			if(!StringUtil.isBlank(this.fileType) && this.fileType.equals("xls")){
				xlsContent = XlsFileUtil.read(is, true);
			}else if(!StringUtil.isBlank(this.fileType) && this.fileType.equals("xlsx")){
				xlsContent = XlsFileUtil.read(is,false);
			}
			is.close();	

		}catch(Exception ex){
			// Read errors are only printed; xlsContent stays null and the check below ends the
			// request.
			ex.printStackTrace();
		}finally{
			if(is != null){
				try{
					is.close();
				}catch(IOException e){
					is = null;
					e.printStackTrace();
				}
			}

		}
		// 文件类型不支持或读取失败时无内容可导入
		if(xlsContent == null){
			return "none";
		}
		int count=0;
		int failcount=0;
		// Row 0 is skipped as the header row; each later row becomes one candidate record.
		for(int i=1;i<xlsContent.length;i++){
			String[] rowDatas = xlsContent[i];
			KcTkq kcTkqVo = new KcTkq();
			// Filling swallows its own errors, so a row with a bad cell can still be saved with
			// only the fields set before that cell.
			fillkcTkqByExcelData(rowDatas,kcTkqVo);
			HashMap param = new HashMap();
			HashMap param1 = new HashMap();
			HashMap param2 = new HashMap();
			// A row counts as already present when get_KC_TKQ_XM matches on its license number,
			// project name and applicant.
			param.put("TK_XKZH",kcTkqVo.getTkXkzh());
			param.put("TK_XMMC", kcTkqVo.getTkXmmc());
			param.put("TK_SQR", kcTkqVo.getTkSqr());
			kcTkqPcDetailList = publicDao.getObjectListByIbatisStr(param, "get_KC_TKQ_XM");

			// Only rows with no match get a new UUID and are saved. For example, a sheet with a
			// header and five data rows, two of which match existing records, gives count 3 and
			// failcount 2.
			if(kcTkqPcDetailList.size()==0){
				String tkqId = UUIDGenerator.generate();
				 kcTkqVo.setTkqId(tkqId);
				baseDao.save(kcTkqVo);
				count++;
			}else{
				failcount++;
			}
		}
		
		// The reply is written as text/html carrying a JSON-like object literal that reports the
		// two counts.
		CommonUtil.AjaxPrintMsg("{success: true,msg: '成功导入"+count+"条数据，@@有"+failcount+"条数据已存在数据库。  '}", "text/html; charset=UTF-8");		
		return "none";
	}
	
	   // Maps spreadsheet columns 1 to 21 onto the entity in order; column 0 is ignored. A short
	   // row or an unparsable date or number throws, and the fields after that column stay unset
	   // while the earlier ones are kept; only the exception message is printed.
	   @SuppressWarnings("deprecation")
		private void fillkcTkqByExcelData(String[] rowDatas,KcTkq kcTkqVo) {

			try {
				kcTkqVo.setTkXkzh(rowDatas[1]);
				kcTkqVo.setTkXmlx(rowDatas[2]);
				kcTkqVo.setTkXmmc(rowDatas[3]);
				kcTkqVo.setTkSqr(rowDatas[4]);
				kcTkqVo.setTkKcdw(rowDatas[5]);
				kcTkqVo.setTkZgzh(rowDatas[6]);
				kcTkqVo.setTkJjlx(rowDatas[7]);
				kcTkqVo.setTkKckz(rowDatas[8]);
				kcTkqVo.setTkXmxz(rowDatas[9]);
				kcTkqVo.setTkKcjd(rowDatas[10]);
				kcTkqVo.setTkDzwz(rowDatas[11]);
				kcTkqVo.setTkYxqq(sdf.parse(rowDatas[12]));
				kcTkqVo.setTkYxqz(sdf.parse(rowDatas[13]));
				kcTkqVo.setTkScslsj(sdf.parse(rowDatas[14]));
				// The total area is converted from cell text to BigDecimal by NumberFormate.
				kcTkqVo.setTkZmj(NumberFormate.StringToBigDecimal(rowDatas[15]));
				kcTkqVo.setTkDjq(rowDatas[16]);
				kcTkqVo.setTkDjz(rowDatas[17]);
				kcTkqVo.setTkBwq(rowDatas[18]);
				kcTkqVo.setTkBwz(rowDatas[19]);
				kcTkqVo.setTkFzrq(sdf.parse(rowDatas[20]));
				kcTkqVo.setTkFzjg(rowDatas[21]);;

			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
		}
	   
	   /**
		 * 获取业务系统属性列表
		 */
		public String getBusiJSONProperty() throws Exception {
			
			//封装字段信息
			HashMap<String,String> param = new HashMap<String,String>();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// If no record exists for proid, the map holds only PROID and REGIONCODE.
			KcTkq kcTkq = baseDao.getById(KcTkq.class, proid);
			param.put("PROID", proid);
			if(null != kcTkq){
				if(null !=  kcTkq.getTkXkzh()){
					param.put("TK_XKZH",kcTkq.getTkXkzh());
				}
				if(null !=  kcTkq.getTkXmlx()){
					param.put("TK_XMLX",kcTkq.getTkXmlx());
				}
				if(null !=  kcTkq.getTkXmmc()){
					param.put("TK_XMMC",kcTkq.getTkXmmc());
					param.put("PRONAME", kcTkq.getTkXmmc());
				}
				if(null !=  kcTkq.getTkSqr()){
					param.put("TK_SQR",kcTkq.getTkSqr());
				}
				if(null !=  kcTkq.getTkKcdw()){
					param.put("TK_KCDW",kcTkq.getTkKcdw());
				}
				if(null !=  kcTkq.getTkZgzh()){
					param.put("TK_ZGZH",kcTkq.getTkZgzh());
				}
				if(null !=  kcTkq.getTkJjlx()){
					param.put("TK_JJLX",kcTkq.getTkJjlx());
				}
				if(null !=  kcTkq.getTkKckz()){
					param.put("TK_KCKZ",kcTkq.getTkKckz());
				}
				if(null !=  kcTkq.getTkXmxz()){
					param.put("TK_XMXZ",kcTkq.getTkXmxz());
				}
				if(null !=  kcTkq.getTkKcjd()){
					param.put("TK_KCJD",kcTkq.getTkKcjd());
				}
				if(null !=  kcTkq.getTkDzwz()){
					param.put("TK_DZWZ",kcTkq.getTkDzwz());
				}
				// Dates are converted with Date.toString() rather than the yyyy-MM-dd pattern, so
				// they arrive in the default Date text form.
				if(null !=  kcTkq.getTkYxqq()){
					param.put("TK_YXQQ",kcTkq.getTkYxqq().toString());
				}
				if(null !=  kcTkq.getTkYxqz()){
					param.put("TK_YXQZ",kcTkq.getTkYxqz().toString());
				}
				if(null !=  kcTkq.getTkScslsj()){
					param.put("TK_SCSLSJ",kcTkq.getTkScslsj().toString());
				}
				if(kcTkq.getTkZmj() != null ){
					param.put("TK_ZMJ",kcTkq.getTkZmj().toString());
				}
				if(null !=  kcTkq.getTkDjq()){
					param.put("TK_DJQ",kcTkq.getTkDjq());
				}
				if(null !=  kcTkq.getTkDjz()){
					param.put("TK_DJZ",kcTkq.getTkDjz());
				}
				if(null !=  kcTkq.getTkBwq()){
					param.put("TK_BWQ",kcTkq.getTkBwq());
				}
				if(null !=  kcTkq.getTkBwz()){
					param.put("TK_BWZ",kcTkq.getTkBwz());
				}
				if(null !=  kcTkq.getTkFzrq()){
					param.put("TK_FZRQ",kcTkq.getTkFzrq().toString());
				}
				if(null !=  kcTkq.getTkFzjg()){
					param.put("TK_FZJG",kcTkq.getTkFzjg());
				}
			}

			//获取行政区代码
			String xzqdm = AppConfig.getProperty("buildland.xzqdm");
			if(xzqdm==null ||xzqdm.equals("")){
				System.out.println("\\buildland\\application.properties中(buildland.xzqdm)行政区代码未配置");
			}
			
			param.put("REGIONCODE", xzqdm);
			response.setContentType("text/html;charset=utf-8");
			PrintWriter out = response.getWriter();
			System.out.println(JSONUtil.serialize(param));
			// The serialized JSON is URL-encoded as UTF-8 before it is written, so the receiver
			// must decode it before parsing.
			out.print(URLEncoder.encode(JSONUtil.serialize(param), "UTF-8"));
			out.flush();
			out.close();
			
			return "none";
		}
	// Struts' servlet-config interceptor calls this and setServletResponse, which bind the current
	// request and response to this action instance.
	@Override
	public void setServletRequest(HttpServletRequest request) {
		this.request = request;
	}

	public void setServletResponse(HttpServletResponse response) {
		this.response = response;
	}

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

	public String getTkqId() {
		return tkqId;
	}

	public void setTkqId(String tkqId) {
		this.tkqId = tkqId;
	}

	// This pair and getKcTkq/setKcTkq below read and write the same kcTkq field.
	public KcTkq getkcTkq() {
		return kcTkq;
	}

	public void setkcTkq(KcTkq kcTkq) {
		this.kcTkq = kcTkq;
	}

	public String getCkXkzh() {
		return ckXkzh;
	}

	public void setCkXkzh(String ckXkzh) {
		this.ckXkzh = ckXkzh;
	}

	public String getCkXmlx() {
		return ckXmlx;
	}

	public void setCkXmlx(String ckXmlx) {
		this.ckXmlx = ckXmlx;
	}

	public String getCkKsmc() {
		return ckKsmc;
	}

	public void setCkKsmc(String ckKsmc) {
		this.ckKsmc = ckKsmc;
	}

	public String getCkSqr() {
		return ckSqr;
	}

	public void setCkSqr(String ckSqr) {
		this.ckSqr = ckSqr;
	}

	public String getCkJjlx() {
		return ckJjlx;
	}

	public void setCkJjlx(String ckJjlx) {
		this.ckJjlx = ckJjlx;
	}

	// Primitive float, so it reads as 0 when the request does not set it.
	public float getCkKqmj() {
		return ckKqmj;
	}

	public void setCkKqmj(float ckKqmj) {
		this.ckKqmj = ckKqmj;
	}

	public String getCkKczkz() {
		return ckKczkz;
	}

	public void setCkKczkz(String ckKczkz) {
		this.ckKczkz = ckKczkz;
	}

	public Date getCkYxqq() {
		return ckYxqq;
	}

	public void setCkYxqq(Date ckYxqq) {
		this.ckYxqq = ckYxqq;
	}

	public Date getCkYxqz() {
		return ckYxqz;
	}

	public void setCkYxqz(Date ckYxqz) {
		this.ckYxqz = ckYxqz;
	}

	public String getCkSzxzq() {
		return ckSzxzq;
	}

	public void setCkSzxzq(String ckSzxzq) {
		this.ckSzxzq = ckSzxzq;
	}

	public String getCkFzjg() {
		return ckFzjg;
	}

	public void setCkFzjg(String ckFzjg) {
		this.ckFzjg = ckFzjg;
	}

	public File getXlsFile() {
		return xlsFile;
	}

	public void setXlsFile(File xlsFile) {
		this.xlsFile = xlsFile;
	}

	public File getTxtFile() {
		return txtFile;
	}

	public void setTxtFile(File txtFile) {
		this.txtFile = txtFile;
	}

	public List<HashMap> getKqjzdList() {
		return kqjzdList;
	}

	public void setKqjzdList(List<HashMap> kqjzdList) {
		this.kqjzdList = kqjzdList;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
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

	public List<PublicVo> getJjTypeList() {
		return jjTypeList;
	}

	public void setJjTypeList(List<PublicVo> jjTypeList) {
		this.jjTypeList = jjTypeList;
	}

	public List<PublicVo> getTkqXmTypeList() {
		return tkqXmTypeList;
	}

	public void setTkqXmTypeList(List<PublicVo> tkqXmTypeList) {
		this.tkqXmTypeList = tkqXmTypeList;
	}

	public KcTkq getKcTkq() {
		return kcTkq;
	}

	public void setKcTkq(KcTkq kcTkq) {
		this.kcTkq = kcTkq;
	}

	public List<KcTkq> getKcTkqPcDetailList() {
		return kcTkqPcDetailList;
	}

	public void setKcTkqPcDetailList(List<KcTkq> kcTkqPcDetailList) {
		this.kcTkqPcDetailList = kcTkqPcDetailList;
	}

	public List<KcTkq> getKcTkqPcDetailList1() {
		return kcTkqPcDetailList1;
	}

	public void setKcTkqPcDetailList1(List<KcTkq> kcTkqPcDetailList1) {
		this.kcTkqPcDetailList1 = kcTkqPcDetailList1;
	}

	public List<KcTkq> getKcTkqPcDetailList2() {
		return kcTkqPcDetailList2;
	}

	public void setKcTkqPcDetailList2(List<KcTkq> kcTkqPcDetailList2) {
		this.kcTkqPcDetailList2 = kcTkqPcDetailList2;
	}

	public List<BlPntCoord> getJzdlist() {
		return jzdlist;
	}

	public void setJzdlist(List<BlPntCoord> jzdlist) {
		this.jzdlist = jzdlist;
	}

	public BlSurveyBound getBlSurveyBound() {
		return blSurveyBound;
	}

	public void setBlSurveyBound(BlSurveyBound blSurveyBound) {
		this.blSurveyBound = blSurveyBound;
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

	public List<PublicVo> getXyFormatList() {
		return xyFormatList;
	}

	public void setXyFormatList(List<PublicVo> xyFormatList) {
		this.xyFormatList = xyFormatList;
	}

	public List<PublicVo> getTkqJzdTypeList() {
		return tkqJzdTypeList;
	}

	public void setTkqJzdTypeList(List<PublicVo> tkqJzdTypeList) {
		this.tkqJzdTypeList = tkqJzdTypeList;
	}


	// Getter and setter for the record key that getBusiJSONProperty reads.
	public String getProid() {
		return proid;
	}


	public void setProid(String proid) {
		this.proid = proid;
	}

}
