package cn.syvatec.buildland.web.action.zdgg;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.TdicXzqVo;
import cn.syvatec.buildland.entity.ZdggBcazfa;
import cn.syvatec.buildland.entity.ZdggBwd;
import cn.syvatec.buildland.entity.ZdggCbb;
import cn.syvatec.buildland.entity.ZdggCbfa;
import cn.syvatec.buildland.entity.ZdggFybfqk;
import cn.syvatec.buildland.entity.ZdggZdbcAzrk;
import cn.syvatec.buildland.model.WordExportModel;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.service.ZdggService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.WordExportUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.plat.service.SysSignService;
import com.gtis.plat.vo.PfSignVo;
import cn.syvatec.buildland.web.util.SessionUtil;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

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

/**
 * 征地公告
 */
@Results({@Result(name = "success", location = "/WEB-INF/views/zdgg/zdgg-edit-list.jsp"),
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

    private HttpServletRequest request;
    private String proid;
    private ZdggBwd zdggBwd;
    private ZdggCbfa zdggCbfa;
    private ZdggBcazfa zdggBcazfa;
    private ZdggCbb zdggCbb;
    private ZdggFybfqk zdggFybfqk;
    private List<ZdggZdbcAzrk> zdggZdbcAzrkList;
    private List<HashMap> djShDateList;

    private String message;
    private String result;
    private String xzqmc;
    public String title;

    @Autowired
    BaseDao baseDao;

    @Autowired
    ZdggService zdggService;
    @Autowired
    PublicDao publicDao;
    @Resource
    @Qualifier("SysSignService")
    private SysSignService sysSignService;
    @Autowired
    XzqModel xzqModel;
    private WordExportModel wordExportModel;
    private String rid;
    private String taskid;

    /**
     * 安置补偿方案/农用地保存
     */
    public String saveBcazfaCbb() throws Exception {
        message = "操作失败！";
        result = "false";
        try {
            // A blank proid gets a fresh id. Because no record can exist under it, the save below
            // always inserts.
            if (StringUtils.isBlank(proid)) {
                proid = UUIDGenerator.generate();
            }
            if (null != zdggCbb) {
                // The number is checked for duplicates within this proid's scope only when both
                // the year part and the sequence part are present.
                if (zdggCbb.getBhTwo() != null && zdggCbb.getBhThree() != null) {
                    boolean isValid = zdggService.checkBcazfaCbbBhThree(proid, zdggCbb.getBhTwo(), zdggCbb.getBhThree());
                    if (!isValid) {
                        message = "编号序号已存在，请修改!";
                        // The action renders its own JSON and returns "none", so no view is
                        // forwarded.
                        Struts2Utils.renderJson(
                                CommonUtil.generateJsonResult(result.equals("true"), null, message));
                        return "none";
                    }
                }

                // An existing record for proid means update; otherwise the record is inserted.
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
        openBcazfaCbb();
        return "BcazfaInCbb";
    }

    /**
     * 生成方案（word）（征收补偿方案带入）
     */
    public String openWordBcazfaInCbb() throws Exception {
        // This loads zdggCbb and djShDateList, which the code below uses without a null check.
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
        // The entity is serialized to JSON and read back so that its properties become plain map
        // entries the Word template can read by name.
        data.putAll((HashMap) JSONUtil.deserialize(JSONUtil.serialize(zdggCbb)));
        // This loop must run before the totals loop, so that the removed units are neither
        // exported nor counted in the totals.
        for (int i = 0; i < djShDateList.size(); i++) {
            HashMap map = djShDateList.get(i);
            //去掉被征地单位为空、国有和人民政府的记录
            String bzddw = MapUtils.getString(map, "BZDDW");
            if (StringUtils.isBlank(bzddw) || StringUtils.contains(bzddw, "国有") || StringUtils.contains(bzddw, "人民政府")) {
                // Removing shifts the later entries down one index, so i is stepped back to
                // examine the entry that now sits at position i; without this, the record right
                // after a removed one would be skipped.
                djShDateList.remove(i);
                i--;
            }
        }
        data.put("djShDateList", djShDateList);
        String bh = zdggCbb.getBhOne() + "[" + zdggCbb.getBhTwo() + "]" + zdggCbb.getBhThree() + "号";
        // Any missing part prints as the text "null" in the concatenation and is stripped here.
        // For example, bhOne null, bhTwo 2023 and bhThree 5 gives "[2023]5号". The replacement
        // would also remove the letters "null" if a real part contained them.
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
                // Each land compensation amount is rounded to at most four decimals, with grouping
                // off so parseDouble can read it back, before it is added. For example, 1234.56789
                // becomes "1234.5679" and adds 1234.5679. The resettlement subsidy and the total
                // are summed unrounded.
                tdbcfHj += Double.parseDouble(nf.format(MapUtils.getDouble(map, "TDBCFZE")));
            }
            if (MapUtils.getDouble(map, "AZBZFZE") != null) {
                azbzfHj += MapUtils.getDouble(map, "AZBZFZE");
            }
            if (MapUtils.getDouble(map, "QMBCFZE") != null) {
                // Young crop compensation is rounded to four decimals per row in the same way as
                // the land compensation.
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
            // The template expects real line breaks rather than HTML breaks.
            title = StringUtils.replace(title, "<br/>", "\n");
        }
        data.put("title", title);
        data.put("xmmc", zdggCbb.getXmmc());
        data.put("xzqmc", xzqmc);
        // This prints the whole export data to standard output on every export.
        System.out.println(JSONUtil.serialize(data));
        WordExportUtil.createWordFile(wordExportModel, data);
        return "content";
    }

    /**
     * 安置补偿方案 审批表
     */
    public String openBcazfaSpBwd() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        BigDecimal tdmj = BigDecimal.ZERO;
        zdggZdbcAzrkList = zdggService.findZdggZdbcAzrkByProid(proid);
        // The area is the sum of the land quantities of every resettlement record. If there are no
        // records, it is zero.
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
            // For a new form, the year part of the number is the current year.
            zdggBwd.setBhTwo(Integer.parseInt(CalendarUtil.getCurrYear()));
            isinsert = true;
        }
        zdggBwd.setTdmj(tdmj.doubleValue());
        if (zdggBwd.getBhThree() == null) {
            // A new sequence number is one above the current maximum for this form type. Two forms
            // opened at the same moment can receive the same number, and nothing here reserves it.
            zdggBwd.setBhThree(zdggService.getSpBwdMaxBhThree("BcazfaBwd") + 1);
        }

        // The notice number is filled from the compensation plan only while it is blank, so a
        // value already saved is kept.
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
            // Only the first row of the plot view is used. When it links to a previous process
            // with a plan, the notice number and serial number from that plan overwrite anything
            // set above.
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

        // This runs after the previous step, so a number copied from a plan is also normalized to
        // the final prefix before it is saved.
        zdggBwd.setGgwh(StringUtils.replace(zdggBwd.getGgwh(), "通地征初", "通地征"));

        // Opening the form also saves it, either inserting a new record or updating the existing
        // one.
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
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        BigDecimal tdmj = BigDecimal.ZERO;
        zdggZdbcAzrkList = zdggService.findZdggZdbcAzrkByProid(proid);
        for (ZdggZdbcAzrk zdgg : zdggZdbcAzrkList) {
            tdmj = tdmj.add(zdgg.getZdzsl());
        }

        // Unlike the form above, this form is built and numbered but never saved here. Its
        // generated id and number are only stored by a separate save.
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
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        zdggFybfqk = zdggService.findZdggFybfqkByProid(proid);
        if (null == zdggFybfqk) {
            zdggFybfqk = new ZdggFybfqk();
            zdggFybfqk.setGgId(UUIDGenerator.generate());
            zdggFybfqk.setProid(proid);
        }
        // The year and the sequence number are defaulted only when they are missing, so saved
        // values survive reopening.
        if (zdggFybfqk.getBhTwo() == null) {
            zdggFybfqk.setBhTwo(Integer.parseInt(CalendarUtil.getCurrYear()));
        }

        List<PfSignVo> tempList = sysSignService.getSignList("fybfqk_fgjzsp_spyj", proid);
        //未填审批日期时取分管局长审批意见的签名日期
        if (null == zdggFybfqk.getSpDate() && CollectionUtils.isNotEmpty(tempList) ) {
            zdggFybfqk.setSpDate(tempList.get(0).getSignDate());
        }

        HashMap temp = new HashMap();
        temp.put("CURR_PROID", proid);
        List<HashMap> selectDkList = publicDao.getHashMapListByIbatisStr(temp, "getZdggDKViewList");
        // Only the first row of the plot view supplies the batch, plot and region.
        if (CollectionUtils.isNotEmpty(selectDkList) && selectDkList.size() > 0) {
            HashMap pcdkMap = selectDkList.get(0);
            zdggFybfqk.setPcmc((String) pcdkMap.get("PROJ_NAME"));
            zdggFybfqk.setDkmc((String) pcdkMap.get("PRO_NAME"));

            //按行政区代码查出行政区名称
            String regionCode = (String) pcdkMap.get("REGION_CODE");
            List<TdicXzqVo> xzqList = xzqModel.getXzqList();
            String xzqmc = "";
            // The last matching region wins. If none matches, or regionCode is null, the name
            // stays empty while the code is still stored.
            for (TdicXzqVo tdicXzqVo : xzqList) {
                if (null != regionCode && regionCode.equals(tdicXzqVo.getXzqdm())) {
                    xzqmc = tdicXzqVo.getXzqmc();
                }
            }
            zdggFybfqk.setXzqdm(regionCode);
            zdggFybfqk.setXzqmc(xzqmc);
        }
        if (zdggFybfqk.getBhThree() == null) {
            zdggFybfqk.setBhThree(zdggService.getFybfqkMaxBhThree() + 1);
        }

        return "Fybfqk";
    }

    /**
     * 保存费用分类呈报基本情况表
     */
    public String saveFybfqk() throws Exception {
        message = "操作失败！";
        result = "false";
        try {
            if (StringUtils.isBlank(proid)) {
                proid = UUIDGenerator.generate();
            }
            if (null != zdggFybfqk) {
                // The duplicate check runs only when both number parts are present. A failed check
                // returns early with result still "false".
                if (zdggFybfqk.getBhTwo() != null && zdggFybfqk.getBhThree() != null) {
                    boolean isValid = zdggService.checkFybfqkBhThree(proid, zdggFybfqk.getBhTwo(), zdggFybfqk.getBhThree());
                    if (!isValid) {
                        message = "编号序号已存在，请修改!";
                        Struts2Utils.renderJson(
                                CommonUtil.generateJsonResult(result.equals("true"), null, message));
                        return "none";
                    }
                }

                // Whether to insert or update is decided by whether a record already exists for
                // proid, not by the id carried in the submitted form.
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

}
