/*
 * Builds a paged list of land-requisition batches for the JSP view named in the result annotation.
 * execute counts and pages the batches, then sends each row map through getOtherInfo, getFyInfo
 * and getXzqInfo in that order, adding area figures, cost figures and a district name. The query
 * map is then serialized into paramString, and the user's district list goes into xzqList. The
 * page, bppcList, xzqList and paramString fields are read by the view through their getters.
 */
package cn.syvatec.buildland.web.action.tjtz;

import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.TdicXzqVo;
import cn.syvatec.buildland.model.PageAccessInfo;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.config.AppConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The "success" outcome of execute renders this JSP, which reads the list and paging properties
 * through the getters below.
 */
@Results({@Result(name = "success", location = "/WEB-INF/views/tz/bppc-tz-list.jsp")})
public class BppcTzAction implements ServletRequestAware, ServletResponseAware {
    private HttpServletRequest request;
    private HttpServletResponse response;
    // Paging state, which can arrive through setPage; when it is absent, execute creates one with
    // a page size of 20.
    PageAccessInfo page;
    // JSON form of the final query map, kept so the view can echo the search conditions back.
    private String paramString;

    private List<TdicXzqVo> xzqList;//行政区列表
    private List<HashMap> bppcList;//批次列表
    @Autowired
    PublicDao publicDao;

    public String execute() throws Exception {

        // A fresh page object is made only when none was supplied, so a supplied page keeps its
        // own size.
        if (page == null) {
            page = new PageAccessInfo();
            page.setPageSize(20);
        }
        HashMap param = new HashMap();
        // The count runs with an empty map, before any paging or user keys are added. The total
        // therefore ignores every filter, and a null count leaves the page's row count unchanged.
        Integer rowCount = (Integer) publicDao.getObjectByIbatisStr(param, "queryBppcCount");
        if (rowCount != null) {
            page.setRowCount(rowCount);
        }
        //设置分页参数
        Map pageMap = BeanUtils.describe(page);
        param.putAll(pageMap);
        param.put("pf_user", AppConfig.getProperty("egov.db.username"));
        //获取批次列表
        List<HashMap> list = publicDao.getHashMapListByIbatisStr(param, "queryBppcPageList");
        bppcList = new ArrayList<HashMap>();
        // PROJ_NAME is removed after the list query and before setInitParam, so it never appears
        // in paramString.
        param.remove("PROJ_NAME");
        //处理批次中其他信息
        for (int i = 0; i < list.size(); i++) {
            HashMap bppcMap = list.get(i);
            //处理其他信息
            bppcMap = getOtherInfo(bppcMap);
            //计算费用信息
            bppcMap = getFyInfo(bppcMap);
            //计算行政区信息
            bppcMap = getXzqInfo(bppcMap);
            bppcList.add(bppcMap);
        }
        //获取查询条件中的数据
        setInitParam(param);
        return "success";
    }

    //处理批次中其他信息
    private HashMap getOtherInfo(HashMap bppcMap) throws Exception {
        HashMap param = new HashMap();
        param.put("PB_ID", bppcMap.get("PB_ID"));
        param.put("REGION_CODE", bppcMap.get("REGION_CODE"));
        //获取总面积
        HashMap paramArea = publicDao.getHashMapByIbatisStr(param, "querySurveyBoundArea");
        bppcMap.put("AREA", paramArea.get("AREA"));
        bppcMap.put("GY_AREA", paramArea.get("GY_AREA"));
        bppcMap.put("JT_AREA", paramArea.get("JT_AREA"));

        //获取农用地面积
        param.put("DLBM_YJ", "1");
        HashMap paramNydArea = publicDao.getHashMapByIbatisStr(param, "querySurveyBoundArea");
        bppcMap.put("NYD_AREA", paramNydArea.get("AREA"));
        //获取建设用地面积
        param.put("DLBM_YJ", "2");
        HashMap paramJsydArea = publicDao.getHashMapByIbatisStr(param, "querySurveyBoundArea");
        bppcMap.put("JSYD_AREA", paramJsydArea.get("AREA"));
        //获取未利用地面积
        param.put("DLBM_YJ", "3");
        HashMap paramWlydArea = publicDao.getHashMapByIbatisStr(param, "querySurveyBoundArea");
        bppcMap.put("WLYD_AREA", paramWlydArea.get("AREA"));

        //获取国有农用地面积
        param.put("DLBM_YJ", "1");
        param.put("GYMJ", ">0");
        HashMap paramGyNydArea = publicDao.getHashMapByIbatisStr(param, "querySurveyBoundArea");
        bppcMap.put("GY_NYD_AREA", paramGyNydArea.get("AREA"));
        //获取国有建设用地面积
        param.put("DLBM_YJ", "2");
        param.put("GYMJ", ">0");
        HashMap paramGyJsydArea = publicDao.getHashMapByIbatisStr(param, "querySurveyBoundArea");
        bppcMap.put("GY_JSYD_AREA", paramGyJsydArea.get("AREA"));
        //获取国有未利用地面积
        param.put("DLBM_YJ", "3");
        param.put("GYMJ", ">0");
        HashMap paramGyWlydArea = publicDao.getHashMapByIbatisStr(param, "querySurveyBoundArea");
        bppcMap.put("GY_WLYD_AREA", paramGyWlydArea.get("AREA"));

        //获取集体农用地面积
        param.remove("GYMJ");
        param.put("DLBM_YJ", "1");
        param.put("JTMJ", ">0");
        HashMap paramJtNydArea = publicDao.getHashMapByIbatisStr(param, "querySurveyBoundArea");
        bppcMap.put("JT_NYD_AREA", paramJtNydArea.get("AREA"));
        //获取集体建设用地面积
        param.put("DLBM_YJ", "2");
        param.put("JTMJ", ">0");
        HashMap paramJTJsydArea = publicDao.getHashMapByIbatisStr(param, "querySurveyBoundArea");
        bppcMap.put("JT_JSYD_AREA", paramJTJsydArea.get("AREA"));
        //获取集体未利用地面积
        param.put("DLBM_YJ", "3");
        param.put("JTMJ", ">0");
        HashMap paramJTWlydArea = publicDao.getHashMapByIbatisStr(param, "querySurveyBoundArea");
        bppcMap.put("JT_WLYD_AREA", paramJTWlydArea.get("AREA"));

        //获取耕地面积
        param.remove("DLBM_YJ");
        param.remove("GYMJ");
        param.remove("JTMJ");
        param.put("DLBM_ED_DL", "01");
        HashMap paramGdArea = publicDao.getHashMapByIbatisStr(param, "querySurveyBoundArea");
        bppcMap.put("GD_AREA", paramGdArea.get("AREA"));
        //获取国有耕地面积
        param.put("DLBM_ED_DL", "01");
        param.put("GYMJ", ">0");
        HashMap paramGyGdArea = publicDao.getHashMapByIbatisStr(param, "querySurveyBoundArea");
        bppcMap.put("GY_GD_AREA", paramGyGdArea.get("AREA"));

        //获取集体耕地面积
        param.remove("GYMJ");
        param.put("DLBM_ED_DL", "01");
        param.put("JTMJ", ">0");
        HashMap paramJtGdArea = publicDao.getHashMapByIbatisStr(param, "querySurveyBoundArea");
        bppcMap.put("JT_GD_AREA", paramJtGdArea.get("AREA"));
        return bppcMap;
    }

    // Replaces a known REGION_CODE with the district name from this table. An unknown code stays
    // unchanged, and a null code is skipped.
    public HashMap getXzqInfo(HashMap bppcMap) throws Exception {
        if (bppcMap.get("REGION_CODE") != null) {
            if (bppcMap.get("REGION_CODE").toString().equals("320601")) {
                bppcMap.put("REGION_CODE", "南通市区");
            } else if (bppcMap.get("REGION_CODE").toString().equals("320602")) {
                bppcMap.put("REGION_CODE", "崇川区");
            } else if (bppcMap.get("REGION_CODE").toString().equals("320604")) {
                bppcMap.put("REGION_CODE", "开发区");
            } else if (bppcMap.get("REGION_CODE").toString().equals("320611")) {
                bppcMap.put("REGION_CODE", "港闸区");
            } else if (bppcMap.get("REGION_CODE").toString().equals("320621")) {
                bppcMap.put("REGION_CODE", "海安县");
            } else if (bppcMap.get("REGION_CODE").toString().equals("320623")) {
                bppcMap.put("REGION_CODE", "如东县");
            } else if (bppcMap.get("REGION_CODE").toString().equals("320681")) {
                bppcMap.put("REGION_CODE", "启东市");
            } else if (bppcMap.get("REGION_CODE").toString().equals("320682")) {
                bppcMap.put("REGION_CODE", "如皋市");
            } else if (bppcMap.get("REGION_CODE").toString().equals("320683")) {
                bppcMap.put("REGION_CODE", "通州区");
            } else if (bppcMap.get("REGION_CODE").toString().equals("320684")) {
                bppcMap.put("REGION_CODE", "海门市");
            } else if (bppcMap.get("REGION_CODE").toString().equals("320688")) {
                bppcMap.put("REGION_CODE", "苏通园区");
            } else if (bppcMap.get("REGION_CODE").toString().equals("320699")) {
                bppcMap.put("REGION_CODE", "滨海园区");
            }
        }
        return bppcMap;
    }

    // Adds compensation totals for one batch. PB_ID and DKIDS must be non-null, because both are
    // dereferenced with toString.
    public HashMap getFyInfo(HashMap bppcMap) throws Exception {
        HashMap param = new HashMap();
        String pb_id = bppcMap.get("PB_ID").toString();
        // DKIDS is a comma-separated id list. For example, "A,B" becomes " in ('A','B')" after the
        // trailing comma is stripped, and an empty string gives " in ('')".
        String[] dkids = bppcMap.get("DKIDS").toString().split(",");
        String dkidWhere = "";
        for (int i = 0; i < dkids.length; i++) {
            dkidWhere = dkidWhere + "'" + dkids[i] + "',";
        }
        if (dkidWhere.endsWith(",")) {
            dkidWhere = dkidWhere.substring(0, dkidWhere.length() - 1);
        }
        String dkidsWhere = " in (" + dkidWhere + ")";
        param.put("DKIDS_IN", dkidsWhere);
        param.put("PROID", pb_id);
        HashMap fyInfo = publicDao.getHashMapByIbatisStr(param, "queryZdbcAznyrk");//获取补偿信息
        // Each missing fee counts as 0. Present fees are parsed from their text and passed to
        // CommonUtil.doubleToDouble with 4.
        Double tdbcf = fyInfo.get("TDBCF") == null ? 0d : CommonUtil.doubleToDouble(Double.valueOf(fyInfo.get("TDBCF").toString()), 4);//土地费
        Double qmbcf = fyInfo.get("QMBCF") == null ? 0d : CommonUtil.doubleToDouble(Double.valueOf(fyInfo.get("QMBCF").toString()), 4);//青苗费
        Double azbcf = fyInfo.get("AZBCF") == null ? 0d : CommonUtil.doubleToDouble(Double.valueOf(fyInfo.get("AZBCF").toString()), 4);//安置费
        Integer rkhj = (fyInfo.get("AZNYRK") == null ? 0 : CommonUtil.DoubleToInteger(Double.valueOf(fyInfo.get("AZNYRK").toString())));//安置农业人口
        // When a batch has no INSURANCE_PAY, 0.1 is used instead.
        Double pay = bppcMap.get("INSURANCE_PAY") == null ? 0.1d : Double.valueOf(bppcMap.get("INSURANCE_PAY").toString());//保费
        Double bz = fyInfo.get("AZBZF_BZ") == null ? 0d : Double.valueOf(fyInfo.get("AZBZF_BZ").toString());
        Double shbzzj = 0d;
        // The social-security fund is computed, and SHBZZJ is written, only when the standard, the
        // payment and the head count are all positive. Otherwise the key is absent and 0 is added
        // to the total. For example, 10 people with a payment of 5000 and a standard of 3000 give
        // 10 × 2000 = 20000.
        if (bz > 0 && pay > 0 && rkhj > 0) {
            shbzzj = CommonUtil.doubleToDouble(rkhj * (pay - bz), 4);//社会保障资金
            bppcMap.put("SHBZZJ", shbzzj);
        }
        // The total includes only the land fee and the social-security fund; the crop and
        // resettlement fees are stored but not added. For example, 1000 + 20000 = 21000.
        Double zdzfy = tdbcf + shbzzj;
        bppcMap.put("TDBCF", tdbcf);
        bppcMap.put("QMBCF", qmbcf);
        bppcMap.put("AZBCF", azbcf);
        bppcMap.put("AZNYRK", rkhj);
        // A zero total is stored as Integer 0; any other total is stored as a Double.
        bppcMap.put("ZDZFY", ((zdzfy == 0d) ? 0 : CommonUtil.doubleToDouble(zdzfy, 4)));
        return bppcMap;
    }

    // Reads the user's district code from the current Struts request through ServletActionContext
    // rather than the injected field. It serializes the query map, which at this point holds the
    // paging fields and pf_user, and builds the district list for the search form.
    private void setInitParam(HashMap param) throws Exception {
        String xzqdm = PlatformHelper.getUserXzqdm(ServletActionContext.getRequest());
        paramString = JSONUtil.serialize(param);
        XzqModel xzqModel = new XzqModel(xzqdm);
        xzqList = xzqModel.getXzqList();
    }

    @Override
    public void setServletResponse(HttpServletResponse response) {
        this.response = response;
    }

    @Override
    public void setServletRequest(HttpServletRequest request) {
        this.request = request;
    }

    public PageAccessInfo getPage() {
        return page;
    }

    public void setPage(PageAccessInfo page) {
        this.page = page;
    }

    public List<HashMap> getBppcList() {
        return bppcList;
    }

    public void setBppcList(List<HashMap> bppcList) {
        this.bppcList = bppcList;
    }

    public List<TdicXzqVo> getXzqList() {
        return xzqList;
    }

    public void setXzqList(List<TdicXzqVo> xzqList) {
        this.xzqList = xzqList;
    }

    public String getParamString() {
        return paramString;
    }

    public void setParamString(String paramString) {
        this.paramString = paramString;
    }
}
