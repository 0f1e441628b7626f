/*
 * Parses a workflow instance XML once and indexes its activities by definition id. Only the Id,
 * Name and SplitType attributes are kept. modifyDate is not read from the XML; callers set it.
 */
package cn.syvatec.buildland.utils;

import com.gtis.plat.wf.model.ActivityModel;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * 平台给出的工作流实例 XML（WorkflowProcess/Activities/Activity，属性 Id、Name、SplitType）中的活动
 */
public class WorkFlowXml {

    /**
     * LinkedHashMap keeps document order. An activity with a repeated Id replaces the earlier one
     * but keeps its place.
     */
    private final Map<String, ActivityModel> activityMap = new LinkedHashMap<String, ActivityModel>();

    /** 生成时工作流实例的修改时间 */
    private Date modifyDate;

    public WorkFlowXml(String xml) {
        Document document;
        try {
            document = DocumentHelper.parseText(xml);
        } catch (DocumentException e) {
            // Malformed XML becomes an unchecked exception, so the constructor never returns a
            // half-built object.
            throw new IllegalArgumentException("not a workflow XML: " + e.getMessage(), e);
        }
        // A document without Activities gives an empty map, and every lookup returns null.
        Element activities = document.getRootElement().element("Activities");
        if (activities != null) {
            for (Iterator it = activities.elementIterator("Activity"); it.hasNext(); ) {
                Element activity = (Element) it.next();
                ActivityModel model = new ActivityModel();
                model.setActivityDefinitionId(activity.attributeValue("Id"));
                model.setActivityName(activity.attributeValue("Name"));
                model.setSplitType(activity.attributeValue("SplitType"));
                // An activity without an Id is stored under the null key, which the map permits.
                activityMap.put(model.getActivityDefinitionId(), model);
            }
        }
    }

    /** 活动定义 id 的活动；没有时为 null */
    public ActivityModel getActivity(String activityDefinitionId) {
        return activityMap.get(activityDefinitionId);
    }

    public Date getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(Date modifyDate) {
        this.modifyDate = modifyDate;
    }
}
