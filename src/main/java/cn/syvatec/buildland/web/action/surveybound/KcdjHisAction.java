/*
 * Imports historical survey-bound records from the fourth sheet of a fixed Excel workbook. Each
 * non-null row from index 5 onward becomes a land item and a survey bound, and the two share one
 * generated id as their project id. execute hands the path to parseStandardExcel, which reads
 * every column in its own try block, so a bad cell only leaves that one field unset. The parsed
 * pairs are collected in two index-aligned lists and are saved only after the workbook stream has
 * been closed. A failure while opening or reading the workbook is printed, and the rows built
 * before it are still saved.
 */
package cn.syvatec.buildland.web.action.surveybound;

import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlBuildlanditem;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.model.XzqModel;
import cn.syvatec.buildland.utils.BuildlandConstants;
import cn.syvatec.buildland.utils.CalendarUtil;
import cn.syvatec.buildland.utils.PublicUtil;

import com.gtis.common.util.UUIDGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Holds only the injected DAO, so each execute call parses and saves on its own and keeps no state
 * between calls.
 */
public class KcdjHisAction {
    /**
     * Used for both saves of each pair and for the delete that undoes a land item whose survey
     * bound could not be saved.
     */
    @Autowired
    BaseDao baseDao;
    /**
     * Returns "none"; a failed save is thrown once the other rows are saved.
     */
    public String execute() throws Exception
    {
        // The workbook location is fixed here and nothing passes a path in, so importing a
        // different file means changing this literal.
        String filePath= "c://nt_history_pcdk.xls";
        // Read errors are caught inside this call, so only a save failure, wrapped in a
        // RuntimeException, can reach the caller.
        parseStandardExcel(filePath);
        return "none";
    }

    /**
     * Builds both entity lists in one pass over the sheet and then saves them pair by pair. The
     * lists are only appended together, so index i in each list always belongs to the same row.
     */
    private void parseStandardExcel(String filePath)
    {
        FileInputStream fis = null;
        // itemList and sbList grow together through the paired add calls at the end of the loop,
        // and the save loop relies on their indexes matching.
        List<BlBuildlanditem> itemList = new ArrayList<BlBuildlanditem>();
        List<BlSurveyBound> sbList = new ArrayList<BlSurveyBound>();
        try
        {
            fis = new FileInputStream(new File(filePath));
            POIFSFileSystem fs = new POIFSFileSystem(fis);
            HSSFWorkbook wb = new HSSFWorkbook(fs);
            // POI numbers sheets from 0, so index 3 is the fourth sheet. If the workbook has fewer
            // sheets, this throws, the outer catch prints the error, and nothing is saved because
            // both lists are still empty.
            HSSFSheet sheet = wb.getSheetAt(3);
            Integer maxColumn = 0;
            Integer maxRow = 0;
            String yddwmc = "";
            // Data starts at row index 5 and runs through getLastRowNum(), the last row's own index.
            for (int i=5; i<=sheet.getLastRowNum(); i++)
            {
                boolean isbegin=false;
                // getRow returns null for rows that were never written in the file, so such gaps
                // are skipped without creating entities.
                HSSFRow row = sheet.getRow(i);
                if (row!=null)
                {
                    BlBuildlanditem blBuildlanditem = new BlBuildlanditem();
                    BlSurveyBound blSurveyBound = new BlSurveyBound();
                    // The generated id serves as the survey bound's own id and as its project id,
                    // and the land item takes the same project id, which links the pair.
                    blSurveyBound.setSbId(UUIDGenerator.generate18());
                    blSurveyBound.setProId(blSurveyBound.getSbId());
                    // Every imported record gets the same fixed business type, whatever the row
                    // contains.
                    blSurveyBound.setBusiType("bpdk");

                    blBuildlanditem.setProId(blSurveyBound.getProId());
                    //1 地块编号
                    try{
                        HSSFCell cell = row.getCell(1);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                    }catch(Exception e){}
                    //2 地块位置（行政编码）
                    try{
                        HSSFCell cell = row.getCell(3);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        // When the location contains the city prefix, the prefix and any full- or
                        // half-width parentheses are removed before the lookup. For example, the
                        // prefix followed by "（X）" is looked up as plain "X".
                        if (StringUtils.isNotBlank(text)){
                            if(StringUtils.contains(text,"南通市区")){
                                String xzqmc = StringUtils.replace(text,"南通市区","");
                                xzqmc = StringUtils.replace(xzqmc,"（","");
                                xzqmc = StringUtils.replace(xzqmc,"）","");
                                xzqmc = StringUtils.replace(xzqmc,"(","");
                                xzqmc = StringUtils.replace(xzqmc,")","");
                                // A stripped name that is missing from the map gives null here,
                                // and the blank check after the branch then supplies the default
                                // code.
                                String xzqdm = XzqModel.xzqMcMap.get(xzqmc);
                                blBuildlanditem.setRegionCode(xzqdm);
                            }else{
                                // A location without the prefix is looked up exactly as written,
                                // and an unknown name falls back to the fixed default code.
                                String xzqdm = XzqModel.xzqMcMap.get(text);
                                if (StringUtils.isBlank(xzqdm)){
                                    xzqdm="320601";
                                }
                                blBuildlanditem.setRegionCode(xzqdm);
                            }
                        }
                        // This also covers a blank cell, which skips both branches, so every row
                        // that gets this far ends up with a region code.
                        if(StringUtils.isBlank(blBuildlanditem.getRegionCode())){
                            blBuildlanditem.setRegionCode("320601");
                        }
                    }catch(Exception e){}
                    //3 备注
                    try{
                        HSSFCell cell = row.getCell(5);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        blBuildlanditem.setRemark(text);
                    }catch(Exception e){}
                    //4 创建日期
                    try{
                        HSSFCell cell = row.getCell(6);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        // CalendarUtil converts the cell text to a date. If it throws, the create
                        // time stays unset and the row is still kept.
                        blBuildlanditem.setCreateTime(CalendarUtil.formateDateToStr(text));
                    }catch(Exception e){}
                    //5 用地单位名称
                    try{
                        HSSFCell cell = row.getCell(7);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        blSurveyBound.setUnitName(text);
                        // The unit name is copied onto the land item here. Column 55 later
                        // overwrites the survey bound's unit name but leaves this copy alone.
                        blBuildlanditem.setProLanduseunit(blSurveyBound.getUnitName());
                    }catch(Exception e){}
                    //7 项目代码
                    try{
                        HSSFCell cell = row.getCell(9);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        blSurveyBound.setSbNo(text);
                        // The project code also becomes the survey bound number, so both entities
                        // carry the same value.
                        blBuildlanditem.setProCode(blSurveyBound.getSbNo());
                    }catch(Exception e){}
                    //8 宗地土地用途
                    try{
                        HSSFCell cell = row.getCell(10);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        blSurveyBound.setLandUse(text);
                        blBuildlanditem.setTdyt(blSurveyBound.getLandUse());
                    }catch(Exception e){}
                    //9 项目名称
                    try{
                        HSSFCell cell = row.getCell(12);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        blSurveyBound.setProjName(text);
                        blBuildlanditem.setProName(blSurveyBound.getProjName());
                    }catch(Exception e){}
                    //10 项目位置（地址）
                    try{
                        HSSFCell cell = row.getCell(13);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        blSurveyBound.setLandLocation(text);
                        blBuildlanditem.setProSpace(blSurveyBound.getLandLocation());
                    }catch(Exception e){}

                    //报批方式（批次/单独）
                    try{
                        HSSFCell cell = row.getCell(28);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        // Text containing neither keyword leaves the approval type unset. Text
                        // containing both keywords matches the first check.
                        if (StringUtils.contains(text, "批次")) {
                            blBuildlanditem.setBpType(BuildlandConstants.Bplx.PCXM.getBm());
                        } else if (StringUtils.contains(text, "单独")) {
                            blBuildlanditem.setBpType(BuildlandConstants.Bplx.DDXZ.getBm());
                        }
                    }catch(Exception e){}

                    //核定面积（公顷）（=国有出让面积+集体农用面积）
                    try {
                        // Columns 34 and 35 are read as hectares, and a missing value counts as 0.
                        // The sum is multiplied by 10000 to give square metres, so 1.2 plus 0.3
                        // hectares is stored as 15000.
                        HSSFCell cell1 = row.getCell(34);
                        Double gy = PublicUtil.getRowCellDoubleValue(cell1, 4);
                        if (gy == null) gy = 0.0;
                        HSSFCell cell2 = row.getCell(35);
                        Double jt = PublicUtil.getRowCellDoubleValue(cell2, 4);
                        if (jt == null) jt = 0.0;
                        Double area = (gy + jt) * 10000;
                        // Column 15 is not part of the total area. It gets the same
                        // hectare-to-square-metre conversion and goes only into the land item's
                        // landarea11.
                        HSSFCell cell3 = row.getCell(15);
                        Double gdmj = PublicUtil.getRowCellDoubleValue(cell3, 4);
                        if (gdmj == null) gdmj = 0.0;
                        blSurveyBound.setActualSurveyArea(area);
                        blBuildlanditem.setTotalarea(area);
                        blBuildlanditem.setLandarea11(gdmj*10000);
                    } catch (Exception e) {}

                    //土地权属
                    try {
                        // The checks run in order and the last match wins. Column 40 alone sets
                        // the first type, column 41 alone sets the second, and when both match,
                        // the combined type below replaces either one.
                        HSSFCell cell1 = row.getCell(40);
                        String text1 = PublicUtil.getRowCellStringValue(cell1, 0);
                        if (StringUtils.isNotBlank(text1) && StringUtils.contains(text1, "农转用")) {
                            blBuildlanditem.setLandType("只转不征");
                        }
                        HSSFCell cell2 = row.getCell(41);
                        String text2 = PublicUtil.getRowCellStringValue(cell2, 0);
                        if (StringUtils.isNotBlank(text2) && StringUtils.contains(text2, "征用")) {
                            blBuildlanditem.setLandType("只征不转");
                        }

                        // StringUtils.contains returns false for null, so this combined check
                        // needs no separate blank test.
                        if (StringUtils.contains(text1, "农转用") && StringUtils.contains(text2, "征用")) {
                            blBuildlanditem.setLandType("既征又转");
                        }
                    } catch (Exception e) {}

                    //测量单位
                    try{
                        HSSFCell cell = row.getCell(50);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        blSurveyBound.setSurveyUnit(text);
                    }catch(Exception e){}
                    //测量日期
                    try{
                        HSSFCell cell = row.getCell(51);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        blSurveyBound.setSurveyDate(CalendarUtil.formateDateToStr(text));
                    }catch(Exception e){}
                    //界址点数
                    try{
                        HSSFCell cell = row.getCell(52);
                        // The boundary point count is read as a Double, so a numeric cell is
                        // stored without string conversion.
                        Double text = PublicUtil.getRowCellDoubleValue(cell, 0);
                        blSurveyBound.setBoundarypointNum(text);
                    }catch(Exception e){}
                    //外业施测时采用的测量方式
                    try{
                        HSSFCell cell = row.getCell(53);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        blSurveyBound.setSurveyMethod(text);
                    }catch(Exception e){}
                    //外业施测的项目负责人
                    try{
                        HSSFCell cell = row.getCell(54);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        blSurveyBound.setProjPrincipal(text);
                    }catch(Exception e){}
                    //用地单位名称
                    try{
                        HSSFCell cell = row.getCell(55);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        // Whenever this read succeeds, it replaces the survey bound's unit name
                        // from column 7, even with blank text. The land item keeps the column 7
                        // value.
                        blSurveyBound.setUnitName(text);
                    }catch(Exception e){}
                    //用地单位联系人
                    try{
                        HSSFCell cell = row.getCell(56);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        blSurveyBound.setContact(text);
                    }catch(Exception e){}
                    //用地单位地址
                    try{
                        HSSFCell cell = row.getCell(57);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        blSurveyBound.setUnitAddress(text);
                    }catch(Exception e){}
                    //用地单位联系电话
                    try{
                        HSSFCell cell = row.getCell(58);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        blSurveyBound.setTelephone(text);
                    }catch(Exception e){}
                    //企业所属行业管理部门
                    try{
                        HSSFCell cell = row.getCell(59);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        blSurveyBound.setManagementUnit(text);
                    }catch(Exception e){}
                    //企业经济类型
                    try{
                        HSSFCell cell = row.getCell(60);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        blSurveyBound.setUnitKind(text);
                    }catch(Exception e){}
                    //地籍号
                    try{
                        // Non-blank parts from columns 61 to 64 are joined with a dash after each
                        // one. Parts A, B, C and D give "A-B-C-D-", blank parts leave no empty
                        // slot, and four blank parts give an empty string.
                        String djh = "";
                        HSSFCell cell1 = row.getCell(61);
                        String text1 = PublicUtil.getRowCellStringValue(cell1, 0);
                        if (StringUtils.isNotBlank(text1)) {
                            djh += text1 + "-";
                        }
                        HSSFCell cell2 = row.getCell(62);
                        String text2 = PublicUtil.getRowCellStringValue(cell2, 0);
                        if (StringUtils.isNotBlank(text2)) {
                            djh += text2 + "-";
                        }
                        HSSFCell cell3 = row.getCell(63);
                        String text3 = PublicUtil.getRowCellStringValue(cell3, 0);
                        if (StringUtils.isNotBlank(text3)) {
                            djh += text3 + "-";
                        }
                        HSSFCell cell4 = row.getCell(64);
                        String text4 = PublicUtil.getRowCellStringValue(cell4, 0);
                        if (StringUtils.isNotBlank(text4)) {
                            djh += text4 + "-";
                        }
                        blSurveyBound.setDjh(djh);
                        blBuildlanditem.setDjh(blSurveyBound.getDjh());
                    }catch(Exception e){}
                    //申请时间
                    try{
                        HSSFCell cell = row.getCell(66);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        blSurveyBound.setApplyDate(CalendarUtil.formateDateToStr(text));
                    }catch(Exception e){}
                    //相关资料
                    try{
                        HSSFCell cell = row.getCell(67);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        blSurveyBound.setRelationFiles(text);
                    }catch(Exception e){}
                    //图号
                    try{
                        HSSFCell cell = row.getCell(68);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        blSurveyBound.setMapNo(text);
                    }catch(Exception e){}
                    //测量签字
                    try{
                        HSSFCell cell = row.getCell(69);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        blSurveyBound.setSurveySign(text);
                    }catch(Exception e){}
                    //地籍签字
                    try{
                        HSSFCell cell = row.getCell(70);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        blSurveyBound.setCadastelSign(text);
                    }catch(Exception e){}

                    //地籍负责人
                    try{
                        HSSFCell cell = row.getCell(71);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        blSurveyBound.setDjfzr(text);
                    }catch(Exception e){}
                    //地籍审核日期
                    try{
                        HSSFCell cell = row.getCell(72);
                        String text = PublicUtil.getRowCellStringValue(cell, 0);
                        blSurveyBound.setDjshrq(CalendarUtil.formateDateToStr(text));
                    }catch(Exception e){}

                    // Both entities are added even when every field read failed, so any non-null
                    // row produces a saved pair.
                    itemList.add(blBuildlanditem);
                    sbList.add(blSurveyBound);

                }
            }

        } catch (Exception e) {
            // An error while opening or reading the workbook stops parsing here. The rows already
            // collected stay in the lists and are saved below.
            e.printStackTrace();
        } finally {
            // The stream is closed before any save starts, whether or not parsing succeeded.
            if (fis!=null){try {
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }}
        }
        // Each land item is saved together with its survey bound. A pair that fails is not kept,
        // the other rows are still saved, and the failure is then passed on to the caller.
        RuntimeException failure = null;
        // Each pair is saved on its own, so a failing pair does not stop the pairs after it.
        for(int i=0;i<itemList.size();i++){
            try {
                baseDao.save(itemList.get(i));
                try {
                    baseDao.save(sbList.get(i));
                }catch(Exception e){
                    // Deleting the land item just saved undoes the first half of the pair, so no
                    // land item is left without its survey bound. If this delete itself throws,
                    // that exception is the one the outer catch receives.
                    baseDao.delete(itemList.get(i));
                    throw e;
                }
            }catch(Exception e){
                // Only the latest failure is kept and earlier ones are overwritten, so the thrown
                // exception comes from the last pair that failed.
                failure = new RuntimeException(e);
            }
        }
        if (failure != null) {
            throw failure;
        }
    }
}
