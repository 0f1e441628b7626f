/*
 * Struts2 action that manages CbSsdkXmRel rows, each linking the current proid to one CbGytdsyqSg
 * record with an area. execute and openXmList only prepare paging parameters and busiType for
 * their list views. getDkJsonByXm fetches rows for the chosen ids through PublicDao, formats three
 * area columns and returns them as a JSON string inside a JSON envelope. saveSsdk creates one
 * relation for each ';'-separated entry in paramString, and deleteSsdk removes relations named in
 * the ';'-separated ids. getBusiJSONProperty follows a relation to its CbGytdsyqSg and CbScqk to
 * build data for locating the plot on a map.
 */
package cn.syvatec.buildland.web.action.chubei;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.CbGytdsyqSg;
import cn.syvatec.buildland.entity.CbScqk;
import cn.syvatec.buildland.entity.CbSsdkXmRel;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.PrintWriter;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;

@Results(value = {
        @Result(name = "ssdkXmRelList", location = "/WEB-INF/views/chubei/chubei-dksssp-xmrel-list.jsp"),
        @Result(name = "xmlist", location = "/WEB-INF/views/chubei/chubei-dksssp-xmlist.jsp"),
        @Result(name = "dkXmSelectPage", location = "/WEB-INF/views/chubei/chubei-dksssp-dkxm-select.jsp")

})
public class CbDkssspAction implements ServletRequestAware, ServletResponseAware {

    @Autowired
    BaseDao baseDao;
    @Autowired
    PublicDao publicDao;

    private HttpServletRequest request;
    private HttpServletResponse response;
    private String proid;
    private SplitParam splitParam;
    private String ids;
    private String message;
    private String result;
    // Carries the entries saved by saveSsdk, in the form "dkid,area;dkid,area".
    private String paramString;
    private String busiType;

    // Lists the relations of the current proid via the PROID query parameter, and resolves
    // busiType for the page.
    public String execute() throws Exception {
        // 查询参数
        HashMap param = new HashMap();
        param.put("PROID", proid);
        splitParam = new SplitParamImpl();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_CB_SSDK_XM_REL");//查询sql别名

        // 业务类型
        busiType = PublicUtil.getBusiTypeByConfig(proid);
        return "ssdkXmRelList";
    }

    /**
     * 打开选择地块页面
     *
     * @return
     * @throws Exception
     */
    public String openDkXmSelectPage() throws Exception {
        // Only returns the selection view; nothing is loaded here.
        return "dkXmSelectPage";
    }

    /**
     * 搜索地块页面
     *
     * @return
     * @throws Exception
     */
    public String openXmList() throws Exception {
        // 查询参数
        HashMap param = new HashMap();
        // The parameter map is left empty, so unlike CbDkspAction.execute no SCQK_TYPE filter is
        // passed with get_CB_SCQK.
        splitParam = new SplitParamImpl();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_CB_SCQK");//查询sql别名

        // 业务类型
        busiType = PublicUtil.getBusiTypeByConfig(proid);
        return "xmlist";
    }


    public String getDkJsonByXm() throws Exception {
        String dkJsonStr = "";
        HashMap<String, String> returnMap = new HashMap<String, String>();
        if (StringUtils.isNotBlank(ids)) {
            HashMap<String, String> param = new HashMap<String, String>();
            // The whole ids string is passed as XMID without splitting; how several ids are
            // matched is left to the getXmDkInfo query.
            param.put("XMID", ids);
            List<HashMap> list = publicDao.getObjectListByIbatisStr(param, "getXmDkInfo");
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    HashMap map = list.get(i);
                    String tempSgcbId = map.get("SGCB_ID").toString();
                    if (StringUtils.isNotBlank(tempSgcbId)) {
                        // Each area column is expected as BigDecimal; it is converted to double
                        // and formatted with 2 decimals, and null values are left for the later
                        // null replacement.
                        if (map.get("SGTDMJ") != null) {
                            map.put("SGTDMJ", CommonUtil.DoubleToString(((BigDecimal) map.get("SGTDMJ")).doubleValue(), 2));
                        }
                        if (map.get("REMAIN_AREA") != null) {
                            map.put("REMAIN_AREA", CommonUtil.DoubleToString(((BigDecimal) map.get("REMAIN_AREA")).doubleValue(), 2));
                        }
                        if (map.get("SSMJ") != null) {
                            map.put("SSMJ", CommonUtil.DoubleToString(((BigDecimal) map.get("SSMJ")).doubleValue(), 2));
                        }
                        map.put("SGCB_ID", tempSgcbId);
                        map.put("PROID", map.get("PROID"));

                        // SGDKH and SBDW are converted with toString, so a row missing either
                        // value throws and the request fails.
                        map.put("SGDKH", map.get("SGDKH").toString());

                        map.put("SBDW", map.get("SBDW").toString());
                        list.set(i,map);
                    }
                }
                // The whole list is serialized, including rows whose SGCB_ID was blank and were
                // left unformatted.
                dkJsonStr = JSONUtil.serialize(list);
            }
        }

        // No ids or no rows still yields a one-element array, so the client always receives an
        // array.
        if (StringUtils.isBlank(dkJsonStr)) {
            dkJsonStr = "[{}]";
        }
        // Every space in the whole JSON text is removed, values included, and every "null" becomes
        // 0.0, e.g. {"SSMJ":null} becomes {"SSMJ":0.0}.
        dkJsonStr = dkJsonStr.replaceAll(" ","");
        dkJsonStr = dkJsonStr.replaceAll("null","0.0");
        returnMap.put("dkJsonStr", dkJsonStr);
        returnMap.put("result", "true");

        // Writes through ServletActionContext rather than the injected response, and always
        // reports result "true".
        ServletActionContext.getResponse().setCharacterEncoding("utf-8");
        ServletActionContext.getResponse().getWriter().println(JSONUtil.serialize(returnMap));
        return "none";
    }

    /**
     * 删除地块选择关系
     *
     * @return
     * @throws Exception
     */
    public String deleteSsdk() throws Exception {
        try {
            if (StringUtils.isNotBlank(ids)) {
                // Each ';'-separated id is looked up separately; ids with no stored relation are
                // skipped without error.
                String[] idArray = ids.split(";");
                if (idArray != null) {
                    for (int i = 0; i < idArray.length; i++) {
                        CbSsdkXmRel cbSsdkXmRel = baseDao.getById(CbSsdkXmRel.class, idArray[i]);
                        if (cbSsdkXmRel != null) {
                            baseDao.delete(cbSsdkXmRel);
                        }
                    }
                }
            }
            message = "删除数据成功！";
            result = "true";
        } catch (Exception e) {
            e.printStackTrace();
            message = "删除数据失败！";
            result = "false";
        }
        // The message and result set above are handed to PublicUtil.returnAjaxResponse together
        // with the injected response.
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 保存地块信息
     * @return
     * @throws Exception
     */
    public String saveSsdk() throws Exception {
        try {
            if(StringUtils.isNotBlank(paramString)){
                // For example "A1,12.5;B2," creates two relations, the second with area 0.0.
                String[] arrayStr = paramString.split(";");
                if(arrayStr != null){
                    for(int i=0;i<arrayStr.length;i++){
                        // 保留末尾的空面积，按0.0处理
                        String[] str = arrayStr[i].split(",", -1);

                        // If no CbGytdsyqSg has this id, getProid below is called on null and the
                        // whole request reports failure.
                        CbGytdsyqSg cbGytdsyqSg = baseDao.getById(CbGytdsyqSg.class,str[0]);
                        CbSsdkXmRel cbSsdkXmRel = new CbSsdkXmRel();
                        // Every save creates a new relation with a fresh UUID and no duplicate
                        // check, so saving the same plot twice yields two relations.
                        cbSsdkXmRel.setRelId(UUIDGenerator.generate());
                        cbSsdkXmRel.setDkid(str[0]);
                        cbSsdkXmRel.setProid(proid);
                        // An empty area becomes 0.0; non-numeric text throws and is reported as a
                        // failure.
                        cbSsdkXmRel.setSsmj(str[1].equals("")?0.0:Double.valueOf(str[1]));
                        cbSsdkXmRel.setXmid(cbGytdsyqSg.getProid());
                        baseDao.save(cbSsdkXmRel);
                    }
                }
            }
            message = "操作成功！";
            result = "true";
        } catch (Exception e) {
            e.printStackTrace();
            message = "操作失败！";
            result = "false";
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    /**
     * 地块位置图地块定位数据获取业务信息
     * @return
     * @throws Exception
     */
    public String getBusiJSONProperty() throws Exception {
        HashMap<String,String> param = new HashMap<String,String>();
        // Here proid holds a relation id, since it is the key passed to getById for CbSsdkXmRel.
        CbSsdkXmRel cbSsdkXmRel = baseDao.getById(CbSsdkXmRel.class,proid);
        if(cbSsdkXmRel != null){
            CbGytdsyqSg cbGytdsyqSg = baseDao.getById(CbGytdsyqSg.class,cbSsdkXmRel.getDkid());
            if(cbGytdsyqSg != null){
                param.put("DKMC", cbGytdsyqSg.getSgdkh()); //地块名称
                String xzqdm = PlatformHelper.getConfigXzqdm();
                param.put("XZQDM", xzqdm);//行政区代码

                if(cbGytdsyqSg.getProid() != null){
                    CbScqk cbScqk = baseDao.getById(CbScqk.class, cbGytdsyqSg.getProid());
                    // XM_ID is sent whenever the plot has a project, while XM_MC is added only if
                    // the matching CbScqk exists.
                    param.put("XM_ID", cbGytdsyqSg.getProid());
                    if (cbScqk != null) {
                        param.put("XM_MC", cbScqk.getBscdwmc());
                    }
                }
            }
        }

        response.setContentType("text/html;charset=utf-8");
        PrintWriter out = response.getWriter();
        System.out.println(JSONUtil.serialize(param));
        // The JSON is URL-encoded, so the caller must decode it before parsing.
        out.print(URLEncoder.encode(JSONUtil.serialize(param),"UTF-8"));
        out.flush();
        out.close();

        return "none";
    }

    @Override
    public void setServletRequest(HttpServletRequest arg0) {
        this.request = arg0;
    }

    @Override
    public void setServletResponse(HttpServletResponse arg0) {
        this.response = arg0;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public SplitParam getSplitParam() {
        return splitParam;
    }

    public void setSplitParam(SplitParam splitParam) {
        this.splitParam = splitParam;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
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

    public String getParamString() {
        return paramString;
    }

    public void setParamString(String paramString) {
        this.paramString = paramString;
    }

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }
}
