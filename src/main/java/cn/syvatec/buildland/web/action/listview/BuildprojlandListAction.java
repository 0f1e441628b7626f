/*
 * Serves a Struts2 screen that queries land records for reported construction projects, plus a
 * chart of per-type totals, per-project plot and supply lists, and a business-track popup. Request
 * values (paramString, page, proid, type) are bound through setters before an action method runs.
 * execute and openChart build a filter with getQueryParam, run named iBatis statements through
 * publicDao, then call setInitParam to re-serialize the filter and load the district list for the
 * view. The popup methods share leftJson, detailJson and type: getItemListJson builds the left
 * item list, picks the first item's id, and passes it to getItemInfoJson to fill the detail.
 */
package cn.syvatec.buildland.web.action.listview;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.TLandJsydysSpb;
import cn.syvatec.buildland.entity.TdicXzqVo;
import cn.syvatec.buildland.model.PageAccessInfo;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.service.BlPlotJsydysRelService;
import cn.syvatec.buildland.service.BlProjBuildService;
import cn.syvatec.buildland.service.GyGdxmDkPcRelService;
import cn.syvatec.buildland.service.GyGdxmService;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.generic.util.Struts2Utils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 报件项目用地表查询列表
 */
@Results({
        // Each result name returned by an action method maps to a view here; the AJAX methods
        // return "none", so Struts renders no view and the JSON written by Struts2Utils is the
        // whole response.
        @Result(name = "success", location = "/WEB-INF/views/listview/report/buildprojland-list.ftl"),
        @Result(name = "success1", location = "/WEB-INF/views/listview/report/buildprojland-list1.ftl"),
        @Result(name = "plotlist", location = "/WEB-INF/views/listview/report/buildprojplot-list.ftl"),
        @Result(name = "supplylist", location = "/WEB-INF/views/listview/report/supplyplot-list.ftl"),
        @Result(name = "chart", location = "/WEB-INF/views/listview/report/report-proj-build-account.jsp"),
        @Result(name = "busiTrack", location = "/WEB-INF/views/listview/busi-track.jsp")
})
public class BuildprojlandListAction {

    @Autowired
    BaseDao baseDao;
    @Autowired
    PublicDao publicDao;
    @Autowired
    BlProjBuildService blProjBuildService;
    @Autowired
    GyGdxmDkPcRelService gyGdxmDkPcRelService;
    @Autowired
    GyGdxmService gyGdxmService;
    @Autowired
    BlPlotJsydysRelService blPlotJsydysRelService;

    // JSON filter sent URL-encoded by the view; after a query it holds the plain serialized filter
    // (defaults and paging included), so the page can resubmit it.
    private String paramString;

    // Rows from getProjBuildAccountList, with a totals row appended by openChart.
    private List<HashMap> projBuildAccountList;

    private List<TdicXzqVo> xzqList;

    private String projbuildJson;

    // Paging state; when the request binds none, execute creates one with 10 rows per page.
    PageAccessInfo page;

    // Shared output of execute, plotlist and supplylist, read by whichever view the call returns.
    List<Map> resultList;

    // The four lookup lists are injected by bean name and only exposed to the views through
    // getters.
    @Resource
    @Qualifier("spztList")
    List<PublicVo> spztList;//审批状态

    @Resource
    @Qualifier("tdytType")
    List<PublicVo> tdytType;//土地用途

    @Resource
    @Qualifier("gyfsType")
    List<PublicVo> gyfsType;//供应方式

    @Resource
    @Qualifier("bpTypeList")
    List<PublicVo> bpTypeList;//报件类型

    // Project id (PB_ID) for the lists and popup; in getItemInfo it carries the item id chosen in
    // the left list instead.
    private String proid;

    private String leftJson;

    private String detailJson;

    // Popup module selector: "1" pre-examination record, "2" the project itself, "4" supply items;
    // other values give an empty list and detail.
    private String type;

    public String execute() throws Exception {
        if (page == null) {
            page = new PageAccessInfo();
            page.setPageSize(10);
        }

        HashMap param = getQueryParam();
        // The count runs on the filter alone, before the paging keys are merged in below.
        Object rowCount = publicDao.getObjectByIbatisStr(param, "queryBuildProjlandCount");
        if (rowCount != null) {
            // The count result is parsed with Integer.parseInt, so it must come back in integer
            // form.
            page.setRowCount(Integer.parseInt(rowCount.toString()));
        }
        // BeanUtils.describe turns page's readable properties into string values keyed by property
        // name, which the list query then reads.
        Map pageMap = BeanUtils.describe(page);
        param.putAll(pageMap);

        resultList = publicDao.getObjectListByIbatisStr(param, "queryBuildProjland");
        // Must run after the queries so paramString echoes the filter that was actually used.
        setInitParam(param);
        return "success";
    }

    public String openChart() throws Exception {
        HashMap param = getQueryParam();
        projBuildAccountList = publicDao.getHashMapListByIbatisStr(param, "getProjBuildAccountList");
        // Guarding null keeps the loop and the totals row below working when the statement returns
        // nothing.
        if (projBuildAccountList == null) {
            projBuildAccountList = new ArrayList<HashMap>();
        }
        Integer count = 0;
        Integer yspCount = 0;
        Integer wspCount = 0;
        Double area = 0.0;
        Double nyd = 0.0;
        Double nyd_gd = 0.0;
        Double jsyd = 0.0;
        Double wlyd = 0.0;
        Integer dksum = 0;

        for (int i = 0; i < projBuildAccountList.size(); i++) {
            HashMap map = projBuildAccountList.get(i);
            // Rows with no PROJ_TYPE get an empty BJLX; codes matching none of the three constants
            // keep their raw code as the label.
            String type = "";
            if (map.get("PROJ_TYPE") != null) {
                type = map.get("PROJ_TYPE").toString();
                if (type.equals(BuildlandConstants.Bplx.DDXZ.getBm())) {
                    type = BuildlandConstants.Bplx.DDXZ.getMc();
                } else if (type.equals(BuildlandConstants.Bplx.PCXM.getBm())) {
                    type = BuildlandConstants.Bplx.PCXM.getMc();
                } else if (type.equals(BuildlandConstants.Bplx.GGXM.getBm())) {
                    type = BuildlandConstants.Bplx.GGXM.getMc();
                }
            }
            map.put("BJLX", type);

            if (map.get("PB_ID") != null) {
                // PB_ID is summed as a number here, so in these rows it holds a count rather than
                // an id.
                count = count + CommonUtil.StringToInteger(map.get("PB_ID").toString());
            }
            if (map.get("YSP") != null) {
                yspCount = yspCount + CommonUtil.StringToInteger(map.get("YSP").toString());
            }
            if (map.get("WSP") != null) {
                wspCount = wspCount + CommonUtil.StringToInteger(map.get("WSP").toString());
            }
            if (map.get("AREA") != null) {
                // Areas are parsed by CommonUtil and summed as doubles; for example AREA values
                // "1.5" and "2.25" on two rows total 3.75.
                area = area + CommonUtil.StringToDouble(map.get("AREA").toString(), 4, false);
            }
            if (map.get("NYD_AREA") != null) {
                nyd = nyd + CommonUtil.StringToDouble(map.get("NYD_AREA").toString(), 4, false);
            }
            if (map.get("GD_AREA") != null) {
                nyd_gd = nyd_gd + CommonUtil.StringToDouble(map.get("GD_AREA").toString(), 4, false);
            }
            if (map.get("JSYD_AREA") != null) {
                jsyd = jsyd + CommonUtil.StringToDouble(map.get("JSYD_AREA").toString(), 4, false);
            }
            if (map.get("WLYD_AREA") != null) {
                wlyd = wlyd + CommonUtil.StringToDouble(map.get("WLYD_AREA").toString(), 4, false);
            }
            if (map.get("REL") != null) {
                dksum = dksum + CommonUtil.StringToInteger(map.get("REL").toString());
            }
        }
        // Totals row labeled "合计", with the same keys as the data rows so the chart view renders
        // it as the last row.
        HashMap map = new HashMap();
        map.put("BJLX", "合计");
        map.put("PB_ID", count);
        map.put("YSP", yspCount);
        map.put("WSP", wspCount);
        map.put("AREA", area);
        map.put("NYD_AREA", nyd);
        map.put("GD_AREA", nyd_gd);
        map.put("JSYD_AREA", jsyd);
        map.put("WLYD_AREA", wlyd);
        map.put("REL", dksum);
        projBuildAccountList.add(map);

        // Serialized after the totals row is added, so the JSON includes it.
        projbuildJson = JSONUtil.serialize(projBuildAccountList);
        setInitParam(param);
        return "chart";
    }

    private HashMap getQueryParam() throws Exception {
        HashMap param = new HashMap();
        String xzqdm = PlatformHelper.getUserXzqdm(ServletActionContext.getRequest());
        if (StringUtils.isNotBlank(paramString)) {
            // paramString is overwritten with its decoded form before being parsed into the filter
            // map.
            paramString = URLDecoder.decode(paramString, "utf-8");
            param.putAll((HashMap) JSONUtil.deserialize(paramString));
        }
        // Defaults apply only when both BEGIN and END are absent; if either is supplied, neither
        // is filled in.
        if (param.get("BEGIN") == null && param.get("END") == null) {
            if (param.get("YEAR") == null) {
                // YEAR is filled only when missing, yet BEGIN and END are still set to the current
                // year's first day through today.
                param.put("YEAR", CalendarUtil.getYear());
            }
            param.put("BEGIN", CalendarUtil.getCurrentYearFirst());
            param.put("END", CalendarUtil.getCurStrDate());
        }
        // The user's district code, with trailing zeros stripped, must prefix the requested XZQDM;
        // for a user code "320100" the prefix is "3201", so "320106" is kept and "320200" is
        // replaced with "320100".
        if (param.get("XZQDM") == null || !param.get("XZQDM").toString().startsWith(StringUtils.stripEnd(StringUtils.defaultString(xzqdm), "0"))) {
            param.put("XZQDM", xzqdm);
        }
        return param;
    }

    private void setInitParam(HashMap param) throws Exception {
        String xzqdm = PlatformHelper.getUserXzqdm(ServletActionContext.getRequest());
        // Serializes the final filter back into paramString for the view to resubmit.
        paramString = JSONUtil.serialize(param);
        //查询行政区
        XzqModel xzqModel = new XzqModel(xzqdm);
        // The district choices come from the logged-in user's district code, not from the filter.
        xzqList = xzqModel.getXzqList();
    }

    public String plotlist() throws Exception {
        HashMap<String, Object> paramMap = new HashMap<String, Object>();
        // Filters only by project id; no paging or district rule applies here.
        paramMap.put("PB_ID", proid);
        resultList = publicDao.getObjectListByIbatisStr(paramMap, "queryBuildProjPlot");
        return "plotlist";
    }

    public String supplylist() throws Exception {
        HashMap<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("PB_ID", proid);
        // Uses the same statement that getItemListJson runs for type "4".
        resultList = publicDao.getObjectListByIbatisStr(paramMap, "queryGyGdxmListByPbId");
        return "supplylist";
    }

    /**
     * 辅助功能：调出业务流转弹出框
     *
     * @return
     * @throws Exception
     */
    public String openBusiTrack() throws Exception {
        // Forces the project module so the popup opens on the project itself, whatever type was
        // bound.
        type = "2";
        getItemListJson();
        return "busiTrack";
    }

    /**
     * 获取业务流转左边信息和右边详情
     *
     * @return
     * @throws Exception
     */
    public String getItemList() throws Exception {
        // Uses the type bound from the request, unlike openBusiTrack.
        getItemListJson();
        HashMap map = new HashMap();
        map.put("leftJson", leftJson);
        map.put("detailJson", detailJson);
        //给AJAX返回值
        Struts2Utils.renderJson(JSONUtil.serialize(map));
        return "none";
    }

    /**
     * 获取业务流转右边详情
     *
     * @return
     * @throws Exception
     */
    public String getItemInfo() throws Exception {
        // For type "2" getItemInfoJson reloads by proid and ignores this argument; types "1" and
        // "4" use it as the record id.
        getItemInfoJson(proid);
        HashMap map = new HashMap();
        map.put("detailJson", detailJson);
        //给AJAX返回值
        Struts2Utils.renderJson(JSONUtil.serialize(map));
        return "none";
    }

    private void getItemListJson() throws Exception {
        // Defaults are set first, so an unknown proid leaves "[{}]" and "{}" for the view.
        leftJson = "[{}]";
        detailJson = "{}";
        BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class, proid);
        if (blProjBuild != null) {
            String tempId = "";
            List<HashMap> itemList = new ArrayList<HashMap>();
            if ("1".equals(type)) {
                //初始化预审编号选择
                HashMap map = new HashMap();
                //根据项目id查询关联预审查询宗地信息
                TLandJsydysSpb ysSpb = blPlotJsydysRelService.findTLandJsydysSpbByProId(blProjBuild.getPbId());
                if (ysSpb == null) {
                    // Falls back to a second lookup with proid when the lookup by the loaded
                    // project's id finds nothing.
                    ysSpb = blPlotJsydysRelService.findTLandJsydysSpbByPbId(proid);
                }
                if (ysSpb != null) {
                    // The pre-examination id becomes the detail selection.
                    tempId = ysSpb.getYsId();
                    map.put("itemId", ysSpb.getYsId());
                    if (StringUtils.isNotBlank(ysSpb.getXmmc())) {
                        map.put("itemName", ysSpb.getXmmc());
                    } else {
                        map.put("itemName", "");
                    }
                    itemList.add(map);
                }
            } else if ("2".equals(type)) {
                //初始化配置信息
                HashMap map = new HashMap();
                map.put("itemId", blProjBuild.getPbId());
                if (StringUtils.isNotBlank(blProjBuild.getProjName())) {
                    map.put("itemName", blProjBuild.getProjName());
                } else {
                    map.put("itemName", "");
                }
                itemList.add(map);
                // The project's own id becomes the detail selection, so the popup opens on its
                // details.
                tempId = blProjBuild.getPbId();
            } else if ("4".equals(type)) {
                HashMap param = new HashMap();
                param.put("PB_ID", proid);
                List<HashMap> list = publicDao.getHashMapListByIbatisStr(param, "queryGyGdxmListByPbId");
                if (list != null && list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        HashMap map = new HashMap();
                        //初始化配置信息
                        map.put("itemId", list.get(i).get("GY_ID").toString());
                        if (list.get(i).get("XM_MC") != null && StringUtils.isNotBlank(list.get(i).get("XM_MC").toString())) {
                            map.put("itemName", list.get(i).get("XM_MC").toString());
                        } else {
                            map.put("itemName", "");
                        }
                        itemList.add(map);
                    }
                }
                if (itemList != null && itemList.size() > 0) {
                    HashMap firstMap = itemList.get(0);
                    if (firstMap.get("itemId") != null && StringUtils.isNotBlank(firstMap.get("itemId").toString())) {
                        // The first supply item becomes the default selection; with no rows tempId
                        // stays blank and the detail stays "{}".
                        tempId = firstMap.get("itemId").toString();
                    }
                }
            }
            leftJson = JSONUtil.serialize(itemList);
            // Fills detailJson for the chosen id; when the project exists but type matches no
            // branch, leftJson is "[]" and detail stays "{}".
            getItemInfoJson(tempId);
        }
    }

    /**
     * 根据模块和id获取数据
     *
     * @param id
     */
    private void getItemInfoJson(String id) throws Exception {
        // Reset first so a blank id yields "{}" instead of the previous detail.
        detailJson = "{}";
        if (StringUtils.isNotBlank(id)) {
            // Keys other than itemId are Chinese display labels, and optional fields are added
            // only when they have a value.
            HashMap itemMap = new HashMap();
            //判断当前选择模块
            if ("1".equals(type)) {
                TLandJsydysSpb ysSpb = baseDao.getById(TLandJsydysSpb.class, id);
                itemMap.put("itemId", ysSpb.getYsId());
                //项目名称
                if (StringUtils.isNotBlank(ysSpb.getXmmc())) {
                    itemMap.put("项目名称", ysSpb.getXmmc());
                }
                //申批表编号
                if (StringUtils.isNotBlank(ysSpb.getBh())) {
                    itemMap.put("编号", ysSpb.getBh());
                }
                //建设项目申请单位
                if (StringUtils.isNotBlank(ysSpb.getJsxmSqdw())) {
                    itemMap.put("建设项目申请单位", ysSpb.getJsxmSqdw());
                }
                //审批表填写日期
                if (ysSpb.getSptxDate() != null) {
                    itemMap.put("审批表填写日期", CalendarUtil.formateToStrChinaYMDDate(ysSpb.getSptxDate()));
                }
                //项目拟建地点
                if (StringUtils.isNotBlank(ysSpb.getXmNjdd())) {
                    itemMap.put("项目拟建地点", ysSpb.getXmNjdd());
                }
                //用地总面积
                if (ysSpb.getXmArea() != null) {
                    // Areas are formatted to strings through CommonUtil.DoubleToString with the
                    // arguments 4 and false.
                    itemMap.put("用地总面积", CommonUtil.DoubleToString(ysSpb.getXmArea(), 4, false));
                }
                //农用地面积
                if (ysSpb.getXmNydArea() != null) {
                    itemMap.put("农用地面积", CommonUtil.DoubleToString(ysSpb.getXmNydArea(), 4, false));
                }
            } else if ("2".equals(type)) {
                // Loads by proid, not by id, so this branch always shows the current project.
                BlProjBuild blProjBuild = baseDao.getById(BlProjBuild.class, proid);
                if (blProjBuild != null) {
                    itemMap.put("itemId", blProjBuild.getPbId());
                    //报件类型
                    if (StringUtils.isNotBlank(blProjBuild.getProjType())) {
                        // Same code-to-name mapping as in openChart; a code matching none of the
                        // three leaves the label out.
                        if (blProjBuild.getProjType().equals(BuildlandConstants.Bplx.DDXZ.getBm())) {
                            itemMap.put("报件类型", BuildlandConstants.Bplx.DDXZ.getMc());
                        } else if (blProjBuild.getProjType().equals(BuildlandConstants.Bplx.PCXM.getBm())) {
                            itemMap.put("报件类型", BuildlandConstants.Bplx.PCXM.getMc());
                        } else if (blProjBuild.getProjType().equals(BuildlandConstants.Bplx.GGXM.getBm())) {
                            itemMap.put("报件类型", BuildlandConstants.Bplx.GGXM.getMc());
                        }
                    }
                    //项目名称
                    itemMap.put("项目名称", blProjBuild.getProjName() == null ? "" : blProjBuild.getProjName());
                    //用地单位
                    if (StringUtils.isNotBlank(blProjBuild.getUnitName())) {
                        itemMap.put("用地单位", blProjBuild.getUnitName());
                    }
                    //上报文号
                    if (StringUtils.isNotBlank(blProjBuild.getFromBpjNo())) {
                        itemMap.put("上报文号", blProjBuild.getFromBpjNo());
                    }
                    //省批文号
                    if (StringUtils.isNotBlank(blProjBuild.getReplyIssue())) {
                        itemMap.put("省批文号", blProjBuild.getReplyIssue());
                    }
                    //省批准日期
                    if (blProjBuild.getReplyDate() != null) {
                        itemMap.put("省批准日期", CalendarUtil.formateToStrChinaYMDDate(blProjBuild.getReplyDate()));
                    }
                }
            } else if ("4".equals(type)) {
                // Looks up the supply item through the service by the selected id; when it is not
                // found, the map stays empty.
                GyGdxm gyGdxm = gyGdxmService.findByGyId(id);
                if (gyGdxm != null) {
                    itemMap.put("itemId", gyGdxm.getGyId());
                    //项目名称
                    itemMap.put("项目名称", gyGdxm.getXmMc() == null ? "" : gyGdxm.getXmMc());
                    //用地单位
                    if (StringUtils.isNotBlank(gyGdxm.getLandUser())) {
                        itemMap.put("用地单位", gyGdxm.getLandUser());
                    }
                    //供应面积
                    if (gyGdxm.getGyMj() != null) {
                        itemMap.put("供应面积", CommonUtil.DoubleToString(gyGdxm.getGyMj(), 4, false));
                    }
                    //供应方式
                    if (StringUtils.isNotBlank(gyGdxm.getGyFs())) {
                        itemMap.put("供应方式", gyGdxm.getGyFs());
                    }
                    //土地用途
                    if (StringUtils.isNotBlank(gyGdxm.getTdYt())) {
                        itemMap.put("土地用途", gyGdxm.getTdYt());
                    }
                }
            }
            // A type matching no branch leaves itemMap empty, which serializes to "{}".
            detailJson = JSONUtil.serialize(itemMap);
        }
    }

    // Read by the list, plot and supply views.
    public List<Map> getResultList() {
        return resultList;
    }

    public String getProid() {
        return proid;
    }

    // Bound from the request before any action method runs.
    public void setProid(String proid) {
        this.proid = proid;
    }

    public PageAccessInfo getPage() {
        return page;
    }

    public void setPage(PageAccessInfo page) {
        this.page = page;
    }

    public String getParamString() {
        return paramString;
    }

    // Receives the URL-encoded JSON filter from the view; getQueryParam decodes it.
    public void setParamString(String paramString) {
        this.paramString = paramString;
    }

    public List<HashMap> getProjBuildAccountList() {
        return projBuildAccountList;
    }

    public void setProjBuildAccountList(List<HashMap> projBuildAccountList) {
        this.projBuildAccountList = projBuildAccountList;
    }

    public List<TdicXzqVo> getXzqList() {
        return xzqList;
    }

    public void setXzqList(List<TdicXzqVo> xzqList) {
        this.xzqList = xzqList;
    }

    public String getProjbuildJson() {
        return projbuildJson;
    }

    public void setProjbuildJson(String projbuildJson) {
        this.projbuildJson = projbuildJson;
    }

    public void setResultList(List<Map> resultList) {
        this.resultList = resultList;
    }

    public List<PublicVo> getSpztList() {
        return spztList;
    }

    public void setSpztList(List<PublicVo> spztList) {
        this.spztList = spztList;
    }

    public List<PublicVo> getTdytType() {
        return tdytType;
    }

    public void setTdytType(List<PublicVo> tdytType) {
        this.tdytType = tdytType;
    }

    public List<PublicVo> getGyfsType() {
        return gyfsType;
    }

    public void setGyfsType(List<PublicVo> gyfsType) {
        this.gyfsType = gyfsType;
    }

    public List<PublicVo> getBpTypeList() {
        return bpTypeList;
    }

    public void setBpTypeList(List<PublicVo> bpTypeList) {
        this.bpTypeList = bpTypeList;
    }

    public String getLeftJson() {
        return leftJson;
    }

    public void setLeftJson(String leftJson) {
        this.leftJson = leftJson;
    }

    public String getDetailJson() {
        return detailJson;
    }

    public void setDetailJson(String detailJson) {
        this.detailJson = detailJson;
    }

    public String getType() {
        return type;
    }

    // Bound from the request for getItemList and getItemInfo; openBusiTrack overwrites it with
    // "2".
    public void setType(String type) {
        this.type = type;
    }
}
