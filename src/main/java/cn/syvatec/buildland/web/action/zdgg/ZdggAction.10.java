package cn.syvatec.buildland.web.action.zdgg;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.GyGdxmSfbj;
import cn.syvatec.buildland.entity.ZdggBcazfa;
import cn.syvatec.buildland.entity.ZdggBwd;
import cn.syvatec.buildland.entity.ZdggCbb;
import cn.syvatec.buildland.entity.ZdggCbfa;
import cn.syvatec.buildland.entity.ZdggFybfqk;
import cn.syvatec.buildland.entity.ZdggRel;
import cn.syvatec.buildland.entity.ZdggZctdfa;
import cn.syvatec.buildland.entity.ZdggZdbcAzrk;
import cn.syvatec.buildland.service.ZdggService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.plat.service.SysSignService;
import com.gtis.plat.vo.PfSignVo;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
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
        @Result(name = "content", location = "/common/jsp/word-edit.jsp"),
})
public class ZdggAction implements ServletResponseAware,ServletRequestAware {


    private String proid;
    private ZdggBwd zdggBwd;
    private ZdggCbfa zdggCbfa;
    private ZdggZctdfa zdggZctdfa;
    private ZdggBcazfa zdggBcazfa;
    private ZdggCbb zdggCbb;
    private ZdggFybfqk zdggFybfqk;
    private GyGdxmSfbj gyGdxmSfbj;
    private List<ZdggZdbcAzrk> zdggZdbcAzrkList;


    private String message;
    private String result;
    private String ids;
    public String djks;
    public String djjs;
    public String djdd;
    public String fhsj;
    private String wfType;

    @Autowired
    BaseDao baseDao;
    @Autowired
    ZdggService zdggService;
    @Autowired
    PublicDao publicDao;
    @Resource
    @Qualifier("SysSignService")
    private SysSignService sysSignService;


    // Builds or refreshes the "FybfqkSpBwd" form for proid and persists it. An existing row keeps
    // its own Ggwh and BhTwo, but Tdmj is always recomputed from the current land rows, and Xmmc
    // and Bh are overwritten whenever the view returns plots.
    public String openFybfqkSpBwd() throws Exception {
        // A blank proid is swapped for a new UUID, so the lookups below find nothing and a fresh
        // form row gets saved under that generated id.
        if (StringUtils.isBlank(proid)) proid = UUIDGenerator.generate();
        BigDecimal tdmj = BigDecimal.ZERO;
        zdggZdbcAzrkList = zdggService.findZdggZdbcAzrkByProid(proid);
        for (ZdggZdbcAzrk zdgg : zdggZdbcAzrkList) {
            // Sums Zdzsl over every land row of the batch. A batch with no rows gives zero, so a
            // form opened before any plot is chosen saves Tdmj as 0.0.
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
            // A new form takes the current calendar year as its BhTwo. An existing form keeps the
            // year it was saved with.
            zdggBwd.setBhTwo(Integer.parseInt(CalendarUtil.getCurrYear()));
            zdggFybfqk=zdggService.findZdggFybfqkByProid(proid);
            if (zdggFybfqk != null) {
                zdggBwd.setGgwh(zdggFybfqk.getBh());
            }
        }
        zdggBwd.setTdmj(tdmj.doubleValue());
        // The sequence number is taken once, as the largest BhThree stored for this form type plus
        // one. For example, with a stored maximum of 57 a new form gets 58. Two forms opened at
        // the same time can read the same maximum and get the same number; saveSpBwd checks for
        // that clash when the form is saved.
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
            // The approval document number from the first plot is only filled in while the field
            // is blank, so a value typed by the user is not overwritten on reopening.
            if (StringUtils.isBlank(zdggBwd.getSpzwh()))
                zdggBwd.setSpzwh(map.get("REPLY_ISSUE") != null ? map.get("REPLY_ISSUE").toString() : "");
            // The first plot with a non-blank GGH supplies Bh. A literal "null" from string
            // concatenation upstream is then stripped out.
            for (int i = 0; i < selectDkList.size(); i++) {
                if (StringUtils.isNotBlank(MapUtils.getString(selectDkList.get(i), "GGH"))) {
                    zdggBwd.setBh(MapUtils.getString(selectDkList.get(i), "GGH"));
                    zdggBwd.setBh(StringUtils.replace(zdggBwd.getBh(),"null",""));
                    break;
                }
            }
            /*************获取长编方案表中公告号，与zdggbwd中公告号一直****************/
            String preProid = MapUtils.getString(selectDkList.get(0), "PREV_PROID");
            // When the batch comes from an earlier CbfaSpBwd stage, its plan number replaces both
            // Ggwh and Bh set above. This keeps the printed notice number the same across stages.
            // For example, BhOne "X", BhTwo 2020 and BhThree 12 give Ggwh "X[2020]12号" and Bh
            // "[2020]12号". Any null part turns into the text "null" during concatenation, and the
            // replace call removes it.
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
        // The choice between insert and update follows whether the form row existed before this
        // call, not whether an id is present.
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
        // Marks the batch's workflow as finished today, creating the status row first if there is
        // none. Only the first row returned is touched when several exist.
        if (StringUtils.isBlank(proid)) proid = UUIDGenerator.generate();
        List<GyGdxmSfbj> tempList = zdggService.findGyGdxmSfbjListByProId(proid);
        if(CollectionUtils.isNotEmpty(tempList)){
            gyGdxmSfbj = tempList.get(0);
        }else{
            gyGdxmSfbj = new GyGdxmSfbj();
            gyGdxmSfbj.setGuid(UUIDGenerator.generate());
            gyGdxmSfbj.setProid(proid);
            // The new row is saved and then updated straight away with the date and state, so it
            // is written twice.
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
        // Saves the submitted form. Every outcome, including failure, is reported as JSON with the
        // success flag set to true, so a caller has to read the message text to tell the cases
        // apart. The action always returns "none".
        if (StringUtils.isBlank(proid)) proid = UUIDGenerator.generate();
        try {
            if(null!=zdggBwd){
                if(StringUtils.isNotBlank(zdggBwd.getBwdType())){
                    // The uniqueness check runs only when both year and sequence are present, and
                    // it runs on the values as submitted, before the Ggwh parsing below can change
                    // them.
                    if (zdggBwd.getBhTwo()!=null&&zdggBwd.getBhThree() != null) {
                        boolean isValid = zdggService.checkSpBwdBhThree(proid, zdggBwd.getBhTwo(), zdggBwd.getBhThree(),
                                zdggBwd.getBwdType());
                        if (!isValid) {
                            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "编号序号已存在，请修改！"));
                            return "none";
                        }
                    }
                    ZdggBwd temp=zdggService.findZdggBwdByProidandBwdType(proid,zdggBwd.getBwdType());
                    //同步修改方案的公告公告号
                    ZdggCbfa zdggCbfa=zdggService.findZdggCbfaByProid(proid);
                    if(zdggCbfa!=null){
                        String numberRegEx = "[^0-9]";
                        Pattern pattern = Pattern.compile(numberRegEx);
                        // Keeps only the digits of Ggwh. The first four are the year and the rest
                        // are the sequence, so "X[2021]35号" gives 2021 and 35. If fewer than five
                        // digits remain, both parts stay empty, Integer.valueOf throws, and the
                        // catch reports a plain save failure. A null Ggwh fails the same way.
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

                        // Writes the same year and sequence back to the plan so that the plan and
                        // the form keep one notice number. This step happens only when a plan
                        // exists for this proid.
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

        // Defaults to failure. These values are replaced only when every step finishes without an
        // exception, and a blank proid or ids returns the failure response.
        message = "操作异常";
        result = "false";
        try {
            if (StringUtils.isNotBlank(proid) && StringUtils.isNotBlank(ids)) {
                // ids comes in URL-encoded as a comma-separated list of relation ids.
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
                            // The land rows are removed first, while the relation rows still
                            // exist, so that each plot's Dkid can still be read. The relation rows
                            // themselves are deleted last, in the loop at the end.
                            ZdggRel zdggRel = baseDao.getById(ZdggRel.class, idArr[i]);
                            if (StringUtils.isNotBlank(zdggRel.getDkid())) {
                                zdggService.deleteZdggZdbcAzrkByProidAndDkid(proid, zdggRel.getDkid());
                            }
                        }
                    }
                    //更新批次中相关面积参数
                    BigDecimal tdmj = BigDecimal.ZERO;
                    // The area is re-summed after the deletions so that every dependent form and
                    // plan stores the reduced batch area.
                    zdggZdbcAzrkList = zdggService.findZdggZdbcAzrkByProid(proid);
                    for (ZdggZdbcAzrk zdgg : zdggZdbcAzrkList) {
                        tdmj = tdmj.add(zdgg.getZdzsl());
                    }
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
                            Date fgsj = null;
                            // The first signature date of the approval step sets the registration
                            // start, the next day sets the registration end, and the same day sets
                            // the review date. No signature leaves all three empty.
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
                            // Builds one comma-terminated entry per remaining land row. For
                            // example, two rows give "d,d," for each date list. Commas inside a
                            // village name become full-width commas so that the list still splits
                            // correctly, and a null village becomes an empty entry.
                            for (ZdggZdbcAzrk zdgg : zdggZdbcAzrkList) {
                                djks +=fgDate+",";
                                djjs +=fgDate1+",";
                                String cun =(""+zdgg.getCun()).replaceAll(",","，").replaceAll("null","");
                                djdd +=cun+",";
                                fhsj +=fgDate2+",";
                            }
                            // The notice text is rebuilt with the new area, shown to four decimal
                            // places.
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
                    // Relation rows are deleted last. getById is assumed to find each id, and one
                    // that is missing throws, which leaves the earlier deletions done but reports
                    // failure.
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
            // Any exception here keeps the failure message. The changes already written before it
            // are not rolled back in this method.
            e.printStackTrace();
        }

        return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
    }

}
