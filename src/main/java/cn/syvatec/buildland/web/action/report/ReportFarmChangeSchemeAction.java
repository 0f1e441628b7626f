/*
 * Lets a user edit a project's farmland conversion scheme and the amounts of each land-use plan
 * that the project uses, as a Struts2 action whose fields are bound from the request. execute
 * makes sure a BlFarmChangeScheme row exists for proid and builds the rows the input page shows;
 * gettdlyjhJsydHjListToJsonByProid builds the same rows as a JSON string. saveRecord takes the
 * page's parallel arrays, checks each posted amount against the plan's remaining quota and writes
 * the amounts back. The map keys built in execute and the JSON method ("xzqmc", "jhnd", "jhhjId"
 * and the rest) are what the page reads, so the two builders must stay in step.
 */
package cn.syvatec.buildland.web.action.report;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlFarmChangeScheme;
import cn.syvatec.buildland.entity.TdlyjhJsydHj;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.service.ReportFarmChangeSchemeService;
import cn.syvatec.buildland.service.TdlyjhHjService;
import cn.syvatec.buildland.service.TdlyjhLxService;
import cn.syvatec.buildland.service.TdlyjhService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 项目用地的转换方案，也就是农转用的内容。
 */
@Results(
        {@Result(name = "input", location = "/WEB-INF/views/report/report-farm-change-scheme.jsp")}
)
public class ReportFarmChangeSchemeAction {

    private BlFarmChangeScheme blFarmChangeScheme;
    private String proid;
    private String fcsId;
    // Display rows for the input page, one map per TdlyjhJsydHj, filled by execute.
    private List<Map> tdlyjhJsydHjList;
    @Autowired
    BaseDao baseDao;
    @Autowired
    PublicDao publicDao;

    @Autowired
    ReportFarmChangeSchemeService reportFarmChangeSchemeService;

    @Autowired
    TdlyjhHjService tdlyjhHjService;

    @Autowired
    TdlyjhLxService tdlyjhLxService;

    @Autowired
    TdlyjhService tdlyjhService;

    // Parallel arrays posted by the page: index i of jhIdArr and of each amount array belongs to
    // the record jhhjIdArr[i], so each must be at least as long as jhhjIdArr.
    private String[] jhhjIdArr;
    private String[] jhIdArr;
    private BigDecimal[] hjxzjsydmjArr;
    private BigDecimal[] hjnydmjArr;
    private BigDecimal[] hjgdmjArr;
    private BigDecimal[] hjwslydmjArr;
    // Holds the JSON text built by gettdlyjhJsydHjListToJsonByProid.
    private String message;

    public String execute() throws Exception {

        // A blank proid gets a freshly generated id, so the lookup below works on a new project
        // key.
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        blFarmChangeScheme = reportFarmChangeSchemeService.findBlFarmChangeSchemeByProId(proid);
        // When no scheme is found, one is created with a new fcsId and saved at once, so a later
        // saveRecord finds a row to update.
        if (blFarmChangeScheme == null) {
            blFarmChangeScheme = new BlFarmChangeScheme();
            blFarmChangeScheme.setProId(proid);
            blFarmChangeScheme.setFcsId(UUIDGenerator.generate());
            baseDao.save(blFarmChangeScheme);
        }


        //土地利用计划用地的项目
        List<TdlyjhJsydHj> hjList = tdlyjhHjService.findTdlyjhJsydHjByJsyd(proid);
        Iterator<TdlyjhJsydHj> iterator = hjList.iterator();

        tdlyjhJsydHjList=new ArrayList<Map>();
        XzqModel xzqModel=null;
        while (iterator.hasNext()){
            TdlyjhJsydHj tdlyjhJsydHj = iterator.next();
            Map hjMap = new HashMap();
            xzqModel = new XzqModel(tdlyjhJsydHj.getXzqdm());
            hjMap.put("xzqmc",xzqModel.getXzqname());
            hjMap.put("jhnd",tdlyjhJsydHj.getJhnd());
            // Plan type name comes through a chain: the plan found by jhId gives jhlxId, which
            // gives the plan type and its name; a null at any step throws and ends the request.
            hjMap.put("jhlxmc",tdlyjhLxService.findTdjhlx(tdlyjhService.findTdlyjh(tdlyjhJsydHj.getJhId()).getJhlxId()).getJhlxMc());
            hjMap.put("xzjsydmj",tdlyjhJsydHj.getHjmjXzjsydzl());
            hjMap.put("nydmj",tdlyjhJsydHj.getHjmjNyd());
            hjMap.put("gdmj",tdlyjhJsydHj.getHjmjGd());
            hjMap.put("wslydmj",tdlyjhJsydHj.getHjmjWlyd());
            hjMap.put("jhhjId",tdlyjhJsydHj.getJhhjId());
            hjMap.put("jhId",tdlyjhJsydHj.getJhId());
            tdlyjhJsydHjList.add(hjMap);
        }
        // "success" is returned although the class maps only an "input" result.
        return "success";
    }

    public String saveRecord() throws Exception {
        try {
            // The scheme bound from the form is written back as is, before any quota check.
            if (blFarmChangeScheme != null) {
                baseDao.update(blFarmChangeScheme);
            }

            if (jhhjIdArr != null && jhhjIdArr.length > 0) {
                for (int i = 0; i < jhhjIdArr.length; i++) {
                    TdlyjhJsydHj temp = tdlyjhHjService.findTdlyjhJsydHj(jhhjIdArr[i]);
                    HashMap param = new HashMap();
                    param.put("JH_ID", jhIdArr[i]);
                    // Reads the plan's remaining amounts (SY_XZJSYDZL, SY_NYD, SY_GD) through the
                    // "getAllTdlyjh" iBatis statement keyed by JH_ID.
                    HashMap syMap = publicDao.getHashMapByIbatisStr(param, "getAllTdlyjh");
                    if(null != syMap){
                        BigDecimal syXzjsydzl = (BigDecimal) syMap.get("SY_XZJSYDZL");
                        BigDecimal syNyd = (BigDecimal) syMap.get("SY_NYD");
                        BigDecimal syGd = (BigDecimal) syMap.get("SY_GD");
                        // The record's current amount is added to the remaining amount to get the
                        // limit: with 2.0 remaining and 1.5 held, a posted 3.0 passes (limit 3.5)
                        // and 4.0 is refused. A null posted value skips its check, only the first
                        // failing check of new construction land, farmland and cultivated land is
                        // reported, and the unused-land amount is never checked.
                        if (null != hjxzjsydmjArr[i] && hjxzjsydmjArr[i].doubleValue() > (syXzjsydzl.doubleValue() + temp.getHjmjXzjsydzl().doubleValue())){
                            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "使用的新增建设用地面积" + hjxzjsydmjArr[i].doubleValue() + "公顷大于剩余新增建设用地面积" + syXzjsydzl + "公顷"));
                            // Stopping here leaves entries before index i already passed to
                            // modifyTdlyjhHj.
                            return "none";
                        } else if(null != hjnydmjArr[i] && hjnydmjArr[i].doubleValue() > (syNyd.doubleValue() + temp.getHjmjNyd().doubleValue())){
                            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "使用的农用地面积" + hjnydmjArr[i].doubleValue() + "公顷大于剩余农用地面积" + syNyd + "公顷"));
                            return "none";
                        } else if(null != hjgdmjArr[i] && hjgdmjArr[i].doubleValue() > (syGd.doubleValue() + temp.getHjmjGd().doubleValue())){
                            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "使用的耕地面积" + hjgdmjArr[i].doubleValue() + "公顷大于剩余耕地面积" + syGd + "公顷"));
                            return "none";
                        }
                    }

                    // Posted values, nulls included, replace all four amounts of the record.
                    if (null != temp) {
                        temp.setHjmjXzjsydzl(hjxzjsydmjArr[i]);
                        temp.setHjmjNyd(hjnydmjArr[i]);
                        temp.setHjmjGd(hjgdmjArr[i]);
                        temp.setHjmjWlyd(hjwslydmjArr[i]);
                    }
                    tdlyjhHjService.modifyTdlyjhHj(temp);
                }
            }
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        } catch (Exception e) {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
            e.printStackTrace();
        }

        // "none" because the reply was written as JSON, not through a result page.
        return "none";
    }

    /**
     * 根据项目ID获取计划地域调整信息
     *
     * @return
     */
    public String gettdlyjhJsydHjListToJsonByProid() throws Exception {
        List<TdlyjhJsydHj> list = new ArrayList();
        List<HashMap> mapList = new ArrayList<HashMap>();
        // With a blank proid the list stays empty and the reply is "[]".
        if (StringUtils.isNotBlank(proid)) {
            list = tdlyjhHjService.findTdlyjhJsydHjByJsyd(proid);
            for(TdlyjhJsydHj temp : list){
                HashMap map=new HashMap();
                XzqModel xzqModel1 = null;
                xzqModel1 = new XzqModel(temp.getXzqdm());
                map.put("xzqmc", xzqModel1.getXzqname());
                map.put("jhnd",temp.getJhnd());
                map.put("jhlxmc",tdlyjhLxService.findTdjhlx(tdlyjhService.findTdlyjh(temp.getJhId()).getJhlxId()).getJhlxMc());
                map.put("xzjsydmj",temp.getHjmjXzjsydzl());
                map.put("nydmj",temp.getHjmjNyd());
                map.put("gdmj",temp.getHjmjGd());
                map.put("wslydmj",temp.getHjmjWlyd());
                map.put("jhhjId",temp.getJhhjId());
                map.put("jhId",temp.getJhId());
                mapList.add(map);
            }
        }
        message = JSONUtil.serialize(mapList);
        // Every "null" text in the serialized string becomes '', e.g. {"gdmj":null} turns into
        // {"gdmj":''}, so the page gets empty values instead of nulls.
        message=StringUtils.replace(message, "null", "''");
        message= StringUtils.trim(message);
        // Always sent with result "true"; an exception thrown while building the rows leaves this
        // method before any reply is written.
        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, "true");
    }

    public BlFarmChangeScheme getBlFarmChangeScheme() {
        return blFarmChangeScheme;
    }

    public void setBlFarmChangeScheme(BlFarmChangeScheme blFarmChangeScheme) {
        this.blFarmChangeScheme = blFarmChangeScheme;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getFcsId() {
        return fcsId;
    }

    public void setFcsId(String fcsId) {
        this.fcsId = fcsId;
    }

    public List<Map> getTdlyjhJsydHjList() {
        return tdlyjhJsydHjList;
    }

    public void setTdlyjhJsydHjList(List<Map> tdlyjhJsydHjList) {
        this.tdlyjhJsydHjList = tdlyjhJsydHjList;
    }

    public String[] getJhhjIdArr() {
        return jhhjIdArr;
    }

    public void setJhhjIdArr(String[] jhhjIdArr) {
        this.jhhjIdArr = jhhjIdArr;
    }


    public BigDecimal[] getHjxzjsydmjArr() {
        return hjxzjsydmjArr;
    }

    public void setHjxzjsydmjArr(BigDecimal[] hjxzjsydmjArr) {
        this.hjxzjsydmjArr = hjxzjsydmjArr;
    }

    public BigDecimal[] getHjnydmjArr() {
        return hjnydmjArr;
    }

    public void setHjnydmjArr(BigDecimal[] hjnydmjArr) {
        this.hjnydmjArr = hjnydmjArr;
    }

    public BigDecimal[] getHjgdmjArr() {
        return hjgdmjArr;
    }

    public void setHjgdmjArr(BigDecimal[] hjgdmjArr) {
        this.hjgdmjArr = hjgdmjArr;
    }

    public BigDecimal[] getHjwslydmjArr() {
        return hjwslydmjArr;
    }

    public void setHjwslydmjArr(BigDecimal[] hjwslydmjArr) {
        this.hjwslydmjArr = hjwslydmjArr;
    }

    public String[] getJhIdArr() {
        return jhIdArr;
    }

    public void setJhIdArr(String[] jhIdArr) {
        this.jhIdArr = jhIdArr;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
