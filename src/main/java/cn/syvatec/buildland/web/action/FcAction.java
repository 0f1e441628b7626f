/*
 * Struts 2 action that picks a folder node in a file-center workspace and renders fc.jsp with that
 * node's id, an access token and the request parameters as JSON. execute finds the node through
 * NodeService: workspace, then either the nd/jd/proid chain or proid alone, then an optional dkbh
 * child. openPublicFolder points proid and spaceCode at the public folder and runs execute.
 * getDjFileCenter gets the folder name from survey data and a query instead of the request, then
 * opens that folder the same way. Each path sets rootId, token and params, which the view reads
 * through the getters.
 */
package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.dao.ibatis.CsDjkDao;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.service.BlSurveyBoundService;

import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.service.NodeService;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

@Results(@Result(name = "success", location = "/common/jsp/fc.jsp"))
public class FcAction implements ServletRequestAware, ServletResponseAware {
    private HttpServletResponse response;
    private HttpServletRequest request;
    private String proid;
    /**
     * Id of the selected node; fc.jsp reads it together with token and params.
     */
    private Integer rootId;
    private boolean disable = false;
    private String token;
    private String params;
    private String readOnly;
    /**
     * Workspace code; blank means "WORK_FLOW_STUFF".
     */
    public String spaceCode;
    private String dkbh;
    private String nd;
    private String jd;
    private String publicid;

    @Resource
    @Qualifier("NodeService")
    private NodeService nodeService;
    @Autowired
    CsDjkDao csDjkIbatisDao;
    @Autowired
    BlSurveyBoundService blSurveyBoundService;

    /**
     * Both nd and jd must be non-blank to walk the chain space → nd → jd → proid; otherwise the
     * node named proid is looked up directly in the space.
     */
    public String execute() throws Exception {
        if (StringUtils.isBlank(spaceCode)) {
            spaceCode = "WORK_FLOW_STUFF";
        }
        Space space = nodeService.getWorkSpace(spaceCode, true);
        Node prjNode = null;
        if (StringUtils.isNotBlank(nd) && StringUtils.isNotBlank(jd)) {
            prjNode = nodeService.getNode(space.getId(), nd, true);
            prjNode = nodeService.getNode(prjNode.getId(), jd, true);
            prjNode = nodeService.getNode(prjNode.getId(), proid, true);
        } else {
            // Only the first comma-separated value is used, so "P1,P2" opens folder "P1".
            if (StringUtils.isNotBlank(proid) && proid.contains(",")) {
                proid = proid.substring(0, proid.indexOf(","));
            }
            prjNode = nodeService.getNode(space.getId(), proid, true);
        }
        // When dkbh is set, one more level is walked below the node found so far.
        if (StringUtils.isNotBlank(dkbh)) {
            prjNode = this.nodeService.getNode(prjNode.getId(), dkbh, true);
        }
        rootId = prjNode.getId();
        token = nodeService.getToken(prjNode);
        // The request is taken from ServletActionContext, not from the injected field.
        params = JSONUtil.serialize(convertParameters(ServletActionContext.getRequest()));
        return "success";
    }

    /**
     * nd, jd and dkbh from the request still apply, because execute reads them after proid and
     * spaceCode are replaced.
     */
    public String openPublicFolder() throws Exception {//打开公共文件夹
        proid = publicid;
        spaceCode = "public";
        return execute();
    }

    /**
     * Builds a map from each request parameter's first value, typed in this order: a Long if it
     * parses, else a Boolean for "true" or "false" in any case, else the string itself. For
     * example "42" becomes 42L, "TRUE" becomes Boolean.TRUE and "12a" stays "12a".
     */
    private Map<String, Object> convertParameters(HttpServletRequest request) {
        Map<String, Object> params = new HashMap<String, Object>();
        Enumeration names = request.getParameterNames();
        while (names.hasMoreElements()) {
            String name = (String) names.nextElement();
            String value = request.getParameter(name);
            Object v;
            try {
                v = Long.valueOf(value);
            } catch (NumberFormatException e) {
                if ("true".equalsIgnoreCase(value)) {
                    v = Boolean.TRUE;
                } else if ("false".equalsIgnoreCase(value)) {
                    v = Boolean.FALSE;
                } else {
                    v = value;
                }
            }
            params.put(name, v);
        }
        return params;
    }

    /**
     * Unlike execute, this ignores nd, jd and dkbh and does not truncate at commas; the folder
     * name comes from the lookup below.
     */
    public String getDjFileCenter() throws Exception {//根据pid查询file_center中实际的pid，登记文件直接使用实测表的id，不实测项目需要处理
        //直接查询主表中是否有实测信息
        BlSurveyBound blSurveyBound = blSurveyBoundService.findByProId(proid);
        HashMap param = new HashMap();
        // Without a survey record or with a blank djh, the query runs with DJH "csdj".
        if (blSurveyBound != null && StringUtils.isNotBlank(blSurveyBound.getDjh())) {
            param.put("DJH", blSurveyBound.getDjh());
        } else {
            param.put("DJH", "csdj");
        }
        List<HashMap> mapList = csDjkIbatisDao.getHashMapListByIbatisStr(param, "get_Cs_FileCenter");
        // Only the first row is used; its FILEID must be an integer string, and the name of that
        // file's parent node becomes the folder name.
        if (mapList.size() > 0) {
            Node parentNode = this.nodeService.getParentNode(Integer.parseInt(mapList.get(0).get("FILEID").toString()));
            proid = parentNode.getName();
        } else {
            // With no matching row the fixed folder "csdj" is opened.
            proid = "csdj";//匹配到不到加这个文件夹
        }
        if (StringUtils.isBlank(spaceCode)) {
            spaceCode = "WORK_FLOW_STUFF";
        }
        Space space = nodeService.getWorkSpace(spaceCode, true);
        Node prjNode = null;
        prjNode = nodeService.getNode(space.getId(), proid, true);
        rootId = prjNode.getId();
        token = nodeService.getToken(prjNode);
        params = JSONUtil.serialize(convertParameters(ServletActionContext.getRequest()));
        return "success";
    }

    @Override
    public void setServletResponse(HttpServletResponse arg0) {
        this.response = arg0;
    }

    @Override
    public void setServletRequest(HttpServletRequest arg0) {
        this.request = arg0;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public Integer getRootId() {
        return rootId;
    }

    public void setRootId(Integer rootId) {
        this.rootId = rootId;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
    }

    public String getSpaceCode() {
        return spaceCode;
    }

    public void setSpaceCode(String spaceCode) {
        this.spaceCode = spaceCode;
    }

    public String getDkbh() {
        return dkbh;
    }

    public void setDkbh(String dkbh) {
        this.dkbh = dkbh;
    }

    public String getNd() {
        return nd;
    }

    public void setNd(String nd) {
        this.nd = nd;
    }

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getPublicid() {
        return publicid;
    }

    public void setPublicid(String publicid) {
        this.publicid = publicid;
    }
}
