package cn.syvatec.buildland.web.action.zdgg;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.entity.ZdggBwd;
import cn.syvatec.buildland.entity.ZdggRel;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.printexcel.access.ExcelBean;
import cn.syvatec.buildland.service.ZdggService;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.plat.service.SysSignService;
import com.gtis.plat.vo.PfSignVo;
import com.gtis.spring.Container;
import com.gtis.web.SplitParamImpl;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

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
		@Result(name = "BcazfaInCbb", location = "/WEB-INF/views/zdgg/zdgg-cbb-bcazfa.jsp"),//搬出安置方案编辑在承包表编辑中
		@Result(name = "Fybfqk", location = "/WEB-INF/views/zdgg/zdgg-fybfqk-input.jsp"),//费用不符情况
		@Result(name = "ZdggTwoBjTz", location = "/WEB-INF/views/zdgg/zdggTwo-bjtz-list.jsp"),
		@Result(name = "excel", location = "/common/jsp/DownExcel.jsp"),//导出excel--报表
		@Result(name = "content", location = "/common/jsp/word-edit.jsp")
})
public class ZdggAction implements ServletResponseAware, ServletRequestAware {
	private HttpServletResponse response;
	private String proid;
	private SplitParamImpl splitParam;
	private ZdggBwd zdggBwd;
	private String message;
	private String result;
	private String pbId;
	private String dkid;
	private String currProid;//承包地块表中项目标识
	private String ggh;
	private String wfType;
	@Autowired
	BaseDao baseDao;
    @Autowired
    ZdggService zdggService;
	@Autowired
	PublicDao publicDao;
	private List<PublicVo> pcList;


	public String openPcDkSelect() throws Exception {
		HashMap tempParam = new HashMap();
		String queryString = null;
		// Any other wfType leaves the query name null.
		if("zdggOne".equals(wfType)){
			queryString = "getZdggOneDKSelectList";
		}else if("zdggTwo".equals(wfType)){
			queryString = "getZdggTwoDKSelectList";
		}else if("zdggThree".equals(wfType)){
			queryString = "getZdggThreeDKSelectList";
		}
		splitParam = new SplitParamImpl();
		splitParam.setQueryParam(tempParam);
		splitParam.setQueryString(queryString);
		// An empty list replaces null, so the selection page can always iterate the batch list.
		pcList = publicDao.getObjectListByIbatisStr(null,"getPcIDNAMEList");
		if(pcList == null){
			pcList = new ArrayList<PublicVo>();
		}
		return "pcdkSelect";
	}
	
	public String saveSelectPcDkInfo() throws Exception {
		message = "操作失败！";
		result = "false";
		if(StringUtils.isNotBlank(dkid)&&StringUtils.isNotBlank(pbId)&&StringUtils.isNotBlank(wfType)&&StringUtils.isNotBlank(proid)){
			// Without a limit, trailing empty plot ids are dropped, so dkids.length sets how many
			// rows are written below.
			String[] dkids = dkid.split(",");
			String[] pbIds = pbId.split(",");
			// The -1 limit keeps trailing empty entries, so these arrays keep one slot per
			// selected plot even when the last values are blank. For example, "a,,".split(",", -1)
			// gives three entries, while the default split gives one.
			String[] currProids = currProid.split(",",-1);
			String[] gghs = ggh.split(",",-1);
			try{
				if(dkids.length>0){
					if("zdggOne".equals(wfType)){
						List<ZdggRel> zdggRelList = zdggService.findZdggRelListByProId(proid);
						// For zdggOne all plots in the project must share one batch. If the
						// project already has relations, the batch comes from the first stored
						// relation; otherwise the first selected pbId sets it.
						String pbidString = "";
						if(CollectionUtils.isNotEmpty(zdggRelList)){
							pbidString = zdggRelList.get(0).getPbId();
						}else{
							pbidString = pbIds[0];
						}
						for(int i=0;i<pbIds.length;i++){
							// A blank reference batch skips the check, so any mix of batches is
							// accepted in that case.
							if(StringUtils.isNotBlank(pbidString)&&!pbidString.equals(pbIds[i])){
								message = "操作失败！所选地块不是同一批次或者和已选的地块不是同一批次！";
								result = "false";
								return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
							}
						}
					}else if("zdggTwo".equals(wfType)){
						List<ZdggRel> zdggRelList = zdggService.findZdggRelListByProId(proid);
						// For zdggTwo the shared key is the previous project id rather than the
						// batch. The stored value wins over the first selected value.
						String prevProid = "";
						if(CollectionUtils.isNotEmpty(zdggRelList)){
							prevProid = zdggRelList.get(0).getPrevProid();
						}else{
							prevProid = currProids[0];
						}
						// currProids is indexed by the plot position, so it relies on the client
						// sending one entry per plot.
						for(int i=0;i<dkids.length;i++){
							if(StringUtils.isNotBlank(prevProid)&&!prevProid.equals(currProids[i])){
								message = "操作失败！所选地块不是同一批次或者和已选的地块不是同一批次！";
								result = "false";
								return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
							}
						}
					}else if("zdggThree".equals(wfType)){
						List<ZdggRel> zdggRelList = zdggService.findZdggRelListByProId(proid);
						String prevProid = "";
						if(CollectionUtils.isNotEmpty(zdggRelList)){
							prevProid = zdggRelList.get(0).getPrevProid();
						}else{
							prevProid = currProids[0];
						}
						for(int i=0;i<dkids.length;i++){
							if(StringUtils.isNotBlank(prevProid)&&!prevProid.equals(currProids[i])){
								message = "操作失败！所选地块不是同一批次或者和已选的地块不是同一批次！";
								result = "false";
								return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
							}
						}

					}
					for(int i=0;i<dkids.length;i++){
						ZdggRel zdggRel = new ZdggRel();
						zdggRel.setZdggRelId(UUIDGenerator.generate());
						zdggRel.setCurrProid(proid);
						zdggRel.setDkid(dkids[i]);
						zdggRel.setPbId(pbIds[i]);
						zdggRel.setWfType(wfType);
						// A blank previous project id, or the literal text "null", is stored as an
						// empty string.
						zdggRel.setPrevProid(StringUtils.isBlank(currProids[i])||"null".equals(currProids[i])?"":currProids[i]);
						zdggRel.setGgh(gghs[i]);
						baseDao.save(zdggRel);
						// Success is only reported once at least one relation has been saved.
						message = "保存成功！";
						result = "true";
					}
					// Initialisation runs after every relation row for this request has been
					// saved, so the service sees the full plot list.
					if("zdggOne".equals(wfType)){
						zdggService.initZdggZdbcAzrk(proid);
					}else if("zdggTwo".equals(wfType)){
						zdggService.initZdgg(proid, dkids);
					}else if("zdggThree".equals(wfType)){
						zdggService.initZdgg(proid, dkids);
					}
				}
			}catch(Exception e){
				e.printStackTrace();
				message = "操作失败！";
				result = "false";
			}
		}
		// If a required parameter is blank, nothing is saved and the preset failure message is
		// returned.
		return PublicUtil.returnAjaxResponse(ServletActionContext.getResponse(), message, result);
	}


	
	public void deleteWorkflow() throws Exception {
		// A blank proid is replaced with a new UUID, so the delete calls below never receive a
		// blank id.
		if (StringUtils.isBlank(proid)) {
			proid = UUIDGenerator.generate();
		}
		// Each workflow type removes its own plan tables and its own approval memo types. All
		// three types also clear relations, signatures, area and fee records for the project.
		if("zdggOne".equals(wfType)){
			zdggService.deleteZdggRelByProid(proid);
			zdggService.deleteZdggCbfaByProid(proid);
			zdggService.deleteZdggZctdfaByProid(proid);
			zdggService.deleteZdggBwdByProidandBwdType(proid, "CbfaSpBwd");
			zdggService.deleteZdggBwdByProidandBwdType(proid, "ZctdfaSpBwd");
			deleteSign(proid);
			zdggService.deleteZdggZctdWzmjByProid(proid);
			zdggService.deleteZdggZdbcazfyByProid(proid);
		}else if("zdggTwo".equals(wfType)){
			zdggService.deleteZdggRelByProid(proid);
			zdggService.deleteZdggBcazfaByProid(proid);
			zdggService.deleteZdggCbbByProid(proid);
			zdggService.deleteZdggBwdByProidandBwdType(proid, "BcazfaBwd");
			zdggService.deleteZdggBwdByProidandBwdType(proid, "BcazfaCbbSpBwd");
			deleteSign(proid);
			zdggService.deleteZdggZctdWzmjByProid(proid);
			zdggService.deleteZdggZdbcazfyByProid(proid);
		}else if("zdggThree".equals(wfType)){
			zdggService.deleteZdggRelByProid(proid);
			zdggService.deleteZdggFybfqkByProid(proid);
			zdggService.deleteZdggBwdByProidandBwdType(proid, "FybfqkSpBwd");
			deleteSign(proid);
			zdggService.deleteZdggZctdWzmjByProid(proid);
			zdggService.deleteZdggZdbcazfyByProid(proid);
		}
	}

	/**
	 * 根据proid删除其审批签名信息
	 */
	public void deleteSign(String proid) throws Exception{
		// The signature service is looked up from the container instead of being injected like the
		// DAOs.
		SysSignService sysSignService = (SysSignService) Container.getBean("SysSignService");
		List<PfSignVo> tempList = sysSignService.getSignList(null, proid);
		if(CollectionUtils.isNotEmpty(tempList)){
			for (PfSignVo pfSignVo : tempList) {
				// Signatures without an id are skipped rather than passed to deleteSign.
				if(StringUtils.isNotBlank(pfSignVo.getSignId())){
					sysSignService.deleteSign(pfSignVo.getSignId());
				}
			}
		}
	}

	// Only sets up the paged query. The list page runs getZdggTwoBjTzList itself.
	public String openZdggTwoBjTzList() throws Exception {
		HashMap tempParam = new HashMap();
		splitParam = new SplitParamImpl();
		splitParam.setQueryParam(tempParam);
		splitParam.setQueryString("getZdggTwoBjTzList");
		return "ZdggTwoBjTz";
	}
	
	/**
	 * 导出excel--报表
	 */
	public String exportExcel() throws Exception{
		HashMap param = new HashMap();
		List<HashMap> resultList= new ArrayList<HashMap>();
		List<HashMap> tempList = null;
		String ggh="";
		if(StringUtils.isNotBlank(dkid)){
			String[] dkids = dkid.split(",");
			for(String dkid:dkids){
				// The same parameter map is reused, and each plot id is passed under the PRO_ID
				// key, overwriting the previous one.
				param.put("PRO_ID", dkid);
				tempList = publicDao.getObjectListByIbatisStr(param,"getBcazfyListByDkid");
				if(CollectionUtils.isNotEmpty(tempList)){
					// The sheet title ends up as the BH of the first row of the last plot that
					// returned any rows. With no rows it stays empty.
					ggh = (String) tempList.get(0).get("BH");
					for(HashMap hashMap:tempList){
						resultList.add(hashMap);
					}
				}
				
			}
		}
		List<String[]> excelList = getStrList(resultList);
		HashMap<String,List<String[]>> map = new HashMap<String,List<String[]>>();
	    ExcelBean eb =new ExcelBean();
	    map.put("group1",excelList);
	    eb.setGroupMap(map);
	    HttpServletRequest request=ServletActionContext.getRequest();
	    request.setAttribute("title",ggh);
	    eb.setExcelTemplate("征地公告台账.xls");
	    eb.setExcelXml("zdggTzExcel.xml");
	    eb.printExcel(request);
		return "excel";
	}
	// Builds one 8-column row per record, then appends a total row. The total row holds sums of
	// the four amount columns.
	private List<String []> getStrList(List<HashMap> list){
		List<String []> retList=new ArrayList<String[]>();
		Double tfbcf = 0.0;
		Double qmbcf = 0.0;
		Double azrs = 0.0;
		Double azbzf = 0.0;
		for(int i=0;i<list.size();i++){
			HashMap map = (HashMap)list.get(i);
			try{
				if(map!=null){
					String strs[]=new String[8];
					strs[0]=(String)map.get("PRO_NAME");
					strs[1]=(String)map.get("ZHEN");
					strs[2]=(String)map.get("CUN");
					strs[3]=(String)map.get("ZU");
					strs[4]=String.valueOf(map.get("TDBCF"));
					strs[5]=String.valueOf(map.get("QMBCF"));
					strs[6]=String.valueOf(map.get("AZRS"));
					strs[7]=String.valueOf(map.get("AZBZF"));
					// The row is added before its amounts are parsed. A value such as null, which
					// becomes the text "null", throws while parsing. The row is still exported,
					// and only the amounts parsed before the failure are counted.
					retList.add(strs);

                    tfbcf += Double.parseDouble(String.valueOf(map.get("TDBCF")));
                    qmbcf += Double.parseDouble(String.valueOf(map.get("QMBCF")));
                    azrs += Double.parseDouble(String.valueOf(map.get("AZRS")));
                    azbzf += Double.parseDouble(String.valueOf(map.get("AZBZF")));
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		// The total row leaves the town, village and group columns empty.
		String strs[]=new String[8];
		strs[0]="合计";
		strs[1]="";
		strs[2]="";
		strs[3]="";
		// Totals are formatted with 4 decimal places.
		strs[4]=CommonUtil.DoubleToString(tfbcf, 4, false);
		strs[5]=CommonUtil.DoubleToString(qmbcf, 4, false);
		strs[6]=CommonUtil.DoubleToString(azrs, 4, false);
		strs[7]=CommonUtil.DoubleToString(azbzf, 4, false);
		retList.add(strs);
		return retList;
	}
	
	/**
	 * 打印征地补偿安置方案（征地告知）
	 */
    public String goPagePrintGg1Bcazcbfagg() throws Exception {
        StringBuilder xml = new StringBuilder();
        StringBuilder detailXml = new StringBuilder();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        // This must run first, because the XML below is built from zdggBwd.
        openCbfaSpBwd();
        xml.append(xmlBuildHelper.voToXml(zdggBwd));
        // Each key names one signature field of this plan type. All six are passed with the flag
        // set to false.
        HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();
        keyMap.put("cbfa_zdzxsc_cbyj", false);
        keyMap.put("cbfa_zdzxsc_shyj", false);
        keyMap.put("cbfa_zdzxsc_fsyj", false);
        keyMap.put("cbfa_gbcsc_csyj", false);
        keyMap.put("cbfa_gbcsc_shyj", false);
        keyMap.put("cbfa_fgjzsp_spyj", false);
        xml.append(xmlBuildHelper.getSignToXml(proid,ServletActionContext.getRequest(),keyMap));
        String res = xmlBuildHelper.getPrintXml(xml.toString(),detailXml.toString());
        // The print XML is sent as GBK, so the printing client must read it with that charset.
        response.setContentType("text/xml; charset=GBK");
		PrintWriter out = response.getWriter();
		out.write(res);
		out.flush();
		out.close();
        // "none" has no mapped result, so Struts renders no view after the XML has been written
        // directly.
        return "none";
    }
    
    public String goPagePrintGg1Zstdfa() throws Exception {
        StringBuilder xml = new StringBuilder();
        StringBuilder detailXml = new StringBuilder();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        // Loads the memo for the land-requisition plan before it is serialised.
        openZctdfaSpBwd();
        xml.append(xmlBuildHelper.voToXml(zdggBwd));
        HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();
        keyMap.put("zctdfa_zdzxsc_cbyj", false);
        keyMap.put("zctdfa_zdzxsc_shyj", false);
        keyMap.put("zctdfa_zdzxsc_fsyj", false);
        keyMap.put("zctdfa_gbcsc_csyj", false);
        keyMap.put("zctdfa_gbcsc_shyj", false);
        keyMap.put("zctdfa_fgjzsp_spyj", false);
        xml.append(xmlBuildHelper.getSignToXml(proid,ServletActionContext.getRequest(),keyMap));
        String res = xmlBuildHelper.getPrintXml(xml.toString(),detailXml.toString());
        response.setContentType("text/xml; charset=GBK");
		PrintWriter out = response.getWriter();
		out.write(res);
		out.flush();
		out.close();
        return "none";
    }
    
    public String goPagePrintGg2Bcazfa() throws Exception {
        StringBuilder xml = new StringBuilder();
        StringBuilder detailXml = new StringBuilder();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        // Loads the compensation and resettlement memo before it is serialised.
        openBcazfaSpBwd();
        xml.append(xmlBuildHelper.voToXml(zdggBwd));
        HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();
        keyMap.put("bcazfa_zdzxsc_cbyj", false);
        keyMap.put("bcazfa_zdzxsc_shyj", false);
        keyMap.put("bcazfa_zdzxsc_fsyj", false);
        keyMap.put("bcazfa_gbcsc_csyj", false);
        keyMap.put("bcazfa_gbcsc_shyj", false);
        keyMap.put("bcazfa_fgjzsp_spyj", false);
        xml.append(xmlBuildHelper.getSignToXml(proid,ServletActionContext.getRequest(),keyMap));
        String res = xmlBuildHelper.getPrintXml(xml.toString(),detailXml.toString());
        response.setContentType("text/xml; charset=GBK");
		PrintWriter out = response.getWriter();
		out.write(res);
		out.flush();
		out.close();
        return "none";
    }
    
    public String goPagePrintGg2BcazfaCbb() throws Exception {
        StringBuilder xml = new StringBuilder();
        StringBuilder detailXml = new StringBuilder();
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        // Loads the contract-table memo before it is serialised. Its signature keys use the
        // bcazfacbb prefix.
        openBcazfaCbbSpBwd();
        xml.append(xmlBuildHelper.voToXml(zdggBwd));
        HashMap<String, Boolean> keyMap = new HashMap<String, Boolean>();
        keyMap.put("bcazfacbb_zdzxsc_cbyj", false);
        keyMap.put("bcazfacbb_zdzxsc_shyj", false);
        keyMap.put("bcazfacbb_zdzxsc_fsyj", false);
        keyMap.put("bcazfacbb_gbcsc_csyj", false);
        keyMap.put("bcazfacbb_gbcsc_shyj", false);
        keyMap.put("bcazfacbb_fgjzsp_spyj", false);
        xml.append(xmlBuildHelper.getSignToXml(proid,ServletActionContext.getRequest(),keyMap));
        String res = xmlBuildHelper.getPrintXml(xml.toString(),detailXml.toString());
        response.setContentType("text/xml; charset=GBK");
		PrintWriter out = response.getWriter();
		out.write(res);
		out.flush();
		out.close();
        return "none";
    }
}
