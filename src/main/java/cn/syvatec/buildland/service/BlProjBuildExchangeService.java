package cn.syvatec.buildland.service;

import java.io.File;

/**
 * 复垦方案数据交换
 */
public interface BlProjBuildExchangeService {

    /**
     * 从复垦方案生成省级数据上报交换
     * @param pbId  方案Id
     * @param outFile 导出文件路径
     * @return 换换后的数据文件
     */
    File toProvinceExchangeFile(String pbId,File outFile,String templateFileLocation);

    /**
     * 从复垦方案生成省级数据上报交换
     * @param pbId  方案Id
     * @param outFile 导出文件路径
     * @param templateFile 模版路径
     * @return 换换后的数据文件
     */
    File toProvinceExchangeFile(String pbId,File outFile,File templateFile);

    /**
     * 复垦方案数据交换，生成复垦方案
     * @param importFile 复垦方案导入文件
     * @return 是否成功生成方案
     */
    boolean fromProvinceExchangeFile(File importFile);
}
