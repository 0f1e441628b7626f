/*
 * Serves the pages of a three-stage land acquisition announcement workflow, with the stage given
 * by wfType (zdggOne, zdggTwo, zdggThree) and the data keyed by the project id proid. Open methods
 * load or create a plan, report or approval sheet, fill default numbers and text, merge per-plot
 * compensation records into one row per expropriated unit in djShDateList, and return a view name.
 * Word export and print methods call open methods first and then read the fields those set, so the
 * open step must run before them. Save methods check numbers through ZdggService, save or update,
 * and reply with JSON.
 */
package cn.syvatec.buildland.web.action.zdgg;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlResetfarmer;
import cn.syvatec.buildland.entity.GyGdxmSfbj;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.TdicXzqVo;
import cn.syvatec.buildland.entity.TlandDknbscCsb;
import cn.syvatec.buildland.entity.ZdggBcazfa;
import cn.syvatec.buildland.entity.ZdggBwd;
import cn.syvatec.buildland.entity.ZdggCbb;
import cn.syvatec.buildland.entity.ZdggCbfa;
import cn.syvatec.buildland.entity.ZdggFybfqk;
import cn.syvatec.buildland.entity.ZdggRel;
import cn.syvatec.buildland.entity.ZdggZctdWzmj;
import cn.syvatec.buildland.entity.ZdggZctdfa;
import cn.syvatec.buildland.entity.ZdggZdbcAzrk;
import cn.syvatec.buildland.entity.ZdggZdbcazfy;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.model.PlotRegionAreaModel;
import cn.syvatec.buildland.model.WordExportModel;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.printexcel.access.ExcelBean;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlResetfarmerSetService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.TDicXzqService;
import cn.syvatec.buildland.service.ZdggService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicSortForObjectList;
import cn.syvatec.buildland.utils.PublicUtil;
import cn.syvatec.buildland.utils.WordExportUtil;
import cn.syvatec.buildland.web.util.SessionUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.plat.service.SysSignService;
import com.gtis.plat.vo.PfSignVo;
import com.gtis.spring.Container;
import com.gtis.web.SplitParamImpl;

import java.io.PrintWriter;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 征地公告
 * Maps each result string returned by the action methods to its JSP. A method that returns a name
 * not in this list, other than "none", has no view to render.
 * Maps each result name returned by an action method to its JSP view; openBcazfaCbb_kfq returns
 * "BcazfaCbb_kfq".
 */
@Results({
        // The "success" view is returned by execute; methods that return "none" write their own
        // reply (JSON, Ajax text or XML) and need no entry here.
        @Result(name = "success", location = "/WEB-INF/views/zdgg/zdgg-edit-list.jsp"),// 地块列表

        @Result(name = "CbfaSpBwd", location = "/WEB-INF/views/zdgg/zdgg-cbfa-bwd.jsp"),// 承包方案审批稿
        @Result(name = "BcazfaBwd", location = "/WEB-INF/views/zdgg/zdgg-bcazfa-bwd.jsp"),
        @Result(name = "BcazfaCbbSpBwd", location = "/WEB-INF/views/zdgg/zdgg-bcazfa-cbb-bwd.jsp"),
        @Result(name = "FybfqkSpBwd", location = "/WEB-INF/views/zdgg/zdgg-fybfqk-bwd.jsp"),
        @Result(name = "ZctdfaSpBwd", location = "/WEB-INF/views/zdgg/zdgg-zctdfa-bwd.jsp"),// 收回农村土地承包经营权土地方案的审批稿

        @Result(name = "pcdkSelect", location = "/WEB-INF/views/zdgg/zdgg-pc-dk-select.jsp"),// GIS浏览选择地块界面

        @Result(name = "cbfa", location = "/WEB-INF/views/zdgg/zdgg-cbfa-input.jsp"),// 承包方案输入页面
        @Result(name = "zctdfa", location = "/WEB-INF/views/zdgg/zdgg-zctdfa-input.jsp"),// 收回农村土地承包经营权土地方案
        @Result(name = "Bcazfa", location = "/WEB-INF/views/zdgg/zdgg-bcazfa-input.jsp"),// 补偿安置方案
        @Result(name = "BcazfaCbb", location = "/WEB-INF/views/zdgg/zdgg-bcazfa-cbb-input.jsp"),// 补偿安置方案(承包地块)
        @Result(name = "BcazfaCbb_kfq", location = "/WEB-INF/views/zdgg/zdgg-bcazfa-cbb-kfq-input.jsp"),// 补偿安置方案(承包地块)--开发区版本
        @Result(name = "BcazfaInCbb", location = "/WEB-INF/views/zdgg/zdgg-cbb-bcazfa.jsp"),// 选择补偿安置方案
        @Result(name = "Fybfqk", location = "/WEB-INF/views/zdgg/zdgg-fybfqk-input.jsp"),// 费用兑付情况

        @Result(name = "ZdggTwoBjTz", location = "/WEB-INF/views/zdgg/zdggTwo-bjtz-list.jsp"),// 二调变更通知列表

        @Result(name = "excel", location = "/common/jsp/DownExcel.jsp"),//导出excel--报表
        @Result(name = "content", location = "/common/jsp/word-edit.jsp")
})
/**
 * 征地公告管理
 */
public class ZdggAction implements ServletResponseAware, ServletRequestAware {
    // Set by Struts through setServletRequest; the Word export methods read the login name from
    // it, while the print and Excel methods fetch the request from ServletActionContext instead.
    private HttpServletRequest request;
    // Set through setServletResponse; the print methods write their XML straight to it and then
    // return "none".
    private HttpServletResponse response;
    // Key of the current workflow project. Most methods replace a blank value with a freshly
    // generated UUID, so a missing parameter gives an empty record set instead of an error, and
    // any record created in that call is tied to the new id.
    private String proid;
    // Carries the query name and parameters that the list and selection pages use for paging;
    // openPcDkSelect and openZdggTwoBjTzList set it.
    private SplitParamImpl splitParam;
    // 填充bean
    private  ZdggBwd zdggBwd;
    // Stage-one preliminary plan. openCbfa fills it; openWordZctdfa, openCbfaSpBwd and
    // openZctdfaSpBwd read its number parts, and openBcazfaSpBwd and openFybfqkSpBwd overwrite it
    // with the preliminary plan of the previous project.
    private  ZdggCbfa zdggCbfa;
    private  ZdggZctdfa zdggZctdfa;
    private  ZdggBcazfa zdggBcazfa;
    private  ZdggCbb zdggCbb;
    private  ZdggFybfqk zdggFybfqk;
    private  GyGdxmSfbj gyGdxmSfbj;

    // Loaded or built by initList, one row per ownership region of each selected plot.
    private List<ZdggZctdWzmj> zdggZctdWzmjList;
    // Loaded or built by initList, one row per resettlement record of each selected plot.
    private List<ZdggZdbcazfy> zdggZdbcazfyDkList;
    private List<BlResetfarmer> blResetfarmerList;
    private List<ZdggZdbcAzrk> zdggZdbcAzrkList;
    // Rows of the getZdggDKViewList query for the current project; execute fills it for the plot
    // list page.
    private List<HashMap> pcDkList;
    // One map per expropriated unit, merged from the compensation records. Keys are BZDDW (unit
    // name), BZDDWTMP (sort key) and the amounts ZDZSL, AZNYRK, TDBCFZE, AZBZFZE, QMBCFZE and
    // BCAZFZE; openZctdfa adds DJKS, DJJS, DJDD and FHSJ, and openBcazfaCbb adds ZHEN, CUN and ZU.
    private List<HashMap> djShDateList; // 登记审核审核必要信息

    // Area total that initList and initListByDkid accumulate from the same values they store in
    // the area rows.
    private Double mjhj;
    private String message;
    // Holds "true" or "false" as text; the save methods compare it with "true" to build the JSON
    // success flag.
    private String result;
    // Comma-separated, URL-encoded ZdggRel ids that deleteRecord decodes and splits.
    private String ids;
    private String pbId;
    // Comma-separated plot ids; saveSelectPcDkInfo and exportExcel split it, and in
    // saveSelectPcDkInfo entry i lines up with entry i of pbId, currProid and ggh.
    private String dkid;
    // Comma-separated previous-project ids, one per plot in dkid; an empty or "null" entry is
    // stored on the relation as "".
    private String currProid;//当前项目id
    // Comma-separated announcement numbers, one per plot in dkid; saveSelectPcDkInfo copies entry
    // i onto the relation for plot i.
    private String ggh;//公告号

    //暂存保存部分
    // The parallel arrays are bound from repeated form fields. They are expected to line up index
    // by index for each row.
    private String[] zdggRelIdArr;
    private String[] pcNameArr;
    private String[] dkNameArr;
    private String[] zctdWzArr;
    private Double[] zctdMjArr;
    private String[] zsIdArr;

    private String[] zhenZctdArr;
    private String[] cunZctdArr;
    private String[] zuZctdArr;
    private String[] dkidZctdArr;

    private String[] bcazfyIdArr;
    private String[] dkidArr;
    private String[] bzdDwArr;
    private String[] zhenArr;
    private String[] cunArr;
    private String[] zuArr;
    private Double[] azrsArr;
    private Double[] tdbcfArr;
    private Double[] azbzfArr;
    private Double[] qmbcfArr;
    private Double[] fyhjArr;

    private String xzqmc;
    // Text date in the form yyyy年MM月dd日. Open methods format the plan's approval end date into it
    // and the save methods parse it back, so a form value in another pattern makes parsing throw
    // and the save reply stays at failure.
    public String spjsDate;      //收回农村土地承包经营权土地方案的审批结束时间
    // djks, djjs, djdd and fhsj each hold one value per unit joined by commas, in table order;
    // saveZctdfa stores them unchanged and openZctdfa splits them back by position.
    public String djks;           //登记开始
    public String djjs;           //登记结束
    public String djdd;            //登记地点
    public String fhsj;           //发函时间
    // Built by openBcazfaCbb and its variant with an HTML break between project name and region
    // name; openWordBcazfaInCbb turns the break into a newline for the document.
    public String title; //项目名称<br/>(行政区名称)建设用地征地补偿安置方案

    // Selects the stage: zdggOne, zdggTwo or zdggThree. Any other value skips every stage-specific
    // branch in the delete, selection and export methods.
    private String wfType;



    // Generic persistence used for save, update, getById and delete on the entity beans throughout
    // the action.
    @Autowired
    BaseDao baseDao;

    @Autowired
    ZdggService zdggService;

    @Autowired
    PublicDao publicDao;

    @Autowired
    BlSurveyBoundService blSurveyBoundService;

    @Autowired
    BlBuildlanditemService blBuildlanditemService;

    @Autowired
    BlResetfarmerSetService blResetfarmerSetService;

    @Autowired
    TDicXzqService  tDicXzqService;

    //引入签署接口服务
    @Resource
    @Qualifier("SysSignService")
    private SysSignService sysSignService;

    // Supplies the region list that openFybfqk scans to turn a region code into a name.
    @Autowired
    XzqModel xzqModel;

    // Batch id and name list for the selection page; openPcDkSelect never leaves it null.
    private List<PublicVo> pcList;

    //word导出
    private WordExportModel wordExportModel;
    // Passed through to WordExportModel, together with proid and taskid, by every Word export
    // method.
    private  String rid;

    //任务id
    private String taskid;//审批稿的上传控件使用

    // Prepares the plot list page: loads the plots chosen for the current project and blanks any
    // announcement number that is empty or the text "null", so the page never prints the word
    // null.
    @SuppressWarnings("unchecked")
    public String execute() throws Exception{
        if(StringUtils.isBlank(proid)){
            proid = UUIDGenerator.generate();
        }
        // CURR_PROID is the parameter every getZdggDKViewList call in this class passes to select
        // the current project's plots.
        HashMap tempParam = new HashMap();
        tempParam.put("CURR_PROID", proid);


        //根据项目ID查询已选批次对应的地块信息
        pcDkList = publicDao.getHashMapListByIbatisStr(tempParam, "getZdggDKViewList");
        // A null query result becomes an empty list so the loop below and the page need no null
        // check.
        if(pcDkList == null){
            pcDkList = new ArrayList<HashMap>();
        }
        for(int i=0;i<pcDkList.size();i++){
            if(StringUtils.isBlank(MapUtils.getString(pcDkList.get(i), "GGH"))
                    || StringUtils.equalsIgnoreCase(MapUtils.getString(pcDkList.get(i), "GGH"), "null")){
                pcDkList.get(i).put("GGH", "");
            }
        }
        return "success";
    }

    // Opens the stage-one preliminary plan form. It takes the default approval date from the first
    // signature of key cbfa_fgjzsp_spyj, loads or creates the plan, fills number and default text,
    // merges the compensation records per unit into djShDateList, saves the plan, and sorts the
    // rows. The plan is written on every call, so merely opening the form persists the defaults.
    public String openCbfa() throws Exception{
        if(StringUtils.isBlank(proid)){
            proid = UUIDGenerator.generate();
        }

        //查询登记审核审核必要信息
        djShDateList=new ArrayList();

        Date fgsj=null;
        // Only the first signature in the returned list is used; with none, fgsj stays null and
        // the date is filled only if one is already stored.
        List<PfSignVo> tempList = sysSignService.getSignList("cbfa_fgjzsp_spyj",proid);
        if(CollectionUtils.isNotEmpty(tempList)){
            fgsj = tempList.get(0).getSignDate();
        }


        String pcmc = null, dkmc = null;

        HashMap temp  = new HashMap();
        temp.put("CURR_PROID", proid);
        // Same plot query as execute; only the batch name and the selected plot names are derived
        // from it here.
        List<HashMap> selectDkList = publicDao.getHashMapListByIbatisStr(temp, "getZdggDKViewList");
        if(CollectionUtils.isNotEmpty(selectDkList) && selectDkList.size()>0){
            // Without plot codes: DKMC lists the selected plot names only when not every plot of
            // the batch is selected.
            HashMap pcdkMap = getpcDknameCon(selectDkList,false);
            pcmc = (String)pcdkMap.get("PCMC");
            dkmc = (String)pcdkMap.get("DKMC");
        }
        // Null names become "" so the plan never stores null for them.
        pcmc = (pcmc == null) ? "" : pcmc;
        dkmc = (dkmc == null) ? "" : dkmc;

        // Remembers whether the plan was found, because baseDao needs save for a new record and
        // update for an existing one.
        boolean isinsert=false;
        //编辑页面
        zdggCbfa = zdggService.findZdggCbfaByProid(proid);
        if(null == zdggCbfa){
            isinsert=true;
            zdggCbfa = new ZdggCbfa();
            zdggCbfa.setCbfaggId(UUIDGenerator.generate());
            zdggCbfa.setProid(proid);
            // New plans start with the preliminary prefix and the current year as second number
            // part; the third part is assigned just below.
            zdggCbfa.setBhOne("通地征初");
            zdggCbfa.setBhTwo(Integer.parseInt(CalendarUtil.getCurrYear()));
        }
        zdggCbfa.setPcmc(pcmc);
        zdggCbfa.setDkmc(dkmc);
        // Only a missing third part is filled, with the value of getZdggCbfaMaxBhThree plus one,
        // so a stored number is never renumbered; if that value is 17 the plan gets 18.
        if(zdggCbfa.getBhThree() == null){
            zdggCbfa.setBhThree(zdggService.getZdggCbfaMaxBhThree() + 1);
        }

        // Default text is written only when blank, so text the user has edited survives every
        // reopen.
        if(StringUtils.isBlank(zdggCbfa.getContentOne())){
            zdggCbfa.setContentOne("    根据《中华人民共和国土地管理法》、《中华人民共和国土地管理法实施条例》等有关规定，现将征地补偿安置初步方案公告如下：");
        }
        if(StringUtils.isBlank(zdggCbfa.getContentTwo())){
            zdggCbfa.setContentTwo("    四、安置办法\n" +
                    "    被征地农民的安置按《南通市市区征地补偿和被征地农民社会保障办法》（通政规［2014］3号）、《关于提高2014年崇川区、港闸区被征地农民基本生活保障标准的通知》（通人社险[2014]11号）文件执行。\n" +
                    "    五、被征收土地范围内的土地所有权人和土地使用权人对本方案如有不同意见，自本公告发布之日起10个工作日内，可以村级集体经济组织为单位书面向我局提出。");
        }
        // A stored approval date wins; otherwise the signature date is used, and if both are
        // missing spjsDate keeps whatever the request bound.
        if(null==zdggCbfa.getSpjsDate()){
            zdggCbfa.setSpjsDate(fgsj);
        }
        if(zdggCbfa.getSpjsDate() != null){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            spjsDate = sdf.format(zdggCbfa.getSpjsDate());
        }

        // Raw compensation records, possibly several per unit; they are merged by unit name below.
        zdggZdbcAzrkList=zdggService.findZdggZdbcAzrkByProid(proid);

        for (ZdggZdbcAzrk zdgg:zdggZdbcAzrkList){
            HashMap map=new HashMap();
            // The unit name joins town, village and group and then removes every "null" text; town
            // A镇, village null and group 三组 give A镇三组.
            String bzdw=(""+zdgg.getZhen()+zdgg.getCun()+zdgg.getZu()).replaceAll("null","");

            // 排序用的被征地单位，组名中的中文数字转为数字
            String bzdwTmp = ("" + zdgg.getZhen()+ zdgg.getCun() + chineseNumber2IntStr(zdgg.getZu(),32)).replaceAll("null","");

            // Missing amounts count as zero here, so a record with no values still yields a row of
            // zeros.
            BigDecimal zdzsl = zdgg.getZdzsl() == null ? new BigDecimal(0) : zdgg.getZdzsl();
            BigDecimal aznyrk = zdgg.getAznyrk() == null ? new BigDecimal(0) : zdgg.getAznyrk();
            BigDecimal tdbcfZe = zdgg.getTdbcfZe() == null ? new BigDecimal(0) : zdgg.getTdbcfZe();
            BigDecimal azbzfZe = zdgg.getAzbzfZe() == null ? new BigDecimal(0) : zdgg.getAzbzfZe();
            BigDecimal qmbcfZe = zdgg.getQmbcfZe() == null ? new BigDecimal(0) : zdgg.getQmbcfZe();
            BigDecimal bcazfZe = zdgg.getBcazfZe() == null ? new BigDecimal(0) : zdgg.getBcazfZe();

            boolean isExist = false;
            int index = 0;
            // Linear search for a row already made for this unit name; the first match is used.
            for(int i=0;i<djShDateList.size();i++){
                if (bzdw.equals(djShDateList.get(i).get("BZDDW"))){
                    isExist = true;
                    index = i;
                    break;
                }
            }

            // Merging adds the row's running totals, held as Double and read back through
            // toString, to this record; two records with areas 1.2 and 0.8 for the same unit leave
            // ZDZSL at 2.0.
            if(isExist){
                HashMap m = djShDateList.get(index);

                if(m.get("ZDZSL") != null) {zdzsl = zdzsl.add(new BigDecimal(m.get("ZDZSL").toString()));}
                if(m.get("AZNYRK") != null){aznyrk = aznyrk.add(new BigDecimal(m.get("AZNYRK").toString()));}
                if(m.get("TDBCFZE") != null){tdbcfZe = tdbcfZe.add(new BigDecimal(m.get("TDBCFZE").toString()));}
                if(m.get("AZBZFZE") != null){azbzfZe = azbzfZe.add(new BigDecimal(m.get("AZBZFZE").toString()));}
                if(m.get("QMBCFZE") != null){qmbcfZe = qmbcfZe.add(new BigDecimal(m.get("QMBCFZE").toString()));}
                if(m.get("BCAZFZE") != null){bcazfZe = bcazfZe.add(new BigDecimal(m.get("BCAZFZE").toString()));}

                m.put("ZDZSL", zdzsl.doubleValue());
                m.put("AZNYRK", aznyrk.doubleValue());
                m.put("TDBCFZE", tdbcfZe.doubleValue());
                m.put("AZBZFZE", azbzfZe.doubleValue());
                m.put("QMBCFZE", qmbcfZe.doubleValue());
                m.put("BCAZFZE", bcazfZe.doubleValue());
            }else{
                map.put("BZDDW",bzdw);
                map.put("BZDDWTMP", bzdwTmp);
                map.put("ZDZSL",zdzsl.doubleValue());
                map.put("AZNYRK",aznyrk.doubleValue());
                map.put("TDBCFZE",tdbcfZe.doubleValue());
                map.put("AZBZFZE",azbzfZe.doubleValue());
                map.put("QMBCFZE",qmbcfZe.doubleValue());
                map.put("BCAZFZE",bcazfZe.doubleValue());
                djShDateList.add(map);
            }
        }
        // Saved before sorting; only the plan bean is persisted, never the merged rows.
        if(isinsert){
            baseDao.save(zdggCbfa);
        }
        else{  baseDao.update(zdggCbfa); }



        // 将集体土地排序
        if(CollectionUtils.isNotEmpty(djShDateList)){
            TreeMap<String, HashMap>  treeMap = new TreeMap<String, HashMap>();
            for(HashMap djShDateMap : djShDateList){
                String bzddw = MapUtils.getString(djShDateMap, "BZDDWTMP", "");
                treeMap.put(bzddw, djShDateMap);
            }
            Set<String> keySet = treeMap.keySet();
            djShDateList.clear();
            for(String key : keySet){
                djShDateList.add(treeMap.get(key));
            }
        }
        return "cbfa";
    }


    // Builds the preliminary plan document with template zdgg1_cbfagg. openCbfa runs first,
    // refreshing zdggCbfa and djShDateList and saving the plan; then state-owned and government
    // rows are dropped, the combined number and totals are added, and the Word file is written
    // before the "content" view is shown.
    public String openWordCbfa() throws Exception{
        openCbfa();
        wordExportModel=new WordExportModel();
        wordExportModel.setProid(proid);
        wordExportModel.setTaskid(taskid);
        wordExportModel.setRid(rid);
        wordExportModel.setFileName("补偿安置初步方案公告");
        wordExportModel.setFtlDic("zdgg");
        wordExportModel.setFtlName("zdgg1_cbfagg");
        wordExportModel.setLoginuser(SessionUtil.getUserName(request));
        HashMap data=new HashMap();
        // The bean is serialized to JSON and back so its properties become plain map keys the
        // template reads beside the keys added below.
        data.putAll((HashMap)JSONUtil.deserialize(JSONUtil.serialize(zdggCbfa)));
        // Rows with a blank unit name, or whose name contains 国有 or 人民政府, are removed; the index
        // steps back after each removal so the row that slides into that place is still checked.
        for(int i=0;i<djShDateList.size();i++){
            HashMap map = djShDateList.get(i);

            String bzddw = MapUtils.getString(map, "BZDDW");
            if(StringUtils.isBlank(bzddw)
                    || StringUtils.contains(bzddw, "国有")
                    || StringUtils.contains(bzddw, "人民政府")){
                djShDateList.remove(i);
                i--;
            }
        }

        data.put("djShDateList", djShDateList);
        // The number is prefix[second]third号 with any "null" text removed, so a missing third part
        // gives prefix[second]号.
        String bh = zdggCbfa.getBhOne()+"["+zdggCbfa.getBhTwo()+"]"+zdggCbfa.getBhThree()+"号";
        bh = StringUtils.replace(bh, "null", "");
        data.put("bh", bh);
        data.put("cbfarq",CalendarUtil.getCurChinaYMDStrDate());
        //合计数据
        Integer azrsHj=0; Double tdbcfHj=0d;Double azbzfHj=0d;Double qmbcfHj=0d;Double fyhjHj=0d;
        // At most four decimals and no grouping, so 1234.567891 formats as 1234.5679 and
        // parseDouble reads it back; with grouping on, 1,234.5679 would not parse.
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(4);
        nf.setGroupingUsed(false);
        for(int i=0;i<djShDateList.size();i++){
            HashMap map = djShDateList.get(i);
            // AZNYRK is stored as a Double; MapUtils.getInteger takes its int value, so 3.0 is
            // summed as 3 and written back as an Integer, which the template prints without a
            // decimal part.
            if(MapUtils.getInteger(map,"AZNYRK")!=null){azrsHj=azrsHj+ MapUtils.getInteger(map,"AZNYRK");map.put("AZNYRK",MapUtils.getInteger(map,"AZNYRK"));}
            // Only land and crop compensation are rounded to four places per row before summing;
            // resettlement subsidy and the total are summed as they are.
            if(MapUtils.getDouble(map,"TDBCFZE")!=null){tdbcfHj=tdbcfHj+Double.parseDouble(nf.format( MapUtils.getDouble(map,"TDBCFZE")));}
            if(MapUtils.getDouble(map,"AZBZFZE")!=null){azbzfHj=azbzfHj+ MapUtils.getDouble(map,"AZBZFZE");}
            if(MapUtils.getDouble(map,"QMBCFZE")!=null){qmbcfHj=qmbcfHj+Double.parseDouble(nf.format( MapUtils.getDouble(map,"QMBCFZE")));}
            if(MapUtils.getDouble(map,"BCAZFZE")!=null){fyhjHj=fyhjHj+ MapUtils.getDouble(map,"BCAZFZE");}
            djShDateList.set(i, map);
        }
        // The totals reach the template as text formatted by CommonUtil, not as numbers.
        data.put("azrsHj",CommonUtil.IntegerToString(azrsHj));
        data.put("tdbcfHj",CommonUtil.DoubleToString(tdbcfHj,4,false));
        data.put("azbzfHj",CommonUtil.DoubleToString(azbzfHj,4,false));
        data.put("qmbcfHj",CommonUtil.DoubleToString(qmbcfHj,4,false));
        data.put("fyhjHj",CommonUtil.DoubleToString(fyhjHj,4,false));
        // Writes the whole template data to standard output on every export.
        System.out.println(JSONUtil.serialize(data));
        WordExportUtil.createWordFile(wordExportModel, data);

        return "content";
    }


    /**
     * 开发区补偿安置方案预览及导出
     * @return
     * @throws Exception
     */
    public String openWordCbfa_kfq() throws Exception {
        // Same flow as openWordCbfa but with template zdgg1_cbfagg_kfq, and all five totals are
        // summed without rounding each row first.
        openCbfa();
        wordExportModel = new WordExportModel();
        wordExportModel.setProid(proid);
        wordExportModel.setTaskid(taskid);
        wordExportModel.setRid(rid);
        wordExportModel.setFileName("补偿安置初步方案公告");
        wordExportModel.setFtlDic("zdgg");
        wordExportModel.setFtlName("zdgg1_cbfagg_kfq");
        wordExportModel.setLoginuser(SessionUtil.getUserName(request));

        HashMap data = new HashMap();

        data.putAll((HashMap) JSONUtil.deserialize(JSONUtil.serialize(zdggCbfa)));
        for (int i = 0; i < djShDateList.size(); i++) {
            HashMap map = djShDateList.get(i);
            String bzddw = MapUtils.getString(map, "BZDDW");
            // Same filter as the standard version: blank, state-owned and government rows are
            // dropped before the totals.
            if (StringUtils.isBlank(bzddw) || (StringUtils.contains(bzddw, "国有")|| StringUtils.contains(bzddw, "人民政府"))){
                djShDateList.remove(i);
                i--;
            }
        }
        data.put("djShDateList", djShDateList);

        String bh = zdggCbfa.getBhOne() + "[" + zdggCbfa.getBhTwo() + "]" + zdggCbfa.getBhThree() + "号";
        bh = StringUtils.replace(bh, "null", "");
        data.put("bh",bh);
        data.put("cbfarq", CalendarUtil.getCurChinaYMDStrDate());

        Integer azrsHj = 0;
        Double tdbcfHj = 0.0;
        Double azbzfHj = 0.0;
        Double qmbcfHj = 0.0;
        Double fyhjHj = 0.0;

        for (int i = 0; i < djShDateList.size(); i++) {
            HashMap map = djShDateList.get(i);
            // People counts are truncated to int and written back as Integer, as in openWordCbfa.
            if(MapUtils.getInteger(map, "AZNYRK")!=null){
                azrsHj += MapUtils.getInteger(map, "AZNYRK");
                map.put("AZNYRK", MapUtils.getInteger(map, "AZNYRK"));
            }
            if(MapUtils.getDouble(map,"TDBCFZE") != null){
                tdbcfHj += MapUtils.getDouble(map,"TDBCFZE");
            }
            if(MapUtils.getDouble(map,"AZBZFZE") != null){
                azbzfHj += MapUtils.getDouble(map,"AZBZFZE");
            }
            if(MapUtils.getDouble(map,"QMBCFZE") != null){
                qmbcfHj += MapUtils.getDouble(map,"QMBCFZE");
            }
            if(MapUtils.getDouble(map,"BCAZFZE") != null){
                fyhjHj += MapUtils.getDouble(map,"BCAZFZE");
            }
            djShDateList.set(i,map);
        }
        data.put("azrsHj",CommonUtil.IntegerToString(azrsHj));
        data.put("tdbcfHj",CommonUtil.DoubleToString(tdbcfHj,4,false));
        data.put("azbzfHj",CommonUtil.DoubleToString(azbzfHj,4,false));
        data.put("qmbcfHj",CommonUtil.DoubleToString(qmbcfHj,4,false));
        data.put("fyhjHj",CommonUtil.DoubleToString(fyhjHj,4,false));
        System.out.println(JSONUtil.serialize(data));
		WordExportUtil.createWordFile(wordExportModel, data);
		return "content";
	}



    //批次名称及所选地块名称处理
	private HashMap getpcDknameCon(List<HashMap> selectDkList,boolean hasbh) throws Exception {
		// Works out the batch name and the selected-plot text. It reads the batch id from the
		// first selected row, loads every plot of that batch, and returns PCMC as the first plot's
		// project name. DKMC is "" when the selection covers the whole batch, and otherwise the
		// selected names joined by commas inside full-width parentheses, each followed by its plot
		// code when hasbh is true.
		HashMap resultMap = new HashMap();
		int selectDkNum = selectDkList.size();
		int pcDkNum = 0;
		String pcmc = "";
		String dkmc = "";
		HashMap param = new HashMap();
		if (CollectionUtils.isNotEmpty(selectDkList)) {
			// With an empty selection no batch id is set and the batch query runs with an empty
			// parameter map.
			param.put("PB_ID", selectDkList.get(0).get("PB_ID"));
		}
		List<HashMap> pcdkList = publicDao.getHashMapListByIbatisStr(param,"getPcDKList");

		// If the batch query finds nothing, both PCMC and DKMC come back as "".
		if (CollectionUtils.isNotEmpty(pcdkList)) {
			pcDkNum = pcdkList.size();
			pcmc = (String) pcdkList.get(0).get("PROJ_NAME");
			// Example: a batch of 3 plots with A and B selected gives （A,B）; with hasbh and codes
			// 01 and 02 it gives （A01,B02）; selecting all 3 gives "".
			if (selectDkNum < pcDkNum) {
				for (HashMap hashMap : selectDkList) {
					if (hasbh) {
						dkmc += MapUtils.getString(hashMap, "PRO_NAME") + MapUtils.getString(hashMap, "PRO_CODE") + ",";
					} else {
						dkmc += MapUtils.getString(hashMap, "PRO_NAME") + ",";
					}
				}
				dkmc = StringUtils.removeEnd(dkmc, ",");
				dkmc = "（" + dkmc + "）";
			} else {
				dkmc = "";
			}
		}
		resultMap.put("PCMC", pcmc);
		resultMap.put("DKMC", dkmc);
		return resultMap;
	}
	
	/**
	 * 初始化相关数据
	 * 
	 * @param selectDkList
	 * @throws Exception
	 */
	private void initList(List<HashMap> selectDkList) throws Exception {
		// Fills the area and resettlement lists for the project, building and saving rows from
		// survey and resettlement data when none are stored yet, and sums the area into mjhj.
		zdggZctdWzmjList = zdggService.findZdggZctdWzmjListByProId(proid);
		zdggZdbcazfyDkList = zdggService.findZdggZdbcazfyListByProId(proid);
		mjhj = 0.0;
		
		// Area rows are built only when none are stored; otherwise the stored rows are kept and
		// just summed.
		if(CollectionUtils.isEmpty(zdggZctdWzmjList)) {
			zdggZctdWzmjList = new ArrayList<ZdggZctdWzmj>();
			for(HashMap hashMap: selectDkList) {
				PlotAreaModel plotAreaModel = blSurveyBoundService.getPlotAreaModelByProId((String) hashMap.get("PRO_ID"));
    			// The unit is set to 1 before any area is read from the model.
    			plotAreaModel.setAreaUnit(1);
    			List<PlotRegionAreaModel> plotRegionAreaModelList = plotAreaModel.getPlotRegionAreaModelList();
    			if ( CollectionUtils.isNotEmpty( plotRegionAreaModelList ) ) {
    				for (PlotRegionAreaModel plotRegionAreaModel : plotRegionAreaModelList) {
    					ZdggZctdWzmj zdggZctdWzmj = new ZdggZctdWzmj();
    					zdggZctdWzmj.setZsId(UUIDGenerator.generate());
    					zdggZctdWzmj.setProid(proid);
    					// Each ownership region becomes one row tagged with the plot id and the
    					// region's town, village and group names; the same area value is added to
    					// mjhj.
    					zdggZctdWzmj.setZstdMj(plotRegionAreaModel.getAreaBydlmAndqsxz(null, false, true));
    					zdggZctdWzmj.setZstdWz(plotRegionAreaModel.getQlrName());
    					zdggZctdWzmj.setDkid((String) hashMap.get("PRO_ID"));
    					zdggZctdWzmj.setZhen(plotRegionAreaModel.getVillgeName());
    					zdggZctdWzmj.setCun(plotRegionAreaModel.getCountysideName());
    					zdggZctdWzmj.setZu(plotRegionAreaModel.getGroupName());
    					
    					mjhj += plotRegionAreaModel.getAreaBydlmAndqsxz(null, false, true);
    					
	    				baseDao.save(zdggZctdWzmj);
	    				zdggZctdWzmjList.add(zdggZctdWzmj);
    				}
    			}
    			// The descending sort by the getZstdWz value runs after each plot, so the list is
    			// ordered when the loop ends.
    			PublicSortForObjectList<ZdggZctdWzmj> sortList = new PublicSortForObjectList<ZdggZctdWzmj>();//排序
    			//使用Comparator设置desc排序
    			sortList.sort(zdggZctdWzmjList,"getZstdWz","desc");// asc升序，desc降序 
			}
		} else {
			// Stored rows are summed as they are.
			for(ZdggZctdWzmj zdggZctdWzmj: zdggZctdWzmjList) {
				mjhj += zdggZctdWzmj.getZstdMj();
			}
		}
		
		// Resettlement rows are built only when none are stored.
		if(CollectionUtils.isEmpty(zdggZdbcazfyDkList)) {
			zdggZdbcazfyDkList = new ArrayList<ZdggZdbcazfy>();
			for(HashMap hashMap: selectDkList) {
				// The farmer list is rebuilt per plot, so after the loop it holds only the last
				// plot's farmers.
				blResetfarmerList = new ArrayList<BlResetfarmer>();
				List<BlResetfarmer> farmerList = blResetfarmerSetService.getBlResetfarmerListByProId((String) hashMap.get("PRO_ID"));
				if (farmerList == null || farmerList.size() < 1) {
					// With no farmers on record, buildFromPlot is called for the project.
					blResetfarmerSetService.buildFromPlot(proid, null);
				}
				
				for (int i = 0; i < farmerList.size(); i += 1) {
					BlResetfarmer farmer = farmerList.get(i);
					farmer = (BlResetfarmer) PublicUtil.initObj(farmer, false, false, true);
					blResetfarmerList.add(farmer);
				}
				if(CollectionUtils.isNotEmpty(blResetfarmerList)) {
					for(BlResetfarmer blResetfarmer: blResetfarmerList) {
						ZdggZdbcazfy zdggZdbcazfy = new ZdggZdbcazfy();
						zdggZdbcazfy.setBcazfyId(UUIDGenerator.generate());
						zdggZdbcazfy.setProid(proid);
						zdggZdbcazfy.setDkid(blResetfarmer.getProId());
						
						// The unit name joins town, village and group, treating each blank part as
						// "".
						zdggZdbcazfy.setBzdDw((StringUtils.isBlank(blResetfarmer.getVillage()) ? "": blResetfarmer.getVillage())
								+ (StringUtils.isBlank(blResetfarmer.getCountyside()) ? "": blResetfarmer.getCountyside())
								+ (StringUtils.isBlank(blResetfarmer.getGroupName()) ? "": blResetfarmer.getGroupName()));
						zdggZdbcazfy.setZhen(StringUtils.isBlank(blResetfarmer.getVillage()) ? "": blResetfarmer.getVillage());
						zdggZdbcazfy.setCun(StringUtils.isBlank(blResetfarmer.getCountyside()) ? "": blResetfarmer.getCountyside());
						zdggZdbcazfy.setZu(StringUtils.isBlank(blResetfarmer.getGroupName()) ? "": blResetfarmer.getGroupName());
						zdggZdbcazfy.setAzrs(blResetfarmer.getPeopleReset());
						// Land and crop compensation start at zero, so the cost total equals the
						// resettlement fee taken from the farmer record.
						zdggZdbcazfy.setTdbcf(0.0);
						zdggZdbcazfy.setAzbzf(blResetfarmer.getFeeCount());
						zdggZdbcazfy.setQmbcf(0.0);
						zdggZdbcazfy.setFyhj(blResetfarmer.getFeeCount());
    					
						baseDao.save(zdggZdbcazfy);
						zdggZdbcazfyDkList.add(zdggZdbcazfy);
					}
				}
				PublicSortForObjectList<ZdggZdbcazfy> sortList2 = new PublicSortForObjectList<ZdggZdbcazfy>();//排序
				//使用Comparator设置desc排序
				sortList2.sort(zdggZdbcazfyDkList,"getBzdDw","desc");// asc升序，desc降序 
			}
		}
	}
	
	/**
	 * 直接根据地块信息初始化相关数据
	 * 
	 * @param dkid
	 * @throws Exception
	 */
	private void initListByDkid(String dkid) throws Exception {
		// Builds and saves area and compensation rows for the single plot dkid, using survey
		// regions for area and the plot's cost table rows for amounts; unlike initList it adds
		// nothing to the list fields.
		mjhj = 0.0;
		PlotAreaModel plotAreaModel = blSurveyBoundService.getPlotAreaModelByProId(dkid);
		plotAreaModel.setAreaUnit(1);
		List<PlotRegionAreaModel> plotRegionAreaModelList = plotAreaModel.getPlotRegionAreaModelList();
		if ( CollectionUtils.isNotEmpty( plotRegionAreaModelList ) ) {
			for (PlotRegionAreaModel plotRegionAreaModel : plotRegionAreaModelList) {
				ZdggZctdWzmj zdggZctdWzmj = new ZdggZctdWzmj();
				zdggZctdWzmj.setZsId(UUIDGenerator.generate());
				zdggZctdWzmj.setProid(proid);
				zdggZctdWzmj.setZstdMj(plotRegionAreaModel.getAreaBydlmAndqsxz(null, false, true));
				zdggZctdWzmj.setZstdWz(plotRegionAreaModel.getQlrName());
				zdggZctdWzmj.setDkid(dkid);
				zdggZctdWzmj.setZhen(plotRegionAreaModel.getVillgeName());
				zdggZctdWzmj.setCun(plotRegionAreaModel.getCountysideName());
				zdggZctdWzmj.setZu(plotRegionAreaModel.getGroupName());
				
				// mjhj receives the same value as the saved row, so it ends as this plot's total
				// area.
				mjhj += plotRegionAreaModel.getAreaBydlmAndqsxz(null, false, true);
				
				baseDao.save(zdggZctdWzmj);
			}
		}
		
		// One compensation row is saved per cost table row of the plot.
		List<TlandDknbscCsb> csbList = blBuildlanditemService.findTlandDknbscCsbListByProid(dkid);
		for(TlandDknbscCsb tlandDknbscCsb: csbList) {
			ZdggZdbcazfy zdggZdbcazfy = new ZdggZdbcazfy();
			zdggZdbcazfy.setBcazfyId(UUIDGenerator.generate());
			zdggZdbcazfy.setProid(proid);
			zdggZdbcazfy.setDkid(tlandDknbscCsb.getProid());
			
			zdggZdbcazfy.setBzdDw((StringUtils.isBlank(tlandDknbscCsb.getBzdZhen()) ? "": tlandDknbscCsb.getBzdZhen())
					+ (StringUtils.isBlank(tlandDknbscCsb.getBzdCun()) ? "": tlandDknbscCsb.getBzdCun())
					+ (StringUtils.isBlank(tlandDknbscCsb.getBzdZu()) ? "": tlandDknbscCsb.getBzdZu()));
			zdggZdbcazfy.setZhen(StringUtils.isBlank(tlandDknbscCsb.getBzdZhen()) ? "": tlandDknbscCsb.getBzdZhen());
			zdggZdbcazfy.setCun(StringUtils.isBlank(tlandDknbscCsb.getBzdCun()) ? "": tlandDknbscCsb.getBzdCun());
			zdggZdbcazfy.setZu(StringUtils.isBlank(tlandDknbscCsb.getBzdZu()) ? "": tlandDknbscCsb.getBzdZu());
			zdggZdbcazfy.setAzrs(tlandDknbscCsb.getZdbcazAzbzRk());
			zdggZdbcazfy.setTdbcf(tlandDknbscCsb.getZdbcazTdbcHj());
			zdggZdbcazfy.setAzbzf(tlandDknbscCsb.getZdbcazAzbzHj());
			zdggZdbcazfy.setQmbcf(tlandDknbscCsb.getZdbcazQmbcf());
			// The cost total is land compensation plus resettlement subsidy plus crop
			// compensation; 100 + 50 + 10 gives 160.
			zdggZdbcazfy.setFyhj(tlandDknbscCsb.getZdbcazTdbcHj() + tlandDknbscCsb.getZdbcazAzbzHj() + tlandDknbscCsb.getZdbcazQmbcf());
			
			baseDao.save(zdggZdbcazfy);
		}
	}


    /**
	 * 补偿安置方案公告-保存
	 * @throws Exception
	 */
	public String saveCbfa() throws Exception {
		// Saves the preliminary plan from the form. The failure message and flag set here stand
		// unless every step succeeds. The method rejects a number pair when checkZdggCbfaBhThree
		// returns false, composes bh, parses the date, saves or updates, and copies bh onto every
		// plot relation. It always answers with JSON and returns "none".
		message = "操作失败！";
		result = "false";
		try{
			if(StringUtils.isBlank(proid)) {
				proid = UUIDGenerator.generate();
			}
			if(null != zdggCbfa) {
				// The number check runs only when both parts are present; a plan missing either is
				// saved without it.
				if(!(zdggCbfa.getBhTwo() == null || zdggCbfa.getBhThree() == null)) {
					boolean isValid = zdggService.checkZdggCbfaBhThree(proid, zdggCbfa.getBhTwo(), zdggCbfa.getBhThree());
					if(!isValid) {
						message = "公告号序号已存在，请修改!";
						// The failure reply is sent at once and nothing is saved.
						Struts2Utils.renderJson(CommonUtil.generateJsonResult(Boolean.valueOf(result.equals("true")),null,message));
						return "none";
					}
				}
				// A missing third part becomes "", while a missing prefix or second part appears
				// as the text null; with second part 9 and third part 4 the number is prefix[9]4号.
				String bh = zdggCbfa.getBhOne() + "[" + zdggCbfa.getBhTwo() + "]" + (zdggCbfa.getBhThree() == null ? "": zdggCbfa.getBhThree()) + "号";
				zdggCbfa.setBh(bh);
				// A date not in the form yyyy年MM月dd日 throws, and the catch below leaves the
				// failure reply.
				if(StringUtils.isNotBlank(spjsDate)) {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
					zdggCbfa.setSpjsDate(sdf.parse(spjsDate));
				}
				// Save or update is chosen by whether a plan already exists for proid, not by the
				// id in the submitted bean.
				ZdggCbfa temp = this.zdggService.findZdggCbfaByProid(proid);
				if (null == temp) {
					baseDao.save(zdggCbfa);
				} else {
					baseDao.update(zdggCbfa);
				}
				// Each relation row of the project is written again with the new number, which the
				// list page then shows.
				if(StringUtils.isNotBlank(zdggCbfa.getBh())) {
					List<ZdggRel> zdggRelList = this.zdggService.findZdggRelListByProId(proid);
					if(CollectionUtils.isNotEmpty(zdggRelList)) {
						for(ZdggRel zdRel: zdggRelList) {
							zdRel.setGgh(zdggCbfa.getBh());
							baseDao.save(zdRel);
						}
					}
				}
				
				message = "保存成功";
				result = "true";
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		Struts2Utils.renderJson(CommonUtil.generateJsonResult(Boolean.valueOf(result.equals("true")),null,message));
		return "none";
	}


    // Opens the stage-one land recovery plan form. It derives batch, plot and approval document
    // names, sums the expropriated area, merges records per unit, restores or defaults the
    // per-unit registration dates and places, fills default text and number, saves the plan and
    // sorts the rows.
    public String openZctdfa() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        // Reset on each call, as in openCbfa, so calling both methods in one request does not
        // double the rows.
        djShDateList = new ArrayList<HashMap>();
        Date fgsj = null;
        //获取发改签署意见
        List<PfSignVo> tempList =  sysSignService.getSignList("zctdfa_fgjzsp_spyj",proid);
        if(CollectionUtils.isNotEmpty(tempList)){
        	fgsj = tempList.get(0).getSignDate();
        }
        
        HashMap temp = new HashMap();
        temp.put("CURR_PROID", proid);
        List<HashMap> selectDkList= publicDao.getHashMapListByIbatisStr(temp, "getZdggDKViewList");
        String pcmc = null;
        String dkmc = null;
        String spzwh = null;
        if(CollectionUtils.isNotEmpty(selectDkList) && selectDkList.size()>0){
            HashMap pcdkMap = getpcDknameCon(selectDkList, false);
            pcmc = (String)pcdkMap.get("PCMC");
            dkmc = (String)pcdkMap.get("DKMC");
            // The approval document number comes from the first selected plot only.
            spzwh = (String)selectDkList.get(0).get("REPLY_ISSUE");
        }
        pcmc = pcmc == null? "":pcmc;
        dkmc = dkmc == null? "":dkmc;
        spzwh = spzwh == null? "":spzwh;
        
        BigDecimal tdmj = BigDecimal.ZERO;
        zdggZdbcAzrkList = zdggService.findZdggZdbcAzrkByProid(proid);
        // Total land area is the sum of zdzsl over all records before merging. Records with a null
        // zdzsl are skipped, because initObj is only applied in the next loop.
        for (ZdggZdbcAzrk zdgg : zdggZdbcAzrkList) {
            if (zdgg.getZdzsl() != null)
                tdmj = tdmj.add(zdgg.getZdzsl());
        }
        // Collects one registration place per new unit, in the same order as the rows are added,
        // so index i of both lists refers to the same unit until the final sort.
        List<HashMap> cunList = new ArrayList<HashMap>();
        for (ZdggZdbcAzrk zdgg : zdggZdbcAzrkList) {
            // Each record passes through initObj before its amounts are read, and the amounts are
            // used without further null checks.
            zdgg = (ZdggZdbcAzrk) PublicUtil.initObj(zdgg, true, true, true);
            HashMap map = new HashMap();
            String bzdw = ("" + zdgg.getZhen() + zdgg.getCun() + zdgg.getZu()).replaceAll("null", "");
            String bzdwTmp = ("" + zdgg.getZhen() + zdgg.getCun() + chineseNumber2IntStr(zdgg.getZu(), 32)).replaceAll("null", "");
            BigDecimal zdzsl = zdgg.getZdzsl();
            BigDecimal aznyrk = zdgg.getAznyrk();
            BigDecimal tdbcfZe = zdgg.getTdbcfZe();
            BigDecimal azbzfZe = zdgg.getAzbzfZe();
            BigDecimal qmbcfZe = zdgg.getQmbcfZe();
            BigDecimal bcazfZe = zdgg.getBcazfZe();
            boolean isExist = false;
            int index = 0;
            for (int i = 0; i < djShDateList.size(); i++) {
                if (bzdw.equals(djShDateList.get(i).get("BZDDW"))) {
                    isExist = true;
                    index = i;
                    break;
                }
            }
            // Same merge as openCbfa: running totals of the existing row are added to this record
            // and written back as doubles.
            if (isExist) {
                HashMap m = djShDateList.get(index);
                if (m.get("ZDZSL") != null) {
                    zdzsl = zdzsl.add(new BigDecimal(m.get("ZDZSL").toString()));
                }
                m.put("ZDZSL", zdzsl.doubleValue());
                if (m.get("AZNYRK") != null) {
                    aznyrk = aznyrk.add(new BigDecimal(m.get("AZNYRK").toString()));
                }
                if (m.get("TDBCFZE") != null) {
                    tdbcfZe = tdbcfZe.add(new BigDecimal(m.get("TDBCFZE").toString()));
                }
                if (m.get("AZBZFZE") != null) {
                    azbzfZe = azbzfZe.add(new BigDecimal(m.get("AZBZFZE").toString()));
                }
                if (m.get("QMBCFZE") != null) {
                    qmbcfZe = qmbcfZe.add(new BigDecimal(m.get("QMBCFZE").toString()));
                }
                if (m.get("BCAZFZE") != null) {
                    bcazfZe = bcazfZe.add(new BigDecimal(m.get("BCAZFZE").toString()));
                }
                m.put("ZDZSL", zdzsl.doubleValue());
                m.put("AZNYRK", aznyrk.doubleValue());
                m.put("TDBCFZE", tdbcfZe.doubleValue());
                m.put("AZBZFZE", azbzfZe.doubleValue());
                m.put("QMBCFZE", qmbcfZe.doubleValue());
                m.put("BCAZFZE", bcazfZe.doubleValue());
            } else {
                map.put("BZDDW", bzdw);
                map.put("BZDDWTMP", bzdwTmp);
                map.put("ZDZSL", zdzsl.doubleValue());
                map.put("AZNYRK", aznyrk.doubleValue());
                map.put("TDBCFZE", tdbcfZe.doubleValue());
                map.put("AZBZFZE", azbzfZe.doubleValue());
                map.put("QMBCFZE", qmbcfZe.doubleValue());
                map.put("BCAZFZE", bcazfZe.doubleValue());
                djShDateList.add(map);
                HashMap m = new HashMap();
                // The place is the village name with ASCII commas turned into full-width ones, so
                // it cannot split the comma-joined place list that saveZctdfa stores.
                String cun = ("" + zdgg.getCun()).replaceAll(",", "，").replaceAll("null", "");
                m.put("DJDD", cun);
                cunList.add(m);
            }
        }
        
        String fgDate = "";  //发改局签署意见时间
        String fgDate1 = ""; //发改局签署意见时间加一天
        String fgDate2 = ""; //发改局签署意见时间加0天
        
        //将签署意见时间转化为汉字格式
        //给时间加一天
        if(null!=fgsj){
	        Calendar calendar = Calendar.getInstance();
	    	fgDate = CalendarUtil.formateToStrChinaYMDDate(fgsj);
	    	calendar.setTime(fgsj);
	        calendar.add(Calendar.DAY_OF_MONTH,1);
	        fgDate1 = CalendarUtil.formateToStrChinaYMDDate(calendar.getTime());
	        
	        //给时间加0天
	        calendar.setTime(fgsj);
	        calendar.add(Calendar.DAY_OF_MONTH,0);
	        fgDate2 = CalendarUtil.formateToStrChinaYMDDate(calendar.getTime());
        }
        zdggZctdfa = zdggService.findZdggZctdfaByProid(proid);
        boolean isInsert = false;
        if(null == zdggZctdfa){
            isInsert = true;
            zdggZctdfa = new ZdggZctdfa();
            // New plans get a fresh id and the current year as second number part; existing plans
            // keep their stored parts.
            zdggZctdfa.setZctdfaId(UUIDGenerator.generate());
            zdggZctdfa.setProid(proid);
            zdggZctdfa.setBhTwo(Integer.parseInt(CalendarUtil.getCurrYear()));
        }else{
            // Stored registration values are restored only for an existing plan that has
            // compensation records; "null" text from empty fields is removed first.
            if(CollectionUtils.isNotEmpty(zdggZdbcAzrkList)){  //如果补偿安置记录不为空
                djks = ""+zdggZctdfa.getRegisterBegin();
                djjs = ""+zdggZctdfa.getRegisterEnd();
                djdd = ""+zdggZctdfa.getRegisterPlace();
                fhsj = ""+zdggZctdfa.getReviewDate();
                
                djks = djks.replaceAll("null", "");
                djjs = djjs.replaceAll("null", "");
                djdd = djdd.replaceAll("null", "");
                fhsj = fhsj.replaceAll("null", "");
                
                
                // Values are split by comma and laid onto rows by position, in first-seen order
                // before the final sort. An empty field splits into one empty entry, so with one
                // unit it assigns "" and with more units it triggers the reset below.
                String[] djksArray = djks.split(",");
                String[] djjsArray = djjs.split(",");
                String[] djddArray = djdd.split(",");
                String[] fhsjArray = fhsj.split(",");
                // The begin-date count decides for all four fields: stored a,b with three units
                // clears begin, end, place and review date on the plan, and the defaults below
                // then refill every row.
                if (djksArray.length != djShDateList.size()) {  //如果登记开始时间的个数与被征地单位数对应不起来 清空登记时间、登记地点和复核时间
                    zdggZctdfa.setRegisterBegin("");
                    zdggZctdfa.setRegisterEnd("");
                    zdggZctdfa.setRegisterPlace("");
                    zdggZctdfa.setReviewDate("");
                } else {
                    // Each loop stops at the shorter of its value list and the row list, so end,
                    // place or review lists of a different length fill only the first rows.
                    for (int i = 0; i < djksArray.length && i < djShDateList.size(); i++) {
                        HashMap m = djShDateList.get(i);
                        m.put("DJKS", djksArray[i].trim());
                    }
                    for (int i = 0; i < djjsArray.length && i < djShDateList.size(); i++) {
                        HashMap m = djShDateList.get(i);
                        m.put("DJJS", djjsArray[i].trim());
                    }
                    for (int i = 0; i < djddArray.length && i < djShDateList.size(); i++) {
                        HashMap m = djShDateList.get(i);
                        m.put("DJDD", djddArray[i].trim());
                    }
                    for (int i = 0; i < fhsjArray.length && i < djShDateList.size(); i++) {
                        HashMap m = djShDateList.get(i);
                        m.put("FHSJ", fhsjArray[i].trim());
                    }
                }
            }
        }
        // These values are recalculated from the current plots and records on every open and
        // overwrite what was stored.
        zdggZctdfa.setSpzwh(spzwh);
        zdggZctdfa.setJtZmj(tdmj.doubleValue());
        zdggZctdfa.setPcmc(pcmc);
        zdggZctdfa.setDkmc(dkmc);
        //如果为空，则取所有方案第三段编号bh_three的最大值加一
        if(zdggZctdfa.getBhThree() == null){
        	zdggZctdfa.setBhThree(zdggService.getZdggZctdfaMaxBhThree() + 1);
        }
        
        //内容一
        if(StringUtils.isBlank(zdggZctdfa.getContentOne())){
        	zdggZctdfa.setContentOne("    经江苏省人民政府批准， " + spzwh + " 文通知同意征收集体土地 " + CommonUtil.DoubleToString(tdmj.doubleValue(), 4) + " 公顷。根据《中华人民共和国土地管理法》、《中华人民共和国土地管理法实施条例》，现公告如下：");
        }
        //内容二
        if(StringUtils.isBlank(zdggZctdfa.getContentTwo())){
        	zdggZctdfa.setContentTwo("    三、 征地补偿标准和安置办法 征地补偿标准及被征地农民的安置按《南通市市区征地补偿和被征地农民社会保障办法》（通政规［2014］3号）、《市政府关于调整市区征地补偿标准的通知》（通政发［2011］54号）及《关于提高2014年崇川区、港闸区被征地农民基本生活保障标准的通知》（通人社险[2014]11号）文件执行。\n" + 
        			"    四、请被征收土地范围内的土地所有权人、使用权人持土地权属证书或其他有关证明材料，在下表所列登记期限内，到指定登记地点办理征地复核补偿登记。 公告后抢栽、抢种的青苗及抢建的地上附着物，不予办理补偿登记。");
        }
        //内容三
        if(StringUtils.isBlank(zdggZctdfa.getContentThree())){
        	zdggZctdfa.setContentThree("    五、土地所有权人、使用权人在登记期限内不办理征地补偿登记手续的，其补偿内容以市国土部门的调查结果为准。\n" + 
        			"    六、被征收土地范围内的地上附着物由所在区政府进行登记、补偿。");
        }
        
        //时间处理
        //登记开始时间处理
        String sj = CalendarUtil.getYear()+"年"+CalendarUtil.getMonth()+"月日";
        // A blank stored field sets that column on every row; a non-blank one leaves the values
        // restored above.
        if(StringUtils.isBlank(zdggZctdfa.getRegisterBegin())){
        	if(CollectionUtils.isNotEmpty(djShDateList)){
        		for (int i = 0; i < djShDateList.size(); i++) {
	                HashMap map = djShDateList.get(i);
	                map.put("DJKS",sj);
	            }
        	}
        }
        //登记结束时间时间处理
        if(StringUtils.isBlank(zdggZctdfa.getRegisterEnd())){
          if(CollectionUtils.isNotEmpty(djShDateList)){
        	  for (int i = 0; i < djShDateList.size(); i++) {
	                HashMap map = djShDateList.get(i);
	                map.put("DJJS",sj);
	            }
          	}
        }
        //登记地点处理
        if(StringUtils.isBlank(zdggZctdfa.getRegisterPlace())){
          if(CollectionUtils.isNotEmpty(djShDateList)){
        	  for (int i = 0; i < djShDateList.size(); i++) {
	                HashMap map = djShDateList.get(i);
	                // Places come from cunList by index; rows beyond its length get "".
	                if (cunList != null && cunList.size() > i) {
	                    map.put("DJDD",cunList.get(i).get("DJDD"));
	                } else {
	                    map.put("DJDD","");
	                }
	            }
          	}
        }
        //复核时间处理
        if(StringUtils.isBlank(zdggZctdfa.getReviewDate())){
          if(CollectionUtils.isNotEmpty(djShDateList)){
        	  for (int i = 0; i < djShDateList.size(); i++) {
	                HashMap map = djShDateList.get(i);
	                map.put("FHSJ",sj);
	            }
          	}
        }
        
        
        //如果发改工作审批时间为空，则执行默认时间为发改局签署意见时间
        if(zdggZctdfa.getSpjsDate() == null){
        	zdggZctdfa.setSpjsDate(fgsj);
        }
        
        //如果发改工作审批时间不为空，转为汉字日期格式
        if(zdggZctdfa.getSpjsDate() != null){
        	SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
			spjsDate = sdf.format(zdggZctdfa.getSpjsDate());
        }
        // Saved on every open, so recalculated fields and defaults persist without the user
        // pressing save.
        if(isInsert){
            baseDao.save(zdggZctdfa);
        }else{
            baseDao.update(zdggZctdfa);
        }
        
        // Duplicate sort keys keep only the later row, as in openCbfa.
        if(CollectionUtils.isNotEmpty(djShDateList)){
        	// 在文档中展示时，地块按照所在乡镇、村居、组的顺序排列
        	TreeMap<String, HashMap> treeMap = new TreeMap<String, HashMap>();
        	for(HashMap djShDateMap : djShDateList) {
        		String bzddw = MapUtils.getString(djShDateMap, "BZDDWTMP", "");
        		treeMap.put(bzddw, djShDateMap);
        	}
        	Set<String> keySet = treeMap.keySet();
        	djShDateList.clear();
        	for(String key : keySet) {
        		djShDateList.add(treeMap.get(key));
        	}
        }
        
        return "zctdfa";
    }
    

    /**
     * 生成收回集体土地承包经营(林地)方案的Word文档
     *
     * @return
     * @throws Exception
     */
    public String openWordZctdfa() throws Exception {
        // Builds the land recovery plan document with template zdgg1_zctdfa. openCbfa runs first
        // so zdggCbfa supplies the document number, and it also saves the preliminary plan;
        // openZctdfa then rebuilds djShDateList with the registration columns and saves the
        // recovery plan.
        openCbfa();
        openZctdfa();
        wordExportModel = new WordExportModel();
        wordExportModel.setProid(proid);
        wordExportModel.setTaskid(taskid);
        wordExportModel.setRid(rid);
        wordExportModel.setFileName("征收土地方案");
        wordExportModel.setFtlDic("zdgg");
        wordExportModel.setFtlName("zdgg1_zctdfa");
        wordExportModel.setLoginuser(SessionUtil.getUserName(request));

        HashMap data = new HashMap();
        // 方案信息
        data.putAll((HashMap) JSONUtil.deserialize(JSONUtil.serialize(zdggZctdfa)));
        Double jtMj = 0.0;  //集体面积
        // One pass drops blank, state-owned and government rows and sums the area of the rows
        // kept, so jtMj covers only the listed units.
        for (int i = 0; i < djShDateList.size(); i++) {
            HashMap map = djShDateList.get(i);
            String bzddw = MapUtils.getString(map, "BZDDW");
            if (StringUtils.isBlank(bzddw) || StringUtils.contains(bzddw, "国有") || StringUtils.contains(bzddw, "人民政府")) {
                djShDateList.remove(i);
                i--;
            } else {
                if (djShDateList.get(i).get("ZDZSL") != null)
                    jtMj = jtMj + MapUtils.getDouble(djShDateList.get(i), "ZDZSL");
            }
        }
        data.put("jtMj", CommonUtil.DoubleToString(jtMj, 4, false)); //集体面积累计
        data.put("djShDateList", djShDateList);
        // The number comes from the preliminary plan, not from the recovery plan, and drops any
        // missing part.
        String bh = "[" + zdggCbfa.getBhTwo() + "]年" + zdggCbfa.getBhThree() + "号";
        bh = StringUtils.replace(bh, "null", "");
        data.put("bh", bh);  //文号[3]年1号
        data.put("cbfarq", CalendarUtil.getCurChinaYMDStrDate());
        // 补偿安置情况

        Integer azrsHj = 0;  //安置人数合计
        Double tdbcfHj = 0.0; //土地补偿费合计
        Double azbzfHj = 0.0;//安置补助费合计
        Double qmbcfHj = 0.0;//青苗补偿费合计
        Double fyhjHj = 0.0; //费用合计合计
        // Totals are summed without per-row rounding, and AZNYRK is truncated to int before
        // adding.
        for (int i = 0; i < djShDateList.size(); i++) {
            HashMap map = djShDateList.get(i);
            if (MapUtils.getInteger(map, "AZNYRK") != null)
                azrsHj = azrsHj + MapUtils.getInteger(map, "AZNYRK");
            if (MapUtils.getDouble(map, "TDBCFZE") != null)
                tdbcfHj = tdbcfHj + MapUtils.getDouble(map, "TDBCFZE");
            if (MapUtils.getDouble(map, "AZBZFZE") != null)
                azbzfHj = azbzfHj + MapUtils.getDouble(map, "AZBZFZE");
            if (MapUtils.getDouble(map, "QMBCFZE") != null)
                qmbcfHj = qmbcfHj + MapUtils.getDouble(map, "QMBCFZE");
            if (MapUtils.getDouble(map, "BCAZFZE") != null)
                fyhjHj = fyhjHj + MapUtils.getDouble(map, "BCAZFZE");
        }
        data.put("azrsHj", CommonUtil.IntegerToString(azrsHj)); //3.合计安置人数
        data.put("tdbcfHj", CommonUtil.DoubleToString(tdbcfHj, 4, false)); //4.土地补偿费合计
        data.put("azbzfHj", CommonUtil.DoubleToString(azbzfHj, 4, false)); //5.安置补助费合计
        data.put("qmbcfHj", CommonUtil.DoubleToString(qmbcfHj, 4, false)); //6.青苗补偿费合计
        data.put("fyhjHj", CommonUtil.DoubleToString(fyhjHj, 4, false));    //7费用合计合计

        // 审批文号
        if (zdggZctdfa != null && StringUtils.isNotBlank(zdggZctdfa.getSpzwh())) {
            data.put("spzwh", zdggZctdfa.getSpzwh());
        } else {
            data.put("spzwh", "");
        }

        System.out.println(JSONUtil.serialize(data));
        WordExportUtil.createWordFile(wordExportModel, data);
        return "content";
    }

    /**
     * 生成收回集体土地承包经营(林地)方案的Word文档，开发区版本，使用单独的模板
     *
     * @return
     * @throws Exception
     */
    public String openWordZctdfa_kfq() throws Exception {
        // Identical to openWordZctdfa except for the template zdgg1_zctdfa_kfq.
        openCbfa();
        openZctdfa();
        wordExportModel = new WordExportModel();
        wordExportModel.setProid(proid);
        wordExportModel.setTaskid(taskid);
        wordExportModel.setRid(rid);
        wordExportModel.setFileName("征收土地方案");
        wordExportModel.setFtlDic("zdgg");
        wordExportModel.setFtlName("zdgg1_zctdfa_kfq");
        wordExportModel.setLoginuser(SessionUtil.getUserName(request));

        HashMap data = new HashMap();
        // 方案信息
        data.putAll((HashMap) JSONUtil.deserialize(JSONUtil.serialize(zdggZctdfa)));
        Double jtMj = 0.0;  //集体面积
        for (int i = 0; i < djShDateList.size(); i++) {
            HashMap map = djShDateList.get(i);
            String bzddw = MapUtils.getString(map, "BZDDW");
            if (StringUtils.isBlank(bzddw) || StringUtils.contains(bzddw, "国有") || StringUtils.contains(bzddw, "人民政府")) {
                djShDateList.remove(i);
                i--;
            } else {
                if (djShDateList.get(i).get("ZDZSL") != null)
                    jtMj = jtMj + MapUtils.getDouble(djShDateList.get(i), "ZDZSL");
            }
        }
        data.put("jtMj", CommonUtil.DoubleToString(jtMj, 4, false)); //集体面积累计
        data.put("djShDateList", djShDateList);
        String bh = "[" + zdggCbfa.getBhTwo() + "]年" + zdggCbfa.getBhThree() + "号";
        bh = StringUtils.replace(bh, "null", "");
        data.put("bh", bh);  //文号[3]年1号
        data.put("cbfarq", CalendarUtil.getCurChinaYMDStrDate());
        // 补偿安置情况

        Integer azrsHj = 0;  //安置人数合计
        Double tdbcfHj = 0.0; //土地补偿费合计
        Double azbzfHj = 0.0;//安置补助费合计
        Double qmbcfHj = 0.0;//青苗补偿费合计
        Double fyhjHj = 0.0; //费用合计合计
        for (int i = 0; i < djShDateList.size(); i++) {
            HashMap map = djShDateList.get(i);
            if (MapUtils.getInteger(map, "AZNYRK") != null)
                azrsHj = azrsHj + MapUtils.getInteger(map, "AZNYRK");
            if (MapUtils.getDouble(map, "TDBCFZE") != null)
                tdbcfHj = tdbcfHj + MapUtils.getDouble(map, "TDBCFZE");
            if (MapUtils.getDouble(map, "AZBZFZE") != null)
                azbzfHj = azbzfHj + MapUtils.getDouble(map, "AZBZFZE");
            if (MapUtils.getDouble(map, "QMBCFZE") != null)
                qmbcfHj = qmbcfHj + MapUtils.getDouble(map, "QMBCFZE");
            if (MapUtils.getDouble(map, "BCAZFZE") != null)
                fyhjHj = fyhjHj + MapUtils.getDouble(map, "BCAZFZE");
        }
        data.put("azrsHj", CommonUtil.IntegerToString(azrsHj)); //3.合计安置人数
        data.put("tdbcfHj", CommonUtil.DoubleToString(tdbcfHj, 4, false)); //4.土地补偿费合计
        data.put("azbzfHj", CommonUtil.DoubleToString(azbzfHj, 4, false)); //5.安置补助费合计
        data.put("qmbcfHj", CommonUtil.DoubleToString(qmbcfHj, 4, false)); //6.青苗补偿费合计
        data.put("fyhjHj", CommonUtil.DoubleToString(fyhjHj, 4, false));    //7费用合计合计

        // 审批文号
        if (zdggZctdfa != null && StringUtils.isNotBlank(zdggZctdfa.getSpzwh())) {
            data.put("spzwh", zdggZctdfa.getSpzwh());
        } else {
            data.put("spzwh", "");
        }

        System.out.println(JSONUtil.serialize(data));
        WordExportUtil.createWordFile(wordExportModel, data);
        return "content";
    }


    /**
     * 保存二 林地方案
     *
     * @return
     * @throws Exception
     */
    public String saveZctdfa() throws Exception {
        // Saves the land recovery plan. After the number check it composes [second]年third号, copies
        // the four comma-joined registration strings from the form onto the plan, parses the
        // approval date and saves or updates; unlike saveCbfa it leaves the plot relations
        // untouched.
        message = "操作失败！";
        result = "false";
        try {
            if (StringUtils.isBlank(proid)) {
                proid = UUIDGenerator.generate();
            }
            if (null != zdggZctdfa) {
                // 校验编号序号是否已存在
                if (zdggZctdfa.getBhTwo() != null && zdggZctdfa.getBhThree() != null) {
                    // A false result from checkZdggZctdfaBhThree rejects the pair before anything
                    // is written.
                    boolean isValid = zdggService.checkZdggZctdfaBhThree(proid, zdggZctdfa.getBhTwo(), zdggZctdfa.getBhThree());
                    if (!isValid) {
                        message = "编号序号已存在，请修改!";
                        Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), null, message));
                        return "none";
                    }
                }
                //处理登记地点
                if (StringUtils.isNotBlank(djdd)) {
                    // ", " becomes "," so the stored place list splits into the same entries
                    // openZctdfa trims.
                    djdd = djdd.replaceAll(", ", ",");
                }
                // No prefix here; a missing third part gives [second]年号.
                String bh = "[" + zdggZctdfa.getBhTwo() + "]年" + (zdggZctdfa.getBhThree() == null ? "" : zdggZctdfa.getBhThree()) + "号";
                zdggZctdfa.setBh(bh);
                // 林地方案需登记的内容
                zdggZctdfa.setRegisterBegin(djks);
                zdggZctdfa.setRegisterEnd(djjs);
                zdggZctdfa.setRegisterPlace(djdd);
                zdggZctdfa.setReviewDate(fhsj);

                if (StringUtils.isNotBlank(spjsDate)) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                    zdggZctdfa.setSpjsDate(sdf.parse(spjsDate));
                }
                ZdggZctdfa temp = zdggService.findZdggZctdfaByProid(proid);
                if (null == temp) {
                    baseDao.save(zdggZctdfa);
                } else {
                    baseDao.update(zdggZctdfa);
                }
                message = "保存成功";
                result = "true";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), null, message));
        return "none";
    }

    /**
     * 打开承包地块补偿方案的审批材料
     *
     * @return java.lang.String
     */
    public String openCbfaSpBwd() throws Exception {
        // Opens the approval sheet for the preliminary plan, type CbfaSpBwd. The sheet is loaded
        // or created with the current year and the next third number, its area is the sum of the
        // record areas, initBwd fills names from the plots, and the announcement and sheet numbers
        // are taken from the preliminary plan. Nothing is saved here; saveSpBwd does that.
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        // Sheets are looked up by project and type, so each project holds at most one sheet of
        // each type through this code.
        zdggBwd = zdggService.findZdggBwdByProidandBwdType(proid, "CbfaSpBwd");
        if (null == zdggBwd) {
            zdggBwd = new ZdggBwd();
            zdggBwd.setZdggbwdId(UUIDGenerator.generate());
            zdggBwd.setProid(proid);
            zdggBwd.setBwdType("CbfaSpBwd");
            zdggBwd.setBhTwo(Integer.parseInt(CalendarUtil.getCurrYear()));
        }
        if (zdggBwd.getBhThree() == null) {
            // The next number is the value of getSpBwdMaxBhThree for this type plus one.
            zdggBwd.setBhThree(zdggService.getSpBwdMaxBhThree("CbfaSpBwd") + 1);
        }
        BigDecimal tdmj = BigDecimal.ZERO;

        zdggZdbcAzrkList = zdggService.findZdggZdbcAzrkByProid(proid);

        // Records without an area are skipped; the sum is stored as a double.
        for (ZdggZdbcAzrk zdgg : zdggZdbcAzrkList) {
            if (zdgg.getZdzsl() != null)
                tdmj = tdmj.add(zdgg.getZdzsl());
        }
        zdggBwd.setTdmj(tdmj.doubleValue());

        // 初始化审批稿表数据
        initBwd(proid);
        // The plan is loaded after initBwd so its numbers replace the sheet number initBwd took
        // from the plots.
        zdggCbfa = zdggService.findZdggCbfaByProid(proid);

        if (zdggCbfa != null) {
            zdggCbfa = (ZdggCbfa) PublicUtil.initObj(zdggCbfa, true, false, false);

            // This default is replaced a few lines later by the recomposed number whenever a plan
            // exists.
            if (zdggCbfa != null && StringUtils.isBlank(zdggBwd.getGgwh())) {
                zdggBwd.setGgwh(zdggCbfa.getBh());
            }
            // Announcement number prefix[second]third号 and sheet number [second]third号, each with
            // "null" text removed.
            String bh = zdggCbfa.getBhOne() + "[" + zdggCbfa.getBhTwo() + "]" + zdggCbfa.getBhThree() + "号";
            bh = StringUtils.replace(bh, "null", "");
            zdggBwd.setGgwh(bh);
            String bh1 = "[" + zdggCbfa.getBhTwo() + "]" + zdggCbfa.getBhThree() + "号";
            bh1 = StringUtils.replace(bh1, "null", "");
            zdggBwd.setBh(bh1);
        }
        return "CbfaSpBwd";
    }

    /**
     * @Description: 获取初始化地块的信息
     */
    public void initBwd(String proid) throws Exception {
        // Fills project name, approval document number and sheet number on zdggBwd from the
        // current project's plots. The project name is the batch name, the document number comes
        // from the first plot, and the sheet number is the first non-blank GGH among the plots
        // with "null" text removed. It does nothing when zdggBwd is null, so callers set it first.
        if (null != zdggBwd) {
            HashMap temp = new HashMap();
            temp.put("CURR_PROID", proid);
            List<HashMap> selectDkList = publicDao.getHashMapListByIbatisStr(temp, "getZdggDKViewList");
            if (CollectionUtils.isNotEmpty(selectDkList) && selectDkList.size() > 0) {
                //目前只记录一个地块对应的文号信息
                HashMap pcdkMap = getpcDknameCon(selectDkList, true);
                zdggBwd.setXmmc((String) pcdkMap.get("PCMC"));  //审批稿的项目名称
                zdggBwd.setSpzwh((String) selectDkList.get(0).get("REPLY_ISSUE")); //审批稿的审批文号
                // A null document number is retried with the value turned to text, giving "" when
                // absent.
                if (StringUtils.isBlank(zdggBwd.getSpzwh()))
                    zdggBwd.setSpzwh(selectDkList.get(0).get("REPLY_ISSUE") == null ? "" : selectDkList.get(0).get("REPLY_ISSUE").toString());
                for (int i = 0; i < selectDkList.size(); i++) {
                    if (StringUtils.isNotBlank(MapUtils.getString(selectDkList.get(i), "GGH"))) {
                        zdggBwd.setBh(MapUtils.getString(selectDkList.get(i), "GGH"));
                        zdggBwd.setBh(StringUtils.replace(zdggBwd.getBh(), "null", ""));//去除文号中的null
                        break;
                    }
                }
            }
        }
    }

    /**
     * 打开收回土地承包经营权方案的审批稿
     *
     * @return
     * @throws Exception
     */
    public String openZctdfaSpBwd() throws Exception {
        // Opens the approval sheet for the land recovery plan, type ZctdfaSpBwd. It sums area,
        // loads or creates the sheet with the next number, then copies the three number parts of
        // the preliminary plan and sets the sheet number to [second]third号 and the announcement
        // number to [second]年third号. Without a preliminary plan both become "". Nothing is saved
        // here.
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        BigDecimal tdmj = BigDecimal.ZERO;
        zdggZdbcAzrkList = zdggService.findZdggZdbcAzrkByProid(proid);
        for (ZdggZdbcAzrk zdgg : zdggZdbcAzrkList) {
            if (zdgg.getZdzsl() != null)
                tdmj = tdmj.add(zdgg.getZdzsl());
        }
        zdggBwd = zdggService.findZdggBwdByProidandBwdType(proid, "ZctdfaSpBwd");
        if (null == zdggBwd) {
            zdggBwd = new ZdggBwd();
            zdggBwd.setZdggbwdId(UUIDGenerator.generate());
            zdggBwd.setProid(proid);
            zdggBwd.setBwdType("ZctdfaSpBwd");
            zdggBwd.setBhTwo(Integer.parseInt(CalendarUtil.getCurrYear()));
        }
        zdggBwd.setTdmj(tdmj.doubleValue());
        if (zdggBwd.getBhThree() == null) {
            zdggBwd.setBhThree(zdggService.getSpBwdMaxBhThree("ZctdfaSpBwd") + 1);
        }
        // 获取收回土地承包经营权土地方案的安置方案信息
        zdggCbfa = zdggService.findZdggCbfaByProid(proid);
        if (zdggCbfa != null && StringUtils.isBlank(zdggBwd.getGgwh())) {
            zdggBwd.setGgwh(zdggCbfa.getBh());
        }
        // 初始化审批稿表数据
        initBwd(proid);
        // initBwd's sheet number is replaced below in every case; only the names it set remain.
        String bhTitle = "";
        String bhBody = "";

        if (zdggCbfa != null) {
            // The number parts follow the preliminary plan, replacing the next number assigned
            // above.
            zdggBwd.setBhOne(zdggCbfa.getBhOne());
            zdggBwd.setBhTwo(zdggCbfa.getBhTwo());
            zdggBwd.setBhThree(zdggCbfa.getBhThree());
            bhTitle = "[" + zdggCbfa.getBhTwo() + "]" + zdggCbfa.getBhThree() + "号";
            bhBody = "[" + zdggCbfa.getBhTwo() + "]年" + zdggCbfa.getBhThree() + "号";
        }
        zdggBwd.setBh(bhTitle);//审批稿
        zdggBwd.setGgwh(bhBody);//方案相关
        return "ZctdfaSpBwd";
    }



    // Opens the stage-two compensation plan form. It links to the stage-one project through
    // PREV_PROID on the first plot, takes that project's approval date and number, sets a branch
    // number when only part of the earlier plots are carried over, fills defaults, merges records
    // per unit, saves the plan and sorts the rows.
    public String openBcazfa() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        // Unlike the other open methods, an existing list is kept, so rows merge into whatever
        // djShDateList already holds, including a list bound from the request.
        if (djShDateList == null) {
            djShDateList = new ArrayList<HashMap>();
        }
        Date fgsj = null;
        // The signature key bcazfa_fgjzsp_spyj supplies the default approval date.
        List<PfSignVo> tempList = sysSignService.getSignList("bcazfa_fgjzsp_spyj", proid);
        if (CollectionUtils.isNotEmpty(tempList)) {
            fgsj = tempList.get(0).getSignDate();
        }
        HashMap temp = new HashMap();
        temp.put("CURR_PROID", proid);
        //1-1.首先获取到批次的名称该批次在数据库中的主键
        String pcmc = null;
        String dkmc = null;
        Date bcancbfaDate = null;
        String bh = null;
        Integer bhTwo = null;
        Integer bhThree = null;
        // A branch number of 0 is the value used when no branch applies.
        Integer zh = 0;
        List<HashMap> selectDkList = publicDao.getHashMapListByIbatisStr(temp, "getZdggDKViewList");
        if (CollectionUtils.isNotEmpty(selectDkList) && selectDkList.size() > 0) {
            // The previous-stage project id is read from the first selected plot only.
            String prevProid = (String) selectDkList.get(0).get("PREV_PROID");

            if (StringUtils.isNotBlank(prevProid)) {
                List<ZdggRel> zdggRelListOne = zdggService.findZdggRelListByProId(prevProid);
                List<ZdggRel> zdggRelListTwo = zdggService.findZdggRelListByProId(proid);
                //根据关联关系计算出编号
                if (CollectionUtils.isNotEmpty(zdggRelListOne) && CollectionUtils.isNotEmpty(zdggRelListTwo) && zdggRelListOne.size() > zdggRelListTwo.size()) {
                    zh = zdggService.getMaxZh(prevProid, proid) + 1;
                }

                // The earlier preliminary plan supplies the date and number that the default text
                // cites.
                ZdggCbfa zdggCbfaVo = zdggService.findZdggCbfaByProid(prevProid);
                if (null != zdggCbfaVo) {
                    bcancbfaDate = zdggCbfaVo.getSpjsDate();
                    bh = zdggCbfaVo.getBh();
                    bhTwo = zdggCbfaVo.getBhTwo();
                    bhThree = zdggCbfaVo.getBhThree();
                }
            }
            HashMap pcdkMap = getpcDknameCon(selectDkList, false);
            pcmc = (String) pcdkMap.get("PCMC");
            dkmc = (String) pcdkMap.get("DKMC");
        }
        pcmc = pcmc == null ? "" : pcmc;
        dkmc = dkmc == null ? "" : dkmc;
        bh = bh == null ? "" : bh;
        // The second number part falls back to the current year when the earlier plan gives none.
        bhTwo = bhTwo == null ? Integer.parseInt(CalendarUtil.getCurrYear()) : bhTwo;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");

        zdggBcazfa = zdggService.findZdggBcazfaByProid(proid);
        boolean isInsert = false;
        if (null == zdggBcazfa) {
            isInsert = true;
            zdggBcazfa = new ZdggBcazfa();
            zdggBcazfa.setBcazfaId(UUIDGenerator.generate());
            zdggBcazfa.setProid(proid);
            // New plans get the final-plan prefix.
            zdggBcazfa.setBhOne("通地征");
        }

        // Date, batch and plot names are refreshed on every open; branch and number parts are
        // filled only when missing, so stored values survive.
        zdggBcazfa.setBcancbfaDate(bcancbfaDate);
        zdggBcazfa.setPcmc(pcmc);
        zdggBcazfa.setDkmc(dkmc);
        if(zdggBcazfa.getZh() == null){
            zdggBcazfa.setZh(zh);
        }
        if(zdggBcazfa.getBhTwo() == null){
            zdggBcazfa.setBhTwo(bhTwo);
        }
        if(zdggBcazfa.getBhTwo() == null){
            zdggBcazfa.setBhTwo(Integer.parseInt(CalendarUtil.getCurrYear()));
        }
        if(zdggBcazfa.getBhThree() == null){
            zdggBcazfa.setBhThree(bhThree);
        }

        // The default text cites the earlier plan's approval date, its number and the signature
        // date, each left empty when missing.
        if (StringUtils.isBlank(zdggBcazfa.getContentOne())) {
            zdggBcazfa.setContentOne("    " + (bcancbfaDate == null ? "" : sdf.format(bcancbfaDate)) + "，我局发布了“" + (bh == null ? "" : bh) + "”征地补偿安置初步方案公告。公告期间未有异议，公告期间," +
                    "有关被征地农村集体经济组织提出不同意见，经调查核实，我局依法对征地补偿安置方案进行了调整。" + (fgsj == null ? "" : sdf.format(fgsj)) + "，南通市人民政府已批准该征地补偿安置方案，现公告如下：");
        }

        if (StringUtils.isBlank(zdggBcazfa.getContentTwo())) {
            zdggBcazfa.setContentTwo("    四、安置办法\n    被征地农民的安置按《南通市市区征地补偿和被征地农民社会保障办法》（通政规［2014］3号）、" +
                    "《关于提高2014年崇川区、港闸区被征地农民基本生活保障标准的通知》（通人社险[2014]11号）文件执行。\n    五、请被征地范围内具有合法土地所有权或使用权的单位和个人，" +
                    "自本公告发布之日起10个工作日内，持原集体土地所有权或使用权证到原登记发证机关办理注销登记。逾期不办理注销登记的，" +
                    "原登记发证机关将依法直接办理注销登记。注销结果不另行公告。\n    六、被征土地所涉集体经济组织和农户对征地补偿安置有争议的，" +
                    "自南通市人民政府批准征地补偿安置方案之日起30日内，可向南通市人民政府法制办公室提出协调申请。");
        }
        if (null == zdggBcazfa.getSpjsDate()) {
            zdggBcazfa.setSpjsDate(fgsj);
        }
        if (zdggBcazfa.getSpjsDate() != null) {
            spjsDate = sdf.format(zdggBcazfa.getSpjsDate());
        }

        // 按被征地单位汇总补偿安置入库数据，相同单位的数值累加
        List<HashMap> cunList = new ArrayList<HashMap>();
        // Same per-unit merge as openZctdfa, with initObj applied to each record.
        zdggZdbcAzrkList = zdggService.findZdggZdbcAzrkByProid(proid);
        for (ZdggZdbcAzrk zdgg : zdggZdbcAzrkList) {
            zdgg = (ZdggZdbcAzrk) PublicUtil.initObj(zdgg, true, true, true);
            HashMap map = new HashMap();
            String bzdw = ("" + zdgg.getZhen() + zdgg.getCun() + zdgg.getZu()).replaceAll("null", "");
            String bzdwTmp = ("" + zdgg.getZhen() + zdgg.getCun() + chineseNumber2IntStr(zdgg.getZu(), 32)).replaceAll("null", "");
            BigDecimal zdzsl = zdgg.getZdzsl();
            BigDecimal aznyrk = zdgg.getAznyrk();
            BigDecimal tdbcfZe = zdgg.getTdbcfZe();
            BigDecimal azbzfZe = zdgg.getAzbzfZe();
            BigDecimal qmbcfZe = zdgg.getQmbcfZe();
            BigDecimal bcazfZe = zdgg.getBcazfZe();
            boolean isExist = false;
            int index = 0;
            for (int i = 0; i < djShDateList.size(); i++) {
                if (bzdw.equals(djShDateList.get(i).get("BZDDW"))) {
                    isExist = true;
                    index = i;
                    break;
                }
            }
            if (isExist) {
                HashMap m = djShDateList.get(index);
                if (m.get("ZDZSL") != null) {
                    zdzsl = zdzsl.add(new BigDecimal(m.get("ZDZSL").toString()));
                }
                if (m.get("AZNYRK") != null) {
                    aznyrk = aznyrk.add(new BigDecimal(m.get("AZNYRK").toString()));
                }
                if (m.get("TDBCFZE") != null) {
                    tdbcfZe = tdbcfZe.add(new BigDecimal(m.get("TDBCFZE").toString()));
                }
                if (m.get("AZBZFZE") != null) {
                    azbzfZe = azbzfZe.add(new BigDecimal(m.get("AZBZFZE").toString()));
                }
                if (m.get("QMBCFZE") != null) {
                    qmbcfZe = qmbcfZe.add(new BigDecimal(m.get("QMBCFZE").toString()));
                }
                if (m.get("BCAZFZE") != null) {
                    bcazfZe = bcazfZe.add(new BigDecimal(m.get("BCAZFZE").toString()));
                }
                m.put("ZDZSL", zdzsl.doubleValue());
                m.put("AZNYRK", aznyrk.doubleValue());
                m.put("TDBCFZE", tdbcfZe.doubleValue());
                m.put("AZBZFZE", azbzfZe.doubleValue());
                m.put("QMBCFZE", qmbcfZe.doubleValue());
                m.put("BCAZFZE", bcazfZe.doubleValue());
            } else {
                map.put("BZDDW", bzdw);
                map.put("BZDDWTMP", bzdwTmp);
                map.put("ZDZSL", zdzsl.doubleValue());
                map.put("AZNYRK", aznyrk.doubleValue());
                map.put("TDBCFZE", tdbcfZe.doubleValue());
                map.put("AZBZFZE", azbzfZe.doubleValue());
                map.put("QMBCFZE", qmbcfZe.doubleValue());
                map.put("BCAZFZE", bcazfZe.doubleValue());
                djShDateList.add(map);
                //地点按补偿安置入库记录的顺序收集
                HashMap m = new HashMap();
                String cun = ("" + zdgg.getCun()).replaceAll(",", "，").replaceAll("null", "");
                m.put("DJDD", cun);
                cunList.add(m);
            }
        }

        // Saved on every open.
        if (isInsert) {
            baseDao.save(zdggBcazfa);
        } else {
            baseDao.update(zdggBcazfa);
        }
        // 按被征地单位排序
        if (CollectionUtils.isNotEmpty(djShDateList)) {
            TreeMap<String, HashMap> treeMap = new TreeMap<String, HashMap>();
            for (HashMap djShDateMap : djShDateList) {
                String bzddw = MapUtils.getString(djShDateMap, "BZDDWTMP", "");
                treeMap.put(bzddw, djShDateMap);
            }
            Set<String> keySet = treeMap.keySet();
            djShDateList.clear();
            for (String key : keySet) {
                djShDateList.add(treeMap.get(key));
            }
        }
        return "Bcazfa";
    }

	// Builds the compensation plan document with template zdgg2_bcazfa. openBcazfa refreshes the
	// plan and rows; openBcazfaSpBwd then loads, updates and saves the BcazfaBwd sheet, whose
	// announcement number becomes the document's bh and ggwh.
	public String openWordBcazfa() throws Exception {
		
		openBcazfa();
		openBcazfaSpBwd();
		wordExportModel=new WordExportModel();
		wordExportModel.setProid(proid);
		wordExportModel.setTaskid(taskid);
		wordExportModel.setRid(rid);
		wordExportModel.setFileName("补偿安置方案");
		wordExportModel.setFtlDic("zdgg");
		wordExportModel.setFtlName("zdgg2_bcazfa");
		wordExportModel.setLoginuser(SessionUtil.getUserName(request));
		HashMap data = new HashMap();
		// Guards the export when no plan was loaded, so the serialized map is still built.
		if(zdggBcazfa==null){
        	zdggBcazfa = new ZdggBcazfa();
        } 
		data.putAll((HashMap)JSONUtil.deserialize(JSONUtil.serialize(zdggBcazfa)));//存取单个对象
		
		//地块集合
		for(int i=0;i<djShDateList.size();i++){
			HashMap map = djShDateList.get(i);
			String bzddw = MapUtils.getString(map, "BZDDW");
			// Here only non-blank names with 国有 or 人民政府 are dropped; rows with a blank unit name
			// stay in the table, unlike the stage-one exports.
			if(StringUtils.isNotBlank(bzddw)&&(StringUtils.contains(bzddw,"国有")||StringUtils.contains(bzddw,"人民政府"))){
				djShDateList.remove(i);
				i--;
			}
		}
		data.put("djShDateList", djShDateList);
		
		// This bh is replaced below by the sheet's number.
		String bh = zdggBcazfa.getBhOne()+"["+zdggBcazfa.getBhTwo()+"]"+zdggBcazfa.getBhThree()+"号";
		bh = StringUtils.replace(bh, "null", "");
		data.put("bh",bh);
		
		
		// The sheet number is moved to the final prefix and used as bh, while ggwh gets the
		// preliminary prefix back: 通地征初[9]4号 gives bh 通地征[9]4号 and ggwh 通地征初[9]4号. A blank or null
		// number passes through as it is.
		if(StringUtils.isNotBlank(zdggBwd.getGgwh())){
			zdggBwd.setGgwh(StringUtils.replace(zdggBwd.getGgwh(), "通地征初", "通地征"));
		}
		data.put("bh", zdggBwd.getGgwh());
		//当前中文日期
		data.put("cbfarq",CalendarUtil.getCurChinaYMDStrDate());
		//公告文号
		data.put("ggwh",StringUtils.replace(zdggBwd.getGgwh(), "通地征", "通地征初"));
		//合计
		Integer azrsHj = 0;
		Double tdbcfHj = 0.0;
		Double azbzfHj = 0.0;
		Double qmbcfHj = 0.0;
		Double fyhjHj = 0.0;
		NumberFormat nf =NumberFormat.getNumberInstance();
		nf.setMaximumFractionDigits(4);
		nf.setGroupingUsed(false);
		// Per-row rounding applies to land and crop compensation only; AZNYRK is truncated to int.
		for(int i=0;i<djShDateList.size();i++){
			HashMap map = djShDateList.get(i);
			//安置人口
			if(MapUtils.getInteger(map, "AZNYRK")!=null){
			 	azrsHj += MapUtils.getInteger(map, "AZNYRK");
			 	map.put("AZNYRK", MapUtils.getInteger(map, "AZNYRK"));
			}
			//土地补偿费
			if(MapUtils.getDouble(map, "TDBCFZE")!=null){
				// Each land compensation amount is first formatted to at most 4 decimals, with
				// grouping off so parseDouble can read it back, so the sum adds rounded values.
				tdbcfHj += Double.parseDouble(nf.format(MapUtils.getDouble(map, "TDBCFZE")));
			}
			//安置补助费
			if(MapUtils.getDouble(map, "AZBZFZE")!=null){
				azbzfHj += MapUtils.getDouble(map, "AZBZFZE");
			}
			//青苗及地上附着物
			if(MapUtils.getDouble(map, "QMBCFZE")!=null){
				qmbcfHj += Double.parseDouble(nf.format(MapUtils.getDouble(map, "QMBCFZE")));
			}
			//补偿费用合计
			if(MapUtils.getDouble(map, "BCAZFZE")!=null){
				fyhjHj += MapUtils.getDouble(map, "BCAZFZE");
			}
			djShDateList.set(i, map);
		}
		
		data.put("azrsHj", CommonUtil.IntegerToString(azrsHj));
		data.put("tdbcfHj", CommonUtil.DoubleToString(tdbcfHj, 4, false));
		data.put("azbzfHj", CommonUtil.DoubleToString(azbzfHj, 4, false));
		data.put("qmbcfHj", CommonUtil.DoubleToString(qmbcfHj, 4, false));
		data.put("fyhjHj", CommonUtil.DoubleToString(fyhjHj, 4, false));

		
		
		System.out.println(JSONUtil.serialize(data));
		WordExportUtil.createWordFile(wordExportModel, data);
		return "content";
	}
	
	// Same as openWordBcazfa with template zdgg2_bcazfa_kfq and all totals summed without per-row
	// rounding.
	public String openWordBcazfa_kfq() throws Exception {
		
		openBcazfa();
		openBcazfaSpBwd();
		wordExportModel=new WordExportModel();
		wordExportModel.setProid(proid);
		wordExportModel.setTaskid(taskid);
		wordExportModel.setRid(rid);
		wordExportModel.setFileName("补偿安置方案");
		wordExportModel.setFtlDic("zdgg");
		wordExportModel.setFtlName("zdgg2_bcazfa_kfq");
		wordExportModel.setLoginuser(SessionUtil.getUserName(request));
		HashMap data = new HashMap();
		if(zdggBcazfa==null){
        	zdggBcazfa = new ZdggBcazfa();
        } 
		data.putAll((HashMap)JSONUtil.deserialize(JSONUtil.serialize(zdggBcazfa)));//存取单个对象
		
		//地块集合
		for(int i=0;i<djShDateList.size();i++){
			HashMap map = djShDateList.get(i);
			String bzddw = MapUtils.getString(map, "BZDDW");
			if(StringUtils.isNotBlank(bzddw)&&(StringUtils.contains(bzddw,"国有")||StringUtils.contains(bzddw,"人民政府"))){
				djShDateList.remove(i);
				i--;
			}
		}
		data.put("djShDateList", djShDateList);
		
		String bh = zdggBcazfa.getBhOne()+"["+zdggBcazfa.getBhTwo()+"]"+zdggBcazfa.getBhThree()+"号";
		bh = StringUtils.replace(bh, "null", "");
		data.put("bh",bh);
		

		if(StringUtils.isNotBlank(zdggBwd.getGgwh())){
			zdggBwd.setGgwh(StringUtils.replace(zdggBwd.getGgwh(), "通地征初", "通地征"));
		}
		data.put("bh", zdggBwd.getGgwh());
		//当前中文日期
		data.put("cbfarq",CalendarUtil.getCurChinaYMDStrDate());
		//公告文号
		data.put("ggwh",StringUtils.replace(zdggBwd.getGgwh(), "通地征", "通地征初"));
		//合计
		Integer azrsHj = 0;
		Double tdbcfHj = 0.0;
		Double azbzfHj = 0.0;
		Double qmbcfHj = 0.0;
		Double fyhjHj = 0.0;
		for(int i=0;i<djShDateList.size();i++){
			HashMap map = djShDateList.get(i);
			//安置人口
			if(MapUtils.getInteger(map, "AZNYRK")!=null){
			 	azrsHj += MapUtils.getInteger(map, "AZNYRK");
			 	map.put("AZNYRK", MapUtils.getInteger(map, "AZNYRK"));
			}
			//土地补偿费
			if(MapUtils.getDouble(map, "TDBCFZE")!=null){
				tdbcfHj += MapUtils.getDouble(map, "TDBCFZE");
			}
			//安置补助费
			if(MapUtils.getDouble(map, "AZBZFZE")!=null){
				azbzfHj += MapUtils.getDouble(map, "AZBZFZE");
			}
			//青苗及地上附着物
			if(MapUtils.getDouble(map, "QMBCFZE")!=null){
				qmbcfHj += MapUtils.getDouble(map, "QMBCFZE");
			}
			//补偿费用合计
			if(MapUtils.getDouble(map, "BCAZFZE")!=null){
				fyhjHj += MapUtils.getDouble(map, "BCAZFZE");
			}
			djShDateList.set(i, map);
		}
		
		data.put("azrsHj", CommonUtil.IntegerToString(azrsHj));
		data.put("tdbcfHj", CommonUtil.DoubleToString(tdbcfHj, 4, false));
		data.put("azbzfHj", CommonUtil.DoubleToString(azbzfHj, 4, false));
		data.put("qmbcfHj", CommonUtil.DoubleToString(qmbcfHj, 4, false));
		data.put("fyhjHj", CommonUtil.DoubleToString(fyhjHj, 4, false));
		System.out.println(JSONUtil.serialize(data));
		WordExportUtil.createWordFile(wordExportModel, data);
		return "content";
	}
	
	// Saves the compensation plan. When a previous-stage project exists and both have relations,
	// the number is checked: with equal relation counts only second and third parts are tested;
	// with different counts and a branch number, the parts with branch and then the branch against
	// the earlier project are tested. It then composes bh, parses the date, saves or updates and
	// copies bh onto the relations.
	public String saveBcazfa() throws Exception {
		message = "操作失败！";
		result = "false";
		try{
			if(StringUtils.isBlank(proid)){
				proid = UUIDGenerator.generate();
			}
			// 校验公告编号是否已存在
			if(null!=zdggBcazfa){
				
				if(zdggBcazfa.getBhTwo()!=null && zdggBcazfa.getBhThree()!=null){
					HashMap temp = new HashMap();
					//当前项目proid
					temp.put("CURR_PROID", proid);
					List<HashMap> selectDkList = publicDao.getHashMapListByIbatisStr(temp, "getZdggDKViewList");
					if(CollectionUtils.isNotEmpty(selectDkList) && selectDkList.size() > 0) {
						String prevProid = (String)selectDkList.get(0).get("PREV_PROID");
						if(StringUtils.isNotBlank(prevProid)) {
							List<ZdggRel> zdggRelListOne = zdggService.findZdggRelListByProId(prevProid);
							List<ZdggRel> zdggRelListTwo = zdggService.findZdggRelListByProId(proid);
							// If either relation list is empty or no previous project is set, no
							// number check runs.
							if(CollectionUtils.isNotEmpty(zdggRelListOne) && CollectionUtils.isNotEmpty(zdggRelListTwo)){
								if(zdggRelListOne.size() == zdggRelListTwo.size()){//无支号
									boolean isValid = zdggService.checkBcazfaNoZhBhThree(proid,zdggBcazfa.getBhTwo(),zdggBcazfa.getBhThree());
									if(!isValid){
										message = "公告号序号已存在，请修改!";
										Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), null, message));
										return "none";
									}
								} else if(zdggBcazfa.getZh() != null) {//有支号
									boolean isValid = zdggService.checkBcazfaHaveZhBhThree(proid,zdggBcazfa.getBhTwo(),zdggBcazfa.getBhThree(),zdggBcazfa.getZh());
									if(!isValid){
										message = "公告号序号或支号已存在，请修改!";
										Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), null, message));
										return "none";
									}
									isValid = zdggService.checkBcazfaZh(prevProid,proid,zdggBcazfa.getBhTwo(),zdggBcazfa.getBhThree(),zdggBcazfa.getZh());
									if(!isValid){
										message = "公告号支号或支号已存在，请修改!";
										Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), null, message));
										return "none";
									}
								}
							}
						}
					}
				}
				
				//拼装公告编号
				String bh=zdggBcazfa.getBhOne()+"["+zdggBcazfa.getBhTwo()+"]"+(zdggBcazfa.getBhThree()==null?"":zdggBcazfa.getBhThree())+(zdggBcazfa.getZh()==null?"":"-"+zdggBcazfa.getZh())+"号";
				// The number appends -branch when a branch exists: third part 12 and branch 2 give
				// prefix[second]12-2号, no branch gives prefix[second]12号, and a missing third part
				// leaves that place empty.
				zdggBcazfa.setBh(bh);

				//时间
				if(StringUtils.isNotBlank(spjsDate)){
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");  
					zdggBcazfa.setSpjsDate(sdf.parse(spjsDate));
				}
				
				//修改时判断是否已插入记录
				ZdggBcazfa temp = zdggService.findZdggBcazfaByProid(proid);
				if(null==temp){
					baseDao.save(zdggBcazfa);
				}else{
					baseDao.update(zdggBcazfa);
				}
				//同步更新关联记录中的公告号
				if(StringUtils.isNotBlank(zdggBcazfa.getBh())){
					List<ZdggRel> zdggRelList = zdggService.findZdggRelListByProId(proid);
					if(CollectionUtils.isNotEmpty(zdggRelList)){
						for (ZdggRel zdRel:zdggRelList) {
							zdRel.setGgh(zdggBcazfa.getBh());
							baseDao.save(zdRel);
						}
					}
				}
				message = "保存成功";
				result = "true";
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), null, message));
		return "none";
	}
	
	
	
	

    // Opens the stage-two report form for farmland compensation. It finds the region name of the
    // first plot relation, merges records per unit keeping town, village and group, loads or
    // creates the report, fills area and number parts from the compensation plan, default
    // opinions, project name and location text, then builds the page title and sheet number and
    // sorts the rows. The report is not saved here.
    public String openBcazfaCbb() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        djShDateList = new ArrayList<>();
        List<ZdggRel> zdggRelList = zdggService.findZdggRelListByProId(proid);

        if (CollectionUtils.isNotEmpty(zdggRelList)) {
            String dkid = zdggRelList.get(0).getDkid();
            if (StringUtils.isNotBlank(dkid)) {
                // Only the first relation's plot is used; if no relation, plot or region code is
                // found, xzqmc keeps its previous value and a null drops out of the title.
                BlBuildlanditem blItem = baseDao.getById(BlBuildlanditem.class, dkid);
                if (blItem != null) {
                    String xzqdm = blItem.getRegionCode();
                    if (StringUtils.isNotBlank(xzqdm)) {
                        xzqmc = tDicXzqService.findXzqmcByXzqdm(xzqdm);
                    }
                }
            }
        }
        BigDecimal tdmj = BigDecimal.ZERO;
        zdggZdbcAzrkList = zdggService.findZdggZdbcAzrkByProid(proid);
        // Each record adds its area directly to the total.
        for (ZdggZdbcAzrk zAzrk : zdggZdbcAzrkList) {
            // 累计征地面积
            tdmj = tdmj.add(zAzrk.getZdzsl());
            HashMap map = new HashMap<>();
            String bzdw = ("" + zAzrk.getZhen() + zAzrk.getCun() + zAzrk.getZu()).replaceAll("null", "");
            String bzdwTmp = ("" + zAzrk.getZhen() + zAzrk.getCun() + chineseNumber2IntStr(zAzrk.getZu(), 32)).replaceAll("null", "");
            BigDecimal zdzsl = zAzrk.getZdzsl();//征地总数量
            BigDecimal aznyrk = zAzrk.getAznyrk();//安置农业人口
            // 费用
            BigDecimal tdbcfZe = zAzrk.getTdbcfZe();//土地补偿费总额
            BigDecimal azbzfZe = zAzrk.getAzbzfZe();//安置补助费总额
            BigDecimal qmbcfZe = zAzrk.getQmbcfZe();//青苗补偿费总额
            BigDecimal bcazfZe = zAzrk.getBcazfZe();
            //相同组别费用相加
            boolean isExist = false;
            int index = 0;
            for (int j = 0; j < djShDateList.size(); j++) {
                if (bzdw.equals((djShDateList.get(j)).get("BZDDW"))) {
                    isExist = true;
                    index = j;
                    break;
                }
            }
            if (isExist) {
                HashMap m = djShDateList.get(index);
                if (m.get("ZDZSL") != null) {
                    zdzsl = zdzsl.add(new BigDecimal(m.get("ZDZSL").toString()));
                }
                if (m.get("AZNYRK") != null) {
                    aznyrk = aznyrk.add(new BigDecimal(m.get("AZNYRK").toString()));
                }
                if (m.get("TDBCFZE") != null) {
                    tdbcfZe = tdbcfZe.add(new BigDecimal(m.get("TDBCFZE").toString()));
                }
                if (m.get("AZBZFZE") != null) {
                    azbzfZe = azbzfZe.add(new BigDecimal(m.get("AZBZFZE").toString()));
                }
                if (m.get("QMBCFZE") != null) {
                    qmbcfZe = qmbcfZe.add(new BigDecimal(m.get("QMBCFZE").toString()));
                }
                if (m.get("BCAZFZE") != null) {
                    bcazfZe = bcazfZe.add(new BigDecimal(m.get("BCAZFZE").toString()));
                }
                m.put("ZDZSL", zdzsl.doubleValue());
                m.put("AZNYRK", aznyrk.doubleValue());
                m.put("TDBCFZE", tdbcfZe.doubleValue());
                m.put("AZBZFZE", azbzfZe.doubleValue());
                m.put("QMBCFZE", qmbcfZe.doubleValue());
                m.put("BCAZFZE", bcazfZe.doubleValue());
            } else {
                // Town, village and group are kept separately for the location text built below.
                map.put("ZHEN", zAzrk.getZhen());
                map.put("CUN", zAzrk.getCun());
                map.put("ZU", zAzrk.getZu());
                //组别单位
                map.put("BZDDW", bzdw);
                //组别单位参与排序的临时变量
                map.put("BZDDWTMP", bzdwTmp);
                map.put("ZDZSL", zdzsl.doubleValue());
                map.put("AZNYRK", aznyrk.doubleValue());
                map.put("TDBCFZE", tdbcfZe.doubleValue());
                map.put("AZBZFZE", azbzfZe.doubleValue());
                map.put("QMBCFZE", qmbcfZe.doubleValue());
                map.put("BCAZFZE", bcazfZe.doubleValue());
                djShDateList.add(map);
            }
        }
        zdggCbb = zdggService.findZdggCbbByProid(proid);

        if (null == zdggCbb) {
            zdggCbb = new ZdggCbb();
            zdggCbb.setZdggcbbId(UUIDGenerator.generate());
            zdggCbb.setProid(proid);
            // New reports get the report prefix and the current year as second part.
            zdggCbb.setBhOne("通地呈字");//默认编号字号
            zdggCbb.setBhTwo(Integer.parseInt(CalendarUtil.getCurrYear()));
        }

        // The area is filled only when missing, so a stored area changes only when deleteRecord
        // rewrites it.
        if (zdggCbb.getZdzmj() == null) {
            zdggCbb.setZdzmj(tdmj.doubleValue());
        }
        // A missing second part falls back to the compensation plan of this project.
        if (zdggCbb.getBhTwo() == null) {
            ZdggBcazfa zdggBcazfa = zdggService.findZdggBcazfaByProid(proid);
            zdggCbb.setBhTwo(zdggBcazfa.getBhTwo());
        }
        if (zdggCbb.getBhThree() == null) {
            // A missing third part also comes from the compensation plan, when one exists.
            ZdggBcazfa zdggBcazfa = zdggService.findZdggBcazfaByProid(proid);
            if (zdggBcazfa != null) {
                zdggCbb.setBhThree(zdggBcazfa.getBhThree());
            }
        }

        HashMap temp = new HashMap();
        temp.put("CURR_PROID", proid);
        List<HashMap> selectDkList = publicDao.getHashMapListByIbatisStr(temp, "getZdggDKViewList");

        // The previous project's preliminary plan date is cited in the default opinion; without
        // that plan today's date is used.
        if(CollectionUtils.isNotEmpty(selectDkList)&&selectDkList.size()>0){
            String prevProid = (String)selectDkList.get(0).get("PREV_PROID");
            //查找上一节点的方案
            ZdggCbfa zdggCbfaVo = zdggService.findZdggCbfaByProid(prevProid);
            String bcazfaDate =  CalendarUtil.formateToStrChinaYMDDate(new Date());
            if(null != zdggCbfaVo){
                bcazfaDate = CalendarUtil.formateToStrChinaYMDDate(zdggCbfaVo.getSpjsDate());
            }
            if(StringUtils.isBlank(zdggCbb.getCbyj())) {
                zdggCbb.setCbyj("    我局已于"+bcazfaDate+"，在被征收土地所在的村组公告了征地补偿安置初步方案，征求了被征收土地所有权人和使用权人的意见。在公告期内，被征地所有权人和使用权人没有提出异议。现将该方案报市政府批准，以便实施补偿。\n    呈请领导审核。\n    有关单位提出，申请调整。经我局组织核查，依法对原征地补偿安置初步方案进行了调整。现将调整后的方案报市政府批准，以便实施补偿。\n    呈请领导审核。");
            }
            if(StringUtils.isBlank(zdggCbb.getScyj())) {
                zdggCbb.setScyj("    同意上报审批。");
            }
            if(StringUtils.isBlank(zdggCbb.getSrmzfyj())) {
                zdggCbb.setSrmzfyj("    同意。");
            }
            // When the project name is blank it is set to the batch name, whatever the selected
            // plot names are.
            if(StringUtils.isBlank(zdggCbb.getXmmc())) {
                HashMap pcdkMap = getpcDknameCon(selectDkList,true);
                if((String)pcdkMap.get("DKMC")==""){
                    zdggCbb.setXmmc((String)pcdkMap.get("PCMC"));
                }else {
                    String diKuaiMingCheng = (String)pcdkMap.get("DKMC");
                    diKuaiMingCheng=diKuaiMingCheng.substring(1,diKuaiMingCheng.length()-1);
                    zdggCbb.setXmmc((String)pcdkMap.get("PCMC"));
                }
            }

            // The location text walks the rows in first-seen order, skipping state-owned and
            // government rows. A new town appends town, village and group; the same town with a
            // new village appends only the village; the same village with a new group appends only
            // the group. Rows A镇B村一组, A镇B村二组 and A镇C村一组 give A镇B村一组,二组,C村.
            if(StringUtils.isBlank(zdggCbb.getDkwz())) {
                String dkwz = "";
                if (CollectionUtils.isNotEmpty(djShDateList)) {
                    String zhen = "";
                    String cun = "";
                    String zu = "";
                    for (HashMap hashMap : djShDateList) {
                        if (StringUtils.contains(MapUtils.getString(hashMap, "BZDDW"), "国有") || StringUtils.contains(MapUtils.getString(hashMap, "BZDDW"), "人民政府")) {
                            continue;
                        }
                        String curzhen = MapUtils.getString(hashMap, "ZHEN");
                        String curcun = MapUtils.getString(hashMap, "CUN");
                        String curzu = MapUtils.getString(hashMap, "ZU");

                        if (StringUtils.isBlank(zhen)) {
                            zhen = curzhen;
                            dkwz += zhen;
                            if (StringUtils.isBlank(cun)) {
                                cun = curcun;
                                dkwz += cun;
                                if (StringUtils.isBlank(zu)) {
                                    zu = curzu;
                                    dkwz += zu;
                                }
                            }
                        }

                        if (!StringUtils.equals(zhen, curzhen)) {
                            zhen = curzhen;
                            dkwz += zhen;
                            cun = curcun;
                            dkwz += cun;
                            zu = curzu;
                            dkwz += zu;
                        } else {
                            if (StringUtils.equals(cun, curcun)) {
                                if (!StringUtils.equals(zu, curzu)) {
                                    zu = curzu;
                                    dkwz += zu;
                                }
                            } else {
                                cun = curcun;
                                dkwz += cun;
                            }
                        }
                        dkwz += ",";
                    }
                    if (StringUtils.isNotBlank(dkwz)) {
                        // Drops the trailing comma. The later step removes only a comma still left
                        // at the end after spaces and "null" are stripped.
                        dkwz = dkwz.substring(0, dkwz.length() - 1);
                    }
                }
                // "null" text and spaces are removed only after the parts are joined.
                dkwz = StringUtils.replace(dkwz, "null", "");
                dkwz = StringUtils.replace(dkwz, " ", "");
                if (StringUtils.isNotEmpty(dkwz)) {
                    dkwz = StringUtils.removeEnd(dkwz, ",");
                }

                zdggCbb.setDkwz(dkwz);
            }
            // The first non-blank GGH of the plots is stored as bh, but the number composed below
            // replaces it.
            for (int i = 0; i < selectDkList.size(); i++) {
                if(StringUtils.isNotBlank(MapUtils.getString(selectDkList.get(i),"GGH"))){
                    zdggCbb.setBh(MapUtils.getString(selectDkList.get(i),"GGH"));
                    break;
                }
            }
        }

        if(StringUtils.isBlank(zdggCbb.getContentOne())){
            zdggCbb.setContentOne("    根据《中华人民共和国土地管理法》、《中华人民共和国土地管理法实施条例》、《南通市市区征地补偿和被征地农民社会保障办法》（通政规［2014］3号）、《市政府关于调整市区征地补偿标准的通知》（通政发［2011］54号）及《关于确定2016年度市区被征地农民社会保障有关标准的通知》（通人社规[2016]11号）文件有关规定，现将"+
                    (zdggCbb.getXmmc() == null ? "" : zdggCbb.getXmmc())+
                    "征地补偿安置方案呈报如下：");
        }
        if(StringUtils.isBlank(zdggCbb.getContentTwo())){
            zdggCbb.setContentTwo("三、安置办法\n" +
                    "                                                \t 被征地农民的安置按《南通市市区征地补偿和被征地农民社会保障办法》（通政规［2014］3号）、《关于确定2016年度市区被征地农民社会保障有关标准的通知》（通人社规[2016]11号）文件执行。");
        }

        // The title is project name, an HTML break and the region name in parentheses, with "null"
        // removed.
        title = "" + zdggCbb.getXmmc() + "<br/>(" + xzqmc + ")建设用地征地补偿安置方案";
        title = title.replaceAll("null", "");

        if (StringUtils.isBlank(zdggCbb.getBh()) || StringUtils.equalsIgnoreCase(zdggCbb.getBh(), "null")) {
            zdggCbb.setBh("");
        }
        // The sheet number always ends as (second)third号, e.g. (9)4号, with "null" removed for
        // missing parts.
        String bh1 = "(" +zdggCbb.getBhTwo() + ")" + zdggCbb.getBhThree() + "号";
        bh1 = StringUtils.replace(bh1,"null","");
        zdggCbb.setBh(bh1);

        // Sorted by BZDDWTMP; duplicate keys keep the later row.
        if (CollectionUtils.isNotEmpty(djShDateList)) {
            //按组别名称排序
            TreeMap<String, HashMap> treeMap = new TreeMap<>();
            for (HashMap djShDateMap : djShDateList) {
                String bzddw = MapUtils.getString(djShDateMap, "BZDDWTMP", "");
                treeMap.put(bzddw, djShDateMap);
            }
            Set<String> keySet = treeMap.keySet();
            djShDateList.clear();
            for (String key : keySet) {
                djShDateList.add(treeMap.get(key));
            }
        }
        return "BcazfaCbb";
    }


    // Variant of openBcazfaCbb: new reports get a different prefix and the project name has the
    // text 实施方案 removed; all other steps match.
    public String openBcazfaCbb_kfq() throws Exception {
        if(StringUtils.isBlank(proid)){
            proid = UUIDGenerator.generate();
        }
        djShDateList = new ArrayList<>();
        List<ZdggRel> zdggRelList = zdggService.findZdggRelListByProId(proid);
        String dkid;
        if(CollectionUtils.isNotEmpty(zdggRelList)){
            dkid = zdggRelList.get(0).getDkid();
            if(StringUtils.isNotBlank(dkid)){
                BlBuildlanditem blItem = baseDao.getById(BlBuildlanditem.class,dkid);
                if(blItem != null){
                    String xzqdm = blItem.getRegionCode();
                    if(StringUtils.isNotBlank(xzqdm)){
                        xzqmc = tDicXzqService.findXzqmcByXzqdm(xzqdm);
                    }
                }
            }
        }
        BigDecimal tdmj = BigDecimal.ZERO;
        zdggZdbcAzrkList = zdggService.findZdggZdbcAzrkByProid(proid);
        for(ZdggZdbcAzrk zAzrk : zdggZdbcAzrkList){
            tdmj = tdmj.add(zAzrk.getZdzsl());
            HashMap map = new HashMap();
            String bzdw = (""+zAzrk.getZhen() + zAzrk.getCun()+zAzrk.getZu()).replaceAll("null","");
            String bzdwTmp = (""+zAzrk.getZhen() + zAzrk.getCun()+chineseNumber2IntStr(zAzrk.getZu(),32)).replaceAll("null","");
            BigDecimal zdzsl = zAzrk.getZdzsl();
            BigDecimal aznyrk = zAzrk.getAznyrk();
            BigDecimal tdbcfZe = zAzrk.getTdbcfZe();
            BigDecimal azbzfZe = zAzrk.getAzbzfZe();
            BigDecimal qmbcfZe = zAzrk.getQmbcfZe();
            BigDecimal bcazfZe = zAzrk.getBcazfZe();
            boolean isExist = false;
            int index = 0;
            for(int j=0;j<djShDateList.size();j++){
                if(bzdw.equals(djShDateList.get(j).get("BZDDW"))){
                    isExist = true;
                    index = j;
                    break;
                }
            }
            if(isExist){
                HashMap m = djShDateList.get(index);
                if(m.get("ZDZSL") != null){
                    zdzsl = zdzsl.add(new BigDecimal(m.get("ZDZSL").toString()));
                }
                if(m.get("AZNYRK") != null){
                    aznyrk = aznyrk.add(new BigDecimal(m.get("AZNYRK").toString()));
                }
                if(m.get("TDBCFZE") != null){
                    tdbcfZe = tdbcfZe.add(new BigDecimal(m.get("TDBCFZE").toString()));
                }
                if(m.get("AZBZFZE") != null){
                    azbzfZe = azbzfZe.add(new BigDecimal(m.get("AZBZFZE").toString()));
                }
                if(m.get("QMBCFZE") != null){
                    qmbcfZe = qmbcfZe.add(new BigDecimal(m.get("QMBCFZE").toString()));
                }
                if(m.get("BCAZFZE") != null){
                    bcazfZe = bcazfZe.add(new BigDecimal(m.get("BCAZFZE").toString()));
                }
                m.put("ZDZSL",zdzsl.doubleValue());
                m.put("AZNYRK",aznyrk.doubleValue());
                m.put("TDBCFZE",tdbcfZe.doubleValue());
                m.put("AZBZFZE",azbzfZe.doubleValue());
                m.put("QMBCFZE",qmbcfZe.doubleValue());
                m.put("BCAZFZE",bcazfZe.doubleValue());
            }else{
                map.put("ZHEN",zAzrk.getZhen());
                map.put("CUN",zAzrk.getCun());
                map.put("ZU",zAzrk.getZu());
                map.put("BZDDW",bzdw);
                map.put("BZDDWTMP",bzdwTmp);
                map.put("ZDZSL",zdzsl.doubleValue());
                map.put("AZNYRK",aznyrk.doubleValue());
                map.put("TDBCFZE",tdbcfZe.doubleValue());
                map.put("AZBZFZE",azbzfZe.doubleValue());
                map.put("QMBCFZE",qmbcfZe.doubleValue());
                map.put("BCAZFZE",bcazfZe.doubleValue());
                djShDateList.add(map);
            }
        }
        zdggCbb = zdggService.findZdggCbbByProid(proid);
        if(null == zdggCbb){
            zdggCbb = new ZdggCbb();
            zdggCbb.setZdggcbbId(UUIDGenerator.generate());
            zdggCbb.setProid(proid);
            // Prefix for new reports of this variant.
            zdggCbb.setBhOne("通地开呈字");
            zdggCbb.setBhTwo(Integer.parseInt(CalendarUtil.getCurrYear()));
        }
        if(zdggCbb.getZdzmj() == null){
            zdggCbb.setZdzmj(tdmj.doubleValue());
        }
        if(zdggCbb.getBhTwo() == null){
            ZdggBcazfa zdggBcazfa = zdggService.findZdggBcazfaByProid(proid);
            zdggCbb.setBhTwo(zdggBcazfa.getBhTwo());
        }
        if(zdggCbb.getBhThree() == null){
            ZdggBcazfa zdggBcazfa = zdggService.findZdggBcazfaByProid(proid);
            if(zdggBcazfa != null){
                zdggCbb.setBhThree(zdggBcazfa.getBhThree());
            }
        }
        HashMap temp = new HashMap();
        temp.put("CURR_PROID",proid);
        List<HashMap> selectDkList = publicDao.getHashMapListByIbatisStr(temp,"getZdggDKViewList");
        if(CollectionUtils.isNotEmpty(selectDkList) && selectDkList.size()>0){
            String prevProid = (String)selectDkList.get(0).get("PREV_PROID");
            ZdggCbfa  zdggCbfaVo = zdggService.findZdggCbfaByProid(prevProid);
            String bcazfaDate = CalendarUtil.formateToStrChinaYMDDate(new Date());
            if(null != zdggCbfaVo){
                bcazfaDate = CalendarUtil.formateToStrChinaYMDDate(zdggCbfaVo.getSpjsDate());
            }
            if(StringUtils.isBlank(zdggCbb.getCbyj())){
                zdggCbb.setCbyj("    我局已于"+bcazfaDate+"，在被征收土地所在的村组公告了征地补偿安置初步方案，征求了被征收土地所有权人和使用权人的意见。在公告期内，被征地所有权人和使用权人没有提出异议。现将该方案报市政府批准，以便实施补偿。\n" +
                        "    呈请领导审核。\n" +
                        "    有关单位提出，申请调整。经我局组织核查，依法对原征地补偿安置初步方案进行了调整。现将调整后的方案报市政府批准，以便实施补偿。\n" +
                        "    呈请领导审核。");
            }
            if(StringUtils.isBlank(zdggCbb.getScyj())){
                zdggCbb.setScyj("    同意上报审批。");
            }
            if(StringUtils.isBlank(zdggCbb.getSrmzfyj())){
                zdggCbb.setSrmzfyj("    同意。");
            }
            if(StringUtils.isBlank(zdggCbb.getXmmc())){
                HashMap pcdkMap = this.getpcDknameCon(selectDkList, true);
                if(pcdkMap.get("DKMC") ==""){
                    zdggCbb.setXmmc((String)pcdkMap.get("PCMC"));
                }else{
                    String diKuaiMingCheng = (String)pcdkMap.get("DKMC");
                    diKuaiMingCheng = diKuaiMingCheng.substring(1, diKuaiMingCheng.length() - 1);
                    zdggCbb.setXmmc((String)pcdkMap.get("PCMC"));
                }
                if (StringUtils.isNotBlank(zdggCbb.getXmmc())) {
                    // The text 实施方案 is removed from the batch name before it becomes the project
                    // name.
                    zdggCbb.setXmmc(zdggCbb.getXmmc().replace("实施方案", ""));
                }
            }
            if(StringUtils.isBlank(zdggCbb.getDkwz())){
                String dkwz = "";
                if(CollectionUtils.isNotEmpty(djShDateList)){
                    String zhen = "";
                    String cun = "";
                    String zu = "";
                    for(HashMap hashMap : djShDateList){
                        if(StringUtils.contains(MapUtils.getString(hashMap,"BZDDW"), "国有")||
                                StringUtils.contains(MapUtils.getString(hashMap,"BZDDW"), "人民政府")){
                            continue;
                        }
                        String curzhen = MapUtils.getString(hashMap, "ZHEN");
                        String curcun = MapUtils.getString(hashMap, "CUN");
                        String curzu = MapUtils.getString(hashMap, "ZU");
                        if (StringUtils.isBlank(zhen)) {
                            zhen = curzhen;
                            dkwz = dkwz + zhen;
                            if (StringUtils.isBlank(cun)) {
                                cun = curcun;
                                dkwz = dkwz + cun;
                                if (StringUtils.isBlank(zu)) {
                                    zu = curzu;
                                    dkwz = dkwz + zu;
                                }
                            }
                        }
                        // Same location rules as openBcazfaCbb.
                        if (!StringUtils.equals(zhen, curzhen)) {
                            zhen = curzhen;
                            dkwz = dkwz + zhen;
                            cun = curcun;
                            dkwz = dkwz + cun;
                            zu = curzu;
                            dkwz = dkwz + zu;
                        } else if (StringUtils.equals(cun, curcun)) {
                            if (!StringUtils.equals(zu, curzu)) {
                                zu = curzu;
                                dkwz = dkwz + zu;
                            }
                        } else {
                            cun = curcun;
                            dkwz = dkwz + cun;
                        }
                        dkwz = dkwz + ",";
                    }
                    if(StringUtils.isNotBlank(dkwz)){
                        dkwz = dkwz.substring(0,dkwz.length()-1);
                    }
                }
                dkwz = StringUtils.replace(dkwz,"null","");
                dkwz = StringUtils.replace(dkwz," ","");
                // Removes a comma still left at the end after the "null" and space cleanup.
                if(StringUtils.isNotEmpty(dkwz)){
                    dkwz = StringUtils.removeEnd(dkwz,",");
                }
                zdggCbb.setDkwz(dkwz);
            }
            for(int i=0;i<selectDkList.size();i++){
                if(StringUtils.isNotBlank(MapUtils.getString(selectDkList.get(i),"GGH"))){
                    zdggCbb.setBh(MapUtils.getString(selectDkList.get(i),"GGH"));
                    break;
                }
            }
        }

        if(StringUtils.isBlank(zdggCbb.getContentOne())){
            zdggCbb.setContentOne("    根据《中华人民共和国土地管理法》、《中华人民共和国土地管理法实施条例》、《南通市市区征地补偿和被征地农民社会保障办法》（通政规［2014］3号）、《市政府关于调整市区征地补偿标准的通知》（通政发［2011］54号）及《关于确定2016年度市区被征地农民社会保障有关标准的通知》（通人社规[2016]11号）文件有关规定，现将"+(zdggCbb.getXmmc() == null ? "":zdggCbb.getXmmc())+"征地补偿安置方案呈报如下：");
        }
        if(StringUtils.isBlank(zdggCbb.getContentTwo())){
            zdggCbb.setContentTwo("三、安置办法\n" +
                    "                                                \t 被征地农民的安置按《南通市市区征地补偿和被征地农民社会保障办法》（通政规［2014］3号）、《关于确定2016年度市区被征地农民社会保障有关标准的通知》（通人社规[2016]11号）文件执行。");
        }

        title = ""+zdggCbb.getXmmc()+"<br/>("+xzqmc+")建设用地征地补偿安置方案";
        title = title.replaceAll("null","");
        if(StringUtils.isBlank(zdggCbb.getBh()) || StringUtils.equalsIgnoreCase(zdggCbb.getBh(), "null")){
            zdggCbb.setBh("");
        }

        String bh1 = "("+zdggCbb.getBhTwo()+")"+zdggCbb.getBhThree()+"号";
        bh1 = StringUtils.replace(bh1,"null","");
        zdggCbb.setBh(bh1);

        //排序
        if (CollectionUtils.isNotEmpty(djShDateList)){
            // Raw TreeMap with the same ordering and duplicate-key rule as the other open methods.
            TreeMap treeMap = new TreeMap();
            for (HashMap djShDateMap : djShDateList){
                String bzddw = MapUtils.getString(djShDateMap, "BZDDWTMP", "");
                treeMap.put(bzddw ,djShDateMap);
            }
            Set keySet = treeMap.keySet();
            djShDateList.clear();
            for (Object key : keySet) {
                djShDateList.add((HashMap)treeMap.get(key));
            }
        }
        return "BcazfaCbb_kfq";
    }

    /**
     * 安置补偿方案/农用地保存
     */
    public String saveBcazfaCbb() throws Exception {
        // Saves the farmland report: rejects a second and third pair when checkBcazfaCbbBhThree
        // returns false, then saves or updates depending on whether a report exists for proid. The
        // bh stored is whatever the form sends.
        message = "操作失败！";
        result = "false";
        try {
            if (StringUtils.isBlank(proid)) {
                proid = UUIDGenerator.generate();
            }
            if (null != zdggCbb) {
                if (zdggCbb.getBhTwo() != null && zdggCbb.getBhThree() != null) {
                    boolean isValid = zdggService.checkBcazfaCbbBhThree(proid, zdggCbb.getBhTwo(), zdggCbb.getBhThree());
                    if (!isValid) {
                        message = "编号序号已存在，请修改!";
                        Struts2Utils.renderJson(
                                CommonUtil.generateJsonResult(result.equals("true"), null, message));
                        return "none";
                    }
                }

                ZdggCbb temp = zdggService.findZdggCbbByProid(proid);
                if (null == temp) {
                    baseDao.save(zdggCbb);
                } else {
                    baseDao.update(zdggCbb);
                }
                message = "保存成功";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Struts2Utils.renderJson(
                CommonUtil.generateJsonResult(result.equals("true"), null, message));
        return "none";
    }

    /**
     * 打开土地补偿/安置补偿方案（征收补偿方案带入）
     */
    public String openBcazfaInCbb() throws Exception {
        // Reuses openBcazfaCbb to fill the report and rows and shows them in the plan selection
        // view.
        openBcazfaCbb();
        return "BcazfaInCbb";
    }

    /**
     * 生成方案（word）（征收补偿方案带入）
     */
    public String openWordBcazfaInCbb() throws Exception {
        // Builds the farmland compensation document with template zdgg2_ydbcazfa. It serializes
        // the report, drops blank, state-owned and government rows, composes the number, totals
        // the amounts with four-place rounding for land and crop compensation, and adds the title
        // with its break turned into a newline.
        openBcazfaInCbb();
        wordExportModel = new WordExportModel();
        wordExportModel.setProid(proid);
        wordExportModel.setTaskid(taskid);
        wordExportModel.setRid(rid);
        wordExportModel.setFileName("建设用地征地补偿安置方案");
        wordExportModel.setFtlDic("zdgg");
        wordExportModel.setFtlName("zdgg2_ydbcazfa");
        wordExportModel.setLoginuser(SessionUtil.getUserName(request));

        HashMap data = new HashMap();
        data.putAll((HashMap) JSONUtil.deserialize(JSONUtil.serialize(zdggCbb)));
        for (int i = 0; i < djShDateList.size(); i++) {
            HashMap map = djShDateList.get(i);
            //去掉被征地单位为空、国有和人民政府的记录
            String bzddw = MapUtils.getString(map, "BZDDW");
            if (StringUtils.isBlank(bzddw) || StringUtils.contains(bzddw, "国有") || StringUtils.contains(bzddw, "人民政府")) {
                djShDateList.remove(i);
                i--;
            }
        }
        data.put("djShDateList", djShDateList);
        // This square-bracket number replaces the bh key taken from the serialized report; missing
        // parts drop out.
        String bh = zdggCbb.getBhOne() + "[" + zdggCbb.getBhTwo() + "]" + zdggCbb.getBhThree() + "号";
        bh = StringUtils.replace(bh, "null", "");
        data.put("bh", bh);
        data.put("cbfarq", CalendarUtil.getCurChinaYMDStrDate());
        Integer azrsHj = 0;//合计安置人数
        Double tdbcfHj = 0d;//合计土地补偿费
        Double azbzfHj = 0d;
        Double qmbcfHj = 0d;
        Double fyhjHj = 0d;
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(4);
        nf.setGroupingUsed(false);
        for (int i = 0; i < djShDateList.size(); i++) {
            HashMap map = djShDateList.get(i);
            if (MapUtils.getInteger(map, "AZNYRK") != null) {
                azrsHj += MapUtils.getInteger(map, "AZNYRK");
                map.put("AZNYRK", MapUtils.getInteger(map, "AZNYRK"));
            }
            if (MapUtils.getDouble(map, "TDBCFZE") != null) {
                tdbcfHj += Double.parseDouble(nf.format(MapUtils.getDouble(map, "TDBCFZE")));
            }
            if (MapUtils.getDouble(map, "AZBZFZE") != null) {
                azbzfHj += MapUtils.getDouble(map, "AZBZFZE");
            }
            if (MapUtils.getDouble(map, "QMBCFZE") != null) {
                qmbcfHj += Double.parseDouble(nf.format(MapUtils.getDouble(map, "QMBCFZE")));
            }
            if (MapUtils.getDouble(map, "BCAZFZE") != null) {
                fyhjHj += MapUtils.getDouble(map, "BCAZFZE");
            }
            djShDateList.set(i, map);
        }
        data.put("azrsHj", CommonUtil.IntegerToString(azrsHj));
        data.put("tdbcfHj", CommonUtil.DoubleToString(tdbcfHj, 4, false));
        data.put("azbzfHj", CommonUtil.DoubleToString(azbzfHj, 4, false));
        data.put("qmbcfHj", CommonUtil.DoubleToString(qmbcfHj, 4, false));
        data.put("fyhjHj", CommonUtil.DoubleToString(fyhjHj, 4, false));

        //转换换行
        if (StringUtils.isNotBlank(title)) {
            title = StringUtils.replace(title, "<br/>", "\n");
        }
        // The template also receives the project and region names separately from the title.
        data.put("title", title);
        data.put("xmmc", zdggCbb.getXmmc());
        data.put("xzqmc", xzqmc);
        System.out.println(JSONUtil.serialize(data));
        WordExportUtil.createWordFile(wordExportModel, data);
        return "content";
    }

    /**
     * 安置补偿方案 审批表
     */
    public String openBcazfaSpBwd() throws Exception {
        // Opens the approval sheet for the compensation plan, type BcazfaBwd. It sums record
        // areas, loads or creates the sheet, takes the announcement number from this project's
        // plan when blank, fills names through initBwd, then overrides announcement and sheet
        // numbers from the previous project's preliminary plan, switches the prefix and saves the
        // sheet.
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        BigDecimal tdmj = BigDecimal.ZERO;
        zdggZdbcAzrkList = zdggService.findZdggZdbcAzrkByProid(proid);
        for (ZdggZdbcAzrk zdgg : zdggZdbcAzrkList) {
            tdmj = tdmj.add(zdgg.getZdzsl());
        }

        boolean isinsert = false;
        zdggBwd = zdggService.findZdggBwdByProidandBwdType(proid, "BcazfaBwd");
        if (null == zdggBwd) {
            zdggBwd = new ZdggBwd();
            zdggBwd.setZdggbwdId(UUIDGenerator.generate());
            zdggBwd.setProid(proid);
            zdggBwd.setBwdType("BcazfaBwd");
            zdggBwd.setBhTwo(Integer.parseInt(CalendarUtil.getCurrYear()));
            isinsert = true;
        }
        zdggBwd.setTdmj(tdmj.doubleValue());
        if (zdggBwd.getBhThree() == null) {
            zdggBwd.setBhThree(zdggService.getSpBwdMaxBhThree("BcazfaBwd") + 1);
        }

        // This default stays only when no previous preliminary plan is found below.
        if (StringUtils.isBlank(zdggBwd.getGgwh())) {
            ZdggBcazfa zdggBcazfa = zdggService.findZdggBcazfaByProid(proid);
            if (zdggBcazfa != null && StringUtils.isNotBlank(zdggBcazfa.getBh())) {
                zdggBwd.setGgwh(zdggBcazfa.getBh());
            }
        }

        initBwd(proid);

        HashMap temp = new HashMap();
        temp.put("CURR_PROID", proid);
        List<HashMap> selectDkList = publicDao.getHashMapListByIbatisStr(temp, "getZdggDKViewList");
        if (selectDkList != null && selectDkList.size() > 0) {
            String preProid = MapUtils.getString(selectDkList.get(0), "PREV_PROID");
            if (StringUtils.isNotBlank(preProid)) {
                zdggCbfa = zdggService.findZdggCbfaByProid(preProid);
                if (zdggCbfa != null) {
                    String bh = zdggCbfa.getBhOne() + "[" + zdggCbfa.getBhTwo() + "]" + zdggCbfa.getBhThree() + "号";
                    bh = StringUtils.replace(bh, "null", "");
                    zdggBwd.setGgwh(bh);

                    String bh1 = "[" + zdggCbfa.getBhTwo() + "]" + zdggCbfa.getBhThree() + "号";
                    bh1 = StringUtils.replace(bh1, "null", "");
                    zdggBwd.setBh(bh1);
                }
            }
        }

        // The preliminary prefix is replaced by the final one: 通地征初[9]4号 becomes 通地征[9]4号; other
        // text is left as it is.
        zdggBwd.setGgwh(StringUtils.replace(zdggBwd.getGgwh(), "通地征初", "通地征"));

        // Saved on every open, including the numbers taken over above.
        if (isinsert) {
            baseDao.save(zdggBwd);
        } else {
            baseDao.update(zdggBwd);
        }

        return "BcazfaBwd";
    }

    /**
     * 农用地 安置补偿方案 审批表
     */
    public String openBcazfaCbbSpBwd() throws Exception {
        // Opens the approval sheet for the farmland report, type BcazfaCbbSpBwd: sums area, loads
        // or creates the sheet with the next number, takes the announcement number from the
        // compensation plan when blank and fills names through initBwd. The sheet is not saved
        // here, and zdggBcazfa is replaced only when the announcement number was blank.
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        BigDecimal tdmj = BigDecimal.ZERO;
        zdggZdbcAzrkList = zdggService.findZdggZdbcAzrkByProid(proid);
        for (ZdggZdbcAzrk zdgg : zdggZdbcAzrkList) {
            tdmj = tdmj.add(zdgg.getZdzsl());
        }

        zdggBwd = zdggService.findZdggBwdByProidandBwdType(proid, "BcazfaCbbSpBwd");
        if (null == zdggBwd) {
            zdggBwd = new ZdggBwd();
            zdggBwd.setZdggbwdId(UUIDGenerator.generate());
            zdggBwd.setProid(proid);
            zdggBwd.setBwdType("BcazfaCbbSpBwd");
            zdggBwd.setBhTwo(Integer.parseInt(CalendarUtil.getCurrYear()));
        }
        zdggBwd.setTdmj(tdmj.doubleValue());
        if (zdggBwd.getBhThree() == null) {
            zdggBwd.setBhThree(zdggService.getSpBwdMaxBhThree("BcazfaCbbSpBwd") + 1);
        }

        if (StringUtils.isBlank(zdggBwd.getGgwh())) {
            zdggBcazfa = zdggService.findZdggBcazfaByProid(proid);
            if (zdggBcazfa != null && StringUtils.isNotBlank(zdggBcazfa.getBh())) {
                zdggBwd.setGgwh(zdggBcazfa.getBh());
            }
        }
        initBwd(proid);
        return "BcazfaCbbSpBwd";
    }

    //region 费用分类呈报基本情况表单操作

    /**
     * 打开费用分类呈报基本情况表
     */
    public String openFybfqk() throws Exception {
        // Opens the stage-three cost report form. It loads or creates the report, defaults the
        // year and the approval date, copies batch name, plot name and region of the first
        // selected plot, and assigns the next third number. Nothing is saved here.
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        zdggFybfqk = zdggService.findZdggFybfqkByProid(proid);
        if (null == zdggFybfqk) {
            zdggFybfqk = new ZdggFybfqk();
            zdggFybfqk.setGgId(UUIDGenerator.generate());
            zdggFybfqk.setProid(proid);
        }
        if (zdggFybfqk.getBhTwo() == null) {
            zdggFybfqk.setBhTwo(Integer.parseInt(CalendarUtil.getCurrYear()));
        }

        // The signature key fybfqk_fgjzsp_spyj supplies the default approval date.
        List<PfSignVo> tempList = sysSignService.getSignList("fybfqk_fgjzsp_spyj", proid);
        //未填审批日期时取分管局长审批意见的签名日期
        if (null == zdggFybfqk.getSpDate() && CollectionUtils.isNotEmpty(tempList) ) {
            zdggFybfqk.setSpDate(tempList.get(0).getSignDate());
        }

        HashMap temp = new HashMap();
        temp.put("CURR_PROID", proid);
        List<HashMap> selectDkList = publicDao.getHashMapListByIbatisStr(temp, "getZdggDKViewList");
        if (CollectionUtils.isNotEmpty(selectDkList) && selectDkList.size() > 0) {
            // Only the first selected plot is used, and its project and plot names are taken
            // directly rather than through getpcDknameCon.
            HashMap pcdkMap = selectDkList.get(0);
            zdggFybfqk.setPcmc((String) pcdkMap.get("PROJ_NAME"));
            zdggFybfqk.setDkmc((String) pcdkMap.get("PRO_NAME"));

            //按行政区代码查出行政区名称
            String regionCode = (String) pcdkMap.get("REGION_CODE");
            List<TdicXzqVo> xzqList = xzqModel.getXzqList();
            String xzqmc = "";
            // The region list is scanned in full; the last entry whose code matches wins, and no
            // match gives "".
            for (TdicXzqVo tdicXzqVo : xzqList) {
                if (null != regionCode && regionCode.equals(tdicXzqVo.getXzqdm())) {
                    xzqmc = tdicXzqVo.getXzqmc();
                }
            }
            zdggFybfqk.setXzqdm(regionCode);
            zdggFybfqk.setXzqmc(xzqmc);
        }
        if (zdggFybfqk.getBhThree() == null) {
            // The next number is getFybfqkMaxBhThree plus one.
            zdggFybfqk.setBhThree(zdggService.getFybfqkMaxBhThree() + 1);
        }

        return "Fybfqk";
    }

    /**
     * 保存费用分类呈报基本情况表
     */
    public String saveFybfqk() throws Exception {
        // Saves the cost report after the number check, by save or update depending on whether one
        // exists for proid.
        message = "操作失败！";
        result = "false";
        try {
            if (StringUtils.isBlank(proid)) {
                proid = UUIDGenerator.generate();
            }
            if (null != zdggFybfqk) {
                if (zdggFybfqk.getBhTwo() != null && zdggFybfqk.getBhThree() != null) {
                    boolean isValid = zdggService.checkFybfqkBhThree(proid, zdggFybfqk.getBhTwo(), zdggFybfqk.getBhThree());
                    if (!isValid) {
                        message = "编号序号已存在，请修改!";
                        Struts2Utils.renderJson(
                                CommonUtil.generateJsonResult(result.equals("true"), null, message));
                        return "none";
                    }
                }

                ZdggFybfqk temp = zdggService.findZdggFybfqkByProid(proid);
                if (null == temp) {
                    baseDao.save(zdggFybfqk);
                } else {
                    baseDao.update(zdggFybfqk);
                }
                message = "保存成功";
                result = "true";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Struts2Utils.renderJson(
                CommonUtil.generateJsonResult(result.equals("true"), null, message));
        return "none";
    }

    //endregion


    public String openFybfqkSpBwd() throws Exception {
        // Opens the approval sheet for the cost report, type FybfqkSpBwd. A new sheet takes the
        // cost report's number as announcement number; then names, document number and GGH sheet
        // number come from the plots, and if the first plot has a previous project with a
        // preliminary plan, its numbers replace both. The sheet is saved on every open.
        if (StringUtils.isBlank(proid)) proid = UUIDGenerator.generate();
        BigDecimal tdmj = BigDecimal.ZERO;
        zdggZdbcAzrkList = zdggService.findZdggZdbcAzrkByProid(proid);
        for (ZdggZdbcAzrk zdgg : zdggZdbcAzrkList) {
            tdmj = tdmj.add(zdgg.getZdzsl());
        }
        boolean isinsert = false;//判断属于插入还是更新
        zdggBwd=zdggService.findZdggBwdByProidandBwdType(proid,"FybfqkSpBwd");
        if(null==zdggBwd){
            isinsert=true;
            zdggBwd=new ZdggBwd();
            zdggBwd.setZdggbwdId(UUIDGenerator.generate());
            zdggBwd.setProid(proid);
            zdggBwd.setBwdType("FybfqkSpBwd");
            zdggBwd.setBhTwo(Integer.parseInt(CalendarUtil.getCurrYear()));
            // Only a newly created sheet takes the cost report's number.
            zdggFybfqk=zdggService.findZdggFybfqkByProid(proid);
            if (zdggFybfqk != null) {
                zdggBwd.setGgwh(zdggFybfqk.getBh());
            }
        }
        zdggBwd.setTdmj(tdmj.doubleValue());
        if (zdggBwd.getBhThree() == null) {
            zdggBwd.setBhThree(zdggService.getSpBwdMaxBhThree("FybfqkSpBwd") + 1);
        }
        HashMap temp = new HashMap<>();
        temp.put("CURR_PROID", proid);
        List<HashMap> selectDkList = publicDao.getHashMapListByIbatisStr(temp, "getZdggDKViewList");
        if (CollectionUtils.isNotEmpty(selectDkList) && selectDkList.size() > 0) {
            HashMap pcdkMap = getpcDknameCon(selectDkList, true);
            zdggBwd.setXmmc((String) pcdkMap.get("PCMC"));
            HashMap map = selectDkList.get(0);
            // An existing document number is kept; only a blank one is filled from the first plot.
            if (StringUtils.isBlank(zdggBwd.getSpzwh()))
                zdggBwd.setSpzwh(map.get("REPLY_ISSUE") != null ? map.get("REPLY_ISSUE").toString() : "");
            for (int i = 0; i < selectDkList.size(); i++) {
                if (StringUtils.isNotBlank(MapUtils.getString(selectDkList.get(i), "GGH"))) {
                    zdggBwd.setBh(MapUtils.getString(selectDkList.get(i), "GGH"));
                    zdggBwd.setBh(StringUtils.replace(zdggBwd.getBh(),"null",""));
                    break;
                }
            }
            /*************获取长编方案表中公告号，与zdggbwd中公告号一直****************/
            String preProid = MapUtils.getString(selectDkList.get(0), "PREV_PROID");
            // The previous project's preliminary plan numbers win over the values set above.
            if (StringUtils.isNotBlank(preProid)) {
                zdggCbfa = zdggService.findZdggCbfaByProid(preProid);
                if (zdggCbfa != null) {
                    String bh = zdggCbfa.getBhOne() + "[" + zdggCbfa.getBhTwo() + "]" + zdggCbfa.getBhThree() + "号";
                    bh = StringUtils.replace(bh,"null","");
                    zdggBwd.setGgwh(bh);
                    String bh1 = "[" + zdggCbfa.getBhTwo() + "]" + zdggCbfa.getBhThree() + "号";
                    bh1 = StringUtils.replace(bh1,"null","");
                    zdggBwd.setBh(bh1);
                }
            }
            /*************获取长编方案表中公告号，与zdggbwd中公告号一直****************/
        }
        if(isinsert){
            baseDao.save(zdggBwd);
        }else {
            baseDao.update(zdggBwd);
        }
        return "FybfqkSpBwd";
    }

    /**
     * 变更的状态表
     * @throws Exception
     */
    public void changeZdggBjStatus() throws Exception{
        // Marks the project's change state: takes its first status record, or creates and saves
        // one, then sets the current date and the state true and updates it.
        if (StringUtils.isBlank(proid)) proid = UUIDGenerator.generate();
        List<GyGdxmSfbj> tempList = zdggService.findGyGdxmSfbjListByProId(proid);
        if(CollectionUtils.isNotEmpty(tempList)){
            gyGdxmSfbj = tempList.get(0);
        }else{
            gyGdxmSfbj = new GyGdxmSfbj();
            gyGdxmSfbj.setGuid(UUIDGenerator.generate());
            gyGdxmSfbj.setProid(proid);
            baseDao.save(gyGdxmSfbj);
        }
        gyGdxmSfbj.setWfDate(CalendarUtil.getCurDate());
        gyGdxmSfbj.setWfState(true);
        baseDao.update(gyGdxmSfbj);
    }
    /**
     * 保存批复
     * 审批表
     */
    public String saveSpBwd() throws Exception{
        // Saves an approval sheet of any type. After a per-type number check it looks for this
        // project's preliminary plan; when one exists, the digits of the sheet's announcement
        // number are split into year and number and written to both sheet and plan. Then the sheet
        // is saved or updated. Every JSON reply here carries the flag true; only the message text
        // differs between success and failure.
        if (StringUtils.isBlank(proid)) proid = UUIDGenerator.generate();
        try {
            if(null!=zdggBwd){
                if(StringUtils.isNotBlank(zdggBwd.getBwdType())){
                    if (zdggBwd.getBhTwo()!=null&&zdggBwd.getBhThree() != null) {
                        boolean isValid = zdggService.checkSpBwdBhThree(proid, zdggBwd.getBhTwo(), zdggBwd.getBhThree(),
                                zdggBwd.getBwdType());
                        if (!isValid) {
                            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "编号序号已存在，请修改！"));
                            return "none";
                        }
                    }
                    // Looked up before the number sync so save or update is chosen from the stored
                    // state.
                    ZdggBwd temp=zdggService.findZdggBwdByProidandBwdType(proid,zdggBwd.getBwdType());
                    //同步修改方案的公告公告号
                    ZdggCbfa zdggCbfa=zdggService.findZdggCbfaByProid(proid);
                    if(zdggCbfa!=null){
                        // All non-digits are removed: digits 123456 give year part 1234 and number
                        // 56. With fewer than five digits both stay "" and Integer.valueOf throws,
                        // so the catch sends the save failure message and nothing is written; a
                        // missing announcement number also ends in the catch.
                        String numberRegEx = "[^0-9]";
                        Pattern pattern = Pattern.compile(numberRegEx);
                        Matcher matcher = pattern.matcher(zdggBwd.getGgwh());
                        String result = matcher.replaceAll("");
                        String year = "";
                        String bh = "";
                        if (result.length() >= 5) {
                            year = result.substring(0, 4);
                            bh = result.substring(4);
                        }
                        zdggBwd.setBhTwo(Integer.valueOf(year));
                        zdggBwd.setBhThree(Integer.valueOf(bh));

                        zdggCbfa.setBhTwo(Integer.valueOf(year));
                        zdggCbfa.setBhThree(Integer.valueOf(bh));
                        baseDao.update(zdggCbfa);
                    }
                    if(null==temp){
                        baseDao.save(zdggBwd);
                    }else {
                        baseDao.update(zdggBwd);
                    }
                    Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
                }else{
                    Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存失败！办文单类型BwdType为空！"));
                }
            }else{
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存失败！zdggBwd对象为空！"));
            }
        } catch (Exception e) {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存失败！"));

        }
        return "none";
    }

    /**
     * 删除记录
     */
    public String deleteRecord() throws Exception {

        // Removes selected plot relations. The ids are URL-decoded and split; when their count
        // equals the project's relation count, the whole stage is cleared. Otherwise the records
        // of the chosen plots are deleted, the area is recomputed, the stage's records are
        // updated, and only the chosen relations are deleted. The reply goes through PublicUtil.
        message = "操作异常";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(ids)) {
                String idParam = URLDecoder.decode(ids, "utf-8");
                String[] idArr = idParam.split(",");
                List<ZdggRel> zdggRelList = zdggService.findZdggRelListByProId(proid);
                //如果当前批次中的所有的地块都删除了，那么应该把批次中记录都删除了
                if (idArr.length > 0 && idArr.length == zdggRelList.size()) {
                    if ("zdggOne".equals(wfType)) {
                        zdggService.deleteZdggCbfaByProid(proid);
                        zdggService.deleteZdggZctdfaByProid(proid);
                        zdggService.deleteZdggBwdByProidandBwdType(proid, "CbfaSpBwd");
                        zdggService.deleteZdggBwdByProidandBwdType(proid, "ZctdfaSpBwd");
                    } else if ("zdggTwo".equals(wfType)) {
                        zdggService.deleteZdggBcazfaByProid(proid);
                        zdggService.deleteZdggCbbByProid(proid);
                        zdggService.deleteZdggBwdByProidandBwdType(proid, "BcazfaBwd");
                        zdggService.deleteZdggBwdByProidandBwdType(proid, "BcazfaCbbSpBwd");
                    } else if ("zdggThree".equals(wfType)) {
                        // Stage three also calls deleteZdggJsbByProid.
                        zdggService.deleteZdggFybfqkByProid(proid);
                        zdggService.deleteZdggBwdByProidandBwdType(proid, "FybfqkSpBwd");
                        zdggService.deleteZdggJsbByProid(proid);
                    }
                    deleteSign(proid);

                    zdggService.deleteZdggZdbcAzrkByProid(proid);
                    zdggService.deleteZdggRelByProid(proid);
                } else {
                    //先删除选择的id
                    for (int i = 0; i < idArr.length; i++) {
                        if (StringUtils.isNotBlank(idArr[i])) {
                            ZdggRel zdggRel = baseDao.getById(ZdggRel.class, idArr[i]);
                            if (StringUtils.isNotBlank(zdggRel.getDkid())) {
                                zdggService.deleteZdggZdbcAzrkByProidAndDkid(proid, zdggRel.getDkid());
                            }
                        }
                    }
                    //更新批次中相关面积参数
                    BigDecimal tdmj = BigDecimal.ZERO;
                    zdggZdbcAzrkList = zdggService.findZdggZdbcAzrkByProid(proid);
                    for (ZdggZdbcAzrk zdgg : zdggZdbcAzrkList) {
                        tdmj = tdmj.add(zdgg.getZdzsl());
                    }
                    // Each stage updates only the records that hold the area or number it affects.
                    if ("zdggOne".equals(wfType)) {
                        ZdggBwd zdggBwd = zdggService.findZdggBwdByProidandBwdType(proid, "CbfaSpBwd");
                        if(zdggBwd!=null){
                            zdggBwd.setTdmj(tdmj.doubleValue());
                            baseDao.update(zdggBwd);
                        }
                        //更新fg
                        zdggBwd = zdggService.findZdggBwdByProidandBwdType(proid, "ZctdfaSpBwd");
                        if(zdggBwd!=null){
                            zdggBwd.setTdmj(tdmj.doubleValue());
                            baseDao.update(zdggBwd);
                        }
                        ZdggZctdfa zdggZctdfa = zdggService.findZdggZctdfaByProid(proid);
                        if(zdggZctdfa!=null){
                            HashMap temp = new HashMap<>();
                            temp.put("CURR_PROID", proid);
                            List<HashMap> selectDkList = publicDao.getHashMapListByIbatisStr(temp, "getZdggDKViewList");
                            String spzwh = null;
                            if (CollectionUtils.isNotEmpty(selectDkList) && selectDkList.size() > 0) {
                                getpcDknameCon(selectDkList, true);
                                spzwh = (String) selectDkList.get(0).get("REPLY_ISSUE");
                            }
                            spzwh = spzwh == null ? "" : spzwh;
                            // The signature date of key zctdfa_fgjzsp_spyj drives the rebuilt
                            // register dates.
                            Date fgsj = null;
                            List<PfSignVo> tempList = sysSignService.getSignList("zctdfa_fgjzsp_spyj", proid);
                            if (CollectionUtils.isNotEmpty(tempList)) {
                                fgsj = tempList.get(0).getSignDate();
                            }
                            String fgDate = "";
                            String fgDate1 = "";
                            String fgDate2 = "";
                            if (null != fgsj) {
                                Calendar calendar = Calendar.getInstance();
                                fgDate = CalendarUtil.formateToStrChinaYMDDate(fgsj);
                                calendar.setTime(fgsj);
                                calendar.add(Calendar.DAY_OF_MONTH, 1);//天数+1
                                fgDate1 = CalendarUtil.formateToStrChinaYMDDate(calendar.getTime());
                                calendar.setTime(fgsj);
                                calendar.add(Calendar.DAY_OF_MONTH, 0);//天数+0
                                fgDate2 = CalendarUtil.formateToStrChinaYMDDate(calendar.getTime());// 返回时间
                            }
                            djks="";
                            djjs="";
                            djdd="";
                            fhsj="";
                            // The register strings are rebuilt with one entry per remaining
                            // record, not per unit: begin is the signature date, end the next day,
                            // review the same day, place the village. With two records the begin
                            // field reads D,D, with a trailing comma; openZctdfa keeps these only
                            // if the entry count matches the number of units.
                            for (ZdggZdbcAzrk zdgg : zdggZdbcAzrkList) {
                                djks +=fgDate+",";
                                djjs +=fgDate1+",";
                                String cun =(""+zdgg.getCun()).replaceAll(",","，").replaceAll("null","");
                                djdd +=cun+",";
                                fhsj +=fgDate2+",";
                            }
                            // The first paragraph is rewritten with the new area, replacing any
                            // user text.
                            zdggZctdfa.setContentOne("    经江苏省人民政府批准，" +
                                    " " + spzwh + " 文通知同意征收集体土地 " +
                                    CommonUtil.DoubleToString(tdmj.doubleValue(),4) +
                                    " 公顷。根据《中华人民共和国土地管理法》、《中华人民共和国土地管理法实施条例》，" +
                                    "现公告如下：");
                            zdggZctdfa.setRegisterBegin(djks);
                            zdggZctdfa.setRegisterEnd(djjs);
                            zdggZctdfa.setRegisterPlace(djdd);
                            zdggZctdfa.setReviewDate(fhsj);
                            zdggZctdfa.setJtZmj(tdmj.doubleValue());
                            baseDao.update(zdggZctdfa);
                        }
                    } else if ("zdggTwo".equals(wfType)) {
                        ZdggBcazfa zdggBcazfa = zdggService.findZdggBcazfaByProid(proid);
                        //修改编码
                        if(zdggBcazfa!=null&&zdggBcazfa.getZh()==null){

                            HashMap temp = new HashMap<>();
                            temp.put("CURR_PROID", proid);
                            List<HashMap> selectDkList = publicDao.getHashMapListByIbatisStr(temp, "getZdggDKViewList");
                            if (CollectionUtils.isNotEmpty(selectDkList) && selectDkList.size() > 0) {
                                //组合新批次号
                                String prevProid = (String) selectDkList.get(0).get("PREV_PROID");
                                if (StringUtils.isNotBlank(prevProid)) {
                                    zdggBcazfa.setZh(zdggService.getMaxZh(prevProid, proid) + 1);
                                    String bh = zdggBcazfa.getBhOne() + "[" + zdggBcazfa.getBhTwo() + "]"
                                            + (zdggBcazfa.getBhThree() == null ? "" : zdggBcazfa.getBhThree())
                                            + (zdggBcazfa.getZh() == null ? "" : "-" + zdggBcazfa.getZh())
                                            + "号";
                                    zdggBcazfa.setBh(bh);
                                    baseDao.update(zdggBcazfa);
                                }
                            }
                        }
                        //修改面积
                        ZdggCbb zdggCbb = zdggService.findZdggCbbByProid(proid);
                        if(zdggCbb!=null){
                            // The farmland report and both stage-two sheets take the recomputed
                            // area.
                            zdggCbb.setZdzmj(tdmj.doubleValue());
                            baseDao.update(zdggCbb);
                        }
                        ZdggBwd zdggBwd = zdggService.findZdggBwdByProidandBwdType(proid, "BcazfaBwd");
                        if(zdggBwd!=null){
                            zdggBwd.setTdmj(tdmj.doubleValue());
                            baseDao.update(zdggBwd);
                        }
                        zdggBwd = zdggService.findZdggBwdByProidandBwdType(proid, "BcazfaCbbSpBwd");
                        if(zdggBwd!=null){
                            zdggBwd.setTdmj(tdmj.doubleValue());
                            baseDao.update(zdggBwd);
                        }
                    } else if ("zdggThree".equals(wfType)) {

                    }
                    // The chosen relations are deleted last, after the dependent records were
                    // updated.
                    for (int i = 0; i < idArr.length; i++) {
                        if (StringUtils.isNotBlank(idArr[i])) {
                            ZdggRel zdggRel = baseDao.getById(ZdggRel.class, idArr[i]);
                            baseDao.delete(zdggRel);
                        }
                    }
                }
                message = "操作成功";
                result = "true";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }


	// Prepares the plot selection page: picks the selection query for the stage, none for an
	// unknown wfType, and loads the batch list.
	public String openPcDkSelect() throws Exception {
		HashMap tempParam = new HashMap();
		String queryString = null;
		if("zdggOne".equals(wfType)){
			queryString = "getZdggOneDKSelectList";
		}else if("zdggTwo".equals(wfType)){
			queryString = "getZdggTwoDKSelectList";
		}else if("zdggThree".equals(wfType)){
			queryString = "getZdggThreeDKSelectList";
		}
		splitParam = new SplitParamImpl();
		splitParam.setQueryParam(tempParam);
		splitParam.setQueryString(queryString);
		pcList = publicDao.getObjectListByIbatisStr(null,"getPcIDNAMEList");
		if(pcList == null){
			pcList = new ArrayList<PublicVo>();
		}
		return "pcdkSelect";
	}
	
	// Links the selected plots to the current project. dkid, pbId, currProid and ggh are split
	// into parallel lists; stage one requires all batch ids to match the project's existing batch
	// or the first selected one, and stages two and three require every previous-project id to
	// match. On success one relation is saved per plot and the stage's init method runs.
	public String saveSelectPcDkInfo() throws Exception {
		message = "操作失败！";
		result = "false";
		// All of dkid, pbId, wfType and proid must be non-blank, otherwise the reply is the
		// failure message and nothing is saved.
		if(StringUtils.isNotBlank(dkid)&&StringUtils.isNotBlank(pbId)&&StringUtils.isNotBlank(wfType)&&StringUtils.isNotBlank(proid)){
			String[] dkids = dkid.split(",");
			String[] pbIds = pbId.split(",");
			// The limit -1 keeps empty trailing entries, so a,, gives three entries and positions
			// stay aligned with dkid.
			String[] currProids = currProid.split(",",-1);
			String[] gghs = ggh.split(",",-1);
			try{
				if(dkids.length>0){
					if("zdggOne".equals(wfType)){
						List<ZdggRel> zdggRelList = zdggService.findZdggRelListByProId(proid);
						String pbidString = "";
						if(CollectionUtils.isNotEmpty(zdggRelList)){
							pbidString = zdggRelList.get(0).getPbId();
						}else{
							pbidString = pbIds[0];
						}
						for(int i=0;i<pbIds.length;i++){
							// Example: existing relations in batch P and a selection with batch Q
							// reject the whole request before anything is saved.
							if(StringUtils.isNotBlank(pbidString)&&!pbidString.equals(pbIds[i])){
								message = "操作失败！所选地块不是同一批次或者和已选的地块不是同一批次！";
								result = "false";
								return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
							}
						}
					}else if("zdggTwo".equals(wfType)){
						// Stages two and three compare previous-project ids where stage one
						// compares batch ids.
						List<ZdggRel> zdggRelList = zdggService.findZdggRelListByProId(proid);
						String prevProid = "";
						if(CollectionUtils.isNotEmpty(zdggRelList)){
							prevProid = zdggRelList.get(0).getPrevProid();
						}else{
							prevProid = currProids[0];
						}
						for(int i=0;i<dkids.length;i++){
							if(StringUtils.isNotBlank(prevProid)&&!prevProid.equals(currProids[i])){
								message = "操作失败！所选地块不是同一批次或者和已选的地块不是同一批次！";
								result = "false";
								return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
							}
						}
					}else if("zdggThree".equals(wfType)){
						List<ZdggRel> zdggRelList = zdggService.findZdggRelListByProId(proid);
						String prevProid = "";
						if(CollectionUtils.isNotEmpty(zdggRelList)){
							prevProid = zdggRelList.get(0).getPrevProid();
						}else{
							prevProid = currProids[0];
						}
						for(int i=0;i<dkids.length;i++){
							if(StringUtils.isNotBlank(prevProid)&&!prevProid.equals(currProids[i])){
								message = "操作失败！所选地块不是同一批次或者和已选的地块不是同一批次！";
								result = "false";
								return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
							}
						}

					}
					for(int i=0;i<dkids.length;i++){
						ZdggRel zdggRel = new ZdggRel();
						zdggRel.setZdggRelId(UUIDGenerator.generate());
						zdggRel.setCurrProid(proid);
						zdggRel.setDkid(dkids[i]);
						zdggRel.setPbId(pbIds[i]);
						zdggRel.setWfType(wfType);
						// A blank or "null" previous id is stored as "".
						zdggRel.setPrevProid(StringUtils.isBlank(currProids[i])||"null".equals(currProids[i])?"":currProids[i]);
						zdggRel.setGgh(gghs[i]);
						baseDao.save(zdggRel);
						message = "保存成功！";
						result = "true";
					}
					// Stage one calls initZdggZdbcAzrk with the project; the other stages call
					// initZdgg with the newly linked plot ids.
					if("zdggOne".equals(wfType)){
						zdggService.initZdggZdbcAzrk(proid);
					}else if("zdggTwo".equals(wfType)){
						zdggService.initZdgg(proid, dkids);
					}else if("zdggThree".equals(wfType)){
						zdggService.initZdgg(proid, dkids);
					}
				}
			}catch(Exception e){
				// A failure after some relations were saved still replies with the failure
				// message.
				e.printStackTrace();
				message = "操作失败！";
				result = "false";
			}
		}
		return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
	}


	
	// Clears the project's data for its stage: relations, the stage's plans and sheets,
	// signatures, and the area and cost lists. An unknown wfType removes nothing.
	public void deleteWorkflow() throws Exception {
		if (StringUtils.isBlank(proid)) {
			proid = UUIDGenerator.generate();
		}
		if("zdggOne".equals(wfType)){
			zdggService.deleteZdggRelByProid(proid);
			zdggService.deleteZdggCbfaByProid(proid);
			zdggService.deleteZdggZctdfaByProid(proid);
			zdggService.deleteZdggBwdByProidandBwdType(proid, "CbfaSpBwd");
			zdggService.deleteZdggBwdByProidandBwdType(proid, "ZctdfaSpBwd");
			deleteSign(proid);
			zdggService.deleteZdggZctdWzmjByProid(proid);
			zdggService.deleteZdggZdbcazfyByProid(proid);
		}else if("zdggTwo".equals(wfType)){
			zdggService.deleteZdggRelByProid(proid);
			zdggService.deleteZdggBcazfaByProid(proid);
			zdggService.deleteZdggCbbByProid(proid);
			zdggService.deleteZdggBwdByProidandBwdType(proid, "BcazfaBwd");
			zdggService.deleteZdggBwdByProidandBwdType(proid, "BcazfaCbbSpBwd");
			deleteSign(proid);
			zdggService.deleteZdggZctdWzmjByProid(proid);
			zdggService.deleteZdggZdbcazfyByProid(proid);
		}else if("zdggThree".equals(wfType)){
			zdggService.deleteZdggRelByProid(proid);
			zdggService.deleteZdggFybfqkByProid(proid);
			zdggService.deleteZdggBwdByProidandBwdType(proid, "FybfqkSpBwd");
			deleteSign(proid);
			zdggService.deleteZdggZctdWzmjByProid(proid);
			zdggService.deleteZdggZdbcazfyByProid(proid);
		}
	}

	/**
	 * 根据proid删除其审批签名信息
	 */
	public void deleteSign(String proid) throws Exception{
		// Looks up the signature service by bean name, lists every signature of the project with
		// no key filter, and deletes each one that has an id.
		SysSignService sysSignService = (SysSignService) Container.getBean("SysSignService");
		List<PfSignVo> tempList = sysSignService.getSignList(null, proid);
		if(CollectionUtils.isNotEmpty(tempList)){
			for (PfSignVo pfSignVo : tempList) {
				if(StringUtils.isNotBlank(pfSignVo.getSignId())){
					sysSignService.deleteSign(pfSignVo.getSignId());
				}
			}
		}
	}

	// Prepares the change-notice list page with an empty parameter map and query
	// getZdggTwoBjTzList.
	public String openZdggTwoBjTzList() throws Exception {
		HashMap tempParam = new HashMap();
		splitParam = new SplitParamImpl();
		splitParam.setQueryParam(tempParam);
		splitParam.setQueryString("getZdggTwoBjTzList");
		return "ZdggTwoBjTz";
	}
	
	/**
	 * 导出excel--报表
	 */
	public String exportExcel() throws Exception{
		// Exports the cost ledger to Excel. For each plot id it loads the cost rows, appends them
		// in order and takes the BH of the first row as title, so the last plot with rows decides
		// the title. The rows plus a total row go to group1 of the template.
		HashMap param = new HashMap();
		List<HashMap> resultList= new ArrayList<HashMap>();
		List<HashMap> tempList = null;
		String ggh="";
		if(StringUtils.isNotBlank(dkid)){
			String[] dkids = dkid.split(",");
			for(String dkid:dkids){
				param.put("PRO_ID", dkid);
				tempList = publicDao.getObjectListByIbatisStr(param,"getBcazfyListByDkid");
				if(CollectionUtils.isNotEmpty(tempList)){
					ggh = (String) tempList.get(0).get("BH");
					for(HashMap hashMap:tempList){
						resultList.add(hashMap);
					}
				}
				
			}
		}
		List<String[]> excelList = getStrList(resultList);
		HashMap<String,List<String[]>> map = new HashMap<String,List<String[]>>();
	    ExcelBean eb =new ExcelBean();
	    map.put("group1",excelList);
	    eb.setGroupMap(map);
	    HttpServletRequest request=ServletActionContext.getRequest();
	    request.setAttribute("title",ggh);
	    // The template file and its mapping file are fixed names; ExcelBean writes the workbook
	    // through the request.
	    eb.setExcelTemplate("征地公告台账.xls");
	    eb.setExcelXml("zdggTzExcel.xml");
	    eb.printExcel(request);
		return "excel";
	}
	// Converts cost rows into 8-column text rows (project, town, village, group, land
	// compensation, crop compensation, people, resettlement subsidy) and appends a total row.
	private List<String []> getStrList(List<HashMap> list){
		List<String []> retList=new ArrayList<String[]>();
		Double tfbcf = 0.0;
		Double qmbcf = 0.0;
		Double azrs = 0.0;
		Double azbzf = 0.0;
		for(int i=0;i<list.size();i++){
			HashMap map = list.get(i);
			try{
				if(map!=null){
					String strs[]=new String[8];
					strs[0]=(String)map.get("PRO_NAME");
					strs[1]=(String)map.get("ZHEN");
					strs[2]=(String)map.get("CUN");
					strs[3]=(String)map.get("ZU");
					strs[4]=String.valueOf(map.get("TDBCF"));
					strs[5]=String.valueOf(map.get("QMBCF"));
					strs[6]=String.valueOf(map.get("AZRS"));
					strs[7]=String.valueOf(map.get("AZBZF"));
					// The row is added before its amounts are summed. An empty amount is exported
					// as the text "null" and counts as 0 in the totals.
					retList.add(strs);

                    // MapUtils.getDoubleValue gives 0 for a missing or unparsable value; two rows
                    // of 1.5 and 2.25 land compensation total 3.75.
                    tfbcf += MapUtils.getDoubleValue(map, "TDBCF");
                    qmbcf += MapUtils.getDoubleValue(map, "QMBCF");
                    azrs += MapUtils.getDoubleValue(map, "AZRS");
                    azbzf += MapUtils.getDoubleValue(map, "AZBZF");
				}
			}catch(Exception e){
				// A failing row is printed and skipped, and the export goes on.
				e.printStackTrace();
			}
		}
		String strs[]=new String[8];
		strs[0]="合计";
		strs[1]="";
		strs[2]="";
		strs[3]="";
		strs[4]=CommonUtil.DoubleToString(tfbcf, 4, false);
		strs[5]=CommonUtil.DoubleToString(qmbcf, 4, false);
		// The people total is formatted like the money totals, as a decimal.
		strs[6]=CommonUtil.DoubleToString(azrs, 4, false);
		strs[7]=CommonUtil.DoubleToString(azbzf, 4, false);
		retList.add(strs);
		return retList;
	}
	
	/**
	 * 打印征地补偿安置方案（征地告知）
	 */
    public String goPagePrintGg1Bcazcbfagg() throws Exception {
        // Prints the preliminary plan's approval sheet: openCbfaSpBwd fills zdggBwd, which becomes
        // XML, followed by the six cbfa signature keys; the wrapped XML is written to the response
        // in GBK and nothing else is rendered.
        StringBuilder xml = new StringBuilder();
        StringBuilder detailXml = new StringBuilder();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        openCbfaSpBwd();
        xml.append(xmlBuildHelper.voToXml(zdggBwd));
        HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();
        keyMap.put("cbfa_zdzxsc_cbyj", false);
        keyMap.put("cbfa_zdzxsc_shyj", false);
        keyMap.put("cbfa_zdzxsc_fsyj", false);
        keyMap.put("cbfa_gbcsc_csyj", false);
        keyMap.put("cbfa_gbcsc_shyj", false);
        keyMap.put("cbfa_fgjzsp_spyj", false);
        xml.append(xmlBuildHelper.getSignToXml(proid,ServletActionContext.getRequest(),keyMap));
        String res = xmlBuildHelper.getPrintXml(xml.toString(),detailXml.toString());
        // The content type declares GBK, and returning "none" keeps Struts from rendering a page
        // after the XML.
        response.setContentType("text/xml; charset=GBK");
		PrintWriter out = response.getWriter();
		out.write(res);
		out.flush();
		out.close();
        return "none";
    }
    
    // Same as the preliminary sheet print, for the land recovery sheet from openZctdfaSpBwd with
    // the zctdfa signature keys.
    public String goPagePrintGg1Zstdfa() throws Exception {
        StringBuilder xml = new StringBuilder();
        StringBuilder detailXml = new StringBuilder();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        openZctdfaSpBwd();
        xml.append(xmlBuildHelper.voToXml(zdggBwd));
        HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();
        keyMap.put("zctdfa_zdzxsc_cbyj", false);
        keyMap.put("zctdfa_zdzxsc_shyj", false);
        keyMap.put("zctdfa_zdzxsc_fsyj", false);
        keyMap.put("zctdfa_gbcsc_csyj", false);
        keyMap.put("zctdfa_gbcsc_shyj", false);
        keyMap.put("zctdfa_fgjzsp_spyj", false);
        xml.append(xmlBuildHelper.getSignToXml(proid,ServletActionContext.getRequest(),keyMap));
        String res = xmlBuildHelper.getPrintXml(xml.toString(),detailXml.toString());
        response.setContentType("text/xml; charset=GBK");
		PrintWriter out = response.getWriter();
		out.write(res);
		out.flush();
		out.close();
        return "none";
    }
    
    // Same print flow for the compensation plan sheet; openBcazfaSpBwd also saves the sheet before
    // printing.
    public String goPagePrintGg2Bcazfa() throws Exception {
        StringBuilder xml = new StringBuilder();
        StringBuilder detailXml = new StringBuilder();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        openBcazfaSpBwd();
        xml.append(xmlBuildHelper.voToXml(zdggBwd));
        HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();
        keyMap.put("bcazfa_zdzxsc_cbyj", false);
        keyMap.put("bcazfa_zdzxsc_shyj", false);
        keyMap.put("bcazfa_zdzxsc_fsyj", false);
        keyMap.put("bcazfa_gbcsc_csyj", false);
        keyMap.put("bcazfa_gbcsc_shyj", false);
        keyMap.put("bcazfa_fgjzsp_spyj", false);
        xml.append(xmlBuildHelper.getSignToXml(proid,ServletActionContext.getRequest(),keyMap));
        String res = xmlBuildHelper.getPrintXml(xml.toString(),detailXml.toString());
        response.setContentType("text/xml; charset=GBK");
		PrintWriter out = response.getWriter();
		out.write(res);
		out.flush();
		out.close();
        return "none";
    }
    
    // Same print flow for the farmland report sheet with the bcazfacbb keys.
    public String goPagePrintGg2BcazfaCbb() throws Exception {
        StringBuilder xml = new StringBuilder();
        StringBuilder detailXml = new StringBuilder();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        openBcazfaCbbSpBwd();
        xml.append(xmlBuildHelper.voToXml(zdggBwd));
        HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();
        keyMap.put("bcazfacbb_zdzxsc_cbyj", false);
        keyMap.put("bcazfacbb_zdzxsc_shyj", false);
        keyMap.put("bcazfacbb_zdzxsc_fsyj", false);
        keyMap.put("bcazfacbb_gbcsc_csyj", false);
        keyMap.put("bcazfacbb_gbcsc_shyj", false);
        keyMap.put("bcazfacbb_fgjzsp_spyj", false);
        xml.append(xmlBuildHelper.getSignToXml(proid,ServletActionContext.getRequest(),keyMap));
        String res = xmlBuildHelper.getPrintXml(xml.toString(),detailXml.toString());
        response.setContentType("text/xml; charset=GBK");
		PrintWriter out = response.getWriter();
		out.write(res);
		out.flush();
		out.close();
        return "none";
    }

    /**
     * 生成预览文件
     *
     * @return
     * @throws Exception
     */
    public String goPagePrintGg3Zdbcazfybfqk() throws Exception {
        // Same print flow for the cost report sheet; this one adds a seventh key, fybfqk_cw_shyj.
        StringBuilder xml = new StringBuilder();
        StringBuilder detailXml = new StringBuilder();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        openFybfqkSpBwd();
        xml.append(xmlBuildHelper.voToXml(zdggBwd));
        HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();
        keyMap.put("fybfqk_zdzxsc_cbyj", false);
        keyMap.put("fybfqk_zdzxsc_shyj", false);
        keyMap.put("fybfqk_zdzxsc_fsyj", false);
        keyMap.put("fybfqk_gbcsc_csyj", false);
        keyMap.put("fybfqk_gbcsc_shyj", false);
        keyMap.put("fybfqk_fgjzsp_spyj", false);
        keyMap.put("fybfqk_cw_shyj", false);
        xml.append(xmlBuildHelper.getSignToXml(proid, ServletActionContext.getRequest(), keyMap));
        String res = xmlBuildHelper.getPrintXml(xml.toString(), detailXml.toString());
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out;
        out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }


    /**
     * 解析字符串中的汉字或阿拉伯数字
     *
     * @param chineseNumber
     * @param attachNum
     * @return 补入位数后的阿拉伯数字
     */
    private String chineseNumber2IntStr(String chineseNumber, int attachNum) {
        // Turns the group number inside a unit name into a zero-padded digit string for sorting.
        // Scanning starts at 村 when present, finds the first Arabic digit or Chinese numeral,
        // reads the run of such characters and converts it: digits are kept, Chinese numerals are
        // evaluated. The result is left-padded with zeros to attachNum characters. Blank input
        // gives "", and input with no number comes back unchanged.
        int result = 0;
        int temp = 1;//存放一个单位的数字如：十万
        int count = 0;//判断是否有chArr
        char[] cnArr = new char[]{'一', '二', '三', '四', '五', '六', '七', '八', '九'};
        char[] chArr = new char[]{'十', '百', '千', '万', '亿'};

        if (StringUtils.isBlank(chineseNumber)) return "";

        boolean isOk = false;
        boolean isNum = false;
        int begin = 0;
        // Starting at 村 skips numerals in the town or village part: 二村三组 reads 三 and gives 3.
        if (StringUtils.contains(chineseNumber, "村"))
            begin = StringUtils.indexOf(chineseNumber, "村");
        String tmp = "一,二,三,四,五,六,七,八,九,十";
        int j = chineseNumber.length();
        for (int i = begin; i < j; i++) {
            char c = chineseNumber.charAt(i);

            // The first hit decides the mode: a digit reads digits only, a Chinese numeral reads
            // numerals and units only.
            if ((c >= '0' && c <= '9')) {
                isOk = true;
                isNum = true;
                begin = i;
                break;
            } else if (StringUtils.contains(tmp, c)) {
                isOk = true;
                begin = i;
                break;
            }
        }
        if (!isOk) return chineseNumber;

        tmp = "一,二,三,四,五,六,七,八,九,十,百,千,万,亿";
        String tmpStr = "";
        int j1 = chineseNumber.length();
        for (int i = begin; i < j1; i++) {
            char c = chineseNumber.charAt(i);
            if (isNum) {
                if (c >= '0' && c <= '9')
                    tmpStr = tmpStr + c;
                else
                    break;
            } else {
                if (StringUtils.contains(tmp, c))
                    tmpStr = tmpStr + c;
                else
                    break;
            }
        }
        chineseNumber = tmpStr;

        // Digits are only padded: 12组 gives 30 zeros followed by 12.
        if (isNum) {
            if (attachNum > chineseNumber.length()) {
                int j2 = attachNum - chineseNumber.length();
                for (int i = 0; i < j2; i++) {
                    chineseNumber = "0" + chineseNumber;
                }
            }
            return chineseNumber;
        }
        // Each numeral sets temp, each unit multiplies it, and a numeral after a unit first adds
        // the pending temp: 二十三 goes 2, 20, then adds 20 and starts 3, ending at 23; 十 alone gives
        // 10.
        for (int i = 0; i < chineseNumber.length(); i++) {
            boolean b = true;
            char c = chineseNumber.charAt(i);
            for (int j2 = 0; j2 < cnArr.length; j2++) {//非单位，即数字
                if (c == cnArr[j2]) {
                    if (0 != count) {//添加下一个单位之前，先把上一个单位值添加到结果中
                        result += temp;
                        temp = 1;
                        count = 0;
                    }
                    temp = j2 + 1;//将汉字转成int类型如：一 --> 1
                    b = false;
                    break;
                }
            }
            if (b) { //单位{'十','百','千','万','亿'}
                for (int j3 = 0; j3 < chArr.length; j3++) {
                    if (c == chArr[j3]) {
                        switch (j3) {
                            case 0:
                                temp *= 10;
                                break;
                            case 1:
                                temp *= 100;
                                break;
                            case 2:
                                temp *= 1000;
                                break;
                            case 3:
                                temp *= 10000;
                                break;
                            case 4:
                                temp *= 100000000;
                                break;
                        }
                        count++;
                    }
                }
            }
            if (i == chineseNumber.length() - 1) {//遍历到最后一个字符
                result += temp;
            }
        }
        chineseNumber = result + "";
        // Padding to 32 makes string order match number order; unpadded, 10 would sort before 2.
        if (attachNum > chineseNumber.length()) {
            int j2 = attachNum - chineseNumber.length();
            for (int i = 0; i < j2; i++) {
                chineseNumber = "0" + chineseNumber;
            }
        }
        return chineseNumber;
    }


    // Called by Struts before the action method so the Word export methods can read the user name.
    public void setServletRequest(HttpServletRequest arg0) {
        request = arg0;
    }

    public void setServletResponse(HttpServletResponse arg0) {
        response = arg0;
    }

    public String getProid() {
        return proid;
    }

    // Struts binds request parameters through setters such as this one.
    public void setProid(String proid) {
        this.proid = proid;
    }

    public SplitParamImpl getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParamImpl splitParam) {
        this.splitParam = splitParam;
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

    public ZdggBwd getZdggBwd() {
        return zdggBwd;
    }

    public void setZdggBwd(ZdggBwd zdggBwd) {
        this.zdggBwd = zdggBwd;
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

    public String getIds() {
        return ids;
    }

    // Expects the comma-separated, URL-encoded id list that deleteRecord decodes.
    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getPbId() {
        return pbId;
    }

    public void setPbId(String pbId) {
        this.pbId = pbId;
    }

    public String getDkid() {
        return dkid;
    }

    public void setDkid(String dkid) {
        this.dkid = dkid;
    }

    public String getWfType() {
        return wfType;
    }

    public void setWfType(String wfType) {
        this.wfType = wfType;
    }

    public ZdggCbfa getZdggCbfa() {
        return zdggCbfa;
    }

    public void setZdggCbfa(ZdggCbfa zdggCbfa) {
        this.zdggCbfa = zdggCbfa;
    }

    public ZdggZctdfa getZdggZctdfa() {
        return zdggZctdfa;
    }

    public void setZdggZctdfa(ZdggZctdfa zdggZctdfa) {
        this.zdggZctdfa = zdggZctdfa;
    }

    public ZdggBcazfa getZdggBcazfa() {
        return zdggBcazfa;
    }

    public void setZdggBcazfa(ZdggBcazfa zdggBcazfa) {
        this.zdggBcazfa = zdggBcazfa;
    }

    public ZdggCbb getZdggCbb() {
        return zdggCbb;
    }

    public void setZdggCbb(ZdggCbb zdggCbb) {
        this.zdggCbb = zdggCbb;
    }

    public ZdggFybfqk getZdggFybfqk() {
        return zdggFybfqk;
    }

    public void setZdggFybfqk(ZdggFybfqk zdggFybfqk) {
        this.zdggFybfqk = zdggFybfqk;
    }

    public GyGdxmSfbj getGyGdxmSfbj() {
        return gyGdxmSfbj;
    }

    public void setGyGdxmSfbj(GyGdxmSfbj gyGdxmSfbj) {
        this.gyGdxmSfbj = gyGdxmSfbj;
    }

    public List<HashMap> getPcDkList() {
        return pcDkList;
    }

    public void setPcDkList(List<HashMap> pcDkList) {
        this.pcDkList = pcDkList;
    }

    public String[] getZdggRelIdArr() {
        return zdggRelIdArr;
    }

    public void setZdggRelIdArr(String[] zdggRelIdArr) {

        this.zdggRelIdArr = zdggRelIdArr;
    }

    public String[] getPcNameArr() {
        return pcNameArr;
    }

    public void setPcNameArr(String[] pcNameArr) {
        this.pcNameArr = pcNameArr;
    }

    public String[] getDkNameArr() {
        return dkNameArr;
    }

    public void setDkNameArr(String[] dkNameArr) {
        this.dkNameArr = dkNameArr;
    }

    public String getCurrProid() {
        return currProid;
    }

    public void setCurrProid(String currProid) {
        this.currProid = currProid;
    }

    public String[] getZctdWzArr() {
        return zctdWzArr;
    }

    public void setZctdWzArr(String[] zctdWzArr) {
        this.zctdWzArr = zctdWzArr;
    }

    public List<ZdggZctdWzmj> getZdggZctdWzmjList() {
        return zdggZctdWzmjList;
    }

    public void setZdggZctdWzmjList(List<ZdggZctdWzmj> zdggZctdWzmjList) {
        this.zdggZctdWzmjList = zdggZctdWzmjList;
    }

    public List<ZdggZdbcazfy> getZdggZdbcazfyDkList() {
        return zdggZdbcazfyDkList;
    }

    public void setZdggZdbcazfyDkList(List<ZdggZdbcazfy> zdggZdbcazfyDkList) {
        this.zdggZdbcazfyDkList = zdggZdbcazfyDkList;
    }

    public String[] getZsIdArr() {
        return zsIdArr;
    }

    public void setZsIdArr(String[] zsIdArr) {
        this.zsIdArr = zsIdArr;
    }

    public String[] getBcazfyIdArr() {
        return bcazfyIdArr;
    }

    public void setBcazfyIdArr(String[] bcazfyIdArr) {
        this.bcazfyIdArr = bcazfyIdArr;
    }

    public String[] getDkidArr() {
        return dkidArr;
    }

    public void setDkidArr(String[] dkidArr) {
        this.dkidArr = dkidArr;
    }

    public String[] getBzdDwArr() {
        return bzdDwArr;
    }

    public void setBzdDwArr(String[] bzdDwArr) {
        this.bzdDwArr = bzdDwArr;
    }

    public List<HashMap> getDjShDateList() {
        return djShDateList;
    }

    // A list bound here is kept by openBcazfa, which merges into it rather than starting empty.
    public void setDjShDateList(List<HashMap> djShDateList) {
        this.djShDateList = djShDateList;
    }

    public Double getMjhj() {
        return mjhj;
    }

    public void setMjhj(Double mjhj) {
        this.mjhj = mjhj;
    }

    public String getGgh() {
        return ggh;
    }

    public void setGgh(String ggh) {
        this.ggh = ggh;
    }

    public String[] getZhenArr() {
        return zhenArr;
    }

    public void setZhenArr(String[] zhenArr) {
        this.zhenArr = zhenArr;
    }

    public String[] getCunArr() {
        return cunArr;
    }

    public void setCunArr(String[] cunArr) {
        this.cunArr = cunArr;
    }

    public String[] getZuArr() {
        return zuArr;
    }

    public void setZuArr(String[] zuArr) {
        this.zuArr = zuArr;
    }

    public Double[] getAzrsArr() {
        return azrsArr;
    }

    public void setAzrsArr(Double[] azrsArr) {
        this.azrsArr = azrsArr;
    }

    public Double[] getTdbcfArr() {
        return tdbcfArr;
    }

    public void setTdbcfArr(Double[] tdbcfArr) {
        this.tdbcfArr = tdbcfArr;
    }

    public Double[] getAzbzfArr() {
        return azbzfArr;
    }

    public void setAzbzfArr(Double[] azbzfArr) {
        this.azbzfArr = azbzfArr;
    }

    public Double[] getQmbcfArr() {
        return qmbcfArr;
    }

    public void setQmbcfArr(Double[] qmbcfArr) {
        this.qmbcfArr = qmbcfArr;
    }

    public Double[] getFyhjArr() {
        return fyhjArr;
    }

    public void setFyhjArr(Double[] fyhjArr) {
        this.fyhjArr = fyhjArr;
    }

    public String[] getZhenZctdArr() {
        return zhenZctdArr;
    }

    public void setZhenZctdArr(String[] zhenZctdArr) {
        this.zhenZctdArr = zhenZctdArr;
    }

    public String[] getCunZctdArr() {
        return cunZctdArr;
    }

    public void setCunZctdArr(String[] cunZctdArr) {
        this.cunZctdArr = cunZctdArr;
    }

    public String[] getZuZctdArr() {
        return zuZctdArr;
    }

    public void setZuZctdArr(String[] zuZctdArr) {
        this.zuZctdArr = zuZctdArr;
    }

    public String[] getDkidZctdArr() {
        return dkidZctdArr;
    }

    public void setDkidZctdArr(String[] dkidZctdArr) {
        this.dkidZctdArr = dkidZctdArr;
    }

    public Double[] getZctdMjArr() {
        return zctdMjArr;
    }

    public void setZctdMjArr(Double[] zctdMjArr) {
        this.zctdMjArr = zctdMjArr;
    }

    public List<BlResetfarmer> getBlResetfarmerList() {
        return blResetfarmerList;
    }

    public void setBlResetfarmerList(List<BlResetfarmer> blResetfarmerList) {
        this.blResetfarmerList = blResetfarmerList;
    }

    public List<ZdggZdbcAzrk> getZdggZdbcAzrkList() {
        return zdggZdbcAzrkList;
    }

    public void setZdggZdbcAzrkList(List<ZdggZdbcAzrk> zdggZdbcAzrkList) {
        this.zdggZdbcAzrkList = zdggZdbcAzrkList;
    }

    public String getSpjsDate() {
        return spjsDate;
    }

    public void setSpjsDate(String spjsDate) {
        this.spjsDate = spjsDate;
    }

    public String getDjks() {
        return djks;
    }

    // Comma-joined begin dates, one per unit in table order, as saveZctdfa stores them.
    public void setDjks(String djks) {
        this.djks = djks;
    }

    public String getDjjs() {
        return djjs;
    }

    public void setDjjs(String djjs) {
        this.djjs = djjs;
    }

    public String getDjdd() {
        return djdd;
    }

    public void setDjdd(String djdd) {
        this.djdd = djdd;
    }

    public String getFhsj() {
        return fhsj;
    }

    public void setFhsj(String fhsj) {
        this.fhsj = fhsj;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<PublicVo> getPcList() {
        return pcList;
    }

    public void setPcList(List<PublicVo> pcList) {
        this.pcList = pcList;
    }

	public WordExportModel getWordExportModel() {
		return wordExportModel;
	}

	public void setWordExportModel(WordExportModel wordExportModel) {
		this.wordExportModel = wordExportModel;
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

	// Copied into the WordExportModel by the Word export methods.
	public void setTaskid(String taskid) {
		this.taskid = taskid;
	}
}
