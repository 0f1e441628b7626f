/*
 * Struts2 action for land-use plan operations: a plan list page, a revision list, a revision add
 * form, deleting and saving revisions, and fetching plan types as JSON. The two list actions only
 * name a paged query in a SplitParam, then share prepareQueryFilter, which fills the dropdowns for
 * years, plan types (indented by level) and regions narrowed to the user's region code. The write
 * and JSON actions render their response through Struts2Utils and return "none", so no @Results
 * view is used for them. A BuildLandException from validation or from the service becomes a false
 * JSON result carrying its message.
 */
package cn.syvatec.buildland.web.action.tdlyjh;

import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.TdicXzqVo;
import cn.syvatec.buildland.entity.TdlyjhCz;
import cn.syvatec.buildland.entity.Tdlyjhlx;
import cn.syvatec.buildland.exception.BuildLandException;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.service.TdlyjhCzService;
import cn.syvatec.buildland.service.TdlyjhLxService;
import cn.syvatec.buildland.service.TdlyjhService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.web.util.TdjhConstants;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.plat.service.SysSignService;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONException;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Maps the three view-returning actions to JSPs. The JSON actions return "none", which needs no
 * mapping.
 */
@Results({@Result(name = "success", location = "/WEB-INF/views/tdlyjh/tdlyjh-list.jsp"),
        @Result(name = "addJhxd", location = "/WEB-INF/views/tdlyjh/tdlyjh-xd-add.jsp"),
        @Result(name = "jhxdList", location = "/WEB-INF/views/tdlyjh/tdlyjh-xd-list.jsp")})
public class TdlyjhAction implements ServletRequestAware, ServletResponseAware {
    // Injected by the container through ServletRequestAware before an action method runs.
    // prepareQueryFilter reads the user's region code from it.
    private HttpServletRequest request;
    private HttpServletResponse response;
    @Autowired
    TdlyjhService tdlyjhService;
    @Autowired
    TdlyjhCzService tdlyjhCzService;
    @Autowired
    TdlyjhLxService tdlyjhLxService;
    @Autowired
    SysSignService sysSignService;
    @Autowired
    PublicDao publicDao;
    /**
     * 分页查询参数
     */
    private SplitParam splitParam;

    /**
     * 计划年度列表
     */
    private List<Map> jhndList = new ArrayList<Map>();
    /**
     * 行政区列表
     */
    private List<TdicXzqVo> xzqList = new ArrayList<TdicXzqVo>();
    /**
     * 计划类型
     */
    private List<Tdlyjhlx> jhlxList = new ArrayList<Tdlyjhlx>();

    /**
     * 计划操作ID
     */
    private String jhczId;
    /**
     * 计划操作VO
     */
    private TdlyjhCz tdlyjhCz;

    /**
     * 计划类型查询年度
     */
    private String nd;
    /**
     * 当前年度
     */
    private String currentYear;
    /**
     * 项目id
     */
    private String proid;

    /**
     * 列表页
     */
    public String execute() throws Exception {
        // The parameter map is left empty, so the "getAllTdlyjh" query is named here without any
        // filter. The query is not run here.
        splitParam = new SplitParamImpl();
        HashMap param=new HashMap();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("getAllTdlyjh");
        prepareQueryFilter();
        return "success";
    }

    /**
     * 列表页filter
     */
    private void prepareQueryFilter() {
        // A placeholder entry with an empty ndId goes first, so the year dropdown starts with
        // nothing selected. The service results are appended after it.
        jhndList = new ArrayList<Map>();
        Map jhndMap = new HashMap();
        jhndMap.put("ndMc", "--请选择--");
        jhndMap.put("ndId", "");
        jhndList.add(jhndMap);
        jhndList.addAll(tdlyjhService.getTdlyjhNd());
        jhlxList = new ArrayList<Tdlyjhlx>();
        // Same placeholder idea for plan types: an empty code with a "please select" label comes
        // first.
        Tdlyjhlx tdlyjhlx = new Tdlyjhlx();
        tdlyjhlx.setJhlxDm("");
        tdlyjhlx.setJhlxMc("----请选择----");
        jhlxList.add(tdlyjhlx);
        // The list page always loads plan types for the current year, whatever year the page later
        // asks for.
        jhlxList.addAll(tdlyjhLxService.findTdlyjhlxByNd(CalendarUtil.getCurrYear(), null));
        // Indents names by level. Level n above 1 gets n-1 full-width spaces followed by "|—"; for
        // example, level 3 becomes two spaces, "|—", then the name. Level 1 is left unchanged, and
        // a blank level is skipped. A non-numeric level throws NumberFormatException from
        // Integer.valueOf.
        for (int i = 0; i < jhlxList.size(); i++) {
            Tdlyjhlx jhlx = jhlxList.get(i);
            String jhjb = jhlx.getJhlxJb();
            if(StringUtils.isNotBlank(jhjb)){
                String mc = "";
                if(Integer.valueOf(jhjb).intValue()>1){
                    for(int j=1;j<Integer.valueOf(jhjb).intValue();j++){ mc+="　";}
                    mc+="|—";
                }
                System.out.println(mc+jhlx.getJhlxMc());
                jhlx.setJhlxMc(mc+jhlx.getJhlxMc());
            }
        }

        //行政区
        HashMap param = new HashMap();
        // With a non-blank user code, one trailing "00" is stripped before it becomes XZQDMLIKE;
        // for example, "123400" becomes "1234" and "123456" stays as is. With a blank code no
        // filter is set.
        String xzqdm = PlatformHelper.getUserRegionCode(request);
        if (StringUtils.isNotBlank(xzqdm)) {
            if (StringUtils.endsWith(xzqdm, "00"))
                param.put("XZQDMLIKE", StringUtils.removeEnd(xzqdm, "00"));
            else param.put("XZQDMLIKE", xzqdm);
        }
        xzqList = publicDao.getObjectListByIbatisStr(param, "get_JH_ZD_XZQ");
        // A null result is replaced with an empty list, so the loop below and the view never see
        // null.
        if (xzqList == null) xzqList = new ArrayList<TdicXzqVo>();
        // Any region whose code ends in "00" has its code blanked, so that option submits an empty
        // value.
        for (int i = 0; i < xzqList.size(); i++) {
            if (xzqList.get(i).getXzqdm().endsWith("00")) {
                xzqList.get(i).setXzqdm("");
            }
        }
    }

    /**
     * 计划修订查询页
     * */
    public String jhxdList() {
        // Unlike execute, the revision list is limited to the current year through the JHND
        // parameter.
        currentYear = CalendarUtil.getCurrYear();
        splitParam = new SplitParamImpl();
        HashMap param=new HashMap();
        param.put("JHND",currentYear);
        splitParam.setQueryParam(param);
        splitParam.setQueryString("getAllTdlyjhXd");
        prepareQueryFilter();
        return "jhxdList";
    }

    /**
     * 计划修订新增页面
     */
    public String addJhxd() throws Exception {
        // The add form has no placeholders. Its region list comes from XzqModel built on the
        // configured buildland.xzqdm code rather than the user's region, and plan types are those
        // of the current year.
        jhndList = tdlyjhService.getTdlyjhNd();
        XzqModel xzqModel = new XzqModel(AppConfig.getProperty("buildland.xzqdm"));
        xzqList = xzqModel.getXzqList();
        currentYear = CalendarUtil.getCurrYear();
        jhlxList = tdlyjhLxService.findTdlyjhlxByNd(currentYear,null);
        return "addJhxd";
    }

    /**
     * 删除计划修订
     */
    public String delJhxd() throws JSONException {
        // jhczId may hold several ids separated by ";"; for example, "a;b" deletes a and b in one
        // service call. A blank value returns a failure JSON without calling the service.
        if (StringUtils.isNotBlank(jhczId)) {
            String[] jhczIds = jhczId.split(";");
            try {
                tdlyjhCzService.deleteTdlyjhCz(Arrays.asList(jhczIds));
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "删除成功！"));
            } catch (BuildLandException buildLandEx) {
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, buildLandEx.getMessage()));
            }
        } else {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "删除失败，选取记录为空"));
        }

        return "none";
    }

    /**
     * 新增修订计划
     */
    public String saveJhxd() throws Exception {
        try {
            // The new construction-land amount and the farmland area must both be present and
            // greater than zero. mjGd must be present but may be zero.
            if (tdlyjhCz.getXzjsydzl() == null || tdlyjhCz.getXzjsydzl().compareTo(BigDecimal.ZERO) <= 0) {
                throw new BuildLandException("新增建设用地面积不能为空或者为0！");
            }
            if(tdlyjhCz.getMjNyd()==null||tdlyjhCz.getMjNyd().compareTo(BigDecimal.ZERO)<=0){
                throw new BuildLandException("农用地面积不能为空或者为0！");
            }
            if(tdlyjhCz.getMjGd()==null){
                throw new BuildLandException("耕地面积不能为空！");
            }
            // Creates the parent operation record. It gets a new id, takes the year and plan type
            // from the submitted record, uses the configured region code, the current time and the
            // JHXD operation type.
            TdlyjhCz tcTdlyjhCz = new TdlyjhCz();
            tcTdlyjhCz.setJhczId(UUIDGenerator.generate());
            tcTdlyjhCz.setJhnd(tdlyjhCz.getJhnd());
            tcTdlyjhCz.setXzqdm(AppConfig.getProperty("buildland.xzqdm"));
            tcTdlyjhCz.setCzsj(new Date());
            tcTdlyjhCz.setJhlxId(tdlyjhCz.getJhlxId());
            tcTdlyjhCz.setCzlx(TdjhConstants.Jhczlx.JHXD.getBm());
            // The submitted record becomes the child. It gets its own id, points to the parent
            // through jhczPid, and copies the parent's timestamp and type, so both share the same
            // czsj.
            tdlyjhCz.setJhczId(UUIDGenerator.generate());
            tdlyjhCz.setJhczPid(tcTdlyjhCz.getJhczId());
            tdlyjhCz.setCzsj(tcTdlyjhCz.getCzsj());
            tdlyjhCz.setCzlx(TdjhConstants.Jhczlx.JHXD.getBm());
            // If the submitted region equals the configured code, the parent amounts are zero.
            // Otherwise the parent holds the negated amounts; for example, a child xzjsydzl of 5.2
            // gives the parent -5.2, and mjGd 0 stays 0. Both branches call the same insert, with
            // the parent first.
            if (tdlyjhCz.getXzqdm().equals(AppConfig.getProperty("buildland.xzqdm"))) {
                tcTdlyjhCz.setXzjsydzl(new BigDecimal(0));
                tcTdlyjhCz.setMjNyd(new BigDecimal(0));
                tcTdlyjhCz.setMjGd(new BigDecimal(0));
                tdlyjhCzService.insertTdlyjhCz(tcTdlyjhCz, tdlyjhCz);
            } else {
                tcTdlyjhCz.setXzjsydzl(tdlyjhCz.getXzjsydzl().negate());
                tcTdlyjhCz.setMjNyd(tdlyjhCz.getMjNyd().negate());
                tcTdlyjhCz.setMjGd(tdlyjhCz.getMjGd().negate());
                tdlyjhCzService.insertTdlyjhCz(tcTdlyjhCz, tdlyjhCz);
            }
            // Success result with a null message; only failures carry text.
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, null));
        } catch (BuildLandException ex) {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, ex.getMessage()));
        }

        return "none";
    }

    /**
     * 获取符合条件的计划类型列表
     */

    public String getJhlxByNd() throws Exception {
        // When nd is blank, this falls back to CalendarUtil.getCurrYear(). The list is both stored
        // in jhlxList and rendered straight out as JSON.
        if (StringUtils.isNotBlank(nd)) {
            jhlxList = tdlyjhLxService.findTdlyjhlxByNd(nd, null);
        } else {
            jhlxList = tdlyjhLxService.findTdlyjhlxByNd(CalendarUtil.getCurrYear(), null);
        }
        Struts2Utils.renderJson(jhlxList);
        return "none";
    }

    public void setServletRequest(HttpServletRequest arg0) {
        this.request = arg0;
    }

    public void setServletResponse(HttpServletResponse arg0) {
        this.response = arg0;

    }

    public List<Map> getJhndList() {
        return jhndList;
    }

    public void setJhndList(List<Map> jhndList) {
        this.jhndList = jhndList;
    }

    public String getJhczId() {
        return jhczId;
    }

    public void setJhczId(String jhczId) {
        this.jhczId = jhczId;
    }

    public List<Tdlyjhlx> getJhlxList() {
        return jhlxList;
    }

    public void setJhlxList(List<Tdlyjhlx> jhlxList) {
        this.jhlxList = jhlxList;
    }

    public List<TdicXzqVo> getXzqList() {
        return xzqList;
    }

    public void setXzqList(List<TdicXzqVo> xzqList) {
        this.xzqList = xzqList;
    }

    public TdlyjhCz getTdlyjhCz() {
        return tdlyjhCz;
    }

    public void setTdlyjhCz(TdlyjhCz tdlyjhCz) {
        this.tdlyjhCz = tdlyjhCz;
    }

    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
    }

    public String getNd() {
        return nd;
    }

    public void setNd(String nd) {
        this.nd = nd;
    }

    public String getCurrentYear() {
        return currentYear;
    }

    public void setCurrentYear(String currentYear) {
        this.currentYear = currentYear;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }
}
