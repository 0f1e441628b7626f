/*
 * Struts action for a land-supply review record (TGddkScb) and a related record (GddkBcbVo), both
 * keyed by the project id proid. It prepares the paged list query, loads or creates the review
 * record for the input form, shows and updates the related record through named DAO statements,
 * prints the review record as XML, and returns its fields as URL-encoded JSON. The named queries
 * receive the database user configured as sde.db.username. The two save methods reply with JSON
 * built from message and result and return none.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.GddkBcbVo;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.TGddkScb;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.config.AppConfig;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 供地方式审查表
 */
@Results({
        @Result(name = "zyg", location = "/WEB-INF/views/landsource/gddk-zyg-Input.jsp"),
        @Result(name = "success", location = "/WEB-INF/views/landsource/gddk-scb-List.jsp"),
        @Result(name = "input", location = "/WEB-INF/views/landsource/gddk-scb-input.jsp")
})
public class GddkScbAction implements ServletRequestAware, ServletResponseAware {
    private HttpServletRequest request;
    private HttpServletResponse response;
    // Project id. It serves as the primary key of TGddkScb and as the PROID parameter of the
    // related-record query.
    private String proid;

    private SplitParam splitParam;
    private String message;
    private String result;

    private TGddkScb gddkScb;
    private GddkBcbVo gddkBcbVo;
    @Autowired
    BaseDao baseDao;
    @Autowired
    private PublicDao publicDao;
    private String busiType;

    // Injected lists exposed through getters; szxzqList and ejxzqList are selected by bean name,
    // while boolList is resolved by its field name.
    @Resource
    @Qualifier("szxzqList")
    List<PublicVo> szxzqList;

    @Resource
    List<PublicVo> boolList;

    @Resource
    @Qualifier("ejxzqList")
    List<PublicVo> ejxzqList;

    // The named query get_GDDK_SCB receives the configured sde_user in its parameter map.
    public String execute() {
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        String sde_user = AppConfig.getProperty("sde.db.username");
        param.put("sde_user",sde_user);
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_GDDK_SCB");
        return "success";
    }

    // A blank proid or a missing record yields a new record carrying that proid. A blank project
    // name is filled from the platform's project lookup, including on stored records saved without
    // one.
    public String enter(){//供地方式审查表新增修改
        if(StringUtils.isNotBlank(proid)){
            gddkScb = baseDao.getById(TGddkScb.class, proid);
        }
        if(gddkScb == null){
            gddkScb = new TGddkScb();
            gddkScb.setProid(proid);
        }
        if(StringUtils.isBlank(gddkScb.getXmmc())){
            gddkScb.setXmmc( PlatformHelper.getProNameByProId(proid));
        }
        return "input";
    }

    public String showZyg(){//查看国地用字表
        try {
            if(StringUtils.isNotBlank(proid)){
                HashMap map = new HashMap();
                map.put("PROID",proid);
                String sde_user = AppConfig.getProperty("sde.db.username");
                map.put("sde_user",sde_user);
                // Only the first row is used. With no rows, gddkBcbVo keeps whatever was bound;
                // any exception is printed and the zyg view is still returned.
                List<GddkBcbVo> listGddkBcb = (List<GddkBcbVo>)publicDao.getObjectListByIbatisStr(map,"get_GDDK_BCB" );
                if( listGddkBcb.size()>0 ){
                    gddkBcbVo = listGddkBcb.get(0);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        return "zyg";
    }

    public String saveRecord() throws Exception {
        message = "操作失败";
        result = "false";
        try {
            // A null gddkScb throws here, the exception is caught, and the reply stays a failure.
            // Otherwise the non-blank proid decides between insert and update, depending on
            // whether a stored row exists.
            if( StringUtils.isNotBlank(gddkScb.getProid())){
                TGddkScb vo = baseDao.getById(TGddkScb.class, gddkScb.getProid());
                if( vo == null ){
                    baseDao.save(gddkScb);
                } else {
                    baseDao.update(gddkScb);
                }
                message = "操作成功";
                result = "true";
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), null, message));
        return "none";
    }

    public String saveZyg() throws Exception {
        message = "操作失败";
        result = "false";
        try {
            // There is no insert path here: update_GDDK_BCB runs with LC set to "0" and the
            // configured sde_user, and success is reported once the update returns without
            // exception.
            if( StringUtils.isNotBlank(gddkBcbVo.getProid())){
                gddkBcbVo.setLc("0");
                String sde_user = AppConfig.getProperty("sde.db.username");
                gddkBcbVo.setSde_user(sde_user);
                publicDao.updateObjectByIbatisStr(gddkBcbVo, "update_GDDK_BCB");
                message = "操作成功";
                result = "true";
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), null, message));
        return "none";
    }

    public String goPagePrint() throws Exception {
        StringBuilder xml = new StringBuilder();
        StringBuilder detailXml = new StringBuilder();

        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        // Falls back to an empty record when proid is blank or unknown, so the print XML is still
        // built; the detail section stays empty.
        TGddkScb vo = new TGddkScb();
        if (StringUtils.isNotBlank(proid)) {
            vo = baseDao.getById(TGddkScb.class, proid);
            if (vo == null) {
                vo = new TGddkScb();
            }
        }
        xml.append(xmlBuildHelper.voToXml(vo));

        String res = xmlBuildHelper.getPrintXml(xml.toString(), detailXml.toString());
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();

        return "none";
    }

    public String getBusiJSONProperty() throws Exception {
        HashMap<String,String> param = new HashMap<String,String>();
        // A missing record is replaced by a new one that carries only the project name, so PROID
        // is then null in the map.
        gddkScb = baseDao.getById(TGddkScb.class, proid);
        if( gddkScb == null ){
            gddkScb = new TGddkScb();
            gddkScb.setXmmc(PlatformHelper.getProNameByProId(proid));
        }
        String xzqh = AppConfig.getProperty("buildland.xzqdm");
        param.put("PROID",gddkScb.getProid());
        param.put("XMMC",gddkScb.getXmmc()==null?"":gddkScb.getXmmc().toString());
        //审查表部分
        param.put("YDDW",gddkScb.getYddw()==null?"":gddkScb.getYddw().toString());
        // Null areas become "0.0" and null text fields become empty strings, so every key appears
        // in the JSON with a usable value.
        param.put("SQMJ",gddkScb.getSqmj()==null? "0.0":gddkScb.getSqmj().toString());
        param.put("NGZMJ",gddkScb.getNgzmj()==null?"0.0":gddkScb.getNgzmj().toString());
        param.put("YDWZ",gddkScb.getYdwz()==null?"":gddkScb.getYdwz().toString());
        param.put("YT",gddkScb.getYt()==null?"":gddkScb.getYt().toString());
        param.put("GDFS",gddkScb.getGdfs()==null?"":gddkScb.getGdfs().toString());
        param.put("SZXZQ",gddkScb.getSzxzq()==null?"":gddkScb.getSzxzq().toString());
        // LC is fixed at "1" here, whereas saveZyg writes "0".
        param.put("LC","1");
        param.put("REGIONCODE",AppConfig.getProperty("buildland.xzqdm").toString());

        response.setContentType("text/html;charset=utf-8");
        PrintWriter out = response.getWriter();
        System.out.println(JSONUtil.serialize(param));
        // The JSON text is URL-encoded as UTF-8, so a space becomes + and Chinese characters
        // become %XX sequences. The client must decode the reply before parsing it.
        out.print(URLEncoder.encode(JSONUtil.serialize(param) , "UTF-8"));
        out.flush();
        out.close();
        return "none";
    }

    @Override
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;

    }

    @Override
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;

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

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public TGddkScb getGddkScb() {
        return gddkScb;
    }

    public void setGddkScb(TGddkScb gddkScb) {
        this.gddkScb = gddkScb;
    }

    public List<PublicVo> getSzxzqList() {
        return szxzqList;
    }

    public void setSzxzqList(List<PublicVo> szxzqList) {
        this.szxzqList = szxzqList;
    }

    public GddkBcbVo getGddkBcbVo() {
        return gddkBcbVo;
    }

    public void setGddkBcbVo(GddkBcbVo gddkBcbVo) {
        this.gddkBcbVo = gddkBcbVo;
    }

    public List<PublicVo> getBoolList() {
        return boolList;
    }

    public void setBoolList(List<PublicVo> boolList) {
        this.boolList = boolList;
    }

    public List<PublicVo> getEjxzqList() {
        return ejxzqList;
    }

    public void setEjxzqList(List<PublicVo> ejxzqList) {
        this.ejxzqList = ejxzqList;
    }
}
