-- Registration tables that only SQL reads (CsDjkService, sqlmap/surveybound.xml and landsource.xml)
CREATE TABLE IF NOT EXISTS S_SJ_KCDJ_XMXX (XMBH VARCHAR(100), PCID VARCHAR(100));
CREATE TABLE IF NOT EXISTS S_SJ_KCDJ_PCXX (PCID VARCHAR(100) PRIMARY KEY, PCYDDW VARCHAR(500), XMPC VARCHAR(500),
    PCXMMC VARCHAR(500), PWH VARCHAR(200), ZT VARCHAR(10), ZTTODJ VARCHAR(10), PC_NUM VARCHAR(100), XMNF VARCHAR(20),
    REGION_CODE VARCHAR(50));
CREATE TABLE IF NOT EXISTS S_SJ_GDKJ_XMXX (XMID VARCHAR(100), XMZT VARCHAR(10), DJH VARCHAR(100), XMBH VARCHAR(100),
    YDWZ VARCHAR(500), MJ DOUBLE, XMMC VARCHAR(500), PZWH VARCHAR(200), GDFS VARCHAR(50));

-- meal reservations (MealReserveDao, sqlmap/mealreserve.xml)
CREATE TABLE IF NOT EXISTS MEAL_RESERVE_INFO (
    MEAL_RESERVE_ID VARCHAR2(32) PRIMARY KEY,
    APPLY_UNIT VARCHAR2(200),
    MEAL_PERSON VARCHAR2(100),
    PERSON_NO VARCHAR2(50),
    MEAL_TYPE VARCHAR2(20),
    MEAL_DATE DATE,
    MEAL_NUM NUMBER(10),
    UNIT_PRICE NUMBER(10,2),
    MEAL_PRICE NUMBER(10,2),
    MEAL_PLACE VARCHAR2(200),
    REMARK VARCHAR2(500),
    RESERVE_DATE DATE
);

CREATE TABLE IF NOT EXISTS MEAL_PLACE_INFO (
    MEAL_PLACE_ID VARCHAR2(32) PRIMARY KEY,
    APPLY_UNIT VARCHAR2(200),
    USER_NAME VARCHAR2(100),
    MEAL_PLACE VARCHAR2(200)
);

-- supply change-review table of the registration database (sqlmap/landsource.xml update_S_SJ_GDBGSHB)
CREATE TABLE IF NOT EXISTS S_SJ_GDBGSHB (XMBH VARCHAR(100), TDZL VARCHAR(500), XMZT VARCHAR(10), BZ VARCHAR(500));
-- administrative review assignment sheets: handling time limit in working days (sqlmap/fgk.xml)
CREATE TABLE IF NOT EXISTS XZFY_JBD (PROID VARCHAR2(32) PRIMARY KEY, BLQX NUMBER(5));
-- receipts of the land registration system (sqlmap/tddj.xml)
CREATE TABLE IF NOT EXISTS TBL_SJD (PROID VARCHAR2(32) PRIMARY KEY, SJD_JJR VARCHAR2(200), SJD_LXDH VARCHAR2(200));
-- land classes (T_DIC_DLBM_CATEGORY, entity TDicDlbmCategory): the current-use analysis lists only rows whose
-- class code is here, in ID order
MERGE INTO T_DIC_DLBM_CATEGORY (ID, DLBM, DLMC) KEY (ID) VALUES
    ('01', '011', '水田'), ('02', '012', '水浇地'), ('03', '013', '旱地'), ('04', '021', '果园'), ('05', '022', '茶园'),
    ('06', '023', '其他园地'), ('07', '031', '有林地'), ('08', '032', '灌木林地'), ('09', '033', '其他林地'),
    ('10', '041', '天然牧草地'), ('11', '042', '人工牧草地'), ('12', '043', '其他草地'), ('13', '101', '铁路用地'),
    ('14', '102', '公路用地'), ('15', '104', '农村道路'), ('16', '105', '机场用地'), ('17', '106', '港口码头用地'),
    ('18', '107', '管道运输用地'), ('19', '111', '河流水面'), ('20', '112', '湖泊水面'), ('21', '113', '水库水面'),
    ('22', '114', '坑塘水面'), ('23', '115', '沿海滩涂'), ('24', '116', '内陆滩涂'), ('25', '117', '沟渠'),
    ('26', '118', '水工建筑用地'), ('27', '119', '冰川及永久积雪'), ('28', '122', '设施农用地'), ('29', '123', '田坎'),
    ('30', '124', '盐碱地'), ('31', '125', '沼泽地'), ('32', '126', '沙地'), ('33', '127', '裸地'),
    ('34', '201', '城市'), ('35', '202', '建制镇'), ('36', '203', '村庄'), ('37', '204', '采矿用地'),
    ('38', '205', '风景名胜及特殊用地');
