/*
 * Serves the list, input form, save and print views for TzytdqkDcqr records, with Struts binding
 * request parameters such as proid, id and tzytdqkDcqr into fields before each action method runs.
 * execute fills the list for one proid, save inserts or updates the bound record, and edit and
 * goPagePrint both load the record by id together with a BztdqkVo taken from the first row of a
 * second iBatis query. goPagePrint then builds print XML, with each BztdqkVo area multiplied by
 * 15, and writes it straight to the response.
 */
package cn.syvatec.buildland.web.action.jsyd;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BztdqkMuVo;
import cn.syvatec.buildland.entity.BztdqkVo;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.TzytdqkDcqr;
import cn.syvatec.buildland.print.XMLBuildHelper;

import com.gtis.plat.vo.SjdVo;
import com.gtis.web.SplitParam;

import java.io.PrintWriter;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

@Results({@Result(name = "excel", location = "/common/jsp/DownExcel.jsp"),
        @Result(name = "success", location = "/WEB-INF/views/jsyd/tzytdqk-dcqr-list.jsp"),
        @Result(name = "input", location = "/WEB-INF/views/jsyd/tzytdqk-dcqr-input.jsp")})

public class TzytdqkDcqrAction implements ServletRequestAware,
        ServletResponseAware {
    private HttpServletRequest request;
    // Injected through setServletResponse; goPagePrint writes to it, so it must be set before that
    // method runs.
    private HttpServletResponse response;
    private String proid;
    private String id;
    private SplitParam splitParam;
    private String message;
    private String result;
    BztdqkVo bztdqkVo;
    TzytdqkDcqr tzytdqkDcqr;
    // Rows from the get_T_ZYTDQK_DCQR statement, filled by execute and read by the list view.
    List<HashMap> tzytdqkDcqrList;
    @Autowired
    BaseDao baseDao;
    @Autowired
    private PublicDao publicDao;
    // The Spring bean named boolList, exposed through its getter for the views.
    @Resource
    @Qualifier("boolList")
    private List<PublicVo> boolList;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public String execute() {
        HashMap map = new HashMap();
        map.put("PB_ID", proid);
        // Rows are selected by PB_ID matched to proid; a null proid is passed through to the query
        // unchanged.
        tzytdqkDcqrList = publicDao.getHashMapListByIbatisStr(map, "get_T_ZYTDQK_DCQR");
        return "success";
    }

    public String add() throws Exception {
        return "input";
    }

    public String save() throws Exception {
        // Both outcome fields start as failure; only a completed save or update replaces the
        // message, and an exception leaves it as the failure text.
        message="操作失败";
        result="false";
        try {
            if (tzytdqkDcqr != null) {
                // A null or blank id means a new record, so it is inserted; any other id is
                // updated in place.
                if(tzytdqkDcqr.getId()!=null && StringUtils.isNotBlank(tzytdqkDcqr.getId().toString())){
                    baseDao.update(tzytdqkDcqr);
                }else{
                    baseDao.save(tzytdqkDcqr);
                }
                message = "操作成功!";
            }
        } catch (Exception e) {
            // The exception is only printed, so the form still opens with the failure message.
            e.printStackTrace();
        }
        return "input";
    }

    public String edit() throws Exception {
        try {
            tzytdqkDcqr = baseDao.getById(TzytdqkDcqr.class, id);
            if (null == tzytdqkDcqr) {
                // When no row exists, a fresh record still carries the requested id, so the form
                // keeps it.
                tzytdqkDcqr = new TzytdqkDcqr();
                tzytdqkDcqr.setId(id);
            }
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("ID",id);
            List<Object> listobjs = publicDao.getObjectListByIbatisStr(map, "get_T_ZYTDQK_DCQR_OBJECT");
            // Only the first row is used; with an empty list bztdqkVo keeps whatever value it
            // already had.
            if (listobjs.size()>0){
                bztdqkVo = (BztdqkVo) listobjs.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "input";
    }

    public String goPagePrint() throws Exception {
        StringBuilder xml = new StringBuilder();
        StringBuilder detailXml = new StringBuilder();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        SjdVo sjdVo =  new SjdVo();
        // With a blank id nothing is loaded, and the fields keep any values Struts bound from the
        // request.
        if (StringUtils.isNotBlank(id)) {
            tzytdqkDcqr = baseDao.getById(TzytdqkDcqr.class, id);
            if (null == tzytdqkDcqr) {
                tzytdqkDcqr = new TzytdqkDcqr();
                tzytdqkDcqr.setId(id);
            }
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("ID",id);
            List<Object> listobjs = publicDao.getObjectListByIbatisStr(map, "get_T_ZYTDQK_DCQR_OBJECT");
            if (listobjs.size()>0){
                bztdqkVo = (BztdqkVo) listobjs.get(0);
            } 
        }
        // A record or source that is still missing is replaced by an empty one.
        if (null == tzytdqkDcqr) {
            tzytdqkDcqr = new TzytdqkDcqr();
        }
        if (null == bztdqkVo) {
            bztdqkVo = new BztdqkVo();
        }
        // Holds the areas multiplied by 15, kept apart from bztdqkVo so that the original values
        // print too.
        BztdqkMuVo bztdqkMuVo =  new BztdqkMuVo();
        //各面积乘以15
        BigDecimal dwDouble = new BigDecimal(15.0);
        // An area that is null stays null on the holder. NydJbnt comes from tzytdqkDcqr, not
        // bztdqkVo, and is handled below.
        bztdqkMuVo.setGgstmj1(mul(bztdqkVo.getGgstmj(), dwDouble));
        bztdqkMuVo.setHdmj1(mul(bztdqkVo.getHdmj(), dwDouble));
        bztdqkMuVo.setJsydmj1(mul(bztdqkVo.getJsydmj(), dwDouble));
        bztdqkMuVo.setLdmj1(mul(bztdqkVo.getLdmj(), dwDouble));
        bztdqkMuVo.setMcdmj1(mul(bztdqkVo.getMcdmj(), dwDouble));
        bztdqkMuVo.setQtnydmj1(mul(bztdqkVo.getQtnydmj(), dwDouble));
        bztdqkMuVo.setSjdmj1(mul(bztdqkVo.getSjdmj(), dwDouble));
        bztdqkMuVo.setWlydmj1(mul(bztdqkVo.getWlydmj(), dwDouble));
        bztdqkMuVo.setYdmj1(mul(bztdqkVo.getYdmj(), dwDouble));
        bztdqkMuVo.setZmj1(mul(bztdqkVo.getZmj(), dwDouble));
        if(tzytdqkDcqr.getNydJbnt()!=null){
            bztdqkMuVo.setNydJbnt1(tzytdqkDcqr.getNydJbnt().multiply(dwDouble));
        }
        // The fragments are joined in a fixed order (scaled areas, record, source), and detailXml
        // stays empty.
        xml.append(xmlBuildHelper.voToXml(bztdqkMuVo));
        xml.append(xmlBuildHelper.voToXml(tzytdqkDcqr));
        xml.append(xmlBuildHelper.voToXml(bztdqkVo));
        
        //xml格式化处理
        String res = xmlBuildHelper.getPrintXml(xml.toString(), detailXml.toString());
        // The XML is written directly with the GBK charset, so returning "none" keeps Struts from
        // rendering a view as well.
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }

    // Returns null for a null value instead of throwing, so an area that is absent stays absent in
    // the print output.
    private BigDecimal mul(BigDecimal value, BigDecimal factor) {
        return value == null ? null : value.multiply(factor);
    }

    public TzytdqkDcqr getTzytdqkDcqr() {
        return tzytdqkDcqr;
    }

    public void setTzytdqkDcqr(TzytdqkDcqr tzytdqkDcqr) {
        this.tzytdqkDcqr = tzytdqkDcqr;
    }

    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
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


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public HttpServletRequest getRequest() {
        return request;
    }

    public void setRequest(HttpServletRequest request) {
        this.request = request;
    }

    public HttpServletResponse getResponse() {
        return response;
    }

    public void setResponse(HttpServletResponse response) {
        this.response = response;
    }

    public BaseDao getBaseDao() {
        return baseDao;
    }

    public void setBaseDao(BaseDao baseDao) {
        this.baseDao = baseDao;
    }

    public PublicDao getPublicDao() {
        return publicDao;
    }

    public void setPublicDao(PublicDao publicDao) {
        this.publicDao = publicDao;
    }



    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }


    public List<PublicVo> getBoolList() {
        return boolList;
    }

    public void setBoolList(List<PublicVo> boolList) {
        this.boolList = boolList;
    }

    public List<HashMap> getTzytdqkDcqrList() {
        return tzytdqkDcqrList;
    }

    public BztdqkVo getBztdqkVo() {
        return bztdqkVo;
    }

    public void setBztdqkVo(BztdqkVo bztdqkVo) {
        this.bztdqkVo = bztdqkVo;
    }

    public void setTzytdqkDcqrList(List<HashMap> tzytdqkDcqrList) {
        this.tzytdqkDcqrList = tzytdqkDcqrList;
    }

}
