/*
 * Handles a project's fee records. It covers a paged list, an input form with a header record and
 * a table of detail rows, and saving both. It also deletes headers together with their details or
 * single detail rows, shows a batch view of fee rows, and exports print XML. Struts binds request
 * parameters into the fields before each action method, including the parallel detail arrays that
 * saveRecord walks index by index. openRecord adds a placeholder row with id demo to the detail
 * table, and saveRecord turns a filled-in demo row into a new detail with its own UUID.
 * initCrjInfo can seed a header from the payment agreements that gyCrjZfydService returns.
 */
package cn.syvatec.buildland.web.action.caiwu;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.CwProj;
import cn.syvatec.buildland.entity.CwProjDetail;
import cn.syvatec.buildland.entity.GyCrcbb;
import cn.syvatec.buildland.entity.GyCrjZfyd;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.CwProjService;
import cn.syvatec.buildland.service.GyCrjZfydService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.PrintWriter;
import java.util.ArrayList;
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

@Results(value = { @Result(name = "record", location = "/WEB-INF/views/caiwu/caiwu-proj-input.jsp"),
        @Result(name = "success", location = "/WEB-INF/views/caiwu/caiwu-proj-list.jsp"),
        @Result(name = "pcCwProjInput", location = "/WEB-INF/views/caiwu/caiwu-proj-pc-input.jsp") })
public class CwProjAction implements ServletRequestAware, ServletResponseAware {

    // Set through the Aware setters; goPagePrint passes the request to the signature XML builder,
    // and the delete actions and goPagePrint write their replies to the response.
    private HttpServletRequest request;
    private HttpServletResponse response;

    @Autowired
    BaseDao baseDao;

    @Autowired
    PublicDao publicDao;
    
    @Autowired
    GyCrjZfydService gyCrjZfydService;

    @Autowired
    CwProjService cwProjService;

    private String cwId;

    private String proid;

    private SplitParam splitParam;

    private String ids;

    private String message;

    private String result;

    private CwProj cwProj;

    private GyCrcbb gyCrcbb;
    
    private BlProjBuild blProjBuild;

    // Rows of the getPcCwProj query as column maps, shown by the batch input view.
    List<HashMap> jfmxList;

    @Resource
    @Qualifier("sfxmList")
    List<PublicVo> sfxmList;

    private List<CwProjDetail> detailList;

    // 明细数据
    private String[] detailIdArr;

    // sfxmArr, ysjeArr, ssjeArr and jfrqArr run parallel to detailIdArr: index i of each array
    // describes the same row. Each must be at least as long as detailIdArr, or that row throws in
    // saveRecord and is counted as failed.
    private String[] sfxmArr;// 收费项目

    private Double[] ysjeArr; // 应收金额

    private Double[] ssjeArr; // 实收金额

    private String[] jfrqArr; // 缴费日期

    // Prepares the paged query get_CW_PROJ filtered by PROID for the list view, without running it
    // here.
    public String execute() throws Exception {
        splitParam = new SplitParamImpl();
        HashMap param = new HashMap();
        param.put("PROID", proid);
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_CW_PROJ");
        return "success";
    }
    
    /**
     * 根据出让金支付约定初始化项目收费信息
     * @param proid
     * @throws Exception 
     */
    private void initCrjInfo(String proid) throws Exception{
    	 // Loads three things: the GyGdxm record whose getCjPrice becomes the total, the existing
    	 // headers for proid, and the payment agreements for proid.
    	 GyGdxm gyGdxm = baseDao.getById(GyGdxm.class, proid);
	     HashMap param = new HashMap();
	     param.put("PROID", proid);
         List<CwProj> cwProjList = publicDao.getObjectListByIbatisStr(
                param, "get_CW_PROJ");
         
		 List<GyCrjZfyd> gyCrjZfydList = gyCrjZfydService.findGyCrjZfydListByProid(proid);
		 // A header is created only when agreements exist and no header is found. That means the
		 // query returned null, or it returned an empty list and the GyGdxm record exists.
		 if(gyCrjZfydList != null && gyCrjZfydList.size()>0 && 
				 (cwProjList == null || (cwProjList.size() == 0 && gyGdxm != null))){
					CwProj cwProj = new CwProj();
					cwProj.setCwId(UUIDGenerator.generate());
				    cwProj.setJfkxmc("土地出让金");
					cwProj.setProid(proid);
					cwProj.setZje(gyGdxm.getCjPrice());
					// Each agreement fills the slot that matches its period number 1 to 4, and
					// other period numbers are ignored. If two agreements share a period, the
					// later one overwrites the earlier. Example: periods 1 and 3 set jfje1/jfrq1
					// and jfje3/jfrq3 and leave slots 2 and 4 null.
					for(int i=0 ; i<gyCrjZfydList.size(); i++){
						GyCrjZfyd crjZfyd = gyCrjZfydList.get(i);
						if(crjZfyd.getZfQh() == 1){
							cwProj.setJfje1(crjZfyd.getZfJe());
							cwProj.setJfrq1(crjZfyd.getZfSj());
						}
						if(crjZfyd.getZfQh() == 2){
							cwProj.setJfje2(crjZfyd.getZfJe());
							cwProj.setJfrq2(crjZfyd.getZfSj());
						}
						if(crjZfyd.getZfQh() == 3){
							cwProj.setJfje3(crjZfyd.getZfJe());
							cwProj.setJfrq3(crjZfyd.getZfSj());
						}
						if(crjZfyd.getZfQh() == 4){
							cwProj.setJfje4(crjZfyd.getZfJe());
							cwProj.setJfrq4(crjZfyd.getZfSj());
						}
					}
					baseDao.save(cwProj);
			}
    }
    

    // 打开项目收费收费录入
    public String openRecord() throws Exception {
    	
        // A blank cwId means a new header. A fresh UUID makes the lookup below miss, so a new
        // record with that id and proid is built.
        if (StringUtils.isBlank(cwId)) {
            cwId = UUIDGenerator.generate();
        }
        cwProj = baseDao.getById(CwProj.class, cwId);
        if (cwProj == null) {
            cwProj = new CwProj();
            cwProj.setCwId(cwId);
            cwProj.setProid(proid);
        }
        // GyCrcbb is looked up by the project id. When it is absent, a blank one keyed by proid
        // stands in, so the defaults below read nulls instead of failing.
        gyCrcbb = baseDao.getById(GyCrcbb.class, proid);
        if (gyCrcbb == null) {
            gyCrcbb = new GyCrcbb();
            gyCrcbb.setCrcbbId(proid);
        }
        // Name and area come from GyCrcbb only when the header has none, so values already saved
        // are kept.
        if (StringUtils.isBlank(cwProj.getXmmc())) {
            cwProj.setXmmc(gyCrcbb.getTdbh());
        }
        if (cwProj.getXmmj() == null) {
            cwProj.setXmmj(gyCrcbb.getCrtdsl());
        }
        // The add below expects this call to return a non-null, modifiable list.
        detailList = cwProjService.findCwProjDetailListByCwId(cwId);
        // 追加空行
        CwProjDetail detailVo = new CwProjDetail();
        detailVo.setCwId(cwId);
        // The id demo marks the empty input row; saveRecord recognises it and issues a real UUID
        // once the row is filled in.
        detailVo.setDetailId("demo");
        detailList.add(detailVo);
        return "record";
    }

    // 保存项目收费信息
    public String saveRecord() throws Exception {
        // Without a header id nothing is written, not even a JSON reply.
        if (cwProj == null || StringUtils.isBlank(cwProj.getCwId())) {
            return "none";
        }
        boolean detailFailed = false;
        // 更新明细数据
        if (detailIdArr != null && detailIdArr.length > 0) {
        	
            for (int i = 0; i < detailIdArr.length; i++) {
                try {
                    // A row whose four fields are all empty, such as an untouched demo row, is
                    // skipped without any database call.
                    if (StringUtils.isBlank(sfxmArr[i]) && ysjeArr[i] == null && ssjeArr[i] == null
                            && StringUtils.isBlank(jfrqArr[i])) {
                        continue;
                    }
                    CwProjDetail vo = new CwProjDetail();
                    // The existence check below uses the submitted id, not this new UUID. Any
                    // other row is updated when found and inserted otherwise.
                    if (detailIdArr[i] != null && detailIdArr[i].equals("demo")) {
                        vo.setDetailId(UUIDGenerator.generate());
                    } else {
                        vo.setDetailId(detailIdArr[i]);
                    }
                    vo.setCwId(cwProj.getCwId());
                    vo.setSfxm(sfxmArr[i]);
                    vo.setYsje(ysjeArr[i]);
                    vo.setSsje(ssjeArr[i]);
                    vo.setJfrq(CalendarUtil.formatDate(jfrqArr[i]));
                    CwProjDetail tempVo = baseDao.getById(CwProjDetail.class, detailIdArr[i]);
                    if (tempVo == null) {
                        baseDao.save(vo);
                    } else {
                        baseDao.update(vo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    detailFailed = true;
                }
            }
            
        }
        try {
        	
            // The header is always written with update, even after detail failures. The reply
            // reports failure if any row failed or this update throws.
            baseDao.update(cwProj);
            
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(!detailFailed, null, detailFailed ? "保存失败！" : "保存成功！"));
        } catch (Exception e) {
            Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"));
        }
        
        return "none";
    }

    // ids holds header ids separated by semicolons. Each header found is deleted, then its detail
    // rows by cwId, and unknown ids are skipped. The first exception stops the loop and the reply
    // reports failure; a blank ids reports success without deleting anything.
    public String deleteRecord() throws Exception {
        try {
            if (StringUtils.isNotBlank(ids)) {
                String[] idArray = ids.split(";");
                if (idArray != null) {
                    for (int i = 0; i < idArray.length; i++) {
                        CwProj cwProj = baseDao.getById(CwProj.class, idArray[i]);
                        if (cwProj != null) {
                            baseDao.delete(cwProj);
                            cwProjService.deleteCwProjDetailByCwId(cwProj.getCwId());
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
        return PublicUtil.returnAjaxResponse(response, message, result);
    }

    // Detail ids here are separated by commas, not the semicolons used in deleteRecord. With a
    // blank ids nothing is deleted, and message and result keep their current values: null unless
    // bound from the request.
    public String deleteDetailRecord() throws Exception {
        if (StringUtils.isNotBlank(ids)) {
            String[] idArray = ids.split(",");
            try {
                for (int i = 0; i < idArray.length; i++) {
                    CwProjDetail detail = baseDao.getById(CwProjDetail.class, idArray[i]);
                    if (detail != null) {
                        baseDao.delete(detail);
                    }
                }
                message = "删除数据成功！";
                result = "true";
            } catch (Exception e) {
                e.printStackTrace();
                message = "删除数据失败！";
                result = "false";
            }
        }
        return PublicUtil.returnAjaxResponse(response, message, result);
    }
    //打开批次的明细录入 
    public String openPcCwProjInput() throws Exception{
    	// proid is used both as the BlProjBuild key and as PB_ID for the getPcCwProj query.
    	blProjBuild = baseDao.getById(BlProjBuild.class, proid);
    	HashMap param = new HashMap();
    	param.put("PB_ID", proid);
    	jfmxList = publicDao.getHashMapListByIbatisStr(param, "getPcCwProj");
    	// A null query result becomes an empty list, so the view always gets a list.
    	if(jfmxList == null){
    		jfmxList = new ArrayList();
    	}
    		
    	return "pcCwProjInput";
    }

    // 打开打印单据
    public String goPagePrint() throws Exception {
        StringBuilder xml = new StringBuilder();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        // An unknown cwId prints an empty header.
        cwProj = baseDao.getById(CwProj.class, cwId);
        if (cwProj == null) {
            cwProj = new CwProj();
        }
        xml.append(xmlBuildHelper.voToXml(cwProj));
        HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();
        keyMap.put("bzrSign", false);
        keyMap.put("skrSign", false);
        xml.append(xmlBuildHelper.getSignToXml(cwId, request, keyMap));
        // Closes the datas element after the header and signature XML, then opens the JFMX detail
        // element for the rows.
        xml.append("</datas>\n");
        detailList = cwProjService.findCwProjDetailListByCwId(cwId);
        // With no details, one blank row is used, so the detail section always has a row.
        if (detailList == null || detailList.size() == 0) {
            detailList = new ArrayList();
            detailList.add(new CwProjDetail());
        }
        xml.append("<detail ID=\"JFMX\">\n");
        xml.append(xmlBuildHelper.voListToXml(detailList));
        String res = xmlBuildHelper.getPrintXml(xml.toString());
        response.setContentType("text/xml; charset=GBK");
        PrintWriter out = response.getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }

    public void setServletRequest(HttpServletRequest servletRequest) {
        this.request = servletRequest;
    }

    public void setServletResponse(HttpServletResponse servletResponse) {
        this.response = servletResponse;
    }

    public String getCwId() {
        return cwId;
    }

    public void setCwId(String cwId) {
        this.cwId = cwId;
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

    public CwProj getCwProj() {
        return cwProj;
    }

    public void setCwProj(CwProj cwProj) {
        this.cwProj = cwProj;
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

    public GyCrcbb getGyCrcbb() {
        return gyCrcbb;
    }

    public void setGyCrcbb(GyCrcbb gyCrcbb) {
        this.gyCrcbb = gyCrcbb;
    }

    public String[] getDetailIdArr() {
        return detailIdArr;
    }

    public void setDetailIdArr(String[] detailIdArr) {
        this.detailIdArr = detailIdArr;
    }

    public String[] getSfxmArr() {
        return sfxmArr;
    }

    public void setSfxmArr(String[] sfxmArr) {
        this.sfxmArr = sfxmArr;
    }

    public Double[] getYsjeArr() {
        return ysjeArr;
    }

    public void setYsjeArr(Double[] ysjeArr) {
        this.ysjeArr = ysjeArr;
    }

    public Double[] getSsjeArr() {
        return ssjeArr;
    }

    public void setSsjeArr(Double[] ssjeArr) {
        this.ssjeArr = ssjeArr;
    }

    public String[] getJfrqArr() {
        return jfrqArr;
    }

    public void setJfrqArr(String[] jfrqArr) {
        this.jfrqArr = jfrqArr;
    }

    public List<CwProjDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<CwProjDetail> detailList) {
        this.detailList = detailList;
    }

    public List<PublicVo> getSfxmList() {
        return sfxmList;
    }

    public void setSfxmList(List<PublicVo> sfxmList) {
        this.sfxmList = sfxmList;
    }

	public BlProjBuild getBlProjBuild() {
		return blProjBuild;
	}

	public void setBlProjBuild(BlProjBuild blProjBuild) {
		this.blProjBuild = blProjBuild;
	}

	public List<HashMap> getJfmxList() {
		return jfmxList;
	}

	public void setJfmxList(List<HashMap> jfmxList) {
		this.jfmxList = jfmxList;
	}
    
    
}
