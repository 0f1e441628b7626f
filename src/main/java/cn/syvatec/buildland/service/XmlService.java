package cn.syvatec.buildland.service;

/**
 * Writes xmlString to storage for proid under path.
 */
public interface XmlService {

	/**
	 * 保存xml文件
	 * @param xmlString
	 * @param proid
	 */
	public void save(String xmlString, String proid, String path);

}
