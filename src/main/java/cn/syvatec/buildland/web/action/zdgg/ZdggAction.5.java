package cn.syvatec.buildland.web.action.zdgg;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.ZdggBcazfa;
import cn.syvatec.buildland.entity.ZdggCbfa;
import cn.syvatec.buildland.entity.ZdggRel;
import cn.syvatec.buildland.entity.ZdggZdbcAzrk;
import cn.syvatec.buildland.service.ZdggService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.plat.service.SysSignService;
import com.gtis.plat.vo.PfSignVo;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
        @Result(name = "content", location = "/common/jsp/word-edit.jsp")})
public class ZdggAction implements ServletResponseAware, ServletRequestAware {
    private String proid;
    private ZdggBcazfa zdggBcazfa;
    private List<ZdggZdbcAzrk> zdggZdbcAzrkList;
    private List<HashMap> djShDateList;
    public String spjsDate;
    @Autowired
    BaseDao baseDao;
    @Autowired
    ZdggService zdggService;
    @Autowired
    PublicDao publicDao;
    @Resource
    @Qualifier("SysSignService")
    private SysSignService sysSignService;

    // Loads or creates the plan for proid, fills defaults from the preceding preliminary plan, and
    // aggregates the compensation records per affected unit for the page.
    public String openBcazfa() throws Exception {
        // A blank proid gets a fresh id, so the page then opens as a new record with no plots or
        // records.
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        if (djShDateList == null) {
            djShDateList = new ArrayList<HashMap>();
        }
        Date fgsj = null;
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
        Integer zh = 0;
        // Only the first row's PREV_PROID is used to find the preliminary plan; the batch and plot
        // names come from all rows.
        List<HashMap> selectDkList = publicDao.getHashMapListByIbatisStr(temp, "getZdggDKViewList");
        if (CollectionUtils.isNotEmpty(selectDkList) && selectDkList.size() > 0) {
            String prevProid = (String) selectDkList.get(0).get("PREV_PROID");

            if (StringUtils.isNotBlank(prevProid)) {
                List<ZdggRel> zdggRelListOne = zdggService.findZdggRelListByProId(prevProid);
                List<ZdggRel> zdggRelListTwo = zdggService.findZdggRelListByProId(proid);
                //根据关联关系计算出编号
                if (CollectionUtils.isNotEmpty(zdggRelListOne) && CollectionUtils.isNotEmpty(zdggRelListTwo) && zdggRelListOne.size() > zdggRelListTwo.size()) {
                    zh = zdggService.getMaxZh(prevProid, proid) + 1;
                }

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
        // With no preliminary plan found, the second number part defaults to the current year.
        bhTwo = bhTwo == null ? Integer.parseInt(CalendarUtil.getCurrYear()) : bhTwo;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");

        zdggBcazfa = zdggService.findZdggBcazfaByProid(proid);
        boolean isInsert = false;
        if (null == zdggBcazfa) {
            isInsert = true;
            zdggBcazfa = new ZdggBcazfa();
            zdggBcazfa.setBcazfaId(UUIDGenerator.generate());
            zdggBcazfa.setProid(proid);
            zdggBcazfa.setBhOne("通地征");
        }

        zdggBcazfa.setBcancbfaDate(bcancbfaDate);
        zdggBcazfa.setPcmc(pcmc);
        zdggBcazfa.setDkmc(dkmc);
        // Existing values for zh, bhTwo and bhThree are kept; only missing ones are filled, while
        // date, pcmc and dkmc are overwritten on every open.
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

        // Default notice text is written only when the stored text is blank, so edited text
        // survives reopening. The preliminary plan date and approval sign date fill in as empty
        // when absent.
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
        // The approval date falls back to the first sign date of the bcazfa_fgjzsp_spyj sign list
        // only when none is saved.
        if (null == zdggBcazfa.getSpjsDate()) {
            zdggBcazfa.setSpjsDate(fgsj);
        }
        if (zdggBcazfa.getSpjsDate() != null) {
            spjsDate = sdf.format(zdggBcazfa.getSpjsDate());
        }

        // 按被征地单位汇总补偿安置入库数据，相同单位的数值累加
        List<HashMap> cunList = new ArrayList<HashMap>();
        zdggZdbcAzrkList = zdggService.findZdggZdbcAzrkByProid(proid);
        for (ZdggZdbcAzrk zdgg : zdggZdbcAzrkList) {
            // initObj is applied before reading amounts; the BigDecimal add calls below assume it
            // leaves no null numeric field.
            zdgg = (ZdggZdbcAzrk) PublicUtil.initObj(zdgg, true, true, true);
            HashMap map = new HashMap();
            // String concatenation turns a null part into the text "null", which replaceAll then
            // strips; a name that itself contains "null" loses it too.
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
            // Linear scan by the raw unit name BZDDW; rows with the same zhen+cun+zu are merged
            // into the first map already in djShDateList, including maps passed in before this
            // call.
            for (int i = 0; i < djShDateList.size(); i++) {
                if (bzdw.equals(djShDateList.get(i).get("BZDDW"))) {
                    isExist = true;
                    index = i;
                    break;
                }
            }
            // Accumulation adds the stored double back into a BigDecimal via toString, so sums
            // pass through double each time; e.g. 0.1 stored then 0.2 added gives
            // 0.30000000000000004 only if the double form was inexact.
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

        // Saving happens before sorting, and the entity is persisted even when it was just created
        // with defaults, so merely opening the page creates a record.
        if (isInsert) {
            baseDao.save(zdggBcazfa);
        } else {
            baseDao.update(zdggBcazfa);
        }
        // 按被征地单位排序
        if (CollectionUtils.isNotEmpty(djShDateList)) {
            // Sorting uses BZDDWTMP, where zu is converted by chineseNumber2IntStr with width 32,
            // so groups order by a padded number string instead of Chinese numerals. Two different
            // units whose sort keys coincide collapse into one entry here, and the earlier one is
            // dropped.
            TreeMap<String, HashMap> treeMap = new TreeMap<String, HashMap>();
            for (HashMap djShDateMap : djShDateList) {
                String bzddw = MapUtils.getString(djShDateMap, "BZDDWTMP", "");
                treeMap.put(bzddw, djShDateMap);
            }
            Set<String> keySet = treeMap.keySet();
            // The list is cleared and refilled in key order, so callers holding djShDateList see
            // the sorted content in the same list object.
            djShDateList.clear();
            for (String key : keySet) {
                djShDateList.add(treeMap.get(key));
            }
        }
        return "Bcazfa";
    }
}
