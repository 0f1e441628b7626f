/*
 * Exercises MealReserveInfoAction through its URLs under URI. setUp adds a trainee m-t1 (实习甲,
 * number T01) in organ 1 with the trainee role and creates a meal-manager role that tests grant to
 * user 1 when needed. By default requests act as 管理员 with number 0001 and unit 国土资源局, and reserve
 * switches the sign-in to mt1 through a system property. Bookings are made through the action or
 * inserted through MealReserveService and read back by date with meals. The statistics tests open
 * the exported Excel files under src/main/webapp and check cells.
 */
package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.entity.MealReserveVo;
import cn.syvatec.buildland.service.MealReserveService;

import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Sheet;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Meal reservations: my week, reserving and cancelling; meal places; the managers' grid; statistics by
 * unit, person and place, the monthly summary and today's list, with their Excel exports.
 */
public class MealReserveInfoActionTest extends BuildlandTestCase {

    /**
     * Prefix for the action's methods in name!method.action form.
     */
    private static final String URI = "/mealReserveInfoAction!";

    @Override
    protected void setUp() throws Exception {
        super.setUp();
        JdbcTemplate jdbc = jdbc();
        // MERGE keyed on the ids keeps setUp repeatable before every test without duplicate-key
        // errors.
        jdbc.update("MERGE INTO PF_USER (USER_ID, USER_NAME, LOGIN_NAME, USER_NO) KEY (USER_ID) VALUES ('m-t1', '实习甲', 'mt1', 'T01')");
        jdbc.update("MERGE INTO PF_USER_ORGAN (USER_ID, ORGAN_ID) KEY (USER_ID, ORGAN_ID) VALUES ('m-t1', '1')");
        // Both roles are created, but only the trainee role is granted here; tests grant the
        // manager role to user 1 themselves.
        jdbc.update("MERGE INTO PF_ROLE (ROLE_ID, ROLE_NAME) KEY (ROLE_ID) VALUES ('m-trainee', '实习生'), ('m-manager', '用餐管理人员')");
        jdbc.update("MERGE INTO PF_USER_ROLE (USER_ID, ROLE_ID) KEY (USER_ID, ROLE_ID) VALUES ('m-t1', 'm-trainee')");
    }

    public void testReserveAndCancelMyMeals() throws Exception {
        // Entering the page fills the current user's unit and number and a list of dates; index 6,
        // the seventh day, is used as the booking date.
        MealReserveInfoAction action = (MealReserveInfoAction) run(URI + "enterMealReserveInfo.action");
        assertEquals("mealReserveInfo", result);
        assertEquals("国土资源局", action.getApplyUnit());
        assertEquals("0001", action.getPersonNo());
        String sunday = (String) action.getDateList().get(6);
        // The trainee books supper, then user 1 books lunch twice.
        reserve(sunday, "晚餐", "实习甲");
        for (int i = 0; i < 2; i++) {
            reserve(sunday, "中餐", "管理员");
        }
        // mealDateMap, set by the last run, maps each date to meal type and 1 or 0; after the
        // trainee's booking supper still reads 0, so it reflects user 1's own bookings, and lunch
        // reads 1 though booked twice.
        Map day = (Map) ((Map) request.getAttribute("mealDateMap")).get(sunday);
        assertEquals("1", day.get("中餐"));
        assertEquals("0", day.get("晚餐"));
        // Two rows for the date: the double lunch booking kept a single row, and the trainee's row
        // comes first.
        List<MealReserveVo> meals = meals(sunday);
        assertEquals(2, meals.size());
        MealReserveVo trainee = meals.get(0), mine = meals.get(1);
        assertEquals("实习甲", trainee.getMealPerson());
        assertEquals(Double.valueOf(0), trainee.getMealPrice());
        assertEquals(Double.valueOf(30), mine.getMealPrice());
        assertEquals("一楼", mine.getMealPlace());

        // only the person themself cancels, before the day's meal
        String later = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 30L * 86400000));
        reserve(later, "中餐", "管理员");
        reserve(later, "中餐", "实习甲");
        // Both cancels run as user 1: naming the trainee removes nothing, naming user 1 removes
        // its own row.
        run(URI + "cancelMealReserveInfo.action", "dateStr", later, "mealType", "中餐", "mealPerson", "实习甲");
        run(URI + "cancelMealReserveInfo.action", "dateStr", later, "mealType", "中餐", "mealPerson", "管理员");
        meals = meals(later);
        assertEquals(1, meals.size());
        assertEquals("实习甲", meals.get(0).getMealPerson());
    }

    public void testMealPlacesAndPeople() throws Exception {
        jdbc().update("MERGE INTO PF_USER_ROLE (USER_ID, ROLE_ID) KEY (USER_ID, ROLE_ID) VALUES ('1', 'm-manager')");
        String row = "{\"mealPlaceId\":\"\",\"applyUnit\":\"国土资源局\",\"userName\":\"管理员\",\"mealPlace\":\"一楼\"}";
        // data holds the changed rows and datas the whole grid; two rows for the same person in
        // datas are refused with a message naming that person, and the later count of one shows
        // nothing was saved.
        assertEquals("{msg: '对于同一个人(管理员),不能重复填写用餐地点！'}", post(URI + "editMealPlaceGrid.action",
                "action", "save", "data", "[" + row + "]", "datas", "[" + row + "," + row + "]"));
        post(URI + "editMealPlaceGrid.action", "action", "save", "data", "[" + row + "]", "datas", "[" + row + "]");
        String json = post(URI + "getMealPlaceJson.action");
        assertTrue(json, json.contains("results : 1,") && json.contains("\"mealPlace\":\"一楼\""));
        // getWorkerNo answers four fields joined by semicolons: number, the place just saved, a 0
        // and the unit.
        assertEquals("0001;一楼;0;国土资源局", post(URI + "getWorkerNo.action", "mealPerson", "管理员"));
        json = post(URI + "getPersonNameJson.action", "flag", "1", "applyUnit", "国土资源局");
        // With flag 1 the name list for the unit holds the trainee and a 公司外来人员 entry.
        assertTrue(json, json.contains("实习甲") && json.contains("公司外来人员"));

        // An empty map returns all places, and the first is the only one saved.
        String id = bean(MealReserveService.class).getMealPlaceInfoByMap(new HashMap()).get(0).getMealPlaceId();
        // Delete ids are each followed by a semicolon.
        assertEquals("{msg: '数据已删除!'}", post(URI + "editMealPlaceGrid.action", "action", "delete", "ids", id + ";",
                "data", "[]", "datas", "[]"));
        assertTrue(bean(MealReserveService.class).getMealPlaceInfoByMap(new HashMap()).isEmpty());
    }

    public void testWorkerMealGridIsForMealManagers() throws Exception {
        // A grid row for the trainee on 2020-02-03; the empty mealReserveId marks it as new.
        String row = "[{\"mealReserveId\":\"\",\"applyUnit\":\"国土资源局\",\"mealPerson\":\"实习甲\",\"personNo\":\"T01\","
                + "\"mealDate\":\"2020-02-03\",\"mealType\":\"中餐\",\"unitPrice\":0,\"mealNum\":2,\"mealPrice\":0,"
                + "\"reserveDate\":\"2020-02-01\",\"mealPlace\":\"二楼\",\"remark\":\"\"}]";
        String[] query = {"MARK", "1", "MEAL_BEGIN_DATE", "2020-02-01", "MEAL_END_DATE", "2020-02-29"};
        assertEquals("", post(URI + "editWorkerMealInfoGrid.action", "action", "save", "data", row, "datas", row));
        // Grants the manager role to user 1; the finally block removes it again so the last check
        // runs as a non-manager.
        jdbc().update("MERGE INTO PF_USER_ROLE (USER_ID, ROLE_ID) KEY (USER_ID, ROLE_ID) VALUES ('1', 'm-manager')");
        try {
            assertTrue(((MealReserveInfoAction) run(URI + "enterWorkerMealInfo.action")).getIsMealManager());
            post(URI + "editWorkerMealInfoGrid.action", "action", "save", "data", row, "datas", row);
            // Saving the same person, date and meal type again is refused with a message starting
            // with the person, date and type.
            assertTrue(post(URI + "editWorkerMealInfoGrid.action", "action", "save", "data", row, "datas", row)
                    .startsWith("实习甲在2020-02-03已存在\"中餐\"信息"));
            // query asks for MARK 1 over February 2020; as manager, user 1 sees the trainee's
            // single row.
            String json = post(URI + "getWorkerMealInfoJson.action", query);
            assertTrue(json, json.contains("results : 1,") && json.contains("\"mealPlace\":\"二楼\"") && json.contains("\"mealNum\":2"));
            // a row edited in place keeps its id
            String edited = row.replace("\"mealReserveId\":\"\"", "\"mealReserveId\":\"" + meals("2020-02-03").get(0).getMealReserveId() + "\"")
                    .replace("\"mealNum\":2", "\"mealNum\":3");
            assertEquals("", post(URI + "editWorkerMealInfoGrid.action", "action", "save", "data", edited, "datas", edited));
            assertEquals(Integer.valueOf(3), meals("2020-02-03").get(0).getMealNum());
        } finally {
            jdbc().update("DELETE FROM PF_USER_ROLE WHERE USER_ID = '1' AND ROLE_ID = 'm-manager'");
        }
        // others see only their own meals
        assertTrue(post(URI + "getWorkerMealInfoJson.action", query).contains("results : 0,"));
    }

    public void testStatisticsAndExports() throws Exception {
        // Three meals in January 2020: two for 管理员 at 30 each in 国土资源局 and one free lunch for the
        // trainee in 规划科.
        insert("2020-01-06", "中餐", "管理员", "国土资源局", 30, "一楼");
        insert("2020-01-06", "晚餐", "管理员", "国土资源局", 30, "一楼");
        insert("2020-01-07", "中餐", "实习甲", "规划科", 0, "二楼");
        jdbc().update("MERGE INTO PF_USER_ROLE (USER_ID, ROLE_ID) KEY (USER_ID, ROLE_ID) VALUES ('1', 'm-manager')");
        String[] period = {"limitFlag", "1", "startTime", "2020-01-01", "endTime", "2020-01-31"};

        // With flag 1 there are two rows, the first totalling 30+30=60.0, and two lunches; flag
        // 2's second row has number 0001; flag 3 counts 3 meals in all.
        MealReserveInfoAction action = statistics("1", period);
        assertEquals("mealDetailStatic", result);
        assertEquals(2, action.getList().size());
        assertEquals(60.0, ((Map) action.getList().get(0)).get("TOTAL_PRICE"));
        assertEquals("2", action.getLunchNum());
        assertEquals("0001", ((Map) statistics("2", period).getList().get(1)).get("PERSON_NO"));
        assertEquals("3", statistics("3", period).getMealNumSum());

        // The export answers a file path under the web root; cell (2,1) holds the first unit and
        // cell (4,4) the total of 3 meals.
        Sheet sheet = excel(post(URI + "expMealDetailStaticExcel.action", with(period, "staticFlag", "1")));
        assertEquals("国土资源局", sheet.getRow(2).getCell(1).getStringCellValue());
        assertEquals(3.0, sheet.getRow(4).getCell(4).getNumericCellValue());

        // the month runs from the 26th of the month before to the 25th
        action = (MealReserveInfoAction) run(URI + "getMealInfoStatic.action", "inYear", "2020", "inMonth", "1");
        assertEquals("mealInfoStatic", result);
        Map person = (Map) action.getList().get(0);
        assertEquals("2020-1", person.get("MEAL_DATE"));
        assertEquals(60.0, person.get("TOTAL_PRICE"));
        sheet = excel(post(URI + "getMealInfoStaticExp.action", "inYear", "2020", "inMonth", "1"));
        assertEquals("部门用餐月度汇总表", sheet.getRow(0).getCell(0).getStringCellValue());
        assertEquals("实习甲", sheet.getRow(3).getCell(2).getStringCellValue());
        assertEquals(3.0, sheet.getRow(4).getCell(8).getNumericCellValue());
        // March 2020 covers February 26 to March 25, when nothing was booked.
        assertTrue(((MealReserveInfoAction) run(URI + "getMealInfoStatic.action", "inYear", "2020", "inMonth", "3")).getList().isEmpty());

        // Today's date, so the day's list by type finds this supper.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        insert(today, "晚餐", "管理员", "国土资源局", 30, "一楼");
        action = (MealReserveInfoAction) run(URI + "getMealReserveDetailByType.action", "mealType", "晚餐");
        assertEquals("管理员", ((MealReserveVo) action.getList().get(0)).getMealPerson());
        sheet = excel(post(URI + "getMealReserveDetailByTypeExp.action", "mealType", "晚餐"));
        assertEquals("公司员工当天用餐明细", sheet.getRow(0).getCell(3).getStringCellValue());
        assertEquals("管理员", sheet.getRow(3).getCell(0).getStringCellValue());
        // The date cell holds today's date as yyyy-MM-dd text.
        assertEquals(today, sheet.getRow(4).getCell(0).getStringCellValue());
    }

    /**
     * Runs the statistics page for the period with the given staticFlag appended.
     */
    private MealReserveInfoAction statistics(String flag, String[] period) throws Exception {
        return (MealReserveInfoAction) run(URI + "getMealDetailStatic.action", with(period, "staticFlag", flag));
    }

    /** Books for the signed-in person: the trainee signs in to book. */
    private void reserve(String date, String type, String person) throws Exception {
        // Only the trainee needs another sign-in; any other name is booked while signed in as the
        // default user, so mealPerson and the signed-in user may differ.
        if ("实习甲".equals(person)) {
            System.setProperty("platform.signin.user", "mt1");
        }
        try {
            run(URI + "saveMealReserveInfo.action", "dateStr", date, "mealType", type, "mealPerson", person,
                    "applyUnit", "国土资源局", "mealPlace", "一楼");
        } finally {
            // Cleared in finally so a failing run does not leave later requests signed in as the
            // trainee.
            System.clearProperty("platform.signin.user");
        }
    }

    /**
     * Writes a booking straight through the service; the id joins date, type and person, so the
     * same triple always gives the same id.
     */
    private void insert(String date, String type, String person, String unit, double price, String place) throws Exception {
        MealReserveVo vo = new MealReserveVo();
        vo.setMealReserveId(date + type + person);
        vo.setMealDate(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        vo.setMealType(type);
        vo.setMealPerson(person);
        // Numbers match the users: 0001 for 管理员, T01 for anyone else.
        vo.setPersonNo("管理员".equals(person) ? "0001" : "T01");
        vo.setApplyUnit(unit);
        vo.setMealNum(1);
        vo.setUnitPrice(price);
        // One meal each, so the meal price equals the unit price.
        vo.setMealPrice(price);
        vo.setMealPlace(place);
        bean(MealReserveService.class).insertMealReserveInfo(vo);
    }

    private List<MealReserveVo> meals(String date) {
        HashMap param = new HashMap();
        // Filters on the date as yyyy-MM-dd text.
        param.put("MEAL_DATE", date);
        return bean(MealReserveService.class).getMealReserveInfoByMap(param);
    }

    private static Sheet excel(String url) throws Exception {
        // The answered path is relative to the web root and trimmed of surrounding blanks; the
        // file must be an .xls workbook, since HSSF reads it.
        return new HSSFWorkbook(new FileInputStream("src/main/webapp" + url.trim())).getSheetAt(0);
    }

    /**
     * Returns a new array with one name/value pair appended, leaving the input unchanged; period's
     * six strings become eight.
     */
    private static String[] with(String[] params, String name, String value) {
        String[] all = new String[params.length + 2];
        System.arraycopy(params, 0, all, 0, params.length);
        all[params.length] = name;
        all[params.length + 1] = value;
        return all;
    }

    /**
     * Builds a new JdbcTemplate on the context's DataSource on every call.
     */
    private JdbcTemplate jdbc() {
        return new JdbcTemplate(bean(DataSource.class));
    }
}
