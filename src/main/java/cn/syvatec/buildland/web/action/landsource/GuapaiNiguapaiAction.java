/*
 * Backs the Struts 2 pages for one listing-type (挂牌) land transfer project, keyed by the request
 * parameter proid. The open* actions load the project's GyGdxmDk, GyGdxmGg or GyGdxmBwd record,
 * create it with proid as its id if it is missing, and return a result name that the @Results
 * table maps to a JSP. The save* actions bind the posted entity into a field and hand it to a
 * service or BaseDao, then write a JSON or plain-text reply and return "none". A second group
 * checks and prepares attachment folders in the WORK_FLOW_STUFF file-center workspace, using the
 * project's workflow definition and business type. A third group links land parcels (地块) to an
 * announcement through relation rows.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PlatformDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.GyGdxmBwd;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.GyGdxmGg;
import cn.syvatec.buildland.entity.GyGdxmGgDkRel;
import cn.syvatec.buildland.entity.GyGdxmGgDkRelTemp;
import cn.syvatec.buildland.entity.GyGdxmPzs;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.StuffConfigVo;
import cn.syvatec.buildland.entity.TdicXzqVo;
import cn.syvatec.buildland.entity.TydjdVo;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.GyDicSerivce;
import cn.syvatec.buildland.service.GyGdxmDkService;
import cn.syvatec.buildland.service.GyGdxmGgDkRelService;
import cn.syvatec.buildland.service.GyGdxmGgDkRelTempService;
import cn.syvatec.buildland.service.GyGdxmGgService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.model.impl.File;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.plat.service.SysSjdService;
import com.gtis.plat.service.SysWorkFlowInstanceService;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.plat.vo.SjdVo;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.PrintWriter;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 挂牌模式模式-拟挂牌相关--ACTION
 *
 */
@Results({ @Result(name = "success", location = "/WEB-INF/views/landsource/guapai/guapai-niguapai.jsp"),
		@Result(name = "ysqs", location = "/WEB-INF/views/landsource/guapai/guapai-ysqs.jsp"),
		@Result(name = "ysqcns", location = "/WEB-INF/views/landsource/guapai/guapai-ysqcns.jsp"),
		@Result(name = "ysqshd", location = "/WEB-INF/views/landsource/guapai/guapai-ysqshd.jsp"),
		@Result(name = "gpbwd", location = "/WEB-INF/views/landsource/guapai/guapai-bwd.jsp"),
		@Result(name = "gpnblxd", location = "/WEB-INF/views/landsource/guapai/guapai-nblxd.jsp"),
		@Result(name = "dklist", location = "/WEB-INF/views/landsource/guapai/guapai-dklist.jsp"),
		@Result(name = "gpcrgg", location = "/WEB-INF/views/landsource/guapai/guapai-gpcrgg.jsp"),
		@Result(name = "editnew", location = "/WEB-INF/views/landsource/guapai/guapai-editnew.jsp"),
		@Result(name = "ggDkqdList", location = "/WEB-INF/views/landsource/guapai/guapai-gg-dkqd-list.jsp"),
		@Result(name = "ggJjqkList", location = "/WEB-INF/views/landsource/guapai/guapai-gg-jjqk-list.jsp"),
		@Result(name = "ggJyfaList", location = "/WEB-INF/views/landsource/guapai/guapai-gg-jyfa-list.jsp"),
		@Result(name = "ggDkqd", location = "/WEB-INF/views/landsource/guapai/guapai-gg-dkqd-edit.jsp"),
		@Result(name = "ggJjqk", location = "/WEB-INF/views/landsource/guapai/guapai-gg-jjqk-edit.jsp"),
		@Result(name = "ggJyfa", location = "/WEB-INF/views/landsource/guapai/guapai-gg-jyfa-edit.jsp") })
public class GuapaiNiguapaiAction implements ServletRequestAware, ServletResponseAware {
	// Set by Struts through setServletRequest. openGpcrGg uses it to pass dksum to the page, and
	// goPagePrint hands it to the signature XML builder.
	private HttpServletRequest request;
	// Set through setServletResponse. The check* actions and goPagePrint write their replies
	// straight to this response and then return "none".
	private HttpServletResponse response;

	@Autowired
	BaseDao baseDao;

	@Autowired(required = true)
	GyGdxmDkService  gyGdxmDkService;
	@Autowired(required = true)
	BlProjBuildService blProjBuildService;
	@Autowired(required = true)
	GyGdxmGgDkRelService gyGdxmGgDkRelService;
	@Autowired
	GyGdxmGgDkRelTempService gyGdxmGgDkRelTempService;
	@Autowired(required = true)
	GyGdxmGgService gyGdxmGgService;
	@Autowired
	GyDicSerivce gyDicSerivce;
	@Autowired
	private PlatformDao sjdDaoImpl;
	@Autowired
	PublicDao publicDao;

	// Id of the current project. It is the primary key for GyGdxmDk, GyGdxmGg, GyGdxmBwd and
	// GyGdxmPzs lookups, and the GGID of parcel relations. execute, openGpnblxd and
	// openGpdkqd-style methods read it from the request, and the first two fill it with a new UUID
	// when it is blank.
	String proid;
	GyGdxmDk gyGdxmDk;
	// Code lists injected by bean name and exposed through getters so the JSPs can render selects.
	// tdytType is also used in code to turn a land-use code into its display name.
	@Resource
	@Qualifier("boolListNumber")
	List<PublicVo> boolListNumber;
	@Resource
	@Qualifier("ywList")
	List<PublicVo> ywList;
	@Resource
	@Qualifier("crType")
	List<PublicVo> crType;
	@Resource
	@Qualifier("maxMinTypeList")
	List<PublicVo> maxMinTypeList;
	@Resource
	@Qualifier("tdytType")
	List<PublicVo> tdytType;
	@Resource
	@Qualifier("jjkfqEmnu")
	List<PublicVo> jjkfqEmnu;
	@Resource
	@Qualifier("gylcymlEmnu")
	List<PublicVo> gylcymlEmnu;
	@Resource
	@Qualifier("hyflType")
	List<PublicVo> hyflType;
	@Autowired
	XzqModel xzqModel;
	private List<TdicXzqVo> xzqList;

	@Resource
	@Qualifier("SysSjdService")
	private SysSjdService sysSjdService;

	@Resource
	@Qualifier("SysWorkFlowInstanceService")
	private SysWorkFlowInstanceService sysWorkFlowInstanceService;
	// Name of the file-center workspace that holds one folder per proid. Each attachment type gets
	// a subfolder named after its stuff-config entry.
	public static final String WORK_FLOW_STUFF = "WORK_FLOW_STUFF"; // 工作流关联附件目录节点
	@Resource
	@Qualifier("NodeService")
	private NodeService nodeService;

	// Starts as an empty list, so dkList.size() in openGpcrGg is 0 when proid is blank and no
	// lookup runs.
	List<GyGdxmDk> dkList = new ArrayList<GyGdxmDk>();
	// Built by openDkList and openLPDkList with an iBATIS statement id and parameters. The dklist
	// page reads it to run the paged parcel query.
	private SplitParam splitParam;
	String paramString;
	// Bound from the request; saveDkList declares its own local of the same name and does not use
	// this field.
	GyGdxmGgDkRel gyGdxmGgDkRel;
	GyGdxmGg gyGdxmGg;
	// Selects the sub-page in openGpdkqd, openGgDkInput and saveGgDkInput: "qd", "jj" or "jy". Any
	// other value matches no branch.
	String busyType;
	Integer dksum;
	// message and result are the reply text and "true"/"false" flag set by the check, save-list
	// and delete actions.
	private String message;
	private String result;
	private String ids;
	private String remise;
	private String xh;
	private String xmmc;
	private String tdzl;
	private String fileName;
	private String spacecode;

	GyGdxmBwd gyGdxmBwd;

	/**
	 * 
	 * @Description 跳转土地共挂牌出让首页
	 */
	public String execute() throws Exception {
		// A blank proid gets a fresh UUID, so the record below is created under a new id rather
		// than failing the lookup.
		if (StringUtils.isBlank(proid)) {
			proid = UUIDGenerator.generate();
		}
		// Loads the parcel record and the region list the page needs. When no record exists, one
		// is saved with the user's region code and sflp false, so later saves always find a row.
		gyGdxmDk = baseDao.getById(GyGdxmDk.class, proid);
		xzqList = xzqModel.getXzqList();
		if (gyGdxmDk == null) {
			gyGdxmDk = new GyGdxmDk();
			gyGdxmDk.setDkid(proid);
			// 获取当前登陆账号的行政区划代码
			String xzqdm = PlatformHelper.getUserXzqdm(ServletActionContext.getRequest());
			gyGdxmDk.setXzqDm(xzqdm);
			gyGdxmDk.setSflp(false);
			baseDao.save(gyGdxmDk);
		}
		// 项目名称默认同电子监管
		String xmmc = PlatformHelper.getProNameByProId(proid);
		SjdVo sjdVo = sysSjdService.getSjdVoByProid(proid);
		if (sjdVo != null && StringUtils.isNotBlank(sjdVo.getSjd_jjr())) {
			xmmc = sjdVo.getSjd_jjr();
		}
		// Writes only when the name differs from the stored one, avoiding an update on every page
		// open. The result is that the stored project name always follows the workflow name.
		if (!StringUtils.equals(xmmc, gyGdxmDk.getXmmc())) {
			gyGdxmDk.setXmmc(xmmc);
			baseDao.update(gyGdxmDk);
		}
		return "success";
	}

	/**
	 * 
	 * @Description 保存土地挂牌出让记录
	 */
	public String saveRecord() throws Exception {
		// Runs only when the posted form bound a gyGdxmDk. Otherwise nothing is written to the
		// response, and the action still returns "none".
		if (gyGdxmDk != null) {
			try {
				gyGdxmDkService.update(gyGdxmDk);
				Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
			} catch (Exception e) {
				e.printStackTrace();
				Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
			}
		}
		return "none";
	}

	/** =============拟出让 开始============= */
	/**
	 * 拟挂牌模式：36.（Y）用地申请书
	 *
	 **/
	public String openYsqs() throws Exception {
		// execute() is reused as the loader, so this page also creates the record and syncs the
		// project name.
		execute();
		// Scales the area for display after execute() has done its saves, dividing by 10000 and
		// passing 4 to doubleToDouble. For example 25000 becomes 2.5.
		if (gyGdxmDk.getYdArea() != null && gyGdxmDk.getYdArea() > 0) {
			gyGdxmDk.setYdArea(CommonUtil.doubleToDouble(gyGdxmDk.getYdArea() / 10000, 4));
		}
		return "ysqs";
	}

	/**
	 * 拟挂牌模式：36.（Y）用地申请书
	 *
	 **/
	public String saveYsqs() throws Exception {
		try {
			// The service chooses which columns of the bound entity are written for this form; the
			// other save* actions work the same way with their own update method.
			gyGdxmDkService.updateYsqs(gyGdxmDk);
			Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
		} catch (Exception e) {
			e.printStackTrace();
			Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
		}
		return "none";
	}

	/**
	 * 拟挂牌模式：37.（Y）用地策划书拟出让页面
	 *
	 **/
	public String openYsqcns() throws Exception {
		// Same loading and area scaling as openYsqs, for the planning (策划书) page.
		execute();
		if (gyGdxmDk.getYdArea() != null && gyGdxmDk.getYdArea() > 0) {
			gyGdxmDk.setYdArea(CommonUtil.doubleToDouble(gyGdxmDk.getYdArea() / 10000, 4));
		}

		return "ysqcns";
	}

	/**
	 * 拟挂牌模式：37.（Y）用地策划书保存出让页面
	 *
	 **/
	public String saveYsqcns() throws Exception {
		try {
			// Persists only the fields handled by updateCns. Any exception is reported to the page
			// as a JSON failure instead of being thrown.
			gyGdxmDkService.updateCns(gyGdxmDk);
			Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
		} catch (Exception e) {
			e.printStackTrace();
			Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
		}
		return "none";
	}

	/**
	 * 拟挂牌模式：38.（Y）上会电子决议文件拟出让页面
	 *
	 **/
	public String openYsqshd() throws Exception {
		// Same loading and area scaling as openYsqs, for the meeting-resolution page.
		execute();
		if (gyGdxmDk.getYdArea() != null && gyGdxmDk.getYdArea() > 0) {
			gyGdxmDk.setYdArea(CommonUtil.doubleToDouble(gyGdxmDk.getYdArea() / 10000, 4));
		}
		return "ysqshd";
	}

	/**
	 * 拟挂牌模式：38.（Y）拟挂牌上会电子决议文件拟出让页面
	 *
	 **/
	public String saveYsqshd() throws Exception {
		try {
			// Persists the meeting-resolution fields through updateShd, with the same JSON success
			// or failure reply.
			gyGdxmDkService.updateShd(gyGdxmDk);
			Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
		} catch (Exception e) {
			e.printStackTrace();
			Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
		}
		return "none";
	}

	/** =============拟出让 结束============= */

	/** =============出让前置条件开始============= */

	/**
	 * 41.挂牌今模式及项目地块预计进场日整备表
	 * 
	 */
	public String openGpbwd() throws Exception {
		// With a blank proid nothing is loaded and the page gets null entities. Otherwise a
		// missing memo row is created with proid as its id, and the announcement with the same id
		// is loaded read-only.
		if (StringUtils.isNotBlank(proid)) {
			gyGdxmBwd = baseDao.getById(GyGdxmBwd.class, proid);
			if (gyGdxmBwd == null) {
				gyGdxmBwd = new GyGdxmBwd();
				gyGdxmBwd.setBwdId(proid);
				baseDao.save(gyGdxmBwd);
			}
			gyGdxmGg = baseDao.getById(GyGdxmGg.class, proid);
		}
		return "gpbwd";
	}

	/**
	 * 41.保存挂牌备忘录
	 * 
	 */
	public String saveGpbwd() throws Exception {
		try {
			// Only a bound memo is updated. With no bound memo, no reply body is written.
			if (gyGdxmBwd != null) {
				baseDao.update(gyGdxmBwd);
				Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
			}
		} catch (Exception e) {
			e.printStackTrace();
			Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
		}
		return "none";
	}

	/**
	 * 42.挂牌拟出让拟拿地出让人履行履历函
	 * 
	 */
	public String openGpnblxd() throws Exception {
		// Like execute(), a blank proid becomes a new UUID, and the announcement row is created on
		// first open so that saveGpnblxd has a row to update.
		if (StringUtils.isBlank(proid)) {
			proid = UUIDGenerator.generate();
		}
		gyGdxmGg = baseDao.getById(GyGdxmGg.class, proid);
		if (gyGdxmGg == null) {
			gyGdxmGg = new GyGdxmGg();
			gyGdxmGg.setGgid(proid);
			baseDao.save(gyGdxmGg);
		}
		return "gpnblxd";
	}

	/**
	 * 42.保存挂牌拟出让拟拿地出让人履行履历函
	 * 
	 */
	public String saveGpnblxd() throws Exception {

		try {
			// updateLxd writes the fields of this letter form from the bound announcement entity.
			gyGdxmGgService.updateLxd(gyGdxmGg);
			Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
		} catch (Exception e) {
			e.printStackTrace();
			Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
		}
		return "none";
	}

	/** =============出让前置条件结束============= */

	/** =============挂牌出让公告开始============= */

	public void createFile() throws Exception {
		// Returns at once and does the folder work on a background thread. The thread reads the
		// proid field of this action instance after a 500 ms pause, and its exceptions are only
		// printed, so the caller never learns the outcome.
		if (StringUtils.isNotBlank(proid)) {
			new Thread() {
				@Override
				public void run() {
					try {
						Thread.sleep(500); // 睡眠 500毫秒
						// 去查询工作流出让方式
						String sjlx = null;
						GyGdxmPzs gyGdxmPzs = baseDao.getById(GyGdxmPzs.class, proid);
						if (gyGdxmPzs != null) {
							HashMap<String, String> params = new HashMap<String, String>();
							params.put("PROID", gyGdxmPzs.getGyId());
							TydjdVo sjd = (TydjdVo) publicDao.getObjectByIbatisStr(params, "get_T_SJD");
							if (sjd != null) {
								sjlx = sjd.getBusitype();
							}
						}

						// 没有业务模式 则直接 创建全量的inode文件清单
						if (StringUtils.isBlank(sjlx)) {
							blProjBuildService.createProjFileCenterNode(proid, null);
						} else {
							PfWorkFlowInstanceVo workFlowInstanceVo = sysWorkFlowInstanceService
									.getWorkflowInstanceByProId(proid);
							if (workFlowInstanceVo != null
									&& StringUtils.isNotBlank(workFlowInstanceVo.getWorkflowDefinitionId())) {
								String configId = workFlowInstanceVo.getWorkflowDefinitionId();
								HashMap<String, String> param = new HashMap<String, String>();
								param.put("WORKFLOW_DEFINITION_ID", configId);
								List<StuffConfigVo> zdbList = sjdDaoImpl.getObjectListByIbatisStr(param,
										"get_PF_STUFF_CONFIG");
								if (CollectionUtils.isNotEmpty(zdbList)) {
									// Resolves the workspace and the project folder once, then
									// looks up one child folder per configured stuff name. The
									// returned child nodes are not used.
									Space space = nodeService.getWorkSpace(WORK_FLOW_STUFF, true);
									Node node = nodeService.getNode(space.getId(), proid, true);
									for (int i = 0; i < zdbList.size(); i++) {
										StuffConfigVo configVo = zdbList.get(i);
										if (StringUtils.isNotBlank(configVo.getStuffName())) {
											// An entry with a blank remark applies to every
											// business type. An entry with a remark is used only
											// when the remark text contains sjlx.
											if (StringUtils.isBlank(configVo.getRemark())) {// 为空
												nodeService.getNode(node.getId(), configVo.getStuffName(), true);
											} else {
												if (StringUtils.contains(configVo.getRemark(), sjlx)) {
													nodeService.getNode(node.getId(), configVo.getStuffName(), true);
												}
											}
										}
									}
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}.start();
		}
	}

	// Checks that each attachment folder named by the comma-separated stuff numbers in xh holds at
	// least one file. It writes an empty body when all do, and otherwise the list of empty
	// folders. Both proid and xh must be non-blank, or the reply is "操作失败！".
	public String checkFile() throws Exception {
		message = "操作失败！";
		result = "false";
		if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(xh)) {
			message = "";
			result = "true";
			try {
				// 去查询工作流出让方式
				String sjlx = null;
				GyGdxmPzs gyGdxmPzs = baseDao.getById(GyGdxmPzs.class, proid);
				if (gyGdxmPzs != null) {
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("PROID", gyGdxmPzs.getGyId());
					TydjdVo sjd = (TydjdVo) publicDao.getObjectByIbatisStr(params, "get_T_SJD");
					if (sjd != null) {
						sjlx = sjd.getBusitype();
					}
				}

				PfWorkFlowInstanceVo workFlowInstanceVo = sysWorkFlowInstanceService.getWorkflowInstanceByProId(proid);
				if (workFlowInstanceVo != null && StringUtils.isNotBlank(workFlowInstanceVo.getWorkflowDefinitionId())) {
					String configId = workFlowInstanceVo.getWorkflowDefinitionId();
					HashMap<String, String> param = new HashMap<String, String>();
					param.put("WORKFLOW_DEFINITION_ID", configId);
					List<StuffConfigVo> zdbList = sjdDaoImpl.getObjectListByIbatisStr(param, "get_PF_STUFF_CONFIG");
					if (CollectionUtils.isNotEmpty(zdbList)) {
						Map<String, String> configMap = new HashMap<String, String>();
						for (StuffConfigVo configVo : zdbList) {
							// Builds the map from stuff number to folder name, keyed by the
							// number's string form or "" when it is null. When sjlx is known,
							// entries whose non-blank remark lacks it are left out; with no sjlx,
							// every entry is kept.
							if (StringUtils.isNotBlank(sjlx)) {
								if (StringUtils.isNotBlank(configVo.getRemark())
										&& !StringUtils.contains(configVo.getRemark(), sjlx)) {
									continue;
								} else {
									configMap.put(configVo.getStuffXh() == null ? "" : (configVo.getStuffXh()) + "",
											configVo.getStuffName());
								}
							} else {
								configMap.put(configVo.getStuffXh() == null ? "" : (configVo.getStuffXh()) + "",
										configVo.getStuffName());
							}
						}
						Space space = nodeService.getWorkSpace(WORK_FLOW_STUFF, true);
						Node node = nodeService.getNode(space.getId(), proid, true);
						// Numbers not in configMap, blank parts and missing folders are skipped
						// silently. Only a found folder with no File child adds its name, so "1,3"
						// with folder 3 empty yields that folder's name plus a trailing comma.
						String[] xhs = StringUtils.split(xh, ",");
						for (int i = 0; i < xhs.length; i++) {
							if (StringUtils.isNotBlank(xhs[i])) {
								if (StringUtils.isNotBlank(configMap.get(xhs[i]))) {
									Node fileNode = nodeService.getNode(node.getId(), configMap.get(xhs[i]), true);
									if (fileNode != null) {
										List<Node> nodeList = nodeService.getAllChildNodes(fileNode.getId());
										boolean isExist = false;
										if (CollectionUtils.isNotEmpty(nodeList)) {
											for (Node node2 : nodeList) {
												// A folder counts as non-empty only if some child is
												// a File node. Subfolders alone do not count.
												if (node2 != null && node2 instanceof File) {
													isExist = true;
													break;
												}
											}
										}
										if (!isExist) {
											message += configMap.get(xhs[i]) + ",";
										}
									}
								}
							}
						}
					}
				}

				// Drops the last comma and adds the upload prompt, so the folder names are listed
				// comma-separated before it. An exception keeps whatever message was built and
				// sets result to false.
				if (StringUtils.isNotBlank(message)) {
					message = StringUtils.substring(message, 0, message.length() - 1);
					message += "文件夹为空，请上传文件!";
					result = "false";
				}
			} catch (Exception e) {
				result = "false";
				e.printStackTrace();
			}

		}
		// The body is the message alone, GBK-encoded; result is not part of this reply.
		response.setContentType("text/html;charset=GBK");
		PrintWriter out = response.getWriter();
		out.println(message);
		out.flush();
		out.close();
		return "none";
	}
	// Checks only the 办文单 folder under the project folder. It replies with an empty body when that
	// folder holds at least one File node, and with a fixed prompt otherwise.
	public String checkHasFile() throws Exception {
		message = "操作失败！";
		result = "false";
		if (StringUtils.isNotBlank(proid)) {
				try {
					Space space = nodeService.getWorkSpace(WORK_FLOW_STUFF, true);
					Node node = nodeService.getNode(space.getId(), proid, true);
						Node fileNode = nodeService.getNode(node.getId(), "办文单", true);
						List<Node> nodeList = nodeService.getAllChildNodes(fileNode.getId());
						boolean isExist = false;
						if (CollectionUtils.isNotEmpty(nodeList)) {
							for (Node node2 : nodeList) {
								if (node2 != null && node2 instanceof File) {
									isExist = true;
									break;
								}
							}
						}
						if (isExist) {
							message = "";
							result = "true";
						} else {
							message = "未上传人民政府办公室办文单";
							result = "false";
						}

				} catch (Exception e) {
					result = "false";
					e.printStackTrace();
				}
		}
		response.setContentType("text/html;charset=GBK");
		PrintWriter out = response.getWriter();
		out.println(message);
		out.flush();
		out.close();
		return "none";
	}

	/**
	 * 检查指定文件夹是否有文件
	 * 
	 * @return
	 * @throws Exception
	 */
	public String checkIsFile() throws Exception {
		// The spacecode request parameter is overwritten here, so this check always uses the
		// WORK_FLOW_STUFF workspace. PublicUtil.checkFile returns a map whose isExist value
		// decides the reply and whose FILENAME names the folder to ask for.
		spacecode = "WORK_FLOW_STUFF";
		message = "操作失败！";
		result = "false";
		if (StringUtils.isNotBlank(proid)) {
			try {
					HashMap map = PublicUtil.checkFile(proid,spacecode);
					String isExist=map.get("isExist").toString();
					if (isExist.equals("true")) {
						message = "";
						result = "true";
					} else {
						message = "请在"+map.get("FILENAME").toString()+"内上传相应文件！";
						result = "false";
					}

			} catch (Exception e) {
				result = "false";
				e.printStackTrace();
			}
		}
		response.setContentType("text/html;charset=GBK");
		PrintWriter out = response.getWriter();
		out.println(message);
		out.flush();
		out.close();
		return "none";
	}

	/**
	 * 
	 * @Description 挂牌公告地块列表
	 */
	public String openGpdkqd() throws Exception {
		if (StringUtils.isNotBlank(proid)) {
			// Loads the parcels linked to announcement proid and looks up the project's 办文单
			// folder; the returned node is not used.
			dkList = gyGdxmGgDkRelService.findGyGdxmDkListByGgid(proid);

			// 办文单信息
			Space space = nodeService.getWorkSpace(WORK_FLOW_STUFF, true);
			Node node = nodeService.getNode(space.getId(), proid, true);
			nodeService.getNode(node.getId(), "办文单", true);
		}
		// Guards against a null list from the service so the formatting loop and the page can rely
		// on a list.
		if (dkList == null) {
			dkList = new ArrayList<GyGdxmDk>();
		}
		// 格式化显示
		if (dkList.size() > 0) {
			for (int i = 0; i < dkList.size(); i++) {
				GyGdxmDk vo = dkList.get(i);

				// 容积率
				String rjl = "";
				if (vo.getKflyRjlMin() != null && StringUtils.isNotBlank(vo.getMinRjlTag())
						&& vo.getKflyRjlMin() > 0) {
					rjl = rjl + CommonUtil.DoubleToString(vo.getKflyRjlMin(), 2, false) + " "
							+ vo.getMinRjlTag();
				}
				if (StringUtils.isNotBlank(rjl)) {
					rjl = rjl + "<br/>";
				}
				if (vo.getKflyRjlMax() != null && StringUtils.isNotBlank(vo.getMaxRjlTag())
						&& vo.getKflyRjlMax() > 0) {
					rjl = rjl + vo.getMaxRjlTag() + " "
							+ CommonUtil.DoubleToString(vo.getKflyRjlMax(), 2, false);
				}

				// 绿化率
				String lhl = "";
				if (vo.getKflyLhlMin() != null && StringUtils.isNotBlank(vo.getMinLhlTag()) && vo.getKflyLhlMin() > 0) {
					lhl = lhl + CommonUtil.DoubleToString(vo.getKflyLhlMin(), 2, false) + " "
							+ vo.getMinLhlTag();
				}
				if (StringUtils.isNotBlank(lhl)) {
					lhl = lhl + "<br/>";
				}
				if (vo.getKflyLhlMax() != null && StringUtils.isNotBlank(vo.getMaxLhlTag()) && vo.getKflyLhlMax() > 0) {
					lhl = lhl + vo.getMaxLhlTag() + " "
							+ CommonUtil.DoubleToString(vo.getKflyLhlMax(), 2, false);
				}

				// 建筑密度
				String jzmd = "";
				if (vo.getKflyJzmdMin() != null && StringUtils.isNotBlank(vo.getMinJzMdTag())
						&& vo.getKflyJzmdMin() > 0) {
					jzmd = jzmd + CommonUtil.DoubleToString(vo.getKflyJzmdMin(), 2, false) + " "
							+ vo.getMinJzMdTag();
				}
				if (StringUtils.isNotBlank(jzmd)) {
					jzmd = jzmd + "<br/>";
				}
				if (vo.getKflyJzmdMax() != null && StringUtils.isNotBlank(vo.getMaxJzMdTag())
						&& vo.getKflyJzmdMax() > 0) {
					jzmd = jzmd + vo.getMaxJzMdTag() + " "
							+ CommonUtil.DoubleToString(vo.getKflyJzmdMax(), 2, false);
				}

				// The merged text overwrites the min-tag fields, so the list page reads the
				// combined ratio text from getMinRjlTag, getMinLhlTag and getMinJzMdTag. The
				// max-tag fields keep their original values.
				vo.setMinRjlTag(rjl);
				vo.setMinLhlTag(lhl);
				vo.setMinJzMdTag(jzmd);

				// 预定开工时间和完工时间
				String kjgyq = "";
				if (vo.getYdkgsj() != null) {
					kjgyq = kjgyq + "约定开工:" + CalendarUtil.formateDatetoStr(vo.getYdkgsj());
				}
				if (StringUtils.isNotBlank(kjgyq)) {
					kjgyq = kjgyq + "<br>";
				}
				if (vo.getYdjgsj() != null) {
					kjgyq = kjgyq + "约定竣工:" + CalendarUtil.formateDatetoStr(vo.getYdjgsj());
				}
				vo.setKflyQttdLyyq(kjgyq);

				// 占地面积-配菜面积
				if (vo.getYdArea() != null && vo.getYdArea() > 0) {
					// Converts square metres to mu using 1 mu = 10000/15 m². For example 20000 m²
					// gives 20000 * 15 / 10000 = 30 mu.
					vo.setPcMj(CommonUtil.doubleToDouble(vo.getYdArea() * 15 / 10000, 2));// 平方米换算为亩
				}

				// 土地用途
				if (StringUtils.isNotBlank(vo.getTdyt())) {
					// Replaces the land-use code with its name from tdytType, stripping "├" and
					// full-width spaces. The loop does not stop at a match, so later entries are
					// compared with the name that was just set.
					for (int j = 0; j < tdytType.size(); j++) {
						PublicVo publicVo = tdytType.get(j);
						if (StringUtils.equals(vo.getTdyt(), publicVo.getValue())) {
							vo.setTdyt(publicVo.getName().replaceAll("├", "").replaceAll("　", ""));
						}
					}
				}

				dkList.set(i, vo);
			}
		}

		String returnType = "";
		// The same busyType values pick the list pages here and the edit pages in openGgDkInput.
		if (busyType.equals("qd")) { // 挂牌地块潜在受让人须知要求清单
			returnType = "ggDkqdList";
		} else if (busyType.equals("jj")) { // 户内居民拆迁情况
			returnType = "ggJjqkList";
		} else if (busyType.equals("jy")) { // 安置及还建具体方案
			returnType = "ggJyfaList";
		}

		return returnType;
	}

	/**
	 * 
	 * @Description 查询属于自己区县的地块信息
	 */
	public String openDkList() throws Exception {
		// 行政区划默认为地块的行政区划
		String xzqdm = PlatformHelper.getUserRegionCode(ServletActionContext.getRequest());
		if (StringUtils.isNotBlank(xzqdm)) {
			// A local XzqModel built from the user's code shadows the injected field, so this list
			// is region-specific, unlike the one in execute().
			XzqModel xzqModel = new XzqModel(xzqdm);
			xzqList = xzqModel.getXzqList();
			if (StringUtils.length(xzqdm) == 6 && StringUtils.endsWith(xzqdm, "00")) {
				xzqdm = StringUtils.substring(xzqdm, 0, 4);
			}
		}
		splitParam = new SplitParamImpl();
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("GGID", proid);
		// remise "2" selects the 经营性用地 business type. Any other value, including null, selects
		// 工业用地.
		String busiType = "工业用地";// 工业用地-1-挂牌; 经营性用地-经经营性-2-挂牌
		if (remise != null && StringUtils.equals("2", remise)) {
			busiType = "经营性用地";
		}
		param.put("BUSITYPE", busiType);
		param.put("XZQDM", xzqdm);
		// The platform database user name is passed as a statement parameter alongside GGID,
		// BUSITYPE and XZQDM.
		param.put("pf_user", AppConfig.getProperty("egov.db.username"));
		splitParam.setQueryParam(param);
		// Only the statement id differs from openLPDkList. The dklist page runs the query through
		// splitParam.
		splitParam.setQueryString("get_GY_GDXM_DK_NoSelect");
		return "dklist";
	}

	/**
	 * 查询未设置分户比例的拟申报地块
	 * 
	 * @return
	 * @throws Exception
	 */
	public String openLPDkList() throws Exception {
		// 行政区划默认为地块的行政区划
		String xzqdm = PlatformHelper.getUserRegionCode(ServletActionContext.getRequest());
		if (StringUtils.isNotBlank(xzqdm)) {
			XzqModel xzqModel = new XzqModel(xzqdm);
			xzqList = xzqModel.getXzqList();
			if (StringUtils.length(xzqdm) == 6 && StringUtils.endsWith(xzqdm, "00")) {
				xzqdm = StringUtils.substring(xzqdm, 0, 4);
			}
		}
		splitParam = new SplitParamImpl();
		HashMap<String, String> param = new HashMap<String, String>();
		param.put("GGID", proid);
		String busiType = "工业用地";// 工业用地-1-挂牌; 经营性用地-经经营性-2-挂牌
		if (remise != null && StringUtils.equals("2", remise)) {
			busiType = "经营性用地";
		}
		param.put("BUSITYPE", busiType);
		param.put("XZQDM", xzqdm);
		param.put("pf_user", AppConfig.getProperty("egov.db.username"));
		splitParam.setQueryParam(param);
		splitParam.setQueryString("get_GY_GDXM_DK_NoSelect_LPDK");
		return "dklist";
	}

	/**
	 * 保存地块列表信息
	 * 
	 * @Description
	 */
	public String saveDkList() throws Exception {
		message = "操作失败！";
		result = "false";
		// An empty or null paramString skips all writes and replies "操作失败！" with result false.
		if (paramString != null && !paramString.equals("")) {
			try {
				// paramString is URL-decoded and split on commas into parcel ids. Each id gets a
				// new relation row to announcement proid, has its parcel flag set to "1", and gets
				// a copy row in the temp relation table with flag "0".
				String idParam = URLDecoder.decode(paramString, "utf-8");
				String[] idArray = idParam.split(",");
				for (int i = 0; i < idArray.length; i++) {
					// 放入挂牌关联地块表
					GyGdxmGgDkRel gyGdxmGgDkRel = new GyGdxmGgDkRel();
					gyGdxmGgDkRel.setGdrelId(UUIDGenerator.generate());
					gyGdxmGgDkRel.setDkid(idArray[i]);
					gyGdxmGgDkRel.setGgid(proid);
					baseDao.update(gyGdxmGgDkRel);
					// 修改地块为已经选择
					GyGdxmDk tempVo = baseDao.getById(GyGdxmDk.class, idArray[i]);
					if (tempVo != null) {
						tempVo.setFlag("1");
						baseDao.update(tempVo);
					}

					// 做个副本
					GyGdxmGgDkRelTemp gyGdxmGgDkRelTemp = new GyGdxmGgDkRelTemp();
					gyGdxmGgDkRelTemp.setGdrelIdTemp(UUIDGenerator.generate());
					gyGdxmGgDkRelTemp.setDkid(idArray[i]);
					gyGdxmGgDkRelTemp.setGgid(proid);
					gyGdxmGgDkRelTemp.setFlag("0");
					baseDao.update(gyGdxmGgDkRelTemp);
				}
				message = "保存成功！";
				result = "true";
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
	}

	/** =============挂牌出让公告结束============= */

	/**
	 * 
	 * @Description 跳转编辑国有土地拟挂牌出让公告
	 */
	public String openGpcrGg() throws Exception {
		if (StringUtils.isNotBlank(proid)) {
			// Loads the linked parcels and creates the announcement row on first open, like
			// openGpnblxd.
			dkList = gyGdxmGgDkRelService.findGyGdxmDkListByGgid(proid);
			gyGdxmGg = baseDao.getById(GyGdxmGg.class, proid);
			if (gyGdxmGg == null) {
				gyGdxmGg = new GyGdxmGg();
				gyGdxmGg.setGgid(proid);
				baseDao.save(gyGdxmGg);
			}
		}
		if (CollectionUtils.isNotEmpty(dkList)) {
			for (int i = 0; i < dkList.size(); i++) {
				GyGdxmDk dk = dkList.get(i);
				// Turns each parcel's land-use code into its display name, as in openGpdkqd.
				if (StringUtils.isNotBlank(dk.getTdyt())) {
					for (int j = 0; j < tdytType.size(); j++) {
						PublicVo vo = tdytType.get(j);
						if (StringUtils.equals(vo.getValue(), dk.getTdyt())) {
							dk.setTdyt(vo.getName().replaceAll("├", "").replaceAll("　", ""));
						}
					}
				}
			}
		}
		// The parcel count is both a field and a request attribute, so the page can read it either
		// way.
		dksum = dkList.size();
		request.setAttribute("dksum", dksum);
		return "gpcrgg";
	}

	/**
	 * 
	 * @Description 保存挂牌出让公告记录
	 */
	public String saveGpcrGg() throws Exception {
		// Only a bound announcement is saved; otherwise no reply body is written.
		if (gyGdxmGg != null) {
			try {
				gyGdxmGgService.update(gyGdxmGg);
				Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
			} catch (Exception e) {
				e.printStackTrace();
				Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
			}
		}
		return "none";
	}

	/**
	 * 地块清单录入、未明价格或条件及要求
	 */
	/**
	 * 
	 * @Description 挂牌地块潜在受让人须知要求清单编辑页
	 */
	public String openGgDkInput() throws Exception {
		// Here proid is a parcel id, not an announcement id. The parcel is loaded for the edit
		// page chosen by busyType.
		if (StringUtils.isNotBlank(proid)) {
			gyGdxmDk = baseDao.getById(GyGdxmDk.class, proid);
		}
		String returnType = "";
		if (busyType.equals("qd")) { // 挂牌地块潜在受让人须知要求清单
			returnType = "ggDkqd";
		} else if (busyType.equals("jj")) { // 户内居民拆迁情况
			returnType = "ggJjqk";
		} else if (busyType.equals("jy")) { // 安置及还建具体方案
			returnType = "ggJyfa";
		}
		return returnType;
	}

	/**
	 * 
	 * @Description 保存挂牌地块潜在受让人须知要求清单编辑页
	 */
	public String saveGgDkInput() throws Exception {
		try {
			// Each busyType value saves a different set of parcel fields through its own service
			// method. An unmatched value saves nothing but still replies with success.
			if (busyType.equals("qd")) { // 挂牌地块潜在受让人须知要求清单
				gyGdxmDkService.updateGgDkqd(gyGdxmDk);
			} else if (busyType.equals("jj")) { // 户内居民拆迁情况
				gyGdxmDkService.updateGgJjqk(gyGdxmDk);
			} else if (busyType.equals("jy")) { // 安置及还建具体方案
				gyGdxmDkService.updateGgJyfa(gyGdxmDk);
			}
			Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
		} catch (Exception e) {
			e.printStackTrace();
			Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
		}
		return "none";
	}

	/**
	 * 删除挂牌地块信息，即删除挂牌关联地块表信息
	 */
	public String deleteRecord() throws Exception {
		message = "操作异常";
		result = "false";
		try {
			if (StringUtils.isNotBlank(ids)) {
				// ids is URL-decoded and split on commas. Blank parts are skipped, and the reply
				// is "操作成功" only after every listed id was processed.
				String idParam = URLDecoder.decode(ids, "utf-8");
				String[] idArr = idParam.split(",");
				for (int i = 0; i < idArr.length; i++) {
					if (StringUtils.isNotBlank(idArr[i])) {
						gyGdxmGgDkRelService.deleteByDkid(idArr[i]);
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

	// Builds print XML from the parcel record that execute() loads or creates. It adds the
	// industry name when xmtzHyxz is set and the signature block for proid with gtfj_csyj mapped
	// to false. The detail section is passed empty, and the result is returned as GBK XML.
	public String goPagePrint() throws Exception {
		StringBuilder xml = new StringBuilder();
		StringBuilder detailXml = new StringBuilder();
		XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
		execute();
		xml.append(xmlBuildHelper.voToXml(gyGdxmDk));
		if (gyGdxmDk.getXmtzHyxz() != null) {
			xml.append("<data name=\"hangyexingzhi\" type=\"String\">");
			xml.append(gyDicSerivce.queryHyflmc(gyGdxmDk.getXmtzHyxz()));
			xml.append("</data>");
		}
		HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();
		keyMap.put("gtfj_csyj", false);
		xml.append(xmlBuildHelper.getSignToXml(proid, request, keyMap));
		String res = xmlBuildHelper.getPrintXml(xml.toString(), detailXml.toString());
		response.setContentType("text/xml; charset=GBK");
		PrintWriter out = response.getWriter();
		out.write(res);
		out.flush();
		out.close();
		return "none";
	}

	/**
	 * 删除接管图录表及接管确认表 按dkid
	 * 
	 */
	public String deleteJgtlbRecordByDkid() throws Exception {
		// proid is used as the parcel id. The first table is cleared before the second, and
		// success is reported only when both calls return.
		message = "删除失败！";
		result = "false";
		try {
			if (StringUtils.isNotBlank(proid)) {
				gyGdxmDkService.deleteJgtlbRecordByDkid(proid);
				gyGdxmDkService.deleteJgqrbRecordByDkid(proid);

				message = "删除成功!";
				result = "true";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return CommonUtil.returnAjaxResponse(response, message, result);
	}

	/**
	 * 删除接管确认表 按dkid
	 *
	 */
	public String deleteJgqrbRecordByDkid() throws Exception {
		message = "删除失败！";
		result = "false";
		try {
			if (StringUtils.isNotBlank(proid)) {
				// Clears only the confirmation table for parcel proid, with the same reply format
				// as deleteJgtlbRecordByDkid.
				gyGdxmDkService.deleteJgqrbRecordByDkid(proid);
				message = "删除成功!";
				result = "true";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return CommonUtil.returnAjaxResponse(response, message, result);
	}

	/**
	 * 更新出让地块数据的项目名称和土地坐落
	 *
	 */
	public String updateGdDkXmmc() throws Exception {
		// Both proid and xmmc must be non-blank. tdzl is written as posted, even when blank or
		// null.
		if (StringUtils.isNotBlank(proid)) {
			if (StringUtils.isNotBlank(xmmc)) {
				try {
					GyGdxmDk dk = baseDao.getById(GyGdxmDk.class, proid);
					if (dk != null) {
						dk.setXmmc(xmmc);
						dk.setTdzl(tdzl);
						baseDao.update(dk);
					}
				} catch (Exception e) {
				}
			}
		}
		return "none";
	}

	// ===================set get方法==================================
	public GyGdxmDk getGyGdxmDk() {
		return gyGdxmDk;
	}

	public void setGyGdxmDk(GyGdxmDk gyGdxmDk) {
		this.gyGdxmDk = gyGdxmDk;
	}

	public String getProid() {
		return proid;
	}

	public void setProid(String proid) {
		this.proid = proid;
	}

	public List<PublicVo> getYwList() {
		return ywList;
	}

	public void setYwList(List<PublicVo> ywList) {
		this.ywList = ywList;
	}

	public List<GyGdxmDk> getDkList() {
		return dkList;
	}

	public void setDkList(List<GyGdxmDk> dkList) {
		this.dkList = dkList;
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

	public GyGdxmGg getGyGdxmGg() {
		return gyGdxmGg;
	}

	public void setGyGdxmGg(GyGdxmGg gyGdxmGg) {
		this.gyGdxmGg = gyGdxmGg;
	}

	public String getBusyType() {
		return busyType;
	}

	public void setBusyType(String busyType) {
		this.busyType = busyType;
	}

	public Integer getDksum() {
		return dksum;
	}

	public void setDksum(Integer dksum) {
		this.dksum = dksum;
	}

	public List<PublicVo> getBoolListNumber() {
		return boolListNumber;
	}

	public void setBoolListNumber(List<PublicVo> boolListNumber) {
		this.boolListNumber = boolListNumber;
	}

	public List<PublicVo> getMaxMinTypeList() {
		return maxMinTypeList;
	}

	public void setMaxMinTypeList(List<PublicVo> maxMinTypeList) {
		this.maxMinTypeList = maxMinTypeList;
	}

	public List<PublicVo> getTdytType() {
		return tdytType;
	}

	public void setTdytType(List<PublicVo> tdytType) {
		this.tdytType = tdytType;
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

	public String getIds() {
		return ids;
	}

	public void setIds(String ids) {
		this.ids = ids;
	}

	// Called by Struts before the action runs, because the class implements ServletResponseAware.
	public void setServletResponse(HttpServletResponse arg0) {
		this.response = arg0;
	}

	// Called by Struts before the action runs, because the class implements ServletRequestAware.
	public void setServletRequest(HttpServletRequest arg0) {
		this.request = arg0;
	}

	public GyGdxmBwd getGyGdxmBwd() {
		return gyGdxmBwd;
	}

	public void setGyGdxmBwd(GyGdxmBwd gyGdxmBwd) {
		this.gyGdxmBwd = gyGdxmBwd;
	}

	public List<PublicVo> getJjkfqEmnu() {
		return jjkfqEmnu;
	}

	public void setJjkfqEmnu(List<PublicVo> jjkfqEmnu) {
		this.jjkfqEmnu = jjkfqEmnu;
	}

	public List<PublicVo> getHyflType() {
		return hyflType;
	}

	public void setHyflType(List<PublicVo> hyflType) {
		this.hyflType = hyflType;
	}

	public List<PublicVo> getCrType() {
		return crType;
	}

	public void setCrType(List<PublicVo> crType) {
		this.crType = crType;
	}

	public List<TdicXzqVo> getXzqList() {
		return xzqList;
	}

	public void setXzqList(List<TdicXzqVo> xzqList) {
		this.xzqList = xzqList;
	}

	public List<PublicVo> getGylcymlEmnu() {
		return gylcymlEmnu;
	}

	public void setGylcymlEmnu(List<PublicVo> gylcymlEmnu) {
		this.gylcymlEmnu = gylcymlEmnu;
	}

	public String getRemise() {
		return remise;
	}

	public void setRemise(String remise) {
		this.remise = remise;
	}

	public String getXh() {
		return xh;
	}

	public void setXh(String xh) {
		this.xh = xh;
	}

	public String getXmmc() {
		return xmmc;
	}

	public void setXmmc(String xmmc) {
		this.xmmc = xmmc;
	}

	public String getTdzl() {
		return tdzl;
	}

	public void setTdzl(String tdzl) {
		this.tdzl = tdzl;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	// The setter exists, but checkIsFile overwrites spacecode before it is used.
	public String getSpacecode() {
		return spacecode;
	}

	public void setSpacecode(String spacecode) {
		this.spacecode = spacecode;
	}
}
