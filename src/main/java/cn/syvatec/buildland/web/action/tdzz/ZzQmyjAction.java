/*
 * Struts action that records batch signature opinions and copies them onto every matching project.
 * A batch record, keyed by region code, project types and year, is stored as ZzPlqmyj when
 * busiType is "rk" or ZzPlqmyjb when it is "ys". openRecord loads or creates that record and sets
 * the sign flags from the user's roles. saveRecord updates it, queries the matching project ids
 * and starts threads that copy each signature to every project through updateSignVo. openPrint
 * returns the same project ids for printing, and deleteRecord removes batch records by id.
 */
package cn.syvatec.buildland.web.action.tdzz;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.ZzPlqmyj;
import cn.syvatec.buildland.entity.ZzPlqmyjb;
import cn.syvatec.buildland.service.BlSupplyTilthCensorService;
import cn.syvatec.buildland.service.ZzProjService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.PublicUtil;
import cn.syvatec.buildland.web.action.word.PlatformUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.generic.util.Struts2Utils;
import com.gtis.plat.service.SysSignService;
import com.gtis.plat.service.SysWorkFlowDefineService;
import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfRoleVo;
import com.gtis.plat.vo.PfSignVo;
import cn.syvatec.buildland.web.util.SessionUtil;
import com.gtis.web.SplitParam;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * @Description:  整治签名意见录入Action
 */
@Results({
	@Result(name = "recordInput", location = "/WEB-INF/views/tdzz/zz-qmyj-input.jsp"),
	@Result(name = "recordbInput", location = "/WEB-INF/views/tdzz/zz-qmyjb-input.jsp"),
	@Result(name = "recordInput-qx", location = "/WEB-INF/views/tdzz/zz-qmyj-input-qx.jsp"),
	@Result(name = "recordbInput-qx", location = "/WEB-INF/views/tdzz/zz-qmyjb-input-qx.jsp"),
})
public class ZzQmyjAction implements ServletRequestAware, ServletResponseAware{
	
	
	// Not used by the methods shown; errors are printed with printStackTrace instead.
	private Logger logger= Logger.getLogger(this.getClass().getName());
	@Autowired
	BaseDao baseDao;	
	@Autowired
	PublicDao publicDao;	
	@Autowired
	ZzProjService zzProjService;
	@Autowired
	NodeService nodeService;
	@Autowired
	BlSupplyTilthCensorService blSupplyTilthCensorService;
	
	@Resource
	@Qualifier("SysWorkFlowDefineService")
	private SysWorkFlowDefineService sysWorkFlowDefineService;
    @Resource
    @Qualifier("WorkFlowCoreService")
    private WorkFlowCoreService workFlowService;
    @Autowired
    SysSignService sysSignService;
	// Injected by Struts through setServletRequest; not read by the methods shown.
	private HttpServletRequest request;    
	// Injected through setServletResponse; deleteRecord writes its Ajax reply to it.
	private HttpServletResponse response;
	private SplitParam splitParam;
	// Output of openPrint: the project ids it found, joined with commas and without a trailing
	// comma.
	private String paramString;
	private String result;
	private String message;
	// Bound from the form in saveRecord when busiType is "rk", or loaded or created by openRecord.
	// threadSign reads its opinions and times.
	private ZzPlqmyj zzPlqmyj;
	// Counterpart of zzPlqmyj used when busiType is "ys".
	private ZzPlqmyjb zzPlqmyjb;	
	private String proid;
	private String xzqdm;
	private String xmlx;
	// Year part of the batch id and the SB_ND query parameter.
	private String sbnd;
	// Selects the entity, view and id query: "rk" uses ZzPlqmyj and getZzXmBIds, "ys" uses
	// ZzPlqmyjb and getZzXmIds. The code calls equals on it directly, so it must be non-null
	// wherever it is tested.
	private String busiType;	
	// Always sent as xmbh2Start in the id queries; an int defaults to 0 when the request omits it.
	private int xmbh2Start;
	// Sent as xmbh2End only when non-zero, so 0 means the query gets no upper bound.
	private int xmbh2End;
	// "qx" selects the county-level roles, views and sign keys; any other value, including null,
	// selects the city-level ones.
	private String xzqlx;
	// Each sign flag is reset to "true" by openRecord and set to "false" when the user holds the
	// matching review role.
	private String  ghSignFlag;
	private String  diSignFlag;
	private String  fkSignFlag;
	private String  gbSignFlag;
	private String  gtsSignFlag;
	private String  jldSignFlag;
	
	// Default action entry point; "none" tells Struts to render no view, the same value the Ajax
	// methods return after writing their own reply.
	public String execute() throws Exception{
    	
    	return "none";
    }
	
	// Splits value on the separator, trims each item, strips single quotes and backslashes, and
	// wraps each item in quotes. For example, "01_02" with "_" gives "'01','02'". Blank input
	// gives "''", so the query still receives a valid quoted value.
	private String toQuotedList(String value, String separator){
		StringBuilder list=new StringBuilder();
		String[] items=StringUtils.split(value, separator);
		if(items!=null){
			for(String item : items){
				String v=StringUtils.remove(StringUtils.remove(StringUtils.trim(item), "'"), "\\");
				if(list.length()>0){
					list.append(",");
				}
				list.append("'").append(v).append("'");
			}
		}
		return list.length()>0 ? list.toString() : "''";
	}
	
	// Turns a quoted list into an underscore-delimited id: "'01','02'" becomes "_01_02_".
	// saveRecord reverses this by trimming the outer underscores and calling toQuotedList.
	private String getlxid(String xmlx){
		String lxid=xmlx;
		lxid=StringUtils.replace(lxid, "'", "");
		lxid=StringUtils.replace(lxid, ",", "_");
		lxid="_"+lxid+"_";
		return lxid;
	}
	
	// Needs xzqdm, xmlx and sbnd all non-blank. Otherwise it returns an empty result name and
	// neither the record nor the flags are prepared.
	public String openRecord() throws Exception{
		String yj="";
		if(StringUtils.isNotBlank(xzqdm)&&(StringUtils.isNotBlank(xmlx)))
		{
			if(StringUtils.isNotBlank(sbnd))
			{
				String lxid=getlxid(xmlx);
				// With xzqdm "A", xmlx "'01','02'" and sbnd "N", lxid is "_01_02_" and tmpId is
				// "A__01_02__N". The same inputs always yield the same id, so reopening finds the
				// saved record.
				String tmpId=xzqdm+"_"+lxid+"_"+sbnd;
				// Removes any literal "null" text, which appears when a part was concatenated from
				// a null reference.
				tmpId=StringUtils.replace(tmpId,"null", "");
				tmpId=StringUtils.replace(tmpId,"'", "");
				tmpId=StringUtils.replace(tmpId,",", "_");
				// getById returning null means no batch exists yet. A new one is saved at once
				// with every opinion time set to now, so the later saveRecord always updates an
				// existing row.
				if(busiType.equals("rk")){
					zzPlqmyj=baseDao.getById(ZzPlqmyj.class, tmpId);
					if(zzPlqmyj==null){
						zzPlqmyj=new ZzPlqmyj();
						zzPlqmyj.setZzPlqmyjId(tmpId);
						zzPlqmyj.setXzqdm(xzqdm);
						zzPlqmyj.setXmlx(lxid);					
						zzPlqmyj.setNd(sbnd);	
						zzPlqmyj.setDjcYjSj(CalendarUtil.getCurDate());
						zzPlqmyj.setFkzxYjSj(CalendarUtil.getCurDate());
						zzPlqmyj.setGbcYjSj(CalendarUtil.getCurDate());
						zzPlqmyj.setGhcYjSj(CalendarUtil.getCurDate());
						zzPlqmyj.setGtsYjSj(CalendarUtil.getCurDate());
						zzPlqmyj.setJldYjSj(CalendarUtil.getCurDate());
						baseDao.save(zzPlqmyj);
					}
				}else if(busiType.equals("ys"))
				{
					zzPlqmyjb=baseDao.getById(ZzPlqmyjb.class, tmpId);
					if(zzPlqmyjb==null){
						zzPlqmyjb=new ZzPlqmyjb();
						zzPlqmyjb.setZzPlqmyjId(tmpId);
						zzPlqmyjb.setXzqdm(xzqdm);
						zzPlqmyjb.setXmlx(lxid);					
						zzPlqmyjb.setNd(sbnd);	
						zzPlqmyjb.setDjcYjSj(CalendarUtil.getCurDate());
						zzPlqmyjb.setFkzxYjSj(CalendarUtil.getCurDate());
						zzPlqmyjb.setGbcYjSj(CalendarUtil.getCurDate());
						zzPlqmyjb.setGhcYjSj(CalendarUtil.getCurDate());
						zzPlqmyjb.setGtsYjSj(CalendarUtil.getCurDate());
						zzPlqmyjb.setJldYjSj(CalendarUtil.getCurDate());
						baseDao.save(zzPlqmyjb);
					}
				}
				
				ghSignFlag="true";
				diSignFlag="true";
				fkSignFlag="true";
				gbSignFlag="true";
				gtsSignFlag="true";
				jldSignFlag="true";
				// Every flag starts as "true". The loops below only switch flags to "false", and
				// one user can hold several matching roles.
				List<PfRoleVo> roleList = PlatformUtil.getRoleListByUser(SessionUtil.getCurrentUserId());
				// County roles cover planning, cadastre, bureau leadership, farmland protection
				// and the land office; fkSignFlag is never changed on this path.
				if(StringUtils.equals(xzqlx, "qx")){
					for(int i=0; i<roleList.size(); i++){
						if(roleList.get(i) != null){
							if(roleList.get(i).getRoleName().equals("区县级规划科审查（整治）")){
								ghSignFlag = "false";
							}
							if(roleList.get(i).getRoleName().equals("区县级地籍科审查(整治)")){
								diSignFlag = "false";
							}
							if(roleList.get(i).getRoleName().equals("区县级局领导审查（整治）")){
								jldSignFlag = "false";
							}
							if(roleList.get(i).getRoleName().equals("区县级耕保科审查（整治）")){
								gbSignFlag = "false";
							}
							if(roleList.get(i).getRoleName().equals("国土资源所（整治）")){
								gtsSignFlag = "false";
							}
						}
					}
					if(busiType.equals("rk")){
						yj="recordInput-qx";
					}
					if(busiType.equals("ys")){
						yj="recordbInput-qx";
					}
				}else {
					for(int i=0; i<roleList.size(); i++){
						if(roleList.get(i) != null){
							if(roleList.get(i).getRoleName().equals("市级规划处审查（整治）")){
								ghSignFlag = "false";
							}
							if(roleList.get(i).getRoleName().equals("市级地籍处审查(整治)")){
								diSignFlag = "false";
							}
							if(roleList.get(i).getRoleName().equals("市级复垦中心审查（整治）")){
								fkSignFlag = "false";
							}
							if(roleList.get(i).getRoleName().equals("市级耕保处审查（整治）")){
								gbSignFlag = "false";
							}
						}
					}
					if(busiType.equals("rk")){
						yj="recordInput";
					}
					if(busiType.equals("ys")){
						yj="recordbInput";
					}
				}
			}
		}
		return yj;
	}
	// Saves the bound batch record, then copies its signatures onto the matching projects. Both
	// phases reply with JSON, and a failure in either reports "操作失败" and stops.
	public String saveRecord() throws Exception{
		message="操作失败";
		result="false";
		try {
			if(busiType.equals("rk")){
				// A blank id means the form carried no record key, so nothing is updated. The copy
				// step below still runs.
				if(StringUtils.isNotBlank(zzPlqmyj.getZzPlqmyjId())){
					baseDao.update(zzPlqmyj);
				}
			}else if(busiType.equals("ys")){
				if(StringUtils.isNotBlank(zzPlqmyjb.getZzPlqmyjId())){
					baseDao.update(zzPlqmyjb);
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, message));
			return "none";
		}
		try {
			HashMap param=new HashMap();
			String lxid="";
			if(busiType.equals("rk")){
				param.put("XZQDM", zzPlqmyj.getXzqdm());
				param.put("SB_ND", zzPlqmyj.getNd());
				lxid=zzPlqmyj.getXmlx();
			}else if(busiType.equals("ys")){
				param.put("XZQDM", zzPlqmyjb.getXzqdm());
				param.put("SB_ND", zzPlqmyjb.getNd());
				lxid=zzPlqmyjb.getXmlx();
			}
			// The stored xmlx has the "_01_02_" form. Stripping the outer underscores and quoting
			// gives "'01','02'", the same list openPrint builds from its comma-separated input.
			lxid=StringUtils.removeStart(lxid, "_");
			lxid=StringUtils.removeEnd(lxid, "_");
			lxid = toQuotedList(lxid, "_");
			param.put("XM_LX", lxid );
			param.put("xmbh2Start",xmbh2Start);
			if(xmbh2End != 0){
				param.put("xmbh2End",xmbh2End);
			}
			List<HashMap> mapList = new ArrayList<HashMap>();
			if(busiType.equals("rk")){
				// threadSign only starts threads and returns at once. The success reply below is
				// therefore sent before the signatures have finished copying, and copy errors
				// never reach the client.
				mapList = publicDao.getHashMapListByIbatisStr(param, "getZzXmBIds");
				if(mapList!=null){
					threadSign(mapList, zzPlqmyj, xzqlx);
				}
			}else if(busiType.equals("ys")){
				mapList = publicDao.getHashMapListByIbatisStr(param, "getZzXmIds");
				if(mapList!=null){
					threadbSign(mapList, zzPlqmyjb, xzqlx);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
			Struts2Utils.renderJson(CommonUtil.generateJsonResult(false, null, message));
			return "none";
		}
		
		message="操作成功!";
		result="true";
		Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), null, message));
		return "none";
	}
	
	// copies the signatures to the projects in batches of 100, one thread per batch
	private void threadSign(final List<HashMap> mapList,final ZzPlqmyj zzPlqmyj, final String xzqlx){
		if(mapList!=null){
			Integer size = mapList.size();
			// size/100 is integer division, and the loop runs fors+1 times. For 250 projects fors
			// is 2, so three threads handle items 0-99, 100-199 and 200-249. For 200 projects the
			// third thread gets an empty range.
			BigDecimal gs = new BigDecimal(size/100);
			final Integer fors = gs.intValue();
			for (int i = 1; i <= fors+1; i++) {
				final int f=i;
				new Thread(){
					@Override
					public void run() {
						// Thread f covers indexes (f-1)*100 up to but excluding f*100, clipped to
						// the list size.
						Integer end = f*100;
						if(mapList.size() < f*100){
							end = mapList.size();
						}
						for (int j = (f-1)*100; j < end; j++) {
							// An exception for one project is caught and dropped, so that thread
							// moves on to the next project.
							try {
							HashMap map=mapList.get(j);
							String xmid=MapUtils.getString(map, "ZZ_XM_ID");
							if(StringUtils.isNotBlank(xmid)){
								// County batches copy five keys: land office, planning, cadastre,
								// farmland and leadership. City batches copy four: planning,
								// cadastre, reclamation centre and farmland. Each key gets the
								// opinion and time from the matching field of the batch record.
								if(StringUtils.equals(xzqlx, "qx")){
									updateSignVo("gts_yj", zzPlqmyj.getZzPlqmyjId(), zzPlqmyj.getGtsYj(), zzPlqmyj.getGtsYjSj(),xmid);
									updateSignVo("ghk_yj", zzPlqmyj.getZzPlqmyjId(), zzPlqmyj.getGhcYj(), zzPlqmyj.getGhcYjSj(),xmid);
									updateSignVo("djk_yj", zzPlqmyj.getZzPlqmyjId(), zzPlqmyj.getDjcYj(), zzPlqmyj.getDjcYjSj(),xmid);
									updateSignVo("gbk_yj", zzPlqmyj.getZzPlqmyjId(), zzPlqmyj.getGbcYj(), zzPlqmyj.getGbcYjSj(),xmid);
									updateSignVo("jld_yj", zzPlqmyj.getZzPlqmyjId(), zzPlqmyj.getJldYj(), zzPlqmyj.getJldYjSj(),xmid);
								}else{
									updateSignVo("sjghc_yj", zzPlqmyj.getZzPlqmyjId(), zzPlqmyj.getGhcYj(), zzPlqmyj.getGhcYjSj(),xmid);
								    updateSignVo("sjdjc_yj", zzPlqmyj.getZzPlqmyjId(), zzPlqmyj.getDjcYj(), zzPlqmyj.getDjcYjSj(),xmid);
								    updateSignVo("sfkzx_yj", zzPlqmyj.getZzPlqmyjId(), zzPlqmyj.getFkzxYj(), zzPlqmyj.getFkzxYjSj(),xmid);
								    updateSignVo("sgbc_yj", zzPlqmyj.getZzPlqmyjId(), zzPlqmyj.getGbcYj(), zzPlqmyj.getGbcYjSj(),xmid);							
								}
							}
							} catch (Exception e) {
							}
						}
						
					}
			     }.start();
			}
		}
	}
	
	// Same batching as threadSign, but reads from ZzPlqmyjb and writes the sign keys with the "b"
	// suffix.
	private void threadbSign(final List<HashMap> mapList,final ZzPlqmyjb zzPlqmyjb, final String xzqlx){
		if(mapList!=null){
			System.out.println("");
			Integer size = mapList.size();
			BigDecimal gs = new BigDecimal(size/100);
			final Integer fors = gs.intValue();
			for (int i = 1; i <= fors+1; i++) {
				final int f=i;
				new Thread(){
					@Override
					public void run() {
						Integer end = f*100;
						if(mapList.size() < f*100){
							end = mapList.size();
						}
						for (int j = (f-1)*100; j < end; j++) {
							try {
							HashMap map=mapList.get(j);
							String xmid=MapUtils.getString(map, "ZZ_XM_ID");
							if(StringUtils.isNotBlank(xmid)){
								if(StringUtils.equals(xzqlx, "qx")){
									// These keys differ from threadSign's only by the "b" suffix,
									// so the "ys" signatures are kept apart from the "rk" ones on
									// the same project.
									updateSignVo("gtsb_yj", zzPlqmyjb.getZzPlqmyjId(), zzPlqmyjb.getGtsYj(), zzPlqmyjb.getGtsYjSj(),xmid);
									updateSignVo("ghkb_yj", zzPlqmyjb.getZzPlqmyjId(), zzPlqmyjb.getGhcYj(), zzPlqmyjb.getGhcYjSj(),xmid);
									updateSignVo("djkb_yj", zzPlqmyjb.getZzPlqmyjId(), zzPlqmyjb.getDjcYj(), zzPlqmyjb.getDjcYjSj(),xmid);
									updateSignVo("gbkb_yj", zzPlqmyjb.getZzPlqmyjId(), zzPlqmyjb.getGbcYj(), zzPlqmyjb.getGbcYjSj(),xmid);
									updateSignVo("jldb_yj", zzPlqmyjb.getZzPlqmyjId(), zzPlqmyjb.getJldYj(), zzPlqmyjb.getJldYjSj(),xmid);
								}else{
									updateSignVo("sjghcb_yj", zzPlqmyjb.getZzPlqmyjId(), zzPlqmyjb.getGhcYj(), zzPlqmyjb.getGhcYjSj(),xmid);
								    updateSignVo("sjdjcb_yj", zzPlqmyjb.getZzPlqmyjId(), zzPlqmyjb.getDjcYj(), zzPlqmyjb.getDjcYjSj(),xmid);
								    updateSignVo("sfkzxb_yj", zzPlqmyjb.getZzPlqmyjId(), zzPlqmyjb.getFkzxYj(), zzPlqmyjb.getFkzxYjSj(),xmid);
								    updateSignVo("sgbcb_yj", zzPlqmyjb.getZzPlqmyjId(), zzPlqmyjb.getGbcYj(), zzPlqmyjb.getGbcYjSj(),xmid);							
								}
							}
							} catch (Exception e) {
							}
						}
						
					}
			     }.start();
			}
		}
	}
	
	// Builds the same parameters as saveRecord, but takes the raw comma-separated xmlx, and
	// collects the project ids without writing anything.
	public String openPrint() throws Exception{
		System.out.println("开始");
		message="操作失败";
		result="false";
		paramString="";
		System.out.println(xzqdm);
		System.out.println(xmlx);
		System.out.println(sbnd);
		try {
			if(StringUtils.isNotBlank(xzqdm)&&(StringUtils.isNotBlank(xmlx))&&StringUtils.isNotBlank(sbnd))
			{
				HashMap param=new HashMap();
				param.put("XZQDM", xzqdm);
				System.out.println(xzqdm);
				param.put("SB_ND", sbnd);
				System.out.println(sbnd);
				param.put("XM_LX", toQuotedList(xmlx, ","));
				System.out.println(xmlx);
				param.put("xmbh2Start",xmbh2Start);
				if(xmbh2End != 0){
					param.put("xmbh2End",xmbh2End);
				}
				System.out.println(xmbh2Start);
				System.out.println(xmbh2End);
				List<HashMap> mapList = new ArrayList<HashMap>();
				// If busiType is neither "rk" nor "ys", mapList stays empty and an empty id string
				// is returned.
				if(busiType.equals("rk")){
					mapList = publicDao.getHashMapListByIbatisStr(param, "getZzXmBIds");
				}else if(busiType.equals("ys")){
					mapList = publicDao.getHashMapListByIbatisStr(param, "getZzXmIds");
				}
				if(mapList!=null){
					for (int i = 0; i < mapList.size(); i++) {
						HashMap map=mapList.get(i);
						String xmid=MapUtils.getString(map, "ZZ_XM_ID");
						// A null ZZ_XM_ID is appended as the text "null".
						paramString+=xmid+",";
					}
				}
				paramString=StringUtils.removeEnd(paramString, ",");
				message="";
				result="true";
				message="请提前保存签名意见！";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The reply always reports success and carries paramString as its message. The result and
		// message fields set above are not part of this reply.
		Struts2Utils.renderJson(CommonUtil.generateJsonResult(true, null, paramString));
		return "none";
	}
	// proid holds comma-separated batch ids. Each id is deleted from ZzPlqmyjb when busiType is
	// "ys", and from ZzPlqmyj for any other value.
	public String deleteRecord() throws Exception
	{
		try {
			if(StringUtils.isNotBlank(proid))
			{
				String[] idArray=proid.split(",");
				if(idArray!=null)
				{
					for(int i=0;i<idArray.length;i++)
					{
						baseDao.delete("ys".equals(busiType) ? ZzPlqmyjb.class : ZzPlqmyj.class, idArray[i]);
					}
				}
			}
			message="删除数据成功！";
			result="true";
		} catch (Exception e) {
			e.printStackTrace();
			message="删除数据失败！";
			result="false";
		}
		// A blank proid deletes nothing but still reports success.
		return PublicUtil.returnAjaxResponse(response, message, result);
	}

	
	
    // copies the signature stored under the batch id to the given project, replacing its existing one
	private void updateSignVo(String signkey,String proid,String signOpinion,Date sginDate,String xmid) throws Exception{
    	try {
    	// The opinion is taken from the signOpinion argument, which overrides the stored opinion
    	// copied two lines later. The date comes from sginDate.
    	List<PfSignVo> tempList=sysSignService.getSignList(signkey, proid);
    	if(CollectionUtils.isNotEmpty(tempList)){
        	PfSignVo pfSignVo=tempList.get(0);
        	PfSignVo signPic=sysSignService.getSignImage(pfSignVo.getSignId());
        	// Any existing signature on the project for this key is deleted first, so repeated
        	// saves replace it rather than adding a second one.
        	List<PfSignVo> currtempList=sysSignService.getSignList(signkey, xmid);
        	if(CollectionUtils.isNotEmpty(currtempList)){
        		sysSignService.deleteSign(currtempList.get(0).getSignId());
        	}
        	PfSignVo signVo = new PfSignVo() ;
        	signVo.setSignId(UUIDGenerator.generate());
        	signVo.setSignKey(signkey);
        	signVo.setProId(xmid);
        	signVo.setUserId(pfSignVo.getUserId());
        	signVo.setSignName(pfSignVo.getSignName());
        	signVo.setSignOpinion(pfSignVo.getSignOpinion());
        	signVo.setSignDate(sginDate);
        	signVo.setSignImage(signPic.getSignImage());
        	signVo.setSignOpinion(signOpinion);
        	if(signVo.getSignImage()==null){
        		sysSignService.insertAutoSign(signVo);
        	}
        	// The source image is Base64-encoded. A non-blank result is stored with addCustomSign,
        	// and a blank one falls back to updateAutoSign.
        	String base64String =  new String(Base64.encodeBase64(signPic.getSignImage()),"UTF-8");
        	if(StringUtils.isNotBlank(base64String)){
        		sysSignService.addCustomSign(signVo, base64String);
        	}else{
        		sysSignService.updateAutoSign(signVo);
        	}
            
    	}else{
    		// The batch has no signature for this key, so the project's copy is removed too, and
    		// the project matches the batch again.
    		List<PfSignVo> currtempList=sysSignService.getSignList(signkey, xmid);
    		if(CollectionUtils.isNotEmpty(currtempList)){
        		sysSignService.deleteSign(currtempList.get(0).getSignId());
        	}
    	}
    	} catch (Exception e) {
    		e.printStackTrace();
		}
    }
	
	// Struts calls this before the action method runs.
	public void setServletRequest(HttpServletRequest request) {
	        this.request=request;
	    }
	    public void setServletResponse(HttpServletResponse response) {
	        this.response=response;
	    }
		/**
		 * @return the splitParam
		 */
		public SplitParam getSplitParam() {
			return splitParam;
		}
		/**
		 * @param splitParam the splitParam to set
		 */
		public void setSplitParam(SplitParam splitParam) {
			this.splitParam = splitParam;
		}
		/**
		 * @return the paramString
		 */
		public String getParamString() {
			return paramString;
		}
		/**
		 * @param paramString the paramString to set
		 */
		public void setParamString(String paramString) {
			this.paramString = paramString;
		}
		/**
		 * @return the result
		 */
		public String getResult() {
			return result;
		}
		/**
		 * @param result the result to set
		 */
		public void setResult(String result) {
			this.result = result;
		}
		/**
		 * @return the message
		 */
		public String getMessage() {
			return message;
		}
		/**
		 * @param message the message to set
		 */
		public void setMessage(String message) {
			this.message = message;
		}
		/**
		 * @return the proid
		 */
		public String getProid() {
			return proid;
		}
		/**
		 * @param proid the proid to set
		 */
		public void setProid(String proid) {
			this.proid = proid;
		}

		// Exposed so the form view can render the loaded or created batch record.
		public ZzPlqmyj getZzPlqmyj() {
			return zzPlqmyj;
		}

		public void setZzPlqmyj(ZzPlqmyj zzPlqmyj) {
			this.zzPlqmyj = zzPlqmyj;
		}

		public String getXzqdm() {
			return xzqdm;
		}

		public void setXzqdm(String xzqdm) {
			this.xzqdm = xzqdm;
		}

		public String getXmlx() {
			return xmlx;
		}

		public void setXmlx(String xmlx) {
			this.xmlx = xmlx;
		}

		public String getSbnd() {
			return sbnd;
		}

		public void setSbnd(String sbnd) {
			this.sbnd = sbnd;
		}

		// The signature flags are read by the input views after openRecord has set them.
		public String getGhSignFlag() {
			return ghSignFlag;
		}

		public void setGhSignFlag(String ghSignFlag) {
			this.ghSignFlag = ghSignFlag;
		}

		public String getDiSignFlag() {
			return diSignFlag;
		}

		public void setDiSignFlag(String diSignFlag) {
			this.diSignFlag = diSignFlag;
		}

		public String getFkSignFlag() {
			return fkSignFlag;
		}

		public void setFkSignFlag(String fkSignFlag) {
			this.fkSignFlag = fkSignFlag;
		}

		public String getGbSignFlag() {
			return gbSignFlag;
		}

		public void setGbSignFlag(String gbSignFlag) {
			this.gbSignFlag = gbSignFlag;
		}

		// There is no setter for this flag or for jldSignFlag, so only openRecord sets them.
		public String getGtsSignFlag() {
			return gtsSignFlag;
		}

		public String getJldSignFlag() {
			return jldSignFlag;
		}

		public String getBusiType() {
			return busiType;
		}

		public void setBusiType(String busiType) {
			this.busiType = busiType;
		}

		// Used in place of getZzPlqmyj when busiType is "ys".
		public ZzPlqmyjb getZzPlqmyjb() {
			return zzPlqmyjb;
		}

		public void setZzPlqmyjb(ZzPlqmyjb zzPlqmyjb) {
			this.zzPlqmyjb = zzPlqmyjb;
		}

		public int getXmbh2Start() {
			return xmbh2Start;
		}

		public void setXmbh2Start(int xmbh2Start) {
			this.xmbh2Start = xmbh2Start;
		}

		public int getXmbh2End() {
			return xmbh2End;
		}

		public void setXmbh2End(int xmbh2End) {
			this.xmbh2End = xmbh2End;
		}

		// Read by the views and written from the request, and it selects the role set and the sign
		// keys.
		public String getXzqlx() {
			return xzqlx;
		}

		public void setXzqlx(String xzqlx) {
			this.xzqlx = xzqlx;
		}
	    
	 
}
