/*
 * Fills a Word template by literal text replacement of each map key with its value. Binary Word
 * 97-2003 files are edited through POI's HWPF document range, and any other file is treated as
 * UTF-8 text.
 */
package cn.syvatec.buildland.utils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.usermodel.Range;
import org.apache.poi.poifs.filesystem.FileMagic;

/**
 * 由 Word 模板生成文档：把模板中的占位文字（如 $bh$）换成数据
 */
public class JavaToWord {

    /**
     * 读取模板 templatePath，把 data 的每个键换成其值（null 为空串），写到 outPath。
     * Word 97-2003 二进制文档在文档正文中替换；其余（Word XML、RTF 等文本格式的 .doc）按 UTF-8 文本替换
     */
    public void toWord(String templatePath, String outPath, Map<String, String> data) throws IOException {
        byte[] template = FileUtils.readFileToByteArray(new File(templatePath));
        File out = new File(outPath);
        // The output's parent folders are created first. A bare file name has no parent and is
        // written to the working directory.
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        // The OLE2 signature marks binary Word files. Anything else, such as Word XML or RTF saved
        // as .doc, takes the text branch.
        if (FileMagic.valueOf(template) == FileMagic.OLE2) {
            HWPFDocument document = new HWPFDocument(new ByteArrayInputStream(template));
            Range range = document.getRange();
            for (Map.Entry<String, String> entry : data.entrySet()) {
                range.replaceText(entry.getKey(), StringUtils.defaultString(entry.getValue()));
            }
            OutputStream os = new FileOutputStream(out);
            try {
                document.write(os);
            } finally {
                os.close();
            }
        } else {
            // Keys are replaced in map iteration order, so a key contained in another key can
            // change the result.
            String text = new String(template, "UTF-8");
            for (Map.Entry<String, String> entry : data.entrySet()) {
                text = StringUtils.replace(text, entry.getKey(), StringUtils.defaultString(entry.getValue()));
            }
            FileUtils.writeStringToFile(out, text, "UTF-8");
        }
    }
}
