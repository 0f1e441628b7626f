/*
 * Handles change records for granted land projects in a Struts2 action: a ledger list page,
 * opening and saving one change record, rolling a change back, checking whether a project was
 * already changed, and exporting records to Excel. Request parameters such as proid, tgdxmBg, id,
 * paramString and busiType are bound onto fields before an action method runs. The message and
 * result fields are set by the save, rollback and check methods and read back by the view or
 * returned as JSON. Saving and rollback both finish by calling openRecord, so the form is shown
 * again with the record reloaded from the database.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.Tgdxm;
import cn.syvatec.buildland.entity.TgdxmBg;
import cn.syvatec.buildland.entity.TgdxmBgRel;
import cn.syvatec.buildland.printexcel.access.ExcelBean;
import cn.syvatec.buildland.service.TgdxmService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.GeometryOperationUtil;

import com.gtis.generic.util.Struts2Utils;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The names returned by the action methods map to these pages; checkChanged returns "none", which
 * is not listed, because it writes its JSON straight to the response.
 */
@Results({@Result(name = "excel", location = "/common/jsp/DownExcel.jsp"),
        @Result(name = "input", location = "/WEB-INF/views/jsyd/jsyd-crbg-input.jsp"),
        @Result(name = "selectList", location = "/WEB-INF/views/jsyd/jsyd-crbg-cr-list.jsp"),
        @Result(name = "success", location = "/WEB-INF/views/jsyd/jsyd-crbg-list.jsp")})
public class GdxmBgAction implements ServletRequestAware, ServletResponseAware {
    private HttpServletRequest request;
    private HttpServletResponse response;
    // Key of the change record for open, save and rollback; checkChanged instead matches it
    // against the gdGuid column of relation rows.
    private String proid;
    // Built by execute and openGdxmSelectList with an empty condition map and the name of the
    // iBatis statement that the list page pages through.
    private SplitParam splitParam;
    // Status text and flag for the last operation; save and rollback start them at failure and
    // switch them to success only when the work is done.
    private String message;
    private Boolean result;
    @Autowired
    BaseDao baseDao;
    @Autowired
    private PublicDao publicDao;
    @Autowired
    private TgdxmService tgdxmService;

    private Tgdxm tgdxm;
    private TgdxmBg tgdxmBg;
    private TgdxmBgRel tgdxmBgRel;
    // Injected by bean name and reached only through its getter.
    @Resource(name = "maxMinTypeList")
    private List<PublicVo> maxMinTypeList;

    @Resource(name = "bgztList")
    private List<PublicVo> bgztList;

    // Semicolon-separated record keys chosen for export; when blank, the export uses paramString
    // as a filter instead.
    private String id;

    // URL-encoded JSON object of query conditions, used only by goExcel.
    private String paramString;

    // Passed unchanged to GeometryOperationUtil.updateGeometry by save and rollback.
    private String busiType;

    // Formats every exported date as year-month-day; it is an instance field, so each action
    // instance has its own.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public String execute() throws Exception {
        splitParam = new SplitParamImpl();
        Map param = new HashMap();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_T_GDXM_BG_TZ");
        return "success";
    }

    // Loads the record by proid; if proid is blank or no row exists, it builds an empty record
    // with bgId set to proid and srr set to "", so the form always receives a non-null bean.
    public String openRecord() throws Exception {
        if (StringUtils.isNotBlank(proid)) {
            tgdxmBg = baseDao.getById(TgdxmBg.class, proid);
        }
        if (null == tgdxmBg) {
            tgdxmBg = new TgdxmBg();
            tgdxmBg.setSrr("");
            tgdxmBg.setBgId(proid);
        }
        return "input";
    }

    // Saves the posted record only when proid names an existing row, then copies the change onto
    // the project, marks the relation row, updates geometry and reloads the form.
    public String saveRecord() throws Exception {
        message = "操作失败";
        result = false;
        // If the row is missing, nothing is written and message and result keep their failure
        // values.
        if (StringUtils.isNotBlank(proid) && null != baseDao.getById(TgdxmBg.class, proid)) {
            //保存
            saveTgdxmBg(proid, tgdxmBg);
            // Runs after saveTgdxmBg, so the summary text fields it filled in on tgdxmBg are
            // already set.
            tgdxmService.updateTgdxmByTgdxmBg(proid, tgdxmBg);
            List<TgdxmBgRel> tgdxmBgRelList = tgdxmService.findTgdxmBgRelListByBgId(proid);
            // Only the first relation row found for this change is marked as changed, with state 1
            // and the current date.
            if (CollectionUtils.isNotEmpty(tgdxmBgRelList)) {
                tgdxmBgRel = tgdxmBgRelList.get(0);
                tgdxmBgRel.setBgzt(1);
                tgdxmBgRel.setBgsj(CalendarUtil.getCurDate());
                baseDao.update(tgdxmBgRel);
            }
            message = "操作成功";
            result = true;
        }
        // Doubling single quotes keeps proid inside the SQL literal, e.g. O'K becomes
        // PROID='O''K'.
        String whereClause = "PROID='" + StringUtils.replace(proid, "'", "''") + "'";
        Map param = new HashMap();
        param.put("PROID", proid);
        // Runs whatever the save outcome above was.
        GeometryOperationUtil.updateGeometry(proid,busiType, param, whereClause);
        // Returning through openRecord reloads tgdxmBg from the database, so the form shows the
        // stored values.
        return openRecord();
    }

    // Reverses a change: resets the first relation row to state 0 with no change time, restores
    // the project data from the original project key, and updates geometry.
    public String backBg() throws Exception {
        message = "操作失败";
        result = false;
        if (StringUtils.isNotBlank(proid)) {
            List<TgdxmBgRel> tgdxmBgRelList = tgdxmService.findTgdxmBgRelListByBgId(proid);
            if (CollectionUtils.isNotEmpty(tgdxmBgRelList)) {
                tgdxmBgRel = tgdxmBgRelList.get(0);
                tgdxmBgRel.setBgzt(0);
                tgdxmBgRel.setBgsj(null);
                baseDao.update(tgdxmBgRel);
                //回退到原项目数据
                String oriProid = tgdxmBgRel.getGdGuid();
                tgdxmService.updateTgdxmBack(proid, oriProid);
                String whereClause = "PROID='" + StringUtils.replace(oriProid, "'", "''") + "'";
                Map param = new HashMap();
                param.put("PROID", oriProid);
                // The where clause and parameter use the original project key, while the first
                // argument is still the change record key.
                GeometryOperationUtil.updateGeometry(proid,busiType, param, whereClause);
                message = "操作成功";
                result = true;
            }
        }
        return openRecord();
    }

    // Sets up the paged query of projects together with their change relations for the project
    // selection page.
    public String openGdxmSelectList() throws Exception {
        splitParam = new SplitParamImpl();
        Map param = new HashMap();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_T_GDXM_AND_T_GDXM_BG_REL");
        return "selectList";
    }

    // Looks up relation rows whose gdGuid equals proid; if any row has state 1, result becomes
    // true and a prompt asking whether to change again is returned. If rows exist but none has
    // state 1, message and result keep their prior values.
    public String checkChanged() throws Exception {
        if (StringUtils.isNotBlank(proid)) {
            List<TgdxmBgRel> tempList = tgdxmService.findTgdxmBgRelListByGdGuid(proid);
            if (CollectionUtils.isNotEmpty(tempList)) {
                for (TgdxmBgRel tgdxmBgRel : tempList) {
                    // Several matching rows only set the same message and flag again, so the loop
                    // does not stop early.
                    if (1 == tgdxmBgRel.getBgzt()) {
                        message = "该项目已经变更过，是否继续变更？";
                        result = true;
                    }
                }
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        Map resultMap = new HashMap();
        resultMap.put("msg", message);
        resultMap.put("result", result);
        // The map is serialized and written directly as the response body, giving keys msg and
        // result.
        Struts2Utils.renderJson(JSONUtil.serialize(resultMap));
        return "none";
    }

    // Exports change records to a one-sheet Excel file: either the records named in id, or those
    // matched by the decoded paramString conditions, or all rows the statement returns when both
    // are blank.
    public String goExcel() throws Exception {
        List<String[]> retList = new ArrayList<String[]>();
        if (null != id && !"".equals(id)) {
            retList = getResult(id);
        } else {
            Map param = new HashMap();
            if (StringUtils.isNotBlank(paramString)) {
                // paramString arrives URL-encoded, so it is decoded as UTF-8 before the JSON is
                // parsed into a condition map.
                String jsonStr = URLDecoder.decode(paramString, "utf-8");
                param = (HashMap) JSONUtil.deserialize(jsonStr);
            }
            List<TgdxmBg> tgdxmBglist = publicDao.getObjectListByIbatisStr(param, "get_T_GDXM_BG");
            if (CollectionUtils.isNotEmpty(tgdxmBglist)) {
                for (TgdxmBg temp : tgdxmBglist) {
                    String[] strs = setStrArrByVo(temp);
                    // setStrArrByVo returns null only for a null record, and such rows are left
                    // out.
                    if (null != strs) {
                        retList.add(strs);
                    }

                }
            }
        }


        //多个sheet页的数据
        HashMap<String, List<String[]>> map = new HashMap<String, List<String[]>>();
        ExcelBean eb = new ExcelBean();
        map.put("group1", retList);
        eb.setGroupMap(map);
        HttpServletRequest request = ServletActionContext.getRequest();
        //导出使用的excel模板及列配置
        eb.setExcelTemplate("出让变更台账.xls");
        eb.setExcelXml("jsydCrbgTzExcel.xml");
        eb.printExcel(request);
        return "excel";
    }

    // Splits the keys on semicolons and loads each one; a key with no row yields no line, e.g.
    // "a;missing;b" gives two rows. Trailing empty pieces are dropped by String.split.
    private List<String[]> getResult(String ids) {
        List<String[]> retList = new ArrayList<String[]>();
        String[] idList = ids.split(";");
        for (int j = 0; j < idList.length; j++) {
            TgdxmBg temp = baseDao.getById(TgdxmBg.class, idList[j]);
            String[] strs = setStrArrByVo(temp);
            if (null != strs) {
                retList.add(strs);
            }
        }
        return retList;
    }

    // Maps one record to 17 export columns in a fixed order that must match the column XML; null
    // numbers and dates become "", while null text fields stay null.
    private String[] setStrArrByVo(TgdxmBg temp) {
        String[] strs = null;
        if (null != temp) {
            strs = new String[17];
            strs[0] = temp.getXmmc();
            strs[1] = temp.getRjlBg();
            strs[2] = temp.getJzMdBg();
            strs[3] = temp.getLhlBg();
            strs[4] = temp.getJzXgBg();
            strs[5] = temp.getQtTdlyyq();
            strs[6] = temp.getSrr();
            if (null != temp.getCrmj()) {
                strs[7] = String.valueOf(temp.getCrmj());
            } else {
                strs[7] = "";
            }
            if (null != temp.getCrjZf1()) {
                strs[8] = sdf.format(temp.getCrjZf1());
            } else {
                strs[8] = "";
            }
            if (null != temp.getCrjZf2()) {
                strs[9] = sdf.format(temp.getCrjZf2());
            } else {
                strs[9] = "";
            }
            if (null != temp.getCrjZf3()) {
                strs[10] = sdf.format(temp.getCrjZf3());
            } else {
                strs[10] = "";
            }
            if (null != temp.getCrjZf4()) {
                strs[11] = sdf.format(temp.getCrjZf4());
            } else {
                strs[11] = "";
            }
            strs[12] = temp.getCrjk();
            if (null != temp.getJdsj()) {
                strs[13] = sdf.format(temp.getJdsj());
            } else {
                strs[13] = "";
            }
            if (null != temp.getKgsj()) {
                strs[14] = sdf.format(temp.getKgsj());
            } else {
                strs[14] = "";
            }
            if (null != temp.getJgsj()) {
                strs[15] = sdf.format(temp.getJgsj());
            } else {
                strs[15] = "";
            }
            strs[16] = temp.getBgqk();
        }
        return strs;
    }

    // Strips commas only when splitting on commas gives one piece, which removes the trailing
    // comma left by a lone minimum, e.g. "5T建筑密度," becomes "5T建筑密度"; when both bounds are present,
    // as in "5T建筑密度,建筑密度U30", the separator is kept.
    private String removeLastComma(String str) {
        if (StringUtils.isNotBlank(str)) {
            String[] strs = str.split(",");
            if (1 == strs.length) {
                str = str.replace(",", "");
            }
        }
        return str;
    }

    // Rebuilds the four summary strings (building density, floor area ratio, height limit,
    // greening rate) from each min/max pair on the posted bean, then updates that bean; the stored
    // row is loaded only to confirm it exists.
    private void saveTgdxmBg(String proid, TgdxmBg tgdxmBg) throws Exception {
        TgdxmBg tgdxmBgVo = baseDao.getById(TgdxmBg.class, proid);
        if (null != tgdxmBgVo) {
            String jzMdBg = "";//建筑密度
            String rjlBg = "";//容积率
            String lhlBg = "";//绿化率
            String jzGdBg = "";//建筑限高
            // Each bound is included only when it is non-null and greater than zero, so a zero
            // minimum leaves just the maximum part, e.g. max 30 with tag U gives "建筑密度U30".
            if (null != tgdxmBg.getMinJzMd() && tgdxmBg.getMinJzMd() > 0) {
                jzMdBg += tgdxmBg.getMinJzMd() + tgdxmBg.getMinJzMdTag() + "建筑密度" + ",";
            }
            if (null != tgdxmBg.getMaxJzMd() && tgdxmBg.getMaxJzMd() > 0) {
                jzMdBg += ("建筑密度" + tgdxmBg.getMaxJzMdTag() + tgdxmBg.getMaxJzMd());
            }
            jzMdBg = removeLastComma(jzMdBg);
            tgdxmBg.setJzMdBg(jzMdBg);
            if (null != tgdxmBg.getMinRjl() && tgdxmBg.getMinRjl() > 0) {
                rjlBg += tgdxmBg.getMinRjl() + tgdxmBg.getMinRjlTag() + "容积率" + ",";
            }
            if (null != tgdxmBg.getMaxRjl() && tgdxmBg.getMaxRjl() > 0) {
                rjlBg += ("容积率" + tgdxmBg.getMaxRjlTag() + tgdxmBg.getMaxRjl());
            }
            rjlBg = removeLastComma(rjlBg);
            tgdxmBg.setRjlBg(rjlBg);
            if (null != tgdxmBg.getMinJzGd() && tgdxmBg.getMinJzGd() > 0) {
                jzGdBg += tgdxmBg.getMinJzGd() + tgdxmBg.getMinJzXgTag() + "建筑限高" + ",";
            }
            if (null != tgdxmBg.getMaxJzGd() && tgdxmBg.getMaxJzGd() > 0) {
                jzGdBg += ("建筑限高" + tgdxmBg.getMaxJzXgTag() + tgdxmBg.getMaxJzGd());
            }
            jzGdBg = removeLastComma(jzGdBg);
            tgdxmBg.setJzXgBg(jzGdBg);
            if (null != tgdxmBg.getMinLhl() && tgdxmBg.getMinLhl() > 0) {
                lhlBg += tgdxmBg.getMinLhl() + tgdxmBg.getMinLhlTag() + "绿化率" + ",";
            }
            if (null != tgdxmBg.getMaxLhl() && tgdxmBg.getMaxLhl() > 0) {
                lhlBg += ("绿化率" + tgdxmBg.getMaxLhlTag() + tgdxmBg.getMaxLhl());
            }
            lhlBg = removeLastComma(lhlBg);
            tgdxmBg.setLhlBg(lhlBg);
            baseDao.update(tgdxmBg);
        }
    }

    // Struts calls these through ServletRequestAware and ServletResponseAware to hand the current
    // request and response to the action.
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public void setRequest(HttpServletRequest request) {
        this.request = request;
    }

    public HttpServletResponse getResponse() {
        return response;
    }

    public void setResponse(HttpServletResponse response) {
        this.response = response;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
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

    public BaseDao getBaseDao() {
        return baseDao;
    }

    public void setBaseDao(BaseDao baseDao) {
        this.baseDao = baseDao;
    }

    public PublicDao getPublicDao() {
        return publicDao;
    }

    public void setPublicDao(PublicDao publicDao) {
        this.publicDao = publicDao;
    }

    public TgdxmBg getTgdxmBg() {
        return tgdxmBg;
    }

    public void setTgdxmBg(TgdxmBg tgdxmBg) {
        this.tgdxmBg = tgdxmBg;
    }

    public TgdxmBgRel getTgdxmBgRel() {
        return tgdxmBgRel;
    }

    public void setTgdxmBgRel(TgdxmBgRel tgdxmBgRel) {
        this.tgdxmBgRel = tgdxmBgRel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Tgdxm getTgdxm() {
        return tgdxm;
    }

    public void setTgdxm(Tgdxm tgdxm) {
        this.tgdxm = tgdxm;
    }

    public List<PublicVo> getBgztList() {
        return bgztList;
    }

    public void setBgztList(List<PublicVo> bgztList) {
        this.bgztList = bgztList;
    }

    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    public List<PublicVo> getMaxMinTypeList() {
        return maxMinTypeList;
    }

    public void setMaxMinTypeList(List<PublicVo> maxMinTypeList) {
        this.maxMinTypeList = maxMinTypeList;
    }

    public TgdxmService getTgdxmService() {
        return tgdxmService;
    }

    public void setTgdxmService(TgdxmService tgdxmService) {
        this.tgdxmService = tgdxmService;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getParamString() {
        return paramString;
    }

    public void setParamString(String paramString) {
        this.paramString = paramString;
    }
}
