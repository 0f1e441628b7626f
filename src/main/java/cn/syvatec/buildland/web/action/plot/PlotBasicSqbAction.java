/*
 * Struts action that backs the plot (地块) pages of the land-approval system: listing and Excel
 * export, the registration form with its functional subareas, workflow start-up, pre-review
 * linking, fee-confirmation forms, and print XML. Request parameters arrive through the setters
 * into fields such as proid, paramString, wdid and the parallel subarea arrays; each action method
 * reads them, loads or creates records through baseDao and the services, and either fills fields
 * for a JSP result or writes JSON or XML straight to the response and returns "none". The same
 * proid keys the land item, its subareas, its pre-review link, its fee-confirmation record and the
 * workflow instance, so these records stay tied together only through that shared id.
 */
package cn.syvatec.buildland.web.action.plot;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlAppsubarea;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlPlotJfqr;
import cn.syvatec.buildland.entity.BlPlotJsydysRel;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.TLandJsydysSpb;
import cn.syvatec.buildland.entity.TdicXzqVo;
import cn.syvatec.buildland.entity.TlandBpsjd;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.printexcel.access.ExcelBean;
import cn.syvatec.buildland.service.BlAppsubareaService;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlPlotJsydysRelService;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlSupplyPlotService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.plat.service.SysWorkFlowDefineService;
import com.gtis.plat.service.SysWorkFlowInstanceService;
import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfTaskVo;
import com.gtis.plat.vo.PfWorkFlowDefineVo;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.plat.wf.WorkFlowInfo;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.File;
import java.io.PrintWriter;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

@Results(value = {
		@Result(name = "success", location = "/WEB-INF/views/plot/plot-list.jsp"),
		@Result(name = "input", location = "/WEB-INF/views/plot/plot-basic-sqb.jsp"),
		@Result(name = "ddxzInput", location = "/WEB-INF/views/plot/plot-basic-sqb-ddxz.jsp"),
		@Result(name = "ddxzInputView", location = "/WEB-INF/views/plot/plot-basic-sqb-ddxz-view.jsp"),
		@Result(name = "workflow", location = "/WEB-INF/views/plot/plot-basic-sqb.jsp"),
		@Result(name = "jfqrInput", location = "/WEB-INF/views/plot/plot-jfqrd.jsp"),
		@Result(name = "excel", location = "/common/jsp/DownExcel.jsp"),
		@Result(name = "manage", location = "/WEB-INF/views/plot/plot-manage.jsp")})
public class PlotBasicSqbAction implements ServletRequestAware, ServletResponseAware {
	// Injected by Struts through setServletRequest and setServletResponse before an action method
	// runs; the JSON, XML and Excel writers below depend on them being set.
	private HttpServletRequest request;
	private HttpServletResponse response;

	@Autowired
	BaseDao baseDao;
	@Autowired
	BlBuildlanditemService blBuildlanditemService;
	@Autowired
	BlPlotJsydysRelService blPlotJsydysRelService;
	@Autowired
	BlProjPlotRelService blProjPlotRelService;
	@Autowired
	BlAppsubareaService blAppsubareaService;
	@Autowired
	PublicDao publicDao;
	@Autowired
	BlSurveyBoundService blSurveyBoundService;
	@Autowired
	BlSupplyPlotService blSupplyPlotService;


	// Created only by execute, which points it at the "getPlotList" query that exportExcel also
	// runs, so the page list and the exported ledger use the same query.
	private SplitParam splitParam;

	@Resource
	@Qualifier("landTypeList")
	List<PublicVo> landTypeList;
	@Resource
	@Qualifier("bpTypeList")
	List<PublicVo> bpTypeList;
	@Resource
	@Qualifier("boolList")
	List<PublicVo> boolList;
	private List<TdicXzqVo> xzqList;

	@Resource
	@Qualifier("kcdjTdytList")
	List<PublicVo> kcdjTdytList;

	private BlBuildlanditem blBuildlanditem;

	private String proid;
	private String message;
	private String result;

	private File xmlFile;

	// Defaults to "input"; openRecord resets it to "input" and the workflow methods set it to
	// "workflow".
	private String pageType = "input";
	private String paramString;

	private String wdid;//工作流id
	private String taskid; //taskId
	private String userid; //userId
	private String workFlowName; //workFlowName

	private PfWorkFlowInstanceVo intanceVo; //工作流VO


	@Resource
	@Qualifier("SysWorkFlowInstanceService")
	private SysWorkFlowInstanceService sysWorkFlowInstanceService;

	@Resource
	@Qualifier("SysWorkFlowDefineService")
	private SysWorkFlowDefineService sysWorkFlowDefineService;

	@Resource
	@Qualifier("WorkFlowCoreService")
	private WorkFlowCoreService workFlowService;

	private Integer nodeId;
	private String token;

	@Resource
	@Qualifier("NodeService")
	private NodeService nodeService;

	private TLandJsydysSpb ysspbVo;

	private String ids;

	private List<BlAppsubarea> subareaList;

	// Parallel arrays posted by the subarea grid: index i of asIdArr, subNameArr, subAreaArr and
	// ratioArr describes one row, and saveRecord walks them by the length of asIdArr.
	private String[] asIdArr;
	private String[] subNameArr;
	private Double[] subAreaArr;
	private Double[] ratioArr;

	private BlProjBuild blProjBuild;

	private BlPlotJfqr blPlotJfqr;
	private String jfqrId;
	private String landnum;

	// Builds the district filter and list query for the list page; initParam must run first
	// because it creates xzqList fresh, and the placeholder option with an empty code is then put
	// at index 0 so the dropdown starts unselected.
	public String execute() throws Exception {
		initParam();
		TdicXzqVo tempVo = new TdicXzqVo();
		tempVo.setXzqdm("");
		tempVo.setXzqmc("---请选择---");
		xzqList.add(0, tempVo);
		splitParam = new SplitParamImpl();
		splitParam.setQueryString("getPlotList");
		return "success";
	}

	// Starts from the district of the logged-in user, asks XzqModel for its district list, and
	// keeps only entries whose xzjc equals "1"; a null list from the model leaves xzqList empty
	// rather than null.
	private void initParam() throws Exception {
		String xzqdm = PlatformHelper.getUserXzqdm(ServletActionContext.getRequest());
		XzqModel xzqModel = new XzqModel(xzqdm);
		List<TdicXzqVo> tmpXzqList = xzqModel.getXzqList();
		xzqList = new ArrayList<TdicXzqVo>();
		if (tmpXzqList != null) {
			for (int i = 0; i < tmpXzqList.size(); i++) {
				TdicXzqVo xzqVo = tmpXzqList.get(i);
				if (StringUtils.equals("1", xzqVo.getXzjc())) {
					xzqList.add(xzqVo);
				}
			}
		}
	}

	/**
	 * 用地报批系统内项目编辑
	 */
	public String openProjManage() throws Exception {
		// An unknown proid still yields an empty item so the manage page can render without a null
		// check.
		blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);
		if (blBuildlanditem == null) {
			blBuildlanditem = new BlBuildlanditem();
		}
		// nodeId and token are set only when a file-center node exists for this proid; otherwise
		// they keep whatever the request supplied.
		Node prjNode = PublicUtil.getNode(proid, "WORK_FLOW_STUFF");
		if (prjNode != null) {
			nodeId = prjNode.getId();
			token = nodeService.getToken(prjNode);
		}

		return "manage";
	}

	/**
	 * 导出excel
	 */
	public String exportExcel() throws Exception {
		// paramString is URL-encoded JSON of the list filters; it is decoded and merged into the
		// query parameters, and a blank value runs the query with no filters.
		HashMap param = new HashMap();
		if (StringUtils.isNotBlank(paramString)) {
			String jsonStr = URLDecoder.decode(paramString, "utf-8");
			HashMap jsonParam = (HashMap) JSONUtil.deserialize(jsonStr);
			param.putAll(jsonParam);
		}
		List<HashMap> voList = publicDao.getObjectListByIbatisStr(param, "getPlotList");
		List<String[]> excelList = getStrList(voList);
		// The rows go under the "group1" key, which the template and XML mapping read; ExcelBean
		// then writes the workbook through the request for the DownExcel page.
		HashMap<String, List<String[]>> map = new HashMap();
		ExcelBean eb = new ExcelBean();
		map.put("group1", excelList);
		eb.setGroupMap(map);
		eb.setExcelTemplate("建设用地审批报件台账.xls");
		eb.setExcelXml("jsydspbjExcel.xml");
		eb.printExcel(this.request);
		return "excel";
	}

	// Turns each query row into twelve string cells in ledger column order; missing text keys
	// become empty strings, the three areas are formatted to four decimals, and the creation time
	// is reformatted as a date string. Null rows and any row whose conversion throws are skipped,
	// so the output can be shorter than the input.
	private List<String[]> getStrList(List<HashMap> list) {
		List<String[]> retList = new ArrayList<String[]>();
		for (int i = 0; i < list.size(); i++) {
			HashMap tempVo = list.get(i);
			try {
				if (tempVo != null) {
					String[] strs = new String[12];
					strs[0] = MapUtils.getString(tempVo,"PRO_NAME","");
					strs[1] = MapUtils.getString(tempVo,"LAND_NAME","");
					strs[2] = MapUtils.getString(tempVo,"PRO_CODE","");
					strs[3] = MapUtils.getString(tempVo,"DJH","");
					strs[4] = MapUtils.getString(tempVo,"PROJ_NAME","");
					strs[5] = MapUtils.getString(tempVo,"UNIT_NAME","");
					strs[6] = MapUtils.getString(tempVo,"LAND_LOCATION","");
					strs[7] = CommonUtil.DoubleToString(MapUtils.getDouble(tempVo, "TOTALAREA"), 4, false);
					strs[8] = CommonUtil.DoubleToString(MapUtils.getDouble(tempVo, "LANDAREA1"), 4, false);
					strs[9] = CommonUtil.DoubleToString(MapUtils.getDouble(tempVo, "LANDAREA11"), 4, false);
					strs[10] = MapUtils.getString(tempVo,"LAND_TYPE","");
					strs[11] = CalendarUtil.formateStrDatefromStrDate(MapUtils.getString(tempVo,"CREATE_TIME",""));
					retList.add(strs);
				}
			} catch (Exception e) {
			}
		}
		return retList;
	}


	/**
	 * 地块基本信息登记
	 */
	public String openRecord() throws Exception {
		// Loads the land item for proid, creating it on first visit, and copies planned use
		// (csghyt) and applicant unit (sqdw) from the matching TlandBpsjd record when one exists;
		// a blank proid gets a new UUID first, so a fresh record is always created in that case.
		initParam();
		if (StringUtils.isBlank(proid)) {
			proid = UUIDGenerator.generate();
		}
		TlandBpsjd bpsjd = baseDao.getById(TlandBpsjd.class, proid);
		blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);
		if (blBuildlanditem == null) {
			blBuildlanditem = new BlBuildlanditem();
			blBuildlanditem.setProId(proid);
			blBuildlanditem.setSubCode(PlatformHelper.getConfigSubcode());
			blBuildlanditem.setRegionCode(PlatformHelper.getConfigXzqdm());
			blBuildlanditem.setCreateTime(CalendarUtil.getCurDate());
			if (bpsjd != null) {
				blBuildlanditem.setTdyt(bpsjd.getCsghyt());
				blBuildlanditem.setProLanduseunit(bpsjd.getSqdw());
			}
			blBuildlanditemService.insert(blBuildlanditem);
		} else {
			// For an existing item, values from TlandBpsjd only overwrite when they are non-blank,
			// so empty source fields never wipe data already entered.
			if (bpsjd != null) {
				if (StringUtils.isNotBlank(bpsjd.getCsghyt())) {
					blBuildlanditem.setTdyt(bpsjd.getCsghyt());
				}
				if (StringUtils.isNotBlank(bpsjd.getSqdw())) {
					blBuildlanditem.setProLanduseunit(bpsjd.getSqdw());
				}
			}
			blBuildlanditemService.update(blBuildlanditem);
		}

		pageType = "input";
		// The condition compares bpType with the code of BuildlandConstants.Bplx.DDXZ.
		if (StringUtils.isNotBlank(blBuildlanditem.getBpType()) && (blBuildlanditem.getBpType().equals(BuildlandConstants.Bplx.DDXZ.getBm()))) {
		}

		//项目农用地转用信息、新增建设用地信息、实施边坡控制信息
		ysspbVo = blPlotJsydysRelService.findTLandJsydysSpbByProId(proid);
		// A missing pre-review record becomes an empty object so the page can bind to it.
		if (ysspbVo == null) {
			ysspbVo = new TLandJsydysSpb();
		}
		//进行亩转平方米操作
		if (ysspbVo.getXmArea() != null)
			ysspbVo.setXmArea(CommonUtil.doubleToDouble((ysspbVo.getXmArea() * 10000 / 15), 0));

		if (ysspbVo.getXmJsydArea() != null)
			ysspbVo.setXmJsydArea(CommonUtil.doubleToDouble((ysspbVo.getXmJsydArea() * 10000 / 15), 0));

		if (ysspbVo.getXmNydArea() != null)
			ysspbVo.setXmNydArea(CommonUtil.doubleToDouble((ysspbVo.getXmNydArea() * 10000 / 15), 0));

		if (ysspbVo.getXmNydGdArea() != null)
			ysspbVo.setXmNydGdArea(CommonUtil.doubleToDouble((ysspbVo.getXmNydGdArea() * 10000 / 15), 0));

		// The list is loaded fresh and then gets one extra entry whose asId is "demo"; saveRecord
		// gives any posted row with that id a new UUID instead of looking it up.
		subareaList = blAppsubareaService.findBlAppsubareaByProId(proid);
		if (subareaList == null) {
			subareaList = new ArrayList<BlAppsubarea>();
		}
		BlAppsubarea vo = new BlAppsubarea();
		vo.setAsId("demo");
		subareaList.add(vo);

		return "input";
	}

	// Writes the item's area, type, name and district code as URL-encoded JSON; a missing item or
	// a lookup error yields an encoded empty object instead of an error.
	public String getBusiJSONProperty() throws Exception {
		HashMap<String, String> param = new HashMap<String, String>();
		try {
			BlBuildlanditem item = baseDao.getById(BlBuildlanditem.class, proid);
			if (item != null) {
				// A null total area is sent as the string "0" rather than omitted.
				param.put("DKMJ", item.getTotalarea() == null ? "0" : String.valueOf(item.getTotalarea()));
				param.put("XMLX", item.getProType());
				param.put("DKMC", item.getProName());
				String xzqdm = item.getRegionCode();
				// Region codes longer than six characters are cut to their first six, so a
				// nine-character code keeps only its leading six; a blank code falls back to the
				// configured district.
				if (StringUtils.isNotBlank(xzqdm) && xzqdm.length() > 6) {
					xzqdm = xzqdm.substring(0, 6);
				}
				if (StringUtils.isBlank(xzqdm)) {
					xzqdm = PlatformHelper.getConfigXzqdm();
				}
				param.put("XZQDM", xzqdm);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		response.setContentType("text/html;charset=utf-8");
		PrintWriter out = response.getWriter();
		System.out.println(JSONUtil.serialize(param));
		out.print(URLEncoder.encode(JSONUtil.serialize(param), "UTF-8"));
		out.flush();
		out.close();
		return "none";
	}

	// Same contract as getBusiJSONProperty but with a different key set: plot number, land type,
	// unit, land use from the survey boundary, and approval number, batch name and approval date
	// from the linked project build. Each optional key is added only when its source value is
	// non-blank or non-null, so callers must treat every key except DKMC and XZQDM as possibly
	// absent.
	public String getBusiJSONPropertyNantong() throws Exception {
		HashMap<String, String> param = new HashMap<String, String>();
		try {
			BlBuildlanditem item = baseDao.getById(BlBuildlanditem.class, proid);
			if (item != null) {
				param.put("DKMC", item.getProName());
				String xzqdm = item.getRegionCode();
				if (StringUtils.isNotBlank(xzqdm) && xzqdm.length() > 6) {
					xzqdm = xzqdm.substring(0, 6);
				}
				if (StringUtils.isBlank(xzqdm)) {
					xzqdm = PlatformHelper.getConfigXzqdm();
				}
				param.put("XZQDM", xzqdm);

				if(StringUtils.isNotBlank(item.getProCode())){
					param.put("DKH",item.getProCode());	// 地块号
				}
				if(StringUtils.isNotBlank(item.getLandType())){
					param.put("APP_TYPE",item.getLandType());	// 用地类型
				}
				if(StringUtils.isNotBlank(item.getProLanduseunit())){
					param.put("UNIT_NAME",item.getProLanduseunit());	// 单位
				}

				BlProjBuild blProjBuild = blProjPlotRelService.findBlProjBuildByProId(item.getProId());

				BlSurveyBound blSurveyBound = blSurveyBoundService.findByProId(item.getProId());
				if (blSurveyBound != null && StringUtils.isNotBlank(blSurveyBound.getLandUse())) {
					param.put("USAGE",blSurveyBound.getLandUse());		// 用途
				}

				if (blProjBuild != null) {
					if(StringUtils.isNotBlank(blProjBuild.getReplyIssue())){
						param.put("PZWH",blProjBuild.getReplyIssue());     // 批准文号
					}
					if(StringUtils.isNotBlank(blProjBuild.getProjName())){
						param.put("PCMC",blProjBuild.getProjName());       // 批次名称
					}
					if(blProjBuild.getReplyDate() != null){
						param.put("PZRQ",CalendarUtil.formateDatetoStr(blProjBuild.getReplyDate()));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		response.setContentType("text/html;charset=utf-8");
		PrintWriter out = response.getWriter();
		System.out.println(JSONUtil.serialize(param));
		out.print(URLEncoder.encode(JSONUtil.serialize(param), "UTF-8"));
		out.flush();
		out.close();
		return "none";
	}

	/**
	 * 点供项目地块信息
	 */
	public String openDdxzDkRecord() throws Exception {
		// Point-supply variant of openRecord: the item shares its id with BlProjBuild, so a new
		// item takes its name and unit from that project; an existing item is left untouched and
		// not re-saved.
		if (StringUtils.isBlank(proid)) {
			proid = UUIDGenerator.generate();
		}
		blProjBuild = baseDao.getById(BlProjBuild.class, proid);
		blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);
		if (blBuildlanditem == null) {
			blBuildlanditem = new BlBuildlanditem();
			blBuildlanditem.setProId(proid);
			if (blProjBuild != null) {
				blBuildlanditem.setProName(blProjBuild.getProjName());
				blBuildlanditem.setProLanduseunit(blProjBuild.getUnitName());
			}
			blBuildlanditemService.insert(blBuildlanditem);
		}


		//项目农用地转用信息、新增建设用地信息、实施边坡控制信息
		ysspbVo = blPlotJsydysRelService.findTLandJsydysSpbByProId(proid);
		if (ysspbVo == null) {
			ysspbVo = new TLandJsydysSpb();
		}
		//进行亩转平方米操作
		if (ysspbVo.getXmArea() != null)
			ysspbVo.setXmArea(CommonUtil.doubleToDouble((ysspbVo.getXmArea() * 10000 / 15), 0));

		if (ysspbVo.getXmJsydArea() != null)
			ysspbVo.setXmJsydArea(CommonUtil.doubleToDouble((ysspbVo.getXmJsydArea() * 10000 / 15), 0));

		if (ysspbVo.getXmNydArea() != null)
			ysspbVo.setXmNydArea(CommonUtil.doubleToDouble((ysspbVo.getXmNydArea() * 10000 / 15), 0));

		if (ysspbVo.getXmNydGdArea() != null)
			ysspbVo.setXmNydGdArea(CommonUtil.doubleToDouble((ysspbVo.getXmNydGdArea() * 10000 / 15), 0));

		subareaList = blAppsubareaService.findBlAppsubareaByProId(proid);
		if (subareaList == null) {
			subareaList = new ArrayList<BlAppsubarea>();
		}
		BlAppsubarea vo = new BlAppsubarea();
		vo.setAsId("demo");
		subareaList.add(vo);

		return "ddxzInput";
	}

	/**
	 * 保存地块信息及功能分区
	 */
	public String saveRecord() throws Exception {
		// Upserts each complete subarea row, then saves the land item and replies with a JSON
		// success or failure message; a null blBuildlanditem writes no response at all.
		try {
			if (blBuildlanditem != null) {
				if (asIdArr != null && asIdArr.length > 0) {
					for (int i = 0; i < asIdArr.length; i++) {
						// Rows missing a name, area or ratio are skipped; subNameArr, subAreaArr
						// and ratioArr must be at least as long as asIdArr, otherwise the index
						// throws and the catch reports failure.
						if (subNameArr[i] != null && subAreaArr[i] != null && ratioArr[i] != null) {
							BlAppsubarea vo = new BlAppsubarea();
							if (asIdArr[i] != null && asIdArr[i].equals("demo")) {
								vo.setAsId(UUIDGenerator.generate());
							} else {
								vo.setAsId(asIdArr[i]);
							}
							vo.setProId(blBuildlanditem.getProId());
							vo.setSubName(subNameArr[i]);
							vo.setSubArea(subAreaArr[i]);
							vo.setRatio(ratioArr[i]);

							// When the row already exists, its stored lucId, subNum, new and old
							// areas, control area and condition are copied onto the posted row
							// first, because the form posts only name, area and ratio and the
							// update would otherwise overwrite the others with nulls.
							BlAppsubarea tempvo = baseDao.getById(BlAppsubarea.class, vo.getAsId());
							if (tempvo == null) {
								vo.setProviderType("1");
								baseDao.save(vo);
							} else {
								vo.setLucId(tempvo.getLucId());
								vo.setSubNum(tempvo.getSubNum());
								vo.setNewArea(tempvo.getNewArea());
								vo.setOldArea(tempvo.getOldArea());
								vo.setControlArea(tempvo.getControlArea());
								vo.setCondition(tempvo.getCondition());
								vo.setProviderType("1");
								baseDao.update(vo);
							}

						}
					}
				}

				//生成条形码编号
				if(StringUtils.isBlank(blBuildlanditem.getTxm())){
					// The code is the configured district code, the last two digits of the current
					// year, characters 6 to 8 of landNum, and a random number from 100 to 998; for
					// landNum "20240013" the middle part is "13". landNum must be at least eight
					// characters or substring throws and failure is reported.
					blBuildlanditem.setTxm(PlatformHelper.getConfigXzqdm()+CalendarUtil.getCurrYear().substring(2,4)+blBuildlanditem.getLandNum().substring(6,8)+String.valueOf((int)(Math.random()*899)+100));
				}
				baseDao.update(blBuildlanditem);
				Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"),	new String[0]);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"),	new String[0]);
		}

		return "none";
	}

	/**
	 * 删除功能分区信息
	 */
	public String deleteGnfqRecord() throws Exception {
		// ids is a URL-encoded, comma-separated list; ids with no matching row are ignored, and
		// success is reported once the loop finishes even if nothing was deleted. A blank ids or
		// an exception leaves the "操作异常" reply.
		String message = "操作异常";
		String result = "false";
		try {
			if (StringUtils.isNotBlank(ids)) {
				String idParam = URLDecoder.decode(ids, "utf-8");
				String[] idArr = idParam.split(",");
				for (int i = 0; i < idArr.length; i++) {
					BlAppsubarea tempvo = baseDao.getById(BlAppsubarea.class, idArr[i]);
					if (tempvo != null) {
						baseDao.delete(BlAppsubarea.class, idArr[i]);
					}
				}
				message = "操作成功";
				result = "true";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
	}

	/**
	 * 根据年份获取项目编号
	 */
	public String getMaxBh(){
		// Finds this year's codes through the LIKE pattern year + "%" and returns the largest plus
		// one. Each code goes through PublicUtil.getNumberStr and getIntegerStr, keeps its last
		// four characters, is zero-padded to four digits and prefixed with the year; codes ending
		// 0012 and 0007 in 2024 give 20240012 and 20240007, so the result is 20240013.
		Date date=new Date();
		SimpleDateFormat yearFormat=new SimpleDateFormat("yyyy");
		String year=yearFormat.format(date);
		String yearand = yearFormat.format(date)+"%";
		HashMap<String,String> param = new HashMap<String,String>();
		param.put("PRO_CODE", yearand);
		List<BlBuildlanditem> Bllist=publicDao.getObjectListByIbatisStr(param, "get_BL_BUILDLANDITEM_LIST");
		if(Bllist.size()>0){
			Integer[] vallist=new Integer[Bllist.size()];
			for(int i=0;i<Bllist.size();i++){
				String aa=PublicUtil.getNumberStr(Bllist.get(i).getProCode()==null?"0":Bllist.get(i).getProCode());
				String bb=PublicUtil.getIntegerStr(aa);
				bb=StringUtils.substring(bb, (bb.length()-4),bb.length());
				String result=PublicUtil.getIntegerStr(bb);
				result = String.format("%04d", Integer.valueOf(result));
				vallist[i]=Integer.parseInt(year+result);
			}
			// A running maximum is kept in vallist[0], which is then incremented to form the next
			// code.
			for(int j=0;j<vallist.length;j++){
				if(vallist[0]<vallist[j])
					vallist[0]=vallist[j];
			}
			landnum=String.valueOf(vallist[0]+1);
		}else{
			// With no matching codes this year, the sequence number comes from queryProjNo and is
			// padded to four digits, so 5 gives year + "0005".
			Integer newProjCode = blBuildlanditemService.queryProjNo(String.valueOf(CalendarUtil.getYear()));
			landnum = CalendarUtil.getYear() + String.format("%04d", newProjCode);
		}
		return landnum;
	}

	public String openWorkFlow() throws Exception {
		initParam();
		// A new UUID serves as both the workflow instance id and proid, so the form opened here
		// already carries the id that createWorkFlow will use; nothing is saved yet.
		proid = UUIDGenerator.generate();
		userid = PlatformHelper.getUserId();
		try {
			if (StringUtils.isNotBlank(wdid)) {
				PfWorkFlowDefineVo workFlowDefineVo = sysWorkFlowDefineService.getWorkFlowDefine(wdid);
				workFlowName = workFlowDefineVo.getWorkflowName();
				intanceVo = new PfWorkFlowInstanceVo();
				intanceVo.setWorkflowDefinitionId(wdid);
				intanceVo.setWorkflowIntanceId(proid);
				// 这里先将Proid 赋值为流程实例ID
				intanceVo.setProId(proid);
				intanceVo.setCreateUser(userid);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		blBuildlanditem = new BlBuildlanditem();
		blBuildlanditem.setProId(proid);
		blBuildlanditem.setProName(PlatformHelper.getConfigXzqname());
		blBuildlanditem.setProLanduseunit(PlatformHelper.getRMZF());
		// getMaxBh runs once for each of these two lines, so landNum and proCode are each computed
		// by their own query.
		blBuildlanditem.setLandNum(getMaxBh());
		blBuildlanditem.setProCode(getMaxBh());
		blBuildlanditem.setBpType("1");
		taskid = "";
		pageType = "workflow";
		return "workflow";
	}

	/**
	 * 创建工作流
	 */
	public String createWorkFlow() throws Exception {
		// Needs proid, paramString and wdid; if any is blank it skips creation and replies with
		// result "false". paramString is URL-encoded JSON of the form fields, and the instance
		// name becomes proCode followed by proName.
		message = "操作失败！";
		result = "false";
		if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(paramString) && StringUtils.isNotBlank(wdid)) {
			PfWorkFlowDefineVo workFlowDefineVo = sysWorkFlowDefineService.getWorkFlowDefine(wdid);
			String jsonParam = URLDecoder.decode(paramString, "utf-8");
			HashMap<String, String> paramObj = (HashMap<String, String>) JSONUtil.deserialize(jsonParam);

			intanceVo = new PfWorkFlowInstanceVo();
			intanceVo.setWorkflowDefinitionId(wdid);
			intanceVo.setWorkflowIntanceId(proid);
			// 这里先将Proid 赋值为流程实例ID
			intanceVo.setProId(proid);
			userid = PlatformHelper.getUserId();
			// When the platform has no current user, creation proceeds under user id "0".
			if (StringUtils.isBlank(userid)) {
				userid = "0";
			}
			intanceVo.setCreateUser(userid);
			if (StringUtils.isNotBlank(paramObj.get("proName"))) {
				intanceVo.setWorkflowIntanceName(paramObj.get("proName"));
			}
			String proname = "";
			if (StringUtils.isNotBlank(MapUtils.getString(paramObj, "proCode"))) {
				proname += MapUtils.getString(paramObj, "proCode");
			}
			if (StringUtils.isNotBlank(MapUtils.getString(paramObj, "proName"))) {
				proname += MapUtils.getString(paramObj, "proName");
			}
			intanceVo.setWorkflowIntanceName(proname);
			intanceVo.setPriority("1");
			intanceVo.setCreateTime(CalendarUtil.getCurHMSDate());
			intanceVo.setTimeLimit(workFlowDefineVo.getTimeLimit());

			WorkFlowInfo infoObj = workFlowService.createWorkFlowInstance(intanceVo, userid);
			// Prefers the first target task assigned to the creating user, so the reply opens that
			// user's task; if none matches, the first target task is used instead.
			for (Iterator iterator = infoObj.getTargetTasks().iterator(); iterator.hasNext(); ) {
				PfTaskVo taskVo = (PfTaskVo) iterator.next();
				if (taskVo.getUserVo().getUserId().equals(userid)) {
					taskid = taskVo.getTaskId();
					break;
				}
			}
			if (taskid == null || taskid.equals("")) {
				for (Iterator iterator = infoObj.getTargetTasks().iterator(); iterator.hasNext(); ) {
					PfTaskVo taskVo = (PfTaskVo) iterator.next();
					taskid = taskVo.getTaskId();
					break;
				}
			}
			try {
				// The land item is built only after the instance exists; if that fails, the
				// instance is deleted by proid and the reply keeps result "false", though taskid
				// has already been filled in.
				blBuildlanditemService.buildBuildlanditem(proid, paramObj);
				message = "";
				result = "true";
			} catch (Exception e) {
				// 如果项目保存失败则删除流程
				System.out.println(e.getMessage());
				workFlowService.deleteWorkFlowInstance(userid, proid);
			}
		}
		// 返回结果及taskid
		HashMap<String, String> resultObj = new HashMap<String, String>();
		response.setContentType("text/html;charset=utf-8");
		PrintWriter out = response.getWriter();
		resultObj.put("result", result);
		resultObj.put("msg", message);
		resultObj.put("taskid", taskid);
		out.println(JSONUtil.serialize(resultObj));
		System.out.println(JSONUtil.serialize(resultObj));
		out.flush();
		out.close();
		pageType = "workflow";
		return "none";
	}

	/**
	 * 重新填报项目基本信息信息
	 */
	public String refreshBuildlanditem() throws Exception {
		// result and message start empty and become "true" and "操作成功！" only when the service
		// reports success; a false return with no exception replies with both empty.
		result = "";
		message = "";
		try {
			boolean isok = blBuildlanditemService.refreshBuildlanditem(proid);
			if (isok) {
				message = "操作成功！";
				result = "true";
			}
			//更新流程实例名称
			blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);

			PfWorkFlowInstanceVo instanceVo = sysWorkFlowInstanceService.getWorkflowInstanceByProId(proid);
			if (instanceVo != null) {
				// The instance is renamed to proCode followed by proName, as in createWorkFlow,
				// and only when that combined name is non-blank.
				String proname = "";
				if (StringUtils.isNotBlank(blBuildlanditem.getProCode())) {
					proname += blBuildlanditem.getProCode();
				}
				if (StringUtils.isNotBlank(blBuildlanditem.getProName())) {
					proname += blBuildlanditem.getProName();
				}
				if (StringUtils.isNotBlank(proname)) {
					instanceVo.setWorkflowIntanceName(proname);
					sysWorkFlowInstanceService.updateWorkFlowIntanceName(instanceVo);
				}

			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
			message = "操作失败！";
			result = "false";
		}
		return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
	}

	/**
	 * 保存预审信息
	 */
	public String saveSelectYS() throws Exception {
		// paramString here carries the pre-review record id. Any link for proid is deleted first,
		// so the following lookup decides whether the link is updated or freshly inserted with a
		// new UUID. Blank proid or paramString skips saving but still writes the reply.
		message = "操作失败！";
		result = "false";
		if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(paramString)) {
			blPlotJsydysRelService.deleteByProId(proid);
			BlPlotJsydysRel blPlotJsydysRel = blPlotJsydysRelService.findBlPlotJsydysRelByProId(proid);
			if (blPlotJsydysRel != null && !StringUtils.isBlank(blPlotJsydysRel.getPyRelId())) {
				blPlotJsydysRel.setYsId(paramString);
				baseDao.update(blPlotJsydysRel);
			} else {
				blPlotJsydysRel = new BlPlotJsydysRel();
				blPlotJsydysRel.setPyRelId(UUIDGenerator.generate());
				blPlotJsydysRel.setProId(proid);
				blPlotJsydysRel.setYsId(paramString);
				baseDao.save(blPlotJsydysRel);
			}

			message = "保存成功！";
			result = "true";
		}

		//项目农用地转用信息、新增建设用地信息、实施边坡控制信息
		ysspbVo = baseDao.getById(TLandJsydysSpb.class, paramString);
		if (ysspbVo == null) {
			ysspbVo = new TLandJsydysSpb();
		}

		try {
			HashMap<String, String> resultobj = new HashMap<String, String>();
			// Areas in the reply use the same 10000 / 15 scaling with no decimals, for example 4.5
			// becomes "3000"; a null area is sent as an empty string. Both "success" and "result"
			// carry the same flag.
			resultobj.put("sqydmj", ysspbVo.getXmArea() == null ? "" : CommonUtil.DoubleToString((ysspbVo.getXmArea() * 10000 / 15), 0));
			resultobj.put("qzgdmj", ysspbVo.getXmNydGdArea() == null ? "" : CommonUtil.DoubleToString((ysspbVo.getXmNydGdArea() * 10000 / 15), 0));
			resultobj.put("success", result);
			resultobj.put("msg", message);
			resultobj.put("result", result);
			response.setContentType("text/html;charset=UTF-8");
			PrintWriter out = response.getWriter();
			out.println(JSONUtil.serialize(resultobj));
			out.flush();
			out.close();
		} catch (Exception e) {

		}
		return "none";
	}

	/**
	 * 打印接口
	 */
	public String goPagePrint() throws Exception {
		// Requires an item to exist for proid. The stored bpType code is replaced by its label on
		// the loaded object before serialization: "0" and "1" have their own labels, and every
		// other value gets the third label.
		XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
		blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);
		//项目类型
		if (blBuildlanditem.getBpType().equals("0")) {
			blBuildlanditem.setBpType("单独选址项目");
		} else if (blBuildlanditem.getBpType().equals("1")) {
			blBuildlanditem.setBpType("批次项目");
		} else {
			blBuildlanditem.setBpType("挂钩项目（含万顷良田）");
		}
		StringBuilder xml = new StringBuilder();

		xml.append(xmlBuildHelper.voToXml(blBuildlanditem));
		xml.append("<data name=\"txm\" type=\"String\">");
		// The barcode element falls back to a string of thirteen zeros when no barcode has been
		// generated yet.
		xml.append(blBuildlanditem.getTxm() == null ? "0000000000000" : blBuildlanditem.getTxm());
		xml.append("</data>");
		String res = xmlBuildHelper.getPrintXml(xml.toString());
		this.response.setContentType("text/xml; charset=GBK");
		PrintWriter out = this.response.getWriter();
		out.write(res);
		out.flush();
		out.close();
		return "none";
	}


	/**
	 * 打开查看页面
	 */

	public String openRecordView() throws Exception {
		// proid may arrive as a project id; when that project has linked items, the first item's
		// proid replaces it before openRecord loads the form, which then renders through the
		// read-only view.
		List<BlBuildlanditem> itemList = blProjPlotRelService.findBlBuildlanditemListByPbId(proid);
		if (itemList != null && itemList.size() > 0) {
			BlBuildlanditem item = itemList.get(0);
			if (item != null && StringUtils.isNotBlank(item.getProId())) {
				proid = item.getProId();
			}
		}
		this.openRecord();
		return "ddxzInputView";

	}

	/**
	 * 打开缴费缓免获取依据表单
	 */
	public String openJfqrInput() throws Exception {
		// The fee-confirmation record uses proid as its own id, so each plot has at most one such
		// record, and it is saved empty on first open so that later saves can update it.
		if (StringUtils.isBlank(proid)) {
			proid = UUIDGenerator.generate();
		}
		jfqrId = proid;
		blPlotJfqr = baseDao.getById(BlPlotJfqr.class, jfqrId);
		if (blPlotJfqr == null) {
			blPlotJfqr = new BlPlotJfqr();
			blPlotJfqr.setJfqrId(proid);
			blPlotJfqr.setProid(proid);
			baseDao.save(blPlotJfqr);
		}

		return "jfqrInput";

	}

	/**
	 * 保存缴费缓免获取依据
	 */
	public String saveJfqrInput() throws Exception {
		// Expects the form to post the whole record, since update writes the bound object as is; a
		// null object writes no response.
		if (blPlotJfqr != null) {
			try {
				baseDao.update(blPlotJfqr);
				Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"),	new String[0]);
			} catch (Exception e) {
				e.printStackTrace();
				Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"),	new String[0]);
			}

		}
		return "none";
	}

	/*
	    * 打印缴费缓免获取依据表单
	    * */
	public String goPagePrintJfqrd() throws Exception {
		XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
		StringBuilder xml = new StringBuilder();

		// Loads the fee record by proid, relying on openJfqrInput having used proid as its id, and
		// adds signature data looked up by that id before wrapping everything as printable XML.
		blPlotJfqr = baseDao.getById(BlPlotJfqr.class, proid);
		xml.append(xmlBuildHelper.voToXml(blPlotJfqr));
		HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();
		keyMap.put("usersign", false);
		xml.append(xmlBuildHelper.getSignToXml(blPlotJfqr.getJfqrId(), request, keyMap));
		String res = xmlBuildHelper.getPrintXml(xml.toString());
		this.response.setContentType("text/xml; charset=GBK");
		PrintWriter out = this.response.getWriter();
		out.write(res);
		out.flush();
		out.close();
		return "none";
	}

	/*
	* 获取地块信息JSON
	* */
	public String getPlotJson() throws Exception {
		// Always replies with a serialized item: a missing record yields an empty one, and a blank
		// name is filled from the platform's name lookup for proid. A blank proid gets a fresh
		// UUID, so that request can only ever return an empty item.
		HashMap<String, String> result = new HashMap<String, String>();
		try {
			if(StringUtils.isBlank(proid)){
				proid=UUIDGenerator.generate();
			}
			blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);
			if (blBuildlanditem == null) {
				blBuildlanditem = new BlBuildlanditem();
			}
			if (StringUtils.isBlank(blBuildlanditem.getProName())) {
				blBuildlanditem.setProName(PlatformHelper.getProNameByProId(proid));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Struts2Utils.renderJson(JSONUtil.serialize(blBuildlanditem), new String[0]);
		return "none";
	}

	// Called by Struts through ServletRequestAware before the action method; exportExcel and
	// goPagePrintJfqrd read this field.
	public void setServletRequest(HttpServletRequest request) {
		this.request = request;
	}

	public void setServletResponse(HttpServletResponse response) {
		this.response = response;
	}

	public List<PublicVo> getLandTypeList() {
		return landTypeList;
	}

	public void setLandTypeList(List<PublicVo> landTypeList) {
		this.landTypeList = landTypeList;
	}

	public BlBuildlanditem getBlBuildlanditem() {
		return blBuildlanditem;
	}

	public void setBlBuildlanditem(BlBuildlanditem blBuildlanditem) {
		this.blBuildlanditem = blBuildlanditem;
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

	public String getPageType() {
		return pageType;
	}

	public void setPageType(String pageType) {
		this.pageType = pageType;
	}

	public String getParamString() {
		return paramString;
	}

	public void setParamString(String paramString) {
		this.paramString = paramString;
	}

	public String getWdid() {
		return wdid;
	}

	public void setWdid(String wdid) {
		this.wdid = wdid;
	}

	public String getTaskid() {
		return taskid;
	}

	public void setTaskid(String taskid) {
		this.taskid = taskid;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public PfWorkFlowInstanceVo getIntanceVo() {
		return intanceVo;
	}

	public void setIntanceVo(PfWorkFlowInstanceVo intanceVo) {
		this.intanceVo = intanceVo;
	}

	public String getWorkFlowName() {
		return workFlowName;
	}

	public void setWorkFlowName(String workFlowName) {
		this.workFlowName = workFlowName;
	}

	public List<PublicVo> getBpTypeList() {
		return bpTypeList;
	}

	public void setBpTypeList(List<PublicVo> bpTypeList) {
		this.bpTypeList = bpTypeList;
	}

	public File getXmlFile() {
		return xmlFile;
	}

	public void setXmlFile(File xmlFile) {
		this.xmlFile = xmlFile;
	}

	public TLandJsydysSpb getYsspbVo() {
		return ysspbVo;
	}

	public void setYsspbVo(TLandJsydysSpb ysspbVo) {
		this.ysspbVo = ysspbVo;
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

	public String getIds() {
		return ids;
	}

	public void setIds(String ids) {
		this.ids = ids;
	}

	// Read by the list page after execute has set the query name.
	public SplitParam getSplitParam() {
		return splitParam;
	}

	public void setSplitParam(SplitParam splitParam) {
		this.splitParam = splitParam;
	}

	public BlProjBuild getBlProjBuild() {
		return blProjBuild;
	}

	public void setBlProjBuild(BlProjBuild blProjBuild) {
		this.blProjBuild = blProjBuild;
	}

	public BlPlotJfqr getBlPlotJfqr() {
		return blPlotJfqr;
	}

	public void setBlPlotJfqr(BlPlotJfqr blPlotJfqr) {
		this.blPlotJfqr = blPlotJfqr;
	}

	public String getJfqrId() {
		return jfqrId;
	}

	public void setJfqrId(String jfqrId) {
		this.jfqrId = jfqrId;
	}

	public List<PublicVo> getBoolList() {
		return boolList;
	}

	public void setBoolList(List<PublicVo> boolList) {
		this.boolList = boolList;
	}

	public List<TdicXzqVo> getXzqList() {
		return xzqList;
	}

	public void setXzqList(List<TdicXzqVo> xzqList) {
		this.xzqList = xzqList;
	}

	public List<PublicVo> getKcdjTdytList() {
		return kcdjTdytList;
	}

	public void setKcdjTdytList(List<PublicVo> kcdjTdytList) {
		this.kcdjTdytList = kcdjTdytList;
	}

	// Together with token, exposed to the manage page after openProjManage finds the file-center
	// node for the project.
	public Integer getNodeId() {
		return nodeId;
	}

	public void setNodeId(Integer nodeId) {
		this.nodeId = nodeId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
