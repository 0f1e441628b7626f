/*
 * Runs a canteen meal-booking module as a Struts 2 action; request parameters bind to the private
 * fields through the setters at the end of the class. Staff view and toggle their own lunch and
 * dinner bookings for the current Monday-to-Sunday week. Managers edit booking and meal-place
 * grids that are posted as JSON arrays. Statistics pages aggregate booking rows per unit, per
 * person or per place, over one day, a date range, or a monthly window from the 26th to the 25th.
 * Grid data methods write a hand-built store payload straight to the response and return "none".
 * Page methods return a result name mapped to a JSP and leave their totals in fields for the view
 * to read. The inherited role checks decide which scope keys go into the query map passed to
 * MealReserveService.
 */
package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.entity.MealPlaceInfoVo;
import cn.syvatec.buildland.entity.MealReserveVo;
import cn.syvatec.buildland.printexceloa.access.ExcelBean;
import cn.syvatec.buildland.service.MealReserveService;
import cn.syvatec.buildland.utils.Constants;
import cn.syvatec.buildland.utils.ExtHelper;

import com.gtis.plat.service.SysUserService;
import com.gtis.plat.vo.PfOrganVo;
import com.gtis.plat.vo.PfUserVo;
import com.gtis.common.util.UUIDGenerator;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.sf.ezmorph.bean.MorphDynaBean;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Action;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Maps each result name returned by the page methods to its JSP. Methods that return "none" have
 * no entry here because they have already written the response themselves.
 */
@Results({@Result(name = "mealReserveInfo", location = "/WEB-INF/views/mealReserve/mealReserveInfo.jsp"),
		@Result(name = "mealPlaceInfo", location = "/WEB-INF/views/mealReserve/mealPlaceGrid.jsp"),
		@Result(name = "workerMealInfo", location = "/WEB-INF/views/mealReserve/workerMealInfoDetail.jsp"),
		@Result(name = "mealDetailStatic", location = "/WEB-INF/views/mealReserve/mealDetailStatic.jsp"),
		@Result(name = "mealInfoStatic", location = "/WEB-INF/views/mealReserve/mealInfoStatic.jsp"),
		@Result(name = "mealReserveDetailByType", location = "/WEB-INF/views/mealReserve/mealReserveDetailByType.jsp")})
@Action("mealReserveInfoAction")
@SuppressWarnings("unchecked")
public class MealReserveInfoAction extends BaseAction {
	private String mealReserveId;
	// Used as scratch space by the save methods, so after a save it holds the last booking
	// inserted or updated, and its getter exposes it.
	private MealReserveVo mealReserveVo;
	// Injected by Spring. Every query here passes it a HashMap of upper-case filter keys such as
	// MEAL_DATE, MEAL_TYPE or MEAL_PERSON_1; the service's queries define what each key means.
	@Autowired
	private MealReserveService mealReserveService;
	// Result rows for the statistics and detail JSPs. The statistics methods replace it with a new
	// list of maps, and the detail methods replace it with the service's MealReserveVo list.
	private List list;
	// Bound from the request by name. The booking methods overwrite mealPerson, applyUnit and
	// personNo with values resolved from the logged-in user, except cancelMealReserveInfo, which
	// uses the posted mealPerson.
	private String mealPerson;
	private String applyUnit;
	private String personNo;
	// Copied into a new self-booking exactly as posted; no lookup is made against the meal-place
	// records.
	private String mealPlace;
	// Some callers send this URL-encoded. Save, cancel and the detail export decode it as UTF-8,
	// while getMealReserveDetailByType uses the value as bound.
	private String mealType;
	// Target meal day in yyyy-MM-dd form for save and cancel. The monthly summary methods declare
	// a local of the same name that shadows this field.
	private String dateStr;
	// Filled with seven yyyy-MM-dd strings by enterMealReserveInfo. It is initialised here so the
	// view gets a non-null list even before that method runs.
	private List dateList = new ArrayList();
	@Autowired
	private SysUserService sysUserService;
	// Only "1" makes getPersonNameJson append the outside-visitor row; any other value, including
	// null, leaves it out.
	private String flag;

	// Builds the weekly grid for the logged-in user: a map from each day of the current
	// Monday-first week to a lunch/dinner map of "0" (free) or "1" (booked), set as request
	// attribute mealDateMap. It also fills mealPerson, applyUnit and personNo for the JSP. Each
	// get(0) assumes the user has at least one department and one matching user record.
	public String enterMealReserveInfo() {
		mealPerson = super.getUserName(ServletActionContext.getRequest());
		applyUnit = super.getUserDept(ServletActionContext.getRequest()).get(0).getOrganName();
		personNo = super.getUserVoListByName(mealPerson).get(0).getUserNo();
		Map paraMap1 = new HashMap();
		paraMap1.put("USER_NAME_1", mealPerson);

		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance();
		// Without a Monday first day, a Sunday-first locale would make the set below jump forward
		// to the next week's Monday. With it, a Sunday resolves back six days to the Monday that
		// starts its week.
		cal.setFirstDayOfWeek(Calendar.MONDAY);
		cal.setTime(new Date());
		// Moves the calendar to this week's Monday but keeps the time of day; only the date part
		// is formatted.
		cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
		dateList.add(df.format(cal.getTime()));
		// 依次添加本周其余六天
		for (int i = 1; i < 7; i++) {
			// Six one-day steps add Tuesday through Sunday. DAY_OF_MONTH rolls over month and year
			// ends, so a week spanning two months still gives seven consecutive days.
			cal.add(Calendar.DAY_OF_MONTH, 1);
			dateList.add(df.format(cal.getTime()));
		}
		// 本周用餐信息（KEY：日期，VALUE：中餐/晚餐是否已预订(0,1)）
		Map<String, LinkedHashMap<String, String>> mealDateMap = new LinkedHashMap<String, LinkedHashMap<String, String>>();
		if (dateList != null && dateList.size() > 0) {
			for (int j = 0; j < dateList.size(); j++) {
				// Both meal keys start at "0", so a day with no bookings still shows two free
				// slots; insertion order keeps lunch ahead of dinner for the view.
				LinkedHashMap<String, String> mealReserveMap = new LinkedHashMap<String, String>();
				mealReserveMap.put("中餐", "0");
				mealReserveMap.put("晚餐", "0");
				String dateStr = (String) dateList.get(j);
				// Queries one day at a time, giving seven service calls per page load, each
				// filtered by the current user's name.
				HashMap paraMap = new HashMap();
				paraMap.put("MEAL_DATE", dateStr);
				paraMap.put("MEAL_PERSON_1", mealPerson);
				List<MealReserveVo> mealReserveList = null;
				try {
					// A RuntimeException from the query is only logged. The list stays null and
					// that day renders as unbooked instead of the whole page failing.
					mealReserveList = mealReserveService.getMealReserveInfoByMap(paraMap);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}

				if (mealReserveList != null && mealReserveList.size() > 0) {
					for (int k = 0; k < mealReserveList.size(); k++) {
						MealReserveVo vo = mealReserveList.get(k);
						// 根据用餐类型对中餐/晚餐进行判断
						if (mealReserveMap.containsKey(vo.getMealType())) {
							// Only the two preset keys can flip to "1". A record with any other
							// meal type is ignored, and several records of the same type still
							// produce a single "1".
							mealReserveMap.put(vo.getMealType(), "1");
						}
					}
				}
				// The LinkedHashMap keeps the Monday-to-Sunday order for the JSP.
				mealDateMap.put(dateStr, mealReserveMap);
			}
		}
		ServletActionContext.getResponse();
		getRequest().setAttribute("mealDateMap", mealDateMap);
		return "mealReserveInfo";
	}

	// Books one meal of type mealType on day dateStr for the logged-in user, then re-renders the
	// week through enterMealReserveInfo. If a record already exists for the same person, type and
	// day, nothing is inserted and no message is given, so repeated clicks do not create
	// duplicates.
	public String saveMealReserveInfo() throws Exception {
		mealPerson = super.getUserName(ServletActionContext.getRequest());
		applyUnit = super.getUserDept(ServletActionContext.getRequest()).get(0).getOrganName();
		personNo = super.getUserVoListByName(mealPerson).get(0).getUserNo();
		if (mealType != null && !"".equals(mealType)) {
			// Decoding is needed because the stored type must equal one of the lunch/dinner keys
			// in enterMealReserveInfo; otherwise the slot would never show as booked.
			mealType = URLDecoder.decode(mealType, "utf-8");
		}
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		HashMap paraMap = new HashMap();
		paraMap.put("MEAL_PERSON_1", mealPerson);
		paraMap.put("MEAL_TYPE", mealType);
		paraMap.put("MEAL_DATE", dateStr);
		// Duplicate check keyed on person name, meal type and day. The insert below runs only when
		// the result is null or empty.
		List mealListTemp = mealReserveService.getMealReserveInfoByMap(paraMap);
		if (mealListTemp == null || mealListTemp.size() == 0) {
			mealReserveVo = new MealReserveVo();
			// The reserve date is the moment of booking, including time of day. The meal date is
			// parsed from dateStr, and a value not in yyyy-MM-dd form throws ParseException out of
			// the action.
			mealReserveVo.setReserveDate(cal.getTime());
			mealReserveVo.setMealDate(df.parse(dateStr));
			mealReserveVo.setMealType(mealType);
			mealReserveVo.setApplyUnit(applyUnit);
			mealReserveVo.setMealPerson(mealPerson);
			mealReserveVo.setMealPlace(mealPlace);
			mealReserveVo.setPersonNo(personNo);
			// A self-booking is always for exactly one meal, so the unit price and the total price
			// are set to the same amount.
			mealReserveVo.setMealNum(new Integer(1));
			// Trainees are recorded at zero cost and everyone else at Constants.MEAL_PRICE. The
			// user is looked up again by name through SysUserService to get the id that the
			// trainee check needs.
			if (super.isTrainee(((PfUserVo) sysUserService.getUserVoListByUserName(mealPerson).get(0)).getUserId())) {
				mealReserveVo.setUnitPrice(new Double(0.00));
				mealReserveVo.setMealPrice(new Double(0.00));
			} else {
				mealReserveVo.setUnitPrice(new Double(Constants.MEAL_PRICE));
				mealReserveVo.setMealPrice(new Double(Constants.MEAL_PRICE));
			}
			// The primary key is generated here; the service is handed a record whose id is
			// already set.
			String mealReserveIdTemp = UUIDGenerator.generate();
			mealReserveVo.setMealReserveId(mealReserveIdTemp);
			mealReserveService.insertMealReserveInfo(mealReserveVo);
		}
		// Re-renders by calling the view method, which re-derives the user fields and fills
		// dateList on this same action instance.
		return enterMealReserveInfo();
	}

	// Deletes the booking for mealPerson, mealType and dateStr. This happens only when the
	// logged-in user's name equals mealPerson and the current time is before that day's cut-off. A
	// failed condition is silent, and the week view is re-rendered either way.
	public String cancelMealReserveInfo() throws UnsupportedEncodingException, ParseException {
		if (mealType != null && !"".equals(mealType)) {
			mealType = URLDecoder.decode(mealType, "utf-8");
		}
		Calendar cal = Calendar.getInstance();
		// Minute precision is enough for the cut-off comparison, and the parser accepts the
		// single-digit hour used in the lunch cut-off text.
		SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String userName = super.getUserName(ServletActionContext.getRequest());
		HashMap paraMap = new HashMap();
		paraMap.put("MEAL_DATE", dateStr);
		// Unlike save, the person here comes from the request parameter. The name comparison below
		// limits deletion to the caller's own bookings.
		paraMap.put("MEAL_PERSON_1", mealPerson);
		paraMap.put("MEAL_TYPE", mealType);
		List<MealReserveVo> mealReserveList = mealReserveService.getMealReserveInfoByMap(paraMap);
		if (mealReserveList != null && mealReserveList.size() > 0) {
			// If several records match, only the first one in the service's order is deleted.
			MealReserveVo vo = mealReserveList.get(0);
			// 仅本人可在截止时间前取消
			if (cal.getTime().before(df1.parse(dateStr + ("晚餐".equals(mealType) ? " 14:30" : " 9:30")))) {
				if (userName.equals(mealPerson)) {
					mealReserveService.deleteMealReserveInfo(vo.getMealReserveId());
				}
			}
		}
		return enterMealReserveInfo();
	}

	// Only forwards to the meal-place grid page; the grid loads its rows from getMealPlaceJson.
	public String enterMealPlaceInfo() {
		return "mealPlaceInfo";
	}

	// Writes every meal-place assignment as a store payload: a metaData block naming four fields,
	// a results count and a rows array. The filter map is empty, so no user or unit restriction
	// applies.
	public String getMealPlaceJson() throws IOException {
		List list = new ArrayList();
		HashMap paraMap = new HashMap();
		List<MealPlaceInfoVo> mealPlaceList = mealReserveService.getMealPlaceInfoByMap(paraMap);
		if (mealPlaceList != null && mealPlaceList.size() > 0) {
			for (int i = 0; i < mealPlaceList.size(); i++) {
				MealPlaceInfoVo vo = mealPlaceList.get(i);
				Map paraMap1 = new HashMap();
				paraMap1.put("mealPlaceId", vo.getMealPlaceId());
				paraMap1.put("applyUnit", vo.getApplyUnit());
				paraMap1.put("userName", vo.getUserName());
				paraMap1.put("mealPlace", vo.getMealPlace());
				list.add(paraMap1);
			}
		}
		HttpServletResponse response = ServletActionContext.getResponse();
		response.setContentType("text/html; charset=UTF-8");
		PrintWriter out = response.getWriter();
		// The wrapper is written by hand as a JavaScript object literal with unquoted keys and
		// single-quoted strings, not as strict JSON.
		StringBuffer outStr = new StringBuffer();
		outStr.append("{");
		outStr.append("metaData : {totalProperty: 'results',");
		outStr.append("root: 'rows',");
		outStr.append("id: 'id' ,");
		outStr.append("fields : [");
		outStr.append("{name: 'mealPlaceId',mapping:'mealPlaceId'},");
		outStr.append("{name: 'applyUnit',mapping:'applyUnit'},");
		outStr.append("{name: 'userName',mapping:'userName'},");
		outStr.append("{name: 'mealPlace',mapping:'mealPlace'}");
		outStr.append("]},");
		// results and the number of rows both come from list, so the count always matches the rows
		// written.
		outStr.append("results : " + list.size() + ",");
		outStr.append("rows : [");
		String outStr2 = ExtHelper.getJsonFromList(list);
		// Keeps only the text between the first '[' and the last ']' of the helper's output so the
		// elements can be spliced into rows. For output "[{a},{b}]" this gives "{a},{b}"; if the
		// helper returns "[]", rows ends up empty.
		outStr2 = outStr2.substring(outStr2.indexOf("[") + 1, outStr2.lastIndexOf("]"));
		outStr.append(outStr2);
		outStr.append("]");
		outStr.append("}");
		out.print(outStr);
		out.flush();
		out.close();
		// "none" tells Struts to render no view, because the payload is already written and the
		// writer closed.
		return "none";
	}

	// Produces the same payload shape as getMealPlaceJson, listing every department id and name
	// from BaseAction.getAllDept. A null department list from that call would throw at size().
	public String getUnitJson() throws IOException {
		List list = new ArrayList();
		List<PfOrganVo> deptList = super.getAllDept();
		if (deptList.size() > 0) {
			for (int i = 0; i < deptList.size(); i++) {
				Map paraMap = new HashMap();
				PfOrganVo organVo = deptList.get(i);
				paraMap.put("organId", organVo.getOrganId());
				paraMap.put("organName", organVo.getOrganName());
				list.add(paraMap);
			}
		}
		HttpServletResponse response = ServletActionContext.getResponse();
		response.setContentType("text/html; charset=UTF-8");
		PrintWriter out = response.getWriter();
		StringBuffer outStr = new StringBuffer();
		outStr.append("{");
		outStr.append("metaData : {totalProperty: 'results',");
		outStr.append("root: 'rows',");
		outStr.append("id: 'id' ,");
		outStr.append("fields : [");
		outStr.append("{name: 'organId',mapping:'organId'},");
		outStr.append("{name: 'organName',mapping:'organName'}");
		outStr.append("]},");
		outStr.append("results : " + list.size() + ",");
		outStr.append("rows : [");
		String outStr2 = ExtHelper.getJsonFromList(list);
		outStr2 = outStr2.substring(outStr2.indexOf("[") + 1, outStr2.lastIndexOf("]"));
		outStr.append(outStr2);
		outStr.append("]");
		outStr.append("}");
		out.print(outStr);
		out.flush();
		out.close();
		return "none";
	}

	// Lists users as userId/userName rows. The list is restricted to the department named by
	// applyUnit when one is posted, and covers all users otherwise. The two branches differ only
	// in the extra row added when flag is "1".
	public String getPersonNameJson() throws IOException {
		List list = new ArrayList();
		List userList = new ArrayList();
		if (flag != null && !"".equals(flag) && "1".equals(flag)) {
			// flag为1时在用户列表中追加公司外来人员
			if (applyUnit != null && !"".equals(applyUnit)) {
				// applyUnit arrives URL-encoded, and it must be decoded before the organ-name
				// lookup for non-ASCII department names to match.
				applyUnit = URLDecoder.decode(applyUnit, "utf-8");
				userList = sysUserService.getUsersByOrganName(applyUnit);
			} else {
				userList = sysUserService.getAllUsers();
			}
			// Appends a synthetic outside-visitor row with a fixed id at the end of the list the
			// service returned. editWorkerMealInfoGrid and the statistics treat this name as a
			// special case.
			PfUserVo userVo1 = new PfUserVo();
			userVo1.setUserName("公司外来人员");
			userVo1.setUserId("gswlry");
			userList.add(userVo1);
			// Because of the row added just above, the list always has at least one element at
			// this point.
			if (userList.size() > 0) {
				for (int i = 0; i < userList.size(); i++) {
					Map paraMap = new HashMap();
					// The cast requires the service to return PfUserVo elements; any other element
					// type throws ClassCastException here.
					PfUserVo userVo = (PfUserVo) userList.get(i);
					paraMap.put("userId", userVo.getUserId());
					paraMap.put("userName", userVo.getUserName());
					list.add(paraMap);
				}
			}
		} else {
			if (applyUnit != null && !"".equals(applyUnit)) {
				applyUnit = URLDecoder.decode(applyUnit, "utf-8");
				userList = sysUserService.getUsersByOrganName(applyUnit);
			} else {
				userList = sysUserService.getAllUsers();
			}
			if (userList.size() > 0) {
				for (int i = 0; i < userList.size(); i++) {
					Map paraMap = new HashMap();
					PfUserVo userVo = (PfUserVo) userList.get(i);
					paraMap.put("userId", userVo.getUserId());
					paraMap.put("userName", userVo.getUserName());
					list.add(paraMap);
				}
			}
		}
		HttpServletResponse response = ServletActionContext.getResponse();
		response.setContentType("text/html; charset=UTF-8");
		PrintWriter out = response.getWriter();
		StringBuffer outStr = new StringBuffer();
		outStr.append("{");
		outStr.append("metaData : {totalProperty: 'results',");
		outStr.append("root: 'rows',");
		outStr.append("id: 'id' ,");
		outStr.append("fields : [");
		outStr.append("{name: 'userId',mapping:'userId'},");
		outStr.append("{name: 'userName',mapping:'userName'}");
		outStr.append("]},");
		outStr.append("results : " + list.size() + ",");
		outStr.append("rows : [");
		String outStr2 = ExtHelper.getJsonFromList(list);
		outStr2 = outStr2.substring(outStr2.indexOf("[") + 1, outStr2.lastIndexOf("]"));
		outStr.append(outStr2);
		outStr.append("]");
		outStr.append("}");
		out.print(outStr);
		out.flush();
		out.close();
		return "none";
	}

	// Applies an edit from the meal-place grid. Parameter action selects "delete", using ids
	// separated by ';', or "save", using data (the changed rows) and datas (all rows in the grid),
	// both JSON arrays. Only meal managers and OA developers get past the role check.
	public String editMealPlaceGrid() throws Exception {
		HttpServletResponse response = ServletActionContext.getResponse();
		HttpServletRequest request = ServletActionContext.getRequest();

		response.setContentType("text/html; charset=UTF-8");
		PrintWriter out = response.getWriter();

		String data = request.getParameter("data");
		String datas = request.getParameter("datas");
		String action = request.getParameter("action");
		String ids = request.getParameter("ids");
		MorphDynaBean morphDynaBean;
		JSONObject a = null;
		Object bean = null;
		// Both arrays are parsed before the role check, so malformed data or datas fails with an
		// exception for any caller.
		JSONArray array = JSONArray.fromObject(data);
		Object[] objArray = array.toArray();

		JSONObject b = null;
		Object bean1 = null;
		JSONArray arrayAll = JSONArray.fromObject(datas);
		Object[] objArrayAll = arrayAll.toArray();
		String userId = super.getUserId(ServletActionContext.getRequest());
		// Returns without writing anything, so a caller without the role sees an empty body and no
		// message.
		if (!(super.isMealManager(userId) || super.isOADevelop(userId))) {
			return "none";
		}
		if ("delete".equals(action)) {
			String[] idTemps = null;
			// Splitting happens only when ids contains ';'. "a;b;" deletes a and b, while a lone
			// "a" with no separator deletes nothing yet still gets the success message.
			if (ids != null && ids.indexOf(";") != -1) {
				idTemps = ids.split(";");
				for (int i = 0; i < idTemps.length; i++) {
					if (idTemps[i] != null) {
						// Each id is deleted on its own. A failure is logged and the loop
						// continues, so a partial delete still reports success.
						try {
							mealReserveService.deleteMealPlaceInfo(idTemps[i]);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
			out.print("{msg: '数据已删除!'}");
		} else if ("save".equals(action)) {
			StringBuffer strBuf1 = new StringBuffer();
			StringBuffer strBuf = new StringBuffer();
			// Maps each user name in datas to "1" and appends a name seen a second time to strBuf1
			// followed by ';'. Every grid row is checked, not only the changed ones, so an
			// unchanged row can block a save.
			Map<String, String> userMap = new LinkedHashMap();
			for (Object obj : objArrayAll) {
				b = JSONObject.fromObject(obj);
				bean1 = JSONObject.toBean(b);
				morphDynaBean = (MorphDynaBean) bean1;
				String userName = (String) morphDynaBean.get("userName");
				if (!userMap.containsKey(userName)) {
					userMap.put(userName, "1");
				} else {
					strBuf1.append(userName + ";");
				}
			}
			// The emptiness test alone decides the outcome. For example, names A, B, A give "A;";
			// the trailing ';' is removed, the message names A, and nothing from data is saved.
			if (strBuf1.toString() != null && !"".equals(strBuf1.toString())) {
				strBuf.append("对于同一个人(" + strBuf1.deleteCharAt(strBuf1.lastIndexOf(";")) + "),不能重复填写用餐地点！");
				out.print("{msg: '" + strBuf.toString() + "'}");
			} else {
				// Runs only when no duplicate names were found. A row with a non-empty mealPlaceId
				// updates that record; a row without one is inserted under a fresh UUID.
				for (Object obj : objArray) {
					a = JSONObject.fromObject(obj.toString());
					bean = JSONObject.toBean(a);
					morphDynaBean = (MorphDynaBean) bean;
					String mealPlaceId = (String) morphDynaBean.get("mealPlaceId");
					// These locals shadow the applyUnit field, and the posted row values are
					// stored exactly as received.
					String applyUnit = (String) morphDynaBean.get("applyUnit");
					String userName = (String) morphDynaBean.get("userName");
					String mealPlace = (String) morphDynaBean.get("mealPlace");
					MealPlaceInfoVo vo = new MealPlaceInfoVo();
					if (mealPlaceId != null && !"".equals(mealPlaceId)) {
						vo.setMealPlaceId(mealPlaceId);
						vo.setApplyUnit(applyUnit);
						vo.setUserName(userName);
						vo.setMealPlace(mealPlace);
						mealReserveService.updateMealPlaceInfo(vo);
					} else {
						vo.setApplyUnit(applyUnit);
						vo.setUserName(userName);
						vo.setMealPlace(mealPlace);
						String mealPlaceIdTemp = UUIDGenerator.generate();
						vo.setMealPlaceId(mealPlaceIdTemp);
						mealReserveService.insertMealPlaceInfo(vo);
					}
				}
			}
		}
		return "none";
	}

	// 管理员身份标志位
	private Boolean isMealManager = false;
	// 部门主管身份标志位
	private Boolean isDeptLeader = false;
	// 默认单价
	private String defaultUnitPrice;
	// 用餐信息管理列表控制标志位：0(对外开放，只可看自己的用餐信息)、2(部门主管内部开放，可看部门人员用餐信息)、1（管理员开放，可看所有人用餐信息）
	private String limitFlag;
	// 用餐明细统计方式标志位：1(按部门统计)、2（按人员统计）、3(按用餐地点统计)
	private String staticFlag;
	// Together with endTime, a range passed as MEAL_BEGIN_DATE and MEAL_END_DATE. It is used only
	// when both ends are non-empty; otherwise the statistics fall back to today.
	private String startTime;
	private String endTime;
	// Departments the monthly pages may choose from: all departments for managers and the user's
	// own otherwise. It is also the list that isInDeptList searches, and it starts empty so that
	// search finds nothing before it is filled.
	private List deptList = new ArrayList();
	// Filled from BaseAction's year list for the monthly page's year selector.
	private List yearList = new ArrayList();
	// Year and month chosen on the monthly summary. When empty they default to the current year
	// and month, and the defaults are written back so the page shows the values actually used.
	private String inYear;
	private String inMonth;
	// Totals for the summary row, kept as strings for the JSP and the Excel rows. The monthly
	// methods leave them unset when no person rows come back.
	private String mealNumSum;
	private String mealPriceSum;
	private String lunchNum;
	private String dinnerNum;

	// Sets the view flags for the booking-management page. isMealManager becomes true for managers
	// and OA developers except one fixed user name, who gets neither flag. isDeptLeader is set for
	// everyone else from the leader check. It also exposes the default price as a string.
	public String enterWorkerMealInfo() {
		String userId = super.getUserId(ServletActionContext.getRequest());
		String userName = super.getUserName(ServletActionContext.getRequest());
		if (super.isMealManager(userId) || super.isOADevelop(userId)) {
			if (!userName.equals("张三")) {
				isMealManager = true;
			}
		} else {
			isDeptLeader = super.isDeptLeader(userId);
		}
		defaultUnitPrice = String.valueOf(Constants.MEAL_PRICE);
		return "workerMealInfo";
	}

	// Takes a URL-encoded person name and prints "userNo;mealPlace;isTrainee;unit", for example
	// "1001;;0;X" when the person has no meal place and is not a trainee. An empty name writes
	// nothing. Each get(0) throws if the name matches no user or the user has no organ.
	public String getWorkerNo() throws Exception {
		if (mealPerson != null && !"".equals(mealPerson)) {
			mealPerson = URLDecoder.decode(mealPerson, "utf-8");
			// The same name is looked up three times, and the first match is used each time, so
			// duplicate names resolve to whichever record the service lists first.
			String userNo = ((PfUserVo) sysUserService.getUserVoListByUserName(mealPerson).get(0)).getUserNo();
			String applyUnit = ((PfOrganVo) sysUserService.getOrganListByUser(
					((PfUserVo) sysUserService.getUserVoListByUserName(mealPerson).get(0)).getUserId()).get(0)).getOrganName();
			String isTrainee = "0";
			if (super.isTrainee(((PfUserVo) sysUserService.getUserVoListByUserName(mealPerson).get(0)).getUserId())) {
				isTrainee = "1";
			}
			HashMap paraMap = new HashMap();
			paraMap.put("USER_NAME_1", mealPerson);
			// If a person has several meal-place records, only the first one counts.
			List mealPlaceList = mealReserveService.getMealPlaceInfoByMap(paraMap);
			String mealPlace = "";
			if (mealPlaceList != null && mealPlaceList.size() > 0) {
				mealPlace = ((MealPlaceInfoVo) mealPlaceList.get(0)).getMealPlace();
			}
			ServletActionContext.getResponse().setContentType("text/html; charset=UTF-8");
			ServletActionContext.getResponse().getWriter()
					.print(userNo + ";" + mealPlace + ";" + isTrainee + ";" + applyUnit);
		}
		return "none";
	}

	// Returns bookings as a store payload with twelve fields. The caller's role decides the base
	// filter, and MARK decides between a search and today's records.
	public String getWorkerMealInfoJson() throws IOException {
		HttpServletResponse response = ServletActionContext.getResponse();
		HttpServletRequest request = ServletActionContext.getRequest();
		response.setContentType("text/html; charset=UTF-8");
		PrintWriter out = response.getWriter();
		String applyUnit = request.getParameter("APPLY_UNIT");
		String mealPerson = request.getParameter("MEAL_PERSON");
		String personNo = request.getParameter("PERSON_NO");
		String mealType = request.getParameter("MEAL_TYPE");
		String mealBeginDate = request.getParameter("MEAL_BEGIN_DATE");
		String mealEndDate = request.getParameter("MEAL_END_DATE");
		String mark = request.getParameter("MARK");
		List mealInfoList = null;
		List list = new ArrayList();
		String userId = super.getUserId(ServletActionContext.getRequest());
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		HashMap paraMap = new HashMap();
		// 是管理员，可看所有人用餐信息
		if (super.isMealManager(userId) || super.isOADevelop(userId)) {
			// 部门主管，可看部门人员用餐信息
		} else if (super.isDeptLeader(userId)) {
			// Department leaders are scoped to their first department and plain users to their own
			// name. Managers and OA developers get no base filter because the first branch is
			// empty.
			paraMap.put("APPLY_UNIT_1", super.getUserDept(ServletActionContext.getRequest()).get(0)
					.getOrganName());
		} else {
			paraMap.put("MEAL_PERSON_1", super.getUserName(ServletActionContext.getRequest()));
		}
		// 查询
		if (mark != null && !"".equals(mark) && "1".equals(mark)) {
			if (applyUnit != null && !"".equals(applyUnit)) {
				paraMap.put("APPLY_UNIT", applyUnit);
			}
			if (mealPerson != null && !"".equals(mealPerson)) {
				paraMap.put("MEAL_PERSON", mealPerson);
			}
			if (personNo != null && !"".equals(personNo)) {
				paraMap.put("PERSON_NO", personNo);
			}
			if (mealType != null && !"".equals(mealType)) {
				paraMap.put("MEAL_TYPE", mealType);
			}
			if (mealBeginDate != null && !"".equals(mealBeginDate)) {
				paraMap.put("MEAL_BEGIN_DATE", mealBeginDate);
			}
			if (mealEndDate != null && !"".equals(mealEndDate)) {
				paraMap.put("MEAL_END_DATE", mealEndDate);
			}
		} else {
			// 默认查询当天信息
			paraMap.put("MEAL_DATE", df.format(cal.getTime()));
		}
		mealInfoList = mealReserveService.getMealReserveInfoByMap(paraMap);
		if (mealInfoList != null && mealInfoList.size() > 0) {
			for (int i = 0; i < mealInfoList.size(); i++) {
				Map paraMap1 = new HashMap();
				MealReserveVo vo = (MealReserveVo) mealInfoList.get(i);
				paraMap1.put("mealReserveId", vo.getMealReserveId());
				paraMap1.put("applyUnit", vo.getApplyUnit());
				paraMap1.put("mealPerson", vo.getMealPerson());
				paraMap1.put("personNo", vo.getPersonNo());
				// mealDate and reserveDate are placed as Date objects, so their text form in the
				// payload is whatever ExtHelper.getJsonFromList produces for a Date.
				paraMap1.put("mealDate", vo.getMealDate());
				paraMap1.put("mealType", vo.getMealType());
				paraMap1.put("unitPrice", vo.getUnitPrice());
				paraMap1.put("mealNum", vo.getMealNum());
				paraMap1.put("mealPrice", vo.getMealPrice());
				paraMap1.put("reserveDate", vo.getReserveDate());
				paraMap1.put("mealPlace", vo.getMealPlace());
				paraMap1.put("remark", vo.getRemark());
				list.add(paraMap1);
			}
		}
		StringBuffer outStr = new StringBuffer();
		outStr.append("{");
		outStr.append("metaData : {totalProperty: 'results',");
		outStr.append("root: 'rows',");
		outStr.append("id: 'id' ,");
		outStr.append("fields : [");
		outStr.append("{name: 'mealReserveId',mapping:'mealReserveId'},");
		outStr.append("{name: 'applyUnit',mapping:'applyUnit'},");
		outStr.append("{name: 'mealPerson',mapping:'mealPerson'},");
		outStr.append("{name: 'personNo',mapping:'personNo'},");
		outStr.append("{name: 'mealDate',mapping:'mealDate'},");
		outStr.append("{name: 'mealType',mapping:'mealType'},");
		outStr.append("{name: 'unitPrice',mapping:'unitPrice'},");
		outStr.append("{name: 'mealNum',mapping:'mealNum'},");
		outStr.append("{name: 'mealPrice',mapping:'mealPrice'},");
		outStr.append("{name: 'reserveDate',mapping:'reserveDate'},");
		outStr.append("{name: 'mealPlace',mapping:'mealPlace'},");
		outStr.append("{name: 'remark',mapping:'remark'}");
		outStr.append("]},");
		outStr.append("results : " + list.size() + ",");
		outStr.append("rows : [");
		String outStr2 = ExtHelper.getJsonFromList(list);
		outStr2 = outStr2.substring(outStr2.indexOf("[") + 1, outStr2.lastIndexOf("]"));
		outStr.append(outStr2);
		outStr.append("]");
		outStr.append("}");
		out.print(outStr);
		out.flush();
		out.close();
		return "none";
	}

	// Saves or deletes booking rows from the management grid, and only for meal managers and OA
	// developers other than one fixed user name. A save runs two duplicate checks and writes
	// nothing if either finds a clash. The outside-visitor name is exempt from both checks.
	public String editWorkerMealInfoGrid() throws Exception {
		HttpServletResponse response = ServletActionContext.getResponse();
		HttpServletRequest request = ServletActionContext.getRequest();

		response.setContentType("text/html; charset=UTF-8");
		PrintWriter out = response.getWriter();

		String data = request.getParameter("data");
		String datas = request.getParameter("datas");
		String action = request.getParameter("action");
		String ids = request.getParameter("ids");
		MorphDynaBean morphDynaBean;
		JSONObject a = null;
		Object bean = null;
		JSONArray array = JSONArray.fromObject(data);
		Object[] objArray = array.toArray();
		JSONObject b = null;
		Object bean1 = null;
		JSONArray arrayAll = JSONArray.fromObject(datas);
		Object[] objArrayAll = arrayAll.toArray();

		String userId = super.getUserId(ServletActionContext.getRequest());
		String userName = super.getUserName(ServletActionContext.getRequest());
		// Sets the isMealManager field as a side effect. The field starts false on each action
		// instance, so a caller without the role falls through with an empty response.
		if (super.isMealManager(userId) || super.isOADevelop(userId)) {
			if (!userName.equals("张三")) {
				isMealManager = true;
			}
		}
		if (isMealManager) {
			if ("delete".equals(action)) {
				String[] idTemps = null;
				// Follows the same ';' rule as the meal-place delete: a single id with no
				// separator is not deleted, yet the success message is still printed.
				if (ids != null && ids.indexOf(";") != -1) {
					idTemps = ids.split(";");
					for (int i = 0; i < idTemps.length; i++) {
						if (idTemps[i] != null) {
							try {
								mealReserveService.deleteMealReserveInfo(idTemps[i]);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
				out.print("{msg: '数据已删除!'}");
			} else if ("save".equals(action)) {
				StringBuffer strBuf1 = new StringBuffer();
				StringBuffer strBuf = new StringBuffer();
				// A nested map of person, then yyyy-MM-dd day, then meal type to "1", built from
				// every grid row. A later row with the same person, day and type is reported as a
				// clash.
				Map<String, LinkedHashMap<String, LinkedHashMap<String, String>>> mealInfoMap = new LinkedHashMap();
				// 判断相同的人在同一天是否重复记录同一个用餐类型
				for (Object obj : objArrayAll) {
					// Fresh maps are created for each row but replaced by the stored ones when the
					// person or day is already known, so entries accumulate inside mealInfoMap.
					LinkedHashMap<String, LinkedHashMap<String, String>> mealDateMap = new LinkedHashMap();
					LinkedHashMap<String, String> mealTypeMap = new LinkedHashMap();
					b = JSONObject.fromObject(obj);
					bean1 = JSONObject.toBean(b);
					morphDynaBean = (MorphDynaBean) bean1;
					String mealPerson = (String) morphDynaBean.get("mealPerson");
					String mealType = (String) morphDynaBean.get("mealType");
					String mealDateStr = (String) morphDynaBean.get("mealDate");
					DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
					// The grid may post a date either as yyyy-MM-dd or as a US-locale text with
					// day name, day, month name, year, time and zone. The presence of "CST"
					// selects the second parser.
					DateFormat format1 = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.US);
					Date mealDate = new Date();
					// A parse failure here is logged and rethrown, which aborts the whole save.
					if (mealDateStr.indexOf("CST") != -1) {
						try {
							mealDate = format1.parse(mealDateStr);
						} catch (Exception e) {
							e.printStackTrace();
							throw e;
						}
					} else {
						mealDate = format.parse(mealDateStr);
					}
					// 公司外来人员允许重复设置记录
					if (!mealPerson.equals("公司外来人员")) {
						if (!mealInfoMap.containsKey(mealPerson)) {
							mealTypeMap.put(mealType, "1");
							// Keys use format.format(mealDate), so both input forms collapse to
							// the same yyyy-MM-dd day in the JVM's default zone and compare as
							// equal.
							mealDateMap.put(format.format(mealDate), mealTypeMap);
							mealInfoMap.put(mealPerson, mealDateMap);
						} else {
							mealDateMap = mealInfoMap.get(mealPerson);
							if (!mealDateMap.containsKey(format.format(mealDate))) {
								mealTypeMap.put(mealType, "1");
								mealDateMap.put(format.format(mealDate), mealTypeMap);
							} else {
								mealTypeMap = mealDateMap.get(format.format(mealDate));
								if (!mealTypeMap.containsKey(mealType)) {
									mealTypeMap.put(mealType, "1");
								} else {
									// Each clash appends one line ending in ';' and CRLF, and
									// every clash is collected before the decision is made.
									strBuf1.append(mealPerson + "在" + format.format(mealDate) + "已存在\"" + mealType
											+ "\"信息;\r\n");
								}
							}
						}
					}
				}
				// 判断库中是否已存在相同用餐类型，如有，则不保存
				for (Object obj : objArray) {
					a = JSONObject.fromObject(obj.toString());
					bean = JSONObject.toBean(a);
					morphDynaBean = (MorphDynaBean) bean;
					String mealPerson = (String) morphDynaBean.get("mealPerson");
					String mealType = (String) morphDynaBean.get("mealType");
					String mealDateStr = (String) morphDynaBean.get("mealDate");
					DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
					DateFormat format1 = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.US);
					Date mealDate = new Date();
					if (mealDateStr.indexOf("CST") != -1) {
						try {
							mealDate = format1.parse(mealDateStr);
						} catch (Exception e) {
							e.printStackTrace();
							throw e;
						}
					} else {
						mealDate = format.parse(mealDateStr);
					}
					if (!mealPerson.equals("公司外来人员")) {
						// Checks only the changed rows against stored records with the same
						// person, type and day.
						HashMap paraMap = new HashMap();
						paraMap.put("MEAL_PERSON_1", mealPerson);
						paraMap.put("MEAL_TYPE", mealType);
						paraMap.put("MEAL_DATE", format.format(mealDate));
						List mealListTemp = mealReserveService.getMealReserveInfoByMap(paraMap);
						String mealReserveId = (String) morphDynaBean.get("mealReserveId");
						// A clash means more than one stored match, or one match whose id differs
						// from the row's own. A new row with no id clashes with any stored match.
						// An edited row whose id equals the single match does not, so re-saving a
						// row unchanged is allowed.
						if (mealListTemp != null && mealListTemp.size() > 0 && (mealListTemp.size() > 1
								|| !((MealReserveVo) mealListTemp.get(0)).getMealReserveId().equals(mealReserveId))) {
							strBuf1.append(mealPerson + "在" + format.format(mealDate) + "已存在\"" + mealType
									+ "\"信息;\r\n");
						}
					}
				}
				// Any collected line blocks the save. The lines and the guidance text are printed
				// as plain text, not in the {msg: ...} form used for delete.
				if (strBuf1.toString() != null && !"".equals(strBuf1.toString())) {
					strBuf.append(strBuf1);
					strBuf
							.append("如需修改，请直接在原条目上修改；如需添加，则请检查用餐时间和用餐类型填写是否重复");
					out.print(strBuf.toString());
				} else {
					for (Object obj : objArray) {
						a = JSONObject.fromObject(obj.toString());
						bean = JSONObject.toBean(a);
						morphDynaBean = (MorphDynaBean) bean;
						String mealReserveId = (String) morphDynaBean.get("mealReserveId");
						String mealPerson = (String) morphDynaBean.get("mealPerson");
						String mealType = (String) morphDynaBean.get("mealType");
						String applyUnit = (String) morphDynaBean.get("applyUnit");
						String personNo = (String) morphDynaBean.get("personNo");
						String remark = (String) morphDynaBean.get("remark");
						String mealPlace = (String) morphDynaBean.get("mealPlace");
						// 处理用餐日期
						String mealDateStr = (String) morphDynaBean.get("mealDate");
						DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
						DateFormat format1 = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.US);
						Date mealDate = new Date();
						// Same two-form parse as in the checks above; a failure is rethrown before
						// anything in this row is written.
						if (mealDateStr.indexOf("CST") != -1) {
							try {
								mealDate = format1.parse(mealDateStr);
							} catch (Exception e) {
								e.printStackTrace();
								throw e;
							}
						} else {
							mealDate = format.parse(mealDateStr);
						}
						String reserveDateStr = (String) morphDynaBean.get("reserveDate");
						Date reserveDate = new Date();
						// Unlike mealDate, a CST-form reserve date that fails to parse is only
						// logged. It keeps new Date(), so the record gets the current time as its
						// reserve date.
						if (reserveDateStr.indexOf("CST") != -1) {
							try {
								reserveDate = format1.parse(reserveDateStr);
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							// A reserve date without "CST" must be yyyy-MM-dd; otherwise
							// ParseException propagates out of the action.
							reserveDate = format.parse(reserveDateStr);
						}
						Double unitPrice = 0.00;
						// JSON numbers without a fraction arrive as Integer and those with one as
						// Double. Both are widened to Double, so prices of 15 and 15.5 are stored
						// the same way.
						if (morphDynaBean.get("unitPrice") instanceof Integer) {
							unitPrice = ((Integer) morphDynaBean.get("unitPrice")).doubleValue();
						} else {
							unitPrice = (Double) morphDynaBean.get("unitPrice");
						}
						Double mealPrice = 0.00;
						if (morphDynaBean.get("mealPrice") instanceof Integer) {
							mealPrice = ((Integer) morphDynaBean.get("mealPrice")).doubleValue();
						} else {
							mealPrice = (Double) morphDynaBean.get("mealPrice");
						}
						// mealNum is cast directly, so it must arrive as a whole JSON number; a
						// fractional value would fail the cast.
						Integer mealNum = (Integer) morphDynaBean.get("mealNum");
						// Assigns the field, so after the loop mealReserveVo holds the last row
						// written.
						mealReserveVo = new MealReserveVo();
						// A non-empty mealReserveId updates that record; an empty or missing one
						// inserts a new record under a fresh UUID.
						if (mealReserveId != null && !"".equals(mealReserveId)) {
							mealReserveVo.setMealReserveId(mealReserveId);
							mealReserveVo.setApplyUnit(applyUnit);
							mealReserveVo.setMealPerson(mealPerson);
							mealReserveVo.setPersonNo(personNo);
							mealReserveVo.setMealType(mealType);
							mealReserveVo.setMealDate(mealDate);
							mealReserveVo.setMealNum(mealNum);
							mealReserveVo.setMealPrice(mealPrice);
							mealReserveVo.setUnitPrice(unitPrice);
							mealReserveVo.setMealPlace(mealPlace);
							mealReserveVo.setRemark(remark);
							mealReserveVo.setReserveDate(reserveDate);
							mealReserveService.updateMealReserveInfo(mealReserveVo);
						} else {
							mealReserveVo.setApplyUnit(applyUnit);
							mealReserveVo.setMealPerson(mealPerson);
							mealReserveVo.setPersonNo(personNo);
							mealReserveVo.setMealType(mealType);
							mealReserveVo.setMealDate(mealDate);
							mealReserveVo.setMealNum(mealNum);
							mealReserveVo.setMealPrice(mealPrice);
							mealReserveVo.setUnitPrice(unitPrice);
							mealReserveVo.setMealPlace(mealPlace);
							mealReserveVo.setRemark(remark);
							mealReserveVo.setReserveDate(reserveDate);
							String mealReserveIdTemp = UUIDGenerator.generate();
							mealReserveVo.setMealReserveId(mealReserveIdTemp);
							mealReserveService.insertMealReserveInfo(mealReserveVo);
						}
					}
				}
			}
		}
		return "none";
	}

	// Only forwards to the statistics page; the numbers come from getMealDetailStatic.
	public String enterMealDetailStatic() {
		return "mealDetailStatic";
	}

	/**
	 * 用餐明细统计信息列表
	 */
	public String getMealDetailStatic() {
		// Starts from a fresh list, so the page shows no rows when staticFlag is empty.
		list = new ArrayList();
		// The requested limitFlag is reduced to what the caller's role allows before it shapes the
		// query; see limitFlagFor.
		limitFlag = limitFlagFor(super.getUserId(ServletActionContext.getRequest()), limitFlag);
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		// get(0) requires the user to have at least one department, even in modes that never use
		// it.
		String organName = super.getUserDept(ServletActionContext.getRequest()).get(0).getOrganName();
		String userName = super.getUserName(ServletActionContext.getRequest());
		if (staticFlag != null && !"".equals(staticFlag)) {
			HashMap paraMap = new HashMap();
			// 处理统计时间
			if (startTime != null && !"".equals(startTime) && endTime != null && !"".equals(endTime)) {
				// A range is applied only when both ends are given, so a start without an end
				// falls back to today's date.
				if (startTime != null && !"".equals(startTime)) {
					paraMap.put("MEAL_BEGIN_DATE", startTime);
				}
				if (endTime != null && !"".equals(endTime)) {
					paraMap.put("MEAL_END_DATE", endTime);
				}
			} else {
				// 默认显示当天的统计数据
				paraMap.put("MEAL_DATE", df.format(cal.getTime()));
			}
			// limitFlag "2" narrows the query to the user's department and "0" to the user's own
			// name. "1" or any other value adds no scope filter.
			if ("2".equals(limitFlag)) {
				paraMap.put("APPLY_UNIT", organName);
			} else if ("0".equals(limitFlag)) {
				paraMap.put("MEAL_PERSON", userName);
			}
			// Unit mode folds rows carrying APPLY_UNIT, MEAL_TYPE and BigDecimal MEAL_NUM and
			// MEAL_PRICE into one lunch/dinner count map and one price total per unit, in query
			// order.
			if ("1".equals(staticFlag)) {
				Map<String, LinkedHashMap<String, Integer>> mealDetailByUnitMap = new LinkedHashMap();
				Map<String, Double> unitPriceMap = new LinkedHashMap();
				List<HashMap> mealDetailList = mealReserveService.getMealDetailStaticByUnit(paraMap);
				if (mealDetailList != null && mealDetailList.size() > 0) {
					for (int i = 0; i < mealDetailList.size(); i++) {
						// Each fresh map starts both meal keys at 0, so a unit with only lunches
						// still reports dinner as 0. The map is kept only when the unit is new.
						LinkedHashMap<String, Integer> mealTypeMap = new LinkedHashMap();
						mealTypeMap.put("中餐", 0);
						mealTypeMap.put("晚餐", 0);
						HashMap mealDetailMap = mealDetailList.get(i);
						String applyUnit = (String) mealDetailMap.get("APPLY_UNIT");
						// Rows with a null or empty unit are grouped under the outside-visitor
						// label.
						if (applyUnit == null || "".equals(applyUnit)) {
							applyUnit = "公司外来人员";
						}
						String mealType = (String) mealDetailMap.get("MEAL_TYPE");
						Integer mealNum = new Integer(0);
						// A null MEAL_NUM counts as 0 and a null MEAL_PRICE as 0.0. The casts
						// require BigDecimal values.
						if (mealDetailMap.get("MEAL_NUM") != null && !"".equals(mealDetailMap.get("MEAL_NUM"))) {
							BigDecimal mealNumTemp = (BigDecimal) mealDetailMap.get("MEAL_NUM");
							mealNum = mealNumTemp.intValue();
						}
						Double mealPrice = new Double(0.0);
						if (mealDetailMap.get("MEAL_PRICE") != null && !"".equals(mealDetailMap.get("MEAL_PRICE"))) {
							BigDecimal mealPriceTemp = (BigDecimal) mealDetailMap.get("MEAL_PRICE");
							mealPrice = mealPriceTemp.doubleValue();
						}
						if (!unitPriceMap.containsKey(applyUnit)) {
							unitPriceMap.put(applyUnit, mealPrice);
						} else {
							unitPriceMap.put(applyUnit, unitPriceMap.get(applyUnit) + mealPrice);
						}
						if (!mealDetailByUnitMap.containsKey(applyUnit)) {
							mealTypeMap.put(mealType, mealNum);
							mealDetailByUnitMap.put(applyUnit, mealTypeMap);
						} else {
							mealTypeMap = mealDetailByUnitMap.get(applyUnit);
							// Worked example: unit U with rows (lunch, 3, 45.0) and (dinner, 2,
							// 30.0) ends as lunch 3, dinner 2 and price 75.0, and is listed with
							// TOTAL_NUM 5 and TOTAL_PRICE 75.0.
							mealTypeMap.put(mealType, mealTypeMap.get(mealType) + mealNum);
						}
					}
				}
				Integer mealNumSumTemp = new Integer(0);
				Double mealPriceSumTemp = new Double(0.0);
				Integer lunchNumTemp = new Integer(0);
				Integer dinnerNumTemp = new Integer(0);
				// Grand totals add up every unit's counts and prices. The price sum is a double,
				// so String.valueOf can show binary rounding, as 0.1 plus 0.2 gives
				// 0.30000000000000004.
				if (mealDetailByUnitMap != null && mealDetailByUnitMap.size() > 0) {
					Set<String> unitKeys = mealDetailByUnitMap.keySet();
					for (String unitKey : unitKeys) {
						Map paraMapTemp = new HashMap();
						paraMapTemp.put("APPLY_UNIT", unitKey);
						LinkedHashMap<String, Integer> mealTypeMap = mealDetailByUnitMap.get(unitKey);
						paraMapTemp.put("LUNCH_NUM", mealTypeMap.get("中餐"));
						paraMapTemp.put("DINNER_NUM", mealTypeMap.get("晚餐"));
						paraMapTemp.put("TOTAL_NUM", mealTypeMap.get("中餐") + mealTypeMap.get("晚餐"));
						paraMapTemp.put("TOTAL_PRICE", unitPriceMap.get(unitKey));
						list.add(paraMapTemp);
						lunchNumTemp = lunchNumTemp + mealTypeMap.get("中餐");
						dinnerNumTemp = dinnerNumTemp + mealTypeMap.get("晚餐");
						mealNumSumTemp = mealNumSumTemp + mealTypeMap.get("中餐") + mealTypeMap.get("晚餐");
						mealPriceSumTemp = mealPriceSumTemp + unitPriceMap.get(unitKey);
					}
				}
				// Set even when no rows were found, giving "0" for the counts and "0.0" for the
				// price.
				mealNumSum = String.valueOf(mealNumSumTemp);
				mealPriceSum = String.valueOf(mealPriceSumTemp);
				lunchNum = String.valueOf(lunchNumTemp);
				dinnerNum = String.valueOf(dinnerNumTemp);
				// 按人员统计
			} else if ("2".equals(staticFlag)) {
				// This is a HashMap, so person rows come out in hash order rather than query
				// order, unlike the LinkedHashMap used in unit mode.
				Map<String, LinkedHashMap<String, Integer>> totalMap = new HashMap();
				List<HashMap> mealDetailList = mealReserveService.getMealDetailStaticByUser(paraMap);
				Map<String, Double> userPriceMap = new LinkedHashMap();
				if (mealDetailList != null && mealDetailList.size() > 0) {
					for (int i = 0; i < mealDetailList.size(); i++) {
						LinkedHashMap<String, Integer> mealTypeMap = new LinkedHashMap();
						mealTypeMap.put("中餐", 0);
						mealTypeMap.put("晚餐", 0);
						HashMap mealDetailMap = mealDetailList.get(i);
						String mealPerson = (String) mealDetailMap.get("MEAL_PERSON");
						String personNo = (String) mealDetailMap.get("PERSON_NO");
						String mealType = (String) mealDetailMap.get("MEAL_TYPE");
						Integer mealNum = new Integer(0);
						if (mealDetailMap.get("MEAL_NUM") != null && !"".equals(mealDetailMap.get("MEAL_NUM"))) {
							BigDecimal mealNumTemp = (BigDecimal) mealDetailMap.get("MEAL_NUM");
							mealNum = mealNumTemp.intValue();
						}
						Double mealPrice = new Double(0.0);
						if (mealDetailMap.get("MEAL_PRICE") != null && !"".equals(mealDetailMap.get("MEAL_PRICE"))) {
							BigDecimal mealPriceTemp = (BigDecimal) mealDetailMap.get("MEAL_PRICE");
							mealPrice = mealPriceTemp.doubleValue();
						}
						if (!userPriceMap.containsKey(mealPerson)) {
							userPriceMap.put(mealPerson, mealPrice);
						} else {
							userPriceMap.put(mealPerson, userPriceMap.get(mealPerson) + mealPrice);
						}
						if (!totalMap.containsKey(mealPerson)) {
							mealTypeMap.put(mealType, mealNum);
							totalMap.put(mealPerson, mealTypeMap);
						} else {
							mealTypeMap = totalMap.get(mealPerson);
							mealTypeMap.put(mealType, mealTypeMap.get(mealType) + mealNum);
						}
					}
				}
				Integer mealNumSumTemp = new Integer(0);
				Double mealPriceSumTemp = new Double(0.0);
				Integer lunchNumTemp = new Integer(0);
				Integer dinnerNumTemp = new Integer(0);
				if (totalMap != null && totalMap.size() > 0) {
					Set<String> personKeys = totalMap.keySet();
					for (String personKey : personKeys) {
						LinkedHashMap<String, Integer> mealTypeMap = totalMap.get(personKey);
						Map paraMapTemp = new HashMap();
						paraMapTemp.put("MEAL_PERSON", personKey);
						// The outside-visitor label has no user record, so no number is looked up
						// for it. For everyone else the number comes from SysUserService rather
						// than the query's PERSON_NO column. A lookup failure is logged and leaves
						// PERSON_NO absent from the row.
						if (!"公司外来人员".equals(personKey)) {
							try {
								paraMapTemp.put("PERSON_NO",
										((PfUserVo) sysUserService.getUserVoListByUserName(personKey).get(0)).getUserNo());
							} catch (RuntimeException e) {
								e.printStackTrace();
							}
						}
						paraMapTemp.put("LUNCH_NUM", mealTypeMap.get("中餐"));
						paraMapTemp.put("DINNER_NUM", mealTypeMap.get("晚餐"));
						paraMapTemp.put("TOTAL_NUM", mealTypeMap.get("中餐") + mealTypeMap.get("晚餐"));
						paraMapTemp.put("TOTAL_PRICE", userPriceMap.get(personKey));
						list.add(paraMapTemp);
						lunchNumTemp = lunchNumTemp + mealTypeMap.get("中餐");
						dinnerNumTemp = dinnerNumTemp + mealTypeMap.get("晚餐");
						mealNumSumTemp = mealNumSumTemp + mealTypeMap.get("中餐") + mealTypeMap.get("晚餐");
						mealPriceSumTemp = mealPriceSumTemp + userPriceMap.get(personKey);
					}
				}
				mealNumSum = String.valueOf(mealNumSumTemp);
				mealPriceSum = String.valueOf(mealPriceSumTemp);
				lunchNum = String.valueOf(lunchNumTemp);
				dinnerNum = String.valueOf(dinnerNumTemp);
			} else {
				// Any staticFlag other than "1" or "2" means place mode. The service rows go to
				// the page unchanged and only MEAL_NUM is summed, so each row needs a non-null
				// BigDecimal there. The lunch, dinner and price totals are not set in this mode.
				Integer mealNumSumTemp = new Integer(0);
				list = mealReserveService.getMealDetailStaticByPlace(paraMap);
				if (list.size() > 0) {
					for (int i = 0; i < list.size(); i++) {
						mealNumSumTemp = mealNumSumTemp + ((BigDecimal) ((HashMap) list.get(i)).get("MEAL_NUM")).intValue();
					}
				}
				mealNumSum = String.valueOf(mealNumSumTemp);
			}
		}
		return "mealDetailStatic";
	}

	// Repeats the unit or person aggregation of getMealDetailStatic, with no place branch, and
	// exports the result through ExcelBean, then prints the download location to the response.
	// Here the person-number lookup is not wrapped in a try, so a failed lookup aborts the export.
	public String expMealDetailStaticExcel() throws Exception {
		list = new ArrayList();
		limitFlag = limitFlagFor(super.getUserId(ServletActionContext.getRequest()), limitFlag);
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String organName = super.getUserDept(ServletActionContext.getRequest()).get(0).getOrganName();
		String userName = super.getUserName(ServletActionContext.getRequest());
		if (staticFlag != null && !"".equals(staticFlag)) {
			HashMap paraMap = new HashMap();
			// 处理统计时间
			if (startTime != null && !"".equals(startTime) && endTime != null && !"".equals(endTime)) {
				if (startTime != null && !"".equals(startTime)) {
					paraMap.put("MEAL_BEGIN_DATE", startTime);
				}
				if (endTime != null && !"".equals(endTime)) {
					paraMap.put("MEAL_END_DATE", endTime);
				}
			} else {
				// 默认显示当天的统计数据
				paraMap.put("MEAL_DATE", df.format(cal.getTime()));
			}
			if ("2".equals(limitFlag)) {
				paraMap.put("APPLY_UNIT", organName);
			} else if ("0".equals(limitFlag)) {
				paraMap.put("MEAL_PERSON", userName);
			}
			if ("1".equals(staticFlag)) {
				Map<String, LinkedHashMap<String, Integer>> mealDetailByUnitMap = new LinkedHashMap();
				Map<String, Double> unitPriceMap = new LinkedHashMap();
				List<HashMap> mealDetailList = mealReserveService.getMealDetailStaticByUnit(paraMap);
				if (mealDetailList != null && mealDetailList.size() > 0) {
					for (int i = 0; i < mealDetailList.size(); i++) {
						LinkedHashMap<String, Integer> mealTypeMap = new LinkedHashMap();
						mealTypeMap.put("中餐", 0);
						mealTypeMap.put("晚餐", 0);
						HashMap mealDetailMap = mealDetailList.get(i);
						String applyUnit = (String) mealDetailMap.get("APPLY_UNIT");
						if (applyUnit == null || "".equals(applyUnit)) {
							applyUnit = "公司外来人员";
						}
						String mealType = (String) mealDetailMap.get("MEAL_TYPE");
						Integer mealNum = new Integer(0);
						if (mealDetailMap.get("MEAL_NUM") != null && !"".equals(mealDetailMap.get("MEAL_NUM"))) {
							BigDecimal mealNumTemp = (BigDecimal) mealDetailMap.get("MEAL_NUM");
							mealNum = mealNumTemp.intValue();
						}
						Double mealPrice = new Double(0.0);
						if (mealDetailMap.get("MEAL_PRICE") != null && !"".equals(mealDetailMap.get("MEAL_PRICE"))) {
							BigDecimal mealPriceTemp = (BigDecimal) mealDetailMap.get("MEAL_PRICE");
							mealPrice = mealPriceTemp.doubleValue();
						}
						if (!unitPriceMap.containsKey(applyUnit)) {
							unitPriceMap.put(applyUnit, mealPrice);
						} else {
							unitPriceMap.put(applyUnit, unitPriceMap.get(applyUnit) + mealPrice);
						}
						if (!mealDetailByUnitMap.containsKey(applyUnit)) {
							mealTypeMap.put(mealType, mealNum);
							mealDetailByUnitMap.put(applyUnit, mealTypeMap);
						} else {
							mealTypeMap = mealDetailByUnitMap.get(applyUnit);
							mealTypeMap.put(mealType, mealTypeMap.get(mealType) + mealNum);
						}
					}
				}
				Integer mealNumSumTemp = new Integer(0);
				Double mealPriceSumTemp = new Double(0.0);
				Integer lunchNumTemp = new Integer(0);
				Integer dinnerNumTemp = new Integer(0);
				if (mealDetailByUnitMap != null && mealDetailByUnitMap.size() > 0) {
					Set<String> unitKeys = mealDetailByUnitMap.keySet();
					for (String unitKey : unitKeys) {
						Map paraMapTemp = new HashMap();
						paraMapTemp.put("APPLY_UNIT", unitKey);
						LinkedHashMap<String, Integer> mealTypeMap = mealDetailByUnitMap.get(unitKey);
						paraMapTemp.put("LUNCH_NUM", mealTypeMap.get("中餐"));
						paraMapTemp.put("DINNER_NUM", mealTypeMap.get("晚餐"));
						paraMapTemp.put("TOTAL_NUM", mealTypeMap.get("中餐") + mealTypeMap.get("晚餐"));
						paraMapTemp.put("TOTAL_PRICE", unitPriceMap.get(unitKey));
						list.add(paraMapTemp);
						lunchNumTemp = lunchNumTemp + mealTypeMap.get("中餐");
						dinnerNumTemp = dinnerNumTemp + mealTypeMap.get("晚餐");
						mealNumSumTemp = mealNumSumTemp + mealTypeMap.get("中餐") + mealTypeMap.get("晚餐");
						mealPriceSumTemp = mealPriceSumTemp + unitPriceMap.get(unitKey);
					}
				}
				mealNumSum = String.valueOf(mealNumSumTemp);
				mealPriceSum = String.valueOf(mealPriceSumTemp);
				lunchNum = String.valueOf(lunchNumTemp);
				dinnerNum = String.valueOf(dinnerNumTemp);
				// 按人员统计
			} else if ("2".equals(staticFlag)) {
				Map<String, LinkedHashMap<String, Integer>> totalMap = new HashMap();
				List<HashMap> mealDetailList = mealReserveService.getMealDetailStaticByUser(paraMap);
				Map<String, Double> userPriceMap = new LinkedHashMap();
				if (mealDetailList != null && mealDetailList.size() > 0) {
					for (int i = 0; i < mealDetailList.size(); i++) {
						LinkedHashMap<String, Integer> mealTypeMap = new LinkedHashMap();
						mealTypeMap.put("中餐", 0);
						mealTypeMap.put("晚餐", 0);
						HashMap mealDetailMap = mealDetailList.get(i);
						String mealPerson = (String) mealDetailMap.get("MEAL_PERSON");
						String personNo = (String) mealDetailMap.get("PERSON_NO");
						String mealType = (String) mealDetailMap.get("MEAL_TYPE");
						Integer mealNum = new Integer(0);
						if (mealDetailMap.get("MEAL_NUM") != null && !"".equals(mealDetailMap.get("MEAL_NUM"))) {
							BigDecimal mealNumTemp = (BigDecimal) mealDetailMap.get("MEAL_NUM");
							mealNum = mealNumTemp.intValue();
						}
						Double mealPrice = new Double(0.0);
						if (mealDetailMap.get("MEAL_PRICE") != null && !"".equals(mealDetailMap.get("MEAL_PRICE"))) {
							BigDecimal mealPriceTemp = (BigDecimal) mealDetailMap.get("MEAL_PRICE");
							mealPrice = mealPriceTemp.doubleValue();
						}
						if (!userPriceMap.containsKey(mealPerson)) {
							userPriceMap.put(mealPerson, mealPrice);
						} else {
							userPriceMap.put(mealPerson, userPriceMap.get(mealPerson) + mealPrice);
						}
						if (!totalMap.containsKey(mealPerson)) {
							mealTypeMap.put(mealType, mealNum);
							totalMap.put(mealPerson, mealTypeMap);
						} else {
							mealTypeMap = totalMap.get(mealPerson);
							mealTypeMap.put(mealType, mealTypeMap.get(mealType) + mealNum);
						}
					}
				}
				Integer mealNumSumTemp = new Integer(0);
				Double mealPriceSumTemp = new Double(0.0);
				Integer lunchNumTemp = new Integer(0);
				Integer dinnerNumTemp = new Integer(0);
				if (totalMap != null && totalMap.size() > 0) {
					Set<String> personKeys = totalMap.keySet();
					for (String personKey : personKeys) {
						LinkedHashMap<String, Integer> mealTypeMap = totalMap.get(personKey);
						Map paraMapTemp = new HashMap();
						paraMapTemp.put("MEAL_PERSON", personKey);
						if (!"公司外来人员".equals(personKey)) {
							paraMapTemp.put("PERSON_NO", ((PfUserVo) sysUserService.getUserVoListByUserName(personKey).get(0)).getUserNo());
						}
						paraMapTemp.put("LUNCH_NUM", mealTypeMap.get("中餐"));
						paraMapTemp.put("DINNER_NUM", mealTypeMap.get("晚餐"));
						paraMapTemp.put("TOTAL_NUM", mealTypeMap.get("中餐") + mealTypeMap.get("晚餐"));
						paraMapTemp.put("TOTAL_PRICE", userPriceMap.get(personKey));
						list.add(paraMapTemp);
						lunchNumTemp = lunchNumTemp + mealTypeMap.get("中餐");
						dinnerNumTemp = dinnerNumTemp + mealTypeMap.get("晚餐");
						mealNumSumTemp = mealNumSumTemp + mealTypeMap.get("中餐") + mealTypeMap.get("晚餐");
						mealPriceSumTemp = mealPriceSumTemp + userPriceMap.get(personKey);
					}
				}
				mealNumSum = String.valueOf(mealNumSumTemp);
				mealPriceSum = String.valueOf(mealPriceSumTemp);
				lunchNum = String.valueOf(lunchNumTemp);
				dinnerNum = String.valueOf(dinnerNumTemp);
			}
		}
		// Unit-mode rows are sequence, unit, lunch, dinner, total and price. Any other staticFlag
		// uses the seven-column person layout, which puts the number after the name.
		List<String[]> retList = new ArrayList<String[]>();
		String title = null;
		if (list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				Map paraMap1 = (HashMap) list.get(i);
				if ("1".equals(staticFlag)) {
					String[] strs = new String[6];
					// (i + 1) gives a 1-based sequence number.
					strs[0] = (i + 1) + "";
					strs[1] = (String) paraMap1.get("APPLY_UNIT");
					strs[2] = ((Integer) paraMap1.get("LUNCH_NUM")).toString();
					strs[3] = ((Integer) paraMap1.get("DINNER_NUM")).toString();
					strs[4] = ((Integer) paraMap1.get("TOTAL_NUM")).toString();
					// The casts match what the aggregation stored: Integer counts and Double
					// prices.
					strs[5] = ((Double) paraMap1.get("TOTAL_PRICE")).toString();
					retList.add(strs);
				} else {
					String[] strs = new String[7];
					strs[0] = (i + 1) + "";
					strs[1] = (String) paraMap1.get("MEAL_PERSON");
					// PERSON_NO may be absent, for the outside-visitor label or a failed lookup,
					// and is then written as a null cell.
					strs[2] = (String) paraMap1.get("PERSON_NO");
					strs[3] = ((Integer) paraMap1.get("LUNCH_NUM")).toString();
					strs[4] = ((Integer) paraMap1.get("DINNER_NUM")).toString();
					strs[5] = ((Integer) paraMap1.get("TOTAL_NUM")).toString();
					strs[6] = ((Double) paraMap1.get("TOTAL_PRICE")).toString();
					retList.add(strs);
				}
			}

		}
		// 合计行与明细行列顺序一致：中餐、晚餐、总数、总价
		if ("1".equals(staticFlag)) {
			// Summary row for unit mode; its empty second cell sits under the unit column.
			String[] strs = new String[6];
			strs[0] = "合计";
			strs[1] = "";
			strs[2] = lunchNum;
			strs[3] = dinnerNum;
			strs[4] = mealNumSum;
			strs[5] = mealPriceSum;
			retList.add(strs);
		} else {
			// Summary row for the person layout. For a staticFlag other than "1" or "2" the list
			// is empty and the totals hold whatever values they had, which is null on a new
			// action.
			String[] strs = new String[7];
			strs[0] = "合计";
			strs[1] = "";
			strs[2] = "";
			strs[3] = lunchNum;
			strs[4] = dinnerNum;
			strs[5] = mealNumSum;
			strs[6] = mealPriceSum;
			retList.add(strs);
		}
		HttpServletResponse response = ServletActionContext.getResponse();
		HttpServletRequest request = ServletActionContext.getRequest();
		response.getWriter();
		response.setContentType("text/html; charset=UTF-8");
		// The rows are handed over under "group2" and the title under request attribute "title2".
		// These names must match the group and single ids in the template XML, as the inline XML
		// in getMealReserveDetailByTypeExp shows.
		HashMap<String, List<String[]>> map = new HashMap<String, List<String[]>>();
		ExcelBean eb = new ExcelBean();
		map.put("group2", retList);
		eb.setGroupMap(map);
		title = "";
		request.setAttribute("title2", title);
		if ("1".equals(staticFlag)) {
			eb.setExcelTemplate("mealDetailUnitStaticExcel.xls");
			eb.setExcelXml("mealDetailUnitStaticExcel.xml");
		} else {
			eb.setExcelTemplate("mealDetailUserStaticExcel.xls");
			eb.setExcelXml("mealDetailUserStaticExcel.xml");
		}
		// A printExcel failure is only logged. The response then carries whatever FileDownLoadURL
		// holds, and a null attribute prints as the text "null".
		try {
			eb.printExcel(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String fileDownLoad = (String) request.getAttribute("FileDownLoadURL");
		response.getWriter().print(fileDownLoad);
		return "none";
	}

	/**
	 * 获取用餐信息月度汇总表
	 */
	public String getMealInfoStatic() {
		// Builds the monthly summary: per-person lunch, dinner, count and price totals for one
		// department, over the window from the 26th of the previous month to the 25th of the
		// chosen month.
		list = new ArrayList();
		String userId = super.getUserId(ServletActionContext.getRequest());
		String userName = super.getUserName(ServletActionContext.getRequest());
		// One fixed user name is always limited to their own department, even when holding manager
		// rights.
		if (!userName.equals("张三")) {
			// isMealManager(userId) resolves to the inherited role check, not to the Boolean field
			// of the same name.
			if (isMealManager(userId) || super.isOADevelop(userId)) {
				// 管理员可统计所有部门
				deptList = super.getAllDept();
			} else {
				deptList = super.getUserDept(ServletActionContext.getRequest());
			}
		} else {
			deptList = super.getUserDept(ServletActionContext.getRequest());
		}
		// 年份列表
		yearList = super.getYearList();
		Calendar cal = Calendar.getInstance();
		HashMap paraMap = new HashMap();
		if (applyUnit != null && !"".equals(applyUnit)) {
			paraMap.put("APPLY_UNIT", applyUnit);
		}
		// A caller without full rights whose requested unit is not in deptList, including when no
		// unit was given, is switched to their first department, since isInDeptList(null) is
		// false. A manager who gives no unit gets no unit filter and so sees all units.
		if ((userName.equals("张三") || !(isMealManager(userId) || super.isOADevelop(userId)))
				&& !isInDeptList((String) paraMap.get("APPLY_UNIT"))) {
			paraMap.put("APPLY_UNIT", ((PfOrganVo) deptList.get(0)).getOrganName());
		}
		if (inYear == null || "".equals(inYear)) {
			inYear = String.valueOf(cal.get(Calendar.YEAR));
		}
		// Calendar.MONTH is zero-based, so the current month's index equals the previous month's
		// number.
		int inMonthTemp = cal.get(Calendar.MONTH);
		String inMonthTempStr = "";
		String inMonthTempStr1 = "";
		// inMonth is 1-based. For "3", the begin month becomes "02" and the end month "03".
		if (inMonth != null && !"".equals(inMonth)) {
			if (inMonth.length() == 1) {
				inMonthTempStr = "0" + (Integer.valueOf(inMonth) - 1);
				inMonthTempStr1 = "0" + Integer.valueOf(inMonth);
			} else {
				inMonthTempStr = "" + (Integer.valueOf(inMonth) - 1);
				inMonthTempStr1 = "" + Integer.valueOf(inMonth);
			}
		} else {
			// The default uses today's month. With a zero-based index of 2, the page shows inMonth
			// "3", the begin month is "02" and the end month is "03".
			inMonth = String.valueOf(inMonthTemp + 1);
			if (inMonthTemp < 10) {
				inMonthTempStr = "0" + inMonthTemp;
			} else {
				inMonthTempStr = String.valueOf(inMonthTemp);
			}
			if ((inMonthTemp + 1) < 10) {
				inMonthTempStr1 = "0" + (inMonthTemp + 1);
			} else {
				inMonthTempStr1 = String.valueOf(inMonthTemp + 1);
			}
		}
		// Every row carries this label of year and unpadded month, for example year Y and month 3
		// give "Y-3"; it is not the query range.
		String dateStr = inYear + "-" + inMonth;
		// 统计区间为上月26日至本月25日
		if ("00".equals(inMonthTempStr)) {
			// January's window starts on 26 December of the previous year, because there is no
			// month "00".
			paraMap.put("MEAL_BEGIN_DATE", (Integer.valueOf(inYear) - 1) + "-12-26");
		} else {
			paraMap.put("MEAL_BEGIN_DATE", inYear + "-" + inMonthTempStr + "-26");
		}
		// The window ends on the 25th of the chosen month, so for March it runs from 26 February
		// to 25 March.
		paraMap.put("MEAL_END_DATE", inYear + "-" + inMonthTempStr1 + "-25");
		// Reuses the unit statistics query but reads it per person, folding rows by MEAL_PERSON
		// into lunch/dinner counts and price totals the same way the detail statistics do.
		List mealStaticInfoList = mealReserveService.getMealDetailStaticByUnit(paraMap);
		Map<String, LinkedHashMap<String, Integer>> userMap = new LinkedHashMap();
		Map<String, Double> userPriceMap = new LinkedHashMap();
		if (mealStaticInfoList != null && mealStaticInfoList.size() > 0) {
			for (int i = 0; i < mealStaticInfoList.size(); i++) {
				LinkedHashMap<String, Integer> mealTypeMap = new LinkedHashMap();
				mealTypeMap.put("中餐", 0);
				mealTypeMap.put("晚餐", 0);
				HashMap mealDetailMap = (HashMap) mealStaticInfoList.get(i);
				String mealPerson = (String) mealDetailMap.get("MEAL_PERSON");
				String mealType = (String) mealDetailMap.get("MEAL_TYPE");
				Integer mealNum = new Integer(0);
				if (mealDetailMap.get("MEAL_NUM") != null && !"".equals(mealDetailMap.get("MEAL_NUM"))) {
					BigDecimal mealNumTemp = (BigDecimal) mealDetailMap.get("MEAL_NUM");
					mealNum = mealNumTemp.intValue();
				}
				Double mealPrice = new Double(0.0);
				if (mealDetailMap.get("MEAL_PRICE") != null && !"".equals(mealDetailMap.get("MEAL_PRICE"))) {
					BigDecimal mealPriceTemp = (BigDecimal) mealDetailMap.get("MEAL_PRICE");
					mealPrice = mealPriceTemp.doubleValue();
				}
				if (!userPriceMap.containsKey(mealPerson)) {
					userPriceMap.put(mealPerson, mealPrice);
				} else {
					userPriceMap.put(mealPerson, userPriceMap.get(mealPerson) + mealPrice);
				}
				if (!userMap.containsKey(mealPerson)) {
					mealTypeMap.put(mealType, mealNum);
					userMap.put(mealPerson, mealTypeMap);
				} else {
					mealTypeMap = userMap.get(mealPerson);
					mealTypeMap.put(mealType, mealTypeMap.get(mealType) + mealNum);
				}
			}
		}
		Integer mealNumSumTemp = new Integer(0);
		Double mealPriceSumTemp = new Double(0.0);
		Integer lunchNumTemp = new Integer(0);
		Integer dinnerNumTemp = new Integer(0);
		// The second query returns one row per person with unit, number and UNIT_PRICE. Each
		// person it lists is looked up in userMap and userPriceMap built above, so both maps need
		// an entry for that name.
		List mealInfoList = mealReserveService.getUserMealInfoList(paraMap);
		if (mealInfoList != null && mealInfoList.size() > 0) {
			for (int j = 0; j < mealInfoList.size(); j++) {
				HashMap userMealMap = (HashMap) mealInfoList.get(j);
				String applyUnit = (String) userMealMap.get("APPLY_UNIT");
				String mealPerson = (String) userMealMap.get("MEAL_PERSON");
				String personNo = (String) userMealMap.get("PERSON_NO");
				Double unitPrice = new Double(0.0);
				if (userMealMap.get("UNIT_PRICE") != null && !"".equals(userMealMap.get("UNIT_PRICE"))) {
					BigDecimal unitPriceTemp = (BigDecimal) userMealMap.get("UNIT_PRICE");
					unitPrice = unitPriceTemp.doubleValue();
				}
				Map param = new HashMap();
				param.put("APPLY_UNIT", applyUnit);
				param.put("MEAL_PERSON", mealPerson);
				param.put("PERSON_NO", personNo);
				// MEAL_DATE carries the month label, not a single day.
				param.put("MEAL_DATE", dateStr);
				param.put("UNIT_PRICE", unitPrice);
				param.put("LUNCH_NUM", userMap.get(mealPerson).get("中餐"));
				param.put("DINNER_NUM", userMap.get(mealPerson).get("晚餐"));
				param.put("TOTAL_NUM", (userMap.get(mealPerson).get("中餐") + userMap.get(mealPerson).get("晚餐")));
				param.put("TOTAL_PRICE", userPriceMap.get(mealPerson));
				list.add(param);
				lunchNumTemp = lunchNumTemp + userMap.get(mealPerson).get("中餐");
				dinnerNumTemp = dinnerNumTemp + userMap.get(mealPerson).get("晚餐");
				mealNumSumTemp = mealNumSumTemp + userMap.get(mealPerson).get("中餐") + userMap.get(mealPerson).get("晚餐");
				mealPriceSumTemp = mealPriceSumTemp + userPriceMap.get(mealPerson);
			}
			// Totals are set only when the person query returned rows; otherwise they keep their
			// earlier values.
			mealNumSum = String.valueOf(mealNumSumTemp);
			mealPriceSum = String.valueOf(mealPriceSumTemp);
			lunchNum = String.valueOf(lunchNumTemp);
			dinnerNum = String.valueOf(dinnerNumTemp);
		}
		return "mealInfoStatic";
	}

	/**
	 * 导出用餐信息月度汇总表
	 */
	public String getMealInfoStaticExp() throws IOException {
		// Produces the same monthly summary as getMealInfoStatic, exported as a ten-column sheet.
		// applyUnit is URL-decoded before use.
		list = new ArrayList();
		String userId = super.getUserId(ServletActionContext.getRequest());
		String userName = super.getUserName(ServletActionContext.getRequest());
		if (!userName.equals("张三")) {
			if (isMealManager(userId) || super.isOADevelop(userId)) {
				// 管理员可统计所有部门
				deptList = super.getAllDept();
			} else {
				deptList = super.getUserDept(ServletActionContext.getRequest());
			}
		} else {
			deptList = super.getUserDept(ServletActionContext.getRequest());
		}
		// 年份列表
		yearList = super.getYearList();
		Calendar cal = Calendar.getInstance();
		HashMap paraMap = new HashMap();
		if (applyUnit != null && !"".equals(applyUnit)) {
			// Decoded as UTF-8 before isInDeptList matches it against the department names.
			paraMap.put("APPLY_UNIT", URLDecoder.decode(applyUnit, "utf-8"));
		}
		if ((userName.equals("张三") || !(isMealManager(userId) || super.isOADevelop(userId)))
				&& !isInDeptList((String) paraMap.get("APPLY_UNIT"))) {
			paraMap.put("APPLY_UNIT", ((PfOrganVo) deptList.get(0)).getOrganName());
		}
		if (inYear == null || "".equals(inYear)) {
			inYear = String.valueOf(cal.get(Calendar.YEAR));
		}
		int inMonthTemp = cal.get(Calendar.MONTH);
		String inMonthTempStr = "";
		String inMonthTempStr1 = "";
		if (inMonth != null && !"".equals(inMonth)) {
			if (inMonth.length() == 1) {
				inMonthTempStr = "0" + (Integer.valueOf(inMonth) - 1);
				inMonthTempStr1 = "0" + Integer.valueOf(inMonth);
			} else {
				inMonthTempStr = "" + (Integer.valueOf(inMonth) - 1);
				inMonthTempStr1 = "" + Integer.valueOf(inMonth);
			}
		} else {
			inMonth = String.valueOf(inMonthTemp + 1);
			if (inMonthTemp < 10) {
				inMonthTempStr = "0" + inMonthTemp;
			} else {
				inMonthTempStr = String.valueOf(inMonthTemp);
			}
			if ((inMonthTemp + 1) < 10) {
				inMonthTempStr1 = "0" + (inMonthTemp + 1);
			} else {
				inMonthTempStr1 = String.valueOf(inMonthTemp + 1);
			}
		}
		String dateStr = inYear + "-" + inMonth;
		// 统计区间为上月26日至本月25日
		if ("00".equals(inMonthTempStr)) {
			paraMap.put("MEAL_BEGIN_DATE", (Integer.valueOf(inYear) - 1) + "-12-26");
		} else {
			paraMap.put("MEAL_BEGIN_DATE", inYear + "-" + inMonthTempStr + "-26");
		}
		paraMap.put("MEAL_END_DATE", inYear + "-" + inMonthTempStr1 + "-25");
		List mealStaticInfoList = mealReserveService.getMealDetailStaticByUnit(paraMap);
		Map<String, LinkedHashMap<String, Integer>> userMap = new LinkedHashMap();
		Map<String, Double> userPriceMap = new LinkedHashMap();
		if (mealStaticInfoList != null && mealStaticInfoList.size() > 0) {
			for (int i = 0; i < mealStaticInfoList.size(); i++) {
				LinkedHashMap<String, Integer> mealTypeMap = new LinkedHashMap();
				mealTypeMap.put("中餐", 0);
				mealTypeMap.put("晚餐", 0);
				HashMap mealDetailMap = (HashMap) mealStaticInfoList.get(i);
				String mealPerson = (String) mealDetailMap.get("MEAL_PERSON");
				String mealType = (String) mealDetailMap.get("MEAL_TYPE");
				Integer mealNum = new Integer(0);
				if (mealDetailMap.get("MEAL_NUM") != null && !"".equals(mealDetailMap.get("MEAL_NUM"))) {
					BigDecimal mealNumTemp = (BigDecimal) mealDetailMap.get("MEAL_NUM");
					mealNum = mealNumTemp.intValue();
				}
				Double mealPrice = new Double(0.0);
				if (mealDetailMap.get("MEAL_PRICE") != null && !"".equals(mealDetailMap.get("MEAL_PRICE"))) {
					BigDecimal mealPriceTemp = (BigDecimal) mealDetailMap.get("MEAL_PRICE");
					mealPrice = mealPriceTemp.doubleValue();
				}
				if (!userPriceMap.containsKey(mealPerson)) {
					userPriceMap.put(mealPerson, mealPrice);
				} else {
					userPriceMap.put(mealPerson, userPriceMap.get(mealPerson) + mealPrice);
				}
				if (!userMap.containsKey(mealPerson)) {
					mealTypeMap.put(mealType, mealNum);
					userMap.put(mealPerson, mealTypeMap);
				} else {
					mealTypeMap = userMap.get(mealPerson);
					mealTypeMap.put(mealType, mealTypeMap.get(mealType) + mealNum);
				}
			}
		}
		Integer mealNumSumTemp = new Integer(0);
		Double mealPriceSumTemp = new Double(0.0);
		Integer lunchNumTemp = new Integer(0);
		Integer dinnerNumTemp = new Integer(0);
		List mealInfoList = mealReserveService.getUserMealInfoList(paraMap);
		if (mealInfoList != null && mealInfoList.size() > 0) {
			for (int j = 0; j < mealInfoList.size(); j++) {
				HashMap userMealMap = (HashMap) mealInfoList.get(j);
				String applyUnit = (String) userMealMap.get("APPLY_UNIT");
				String mealPerson = (String) userMealMap.get("MEAL_PERSON");
				String personNo = (String) userMealMap.get("PERSON_NO");
				Double unitPrice = new Double(0.0);
				if (userMealMap.get("UNIT_PRICE") != null && !"".equals(userMealMap.get("UNIT_PRICE"))) {
					BigDecimal unitPriceTemp = (BigDecimal) userMealMap.get("UNIT_PRICE");
					unitPrice = unitPriceTemp.doubleValue();
				}
				Map param = new HashMap();
				param.put("APPLY_UNIT", applyUnit);
				param.put("MEAL_PERSON", mealPerson);
				param.put("PERSON_NO", personNo);
				param.put("MEAL_DATE", dateStr);
				param.put("UNIT_PRICE", unitPrice);
				param.put("LUNCH_NUM", userMap.get(mealPerson).get("中餐"));
				param.put("DINNER_NUM", userMap.get(mealPerson).get("晚餐"));
				param.put("TOTAL_NUM", (userMap.get(mealPerson).get("中餐") + userMap.get(mealPerson).get("晚餐")));
				param.put("TOTAL_PRICE", userPriceMap.get(mealPerson));
				list.add(param);
				lunchNumTemp = lunchNumTemp + userMap.get(mealPerson).get("中餐");
				dinnerNumTemp = dinnerNumTemp + userMap.get(mealPerson).get("晚餐");
				mealNumSumTemp = mealNumSumTemp + userMap.get(mealPerson).get("中餐") + userMap.get(mealPerson).get("晚餐");
				mealPriceSumTemp = mealPriceSumTemp + userPriceMap.get(mealPerson);
			}
			mealNumSum = String.valueOf(mealNumSumTemp);
			mealPriceSum = String.valueOf(mealPriceSumTemp);
			lunchNum = String.valueOf(lunchNumTemp);
			dinnerNum = String.valueOf(dinnerNumTemp);
		}
		List<String[]> retList = new ArrayList<String[]>();
		String title = null;
		if (list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				// Columns are sequence, unit, person, number, month label, unit price, lunch,
				// dinner, total and price.
				String[] strs = new String[10];
				strs[0] = (i + 1) + "";
				Map paraMap1 = (HashMap) list.get(i);
				strs[1] = (String) paraMap1.get("APPLY_UNIT");
				strs[2] = (String) paraMap1.get("MEAL_PERSON");
				strs[3] = (String) paraMap1.get("PERSON_NO");
				strs[4] = (String) paraMap1.get("MEAL_DATE");
				strs[5] = ((Double) paraMap1.get("UNIT_PRICE")).toString();
				strs[6] = ((Integer) paraMap1.get("LUNCH_NUM")).toString();
				strs[7] = ((Integer) paraMap1.get("DINNER_NUM")).toString();
				strs[8] = ((Integer) paraMap1.get("TOTAL_NUM")).toString();
				strs[9] = ((Double) paraMap1.get("TOTAL_PRICE")).toString();
				retList.add(strs);
			}
		}
		// The summary row leaves cell 0 null and cells 1 to 5 blank; the four totals fill cells 6
		// to 9.
		String[] strs = new String[10];
		strs[1] = "";
		strs[2] = "";
		strs[3] = "";
		strs[4] = "";
		strs[5] = "";
		strs[6] = lunchNum;
		strs[7] = dinnerNum;
		strs[8] = mealNumSum;
		strs[9] = mealPriceSum;
		retList.add(strs);
		HttpServletResponse response = ServletActionContext.getResponse();
		HttpServletRequest request = ServletActionContext.getRequest();
		response.getWriter();
		response.setContentType("text/html; charset=UTF-8");
		HashMap<String, List<String[]>> map = new HashMap<String, List<String[]>>();
		ExcelBean eb = new ExcelBean();
		map.put("group2", retList);
		eb.setGroupMap(map);
		title = "部门用餐月度汇总表";
		request.setAttribute("title2", title);
		eb.setExcelTemplate("deptMealInfoStatic.xls");
		eb.setExcelXml("deptMealInfoStatic.xml");
		try {
			eb.printExcel(request);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String fileDownLoad = (String) request.getAttribute("FileDownLoadURL");
		response.getWriter().print(fileDownLoad);
		return "none";
	}

	public String enterMealReserveDetailByType() {
		return "mealReserveDetailByType";
	}

	/**
	 * 获取用餐管理当日用餐详细信息
	 */
	public String getMealReserveDetailByType() {
		// Loads today's bookings for the JSP, optionally filtered by a meal type taken as bound,
		// without URL decoding.
		HashMap paraMap = new HashMap();
		if (mealType != null && !"".equals(mealType)) {
			paraMap.put("MEAL_TYPE", mealType);
		}
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		paraMap.put("MEAL_DATE", df.format(cal.getTime()));
		list = mealReserveService.getMealReserveInfoByMap(paraMap);
		return "mealReserveDetailByType";
	}

	// Exports today's bookings as a transposed sheet. It has four rows holding units, persons,
	// dates and types, each with one cell per booking, plus an inline XML layout generated to
	// match.
	public String getMealReserveDetailByTypeExp() throws Exception {
		HashMap paraMap = new HashMap();
		if (mealType != null && !"".equals(mealType)) {
			paraMap.put("MEAL_TYPE", URLDecoder.decode(mealType, "utf-8"));
		}
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		paraMap.put("MEAL_DATE", df.format(cal.getTime()));
		list = mealReserveService.getMealReserveInfoByMap(paraMap);
		List<String[]> retList = new ArrayList<String[]>();
		String title = null;
		// Each block builds one String[] with one entry per booking in service order. With no
		// bookings, retList stays empty.
		if (list.size() > 0) {
			String[] strs = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				MealReserveVo vo = (MealReserveVo) list.get(i);
				strs[i] = vo.getApplyUnit();
			}
			retList.add(strs);
		}
		if (list.size() > 0) {
			String[] strs = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				MealReserveVo vo = (MealReserveVo) list.get(i);
				strs[i] = vo.getMealPerson();
			}
			retList.add(strs);
		}
		if (list.size() > 0) {
			String[] strs = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				MealReserveVo vo = (MealReserveVo) list.get(i);
				// A null meal date becomes an empty cell instead of being passed to format.
				if (vo.getMealDate() != null && !"".equals(vo.getMealDate())) {
					strs[i] = df.format(vo.getMealDate());
				} else {
					strs[i] = "";
				}
			}
			retList.add(strs);
		}
		if (list.size() > 0) {
			String[] strs = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				MealReserveVo vo = (MealReserveVo) list.get(i);
				strs[i] = vo.getMealType();
			}
			retList.add(strs);
		}
		StringBuffer strBuf = new StringBuffer();
		// The layout XML puts a title cell at row 0, column 3, reading request attribute title2,
		// and a group starting at row 2 that maps field [0] to column 0.
		strBuf.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?><excel><name>a</name><sheet name=\"第一页\"><sequence>title2,group2</sequence>" + "<single id=\"title2\"><cell>");
		strBuf
				.append("<row>0</row><column>3</column><valuetype>String</valuetype><comeFrom><pojoName>request</pojoName><attribute>title2</attribute></comeFrom>");
		strBuf
				.append("<style><font><name>宋体</name><height>20</height><bold>true</bold></font><border><left>0</left><right>0</right><top>0</top><bottom>0</bottom></border>");
		strBuf.append("<paralletAlignment>center</paralletAlignment><verticalAlignment>center</verticalAlignment>");
		strBuf.append("</style></cell></single>");
		strBuf.append("<group id=\"group2\"><beginRow>2</beginRow><insert>false</insert><item><beginColumn>0</beginColumn><field>[0]</field><valuetype>String</valuetype>" + "<style><paralletAlignment>center</paralletAlignment><verticalAlignment>center</verticalAlignment><wraptext>true</wraptext>"
				+ "<font><name>宋体</name><height>15</height></font><border><left>1</left><right>1</right><top>1</top><bottom>1</bottom></border></style></item>");
		// Adds one column item per booking, numbered from 1, each reading field [column] of the
		// row arrays with a left-aligned, bordered style.
		if (list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				strBuf.append("<item><beginColumn>" + (i + 1) + "</beginColumn><field>[" + (i + 1) + "]</field><valuetype>String</valuetype><style><wraptext>true</wraptext>");
				strBuf.append("<paralletAlignment>left</paralletAlignment><verticalAlignment>center</verticalAlignment><font><name>宋体</name><height>15</height></font>");
				strBuf.append("<border><left>1</left><right>1</right><top>1</top><bottom>1</bottom></border></style></item>");
			}
		}
		strBuf.append("</group></sheet></excel>");
		HttpServletResponse response = ServletActionContext.getResponse();
		HttpServletRequest request = ServletActionContext.getRequest();
		response.getWriter();
		response.setContentType("text/html; charset=UTF-8");
		HashMap<String, List<String[]>> map = new HashMap<String, List<String[]>>();
		ExcelBean eb = new ExcelBean();
		map.put("group2", retList);
		eb.setGroupMap(map);
		title = "公司员工当天用餐明细";
		request.setAttribute("title2", title);
		eb.setExcelTemplate("mealReserveDetailByType.xls");
		eb.setExcelXml("mealReserveDetailByType.xml");
		// setXmlStr hands over the generated layout in addition to the template and XML names set
		// above.
		eb.setXmlStr(strBuf.toString());
		// Only RuntimeException is caught here, so a checked exception from printExcel propagates
		// out of the action.
		try {
			eb.printExcel(request);
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		String fileDownLoad = (String) request.getAttribute("FileDownLoadURL");
		response.getWriter().print(fileDownLoad);
		return "none";
	}

	// Managers and OA developers keep the requested scope unchanged. Department leaders get "2"
	// unless they asked for "0", and everyone else gets "0". For example, a leader asking for "1"
	// gets "2", and a plain user asking for "2" gets "0".
	private String limitFlagFor(String userId, String requested) {
		if (super.isMealManager(userId) || super.isOADevelop(userId)) {
			return requested;
		}
		if (super.isDeptLeader(userId) && !"0".equals(requested)) {
			return "2";
		}
		return "0";
	}

	// Linear search of unit against the organ names in deptList. Null, an unknown name or an empty
	// list all give false.
	private boolean isInDeptList(String unit) {
		for (int i = 0; i < deptList.size(); i++) {
			if (((PfOrganVo) deptList.get(i)).getOrganName().equals(unit)) {
				return true;
			}
		}
		return false;
	}

	// The getters and setters below expose the fields to the JSPs, and Struts binds request
	// parameters of the same names through the setters.
	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}

	public String getMealReserveId() {
		return mealReserveId;
	}

	public void setMealReserveId(String mealReserveId) {
		this.mealReserveId = mealReserveId;
	}

	public MealReserveVo getMealReserveVo() {
		return mealReserveVo;
	}

	public void setMealReserveVo(MealReserveVo mealReserveVo) {
		this.mealReserveVo = mealReserveVo;
	}

	public MealReserveService getMealReserveService() {
		return mealReserveService;
	}

	public void setMealReserveService(MealReserveService mealReserveService) {
		this.mealReserveService = mealReserveService;
	}

	public String getMealPerson() {
		return mealPerson;
	}

	public void setMealPerson(String mealPerson) {
		this.mealPerson = mealPerson;
	}

	public String getApplyUnit() {
		return applyUnit;
	}

	public void setApplyUnit(String applyUnit) {
		this.applyUnit = applyUnit;
	}

	public String getPersonNo() {
		return personNo;
	}

	public void setPersonNo(String personNo) {
		this.personNo = personNo;
	}

	public String getMealPlace() {
		return mealPlace;
	}

	public void setMealPlace(String mealPlace) {
		this.mealPlace = mealPlace;
	}

	public List getDateList() {
		return dateList;
	}

	public void setDateList(List dateList) {
		this.dateList = dateList;
	}

	public String getDateStr() {
		return dateStr;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	public String getMealType() {
		return mealType;
	}

	public void setMealType(String mealType) {
		this.mealType = mealType;
	}

	public SysUserService getSysUserService() {
		return sysUserService;
	}

	public void setSysUserService(SysUserService sysUserService) {
		this.sysUserService = sysUserService;
	}

	// Named getIsMealManager so the view reads it as property isMealManager.
	public Boolean getIsMealManager() {
		return isMealManager;
	}

	public void setIsMealManager(Boolean isMealManager) {
		this.isMealManager = isMealManager;
	}

	public Boolean getIsDeptLeader() {
		return isDeptLeader;
	}

	public void setIsDeptLeader(Boolean isDeptLeader) {
		this.isDeptLeader = isDeptLeader;
	}

	public String getFlag() {
		return flag;
	}

	public List getDeptList() {
		return deptList;
	}

	public void setDeptList(List deptList) {
		this.deptList = deptList;
	}

	// Overrides BaseAction's getYearList to return this field. The monthly methods therefore call
	// super.getYearList() to fill the field from the base list, because getYearList() alone would
	// just return the field.
	@Override
	public List getYearList() {
		return yearList;
	}

	public void setYearList(List yearList) {
		this.yearList = yearList;
	}

	public String getInYear() {
		return inYear;
	}

	public void setInYear(String inYear) {
		this.inYear = inYear;
	}

	public String getInMonth() {
		return inMonth;
	}

	public void setInMonth(String inMonth) {
		this.inMonth = inMonth;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getStaticFlag() {
		return staticFlag;
	}

	public void setStaticFlag(String staticFlag) {
		this.staticFlag = staticFlag;
	}

	public String getLimitFlag() {
		return limitFlag;
	}

	public void setLimitFlag(String limitFlag) {
		this.limitFlag = limitFlag;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getMealNumSum() {
		return mealNumSum;
	}

	public void setMealNumSum(String mealNumSum) {
		this.mealNumSum = mealNumSum;
	}

	public String getMealPriceSum() {
		return mealPriceSum;
	}

	public void setMealPriceSum(String mealPriceSum) {
		this.mealPriceSum = mealPriceSum;
	}

	public String getLunchNum() {
		return lunchNum;
	}

	public void setLunchNum(String lunchNum) {
		this.lunchNum = lunchNum;
	}

	public String getDinnerNum() {
		return dinnerNum;
	}

	public void setDinnerNum(String dinnerNum) {
		this.dinnerNum = dinnerNum;
	}

	public String getDefaultUnitPrice() {
		return defaultUnitPrice;
	}

	public void setDefaultUnitPrice(String defaultUnitPrice) {
		this.defaultUnitPrice = defaultUnitPrice;
	}

}
