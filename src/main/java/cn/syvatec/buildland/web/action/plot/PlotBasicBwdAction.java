/*
 * Struts2 action that opens, saves and prints an approval record keyed by proid, together with the
 * numbering fields of the first record returned by blPlotZddcjgService for that proid. The open
 * methods build the form model: they load or create blPlotSpbwd, split the stored number into
 * bhFirst, bhTwo and bhThree, and fill blank fields from the BlBuildlanditem. saveSpBwd reverses
 * that split and writes both records back, reporting the outcome as JSON. The print methods join
 * entity XML and signature XML, run it through XMLBuildHelper templates, and write the result
 * straight to the response.
 */
package cn.syvatec.buildland.web.action.plot;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlPlotSpbwd;
import cn.syvatec.buildland.entity.BlPlotZddcjg;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlPlotZddcjgService;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 审批备文档控制器
 */
@Results({
        // Maps the result names returned by openSpBwd and openSpBwdKfq to their JSP views; methods
        // returning "none" write the response themselves.
        @Result(name = "spBwd", location = "/WEB-INF/views/plot/plot-basic-sp-bwd.jsp"),
        @Result(name="spBwdKfq", location="/WEB-INF/views/plot/plot-basic-sp-bwd-kfq.jsp")
})
public class PlotBasicBwdAction implements ServletRequestAware, ServletResponseAware {

    // Set through the ServletRequestAware and ServletResponseAware callbacks before any action
    // method runs; the print methods depend on both.
    private HttpServletRequest request;
    private HttpServletResponse response;

    @Autowired
    BaseDao baseDao;

    @Autowired
    BlSurveyBoundService blSurveyBoundService;
    @Autowired
    BlPlotZddcjgService blPlotZddcjgService;

    // Request-bound key shared by every lookup here; each action method replaces a blank value
    // with a fresh UUID, so a new record gets its own id.
    private String proid;

    BlBuildlanditem blBuildlanditem;

    private BlPlotSpbwd blPlotSpbwd;

    // Holds the first match from findListByProidAndQlr, or stays null when none exists, in which
    // case the numbering fields are left alone.
    BlPlotZddcjg blPlotZddcjg;

    /* 审批编号信息 */
    List<BlPlotZddcjg>  blPlotZddcjglist;

    /* 审批编号 */
    public String bhFirst;
    // Year-like middle part of the number; as a primitive int it reads 0 when no value is bound or
    // loaded.
    public int bhTwo;
    // Number plus optional suffix in one string, e.g. "12-1"; saveSpBwd splits it at the first
    // "-".
    public String bhThree;

    @Override
    public void setServletRequest(HttpServletRequest arg0) {
        this.request = arg0;
    }

    @Override
    public void setServletResponse(HttpServletResponse arg0) {
        this.response = arg0;
    }

    // Returns the default "success" result and only ensures that proid is set.
    public String execute() throws Exception{
        if(StringUtils.isBlank(proid)){
            proid = UUIDGenerator.generate();
        }
        return "success";
    }

    /**
     * 打印签名意见
     * @return
     * @throws Exception
     */
    public String goPagePrint() throws Exception{
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();
        keyMap.put("ghshqk", false);
        keyMap.put("zdbyj", false);
        keyMap.put("gbkyj", false);
        // Each listed key maps to false; getSignToXml receives this map with the proid and the
        // request to build the signature XML.
        String dataXml = xmlBuildHelper.getSignToXml(proid, request, keyMap);
        //调用模板
        String res = xmlBuildHelper.getPrintXml(dataXml);
        //输出流
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();

        return "none";
    }

//-----------------------------审批备文档 start-----------------------------------------------
    /**
     * 打开审批备文档表单
     * @return
     * @throws Exception
     */
    public String openSpBwd() throws Exception{

        if(StringUtils.isBlank(proid)){
            proid = UUIDGenerator.generate();
        }
        // A null result here means no record exists yet, and one is built further down.
        blPlotSpbwd = baseDao.getById(BlPlotSpbwd.class, proid);

        List<BlPlotZddcjg> blPlotZddcjgList=blPlotZddcjgService.findListByProidAndQlr(proid);
        if(blPlotZddcjgList!=null&&blPlotZddcjgList.size()>0){
            blPlotZddcjg=blPlotZddcjgList.get(0);
        }

        if (blPlotZddcjg != null) {
            bhFirst = blPlotZddcjg.getBhFirst();
            bhTwo = blPlotZddcjg.getBhTwo();
            // Rebuilds the editable string from its stored parts: number 12 with suffix "-1" gives
            // "12-1", and a null part adds nothing.
            bhThree = (blPlotZddcjg.getBhThree() == null ? "" : blPlotZddcjg.getBhThree().toString()) + (blPlotZddcjg.getBhThreeSuffix()==null ? "" : blPlotZddcjg.getBhThreeSuffix());
        }

        // Defaults are set only for a new record, so values already saved are not replaced by the
        // numbering record.
        if (null == blPlotSpbwd) {
            blPlotSpbwd = new BlPlotSpbwd();
            blPlotSpbwd.setBwdId(proid);

            if (blPlotZddcjg != null) {
                blPlotSpbwd.setBhYear(blPlotZddcjg.getBhTwo());
                blPlotSpbwd.setBhXh(blPlotZddcjg.getBhThree() == null ? "" : blPlotZddcjg.getBhThree().toString());
                // For example, bhTwo 5 and bhThree 12 give "【5】12号".
                blPlotSpbwd.setBh("【" + blPlotZddcjg.getBhTwo() + "】" + blPlotZddcjg.getBhThree() + "号");
                blPlotSpbwd.setZdgzsBh(blPlotZddcjg.getBh());
            }

            // Falls back to the current year when there is no numbering record or it supplied no
            // year.
            if (blPlotSpbwd.getBhYear() == null) {
                blPlotSpbwd.setBhYear(Integer.parseInt(CalendarUtil.getCurrYear()));
            }
        }

        blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);

        // Copies code, name and applicant unit only into blank fields, so values the user has
        // already saved are kept.
        if (blBuildlanditem != null) {
            if (StringUtils.isBlank(blPlotSpbwd.getDkbh())) {
                blPlotSpbwd.setDkbh(blBuildlanditem.getProCode());
            }
            if (StringUtils.isBlank(blPlotSpbwd.getDkmc())) {
                blPlotSpbwd.setDkmc(blBuildlanditem.getProName());
            }
            if (StringUtils.isBlank(blPlotSpbwd.getSqdw())) {
                blPlotSpbwd.setSqdw(blBuildlanditem.getProLanduseunit());
            }
        }

        return "spBwd";
    }

    /**
     * 开发区打开审批备文档表单
     * @return
     * @throws Exception
     */
    public String openSpBwdKfq() throws Exception{

        if(StringUtils.isBlank(proid)){
            proid = UUIDGenerator.generate();
        }
        blPlotSpbwd = baseDao.getById(BlPlotSpbwd.class, proid);

        List<BlPlotZddcjg> blPlotZddcjgList=blPlotZddcjgService.findListByProidAndQlr(proid);
        if(blPlotZddcjgList!=null&&blPlotZddcjgList.size()>0){
            blPlotZddcjg=blPlotZddcjgList.get(0);
        }

        if(blPlotZddcjg !=null){
            bhFirst="通地开征告";
            bhTwo=blPlotZddcjg.getBhTwo();
            bhThree=(blPlotZddcjg.getBhThree() == null ? "" : blPlotZddcjg.getBhThree().toString())+(blPlotZddcjg.getBhThreeSuffix()==null ? "" : blPlotZddcjg.getBhThreeSuffix());
        }

        if (null == blPlotSpbwd) {
            blPlotSpbwd = new BlPlotSpbwd();
            blPlotSpbwd.setBwdId(proid);

            if (blPlotZddcjg != null) {
                blPlotSpbwd.setBhYear(blPlotZddcjg.getBhTwo());
                blPlotSpbwd.setBhXh(blPlotZddcjg.getBhThree() == null ? "" : blPlotZddcjg.getBhThree().toString());
                blPlotSpbwd.setBh("【" + blPlotZddcjg.getBhTwo() + "】" + blPlotZddcjg.getBhThree() + "号");
                blPlotSpbwd.setZdgzsBh(blPlotZddcjg.getBh());
            }

            if (blPlotSpbwd.getBhYear() == null) {
                blPlotSpbwd.setBhYear(Integer.parseInt(CalendarUtil.getCurrYear()));
            }
        }

        blBuildlanditem = baseDao.getById(BlBuildlanditem.class, proid);

        if (blBuildlanditem != null) {
            if (StringUtils.isBlank(blPlotSpbwd.getDkbh())) {
                blPlotSpbwd.setDkbh(blBuildlanditem.getProCode());
            }
            if (StringUtils.isBlank(blPlotSpbwd.getDkmc())) {
                blPlotSpbwd.setDkmc(blBuildlanditem.getProName());
            }
            if (StringUtils.isBlank(blPlotSpbwd.getSqdw())) {
                blPlotSpbwd.setSqdw(blBuildlanditem.getProLanduseunit());
            }
        }

        return "spBwdKfq";
    }

    // The bound form fields bhFirst, bhTwo, bhThree and blPlotSpbwd are written back; every
    // outcome is reported as JSON and the method returns "none".
    public String saveSpBwd() throws Exception{
        if(StringUtils.isBlank(proid)){
            proid = UUIDGenerator.generate();
        }
        try{
            Integer intBhThree = null;
            String bhStuffix = "";
            // Blank input leaves the number null and the suffix empty. "12-1" becomes 12 and "-1",
            // with the dash kept in the suffix. "12" becomes 12 and "". Non-numeric input throws
            // here and is reported through the failure JSON below.
            if (StringUtils.isNotBlank(bhThree)) {
                if (bhThree.contains("-")) {
                    intBhThree = Integer.parseInt(bhThree.substring(0, bhThree.indexOf("-")));
                    bhStuffix = bhThree.substring(bhThree.indexOf("-"), bhThree.length());
                } else {
                    intBhThree = Integer.parseInt(bhThree);
                }
            }

            List<BlPlotZddcjg> blPlotZddcjgList = blPlotZddcjgService.findListByProidAndQlr(proid);
            if (blPlotZddcjgList != null && blPlotZddcjgList.size() > 0) {
                blPlotZddcjg = blPlotZddcjgList.get(0);
            }

            if (blPlotZddcjg != null) {
                blPlotZddcjg.setBhFirst(bhFirst);
                blPlotZddcjg.setBhTwo(bhTwo);
                blPlotZddcjg.setBhThree(intBhThree);
                blPlotZddcjg.setBhThreeSuffix(bhStuffix);
                // For example, prefix P, 5, 12 and "-1" give "P（5）第12-1号".
                blPlotZddcjg.setBh(blPlotZddcjg.getBhFirst() + "（" + blPlotZddcjg.getBhTwo() + "）第" + blPlotZddcjg.getBhThree() + blPlotZddcjg.getBhThreeSuffix() + "号");
                baseDao.update(blPlotZddcjg);
            }

            // blPlotSpbwd is non-null only if the request bound its fields, so the save is skipped
            // when none were posted.
            if (blPlotSpbwd != null) {
                // The select's placeholder text is stored as null, not as an answer.
                if (StringUtils.equals("--- 请选择 ---", blPlotSpbwd.getFgjzYj())) {
                    blPlotSpbwd.setFgjzYj(null);
                }
                baseDao.update(blPlotSpbwd);
            }

            Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"));
        }catch (Exception e) {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        return "none";
    }


    /**
     * 审批备文档打印
     * @return
     */
    public String goPagePrintSpbwd() throws Exception{
        // detailXml stays empty; it is passed as the second template argument.
        StringBuilder xml = new StringBuilder();
        StringBuilder detailXml = new StringBuilder();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();

        // Reuses the form preparation so that blPlotSpbwd is loaded, or built with defaults,
        // before it is serialized; the returned view name is ignored.
        openSpBwd();

        HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();

        //获取xml
        xml.append(xmlBuildHelper.voToXml(blPlotSpbwd));

        keyMap.put("zdzxsc_cbyj", false);
        keyMap.put("zdzxsc_shyj", false);
        keyMap.put("zdzxsc_fsyj", false);
        keyMap.put("gbcsc_csyj", false);
        keyMap.put("gbcsc_shyj", false);
        keyMap.put("fgjzsp_spyj", false);

        // Signature XML for the six listed keys, each mapped to false, is appended after the
        // entity XML, and the combined string is sent to the template.
        xml.append(xmlBuildHelper.getSignToXml(proid,request,keyMap));

        //调用模板
        String res = xmlBuildHelper.getPrintXml(xml.toString(),detailXml.toString());
        //输出流
        response.setContentType("text/xml; charset=GBK");
        // The output step matches goPagePrint: GBK XML written to the closed stream, with no view
        // result.
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();

        return "none";
    }


//-----------------------------审批备文档 end-----------------------------------------------

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public BlPlotSpbwd getBlPlotSpbwd() {
        return blPlotSpbwd;
    }

    public void setBlPlotSpbwd(BlPlotSpbwd blPlotSpbwd) {
        this.blPlotSpbwd = blPlotSpbwd;
    }

    public String getBhFirst() {
        return bhFirst;
    }

    public void setBhFirst(String bhFirst) {
        this.bhFirst = bhFirst;
    }

    public int getBhTwo() {
        return bhTwo;
    }

    public void setBhTwo(int bhTwo) {
        this.bhTwo = bhTwo;
    }

    public String getBhThree() {
        return bhThree;
    }

    public void setBhThree(String bhThree) {
        this.bhThree = bhThree;
    }
}
