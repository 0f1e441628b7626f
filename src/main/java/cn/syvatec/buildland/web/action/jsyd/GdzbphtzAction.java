/*
 * Serves a yearly ledger of construction-land records, each carrying a list of supplementary
 * cultivated-land items, through a Struts2 action whose public methods are request entry points.
 * execute and openZbphZd query the records for a year filter, attach each record's item list,
 * total seven area columns into sum and store the record list in the session under "jsyd".
 * exportExcel later reads that session list and streams it as an .xls workbook, so one of those
 * two must run earlier in the same session. showBcgdList lists items by year, addBcgd adds
 * submitted areas to per-item supply rows and delBcgdqkVo deletes by ACC_ID; the last two answer
 * with a small script instead of a view.
 */
package cn.syvatec.buildland.web.action.jsyd;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.BcgdVo;
import cn.syvatec.buildland.entity.BcgdqkVo;
import cn.syvatec.buildland.entity.JsydqkVo;

import com.gtis.common.util.UUIDGenerator;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.Number;
import jxl.write.WritableCell;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.convention.annotation.Result;
import org.apache.struts2.convention.annotation.Results;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Result names map to views: execute returns success, openZbphZd returns zd and showBcgdList
 * returns bcgd; exportExcel also returns success after it writes the workbook.
 */
@Results({
		@Result(name = "excel", location = "/common/jsp/DownExcel.jsp"),
		@Result(name = "bcgd", location = "/WEB-INF/views/jsyd/gdzbphList.jsp"),
		@Result(name = "zd", location = "/WEB-INF/views/jsyd/gdzbph-tz-list-zd.jsp"),
		@Result(name = "success", location = "/WEB-INF/views/jsyd/gdzbph-tz-list.jsp") })
public class GdzbphtzAction implements ServletRequestAware, ServletResponseAware {
	// Request and response arrive through setServletRequest and setServletResponse; request is the
	// route to the session that links listing and export.
	private HttpServletRequest request;
	private HttpServletResponse response;

	@Autowired
	BaseDao baseDao;
	@Autowired
	private PublicDao publicDao;
	// Record list built by execute or openZbphZd, and replaced in exportExcel by the copy saved in
	// the session.
	private List<JsydqkVo> jsydqkVos;
	private JsydqkVo jsydqkVo;
	private String acc_id;
	private String stc_id;
	private List<BcgdVo> bcgdList;
	private String pcnd;
	private String symj;
	// Semicolon-separated entries of the form area,id, read by addBcgd.
	private String tmpAreas;
	// Seven totals in the order of Excel columns 5, 6, 7, 8, 11, 12 and 13: the records' total,
	// cultivated, other and remaining area, then the items' confirmed new area, balance area and
	// supply area.
	private List<Double> sum;
	// Year filter; execute and openZbphZd treat "全部" as no year, showBcgdList treats "all" that
	// way, and both then send an empty string.
	private String nf;
	// The string "true" makes execute use the getJsydqkVoListNB query; execute also keeps the
	// value in the session.
	private String isNb;

	/**
	 * 导出所有耕地占补平衡台账情况到excel
	 */
	public String exportExcel() throws Exception {
		HttpSession session = request.getSession();
		// Requires execute or openZbphZd to have stored "jsyd" earlier in this session; an empty
		// list writes nothing and the method only returns success.
		jsydqkVos = (List<JsydqkVo>) session.getAttribute("jsyd");
		if (jsydqkVos.size() > 0) {
			OutputStream os = response.getOutputStream();
			response.reset();
			// The GB2312 bytes of the name are carried as ISO-8859-1 characters, so the header
			// holds the raw GB2312 bytes of the Chinese file name.
			response.setHeader("Content-disposition", "attachment; filename="
					+ new String((nf + "年度耕地占补平衡台账").getBytes("GB2312"), "8859_1") + ".xls");
			response.setContentType("application/msexcel");
			// sheet页的生成
			WritableWorkbook wwb = Workbook.createWorkbook(os);
			WritableSheet sheet = wwb.createSheet(nf + "年度", 0);
			// 定义字体样式
			WritableFont font1 = new WritableFont(WritableFont.TIMES, 24, WritableFont.BOLD);
			WritableFont font2 = new WritableFont(WritableFont.TIMES, 12);
			WritableCellFormat format1 = new WritableCellFormat(font1);
			WritableCellFormat format2 = new WritableCellFormat(font2);
			// format1 is the centred bold title, format2 the bordered, wrapped, centred style for
			// headers and data, and format3 is bordered with default alignment for the
			// filling-unit line.
			WritableCellFormat format3 = new WritableCellFormat(font2);
			format2.setWrap(true);

			format1.setAlignment(Alignment.CENTRE);
			format2.setAlignment(Alignment.CENTRE);
			format2.setVerticalAlignment(VerticalAlignment.CENTRE);

			format3.setBorder(Border.ALL, BorderLineStyle.THIN);
			format2.setBorder(Border.ALL, BorderLineStyle.THIN);

			// 设置title
			sheet.mergeCells(0, 0, 14, 0);
			// The title spans columns 0 to 14, the full table width; rows 2 to 5 then hold a
			// three-level header with columns 0 to 7 under the construction-land group, column 8
			// alone and columns 9 to 14 under the supplementary group.
			Label l = new Label(0, 0, nf + "年度耕地占补平衡台账", format1);
			sheet.setRowView(0, 800);
			sheet.addCell(l);

			sheet.mergeCells(0, 1, 9, 1);
			sheet.addCell(new Label(0, 1, "填表单位：国土资源局  ", format3));
			sheet.mergeCells(10, 1, 14, 1);
			sheet.addCell(new Label(10, 1, "单位：公顷  ", format2));

			sheet.mergeCells(0, 2, 7, 2);
			sheet.addCell(new Label(0, 2, "建设用地情况 ", format2));

			sheet.mergeCells(8, 2, 8, 5);
			sheet.addCell(new Label(8, 2, "剩余面积 ", format2));

			sheet.mergeCells(9, 2, 14, 2);
			sheet.addCell(new Label(9, 2, "补充耕地情况", format2));

			sheet.mergeCells(0, 3, 0, 5);
			sheet.addCell(new Label(0, 3, "序号", format2));

			sheet.mergeCells(1, 3, 1, 5);
			sheet.addCell(new Label(1, 3, "批复文号", format2));

			sheet.mergeCells(2, 3, 2, 5);
			// setColumnView widens the column index it names, not the column of the header written
			// next to it; here that is column 1, the approval-number column.
			sheet.setColumnView(1, 15);
			sheet.addCell(new Label(2, 3, "建设用地项目批次", format2));

			sheet.mergeCells(3, 3, 3, 5);
			sheet.setColumnView(2, 25);
			sheet.addCell(new Label(3, 3, "用地位置", format2));

			sheet.mergeCells(4, 3, 4, 5);
			sheet.setColumnView(3, 10);
			sheet.addCell(new Label(4, 3, "年份", format2));

			sheet.mergeCells(5, 3, 7, 3);
			sheet.addCell(new Label(5, 3, "批准用地面积", format2));
			// 行间合并，不论何时都要记住行间合并格式是mergeCells(开始列，开始行，结束列，结束行);这样
			sheet.mergeCells(5, 4, 5, 5);
			sheet.addCell(new Label(5, 4, "总面积", format2));

			sheet.mergeCells(6, 4, 7, 4);
			sheet.addCell(new Label(6, 4, "农用地面积", format2));
			sheet.addCell(new Label(6, 5, "耕地", format2));

			sheet.addCell(new Label(7, 5, "其他", format2));

			sheet.mergeCells(9, 3, 9, 5);
			sheet.addCell(new Label(9, 3, "补充耕地名称", format2));

			sheet.mergeCells(10, 3, 10, 5);
			sheet.setColumnView(9, 25);
			sheet.addCell(new Label(10, 3, "验收确认文号", format2));

			sheet.mergeCells(11, 3, 11, 5);
			sheet.setColumnView(10, 20);
			sheet.addCell(new Label(11, 3, "确认新增耕地面积", format2));

			sheet.mergeCells(12, 3, 12, 5);
			sheet.setColumnView(11, 10);
			sheet.addCell(new Label(12, 3, "占补平衡面积", format2));

			sheet.mergeCells(13, 3, 13, 5);
			sheet.setColumnView(12, 10);
			sheet.addCell(new Label(13, 3, "挂钩面积", format2));

			sheet.mergeCells(14, 3, 14, 5);
			sheet.setColumnView(14, 10);
			sheet.addCell(new Label(14, 3, "剩余面积", format2));

			// n is the last row already used and each record starts at n + 1, so data begins at
			// row 6 directly under the header.
			int n = 5;// 定义数据开始行
			for (int i = 0; i < jsydqkVos.size(); i++) {
				List<BcgdqkVo> bv = jsydqkVos.get(i).getBcgdqkVos();
				// A record with s items fills rows n+1 to n+s: item columns 9 to 14 get one row
				// per item, while columns 0 to 8 are merged over those rows and written once at
				// the top. Example: n = 5 and s = 2 use rows 6 and 7, and n becomes 7 for the next
				// record.
				int s = bv.size();// 行合并长度
				for (int j = 0; j < s; j++) {
					for (int k = 0; k < 9; k++) {
						sheet.mergeCells(k, n + 1, k, n + s);// 合并第0到8列
					}
					sheet.addCell(new Label(9, n + j + 1, bv.get(j).getItem_name(), format2));
					sheet.addCell(new Label(10, n + j + 1, bv.get(j).getItem_finalfileno(), format2));
					// Item areas may be null, and numberCell turns those into blank bordered cells
					// instead of parsing them.
					sheet.addCell(numberCell(11, n + j + 1, bv.get(j).getItem_areatotal(), format2));
					sheet.addCell(numberCell(12, n + j + 1, bv.get(j).getZbphmj(), format2));
					sheet.addCell(numberCell(13, n + j + 1, bv.get(j).getSupply_area(), format2));
					sheet.addCell(numberCell(14, n + j + 1, bv.get(j).getBcsymj(), format2));

				}
				// The record's own fields are parsed as doubles, so xh and the four area strings
				// must be numeric; the year cell is written only when a year is present.
				sheet.addCell(new Number(0, n + 1, Double.parseDouble(jsydqkVos.get(i).getXh()), format2));
				sheet.addCell(new Label(1, n + 1, jsydqkVos.get(i).getPfwh(), format2));
				sheet.addCell(new Label(2, n + 1, jsydqkVos.get(i).getPcnd(), format2));
				sheet.addCell(new Label(3, n + 1, jsydqkVos.get(i).getProject_location(), format2));
				if (jsydqkVos.get(i).getNf() != null) {
					sheet.addCell(new Number(4, n + 1, Double.parseDouble(jsydqkVos.get(i).getNf().toString()), format2));
				}
				sheet.addCell(new Number(5, n + 1, Double.parseDouble(jsydqkVos.get(i).getNydmj()), format2));
				sheet.addCell(new Number(6, n + 1, Double.parseDouble(jsydqkVos.get(i).getGdmj()), format2));
				sheet.addCell(new Number(7, n + 1, Double.parseDouble(jsydqkVos.get(i).getQtmj()), format2));
				sheet.addCell(new Number(8, n + 1, Double.parseDouble(jsydqkVos.get(i).getSymj()), format2));
				// A record with an empty item list still takes one row: blank bordered cells fill
				// columns 9 to 14 and n advances by one, since adding s = 0 would leave it in
				// place.
				if (s == 0) {
					sheet.addCell(new Label(9, n + 1, null, format2));
					sheet.addCell(new Label(10, n + 1, null, format2));
					sheet.addCell(new Label(11, n + 1, null, format2));
					sheet.addCell(new Label(12, n + 1, null, format2));
					sheet.addCell(new Label(13, n + 1, null, format2));
					sheet.addCell(new Label(14, n + 1, null, format2));
					n += 1;
				}
				n += s;

			}
			// write must come before close; the workbook reaches the client only through os.
			wwb.write();
			wwb.close();
			os.close();
		}
		return "success";
	}

	// Builds a numeric cell from a decimal string, or a blank label in the same format when the
	// value is null; a non-numeric string throws NumberFormatException.
	private static WritableCell numberCell(int col, int row, String value, WritableCellFormat format) {
		if (value == null) {
			return new Label(col, row, null, format);
		}
		return new Number(col, row, Double.parseDouble(value), format);
	}

	// Deletes through the delBcgdqkVo statement, with ACC_ID only when acc_id was bound, then
	// answers with a script that reports the outcome and replaces the page with the referrer, so
	// the previous list reloads without a new history entry. Returning null tells Struts2 the
	// response is already written.
	public String delBcgdqkVo() throws Exception {
		HashMap param = new HashMap();
		if (acc_id != null && acc_id != "") {
			param.put("ACC_ID", acc_id);
		}
		if (jsydqkVo != null) {
			jsydqkVo.setNf(nf);
		}
		Boolean bool = publicDao.deleteObjectByIbatisStr(param, "delBcgdqkVo");

		HttpServletResponse response = ServletActionContext.getResponse();
		response.setContentType("text/html;charset=utf-8");
		PrintWriter out = response.getWriter();
		if (bool == true) {
			out.write("<script type='text/javascript'> alert('删除成功！');" + "location.replace(document.referrer) ;" + "</script>");
			out.flush();
			out.close();
		} else {
			out.write("<script type='text/javascript'> alert('删除失败！');" + "location.replace(document.referrer);" + "</script>");
			out.flush();
			out.close();
		}
		return null;

	}

	// Lists items for one year: a missing year or the text "null" becomes the current year, and
	// "all" becomes an empty string passed as nf.
	public String showBcgdList() throws Exception {
		HashMap param = new HashMap();

		// 未指定年份时取当前年份
		if (null == nf || "".equals(nf) || "null".equals(nf)) {
			Date date = new Date();
			// Date.getYear counts years from 1900, so adding 1900 gives the calendar year as a
			// string.
			nf = (date.getYear() + 1900) + "";
		}
		if (nf.equals("all"))
			nf = "";

		param.put("nf", nf);
		bcgdList = publicDao.getObjectListByIbatisStr(param, "getBcgdList");
		return "bcgd";
	}

	// Adds each submitted area to the supply row keyed by item_id and stc_id, creating that row
	// when none exists; with tmpAreas null it does nothing and writes no response.
	public String addBcgd() throws Exception {
		if (tmpAreas != null) {
			String[] strArr = tmpAreas.split(";");
			double[] total = new double[strArr.length];
			
			String[] idArr = new String[strArr.length];
			String stcid = stc_id;
			
			for (int i = 0; i < strArr.length; i++) {
				// Each entry needs an area, a comma and a non-empty id, or indexing [1] throws
				// ArrayIndexOutOfBoundsException; an entry with a blank area is skipped and leaves
				// its slots in total and idArr at 0 and null.
				String strArea = strArr[i].split(",")[0];
				String strId = strArr[i].split(",")[1];
				if (strArea != null && !strArea.trim().equals("")) {
					// The area is scaled by 10000 and truncated to a whole number: "1.25" gives
					// 12500, and "0.00005" gives 0.
					total[i] = (int) (new BigDecimal(strArea.trim()).doubleValue() * 10000);
					idArr[i] = strId;
					
					HashMap mapAccp = new HashMap();
					mapAccp.put("item_id", idArr[i]);
					mapAccp.put("stc_id", stcid);
					List litAcc = publicDao.getAccsupplys(mapAccp);
					// Only the first matching row is used: its SUPPLY_AREA plus the new amount is
					// written back under its ACC_ID, so an existing 3000 with "0.5" becomes 8000;
					// with no match a row with a fresh UUID starts at the new amount.
					if (litAcc != null && litAcc.size() > 0) {
						HashMap accMap = (HashMap) litAcc.get(0);
						String supplyarea = accMap.get("SUPPLY_AREA").toString();
						mapAccp.put("acc_id",(String) accMap.get("ACC_ID"));
						mapAccp.put("supply_area", new BigDecimal(supplyarea).doubleValue() + total[i]);
						publicDao.updateAccsupply(mapAccp);
					} else {
						mapAccp.put("supply_area", total[i]);
						mapAccp.put("acc_id",UUIDGenerator.generate());
						publicDao.insertAccsupply(mapAccp);
					}
				}
			}
			HttpServletResponse response = ServletActionContext.getResponse();
			response.setContentType("text/html;charset=utf-8");
			PrintWriter out = response.getWriter();
			// The script reloads the window that opened this one and closes this one, so the list
			// behind it shows the new supply areas.
			out.write("<script type='text/javascript'> alert('操作成功！'); window.opener.location.reload();window.close();" + "</script>");
			out.flush();
			out.close();
		}
		return null;
	}

	// Builds the ledger view: PCND and PFWH filters come from jsydqkVo when it is bound, a null nf
	// becomes the current year, and "全部" sends NF as an empty string.
	public String execute() throws Exception {
		HashMap param = new HashMap();
		if (jsydqkVo != null) {
			String pcmc = jsydqkVo.getPcnd();
			String pfwh = jsydqkVo.getPfwh();
			param.put("PCND", pcmc);
			param.put("PFWH", pfwh);
		}
		if (nf == null || nf == "") {
			Date date = new Date();
			nf = (date.getYear() + 1900) + "";
		} else if (nf.equals("全部")) {
			nf = "";
		}
		param.put("NF", nf);
		if("true".equals(isNb)){
			jsydqkVos = publicDao.getObjectListByIbatisStr(param, "getJsydqkVoListNB");
		}else{
			jsydqkVos = publicDao.getObjectListByIbatisStr(param, "getJsydqkVoList");
		}
		// 设置合计
		BigDecimal sumzmj = new BigDecimal("0".toString());
		BigDecimal sumgdmj = new BigDecimal("0".toString());
		BigDecimal sumqtmj = new BigDecimal("0".toString());
		BigDecimal sumxzmj = new BigDecimal("0".toString());
		BigDecimal sumggmj = new BigDecimal("0".toString());
		BigDecimal sumsymj = new BigDecimal("0".toString());
		BigDecimal sumzbmj = new BigDecimal("0".toString());
		// Totals use BigDecimal for exact addition and become doubles only when put into sum, so
		// "1.2" plus "0.3" is exactly 1.5; every area field read here must be a non-null numeric
		// string.
		for (int i = 0; i < jsydqkVos.size(); i++) {
			sumzmj = sumzmj.add(new BigDecimal(jsydqkVos.get(i).getNydmj().toString().trim()));
			sumgdmj = sumgdmj.add(new BigDecimal(jsydqkVos.get(i).getGdmj().toString().trim()));
			sumqtmj = sumqtmj.add(new BigDecimal(jsydqkVos.get(i).getQtmj().toString().trim()));
			sumsymj = sumsymj.add(new BigDecimal(jsydqkVos.get(i).getSymj().toString().trim()));
			if (null != jsydqkVos.get(i).getStc_id()) {
				param = new HashMap();
				param.put("stc_id", jsydqkVos.get(i).getStc_id());
				// Each record with stc_id costs one extra query for its items, and only those
				// items feed the last three totals.
				List<BcgdqkVo> bcgdqkVoList = publicDao.getObjectListByIbatisStr(param, "getBcgdqkVoList");
				jsydqkVos.get(i).setBcgdqkVos(bcgdqkVoList);
				for (int j = 0; j < bcgdqkVoList.size(); j++) {
					sumxzmj = sumxzmj.add(new BigDecimal(bcgdqkVoList.get(j).getItem_areatotal().toString().trim()));
					sumggmj = sumggmj.add(new BigDecimal(bcgdqkVoList.get(j).getSupply_area().toString().trim()));
					sumzbmj = sumzbmj.add(new BigDecimal(bcgdqkVoList.get(j).getZbphmj().toString().trim()));
				}
			} else {
				// A record without stc_id gets one empty BcgdqkVo, so the page still renders one
				// row for it. exportExcel then sees s = 1 and writes empty cells.
				List<BcgdqkVo> bcgdqkVoList = new ArrayList<BcgdqkVo>();
				bcgdqkVoList.add(new BcgdqkVo());
				jsydqkVos.get(i).setBcgdqkVos(bcgdqkVoList);
			}
		}
		sum = new ArrayList<Double>();
		sum.add(sumzmj.doubleValue());
		sum.add(sumgdmj.doubleValue());
		sum.add(sumqtmj.doubleValue());
		sum.add(sumsymj.doubleValue());
		sum.add(sumxzmj.doubleValue());
		sum.add(sumzbmj.doubleValue());
		sum.add(sumggmj.doubleValue());

		HttpSession session = request.getSession();
		// Saving the list here lets a later exportExcel in the same session write the same
		// records, placeholder items included.
		session.setAttribute("jsyd", jsydqkVos);
		session.setAttribute("isNb", isNb);
		return "success";
	}
	// Same query, totals and session list as execute, but always uses getJsydqkVoList, does not
	// store isNb and renders the zd view; an export run after it writes this list.
	public String openZbphZd() throws Exception {
		HashMap param = new HashMap();
		if (jsydqkVo != null) {
			String pcmc = jsydqkVo.getPcnd();
			String pfwh = jsydqkVo.getPfwh();
			param.put("PCND", pcmc);
			param.put("PFWH", pfwh);
		}
		if (nf == null || nf == "") {
			Date date = new Date();
			nf = (date.getYear() + 1900) + "";
		} else if (nf.equals("全部")) {
			nf = "";
		}
		param.put("NF", nf);
		jsydqkVos = publicDao.getObjectListByIbatisStr(param, "getJsydqkVoList");
		// 设置合计
		BigDecimal sumzmj = new BigDecimal("0".toString());
		BigDecimal sumgdmj = new BigDecimal("0".toString());
		BigDecimal sumqtmj = new BigDecimal("0".toString());
		BigDecimal sumxzmj = new BigDecimal("0".toString());
		BigDecimal sumggmj = new BigDecimal("0".toString());
		BigDecimal sumsymj = new BigDecimal("0".toString());
		BigDecimal sumzbmj = new BigDecimal("0".toString());
		for (int i = 0; i < jsydqkVos.size(); i++) {
			sumzmj = sumzmj.add(new BigDecimal(jsydqkVos.get(i).getNydmj().toString().trim()));
			sumgdmj = sumgdmj.add(new BigDecimal(jsydqkVos.get(i).getGdmj().toString().trim()));
			sumqtmj = sumqtmj.add(new BigDecimal(jsydqkVos.get(i).getQtmj().toString().trim()));
			sumsymj = sumsymj.add(new BigDecimal(jsydqkVos.get(i).getSymj().toString().trim()));
			if (null != jsydqkVos.get(i).getStc_id()) {
				param = new HashMap();
				param.put("stc_id", jsydqkVos.get(i).getStc_id());
				List<BcgdqkVo> bcgdqkVoList = publicDao.getObjectListByIbatisStr(param, "getBcgdqkVoList");
				jsydqkVos.get(i).setBcgdqkVos(bcgdqkVoList);
				for (int j = 0; j < bcgdqkVoList.size(); j++) {
					sumxzmj = sumxzmj.add(new BigDecimal(bcgdqkVoList.get(j).getItem_areatotal().toString().trim()));
					sumggmj = sumggmj.add(new BigDecimal(bcgdqkVoList.get(j).getSupply_area().toString().trim()));
					sumzbmj = sumzbmj.add(new BigDecimal(bcgdqkVoList.get(j).getZbphmj().toString().trim()));
				}
			} else {
				List<BcgdqkVo> bcgdqkVoList = new ArrayList<BcgdqkVo>();
				bcgdqkVoList.add(new BcgdqkVo());
				jsydqkVos.get(i).setBcgdqkVos(bcgdqkVoList);
			}
		}
		sum = new ArrayList<Double>();
		sum.add(sumzmj.doubleValue());
		sum.add(sumgdmj.doubleValue());
		sum.add(sumqtmj.doubleValue());
		sum.add(sumsymj.doubleValue());
		sum.add(sumxzmj.doubleValue());
		sum.add(sumzbmj.doubleValue());
		sum.add(sumggmj.doubleValue());

		HttpSession session = request.getSession();
		session.setAttribute("jsyd", jsydqkVos);
		return "zd";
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

	public List<JsydqkVo> getJsydqkVos() {
		return jsydqkVos;
	}

	public void setJsydqkVos(List<JsydqkVo> jsydqkVos) {
		this.jsydqkVos = jsydqkVos;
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

	public String getAcc_id() {
		return acc_id;
	}

	public void setAcc_id(String acc_id) {
		this.acc_id = acc_id;
	}

	// Struts2 calls setServletResponse and setServletRequest before the action method because the
	// class implements ServletResponseAware and ServletRequestAware; setResponse and setRequest
	// write the same fields.
	public void setServletResponse(HttpServletResponse response) {
		this.response = response;
	}

	public void setServletRequest(HttpServletRequest request) {
		this.request = request;

	}

	public String getNf() {
		return nf;
	}

	public void setNf(String nf) {
		this.nf = nf;
	}

	public JsydqkVo getJsydqkVo() {
		return jsydqkVo;
	}

	public void setJsydqkVo(JsydqkVo jsydqkVo) {
		this.jsydqkVo = jsydqkVo;
	}

	public String getStc_id() {
		return stc_id;
	}

	public void setStc_id(String stc_id) {
		this.stc_id = stc_id;
	}

	public List<BcgdVo> getBcgdList() {
		return bcgdList;
	}

	public void setBcgdList(List<BcgdVo> bcgdList) {
		this.bcgdList = bcgdList;
	}

	public String getTmpAreas() {
		return tmpAreas;
	}

	public void setTmpAreas(String tmpAreas) {
		this.tmpAreas = tmpAreas;
	}

	public String getPcnd() {
		return pcnd;
	}

	public void setPcnd(String pcnd) {
		this.pcnd = pcnd;
	}

	public String getSymj() {
		return symj;
	}

	public void setSymj(String symj) {
		this.symj = symj;
	}

	public List<Double> getSum() {
		return sum;
	}

	public void setSum(List<Double> sum) {
		this.sum = sum;
	}

	public String getIsNb() {
		return isNb;
	}

	public void setIsNb(String isNb) {
		this.isNb = isNb;
	}

}
