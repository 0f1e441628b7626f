package cn.syvatec.buildland.web.action.zdgg;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.ZdggZctdfa;
import cn.syvatec.buildland.entity.ZdggZdbcAzrk;
import cn.syvatec.buildland.service.ZdggService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.plat.service.SysSignService;
import com.gtis.plat.vo.PfSignVo;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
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
    @Result(name = "ZdggTwoBjTz", location = "/WEB-INF/views/zdgg/zdggTwo-bjtz-list.jsp"),
    @Result(name = "excel", location = "/common/jsp/DownExcel.jsp"),
    @Result(name = "content", location = "/common/jsp/word-edit.jsp")
})
public class ZdggAction implements ServletResponseAware, ServletRequestAware{
    private String proid;
    
    private ZdggZctdfa zdggZctdfa;

    private List<ZdggZdbcAzrk> zdggZdbcAzrkList;
    
    
    private List<HashMap> djShDateList;
    
    public String spjsDate;
    
    public String djks;

    public String djjs;

    public String djdd;

    public String fhsj;
    
    @Autowired
    BaseDao baseDao;
    
    @Autowired
    ZdggService zdggService;
    
    @Autowired
    PublicDao publicDao;
    
    @Resource
    @Qualifier("SysSignService")
    private SysSignService sysSignService;

    // Builds the land acquisition notice plan for proid. It loads or creates the plan, merges
    // compensation records into one row per acquired unit, and fills default registration dates
    // and places. The plan is saved before the edit view is shown.
    public String openZctdfa() throws Exception {
        // When no proid is given, a fresh one is made. All lookups below then find nothing and a
        // new ZdggZctdfa is inserted under it.
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        djShDateList = new ArrayList<HashMap>();
        Date fgsj = null;
        //获取发改签署意见
        List<PfSignVo> tempList =  sysSignService.getSignList("zctdfa_fgjzsp_spyj",proid);
        if(CollectionUtils.isNotEmpty(tempList)){
        	// Only the first sign record is used. If none exists, fgsj stays null and every date
        	// derived from it stays empty.
        	fgsj = tempList.get(0).getSignDate();
        }
        
        HashMap temp = new HashMap();
        temp.put("CURR_PROID", proid);
        List<HashMap> selectDkList= publicDao.getHashMapListByIbatisStr(temp, "getZdggDKViewList");
        String pcmc = null;
        String dkmc = null;
        String spzwh = null;
        // Batch and plot names come from getpcDknameCon. The approval number is read from the
        // first plot row only.
        if(CollectionUtils.isNotEmpty(selectDkList) && selectDkList.size()>0){
            HashMap pcdkMap = getpcDknameCon(selectDkList, false);
            pcmc = (String)pcdkMap.get("PCMC");
            dkmc = (String)pcdkMap.get("DKMC");
            spzwh = (String)selectDkList.get(0).get("REPLY_ISSUE");
        }
        pcmc = pcmc == null? "":pcmc;
        dkmc = dkmc == null? "":dkmc;
        spzwh = spzwh == null? "":spzwh;
        
        BigDecimal tdmj = BigDecimal.ZERO;
        zdggZdbcAzrkList = zdggService.findZdggZdbcAzrkByProid(proid);
        // Total land area is the sum of zdzsl over all records before merging. Even one null zdzsl
        // would throw here, because initObj is only applied in the next loop.
        for (ZdggZdbcAzrk zdgg : zdggZdbcAzrkList) {
            tdmj = tdmj.add(zdgg.getZdzsl());
        }
        List<HashMap> cunList = new ArrayList<HashMap>();
        for (ZdggZdbcAzrk zdgg : zdggZdbcAzrkList) {
            // Records are passed through initObj before their amounts are read. The amount fields
            // used in the sums below are expected to be non-null after this call.
            zdgg = (ZdggZdbcAzrk) PublicUtil.initObj(zdgg, true, true, true);
            HashMap map = new HashMap();
            // replaceAll("null", "") also removes the letters "null" if they appear inside a real
            // name, not only the text from a null part.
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
            // Units are merged on BZDDW, which is town + village + group with the text "null"
            // removed. Records of the same unit add their amounts into one row.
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
                    // The running totals are kept as Double in the map and turned back into
                    // BigDecimal through toString. So each merge goes through a double, and small
                    // rounding can build up.
                    zdzsl = zdzsl.add(new BigDecimal(m.get("ZDZSL").toString()));
                }
                // This put is overwritten by the identical put below, once the other sums are
                // done.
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
                // cunList grows only when a new unit row is added, so cunList.get(i) lines up with
                // djShDateList row i. That holds until the TreeMap re-sort at the end.
                djShDateList.add(map);
                HashMap m = new HashMap();
                // ASCII commas in the village name become full-width commas. The default place
                // text then cannot break the comma-joined storage format used for registration
                // places.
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
	        // e.g. a sign date of Jan 31 gives Feb 1. Calendar rolls over the month and year.
	        calendar.add(Calendar.DAY_OF_MONTH,1);
	        fgDate1 = CalendarUtil.formateToStrChinaYMDDate(calendar.getTime());
	        
	        //给时间加0天
	        calendar.setTime(fgsj);
	        // Adding 0 days leaves the date unchanged, so fgDate2 always equals fgDate.
	        calendar.add(Calendar.DAY_OF_MONTH,0);
	        fgDate2 = CalendarUtil.formateToStrChinaYMDDate(calendar.getTime());
        }
        zdggZctdfa = zdggService.findZdggZctdfaByProid(proid);
        boolean isInsert = false;
        if(null == zdggZctdfa){
            isInsert = true;
            zdggZctdfa = new ZdggZctdfa();
            zdggZctdfa.setZctdfaId(UUIDGenerator.generate());
            zdggZctdfa.setProid(proid);
            // A new plan takes the current year as the second part of its number.
            zdggZctdfa.setBhTwo(Integer.parseInt(CalendarUtil.getCurrYear()));
        }else{
            if(CollectionUtils.isNotEmpty(zdggZdbcAzrkList)){  //如果补偿安置记录不为空
                djks = ""+zdggZctdfa.getRegisterBegin();
                djjs = ""+zdggZctdfa.getRegisterEnd();
                djdd = ""+zdggZctdfa.getRegisterPlace();
                fhsj = ""+zdggZctdfa.getReviewDate();
                
                djks = djks.replaceAll("null", "");
                djjs = djjs.replaceAll("null", "");
                djdd = djdd.replaceAll("null", "");
                fhsj = fhsj.replaceAll("null", "");
                
                
                // An empty stored string still splits to one element. So with exactly one unit, a
                // blank field keeps its position and later gets the default.
                String[] djksArray = djks.split(",");
                String[] djjsArray = djjs.split(",");
                String[] djddArray = djdd.split(",");
                String[] fhsjArray = fhsj.split(",");
                // Stored registration values are comma-joined, one entry per unit in djShDateList
                // order. If the count of start entries differs from the current unit count, all
                // four fields are cleared and then refilled with defaults below.
                if (djksArray.length != djShDateList.size()) {  //如果登记开始时间的个数与被征地单位数对应不起来 清空登记时间、登记地点和复核时间
                    zdggZctdfa.setRegisterBegin("");
                    zdggZctdfa.setRegisterEnd("");
                    zdggZctdfa.setRegisterPlace("");
                    zdggZctdfa.setReviewDate("");
                } else {
                    // The start, end, place and review-date arrays are matched to units by
                    // position. An array shorter than the unit list leaves the trailing units
                    // without that key.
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
        zdggZctdfa.setSpzwh(spzwh);
        zdggZctdfa.setJtZmj(tdmj.doubleValue());
        zdggZctdfa.setPcmc(pcmc);
        zdggZctdfa.setDkmc(dkmc);
        //如果为空，则取所有方案第三段编号bh_three的最大值加一
        if(zdggZctdfa.getBhThree() == null){
        	// The third number part is the largest existing value plus one. Two concurrent first
        	// opens can read the same maximum and get the same number.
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
        // Each default block fires only when its own stored field is blank. A partly filled record
        // can therefore mix stored values and the placeholder.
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
	                // A place from cunList is used only when the stored place is blank. The guard
	                // keeps a short cunList from causing an index error.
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
        // Opening the page always saves the plan. A new plan is inserted, an existing one updated,
        // and recomputed fields such as total area and batch name are stored either way.
        if(isInsert){
            baseDao.save(zdggZctdfa);
        }else{
            baseDao.update(zdggZctdfa);
        }
        
        if(CollectionUtils.isNotEmpty(djShDateList)){
        	// 在文档中展示时，地块按照所在乡镇、村居、组的顺序排列
        	TreeMap<String, HashMap> treeMap = new TreeMap<String, HashMap>();
        	// Rows are re-sorted by the BZDDWTMP key, in which the group part goes through
        	// chineseNumber2IntStr. Two units with the same key collapse into one, and the later
        	// one wins.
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
    
}
