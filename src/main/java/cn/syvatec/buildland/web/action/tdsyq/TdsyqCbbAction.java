/*
 * Opens, saves and prints a report form record for a case identified by proid. Both open methods
 * call initInfo with a number prefix and default attachment text, then forward to their own JSP.
 * initInfo loads the record whose id equals proid, or creates and saves one. saveRecord updates
 * the record bound from the form, and goPagePrint reloads it by syqCbbId and writes print XML
 * straight to the response.
 */
package cn.syvatec.buildland.web.action.tdsyq;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GySyqCbb;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.GyDicSerivce;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PlatformHelper;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

@Results({
        @Result(name = "bbcrcbb", location = "/WEB-INF/views/tdsyq/tdsyq-bbcr-cbb.jsp"),
        @Result(name = "ytbgcbb", location = "/WEB-INF/views/tdsyq/tdsyq-ytbg-cbb.jsp")
})
public class TdsyqCbbAction {

	@Autowired
	BaseDao baseDao;
	@Autowired
	GyDicSerivce gyDicSerivce;
	// List beans supplied by the Spring container under these qualifier names; the views reach
	// them through their getters.
	@Resource
	@Qualifier("gyfsType")
	List<PublicVo> gyfsType;
	@Resource
	@Qualifier("tdytType")
	List<PublicVo> tdytType;
	private String proid;
	private String syqCbbId;
	private GySyqCbb gySyqCbb;



	public String execute() throws Exception {
		return "success";
	}

	public String openSyqbbcrInput() throws Exception {
		// The prefix is the configured subcode followed by a fixed label. It is stored only when
		// initInfo creates the record.
		String bhOne=PlatformHelper.getConfigSubcode()+"国土补";
		String xgqksm="呈报附件：\n  1.出让申请。\n  2.市规划局补办出让审批表。\n  3.国有土地使用证复印件。\n  4.房产证复印件。\n  5.土地估价结果一览表等。";
		initInfo(bhOne,xgqksm);
		return "bbcrcbb";
	}

	public String openSyqytbgInput() throws Exception {
		String bhOne=PlatformHelper.getConfigSubcode()+"国土用途变更";
		String xgqksm="呈报附件：\n  1.市规划局意见。\n  2.用途变更申请。\n  3.国有土地使用证复印件。\n  4.建筑面积统计表等。";
		initInfo(bhOne,xgqksm);
		return "ytbgcbb";
	}

	// Uses proid as the record id, so one case maps to a single record id. A new record gets
	// bhOne, the current year parsed with Integer.parseInt as bhTwo, and the given attachment
	// text, and is then saved. An existing record keeps its stored values, and the arguments are
	// not applied to it.
	private void initInfo(String bhOne,String xgqksm){
		if(StringUtils.isBlank(proid)){
			proid = UUIDGenerator.generate();
		}
		this.syqCbbId=proid;
		gySyqCbb=baseDao.getById(GySyqCbb.class,syqCbbId);
		if(gySyqCbb==null){
			gySyqCbb=new GySyqCbb();
			gySyqCbb.setSyqCbbId(syqCbbId);
			gySyqCbb.setProid(proid);
			gySyqCbb.setBhOne(bhOne);
			gySyqCbb.setBhTwo(Integer.parseInt(CalendarUtil.getCurrYear()));
			gySyqCbb.setXgqksm(xgqksm);
			baseDao.save(gySyqCbb);
		}
		// The land-use-right holder defaults to the project name looked up from proid. It is set
		// after any save call in this method and reaches the page through getGySyqCbb.
		if(StringUtils.isBlank(gySyqCbb.getTdsyqr())){
			gySyqCbb.setTdsyqr(PlatformHelper.getProNameByProId(proid));
		}
	}

	// Runs only when the bound record carries a non-blank id; otherwise no JSON is rendered at
	// all. Either way the result name is "none", because any reply is written directly.
	public String saveRecord() throws Exception{
		if(gySyqCbb!=null&& StringUtils.isNotBlank(gySyqCbb.getSyqCbbId())){
			try {
				baseDao.update(gySyqCbb);
				Struts2Utils.renderJson(CommonUtil.generateJsonResult(true,null,"保存成功！"));
			}catch (Exception e){
				Struts2Utils.renderJson(CommonUtil.generateJsonResult(false,null,"保存失败！"));
			}
		}
		return "none";
	}

    public String goPagePrint() throws Exception {
        XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
        // A missing record is replaced by an empty one, so printing still produces XML.
        gySyqCbb=baseDao.getById(GySyqCbb.class,syqCbbId);
		if(gySyqCbb==null){
			gySyqCbb=new GySyqCbb();
		}
		// Replaces the stored codes for acquisition method and both land uses with their
		// dictionary names before the object is turned into XML, so the print shows names.
		gySyqCbb.setQdfs(gyDicSerivce.queryGyfsmc(gySyqCbb.getQdfs()));
		gySyqCbb.setYyt(gyDicSerivce.queryTdytmc(gySyqCbb.getYyt()));
		gySyqCbb.setBghty(gyDicSerivce.queryTdytmc(gySyqCbb.getBghty()));
		StringBuilder xml = new StringBuilder();
        xml.append(xmlBuildHelper.voToXml(gySyqCbb));
        // Signature keys for the print. Each is passed with false to getSignToXml together with
        // the record id.
        HashMap<String,Boolean> keyMap=new HashMap<String,Boolean>();
		keyMap.put("tdjyjbsign",false);
		keyMap.put("tdjyfzsign",false);
		keyMap.put("ldscsign",false);
		keyMap.put("tdlyksign",false);
		keyMap.put("tdlykFgld",false);
		keyMap.put("gtzyjsbsign",false);
		keyMap.put("szfpzsign",false);
        xml.append(xmlBuildHelper.getSignToXml(syqCbbId,ServletActionContext.getRequest(),keyMap));
        String res = xmlBuildHelper.getPrintXml(xml.toString());
        // The XML is written with a GBK content type and the writer is closed here, so the action
        // returns "none" instead of a view.
        ServletActionContext.getResponse().setContentType("text/xml; charset=GBK");
        PrintWriter out = ServletActionContext.getResponse().getWriter();
        out.write(res);
        out.flush();
        out.close();
        return "none";
    }

	public String getProid() {
		return proid;
	}

	public void setProid(String proid) {
		this.proid = proid;
	}

	public GySyqCbb getGySyqCbb() {
		return gySyqCbb;
	}

	public void setGySyqCbb(GySyqCbb gySyqCbb) {
		this.gySyqCbb = gySyqCbb;
	}

	public String getSyqCbbId() {
		return syqCbbId;
	}

	public void setSyqCbbId(String syqCbbId) {
		this.syqCbbId = syqCbbId;
	}

	public List<PublicVo> getGyfsType() {
		return gyfsType;
	}

	public void setGyfsType(List<PublicVo> gyfsType) {
		this.gyfsType = gyfsType;
	}

	public List<PublicVo> getTdytType() {
		return tdytType;
	}

	public void setTdytType(List<PublicVo> tdytType) {
		this.tdytType = tdytType;
	}
}
