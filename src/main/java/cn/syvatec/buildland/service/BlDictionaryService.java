package cn.syvatec.buildland.service;

/**
 * 复垦字典信息
 */
public interface BlDictionaryService {
}
