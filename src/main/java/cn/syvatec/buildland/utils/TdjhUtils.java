package cn.syvatec.buildland.utils;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

/**
 * 土地利用计划的辅助方法
 */
public class TdjhUtils {

    /**
     * 读取 UTF-8 的 JSON 文件：对象为 Map，数组为 List
     */
    public static Object readJsonFile(String path) throws IOException {
        // Reads the whole file into memory before parsing; a missing or unreadable file throws
        // IOException.
        return JSON.parse(FileUtils.readFileToString(new File(path), "UTF-8"));
    }
}
