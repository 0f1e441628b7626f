/*
 * Saves a TdshJfjl, runs the decision export for a proid, downloads the generated file from
 * FileService into a temp file, and searches its UTF-8 text. An unknown proid still yields a
 * document, with blanks where the parcel values would go.
 */
package cn.syvatec.buildland.web.action.city.rudong;

import cn.syvatec.buildland.BuildlandTestCase;
import cn.syvatec.buildland.dao.BaseDao;
import cn.syvatec.buildland.entity.rudong.TdshJfjl;

import com.gtis.fileCenter.service.FileService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The land-review decision is written from its template into the project's file-centre folder.
 */
public class TdshWordActionTest extends BuildlandTestCase {

    public void testDecisionHoldsTheRecordsParcel() throws Exception {
        TdshJfjl jfjl = new TdshJfjl();
        jfjl.setJfjlId("sh-1");
        jfjl.setJff("甲单位");
        jfjl.setTdzl("人民路1号");
        jfjl.setZdmj(500.0);
        jfjl.setCqzh("苏(2020)如东县不动产权第1号");
        bean(BaseDao.class).save(jfjl);
        assertTrue(document("sh-1").contains("决定收回你单位位于人民路1号面积为500.0平方米"));
        assertTrue(document("sh-1").contains("<w:t>甲单位：</w:t>"));
        // With no record for sh-none, location and area are left as spaces in the sentence.
        assertTrue(document("sh-none").contains("位于   面积为  平方米"));
    }

    /**
     * Each call runs the action again and downloads the file id it reports, so every call reads a
     * freshly written document.
     */
    private String document(String proid) throws Exception {
        TdshWordAction action = (TdshWordAction) run("/city/rudong/tdsh-word!openWordShjds.action", "proid", proid);
        assertEquals("content", result);
        File file = File.createTempFile("tdsh", ".doc");
        bean(FileService.class).downloadToFile(action.getWordExportModel().getDocfid(), file.getPath());
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
