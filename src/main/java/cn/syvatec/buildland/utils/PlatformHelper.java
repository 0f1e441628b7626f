package cn.syvatec.buildland.utils;

import cn.syvatec.buildland.web.util.SessionUtil;

import com.gtis.config.AppConfig;
import com.gtis.fileCenter.service.FileService;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.plat.service.SysTaskService;
import com.gtis.plat.service.SysWorkFlowDefineService;
import com.gtis.plat.service.SysWorkFlowInstanceRelService;
import com.gtis.plat.service.SysWorkFlowInstanceService;
import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfOrganVo;
import com.gtis.plat.vo.PfWorkFlowDefineVo;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.plat.vo.UserInfo;
import com.gtis.spring.Container;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;

/**
 * Access to the host platform from the business code: the configured region and office names,
 * the signed-in user, the platform services by their bean names, and workflow instance lookups by
 * project id.
 */
public class PlatformHelper {

    /** 配置的行政区代码 (buildland.xzqdm) */
    public static String getConfigXzqdm() {
        return AppConfig.getProperty("buildland.xzqdm");
    }

    /** 配置的行政区名称 (buildland.xzqname) */
    public static String getConfigXzqname() {
        return AppConfig.getProperty("buildland.xzqname");
    }

    /** 文号中的地区简称 (buildland.subcode) */
    public static String getConfigSubcode() {
        return AppConfig.getProperty("buildland.subcode");
    }

    /** 国土资源局名称 */
    public static String getGTZYJ() {
        // defaultString keeps a missing name from printing as "null", so the result is just
        // "国土资源局".
        return StringUtils.defaultString(getConfigXzqname()) + "国土资源局";
    }

    /** 人民政府名称 */
    public static String getRMZF() {
        return StringUtils.defaultString(getConfigXzqname()) + "人民政府";
    }

    /** 一张图 (map server) address, omp.url */
    public static String getOmpURL() {
        return AppConfig.getProperty("omp.url");
    }

    /** Address of a business system, the setting "&lt;name&gt;.url", e.g. surveybound.url. */
    public static String getBusiSystemServerURL(String systemName) {
        // For example, systemName "surveybound" reads the setting "surveybound.url".
        return AppConfig.getProperty(systemName + ".url");
    }

    /** Map layer of a business type, the setting "&lt;busiType&gt;.layer.name". */
    public static String getLayerName(String busiType) {
        // importCad refuses to run when this is blank.
        return AppConfig.getProperty(busiType + ".layer.name");
    }

    /** Data source of that layer, the setting "&lt;busiType&gt;.layer.datasource". */
    public static String getLayerDatasource(String busiType) {
        return AppConfig.getProperty(busiType + ".layer.datasource");
    }

    public static UserInfo getUserInfo() {
        return SessionUtil.getCurrentUser();
    }

    public static String getUserId() {
        return SessionUtil.getCurrentUserId();
    }

    public static String getUsername() {
        UserInfo userInfo = getUserInfo();
        // Null when the session has no user.
        return userInfo != null ? userInfo.getUsername() : null;
    }

    /** The region code kept on the signed-in user, possibly blank. */
    public static String getUserRegionCode(HttpServletRequest request) {
        // The request must carry a signed-in user, because the result is used without a null
        // check.
        return SessionUtil.getUserInfo(request).getRegionCode();
    }

    /** The region of the user's first organ that has one, else the user's own region code. */
    public static String getUserXzqdm(HttpServletRequest request) {
        UserInfo userInfo = SessionUtil.getUserInfo(request);
        // Organs are tried in list order; null entries and organs with a blank region are skipped.
        if (userInfo.getLstOragn() != null) {
            for (PfOrganVo organVo : userInfo.getLstOragn()) {
                if (organVo != null && StringUtils.isNotBlank(organVo.getRegionCode())) {
                    return organVo.getRegionCode();
                }
            }
        }
        return userInfo.getRegionCode();
    }

    /** The user's region, or the configured one when the user has none. */
    public static String getNotNullXzqdm(HttpServletRequest request) {
        String xzqdm = getUserXzqdm(request);
        // A blank user region, not only a null one, falls back to the configured one.
        return StringUtils.isNotBlank(xzqdm) ? xzqdm : getConfigXzqdm();
    }

    public static SysWorkFlowInstanceService getSysWorkFlowInstanceService() {
        // Each call looks the bean up again by name. The names must match the container's bean
        // ids, which are not always the class names.
        return (SysWorkFlowInstanceService) Container.getBean("SysWorkFlowInstanceService");
    }

    public static SysWorkFlowInstanceRelService getSysWorkFlowInstanceRelService() {
        return (SysWorkFlowInstanceRelService) Container.getBean("SysWorkFlowInstanceRelService");
    }

    public static WorkFlowCoreService getWorkFlowCoreService() {
        return (WorkFlowCoreService) Container.getBean("WorkFlowCoreService");
    }

    public static SysWorkFlowDefineService getWorkFlowDefineService() {
        return (SysWorkFlowDefineService) Container.getBean("SysWorkFlowDefineService");
    }

    public static SysTaskService getTaskService() {
        // This service is registered as "TaskService", not under its class name.
        return (SysTaskService) Container.getBean("TaskService");
    }

    public static NodeService getNodeService() {
        return (NodeService) Container.getBean("NodeService");
    }

    public static FileService getFileService() {
        return (FileService) Container.getBean("FileService");
    }

    /** The name of the workflow instance of a project, or null when it has none. */
    public static String getProNameByProId(String proid) {
        // Null when the project has no workflow instance.
        PfWorkFlowInstanceVo instanceVo = getSysWorkFlowInstanceService().getWorkflowInstanceByProId(proid);
        return instanceVo != null ? instanceVo.getWorkflowIntanceName() : null;
    }

    /** The name of the workflow definition a project runs in, or null when it has none. */
    public static String getWorkflowDefineNameByProId(String proid) {
        // Two lookups: the instance by project id, then the definition the instance refers to.
        PfWorkFlowInstanceVo instanceVo = getSysWorkFlowInstanceService().getWorkflowInstanceByProId(proid);
        if (instanceVo == null) {
            return null;
        }
        PfWorkFlowDefineVo defineVo = getWorkFlowDefineService().getWorkFlowDefine(instanceVo.getWorkflowDefinitionId());
        return defineVo != null ? defineVo.getWorkflowName() : null;
    }

    /** Writes the remark of a project's workflow instance; nothing happens when it has none. */
    public static void updateWorkFlowRemark(String remark, String proid) {
        SysWorkFlowInstanceService instanceService = getSysWorkFlowInstanceService();
        PfWorkFlowInstanceVo instanceVo = instanceService.getWorkflowInstanceByProId(proid);
        if (instanceVo != null) {
            instanceVo.setRemark(remark);
            // Only the remark is set on the fetched instance before it is saved.
            instanceService.updateWorkFlowInstanceRemark(instanceVo);
        }
    }
}
