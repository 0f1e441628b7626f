/*
 * Serves the payment-notice screens: listing a project's notices, opening one for editing, saving
 * it with a recomputed total, and writing it out as print XML. Struts binds request parameters
 * into tzdId, proid and cwJftzd before an action method runs. The JSPs read the same fields back
 * through the getters. openRecord loads a notice or builds a new one with a fresh id, and
 * saveRecord looks the id up again to choose between insert and update.
 */
package cn.syvatec.buildland.web.action.caiwu;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.CwJftzd;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.Money;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

@Results(value = {
		@Result(name = "list", location = "/WEB-INF/views/caiwu/caiwu-jftzd-list.jsp"),
		@Result(name = "record", location = "/WEB-INF/views/caiwu/caiwu-jftzd-input.jsp")})
public class CwJftzdAction implements ServletRequestAware, ServletResponseAware{
	
	// Set through setServletRequest and setServletResponse; goPagePrint passes the request to the
	// signature XML builder and writes its output straight to the response.
	private HttpServletRequest request;
	private HttpServletResponse response;
    
    @Autowired
    BaseDao baseDao;
    
    private SplitParam splitParam;
    
    private String tzdId;
    
    private String proid;
    
    CwJftzd cwJftzd;
    
    // Spring bean named sfxmList, handed to the views through its getter.
    @Resource
    @Qualifier("sfxmList")
    List<PublicVo> sfxmList ;
    
	// Runs no query itself: it prepares the paged query get_CW_JFTZD filtered by PROID and passes
	// it to the list view through getSplitParam.
	public String execute() throws Exception {
		
    	HashMap param = new HashMap();
        param.put("PROID", proid);
        
        splitParam = new SplitParamImpl();
        splitParam.setQueryParam(param);
        splitParam.setQueryString("get_CW_JFTZD");
        return "list";
    }
	
	//打开缴费通知单
	public String openRecord() throws Exception {
		// A blank id means a new notice. A fresh UUID makes the lookup below find nothing, so a
		// new record carrying that id and proid is built.
		if(StringUtils.isBlank(tzdId)){
			tzdId = UUIDGenerator.generate();
		}
		cwJftzd = baseDao.getById(CwJftzd.class, tzdId);
		if(cwJftzd == null){
			cwJftzd = new CwJftzd();
			cwJftzd.setTzdId(tzdId);
			cwJftzd.setProid(proid);
		}
		return "record";
	}
	
	//保存缴费通知单
	public String saveRecord() throws Exception {
		
		// With a blank id nothing is saved and no JSON reply is written, though the action still
		// returns none.
		if (StringUtils.isNotBlank(cwJftzd.getTzdId())) {
			try {
				CwJftzd tempVo = baseDao.getById(CwJftzd.class,
						cwJftzd.getTzdId());
				// The total is set before either branch, so both insert and update store hj and
				// hjDx.
				getFyhj(cwJftzd);
				if (tempVo == null) {
					baseDao.save(cwJftzd);
				} else {
					baseDao.update(cwJftzd);
				}
				Struts2Utils
						.renderJson(CommonUtil.generateJsonResult(true, null,
								"保存成功！"));
			} catch (Exception e) {
				Struts2Utils
						.renderJson(CommonUtil.generateJsonResult(false, null,
								"保存失败！"));
			}
		}
		return "none";
	}
	
	// Sums je1 to je6, skipping nulls, and writes the result to the action's cwJftzd field rather
	// than to the argument; saveRecord passes that same field. Example: je1=100, je3=50.5 and the
	// rest null give hj=150.5, and hjDx becomes Money.NumToRMBStr(150.5) followed by 圆. When hj is
	// 0, hjDx is an empty string.
	private void getFyhj(CwJftzd jftzd) throws Exception{
		
		Double hj = 0d;
		if(jftzd.getJe1() != null){
			hj += jftzd.getJe1();
		}
		if(jftzd.getJe2() != null){
			hj += jftzd.getJe2();
		}
		if(jftzd.getJe3() != null){
			hj += jftzd.getJe3();
		}
		if(jftzd.getJe4() != null){
			hj += jftzd.getJe4();
		}
		if(jftzd.getJe5() != null){
			hj += jftzd.getJe5();
		}
		if(jftzd.getJe6() != null){
			hj += jftzd.getJe6();
		}
		cwJftzd.setHj(hj);
		Money money=new Money();
		cwJftzd.setHjDx(hj==0?"":money.NumToRMBStr(hj)+"圆");
	}
	
	//打开打印单据
	public String goPagePrint() throws Exception{
		StringBuilder xml = new StringBuilder();
		XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
		// An unknown id still prints, with an empty notice.
		cwJftzd = baseDao.getById(CwJftzd.class, tzdId);
		if(cwJftzd==null){
			cwJftzd = new CwJftzd();
		}
		xml.append(xmlBuildHelper.voToXml(cwJftzd));
		HashMap<String,Boolean> keyMap = new HashMap<String,Boolean>();
		keyMap.put("jbrSign", false);
		keyMap.put("shSign", false);
		// The signature XML is appended twice: once as built, and once below with each _PIC
		// renamed _PIC_OTHER, so the template gets a second copy of the same entries.
		xml.append(xmlBuildHelper.getSignToXml(tzdId,request,keyMap));
		String picInfo = xmlBuildHelper.getSignToXml(tzdId,request,keyMap);
		picInfo = picInfo.toString().replace("_PIC", "_PIC_OTHER");
		xml.append(picInfo);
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

	public SplitParam getSplitParam() {
		return splitParam;
	}

	public void setSplitParam(SplitParam splitParam) {
		this.splitParam = splitParam;
	}

	public String getTzdId() {
		return tzdId;
	}

	public void setTzdId(String tzdId) {
		this.tzdId = tzdId;
	}

	public String getProid() {
		return proid;
	}

	public void setProid(String proid) {
		this.proid = proid;
	}

	public CwJftzd getCwJftzd() {
		return cwJftzd;
	}

	public void setCwJftzd(CwJftzd cwJftzd) {
		this.cwJftzd = cwJftzd;
	}

	public List<PublicVo> getSfxmList() {
		return sfxmList;
	}

	public void setSfxmList(List<PublicVo> sfxmList) {
		this.sfxmList = sfxmList;
	}

	
}
