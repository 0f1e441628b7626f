/*
 * Struts2 action for land-consolidation projects (TdzzXmqkVo) and the linked project rows
 * (GgXmqkVo) attached to each. execute, view and viewXX build a filter map, run named iBatis
 * statements through PublicDao, and attach each project's linked rows followed by its surplus
 * rows. They total six area columns into sum and put the project list in the HTTP session under
 * "tdzz". exportExcel reads that session list and streams it as an .xls sheet through jxl, so a
 * listing method must run earlier in the same session. The remaining methods list linkable items,
 * add to or create linkage supply records, and delete a linkage record, replying with inline
 * script.
 */
package cn.syvatec.buildland.web.action.tdzz;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.dao.ibatis.PublicDao;
import cn.syvatec.buildland.entity.GgXmqkVo;
import cn.syvatec.buildland.entity.GgxmVo;
import cn.syvatec.buildland.entity.TdzzXmqkVo;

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
 * The string each action method returns picks one of these views; exportExcel returns "success"
 * after streaming the workbook, and addGgxm and addFbxGgxm return null so no view is rendered.
 */
@Results({@Result(name = "excel",location ="/common/jsp/DownExcel.jsp"),
	@Result(name="view",location="/WEB-INF/views/tdzz/tdzzXmzbGgqk-tz-view-list.jsp"),
	@Result(name="viewnf",location="/WEB-INF/views/tdzz/tdzzXmzbGgqk-tz-view.jsp"),
	@Result(name = "success",location ="/WEB-INF/views/tdzz/tdzzXmzbGgqk-tz-list.jsp"),
	@Result(name = "ggxm",location ="/WEB-INF/views/tdzz/tdzzXmzbGgqklist.jsp"),
	@Result(name = "fbxggxm",location ="/WEB-INF/views/tdzz/tdzz-XmzbFbxGgqklist.jsp")})
public class TdzzXmzbGgqkAction implements ServletRequestAware, ServletResponseAware{

	// Struts sets request and response through setServletRequest and setServletResponse before the
	// action method runs; exportExcel and the listing methods read the session through request.
	private  HttpServletRequest request;
    private  HttpServletResponse response;
    // Year filter: the empty string means all years; "全部" (execute, view, viewXX) or "all" (list
    // methods) is turned into empty, and a missing value becomes the current year.
    private  String nf;
    // Set by viewXX and shown by the viewnf page.
    private  String title;
	@Autowired
	BaseDao baseDao;
	@Autowired
	private   PublicDao publicDao;
	// Result of the latest project query, also stored in the session as "tdzz", where exportExcel
	// reads it on a later request.
	private  List<TdzzXmqkVo> tdzzXmqkVos;
	private TdzzXmqkVo tdzzXmqkVo;
	// Key of the linkage record that delGgXmqkVo deletes.
	private String acc_id;
	// Target project id that addGgxm and addFbxGgxm pair with each stc_id from tmpAreas.
	private String item_id;
	private String xmmc;
	private String symj;
	private List<GgxmVo> ggxmVo;
    // Entries separated by ";", each "area,id", for example "1.5,A;0.2,B"; parsed by addGgxm and
    // addFbxGgxm.
    private String tmpAreas;
    // Six totals in fixed order: design scale, new cultivated area, approved quota area, balance
    // area, remaining area, linked area; the pages read them by position.
    private List<Double> sum;
    // Holds the last GgxmVo loaded and updated by addFbxGgxm.
    private GgxmVo ggxm;
    private String tjlx;//统计类型
    private String tjlxvalue;//统计类型的值
    private String qssj;//起始时间
    private String jssj;//结束时间
    // Only the exact string "true" makes execute use the per-year statement.
    private String isNb;

	public String getIsNb(){return isNb;}

	public void setIsNb(String isNb){this.isNb=isNb;}

    
    @SuppressWarnings({ "unchecked", "resource" })
	public  String exportExcel() throws Exception{
    	HttpSession session=request.getSession();
    	tdzzXmqkVos=(List<TdzzXmqkVo>)session.getAttribute("tdzz");
    	// An empty list writes nothing to the response and just returns "success".
    	if(tdzzXmqkVos.size()>0){
	    	OutputStream os=response.getOutputStream();
			// reset clears any buffered headers and content so the headers below are the only ones
			// sent before the workbook bytes.
			response.reset();
			// The file name is encoded as GB2312 bytes re-read as ISO-8859-1 so the header carries
			// those raw bytes; its prefix is the nf field, which is empty when all years were
			// listed, while the title cell uses the first record's year.
			response.setHeader("Content-disposition","attachment; filename="+new String((nf+"年度土地整治项目指标挂钩情况统计台账").getBytes("GB2312"),"8859_1")+".xls");
			response.setContentType("application/msexcel");
			WritableWorkbook wwb=Workbook.createWorkbook(os);
			WritableSheet sheet=wwb.createSheet(nf+"年度", 0);
			WritableFont font1=new WritableFont(WritableFont.TIMES,18,WritableFont.BOLD);   
	        WritableFont font2=new WritableFont(WritableFont.TIMES,12);   
	        WritableCellFormat format1=new WritableCellFormat(font1);   
	        WritableCellFormat format2=new WritableCellFormat(font2);   
	        format1.setWrap(true);   
	        format2.setWrap(true);   
	        format1.setAlignment(Alignment.CENTRE);   //表头居中
	        format2.setAlignment(Alignment.CENTRE);   //单元格居中
	        format2.setVerticalAlignment(VerticalAlignment.CENTRE);//表头垂直居中
	        format2.setBorder(Border.ALL,BorderLineStyle.THIN);  //设置单元格边框
	        format1.setBorder(Border.ALL,BorderLineStyle.THIN); 
			// jxl mergeCells takes (first column, first row, last column, last row), so this spans
			// columns 0-14 of row 0.
			sheet.mergeCells(0, 0, 14, 0);   
			Label l=new Label(0,0,tdzzXmqkVos.get(0).getNf()+"年度土地整治项目指标挂钩情况统计台账",format1);
			sheet.setRowView(0,700);
			sheet.addCell(l);
			
			
			// Row 1 groups columns 0-8 as project data, gives column 9 its own cell merged down
			// through row 4, and groups columns 10-14 as linked-project data.
			sheet.mergeCells(0, 1, 8, 1); 
			sheet.addCell(new Label(0,1,"土地整治项目情况 ",format2));
			
			sheet.mergeCells(9, 1, 9, 4); 
			sheet.addCell(new Label(9,1,"挂钩后指标剩余面积（亩）",format2));
			
			sheet.mergeCells(10, 1, 14, 1); 
			sheet.addCell(new Label(10,1,"挂钩项目情况",format2));
			
			// Every other heading column is merged over rows 2-4, so the header block fills rows
			// 1-4 without gaps.
			sheet.mergeCells(0, 2, 0, 4); 
			sheet.addCell(new Label(0,2,"年份",format2));
			
			sheet.mergeCells(1, 2, 1, 4); 
			sheet.addCell(new Label(1,2,"项目备案编号",format2));
			
			sheet.mergeCells(2, 2, 2, 4); 
			sheet.addCell(new Label(2,2,"项目名称",format2));
			
			sheet.mergeCells(3, 2, 3, 4); 
			sheet.addCell(new Label(3,2,"项目类型",format2));
			
			sheet.mergeCells(4, 2, 4, 4); 
			sheet.addCell(new Label(4,2,"项目区规模(公顷)",format2));
			
			sheet.mergeCells(5, 2, 5, 4); 
			sheet.addCell(new Label(5,2,"新增耕地面积(公顷)",format2));
			
			sheet.mergeCells(6, 2, 6, 4); 
			sheet.addCell(new Label(6,2,"批准指标面积(公顷)",format2));
			
			sheet.mergeCells(7, 2, 7, 4); 
			sheet.addCell(new Label(7,2,"验收(确认)文号",format2));
			
			sheet.mergeCells(8, 2, 8, 4); 
			sheet.addCell(new Label(8,2,"占补平衡面积",format2));
			
			sheet.mergeCells(10, 2, 10, 4);
			sheet.addCell(new Label(10,2,"项目编号",format2));
			
			sheet.mergeCells(11, 2, 11, 4);
			sheet.addCell(new Label(11,2,"批次名称",format2));
			
			sheet.mergeCells(12, 2, 12, 4);
			sheet.addCell(new Label(12,2,"补充耕地面积(公顷)",format2));
			
			sheet.mergeCells(13, 2, 13, 4);
			sheet.addCell(new Label(13,2,"批复文号",format2));
			
			sheet.mergeCells(14, 2, 14, 4);
			sheet.addCell(new Label(14,2,"承担单位",format2));
			
			// Column widths are given in character units.
			sheet.setColumnView(0, 10);
			sheet.setColumnView(1, 10);
			sheet.setColumnView(2, 15);
			sheet.setColumnView(3, 10);
			sheet.setColumnView(4, 15);
			sheet.setColumnView(5, 15);
			sheet.setColumnView(6, 15);
			sheet.setColumnView(7, 15);
			sheet.setColumnView(8, 10);
			sheet.setColumnView(9, 15);
			sheet.setColumnView(10, 15);
			sheet.setColumnView(11, 15);
			sheet.setColumnView(12, 15);
			sheet.setColumnView(13, 15);
			sheet.setColumnView(14, 15);
			
			// n is the index of the last row used so far; each project's block starts at n+1, the
			// first at row 5.
			int n=4;//总计行数 
			for(int i=0;i<tdzzXmqkVos.size();i++){
				List<GgXmqkVo>gg=tdzzXmqkVos.get(i).getGgXmqkVos();
				// A project uses s rows, one per linked row, and its own cells in columns 0-9 are
				// merged over that block.
				int s=gg.size();//每个项目挂钩信息的行数
				for(int j = 0;j<s;j++){
					// Columns 0-9 are merged from row n+1 to n+s so the project values written
					// below show across the whole block.
					for(int k=0;k<10;k++){
						sheet.mergeCells(k, n+1, k, n+s);
					}
					//添加挂钩信息
					sheet.addCell(new Label(10,n+j+1,gg.get(j).getXmjgh(),format2));
					sheet.addCell(new Label(11,n+j+1,gg.get(j).getProj_name(),format2));
					// The supply area text is parsed as a double; a null or non-numeric value
					// throws and ends the export partway.
					sheet.addCell(new jxl.write.Number(12,n+j+1,Double.parseDouble(gg.get(j).getSupply_area()),format2));
					sheet.addCell(new Label(13,n+j+1,gg.get(j).getReply_issue(),format2));
					sheet.addCell(new Label(14,n+j+1,gg.get(j).getUnit_name(),format2));
				}
				//添加项目信息
				sheet.addCell(new Label(0,n+1,tdzzXmqkVos.get(i).getNf(),format2));
				sheet.addCell(new Label(1,n+1,tdzzXmqkVos.get(i).getYs_ysbh(),format2));
				sheet.addCell(new Label(2,n+1,tdzzXmqkVos.get(i).getLx_xmmc(),format2));
				sheet.addCell(new Label(3,n+1,tdzzXmqkVos.get(i).getLx_xmlx(),format2));
				sheet.addCell(new jxl.write.Number(4,n+1,Double.parseDouble(tdzzXmqkVos.get(i).getLx_jszgm()),format2));
				sheet.addCell(new jxl.write.Number(5,n+1,Double.parseDouble(tdzzXmqkVos.get(i).getLx_xzgdmj()),format2));
				sheet.addCell(new jxl.write.Number(6,n+1,Double.parseDouble(tdzzXmqkVos.get(i).getYs_sjxzgdmj()),format2));
				sheet.addCell(new Label(7,n+1,tdzzXmqkVos.get(i).getYs_yswh(),format2));
				sheet.addCell(new jxl.write.Number(8,n+1,Double.parseDouble(tdzzXmqkVos.get(i).getYs_zbphmj()),format2));
				// Column 9 is the project's remaining area after linkage.
				sheet.addCell(new jxl.write.Number(9,n+1,Double.parseDouble(tdzzXmqkVos.get(i).getSupply_area()),format2));
				
				// With no linked rows nothing was merged; blank cells fill columns 10-14 and n
				// advances by one so the project still takes one row. For example n=4, s=0 gives
				// n=5, while n=4, s=3 gives n=7.
				if(s==0){
					sheet.addCell(new Label(10,n+1,null,format2));
					sheet.addCell(new Label(11,n+1,null,format2));
					sheet.addCell(new Label(12,n+1,null,format2));
					sheet.addCell(new Label(13,n+1,null,format2));
					sheet.addCell(new Label(14,n+1,null,format2));
					n++;
				}
				n=n+s;
			}
			// write serialises the whole workbook into os, and close finishes it; os is closed
			// after that.
			wwb.write();
			wwb.close();
			os.close();
    	}
		return "success";
    }
    
    // Deletes by ACC_ID and answers with a script that alerts success or failure and goes back to
    // the referring page with location.replace. The action result string is returned after the
    // response has been written.
    public String delGgXmqkVo() throws Exception {
		HashMap param = new HashMap();
		// ACC_ID goes into the map only when acc_id is non-null; otherwise the statement receives
		// an empty map.
		if (acc_id!=null&&acc_id!="") {
			param.put("ACC_ID", acc_id);
		}
		Boolean bool = publicDao.deleteObjectByIbatisStr(param, "delGgXmqkVo");
		// Takes the current response from ServletActionContext instead of the injected field; both
		// refer to this request's response.
		HttpServletResponse response = ServletActionContext.getResponse();
		response.setContentType("text/html;charset=utf-8");
		PrintWriter out = response.getWriter();
		if (bool) {
			out.write("<script type='text/javascript'> alert('删除成功！');location.replace(document.referrer);</script>");
			out.flush();
			out.close();
		} else {
			out.write("<script type='text/javascript'> alert('删除失败！');location.replace(document.referrer);</script>");
			out.flush();
			out.close();
		}
		return "success";
	}
    
    
    // Builds the filter from tdzzXmqkVo and nf, loads projects, attaches linked and surplus rows
    // to each project that has an id, and totals six areas into sum; the list is then put in the
    // session for exportExcel.
    public String execute() throws Exception{
    	HashMap param=new HashMap();
    	if(null!=tdzzXmqkVo){
	    	String ys_ysbh=tdzzXmqkVo.getYs_ysbh();
	    	String lx_xmmc=tdzzXmqkVo.getLx_xmmc();
	    	String lx_xmlx=tdzzXmqkVo.getLx_xmlx();
	    	String ys_yswh=tdzzXmqkVo.getYs_yswh();
	    	param.put("ys_ysbh", ys_ysbh);
	    	param.put("lx_xmmc", lx_xmmc);
	    	param.put("lx_xmlx", lx_xmlx);
	    	param.put("ys_yswh", ys_yswh);
    	}
    	
		// "全部" becomes empty, meaning all years; a missing value becomes the current year, since
		// Date.getYear counts from 1900 and adding 1900 gives the calendar year.
		if(null!=nf&&nf!=""){
			if(nf.equals("全部")){
				nf="";
			}
		}else{
			Date date=new Date();
			nf=(date.getYear()+1900)+"";
		}
		param.put("NF", nf);
		//项目信息
		//查询区分是否只查询本年度的内容
    	if("true".equals(isNb)){
		tdzzXmqkVos=publicDao.getObjectListByIbatisStr(param, "getTdzzXmqkVoNbList");
    	}else{
    	    tdzzXmqkVos=publicDao.getObjectListByIbatisStr(param, "getTdzzXmqkVoList");
    	}
		//添加项目挂钩信息
		BigDecimal sumgm=new BigDecimal("0".toString()); //设计规模
		BigDecimal sumgdmj=new BigDecimal("0".toString());//可新增耕地面积
		BigDecimal sumpzmj=new BigDecimal("0".toString());//批准指标面积
		BigDecimal sumzbmj=new BigDecimal("0".toString());//占补平衡面积
		BigDecimal sumsymj=new BigDecimal("0".toString());//剩余面积
		BigDecimal sumggmj=new BigDecimal("0".toString());//挂钩面积
		for(int i=0;i<tdzzXmqkVos.size();i++){
			// Only rows with an id are summed and queried; the others get a one-element list
			// holding an empty GgXmqkVo so the page and the export still give them one row.
			if(null!=tdzzXmqkVos.get(i).getId()){
				// Each value is turned to text and trimmed before parsing; a null value or
				// non-numeric text throws and ends the request.
				sumgm = sumgm.add(new BigDecimal(tdzzXmqkVos.get(i).getLx_jszgm().toString().trim()));
				sumgdmj=sumgdmj.add(new BigDecimal(tdzzXmqkVos.get(i).getLx_xzgdmj().toString().trim()));
				sumpzmj=sumpzmj.add(new BigDecimal(tdzzXmqkVos.get(i).getYs_sjxzgdmj().toString().trim()));
				sumzbmj=sumzbmj.add(new BigDecimal(tdzzXmqkVos.get(i).getYs_zbphmj().toString().trim()));
				sumsymj=sumsymj.add(new BigDecimal(tdzzXmqkVos.get(i).getSupply_area().toString().trim()));
				
				// A new map replaces the filter so the per-project queries carry only the project
				// id.
				param=new HashMap();
				param.put("id", tdzzXmqkVos.get(i).getId());
				//所挂钩的项目信息
				List<GgXmqkVo> ggXmqkVoList=publicDao.getObjectListByIbatisStr(param, "getGgXmqkVoList");
				//所富余的项目信息
				List<GgXmqkVo> ggXmqkVoFbxList=publicDao.getObjectListByIbatisStr(param, "getGgXmqkVoFbxList");
				// Linked rows come first and surplus rows are appended after them, and the export
				// shows them in this order.
				if(ggXmqkVoFbxList!=null){
					ggXmqkVoList.addAll(ggXmqkVoFbxList);
				}
				tdzzXmqkVos.get(i).setGgXmqkVos(ggXmqkVoList);
				// The linked-area total adds supply_area over both lists, surplus rows included.
				for(int j=0;j<ggXmqkVoList.size();j++){
					sumggmj = sumggmj.add(new BigDecimal(ggXmqkVoList.get(j).getSupply_area().toString().trim()));
				}
			}else{
				List<GgXmqkVo> ggXmqkVoList=new ArrayList<GgXmqkVo>();
				ggXmqkVoList.add(new GgXmqkVo());
				tdzzXmqkVos.get(i).setGgXmqkVos(ggXmqkVoList);
			}
		}
		// The order of the adds must match the positions the pages read.
		sum=new ArrayList<Double>();
		
		sum.add(sumgm.doubleValue());
		sum.add(sumgdmj.doubleValue());
		sum.add(sumpzmj.doubleValue());
		sum.add(sumzbmj.doubleValue());
		sum.add(sumsymj.doubleValue());
		sum.add(sumggmj.doubleValue());
        
		
		// Replaces any list a previous listing stored; exportExcel reads this attribute.
		HttpSession session=request.getSession();
    	session.setAttribute("tdzz", tdzzXmqkVos);
		return "success";
    }
    // Works like execute, but filters on the project record number from getXmbabh under key
    // xmbabbh, always uses getTdzzXmqkVoList whatever isNb holds, and returns "view".
    public String view()throws Exception{
    	HashMap param=new HashMap();
    	if(null!=tdzzXmqkVo){
    		String xmbabbh=tdzzXmqkVo.getXmbabh();
	    	String lx_xmmc=tdzzXmqkVo.getLx_xmmc();
	    	String lx_xmlx=tdzzXmqkVo.getLx_xmlx();
	    	String ys_yswh=tdzzXmqkVo.getYs_yswh();
	    	param.put("xmbabbh", xmbabbh);
	    	param.put("lx_xmmc", lx_xmmc);
	    	param.put("lx_xmlx", lx_xmlx);
	    	param.put("ys_yswh", ys_yswh);
    	}
    	
		if(null!=nf&&nf!=""){
			if(nf.equals("全部")){
				nf="";
			}
		}else{
			Date date=new Date();
			nf=(date.getYear()+1900)+"";
		}
		param.put("NF", nf);
		//项目信息
		tdzzXmqkVos=publicDao.getObjectListByIbatisStr(param, "getTdzzXmqkVoList");
		//添加项目挂钩信息
		BigDecimal sumgm=new BigDecimal("0".toString()); //设计规模
		BigDecimal sumgdmj=new BigDecimal("0".toString());//可新增耕地面积
		BigDecimal sumpzmj=new BigDecimal("0".toString());//批准指标面积
		BigDecimal sumzbmj=new BigDecimal("0".toString());//占补平衡面积
		BigDecimal sumsymj=new BigDecimal("0".toString());//剩余面积
		BigDecimal sumggmj=new BigDecimal("0".toString());//挂钩面积
		for(int i=0;i<tdzzXmqkVos.size();i++){
			if(null!=tdzzXmqkVos.get(i).getId()){
				sumgm = sumgm.add(new BigDecimal(tdzzXmqkVos.get(i).getLx_jszgm().toString().trim()));
				sumgdmj=sumgdmj.add(new BigDecimal(tdzzXmqkVos.get(i).getLx_xzgdmj().toString().trim()));
				sumpzmj=sumpzmj.add(new BigDecimal(tdzzXmqkVos.get(i).getYs_sjxzgdmj().toString().trim()));
				sumzbmj=sumzbmj.add(new BigDecimal(tdzzXmqkVos.get(i).getYs_zbphmj().toString().trim()));
				sumsymj=sumsymj.add(new BigDecimal(tdzzXmqkVos.get(i).getSupply_area().toString().trim()));
				
				param=new HashMap();
				param.put("id", tdzzXmqkVos.get(i).getId());
				//所挂钩的项目信息
				List<GgXmqkVo> ggXmqkVoList=publicDao.getObjectListByIbatisStr(param, "getGgXmqkVoList");
				//所富余的项目信息
				List<GgXmqkVo> ggXmqkVoFbxList=publicDao.getObjectListByIbatisStr(param, "getGgXmqkVoFbxList");
				if(ggXmqkVoFbxList!=null){
					ggXmqkVoList.addAll(ggXmqkVoFbxList);
				}
				tdzzXmqkVos.get(i).setGgXmqkVos(ggXmqkVoList);
				for(int j=0;j<ggXmqkVoList.size();j++){
					sumggmj = sumggmj.add(new BigDecimal(ggXmqkVoList.get(j).getSupply_area().toString().trim()));
				}
			}else{
				List<GgXmqkVo> ggXmqkVoList=new ArrayList<GgXmqkVo>();
				ggXmqkVoList.add(new GgXmqkVo());
				tdzzXmqkVos.get(i).setGgXmqkVos(ggXmqkVoList);
			}
		}
		sum=new ArrayList<Double>();
		
		sum.add(sumgm.doubleValue());
		sum.add(sumgdmj.doubleValue());
		sum.add(sumpzmj.doubleValue());
		sum.add(sumzbmj.doubleValue());
		sum.add(sumsymj.doubleValue());
		sum.add(sumggmj.doubleValue());
        
		HttpSession session=request.getSession();
    	session.setAttribute("tdzz", tdzzXmqkVos);
		return "view";
    }
    
  //******查询项目总情况***********************************************************************************************************************************************************************
    public String viewXX()throws Exception{
    	HashMap param=new HashMap();
    	if(null!=tdzzXmqkVo){
    		String xmbabbh=tdzzXmqkVo.getXmbabh();
	    	String lx_xmmc=tdzzXmqkVo.getLx_xmmc();
	    	String lx_xmlx=tdzzXmqkVo.getLx_xmlx();
	    	String ys_yswh=tdzzXmqkVo.getYs_yswh();
	    	param.put("xmbabbh", xmbabbh);
	    	param.put("lx_xmmc", lx_xmmc);
	    	param.put("lx_xmlx", lx_xmlx);
	    	param.put("ys_yswh", ys_yswh);
    	}
    	//查询项目总情况
    	if(tjlx.equals("NF")){
			// nf is normalised here only for the page; the query's NF value is tjlxvalue.
			if(null!=nf&&nf!=""){
				if(nf.equals("全部")){
					nf="";
				}
			}else{
				Date date=new Date();
				nf=(date.getYear()+1900)+"";
			}
			param.put("NF", tjlxvalue);
			// The title is tjlxvalue followed by the fixed heading text.
			title=tjlxvalue+"年度土地整治项目指标挂钩情况";
    	}else{
    		String subtitle="";
    		// Each bound is added only when it is non-empty, so one bound alone still filters.
    		if(qssj!=null&&!"".equals(qssj)){
    			param.put("QSSJ", qssj);
    		}
    		if(jssj!=null&&!"".equals(jssj)){
    			param.put("JSSJ", jssj);
    		}
    		// The year range appears in the subtitle only when both bounds are given, for example
    		// qssj "A" and jssj "B" give "A年至B年".
    		if(qssj!=null&&!"".equals(qssj)&&jssj!=null&&!"".equals(jssj)){
    			subtitle=qssj+"年至"+jssj+"年";
    		}
    		// Overwrites any lx_xmlx taken from tdzzXmqkVo above.
    		param.put("lx_xmlx", tjlxvalue);
    		title=subtitle+tjlxvalue+"土地整治项目指标挂钩情况";
    	}
		//项目信息
		tdzzXmqkVos=publicDao.getObjectListByIbatisStr(param, "getTdzzXmqkVoList");
		//添加项目挂钩信息
		BigDecimal sumgm=new BigDecimal("0".toString()); //设计规模
		BigDecimal sumgdmj=new BigDecimal("0".toString());//可新增耕地面积
		BigDecimal sumpzmj=new BigDecimal("0".toString());//批准指标面积
		BigDecimal sumzbmj=new BigDecimal("0".toString());//占补平衡面积
		BigDecimal sumsymj=new BigDecimal("0".toString());//剩余面积
		BigDecimal sumggmj=new BigDecimal("0".toString());//挂钩面积
		// Same attachment and totalling as in execute, so sum and the session list have the same
		// shape for every listing.
		for(int i=0;i<tdzzXmqkVos.size();i++){
			if(null!=tdzzXmqkVos.get(i).getId()){
				sumgm = sumgm.add(new BigDecimal(tdzzXmqkVos.get(i).getLx_jszgm().toString().trim()));
				sumgdmj=sumgdmj.add(new BigDecimal(tdzzXmqkVos.get(i).getLx_xzgdmj().toString().trim()));
				sumpzmj=sumpzmj.add(new BigDecimal(tdzzXmqkVos.get(i).getYs_sjxzgdmj().toString().trim()));
				sumzbmj=sumzbmj.add(new BigDecimal(tdzzXmqkVos.get(i).getYs_zbphmj().toString().trim()));
				sumsymj=sumsymj.add(new BigDecimal(tdzzXmqkVos.get(i).getSupply_area().toString().trim()));
				
				param=new HashMap();
				param.put("id", tdzzXmqkVos.get(i).getId());
				//所挂钩的项目信息
				List<GgXmqkVo> ggXmqkVoList=publicDao.getObjectListByIbatisStr(param, "getGgXmqkVoList");
				//所富余的项目信息
				List<GgXmqkVo> ggXmqkVoFbxList=publicDao.getObjectListByIbatisStr(param, "getGgXmqkVoFbxList");
				if(ggXmqkVoFbxList!=null){
					ggXmqkVoList.addAll(ggXmqkVoFbxList);
				}
				tdzzXmqkVos.get(i).setGgXmqkVos(ggXmqkVoList);
				for(int j=0;j<ggXmqkVoList.size();j++){
					sumggmj = sumggmj.add(new BigDecimal(ggXmqkVoList.get(j).getSupply_area().toString().trim()));
				}
			}else{
				List<GgXmqkVo> ggXmqkVoList=new ArrayList<GgXmqkVo>();
				ggXmqkVoList.add(new GgXmqkVo());
				tdzzXmqkVos.get(i).setGgXmqkVos(ggXmqkVoList);
			}
		}
		sum=new ArrayList<Double>();
		
		sum.add(sumgm.doubleValue());
		sum.add(sumgdmj.doubleValue());
		sum.add(sumpzmj.doubleValue());
		sum.add(sumzbmj.doubleValue());
		sum.add(sumsymj.doubleValue());
		sum.add(sumggmj.doubleValue());
        
		HttpSession session=request.getSession();
    	session.setAttribute("tdzz", tdzzXmqkVos);
		return "viewnf";
    }
    
  //******查询项目总情况结束***********************************************************************************************************************************************************************
    
    public String showGgxmList() {
		HashMap param = new HashMap();
		if (null == nf || "".equals(nf) || "null".equals(nf)) {
			Date date = new Date();
			nf = (date.getYear() + 1900) + "";
		}
		if(nf.equals("all")){
			nf = "";
		}
		param.put("NF", nf);
		ggxmVo=publicDao.getObjectListByIbatisStr(param, "getGgxmVoList");
		
		return "ggxm";
	}
    
    

	// Same year handling as showGgxmList, but it loads the surplus items through getFbxGgxmVoList
	// and shows the fbxggxm view.
	public String showFbxGgxmList() {
		HashMap param = new HashMap();
		if (null == nf || "".equals(nf) || "null".equals(nf)) {
			Date date = new Date();
			nf = (date.getYear() + 1900) + "";
		}
		if(nf.equals("all")){
			nf = "";
		}
		param.put("NF", nf);
		ggxmVo=publicDao.getObjectListByIbatisStr(param, "getFbxGgxmVoList");
		
		return "fbxggxm";
	}
	
	 //************************************************************添加挂接信息****************************************************************************************************************************
    public String addGgxm() {
    	try{
    		if(tmpAreas!=null){
    			// An entry without a comma throws at the [1] index; the catch below stops
    			// processing, and entries saved before it stay saved.
    			String[] strArr = tmpAreas .split(";");
    			double[] total=new double[strArr.length];
    			String[] idArr = new String[strArr.length];
    			String itemid=item_id;
    			double totalAra=0;
    			for(int i=0;i<strArr.length;i++){
    				String strArea=strArr[i].split(",")[0];//挂钩面积
    				String strId=strArr[i].split(",")[1];//增减挂钩主要内容的id
    				// A blank area skips the entry, leaving total[i] at 0 and idArr[i] null.
    				if(strArea==null||strArea.trim().equals("")){
    					continue;
    				}
    				// The area is multiplied by 10000 and cast to int, which truncates toward
    				// zero: "1.23456" gives 12345.6 and then 12345. Results beyond the int range
    				// clamp to Integer.MAX_VALUE.
    				total[i]=(int)(((new BigDecimal(strArea.trim())).doubleValue())*10000);
    				totalAra +=total[i];
    				idArr[i]=strId;
    				HashMap mapAccp=new HashMap();
    				mapAccp.put("stc_id", idArr[i]);
    				mapAccp.put("item_id", item_id);
    				List litAcc=publicDao.getAccsupplys(mapAccp);
    				// Only the first matching supply record is updated; its stored SUPPLY_AREA is
    				// added to the scaled amount.
    				if(litAcc!=null&&litAcc.size()>0){
    					HashMap accMap=(HashMap)litAcc.get(0);
    					String supplyarea=accMap.get("SUPPLY_AREA").toString();
    					mapAccp.put("acc_id", (String)accMap.get("ACC_ID"));
    					mapAccp.put("supply_area", (new BigDecimal(supplyarea).doubleValue())+total[i]);
    					publicDao.updateAccsupply(mapAccp);
    				}else{
    					// New records get a generated UUID as acc_id and the scaled area alone.
    					mapAccp.put("supply_area", total[i]);
            			mapAccp.put("acc_id", UUIDGenerator.generate());
            			publicDao.insertAccsupply(mapAccp);
    				}
    			}
    			HttpServletResponse response = ServletActionContext.getResponse();
    			response.setContentType("text/html;charset=utf-8");
    			PrintWriter out = response.getWriter();
    			// Written only when every entry succeeded; it reloads the opener window and closes
    			// this one.
    			out.write("<script type='text/javascript'> alert('操作成功！');window.opener.location.reload();window.close();</script>");
    			out.flush();
    			out.close();
        	}
    	}catch(Exception e){
    		e.printStackTrace();
    	}
		return null;
	}
    //***************************************添加挂接信息结束************************************************************************************************************************************************
	
	 //************************************************************添加挂接信息(富余项目)*********************************************************************************************************************
    public String addFbxGgxm() {
    	try{
    		if(tmpAreas!=null){
    			String[] strArr = tmpAreas .split(";");
    			double[] total=new double[strArr.length];
    			String[] idArr = new String[strArr.length];
    			String itemid=item_id;
    			double totalAra=0;
    			for(int i=0;i<strArr.length;i++){
    				String strArea=strArr[i].split(",")[0];//挂钩面积
    				String strId=strArr[i].split(",")[1];//增减挂钩主要内容的id
    				if(strArea==null||strArea.trim().equals("")){
    					continue;
    				}
    				total[i]=(int)(((new BigDecimal(strArea.trim())).doubleValue())*10000);
    				totalAra +=total[i];
    				// The item is loaded by strId and saved with its reduced symj before the
    				// supply record is touched.
    				ggxm=baseDao.getById(GgxmVo.class, strId);
    				ggxm.setSymj(ggxm.getSymj()-(new BigDecimal(strArea.trim())).doubleValue());
    				baseDao.update(ggxm);
    				idArr[i]=strId;
    				HashMap mapAccp=new HashMap();
    				mapAccp.put("stc_id", idArr[i]);
    				mapAccp.put("item_id", item_id);
    				List litAcc=publicDao.getAccsupplys(mapAccp);
    				if(litAcc!=null&&litAcc.size()>0){
    					HashMap accMap=(HashMap)litAcc.get(0);
    					String supplyarea=accMap.get("SUPPLY_AREA").toString();
    					mapAccp.put("acc_id", (String)accMap.get("ACC_ID"));
    					mapAccp.put("supply_area", (new BigDecimal(supplyarea).doubleValue())+total[i]);
    					publicDao.updateAccsupply(mapAccp);
    				}else{
    					mapAccp.put("supply_area", total[i]);
            			mapAccp.put("acc_id", UUIDGenerator.generate());
            			publicDao.insertAccsupply(mapAccp);
    				}
    			}
    			HttpServletResponse response = ServletActionContext.getResponse();
    			response.setContentType("text/html;charset=utf-8");
    			PrintWriter out = response.getWriter();
    			out.write("<script type='text/javascript'> alert('操作成功！');window.opener.location.reload();window.close();</script>");
    			out.flush();
    			out.close();
        	}
    	}catch(Exception e){
    		e.printStackTrace();
    	}
		return null;
	}
    //***************************************添加挂接信息结束(富余项目)************************************************************************************************************************************************
	
	
	public String getItem_id() {
		return item_id;
	}

	public void setItem_id(String item_id) {
		this.item_id = item_id;
	}

	public String getTmpAreas() {
		return tmpAreas;
	}

	public void setTmpAreas(String tmpAreas) {
		this.tmpAreas = tmpAreas;
	}


	public String getSymj() {
		return symj;
	}


	public void setSymj(String symj) {
		this.symj = symj;
	}


	public String getXmmc() {
		return xmmc;
	}


	public void setXmmc(String xmmc) {
		this.xmmc = xmmc;
	}


	public List<GgxmVo> getGgxmVo() {
		return ggxmVo;
	}


	public void setGgxmVo(List<GgxmVo> ggxmVo) {
		this.ggxmVo = ggxmVo;
	}


	// The DAO accessors let the container or tests replace the autowired DAOs.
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



	public List<TdzzXmqkVo> getTdzzXmqkVos() {
		return tdzzXmqkVos;
	}
	
	public void setTdzzXmqkVos(List<TdzzXmqkVo> tdzzXmqkVos) {
		this.tdzzXmqkVos = tdzzXmqkVos;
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
	@Override
	public void setServletResponse(HttpServletResponse response) {
		this.response=response;
		
	}
	@Override
	public void setServletRequest(HttpServletRequest request) {
		this.request=request;
		
	}
	public String getNf() {
		return nf;
	}
	public void setNf(String nf) {
		this.nf = nf;
	}

	public TdzzXmqkVo getTdzzXmqkVo() {
		return tdzzXmqkVo;
	}

	public void setTdzzXmqkVo(TdzzXmqkVo tdzzXmqkVo) {
		this.tdzzXmqkVo = tdzzXmqkVo;
	}

	public String getAcc_id() {
		return acc_id;
	}

	public void setAcc_id(String acc_id) {
		this.acc_id = acc_id;
	}


	public List<Double> getSum() {
		return sum;
	}


	public void setSum(List<Double> sum) {
		this.sum = sum;
	}

	public GgxmVo getGgxm() {
		return ggxm;
	}

	public void setGgxm(GgxmVo ggxm) {
		this.ggxm = ggxm;
	}

	public String getTjlx() {
		return tjlx;
	}

	public void setTjlx(String tjlx) {
		this.tjlx = tjlx;
	}

	public String getTjlxvalue() {
		return tjlxvalue;
	}

	public void setTjlxvalue(String tjlxvalue) {
		this.tjlxvalue = tjlxvalue;
	}

	public String getQssj() {
		return qssj;
	}

	public void setQssj(String qssj) {
		this.qssj = qssj;
	}

	public String getJssj() {
		return jssj;
	}

	public void setJssj(String jssj) {
		this.jssj = jssj;
	}

	// Read by the viewnf page after viewXX has set it.
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
