/*
 * Checks how CsDjkService fills the registration tables. The first test inserts a batch twice and
 * approves it. The second walks a supply way code through a chain of saved rows and reads the
 * written name back. Rows are read with plain JDBC on the shared DataSource.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.BlProjBuild;
import cn.syvatec.buildland.entity.GyGdxm;
import cn.syvatec.buildland.entity.GyGdxmDk;
import cn.syvatec.buildland.entity.GyGdxmPzs;

import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Writes to the registration tables: a batch registered once, approved later; a supply's way.
 */
public class CsDjkServiceTest extends BuildlandTestCase {

    public void testBatchIsInsertedOnceAndApprovalSetsStateAndNumber() {
        BlProjBuild build = new BlProjBuild();
        build.setPbId("pc-1");
        build.setProjName("第一批次");
        bean(BaseDao.class).save(build);
        CsDjkService service = bean(CsDjkService.class);
        service.insertKcdjPcxx(build);
        build.setProjName("改名");
        // After the rename, the second insert must add no row and must not overwrite the first
        // one's name.
        service.insertKcdjPcxx(build);
        List<Map<String, Object>> rows = jdbc().queryForList("select * from S_SJ_KCDJ_PCXX where PCID = 'pc-1'");
        assertEquals(1, rows.size());
        assertEquals("第一批次", rows.get(0).get("XMPC"));
        // ZT "1" is the state right after insertion; approval below changes it to "2".
        assertEquals("1", rows.get(0).get("ZT"));

        build.setReplyIssue("批复[2024]1号");
        bean(BaseDao.class).update(build);
        // updateKcdjPcxx reads the batch's saved row by id, so the reply issue must be saved
        // first.
        service.updateKcdjPcxx("pc-1");
        Map<String, Object> row = jdbc().queryForMap("select * from S_SJ_KCDJ_PCXX where PCID = 'pc-1'");
        assertEquals("2", row.get("ZT"));
        assertEquals("批复[2024]1号", row.get("PWH"));
    }

    public void testSupplyCodesBecomeNames() throws Exception {
        // The project row is seeded by SQL, since the service only updates GDKJ_XMXX and does not
        // insert it.
        jdbc().update("insert into S_SJ_GDKJ_XMXX (XMBH) values ('xm-gd')");
        BaseDao dao = bean(BaseDao.class);
        GyGdxmDk dk = new GyGdxmDk();
        dk.setDkid("gy-gd");
        dk.setXmbh("xm-gd");
        dao.save(dk);
        GyGdxmPzs pzs = new GyGdxmPzs();
        pzs.setPzsId("pzs-gd");
        // The chain runs permit pzs-gd to supply gy-gd to plot gy-gd, whose xmbh xm-gd names the
        // row that gets updated.
        pzs.setGyId("gy-gd");
        dao.save(pzs);
        GyGdxm gdxm = new GyGdxm();
        gdxm.setGyId("gy-gd");
        // Codes 21, 22, 23 and 3 map to names; the unknown code 9 is written through as it is.
        String[][] codes = {{"21", "招标"}, {"22", "挂牌"}, {"23", "拍卖"}, {"3", "协议"}, {"9", "9"}};
        for (String[] code : codes) {
            gdxm.setGyFs(code[0]);
            dao.update(gdxm);
            bean(CsDjkService.class).updateGdkjXmxx("pzs-gd");
            assertEquals(code[1], jdbc().queryForObject("select GDFS from S_SJ_GDKJ_XMXX where XMBH = 'xm-gd'", String.class));
        }
    }

    private JdbcTemplate jdbc() {
        return new JdbcTemplate(bean(DataSource.class));
    }
}
