package cn.syvatec.buildland.web.action.zdgg;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.ZdggBcazfa;
import cn.syvatec.buildland.entity.ZdggBwd;
import cn.syvatec.buildland.entity.ZdggRel;
import cn.syvatec.buildland.model.WordExportModel;
import cn.syvatec.buildland.service.ZdggService;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.CommonUtil;
import cn.syvatec.buildland.utils.WordExportUtil;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.generic.util.Struts2Utils;
import cn.syvatec.buildland.web.util.SessionUtil;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.json.JSONUtil;
import org.springframework.beans.factory.annotation.Autowired;

@Results ({@Result(name="success",location="/WEB-INF/views/zdgg/zdgg-edit-list.jsp"),
		@Result(name="CbfaSpBwd",location="/WEB-INF/views/zdgg/zdgg-cbfa-bwd.jsp"),
		@Result(name="BcazfaBwd",location="/WEB-INF/views/zdgg/zdgg-bcazfa-bwd.jsp"),
		@Result(name="BcazfaCbbSpBwd",location="/WEB-INF/views/zdgg/zdgg-bcazfa-cbb-bwd.jsp"),
		@Result(name="FybfqkSpBwd",location="/WEB-INF/views/zdgg/zdgg-fybfqk-bwd.jsp"),
		@Result(name="ZctdfaSpBwd",location="/WEB-INF/views/zdgg/zdgg-zctdfa-bwd.jsp"),
		@Result(name="pcdkSelect",location="/WEB-INF/views/zdgg/zdgg-pc-dk-select.jsp"),
		@Result(name="cbfa",location="/WEB-INF/views/zdgg/zdgg-cbfa-input.jsp"),
		@Result(name="zctdfa",location="/WEB-INF/views/zdgg/zdgg-zctdfa-input.jsp"),
		
		@Result(name="Bcazfa",location="/WEB-INF/views/zdgg/zdgg-bcazfa-input.jsp"),
		@Result(name="BcazfaCbb",location="/WEB-INF/views/zdgg/zdgg-bcazfa-cbb-input.jsp"),
		@Result(name="BcazfaCbb_kfq",location="/WEB-INF/views/zdgg/zdgg-bcazfa-cbb-kfq-input.jsp"),
		@Result(name="BcazfaInCbb",location="/WEB-INF/views/zdgg/zdgg-cbb-bcazfa.jsp"),
		@Result(name="Fybfqk",location="/WEB-INF/views/zdgg/zdgg-fybfqk-input.jsp"),
		@Result(name="ZdggTwoBjTz",location="/WEB-INF/views/zdgg/zdggTwo-bjtz-list.jsp"),
		@Result(name="excel",location="/common/jsp/DownExcel.jsp"),
		@Result(name="content",location="/common/jsp/word-edit.jsp")
})
public class ZdggAction implements ServletResponseAware,ServletRequestAware {

	private HttpServletRequest request;
	private String proid;
	private ZdggBwd zdggBwd;
	private ZdggBcazfa zdggBcazfa;
	private List<HashMap> djShDateList;
	private String message;
	private String result;
	public String spjsDate;
	@Autowired
	BaseDao baseDao;
	@Autowired
	ZdggService zdggService;
	@Autowired
	PublicDao publicDao;
	
	
	private WordExportModel wordExportModel;
	private String rid;
	//任务id
	private String taskid;
	
	// Exports the compensation and resettlement plan to Word with the "zdgg2_bcazfa" template.
	// This relies on openBcazfa and openBcazfaSpBwd filling zdggBcazfa, zdggBwd and djShDateList;
	// a null zdggBwd or djShDateList would throw here.
	public String openWordBcazfa() throws Exception {
		
		openBcazfa();
		openBcazfaSpBwd();
		wordExportModel=new WordExportModel();
		wordExportModel.setProid(proid);
		wordExportModel.setTaskid(taskid);
		wordExportModel.setRid(rid);
		wordExportModel.setFileName("补偿安置方案");
		wordExportModel.setFtlDic("zdgg");
		wordExportModel.setFtlName("zdgg2_bcazfa");
		wordExportModel.setLoginuser(SessionUtil.getUserName(request));
		HashMap data = new HashMap();
		if(zdggBcazfa==null){
        	zdggBcazfa = new ZdggBcazfa();
        } 
		// A serialize/deserialize round trip turns the bean's properties into map entries for the
		// template. The empty bean created above keeps this from failing when nothing was loaded.
		data.putAll((HashMap)JSONUtil.deserialize(JSONUtil.serialize(zdggBcazfa)));//存取单个对象
		
		//地块集合
		for(int i=0;i<djShDateList.size();i++){
			HashMap map = djShDateList.get(i);
			String bzddw = MapUtils.getString(map, "BZDDW");
			if(StringUtils.isNotBlank(bzddw)&&(StringUtils.contains(bzddw,"国有")||StringUtils.contains(bzddw,"人民政府"))){
				// Removing at i shifts later rows left, so i-- makes the next pass re-read this
				// index; without it the row after each removed one would be skipped. This mutates
				// djShDateList itself, so the totals below and any later user of the field see
				// only the remaining rows.
				djShDateList.remove(i);
				i--;
			}
		}
		data.put("djShDateList", djShDateList);
		
		String bh = zdggBcazfa.getBhOne()+"["+zdggBcazfa.getBhTwo()+"]"+zdggBcazfa.getBhThree()+"号";
		// Any missing part prints as "null" in the concatenation and is stripped here, e.g. bhOne
		// "X", bhTwo null, bhThree 5 gives "X[]5号". Any "null" text inside a real part is removed
		// too.
		bh = StringUtils.replace(bh, "null", "");
		data.put("bh",bh);
		
		
		// Normalizing first keeps the later replace from producing "通地征初初" when the stored number
		// already has the "初" form.
		if(StringUtils.isNotBlank(zdggBwd.getGgwh())){
			zdggBwd.setGgwh(StringUtils.replace(zdggBwd.getGgwh(), "通地征初", "通地征"));
		}
		// This overwrites the bh assembled above with the notice number, so the template always
		// receives the notice number, with "通地征初" already turned into "通地征".
		data.put("bh", zdggBwd.getGgwh());
		//当前中文日期
		data.put("cbfarq",CalendarUtil.getCurChinaYMDStrDate());
		//公告文号
		data.put("ggwh",StringUtils.replace(zdggBwd.getGgwh(), "通地征", "通地征初"));
		//合计
		Integer azrsHj = 0;
		Double tdbcfHj = 0.0;
		Double azbzfHj = 0.0;
		Double qmbcfHj = 0.0;
		Double fyhjHj = 0.0;
		NumberFormat nf =NumberFormat.getNumberInstance();
		nf.setMaximumFractionDigits(4);
		for(int i=0;i<djShDateList.size();i++){
			HashMap map = djShDateList.get(i);
			//安置人口
			if(MapUtils.getInteger(map, "AZNYRK")!=null){
			 	azrsHj += MapUtils.getInteger(map, "AZNYRK");
			 	map.put("AZNYRK", MapUtils.getInteger(map, "AZNYRK"));
			}
			//土地补偿费
			if(MapUtils.getDouble(map, "TDBCFZE")!=null){
				// Each land compensation amount is first formatted to at most 4 decimals and
				// parsed back, so the sum adds rounded values. The grouping separator from
				// NumberFormat can make parseDouble throw for amounts of 1,000 or more, depending
				// on the default locale.
				tdbcfHj += Double.parseDouble(nf.format(MapUtils.getDouble(map, "TDBCFZE")));
			}
			//安置补助费
			if(MapUtils.getDouble(map, "AZBZFZE")!=null){
				azbzfHj += MapUtils.getDouble(map, "AZBZFZE");
			}
			//青苗及地上附着物
			if(MapUtils.getDouble(map, "QMBCFZE")!=null){
				// Rounded the same way as the land compensation amount; the resettlement subsidy
				// and total amount are summed unrounded.
				qmbcfHj += Double.parseDouble(nf.format(MapUtils.getDouble(map, "QMBCFZE")));
			}
			//补偿费用合计
			if(MapUtils.getDouble(map, "BCAZFZE")!=null){
				fyhjHj += MapUtils.getDouble(map, "BCAZFZE");
			}
			djShDateList.set(i, map);
		}
		
		data.put("azrsHj", CommonUtil.IntegerToString(azrsHj));
		data.put("tdbcfHj", CommonUtil.DoubleToString(tdbcfHj, 4, false));
		data.put("azbzfHj", CommonUtil.DoubleToString(azbzfHj, 4, false));
		data.put("qmbcfHj", CommonUtil.DoubleToString(qmbcfHj, 4, false));
		data.put("fyhjHj", CommonUtil.DoubleToString(fyhjHj, 4, false));

		
		
		System.out.println(JSONUtil.serialize(data));
		WordExportUtil.createWordFile(wordExportModel, data);
		return "content";
	}
	
	// Same export as openWordBcazfa but uses the "zdgg2_bcazfa_kfq" template and sums every amount
	// without rounding each row first.
	public String openWordBcazfa_kfq() throws Exception {
		
		openBcazfa();
		openBcazfaSpBwd();
		wordExportModel=new WordExportModel();
		wordExportModel.setProid(proid);
		wordExportModel.setTaskid(taskid);
		wordExportModel.setRid(rid);
		wordExportModel.setFileName("补偿安置方案");
		wordExportModel.setFtlDic("zdgg");
		wordExportModel.setFtlName("zdgg2_bcazfa_kfq");
		wordExportModel.setLoginuser(SessionUtil.getUserName(request));
		HashMap data = new HashMap();
		if(zdggBcazfa==null){
        	zdggBcazfa = new ZdggBcazfa();
        } 
		data.putAll((HashMap)JSONUtil.deserialize(JSONUtil.serialize(zdggBcazfa)));//存取单个对象
		
		//地块集合
		for(int i=0;i<djShDateList.size();i++){
			HashMap map = djShDateList.get(i);
			String bzddw = MapUtils.getString(map, "BZDDW");
			if(StringUtils.isNotBlank(bzddw)&&(StringUtils.contains(bzddw,"国有")||StringUtils.contains(bzddw,"人民政府"))){
				djShDateList.remove(i);
				i--;
			}
		}
		data.put("djShDateList", djShDateList);
		
		String bh = zdggBcazfa.getBhOne()+"["+zdggBcazfa.getBhTwo()+"]"+zdggBcazfa.getBhThree()+"号";
		bh = StringUtils.replace(bh, "null", "");
		data.put("bh",bh);
		

		if(StringUtils.isNotBlank(zdggBwd.getGgwh())){
			zdggBwd.setGgwh(StringUtils.replace(zdggBwd.getGgwh(), "通地征初", "通地征"));
		}
		data.put("bh", zdggBwd.getGgwh());
		//当前中文日期
		data.put("cbfarq",CalendarUtil.getCurChinaYMDStrDate());
		//公告文号
		data.put("ggwh",StringUtils.replace(zdggBwd.getGgwh(), "通地征", "通地征初"));
		//合计
		Integer azrsHj = 0;
		Double tdbcfHj = 0.0;
		Double azbzfHj = 0.0;
		Double qmbcfHj = 0.0;
		Double fyhjHj = 0.0;
		for(int i=0;i<djShDateList.size();i++){
			HashMap map = djShDateList.get(i);
			//安置人口
			if(MapUtils.getInteger(map, "AZNYRK")!=null){
			 	azrsHj += MapUtils.getInteger(map, "AZNYRK");
			 	map.put("AZNYRK", MapUtils.getInteger(map, "AZNYRK"));
			}
			//土地补偿费
			if(MapUtils.getDouble(map, "TDBCFZE")!=null){
				tdbcfHj += MapUtils.getDouble(map, "TDBCFZE");
			}
			//安置补助费
			if(MapUtils.getDouble(map, "AZBZFZE")!=null){
				azbzfHj += MapUtils.getDouble(map, "AZBZFZE");
			}
			//青苗及地上附着物
			if(MapUtils.getDouble(map, "QMBCFZE")!=null){
				qmbcfHj += MapUtils.getDouble(map, "QMBCFZE");
			}
			//补偿费用合计
			if(MapUtils.getDouble(map, "BCAZFZE")!=null){
				fyhjHj += MapUtils.getDouble(map, "BCAZFZE");
			}
			djShDateList.set(i, map);
		}
		
		data.put("azrsHj", CommonUtil.IntegerToString(azrsHj));
		data.put("tdbcfHj", CommonUtil.DoubleToString(tdbcfHj, 4, false));
		data.put("azbzfHj", CommonUtil.DoubleToString(azbzfHj, 4, false));
		data.put("qmbcfHj", CommonUtil.DoubleToString(qmbcfHj, 4, false));
		data.put("fyhjHj", CommonUtil.DoubleToString(fyhjHj, 4, false));
		System.out.println(JSONUtil.serialize(data));
		WordExportUtil.createWordFile(wordExportModel, data);
		return "content";
	}
	
	// Saves the plan and always answers with JSON and returns "none". result starts at "false" so
	// that every early return and every exception reports failure.
	public String saveBcazfa() throws Exception {
		message = "操作失败！";
		result = "false";
		try{
			if(StringUtils.isBlank(proid)){
				// A new proid is generated when none is given, so the duplicate check and rel
				// lookup below then run against an id with no stored rows.
				proid = UUIDGenerator.generate();
			}
			// 校验公告编号是否已存在
			if(null!=zdggBcazfa){
				
				if(zdggBcazfa.getBhTwo()!=null && zdggBcazfa.getBhThree()!=null){
					HashMap temp = new HashMap();
					//当前项目proid
					temp.put("CURR_PROID", proid);
					List<HashMap> selectDkList = publicDao.getHashMapListByIbatisStr(temp, "getZdggDKViewList");
					if(CollectionUtils.isNotEmpty(selectDkList) && selectDkList.size() > 0) {
						String prevProid = (String)selectDkList.get(0).get("PREV_PROID");
						if(StringUtils.isNotBlank(prevProid)) {
							List<ZdggRel> zdggRelListOne = zdggService.findZdggRelListByProId(prevProid);
							List<ZdggRel> zdggRelListTwo = zdggService.findZdggRelListByProId(proid);
							if(CollectionUtils.isNotEmpty(zdggRelListOne) && CollectionUtils.isNotEmpty(zdggRelListTwo)){
								// Equal rel counts for the previous and current project mean no
								// branch number is in use, so only the sequence number is checked.
								// With unequal counts the branch checks run only when zh is set.
								if(zdggRelListOne.size() == zdggRelListTwo.size()){//无支号
									boolean isValid = zdggService.checkBcazfaNoZhBhThree(proid,zdggBcazfa.getBhTwo(),zdggBcazfa.getBhThree());
									if(!isValid){
										message = "公告号序号已存在，请修改!";
										Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), null, message));
										return "none";
									}
								} else if(zdggBcazfa.getZh() != null) {//有支号
									boolean isValid = zdggService.checkBcazfaHaveZhBhThree(proid,zdggBcazfa.getBhTwo(),zdggBcazfa.getBhThree(),zdggBcazfa.getZh());
									if(!isValid){
										message = "公告号序号或支号已存在，请修改!";
										Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), null, message));
										return "none";
									}
									isValid = zdggService.checkBcazfaZh(prevProid,proid,zdggBcazfa.getBhTwo(),zdggBcazfa.getBhThree(),zdggBcazfa.getZh());
									if(!isValid){
										message = "公告号支号或支号已存在，请修改!";
										Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), null, message));
										return "none";
									}
								}
							}
						}
					}
				}
				
				//拼装公告编号
				String bh=zdggBcazfa.getBhOne()+"["+zdggBcazfa.getBhTwo()+"]"+(zdggBcazfa.getBhThree()==null?"":zdggBcazfa.getBhThree())+(zdggBcazfa.getZh()==null?"":"-"+zdggBcazfa.getZh())+"号";
				// Unlike the export, missing bhThree or zh are left out here instead of printing
				// "null", e.g. "X[2]5-1号". A null bhOne or bhTwo still prints as "null".
				zdggBcazfa.setBh(bh);

				//时间
				if(StringUtils.isNotBlank(spjsDate)){
					// spjsDate must match the Chinese date form such as "2020年01月02日"; a parse
					// failure falls into the catch and the save reports failure.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");  
					zdggBcazfa.setSpjsDate(sdf.parse(spjsDate));
				}
				
				//修改时判断是否已插入记录
				ZdggBcazfa temp = zdggService.findZdggBcazfaByProid(proid);
				// Insert or update is decided by whether a plan already exists for this proid.
				if(null==temp){
					baseDao.save(zdggBcazfa);
				}else{
					baseDao.update(zdggBcazfa);
				}
				//同步更新关联记录中的公告号
				if(StringUtils.isNotBlank(zdggBcazfa.getBh())){
					// Every rel of this project gets the newly assembled notice number, so the rel
					// lists stay in step with the plan.
					List<ZdggRel> zdggRelList = zdggService.findZdggRelListByProId(proid);
					if(CollectionUtils.isNotEmpty(zdggRelList)){
						for (ZdggRel zdRel:zdggRelList) {
							zdRel.setGgh(zdggBcazfa.getBh());
							baseDao.save(zdRel);
						}
					}
				}
				message = "保存成功";
				result = "true";
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		Struts2Utils.renderJson(CommonUtil.generateJsonResult(result.equals("true"), null, message));
		return "none";
	}
	
	
	
	
}
