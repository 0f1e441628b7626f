package cn.syvatec.buildland.web.action.word;

import cn.syvatec.buildland.entity.Project;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.web.util.SessionUtil;

import com.gtis.plat.service.SysUserService;
import com.gtis.plat.service.SysWorkFlowDefineService;
import com.gtis.plat.service.SysWorkFlowInstanceRelService;
import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfBusinessVo;
import com.gtis.plat.vo.PfOrganVo;
import com.gtis.plat.vo.PfPartitionInfoVo;
import com.gtis.plat.vo.PfRoleVo;
import com.gtis.plat.vo.PfTaskVo;
import com.gtis.plat.vo.PfWorkFlowDefineVo;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.plat.vo.UserInfo;
import com.gtis.plat.wf.WorkFlowInfo;
import com.gtis.spring.Container;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Workflow and user helpers of the host platform for the word, preview and workflow actions:
 * roles, how a page was entered (from a to-do task or from the project), the workflow name of a
 * project, and starting a new workflow instance.
 */
public class PlatformUtil {

    public static WorkFlowCoreService getWorkFlowCoreService() {
        return PlatformHelper.getWorkFlowCoreService();
    }

    public static SysWorkFlowInstanceRelService getSysWorkFlowInstanceRelService() {
        return PlatformHelper.getSysWorkFlowInstanceRelService();
    }

    public static List<PfRoleVo> getRoleListByUser(String userId) {
        // The user service is looked up by bean name on every call.
        SysUserService userService = (SysUserService) Container.getBean("SysUserServiceImpl");
        return userService.getRoleListByUser(userId);
    }

    /**
     * Same session user id as getLoggedUserId.
     */
    public static String getCurrentUserId(HttpServletRequest request) {
        return SessionUtil.getUserId(request);
    }

    public static String getLoggedUserId(HttpServletRequest request) {
        return SessionUtil.getUserId(request);
    }

    /** The name of the workflow definition the project runs in, or null. */
    public static String getWorkFlowNameByProid(String proid) {
        return PlatformHelper.getWorkflowDefineNameByProId(proid);
    }

    /**
     * "task" when taskid is an open task of the project's workflow instance (the page was opened
     * from the to-do list), otherwise "project".
     */
    public static String getPageEnterType(String proid, String taskid) {
        // A blank taskid returns "project" without asking the platform.
        if (StringUtils.isNotBlank(taskid)) {
            PfWorkFlowInstanceVo instanceVo = PlatformHelper.getSysWorkFlowInstanceService().getWorkflowInstanceByProId(proid);
            if (instanceVo != null) {
                // A project without an instance, or a task id not among the instance's tasks, also
                // gives "project".
                List<PfTaskVo> taskList = PlatformHelper.getTaskService().getTaskListByInstance(instanceVo.getWorkflowIntanceId());
                if (taskList != null) {
                    for (PfTaskVo taskVo : taskList) {
                        // Comparing from taskid tolerates listed tasks whose id is null.
                        if (taskid.equals(taskVo.getTaskId())) {
                            return "task";
                        }
                    }
                }
            }
        }
        return "project";
    }

    /**
     * The page-element authorities (element id and operate type) the platform holds for the page
     * resource rid, the task and the roles in paraMap. The platform of this build keeps no such
     * configuration, so the list is empty and the callers' defaults for the entry type stand.
     */
    public static List<PfPartitionInfoVo> getAuthorList(Map<String, String> paraMap) {
        return new ArrayList<PfPartitionInfoVo>();
    }

    /**
     * What the new-task page shows for a workflow definition: its workflow and business names
     * and time limit, the signed-in user and organ, now, and the normal priority "1".
     */
    public static Project getTaskVo(String wdid) {
        Project project = new Project();
        // wdid is set even when the definition is not found, leaving names and time limit unset.
        project.setWdid(wdid);
        SysWorkFlowDefineService defineService = PlatformHelper.getWorkFlowDefineService();
        PfWorkFlowDefineVo defineVo = defineService.getWorkFlowDefine(wdid);
        if (defineVo != null) {
            project.setWorkFlowName(defineVo.getWorkflowName());
            // toInt gives 0 for a null or non-numeric limit: "15" becomes 15, "" becomes 0.
            project.setTimeLimit(NumberUtils.toInt(defineVo.getTimeLimit()));
            PfBusinessVo businessVo = defineService.getBusiness(defineVo.getBusinessId());
            if (businessVo != null) {
                project.setBusinessName(businessVo.getBusinessName());
            }
        }
        // Same priority that createWorkFlowInstance falls back to when proselect is empty.
        project.setProselect("1");
        project.setRemark("");
        project.setCreateTime(new Date());
        UserInfo userInfo = SessionUtil.getCurrentUser();
        if (userInfo != null) {
            project.setUserName(userInfo.getUsername());
            List<PfOrganVo> organList = userInfo.getLstOragn();
            // Only the first organ is shown; with no organ the name stays unset.
            if (organList != null && !organList.isEmpty() && organList.get(0) != null) {
                project.setOrganName(organList.get(0).getOrganName());
            }
        }
        return project;
    }

    /**
     * Starts a workflow instance for the project (the project id serves as instance id and proId)
     * and returns the id of its first task: the one given to userId, else the first one, else
     * null.
     */
    public static String createWorkFlowInstance(Project project, String userId) {
        PfWorkFlowInstanceVo instanceVo = new PfWorkFlowInstanceVo();
        // The project id doubles as instance id and proId, which is how getPageEnterType finds
        // this instance by proid.
        instanceVo.setWorkflowIntanceId(project.getProjectid());
        instanceVo.setProId(project.getProjectid());
        instanceVo.setWorkflowIntanceName(project.getProjectname());
        instanceVo.setRemark(project.getProjectvalue());
        instanceVo.setWorkflowDefinitionId(project.getWdid());
        instanceVo.setCreateUser(userId);
        instanceVo.setCreateTime(new Date());
        // Null or empty proselect means "1"; a blank but non-empty one is passed as is.
        instanceVo.setPriority(StringUtils.defaultIfEmpty(project.getProselect(), "1"));
        instanceVo.setTimeLimit(project.getTimeLimit());
        WorkFlowInfo info = getWorkFlowCoreService().createWorkFlowInstance(instanceVo, userId);
        String taskId = null;
        // No info or no target tasks gives null.
        if (info != null && info.getTargetTasks() != null) {
            for (PfTaskVo taskVo : info.getTargetTasks()) {
                // A task given to userId wins even when listed after others.
                if (taskVo.getUserVo() != null && StringUtils.equals(taskVo.getUserVo().getUserId(), userId)) {
                    return taskVo.getTaskId();
                }
                // Otherwise the first task listed is kept; later ones never replace it.
                if (taskId == null) {
                    taskId = taskVo.getTaskId();
                }
            }
        }
        return taskId;
    }
}
