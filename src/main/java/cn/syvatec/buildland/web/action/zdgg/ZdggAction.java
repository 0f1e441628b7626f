package cn.syvatec.buildland.web.action.zdgg;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlResetfarmer;
import cn.syvatec.buildland.entity.GyGdxmSfbj;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.ZdggBcazfa;
import cn.syvatec.buildland.entity.ZdggBwd;
import cn.syvatec.buildland.entity.ZdggCbb;
import cn.syvatec.buildland.entity.ZdggCbfa;
import cn.syvatec.buildland.entity.ZdggFybfqk;
import cn.syvatec.buildland.entity.ZdggZctdWzmj;
import cn.syvatec.buildland.entity.ZdggZctdfa;
import cn.syvatec.buildland.entity.ZdggZdbcAzrk;
import cn.syvatec.buildland.entity.ZdggZdbcazfy;
import cn.syvatec.buildland.model.WordExportModel;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.service.BlBuildlanditemService;
import cn.syvatec.buildland.service.BlResetfarmerSetService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.TDicXzqService;
import cn.syvatec.buildland.service.ZdggService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.WordExportUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.plat.service.SysSignService;
import com.gtis.plat.vo.PfSignVo;
import cn.syvatec.buildland.web.util.SessionUtil;
import com.gtis.web.SplitParamImpl;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

@Results({
        @Result(name = "success", location = "/WEB-INF/views/zdgg/zdgg-edit-list.jsp"),

        @Result(name = "CbfaSpBwd", location = "/WEB-INF/views/zdgg/zdgg-cbfa-bwd.jsp"),
        @Result(name = "BcazfaBwd", location = "/WEB-INF/views/zdgg/zdgg-bcazfa-bwd.jsp"),
        @Result(name = "BcazfaCbbSpBwd", location = "/WEB-INF/views/zdgg/zdgg-bcazfa-cbb-bwd.jsp"),
        @Result(name = "FybfqkSpBwd", location = "/WEB-INF/views/zdgg/zdgg-fybfqk-bwd.jsp"),
        @Result(name = "ZctdfaSpBwd", location = "/WEB-INF/views/zdgg/zdgg-zctdfa-bwd.jsp"),

        @Result(name = "pcdkSelect", location = "/WEB-INF/views/zdgg/zdgg-pc-dk-select.jsp"),

        @Result(name = "cbfa", location = "/WEB-INF/views/zdgg/zdgg-cbfa-input.jsp"),
        @Result(name = "zctdfa", location = "/WEB-INF/views/zdgg/zdgg-zctdfa-input.jsp"),
        @Result(name = "Bcazfa", location = "/WEB-INF/views/zdgg/zdgg-bcazfa-input.jsp"),
        @Result(name = "BcazfaCbb", location = "/WEB-INF/views/zdgg/zdgg-bcazfa-cbb-input.jsp"),
        @Result(name = "BcazfaCbb_kfq", location = "/WEB-INF/views/zdgg/zdgg-bcazfa-cbb-kfq-input.jsp"),
        @Result(name = "BcazfaInCbb", location = "/WEB-INF/views/zdgg/zdgg-cbb-bcazfa.jsp"),
        @Result(name = "Fybfqk", location = "/WEB-INF/views/zdgg/zdgg-fybfqk-input.jsp"),

        @Result(name ="ZdggTwoBjTz",location = "/WEB-INF/views/zdgg/zdggTwo-bjtz-list.jsp"),

        @Result(name = "excel", location = "/common/jsp/DownExcel.jsp"),
        @Result(name = "content", location = "/common/jsp/word-edit.jsp")
})
public class ZdggAction implements ServletResponseAware, ServletRequestAware {
    private HttpServletRequest request;
    private HttpServletResponse response;
    private String proid;
    private SplitParamImpl splitParam;
    private  ZdggBwd zdggBwd;
    private  ZdggCbfa zdggCbfa;
    private  ZdggZctdfa zdggZctdfa;
    private  ZdggBcazfa zdggBcazfa;
    private  ZdggCbb zdggCbb;
    private  ZdggFybfqk zdggFybfqk;
    private  GyGdxmSfbj gyGdxmSfbj;

    private List<ZdggZctdWzmj> zdggZctdWzmjList;
    private List<ZdggZdbcazfy> zdggZdbcazfyDkList;
    private List<BlResetfarmer> blResetfarmerList;
    private List<ZdggZdbcAzrk> zdggZdbcAzrkList;
    private List<HashMap> pcDkList;
    private List<HashMap> djShDateList; // 登记审核审核必要信息

    private Double mjhj;
    private String message;
    private String result;
    private String ids;
    private String pbId;
    private String dkid;
    private String currProid;
    private String ggh;

    //暂存保存部分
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
    public  String  spjsDate;
    public  String  djks;
    public  String  djjs;
    public  String  djdd;
    public  String  fhsj;
    public  String title;

    private String wfType;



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

    @Autowired
    XzqModel xzqModel;

    private List<PublicVo> pcList;

    private WordExportModel wordExportModel;
    private  String rid;

    private String taskid;

    @SuppressWarnings("unchecked")
    public String execute() throws Exception{
        // A blank proid gets a fresh UUID, so the page always has a key to query and save under,
        // even for a new record.
        if(StringUtils.isBlank(proid)){
            proid = UUIDGenerator.generate();
        }
        HashMap tempParam = new HashMap();
        tempParam.put("CURR_PROID", proid);


        //根据项目ID查询已选批次对应的地块信息
        pcDkList = (List<HashMap>) publicDao.getHashMapListByIbatisStr(tempParam, "getZdggDKViewList");
        if(pcDkList == null){
            pcDkList = new ArrayList<HashMap>();
        }
        // GGH arrives blank or as the literal text "null" when absent. Both are turned into an
        // empty string so the page shows nothing instead of "null".
        for(int i=0;i<pcDkList.size();i++){
            if(StringUtils.isBlank(MapUtils.getString(pcDkList.get(i), "GGH"))
                    || StringUtils.equalsIgnoreCase(MapUtils.getString(pcDkList.get(i), "GGH"), "null")){
                pcDkList.get(i).put("GGH", "");
            }
        }
        return "success";
    }

    public String openCbfa() throws Exception{
        if(StringUtils.isBlank(proid)){
            proid = UUIDGenerator.generate();
        }

        //查询登记审核审核必要信息
        djShDateList=new ArrayList();

        Date fgsj=null;
        // The review date defaults to the sign date of the first cbfa_fgjzsp_spyj signature. It
        // stays null when there is no signature.
        List<PfSignVo> tempList = sysSignService.getSignList("cbfa_fgjzsp_spyj",proid);
        if(CollectionUtils.isNotEmpty(tempList)){
            fgsj = tempList.get(0).getSignDate();
        }


        String pcmc = null, dkmc = null;

        HashMap temp  = new HashMap();
        temp.put("CURR_PROID", proid);
        List<HashMap> selectDkList = (List<HashMap>) publicDao.getHashMapListByIbatisStr(temp, "getZdggDKViewList");
        if(CollectionUtils.isNotEmpty(selectDkList) && selectDkList.size()>0){
            HashMap pcdkMap = getpcDknameCon(selectDkList,false);
            pcmc = (String)pcdkMap.get("PCMC");
            dkmc = (String)pcdkMap.get("DKMC");
        }
        // Batch and parcel names are forced to empty strings so setPcmc and setDkmc never store
        // null. They are overwritten on every open, so they follow the currently selected parcels.
        pcmc = (pcmc == null) ? "" : pcmc;
        dkmc = (dkmc == null) ? "" : dkmc;

        boolean isinsert=false;
        //编辑页面
        zdggCbfa = zdggService.findZdggCbfaByProid(proid);
        if(null == zdggCbfa){
            isinsert=true;
            zdggCbfa = new ZdggCbfa();
            zdggCbfa.setCbfaggId(UUIDGenerator.generate());
            zdggCbfa.setProid(proid);
            zdggCbfa.setBhOne("通地征初");
            // A new record is numbered by the current year. BhOne and BhTwo are set only on
            // creation, so an existing number is never renumbered.
            zdggCbfa.setBhTwo(Integer.parseInt(CalendarUtil.getCurrYear()));
        }
        zdggCbfa.setPcmc(pcmc);
        zdggCbfa.setDkmc(dkmc);
        // The serial is max+1 over all stored cbfa records and is assigned only while null.
        // Reopening a record keeps its number; if the max is 12, a new record gets 13.
        if(zdggCbfa.getBhThree() == null){
            zdggCbfa.setBhThree(zdggService.getZdggCbfaMaxBhThree() + 1);
        }

        // The default texts fill only blank fields, so user edits survive reopening.
        if(StringUtils.isBlank(zdggCbfa.getContentOne())){
            zdggCbfa.setContentOne("    根据《中华人民共和国土地管理法》、《中华人民共和国土地管理法实施条例》等有关规定，现将征地补偿安置初步方案公告如下：");
        }
        if(StringUtils.isBlank(zdggCbfa.getContentTwo())){
            zdggCbfa.setContentTwo("    四、安置办法\n" +
                    "    被征地农民的安置按《南通市市区征地补偿和被征地农民社会保障办法》（通政规［2014］3号）、《关于提高2014年崇川区、港闸区被征地农民基本生活保障标准的通知》（通人社险[2014]11号）文件执行。\n" +
                    "    五、被征收土地范围内的土地所有权人和土地使用权人对本方案如有不同意见，自本公告发布之日起10个工作日内，可以村级集体经济组织为单位书面向我局提出。");
        }
        // The stored review date takes precedence; the signature date only fills a gap.
        if(null==zdggCbfa.getSpjsDate()){
            zdggCbfa.setSpjsDate(fgsj);
        }
        if(zdggCbfa.getSpjsDate() != null){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            spjsDate = sdf.format(zdggCbfa.getSpjsDate());
        }

        zdggZdbcAzrkList=zdggService.findZdggZdbcAzrkByProid(proid);

        for (ZdggZdbcAzrk zdgg:zdggZdbcAzrkList){
            HashMap map=new HashMap();
            // String concatenation turns null parts into "null", so that text is stripped. A unit
            // with zhen A, cun B and null zu becomes "AB". This string is the grouping key and the
            // displayed name.
            String bzdw=(""+zdgg.getZhen()+zdgg.getCun()+zdgg.getZu()).replaceAll("null","");

            // 排序用的被征地单位，组名中的中文数字转为数字
            String bzdwTmp = ("" + zdgg.getZhen()+ zdgg.getCun() + chineseNumber2IntStr(zdgg.getZu(),32)).replaceAll("null","");

            // Missing amounts count as zero so the additions below never see null.
            BigDecimal zdzsl = zdgg.getZdzsl() == null ? new BigDecimal(0) : zdgg.getZdzsl();
            BigDecimal aznyrk = zdgg.getAznyrk() == null ? new BigDecimal(0) : zdgg.getAznyrk();
            BigDecimal tdbcfZe = zdgg.getTdbcfZe() == null ? new BigDecimal(0) : zdgg.getTdbcfZe();
            BigDecimal azbzfZe = zdgg.getAzbzfZe() == null ? new BigDecimal(0) : zdgg.getAzbzfZe();
            BigDecimal qmbcfZe = zdgg.getQmbcfZe() == null ? new BigDecimal(0) : zdgg.getQmbcfZe();
            BigDecimal bcazfZe = zdgg.getBcazfZe() == null ? new BigDecimal(0) : zdgg.getBcazfZe();

            boolean isExist = false;
            int index = 0;
            // Rows with the same unit name are merged into one entry. Because of this, the list
            // holds at most one map per BZDDW.
            for(int i=0;i<djShDateList.size();i++){
                if (bzdw.equals(djShDateList.get(i).get("BZDDW"))){
                    isExist = true;
                    index = i;
                    break;
                }
            }

            if(isExist){
                HashMap m = djShDateList.get(index);

                // Amounts are summed in BigDecimal and only stored back as double. For example,
                // ZDZSL 1.5 plus an earlier 2.25 stores 3.75.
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
        // Opening the page persists the record: a new record is inserted and an existing one is
        // updated with the refreshed names and serial. A second open therefore finds it and
        // updates instead of inserting again.
        if(isinsert){
            baseDao.save(zdggCbfa);
        }
        else{  baseDao.update(zdggCbfa); }



        // 将集体土地排序
        if(CollectionUtils.isNotEmpty(djShDateList)){
            // The TreeMap orders the units by BZDDWTMP in natural String order. The rebuilt list
            // follows that order; the insertion order is discarded.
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


    public String openWordCbfa() throws Exception{
        // Reused to load zdggCbfa and build the sorted djShDateList. This also saves or updates
        // the record before the Word file is built.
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
        // The entity is copied into the template data through a JSON round trip, so its properties
        // become plain map entries next to the extra keys below.
        data.putAll((HashMap)JSONUtil.deserialize(JSONUtil.serialize(zdggCbfa)));
        // Units with a blank name, or with a name containing 国有 or 人民政府, are left out of the
        // exported table and its totals. The i-- keeps the loop from skipping the element that
        // shifts into the removed slot.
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
        // The number reads like 通地征初[year]13号. Any null part shows up as "null" and is removed by
        // the next line.
        String bh = zdggCbfa.getBhOne()+"["+zdggCbfa.getBhTwo()+"]"+zdggCbfa.getBhThree()+"号";
        bh = StringUtils.replace(bh, "null", "");
        data.put("bh", bh);
        data.put("cbfarq",CalendarUtil.getCurChinaYMDStrDate());
        //合计数据
        Integer azrsHj=0; Double tdbcfHj=0d;Double azbzfHj=0d;Double qmbcfHj=0d;Double fyhjHj=0d;
        NumberFormat nf = NumberFormat.getNumberInstance();
        // TDBCFZE and QMBCFZE are rounded to at most 4 fraction digits before being added, so
        // their totals sum the rounded values. The other amounts are summed unrounded.
        nf.setMaximumFractionDigits(4);
        for(int i=0;i<djShDateList.size();i++){
            HashMap map = djShDateList.get(i);
            // MapUtils.getInteger takes the int value of the stored double, so 3.0 becomes 3. The
            // entry is written back as an Integer, so the template shows a whole count.
            if(MapUtils.getInteger(map,"AZNYRK")!=null){azrsHj=azrsHj+ MapUtils.getInteger(map,"AZNYRK");map.put("AZNYRK",MapUtils.getInteger(map,"AZNYRK"));}
            if(MapUtils.getDouble(map,"TDBCFZE")!=null){tdbcfHj=tdbcfHj+Double.parseDouble(nf.format( MapUtils.getDouble(map,"TDBCFZE")));}
            if(MapUtils.getDouble(map,"AZBZFZE")!=null){azbzfHj=azbzfHj+ MapUtils.getDouble(map,"AZBZFZE");}
            if(MapUtils.getDouble(map,"QMBCFZE")!=null){qmbcfHj=qmbcfHj+Double.parseDouble(nf.format( MapUtils.getDouble(map,"QMBCFZE")));}
            if(MapUtils.getDouble(map,"BCAZFZE")!=null){fyhjHj=fyhjHj+ MapUtils.getDouble(map,"BCAZFZE");}
            djShDateList.set(i, map);
        }
        // The totals are formatted with up to 4 fraction digits before going into the template.
        data.put("azrsHj",CommonUtil.IntegerToString(azrsHj));
        data.put("tdbcfHj",CommonUtil.DoubleToString(tdbcfHj,4,false));
        data.put("azbzfHj",CommonUtil.DoubleToString(azbzfHj,4,false));
        data.put("qmbcfHj",CommonUtil.DoubleToString(qmbcfHj,4,false));
        data.put("fyhjHj",CommonUtil.DoubleToString(fyhjHj,4,false));
        System.out.println(JSONUtil.serialize(data));
        WordExportUtil.createWordFile(wordExportModel, data);

        return "content";
    }

}
