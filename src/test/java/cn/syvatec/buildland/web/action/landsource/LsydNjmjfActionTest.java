/*
 * Checks the temporary land-use form, whose censor number rises by one for each record opened and
 * prints zero-padded. It also checks the rural housing form, whose family members arrive as
 * parallel arrays and are saved as rows. Those rows print with the applicant and are deleted by
 * id, and a member row made only of blanks is skipped.
 */
package cn.syvatec.buildland.web.action.landsource;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.CtBuildApply;
import cn.syvatec.buildland.entity.CtFamilyMembers;
import cn.syvatec.buildland.entity.TlsydSpb;

import java.util.List;

/**
 * The temporary land-use approval form (numbered per year, printed) and the rural housing
 * application with its family members (saved, deleted, printed).
 */
public class LsydNjmjfActionTest extends BuildlandTestCase {

    public void testLsydNumbersSavesAndPrints() throws Exception {
        LsydAction first = (LsydAction) run("/landsource/lsyd!openRecord.action", "proid", "LS1");
        assertEquals("input", result);
        LsydAction second = (LsydAction) run("/landsource/lsyd!openRecord.action", "proid", "LS2");
        // Each new record takes the next number: if LS1 gets n, then LS2 gets n + 1.
        assertEquals(first.getVo().getNewCensorNo() + 1, second.getVo().getNewCensorNo().intValue());
        assertNotNull(second.getNodeId());

        HuaboActionTest.assertSaved(post("/landsource/lsyd!saveRecord.action", "vo.applyId", "LS2",
                "vo.applyUnit", "通州建设公司", "vo.newCensorNo", "7", "vo.newAuthorizeNo", "12"));
        assertEquals("通州建设公司", bean(BaseDao.class).getById(TlsydSpb.class, "LS2").getApplyUnit());
        String xml = post("/landsource/lsyd!goPagePrint.action", "proid", "LS2");
        // The saved numbers 7 and 12 print as the five-digit 00007 and 00012.
        assertTrue(xml, xml.contains("通州建设公司") && xml.contains(">00007<") && xml.contains(">00012<"));
    }

    public void testNjmjfMembersSavedDeletedAndPrinted() throws Exception {
        NjmjfAction action = (NjmjfAction) run("/landsource/njmjf!openRecord.action", "proid", "NJ1");
        // A new application starts with one default member whose id is demo.
        assertEquals("demo", action.getMemberList().get(0).getMemberId());
        HuaboActionTest.assertSaved(post("/landsource/njmjf!saveRecord.action", "ctBuildApply.njmjfId", "NJ1",
                "ctBuildApply.applyName", "王五", "memberIdArr", "demo", "nameArr", "王小五", "appellationArr", "儿子",
                "sexArr", "男", "ageArr", "12", "propertyArr", "农业", "workUnitArr", "学生"));
        assertEquals("王五", bean(BaseDao.class).getById(CtBuildApply.class, "NJ1").getApplyName());
        List<CtFamilyMembers> members = bean(BaseDao.class).getByJpql("from CtFamilyMembers t where t.njmjfId=?0", "NJ1");
        assertEquals(1, members.size());
        assertEquals(Integer.valueOf(12), members.get(0).getAge());

        String xml = post("/landsource/njmjf!goPagePrint.action", "proid", "NJ1");
        assertTrue(xml, xml.contains("王五") && xml.contains("王小五"));

        // Deletion takes the member id under ids and answers with a success message.
        assertTrue(post("/landsource/njmjf!deleteRecord.action", "ids", members.get(0).getMemberId()).contains("删除数据成功"));
        assertNull(bean(BaseDao.class).getById(CtFamilyMembers.class, members.get(0).getMemberId()));
    }

    public void testNjmjfSaveSkipsBlankMemberRow() throws Exception {
        run("/landsource/njmjf!openRecord.action", "proid", "NJ2");
        HuaboActionTest.assertSaved(post("/landsource/njmjf!saveRecord.action", "ctBuildApply.njmjfId", "NJ2",
                "memberIdArr", "demo", "nameArr", "", "appellationArr", "", "sexArr", "", "ageArr", "",
                "propertyArr", "", "workUnitArr", ""));
        assertEquals(0, bean(BaseDao.class).getByJpql("from CtFamilyMembers t where t.njmjfId=?0", "NJ2").size());
    }
}
