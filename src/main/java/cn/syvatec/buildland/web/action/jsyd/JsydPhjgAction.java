/*
 * Struts 2 action that lists land records, opens and saves a header record (BlZdPhss) with its
 * quarterly detail rows (BlZdPhssZdjl), marks records closed, deletes them, and writes a printable
 * XML form. Request parameters such as proid, ids, phssids, phssType and zdPhss are bound into
 * fields before an action method runs. The method leaves its output in fields (splitParam, zdPhss,
 * zdjlList, message, result), which the JSP named by the returned result string reads through the
 * getters. openRecord and saveRecord start from a BlSurveyBound and store phssType "0";
 * openPcRecord and savePcRecord start from a BlBuildProjLand plus the zdPhssCount statement and
 * store phssType "1". Both flows reload detail rows and pad them through initZdjlList, and the
 * delete and close methods reply through PublicUtil.returnAjaxResponse instead of a page.
 */
package cn.syvatec.buildland.web.action.jsyd;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlBuildProjLand;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.entity.BlZdPhss;
import cn.syvatec.buildland.entity.BlZdPhssZdjl;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.ZdPhssZdjlService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.Money;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * The list methods return the names whose JSPs read splitParam, and the open and save methods
 * return "input" or "pcinput". goPagePrint returns "none", and the AJAX methods return whatever
 * PublicUtil.returnAjaxResponse gives; neither has an entry here.
 */
@Results({
        @Result(name = "success", location = "/WEB-INF/views/jsyd/phjg-dk-list.jsp"),
        @Result(name = "dklist", location = "/WEB-INF/views/jsyd/jsyd-dk-list.jsp"),
        @Result(name = "input", location = "/WEB-INF/views/jsyd/phjg-dk-input.jsp"),
        @Result(name = "pclist", location = "/WEB-INF/views/jsyd/jsyd-pc-list.jsp"),
        @Result(name = "pcinput", location = "/WEB-INF/views/jsyd/phjg-pc-input.jsp")})
public class JsydPhjgAction implements ServletRequestAware, ServletResponseAware {
    // Set by Struts through setServletRequest before the action method runs. The save methods read
    // the detail columns from it directly because those columns arrive as repeated parameters.
    private HttpServletRequest request;
    // Set through setServletResponse and used to write the AJAX replies and the print XML.
    private HttpServletResponse response;
    private String userid;
    private String taskid;
    // Key shared by several records: it is looked up as BlZdPhss, BlSurveyBound or
    // BlBuildProjLand, passed as BPL_ID, and used to load detail rows.
    private String proid;
    // Comma-separated header ids read by updateMultiJaState.
    private String phssids;
    private String businessid;

    private String wdid;
    // Comma-separated ids for the two delete methods. String.split drops trailing empty entries
    // but keeps inner ones, so "a,,b" passes an empty id to the DAO.
    private String ids;
    // Rebuilt by each list method with a query name and its parameter map, and read by the list
    // JSP through getSplitParam.
    private SplitParam splitParam;
    // message and result form the reply pair: result holds "true" or "false" as text, and message
    // holds the text shown to the user.
    private String message;
    private String result;
    // Bound from the request; updateMultiJaState writes it onto every record it closes.
    private String phssType;
    // Generic DAO used for getById, save, update and delete across all the entity classes here.
    @Autowired
    BaseDao baseDao;
    @Autowired
    private PublicDao publicDao;

    @Autowired
    private ZdPhssZdjlService zdjlService;

    // Bound from the form on save and filled by the open methods. Its phssId decides between
    // update and insert.
    private BlZdPhss zdPhss;
    // Detail rows for the form, always padded by initZdjlList after loading.
    private List<BlZdPhssZdjl> zdjlList;

    // Spring list beans picked by qualifier name and exposed unchanged to the views through the
    // getters below.
    @Resource
    @Qualifier("yearList")
    private List<PublicVo> yearList;
    @Resource
    @Qualifier("quarterList")
    private List<PublicVo> quarterList;
    @Resource
    @Qualifier("bpTypeList")
    private List<PublicVo> bpTypeList;
    @Resource
    @Qualifier("phjgTypeList")
    private List<PublicVo> phjgTypeList;

    @Resource
    @Qualifier("boolListNumber")
    private List<PublicVo> boolListNumber;
    @Resource
    @Qualifier("boolNumbeListr")
    private List<PublicVo> boolNumbeListr;

    // Sets up the list page with the get_T_DEFAULT_VALUE query and an empty parameter map. The
    // action stores only the query name and parameters.
    public String execute() throws Exception {
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();

        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_T_DEFAULT_VALUE");
        return "success";
    }

    public String openDkList() throws Exception {
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        // ZD_JA = 0 is the only parameter passed to get_BL_SURVEY_BOUND.
        param.put("ZD_JA", 0);
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_BL_SURVEY_BOUND");
        return "dklist";
    }

    // Same as openDkList, but it uses getProjBuildList with the same ZD_JA = 0 parameter.
    public String openPcList() throws Exception {
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        param.put("ZD_JA", 0);
        splitParam.setQueryParam(param);
        splitParam.setQueryString("getProjBuildList");
        return "pclist";
    }

    // Loads or creates the header keyed by proid, then fills a blank project name and, under the
    // rule below, the area from the BlSurveyBound with the same id. A stored name is never
    // overwritten.
    public String openRecord() throws Exception {
        if(StringUtils.isNotBlank(proid)){
           zdPhss = baseDao.getById(BlZdPhss.class,proid);
        }
        // A blank proid and a missing row both land here, so the form always gets a non-null
        // zdPhss that carries proid as its id.
        if(zdPhss==null){
            zdPhss = new BlZdPhss();
            zdPhss.setPhssId(proid);
        }
        BlSurveyBound sb = baseDao.getById(BlSurveyBound.class,proid);
        if(sb!=null){
            if(StringUtils.isBlank(zdPhss.getZdXmmc())){
                zdPhss.setZdXmmc(sb.getProjName());
            }
            // The area is replaced from the survey when the stored area is null, or when the
            // stored cost is null or not positive. For example, area 12.5 with cost 0 is replaced,
            // and so is a null area with cost 300.
            if(zdPhss.getZdZmj()==null||zdPhss.getZdZfy()==null||zdPhss.getZdZfy()<=0){
                zdPhss.setZdZmj(sb.getActualSurveyArea());
            }
        }
        // Detail rows are loaded by proid and then padded so the page shows one row for each
        // quarter.
        zdjlList = zdjlService.getZdphssZdjlList(proid);
        zdjlList = initZdjlList(zdjlList);
        return "input";
    }

    // Saves the header as phssType "0" and then each submitted detail row. message and result
    // start as failure and become success only when the header id is non-blank, the header save
    // throws nothing, and no row fails. A blank id saves nothing and reports failure.
    public String saveRecord() throws Exception {
        message="操作失败";
        result="false";
        try {
            if(StringUtils.isNotBlank(zdPhss.getPhssId())){
                zdPhss.setPhssType("0");
                // The stored row is read only to carry over its closed flag. zdJa from the form is
                // overwritten, so this form cannot change it, and a stored null becomes false.
                BlZdPhss vo = baseDao.getById(BlZdPhss.class,zdPhss.getPhssId());

                if(vo!=null){
                    if(vo.getZdJa()==null){
                        vo.setZdJa(false);
                    }
                    zdPhss.setZdJa(vo.getZdJa());
                    baseDao.update(zdPhss);
                }else{
                    zdPhss.setZdJa(false);
                    baseDao.save(zdPhss);
                }

                //保存登记明细
                String[] idArr = request.getParameterValues("zdjlIdArr");
                String[] zdYearArr = request.getParameterValues("zdYearArr");
                String[] zdQuarterArr = request.getParameterValues("zdQuarterArr");
                String[] yzdmjArr = request.getParameterValues("yzdmjArr");
                String[] zfBcfyArr = request.getParameterValues("zfBcfyArr");
                String[] jtfyBlArr = request.getParameterValues("jtfyBlArr");
                String[] grfyBlArr = request.getParameterValues("grfyBlArr");
                String[] azNyazrkArr = request.getParameterValues("azNyazrkArr");
                String[] azHbazrkArr = request.getParameterValues("azHbazrkArr");
                String[] azSbazrkArr = request.getParameterValues("azSbazrkArr");
                String[] azLdqtazrkArr = request.getParameterValues("azLdqtazrkArr");
                String[] azNzfrkArr = request.getParameterValues("azNzfrkArr");
                String[] azQtazrkArr = request.getParameterValues("azQtazrkArr");
                String[] azCqhsArr = request.getParameterValues("azCqhsArr");
                String[] azCqrsArr = request.getParameterValues("azCqrsArr");
                boolean rowFailed = false;
                if (idArr != null && idArr.length > 0) {
                    for (int i = 0; i < idArr.length; i++) {
                        // Each row has its own try, so one bad row does not stop the others. Such
                        // failures are printed, and the save is then reported as failed.
                        try {
                            // A row with a blank year, quarter or area is skipped silently and
                            // does not count as a failure; a padding row left empty on the form is
                            // dropped this way.
                            if (!StringUtils.isBlank(zdYearArr[i]) && !StringUtils.isBlank(zdQuarterArr[i]) && !StringUtils.isBlank(yzdmjArr[i])
                            ) {
                                BlZdPhssZdjl blZdPhssZdjl = new BlZdPhssZdjl();
                                // "demo" is the id initZdjlList gives to padding rows. Such a row
                                // gets a fresh UUID, so it is inserted as a new record instead of
                                // sharing an id with other padding rows.
                                if(idArr[i]!=null&&idArr[i].equals("demo"))
                                    blZdPhssZdjl.setZdjlId(UUIDGenerator.generate());
                                else
                                    blZdPhssZdjl.setZdjlId(idArr[i]);
                                blZdPhssZdjl.setPhssId(zdPhss.getPhssId());
                                blZdPhssZdjl.setZdYear(CommonUtil.StringToInteger(zdYearArr[i]));
                                blZdPhssZdjl.setZdQuarter(CommonUtil.StringToInteger(zdQuarterArr[i]));
                                blZdPhssZdjl.setYzdmj(CommonUtil.StringToDouble(yzdmjArr[i],4));
                                blZdPhssZdjl.setZfBcfy(CommonUtil.StringToDouble(zfBcfyArr[i],4));
                                blZdPhssZdjl.setJtfyBl(CommonUtil.StringToDouble(jtfyBlArr[i],4));
                                blZdPhssZdjl.setGrfyBl(CommonUtil.StringToDouble(grfyBlArr[i],4));
                                blZdPhssZdjl.setAzNyazrk(CommonUtil.StringToDouble(azNyazrkArr[i],4));
                                blZdPhssZdjl.setAzHbazrk(CommonUtil.StringToDouble(azHbazrkArr[i],4));
                                blZdPhssZdjl.setAzSbazrk(CommonUtil.StringToDouble(azSbazrkArr[i],4));
                                blZdPhssZdjl.setAzLdqtazrk(CommonUtil.StringToDouble(azLdqtazrkArr[i],4));
                                blZdPhssZdjl.setAzNzfrk(CommonUtil.StringToDouble(azNzfrkArr[i],4));
                                blZdPhssZdjl.setAzQtazrk(CommonUtil.StringToDouble(azQtazrkArr[i],4));
                                blZdPhssZdjl.setAzCqhs(CommonUtil.StringToDouble(azCqhsArr[i],4));
                                blZdPhssZdjl.setAzCqrs(CommonUtil.StringToDouble(azCqrsArr[i],4));
                                // Insert or update depends on whether a row with this id already
                                // exists. A submitted id that matches no row is inserted under
                                // that id.
                                BlZdPhssZdjl zdjl = baseDao.getById(BlZdPhssZdjl.class,blZdPhssZdjl.getZdjlId());
                                if(zdjl==null){
                                    baseDao.save(blZdPhssZdjl);
                                }else{
                                    baseDao.update(blZdPhssZdjl);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            rowFailed = true;
                        }
                    }
                }
                if (!rowFailed) {
                    message="操作成功";
                    result = "true";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reload keys on proid, not on zdPhss.getPhssId(), so the form must also send proid
        // for the redisplayed rows to belong to this record. The reload runs after failures too,
        // so the page always comes back with a list.
        zdjlList = zdjlService.getZdphssZdjlList(proid);
        zdjlList = initZdjlList(zdjlList);
        return "input";
    }

    // Pads the list to four rows by adding placeholder rows for missing quarters, each with id
    // "demo", this proid and the current year from CalendarUtil. A null list becomes an empty one,
    // a list of four or more rows is returned unchanged, and the list passed in is modified and
    // returned.
    private List<BlZdPhssZdjl> initZdjlList(List<BlZdPhssZdjl> list){
        if(list==null){
            list = new ArrayList<>();
        }
        // An empty list gets one placeholder for each quarter from 1 to 4, in order.
        if(list.size()==0){
            BlZdPhssZdjl demo = new BlZdPhssZdjl();
            demo.setZdjlId("demo");
            demo.setPhssId(proid);
            demo.setZdYear(CalendarUtil.getYear());
            demo.setZdQuarter(1);
            list.add(demo);
            demo = new BlZdPhssZdjl();
            demo.setZdjlId("demo");
            demo.setPhssId(proid);
            demo.setZdYear(CalendarUtil.getYear());
            demo.setZdQuarter(2);
            list.add(demo);
            demo = new BlZdPhssZdjl();
            demo.setZdjlId("demo");
            demo.setPhssId(proid);
            demo.setZdYear(CalendarUtil.getYear());
            demo.setZdQuarter(3);
            list.add(demo);
            demo = new BlZdPhssZdjl();
            demo.setZdjlId("demo");
            demo.setPhssId(proid);
            demo.setZdYear(CalendarUtil.getYear());
            demo.setZdQuarter(4);
            list.add(demo);
        }
        // For one to three rows, each flag starts at its quarter number and is cleared to 0 once a
        // row with that quarter is seen. Quarter values outside 1 to 4 clear nothing.
        if(list.size()<4&&list.size()>0){
            int oneQuerter = 1;
            int twoQuerter = 2;
            int threeQuerter =3;
            int fourQuerter = 4;

            for(int j=0;j<list.size();j++){
                 if(list.get(j).getZdQuarter()==1){
                     oneQuerter = 0;
                 }else if(list.get(j).getZdQuarter()==2){
                     twoQuerter = 0;
                 }else if(list.get(j).getZdQuarter()==3){
                     threeQuerter = 0;
                 }else if(list.get(j).getZdQuarter()==4){
                     fourQuerter = 0;
                 }
            }

            // Exactly 4 minus size placeholders are added, lowest uncleared quarter first. For
            // example, rows for quarters 2 and 4 leave flags 1,0,3,0, and i runs over 2 and 3,
            // adding quarter 1 and then quarter 3. Rows for quarters 1,1,2 add only quarter 3.
            for(int i=list.size();i<4;i++){
                if(oneQuerter==1){
                    BlZdPhssZdjl demo = new BlZdPhssZdjl();
                    demo.setZdjlId("demo");
                    demo.setPhssId(proid);
                    demo.setZdYear(CalendarUtil.getYear());
                    demo.setZdQuarter(oneQuerter);
                    list.add(demo);
                 oneQuerter=0;
                }else if(twoQuerter==2){
                    BlZdPhssZdjl demo = new BlZdPhssZdjl();
                    demo.setZdjlId("demo");
                    demo.setPhssId(proid);
                    demo.setZdYear(CalendarUtil.getYear());
                    demo.setZdQuarter(twoQuerter);
                    list.add(demo);
                    twoQuerter=0;
                }else if(threeQuerter==3){
                    BlZdPhssZdjl demo = new BlZdPhssZdjl();
                    demo.setZdjlId("demo");
                    demo.setPhssId(proid);
                    demo.setZdYear(CalendarUtil.getYear());
                    demo.setZdQuarter(threeQuerter);
                    list.add(demo);
                    threeQuerter=0;
                }else if(fourQuerter==4){
                    BlZdPhssZdjl demo = new BlZdPhssZdjl();
                    demo.setZdjlId("demo");
                    demo.setPhssId(proid);
                    demo.setZdYear(CalendarUtil.getYear());
                    demo.setZdQuarter(fourQuerter);
                    list.add(demo);
                    fourQuerter=0;
                }
            }
        }


        return list;
    }

    // Deletes each BlZdPhss id in ids and replies through PublicUtil.returnAjaxResponse. A blank
    // ids still reports success. An exception stops the loop at that id after the earlier ids have
    // already been passed to delete, and the reply is then failure.
    public String deleteRecord() throws Exception {
        try {
            if(StringUtils.isNotBlank(ids)){
                String[] idArray = ids.split(",");
                if(idArray!=null){
                    for(int i=0;i<idArray.length;i++){
                        baseDao.delete(BlZdPhss.class,idArray[i]);
                    }
                }
            }
            message = "删除数据成功！";
            result = "true";
        } catch (Exception e) {
            e.printStackTrace();
            message = "删除数据失败！";
            result = "false";
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    // Same flow as deleteRecord, applied to BlZdPhssZdjl detail rows.
    public String deleteDetailRecord() throws Exception {
        try {
            if(StringUtils.isNotBlank(ids)){
                String[] idArray = ids.split(",");
                if(idArray!=null){
                    for(int i=0;i<idArray.length;i++){
                        baseDao.delete(BlZdPhssZdjl.class,idArray[i]);
                    }
                }
            }
            message = "删除数据成功！";
            result = "true";
        } catch (Exception e) {
            e.printStackTrace();
            message = "删除数据失败！";
            result = "false";
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    // Variant of openRecord for the "pcinput" form. The name comes from the BlBuildProjLand with
    // the same id, and each of seven fields still null on the header is filled from the
    // zdPhssCount statement run with BPL_ID = proid. Unlike openRecord, any stored value,
    // including zero, is kept.
    public String openPcRecord() throws Exception {
        if(StringUtils.isNotBlank(proid)){
            zdPhss = baseDao.getById(BlZdPhss.class,proid);
        }
        if(zdPhss==null){
            zdPhss = new BlZdPhss();
            zdPhss.setPhssId(proid);
        }
        BlBuildProjLand blBuildProjLand = baseDao.getById(BlBuildProjLand.class,proid);
        if(blBuildProjLand!=null){
            if(StringUtils.isBlank(zdPhss.getZdXmmc())){
                zdPhss.setZdXmmc(blBuildProjLand.getProjName());
            }
        }
        HashMap param = new HashMap();
        param.put("BPL_ID",proid);
        // The statement's result is cast to BlZdPhss. A null result leaves every field as loaded.
        BlZdPhss phssCount = (BlZdPhss) publicDao.getObjectByIbatisStr(param,"zdPhssCount");
        if(phssCount!=null){
            if(zdPhss.getZdZmj()==null){
                zdPhss.setZdZmj(phssCount.getZdZmj());
            }
            if(zdPhss.getZdZfy()==null) {
                zdPhss.setZdZfy(phssCount.getZdZfy());
            }
            if(zdPhss.getXazNyrk()==null){
                zdPhss.setXazNyrk(phssCount.getXazNyrk());
            }
            if(zdPhss.getZdCqhs()==null){
                zdPhss.setZdCqhs(phssCount.getZdCqhs());
            }
            if(zdPhss.getZdCqrs()==null){
                zdPhss.setZdCqrs(phssCount.getZdCqrs());
            }
            if(zdPhss.getZdwcJia()==null) {
                zdPhss.setZdwcJia(phssCount.getZdwcJia());
            }
            if(zdPhss.getZdwcJian()==null) {
                zdPhss.setZdwcJian(phssCount.getZdwcJian());
            }
        }

        zdjlList = zdjlService.getZdphssZdjlList(proid);
        zdjlList = initZdjlList(zdjlList);
        return "pcinput";
    }

    // Same flow as saveRecord, but it stores phssType "1" and returns to the "pcinput" form. The
    // closed-flag carry-over, the "demo" id rule, the per-row try and the blank-row skip all
    // behave the same way.
    public String savePcRecord() throws Exception {
        message="操作失败";
        result="false";
        try {
            if(StringUtils.isNotBlank(zdPhss.getPhssId())){
                zdPhss.setPhssType("1");
                BlZdPhss vo = baseDao.getById(BlZdPhss.class,zdPhss.getPhssId());

                if(vo!=null){
                    if(vo.getZdJa()==null){
                        vo.setZdJa(false);
                    }
                    zdPhss.setZdJa(vo.getZdJa());
                    baseDao.update(zdPhss);
                }else{
                    zdPhss.setZdJa(false);
                    baseDao.save(zdPhss);
                }

                //保存登记明细
                String[] idArr = request.getParameterValues("zdjlIdArr");
                String[] zdYearArr = request.getParameterValues("zdYearArr");
                String[] zdQuarterArr = request.getParameterValues("zdQuarterArr");
                String[] yzdmjArr = request.getParameterValues("yzdmjArr");
                String[] zfBcfyArr = request.getParameterValues("zfBcfyArr");
                String[] jtfyBlArr = request.getParameterValues("jtfyBlArr");
                String[] grfyBlArr = request.getParameterValues("grfyBlArr");
                String[] azNyazrkArr = request.getParameterValues("azNyazrkArr");
                String[] azHbazrkArr = request.getParameterValues("azHbazrkArr");
                String[] azSbazrkArr = request.getParameterValues("azSbazrkArr");
                String[] azLdqtazrkArr = request.getParameterValues("azLdqtazrkArr");
                String[] azNzfrkArr = request.getParameterValues("azNzfrkArr");
                String[] azQtazrkArr = request.getParameterValues("azQtazrkArr");
                String[] azCqhsArr = request.getParameterValues("azCqhsArr");
                String[] azCqrsArr = request.getParameterValues("azCqrsArr");
                boolean rowFailed = false;
                if (idArr != null && idArr.length > 0) {
                    // Each row is isolated as in saveRecord: an exception is printed, the row is
                    // counted as failed, and later rows are still processed.
                    for (int i = 0; i < idArr.length; i++) {
                        try {
                            if(!StringUtils.isBlank(zdYearArr[i])&&!StringUtils.isBlank(zdQuarterArr[i])&&!StringUtils.isBlank(yzdmjArr[i])
                                    ){
                                BlZdPhssZdjl blZdPhssZdjl = new BlZdPhssZdjl();
                                if(idArr[i]!=null&&idArr[i].equals("demo"))
                                    blZdPhssZdjl.setZdjlId(UUIDGenerator.generate());
                                else
                                    blZdPhssZdjl.setZdjlId(idArr[i]);
                                blZdPhssZdjl.setPhssId(zdPhss.getPhssId());
                                blZdPhssZdjl.setZdYear(CommonUtil.StringToInteger(zdYearArr[i]));
                                blZdPhssZdjl.setZdQuarter(CommonUtil.StringToInteger(zdQuarterArr[i]));
                                blZdPhssZdjl.setYzdmj(CommonUtil.StringToDouble(yzdmjArr[i],4));
                                blZdPhssZdjl.setZfBcfy(CommonUtil.StringToDouble(zfBcfyArr[i],4));
                                blZdPhssZdjl.setJtfyBl(CommonUtil.StringToDouble(jtfyBlArr[i],4));
                                blZdPhssZdjl.setGrfyBl(CommonUtil.StringToDouble(grfyBlArr[i],4));
                                blZdPhssZdjl.setAzNyazrk(CommonUtil.StringToDouble(azNyazrkArr[i],4));
                                blZdPhssZdjl.setAzHbazrk(CommonUtil.StringToDouble(azHbazrkArr[i],4));
                                blZdPhssZdjl.setAzSbazrk(CommonUtil.StringToDouble(azSbazrkArr[i],4));
                                blZdPhssZdjl.setAzLdqtazrk(CommonUtil.StringToDouble(azLdqtazrkArr[i],4));
                                blZdPhssZdjl.setAzNzfrk(CommonUtil.StringToDouble(azNzfrkArr[i],4));
                                blZdPhssZdjl.setAzQtazrk(CommonUtil.StringToDouble(azQtazrkArr[i],4));
                                blZdPhssZdjl.setAzCqhs(CommonUtil.StringToDouble(azCqhsArr[i],4));
                                blZdPhssZdjl.setAzCqrs(CommonUtil.StringToDouble(azCqrsArr[i],4));
                                BlZdPhssZdjl zdjl = baseDao.getById(BlZdPhssZdjl.class,blZdPhssZdjl.getZdjlId());
                                if(zdjl==null){
                                    baseDao.save(blZdPhssZdjl);
                                }else{
                                    baseDao.update(blZdPhssZdjl);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            rowFailed = true;
                        }
                    }
                }
                if (!rowFailed) {
                    message="操作成功";
                    result = "true";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // As in saveRecord, the reload uses proid and runs whatever the outcome of the save.
        zdjlList = zdjlService.getZdphssZdjlList(proid);
        zdjlList = initZdjlList(zdjlList);
        return "pcinput";
    }

    // Marks each id in phssids closed and sets its phssType from the request. When no record
    // exists, it creates a bare one holding only the id, the flag and the type. A null or empty
    // phssids still reports success.
    public String updateMultiJaState() throws Exception {
        try {
            if(null != phssids && !"".equals(phssids)){
                String[] phssid = phssids.split(",");
                for(int i=0; i<phssid.length; i++){
                    BlZdPhss vo = baseDao.getById(BlZdPhss.class,phssid[i]);
                    if(null != vo){
                        vo.setZdJa(true);
                        vo.setPhssType(phssType);
                        baseDao.update(vo);
                    }else{
                        vo = new BlZdPhss();
                        vo.setPhssId(phssid[i]);
                        vo.setZdJa(true);
                        vo.setPhssType(phssType);

                        baseDao.save(vo);
                    }
                }
            }
            message = "结案成功！";
            result = "true";
        } catch (Exception e) {
            message = "结案失败！";
            e.printStackTrace();
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }


    // Single-id version driven by proid. phssType is left as stored, and a new record gets only
    // the id and the flag. A blank proid reports success without writing anything.
    public String updateJaState() throws Exception {
        try {
            if (StringUtils.isNotBlank(proid)) {
                BlZdPhss vo = baseDao.getById(BlZdPhss.class,proid);
                if(vo!=null){
                    vo.setZdJa(true);
                    baseDao.update(vo);
                }else{
                    vo = new BlZdPhss();
                    vo.setPhssId(proid);
                    vo.setZdJa(true);
                    baseDao.save(vo);
                }
            }
            message="结案成功！";
            result ="true";
        } catch (Exception e) {
            e.printStackTrace();
            message="结案失败！";
            result ="false";
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    // Builds print XML for the header named by proid and its detail rows, and writes it directly
    // to the response. Returning "none" tells Struts to render no view. A missing header still
    // prints, from an empty BlZdPhss.
    public String goPagePrint() throws Exception{
        StringBuilder xml = new StringBuilder();
        StringBuilder detailXml = new StringBuilder();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        BlZdPhss vo = baseDao.getById(BlZdPhss.class,proid);
        if(vo==null){
            vo = new BlZdPhss();
        }
        xml.append(xmlBuildHelper.voToXml(vo));
        // Three flags are added as extra data items rendered as 是 or 否. zdGkqk and zdPglsqk give 是
        // only when equal to 1, and zdSfwc only when equal to the string "1". A null or blank
        // value leaves the item empty.
        xml.append("<data name=\"zdGkqk_BOOL\" type=\"String\">");
        if(vo.getZdGkqk()!=null){
            if(vo.getZdGkqk()==1){
                xml.append("是");
            }else{
                xml.append("否");
            }
        }
        xml.append("</data>");
        xml.append("<data name=\"zdPglsqk_BOOL\" type=\"String\">");
        if(vo.getZdPglsqk()!=null){
            if(vo.getZdPglsqk()==1){
                xml.append("是");
            }else{
                xml.append("否");
            }
        }
        xml.append("</data>");
        xml.append("<data name=\"zdSfwc_BOOL\" type=\"String\">");
        if(StringUtils.isNotBlank(vo.getZdSfwc())){
            if(StringUtils.equals(vo.getZdSfwc(),"1")){
                xml.append("是");
            }else{
                xml.append("否");
            }
        }
        xml.append("</data>");
        List<BlZdPhssZdjl> list = new ArrayList<>();
        if(StringUtils.isNotBlank(phssType)&&StringUtils.equals(phssType,"1")){
            list = zdjlService.getZdphssZdjlList(proid);
        }else{
            list = zdjlService.getZdphssZdjlList(proid);
        }
        if(list==null){
            list = new ArrayList<>();
        }
        // zdjlId is overwritten with Money.getUpperByNumber applied to the quarter, so the detail
        // XML carries that text where the row id would be.
        for(int i=0;i<list.size();i++){
            list.get(i).setZdjlId(Money.getUpperByNumber(list.get(i).getZdQuarter()));
        }
        detailXml.append("<detail ID=\"ZDJL\">\n");
        detailXml.append(xmlBuildHelper.voListToXml(list));
        String res = xmlBuildHelper.getPrintXml(xml.toString(),detailXml.toString());
        // The content type is set before getWriter so that the writer encodes in GBK.
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }

    // Struts calls this setter and setServletResponse through the Aware interfaces before it
    // invokes the action method.
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getBusinessid() {
        return businessid;
    }

    public void setBusinessid(String businessid) {
        this.businessid = businessid;
    }

    public String getWdid() {
        return wdid;
    }

    public void setWdid(String wdid) {
        this.wdid = wdid;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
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

    public BlZdPhss getZdPhss() {
        return zdPhss;
    }

    public void setZdPhss(BlZdPhss zdPhss) {
        this.zdPhss = zdPhss;
    }

    public List<BlZdPhssZdjl> getZdjlList() {
        return zdjlList;
    }

    public void setZdjlList(List<BlZdPhssZdjl> zdjlList) {
        this.zdjlList = zdjlList;
    }

    public List<PublicVo> getYearList() {
        return yearList;
    }

    public void setYearList(List<PublicVo> yearList) {
        this.yearList = yearList;
    }

    public List<PublicVo> getQuarterList() {
        return quarterList;
    }

    public void setQuarterList(List<PublicVo> quarterList) {
        this.quarterList = quarterList;
    }

    public List<PublicVo> getPhjgTypeList() {
        return phjgTypeList;
    }

    public void setPhjgTypeList(List<PublicVo> phjgTypeList) {
        this.phjgTypeList = phjgTypeList;
    }

    public List<PublicVo> getBpTypeList() {
        return bpTypeList;
    }

    public void setBpTypeList(List<PublicVo> bpTypeList) {
        this.bpTypeList = bpTypeList;
    }

    public List<PublicVo> getBoolListNumber() {
        return boolListNumber;
    }

    public void setBoolListNumber(List<PublicVo> boolListNumber) {
        this.boolListNumber = boolListNumber;
    }

    public List<PublicVo> getBoolNumbeListr() {
        return boolNumbeListr;
    }

    public void setBoolNumbeListr(List<PublicVo> boolNumbeListr) {
        this.boolNumbeListr = boolNumbeListr;
    }

    public String getPhssType() {
        return phssType;
    }

    public void setPhssType(String phssType) {
        this.phssType = phssType;
    }

    public String getPhssids() {
        return phssids;
    }

    public void setPhssids(String phssids) {
        this.phssids = phssids;
    }
}
