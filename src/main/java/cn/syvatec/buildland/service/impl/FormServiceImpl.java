/*
 * Implements FormService with empty bodies: the two insert methods have no effect and the three
 * Gdxm queries return null instead of a list, so callers must handle null.
 */
package cn.syvatec.buildland.service.impl;

import cn.syvatec.buildland.service.FormService;

import java.util.HashMap;
import java.util.List;

import org.springframework.stereotype.Service;

@Service
public class FormServiceImpl implements FormService {
    @Override
    public void insertShenPi(String id) {
    }

    @Override
    public void insertChengBao(String id) {

    }

    @Override
    public List getGdxm(String id) {
        return null;
    }

    @Override
    public List getGdxmByRelId(String relId) {
        return null;
    }

    @Override
    public List<HashMap> getGdxmList(String str) {
        return null;
    }
}
