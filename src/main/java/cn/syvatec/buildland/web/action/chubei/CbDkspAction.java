/*
 * Struts2 action for three kinds of record, CbScqk, CbGytdsyqSght and CbBwd, all looked up by the
 * request's proid, offering list, input, save and print requests. The open methods load the record
 * whose id equals proid, generating a UUID when proid is blank and building a fresh object when
 * nothing is stored; the JSP then edits it. The save methods receive the bound entity from the
 * form, persist it and answer with a JSON success or failure message. The print methods turn a
 * record into XML with XMLBuildHelper and write it straight to the response. Struts injects the
 * request and response through the two Aware setters before any action method runs, and methods
 * returning "none" produce their own output.
 */
package cn.syvatec.buildland.web.action.chubei;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.CbBwd;
import cn.syvatec.buildland.entity.CbGytdsyqSght;
import cn.syvatec.buildland.entity.CbScqk;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Maps the view names returned by the action methods to JSPs; the "none" returned by the save,
 * print and JSON methods has no entry because those methods write the response themselves.
 */
@Results(value = {
        @Result(name = "syqSghtInput", location = "/WEB-INF/views/chubei/chubei-dksp-syqSght-input.jsp"),
        @Result(name = "bwd", location = "/WEB-INF/views/chubei/chubei-dksp-bwd.jsp"),
        @Result(name = "dkssbwd", location = "/WEB-INF/views/chubei/chubei-dkss-bwd.jsp"),
        @Result(name = "success", location = "/WEB-INF/views/chubei/chubei-dksp-scqk-list.jsp"),
        @Result(name = "scqkInput", location = "/WEB-INF/views/chubei/chubei-scqk-input.jsp")
})
public class CbDkspAction implements ServletRequestAware, ServletResponseAware {

    private HttpServletRequest request;
    private HttpServletResponse response;
    @Autowired
    BaseDao baseDao;
    // Always given the same value as proid by openSyqSghtInput, so a contract record's id and its
    // project id coincide.
    private String syqSghtId;
    // Key shared by all methods: it is the primary key passed to getById for each of the three
    // entity types.
    private String proid;
    private String message;
    private String result;
    private SplitParam splitParam;
    private String scqkId;
    // Filled by openScqkInput for the input page and bound from submitted form fields before
    // saveScqkInput runs.
    private CbScqk cbScqk;
    private CbGytdsyqSght cbGytdsyqSght;
    private CbBwd cbBwd;

    // Prepares the paging parameters for the list view and runs no query itself; the "DK" filter
    // matches the type openScqkInput gives to new records.
    public String execute() throws Exception {
        // 查询参数
        HashMap param = new HashMap();
        param.put("SCQK_TYPE", "DK");
        splitParam = new SplitParamImpl();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_CB_SCQK");//查询sql别名
        return  "success";
    }

    /**
     * 打开收储情况录入页面
     * @return
     * @throws Exception
     */
    public String openScqkInput() throws Exception {
        // A blank proid means a new entry, so a fresh UUID becomes both the record id and the
        // proid.
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        cbScqk = baseDao.getById(CbScqk.class, proid);
        // The new object is only held in memory; the first saveScqkInput inserts it because
        // getById then finds no row with that id.
        if (cbScqk == null) {
            cbScqk = new CbScqk();
            cbScqk.setScqkId(proid);
            cbScqk.setProid(proid);
            cbScqk.setScqkType("DK");
        }
        return "scqkInput";
    }

    /**
     * 保存收储情况数据
     * @return
     * @throws Exception
     */
    public String saveScqkInput() throws Exception {
        // When no entity was bound from the request, nothing is written and the client receives no
        // body.
        if (cbScqk != null) {
            try {
                // The choice between insert and update depends only on whether a row with the same
                // id exists, e.g. the first save after opening a new record inserts and every
                // later save updates it.
                CbScqk tempVo = baseDao.getById(CbScqk.class, cbScqk.getScqkId());
                if (tempVo == null) {
                    baseDao.save(cbScqk);
                } else {
                    baseDao.update(cbScqk);
                }
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功!"));
            } catch (Exception e) {
                e.printStackTrace();
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败!"));
            }
        }
        // "none" stops Struts from rendering a view, since the JSON has already been written.
        return "none";
    }

    /**
     * 打开使用权收购合同信息录入页面
     *
     * @return
     * @throws Exception
     */
    public String openSyqSghtInput() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        // The contract id is derived from proid, so print and save can find the record by proid
        // alone.
        syqSghtId = proid;
        cbGytdsyqSght = baseDao.getById(CbGytdsyqSght.class, syqSghtId);
        if (cbGytdsyqSght == null) {
            cbGytdsyqSght = new CbGytdsyqSght();
            cbGytdsyqSght.setSyqSghtId(syqSghtId);
            cbGytdsyqSght.setProid(proid);
        }
        return "syqSghtInput";
    }

    /**
     * 保存合同信息数据
     *
     * @return
     * @throws Exception
     */
    public String saveSyqSghtInput() throws Exception {
        if (cbGytdsyqSght != null) {
            try {
                // Same insert-or-update rule as saveScqkInput, keyed on the contract id set when
                // the page was opened.
                CbGytdsyqSght tempVo = baseDao.getById(CbGytdsyqSght.class, cbGytdsyqSght.getSyqSghtId());
                if (tempVo == null) {
                    baseDao.save(cbGytdsyqSght);
                } else {
                    baseDao.update(cbGytdsyqSght);
                }
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功!"));
            } catch (Exception e) {
                e.printStackTrace();
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败!"));
            }
        }
        return "none";
    }

    /**
     * 根据项目id，去打印使用权收购合同信息中的数据
     * @return
     * @throws Exception
     */
    public String goPagePrintSght() throws Exception {
        StringBuilder xml = new StringBuilder();
        XMLBuildHelper helper = new XMLBuildHelper();

        // Looks up by proid directly, relying on the id equality set in openSyqSghtInput; a
        // missing record prints an empty object instead of failing.
        cbGytdsyqSght = baseDao.getById(CbGytdsyqSght.class, proid);
        if (cbGytdsyqSght == null) {
            cbGytdsyqSght = new CbGytdsyqSght();
        }
        xml.append(helper.voToXml(cbGytdsyqSght));
        String res = helper.getPrintXml(xml.toString());
        // The print XML is sent as GBK and the writer is closed after the single write.
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }

    /**
     * 打开报尾打页面
     *
     * @return
     * @throws Exception
     */
    public String openBwdInput() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        // Unlike the other open methods, this one saves a new record at once, which is why
        // saveBwdInput can always call update.
        cbBwd = baseDao.getById(CbBwd.class, proid);
        if (cbBwd == null) {//给项目编号赋值
            cbBwd = new CbBwd();
            cbBwd.setBwdId(proid);
            baseDao.save(cbBwd);
        }
        // The project name is filled from the platform only in memory; it is stored when the form
        // is next saved.
        if (StringUtils.isBlank(cbBwd.getXmmc())) {
            //项目名称赋值，通过proid(proinst）去获取
            cbBwd.setXmmc(PlatformHelper.getProNameByProId(proid));
        }

        return "bwd";
    }

    /**
     * 打开待开收审批下的报尾打页面
     *
     * @return
     * @throws Exception
     */
    public String openDkssBwdInput() throws Exception {
        if (StringUtils.isBlank(proid)) {
            proid = UUIDGenerator.generate();
        }
        cbBwd = baseDao.getById(CbBwd.class, proid);
        if (cbBwd == null) {//给项目编号赋值
            cbBwd = new CbBwd();
            cbBwd.setBwdId(proid);
            baseDao.save(cbBwd);
        }
        if (StringUtils.isBlank(cbBwd.getXmmc())) {
            //项目名称赋值，通过proid(proinst）去获取
            cbBwd.setXmmc(PlatformHelper.getProNameByProId(proid));
        }
        return "dkssbwd";
    }

    /**
     * 保存报尾打信息数据
     *
     * @return
     * @throws Exception
     */
    public String saveBwdInput() throws Exception {
        if (cbBwd != null) {
            try {
                // Update only: the row is expected to exist because openBwdInput or
                // openDkssBwdInput saved it on opening.
                baseDao.update(cbBwd);
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功!"));
            } catch (Exception e) {
                e.printStackTrace();
                Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败!"));
            }
        }
        return "none";
    }

    // Returns DKMC and XZQDM as URL-encoded JSON for the CbScqk with id proid; when none exists
    // the map stays empty and "{}" is sent encoded.
    public String getBusiJSONProperty() throws Exception {
        HashMap<String, String> param = new HashMap<String, String>();
        CbScqk cbScqk = baseDao.getById(CbScqk.class, proid);
        if (cbScqk != null) {
            //宗地名称--土地投放项目名称
            param.put("DKMC", cbScqk.getBscdwmc());
            String xzqdm = PlatformHelper.getConfigXzqdm();
            param.put("XZQDM", xzqdm);
        }

        response.setContentType("text/html;charset=utf-8");
        PrintWriter out = response.getWriter();
        System.out.println(JSONUtil.serialize(param));
        // The client must URL-decode the body before parsing it as JSON.
        out.print(URLEncoder.encode(JSONUtil.serialize(param), "UTF-8"));
        out.flush();
        out.close();

        return "none";
    }

    /**
     * 用于获取报尾打，组装数据
     * @return
     * @throws Exception
     */
    public String goPagePrintBWD() throws Exception {
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        StringBuilder xml = new StringBuilder();

        // A missing record is built for printing but never saved, unlike openBwdInput.
        cbBwd = baseDao.getById(CbBwd.class, proid);
        if (cbBwd == null) {
            cbBwd = new CbBwd();
            cbBwd.setBwdId(proid);
        }
        if (StringUtils.isBlank(cbBwd.getXmmc())) {
            //项目名称赋值，通过proid(proinst）去获取
            cbBwd.setXmmc(PlatformHelper.getProNameByProId(proid));
        }
        xml.append(xmlBuildHelper.voToXml(cbBwd));

        //部分章名字没有，默认不输出
        HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();
        // These four sign keys are marked false before the map goes to getSignToXml together with
        // the request.
        keyMap.put("jbryj", false);
        keyMap.put("cbzxyj", false);
        keyMap.put("fgldyj", false);
        keyMap.put("ldyj", false);

        // The sign XML is appended after the record XML, and getPrintXml then wraps the combined
        // data.
        xml.append(xmlBuildHelper.getSignToXml(proid, request, keyMap));

        String dataXml = xml.toString();
        String res = xmlBuildHelper.getPrintXml(dataXml);

        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }

    // Struts calls this before the action method, which is what makes request available to
    // goPagePrintBWD.
    @Override
    public void setServletRequest(HttpServletRequest arg0) {
        this.request = arg0;
    }

    // Struts calls this before the action method; the print and JSON methods write to this
    // response.
    @Override
    public void setServletResponse(HttpServletResponse arg0) {
        this.response = arg0;
    }

    public String getSyqSghtId() {
        return syqSghtId;
    }

    public void setSyqSghtId(String syqSghtId) {
        this.syqSghtId = syqSghtId;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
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

    public CbGytdsyqSght getCbGytdsyqSght() {
        return cbGytdsyqSght;
    }

    public void setCbGytdsyqSght(CbGytdsyqSght cbGytdsyqSght) {
        this.cbGytdsyqSght = cbGytdsyqSght;
    }

    public CbBwd getCbBwd() {
        return cbBwd;
    }

    public void setCbBwd(CbBwd cbBwd) {
        this.cbBwd = cbBwd;
    }

    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
    }

    public String getScqkId() {
        return scqkId;
    }

    public void setScqkId(String scqkId) {
        this.scqkId = scqkId;
    }

    public CbScqk getCbScqk() {
        return cbScqk;
    }

    public void setCbScqk(CbScqk cbScqk) {
        this.cbScqk = cbScqk;
    }
}
