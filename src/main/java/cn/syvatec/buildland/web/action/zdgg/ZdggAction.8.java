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

/**
 * Maps each result name returned by an action method to its JSP view; openBcazfaCbb_kfq returns
 * "BcazfaCbb_kfq".
 */
@Results(value={
        @Result(name="success",location="/WEB-INF/views/zdgg/zdgg-edit-list.jsp"),
        @Result(name="CbfaSpBwd",location="/WEB-INF/views/zdgg/zdgg-cbfa-bwd.jsp"),
        @Result(name="BcazfaBwd",location="/WEB-INF/views/zdgg/zdgg-bcazfa-bwd.jsp"),
        @Result(name="BcazfaCbbSpBwd",location="/WEB-INF/views/zdgg/zdgg-bcazfa-cbb-bwd.jsp"),
        @Result(name="FybfqkSpBwd",location="/WEB-INF/views/zdgg/zdgg-fybfqk-bwd.jsp"),
        @Result(name="ZctdfaSpBwd",location="/WEB-INF/views/zdgg/zdgg-zctdfa-bwd.jsp"),
        @Result(name="pcdkSelect",location="/WEB-INF/views/zdgg/zdgg-pc-dk-select.jsp"),
        @Result(name="cbfa",location="/WEB-INF/views/zdgg/zdgg-cbfa-input.jsp"),
        @Result(name="zctdfa",location="/WEB-INF/views/zdgg/zdgg-zctdfa-input.jsp"),
        @Result(name="Bcazfa",location="/WEB-INF/views/zdgg/zdgg-bcazfa-input.jsp"),
        @Result(name="BcazfaCbb",location="/WEB-INF/views/zdgg/zdgg-bcazfa-cbb-input.jsp"),
        @Result(name="BcazfaCbb_kfq",location="/WEB-INF/views/zdgg/zdgg-bcazfa-cbb-kfq-input.jsp"),
        @Result(name="BcazfaInCbb",location="/WEB-INF/views/zdgg/zdgg-cbb-bcazfa.jsp"),
        @Result(name="Fybfqk",location="/WEB-INF/views/zdgg/zdgg-fybfqk-input.jsp"),
        @Result(name="ZdggTwoBjTz",location="/WEB-INF/views/zdgg/zdggTwo-bjtz-list.jsp"),
        @Result(name="excel",location="/common/jsp/DownExcel.jsp"),
        @Result(name="content",location="/common/jsp/word-edit.jsp")
}
)
public class ZdggAction implements ServletResponseAware,ServletRequestAware{
    private String proid;
    private ZdggBcazfa  zdggBcazfa;
    private ZdggCbb zdggCbb;
    private List<ZdggZdbcAzrk> zdggZdbcAzrkList;
    private List<HashMap> djShDateList;                    //报审DJSH用地块信息
    private String dkid;
    private String xzqmc;
    public String title;

    @Autowired
    ZdggService zdggService;
    @Autowired
    PublicDao publicDao;
    @Autowired
    BaseDao baseDao;
    @Autowired
    TDicXzqService tDicXzqService;
    
    // Builds the report form for one project: groups rows by village unit, fills empty fields with
    // default text, sets the number and title, and sorts the rows. A blank proid gets a new UUID,
    // so lookups below find nothing and defaults are used.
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
            // The grouping key joins town, village and group. Concatenating a null field gives the
            // text "null", so every "null" is removed afterwards; a name that really contains
            // "null" is changed too.
            String bzdw = (""+zAzrk.getZhen() + zAzrk.getCun()+zAzrk.getZu()).replaceAll("null","");
            // Same key with the group name turned into a number string, width 32. It is used only
            // as the sort key at the end, so groups sort by number rather than by their Chinese
            // text.
            String bzdwTmp = (""+zAzrk.getZhen() + zAzrk.getCun()+chineseNumber2IntStr(zAzrk.getZu(),32)).replaceAll("null","");
            BigDecimal zdzsl = zAzrk.getZdzsl();
            BigDecimal aznyrk = zAzrk.getAznyrk();
            BigDecimal tdbcfZe = zAzrk.getTdbcfZe();
            BigDecimal azbzfZe = zAzrk.getAzbzfZe();
            BigDecimal qmbcfZe = zAzrk.getQmbcfZe();
            BigDecimal bcazfZe = zAzrk.getBcazfZe();
            boolean isExist = false;
            int index = 0;
            // Linear search for an existing row with the same key, so the work is quadratic in the
            // number of rows. Rows whose key ends up as an empty string are all merged into one
            // row.
            for(int j=0;j<djShDateList.size();j++){
                if(bzdw.equals(djShDateList.get(j).get("BZDDW"))){
                    isExist = true;
                    index = j;
                    break;
                }
            }
            // Merging adds the stored totals back in by parsing their string form. The map holds
            // doubles, so repeated merges can lose BigDecimal precision. A null amount on a new
            // row throws in add().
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
            zdggCbb.setBhOne("通地开呈字");
            zdggCbb.setBhTwo(Integer.parseInt(CalendarUtil.getCurrYear()));
        }
        // A stored total area is kept as it is; only a missing one gets the sum of zdzsl over all
        // rows (0 when there are none).
        if(zdggCbb.getZdzmj() == null){
            zdggCbb.setZdzmj(tdmj.doubleValue());
        }
        // A new record always gets bhTwo from the current year, so this fallback only runs for a
        // stored record with no bhTwo. findZdggBcazfaByProid returning null would throw here.
        if(zdggCbb.getBhTwo() == null){
            ZdggBcazfa zdggBcazfa = zdggService.findZdggBcazfaByProid(proid);
            zdggCbb.setBhTwo(zdggBcazfa.getBhTwo());
        }
        if(zdggCbb.getBhThree() == null){
            ZdggBcazfa zdggBcazfa = zdggService.findZdggBcazfaByProid(proid);
            zdggCbb.setBhThree(zdggBcazfa.getBhThree());
        }
        HashMap temp = new HashMap();
        temp.put("CURR_PROID",proid);
        List<HashMap> selectDkList = publicDao.getHashMapListByIbatisStr(temp,"getZdggDKViewList");
        // The defaults below are filled only when the ibatis view returns at least one plot. The
        // first row's PREV_PROID supplies the approval date; when that lookup gives nothing,
        // today's date is used.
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
                // Compares with == against the "" literal, so this branch depends on the helper
                // returning that same interned instance. Both branches set xmmc to PCMC.
                if(pcdkMap.get("DKMC") ==""){
                    zdggCbb.setXmmc((String)pcdkMap.get("PCMC"));
                }else{
                    String diKuaiMingCheng = (String)pcdkMap.get("DKMC");
                    diKuaiMingCheng = diKuaiMingCheng.substring(1, diKuaiMingCheng.length() - 1);
                    zdggCbb.setXmmc((String)pcdkMap.get("PCMC"));
                }
                if (StringUtils.isNotBlank(zdggCbb.getXmmc())) {
                    zdggCbb.setXmmc(zdggCbb.getXmmc().replace("实施方案", ""));
                }
            }
            // Builds the location text from the grouped rows, skipping state-owned and government
            // units. A town is written only when it changes, a village only when it changes within
            // the same town, and a group only when it changes within the same village, with a
            // comma after each row. For example, rows A镇B村1组 and A镇B村2组 give "A镇B村1组,2组".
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
                    // Removes the trailing comma.
                    if(StringUtils.isNotBlank(dkwz)){
                        dkwz = dkwz.substring(0,dkwz.length()-1);
                    }
                }
                dkwz = StringUtils.replace(dkwz,"null","");
                dkwz = StringUtils.replace(dkwz," ","");
                // Removes one more final character after the "null" and space cleanup. Together
                // with the step above, two characters are cut from the end.
                if(StringUtils.isNotEmpty(dkwz)){
                    dkwz = dkwz.substring(0,dkwz.length()-1);
                }
                zdggCbb.setDkwz(dkwz);
            }
            // The first plot with a non-blank GGH sets bh. Below, bh is always replaced by the
            // bhTwo/bhThree number, so this value does not survive.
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

        // xmmc and xzqmc may be null; every "null" produced by the concatenation is then stripped
        // from the title.
        title = ""+zdggCbb.getXmmc()+"<br/>("+xzqmc+")建设用地征地补偿安置方案";
        title = title.replaceAll("null","");
        if(StringUtils.isBlank(zdggCbb.getBh()) || StringUtils.equalsIgnoreCase(zdggCbb.getBh(), "null")){
            zdggCbb.setBh("");
        }

        // Number format "(year)seq号". For example, bhTwo 2016 and bhThree 5 give "(2016)5号".
        // Missing parts disappear when "null" is removed, leaving "()号".
        String bh1 = "("+zdggCbb.getBhTwo()+")"+zdggCbb.getBhThree()+"号";
        bh1 = StringUtils.replace(bh1,"null","");
        zdggCbb.setBh(bh1);

        //排序
        if (CollectionUtils.isNotEmpty(djShDateList)){
            // Orders the rows by the numeric key BZDDWTMP. Rows with equal keys overwrite each
            // other in the TreeMap, so only the last one is kept and the list can get shorter.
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
}
