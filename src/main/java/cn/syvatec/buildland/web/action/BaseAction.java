/*
 * A Struts2 action base class that gives subclasses helpers for the current request, the logged-in
 * user's session data and user/organization lookups. Service objects are looked up from the
 * container by bean name on every call and never cached, so the map-building helpers hit the user
 * service once per organization. The organization and user lists are combined into name- or
 * id-keyed maps for views. Two methods write JSON straight to the response and return NONE, so no
 * result page is rendered. The simple fields are bean properties with getters and setters, the
 * form Struts2 parameter binding fills.
 */
package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.web.action.word.PlatformUtil;
import cn.syvatec.buildland.utils.StaticParamHelper;
import cn.syvatec.buildland.web.util.SessionUtil;

import com.gtis.plat.service.SysTaskService;
import com.gtis.plat.service.SysUserService;
import com.gtis.plat.service.SysWorkFlowInstanceService;
import com.gtis.plat.vo.PfActivityVo;
import com.gtis.plat.vo.PfOrganVo;
import com.gtis.plat.vo.PfRoleVo;
import com.gtis.plat.vo.PfTaskVo;
import com.gtis.plat.vo.PfUserVo;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.spring.Container;
import com.opensymphony.xwork2.ActionSupport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.json.JSONUtil;

public class BaseAction extends ActionSupport {
    protected final int INDEXNUMBER = 8;
    protected final int PAGENUMBER = 20;
    private String rid;
    private String taskid;
    private String isproject;
    //是否办结
    private String isover;
    private String organId;
    private String userName;

    private static final long serialVersionUID = 1L;
    /**
     * Built with getClass(), so each subclass logs under its own class name rather than
     * BaseAction's.
     */
    public Log log = LogFactory.getLog(getClass());

    protected HttpServletResponse getResponse() {
        return ServletActionContext.getResponse();
    }

    protected HttpServletRequest getRequest() {
        return ServletActionContext.getRequest();
    }

    /**
     * Only null and "" count as empty; a whitespace-only string such as " " returns false.
     */
    protected boolean isNullOrEmpty(String str) {
        if (str == null || "".equals(str)) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * "".equals(obj) is true only when obj is a String equal to "", so any non-String object is
     * never empty. Calls with a String-typed argument bind to the String overload above.
     */
    protected boolean isNullOrEmpty(Object obj) {
        if (obj == null || "".equals(obj)) {
            return true;
        } else {
            return false;
        }
    }

    public List<PfUserVo> getUserListByOrgan(String organName) {
        return getUserDAO().getUsersByOrganName(organName);
    }

    /**
     * Returns "" instead of null for an unknown id, so callers can concatenate or compare the
     * result without a null check.
     */
    public String getUserNameById(String id) {
        PfUserVo userVo = getUserDAO().getUserVo(id);
        if(userVo!=null){
            return userVo.getUserName();        
        }else{
            return "";
        }
    }

    public String getDeptNameById(String id) {
        PfOrganVo organVo = getUserDAO().getOrganVo(id);
        if(organVo!=null){
            return organVo.getOrganName();
        }else{
            return "";
        }
    }

    public String getUserId(HttpServletRequest request) {
        String userId = SessionUtil.getUserId(request);
        return userId;
    }
    public String getOrganNo(HttpServletRequest request) {
        String organNo = SessionUtil.getUserId(request);
        return organNo;
    }
    public String getUserName(HttpServletRequest request) {
        String userName = SessionUtil.getUserName(request);
        return userName;
    }
    /**
     * Only the first organization in the session list counts when the user belongs to several. An
     * empty list yields null, not "".
     */
    public String getUserDpt(HttpServletRequest request) {
        if(SessionUtil.getOrganName(request).size()==0) {
            return null;
        } else {
            String organName = SessionUtil.getOrganName(request).get(0).getOrganName();
           
            return organName;
        }
    }
    public String getUserDptId(HttpServletRequest request) {
        if(SessionUtil.getOrganName(request).size()==0) {
            return null;
        } else {
            String organId = SessionUtil.getOrganName(request).get(0).getOrganId();
            return organId;
        }
    }

    public String getUserDptName(HttpServletRequest request) {
        if(SessionUtil.getOrganName(request).size()==0) {
            return null;
        } else {
            String organName = SessionUtil.getOrganName(request).get(0).getOrganName();
            return organName;
        }
    }

    /**
     * Returns null, not an empty list, when the session holds no organizations, so callers must
     * null-check before iterating.
     */
    public List<PfOrganVo> getUserDptNameList(HttpServletRequest request) {
        if(SessionUtil.getOrganName(request).size()==0) {
            return null;
        } else {
            return SessionUtil.getOrganName(request);
        }
    }
    /**
     * Reads the raw "proid" request parameter; null when the request does not carry it.
     */
    public String getProid() {
        String proid = getRequest().getParameter("proid");
        return proid;
    }

    public PfWorkFlowInstanceVo getWorkFlowInstance(String proid) {
        SysWorkFlowInstanceService workFlowDAO = (SysWorkFlowInstanceService)Container.getBean("SysWorkFlowInstanceService");
        return workFlowDAO.getWorkflowInstanceByProId(proid);
    }

    /**
     * Two chained lookups: the task gives an activity id, which is resolved to the activity. There
     * are no null checks between the steps, so if either lookup returns null the method throws
     * instead of returning null.
     */
    public String getActivityName(String taskid) {
        SysTaskService sysTaskService = (SysTaskService)Container.getBean("TaskService");
        PfTaskVo pfTaskVo = sysTaskService.getTask(taskid);
        PfActivityVo pfActivityVo = sysTaskService.getActivity(pfTaskVo.getActivityId());
        return pfActivityVo.getActivityName();
    }

    /**
     * Fetches the service bean by name on every call; every user and organization helper here goes
     * through this method or repeats the same lookup inline.
     */
    public SysUserService getUserDAO() {
        return (SysUserService)Container.getBean("SysUserServiceImpl");
    }

    public List getAllUsers() {
        return getUserDAO().getAllUsers();
    }

    /**
     * Skips null entries but keeps duplicates, so two users with the same name give two equal
     * entries.
     */
    public List<String> getAllUserName(){
        List<String> list=new ArrayList();
        List users=getAllUsers();
        Iterator i=users.iterator();
        while(i.hasNext()){
            PfUserVo vo = (PfUserVo)i.next();
            if(vo !=null){
                list.add(vo.getUserName());
            }
        }
        return list;
    }

    /**
     * Linear scan over every user. The loop does not stop at a match, so with duplicate names the
     * last match wins: users [Ann(id1), Ann(id2)] give "id2". Returns "" for null, blank or
     * unknown names.
     */
    public String getUserIdByUserName (String userName){
        String userId="";
        if(isNullOrEmpty(userName)) {
            return userId;
        }
        List users=getAllUsers();
        Iterator i=users.iterator();
        while(i.hasNext()){
            PfUserVo vo = (PfUserVo)i.next();
            if(vo !=null&&userName.equals(vo.getUserName())){
                userId=vo.getUserId();
            }
        }
        return userId;
    }
    /**
     * Same scan as getUserIdByUserName, but returns the user's post. Despite its name, the local
     * variable holds that post, and "" means no match.
     */
    public String getUserZWByUserName (String userName) {
        String userId="";
        if(isNullOrEmpty(userName)) {
            return userId;
        }
        List users=getAllUsers();
        Iterator i=users.iterator();
        while(i.hasNext()){
            PfUserVo vo = (PfUserVo)i.next();
            if(vo !=null&&userName.equals(vo.getUserName())){
                userId = vo.getUserPost();
            }
        }
        return userId;
    }

    public List<PfOrganVo> getDptList() {
        return  getUserDAO().getOrganList();
    }

    /**
     * Organization names in the order the service returns them.
     */
    public List<String> getUnitList(){
        List<String> list=new ArrayList();
        Iterator i=getDptList().iterator();
        while(i.hasNext()){
            PfOrganVo vo = (PfOrganVo)i.next();
            list.add(vo.getOrganName());
        }
        return list;
    }
     public List<PfUserVo> getUserListByOrganId(String organId) {
        return getUserDAO().getUserListByOragn(organId);
     }

    /**
     * Each user in the list is dereferenced without a null check, unlike getAllUserName.
     */
    public List<String> getUserNameListByOrgan(String organId) {
        List<String> list=new ArrayList();
        Iterator i=getUserListByOrganId(organId).iterator();
        while(i.hasNext()){
            PfUserVo vo = (PfUserVo)i.next();
            String  userName = vo.getUserName();
            list.add(vo.getUserName());
        }
        return list;
    }


    /**
     * Maps organization name to the list of its user names. Organizations that share a name
     * overwrite one another, because HashMap.put keeps only the last value.
     */
    public Map getUnitUserMap() {
        Map map =new HashMap();
        List units=getDptList();
        Iterator i=units.iterator();
        while(i.hasNext()){
            PfOrganVo vo = (PfOrganVo)i.next();
            String name = vo.getOrganName();
            List users = getUserNameListByOrgan(vo.getOrganId());
            map.put(name,users);
        }
        return map;
    }

    /**
     * 得到部门和人员的对照map
     * @return
     */
    public Map getUnitAndUserMap(){
        // Each key is a one-entry map {organId: organName}, and each value maps userName to
        // userId. The put sits inside the user loop, so an organization with no users never
        // appears. Two users with the same name in one organization keep only the later id.
        Map map=new HashMap();
        List units=getDptList();
        Iterator i=units.iterator();
        while(i.hasNext()){
            PfOrganVo vo = (PfOrganVo)i.next();
            String organName = vo.getOrganName();
            String organId = vo.getOrganId();
            Map organMap = new HashMap();
            organMap.put(organId,organName);
            List users = getUserListByOrganId(organId);
            Iterator ite =users.iterator();
            Map userMap = new HashMap();
            while(ite.hasNext()){
                PfUserVo user = (PfUserVo)ite.next();
                String userName = user.getUserName();
                String userId = user.getUserId();
                userMap.put(userName,userId);
                map.put(organMap,userMap);
            }
        }
        return map;
    }


    /**
     * 得到部门和人员的对照map
     * @return
     */
    public Map getOrganUserSetMap(){
        // Builds four indexes, returned under the keys organMap, userMap, userIdOrganIdMap and
        // organIdUserIdMap. They are placed in setMap before they are filled, and later puts are
        // still visible because setMap holds references.
        Map setMap = new HashMap();
        Map<String,PfOrganVo> organMap = new HashMap<String,PfOrganVo>();
        Map<String,PfUserVo> userMap = new HashMap<String,PfUserVo>();
        Map<String,Map> userIdOrganIdMap = new HashMap<String,Map>();
        Map<String,Map> organIdUserIdMap = new HashMap<String,Map>();
        setMap.put("organMap", organMap);
        setMap.put("userMap", userMap);
        setMap.put("userIdOrganIdMap", userIdOrganIdMap);
        setMap.put("organIdUserIdMap", organIdUserIdMap);


        List units=getDptList();
        Iterator i=units.iterator();
        while(i.hasNext()){
            PfOrganVo voOrgan = (PfOrganVo)i.next();
            String organId = voOrgan.getOrganId();
            // An organization with no users still lands in organMap, but never in
            // organIdUserIdMap.
            organMap.put(organId, voOrgan);
            List users = getUserListByOrganId(organId);
            for(int num = 0; num < users.size(); num++ ){
                PfUserVo voUser = (PfUserVo)users.get(num);
                String userId = voUser.getUserId();
                // A user in several organizations is stored once; the PfUserVo from the last
                // organization visited is the one kept.
                userMap.put(userId, voUser);

                // The inner maps act as sets, with the same id as key and value. For example, user
                // u1 in organizations o1 and o2 gives userIdOrganIdMap {u1:{o1:o1, o2:o2}} and
                // organIdUserIdMap {o1:{u1:u1}, o2:{u1:u1}}.
                Map tempUserOrganMap = userIdOrganIdMap.get(userId);
                if(tempUserOrganMap == null){
                    tempUserOrganMap = new HashMap();
                    userIdOrganIdMap.put(userId, tempUserOrganMap);
                }
                tempUserOrganMap.put(organId, organId);

                Map tempOrganUserMap = organIdUserIdMap.get(organId);
                if(tempOrganUserMap == null){
                    tempOrganUserMap = new HashMap();
                    organIdUserIdMap.put(organId, tempOrganUserMap);
                }
                tempOrganUserMap.put(userId, userId);
            }
        }

        return setMap;
    }

   
    /**
     * Writes every organization as a JSON array to the response. The character encoding is set
     * before getWriter(), because the servlet API ignores setCharacterEncoding once the writer has
     * been obtained. Returning NONE tells Struts2 to render no result.
     */
    public String getOrgainList() throws Exception{
            List<PfOrganVo> organList = getUserDAO().getAllOrganList();
            ServletActionContext.getResponse().setCharacterEncoding("utf-8");
        ServletActionContext.getResponse().getWriter().println(JSONUtil.serialize(organList));
        ServletActionContext.getResponse().getWriter().flush();
        return  NONE;
    }
    public String getUserByOragnId() throws Exception{
        // Uses the organId property rather than a method argument, so it must be bound from the
        // request before this action method runs; otherwise null is passed to the service.
        List<PfUserVo> userList = getUserDAO().getUserListByOragn(organId);
        
            ServletActionContext.getResponse().setCharacterEncoding("utf-8");
        ServletActionContext.getResponse().getWriter().println(JSONUtil.serialize(userList));
        ServletActionContext.getResponse().getWriter().flush();
        return  NONE;
    }
  
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
         
    }

    public static void main(String[] args) {
  
       
    }

    public String getIsover() {
        return isover;
    }

    public void setIsover(String isover) {
        this.isover = isover;
    }

    public String getIsproject() {
        return isproject;
    }

    public void setIsproject(String isproject) {
        this.isproject = isproject;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
    

    /**
     * 过滤签名信息
     * @param signList  签名信息列表
     * @return  签名信息列表
     */
    protected List filterLoginUserSignInfo(List signList) {
        // A Vector is returned even for null or empty input, so callers always get a list.
        List resultList = new Vector();
        String loggedUserId = PlatformUtil.getLoggedUserId(this.getRequest());
        if(signList == null || signList.size() == 0){
            return resultList;
        }

        for(int i=0;i<signList.size();i++){
            // Each element must be a String[]; any other element type throws ClassCastException.
            String[] infoArray = (String[])signList.get(i);
            // Arrays with fewer than five elements are dropped, because index 4 holds the signer's
            // user id.
            if(infoArray.length >= 5){
                String userId = infoArray[4];
                if(userId == null){
                    userId = "";
                }

                //去除与当前登录用户一样的签名信息
                if(!userId.equalsIgnoreCase(loggedUserId)){
                    resultList.add(infoArray);
                }
            }
        }
        return resultList;
    }

    /**
     * Asks the user service for the session user's organizations, unlike getUserDptNameList, which
     * reads the list cached in the session.
     */
    public List<PfOrganVo> getUserDept(HttpServletRequest request){
        SysUserService userService=(SysUserService)Container.getBean("SysUserServiceImpl");
        return userService.getOrganListByUser(SessionUtil.getUserId(request));
    }

    public List<PfUserVo> getUserVoListByName(String userName) {
         SysUserService userService=(SysUserService)Container.getBean("SysUserServiceImpl");
        return userService.getUserVoListByUserName(userName);
    }
    /**
     * True if any role name equals TRAINEE_ROLE, ignoring case. The loop does not break on a
     * match, so every role is checked. isMealManager, isOADevelop and isDeptLeader below use the
     * same scan with their own role constant.
     */
    public boolean isTrainee(String userId){
        boolean isTrainee=false;
        SysUserService userService=(SysUserService)Container.getBean("SysUserServiceImpl");
        List<PfRoleVo> roleList=userService.getRoleListByUser(userId);
        for(int i=0;i<roleList.size();i++){
            PfRoleVo roleVo=roleList.get(i);
            if(roleVo.getRoleName().equalsIgnoreCase(StaticParamHelper.TRAINEE_ROLE)){
                isTrainee=true;
            }
        }
        return isTrainee;
    }
    public List<PfOrganVo> getAllDept() {
        SysUserService userService=(SysUserService)Container.getBean("SysUserServiceImpl");
        return userService.getOrganList();
    }

    public boolean isMealManager(String userId){
        boolean isMealManager = false;
        SysUserService userService = (SysUserService)Container.getBean("SysUserServiceImpl");
        List<PfRoleVo> roleList = userService.getRoleListByUser(userId);
        for(int i = 0;i < roleList.size(); i++){
            PfRoleVo roleVo = roleList.get(i);
            if(roleVo.getRoleName().equalsIgnoreCase(StaticParamHelper.MEAL_MANAGE_ROLE)){
                isMealManager = true;
            }
        }
        return isMealManager;
    }

    public boolean isOADevelop(String userId){
        boolean isOADevelop=false;
        SysUserService userService = (SysUserService)Container.getBean("SysUserServiceImpl");
        List<PfRoleVo> roleList = userService.getRoleListByUser(userId);
        for(int i = 0;i < roleList.size(); i++){
            PfRoleVo roleVo = roleList.get(i);
            if(roleVo.getRoleName().equalsIgnoreCase(StaticParamHelper.OA_DEVELOP)){
                isOADevelop = true;
            }
        }
        return isOADevelop;
    }

    public boolean isDeptLeader(String userId) {
        boolean isDeptLeader=false;
        SysUserService userService = (SysUserService)Container.getBean("SysUserServiceImpl");
        List<PfRoleVo> roleList = userService.getRoleListByUser(userId);
        for(int i = 0;i < roleList.size(); i++){
            PfRoleVo roleVo = roleList.get(i);
            if(roleVo.getRoleName().equalsIgnoreCase(StaticParamHelper.ROLE_NAME_DEPT_LEADER)){
                isDeptLeader = true;
            }
        }
        return isDeptLeader;
    }

    /**
     * Returns ten maps, from the current year down to nine years earlier: if the year is Y, the
     * entries are Y, Y-1, … Y-9. Both keys hold the same decimal string, and the year comes from
     * the default time zone.
     */
    public  List<Map> getYearList(){
        List<Map> yearMapList = new ArrayList<Map>(); //返回年份的list集合
        Calendar curCal = Calendar.getInstance();//当前时间
        int tempYear = curCal.get(Calendar.YEAR);
        for(int i=0;i<10;i++){
            Map yearMap = new HashMap();
            yearMap.put("chineseyear", Integer.toString(tempYear));
            yearMap.put("numyear", Integer.toString(tempYear));
            yearMapList.add(yearMap);
            tempYear--;
        }
        return yearMapList;
    }
}
