<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>tdzz-zttz-view-tz</title></head>
<body>
<h3>土地整治项目台账</h3>
<table border="1">
    <tr><th>项目名称</th><th>项目类型</th><th>年份</th><th>建设总规模</th><th>新增耕地面积</th><th>验收编号</th><th>验收文号</th><th>验收日期</th><th>占补平衡面积</th><th></th></tr>
    <s:iterator value="splitParam.rows">
    <tr><td><s:property value="lxXmmc"/></td><td><s:property value="lxXmlx"/></td><td><s:property value="lxNf"/></td><td><s:property value="lxJszgm"/></td><td><s:property value="lxXzgdmj"/></td><td><s:property value="ysYsbh"/></td><td><s:property value="ysYswh"/></td><td><s:date name="ysYsrq" format="yyyy-MM-dd"/></td><td><s:property value="ysZbphmj"/></td>
        <td><a href="<s:property value="ompUrl"/>?template=<s:property value="ompTemplate"/>&amp;layer=<s:property value="layerAlias"/>&amp;proid=<s:property value="id"/>">地图定位</a></td></tr>
    </s:iterator>
</table>
</body>
</html>
