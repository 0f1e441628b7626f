<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>补充耕地项目</title></head>
<body>
<h3>补充耕地项目（可用面积：公顷）</h3>
<s:form namespace="/jsyd" action="gdzbphtz!showBcgdList" method="post">
    <s:textfield name="nf" label="验收年份（全部：all）"/>
    <s:hidden name="stc_id"/>
    <s:submit value="查询"/>
</s:form>
<table border="1">
    <tr><th>项目编号</th><th>项目名称</th><th>验收确认文号</th><th>可用面积</th></tr>
    <s:iterator value="bcgdList">
        <tr><td><s:property value="item_id"/></td><td><s:property value="item_name"/></td>
            <td><s:property value="item_finalfileno"/></td><td><s:property value="item_areatotal"/></td></tr>
    </s:iterator>
</table>
<s:form namespace="/jsyd" action="gdzbphtz!addBcgd" method="post">
    <s:hidden name="stc_id"/>
    <s:textfield name="tmpAreas" label="挂钩面积（公顷,项目编号;…）"/>
    <s:submit value="挂钩"/>
</s:form>
</body>
</html>
