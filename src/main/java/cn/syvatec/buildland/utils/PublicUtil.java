/*
 * Static helpers used across the buildland application. Excel cell readers first resolve a formula
 * cell to its cached result type, and the numeric readers share one parser that also accepts
 * comma-grouped text. Workflow helpers all go through getWorkflowInstance, which looks up the
 * platform instance first by instance id and then by project id; file-centre helpers fetch
 * NodeService from the Spring Container on each call. The reflective initObj and copy both rely on
 * getFields, getValue and setValue. The only shared state is the thread-local msg, which a parser
 * must clear before its caller reads it on the same thread.
 */
package cn.syvatec.buildland.utils;

import cn.syvatec.buildland.entity.BlPntCoord;
import cn.syvatec.buildland.entity.BlProjPlotRel;
import cn.syvatec.buildland.entity.BlSupplyPlot;
import cn.syvatec.buildland.entity.BlSurveyBound;
import cn.syvatec.buildland.model.DlbmModel;
import cn.syvatec.buildland.service.BlProjPlotRelService;
import cn.syvatec.buildland.service.BlSupplyPlotService;
import cn.syvatec.buildland.web.util.SessionUtil;
import com.alibaba.fastjson.JSON;
import com.gtis.config.AppConfig;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.model.impl.File;
import com.gtis.fileCenter.service.NodeService;
import com.gtis.plat.service.SysTaskService;
import com.gtis.plat.service.SysWorkFlowDefineService;
import com.gtis.plat.service.SysWorkFlowInstanceService;
import com.gtis.plat.service.WorkFlowCoreService;
import com.gtis.plat.vo.PfTaskVo;
import com.gtis.plat.vo.PfWorkFlowDefineVo;
import com.gtis.plat.vo.PfWorkFlowInstanceVo;
import com.gtis.plat.wf.WorkFlowInfo;
import com.gtis.spring.Container;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.struts2.ServletActionContext;
import org.apache.struts2.json.JSONUtil;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Helpers shared by the actions and services: Excel cell readers, ajax replies, workflow and file
 * centre look-ups on the host platform, and small conversions.
 */
public class PublicUtil {
    /**
     * Message left by the survey (勘测定界) file parsers, such as the list of unknown land codes.
     * Cleared by each parser run and read by its caller afterwards, on the same thread, so that
     * uploads running at the same time do not see each other's message.
     */
    public static final ThreadLocal<String> msg = ThreadLocal.withInitial(() -> "");

    /**
     * Setting that maps a workflow definition id to its business types, comma-separated.
     */
    private static final String BUSI_TYPE_KEY = "buildland.busiType.";

    /**
     * Compared against getWorkflowState in checkWorkflowIsFinish, which is the only place it is
     * used.
     */
    private static final int WORKFLOW_STATE_FINISHED = 2;

    /**
     * 写回 ajax 的 {result, msg}；响应已写完，不再找视图
     */
    public static String returnAjaxResponse(HttpServletResponse response, String message, String result)
            throws IOException {
        // LinkedHashMap keeps "result" before "msg" in the serialized text, so the reply's key
        // order does not vary.
        Map<String, Object> resultMap = new LinkedHashMap<String, Object>();
        resultMap.put("result", result);
        resultMap.put("msg", message);
        // The charset has to be set before getWriter is called; otherwise the servlet writer would
        // not encode the Chinese messages as UTF-8.
        response.setContentType("text/html;charset=utf-8");
        PrintWriter out = response.getWriter();
        try {
            out.print(JSONUtil.serialize(resultMap));
        } catch (Exception e) {
            // Serialization failures are rethrown as IOException, so callers only need to handle
            // the exception type getWriter already declares.
            throw new IOException(e);
        }
        out.flush();
        return null;
    }

    // ------------------------------------------------------------------ Excel

    /**
     * 单元格文本；数值保留 count 位小数（不补位），日期为 "yyyy-MM-dd"；空单元格为 null
     */
    public static String getRowCellStringValue(Cell cell, int count) {
        if (cell == null) {
            return null;
        }
        // A formula cell is read by the type of its cached result, so the value Excel last
        // computed is used and nothing is re-evaluated here.
        CellType type = cell.getCellTypeEnum();
        if (type == CellType.FORMULA) {
            type = cell.getCachedFormulaResultTypeEnum();
        }
        switch (type) {
            case STRING:
                return cell.getStringCellValue();
            case NUMERIC:
                if (DateUtil.isCellDateFormatted(cell)) {
                    return CalendarUtil.formateDatetoStr(cell.getDateCellValue());
                }
                return CommonUtil.DoubleToString(cell.getNumericCellValue(), count, false);
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            default:
                // Blank, error and other cell types give an empty string; only a missing cell
                // gives null.
                return "";
        }
    }

    /**
     * 单元格文本，数值最多 8 位小数
     */
    public static String getRowCellStringValue(Cell cell) {
        return getRowCellStringValue(cell, 8);
    }

    /**
     * 单元格数值，保留 count 位小数；空单元格或不是数字的文本为 null
     */
    public static Double getRowCellDoubleValue(Cell cell, int count) {
        // Numeric text such as "1,234.5" is parsed too, since getCellNumber accepts string cells.
        BigDecimal value = getCellNumber(cell);
        return value == null ? null : CommonUtil.doubleToDouble(value.doubleValue(), count);
    }

    /**
     * 单元格数值，最多 8 位小数
     */
    public static Double getRowCellDoubleValue(Cell cell) {
        return getRowCellDoubleValue(cell, 8);
    }

    /**
     * 单元格整数（四舍五入）；空单元格或不是数字的文本为 null
     */
    public static Integer getRowCellIntegerValue(Cell cell) {
        BigDecimal value = getCellNumber(cell);
        // HALF_UP rounds halves away from zero, so 2.5 becomes 3 and -2.5 becomes -3.
        return value == null ? null : value.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * 单元格日期：日期或数值单元格按 Excel 日期读，文本见 CalendarUtil.formatDate；空单元格为 null
     */
    public static Date getRowCellDateValue(Cell cell) {
        if (cell == null) {
            return null;
        }
        CellType type = cell.getCellTypeEnum();
        if (type == CellType.FORMULA) {
            type = cell.getCachedFormulaResultTypeEnum();
        }
        if (type == CellType.NUMERIC) {
            // Any numeric cell is taken as an Excel day serial, whether or not it is
            // date-formatted, so a plain number such as 45 also becomes a date.
            return DateUtil.getJavaDate(cell.getNumericCellValue());
        }
        if (type == CellType.STRING) {
            return CalendarUtil.formatDate(cell.getStringCellValue());
        }
        return null;
    }

    /**
     * 找到文本等于 searchText 的表头单元格。数据从表头（含其合并单元格）的下一行开始：
     * isbegin 是否找到，rowIndex 数据起始行，colIndex 表头所在列，headerRow 表头所在行。
     */
    public static Map<String, Object> getExcelBeginPosition(Sheet sheet, String searchText) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("isbegin", false);
        // Rows are scanned top to bottom and cells left to right, so the first match in reading
        // order wins. Rows that were never created come back null and are skipped.
        for (int i = sheet.getFirstRowNum(); i <= sheet.getLastRowNum(); i++) {
            Row row = sheet.getRow(i);
            if (row == null) {
                continue;
            }
            // getLastCellNum is one past the last cell index, and it is -1 for a row without
            // cells, so this loop visits every cell or none.
            for (int j = 0; j < row.getLastCellNum(); j++) {
                String text = getRowCellStringValue(row.getCell(j), 0);
                // Only the cell text is trimmed; searchText is compared exactly as passed.
                if (text != null && StringUtils.equals(searchText, text.trim())) {
                    int lastHeaderRow = i;
                    // If the header cell sits in a merged region, data starts after the region's
                    // last row. For a header merged over rows 3 and 4, rowIndex is 5 while
                    // headerRow stays 3.
                    for (int k = 0; k < sheet.getNumMergedRegions(); k++) {
                        CellRangeAddress region = sheet.getMergedRegion(k);
                        if (region.isInRange(i, j)) {
                            lastHeaderRow = region.getLastRow();
                            break;
                        }
                    }
                    map.put("isbegin", true);
                    map.put("headerRow", i);
                    map.put("rowIndex", lastHeaderRow + 1);
                    map.put("colIndex", j);
                    return map;
                }
            }
        }
        return map;
    }

    /**
     * 导入文件的表头是否与模板一致：两边都找得到 searchText，且从该行到数据起始行之前，
     * 模板表头的每个单元格文本都与导入文件对应位置相同（忽略首尾空白）
     */
    public static boolean checkExcelHeader(Sheet templateSheet, Sheet sheet, String searchText) {
        Map<String, Object> templatePosition = getExcelBeginPosition(templateSheet, searchText);
        Map<String, Object> position = getExcelBeginPosition(sheet, searchText);
        // Both sheets must contain the header; a missing one fails the check before any cell is
        // compared.
        if (!Boolean.TRUE.equals(templatePosition.get("isbegin")) || !Boolean.TRUE.equals(position.get("isbegin"))) {
            return false;
        }
        // The header must sit at exactly the same column and rows in both sheets, so an import
        // shifted by one row or column fails even if its text is identical.
        if (!templatePosition.get("colIndex").equals(position.get("colIndex"))
                || !templatePosition.get("headerRow").equals(position.get("headerRow"))
                || !templatePosition.get("rowIndex").equals(position.get("rowIndex"))) {
            return false;
        }
        // Every row from the header row up to the row before data is compared. For headerRow 3 and
        // rowIndex 5, that means rows 3 and 4.
        int begin = (Integer) templatePosition.get("headerRow");
        int end = (Integer) templatePosition.get("rowIndex");
        for (int i = begin; i < end; i++) {
            Row templateRow = templateSheet.getRow(i);
            // A row absent from the template imposes no requirement on the import.
            if (templateRow == null) {
                continue;
            }
            Row row = sheet.getRow(i);
            // Only the template's cell count is walked, so extra columns to the right in the
            // imported sheet are not checked.
            for (int j = 0; j < templateRow.getLastCellNum(); j++) {
                String expected = StringUtils.trimToEmpty(getRowCellStringValue(templateRow.getCell(j), 0));
                // A missing import row counts as empty text, so it passes only where the template
                // cell is blank as well.
                String actual = row == null ? "" : StringUtils.trimToEmpty(getRowCellStringValue(row.getCell(j), 0));
                if (!expected.equals(actual)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static BigDecimal getCellNumber(Cell cell) {
        if (cell == null) {
            return null;
        }
        CellType type = cell.getCellTypeEnum();
        if (type == CellType.FORMULA) {
            type = cell.getCachedFormulaResultTypeEnum();
        }
        if (type == CellType.NUMERIC) {
            // BigDecimal.valueOf goes through Double.toString, so a cell holding 0.1 stays 0.1
            // instead of its full binary expansion.
            return BigDecimal.valueOf(cell.getNumericCellValue());
        }
        if (type == CellType.STRING) {
            // Surrounding spaces and thousands commas are removed first, so " 1,234.5 " parses as
            // 1234.5. Empty text and text that is not a number both give null rather than
            // throwing.
            String text = StringUtils.trimToEmpty(cell.getStringCellValue()).replace(",", "");
            try {
                return text.length() == 0 ? null : new BigDecimal(text);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ workflow

    /**
     * 项目的业务类型：项目工作流定义在设置 buildland.busiType.{工作流定义ID} 中配置的值；
     * 没有工作流或没有配置时为空串
     */
    public static String getBusiTypeByConfig(String proid) {
        PfWorkFlowInstanceVo instanceVo = getWorkflowInstance(proid);
        if (instanceVo == null) {
            return "";
        }
        return getBusiTypeByWdid(instanceVo.getWorkflowDefinitionId());
    }

    /**
     * 工作流定义配置的业务类型，多个以逗号分隔；没有配置时为空串
     */
    public static String getBusiTypeByWdid(String wdid) {
        if (StringUtils.isBlank(wdid)) {
            return "";
        }
        // The key is the prefix plus the id, for example wdid "ABC" reads setting
        // "buildland.busiType.ABC"; trimToEmpty turns a null setting into an empty string.
        return StringUtils.trimToEmpty(AppConfig.getProperty(BUSI_TYPE_KEY + wdid));
    }

    /**
     * 项目工作流定义的名称；没有工作流时为空串
     */
    public static String getWorkflowNameByProid(String proid) {
        PfWorkFlowInstanceVo instanceVo = getWorkflowInstance(proid);
        if (instanceVo == null) {
            return "";
        }
        // Platform services are fetched by bean name from the Container on every call rather than
        // held in fields.
        SysWorkFlowDefineService defineService = (SysWorkFlowDefineService) Container.getBean("SysWorkFlowDefineService");
        PfWorkFlowDefineVo defineVo = defineService.getWorkFlowDefine(instanceVo.getWorkflowDefinitionId());
        return defineVo == null ? "" : StringUtils.trimToEmpty(defineVo.getWorkflowName());
    }

    /**
     * 项目最后办理完的任务（已办）；没有时为空串
     */
    public static String getTaskIdByProid(String proid) {
        SysTaskService taskService = (SysTaskService) Container.getBean("TaskService");
        // When no instance is found, getWorkflowInstanceId passes proid itself as the instance id.
        List<PfTaskVo> taskList = taskService.getHistoryTaskListByInstance(getWorkflowInstanceId(proid));
        if (taskList == null || taskList.isEmpty()) {
            return "";
        }
        // The last element of the history list, in the order the service returns it, is taken as
        // the most recent task.
        return taskList.get(taskList.size() - 1).getTaskId();
    }

    /**
     * 项目正在办理的任务（待办，不论办理人）；有多个时以逗号分隔，没有时为空串
     */
    public static String getAllTaskIdByProid(String proid) {
        SysTaskService taskService = (SysTaskService) Container.getBean("TaskService");
        List<PfTaskVo> taskList = taskService.getTaskListByInstance(getWorkflowInstanceId(proid));
        List<String> taskIds = new ArrayList<String>();
        if (taskList != null) {
            for (PfTaskVo taskVo : taskList) {
                taskIds.add(taskVo.getTaskId());
            }
        }
        // Joining an empty list gives an empty string, which covers a project with no open tasks.
        return StringUtils.join(taskIds, ",");
    }

    /**
     * 项目工作流是否已办结；没有工作流的项目不受流程约束，视为已办结
     */
    public static boolean checkWorkflowIsFinish(String proid) {
        PfWorkFlowInstanceVo instanceVo = getWorkflowInstance(proid);
        // A project with no workflow instance returns true, so callers gating on completion let it
        // through.
        return instanceVo == null || instanceVo.getWorkflowState() == WORKFLOW_STATE_FINISHED;
    }

    /**
     * 以 proid 为实例ID创建工作流，返回当前用户的第一个任务（没有时为第一个任务）；未生成任务时为空串
     */
    public static String createWorkFlowTask(String proid, String wdid, String proName, String remark,
                                            HttpServletRequest request) throws Exception {
        String userId = SessionUtil.getUserId(request);
        SysWorkFlowDefineService defineService = (SysWorkFlowDefineService) Container.getBean("SysWorkFlowDefineService");
        PfWorkFlowDefineVo defineVo = defineService.getWorkFlowDefine(wdid);
        PfWorkFlowInstanceVo instanceVo = new PfWorkFlowInstanceVo();
        instanceVo.setWorkflowDefinitionId(wdid);
        // Using proid as both the instance id and the project id means getWorkflowInstance finds
        // this instance by its first lookup.
        instanceVo.setWorkflowIntanceId(proid);
        instanceVo.setProId(proid);
        instanceVo.setWorkflowIntanceName(proName);
        instanceVo.setRemark(remark);
        instanceVo.setCreateUser(userId);
        instanceVo.setCreateTime(CalendarUtil.getCurHMSDate());
        instanceVo.setPriority("1");
        // The time limit is copied only when the definition exists; otherwise the instance is
        // created without one.
        if (defineVo != null) {
            instanceVo.setTimeLimit(defineVo.getTimeLimit());
        }
        WorkFlowCoreService workFlowCoreService = (WorkFlowCoreService) Container.getBean("WorkFlowCoreService");
        WorkFlowInfo info = workFlowCoreService.createWorkFlowInstance(instanceVo, userId);
        String taskid = "";
        // The first target task assigned to the current user is returned at once. Failing that,
        // the first task with a non-blank id is used. For tasks A (another user) and B (current
        // user) the result is B; for A and C, both held by other users, it is A.
        if (info != null && info.getTargetTasks() != null) {
            for (PfTaskVo taskVo : info.getTargetTasks()) {
                if (taskVo.getUserVo() != null && StringUtils.equals(userId, taskVo.getUserVo().getUserId())) {
                    return taskVo.getTaskId();
                }
                if (StringUtils.isBlank(taskid)) {
                    taskid = taskVo.getTaskId();
                }
            }
        }
        return taskid;
    }

    private static PfWorkFlowInstanceVo getWorkflowInstance(String proid) {
        // A blank proid returns null without calling the service, which callers treat as "no
        // workflow".
        if (StringUtils.isBlank(proid)) {
            return null;
        }
        SysWorkFlowInstanceService instanceService = (SysWorkFlowInstanceService) Container.getBean("SysWorkFlowInstanceService");
        // The lookup treats proid as a workflow instance id first, then falls back to searching by
        // project id.
        PfWorkFlowInstanceVo instanceVo = instanceService.getWorkflowInstance(proid);
        if (instanceVo == null) {
            instanceVo = instanceService.getWorkflowInstanceByProId(proid);
        }
        return instanceVo;
    }

    private static String getWorkflowInstanceId(String proid) {
        PfWorkFlowInstanceVo instanceVo = getWorkflowInstance(proid);
        return instanceVo == null ? proid : instanceVo.getWorkflowIntanceId();
    }

    // ------------------------------------------------------------------ file centre

    /**
     * 文件中心 spaceCode 空间下项目的目录，没有时创建
     */
    public static Node getNode(String proid, String spaceCode) {
        NodeService nodeService = (NodeService) Container.getBean("NodeService");
        Space space = nodeService.getWorkSpace(spaceCode, true);
        // The project node is named by proid inside the space, so each project has one directory
        // per space.
        return nodeService.getNode(space.getId(), proid, true);
    }

    /**
     * 项目目录下每个材料目录是否都有文件：isExist 为 "true"/"false"，FILENAME 为第一个没有文件的目录名。
     * 项目目录下没有材料目录时看项目目录本身。
     */
    public static HashMap checkFile(String proid, String spaceCode) {
        NodeService nodeService = (NodeService) Container.getBean("NodeService");
        Node prjNode = getNode(proid, spaceCode);
        List<Node> folders = new ArrayList<Node>();
        List<Node> children = nodeService.getChildNodes(prjNode.getId());
        if (children != null) {
            for (Node child : children) {
                // Any child that is not a File counts as a material folder; files lying directly
                // in the project directory are not checked.
                if (!(child instanceof File)) {
                    folders.add(child);
                }
            }
        }
        if (folders.isEmpty()) {
            folders.add(prjNode);
        }
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("isExist", "true");
        map.put("FILENAME", "");
        for (Node folder : folders) {
            // The loop stops at the first empty folder in child order, so FILENAME names only one
            // folder even when several are empty. A null count is treated as zero.
            Integer count = nodeService.getAllChildFilesCount(folder.getId());
            if (count == null || count == 0) {
                map.put("isExist", "false");
                map.put("FILENAME", folder.getName());
                break;
            }
        }
        return map;
    }

    // ------------------------------------------------------------------ paths

    /**
     * 系统临时目录
     */
    public static String getSysTempPath() {
        // The trailing separator is stripped, so "/tmp/" becomes "/tmp" and callers can append a
        // separator and name themselves.
        return StringUtils.removeEnd(new java.io.File(System.getProperty("java.io.tmpdir")).getAbsolutePath(),
                java.io.File.separator);
    }

    /**
     * 系统临时目录下的 name 子目录，没有时创建
     */
    public static String getTempPath(String name) {
        java.io.File dir = new java.io.File(getSysTempPath(), name);
        // The result of mkdirs is ignored, so an existing directory is reused; a directory that
        // cannot be created is not reported here.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 本应用的根目录
     */
    public static String getProjectPath(HttpServletRequest request) {
        // Unlike getFRWebPath, this result has no trailing separator.
        return StringUtils.removeEnd(request.getSession().getServletContext().getRealPath("/"), java.io.File.separator);
    }

    /**
     * 报表环境所在的应用根目录，以分隔符结尾
     */
    public static String getFRWebPath() {
        // ServletActionContext only holds a servlet context while a Struts request is being
        // handled.
        String path = ServletActionContext.getServletContext().getRealPath("/");
        return path.endsWith(java.io.File.separator) ? path : path + java.io.File.separator;
    }

    // ------------------------------------------------------------------ conversions

    /**
     * 页面传来的查询条件（URL 编码的 JSON 对象）转为 Map；空时为空 Map
     */
    public static HashMap<String, String> initParamString(String paramString) throws Exception {
        HashMap<String, String> param = new HashMap<String, String>();
        if (StringUtils.isBlank(paramString)) {
            return param;
        }
        String json = paramString;
        try {
            // URLDecoder also turns "+" into a space, so a literal plus sign must arrive encoded
            // as %2B.
            json = URLDecoder.decode(paramString, "utf-8");
        } catch (IllegalArgumentException e) {
            // Already decoded text that holds a '%' is used as it is.
        }
        Object obj = JSONUtil.deserialize(json);
        // Only a JSON object yields entries; an array or scalar results in an empty map.
        if (obj instanceof Map) {
            for (Object entry : ((Map) obj).entrySet()) {
                Map.Entry mapEntry = (Map.Entry) entry;
                // Null keys and values are dropped, and every value is stored as its toString, so
                // numbers become text.
                if (mapEntry.getKey() != null && mapEntry.getValue() != null) {
                    param.put(mapEntry.getKey().toString(), mapEntry.getValue().toString());
                }
            }
        }
        return param;
    }

    /**
     * 以 "、" 连接，超过 maxCount 项时只取前 maxCount 项并加上 suffix
     */
    public static String ListToString(List<String> list, int maxCount, String suffix) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        // With [a, b, c], maxCount 2 and suffix "等", the result is "a、b等". A null suffix adds
        // nothing.
        if (list.size() <= maxCount) {
            return StringUtils.join(list, "、");
        }
        return StringUtils.join(list.subList(0, maxCount), "、") + StringUtils.defaultString(suffix);
    }

    /**
     * 只保留数字和小数点，如 "第3号" 为 "3"
     */
    public static String getNumberStr(String str) {
        if (str == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        for (char c : str.toCharArray()) {
            // Every digit and every dot is kept without checking the result, so "v1.2.3" gives
            // "1.2.3", and text without digits gives an empty string.
            if ((c >= '0' && c <= '9') || c == '.') {
                result.append(c);
            }
        }
        return result.toString();
    }

    /**
     * 数字文本的整数部分，如 "12.5" 为 "12"；没有整数部分时为 "0"
     */
    public static String getIntegerStr(String str) {
        // "12.5" gives "12", ".5" and null give "0". The text is not checked to be numeric, so
        // "abc" comes back unchanged.
        String integer = StringUtils.substringBefore(StringUtils.trimToEmpty(str), ".");
        return integer.length() == 0 ? "0" : integer;
    }

    /**
     * 地类名称；字典中没有的编码原样返回
     */
    public static String getDlmcByDlbm(String dlbm) {
        if (StringUtils.isBlank(dlbm)) {
            // Blank input is returned as given, so null stays null and is not looked up.
            return dlbm;
        }
        String dlmc = DlbmModel.dlmcMap.get(dlbm);
        return StringUtils.isNotBlank(dlmc) ? dlmc : dlbm;
    }

    /**
     * 新地块的条形码：行政区代码 + 两位年份 + 两位序号（空时为 "00"）+ 三位随机数，最多 13 位
     */
    public static String getPlotTxm(String xh) {
        // The serial is left-padded and then cut to its last two characters: "7" becomes "07",
        // "123" becomes "23", and an empty value becomes "00".
        String serial = StringUtils.right(StringUtils.leftPad(StringUtils.trimToEmpty(xh), 2, '0'), 2);
        String txm = PlatformHelper.getConfigXzqdm() + CalendarUtil.getCurrYear().substring(2, 4) + serial
                + String.valueOf((int) (Math.random() * 899) + 100);
        // Anything past 13 characters is cut off, which drops the random digits first when the
        // district code is long.
        return StringUtils.substring(txm, 0, 13);
    }

    /**
     * 把对象中为空的属性设为初值：String 为 ""，整数为 0，小数（Double、Float、BigDecimal）为 0
     */
    public static Object initObj(Object obj, boolean initString, boolean initInteger, boolean initDecimal) {
        if (obj == null) {
            return null;
        }
        // Fields from superclasses are included, while static and final fields are left alone, as
        // getFields filters them out.
        for (Field field : getFields(obj.getClass())) {
            if (getValue(field, obj) != null) {
                continue;
            }
            Class<?> type = field.getType();
            Object value = null;
            // Types are matched exactly, so primitive fields (never null) and other Number
            // subclasses are never touched.
            if (initString && type == String.class) {
                value = "";
            } else if (initInteger && type == Integer.class) {
                value = 0;
            } else if (initInteger && type == Long.class) {
                value = 0L;
            } else if (initDecimal && type == Double.class) {
                value = 0D;
            } else if (initDecimal && type == Float.class) {
                value = 0F;
            } else if (initDecimal && type == BigDecimal.class) {
                value = BigDecimal.ZERO;
            }
            if (value != null) {
                setValue(field, obj, value);
            }
        }
        return obj;
    }

    /**
     * 复制对象的属性（浅复制）
     */
    public static Object copy(Object obj) {
        return copy(obj, false);
    }

    /**
     * 复制对象的属性（浅复制）。copyCollection 为 true 时集合属性复制为新的集合，
     * 为 false 时新对象的集合属性为空，两者都不与原对象共用集合
     */
    public static Object copy(Object obj, boolean copyCollection) {
        if (obj == null) {
            return null;
        }
        Object target;
        try {
            // The class needs an accessible no-argument constructor; without one the copy fails
            // with IllegalArgumentException.
            target = obj.getClass().newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create " + obj.getClass().getName(), e);
        }
        for (Field field : getFields(obj.getClass())) {
            Object value = getValue(field, obj);
            // Only Collection fields are replaced. A Map is not a Collection, so map fields, like
            // every other reference field, are shared with the source object.
            if (value instanceof Collection) {
                value = copyCollection ? copyCollection((Collection) value) : null;
            }
            setValue(field, target, value);
        }
        return target;
    }

    /**
     * 由界址点生成 GeoJSON 的 FeatureCollection：一个要素，属性为 busiMap。
     * 点按圈号（polygonNo）分成多个面，面内按环号（roundNo，0 为外环）分环，环内按点序号排列并闭合。
     */
    public static String getFeatureCollectionGeometry(List<BlPntCoord> pntList, HashMap<String, String> busiMap) {
        // TreeMaps order polygons and rings by ascending number, so ring 0, the outer ring, is
        // written first in each polygon.
        Map<Integer, Map<Integer, List<BlPntCoord>>> polygons = new TreeMap<Integer, Map<Integer, List<BlPntCoord>>>();
        if (pntList != null) {
            for (BlPntCoord pnt : pntList) {
                // A point missing either coordinate is skipped. A null polygon number defaults to
                // 1 and a null ring number to 0.
                if (pnt.getxCoord() == null || pnt.getyCoord() == null) {
                    continue;
                }
                Integer polygonNo = pnt.getPolygonNo() == null ? 1 : pnt.getPolygonNo();
                Integer roundNo = pnt.getRoundNo() == null ? 0 : pnt.getRoundNo();
                Map<Integer, List<BlPntCoord>> rings = polygons.get(polygonNo);
                if (rings == null) {
                    rings = new TreeMap<Integer, List<BlPntCoord>>();
                    polygons.put(polygonNo, rings);
                }
                List<BlPntCoord> ring = rings.get(roundNo);
                if (ring == null) {
                    ring = new ArrayList<BlPntCoord>();
                    rings.put(roundNo, ring);
                }
                ring.add(pnt);
            }
        }
        List<List<List<BigDecimal[]>>> coordinates = new ArrayList<List<List<BigDecimal[]>>>();
        for (Map<Integer, List<BlPntCoord>> rings : polygons.values()) {
            List<List<BigDecimal[]>> polygon = new ArrayList<List<BigDecimal[]>>();
            for (List<BlPntCoord> ring : rings.values()) {
                // Points are ordered by index, with null treated as 0; Collections.sort is stable,
                // so equal indexes keep their input order.
                Collections.sort(ring, new Comparator<BlPntCoord>() {
                    public int compare(BlPntCoord o1, BlPntCoord o2) {
                        int i1 = o1.getPntIndex() == null ? 0 : o1.getPntIndex();
                        int i2 = o2.getPntIndex() == null ? 0 : o2.getPntIndex();
                        return i1 < i2 ? -1 : (i1 == i2 ? 0 : 1);
                    }
                });
                List<BigDecimal[]> points = new ArrayList<BigDecimal[]>();
                for (BlPntCoord pnt : ring) {
                    points.add(new BigDecimal[]{pnt.getxCoord(), pnt.getyCoord()});
                }
                // A ring whose last point differs from its first gets a copy of the first
                // appended, so (0,0),(1,0),(1,1) becomes closed with (0,0). compareTo treats 1.0
                // and 1.00 as equal, and a single point is doubled.
                BigDecimal[] first = points.get(0);
                BigDecimal[] last = points.get(points.size() - 1);
                if (points.size() == 1 || first[0].compareTo(last[0]) != 0 || first[1].compareTo(last[1]) != 0) {
                    points.add(new BigDecimal[]{first[0], first[1]});
                }
                polygon.add(points);
            }
            coordinates.add(polygon);
        }
        Map<String, Object> geometry = new LinkedHashMap<String, Object>();
        // One polygon is written as a Polygon whose coordinates are its ring list; two or more
        // become a MultiPolygon.
        if (coordinates.size() == 1) {
            geometry.put("type", "Polygon");
            geometry.put("coordinates", coordinates.get(0));
        } else {
            geometry.put("type", "MultiPolygon");
            geometry.put("coordinates", coordinates);
        }
        Map<String, Object> feature = new LinkedHashMap<String, Object>();
        feature.put("type", "Feature");
        feature.put("geometry", geometry);
        feature.put("properties", busiMap == null ? new HashMap<String, String>() : busiMap);
        List<Map<String, Object>> features = new ArrayList<Map<String, Object>>();
        // With no usable points the collection is returned with an empty features list, so no
        // empty geometry is emitted.
        if (!coordinates.isEmpty()) {
            features.add(feature);
        }
        Map<String, Object> collection = new LinkedHashMap<String, Object>();
        collection.put("type", "FeatureCollection");
        collection.put("features", features);
        return JSON.toJSONString(collection);
    }

    /**
     * 地块的耕地占补平衡图斑补数据：按地块（测绘四至的项目ID，没有时为 proid）与其所属方案查找；
     * 没有时为一个新的、未保存的对象
     */
    public static BlSupplyPlot initSupplyPlot(BlProjPlotRelService blProjPlotRelService,
                                              BlSupplyPlotService blSupplyPlotService,
                                              BlSurveyBound blSurveyBound, String proid) {
        // The survey bound's project id takes precedence as the plot key, and proid is the
        // fallback when the bound or its id is missing.
        String landCode = blSurveyBound != null && StringUtils.isNotBlank(blSurveyBound.getProId())
                ? blSurveyBound.getProId() : proid;
        String pbId = "";
        BlProjPlotRel rel = blProjPlotRelService.findBlProjPlotRelByProId(landCode);
        // When no relation exists, pbId stays an empty string and the lookup searches with it.
        if (rel != null && StringUtils.isNotBlank(rel.getPbId())) {
            pbId = rel.getPbId();
        }
        BlSupplyPlot blSupplyPlot = blSupplyPlotService.findByLandCode(landCode, pbId);
        if (blSupplyPlot == null) {
            blSupplyPlot = new BlSupplyPlot();
            blSupplyPlot.setLandCode(landCode);
            // A new object stores the scheme id pbId in its proId field, not the plot key, and it
            // is returned without being saved.
            blSupplyPlot.setProId(pbId);
        }
        return blSupplyPlot;
    }

    private static List<Field> getFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();
        // The walk starts at the class itself and climbs to Object, so subclass fields come before
        // inherited ones.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    // setAccessible lets the helpers below read and write private fields.
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Object getValue(Field field, Object obj) {
        try {
            return field.get(obj);
        } catch (IllegalAccessException e) {
            // Reflection errors are rethrown unchecked, so initObj and copy need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    private static void setValue(Field field, Object obj, Object value) {
        try {
            field.set(obj, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Collection copyCollection(Collection source) {
        // Lists keep their order and duplicates; every other collection becomes a HashSet, which
        // drops both.
        if (source instanceof List) {
            return new ArrayList(source);
        }
        return new HashSet(source);
    }
}
