package cn.syvatec.buildland.web.action.zdgg;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.ZdggBwd;
import cn.syvatec.buildland.entity.ZdggCbfa;
import cn.syvatec.buildland.entity.ZdggZctdfa;
import cn.syvatec.buildland.entity.ZdggZdbcAzrk;
import cn.syvatec.buildland.model.WordExportModel;
import cn.syvatec.buildland.service.ZdggService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;
import cn.syvatec.buildland.utils.WordExportUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;
import cn.syvatec.buildland.web.util.SessionUtil;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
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

@Results({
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
        @Result(name = "excel", location = "/common/jsp/DownExcel.jsp"),
        @Result(name = "content", location = "/common/jsp/word-edit.jsp")
})
public class ZdggAction implements ServletResponseAware, ServletRequestAware {

    private HttpServletRequest request;
    private String proid;
    // 填充bean
    private ZdggBwd zdggBwd;
    private ZdggCbfa zdggCbfa;
    private ZdggZctdfa zdggZctdfa;
    private List<ZdggZdbcAzrk> zdggZdbcAzrkList;
    private List<HashMap> djShDateList;
    private String message;
    private String result;
    public String spjsDate;      //收回农村土地承包经营权土地方案的审批结束时间
    public String djks;           //登记开始
    public String djjs;           //登记结束
    public String djdd;            //登记地点
    public String fhsj;           //发函时间

    @Autowired
    BaseDao baseDao;
    @Autowired
    ZdggService zdggService;
    @Autowired
    PublicDao publicDao;


    private WordExportModel wordExportModel;
    private String rid;
    private String taskid;//审批稿的上传控件使用


    /**
     * 生成收回集体土地承包经营(林地)方案的Word文档
     *
     * @return
     * @throws Exception
     */
    public String openWordZctdfa() throws Exception {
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
        // Rows whose BZDDW is blank or contains 国有 or 人民政府 are removed from djShDateList in place,
        // and i is stepped back so the row that shifts into slot i is checked too. Only the
        // remaining collective rows add to jtMj. The later totals loop and the template see this
        // filtered list, and djShDateList must be non-null here.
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
        // The area total is formatted to 4 decimal places, for example 1.5 + 2.25 gives "3.7500".
        data.put("jtMj", CommonUtil.DoubleToString(jtMj, 4, false)); //集体面积累计
        data.put("djShDateList", djShDateList);
        // A missing part becomes the text "null" when concatenated, and the replace on the next
        // line strips it. For example, when only BhThree is 5, "[null]年5号" becomes "[]年5号". Any
        // other "null" substring in the number is removed as well.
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
        // A row with a null amount or head count is skipped, so it adds nothing to its total
        // rather than failing. Each total therefore starts from 0 even when the list is empty.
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
            // spzwh is always put into the map, as an empty string when no approval number is set,
            // so the template always finds the key.
            data.put("spzwh", "");
        }

        System.out.println(JSONUtil.serialize(data));
        // The data map is built before the export call. Any key added after this line does not
        // reach the document.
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
        // Same in-place filter as openWordZctdfa: blank, 国有 or 人民政府 rows are dropped and i is
        // stepped back after each removal. The totals below and the kfq template use only the rows
        // that remain.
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
        // A missing BhTwo or BhThree becomes "null" in the string, and the next line strips it.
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
        // The kfq export fills the same keys as openWordZctdfa. Only the template name differs, so
        // the two templates expect the same key set.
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
        // The response starts as a failure. Only a completed save switches it to success, so both
        // a null plan and any exception caught below report "操作失败！".
        message = "操作失败！";
        result = "false";
        try {
            if (StringUtils.isBlank(proid)) {
                // Without a proid a new one is generated, so the save-or-update check below finds
                // no record and inserts one.
                proid = UUIDGenerator.generate();
            }
            if (null != zdggZctdfa) {
                // 校验编号序号是否已存在
                if (zdggZctdfa.getBhTwo() != null && zdggZctdfa.getBhThree() != null) {
                    boolean isValid = zdggService.checkZdggZctdfaBhThree(proid, zdggZctdfa.getBhTwo(), zdggZctdfa.getBhThree());
                    if (!isValid) {
                        message = "编号序号已存在，请修改!";
                        Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), null, message));
                        return "none";
                    }
                }
                //处理登记地点
                if (StringUtils.isNotBlank(djdd)) {
                    // This turns ", " separators into ",", so places typed with a space after the
                    // comma are stored in one form.
                    djdd = djdd.replaceAll(", ", ",");
                }
                String bh = "[" + zdggZctdfa.getBhTwo() + "]年" + (zdggZctdfa.getBhThree() == null ? "" : zdggZctdfa.getBhThree()) + "号";
                zdggZctdfa.setBh(bh);
                // 林地方案需登记的内容
                zdggZctdfa.setRegisterBegin(djks);
                zdggZctdfa.setRegisterEnd(djjs);
                zdggZctdfa.setRegisterPlace(djdd);
                zdggZctdfa.setReviewDate(fhsj);

                if (StringUtils.isNotBlank(spjsDate)) {
                    // spjsDate must match the pattern yyyy年MM月dd日. If parsing fails, the exception
                    // is caught below and the response stays "false".
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                    zdggZctdfa.setSpjsDate(sdf.parse(spjsDate));
                }
                // Whether to insert or update depends only on an existing record for this proid,
                // not on the bean's own id.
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
        // The JSON response is written on every path except the duplicate-number return above,
        // which writes its own.
        Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), null, message));
        return "none";
    }

    /**
     * 打开承包地块补偿方案的审批材料
     *
     * @return java.lang.String
     */
    public String openCbfaSpBwd() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        zdggBwd = zdggService.findZdggBwdByProidandBwdType(proid, "CbfaSpBwd");
        if (null == zdggBwd) {
            zdggBwd = new ZdggBwd();
            zdggBwd.setZdggbwdId(UUIDGenerator.generate());
            zdggBwd.setProid(proid);
            zdggBwd.setBwdType("CbfaSpBwd");
            // A new approval draft is numbered with the current year as BhTwo.
            zdggBwd.setBhTwo(Integer.parseInt(CalendarUtil.getCurrYear()));
        }
        if (zdggBwd.getBhThree() == null) {
            // When no sequence number is set yet, the next one is the highest existing CbfaSpBwd
            // number plus 1. For example, a maximum of 7 gives 8.
            zdggBwd.setBhThree(zdggService.getSpBwdMaxBhThree("CbfaSpBwd") + 1);
        }
        BigDecimal tdmj = BigDecimal.ZERO;

        zdggZdbcAzrkList = zdggService.findZdggZdbcAzrkByProid(proid);

        // Areas are summed as BigDecimal and rows with a null area are skipped, so an empty list
        // gives an area of 0.
        for (ZdggZdbcAzrk zdgg : zdggZdbcAzrkList) {
            if (zdgg.getZdzsl() != null)
                tdmj = tdmj.add(zdgg.getZdzsl());
        }
        zdggBwd.setTdmj(tdmj.doubleValue());

        // 初始化审批稿表数据
        initBwd(proid);
        zdggCbfa = zdggService.findZdggCbfaByProid(proid);

        if (zdggCbfa != null) {
            zdggCbfa = (ZdggCbfa) PublicUtil.initObj(zdggCbfa, true, false, false);

            if (zdggCbfa != null && StringUtils.isBlank(zdggBwd.getGgwh())) {
                zdggBwd.setGgwh(zdggCbfa.getBh());
            }
            String bh = zdggCbfa.getBhOne() + "[" + zdggCbfa.getBhTwo() + "]" + zdggCbfa.getBhThree() + "号";
            bh = StringUtils.replace(bh, "null", "");
            // The number built here replaces any Ggwh set just above, so the plan's
            // BhOne[BhTwo]BhThree号 form is the value kept.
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
        if (null != zdggBwd) {
            HashMap temp = new HashMap();
            temp.put("CURR_PROID", proid);
            List<HashMap> selectDkList = publicDao.getHashMapListByIbatisStr(temp, "getZdggDKViewList");
            // Only the first plot row supplies the approval number, even when several plots are
            // linked.
            if (CollectionUtils.isNotEmpty(selectDkList) && selectDkList.size() > 0) {
                //目前只记录一个地块对应的文号信息
                HashMap pcdkMap = getpcDknameCon(selectDkList, true);
                zdggBwd.setXmmc((String) pcdkMap.get("PCMC"));  //审批稿的项目名称
                zdggBwd.setSpzwh((String) selectDkList.get(0).get("REPLY_ISSUE")); //审批稿的审批文号
                if (StringUtils.isBlank(zdggBwd.getSpzwh()))
                    zdggBwd.setSpzwh(selectDkList.get(0).get("REPLY_ISSUE") == null ? "" : selectDkList.get(0).get("REPLY_ISSUE").toString());
                // The first row with a non-blank GGH decides Bh, and later rows are ignored.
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
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        BigDecimal tdmj = BigDecimal.ZERO;
        // The area total is computed before the draft is loaded and is set on both new and
        // existing drafts.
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
            // The next sequence number is the highest existing ZctdfaSpBwd number plus 1. It is
            // overwritten below when a plan exists.
            zdggBwd.setBhThree(zdggService.getSpBwdMaxBhThree("ZctdfaSpBwd") + 1);
        }
        // 获取收回土地承包经营权土地方案的安置方案信息
        zdggCbfa = zdggService.findZdggCbfaByProid(proid);
        // Ggwh is filled from the plan only when it is blank. The line that sets Ggwh at the end
        // of the method replaces it in every case.
        if (zdggCbfa != null && StringUtils.isBlank(zdggBwd.getGgwh())) {
            zdggBwd.setGgwh(zdggCbfa.getBh());
        }
        // 初始化审批稿表数据
        initBwd(proid);
        String bhTitle = "";
        String bhBody = "";

        if (zdggCbfa != null) {
            // When a plan exists, its number parts replace the year and sequence number set above.
            zdggBwd.setBhOne(zdggCbfa.getBhOne());
            zdggBwd.setBhTwo(zdggCbfa.getBhTwo());
            zdggBwd.setBhThree(zdggCbfa.getBhThree());
            bhTitle = "[" + zdggCbfa.getBhTwo() + "]" + zdggCbfa.getBhThree() + "号";
            bhBody = "[" + zdggCbfa.getBhTwo() + "]年" + zdggCbfa.getBhThree() + "号";
        }
        // These assignments run after initBwd, so they override the Bh it set. When there is no
        // plan, both Bh and Ggwh become empty strings.
        zdggBwd.setBh(bhTitle);//审批稿
        zdggBwd.setGgwh(bhBody);//方案相关
        return "ZctdfaSpBwd";
    }


}
