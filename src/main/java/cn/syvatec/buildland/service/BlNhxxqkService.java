/*
 * Contract for saving BlNhxxqk records together with their BlNhxxqkRel links, and for fetching one
 * record by hbh.
 */
package cn.syvatec.buildland.service;

import cn.syvatec.buildland.entity.BlNhxxqk;
import cn.syvatec.buildland.entity.BlNhxxqkRel;

import java.util.List;

public interface BlNhxxqkService {
    public void saveBlNhxxqkList(List<BlNhxxqk> blNhxxqkList, List<BlNhxxqkRel> rels) throws Exception;
    /**
     * @param hbh 一条点村报备项目
     * @return 使用Id，获取一份点村报备项目信息
     */
    BlNhxxqk findByHbh(String hbh)throws Exception;
}
