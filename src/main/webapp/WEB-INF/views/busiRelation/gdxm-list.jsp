<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<html>
<head><title>供地项目</title></head>
<body>
<table border="1">
    <tr><th>编号</th><th>项目名称</th><th>土地使用者</th><th>土地坐落</th><th>供地面积</th><th>供应方式</th></tr>
    <s:iterator value="splitParam.rows">
        <tr>
            <td><s:property value="BH"/></td>
            <td><s:property value="XM_MC"/></td>
            <td><s:property value="LAND_USER"/></td>
            <td><s:property value="TD_ZL"/></td>
            <td><s:property value="GD_ZMJ"/></td>
            <td><s:property value="GY_FS"/></td>
        </tr>
    </s:iterator>
</table>
</body>
</html>
