<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>土地储备地块（<s:property value="tjlxvalue"/>年）</title></head>
<body>
<h3><s:property value="tjlxvalue"/>年收储地块</h3>
<table border="1">
    <tr><th>编号一</th><th>编号三</th><th>收储单位</th><th>地块名称</th><th>坐落</th><th>面积</th><th>备注</th></tr>
    <s:iterator value="splitParam.rows">
        <tr><td><s:property value="BH_ONE"/></td><td><s:property value="BH_THREE"/></td><td><s:property value="SCDW"/></td>
            <td><s:property value="DKMC"/></td><td><s:property value="TDWZ"/></td><td><s:property value="MJ"/></td>
            <td><s:property value="BZ"/></td></tr>
    </s:iterator>
</table>
</body>
</html>
