/*
 * Serves the web pages and ajax calls that list land supply projects, recompute their reminder
 * flags, start workflow instances tied to a project, and keep follow-up inspection records
 * consistent. List methods build a filter map from the JSON in paramString, clamp the region code
 * to the user's region, count rows, add the paging properties, run the paged query and enrich each
 * row. The reminder pages first rewrite start, completion and payment flags on every matching
 * GyGdxm through baseDao.update, and only then hand a SplitParam query to the JSP. createWorkFlow
 * uses the proid that openWorkFlow generated, then records a PhjgGdxmRel link. refreshRestArea and
 * manageXcFiles then adjust the inspection records and folders under that proid.
 */
package cn.syvatec.buildland.web.action.listview;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.GyCrjZfyd;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.PhjgCrjjkjl;
import cn.syvatec.buildland.entity.PhjgGdxmRel;
import cn.syvatec.buildland.entity.PhjgGzzlb;
import cn.syvatec.buildland.entity.PhjgXmjcxx;
import cn.syvatec.buildland.entity.PhjgXztd;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.TdicXzqVo;
import cn.syvatec.buildland.model.PageAccessInfo;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.service.GyCrjZfydService;
import cn.syvatec.buildland.service.GyGdxmService;
import cn.syvatec.buildland.service.PhjgService;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.plat.service.SysWorkFlowDefineService;
import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfTaskVo;
import com.gtis.plat.vo.PfWorkFlowDefineVo;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.plat.wf.WorkFlowInfo;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.PrintWriter;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Maps each result name returned by the action methods to its JSP; the ajax methods that write to
 * the response themselves return "none" instead, so no view is rendered for them.
 */
@Results({
        @Result(name = "huabo", location = "/WEB-INF/views/listview/landsource/guoyou-huabo-list.jsp"),
        @Result(name = "workflow", location = "/WEB-INF/views/landsource/phjg/phjg-workflow.jsp"),
        @Result(name = "jiti", location = "/WEB-INF/views/listview/landsource/jiti-huabo-list.jsp"),
        @Result(name = "guapai", location = "/WEB-INF/views/listview/landsource/guapai-list.jsp"),
        @Result(name = "gyGdxmList", location = "/WEB-INF/views/listview/landsource/gygdxm-list.jsp"),
        @Result(name = "gyGdxmcrjglList", location = "/WEB-INF/views/listview/landsource/gygdxm-crjgl-list.jsp"),
        @Result(name = "dkList", location = "/WEB-INF/views/landsource/phjg/phjg-dkList.jsp")
})
public class GdxmListAction implements ServletResponseAware {
    // Injected by Struts through setServletResponse before any action method runs; getPcInfo,
    // createWorkFlow and changeGdxmRelState write their output straight into it.
    private HttpServletResponse response;
    @Autowired
    BaseDao baseDao;
    @Autowired
    PublicDao publicDao;
    @Autowired
    GyGdxmService gyGdxmService;
    @Autowired
    PhjgService phjgService;
    @Autowired
    GyCrjZfydService gyCrjZfydService;
    // URL-encoded JSON of query filters sent by the page; getQueryParam decodes it, and
    // setInitParam overwrites it with the final filter and paging map so the next request resends
    // the same conditions.
    private String paramString;
    private String proid;
    private String gyid;
    // Paging state bound from the request; execute and openCrhtList create one with 20 rows per
    // page when the request sends none.
    PageAccessInfo page;
    private String gdxmType;
    private String type;
    private String wdid;
    private String taskid;
    private String userid;
    private HashMap proMap;//工作流流程缓急
    private String workFlowName;//工作流name
    private PfWorkFlowInstanceVo intanceVo;
    private String message;
    private String result;
    // Rows handed to the list JSPs, each a query row map enriched with display values such as
    // TD_YT2 and XZQ_MC.
    private List<HashMap> gyGdxmList;
    private List<TdicXzqVo> xzqList;
    private String remiseType;
    // Query name plus parameter map that the list JSPs run for paging; set by openGyGdxmList,
    // openCrjGlList and openDkList.
    private SplitParam splitParam;
    private String dcjlId;//记录ID
    private String modifyType;//1:新增, 2:修改, 3:删除一条记录
    // The six values are read by index in refreshRestArea in this order: land area, building area,
    // then the SyJzmj, BgJzmj, JzJzmj and QtJzmj areas.
    private String bcmjOlds;//修改前的本次面积，逗号分隔
    // Dictionary lists injected by bean name and exposed through getters so the JSPs can fill
    // their drop-downs; tdytType is also used here to turn land-use codes into names.
    @Resource
    @Qualifier("tzztxzType")
    List<PublicVo> tzztxzType;
    @Resource
    @Qualifier("qysslxType")
    List<PublicVo> qysslxType;
    @Resource
    @Qualifier("crType")
    List<PublicVo> crType;
    @Resource
    @Qualifier("tdjbType")
    List<PublicVo> tdjbType;
    @Resource
    @Qualifier("hyflType")
    List<PublicVo> hyflType;
    @Resource
    @Qualifier("boolListNumber")
    List<PublicVo> boolListNumber;
    @Resource
    @Qualifier("sdcylbType")
    List<PublicVo> sdcylbType;
    @Resource
    @Qualifier("tdytType")
    List<PublicVo> tdytType;
    @Resource
    @Qualifier("jjkfqEmnu")
    List<PublicVo> jjkfqEmnu;
    @Resource
    @Qualifier("clTypeList")
    private List<PublicVo> clTypeList;
    @Resource
    @Qualifier("maxMinTypeList")
    List<PublicVo> maxMinTypeList;
    @Resource
    @Qualifier("SysWorkFlowDefineService")
    private SysWorkFlowDefineService sysWorkFlowDefineService;// 工作流定义服务
    @Resource
    @Qualifier("WorkFlowCoreService")
    private WorkFlowCoreService workFlowService;// 工作流操作服务
    // Name of the file-center workspace under which every workflow gets a folder named after its
    // proid.
    public static final String WORK_FLOW_STUFF = "WORK_FLOW_STUFF";
    @Resource
    @Qualifier("NodeService")
    private NodeService nodeService;        //节点操作service

    // The gdxmType code picks both the GY_FS filter and the view: the HUABO code gives "1" and
    // "huabo", JITI gives "7" and "jiti", GUAPAI gives "22" and "guapai". If the code matches none
    // of them, no GY_FS is added and the empty string is returned as the result name.
    public String execute() throws Exception {
        String result = "";
        if (page == null) {
            page = new PageAccessInfo();
            page.setPageSize(20);
        }
        HashMap param = getQueryParam();
        if (StringUtils.equals(gdxmType, BuildlandConstants.GdxmType.HUABO.getBm())) {
            param.put("GY_FS", "1");
            result = "huabo";
        } else if (StringUtils.equals(gdxmType, BuildlandConstants.GdxmType.JITI.getBm())) {
            param.put("GY_FS", "7");
            result = "jiti";
        } else if (StringUtils.equals(gdxmType, BuildlandConstants.GdxmType.GUAPAI.getBm())) {
            param.put("GY_FS", "22");
            // The remise type is only applied to the GUAPAI list, and only when the request
            // supplies one.
            if (StringUtils.isNotBlank(remiseType)) {
                param.put("REMISE_TYPE", remiseType);
            }
            result = "guapai";
        }
        // The count query runs before the paging properties are merged in, so it sees only the
        // filters; the row count must be on page before describe is called so it is copied into
        // param too.
        Integer rowCount = (Integer) publicDao.getObjectByIbatisStr(param, "queryGdxmCount");
        if (rowCount != null) {
            page.setRowCount(rowCount);
        }
        // BeanUtils.describe turns every readable property of page into a string entry, which is
        // how the paged query receives its paging values.
        Map pageMap = BeanUtils.describe(page);
        param.putAll(pageMap);
        List<HashMap> list = publicDao.getHashMapListByIbatisStr(param, "queryGdxmPageList");
        gyGdxmList = new ArrayList<HashMap>();
        for (int i = 0; i < list.size(); i++) {
            HashMap gdxmMap = list.get(i);
            // Each row gets area totals, land-use names and the region name added before it
            // reaches the JSP.
            gdxmMap = getOtherInfo(gdxmMap);
            gyGdxmList.add(gdxmMap);

        }
        // Stores the full map, paging values included, back into paramString and loads the region
        // list for the filter form.
        setInitParam(param);
        return result;
    }

    /**
     * 进入供地项目管理页面
     */
    public String openGyGdxmList() throws Exception {
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        splitParam.setQueryParam(param);
        List<GyGdxm> list = publicDao.getObjectListByIbatisStr(param,"get_GY_GDXM_KJG");
        if(CollectionUtils.isNotEmpty(list)){
            for(GyGdxm gyGdxm : list){
                // A missing record is replaced by an empty one so the getSjDgsj check below reads
                // null instead of failing.
                PhjgXmjcxx phjgXmjcxx = phjgService.findPhjgXmjcxxByGyId(gyGdxm.getGyId());
                if(null == phjgXmjcxx){
                    phjgXmjcxx = new PhjgXmjcxx();
                }
                //出让条件是否达到
                PhjgXztd phjgXztd = phjgService.findPhjgXztdByGyId(gyGdxm.getGyId());
                if(null == phjgXztd){
                    phjgXztd = new PhjgXztd();
                }
                //国土部序时日志
                phjgService.findPhjgGzglListByGyId(gyGdxm.getGyId());
                //出让金及缴款
                phjgService.findPhjgCrjjkjlListByGyId(gyGdxm.getGyId());
                Date dgsj = gyGdxm.getDgSj();
                Date jgsj = gyGdxm.getJgSj();
                if(null != dgsj){
                    // minDays is the day count CalendarUtil.getDays returns for today and the
                    // planned start date, both first formatted to strings by formateDatetoStr.
                    Long minDays = CalendarUtil.getDays(CalendarUtil.formateDatetoStr(new Date()), CalendarUtil.formateDatetoStr(dgsj));
                    //未记录实际动工时间且相差天数不少于330天时提醒
                    if(null == phjgXmjcxx.getSjDgsj() && minDays >= 330){
                        gyGdxm.setXztdTx("1");
                    }else{
                        gyGdxm.setXztdTx("2");
                    }
                    //判断系统当前日期和开工日期是否是同一天
                    if (CalendarUtil.formateDatetoStr(new Date()).equals(CalendarUtil.formateDatetoStr(dgsj))) {
                        gyGdxm.setKgTx("1");
                    } else {
                        gyGdxm.setKgTx("2");
                    }
                }else{
                    gyGdxm.setXztdTx("2");
                    gyGdxm.setKgTx("2");
                }
                // The completion reminder follows the same same-day rule, using the planned
                // completion date.
                if(null != jgsj){
                    //判断系统当前日期和交工日期是否是同一天
                    if (CalendarUtil.formateDatetoStr(new Date()).equals(CalendarUtil.formateDatetoStr(jgsj))) {
                        gyGdxm.setJgTx("1");
                    } else {
                        gyGdxm.setJgTx("2");
                    }
                }else{
                    gyGdxm.setJgTx("2");
                }
                // The flags are persisted per project, so opening this page writes to every listed
                // row.
                baseDao.update(gyGdxm);
            }
        }
        splitParam.setQueryString("get_GY_GDXM_KJG");
        return "gyGdxmList";
    }

    /**
     * 进入出让金管理页面
     */
    public String openCrjGlList() throws Exception {
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        splitParam.setQueryParam(param);
        List<GyGdxm> list = publicDao.getObjectListByIbatisStr(param,"get_GY_GDXM_CRJ");
        if(CollectionUtils.isNotEmpty(list)){
            for(GyGdxm gyGdxm : list){
                List<PhjgCrjjkjl> phjgCrjjkjlList = phjgService.findPhjgCrjjkjlListByGyId(gyGdxm.getGyId());
                // One running total per installment number; only installments 1 to 4 are tracked,
                // and payment records with any other period are ignored.
                Double yj1 = 0.0,yj2 = 0.0,yj3 = 0.0,yj4 = 0.0;
                //已缴出让金(按期数合计)
                if(CollectionUtils.isNotEmpty(phjgCrjjkjlList)){
                    for(PhjgCrjjkjl phjgCrjjkjl : phjgCrjjkjlList){
                        // Records with no period or no paid amount are skipped. Example: payments
                        // of 50 and 30 for period "1" and 20 for period "2" give yj1 = 80, yj2 =
                        // 20, yj3 = yj4 = 0.
                        if(phjgCrjjkjl != null && StringUtils.isNotBlank(phjgCrjjkjl.getQs()) && phjgCrjjkjl.getYjJe() != null ){
                            if("1".equals(phjgCrjjkjl.getQs())){
                                yj1 += phjgCrjjkjl.getYjJe();
                            }else if("2".equals(phjgCrjjkjl.getQs())){
                                yj2 += phjgCrjjkjl.getYjJe();
                            }else if("3".equals(phjgCrjjkjl.getQs())){
                                yj3 += phjgCrjjkjl.getYjJe();
                            }else if("4".equals(phjgCrjjkjl.getQs())){
                                yj4 += phjgCrjjkjl.getYjJe();
                            }
                        }
                    }
                }
                //出让金提醒初始化
                gyGdxm.setCrjjnCjtx("2");
                gyGdxm.setCrjjnCjtxQh("");
                //查询出让的宗地 用地 对应的缴款情况
                List<GyCrjZfyd> gyCrjZfydList = gyCrjZfydService.findGyCrjZfydListByProid(gyGdxm.getGyId());
                if(CollectionUtils.isNotEmpty(gyCrjZfydList)){
                    for(GyCrjZfyd temp : gyCrjZfydList){
                        // The installment number is compared as text, so it selects the matching
                        // running total; schedule rows for periods beyond 4 leave the flags
                        // unchanged.
                        String qs = temp.getZfQh().toString();
                        if("1".equals(qs)){
                            initcrjTx(gyGdxm, temp, qs, yj1);
                        }else if("2".equals(qs)){
                            initcrjTx(gyGdxm, temp, qs, yj2);
                        }else if("3".equals(qs)){
                            initcrjTx(gyGdxm, temp, qs, yj3);
                        }else if("4".equals(qs)){
                            initcrjTx(gyGdxm, temp, qs, yj4);
                        }
                    }
                }
                // Saves the per-period and overdue flags computed by initcrjTx.
                baseDao.update(gyGdxm);
            }
        }
        splitParam.setQueryString("get_GY_GDXM_CRJ");
        return "gyGdxmcrjglList";
    }

    /**
     * 出让金提醒处理
     * @param temp
     * @param gyCrjZfyd
     * @param qs
     * @param yjhj
     */
    private GyGdxm initcrjTx(GyGdxm temp, GyCrjZfyd gyCrjZfyd, String qs, Double yjhj) {
        if(null != temp){
            if("1".equals(qs)){
                temp.setCrjjnTx1("2");
            }else if("2".equals(qs)){
                temp.setCrjjnTx2("2");
            }else if("3".equals(qs)){
                temp.setCrjjnTx3("2");
            }else if("4".equals(qs)){
                temp.setCrjjnTx4("2");
            }
            // A schedule row without a due date leaves the period flag at "2".
            if(null != gyCrjZfyd && null != gyCrjZfyd.getZfSj()){
                Long minDays = CalendarUtil.getDays(CalendarUtil.formateDatetoStr(gyCrjZfyd.getZfSj()), CalendarUtil.formateDatetoStr(new Date()));
                //相差0到30天内提醒
                if(minDays <= 30 && minDays >= 0){
                    if("1".equals(qs)){
                        temp.setCrjjnTx1("1");
                    }else if("2".equals(qs)){
                        temp.setCrjjnTx2("1");
                    }else if("3".equals(qs)){
                        temp.setCrjjnTx3("1");
                    }else if("4".equals(qs)){
                        temp.setCrjjnTx4("1");
                    }
                    //超期提醒
                    if(0== minDays && gyCrjZfyd.getZfJe() > yjhj){
                        temp.setCrjjnCjtx("1");
                        temp.setCrjjnCjtxQh(qs);
                    }
                }
            }
        }
        return temp;
    }

    // Adds display fields to one list row and returns that same map. GY_ID must be present,
    // because its toString is used to key the area query.
    private HashMap getOtherInfo(HashMap gdxmMap) throws Exception {
        HashMap idMap = new HashMap();
        idMap.put("GY_ID", gdxmMap.get("GY_ID").toString());
        //批准用地面积合计
        HashMap mjMap = publicDao.getHashMapByIbatisStr(idMap, "getPzydmjInfo");
        // Missing totals count as zero. Example: NYDHJ 1.5, JSYDHJ 2.25 and WLYDHJ null give HJ
        // 3.75, and WLYDHJ is shown as an empty string.
        Double nydhj = mjMap.get("NYDHJ") == null ? 0.00 : Double.valueOf(mjMap.get("NYDHJ").toString());
        Double jsydhj = mjMap.get("JSYDHJ") == null ? 0.00 : Double.valueOf(mjMap.get("JSYDHJ").toString());
        Double wlydhj = mjMap.get("WLYDHJ") == null ? 0.00 : Double.valueOf(mjMap.get("WLYDHJ").toString());
        Double hj = nydhj + jsydhj + wlydhj;
        // A zero area is shown as an empty string instead of a number; non-zero areas go through
        // CommonUtil.DoubleToString with 4 as the precision argument.
        gdxmMap.put("NYDHJ", nydhj == 0.0 ? "" : CommonUtil.DoubleToString(nydhj, 4));
        gdxmMap.put("JSYDHJ", jsydhj == 0.0 ? "" : CommonUtil.DoubleToString(jsydhj, 4));
        gdxmMap.put("WLYDHJ", wlydhj == 0.0 ? "" : CommonUtil.DoubleToString(wlydhj, 4));
        gdxmMap.put("HJ", hj == 0.0 ? "" : CommonUtil.DoubleToString(hj, 4));
        if (gdxmMap.get("TD_YT") != null) {
            String tdyt = gdxmMap.get("TD_YT").toString();
            // The first two characters of the land-use code are looked up separately to get the
            // name of its top-level category in TD_YT2, while the full code gives the detailed
            // name in TD_YT.
            String tdyt2 = tdyt.substring(0, 2);
            for (int j = 0; j < tdytType.size(); j++) {
                if (tdytType.get(j).getValue().equals(tdyt)) {
                    tdyt = tdytType.get(j).getName();
                    // Spaces and the tree-drawing character "├" are stripped from the dictionary
                    // name, since they belong to the drop-down layout and not the name.
                    tdyt = tdyt.replaceAll(" ", "");
                    tdyt = tdyt.replaceAll("├", "");
                }
                // When no dictionary entry matches, the raw code stays in TD_YT or TD_YT2.
                if (tdytType.get(j).getValue().equals(tdyt2)) {
                    tdyt2 = tdytType.get(j).getName();
                }
            }
            gdxmMap.put("TD_YT", tdyt);
            gdxmMap.put("TD_YT2", tdyt2);
        }
        //行政区名称
        if (gdxmMap.get("XZQ_DM") != null) {
            // The region code is the primary key of TdicXzqVo; an unknown code or a missing XZQ_DM
            // both give an empty region name.
            TdicXzqVo xzqVo = baseDao.getById(TdicXzqVo.class, gdxmMap.get("XZQ_DM").toString());
            gdxmMap.put("XZQ_MC", xzqVo == null ? "" : xzqVo.getXzqmc());
        } else {
            gdxmMap.put("XZQ_MC", "");
        }
        return gdxmMap;
    }

    // Lists auctioned projects through their own count and page queries, using the same filter and
    // paging steps as execute. Land-use names are resolved inline, with no area or region lookup.
    // It always renders the "guapai" view, and adds GY_FS "22" only when gdxmType is the GUAPAI
    // code.
    public String openCrhtList() throws Exception {
        if (page == null) {
            page = new PageAccessInfo();
            page.setPageSize(20);
        }
        HashMap param = getQueryParam();
        if (StringUtils.equals(gdxmType, BuildlandConstants.GdxmType.GUAPAI.getBm())) {
            param.put("GY_FS", "22");
        }
        Integer rowCount = (Integer) publicDao.getObjectByIbatisStr(param, "queryGdxmGuaPaiCount");
        if (rowCount != null) {
            page.setRowCount(rowCount);
        }
        Map pageMap = BeanUtils.describe(page);
        param.putAll(pageMap);
        List<HashMap> list = publicDao.getHashMapListByIbatisStr(param, "queryGdxmGuaPaiPageList");
        gyGdxmList = new ArrayList<HashMap>();
        for (int i = 0; i < list.size(); i++) {
            HashMap gpMap = list.get(i);
            if (gpMap.get("TD_YT") != null) {
                String tdyt = gpMap.get("TD_YT").toString();
                String tdyt2 = tdyt.substring(0, 2);
                for (int j = 0; j < tdytType.size(); j++) {
                    if (tdytType.get(j).getValue().equals(tdyt)) {
                        tdyt = tdytType.get(j).getName();
                        tdyt = tdyt.replaceAll(" ", "");
                        tdyt = tdyt.replaceAll("├", "");
                    }
                    if (tdytType.get(j).getValue().equals(tdyt2)) {
                        tdyt2 = tdytType.get(j).getName();
                    }
                }
                gpMap.put("TD_YT", tdyt);
                gpMap.put("TD_YT2", tdyt2);
            }
            gyGdxmList.add(gpMap);

        }
        setInitParam(param);
        return "guapai";
    }

    /**
     * 获得查询条件
     */
    private HashMap getQueryParam() throws Exception {
        HashMap param = new HashMap();
        String xzqdm = PlatformHelper.getUserXzqdm(ServletActionContext.getRequest());
        if (StringUtils.isNotBlank(paramString)) {
            // paramString arrives URL-encoded, so it is decoded as UTF-8 before parsing.
            paramString = URLDecoder.decode(paramString, "utf-8");
            param.putAll((HashMap) JSONUtil.deserialize(paramString));
        }
        if (param.get("BEGIN") != null || param.get("END") != null) {
        }
        // Keeps a requested region only when it lies inside the user's region. The user's code
        // with trailing zeros stripped is the prefix: for user 320500 the prefix is 3205, so a
        // request for 320581 is kept. A request for 310000, or no XZQDM at all, is replaced by
        // 320500.
        if (param.get("XZQDM") == null || !param.get("XZQDM").toString().startsWith(StringUtils.stripEnd(StringUtils.defaultString(xzqdm), "0"))) {
            param.put("XZQDM", xzqdm);
        }
        return param;
    }

    private void setInitParam(HashMap param) throws Exception {
        String xzqdm = PlatformHelper.getUserXzqdm(ServletActionContext.getRequest());
        paramString = JSONUtil.serialize(param);
        XzqModel xzqModel = new XzqModel(xzqdm);
        xzqList = xzqModel.getXzqList();
    }

    // Looks up a single value for the project in proid through the getPcInfo query and returns it
    // through PublicUtil.returnAjaxResponse.
    public String getPcInfo() throws Exception {
        HashMap param = new HashMap();
        param.put("GY_ID", proid);
        String pc = (String) publicDao.getObjectByIbatisStr(param, "getPcInfo");
        return PublicUtil.returnAjaxResponse(response, pc, "true");
    }

    // Prepares the start-workflow form without creating anything. A fresh UUID becomes the future
    // proid and instance id, and the definition wdid supplies the name and time limit.
    // createWorkFlow expects that proid back from the form.
    public String openWorkFlow() throws Exception {
        proMap = new HashMap();
        proMap.put("1", "普通");
        proMap.put("2", "紧急");
        proMap.put("3", "特急");
        proid = UUIDGenerator.generate();
        userid = PlatformHelper.getUserId();
        try {
            // With a blank wdid, or when the definition lookup throws, the view still opens with
            // workFlowName and intanceVo left unset.
            if (StringUtils.isNotBlank(wdid)) {
                PfWorkFlowDefineVo workFlowDefineVo = sysWorkFlowDefineService.getWorkFlowDefine(wdid);
                workFlowName = workFlowDefineVo.getWorkflowName();

                intanceVo = new PfWorkFlowInstanceVo();
                intanceVo.setWorkflowDefinitionId(wdid);
                intanceVo.setWorkflowIntanceId(proid);
                intanceVo.setProId(proid);
                intanceVo.setCreateUser(userid);
                intanceVo.setRemark("");
                intanceVo.setTimeLimit(workFlowDefineVo.getTimeLimit());
                // Priority defaults to "1", the first key in proMap.
                intanceVo.setPriority("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared so the form never carries a task id left over from a request.
        taskid = "";
        return "workflow";
    }

    // Maps the inspection or payment type to the query listing the projects that can still be
    // picked for it. An unrecognised type leaves splitParam as bound, and the dkList view still
    // opens.
    public String openDkList() throws Exception {
        String queryName = null;
        if (StringUtils.equals("kgxc", type)) {
            queryName = "get_NoSelect_PhjgKgxc_GDXM";
        } else if (StringUtils.equals("jgxc", type)) {
            queryName = "get_NoSelect_PhjgJgxc_GDXM";
        } else if (StringUtils.equals("crjtx", type)) {
            queryName = "get_NoSelect_PhjgCrjtx_GDXM";
        } else if (StringUtils.equals("crjcj", type)) {
            queryName = "get_NoSelect_PhjgCrjcj_GDXM";
        } else if (StringUtils.equals("jnwyj", type)) {
            queryName = "get_NoSelect_PhjgJnwyj_GDXM";
        }
        if (StringUtils.isNotBlank(queryName)) {
            HashMap param = new HashMap();
            param.put("TYPE", type);
            splitParam = new SplitParamImpl();
            splitParam.setQueryString(queryName);
            splitParam.setQueryParam(param);
        }
        return "dkList";
    }

    // Creates a workflow instance for one project and links the two, then writes {result, msg,
    // taskid} as JSON. The call needs proid, paramString, wdid and type. paramString is
    // URL-encoded JSON holding gyId and optionally zfQh, proName, priority and timeLimit. Without
    // a gyId nothing is created and the failure message is returned.
    public String createWorkFlow() throws Exception {
        String message = "操作失败！";
        String result = "false";
        if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(paramString) && StringUtils.isNotBlank(wdid) && StringUtils.isNotBlank(type)) {
            String jsonParam = URLDecoder.decode(paramString, "utf-8");
            HashMap<String, String> paramObj = (HashMap<String, String>) JSONUtil.deserialize(jsonParam);
            String gyId = MapUtils.getString(paramObj, "gyId");
            String zfQh = MapUtils.getString(paramObj, "zfQh");
            if(StringUtils.isNotBlank(gyId)){
                intanceVo = new PfWorkFlowInstanceVo();
                intanceVo.setWorkflowDefinitionId(wdid);
                intanceVo.setWorkflowIntanceId(proid);
                intanceVo.setProId(proid);
                userid = PlatformHelper.getUserId();
                if (StringUtils.isBlank(userid)) {
                    // A blank user id is replaced by "0" so the instance always has a creator.
                    userid = "0";
                }
                intanceVo.setCreateUser(userid);
                if (StringUtils.isNotBlank(paramObj.get("proName"))) {
                    intanceVo.setWorkflowIntanceName(paramObj.get("proName"));
                }
                // Payment-reminder and overdue flows are renamed from the project number and
                // installment, e.g. number B12 with zfQh 3 gives "B12第3期". This replaces any
                // proName given.
                if((StringUtils.equals("crjtx", type) || StringUtils.equals("crjcj", type)) && StringUtils.isNotBlank(gyId) && StringUtils.isNotBlank(zfQh)){
                    GyGdxm gdxm = baseDao.getById(GyGdxm.class,gyId);
                    if(gdxm != null && StringUtils.isNotBlank(gdxm.getBh())){
                        String name = gdxm.getBh() + "第" + zfQh + "期";
                        // Any literal text "null" in the built name is removed.
                        intanceVo.setWorkflowIntanceName(name.replaceAll("null", ""));
                    }
                }
                intanceVo.setPriority(paramObj.get("priority"));
                intanceVo.setCreateTime(CalendarUtil.getCurHMSDate());
                // String.valueOf keeps a missing timeLimit as the text "null".
                intanceVo.setTimeLimit(String.valueOf(paramObj.get("timeLimit")));

                // An exception here leaves this method before the response is written, so no JSON
                // reaches the caller.
                WorkFlowInfo infoObj = workFlowService.createWorkFlowInstance(intanceVo, userid);
                // Prefers the task assigned to the current user, so the page can open that user's
                // task directly.
                for (PfTaskVo taskVo : infoObj.getTargetTasks()) {
                    if (taskVo.getUserVo().getUserId().equals(userid)) {
                        taskid = taskVo.getTaskId();
                        break;
                    }
                }
                // Otherwise falls back to the first target task; with no target tasks taskid stays
                // empty.
                if (taskid == null || taskid.equals("")) {
                    for (Iterator iterator = infoObj.getTargetTasks().iterator(); iterator.hasNext(); ) {
                        PfTaskVo taskVo = (PfTaskVo) iterator.next();
                        taskid = taskVo.getTaskId();
                        break;
                    }
                }
                // Everything after creating the instance is in this try: any failure deletes the
                // instance again, so a workflow is not left without its project link, and result
                // stays "false".
                try {
                    //设定项目信息基础表"是否进入土地"为是
                    if(StringUtils.equals("kgxc", type) || StringUtils.equals("jgxc", type)){//如果是开工巡查和竣工巡查则做关联 并且创建相应的文件夹
                        PhjgXmjcxx xmjcxx = new PhjgXmjcxx();
                        // The base-information record shares the workflow's proid as its id, which
                        // is how PhjgXmjcxx is tied to this inspection flow.
                        xmjcxx.setXmjcxxId(proid);
                        xmjcxx.setGyId(gyId);
                        xmjcxx.setSftd("1");//是否进入土地(1:是、2 :否)
                        baseDao.save(xmjcxx);
                        //创建子文件夹
                        if(StringUtils.equals("kgxc", type)){
                            // Each flow gets a folder named after proid in the WORK_FLOW_STUFF
                            // workspace; completion inspections also get a "竣工巡查" subfolder below
                            // it.
                            Space space = nodeService.getWorkSpace(WORK_FLOW_STUFF, true);
                            nodeService.getNode(space.getId(), proid, true);

                        }else if(StringUtils.equals("jgxc", type)){
                            Space space = nodeService.getWorkSpace(WORK_FLOW_STUFF, true);
                            Node node = nodeService.getNode(space.getId(), proid, true);
                            nodeService.getNode(node.getId(), "竣工巡查", true);
                        }
                    }

                    PhjgGdxmRel rel = new PhjgGdxmRel();
                    rel.setPhjgGdxmRelId(UUIDGenerator.generate());
                    rel.setGyId(gyId);
                    rel.setPhjgId(proid);
                    rel.setType(type);
                    Integer maxXh = phjgService.findMaxXhByXcLx(gyId, type);
                    // Sequence numbers count the links per project and type: no earlier link gives
                    // 1, a current maximum of 3 gives 4.
                    rel.setXh(maxXh == null ? 1 : (maxXh + 1));
                        if((StringUtils.equals("crjtx", type) || StringUtils.equals("crjcj", type)) && StringUtils.isNotBlank(zfQh)){
                            //如果是缴款就要把期号信息关联上
                            rel.setZfQh(Integer.parseInt(zfQh));
                        }
                    baseDao.save(rel);
                    message = "";
                    result = "true";
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                    workFlowService.deleteWorkFlowInstance(userid, proid);
                }
            }
        }
        // The JSON reply is written whether or not the creation succeeded; taskid may be empty on
        // failure.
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
        return "none";
    }

    // Marks the project link of workflow proid with state 1 and writes only the message text, in
    // GBK. The reply is empty on success and the failure text otherwise. A proid with no link
    // still reports success.
    public String changeGdxmRelState() throws Exception {
        message = "操作失败！";
        result = "false";
        if (StringUtils.isNotBlank(proid)) {
            try {
                PhjgGdxmRel rel = phjgService.findByProid(proid);
                if (rel != null) {
                    rel.setState(1);
                    baseDao.update(rel);
                }
                message = "";
                result = "true";
            } catch (Exception e) {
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
     * 修改关联的供地项目的标示(sfxz)
     * @return
     */
    public String changeToXztd() throws Exception{
        try {
            if(StringUtils.isBlank(gyid) && StringUtils.isNotBlank(proid)){
                PhjgGdxmRel relvo = phjgService.findByProid(proid);
                if(null != relvo){
                    gyid = relvo.getGyId();
                }
            }
            if (StringUtils.isBlank(gyid)) {
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "操作失败!未找到对应的供地项目！"));
            }else{
                GyGdxm gyGdxm = gyGdxmService.findByGyId(gyid);
                if(null != gyGdxm){
                    gyGdxm.setSfxz("1");
                    gyGdxmService.update(gyGdxm);
                    Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "操作成功!"));
                }else{
                    Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "操作失败!根据gyid:" + gyid + "未找到对应的供地项目！"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "操作失败!"));
        }
        return "none";
    }

    /**
     * 刷新后续巡查记录的剩余面积
     */
    public String refreshRestArea() throws Exception{
        try {
            if(StringUtils.isNotBlank(dcjlId) && StringUtils.isNotBlank(proid)){
                //根据id获取工作台帐信息
                PhjgGzzlb gzzlb = phjgService.findPhjgGzzlbByProidDcjlId(dcjlId);
                List<PhjgGzzlb> gzzlbList = phjgService.findAllPhjgGzzlbListByProidOrderByXcXh(proid,type);
                if("1".equals(modifyType)){
                    //如果是新增，不需要刷新
                }else if("2".equals(modifyType)){
                    //如果是修改
                    if(null != gzzlb && null != gzzlbList && gzzlbList.size() > 0){
                        int xcxh = 0;
                        // bcmjOlds must hold the six pre-edit areas in the order used below,
                        // because they are read by index.
                        String [] bcmjOldsArr = StringUtils.split(bcmjOlds, ",");
                        //修改后的本次各面积
                        double bcYdmjNew = gzzlb.getBcYdmj() == null ? 0 : gzzlb.getBcYdmj().doubleValue();
                        double bcJzmjNew = gzzlb.getBcJzmj() == null ? 0 : gzzlb.getBcJzmj().doubleValue();
                        double bcSyJzmjNew = gzzlb.getBcSyJzmj() == null ? 0 : gzzlb.getBcSyJzmj().doubleValue();
                        double bcBgJzmjNew = gzzlb.getBcBgJzmj() == null ? 0 : gzzlb.getBcBgJzmj().doubleValue();
                        double bcJzJzmjNew = gzzlb.getBcJzJzmj() == null ? 0 : gzzlb.getBcJzJzmj().doubleValue();
                        double bcQtJzmjNew = gzzlb.getBcQtJzmj() == null ? 0 : gzzlb.getBcQtJzmj().doubleValue();
                        // Start inspections are ordered by their kgxc sequence; every other type
                        // uses the jgxc sequence.
                        if("kgxc".equals(type)){
                            xcxh = gzzlb.getKgxcXh();
                            for(PhjgGzzlb temp: gzzlbList ){
                                // Only records after the edited one change, since earlier
                                // remaining areas were computed before it. Each remaining area
                                // gains the old value and loses the new one: old land area 10, new
                                // 12 and a later remaining 50 gives 48.
                                if(xcxh < temp.getKgxcXh()){
                                    double syYdmjNew = temp.getSyYdmj() + Double.parseDouble(bcmjOldsArr[0]) - bcYdmjNew;
                                    double syJzmjNew = temp.getSyJzmj() + Double.parseDouble(bcmjOldsArr[1]) - bcJzmjNew;
                                    double sySyJzmjNew = temp.getSySyJzmj() + Double.parseDouble(bcmjOldsArr[2]) - bcSyJzmjNew;
                                    double syBgJzmjNew = temp.getSyBgJzmj() + Double.parseDouble(bcmjOldsArr[3]) - bcBgJzmjNew;
                                    double syJzJzmjNew = temp.getSyJzJzmj() + Double.parseDouble(bcmjOldsArr[4]) - bcJzJzmjNew;
                                    double syQtJzmjNew = temp.getSyQtJzmj() + Double.parseDouble(bcmjOldsArr[5]) - bcQtJzmjNew;
                                    temp.setSyYdmj(syYdmjNew);
                                    temp.setSyJzmj(syJzmjNew);
                                    temp.setSySyJzmj(sySyJzmjNew);
                                    temp.setSyBgJzmj(syBgJzmjNew);
                                    temp.setSyJzJzmj(syJzJzmjNew);
                                    temp.setSyQtJzmj(syQtJzmjNew);
                                    // Each adjusted record is saved one by one.
                                    phjgService.update(temp);
                                }
                            }
                        }else{
                            xcxh = gzzlb.getJgxcXh();
                            for(PhjgGzzlb temp: gzzlbList ){
                                if(xcxh < temp.getJgxcXh()){
                                    double syYdmjNew = temp.getSyYdmj() + Double.parseDouble(bcmjOldsArr[0]) - bcYdmjNew;
                                    double syJzmjNew = temp.getSyJzmj() + Double.parseDouble(bcmjOldsArr[1]) - bcJzmjNew;
                                    double sySyJzmjNew = temp.getSySyJzmj() + Double.parseDouble(bcmjOldsArr[2]) - bcSyJzmjNew;
                                    double syBgJzmjNew = temp.getSyBgJzmj() + Double.parseDouble(bcmjOldsArr[3]) - bcBgJzmjNew;
                                    double syJzJzmjNew = temp.getSyJzJzmj() + Double.parseDouble(bcmjOldsArr[4]) - bcJzJzmjNew;
                                    double syQtJzmjNew = temp.getSyQtJzmj() + Double.parseDouble(bcmjOldsArr[5]) - bcQtJzmjNew;
                                    temp.setSyYdmj(syYdmjNew);
                                    temp.setSyJzmj(syJzmjNew);
                                    temp.setSySyJzmj(sySyJzmjNew);
                                    temp.setSyBgJzmj(syBgJzmjNew);
                                    temp.setSyJzJzmj(syJzJzmjNew);
                                    temp.setSyQtJzmj(syQtJzmjNew);
                                    phjgService.update(temp);
                                }
                            }
                        }
                    }
                }else if("3".equals(modifyType)){
                    phjgService.refreshRestAreaOnDelOneRecord(proid,dcjlId,type);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Only failures render a JSON reply; success returns "none" without writing anything.
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "操作失败!"));
        }
        return "none";
    }

    /**
     * 文件管理
     * @return
     */
    public String manageXcFiles(){
        try {
            if(StringUtils.isNotBlank(dcjlId) && StringUtils.isNotBlank(proid)){
                Space space = null;
                //根据id获取工作台帐信息
                PhjgGzzlb gzzlb = phjgService.findPhjgGzzlbByProidDcjlId(dcjlId);
                List<PhjgGzzlb> gzzlbList = phjgService.findPhjgGzzlbListByProidOrderByXcXh(proid,type);
                String tmpDcjlId = gzzlb.getDcjlId();
                // The position is found by comparing dcjlId values.
                int size = gzzlbList.size(),xh = 0;
                String filename = "";
                for(int i = 0; i < size;i++){
                    if(StringUtils.equals(tmpDcjlId, gzzlbList.get(i).getDcjlId())){
                        xh = i + 1;
                        break;
                    }
                }
                //子文件夹设定
                filename = "巡查记录" + xh;

                space = nodeService.getWorkSpace(WORK_FLOW_STUFF, true);
                Node node1 = nodeService.getNode(space.getId(), proid, true);

                if(StringUtils.isNotBlank(filename) ){
                    Node fileNode = node1;
                    Node nodeChild = null;
                    // For an edit ("2") no record folder is touched. For a delete ("3") the folder
                    // is fetched and then removed. Any other type only fetches it through getNode
                    // with true.
                    if("2".equals(modifyType)){
                        //如果是修改，不加子文件夹
                    }else{
                        nodeChild = nodeService.getNode(fileNode.getId(), filename, true);
                        if("3".equals(modifyType)){
                            //如果是删除
                            nodeService.remove(nodeChild.getId());
                        }
                    }
                }
                ServletActionContext.getResponse().setCharacterEncoding("utf-8");
            }
        }catch(Exception e){
            // Errors are only printed; the method returns "none" in every case.
            e.printStackTrace();
        }
        return "none";
    }

    // Called by Struts through ServletResponseAware to hand over the current response before the
    // action method runs.
    @Override
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    // Getters and setters let Struts bind request parameters into the fields and let the JSPs read
    // the results.
    public String getParamString() {
        return paramString;
    }

    public void setParamString(String paramString) {
        this.paramString = paramString;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public PageAccessInfo getPage() {
        return page;
    }

    public void setPage(PageAccessInfo page) {
        this.page = page;
    }

    public String getGdxmType() {
        return gdxmType;
    }

    public void setGdxmType(String gdxmType) {
        this.gdxmType = gdxmType;
    }

    public List<TdicXzqVo> getXzqList() {
        return xzqList;
    }

    public void setXzqList(List<TdicXzqVo> xzqList) {
        this.xzqList = xzqList;
    }

    public List<PublicVo> getTzztxzType() {
        return tzztxzType;
    }

    public void setTzztxzType(List<PublicVo> tzztxzType) {
        this.tzztxzType = tzztxzType;
    }

    public List<PublicVo> getQysslxType() {
        return qysslxType;
    }

    public void setQysslxType(List<PublicVo> qysslxType) {
        this.qysslxType = qysslxType;
    }

    public List<PublicVo> getCrType() {
        return crType;
    }

    public void setCrType(List<PublicVo> crType) {
        this.crType = crType;
    }

    public List<PublicVo> getTdjbType() {
        return tdjbType;
    }

    public void setTdjbType(List<PublicVo> tdjbType) {
        this.tdjbType = tdjbType;
    }

    public List<PublicVo> getHyflType() {
        return hyflType;
    }

    public void setHyflType(List<PublicVo> hyflType) {
        this.hyflType = hyflType;
    }

    public List<PublicVo> getBoolListNumber() {
        return boolListNumber;
    }

    public void setBoolListNumber(List<PublicVo> boolListNumber) {
        this.boolListNumber = boolListNumber;
    }

    public List<PublicVo> getSdcylbType() {
        return sdcylbType;
    }

    public void setSdcylbType(List<PublicVo> sdcylbType) {
        this.sdcylbType = sdcylbType;
    }

    public List<PublicVo> getTdytType() {
        return tdytType;
    }

    public void setTdytType(List<PublicVo> tdytType) {
        this.tdytType = tdytType;
    }

    public List<PublicVo> getJjkfqEmnu() {
        return jjkfqEmnu;
    }

    public void setJjkfqEmnu(List<PublicVo> jjkfqEmnu) {
        this.jjkfqEmnu = jjkfqEmnu;
    }

    public List<PublicVo> getClTypeList() {
        return clTypeList;
    }

    public void setClTypeList(List<PublicVo> clTypeList) {
        this.clTypeList = clTypeList;
    }

    public List<PublicVo> getMaxMinTypeList() {
        return maxMinTypeList;
    }

    public void setMaxMinTypeList(List<PublicVo> maxMinTypeList) {
        this.maxMinTypeList = maxMinTypeList;
    }

    public List<HashMap> getGyGdxmList() {
        return gyGdxmList;
    }

    public void setGyGdxmList(List<HashMap> gyGdxmList) {
        this.gyGdxmList = gyGdxmList;
    }

    public String getRemiseType() {
        return remiseType;
    }

    public void setRemiseType(String remiseType) {
        this.remiseType = remiseType;
    }

    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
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

    public HashMap getProMap() {
        return proMap;
    }

    public void setProMap(HashMap proMap) {
        this.proMap = proMap;
    }

    public String getWorkFlowName() {
        return workFlowName;
    }

    public void setWorkFlowName(String workFlowName) {
        this.workFlowName = workFlowName;
    }

    public PfWorkFlowInstanceVo getIntanceVo() {
        return intanceVo;
    }

    public void setIntanceVo(PfWorkFlowInstanceVo intanceVo) {
        this.intanceVo = intanceVo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGyid() { return gyid; }

    public void setGyid(String gyid) { this.gyid = gyid; }

    public String getDcjlId() { return dcjlId; }

    public void setDcjlId(String dcjlId) { this.dcjlId = dcjlId; }

    public String getModifyType() { return modifyType; }

    public void setModifyType(String modifyType) { this.modifyType = modifyType; }

    public String getBcmjOlds() { return bcmjOlds; }

    public void setBcmjOlds(String bcmjOlds) { this.bcmjOlds = bcmjOlds; }
}
