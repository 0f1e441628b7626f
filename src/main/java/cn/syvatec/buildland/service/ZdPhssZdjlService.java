package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlZdPhssZdjl;

import java.util.List;
import java.util.Map;

/**
 * 宗地配套设施
 */
public interface ZdPhssZdjlService {
    /**
     * 根据phssId删除宗地磐配套设施信息
     *
     * @param phssId 磐地配套设施id
     */
    public void deleteZdPhssZdjlListByPhssId(String phssId) throws Exception;

    /**
     * 保存宗地配套设施信息
     *
     * @param phssId  磐地设施id
     * @param zdjlMap 配套设施
     */
    public void saveZdPhssZdjlList(String phssId, Map zdjlMap);
    
    /**
	 * 根据宗地配套设施id获取宗地配套设施
	 * @param zdphssId 宗地配套设施id
	 * @return List  宗地设施配套list
	 * @throws Exception
	 */
	public List<BlZdPhssZdjl> getZdphssZdjlList(String zdphssId)
            throws Exception;


}
