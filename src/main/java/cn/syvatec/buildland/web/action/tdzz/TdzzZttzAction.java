/*
 * Backs the project ledger screens as a Struts action. Request parameters arrive through the
 * setters, and each action method reads or writes records through baseDao (by id) and publicDao
 * (named iBatis statements); most return a result name mapped to a JSP in @Results, or "none"
 * after writing the response themselves. Spreadsheet import parses rows with
 * fillTdzzZttzByExcelData, skips acceptance numbers already stored, and starts a platform workflow
 * for each new record. Edit and save methods handle one project together with its batch and
 * funding child rows, which are keyed by XMID and posted as index-aligned arrays. Statistics and
 * export methods share tjlx, tjlxvalue, qssj and jssj, and build String[] rows for ExcelBean
 * templates.
 */
package cn.syvatec.buildland.web.action.tdzz;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.TdzzZttz;
import cn.syvatec.buildland.entity.TdzzZttzPc;
import cn.syvatec.buildland.entity.TdzzZttzZjbf;
import cn.syvatec.buildland.web.action.word.PlatformUtil;
import cn.syvatec.buildland.printexcel.access.ExcelBean;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.NumberFormate;
import cn.syvatec.buildland.utils.PublicUtil;
import cn.syvatec.buildland.utils.WorkFlowXml;
import cn.syvatec.buildland.utils.XlsFileUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;
import com.gtis.plat.service.SysWorkFlowDefineService;
import com.gtis.plat.service.SysWorkFlowInstanceService;
import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfTaskVo;
import com.gtis.plat.vo.PfWorkFlowDefineVo;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.plat.wf.WorkFlowInfo;
import com.gtis.plat.wf.model.ActivityModel;
import com.gtis.spring.Container;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFDateUtil;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.jsoup.helper.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 功能 ：土地整治总体台账管理
 */
@Results({
		// Each name a method returns picks the JSP rendered here; "excel" goes to the shared
		// download page after ExcelBean has produced the workbook, and methods returning "none"
		// have no mapping and write their own response.
		@Result(name = "excel", location = "/common/jsp/DownExcel.jsp"),
		@Result(name = "zbphk", location = "/WEB-INF/views/tdzz/tdzz-zbphk.jsp"),
		@Result(name = "newtask", location = "/WEB-INF/views/tdzz/tdzz-createtask.jsp"),
		@Result(name = "detail", location = "/WEB-INF/views/tdzz/tdzz-xmtj-detail-list.jsp"),
		@Result(name = "xmtj", location = "/WEB-INF/views/tdzz/tdzz-xmtj-list.jsp"),
		@Result(name = "success", location = "/WEB-INF/views/tdzz/tdzz-zttz-list.jsp"),
		@Result(name = "viewlist", location = "/WEB-INF/views/tdzz/tdzz-zttz-view-list.jsp"),
		@Result(name = "tdzzPtTz", location = "/WEB-INF/views/tdzz/tdzz-zttz-view-tz.jsp"),
		@Result(name = "tzworkflow", location = "/WEB-INF/views/tdzz/tdzz-zttz-workflow-input.jsp"),
		@Result(name = "input", location = "/WEB-INF/views/tdzz/tdzz-zttz-input.jsp") })
public class TdzzZttzAction implements ServletRequestAware,
		ServletResponseAware {
	private HttpServletRequest request;// HTTP请求
	private HttpServletResponse response;// HTTP响应
	// Also used as the project's primary key: importExcel sets it to each new row's id so
	// createWorkFlowInstance can use it as process id and instance id, while editWorkFlow,
	// importExcelSingle and getBusiJSONProperty load the record by it.
	private String proid;//流程id编号
	// editAdmin treats it as one key; deleteRecord, deleteItemPc, deleteItemZjbf, getResult and
	// goExcel split it on ";".
	private String id;// 记录ID，多个以分号分隔
	// Created by execute and showTdzzPtTz with a named query and an empty parameter map; the list
	// page reads it through getSplitParam.
	private SplitParam splitParam;// 表格控件
	private String message;// 操作结果信息
	private String result;// 操作结果，true/false
	// Only "NF" and "XM" select a query in the statistics and detail methods; null or empty is
	// rewritten to "NF" before use.
	private String tjlx;// 统计类型
	// Passed as LX_NF when grouping by year or LX_XMLX when grouping by project type, so it must
	// hold the group value of the row the user picked.
	private String tjlxvalue;// 统计类型值
	// Added as QSSJ only when non-empty; goExcelXmtjDetail instead passes it as LX_NFS without
	// that check.
	private String qssj;//起始时间
	private String jssj;//结束时间

	// 主要实体
	private TdzzZttz tdzzZttz;// 项目台账主信息
	private TdzzZttzPc tdzzZttzPc;// 批次信息
	private TdzzZttzZjbf tdzzZttzZjbf;// 资金拨付情况
	// Reloaded by XMID after every edit, save and child delete so the form redisplays the current
	// batches.
	private List<TdzzZttzPc> tdzzZttzPcList;// 批次信息列表
	private List<TdzzZttzZjbf> tdzzZttzZjbfList;// 资金拨付情况列表
	// Holds project rows returned by get_TDZZ_ZTTZ_XM; importExcel and importExcelSingle also
	// overwrite it with their existence lookups.
	private List<TdzzZttz> tdzzZttzPcDetailList;// 项目台账详细列表
	// Each map is one group row; goExcelXmtj reads keys TJLX, XMZS, XMZGM, ZJGDZMJ, YS_ZBPHMJ,
	// YSYBCGDZMJ, SYKYYZBPHMJ and XMZTZ from it.
	private List<HashMap> tdzzZttzXmtjList;// 项目统计列表

	//查询参数
	private String lxxmmc;// 项目名称
	// This and the other search fields here are read only by goExcel, where each non-empty one
	// becomes one filter key.
	private String lxxmqsztfh;// 项目前期准通知文号
	private String lxxmlxpzwh;// 项目立项批准文号
	private String lxpfrq;// 立项批复日期
	private String lxxmlx;// 项目类型
	private String lxnf;// 年份


	// 验收登记
	private String ysysbh;// 验收编号
	private String ysyswh;// 验收文号
	private String ysysrq;// 验收日期


	// This and the next two fields are filled from AppConfig in showTdzzPtTz and read by the map
	// view through their getters.
	private String layerAlias;//地图定位参数
	private String ompTemplate;//地图定位参数
	private String ompUrl;



	// 为"true"时使用NB查询语句
	private String isNb;

	// 数据库访问
	@Autowired
	BaseDao baseDao;

	// Runs named iBatis statements with a parameter map and returns lists, while baseDao works on
	// single entities by primary key.
	@Autowired
	private PublicDao publicDao;

	// 保存批次
	String pcid[] ;// 批次主键ID
	// Index-aligned with pcid and ysybcgdmjzb: edited batch i takes bcpcMc[i], ysybcgdmjzb[i] and
	// pcid[i], so the other two arrays must be at least as long.
	String bcpcMc[] ;// 批次号名称
	String ysybcgdmjzb[] ;// 验收补充耕地面积指标


	// 新建批次
	String _bcpcmc[] ;// 新增补充批次名称
	// Aligned by index with _bcpcmc; new batches get generated keys, so no id array accompanies
	// these.
	String _ysybcgdmjzb[] ;// 新增验收补充耕地面积指标

	// 保存资金拨付情况
	String zjbfid[] ; // 主键ID
	// Aligned by index with zjbfid and zjbfBz in saveAdmin; a shorter companion array throws
	// inside the loop and the save stops there.
	String zjbfQk[] ; // 已收到资金使用情况
	String zjbfBz[]; // 备注

	// 新建资金拨付情况
	String _zjbfqk[] ; // 新增资金拨付情况
	// Aligned by index with _zjbfqk; each entry becomes a new funding row with a generated key.
	String _zjbfbz[] ; // 新增备注

	// 流程
	@Resource
	@Qualifier("boolList")
	private  List<PublicVo> boolList;// 是否

	// getWorkFlowDefineIdByType reads only the first entry's name to choose the workflow
	// definition for imported projects.
	@Resource
	@Qualifier("workFlowDefineList")
	private  List<PublicVo> workFlowDefineList;// 流程定义     

	public String getIsNb() {
		return isNb;
	}

	public void setIsNb(String isNb) {
		this.isNb = isNb;
	}

	// 创建一个SimpleDateFormat格式化日期对象
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	
	// xls文件
	private File xlsFile;
	// 根据fileUpload生成的属性 
	// 上传文件的类型
	private String fileType; 
	
	/**
	 * 土地整治项目台账管理功能
	 * 
	 * @return
	 */
	public String execute() {
		// 构造table空间
		splitParam = new SplitParamImpl();
		// No filter values are put in the map; the grid is defined only by the statement name
		// chosen below.
		HashMap param = new HashMap();
		splitParam.setQueryParam(param);

		// A request lacking isNb uses the default query.
		if("true".equals(isNb)){
			splitParam.setQueryString("get_TDZZ_ZTTZ_XM_NB");
		} else {
			splitParam.setQueryString("get_TDZZ_ZTTZ_XM");
		}

		// Maps to the ledger list page, which reads splitParam through its getter.
		return "success";
	}

	/**
	 * 土地整治项目台账管理功能
	 * 
	 * @return
	 * @throws Exception
	 */
	public String getViewList() throws Exception {
		// Only selects the view; no data is loaded here.
		return "viewlist";
	}

	/**
	 * 土地整治项目台账管理功能
	 * 
	 * @return
	 * @throws Exception
	 */
	public String showTdzzPtTz() throws Exception {
	    // The three values below come from application configuration on every call and are exposed
	    // to the page through getters for map positioning.
	    layerAlias = AppConfig.getProperty("tdzz.layer.alias");
	    ompTemplate = AppConfig.getProperty("tdzz.omp.template");
	    ompUrl = AppConfig.getProperty("omp.url");
		// 构造table空间
		splitParam = new SplitParamImpl();
		HashMap param = new HashMap();
		splitParam.setQueryParam(param);
		// Always the non-NB statement; isNb is not consulted on this page.
		splitParam.setQueryString("get_TDZZ_ZTTZ_XM");

		return "tdzzPtTz";
	}
	
	
	/**
	 * 导入Excel
	 */
	public String importExcel() throws Exception {

		// The workflow services are looked up from the Container on each call and handed to
		// createWorkFlowInstance for every imported row.
		SysWorkFlowInstanceService workflowinstance = (SysWorkFlowInstanceService) Container
				.getBean("SysWorkFlowInstanceService");
		WorkFlowCoreService flow = (WorkFlowCoreService) Container
				.getBean("WorkFlowCoreService");
		// Stays null when fileType is neither "xls" nor "xlsx" or when reading throws; the loop
		// below then does nothing and the reply reports zero successes and zero failures.
		String[][] xlsContent = null;
		InputStream is = null;
		String errorInfo = null;
		try {
			is = new FileInputStream(this.xlsFile);
			
			// The flag passed to XlsFileUtil.read is true for the .xls format and false for .xlsx;
			// a blank type leaves both branches unused.
			if (!StringUtil.isBlank(this.fileType) && this.fileType.equals("xls")) {
			  xlsContent = XlsFileUtil.read(is,true);
			} else if (!StringUtil.isBlank(this.fileType) && this.fileType.equals("xlsx")) {
			  xlsContent = XlsFileUtil.read(is,false);
			}
			
			is.close();
		} catch (Exception ex) {
			// A read failure is only printed; the import goes on with whatever xlsContent holds.
			ex.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					is = null;
					e.printStackTrace();
				}
			}
		}
		// 导入成功条数
		int count = 0;
		// 导入失败条数
		int failcount = 0;
		// 从第二行开始插入
		for (int i = 1; xlsContent != null && i < xlsContent.length; i++) {
			// One fresh key per row serves as the record id, the process id and the workflow
			// instance id.
			String tdzzid = UUIDGenerator.generate();
			String[] rowDatas = xlsContent[i];
			TdzzZttz zttzVo = new TdzzZttz();
			zttzVo.setId(tdzzid);
			// A row whose cells cannot be parsed counts as a failure and touches neither the
			// database nor the workflow.
			if (!fillTdzzZttzByExcelData(rowDatas, zttzVo)) {
				failcount++;
				continue;
			}
			// Must be set before createWorkFlowInstance, which reads proid for both setProId and
			// setWorkflowIntanceId.
			proid = tdzzid;
			HashMap param = new HashMap();
			// Duplicates are detected by acceptance number: if any stored project already has this
			// YS_YSBH, the row counts as a failure and nothing is written.
			param.put("YS_YSBH", zttzVo.getYsYsbh());
			tdzzZttzPcDetailList = publicDao.getObjectListByIbatisStr(param,
					"get_TDZZ_ZTTZ_XM");
			if(tdzzZttzPcDetailList.size() == 0){
				// The instance is created before the record is saved; an exception thrown while
				// creating it leaves importExcel, so this row and every later row are not saved.
				createWorkFlowInstance(workflowinstance, flow, zttzVo.getLxXmmc(), true);
				// 保存项目记录
				baseDao.save(zttzVo);
				count++;
			} else {
				failcount++;
			}
		}
		// The JSON-like reply always says success: true, even when every row failed; for example a
		// sheet with a header and three rows, one a duplicate, reports 2 imported and 1 failed.
		CommonUtil.AjaxPrintMsg("{success: true,msg: '成功导入"+ (count) +"条数据，@@失败导入"+ failcount +"条数据。  '}",
				"text/html; charset=UTF-8");
		// No view is rendered because the reply was already written.
		return "none";
	}
	
	// Imports only the first data row into the project named by proid, updating the stored record
	// or creating one under that key; unlike importExcel it starts no workflow and makes no
	// acceptance-number check.
	public String importExcelSingle() throws Exception {

		SysWorkFlowInstanceService workflowinstance = (SysWorkFlowInstanceService) Container.getBean("SysWorkFlowInstanceService");
		WorkFlowCoreService flow = (WorkFlowCoreService) Container.getBean("WorkFlowCoreService");
		String[][] xlsContent = null;
		InputStream is = null;
		String errorInfo = null;
		try {
			is = new FileInputStream(this.xlsFile);
			
			if (!StringUtil.isBlank(this.fileType) && this.fileType.equals("xls")) {
			  xlsContent = XlsFileUtil.read(is,true);
			} else if (!StringUtil.isBlank(this.fileType) && this.fileType.equals("xlsx")) {
			  xlsContent = XlsFileUtil.read(is,false);
			}
			
			is.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					is = null;
					e.printStackTrace();
				}
			}
		}
		// 导入成功条数
		int count = 0;
		// 导入失败条数
		int failcount = 0;
		// 只导入第二行
		for (int i = 1; i <= 1 && xlsContent != null && i < xlsContent.length; i++) {
			String[] rowDatas = xlsContent[i];
			// Starting from the stored record keeps every field that the sheet does not set, such
			// as those behind the skipped columns.
			TdzzZttz zttzVo = baseDao.getById(TdzzZttz.class, proid);
			if(null == zttzVo){
				zttzVo = new TdzzZttz();
				zttzVo.setId(proid);
			}
			if (!fillTdzzZttzByExcelData(rowDatas, zttzVo)) {
				// A parse failure leaves count at 0, so the check below reports one failure.
				break;
			}
			HashMap param = new HashMap();
			param.put("ID", proid);
			tdzzZttzPcDetailList = publicDao.getObjectListByIbatisStr(param, "get_TDZZ_ZTTZ_XM");
			// The lookup by ID decides between save and update; both branches count as a success,
			// so the reported failure count here is 0 or 1 and depends only on whether a data row
			// existed and filled.
			if(tdzzZttzPcDetailList.size() == 0){
				// 保存项目记录
				baseDao.save(zttzVo);
				count++;
			} else {
				baseDao.update(zttzVo);
				count++;
			}
		}
		if(count == 0){
			failcount++;
		}
		
		CommonUtil.AjaxPrintMsg("{success: true,msg: '成功导入"+ (count) +"条数据，@@失败导入"+ failcount +"条数据'}",
				"text/html; charset=UTF-8");
		return "none";
	}

	/**
	 * excel 添加资源台账
	 * 
	 * @param rowDatas
	 * @param zttzVo
	 */
	private boolean fillTdzzZttzByExcelData(String[] rowDatas, TdzzZttz zttzVo) {
		// Column positions are fixed: index 0 is not read, and indices 17-19, 21 and 23 are
		// skipped. A short row stops filling at its end, the columns past it being blank; an
		// unparsable cell is printed and answers false, so the caller neither saves nor counts
		// the row as imported.
		try {
			// 项目名称
			zttzVo.setLxXmmc(rowDatas[1]);
			// 项目前期准通知文号
			zttzVo.setLxXmqsztfh(rowDatas[2]);
			// 项目立项批准文号
			zttzVo.setLxXmlxpzwh(rowDatas[3]);
			// 批复日期
			zttzVo.setLxPfrq(CalendarUtil
					.formatDate(HSSFDateUtil.getJavaDate(NumberFormate
							.str2Float(rowDatas[4]))));

			// 项目类型
			zttzVo.setLxXmlx(rowDatas[5]);
			// 建设总规模
			zttzVo.setLxJszgm(NumberFormate.str2Float(rowDatas[6]));
			// 开发规模
			zttzVo.setLxKfgm(NumberFormate.str2Float(rowDatas[7]));
			// Column 8 fills the scale field that sits between the development and reclamation
			// columns.
			zttzVo.setLxZlgm(NumberFormate.str2Float(rowDatas[8]));
			// 复垦规模
			zttzVo.setLxFkgm(NumberFormate.str2Float(rowDatas[9]));
			// 新增耕地面积
			zttzVo.setLxXzgdmj(NumberFormate.str2Float(rowDatas[10]));
			// 年份
			zttzVo.setLxNf(String.valueOf(NumberFormate.str2Long(rowDatas[11])
					.intValue()));
			// 总投资
			zttzVo.setLxXmztz(NumberFormate.str2Float(rowDatas[12]));
			// 验收登记
			// 验收单位
			zttzVo.setYsYsdw(rowDatas[13]);
			// 验收编号
			zttzVo.setYsYsbh(NumberFormate.formatNumber(rowDatas[14],0).toString());
			// 验收文号
			zttzVo.setYsYswh(rowDatas[15]);
			// 验收日期
			zttzVo.setYsYsrq(CalendarUtil
					.formatDate(HSSFDateUtil.getJavaDate(NumberFormate
							.str2Float(rowDatas[16]))));

			// Column 20 writes YsTdpzmj and column 35 writes it again, as columns 22 and 42 both
			// write YsTjdlgcl; with a full row the later column wins, while a row ending before
			// column 35 keeps the earlier value.
			zttzVo.setYsTdpzmj(NumberFormate.str2Float(rowDatas[20]));
			zttzVo.setYsTjdlgcl(NumberFormate.str2Float(rowDatas[22]));
			// 实际总投资
			zttzVo.setYsSjztz(NumberFormate.str2Float(rowDatas[24]));
			// 实际总规模
			zttzVo.setYsSjzgm(NumberFormate.str2Float(rowDatas[25]));
			// 开发规模
			zttzVo.setYsKfgm(NumberFormate.str2Float(rowDatas[26]));
			zttzVo.setYsZlgm(NumberFormate.str2Float(rowDatas[27]));
			// 复垦规模
			zttzVo.setYsFkgm(NumberFormate.str2Float(rowDatas[28]));
			// 实际新增耕地面积
			zttzVo.setYsSjxzgdmj(NumberFormate.str2Float(rowDatas[29]));
			zttzVo.setYsXzgsntggmj(NumberFormate.str2Float(rowDatas[30]));
			zttzVo.setYsXzgsntflmj(NumberFormate.str2Float(rowDatas[31]));
			zttzVo.setYsXzlscn(NumberFormate.str2Float(rowDatas[32]));
			zttzVo.setYsNmnrjxzcsr(NumberFormate.str2Float(rowDatas[33]));
			// The parsed long is narrowed to int with intValue.
			zttzVo.setYsXmqsyrs(NumberFormate.str2Long(rowDatas[34]).intValue());
			zttzVo.setYsTdpzmj(NumberFormate.str2Float(rowDatas[35]));
			// 土方工程量
			zttzVo.setYsTfgcl(NumberFormate.str2Float(rowDatas[36]));
			// These three counts are parsed as longs, narrowed to int and boxed into Integer.
			zttzVo.setYsNtfhlgcl(Integer.valueOf(NumberFormate
					.str2Long(rowDatas[37]).intValue()));
			zttzVo.setYsBzsl(Integer.valueOf(NumberFormate
					.str2Long(rowDatas[38]).intValue()));
			zttzVo.setYsNyqsl(Integer.valueOf(NumberFormate
					.str2Long(rowDatas[39]).intValue()));
			zttzVo.setYsGpqcd(NumberFormate.str2Float(rowDatas[40]));
			zttzVo.setYsDysdxl(NumberFormate.str2Float(rowDatas[41]));
			zttzVo.setYsTjdlgcl(NumberFormate.str2Float(rowDatas[42]));
			// 项目编号
			zttzVo.setXmbabh(rowDatas[43]);
			// 占补平衡面积
			zttzVo.setYsZbphmj(NumberFormate.str2Float(rowDatas[44]));
		} catch (ArrayIndexOutOfBoundsException e) {
		} catch (Exception e) {
			// Only the message is printed to standard output; false makes importExcel count a
			// failure and importExcelSingle stop without writing.
			System.out.println(e.getMessage());
			return false;
		}
		// Also reached after a short row: a row holding only columns 0 and 1 is accepted with just
		// the project name set, because reading column 2 throws the out-of-bounds exception that
		// is swallowed above.
		return true;
	}

	/**
	 * 为每条实例生成当前用户的流程实例
	 * 
	 * @param workFlowInstanceService
	 * @param flow
	 * @param proName
	 * @param isture 是否自动转发到下一环节
	 * @return
	 * @throws Exception
	 */
	private PfWorkFlowInstanceVo createWorkFlowInstance(
			SysWorkFlowInstanceService workFlowInstanceService,
			WorkFlowCoreService flow, String proName, Boolean isture)
			throws Exception {

		// Read from the request injected through setServletRequest; this user becomes the creator
		// and is preferred when picking the task to forward.
		String userId = PlatformUtil.getCurrentUserId(request);

		PfWorkFlowInstanceVo instanceVo = new PfWorkFlowInstanceVo();
		Date createTime = new Date();
		instanceVo.setCreateTime(createTime);
		// Process id and instance id both take proid, so the caller must set proid first.
		instanceVo.setProId(proid);
		instanceVo.setWorkflowIntanceId(proid);
		instanceVo.setWorkflowIntanceName(proName);// 通过项目名称
		instanceVo.setCreateUser(userId);
		instanceVo.setPriority("1");
		instanceVo.setWorkflowState(2);
		// The type argument is not read by getWorkFlowDefineIdByType; the id comes from the first
		// configured definition name.
		instanceVo
				.setWorkflowDefinitionId(getWorkFlowDefineIdByType("0"));

		// The returned info carries the new instance's target tasks and source activity, used
		// below when forwarding.
		WorkFlowInfo wfInfo = flow.createWorkFlowInstance(instanceVo, userId);

		// 选择流程并反馈审核任务
		if (isture) {
			// Any failure while forwarding is appended to message instead of being thrown, so the
			// instance stays created but unforwarded.
			try {
				String taskid = "";
				// First pass takes the first target task assigned to the current user and stops
				// there.
				for (PfTaskVo taskVo : wfInfo.getTargetTasks()) {
					if (taskVo.getUserVo().getUserId().equals(userId)
							|| userId == taskVo.getUserVo().getUserId()) {
						taskid = taskVo.getTaskId();
						break;
					}
				}
				// If none belongs to the current user, the first target task of any user is taken
				// instead.
				if (taskid == null || taskid.equals("")) {
					for (PfTaskVo taskVo : wfInfo.getTargetTasks()) {
						taskid = taskVo.getTaskId();
						break;
					}
				}
				// With no target task at all, nothing is forwarded.
				if (StringUtils.isNotBlank(taskid)) {

					// The turn info lists the candidate next activities, which postWorkFlow
					// receives as possibly trimmed below.
					WorkFlowInfo info = flow.getWorkFlowTurnInfo(userId, taskid);
					List<ActivityModel> lstActivityModel = info.getTransInfo()
							.getTranActivitys();

					// The instance XML model supplies the split type of the activity the new
					// instance started from.
					WorkFlowXml workXml = getWorkFlowInstanceModel(
							workFlowInstanceService, info.getWorkFlowIntanceVo());
					ActivityModel activityModel = workXml.getActivity(wfInfo
							.getSourceActivity().getActivityDefinitionId());
					// For an XOR split only the last candidate survives: each pass after the first
					// removes the element the previous next() returned, so candidates [A, B, C]
					// become [C], and a single candidate is left as is.
					if (activityModel.getSplitType().equalsIgnoreCase("XOR")) {
						int j = 0;
						for (Iterator<ActivityModel> it = lstActivityModel
								.iterator(); it.hasNext();) {

							if (j > 0)
								it.remove();
							it.next();
							j++;
						}
					}
					// Posts the task to the remaining candidate activities as the current user.
					flow.postWorkFlow(userId, taskid, info);
				}
			} catch (Exception e) {
				message += e.getMessage();
			}
		}
		return instanceVo;
	}

	// Builds a WorkFlowXml from the platform's instance XML and stamps it with the instance's
	// modify date; because the map is created inside each call, the lookup always starts empty and
	// the XML is fetched and parsed on every call.
	private WorkFlowXml getWorkFlowInstanceModel(
			SysWorkFlowInstanceService workFlowInstanceService,
			PfWorkFlowInstanceVo instanceVo) {
		// Cache存储的最大容量
		final int MAPMAXSIZE = 100;
		new HashMap<String, String>();
		LinkedHashMap<String, WorkFlowXml> workFlowInstanceMap = new LinkedHashMap<String, WorkFlowXml>(
				100);
		WorkFlowXml modelXml = workFlowInstanceMap.get(instanceVo
				.getWorkflowIntanceId());

		// 流程版本不同时，重新生成workflowxml实例
		if (modelXml != null
				&& modelXml.getModifyDate() != null
				&& !modelXml.getModifyDate()
						.equals(instanceVo.getModifyDate())) {
			modelXml = null;
		}

		if (modelXml == null) {
			// 移除LinkedHashMap中最早放入的对象
			if (workFlowInstanceMap.size() > MAPMAXSIZE) {
				synchronized (workFlowInstanceMap) {
					workFlowInstanceMap.remove(workFlowInstanceMap.keySet()
							.iterator().next().toString());
				}
			}
			// Fetches the instance XML from the platform service and parses it into the model that
			// getActivity reads.
			String xml = workFlowInstanceService.getWorkflowInstanceXml(instanceVo);
			modelXml = new WorkFlowXml(xml);
			modelXml.setModifyDate(instanceVo.getModifyDate());
			workFlowInstanceMap.put(instanceVo.getWorkflowIntanceId(),
					modelXml);
		}
		return modelXml;
	}

	/**
	 * 根据流程类型取得流程定义ID
	 * 
	 * @param yewuType
	 * @return
	 */
	private String getWorkFlowDefineIdByType(String yewuType) {
		String wfName = "";
		// Only the first configured entry is used; further entries have no effect.
		if (workFlowDefineList.size() > 0) {
			wfName = workFlowDefineList.get(0).getName();
		}

		SysWorkFlowDefineService flow = (SysWorkFlowDefineService) Container
				.getBean("SysWorkFlowDefineService");
		String wfDefineId = "";
		// Definitions are fetched from the platform on every call.
		List<PfWorkFlowDefineVo> wfList = flow.getWorkFlowDefineList();
		for (PfWorkFlowDefineVo pfWorkFlowDefineVo : wfList) {
			// Compared against the trimmed platform name; the first match wins, and with no match
			// the empty initial id is returned.
			if (wfName.equals(pfWorkFlowDefineVo.getWorkflowName().trim())) {
				wfDefineId = pfWorkFlowDefineVo.getWorkflowDefinitionId();
				break;
			}
		}
		return wfDefineId;
	}

	/**
	 * 编辑内容
	 * 
	 * @return
	 * @throws Exception
	 */
	public String editAdmin() throws Exception {
		try {
			// A blank or unknown id yields a new unsaved entity whose key comes from
			// UUIDGenerator.generate18, so the form's later save inserts it.
			if (StringUtils.isNotBlank(id))
				tdzzZttz = baseDao.getById(TdzzZttz.class, id);
			if (tdzzZttz == null) {
				tdzzZttz = new TdzzZttz();
				tdzzZttz.setId(UUIDGenerator.generate18());
			}

			HashMap param = new HashMap();
			// Batches are looked up by the project key, so a new entity shows an empty batch list.
			param.put("XMID", tdzzZttz.getId());

			// 批次信息列表
			tdzzZttzPcList = publicDao.getObjectListByIbatisStr(param,
					"get_TDZZ_ZTTZ_PC");

		} catch (Exception e) {
			// Errors are only printed; the input form is still shown with whatever state was
			// loaded.
			e.printStackTrace();
		}
		return "input";
	}

	/**
	 * 编辑内容
	 * 
	 * @return
	 * @throws Exception
	 */
	public String editWorkFlow() throws Exception {
		try {

			// Keyed by proid rather than id, and a new entity reuses proid, so a later save stores
			// the project under the workflow's process id.
			if (StringUtils.isNotBlank(proid))
				tdzzZttz = baseDao.getById(TdzzZttz.class, proid);
			if (tdzzZttz == null) {
				tdzzZttz = new TdzzZttz();
				tdzzZttz.setId(proid);
			}

			HashMap param = new HashMap();
			param.put("XMID", tdzzZttz.getId());

			// 批次信息列表
			tdzzZttzPcList = publicDao.getObjectListByIbatisStr(param,
					"get_TDZZ_ZTTZ_PC");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "tzworkflow";
	}

	/**
	 * 保存信息
	 * 
	 * @return
	 * @throws Exception
	 */
	public String saveAdmin() throws Exception {
		// Only message is switched to success at the end; result keeps "false" on every path.
		message = "操作失败";
		result = "false";
		try {
			// A missing entity or blank key skips every write and the failure message stands.
			if (tdzzZttz != null && StringUtils.isNotBlank(tdzzZttz.getId())) {

				// Save or update is chosen by whether a record with this key already exists.
				TdzzZttz vo = baseDao.getById(TdzzZttz.class,
						tdzzZttz.getId());
				if (vo == null) {
					baseDao.save(tdzzZttz);
				} else {
					baseDao.update(tdzzZttz);
				}

				// 添加批次
				if (_bcpcmc != null && _bcpcmc.length > 0) {
					for (int i = 0; i < _bcpcmc.length; i++) {
						tdzzZttzPc = new TdzzZttzPc();
						tdzzZttzPc.setBcpcMc(_bcpcmc[i]);
						tdzzZttzPc.setYsybcgdmjzb(_ysybcgdmjzb[i]);
						tdzzZttzPc.setPcid(UUIDGenerator.generate18());
						tdzzZttzPc.setXmid(tdzzZttz.getId());
						TdzzZttzPc voPc = baseDao.getById(
								TdzzZttzPc.class, tdzzZttzPc.getPcid());
						if (voPc == null) {
							baseDao.save(tdzzZttzPc);
						} else {
							baseDao.update(tdzzZttzPc);
						}

					}
				}

				// 编辑批次
				if (bcpcMc != null && bcpcMc.length > 0) {
					for (int i = 0; i < bcpcMc.length; i++) {
						tdzzZttzPc = new TdzzZttzPc();
						tdzzZttzPc.setBcpcMc(bcpcMc[i]);
						tdzzZttzPc.setYsybcgdmjzb(ysybcgdmjzb[i]);
						tdzzZttzPc.setPcid(pcid[i]);
						tdzzZttzPc.setXmid(tdzzZttz.getId());
						TdzzZttzPc voPc = baseDao.getById(
								TdzzZttzPc.class, tdzzZttzPc.getPcid());
						if (voPc == null) {
							baseDao.save(tdzzZttzPc);
						} else {
							baseDao.update(tdzzZttzPc);
						}
					}
				}

				// 添加资金拨付情况
				if (_zjbfqk != null && _zjbfqk.length > 0) {
					for (int i = 0; i < _zjbfqk.length; i++) {
						tdzzZttzZjbf = new TdzzZttzZjbf();
						tdzzZttzZjbf.setZjbfQk(_zjbfqk[i]);
						tdzzZttzZjbf.setZjbfBz(_zjbfbz[i]);
						tdzzZttzZjbf.setZjbfid(UUIDGenerator.generate18());
						tdzzZttzZjbf.setXmid(tdzzZttz.getId());
						TdzzZttzZjbf voZjbf = baseDao.getById(
								TdzzZttzZjbf.class, tdzzZttzZjbf.getZjbfid());
						if (voZjbf == null) {
							baseDao.save(tdzzZttzZjbf);
						} else {
							baseDao.update(tdzzZttzZjbf);
						}

					}
				}

				// 保存资金拨付情况
				if (zjbfQk != null && zjbfQk.length > 0) {
					for (int i = 0; i < zjbfQk.length; i++) {
						tdzzZttzZjbf = new TdzzZttzZjbf();
						tdzzZttzZjbf.setZjbfQk(zjbfQk[i]);
						tdzzZttzZjbf.setZjbfBz(zjbfBz[i]);
						tdzzZttzZjbf.setZjbfid(zjbfid[i]);
						tdzzZttzZjbf.setXmid(tdzzZttz.getId());
						TdzzZttzZjbf voZjbf = baseDao.getById(
								TdzzZttzZjbf.class, tdzzZttzZjbf.getZjbfid());
						if (voZjbf == null) {
							baseDao.save(tdzzZttzZjbf);
						} else {
							baseDao.update(tdzzZttzZjbf);
						}
					}
				}

				// 批次信息列表
				HashMap param = new HashMap();
				param.put("XMID", tdzzZttz.getId());
				tdzzZttzPcList = publicDao.getObjectListByIbatisStr(param,
						"get_TDZZ_ZTTZ_PC");

				message = "操作成功!";
			}
		} catch (Exception e) {
			// Writes done before the exception are not undone here; message keeps the failure
			// text.
			e.printStackTrace();
		}

		return "input";
	}

	/**
	 * 保存信息
	 * 
	 * @return
	 * @throws Exception
	 */
	public String saveWorkflow() throws Exception {
		// Same steps as saveAdmin except that funding rows are not written and the exception text
		// is appended to the failure message.
		message = "操作失败";
		result = "false";
		try {
			if (tdzzZttz != null && StringUtils.isNotBlank(tdzzZttz.getId())) {

				TdzzZttz vo = baseDao.getById(TdzzZttz.class,
						tdzzZttz.getId());
				if (vo == null) {
					baseDao.save(tdzzZttz);
				} else {
					baseDao.update(tdzzZttz);
				}

				// 添加批次
				if (_bcpcmc != null && _bcpcmc.length > 0) {
					for (int i = 0; i < _bcpcmc.length; i++) {
						tdzzZttzPc = new TdzzZttzPc();
						tdzzZttzPc.setBcpcMc(_bcpcmc[i]);
						tdzzZttzPc.setYsybcgdmjzb(_ysybcgdmjzb[i]);
						tdzzZttzPc.setPcid(UUIDGenerator.generate18());
						tdzzZttzPc.setXmid(tdzzZttz.getId());
						TdzzZttzPc voPc = baseDao.getById(
								TdzzZttzPc.class, tdzzZttzPc.getPcid());
						if (voPc == null) {
							baseDao.save(tdzzZttzPc);
						} else {
							baseDao.update(tdzzZttzPc);
						}

					}
				}

				// 编辑批次
				if (bcpcMc != null && bcpcMc.length > 0) {
					for (int i = 0; i < bcpcMc.length; i++) {
						tdzzZttzPc = new TdzzZttzPc();
						tdzzZttzPc.setBcpcMc(bcpcMc[i]);
						tdzzZttzPc.setYsybcgdmjzb(ysybcgdmjzb[i]);
						tdzzZttzPc.setPcid(pcid[i]);
						tdzzZttzPc.setXmid(tdzzZttz.getId());
						TdzzZttzPc voPc = baseDao.getById(
								TdzzZttzPc.class, tdzzZttzPc.getPcid());
						if (voPc == null) {
							baseDao.save(tdzzZttzPc);
						} else {
							baseDao.update(tdzzZttzPc);
						}
					}
				}

				// 批次信息列表
				HashMap param = new HashMap();
				param.put("XMID", tdzzZttz.getId());
				tdzzZttzPcList = publicDao.getObjectListByIbatisStr(param,
						"get_TDZZ_ZTTZ_PC");

				// Result stays "false" here too; only message reports success.
				message = "保存成功！";
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The exception text is shown to the user after the fixed failure prefix.
			message = "保存失败！" + e.getMessage();
		}

		return "tzworkflow";
	}

	/**
	 * 统计项目信息
	 * 
	 * @return
	 * @throws Exception
	 */
	public String showXmtj() throws Exception {
		// The date bounds below are added only when non-empty, so a missing bound means no limit
		// key at all.
		HashMap param = new HashMap();
		if (qssj != null && !"".equals(qssj)) {
			param.put("QSSJ", qssj);
		}
		if (jssj != null && !"".equals(jssj)) {
			param.put("JSSJ", jssj);
		}
		// An empty or missing type defaults to grouping by year (LX_NF); any value other than "NF"
		// or "XM" runs no query and leaves the list null. A missing isNb uses the non-NB
		// query.
		if (tjlx == null || "".equals(tjlx) || "NF".equals(tjlx)) {
			// Written back so the view sees "NF" even when the request sent nothing.
			tjlx = "NF";
			// TJLX carries the grouping column name, LX_NF for years or LX_XMLX for project types.
			param.put("TJLX", "LX_NF");
			if("true".equals(isNb)){
				tdzzZttzXmtjList = publicDao.getObjectListByIbatisStr(param,
						"get_TDZZ_XMTJ_NB");
			} else {
				tdzzZttzXmtjList = publicDao.getObjectListByIbatisStr(param,
						"get_TDZZ_XMTJ");
			}
		} else if ("XM".equals(tjlx)) {
			param.put("TJLX", "LX_XMLX");
			if("true".equals(isNb)){
				tdzzZttzXmtjList = publicDao.getObjectListByIbatisStr(param,
						"get_TDZZ_XMTJ_NB");
			} else {
				tdzzZttzXmtjList = publicDao.getObjectListByIbatisStr(param,
						"get_TDZZ_XMTJ");
			}
		}

		return "xmtj";
	}

	/**
	 * 项目详细信息
	 * 
	 * @return
	 * @throws Exception
	 */
	public String showDetail() throws Exception {
		HashMap param = new HashMap();
		if (qssj != null && !"".equals(qssj)) {
			param.put("QSSJ", qssj);
		}
		if (jssj != null && !"".equals(jssj)) {
			param.put("JSSJ", jssj);
		}
		// Unlike showXmtj, isNb is not consulted; a type other than "NF" or "XM" leaves the detail
		// list as it was.
		if (tjlx == null || "".equals(tjlx) || "NF".equals(tjlx)) {
			tjlx = "NF";
			// Filters by the picked group value, e.g. tjlx "NF" with tjlxvalue "2015" puts LX_NF =
			// "2015".
			param.put("LX_NF", tjlxvalue);
			tdzzZttzPcDetailList = publicDao.getObjectListByIbatisStr(param,
					"get_TDZZ_ZTTZ_XM");
		} else if ("XM".equals(tjlx)) {
			param.put("LX_XMLX", tjlxvalue);
			tdzzZttzPcDetailList = publicDao.getObjectListByIbatisStr(param,
					"get_TDZZ_ZTTZ_XM");
		}

		return "detail";
	}

	// Builds the statistics workbook with the same grouping as showXmtj but always from the non-NB
	// statement: a header row, then one row per group.
	public String goExcelXmtj() throws Exception {
		HashMap param = new HashMap();
		if (qssj != null && !"".equals(qssj)) {
			param.put("QSSJ", qssj);
		}
		if (jssj != null && !"".equals(jssj)) {
			param.put("JSSJ", jssj);
		}
		if (tjlx == null || "".equals(tjlx) || "NF".equals(tjlx)) {
			tjlx = "NF";
			param.put("TJLX", "LX_NF");
			tdzzZttzXmtjList = publicDao.getObjectListByIbatisStr(param,
					"get_TDZZ_XMTJ");
		} else if ("XM".equals(tjlx)) {
			param.put("TJLX", "LX_XMLX");
			tdzzZttzXmtjList = publicDao.getObjectListByIbatisStr(param,
					"get_TDZZ_XMTJ");
		}
		// Rows are sized 11 but only slots 0 to 8 are filled; the rest stay null.
		List<String[]> retList = new ArrayList<String[]>();
		String[] strs = new String[11];
		strs[0] = "序号";
		if ("NF".equals(tjlx)) {
			strs[1] = "年份";
		} else if ("XM".equals(tjlx)) {
			strs[1] = "项目类型";
		}
		strs[2] = "项目总数";
		strs[3] = "项目总规模";
		strs[4] = "增加耕地总面积";
		strs[5] = "可用于占补平衡面积";
		strs[6] = "已使用补充耕地总面积";
		strs[7] = "剩余可用于占补平衡面积 ";
		strs[8] = "项目总投资";
		retList.add(strs);
		for (int j = 0; j < tdzzZttzXmtjList.size(); j++) {
			strs = new String[11];
			// Serial numbers are 1-based: the first group row gets "1".
			strs[0] = j + 1 + "";
			// A missing key in the group map becomes an empty cell rather than "null".
			if (null != tdzzZttzXmtjList.get(j).get("TJLX")) {
				strs[1] = tdzzZttzXmtjList.get(j).get("TJLX").toString();
			} else {
				strs[1] = "";
			}

			if (null != tdzzZttzXmtjList.get(j).get("XMZS")) {
				strs[2] = tdzzZttzXmtjList.get(j).get("XMZS").toString();
			} else {
				strs[2] = "";
			}

			if (null != tdzzZttzXmtjList.get(j).get("XMZGM")) {
				strs[3] = tdzzZttzXmtjList.get(j).get("XMZGM").toString();
			} else {
				strs[3] = "";
			}

			if (null != tdzzZttzXmtjList.get(j).get("ZJGDZMJ")) {
				strs[4] = tdzzZttzXmtjList.get(j).get("ZJGDZMJ").toString();
			} else {
				strs[4] = "";
			}

			if (null != tdzzZttzXmtjList.get(j).get("YS_ZBPHMJ")) {
				strs[5] = tdzzZttzXmtjList.get(j).get("YS_ZBPHMJ").toString();
			} else {
				strs[5] = "";
			}

			if (null != tdzzZttzXmtjList.get(j).get("YSYBCGDZMJ")) {
				strs[6] = tdzzZttzXmtjList.get(j).get("YSYBCGDZMJ").toString();
			} else {
				strs[6] = "";
			}

			if (null != tdzzZttzXmtjList.get(j).get("SYKYYZBPHMJ")) {
				strs[7] = tdzzZttzXmtjList.get(j).get("SYKYYZBPHMJ").toString();
			} else {
				strs[7] = "";
			}
			if (null != tdzzZttzXmtjList.get(j).get("XMZTZ")) {
				strs[8] = tdzzZttzXmtjList.get(j).get("XMZTZ").toString();
			} else {
				strs[8] = "";
			}
			retList.add(strs);
		}
		String title = null;
		HashMap<String, List<String[]>> map = new HashMap<String, List<String[]>>();
		ExcelBean eb = new ExcelBean();
		// The rows go under the key "group1" in the map handed to ExcelBean together with the
		// template names below.
		map.put("group1", retList);
		eb.setGroupMap(map);
		HttpServletRequest request = ServletActionContext.getRequest();
		// XML中 与该Excel 对应的 JXLS 模板
		eb.setExcelTemplate("土地整治总体台账统计表.xls");
		// 使用的xml模板文件
		eb.setExcelXml("土地整治总体台账统计表.xml");

		// printExcel works from the current request before the "excel" result forwards to the
		// download page.
		eb.printExcel(request);
		return "excel";
	}

	/**
	 * 导出项目统计列表中具体项目信息
	 * 
	 * @return
	 * @throws Exception
	 */
	public String goExcelXmtjDetail() throws Exception {

		HashMap param = new HashMap();
		// Year grouping passes qssj and jssj as LX_NFS and LX_NFE even when empty, unlike
		// showDetail, which uses QSSJ and JSSJ only when set.
		if (tjlx == null || "".equals(tjlx) || "NF".equals(tjlx)) {
			tjlx = "NF";
			param.put("LX_NF", tjlxvalue);
			param.put("LX_NFS", qssj);
			param.put("LX_NFE", jssj);

			tdzzZttzPcDetailList = publicDao.getObjectListByIbatisStr(param,
					"get_TDZZ_ZTTZ_XM");
		} else if ("XM".equals(tjlx)) {
			param.put("LX_XMLX", tjlxvalue);
			tdzzZttzPcDetailList = publicDao.getObjectListByIbatisStr(param,
					"get_TDZZ_ZTTZ_XM");
		}

		List<String[]> retList = new ArrayList<String[]>();
		String[] strs = new String[11];
		strs[0] = "序号";
		strs[1] = "项目编号";
		strs[2] = "项目名称";
		strs[3] = "项目类型";
		strs[4] = "项目规模";
		strs[5] = "验收文号";
		strs[6] = "增加耕地面积";
		strs[7] = "年份";
		retList.add(strs);
		// Each project becomes one row of eight filled cells; null text fields become empty
		// strings.
		for (int j = 0; j < tdzzZttzPcDetailList.size(); j++) {
			strs = new String[11];
			strs[0] = j + 1 + "";

			if (null != tdzzZttzPcDetailList.get(j).getLxXmlxpzwh()) {
				strs[1] = tdzzZttzPcDetailList.get(j).getLxXmlxpzwh();
			} else {
				strs[1] = "";
			}

			if (null != tdzzZttzPcDetailList.get(j).getLxXmmc()) {
				strs[2] = tdzzZttzPcDetailList.get(j).getLxXmmc();
			} else {
				strs[2] = "";
			}

			if (null != tdzzZttzPcDetailList.get(j).getLxXmlx()) {
				strs[3] = tdzzZttzPcDetailList.get(j).getLxXmlx();
			} else {
				strs[3] = "";
			}

			strs[4] = String.valueOf(tdzzZttzPcDetailList.get(j).getLxJszgm());

			if (null != tdzzZttzPcDetailList.get(j).getYsYswh()) {
				strs[5] = tdzzZttzPcDetailList.get(j).getYsYswh();
			} else {
				strs[5] = "";
			}

			strs[6] = String.valueOf(tdzzZttzPcDetailList.get(j).getLxXzgdmj());

			if (null != tdzzZttzPcDetailList.get(j).getLxNf()) {
				strs[7] = String.valueOf(tdzzZttzPcDetailList.get(j).getLxNf());
			} else {
				strs[7] = "";
			}

			retList.add(strs);
		}
		String title = null;
		HashMap<String, List<String[]>> map = new HashMap<String, List<String[]>>();
		ExcelBean eb = new ExcelBean();
		map.put("group1", retList);
		eb.setGroupMap(map);
		HttpServletRequest request = ServletActionContext.getRequest();
		// XML中 与该Excel 对应的 JXLS 模板
		eb.setExcelTemplate("土地整治总体台账详细统计表.xls");
		// 使用的xml模板文件
		eb.setExcelXml("土地整治总体台账详细统计表.xml");

		eb.printExcel(request);
		return "excel";
	}

	/**
	 * 删除信息
	 * 
	 * @return
	 */
	public String deleteRecord() throws Exception {
		try {
			String[] sys_ids = null;
			// Keys are separated by ";", e.g. "a;b" deletes a then b; unknown keys are skipped and
			// an empty id deletes nothing but still reports success.
			if (id != null && !"".equals(id)) {
				sys_ids = id.split(";");
				for (int i = 0; i < sys_ids.length; i++) {
					TdzzZttz vo = baseDao.getById(TdzzZttz.class, sys_ids[i]);
					if (vo != null) {
						baseDao.delete(TdzzZttz.class, sys_ids[i]);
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
		// The reply is written through PublicUtil.returnAjaxResponse with message and result, and
		// its return value becomes this action's result.
		return PublicUtil.returnAjaxResponse(response, message, result);
	}

	/**
	 * 删除项目批次
	 * 
	 * @return
	 */
	public String deleteItemPc() throws Exception {
		try {
			String[] sys_ids = null;
			if (id != null && !"".equals(id)) {
				// Batch keys are split and deleted one by one the same way as in deleteRecord.
				sys_ids = id.split(";");
				for (int i = 0; i < sys_ids.length; i++) {
					TdzzZttzPc vo = baseDao.getById(TdzzZttzPc.class,
							sys_ids[i]);
					if (vo != null) {
						baseDao.delete(TdzzZttzPc.class, sys_ids[i]);
					}
				}
			}
			message = "删除数据成功！";
		} catch (Exception e) {
			e.printStackTrace();
			message = "删除数据失败！";
		}

		// Runs after the try block, so tdzzZttz must be bound from the request; its key reloads
		// the batch list for the redisplayed form.
		HashMap param = new HashMap();
		param.put("XMID", tdzzZttz.getId());
		tdzzZttzPcList = publicDao.getObjectListByIbatisStr(param,
				"get_TDZZ_ZTTZ_PC");

		return "input";
	}

	/**
	 * 删除资金拨付情况信息
	 * 
	 * @return
	 */
	public String deleteItemZjbf() throws Exception {
		try {
			String[] sys_ids = null;
			if (id != null && !"".equals(id)) {
				sys_ids = id.split(";");
				for (int i = 0; i < sys_ids.length; i++) {
					TdzzZttzZjbf vo = baseDao.getById(TdzzZttzZjbf.class,
							sys_ids[i]);
					if (vo != null) {
						baseDao.delete(TdzzZttzZjbf.class, sys_ids[i]);
					}
				}
			}
			message = "删除数据成功！";
		} catch (Exception e) {
			e.printStackTrace();
			message = "删除数据失败！";
		}

		// The batch list, not a funding list, is reloaded for the redisplayed form.
		HashMap param = new HashMap();
		param.put("XMID", tdzzZttz.getId());
		tdzzZttzPcList = publicDao.getObjectListByIbatisStr(param,
				"get_TDZZ_ZTTZ_PC");

		return "input";
	}

	/**
	 * 打印中间页面
	 * 
	 * @return
	 * @throws Exception
	 */
	public String goPagePrint() throws Exception {
		// Returns "none" without writing anything.
		return "none";
	}

	// Rows hold 80 slots with 0 to 14 filled; the serial number is the position in the id list, so
	// skipped keys leave gaps, e.g. "a;x;b" with x unknown yields rows numbered 1 and 3.
	public List<String[]> getResult(String idList[]) {
		List<String[]> retList = new ArrayList<String[]>();
		// The parameter is ignored and replaced by splitting the id field. A deleted or unknown id
		// is skipped.
		idList = id.split(";");
		for (int j = 0; j < idList.length; j++) {
			TdzzZttz vo = baseDao.getById(TdzzZttz.class, idList[j]);
			if (vo == null) {
				continue;
			}
			String[] strs = new String[80];
			strs[0] = j + 1 + "";
			strs[1] = vo.getLxXmmc();
			strs[2] = vo.getLxXmqsztfh();
			strs[3] = vo.getLxXmlxpzwh();
			if (vo.getLxPfrq() != null) {
				// Dates use the shared yyyy-MM-dd formatter; a null date becomes an empty cell.
				strs[4] = sdf.format(vo.getLxPfrq());
			} else {
				strs[4] = "";
			}
			strs[5] = vo.getLxXmlx();
			strs[6] = vo.getLxXmdd();
			strs[7] = String.valueOf(vo.getLxJszgm());
			strs[8] = String.valueOf(vo.getLxKfgm());
			strs[9] = String.valueOf(vo.getLxZlgm());
			strs[10] = String.valueOf(vo.getLxFkgm());
			strs[11] = String.valueOf(vo.getLxXzgdmj());
			strs[12] = vo.getLxNf();
			strs[13] = String.valueOf(vo.getLxXmztz());
			strs[14] = vo.getLxZjly();
			retList.add(strs);
		}
		return retList;
	}

	// Exports either the selected records or all records matching the search fields, in the same
	// 15-column layout.
	public String goExcel() throws Exception {

		List<String[]> retList = new ArrayList<String[]>();

		String[] idList = id != null ? id.split(";") : null;
		// A non-empty id takes precedence and the search fields are ignored.
		if (id != null && !"".equals(id)) {
			retList = getResult(idList);
		} else {
			HashMap param = new HashMap();
			// Each non-empty search field adds one filter key; with none set the statement runs
			// with an empty map.
			if (lxxmmc != null && !lxxmmc.equals("")) {
				param.put("LX_XMMC", lxxmmc);
			}

			if (lxxmqsztfh != null && !lxxmqsztfh.equals("")) {
				param.put("LX_XMQSZTFH", lxxmqsztfh);
			}

			if (lxxmlxpzwh != null && !lxxmlxpzwh.equals("")) {
				param.put("LX_XMLXPZWH", lxxmlxpzwh);
			}

			if (lxpfrq != null && !lxpfrq.equals("")) {
				param.put("LX_PFRQ", lxpfrq);
			}

			if (lxxmlx != null && !lxxmlx.equals("")) {
				param.put("LX_XMLX", lxxmlx);
			}

			if (lxnf != null && !lxnf.equals("")) {
				param.put("LX_NF", lxnf);
			}

			List<TdzzZttz> lst = publicDao.getObjectListByIbatisStr(param,
					"get_TDZZ_ZTTZ_XM");
			System.out.println(lst.size());
			for (int j = 0; j < lst.size(); j++) {
				TdzzZttz vo = lst.get(j);
				// Same cell order as getResult, so both sources fill the same template.
				String[] strs = new String[15];
				strs[0] = j + 1 + "";
				strs[1] = vo.getLxXmmc();
				strs[2] = vo.getLxXmqsztfh();
				strs[3] = vo.getLxXmlxpzwh();
				if (vo.getLxPfrq() != null) {
					strs[4] = sdf.format(vo.getLxPfrq());
				} else {
					strs[4] = "";
				}
				strs[5] = vo.getLxXmlx();
				strs[6] = vo.getLxXmdd();
				strs[7] = String.valueOf(vo.getLxJszgm());
				strs[8] = String.valueOf(vo.getLxKfgm());
				strs[9] = String.valueOf(vo.getLxZlgm());
				strs[10] = String.valueOf(vo.getLxFkgm());
				strs[11] = String.valueOf(vo.getLxXzgdmj());
				strs[12] = vo.getLxNf();
				strs[13] = String.valueOf(vo.getLxXmztz());
				strs[14] = vo.getLxZjly();
				retList.add(strs);
			}
		}

		String title = null;
		HashMap<String, List<String[]>> map = new HashMap<String, List<String[]>>();
		ExcelBean eb = new ExcelBean();
		map.put("group1", retList);
		eb.setGroupMap(map);
		HttpServletRequest request = ServletActionContext.getRequest();
		// XML中 与该Excel 对应的 JXLS 模板
		eb.setExcelTemplate("土地整治总体台账表.xls");
		// 使用的xml模板文件
		eb.setExcelXml("土地整治总体台账表.xml");

		eb.printExcel(request);
		return "excel";
	}
	
	// Serializes selected fields of the project named by proid to JSON, URL-encodes the text and
	// writes it as the body; an unknown proid sends an encoded empty object.
	public String getBusiJSONProperty() throws Exception{
		HashMap<String,String> param = new HashMap<String,String>();
		
		TdzzZttz item = baseDao.getById(TdzzZttz.class,proid);
		
		if(item != null){
			param.put("PRONAME",item.getLxXmmc());
			// A missing region code is only logged; REGIONCODE is put in the map anyway.
			String xzqdm = AppConfig.getProperty("buildland.xzqdm");
			if(xzqdm==null || xzqdm.equals("")){
				System.out.println("\\buildland\\application.properties中(buildland.xzqdm)行政区代码未配置");
			}
			
			param.put("REGIONCODE", xzqdm);
			
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			if( item.getLxXmdd() != null)
				param.put("XMFW",item.getLxXmdd());
			
			if(item.getYsYsbh() != null)
				param.put("XMBH",item.getYsYsbh());
			// These three are always present because String.valueOf turns any value into text.
			param.put("XMGM", String.valueOf(item.getYsSjzgm()));
			param.put("ZJGDMJ",String.valueOf(item.getYsSjxzgdmj()));
			param.put("TZGM", String.valueOf(item.getYsSjztz()));
			if(item.getSsJsqx() != null)
				param.put("JSQX", item.getSsJsqx());
			if(item.getLxXmlx() != null)
				param.put("XMLX",item.getLxXmlx());
			if(item.getYsYswh() != null)
				param.put("XMMS", item.getYsYswh());
			if(item.getYsYsrq() != null)
				param.put("YSRQ", sdf.format(item.getYsYsrq()));
		}
		
		response.setContentType("text/html;charset=utf-8");
		PrintWriter out = response.getWriter();
		System.out.println(JSONUtil.serialize(param));
		// URLEncoder form-encodes the JSON in UTF-8, so the receiver must decode it, e.g. spaces
		// arrive as "+".
		out.print(URLEncoder.encode(JSONUtil.serialize(param),"UTF-8"));
		out.flush();
		out.close();
		
		return "none";
	}

	public String getLxxmmc() {
		return lxxmmc;
	}

	public void setLxxmmc(String lxxmmc) {
		this.lxxmmc = lxxmmc;
	}

	public String getLxxmqsztfh() {
		return lxxmqsztfh;
	}

	public void setLxxmqsztfh(String lxxmqsztfh) {
		this.lxxmqsztfh = lxxmqsztfh;
	}

	public String getLxxmlxpzwh() {
		return lxxmlxpzwh;
	}

	public void setLxxmlxpzwh(String lxxmlxpzwh) {
		this.lxxmlxpzwh = lxxmlxpzwh;
	}

	public String getLxpfrq() {
		return lxpfrq;
	}

	public void setLxpfrq(String lxpfrq) {
		this.lxpfrq = lxpfrq;
	}

	public String getLxxmlx() {
		return lxxmlx;
	}

	public void setLxxmlx(String lxxmlx) {
		this.lxxmlx = lxxmlx;
	}

	public String getLxnf() {
		return lxnf;
	}

	public void setLxnf(String lxnf) {
		this.lxnf = lxnf;
	}

	public String getYsysbh() {
		return ysysbh;
	}

	public void setYsysbh(String ysysbh) {
		this.ysysbh = ysysbh;
	}

	public String getYsyswh() {
		return ysyswh;
	}

	public void setYsyswh(String ysyswh) {
		this.ysyswh = ysyswh;
	}

	public String getYsysrq() {
		return ysysrq;
	}

	public void setYsysrq(String ysysrq) {
		this.ysysrq = ysysrq;
	}


	// Struts calls this through ServletRequestAware before the action method runs, so
	// createWorkFlowInstance can read the current user from request.
	public void setServletRequest(HttpServletRequest request) {
		this.request = request;
	}

	// Struts supplies the response the same way; deleteRecord and getBusiJSONProperty write their
	// replies to it.
	public void setServletResponse(HttpServletResponse response) {
		this.response = response;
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

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public HttpServletRequest getRequest() {
		return request;
	}

	// Assigns the same field that setServletRequest fills.
	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	public HttpServletResponse getResponse() {
		return response;
	}

	public void setResponse(HttpServletResponse response) {
		this.response = response;
	}

	public TdzzZttz getTdzzZttz() {
		return tdzzZttz;
	}

	public void setTdzzZttz(TdzzZttz tdzzZttz) {
		this.tdzzZttz = tdzzZttz;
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

	public String[] getYsybcgdmjzb() {
		return ysybcgdmjzb;
	}

	public void setYsybcgdmjzb(String[] ysybcgdmjzb) {
		this.ysybcgdmjzb = ysybcgdmjzb;
	}

	public TdzzZttzPc getTdzzZttzPc() {
		return tdzzZttzPc;
	}

	public void setTdzzZttzPc(TdzzZttzPc tdzzZttzPc) {
		this.tdzzZttzPc = tdzzZttzPc;
	}

	public List<TdzzZttzPc> getTdzzZttzPcList() {
		return tdzzZttzPcList;
	}

	public void setTdzzZttzPcList(List<TdzzZttzPc> tdzzZttzPcList) {
		this.tdzzZttzPcList = tdzzZttzPcList;
	}

	public String[] getBcpcMc() {
		return bcpcMc;
	}

	public void setBcpcMc(String[] bcpcMc) {
		this.bcpcMc = bcpcMc;
	}

	public String[] get_bcpcmc() {
		return _bcpcmc;
	}

	public void set_bcpcmc(String[] _bcpcmc) {
		this._bcpcmc = _bcpcmc;
	}

	public String[] get_ysybcgdmjzb() {
		return _ysybcgdmjzb;
	}

	public void set_ysybcgdmjzb(String[] _ysybcgdmjzb) {
		this._ysybcgdmjzb = _ysybcgdmjzb;
	}

	public String[] getPcid() {
		return pcid;
	}

	public void setPcid(String[] pcid) {
		this.pcid = pcid;
	}

	// Read by the statistics view after showXmtj.
	public List<HashMap> getTdzzZttzXmtjList() {
		return tdzzZttzXmtjList;
	}

	public void setTdzzZttzXmtjList(List<HashMap> tdzzZttzXmtjList) {
		this.tdzzZttzXmtjList = tdzzZttzXmtjList;
	}

	public String getTjlx() {
		return tjlx;
	}

	public void setTjlx(String tjlx) {
		this.tjlx = tjlx;
	}

	public String getQssj() {
		return qssj;
	}

	public void setQssj(String qssj) {
		this.qssj = qssj;
	}

	public String getJssj() {
		return jssj;
	}

	public void setJssj(String jssj) {
		this.jssj = jssj;
	}

	public List<TdzzZttz> getTdzzZttzPcDetailList() {
		return tdzzZttzPcDetailList;
	}

	public void setTdzzZttzPcDetailList(List<TdzzZttz> tdzzZttzPcDetailList) {
		this.tdzzZttzPcDetailList = tdzzZttzPcDetailList;
	}

	public String getTjlxvalue() {
		return tjlxvalue;
	}

	public void setTjlxvalue(String tjlxvalue) {
		this.tjlxvalue = tjlxvalue;
	}

	// Bound from the request before editWorkFlow, importExcelSingle or getBusiJSONProperty runs;
	// importExcel overwrites it per row.
	public String getProid() {
		return proid;
	}

	public void setProid(String proid) {
		this.proid = proid;
	}

	public List<PublicVo> getBoolList() {
		return boolList;
	}

	public void setBoolList(List<PublicVo> boolList) {
		this.boolList = boolList;
	}

	public String[] getZjbfQk() {
		return zjbfQk;
	}

	public void setZjbfQk(String[] zjbfQk) {
		this.zjbfQk = zjbfQk;
	}

	public String[] getZjbfBz() {
		return zjbfBz;
	}

	public void setZjbfBz(String[] zjbfBz) {
		this.zjbfBz = zjbfBz;
	}

	public String[] get_zjbfqk() {
		return _zjbfqk;
	}

	public void set_zjbfqk(String[] _zjbfqk) {
		this._zjbfqk = _zjbfqk;
	}

	public String[] get_zjbfbz() {
		return _zjbfbz;
	}

	public void set_zjbfbz(String[] _zjbfbz) {
		this._zjbfbz = _zjbfbz;
	}

	public TdzzZttzZjbf getTdzzZttzZjbf() {
		return tdzzZttzZjbf;
	}

	public void setTdzzZttzZjbf(TdzzZttzZjbf tdzzZttzZjbf) {
		this.tdzzZttzZjbf = tdzzZttzZjbf;
	}

	public String[] getZjbfid() {
		return zjbfid;
	}

	public void setZjbfid(String[] zjbfid) {
		this.zjbfid = zjbfid;
	}

	public List<TdzzZttzZjbf> getTdzzZttzZjbfList() {
		return tdzzZttzZjbfList;
	}

	public void setTdzzZttzZjbfList(List<TdzzZttzZjbf> tdzzZttzZjbfList) {
		this.tdzzZttzZjbfList = tdzzZttzZjbfList;
	}

	public File getXlsFile() {
		return xlsFile;
	}

	// The uploaded file bound by Struts; importExcel and importExcelSingle open it directly.
	public void setXlsFile(File xlsFile) {
		this.xlsFile = xlsFile;
	}

	public List<PublicVo> getWorkFlowDefineList() {
		return workFlowDefineList;
	}

	public void setWorkFlowDefineList(List<PublicVo> workFlowDefineList) {
		this.workFlowDefineList = workFlowDefineList;
	}

	public String getFileType() {
		return fileType;
	}

	// Only "xls" or "xlsx" lead the import methods to parse the file.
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

	// Read by the map view after showTdzzPtTz has filled it from configuration.
	public String getOmpUrl() {
		return ompUrl;
	}

	public void setOmpUrl(String ompUrl) {
		this.ompUrl = ompUrl;
	}
}
