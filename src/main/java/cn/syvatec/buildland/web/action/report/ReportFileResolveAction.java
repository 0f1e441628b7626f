/*
 * Struts2 action that imports province report files into project records and workflows, answering
 * each request as an AJAX reply of a message and a "true"/"false" result. execute resolves one
 * uploaded file, while resolveManyReportFile unpacks a zip or rar archive into a temporary folder
 * and resolves each top-level entry in turn. Both paths go through resolveFile, which parses the
 * file into a map, picks a workflow definition id from configuration and either creates a workflow
 * and inserts the data or inserts directly. The fields proid, wdid, taskid, message and result are
 * shared across these calls: message collects one line per file, and result stays "true" once any
 * file succeeds.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.exchange.province.util.ProvinceReportResolveUtil;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.impl.ReportFileResolveServiceImpl;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.FileUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;

import java.io.File;
import java.util.LinkedHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

@Results({@Result(name = "success",location = "/WEB-INF/views/report/report-list.jsp"),
		@Result(name = "input", location = "/WEB-INF/views/report/report-proj-build-info.jsp"),
		@Result(name = "manage", location = "/WEB-INF/views/report/report-manage.jsp")
})
public class ReportFileResolveAction implements ServletRequestAware, ServletResponseAware {
	
    // Struts injects these through the aware setters before an action method runs; the response is
    // where the AJAX reply is written.
    private HttpServletRequest request;
    private HttpServletResponse response;

	@Autowired
	BaseDao baseDao;

	@Autowired
    BlProjBuildService blProjBuildService;

	@Autowired
	ReportFileResolveServiceImpl reportFileResolveServiceImpl;

	/**
     * 项目id
     */
    private String proid;
    
    /**
     * 结果
     */
    private String result;
    
    /**
     * 操作信息
     */
    private String message;
    
    /**
     * 报件文件
     */
    private File zipFile;
    /**
     * 项目流程 wdid，根据报件所属的类型获取
     */
    private String wdid;
    /**
     * taskid
     */
    private String taskid;

	/**
	 * 是否创建宗地信息（完整信息标示）
	 */
	private String createGeo;
	/**
	 * 是否合法性检查
	 */
	private String check;
    
	// Resets the reply state, then resolves a single file with whatever proid the request bound,
	// so a non-blank proid makes resolveFile treat the report as an existing project.
	public String execute() throws Exception {
		this.message = "";
		this.result = "false";
		
		// When no usable file was bound, falls back to the path FileUtil reports for an upload of
		// type "zip"; a blank path leaves zipFile unchanged.
		if(zipFile==null||!zipFile.exists()){
			String path = FileUtil.getUploadFilePath("zip");
			if(StringUtils.isNotBlank(path)){
				zipFile = new File(path);
			}
		}
		
		resolveFile(zipFile);
		return PublicUtil.returnAjaxResponse(response, message, result);
	}

	/**
	 * @Description 一次性解析多个文件
	 * @return
	 * @throws Exception
	 */
	public String resolveManyReportFile() throws Exception{
		// Same reset as execute; the fallback below asks for the upload path without a type
		// filter.
		this.message = "";
		this.result = "false";
		
		try {
			if(zipFile==null||!zipFile.exists()){
				String path = FileUtil.getUploadFilePath(null);
				if(StringUtils.isNotBlank(path)){
					zipFile = new File(path);
				}
			}
			
			String fileType = FileUtil.getUploadFileExtension();
			
			System.out.println(fileType);
			
			// Only zip and rar extensions are unpacked; any other extension leaves zipFilePath
			// null, so no entry is resolved and the reply keeps result "false".
			if(StringUtils.isNotBlank(fileType)&&zipFile.exists()){
				// A fresh UUID subfolder under the report temp path keeps each call's extracted
				// files apart.
				String unZipDir = new File(PublicUtil.getTempPath("report"), UUIDGenerator.generate()).getPath();
				System.out.println(unZipDir);
				String zipFilePath = null;
				if (StringUtils.equalsIgnoreCase(fileType, "zip")) {
					zipFilePath = FileUtil.unzip(zipFile, unZipDir);
				} else if(StringUtils.equalsIgnoreCase(fileType, "rar")){
					zipFilePath = FileUtil.unRarFile(zipFile.getAbsolutePath(), unZipDir);
				}
				System.out.println(zipFilePath);
				if(StringUtils.isNotBlank(zipFilePath)){
					File dir = new File(unZipDir);
					if(dir.exists()){
						File[] files = dir.listFiles();
						// Only the top-level entries of the extraction folder are resolved, each
						// one on its own.
						for(int i = 0 ; i < files.length; i++){
							System.out.println(files[i].getAbsolutePath());
							// Clearing proid makes every entry count as new and stops the id of
							// the previous entry from carrying over.
							proid = "";
							resolveFile(files[i]);
						}
					}
				}
				
			}
		} catch (Exception e) {
			// Failures are only printed, so the reply still carries the messages gathered before
			// the failure.
			e.printStackTrace();
		}
		
		return PublicUtil.returnAjaxResponse(response, message, result);
	}
	
	/**
	 * @Description 解析文件
	 * @param file
	 */
	private void resolveFile(File file){
		// Declared outside the try so the failure message in the catch can still name the report.
		String proName = "";
		try {
			boolean isnew = false;	//是否为新增的项目信息，false表明已存在项目
			// Whether the project is new depends only on the proid held before parsing, not on any
			// id found in the report.
			if(StringUtils.isBlank(proid)){
				isnew = true;
			}
			LinkedHashMap<String, Object> allObjMap = ProvinceReportResolveUtil.resolveProvinceReportFile(proid, file);
			if(allObjMap.get("PROID")!=null&& StringUtils.isNotBlank(allObjMap.get("PROID").toString())){
				proid = allObjMap.get("PROID").toString();
			}			
			// With no id from the caller or the report, a new UUID becomes the project id.
			if(StringUtils.isBlank(proid)){
				proid = UUIDGenerator.generate();
			}
			if(allObjMap.get("PROJ_NAME")!=null&& StringUtils.isNotBlank(allObjMap.get("PROJ_NAME").toString())){
				proName = allObjMap.get("PROJ_NAME").toString();
			}
			String projType = "";
			if(allObjMap.get("PROJ_TYPE")!=null&& StringUtils.isNotBlank(allObjMap.get("PROJ_TYPE").toString())){
				projType = allObjMap.get("PROJ_TYPE").toString();
			}
			String bsjb = "";
			if(allObjMap.get("SUBMISSION")!=null&& StringUtils.isNotBlank(allObjMap.get("SUBMISSION").toString())){
				bsjb = allObjMap.get("SUBMISSION").toString();
			}
			
			//使用默认的参数 删除已使用过的内容
			allObjMap.remove("PROID");
			// With PROID, PROJ_NAME, PROJ_TYPE and SUBMISSION removed, the map holds only the
			// content passed to the insert service.
			allObjMap.remove("PROJ_NAME");
			allObjMap.remove("PROJ_TYPE");
			allObjMap.remove("SUBMISSION");
			
			
			boolean isok = false;	//是否执行
			//存在项目名称以及项目类型才进行操作
			if(!StringUtils.isBlank(proName)&&!StringUtils.isBlank(projType)){
				//判断为新增项目还是分批次报件
				// 获取报告中申请材料报件信息
				if(StringUtils.isNotBlank(bsjb)&&StringUtils.equals(bsjb,"1")){
					// A SUBMISSION value of "1" selects the ddxzbb workflow whatever the type;
					// otherwise a type equal to the DDXZ code selects ddxz and any other type
					// selects fpcbj.
					wdid = AppConfig.getProperty("buildland.ddxzbb.wdid");
				}else {
					if(StringUtils.equals(projType, BuildlandConstants.Bplx.DDXZ.getBm())){			//项目类型为点状用地项目
						wdid = AppConfig.getProperty("buildland.ddxz.wdid");
					}else{
						wdid = AppConfig.getProperty("buildland.fpcbj.wdid");
					}
				}

				
				// A new project with a configured wdid is checked twice before creating anything:
				// an existing workflow instance or an existing BlProjBuild row with this id stops
				// the import with a message.
				if(isnew&& StringUtils.isNotBlank(wdid)){
					//判断项目是否已经创建工作流
					PfWorkFlowInstanceVo workFlowInstanceVo = PlatformHelper.getSysWorkFlowInstanceService().getWorkflowInstance(proid);
					if(workFlowInstanceVo!=null){
						message += "当前报件【" + proName + "】已经创建过工作流，请检查！\r\n";
					}else{
						BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class,proid);
						if(blProjBuild!=null){
							message += "当前报件【" + proName + "】已经导入过，请检查！\r\n";
						}else{
							try {
								// The workflow task is created first, and the data is inserted
								// only when a non-blank taskid comes back.
								taskid = PublicUtil.createWorkFlowTask(proid, wdid, proName,"报件导入创建", request);
								if(StringUtils.isNotBlank(taskid)){
									//taskid不为空，则说明工作流创建成功
									isok = reportFileResolveServiceImpl.insertReportXmlToDatabalse(proid, allObjMap,createGeo,check);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							if(isok){
								message += "报件【" + proName + "】操作成功！\r\n";
								result = "true";
							}else{
								// Runs when task creation or the insert failed, and removes the
								// workflow instance under this proid so a retry is not blocked by
								// the check above.
								message += "报件【" + proName + "】工作流创建失败！\r\n";
								//删除工作流
								PlatformHelper.getWorkFlowCoreService().deleteWorkFlowInstance(PlatformHelper.getUserId(), proid);
							}
						}

					}
				}else{
					// An existing project, or a new one with no wdid, gets its data inserted with
					// no workflow; a failed insert here adds no message.
					isok = reportFileResolveServiceImpl.insertReportXmlToDatabalse(proid, allObjMap,createGeo,check);
					if(isok){
						message += "报件【" + proName + "】操作成功！\r\n";
						result = "true";
					}
				}
			}else{
				// Both a project name and a project type are required; without them nothing is
				// written for this file.
				message += "请检查该文件【" + file.getName() + "】是否有报件名称或者报件类型是否正确！\r\n";
			}
		} catch (Exception e) {
			// Any failure adds a failure line for this report and leaves result as it was, so
			// earlier successes still count.
			message += "报件【" + proName + "】操作失败！\r\n";
			e.printStackTrace();
		}
	}
	

	@Override
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    @Override
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

	// Struts binds request parameters such as proid, createGeo and check through these accessors.
	public String getProid() {
		return proid;
	}

	public void setProid(String proid) {
		this.proid = proid;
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

	public File getZipFile() {
		return zipFile;
	}

	public void setZipFile(File zipFile) {
		this.zipFile = zipFile;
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

	public String getCreateGeo() {
		return createGeo;
	}

	public void setCreateGeo(String createGeo) {
		this.createGeo = createGeo;
	}

	public String getCheck() {
		return check;
	}

	public void setCheck(String check) {
		this.check = check;
	}
}
