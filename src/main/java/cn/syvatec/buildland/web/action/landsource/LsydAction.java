/*
 * Struts action for a single land-use approval record (TlsydSpb) keyed by proid. openRecord loads
 * the record, or creates and saves a new one with fresh serial numbers, and saveRecord writes back
 * the vo bound from the request. goPagePrint builds the print XML from three parts: the record's
 * fields, zero-padded numbers, an attached picture and signature entries. The picture is
 * downloaded from the file center node into a local temp folder. createFileCenterNode must run
 * before nodeId or token is read, because it is what fills those shared fields.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.TlsydSpb;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.LsydService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.generic.util.Struts2Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

@Results({ @Result(name = "input", location = "/WEB-INF/views/landsource/lsyd/lsyd-input.jsp") })
public class LsydAction implements ServletRequestAware, ServletResponseAware {
	// Supplied by Struts through the ServletRequestAware/ServletResponseAware setters before an
	// action method runs; goPagePrint reads both.
	private HttpServletRequest request;
	private HttpServletResponse response;
	// Record key bound from the request; openRecord replaces a blank value with a new UUID.
	private String proid;

	// Form-bound record: filled by Struts for saveRecord and replaced by the database copy in
	// openRecord and goPagePrint.
	TlsydSpb vo;
	@Autowired
	BaseDao baseDao;
	@Autowired
	LsydService lsydService;
	// 文件中心的节点ID
	private Integer nodeId;
	// 文件中心的节点TOKEN
	private String token;
	@Resource
	@Qualifier("NodeService")
	private NodeService nodeService;

	public String execute() {
		return "success";
	}
	/**
	 * 打开具体的某条记录
	 * 
	 * @return
	 */
	public String openRecord() throws Exception {
		
		// A blank proid means a new application, so a fresh key is generated and used below both
		// for the record and for the file center node.
		if (StringUtils.isBlank(proid)) {
			proid = UUIDGenerator.generate();
		}

		vo = baseDao.getById(TlsydSpb.class, proid);
		
		// When no record exists, a new one is created with today's apply and begin dates and the
		// current year for both serial years. The next censor and authorize numbers come from the
		// service for that year. It is saved at once, so just opening the form persists a row.
		if (vo == null) {
			vo = new TlsydSpb();
			vo.setApplyId(proid);
			vo.setApplyDate(new Date());
			vo.setCensorSerialYear(Integer.valueOf(CalendarUtil.getCurrYear()));
			vo.setNewCensorNo(lsydService.getMaxCensorNo(CalendarUtil.getCurrYear()));
			vo.setAuthorizeSerialYear(Integer.valueOf(CalendarUtil.getCurrYear()));
			vo.setNewAuthorizeNo(lsydService.getMaxAuthorizeNo(CalendarUtil.getCurrYear()));
			vo.setBeginDate(new Date());
			baseDao.save(vo);
		}
		//组织文件中心
		createFileCenterNode(proid);
		return "input";
	}
	/**
	 * 保存信息
	 * @return
	 * @throws Exception
	 */
	public String saveRecord() throws Exception {

		// A null vo means no form fields were bound; nothing is written and no JSON is rendered.
		if (vo != null) {
			try {
				baseDao.update(vo);
				Struts2Utils.renderJson(CommonUtil.generateJsonResult(true,
						null, "保存成功！"));
			} catch (Exception e) {
				e.printStackTrace();
				
				Struts2Utils.renderJson(CommonUtil.generateJsonResult(false,
						null, "保存失败！"));
			}
		}

		return "none";
	}
	/**
	 * 生成新的打印数据xml
	 *
	 * @return
	 * @throws Exception
	 */
	public String goPagePrint() throws Exception {
		XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
		StringBuilder xml = new StringBuilder();

		vo = baseDao.getById(TlsydSpb.class, proid);
		
		if(vo == null){
			vo = new TlsydSpb();
		}
		
		xml.append(xmlBuildHelper.voToXml(vo));
		// Both numbers are left-padded with zeros to five characters, e.g. 42 becomes "00042";
		// values already five or more digits long pass through unchanged.
		String censorNo = vo.getNewCensorNo().toString();
		String authorizeNo = vo.getNewAuthorizeNo().toString();
		
		// 编号左补零至5位
		while (censorNo.length() < 5) {
			censorNo = "0" + censorNo;
		}
		while (authorizeNo.length() < 5) {
			authorizeNo = "0" + authorizeNo;
		}

		xml.append("<data name=\"censorNo\" type=\"String\">" + censorNo + "</data>");
		xml.append("<data name=\"authorizeNo\" type=\"String\">" + authorizeNo + "</data>");
		
		//生成附图
		String basePath = request.getScheme() + "://" + request.getServerName()
				+ ":" + request.getServerPort() + "/";
		// The picture is fetched through the server's own local address. An IPv6 address contains
		// ':' and must be bracketed to be valid in a URL, e.g. "::1" becomes "[::1]".
		String localHost = request.getLocalAddr();
		if (localHost.indexOf(':') >= 0) {
			localHost = "[" + localHost + "]";
		}
		String url = request.getScheme() + "://" + localHost + ":"
				+ request.getLocalPort() + "/fileCenter/file/get.do?fid=";
		
		// Refreshes nodeId for this proid, which getChildNodes depends on.
		createFileCenterNode(proid);
		String xmlPIC = "";
		List<Node> nodeList = nodeService.getChildNodes(nodeId);
		// With no attached file the image entry is emitted empty. Otherwise only the first child
		// node is used.
		if(nodeList.size() == 0){
			xmlPIC = "<data name=\"lsydPic\" type=\"image\"></data>";
		}else{
			String fileUrl = url + nodeList.get(0).getId();
			
			// Saved as getPath() + node id + ".jpg", since downloadRemoteFile appends the
			// extension; the servlet URL below names that same file and folder.
			downloadRemoteFile(fileUrl, getPath() + nodeList.get(0).getId(), false);
			
			xmlPIC = "<data name=\"lsydPic\" type=\"image\">"+ basePath + "/buildland/getSignServlet?filename="+nodeList.get(0).getId()+".jpg&amp;filepath=" +
				getPath() +"</data>";
		}
		
		xml.append(xmlPIC);
		
		//组织签章数据
		HashMap<String,Boolean> keyMap = new HashMap<String, Boolean>();
		keyMap.put("jbryj", false);
		keyMap.put("csyj", false);
		keyMap.put("spyj", false);
		xml.append(xmlBuildHelper.getSignToXml(proid, request, keyMap));
		
		String dataXml = xml.toString();
		String res = xmlBuildHelper.getPrintXml(dataXml);
		response.setContentType("text/xml; charset=GBK");
		PrintWriter out = response.getWriter();
		out.write(res);
		out.flush();
		out.close();
		return "none";
	}
	
	
	/**
	 * 文件中心节点
	 * @param proid
	 * @throws Exception
	 */
	private void createFileCenterNode(String proid) throws Exception {

		Space space = null;
		try {
			// 获取当前系统工作空间
			space = nodeService.getWorkSpace("WORK_FLOW_STUFF", true);

			// 创建文件中心节点
			Node prjNode = nodeService.getNode(space.getId(), proid, true);
			nodeId = prjNode.getId();
			token = nodeService.getToken(prjNode);
		} catch (Exception e) {
			System.out.println("文件中心异常：" + e.getMessage());

		}

	}
	
	/**
	 * 获取网络文件内容
	 * 
	 * @param url
	 * @param locTempPath
	 * @param iscover
	 * @return
	 */
	private String downloadRemoteFile(String url, String locTempPath,
			boolean iscover) {
		try {
			// 构造一个GetMethod实例，参数为要访问的url,可以是任何网络文件，视频，图片
			GetMethod get = new GetMethod(url);
			get.getParams().setHttpElementCharset("iso-8859-1");
			HttpClient httpClient = new HttpClient();
			File file = new File(locTempPath);
			// 获取父文件
			File pFile = file.getParentFile();

			// 判断文件夹是否存在
			if (!pFile.exists()) {
				// 创建文件夹
				pFile.mkdirs();
			}

			// 创建文件输出流
			FileOutputStream output = new FileOutputStream(file + ".jpg", false);
			try {
				// 执行get方法
				httpClient.executeMethod(get);
				// 将文件流写入本地文件
				byte[] bytes = new byte[1];
				int l = 0;
				while ((l = get.getResponseBodyAsStream().read(bytes)) > 0) {
					output.write(bytes, 0, l);
				}
			} catch (IOException e) {
				System.out.println(e.getMessage());
			} finally {
				// 关闭输出流并释放get连接
				output.flush();
				output.close();
				get.releaseConnection();
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		return "none";
	}
	/**
	 * 获取WEBConentPATH
	 * 
	 * @return
	 */
	private String getPath() {

		String path = this.getClass().getResource("/").getPath();
		path = path.substring(1, path.length() - 16);
		String filepath = path;
		String[] tempfilepath = filepath.split("%20");
		filepath = "";
		for (String partpath : tempfilepath) {
			filepath = filepath + partpath + " ";
		}
		filepath = filepath.substring(0, filepath.length() - 1);
		filepath = filepath + "pictemp/";

		return filepath;
	}

	public void setServletResponse(HttpServletResponse response) {
		this.response = response;
	}

	public void setServletRequest(HttpServletRequest request) {
		this.request = request;
	}
	
	public String getProid() {
		return proid;
	}

	public void setProid(String proid) {
		this.proid = proid;
	}

	public TlsydSpb getVo() {
		return vo;
	}

	public void setVo(TlsydSpb vo) {
		this.vo = vo;
	}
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
