/*
 * Struts action for a mineral-management ledger of KzKzglTzb records. It prepares the paged list
 * query, loads or creates a record for the input form, saves by insert-or-update, deletes by
 * semicolon-separated ids, and exports rows to an Excel template. The id field is shared state
 * across these methods: edit reads it as one record key, while deleteRecord, getResult and goExcel
 * split it on ';' into several keys. save and deleteRecord report through message and result and
 * write their reply directly instead of rendering a view.
 */
package cn.syvatec.buildland.web.action.kzgl;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.KzKzglTzb;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.printexcel.access.ExcelBean;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;
import cn.syvatec.buildland.utils.QueryCondition;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 矿产管理-台账
 */
@Results({
        @Result(name = "excel", location = "/common/jsp/DownExcel.jsp"),
        @Result(name = "success", location = "/WEB-INF/views/kzgl/kzgl-tz-list.jsp"),
        @Result(name = "input", location = "/WEB-INF/views/kzgl/kzgl-tz-input.jsp")
})
public class KzglTzAction implements ServletRequestAware, ServletResponseAware {
    private HttpServletRequest request;
    private HttpServletResponse response;
    // Either one record key (edit) or several keys joined by ';' (deleteRecord, goExcel), so
    // "a1;b2" removes or exports two records.
    private String id;
    private SplitParam splitParam;
    // message holds the user-facing text and result holds the string "true" or "false"; both are
    // set on every path before a reply, so the result.equals("true") check in save never sees
    // null.
    private String message;
    private String result;

    private String xzqmc;
    private KzKzglTzb kzglTzb;
    @Autowired
    BaseDao baseDao;
    @Autowired
    private PublicDao publicDao;

    // Injected by the bean name boolList and exposed to the views through its getter.
    @Resource
    @Qualifier("boolList")
    private List<PublicVo> boolList;
    public String getXzqmc() {
        return xzqmc;
    }

    public void setXzqmc(String xzqmc) {
        this.xzqmc = xzqmc;
    }

    public List<PublicVo> getBoolList() {
        return boolList;
    }

    public void setBoolList(List<PublicVo> boolList) {
        this.boolList = boolList;
    }

    // Builds the paging parameter with an empty parameter map and the named query get_KZ_KZGL_TZB,
    // exposed through getSplitParam for the list view.
    public String execute() {
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_KZ_KZGL_TZB");
        return "success";
    }

    //新增或修改台账
    public String edit() throws Exception {
        // Region name from application configuration, exposed through getXzqmc for the form.
        xzqmc = AppConfig.getProperty("buildland.xzqname").toString();
        if( StringUtils.isNotBlank( id )){
            kzglTzb = baseDao.getById(KzKzglTzb.class, id);
        }
        // Covers both a blank id and an id with no stored record. The new record gets a generated
        // id now, so save later finds no row for it and inserts instead of updating.
        if( kzglTzb == null){
            kzglTzb = new KzKzglTzb();
            kzglTzb.setId(UUIDGenerator.generate18());
        }
        return "input";
    }

    //保存或更新台账
    public String save() throws Exception {
        // Defaults to failure; only a bound record with a non-blank id that is stored without
        // exception flips these to success.
        message = "操作失败";
        result = "false";
        try {
            if (kzglTzb != null && StringUtils.isNotBlank(kzglTzb.getId())) {
                // The existence check picks the operation: no stored row means insert, otherwise
                // the bound object overwrites the stored one.
                KzKzglTzb vo = baseDao.getById(KzKzglTzb.class, kzglTzb.getId());
                if (vo == null) {
                    baseDao.save(kzglTzb);
                } else {
                    baseDao.update(kzglTzb);
                }
                message = "操作成功";
                result = "true";
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        // Writes the JSON reply directly and returns none, so no view is rendered.
        Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), null, message));
        return "none";
    }

    //删除
    public String deleteRecord() throws Exception {
        String[] sys_ids = null;
        try {
            if (id != null && !"".equals(id)){
                // For example, "a;b;x" gives three keys. Each key is looked up first and only
                // existing records are deleted, so unknown keys are skipped without error.
                sys_ids = id.split(";");
                for (int i = 0; i < sys_ids.length; i++) {
                    KzKzglTzb vo = baseDao.getById(KzKzglTzb.class, sys_ids[i]);
                    if (vo != null) {
                        baseDao.delete(KzKzglTzb.class,sys_ids[i]);
                    }
                }
            }
            // Also reached when id is blank, so an empty request still reports success.
            message = "删除数据成功！";
            result = "true";
        } catch (Exception e) {
            e.printStackTrace();
            message = "删除数据失败！";
            result = "false";
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    public String goPagePrint() throws Exception {
        return "none";
    }

    //查询获取要导出的数据
    public List<String[]> getResult(String[] idList){
        List<String[]> retList = new ArrayList<String[]>();
        idList = id.split(";");
        for (int j = 0; j < idList.length; j++) {
            KzKzglTzb vo = baseDao.getById(KzKzglTzb.class, idList[j]);
            if (vo == null) {
                continue;
            }
            // Only slots 0 to 25 are filled: slot 0 holds the 1-based row number and the rest
            // follow a fixed field order, the same order goExcel's else branch uses. Slots 26 to
            // 79 stay null.
            String[] strs = new String[80];
            strs[0] = j + 1 + "";
            strs[1] = vo.getMiningLicensee();
            strs[2] = vo.getGroupName();
            strs[3] = vo.getLicense();
            strs[4] = vo.getValidity();
            strs[5] = vo.getMineral();
            strs[6] = vo.getMining();
            strs[7] = vo.getCertificateTime();
            strs[8] = vo.getCertificated();
            strs[9] = vo.getCompensation();
            strs[10] = vo.getMineralTax();
            strs[11] = vo.getIllegal();
            strs[12] = vo.getReviewTime();
            strs[13] = vo.getReservesRecordTime();
            strs[14] = vo.getReservesRecordId();
            strs[15] = vo.getEiaRecordTime();
            strs[16] = vo.getMinedAmount();
            strs[17] = vo.getConsumptionAmount();
            strs[18] = vo.getGainLoss();
            strs[19] = vo.getReserves();
            strs[20] = vo.getEnvironment();
            strs[21] = vo.getHazard();
            strs[22] = vo.getLastCheck();
            strs[23] = vo.getLegalPerson();
            strs[24] = vo.getContacts();
            strs[25] = vo.getTelephone();
            retList.add(strs);
        }
        return retList;
    }

    //导出查询的数据
    public String goExcel() throws Exception {
        List<String[]> retList = new ArrayList<String[]>();
        // With ids, only those records are exported. Otherwise every record returned for an empty
        // condition list is exported, numbered consecutively from 1.
        if (id != null && !"".equals(id)) {
            String[] idList = id.split(";");
            retList = getResult(idList);
        }else {
            List<QueryCondition> queryCondition = new ArrayList<QueryCondition>();
            QueryCondition qAnd = new QueryCondition("");
            List<KzKzglTzb> lst = baseDao.get(KzKzglTzb.class,queryCondition);
            System.out.println(lst.size());
            for (int j = 0; j < lst.size(); j++) {
                KzKzglTzb vo = lst.get(j);
                String[] strs = new String[80];
                strs[0] = j + 1 + "";
                strs[1] = vo.getMiningLicensee();
                strs[2] = vo.getGroupName();
                strs[3] = vo.getLicense();
                strs[4] = vo.getValidity();
                strs[5] = vo.getMineral();
                strs[6] = vo.getMining();
                strs[7] = vo.getCertificateTime();
                strs[8] = vo.getCertificated();
                strs[9] = vo.getCompensation();
                strs[10] = vo.getMineralTax();
                strs[11] = vo.getIllegal();
                strs[12] = vo.getReviewTime();
                strs[13] = vo.getReservesRecordTime();
                strs[14] = vo.getReservesRecordId();
                strs[15] = vo.getEiaRecordTime();
                strs[16] = vo.getMinedAmount();
                strs[17] = vo.getConsumptionAmount();
                strs[18] = vo.getGainLoss();
                strs[19] = vo.getReserves();
                strs[20] = vo.getEnvironment();
                strs[21] = vo.getHazard();
                strs[22] = vo.getLastCheck();
                strs[23] = vo.getLegalPerson();
                strs[24] = vo.getContacts();
                strs[25] = vo.getTelephone();
                retList.add(strs);
            }
        }
        String title = null;
        HashMap<String, List<String[]>> map = new HashMap<String, List<String[]>>();
        ExcelBean eb = new ExcelBean();
        // All rows go under one group key, group1.
        map.put("group1", retList);
        eb.setGroupMap(map);
        HttpServletRequest request = ServletActionContext.getRequest();
        // Names the template and field-mapping files. printExcel builds the workbook from them and
        // the request, and the excel result forwards to the download page.
        eb.setExcelTemplate("矿产台账表.xls");
        eb.setExcelXml("矿产台账表.xml");
        eb.printExcel(request);
        return "excel";
    }

    @Override
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;

    }

    @Override
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;

    }

    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public KzKzglTzb getKzglTzb() {
        return kzglTzb;
    }

    public void setKzglTzb(KzKzglTzb kzglTzb) {
        this.kzglTzb = kzglTzb;
    }
}
