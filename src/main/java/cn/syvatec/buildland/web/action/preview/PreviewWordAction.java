/*
 * Finds or builds a Word document for one project, the one named by proid, in the workflow file
 * store, and sets the fields that the preview JSP reads. Each action method looks up the project's
 * node under the WORK_FLOW_STUFF workspace and then one child folder. It fills a string map from
 * the project's records, renders a FreeMarker template into a temporary file, uploads that file
 * into the folder and deletes the local copy. execute only generates a file when the folder is
 * empty; zlSpjdsWord always does. Both then record the user and call checkPlatformAuthor, which
 * sets the four "TRUE"/"FALSE" permission flags.
 */
package cn.syvatec.buildland.web.action.preview;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.GyBbcr;
import cn.syvatec.buildland.entity.SzdType;
import cn.syvatec.buildland.entity.TlandJsydysBwd;
import cn.syvatec.buildland.entity.TlandJsydysSqb;
import cn.syvatec.buildland.service.SzdTypeService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.Money;
import cn.syvatec.buildland.web.action.word.PlatformUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.service.FileService;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.plat.vo.PfPartitionInfoVo;
import cn.syvatec.buildland.web.util.SessionUtil;
import com.gtis.web.SplitParam;
import com.opensymphony.xwork2.ActionContext;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.ServletContext;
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
 * "content" is the view name that both action methods return, so both render the same preview JSP.
 */
@Results({@Result(name = "content", location = "/WEB-INF/views/preview/preview-ysyj-word.jsp"),
		@Result(name = "myjsp", location = "/WEB-INF/views/preview/MyJsp.jsp")})
public class PreviewWordAction implements ServletRequestAware, ServletResponseAware {
	// Struts sets request through setServletRequest before an action method runs;
	// checkPlatformAuthor writes the "from" attribute onto it.
	private HttpServletRequest request;
	private HttpServletResponse response;
	private SplitParam splitParam;
	// proid keys both the file-store project node and the entity lookups; a blank value is swapped
	// for a generated UUID before the lookups.
	private String proid;

	@Autowired
	BaseDao baseDao;

	@Autowired
	PublicDao publicDao;

    @Autowired
    SzdTypeService szdTypeService;

	// Name of the file-store workspace that holds every project's folders.
	public static final String WORK_FLOW_STUFF = "WORK_FLOW_STUFF";
	@Resource
	@Qualifier("NodeService")
	private NodeService nodeService;
	@Resource
	@Qualifier("FileService")
	private FileService fileService;
	// nodeId and token describe the document folder; the doc and ceb ids stay 0 and their names
	// stay unset unless a matching file is found or uploaded.
	private int nodeId;
	private String token;
	private String docfileName;
	private String cebfileName;
	private int docfid;
	private int cebfid;
	private String loginuser;
	// The permission fields hold the strings "TRUE" or "FALSE" rather than booleans, and only
	// checkPlatformAuthor assigns them.
	private String canExecMacro;
	private String saveCtrl;
	private String canImport;
	private String canTransCEB;

	// rid and taskid are passed on to the platform when checkPlatformAuthor looks up permissions.
	private String rid;
	private String taskid;
	private String type;

    // Resolves the 审批决定书 folder and picks an existing doc/ceb file from it; if the folder has no
    // children, it builds the document from ysyj2.ftl and uploads it.
    public String execute() throws Exception {
		Space space = nodeService.getWorkSpace(WORK_FLOW_STUFF, true);
		Node node = nodeService.getNode(space.getId(), proid, true);
		Node fileNode = null;
		fileNode = nodeService.getNode(node.getId(), "审批决定书", true);

		nodeId = fileNode.getId();
		token = nodeService.getToken(fileNode);
		List<Node> nodeList = nodeService.getAllChildNodes(fileNode.getId());
		// Stays "test.doc" when the folder has several files and none ends in .doc.
		docfileName = "test.doc";

		// With exactly one child, that file is taken whatever its extension; with more, the last
		// .ceb and last .doc in list order win, matched without regard to case. Example: [a.DOC,
		// b.ceb, c.doc] gives docfid from c.doc and cebfid from b.ceb.
		if (nodeList != null && nodeList.size() > 0) {
			for (Node n : nodeList) {
				if (nodeList.size() == 1) {
					docfid = n.getId();
					docfileName = n.getName();
				} else {
					if (n.getName().toLowerCase().endsWith(".ceb")) {
						cebfid = n.getId();
						cebfileName = n.getName();
					}
					if (n.getName().toLowerCase().endsWith(".doc")) {
						docfid = n.getId();
						docfileName = n.getName();
					}
				}
			}
		} else {
			// Generation happens only in this branch, and the generated id is then used for both
			// entity lookups below.
			if(StringUtils.isBlank(proid)) proid = UUIDGenerator.generate();

			// Keys match the template's placeholders; most are set to "" when their source is
			// blank so that each one has a value.
			HashMap<String, String> data = new HashMap<String, String>();
			TlandJsydysSqb sqsVo = baseDao.getById(TlandJsydysSqb.class, proid);
			if (sqsVo != null) {
				String pzwh = sqsVo.getPzwh();
				if (StringUtils.isNotBlank(pzwh)) {
		            data.put("pzwh", pzwh);
		        } else {
		            data.put("pzwh", "");
		        }

				String jsxmmc = sqsVo.getJsxmmc();
				if (StringUtils.isNotBlank(jsxmmc)) {
		            data.put("jsxmmc", jsxmmc);
		        } else {
		            data.put("jsxmmc", "");
		        }

				String jsdw = sqsVo.getJsdwmc();
				if (StringUtils.isNotBlank(jsdw)) {
		            data.put("jsdw", jsdw);
		        } else {
		            data.put("jsdw", "");
		        }

				String njdd = sqsVo.getNjdd();
				if (StringUtils.isNotBlank(njdd)) {
		            data.put("njdd", njdd);
		        } else {
		            data.put("njdd", "");
		        }

				// The checks run from single land types to pairs to all three, and each later
				// match overwrites tdxz. Example: jsyd 5, wlyd 0, nyd 3 gives 建设用地, then 农用地, then
				// 建设用地和农用地. A null or non-positive area counts as absent.
				String tdxz = "";
				if (sqsVo.getJsydArea() != null && sqsVo.getJsydArea() > 0) {
					tdxz = "建设用地";
				}
				if (sqsVo.getWlydArea() != null && sqsVo.getWlydArea() > 0) {
					tdxz = "未利用地";
				}
				if (sqsVo.getNydArea() != null && sqsVo.getNydArea() > 0) {
					tdxz = "农用地";
				}
				if (sqsVo.getJsydArea() != null && sqsVo.getJsydArea() > 0 && sqsVo.getWlydArea() != null && sqsVo.getWlydArea() > 0) {
					tdxz = "建设用地和未利用地";
				}
				if (sqsVo.getWlydArea() != null && sqsVo.getWlydArea() > 0 && sqsVo.getNydArea() != null && sqsVo.getNydArea() > 0) {
					tdxz = "未利用地和农用地";
				}
				if (sqsVo.getNydArea() != null && sqsVo.getNydArea() > 0 && sqsVo.getJsydArea() != null && sqsVo.getJsydArea() > 0) {
					tdxz = "建设用地和农用地";
				}
				if (sqsVo.getJsydArea() != null && sqsVo.getJsydArea() > 0 && sqsVo.getWlydArea() != null && sqsVo.getWlydArea() > 0 && sqsVo.getNydArea() != null && sqsVo.getNydArea() > 0) {
					tdxz = "建设用地、未利用地和农用地";
				}

				if (StringUtils.isNotBlank(tdxz)) {
		            data.put("tdxz", tdxz);
		        } else {
		            data.put("tdxz", "");
		        }

				String xsmc = sqsVo.getSxmc();
				if (StringUtils.isNotBlank(xsmc)) {
		            data.put("xsmc", xsmc);
		        } else {
		            data.put("xsmc", "");
		        }

				// zmj comes from the total area, converted by CommonUtil.DoubleToString with no
				// precision argument.
				String zmj = CommonUtil.DoubleToString(sqsVo.getZydArea());
				if (StringUtils.isNotBlank(zmj)) {
		            data.put("zmj", zmj);
		        } else {
		            data.put("zmj", "");
		        }
			} else {
				// With no application record, pzwh is left out here because the Bwd lookup below
				// always sets it.
				data.put("jsxmmc", "");
	            data.put("jsdw", "");
	            data.put("njdd", "");
	            data.put("tdxz", "");
	            data.put("xsmc", "");
	            data.put("zmj", "");
			}

			// xtsj is the current date in Chinese year-month-day form, and it is added only when
			// the formatted result is not blank.
			Date ysyjDate = CalendarUtil.getCurDate();
			String xtsj = CalendarUtil.formateToStrChinaYMDDate(ysyjDate);
			if (StringUtils.isNotBlank(xtsj)) {
				data.put("xtsj", xtsj);
			}

			// This overwrites any pzwh taken from the application record. A null yspzwh gives "",
			// while a non-null blank value is stored as it is.
			TlandJsydysBwd ysbwdVo = baseDao.getById(TlandJsydysBwd.class, proid);
			if(ysbwdVo!=null&&ysbwdVo.getYspzwh()!=null){
				data.put("pzwh", ysbwdVo.getYspzwh());
			}else{
				data.put("pzwh", "");
			}

			// The tmp folder sits under the web application's real root path and is created when
			// absent.
			ActionContext ac = ActionContext.getContext();
	        ServletContext sc = (ServletContext) ac.get(ServletActionContext.SERVLET_CONTEXT);
	        String rootPath = sc.getRealPath("/");
			String tmpDir = rootPath+"/tmp";
			if(!new File(tmpDir).exists())  new File(tmpDir).mkdir();
			if(!new File(tmpDir).exists())
	        {
	            new File(tmpDir).mkdir();
	        }

			// Each request writes to its own file under tmp; it is still stored as tmpFileName.
			String tmpFileName = "审批决定书.doc";
			String tmpFileNPath = tmpDir + "/" + UUIDGenerator.generate() + ".doc";
			String templateFileDir = rootPath+"/common/template/preview";
	        // Templates load from common/template/preview under the web root; number values
	        // rendered by the template use the "0.########" pattern.
	        Configuration configuration = new Configuration();
	        configuration.setDefaultEncoding("utf-8");
	        configuration.setNumberFormat("0.########");

	        configuration.setDirectoryForTemplateLoading(new File(templateFileDir));
	        Template temp = configuration.getTemplate("ysyj2.ftl");
	        temp.setEncoding("UTF-8");

	        // 输出
	        File outFile = new File(tmpFileNPath);
	        if (!outFile.exists()) {
	            outFile.createNewFile();
	        }

	        // The finally block closes the writer even if process throws, and closing flushes the
	        // buffer before the file is uploaded.
	        Writer out = null;
	        try {
	            // The writer uses UTF-8, the same encoding as set on the template.
	            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile), "UTF-8"));
	            temp.process(data, out);
	        } finally {
	            if (out != null) {
	                out.close();
	            }
	        }
			// The upload goes into the 审批决定书 folder, and docfid and docfileName then point at the
			// new node rather than at the temporary file, which is deleted next.
			Node wordNode = fileService.uploadFile(outFile, fileNode.getId(), tmpFileName, null, true, false);
			docfid = wordNode.getId();
			docfileName = wordNode.getName();
			outFile.delete();
		}

		// These run last on every path, after proid has its final value, because
		// checkPlatformAuthor sends proid to the platform.
		loginuser = SessionUtil.getUserName(request);
		checkPlatformAuthor();
		return "content";
    }

    // Works on the 国有建设用地使用权租赁合同 folder and, unlike execute, always renders zlyj1.ftl from the
    // GyBbcr record and uploads it, even after the scan below found files. The upload then
    // replaces the scanned docfid and docfileName.
    public String zlSpjdsWord() throws Exception {
		Space space = nodeService.getWorkSpace(WORK_FLOW_STUFF, true);
		Node node = nodeService.getNode(space.getId(), proid, true);
		Node fileNode = null;
		Node fileNodeSpjds = null;
		fileNode = nodeService.getNode(node.getId(), "国有建设用地使用权租赁合同", true);
		fileNodeSpjds = nodeService.getNode(node.getId(), "审批决定书", true);

		nodeId = fileNode.getId();
		token = nodeService.getToken(fileNode);
		List<Node> nodeList = nodeService.getAllChildNodes(fileNode.getId());
		docfileName = "test.doc";

		// Same selection rule as execute; its results are overwritten by the upload further down.
		if (nodeList != null && nodeList.size() > 0) {
			for (Node n : nodeList) {
				if (nodeList.size() == 1) {
					docfid = n.getId();
					docfileName = n.getName();
				} else {
					if (n.getName().toLowerCase().endsWith(".ceb")) {
						cebfid = n.getId();
						cebfileName = n.getName();
					}
					if (n.getName().toLowerCase().endsWith(".doc")) {
						docfid = n.getId();
						docfileName = n.getName();
					}
				}
			}
		}

		if(StringUtils.isBlank(proid)) proid = UUIDGenerator.generate();

		HashMap<String, String> data = new HashMap<String, String>();
		// Every template value comes from the GyBbcr record with the project's id.
		GyBbcr bbcrVo = baseDao.getById(GyBbcr.class, proid);
		if (bbcrVo != null) {
			String pzwh = bbcrVo.getYdpzPzwh();
			if (StringUtils.isNotBlank(pzwh)) {
	            data.put("pzwh", pzwh);
	        } else {
	            data.put("pzwh", "");
	        }

			String jsdw = bbcrVo.getYddwMc();
			// Example: a 5-character unit name gets 8 ideographic spaces appended; names of 13 or
			// more characters are left unchanged, and a blank name becomes 13 ideographic spaces.
			if (StringUtils.isNotBlank(jsdw)) {
	        	// 用全角空格补足13个字符
	        	if(jsdw.length() < 13){
	        		for(int i = (13-jsdw.length()); i > 0; i--){
	        			jsdw = jsdw + "　";
	        		}
	        	}
	            data.put("jsdw", jsdw);
	        } else {
	            data.put("jsdw", "　　　　　　　　　　　　　");
	        }

			String dkwz = bbcrVo.getDkWz();
			if (StringUtils.isNotBlank(dkwz)) {
	            data.put("dkwz", dkwz);
	        } else {
	            data.put("dkwz", "");
	        }

			// dkmj and the other numeric fields below pass 2 as the second DoubleToString
			// argument.
			String dkmj = CommonUtil.DoubleToString(bbcrVo.getDkMj(), 2);
			if (StringUtils.isNotBlank(dkmj)) {
	            data.put("dkmj", dkmj);
	        } else {
	            data.put("dkmj", "");
	        }

			// The supply-method code is turned into its name through the "gdtj" dictionary, which
			// maps dm to mc and is reloaded on each call. When dm values repeat, the last one
			// wins, and an unknown code gives "".
			String gdtj = bbcrVo.getYdpzGdtj();
			if (StringUtils.isNotBlank(gdtj)) {
				List<SzdType> gdtjList = szdTypeService.findByType("gdtj");
	            Map<String,String> gdtjMap = new HashMap<String,String>();
	            if(CollectionUtils.isNotEmpty(gdtjList)){
	            	for(SzdType szdType : gdtjList){
	            		gdtjMap.put(szdType.getDm(), szdType.getMc());
	            	}
	            }

				if (StringUtils.isNotBlank(gdtjMap.get(gdtj))) {
		            data.put("gdtj", gdtjMap.get(gdtj));
		        } else {
		            data.put("gdtj", "");
		        }
	        } else {
	            data.put("gdtj", "");
	        }

			String synx = bbcrVo.getYdpzSynx();
			if (StringUtils.isNotBlank(synx)) {
	            data.put("synx", synx);
	        } else {
	            data.put("synx", "");
	        }

			// The "MM月dd日" pattern yields only month and day, for example 03月05日. A null date
			// leaves out its Yr key, which the loop at the end fills with "".
			SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
			Date zlqxBegin = bbcrVo.getYdpzZlqxBeginDate();
			if (zlqxBegin != null) {
				data.put("zlqxBegin", CalendarUtil.formateToStrChinaYMDDate(zlqxBegin));
				data.put("zlqxBeginYr", sdf.format(zlqxBegin));
	        } else {
	            data.put("zlqxBegin", "");
	        }

			Date zlqxEnd = bbcrVo.getYdpzZlqxEndDate();
			if (zlqxEnd != null) {
	            data.put("zlqxEnd", CalendarUtil.formateToStrChinaYMDDate(zlqxEnd));
	            data.put("zlqxEndYr", sdf.format(zlqxEnd));
	        } else {
	            data.put("zlqxEnd", "");
	        }

			// tdyt is the second-level use code, looked up in the "ejdl" dictionary. A code missing
			// from that dictionary gives an empty string.
			String tdyt = bbcrVo.getYdpzEjdl();
			if (StringUtils.isNotBlank(tdyt)) {
				List<SzdType> tdytList = szdTypeService.findByType("ejdl");
	            Map<String,String> tdytMap = new HashMap<String,String>();
	            if(CollectionUtils.isNotEmpty(tdytList)){
	            	for(SzdType szdType : tdytList){
	            		tdytMap.put(szdType.getDm(), szdType.getMc());
	            	}
	            }

				if (StringUtils.isNotBlank(tdytMap.get(tdyt))) {
		            data.put("tdyt", tdytMap.get(tdyt));
		        } else {
		            data.put("tdyt", "");
		        }
	        } else {
	            data.put("tdyt", "");
	        }

			String zjzmj = CommonUtil.DoubleToString(bbcrVo.getGhpzZjzmj(), 2);
			if (StringUtils.isNotBlank(zjzmj)) {
	            data.put("zjzmj", zjzmj);
	        } else {
	            data.put("zjzmj", "");
	        }

			// nzjbz is the annual-rent standard and nzj the annual rent, both formatted with 2 as
			// the DoubleToString argument.
			String nzjbz = CommonUtil.DoubleToString(bbcrVo.getYdpzNzjbz(), 2);
			if (StringUtils.isNotBlank(nzjbz)) {
	            data.put("nzjbz", nzjbz);
	        } else {
	            data.put("nzjbz", "");
	        }

			String nzj = CommonUtil.DoubleToString(bbcrVo.getYdpzNzj(), 2);
			if (StringUtils.isNotBlank(nzj)) {
	            data.put("nzj", nzj);

	            // nzjDx comes from NumToRMBStr on the raw double, not on the formatted nzj string.
	            Money money = new Money();
	    		data.put("nzjDx", money.NumToRMBStr(bbcrVo.getYdpzNzj()));
	        } else {
	            data.put("nzj", "");
	            data.put("nzjDx", "");
	        }
		} else {
			// With no GyBbcr record, every template key is set to "".
			data.put("pzwh", "");
            data.put("jsdw", "");
            data.put("dkwz", "");
            data.put("dkmj", "");
            data.put("gdtj", "");
            data.put("synx", "");
            data.put("zlqxBegin", "");
            data.put("zlqxEnd", "");
            data.put("tdyt", "");
            data.put("zjzmj", "");
            data.put("nzjbz", "");
            data.put("nzjDx", "");
            data.put("nzj", "");
            data.put("zlqxBeginYr", "");
            data.put("zlqxEndYr", "");
		}

		// Makes sure each of these 15 keys exists and replaces any blank value with "", so the
		// template always gets a string for them.
		String[] dataArr = new String[]{"pzwh", "jsdw", "dkwz", "dkmj", "gdtj", "synx", "zlqxBegin", "zlqxEnd", "tdyt", "zjzmj", "nzjbz", "nzjDx", "nzj", "zlqxBeginYr", "zlqxEndYr"};
		for(int i = 0; i < dataArr.length; i++){
			if(!data.containsKey(dataArr[i]) || StringUtils.isBlank(data.get(dataArr[i]))){
				data.put(dataArr[i], "");
			}
		}

		// "year" is set after the blank check, so it is outside that list and always comes from
		// CalendarUtil.getCurrYear.
		data.put("year", CalendarUtil.getCurrYear());

		ActionContext ac = ActionContext.getContext();
        ServletContext sc = (ServletContext) ac.get(ServletActionContext.SERVLET_CONTEXT);
        String rootPath = sc.getRealPath("/");
		String tmpDir = rootPath+"/tmp";
		if(!new File(tmpDir).exists())  new File(tmpDir).mkdir();
		if(!new File(tmpDir).exists())
        {
            new File(tmpDir).mkdir();
        }

		// The upload name is 审批决定书.doc even though the file goes into the lease-contract folder;
		// the local file gets a UUID name.
		String tmpFileName = "审批决定书.doc";
		String tmpFileNPath = tmpDir + "/" + UUIDGenerator.generate() + ".doc";
		String templateFileDir = rootPath+"/common/template/preview";
        Configuration configuration = new Configuration();
        configuration.setDefaultEncoding("utf-8");
        configuration.setNumberFormat("0.########");

        configuration.setDirectoryForTemplateLoading(new File(templateFileDir));
        // Same template directory and encoding settings as execute, but the template is zlyj1.ftl.
        Template temp = configuration.getTemplate("zlyj1.ftl");
        temp.setEncoding("UTF-8");

        // 输出
        File outFile = new File(tmpFileNPath);
        if (!outFile.exists()) {
            outFile.createNewFile();
        }

        Writer out = null;
        try {
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outFile), "UTF-8"));
            temp.process(data, out);
        } finally {
            if (out != null) {
                out.close();
            }
        }
		// Uploaded under fileNode, the lease-contract folder, so the JSP previews this newly
		// generated document.
		Node wordNode = fileService.uploadFile(outFile, fileNode.getId(), tmpFileName, null, true, false);
		docfid = wordNode.getId();
		docfileName = wordNode.getName();
		outFile.delete();

		loginuser = SessionUtil.getUserName(request);
		checkPlatformAuthor();
		return "content";
    }

	/**
	 * 获取平台提供的配置权限参数
	 *
	 */
	private void checkPlatformAuthor() {
		// Entry type sets the defaults: "task" allows saving and importing, and any other type
		// turns all four flags to "FALSE". The partition list then overrides them one by one.
		String roles = SessionUtil.getUserInfo(ServletActionContext.getRequest()).getRoleIds();
		Map<String, String> paraMap = new HashMap<String, String>();
		paraMap.put("proid", proid);
		paraMap.put("rid", getRid());
		paraMap.put("taskid", getTaskid());
		paraMap.put("roles", roles);

		// getPageEnterType uses proid and taskid; only the exact string "task" counts as entry
		// from a task.
		String pageEnterType = PlatformUtil.getPageEnterType(proid, getTaskid());
		if (StringUtils.equals(pageEnterType, "task")) {
			paraMap.put("from", "task");
			request.setAttribute("from", "task");
			saveCtrl = "TRUE";
			canExecMacro = "FALSE";
			canImport = "TRUE";
			canTransCEB = "FALSE";
		} else {
			paraMap.put("from", "project");
			request.setAttribute("from", "project");
			saveCtrl = "FALSE";
			canExecMacro = "FALSE";
			canImport = "FALSE";
			canTransCEB = "FALSE";
		}
		// An entry whose elementId matches a flag name, ignoring case, sets that flag to "TRUE"
		// when operateType is 0 and to "FALSE" for any other value. Later entries for the same
		// element override earlier ones, and a null elementId becomes "" and matches none.
		List<PfPartitionInfoVo> tempPartionInfoList = PlatformUtil.getAuthorList(paraMap);
		for (int i = 0; i < tempPartionInfoList.size(); i++) {
			PfPartitionInfoVo tempPfPartitionInfoVo = tempPartionInfoList.get(i);
			if (tempPfPartitionInfoVo != null) {
				String elementId = tempPfPartitionInfoVo.getElementId();
				int operateType = tempPfPartitionInfoVo.getOperateType();
				if (elementId == null) {
					elementId = "";
				}
				if (StringUtils.equalsIgnoreCase(elementId, "saveCtrl")) {
					if (operateType == 0) {
						this.saveCtrl = "TRUE";
					} else {
						this.saveCtrl = "FALSE";
					}
				}
				if (StringUtils.equalsIgnoreCase(elementId, "canExecMacro")) {
					if (operateType == 0) {
						this.canExecMacro = "TRUE";
					} else {
						this.canExecMacro = "FALSE";
					}
				}
				if (StringUtils.equalsIgnoreCase(elementId, "canTransCEB")) {
					if (operateType == 0) {
						this.canTransCEB = "TRUE";
					} else {
						this.canTransCEB = "FALSE";
					}
				}
				if (StringUtils.equalsIgnoreCase(elementId, "canImport")) {
					if (operateType == 0) {
						this.canImport = "TRUE";
					} else {
						this.canImport = "FALSE";
					}
				}
			}
		}
	}

    // Called by Struts before the action method, so request is available when checkPlatformAuthor
    // runs.
    public void setServletRequest(HttpServletRequest request) {
		this.request = request;
	}

	public void setServletResponse(HttpServletResponse response) {
		this.response = response;
	}

	public String getProid() {
		return proid;
	}

	// Struts binds the request parameter through this setter; execute and zlSpjdsWord may replace
	// a blank value.
	public void setProid(String proid) {
		this.proid = proid;
	}

	public String getTaskid() {
		return taskid;
	}

	public void setTaskid(String taskid) {
		this.taskid = taskid;
	}

	public SplitParam getSplitParam() {
		return splitParam;
	}

	public void setSplitParam(SplitParam splitParam) {
		this.splitParam = splitParam;
	}

	// nodeId and token identify the folder that the preview page works in.
	public int getNodeId() {
		return nodeId;
	}

	public void setNodeId(int nodeId) {
		this.nodeId = nodeId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getDocfileName() {
		return docfileName;
	}

	public void setDocfileName(String docfileName) {
		this.docfileName = docfileName;
	}

	public String getCebfileName() {
		return cebfileName;
	}

	public void setCebfileName(String cebfileName) {
		this.cebfileName = cebfileName;
	}

	// A docfid of 0 means no .doc was found and nothing was uploaded.
	public int getDocfid() {
		return docfid;
	}

	public void setDocfid(int docfid) {
		this.docfid = docfid;
	}

	// cebfid is set only when the folder has two or more files and one of them ends in .ceb.
	public int getCebfid() {
		return cebfid;
	}

	public void setCebfid(int cebfid) {
		this.cebfid = cebfid;
	}

	public String getLoginuser() {
		return loginuser;
	}

	public void setLoginuser(String loginuser) {
		this.loginuser = loginuser;
	}

	// The flag getters return the values set by checkPlatformAuthor for the JSP to read.
	public String getCanExecMacro() {
		return canExecMacro;
	}

	public void setCanExecMacro(String canExecMacro) {
		this.canExecMacro = canExecMacro;
	}

	public String getSaveCtrl() {
		return saveCtrl;
	}

	public void setSaveCtrl(String saveCtrl) {
		this.saveCtrl = saveCtrl;
	}

	public String getCanImport() {
		return canImport;
	}

	public void setCanImport(String canImport) {
		this.canImport = canImport;
	}

	public String getCanTransCEB() {
		return canTransCEB;
	}

	public void setCanTransCEB(String canTransCEB) {
		this.canTransCEB = canTransCEB;
	}

	// rid is sent to the platform as part of the permission lookup parameters.
	public String getRid() {
		return rid;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
