package cn.syvatec.buildland.web.action;

import cn.syvatec.buildland.BuildlandTestCase;

/**
 * The organ and user lists that BaseAction writes as JSON.
 */
public class BaseActionTest extends BuildlandTestCase {

    public void testOrganList() throws Exception {
        String json = post("/base!getOrgainList.action");
        // The result "none" means the action wrote the JSON body itself.
        assertEquals("none", result);
        assertTrue(json, json.contains("\"organId\":\"1\"") && json.contains("国土资源局"));
    }

    public void testUsersOfOrgan() throws Exception {
        String json = post("/base!getUserByOragnId.action", "organId", "1");
        assertTrue(json, json.contains("\"userName\":\"管理员\"") && json.contains("\"userNo\":\"0001\""));
        // An unknown organ answers an empty array rather than an error.
        assertEquals("[]", post("/base!getUserByOragnId.action", "organId", "no-such-organ").trim());
    }
}
