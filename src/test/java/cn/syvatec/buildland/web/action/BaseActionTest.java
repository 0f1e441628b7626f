/*
 * Posts to the base action's JSON endpoints and checks the organ list and the users of one organ,
 * then runs the action directly to read its organ-to-users map. The tests rely on organ 1 and a
 * user numbered 0001 already being in the database. The map test adds a second user to organ 1, so
 * both users must appear as separate entries.
 */
package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.BuildlandTestCase;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The organ and user lists that BaseAction writes as JSON, and its organ-to-users map.
 */
public class BaseActionTest extends BuildlandTestCase {

    public void testOrganList() throws Exception {
        String json = post("/base!getOrgainList.action");
        // After writing the JSON, the action returns "none", so no view is rendered.
        assertEquals("none", result);
        assertTrue(json, json.contains("\"organId\":\"1\"") && json.contains("国土资源局"));
    }

    public void testUsersOfOrgan() throws Exception {
        String json = post("/base!getUserByOragnId.action", "organId", "1");
        assertTrue(json, json.contains("\"userName\":\"管理员\"") && json.contains("\"userNo\":\"0001\""));
        // An unknown organ gives an empty JSON array, not an error.
        assertEquals("[]", post("/base!getUserByOragnId.action", "organId", "no-such-organ").trim());
    }

    public void testUnitAndUserMapKeepsEveryUserOfAnOrgan() throws Exception {
        JdbcTemplate jdbc = new JdbcTemplate(bean(DataSource.class));
        jdbc.update("insert into PF_USER (USER_ID, USER_NAME, LOGIN_NAME) values ('2', '科员', 'ky')");
        jdbc.update("insert into PF_USER_ORGAN (USER_ID, ORGAN_ID) values ('2', '1')");
        Map organMap = new HashMap();
        organMap.put("1", "国土资源局");
        // The map's keys are one-entry maps of organ id to organ name, and its values map user
        // name to user id. User 2 joins organ 1 only through the PF_USER_ORGAN row inserted above.
        Map users = (Map) ((BaseAction) run("/base.action")).getUnitAndUserMap().get(organMap);
        assertEquals("1", users.get("管理员"));
        assertEquals("2", users.get("科员"));
    }
}
