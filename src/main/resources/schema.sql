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
-- facility agricultural land registrations (设施农用地备案; JsydSsnydTzAction, sqlmap/jsyd.xml); areas in mu
CREATE TABLE IF NOT EXISTS SSNYD_DJ (
    PROJECTID VARCHAR2(32) PRIMARY KEY,
    BH VARCHAR2(100),
    YDDW VARCHAR2(200),
    XMMC VARCHAR2(500),
    XMWZ VARCHAR2(500),
    SSNYDMJ NUMBER(18,4),
    YDZMJ NUMBER(18,4),
    SCSSYD NUMBER(18,4),
    SCGD NUMBER(18,4),
    FSSSYD NUMBER(18,4),
    FSGD NUMBER(18,4),
    YDGM VARCHAR2(200),
    FKQK VARCHAR2(500),
    BCGDFS VARCHAR2(200),
    KGSJ DATE,
    JGSJ DATE,
    BAYXQ VARCHAR2(100),
    TBRQ DATE
);

-- farmland pre-review forms of planned land use (拟用地农用地预审审核表; sqlmap/nydys.xml); areas in hectares
CREATE TABLE IF NOT EXISTS YS_XMNYDYSSHB (
    PROID VARCHAR2(32) PRIMARY KEY,
    ZDMC VARCHAR2(500),
    TDWZ VARCHAR2(500),
    GHYT VARCHAR2(200),
    YDZGM NUMBER(18,4),
    NYDMJ NUMBER(18,4),
    GDMJ NUMBER(18,4),
    JSYD NUMBER(18,4),
    WLYD NUMBER(18,4),
    BZ VARCHAR2(1000)
);
-- the registration database's file-centre files of a parcel (sqlmap/surveybound.xml get_Cs_FileCenter)
CREATE TABLE IF NOT EXISTS CS_FILECENTER (DJH VARCHAR(100), FILEID NUMBER(10));

-- map feature attributes (GeometryBusiPropertyAction): temporary land use approvals (sqlmap/jsyd.xml getLsydpfb),
-- pre-examinations of proposed land use (sqlmap/nydys.xml getYsXmnydysshb), facility agricultural land filing
-- notices (sqlmap/jsyd.xml getZybatzs)
CREATE TABLE IF NOT EXISTS LSYDPFB (LSPF_ID VARCHAR(32) PRIMARY KEY, PROJECTID VARCHAR(32), YDDW VARCHAR(200),
    BH VARCHAR(100), XMJSMC VARCHAR(200), TDZL VARCHAR(500), ZDMJ NUMBER(18,4), SYNXQ DATE, SYNXM DATE, PFSJ DATE);
CREATE TABLE IF NOT EXISTS ZYBATZS (PROJECTID VARCHAR(32) PRIMARY KEY, YDDW VARCHAR(200), XMZGM VARCHAR(50),
    SCSSYD VARCHAR(50), FSSSYD VARCHAR(50), TDZL VARCHAR(500), TBRQ DATE, BH VARCHAR(100));

-- the supply survey registration that DataChangeAction reads (sqlmap/landsource.xml)
CREATE TABLE IF NOT EXISTS ZD_DJDCB (DJH VARCHAR(100), PZYT VARCHAR(50), PZYTMC VARCHAR(100), SZTFH VARCHAR(100));
CREATE TABLE IF NOT EXISTS S_SJ_GDKJ_JZD (XMID VARCHAR(100), DJH VARCHAR(100), XH NUMBER(10), TZJB NUMBER(5),
    JZDH VARCHAR(20), XZBZ VARCHAR(30), YZBZ VARCHAR(30), JZXCD VARCHAR(30), JZDLX VARCHAR(50));
CREATE TABLE IF NOT EXISTS S_SJ_GDKJ_JZD_TEMP (DJH VARCHAR(100), XH NUMBER(10), TZJB NUMBER(5), JZDH VARCHAR(20),
    XZBZ VARCHAR(30), YZBZ VARCHAR(30), JZXCD VARCHAR(30), JZDLX VARCHAR(50));
CREATE TABLE IF NOT EXISTS S_SJ_GDKJ_MJXX (XMID VARCHAR(100), DJH VARCHAR(100), TDLY VARCHAR(100), ZYMJ DOUBLE,
    TDZID VARCHAR(100), YDJH VARCHAR(100), QLRMC VARCHAR(200), TDZH VARCHAR(200), SFZX VARCHAR(10), BZ VARCHAR(500));

-- the map layer of supply parcels' state-land use forms (GddkScbAction.showZyg, sqlmap/landsource.xml get_GDDK_BCB)
CREATE TABLE IF NOT EXISTS GDDK_BCB (PROID VARCHAR(32), LC VARCHAR(10));

-- land-reserve acquisition ledger (TdcbDkscAction, sqlmap/tdcb.xml): one acquired plot a row, SCHQID its id,
-- MJ its area, XZMJ and CLMJ the current-use and stock areas, NF the year
CREATE TABLE IF NOT EXISTS TDCB_DKSC (SCHQID VARCHAR2(32) PRIMARY KEY, BH_ONE VARCHAR2(50), BH_THREE VARCHAR2(50),
    SCDW VARCHAR2(200), DKMC VARCHAR2(200), TDWZ VARCHAR2(500), MJ NUMBER(18,4), XZMJ NUMBER(18,4),
    CLMJ NUMBER(18,4), NF VARCHAR2(10), BZ VARCHAR2(500));

-- land classes (T_DIC_DLBM_CATEGORY, entity TDicDlbmCategory) with their class (DLBM_EJ: 11 耕地 ... 33 其他土地) and
-- main class (DLBM_YJ: 1 农用地, 2 建设用地, 3 未利用地), the keys of DlbmModel.dldmMap: the current-use analysis
-- lists only rows whose class code is here, in ID order; survey imports keep only areas whose class code is here;
-- the land-class area editor lists them by main class and class
MERGE INTO T_DIC_DLBM_CATEGORY (ID, DLBM, DLMC, DLBM_EJ, DLMC_EJ, DLBM_YJ, DLMC_YJ) KEY (ID) VALUES
    ('01', '011', '水田', '11', '耕地', '1', '农用地'), ('02', '012', '水浇地', '11', '耕地', '1', '农用地'),
    ('03', '013', '旱地', '11', '耕地', '1', '农用地'), ('04', '021', '果园', '12', '园地', '1', '农用地'),
    ('05', '022', '茶园', '12', '园地', '1', '农用地'), ('06', '023', '其他园地', '12', '园地', '1', '农用地'),
    ('07', '031', '有林地', '13', '林地', '1', '农用地'), ('08', '032', '灌木林地', '13', '林地', '1', '农用地'),
    ('09', '033', '其他林地', '13', '林地', '1', '农用地'), ('10', '041', '天然牧草地', '14', '牧草地', '1', '农用地'),
    ('11', '042', '人工牧草地', '14', '牧草地', '1', '农用地'), ('12', '043', '其他草地', '31', '未利用土地', '3', '未利用地'),
    ('13', '101', '铁路用地', '22', '交通运输用地', '2', '建设用地'), ('14', '102', '公路用地', '22', '交通运输用地', '2', '建设用地'),
    ('15', '104', '农村道路', '15', '其他农用地', '1', '农用地'), ('16', '105', '机场用地', '22', '交通运输用地', '2', '建设用地'),
    ('17', '106', '港口码头用地', '22', '交通运输用地', '2', '建设用地'), ('18', '107', '管道运输用地', '22', '交通运输用地', '2', '建设用地'),
    ('19', '111', '河流水面', '33', '其他土地', '3', '未利用地'), ('20', '112', '湖泊水面', '33', '其他土地', '3', '未利用地'),
    ('21', '113', '水库水面', '23', '水域及水利设施用地', '2', '建设用地'), ('22', '114', '坑塘水面', '15', '其他农用地', '1', '农用地'),
    ('23', '115', '沿海滩涂', '33', '其他土地', '3', '未利用地'), ('24', '116', '内陆滩涂', '33', '其他土地', '3', '未利用地'),
    ('25', '117', '沟渠', '15', '其他农用地', '1', '农用地'), ('26', '118', '水工建筑用地', '23', '水域及水利设施用地', '2', '建设用地'),
    ('27', '119', '冰川及永久积雪', '33', '其他土地', '3', '未利用地'), ('28', '122', '设施农用地', '15', '其他农用地', '1', '农用地'),
    ('29', '123', '田坎', '15', '其他农用地', '1', '农用地'), ('30', '124', '盐碱地', '31', '未利用土地', '3', '未利用地'),
    ('31', '125', '沼泽地', '31', '未利用土地', '3', '未利用地'), ('32', '126', '沙地', '31', '未利用土地', '3', '未利用地'),
    ('33', '127', '裸地', '31', '未利用土地', '3', '未利用地'), ('34', '201', '城市', '21', '城镇村及工矿用地', '2', '建设用地'),
    ('35', '202', '建制镇', '21', '城镇村及工矿用地', '2', '建设用地'), ('36', '203', '村庄', '21', '城镇村及工矿用地', '2', '建设用地'),
    ('37', '204', '采矿用地', '21', '城镇村及工矿用地', '2', '建设用地'),
    ('38', '205', '风景名胜及特殊用地', '21', '城镇村及工矿用地', '2', '建设用地');

-- administrative regions (T_DIC_XZQ, entity TdicXzqVo; XzqModel, sqlmap/public.xml and tdlyjh.xml): this installation's
-- region (settings buildland.xzqdm, buildland.xzqname) and the districts below it that the code names
-- (BppcTzAction.getXzqInfo), XZJC '1' marking these
MERGE INTO T_DIC_XZQ (XZQDM, XZQMC, XZJC) KEY (XZQDM) VALUES
    ('320600', '南通市', NULL), ('320601', '南通市区', '1'), ('320602', '崇川区', '1'), ('320604', '开发区', '1'),
    ('320611', '港闸区', '1'), ('320621', '海安县', '1'), ('320623', '如东县', '1'), ('320681', '启东市', '1'),
    ('320682', '如皋市', '1'), ('320683', '通州区', '1'), ('320684', '海门市', '1'), ('320688', '苏通园区', '1'),
    ('320699', '滨海园区', '1');
