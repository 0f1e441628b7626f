/*
 * Serves the Struts pages for a report record (GyCrcbb) keyed by a project id: a list page, three
 * input forms, a JSON save, a small JSON lookup and a printable XML. The open* actions set cbbtype
 * and a number prefix, then call initInfo. initInfo loads or creates the record under proid, fills
 * empty area fields from the survey plot model, and prepares file-center storage for attachments.
 * The form posts the bound gyCrcbb back to saveCrcbbRecord, which updates it in place. Request
 * parameters reach proid, crcbbId and gyCrcbb through setters, so each action reads them as
 * already bound before it runs.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.GyCrcbb;
import cn.syvatec.buildland.entity.GyCrgyKz;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.PublicVo;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.model.PlotAreaModel;
import cn.syvatec.buildland.print.XMLBuildHelper;
import cn.syvatec.buildland.service.BlSurveyBoundService;
import cn.syvatec.buildland.service.GyCrcbbService;
import cn.syvatec.buildland.service.GyCrgyKzService;
import cn.syvatec.buildland.service.GyDicSerivce;
import cn.syvatec.buildland.service.GyGdxmService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.FileUtil;
import cn.syvatec.buildland.utils.PlatformHelper;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.web.SplitParam;
import com.gtis.web.SplitParamImpl;

import java.io.PrintWriter;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Maps the result names returned by the actions to their JSP views; saveCrcbbRecord,
 * getBusiJSONProperty and goPagePrint write the response themselves and return "none", which has
 * no entry here.
 */
@Results({
		@Result(name = "success", location = "/WEB-INF/views/landsource/churang/churang-crcbb-list.jsp"),
		@Result(name = "crcbbJY", location = "/WEB-INF/views/landsource/churang/crcbbJingYingInput.jsp"),
		@Result(name = "crcbbGY", location = "/WEB-INF/views/landsource/churang/crcbbGongYeInput.jsp"),
		@Result(name = "cbcpbHB", location = "/WEB-INF/views/landsource/churang/hbcbbHuaBoInput.jsp"),
})
public class GyCrcbbAction {

	@Autowired
	private BaseDao baseDao;
	@Autowired
	GyGdxmService gyGdxmService;
	@Autowired
	GyDicSerivce gyDicSerivce;
	@Autowired
	GyCrgyKzService crgyKzService;
	@Autowired
	GyCrcbbService gyCrcbbService;
	@Autowired
	BlSurveyBoundService blSurveyBoundService;

	// Lookup lists injected by bean name and exposed through getters so the views can read them.
	@Resource
	@Qualifier("maxMinTypeList")
	List<PublicVo> maxMinTypeList;
	@Resource
	@Qualifier("yearList")
	List<PublicVo> yearList;
	@Resource
	@Qualifier("gdtjList")
	List<PublicVo> gdtjList;
	@Resource
	@Qualifier("crType")
	List<PublicVo> crType;
	@Resource
	@Qualifier("tdytType")
	List<PublicVo> tdytType;


	// Record id; initInfo always makes it equal to proid, while goPagePrint uses whatever value
	// the request bound for the signature lookup.
	private String crcbbId;
	private String proid;
	private SplitParam splitParam;
	private String cbbtype;
	private GyCrcbb gyCrcbb;
	// Attachment folder id; createFileCenterNode sets it first, and initInfo then overwrites it
	// with the id returned for the attachment folder.
	private int nodeId;
	// Access token for the project node, left unchanged when the file-center call fails.
	private String token;

	// Prepares the paging query for the list page: the named query "getGyCrcbb" with an empty
	// parameter map, so the list is not filtered here.
	public String execute() throws Exception{
		splitParam = new SplitParamImpl();
		HashMap param = new HashMap();
		splitParam.setQueryParam(param);
		splitParam.setQueryString("getGyCrcbb");
		return "success";
	}



	// cbbtype must be set before initInfo because a newly created record copies it along with the
	// prefix; an existing record keeps its stored type and prefix.
	public String openJYRecord() throws Exception{
		String bhOne = PlatformHelper.getConfigSubcode() + "经出";
		this.cbbtype = "经营";
		initInfo(bhOne);
		return "crcbbJY";
	}

	public String openGYRecord() throws Exception{
		String bhOne = PlatformHelper.getConfigSubcode() + "工出";
		this.cbbtype = "工业";
		initInfo(bhOne);
		return "crcbbGY";
	}

	// Same flow as the other two forms, but with its own prefix, type and view, plus default
	// remark text.
	public String openHBRecord() throws Exception{
		String bhOne = PlatformHelper.getConfigSubcode() + "政地供字";
		this.cbbtype = "划拨";
		initInfo(bhOne);
		// Default text for the two remark fields is filled only when blank, so text a user has
		// edited and saved is shown unchanged on reopen.
		if(StringUtils.isBlank(gyCrcbb.getBz1())){
			gyCrcbb.setBz1("一、拟供地依据：\n 1、用地单位申请；\n 2、项目批准文件；\n 3、规划部门批准文件；\n 4、法人代表身份证明、组织机构代码证；\n 5、拟供建设用地批准依据、划拨用地界址图；");
		}
		if(StringUtils.isBlank(gyCrcbb.getBz2())){
			gyCrcbb.setBz2("二、拟供地方式：\n该单位的  项目属  性质， 建议采用划拨方式供地。供地面积  公顷， 土地用途为  。");
		}
		return "cbcpbHB";
	}

	// Loads the record whose id equals proid, or creates and saves one with the given prefix,
	// cbbtype and the current year as its second number part; then it fills area fields and sets
	// up attachment storage. When no proid is bound, a fresh UUID starts a new record and becomes
	// both crcbbId and proid.
	private void initInfo(String bhOne) throws Exception{


		if(StringUtils.isBlank(proid)){
			proid = UUIDGenerator.generate();
		}

		crcbbId = proid;
		gyCrcbb = baseDao.getById(GyCrcbb.class, crcbbId);
		if(gyCrcbb == null){
			gyCrcbb = new GyCrcbb();
			gyCrcbb.setCrcbbId(crcbbId);
			gyCrcbb.setProid(proid);
			gyCrcbb.setCbbtype(cbbtype);
			gyCrcbb.setBhOne(bhOne);
			// The year string is parsed to an int, so a non-numeric value would throw
			// NumberFormatException and the form would not open.
			gyCrcbb.setBhTwo(Integer.parseInt(CalendarUtil.getCurrYear()));

			baseDao.save(gyCrcbb);
		}

		// Areas come from the survey bounds of the same project; with no survey data the area
		// fields stay as stored, which is null for a new record.
		PlotAreaModel plotAreaModel = blSurveyBoundService.getPlotAreaModelByProId(crcbbId);
		if(plotAreaModel != null){
			// Sets the area unit before any sum is taken, so every total below is computed in that
			// unit.
			plotAreaModel.setAreaUnit(1);
			Double crtdsl = plotAreaModel.getAreaBydlmAndqsxz(null, true, true);//拟出让土地 面积 求和

			Double gd = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.GD_DLDM_11, true, true);//耕地面积 求和
			Double yd = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.GD_DLDM_12, true, true);//园地面积 求和
			Double czczjgkyd = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD_CZCJGKYD, true, true);//城镇村及工矿用地面积 求和
			Double sy = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.DLDM_JSYD_SYJSLSSYD, true, true); //水域及水利设施用地面积 求和
			Double ld = plotAreaModel.getAreaBydlmAndqsxz(DlbmModel.GD_DLDM_13, true, true);//林地面积 求和
			Double jthj = plotAreaModel.getAreaBydlmAndqsxz(null, false, true);//集体土地合计
			Double gyhj = plotAreaModel.getAreaBydlmAndqsxz(null, true, false);//国有土地合计


			// Each field is filled only while null, so a stored value, including one a user
			// changed or a stored 0.0, wins over the survey sum.
			if(gyCrcbb.getCrtdsl() == null) {
				gyCrcbb.setCrtdsl(crtdsl);
			}

			if(gyCrcbb.getTdxzZyjttd()==null){
				gyCrcbb.setTdxzZyjttd(jthj);
			}
			if(gyCrcbb.getTdxzGytd()==null){
				gyCrcbb.setTdxzGytd(gyhj);
			}

			if(gyCrcbb.getTdxzGd()==null){
				gyCrcbb.setTdxzGd(gd);//耕地
			}
			if(gyCrcbb.getTdxzYd()==null){
				gyCrcbb.setTdxzYd(yd);//园地
			}
			if(gyCrcbb.getTdxzCzcz()==null){
				gyCrcbb.setTdxzCzcz(czczjgkyd);//城镇村及工矿用地
			}
			if(gyCrcbb.getTdxzSy()==null){
				gyCrcbb.setTdxzSy(sy);//水域及水利设施用地
			}
			if(gyCrcbb.getTdxzLd()==null){
				gyCrcbb.setTdxzLd(ld);//林地
			}

		}

		// When tdbh is blank it is filled from the platform's project name for proid.
		if(StringUtils.isBlank(gyCrcbb.getTdbh())){
			gyCrcbb.setTdbh(PlatformHelper.getProNameByProId(proid));
		}

		// createFileCenterNode sets nodeId and token; the next line replaces nodeId with the id of
		// the attachment folder under proid, so the form receives that folder's id.
		createFileCenterNode(proid);
		nodeId = FileUtil.createFileCenterFolder(proid, "呈报表附件");

	}

	// Persists the form-bound record through update only, so it needs a crcbbId, which the open*
	// forms carry over from initInfo. Without one, nothing is written and no JSON is rendered.
	// Success or failure is reported as a JSON result with a message, and the exception is only
	// printed.
	public String saveCrcbbRecord() throws Exception{
		if(gyCrcbb != null && StringUtils.isNotBlank(gyCrcbb.getCrcbbId())) {
			try{
				baseDao.update(gyCrcbb);
				Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, "保存成功！"), new String[0]);
			}catch (Exception e){
				e.printStackTrace();
				Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, "保存失败！"), new String[0]);
			}
		}

		// "none" tells Struts that no view follows, since the JSON has already been written.
		return "none";
	}



    // Looks up the record whose id is proid and returns its tdbh as DKMC and the configured region
    // code, cut to six characters, as XZQDM. The JSON is URL-encoded before writing. For example,
    // an unknown proid gives the empty map {} sent as %7B%7D, and a code 320102001 is sent as
    // 320102.
    public String getBusiJSONProperty() throws Exception {
        HashMap<String, String> param = new HashMap<String, String>();
        gyCrcbb = baseDao.getById(GyCrcbb.class, proid);
        if (gyCrcbb != null) {
            param.put("DKMC", gyCrcbb.getTdbh());
        	String xzqdm = PlatformHelper.getConfigXzqdm();
        	if(StringUtils.isNotBlank(xzqdm) && xzqdm.length() > 6){
        		xzqdm = xzqdm.substring(0,6);
        	}
        	if(StringUtils.isBlank(xzqdm))
        		xzqdm = PlatformHelper.getConfigXzqdm();
            param.put("XZQDM", xzqdm);
        }

        ServletActionContext.getResponse().setContentType("text/html;charset=utf-8");
        PrintWriter out = ServletActionContext.getResponse().getWriter();
        out.print(URLEncoder.encode(JSONUtil.serialize(param), "UTF-8"));
        out.flush();
        out.close();
        return "none";
    }



	private String organizePmjz(){
		String tempPmjz = "";
		return tempPmjz;
	}
	// Builds the print XML from the record found by proid, or from an empty one, after passing it
	// through PublicUtil.initObj. XMLBuildHelper converts it, and signature data for crcbbId is
	// appended. The crfs and ghyt codes are swapped for their dictionary names before conversion,
	// so the print shows names rather than codes.
	public String goPagePrint() throws Exception{
		XMLBuildHelper xmlBuildHelper = new XMLBuildHelper();
		StringBuilder xml=new StringBuilder();
		GyCrcbb crcbb=gyCrcbbService.findGyCrcbbByProid(proid);
		if(crcbb==null){
			crcbb=new GyCrcbb();
		}
		crcbb=(GyCrcbb)PublicUtil.initObj(crcbb, true, true, true);
		if(StringUtils.isNotBlank(crcbb.getCrfs())){
			crcbb.setCrfs(gyDicSerivce.queryCrTypemc(crcbb.getCrfs()));
		}
		if(StringUtils.isNotBlank(crcbb.getGhyt())){
			crcbb.setGhyt(gyDicSerivce.queryTdytmc(crcbb.getGhyt()));
		}
		xml.append(xmlBuildHelper.voToXml(crcbb));

		// Signature keys passed to getSignToXml, each mapped to false, grouped as the comments
		// below mark.
		HashMap<String,Boolean> keyMap=new HashMap<String,Boolean>();
		keyMap.put("cbr", false);
		//国土资源局意见
		keyMap.put("tdjyjbsign", false);
		keyMap.put("tdjyfzsign", false);

		keyMap.put("ldscsign", false);
		keyMap.put("tdlyksign", false);
		keyMap.put("gtzyjsbsign", false);
		//当地政府意见
		keyMap.put("szffgldsign", false);
		keyMap.put("szfpzsign", false);
		xml.append(xmlBuildHelper.getSignToXml(crcbbId, ServletActionContext.getRequest(),keyMap));

		String res = xmlBuildHelper.getPrintXml(xml.toString());
		// The XML is written with the GBK charset, unlike the UTF-8 JSON responses in this class.
		ServletActionContext.getResponse().setContentType("text/xml; charset=GBK");
        PrintWriter out = ServletActionContext.getResponse().getWriter();
        out.write(res);
        out.flush();
        out.close();
		return "none";
	}


	// Builds data elements for the first print page from the GyGdxm found by proid. dkmc holds its
	// XmMc or stays empty, crcbbdate stays empty, and nothing is appended when proid is null or
	// empty.
	private StringBuilder createFirstPageXml(String proid) throws Exception{
		StringBuilder xml = new StringBuilder();
		String xmmc = "";
		String crcbdate = "";
		if(proid!=null&&!"".equals(proid)){
			gyCrcbbService.findGyCrcbbByProid(proid);
			GyGdxm tempGdxm = gyGdxmService.findByProid(proid);
			if(tempGdxm!=null&&tempGdxm.getXmMc()!=null){
				xmmc = tempGdxm.getXmMc();
			}
			xml.append("<data name=\"dkmc\" type=\"String\">" + xmmc + "</data>");
			xml.append("<data name=\"crcbbdate\" type=\"String\">" + crcbdate + "</data>");
		}
		return xml;
	}

	private StringBuilder createSecondPageXml(String proid){
		StringBuilder xml = new StringBuilder();

		return xml;
	}

	// Builds data elements from the GyGdxm record for proid. Each value starts empty and is
	// replaced only when the matching field is non-null, so a missing record still yields every
	// element with empty text.
	private StringBuilder createThirdPageXml(String proid) throws Exception{
		StringBuilder xml = new StringBuilder();
		String sbdw = "";
		String dkmc = "";
		String crtdsl = "";
		String gdtj = "";
		String crcbbza = "";

		String qs_hj_jt = "";
		String qs_hj_gy = "";
		String qs_nyd_gd_hj = "";
		String qs_nyd_yd_hj = "";
		String qs_jsyd_jmd_hj = "";
		String qs_jsyd_slss_hj = "";
		String qs_nyd_ld_hj = "";
		String qs_hj = "";
		String east = "";
		String west = "";
		String south = "";
		String north = "";

		String tdzl = "";
		String gdzmj = "";
		String tdyt = "";
		String remisstype = "";
		if(proid!=null&&!"".equals(proid)){
			gyCrcbbService.findGyCrcbbByProid(proid);
			GyGdxm tempGdxm = gyGdxmService.findByProid(proid);
			if(tempGdxm!=null){
				if(tempGdxm.getLandUser()!=null){
					sbdw = tempGdxm.getLandUser();
				}
				if(tempGdxm.getXmMc()!=null){
					dkmc = tempGdxm.getXmMc();
				}
				if(tempGdxm.getGyMj()!=null){
					crtdsl = tempGdxm.getGyMj().toString();
				}
				if(tempGdxm.getGdZmj()!=null){
					gdzmj = String.valueOf(tempGdxm.getGdZmj());
				}
				if(tempGdxm.getTdYt()!=null){
					tdyt = tempGdxm.getTdYt();
				}
				if(tempGdxm.getTdZl()!=null){
					tdzl = tempGdxm.getTdZl();
				}
				if(tempGdxm.getRemiseType()!=null){
					remisstype = tempGdxm.getRemiseType();
				}

			}
			xml.append("<data name=\"remisstype\" type=\"String\">" + remisstype + "</data>");
			xml.append("<data name=\"tdyt\" type=\"String\">" + tdyt + "</data>");
			xml.append("<data name=\"gdzmj\" type=\"String\">" + gdzmj + "</data>");
			xml.append("<data name=\"tdzl\" type=\"String\">" + tdzl + "</data>");
			xml.append("<data name=\"sbdw\" type=\"String\">" + sbdw + "</data>");
			xml.append("<data name=\"dkmc\" type=\"String\">" + dkmc + "</data>");
			xml.append("<data name=\"crtdsl\" type=\"String\">" + crtdsl + "</data>");
			xml.append("<data name=\"gdtj\" type=\"String\">" + gdtj + "</data>");
			xml.append("<data name=\"crcbbza\" type=\"String\">" + crcbbza + "</data>");

			xml.append("<data name=\"qs_hj\" type=\"String\">" + qs_hj + "</data>");
			xml.append("<data name=\"qs_nyd_ld_hj\" type=\"String\">" + qs_nyd_ld_hj + "</data>");
			xml.append("<data name=\"qs_jsyd_slss_hj\" type=\"String\">" + qs_jsyd_slss_hj + "</data>");
			xml.append("<data name=\"qs_jsyd_jmd_hj\" type=\"String\">" + qs_jsyd_jmd_hj + "</data>");
			xml.append("<data name=\"qs_nyd_yd_hj\" type=\"String\">" + qs_nyd_yd_hj + "</data>");
			xml.append("<data name=\"qs_nyd_gd_hj\" type=\"String\">" + qs_nyd_gd_hj + "</data>");
			xml.append("<data name=\"qs_hj_gy\" type=\"String\">" + qs_hj_gy + "</data>");
			xml.append("<data name=\"qs_hj_jt\" type=\"String\">" + qs_hj_jt + "</data>");

			xml.append("<data name=\"east\" type=\"String\">" + east + "</data>");
			xml.append("<data name=\"west\" type=\"String\">" + west + "</data>");
			xml.append("<data name=\"south\" type=\"String\">" + south + "</data>");
			xml.append("<data name=\"north\" type=\"String\">" + north + "</data>");
		}


		return xml;
	}
	// Same pattern for the fourth page, drawing on both the GyGdxm and the GyCrgyKz records found
	// by proid. Fields with no source stay empty, and numeric fields are written with toString.
	private StringBuilder createFouthPageXml(String proid) throws Exception{
		StringBuilder xml = new StringBuilder();
		String yb = "";
		String fdmc = "";
		String fddz = "";
		String frdb = "";
		String czdh = "";
		String crfs = "";
		String ghyt = "";
		String jcsswcnx = "";
		String jsxmwcnx = "";
		String zjzmj = "";
		String maxrjl = "";
		String minrjl = "";
		String maxjzmd = "";
		String minjzmd = "";
		String maxlhl = "";
		String minlhl = "";
		String crqsj = "";
		String fkfs = "";
		String crdj = "";
		String tdsyfbz = "";
		String fkbz = "";
		String crnx = "";
		String xmtzze = "";
		String crcbbzb = "";
		String cbbwh = "";
		if(proid!=null&&!"".equals(proid)){
			gyCrcbbService.findGyCrcbbByProid(proid);
			GyGdxm tempGdxm = gyGdxmService.findByProid(proid);

			if(tempGdxm!=null){
				if(tempGdxm.getRemiseType()!=null){
					crfs = tempGdxm.getRemiseType();
				}
				if(tempGdxm.getTdYt()!=null){
					ghyt = tempGdxm.getTdYt();
				}
				if(tempGdxm.getMaxRjl()!=null){
					maxrjl = tempGdxm.getMaxRjl().toString();
				}
				if(tempGdxm.getMinRjl()!=null){
					minrjl = tempGdxm.getMinRjl().toString();
				}
				if(tempGdxm.getMaxJzMd()!=null){
					maxjzmd = tempGdxm.getMaxJzMd().toString();
				}
				if(tempGdxm.getMinJzMd()!=null){
					minjzmd = tempGdxm.getMinJzMd().toString();
				}
				if(tempGdxm.getMaxLhl()!=null){
					maxlhl = tempGdxm.getMaxLhl().toString();
				}
				if(tempGdxm.getMinLhl()!=null){
					minlhl = tempGdxm.getMinLhl().toString();
				}
				if(tempGdxm.getJe()!=null){
					crqsj = tempGdxm.getJe().toString();
				}
				if(tempGdxm.getCrNx()!=null){
					crnx = tempGdxm.getCrNx().toString();
				}


			}

			// The GyCrgyKz lookup is keyed by the same proid, passed as its gy id.
			GyCrgyKz tempCrgyKz = crgyKzService.findByGyId(proid);
			if(tempCrgyKz!=null){
				if(tempCrgyKz.getSrr()!=null){
					fdmc = tempCrgyKz.getSrr();
				}
				if(tempCrgyKz.getSrrDz()!=null){
					fddz = tempCrgyKz.getSrrDz();
				}
				if(tempCrgyKz.getSrrDh()!=null){
					czdh = tempCrgyKz.getSrrDh();
				}
				if(tempCrgyKz.getSrrYb()!=null){
					yb = tempCrgyKz.getSrrYb();
				}
				if(tempCrgyKz.getZfXx()!=null){
					fkfs = tempCrgyKz.getZfXx();
				}
				if(tempCrgyKz.getDwJe()!=null){
					crdj = tempCrgyKz.getDwJe().toString();
				}

			}
			xml.append("<data name=\"fdmc\" type=\"String\">" + fdmc + "</data>");
			xml.append("<data name=\"fddz\" type=\"String\">" + fddz + "</data>");
			xml.append("<data name=\"frdb\" type=\"String\">" + frdb + "</data>");
			xml.append("<data name=\"czdh\" type=\"String\">" + czdh + "</data>");
			xml.append("<data name=\"yb\" type=\"String\">" + yb + "</data>");
			xml.append("<data name=\"crfs\" type=\"String\">" + crfs + "</data>");
			xml.append("<data name=\"ghyt\" type=\"String\">" + ghyt + "</data>");
			xml.append("<data name=\"jcsswcnx\" type=\"String\">" + jcsswcnx + "</data>");
			xml.append("<data name=\"jsxmwcnx\" type=\"String\">" + jsxmwcnx + "</data>");
			xml.append("<data name=\"zjzmj\" type=\"String\">" + zjzmj + "</data>");
			xml.append("<data name=\"maxrjl\" type=\"String\">" + maxrjl + "</data>");
			xml.append("<data name=\"minrjl\" type=\"String\">" + minrjl + "</data>");
			xml.append("<data name=\"maxjzmd\" type=\"String\">" + maxjzmd + "</data>");

			xml.append("<data name=\"minjzmd\" type=\"String\">" + minjzmd + "</data>");
			xml.append("<data name=\"maxlhl\" type=\"String\">" + maxlhl + "</data>");
			xml.append("<data name=\"minlhl\" type=\"String\">" + minlhl + "</data>");
			xml.append("<data name=\"crqsj\" type=\"String\">" + crqsj + "</data>");
			xml.append("<data name=\"fkfs\" type=\"String\">" + fkfs + "</data>");

			xml.append("<data name=\"crdj\" type=\"String\">" + crdj + "</data>");
			xml.append("<data name=\"tdsyfbz\" type=\"String\">" + tdsyfbz + "</data>");
			xml.append("<data name=\"fkbz\" type=\"String\">" + fkbz + "</data>");
			xml.append("<data name=\"crnx\" type=\"String\">" + crnx + "</data>");
			xml.append("<data name=\"xmtzze\" type=\"String\">" + xmtzze + "</data>");
			xml.append("<data name=\"crcbbzb\" type=\"String\">" + crcbbzb + "</data>");
			xml.append("<data name=\"cbbwh\" type=\"String\">" + cbbwh + "</data>");

		}

		return xml;
	}



	// Finds the node named by proID in the "WORK_FLOW_STUFF" workspace and stores its id and
	// access token on the action. Any exception is printed and swallowed so the form still opens,
	// and nodeId and token then keep their previous values.
	private void createFileCenterNode(String proID) throws Exception {
		Space space = null;
		try {
			space = nodeService.getWorkSpace("WORK_FLOW_STUFF", true);
			Node prjNode = nodeService.getNode(space.getId(), proID, true);
			prjNode.getId();
			this.nodeId = prjNode.getId();
			this.token = nodeService.getToken(prjNode);
		} catch (Exception e) {
			System.out.println("文件中心异常：" + e.getMessage());
		}
	}

	// Injected by bean name and used only by createFileCenterNode.
	@Resource
	@Qualifier("NodeService")
	private NodeService nodeService;


	public String getCrcbbId() {
		return crcbbId;
	}

	public void setCrcbbId(String crcbbId) {
		this.crcbbId = crcbbId;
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

	public String getCbbtype() {
		return cbbtype;
	}

	public void setCbbtype(String cbbtype) {
		this.cbbtype = cbbtype;
	}
	public GyCrcbb getGyCrcbb() {
		return gyCrcbb;
	}
	public void setGyCrcbb(GyCrcbb gyCrcbb) {
		this.gyCrcbb = gyCrcbb;
	}


	public List<PublicVo> getMaxMinTypeList() {
		return maxMinTypeList;
	}

	public void setMaxMinTypeList(List<PublicVo> maxMinTypeList) {
		this.maxMinTypeList = maxMinTypeList;
	}

	public List<PublicVo> getCrType() {
		return crType;
	}

	public void setCrType(List<PublicVo> crType) {
		this.crType = crType;
	}

	public List<PublicVo> getTdytType() {
		return tdytType;
	}

	public void setTdytType(List<PublicVo> tdytType) {
		this.tdytType = tdytType;
	}

	public int getNodeId() {
		return nodeId;
	}

	public void setNodeId(int nodeId) {
		this.nodeId = nodeId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public List<PublicVo> getYearList() {
		return yearList;
	}

	public void setYearList(List<PublicVo> yearList) {
		this.yearList = yearList;
	}

	public List<PublicVo> getGdtjList() {
		return gdtjList;
	}

	public void setGdtjList(List<PublicVo> gdtjList) {
		this.gdtjList = gdtjList;
	}
}
