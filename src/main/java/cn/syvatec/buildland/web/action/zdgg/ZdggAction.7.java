package cn.syvatec.buildland.web.action.zdgg;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.ZdggBcazfa;
import cn.syvatec.buildland.entity.ZdggCbb;
import cn.syvatec.buildland.entity.ZdggCbfa;
import cn.syvatec.buildland.entity.ZdggRel;
import cn.syvatec.buildland.entity.ZdggZdbcAzrk;
import cn.syvatec.buildland.service.TDicXzqService;
import cn.syvatec.buildland.service.ZdggService;
import cn.syvatec.buildland.utils.CalendarUtil;

import com.gtis.common.util.UUIDGenerator;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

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
public class ZdggAction implements ServletResponseAware, ServletRequestAware {
    // Request-scoped Struts action; fields set here are read by the JSP for the "BcazfaCbb"
    // result.
    private String proid;
    private ZdggBcazfa zdggBcazfa;
    private ZdggCbb zdggCbb;
    private List<ZdggZdbcAzrk> zdggZdbcAzrkList;
    private List<HashMap> djShDateList;
    private String dkid;
    private String xzqmc;
    public String title; //项目名称<br/>(行政区名称)建设用地征地补偿安置方案
    @Autowired
    BaseDao baseDao;
    @Autowired
    ZdggService zdggService;
    @Autowired
    PublicDao publicDao;
    @Autowired
    TDicXzqService tDicXzqService;

    // Builds the form for the compensation/resettlement submission sheet. It merges azrk rows by
    // group and fills blank text fields with defaults. Saved values are never overwritten, except
    // bh, which is always rebuilt from bhTwo and bhThree.
    public String openBcazfaCbb() throws Exception {
        if (StringUtils.isBlank(proid)) {
            // With no proid, a fresh id is made. Every later lookup then comes back empty, so the
            // page opens as a new blank sheet.
            proid = UUIDGenerator.generate();
        }
        djShDateList = new ArrayList<>();
        List<ZdggRel> zdggRelList = zdggService.findZdggRelListByProId(proid);

        if (CollectionUtils.isNotEmpty(zdggRelList)) {
            // Only the first relation's dkid is used to resolve the region name. If any step is
            // missing, xzqmc stays null, and the title drops it through the "null" removal below.
            String dkid = zdggRelList.get(0).getDkid();
            if (StringUtils.isNotBlank(dkid)) {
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
        for (ZdggZdbcAzrk zAzrk : zdggZdbcAzrkList) {
            // 累计征地面积
            tdmj = tdmj.add(zAzrk.getZdzsl());
            HashMap map = new HashMap<>();
            // String concatenation turns null parts into the text "null", which replaceAll then
            // strips. Any real name containing "null" would be cut as well.
            String bzdw = ("" + zAzrk.getZhen() + zAzrk.getCun() + zAzrk.getZu()).replaceAll("null", "");
            // Sort key only. The zu part goes through chineseNumber2IntStr, so that, for example,
            // a group ten sorts after group two once the TreeMap orders the keys as strings.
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
            // Linear search for an existing entry with the same bzdw. Rows with equal zhen+cun+zu
            // are summed into one map, so list order is first appearance.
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
                    // Running totals are held as doubles in the map. They go back to BigDecimal
                    // through toString, so each merge can carry double rounding.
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

        // No saved sheet yet: create one with a new id, the default prefix, and the current year
        // as bhTwo.
        if (null == zdggCbb) {
            zdggCbb = new ZdggCbb();
            zdggCbb.setZdggcbbId(UUIDGenerator.generate());
            zdggCbb.setProid(proid);
            zdggCbb.setBhOne("通地呈字");//默认编号字号
            zdggCbb.setBhTwo(Integer.parseInt(CalendarUtil.getCurrYear()));
        }

        // The total area is only defaulted when unset. A saved value is not recalculated when the
        // azrk rows change.
        if (zdggCbb.getZdzmj() == null) {
            zdggCbb.setZdzmj(tdmj.doubleValue());
        }
        if (zdggCbb.getBhTwo() == null) {
            // Falls back to the bcazfa record's numbers. That record must exist for proid, or
            // getBhTwo() throws NullPointerException.
            ZdggBcazfa zdggBcazfa = zdggService.findZdggBcazfaByProid(proid);
            zdggCbb.setBhTwo(zdggBcazfa.getBhTwo());
        }
        if (zdggCbb.getBhThree() == null) {
            ZdggBcazfa zdggBcazfa = zdggService.findZdggBcazfaByProid(proid);
            zdggCbb.setBhThree(zdggBcazfa.getBhThree());
        }

        HashMap temp = new HashMap();
        temp.put("CURR_PROID", proid);
        List<HashMap> selectDkList = publicDao.getHashMapListByIbatisStr(temp, "getZdggDKViewList");

        // All text defaults below depend on the parcel view returning rows. With no rows, xmmc,
        // dkwz and the opinion fields stay blank.
        if(CollectionUtils.isNotEmpty(selectDkList)&&selectDkList.size()>0){
            String prevProid = (String)selectDkList.get(0).get("PREV_PROID");
            //查找上一节点的方案
            ZdggCbfa zdggCbfaVo = zdggService.findZdggCbfaByProid(prevProid);
            // Uses the approval end date of the previous node's plan when one exists, otherwise
            // today's date.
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
            if(StringUtils.isBlank(zdggCbb.getXmmc())) {
                HashMap pcdkMap = getpcDknameCon(selectDkList,true);
                // == compares references, so this branch is taken only when DKMC is the same
                // String object as the literal "". Both branches set xmmc to PCMC.
                if((String)pcdkMap.get("DKMC")==""){
                    zdggCbb.setXmmc((String)pcdkMap.get("PCMC"));
                }else {
                    String diKuaiMingCheng = (String)pcdkMap.get("DKMC");
                    diKuaiMingCheng=diKuaiMingCheng.substring(1,diKuaiMingCheng.length()-1);
                    zdggCbb.setXmmc((String)pcdkMap.get("PCMC"));
                }
            }

            if(StringUtils.isBlank(zdggCbb.getDkwz())) {
                String dkwz = "";
                if (CollectionUtils.isNotEmpty(djShDateList)) {
                    String zhen = "";
                    String cun = "";
                    String zu = "";
                    for (HashMap hashMap : djShDateList) {
                        // State-owned land and entries under a people's government are left out of
                        // the location text.
                        if (StringUtils.contains(MapUtils.getString(hashMap, "BZDDW"), "国有") || StringUtils.contains(MapUtils.getString(hashMap, "BZDDW"), "人民政府")) {
                            continue;
                        }
                        String curzhen = MapUtils.getString(hashMap, "ZHEN");
                        String curcun = MapUtils.getString(hashMap, "CUN");
                        String curzu = MapUtils.getString(hashMap, "ZU");

                        // The first kept entry writes zhen+cun+zu in full. Its own comparison
                        // below then matches, so nothing is added twice.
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

                        // A new zhen writes the full path. The same zhen with a new cun adds only
                        // cun. The same cun with a new zu adds only zu. Each entry ends with a
                        // comma.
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
                        // Drops the trailing comma. The later substring at 266 removes one more
                        // character after spaces and "null" are stripped, so the last character of
                        // the location is also cut.
                        dkwz = dkwz.substring(0, dkwz.length() - 1);
                    }
                }
                dkwz = StringUtils.replace(dkwz, "null", "");
                dkwz = StringUtils.replace(dkwz, " ", "");
                if (StringUtils.isNotEmpty(dkwz)) {
                    dkwz = dkwz.substring(0, dkwz.length() - 1);
                }

                zdggCbb.setDkwz(dkwz);
            }
            for (int i = 0; i < selectDkList.size(); i++) {
                // The first non-blank GGH becomes bh. This value is replaced at 297 anyway.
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

        title = "" + zdggCbb.getXmmc() + "<br/>(" + xzqmc + ")建设用地征地补偿安置方案";
        title = title.replaceAll("null", "");

        if (StringUtils.isBlank(zdggCbb.getBh()) || StringUtils.equalsIgnoreCase(zdggCbb.getBh(), "null")) {
            zdggCbb.setBh("");
        }
        // Example: bhTwo=2016 and bhThree=5 give "(2016)5号". If either is null, the "null" text is
        // removed, giving "()5号" or "(2016)号".
        String bh1 = "(" +zdggCbb.getBhTwo() + ")" + zdggCbb.getBhThree() + "号";
        bh1 = StringUtils.replace(bh1,"null","");
        zdggCbb.setBh(bh1);

        if (CollectionUtils.isNotEmpty(djShDateList)) {
            //按组别名称排序
            TreeMap<String, HashMap> treeMap = new TreeMap<>();
            for (HashMap djShDateMap : djShDateList) {
                String bzddw = MapUtils.getString(djShDateMap, "BZDDWTMP", "");
                treeMap.put(bzddw, djShDateMap);
            }
            Set<String> keySet = treeMap.keySet();
            // The list is rebuilt in key order, which the JSP shows as the row order.
            djShDateList.clear();
            for (String key : keySet) {
                djShDateList.add(treeMap.get(key));
            }
        }
        return "BcazfaCbb";
    }

}
